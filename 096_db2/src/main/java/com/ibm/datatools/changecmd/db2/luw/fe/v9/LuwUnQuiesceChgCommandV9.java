/*
 * Wraps an unquiesce command, built from a LuwUnQuiesceCommand model object or from command text,
 * and routes both execute overloads, the PersistenceManager one and the connection-profile one, to
 * the inherited executeAdminCmd, which receives the same argument.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LuwUnQuiesceChgCommandV9 extends LuwUnQuiesceChgCommand
{


  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public LuwUnQuiesceChgCommandV9(LuwUnQuiesceCommand p_cmd)
  {
    super(p_cmd);
  }

  public LuwUnQuiesceChgCommandV9(String p_cmd)
  {
    super(p_cmd);
    System.out.println(" v9 command");
  }
  /**
   * Always returns true, so any caller that checks this flag sends the unquiesce through the
   * admin-command stored procedure.
   */
  public boolean requiresAdminCmdSP() {
	  return true;
  }
  
  public ChangeCommandResult execute(PersistenceManager p_mgr)
  {
	  return executeAdminCmd(p_mgr);
  }
  public ChangeCommandResult execute(IConnectionProfile p_info)
  {
	  return executeAdminCmd(p_info);
  }
}
