package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class ResponseAddress {

    private String formattedAddress;
    private String formattedStreetAddress;
    private String formattedLocationAddress;
    private String placeName;
    private String building;
    private String addressNumber;
    private String street;
    private String unit;
    private String unitType;
    private AdminField neighborhood;
    private AdminField city;
    private AdminField admin2;
    private AdminField admin1;
    private String postalCode;
    private String postalCodeExt;
    private CountryField country;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getFormattedStreetAddress() {
        return formattedStreetAddress;
    }

    public void setFormattedStreetAddress(String formattedStreetAddress) {
        this.formattedStreetAddress = formattedStreetAddress;
    }

    public String getFormattedLocationAddress() {
        return formattedLocationAddress;
    }

    public void setFormattedLocationAddress(String formattedLocationAddress) {
        this.formattedLocationAddress = formattedLocationAddress;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public AdminField getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(AdminField neighborhood) {
        this.neighborhood = neighborhood;
    }

    public AdminField getCity() {
        return city;
    }

    public void setCity(AdminField city) {
        this.city = city;
    }

    public AdminField getAdmin2() {
        return admin2;
    }

    public void setAdmin2(AdminField admin2) {
        this.admin2 = admin2;
    }

    public AdminField getAdmin1() {
        return admin1;
    }

    public void setAdmin1(AdminField admin1) {
        this.admin1 = admin1;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPostalCodeExt() {
        return postalCodeExt;
    }

    public void setPostalCodeExt(String postalCodeExt) {
        this.postalCodeExt = postalCodeExt;
    }

    public CountryField getCountry() {
        return country;
    }

    public void setCountry(CountryField country) {
        this.country = country;
    }
}
