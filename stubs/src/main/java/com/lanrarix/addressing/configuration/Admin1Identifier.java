package com.lanrarix.addressing.configuration;

import com.lanrarix.addressing.v1.model.AdminField;

import java.util.Locale;

/**
 * Stand-in for the addressing SDK that loads the plug-in. Knows the US states, DC and the inhabited
 * territories: the name is the long name and the USPS code the short name.
 */
public class Admin1Identifier {

    private static final Admin1Identifier INSTANCE = new Admin1Identifier();

    private static final String[][] US_STATES = {
            {"AL", "Alabama"}, {"AK", "Alaska"}, {"AZ", "Arizona"}, {"AR", "Arkansas"}, {"CA", "California"},
            {"CO", "Colorado"}, {"CT", "Connecticut"}, {"DE", "Delaware"}, {"FL", "Florida"}, {"GA", "Georgia"},
            {"HI", "Hawaii"}, {"ID", "Idaho"}, {"IL", "Illinois"}, {"IN", "Indiana"}, {"IA", "Iowa"},
            {"KS", "Kansas"}, {"KY", "Kentucky"}, {"LA", "Louisiana"}, {"ME", "Maine"}, {"MD", "Maryland"},
            {"MA", "Massachusetts"}, {"MI", "Michigan"}, {"MN", "Minnesota"}, {"MS", "Mississippi"}, {"MO", "Missouri"},
            {"MT", "Montana"}, {"NE", "Nebraska"}, {"NV", "Nevada"}, {"NH", "New Hampshire"}, {"NJ", "New Jersey"},
            {"NM", "New Mexico"}, {"NY", "New York"}, {"NC", "North Carolina"}, {"ND", "North Dakota"}, {"OH", "Ohio"},
            {"OK", "Oklahoma"}, {"OR", "Oregon"}, {"PA", "Pennsylvania"}, {"RI", "Rhode Island"}, {"SC", "South Carolina"},
            {"SD", "South Dakota"}, {"TN", "Tennessee"}, {"TX", "Texas"}, {"UT", "Utah"}, {"VT", "Vermont"},
            {"VA", "Virginia"}, {"WA", "Washington"}, {"WV", "West Virginia"}, {"WI", "Wisconsin"}, {"WY", "Wyoming"},
            {"DC", "District of Columbia"}, {"AS", "American Samoa"}, {"GU", "Guam"},
            {"MP", "Northern Mariana Islands"}, {"PR", "Puerto Rico"}, {"VI", "U.S. Virgin Islands"}
    };

    public static Admin1Identifier getInstance() {
        return INSTANCE;
    }

    public AdminField fromStateCode(String iso2Country, String value, Locale locale) {
        return find(iso2Country, value, 0);
    }

    public AdminField fromStateName(String iso2Country, String value, Locale locale) {
        return find(iso2Country, value, 1);
    }

    /**
     * Null for a country other than US or a value that no row holds in the given column.
     */
    private AdminField find(String iso2Country, String value, int column) {
        if("US".equalsIgnoreCase(iso2Country)) {
            for(String[] state : US_STATES) {
                if(state[column].equalsIgnoreCase(value)) {
                    AdminField field = new AdminField();
                    field.setLongName(state[1]);
                    field.setShortName(state[0]);
                    return field;
                }
            }
        }
        return null;
    }
}
