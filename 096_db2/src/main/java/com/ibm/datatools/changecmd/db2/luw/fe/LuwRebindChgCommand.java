package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwRebindCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Rebind change command to permit the rebinding of a package.
 * 
 *
 */
public class LuwRebindChgCommand extends LuwCmdChangeCommand {

	/**
	 * Exactly one of these is set; m_command takes precedence in toString().
	 */
	protected LuwRebindCommand m_rebindCmd;
	protected String m_command;

	/**
	 * Constructs a new LuwRebindChgCommand given the specific object model command
	 * @param p_cmd
	 */
	public LuwRebindChgCommand(LuwRebindCommand p_cmd) {
		m_rebindCmd = p_cmd;
	}

	/**
	 * Constructs a new LuwRebindChgCommand directly from the fully qualified name of
	 * the package to be rebound
	 * 
	 * @param p_schema Schema name
	 * @param p_packageName Package name
	 */
	public LuwRebindChgCommand(String p_schema, String p_packageName) {
		// Example: schema " S1 " and a null package give "REBIND PACKAGE S1.*". A null schema
		// leaves the name unqualified, and two nulls give "REBIND PACKAGE *".
		StringBuffer name = new StringBuffer();
		name.append("REBIND PACKAGE ");
		if(p_schema != null) {
			name.append(p_schema.trim()).append(".");
		}
		if(p_packageName != null) {
			name.append(p_packageName.trim());
		} else {
			// rebind all packages in schema
			name.append("*");
		}
		m_command = name.toString();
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
		// When built from the model command, that command must be non-null or this throws.
		return (m_command == null) ? m_rebindCmd.getCommand() : m_command;
	}

	/**
	 * Constructs and returns a DASCommand that connects, runs this command and resets
	 * the connection.
	 * @return
	 */
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.getConnectStmt());
		cmd.addCommand(this.toString());
		cmd.addCommand(this.getConnectResetStmt());
		return cmd;
	}
	
	/**
	 * Null when the command was built from a schema and package name.
	 */
	public LuwCommand getCommandObject() {
		return m_rebindCmd;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}
	
	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param)
	{
		p_visitor.visit(this, p_param);
	}

}
