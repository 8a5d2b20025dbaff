package com.ibm.datatools.metadata.ec.util;

/**
 * The ODBC 3 SQL data type codes (sql.h, sqlext.h), named as ODBC names them. Every public field
 * is an int constant: DataTypeCodeToNameMapper maps a code back to its field name. A datetime or
 * interval type is its verbose code followed by its subcode, e.g. SQL_DATETIME (9) with
 * SQL_CODE_TIMESTAMP (3) is SQL_TYPE_TIMESTAMP (93).
 */
public class ODBCDataTypes {

	private ODBCDataTypes() {
	}

	public static final int SQL_UNKNOWN_TYPE = 0;
	public static final int SQL_CHAR = 1;
	public static final int SQL_NUMERIC = 2;
	public static final int SQL_DECIMAL = 3;
	public static final int SQL_INTEGER = 4;
	public static final int SQL_SMALLINT = 5;
	public static final int SQL_FLOAT = 6;
	public static final int SQL_REAL = 7;
	public static final int SQL_DOUBLE = 8;
	public static final int SQL_DATETIME = 9;
	public static final int SQL_INTERVAL = 10;
	public static final int SQL_VARCHAR = 12;
	public static final int SQL_TYPE_DATE = 91;
	public static final int SQL_TYPE_TIME = 92;
	public static final int SQL_TYPE_TIMESTAMP = 93;
	public static final int SQL_LONGVARCHAR = -1;
	public static final int SQL_BINARY = -2;
	public static final int SQL_VARBINARY = -3;
	public static final int SQL_LONGVARBINARY = -4;
	public static final int SQL_BIGINT = -5;
	public static final int SQL_TINYINT = -6;
	public static final int SQL_BIT = -7;
	public static final int SQL_WCHAR = -8;
	public static final int SQL_WVARCHAR = -9;
	public static final int SQL_WLONGVARCHAR = -10;
	public static final int SQL_GUID = -11;
	public static final int SQL_INTERVAL_YEAR = 101;
	public static final int SQL_INTERVAL_MONTH = 102;
	public static final int SQL_INTERVAL_DAY = 103;
	public static final int SQL_INTERVAL_HOUR = 104;
	public static final int SQL_INTERVAL_MINUTE = 105;
	public static final int SQL_INTERVAL_SECOND = 106;
	public static final int SQL_INTERVAL_YEAR_TO_MONTH = 107;
	public static final int SQL_INTERVAL_DAY_TO_HOUR = 108;
	public static final int SQL_INTERVAL_DAY_TO_MINUTE = 109;
	public static final int SQL_INTERVAL_DAY_TO_SECOND = 110;
	public static final int SQL_INTERVAL_HOUR_TO_MINUTE = 111;
	public static final int SQL_INTERVAL_HOUR_TO_SECOND = 112;
	public static final int SQL_INTERVAL_MINUTE_TO_SECOND = 113;
}
