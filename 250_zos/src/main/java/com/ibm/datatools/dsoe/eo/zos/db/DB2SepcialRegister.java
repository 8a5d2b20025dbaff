package com.ibm.datatools.dsoe.eo.zos.db;

/**
 * The special registers a predicate text may name (in their underscore form) whose value is put
 * in place of them when its filter factor is counted: dates and times through their scalar
 * function (DATE('...')), the others as strings.
 */
public enum DB2SepcialRegister {
	CURRENT_DATE("DATE"), CURRENT_TIME("TIME"), CURRENT_TIMESTAMP("TIMESTAMP"), CURRENT_SQLID(null), CURRENT_SCHEMA(null), USER(null),
	// the underscore spellings of the statement text (CURRENT_DATE ...), the time zones, and the temporal registers
	CURRENT_DATE_1("DATE"), CURRENT_TIME_1("TIME"), CURRENT_TIMESTAMP_1("TIMESTAMP"), CURRENT_TIME_ZONE(null), SESSION_TIME_ZONE(null),
	CURRENT_TEMPORAL_BUSINESS_TIME("TIMESTAMP"), CURRENT_TEMPORAL_SYSTEM_TIME("TIMESTAMP");

	private final String scalarFunctionName;

	private DB2SepcialRegister(String scalarFunctionName) {
		this.scalarFunctionName = scalarFunctionName;
	}

	/** the scalar function that turns the register's value string back into its type; null for strings */
	public String getScarlarFunctionName() {
		return scalarFunctionName;
	}

	/** the register holding the same value under another name (CURRENT SCHEMA and CURRENT SQLID, a register and its underscore spelling); this one for the others */
	public DB2SepcialRegister getCompatibleObj() {
		switch (this) {
		case CURRENT_SQLID:
			return CURRENT_SCHEMA;
		case CURRENT_SCHEMA:
			return CURRENT_SQLID;
		case CURRENT_DATE:
			return CURRENT_DATE_1;
		case CURRENT_DATE_1:
			return CURRENT_DATE;
		case CURRENT_TIME:
			return CURRENT_TIME_1;
		case CURRENT_TIME_1:
			return CURRENT_TIME;
		case CURRENT_TIMESTAMP:
			return CURRENT_TIMESTAMP_1;
		case CURRENT_TIMESTAMP_1:
			return CURRENT_TIMESTAMP;
		default:
			return this;
		}
	}
}
