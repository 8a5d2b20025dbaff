/*
 * Brings the repository configuration tables in line with the legacy DB2 instance and database
 * tables. Unprofiled remote DB2 LUW databases get a CONNECTION_PROFILE row, plus a
 * FEATURE_CONFIGURATION row when their instance was enabled successfully. Marker-tagged feature
 * rows whose database is gone lead to profile deletion, profiles missing their feature row get
 * one, and profiles whose name no longer matches the remote alias are renamed.
 * synchronizeWithOwnConnection first asks the OSGi IRSInfoService whether the repository may be
 * updated, then hands a connection to synchronize. synchronize clears the work fields, lets
 * isSynchronizationNeeded fill them from four queries, then applies them in the order: additions,
 * removals, recovery, renames.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSUtilities;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.AuthenticationType;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.base.plugin.DatabaseVersion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.osgi.framework.ServiceReference;

/**
 * This class is responsible for synchronizing detected legacy DB2 instances and databases
 * with the RS configuration.
 */
public class LegacyDatabasesSynchronization {
    /**
     * Lazily created shared object handed out by getInstance; creation is guarded by the class
     * lock of that static synchronized method.
     */
    private static LegacyDatabasesSynchronization instance = null;

    // list of instance_ids of newly added instances
    private HashMap<Integer, String> databasesAdded = null;

    /**
     * Profile IDs of marker-tagged FEATURE_CONFIGURATION rows that no longer have a DATABASES row;
     * synchronizeRemoved deletes the CONNECTION_PROFILE row for each. Null when the detection
     * query found none.
     */
    private List<Integer> databasesRemoved = null;
    /**
     * Profile IDs of connection profiles that lack a FEATURE_CONFIGURATION row and whose instance
     * has I_ENABLE_SUCCESSFUL other than "N"; recover inserts the missing feature row for each.
     */
    private List<Integer> databasesToRecover = null;
    /**
     * Profile IDs from the same recovery query whose instance has I_ENABLE_SUCCESSFUL equal to
     * "N"; they are kept apart from databasesToRecover, so no feature row is inserted for them.
     */
    private List<Integer> instancesNotEnabled = null;

    /**
     * Instance ID mapped to {D_DB_ALIAS, DATABASE_NAME} for profiles whose name differs from the
     * remote alias. Being keyed by instance ID, it holds one database per instance; a later row of
     * the same instance replaces an earlier one.
     */
    private HashMap<Integer, String[]> databasesWithIncorrectRemoteAlias = null;

    private static final RsApiTracer tracer = RsApiTracer.getTracer(LegacyDatabasesSynchronization.class);

    protected LegacyDatabasesSynchronization() {
        instance = null;
    }

    /**
     * Static and synchronized, so concurrent first calls still create only one object.
     */
    public static synchronized LegacyDatabasesSynchronization getInstance() {
        if (instance == null)
            instance = new LegacyDatabasesSynchronization();
        return instance;
    }

