package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.impl.Activator;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.impl.RsAccessUtils;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Access class for Lock events.
 */
public class LockEventAlertAccess extends LockEventAlertAccessBase implements AlertAccessConstants {

    /**
     * Copyright statement.
     */
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
        "IBM Corp."; //$NON-NLS-1$

    /**
     * Placeholders in the select alerts template for deadlock alerts.
     */
    private static final String DC_APPL_ID_TO_BE_REPLACED = "PLACEHOLDER_DC_APPL_ID_AS"; //$NON-NLS-1$
    private static final String DC_APPL_ID_HOLDING_LK_TO_BE_REPLACED = "PLACEHOLDER_DC_APPL_ID_HOLDING_LK_AS"; //$NON-NLS-1$
    private static final String DC_PARTICIPANT_NO_HOLDING_LK_TO_BE_REPLACED = "PLACEHOLDER_DC_PARTICIPANT_NO_HOLDING_LK AS"; //$NON-NLS-1$ 
    private static final String DC_PARTICIPANT_NO_TO_BE_REPLACED = "DC_PARTICIPANT_NO_AS"; //$NON-NLS-1$
    private static final String APPL_ID_INNER_JOIN_TO_BE_REPLACED = "APPL_ID_INNER_JOIN_TO_BE_REPLACED"; //$NON-NLS-1$
    private static final String INCOMPLETE_FILTER = " AND DL.DL_CONNS_INCOMPLETE IS NOT NULL"; //$NON-NLS-1$

    /**
     * Each PLACEHOLDER_* token is rewritten twice, once per UNION branch. The requester branch
     * uses the plain DC columns. The owner branch swaps requester and holder columns under
     * aliases, so both branches expose the same column names for the UNION.
     */
    private static final String SELECT_ALERTS_SQL_UNION_TEMPLATE = "SELECT EL.EL_ID,EL.EL_EVENTTYPE,EL.EL_TIMESTAMP,EL.COMMENT,DL.DL_DB_NAME,DL.DL_DEADLOCK_ID,DL.DL_ROLLED_BACK_PARTICIPANT_NO,PLACEHOLDER_DC_APPL_ID_HOLDING_LK_AS,PLACEHOLDER_DC_APPL_ID_AS,DC_PARTICIPANT_NO_AS,PLACEHOLDER_DC_PARTICIPANT_NO_HOLDING_LK AS,CH.CH_AGENT_ID,CH.CH_APPL_NAME,CH.CH_NODE_NUMBER,CH.CH_AUTH_ID FROM _SCHEMA_.EVENTLOG EL INNER JOIN _SCHEMA_.EV_DEADLOCK DL ON EL.EL_ID=DL.DL_ID INNER JOIN _SCHEMA_.EV_DLCONN DC ON DL.DL_ID=DC.DC_ID INNER JOIN _SCHEMA_.EV_CONNHEADER CH ON CH.CH_APPL_ID=DC.APPL_ID_INNER_JOIN_TO_BE_REPLACED _WHERE_ALERTID__WHERE_TYPEID__WHERE_TIME_DEFININITION_WHERE_DBNAME__WHERE_DL_CONNS_INCOMPLETE_TO_BE_REPLACED"; //$NON-NLS-1$ 

    /**
     * Select applications statement template.
     */
    private static final String SELECT_APPL_INFO_SQL_TEMPLATE = "SELECT A.APPL_ID,TPMON_ACC_STR,TPMON_CLIENT_APP,TPMON_CLIENT_USERID,TPMON_CLIENT_WKSTN FROM _SCHEMA_.APPL A,(SELECT MAX(INTERVAL_TO)  AS INTERVAL_TO,APPL_ID FROM _SCHEMA_.APPL _WHERE_APPL_ID__WHERE_DBNAME_ GROUP BY APPL_ID) B WHERE A.APPL_ID=B.APPL_ID AND A.INTERVAL_TO=B.INTERVAL_TO _WHERE_DBNAME_"; //$NON-NLS-1$

    /**
     * Get timestamp of first alert statement template.
     */
    private static final String SELECT_TIMESTAMP_OF_FIRST_ALERT_SQL_TEMPLATE = "SELECT MIN(EL_TIMESTAMP) FROM _SCHEMA_.EVENTLOG EL INNER JOIN _SCHEMA_.EV_DEADLOCK DL ON EL.EL_ID=DL.DL_ID _WHERE_DBNAME_"; //$NON-NLS-1$

