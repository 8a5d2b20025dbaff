/*
 * Reads DB2 subsystem parameters that matter when an accelerator is attached, and answers yes/no
 * questions about them: whether the admin task scheduler is configured, whether MIXED is YES, and
 * which ACCEL mode is set. Each public query goes through getZParmsFor, which checks a
 * per-location cache. On a miss, it first calls SYSPROC.ADMIN_INFO_SYSPARM and reads that call's
 * result set, then falls back to SYSPROC.DSNWZP and parses its single text report with the check*
 * helpers. Successful reads are stored in the shared static map under the location; failed reads
 * are not stored, so a later call tries both procedures again.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Utility class to read some ZPARM settings that are relevant for DB2Z with an accelerator attached
 * 
 */

public class ZPARMUtility {
    
    /**
     * Cache of parsed settings keyed by location name only, shared by every connection and kept
     * for the life of the class; two connections to the same location reuse one entry. Every read
     * and write made by this class happens while getZParmsFor holds the map's own monitor.
     */
    static Map<String, ZParmsRelevantForAccelerator> zpInfo = new HashMap<String, ZParmsRelevantForAccelerator>();

    /**
     * Fallback procedure: its one VARCHAR output parameter receives the whole parameter report as
     * text, which is parsed by the position of '/' separators.
     */
    private static final String SYSPROC_DSNWZP                  = "CALL SYSPROC.DSNWZP (?)";
    /**
     * Primary procedure: an input keyword, an output return code and an output message, plus a
     * result set with one row per parameter.
     */
    private static final String SYSPROC_ADMIN_INFO_SYSPARM      = "CALL SYSPROC.ADMIN_INFO_SYSPARM ( ?, ?, ? )";

    private static final String ZPARM_ADMIN_TASK_SCHEDULER      = "ADMTPROC";
    /**
     * Lookup key in the DSNWZP report; it contains a '/' of its own, which checkMixed counts as
     * the first of its five separators.
     */
    private static final String ZPARM_MIXED                     = "DSNHDECP/MIXED";
    /**
     * Parameter name as it appears in column 3 of the ADMIN_INFO_SYSPARM result set.
     */
    private static final String ZPARM_MIXED_ONLY                = "MIXED";

    private static final String COPYRIGHT = "*************************************************************\n"
            + "Licensed Materials - Property of IBM\n" + "5697-DA6\n"
            + "(C) Copyright IBM Corp. 2010, 2016.\n" + "US Government Users Restricted Rights -\n"
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
            + "Contract with IBM Corporation\n"
            + "*************************************************************";

    /**
     * Private, so no instance can be created from outside; the Connection argument is not used.
     */
    private ZPARMUtility(Connection con) {
    }

    /**
     * Holds the cache lock across the lookup and both procedure calls, so concurrent callers for
     * one location wait instead of issuing duplicate calls, at the cost of serializing calls for
     * all locations. The DSNWZP fallback runs only when ADMIN_INFO_SYSPARM returned null, and null
     * comes back when both fail.
     */
    private static ZParmsRelevantForAccelerator getZParmsFor(Connection con, String location, boolean withLogging) {
        ZParmsRelevantForAccelerator result = null;
        synchronized (zpInfo) {
            result = zpInfo.get(location);
            if (result == null) {
                result = tryADMIN_INFO_SYSPARM(con, location, withLogging);
            }
            if (result == null) {
                result = tryDSNWZP(con, location, withLogging);
            }
        }
        return result;
    }

