/*
 * Brings the seven default monitoring switches of a monitored DB2 instance (sort, lock, stmt,
 * timestamp, bufpool, table, uow) in line with stored feature configurations. The two public entry
 * points get the desired values from ConfigurationPreviewBuilder and pass them as a boolean array
 * to the private worker. One preview includes the given configuration; the other leaves it out for
 * deactivation. The worker reads the current deferred values from SYSIBMADM.DBMCFG over its own
 * connection to the monitored database. It builds one UPDATE DBM CFG command that lists only the
 * switches that differ and runs it through SYSPROC.ADMIN_CMD.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.ConfigurationPreview;
import com.ibm.datatools.perf.repository.api.config.impl.ConfigurationPreviewBuilder;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ParameterIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ParameterViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Capable of setting/resetting the remote monitoring switches.
 *
 */
public class MonitoringSwitchesHandler {

    private RsApiTracer tracer = RsApiTracer.getTracer(MonitoringSwitchesHandler.class);

    /**
     * Returns the desired values in the fixed order sort, lock, stmt, timestamp, bufpool, table,
     * uow, which the worker relies on when it maps index 0 to dft_mon_sort through index 6 to
     * dft_mon_uow.
     */
    private boolean[] computeMonitoringSwitches(RSFeatureConfiguration rsfc, String instanceSchema, Connection conn) throws ProfileBaseException {
        ConfigurationPreview preview = null;
        preview = new ConfigurationPreviewBuilder(conn, rsfc).getSummaryRemoteSwitchPreview();
        return new boolean[] { preview.isDFT_MON_SORTset(),
                preview.isDFT_MON_LOCKset(), preview.isDFT_MON_STMTset(),
                preview.isDFT_MON_TIMESTAMPset(),
                preview.isDFT_MON_BUFPOOLset(), preview.isDFT_MON_TABLEset(),
                preview.isDFT_MON_UOWset() };
    }

    public void setMonitoringProfilesSwitchesOff(Connection connection, RSFeatureConfiguration rsfc, int legacyDbInstanceId,
                                                 String instanceSchema, IManagedDatabase mngDb) throws ProfileBaseException {
        //calculate what the switches should be if the current RSFC is to change it's state from active to inactive
        ConfigurationPreview preview = new ConfigurationPreviewBuilder(connection, rsfc).getSummaryRemoteSwitchPreviewExcludeCurrentRSFC();
        // The array is built in the same index order as computeMonitoringSwitches, and "0" is
        // passed where the public overload passes "1".
        triggerMonitoringProfilesSwitches(connection, rsfc, legacyDbInstanceId, "0", new boolean[] { preview.isDFT_MON_SORTset(),
                preview.isDFT_MON_LOCKset(), preview.isDFT_MON_STMTset(),
                preview.isDFT_MON_TIMESTAMPset(),
                preview.isDFT_MON_BUFPOOLset(), preview.isDFT_MON_TABLEset(),
                preview.isDFT_MON_UOWset() }, instanceSchema);
    }

