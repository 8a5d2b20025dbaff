/*
 * Carries one command string to the DAS layer without change. The constructor stores it, toString
 * returns it, and getDASCommand makes it the single entry of a new DB2DASCommand. accept sends it
 * to the command-line visitor, and the no-argument superclass constructor means no PKey is
 * attached.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

public class LuwHadrChangeCommand extends LuwCmdChangeCommand {

    /**
     * Command text, sent as given.
     */
    protected String command;
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	public LuwHadrChangeCommand(String command) {
		super();
		this.command = command;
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
