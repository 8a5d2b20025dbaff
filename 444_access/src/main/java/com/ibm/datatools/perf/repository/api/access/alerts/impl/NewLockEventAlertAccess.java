/*
 * Reads lock event alerts from the repository and merges them into one temporary alert object per
 * event log ID. Each query row pairs an event log entry and its locking event with one
 * participant, so an alert with several participants comes back as several rows. The result-set
 * method builds each alert from its first row and adds participants from every row. On the way it
 * fills the caller's map with one workload context per application ID. The constructor gives the
 * base class the alert type filter terms, the database-name column and two SQL templates with
 * placeholder tokens.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class provides access to new lock event alerts, such as deadlocks.
 */
public class NewLockEventAlertAccess extends LockEventAlertAccessBase implements AlertAccessConstants {
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5724-Y94\n"
        + " Copyright IBM Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights "
        + "- Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.";

    /**
     * Returns one row per participant per locking event, newest first. For example, a deadlock
     * with two participants yields two rows that share the same EL_ID.
     */
    private static final String SELECT_ALERTS_SQL_TEMPLATE = "SELECT EL.EL_ID,EL.EL_EVENTTYPE,EL.EL_TIMESTAMP,EL.COMMENT,"
            + "LKE.MEMBER_ID,LKE.DB_NAME,LKE.ORIGINAL_EVENT_ID,LKE.ROLLED_BACK_PARTICIPANT_ID,"
            + "LPA.LP_ID,LPA.REQUESTED_LOCK_ID,LPA.OWNED_LOCK_ID,LPA.APPL_ID,LPA.APP_HANDLE,LPA.APPL_NAME,LPA.AUTH_ID,"
            + "LPA.TPMON_ACC_STR,LPA.TPMON_CLIENT_APP,LPA.TPMON_CLIENT_USERID,LPA.TPMON_CLIENT_WKSTN"
        + " FROM _SCHEMA_.EVENTLOG EL"
            + " INNER JOIN _SCHEMA_.EVMON_LOCKING_EVENT LKE ON EL.EL_ID=LKE.EL_ID"
            + " INNER JOIN _SCHEMA_.EVMON_PARTICIPANT LPA ON LKE.LE_ID=PA_EVENT_ID"
        + " _WHERE_ALERTID__WHERE_TYPEID__WHERE_TIME_DEFININITION_WHERE_DBNAME_"
        + " ORDER BY EL_TIMESTAMP DESC";

    /**
     * Finds the earliest event log timestamp among entries that have a locking event row. The only
     * filter applied is the database-name placeholder, so alert type and time range do not narrow
     * this result.
     */
    private static final String SELECT_TIMESTAMP_OF_FIRST_ALERT_SQL_TEMPLATE = "SELECT MIN(EL_TIMESTAMP)"
        + " FROM _SCHEMA_.EVENTLOG EL"
        + " INNER JOIN _SCHEMA_.EVMON_LOCKING_EVENT LKE ON EL.EL_ID=LKE.EL_ID"
        + " _WHERE_DBNAME_";

    /**
     * Constructor which sets up the SQL query templates for the given filter.
     * 
     * @param alertFilter
     *            Filter to use for this query.
     * @param configCache
     *            Configuration cache to use for this query.
     * @throws RSApiException
     *             If the filter cannot be used for this query.
     */
    public NewLockEventAlertAccess(AlertFilter alertFilter, RSConfigCache configCache) throws RSApiException {
        // The base class must be set up before the setters below configure it.
        super(alertFilter, configCache);
        setAlertTypeIds(AlertAccess.getNewLockEventAlertTypeIdFilterTerms(alertFilter));
        // The column is qualified with the LKE alias because both templates take DB_NAME from the
        // locking event table, not from EVENTLOG.
        setDbNameColumnName("LKE.DB_NAME");
        setSqlSelectAlertsTemplate(SELECT_ALERTS_SQL_TEMPLATE);
        setSqlGetTimestampOfFirstAlertTemplate(SELECT_TIMESTAMP_OF_FIRST_ALERT_SQL_TEMPLATE);
    }

