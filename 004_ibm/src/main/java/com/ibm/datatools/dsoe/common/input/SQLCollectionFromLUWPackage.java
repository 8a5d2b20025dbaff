/*
 * Turns a JDBC result set of package statement rows into SQL objects, converting rows lazily as
 * they are iterated. The iterator from iterator() reads the result set in batches of at most 20
 * rows through getStatementsFromLUWPackage whenever it has used up the statements already
 * converted, and adds them to a list that all iterators share. Because of this, size() counts only
 * the rows converted so far. Calling close(), or a SQLException while reading, marks the result
 * set closed, which stops any further fetching; later iterators then walk only the statements
 * already in the list.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLCollectionFromLUWPackage implements SQLCollection
{
	private final String className = getClass().getName();
	
	/**
	 * Cache of SQL objects built so far. It only grows, and every iterator indexes into it.
	 */
	private List sqlList;
	
	private ResultSet rsForLUWPackageStmtTable;
	
	private SQLExecutor sqlExecutor;
	
	private Connection conn;
	
	/**
	 * When true, no more rows are read. It is set when no result set is given or after close().
	 */
	private boolean isResultSetClosed;
	
	/**
	 * Result of the last batch fetch. It stays true while the last batch filled all 20 slots.
	 */
	private boolean hasMoreRows;
	
	/**
	 * True when DBUtil.getDBVerRelMod_int reports a value below 9070. In that case LASTUSED is
	 * neither read nor stored.
	 */
	private boolean isDB2V95;
	
	/**
	 * constructor
	 * @param rs ResultSet object
	 * @param sqlExecutor SQLExecutor object, released on close
	 * @param connection database connection
	 */
	public SQLCollectionFromLUWPackage(ResultSet rs, SQLExecutor sqlExecutor, Connection connection)
	{
		// A null result set starts the collection already closed and empty, so its iterator reads
		// nothing.
		if (rs != null)
		{
			this.rsForLUWPackageStmtTable = rs;
			this.isResultSetClosed = false;	
			this.hasMoreRows = true;
		}
		else
		{
			this.isResultSetClosed = true;
			this.hasMoreRows = false;
		}
		
		if (sqlExecutor != null)
		{
			this.sqlExecutor = sqlExecutor;
		}
		
		if (connection != null)
		{
			this.conn = connection;
		}
		
		this.sqlList = new ArrayList();
		this.isDB2V95 = DBUtil.getDBVerRelMod_int(conn) < 9070;		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#iterator()
	 */
	public SQLIterator iterator()
	{
		final String methodName = "SQLIterator iterator()"; //$NON-NLS-1$
		
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection."); //$NON-NLS-1$

		SQLIterator sqlItr = null;

		// A closed collection gives a plain iterator over whatever statements were converted
		// before it closed.
		if(isResultSetClosed)
		{
			if (this.sqlList != null)
			{
				sqlItr = new SQLItr(this.sqlList.iterator());
			}
			else
			{
				sqlItr = null;
			}
		}
		else if(!isResultSetClosed) //result set was passed in to the constructor, SQLCollectionFromLUWPackage is iterated on the fly
		{
			// Each new on-the-fly iterator starts at index -1 over the shared list, so a second
			// iterator first replays rows already fetched and then continues reading the result
			// set.
			sqlItr = new LUWPackageRSItr();
		}
		else
		{
			sqlItr = null;
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection."); //$NON-NLS-1$

		return sqlItr;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#size()
	 */
	public int size() 
	{
		// Counts converted statements only, not the rows still unread in the result set.
		int size = 0;
		
		if(this.sqlList != null)
		{
			size = this.sqlList.size();
		}
		
		return size;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#close()
	 */
	public void close()
	{
		final String methodName = "void close()"; //$NON-NLS-1$
		
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set."); //$NON-NLS-1$

		// Releases the executor given to the constructor. This object only drops its own reference
		// to the result set.
		SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutor);
		this.sqlExecutor = null;
		this.rsForLUWPackageStmtTable = null;
		this.isResultSetClosed = true;
		this.hasMoreRows = false;
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set."); //$NON-NLS-1$

		return;
	}
	
	class LUWPackageRSItr implements SQLIterator
	{
		/**
		 * Position of the last element returned. The next element is at index + 1.
		 */
		private int index = -1; // index of element to be returned by subsequent call to next.

		public boolean hasNext()
		{
			boolean hasNextStmt = false;

			if (((index + 1) < SQLCollectionFromLUWPackage.this.sqlList.size()))
			{
				hasNextStmt = true;
			}
			else
			{
				hasNextStmt = false;
			}

			if (!hasNextStmt)
			{
				int currentSize = size();
				int newSize = currentSize;				
				// Fetches batches until the list grows, the last batch says no more rows follow,
				// or the set is closed. For example, with exactly 20 rows left, the first fetch
				// adds 20 and returns true; the next hasNext after those 20 reads zero rows, gets
				// false, and ends the loop.
				while (hasMoreRows && !isResultSetClosed && currentSize == newSize)
				{
					
					hasMoreRows = getStatementsFromLUWPackage();
					newSize = size();
				}
			}

			if ((index + 1 < SQLCollectionFromLUWPackage.this.sqlList.size()))
			{
				hasNextStmt = true;
			}
			else
			{
				hasNextStmt = false;
			}

			return hasNextStmt;
		}

		/**
		 * Does not fetch by itself: callers must get true from hasNext first, or ArrayList.get
		 * throws IndexOutOfBoundsException.
		 */
		public SQL next()
		{
			index++;
			return (SQL) SQLCollectionFromLUWPackage.this.sqlList.get(index);
		}
	}
	
	/**
	 * Reads up to 20 rows from the current cursor position, adds one SQL object per row to
	 * sqlList, and returns true only when the full 20 were read, which means more rows may follow.
	 */
	private boolean getStatementsFromLUWPackage()
	{
		final String methodName = "getStatementsFromLUWPackage()"; //$NON-NLS-1$

		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Begin to generate the SQL objects from the result set from LUW packages."); //$NON-NLS-1$
		
		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		
		try
		{
			// The closed check comes first, so a collection closed by an earlier exception never
			// calls next() on the result set again.
			while (!isResultSetClosed && rsForLUWPackageStmtTable.next())
			{
				String pkgSchema = rsForLUWPackageStmtTable.getString("PKGSCHEMA"); //$NON-NLS-1$
				// A null schema or name becomes an empty string so the trim and the map entry
				// never hold null.
				if (pkgSchema == null) pkgSchema = ""; //$NON-NLS-1$
				pkgSchema = pkgSchema.trim();

				String pkgName = rsForLUWPackageStmtTable.getString("PKGNAME"); //$NON-NLS-1$
				if (pkgName == null) pkgName = ""; //$NON-NLS-1$
				pkgName = pkgName.trim();
				
				String owner = rsForLUWPackageStmtTable.getString("OWNER").trim(); //$NON-NLS-1$
				
				String defaultSchema = rsForLUWPackageStmtTable.getString("DEFAULT_SCHEMA"); //$NON-NLS-1$
				// DEFAULT_SCHEMA stays null when absent and is stored as null below. Only a
				// present value goes through addQuotesIfLowerOrMixedCase.
				if (defaultSchema != null) defaultSchema = defaultSchema.trim();
				
				byte uniqueId[] = rsForLUWPackageStmtTable.getBytes("UNIQUE_ID"); //$NON-NLS-1$;
				
				int totalSect = rsForLUWPackageStmtTable.getInt("TOTAL_SECT");
				
				String isolation = rsForLUWPackageStmtTable.getString("ISOLATION");
				
				String funcPath = rsForLUWPackageStmtTable.getString("FUNC_PATH");
				
				int queryopt = rsForLUWPackageStmtTable.getInt("QUERYOPT");
				
				String explainLevel = rsForLUWPackageStmtTable.getString("EXPLAIN_LEVEL");
				
				String explainMode = rsForLUWPackageStmtTable.getString("EXPLAIN_MODE");
				
				Timestamp explicitBindTime = rsForLUWPackageStmtTable.getTimestamp("EXPLICIT_BIND_TIME");
				
				Timestamp lastBindTime = rsForLUWPackageStmtTable.getTimestamp("LAST_BIND_TIME");
				
				String degree = rsForLUWPackageStmtTable.getString("DEGREE");
				
				String dynamicRules = rsForLUWPackageStmtTable.getString("DYNAMICRULES");
				
				float refreshAge = rsForLUWPackageStmtTable.getFloat("REFRESHAGE");
				
				String reoptvar = rsForLUWPackageStmtTable.getString("REOPTVAR");
				
				String pkgVersion = rsForLUWPackageStmtTable.getString("PKGVERSION"); //$NON-NLS-1$;
				
				Date lastused = null;
				// LASTUSED is read only when isDB2V95 is false, and the same flag decides whether
				// the map gets that key.
				if(!isDB2V95)
				{
					lastused = rsForLUWPackageStmtTable.getDate("LASTUSED"); //$NON-NLS-1$
				}
				
				int stmtno = rsForLUWPackageStmtTable.getInt("STMTNO"); //$NON-NLS-1$
				
				int sectno = rsForLUWPackageStmtTable.getInt("SECTNO"); //$NON-NLS-1$
				
				String text = rsForLUWPackageStmtTable.getString("TEXT"); //$NON-NLS-1$
				
				HashMap sqlAttr = new HashMap();
				sqlAttr.put("PKGSCHEMA", pkgSchema); //$NON-NLS-1$
				sqlAttr.put("PKGNAME", pkgName); //$NON-NLS-1$
				sqlAttr.put("OWNER", owner); //$NON-NLS-1$
				if (defaultSchema != null)
				{
					sqlAttr.put("DEFAULT_SCHEMA", DSOECommonUtil.addQuotesIfLowerOrMixedCase(defaultSchema)); //$NON-NLS-1$
				}
				else
				{
					sqlAttr.put("DEFAULT_SCHEMA", defaultSchema); //$NON-NLS-1$
				}
				sqlAttr.put("UNIQUE_ID", uniqueId); //$NON-NLS-1$
				sqlAttr.put("TOTAL_SECT", new Integer(totalSect)); //$NON-NLS-1$
				sqlAttr.put("ISOLATION", isolation); //$NON-NLS-1$
				sqlAttr.put("FUNC_PATH", funcPath); //$NON-NLS-1$
				sqlAttr.put("QUERYOPT", new Integer(queryopt)); //$NON-NLS-1$
				sqlAttr.put("EXPLAIN_LEVEL", explainLevel); //$NON-NLS-1$
				sqlAttr.put("EXPLAIN_MODE", explainMode); //$NON-NLS-1$
				sqlAttr.put("EXPLICIT_BIND_TIME", explicitBindTime); //$NON-NLS-1$
				sqlAttr.put("LAST_BIND_TIME", lastBindTime); //$NON-NLS-1$
				sqlAttr.put("DEGREE", degree); //$NON-NLS-1$
				sqlAttr.put("DYNAMICRULES", dynamicRules); //$NON-NLS-1$
				sqlAttr.put("REFRESHAGE", new Float(refreshAge)); //$NON-NLS-1$
				sqlAttr.put("REOPTVAR", reoptvar); //$NON-NLS-1$
				sqlAttr.put("PKGVERSION", pkgVersion ); //$NON-NLS-1$
				if(!isDB2V95)
				{
					sqlAttr.put("LASTUSED", lastused); //$NON-NLS-1$
				}
				sqlAttr.put("STMTNO", new Integer(stmtno)); //$NON-NLS-1$
				sqlAttr.put("SECTNO", new Integer(sectno)); //$NON-NLS-1$
				// Tags each statement with the LUWPACKAGE filter type as its source.
				sqlAttr.put("SOURCE", FilterType.LUWPACKAGE.toString()); //$NON-NLS-1$
				
				SQL createdSQL = SQLManager.create(text, sqlAttr);
				sqlList.add(createdSQL);
				
				// collect at most 20 statements per call
				numberOfStmts += 1;
			
				// Stops after 20 rows so each call converts a bounded batch and leaves the cursor
				// on the last row read.
				if(numberOfStmts >=20)
				{
					break;
				}				
			}
		}
		catch (SQLException sqlEx)
		{
			if(InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, className, methodName, "SQLException occured when getting statements from LUW package."); //$NON-NLS-1$
			
			// Closing sets isResultSetClosed and hasMoreRows to false, so the loop in hasNext
			// stops. The statements converted before the error stay in sqlList.
			close();
		}
		
		// Only a full batch signals more rows. A short batch, including one cut short by an
		// exception, reports that the result set is used up.
		if(numberOfStmts == 20)
		{
			hasMoreRow = true;
		}
		else
		{		
			hasMoreRow = false;
		}

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the SQL objects from the result set from LUW packages."); //$NON-NLS-1$
		
		return hasMoreRow;
	}
}
