package com.lanrarix.addressing.v1.model;

import java.util.List;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class ParsedAddress {

    private List<ParsedFieldClassification> classifications;

    public List<ParsedFieldClassification> getClassifications() {
        return classifications;
    }

    public void setClassifications(List<ParsedFieldClassification> classifications) {
        this.classifications = classifications;
    }
}