    /**
     * Set new monitoring switches on the monitored database.
     * @param connection the connection to the repository database
     * @param rsfc
     * @param legacyDbInstanceId db id
     * @param adapterConfigurationVersion
     * @param monitoringSwitches a vector containing new switches values
     * @param instanceSchema
     * @throws RSConfigException
     */
    private void triggerMonitoringProfilesSwitches(Connection connection, RSFeatureConfiguration rsfc,
                                                   int legacyDbInstanceId, String adapterConfigurationVersion, boolean[] monitoringSwitches, String instanceSchema) throws RSConfigException {

        // For an SAP host with monitoring inactive, the method returns before any connection is
        // opened, so that instance's switches stay as they are; SAP hosts with active monitoring
        // are processed normally.
        if(IRSFeatureConfiguration.HostSystemType.SAP.equals(rsfc.getHostSystemType()) && !rsfc.isMonitoringActive()){
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Monitored system is SAP, monitoring switches will not be changed.");
            return;
        }

        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Setting monitoring switches");

        IRSConnectionService connectionService = (IRSConnectionService) Activator
                .getService(IRSConnectionService.class.getName());
        Connection conn = null;
        PreparedStatement pstmt = null;
        CallableStatement cstmt = null;
        ResultSet rs = null;
        String sqlStatement = null;
        boolean switchesChanged = false;
        // Evaluated before the try block, so an RSConfigException from the repository lookup
        // propagates unchanged instead of being wrapped by the catch below.
        boolean keepSwitchesOn = keepSwitchesOn(connection, instanceSchema);
        try {
            /*
             * get the dbm switches values
             */
            StringBuilder sb = new StringBuilder();
            // Switch clauses are appended to this prefix only for switches that change, and the
            // command is sent only when at least one clause was added, so the bare prefix is never
            // executed.
            sb.append("update dbm cfg using");
            // This second connection goes to the monitored database with the configuration's
            // credentials and is closed in the finally block; the repository connection passed in
            // is used here only for the keep-switches lookup.
            conn = connectionService.getConnection(rsfc.getManagedDatabase().getConnectionName(), rsfc.getUserID(), rsfc.getPassword());
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Opened connection to monitored database");
            // The desired values are compared with the deferred values, the ones UPDATE DBM CFG
            // writes, so a switch whose deferred value already matches is not written again.
            sqlStatement = "select NAME, DEFERRED_VALUE from sysibmadm.dbmcfg where name in('dft_mon_sort', 'dft_mon_lock',"
                    + "'dft_mon_stmt','dft_mon_timestamp','dft_mon_bufpool','dft_mon_table','dft_mon_uow')";
            pstmt = conn.prepareStatement(sqlStatement);
            rs = pstmt.executeQuery();
            /*
             * fill the buffer
             */
            while (rs.next()) {

                String switchName = rs.getString(1);
                // Only the exact string "ON" counts as on and any other value counts as off; a
                // null value raises a NullPointerException, which the catch below turns into an
                // RSConfigException.
                boolean switchValue = rs.getString(2).equals("ON");
                // With the keep flag set, a switch that is on is never turned off, but a switch
                // that is off can still be turned on when its desired value is true.
                if (keepSwitchesOn && switchValue) {
                    continue;
                }
                // Each branch compares one array slot with the current value and appends a clause
                // only when they differ. Example: desired sort on and lock off, with current sort
                // OFF and lock OFF, yields "update dbm cfg using dft_mon_sort on".
                if (switchName.equals("dft_mon_sort")) {
                    if (monitoringSwitches[0] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_sort switch changed to "
                                                     + monitoringSwitches[0]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[0] ? "on" : "off");
                    }
                }
                else if (switchName.equals("dft_mon_lock")) {
                    if (monitoringSwitches[1] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_lock switch changed to "
                                + monitoringSwitches[1]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[1] ? "on" : "off");
                    }
                }
                else if (switchName.equals("dft_mon_stmt")) {
                    if (monitoringSwitches[2] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_stmt switch changed to "
                                + monitoringSwitches[2]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[2] ? "on" : "off");
                    }
                }
                else if (switchName.equals("dft_mon_timestamp")) {
                    if (monitoringSwitches[3] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_timestamp switch changed to "
                                + monitoringSwitches[3]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[3] ? "on" : "off");
                    }
                }
                else if (switchName.equals("dft_mon_bufpool")) {
                    if (monitoringSwitches[4] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_bufpool switch changed to "
                                + monitoringSwitches[4]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[4] ? "on" : "off");
                    }
                }
                else if (switchName.equals("dft_mon_table")) {
                    if (monitoringSwitches[5] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_table switch changed to "
                                + monitoringSwitches[5]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[5] ? "on" : "off");
                    }
                }
                else if (switchName.equals("dft_mon_uow")) {
                    if (monitoringSwitches[6] != switchValue) {
                        /*
                         * switch associated to this current profile changes
                         */
                        switchesChanged = true;
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "dft_mon_uow switch changed to "
                                + monitoringSwitches[6]);
                        sb.append(" ");
                        sb.append(switchName);
                        sb.append(" ");
                        sb.append(monitoringSwitches[6] ? "on" : "off");
                    }
                }
            }
            if (switchesChanged) {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, new StringBuilder("Changing monitoring switches. Command is: ").append(sb.toString()).toString());
                // UPDATE DBM CFG is an administrative command, not an SQL statement, so its text
                // is passed as the parameter of ADMIN_CMD.
                sqlStatement = "call sysproc.admin_cmd(?)";
                cstmt = conn.prepareCall(sqlStatement);
                cstmt.setString(1, sb.toString());
                cstmt.execute();
            }
        }
        catch (Exception e) {
            // Any failure is wrapped together with the SQL text assigned last. That text is null
            // if opening the connection failed, the DBMCFG query if reading failed, or the
            // ADMIN_CMD call if execution failed.
            throw new RSConfigException(e, Activator.getBundleID(),
                    RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
                    sqlStatement);
        }
        finally {
            // Closes the statements and the monitored-database connection opened here; the
            // caller's repository connection stays open.
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
            JDBCUtilities.closeSQLObjectSafely(cstmt);
            JDBCUtilities.closeSQLObjectSafely(conn);
        }
    }

    /**
     *
     * @param connection the connection to the repository database
     * @param rsfc
     * @param legacyDbInstanceId db id
     * @param instanceSchema
     * @throws ProfileBaseException
     */
    public void triggerMonitoringProfilesSwitches(Connection connection, RSFeatureConfiguration rsfc,
                                                  int legacyDbInstanceId, String instanceSchema) throws ProfileBaseException {
        // The desired values come from a preview that includes the given configuration, unlike
        // setMonitoringProfilesSwitchesOff.
        triggerMonitoringProfilesSwitches(connection, rsfc, legacyDbInstanceId, "1", computeMonitoringSwitches(rsfc, instanceSchema, connection), instanceSchema);
    }

    /**
     * Checks if the 'Keep monitoring switches on' parameter is activated
     * for the current instance. If so, the monitoring switches are not
     * turned off, nor on.
     *
     * @param conn The connection to the DB2PF repository
     * @param instanceSchema
     * @throws RSConfigException
     */
    private boolean keepSwitchesOn(Connection conn, String instanceSchema) throws RSConfigException{
        //read the global parameter
        ParameterViewDAO globalParamDAO = new ParameterViewDAO();
        // The global parameter is checked first and wins: a "Y" there returns true without reading
        // the instance schema.
        try{
            String whereClause = "pa_key=?" ;
            globalParamDAO.readViewWithFilter(conn, whereClause, new Object[]{"KEEP_MONITORING_SWITCHES"}, new int[1]);
            // A missing row or any value other than exactly "Y" falls through to the
            // instance-level check; a row whose flag value is null fails with a
            // NullPointerException.
            if(globalParamDAO.nextEntry() && ((String)globalParamDAO.getValue(ParameterViewDAO.COLUMN_NAMES.PA_FLAGVALUE.toString())).equals("Y")){
                return true;
            }
        }finally{
            // Runs on every exit, including the early return, so the first DAO is closed before
            // the second one is created.
            globalParamDAO.close();
        }
        //read the instance-dependent parameter
        ParameterIViewDAO schemaParameterDAO = new ParameterIViewDAO();
        // The schema must be set before the read so that the lookup is done in the given instance
        // schema.
        schemaParameterDAO.setSchemaName(instanceSchema);
        try{
            String whereClause = "pa_key=?" ;
            schemaParameterDAO.readViewWithFilter(conn, whereClause, new Object[]{"KEEP_MONITORING_SWITCHES"}, new int[1]);
            if(schemaParameterDAO.nextEntry() && ((String)schemaParameterDAO.getValue(ParameterIViewDAO.COLUMN_NAMES.PA_FLAGVALUE.toString())).equals("Y")){
                return true;
            }
            // False only when neither the global nor the instance-level parameter is "Y".
            return false;
        }finally{
            schemaParameterDAO.close();
        }
    }

}
