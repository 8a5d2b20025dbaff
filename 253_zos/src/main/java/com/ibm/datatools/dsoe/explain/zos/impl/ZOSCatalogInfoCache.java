/*
 * Keeps static, per-connection caches of catalog-only data: Table clones keyed by "creator.name",
 * and column-group lists keyed by leading column name, where index 0 of each list is the column
 * statistics EPResultSet and the rest are ColGroupImpl objects. The getters hand back fresh clones
 * bound to the caller's ExplainInfoImpl and stamp the cached originals with the current time. The
 * updaters clone their input first, carry over the previous recent-use time, dispose the replaced
 * entry and then store the clone. The key-listing methods return snapshot lists of the current
 * keys. The cleanCache variants empty the maps, disposing every entry, and updateCacheOnce runs a
 * ZOSCatalogInfoCacheThread for one connection, optionally waiting for it.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ZOSCatalogInfoCache {

    /**
     * Used as the source class name in every EPLogTracer call of this class.
     */
    private static final String className = ZOSCatalogInfoCache.class.getName();

    /**
     * Holds the cached Table objects per connection. Each value is a Hash Map whose key is the
     * table's full name, the combination of its creator and its name.
     */
    private static HashMap tablesByConn = new HashMap();

    /**
     * Holds the cached ColGroup objects per connection. Each value is a Hash Map whose key is the
     * name of the leading column of the column groups.
     */
    private static HashMap colGroupsByConn = new HashMap();

    /**
     * @return the table object which only contains catalog information
     * @throws ExtractExplainDataException
     */
    static Table getTable(String fullTableName, ExplainInfoImpl epInfo, Connection conn)
            throws ExtractExplainDataException {
        String methodName = "getTable(String fullTableName, ExplainInfoImpl epInfo, Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to get the table from local cache. Table name: " + fullTableName);
        }
        // Stays null on a cache miss, so a known connection without this table also yields null,
        // after the exit trace.
        TableImpl newTable = null;
        // The maps serve as their own locks: readers and updaters hold this monitor, and the
        // cleanCache methods hold the class monitor and both map monitors.
        synchronized (tablesByConn) {
            // Lookup is by the Connection object through HashMap equals/hashCode, so each
            // connection instance has its own cache.
            HashMap tables = (HashMap) tablesByConn.get(conn);
            if (tables == null) {
                // Returns inside the lock without the exit trace; callers get null both for an
                // unknown connection and for a missing table.
                return null;
            }
            TableImpl existTable = (TableImpl) tables.get(fullTableName);
            if (existTable != null) {
                //clone a new table which only contains catalog information from the one in cache and includes the counterpart of others
                newTable = existTable.cloneCatalogInfo(epInfo, false);
                // The stamp goes on the cached original rather than on the returned clone, so
                // later reads of the cache see when the entry was last used.
                existTable.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finished to get the table from local cache. Table got: " + newTable);
        }
        return newTable;
    }

    /**
     * remove the old table information which only contain catalog info from the cache. clone the
     * newest table to cache
     */
    static void updateTable(Table table, Connection conn, boolean testAlteredTime) {
        String methodName = "updateTable(TableImpl table, Connection conn)";

        // A null table leaves the cache untouched; only an exit trace is written.
        if (table == null) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName, "No update. The input table is null.");
            }
            return;
        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to update the local cache. Table name: " + table.getCreator() + "."
                            + table.getName());
        }

        synchronized (tablesByConn) {
            // The per-connection map is created lazily, so the first update for a connection
            // registers it.
            HashMap tables = (HashMap) tablesByConn.get(conn);
            if (tables == null) {
                tables = new HashMap();
                tablesByConn.put(conn, tables);
            }
            // Key format must match what getTable callers pass: creator "SYSIBM" and name "T1"
            // give the key "SYSIBM.T1".
            String fullTableName = table.getCreator() + "." + table.getName();

            TableImpl tableInCahe = (TableImpl) tables.get(fullTableName);

            try {
                //clone a new table which only contains catalog information from the input table
                TableImpl newTable = ((TableImpl) table).cloneCatalogInfo(null, false);
                //if the Recent used time is empty, fill the time which is from the old one in cache
                if (newTable.getRecentTimeUsedInCahce() == null && tableInCahe != null) {
                    newTable.setRecentTimeUsedInCahce(tableInCahe.getRecentTimeUsedInCahce());
                }

                //dispose the old table in cache
                if (tableInCahe != null) {
                    // The old entry is disposed only after the replacement exists, and just before
                    // it is overwritten in the map.
                    tableInCahe.dispose();
                }

                tables.put(fullTableName, newTable);
            } catch (ExtractExplainDataException e) {
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.exceptionTraceOnly(e, className, methodName,
                            "Failed to update table in the local cache because of the failure of clone catalog info objects.");
                }
            }
        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finishes to update the local cache. Table name: " + table.getCreator() + "."
                            + table.getName());
        }
    }

    /**
     * Returns clones of the cached column groups, so the cached objects are not handed out.
     * The first element is the column statistics result set, the rest are the column groups.
     * @throws ExtractExplainDataException
     */
    static ArrayList getColGroups(String fullColName, ExplainInfoImpl epInfo, Connection conn)
            throws ExtractExplainDataException {
        String methodName = "getColGroups(String fullColName, ExplainInfoImpl epInfo, Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to get the column groups from local cache. Leading column name: "
                            + fullColName);
        }
        // Filled only on a hit; an empty list at the end is turned into null.
        ArrayList newColGroups = new ArrayList();
        synchronized (colGroupsByConn) {
            HashMap colGroups = (HashMap) colGroupsByConn.get(conn);
            if (colGroups == null) {
                // An unknown connection returns null straight away, inside the lock and without
                // the exit trace.
                return null;
            }

            ArrayList oldColGroups = (ArrayList) colGroups.get(fullColName);
            if (oldColGroups != null) {
                // i marks where the group loop starts: it becomes 1 once the result set at index 0
                // has been cloned.
                int i = 0;
                try {
                    EPResultSet oldColStatsRS = (EPResultSet) oldColGroups.get(0);
                    EPResultSet newColStatsRS = oldColStatsRS.clone();
                    newColGroups.add(newColStatsRS);
                    i = 1;
                } catch (CloneNotSupportedException e) {
                    OSCMessage msg = new OSCMessage("03010604");
                    if (EPLogTracer.isTraceEnabled()) {
                        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.toString());
                    }
                    throw new ExtractExplainDataException(e, msg);
                }
                // Each group is cloned for the caller's ExplainInfoImpl, and every cached original
                // in the list gets the current time.
                for (; i < oldColGroups.size(); i++) {
                    ColGroupImpl existColGroup = (ColGroupImpl) oldColGroups.get(i);
                    newColGroups.add(existColGroup.cloneCatalogInfo(epInfo));
                    existColGroup.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));
                }
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finished to get the column groups from local cache. Column groups number: "
                            + newColGroups.size());
        }
        // Lists stored by updateColGroup hold at least two elements, so a hit returns the result
        // set plus one or more groups.
        if (newColGroups.size() > 0) {
            return newColGroups;
        } else {
            return null;
        }
    }

    /**
     * Replaces the cached column groups of the given leading column with clones of the input list.
     */
    static void updateColGroup(String fullColumnName, ArrayList colGroupsSameLeadCol,
            Connection conn) {
        String methodName = "updateColGroup(ArrayList colGroups, Connection conn)";

        // A null list is a no-op; only the exit trace is written.
        if (colGroupsSameLeadCol == null) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "No update. The input column groups is null.");
            }
            return;
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to update column groups in local cache. Column groups number: "
                            + colGroupsSameLeadCol.size());
        }

        ArrayList newColGroupsSLC = new ArrayList();
        try {
            // Index 0 must be the EPResultSet. If it cannot be cloned, the whole update is
            // abandoned before the cache is touched.
            EPResultSet oldColStatsRS = (EPResultSet) colGroupsSameLeadCol.get(0);
            EPResultSet newColStatsRS = oldColStatsRS.clone();
            newColGroupsSLC.add(newColStatsRS);
        } catch (CloneNotSupportedException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Failed to update column groups in the local cache because of the failure of clone catalog info objects.");
            }
            return;
        }

        // A group that fails to clone is traced and skipped, so the cached list can be shorter
        // than the input list.
        for (int i = 1; i < colGroupsSameLeadCol.size(); i++) {
            try {
                ColGroupImpl oldColGroup = (ColGroupImpl) colGroupsSameLeadCol.get(i);
                ColGroupImpl newColGroup = oldColGroup.cloneCatalogInfo(null);
                newColGroupsSLC.add(newColGroup);
            } catch (ExtractExplainDataException e) {
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.exceptionTraceOnly(e, className, methodName,
                            "Failed to update column groups in the local cache because of the failure of clone catalog info objects.");
                }
            }
        }
        // If no group was cloned, the cloned result set is disposed and the old entry stays. Every
        // stored list therefore has at least two elements, which the get(1) calls here and in
        // cleanCache depend on.
        if (newColGroupsSLC.size() < 2) {
            ((EPResultSet) newColGroupsSLC.get(0)).dispose();
            return;
        }
        // Takes the first non-null recent-use time found among the old groups, in list order.
        Timestamp oldRecentUseTime = null;
        synchronized (colGroupsByConn) {
            HashMap colGroups = (HashMap) colGroupsByConn.get(conn);
            if (colGroups == null) {
                colGroups = new HashMap();
                colGroupsByConn.put(conn, colGroups);
            }
            //1. remove the old column group arrayList
            ArrayList oldColGroupSLC = (ArrayList) colGroups.get(fullColumnName);
            if (oldColGroupSLC != null) {
                // Disposes and removes each element of the old list through the iterator, so any
                // other holder of that list sees it empty afterwards.
                Iterator iter = oldColGroupSLC.iterator();
                ((EPResultSet) iter.next()).dispose();
                iter.remove();
                while (iter.hasNext()) {
                    ColGroupImpl colGroup = (ColGroupImpl) iter.next();
                    //save the Recent used time
                    if (oldRecentUseTime == null) {
                        oldRecentUseTime = colGroup.getRecentTimeUsedInCahce();
                    }
                    colGroup.dispose();
                    iter.remove();
                }
            }

            //2. set the Recent used time
            ColGroupImpl colGroup = (ColGroupImpl) newColGroupsSLC.get(1);
            if (colGroup.getRecentTimeUsedInCahce() == null) {
                colGroup.setRecentTimeUsedInCahce(oldRecentUseTime);
            }
            //3. put the new column group arrayList into cache
            colGroups.put(fullColumnName, newColGroupsSLC);

        }

        // Reports the size of the input list, which can be larger than the number of groups
        // actually cached when some clones failed.
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finished to get the column groups from local cache. Column groups number: "
                            + colGroupsSameLeadCol.size());
        }
    }

    /**
     * Starts a ZOSCatalogInfoCacheThread with true and the connection. With isWait it joins the
     * thread. An interrupt while waiting is traced and the method returns while the thread may
     * still be running.
     */
    public static void updateCacheOnce(Connection conn, boolean isWait) {
        String methodName = "updateCacheOnce(Connection conn, boolean isWait)";
        if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryLogTrace(className, methodName,
                    "Starts to update the local cache for only one time.");
        }
        ZOSCatalogInfoCacheThread thread = new ZOSCatalogInfoCacheThread(true, conn);
        thread.start();
        if (isWait) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
                }
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finishes to update the local cache for only one time.");
        }

    }

    /**
     * Uses the class monitor and then the table map monitor, the same order as the cleanCache
     * variants. It returns a copy of the keys, so callers can iterate without holding a lock, and
     * registers an empty map for an unknown connection.
     */
    static synchronized List getAllFullTableName(Connection conn) {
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

    /**
     * Same as getAllFullTableName, but for the leading column names in the column-group cache.
     */
    static synchronized List getAllLeadColNames(Connection conn) {
        synchronized (colGroupsByConn) {
            ArrayList retVlue = new ArrayList();
            HashMap colGroups = (HashMap) colGroupsByConn.get(conn);
            if (colGroups == null) {
                colGroups = new HashMap();
                colGroupsByConn.put(conn, colGroups);
            }
            Iterator iter = colGroups.keySet().iterator();
            while (iter.hasNext()) {
                retVlue.add(iter.next());
            }
            return retVlue;
        }
    }

    /**
     * Empties the entries of every connection key found in tablesByConn. The connection keys
     * themselves stay, mapped to empty maps.
     */
    public static synchronized void cleanCache() {
        String methodName = "cleanCache(Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Start to remove the old information in the local cache.");
        }

        synchronized (tablesByConn) {
        synchronized (colGroupsByConn) {
        Iterator<Connection> allCachedConnIterator = tablesByConn.keySet().iterator();
        while (allCachedConnIterator.hasNext()) {
            Connection conn = allCachedConnIterator.next();
            HashMap tables = (HashMap) tablesByConn.get(conn);
            if (tables == null) {
                tables = new HashMap();
                tablesByConn.put(conn, tables);
            }
            Iterator iter = tables.values().iterator();
            while (iter.hasNext()) {
                TableImpl table = (TableImpl) iter.next();
                // Each table is removed from the map before it is disposed and passed to
                // EPElementFactory.drop, so the map never holds a disposed table.
                iter.remove();
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.traceOnly(className, methodName,
                            "Table removed from cache: " + table.getCreator() + "." + table.getName());
                }
                table.dispose();
                EPElementFactory.drop(table);
            }

            HashMap colGroups = (HashMap) colGroupsByConn.get(conn);
            if (colGroups == null) {
                colGroups = new HashMap();
                colGroupsByConn.put(conn, colGroups);
            }
            iter = colGroups.values().iterator();
            while (iter.hasNext()) {
                ArrayList colGroupsSLC = (ArrayList) iter.next();
                // Index 1 is read only to name the leading column in the trace. The stored-list
                // rule from updateColGroup guarantees that it exists.
                ColGroupImpl colgroup = (ColGroupImpl) colGroupsSLC.get(1);
                iter.remove();
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer
                            .traceOnly(className, methodName, "Colgroups removed from cache, leading column name: "
                                    + colgroup.getFirstColName());
                }
                EPResultSet colStatsRS = (EPResultSet) colGroupsSLC.get(0);
                // The result set is disposed but not passed to EPElementFactory.drop; each group
                // is both disposed and dropped.
                colStatsRS.dispose();
                for (int i = 1; i < colGroupsSLC.size(); i++) {
                    colgroup = (ColGroupImpl) colGroupsSLC.get(i);
                    colgroup.dispose();
                    EPElementFactory.drop(colgroup);
                }
                // The list is emptied as well, so any other holder of it no longer sees disposed
                // elements.
                colGroupsSLC.clear();
            }
        }
        }
        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to remove the old information in the local cache.");
        }
    }

    /**
     * Same cleanup as cleanCache(), limited to one connection. When tracing is on, conn.toString()
     * is called, so conn must not be null.
     */
    public static synchronized void cleanCache(Connection conn) {
        String methodName = "cleanCache(Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Start to remove the old information in the local cache of the connection "
                            + conn.toString());
        }

        synchronized (tablesByConn) {
        synchronized (colGroupsByConn) {
        // An unknown connection is registered with empty maps in both caches, rather than being
        // skipped.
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
                        "Table removed from cache: " + table.getCreator() + "." + table.getName());
            }
            table.dispose();
            EPElementFactory.drop(table);
        }

        HashMap colGroups = (HashMap) colGroupsByConn.get(conn);
        if (colGroups == null) {
            colGroups = new HashMap();
            colGroupsByConn.put(conn, colGroups);
        }
        iter = colGroups.values().iterator();
        while (iter.hasNext()) {
            ArrayList colGroupsSLC = (ArrayList) iter.next();
            // As in cleanCache(), index 1 is read only for the trace message and is present in
            // every stored list.
            ColGroupImpl colgroup = (ColGroupImpl) colGroupsSLC.get(1);
            iter.remove();
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer
                        .traceOnly(className, methodName, "Colgroups removed from cache, leading column name: "
                                + colgroup.getFirstColName());
            }
            EPResultSet colStatsRS = (EPResultSet) colGroupsSLC.get(0);
            // Disposal order matches cleanCache(): first the result set, then each group, which is
            // disposed and dropped, then the list is cleared.
            colStatsRS.dispose();
            for (int i = 1; i < colGroupsSLC.size(); i++) {
                colgroup = (ColGroupImpl) colGroupsSLC.get(i);
                colgroup.dispose();
                EPElementFactory.drop(colgroup);
            }
            colGroupsSLC.clear();
        }
        }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to remove the old information in the local cache of the connection "
                            + conn.toString());
        }
    }

}
