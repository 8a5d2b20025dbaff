package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.nls.NLS;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Several literals contain spaces where the name has none, for example HEARTBEAT is "HEART BEAT",
 * so get(String) needs the spaced form.
 */
public enum CTraceComponentName implements Enumerator {
	ALL(0, "ALL", "ALL", NLS.ALL),
	STARTUP(1, "STARTUP", "STARTUP", NLS.STARTUP),
	CONTROLLER(2, "CONTROLLER", "CONTROLLER", NLS.CONTROLLER),
	HEARTBEAT(3, "HEARTBEAT", "HEART BEAT", NLS.HEARTBEAT),
	CONSOLE(4, "CONSOLE", "CONSOLE", NLS.CONSOLE),
	QUERYCONTROLLER(5, "QUERYCONTROLLER", "QUERY CONTROLLER", NLS.QUERY_CONTROLLER),
	LOAD(6, "LOAD", "LOAD", NLS.LOAD),
	UPDATE(7, "UPDATE", "UPDATE", NLS.UPDATE),
	SANITYCHECK(8, "SANITYCHECK", "SANITY CHECK", NLS.SANITY_CHECK),
	QUERYENGINE(9, "QUERYENGINE", "QUERY ENGINE", NLS.QUERY_ENGINE),
	QUERYHASHTABLE(10, "QUERYHASHTABLE", "QUERY HASHTABLE", NLS.QUERYHASHTABLE),
	QUERYCOMPILER(11, "QUERYCOMPILER", "QUERY COMPILER", NLS.QUERYCOMPILER),
	QUERYRUNTIME(12, "QUERYRUNTIME", "QUERY RUNTIME", NLS.QUERYRUNTIME),
	QUERYSCHEDULER(13, "QUERYSCHEDULER", "QUERY SCHEDULER", NLS.QUERYSCHEDULER),
	QUERYAGGREGATION(14, "QUERYAGGREGATION", "QUERY AGGREGATION", NLS.QUERYAGGREGATION),
	QUERYJOINS(15, "QUERYJOINS", "QUERY JOINS", NLS.QUERYJOINS),
	DATA(16, "DATA", "DATA", NLS.DATA),
	PARTITIONING(17, "PARTITIONING", "PARTITIONING", NLS.PARTITIONING),
	CATALOG(18, "CATALOG", "CATALOG", NLS.CATALOG),
	DRDA(19, "DRDA", "DRDA", NLS.DRDA),
	TYPES(20, "TYPES", "TYPES", NLS.TYPES),
	SERVICES(21, "SERVICES", "SERVICES", NLS.SERVICES),
	COMMUNICATION(22, "COMMUNICATION", "COMMUNICATION", NLS.COMMUNICATION),
	PROFILING(23, "PROFILING", "PROFILING", NLS.PROFILING),
	TRACE(24, "TRACE", "TRACE", NLS.TRACE),
	XML(25, "XML", "XML", NLS.XML),
	SYSTEMCOMMAND(26, "SYSTEMCOMMAND", "SYSTEM COMMAND", NLS.SYSTEMCOMMAND);
	
	/**
	 * The int constants must match the first constructor argument and the array index, from 0 to
	 * 26.
	 */
	public static final int ALL_VALUE = 0;
	public static final int STARTUP_VALUE = 1;
	public static final int CONTROLLER_VALUE = 2;
	public static final int HEARTBEAT_VALUE = 3;
	public static final int CONSOLE_VALUE = 4;
	public static final int QUERYCONTROLLER_VALUE = 5;
	public static final int LOAD_VALUE = 6;
	public static final int UPDATE_VALUE = 7;
	public static final int SANITYCHECK_VALUE = 8;
	public static final int QUERYENGINE_VALUE = 9;
	public static final int QUERYHASHTABLE_VALUE = 10;
	public static final int QUERYCOMPILER_VALUE = 11;
	public static final int QUERYRUNTIME_VALUE = 12;
	public static final int QUERYSCHEDULER_VALUE = 13;
	public static final int QUERYAGGREGATION_VALUE = 14;
	public static final int QUERYJOINS_VALUE = 15;
	public static final int DATA_VALUE = 16;
	public static final int PARTITIONING_VALUE = 17;
	public static final int CATALOG_VALUE = 18;
	public static final int DRDA_VALUE = 19;
	public static final int TYPES_VALUE = 20;
	public static final int SERVICES_VALUE = 21;
	public static final int COMMUNICATION_VALUE = 22;
	public static final int PROFILING_VALUE = 23;
	public static final int TRACE_VALUE = 24;
	public static final int XML_VALUE = 25;
	public static final int SYSTEMCOMMAND_VALUE = 26;

