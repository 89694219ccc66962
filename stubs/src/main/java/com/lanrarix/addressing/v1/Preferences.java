package com.lanrarix.addressing.v1;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the addressing SDK that loads the plug-in. The custom preferences are an empty map
 * unless set.
 */
public class Preferences {

    private Integer maxResults;
    private Map<String, String> customPreferences = new HashMap<>();

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public Map<String, String> getCustomPreferences() {
        return customPreferences;
    }

    public void setCustomPreferences(Map<String, String> customPreferences) {
        this.customPreferences = customPreferences;
    }
}
