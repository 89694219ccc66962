package com.lanrarix.addressing.formatter;

import com.lanrarix.addressing.formatter.v1.AddressFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for the addressing SDK that loads the plug-in. Formats the US way, from the component keys
 * that the plug-in puts; the locale is not used.
 */
public class AddressFormatterFactory {

    public static AddressFormatter getFormatter() {
        return AddressFormatterFactory::format;
    }

    private static FormattedResponse format(Map<String, Object> components, String iso3Country, Locale locale, AddressFormatter.Category... categories) {
        String unit = join(" ", components.get("unit_type"), components.get("unit_value"));
        String street = join(" ", components.get("road"), components.get("unit_value") == null ? null : unit);
        String postcode = join("-", components.get("postcode"), components.get("postcode_extension"));
        String location = join(", ", components.get("city"), join(" ", components.get("state"), postcode));

        FormattedResponse response = new FormattedResponse();
        List<AddressFormatter.Category> asked = Arrays.asList(categories);
        if(asked.contains(AddressFormatter.Category.STREET)) {
            response.setStreetAddress(street);
        }
        if(asked.contains(AddressFormatter.Category.LOCATION)) {
            response.setLocationAddress(location);
        }
        if(asked.contains(AddressFormatter.Category.ADDRESS)) {
            response.setSingleLineAddress(join(", ", street, location, components.get("country")));
        }
        return response;
    }

    /**
     * Joins the parts that are neither missing nor empty.
     */
    private static String join(String separator, Object... parts) {
        return Arrays.stream(parts).filter(Objects::nonNull).map(Object::toString)
                .filter(part -> !part.isEmpty()).collect(Collectors.joining(separator));
    }
}
