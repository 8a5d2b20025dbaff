/*
 * Wraps a ready-made command string, together with a PKey, as a command-line change command.
 * toString returns the text unchanged, getDASCommand makes it the single entry of a new
 * DB2DASCommand, and accept dispatches to the visitor's overload for this type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.sql.pkey.PKey;

public class LuwGetChangeCommand extends LuwCmdChangeCommand {
	public LuwGetChangeCommand(String p_ChangeCommand, PKey p_pkey) {
		super(p_pkey);
		// The text is stored as given, with no check for null or empty input; both toString and
		// getDASCommand read this inherited field.
		m_ChangeCommandText = p_ChangeCommand;
	}
	
	public java.lang.String toString() {
		return m_ChangeCommandText;
	}
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(toString());
		return cmd;
	}
	public void accept(LuwCmdChangeCommandVisitor visitor, java.lang.Object o) {
		visitor.visit(this, o);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
