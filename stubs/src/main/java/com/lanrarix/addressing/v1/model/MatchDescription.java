package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class MatchDescription {

    private String label;
    private String matchType;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
