/*
 * Defines a fixed set of named filter-type constants as a type-safe enumeration and lets callers
 * look one up by its name. Each constant registers itself in a shared name map when the class
 * initializes, and valueOf reads from that map.
 */
package com.ibm.datatools.dsoe.common.input;

public class FilterType {
	/**
	 * Static fields initialize in textual order, so this map must stay declared above the
	 * constants. If it were moved below them, each constructor would call put on a null map and
	 * class initialization would fail.
	 */
	private static final java.util.Map<String, FilterType> types = new java.util.HashMap<String, FilterType>();

	private final String filterType;

	/**
	 * The constructor is private, so only the constants below exist and they can be compared with
	 * ==.
	 */
	private FilterType(String type) {
		this.filterType = type;
		// Each constant registers itself here. A second constant with the same name would replace
		// the first in lookups.
		types.put(type, this);
	}

	/** The constant of the given name, or null. */
	public static FilterType valueOf(String type) {
		// The lookup is exact and case-sensitive: "PLAN" returns PLAN, while "plan" or an
		// unregistered name returns null.
		return types.get(type);
	}

	public String toString() {
		// This returns the same string the constant was registered under, so valueOf(t.toString())
		// gives back t.
		return filterType;
	}

	public static final FilterType PLAN = new FilterType("PLAN");
	public static final FilterType PACKAGE = new FilterType("PACKAGE");
	public static final FilterType CACHE = new FilterType("CACHE");
	public static final FilterType QMF = new FilterType("QMF");
	public static final FilterType SQLPROC = new FilterType("SQLPROC");
	public static final FilterType QMFHPO = new FilterType("QMFHPO");

	public static final FilterType CATEGORY = new FilterType("CATEGORY");
	public static final FilterType FILEDIR = new FilterType("FILEDIR");
	public static final FilterType WORKLOAD = new FilterType("WORKLOAD");
	public static final FilterType UNKNOWN = new FilterType("UNKNOWN");

	public static final FilterType LUWPACKAGE = new FilterType("LUWPACKAGE");



	public static final FilterType QUERYMONITORSTATICSQL = new FilterType(
			"QUERYMONITORSTATICSQL");
	public static final FilterType QUERYMONITORDYNAMICSQL = new FilterType(
	"QUERYMONITORDYNAMICSQL");
	public static final FilterType APPLSRC = new FilterType("APPLSRC");

	public static final FilterType LUWSQLPROC = new FilterType("LUWSQLPROC");

	public static final FilterType LUWPACKAGECACHE = new FilterType("LUWPACKAGECACHE");

	public static final FilterType LUWPACKAGECACHE4v95 = new FilterType("LUWPACKAGECACHE4v95");

	public static final FilterType LUWWORKLOADSTMT = new FilterType("LUWWORKLOADSTMT");


	public static final FilterType LUWOPM = new FilterType("LUWOPM");
	public static final FilterType ZOSOPM = new FilterType("ZOSOPM");

	public static final FilterType PRE_FILTER = new FilterType("PRE_FILTER") ;
	public static final FilterType POST_FILTER = new FilterType("POST_FILTER") ;

	/** The pre-filter's kinds, and an undefined one. */
	public static final FilterType PRE_FILTER_TYPE_1 = new FilterType("PRE_FILTER_TYPE_1");
	public static final FilterType PRE_FILTER_TYPE_2 = new FilterType("PRE_FILTER_TYPE_2");
	public static final FilterType PRE_FILTER_UNDEFINED = new FilterType("PRE_FILTER_UNDEFINED");
	public static final FilterType UN_DEFINED = new FilterType("UN_DEFINED");

	/** Sources: packages with declared temporary tables, staging tables (LUW and z/OS), LUW explain tables, LUW packages of V9.5, LUW event monitor tables (V9.7 and later, and V9.5). */
	public static final FilterType PACKAGE_DGTT = new FilterType("PACKAGE_DGTT");
	public static final FilterType STAGINGTABLE = new FilterType("STAGINGTABLE");
	public static final FilterType STAGINGTABLE_ZOS = new FilterType("STAGINGTABLE_ZOS");
	public static final FilterType LUWEXPLAINTABLE = new FilterType("LUWEXPLAINTABLE");
	public static final FilterType LUWPACKAGEV95 = new FilterType("LUWPACKAGEV95");
	public static final FilterType EVENTMONITORTABLE = new FilterType("EVENTMONITORTABLE");
	public static final FilterType EVENTMONITORTABLEV95 = new FilterType("EVENTMONITORTABLEV95");

}
