package com.lanrarix.addressing.finalist.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Finalist engine, which cannot be had here. A candidate's address, built from one line
 * of the reference data (firm, number, street, type, city, state, zip, zip4, county,
 * urbanization) in the casing asked for; the state code keeps its case.
 */
public class AddressComponents {

    private final String areaName1;
    private final String areaName2;
    private final String areaName3;
    private final String areaName4;
    private final String placeName;
    private final String postCode1;
    private final String postCode2;
    private final String addressNumber;
    private final String streetName;
    private final String mainAddressLine;
    private final Map<String, String> customFields = new HashMap<>();

    public AddressComponents(String[] row, CandidateCase casing) {
        this.placeName = cased(casing, row[0]);
        this.addressNumber = row[1];
        this.streetName = cased(casing, (row[2] + " " + row[3]).trim());
        this.areaName3 = cased(casing, row[4]);
        this.areaName1 = row[5];
        this.postCode1 = row[6];
        this.postCode2 = row[7];
        this.areaName2 = cased(casing, row[8]);
        this.areaName4 = cased(casing, row[9]);
        this.mainAddressLine = (addressNumber + " " + streetName).trim();

        customFields.put("ADDRESS_LINE1", placeName);
        customFields.put("ADDRESS_LINE2", mainAddressLine);
        customFields.put("ADDRESS_LINE3", areaName3 + " " + areaName1 + " " + postCode1 + (postCode2.isEmpty() ? "" : "-" + postCode2));
    }

    public String getAreaName1() {
        return areaName1;
    }

    public String getAreaName2() {
        return areaName2;
    }

    public String getAreaName3() {
        return areaName3;
    }

    public String getAreaName4() {
        return areaName4;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPostCode1() {
        return postCode1;
    }

    public String getPostCode2() {
        return postCode2;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getMainAddressLine() {
        return mainAddressLine;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    /**
     * MIXED capitalizes each word and lowers the rest of it; without a casing the text is kept.
     */
    private static String cased(CandidateCase casing, String value) {
        if(casing == CandidateCase.UPPER) {
            return value.toUpperCase(Locale.ROOT);
        }
        if(casing == CandidateCase.LOWER) {
            return value.toLowerCase(Locale.ROOT);
        }
        if(casing == CandidateCase.MIXED) {
            String[] words = value.toLowerCase(Locale.ROOT).split(" ", -1);
            for(int i = 0; i < words.length; i++) {
                if(!words[i].isEmpty()) {
                    words[i] = Character.toUpperCase(words[i].charAt(0)) + words[i].substring(1);
                }
            }
            return String.join(" ", words);
        }
        return value;
    }
}
