/*
 * Turns the rows of a statement-cache result set into SQL objects lazily, in batches of up to 20,
 * and buffers them in sqlList. While the result set is open, iterator() returns a CacheRSItr whose
 * hasNext() pulls the next batch through getStatementsFromCache() once the buffered items run out.
 * After close() or a null result set, iterator() returns a plain iterator over whatever was
 * already buffered. sqlList, resultSet, isResultSetClosed and hasMoreRows are shared between the
 * outer class and the inner iterator.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of SQLCollection for cache table filtering.
 */

public class SQLCollectionFromCache implements SQLCollection {
	
	/**
	 * Passed as the class name in every log and trace call.
	 */
	private final String	className	= this.getClass().getName();

	/**
	 * Holds every SQL object built so far, in row order; the inner iterator indexes into it and
	 * size() counts only these.
	 */
	private List sqlList;
	private ResultSet resultSet;	
	private SQLExecutor sqlExecutor;
	/**
	 * True when constructed with a null result set or after close(); it stops all further row
	 * reads.
	 */
	private boolean isResultSetClosed;
	/**
	 * Cleared as soon as a batch returns fewer than 20 rows, so hasNext() stops fetching.
	 */
	private boolean hasMoreRows;
	
	// Get the table schema from where the SQLs being filtered out.
	private String tableSchema;	
	private Connection conn;
	/**
	 * Decides whether getStatementsFromCache() also reads the extra V10 columns; it stays false
	 * when there is no connection or the version check fails.
	 */
	private boolean isV10NFM = false;

