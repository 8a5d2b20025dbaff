/*
 * Adapts a cursor held by the owning Statement's SQLStmt to the JDBC ResultSet interface, fetching
 * through its SqlCli object. Typed getters read the current row's raw value with
 * getDataObject(columnIndex - 1), convert it by the Types code cached in rsmeta and set wasNull;
 * for catalog queries (non-zero QueryType) getCatalogString then rewrites the text. With
 * FETCH_REVERSE the scroll methods swap next with previous and beforeFirst with afterLast. Update
 * methods store values in the SQLStmt, and insertRow, updateRow and deleteRow turn them into SQL
 * with literal values run on a new Statement; most moves first drop pending changes.
 */
package com.ibm.cac.jdbc;

import com.ibm.cac.cacapi.CXErr;
import com.ibm.cac.cacapi.SQLDA;
import com.ibm.cac.sqlcli.SQLStmt;
import com.ibm.cac.sqlcli.SqlCli;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

public class ResultSet implements java.sql.ResultSet {
	/**
	 * Owning statement that every cursor, data, type and concurrency call is routed through. The
	 * no-argument constructor leaves it null, so it must be assigned before any method that
	 * reaches it is called.
	 */
	Statement statement = null;
	/**
	 * Cached by getMetaData and returned on later calls. The typed getters, findColumn and the
	 * two-argument getStringData read column types or indexes from it, so getMetaData has to have
	 * run before them.
	 */
	ResultSetMetaData rsmeta = null;
	boolean wasNull = false; // Records whether the last column read was null
	/**
	 * Only clearWarnings touches this field; getWarnings reads its warnings from the SQLStmt
	 * instead.
	 */
	protected SQLWarning sqlWarn;
	/**
	 * Once set, close returns at once, so the server cursor is closed only once however often
	 * close is called.
	 */
	boolean bclose = false; // To record if the ResultSet is Closed
	/**
	 * Chooses the converter used by getCatalogString and is set through setResultType. A non-zero
	 * value also makes close shut the owning Statement and makes getInt and getDouble parse the
	 * converted string instead of the raw value.
	 */
	int QueryType = 0; // Not a Catalog Query

	// Following Values are for QueryType
	// A QueryType of 0 is a normal query whose values are not converted
	static final int QUERY_TABLE = 1; // Tables
	static final int QUERY_STORED_PROCEDURES = 2; // Stored procedures
	static final int QUERY_STORED_PROCEDURES_COLUMNS = 3; // Stored procedure columns
	static final int QUERY_TABLE_COLUMNS = 4; // Columns
	static final int QUERY_TABLE_TYPES = 5; // Table types
	static final int QUERY_TABLE_INDEXES = 6; // Indexes
	/**
	 * No constant uses 7; getCatalogString treats it, like any other unlisted value, through its
	 * default branch and returns null.
	 */
	static final int QUERY_TYPE_INFO = 8; // Type info
	static final int QUERY_SCHEMAS = 9; // Schemas

	// Following Values used for Converting Stored Procs columns
	static final int PROCEDURE_CATALOG = 1;
	/**
	 * 1-based column positions in a stored-procedures catalog row, matched against the columnIndex
	 * passed to getStoredProcedures; only PROCEDURE_TYPE is rewritten there.
	 */
	static final int PROCEDURE_SCHEM = 2;
	static final int PROCEDURE_NAME = 3;
	static final int PROCEDURE_1 = 4;
	static final int PROCEDURE_2 = 5;
	static final int PROCEDURE_3 = 6;
	static final int PROCEDURE_REMARKS = 7;
	static final int PROCEDURE_TYPE = 8;

	/**
	 * 1-based positions in a procedure-columns catalog row, matched by getStoredProceduresColumns.
	 */
	static final int PROC_COL_CAT = 1;
	static final int PROC_SCHEMA = 2;
	static final int PROC_NAME = 3;
	static final int PROC_COL_NAME = 4;
	static final int PROC_COL_TYPE = 5;
	static final int PROC_COL_DATA_TYPE = 6;
	static final int PROC_COL_TYPE_NAME = 7;
	static final int PROC_COL_PRECISION = 8;
	static final int PROC_COL_LENGTH = 9;
	static final int PROC_COL_SCALE = 10;
	static final int PROC_RADIX = 11;
	static final int PROC_NULLABLE = 12;
	static final int PROC_REMARKS = 13;

	// Following values are used for Table columns
	static final int TABLE_CAT = 1;
	/**
	 * TABLE_* positions are matched by getTables, which rewrites only TABLE_TYPE.
	 */
	static final int TABLE_SCHEM = 2;
	static final int TABLE_NAME = 3;
	static final int TABLE_TYPE = 4;
	static final int TABLE_REMARKS = 5;

	/**
	 * TAB_COL_* positions are matched by getColumns, which replaces several of them with computed
	 * or fixed values.
	 */
	static final int TAB_COL_CAT = 1;
	static final int TAB_COL_SCHEM = 2;
	static final int TAB_COL_TABLE_NAME = 3;
	static final int TAB_COL_NAME = 4;
	static final int TAB_COL_DATA_TYPE = 5;
	static final int TAB_COL_TYPE_NAME = 6;
	static final int TAB_COL_SIZE = 7;
	static final int TAB_COL_BUFFER_LENGTH = 8;
	static final int TAB_COL_SCALE = 9;
	static final int TAB_COL_NUM_PREC_RADIX = 10;
	static final int TAB_COL_NULLABLE = 11;
	static final int TAB_COL_REMARKS = 12;
	static final int TAB_COL_COLUMN_DEF = 13;
	static final int TAB_COL_SQL_DATA_TYPE = 14;
	static final int TAB_COL_SQL_DATETIME_SUB = 15;
	static final int TAB_COL_CHAR_OCTET_LENGTH = 16;
	static final int TAB_COL_ORDINAL_POSITION = 17;
	static final int TAB_COL_IS_NULLABLE = 18;

	/**
	 * TYPES_* positions are matched by getTypeInfo, which replaces most of them with fixed values.
	 */
	static final int TYPES_TYPE_NAME = 1;
	static final int TYPES_DATA_TYPE = 2;
	static final int TYPES_PRECISION = 3;
	static final int TYPES_LITERAL_PREFIX = 4;
	static final int TYPES_LITERAL_SUFFIX = 5;
	static final int TYPES_CREATE_PARAMS = 6;
	static final int TYPES_NULLABLE = 7;
	static final int TYPES_CASE_SENSITIVE = 8;
	static final int TYPES_SEARCHABLE = 9;
	static final int TYPES_UNSIGNED_ATTRIBUTE = 10;
	static final int TYPES_FIXED_PREC_SCALE = 11;
	static final int TYPES_AUTO_INCREMENT = 12;
	static final int TYPES_LOCAL_TYPE_NAME = 13;
	static final int TYPES_MINIMUM_SCALE = 14;
	static final int TYPES_MAXIMUM_SCALE = 15;
	static final int TYPES_SQL_DATA_TYPE = 16;
	static final int TYPES_SQL_DATETIME_SUB = 17;
	static final int TYPES_NUM_PREC_RADIX = 18;

	/**
	 * INDEX_* positions are matched by getTableIndexes, which rewrites only NON_UNIQUE and TYPE.
	 */
	static final int INDEX_CAT = 1;
	static final int INDEX_SCHEM = 2;
	static final int INDEX_TABLE_NAME = 3;
	static final int INDEX_NON_UNIQUE = 4;
	static final int INDEX_QUALIFIER = 5;
	static final int INDEX_NAME = 6;
	static final int INDEX_TYPE = 7;
	static final int INDEX_ORDINAL_POSITION = 8;
	static final int INDEX_COLUMN_NAME = 9;
	static final int INDEX_ASC_OR_DESC = 10;
	static final int INDEX_CARDINALITY = 11;
	static final int INDEX_PAGES = 12;
	static final int INDEX_FILTER_CONDITION = 13;
	static final int TYPE_TABLES = 1;

	// for scrollable cursors
	int concurrency = 1007;// READ_ONLY
	/**
	 * The concurrency field is read only by methods that throw in every branch; the cursor and
	 * update paths ask the Statement through getResultSetConcurrency and getResultSetType. setType
	 * stores into type, which no shown movement method reads.
	 */
	int type = 1003; // TYPE_FORWARD_ONLY
	/**
	 * Holds only FETCH_FORWARD or FETCH_REVERSE once setFetchDirection has run; in reverse the
	 * public movers and position tests swap their physical counterparts.
	 */
	int fetchDirection = 1000; // FETCH_FORWARD
	/**
	 * Changed only by setFetchSize, which accepts a value only when it is below the Statement's
	 * own fetch size.
	 */
	int fetchSize = 1; // 1 is default size
	/**
	 * Counts rows delivered by the SQLFetch path of next1; getRow returns it for forward-only
	 * result sets, so it starts at 0 before the first fetch.
	 */
	int rowNumber = 0;

	/**
	 * Codes passed to executeCXAUpdate to choose the INSERT, UPDATE or DELETE form, and then to
	 * setVisible on the SQLStmt.
	 */
	public static final int DML_INSERT = 1;
	public static final int DML_UPDATE = 2;
	public static final int DML_DELETE = 3;

	// Constructor of the class
	public ResultSet() {
		// The statement field stays null here; callers must set it before using any method that
		// goes through it.
		rowNumber = 0;
	}

	public ResultSet(Statement statement) {
		this.statement = statement;
	}

	/**
	 * Pending row changes are discarded before the move, because they belong to the row the cursor
	 * is leaving.
	 */
	public boolean absolute(int row) throws SQLException {
		statement.resetUpdates();
		return absolute1(row);
	}

	/**
	 * Reaches the target by stepping rather than jumping: from afterLast backwards for a negative
	 * row, from beforeFirst forwards for a positive one. For example absolute(3) on two rows calls
	 * beforeFirst, next twice with true, then next gives false, so afterLast is called and false
	 * returned. Each step goes through next or previous, which clear pending changes and honour
	 * fetchDirection.
	 */
	public boolean absolute1(int row) throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:

