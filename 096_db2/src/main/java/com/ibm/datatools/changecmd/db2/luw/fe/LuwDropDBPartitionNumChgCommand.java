package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwDropDBPartitionNumCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command wrapping a DROP DBPARTITIONNUM command.
 */
public class LuwDropDBPartitionNumChgCommand extends LuwCmdChangeCommand {
	// Variable to store the DROP DBPARTITIONNUM command.
	protected LuwDropDBPartitionNumCommand m_dropDBPartNumCmd;

	/**
	 * Constructor.
	 * 
	 * @param p_cmd
	 *            DROP DBPARTITIONNUM command.
	 */
	public LuwDropDBPartitionNumChgCommand(LuwDropDBPartitionNumCommand p_cmd) {
		super();

		m_dropDBPartNumCmd = p_cmd;
	}

	/**
	 * Generate the command SQL.
	 */
	@Override
	public String toString() {
		// The statement text comes straight from the wrapped command, without a terminator.
		return m_dropDBPartNumCmd.getCommand();
	}

	/**
	 * Returns whether this command requires CONNECT first.
	 */
	@Override
	public boolean requiresConnect() {
		// The DROP DBPARTITIONNUM must run inside a database connection, hence the connect and
		// reset around it.
		return true;
	}

	/**
	 * Return a DB2 DAS command that connects, runs this command and resets the connection.
	 * 
	 * @return The DB2 DAS command
	 */
	public DB2DASCommand getDB2DASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(getConnectStmt());
		// The terminator is added here since toString() carries none.
		cmd.addCommand(toString() + ";"); //$NON-NLS-1$
		cmd.addCommand(getConnectResetStmt());

		return cmd;
	}

	/**
	 * Copyright statement.
	 * 
	 * @return Copyright statement.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}

	/**
	 * Visitor design pattern.
	 * 
	 * @param visitor
	 *            Visitor design pattern pointer.
	 * @param data
	 *            Objects need to pass over the nodes.
	 */
	@Override
	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
