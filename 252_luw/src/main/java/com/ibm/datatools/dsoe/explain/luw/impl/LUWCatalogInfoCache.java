/*
 * Keeps a process-wide cache of table catalog information, keyed first by JDBC Connection and then
 * by the string schema + "." + name. updateTable stores a clone of a table and disposes any entry
 * it replaces. getTable hands back a further clone bound to the caller's ExplainInfoImpl and
 * stamps the cached entry's last-used time, while getCachedTable returns the cached instance
 * itself. The cleanCache methods remove and dispose entries, and updateCacheOnce starts a
 * LUWCatalogInfoCacheThread for one connection. All reads and writes of the map are done while
 * holding tablesByConn.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Table;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LUWCatalogInfoCache {
	private static final String className = LUWCatalogInfoCache.class.getName();

	//connnection:hashmap
	//hashmap:key= full table name; value:table's catalog info objects
	private static HashMap tablesByConn = new HashMap();

	/**
	 * Returns null both when the connection has no cache yet and when the name is absent. The name
	 * must match the key built in updateTable, for example schema "S1" and table "T" give "S1.T".
	 */
	static Table getTable(String fullTableName, ExplainInfoImpl epInfo, java.sql.Connection conn)
			throws ExtractExplainDataException {
		String methodName = "getTable(String fullTableName, ExplainInfoImpl epInfo, Connection conn)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to get the table from local cache. Table name: " + fullTableName);
		}

		TableImpl newTable = null;
		synchronized (tablesByConn) {
			HashMap tables = (HashMap) tablesByConn.get(conn);
			if (tables == null)
				return null;

			TableImpl existTable = (TableImpl) tables.get(fullTableName);
			if (existTable != null) {
				// The caller gets a clone tied to its own epInfo, so changes it makes do not reach
				// the cached copy; only the cached entry's last-used time is updated.
				newTable = (TableImpl) existTable.cloneCatalogInfo(epInfo, false);
				//update the cached table's latest used time
				existTable.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));
			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Finished to get the table from local cache. Table got: " + newTable);
		}

		return newTable;
	}

	//returns the cached table object itself, not a copy
	static Table getCachedTable(String fullTableName, ExplainInfoImpl epInfo, java.sql.Connection conn)
			throws ExtractExplainDataException {
		String methodName = "getTable(String fullTableName, ExplainInfoImpl epInfo, Connection conn)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to get the table from local cache. Table name: " + fullTableName);
		}

		// Because the cached instance itself is returned, callers share it with the cache and with
		// any later cleanCache that disposes it.
		TableImpl existTable = null;
		synchronized (tablesByConn) {
			HashMap tables = (HashMap) tablesByConn.get(conn);
			if (tables == null)
				return null;

			existTable = (TableImpl) tables.get(fullTableName);
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Finished to get the table from local cache. Table got: " + existTable);
		}

		return existTable;
	}

	/**
	 * testAlteredTime is not used by this method.
	 */
	static void updateTable(Table table, java.sql.Connection conn, boolean testAlteredTime) {
		String methodName = "updateTable(TableImpl table, Connection conn)";
		if (table == null) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName, "No update. The input table is null.");
			}
			return;
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to update the local cache. Table name: " + table.getSchema() + "." + table.getName());
		}

		synchronized (tablesByConn) {
			HashMap tables = (HashMap) tablesByConn.get(conn);

			// The per-connection map is created lazily on the first update for that connection.
			if (tables == null) {
				tables = new HashMap();
				tablesByConn.put(conn, tables);
			}

			String fullTableName = table.getSchema() + "." + table.getName();

			TableImpl tableInCahe = (TableImpl) tables.get(fullTableName);
			try {
				// The table is cloned with no ExplainInfoImpl, so the cache never holds the
				// caller's object and later edits by the caller do not change the cached entry.
				TableImpl newTable = (TableImpl) ((TableImpl) table).cloneCatalogInfo(null, false);

				// A replacement that has never been used from the cache inherits the old entry's
				// last-used time, so a refresh does not reset it.
				if (newTable.getRecentTimeUsedInCahce() == null && tableInCahe != null)
					newTable.setRecentTimeUsedInCahce(tableInCahe.getRecentTimeUsedInCahce());

				//release the table that is being replaced
				if (tableInCahe != null) {
					// The old entry is disposed only after the clone has succeeded. If
					// cloneCatalogInfo throws, the catch leaves the previous entry cached and
					// untouched.
					tableInCahe.dispose();
				}

				tables.put(fullTableName, newTable);
			} catch (ExtractExplainDataException e) {
				//if it failed to clone catalog info objects, don't cache the table
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer
							.exceptionTraceOnly(
									e,
									className,
									methodName,
									"Failed to update table in the local cache because of the failure of clone catalog info objects.");
				}
			}

		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, "Finishes to update the local cache. Table name: "
					+ table.getSchema() + "." + table.getName());
		}

	}

	//isWait: true to block until the update thread has finished
	public static synchronized void updateCacheOnce(java.sql.Connection conn, boolean isWait) {
		String methodName = "updateCacheOnce(Connection conn, boolean isWait)";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to update the local cache for only one time.");
		}

		// The thread is built with true and the connection; this method starts it and, only when
		// isWait is set, joins it.
		LUWCatalogInfoCacheThread thread = new LUWCatalogInfoCacheThread(true, conn);
		thread.start();

		if (isWait) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				// The interrupt flag is restored so the caller can still see that the wait was cut
				// short.
				Thread.currentThread().interrupt();
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
				}
			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, "Finishes to update the local cache for only one time.");
		}

	}

	/**
	 * Returns a new list copied while holding the lock, so callers can iterate it without holding
	 * tablesByConn. As a side effect, it registers an empty map for a connection not seen before.
	 */
	static List getAllFullTableName(java.sql.Connection conn) {
		synchronized (tablesByConn) {
			ArrayList retVlue = new ArrayList();
			HashMap tables = (HashMap) tablesByConn.get(conn);

			if (tables == null) {
				tables = new HashMap();
				tablesByConn.put(conn, tables);
			}

			Iterator iter = tables.keySet().iterator();
			while (iter.hasNext()) {
				retVlue.add(iter.next());
			}
			return retVlue;
		}

	}

	//removes every cached table of every connection
	public static synchronized void cleanCache() {
		String methodName = "cleanCache()";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Start to remove the old information in the local cache.");
		}

		synchronized (tablesByConn) {

			// Connection keys stay in tablesByConn and only their table maps are emptied.
			Iterator allCachedConnIterator = tablesByConn.keySet().iterator();
			while (allCachedConnIterator.hasNext()) {
				Connection conn = (Connection) allCachedConnIterator.next();
				HashMap tables = (HashMap) tablesByConn.get(conn);

				if (tables == null) {
					tables = new HashMap();
					tablesByConn.put(conn, tables);
				}

				Iterator iter = tables.values().iterator();

				while (iter.hasNext()) {
					TableImpl table = (TableImpl) iter.next();
					// Entries are removed through the iterator before being disposed; removing
					// from the map directly during iteration would throw
					// ConcurrentModificationException.
					iter.remove();

					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"Table removed from cache: " + table.getSchema() + "." + table.getName());
					}

					// Each removed table is disposed and then passed to EPElementFactory.drop.
					table.dispose();
					EPElementFactory.drop(table);

				}

			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to remove the old information in the local cache.");
		}
	}

	/**
	 * Empties the tables of one connection in the same way as cleanCache(), leaving an empty map
	 * registered for that connection.
	 */
	public static synchronized void cleanCache(java.sql.Connection conn) {
		String methodName = "cleanCache(Connection conn)";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Start to remove the old information in the local cache.");
		}

		// This reads the map under both the class lock and the tablesByConn lock that the static
		// helper methods use.
		synchronized (tablesByConn) {
		HashMap tables = (HashMap) tablesByConn.get(conn);

		if (tables == null) {
			tables = new HashMap();
			tablesByConn.put(conn, tables);
		}

		Iterator iter = tables.values().iterator();

		while (iter.hasNext()) {
			TableImpl table = (TableImpl) iter.next();
			iter.remove();

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						"Table removed from cache: " + table.getSchema() + "." + table.getName());
			}

			table.dispose();
			EPElementFactory.drop(table);

		}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to remove the old information in the local cache.");
		}
	}

}
