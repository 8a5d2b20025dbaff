/*
 * Walks, on its own thread, every table name LUWCatalogInfoCache lists for the connection,
 * re-reads each table with ExplainThread.extractTableForCache and stores the result back with
 * updateTable.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Table;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Refreshes LUWCatalogInfoCache in the background: each cached table of the connection is read
 * again from the catalog and updated in the cache; with runOnce false it goes on until a
 * connection failure ends it.
 */
class LUWCatalogInfoCacheThread extends Thread {

	private static final String className = LUWCatalogInfoCacheThread.class.getName();

	private final boolean runOnce;

	private final Connection conn;

	LUWCatalogInfoCacheThread(boolean runOnce, Connection conn) {
		this.runOnce = runOnce;
		this.conn = conn;
	}

	public void run() {
		String methodName = "run()";
		ExplainThread explainer = new ExplainThread();
		do {
			// The name list is fetched again at the start of each pass, so a later pass also
			// covers tables added to the cache since the last one.
			List tableNames = LUWCatalogInfoCache.getAllFullTableName(conn);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Starts to update local cache.");
			for (Iterator iter = tableNames.iterator(); iter.hasNext();) {
				String fullTbName = (String) iter.next();
				// The name is split at its first dot, so "S.T.X" gives schema "S" and table "T.X";
				// each name must contain a dot.
				String tableSchema = fullTbName.substring(0, fullTbName.indexOf("."));
				String tableName = fullTbName.substring(fullTbName.indexOf(".") + 1);
				try {
					Table table = explainer.extractTableForCache(tableSchema, tableName, conn);
					LUWCatalogInfoCache.updateTable(table, conn, true);
				} catch (DSOEException e) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName,
								"Fails to update the local cache for the table: " + fullTbName);
					// A connection failure ends the thread even when runOnce is false, while any
					// other DSOE or SQL failure only skips that one table.
					if (e instanceof ConnectionFailException)
						return;
				} catch (SQLException e) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName,
								"Fails to update the local cache for the table: " + fullTbName);
				}
			}
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Finishes to update local cache.");
		} while (!runOnce);
	}
}
