package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class AdminField {

    private String longName;
    private String shortName;

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
