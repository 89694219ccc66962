/*
 * Reads the command line, builds the plug-in configuration and one request from it, and prints the
 * verify response field by field. The first argument serves twice: as the native-binaries location
 * and as the only data source, so the engine files and the reference data must share one folder.
 * The Addresser is closed by try-with-resources once printing ends. An AddressingException is
 * printed as a status line, while any other exception leaves main.
 */
package com.lanrarix.addressing.example;

import com.lanrarix.addressing.configuration.AddressingConfiguration;
import com.lanrarix.addressing.configuration.DataSource;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.Preferences;
import com.lanrarix.addressing.v1.factory.AddressFactory;
import com.lanrarix.addressing.v1.factory.Addresser;
import com.lanrarix.addressing.v1.model.MatchDescription;
import com.lanrarix.addressing.v1.model.ParsedFieldClassification;
import com.lanrarix.addressing.v1.model.RequestAddress;
import com.lanrarix.addressing.v1.model.Response;
import com.lanrarix.addressing.v1.model.Result;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Does the host's part: finds the "finalist" factory through ServiceLoader, configures it with
 * one data folder and verifies one address.
 * Arguments: the data folder, then the address lines; KEY=VALUE goes into the custom preferences.
 */
public class VerifyExample {

    public static void main(String[] args) throws Exception {
        // The data folder and at least one more argument are required; exit code 2 is returned
        // before any provider is loaded.
        if(args.length < 2) {
            System.err.println("usage: VerifyExample <data folder> <address line>... [KEY=VALUE]...");
            System.exit(2);
        }
        // Providers are instantiated lazily, one at a time, until one reports the label
        // "finalist"; later providers are never created because findFirst short-circuits. If no
        // provider matches, main ends with IllegalStateException.
        AddressFactory factory = ServiceLoader.load(AddressFactory.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(f -> "finalist".equals(f.label()))
                .findFirst().orElseThrow(() -> new IllegalStateException("no finalist factory registered"));

        Path data = Paths.get(args[0]);
        AddressingConfiguration configuration = new AddressingConfiguration();
        configuration.setConfiguration(Collections.singletonMap("nativeBinariesLocation", data.toString()));
        configuration.setDataSources(List.of(new DataSource(data)));
        // The configuration-level preferences are left at their defaults; the per-request
        // preferences built below are passed to verify separately.
        configuration.setPreferences(new Preferences());

        RequestAddress request = new RequestAddress();
        request.setAddressLines(new ArrayList<>());
        Preferences preferences = new Preferences();
        // subList(1, ...) skips the data folder. The whole argument must match, so the key before
        // the first '=' may hold only uppercase letters, digits and underscores. For example,
        // "SCORE_THRESHOLD=29" gives the key SCORE_THRESHOLD and the value "29", "A=B=C" gives the
        // key A and the value "B=C", and "Main St" stays an address line.
        for(String arg : List.of(args).subList(1, args.length)) {
            if(arg.matches("[A-Z0-9_]+=.*")) {
                preferences.getCustomPreferences().put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else {
                // Address lines keep the order they had on the command line.
                request.getAddressLines().add(arg);
            }
        }

        try (Addresser addresser = factory.getAddresser(configuration)) {
            System.out.println("features: " + addresser.features("finalist"));
            Response response = addresser.verify(request, preferences);
            System.out.println("status: " + response.getStatus());
            for(Result result : response.getResults()) {
                System.out.println("score: " + result.getScore());
                System.out.println("  formatted address: " + result.getAddress().getFormattedAddress());
                System.out.println("  address lines: " + result.getAddressLines());
                System.out.println("  custom fields: " + result.getCustomFields());
                StringBuilder matches = new StringBuilder();
                // Each description is appended as " label=matchType", for example " street=EXACT
                // addressNumber=NONE".
                for(MatchDescription description : result.getExplanation().getAddressMatch().getDescription()) {
                    matches.append(' ').append(description.getLabel()).append('=').append(description.getMatchType());
                }
                System.out.println("  matches:" + matches);
                StringBuilder parsed = new StringBuilder();
                // Only the first parsed address is printed.
                for(ParsedFieldClassification classification : result.getParsedAddress().get(0).getClassifications()) {
                    parsed.append(' ').append(classification.getLabel()).append('=').append(classification.getValue());
                }
                System.out.println("  parsed:" + parsed);
            }
        } catch (AddressingException e) {
            // For example, a non-numeric SCORE_THRESHOLD makes verify throw with INVALID_REQUEST,
            // so no response is printed.
            System.out.println("status: " + e.getStatus() + " (" + e.getMessage() + ")");
        }
    }
}
