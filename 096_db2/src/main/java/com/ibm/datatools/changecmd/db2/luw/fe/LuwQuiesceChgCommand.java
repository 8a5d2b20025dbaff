package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command to represent a quiesce command
 */
public class LuwQuiesceChgCommand extends LuwCmdChangeCommand {

	protected LuwQuiesceCommand m_quiesceCmd;
	protected String m_cmd;
	protected boolean isInstanceCmd;
	public static final String INSTANCE = "INSTANCE";
	public static final String IMMEDIATE = "IMMEDIATE";
	
	LUWTable m_table;


	/**
	 * This constructor stores nothing, so toString() returns null and the command counts as a
	 * non-instance command.
	 */
	public LuwQuiesceChgCommand(LUWTable p_table) {
	}
	public LuwQuiesceChgCommand(LuwQuiesceCommand p_cmd) {
		m_quiesceCmd = p_cmd;
	}
	
	/**
	 * Both flags are derived from the text once, here; m_cmd is never reparsed afterwards.
	 */
	public LuwQuiesceChgCommand(String p_cmd) {
		m_cmd = p_cmd;
		setIsInstanceCmd();
		determineProfileDisconnect();
	}
	
	/**
	 * Set internal flag for whether command is instance-based or not
	 */
	protected void setIsInstanceCmd() {
		// The second whitespace-separated token decides, e.g. "QUIESCE INSTANCE db2inst1" splits
		// to pieces[1] = "INSTANCE". Leading whitespace yields an empty first token and shifts the
		// keyword to pieces[2], so it is not detected.
		String[] pieces = m_cmd.split("\\s+");
		if(pieces.length >= 2) {
			String obj = pieces[1];
			if(obj.equalsIgnoreCase(INSTANCE)) {
				isInstanceCmd = true;
				return;
			}
		}
		isInstanceCmd = false;
	}
	
	/**
	 * Determine if 'immediate' was used to quiesce, and set flag indicating that cached
	 * profile should be cleared.
	 */
	protected void determineProfileDisconnect() {
		// A plain substring test: IMMEDIATE anywhere in the text, in any case, including inside a
		// name, triggers the disconnect.
		if(m_cmd.trim().toUpperCase().contains(IMMEDIATE)) {
			// clear any cached profile
			this.disconnectProfile(true);
		}
	}
	
	/**
	 * Requires a connect except when the command is an instance quiesce.
	 */
	public boolean requiresConnect() {
		return !isInstanceCmd;
	}
	
	/**
	 * Returns string representation of the command.
	 */
	public String toString() {
		// The model command takes precedence over the text; exactly one of the two is set by each
		// constructor.
		if(m_quiesceCmd != null) {
			return m_quiesceCmd.getCommand();
		} else {
			return m_cmd;
		}
	}

	/**
	 * Constructs and returns a DASCommand that connects, runs this command and, unless it is
	 * an instance command, resets the connection.
	 * @return
	 */
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.getConnectStmt());
		cmd.addCommand(this.toString());
		// Instance commands skip the connect reset and also report no connect requirement; the
		// connect statement is still added first.
		if(!isInstanceCmd) {
			cmd.addCommand(this.getConnectResetStmt());
		}
		return cmd;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

	@Override
	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param) {
		p_visitor.visit(this, p_param);		
	}
	

}