    /**
     * Sub select for union.
     */
    private static final String SUBSELECT = "SUBSELECT"; //$NON-NLS-1$

    /**
     * Tracer.
     */
    private static final RsApiTracer tracer = RsApiTracer.getTracer(LockEventAlertAccess.class);

    /**
     * Create a new lock AlertAccess.
     * 
     * @param alertFilter filter
     * @param configCache rsApiConfig
     * @throws RSApiException
     */
    public LockEventAlertAccess(final AlertFilter alertFilter, final RSConfigCache configCache) throws RSApiException {
        super(alertFilter, configCache);

        setAlertTypeIds(AlertAccess.getLockEventAlertTypeIdFilterTerms(alertFilter));
        // The column is qualified because the alert statement joins several tables.
        setDbNameColumnName("DL.DL_DB_NAME"); //$NON-NLS-1$
        setSqlSelectAlertsTemplate(SELECT_ALERTS_SQL_UNION_TEMPLATE);
        setSqlGetTimestampOfFirstAlertTemplate(SELECT_TIMESTAMP_OF_FIRST_ALERT_SQL_TEMPLATE);
    }

    @Override
    protected String createSelectAlertsStmt(final String schema) {

        // create select statement
        final String sql = super.createSelectAlertsStmt(schema);

        // now join because of connection in columns role as requester and as owner
        // and create union statement
        final StringBuffer result = new StringBuffer();
        // UNION, not UNION ALL, removes rows that are identical in both branches. The outer SELECT
        // exists only so the combined rows can be ordered by EL_TIMESTAMP.
        result.append("SELECT * FROM ( "); //$NON-NLS-1$
        result.append(createSelectAlertsStmtUnionJoinAsRequester(sql));
        result.append(" UNION "); //$NON-NLS-1$
        result.append(createSelectAlertsStmtUnionJoinAsOwner(sql));
        result.append(")"); //$NON-NLS-1$
        // name the union as a sub select so that it can be ordered
        result.append("  AS  " + SUBSELECT + " "); //$NON-NLS-1$//$NON-NLS-2$
        result.append("ORDER BY EL_TIMESTAMP DESC"); //$NON-NLS-1$

        return result.toString();
    }

    /**
     * Create select alerts statement for requester of lock.
     * 
     * @param sql statement template
     * @return sql statement
     */
    private String createSelectAlertsStmtUnionJoinAsRequester(final String sql) {
        final String applID = "DC.DC_APPL_ID";
        final String applIDHoldingLK = "DC.DC_APPL_ID_HOLDING_LK";
        final String dcParticipantNo = "DC.DC_PARTICIPANT_NO";
        final String dcParticipantHoldingLK = "DC.DC_PARTICIPANT_NO_HOLDING_LK";

        final String sql1 = sql.replaceAll(DC_APPL_ID_TO_BE_REPLACED, applID);
        final String sql2 = sql1.replaceAll(DC_APPL_ID_HOLDING_LK_TO_BE_REPLACED, applIDHoldingLK);
        final String sql3 = sql2.replaceAll(DC_PARTICIPANT_NO_TO_BE_REPLACED, dcParticipantNo);
        final String sql4 = sql3.replaceAll(DC_PARTICIPANT_NO_HOLDING_LK_TO_BE_REPLACED, dcParticipantHoldingLK);
        // The join to EV_CONNHEADER follows the requester, so the CH_* columns describe the
        // requester's connection.
        final String sql5 = sql4.replaceAll(APPL_ID_INNER_JOIN_TO_BE_REPLACED, "DC_APPL_ID");
        final String sql6 = sql5.replace(
            "_WHERE_DL_CONNS_INCOMPLETE_TO_BE_REPLACED", "");
        return sql6;
    }

