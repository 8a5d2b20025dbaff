/*
 * Turns a bind command model object into a change command whose text is the bind command's own
 * string. getDASCommand places that text, with a semicolon appended, between the inherited connect
 * statement and the connect reset statement, in that order.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command based on a DB2 bind command
 * 
 */
public class LuwBindChgCommand extends DB2CmdChangeCommand {
	protected LuwBindCommand m_bindCmd;
	LUWTable m_table;

	public LuwBindChgCommand(LuwBindCommand p_cmd) {
		super();
		m_bindCmd = p_cmd;
	}

	public boolean requiresConnect() {
		return true;
	}

	public String toString() {
		return m_bindCmd.getCommand();
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.getConnectStmt());
		cmd.addCommand(this.toString() + ";");
		cmd.addCommand(this.getConnectResetStmt());

		return cmd;
	}

	/**
	 * Exposes the wrapped bind model object, the same one that toString reads.
	 */
	public LuwCommand getCommandObject() {
		return m_bindCmd;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	public void accept(ChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
