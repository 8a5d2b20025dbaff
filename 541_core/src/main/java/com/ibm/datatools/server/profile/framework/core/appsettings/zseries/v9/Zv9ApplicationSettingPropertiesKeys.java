/*
 * Holds the property-map keys for the per-profile application settings that the settings provider
 * reads and resets. Each key is the shared prefix followed by the setting's name.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9;

public class Zv9ApplicationSettingPropertiesKeys {

	/**
	 * The prefix ends in a dot, so a key such as SCHEMA becomes the prefix followed directly by
	 * "currentSchema". The provider looks up every value under these exact strings.
	 */
	public static final String KEY_PREFIX=
		"com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.";
	
	public static final String SCHEMA=
		KEY_PREFIX + "currentSchema";
	public static final String PATH=
		KEY_PREFIX + "currentPath";
	public static final String DECFLOAT_ROUNDING_MODE=
		KEY_PREFIX + "decfloatRoundingMode";
	public static final String DEGREE=
		KEY_PREFIX + "degree";
	public static final String LOCALE_LC_CTYPE=
		KEY_PREFIX + "localeLcCtype";
	public static final String MAINTAINED_TABLE_TYPES_FOR_OPTIMIZATION=
		KEY_PREFIX + "maintainedTableTypesForOptimization";
	public static final String OPTIMIZATION_HINT=
		KEY_PREFIX + "optimizationHint";
	public static final String PRECISION=
		KEY_PREFIX + "precision";
	public static final String REFRESH_AGE=
		KEY_PREFIX + "refreshAge";
	public static final String ROUTINE_VERSION=
		KEY_PREFIX + "routineVersion";
	public static final String RULES=
		KEY_PREFIX + "rules";
	public static final String SQLID=
		KEY_PREFIX + "sqlid";
	
	/**
	 * The provider splits the free-form text on the characters of the terminator. It ignores the
	 * free-form SQL unless both values are non-blank.
	 */
	public static final String FREE_FORM_SQL =
		KEY_PREFIX + "freeFormSQL";
	public static final String FREE_FORM_SQL_TERMINATOR =
		KEY_PREFIX + "freeFormSQLTerminator";
}
