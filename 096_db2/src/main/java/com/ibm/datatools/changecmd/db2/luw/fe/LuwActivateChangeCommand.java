/*
 * Wraps a ready-made command string for the DB2 administration server. toString returns the string
 * unchanged, getDASCommand packs it as the single line of a new DAS command, and accept routes the
 * command to the command-line visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

public class LuwActivateChangeCommand extends LuwCmdChangeCommand {

	/**
	 * Held exactly as given; no syntax check or terminator is added.
	 */
	protected String command;

    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }

	public LuwActivateChangeCommand(String command){
		this.command=command;
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// A single line with no connect or reset around it, unlike the partition-number command.
		cmd.addCommand(toString());
		return cmd;
	}

	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
	}
	
	public String toString() {
		return command;
	}
}
