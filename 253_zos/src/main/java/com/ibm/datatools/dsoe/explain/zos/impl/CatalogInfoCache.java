package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/** 
 * 
 * DESC: 
 * 
 * Catalog section of local cache is to store pure catalog information in this structure, per connection.
 * Get: see if exist in the cache for a certain object and return a copy of it to caller;
 * Update: complete update of the pure catalog information of one table, or of the column groups on the same lead column.
 * To save memory, the recentTimeUsedInCache field, which stands for the recent time when the cache object gets used in local cache, is only maintained by 
 * the objects stored in the cache.
 *
 */

public class CatalogInfoCache {

	private final static String className = CatalogInfoCache.class.getName();
	/**
	 * Maps each connection to a map from "creator.name" to the cached TableImpl, so cached catalog
	 * data is never shared across connections.
	 */
	private static HashMap tablesByConn = new HashMap();
	/**
	 * Maps each connection to a map from a lead column name to a list whose first element is an
	 * EPResultSet and whose remaining elements are ColGroupImpl objects.
	 */
	private static HashMap colGroupsByConn = new HashMap();
	/**
	 * Holds at most one background cache thread per connection; the Hashtable is also the lock
	 * used by cacheStart.
	 */
	private static Hashtable cacheThreads = new Hashtable();
	
	///////////////////////////////////////////////Methods for table information start/////////////////////////////////
	
