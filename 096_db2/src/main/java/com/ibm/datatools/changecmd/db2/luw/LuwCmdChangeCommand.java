package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * LuwCmdChangeCommand is the base class for all IBM LUW change commands
 * that are command-line only commands (db2batch, etc)
 */
public abstract class LuwCmdChangeCommand extends DB2CmdChangeCommand {
	public static String copyright() { return Copyright.IBM_COPYRIGHT; }

	/**
	 * Creates a LuwCmdChangeCommand from a PKey.
	 * @param p_pkey
	 */
	public LuwCmdChangeCommand (PKey p_pkey) {
		super(p_pkey);
	}
	
	public LuwCmdChangeCommand () {
		super();
	}
	
	public void accept(ChangeCommandVisitor visitor, Object data) {
		// Visitors of any other type are ignored, so the command does nothing for them.
		if (visitor instanceof LuwCmdChangeCommandVisitor) {
			LuwCmdChangeCommandVisitor luwVisitor = (LuwCmdChangeCommandVisitor) visitor;
			accept(luwVisitor, data);
		}
	}
	
	public abstract void accept(LuwCmdChangeCommandVisitor visitor, Object data);

}
