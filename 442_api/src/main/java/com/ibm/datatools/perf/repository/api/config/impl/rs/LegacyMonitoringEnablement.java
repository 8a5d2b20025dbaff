/*
 * Drives the legacy PE server's configuration API (PEConfigGUI) to add, drop, enable, disable,
 * restart and re-parameterize monitored databases and instances, and to read their monitoring
 * status. Operations that reach the legacy server follow a fixed order. First,
 * performFirstStepAndDbCreationRecreation runs firstSteps and creates or recreates the DB2PM
 * database. Then the operation's own command runs, and performFinalStep runs finalSteps in a
 * finally block whether or not that command succeeded. Most PEConfigGUI calls are bracketed by
 * RSDsProvider set/unset calls, and checkErrorCode turns each PEResult into either warnings on the
 * caller's BasicProfileServiceResult or an RSConfigException. A static initializer copies a
 * bundled properties resource into the system properties when the class is loaded.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSDsProvider;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.config.PEConfigGUI;
import com.ibm.db2pm.server.config.PEDatabase;
import com.ibm.db2pm.server.config.PEInstance;
import com.ibm.db2pm.server.config.PEResult;
import com.ibm.db2pm.services.misc.PerformancePrinter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * <p>Provides functionality to enable and disable database monitoring on a Legacy PE (Performance Expert) Server</p>
 *
 */
public class LegacyMonitoringEnablement {

    /** Tracer */
    private static final RsApiTracer tracer = RsApiTracer.getTracer(LegacyMonitoringEnablement.class);

    /** PerformancePrinter is used for performance measurement */
    private static PerformancePrinter performancePrinter = new PerformancePrinter(2, LegacyMonitoringEnablement.class);

    /**
     * Name of the resource whose entries are set as system properties for the legacy PE server. The properties are
     * set very early so that they are already in place when the legacy PE code reads them.
     */
    public static final String LEGACY_PROPERTIES_FILENAME = "legacysetup.properties";
    // ---------------------------------------------------------------------------------------
    /* Start with the initialization: */
    static {
        // Runs once, when the class is initialized, so the properties are already in the system
        // properties before any method of this class calls into the legacy PE code.
        setSystemPropertiesForPeServer();
    }

    // ---------------------------------------------------------------------------------------
    /**
     * Sets the system properties
     */
    private static void setSystemPropertiesForPeServer() {

        Properties props = new Properties();

        // The resource name has no leading slash, so Class.getResourceAsStream resolves it
        // relative to this class's package. A null stream means the resource is absent, and no
        // system property is changed.
        InputStream propFileStream = LegacyMonitoringEnablement.class.getResourceAsStream(LEGACY_PROPERTIES_FILENAME);

        if (propFileStream == null) {
            // here we can give up.
            return;
        }
        try {
            // Any failure while reading the resource abandons the setup silently. Entries parsed
            // before the failure are not applied either, because the copy loop below is never
            // reached.
            props.load(propFileStream);
        } catch (Exception e) {
            return;// not possible to make it more configurable
        } finally {
            try {
                // The stream is closed on both the success and the failure path. A failure while
                // closing is swallowed, so it cannot replace the outcome of the load.
                propFileStream.close();
            } catch (IOException e) {
                // ignored
            }
        }

        // Putting the properties from the file into the current system properties
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                new StringBuilder("Setting system properties programatically13 by: ")
                        .append(LegacyMonitoringEnablement.class).toString());

