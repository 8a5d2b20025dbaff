package com.ibm.datatools.visualexplain.common.viewer;

/**
 * These values are compared with exact, case-sensitive equals against the product name from a
 * DatabaseDefinition, so editing a literal changes which connections the Utility checks recognise.
 * The int versions are compared with the major version number from DataUtil.getDBVer.
 */
public class VEConstants {

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2UDBZSERIES_LITERAL = "DB2 UDB zSeries";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2UDBAS400_LITERAL = "DB2 UDB iSeries";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2UDBLUW_LITERAL = "DB2 UDB";

	/**
	 * The configuration variables string for sql state.
	 */
	public static final String SQLSTATE_UNKNOWN = "UNKNOWN";

	/**
	 * The configuration variables string for sql state.
	 */
	public static final String SQLSTATE_OK = "00000";

	/**
	 * The configuration variables string for db version V5R3.
	 */
	public static final String DB_ISERIES_VERSION_5_REL_3_LITERAL = "V5R3";

	/**
	 * The configuration variables string for db version V5R4.
	 */
	public static final String DB_ISERIES_VERSION_5_REL_4_LITERAL = "V5R4";

	/**
	 * The configuration variables string for db version V8_Compatibility Mode.
	 */
	public static final String DB_ZSERIES_VERSION_8_COMPAT_LITERAL = "V8 (Compatibility Mode)";

	/**
	 * The configuration variables string for db version V8_New-Function Mode.
	 */
	public static final String DB_ZSERIES_VERSION_8_NEWFUN_LITERAL = "V8 (New-Function Mode)";

	/**
	 * The configuration variables string for db version V9.
	 */
	public static final String DB_ZSERIES_VERSION_9_LITERAL = "V9";

	/**
	 * The configuration variables string for db version V8.0.
	 */
	public static final String DB_VERSION_8_REL_0_LITERAL = "V8.0";

	/**
	 * The configuration variables string for db version V8.1.
	 */
	public static final String DB_VERSION_8_REL_1_LITERAL = "V8.1";
	
	/**
	 * The configuration variables string for db version V8.2.
	 */
	public static final String DB_VERSION_8_REL_2_LITERAL = "V8.2";
	
	/**
	 * The configuration variables string for db version 10.0.
	 */
	public static final String DB_VERSION_10_REL_0_LITERAL = "10.0";

	/**
	 * The db version number.
	 */
	public static final int DB_VERSION_7 = 7;

	/**
	 * The db version number.
	 */
	public static final int DB_VERSION_8 = 8;

	/**
	 * The db version number.
	 */
	public static final int DB_VERSION_9 = 9;

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2FAMILY = "DB2 Family";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2390 = "DB2";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2NT = "DB2/NT";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2NT64 = "DB2/NT64";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB26000 = "DB2/6000";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2AIX64 = "DB2/AIX64";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB26000PE = "DB2/6000 PE";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2HPUX = "DB2/HPUX";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2HPUX64 = "DB2/HP64";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2SUN = "DB2/SUN";

	/**
	 * The configuration variables string for db.
	 */
	public static final String SUN64 = "DB2/SUN64";

	/**
	 * The configuration variables string for db.
	 */
	public static final String LINUX = "DB2/LINUX";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DYNIX = "DB2/PTX";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB22 = "DB2/2";

	/**
	 * The configuration variables string for db.
	 */
	public static final String WORKSTATION = "WORKSTATION";

	/**
	 * The configuration variables string for db.
	 */
	public static final String DB2LINUX390 = "DB2/LINUX390";

	/**
	 * The configuration variables string for ids.
	 */
	public static final String IDS = "Informix";
	
	/**
	 * The configuration variables string for oracle.
	 */
	public static final String ORACLE = "Oracle";
	
}
