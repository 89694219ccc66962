package com.lanrarix.addressing.formatter.v1;

import com.lanrarix.addressing.formatter.FormattedResponse;

import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public interface AddressFormatter {

    enum Category { LOCATION, STREET, ADDRESS }

    FormattedResponse format(Map<String, Object> components, String iso3Country, Locale locale, Category... categories);
}
