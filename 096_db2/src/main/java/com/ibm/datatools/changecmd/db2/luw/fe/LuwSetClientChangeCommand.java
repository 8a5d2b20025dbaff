/*
 * Runs the given client command text unchanged as a one-line DAS script, with no connect or
 * connect reset added around it.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command that runs the given client command text as is.
 */

public class LuwSetClientChangeCommand extends LuwCmdChangeCommand {
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	protected String command;
	
	public LuwSetClientChangeCommand(String command) {
		this.command = command;
	}
	
	/**
	 * Unlike the database commands, no connect statement is added here.
	 */
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(toString());
		return cmd;
	}	
	
	public void accept (LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	public String toString() {
		return command;
	}
}