    /**
     * Create select alerts statement for owner of lock.
     * 
     * @param sql statement template
     * @return sql statement
     */
    private String createSelectAlertsStmtUnionJoinAsOwner(final String sql) {
        // The owner and requester columns are swapped and aliased back to the requester-branch
        // names. Result set readers then see the lock holder under DC_APPL_ID and the requester
        // under DC_APPL_ID_HOLDING_LK for these rows.
        final String applID = "DC.DC_APPL_ID_HOLDING_LK AS DC_APPL_ID";
        final String applIDHoldingLK = "DC.DC_APPL_ID AS DC_APPL_ID_HOLDING_LK";
        final String dcParticipantNo = "DC.DC_PARTICIPANT_NO_HOLDING_LK AS DC_PARTICIPANT_NO";
        final String dcParticipantHoldingLK = "DC.DC_PARTICIPANT_NO AS DC_PARTICIPANT_NO_HOLDING_LK";

        // replaceAll treats the placeholder as a regex and the replacement as a replacement
        // pattern. The tokens contain no metacharacters, and no replacement text contains a later
        // token, so the order of these steps does not cause re-matching.
        final String sql1 = sql.replaceAll(DC_APPL_ID_TO_BE_REPLACED, applID);
        final String sql2 = sql1.replaceAll(DC_APPL_ID_HOLDING_LK_TO_BE_REPLACED, applIDHoldingLK);
        final String sql3 = sql2.replaceAll(DC_PARTICIPANT_NO_TO_BE_REPLACED, dcParticipantNo);
        final String sql4 = sql3.replaceAll(DC_PARTICIPANT_NO_HOLDING_LK_TO_BE_REPLACED, dcParticipantHoldingLK);
        // The join to EV_CONNHEADER follows the lock holder here, so the CH_* columns describe the
        // holder's connection in this branch.
        final String sql5 = sql4.replaceAll(APPL_ID_INNER_JOIN_TO_BE_REPLACED, "DC_APPL_ID_HOLDING_LK");
        // Only the owner branch restricts to deadlocks whose DL_CONNS_INCOMPLETE is not null. The
        // requester branch drops the token entirely.
        final String sql6 = sql5.replaceAll(
            "_WHERE_DL_CONNS_INCOMPLETE_TO_BE_REPLACED",
            INCOMPLETE_FILTER);
        return sql6;
    }