			// Row 0 does not move the cursor; it only reports whether the cursor sits on a row
			// rather than before the first or after the last.
			if (row == 0) {
				if (!isAfterLast() && !isBeforeFirst()) {
					return true;
				} else {
					return false;
				}
			}
			// absolute(-1) is afterLast followed by one previous, landing on the last row. When
			// the rows run out first, the cursor is left before the first row and false is
			// returned.
			if (row < 0) {
				afterLast();
				row = -row;
				for (int i = 0; i < row; i++) {
					if (!previous()) {
						beforeFirst();
						return false;
					}
				}
			} else {
				// absolute(1) is beforeFirst followed by one next; running past the end leaves the
				// cursor after the last row.
				beforeFirst();
				for (int i = 0; i < row; i++) {
					if (!next()) {
						afterLast();
						return false;
					}
				}
			}
			return true;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}

	}

	/**
	 * With FETCH_REVERSE the logical end is the physical start, so beforeFirst1 is called instead
	 * of afterLast1.
	 */
	public void afterLast() throws SQLException {
		statement.resetUpdates();
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			beforeFirst1(); // scroll down to the beginning
		} else {
			afterLast1();
		}
	}

	/**
	 * Physical move to after the last row; only scroll-insensitive result sets support it, any
	 * other type throws IM001.
	 */
	private void afterLast1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			statement.getSqlStatement().afterLast();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * Mirror of afterLast: in reverse the logical start is the physical end, so afterLast1 is
	 * used.
	 */
	public void beforeFirst() throws SQLException {
		statement.resetUpdates();
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			afterLast1();
		} else {
			beforeFirst1(); // scroll down to the beginning
		}
	}

	/**
	 * Physical move to before the first row, again only for scroll-insensitive result sets.
	 */
	private void beforeFirst1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			statement.getSqlStatement().beforeFirst();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * Discards the values collected by the update methods on the SQLStmt without moving the
	 * cursor; read-only result sets throw IM001.
	 */
	public void cancelRowUpdates() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			statement.getSqlStatement().resetUpdates();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * Clears the SQL warnings on this object
	 */
	public void clearWarnings() throws SQLException {
		sqlWarn = null;
	}

	/**
	 * Closes the cursor, sets the close flag of the Statement and closes the
	 * Statement for catalog queries
	 *
	 * @exception SQLException - SQLClose Failed
	 */
	public void close() throws SQLException {
		// Closes the server cursor with SQLClose when both the SQLStmt and the SqlCli object
		// exist, then marks this ResultSet and its Statement closed. For catalog queries the
		// Statement itself is closed as well.
		int iret = 0;

		// A repeated close only writes a trace line and returns, so SQLClose is not sent twice.
		if (bclose) {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: close(), ResultSet Already Closed:");
			}
			return;
		}
		// Either object may be null; in that case the server close is skipped but the ResultSet is
		// still marked closed below.
		SQLStmt sqlStmt_L = statement.getSqlStmt();
		SqlCli stmt = statement.getCliObject();
		if (sqlStmt_L != null && stmt != null) {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: close(), Statement :" + sqlStmt_L.getStmtName() + " Cursor Name :"
						+ sqlStmt_L.getCursorName());
			}
			// A non-zero return throws before bclose is set, so the ResultSet stays open and close
			// can be called again.
			iret = stmt.SQLClose(sqlStmt_L);
			if (iret != 0) {
				throw new SQLException("Error in Close ");
			}
		}
		// The Statement's close flag is set and it is told to forget this ResultSet before, for
		// catalog queries, the Statement is closed.
		statement.setCloseFlag(true);
		bclose = true;
		statement.clearResultSet();
		// Catalog result sets own their Statement, so closing them closes it too.
		if (QueryType != 0) {
			statement.close();
		}
		if (CXAErr.TraceLevel != 0 && sqlStmt_L != null) {
			// Traced only when tracing is on and sqlStmt_L is set, since the check above allows
			// it to be null.
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Exited: close(), Statement :" + sqlStmt_L.getStmtName() + " Cursor Name :"
					+ sqlStmt_L.getCursorName());
		}
		return;
	}

	/**
	 * Builds and runs a DELETE for the current row through executeCXAUpdate. setVisible is reached
	 * only when that call returns without an exception; read-only result sets throw IM001.
	 */
	public void deleteRow() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			SQLStmt sqlStmt = statement.getSqlStatement();
			executeCXAUpdate(sqlStmt, DML_DELETE);
			// DML_DELETE tells the SQLStmt which kind of change was just applied to the cursor's
			// row.
			sqlStmt.setVisible(DML_DELETE);
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * Runs an update statement whose text comes from getUpdateStatement(type) on the SQLStmt,
	 * binding parameters from two descriptors: getSqlda(true) supplies INSERT values and the
	 * UPDATE SET part, getSqlda(false) supplies the values matched in the WHERE part of UPDATE and
	 * DELETE. Parameter positions follow column order, with WHERE values placed after the SET
	 * values.
	 */
	private void executeCXA1Update(SQLStmt sqlStmt_L, int type) throws SQLException {
		PreparedStatement prepStmt_L = null;
		Connection connect = null;
		String updateStatement_L = null;
		ResultSet rs = null;
		int i;
		int iColumn = 0;
		int iret = 0;
		try {
			connect = statement.getCXAConnectionObj();
			// The raw row number of the cursor is compared with the row that the pending changes
			// were made on.
			int iCurrentRow = sqlStmt_L.getRawCurrentRow();
			int iUpdateRow = sqlStmt_L.getUpdatedRow();
			// Proceeds only when getUpdatedRow reports -1 or the same raw row as the cursor; any
			// other value means the cursor has moved since the changes were made, and IM001 is
			// thrown.
			if (iUpdateRow == -1 || iCurrentRow == iUpdateRow) {
				updateStatement_L = sqlStmt_L.getUpdateStatement(type);
			} else {
				throw new SQLException("Cursor moved away from updated row", "IM001", 0);
			}
			// A null statement text from the SQLStmt means no update form exists for this type,
			// reported with SQLState S1011.
			if (updateStatement_L == null) {
				throw new SQLException("ResultSet: Not Updatable", "S1011", 0);
			}
			// The connection's prepareStatement result is cast to this driver's PreparedStatement
			// so that setLongString can be called on it.
			prepStmt_L = (PreparedStatement) connect.prepareStatement(updateStatement_L);
			int idx = 0;
			SQLDA sqlresult_L = sqlStmt_L.getSqlda(true);
			SQLDA sqlResult = sqlStmt_L.getSqlda(false);
			// In each branch the JDBC type comes from getColumnTypeUpdate applied to the meta data
			// type of column i + 1, and null values are bound with setNull of that type.
			switch (type) {
			case DML_INSERT:
				// For INSERT, column i of the new-values descriptor is bound to parameter i + 1,
				// so three columns use parameters 1 to 3.
				for (i = 0; i < sqlresult_L.getColumnCount(); i++) {
					Object value = sqlresult_L.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value == null) {
						prepStmt_L.setNull(i + 1, jdbcType);
					} else {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(i + 1, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(i + 1, (String) value);
							break;
						case Types.INTEGER:
							prepStmt_L.setInt(i + 1, ((Integer) value).intValue());
							break;
						case Types.SMALLINT:
							prepStmt_L.setShort(i + 1, ((Integer) value).shortValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(i + 1, ((Double) value).floatValue());
							break;
						case Types.DECIMAL:
						case Types.DOUBLE:
							prepStmt_L.setDouble(i + 1, ((Double) value).doubleValue());
							break;
						default:
						}
					}
				}
				break;
			// SET values from the new-values descriptor take parameters 1 to n; the WHERE values
			// then follow from n + 1.
			case DML_UPDATE:
				for (i = 0; i < sqlresult_L.getColumnCount(); i++) {
					Object value = sqlresult_L.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value == null) {
						// A null SMALLINT value is bound with type INTEGER instead of SMALLINT.
						if (jdbcType == Types.SMALLINT) {
							jdbcType = Types.INTEGER;
						}
						prepStmt_L.setNull(idx + i + 1, jdbcType);
					} else {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(i + 1, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(i + 1, (String) value);
							break;
						case Types.INTEGER:
						case Types.SMALLINT:
							prepStmt_L.setInt(i + 1, ((Integer) value).intValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(i + 1, ((Double) value).floatValue());
							break;
						// A DECIMAL is passed through its text form to a double, so 12.50 is bound
						// as 12.5 and digits beyond double precision are rounded.
						case Types.DECIMAL:
							BigDecimal bignum = (BigDecimal) value;
							String strNum = new String(bignum.toString());
							Double bignumber = new Double(strNum);
							prepStmt_L.setDouble(i + 1, bignumber.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(i + 1, ((Double) value).doubleValue());
							break;
						default:
						}
					}
				}
				// The loop left i equal to the number of SET columns, which is the offset of the
				// first WHERE parameter.
				int iOffset = i;
				int iCnt = 0;
				// Here null WHERE values are bound with setNull and still counted in iCnt, so with
				// 2 SET columns the third WHERE column always lands on parameter 2 + 2 + 1 = 5.
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					Object value = sqlResult.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value == null) {
						prepStmt_L.setNull(idx + iOffset + iCnt + 1, jdbcType);
						iCnt++;
					} else {
						System.out.println("columnType = " + jdbcType);
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(idx + iOffset + +iCnt + 1, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(idx + iOffset + +iCnt + 1, (String) value);
							break;
						case Types.INTEGER:
						case Types.SMALLINT:
							prepStmt_L.setInt(idx + iOffset + iCnt + 1, ((Integer) value).intValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(idx + iOffset + iCnt + 1, ((Double) value).floatValue());
							break;
						case Types.DECIMAL:
							BigDecimal bignum = (BigDecimal) value;
							String strNum = new String(bignum.toString());
							Double bignumber = new Double(strNum);
							prepStmt_L.setDouble(idx + iOffset + +iCnt + 1, bignumber.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(idx + iOffset + iCnt + 1, ((Double) value).doubleValue());
							break;
						default:
						}
						iCnt++;
					}
				}
				break;
			// For DELETE the current-row values fill the WHERE parameters starting at 1, one per
			// column.
			case DML_DELETE:
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					Object value = sqlResult.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value == null) {
						prepStmt_L.setNull(idx + i + 1, jdbcType);
					} else {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(idx + i + 1, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(idx + i + 1, (String) value);
							break;
						case Types.INTEGER:
							prepStmt_L.setInt(idx + i + 1, ((Integer) value).intValue());
							break;
						case Types.SMALLINT:
							prepStmt_L.setShort(i + 1, ((Integer) value).shortValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(idx + i + 1, ((Double) value).floatValue());
							break;
						case Types.DECIMAL:
							prepStmt_L.setBigDecimal(idx + i + 1, (BigDecimal) value);
							Double rvalue = (Double) value;
							prepStmt_L.setDouble(idx + i + 1, rvalue.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(idx + i + 1, ((Double) value).doubleValue());
							break;
						default:
						}
					}
				}
				break;
			}
			// The statement is closed and the reference cleared on success, so the finally block
			// does not close it a second time.
			prepStmt_L.execute();
			prepStmt_L.close();
			prepStmt_L = null;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			System.out.println("Exception " + e.toString());
			return;
		} finally {
			// Reached on the failure paths with the prepared statement still open, which is closed
			// here.
			if (prepStmt_L != null) {
				prepStmt_L.close();
			}
			updateStatement_L = null;
			connect = null;
		}
	}

	/**
	 * Builds the SQL text itself from the table name and the meta data column names with ?
	 * markers, prepares it and binds the values. A null current-row value is written as IS NULL
	 * and takes no marker, so WHERE parameters are counted only for non-null values.
	 */
	private void executeCXA2Update(SQLStmt sqlStmt_L, int type) throws SQLException {
		PreparedStatement prepStmt_L = null;
		Connection connect = null;
		String updateStatement_L = null;
		ResultSet rs = null;
		int idx = 1;

		int i;
		int iColumn = 0;
		int iret = 0;
		StringBuffer preparebuf = new StringBuffer(20);
		String updateCatAlog = null;
		int iRowNumber = 0;
		try {
			connect = statement.getCXAConnectionObj();
			int iCurrentRow = sqlStmt_L.getRawCurrentRow();
			int iUpdateRow = sqlStmt_L.getUpdatedRow();
			// For DELETE the row check is skipped; for INSERT and UPDATE the cursor must still be
			// on the row the changes were made on.
			if ((type == DML_DELETE) || (iUpdateRow == -1 || iCurrentRow == iUpdateRow)) {
			} else {
				throw new SQLException("Cursor moved away from updated row", "IM001", 0);
			}
			// The SQLStmt must report itself updatable before any text is built.
			if (!sqlStmt_L.getIsUpdatable()) {
				throw new SQLException("Is not updatable", "IM001", 0);
			}
			// The meta data descriptor supplies column names, getSqlda(true) the new values and
			// getSqlda(false) the values of the current row.
			SQLDA sqldaMetaData = sqlStmt_L.getMetaData();
			SQLDA sqlresult_L = sqlStmt_L.getSqlda(true);
			SQLDA sqlResult = sqlStmt_L.getSqlda(false);
			String tableName = sqlStmt_L.getTableName();
			switch (type) {
			case DML_INSERT:
				// For a table T with columns A and B this builds INSERT INTO T ( A,B ) VALUES
				// (?,?), one marker per meta data column.
				preparebuf.append("INSERT INTO " + tableName + " ( ");
				for (i = 0; i < sqldaMetaData.getColumnCount(); i++) {
					if (i > 0) {
						preparebuf.append(',');
					}
					preparebuf.append(sqldaMetaData.getColumnName(i));
				}
				preparebuf.append(" ) VALUES (");
				for (i = 0; i < sqldaMetaData.getColumnCount(); i++) {
					if (i > 0) {
						preparebuf.append(',');
					}
					preparebuf.append('?');
				}
				preparebuf.append(")");
				break;
			case DML_UPDATE:
				// Every meta data column gets a SET entry with a marker, then the WHERE part
				// matches the current row column by column.
				preparebuf.append("UPDATE " + tableName + " SET ");
				for (i = 0; i < sqldaMetaData.getColumnCount(); i++) {
					if (i > 0) {
						preparebuf.append(',');
					}
					preparebuf.append(sqldaMetaData.getColumnName(i) + " = ? ");
				}
				preparebuf.append(" WHERE ");
				boolean firstStrg = true;
				// Example: current values A = 5, B null, C = 'x' give WHERE A = ? AND B IS NULL
				// AND C = ?.
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					if (!firstStrg) {
						preparebuf.append(" AND ");
					} else {
						firstStrg = false;
					}
					// SQL comparison with = never matches NULL, so a null value must be written as
					// IS NULL to find the row.
					if (sqlResult.getColumnData(i) == null) {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " IS NULL ");
					} else {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " = ? ");
					}
				}
				break;
			case DML_DELETE:
				preparebuf.append("DELETE FROM " + tableName);
				preparebuf.append(" WHERE ");
				boolean firstStr = true;
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					if (!firstStr) {
						preparebuf.append(" AND ");
					} else {
						firstStr = false;
					}
					if (sqlResult.getColumnData(i) == null) {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " IS NULL ");
					} else {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " = ? ");
					}
				}
				break;
			}
			// The finished text is prepared on the connection and old parameter values are cleared
			// before binding.
			prepStmt_L = (PreparedStatement) connect.prepareStatement(preparebuf.toString());
			iColumn = 0;
			// Parameter numbering starts at idx, which is 1.
			prepStmt_L.clearParameters();
			switch (type) {
			case DML_UPDATE:
				// SET values take parameters idx + i, so column 0 binds to parameter 1.
				for (i = 0; i < sqlresult_L.getColumnCount(); i++) {
					Object value = sqlresult_L.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value == null) {
						prepStmt_L.setNull(idx + i, jdbcType);
					} else {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(idx + i, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(idx + i, (String) value);
							break;
						case Types.INTEGER:
						case Types.SMALLINT:
							prepStmt_L.setInt(idx + i, ((Integer) value).intValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(idx + i, ((Double) value).floatValue());
							break;
						// The value may be held as a BigDecimal or as a Double. When the cast to
						// BigDecimal fails, the catch uses it as a Double and also stores it back
						// into the row as a BigDecimal through updateBigDecimal on column i + 1.
						case Types.DECIMAL:
							BigDecimal bignum = null;
							String strNum = null;
							Double bignumber = null;
							try {
								bignum = (BigDecimal) value;
								strNum = new String(bignum.toString());
								bignumber = new Double(strNum);
							} catch (Exception e) {
								bignumber = (Double) value;
								this.updateBigDecimal((i + 1), new BigDecimal(bignumber.doubleValue()));
							}
							prepStmt_L.setDouble(idx + i, bignumber.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(idx + i, ((Double) value).doubleValue());
							break;
						default:
						}
					}
				}
				// With n SET columns, the WHERE markers start at parameter idx + n, and iCnt grows
				// only for non-null values, matching the markers written above: for the A, B, C
				// example after 2 SET columns, A binds to 3 and C to 4.
				int iOffset = i;
				int iCnt = 0;
				// Null key values are matched with IS NULL and take no parameter
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					Object value = sqlResult.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value != null) {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(idx + iOffset + iCnt, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(idx + iOffset + iCnt, (String) value);
							break;
						case Types.INTEGER:
						case Types.SMALLINT:
							prepStmt_L.setInt(idx + iOffset + iCnt, ((Integer) value).intValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(idx + iOffset + iCnt, ((Double) value).floatValue());
							break;
						case Types.DECIMAL:
							BigDecimal bignum = null;
							String strNum = null;
							Double bignumber = null;
							try {
								bignum = (BigDecimal) value;
								strNum = new String(bignum.toString());
								bignumber = new Double(strNum);
							} catch (Exception e) {
								bignumber = (Double) value;
								bignum = new BigDecimal(bignumber.doubleValue());
							}
							prepStmt_L.setDouble(idx + iOffset + iCnt, bignumber.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(idx + iOffset + iCnt, ((Double) value).doubleValue());
							break;
						default:
						}
						iCnt++;
					}
				}
				break;
			// INSERT binds every new value in column order to parameters 1 to n, with setNull for
			// nulls.
			case DML_INSERT:
				for (i = 0; i < sqlresult_L.getColumnCount(); i++) {
					Object value = sqlresult_L.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value == null) {
						prepStmt_L.setNull(i + 1, jdbcType);
					} else {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(i + 1, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(i + 1, (String) value);
							break;
						case Types.INTEGER:
						case Types.SMALLINT:
							prepStmt_L.setInt(i + 1, ((Integer) value).intValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(i + 1, ((Double) value).floatValue());
							break;
						case Types.DECIMAL:
							BigDecimal bignum = null;
							String strNum = null;
							Double bignumber = null;
							try {
								bignum = (BigDecimal) value;
								strNum = new String(bignum.toString());
								bignumber = new Double(strNum);
							} catch (Exception e) {
								bignumber = (Double) value;
								this.updateBigDecimal((i + 1), new BigDecimal(bignumber.doubleValue()));
							}
							prepStmt_L.setDouble(i + 1, bignumber.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(i + 1, ((Double) value).doubleValue());
							break;
						default:
						}
					}
				}
				break;
			case DML_DELETE:
				// DELETE binds only the non-null current values, in order, to parameters starting
				// at 1, matching the markers left after IS NULL entries.
				iCnt = 0;
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					Object value = sqlResult.getColumnData(i);
					int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(i + 1));
					if (value != null) {
						switch (jdbcType) {
						case Types.CHAR:
						case Types.VARCHAR:
							prepStmt_L.setString(idx + iCnt, (String) value);
							break;
						case Types.LONGVARCHAR:
							prepStmt_L.setLongString(idx + iCnt, (String) value);
							break;
						case Types.INTEGER:
						case Types.SMALLINT:
							prepStmt_L.setInt(idx + +iCnt, ((Integer) value).intValue());
							break;
						case Types.FLOAT:
							prepStmt_L.setFloat(idx + iCnt, ((Double) value).floatValue());
							break;
						case Types.DECIMAL:
							BigDecimal bignum = null;
							String strNum = null;
							Double bignumber = null;
							try {
								bignum = (BigDecimal) value;
								strNum = new String(bignum.toString());
								bignumber = new Double(strNum);
							} catch (Exception e) {
								bignumber = (Double) value;
								bignum = new BigDecimal(bignumber.doubleValue());
							}
							prepStmt_L.setDouble(idx + iCnt, bignumber.doubleValue());
							break;
						case Types.DOUBLE:
							prepStmt_L.setDouble(idx + iCnt, ((Double) value).doubleValue());
							break;
						default:
						}
						iCnt++;
					}
				}
				break;
			}
			// Execution happens once all parameters are set; the statement is closed on success
			// and the reference cleared.
			prepStmt_L.execute();
			prepStmt_L.close();
			prepStmt_L = null;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			// Failures other than SQLException, such as a failed cast, surface as IM001.
			throw new SQLException("Error in setting arguments for update", "IM001", 0);
		} finally {
			if (prepStmt_L != null) {
				prepStmt_L.close();
			}
			updateStatement_L = null;
			connect = null;
			// The updated-row mark is cleared whether the statement succeeded or failed.
			sqlStmt_L.resetUpdatedRow();
		}
	}

	/**
	 * Builds the INSERT, UPDATE or DELETE statement with the column values
	 * written as literals and executes it through a plain Statement
	 */
	private void executeCXAUpdate(SQLStmt sqlStmt_L, int type) throws SQLException {
		Statement stmt = null;
		Connection connect = null;
		String updateStatement_L = null;
		ResultSet rs = null;
		int idx = 1;
		int i = 0;
		int iColumn = 0;
		int iret = 0;
		StringBuffer preparebuf = new StringBuffer(32);
		String updateCatAlog = null;
		int iRowNumber = 0;
		try {
			// The update runs on a new Statement from the same connection as this result set.
			connect = statement.getCXAConnectionObj();
			int iCurrentRow = sqlStmt_L.getRawCurrentRow();
			int iUpdateRow = sqlStmt_L.getUpdatedRow();
			// DELETE skips the row check, while INSERT and UPDATE need the cursor still on the row
			// that was changed.
			if ((type == DML_DELETE) || (iUpdateRow == -1 || iCurrentRow == iUpdateRow)) {
			} else {
				throw new SQLException("Cursor moved away from updated row", "IM001", 0);
			}
			// The SQLStmt must report itself updatable before any SQL is built.
			if (!sqlStmt_L.getIsUpdatable()) {
				throw new SQLException("Is not updatable", "IM001", 0);
			}
			// Wait until the result set is available
			sqlStmt_L.WaitForResultSet();
			// The meta data descriptor gives names and types, getSqlda(true) the new values and
			// getSqlda(false) the values of the current row.
			SQLDA sqldaMetaData = sqlStmt_L.getMetaData();
			SQLDA sqlresult_L = sqlStmt_L.getSqlda(true);
			SQLDA sqlResult = sqlStmt_L.getSqlda(false);
			// With neither value descriptor present there is no row to work on, and IM001 is
			// thrown.
			if ((sqlresult_L == null) && (sqlResult == null)) {
				throw new SQLException("Current Row Does Not Exist", "IM001", 0);
			}
			// firstStrg controls separators so that commas or AND appear only between entries
			// actually written.
			String tableName = sqlStmt_L.getTableName();
			boolean firstStrg = true;
			switch (type) {
			case DML_INSERT:
				// Values are written as literals by getStringData: for table T with columns A and
				// B holding the text O'Neil and 7 this builds INSERT INTO T ( A,B ) VALUES
				// ('O''Neil',7).
				preparebuf.append("INSERT INTO " + tableName + " ( ");
				for (i = 0; i < sqldaMetaData.getColumnCount(); i++) {
					if (i > 0) {
						preparebuf.append(',');
					}
					preparebuf.append(sqldaMetaData.getColumnName(i));
				}
				preparebuf.append(" ) VALUES (");
				for (i = 0; i < sqldaMetaData.getColumnCount(); i++) {
					if (i > 0) {
						preparebuf.append(',');
					}
					preparebuf.append(getStringData(sqldaMetaData, sqlresult_L, i));
				}
				preparebuf.append(")");
				break;
			case DML_UPDATE:
				preparebuf.append("UPDATE " + tableName + " SET ");
				// SET lists each column with its new literal; a column whose type code in the
				// new-values descriptor is above 100 is left out, and commas go only between the
				// columns written.
				for (i = 0; i < sqldaMetaData.getColumnCount(); i++) {
					if (sqlresult_L.getColumnType(i) > 100) {
						continue;
					}
					if (!firstStrg) {
						preparebuf.append(",");
					} else {
						firstStrg = false;
					}
					preparebuf.append(sqldaMetaData.getColumnName(i) + " = " + getStringData(sqldaMetaData, sqlresult_L, i));
				}
				preparebuf.append(" WHERE ");
				// Reset so the WHERE part starts without a leading AND.
				firstStrg = true;
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					// Floating point columns are left out of the WHERE clause
					if ((sqldaMetaData.getColumnType(i) == 480) || (sqldaMetaData.getColumnType(i) == 481)) {
						continue;
					}
					if (!firstStrg) {
						preparebuf.append(" AND ");
					} else {
						firstStrg = false;
					}
					// SQL comparison with = never matches NULL, so null current values are written
					// as IS NULL. A result could read UPDATE T SET A = 'b',B = 7 WHERE A = 'a' AND
					// B IS NULL.
					if (sqlResult.getColumnData(i) == null) {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " IS NULL ");
					} else {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " = " + getStringData(sqldaMetaData, sqlResult, i));
					}
				}
				break;
			case DML_DELETE:
				// DELETE matches the current row with the same WHERE rules as UPDATE, floating
				// point columns excluded.
				preparebuf.append("DELETE FROM " + tableName);
				preparebuf.append(" WHERE ");
				firstStrg = true;
				for (i = 0; i < sqlResult.getColumnCount(); i++) {
					// Floating point columns are left out of the WHERE clause
					if ((sqldaMetaData.getColumnType(i) == 480) || (sqldaMetaData.getColumnType(i) == 481)) {
						continue;
					}
					if (!firstStrg) {
						preparebuf.append(" AND ");
					} else {
						firstStrg = false;
					}
					if (sqlResult.getColumnData(i) == null) {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " IS NULL ");
					} else {
						preparebuf.append(sqldaMetaData.getColumnName(i) + " =  " + getStringData(sqldaMetaData, sqlResult, i));
					}
				}
				break;
			}
			// A plain Statement runs the text with executeUpdate and is closed at once; on failure
			// the finally block closes it.
			stmt = (Statement) connect.createStatement();
			int iB = 0;
			iret = stmt.executeUpdate(preparebuf.toString());
			stmt.close();
			stmt = null;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			// Any other failure is reported with i, the 0-based loop position reached, so a
			// failure on the third column names 2.
			throw new SQLException("Error in setting arguments for update for Column Number <" + i + ">", "IM001", 0);
		} finally {
			if (stmt != null) {
				stmt.close();
			}
			updateStatement_L = null;
			connect = null;
			// The updated-row mark is cleared on every exit, success or failure.
			sqlStmt_L.resetUpdatedRow();
		}
	}

	/**
	 * Maps a Column Name to its ordinal
	 *
	 * @param columnName
	 *            Column Name passed as a String Object
	 * @return ordinal value of the column.
	 */
	public int findColumn(String columnName) throws SQLException {
		// Without meta data, or for an unknown name, the result is -1.
		if (rsmeta == null) {
			return -1; // No meta data
		}
		// getColumnIndex works 0-based; adding 1 gives the JDBC index, and any result below 0
		// becomes 0 or less and is reported as -1.
		int columnIndex = rsmeta.getColumnIndex(columnName) + 1;
		if (columnIndex <= 0)
			return -1;
		return columnIndex;
	}

	/**
	 * Pending changes are dropped before moving, then first1 positions the cursor.
	 */
	public boolean first() throws SQLException {
		statement.resetUpdates();
		return first1();
	}

	/**
	 * First row is reached as beforeFirst followed by one next, so both honour fetchDirection. On
	 * an empty result set next returns false and so does this method.
	 */
	private boolean first1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			// This calls the public beforeFirst, which in reverse moves to the physical end.
			beforeFirst(); // scroll to the front
			if (isBeforeFirst()) {
				return next(); // call next to position record right
								// after scroll position
			} else {
				return false;
			}
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * Not supported
	 *
	 * @param columnIndex
	 *            column index
	 */
	public Array getArray(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Not supported
	 *
	 * @param columnName
	 *            column name
	 */
	public Array getArray(String columnName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 *
	 * @param columnIndex
	 * @return null Since NOT IMPLEMENTED YET
	 *
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		return null;
	}

	/**
	 * For the given columnName return Input Stream NOT YET IMPLEMENTED
	 */
	public InputStream getAsciiStream(String columnName) throws SQLException {
		return null;
	}

	/**
	 * Returns the value of the given column as a BigDecimal
	 *
	 * @param columnIndex
	 *            column index
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		// Reads the raw value, sets wasNull, then converts by the column's Types code. Types
		// outside the switch return null with wasNull false, and any failed cast or parse becomes
		// a SQLException. No catalog conversion is applied here.
		BigDecimal aReturnValue = null;
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getBigDecimal(), ColumnIndex :" + columnIndex);
		}
		Integer AnInt;
		Double ADouble;
		String AString;
		try {
			// Raw values are indexed from 0, so JDBC column 1 is data object 0.
			Object value = sqlStmt_L.getDataObject(columnIndex - 1);
			if (value == null) {
				wasNull = true;
				return null;
			} else {
				wasNull = false;
			}
			int ColumnTp;
			ColumnTp = rsmeta.getColumnType1(columnIndex);
			// new BigDecimal(double) keeps the exact binary value, so a DOUBLE 0.1 gives
			// 0.1000000000000000055511151231257827021181583404541015625; integers pass through a
			// double, so 7 gives 7.
			switch (ColumnTp) {
			case Types.FLOAT:
			case Types.DOUBLE:
				ADouble = (Double) value;
				aReturnValue = new BigDecimal(ADouble.doubleValue());
				break;
			case Types.INTEGER:
			case Types.SMALLINT:
				AnInt = (Integer) value;
				aReturnValue = new BigDecimal(AnInt.doubleValue());
				break;
			// Text must be a plain number such as 12.50; surrounding spaces or other characters
			// make the BigDecimal constructor throw, which becomes the conversion error.
			case Types.CHAR:
			case Types.VARCHAR:
				AString = (String) value;
				aReturnValue = new BigDecimal(AString);
				break;
			case Types.DECIMAL:
				aReturnValue = (BigDecimal) value;
				break;
			}
		} catch (Exception e) {
			// Class casts and number format errors all end up here with the same message.
			throw new SQLException("Conversion not allowed ");
		}
		return aReturnValue;
	}

	/**
	 * Returns the value of the given column as a BigDecimal with the given
	 * Scale
	 */
	public BigDecimal getBigDecimal(int columnIndex, int Scale) throws SQLException {
		BigDecimal aReturnValue = null;
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getBigDecimal(), ColumnIndex :" + columnIndex + " Scale : " + Scale);
		}
		Integer AnInt;
		Double ADouble;
		String AString;
		try {
			Object value = sqlStmt_L.getDataObject(columnIndex - 1);
			if (value == null) {
				wasNull = true;
				return null;
			} else {
				wasNull = false;
			}
			int ColumnTp;
			ColumnTp = rsmeta.getColumnType1(columnIndex);
			switch (ColumnTp) {
			case Types.FLOAT:
			case Types.DOUBLE:
				ADouble = (Double) value;
				aReturnValue = new BigDecimal(ADouble.doubleValue());
				break;
			case Types.INTEGER:
			case Types.SMALLINT:
				AnInt = (Integer) value;
				aReturnValue = new BigDecimal(AnInt.doubleValue());
				break;
			case Types.CHAR:
			case Types.VARCHAR:
				AString = (String) value;
				aReturnValue = new BigDecimal(AString);
				break;
			case Types.DECIMAL:
				aReturnValue = (BigDecimal) value;
				break;
			}
			// Rounding uses HALF_UP, so 2.345 with scale 2 gives 2.35 and 2.5 with scale 0 gives
			// 3; a null value stays null.
			if (aReturnValue != null)
				aReturnValue = aReturnValue.setScale(Scale, BigDecimal.ROUND_HALF_UP);
		} catch (Exception e) {
			throw new SQLException("Conversion not allowed ");
		}
		return aReturnValue;
	}

	/**
	 * Get BigDecimal Value of the given Column Name
	 */
	public BigDecimal getBigDecimal(String columnName) throws SQLException {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getBigDecimal(), ColumnName :" + columnName);
		}
		// An unknown name returns null instead of throwing, unlike the String forms of getInt and
		// getDouble.
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			return null;
		}
		return getBigDecimal(columnIndex);
	}

	/**
	 * Get BigDecimal Value of the given Column Name with the given Scale
	 */
	public BigDecimal getBigDecimal(String columnName, int Scale) throws SQLException {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getBigDecimal(), ColumnName :" + columnName + " Scale : " + Scale);
		}
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			return null;
		}
		return getBigDecimal(columnIndex, Scale);
	}

	/**
	 * Return ColumnValue of the given ColumnValue NOT YET IMPLEMENTED
	 */
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		return null;
	}

	/**
	 * Return ColumnValue of the given ColumnValue NOT YET IMPLEMENTED
	 */
	public InputStream getBinaryStream(String columnName) throws SQLException {
		return null;
	}

	/**
	 * Not supported
	 *
	 * @param columnIndex
	 *            Index of the Column
	 */
	public Blob getBlob(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Not supported
	 *
	 * @param columnIndex
	 *            Name of the Column
	 */
	public Blob getBlob(String columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Maps the Value of the ColumnIndex to Boolean Mapping = Any value other
	 * than 0 is mapped to true
	 *
	 * @param columnIndex
	 *            Index of the Column
	 * @return true if not 0 else return false
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		// Because getInt is used, a null column gives 0 and so false, text "1" gives true, and
		// text that is not an integer throws.
		int i = getInt(columnIndex);
		if (i != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Maps the Value of the named Column to Boolean
	 *
	 * @param columnName
	 *            Name of the Column
	 * @return true if the column value is not 0 else return false
	 */
	public boolean getBoolean(String columnName) throws SQLException {
		// An unknown column name gives false rather than an exception.
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			return false;
		}
		return getBoolean(columnIndex);
	}

	/**
	 * Not supported; returns 0
	 */
	public byte getByte(int columnIndex) throws SQLException {
		return 0;
	}

	/**
	 * Not supported; returns 0
	 */
	public byte getByte(String columnName) throws SQLException {
		return 0;
	}

	/**
	 * Not supported; returns null
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
		return null;
	}

	/**
	 * Not supported; returns null
	 */
	public byte[] getBytes(String columnName) throws SQLException {
		return null;
	}

	/**
	 * Converts the value of a column returned by a catalog query into the
	 * form expected for that catalog query. The conversion used depends on
	 * the QueryType of this ResultSet.
	 *
	 * @param columnIndex
	 *            : Is a Column Coming from One of the catalog Queries
	 * @param value
	 *            : Is the Value of this column
	 * @return : Converted value, or null for an unsupported QueryType
	 */
	public String getCatalogString(int columnIndex, String value) throws SQLException {
		// Each catalog query type has its own converter taking the 1-based column and its text;
		// unlisted types print a message and give null.
		switch (QueryType) {
		case QUERY_TABLE:
			return getTables(columnIndex, value);
		case QUERY_STORED_PROCEDURES:
			return getStoredProcedures(columnIndex, value);
		case QUERY_STORED_PROCEDURES_COLUMNS:
			return getStoredProceduresColumns(columnIndex, value);
		case QUERY_TABLE_COLUMNS:
			return getColumns(columnIndex, value);
		case QUERY_TABLE_TYPES:
			return getTableTypes(columnIndex, value);
		case QUERY_TABLE_INDEXES:
			return getTableIndexes(columnIndex, value);
		case QUERY_TYPE_INFO:
			return getTypeInfo(columnIndex, value);
		case QUERY_SCHEMAS:
			return getSchemas(columnIndex, value);
		default:
			System.out.println("Unsupported Query Type ");
		}
		return null;
	}

	/**
	 * Returns the String value of the column as a character stream
	 *
	 * @param columnIndex
	 *            Index of the column
	 * @return Character Stream for the given ColumnIndex, null if the value is
	 *         null
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		// Built on getString, so catalog conversion applies and a null value gives a null Reader
		// rather than an empty one.
		StringReader stReader = null;
		Object valuetoconvert = null;
		valuetoconvert = getString(columnIndex);
		if (valuetoconvert != null) {
			stReader = new StringReader((String) valuetoconvert);
		}
		return stReader;
	}

	/**
	 * Refer to <CODE>getCharacterStream( int columnIndex)</CODE>
	 */
	public Reader getCharacterStream(String columnName) throws SQLException {
		StringReader stReader = null;
		Object valuetoconvert = null;
		// The name is resolved by getString(String), which throws for an unknown column.
		valuetoconvert = getString(columnName);
		if (valuetoconvert != null) {
			stReader = new StringReader((String) valuetoconvert);
		}
		return stReader;
	}

	/**
	 * Not supported
	 *
	 * @param columnIndex
	 *            Index of the column
	 */
	public Clob getClob(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Not supported
	 *
	 * @param columnName
	 *            Name of the column
	 */
	public Clob getClob(String columnName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Converts The catalog Data for ResultSet of Columns
	 */
	public String getColumns(int columnIndex, String value) {
		// Rewrites the text of a columns catalog row: the data type name becomes a Types code, the
		// nullable flag Y becomes 1 or YES, and some sizes are fixed.
		String columnVal = null;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getColumns(), ColumnIndex :" + columnIndex + " S : " + value);
		}
		switch (columnIndex) {
		case TAB_COL_CAT:
		case TAB_COL_SCHEM:
		case TAB_COL_TABLE_NAME:
		case TAB_COL_COLUMN_DEF:
		case TAB_COL_SQL_DATA_TYPE:
		case TAB_COL_SQL_DATETIME_SUB:
		case TAB_COL_ORDINAL_POSITION:
			return value;
		case TAB_COL_NUM_PREC_RADIX:
			return value;
		// The buffer length is always reported as 0.
		case TAB_COL_BUFFER_LENGTH:
			columnVal = "0";
			break;
		// The type name is mapped by getTypeFromString, so "INTEGER " becomes "4", the
		// Types.INTEGER code, and unknown names become CHAR's code "1".
		case TAB_COL_DATA_TYPE:
			int iType = getTypeFromString(value);
			columnVal = new Integer(iType).toString();
			break;
		case TAB_COL_SIZE:
			return value;
		// Only the exact text Y counts as nullable: Y gives "1", anything else "0".
		case TAB_COL_NULLABLE:
			int iNullset = 0;
			if (value.equals("Y")) {
				iNullset = 1;
			}
			columnVal = new Integer(iNullset).toString();
			break;
		case TAB_COL_CHAR_OCTET_LENGTH:
			// Fixed maximum size
			columnVal = new String("32765");
			break;
		// The same Y flag is spelled out as YES or NO for IS_NULLABLE.
		case TAB_COL_IS_NULLABLE:
			if (value.equals("Y")) {
				columnVal = "YES";
			} else {
				columnVal = "NO";
			}
			break;
		default:
			columnVal = value;
		}
		return columnVal;
	}

	/**
	 * Maps a native SQLDA column type code to the java.sql.Types value used
	 * for updates; unknown codes are returned unchanged
	 */
	public static int getColumnTypeUpdate(int value) throws SQLException {
		// Maps a native descriptor type code to the java.sql.Types value that decides how a value
		// is bound or written as a literal; codes come in pairs of an even number and the next odd
		// one. For example 496 or 497 gives INTEGER and 480 or 481 gives DOUBLE.
		int column_type;
		int sql_type = value;
		// Only the listed codes are mapped; 460 maps to CHAR while 461 maps to VARCHAR.
		switch (sql_type) {
		case 384:
		case 385:
		case 388:
		case 389:
		case 392:
		case 393:
		case 460:
			column_type = Types.CHAR;
			break;
		case 448:
		case 449:
			column_type = Types.VARCHAR;
			break;
		case 452:
		case 453:
			column_type = Types.CHAR;
			break;
		case 456:
		case 457:
			column_type = Types.LONGVARCHAR;
			break;
		case 461:
			column_type = Types.VARCHAR;
			break;
		case 464:
		case 465:
		case 472:
		case 473:
			column_type = Types.VARCHAR;
			break;
		case 468:
		case 469:
			column_type = Types.CHAR;
			break;
		case 480:
		case 481:
			column_type = Types.DOUBLE;
			break;
		case 484:
		case 485:
			column_type = Types.DECIMAL;
			break;
		case 496:
		case 497:
			column_type = Types.INTEGER;
			break;
		case 500:
		case 501:
			column_type = Types.SMALLINT;
			break;
		// Unlisted codes come back unchanged, so a value that is already a Types code such as 4
		// passes through as itself.
		default:
			column_type = sql_type;
		}
		return (column_type);
	}

	/**
	 * Returns the concurrency set on the Statement
	 */
	public int getConcurrency() throws SQLException {
		return statement.getResultSetConcurrency();
	}

	/**
	 * Return The CURSOR name for the given ResultSet
	 */
	public String getCursorName() throws SQLException {
		return statement.getSqlStatement().getCursorName();
	}

	public Date getDate(int columnIndex) throws SQLException {
		// The trimmed text must have the yyyy-[m]m-[d]d form required by Date.valueOf; other text
		// makes it throw IllegalArgumentException, which is not a SQLException. A null column
		// gives null.
		String value = getString(columnIndex);
		return value == null ? null : Date.valueOf(value.trim());
	}

	public Date getDate(int columnIndex, Calendar aCal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Date getDate(String columnName) throws SQLException {
		return getDate(findColumn(columnName));
	}

	public Date getDate(String columnName, Calendar aCal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Return the VAlue of given ColumnIndex as Double
	 */
	public double getDouble(int columnIndex) throws SQLException {
		// Reads a column as a double; null gives 0 with wasNull set, and types outside the switch
		// throw the conversion error.
		Double xxx = null;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getDouble(), ColumnIndex :" + columnIndex);
		}
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		wasNull = false;
		// For catalog queries the converted text from getString is parsed instead of the raw
		// value, and a null text gives 0.
		if (QueryType != 0) {
			if (getString(columnIndex) != null) {
				return (new Double(getString(columnIndex))).doubleValue();
			} else {
				return 0;
			}
		}
		try {
			// Raw value of 0-based index columnIndex - 1; a null value returns 0 and marks
			// wasNull.
			Object value = sqlStmt_L.getDataObject(columnIndex - 1);
			if (value == null) {
				wasNull = true;
				return 0;
			}
			int ColumnTp = rsmeta.getColumnType1(columnIndex);
			switch (ColumnTp) {
			case Types.FLOAT:
			case Types.DOUBLE:
				xxx = (Double) value;
				break;
			// DECIMAL goes through BigDecimal.doubleValue, which rounds to the nearest double.
			case Types.DECIMAL:
				BigDecimal bgNumber = (BigDecimal) value;
				xxx = new Double(bgNumber.doubleValue());
				break;
			case Types.INTEGER:
			case Types.SMALLINT:
				Integer ANInt = (Integer) value;
				xxx = new Double(ANInt.intValue());
				break;
			// Text is parsed by the Double constructor, so "3.5" gives 3.5 and surrounding spaces
			// are accepted; other text throws and becomes the conversion error.
			case Types.CHAR:
			case Types.VARCHAR:
				String AString = (String) value;
				xxx = new Double(AString);
				break;
			// Any other column type is refused with the same conversion error.
			default:
				throw new SQLException("Conversion not allowed ");
			}
		} catch (Exception e) {
			throw new SQLException("Conversion not allowed ");
		}
		if (QueryType != 0) {
			String convertedCat = getCatalogString(columnIndex, xxx.toString());
			if (convertedCat == null) {
				wasNull = true;
				return 0;
			}
			xxx = new Double(convertedCat);
		}
		return xxx.doubleValue();
	}

	/**
	 * Get Double Value of the given ColumnName
	 */
	public double getDouble(String columnName) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			throw new SQLException("No such column ");
		}
		return getDouble(columnIndex);
	}

	public int getFetchDirection() throws SQLException {
		return fetchDirection;
	}

	public int getFetchSize() throws SQLException {
		return fetchSize;
	}

	/**
	 * Get Float value of the given Column Index Convert DoubleVAlue into Float
	 */
	public float getFloat(int columnIndex) throws SQLException {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getFloat(), ColumnIndex :" + columnIndex);
		}
		// The double is narrowed to float, keeping about 7 significant digits, so 123456789.0
		// reads as 1.23456792E8.
		return (float) getDouble(columnIndex);
	}

	/**
	 * Get Float Value for the given ColnName
	 */
	public float getFloat(String columnName) throws SQLException {
		return (float) getDouble(columnName);
	}

	/**
	 * Return the Int value of the given Column For BigDecimal objects the Int
	 * Value is obtained by call to IntValue( ) of the BigDecimal
	 */
	public int getInt(int columnIndex) throws SQLException {
		// Reads a column as an int; wasNull is set true for a null value and false only after a
		// successful conversion.
		Integer ANInt = null;
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getInt(), ColumnIndex :" + columnIndex);
		}
		// For catalog queries the converted text is parsed with Integer.parseInt, so "4" gives 4
		// and a null text gives 0.
		if (QueryType != 0) {
			if (getString(columnIndex) != null) {
				return Integer.parseInt(getString(columnIndex));
			} else {
				return 0;
			}
		}
		int ColumnTp;
		try {
			Object value = sqlStmt_L.getDataObject(columnIndex - 1);
			if (value == null) {
				wasNull = true;
				return 0;
			}
			ColumnTp = rsmeta.getColumnType1(columnIndex);
			// DOUBLE values are cut toward zero by intValue, so 2.9 gives 2 and -2.9 gives -2.
			switch (ColumnTp) {
			case Types.FLOAT:
			case Types.DOUBLE:
				Double ADouble = (Double) value;
				ANInt = new Integer(ADouble.intValue());
				break;
			// BigDecimal.intValue drops the fraction and keeps only the low 32 bits of larger
			// values.
			case Types.DECIMAL:
				BigDecimal bNumber = (BigDecimal) value;
				ANInt = new Integer(bNumber.intValue());
				break;
			case Types.INTEGER:
			case Types.SMALLINT:
				ANInt = (Integer) value;
				break;
			// Text must be a plain integer: "12" works, while " 12" or "1.5" throw and become the
			// conversion error.
			case Types.CHAR:
			case Types.VARCHAR:
				String AString = (String) value;
				ANInt = new Integer(AString);
				break;
			default:
				throw new SQLException("Conversion not allowed ");
			}
		} catch (Exception e) {
			if (CXAErr.TraceLevel >= 10) {
				CXAErr.printTraceInformation(this, 4, e, "Error: getInt(), Conversion Not Allowed ColumnIndex : " + columnIndex);
			}
			throw new SQLException("Conversion not allowed ");
		}
		// Reached only after a successful conversion, so a failed read leaves wasNull unchanged.
		wasNull = false;
		return ANInt.intValue();
	}

	/**
	 * Get Int Value of the given ColumnName
	 */
	public int getInt(String columnName) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			throw new SQLException("No such column ");
		}
		return getInt(columnIndex);
	}

	/**
	 * Returns the column value read as an int
	 */
	public long getLong(int columnIndex) throws SQLException {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getLong(), ColumnIndex :" + columnIndex);
		}
		// Decimal and floating point values are read whole, so values beyond the int range are
		// kept; other columns are read as an int.
		if (QueryType == 0) {
			// Reading DECIMAL, DOUBLE or FLOAT through getBigDecimal keeps values above the int
			// range, so 5000000000.7 gives 5000000000.
			int ColumnTp = rsmeta.getColumnType1(columnIndex);
			if (ColumnTp == Types.DECIMAL || ColumnTp == Types.DOUBLE || ColumnTp == Types.FLOAT) {
				BigDecimal value = getBigDecimal(columnIndex);
				return value == null ? 0L : value.longValue();
			}
		}
		// Catalog queries and the remaining types go through getInt, so text beyond the int range
		// throws the conversion error.
		return ((long) getInt(columnIndex));
	}

	/**
	 * NOT YET IMPLEMENTED. RETURNS 0
	 */
	public long getLong(String columnName) throws SQLException {
		return 0;
	}

	/**
	 * Returns the meta data of this ResultSet, describing the statement first
	 * if needed
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		// Builds the meta data once: if the SQLStmt has no descriptor yet, SQLDescribe is called,
		// and a return of -1 throws with the CLI error code. Because rsmeta is set only on
		// success, a failed call is retried on the next one.
		int iret = 0;
		SQLDA sqldaplan = null;
		// The cached object is returned on every later call.
		if (rsmeta != null) {
			return rsmeta;
		}
		SqlCli stmt = statement.getCliObject();
		// The Statement's sqlStmt field is read directly here and may be null, in which case
		// SQLDescribe is tried.
		if (statement.sqlStmt != null) {
			sqldaplan = statement.sqlStmt.getMetaData();
		}
		if (sqldaplan == null) {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getMetaData(), Calling SQLDescribe");
			}
			iret = stmt.SQLDescribe(statement.getSqlStatement());
			// Only -1 is treated as a describe failure; other return values continue.
			if (iret == -1) {
				if (CXAErr.TraceLevel != 0) {
					CXAErr.printTraceInformation(this, 4, (Exception) null, "Error: getMetaData(), Calling SQLDescribe errorcode = " + stmt.getErrCode());
				}
				throw new SQLException("Error in Describe ", "    ", stmt.getErrCode());
			}
		}
		// The meta data object is built from the Statement, after the describe has filled its
		// descriptor.
		rsmeta = new ResultSetMetaData(statement);
		if (CXAErr.TraceLevel != 0) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Exited: getMetaData(), Calling SQLDescribe");
		}
		return rsmeta;
	}

	/**
	 * Return the object of the given ColumnIndex
	 *
	 * @param columnIndex
	 *            ColumnINdex of the ColumnValue to be Checked
	 * @return Object @ columnIndex
	 */
	public Object getObject(int columnIndex) throws SQLException {
		// Returns the raw value exactly as the SQLStmt holds it, with no type conversion and no
		// catalog rewriting; wasNull is set for null.
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		Object value = null;
		wasNull = false;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getObject(), ColumnIndex :" + columnIndex);
		}
		try {
			value = sqlStmt_L.getDataObject(columnIndex - 1);
			if (value == null) {
				wasNull = true;
				return null;
			}
		} catch (Exception e) {
			throw new SQLException("Conversion not allowed ");
		}
		return value;
	}

	/**
	 * NOT YET IMPLEMENTED
	 *
	 * @param columnIndex
	 * @param aMap
	 */
	public Object getObject(int columnIndex, Map aMap) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Return the object of the given ColumnName
	 */
	public Object getObject(String columnName) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			throw new SQLException("No such column ");
		}
		return getObject(columnIndex);
	}

	/**
	 * NOT YET IMPLEMENTED
	 */
	public Object getObject(String columnName, Map aMap) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * NOT YET IMPLEMENTED
	 */
	public Ref getRef(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * NOT YET IMPLEMENTED
	 */
	public Ref getRef(String columnName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * returns rownumber in the resultset
	 */
	public int getRow() throws SQLException {
		// Forward-only result sets report the rowNumber counted in next1.
		if (statement.getResultSetType() == ResultSet.TYPE_FORWARD_ONLY) {
			return rowNumber;
		}
		// A raw row of -2 is the before-first position, reported as row 0.
		if (statement.getRawCurrentRow() == -2) {
			return 0;// before first
		}
		// In reverse, rows are numbered by getRevRowNumber so that row 1 is the physical last row.
		if (fetchDirection == ResultSet.FETCH_FORWARD) {
			return statement.getRowNumber();
		} else {
			return statement.getRevRowNumber();
		}
	}

	/**
	 * Returns the value of a Schemas catalog column unchanged
	 *
	 * @param columnIndex
	 *            : is the Column Coming from The SchemasQuery
	 * @param value
	 *            : Is the Value of the Column
	 * @return : Value of the MetaData Column
	 */
	protected String getSchemas(int columnIndex, String value) {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getSchemas(), ColumnIndex :" + columnIndex + " S " + value);
		}
		return value;
	}

	/**
	 * Convert INT into short value
	 */
	public short getShort(int columnIndex) throws SQLException {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getFloat(), ColumnIndex :" + columnIndex);
		}
		// A value outside the short range throws SQLException.
		int v = getInt(columnIndex);
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE)
			throw new SQLException("Value out of range for short");
		return (short) v;
	}

	/**
	 * Convert To INT into short value
	 */
	public short getShort(String columnName) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			throw new SQLException("No such column ");
		}
		return getShort(columnIndex);
	}

	/**
	 * Returns the Statement that produced this ResultSet
	 */
	public java.sql.Statement getStatement() throws SQLException {
		return statement;
	}

	/**
	 * Converts the Columns of Stored Procedures. PROCEDURE_TYPE is returned as
	 * 0, all other columns are returned unchanged
	 * 
	 * @param columnIndex
	 *            : is the Column Coming from The StoredProcedures
	 * @param value
	 *            : Is the Value of the Column
	 * @return : Value of the MetaData Column
	 */
	protected String getStoredProcedures(int columnIndex, String value) {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getStoredProcedures(), ColumnIndex :" + columnIndex + " S " + value);
		}
		switch (columnIndex) {
		case PROCEDURE_TYPE:
			return new Integer(0).toString();
		}
		return value;
	}

	/**
	 * Converts the Columns of Stored Procedure Params. COLUMN_TYPE is returned
	 * as 2, COLUMN_DATA_TYPE is mapped from the type name, the radix is
	 * returned as null and NULLABLE is mapped from 'Y' to 1, else 0
	 * 
	 * @param columnIndex
	 *            : is the Column Coming from The StoredProcedureColumns
	 * @param value
	 *            : Is the Value of the Column
	 * @return : Value of the MetaData Column
	 */
	protected String getStoredProceduresColumns(int columnIndex, String value) {
		String columnVal = null;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getStoredProcedureColumns(), ColumnIndex :" + columnIndex + " S " + value);
		}
		switch (columnIndex) {
		case PROC_COL_CAT:
			return value;
		case PROC_SCHEMA:
			return value;
		case PROC_COL_NAME:
		case PROC_NAME:
			return value;
		case PROC_COL_TYPE:
			columnVal = new Integer(2).toString();
			break;
		case PROC_COL_DATA_TYPE:
			int iType = getTypeFromString(value);
			columnVal = (new Integer(iType)).toString();
			break;
		case PROC_COL_TYPE_NAME:
			return value;
		case PROC_COL_PRECISION:
		case PROC_COL_LENGTH:
		case PROC_COL_SCALE:
			columnVal = value;
			break;
		// No value is assigned, so the radix column reads as null; getInt and getDouble then give
		// 0.
		case PROC_RADIX:
			break;
		case PROC_NULLABLE:
			int inull = 0;
			if (value.equals("Y")) {
				inull = 1;
			}
			columnVal = new Integer(inull).toString();
			break;
		default:
			columnVal = value;
		}
		return columnVal;
	}

	/**
	 * Return the string for the given ColumnIndex
	 */
	public String getString(int columnIndex) throws SQLException {
		// Converts the raw value to text by its Types code, then rewrites it through
		// getCatalogString for catalog queries. A null raw value returns null with wasNull set
		// before any rewrite.
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		Object value = null;
		String aRetString = null;
		wasNull = false;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getString(), ColumnIndex :" + columnIndex);
		}
		int ColumnType;
		try {
			value = sqlStmt_L.getDataObject(columnIndex - 1);
			if (value == null) {
				wasNull = true;
				return null;
			}
			ColumnType = rsmeta.getColumnType1(columnIndex);
			// Numbers use Java's toString forms: INTEGER 42 gives "42", DOUBLE 1.0E10 gives
			// "1.0E10", DECIMAL 12.50 gives "12.50".
			switch (ColumnType) {
			case Types.FLOAT:
			case Types.DOUBLE:
				Double RVal = (Double) value;
				aRetString = new String(RVal.toString());
				break;
			case Types.DECIMAL:
				BigDecimal bignum = (BigDecimal) value;
				aRetString = new String(bignum.toString());
				break;
			case Types.INTEGER:
			case Types.SMALLINT:
				Integer iInt = (Integer) value;
				aRetString = new String(iInt.toString());
				break;
			case Types.CHAR:
			case Types.VARCHAR:
			// DATE, TIME and TIMESTAMP values are held as text and returned as they are, which
			// getDate relies on.
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP:
				aRetString = (String) value;
				break;
			}
		} catch (Exception e) {
			throw new SQLException("Conversion not allowed for column " + columnIndex + "ColumnType is " + rsmeta.getColumnType1(columnIndex));
		}
		// For catalog queries the converter may replace the value entirely, for example turning T
		// into TABLE.
		if (QueryType != 0) {
			return getCatalogString(columnIndex, aRetString);
		}
		return (aRetString);
	}

	/**
	 * Returns String Value of ColumnName
	 */
	public String getString(String columnName) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1) {
			throw new SQLException("No such column ");
		}
		return getString(columnIndex);
	}

	/**
	 * Generate String Representation of the Type for Update Statement
	 */
	public String getStringData(SQLDA md, int columnIndex) throws SQLException {
		// Writes the value of column columnIndex in descriptor md as an SQL literal, taking the
		// type from rsmeta; a null value gives NULL.
		String preparedString = null;
		String stringType = null;
		Object value = md.getColumnData(columnIndex);
		int jdbcType = getColumnTypeUpdate(rsmeta.getColumnType(columnIndex));
		if (value == null) {
			return " NULL ";
		} else {
			switch (jdbcType) {
			case Types.CHAR:
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
				// Text is quoted with single quotes and each embedded quote doubled, so O'Neil
				// becomes 'O''Neil'.
				return ("'" + ((String) value).replace("'", "''") + "'");
			case Types.INTEGER:
			case Types.SMALLINT:
				return (((Integer) value).toString());
			case Types.DOUBLE:
				return (((Double) value).toString());
			case Types.DECIMAL:
				// The value may be stored as a BigDecimal or as a Double; the catch handles the
				// Double case.
				try {
					BigDecimal bignum = (BigDecimal) value;
					stringType = new String(bignum.toString());
					return stringType;
				} catch (Exception e) {
					// A Double is also written back into the row as a BigDecimal through
					// updateBigDecimal on the 1-based column columnIndex + 1, and its toString is
					// returned.
					Double bignumber = null;
					bignumber = (Double) value;
					this.updateBigDecimal((columnIndex + 1), new BigDecimal(bignumber.doubleValue()));
					return (bignumber.toString());
				}
			default:
			}
		}
		return " ";
	}

	/**
	 * Generate String Representation of the Type for Update Statement
	 */
	public String getStringData(SQLDA nmd, SQLDA md, int columnIndex) throws SQLException {
		// Same literal rules, but the type comes from descriptor nmd and the value from md, so
		// rsmeta is not needed; executeCXAUpdate passes the meta data descriptor as nmd.
		String preparedString = null;
		String stringType = null;
		Object value = md.getColumnData(columnIndex);
		int jdbcType = getColumnTypeUpdate(nmd.getColumnType(columnIndex));
		if (value == null) {
			return " NULL ";
		} else {
			switch (jdbcType) {
			case Types.CHAR:
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
				return ("'" + ((String) value).replace("'", "''") + "'");
			case Types.INTEGER:
			case Types.SMALLINT:
				return (((Integer) value).toString());
			case Types.DOUBLE:
				return (((Double) value).toString());
			case Types.DECIMAL:
				try {
					BigDecimal bignum = (BigDecimal) value;
					stringType = new String(bignum.toString());
					return stringType;
				} catch (Exception e) {
					Double bignumber = null;
					bignumber = (Double) value;
					this.updateBigDecimal((columnIndex + 1), new BigDecimal(bignumber.doubleValue()));
					return (bignumber.toString());
				}
			default:
			}
		}
		return " ";
	}

	/**
	 * Converts the Columns of Table Indexes. NON_UNIQUE is mapped from 'D' to
	 * 1, else 0, and TYPE is returned as 3; all other columns are returned
	 * unchanged
	 * 
	 * @param columnIndex
	 *            : is the Column Coming from The TableIndexes
	 * @param value
	 *            : Is the Value of the Column
	 * @return : Value of the MetaData Column
	 */
	protected String getTableIndexes(int columnIndex, String value) {
		String columnVal = null;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getTableIndexes(), ColumnIndex :" + columnIndex + " S " + value);
		}
		switch (columnIndex) {
		case INDEX_TYPE:
			columnVal = new Integer(3).toString();
			break;
		case INDEX_NON_UNIQUE:
			String compValue = "D";
			if (value.equals(compValue)) {
				columnVal = "1";
			} else {
				columnVal = "0";
			}
			break;
		default:
			columnVal = value;
		}
		return columnVal;
	}

	/**
	 * Converts the Columns of Tables. TABLE_TYPE is returned as 'TABLE'
	 * instead of 'T'; all other columns are returned unchanged
	 * 
	 * @param columnIndex
	 *            : is the Column Coming from The Tables query
	 * @param value
	 *            : Is the Value of the Column
	 * @return : Value of the MetaData Column
	 */
	protected String getTables(int columnIndex, String value) {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: getTables(), ColumnIndex :" + columnIndex + " S " + value);
		}
		switch (columnIndex) {
		case TABLE_TYPE:
			if (value == null) {
				return null;
			} else {
				if (value.equals("T")) {
					return "TABLE";
				}
			}
		}
		return value;
	}

	/**
	 * Every column of a table-types row reads as TABLE whatever the server returned.
	 */
	public String getTableTypes(int columnIndex, String value) {
		return "TABLE";
	}

	public Time getTime(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Time getTime(int columnIndex, Calendar aCal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Time getTime(String columnName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Time getTime(String columnName, Calendar aCal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar aCal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Timestamp getTimestamp(String columnName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public Timestamp getTimestamp(String columnName, Calendar aCal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public int getType() throws SQLException {
		return statement.getResultSetType();
	}

	/**
	 * Converts a Type String to a java.sql.Types value. Spaces in the first 8
	 * characters are removed before the String is matched
	 * 
	 * @param typeName
	 *            : For Column That Contains TypeName
	 * @return : Value mapped to that TypeName, CHAR if unknown
	 */
	public short getTypeFromString(String typeName) {
		// Check 8 Characters and ignore spaces
		StringBuffer sBuf = new StringBuffer();
		// Exactly the first 8 characters are examined, so the name must be at least that long, as
		// in the padded "CHAR    "; anything after position 8 is ignored and spaces inside are
		// dropped too.
		for (int i = 0; i < 8; i++) {
			if (typeName.charAt(i) != ' ') {
				sBuf.append(typeName.charAt(i));
			}
		}
		String aValue = new String(sBuf);
		// Matching is exact and case-sensitive: "VARCHAR " becomes VARCHAR, and "varchar " falls
		// through to CHAR.
		if (aValue.equals("CHAR")) {
			return Types.CHAR;
		} else if (aValue.equals("VARCHAR")) {
			return Types.VARCHAR;
		} else if (aValue.equals("INTEGER")) {
			return Types.INTEGER;
		} else if (aValue.equals("SMALLINT")) {
			return Types.SMALLINT;
		} else if (aValue.equals("FLOAT")) {
			return Types.FLOAT;
		} else if (aValue.equals("DECIMAL")) {
			return Types.DECIMAL;
		} else if (aValue.equals("DOUBLE")) {
			return Types.DOUBLE;
		} else {
			return Types.CHAR;
		}
	}

	/**
	 * Converts the Columns of TypeInfo. DATA_TYPE is mapped from the type
	 * name, PRECISION is '20', the literal prefix and suffix are blank,
	 * NULLABLE and CASE_SENSITIVE are '1', SEARCHABLE is 3, UNSIGNED and
	 * FIXED_PREC_SCALE are '0', AUTO_INCREMENT is '1' for INTEGER and SMALLINT
	 * else '0', MINIMUM_SCALE is '0' and MAXIMUM_SCALE is '10'
	 * 
	 * @param columnIndex
	 *            : is the Column Coming from The TypeInfo query
	 * @param value
	 *            : Is the Value of the Column
	 * @return : Value of the MetaData Column
	 */
	protected String getTypeInfo(int columnIndex, String value) {
		int retValue;
		String columnVal = null;
		switch (columnIndex) {
		case TYPES_TYPE_NAME:
		case TYPES_CREATE_PARAMS:
		case TYPES_LOCAL_TYPE_NAME:
		case TYPES_NUM_PREC_RADIX:
		case TYPES_SQL_DATETIME_SUB:
		case TYPES_SQL_DATA_TYPE:
			columnVal = value;
			break;
		case TYPES_UNSIGNED_ATTRIBUTE:
		case TYPES_FIXED_PREC_SCALE:
			columnVal = "0";
			break;
		case TYPES_AUTO_INCREMENT:
			// The column's own text is matched as a type name, so "INTEGER " or "SMALLINT" gives
			// "1" and anything else "0".
			retValue = getTypeFromString(value);
			if (retValue != Types.INTEGER && retValue != Types.SMALLINT) {
				columnVal = "0";
			} else {
				columnVal = "1";
			}
			break;
		case TYPES_DATA_TYPE:
			retValue = getTypeFromString(value);
			columnVal = (new Integer(retValue)).toString();
			break;
		case TYPES_LITERAL_PREFIX:
		case TYPES_LITERAL_SUFFIX:
			columnVal = "";
			break;
		case TYPES_MINIMUM_SCALE:
			columnVal = "0";
			break;
		case TYPES_MAXIMUM_SCALE:
			columnVal = "10";
			break;
		case TYPES_NULLABLE:
			columnVal = (new Integer(1)).toString();
			break;
		case TYPES_CASE_SENSITIVE:
			columnVal = "1";
			break;
		case TYPES_SEARCHABLE:
			columnVal = (new Integer(3)).toString();
			break;
		case TYPES_PRECISION:
			columnVal = "20";
			break;
		default:
			columnVal = value;
		}
		return columnVal;
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	public URL getURL(int columnIndex) throws SQLException {
		return null;
	}

	public URL getURL(String columnName) throws SQLException {
		return null;
	}

	/**
	 * returns current warning
	 *
	 * @return SQLWarning
	 */
	public SQLWarning getWarnings() throws SQLException {
		// Warnings are taken from the SQLStmt, not from the local sqlWarn field.
		return statement.getSqlStatement().getWarnings();
	}

	/**
	 * Inserts the contents of the insert row into the table
	 *
	 * @exception SQLException
	 *                if the ResultSet is not updatable
	 */
	public void insertRow() throws SQLException {
		// Writes the values collected since moveToInsertRow as an INSERT through executeCXAUpdate,
		// then reports DML_INSERT to setVisible; read-only result sets throw IM001.
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			SQLStmt sqlStmt = statement.getSqlStatement();
			executeCXAUpdate(sqlStmt, DML_INSERT);
			sqlStmt.setVisible(DML_INSERT);
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean isAfterLast() throws SQLException {
		// In reverse the logical end is the physical start, so the before-first test is used.
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			return isBeforeFirst1();
		} else {
			return isAfterLast1();
		}
	}

	private boolean isAfterLast1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			return (statement.getSqlStatement().isAfterLast());
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * In reverse the logical start is the physical end, so the after-last test is used.
	 */
	public boolean isBeforeFirst() throws SQLException {
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			return isAfterLast1();
		} else {
			return isBeforeFirst1();
		}

	}

	private boolean isBeforeFirst1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			return (statement.getSqlStatement().isBeforeFirst());
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * isFirst and isLast swap their physical tests in reverse in the same way.
	 */
	public boolean isFirst() throws SQLException {
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			return isLast1();
		} else {
			return isFirst1();
		}
	}

	private boolean isFirst1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			return (statement.getSqlStatement().isFirst());
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean isLast() throws SQLException {
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			return isFirst1();
		} else {
			return isLast1();
		}
	}

	private boolean isLast1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			return (statement.getSqlStatement().isLast());
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean last() throws SQLException {
		statement.resetUpdates();
		return last1();
	}

	/**
	 * Last row is reached as afterLast followed by one previous; on an empty result set previous
	 * returns false.
	 */
	private boolean last1() throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			// These are the public methods, so in reverse this lands on the physical first row.
			afterLast();
			if (isAfterLast()) {
				return previous(); // move one up from
									// afterLast
			} else {
				return false;
			}
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void moveToCurrentRow() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			// Only the pending changes are discarded; the cursor position itself is not touched.
			statement.getSqlStatement().resetUpdates();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void moveToInsertRow() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			// Pending changes are cleared before a fresh insert descriptor is created, so later
			// update calls fill the insert row that insertRow writes.
			stmt.resetUpdates();
			stmt.createInsertSqlda();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	void newMethod() {
	}

	/**
	 * Fetches a record and moves the cursor to the next record
	 *
	 * @exception SQLException - SQLFetch Failed
	 */
	public boolean next() throws SQLException {
		// A result-set type of 0 goes straight to next1 without clearing pending changes or
		// honouring fetchDirection.
		if (statement.getResultSetType() == 0) {
			return next1();
		} else {
			// Moving off a row discards its uncommitted changes.
			statement.resetUpdates();
			// A raw row of -2 means before first. For a forward fetch it is moved to -1 before
			// fetching, so the fetch starts from the start of the rows.
			if (statement.getRawCurrentRow() == -2 && fetchDirection != ResultSet.FETCH_REVERSE) {
				statement.setRawCurrentRow(-1);
			}
			// In reverse a forward step is a physical step backwards, so previous1 does the work.
			if (fetchDirection == ResultSet.FETCH_REVERSE) {
				// A raw row still at -2 is before first, so the cursor is first moved to the
				// logical before first position.
				if (statement.getRawCurrentRow() == -2) {
					beforeFirst(); // in case of ResultSet has
									// FETCH_REVERSE and is
									// already at before
									// first
				}
				return previous1();
			} else {
				return next1();
			}
		}
	}

	/**
	 * Scroll-insensitive result sets step through the SQLStmt's rows with getNextRow; other types
	 * fetch from the server with SQLFetch and count rowNumber. End of data gives false and errors
	 * throw with the server's message.
	 */
	private boolean next1() throws SQLException {
		int iRowsFetched = 0;
		int numRows = 0;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: ResultSet.next()");
		}
		SqlCli sqlCli_L = statement.getCliObject();
		int iRetCode;
		// For this type rowNumber is not incremented; getRow uses the Statement's counters
		// instead.
		if (statement.getResultSetType() == java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE) {
			iRetCode = statement.getSqlStatement().getNextRow();
			// 2: no more rows, 3: error
			if (iRetCode == 2) {
				return false;
			} else if (iRetCode == 3) {
				int errval;
				errval = sqlCli_L.getCXException().getErrorCode();
				throw new SQLException(CXErr.getErrorString(errval, sqlCli_L.getSQLCAHdr().getSqlerrmc()), CXState.getSQLState(6), errval);
			} else {
				return true;
			}
		}
		// A direct server fetch of the next row into the SQLStmt.
		iRetCode = sqlCli_L.SQLFetch(statement.getSqlStatement());
		// 0: success, 1: success with warning
		if (iRetCode == 0) {
			// rowNumber starts at 0 and grows by one for each row fetched. getRow returns it for
			// forward-only result sets.
			rowNumber++;
			if (CXAErr.TraceLevel >= 10) {
				CXAErr.printTraceInformation(this, 4, (Exception) null, "Exited: ResultSet.next()");
			}
			return true;
		} else if (iRetCode == 1) {
			// A warning return still counts as a fetched row after the warning is taken from the
			// CLI exception.
			sqlCli_L.getCXException().getWarning();
			rowNumber++;
			return true;
		} else {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this, 4, (Exception) null, "ResultSet.next() Error Code :" + sqlCli_L.getErrCode());
			}
			// 100: end of fetch
			if (sqlCli_L.getErrCode() != 100) {
				// Any error code other than 100 throws with SQLState taken from
				// CXState.getSQLState(6).
				int errval;
				errval = sqlCli_L.getCXException().getErrorCode();
				// Without a message on the CLI exception, the text is built from the error code
				// and the SQLCA error tokens.
				if (sqlCli_L.getCXException().getMessage() == null) {
					throw new SQLException(CXErr.getErrorString(errval, sqlCli_L.getSQLCAHdr().getSqlerrmc()), CXState.getSQLState(6), errval);
				} else {
					throw new SQLException(sqlCli_L.getCXException().getMessage(), CXState.getSQLState(6), errval);
				}
			}
		}
		return false;
	}

	/**
	 * Mirror of next: in reverse a backward step is a physical forward fetch through next1.
	 */
	public boolean previous() throws SQLException {
		statement.resetUpdates();
		if (statement.getRawCurrentRow() == -2 && fetchDirection != ResultSet.FETCH_REVERSE) {
			statement.setRawCurrentRow(-1);
		}
		// A raw row of -2 in reverse is first turned into the logical before-first position, which
		// is the physical end.
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			if (statement.getRawCurrentRow() == -2) {
				beforeFirst(); // in case of ResultSet has
								// FETCH_REVERSE and is
								// already at before first
			}
			return next1();
		} else {
			return previous1();
		}
	}

	/**
	 * Steps one row back with getPrevRow; return code 2 means no earlier row and 3 an error, as in
	 * next1.
	 */
	private boolean previous1() throws SQLException {
		int iRowsFetched = 0;
		int numRows = 0;
		SqlCli sqlCli_L = statement.getCliObject();
		SQLStmt sqlStmt_L = statement.getSqlStatement();
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			int iRetCode = sqlStmt_L.getPrevRow();
			// 2: no more rows, 3: error
			if (iRetCode == 2) {
				return false;
			} else if (iRetCode == 3) {
				int errval;
				errval = sqlCli_L.getCXException().getErrorCode();
				throw new SQLException(CXErr.getErrorString(errval, sqlCli_L.getSQLCAHdr().getSqlerrmc()), CXState.getSQLState(6), errval);
			} else {
				return true;
			}
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void refreshRow() throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean relative(int rows) throws SQLException {
		statement.resetUpdates();
		return relative1(rows);
	}

	/**
	 * Moves by stepping one row at a time from the current position, so relative(0) only reports
	 * whether the cursor is on a row.
	 */
	private boolean relative1(int rows) throws SQLException {
		switch (statement.getResultSetType()) {
		case ResultSet.TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			if (rows == 0) {
				if (!isAfterLast() && !isBeforeFirst()) {
					return true;
				} else {
					return false;
				}
			}
			// relative(-2) from the first row: the first previous fails, the cursor is parked
			// before the first row and false is returned.
			if (rows < 0) {
				rows = -rows;
				for (int i = 0; i < rows; i++) {
					if (!previous()) {
						beforeFirst();
						return false;
					}
				}
			} else {
				// Running past the end parks the cursor after the last row and returns false.
				for (int i = 0; i < rows; i++) {
					if (!next()) {
						afterLast();
						return false;
					}
				}
			}
			return true;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean rowDeleted() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean rowInserted() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public boolean rowUpdated() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void setConcurrency(int concurrency) throws SQLException {
	}

	public void setFetchDirection(int direction) throws SQLException {
		// FETCH_UNKNOWN is treated as forward; any other value throws IM001.
		switch (direction) {
		case ResultSet.FETCH_REVERSE:
			fetchDirection = ResultSet.FETCH_REVERSE;
			break;
		case ResultSet.FETCH_FORWARD:
		case ResultSet.FETCH_UNKNOWN:
			fetchDirection = ResultSet.FETCH_FORWARD;
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void setFetchSize(int fetchsize) throws SQLException {
		// Only a strictly smaller value is kept: with a Statement fetch size of 10, asking for 5
		// stores 5, while 10 or 20 leave the field unchanged without an error.
		if (fetchsize < statement.getFetchSize()) {
			fetchSize = fetchsize;
		}
	}

	public void setResultType(int ResultType_L) {
		// Also passed to the meta data when it already exists; meta data built later by
		// getMetaData does not get it here.
		QueryType = ResultType_L;
		if (rsmeta != null) {
			rsmeta.setResultType(ResultType_L);
		}
	}

	public void setType(int type) throws SQLException {
		this.type = type;
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
	}

	public void updateArray(String columnName, Array x) throws SQLException {
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateAsciiStream(String columnName, java.io.InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:

			// The value is stored in the SQLStmt's row for the 1-based columnIndex; a negative
			// return from UpdateCurrentRow throws, and nothing reaches the database until
			// updateRow or insertRow.
			if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.DECIMAL, x) < 0) {
				throw new SQLException("Update on column " + columnIndex + "failed");
			}
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateBigDecimal(columnIndex, x);
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBinaryStream(String columnName, java.io.InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateByte(String columnName, byte x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException {
	}

	public void updateRef(String columnName, Ref x) throws SQLException {
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
	}

	public void updateBlob(String columnName, Blob x) throws SQLException {
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
	}

	public void updateClob(String columnName, Clob x) throws SQLException {
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateCharacterStream(String columnName, java.io.Reader x, int length) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateDate(int columnIndex, java.sql.Date x) throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateDate(String columnName, java.sql.Date x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateDate(columnIndex, x);
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		Double dDouble = new Double(x);
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			// The double is boxed and stored with type DOUBLE, to be written later as a literal by
			// updateRow or insertRow.
			if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.DOUBLE, dDouble) < 0) {
				throw new SQLException("Update on column " + columnIndex + "failed");
			}
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateDouble(String columnName, double x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateDouble(columnIndex, x);
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			// The float is widened to double and stored as DOUBLE, so 0.1f is stored as
			// 0.10000000149011612.
			updateDouble(columnIndex, x);
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateFloat(String columnName, float x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateFloat(columnIndex, x);
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		Integer dInt1 = new Integer(x);
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.INTEGER, dInt1) < 0) {
				throw new SQLException("Update on column " + columnIndex + " failed");
			}
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateInt(String columnName, int x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateInt(columnIndex, x);
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		// Stored with type INTEGER; the int cast keeps only the low 32 bits, so 4294967297 is
		// stored as 1.
		Integer dInt1 = new Integer((int) x);
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.INTEGER, dInt1) < 0) {
				throw new SQLException("Update on column " + columnIndex + "failed");
			}
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateLong(String columnName, long x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateLong(columnIndex, x);
	}

	public void updateNull(int columnIndex) throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_UPDATABLE:
			// A null is stored with type CHAR; every concurrency other than updatable, read-only
			// included, throws IM001.
			if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.CHAR, null) < 0) {
				throw new SQLException("Update on column " + columnIndex + "failed");
			}
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateNull(String columnName) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateNull(columnIndex);
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateObject(String columnName, Object x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateObject(columnIndex, x);
	}

	public void updateObject(String columnName, Object x, int scale) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateObject(columnIndex, x, scale);
	}

	public void updateRow() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			SQLStmt sqlStmt = statement.getSqlStatement();
			// Writes the collected changes as an UPDATE that matches the current row by its old
			// values, then reports DML_UPDATE to setVisible.
			executeCXAUpdate(sqlStmt, DML_UPDATE);
			sqlStmt.setVisible(DML_UPDATE);
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		// Short values are stored with type INTEGER, like updateInt.
		Integer dInt1 = new Integer((int) x);
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.INTEGER, dInt1) < 0) {
				throw new SQLException("Update on column " + columnIndex + "failed");
			}
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateShort(String columnName, short x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateShort(columnIndex, x);
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case ResultSet.CONCUR_UPDATABLE:
			// The switch only checks concurrency; the store happens after it.
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
		// A negative return from UpdateCurrentRow means the store failed, and the column number is
		// reported.
		if (statement.getSqlStatement().UpdateCurrentRow(columnIndex, Types.CHAR, x) < 0) {
			throw new SQLException("Update on column <" + columnIndex + ">failed");
		}
	}

	public void updateString(String columnName, String x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateString(columnIndex, x);
	}

	public void updateTime(int columnIndex, java.sql.Time x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateTime(String columnName, java.sql.Time x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateTime(columnIndex, x);
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		switch (concurrency) {
		case ResultSet.CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
		int columnIndex = findColumn(columnName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName " + columnName + " Not Found ");
		updateTimestamp(columnIndex, x);
	}

	/**
	 * Reports whether the last column read was null
	 *
	 * @return boolean
	 */
	public boolean wasNull() throws SQLException {
		// Reflects the last read through getString, getObject, getBigDecimal, getDouble or getInt,
		// and through getBoolean, getShort and getLong, which call them.
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this, 4, (Exception) null, "Entered: wasNull() Value :" + wasNull);
		}
		return wasNull;
	}

    /**
     * These remaining overrides throw the unchecked UnsupportedOperationException rather than
     * SQLException, so a caller catching only SQLException will not catch them.
     */
    @Override
    public <T> T getObject(String arg0, Class<T> arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public <T> T getObject(int arg0, Class<T> arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateAsciiStream(String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateAsciiStream(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateAsciiStream(int arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateAsciiStream(String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBinaryStream(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBinaryStream(String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBinaryStream(String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBinaryStream(int arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateCharacterStream(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateCharacterStream(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateCharacterStream(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBlob(String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBlob(String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBlob(int arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateBlob(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateClob(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateClob(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateClob(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateClob(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.RowId getRowId(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.RowId getRowId(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateRowId(int arg0, java.sql.RowId arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateRowId(String arg0, java.sql.RowId arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public int getHoldability() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isClosed() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNString(String arg0, String arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNString(int arg0, String arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNClob(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNClob(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNClob(int arg0, java.sql.NClob arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNClob(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNClob(String arg0, java.sql.NClob arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNClob(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.NClob getNClob(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.NClob getNClob(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.SQLXML getSQLXML(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.SQLXML getSQLXML(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateSQLXML(String arg0, java.sql.SQLXML arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateSQLXML(int arg0, java.sql.SQLXML arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String getNString(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String getNString(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.io.Reader getNCharacterStream(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.io.Reader getNCharacterStream(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNCharacterStream(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNCharacterStream(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNCharacterStream(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void updateNCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public <T> T unwrap(Class<T> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isWrapperFor(Class<?> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
