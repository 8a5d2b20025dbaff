package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Objects of this class represent an {@link SQL} collection. This collection is able to pop {@link SQL}
 * objects out. It is created from a {@link ResultSet} object which contains records of LUW trigger
 * packages. It implements {@link #iterator()} which is able to return an {@link SQLIterator}.
 *
 */
public class SQLCollectionFromLUWTrigger implements SQLCollection
{
	// class name for logging
	private final String className = SQLCollectionFromLUWTrigger.class.getName();

	// The statements are actually put into this list object.
	private List sqlList;

	// The result set on which the SQL collection is based. It is set to null when this collection
	// is closed.
	private java.sql.ResultSet rsForLUWTrigger;

	// The SQL executor which is responsible for executing SQL statements and get the results. When
	// this collection has been closed, this variable is set to null
	private SQLExecutor sqlExecutor;

	// indicate if the underlying result set is closed.
	// This status is set to false when this collection is created with a result set. It is set to
	// true when the method close() is invoked.
	private boolean isResultSetClosed;

	// indicate if there are more rows available in the associated result set
	// This status is set to true when this collection is created with a result set. It is set to
	// false when the last row has been read from the associated result set.
	private boolean hasMoreRows;

	private Connection conn = null;

	/**
	 * Constructor of SQLCollectionFromLUWTrigger.
	 * 
	 * @param rs
	 *            The result set on which the SQL collection is based.
	 * @param sqlExecutor
	 *            The SQL executor, which is created and passed from the caller. It is used to execute
	 *            SQL statements and provides a {@link ResultSet} object to
	 *            {@link SQLCollectionFromLUWTrigger}
	 * @param connection
	 *            The database connection.
	 */

	public SQLCollectionFromLUWTrigger(ResultSet rs, SQLExecutor sqlExecutor, Connection connection)
	{
		// A non-null result set starts lazy mode, where rows are read in batches only when an
		// iterator's hasNext() runs out of cached statements. A null one gives a collection that
		// is already closed and empty.
		if (rs != null)
		{
			this.rsForLUWTrigger = rs;
			this.isResultSetClosed = false;
			this.hasMoreRows = true;
		}
		else
		// when rs given is null, disable the lazy mode, set it as list empty mode.
		{
			this.isResultSetClosed = true;
			this.hasMoreRows = false;
		}

		if (sqlExecutor != null)
		{
			this.sqlExecutor = sqlExecutor;
		}

		if (connection != null)
			conn = connection;

		sqlList = new ArrayList<SQL>();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#iterator()
	 */
	@Override
	public SQLIterator iterator()
	{
		String methodName = "SQLIterator iterator()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection.");

		SQLIterator sqlItr = null;

		// After close(), or with no result set, this returns a plain iterator over the statements
		// already cached, and nothing more is fetched. Otherwise each call returns a new lazy
		// iterator. All of them share sqlList, so rows fetched through one are visible to the
		// others.
		if (this.isResultSetClosed)
		{
			if (this.sqlList != null)
				sqlItr = new SQLItr(this.sqlList.iterator());
			else
				sqlItr = null;
		}
		else
		{
			// Create SQL Iterator
			if (!isResultSetClosed)
				sqlItr = this.new LUWTriggerRSItr();
			else
				sqlItr = null;
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection.");

		return sqlItr;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#size()
	 */
	@Override
	public int size()
	{
		// Return the number of stmts.
		// The value returned is only the number of stmts that have been read out from
		// table. which
		// is accessed sequentially for one time. So this value is only returned for informational
		// purpose.
		int size = 0;

		if (this.sqlList != null)
			size = this.sqlList.size();

		return size;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#close()
	 */
	@Override
	public void close()
	{
		String methodName = "void close()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");

		// Need to close the sql executor so that to release the resources held by
		// it.
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		// The result set itself is not closed here; only the reference is dropped. The flags below
		// stop every iterator from fetching again. Statements already in sqlList stay available.
		sqlExecutor = null;

		this.rsForLUWTrigger = null;

		this.isResultSetClosed = true;

		this.hasMoreRows = false;

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
	}

	/**
	 * An inner class whose objects represents an {@link SQLIterator}. It is an iterator for LUW
	 * trigger SQLs
	 *
	 */
	class LUWTriggerRSItr implements SQLIterator
	{
		// An index which indicates the index number of the SQL object
		// in the sqlList. It is incremented by 1 one when each time next() is invoked.
		// It always points the last visited element.
		private int index = -1;

		@Override
		public boolean hasNext()
		{
			boolean hasNextStmt;

			// If the index is less than size(), returns true, else find out if there
			// are more rows in the result set.
			if (this.index + 1 < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;

			// Retrieve stmts from result set, as soon as the sqlList doesn't contain the
			// statement whose index is one more than the given index when this method is
			// invoked
			if (!hasNextStmt)
			{
				int currentSize = size();

				int newSize = currentSize;

				// The process of retrieving stmts from the result set will be repeated,
				// when there are more
				// rows in the result set and no sqlItem has been read in from the result
				// set yet. If there are
				// no more rows in the result set or sqlitem(s) have been read in from
				// the result set, this
				// while block is exited.
				while (hasMoreRows && !isResultSetClosed && currentSize == newSize)
				{
					// Each call reads up to 20 rows and its result replaces hasMoreRows, so a
					// false result ends all later fetching.
					hasMoreRows = getStatementsFromLUWTrigger();

					// Update the size of the sqlList.
					newSize = size();
				}
			}

			// If the index is less than size(), returns true, else return false so as to
			// keep
			// consistant with the Iterator's hasNext().
			if (this.index + 1 < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;

			return hasNextStmt;
		}

		@Override
		public SQL next()
		{
			// This never fetches, so hasNext() must have returned true first. Otherwise
			// ArrayList.get throws IndexOutOfBoundsException.
			this.index++;

			return (SQL) sqlList.get(this.index);
		}
	}

	/**
	 * Convert up to 20 rows from the result set to SQL objects, and store them into sqlList.
	 * 
	 * @return true, if the end of the statement set has not been reached.
	 * 
	 */
	private boolean getStatementsFromLUWTrigger()
	{
		String methodName = "getStatementsFromLUWSQLSP()";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Begin to generate the SQL objects from the result set from LUW SQL SP.");

		// The do-while condition increments this after each stored row. Reading 20 rows leaves it
		// at exactly 20, while a break at end of data leaves the number stored; for example, 7
		// rows gives 7.
		int numberOfStmts = 0;

		boolean hasMoreRow = false;

		try
		{
			do
			{
				if (!isResultSetClosed && rsForLUWTrigger.next())
				{
					HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
					// Each row becomes one SQL with empty text, carrying only the package identity
					// and bind time as attributes.
					sqlAttr.put("PKGNAME", rsForLUWTrigger.getString("PKGNAME"));
					sqlAttr.put("PKGSCHEMA", rsForLUWTrigger.getString("PKGSCHEMA"));
					sqlAttr.put("PKGVERSION", rsForLUWTrigger.getString("PKGVERSION"));
					sqlAttr.put("DEFAULT_SCHEMA", rsForLUWTrigger.getString("DEFAULT_SCHEMA"));
					sqlAttr.put("LAST_BIND_TIME", rsForLUWTrigger.getTimestamp("LAST_BIND_TIME"));
					SQL createdSQL = SQLManager.create("", sqlAttr);
					sqlList.add(createdSQL);
				}
				else
					break;
			}
			while (++numberOfStmts < 20);
		}
		catch (SQLException sqlEx)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, className, methodName, "SQLException occured when getting statements from LUW SQL SP.");

			// Closing stops hasNext() from fetching again. Rows stored before the failure stay in
			// sqlList, and the count is below 20, so false is returned.
			close();
		}

		// If the number of sql fetched from the result set reaches 20, the end of the result set is
		// not reached now.
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else
			hasMoreRow = false;

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the SQL objects from the result set from LUW SQL SP.");

		// Exactly 20 rows reports more data even when the set ends there. The next call then reads
		// nothing and returns false.
		return hasMoreRow;
	}

}
