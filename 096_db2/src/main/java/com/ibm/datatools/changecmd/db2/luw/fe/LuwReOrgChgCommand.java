package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command to represent the reorganization of a table
 *
 */
public class LuwReOrgChgCommand extends LuwCmdChangeCommand {

	/**
	 * Exactly one of these two fields is non-null, depending on which constructor was used.
	 */
	protected LuwReOrgCommand m_reorgCmd;
	protected String m_reorgDasCmd;
	
	/**
	 * Constructs a new LuwReOrgChgCommand given the specific object model command
	 * @param p_cmd
	 */
	public LuwReOrgChgCommand(LuwReOrgCommand p_cmd) {
		m_reorgCmd = p_cmd;
		m_reorgDasCmd = null;
	}

	/**
	 * Constructs a new LuwReOrgChgCommand given the specific DAS formatted command
	 * string to be issued.
	 * 
	 * @param text Reorg command string appropriately formatted for DAS
	 */
	public LuwReOrgChgCommand(String text) {
		m_reorgCmd = null;
		m_reorgDasCmd = text;
	}

	/**
	 * Always requires a connect
	 */
	public boolean requiresConnect() {
		return true;
	}
	
	/**
	 * Returns string representation of the command.
	 */
	public String toString() {
		// The DAS text wins; otherwise the model command must be non-null or this throws.
		if(m_reorgDasCmd != null) {
			return m_reorgDasCmd;
		} else {
			return m_reorgCmd.getCommand();
		}
	}

	/**
	 * Constructs and returns a DASCommand that connects, runs this command and resets
	 * the connection.
	 * @return
	 */
	public DASCommand getDASCommand() {
		// Order matters: connect, then the reorg, then reset, so the reorg runs inside the
		// connection.
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.getConnectStmt());
		cmd.addCommand(this.toString());
		cmd.addCommand(this.getConnectResetStmt());
		return cmd;
	}
	
	/**
	 * Null when the command was built from DAS text.
	 */
	public LuwCommand getCommandObject() {
		return m_reorgCmd;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}
	
	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param)
	{
		p_visitor.visit(this, p_param); 
	}

}
