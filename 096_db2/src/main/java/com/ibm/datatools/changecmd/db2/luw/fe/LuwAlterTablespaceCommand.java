/*
 * Makes the alter command for a tablespace from a compare match and a key map. It renders SQL
 * through a template shared across instances and dispatches to the visitor. The map field is
 * protected, so subclasses can reach it.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterTablespaceTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterTablespaceCommand extends LUWSQLAlterCommand 
{
	private static final LuwAlterTablespaceTmpl s_tmpl = new LuwAlterTablespaceTmpl();
	
	protected PKeyMap m_matchMap;
	
	public LuwAlterTablespaceCommand(CompareItemWrapper match, PKeyMap matchMap) 
	{
		super(match, s_tmpl);
		m_matchMap = matchMap;
	}

	public void accept( LuwChangeCommandVisitor visitor, Object data ) 
	{
		visitor.visit(this, data);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		// The wrapper comes first and the map second, the same order as the sequence command.
		return m_template.generate(new Object[]{m_wrapper, m_matchMap});
	}
	
	public static String copyright() 
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
