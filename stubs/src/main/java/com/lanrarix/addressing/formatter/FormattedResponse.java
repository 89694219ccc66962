package com.lanrarix.addressing.formatter;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class FormattedResponse {

    private String singleLineAddress;
    private String streetAddress;
    private String locationAddress;

    public String getSingleLineAddress() {
        return singleLineAddress;
    }

    public void setSingleLineAddress(String singleLineAddress) {
        this.singleLineAddress = singleLineAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }
}
