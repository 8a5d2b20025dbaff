/*
 * Implements java.sql.ResultSet on top of an owning Statement, whose SQLStmt holds the rows and
 * whose SqlCli object fetches, describes and closes the cursor. Cursor moves go to the SqlCli
 * fetch on forward-only results, or step through SQLStmt on scroll-insensitive ones; FETCH_REVERSE
 * swaps forward and backward moves and the two ends. Column getters read the raw object by 0-based
 * index and convert it by the JDBC type from the cached ResultSetMetaData, so getMetaData has to
 * run before them. When QueryType is nonzero the result is a catalog listing, and getString
 * rewrites each value by its column position. Update methods pass values to SQLStmt, and
 * insertRow, updateRow and deleteRow build literal DML from those values and run it on the
 * connection.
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
import java.util.Calendar;
import java.util.Map;

/**
 * State shared across calls: the owning statement, the cached metadata, the last-null flag, the
 * catalog kind in QueryType and the fetch direction; everything else is read from the statement on
 * each call.
 */
public class ResultSet implements java.sql.ResultSet {

	/**
	 * Nearly every method reaches the cursor, the SqlCli object, the scroll type and the
	 * concurrency through this reference, so it must be set through the one-argument constructor
	 * before any such call.
	 */
	Statement statement = null;
	/**
	 * Only getMetaData assigns this in this class; the typed getters and getStringData dereference
	 * it, while findColumn returns -1 when it is still null.
	 */
	ResultSetMetaData rsmeta = null;
	/**
	 * Holds whether the last getter found a null object; each getter sets it on the paths that
	 * read a value, and wasNull() returns it.
	 */
	boolean wasNull = false;
	/**
	 * clearWarnings clears this field, but getWarnings reads the warnings of the statement's
	 * SQLStmt, not this field.
	 */
	protected SQLWarning sqlWarn;
	/**
	 * Becomes true at the end of a close() that got past SQLClose, so any later close() only
	 * traces and returns.
	 */
	boolean bclose=false;
	/**
	 * 0 for an ordinary query. A nonzero QUERY_ value from setResultType sends getString through
	 * getCatalogString, makes getInt and getDouble parse getString's text, and makes close() also
	 * close the owning statement.
	 */
	int QueryType = 0;

	/**
	 * Catalog result kinds held in QueryType; getCatalogString picks the matching rewriter by
	 * these values.
	 */
	static final int QUERY_TABLE                        = 1;
	static final int QUERY_STORED_PROCEDURES            = 2;		
	static final int QUERY_STORED_PROCEDURES_COLUMNS    = 3;  	
	static final int QUERY_TABLE_COLUMNS                = 4; 		

	static final int QUERY_TABLE_TYPES        = 5; 		
	static final int QUERY_TABLE_INDEXES      = 6; 		
	static final int QUERY_TYPE_INFO          = 8; 		
	static final int QUERY_SCHEMAS            = 9; 		

	/**
	 * 1-based column positions of a stored-procedure catalog row, compared with the column index
	 * in getStoredProcedures.
	 */
	static final int PROCEDURE_CATALOG	= 1; 		
	static final int PROCEDURE_SCHEM	= 2; 		
	static final int PROCEDURE_NAME		= 3; 		
	static final int PROCEDURE_1		= 4; 
	static final int PROCEDURE_2		= 5; 
	static final int PROCEDURE_3		= 6; 
	static final int PROCEDURE_REMARKS	= 7; 
	static final int PROCEDURE_TYPE		= 8; 

	/**
	 * 1-based column positions of a procedure-column catalog row, used by
	 * getStoredProceduresColumns.
	 */
	static final int PROC_COL_CAT			= 1; 		
	static final int PROC_SCHEMA			= 2; 	
	static final int PROC_NAME				= 3; 	
	static final int PROC_COL_NAME			= 4; 		
	static final int PROC_COL_TYPE			= 5; 	
	static final int PROC_COL_DATA_TYPE		= 6; 		
	static final int PROC_COL_TYPE_NAME		= 7; 		
	static final int PROC_COL_PRECISION		= 8; 		
	static final int PROC_COL_LENGTH		= 9; 	
	static final int PROC_COL_SCALE			= 10; 		
	static final int PROC_RADIX				= 11; 	
	static final int PROC_NULLABLE			= 12; 	
	static final int PROC_REMARKS			= 13; 	

	/**
	 * 1-based column positions of a table catalog row, used by getTables.
	 */
	static final int TABLE_CAT		= 1; 		
	static final int TABLE_SCHEM	= 2; 	
	static final int TABLE_NAME		= 3; 			
	static final int TABLE_TYPE		= 4; 		
	static final int TABLE_REMARKS	= 5; 	

	/**
	 * 1-based column positions of a table-column catalog row, used by getColumns.
	 */
	static final int TAB_COL_CAT				= 1; 	
	static final int TAB_COL_SCHEM				= 2;
	static final int TAB_COL_TABLE_NAME			= 3;
	static final int TAB_COL_NAME				= 4;
	static final int TAB_COL_DATA_TYPE			= 5;
	static final int TAB_COL_TYPE_NAME			= 6;
	static final int TAB_COL_SIZE				= 7;
	static final int TAB_COL_BUFFER_LENGTH		= 8;
	static final int TAB_COL_SCALE				= 9;
	static final int TAB_COL_NUM_PREC_RADIX		= 10;
	static final int TAB_COL_NULLABLE			= 11;
	static final int TAB_COL_REMARKS			= 12;
	static final int TAB_COL_COLUMN_DEF			= 13;
	static final int TAB_COL_SQL_DATA_TYPE		= 14;
	static final int TAB_COL_SQL_DATETIME_SUB	= 15;
	static final int TAB_COL_CHAR_OCTET_LENGTH	= 16;
	static final int TAB_COL_ORDINAL_POSITION	= 17;
	static final int TAB_COL_IS_NULLABLE		= 18;

	/**
	 * 1-based column positions of a type-info catalog row, used by getTypeInfo.
	 */
	static final int TYPES_TYPE_NAME				= 1;
	static final int TYPES_DATA_TYPE				= 2;
	static final int TYPES_PRECISION				= 3;
	static final int TYPES_LITERAL_PREFIX			= 4;
	static final int TYPES_LITERAL_SUFFIX			= 5;
	static final int TYPES_CREATE_PARAMS			= 6;
	static final int TYPES_NULLABLE					= 7;
	static final int TYPES_CASE_SENSITIVE			= 8;
	static final int TYPES_SEARCHABLE				= 9;
	static final int TYPES_UNSIGNED_ATTRIBUTE		= 10;
	static final int TYPES_FIXED_PREC_SCALE			= 11;
	static final int TYPES_AUTO_INCREMENT			= 12;
	static final int TYPES_LOCAL_TYPE_NAME			= 13;
	static final int TYPES_MINIMUM_SCALE			= 14;
	static final int TYPES_MAXIMUM_SCALE			= 15;
	static final int TYPES_SQL_DATA_TYPE			= 16;
	static final int TYPES_SQL_DATETIME_SUB			= 17;
	static final int TYPES_NUM_PREC_RADIX			= 18;

	/**
	 * 1-based column positions of an index catalog row, used by getTableIndexes.
	 */
	static final int INDEX_CAT						= 1;
	static final int INDEX_SCHEM					= 2;
	static final int INDEX_TABLE_NAME				= 3;
	static final int INDEX_NON_UNIQUE				= 4;
	static final int INDEX_QUALIFIER				= 5;
	static final int INDEX_NAME						= 6;
	static final int INDEX_TYPE						= 7;
	static final int INDEX_ORDINAL_POSITION			= 8;
	static final int INDEX_COLUMN_NAME				= 9;
	static final int INDEX_ASC_OR_DESC				= 10;
	static final int INDEX_CARDINALITY				= 11;
	static final int INDEX_PAGES					= 12;
	static final int INDEX_FILTER_CONDITION			= 13;

	static final int TYPE_TABLES                = 1; 		
	/**
	 * The local concurrency value is only switched on by methods whose every branch throws; the
	 * supported update and row methods ask the statement through getResultSetConcurrency instead.
	 */
	int concurrency = ResultSet.CONCUR_READ_ONLY;
	int type        = ResultSet.TYPE_FORWARD_ONLY;
	/**
	 * Only FETCH_FORWARD or FETCH_REVERSE is ever stored, since setFetchDirection maps
	 * FETCH_UNKNOWN to forward. Reverse swaps next with previous, first with last, and
	 * before-first with after-last.
	 */
	int fetchDirection = ResultSet.FETCH_FORWARD;
	/**
	 * Starts at 1 and changes only through setFetchSize; within this class only getFetchSize reads
	 * it.
	 */
	int fetchSize = 1;

	/**
	 * Fetch count for forward-only results: next1 raises it on each row from SQLFetch, and getRow
	 * returns it; scrollable results ask the statement instead.
	 */
	int rowNumber = 0;

	/**
	 * Operation codes passed to the DML builders and then to SQLStmt.setVisible after the DML has
	 * run.
	 */
	public static final int DML_INSERT = 1;
	public static final int DML_UPDATE = 2;
	public static final int DML_DELETE = 3;

