/*
 * Wraps a reorganization command, built from a LuwReOrgCommand model object or from command text,
 * and routes both execute overloads, the PersistenceManager one and the connection-profile one, to
 * the inherited executeAdminCmd with the same argument.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwReOrgChgCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LuwReOrgChgCommandV9 extends LuwReOrgChgCommand
{

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public LuwReOrgChgCommandV9(LuwReOrgCommand p_cmd)
  {
    super(p_cmd);
  }

  public LuwReOrgChgCommandV9(String command){
	  super(command);
  }

  /**
   * Always returns true, so any caller that checks this flag treats the reorganization as needing
   * the admin-command stored procedure.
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