    /**
     * Creates a list of LockAlertTempObjects from the result set.
     * 
     * @param rs ResultSet
     * @param schema Schema of current database
     * @param lockWorkloadContextTempObjectMap
     * @return List of alerts
     * @throws SQLException
     * @throws RSAccessException
     */
    @Override
    protected List<LockEventAlertTempObject> createLockEventAlertTempObjectsFromResultSet(final ResultSet rs, final String schema, final Map<String, LockWorkloadContextTempObject> lockWorkloadContextTempObjectMap) throws SQLException,
        RSAccessException {

        // One alert has multiple entries in the result set.
        // The fields LockRequestor and LockOwner must be filled for each entry.
        // This is done by putting all alerts into a map and if already exist only
        // change the LockRequestor and LockOwner fields.
        final Map<Long, LockEventAlertTempObject> tempObjectMap = new LinkedHashMap<Long, LockEventAlertTempObject>();

        // Timestamps are read through a calendar in the schema's time zone, so stored values are
        // interpreted in that zone rather than the JVM default.
        final TimeZone tz = (TimeZone) getTimeZoneMap().get(schema);
        final Calendar tzCal = new GregorianCalendar(tz);
        while (rs.next()) {
            final long alertId = rs.getLong("EL_ID"); //$NON-NLS-1$
            LockEventAlertTempObject tempObject = tempObjectMap.get(alertId);
            if (tempObject == null) {

                // create new object
                tempObject = new LockEventAlertTempObject(alertId);
                // set main fields
                final String alertTypeId = rs.getString("EL_EVENTTYPE"); //$NON-NLS-1$
                final Calendar currentTimstamp = RsApiUtils.createCalendarFromTimestamp(rs.getTimestamp("EL_TIMESTAMP", tzCal), tz); //$NON-NLS-1$
                final String comment = rs.getString("COMMENT"); //$NON-NLS-1$
                final String dbName = rs.getString("DL_DB_NAME"); //$NON-NLS-1$
                // The database id is looked up once per alert and reused to build the requester
                // partition below.
                final int dbId = getDatabaseID(schema, dbName);
                // getLong returns 0, not null, for SQL NULL, so these boxed values are never null.
                final Long dbEventId = rs.getLong("DL_DEADLOCK_ID"); //$NON-NLS-1$
                final Long victimApplId = rs.getLong("DL_ROLLED_BACK_PARTICIPANT_NO"); //$NON-NLS-1$
                tempObject.setAlertTypeId(alertTypeId);
                tempObject.setCurrentTimestamp(currentTimstamp);
                tempObject.setComment(comment);
                tempObject.setDbEventId(dbEventId);
                tempObject.setDbId(dbId);
                tempObject.setDbName(dbName);
                tempObject.setVictimNo(victimApplId);
                tempObject.setSeverity(getDefaultAlertSeverity());
                tempObjectMap.put(alertId, tempObject);
            }

            // create the owner and requestor applications and store to temp object

            // get appl ids for owner
            // use the DC_APPL_ID_HOLDING_LK here because it's the owner of the lock
            final Long ownerPartNo = rs.getLong("DC_PARTICIPANT_NO_HOLDING_LK");
            final String ownerApplId = rs.getString("DC_APPL_ID_HOLDING_LK");

            // get appl ids for requestor
            // use the DC_APPL_ID here because it's the requestor of the lock
            final Long requestorPartNo = rs.getLong("DC_PARTICIPANT_NO");
            final String requestorApplId = rs.getString("DC_APPL_ID");

            // Every row adds one owner and one requester, so an alert with several participants
            // accumulates them across rows.
            tempObject.addLockOwner(ownerPartNo, ownerApplId);
            tempObject.addLockRequestor(requestorPartNo, requestorApplId);


            // Contexts are keyed by the requester application id only. The first row seen for an
            // id fills the CH_* fields, and later rows with the same id leave them unchanged. In
            // owner-branch rows, the "requester" value is the holder, so holders get contexts that
            // way.
            LockWorkloadContextTempObject contextTempObject = lockWorkloadContextTempObjectMap.get(requestorApplId);

            if (contextTempObject == null) {
                contextTempObject = new LockWorkloadContextTempObject(requestorApplId);

                final String applName = rs.getString("CH_APPL_NAME"); //$NON-NLS-1$
                final String authenticationString = rs.getString("CH_AUTH_ID"); //$NON-NLS-1$
                final IPartition reqeustorPartition = createPartitionFromString(rs.getString("CH_NODE_NUMBER"), tempObject.getDbId());
                final String handle = rs.getString("CH_AGENT_ID");

                contextTempObject.setApplName(applName);
                contextTempObject.setAgentId(handle);
                contextTempObject.setAuthId(authenticationString);
                contextTempObject.setPartition(reqeustorPartition);

                // put temp workload context to map
                lockWorkloadContextTempObjectMap.put(requestorApplId, contextTempObject);
            }
        }

        return new ArrayList<LockEventAlertTempObject>(tempObjectMap.values());
    }

