package com.ibm.datatools.dsoe.eo.zos.db;

/**
 * The special registers a predicate text may name (in their underscore form) whose value is put
 * in place of them when its filter factor is counted: dates and times through their scalar
 * function (DATE('...')), the others as strings.
 */
public enum DB2SepcialRegister {
	CURRENT_DATE("DATE"), CURRENT_TIME("TIME"), CURRENT_TIMESTAMP("TIMESTAMP"), CURRENT_SQLID(null), CURRENT_SCHEMA(null), USER(null);

	private final String scalarFunctionName;

	private DB2SepcialRegister(String scalarFunctionName) {
		this.scalarFunctionName = scalarFunctionName;
	}

	/** the scalar function that turns the register's value string back into its type; null for strings */
	public String getScarlarFunctionName() {
		return scalarFunctionName;
	}

	/** the register holding the same value under another name (CURRENT SCHEMA and CURRENT SQLID); this one for the others */
	public DB2SepcialRegister getCompatibleObj() {
		switch (this) {
		case CURRENT_SQLID:
			return CURRENT_SCHEMA;
		case CURRENT_SCHEMA:
			return CURRENT_SQLID;
		default:
			return this;
		}
	}
}
