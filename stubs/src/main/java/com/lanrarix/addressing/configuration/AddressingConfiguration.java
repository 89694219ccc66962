package com.lanrarix.addressing.configuration;

import com.lanrarix.addressing.v1.Preferences;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class AddressingConfiguration {

    private Map<String, String> configuration;
    private List<DataSource> dataSources;
    private Preferences preferences;

    public Map<String, String> getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Map<String, String> configuration) {
        this.configuration = configuration;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    public void setDataSources(List<DataSource> dataSources) {
        this.dataSources = dataSources;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }
}
