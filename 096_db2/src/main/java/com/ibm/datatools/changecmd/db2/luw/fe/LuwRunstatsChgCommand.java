/*
 * Produces a RUNSTATS command from a model command object or from text, and wraps it in a DAS
 * script between a connect and a connect reset. When text is given, toString prefers it over the
 * model object.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

public class LuwRunstatsChgCommand extends LuwCmdChangeCommand {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	protected LuwRunstatsCommand m_runstatsCmd;
	protected String m_command;
	
	public LuwRunstatsChgCommand(LuwRunstatsCommand p_cmd) {
		m_runstatsCmd = p_cmd;
	}
	
	/**
	 * The check is case-insensitive and needs a trailing space. "runstats on table T" is kept as
	 * is, while "S.EMP" becomes "RUNSTATS ON TABLE S.EMP".
	 */
	public LuwRunstatsChgCommand(String p_tableName) {
		// a full RUNSTATS command is used as is, otherwise it is a table name
		if (p_tableName.toUpperCase().contains("RUNSTATS ")) {	
			m_command = p_tableName;
		} else {
		    m_command = "RUNSTATS ON TABLE " + p_tableName;
		}
	}
	
	public boolean requiresConnect() {
		return true;
	}
	
	public String toString() {
		// Text from the string constructor wins; otherwise the model object's command text is
		// used.
		return (m_command == null ? m_runstatsCmd.getCommand() : m_command);
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(getConnectStmt());
		cmd.addCommand(toString());
		cmd.addCommand(getConnectResetStmt());
		return cmd;
	}
	
	public LuwCommand getCommandObject() {
		// Null when the string constructor was used.
		return m_runstatsCmd;
	}
	
	public void accept (LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

}
