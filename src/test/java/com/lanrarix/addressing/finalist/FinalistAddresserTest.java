/*
 * Drives the finalist plug-in end to end through its ServiceLoader-registered factory. setUp
 * writes two files into a temporary folder: a product marker and a one-row addresses.csv reference
 * table. That folder serves as both the data source and the native-binaries location. Every verify
 * call builds a fresh Addresser from the folder's current contents, so tests that delete or
 * rewrite files see the change immediately. The tests cover startup failures, the single
 * advertised feature, result formatting, and the custom preferences SCORE_THRESHOLD,
 * ADDRESS_CASING, FIND_DPV, DPV_VACANT, DPV_FILE_MODE and RETURN_PARSED_INPUT.
 */
package com.lanrarix.addressing.finalist;

import com.lanrarix.addressing.common.Features;
import com.lanrarix.addressing.configuration.AddressingConfiguration;
import com.lanrarix.addressing.configuration.DataSource;
import com.lanrarix.addressing.finalist.api.CandidateCase;
import com.lanrarix.addressing.impl.ConversionUtility;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.Preferences;
import com.lanrarix.addressing.v1.factory.AddressFactory;
import com.lanrarix.addressing.v1.factory.Addresser;
import com.lanrarix.addressing.v1.model.RequestAddress;
import com.lanrarix.addressing.v1.model.Response;
import com.lanrarix.addressing.v1.model.Result;
import com.lanrarix.addressing.v1.model.Status;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FinalistAddresserTest {

    /**
     * JUnit gives each test a new directory, so deletions in one test never reach another.
     */
    @TempDir
    Path data;

    AddressFactory factory;

    @BeforeEach
    void setUp() throws Exception {
        // orElseThrow throws NoSuchElementException when no provider reports "finalist", which
        // fails every test in setUp.
        factory = ServiceLoader.load(AddressFactory.class).stream().map(ServiceLoader.Provider::get)
                .filter(f -> "finalist".equals(f.label())).findFirst().orElseThrow();
        Files.writeString(data.resolve("dictionarydesc.properties"), "productType=FINALIST\n");
        // One reference row: 100 MAIN ST, SPRINGFIELD IL 62701, with firm, zip4 and urbanization
        // empty. "100 Main St / Springfield IL 62701" matches it fully, while "7 Main / Boston MA
        // 02101" shares only the street.
        Files.writeString(data.resolve("addresses.csv"), "firm,number,street,type,city,state,zip,zip4,county,urbanization\n"
                + ",100,MAIN,ST,SPRINGFIELD,IL,62701,,SANGAMON,\n");
    }

    /**
     * The binaries path is a parameter so that startUpWithoutDataOrEngine can point it at a
     * missing folder. Configuration preferences are left unset.
     */
    private Addresser addresser(Path nativeBinaries) throws AddressingException {
        AddressingConfiguration configuration = new AddressingConfiguration();
        configuration.setConfiguration(Map.of("nativeBinariesLocation", nativeBinaries.toString()));
        configuration.setDataSources(List.of(new DataSource(data)));
        return factory.getAddresser(configuration);
    }

    /**
     * custom must hold key/value pairs, so its length must be even. For example,
     * ("SCORE_THRESHOLD", "29") becomes one entry.
     */
    private Response verify(String line1, String line2, String... custom) throws AddressingException {
        RequestAddress request = new RequestAddress();
        request.setAddressLines(List.of(line1, line2));
        Preferences preferences = new Preferences();
        for(int i = 0; i < custom.length; i += 2) {
            preferences.getCustomPreferences().put(custom[i], custom[i + 1]);
        }
        return addresser(data).verify(request, preferences);
    }

    /**
     * The status is compared only after the executable throws an AddressingException; no
     * exception, or another exception type, fails the assertion.
     */
    private static void assertStatus(Status status, Executable executable) {
        assertEquals(status, assertThrows(AddressingException.class, executable).getStatus());
    }

    @Test
    void factoryIsFoundAndAdvertisesVerify() throws Exception {
        assertEquals(15, factory.priority());
        // VERIFY is the only feature listed for "finalist".
        assertEquals(List.of(Features.VERIFY), addresser(data).features("finalist"));
    }

    @Test
    void startUpWithoutDataOrEngine() throws Exception {
        Files.delete(data.resolve("dictionarydesc.properties"));
        // Without the product marker, getAddresser still succeeds, but the addresser advertises no
        // features.
        assertTrue(addresser(data).features("finalist").isEmpty());

        Files.writeString(data.resolve("dictionarydesc.properties"), "productType=FINALIST\n");
        // With the marker restored, a binaries folder that does not exist makes getAddresser
        // itself fail.
        assertStatus(Status.INVALID_CONFIGURATION, () -> addresser(data.resolve("no-binaries")));
        Files.delete(data.resolve("addresses.csv"));
        // Removing the reference table also fails at startup, even with a valid binaries folder.
        assertStatus(Status.INVALID_CONFIGURATION, () -> addresser(data));
    }

    @Test
    void verifiesAGoodAddress() throws Exception {
        // The input is in mixed case; the returned address below is in uppercase because no casing
        // preference is given.
        Response response = verify("100 Main St", "Springfield IL 62701");

        assertEquals(Status.OK, response.getStatus());
        Result result = response.getResults().get(0);
        assertEquals(100, result.getScore());
        assertEquals("Illinois", result.getAddress().getAdmin1().getLongName());
        assertEquals("IL", result.getAddress().getAdmin1().getShortName());
        assertEquals("USA", result.getAddress().getCountry().getIsoAlpha3Code());
        // The street line, the city, "state zip" and the country name are joined with ", ".
        assertEquals("100 MAIN ST, SPRINGFIELD, IL 62701, United States", result.getAddress().getFormattedAddress());
        assertEquals(List.of("100 MAIN ST", "SPRINGFIELD IL 62701", "United States"), result.getAddressLines());
    }

    @Test
    void otherOperationsAreRejected() throws Exception {
        Addresser addresser = addresser(data);
        // Every operation other than verify, including capabilities, fails with INVALID_REQUEST,
        // whatever arguments it gets; lookup is even given null.
        assertStatus(Status.INVALID_REQUEST, () -> addresser.geocode(new RequestAddress(), new Preferences()));
        assertStatus(Status.INVALID_REQUEST, () -> addresser.parse(new RequestAddress(), new Preferences()));
        assertStatus(Status.INVALID_REQUEST, () -> addresser.predict(new RequestAddress(), new Preferences()));
        assertStatus(Status.INVALID_REQUEST, () -> addresser.lookup(null, new Preferences()));
        assertStatus(Status.INVALID_REQUEST, () -> addresser.reverse(1.0, 2.0, "US", new Preferences()));
        assertStatus(Status.INVALID_REQUEST, addresser::capabilities);
    }

    @Test
    void scoreThresholdAndMatchDescriptions() throws Exception {
        // Only the street matches: 30, at or below the default threshold of 33.
        assertEquals(Status.ZERO_RESULTS, verify("7 Main", "Boston MA 02101").getStatus());

        // A threshold of 29, below the score of 30, lets the street-only result through.
        Result result = verify("7 Main", "Boston MA 02101", "SCORE_THRESHOLD", "29").getResults().get(0);
        assertEquals(30, result.getScore());
        // Collectors.toMap throws on a repeated label, so each label must appear only once in the
        // description.
        Map<String, String> matches = result.getExplanation().getAddressMatch().getDescription().stream()
                .collect(Collectors.toMap(d -> d.getLabel(), d -> d.getMatchType()));
        assertEquals("EXACT", matches.get("street"));
        // The house number 7 differs from the reference 100, so addressNumber gets no match.
        assertEquals("NONE", matches.get("addressNumber"));

        // A non-numeric threshold is rejected with INVALID_REQUEST rather than ignored.
        assertStatus(Status.INVALID_REQUEST, () -> verify("100 Main St", "Springfield IL 62701", "SCORE_THRESHOLD", "high"));
    }

    @Test
    void addressCasing() throws Exception {
        Result proper = verify("100 Main St", "Springfield IL 62701", "ADDRESS_CASING", "PROPER").getResults().get(0);
        // PROPER capitalises each word of the street, the city and the country, while the state
        // code "IL" stays in uppercase.
        assertEquals(List.of("100 Main St", "Springfield IL 62701", "United States"), proper.getAddressLines());

        Result upper = verify("100 Main St", "Springfield IL 62701", "ADDRESS_CASING", "UPPER").getResults().get(0);
        // UPPER reaches the country name as well as the address lines.
        assertEquals("UNITED STATES", upper.getAddress().getCountry().getName());

        // The value "lower" is rejected with INVALID_REQUEST.
        assertStatus(Status.INVALID_REQUEST, () -> verify("100 Main St", "Springfield IL 62701", "ADDRESS_CASING", "lower"));
    }

    @Test
    void dpvPreferences() throws Exception {
        // ConversionUtility.from is called directly, with no addresser or data folder involved.
        Preferences preferences = new Preferences();
        preferences.getCustomPreferences().put("FIND_DPV", "true");
        preferences.getCustomPreferences().put("DPV_VACANT", "false");
        Properties dataConfig = new Properties();
        // dataConfig carries DPV_FILE_MODE the way DatasetScanner sets it after finding a flat DPV
        // file.
        dataConfig.setProperty("DPV_FILE_MODE", "FLAT");

        com.lanrarix.addressing.finalist.api.Preferences converted = ConversionUtility.from(preferences, dataConfig);
        // FIND_DPV=true switches on the engine option DPVCMRA, and DPV_VACANT=false turns
        // DPVVacant off.
        assertEquals(true, converted.get("DPVCMRA"));
        assertEquals(false, converted.get("DPVVacant"));
        // With no DPV_FILE_MODE preference, the engine's DPV mode comes from the data config.
        assertEquals("FLAT", converted.get("DPV"));

        preferences.getCustomPreferences().put("DPV_FILE_MODE", "SPLIT");
        // A DPV_FILE_MODE preference overrides the data config, so SPLIT wins over FLAT.
        assertEquals("SPLIT", ConversionUtility.from(preferences, dataConfig).get("DPV"));
    }

    @Test
    void parsedInputFillsParsedAndParsedAddress() throws Exception {
        Result result = verify("100 Main St", "Springfield IL 62701", "RETURN_PARSED_INPUT", "true").getResults().get(0);

        String parsed = result.getParsedAddress().get(0).getClassifications().stream()
                .map(c -> c.getLabel() + "=" + c.getValue()).collect(Collectors.joining(" "));
        // The whole string is compared, so both the order and the exact text matter. The values
        // keep the input's casing ("Springfield", "St") and are not uppercased.
        assertEquals("city=Springfield addressNumber=100 postalCode=62701 streetSuffix=St admin1=IL", parsed);
        // The parsed map holds the same list under the key "finalist".
        assertEquals(result.getParsedAddress(), result.getParsed().get("finalist"));
    }
}
