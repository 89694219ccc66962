package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class ParsedFieldClassification {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
