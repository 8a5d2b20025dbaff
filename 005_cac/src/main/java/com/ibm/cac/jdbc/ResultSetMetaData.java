/*
 * Answers JDBC column-description calls from the SQLDA of the statement's current SQL statement,
 * fetched anew on every call through sqlda(), so the answers follow whatever the statement last
 * prepared or described. Column arguments pass through check(), which also turns them into the
 * 0-based indexes the descriptor uses. The server's type code is mapped once by jdbcType, and type
 * name, class name, display size, signedness and case sensitivity are all derived from that JDBC
 * type rather than from the raw code.
 */
package com.ibm.cac.jdbc;

import java.sql.SQLException;
import java.sql.Types;

import com.ibm.cac.cacapi.SQLDA;

/**
 * Columns of a statement's result, from the descriptor the server gave at prepare or describe.
 * Column numbers are 1-based; an odd SQL type code is the nullable form of the even one.
 */
public class ResultSetMetaData implements java.sql.ResultSetMetaData {
	private final Statement statement;
	private int resultType = 0;

	public ResultSetMetaData(Statement statement) {
		this.statement = statement;
	}

	private SQLDA sqlda() throws SQLException {
		// A missing SQL statement and one without a description both end in the same HY000 error,
		// so every caller gets an exception rather than a null.
		SQLDA da = statement.getSqlStatement() == null ? null : statement.getSqlStatement().getMetaData();
		if (da == null)
			throw new SQLException("No result description", "HY000");
		return da;
	}

	private int check(int column) throws SQLException {
		// Valid numbers run from 1 to the column count; with 5 columns, column 3 gives index 2,
		// while 0 or 6 fail with 07009.
		if (column < 1 || column > sqlda().getColumnCount())
			throw new SQLException("Invalid column number " + column, "07009");
		return column - 1;
	}

	/** The catalog query kind the result set converts values for (0: none). */
	public void setResultType(int type) {
		resultType = type;
	}

	public int getResultType() {
		return resultType;
	}

	/** The 0-based index of the named column, or -1. */
	public int getColumnIndex(String name) throws SQLException {
		// The index is not checked and stays 0-based, so a caller must add 1 before passing it to
		// the column methods here.
		return sqlda().getColumnIndex(name);
	}

	/** The JDBC type of the column's SQL type. */
	public int getColumnType1(int column) throws SQLException {
		return jdbcType(sqlda().getColumnType(check(column)));
	}

	static int jdbcType(int sqlType) {
		// Clearing the low bit folds the nullable code into its base: 453 becomes 452 and maps to
		// CHAR. Unlisted codes give OTHER.
		switch (sqlType & 0xfffe) {
		case 384: return Types.DATE;
		case 388: return Types.TIME;
		case 392: return Types.TIMESTAMP;
		case 448: case 460: case 464: return Types.VARCHAR;
		case 452: case 468: return Types.CHAR;
		case 456: case 472: return Types.LONGVARCHAR;
		case 480: return Types.DOUBLE;
		case 484: return Types.DECIMAL;
		case 496: return Types.INTEGER;
		case 500: return Types.SMALLINT;
		case 504: return Types.NUMERIC;
		default: return Types.OTHER;
		}
	}

	public int getColumnCount() throws SQLException {
		return sqlda().getColumnCount();
	}

	public int getColumnType(int column) throws SQLException {
		return getColumnType1(column);
	}

	public String getColumnTypeName(int column) throws SQLException {
		switch (getColumnType1(column)) {
		case Types.DATE: return "DATE";
		case Types.TIME: return "TIME";
		case Types.TIMESTAMP: return "TIMESTAMP";
		case Types.VARCHAR: return "VARCHAR";
		case Types.CHAR: return "CHAR";
		case Types.LONGVARCHAR: return "LONG VARCHAR";
		case Types.DOUBLE: return "FLOAT";
		case Types.DECIMAL: return "DECIMAL";
		case Types.INTEGER: return "INTEGER";
		case Types.SMALLINT: return "SMALLINT";
		case Types.NUMERIC: return "NUMERIC";
		default: return "OTHER";
		}
	}

	public String getColumnClassName(int column) throws SQLException {
		switch (getColumnType1(column)) {
		case Types.DOUBLE: return Double.class.getName();
		case Types.DECIMAL: case Types.NUMERIC: return java.math.BigDecimal.class.getName();
		case Types.INTEGER: case Types.SMALLINT: return Integer.class.getName();
		// Dates, times, character and OTHER columns all report String.
		default: return String.class.getName();
		}
	}

	public String getColumnName(int column) throws SQLException {
		String n = sqlda().getColumnName(check(column));
		return n == null ? null : n.trim();
	}

	public String getColumnLabel(int column) throws SQLException {
		return getColumnName(column);
	}

	public int getPrecision(int column) throws SQLException {
		return sqlda().getColumnPrecision(check(column));
	}

	public int getScale(int column) throws SQLException {
		return sqlda().getColumnScale(check(column));
	}

	public int getColumnDisplaySize(int column) throws SQLException {
		switch (getColumnType1(column)) {
		// Fixed widths hold the longest value with its sign: 11 for an int such as -2147483648, 6
		// for -32768.
		case Types.INTEGER: return 11;
		case Types.SMALLINT: return 6;
		case Types.DOUBLE: return 24;
		// Adds room for a sign and a decimal point: precision 7 gives 9.
		case Types.DECIMAL: case Types.NUMERIC: return getPrecision(column) + 2;
		default: return sqlda().getColumnLen(check(column));
		}
	}

	public int isNullable(int column) throws SQLException {
		// Reads the raw code, since jdbcType has already dropped the low bit that marks
		// nullability.
		return (sqlda().getColumnType(check(column)) & 1) != 0 ? columnNullable : columnNoNulls;
	}

	public boolean isSigned(int column) throws SQLException {
		switch (getColumnType1(column)) {
		case Types.DOUBLE: case Types.DECIMAL: case Types.NUMERIC: case Types.INTEGER: case Types.SMALLINT:
			return true;
		default:
			return false;
		}
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		int t = getColumnType1(column);
		return t == Types.CHAR || t == Types.VARCHAR || t == Types.LONGVARCHAR;
	}

	/**
	 * Constant answers still call check so an invalid column fails the same way as elsewhere.
	 */
	public boolean isAutoIncrement(int column) throws SQLException { check(column); return false; }
	public boolean isSearchable(int column) throws SQLException { check(column); return true; }
	public boolean isCurrency(int column) throws SQLException { check(column); return false; }
	public String getSchemaName(int column) throws SQLException { check(column); return ""; }
	public String getTableName(int column) throws SQLException {
		check(column);
		// check has already gone through sqlda(), so the SQL statement is present here; a missing
		// table name becomes an empty string.
		String t = statement.getSqlStatement().getTableName();
		return t == null ? "" : t;
	}
	public String getCatalogName(int column) throws SQLException { check(column); return ""; }
	/**
	 * Read-only follows the statement's updatable flag and is the same for every column.
	 */
	public boolean isReadOnly(int column) throws SQLException { check(column); return !statement.getSqlStatement().getUpdatable(); }
	public boolean isWritable(int column) throws SQLException { return !isReadOnly(column); }
	public boolean isDefinitelyWritable(int column) throws SQLException { return false; }

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Only interfaces this class itself implements can be unwrapped; anything else is an
		// SQLException.
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("Not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) {
		return iface.isInstance(this);
	}
}
