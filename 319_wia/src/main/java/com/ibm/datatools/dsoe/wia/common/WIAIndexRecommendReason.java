package com.ibm.datatools.dsoe.wia.common;

/**
 * Why the index advisor recommends an index for a table reference. Stored in the advisor tables
 * by its short form.
 */
public final class WIAIndexRecommendReason {
	public static final String CLASS_NAME = WIAIndexRecommendReason.class.getName();

	/** Basic index: keys of the local predicates */
	public static final WIAIndexRecommendReason BASIC = new WIAIndexRecommendReason("BASIC", "B");

	public static final WIAIndexRecommendReason BASIC_INDEX = BASIC;

	/** Filters candidate rows locally */
	public static final WIAIndexRecommendReason LOCAL_FILTERING = new WIAIndexRecommendReason("LOCAL_FILTERING", "L");

	/** Only local predicates are matched */
	public static final WIAIndexRecommendReason LOCAL_ONLY = new WIAIndexRecommendReason("LOCAL_ONLY", "LO");

	/** Optimizes join processing */
	public static final WIAIndexRecommendReason JOIN_PROCESSING = new WIAIndexRecommendReason("JOIN_PROCESSING", "J");

	/** Avoids sorting */
	public static final WIAIndexRecommendReason SORT_AVOIDANCE = new WIAIndexRecommendReason("SORT_AVOIDANCE", "S");

	/** Reads the index only, not the table */
	public static final WIAIndexRecommendReason INDEX_ONLY = new WIAIndexRecommendReason("INDEX_ONLY", "IO");

	/** Index screening predicates */
	public static final WIAIndexRecommendReason SCREENING = new WIAIndexRecommendReason("SCREENING", "SC");

	/** One fetch access (MIN/MAX) */
	public static final WIAIndexRecommendReason ONE_FETCH_INDEX = new WIAIndexRecommendReason("ONE_FETCH_INDEX", "O");

	/** Data partitioned secondary index */
	public static final WIAIndexRecommendReason DPSI = new WIAIndexRecommendReason("DPSI", "D");

	/** An existing index */
	public static final WIAIndexRecommendReason EXISTING = new WIAIndexRecommendReason("EXISTING", "E");

	/** Replaced by a recommended index */
	public static final WIAIndexRecommendReason REPLACE_BY_RCMD = new WIAIndexRecommendReason("REPLACE_BY_RCMD", "R");

	/** Unknown, e.g. for an existing index whose usage is not collected */
	public static final WIAIndexRecommendReason UNKNOWN = new WIAIndexRecommendReason("UNKNOWN", "U");

	private static final WIAIndexRecommendReason[] ALL = { BASIC, LOCAL_FILTERING, LOCAL_ONLY, JOIN_PROCESSING,
			SORT_AVOIDANCE, INDEX_ONLY, SCREENING, ONE_FETCH_INDEX, DPSI, EXISTING, REPLACE_BY_RCMD, UNKNOWN };

	private final String name;

	private final String shortName;

	private WIAIndexRecommendReason(String name, String shortName) {
		this.name = name;
		this.shortName = shortName;
	}

	public String toString() {
		return name;
	}

	public String toShortString() {
		return shortName;
	}

	/** The reason named by its short or full form, or null for another text. */
	public static WIAIndexRecommendReason parse(String reason) {
		if (reason == null) {
			return null;
		}
		String text = reason.trim();
		for (WIAIndexRecommendReason r : ALL) {
			if (r.shortName.equals(text) || r.name.equals(text)) {
				return r;
			}
		}
		return null;
	}

	public static WIAIndexRecommendReason valueOf(String reason) {
		return parse(reason);
	}
}
