package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * A DB2 command run on the instance with no database connection around it (ARCHIVE LOG,
 * ROLLFORWARD DATABASE: they name their database themselves).
 */
public class LuwCmdNoConnectionChangeCommand extends LuwCmdChangeCommand {

	protected String m_cmd;

	public LuwCmdNoConnectionChangeCommand(String p_cmd) {
		m_cmd = p_cmd;
	}

	public String toString() {
		return m_cmd;
	}

	/** The command alone: no CONNECT before it, no CONNECT RESET after it. */
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.toString());
		return cmd;
	}

	public boolean requiresAttach() {
		return true;
	}

	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param) {
		p_visitor.visit(this, p_param);
	}
}
