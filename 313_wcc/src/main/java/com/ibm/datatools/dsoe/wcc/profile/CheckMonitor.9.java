package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ProfileStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * All state is static and shared by every caller, and the methods read and overwrite it without
 * synchronization. Several methods depend on values left behind by earlier calls, such as
 * parentProfileId.
 */
public class CheckMonitor {

    private static StaticSQLExecutor staExecutor = null;

    private static boolean newStatementText = false;

    private static boolean truncated = false;

    private static StringBuffer text = new StringBuffer();

    private static Properties profileConfig = null;

    private static int monitorTaskId = 0;

    private static Object[] consolidatedQueryText = new Object[3];

    private static int originalTextId = 0;

    private static int newQueryCount = 0;

    private static int parentProfileId = 0;

    /**
     * This is the five-bit monitor mask built in resolveProfileOverlap, and 0 means no monitor
     * keywords.
     */
    private static int childProfileAttribute = 0; //attribute of child profile

    private static int parentProfileAttribute = 0; //attribute of parent profile

    private static boolean startProfile = false;

    private static boolean stopProfile = false;

    private static boolean isCacheTraceOn = false;

    private static List SSIDs = new ArrayList();

    private static EventStatusType previousStatus = null;

    private static int processedQueryCount = 0;

    private static String className = CheckMonitor.class.getName();

    /**
     * Unlock interval.
     * 
     * @param sourceId
     * @param filter
     */
    private static void unlockWorkload(int sourceId, Map filter) {
        String methodName = "unlockWorkload(int sourceId, Map filter)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    new StringBuilder("starts to unlock source ").append(sourceId).toString());
        }

        try {
            //check if it has any query captured, if not, change status to defined
            ParaType[] hvType = { ParaType.INTEGER };
            Object[] hvData = { new Integer(sourceId) };

            staExecutor.executeUpdate(2055, hvType, hvData);

            //get the total number of queries captured for the source
            int queryCount = 0;
            ResultSet rs = staExecutor.executeQuery(1089,
                    hvType, hvData);
            // If several rows come back, the last one wins. With no rows, queryCount stays 0 and
            // the source is set to DEFINED.
            while (rs.next()) {
                queryCount = rs.getInt("QUERY_COUNT");
            }
            rs.close();

            //set the source status, defined if no query was captured
            ParaType[] updateSourceStatusType = new ParaType[12];
            Arrays.fill(updateSourceStatusType, ParaType.INTEGER);
            // There are twelve INTEGER parameters: the new status, the source id, and ten zeros.
            Object[] updateSourceStatus = { WorkloadStatusType.CAPTURED.toInt(), new Integer(sourceId), new Integer(0),
                    new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
                    new Integer(0), new Integer(0), new Integer(0) };

            if (queryCount == 0) {
                updateSourceStatus[0] = WorkloadStatusType.DEFINED.toInt();
            }

            staExecutor.executeUpdate(2052, updateSourceStatusType, updateSourceStatus);

            //reset the workload status
            hvData[0] = filter.get("WLID");
            // hvData is reused from here on with the workload id, while hvType still declares it
            // as INTEGER.
            int sourceStatus = 0; //new source status 
            boolean stable = true;
            int statusCount = 0;

            rs = staExecutor.executeQuery(1090, hvType,
                    hvData);
            while (rs.next()) {
                // After the loop this holds the status of the last row read. It is only used as
                // the workload status when there is a single source.
                sourceStatus = rs.getInt("STATUS");

                // If any source is still updating, capturing or consolidating, the workload status
                // update below is skipped entirely.
                if (sourceStatus == WorkloadStatusType.UPDATING.toInt().intValue()
                        || sourceStatus == WorkloadStatusType.CAPTURING.toInt().intValue()
                        || sourceStatus == WorkloadStatusType.CONSOLIDATING.toInt().intValue()) {
                    stable = false;
                }

                statusCount++;
            }

            rs.close();
            ParaType[] updateWorkloadStatusType = { ParaType.INTEGER, ParaType.INTEGER };
            Object[] updateWorkloadStatus = { new Integer(sourceStatus),
                    filter.get("WLID") };

            //more than one source, change status to captured
            if (stable) {
                // Once every source is settled, a workload with several sources becomes CAPTURED.
                // With exactly one source, the workload takes that source's status. With no rows
                // at all, the status written is 0.
                if (statusCount > 1) {
                    updateWorkloadStatus[0] = WorkloadStatusType.CAPTURED.toInt();
                }

                staExecutor.executeUpdate(2001, updateWorkloadStatusType,
                        updateWorkloadStatus);
            }

            // The database's current time is used for both the capture end time and the
            // consolidation event. This keeps the two records consistent.
            Timestamp endTime = WCCConst.getCurrentTimestamp(staExecutor.getConnection());
            ParaType[] updateCaptureType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
            Object[] updateCaptureData = { new Integer(newQueryCount), endTime, new Integer(sourceId) };

            //update the status of the capture
            staExecutor.executeUpdate(2082, updateCaptureType,
                    updateCaptureData);

            //reset workload explain status
            ParaType[] updateInstanceExplainStatusType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
            // Only element 0 changes across statements 2085 to 2089. The workload id and the NONE
            // value in element 2 stay the same for all five.
            Object[] updateInstanceExplainStatusData = { ExplainStatusType.NONE.toInt(), filter.get("WLID"),
                    ExplainStatusType.NONE.toInt() };
            staExecutor.executeUpdate(2085, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.FULL.toInt();
            staExecutor.executeUpdate(2086, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.INTERNAL.toInt();
            staExecutor.executeUpdate(2087, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.EXTERNAL.toInt();
            staExecutor.executeUpdate(2088, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.PLAN.toInt();
            staExecutor.executeUpdate(2089, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            ParaType[] updateWorkloadExplainStatusType = { ParaType.INTEGER };
            Object[] updateWorkloadExplainStatusData = { filter.get("WLID") };

            staExecutor.executeUpdate(2090, updateWorkloadExplainStatusType,
                    updateWorkloadExplainStatusData);

            //add consolidation event
            ParaType[] addEventType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
                    ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER };
            // The sixth parameter is passed as null. The start time comes from the filter and the
            // end time from the database clock above.
            Object[] addEvent = { filter.get("WLID"), EventType.CONSOLIDATE.toInt(), filter.get("START_TIME"),
                    endTime, new Integer(monitorTaskId), null, EventStatusType.FINISHED.toAbbreviation(),
                    new Integer(sourceId) };

            staExecutor.executeUpdate(3005, addEventType, addEvent);
        } catch (DSOEException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to lock source because of JDBC error");
            }

        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to lock source because of JDBC error");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName,
                    new StringBuilder("succeeds to unlock source ").append(sourceId).toString());
        }
    }

    /**
     * Restart profile if necessary.
     * 
     * @param con
     * @param profileStatus
     */
    private static void restartProfile(Connection con, Object[] profileStatus) {
        String methodName = "restartProfile(Connection con, Object[] profileStatus, Map profileConfig)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to check restart profile");
        }

