/*
 * Holds the text of a restart command in the inherited command-text field and hands it to a DB2
 * DAS command for running. It reports that a connection is needed, and visitors dispatch on its
 * own class.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command holding the text of a restart command.
 * Its DAS command runs that text.
 */
public class LuwRestartChangeCommand extends LuwCmdChangeCommand {

	public LuwRestartChangeCommand(String command) {
		m_ChangeCommandText = command;
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// Only the command text goes in, without the connect and reset statements that
		// getDASCommand adds in the reorg and rebind commands.
		cmd.addCommand(this.toString());
		return cmd;
	}

	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param) {
		p_visitor.visit(this, p_param);		
	}

	public boolean requiresConnect() {
		return true;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}
}
