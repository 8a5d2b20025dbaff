/*
 * Wraps a result set of DB2 LUW SQL stored procedure statements as an SQLCollection, building SQL
 * objects with routine and package attributes in batches of up to 20 rows while a caller iterates.
 * The constructor computes the server version checks once, and the batch reader uses them to
 * decide whether OWNERTYPE and LASTUSED are read. iterator() returns a lazy iterator that calls
 * getStatementsFromLUWSQLSP while the result set is open, or a plain iterator over the built list
 * once closed. Iterators share sqlList and the hasMoreRows and isResultSetClosed flags with the
 * collection, and close() or a SQLException stops further reading.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLCollectionFromLUWSQLPROC implements SQLCollection
{
	private final String className = SQLCollectionFromLUWSQLPROC.class.getName();

	private List sqlList;

	private ResultSet rsForLUWSQLSP;

	private SQLExecutor sqlExecutor;

	private Connection conn;

	private boolean isResultSetClosed;

	private boolean hasMoreRows;

	private boolean isDB2V95;

	private boolean isDB2V918;

	/**
	 * The construct.
	 * 
	 * @param rs
	 *            the result set for DB2 LUW SQL Stored Procedures.
	 * @param sqlExecutor
	 *            the sql executor.
	 * @param connection
	 *            the database connection.
	 */
	public SQLCollectionFromLUWSQLPROC(ResultSet rs, SQLExecutor sqlExecutor, Connection connection)
	{
		// Without a result set the collection starts closed and empty.
		if (rs != null)
		{
			this.rsForLUWSQLSP = rs;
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
		// Version flags are computed from the connection once: isDB2V95 is true below V9.7 and
		// isDB2V918 is true below V9.5.
		this.isDB2V95 = DBUtil.isLessThanDB2LUWVersion(this.conn, DB2LUWVersion.V9_7);
		this.isDB2V918 = DBUtil.isLessThanDB2LUWVersion(this.conn, DB2LUWVersion.V9_5);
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
		if (isResultSetClosed)
		{
			if (this.sqlList != null)
				sqlItr = new SQLItr(this.sqlList.iterator());
			else
				sqlItr = null;
		}
		else if (!isResultSetClosed)
		{
			sqlItr = new LUWSQLSPRSItr();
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
		// Reflects only statements fetched so far, not rows still unread.
		int size = 0;
		if (sqlList != null)
			size = sqlList.size();

		return size;
	}

	/**
	 * Close the SQL collection and release the resources.
	 */
	public void close()
	{
		final String methodName = "void close()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
		// Drops the result set reference and blocks further fetching; statements already built
		// remain available to iterators.
		SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutor);
		sqlExecutor = null;
		rsForLUWSQLSP = null;
		isResultSetClosed = true;
		hasMoreRows = false;
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
	}

	/**
	 * The DB2 SQL Stored Procedure Result Set iterator.
	 */
	class LUWSQLSPRSItr implements SQLIterator
	{
		/**
		 * Index of the statement last returned; -1 before the first next().
		 */
		private int index = -1;

		/**
		 * default constructor.
		 */
		public LUWSQLSPRSItr()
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
			// Fetching happens only when this iterator has used up the built list; the loop ends
			// once the list grows, no rows remain, or the collection is closed.
			if (!hasNextStmt)
			{
				int currentSize = size();
				int newSize = currentSize;
				while (hasMoreRows && !isResultSetClosed && currentSize == newSize)
				{
					hasMoreRows = getStatementsFromLUWSQLSP();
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
			// Requires a preceding true hasNext(); past the end List.get throws
			// IndexOutOfBoundsException.
			index++;
			return (SQL) sqlList.get(index);
		}
	}

	/**
	 * Get the SQL statements from DB2 LUW sql stored procedure.
	 */
	private boolean getStatementsFromLUWSQLSP()
	{
		// Appends up to 20 statements per call and returns true only when 20 were added, which
		// tells hasNext() that rows may remain.
		final String methodName = "getStatementsFromLUWSQLSP()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Begin to generate the SQL objects from the result set from LUW SQL SP.");
		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		try
		{
			while (!isResultSetClosed && rsForLUWSQLSP.next())
			{
				HashMap sqlAttr = new HashMap();
				// Column values are stored as returned, including null; none are replaced with
				// empty strings.
				sqlAttr.put("ROUTINESCHEMA", rsForLUWSQLSP.getString("ROUTINESCHEMA"));
				sqlAttr.put("ROUTINENAME", rsForLUWSQLSP.getString("ROUTINENAME"));
				sqlAttr.put("OWNER", rsForLUWSQLSP.getString("OWNER"));
				// OWNERTYPE is read only from DB2 LUW V9.5 on; older servers get no OWNERTYPE key.
				if (!isDB2V918)
					sqlAttr.put("OWNERTYPE", rsForLUWSQLSP.getString("OWNERTYPE"));
				sqlAttr.put("SPECIFICNAME", rsForLUWSQLSP.getString("SPECIFICNAME"));
				sqlAttr.put("DETERMINISTIC", rsForLUWSQLSP.getString("DETERMINISTIC"));
				sqlAttr.put("EXTERNAL_ACTION", rsForLUWSQLSP.getString("EXTERNAL_ACTION"));
				sqlAttr.put("NULLCALL", rsForLUWSQLSP.getString("NULLCALL"));
				sqlAttr.put("CREATE_TIME", rsForLUWSQLSP.getTimestamp("CREATE_TIME"));
				sqlAttr.put("FUNC_PATH", rsForLUWSQLSP.getString("FUNC_PATH"));
				// A non-null QUALIFIER is passed through addQuotesIfLowerOrMixedCase before
				// storing; a null one is stored as null.
				if (rsForLUWSQLSP.getString("QUALIFIER") != null)
				{
					sqlAttr.put("QUALIFIER", DSOECommonUtil.addQuotesIfLowerOrMixedCase(rsForLUWSQLSP.getString("QUALIFIER")));
				}else
				{
					sqlAttr.put("QUALIFIER",  rsForLUWSQLSP.getString("QUALIFIER"));
				}
				sqlAttr.put("PKGSCHEMA", rsForLUWSQLSP.getString("PKGSCHEMA"));
				sqlAttr.put("PKGNAME", rsForLUWSQLSP.getString("PKGNAME"));
				sqlAttr.put("PKGVERSION", rsForLUWSQLSP.getString("PKGVERSION"));
				// LASTUSED is only read from V9.7 on
				if (!isDB2V95)
					sqlAttr.put("LASTUSED", rsForLUWSQLSP.getDate("LASTUSED"));
				// getInt yields 0 for SQL NULL statement or section numbers.
				sqlAttr.put("STMTNO", rsForLUWSQLSP.getInt("STMTNO"));
				sqlAttr.put("SECTNO", rsForLUWSQLSP.getInt("SECTNO"));
				sqlAttr.put("SOURCE", FilterType.LUWSQLPROC.toString());
				try
				{
					sqlAttr.put("TEXT", rsForLUWSQLSP.getString("TEXT"));
				}
				catch (Exception e) // skip the statement when its text cannot be read
				{
					// The skipped row does not count toward the 20, so one batch may read more
					// than 20 rows.
					continue;
				}
				// TEXT is read a second time here as the statement text passed to
				// SQLManager.create.
				SQL createdSQL = SQLManager.create(rsForLUWSQLSP.getString("TEXT"), sqlAttr);
				sqlList.add(createdSQL);
				numberOfStmts++;
				if (numberOfStmts >= 20)
					break;

			}
		}
		catch (SQLException sqlEx)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured when getting statements from LUW SQL SP.");
			// A read error closes the collection; statements added before it remain, and the short
			// count makes the method return false.
			close();
		}
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else
			hasMoreRow = false;
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName,
					"Succeeded to generate the SQL objects from the result set from LUW SQL SP.");
		return hasMoreRow;
	}
}