        try {
            // Element 0 of profileStatus holds the status. A suspended profile never reaches the
            // threshold check, even when RESTART_PROFILE is not "Y".
            if (profileStatus != null && profileStatus[0].equals(ProfileStatusType.SUSPENDED)) {
                //restart the profile if the profile has been suspended
                if (profileConfig != null && profileConfig.getProperty("RESTART_PROFILE") != null
                        && profileConfig.getProperty("RESTART_PROFILE").equals("Y")) {
                    // The restart happens only when RESTART_PROFILE is exactly "Y". The comparison
                    // is case-sensitive.
                    ProfileManager.startProfile(con);

                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.infoLogTrace(className, methodName, "succeed to restart profile, when the profile status is suspend");
                    }
                }
            }
            //restart the profile by pushout limit reach
            else if (profileStatus != null && profileConfig != null
                    && profileConfig.getProperty("RESTART_THRESHOLD") != null) {
                // A non-numeric RESTART_THRESHOLD throws NumberFormatException, which the
                // DataAccessException handler does not catch.
                int threshold = Integer.valueOf(profileConfig.getProperty("RESTART_THRESHOLD"))
                        .intValue();

                // Element 2 of profileStatus must be an Integer, or the cast throws.
                int actual = ((Integer) profileStatus[2]).intValue();

                // The comparison is strict: with a threshold of 10, an actual count of 10 does not
                // restart and 11 does.
                if (actual > threshold) {
                    // The error message is recorded before the restart is attempted, so it is
                    // stored even if the restart fails.
                    ProfileConst.addMessage(con, MessageType.ERROR,
                            new StringBuilder("Restart Profile For Pushout Limit Reach ").append(threshold).toString());

                    ProfileManager.startProfile(con);

                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.infoLogTrace(className, methodName, new StringBuilder(
                                "succeed to restart profile, when the profile status is ").append(profileStatus[0].toString())
                                .append(":").append(actual).append("/").append(threshold).toString());
                    }
                }
            }
        } catch (DataAccessException dae) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(dae, className, methodName, "fail to restart profile");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, "succeeds to check restart profile");
        }
    }

    /**
     * Resolve profile overlap.
     * 
     * @param profileId
     * @param filter
     */
    private static void resolveProfileOverlap(int profileId, Map filter) {
        String methodName = "resolveProfileOverlap(int profileId)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    new StringBuilder("starts to resolve profile overlap for profile ").append(profileId).toString());
        }

        //reset parent id
        parentProfileId = 0;
        // Both values are reset on every call so a previous profile's values do not leak in.
        // parentProfileAttribute is not reset, so it keeps its earlier value when no parent is
        // found.
        childProfileAttribute = 0;

        String keywords = null;
        // Each keyword sets one character of a five-character binary string, where index 0 is the
        // most significant bit. MONITOR sets the last character (1), MONITOR CPUTIME sets index 1
        // (8) and MONITOR SPIKE sets index 0 (16). For example, MONITOR plus MONITOR SPIKE gives
        // "10001", which is 17. Indexes 2 and 3 are never set here.
        char[] monitorType = new char[5];
        Arrays.fill(monitorType, '0');

        //if the profile is with planName + collection + package, it could have a parent profile defined
        if (filter.containsKey("PLAN") && filter.containsKey("COLLECTION")
                && filter.containsKey("PACKAGE")) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.traceOnly(className, methodName,
                        "the profile is PLAN + COLLECTION + PACKAGE, there could be parent profile defined");
            }

            ResultSet rs = null;
            ParaType[] getProfileType = { ParaType.VARCHAR };
            Object[] getProfileData = { filter.get("PLAN") };

            try {
                //find the parent profile defined on the plan
                rs = staExecutor.executeQuery(1050, getProfileType, getProfileData);
                // If several rows come back, the last PROFILEID wins. A value of 0 means no parent
                // profile was found on the plan.
                while (rs.next()) {
                    parentProfileId = rs.getInt("PROFILEID");
                }
                rs.close();
                //get parent profile attribute
                if (parentProfileId != 0) {
                    // The same one-element parameter arrays are reused, now as an INTEGER profile
                    // id instead of the VARCHAR plan name.
                    getProfileType[0] = ParaType.INTEGER;
                    getProfileData[0] = new Integer(parentProfileId);

                    rs = staExecutor.executeQuery(1085, getProfileType, getProfileData);
                    while (rs.next()) {
                        keywords = rs.getString("KEYWORDS");
                        // A null KEYWORDS value throws here and ends up in the generic Exception
                        // handler, leaving childProfileAttribute at 0.
                        if (keywords.equals("MONITOR")) {
                            monitorType[4] = '1';
                        } else if (keywords.equals("MONITOR CPUTIME")) {
                            monitorType[1] = '1';
                        } else if (keywords.equals("MONITOR SPIKE")) {
                            monitorType[0] = '1';
                        }
                    }
                    rs.close();

                    parentProfileAttribute = Integer.parseInt(String.valueOf(monitorType), 2);
                }

                //get current profile attribute  
                getProfileType[0] = ParaType.INTEGER;
                getProfileData[0] = new Integer(profileId);
                // The mask is cleared before the current profile's keywords are read, so no bits
                // from the parent profile carry over into childProfileAttribute.
                Arrays.fill(monitorType, '0');

                rs = staExecutor.executeQuery(1085, getProfileType, getProfileData);
                while (rs.next()) {
                    keywords = rs.getString("KEYWORDS");
                    if (keywords.equals("MONITOR")) {
                        monitorType[4] = '1';
                    } else if (keywords.equals("MONITOR CPUTIME")) {
                        monitorType[1] = '1';
                    } else if (keywords.equals("MONITOR SPIKE")) {
                        monitorType[0] = '1';
                    }
                }
                rs.close();

                childProfileAttribute = Integer.parseInt(String.valueOf(monitorType), 2);
            } catch (DSOEException ose) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to get the profile information");
                }

            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to get the profile information");
                }
            } catch (Exception e) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(e, className, methodName, "fail to get the profile information");
                }
            }
        }
        //if the profile is not with planName + collection + package, it has no parent profile defined
        else {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.traceOnly(className, methodName,
                        "the profile is not PLAN + COLLECTION + PACKAGE, there is no parent profile defined");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to resolve profile overlap for profile ")
                    .append(profileId).append("/parent profile id ").append(parentProfileId).append("/child profile attribute: ")
                    .append(childProfileAttribute).toString());
        }
    }

    /**
     * Update the profile id to the parent profile id.
     * 
     * @param stmtRuntimeInfoId
     */
    private static void updateProfileId(int stmtRuntimeInfoId) {
        // This reads the static parentProfileId, so it only has a meaningful value after
        // resolveProfileOverlap has run for the same profile.
        String methodName = "updateProfileId(int stmtRuntimeInfoId, int profileId)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, new StringBuilder("starts to update the profile id of ")
                    .append(stmtRuntimeInfoId).append(" to ").append(parentProfileId).toString());
        }

        ParaType[] updateProfileIdType = { ParaType.INTEGER, ParaType.INTEGER };
        Object[] updateProfileIdData = { new Integer(parentProfileId), new Integer(stmtRuntimeInfoId) };

        try {
            staExecutor.executeUpdate(2091, updateProfileIdType, updateProfileIdData);
        } catch (DSOEException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to update profile id");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to update the profile id of ")
                    .append(stmtRuntimeInfoId).append(" to ").append(parentProfileId).toString());
        }
    }

    /**
     * Start profile.
     * 
     * @throws DataAccessException
     */
    private static void startProfile() throws DataAccessException {
        String methodName = "startProfile()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName, "starts to re-enable monitor workloads");
        }

        // cleanProfile handles its own errors, so a failed clean does not stop the start.
        cleanProfile();

        try {
            WorkloadCollection workloads = WorkloadControlCenterFacade.listProfiles(staExecutor.getConnection());

            //create profiles for capture
            List profiles = ProfileManager.createProfile(workloads, staExecutor, profileConfig);

            //start profile
            if (SSIDs != null && !SSIDs.isEmpty()) {
                Connection memberCon = null;
                DataSharingMember ssid = null;
                Iterator ssidIterator = SSIDs.iterator();
                while (ssidIterator.hasNext()) {
                    ssid = (DataSharingMember) ssidIterator.next();
                    memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(),
                            ssid.getGroupMemberName(), staExecutor.getConnection());
                    if (memberCon != null) {
                        ProfileManager.startProfile(memberCon);
                        ConnectionFatory.releaseConnection(memberCon);
                    }
                }
            } else {
                ProfileManager.startProfile(staExecutor.getConnection());
            }

            //check profiles
            ProfileManager.checkProfile(staExecutor, profiles);

            ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
            // The flag is written only after the profiles are started and checked. Any earlier
            // failure leaves it unchanged.
            Object[] hvData = { "N", new Integer(monitorTaskId) }; //change the start/stop flag

            staExecutor.executeUpdate(2059, hvType, hvData);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }

        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, new StringBuilder("fail to start profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
        } catch (DataAccessException dae) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to start profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
            // This is rethrown after tracing, so the exit log below is skipped.
            throw dae;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName, "succeeds to re-enable monitor workloads");
        }
    }

    /**
     * Clean profiles.
     */
    private static void cleanProfile() {
        String methodName = "cleanProfile(StaticSQLExecutor executor)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to clean profile");
        }

        try {
            // Statement 2075 runs only if 4109 succeeds. A failure in either one is only traced.
            staExecutor.executeUpdate(4109, null, null);
            staExecutor.executeUpdate(2075, null, null);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to clean profile because of JDBC error");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, "succeeds to clean profile");
        }
    }

    /**
     * Stop profile.
     * 
     * @throws DataAccessException
     */
    private static void stopProfile() throws DataAccessException {
        String methodName = "stopProfile()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName, "starts to stop profile");
        }

        try {
            // This mirrors startProfile: each member is stopped through its own connection, and
            // members with a null connection are skipped.
            if (SSIDs != null && !SSIDs.isEmpty()) {
                Connection memberCon = null;
                DataSharingMember ssid = null;
                Iterator ssidIterator = SSIDs.iterator();
                while (ssidIterator.hasNext()) {
                    ssid = (DataSharingMember) ssidIterator.next();
                    memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(),
                            ssid.getGroupMemberName(), staExecutor.getConnection());
                    if (memberCon != null) {
                        ProfileManager.stopProfile(memberCon);
                        ConnectionFatory.releaseConnection(memberCon);
                    }
                }
            } else {
                ProfileManager.stopProfile(staExecutor.getConnection());
            }

        } catch (DataAccessException dae) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to disable stop profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
            // This is rethrown so the caller sees the failure, and the exit log is skipped.
            throw dae;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName, "succeeds to stop profile");
        }
    }

    /**
     * Set stop profile flag.
     * 
     * @throws DataAccessException
     */
    private static void setStopProfileFlag() throws DataAccessException {
        String methodName = "setStopProfileFlag()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName, "starts to stop profile");
        }

        try {
            ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
            Object[] hvData = { "N", new Integer(monitorTaskId) }; //change the start/stop flag

            // Only connection and SQL failures are caught and traced. The method then returns as
            // if it had succeeded.
            staExecutor.executeUpdate(2060, hvType, hvData);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, new StringBuilder("fail to disable stop profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName, "succeeds to stop profile");
        }
    }
}
