package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.DB2SysChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwSysChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;

/**
 * LuwSysChangeCommand is the base class for all Luw change commands
 * that are hard-coded system commands (db2start, db2stop, etc),
 * so that they can be processed by visitor.
 */
public abstract class LuwSysChangeCommand extends DB2SysChangeCommand {
	public static String copyright() { return Copyright.IBM_COPYRIGHT; }

	/**
	 * @see com.ibm.dbtools.changecmd.ChangeCommandImpl#accept(com.ibm.dbtools.changecmd.ChangeCommandVisitor, java.lang.Object)
	 */
	public void accept(ChangeCommandVisitor visitor, Object data) {
		// Only LUW system-command visitors are dispatched to, and any other visitor is ignored
		// without error.
		if (visitor instanceof LuwSysChangeCommandVisitor) {
			LuwSysChangeCommandVisitor luwSysVisitor = (LuwSysChangeCommandVisitor)visitor;
			accept(luwSysVisitor, data);
		}
	}
	
	public abstract void accept(LuwSysChangeCommandVisitor visitor, Object data);

}
