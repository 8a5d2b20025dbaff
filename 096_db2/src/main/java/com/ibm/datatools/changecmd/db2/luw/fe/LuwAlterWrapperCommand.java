/*
 * Builds an alter-wrapper command from a compare match plus a key map. The constructor gives the
 * base class a shared template, and toString renders the statement through the inherited template.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterWrapperTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterWrapperCommand extends LUWSQLAlterCommand {

	private static final LuwAlterWrapperTmpl s_tmpl = new LuwAlterWrapperTmpl();
	private PKeyMap m_matchMap;

	public LuwAlterWrapperCommand(CompareItemWrapper match,PKeyMap matchMap)
	{
		super(match,s_tmpl);
		m_matchMap = matchMap;
	}
	
	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this,data);
	}
	
	public String toString() {
		// Passes the key map first and the inherited match wrapper second, and generate receives
		// them in that array order.
		return m_template.generate(new Object[] {m_matchMap,m_wrapper});
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
