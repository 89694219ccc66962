package com.lanrarix.addressing.v1.model;

import java.util.Map;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class Explanation {

    private Map<String, Object> source;
    private AddressMatch addressMatch;

    public Map<String, Object> getSource() {
        return source;
    }

    public void setSource(Map<String, Object> source) {
        this.source = source;
    }

    public AddressMatch getAddressMatch() {
        return addressMatch;
    }

    public void setAddressMatch(AddressMatch addressMatch) {
        this.addressMatch = addressMatch;
    }
}
