package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Background thread that refreshes the local catalog cache over one connection: first every cached
 * table, then every cached column group by lead column name, then a cache clean. It loops until
 * runOnce is true or the connection fails.
 */
class CatalogInfoCacheThread extends Thread{
	private final static String className = CatalogInfoCacheThread.class.getName();

	//whether to run once, if set to false, this thread will run endless
	private boolean runOnce = false;
	private Connection conn;
	
	/**
	 * Constructor, when use this constructor, this thread will run endless
	 * 
	 * @param con The connection
	 */
	CatalogInfoCacheThread(Connection con){
		runOnce = false;
		this.conn = con;
	}
	
	/**
	 * Constructor
	 * 
	 * @param runOnce Whether to run once
	 * @param con The connection
	 */
	CatalogInfoCacheThread(boolean runOnce, Connection con){
		this.runOnce = runOnce;
		this.conn = con;
	}
	
	/**
	 * Override the run function, contains the core logic to update the local cache.
	 */
	@Override
	public void run(){
		String methodName = "run()";
		ExplainThread explainer = new ExplainThread();
		// Both name lists are read once, before the loop, so entries added to the cache later are
		// not refreshed by this thread.
		List tableNames = CatalogInfoCache.getAllFullTableName(this.conn);
		Table table = null;
		List columnNames = CatalogInfoCache.getAllLeadColNames(this.conn);
		ArrayList colGroups = null;
		while(true){
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Starts to update local cache.");
			//first, updates all the tables info in cache
			Iterator iter = tableNames.iterator();
			String fullTbName=null, tableCreator=null, tableName=null;
			while(iter.hasNext()){
				fullTbName = (String)iter.next();
				// Splits at the first dot, so "A.B.C" gives creator "A" and table "B.C"; a name
				// with no dot makes substring throw and ends the thread.
				tableCreator = fullTbName.substring(0, fullTbName.indexOf("."));
				tableName = fullTbName.substring(fullTbName.indexOf(".")+1);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Updates local cache info for table: " + tableCreator + "." + tableName);
				try{
					table =explainer.extractTableForCache(tableCreator, tableName, this.conn);
					CatalogInfoCache.updateTable(table, this.conn, true);
					//does nothing if failed
				}catch(DSOEException e){
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to update the local cache for the table: " + tableCreator + "." + tableName);
					// A lost connection stops the whole thread; any other failure skips only this
					// table and moves on.
					if (e instanceof ConnectionFailException )
						return;//if conn closed, just finished
				}catch(SQLException e){
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to update the local cache for the table: " + tableCreator + "." + tableName);
				}
			}
			//then, updates all the column stats info in cache
			Iterator colIter = columnNames.iterator();
			String fullColName = null;
			while(colIter.hasNext()){
				fullColName = (String)colIter.next();
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Updates local cache info for column group with lead column name: "+fullColName);
				try{
					colGroups = explainer.extractColGroupForCache(fullColName, this.conn);
					
					// The cache is updated with the full list before single-column groups are
					// pruned from the local list below.
					CatalogInfoCache.updateColGroup(fullColName, colGroups, this.conn);
					
					//remove 1-length column groups after the first entry
					for (int i = 1; i < colGroups.size(); i++){
						ColGroupImpl curColGroup = (ColGroupImpl)colGroups.get(i);
						if (curColGroup.getColumns().size() == 1){
							colGroups.remove(i--);
							curColGroup.disposeWithoutStats();
							EPElementFactory.drop(curColGroup);
						}
					}
					
				}catch(DSOEException e){
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to update the local cache for column group with lead column name: "+fullColName);
					if (e instanceof ConnectionFailException )
						return;//if conn closed, just finished
				}catch(SQLException e){
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to update the local cache for column group with lead column name: "+fullColName);
				}
			}
			//then clean the cache
			 CatalogInfoCache.cleanCache(this.conn, false);
			
			 if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Finishes to update local cache.");
			// Without runOnce the loop repeats at once with no pause between passes.
			if (runOnce)
				return;//if runOnce, finishes here
		}
	}
}
