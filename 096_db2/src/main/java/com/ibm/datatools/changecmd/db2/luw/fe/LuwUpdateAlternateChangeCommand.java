package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command that runs a given command string as is.
 */
public class LuwUpdateAlternateChangeCommand extends LuwCmdChangeCommand {

	/**
	 * Returns the fixed notice text. It is not part of the command output.
	 */
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	protected String command;
	
	/**
	 * Constructor
	 * @param command
	 */
	public LuwUpdateAlternateChangeCommand(String command){
		this.command=command;
	}
	
	/**
	 * Override to obtain DB2DASCommand object.
	 */
	@Override
	public DASCommand getDASCommand() {
		// No connect statement is added, so the string runs in whatever session the DAS command is
		// given.
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(toString());
		return cmd;
	}

	/**
	 * Override to allow visiting of command.
	 */
	@Override
	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this,data);
	}
	
	/**
	 * Return the command string.
	 */
	@Override
	public String toString() {
		// Returns the constructor argument unchanged, including null. getDASCommand sends exactly
		// this value.
		return command;
	}
}
