package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Holds the connection to the DB2 cache database and creates and drops the cache schemas, all of
 * which share the CACHE_SCHEMA_NAME prefix.
 */
public class DB2CacheServerParameter extends JdbcServerParameter {

    // Class variables
    private static int CACHE_SCHEMA_TICKER = 0;
    /**
     * Any schema whose name starts with this prefix counts as a cache schema.
     * findExistingCacheSchemas matches it with LIKE, so dropExistingCacheSchemas drops every such
     * schema.
     */
    private static String CACHE_SCHEMA_NAME = "IBM_RDA_DISCOVERY_CACHE_";

    // An iVar
    private boolean _isActivated;
    private boolean _cacheDbDataTypesAquired = false;
    private java.sql.Connection _cacheDBConn;
    private java.util.Hashtable _typeToTypeName;

    /**
     * This class knows how to contact and interact with a specific JDBC compliant database.
     * For example, if you force interaction with a DB2LUW database, you should use the class
     * DB2CacheServerParameter. The methods used to acquire type names in this class are DB2
     * specific.
     */
    public DB2CacheServerParameter(ConnectionInfo connectionInfo) {

        super(connectionInfo);
        _isActivated = false;
        _cacheDBConn = null;
    }

    /**
     * This object is ready to be used when the activate() operation has succeeded. Up to that
     * point in time, this server parameter object knows enough to be able to contact the JDBC-
     * compliant database. After the activate() operation is successful, you can expect that
     * this instance has interacted with the JDBC-compliant database to bind itself to it and
     * prepare for action.
     */
    public void activate() throws DiscoveryException {

        // Repeat calls keep the first connection. If getConnection throws, the flag stays false
        // and the next call tries again.
        if (_isActivated == true)
            return;

        _cacheDBConn = JdbcSamplingAgent.getConnection(_connInfo);
        _isActivated = true;

        return;
    }// end activate()

    /**
     *
     * @param conn A connection to a DB2LUW database.
     * @return A list of names of existing cache schemas
     * @throws SQLException
     */
    private static ArrayList findExistingCacheSchemas(java.sql.Connection conn) throws SQLException {

        ArrayList cacheSchemaNames = new ArrayList();

        // A null connection yields an empty list, so getNextCachingSchemaName takes its ticker
        // name without checking it.
        if (conn == null) {
            return cacheSchemaNames;
        }

        StringBuffer query = new StringBuffer();
        query.append("SELECT schemaname from SYSCAT.SCHEMATA WHERE schemaname LIKE '");
        query.append(CACHE_SCHEMA_NAME.replaceAll("_", "\\\\_"));
        query.append("%' ESCAPE '\\'");

        java.sql.Statement stmt = conn.createStatement();
        try {
            java.sql.ResultSet rs = stmt.executeQuery(query.toString());

            while (rs.next()) {
                cacheSchemaNames.add(rs.getString(1));
            }
        } finally {
            stmt.close();
        }

        return cacheSchemaNames;
    }

    /**
     *
     * @param conn A connection to a DB2LUW database
     * @param schemaName
     * @return ArrayList A list of names of existing tables for the schema
     * @throws SQLException
     */
    private ArrayList findTableNamesForSchema(String schemaName, java.sql.Connection conn) throws SQLException {
        ArrayList tableNames = new ArrayList();

        StringBuffer query = new StringBuffer();
        query.append("SELECT tabname FROM SYSCAT.TABLES WHERE tabschema = ?");

        java.sql.PreparedStatement stmt = conn.prepareStatement(query.toString());
        try {
            stmt.setString(1, schemaName);
            java.sql.ResultSet rs = stmt.executeQuery();

            while (rs.next()) {
                tableNames.add(rs.getString(1));
            }
        } finally {
            stmt.close();
        }

        return tableNames;
    }

    /**
     * Drops every cache schema in the database, not only ones made by this instance.
     */
    public void dropExistingCacheSchemas(java.sql.Connection conn) throws SQLException {
        ArrayList cacheSchemaNames = findExistingCacheSchemas(conn);

        Iterator iter = cacheSchemaNames.iterator();
        while (iter.hasNext()) {
            String cacheSchemaName = (String) iter.next();

            // Tables go first because DROP SCHEMA ... RESTRICT fails while the schema still holds
            // objects.
            dropCacheTablesForSchema(cacheSchemaName, conn);
            dropSchemaFromCacheDB(cacheSchemaName, conn);
        }

    }// dropExistingCacheSchemas

    /**
     * A DiscoveryException from opening the connection is logged and swallowed. SQLExceptions from
     * the drops still propagate.
     */
    public void dropExistingCacheSchemas(ConnectionInfo connInfo) throws SQLException {
        try {
            // This is the profile's shared connection, so it stays open for its other users.
            java.sql.Connection conn = JdbcSamplingAgent.getConnection(connInfo);
            dropExistingCacheSchemas(conn);
        } catch (DiscoveryException de) {
            com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().traceAndLog(de);
        }
    }

    protected void dropCacheTablesForSchema(String cacheSchemaName, java.sql.Connection conn) throws SQLException {
        ArrayList tableNames = findTableNamesForSchema(cacheSchemaName, conn);

        Iterator iter = tableNames.iterator();
        while (iter.hasNext()) {
            String tableName = (String) iter.next();

            StringBuffer query = new StringBuffer();
            query.append("DROP TABLE ");
            query.append(cacheSchemaName);
            query.append(".");
            query.append(tableName);

            java.sql.PreparedStatement stmt = conn.prepareStatement(query.toString());
            try {
                stmt.execute();
            } finally {
                stmt.close();
            }
        }
    }// dropCacheTablesForSchema

