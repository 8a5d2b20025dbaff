/*
 * Holds a raw attach command string and extracts the connection name from it at construction.
 * getDASCommand sends the text unchanged as one DAS command, while execute runs nothing and only
 * returns a result with code 0.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * Change command for attach commands
 *
 */
public class LuwAttachChangeCommand extends LuwCmdChangeCommand {
	
	protected String command;
	protected String connectionName;
	
	public LuwAttachChangeCommand(String command) {
		this.command = command;
		// The command must be non-null, because parse splits it right away.
		parse();
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.toString());
		return cmd;
	}

	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
	
	public String toString() {
		String rc = command;
		
		return rc;
	}

	public static String copyright() {return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }
	public String getConnectionName() {
		return connectionName;
	}
	
	/* 
	 * Does not run anything; always reports success with code 0.
	 */
	public ChangeCommandResult execute(IConnectionProfile profile)
	{
		return new ChangeCommandResultImpl(0, NLS.bind("Success", this.getConnectionName()));
	}
	
	/** Parse the command and load the fields.
	 */
	protected void parse()
	{
		// Splits on runs of whitespace, so "attach to NODE1 user u" gives the pieces attach, to,
		// NODE1, user and u, and connectionName becomes NODE1. With fewer than three pieces the
		// name stays null.
		String[] pieces = command.split("\\s+");
		if (pieces.length>=3)
			connectionName = pieces[2];
	}
}
