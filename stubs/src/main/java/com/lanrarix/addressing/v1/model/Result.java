package com.lanrarix.addressing.v1.model;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class Result {

    private Integer score;
    private ResponseAddress address;
    private List<String> addressLines;
    private Map<String, String> customFields;
    private Explanation explanation;
    private Map<String, List<ParsedAddress>> parsed;
    private List<ParsedAddress> parsedAddress;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public ResponseAddress getAddress() {
        return address;
    }

    public void setAddress(ResponseAddress address) {
        this.address = address;
    }

    public List<String> getAddressLines() {
        return addressLines;
    }

    public void setAddressLines(List<String> addressLines) {
        this.addressLines = addressLines;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }

    public Explanation getExplanation() {
        return explanation;
    }

    public void setExplanation(Explanation explanation) {
        this.explanation = explanation;
    }

    public Map<String, List<ParsedAddress>> getParsed() {
        return parsed;
    }

    public void setParsed(Map<String, List<ParsedAddress>> parsed) {
        this.parsed = parsed;
    }

    public List<ParsedAddress> getParsedAddress() {
        return parsedAddress;
    }

    public void setParsedAddress(List<ParsedAddress> parsedAddress) {
        this.parsedAddress = parsedAddress;
    }
}