	/**
	 * Construct the cache filter SQL collection using the statements resultset.
	 * 
	 * @param rs
	 * @param sqlExecutor
	 * @param tableSchema
	 * @param conn
	 */
	public SQLCollectionFromCache(ResultSet rs, SQLExecutor sqlExecutor, String tableSchema, Connection conn) {
		// With a null result set the collection starts closed and empty, and tableSchema stays
		// null.
		if (rs != null) {
			this.resultSet = rs;
			this.isResultSetClosed = false;
			this.hasMoreRows = true;
			this.tableSchema = tableSchema;
		} else {
			this.isResultSetClosed = true;
			this.hasMoreRows = false;
		}
		if (sqlExecutor != null) {
			this.sqlExecutor = sqlExecutor;
		}
		this.conn = conn;
		if (this.conn != null) {
			try {
				// A failed version check is only traced, so construction still succeeds and the
				// V10 columns are skipped.
				isV10NFM = ConnectionFactory.isV10NFM(this.conn);				
			} catch (OSCSQLException e) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exceptionTraceOnly(e, className,
							"SQLCollectionFromCache", "Failed to get db version.");
				}
			}
		}
		sqlList = new ArrayList();
	}
	
	/**
	 * Get the iterator of the SQL instance of this SQL collection.
	 * 
	 * @return the iterator over SQL instances in this SQL collection.	
	 */
	public SQLIterator iterator() {
		String methodName = "SQLIterator iterator()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName,
					"Began to get the iterator of the collecction.");
		SQLIterator sqlItr = null;
		// Open collections get the lazy CacheRSItr; closed ones iterate only over rows already
		// converted.
		if (isResultSetClosed) {
			if (sqlList != null)
				sqlItr = new SQLItr(sqlList.iterator());
			else
				sqlItr = null;
		} else if (isResultSetClosed == false) {
			sqlItr = new CacheRSItr(); 
		}
		else sqlItr = null;
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName,
					"Succeeded to get the iterator of the collecction.");
		return sqlItr;
	}

	/**
	 * Get the size of this SQL collection.
	 * 
	 * @return the size of this SQL collection.	
	 */
	public int size() {
		// Counts converted statements, not unread rows, so this is 0 until the first batch has
		// been fetched.
		int size = 0;
		if (sqlList != null)
			size = sqlList.size();
		return size;
	}

	/**
	 *
	 * Close the SQLCollection which close the query result set opened.     	
	*/
	public void close() {
		String methodName = "void close()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName,
					"Began to close the result set.");
		// The result set reference is dropped and the closed flag set, which stops any later batch
		// from calling resultSet.next().
		SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutor);
		this.sqlExecutor = null;
		this.resultSet = null;
		this.isResultSetClosed = true;		
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName,
					"Succeeded to close the result set.");
	}

	/**
	 * Inner class CacheRSItr.
	 * This class implements the SQLIterator to get the SQL object from the cache table result set.
	 * 
	 */
	class CacheRSItr implements SQLIterator {

		private int index ;

		/**
		 * Constructor 
		 */
		CacheRSItr() {
			// index is the position of the last item returned by next(), so -1 means nothing has
			// been returned yet.
			index = -1;
		}
		
		/**
		 * Returns true if there are more rows to be filtered. 
		 * If the all rows have been filtered out, return false.
		 * 
		 */
		public boolean hasNext() {

			boolean hasNextStmt = false;
			// First checks whether an already buffered statement is still unread.
			if (index + 1 < sqlList.size()) {
				hasNextStmt = true;
			} else {
				hasNextStmt = false;
			}
			if (!hasNextStmt) {
				int currentSize = size();
				int newSize = currentSize;
				// Fetches batches only when the buffer is used up. It stops once the list grows,
				// the last batch was short, or the collection was closed. Example with 45 rows:
				// batches of 20, 20 and 5 are read over successive calls, and the 5-row batch
				// clears hasMoreRows.
				while (hasMoreRows && (! isResultSetClosed) && (currentSize == newSize)) {
					hasMoreRows = getStatementsFromCache();
					newSize = size();
				}
			}

			// Checked again because the fetch above may have added statements or found none.
			if (index + 1 < sqlList.size()) {
				hasNextStmt = true;
			} else {
				hasNextStmt = false;
			}

			return hasNextStmt;
		}
		
		/**
		 * Get the next SQL statement in the cache SQL collection.
		 * @return the next statement in the cache SQL collection.	
		 */
		public SQL next() {
			// next() does no fetching of its own, so callers must call hasNext() first; otherwise
			// ArrayList.get throws IndexOutOfBoundsException past the end.
			index++;
			return (SQL) sqlList.get(index);
		}
		
	}
	
		/**
		 * Get the statements from the next rows (at most 20) in the resultSet.
		 * @return true if a full batch was read and more rows may follow.
		 */
		private boolean getStatementsFromCache() {
			String methodName = "boolean generateStatementsFromCache()";
			if (InputConst.isTraceEnabled())
				InputConst.entryTraceOnly(className, methodName,
					"Began to generate an SQL object using the current row.");
			
			// Counts the rows converted in this call; the loop below stops at 20.
			int numberOfStmts = 0;
			boolean hasMoreRow = false;
			try {
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(className, methodName, "The source: CACHE");
				do {
					// The closed flag is tested first, so resultSet.next() is never called once
					// close() has run.
					if (isResultSetClosed || ! resultSet.next())  {
						break;
					}
					// Each row becomes a map keyed by column name, plus SOURCE and TABLESCHEMA.
					// Under JDBC, getInt and getDouble return 0 for SQL NULL, so null numeric
					// columns are stored as 0, not null.
					HashMap attrList = new HashMap();
					attrList.put("SOURCE", "CACHE");
					attrList.put("TABLESCHEMA", tableSchema);
					attrList.put("STMT_ID", new Integer(resultSet.getInt("STMT_ID")));
					attrList.put("STMT_TOKEN", resultSet.getString("STMT_TOKEN"));
					attrList.put("COLLID", resultSet.getString("COLLID"));
					attrList.put("PROGRAM_NAME", resultSet.getString("PROGRAM_NAME"));
					attrList.put("INV_DROPALT", resultSet.getString("INV_DROPALT"));
					attrList.put("INV_REVOKE", resultSet.getString("INV_REVOKE"));
					attrList.put("INV_LRU", resultSet.getString("INV_LRU"));
					attrList.put("INV_RUNSTATS", resultSet.getString("INV_RUNSTATS"));
					attrList.put("CACHED_TS", resultSet.getTimestamp("CACHED_TS"));
					attrList.put("USERS", new Integer(resultSet.getInt("USERS")));
					attrList.put("COPIES", new Integer(resultSet.getInt("COPIES")));
					attrList.put("LINES", new Integer(resultSet.getInt("LINES")));
					attrList.put("PRIMAUTH", resultSet.getString("PRIMAUTH"));
					attrList.put("CURSQLID", resultSet.getString("CURSQLID"));
					attrList.put("BIND_QUALIFIER", resultSet.getString("BIND_QUALIFIER"));
					attrList.put("BIND_ISO", resultSet.getString("BIND_ISO"));
					attrList.put("BIND_CDATA", resultSet.getString("BIND_CDATA"));
					attrList.put("BIND_DYNRL", resultSet.getString("BIND_DYNRL"));
					attrList.put("BIND_DEGRE", resultSet.getString("BIND_DEGRE"));
					attrList.put("BIND_SQLRL", resultSet.getString("BIND_SQLRL"));
					attrList.put("BIND_CHOLD", resultSet.getString("BIND_CHOLD"));
					attrList.put("STAT_TS", resultSet.getTimestamp("STAT_TS"));
					attrList.put("STAT_EXEC", new Integer(resultSet.getInt("STAT_EXEC")));
					attrList.put("STAT_GPAG", new Integer(resultSet.getInt("STAT_GPAG")));
					attrList.put("STAT_SYNR", new Integer(resultSet.getInt("STAT_SYNR")));
					attrList.put("STAT_WRIT", new Integer(resultSet.getInt("STAT_WRIT")));
					attrList.put("STAT_EROW", new Integer(resultSet.getInt("STAT_EROW")));
					attrList.put("STAT_PROW", new Integer(resultSet.getInt("STAT_PROW")));
					attrList.put("STAT_SORT", new Integer(resultSet.getInt("STAT_SORT")));
					attrList.put("STAT_INDX", new Integer(resultSet.getInt("STAT_INDX")));
					attrList.put("STAT_RSCN", new Integer(resultSet.getInt("STAT_RSCN")));
					attrList.put("STAT_PGRP", new Integer(resultSet.getInt("STAT_PGRP")));
					attrList.put("STAT_ELAP", new Double(resultSet.getDouble("STAT_ELAP")));
					attrList.put("STAT_CPU", new Double(resultSet.getDouble("STAT_CPU")));
					attrList.put("STAT_SUS_SYNIO", new Double(resultSet.getDouble("STAT_SUS_SYNIO")));
					attrList.put("STAT_SUS_LOCK", new Double(resultSet.getDouble("STAT_SUS_LOCK")));
					attrList.put("STAT_SUS_SWIT", new Double(resultSet.getDouble("STAT_SUS_SWIT")));
					attrList.put("STAT_SUS_GLCK", new Double(resultSet.getDouble("STAT_SUS_GLCK")));
					attrList.put("STAT_SUS_OTHR", new Double(resultSet.getDouble("STAT_SUS_OTHR")));
					attrList.put("STAT_SUS_OTHW", new Double(resultSet.getDouble("STAT_SUS_OTHW")));
					attrList.put("STAT_RIDLIMT", new Integer(resultSet.getInt("STAT_RIDLIMT")));
					attrList.put("STAT_RIDSTOR", new Integer(resultSet.getInt("STAT_RIDSTOR")));
					attrList.put("EXPLAIN_TS", resultSet.getTimestamp("EXPLAIN_TS"));
					attrList.put("AVG_STAT_CPU", new Double(resultSet.getDouble("AVG_STAT_CPU")));
					attrList.put("AVG_STAT_ELAP", new Double(resultSet.getDouble("AVG_STAT_ELAP")));		

					// These columns are only read when the version check succeeded. Each getLong
					// value is autoboxed to Long.
					if (isV10NFM) {					
						attrList.put("GROUP_MEMBER", resultSet.getString("GROUP_MEMBER"));
						attrList.put("STAT_EXECB", resultSet.getLong("STAT_EXECB"));
						attrList.put("STAT_GPAGB", resultSet.getLong("STAT_GPAGB"));
						attrList.put("STAT_SYNRB", resultSet.getLong("STAT_SYNRB"));
						attrList.put("STAT_WRITB", resultSet.getLong("STAT_WRITB"));
						attrList.put("STAT_EROWB", resultSet.getLong("STAT_EROWB"));
						attrList.put("STAT_PROWB", resultSet.getLong("STAT_PROWB"));
						attrList.put("STAT_SORTB", resultSet.getLong("STAT_SORTB"));
						attrList.put("STAT_INDXB", resultSet.getLong("STAT_INDXB"));
						attrList.put("STAT_RSCNB", resultSet.getLong("STAT_RSCNB"));
						attrList.put("STAT_PGRPB", resultSet.getLong("STAT_PGRPB"));				
						attrList.put("STAT_RIDLIMTB", resultSet.getLong("STAT_RIDLIMTB"));
						attrList.put("STAT_RIDSTORB", resultSet.getLong("STAT_RIDSTORB"));
						attrList.put("LITERAL_REPL", resultSet.getString("LITERAL_REPL"));
						attrList.put("STAT_SUS_LATCH", new Double(resultSet.getDouble("STAT_SUS_LATCH")));
						attrList.put("STAT_SUS_PLATCH", new Double(resultSet.getDouble("STAT_SUS_PLATCH")));
						attrList.put("STAT_SUS_DRAIN", new Double(resultSet.getDouble("STAT_SUS_DRAIN")));
						attrList.put("STAT_SUS_CLAIM", new Double(resultSet.getDouble("STAT_SUS_CLAIM")));
						attrList.put("STAT_SUS_LOG", new Double(resultSet.getDouble("STAT_SUS_LOG")));
					}
					
					String text = "";
					
					// Any failure reading the CLOB, including a null STMT_TEXT, is only traced.
					// The row is still added, with empty text.
					try {
						Clob clobObject = (Clob) resultSet.getObject("STMT_TEXT");
						// The length is cast to int, and getSubString is 1-based, so the whole
						// CLOB is read.
						String lobStr = clobObject.getSubString(1, (int) clobObject.length());
						text = lobStr;
						if (InputConst.isTraceEnabled())
							InputConst.traceOnly(className, methodName,
							"Cache Filter: The statement got from Cache table: "
									+ lobStr);
					} catch (Exception e) {
						if (InputConst.isTraceEnabled())
							InputConst.traceOnly(className, methodName,
							"Cache Filter: Some exception occurs when get the statement from the STMT_TEXT LOB object.");
					  	text = "";
					} 

					// The built SQL is appended to the shared list, where the inner iterator will
					// find it.
					SQL createdSQL = SQLManager.create(text, attrList);
					sqlList.add(createdSQL);
					numberOfStmts++;
				} while (numberOfStmts < 20);
			} catch (SQLException sqlEx) {
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					InputConst
							.exceptionLogTrace(
									sqlEx,
									className,
									methodName,
									"Failed to generate the"
											+ "SQL object due to SQLExecption.");			
				
				// An SQLException on any column ends the batch and closes the collection.
				// Statements already added in this batch stay in sqlList.
				close();
			}
			// Only a full batch reports more rows. Example: 20 rows read gives true, while 7 rows,
			// or an exception after 7, gives false, so hasNext() stops asking for more.
			if ( numberOfStmts == 20) {
						hasMoreRow = true; 
			} else {
				hasMoreRow = false;
			}
			if (InputConst.isTraceEnabled())
				InputConst
						.exitTraceOnly(className, methodName,
								"Succeeded to generate the SQL object using the current row.");
			return hasMoreRow;
		}
}
