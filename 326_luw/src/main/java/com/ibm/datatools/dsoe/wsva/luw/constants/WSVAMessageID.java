package com.ibm.datatools.dsoe.wsva.luw.constants;

/**
 * Message IDs used by WSVA.
 */
public class WSVAMessageID {
	/**
	 * there is a invalid configuration parameter
	 */
	public static final String INVALID_CONFIG_PARA = "28000001";
	/**
	 * shows tam does not contain all of the info required by WSVA
	 */
	public static final String TAMINFO_MISSING = "28000002";
	/**
	 * shows an SQL error happened when retrieving the configuration value for the stats view creator
	 */
	public static final String RETRIEVE_CONFIG_VALUE_FAIL_FOR_CREATOR_SQL_ERROR = "28000003";
	/**
	 * connection clone failed
	 */
	public static final String FAIL_TO_CLONE_CONNECTION="08100103";
	/**
	 * Unlike the other IDs here, FAIL_TO_CLONE_CONNECTION uses the 0810 prefix. Keep each new ID
	 * unique across both ranges.
	 */
	public static final String INTERNAL_EXCEPTION= "28000004";
	/**
	 * hints comment for stats views that were used but not merged
	 */
	public static final String COMMENT_USED_UNMERGED="28000005";
	/**
	 * hints comment referring to the original DDL of the stats view
	 */
	public static final String COMMENT_REFER_TO_ORIGINAL_DDL="28000006";
	
	/**
	 * Hint comment IDs continue the 280000xx sequence. A new ID has to take the next free number.
	 */
	public static final String COMMENT_USED_UNCHANGED_DDL = "28000007";
	
	public static final String COMMENT_ONLY_RUNSTATS_CHANGED = "28000008";
}
