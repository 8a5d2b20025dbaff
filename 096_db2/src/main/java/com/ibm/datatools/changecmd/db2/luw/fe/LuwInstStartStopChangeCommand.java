/*
 * Wraps an instance start or stop command string and classifies it at construction: after trimming
 * and lowercasing, text beginning with db2start or "start " counts as a start. Any other text
 * counts as a stop, and the constructor then calls disconnectProfile(true) right away.
 * getDASCommand sends the text unchanged as the only entry of a new DB2DASCommand.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 *Instance start/stop command
 */
public class LuwInstStartStopChangeCommand extends LuwCmdChangeCommand {

    protected String command;
    private boolean isStartInst;
	
    public static final String DB2START = "db2start";
    public static final String START    = "start ";
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	public LuwInstStartStopChangeCommand(String command) {
		super();
		this.command = command;
		// Must run after command is assigned, since it reads that field.
		determineStartOrStop();
    	
    	// for a stop command, disconnect the profile
    	if (!isStartInst)
    		disconnectProfile(true);
	}

	/**
	 * Example: "  DB2START " trims and lowercases to "db2start" and counts as a start, while
	 * "db2stop" does not. A null command throws NullPointerException.
	 */
	public void determineStartOrStop() {
		
		if (command.trim().toLowerCase().startsWith(DB2START) ||
			command.trim().toLowerCase().startsWith(START))
			isStartInst = true;
		else
			isStartInst = false;

	}
	
    @Override
    public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(toString());
		return cmd;
    }

	@Override
	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
	@Override
    public String toString() {
        return command;
    }
}