	/**
	 * The order here follows the int values; VALUES, and any list built from it, keep this order
	 * rather than an alphabetical one.
	 */
	private static final CTraceComponentName[] VALUES_ARRAY =
		new CTraceComponentName[] {
			ALL,
			STARTUP,
			CONTROLLER,
			HEARTBEAT,
			CONSOLE,
			QUERYCONTROLLER,
			LOAD,
			UPDATE,
			SANITYCHECK,
			QUERYENGINE,
			QUERYHASHTABLE,
			QUERYCOMPILER,
			QUERYRUNTIME,
			QUERYSCHEDULER,
			QUERYAGGREGATION,
			QUERYJOINS,
			DATA,
			PARTITIONING,
			CATALOG,
			DRDA,
			TYPES,
			SERVICES,
			COMMUNICATION,
			PROFILING,
			TRACE,
			XML,
			SYSTEMCOMMAND,
		};

	public static final List<CTraceComponentName> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Takes the literal, so "QUERY ENGINE" succeeds while "QUERYENGINE" returns null.
	 */
	public static CTraceComponentName get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CTraceComponentName result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Takes the name without spaces, such as "QUERYENGINE".
	 */
	public static CTraceComponentName getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CTraceComponentName result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 26 give null.
	 */
	public static CTraceComponentName get(int value) {
		switch (value) {
		case ALL_VALUE:
			return ALL;
		case STARTUP_VALUE:
			return STARTUP;
		case CONTROLLER_VALUE:
			return CONTROLLER;
		case HEARTBEAT_VALUE:
			return HEARTBEAT;
		case CONSOLE_VALUE:
			return CONSOLE;
		case QUERYCONTROLLER_VALUE:
			return QUERYCONTROLLER;
		case LOAD_VALUE:
			return LOAD;
		case UPDATE_VALUE:
			return UPDATE;
		case SANITYCHECK_VALUE:
			return SANITYCHECK;
		case QUERYENGINE_VALUE:
			return QUERYENGINE;
		case QUERYHASHTABLE_VALUE:
			return QUERYHASHTABLE;
		case QUERYCOMPILER_VALUE:
			return QUERYCOMPILER;
		case QUERYRUNTIME_VALUE:
			return QUERYRUNTIME;
		case QUERYSCHEDULER_VALUE:
			return QUERYSCHEDULER;
		case QUERYAGGREGATION_VALUE:
			return QUERYAGGREGATION;
		case QUERYJOINS_VALUE:
			return QUERYJOINS;
		case DATA_VALUE:
			return DATA;
		case PARTITIONING_VALUE:
			return PARTITIONING;
		case CATALOG_VALUE:
			return CATALOG;
		case DRDA_VALUE:
			return DRDA;
		case TYPES_VALUE:
			return TYPES;
		case SERVICES_VALUE:
			return SERVICES;
		case COMMUNICATION_VALUE:
			return COMMUNICATION;
		case PROFILING_VALUE:
			return PROFILING;
		case TRACE_VALUE:
			return TRACE;
		case XML_VALUE:
			return XML;
		case SYSTEMCOMMAND_VALUE:
			return SYSTEMCOMMAND;
		}
		return null;	
	}

	private final int value;
	/**
	 * Name of this enum value
	 */
	private final String name;
	private final String literal;
	
	/**
	 * @param value the int value of this enum element
	 * @param name Name of this enum value
	 * @param literal The underlying ascii string of this enum element
	 * @param localizedString The localized string to display in the UI
	 */
	CTraceComponentName(int value, String name, String literal, String localizedString) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		// The localized text is fixed when the enum class is initialized, so a locale change after
		// that is not reflected.
		this.mLocalizedString = localizedString;
	}

	@Override
    public int getValue() {
	  return value;
	}

	/**
	 * Return the name of this enum value
	 * @return The name of this enum element
	 */
	public String getName() {
	  return name;
	}

	@Override
    public String getLiteral() {
	  return literal;
	}

	/**
	 * @see java.lang.Enum#toString()
	 */
	@Override
    public String toString() {
		return literal;
	}
	
	/**
	 * The localized of this string.  Use this in all user visible strings
	 */
	private final String mLocalizedString;
	
	/**
	 * Return the localized string appropriate for the current locale
	 * @return see comment
	 */
	public String toLocalizedString() {
	    return mLocalizedString;
	}
	
	/**
	 * A comparator which compares two trace components using their localized string.  This
	 * comparator is null safe.
	 */
	public static class LocalizedStringComparator implements Comparator<CTraceComponentName>, Serializable {
		
		private static final long serialVersionUID = 1985355820108244396L;

		/**
		 * Perform a null safe string comparison of two trace component names
		 */
		public int compare(CTraceComponentName ltcn, CTraceComponentName rtcn) {
			int result;
			if (ltcn != null) {
				if (rtcn != null) {
					// Ordering follows the localized text, so sorted order can change with the
					// locale; String.compareTo compares char values and ignores collation rules. A
					// null localized string would throw here.
					result = ltcn.toLocalizedString().compareTo(rtcn.toLocalizedString());
				}
				else {
					// the left is non-null, the right is null, return 1 just to make it well-defined
					result = 1;
				}
			}
			else {
				if (rtcn != null) {
					// the left is null, the right is non-null, return -1 just to make it well-defined
					result = -1;
				}
				else {
					// both are null, they're equal
					result = 0;
				}
			}
			return result;
		}
		
	}
	
}
