/*
 * Builds a grant-on-object alter command from a compare item. The superclass receives the wrapper
 * together with a template shared by every instance, and that template produces the statement
 * text. accept routes the command to the change-command visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwGrantOnTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwGrantOnCommand extends LUWSQLAlterCommand {

	static public String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Created once when the class loads and shared by all instances.
	 */
	private static final LuwGrantOnTmpl TEMPLATE = new LuwGrantOnTmpl();

	public LuwGrantOnCommand(PKeyMap matchMap, CompareItemWrapper wrapper) {
		super(wrapper, TEMPLATE);
		m_wrapper = wrapper;
	}
	public void accept(LuwChangeCommandVisitor visitor, Object o) {
		visitor.visit(this, o);
	}
}
