/*
 * Holds one instance-information command string and passes it to the DAS layer unchanged. The
 * constructor stores the text, toString returns it, and getDASCommand wraps it as the only entry
 * of a new DB2DASCommand. accept dispatches to the visitor, and because no PKey is passed, the
 * no-argument superclass constructor is used.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 *Get instance information related command
 */
public class LuwGetInstanceChangeCommand extends LuwCmdChangeCommand {

    /**
     * Raw command text, sent exactly as given.
     */
    protected String command;
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	public LuwGetInstanceChangeCommand(String command) {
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
