package com.lanrarix.addressing.configuration;

import com.lanrarix.addressing.v1.Preferences;

import java.util.Arrays;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public class ConfigurationFactory {

    private static final String RETURN_FIELDS = "RETURN_FIELDS";

    /**
     * Every field is returned unless the custom preferences hold RETURN_FIELDS, a comma-separated
     * list of the field keys to return.
     */
    public static boolean shouldReturnFields(String key, Preferences preferences) {
        String fields = (preferences == null || preferences.getCustomPreferences() == null) ? null
                : preferences.getCustomPreferences().get(RETURN_FIELDS);
        if(fields == null || fields.isEmpty()) {
            return true;
        }
        return Arrays.stream(fields.split(",")).map(String::trim).anyMatch(key::equals);
    }
}