    @Override
    protected List<LockEventAlertTempObject> createLockEventAlertTempObjectsFromResultSet(ResultSet rs, String schema, Map<String, LockWorkloadContextTempObject> lockWorkloadContextTempObjectMap) throws SQLException, RSAccessException {
        // Keying by alert ID merges rows of the same alert even when they are not adjacent. The
        // insertion order keeps the order in which each alert first appears, which is the query's
        // newest-first order.
        Map<Long, LockEventAlertTempObject> tempObjectMap = new LinkedHashMap<Long, LockEventAlertTempObject>();
        // The calendar for the schema's time zone makes getTimestamp read the stored timestamps in
        // that zone.
        TimeZone tz = (TimeZone) getTimeZoneMap().get(schema);
        Calendar tzCal = new GregorianCalendar(tz);
        while (rs.next()) {
            long alertId = rs.getLong("EL_ID");
            LockEventAlertTempObject tempObject = tempObjectMap.get(Long.valueOf(alertId));
            // The partition is taken from every row, so contexts created on later rows of an alert
            // also get it.
            IPartition partition = createPartitionFromString(rs.getString("MEMBER_ID"), getDatabaseID(schema, rs.getString("DB_NAME")));

            // Take data for the whole alert, not only lock owner or lock requestors.
            // If this alert has been worked with already, take the previously worked data.
            if (tempObject == null) {
                // Alert-level fields are read only from the first row of each alert. Later rows
                // for the same alert only add participants and the victim.
                tempObject = new LockEventAlertTempObject(alertId);

                String alertTypeId = rs.getString("EL_EVENTTYPE");
                Calendar currentTimstamp = RsApiUtils.createCalendarFromTimestamp(rs.getTimestamp("EL_TIMESTAMP", tzCal), tz);
                String comment = rs.getString("COMMENT");
                String dbName = rs.getString("DB_NAME");
                int dbId = getDatabaseID(schema, dbName);
                Long dbEventId = Long.valueOf(rs.getLong("ORIGINAL_EVENT_ID"));

                if (alertTypeId.equals(EventAlertType.NEWDEADLOCK)) {
                    // getLong returns 0 when the column is SQL NULL, so a deadlock can get victim
                    // 0 here unless a later non-null value replaces it.
                    Long victimApplId = Long.valueOf(rs.getLong("ROLLED_BACK_PARTICIPANT_ID"));
                    tempObject.setVictimNo(victimApplId);
                }

                tempObject.setAlertTypeId(alertTypeId);
                tempObject.setCurrentTimestamp(currentTimstamp);
                tempObject.setComment(comment);
                tempObject.setDbEventId(dbEventId);
                tempObject.setDbId(dbId);
                tempObject.setDbName(dbName);
                tempObject.setPartition(partition);
                tempObject.setSeverity(getDefaultAlertSeverity());

                tempObjectMap.put(Long.valueOf(alertId), tempObject);
            }

            Long participantId = Long.valueOf(rs.getLong("LP_ID"));
            String applId = rs.getString("APPL_ID");

            // A participant row with both an owned and a requested lock ID is recorded as both an
            // owner and a requestor.
            Object ownedLockId = rs.getObject("OWNED_LOCK_ID");
            if (ownedLockId != null) {
                tempObject.addLockOwner(participantId, applId);
            }

            Object requerstedLockId = rs.getObject("REQUESTED_LOCK_ID");
            if (requerstedLockId != null) {
                tempObject.addLockRequestor(participantId, applId);
            }

            // This check runs on every row and for every alert type. The last non-null value read
            // for an alert is the one kept.
            Object victimId = rs.getObject("ROLLED_BACK_PARTICIPANT_ID");
            if (victimId != null) {
                tempObject.setVictimNo((Long) victimId);
            }

            // Take data for the context, not for the whole alert.
            LockWorkloadContextTempObject contextTempObject = lockWorkloadContextTempObjectMap.get(applId);

            // The map is keyed by application ID alone and comes from the caller. When the same
            // application appears in several alerts, its context keeps the values and partition
            // from the first row seen for it.
            if (contextTempObject == null) {
                contextTempObject = new LockWorkloadContextTempObject(applId);
                String applName = rs.getString("APPL_NAME");
                String authenticationString = rs.getString("AUTH_ID");
                String handle = rs.getString("APP_HANDLE");
                String clientUserId = rs.getString("TPMON_CLIENT_USERID");
                String clientWorkstationName = rs.getString("TPMON_CLIENT_WKSTN");
                String clientApplicationName = rs.getString("TPMON_CLIENT_APP");
                String clientAccountingString = rs.getString("TPMON_ACC_STR");

                contextTempObject.setApplName(applName);
                contextTempObject.setAgentId(handle);
                contextTempObject.setAuthId(authenticationString);
                contextTempObject.setClientUserId(clientUserId);
                contextTempObject.setClientApplicationName(clientApplicationName);
                contextTempObject.setClientWorkstationName(clientWorkstationName);
                contextTempObject.setClientAccountingString(clientAccountingString);
                contextTempObject.setPartition(partition);

                lockWorkloadContextTempObjectMap.put(applId, contextTempObject);
            }
        }
        // The list holds the merged alerts in first-appearance order. It is empty when the result
        // set has no rows.
        return new ArrayList<LockEventAlertTempObject>(tempObjectMap.values());
    }

    /**
     * Lock event alerts of this kind need no processing after the result set has been read.
     */
    @Override
    protected void doAdditionalSteps(String schema, List<LockEventAlertTempObject> tempObjectListForOneSchema, Map<String, LockWorkloadContextTempObject> lockWorkloadContextTempObjectMap) throws RSAccessException {
        // do nothing here
    }

    /**
     * Both bounds are bound as strings at parameter positions 1 and 2. The time range markers must
     * therefore be the first two markers in the final statement.
     */
    @Override
    protected void setPreparedStatementTimetamps(PreparedStatement ps, String tsFrom, String tsTo) throws SQLException {
        ps.setString(1, tsFrom);
        ps.setString(2, tsTo);
    }

}
