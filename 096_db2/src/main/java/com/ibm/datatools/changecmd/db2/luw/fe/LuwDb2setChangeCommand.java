package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwSysChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwSysChangeCommandVisitor;

/**
 * A db2set command line (setting a DB2 registry variable of an instance, e.g.
 * "db2set DB2COMM=TCPIP -i db2inst1 0"), run as a system command on the database's host.
 */
public class LuwDb2setChangeCommand extends LuwSysChangeCommand {

	private final String m_command;

	public LuwDb2setChangeCommand(String p_command) {
		super();
		m_command = p_command;
	}

	public String toString() {
		return m_command;
	}

	public void accept(LuwSysChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