	/**
	 * With this constructor statement stays null, so any method that reaches the statement fails
	 * with a NullPointerException.
	 */
	public ResultSet() {
		rowNumber = 0;
	}
	/**
	 * Only binds the statement; metadata is not loaded here but on the first getMetaData call.
	 */
	public ResultSet(Statement stmt) {
		statement = stmt;
	}
	/**
	 * The statement's resetUpdates runs before the move, as in the other public cursor moves, and
	 * the positioning itself is done by absolute1.
	 */
	public boolean absolute(int row) throws SQLException { 
		statement.resetUpdates();
		boolean b = absolute1(row); 
		return b;
	}
	/**
	 * Emulates absolute positioning by walking from one end with the public next and previous, so
	 * the cost grows with the target row and fetchDirection applies to each step. Only
	 * scroll-insensitive results are accepted; forward-only and other types throw IM001.
	 */
	public boolean absolute1(int row) throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			// Row 0 does not move the cursor; it only reports whether the cursor is on a row,
			// being neither before the first nor after the last.
			if (row == 0) {
				return (!isAfterLast() && !isBeforeFirst())?true:false;
			}
			// A negative row counts back from the end: with rows 1 to 5, absolute(-2) goes after
			// the last row and calls previous twice to land on row 4. Running out of rows leaves
			// the cursor before the first row and returns false.
			if (row < 0) {
				afterLast();
				int absrow = -row;
				for (int i=0; i<absrow; i++) {
					if (!previous()) {
						beforeFirst();
						return false;
					}
				}
				return true;
			}
			// A positive row counts from the start: absolute(3) on a two-row result fails on the
			// third next, leaves the cursor after the last row and returns false.
			beforeFirst();
			for (int i=0; i<row; i++) {
				if (!next()) {
					afterLast();
					return false;
				}
			}
			return true;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Under FETCH_REVERSE the logical end is the physical start, so the physical before-first move
	 * is made instead.
	 */
	public void afterLast() throws SQLException {
		statement.resetUpdates();
		if (fetchDirection == ResultSet.FETCH_REVERSE)
			beforeFirst1();
		else
			afterLast1();
	}
	/**
	 * Moves SQLStmt physically past its last row, regardless of fetchDirection; forward-only
	 * results throw IM001.
	 */
	private void afterLast1() throws SQLException {
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			SQLStmt stmt = statement.getSqlStatement();
			stmt.afterLast();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
		return ;
	}
	/**
	 * Mirror of afterLast: under FETCH_REVERSE the logical start is the physical end.
	 */
	public void beforeFirst() throws SQLException {
		statement.resetUpdates();
		if (fetchDirection == ResultSet.FETCH_REVERSE)
			afterLast1();
		else
			beforeFirst1();
	}
	/**
	 * Moves SQLStmt physically before its first row, regardless of fetchDirection; forward-only
	 * results throw IM001.
	 */
	private void beforeFirst1() throws SQLException {
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			SQLStmt stmt = statement.getSqlStatement();
			stmt.beforeFirst();
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
		return ;
	}
	/**
	 * Calls resetUpdates on SQLStmt for updatable results; read-only results throw IM001.
	 */
	public void cancelRowUpdates() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			stmt.resetUpdates();
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Only this object's field is cleared; getWarnings reads the SQLStmt warnings, which this call
	 * leaves as they are.
	 */
	public void clearWarnings() throws SQLException {
		sqlWarn = null;
	}
	/**
	 * Safe to call twice: the bclose check turns a repeat call into a trace line and a return.
	 */
	public void close() throws SQLException {
		if (bclose) {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this,4,null,
					"Entered: close(), ResultSet Already Closed:");
			}
			return ;
		}
		// SQLClose runs only when both the SqlStmt and the SqlCli object exist. A nonzero return
		// throws before any flag is set, so a failed close leaves the result set open and close
		// can be called again.
		SQLStmt stmt = statement.getSqlStmt();
		SqlCli cliDriver  = statement.getCliObject(); 
		if (stmt != null && cliDriver != null) {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this,4,null,
					"Entered: close(), Statement :"+stmt.getStmtName()+" Cursor Name :"+stmt.getCursorName());
			}
			int rc = cliDriver.SQLClose(stmt);
			if (rc != 0) {
				throw new SQLException("Error in Close ");
			}		
		}
		// Marks the statement and this object closed, and has the statement drop its link to this
		// result set.
		statement.setCloseFlag(true);
		bclose=true;
		statement.clearResultSet();
		// Catalog results, with QueryType nonzero, also close their owning statement, so the
		// caller does not close that statement separately.
		if (QueryType != 0) 
			statement.close();
		if (CXAErr.TraceLevel != 0 && stmt != null) {
			CXAErr.printTraceInformation(this,4,null,
				"Exited: close(), Statement :"+stmt.getStmtName()+" Cursor Name :"+stmt.getCursorName());
		}

		return ;
	}
	/**
	 * Deletes the current row through executeCXAUpdate with DML_DELETE, then reports the operation
	 * to SQLStmt through setVisible. Read-only results throw IM001.
	 */
	public void deleteRow() throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			executeCXAUpdate(stmt, DML_DELETE);
			stmt.setVisible(DML_DELETE);
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Runs the parameterized statement text returned by SQLStmt.getUpdateStatement. New values
	 * come from getSqlda(true), and the values that locate the row come from getSqlda(false). For
	 * each value the binder is picked by mapping the metadata type of the same 1-based column
	 * through getColumnTypeUpdate, and the value object is cast to the class that binder expects.
	 */
	private void executeCXA1Update(SQLStmt stmt, int QUERY_TYPE) throws SQLException {
		PreparedStatement psmt = null;
		Connection con = null ;
		Object obj = null;
		int columnType = 0;
		int columnNumber = 0;
		int offset = 0;

		try {
			con = statement.getCXAConnectionObj();
			int currentRow = stmt.getRawCurrentRow();
			int updatedRow = stmt.getUpdatedRow();

			// An updatedRow other than -1 that differs from the raw current row means the cursor
			// left the row whose columns were set, and the statement is refused.
			if (updatedRow != -1 && currentRow != updatedRow)  {
				throw new SQLException("Cursor moved away from updated row", "IM001", 0);
			}
			String sql = stmt.getUpdateStatement(QUERY_TYPE);
			// A null text from getUpdateStatement is reported as SQLState S1011, not updatable,
			// before anything is prepared.
			if (sql == null) {
				throw new SQLException("ResultSet: Not Updatable" ,"S1011",0);
			}
			psmt = (PreparedStatement)con.prepareStatement(sql);
	
		    SQLDA valuesSqlda = stmt.getSqlda(true);
			SQLDA whereSqlda =  stmt.getSqlda(false);
		    offset = 0;

			switch (QUERY_TYPE) {

				// Insert binds placeholders 1 to n in column order; a null value is bound through
				// setNull with the mapped type.
				case DML_INSERT:
		            for (columnNumber = 0; columnNumber < valuesSqlda.getColumnCount();
		            	columnNumber++)  {
		            	obj = valuesSqlda.getColumnData(columnNumber);
		            	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
		            	if (obj == null) {
		            		psmt.setNull(columnNumber+1, columnType);
		            		continue;
		            	}
		            	switch (columnType) {

	            			case java.sql.Types.VARCHAR: 
	            			case java.sql.Types.CHAR: 
		            			psmt.setString(columnNumber+1, (String)obj);
		            			break;
	            			case java.sql.Types.LONGVARCHAR: 
		            			psmt.setLongString(columnNumber+1, (String)obj);
		            			break;
	            			case java.sql.Types.INTEGER: 
		            			psmt.setInt(columnNumber+1,((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.SMALLINT: 
		            			psmt.setShort(columnNumber+1,(short)((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.FLOAT: 
		            			psmt.setFloat(columnNumber+1,(float)((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DOUBLE: 
		            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DECIMAL: 
		            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
		            			break;
		            	}

		            }
					break;
				// Update binds all new values first, at placeholders 1 to n. A null SMALLINT
				// column is given INTEGER as its setNull type.
				case DML_UPDATE:
					for (columnNumber = 0; columnNumber < valuesSqlda.getColumnCount();
					       	columnNumber++)  {
			        	obj = valuesSqlda.getColumnData(columnNumber);
			        	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
		            	if (obj == null) {
		            		if (columnType == java.sql.Types.SMALLINT) {
		            			columnType = java.sql.Types.INTEGER;
		            		}
		            		psmt.setNull(columnNumber+1, columnType);
		            		continue;
		            	}
					    switch (columnType) {
	            			case java.sql.Types.VARCHAR: 
	            			case java.sql.Types.CHAR: 
		            			psmt.setString(columnNumber+1, (String)obj);
		            			break;
	            			case java.sql.Types.LONGVARCHAR: 
		            			psmt.setLongString(columnNumber+1, (String)obj);
		            			break;
	            			case java.sql.Types.SMALLINT: 
		            			psmt.setInt(columnNumber+1,((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.INTEGER: 
		            			psmt.setInt(columnNumber+1,((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.FLOAT: 
		            			psmt.setFloat(columnNumber+1,(float)((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DOUBLE: 
		            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DECIMAL: 
								BigDecimal bd = (BigDecimal)obj;
								String ss = new String(bd.toString());
		            			psmt.setDouble(columnNumber+1,new Double(ss));
		            			break;
		            	}
		            }

					// Row-locating values come after the new values: with 3 new values the first
					// one goes to placeholder 4 and each later one to the next. offset grows for
					// nulls and non-nulls alike, so each where column keeps its own placeholder.
					for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
			        	columnNumber++)  {
			        	obj = whereSqlda.getColumnData(columnNumber);
			        	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
		            	if (obj == null) {
		            		psmt.setNull(valuesSqlda.getColumnCount()+ offset +1, columnType);
		            		offset++;
		            		continue;
		            	}
		            	System.out.println( "columnType = " + columnType );
			            switch (columnType) {
			            	case java.sql.Types.VARCHAR: 
			            	case java.sql.Types.CHAR:
		            			psmt.setString(valuesSqlda.getColumnCount()+ offset +1, (String)obj);
		            			break;
			            	case java.sql.Types.LONGVARCHAR:
		            			psmt.setLongString(valuesSqlda.getColumnCount()+ offset +1, (String)obj);
		            			break;
			            	case java.sql.Types.INTEGER:
			            	case java.sql.Types.SMALLINT:
		            			    psmt.setInt(valuesSqlda.getColumnCount()+ offset +1, ((Integer)obj).intValue());
		            			break;
			            	case java.sql.Types.FLOAT:
		            			psmt.setFloat(valuesSqlda.getColumnCount()+ offset +1, (float)((Double)obj).doubleValue());
		            			break;
	    	    			case java.sql.Types.DOUBLE:
	    	            			psmt.setDouble(valuesSqlda.getColumnCount()+ offset +1, ((Double)obj).doubleValue());
		            			break;
	    	    			case java.sql.Types.DECIMAL:
								BigDecimal bd = (BigDecimal)obj;
								String ss = new String(bd.toString());
		            			psmt.setDouble( valuesSqlda.getColumnCount()+offset +1,new Double(ss) );
		            			break;
		            	}
		            	offset++;
		            }
					break;
				// Delete binds only row-locating values; offset stays 0 on this path, so where
				// column k goes to placeholder k+1.
				case DML_DELETE:
					for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
			       	columnNumber++)  {
			        	obj = whereSqlda.getColumnData(columnNumber);
		            	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));

		            	if (obj == null) {
		            		psmt.setNull(offset + columnNumber +1, columnType);
		            		continue;
		            	}
					    switch (columnType) {
	            			case java.sql.Types.VARCHAR: 
	            			case java.sql.Types.CHAR: 
		            			psmt.setString(offset + columnNumber +1, (String)obj);
		            			break;
	            			case java.sql.Types.LONGVARCHAR: 
		            			psmt.setLongString(offset + columnNumber +1, (String)obj);
		            			break;
	            			case java.sql.Types.INTEGER:
		            			psmt.setInt(offset + columnNumber +1, ((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.SMALLINT: 
		            			psmt.setShort(offset + columnNumber +1, (short)((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.FLOAT: 
		            			psmt.setFloat(offset + columnNumber +1,(float)((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DOUBLE: 
	            				psmt.setDouble(offset + columnNumber +1, ((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DECIMAL: 
		            			psmt.setBigDecimal(offset + columnNumber +1, (BigDecimal)obj);
		            			psmt.setDouble(offset + columnNumber +1, ((Double)obj).doubleValue());
		            			break;
			            }
			        }
					break;
				default: 
					break;
			}

			// After a successful run the statement is closed and the variable cleared, so the
			// finally block does not close it a second time.
			psmt.execute();
			psmt.close();
			psmt = null;

        } catch (SQLException e) {
        	throw e ;
        } catch(Exception e1) {
        	// SQLExceptions pass through unchanged. Any other exception, such as a
        	// ClassCastException from a value whose class does not fit its mapped type, is printed
        	// to standard output and not rethrown.
        	System.out.println("Exception " + e1.toString());
        } finally {
        	if (psmt != null)
        		psmt.close();
        	psmt = null;
        	con = null;
        }
	}
	/**
	 * Builds the DML text itself from the table name in SQLStmt and the column names in the
	 * statement metadata, with ? placeholders, and then binds the values. A null row-locating
	 * value is written as 'col IS NULL' with no placeholder, and the binding pass skips it, so
	 * placeholder numbers stay in step with the text.
	 */
	private void executeCXA2Update(SQLStmt stmt, int QUERY_TYPE) throws SQLException {
		PreparedStatement psmt = null;
		Connection con  = null;
		Object obj = null;
		int columnType = java.sql.Types.CHAR;
		int columnNumber = 0;
		int offset = 0;
		StringBuffer s2 = new StringBuffer(20);
		String strTable = null;

		try {
			con = statement.getCXAConnectionObj();
			int currentRow = stmt.getRawCurrentRow();
			int updatedRow = stmt.getUpdatedRow();

			// Delete skips the moved-cursor check; insert and update require the cursor to still
			// be on the row whose columns were set.
			if (QUERY_TYPE != DML_DELETE && updatedRow != -1 && currentRow != updatedRow)  {
				throw new SQLException("Cursor moved away from updated row", "IM001", 0);
			}

			// Refused with IM001 when SQLStmt reports that the result is not updatable, before any
			// text is built.
			if (!stmt.getIsUpdatable())
				throw new SQLException("Is not updatable", "IM001", 0);

			SQLDA sqlda = stmt.getMetaData();
		    SQLDA valuesSqlda = stmt.getSqlda(true);
			SQLDA whereSqlda =  stmt.getSqlda(false);
			
			strTable = stmt.getTableName();
			
			switch (QUERY_TYPE) {

			case DML_INSERT:
				// For a table T with columns A and B this gives: INSERT INTO T ( A,B ) VALUES
				// (?,?).
				s2.append("INSERT INTO " + strTable + " ( ");
				for (columnNumber = 0; columnNumber < sqlda.getColumnCount();
		       	columnNumber++)  {
		            	if (columnNumber > 0)
		            		s2.append(',');
		            	s2.append(sqlda.getColumnName(columnNumber));
		        }
				s2.append(" ) VALUES (");

				for (columnNumber = 0; columnNumber < sqlda.getColumnCount();
		       	columnNumber++)  {
			        	if (columnNumber > 0)
		            		s2.append(',');
			        	s2.append('?');
		            }
				s2.append(")");
				break;
			case DML_UPDATE:
				// With columns A and B and a current row whose B is null, this gives UPDATE T SET
				// A = ? ,B = ?  WHERE A = ?  AND B IS NULL, so only A takes a row-locating
				// placeholder.
				s2.append("UPDATE " + strTable + " SET ");
				for (columnNumber = 0; columnNumber < sqlda.getColumnCount();
		       	columnNumber++)  {
		            if (columnNumber > 0)
		                s2.append(',');
		            s2.append(sqlda.getColumnName(columnNumber) + " = "+ "? ");
		        }
				s2.append(" WHERE ");
				// b marks the first WHERE term, so AND goes only between terms.
				boolean b = true;
				
				for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
				columnNumber++)  {
		
		            if (b == false)
		                s2.append(" AND ");
		            else
		                b = false;
		            /*
		             * If this is a null field then change the statement to "where <colName> is
		             *	null"  
		             */
		            if (whereSqlda.getColumnData(columnNumber) == null) {
		            	s2.append(sqlda.getColumnName(columnNumber) + " IS NULL ");
		            } else {
		            	s2.append(sqlda.getColumnName(columnNumber) + " = "+ "? ");
		            }
				}
				break;
				
			case DML_DELETE:
				// Gives DELETE FROM T WHERE followed by one term per where column, joined with
				// AND, with IS NULL for null values.
				s2.append("DELETE FROM "+ strTable);
				s2.append(" WHERE ");
				b = true;
				for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
				columnNumber++)  {
		
		            if (b == false)
		                s2.append(" AND ");
		            else
		                b = false;
		            /*
		             * If this is a null field then change the statement to "where <colName> is
		             *	null"  
		             */
		            if (whereSqlda.getColumnData(columnNumber) == null) {
		            	s2.append(sqlda.getColumnName(columnNumber) + " IS NULL ");
		            } else {
		            	s2.append(sqlda.getColumnName(columnNumber) + " = "+ "? ");
		            }
				}
				break;
				default: 
					break;
			}		

			
			// clearParameters runs before binding, so the prepared statement starts with no
			// parameter values.
			psmt = (PreparedStatement)con.prepareStatement(s2.toString());
			psmt.clearParameters();
			switch (QUERY_TYPE) {
				case DML_INSERT:
		            for (columnNumber = 0; columnNumber < valuesSqlda.getColumnCount();
		            	columnNumber++)  {
		            	obj = valuesSqlda.getColumnData(columnNumber);
		            	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
		            	if (obj == null) {
		            		psmt.setNull(columnNumber+1, columnType);
		            		continue;
		            	}
		            	switch (columnType) {

	            			case java.sql.Types.VARCHAR: 
	            			case java.sql.Types.CHAR: 
		            			psmt.setString(columnNumber+1, (String)obj);
		            			break;
	            			case java.sql.Types.LONGVARCHAR: 
		            			psmt.setLongString(columnNumber+1, (String)obj);
		            			break;
	            			case java.sql.Types.INTEGER: 
	            			case java.sql.Types.SMALLINT: 
		            			psmt.setInt(columnNumber+1,((Integer)obj).intValue());
		            			break;
	            			case java.sql.Types.FLOAT: 
		            			psmt.setFloat(columnNumber+1,(float)((Double)obj).doubleValue());
		            			break;
	            			case java.sql.Types.DOUBLE: 
		            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
		            			break;
	            			// A DECIMAL is bound as a double. A BigDecimal is turned into a Double
	            			// through its string form; if the cast fails, the value is read as a
	            			// Double and also passed back to this result set through
	            			// updateBigDecimal.
	            			case java.sql.Types.DECIMAL: 
				            	try {
									BigDecimal bd = (BigDecimal)obj;
									String ss = new String(bd.toString());
									obj = (Object)new Double(ss);
				            	} catch (Exception e) {
									obj = (Object)new Double(((Double)obj).doubleValue());
									updateBigDecimal(columnNumber+1,new BigDecimal(((Double)obj).doubleValue()));
								}
		            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
		            			break;
	            			default: 
	            				break;
						}
		            }
					break;
				case DML_UPDATE:
					for (columnNumber = 0; columnNumber < valuesSqlda.getColumnCount();
						       	columnNumber++)  {
						        	obj = valuesSqlda.getColumnData(columnNumber);
					            	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
					            	// A null new value is bound through setNull with the mapped
					            	// type, so every SET placeholder gets a value.
					            	if (obj == null) {
					            		psmt.setNull(columnNumber+1, columnType);
					            		continue;
					            	}
								    switch (columnType) {
			            			case java.sql.Types.VARCHAR: 
			            			case java.sql.Types.CHAR: 
				            			psmt.setString(columnNumber+1, (String)obj);
				            			break;
			            			case java.sql.Types.LONGVARCHAR: 
				            			psmt.setLongString(columnNumber+1, (String)obj);
				            			break;
			            			case java.sql.Types.INTEGER: 
			            			case java.sql.Types.SMALLINT: 
				            			psmt.setInt(columnNumber+1,((Integer)obj).intValue());
				            			break;
			            			case java.sql.Types.FLOAT: 
				            			psmt.setFloat(columnNumber+1,(float)((Double)obj).doubleValue());
				            			break;
			            			case java.sql.Types.DOUBLE: 
				            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
				            			break;
			            			case java.sql.Types.DECIMAL: 
				            			try {
											BigDecimal bd = (BigDecimal)obj;
											String ss = new String(bd.toString());
											obj = (Object)new Double(ss);
				            			} catch (Exception e) {
											obj = (Object)new Double(((Double)obj).doubleValue());
											updateBigDecimal(columnNumber+1,new BigDecimal(((Double)obj).doubleValue()));
										}

				            			psmt.setDouble(columnNumber+1,((Double)obj).doubleValue());
				            			break;
		            			}
					   }
				
					// Only non-null row-locating values take a placeholder, numbered after the new
					// values: with 2 new values and where values (x, null, 5), x binds to 3 and 5
					// binds to 4, because offset advances only inside the non-null branch.
					for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
							columnNumber++)  {
								  obj = whereSqlda.getColumnData(columnNumber);
								  columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
								  if (obj == null) {
					            		continue;
					            	}
		            			columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));

		            			if (obj != null) {
		            				switch (columnType) {
			        	            	case java.sql.Types.VARCHAR: 
				            			case java.sql.Types.CHAR: 
			        	            	    	psmt.setString(valuesSqlda.getColumnCount()+ offset+1, (String)obj);
				      	            	  	break;
			        	            	case java.sql.Types.LONGVARCHAR: 
				        	                	psmt.setLongString(valuesSqlda.getColumnCount()+ offset+1, (String)obj);
				          	            	break;
			        	            	case java.sql.Types.INTEGER: 
			        	            	case java.sql.Types.SMALLINT: 
			        	                	psmt.setInt(valuesSqlda.getColumnCount()+ offset+1, ((Integer)obj).intValue());
			               	 	  	        	break;
							
		    	    		        	case java.sql.Types.DOUBLE: 
		    	    		    			psmt.setDouble(valuesSqlda.getColumnCount()+ offset+1, ((Double)obj).doubleValue());
		    	    		    			break;
							
			        	            	case java.sql.Types.FLOAT: 
			            				        psmt.setFloat(valuesSqlda.getColumnCount()+ offset+1, (float)((Double)obj).doubleValue());
			              	            	break;
		    	    		        	case java.sql.Types.DECIMAL: 
			    	    		    			try {
													BigDecimal bd = (BigDecimal)obj;
													String ss = new String(bd.toString());
													obj = (Object)new Double(ss);
			    	    		    			} catch (Exception e) {
													obj = (Object)new Double(((Double)obj).doubleValue());
													new BigDecimal(((Double)obj).doubleValue());
										    	}
										    	psmt.setDouble(valuesSqlda.getColumnCount()+ offset+1,((Double)obj).doubleValue());
										    	break;
		    	    		    		default: 
			    	    		    		break;
										}
										offset++;
									}
		            			}
					break;
				case DML_DELETE:
					// Delete numbers its placeholders from 1 and advances only past non-null
					// values, which matches the IS NULL terms written in the text above.
					for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
		            	columnNumber++)  {
		            	obj = whereSqlda.getColumnData(columnNumber);
		            	columnType = getColumnTypeUpdate(rsmeta.getColumnType(columnNumber+1));
		            /*
		             * If this is a null field then it was changed to "where <colName> is
		             *	null" stmt earlier. Therefore do not try to set the value in
		             *	prepared statement.
		             */
				if (obj == null) {
	        			continue;
				}
				switch (columnType) {
	            		case java.sql.Types.VARCHAR: 
	            		case java.sql.Types.CHAR: 
	            			psmt.setString(offset+1, (String)obj);
	            			break;
	            		case java.sql.Types.LONGVARCHAR: 
	            			psmt.setLongString(offset+1, (String)obj);
	            			break;
	            		case java.sql.Types.INTEGER: 
	            		case java.sql.Types.SMALLINT: 
	            			psmt.setInt(offset+1, ((Integer)obj).intValue());
	            			break;
	            		case java.sql.Types.FLOAT: 
	            			psmt.setFloat(offset+1, (float)((Double)obj).doubleValue());
	            			break;
	            		case java.sql.Types.DOUBLE: 
	            			psmt.setDouble(offset+1, ((Double)obj).doubleValue());
	            			break;
	            		case java.sql.Types.DECIMAL: 
	            			try {
								BigDecimal bd = (BigDecimal)obj;
								String ss = new String(bd.toString());
								obj = (Object)new Double(ss);
	            			} catch (Exception e) {
								obj = (Object)new Double(((Double)obj).doubleValue());
								new BigDecimal(((Double)obj).doubleValue());
							}
	            			psmt.setDouble(offset+1, ((Double)obj).doubleValue());
	            			break;
	            		default: 
	            			break;
			    	}
				offset++;
		           }
				  break;
			  default:
				  break;
		    }
			psmt.execute();
			psmt.close();
			psmt = null;
		} catch (SQLException e) {
			throw e ;
		} catch(Exception e1) {
			throw new SQLException("Error in setting arguments for update","IM001",0);
		} finally {
			if (psmt != null)
				psmt.close();
			psmt = null;
			con = null;
			// resetUpdatedRow runs on every exit, success or failure.
			stmt.resetUpdatedRow();
		}	
	}	

	/**
	 * The builder used by insertRow, updateRow and deleteRow. It writes every value into the text
	 * as a literal through the three-argument getStringData and runs the text on a plain
	 * Statement, so no parameters are bound. The cursor and updatable checks come first, and no
	 * text is built unless they pass.
	 */
	private void executeCXAUpdate(SQLStmt stmt, int QUERY_TYPE) throws SQLException { 

		Statement psmt = null;
		Connection con  = null;
		int columnNumber = 0; 

		StringBuffer s2 = new StringBuffer(32);
		String strTable = null;

		try {
			con = statement.getCXAConnectionObj();
			int currentRow = stmt.getRawCurrentRow();
			int updatedRow = stmt.getUpdatedRow();

			// As in the other builders, delete skips the moved-cursor check, and insert and update
			// require the cursor on the row whose columns were set.
			if (QUERY_TYPE != DML_DELETE && updatedRow != -1 && currentRow != updatedRow)  {
				throw new SQLException("Cursor moved away from updated row", "IM001", 0);			
			}

			if (! stmt.getIsUpdatable())
				throw new SQLException("Is not updatable", "IM001", 0);

			// WaitForResultSet on SQLStmt runs before the metadata and the two value descriptors
			// are read.
			stmt.WaitForResultSet();
			SQLDA sqlda = stmt.getMetaData();
		      
			SQLDA valuesSqlda = stmt.getSqlda(true);
			SQLDA whereSqlda =  stmt.getSqlda(false);
			// When both descriptors are null there is no row to act on, and this is reported
			// before any text is built.
			if (valuesSqlda == null && whereSqlda == null) 
				throw  new SQLException("Current Row Does Not Exist", "IM001", 0);
	        // bSet marks the first SET item. Skipped columns mean columnNumber > 0 cannot decide
	        // where a comma goes, so this flag does.
	        boolean bSet = true; 

			strTable = stmt.getTableName();
			switch (QUERY_TYPE) {
			case DML_INSERT: 
				// For columns A CHAR and B INTEGER with new values x and 5 this gives: INSERT INTO
				// T ( A,B ) VALUES ('x',5). A null value is written as NULL between the commas.
				s2.append("INSERT INTO " + strTable + " ( ");
				for (columnNumber = 0; columnNumber < sqlda.getColumnCount();
		       	columnNumber++)  {
		            	if (columnNumber > 0)
		            		s2.append(',');
		            	s2.append(sqlda.getColumnName(columnNumber));
		        }
				s2.append(" ) VALUES (");

				for (columnNumber = 0; columnNumber < sqlda.getColumnCount();
		       	columnNumber++)  {
			        	if (columnNumber > 0)
		            		s2.append(',');
			        	s2.append(getStringData(sqlda, valuesSqlda,columnNumber));
		            }
				s2.append(")");
				break;
			case DML_UPDATE:
				// With new values y and 7 and a current row of x and null this gives UPDATE T SET
				// A = 'y',B = 7 WHERE A = 'x' AND B IS NULL; the SET literal takes its type from
				// the metadata and its value from getSqlda(true).
				s2.append("UPDATE " + strTable + " SET ");
				for (columnNumber = 0; columnNumber < sqlda.getColumnCount();
		       	columnNumber++)  {
		           // value type codes above 100 are left out of the SET list
		           if (valuesSqlda.getColumnType(columnNumber) > 100)
				continue;
			   if (bSet == true)
			       bSet = false;
		            else
			       s2.append(",");
		            s2.append(sqlda.getColumnName(columnNumber) + " = "+ getStringData(sqlda, valuesSqlda,columnNumber));
				
		        }
				s2.append(" WHERE ");
				// As with bSet, b tracks the first written WHERE term, because skipped 480/481
				// columns leave gaps in columnNumber.
				boolean b = true;
				for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
				columnNumber++)  {
		
		            // columns of type 480/481 (mapped to DOUBLE) are not matched in the WHERE clause
		            if ( (sqlda.getColumnType(columnNumber) == 480) || 
				 (sqlda.getColumnType(columnNumber) == 481) )
				continue; 
		            if (b == false)
		                s2.append(" AND ");
		            else
		                b = false;
		            /*
		             * If this is a null field then change the statement to "where <colName> is
		             *	null"  
		             */
		            if (whereSqlda.getColumnData(columnNumber) == null) {
		            	s2.append(sqlda.getColumnName(columnNumber) + " IS NULL ");
		            } else {
				s2.append(sqlda.getColumnName(columnNumber) + " = "+  getStringData(sqlda, whereSqlda,columnNumber));
		            }
				}
				break;
				
			case DML_DELETE:
				// Gives, for example, DELETE FROM T WHERE A =  'x' AND B IS NULL, with the same
				// skip of 480/481 columns as the update WHERE clause.
				s2.append("DELETE FROM "+ strTable);
				s2.append(" WHERE ");
				b = true;
				for (columnNumber = 0; columnNumber < whereSqlda.getColumnCount();
				columnNumber++)  {
		    
		          if ( (sqlda.getColumnType(columnNumber) == 480) || 
				(sqlda.getColumnType(columnNumber) == 481) )
				continue; 

		            if (b == false)
		                s2.append(" AND ");
		            else
		                b = false;
		            /*
		             * If this is a null field then change the statement to "where <colName> is
		             *	null"  
		             */
		            if (whereSqlda.getColumnData(columnNumber) == null) {
		            	s2.append(sqlda.getColumnName(columnNumber) + " IS NULL ");
		            } else {
		            	s2.append(sqlda.getColumnName(columnNumber) + " =  " + getStringData(sqlda, whereSqlda,columnNumber));
		            }
				}
				break;
			default: 
				break;
		    }		
			// The finished text runs as a single executeUpdate on a new plain Statement from the
			// connection, which is closed right after.
			psmt = (Statement)con.createStatement();
			psmt.executeUpdate(s2.toString());
			psmt.close();
			psmt = null;
			} catch (SQLException e) {
				throw e ;
			} catch(Exception e1) {
				// Other exceptions, such as a value whose class does not match its mapped type
				// inside getStringData, are reported with the column number the loop had reached.
				throw new SQLException("Error in setting arguments for update for Column Number <"+ columnNumber+">","IM001",0);
			} finally {
				if (psmt != null) 
					psmt.close();
				psmt = null;
				con = null;
				stmt.resetUpdatedRow();
			}	
		}
		/**
		 * Callers treat -1 in different ways: getString, getInt, getDouble, getObject and getShort
		 * throw 'No such column', getBigDecimal returns null, getBoolean returns false, and the
		 * named update methods throw 'Not Found'.
		 */
		public int findColumn(String columnLabel) throws SQLException { 
		if (rsmeta == null) {
            return -1;
		}
		// The metadata index is 0-based and JDBC columns are 1-based, hence the +1. Without
		// metadata, or for an unknown name, the result is -1.
		int columnIndex = rsmeta.getColumnIndex(columnLabel) + 1;
		if (columnIndex <= 0)
			return -1;
		return columnIndex;
	}
	/**
	 * Calls resetUpdates on the statement, then positions through first1.
	 */
	public boolean first() throws SQLException { 
		statement.resetUpdates();
		return first1(); 
	}
	private boolean first1() throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			// beforeFirst followed by next, both of which honor fetchDirection, so under
			// FETCH_REVERSE this lands on the physical last row. An empty result leaves next
			// false.
			beforeFirst();
			if (isBeforeFirst())
				return next();
			return false;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public Array getArray(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Array getArray(String colName) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public InputStream getAsciiStream(int columnIndex) throws SQLException { 
		return null;
	}
	public InputStream getAsciiStream(String colName) throws SQLException { 		
		return null;
	}
    /**
     * Reads the raw object by 0-based index and converts it by the column's JDBC type from
     * rsmeta.getColumnType1. INTEGER and DOUBLE values pass through new BigDecimal(double), so a
     * double 0.1 becomes its exact binary value
     * 0.1000000000000000055511151231257827021181583404541015625. Types not listed return null with
     * wasNull false, no catalog rewrite is applied, and any cast or parse failure becomes
     * 'Conversion not allowed'.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
	BigDecimal value = null;
	SQLStmt stmt = statement.getSqlStatement();
	if (CXAErr.TraceLevel >= 10) {
	    CXAErr.printTraceInformation(this,4,null,"Entered: getBigDecimal(), ColumnIndex :"+columnIndex);
	}
	try {
	    Object obj = stmt.getDataObject(columnIndex-1);
	    if (obj == null) {
		wasNull = true;
		return null;
	    }	
	    wasNull = false;
	    // CHAR text must parse as a decimal: "12.50" gives 12.50, while "abc" makes the BigDecimal
	    // constructor throw, which is reported as 'Conversion not allowed'.
	    switch (rsmeta.getColumnType1(columnIndex)) {
		
	    case java.sql.Types.CHAR:
	    case java.sql.Types.VARCHAR:	
		String s = (String)obj;
		value = new BigDecimal(s);
		break;
	    case java.sql.Types.INTEGER:
	    case java.sql.Types.SMALLINT:   
		Integer i =(Integer)obj;
		value = new BigDecimal(i.doubleValue());
		break;
	    case java.sql.Types.DOUBLE:	
	    case java.sql.Types.FLOAT:
		Double d = (Double)obj;
		value = new BigDecimal(d.doubleValue());
		break;
	    case java.sql.Types.DECIMAL:	
		value = (BigDecimal) obj;
		break;
	    }		
	    return value;
	} catch (Exception e) {
	    throw new SQLException("Conversion not allowed ");
	}
    }
    /**
     * Converts as getBigDecimal(int) does, then rounds half-up to the requested scale.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
	BigDecimal value= null ;
	SQLStmt stmt = statement.getSqlStatement();
	if ( CXAErr.TraceLevel >= 10 ) {
	    CXAErr.printTraceInformation(this,4,null,"Entered: getBigDecimal(), ColumnIndex :"+columnIndex+" Scale : "+scale);
	}
	try {
	    Object obj = stmt.getDataObject(columnIndex-1);
	    if (obj == null) {
		wasNull = true;
		return null;
	    }	
	    wasNull = false;
	    switch (rsmeta.getColumnType1(columnIndex)) {
		
	    case java.sql.Types.CHAR:
	    case java.sql.Types.VARCHAR:
		String s = (String)obj;
		value = new BigDecimal(s);
		break;
	    case java.sql.Types.INTEGER:
	    case java.sql.Types.SMALLINT:   
		Integer i =(Integer)obj;
		value = new BigDecimal(i.doubleValue());
		break;
	    case java.sql.Types.DOUBLE:	
	    case java.sql.Types.FLOAT:
		Double d = (Double)obj;
		value = new BigDecimal(d.doubleValue());
		break;
	    case java.sql.Types.DECIMAL:	
		value = (BigDecimal) obj;
		break;
	    }		
	    // Example: CHAR "2.345" with scale 2 gives 2.35, and with scale 0 gives 2; the null check
	    // keeps non-converted types as null.
	    if (value != null)
		value = value.setScale(scale, BigDecimal.ROUND_HALF_UP);
	    return value;
	} catch (Exception e) {
	    throw new SQLException("Conversion not allowed ");
	}
    }
	/**
	 * An unknown name returns null here instead of throwing, unlike getString and getInt.
	 */
	public BigDecimal getBigDecimal(String colName) throws SQLException { 
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getBigDecimal(), ColumnName :"+colName);
		}
		int columnIndex = findColumn(colName);

		if (columnIndex == -1)
			return null;
		return getBigDecimal(columnIndex);
	}
	public BigDecimal getBigDecimal(String colName, int scale) throws SQLException { 

		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getBigDecimal(), ColumnName :"+colName+" Scale : "+scale);
		}
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			return null;

		return getBigDecimal(columnIndex, scale);
	}
	public InputStream getBinaryStream(int columnIndex) throws SQLException { 
		return null;
	}
	public InputStream getBinaryStream(String colName) throws SQLException { 
		return null;
	}	

	public Blob getBlob(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Blob getBlob(String colName) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	/**
	 * Reads through getInt, so any nonzero number is true, "1" in a CHAR column is true, and a
	 * null column, which getInt gives as 0, is false.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException { 
		if (getInt(columnIndex) == 0)
			return false;
		else
			return true;
	}
	/**
	 * An unknown name returns false instead of throwing.
	 */
	public boolean getBoolean(String colName) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1) 
			return false;
		return getBoolean(columnIndex);
	}

	public byte getByte(int columnIndex) throws SQLException {  
		return 0;
	}
	public byte getByte(String colName) throws SQLException { 
		return 0;
	}


	public byte[] getBytes(int columnIndex) throws SQLException { 
		return null;
	}
    public byte[] getBytes(String colName) throws SQLException {
		return null;
	}
    /**
     * Sends a raw catalog value to the rewriter for the current QueryType, each of which switches
     * on the 1-based column position. An unrecognized QueryType prints a message and yields null.
     */
    public String getCatalogString(int columnIndex, String buf) throws SQLException {
		String columnValue = null ;
	   switch(QueryType)
	   {
	     case QUERY_TABLE:
		     columnValue = getTables(columnIndex, buf) ;	
		     break;
              	case QUERY_STORED_PROCEDURES:
		     columnValue = getStoredProcedures(columnIndex, buf) ;	
		     break;
              	case QUERY_STORED_PROCEDURES_COLUMNS:
		     columnValue = getStoredProceduresColumns(columnIndex, buf) ;	
		     break;
	      case QUERY_TABLE_COLUMNS:
		     columnValue = getColumns(columnIndex, buf) ;	
		     break;
	      case QUERY_TABLE_TYPES:
		     columnValue = getTableTypes(columnIndex, buf) ;	
		     break;
	      case QUERY_TABLE_INDEXES:
		     columnValue = getTableIndexes(columnIndex, buf) ;	
		     break;
	      case QUERY_TYPE_INFO:
		     columnValue = getTypeInfo(columnIndex, buf) ;	
		     break;
	      case QUERY_SCHEMAS:
		     columnValue = getSchemas(columnIndex, buf) ;	
		     break;
              default: System.out.println("Unsupported Query Type ");
		       return null;
	   }

	return columnValue ;
    }
    /**
     * Wraps getString's result, so the catalog rewrite and null handling are the same as
     * getString; a null column gives a null reader.
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
	StringReader reader = null;
	String value = getString(columnIndex);
	if(value != null)
	     reader = new StringReader(value);
	     return reader;
    }
    public Reader getCharacterStream(String colName) throws SQLException {
		StringReader reader = null;
		String value = getString(colName);
		if(value != null)
		    reader = new StringReader(value);
		return reader;
	}
	public Clob getClob(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Clob getClob(String colName) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
    /**
     * Rewrites one value of a table-column catalog row. Positions not listed, and the name, scale
     * and size positions, return buf as it is.
     */
    public String getColumns(int columnIndex, String buf) {
				String columnValue = null ;
				if (CXAErr.TraceLevel >= 10) {
		    CXAErr.printTraceInformation(this,4,null,
			"Entered: getColumns(), ColumnIndex :"+columnIndex+" S : "+buf);
				}

				switch (columnIndex) {
			   case TAB_COL_CAT:
			   case TAB_COL_SCHEM: 
			   case TAB_COL_TYPE_NAME:
			   case TAB_COL_REMARKS: 
					columnValue = buf ;	
					break;
				// The type name becomes a java.sql.Types code written as digits through
				// getTypeFromString, for example "INTEGER " gives "4".
				case TAB_COL_DATA_TYPE:
	                short dt = getTypeFromString(buf);
	                Integer columnNumber = new Integer(dt);
			    	columnValue = columnNumber.toString();
					break;
			   case TAB_COL_TABLE_NAME: 
			   case TAB_COL_NAME: 
			   case TAB_COL_ORDINAL_POSITION: 
					columnValue = buf ;	
					break;
				// These two positions return fixed text and ignore buf.
				case TAB_COL_CHAR_OCTET_LENGTH: 
					columnValue ="32765";   
					break;
				// "Y" gives "1" and any other text gives "0"; buf must not be null here, since
				// equals is called on it.
				case TAB_COL_NULLABLE:
					int i =0;
    	    			if (buf.equals("Y")){
    		    			i = 1 ;
    	    			}
    	    			columnNumber = new Integer(i);
			    		columnValue = columnNumber.toString();
					break;
				case TAB_COL_BUFFER_LENGTH: 
					columnValue = "0";   
					break;
				case TAB_COL_SCALE:
				case TAB_COL_SIZE:
				case TAB_COL_NUM_PREC_RADIX:
						columnValue = buf ;
					break;
				// "Y" gives "YES" and any other text gives "NO"; buf must not be null.
				case TAB_COL_IS_NULLABLE:
    	    			if (buf.equals("Y")){
						columnValue  = "YES";
			    	}
					else 
						columnValue  = "NO";
					break;
				default: columnValue = buf;
		  	}
	return columnValue;
	}	
    // Maps SQLDA column type codes to java.sql.Types values; unknown codes are returned unchanged.
    public static int getColumnTypeUpdate(int columnType) throws SQLException {
		// The codes come in adjacent pairs that map to the same type, for example 496 and 497 both
		// give INTEGER. The exception is 460, which gives CHAR while 461 gives VARCHAR.
		switch (columnType) {
            case 384:
            case 385:
            case 388:
            case 389:
            case 392:
            case 393:
            case 460:
            	return                     java.sql.Types.CHAR;
            case 448:
            case 449:
            	return                     java.sql.Types.VARCHAR;
            case 452:
            case 453:
            	return                     java.sql.Types.CHAR;
            case 456:
            case 457:
            	return                     java.sql.Types.LONGVARCHAR;
            case 461:
            	return                     java.sql.Types.VARCHAR;
            case 464:
            case 465:
            case 472:
            case 473:
            	return                     java.sql.Types.VARCHAR;
            case 468:
            case 469:
            	return                     java.sql.Types.CHAR;
            case 480:
            case 481:
                return                     java.sql.Types.DOUBLE;
            case 484:
            case 485:
                return                     java.sql.Types.DECIMAL;
            case 496:
            case 497:
                return                        java.sql.Types.INTEGER;	
            case 500:
            case 501:
				return                      java.sql.Types.SMALLINT;
            }
            return columnType;
    }
	
	public int getConcurrency() throws SQLException { 
		return statement.getResultSetConcurrency();
	}

	public String getCursorName() throws SQLException {
		return statement.getSqlStatement().getCursorName();
	}
	public Date getDate(int columnIndex) throws SQLException { 
		return null;
	}
	public Date getDate(int columnIndex, Calendar cal) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Date getDate(String colName) throws SQLException { 
		return null;
	}
	public Date getDate(String colName, Calendar cal) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	
       /**
        * Catalog results parse getString's rewritten text as a double, with null text giving 0.
        * Ordinary results convert the raw object by its JDBC type.
        */
       public double getDouble(int columnIndex) throws SQLException {
	
	    if (CXAErr.TraceLevel >= 10) {
		    CXAErr.printTraceInformation(this,4,null,"Entered: getDouble(), ColumnIndex :"+columnIndex);
	    }
	    Double columnNumber = null;
	    SQLStmt stmt = statement.getSqlStatement();
	    wasNull = false;
		// The catalog path returns from here, so wasNull comes from getString's last call.
		if (QueryType != 0) {
	    	if (getString(columnIndex) != null)
		    return (new Double(getString(columnIndex))).doubleValue();
		    return 0;
		}  
		
		try {
	    Object obj = stmt.getDataObject(columnIndex-1);
	    // A null object gives 0 and sets wasNull, so callers must check wasNull to tell null from
	    // a real 0.
	    if (obj == null) {
	    	wasNull = true;
	    	return 0;
	    }
	    	// INTEGER and SMALLINT widen exactly, DECIMAL goes through BigDecimal.doubleValue and
	    	// can lose digits past double precision, CHAR must parse as a double, and any other
	    	// type is refused.
	    	switch (rsmeta.getColumnType1(columnIndex)) {
			case java.sql.Types.CHAR:
			case java.sql.Types.VARCHAR:
	    	    	String s = (String)obj;
	    	    	columnNumber = new Double(s);
		   		break;
			case java.sql.Types.INTEGER:
			case java.sql.Types.SMALLINT:
				Integer i =(Integer)obj;
	    			columnNumber = new Double(i.intValue());
				break;
			case java.sql.Types.DOUBLE:
	    	    	columnNumber = (Double)obj;
		   		break;
			case java.sql.Types.FLOAT:	
				Double d = (Double)obj;
	    			columnNumber = new Double(d.doubleValue());
			    break;
			case java.sql.Types.DECIMAL:	
				BigDecimal bd = (BigDecimal)obj;
				columnNumber = new Double(bd.doubleValue());
				break;
			default:
				throw new SQLException("Conversion not allowed ");
				}		
		} catch (Exception e1) {
			throw new SQLException("Conversion not allowed ");
		}

		if (QueryType != 0) {
	    	String columnString = getCatalogString(columnIndex, columnNumber.toString());
        	if(columnString == null) {
				wasNull = true;
				return 0;
			}
			columnNumber = new Double(columnString);
		}	
		return columnNumber.doubleValue();
	}
	/**
	 * An unknown name throws 'No such column'.
	 */
	public double getDouble(String colName) throws SQLException { 
		int columnIndex = findColumn(colName);
		
		if (columnIndex == -1)
			throw new SQLException("No such column ");
		return getDouble(columnIndex);
	}
	public int getFetchDirection() throws SQLException { 
		return fetchDirection;
	}
	public int getFetchSize() throws SQLException { 
		return fetchSize;
	}
	/**
	 * Narrowing cast of getDouble, so null still reads as 0 and large doubles round to the nearest
	 * float.
	 */
	public float getFloat(int columnIndex) throws SQLException { 
	
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getFloat(), ColumnIndex :"+columnIndex);
		}
		return (float)getDouble(columnIndex);
	}
	public float getFloat(String colName) throws SQLException { 
		return (float)getDouble(colName);
	}

	/**
	 * Converts the raw object to an int by its JDBC type, or parses the catalog text for catalog
	 * results. wasNull is set false only after a successful conversion on the ordinary path.
	 */
	public int getInt(int columnIndex) throws SQLException {
	    if (CXAErr.TraceLevel >= 10) {
		    CXAErr.printTraceInformation(this,4,null,"Entered: getInt(), ColumnIndex :"+columnIndex);
	    }

	    SQLStmt stmt = statement.getSqlStatement();
	    Integer in = null;

	    // Catalog text is parsed with new Integer outside any try, so "32765" gives 32765 and
	    // non-numeric text throws NumberFormatException rather than SQLException.
	    if (QueryType != 0) {
	    	if (getString(columnIndex) != null)
	    		return (new Integer(getString(columnIndex))).intValue();
		    return 0;
	    }  
		
		try {
	    Object obj = stmt.getDataObject(columnIndex-1);
	    if (obj == null) {
	    	wasNull = true;
	    	return 0;
	    }
	    
	    // DOUBLE, FLOAT and DECIMAL are truncated toward zero: 3.9 gives 3 and -3.9 gives -3. CHAR
	    // must hold a plain integer, so "42" works while "4.2" is reported as 'Conversion not
	    // allowed'.
	    switch (rsmeta.getColumnType1(columnIndex)) {
	    case java.sql.Types.CHAR:
	    case java.sql.Types.VARCHAR:
	    	String s = (String)obj;
	    	in = new Integer(s);
		   	break;
	    case java.sql.Types.INTEGER:
			 in = (Integer)obj;
			 break;
	    case java.sql.Types.SMALLINT:   
			 Integer i =(Integer)obj;
	    	 in = new Integer(i.intValue());
			 break;
	    case java.sql.Types.DOUBLE:
			 Double d = (Double)obj;
	    	 in = new Integer(d.intValue());
		   	 break;
	    case java.sql.Types.FLOAT:	
			 Double ff = (Double)obj;
	    	 in = new Integer(ff.intValue());
			 break;
	    case java.sql.Types.DECIMAL:	
			 BigDecimal bd = (BigDecimal)obj;
	    	 in = new Integer(bd.intValue());
			 break;
	    default:
			 throw new SQLException("Conversion not allowed ");
			}		
		} catch (Exception e1) {
			if (CXAErr.TraceLevel >= 10) {
		    CXAErr.printTraceInformation(this,4,e1,"Error: getInt(), Conversion Not Allowed "+"ColumnIndex : "+columnIndex);
	    }

			throw new SQLException("Conversion not allowed ");
		}
		
		// Reached only after a non-null value has converted.
		wasNull = false;
		return in.intValue();
	}

	public int getInt(String colName) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("No such column ");
		return getInt(columnIndex);
	}

	public long getLong(int columnIndex) throws SQLException { 

		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getLong(), ColumnIndex :"+columnIndex);
		}
		// Decimal and floating point values are read whole, so values beyond the int range are
		// kept; other columns go through getInt, and conversion rules match getInt.
		if (QueryType == 0) {
			int columnType = rsmeta.getColumnType1(columnIndex);
			if (columnType == java.sql.Types.DECIMAL || columnType == java.sql.Types.DOUBLE
					|| columnType == java.sql.Types.FLOAT) {
				BigDecimal value = getBigDecimal(columnIndex);
				return value == null ? 0L : value.longValue();
			}
		}
		return (long)getInt(columnIndex);
	}

	public long getLong(String colName) throws SQLException { 
		return 0;
	}
    /**
     * Builds the metadata once and caches it; later calls return the same object. If SQLStmt has
     * no descriptor yet, SQLDescribe runs first, before the ResultSetMetaData is built from the
     * statement.
     */
    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		int rc = 0;
		SqlCli cliDriver = null;
		SQLDA  sqlda = null;

		if (rsmeta  != null) {
			return rsmeta;
		}
		cliDriver = statement.getCliObject();  
		// sqlStmt is read directly as a field here and may be null, in which case SQLDescribe is
		// called.
		if (statement.sqlStmt != null)
			sqlda  = statement.sqlStmt.getMetaData();
		if (sqlda == null) {
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this,4,null,
		    	 	"Entered: getMetaData(), Calling SQLDescribe");
			}		
			rc = cliDriver.SQLDescribe(statement.getSqlStatement());
			// A -1 from SQLDescribe becomes an SQLException carrying the SqlCli error code as the
			// vendor code; other return codes go on to build the metadata.
			if (rc == -1) { 
				if (CXAErr.TraceLevel != 0) {
					CXAErr.printTraceInformation(this,4,null,
		   		 		"Error: getMetaData(), Calling SQLDescribe errorcode = "+cliDriver.getErrCode());
				}
			
				throw new SQLException("Error in Describe ", "    ",
								cliDriver.getErrCode());
			}
			
		}

		// The metadata object is built from the statement, not from the local sqlda, so it sees
		// whatever descriptor SQLDescribe left there.
		rsmeta = new ResultSetMetaData(statement);
		if (CXAErr.TraceLevel != 0) {
			CXAErr.printTraceInformation(this,4,null,
		    	 	"Exited: getMetaData(), Calling SQLDescribe");
		}
		return rsmeta;
	}
	/**
	 * Returns the stored object with no type conversion and no catalog rewrite, so a catalog
	 * column comes back in raw form, unlike getString.
	 */
	public Object getObject(int columnIndex) throws SQLException { 
		SQLStmt stmt = statement.getSqlStatement();
	    Object  columnNumber = null;
	    wasNull = false;

		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getObject(), ColumnIndex :"+columnIndex);
		} 

		try {
			Object obj = stmt.getDataObject(columnIndex-1);
			if (obj == null) {
				wasNull = true;
			    return null;
		    }
		    columnNumber = obj;
		    
		} catch (Exception e1) {
		    throw new SQLException("Conversion not allowed ");
		}
		return columnNumber ;
	}
    public Object getObject(int columnIndex, Map<String,Class<?>> map) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
    public Object getObject(String colName) throws SQLException {
		int columnIndex = findColumn(colName);
	
		if (columnIndex == -1)
	        throw new SQLException("No such column ");
	        return getObject(columnIndex);
    }
    public Object getObject(String colName, Map<String,Class<?>> map) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Ref getRef(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Ref getRef(String colName) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}

	/**
	 * Forward-only results report the local fetch count. Scrollable results report 0 while the
	 * cursor has never been placed (raw row -2), and otherwise the statement's forward or reverse
	 * row number, as set by fetchDirection.
	 */
	public int getRow() throws SQLException { 
		
		if (statement.getResultSetType() == TYPE_FORWARD_ONLY)
			return (int)rowNumber;

		if (statement.getRawCurrentRow() == -2)
			return 0;
		if (fetchDirection == ResultSet.FETCH_FORWARD)
			return (int)statement.getRowNumber(); 
		return (int)statement.getRevRowNumber(); 
	}
    protected String getSchemas(int columnIndex, String buf) {
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getSchemas(), ColumnIndex :"+columnIndex+" S "+buf);
		}
		return buf;
	}
    /**
     * Reads through getInt, then checks the short range: 40000 is refused, while -32768 and 32767
     * are accepted.
     */
    public short getShort(int columnIndex) throws SQLException {
	
		if (CXAErr.TraceLevel >= 10) {
		   	 CXAErr.printTraceInformation(this,4,null,"Entered: getFloat(), ColumnIndex :"+columnIndex);
		}
		int v = getInt(columnIndex);
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE)
			throw new SQLException("Value out of range for short");
		return (short)v;
	}
	
	public short getShort(String colName) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("No such column ");
		return getShort(columnIndex);
	}
	public java.sql.Statement getStatement() throws SQLException { 
		return statement;
    }
    /**
     * Rewrites a stored-procedure catalog value: the procedure type position always gives "0", and
     * every other position returns buf as it is.
     */
    protected String getStoredProcedures(int columnIndex, String buf) {
	
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getStoredProcedures(), ColumnIndex :"+columnIndex+" S "+buf);
		}
	 	switch(columnIndex) {
		case PROCEDURE_TYPE:
			Integer columnNumber = new Integer(0);
		    return columnNumber.toString();
		default: 
	    	return buf;  
		}
	}
	/**
	 * Rewrites a procedure-column catalog value by position; positions not listed return buf as it
	 * is.
	 */
	protected String getStoredProceduresColumns(int columnIndex, String buf) {
		String columnValue = null ;
	
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getStoredProcedureColumns(), ColumnIndex :"+columnIndex+" S "+buf);
		}
	
		switch (columnIndex) {
		case PROC_COL_CAT:
	    case PROC_COL_NAME:
	    case PROC_COL_TYPE_NAME:
	    case PROC_COL_PRECISION:
	    case PROC_COL_LENGTH:
	    case PROC_COL_SCALE:
	        case PROC_REMARKS: 
				columnValue = buf;
				break;
	    case PROC_SCHEMA:
				columnValue = buf;
				break;
	    // Every column is reported as DatabaseMetaData.procedureColumnInOut, which reads as "2",
	    // whatever buf holds.
	    case PROC_COL_TYPE:
				columnValue = (new Integer(java.sql.DatabaseMetaData.procedureColumnInOut)).toString();
				break;
	    case PROC_RADIX:
				// radix is reported as null
				break;
	   	// "Y" gives "1" and anything else gives "0"; buf must not be null.
	   	case PROC_NULLABLE:
				int i = 0;
				if (buf.equals("Y"))
		    		i = 1;
		    	Integer columnNumber = new Integer(i);
			    columnValue = columnNumber.toString();
				break; 
	    // The type name is mapped by getTypeFromString, so buf needs at least 8 characters.
	    case PROC_COL_DATA_TYPE:
				short type = getTypeFromString(buf);
				Integer columnNumber1 = new Integer(type);
		     	columnValue = columnNumber1.toString();
				break; 
		default: 	
		    	return buf;
		}
		return columnValue ;
	}
	/**
	 * Renders the raw object as text by its JDBC type. For types not listed, columnString stays
	 * null and is returned as null, or passed to the catalog rewrite, without wasNull being set.
	 * Catalog results always pass through getCatalogString.
	 */
	public String getString(int columnIndex) throws SQLException {
	    SQLStmt stmt = statement.getSqlStatement();
	    String columnString= null;
	    wasNull = false;
	    
	    if (CXAErr.TraceLevel >= 10) {
		    CXAErr.printTraceInformation(this,4,null,
	    	    "Entered: getString(), ColumnIndex :"+columnIndex);
	    }
	    try {
		    Object obj = stmt.getDataObject(columnIndex-1);
		    if (obj == null) {
			    wasNull = true;
			    return null;
		    }

		    // DOUBLE and FLOAT use Double.toString, so 1.5 reads "1.5" and 1e10 reads "1.0E10";
		    // DECIMAL uses BigDecimal.toString.
		    switch (rsmeta.getColumnType1(columnIndex)) {
		    case java.sql.Types.CHAR:
		    case java.sql.Types.VARCHAR:
				columnString = (String)obj;
			    break;
		    case java.sql.Types.INTEGER:
		    case java.sql.Types.SMALLINT:
				Integer in = (Integer)obj;
			    columnString = new String(in.toString());
			    break;
		    case java.sql.Types.DECIMAL:
				BigDecimal bd = (BigDecimal)obj;
			    columnString = new String(bd.toString());
				break;
		    case java.sql.Types.FLOAT:  
		    case java.sql.Types.DOUBLE:
			    Double d = (Double)obj;
				columnString = new String(d.toString());
				break;
		    default:
				break;
			}		
		} catch (Exception e) {
		    // The message names the 1-based column and its type code from rsmeta.
		    throw new SQLException("Conversion not allowed for column "+columnIndex+
				       "ColumnType is "+ rsmeta.getColumnType1(columnIndex));
		}
		
		if (QueryType != 0)
		    return getCatalogString(columnIndex, columnString);
		else
		    return columnString;
	}
	public String getString(String colName) throws SQLException { 

		int columnIndex = findColumn(colName);

		if (columnIndex == -1)
			throw new SQLException("No such column ");
		return (String)getString(columnIndex);
	}
	
	/**
	 * Renders one value of SqlDA as an SQL literal. The type comes from rsmeta at the given
	 * columnNumber and is mapped through getColumnTypeUpdate.
	 */
	public String getStringData(SQLDA SqlDA, int columnNumber) throws SQLException
    {
		Object obj = null;
		String s1 = null;

	    obj = SqlDA.getColumnData(columnNumber);
	    int columnType = ResultSet.getColumnTypeUpdate(rsmeta.getColumnType(columnNumber));
        // A null value becomes the NULL keyword padded with spaces, so it fits straight after '='
        // in a SET item or between commas in VALUES.
        if (obj == null)
            return " NULL ";
        switch(columnType) {
        	// Example: the text it's becomes 'it''s', while INTEGER and SMALLINT use toString, so
        	// 7 stays 7 with no quotes.
        	case java.sql.Types.VARCHAR:
            case java.sql.Types.CHAR: 
            case java.sql.Types.LONGVARCHAR:
            	// quotes inside the value are doubled so it stays one SQL literal
            	s1 = "'" + ((String)obj).replace("'", "''") + "'";
                break;
            case java.sql.Types.SMALLINT :
            case java.sql.Types.INTEGER :
            	 Integer in = ((Integer)obj);
            	 s1 = in.toString();
                 break;                                
            case java.sql.Types.DECIMAL :
            	try {
            		BigDecimal bd = (BigDecimal)obj;
            		s1 = bd.toString();
            	} catch (Exception e1) {
            		obj = (Object)new Double(((Double)obj).doubleValue());
            		updateBigDecimal(columnNumber+1,new BigDecimal(((Double)obj).doubleValue()));
            		s1 = ((Double)obj).toString();
            	}
                 break;
  			case java.sql.Types.DOUBLE: 
              	Double d = (Double)obj;
              	s1 = d.toString();
                 break;
            // Types not listed render as a single space.
            default :
                 s1 = " ";
                 break;
        }	

        return s1;
    }
	/**
	 * Same rendering as the two-argument form, but the type comes from the first descriptor, the
	 * statement metadata, and the value from the second. executeCXAUpdate uses this form for every
	 * literal it writes.
	 */
	public String getStringData(SQLDA sqlda, SQLDA Sqlda, int columnNumber) throws SQLException
    {
		Object obj = null;
		String s1 = null;

	    obj = Sqlda.getColumnData(columnNumber);
	    int columnType = ResultSet.getColumnTypeUpdate(sqlda.getColumnType(columnNumber));
        if (obj == null)
            return " NULL ";
        switch(columnType) {
        	case java.sql.Types.VARCHAR:
            case java.sql.Types.CHAR: 
            case java.sql.Types.LONGVARCHAR:
            	// quotes inside the value are doubled so it stays one SQL literal
            	s1 = "'" + ((String)obj).replace("'", "''") + "'";
                break;
            case java.sql.Types.SMALLINT :
            case java.sql.Types.INTEGER :
            	 Integer in = ((Integer)obj);
            	 s1 = in.toString();
                 break;                                
            case java.sql.Types.DECIMAL :
            	try {
            		BigDecimal bd = (BigDecimal)obj;
            		s1 = bd.toString();
            	} catch (Exception e1) {
            		obj = (Object)new Double(((Double)obj).doubleValue());
            		updateBigDecimal(columnNumber+1,new BigDecimal(((Double)obj).doubleValue()));
            		s1 = ((Double)obj).toString();
            	}
                 break;
  			case java.sql.Types.DOUBLE: 
              	Double d = (Double)obj;
              	s1 = d.toString();
                 break;
            default :
                 s1 = " ";
                 break;
        }	
        return s1;
    }
	    
    /**
     * Rewrites an index catalog value; positions not listed return buf as it is.
     */
    protected String getTableIndexes(int columnIndex, String buf) {
	
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getTableIndexes(), ColumnIndex :"+columnIndex+" S "+buf);
		}
		String columnValue = null;
	 	switch(columnIndex) {
		// "D" gives "1" and any other text gives "0"; buf must not be null.
		case INDEX_NON_UNIQUE:
			int i = 0;
	    	if (buf.equals("D")){
		 		i = 1;	
			}
			Integer columnNumber = new Integer(i);
		 	columnValue  = columnNumber.toString();
		 	break;
		// The index type is always reported as "3", whatever buf holds.
		case INDEX_TYPE:
			columnNumber = new Integer(3);
		    columnValue  = columnNumber.toString();
		    break;
		default: 
		    return buf;  
		}
			return columnValue;
	}
    /**
     * Rewrites a table catalog value; only the table-type position changes anything.
     */
    protected String getTables(int columnIndex, String buf) {
	
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: getTables(), ColumnIndex :"+columnIndex+" S "+buf);
		}

	 	switch(columnIndex) {
		// A null buf stays null, "T" gives "TABLE", and any other code falls through to default
		// and comes back unchanged.
		case TABLE_TYPE:
	    if (buf == null)
			return null;
	    if (buf.equals("T"))
			return "TABLE";
		default: 
	    	return buf;  
		}
	}
    /**
     * Always gives "TABLE", so a table-types listing reads the same text on every row and column.
     */
    public String getTableTypes(int columnIndex, String buf) {
		return "TABLE";
    }
	public Time getTime(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Time getTime(int columnIndex, Calendar cal) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
    }
	public Time getTime(String colName) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Time getTime(String colName, Calendar cal) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Timestamp getTimestamp(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Timestamp getTimestamp(String colName) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public Timestamp getTimestamp(String colName, Calendar cal) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public int getType() throws SQLException { 
		return statement.getResultSetType();
	}

	/**
	 * Turns a type name into a java.sql.Types code.
	 */
	public short getTypeFromString(String buf)
    {
		StringBuffer strD = new StringBuffer();
		// Only the first 8 characters are read and spaces are dropped, so buf must be at least 8
		// long or charAt throws. For example "CHAR    " gives "CHAR", and "SMALLINT" fits exactly.
		for (int i=0; i < 8; i++)  {
			if(buf.charAt(i) != ' ' )
                strD.append(buf.charAt(i));
        }
        String s1 = new String(strD);
       
        // Names not in this list, such as "DATE", give CHAR.
        if ( s1.equals ( "CHAR" ) )
                        return java.sql.Types.CHAR;
        else if ( s1.equals ( "VARCHAR" ) ) 
                return java.sql.Types.VARCHAR;
        else if ( s1.equals ( "INTEGER" ) )
                return java.sql.Types.INTEGER;
        else if ( s1.equals ( "SMALLINT" ) )
                return java.sql.Types.SMALLINT;
        else if ( s1.equals ( "FLOAT" ) )
                return java.sql.Types.FLOAT;
        else if ( s1.equals ( "DECIMAL" ) )
                return java.sql.Types.DECIMAL;
        else if ( s1.equals ( "DOUBLE" ) )
                return java.sql.Types.DOUBLE;
        else
                return java.sql.Types.CHAR;
     }
    /**
     * Rewrites a type-info catalog value. Most positions return fixed text, and positions not
     * listed return buf.
     */
    protected String getTypeInfo(int columnIndex, String buf) {

		String columnValue = null ;
		Integer columnNumber  = null;

		switch (columnIndex) {
	 	case TYPES_DATA_TYPE:
	    	short type = getTypeFromString(buf);
	    	columnNumber = new Integer(type);
	    	columnValue = columnNumber.toString();
	    	break;
		// Fixed values: minimum scale, unsigned and fixed precision are "0", maximum scale is
		// "10", precision is "20", and searchable is "3".
		case TYPES_MINIMUM_SCALE:
		case TYPES_UNSIGNED_ATTRIBUTE:
		case TYPES_FIXED_PREC_SCALE:
	      	columnValue = "0";
			break;
	 	case TYPES_MAXIMUM_SCALE:
	 		columnValue = "10";
	 		break;
		case TYPES_PRECISION:
		   	columnValue = "20";
			break;
	    case TYPES_SEARCHABLE:
			columnNumber = new Integer(3);
		 	columnValue = columnNumber.toString();
	    	break;
	   	case TYPES_LITERAL_PREFIX: 
		case TYPES_LITERAL_SUFFIX: 
			columnValue =  "";
			break;
		// Auto-increment is "1" for INTEGER or SMALLINT names and "0" otherwise; like the data
		// type position, it needs buf to be at least 8 long.
		case TYPES_AUTO_INCREMENT:
			type = getTypeFromString(buf);
			if (type == java.sql.Types.INTEGER || type ==java.sql.Types.SMALLINT )
			columnValue = "1";
			else
			columnValue = "0";
				break; 
	    case TYPES_NULLABLE: 
	    	columnValue = "1";
			break;
	 	case TYPES_CASE_SENSITIVE:
			columnValue = "1";
	    	break;
		default:
	    	return buf;  
		}
		return  (String)columnValue;
	}
	public InputStream getUnicodeStream(int columnIndex) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public InputStream getUnicodeStream(String colName) throws SQLException { 
		throw new SQLException("Driver does not support this function", "IM001", 0);
	}
	public URL getURL(int columnIndex) throws SQLException { 
		return null;
	}
	public URL getURL(String colName) throws SQLException {
		return null;
	}
	/**
	 * Returns the warnings held by the statement's SQLStmt.
	 */
	public SQLWarning getWarnings() throws SQLException { 
		return statement.getSqlStatement().getWarnings();
	}

	/**
	 * Writes the row set up after moveToInsertRow through executeCXAUpdate with DML_INSERT, then
	 * reports the insert to SQLStmt through setVisible.
	 */
	public void insertRow() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			executeCXAUpdate(stmt, DML_INSERT);
			stmt.setVisible(DML_INSERT);
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Under FETCH_REVERSE the logical end is the physical start, so the physical before-first test
	 * answers.
	 */
	public boolean isAfterLast() throws SQLException { 
		if (fetchDirection == ResultSet.FETCH_REVERSE)
			return isBeforeFirst1();
		else
			return isAfterLast1();
	}
	private boolean isAfterLast1() throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			SQLStmt stmt = statement.getSqlStatement();
			boolean b = stmt.isAfterLast();
			return b;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Mirror of isAfterLast: under FETCH_REVERSE the physical after-last test answers.
	 */
	public boolean isBeforeFirst() throws SQLException { 
		if (fetchDirection == ResultSet.FETCH_REVERSE)
			return isAfterLast1();
		else
			return isBeforeFirst1();
	}
	private boolean isBeforeFirst1() throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			SQLStmt stmt = statement.getSqlStatement();
			boolean b = stmt.isBeforeFirst();
			return b;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Under FETCH_REVERSE the logical first row is the physical last one.
	 */
	public boolean isFirst() throws SQLException { 
		if (fetchDirection == ResultSet.FETCH_REVERSE)
			return isLast1();
		else
			return isFirst1();
	}
	private boolean isFirst1() throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			SQLStmt stmt = statement.getSqlStatement();
			boolean b = stmt.isFirst();
			return b;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Under FETCH_REVERSE the logical last row is the physical first one.
	 */
	public boolean isLast() throws SQLException { 
		if (fetchDirection == ResultSet.FETCH_REVERSE)
			return isFirst1();
		else
			return isLast1();
	}
	private boolean isLast1() throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			SQLStmt stmt = statement.getSqlStatement();
			boolean b = stmt.isLast();
			return b;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Calls resetUpdates on the statement, then positions through last1.
	 */
	public boolean last() throws SQLException { 

		statement.resetUpdates();
		return last1(); 
	}
	private boolean last1() throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			// afterLast followed by previous, both honoring fetchDirection, so an empty result
			// returns false from previous.
			afterLast();
			if (isAfterLast())
				return previous(); 
			return false; 
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}

	/**
	 * Calls resetUpdates on SQLStmt for updatable results; read-only results throw IM001.
	 */
	public void moveToCurrentRow() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			stmt.resetUpdates();
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Calls resetUpdates, then has SQLStmt create the insert descriptor.
	 */
	public void moveToInsertRow() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			stmt.resetUpdates();
			// The update methods called after this are followed by insertRow, which runs the
			// INSERT.
			stmt.createInsertSqlda();
			break ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	void newMethod() {
	}
	public boolean next() throws SQLException { 

		// A result set type of 0 goes straight to next1, with no reset and no check for an
		// unplaced cursor.
		if (statement.getResultSetType() == 0)
			return next1();
		statement.resetUpdates();
		// A raw current row of -2 marks a cursor that has never been placed; it is set to -1
		// before any move.
		boolean unpositioned = statement.getRawCurrentRow() == -2;
		if (unpositioned)
			statement.setRawCurrentRow(-1);
		// Under FETCH_REVERSE the first call moves to the physical end through beforeFirst and
		// then steps backward, so rows come back last to first.
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			if (unpositioned)
				beforeFirst();
			return previous1();
		}
		return next1();
	}
	/**
	 * Steps forward one physical row and returns whether a row was reached.
	 */
	private boolean next1() throws SQLException { 
		int rc ;
		SqlCli cliDriver = null;
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: ResultSet.next()");
		}

		cliDriver = statement.getCliObject(); 
		// Scroll-insensitive results move within SQLStmt: getNextRow returning 2 gives false, 3
		// throws with the SqlCli error code, and any other value counts as a row. This path leaves
		// rowNumber alone.
		if (statement.getResultSetType() == TYPE_SCROLL_INSENSITIVE) {
			int retCode = statement.getSqlStatement().getNextRow();
			if (retCode == 2) 
				return false; 
			if (retCode == 3) {
				int errCode = cliDriver.getCXException().getErrorCode();
				throw new SQLException(getErrorString(cliDriver, errCode), 
				CXState.getSQLState(6) , errCode);
			}
			return true;
		}
	
		// Other results fetch from SqlCli. A return of 0 is a row, and 1 is a row with a warning,
		// which is read from the exception object first.
		rc = cliDriver.SQLFetch(statement.getSqlStatement());

		if (rc != 0) {	
			if (rc == 1) {
				cliDriver.getCXException().getWarning();
				rowNumber++;
				return true;
			}
			if (CXAErr.TraceLevel != 0) {
				CXAErr.printTraceInformation(this,4,null,
					"ResultSet.next() Error Code :"+cliDriver.getErrCode());
			}
			// Error code 100 ends the data and gives false; any other code throws with the CXErr
			// message and CXState.getSQLState(6).
			if (cliDriver.getErrCode() == 100)
			    return false;
			int errCode = cliDriver.getCXException().getErrorCode();
			throw new SQLException(getErrorString(cliDriver, errCode), 
							CXState.getSQLState(6) , errCode);
		}
		// Only this path counts rows for getRow on forward-only results.
		rowNumber++;
		
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
		    "Exited: ResultSet.next()");
		}
    
		return true;
	}
	/**
	 * Same handling of the unplaced cursor as next. Under FETCH_REVERSE the logical previous row
	 * is the physical next one.
	 */
	public boolean previous() throws SQLException { 
		statement.resetUpdates();
		boolean unpositioned = statement.getRawCurrentRow() == -2;
		if (unpositioned)
			statement.setRawCurrentRow(-1);
		if (fetchDirection == ResultSet.FETCH_REVERSE) {
			if (unpositioned)
				beforeFirst();
			return next1();
		}
		return previous1();
	}
	/**
	 * Steps back one physical row: getPrevRow returning 2 gives false, 3 throws with the SqlCli
	 * error code, and any other value counts as a row.
	 */
	private boolean previous1() throws SQLException { 
		SqlCli cliDriver = statement.getCliObject(); 
		SQLStmt stmt = statement.getSqlStatement();

		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			int retCode = stmt.getPrevRow();
			if (retCode == 2) 
				return false; 
			if (retCode == 3) {
				int errCode = cliDriver.getCXException().getErrorCode();
				throw new SQLException(getErrorString(cliDriver, errCode), 
					CXState.getSQLState(6) , errCode);
			}
			return true;

		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void refreshRow() throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Calls resetUpdates on the statement, then moves by steps in relative1.
	 */
	public boolean relative(int row) throws SQLException { 
		statement.resetUpdates();
		boolean b = relative1(row); 
		return b;
	}
	private boolean relative1(int row) throws SQLException { 
		switch (statement.getResultSetType()) {
		case TYPE_FORWARD_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case TYPE_SCROLL_INSENSITIVE:
			// Row 0 does not move; it reports whether the cursor is on a row.
			if (row == 0)
				return (!isAfterLast() && !isBeforeFirst())?true:false;
			// relative(-2) from row 5 calls previous twice to reach row 3. Going past the start
			// leaves the cursor before the first row and returns false.
			if (row < 0) {
				int relrow = -row;
				for (int i=0; i<relrow; i++) {
					if (!previous()) {
						beforeFirst();
						return false;
					}
				}
				return true;
			}
			// relative(3) from row 2 of a four-row result fails on the third next, leaves the
			// cursor after the last row and returns false.
			for (int i=0; i<row; i++) {
				if (!next()) {
					afterLast();
					return false;
				}
			}
			return true;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public boolean rowDeleted() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public boolean rowInserted() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public boolean rowUpdated() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Ignores the argument; concurrency comes from the statement.
	 */
	public void setConcurrency(int concurrency) throws SQLException { 
	}
	/**
	 * Stores the direction used by the cursor moves and tests; any value other than the three JDBC
	 * constants throws IM001.
	 */
	public void setFetchDirection(int direction) throws SQLException { 
		switch (direction) {
		case FETCH_FORWARD:
			fetchDirection = ResultSet.FETCH_FORWARD;
			break;
		case FETCH_REVERSE:
			fetchDirection = ResultSet.FETCH_REVERSE;
			break;
		// FETCH_UNKNOWN is stored as FETCH_FORWARD.
		case FETCH_UNKNOWN:
			fetchDirection = ResultSet.FETCH_FORWARD;
			break;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
		return ;
	}
	/**
	 * Only a value below the statement's fetch size is kept: with a statement size of 10,
	 * setFetchSize(5) stores 5, while 20 leaves the old value with no error.
	 */
	public void setFetchSize(int rows) throws SQLException { 
		if (rows < statement.getFetchSize())
			fetchSize = rows;
	}
	/**
	 * Switches this result set into catalog mode and gives the same kind to the metadata if it has
	 * already been built.
	 */
	public void setResultType(int resultType) {
		QueryType = resultType;
		if (rsmeta!= null)
        	rsmeta.setResultType(resultType);
	}
	public void setType(int type) throws SQLException { 
		this.type = type;
	}
	public void updateArray(int columnIndex, Array x) throws SQLException { 
	}
	public void updateArray(String colName, Array x) throws SQLException { 
	}
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateAsciiStream(String colName, InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	/**
	 * Passes the value to SQLStmt.UpdateCurrentRow tagged DECIMAL; this method sends no SQL
	 * itself, and the database changes only when updateRow or insertRow runs. A negative return
	 * throws.
	 */
	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			int rc;
			rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.DECIMAL, x);
			if (rc < 0)
				throw new SQLException("Update on column "+columnIndex+"failed") ;
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateBigDecimal(String colName, BigDecimal x) throws SQLException {
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateBigDecimal(columnIndex, x);
	}
	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateBinaryStream(String colName, InputStream x, int length) throws SQLException {
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateBoolean(int columnIndex, boolean x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateBoolean(String colName, boolean x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateByte(int columnIndex, byte x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateByte(String colName, byte x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateBytes(String colName, byte[] x) throws SQLException {
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateRef(int columnIndex, Ref x) throws SQLException {
	}
	public void updateRef(String colName, Ref x) throws SQLException {
	}
	public void updateBlob(int columnIndex, Blob x) throws SQLException {
	}
	public void updateBlob(String colName, Blob x) throws SQLException {
	}
	public void updateClob(int columnIndex, Clob x) throws SQLException {
	}
	public void updateClob(String colName, Clob x) throws SQLException {
	}
	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateCharacterStream(String colName, Reader x, int length) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateDate(int columnIndex, Date x) throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateDate(String colName, Date x) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateDate(columnIndex, x);
	}
	/**
	 * Passes the boxed double to UpdateCurrentRow tagged DOUBLE; a negative return throws.
	 */
	public void updateDouble(int columnIndex, double x) throws SQLException {
		Double ss = Double.valueOf(new Double(x).doubleValue());
		int rc;


	switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:

		rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.DOUBLE, ss);
				if (rc < 0)
					throw new SQLException("Update on column "+columnIndex+"failed") ;
				return ;
		default:
				throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateDouble(String colName, double x) throws SQLException {

		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateDouble(columnIndex, x);
	}
	/**
	 * Widens to double and calls updateDouble, so 0.1f is passed on as 0.10000000149011612.
	 */
	public void updateFloat(int columnIndex, float x) throws SQLException {

		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			updateDouble(columnIndex, (double)x);
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateFloat(String colName, float x) throws SQLException {

		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateFloat(columnIndex, x);
	}
	/**
	 * Passes the boxed int to UpdateCurrentRow tagged INTEGER; a negative return throws.
	 */
	public void updateInt(int columnIndex, int x) throws SQLException {

		Integer ss = new Integer(x);
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			int rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.INTEGER, ss);
			if (rc < 0)
				throw new SQLException("Update on column "+columnIndex+" failed") ;
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateInt(String colName, int x) throws SQLException {
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateInt(columnIndex, x);
	}
	/**
	 * The long is narrowed with an int cast, which keeps only the low 32 bits, so 4294967301L is
	 * passed on as 5, tagged INTEGER.
	 */
	public void updateLong(int columnIndex, long x) throws SQLException {
		Integer ss = new Integer((int)x);
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			int rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.INTEGER, ss);
			if (rc < 0)
				throw new SQLException("Update on column "+columnIndex+"failed") ;
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateLong(String colName, long x) throws SQLException {
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateLong(columnIndex, x);
	}

	/**
	 * Passes a null tagged CHAR whatever the column type, and executeCXAUpdate then writes the
	 * NULL keyword for it. Any concurrency other than updatable throws IM001.
	 */
	public void updateNull(int columnIndex) throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_UPDATABLE:
			int rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.CHAR, null);
			if (rc < 0)
				throw new SQLException("Update on column "+columnIndex+"failed") ;
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateNull(String colName) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateNull(columnIndex);
	}
	public void updateObject(int columnIndex, Object x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateObject(int columnIndex, Object x, int scale) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateObject(String colName, Object x) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateObject(columnIndex, x);
	}
	public void updateObject(String colName, Object x, int scale) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateObject(columnIndex, x, scale);
	}
	/**
	 * Runs the UPDATE built by executeCXAUpdate from the set values and the current row's values,
	 * then reports it through setVisible.
	 */
	public void updateRow() throws SQLException { 
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			SQLStmt stmt = statement.getSqlStatement();
			executeCXAUpdate(stmt, DML_UPDATE);
			stmt.setVisible(DML_UPDATE);
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
 	/**
 	 * The short is boxed as an Integer and tagged INTEGER, the same as updateInt.
 	 */
 	public void updateShort(int columnIndex, short x) throws SQLException { 
		Integer ss = new Integer(x);
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			int rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.INTEGER, ss);
			if (rc < 0)
				throw new SQLException("Update on column "+columnIndex+"failed") ;
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateShort(String colName, short x) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateShort(columnIndex, x);
	}
	/**
	 * The text is tagged CHAR; getStringData doubles any quotes when the DML is built.
	 */
	public void updateString(int columnIndex, String x) throws SQLException {
		switch (statement.getResultSetConcurrency()) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		case CONCUR_UPDATABLE:
			int rc;
			rc = statement.getSqlStatement().UpdateCurrentRow(columnIndex, java.sql.Types.CHAR, x);
			if (rc < 0)
				throw new SQLException("Update on column <"+columnIndex+">"+"failed") ;
			return ;
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateString(String colName, String x) throws SQLException {
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateString(columnIndex, x);
	}
	public void updateTime(int columnIndex, Time x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateTime(String colName, Time x) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateTime(columnIndex, x);
	}
	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { 
		switch (concurrency) {
		case CONCUR_READ_ONLY:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		default:
			throw new SQLException("Driver does not support this function", "IM001", 0);
		}
	}
	public void updateTimestamp(String colName, Timestamp x) throws SQLException { 
		int columnIndex = findColumn(colName);
		if (columnIndex == -1)
			throw new SQLException("ColumnName "+colName+" Not Found ");
		updateTimestamp(columnIndex, x);
	}
	/**
	 * Returns the flag left by the last getter, so it has to be called right after the getter
	 * whose value it refers to.
	 */
	public boolean wasNull() throws SQLException { 
	
		if (CXAErr.TraceLevel >= 10) {
			CXAErr.printTraceInformation(this,4,null,
				"Entered: wasNull() Value :"+wasNull);
		}
		return wasNull;
	}
	/**
	 * Gets the message text from CXErr for the error code, passing along the sqlerrmc text when
	 * the SqlCli object holds an SQLCA header.
	 */
	private String getErrorString(SqlCli cliDriver, int errorCode)
    {
	String errorString = null;

	if(cliDriver.getSQLCAHdr() != null)
	    errorString = CXErr.getErrorString(errorCode, cliDriver.getSQLCAHdr().getSqlerrmc());
	else    
	    errorString = CXErr.getErrorString(errorCode);       
	return errorString;
    }

}