    private static ZParmsRelevantForAccelerator tryADMIN_INFO_SYSPARM(Connection connection, String location, boolean logErrors) {
        ZParmsRelevantForAccelerator result = null;
        CallableStatement stmt = null;
        ResultSet zparms = null;
        String stmtString = SYSPROC_ADMIN_INFO_SYSPARM;

        try {
            stmt = connection.prepareCall(stmtString);
            // we want to get all current values, so we provide null for the keyword
            stmt.setNull(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.INTEGER);
            stmt.registerOutParameter(3, Types.VARCHAR);
            // execute() returns false when no result set came back; that case, like a non-zero
            // return code in parameter 2, counts as failure and null is returned uncached. The
            // message from parameter 3 is appended only when rc is non-zero.
            boolean response = stmt.execute();
            int rc = stmt.getInt(2);
            if (!response || rc != 0) {
                if (logErrors) {
                    String msg = NLS.bind(AqtErrorMessages.AQT00015E, null);
                    if (rc != 0) {
                        msg += "\n" + stmt.getString(3);
                    }
                    ErrorHandler.logWithStatusManager(msg);
                }
                return result;
            }
            // Created only after the call succeeded; flags start false and are switched on only by
            // matching rows, so a missing row leaves its default.
            result = new ZParmsRelevantForAccelerator();
            result.hasATS = false;
            result.isMixed = false;
            result.isAccelNo = false;
            result.isAccelCommand = false;
            result.isAccelAuto = false;
            zparms = stmt.getResultSet();
            while (zparms.next()) {
                // Column 3 holds the parameter name and column 7 its value; both are trimmed so
                // padded text such as 'YES   ' still matches exactly.
                String parm = zparms.getString(3).trim();
                String value = zparms.getString(7).trim();
                // Any non-blank ADMTPROC value counts as a configured scheduler.
                if (parm.equals(ZPARM_ADMIN_TASK_SCHEDULER) && !value.equals("")) {
                    result.hasATS = true;
                }
                if (parm.equals(ZPARM_MIXED_ONLY) && value.equals("YES")) {
                    result.isMixed = true;
                }
                // The raw ACCEL value is kept even when it matches none of NO, AUTO or COMMAND, in
                // which case all three flags stay false.
                if (parm.equals("ACCEL")) {
                    result.accel = value;
                    if (value.equals("NO")) {
                        result.isAccelNo = true;
                    }
                    if (value.equals("AUTO")) {
                        result.isAccelAuto = true;
                    }
                    if (value.equals("COMMAND")) {
                        result.isAccelCommand = true;
                    }
                }
            }
            // Cached only here, after every row was read.
            zpInfo.put(location, result);
        } catch (SQLException e) {
            if (logErrors) {
                ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, location), e);
            }
        } catch (Exception e) {
            if (logErrors) {
                ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null), e);
            }
        } finally {
            // Runs on every exit, including the early return, passing the result set (still null
            // if never fetched) and the statement to ConnectionManager.close.
            ConnectionManager.close(zparms, stmt, null);
        }
        return result;
    }

    /**
     * 
     * @param connection
     * @param location
     * @param logErrors
     * @return returns null if the ZPARM settings could not be read
     */
    private static ZParmsRelevantForAccelerator tryDSNWZP(Connection connection, String location, boolean logErrors) {
        ZParmsRelevantForAccelerator result = null;
        CallableStatement stmt = null;
        try {
            // DSNWZP takes no input; its sole parameter is the output report.
            stmt = connection.prepareCall(SYSPROC_DSNWZP);
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            String zparmResult = stmt.getString(1);
            // A null or empty report is a failure: null is returned and nothing is cached.
            if (zparmResult == null || zparmResult.isEmpty()) {
                if (logErrors) {
                    ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null));
                }
                return result;
            }
            result = new ZParmsRelevantForAccelerator();
            result.hasATS = checkATS(zparmResult);
            result.isMixed = checkMixed(zparmResult);
            // checkAccel writes the ACCEL fields straight into result. The helpers throw
            // IllegalArgumentException when a value has neither a newline nor a space after it,
            // and that exception lands in the generic catch below.
            checkAccel(result, zparmResult);
            zpInfo.put(location, result);
        } catch (SQLException e) {
            if (logErrors) {
                // Unlike the other reader, an SQL failure here logs AQT00005E with the location.
                ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00005E, location), e);
            }
        } catch (Exception e) {
            if (logErrors) {
                ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null), e);
            }
        } finally {
            // A close failure is ignored so it cannot replace the outcome of the call.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }
        }
        return result;
    }

    /**
     * Finds the entry by '/ACCEL/', then skips four '/' separators to reach the value. For a
     * string such as 'x/ACCEL/p/q/r/AUTO\n', start is 2 (the 'A' of ACCEL). The slashes at 7, 9,
     * 11 and 13 move it to 8, 10, 12 and 14, the newline is at 18, and substring(14, 18) gives
     * 'AUTO'. The value ends at the next newline, or at the next space when no newline follows.
     */
    private static void checkAccel(ZParmsRelevantForAccelerator result, String zparmResult) {
        int start = 1 + zparmResult.indexOf("/ACCEL/");
        for (int i = 0; i < 4; i++) {
            start = 1 + zparmResult.indexOf("/", start);
        }
        int end = zparmResult.indexOf("\n", start);
        if (end == -1) {
            end = zparmResult.indexOf(" ", start);
        }
        if (end == -1) {
            throw new IllegalArgumentException(zparmResult);
        }
        String val = zparmResult.substring(start, end).trim();
        // A blank value leaves accel as the empty string and every ACCEL flag false.
        if (val != null && !val.trim().equals("")) {
            result.accel = val;
            if (val.equals("NO")) {
                result.isAccelNo = true;
            }
            if (val.equals("AUTO")) {
                result.isAccelAuto = true;
            }
            if (val.equals("COMMAND")) {
                result.isAccelCommand = true;
            }
        }
    }

    /**
     * Always logs; when the parameters cannot be read it logs AQT00015E and answers false.
     */
    public static boolean hasATS(Connection connection, String location) {
        boolean result = false;
        ZParmsRelevantForAccelerator parms = getZParmsFor(connection, location, true);
        if (parms == null) {
            ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null));
        } else {
            result = parms.hasATS;
        }
        return result;
    }

    /**
     * Uses the same slash-skipping as checkAccel, starting at the first character of ADMTPROC, so
     * the first '/' found is the one right after the name. Any non-blank text up to the next
     * newline (or space) means the scheduler is set.
     */
    private static boolean checkATS(String zparmResult) {
        boolean result = false;
        // If ADMTPROC is missing, the parameter is not set.
        int start = zparmResult.indexOf(ZPARM_ADMIN_TASK_SCHEDULER);
        if (start < 0) {
            return result;
        }
        // skip four "/" separators after ZPARM_ADMIN_TASK_SCHEDULER to reach the value
        for (int i = 0; i < 4; i++) {
            start = 1 + zparmResult.indexOf("/", start);
        }
        int end = zparmResult.indexOf("\n", start);
        if (end == -1) {
            end = zparmResult.indexOf(" ", start);
        }
        if (end == -1) {
            throw new IllegalArgumentException(zparmResult);
        }
        String val = zparmResult.substring(start, end).trim();
        if (val != null && !val.trim().equals("")) {
            result = true;
        }
        return result;
    }

    /**
     * False both when MIXED is not YES and when nothing could be read; the latter also logs.
     */
    public static boolean isMixed(Connection connection, String location) {
        boolean result = false;
        ZParmsRelevantForAccelerator parms = getZParmsFor(connection, location, true);
        if (parms == null) {
            ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null));
        } else {
            result = parms.isMixed;
        }
        return result;
    }

    /**
     * True only for ACCEL=AUTO; COMMAND gives false here, unlike in isAccelEnabled.
     */
    public static boolean isAccelAuto(Connection connection, String location) {
        boolean result = false;
        ZParmsRelevantForAccelerator parms = getZParmsFor(connection, location, true);
        if (parms == null) {
            ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null));
        } else {
            result = parms.isAccelAuto;
        }
        return result;
    }

    /**
     * @param connection
     * @param location
     * @param withLogging
     *            <code>true</code> to log errors
     * @return <code>true</code> if current ZPARM allow to run queries against accelerator or could not be read,
     *         <code>false</code> otherwise
     */
    public static boolean isAccelEnabled(Connection connection, String location, boolean withLogging) {
        boolean result = false;
        ZParmsRelevantForAccelerator parms = getZParmsFor(connection, location, withLogging);
        // Unreadable parameters are treated as enabled, so callers go on to try the accelerator
        // rather than being blocked; the log entry is written only when withLogging is set.
        if (parms == null) {
            result = true;
            if (withLogging) {
                ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, null));
            }
        } else {
            // NO, blank or any unrecognized ACCEL value yields false.
            result = parms.isAccelAuto || parms.isAccelCommand;
        }
        return result;
    }

    /**
     * The first of the five skips passes the slash between DSNHDECP and MIXED, and the other four
     * reach the value, matching the four used after ADMTPROC and ACCEL. Only a value exactly equal
     * to YES after trimming sets the result.
     */
    private static boolean checkMixed(String report) {
        boolean result = false;
        int start = report.indexOf(ZPARM_MIXED);
        // skip five "/" separators after ZPARM_MIXED to reach the value
        for (int i = 0; i < 5; i++) {
            start = 1 + report.indexOf("/", start);
        }
        int end = report.indexOf("\n", start);
        if (end == -1) {
            end = report.indexOf(" ", start);
        }
        if (end == -1) {
            throw new IllegalArgumentException(report);
        }
        String val = report.substring(start, end).trim();
        if (val != null && val.trim().equals("YES")) {
            result = true;
        }
        return result;
    }

    /**
     * Value holder filled by one of the two readers and then shared through the cache; its fields
     * are public and mutable, and accel keeps the raw ACCEL text, empty when it was never read.
     */
    private static class ZParmsRelevantForAccelerator {
        public boolean hasATS;
        public boolean isMixed;
        public String accel;
        public boolean isAccelAuto;
        public boolean isAccelCommand;
        public boolean isAccelNo;
        
        public ZParmsRelevantForAccelerator() {
            hasATS = false;
            isMixed = false;
            accel = "";
            isAccelAuto = false;
            isAccelCommand = false;
            isAccelNo = false;
        }
    }
}
