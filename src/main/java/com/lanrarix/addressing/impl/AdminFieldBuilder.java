/*
 * Fluent builder for AdminField; names that are never set stay null, and each build call makes a
 * new AdminField from the current values, so one builder can produce several.
 */
package com.lanrarix.addressing.impl;

import com.lanrarix.addressing.v1.model.AdminField;

public class AdminFieldBuilder   {

    String longName;
    String shortName;

    public AdminFieldBuilder withLongName(String longName) {
        this.longName = longName;
        return this;
    }

    public AdminFieldBuilder withShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    public AdminField build() {

        AdminField adminField  = new AdminField();
        adminField.setLongName(this.longName);
        adminField.setShortName(this.shortName);

        return adminField;
    }
}