    protected void dropSchemaFromCacheDB(String cacheSchemaName, java.sql.Connection conn) throws SQLException {
        StringBuffer query = new StringBuffer();
        query.append("DROP SCHEMA ");
        query.append(cacheSchemaName);
        query.append(" RESTRICT");

        java.sql.PreparedStatement stmt = conn.prepareStatement(query.toString());
        try {
            stmt.execute();
        } finally {
            stmt.close();
        }
    }/* dropSchemaFromCacheDB */

    /**
     * Returns the connection to the cache database, or null if this server parameter has not
     * been activated or has been terminated.
     */
    public java.sql.Connection getCacheDBConnection() {
        return _cacheDBConn;
    }

    /**
     * A server parameter is activated if it has acquired all resources needed to communicate
     * with the cache database. Right now, this means that it has a live connection to the
     * cache database.
     */
    public boolean isActivated() {
        return _isActivated;
    }

    /**
     * Nulling the reference makes a second call a no-op. _isActivated is left unchanged.
     */
    public void terminate() throws SQLException {
        if (_cacheDBConn != null) {
            _cacheDBConn.close();
            _cacheDBConn = null;
        }
    }

    /**
     * For a given data type, this operation returns a string that is the data source vendor's
     * name of that type.
     */
    public String getCacheDbTypeName(int sqlType) throws DiscoveryException {
        // The result is null for any type code that has no entry in the map.
        String dataTypeName = new String();

        // The map is rebuilt by aquireCacheDbDataTypes whenever this flag is false.
        if (_cacheDbDataTypesAquired == false) {
            aquireCacheDbDataTypes();
        }

        Integer intTypeKey = new Integer(sqlType);

        dataTypeName = (String) _typeToTypeName.get(intTypeKey);
        return dataTypeName;
    }

    /**
     * Hardcoded for now...IBM only.
     */
    private void aquireCacheDbDataTypes() throws DiscoveryException {
        // Building the map activates first, so the first type lookup can open the cache connection
        // and throw DiscoveryException.
        if (_isActivated == false)
            activate();

        _typeToTypeName = new java.util.Hashtable();

        _typeToTypeName.put(new Integer(Types.BIGINT), "BIGINT");
        _typeToTypeName.put(new Integer(Types.LONGVARBINARY), "LONG VARCHAR FOR BIT DATA");
        _typeToTypeName.put(new Integer(Types.VARBINARY), "VARCHAR () FOR BIT DATA");
        _typeToTypeName.put(new Integer(Types.BINARY), "CHAR () FOR BIT DATA");
        _typeToTypeName.put(new Integer(Types.LONGVARCHAR), "LONG VARCHAR");
        _typeToTypeName.put(new Integer(Types.CHAR), "CHAR");
        _typeToTypeName.put(new Integer(Types.DECIMAL), "DECIMAL");
        _typeToTypeName.put(new Integer(Types.INTEGER), "INTEGER");
        _typeToTypeName.put(new Integer(Types.SMALLINT), "SMALLINT");
        _typeToTypeName.put(new Integer(Types.REAL), "REAL");
        _typeToTypeName.put(new Integer(Types.DOUBLE), "DOUBLE");
        _typeToTypeName.put(new Integer(Types.VARCHAR), "VARCHAR");
        _typeToTypeName.put(new Integer(Types.DATALINK), "DATALINK");
        _typeToTypeName.put(new Integer(Types.DATE), "DATE");
        _typeToTypeName.put(new Integer(Types.TIME), "TIME");
        _typeToTypeName.put(new Integer(Types.TIMESTAMP), "TIMESTAMP");
        _typeToTypeName.put(new Integer(Types.DISTINCT), "DISTINCT");
        _typeToTypeName.put(new Integer(Types.BLOB), "BLOB");
        _typeToTypeName.put(new Integer(Types.CLOB), "CLOB");
        // NUMERIC shares the DECIMAL name. The FOR BIT DATA entries carry an empty "()" with no
        // length inside it.
        _typeToTypeName.put(new Integer(Types.NUMERIC), "DECIMAL");
    }

    /**
     * The ticker is a static shared by all instances and is read and incremented without
     * synchronization. With no cache schemas present, the first call returns
     * IBM_RDA_DISCOVERY_CACHE_0 and the next returns _1.
     */
    public static String getNextCachingSchemaName(java.sql.Connection conn) {

        int ticker = CACHE_SCHEMA_TICKER++;
        String cachingSchemaName = CACHE_SCHEMA_NAME + ticker;

        ArrayList existingSchemaNames = new ArrayList();

        try {
            existingSchemaNames = findExistingCacheSchemas(conn);
        } catch (SQLException sqle) {
            com.ibm.datatools.metadata.discovery.DiscoveryPlugin
                    .getDefault()
                    .traceAndLog(
                            "SQL Exception when gathering existing cache schema names: " + sqle.getMessage());
        }

        // Taken names are skipped by recursing with the next ticker value. If _0 and _1 exist, the
        // result is _2 after three catalog queries.
        if (existingSchemaNames.contains(cachingSchemaName) == true) {
            return getNextCachingSchemaName(conn);
        }

        return cachingSchemaName;
    }

    /**
     * Numbering restarts at 0. Names already in the database are still skipped by the existence
     * check.
     */
    public static void resetCacheSchemaNameTicker() {
        CACHE_SCHEMA_TICKER = 0;
    }
}
