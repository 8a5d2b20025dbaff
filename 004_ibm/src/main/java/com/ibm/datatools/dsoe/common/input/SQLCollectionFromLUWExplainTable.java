/*
 * Wraps a result set read from DB2 LUW explain tables as an SQLCollection, building SQL objects
 * with attribute maps lazily in batches of up to 20 rows as a caller iterates. The constructor
 * keeps the result set and marks the collection closed when none is given. iterator() then returns
 * either a lazy iterator that pulls batches through getStatementsFromLUWExplainTable or, once
 * closed, a plain iterator over the statements already built. All iterators share sqlList and the
 * hasMoreRows and isResultSetClosed flags, so statements fetched by one are seen by the others.
 * close() releases the executor and stops further fetching, and a SQLException while reading also
 * closes the collection.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SQLCollectionFromLUWExplainTable implements SQLCollection
{
	private final String className = getClass().getName();

	/**
	 * Statements built so far, in result-set order; it only grows, and both iterator kinds read
	 * from it.
	 */
	private List sqlList;

	private ResultSet rsForLUWExplainTable;

	private SQLExecutor sqlExecutor;

	private Connection conn;

	/**
	 * True when no result set was given or after close(); once set, no more rows are fetched.
	 */
	private boolean isResultSetClosed;

	/**
	 * Holds the last batch result: true only while the previous fetch filled a whole batch of 20,
	 * so more rows may remain.
	 */
	private boolean hasMoreRows;

	private boolean isDB2V95;
	
	/**
	 * Copied unchanged into each statement's attribute map under EXPLAIN_TABLE_SCHEMA.
	 */
	private String explainTableSchema;

	/**
	 * The construct.
	 * 
	 * @param rs
	 *            the result set for DB2 LUW explain tables
	 * @param sqlExecutor
	 *            the sql executor
	 * @param connection
	 *            the database connection
	 * @param explainTableSchema
	 *            the schema of the explain tables
	 */
	public SQLCollectionFromLUWExplainTable(ResultSet rs, SQLExecutor sqlExecutor,
			Connection connection, String explainTableSchema)
	{	
	    this.explainTableSchema = explainTableSchema;
		// A null result set yields an empty, already closed collection whose iterator() walks an
		// empty list.
		if (rs != null)
		{
			this.rsForLUWExplainTable = rs;
			this.isResultSetClosed = false;
			this.hasMoreRows = true;
		}
		else
		{
			this.isResultSetClosed = true;
			this.hasMoreRows = false;
		}
		if (sqlExecutor != null)
			this.sqlExecutor = sqlExecutor;
		if (connection != null)
			this.conn = connection;
		this.sqlList = new ArrayList();
		this.isDB2V95 = DBUtil.isLessThanDB2LUWVersion(this.conn, DB2LUWVersion.V9_7);
	}

	/**
	 * Return the iterator of the collection.
	 * 
	 * @return a SQL iterator for this SQL collection.
	 */
	public SQLIterator iterator()
	{
		final String methodName = "SQLIterator iterator()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName,
					"Began to get the iterator of the SQL collection.");
		SQLIterator sqlItr = null;
		// A closed collection hands out a plain iterator over the statements already fetched; an
		// open one hands out the lazy iterator that keeps reading the result set.
		if (isResultSetClosed)
		{
			if (this.sqlList != null)
				sqlItr = new SQLItr(this.sqlList.iterator());
			else
				sqlItr = null;
		}
		else if (!isResultSetClosed)
		{
			sqlItr = new LUWExplainTableRSItr();
		}
		else
		{
			sqlItr = null;
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName,
					"Succeeded to get the iterator of the SQL collection.");
		return sqlItr;
	}

	/**
	 * Return the size of the SQL in the collection.
	 * 
	 * @return an int number that is the size of the SQL collection.
	 */
	public int size()
	{
		// Counts only statements already built; rows still unread in the result set are not
		// included, so the value grows as iteration proceeds.
		int size = 0;
		if (sqlList != null)
			size = sqlList.size();

		return size;
	}

	/**
	 * Close the SQL collection and release the resources.
	 * 
	 */
	public void close()
	{
		final String methodName = "void close()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
		// The executor is released and the result set reference dropped; iterators created earlier
		// can still return statements already in sqlList but fetch no more.
		SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutor);
		sqlExecutor = null;
		rsForLUWExplainTable = null;
		isResultSetClosed = true;
		hasMoreRows = false;
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
	}

	/**
	 * The DB2 LUW Explain Table Result Set iterator.
	 */
	class LUWExplainTableRSItr implements SQLIterator
	{
		/**
		 * Position of the last statement returned by next(); -1 before the first call.
		 */
		private int index = -1;

		public LUWExplainTableRSItr()
		{
		}

		/**
		 * Return if the iteration has more SQL statements.
		 * 
		 * @return a boolean that indicates if the iteration has more SQL statements.
		 */
		public boolean hasNext()
		{
			boolean hasNextStmt;
			if ((index + 1) < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;
			// When this iterator has consumed every built statement, batches are fetched until the
			// list grows or the result set is exhausted or closed. Example: with 40 rows, two
			// fetches add 20 each and return true, then a third fetch adds nothing and returns
			// false, so hasNext reports false after the 40th statement.
			if (!hasNextStmt)
			{
				int currentSize = size();
				int newSize = currentSize;
				while (hasMoreRows && !isResultSetClosed && currentSize == newSize)
				{
					hasMoreRows = getStatementsFromLUWExplainTable();
					newSize = size();
				}
			}

			if ((index + 1) < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;
			return hasNextStmt;
		}

		/**
		 * Return the next SQL statement.
		 * 
		 * @return a SQL instance.
		 */
		public SQL next()
		{
			// Callers must get true from hasNext() first; next() does no fetching of its own, and
			// List.get throws IndexOutOfBoundsException past the end.
			index++;
			return (SQL) sqlList.get(index);
		}
	}

	/**
	 * Get the SQL statements from DB2 LUW explain table
	 */
	private boolean getStatementsFromLUWExplainTable()
	{
		// Reads at most 20 rows per call, turns each into an SQL object through SQLManager.create
		// with the row's columns as attributes, and appends it to sqlList; returns true only when
		// a full batch of 20 was read, meaning rows may remain.
		final String methodName = "getStatementsFromLUWExplainTable()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Begin to generate the SQL objects from the result set from LUW Explain table.");
		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		try
		{
			// isResultSetClosed is checked before next() so that a collection closed by close() or
			// an earlier error does not touch the dropped result set.
			while (!isResultSetClosed && rsForLUWExplainTable.next())
			{
				String explain_requester = rsForLUWExplainTable.getString("EXPLAIN_REQUESTER");
				// Null text columns are stored as empty strings, so the map and the later length
				// checks never see null for them.
				if (explain_requester == null )
				{
					explain_requester = "";
				}
				Timestamp explain_time = rsForLUWExplainTable.getTimestamp("EXPLAIN_TIME");
				String package_name = rsForLUWExplainTable.getString("PACKAGE_NAME");
				if (package_name == null )
				{
					package_name = "";
				}
				String package_schema = rsForLUWExplainTable.getString("PACKAGE_SCHEMA");
				if (package_schema == null )
				{
					package_schema = "";
				}
				String package_version = rsForLUWExplainTable.getString("PACKAGE_VERSION");
				if (package_version == null )
				{
					package_version = "";
				}
				String statement_number = rsForLUWExplainTable.getString("STATEMENT_NUMBER");
				if (statement_number == null )
				{
					statement_number = "";
				}
				String section_number = rsForLUWExplainTable.getString("SECTION_NUMBER");
				if (section_number == null )
				{
					section_number = "";
				}
				// getDouble yields 0 for SQL NULL, so a missing cost is stored as 0.0.
				Double total_cost = rsForLUWExplainTable.getDouble("TOTAL_COST");
				String query_text = rsForLUWExplainTable.getString("STMT_TEXT");
				if (query_text == null )
				{
					query_text = "";
				}
				String sql_type = rsForLUWExplainTable.getString("SQL_TYPE");
				if (sql_type == null )
				{
					sql_type = "";
				}
				
				String DEFAULT_SCHEMA = rsForLUWExplainTable.getString("DEFAULT_SCHEMA");
				String ISOLATION = rsForLUWExplainTable.getString("ISOLATION");
				String FUNC_PATH = rsForLUWExplainTable.getString("FUNC_PATH");
				String QUERYOPT = rsForLUWExplainTable.getString("QUERYOPT");
				String EXPLAIN_LEVEL = rsForLUWExplainTable.getString("EXPLAIN_LEVEL");
				String EXPLAIN_MODE = rsForLUWExplainTable.getString("EXPLAIN_MODE");
				
				Timestamp EXPLICIT_BIND_TIME = rsForLUWExplainTable.getTimestamp("EXPLICIT_BIND_TIME");
				Timestamp LAST_BIND_TIME = rsForLUWExplainTable.getTimestamp("LAST_BIND_TIME");
				Date LASTUSED = null;
				// LASTUSED is read, and later stored, only for DB2 LUW V9.7 or later; for older
				// servers the map has no LASTUSED key at all.
				if ((DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_7))) {
				   LASTUSED = rsForLUWExplainTable.getDate("LASTUSED");
				 }
				String DEGREE = rsForLUWExplainTable.getString("DEGREE");
				String DYNAMICRULES = rsForLUWExplainTable.getString("DYNAMICRULES");
				double REFRESHAGE = rsForLUWExplainTable.getDouble("REFRESHAGE");
				String REOPTVAR = rsForLUWExplainTable.getString("REOPTVAR");
				String OPTPROFILENAME = rsForLUWExplainTable.getString("OPTPROFILENAME");
				
				String originalSource = null;
				String originalSourceSchema = null;
				String originalSourceType = null;
				
				// the original source attributes stay null when these columns cannot be read
				try{
				originalSource = rsForLUWExplainTable.getString("ORIGINAL_SOURCE");
				if (originalSource == null )
				{
					originalSource = "";
				}
				originalSourceSchema = rsForLUWExplainTable.getString("ORIGINAL_SOURCE_SCHEMA");
				if (originalSourceSchema == null )
				{
					originalSourceSchema = "";
				}
				 originalSourceType = rsForLUWExplainTable.getString("ORIGINAL_SOURCE_TYPE");
				if (originalSourceType == null )
				{
					originalSourceType = "";
				}
				}catch(SQLException e){}

				HashMap sqlAttr = new HashMap();
				sqlAttr.put("SOURCE", FilterType.LUWEXPLAINTABLE.toString());
				sqlAttr.put("EXPLAIN_TABLE_SCHEMA", explainTableSchema);
				sqlAttr.put("EXPLAIN_REQUESTER", explain_requester);
				sqlAttr.put("EXPLAIN_TIME", explain_time);
				sqlAttr.put("PACKAGE_NAME", package_name);
				sqlAttr.put("PACKAGE_SCHEMA", package_schema);
				sqlAttr.put("PACKAGE_VERSION", package_version);
				// Empty statement and section numbers become null; otherwise the text is parsed
				// with Long.valueOf, which throws NumberFormatException for non-numeric text, and
				// that exception is not caught by the SQLException handler below.
				sqlAttr.put("STATEMENT_NUMBER", statement_number.length() == 0 ? null : Long.valueOf(statement_number));
				sqlAttr.put("SECTION_NUMBER", section_number.length() == 0 ? null : Long.valueOf(section_number));
				sqlAttr.put("TOTAL_COST", total_cost);
				sqlAttr.put("SQL_TYPE", sql_type);
				sqlAttr.put("STMT_TEXT", query_text);
				sqlAttr.put("DEFAULT_SCHEMA", DEFAULT_SCHEMA);
				sqlAttr.put("ISOLATION", ISOLATION);
				sqlAttr.put("FUNC_PATH", FUNC_PATH);
				sqlAttr.put("QUERYOPT", QUERYOPT);
				sqlAttr.put("EXPLAIN_LEVEL", EXPLAIN_LEVEL);
				sqlAttr.put("EXPLAIN_MODE", EXPLAIN_MODE);
				sqlAttr.put("EXPLICIT_BIND_TIME", EXPLICIT_BIND_TIME);
				sqlAttr.put("LAST_BIND_TIME", LAST_BIND_TIME);
				if ((DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_7)))
				   sqlAttr.put("LASTUSED", LASTUSED);
				sqlAttr.put("DEGREE", DEGREE);
				sqlAttr.put("DYNAMICRULES", DYNAMICRULES);
				sqlAttr.put("REFRESHAGE", REFRESHAGE);
				sqlAttr.put("REOPTVAR", REOPTVAR);
				sqlAttr.put("OPTPROFILENAME", OPTPROFILENAME);
				sqlAttr.put("ORIGINAL_SOURCE", originalSource);
				sqlAttr.put("ORIGINAL_SOURCE_SCHEMA", originalSourceSchema);
				sqlAttr.put("ORIGINAL_SOURCE_TYPE", originalSourceType);
				
				SQL createdSQL = SQLManager.create(query_text, sqlAttr);
				sqlList.add(createdSQL);
				numberOfStmts++;
				// Stops after 20 rows so the rest of the result set stays unread until hasNext()
				// needs more.
				if (numberOfStmts >= 20)
					break;
			}
		}
		catch (SQLException sqlEx)
		{
			if (InputConst.isTraceEnabled())
				InputConst
						.exceptionTraceOnly(sqlEx, className, methodName,
								"SQLException occured when getting statements from LUW package.");
			// On a read error the collection is closed; statements added before the error stay in
			// sqlList, and the short count makes the method return false.
			close();
		}
		// Exactly 20 means the batch was full; fewer means the result set ran out or reading
		// failed.
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else
			hasMoreRow = false;
		if (InputConst.isTraceEnabled())
			InputConst
					.exitTraceOnly(className, methodName,
							"Succeeded to generate the SQL objects from the result set from LUW packages.");
		return hasMoreRow;
	}
}
