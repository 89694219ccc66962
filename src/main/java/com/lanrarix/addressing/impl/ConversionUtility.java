/*
 * Converts between the public addressing request/response model and the validation engine's own
 * types, in both directions. Inbound, a RequestAddress becomes an engine Address plus an
 * address-line scanner, and public Preferences become engine DefaultPreferences driven by
 * string-keyed custom preferences. Outbound, each engine Candidate in a ValidatedResponse is
 * filtered by a confidence threshold and mapped to a Result. Each Result carries a US-only
 * ResponseAddress, match explanations, formatted address strings, custom fields, address lines and
 * parsed input classifications. The outbound path mutates the candidate's additional-data map and
 * the result's custom-field map, so the order of steps in the response conversion matters.
 */
package com.lanrarix.addressing.impl;

import com.lanrarix.addressing.casing.AddressCasing;
import com.lanrarix.addressing.configuration.Admin1Identifier;
import com.lanrarix.addressing.configuration.ConfigurationFactory;
import com.lanrarix.addressing.finalist.Address;
import com.lanrarix.addressing.finalist.PBFnlAddrScan;
import com.lanrarix.addressing.finalist.api.Candidate;
import com.lanrarix.addressing.finalist.api.CandidateCase;
import com.lanrarix.addressing.finalist.api.DefaultPreferences;
import com.lanrarix.addressing.finalist.api.Preferences;
import com.lanrarix.addressing.finalist.api.ValidatedResponse;
import com.lanrarix.addressing.formatter.AddressFormatterFactory;
import com.lanrarix.addressing.formatter.FormattedResponse;
import com.lanrarix.addressing.formatter.v1.AddressFormatter;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.model.AddressComponents;
import com.lanrarix.addressing.v1.model.AddressMatch;
import com.lanrarix.addressing.v1.model.AdminField;
import com.lanrarix.addressing.v1.model.CountryField;
import com.lanrarix.addressing.v1.model.Explanation;
import com.lanrarix.addressing.v1.model.MatchDescription;
import com.lanrarix.addressing.v1.model.ParsedAddress;
import com.lanrarix.addressing.v1.model.ParsedFieldClassification;
import com.lanrarix.addressing.v1.model.RequestAddress;
import com.lanrarix.addressing.v1.model.Response;
import com.lanrarix.addressing.v1.model.ResponseAddress;
import com.lanrarix.addressing.v1.model.Result;
import com.lanrarix.addressing.v1.model.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConversionUtility {
	
	private static final Logger logger = LoggerFactory.getLogger(ConversionUtility.class);

	/**
	 * Used when the SCORE_THRESHOLD custom preference is absent or empty; candidates scoring at or
	 * below it are dropped.
	 */
	private static final int DEFAULT_SCORE_THRESHOLD = 33;
	private static final String SCORE_THRESHOLD = "SCORE_THRESHOLD";

	/**
	 * Copies request fields into the engine Address, turning null or empty values into "" so no
	 * field is null. A null request yields an Address with all fields unset. Only the first two
	 * address lines are mapped, to cAddress1 and cAddress2.
	 */
	private static Address toFinalistAddress(RequestAddress from) {
		Address to  = new Address();
		if(from != null) {
			to.cFirm          = resolveContent(from.getPlaceName());
			to.cUrb           = resolveContent(from.getBorough());
			to.cCity          = resolveContent(from.getCity());
			to.cZip           = resolveContent(from.getPostalCode());
			to.cZip4          = resolveContent(from.getPostalCodeExt());
			to.cState         = resolveContent(from.getAdmin1());
			to.cCountyName    = resolveContent(from.getAdmin2());
			
			to.cAddress1      = resolveContent(getAddressLine(0, from.getAddressLines()));
			to.cAddress2      = resolveContent(getAddressLine(1, from.getAddressLines()));
		}
		return to;
	}

	private static String resolveContent(String value) {
		if(StringUtils.isNotEmpty(value)) {
			return value;
		}
		return "";
	}

	/**
	 * Builds the engine Address and also feeds every request address line into a PBFnlAddrScan, so
	 * lines beyond the second reach the engine only through the scanner.
	 */
	public static com.lanrarix.addressing.finalist.api.Address from(RequestAddress from) {
		Address address = toFinalistAddress(from);
		PBFnlAddrScan addrScan  = new PBFnlAddrScan();
		if(from != null && from.getAddressLines() != null && from.getAddressLines().size() > 0) {
			// With one or two lines, empty cAddress1/cAddress2 are filled again from the same list
			// positions.
			if(from.getAddressLines().size() <= 2) {
				if(StringUtils.isEmpty(address.cAddress1)) {
					address.cAddress1 = resolveContent(from.getAddressLines().get(0));
				}
				if(StringUtils.isEmpty(address.cAddress2) && from.getAddressLines().size() == 2) {
					address.cAddress2 = resolveContent(from.getAddressLines().get(1));
				}
			}
			// Scanner input positions are 1-based: the first address line goes to input 1, the
			// second to 2, and so on.
			int i = 1 ;
			for(String s : from.getAddressLines()) {
				addrScan.setInput(i, resolveContent(s));
				i++;
			}
		}

		return new com.lanrarix.addressing.finalist.api.Address(address, addrScan);
	}

	/**
	 * Maps the public preferences onto engine defaults. Settings are applied only when present,
	 * and every custom setting is read from the string map. A null preferences object or a null
	 * custom map leaves the DefaultPreferences untouched apart from max results.
	 */
	public static Preferences from(com.lanrarix.addressing.v1.Preferences from, Properties dataConfig) throws AddressingException {
		DefaultPreferences to = new DefaultPreferences();
		if(from != null) {
			if(from.getMaxResults() != null) {
				to.setMaxReturnedCandidates(from.getMaxResults());
			}

			if(from.getCustomPreferences() != null) {
				// The DPV sub-flags below default to FIND_DPV when their own key is absent or
				// empty. For example, FIND_DPV="true" with no DPV_VACANT key gives vacant=true,
				// while DPV_VACANT="false" still overrides it to false.
				boolean findDPV = customBool("FIND_DPV",from.getCustomPreferences());
				boolean findSuiteLink = customBool("FIND_SUITELINK",from.getCustomPreferences());

				to.setDPVIndicator(findDPV);
				to.setLACSLinkIndicator(customBool("FIND_LACSLINK",from.getCustomPreferences()));
				to.setSuiteLinkIndicator(findSuiteLink);
				to.setDPVCMRA(customBool("DPV_CMRA",from.getCustomPreferences(),findDPV));
				to.setDPVPBSA(customBool("DPV_PBSA",from.getCustomPreferences(),findDPV));
				to.setDPVNoStat(customBool("DPV_NO_STAT",from.getCustomPreferences(),findDPV));
				to.setDPVTieBreak(customBool("DPV_TIE_BREAK",from.getCustomPreferences(),findDPV));
				to.setDPVVacant(customBool("DPV_VACANT",from.getCustomPreferences(),findDPV));

				to.setDPVDNA(customBool("DPV_DNA",from.getCustomPreferences(),findDPV));
				to.setDPVThrowback(customBool("DPV_THROWBACK",from.getCustomPreferences(),findDPV));
				to.setDPVNSL(customBool("DPV_NSL",from.getCustomPreferences(),findDPV));
				to.setDPVNDD(customBool("DPV_NDD",from.getCustomPreferences(),findDPV));

				// String-valued settings pass through as is and may be null when the key is
				// absent.
				to.setReturn_SLK_Secondary(from.getCustomPreferences().get("RETURN_SLK_SECONDARY"));
				to.setReturnResultCodes(customBool("RESULT_CODE",from.getCustomPreferences()));
				to.setVMDatablock(customBool("VM_DATA_BLOCK",from.getCustomPreferences()));
				to.setEarlyWarningSystem(customBool("EARLY_WARNING_SYSTEM",from.getCustomPreferences()));
				to.setResidentialDeliveryIndicator(customBool("FIND_RDI",from.getCustomPreferences(),false));
				to.setReturnParsedInputAddress(customBool("RETURN_PARSED_INPUT",from.getCustomPreferences()));
				to.setMailerAddress(from.getCustomPreferences().get("MAILER_ADDRESS1"));
				to.setMailerAddress2(from.getCustomPreferences().get("MAILER_ADDRESS2"));
				to.setMailerAddress3(from.getCustomPreferences().get("MAILER_ADDRESS3"));
				to.setMailerAddress4(from.getCustomPreferences().get("MAILER_ADDRESS4"));
				to.setMailerCityLine(from.getCustomPreferences().get("MAILER_CITY_LINE"));
				to.setMailerName(from.getCustomPreferences().get("MAILER_NAME"));
				to.setR777Deliverable(customBool("R777_DELIVERABLE",from.getCustomPreferences()));
				to.setRemoveNoiseChars(customBool("REMOVE_NOISE_CHARS",from.getCustomPreferences()));
				to.setReturn_Alias_Street(from.getCustomPreferences().get("RETURN_ALIAS_STREET_WITH_TYPE"));
				to.setReturnInputFirm(customBool("RETURN_INPUT_FIRM",from.getCustomPreferences()));
				to.setStandAlonePMB(customBool("STAND_ALONE_PMB",from.getCustomPreferences()));
				to.setStandAloneUnit(customBool("STAND_ALONE_UNIT",from.getCustomPreferences()));

				to.setLog_Level(from.getCustomPreferences().get("FINALIST_LOG_LEVEL"));


				// An empty DPV_FILE_MODE falls back to the DPV_FILE_MODE property of the data
				// configuration, or null if no configuration is given.
				to.setDPV(resolveDPVMode(from.getCustomPreferences().get("DPV_FILE_MODE"),dataConfig));
				to.setAssignPreciselyID(customBool("FIND_PRECISELY_ID",from.getCustomPreferences(),false));

				// The ADDRESS_CASING value is matched case-sensitively, and PROPER maps to the
				// engine's MIXED casing. Any other non-empty value, for example "upper", rejects
				// the whole request with INVALID_REQUEST.
				String value = from.getCustomPreferences().get("ADDRESS_CASING");
				if (StringUtils.isNotEmpty(value)) {
					switch (value) {
					case "UPPER":
						to.setCasing(CandidateCase.UPPER);
						break;
					case "LOWER":
						to.setCasing(CandidateCase.LOWER);
						break;
					case "PROPER":
						to.setCasing(CandidateCase.MIXED);
						break;
					default:
						throw new AddressingException(Status.INVALID_REQUEST, String.format("Invalid %s value: %s", "ADDRESS_CASING", value));
					}
				}

			}
		}
		return to;
	}

	/**
	 * Returns the request's DPV file mode if non-empty, otherwise the configured default.
	 */
	private static String resolveDPVMode(String value, Properties dataConfig) {
		if(StringUtils.isEmpty(value)) {
			return dataConfig != null ? dataConfig.getProperty("DPV_FILE_MODE") : null;
		}
		return value;
	}

	/**
	 * Parses with Boolean.parseBoolean, so only "true" in any letter case gives true. Values such
	 * as "yes" or "1" give false rather than the default, and the default applies only when the
	 * key is absent or empty.
	 */
	private static boolean customBool(String key, Map<String, String> custom, boolean defaultValue) {
		String val = custom.get(key);
		if(StringUtils.isNotEmpty(val)) {
			return Boolean.parseBoolean(val);
		}

		return defaultValue;
	}

	private static boolean customBool(String key, Map<String, String> custom) {
		return customBool(key, custom, false);
	}


	/**
	 * Maps an engine candidate to a ResponseAddress. Area name 3 becomes the city, 1 becomes
	 * admin1, 4 the neighborhood and 2 admin2, with long and short names set equal. The country is
	 * always the United States, and the result is empty when the candidate or its components are
	 * null.
	 */
	private static ResponseAddress fromRes(Candidate candidate, com.lanrarix.addressing.v1.Preferences preferences) {
		ResponseAddress address  =  new ResponseAddress();
		if(candidate != null && candidate.getAddressComponents() != null) {
			if(StringUtils.isNotEmpty(candidate.getAddressComponents().getAreaName3())) {
				address.setCity(new AdminFieldBuilder().withLongName(candidate.getAddressComponents().getAreaName3())
						.withShortName(candidate.getAddressComponents().getAreaName3())
						.build());
			}

			if(StringUtils.isNotEmpty(candidate.getAddressComponents().getAreaName1())) {
				// Passing a null short name forces a lookup of the admin1 field by state code and
				// then by name.
				address.setAdmin1(resolveAdmin1(candidate.getAddressComponents().getAreaName1(),null,"US",Locale.ENGLISH));
			}

			if(StringUtils.isNotEmpty(candidate.getAddressComponents().getAreaName4())) {
				address.setNeighborhood(new AdminFieldBuilder().withLongName(candidate.getAddressComponents().getAreaName4())
						.withShortName(candidate.getAddressComponents().getAreaName4())
						.build());
			}

			if(StringUtils.isNotEmpty(candidate.getAddressComponents().getAreaName2())) {
				address.setAdmin2(new AdminFieldBuilder().withLongName(candidate.getAddressComponents().getAreaName2())
						.withShortName(candidate.getAddressComponents().getAreaName2())
						.build());
			}

			address.setPlaceName(candidate.getAddressComponents().getPlaceName());
			address.setPostalCode(candidate.getAddressComponents().getPostCode1());
			address.setPostalCodeExt(candidate.getAddressComponents().getPostCode2());
			address.setStreet(candidate.getAddressComponents().getStreetName());
			address.setAddressNumber(candidate.getAddressComponents().getAddressNumber());

			// The casing chosen from the ADDRESS_CASING preference is applied only to the country
			// name here.
			AddressCasing.AddressCase addressCase = resolve(preferences);

			CountryField countryField = new CountryField();
			countryField.setIsoAlpha3Code("USA");
			countryField.setIsoNumericCode("840");
			countryField.setIsoAlpha2Code("US");
			countryField.setName(AddressCasing.getInstance().format(addressCase, "United States", "USA", Locale.ENGLISH));

			address.setCountry(countryField);
		}

		return address;
	}

	/**
	 * With no short name, tries the value as a US state code first and then as a state name. The
	 * result is null when neither lookup matches, in which case admin1 stays unset on the caller's
	 * address.
	 */
	private static AdminField resolveAdmin1(String longName, String shortName, String iso2Country, Locale locale) {
		if(StringUtils.isEmpty(shortName)) {
			AdminField field = Admin1Identifier.getInstance().fromStateCode(iso2Country, longName, locale);
			if(field == null) {
				field =  Admin1Identifier.getInstance().fromStateName(iso2Country, longName, locale);
			}

			return field;
		}
		return new AdminFieldBuilder().withLongName(longName).withShortName(shortName).build();
	}

	/**
	 * Converts ADDRESS_CASING into an AddressCasing enum constant by exact name. It returns NONE
	 * when preferences, the custom map or the value is missing, and valueOf throws
	 * IllegalArgumentException for a name that is not a constant.
	 */
	private static AddressCasing.AddressCase resolve(com.lanrarix.addressing.v1.Preferences preferences) {
		AddressCasing.AddressCase addressCase = AddressCasing.AddressCase.NONE;

		if(preferences != null && preferences.getCustomPreferences() != null) {
			String casing = preferences.getCustomPreferences().get("ADDRESS_CASING");

			if(StringUtils.isNotEmpty(casing)) {
				return AddressCasing.AddressCase.valueOf(casing);
			}
		}

		return addressCase;

	}

	/**
	 * Builds the public Response candidate by candidate. The steps run in this order: score
	 * filter, explanation, address mapping, formatting, custom fields, address lines and parsed
	 * input. Status is OK when at least one candidate survives and ZERO_RESULTS when all are
	 * filtered out. When the validated response or its candidate list is null, status and results
	 * are left unset.
	 */
	public static Response from(ValidatedResponse from, com.lanrarix.addressing.v1.Preferences preferences) throws AddressingException {
		Response response  = new Response();
		List<Result> results = null;
		if(from != null && from.getCandidates() != null ) {
			results =  new ArrayList<>();
			for(Candidate candidate  : from.getCandidates()) {
				// CONFIDENCE must be an integer string, otherwise Integer.valueOf throws
				// NumberFormatException out of this method.
				int score = Integer.valueOf(candidate.getAdditionalData().get("CONFIDENCE"));

				// The threshold is re-read and re-parsed for each candidate. A non-numeric value
				// rejects the request with INVALID_REQUEST on the first candidate.
				String val = preferences.getCustomPreferences().get(SCORE_THRESHOLD);
				int scoreThreshold = DEFAULT_SCORE_THRESHOLD;
				if(StringUtils.isNotEmpty(val)) {
					try {
						scoreThreshold = Integer.parseInt(val);
					}
					catch (NumberFormatException e) {
						throw new AddressingException(Status.INVALID_REQUEST, String.format("Invalid value for %s=%s", SCORE_THRESHOLD, val));
					}
				}
				// The comparison is inclusive: with the default 33, a confidence of 33 is dropped
				// and 34 is kept.
				if(score <= scoreThreshold) {
					continue;
				}

				Explanation explanation = new Explanation();
				explanation.setSource(new HashMap<>());
				explanation.getSource().put("label", "finalist");

				// create also removes the *.MATCHED entries from the candidate's additional data,
				// so they do not reappear in the custom fields copied below.
				explanation.setAddressMatch(create(candidate.getAdditionalData()));

				Result result  = new Result();
				result.setExplanation(explanation);
				result.setScore(score);
				ResponseAddress address  = fromRes(candidate, preferences);
				result.setAddress(address);
				// add formatted address
				try {
					// The state uses the admin1 short name (the code) when present, otherwise the
					// long name.
					String admin1 = null;
					if (address.getAdmin1() != null) {
						admin1 = (StringUtils.isNoneEmpty(address.getAdmin1().getShortName()))?
								address.getAdmin1().getShortName():
								address.getAdmin1().getLongName();
					}
					Map<String, Object> components = new HashMap<String, Object>();
					components.put("unit_value", address.getUnit());
					if (StringUtils.isNotEmpty(address.getUnit()))
						components.put("unit_type", address.getUnitType());
					components.put("road", candidate.getAddressComponents().getMainAddressLine());
					components.put("place_name", address.getPlaceName());
					components.put("postcode", address.getPostalCode());
					components.put("postcode_extension", address.getPostalCodeExt());
					components.put("state", admin1);
					components.put("county", (address.getAdmin2() == null) ? null : address.getAdmin2().getLongName());
					components.put("city", (address.getCity() == null) ? null : address.getCity().getLongName());
					components.put("neighborhood", (address.getNeighborhood() == null) ? null : address.getNeighborhood().getLongName());
					components.put("building", address.getBuilding());
					components.put("country", (address.getCountry() == null) ? null : address.getCountry().getName());

					// remove null components
					components.values().removeIf(Objects::isNull);
					// initialize formatted address
					FormattedResponse formattedResponse = AddressFormatterFactory.getFormatter()
							.format(
								components,
								address.getCountry().getIsoAlpha3Code(),
								null,
								AddressFormatter.Category.LOCATION,
								AddressFormatter.Category.STREET,
								AddressFormatter.Category.ADDRESS
							);
					// If any step of formatting throws, the error is only logged and the three
					// formatted-address fields stay unset, while the result is still returned.
					address.setFormattedAddress(formattedResponse.getSingleLineAddress());
					address.setFormattedStreetAddress(formattedResponse.getStreetAddress());
					address.setFormattedLocationAddress(formattedResponse.getLocationAddress());
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
				if(candidate.getAdditionalData() != null) {
					Map<String, String> res = new HashMap<>();

					for(Map.Entry<String, String> entry : candidate.getAdditionalData().entrySet()) {
						String key   = entry.getKey();
						String value = entry.getValue();

						// Only non-blank values whose upper-cased key is allowed by
						// ConfigurationFactory for these preferences are copied, and keys are
						// stored upper-cased so the parsed-input lookups below find them.
						if(StringUtils.isNotBlank(value) && ConfigurationFactory.shouldReturnFields(key.toUpperCase(), preferences)) {
							res.put(key.toUpperCase(), value);
						}
					}
					result.setCustomFields(res);


				}

				// When the candidate has custom fields, this always collects exactly five entries,
				// ADDRESS_LINE1 to ADDRESS_LINE5, with "" for missing ones, so that positions are
				// kept before trimming.
				List<String> postal = new ArrayList<String>();
				if(candidate.getAddressComponents() != null && candidate.getAddressComponents().getCustomFields() != null) {
					for (int i=1; i<=5; i++) {
						String value = candidate.getAddressComponents().getCustomFields().get("ADDRESS_LINE" + i);
						if (StringUtils.isEmpty(value)) postal.add("");
						else postal.add(value);
					}
				}

				// After leading and trailing empty lines are trimmed, the country name is appended
				// as the final line.
				result.setAddressLines(cleanup(postal));
				if (address.getCountry() != null && StringUtils.isNotEmpty(address.getCountry().getName())) {
					result.getAddressLines().add(address.getCountry().getName());
				}

				// Builds the parsed input from the result's custom fields. This also removes the
				// Parsed*.Input entries from those fields, so they appear only as classifications.
				List<ParsedAddress> parsedAddress = Arrays.asList(from(result.getCustomFields()));
				result.setParsed(Collections.singletonMap("finalist", parsedAddress));
				result.setParsedAddress(parsedAddress);

				results.add(result);
			}
			if(results.size() > 0) {
				response.setStatus(Status.OK);
			}
			else {
				response.setStatus(Status.ZERO_RESULTS);
			}
			response.setResults(results);
		}
		return response;
	}

	/**
	 * Trims empty entries from both ends while keeping empty entries in between. For example, ["",
	 * "1 MAIN ST", "", "APT 4", ""] gives start=1 and end=3, so the result is ["1 MAIN ST", "",
	 * "APT 4"]. If every entry is empty, start and end stay 0, so the result holds just the first
	 * empty entry, and an empty list gives an empty list.
	 */
	private static List<String> cleanup(List<String> list) {
		if (list != null) {
			// remove empty fields from beginning
			int start = 0;
			int end =  0;
			boolean started = false;
			for(int i=0; i<=list.size()-1; i++) {
				String value = list.get(i);
				if (StringUtils.isNotEmpty(value) && !started) {
					start = i;
					end = i;
					started = true;
				}
				else if(started && StringUtils.isNotEmpty(value)) {
					end = i;
				}
			}

			// remove empty fields from end
			List<String> newList = new ArrayList<String>();
			for(int i=start; i<end+1 && i<list.size(); i++){
				newList.add(list.get(i));
			}
			return newList;
		}
		return null;
	}

	/**
	 * Builds one match description per component, seven in all, in a fixed order, each marked
	 * EXACT or NONE. It then removes those seven keys from the given map, so the caller's map is
	 * modified.
	 */
	private static AddressMatch create(Map<String, String> custom) {
		AddressMatch match = new AddressMatch();

		List<MatchDescription> descriptions = new ArrayList<>();

		descriptions.add(createMatchDescription("placeName", custom.get("FIRMNAME.MATCHED")));
		descriptions.add(createMatchDescription("addressNumber", custom.get("HOUSENUMBER.MATCHED")));
		descriptions.add(createMatchDescription("admin1", custom.get("STATEPROVINCE.MATCHED")));
		descriptions.add(createMatchDescription("city", custom.get("CITY.MATCHED")));
		descriptions.add(createMatchDescription("street", custom.get("STREETNAME.MATCHED")));
		descriptions.add(createMatchDescription("postalCode", custom.get("POSTALCODE.MATCHED")));
		descriptions.add(createMatchDescription("streetType", custom.get("STREETTYPE.MATCHED")));

		match.setDescription(descriptions);

		remove("FIRMNAME.MATCHED",custom);
		remove("HOUSENUMBER.MATCHED",custom);
		remove("STATEPROVINCE.MATCHED",custom);
		remove("CITY.MATCHED",custom);
		remove("STREETNAME.MATCHED",custom);
		remove("POSTALCODE.MATCHED",custom);
		remove("STREETTYPE.MATCHED",custom);

		return match;
	}

	private static MatchDescription createMatchDescription(String key, String value) {
		MatchDescription description  = new MatchDescription();
		description.setLabel(key);
		description.setMatchType(createMatchType(value));
		return description;
	}

	/**
	 * Each table row pairs the output label with the engine's input key. Lookups and removals use
	 * the upper-cased key, which matches the upper-cased custom-field keys. Only entries with
	 * non-empty values become classifications, but every listed key is removed from the map.
	 */
	private static ParsedAddress from(Map<String, String> custom) {
		ParsedAddress address = new ParsedAddress();
		String[][] keys = {
				{ AddressComponents.PLACE_NAME.getLabel(), "ParsedPlaceName.Input" },
				{ AddressComponents.UNIT.getLabel(), "ParsedApartmentNumber.Input" },
				{ AddressComponents.UNIT_TYPE.getLabel(), "ParsedApartmentLabel.Input" },
				{ AddressComponents.CITY.getLabel(), "ParsedCity.Input" },
				{ AddressComponents.NEIGHBORHOOD.getLabel(), "ParsedCitySubdivision.Input" },
				{ AddressComponents.ADDRESS_NUMBER.getLabel(), "ParsedHouseNumber.Input" },
				{ AddressComponents.POSTAL_CODE_EXT.getLabel(), "ParsedPostCodeAddOn.Input" },
				{ AddressComponents.POSTAL_CODE.getLabel(), "ParsedPostCodeBase.Input" },
				{ AddressComponents.STREET_SUFFIX.getLabel(), "ParsedPostStreetType.Input" },
				{ AddressComponents.ADMIN1.getLabel(), "ParsedStateProvince.Input" }
		};

		List<ParsedFieldClassification> classifications = new ArrayList<ParsedFieldClassification>();
		for (String[] key : keys) {
			ParsedFieldClassification value = from(key[0], key[1], custom);
			if (value != null) {
				classifications.add(value);
			}
			remove(key[1].toUpperCase(), custom);
		}

		address.setClassifications(classifications);

		return address;
	}

	/**
	 * Returns null when the map is null, the key is empty, or the upper-cased key has no non-empty
	 * value.
	 */
	public static ParsedFieldClassification from(String label, String key, Map<String, String> custom) {
		ParsedFieldClassification classification = null;

		if (custom != null && StringUtils.isNotEmpty(key)) {
			String value = custom.get(key.toUpperCase());
			if (StringUtils.isNotEmpty(value)) {
				classification = new ParsedFieldClassification();
				classification.setLabel(label);
				classification.setValue(value);
			}
		}

		return classification;
	}

	private static void remove(String key, Map<String, String> custom) {
		if (custom != null && StringUtils.isNotEmpty(key)) {
			custom.remove(key);
		}
	}

	/**
	 * Only the exact lower-case string "true" counts as a match, so null, "TRUE" or "false" all
	 * give NONE.
	 */
	private static String createMatchType(String value) {
		return "true".equals(value) ? "EXACT" : "NONE";
	}

	/**
	 * Returns null for a null list or an index past the end, which resolveContent then turns into
	 * "".
	 */
	private static String getAddressLine(int index, List<String> postalAddress) {
		if(postalAddress != null && index < postalAddress.size()) {
			return postalAddress.get(index);
		}

		return null;
	}
}
