package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public enum AddressComponents {
    PLACE_NAME("placeName"),
    UNIT("unit"),
    UNIT_TYPE("unitType"),
    CITY("city"),
    NEIGHBORHOOD("neighborhood"),
    ADDRESS_NUMBER("addressNumber"),
    POSTAL_CODE_EXT("postalCodeExt"),
    POSTAL_CODE("postalCode"),
    STREET_SUFFIX("streetSuffix"),
    ADMIN1("admin1");

    private final String label;

    AddressComponents(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
