/*
 * Carries one load command for a table, either as a command model object or as ready-made text,
 * plus an optional key. The text form wins when both could apply. That text becomes the second
 * entry of the sequence built by getDASCommand, right after the connect statement.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.dbtools.sql.pkey.PKey;

public class LuwDB2LoadChgCommand extends LuwCmdChangeCommand
{
  protected LuwDB2LoadCommand m_db2LoadCmd;
  protected LUWTable m_table;
  protected String m_db2LoadDasCmd;

  public LuwDB2LoadChgCommand(LuwDB2LoadCommand db2LoadcmdText)
  {
    // Chains to the two-argument constructor with a null key, so the command starts with no key.
    this(db2LoadcmdText, null);
  }

  public LuwDB2LoadChgCommand(LuwDB2LoadCommand db2LoadcmdText, PKey pkey_)
  {
    super(pkey_);
    m_db2LoadCmd = db2LoadcmdText;
    m_db2LoadDasCmd = null;
  }

  public LuwDB2LoadChgCommand(String db2LoadDasCmd, PKey pkey_)
  {
    // The cast selects the model-object constructor. The model stays null, so getCommandObject
    // returns null for commands built from text.
    this((LuwDB2LoadCommand) null, pkey_);
    m_db2LoadDasCmd = db2LoadDasCmd;
  }

  public LuwDB2LoadChgCommand(String db2LoadDasCmd)
  {
    this((LuwDB2LoadCommand) null, null);
    m_db2LoadDasCmd = db2LoadDasCmd;
  }

  public boolean requiresConnect()
  {
    return true;
  }
  
  /**
   * @see com.ibm.dbtools.changecmd.ChangeCommand#toString()
   */
  public String toString() {
      // Uses the text given to a String constructor if there is one; otherwise asks the load model
      // object for its command.
      return m_db2LoadDasCmd != null ? m_db2LoadDasCmd : m_db2LoadCmd.getCommand();
  }

  public LUWTable getTable()
  {
    return m_table;
  }
  
  /**
   * @see com.ibm.dbtools.changecmd.ChangeCommand#getDASCommand()
   */
  public com.ibm.dbtools.common.util.das.DASCommand getDASCommand()
  {

    com.ibm.dbtools.common.util.das.DB2DASCommand cmd =
      new com.ibm.dbtools.common.util.das.DB2DASCommand();
    // The connect statement goes ahead of the load text; requiresConnect answers true for the same
    // command.
    cmd.addCommand(getConnectStmt());
    cmd.addCommand(toString());

    return cmd;
  }
  
  public LuwCommand getCommandObject()
  {
    return m_db2LoadCmd;
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  /**
   * Visitor pattern support
   */
  public void accept(LuwCmdChangeCommandVisitor visitor, Object feData)
  {
    visitor.visit(this, feData);
  }


}
