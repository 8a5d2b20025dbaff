/*
 * Works out, for the tables of one workload session, which basic indexes implied by their
 * referential constraints are missing, and writes them as virtual indexes into the session's
 * catalog tables. analyze first loads the session's tables and columns with getBaseInfo. It then
 * calls findMissingBasicIndexes again and again, each time on the tables that the last round's
 * relations point to, until no new table turns up. storeData then inserts those new tables, builds
 * and trims the key column strings, drops duplicates and indexes that already exist, and stores
 * what remains. The fields wiaInfo and conn are set by analyze and read by the helpers for stop
 * checks, commits and UniqueIndexUtil calls, so the helpers work only after analyze has set them.
 * rollback runs a separate statement that undoes a session's work.
 */
package com.ibm.datatools.dsoe.ia.zos.rca;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIARCAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.UniqueIndexUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class ReferentialConstraintAnalyzer
{
	/**
	 * Source name passed to every trace call of this class.
	 */
	private final static String className = ReferentialConstraintAnalyzer.class.getName();
	
	/**
	 * Written as the owner value of every index row that query 4 inserts in storeBasicIndexes.
	 */
	private final static String INDEX_OWNEER = "DB2OE";

	/**
	 * Set by analyze and read by isToStop; the cast in analyze means callers must pass a
	 * WorkloadIndexAnalysisInfoImpl, or a ClassCastException is thrown.
	 */
	private WorkloadIndexAnalysisInfoImpl wiaInfo;
	
	/**
	 * Set by analyze; the helpers commit on it and pass it to UniqueIndexUtil, so they must not
	 * run before analyze assigns it.
	 */
	private Connection conn;
	
	/**
	 * storeNewTables commits after every fifth table; storeBasicIndexes commits after each key row
	 * of every fifth index; the rest is committed by analyze.
	 */
	private final static int COMMIT_LIMIT = 5;

	
	/**
	 * Returns the IDs of the basic indexes that were stored, or null when a pause or cancel is
	 * seen at any checkpoint. Each exception is traced and rethrown; the finally block frees all
	 * generated objects and rolls back whatever was not committed when the run did not finish.
	 */
	public RCAResult analyze(Connection conn, WIAConfiguration wiaConfiguration, boolean checkExisting, WorkloadIndexAnalysisInfo wiaInfo)
	      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException 
	{
		int sessionID = wiaConfiguration.getCurrentSessionID();
		String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to do the RCA anaylysis for sessionID: " + sessionID);
		}
		
		this.wiaInfo	=	(WorkloadIndexAnalysisInfoImpl)wiaInfo;
		this.conn		= 	conn;
		
		StaticSQLExecutor sExecutor = null;
		boolean isFinished	=	false;
		boolean autoCommitOff	=	false;
		
		// Filled only with the index IDs at the end; on an early return it is discarded.
		RCAResultImpl result	=	(RCAResultImpl)RCAFactory.generate(RCAResultImpl.class.getName());
		
		// Maps "creator.name" to each RCATable seen so far, from the session and from every
		// expansion round; it stops the expansion from revisiting a table, and storeBasicIndexes
		// finds each index's table and its ID here.
		HashMap allTablesMap	= new HashMap(100);
		ArrayList tablesAry		= new ArrayList(100);
		// Maps "creator.name.column" to RCAColumn; storeBasicIndexes adds the columns it has to
		// insert, so a later key on the same column reuses the ID.
		HashMap columnsMap		= new HashMap(100);
		// Collects candidates from every findMissingBasicIndexes call; later steps remove entries
		// from it in place, so at the end it holds only the stored indexes.
		ArrayList missingIndexesAry	= new ArrayList();
		
		try
		{
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WIARCAStaticSQLExecutorImpl.class.getName(), wiaConfiguration.getCurrentSessionID());

			// The auto-commit switch and the batch commits for this analysis happen while holding
			// the connection's monitor, so other code that synchronizes on the same connection
			// cannot run between them.
			synchronized (conn)
			{
				// Both branches run the same steps; only the first switches auto-commit off for
				// the store phase and back on at the end.
				if (conn.getAutoCommit())
				{
					tablesAry = getBaseInfo(wiaConfiguration, sExecutor, allTablesMap, columnsMap);
					
					// First round over the session's own tables; the returned list names the
					// tables their relations refer to, possibly with repeats.
					ArrayList otherTablesAry = findMissingBasicIndexes(sExecutor, tablesAry, missingIndexesAry);
					// release mem held for tablesAry
					tablesAry.clear();
					// The finally block rolls back because isFinished is still false.
					if (this.isToStop())
						return null;
					
					// Holds only tables that were unknown before; storeNewTables inserts exactly
					// these to obtain their IDs.
					ArrayList newTablesAry = new ArrayList(otherTablesAry.size() * 2);
					RCATable table;
					// Example: session table A refers to B, and B refers to A. Round one yields
					// [B], which is new and kept. Round two on [B] yields [A], already in
					// allTablesMap and removed. Round three runs on an empty list, makes no query
					// and returns empty, which ends the loop. Every table is kept at most once, so
					// the loop ends on any finite catalog.
					while (otherTablesAry.size() > 0)
					{
						for (int i=0; i< otherTablesAry.size(); ++i)
						{
							table = (RCATable)otherTablesAry.get(i);
							String tabCreatorName = table.getCreator() + "." + table.getName();
							
							// remove duplicated ones
							if (allTablesMap.get(tabCreatorName) != null)
							{
								// Stepping i back makes the element that slid into slot i get
								// checked; a table named twice in one round is kept the first time
								// and removed the second.
								otherTablesAry.remove(i);
								--i;
							}
							else
							{
								// new ones, put into allTablesMap
								allTablesMap.put(tabCreatorName, table);
							}
						}
						
						// new ones, put into newTablesAry
						newTablesAry.addAll(otherTablesAry);
						
						// The survivors become the input of the next round, so each table is
						// queried for constraints only once.
						tablesAry.clear();  // release mem held for tablesAry
						tablesAry.addAll(otherTablesAry);
						
						otherTablesAry.clear();  // release mem held for otherTablesAry

						otherTablesAry = findMissingBasicIndexes(sExecutor, tablesAry, missingIndexesAry);
						
						// check again to return earlier
						if (this.isToStop())
							return null;
					}					
					
					// Auto-commit is turned off only for the store phase, so that storeData's
					// inserts commit in COMMIT_LIMIT batches. It is turned back on at the end,
					// also after a stop request or an exception.
					conn.setAutoCommit(false);
					// Tells the finally block to restore auto-commit when storeData throws or a
					// stop request returns early.
					autoCommitOff = true;
					storeData(wiaConfiguration, sExecutor, newTablesAry, missingIndexesAry, allTablesMap, columnsMap, checkExisting);
					
					// check again to return earlier
					if (this.isToStop())
						return null;
					
					// Anything still uncommitted from the batched inserts is committed here,
					// before auto-commit is switched back on.
					conn.commit();
					conn.setAutoCommit(true);
				}
				else
				{
					// The caller already manages transactions here, so auto-commit is left as it
					// is; the helpers' own commits still take effect.
					tablesAry = getBaseInfo(wiaConfiguration, sExecutor, allTablesMap, columnsMap);
					
					ArrayList otherTablesAry = findMissingBasicIndexes(sExecutor, tablesAry, missingIndexesAry);
					tablesAry.clear();
					if (this.isToStop())
						return null;
					
					ArrayList newTablesAry = new ArrayList(otherTablesAry.size() * 2);
					RCATable table;
					while (otherTablesAry.size() > 0)
					{
						for (int i=0; i< otherTablesAry.size(); ++i)
						{
							table = (RCATable)otherTablesAry.get(i);
							String tabCreatorName = table.getCreator() + "." + table.getName();
							
							// remove duplicated ones
							if (allTablesMap.get(tabCreatorName) != null)
							{
								otherTablesAry.remove(i);
								--i;
							}
							else
							{
								// new ones, put into allTablesMap
								allTablesMap.put(tabCreatorName, table);
							}
						}
						
						// new ones, put into newTablesAry
						newTablesAry.addAll(otherTablesAry);
						
						tablesAry.clear();  // release mem held for tablesAry
						tablesAry.addAll(otherTablesAry);
						
						otherTablesAry.clear();  // release mem held for otherTablesAry
						otherTablesAry = findMissingBasicIndexes(sExecutor, tablesAry, missingIndexesAry);
						
						// check again to return earlier
						if (this.isToStop())
							return null;
					}					
					
					storeData(wiaConfiguration, sExecutor, newTablesAry, missingIndexesAry, allTablesMap, columnsMap, checkExisting);
					
					// check again to return earlier
					if (this.isToStop())
						return null;
					
					conn.commit();
				}
				
			}
			
			// The IDs are copied into an int array before the finally block drops the RCAIndex
			// objects; the order follows missingIndexesAry.
			int[] indexIDs = new int[missingIndexesAry.size()];
			
			for (int i=0; i< indexIDs.length; ++i)
			{
				indexIDs[i] = ((RCAIndex)missingIndexesAry.get(i)).getId();
			}
			
			result.setBasicIndexIDs(indexIDs);
			
			// Set only once the result is complete, so any exception or early return leaves it
			// false and triggers the rollback below.
			isFinished = true;
		}
		catch(StaticSQLExecutorException e)
		{
			// Each catch only traces and rethrows the same exception; cleanup is done in finally.
			if (WIATraceLogger.isTraceEnabled())
		        {
				WIATraceLogger.traceException(e, className, methodName,
		                "Exception occured!" );
		        }	
			
			throw e;
		}
		catch(ConnectionFailException e)
		{
			if (WIATraceLogger.isTraceEnabled())
		        {
				WIATraceLogger.traceException(e, className, methodName,
		                "Exception occured!" );
		        }	
			
			throw e;
		}
		catch(OSCSQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
		        {
				WIATraceLogger.traceException(e, className, methodName,
		                "Exception occured!" );
		        }	
			
			throw e;
		}
		catch(SQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
		        {
				WIATraceLogger.traceException(e, className, methodName,
		                "Exception occured!" );
		        }	
			
			throw e;
		}
		finally
		{
			// release mem
			RCAFactory.dropAll(allTablesMap.values());
			RCAFactory.dropAll(columnsMap.values());
			RCAFactory.dropAll(missingIndexesAry);
			
			// Errors from releasing the executor, rolling back or restoring auto-commit are traced
			// and swallowed, so they do not replace an exception already being thrown.
			try
			{
				// release mem
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				
				// Only undoes work since the last commit; batches already committed by the
				// helpers, and the commits after each query, are not undone.
				if (!isFinished)
					conn.rollback();
				
				if (autoCommitOff)
					conn.setAutoCommit(true);
			}
			catch(SQLException e)
			{
				if (WIATraceLogger.isTraceEnabled())
		        {
				WIATraceLogger.traceException(e, className, methodName,
		                "Exception occured!" );
		        }	
			}
		}

		// Reached only on success, because the early returns leave the method from inside the try.
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(className, methodName, "Generated basic index IDs: " + ArrayUtil.toString(result.getBasicIndexIDs()));
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End to do the RCA anaylysis for sessionID: " + sessionID);
		}
		
		return result;
	}

	/**
	 * Reads query 0 for the session, one row per table column. A new RCATable is made whenever
	 * creator.name differs from the previous row, so the rows must come grouped by table;
	 * otherwise a table would get several objects and the map would keep only the last. Columns
	 * are stored under "creator.name.column". Returns the tables in row order and commits after
	 * reading.
	 */
	private ArrayList getBaseInfo(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, HashMap tablesMap, HashMap columnsMap) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "getWorkloadTables";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to gets the related workload tables.");
		}
		
		int sessionID = wiaConfiguration.getCurrentSessionID();
		
		ArrayList tablesAry = new ArrayList(50);
		
		ResultSet rs	=	sExecutor.executeQuery(0,
							new ParaType[] {ParaType.INTEGER},
		   	 				new Object[] {new Integer(sessionID)});
		
		RCATable table = null;
		RCAColumn column = null;
		
		String tabCreatorName = null;
		String tempStr = null;
		
		while(rs.next())
		{
			tempStr = rs.getString("TCREATOR").trim() + "." + rs.getString("TNAME").trim();
			
			// Compares with the previous row only; tabCreatorName also keys the columns of the
			// rows that follow.
			if ((tabCreatorName == null) || (!tempStr.equals(tabCreatorName)))
			{
				tabCreatorName = tempStr;
				
				table = (RCATable)RCAFactory.generate(RCATable.class.getName());

				table.setCreator(rs.getString("TCREATOR").trim());
				table.setName(rs.getString("TNAME").trim());
				table.setID(rs.getInt("TID"));
				table.setCurrentIDXNO(rs.getInt("TCURRENT_IDX_NO"));
				// Starts the table with no known indexes; getExistingForeignKeyIndexes fills this
				// map later.
				table.getExistingIndexesMap().clear();

				tablesMap.put(tabCreatorName, table);
				
				tablesAry.add(table);
			}
			
			if (rs.getString("CCOL_NAME") != null)
			{
				// if table has no column, col_name will be null
				
				column = (RCAColumn)RCAFactory.generate(RCAColumn.class.getName());
				
				column.setID(rs.getInt("CID"));
				column.setName(rs.getString("CCOL_NAME").trim());
				column.setColNo(rs.getInt("CCOL_NO"));
				column.setColLength(rs.getInt("CLENGTH"));
				
				columnsMap.put(tabCreatorName + "." + rs.getString("CCOL_NAME").trim(), column);
			}
		}
		
		rs.close();
		
		conn.commit();
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End to gets the related workload tables.");
		}
		
		return tablesAry;
	}

	/**
	 * For the given tables, runs query 1 (giving unique rule U) and query 2 (giving rule D) in
	 * batches of 30 table names. Rows that follow one another with the same table and constraint
	 * name build one RCAIndex, and every row adds an RCAKey to it. Each new query 2 group also
	 * yields an RCATable for the table it refers to. Indexes are appended to missingIndexes, and
	 * the referred tables are returned, repeats and known tables included.
	 */
	private ArrayList findMissingBasicIndexes(StaticSQLExecutor sExecutor, ArrayList tablesAry, ArrayList missingIndexes) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "findMissingBasicIndexes";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to find the missing basic indexes.");
		}
		
		ArrayList otherTables	= new ArrayList(20);
		
		String fullName 		= null;
		String fullTabName		= null;
		String tempStr			= null;
		ArrayList keys 			= null;
		
		// Used only to test membership; a row whose creator.name is not in the input list is
		// skipped, because the queries receive names without creators.
		HashMap tablesMap = new HashMap(tablesAry.size());
		
		for (int i=0; i< tablesAry.size(); ++i)
		{
			tablesMap.put(((RCATable)tablesAry.get(i)).getCreator() + "." + ((RCATable)tablesAry.get(i)).getName(), "Y");
		}
		
		int round, partLength;
		int size = tablesAry.size();
		
		// table names are queried in batches of 30
		if(size > 0)
		{
			// Example: 61 tables give (60)/30+1 = 3 rounds of 30, 30 and 1 names; 30 tables give
			// one round; 0 tables give none, and an empty list comes back.
			round = (size - 1) / 30 + 1;			
		}else
		{
			round = 0;
		}
		
		// Reused by every round; each query always receives all 30 entries.
		String[] tabNames = new String[30];

		for(int i = 0; i < round; i++)
		{
			// Example: size 61 and i = 2 give min(30, 61-60) = 1.
			partLength = 30 < size - i * 30 ? 30 : size - i * 30;		
			for(int j = 0; j < partLength; j++)
			{
				tabNames[j] = ((RCATable)tablesAry.get(i * 30 + j)).getName();
			}
			if(partLength < 30)
			{
				// Overwrites slots left from the previous round, so earlier names are not queried
				// again.
				for(int j = partLength; j < 30; j++)
				{
					tabNames[j] = "";
				}
			}
			
			ResultSet rs	=	sExecutor.executeQuery(1,
					new ParaType[] {ParaType.STRING_ARRAY},
					new Object[] {tabNames});
			
			while(rs.next())
			{
				fullTabName = rs.getString("CTBCREATOR").trim()	+ "." + rs.getString("CTBNAME").trim();
				tempStr	= fullTabName + "." + rs.getString("CCONSTNAME").trim();
				
				if (tablesMap.get(fullTabName) == null)
					continue;
				
				// fullName carries over across both queries and all rounds, so grouping depends on
				// the rows of one constraint coming next to each other.
				if ((fullName == null) || (!tempStr.equals(fullName)))
				{
					fullName = tempStr;
					
					RCAIndex index	= (RCAIndex)RCAFactory.generate(RCAIndex.class.getName());
					
					// primary key and unique key has no ID
					index.setTabCreator(rs.getString("CTBCREATOR").trim());
					index.setTabName(rs.getString("CTBNAME").trim());
					index.setUniqueRule("U");
					
					keys	= new ArrayList(5);
					index.setKeys(keys);
					
					missingIndexes.add(index);
				}
			
				// Added to the keys list of the most recently created index, which is the group
				// this row belongs to.
				RCAKey key = (RCAKey)RCAFactory.generate(RCAKey.class.getName());
				
				key.setColName(rs.getString("KCOLNAME").trim());
				key.setSequence(rs.getInt("KCOLSEQ"));
				key.setColNo(rs.getInt("KCOLNO"));
				key.setColLength(rs.getInt("OLENGTH"));
				key.setColtype(rs.getString("OCOLTYPE").trim());
				key.setNullable(rs.getString("ONULLS"));
				
				keys.add(key);
			}
			
			rs.close();
			
			// Commits between the two queries and after each round, so work committed here
			// survives a later rollback in analyze.
			conn.commit();
			
			rs	=	sExecutor.executeQuery(2,
							new ParaType[] {ParaType.STRING_ARRAY},
		   	 				new Object[] {tabNames});
			
			while(rs.next())
			{
				fullTabName = rs.getString("RCREATOR").trim()	+ "." + rs.getString("RTBNAME").trim();
				tempStr	= fullTabName + "." + rs.getString("RRELNAME").trim();
				
				if (tablesMap.get(fullTabName) == null)
					continue;
				
				if ((fullName == null) || (!tempStr.equals(fullName)))
				{
					fullName= tempStr;
					
					RCAIndex index	= (RCAIndex)RCAFactory.generate(RCAIndex.class.getName());
					
					index.setTabCreator(rs.getString("RCREATOR").trim());
					index.setTabName(rs.getString("RTBNAME").trim());
					index.setUniqueRule("D");
					
					keys	= new ArrayList(5);
					index.setKeys(keys);
					
					missingIndexes.add(index);
					
					// prepare the other table info, so columns info is no needed
					RCATable table = (RCATable)RCAFactory.generate(RCATable.class.getName());
					
					// only creator and name are needed
					table.setCreator(rs.getString("RREFTBCREATOR").trim());
					table.setName(rs.getString("RREFTBNAME").trim());

					// card is unknown, so it is set to -1
					table.setCard(-1.0);
					
					otherTables.add(table);
				}
			
				RCAKey key = (RCAKey)RCAFactory.generate(RCAKey.class.getName());
				
				key.setColName(rs.getString("KCOLNAME").trim());
				key.setSequence(rs.getInt("KCOLSEQ"));
				key.setColNo(rs.getInt("KCOLNO"));
				key.setColLength(rs.getInt("OLENGTH"));
				key.setColtype(rs.getString("OCOLTYPE").trim());
				key.setNullable(rs.getString("ONULLS"));
				
				keys.add(key);
			}
			
			rs.close();
			
			conn.commit();
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End to find the missing basic indexes.");
		}
		
		return otherTables;		
	}
	
	/**
	 * The order is required: storeNewTables sets the IDs that storeBasicIndexes reads from the
	 * tables, and buildColNosAndRemoveDuplicate sets the key column strings and trimmed flags that
	 * storeBasicIndexes writes. A stop check between phases returns leaving the rest undone, and
	 * analyze then returns null.
	 */
	private void storeData(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, ArrayList newTablesAry, ArrayList missingIndexesAry, HashMap tablesMap, HashMap columnsMap, boolean checkExisting)
	         throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName="storeData";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		
		storeNewTables(wiaConfiguration, sExecutor, newTablesAry);
		
		// check again to return earlier
		if (this.isToStop())
			return;
		
		// all indexes with same KEY_COL_NOS become one, we use the earlier one (primary key or unique key)
		buildColNosAndRemoveDuplicate(wiaConfiguration, sExecutor, missingIndexesAry, tablesMap);

		// check again to return earlier
		if (this.isToStop())
			return;
		
		storeBasicIndexes(wiaConfiguration, sExecutor, missingIndexesAry, tablesMap, columnsMap, checkExisting);
		
		// check again to return earlier
		if (this.isToStop())
			return;
				
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}
	
	/**
	 * Inserts each new table with query 3, passing session, creator, name and card (-1 for these
	 * tables), and stores the ID from the first result row on the same RCATable object held in
	 * allTablesMap. Example: with 12 tables it commits after the 5th and 10th, and the last 2 are
	 * committed by analyze.
	 */
	private void storeNewTables(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, ArrayList newTables) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "storeNewTables";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		int sessionID = wiaConfiguration.getCurrentSessionID();
		
		RCATable table;
		for (int i=0; i<newTables.size(); ++i)
		{
			table = (RCATable)newTables.get(i);
			
			ResultSet rs = sExecutor.executeQuery(3,
		   	 				new ParaType[] {ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE},
		   	 				new Object[] {new Integer(sessionID), table.getCreator(), table.getName(), new Double(table.getCard())});
			
			// The return value is not checked, so this expects query 3 to return a row.
			rs.next();
			
			table.setID(rs.getInt("ID"));

			rs.close();
			
			if ((i+1) % COMMIT_LIMIT == 0)
				conn.commit();
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}
	
	/**
	 * For each remaining candidate: drops it when query 8 finds a matching index (only if
	 * checkExisting), or when UniqueIndexUtil reports that the session already holds those unique
	 * keys. Otherwise it inserts the index with query 4 and records its ID, makes sure each key
	 * column has a column row (query 5 when not cached), and links it with query 6.
	 */
	private void storeBasicIndexes(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, ArrayList missingIndexesAry, HashMap tablesMap, HashMap columnsMap, boolean checkExisting) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "storeBasicIndexes";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}		
				
		for (int i =0; i<missingIndexesAry.size(); ++i )
		{
			RCAIndex index = (RCAIndex)missingIndexesAry.get(i);
			// Never null here, because findMissingBasicIndexes only keeps rows of tables in its
			// input list, and every such table was put into allTablesMap first.
			RCATable table = ((RCATable)tablesMap.get(index.getTabCreator() + "." + index.getTabName()));
			
			int tableID = table.getID();
			
			// isIndexExists returns -1 when query 8 finds no row, so any value of 0 or more counts
			// as existing.
			if (checkExisting && isIndexExists(wiaConfiguration ,sExecutor, tableID, index.getKeyColNos(), index.getDefaultKeyColOrder()) >= 0)
			{
				// existing in real catalog
				missingIndexesAry.remove(i);
				--i;
				
				// release mem
				RCAFactory.drop(index);
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(className, methodName, "Romoved, the basic index exist or it contains a existing unique index keys, KEY_COL_NOS:  " + index.getKeyColNos());
				}
				continue;
			}
			else
			{
				// check existing in current workload temp catalog
				if(UniqueIndexUtil.containUniqueKeys(
						this.conn, wiaConfiguration.getCurrentSessionID(), index.getTabCreator(),index.getTabName(),index.getKeyColNos())) {
					
					// existing in current workload
					missingIndexesAry.remove(i);
					--i;
					
					// release mem
					RCAFactory.drop(index);
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(className, methodName, 
							"Romoved, the basic index exist or it contains a existing unique index keys, KEY_COL_NOS:  " + index.getKeyColNos());
					}
					continue;
				}
			}
			
			// Uses the table name, the current time in milliseconds and the loop position i,
			// counted after removals. Example: a 125-character table name plus 10 + 13 + 1
			// characters gives 149, so the first 21 characters are cut and the time and position
			// are kept.
			String indexName = table.getName()+"_VIRT_IDX_"+Long.toString(System.currentTimeMillis())+i;	
			// keep the name within 128 characters
			if (indexName.length() > 128)
				indexName = indexName.substring(indexName.length()-128);
			
			// Registering U keys here lets containUniqueKeys drop a later candidate with the same
			// keys in this same loop; D indexes are not registered.
			if ("U".equals(index.getUniqueRule()))
			{
				UniqueIndexUtil.addUniqueKeys(this.conn, wiaConfiguration.getCurrentSessionID(), index.getTabCreator(), index.getTabName(), index.getKeyColNos());
			}
			
			// Parameters: session, table ID, "B", owner, name, trimmed key column string, default
			// order, unique rule, number of keys left after trimming, and trimmed flag; the
			// generated ID comes back in the first row.
			ResultSet rs2 = sExecutor.executeQuery(4, new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.VARCHAR}, new Object[] {new Integer(wiaConfiguration.getCurrentSessionID()), new Integer(tableID), "B", INDEX_OWNEER, indexName, index.getKeyColNos(), index.getDefaultKeyColOrder(), index.getUniqueRule(), new Integer(index.getKeys().size()), index.getTrimmed()});
			rs2.next();

			int indexID = rs2.getInt("ID");
			
			rs2.close();
			
			index.setId(indexID);
			
			ArrayList keys = index.getKeys();
			
			for (int j=0; j<keys.size(); ++j)
			{
				RCAKey key = (RCAKey)keys.get(j);
				
				// Same key format as getBaseInfo; tables found only through relations have no
				// columns loaded, so their lookups miss.
				RCAColumn column = (RCAColumn)columnsMap.get(index.getTabCreator() + "." + index.getTabName() + "." + key.getColName());
				int columnID;
				
				if (column == null)
				{
					// Inserts the column from the key's catalog data and caches it, so other
					// indexes on this column do not insert it again.
					ResultSet rs3 = sExecutor.executeQuery(5, new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR}, new Object[] {new Integer(wiaConfiguration.getCurrentSessionID()), new Integer(tableID), key.getColName(), new Integer(key.getColNo()), new Integer(key.getColLength()), key.getColtype(), key.getNullable(), key.getIsVaryLength()});
					rs3.next();
					
					columnID = rs3.getInt("ID");
					
					rs3.close();
					
					column = (RCAColumn)RCAFactory.generate(RCAColumn.class.getName());
					
					column.setID(columnID);
					column.setName(key.getColName());
					column.setColNo(key.getColNo());
					
					columnsMap.put(index.getTabCreator() + "." + index.getTabName() + "." + key.getColName(), column);
				}
				else
				{
					columnID = column.getID();
				}
				
				sExecutor.executeUpdate(6, new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR}, new Object[] {new Integer(wiaConfiguration.getCurrentSessionID()), new Integer(indexID), new Integer(columnID), new Integer(key.getSequence()), "A"});
				
				// Tests i, the index position, not j, so while the fifth, tenth and later such
				// indexes are being stored, a commit follows every key row.
				if ((i+1) % COMMIT_LIMIT == 0)
					conn.commit();
			}
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}	
	}
	
	// set key col NOs
	// remove the ones whose index exist
	private void buildColNosAndRemoveDuplicate(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, ArrayList indexesAry, HashMap tablesMap) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "removeDuplicateIndexes";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}		
		
		// set the key_col_nos
		// remove the existing (unique key) ones which parent key index exists
		HashMap indexesMap = new HashMap(indexesAry.size());
		
		RCAIndex index;
		RCATable table;
		
		// get existing indexes of the workload tables
		getExistingForeignKeyIndexes(wiaConfiguration, sExecutor, tablesMap);
		
		// Example: with 4032, the half-page loop allows a key length of up to 2016 bytes, and the
		// 2000-byte loop below then applies.
		int maxUsablePgSize = wiaConfiguration.isEnableLargeIndexPage() ? 32704 : 4032;
		
		for (int i =0; i< indexesAry.size(); ++i)
		{
			index = (RCAIndex)indexesAry.get(i);
			
			table = (RCATable)tablesMap.get(index.getTabCreator() + "." + index.getTabName());
			
			ArrayList keysAry		= index.getKeys();
			RCAKey key;
			
			String keyColNos = "";
			int keyLength = 0;
			
			for (int j=0; j< keysAry.size(); ++j)
			{
				key = (RCAKey)keysAry.get(j);
				
				// The trim steps cut four characters per dropped key, so the code relies on each
				// column number adding four characters.
				keyColNos += MathUtil.toHexStringWithLeadingZeros(key.getColNo());
				
				keyLength += key.getColLength();
			}
			
			// Built from the untrimmed string, so duplicates are found before any trimming.
			String mapKeys = index.getTabCreator() + "." + index.getTabName() + "." + keyColNos;
			
			if (indexesMap.get(mapKeys) != null)
			{
				// duplicate
				indexesAry.remove(i);
				--i;
				
				// release mem
				RCAFactory.drop(index);
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(className, methodName, "Romoved, duplicate primary key or unique constraint index: " + mapKeys);
				}
				
				continue;
			}
			
			// Compared untrimmed with the key strings from getExistingForeignKeyIndexes.
			if (table.getExistingIndexesMap().get(keyColNos) == null)
			{
				// not exist
				
				// set TRIMMED
				index.setTrimmed("N");
				
				int varCharLength = 0;
				int nullsLength = 0;
				
				for (int j=0; j<keysAry.size(); ++j)
				{
					key = (RCAKey)keysAry.get(j);
					
					if (key.getNullable().equals("Y"))
					{
						++nullsLength;
					}
					
					if (key.getIsVaryLength().equals("Y"))
					{
						++varCharLength;
					}
				}
				
				// Applies only when the limit is positive. Example: limit 3 and 5 keys drop the
				// last 2, set trimmed to "Y" and shorten keyColNos by 8 characters.
				while (wiaConfiguration.getMaxKeyPerIndex() > 0 && keysAry.size() > wiaConfiguration.getMaxKeyPerIndex())
				{
					key = (RCAKey)keysAry.get(keysAry.size()-1);
					keyLength -= key.getColLength();
					keysAry.remove(keysAry.size()-1);
					
					if (key.getNullable().equals("Y"))
					{
						// release care of 1 byte for nulls occupation
						--nullsLength;
					}
					
					if (key.getIsVaryLength().equals("Y"))
					{
						// release care of 1 byte for varchar length occupation
						--varCharLength;
					}
					
					// release mem
					RCAFactory.drop(key);
					
					index.setTrimmed("Y");
					
					keyColNos	= keyColNos.substring(0, keyColNos.length()-4);
				}
				
				// key must fit into half of the usable index page size
				while (keyLength * 2 > maxUsablePgSize)
				{
					key = (RCAKey)keysAry.get(keysAry.size()-1);
					keyLength -= key.getColLength();
					keysAry.remove(keysAry.size()-1);

					if (key.getNullable().equals("Y"))
					{
						// release care of 1 byte for nulls occupation
						--nullsLength;
					}
					
					if (key.getIsVaryLength().equals("Y"))
					{
						// release care of 1 byte for varchar length occupation
						--varCharLength;
					}
					
					// release mem
					RCAFactory.drop(key);
					
					index.setTrimmed("Y");
					
					keyColNos	= keyColNos.substring(0, keyColNos.length()-4);
				}
				
				// total max 2000 bytes
				while (keyLength > 2000 - (nullsLength + 2 * varCharLength))			
				{
					key = (RCAKey)keysAry.get(keysAry.size()-1);
					keyLength -= key.getColLength();					
					keysAry.remove(keysAry.size()-1);
					
					if (key.getNullable().equals("Y"))
					{
						// release care of 1 byte for nulls occupation
						--nullsLength;
					}
					
					if (key.getIsVaryLength().equals("Y"))
					{
						// release care of 1 byte for varchar length occupation
						--varCharLength;
					}
					
					// release mem
					RCAFactory.drop(key);
					
					index.setTrimmed("Y");
					
					keyColNos	= keyColNos.substring(0, keyColNos.length()-4);
				}
				
				// Stored under the untrimmed mapKeys, but the index gets the trimmed string that
				// storeBasicIndexes passes to queries 4 and 8.
				indexesMap.put(mapKeys, index);
				index.setKeyColNos(keyColNos);
				continue;
			}
			else
			{
				// exists
				indexesAry.remove(i);
				--i;
				
				// release mem
				RCAFactory.drop(index);
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(className, methodName, "Romoved, foreign key index already exits: " + mapKeys);
				}
				
				continue;
			}
		}

		// release mem
		indexesMap.clear();
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}	
	}
	
	/**
	 * Reads query 7 for the session, one row per index key column, grouped by table and index. The
	 * hex column numbers of each index are joined into one string. When the table or index
	 * changes, the previous string is saved in its table's map and, unless its rule is D,
	 * registered with UniqueIndexUtil. The last index is saved after the loop.
	 */
	private void getExistingForeignKeyIndexes(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, HashMap tablesMap) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "getExistingForeignKeyIndexes";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}		

		int sessionID = wiaConfiguration.getCurrentSessionID();
		
		int currentTabID = -1;
		String currentFullIxName = null;
		String fullTabName;
		RCATable table = null;
		
		String ixKeyColNOs = "";
		String tableCreator = null;
		String tableName = null;
		String uniqueRule = null;
		int tabID;
		
		ResultSet rs	=	sExecutor.executeQuery(7,
							new ParaType[] {ParaType.INTEGER},
		   	 				new Object[] {new Integer(sessionID)});
		
		try
		{
		while (rs.next())
		{
			if (rs.getString("ICREATOR") == null)
			{
				// table has no index
				continue;
			}
			
			tabID = rs.getInt("TID");
			String fullIxName = rs.getString("ICREATOR") + "." + rs.getString("INAME");
			
			// Saving happens before the table switch below, so the finished index is credited to
			// the table of the previous rows.
			if ((currentTabID == -1) || (currentTabID != tabID) || (currentFullIxName == null) || (!currentFullIxName.equals(fullIxName)))
			{
				if (currentFullIxName != null)
				{
					table.getExistingIndexesMap().put(ixKeyColNOs, "Y");
					
					if (!"D".equals(uniqueRule))
					{
						UniqueIndexUtil.addUniqueKeys(this.conn, sessionID, tableCreator, tableName, ixKeyColNOs);
					}
				}
				
				currentFullIxName = fullIxName;
				ixKeyColNOs = "";
			}
			
			tableCreator = rs.getString("TCREATOR");
			tableName = rs.getString("TNAME");
			
			fullTabName = tableCreator + "." + tableName;
			// Overwritten on each row; when saving, it holds the value from the last row of the
			// finished index.
			uniqueRule = rs.getString("IUNIQUERULE").trim();
			
			if ((currentTabID == -1) || (currentTabID != tabID))
			{
				table = (RCATable)tablesMap.get(fullTabName);
				
				currentTabID = tabID;
			}
			
			// build key_col_nos
			ixKeyColNOs +=  MathUtil.toHexStringWithLeadingZeros(rs.getInt("KCOLNO"));
		}
		}
		finally
		{
			// Closes the result set even when reading throws.
			rs.close();
		}
		
		// for the last one
		if (currentFullIxName != null)
		{
			table.getExistingIndexesMap().put(ixKeyColNOs, "Y");
			
			if (!"D".equals(uniqueRule))
			{
				UniqueIndexUtil.addUniqueKeys(this.conn, sessionID, tableCreator, tableName, ixKeyColNOs);
			}
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}	
	}
	
	/**
	 * Runs query 8 with session, table ID, key column string and order, and returns the IID of the
	 * first row, or -1 when there is none.
	 */
	private int isIndexExists(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, int tableID, String keyColNos, String keyColNosOrder) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "isIndexExists";
		
		int retValue = -1;
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}		
		
		ResultSet rs	=	sExecutor.executeQuery(8,
							new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR},
		   	 				new Object[] {new Integer(wiaConfiguration.getCurrentSessionID()), new Integer(tableID), keyColNos, keyColNosOrder});
		
		if (rs.next())
		{
			retValue = rs.getInt("IID");
		}
		
		rs.close();
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End. return value: " + retValue);
		}
		
		return retValue;
	}
	
	/**
	 * With no wiaInfo set, this never asks for a stop.
	 */
	private boolean isToStop()
	{
		String methodName = "isToStop";
		
		if (this.wiaInfo != null && (this.wiaInfo.isForcePause() || EventStatusType.CANCELLING.equals(this.wiaInfo.getStatus())))
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");
			}

			return true;
		}
		
		return false;
	}
	
	/**
	 * Runs update 9 for the session through a new executor and commits nothing itself; only the
	 * two caught exception types are traced, and the executor is released in every case.
	 */
	public void rollback(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException
	{
		String methodName = "rollback";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		
		StaticSQLExecutor sExecutor = null;
		
		try
		{
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WIARCAStaticSQLExecutorImpl.class.getName(), sessionID);
			
			sExecutor.executeUpdate(9,
						  			new ParaType[] {ParaType.INTEGER},
						 			new Object[] {new Integer(sessionID) });
		}
		catch (StaticSQLExecutorException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			
			throw e;
		}
		catch (ConnectionFailException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			
			throw e;
		}
				
		finally
		{
			// release mem
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);			
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}
	
	
}
