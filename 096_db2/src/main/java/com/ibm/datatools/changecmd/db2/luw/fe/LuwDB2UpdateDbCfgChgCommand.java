/*
 * Runs a database configuration update, given as literal command text, through a DAS command
 * sequence. getDASCommand wraps the text in optional setup and teardown. A connect statement is
 * added only when the inherited connection profile yields an open connection, and a current-schema
 * statement only when a schema is set. A matching connect reset is added only when the connect was
 * added.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import java.sql.Connection;
import java.sql.SQLException;

public class LuwDB2UpdateDbCfgChgCommand extends LuwCmdChangeCommand
{

  private String m_command;

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  public LuwDB2UpdateDbCfgChgCommand(String command)
  {
    m_command = command;
  }

  /**
   * @see com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand#requiresConnect()
   */
  public boolean requiresConnect()
  {
    return true;
  }

  /**
   * @see com.ibm.dbtools.changecmd.ChangeCommand#getDASCommand()
   */
  public com.ibm.dbtools.common.util.das.DASCommand getDASCommand()
  {

    com.ibm.dbtools.common.util.das.DB2DASCommand cmd =
      new com.ibm.dbtools.common.util.das.DB2DASCommand();
    boolean connIssued = false;
    // Any SQLException from isClosed is swallowed and connIssued stays false, so neither the
    // connect nor the reset is emitted.
    if (connProfile != null) {
      Connection conn = ConnectionService.getConnection(connProfile);
      try {
        if (conn != null && !conn.isClosed()) {
          cmd.addCommand(getConnectStmt());
          connIssued = true;
        }
      } catch (SQLException e) {
        // do nothing
      }
    }
    // Null or whitespace-only schema text is skipped, so no empty schema command enters the
    // sequence.
    if (getCurrentSchemaString() != null && !getCurrentSchemaString().trim().equals("")) { //$NON-NLS-1$
      cmd.addCommand(getCurrentSchemaString());
    }
    cmd.addCommand(toString());

    // The reset depends on connIssued, so a reset is never emitted without the connect that comes
    // before it.
    if (connIssued) {
      cmd.addCommand(getConnectResetStmt());
    }
    return cmd;
  }
  
  /**
   * Returns the command text given to the constructor.
   */
  public String toString()
  {
    return m_command;
  }

  /**
   * Visitor pattern support
   */
  public void accept(LuwCmdChangeCommandVisitor visitor, Object feData)
  {
    visitor.visit(this, feData);
  }

}