        // Each key from the resource overwrites any system property of the same name. The value is
        // read back from System for the trace, so the log shows what actually took effect.
        for (Object oprop : props.keySet()) {
            String prop = (String) oprop;
            System.setProperty(prop, props.getProperty(prop));
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                    new StringBuilder("System property: ").append(prop).append(" is set to: ")
                            .append(System.getProperty(prop)).append(".").toString());
        }
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Setting system properties programatically finished");
    }

    // ---------------------------------------------------------------------------------------------------
    /**
     * Function checks the error code and its contents
     *
     * @param lastCalledPEmethodName
     *            the name of the last called method in the legacy PE
     * @param peResult
     *            the return value from the last called method
     * @param result
     *            the profile service result object containing warnings (if there are some)
     * @throws RSConfigException
     *             thrown in the case that the method returns with a not-successful error code
     */
    private void checkErrorCode(String lastCalledPEmethodName, PEResult peResult, BasicProfileServiceResult result)
            throws RSConfigException {
        // Success means a non-null result with error code 0. A non-zero warning code then only
        // adds the English warning text to the caller's result object and does not stop the
        // operation. Every other case falls through to the exception below.
        if (peResult != null && peResult.getErrorCode() == 0) {
            if (peResult != null && peResult.getWarningCode() != 0) {
                result.addWarning(peResult.getWarningEnglishMessage());
            }
            return;
        }

        // The trace message carries the failing method name, the error code and both message
        // texts. The same three values, joined by newlines, become the parameter of the CDPMA1114E
        // exception.
        String msg = new StringBuilder("PEConfigGUI.").append(lastCalledPEmethodName).append("() failed")
                .append(" with ErrorCode=").append(peResult.getErrorCode()).append(" with EnglishMessage=")
                .append(peResult.getEnglishMessage()).append(" with ErrorMessage=").append(peResult.getErrorMessage())
                .toString();

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, msg);

        // Throwing here aborts the caller's sequence. Callers that run performFinalStep in a
        // finally block still run finalSteps afterwards.
        throw new RSConfigException(Activator.getBundleID(),
                RSApiMessageId.CDPMA1114E_RSCON_LEGACY_DB_ENABLEMENT_ERROR, lastCalledPEmethodName,
                new StringBuilder(String.valueOf(peResult.getErrorCode())).append("\n")
                        .append(peResult.getEnglishMessage()).append("\n").append(peResult.getErrorMessage())
                        .toString());
    }

    /**
     * Wraps Connection.setAutoCommit(true) and converts an SQLException into an RSConfigException
     * with the repository SQL error id. It is called after the disable and enable commands return
     * the codes 1027 and 1018.
     */
    private void setAutocommitTrue(Connection connection) throws RSConfigException {

        try {
            connection.setAutoCommit(true);
        } catch (SQLException e) {
            throw new RSConfigException(e, Activator.bundleId,
                    RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, "setAutocommit()");
        }
    }

    // ----------------------------------------------------------------------
    /**
     * Runs firstSteps, creates (or recreates) the DB2PM database and runs the post DB2PM steps of the legacy PE
     * server.
     *
     * @param connection
     * @param onlyForCommandChange
     *            boolean : true for changed commands - this makes from the first steps procedure to behave differently
     *
     */
    private void performFirstStepAndDbCreationRecreation(Connection connection, boolean onlyForCommandChange,
            BasicProfileServiceResult result) throws RSConfigException {

        // The start and end points bracket the whole sequence. The end point is set in a finally
        // block, so the timing is recorded even when a step throws.
        performancePrinter.setStartPoint("performFirstStepAndDbCreationRecreation");

        try {

            PEResult peResult;

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running firstSteps");

            Map<String, Object> firstStepParams = new HashMap<String, Object>();
            // RSCONFIG=YES and the connection object itself travel inside the parameter map, in
            // addition to the RSDsProvider registration below.
            firstStepParams.put("RSCONFIG", "YES");
            // special parameter for the legacy PE Server
            firstStepParams.put("KEY_DATASOURCE_CONNECTION", connection);
            // Operations that only change an existing instance (changeInstanceParams,
            // getMonitoringStatusForDatabase, changeDBName) pass true here. Add, drop, restart and
            // enable/disable pass false.
            if (onlyForCommandChange) {
                // the details of this command are in firstSteps code.
                firstStepParams.put("KEY_RSCONFIG_COMMAND", "change");
            }

            // The connection is registered in the RSDsProvider singleton only for the duration of
            // the legacy call and is removed in finally, so it is not left registered after an
            // exception. The same set/try/unset pattern surrounds the later calls.
            RSDsProvider.getInstance().setConnectionToPerfDb(connection);
            try {
                peResult = PEConfigGUI.firstSteps(firstStepParams);
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }
            // Each step's result is checked before the next step runs, so a failure in firstSteps
            // means the creation steps never run.
            checkErrorCode("firstSteps", peResult, result);

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running create DB2PM steps");

            RSDsProvider.getInstance().setConnectionToPerfDb(connection);
            try {
                peResult = PEConfigGUI.getDefaultsForMasterDB();
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }
            // The defaults lookup is reported under the name createDB2PM. An error naming
            // createDB2PM may therefore come from either this call or the next one.
            checkErrorCode("createDB2PM", peResult, result);

            // The returned defaults are passed to the createDB2PM call.

            RSDsProvider.getInstance().setConnectionToPerfDb(connection);
            try {
                // The defaults returned by getDefaultsForMasterDB are cast to a HashMap and passed
                // unchanged to createDB2PM.
                peResult = PEConfigGUI.createDB2PM((HashMap) peResult.getReturnResult());
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }
            // Error code 1020 is not treated as an error. Instead, the return result of that
            // createDB2PM call is passed to recreateDB2PM, and only the recreation result is
            // checked. Any other code, including 0, goes through checkErrorCode as usual.
            if (peResult.getErrorCode() != 1020) {
                checkErrorCode("createDB2PM", peResult, result);
            } else {

                // error code 1020 leads to a recreation; an exception is thrown if that is not possible

                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running re-create DB2PM steps");
                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                try {
                    peResult = PEConfigGUI.recreateDB2PM((HashMap) peResult.getReturnResult());
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("recreateDB2PM", peResult, result);
            }

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running post DB2PM steps");
            RSDsProvider.getInstance().setConnectionToPerfDb(connection);
            try {
                // postDB2PMSteps runs on both paths, after either a successful creation or a
                // successful recreation.
                peResult = PEConfigGUI.postDB2PMSteps();
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }
            checkErrorCode("postDB2PMSteps", peResult, result);

        } finally {
            LegacyMonitoringEnablement.performancePrinter.setEndPoint("performFirstStepAndDbCreationRecreation");
        }
    }

    /**
     * Runs the finalSteps of the legacy PE server.
     *
     * @param connection
     *            SQL Connection
     *
     * @param checkErrorCode
     *            true when the preceding call has succeeded; currently not evaluated
     */
    private void performFinalStep(Connection connection, boolean checkErrorCode, BasicProfileServiceResult result)
            throws RSConfigException {

        // finalSteps runs with the connection registered, and its own result is checked. A failure
        // here therefore surfaces as an RSConfigException even when the caller's command
        // succeeded.
        RSDsProvider.getInstance().setConnectionToPerfDb(connection);
        PEResult peResult;
        try {
            peResult = PEConfigGUI.finalSteps();
        } finally {
            RSDsProvider.getInstance().unsetConnectionToPerfDb();
        }
        checkErrorCode("finalSteps", peResult, result);
    }

    // ----------------------------------------------------------------------
    /**
     * Drops the monitored instance from the legacy PE server.
     */
    private void dropInstance(Connection connection, int instanceId, BasicProfileServiceResult result,
            boolean keepTraces) throws RSConfigException {

        performancePrinter.setStartPoint("dropInstance");

        try {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dropInstanceFromLegacyPeServer: beginning");

            // wasSuccessful records whether the drop command passed its check. It is handed to
            // performFinalStep, which runs in finally in every case.
            boolean wasSuccessful = false;
            try {

                performFirstStepAndDbCreationRecreation(connection, false, result);

                HashMap params = new HashMap();
                // Catalogued entries are never kept. KEY_KEEP_INSTANCE_TRACES is added with Y only
                // when keepTraces is true; otherwise it is absent from the map.
                params.put("KEY_KEEP_CATALOGUED_ENTRIES", "N");
                if (keepTraces) {
                    params.put("KEY_KEEP_INSTANCE_TRACES", "Y");
                }

                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                PEResult peResult;
                try {
                    peResult = PEConfigGUI.commandDropInstance(instanceId, params);
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("PEConfigGUI.commandDropInstance", peResult, result);

                wasSuccessful = true;
            } finally {
                // finalSteps runs even when first steps or the drop command threw. If finalSteps
                // then throws too, its exception replaces the one already propagating, as Java
                // does for exceptions thrown from a finally block.
                performFinalStep(connection, wasSuccessful, result);
            }

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dropInstanceFromLegacyPeServer: end");
        } finally {
            performancePrinter.setEndPoint("dropInstance");
        }
    }

    /**
     * Removes one database, identified by instance id and local alias, from the legacy server
     * while leaving its instance in place. It runs first steps, then commandRemoveDatabase, then
     * finalSteps in finally, like dropInstance but without timing.
     */
    private void dropDatabase(Connection connection, int instanceID, String localDatabaseAlias,
            BasicProfileServiceResult result) throws RSConfigException {

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dropInstanceFromLegacyPeServer: beginning");

        boolean wasSuccessful = false;
        try {

            performFirstStepAndDbCreationRecreation(connection, false, result);

            HashMap params = new HashMap();
            // Catalogued entries are not kept. Unlike dropInstance, there is no option to keep
            // traces.
            params.put("KEY_KEEP_CATALOGUED_ENTRIES", "N");

            RSDsProvider.getInstance().setConnectionToPerfDb(connection);
            PEResult peResult;
            try {
                peResult = PEConfigGUI.commandRemoveDatabase(instanceID, localDatabaseAlias, params);
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }
            checkErrorCode("PEConfigGUI.commandDropInstance", peResult, result);

            wasSuccessful = true;
        } finally {
            performFinalStep(connection, wasSuccessful, result);
        }

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dropInstanceFromLegacyPeServer: end");
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     *
     * <p>
     * This function restarts data collection for an instance on a Legacy PE Server.
     * </p>
     *
     * @param instanceID
     *            the ID of the instance to restart
     * @param connection
     *            DB connection - to the currently used repository db on a Legacy PE Server
     *
     *
     */
    public void restartDbInstance(int instanceID, Connection connection, BasicProfileServiceResult result)
            throws RSConfigException {

        performancePrinter.setStartPoint("restartDbInstance");

        try {

            tracer.trace(IRsApiTracer.TraceLevel.INFO,
                    new StringBuilder("restartDbInstance: beginning for instanceID=").append(instanceID).toString());

            boolean wasSuccessful = false;
            try {
                // Full first steps with onlyForCommandChange false run before the restart, just as
                // for the add and drop operations.
                performFirstStepAndDbCreationRecreation(connection, false, result);

                tracer.trace(IRsApiTracer.TraceLevel.INFO,
                        new StringBuilder("restarting monitoring of instance, instanceID=").append(instanceID)
                                .append(": beginning").toString());

                PEConfigGUI.commandRestartInstance(instanceID);

                tracer.trace(IRsApiTracer.TraceLevel.INFO,
                        new StringBuilder("restarting monitoring of instance, instanceID=").append(instanceID)
                                .append(": end").toString());

                wasSuccessful = true;
            } finally {
                // finalSteps runs in finally whether or not the restart call went through.
                performFinalStep(connection, wasSuccessful, result);
            }

            tracer.trace(IRsApiTracer.TraceLevel.INFO,
                    new StringBuilder("restartDbInstance: end for instanceID=").append(instanceID).toString());

        } finally {
            performancePrinter.setEndPoint("restartDbInstance");
        }

    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * Disables or enables the monitoring of the given instance.
     */
    public void disableOrEnableDbInstanceUncoditionally(int instanceID, Connection connection, boolean disablement,
            BasicProfileServiceResult result) throws RSConfigException {

        performancePrinter.setStartPoint("disableOrEnableDbInstanceUncoditionally");

        try {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                    new StringBuilder("LegacyMonitoringEnablement.disableOrEnableDbInstance(disablement=")
                            .append(disablement).append("): beginning").toString());

            boolean wasSuccessful = false;
            try {

                performFirstStepAndDbCreationRecreation(connection, false, result);

                // true selects commandDisable and false selects commandEnableInstance. Both
                // branches register the connection around the call and then handle one specific
                // error code apart from checkErrorCode.
                if (disablement) {
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running commandDisableInstance");
                    RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                    PEResult commandDisableInstanceResult;
                    try {
                        commandDisableInstanceResult = PEConfigGUI.commandDisable(instanceID);
                    } finally {
                        RSDsProvider.getInstance().unsetConnectionToPerfDb();
                    }
                    // Error code 1027 from commandDisable is not raised as an error: the
                    // connection is switched to autocommit and the method continues to finalSteps.
                    // Every other code, including 0, goes through checkErrorCode.
                    if (commandDisableInstanceResult.getErrorCode() == 1027) {
                        setAutocommitTrue(connection);
                    } else {
                        checkErrorCode("commandDisableInstance", commandDisableInstanceResult, result);
                    }
                } else {

                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running commandEnableInstance");
                    RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                    PEResult commandEnableInstanceResult;
                    try {
                        commandEnableInstanceResult = PEConfigGUI.commandEnableInstance(instanceID);
                    } finally {
                        RSDsProvider.getInstance().unsetConnectionToPerfDb();
                    }
                    // On error code 1018 the enable command is not reported as failed. Instead,
                    // the instance states are read, and the instance is restarted only if it is
                    // not already in state 4, the state that getMonitoringStatusForDatabase maps
                    // to ACTIVE.
                    if (commandEnableInstanceResult.getErrorCode() == 1018) {

                        // restart the instance monitoring unless it is active already
                        PEResult statusResult = PEConfigGUI.getMonitoredInstanceStates();

                        boolean instanceActive = false;
                        // A failed or empty state query leaves instanceActive false, which leads
                        // to a restart attempt.
                        if (statusResult.getErrorCode() == 0
                                && statusResult.getReturnResult() != null) {

                            int[][] states = (int[][]) statusResult.getReturnResult();
                            // Each row pairs an instance id with a state. The loop does not stop
                            // at a match, so if an id appeared twice, the last row would decide.
                            // Example: rows {{3,4},{7,1}} with instanceID 7 give instanceActive
                            // false, so the instance is restarted.
                            for (int i = 0; i < states.length; i++) {
                                if (states[i][0] == instanceID) {
                                    instanceActive = (states[i][1] == 4);
                                }
                            }
                        }

                        // Autocommit is switched on before the restart decision, whether or not a
                        // restart follows.
                        setAutocommitTrue(connection);

                        if (!instanceActive) {
                            PEResult restartResult = PEConfigGUI.commandRestartInstance(instanceID);
                            // A failed restart is only traced at ERROR level. It neither throws
                            // nor adds a warning, so the method still completes normally.
                            if (restartResult.getErrorCode() != 0) {
                                tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Could not restart instance monitoring");
                            }
                        }
                    } else {
                        checkErrorCode("commandEnableInstance", commandEnableInstanceResult, result);
                    }
                }

                wasSuccessful = true;
            } finally {
                performFinalStep(connection, wasSuccessful, result);
            }

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                    new StringBuilder("LegacyMonitoringEnablement.disableOrEnableDbInstance(disablement=")
                            .append(disablement).append("): end").toString());

        } finally {
            performancePrinter.setEndPoint("disableOrEnableDbInstanceUncoditionally");
        }

    }

    // ---------------------------------------------------------------------------------------------------------------
    private void dropDBWhenExistingEntryErrorOccurred(Connection connection, String dbAlias, String dbName,
            int instanceId, BasicProfileServiceResult result) throws RSConfigException {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // Finds a database entry whose alias equals dbAlias or whose name equals dbName, in any
        // instance that has the same instance name as instanceId, including that instance itself.
        // Example: if instances 3 and 9 share a name and instanceId is 9, a matching database
        // under instance 3 is found as well.
        String sql = "select d_i_instance_id, d_db_alias from db2pm.databases where (d_db_alias = ? or d_db_name=?) and d_i_instance_id in (select i_instance_id from db2pm.instances where i_instance_name = (select i_instance_name from db2pm.instances where i_instance_id = ?))";
        try {
            pstmt = connection.prepareStatement(sql);
            pstmt.setString(1, dbAlias);
            pstmt.setString(2, dbName);
            pstmt.setInt(3, instanceId);
            rs = pstmt.executeQuery();
            // Only the first matching row is removed; further matches are left alone, and no match
            // means nothing happens. The instance id and alias from that row, not the caller's
            // values, are passed to commandRemoveDatabase.
            if (rs.next()) {
                HashMap hash = new HashMap();
                hash.put("KEY_KEEP_CATALOGUED_ENTRIES", "N");

                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                PEResult removalResult;
                try {
                    removalResult = PEConfigGUI.commandRemoveDatabase(rs.getInt(1), rs.getString(2), hash);
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("commandRemoveDatabase", removalResult, result);
            }
        } catch (SQLException e) {
            // SQL failures while preparing or running the query are wrapped with the repository
            // SQL error id and the driver's message.
            throw new RSConfigException(e, Activator.bundleId,
                    RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, e.getMessage());
        } finally {
            // The result set and statement are closed in finally on every path, including when the
            // check of commandRemoveDatabase throws.
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    }

    /**
     * Runs commandPrepareInstance for one instance with the connection registered and checks its
     * result. It is used both for an existing entry and for a newly added instance.
     */
    private void prepareInstance(Connection connection, Integer instanceId, BasicProfileServiceResult result)
            throws RSConfigException {
        PEResult peResult;
        RSDsProvider.getInstance().setConnectionToPerfDb(connection);
        try {
            peResult = PEConfigGUI.commandPrepareInstance(instanceId);
        } finally {
            RSDsProvider.getInstance().unsetConnectionToPerfDb();
        }
        checkErrorCode("commandPrepareInstance", peResult, result);
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * This does not modify the settings in given database, rather it checks if the database already exists and if not
     * then a new one is added.
     *
     * @return dbId for given instanceId,dbname and node name
     */
    public int addDatabaseAndInstanceAndPrepareIt(Connection connection, IManagedDatabase managedDb,
            IMonitoringFeatureConfiguration rsFeatureConfiguration, BasicProfileServiceResult result)
            throws RSConfigException {
        performancePrinter.setStartPoint("addDatabaseAndInstanceAndPrepareIt");

        try {
            boolean wasSuccessful = false;
            PEDatabase pedatabase;
            try {
                // First steps run before the existence check. Even the early return for an
                // existing entry therefore goes through first steps and, via the finally below,
                // through finalSteps.
                performFirstStepAndDbCreationRecreation(connection, false, result);

                // ----------------------------------------------------------

                // check if there is already some entry
                LegacyDatabaseTools.Database legacyDb = LegacyDatabaseTools.retrieveDatabaseForProfileId(connection,
                        managedDb.getUniqueID());
                // An existing legacy entry for the profile's unique id short-circuits the add. Its
                // instance is prepared again and its stored database id is returned, with
                // wasSuccessful still false when finalSteps runs.
                if (legacyDb != null) {
                    prepareInstance(connection, legacyDb.instanceID, result);
                    return legacyDb.databaseID;
                }

                tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                        "LegacyMonitoringEnablement.addDatabaseAndInstanceAndPrepareIt: beginning");

                // parse the parameters
                PEResult peResult;
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running getDefaultsForRemoteInstance");
                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                try {
                    // The remote instance defaults come back as a map. It is filled in below and
                    // then used for both commandAddRemoteInstance and commandAddDatabase.
                    peResult = PEConfigGUI.getDefaultsForRemoteInstance();
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("getDefaultsForRemoteInstance", peResult, result);

                // add
                HashMap params = (HashMap) peResult.getReturnResult();

                // For DB2 for z/OS the remote alias is the managed database's location; for every
                // other type it is the database name.
                if (managedDb.getDatabaseType() == DatabaseType.DB2_zOS) {
                    params.put("REMOTE_DATABASE_ALIAS", managedDb.getLocation());
                } else {
                    params.put("REMOTE_DATABASE_ALIAS", managedDb.getDatabaseName());
                }

                params.put("DATABASE_NAME", managedDb.getPhysicalDatabaseName());

                params.put("KEY_NODE_NAME_IS_REUSED", "N");
                params.put("KEY_PROFILE_ID", String.valueOf(managedDb.getUniqueID()));

                params.put("USER_NAME", rsFeatureConfiguration.getUserID());

                // Only RSAPIFeatureConfigurationCommon exposes getPassword(). Any other
                // implementation aborts with an IllegalStateException before any instance is
                // added.
                if (!(rsFeatureConfiguration instanceof RSAPIFeatureConfigurationCommon)) {
                    // design error
                    throw new IllegalStateException(new StringBuilder("Cannot deal with ")
                            .append(IMonitoringFeatureConfiguration.class.getSimpleName())
                            .append(" that does not extend ")
                            .append(RSAPIFeatureConfigurationCommon.class.getSimpleName())
                            .append(". It's about getPassword() method.").toString());
                } else {
                    String password = ((RSAPIFeatureConfigurationCommon) rsFeatureConfiguration).getPassword();
                    params.put("USER_PASSWORD", password);// NOTE : must avoid logging this!
                }

                params.put("TIMEZONE_CODE", "1");
                params.put("HOST_NAME", managedDb.getHostName());
                params.put("PORT_NUMBER", String.valueOf(managedDb.getPort()));

                String hostName = managedDb.getHostName();
                // A null host name is treated as empty, so the alias built below still has its
                // separators.
                if (hostName == null) {
                    hostName = "";
                }
                // the instance alias takes at most 16 characters of the host name
                if (hostName.length() > 16) {
                    hostName = hostName.substring(0, 16);
                }

                // The database part of the alias is cut to 8 characters, and null becomes empty,
                // matching the handling of the host name.
                String physicalDatabaseName = managedDb.getPhysicalDatabaseName();
                if (physicalDatabaseName == null) {
                    physicalDatabaseName = "";
                }
                if (physicalDatabaseName.length() > 8) {
                    physicalDatabaseName = physicalDatabaseName.substring(0, 8);
                }

                // The alias is host_port_database. Example: host averyverylonghostname, port 50000
                // and database SAMPLEDATABASE give averyverylonghos_50000_SAMPLEDA. A null host
                // gives _50000_SAMPLEDA.
                params.put("INSTANCE_ALIAS", new StringBuilder(String.valueOf(hostName)).append("_")
                        .append(managedDb.getPort()).append("_").append(physicalDatabaseName).toString());

                String tablespacePath = rsFeatureConfiguration.getTablespacePath();
                // A null tablespace path is sent as an empty string.
                if (tablespacePath == null) {
                    tablespacePath = "";
                }

                params.put("KEY_INSTANCE_TABLESPACE", tablespacePath);

                // This put replaces the TIMEZONE_CODE of 1 set above. The map is therefore sent
                // with NaN, together with the managed database's time zone id.
                params.put("TIMEZONE_CODE", "NaN");
                params.put("KEY_TIMEZONE_STRING_ID", managedDb.getTimeZoneID());
                params.put("KEY_INSTANCE_TYPE", managedDb.getDatabaseType().toString());

                // the password is masked in the trace
                HashMap tracedParams = new HashMap(params);
                // Overwriting USER_PASSWORD in the copied map leaves params unchanged. The real
                // password still goes to commandAddRemoteInstance while the trace shows only
                // asterisks.
                tracedParams.put("USER_PASSWORD", "********");
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                        new StringBuilder("running commandAddRemoteInstance, passed parameters = ").append(tracedParams)
                                .toString());
                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                PEInstance peinst = null;
                try {
                    peResult = PEConfigGUI.commandAddRemoteInstance(params);
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("commandAddRemoteInstance", peResult, result);

                try {
                    // The return result is expected to be the new PEInstance. Its instance id
                    // feeds commandAddDatabase, the duplicate cleanup and commandPrepareInstance.
                    peinst = (PEInstance) peResult.getReturnResult();
                } catch (java.lang.ClassCastException e) {
                    throw new IllegalStateException(
                            new StringBuilder(
                                    " PEConfigGUI.commandAddRemoteInstance(parms).getReturnResult() cannot be cast to ")
                                            .append(PEInstance.class).toString());
                }

                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running commandAddDatabase");
                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                try {
                    peResult = PEConfigGUI.commandAddDatabase(peinst.getInstanceID(), params);
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }

                // error code 1012: an entry for the database exists already, so it is removed and added again
                if (peResult != null && peResult.getErrorCode() == 1012) {
                    // On code 1012 the return result is read as the existing PEDatabase. Its
                    // alias, together with the managed database's physical name, is used to find
                    // and remove the conflicting entry before the add is tried once more.
                    PEDatabase internalPeDb = (PEDatabase) peResult.getReturnResult();
                    dropDBWhenExistingEntryErrorOccurred(connection, internalPeDb.getDatabaseAlias(),
                            managedDb.getPhysicalDatabaseName(), peinst.getInstanceID(), result);

                    RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                    try {
                        // The add is retried only once. Its result, whatever its code, goes to
                        // checkErrorCode below.
                        peResult = PEConfigGUI.commandAddDatabase(peinst.getInstanceID(), params);
                    } finally {
                        RSDsProvider.getInstance().unsetConnectionToPerfDb();
                    }
                }
                checkErrorCode("commandAddDatabase", peResult, result);

                try {
                    // The database id returned at the end of the method comes from this
                    // PEDatabase.
                    pedatabase = (PEDatabase) peResult.getReturnResult();
                } catch (java.lang.ClassCastException e) {
                    throw new IllegalStateException(
                            new StringBuilder(
                                    " PEConfigGUI.commandAddDatabase(instanceID, parms).getReturnResult() cannot be cast to ")
                                            .append(PEInstance.class).toString());
                }

                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "running commandPrepareInstance");
                // The new instance is prepared only after its database has been added.
                prepareInstance(connection, peinst.getInstanceID(), result);

                wasSuccessful = true;
                // -----------------------------------------------------

            } finally {
                // finalSteps runs in finally on every path, including the early return for an
                // existing entry.
                performFinalStep(connection, wasSuccessful, result);
            }

            tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                    "LegacyMonitoringEnablement.addDatabaseAndInstanceAndPrepareIt: end");

            // The id is read only after finalSteps has completed; if finalSteps threw, this line
            // is never reached.
            return pedatabase.getDatabaseID();
        } finally {
            performancePrinter.setEndPoint("addDatabaseAndInstanceAndPrepareIt");
        }

    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     *
     * @param connection
     * @param profileId
     * @param result
     * @param forceDropInstance
     * @throws RSConfigException
     *
     */
    public void dropDatabaseFromLegacyPeServer(Connection connection, int profileId, BasicProfileServiceResult result,
            boolean forceDropInstance) throws RSConfigException {

        // Integer.MIN_VALUE is treated as no profile, so the method returns before touching the
        // connection.
        if (profileId == Integer.MIN_VALUE) {
            // that means there is nothing.
            return;
        }

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "LegacyMonitoringEnablement.dropDatabaseFromLegacyPeServer: start");
        LegacyDatabaseTools.Database legacyDatabase = LegacyDatabaseTools.retrieveDatabaseForProfileId(connection,
                profileId);
        // A profile without a legacy database entry ends the method without running first or final
        // steps.
        if (legacyDatabase == null) {
            return; // nothing to remove
        }

        // if instance also contains other db, then do not remove instance
        int amountOfDatabasesWithingInstance = LegacyDatabaseTools.getNumOfDatabasesWithinInstance(connection,
                legacyDatabase.instanceID);

        // A count of exactly 1 drops the whole instance, and forceDropInstance decides whether
        // instance traces are kept: false keeps them. Any other count, for example 3, removes only
        // this database through dropDatabase.
        if (amountOfDatabasesWithingInstance == 1) {
            if (forceDropInstance) {
                dropInstance(connection, legacyDatabase.instanceID, result, false);
            } else {
                dropInstance(connection, legacyDatabase.instanceID, result, true);
            }
        } else {
            dropDatabase(connection, legacyDatabase.instanceID, legacyDatabase.localDatabaseAlias, result);
        }
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "LegacyMonitoringEnablement.dropDatabaseFromLegacyPeServer: end");
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     * Changes the CIMOM and event monitor settings and the user credentials of an instance.
     *
     * @param connection
     * @param instanceID
     * @param isCimonEnabled
     * @param cimonPortNumber
     * @param localEvmPath
     * @param remoteEvmPath
     * @param evmPathIsShared
     * @param userID
     * @param password
     * @param databaseAlias
     * @param monitoringType
     * @param result
     * @throws RSConfigException
     */
    public void setCimonAndEvmSettings(Connection connection, int instanceID, boolean isCimonEnabled,
            int cimonPortNumber, String localEvmPath, String remoteEvmPath, boolean evmPathIsShared, String userID,
            String password, String databaseAlias, String monitoringType, BasicProfileServiceResult result)
            throws RSConfigException {
        // Boolean settings are encoded as Y or N and the port as decimal text. The event monitor
        // paths, user and password are passed as given, and the whole map goes to the legacy
        // server in one commandChange call.
        HashMap hash = new HashMap();

        if (isCimonEnabled) {
            hash.put("KEY_CIMOM_ENABLED", "Y");
        } else {
            hash.put("KEY_CIMOM_ENABLED", "N");
        }
        hash.put("KEY_CIMOM_PORT_NUMBER", Integer.toString(cimonPortNumber));

        hash.put("LOCAL_EVM_PATH", localEvmPath);
        hash.put("REMOTE_EVM_PATH", remoteEvmPath);

        if (evmPathIsShared) {
            hash.put("EVM_PATH_IS_SHARED", "Y");
        } else {
            hash.put("EVM_PATH_IS_SHARED", "N");
        }
        hash.put("USER_NAME", userID);
        hash.put("USER_PASSWORD", password);
        // changeInstanceParams runs first steps in change mode, then commandChange, then
        // finalSteps; its exceptions propagate unchanged.
        changeInstanceParams(connection, instanceID, hash, result);

        if (databaseAlias == null) {
            // we are done with the replace instance connection settings...
            return;
        }
    }

    /**
     * Changes host name and port of an instance.
     *
     * @param connection
     * @param hostname
     * @param port
     * @param instanceId
     * @param result
     * @throws RSConfigException
     */
    public void setBasicInstanceParams(Connection connection, String hostname, int port, int instanceId,
            BasicProfileServiceResult result) throws RSConfigException {

        // Only host name and port are sent, with the port as decimal text, through the same
        // commandChange sequence as the other instance changes.
        HashMap hash = new HashMap();
        hash.put("HOST_NAME", hostname);
        hash.put("PORT_NUMBER", Integer.toString(port));

        changeInstanceParams(connection, instanceId, hash, result);
    }

    /**
     *
     * @param sqlConnection
     * @param instanceID
     * @param parametersHash
     * @param profileResult
     * @throws RSConfigException
     */
    private void changeInstanceParams(Connection sqlConnection, int instanceID, HashMap<String, String> parametersHash,
            BasicProfileServiceResult profileResult) throws RSConfigException {

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                new StringBuilder("changeInstanceParams: start for instanceID=").append(instanceID).toString());

        boolean wasSuccessful = false;
        try {

            // true selects the change mode of firstSteps by adding KEY_RSCONFIG_COMMAND=change to
            // its parameters.
            performFirstStepAndDbCreationRecreation(sqlConnection, true, profileResult);

            PEResult result;
            RSDsProvider.getInstance().setConnectionToPerfDb(sqlConnection);
            try {
                result = PEConfigGUI.commandChange(instanceID, parametersHash);
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }
            checkErrorCode("commandChange", result, profileResult);

            wasSuccessful = true;

        } finally {
            // finalSteps runs in finally whether or not commandChange passed its check.
            performFinalStep(sqlConnection, wasSuccessful, profileResult);
        }

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "changeInstanceParams: end");
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     *
     * @param connection
     * @param profileId
     * @param profileResult
     * @return the monitoring status of the instance that holds the database of the profile
     * @throws RSConfigException
     */
    public MonitoringStatus getMonitoringStatusForDatabase(Connection connection, int profileId,
            BasicProfileServiceResult profileResult) throws RSConfigException {

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "getMonitoringStatus: start ");

        // catch and return
        LegacyDatabaseTools.Database db = null;
        try {
            // The lookup signals a missing entry with an IllegalStateException. That is mapped to
            // NOT_CONFIGURED before any legacy step runs, so in that case neither first nor final
            // steps happen.
            db = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, profileId);
        } catch (IllegalStateException e) {
            // no legacy database for this profile
            return MonitoringStatus.NOT_CONFIGURED;
        }

        boolean wasSuccessful = false;
        MonitoringStatus returnValue = null;
        try {

            // First steps run in change mode, as for the instance-change operations.
            performFirstStepAndDbCreationRecreation(connection, true, profileResult);

            RSDsProvider.getInstance().setConnectionToPerfDb(connection);
            PEResult result;
            try {
                result = PEConfigGUI.isPEServerRunning();
            } finally {
                RSDsProvider.getInstance().unsetConnectionToPerfDb();
            }

            checkErrorCode("isPEServerRunning", result, profileResult);

            boolean isPEServerRunning;
            // A null return result is read as a server that is not running.
            if (result.getReturnResult() != null) {
                isPEServerRunning = (Boolean) result.getReturnResult();
            } else {
                isPEServerRunning = false;
            }

            // Returning INACTIVE from inside the try still runs finalSteps in the finally block
            // first.
            if (!isPEServerRunning) {
                /* INACTIVE */
                return MonitoringStatus.INACTIVE;
            } else {
                /* STARTING, ACTIVE, or TERMINATING */

                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                try {
                    result = PEConfigGUI.getMonitoredInstanceStates();

                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("getMonitoringStatus", result, profileResult);

                // State codes map as follows: 4 to ACTIVE, 1 to STARTING, 5 to TERMINATING and 7
                // to INACTIVE. Any other code throws an IllegalStateException, after which
                // finalSteps still runs. Example: rows {{3,7},{5,4}} with instance id 5 yield
                // ACTIVE.
                if (result.getReturnResult() != null) {
                    int[][] instanceStates = (int[][]) result.getReturnResult();
                    for (int i = 0; i < instanceStates.length; i++) {
                        if (instanceStates[i][0] == db.instanceID) {
                            int instanceStatus = instanceStates[i][1];

                            if (instanceStatus == 4) {
                                returnValue = MonitoringStatus.ACTIVE;
                            } else if (instanceStatus == 1) {
                                returnValue = MonitoringStatus.STARTING;
                            } else if (instanceStatus == 5) {
                                returnValue = MonitoringStatus.TERMINATING;
                            } else if (instanceStatus == 7) {
                                returnValue = MonitoringStatus.INACTIVE;
                            } else {
                                throw new IllegalStateException(
                                        new StringBuilder("Unknown MonitoredInstanceState=").append(instanceStatus)
                                                .append(" returned by PEConfigGUI.getMonitoredInstanceStates()")
                                                .toString());
                            }
                            // The search ends at the first row with the database's instance id;
                            // later rows are ignored.
                            break;
                        }
                    }
                }
            }
            wasSuccessful = true;
        } finally {
            performFinalStep(connection, wasSuccessful, profileResult);
        }

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "getMonitoringStatus: end");

        // A null value also covers a null state array from getMonitoredInstanceStates. Both an
        // unlisted instance and a missing list therefore report INACTIVE.
        if (returnValue == null) {
            // the instance is not among the monitored instance states
            returnValue = MonitoringStatus.INACTIVE;
        }
        return returnValue;

    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     *
     * @param connection
     * @param newDBName
     * @param localDbAlias
     * @param instanceID
     * @throws RSConfigException
     *
     */
    public void changeDBName(Connection connection, String newDBName, String localDbAlias, int instanceID,
            BasicProfileServiceResult result) throws RSConfigException {

        performancePrinter.setStartPoint("changeDBName");

        boolean success = false;
        try {
            try {

                // First steps run in change mode. Then commandChangeRemoteAlias is called with the
                // local alias to identify the database and the new name as its remote alias.
                performFirstStepAndDbCreationRecreation(connection, true, result);
                HashMap hash = new HashMap();
                hash.put("LOCAL_DATABASE_ALIAS", localDbAlias);
                hash.put("REMOTE_DATABASE_ALIAS", newDBName);
                PEResult peResult;

                RSDsProvider.getInstance().setConnectionToPerfDb(connection);
                try {
                    peResult = PEConfigGUI.commandChangeRemoteAlias(instanceID, hash);
                } finally {
                    RSDsProvider.getInstance().unsetConnectionToPerfDb();
                }
                checkErrorCode("commandChangeRemoteAlias", peResult, result);
                success = true;
            } finally {
                // finalSteps runs in finally; success is true only if the alias change passed
                // checkErrorCode.
                performFinalStep(connection, success, result);
            }

        } finally {
            performancePrinter.setEndPoint("changeDBName");
        }
    }

}
