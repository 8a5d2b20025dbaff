/*
 * Holds the localized names and descriptions of the catalog statistics shown for z/OS objects.
 * Eclipse NLS fills the public static fields from the properties bundle when the class loads.
 */
package com.ibm.datatools.db2.zseries.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the z/OS catalog loader: names and descriptions of catalog statistics.
 */
public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle whose keys must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.zseries.l10n.messages"; //$NON-NLS-1$

	public static String STAT_TIME;
	public static String STAT_TIME_DES;
	public static String STAT_TSP_CARDF;
	public static String STAT_TSP_CARDF_DES;
	public static String STAT_FARINDREF;
	public static String STAT_FARINDREF_DES;
	public static String STAT_NEARINDREF;
	public static String STAT_NEARINDREF_DES;
	public static String STAT_PERC_ACTIVE;
	public static String STAT_PERC_ACTIVE_DES;
	public static String STAT_PERC_DROP;
	public static String STAT_PERC_DROP_DES;
	public static String STAT_TSP_SPACEF;
	public static String STAT_TSP_SPACEF_DES;
	public static String STAT_DSNUM;
	public static String STAT_DSNUM_DES;
	public static String STAT_EXTENTS;
	public static String STAT_EXTENTS_DES;
	public static String STAT_AVG_ROW_LEN;
	public static String STAT_AVG_ROW_LEN_DES;
	public static String STAT_PARTITION;
	public static String STAT_PARTITION_DES;
	public static String STAT_FREE_PAGES;
	public static String STAT_FREE_PAGES_DES;
	public static String STAT_ORGAN_RATIO;
	public static String STAT_ORGAN_RATIO_DES;
	public static String STAT_STG_SPACE;
	public static String STAT_STG_SPACE_DES;

	static {
		// Assigns each public static String field the bundle entry whose key equals the field
		// name; a field with no entry is not given its text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