	/**
	 * Get the table information from local cache.
	 * 
	 * @param fullTableName: format=Creator.Table_Name.
	 * @param expInfo
	 * @return
	 * @throws ExtractExplainDataException
	 */
	static Table getTable(String fullTableName, ExplainInfoImpl expInfo, Connection conn) throws ExtractExplainDataException{
		String methodName = "getTable(String fullTableName, ExplainInfoImpl epInfo, Connection conn)";
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to get the table from local cache. Table name: "+fullTableName);
		
		TableImpl retTable = null;

		// The lookup and the clone happen under the same lock, so updateTable cannot dispose the
		// cached table while it is being copied.
		synchronized(tablesByConn){
			HashMap tables = (HashMap)tablesByConn.get(conn);
			// Returns null when this connection has no table cache yet, the same result as a
			// missing table; the exit trace is skipped on this path.
			if(tables == null)
				return null;
			TableImpl cacheTable = (TableImpl)tables.get(fullTableName);
			// get a copy of the table found in local cache, make it as the recent used one.
			if(cacheTable != null){
				// Callers get a copy bound to expInfo, so changing the returned table never alters
				// the cached one.
				retTable = cacheTable.cloneCatalogInfo(expInfo, false);
				cacheTable.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));	// set the total recent used table
			}
		}
		
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Finished to get the table from local cache. Table got: "+retTable);
		return retTable;
	}
	
	/**
	 * Update the local cache with the specified table. If testAlteredTime is set, the table in the cache is only replaced
	 * when the input table has a newer STATS TIME.
	 * 
	 * @param inputTable: TableImpl update to the local cache.
	 * @param conn
	 * @param testAlteredTime
	 */
	static void updateTable(Table inputTable, Connection conn, boolean testAlteredTime){
		String methodName = "updateTable(TableImpl table, Connection conn)";
		if(inputTable == null){
			if(EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName, "No update. The input table is null.");
			return;
		}
		
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to update the local cache. Table name: "+inputTable.getCreator()+"."+inputTable.getName());
		synchronized(tablesByConn){
			HashMap tables = (HashMap)tablesByConn.get(conn);
			if(tables == null){
				tables = new HashMap();
				tablesByConn.put(conn, tables);
			}
			String tableKey = inputTable.getCreator()+"."+inputTable.getName();
			TableImpl oldTable = (TableImpl)tables.get(tableKey);
			
			// Replaces the cached table when none is cached, when the time check is off, or when
			// the input has a strictly newer stats time; an equal stats time keeps the old entry.
			if(oldTable == null || !testAlteredTime || (oldTable.getStatsTime().compareTo(((TableImpl)inputTable).getStatsTime()) < 0)){
				try {
					// The cache stores its own clone with no ExplainInfoImpl, so the caller keeps
					// ownership of inputTable.
					TableImpl newTable = ((TableImpl)inputTable).cloneCatalogInfo(null, false);	
					// newTable is the one cloned from input table. oldTable is the table in the main cache.
					// the oldTable's recentTimeUsedInCahce is carried over to the cloned newTable before the oldTable is disposed.
					if(newTable.getRecentTimeUsedInCahce() == null && oldTable != null)	// if the recentTime setted by update thread is null, use the time in original main table. (null => the table haven't been used).
						newTable.setRecentTimeUsedInCahce(oldTable.getRecentTimeUsedInCahce());
					// The old table is disposed only after its last used time has been copied to
					// the new one.
					if(oldTable != null)	// dispose the old table
						oldTable.dispose();
					tables.put(tableKey, newTable);
				} catch (ExtractExplainDataException e) {
					if(EPLogTracer.isTraceEnabled())
					  EPLogTracer.exceptionTraceOnly(e, className, methodName, "Failed to update table in the local cache because of the failure of clone catalog info objects.");
				}
			}
		}
		
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Finishes to update the local cache. Table name: "+inputTable.getCreator()+"."+inputTable.getName());
	}
	
	///////////////////////////////////////////////Methods for table information end////////////////////////////

	///////////////////////////////////////////////Methods for column group information start/////////////////////////////////

	
	/**
	 * Get a copy of the column group ArrayList with the same lead column. The first element of the list is an EPResultSet, 
	 * the others are the column groups.
	 * The recentTimeUsedInCahce of each column group found in the cache is set to the current time.
	 * @param fullLeadColName: the column group leading column
	 * @param expInfo
	 * @return
	 * @throws ExtractExplainDataException 
	 */
	static ArrayList getColGroups(String fullLeadColName, ExplainInfoImpl expInfo, Connection conn) throws ExtractExplainDataException {
		String methodName = "getColGroups(String fullColName, ExplainInfoImpl epInfo, Connection conn)";
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to get the column groups from local cache. Leading column name: "+fullLeadColName);
		
		
		ArrayList retlist = new ArrayList();

		synchronized(colGroupsByConn){
			HashMap colGroups = (HashMap)colGroupsByConn.get(conn);
			if(colGroups == null)
				return null;
			ArrayList colgroups = (ArrayList)colGroups.get(fullLeadColName);
			if(colgroups != null){
				int i;
				try {
					// Element 0 is always the EPResultSet, so it is copied with clone() rather
					// than cloneCatalogInfo.
					retlist.add(((EPResultSet)colgroups.get(0)).clone());
				} catch (CloneNotSupportedException e1) {
					OSCMessage errmsg = new OSCMessage("03010604");
					if(EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e1, className, methodName, errmsg.toString());
					throw new ExtractExplainDataException(e1, errmsg);
				}// put the first elem to retlist.
				// The loop starts at index 1 because index 0 holds the EPResultSet, not a column
				// group.
				for(i = 1; i < colgroups.size(); i++){
					ColGroupImpl colgroup = (ColGroupImpl)colgroups.get(i);
					retlist.add(colgroup.cloneCatalogInfo(expInfo));
					colgroup.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));	// set the total recent used colgroup
				}
			}
		}
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Finished to get the column groups from local cache. Column groups number: "+retlist.size());

		// An empty result becomes null, so callers see the same value as when nothing is cached.
		return retlist.size() > 0? retlist: null;
	}

	/**
	 * Update the cache with new colgroup in the same lead column.
	 * The recentTimeUsedInCahce of the replaced column groups is carried over to the new ones when they have none. 
	 * 
	 * @param colGroupsSameLeadCol: ColGroupImpl with the same lead column.
	 */
	static void updateColGroup(String fullLeadColumnName, ArrayList colGroupsSameLeadCol, Connection conn){
		String methodName = "updateColGroup(ArrayList colGroups, Connection conn)";
		if(colGroupsSameLeadCol == null){
			if(EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName, "No update. The input column groups is null.");
			return;
		}
					
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to update column groups in local cache. Column groups number: "+colGroupsSameLeadCol.size());
		ArrayList newGroup = new ArrayList();
		ColGroupImpl oneColg = null;
		
		try {
			// When cloning element 0 fails, nothing is cached, so index 0 always holds the
			// EPResultSet.
			newGroup.add((((EPResultSet)colGroupsSameLeadCol.get(0)).clone()));
		} catch (CloneNotSupportedException e1) {
			if(EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e1, className, methodName, "Failed to update column groups in the local cache because of the failure of clone catalog info objects.");
			return;
		}
		
		// A column group that fails to clone is skipped, so the cached list can be shorter than
		// the input.
		for(int i = 1; i < colGroupsSameLeadCol.size(); i++){
			try {
				oneColg = (ColGroupImpl)colGroupsSameLeadCol.get(i);
				ColGroupImpl newone = oneColg.cloneCatalogInfo(null);
				newGroup.add(newone);
			} catch (ExtractExplainDataException e) {
				if(EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionTraceOnly(e, className, methodName, "Failed to update column groups in the local cache because of the failure of clone catalog info objects.");
			}
		}
		if(newGroup.size() < 2){
			((EPResultSet)newGroup.get(0)).dispose();
			return;
		}
		// Keeps the first last used time found among the old groups, so it can be passed on to the
		// replacement list.
		Timestamp oldRecentUseTime = null;
		
		synchronized(colGroupsByConn){
			HashMap totalColGroups = (HashMap)colGroupsByConn.get(conn);
			if(totalColGroups == null){
				totalColGroups = new HashMap();
				colGroupsByConn.put(conn, totalColGroups);
			}
			ArrayList oldGroup =(ArrayList)totalColGroups.get(fullLeadColumnName);        
			
			if(oldGroup != null){/* Since we will update all colgroups in this queue,just remove them for now.*/
				ColGroupImpl oldone = null;
				Iterator iter = oldGroup.iterator();	
				// remove older colGroups, but remember the old recentTimeUsedInCahce
				((EPResultSet)iter.next()).dispose();	// remove the comments at first
				iter.remove();
				while(iter.hasNext()){			
					oldone = (ColGroupImpl)iter.next();  
					if(oldRecentUseTime == null)
						oldRecentUseTime = oldone.getRecentTimeUsedInCahce();
					oldone.dispose();	
					iter.remove();
				}
			}
			// Only the first column group receives the carried over time; a list without column
			// groups was left out above.
			oneColg = (ColGroupImpl)newGroup.get(1);
			if(oneColg.getRecentTimeUsedInCahce() == null){
				oneColg.setRecentTimeUsedInCahce(oldRecentUseTime);
			}
			// The whole list for the lead column is replaced, never merged with the old one.
			totalColGroups.put(fullLeadColumnName, newGroup);
		}
		
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Finished to get the column groups from local cache. Column groups number: "+colGroupsSameLeadCol.size());
	}
	
	///////////////////////////////////////////////Methods for column group information end////////////////////////////

	///////////////////////////////////////////////Methods for catalog table cache end////////////////////////////
	
	/**
	 * Update the needed catalog information into local cache for only one time.
	 * @param conn
	 */
	public static void updateCacheOnce(Connection conn, boolean isWait){
		String methodName = "updateCacheOnce(Connection conn, boolean isWait)";
    	if(EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
    		EPLogTracer.entryLogTrace(className, methodName, "Starts to update the local cache for only one time.");			
		
		// The true flag starts a one-time update thread, separate from the per connection thread
		// that cacheStart keeps.
		CatalogInfoCacheThread coldCacheThread = new CatalogInfoCacheThread(true, conn);
		coldCacheThread.start();
		if(isWait){
			try {
				// With isWait set, the caller blocks until the update finishes; an interrupt only
				// ends the wait and is traced, not passed on.
				coldCacheThread.join();
			} catch (InterruptedException e) {
				if(EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		}
		
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Finishes to update the local cache for only one time.");
	}
	
    static void cacheStart(Connection conn){
    	String methodName = "cacheStart(Connection conn)";
    	if(EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
    		EPLogTracer.entryLogTrace(className, methodName, "Starts to update the local cache.");
    	
		synchronized(cacheThreads){
			CatalogInfoCacheThread cacheThread = (CatalogInfoCacheThread)cacheThreads.get(conn);
			// A new thread starts only when none exists for this connection or the previous one
			// has ended, so at most one runs per connection.
			if(cacheThread == null || !cacheThread.isAlive()){
		    	cacheThread = new CatalogInfoCacheThread(conn);
		    	cacheThread.start();	
		    	cacheThreads.put(conn, cacheThread);
			}
		}
		
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Finishes to update the local cache.");
	}
	
	/**
	 * Creates an empty table map for a connection that has none, so later updates find it in
	 * place.
	 */
	static synchronized List getAllFullTableName(Connection conn){
		synchronized (tablesByConn) {	
			ArrayList retkeylist = new ArrayList();
			HashMap table = (HashMap)tablesByConn.get(conn);
			if(table == null){
				table = new HashMap();
				tablesByConn.put(conn, table);
			}
			// The keys are copied so callers can iterate without holding the lock.
			Iterator iter = table.keySet().iterator();
			while(iter.hasNext()){
				retkeylist.add(iter.next());
			}	
			return retkeylist;
		}
	}
	
	static synchronized List getAllLeadColNames(Connection conn){	
		synchronized (colGroupsByConn) {
			ArrayList retkeylist = new ArrayList();
			HashMap colgroup = (HashMap)colGroupsByConn.get(conn);
			if(colgroup == null){
				colgroup = new HashMap();
				colGroupsByConn.put(conn, colgroup);
			}
			Iterator iter = colgroup.keySet().iterator();
			while(iter.hasNext()){
				retkeylist.add(iter.next());
			}
			return retkeylist;
		}
	}
	
	/**
	 * Make sure the table and column group caches exist for the connection.
	 *
	 */
	static synchronized void cleanCache(Connection conn, boolean isClearAll){
		String methodName = "cleanCache(Connection conn)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Start to remove the old information in the local cache.");
		
		// Despite its name, this method only ensures that both per connection maps exist; it
		// removes nothing.
		synchronized (tablesByConn) {
			HashMap table = (HashMap)tablesByConn.get(conn);
			if(table == null){
				table = new HashMap();
				tablesByConn.put(conn, table);
			}
		}
		
		synchronized (colGroupsByConn) {
			HashMap colgroup = (HashMap)colGroupsByConn.get(conn);
			if(colgroup == null){
				colgroup = new HashMap();
				colGroupsByConn.put(conn, colgroup);
			}
		}
		
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to remove the old information in the local cache.");
	}

	/**
	 * Interrupts every live cache thread but leaves them in cacheThreads; cacheStart replaces a
	 * thread once isAlive() returns false.
	 */
	public static synchronized void initialize() {
		synchronized(cacheThreads){
			Collection collText = cacheThreads.values();
			Iterator iter = collText.iterator();
			while(iter.hasNext()){
				CatalogInfoCacheThread cacheThread = (CatalogInfoCacheThread)iter.next();
				if(cacheThread != null && cacheThread.isAlive())
					cacheThread.interrupt();
			}
		}
	}

}