    /**
     * Create filter for select connection and applicant informations. Filters only for applications inside the tempObjactList param.
     * 
     * @param startString
     * @param tempObjectList
     * @return
     */
    private String createApplIdWhereStmt(final String startString, final List<LockEventAlertTempObject> tempObjectList) {
        final StringBuffer sb = new StringBuffer();
        // get all applIds (requestor and owner) from list
        final List<String> applIds = getApplIds(tempObjectList);
        sb.append(startString);
        sb.append("APPL_ID"); //$NON-NLS-1$
        sb.append(" IN("); //$NON-NLS-1$
        for (int i = 0; i < applIds.size(); i++) {
            if (i > 0) {
                sb.append(", "); //$NON-NLS-1$
            }
            sb.append("?"); //$NON-NLS-1$
        }
        sb.append(")"); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Collects all application ids (requestor and owner) from the list in a stable order.
     * 
     * @param tempObjectList
     * @return list of distinct application ids
     */
    private List<String> getApplIds(final List<LockEventAlertTempObject> tempObjectList) {
        // The LinkedHashSet removes ids shared between alerts or roles while keeping first-seen
        // order. Owners are added before requesters for each alert.
        final Set<String> applIds = new LinkedHashSet<String>();
        for (final LockEventAlertTempObject tempObject : tempObjectList) {
            applIds.addAll(tempObject.getLockOwnerApplIdList());
            applIds.addAll(tempObject.getLockRequestorApplIdList());
        }
        return new ArrayList<String>(applIds);
    }

    /**
     * Create the statement selecting additional application information.
     * 
     * @param schema
     * @param tempObjectList
     * @return
     */
    private String createSelectApplInfoStmt(final String schema, final List<LockEventAlertTempObject> tempObjectList) {

        String databaseNameStmt = new String();
        // The IN list has one marker per distinct application id. doAdditionalSteps binds them
        // from getApplIds in the same LinkedHashSet order, so both must keep using that method.
        final String applIdStmt = createApplIdWhereStmt("WHERE ", tempObjectList); //$NON-NLS-1$
        if (withDatabaseNameFilter) {
            final String dbName = "DB_NAME"; //$NON-NLS-1$
            databaseNameStmt = createDatabaseNameWhereStmt(schema, "AND ", dbName); //$NON-NLS-1$
        }
        String sql = SELECT_APPL_INFO_SQL_TEMPLATE;
        // The schema is used as a replaceAll replacement, so a '$' or '\' in it would be
        // interpreted rather than copied.
        sql = sql.replaceAll("_SCHEMA_", schema); //$NON-NLS-1$

        sql = sql.replaceAll("_WHERE_APPL_ID_", applIdStmt); //$NON-NLS-1$
        // _WHERE_DBNAME_ occurs twice in the template: inside the grouped subselect, after the
        // APPL_ID filter, and in the outer WHERE. Both take the "AND ..." form, and both are empty
        // when no database name filter is set.
        sql = sql.replaceAll("_WHERE_DBNAME_", databaseNameStmt); //$NON-NLS-1$
        return sql;
    }

    /**
     * Read rs which contains PE Application Info information and set it on the workload context objects.
     * 
     * @param rs
     * @param lockWorkloadContextTempObjectMap
     * @throws SQLException
     */
    private void setAdditionalApplicationContext(final ResultSet rs, final Map<String, LockWorkloadContextTempObject> lockWorkloadContextTempObjectMap) throws SQLException {
        while (rs.next()) {
            final String applicationId = rs.getString("APPL_ID");
            final String clientUserId = rs.getString("TPMON_CLIENT_USERID");
            final String clientWorkstationName = rs.getString("TPMON_CLIENT_WKSTN");
            final String clientApplicationName = rs.getString("TPMON_CLIENT_APP");
            final String clientAccountingString = rs.getString("TPMON_ACC_STR");

            // Only applications that already have a context from the alert rows are updated. Other
            // rows in the result set are ignored.
            final LockWorkloadContextTempObject contextTempObject = lockWorkloadContextTempObjectMap.get(applicationId);
            if (contextTempObject != null) {
                contextTempObject.setClientUserId(clientUserId);
                contextTempObject.setClientApplicationName(clientApplicationName);
                contextTempObject.setClientWorkstationName(clientWorkstationName);
                contextTempObject.setClientAccountingString(clientAccountingString);
            }

        }
    }

    @Override
    protected void doAdditionalSteps(final String schema, final List<LockEventAlertTempObject> tempObjectListForOneSchema, final Map<String, LockWorkloadContextTempObject> lockWorkloadContextTempObjectMap) throws RSAccessException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection c = null;
        try {
            // only when list is not empty
            if (tempObjectListForOneSchema.size() == 0) {
                return;
            }
            // sql
            final String sql = createSelectApplInfoStmt(schema, tempObjectListForOneSchema);
            // get connection
            c = RsAccessUtils.getConnection();
            ps = c.prepareStatement(sql);
            int paramIndex = 1;
            // Parameter positions start at 1 and follow the same order as the markers built in
            // createApplIdWhereStmt.
            for (final String applId : getApplIds(tempObjectListForOneSchema)) {
                ps.setString(paramIndex++, applId);
            }
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "(select appl): " + sql); //$NON-NLS-1$

            // exec sql
            rs = ps.executeQuery();
            // set additional client user id
            setAdditionalApplicationContext(rs, lockWorkloadContextTempObjectMap);
        } catch (final SQLException e) {
            // Any SQL failure while reading application info is reported as an alert retrieval
            // failure.
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_ALERT_UNABLE_TO_RETRIEVE);
        } finally {
            // All JDBC objects are closed in finally, whether the query succeeded or threw.
            JDBCUtilities.closeSQLObjectSafely(ps);
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(c);
        }
    }

    @Override
    protected void setPreparedStatementTimetamps(final PreparedStatement ps, final String tsFrom, final String tsTo) throws SQLException {
        ps.setString(1, tsFrom);
        ps.setString(2, tsTo);
        ps.setString(3, tsFrom);
        ps.setString(4, tsTo);
    }

}