    /**
     * Synchronizes RS configuration with information on legacy DB2 instances and databases
     * if any synchronization operation is needed.
     *
     * @param conn - JDBC connection to repository configuration database
     * @throws RSConfigException - when synchronization fails
     */
    private void synchronize(Connection conn) throws RSConfigException {

        // Each run starts from null work fields so results of an earlier run are not applied
        // again; every apply step treats null as nothing to do.
        databasesAdded = null;
        databasesRemoved = null;
        databasesToRecover = null;
        instancesNotEnabled = null;
        databasesWithIncorrectRemoteAlias = null;

        try {
            // The apply steps run only when at least one detection query returned rows, and each
            // step reads the field that detection filled for it.
            if (isSynchronizationNeeded(conn)) {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Running synchronization procedure. Connection auto-commit: " +conn.getAutoCommit());
                synchronizeAdded(conn);
                synchronizeRemoved(conn);
                recover(conn);
                synchronizeNames(conn);
            }
        } catch (SQLException e) {
            tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Error while synchronizing.", e);
            // Only SQLExceptions from the apply steps are wrapped here; RSConfigException from
            // detection or from the helpers passes through unchanged.
            throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1119E_RSCON_SQL_COMMIT_ERROR);
        }
    }

    /**
     * Method synchronizes CONNECTION_PROFILE, DATABASES and FEATURE_CONFIGURATION tables
     * in repository configuration database to reflect currently available legacy instances and their
     * databases.
     *
     * @throws ProfileBaseException if there are problems with repository database
     */
    public synchronized void synchronizeWithOwnConnection() throws ProfileBaseException {
        // check if repository database can be modified
        ServiceReference serviceReference = Activator.bundleContext.getServiceReference(IRSInfoService.class.getName());
        // Without a registered IRSInfoService the method returns quietly and no synchronization
        // takes place.
        if (serviceReference == null) {
            return;
        }
        IRSInfoService infoService = (IRSInfoService) Activator.bundleContext.getService(serviceReference);
        boolean canUpdate;
        try {
            // A null service object counts as not updatable, so the method returns below without
            // touching the database.
            canUpdate = infoService != null && infoService.canUpdate();
        } finally {
            // Released in finally so the service reference is given back even if canUpdate throws.
            Activator.bundleContext.ungetService(serviceReference);
        }
        if (!canUpdate) {
            return;
        }

        // perform synchronization
        SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<Boolean>() {
            // The connection passed in is the one every query and update of this run uses; the
            // Boolean result carries nothing and is always null.
            @Override
            public Boolean call(Connection connection) throws RSConfigException {
                synchronize(connection);
                return null;
            }
        });
    }

    /**
     * @param instanceId - instance ID of DB2 instance
     * @param createRSFCRow - if true, also row in FEATURE_CONFIGURATION table will be inserted for that instance
     * @param conn - JDBC connection to repository configuration database
     * @throws SQLException- if error occurs when issuing query to database
     * @throws RSConfigException if some process fails.
     */
    private void addDatabase(Integer instanceId, boolean createRSFCRow, Connection conn) throws SQLException, RSConfigException {

        PreparedStatement pstmt = null;
        PreparedStatement pstmtMain = null;
        ResultSet rs = null;
        ResultSet rsMain = null;
        try {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Adding new database for instance: " +instanceId);
            // obtain values for CONNECTION_PROFILE
            String sql = "select i_host_name, i_port_number, d_db_name, d_db_alias, i_instance_description, i_db2_version, i_timezone_id, i_instance_type from db2pm.instances, db2pm.databases " +
                    "where i_instance_id = ? and d_i_instance_id = i_instance_id and (d_profile_id = 0 or d_profile_id is null)";
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql +" \nParam1: " + instanceId);
            // Selects every database of the instance that has no profile yet (D_PROFILE_ID 0 or
            // null); one profile is created per returned row.
            pstmtMain = conn.prepareStatement(sql);
            pstmtMain.setInt(1, instanceId);
            rsMain = pstmtMain.executeQuery();
            // An instance with no unprofiled databases raises SQLException, which synchronize
            // turns into an RSConfigException, ending the run.
            if (!rsMain.next())
                throw new SQLException("Could not find instance");
            // A do-while because the check above has already moved to the first row.
            do {
                String dbVersion = rsMain.getString(6);
                try {
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Checking DB2 version string.");
                    // The raw I_DB2_VERSION text is rewritten into the legacy version format; a
                    // string DatabaseVersion rejects with IllegalArgumentException is stored as a
                    // null DATABASE_VERSION rather than failing the run.
                    dbVersion = new DatabaseVersion(dbVersion).getLegacyPEVersionString();
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "DB2 version recognized: " +dbVersion);
                } catch (IllegalArgumentException e) {
                    dbVersion = null;
                }

                /*
                 * PARAMS FOR CONNECTION_PROFILE:
                 * 1 - HOST_NAME, 2 - PORT_NUMBER, 3 - DATABASE_NAME, 4 - PHYS_DATABASE_NAME,
                 * 5 - DATABASE_TYPE, 6 - DATABASE_VERSION, 7 - CONNECTION_NAME,
                 * 8 - CONNECTION_DESCRIPTION, 9 - AUTHENTICATION_TYPE
                 * 10 - TIMEZONE_ID, 11 - MODIFICATION_USER
                 */
                String[] strParams = new String[] { rsMain.getString(1), rsMain.getString(3), rsMain.getString(4),
                        rsMain.getString(5), dbVersion, rsMain.getString(7) };
                // strParams holds host, database name, alias, instance description, normalized
                // version and time zone in that order; the insert's column order differs, so the
                // setters below pick them by index.
                String databaseType = rsMain.getString(8);
                // getInt returns 0 for a NULL port as well, which the insert replaces with 50000.
                Integer portNo = rsMain.getInt(2);


                // insert new database into CONNECTION PROFILE
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Inserting new database.");
                // Selecting from final table around the insert returns the generated PROFILE_ID in
                // the same statement; both timestamps come from the database clock.
                sql = "select profile_id from final table (insert into db2pm.connection_profile (HOST_NAME, PORT_NUMBER, DATABASE_NAME, PHYS_DATABASE_NAME, DATABASE_TYPE, " +
                        "DATABASE_VERSION, CONNECTION_NAME, CONNECTION_DESCRIPTION,  AUTHENTICATION_TYPE, modificationts," +
                        "TIMEZONE_ID, MODIFICATION_USER, creationts) values(?,?,?,?,?,?,?,?,?,current timestamp,?,?,current timestamp))";
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql + " \nParam1: "
                        + (strParams[0] != null && !strParams[0].equals("") ? strParams[0] : "localhost")
                        + "\nParam2: " + (portNo == 0 ? 50000 : portNo) + "\nParam3: " + strParams[1]
                        + "\nParam4: " + strParams[1] + "\nParam5: " + databaseType + "\nParam6: " + strParams[4]
                        + "\nParam7: " + strParams[2] + "\nParam8: " + strParams[3] + "\nParam9: "
                        + "CLIENT" + "\nParam10: " + strParams[5] + "\nParam11: null");
                pstmt = conn.prepareStatement(sql);
                // A null or empty host is stored as localhost, so a row with empty host and port 0
                // becomes localhost:50000.
                pstmt.setString(1,
                        (strParams[0] != null && !strParams[0].equals("")) ? strParams[0] : "localhost");
                pstmt.setInt(2, portNo == 0 ? 50000 : portNo);
                // The database name fills both DATABASE_NAME and PHYS_DATABASE_NAME, while the
                // alias becomes CONNECTION_NAME and the instance description
                // CONNECTION_DESCRIPTION.
                pstmt.setString(3, strParams[1]);
                pstmt.setString(4, strParams[1]);
                pstmt.setString(5, databaseType);
                pstmt.setString(6, strParams[4]);
                pstmt.setString(7, strParams[2]);
                pstmt.setString(8, strParams[3]);
                pstmt.setString(9, AuthenticationType.CLIENT.toString());
                pstmt.setString(10, strParams[5]);
                // MODIFICATION_USER stays null for profiles created by this synchronization.
                pstmt.setString(11, null);
                rs = pstmt.executeQuery();
                int profileId = 0;
                // An insert that yields no key row is reported as an empty SQL result instead of
                // continuing with PROFILE_ID 0.
                if (rs.next())
                    profileId = rs.getInt(1);
                else
                    throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1117E_RSCON_FC_EMPTY_SQL_RESULT, sql);
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Created CONNECTION_PROFILE entry. PROFILE_ID: " +rs.getInt(1));
                // Closed here because pstmt and rs are reassigned for the next statement; the
                // finally block only closes what they hold last.
                rs.close();
                pstmt.close();

                // Update field D_PROFILE_ID in table DATABASES
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Updating DATABASES table. D_PROFILE_ID: " +profileId);
                // Writing the new PROFILE_ID back into DATABASES takes the row out of the
                // unprofiled set, so the next detection run neither adds it again nor reports its
                // feature row as removed.
                sql = "update db2pm.databases set d_profile_id = ? where d_i_instance_id = ? and d_db_name = ?";
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql + " \nParam1: " + profileId + "\nParam2: "
                        + instanceId + "\nParam3: " + strParams[1]);
                pstmt = conn.prepareStatement(sql);
                pstmt.setInt(1, profileId);
                pstmt.setInt(2, instanceId);
                pstmt.setString(3, strParams[1]);
                pstmt.executeUpdate();
                pstmt.close();
                // Without the feature row, the profile shows up in the next recovery query, under
                // instancesNotEnabled while the flag stays "N" and under databasesToRecover once
                // it changes.
                if (createRSFCRow) {
                    insertRSFCRow(conn, profileId);
                }
            } while (rsMain.next());
        } finally {
            // Closes the outer query objects and the last inner statement, also when an exception
            // leaves the loop early.
            JDBCUtilities.closeSQLObjectSafely(rsMain);
            JDBCUtilities.closeSQLObjectSafely(pstmtMain);
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    } // end of addDatabase

    /**
     * @param conn - JDBC connection
     * @param profileId - profile_id value of row to be inserted
     * @throws SQLException if there is a problem with the database
     * @throws RSConfigException if there is a problem with the database
     */
    private void insertRSFCRow(Connection conn, int profileId) throws SQLException, RSConfigException {

        // Supplies the version, release, fix pack, build level, build date and feature ID written
        // into the new row.
        RSFeatureConfiguration rsfc = new RSFeatureConfiguration();
        PreparedStatement pstmt = null;
        try {

            // insert new row into FEATURE_CONFIGURATION
            String sql = "insert into db2pm.feature_configuration (profile_id, feature_version, "
                    + "feature_release, feature_fixpack, feature_buildlevel, feature_builddate, feature_id, "
                    + "data) values(?,?,?,?,?,?,?,?)";
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                    "EXECUTING SQL " + sql + " \nParam1: " + profileId + "\nParam2: " + rsfc.getFeature().getFeatureVersion().getVersion()
                            + "\nParam3: " + rsfc.getFeature().getFeatureVersion().getRelease() + "\nParam4: "
                            + rsfc.getFeature().getFeatureVersion().getFixpack() + "\nParam5: "
                            + rsfc.getFeature().getFeatureVersion().getBuildLevel() + "\nParam6: "
                            + rsfc.getFeature().getFeatureVersion().getBuildDate() + "\nParam7: "
                            + rsfc.getFeature().getFeatureID() + "\nParam8: "
                            + "RSFCSerializableRepresentative_serialized_representation");

            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, profileId);
            pstmt.setInt(2, rsfc.getFeature().getFeatureVersion().getVersion());
            pstmt.setInt(3, rsfc.getFeature().getFeatureVersion().getRelease());
            pstmt.setInt(4, rsfc.getFeature().getFeatureVersion().getFixpack());
            pstmt.setInt(5, rsfc.getFeature().getFeatureVersion().getBuildLevel());
            pstmt.setString(6, rsfc.getFeature().getFeatureVersion().getBuildDate());
            pstmt.setString(7, rsfc.getFeature().getFeatureID());
            // This fixed DATA marker tags rows written by this class; the removal query in
            // isSynchronizationNeeded searches for exactly this string, so the two must stay
            // equal.
            pstmt.setString(8, "RSFCSerializableRepresentative_serialized_representation");
            pstmt.execute();
            pstmt.close();

        } finally {
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    }

    /**
     * @param profileId -  profile ID to delete.
     * @param conn - JDBC connection
     * @throws SQLException if there is a problem with the database
     */
    private void removeDatabase(Integer profileId, Connection conn) throws SQLException {
        PreparedStatement pstmt = null;

        // 0 is the value the detection queries treat as no profile, so nothing is deleted for it.
        if (profileId == 0)
            return;
        try {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Deleting entry from CONNECTION_PROFILE: " +profileId);
            // Only the CONNECTION_PROFILE row is deleted by this statement; DATABASES and
            // FEATURE_CONFIGURATION are not named in it.
            String sql = "delete from db2pm.connection_profile where profile_id = ?";
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql + " \nParam1: " + profileId);

            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, profileId);
            pstmt.execute();

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Entry from CONNECTION_PROFILE deleted: " +profileId);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    }

    /**
     * @param conn -  JDBC connection
     * @throws SQLException if there is a problem with the database
     * @throws RSConfigException if there is a problem with the database
     */
    private void synchronizeAdded(Connection conn) throws SQLException, RSConfigException {

        if (databasesAdded != null) {
            for (Integer i : databasesAdded.keySet()) {
                // The map has one key per instance even when it has several new databases, because
                // addDatabase loops over all unprofiled databases of that instance. A flag of "Y"
                // also creates the feature row; equals is called on the flag, so it must be
                // non-null.
                addDatabase(i, databasesAdded.get(i).equals("Y"), conn);
            }
        }
    }

    /**
     * @param conn - JDBC connection
     * @throws SQLException if there is a problem with the database
     */
    private void synchronizeRemoved(Connection conn) throws SQLException {
        if (databasesRemoved != null) {
            for (Integer i : databasesRemoved) {
                removeDatabase(i, conn);
            }
        }
    }

    /**
     * @param conn - JDBC connection
     * @throws SQLException if there is a problem with the database
     * @throws RSConfigException if there is a problem with the database
     */
    private void recover(Connection conn) throws SQLException, RSConfigException {
        if (databasesToRecover != null) {
            for (Integer i : databasesToRecover) {
                // The recovered IDs are CONNECTION_PROFILE keys, so each gets the same feature row
                // a newly added, enabled database gets.
                insertRSFCRow(conn, i);
            }
        }
    }

    /**
     * @param conn - JDBC connection
     * @throws RSConfigException if there is a problem with the database
     */
    private void synchronizeNames(Connection conn) throws RSConfigException {
        if (databasesWithIncorrectRemoteAlias == null)
            return;

        // One enablement object and one result object are shared by every rename in the loop.
        LegacyMonitoringEnablement lme = new LegacyMonitoringEnablement();
        BasicProfileServiceResult result = new BasicProfileServiceResult();

        for (Integer instanceId : databasesWithIncorrectRemoteAlias.keySet()) {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Changing remote alias. InstanceId: " +instanceId + " DB ALIAS: " +databasesWithIncorrectRemoteAlias.get(instanceId)[0] + ", DATABASE NAME: " +databasesWithIncorrectRemoteAlias.get(instanceId)[1]);
            // The current DATABASE_NAME (element 1) and the D_DB_ALIAS (element 0) are passed in
            // that order together with the instance ID.
            lme.changeDBName(conn, databasesWithIncorrectRemoteAlias.get(instanceId)[1],
                    databasesWithIncorrectRemoteAlias.get(instanceId)[0], instanceId, result);
        }
    }

    /**
     * @param rs - ResultSet with integer values in first column. One value for each row.
     * @return a list of all integers from the first column. Duplicated values are truncated.
     * @throws SQLException if there is a problem with the database
     */
    private List<Integer> transformRStoList(ResultSet rs) throws SQLException {

        ArrayList<Integer> temp = new ArrayList<Integer>();
        // Precondition: rs is already on its first row, so the body reads the current row before
        // advancing. Rows 5, 5, 7 give [5, 7], keeping first-seen order.
        do {
            if (!temp.contains(rs.getInt(1))) {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, Integer.valueOf(rs.getInt(1)).toString());
                temp.add(rs.getInt(1));
            }
        } while (rs.next());
        return temp;
    }

    /**
     * @param conn - JDBC connection to repository configuration database
     * @return <code>true</code> when synchronization is needed
     * @throws RSConfigException if some process fails.
     */
    private boolean isSynchronizationNeeded(Connection conn) throws RSConfigException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // Declared outside the try so the exception below can name the statement that failed.
        String sql = null;
        try {

            // Becomes true as soon as any of the four queries returns a row, at the same moment
            // the matching work field is filled.
            boolean result = false;

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Querying for new legacy databases.");
            // New databases: remote (I_LOCAL_INSTANCE "N") DB2 LUW databases with a non-zero
            // D_DB_ID and no profile, whose instance has a PE_SETUP row at this bundle's service
            // level; each row gives the instance ID and its I_ENABLE_SUCCESSFUL flag.
            sql = "select d_i_instance_id, i_enable_successful from db2pm.databases, db2pm.instances, db2pm.pe_setup ps "
                  + "where (d_profile_id is null or d_profile_id = 0) and d_db_id <> 0 and d_i_instance_id = i_instance_id and I_LOCAL_INSTANCE=? "
                  + "and I_INSTANCE_TYPE = ?"
                  + "and i_instance_id=ps.id and ps.version=?";
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, "N");
            pstmt.setString(2, DatabaseType.DB2_LUW.toString());
            pstmt.setString(3, RSUtilities.BUNDLE_SERVICE_LEVEL);
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql + " \nParam1: " + "Y"
                    + "\nParam2: " + "N");
            rs = pstmt.executeQuery();
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "New databases found:");
            if (rs.next()) {
                result = true;
                databasesAdded = new HashMap<Integer, String>();
                do {
                    // Several databases of one instance map to a single key, so the flag of the
                    // last such row is kept.
                    databasesAdded.put(rs.getInt(1), rs.getString(2));
                } while (rs.next());
            }
            // Each phase closes its own objects before rs and pstmt are reassigned; the finally
            // block closes whatever a failing phase left open.
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Querying for removed legacy databases.");
            // Removed databases: marker-tagged FEATURE_CONFIGURATION rows whose PROFILE_ID appears
            // in no DATABASES.D_PROFILE_ID, found by a left outer join followed by a null check.
            sql = "select fcp from (select profile_id fcp, data, d_profile_id dbp from db2pm.feature_configuration fc left outer join " +
                    "db2pm.databases dbs on fc.profile_id = dbs.d_profile_id ) as T where data = ? and dbp is null";
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql +" \nParam1: RSFCSerializableRepresentative_serialized_representation");
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, "RSFCSerializableRepresentative_serialized_representation");
            rs = pstmt.executeQuery();
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Removed databases found:");
            if (rs.next()) {
                result = true;
                // rs is already on its first row here, as transformRStoList requires.
                databasesRemoved = transformRStoList(rs);
            }
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);


            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Querying for legacy instances to recover:");
            // Recovery candidates: connection profiles with no FEATURE_CONFIGURATION row that are
            // referenced by a DB2 LUW database; the second column is the instance's enable flag.
            sql = "select ccp, i_enable_successful from (select cp.profile_id ccp, fc.profile_id fcp from db2pm.connection_profile cp left outer join " +
                    "db2pm.feature_configuration fc on cp.profile_id = fc.profile_id ) as T, db2pm.databases, db2pm.instances where ccp = d_profile_id and fcp is null " +
                    "and d_i_instance_id = i_instance_id and i_instance_type=?";
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql);
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, DatabaseType.DB2_LUW.toString());
            rs = pstmt.executeQuery();
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Legacy instances to recover found:");
            if (rs.next()) {
                result = true;
                do {
                    // Rows are split by the enable flag: "N" goes to instancesNotEnabled, any
                    // other value to databasesToRecover; column 1 is the profile ID in both cases.
                    if (rs.getString(2).equals("N")) {
                        if (instancesNotEnabled == null)
                            instancesNotEnabled = new ArrayList<Integer>();
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Instance to remove: " +rs.getInt(1));
                        instancesNotEnabled.add(rs.getInt(1));
                    }
                    else {
                        if (databasesToRecover == null)
                            databasesToRecover = new ArrayList<Integer>();
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Database to recover: " +rs.getInt(1));
                        databasesToRecover.add(rs.getInt(1));
                    }
                } while (rs.next());
            }
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Querying for legacy databases with changed remote alias.");
            // Renamed databases: profiles whose DATABASE_NAME differs from D_DB_REMOTE_ALIAS
            // ignoring case, so SAMPLE against sample is not reported but SAMPLE against SAMPLE2
            // is.
            sql = "select d_i_instance_id, d_db_alias, database_name from db2pm.databases, db2pm.connection_profile "
                    + "where d_profile_id = profile_id and lower(database_name) <> lower(d_db_remote_alias) and database_type=?";
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "EXECUTING SQL " + sql);
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, DatabaseType.DB2_LUW.toString());
            rs = pstmt.executeQuery();
            if (rs.next()) {
                result = true;
                databasesWithIncorrectRemoteAlias = new HashMap<Integer, String[]>();
                do {
                    String[] params = new String[] { rs.getString(2), rs.getString(3) };
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Database with changed remote alias: " +rs.getInt(1));
                    databasesWithIncorrectRemoteAlias.put(rs.getInt(1), params);
                } while (rs.next());
            }
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
            return result;
        } catch (SQLException e) {
            tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Error while synchronizing.", e);
            // SQL failures of detection are wrapped with the text of the failing statement;
            // synchronize is left by this exception, so no apply step runs.
            throw new RSConfigException(e, Activator.bundleId,
                    RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sql);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    }// end of isSynchronizationNeeded
}
