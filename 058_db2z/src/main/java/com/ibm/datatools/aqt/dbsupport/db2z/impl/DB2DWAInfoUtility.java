/*
 * Lists the members of a Db2 data sharing group by running the -DISPLAY GROUP command through the
 * SYSPROC.ADMIN_COMMAND_DB2 stored procedure. readDBMembers opens a connection from the injected
 * connection manager and builds the call with AdminCommandDB2. It skips the first result set,
 * reads member names from the second, and optionally copies each member's status into the caller's
 * AccelInfo. AdminCommandDB2 owns one CallableStatement: callers create it, execute it, read the
 * output parameters afterwards and close it.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DB2DWAInfoUtility extends com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility 
{
    /**
     * Supplied by DB2DatabaseServiceProvider, which passes its shared connection manager.
     */
    private final ConnectionManager mConMgr;
  
    private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
    "5697-DA6\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2016.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with Acme Ltd.\n" + //$NON-NLS-1$
    "*************************************************************"; //$NON-NLS-1$

    public DB2DWAInfoUtility(final ConnectionManager mConMgr) {
    this.mConMgr = mConMgr;
    }

    public String[] readDBMembers(
      final IConnectionProfile associatedProfile,
      final AccelInfo accelInfo)
      throws SQLException, CoreException
    {
        String[] members;
        LinkedList<String> list = new LinkedList<String>();

        // open SQL connection
        Connection sqlconn = mConMgr.createSQLConnection(associatedProfile);
        
        // The statement and connection are closed in the finally block below, also when an
        // SQLException is thrown from here on.
        AdminCommandDB2 dispgrp = null;
        try {
        dispgrp = 
          AdminCommandDB2.createForDisplayGroup(sqlconn, null);
        
        // Result sets are read only when execute reports one; otherwise the list stays empty.
        if (dispgrp.execute())
        {
          // The first result set is closed unread; getMoreResults then moves to the second one,
          // which holds one row per member.
          dispgrp.mStmt.getResultSet().close();
          if (dispgrp.mStmt.getMoreResults())
          {
            ResultSet rs = dispgrp.mStmt.getResultSet();
            
            while (rs.next()) 
            {
              // Column 2 is the member name, trimmed of padding before it is used as both the list
              // entry and the map key.
              String member = rs.getString(2).trim();
              list.add(member);
              
              // gather more information for the retrieved DB2 member
              if (accelInfo != null && accelInfo.memberStatus != null)
              {
                MemberStatus info = accelInfo.memberStatus.get(member);
                if (info != null) {
                  // Column 6 is stored as the member's status, but only for members already
                  // present in the map; unknown members are skipped.
                  info.memberDB2Status = rs.getString(6);
                }
              }
            }
            rs.close();
          }
        }
    
        } finally {
        // Runs on success and on any exception, releasing the statement first and then the
        // connection.
        if (dispgrp != null) {
          dispgrp.close();
        }
        ConnectionManager.close(null, null, sqlconn);
        }

        // A group with one member, or none, is reported as an empty array: a single row DB2A gives
        // {}, while rows DB2A and DB2B give {DB2A, DB2B}.
        if (list.size() > 1)
        {
          members = list.toArray(new String[list.size()]);
        }
        else
        {
          members = new String[0];
        }
      
        return members;
      }
    
    /**
     * Wraps a prepared ADMIN_COMMAND_DB2 call; the statement is public so callers can walk its
     * result sets directly.
     */
    public static class AdminCommandDB2 
    {
      public static final int RC_OK = 0;
      public static final int RC_ERROR = 12;
      public final CallableStatement mStmt;
      
      /**
       * Private, so instances come only from create, which prepares and binds the statement first.
       */
      private AdminCommandDB2(final CallableStatement stmt) {
        this.mStmt = stmt;
      }
      
      /**
       * The options become the fourth, operand parameter, so passing null binds SQL NULL.
       */
      public static AdminCommandDB2 createForDisplayGroup(
        final Connection sqlconn, final String options) 
        throws SQLException 
      {
        return AdminCommandDB2.create(sqlconn, "-DISPLAY GROUP", "GRP", options); //$NON-NLS-1$ //$NON-NLS-2$
      }

      /**
       * Creates an Admin_Command_DB2 procedure call to run a single DB2 command
       * @param sqlconn connection to a z/OS server
       * @param cmd full command to run, starting with a hyphen ("-...")
       * @param keyword keyword passed as third procedure parameter, e.g. "GRP"
       * @param operand optional operand passed as fourth procedure parameter, may be null
       * 
       * @return prepared statement that can be executed
       * 
       * @throws SQLException
       */
      public static AdminCommandDB2 create(
        final Connection sqlconn, final String cmd, 
        final String keyword, final String operand)
        throws SQLException
      {
        CallableStatement stmt = null;
        try {
          // The call has four input parameters at positions 1 to 4 and eight output parameters at
          // positions 5 to 12. cmd must be non-null because its length is bound as parameter 2,
          // for example 14 for -DISPLAY GROUP.
          stmt = sqlconn.prepareCall(
            "CALL SYSPROC.ADMIN_COMMAND_DB2 ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )"); //$NON-NLS-1$
          
          // IN command
          stmt.setString(1, cmd);
          
          // IN cmd_length
          stmt.setInt(2, cmd.length());
          
          // IN keyword
          stmt.setString(3, keyword);
          
          // IN operand
          if (operand == null) {
            stmt.setNull(4, java.sql.Types.VARCHAR);
          }
          else {
            stmt.setString(4, operand);
          }
          
          // OUT commands_executed
          stmt.registerOutParameter(5, java.sql.Types.INTEGER);
          
          // OUT ifi_return_code
          stmt.registerOutParameter(6, java.sql.Types.INTEGER);
          
          // OUT ifi_reason_code
          stmt.registerOutParameter(7, java.sql.Types.INTEGER);
          
          // OUT ifi_excess_bytes
          stmt.registerOutParameter(8, java.sql.Types.INTEGER);
          
          // OUT group_ifi_reason_code
          stmt.registerOutParameter(9, java.sql.Types.INTEGER);
          
          // OUT group_ifi_excess_bytes
          stmt.registerOutParameter(10, java.sql.Types.INTEGER);
          
          // OUT return_code
          stmt.registerOutParameter(11, java.sql.Types.INTEGER);
          
          // OUT message
          stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
        }
        catch (SQLException e) {
          // If any binding fails, the half-built statement is closed before the original exception
          // is rethrown, so no open statement reaches the caller.
          if (stmt != null) {
            try { stmt.close(); } 
            catch (SQLException ignored) {
              ;
            }
          }
          throw e;
        }
        
        return new AdminCommandDB2(stmt);
      }
      
      /**
       * Each getter reads an output parameter, which holds a value only after execute has run.
       */
      public final int getCommandsExecuted() throws SQLException {
        return mStmt.getInt(5);
      }
      
      public final int getIfiReturnCode() throws SQLException {
        return mStmt.getInt(6);
      }
      
      public final int getIfiReasonCode() throws SQLException {
        return mStmt.getInt(7);
      }
      
      public final int getExcessBytes() throws SQLException {
        return mStmt.getInt(8);
      }
      
      public final int getGroupIfiReasonCode() throws SQLException {
        return mStmt.getInt(9);
      }
      
      public final int getGroupExcessBytes() throws SQLException {
        return mStmt.getInt(10);
      }
      
      public final int getReturnCode() throws SQLException {
        return mStmt.getInt(11);
      }
      
      public final String getMessage() throws SQLException {
        return mStmt.getString(12);
      }

      /**
       * True when the call's first result is a result set, as with Statement.execute.
       */
      public final boolean execute() throws SQLException {
        return mStmt.execute();
      }
      
      /**
       * Close errors are swallowed so this can run in finally blocks.
       */
      public final void close() {
        try { mStmt.close(); } catch (SQLException ignored) { ; }
      }
    }
}
