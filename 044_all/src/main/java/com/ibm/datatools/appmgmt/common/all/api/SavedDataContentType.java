package com.ibm.datatools.appmgmt.common.all.api;

/**
 * The kinds of content a metadata source of the repository holds, as its SOURCE column names them
 * (the capture file of a runtime group and the bind, generator and data access properties saved
 * with it).
 */
public enum SavedDataContentType {
	PDQXML("PDQXML"), BindProps("BINDPROPS"), GenProps("GENPROPS"), PdqProps("PDQPROPS");

	private final String sqlValue;

	private SavedDataContentType(String sqlValue) {
		this.sqlValue = sqlValue;
	}

	/** The value kept in the SOURCE column. */
	public String getSqlValue() {
		return sqlValue;
	}

	/** The content type a SOURCE value names, or null for a source of no saved content type. */
	public static SavedDataContentType fromSqlValue(String sqlValue) {
		for (SavedDataContentType type : values()) {
			if (type.sqlValue.equals(sqlValue))
				return type;
		}
		return null;
	}
}
