package com.lanrarix.addressing.finalist.api;

import java.util.Properties;

/**
 * Stand-in for the Finalist engine, which cannot be had here.
 */
public class Configuration {

    public enum Keys { DATA_PATH, DPV_DATA_PATH, LACS_DATA_PATH, SUITELINK_DATA_PATH, RDI_DATA_PATH }

    private Properties properties;
    private Preferences preferences;

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }
}
