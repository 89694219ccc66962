package com.lanrarix.addressing.finalist.api;

import java.util.Map;

/**
 * Stand-in for the Finalist engine, which cannot be had here.
 */
public class Candidate {

    private final Map<String, String> additionalData;
    private final AddressComponents addressComponents;

    public Candidate(Map<String, String> additionalData, AddressComponents addressComponents) {
        this.additionalData = additionalData;
        this.addressComponents = addressComponents;
    }

    public Map<String, String> getAdditionalData() {
        return additionalData;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
