/*
 * Adapts the Finalist address engine to the Addresser interface and offers address verification
 * only. The constructor scans the configured data sources, and only when reference data is found
 * does it load the native binaries and obtain an engine. verify then converts the request and
 * preferences, asks the engine for candidates and converts the result back. Every other operation
 * rejects the call with INVALID_REQUEST.
 */
package com.lanrarix.addressing.finalist;

import com.lanrarix.addressing.common.Feature;
import com.lanrarix.addressing.common.Features;
import com.lanrarix.addressing.configuration.AddressingConfiguration;
import com.lanrarix.addressing.finalist.api.Configuration;
import com.lanrarix.addressing.finalist.api.Finalist;
import com.lanrarix.addressing.finalist.api.FinalistException;
import com.lanrarix.addressing.finalist.api.ValidatedResponse;
import com.lanrarix.addressing.impl.ConversionUtility;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.Capabilities;
import com.lanrarix.addressing.v1.LookupType;
import com.lanrarix.addressing.v1.Preferences;
import com.lanrarix.addressing.v1.factory.Addresser;
import com.lanrarix.addressing.v1.model.KeyValue;
import com.lanrarix.addressing.v1.model.ParsedResponse;
import com.lanrarix.addressing.v1.model.PredictionResponse;
import com.lanrarix.addressing.v1.model.RequestAddress;
import com.lanrarix.addressing.v1.model.Response;
import com.lanrarix.addressing.v1.model.Status;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class FinalistAddresser implements Addresser {

    Finalist api;
    Preferences preferences;
    /**
     * Holds the scanned data properties once an engine is built; verify reads them again on each
     * call to convert that call's preferences.
     */
    Configuration configuration;

    private final Object lock = new Object();

    public FinalistAddresser(AddressingConfiguration configuration, Preferences preferences) throws AddressingException {

        this.preferences = preferences;
        this.configuration = new Configuration();
        Map<String, String> settings = configuration.getConfiguration();
        try {
            DatasetScanner scanner = new DatasetScanner();
            Properties properties = scanner.getDataConfig(configuration.getDataSources());
            // Without a non-empty DATA_PATH the engine is not built and api stays null. No error
            // is raised here; features then reports nothing and verify rejects the call.
            if(settings!=null && properties!=null && StringUtils.isNotEmpty(properties.getProperty(Configuration.Keys.DATA_PATH.name()))) {
                // Paths.get throws NullPointerException if the settings lack
                // nativeBinariesLocation, and that exception escapes the catch below, which
                // handles only FinalistException.
                Path path = Paths.get(settings.get("nativeBinariesLocation"));
                this.configuration.setProperties(properties);
                com.lanrarix.addressing.finalist.api.Preferences finalistPreferences = ConversionUtility.from(preferences,properties);
                this.configuration.setPreferences(finalistPreferences);
                // The native loader is initialized with the binaries directory before the engine
                // instance is requested from the completed configuration.
                FinalistLoader.getInstance().initialize(path);
                api = Finalist.getInstance(this.configuration);
            }
        } catch (FinalistException e) {
            // Loader or engine failures during setup are reported as a configuration problem,
            // unlike failures in verify.
            throw new AddressingException(Status.INVALID_CONFIGURATION, e.getMessage(), e);
        }
    }

    /**
     * The name argument is ignored; VERIFY is listed only when an engine was built, matching the
     * check at the start of verify.
     */
    @Override
    public List<Feature> features(String name) {

        if(api!=null) {
            return Arrays.asList(Features.VERIFY);
        }

        return Collections.emptyList();
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void close() throws Exception {
    }

    @Override
    public Response verify(RequestAddress requestAddress, Preferences preferences) throws AddressingException {
        try {


            // This exception is not a FinalistException, so it passes through the catch below
            // unchanged, still carrying INVALID_CONFIGURATION.
            if(api==null) {
                throw new AddressingException(Status.INVALID_CONFIGURATION,"no Finalist data found");
            }
            // The request's preferences are converted together with the scanned properties on
            // every call, rather than reusing the preferences converted at construction.
            com.lanrarix.addressing.finalist.api.Preferences pref = ConversionUtility.from(preferences,configuration.getProperties());
            com.lanrarix.addressing.finalist.api.Address addr = ConversionUtility.from(requestAddress);
            ValidatedResponse matchResult = api.getCandidates(addr,pref);
            return ConversionUtility.from(matchResult, preferences);

        } catch (FinalistException e) {
            // Engine failures while matching are reported as UNKNOWN_ERROR.
            throw new AddressingException(Status.UNKNOWN_ERROR, e.getMessage(), e);
        }
    }

    @Override
    public Response geocode(RequestAddress requestAddress, Preferences preferences) throws AddressingException {
        throw  new AddressingException(Status.INVALID_REQUEST,"method not supported");
    }

    @Override
    public ParsedResponse parse(RequestAddress requestAddress, Preferences preferences) throws AddressingException {
        throw  new AddressingException(Status.INVALID_REQUEST,"method not supported");
    }

    @Override
    public PredictionResponse predict(RequestAddress requestAddress, Preferences preferences) throws AddressingException {
        throw  new AddressingException(Status.INVALID_REQUEST,"method not supported");
    }

    @Override
    public Response lookup(LookupType lookupType, Preferences preferences, KeyValue... keyValue) throws AddressingException {
        throw  new AddressingException(Status.INVALID_REQUEST,"method not supported");
    }

    @Override
    public Response reverse(Double x, Double y, String country, Preferences preferences) throws AddressingException {
        throw  new AddressingException(Status.INVALID_REQUEST,"method not supported");
    }

    @Override
    public Capabilities capabilities() throws AddressingException {
        throw  new AddressingException(Status.INVALID_REQUEST,"method not supported");
    }
}
