/*
 * Holds the property-map keys for Oracle-only session settings, each formed by appending a setting
 * name to one shared prefix; the Oracle provider reads and blanks these keys in the dbconnection
 * nature's properties.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.oracle;

public class OracleApplicationSettingPropertiesKeys {

	public static final String KEY_PREFIX =
		"com.ibm.datatools.server.profile.framework.core.appsettings.oracle.";

	public static final String CONSTRAINT =
		KEY_PREFIX + "constraint";

	public static final String ERROR_ON_OVERLAP_TIME =
		KEY_PREFIX + " errorOnOverlapTime";

	public static final String FLAGGER =
		KEY_PREFIX + "flagger";

	public static final String INSTANCE =
		KEY_PREFIX + "instance";

	public static final String TIME_ZONE =
		KEY_PREFIX + "timeZone";

	public static final String USE_PRIVATE_OUTLINES =
		KEY_PREFIX + "usePrivateOutlines";

	public static final String USE_STORED_OUTLINES =
		KEY_PREFIX + "useStoredOutlines";

}
