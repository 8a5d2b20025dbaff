/*
 * Runs an insert statement through the superclass, then commits on the profile's connection and
 * turns auto-commit back on. An SQLException from commit or setAutoCommit becomes a failed result.
 * A PKey given to setInsertPkey overrides the constructor's key whenever pkey() is read.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwLpgSQLChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LuwInsertCommand extends LuwLpgSQLChangeCommand {
	
	protected PKey m_insertPkey = null;
	
	public LuwInsertCommand(String p_Command) {
		super(p_Command);
	}

	public LuwInsertCommand(String p_command, com.ibm.dbtools.sql.pkey.PKey p_pkey) {
		super(p_command, p_pkey);
		}


	static public String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	public ChangeCommandResult execute(IConnectionProfile p_mgr) {
		Connection connection = ConnectionService.getConnection(p_mgr);
        ChangeCommandResult result = null;
		try {
		    // The superclass result is returned unchanged, and the commit runs whatever that
		    // result reports.
		    result = super.execute(p_mgr);
			connection.commit();
			connection.setAutoCommit(true);  // set auto-commit back on
			return result;
		} catch (SQLException e) {
			return new ChangeCommandResultImpl(e);
		}
	}
	public void accept(LuwLpgSQLChangeCommandVisitor visitor, Object o) {
		visitor.visit(this, o);
	}
	
	public void setInsertPkey(PKey pkey)
	{
		m_insertPkey=pkey;
	}
	
	/**
	 * Falls back to the superclass key, so passing null to setInsertPkey restores the
	 * constructor's key.
	 */
	public PKey pkey() {
          
          if(m_insertPkey != null){
        	  return m_insertPkey;
          }
          else{
        	  return super.pkey();
          }
  }
}
