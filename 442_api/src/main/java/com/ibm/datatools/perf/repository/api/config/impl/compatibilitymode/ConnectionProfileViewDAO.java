package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.nls.NLSUtilities;

import java.sql.Connection;
import java.util.LinkedList;

/**
 * DAO for the fixed DB2PM.CV5000_CONNECTION_PROFILE view. The profile-ID queries alias it as md,
 * and the md.-prefixed conditions from buildWhereClause depend on that alias.
 */
public class ConnectionProfileViewDAO extends AbstractCViewDAO {
    private final static String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
        "IBM Corp."; //$NON-NLS-1$

    /**
     * Already schema-qualified, so setSchemaName is rejected and getSchemaName returns null for
     * this view.
     */
    public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_CONNECTION_PROFILE"; //$NON-NLS-1$

    /**
     * Each constant's name() is appended verbatim into the SQL below, so renaming a constant
     * renames the column in every query.
     */
    public static enum COLUMN_NAMES {
        PROFILE_ID, 
        HOST_NAME, 
        PORT_NUMBER, 
        DATABASE_NAME, 
        PHYS_DATABASE_NAME, 
        DATABASE_TYPE, 
        DATABASE_VERSION,
        CONNECTION_NAME, 
        CONNECTION_DESCRIPTION, 
        AUTHENTICATION_TYPE, 
        TIMEZONE_ID, 
        MODIFICATIONTS, 
        MODIFICATION_USER, 
        CREATIONTS, 
        LOCATION_NAME, 
        KRB_PRINCIPAL
    }
    
    /**
     * Special query for reading profileIDs for given filter.
     */
    public static final String SPECIAL_QUERY_SELECT_MDB_INDICES =
        new StringBuilder("select md."). //$NON-NLS-1$
            append(COLUMN_NAMES.PROFILE_ID).
            append(" from ").append(COMPAT_VIEW_NAME). //$NON-NLS-1$
            append(" md").toString(); //$NON-NLS-1$

    /**
     * Select profileIDs for specific feature. The comparison value for the feature id is appended by the caller.
     */
    public static final String SPECIAL_QUERY_SELECT_MDB_INDICES_FOR_FEATURE_ID = new StringBuilder("select md."). //$NON-NLS-1$
            append(COLUMN_NAMES.PROFILE_ID). // md.PROFILE_ID 
            append(" from "). //$NON-NLS-1$
            append(COMPAT_VIEW_NAME). // DB2PM.CV5000_CONNECTION_PROFILE 
            append(" md, ").append("DB2PM.CV5000_FEATURE_CONFIGURATION"). //$NON-NLS-1$ //$NON-NLS-2$
            append(" fc where md."). //$NON-NLS-1$
            append(COLUMN_NAMES.PROFILE_ID). // md.PROFILE_ID
            append("=fc."). //$NON-NLS-1$
            append(FeatureConfigurationViewDAO.COLUMN_NAMES.PROFILE_ID). // fc.PROFILE_ID
            append(" and fc."). //$NON-NLS-1$
            append(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_ID).toString();
    
    /**
     * Select connection name for profile ID.
     */
    public static final String SPECIAL_QUERY_SELECT_CONNECTION_NAME =
        new StringBuilder("select "). //$NON-NLS-1$
            append(COLUMN_NAMES.CONNECTION_NAME).
            append(" from "). //$NON-NLS-1$
            append(COMPAT_VIEW_NAME).
            append(" where "). //$NON-NLS-1$
            append(COLUMN_NAMES.PROFILE_ID).
            append("=?").toString(); //$NON-NLS-1$
    
