/*
 * Builds a case-insensitive lookup of tables from two Informix catalog queries. collectTableInfo
 * empties the map, then loads the current database's systables and then sysmaster:systables. Each
 * row becomes a Table with the profile's database name, so a sysmaster table with the same name
 * replaces the earlier entry. getTable answers lookups only after collectTableInfo has run.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * The {@link TableInfoUtility} provides information about the database objects. All tables/
 * views are cached in a map. The tables/views are identified by the key: database name + "." + table name.
 * 
 *
 */
public class TableInfoUtility {
    /**
     * Supplies the connection profile, the pooled connection and model BaseTable lookups by owner
     * and name.
     */
    protected final DatabaseCache dbCache;
    /**
     * Filled only by collectTableInfo; it is not synchronized.
     */
    protected final Map<String, Table> tableMap = new HashMap<String, Table>();

    public TableInfoUtility(DatabaseCache dbCache) {
        this.dbCache = dbCache;
    }

    public void collectTableInfo() throws CoreException, SQLException {
        // Clearing first keeps repeated calls from retaining tables that were dropped; the query
        // order decides which row wins on a name clash.
        tableMap.clear();
        queryInformixSystables();
        querySysmasterSystables();
    }

    protected void querySysmasterSystables() throws CoreException, SQLException {
        // Every row is marked as a system table, and its database name is the profile's database,
        // not sysmaster.
        final String sql = "select rtrim(tabname), rtrim(owner), tabid from sysmaster:systables;";
        // The connection belongs to the shared connection manager and stays open; only the
        // statement is closed here.
        final Connection conn = ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(dbCache))
                .getConnectionManager().getSQLConnection(dbCache.getIConnectionProfile());
        final Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                final String tabname = rs.getString(1);
                final String owner = rs.getString(2);
                final int intId = rs.getInt(3);
                final BaseTable baseTable = dbCache.getTableWithName(owner, tabname);
                Table table = new Table(intId, true, ConnectionProfileUtility.getDatabaseName(
                        dbCache.getIConnectionProfile()), owner, tabname, baseTable);
                tableMap.put(computeKey(table), table);
            }
            rs.close();
        } finally {
            stmt.close();
        }
    }

    protected void queryInformixSystables() throws CoreException, SQLException {
        // rtrim strips the padding of the fixed-width catalog columns so names match keys and the
        // model lookup.
        final String sql = "select rtrim(tabname), rtrim(owner), tabid from systables;";
        final Connection conn = ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(dbCache))
                .getConnectionManager().getSQLConnection(dbCache.getIConnectionProfile());
        final Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                final String tabname = rs.getString(1);
                final String owner = rs.getString(2);
                final int intId = rs.getInt(3);
                final BaseTable baseTable = dbCache.getTableWithName(owner, tabname);
                // tables with a tabid below 100 are system catalog tables
                Table table = new Table(intId, intId < 100, ConnectionProfileUtility.getDatabaseName(
                        dbCache.getIConnectionProfile()), owner, tabname, baseTable);
                tableMap.put(computeKey(table), table);
            }
            rs.close();
        } finally {
            stmt.close();
        }
    }

    /**
     * The owner is not part of the key, so same-named tables of different owners collide and the
     * last row read wins. For example, database "Stores" and table "Customer" give
     * "stores.customer".
     */
    protected String computeKey(Table table) {
        return new StringBuilder(table.getDatabase().toLowerCase()).append(".")
                .append(table.getTabname().toLowerCase()).toString();
    }

    /**
     * Returns null for unknown names; a null argument throws a NullPointerException.
     */
    public Table getTable(String dbArg, String tableArg) {
        return tableMap.get(new StringBuilder(dbArg.toLowerCase()).append(".")
                .append(tableArg.toLowerCase()).toString());
    }
}
