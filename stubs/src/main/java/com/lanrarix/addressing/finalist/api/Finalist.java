package com.lanrarix.addressing.finalist.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Finalist engine, which cannot be had here. It matches a request against
 * addresses.csv in the DATA_PATH folder (a header line, then firm, number, street, type, city,
 * state, zip, zip4, county, urbanization a line) and scores each reference line whose street
 * equals the input street.
 */
public class Finalist {

    private static final String REFERENCE_FILE = "addresses.csv";

    private final List<String[]> reference;

    private Finalist(List<String[]> reference) {
        this.reference = reference;
    }

    public static Finalist getInstance(Configuration configuration) throws FinalistException {
        String dataPath = configuration.getProperties() == null ? null
                : configuration.getProperties().getProperty(Configuration.Keys.DATA_PATH.name());
        if(dataPath == null || dataPath.isEmpty()) {
            throw new FinalistException("DATA_PATH is not set");
        }
        Path file = Paths.get(dataPath, REFERENCE_FILE);
        try {
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            List<String[]> reference = new ArrayList<>();
            for(String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
                if(!line.isBlank()) {
                    reference.add(line.split(",", -1));
                }
            }
            return new Finalist(reference);
        } catch (IOException e) {
            throw new FinalistException("Cannot read reference data " + file + ": " + e);
        }
    }

    /**
     * The street scores 30, the house number 25, the street type 5, the city 15, the state 10
     * and the first five digits of the ZIP 15. Best first, cut to the maximum of candidates.
     */
    public ValidatedResponse getCandidates(Address address, Preferences preferences) throws FinalistException {
        String street = normalize(address.getStreet());
        List<Candidate> candidates = new ArrayList<>();
        for(String[] row : reference) {
            boolean typeMatched = !row[3].isEmpty() && street.equals(normalize(row[2] + " " + row[3]));
            if(!typeMatched && !street.equals(normalize(row[2]))) {
                continue;
            }
            boolean firm = !address.getFirm().isEmpty() && normalize(address.getFirm()).equals(normalize(row[0]));
            boolean number = address.getHouseNumber().equalsIgnoreCase(row[1]);
            boolean city = !row[4].isEmpty() && normalize(address.getCity()).equals(normalize(row[4]));
            boolean state = !row[5].isEmpty() && address.getState().equalsIgnoreCase(row[5]);
            boolean zip = !row[6].isEmpty() && address.getZip().startsWith(row[6]);

            Map<String, String> data = new HashMap<>();
            int confidence = 30 + (number ? 25 : 0) + (typeMatched ? 5 : 0) + (city ? 15 : 0) + (state ? 10 : 0) + (zip ? 15 : 0);
            data.put("CONFIDENCE", String.valueOf(confidence));
            data.put("FIRMNAME.MATCHED", String.valueOf(firm));
            data.put("HOUSENUMBER.MATCHED", String.valueOf(number));
            data.put("STATEPROVINCE.MATCHED", String.valueOf(state));
            data.put("CITY.MATCHED", String.valueOf(city));
            data.put("STREETNAME.MATCHED", "true");
            data.put("POSTALCODE.MATCHED", String.valueOf(zip));
            data.put("STREETTYPE.MATCHED", String.valueOf(typeMatched));
            if(preferences.isReturnParsedInputAddress()) {
                String[] streetWords = address.getStreet().trim().split("\\s+");
                putParsed(data, "ParsedHouseNumber.Input", address.getHouseNumber());
                putParsed(data, "ParsedPostStreetType.Input", streetWords.length >= 2 ? streetWords[streetWords.length - 1] : "");
                putParsed(data, "ParsedCity.Input", address.getCity());
                putParsed(data, "ParsedStateProvince.Input", address.getState());
                putParsed(data, "ParsedPostCodeBase.Input", address.getZip());
                putParsed(data, "ParsedPostCodeAddOn.Input", address.getZip4());
                putParsed(data, "ParsedPlaceName.Input", address.getFirm());
                putParsed(data, "ParsedCitySubdivision.Input", address.getUrbanization());
            }
            candidates.add(new Candidate(data, new AddressComponents(row, preferences.getCasing())));
        }
        candidates.sort(Comparator.comparingInt((Candidate c) -> Integer.parseInt(c.getAdditionalData().get("CONFIDENCE"))).reversed());
        return new ValidatedResponse(candidates.subList(0, Math.min(preferences.getMaxReturnedCandidates(), candidates.size())));
    }

    private static void putParsed(Map<String, String> data, String key, String value) {
        if(!value.isEmpty()) {
            data.put(key, value);
        }
    }

    /**
     * Case and spacing aside.
     */
    private static String normalize(String value) {
        return value.trim().replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
    }
}