    /** 
     * Special query for reading all info from the connection profile view in one query.
     * Port number and time zone are taken from the instance of the matching database if available.
     */
    public static final String SPECIAL_QUERY_READ_WHOLE_MDB = 
        new StringBuilder("SELECT "). //$NON-NLS-1$
            append(COLUMN_NAMES.PROFILE_ID).
            append(", ").append(COLUMN_NAMES.HOST_NAME). //$NON-NLS-1$
            append(", ").append("    COALESCE( "). //$NON-NLS-1$ //$NON-NLS-2$
                append("       (SELECT "). //$NON-NLS-1$
                    append(InstancesViewDAO.COLUMN_NAMES.I_PORT_NUMBER).
                append(" FROM "). //$NON-NLS-1$
                append(DatabasesViewDAO.COMPAT_VIEW_NAME).append(",").append("DB2PM.CV5000_INSTANCES"). //$NON-NLS-1$ //$NON-NLS-2$
                    append("           WHERE "). //$NON-NLS-1$
                    append(DatabasesViewDAO.COLUMN_NAMES.D_PROFILE_ID).
                    append("="). //$NON-NLS-1$
                    append(COLUMN_NAMES.PROFILE_ID).
                    append(" AND "). //$NON-NLS-1$
                    append(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID).
                    append("="). //$NON-NLS-1$
                    append(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID).
                    append(" AND "). //$NON-NLS-1$
                    append(DatabasesViewDAO.COLUMN_NAMES.D_DB_NAME).
                    append("="). //$NON-NLS-1$
                    append(COLUMN_NAMES.DATABASE_NAME).
                    append(" AND "). //$NON-NLS-1$
                    append(InstancesViewDAO.COLUMN_NAMES.I_PORT_NUMBER).
                    append(" <> 0)"). //$NON-NLS-1$
                append(", "). //$NON-NLS-1$
                append(COLUMN_NAMES.PORT_NUMBER).
            append(") as ").append(COLUMN_NAMES.PORT_NUMBER).append(","). //$NON-NLS-1$ //$NON-NLS-2$
                append(COLUMN_NAMES.DATABASE_NAME).append(", "). //$NON-NLS-1$
                append(COLUMN_NAMES.PHYS_DATABASE_NAME).append(", "). //$NON-NLS-1$
                append(COLUMN_NAMES.DATABASE_TYPE).append(", "). //$NON-NLS-1$
                append(COLUMN_NAMES.DATABASE_VERSION).
                append(", ").append(COLUMN_NAMES.CONNECTION_NAME). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.CONNECTION_DESCRIPTION). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.AUTHENTICATION_TYPE). //$NON-NLS-1$
                append(", ").append("    COALESCE( "). //$NON-NLS-1$ //$NON-NLS-2$
                    append("        (SELECT "). //$NON-NLS-1$
                        append(InstancesViewDAO.COLUMN_NAMES.I_TIMEZONE_ID).
                        append(" FROM "). //$NON-NLS-1$
                        append(DatabasesViewDAO.COMPAT_VIEW_NAME).
                        append(", "). //$NON-NLS-1$
                        append("DB2PM.CV5000_INSTANCES"). //$NON-NLS-1$
                        append("            WHERE "). //$NON-NLS-1$
                            append(DatabasesViewDAO.COLUMN_NAMES.D_PROFILE_ID).
                            append("="). //$NON-NLS-1$
                            append(COLUMN_NAMES.PROFILE_ID).
                            append(" AND "). //$NON-NLS-1$
                            append(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID).
                            append("="). //$NON-NLS-1$
                            append(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID).
                            append(" AND "). //$NON-NLS-1$ 
                            append(DatabasesViewDAO.COLUMN_NAMES.D_DB_NAME).
                            append(" = ").
                            append(COLUMN_NAMES.DATABASE_NAME).
                        append("), "). //$NON-NLS-1$
                    append(COLUMN_NAMES.TIMEZONE_ID).
                append(") as ").append(COLUMN_NAMES.TIMEZONE_ID). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.MODIFICATIONTS). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.MODIFICATION_USER). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.CREATIONTS). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.LOCATION_NAME). //$NON-NLS-1$
                append(", ").append(COLUMN_NAMES.KRB_PRINCIPAL). //$NON-NLS-1$
            append(" FROM "). //$NON-NLS-1$
            append(COMPAT_VIEW_NAME).toString();
    
    /**
     * Query to read MODIFICATIONTS value for given PROFILE_ID and FEATURE_ID
     */
    public static final String SPECIAL_QUERY_SELECT_MODIFICATIONTS =
        new StringBuilder("select cp."). //$NON-NLS-1$
            append(COLUMN_NAMES.MODIFICATIONTS).
            append(" from "). //$NON-NLS-1$
            append(COMPAT_VIEW_NAME).
            append(" cp, "). //$NON-NLS-1$
                append("DB2PM.CV5000_FEATURE_CONFIGURATION"). //$NON-NLS-1$
            append(" fc"). //$NON-NLS-1$
            append(" where cp."). //$NON-NLS-1$
                append(COLUMN_NAMES.PROFILE_ID).
                append("= ? and cp."). //$NON-NLS-1$
                append(COLUMN_NAMES.PROFILE_ID).
                append("= fc."). //$NON-NLS-1$
                append(FeatureConfigurationViewDAO.COLUMN_NAMES.PROFILE_ID).
                append(" and fc."). //$NON-NLS-1$
                append(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_ID).
                append("= ?"). //$NON-NLS-1$
            toString();
    
    /**
     * Reads DATABASE_VERSION for one PROFILE_ID; the single placeholder takes an integer.
     */
    public static final String SPECIAL_QUERY_SELECT_DBVERSION =
        new StringBuilder("select ").append(COLUMN_NAMES.DATABASE_VERSION). //$NON-NLS-1$
            append(" from ").append(COMPAT_VIEW_NAME). //$NON-NLS-1$
            append(" where ").append(COLUMN_NAMES.PROFILE_ID). //$NON-NLS-1$
            append(" = ?").toString(); //$NON-NLS-1$

    
    /**
     * Schema name can't be set for this view.
     */
    @Override
    public void setSchemaName(@SuppressWarnings("unused") String schemaName) throws UnsupportedOperationException {
        // Always throws, because the view name already carries its schema.
        throw new UnsupportedOperationException("For this view it is impossible to set schema name");
    }

    @Override
    public String getCompatViewName() {
        return COMPAT_VIEW_NAME;
    }
    
    private static final RsApiTracer tracer = RsApiTracer.getTracer(ConnectionProfileViewDAO.class);

    @Override
    protected RsApiTracer getTracer() {
        return tracer;
    }
    
    /**
     * Loads the view contents into resultSet
     * @param conn
     * @throws RSConfigException 
     * @throws IllegalStateException 
     */
    @Override
    public void readWholeView(Connection conn) throws RSConfigException, IllegalStateException {
        // The whole-view query has no placeholders, so no parameters or types are passed. Port and
        // time zone come from COALESCE over a correlated subquery on the databases and instances
        // views. A scalar subquery must yield at most one row per profile. When it yields none,
        // the profile's own PORT_NUMBER or TIMEZONE_ID is used. For the port, an instance port of
        // 0 also falls back.
        readWholeViewWithSpecialQuery(conn, SPECIAL_QUERY_READ_WHOLE_MDB, null, null);
    }
    
    /**
     * Reads the view restricted by the given clause
     * @param conn
     * @param profileIDsList clause appended to the query
     * @throws RSConfigException 
     * @throws IllegalStateException 
     */
    public void readWholeViewForProfileIdsList(Connection conn, String profileIDsList) throws RSConfigException, IllegalStateException {
        // The text is concatenated directly after the view name, which has no trailing space. It
        // must therefore start with a space and its own keyword, e.g. " where PROFILE_ID in
        // (3,7)".
        readWholeViewWithSpecialQuery(conn, SPECIAL_QUERY_READ_WHOLE_MDB + profileIDsList, null, null);
    }
    
    /**
     * Constructs where clause from the given values.
     * @return where clause without word "where", or null if no value is given. Eg for portNumber, databaseName and
     * hostname parameters: md.PORT_NUMBER=? AND upper(md.DATABASE_NAME) = ? AND upper(md.HOST_NAME) = ?
     */
    private String buildWhereClause(Integer portNumber, 
                                    String databaseName,
                                    String hostName, 
                                    String connectionName,
                                    LinkedList<Object> params, 
                                    LinkedList<Integer> paramTypes) {
        
        // With no filter at all, null is returned and params/paramTypes stay untouched, so callers
        // add no where/and prefix.
        if (portNumber == null && databaseName == null && hostName == null && connectionName == null) {
            return null;
        }
        
        // Every condition is followed by this separator. The last one is trimmed at the end, so
        // the number of conditions does not matter.
        String fieldSeparator = " AND "; //$NON-NLS-1$
        
        StringBuilder result = new StringBuilder();

        if (portNumber != null) {
            result.append(new StringBuilder("md."). //$NON-NLS-1$
              append(COLUMN_NAMES.PORT_NUMBER).
              append("=?"). //$NON-NLS-1$
              append(fieldSeparator).toString());
            // params and paramTypes must grow together and in the same order as the "?"
            // placeholders appended to result.
            params.add(portNumber);
            paramTypes.add(PARAM_TYPE_INTEGER);
        }
        // Case-insensitive match: the column is upper-cased in SQL and the value upper-cased here,
        // so both sides compare in the same case.
        if (databaseName != null) {
            result.append(new StringBuilder("upper(md."). //$NON-NLS-1$
                            append(COLUMN_NAMES.DATABASE_NAME).
                            append(") = ?"). //$NON-NLS-1$
                            append(fieldSeparator).toString());
            params.add(NLSUtilities.toUpperCase(databaseName));
            paramTypes.add(PARAM_TYPE_STRING);
        }
        // Same case-insensitive scheme as the database name.
        if (hostName != null) {
            result.append(new StringBuilder("upper(md."). //$NON-NLS-1$
                            append(COLUMN_NAMES.HOST_NAME).
                            append(") = ?").
                            append(fieldSeparator).toString());
            params.add(NLSUtilities.toUpperCase(hostName));
            paramTypes.add(PARAM_TYPE_STRING);
        }
        // Unlike database and host name, the connection name is compared exactly, so case matters.
        if (connectionName != null) {
            result.append(new StringBuilder("md."). //$NON-NLS-1$
                            append(COLUMN_NAMES.CONNECTION_NAME).
                            append(" = ?").
                            append(fieldSeparator).toString());
            params.add(connectionName);
            paramTypes.add(PARAM_TYPE_STRING);
        }
        // strips the trailing "AND " but keeps the space before it
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, new StringBuilder("Built where clause: "). //$NON-NLS-1$
            append(result.substring(0, result.length() - 4)).toString());
        // Example: port 50000 and database "sample" give "md.PORT_NUMBER=? AND
        // upper(md.DATABASE_NAME) = ? ". The params are [50000, upper-cased "sample"] and the
        // types are [1, 0].
        return result.substring(0, result.length() - 4);
    }
    
    /**
     * Loads all (or some) profile IDs from the connection profile view with some constraints.
     * 
     * @param conn
     * @param portNumberCons - if not NULL, adds constraint to port in the where clause
     * @param databaseNameCons - if not NULL, adds constraint to database name in the where clause
     * @param hostNameCons - if not NULL, adds constraint to host name in the where clause
     * @param connectionName - if not NULL, adds constraint to connection name in the where clause
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void readIndicesOnly(Connection conn, 
                                Integer portNumberCons, 
                                String databaseNameCons, 
                                String hostNameCons,
                                String connectionName) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // build query
        LinkedList<Object> params = new LinkedList<Object>();
        LinkedList<Integer> paramTypes = new LinkedList<Integer>();
        // The helper fills params and paramTypes in placeholder order. Both lists stay empty if
        // every filter is null.
        String whereClause = buildWhereClause(portNumberCons, databaseNameCons, hostNameCons, 
          connectionName, params, paramTypes);
        // convert linkedlist to int[]
        int[] paramTypesArr = new int[paramTypes.size()];
        // executeSpecialQuery takes an int[]. Index i of this array describes index i of
        // params.toArray().
        for (int i = 0; i < paramTypes.size(); ++i) {
            paramTypesArr[i] = paramTypes.get(i).intValue();
        }
        // With no filter this runs the bare select plus a space. Otherwise " where " and the
        // clause follow the md alias.
        executeSpecialQuery(conn, 
                        new StringBuilder(SPECIAL_QUERY_SELECT_MDB_INDICES).append(" "). //$NON-NLS-1$
                                    append(whereClause == null ? "" : new StringBuilder(" where ").append(whereClause).toString()).toString(), //$NON-NLS-1$ //$NON-NLS-2$
                        params.toArray(), 
                        paramTypesArr);
    }
    
    /**
     * Reads all profile IDs with uncommitted read isolation.
     * @param conn
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void readIndicesWithUR(Connection conn) throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // build query
        executeSpecialQuery(conn, 
                        new StringBuilder(SPECIAL_QUERY_SELECT_MDB_INDICES).
                          append(" with ur").toString(), //$NON-NLS-1$
                        null, null);
    }
    
    /**
     * Loads profile IDs configured for the given feature with some constraints.
     * 
     * @param conn
     * @param systemFunctionId - use the specified feature id as a filter
     * @param portNumber - if not NULL, adds constraint to port in the where clause
     * @param databaseName - if not NULL, adds constraint to database name in the where clause
     * @param hostName  - if not NULL, adds constraint to host name in the where clause
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void readIndicesOnlyForFeature(Connection conn, 
                                          String systemFunctionId, 
                                          Integer portNumber, 
                                          String databaseName, 
                                          String hostName) 
     throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // build query
        LinkedList<Object> params = new LinkedList<Object>();
        // The feature query ends in "fc.FEATURE_ID=?" before any other condition. The feature id
        // must therefore be the first parameter, ahead of those added by buildWhereClause.
        params.add(systemFunctionId);
        LinkedList<Integer> paramTypes = new LinkedList<Integer>();
        paramTypes.add(PARAM_TYPE_STRING);
        // The connection name is never a filter here, so at most port, database name and host name
        // are added.
        String whereClause = buildWhereClause(portNumber, databaseName, hostName, null, params, paramTypes);
        // convert linkedlist to int[]
        int[] paramTypesArr = new int[paramTypes.size()];
        // Keeps the types aligned with params, including the leading string type for the feature
        // id.
        for (int i = 0; i < paramTypes.size(); ++i) {
            paramTypesArr[i] = paramTypes.get(i).intValue();
        }
        // The feature query already has a where clause, so extra conditions are joined with " and
        // " rather than " where ".
        executeSpecialQuery(conn, 
                        new StringBuilder(SPECIAL_QUERY_SELECT_MDB_INDICES_FOR_FEATURE_ID). 
                        append("=?"). //$NON-NLS-1$
                        append(whereClause == null ? "" : new StringBuilder(" and ").append(whereClause).toString()).toString(), //$NON-NLS-1$ //$NON-NLS-2$
                        params.toArray(), 
                        paramTypesArr);
    }
    
    /**
     * Loads all profile IDs from the connection profile view with uncommitted read isolation.
     * 
     * @param conn
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void readIndicesOnlyWithUR(Connection conn) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        
        // build query
        executeSpecialQuery(conn, 
                        new StringBuilder(SPECIAL_QUERY_SELECT_MDB_INDICES).
                            append(" with ur").toString(),  //$NON-NLS-1$
                        null, null);
    }              
    
    /**
     * Loads a single record
     * @param conn - DB Connection
     * @param profileID 
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void readWholeMdb(Connection conn, long profileID) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // The leading space is required because the whole-view query ends with the view name. The
        // cast keeps only the low 32 bits of the long, so profileID must lie within the int range.
        executeSpecialQuery(conn, 
                SPECIAL_QUERY_READ_WHOLE_MDB +       
                " where profile_id=?", new Object[] {(int) profileID}, new int[] {ICompatibilityViewDAO.PARAM_TYPE_INTEGER}); //$NON-NLS-1$
    }
    
    /**
     * The primitive int cannot be null, so no argument check is needed before binding it.
     */
    public void readConnectionNameForProfileId(Connection conn, int profileId) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        executeSpecialQuery(conn, 
                SPECIAL_QUERY_SELECT_CONNECTION_NAME, new Object[] {profileId}, new int[] {ICompatibilityViewDAO.PARAM_TYPE_INTEGER});
    }
    
    /**
     * Reads the modification timestamp of a profile configured for a feature
     * @param conn
     * @param profileID - profileID of the record to read
     * @param systemFunctionID - feature id the profile must be configured for
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void readMofificationTimestamp(Connection conn, Integer profileID, String systemFunctionID) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // Both values are bound as parameters. A null for either is rejected before any query
        // runs.
        if (profileID == null || systemFunctionID == null) {
            throw new IllegalArgumentException("Incorrect parameters.");
        }
        
        // Order matches the query: the profile id (integer) binds to cp.PROFILE_ID, then the
        // feature id (string) to fc.FEATURE_ID.
        executeSpecialQuery(conn, 
                            SPECIAL_QUERY_SELECT_MODIFICATIONTS, 
                            new Object[] {profileID, systemFunctionID}, 
                            new int[] {ICompatibilityViewDAO.PARAM_TYPE_INTEGER, ICompatibilityViewDAO.PARAM_TYPE_STRING});
    }
    
    public void readMDBVersion(Connection conn, Integer profileID) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // A null id is rejected here instead of being bound as an integer parameter.
        if (profileID == null) {
            throw new IllegalArgumentException("Incorrect parameters.");
        }
        
        executeSpecialQuery(conn, 
                SPECIAL_QUERY_SELECT_DBVERSION, 
                new Object[] {profileID}, 
                new int[] {ICompatibilityViewDAO.PARAM_TYPE_INTEGER});
    }

    @Override
    public String getSchemaName() {
        // Always null: the view name is fixed and carries its own schema.
        return null;
    }
}
