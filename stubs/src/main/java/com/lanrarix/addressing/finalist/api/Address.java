package com.lanrarix.addressing.finalist.api;

import com.lanrarix.addressing.finalist.PBFnlAddrScan;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the Finalist engine, which cannot be had here. What the engine reads from a request: the
 * first address line is the house number and the street; city, state and ZIP come from their
 * fields, or from the last scanned line ("city state zip") when all three are empty.
 */
public class Address {

    private final String firm;
    private final String urbanization;
    private final String houseNumber;
    private final String street;
    private final String city;
    private final String state;
    private final String zip;
    private final String zip4;

    public Address(com.lanrarix.addressing.finalist.Address address, PBFnlAddrScan scan) {
        List<String> lines = scan.getInputs();
        String line1 = Objects.toString(address.cAddress1, "");
        if(line1.isEmpty() && !lines.isEmpty()) {
            line1 = lines.get(0);
        }
        String[] numberAndStreet = line1.trim().split("\\s+", 2);
        String city = Objects.toString(address.cCity, "");
        String state = Objects.toString(address.cState, "");
        String zip = Objects.toString(address.cZip, "");
        if(city.isEmpty() && state.isEmpty() && zip.isEmpty() && lines.size() >= 2) {
            String[] words = lines.get(lines.size() - 1).replace(',', ' ').trim().split("\\s+");
            int count = words.length;
            zip = words[count - 1];
            state = count >= 2 ? words[count - 2] : "";
            city = count >= 3 ? String.join(" ", Arrays.copyOfRange(words, 0, count - 2)) : "";
        }
        String[] zipAndAddOn = zip.split("-", 2);

        this.firm = Objects.toString(address.cFirm, "");
        this.urbanization = Objects.toString(address.cUrb, "");
        this.houseNumber = numberAndStreet[0];
        this.street = numberAndStreet.length > 1 ? numberAndStreet[1] : "";
        this.city = city;
        this.state = state;
        this.zip = zipAndAddOn[0];
        this.zip4 = zipAndAddOn.length > 1 ? zipAndAddOn[1] : Objects.toString(address.cZip4, "");
    }

    public String getFirm() {
        return firm;
    }

    public String getUrbanization() {
        return urbanization;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getZip4() {
        return zip4;
    }
}
