package com.lanrarix.addressing.casing;

import java.util.Locale;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public class AddressCasing {

    public enum AddressCase { NONE, UPPER, LOWER, PROPER }

    private static final AddressCasing INSTANCE = new AddressCasing();

    public static AddressCasing getInstance() {
        return INSTANCE;
    }

    /**
     * PROPER capitalizes the first letter of each word and lowers the rest of it.
     */
    public String format(AddressCase addressCase, String value, String iso3Country, Locale locale) {
        if(value == null) {
            return null;
        }
        switch (addressCase) {
            case UPPER:
                return value.toUpperCase(locale);
            case LOWER:
                return value.toLowerCase(locale);
            case PROPER:
                StringBuilder proper = new StringBuilder();
                boolean wordStart = true;
                for(char c : value.toCharArray()) {
                    proper.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
                    wordStart = Character.isWhitespace(c);
                }
                return proper.toString();
            default:
                return value;
        }
    }
}
