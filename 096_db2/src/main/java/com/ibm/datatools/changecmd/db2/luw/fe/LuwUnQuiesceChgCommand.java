/*
 * Produces UNQUIESCE command text from a model object or from a string, preferring the model
 * object. It decides from that text whether a database connection is needed.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

public class LuwUnQuiesceChgCommand extends LuwCmdChangeCommand {

	protected LuwUnQuiesceCommand m_unquiesceCmd;
	protected String m_cmd;
	
	public LuwUnQuiesceChgCommand(LuwUnQuiesceCommand p_cmd) {
		m_unquiesceCmd = p_cmd;
	}
	
	public LuwUnQuiesceChgCommand(String p_cmd) {
		m_cmd = p_cmd;
	}
	
	public boolean requiresConnect() {
		// The match is case-insensitive. "UNQUIESCE INSTANCE i1" needs no connection, while
		// "UNQUIESCE DATABASE" does.
		if (toString().toUpperCase().indexOf("INSTANCE") == -1)
			return true;
		return false;
	}
	
	public String toString() {
		if (m_unquiesceCmd != null)
			return m_unquiesceCmd.getCommand();
		return m_cmd;
	}

	/**
	 * The connect and reset are always added, regardless of requiresConnect.
	 */
	public DB2DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(getConnectStmt());
		cmd.addCommand(toString());
		cmd.addCommand(getConnectResetStmt());
		return cmd;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	public void accept (LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
