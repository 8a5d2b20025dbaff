/*
 * Answers administrative task scheduler queries for Db2 for z/OS. The two checks are passed
 * straight to ZPARMUtility, and getDBTime reads the database server's clock with a one-row query.
 * No state is kept between calls; each method works on the connection the caller supplies and
 * leaves it open.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.eclipse.osgi.util.NLS;

public class DB2ATSUtility implements ATSUtility
{
  private static final String ADMIN_TASK_LIST_FUNCTION =
    "SELECT T.TASK_NAME, T.DESCRIPTION,   T.USERID, T.CREATOR, T.LAST_MODIFIED," + //$NON-NLS-1$
    "   T.BEGIN_TIMESTAMP AS SCHED_START,   T.END_TIMESTAMP AS SCHED_END," + //$NON-NLS-1$
    "   T.MAX_INVOCATIONS, T.INTERVAL, T.POINT_IN_TIME," + //$NON-NLS-1$
    "   T.TRIGGER_TASK_NAME, T.TRIGGER_TASK_COND, T.TRIGGER_TASK_CODE," + //$NON-NLS-1$
    "   T.DB2_SSID," + //$NON-NLS-1$
    "   T.PROCEDURE_SCHEMA, T.PROCEDURE_NAME, T.PROCEDURE_INPUT," + //$NON-NLS-1$
    "   S.STATUS, S.NUM_INVOCATIONS," + //$NON-NLS-1$
    "   S.START_TIMESTAMP AS ACT_START," + //$NON-NLS-1$
    "   S.END_TIMESTAMP AS ACT_END," + //$NON-NLS-1$
    "   S.MSG," + //$NON-NLS-1$
    "   S.SQLCODE, S.SQLSTATE, S.SQLERRP, S.SQLERRMC" + //$NON-NLS-1$
    " FROM TABLE( DSNADM.ADMIN_TASK_LIST() ) AS T" + //$NON-NLS-1$
    "   LEFT JOIN TABLE( DSNADM.ADMIN_TASK_STATUS() ) AS S" + //$NON-NLS-1$
    "     ON T.TASK_NAME = S.TASK_NAME"; //$NON-NLS-1$

  /**
   * Returns at most one row, holding the server's current timestamp in ISO form and its current
   * time zone; getDBTime reads only the first column.
   */
  private static final String TIME_QUERY =
    "SELECT TIMESTAMP_ISO(CURRENT TIMESTAMP), CURRENT TIMEZONE FROM SYSIBM.SYSDUMMY1 FETCH FIRST 1 ROW ONLY;"; //$NON-NLS-1$

  private static final Timestamp NULLTIME = new Timestamp(0);
  private static final String SP_ADD = "SYSPROC.ADMIN_TASK_ADD"; //$NON-NLS-1$
  private static final String ADMIN_TASK_REMOVE = "CALL SYSPROC.ADMIN_TASK_REMOVE ( ?, ?, ? )"; //$NON-NLS-1$
  private static final String SELECT_CURRENT_SQLID = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
  private static final String SELECT_SYSUSERAUTH1 = "SELECT COUNT( * ) FROM SYSIBM.SYSUSERAUTH " // $NON-NLS-1$
      + " WHERE GRANTOR = CURRENT SQLID"; // $NON-NLS-1$
  private static final String SELECT_SYSUSERAUTH2 = "SELECT SYSOPRAUTH, SYSCTRLAUTH, SYSADMAUTH " // $NON-NLS-1$
      + " FROM SYSIBM.SYSUSERAUTH " + " WHERE GRANTEE IN ( 'PUBLIC', CURRENT SQLID )"; // $NON-NLS-1$
  private static final String SELECT_ADMIN_TASK_STATUS =
    "SELECT TASK_NAME " + // $NON-NLS-1$
    " FROM TABLE( DSNADM.ADMIN_TASK_STATUS() ) AS T " + // $NON-NLS-1$
    " WHERE STATUS = ''RUNNING''" + // $NON-NLS-1$
    "    AND TASK_NAME IN ( ''{0}'', ''{1}'' )"; //$NON-NLS-1$
  private static final String SELECT_SYSROUTINEAUTH =
    "SELECT COUNT( * ) " + //$NON-NLS-1$
    " FROM SYSIBM.SYSROUTINEAUTH " + //$NON-NLS-1$
    " WHERE SPECIFICNAME = 'ADMIN_TASK_REMOVE' AND SCHEMA = 'SYSPROC'" + //$NON-NLS-1$
    "    AND GRANTEE IN ( CURRENT SQLID, 'PUBLIC' )" + //$NON-NLS-1$
    "    AND GRANTEETYPE IN ( ' ', 'L' ) AND ROUTINETYPE = 'P'"; //$NON-NLS-1$
  private static final String TASK_NAME = "TASK_NAME"; //$NON-NLS-1$

  private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
    "5697-DA6\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2016.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with Acme Ltd.\n" + //$NON-NLS-1$
    "*************************************************************"; //$NON-NLS-1$

  /**
   * The answer comes entirely from ZPARMUtility for the same connection and creator.
   */
  public boolean hasATS(final Connection connection, final String creator) {
    return ZPARMUtility.hasATS(connection, creator);
  }

  /**
   * Likewise delegated unchanged to ZPARMUtility.
   */
  public boolean isAccelAuto(final Connection connection, final String creator) {
    return ZPARMUtility.isAccelAuto(connection, creator);
  }

  /**
   * The statement and result set are closed by try-with-resources; the connection is not.
   */
  public Calendar getDBTime(Connection conn) {
    // Starts at the client's current time, so that is what comes back if the query yields no row
    // or fails.
    Calendar result = new GregorianCalendar();
    try (Statement statement = conn.createStatement();
        ResultSet rs = statement.executeQuery(TIME_QUERY)) {

      if (rs.next()) {
        // Only the instant is copied: the calendar keeps the client's default time zone, and the
        // CURRENT TIMEZONE column is not used.
        result.setTimeInMillis(rs.getTimestamp(1).getTime()); 
      }
    }
    catch (SQLException e) {
      // The failure is turned into an error status through ErrorHandler, with the exception's
      // cause as the message argument; nothing is rethrown.
      ErrorHandler.createStatus(NLS.bind(
          AqtErrorMessages.AQT00005E, e.getCause()));
    }
    return result;
  }
}
