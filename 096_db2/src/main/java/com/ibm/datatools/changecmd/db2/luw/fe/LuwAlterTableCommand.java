/*
 * Makes the general alter command for a table from a key map and a compare match. It generates SQL
 * through a static template and dispatches to the visitor. Both fields are protected, so
 * subclasses can read the map and the match.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterTableTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterTableCommand extends LUWSQLAlterCommand 
{
	/**
	 * Static and private, so it hides the inherited template and is shared by all instances.
	 */
	private static final LuwAlterTableTmpl m_template = new LuwAlterTableTmpl();

	protected CompareItemWrapper m_SchemaMatch;
	protected PKeyMap m_MatchMap;

	public LuwAlterTableCommand(PKeyMap p_MatchMap,CompareItemWrapper p_SchemaMatch)
	{
		super(p_SchemaMatch,m_template);
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}
	
	public String toString()
	{
		Debug.assertion("MatchMap can't be null",(m_MatchMap != null));
		Debug.assertion("SchemaMatch can't be null",(m_SchemaMatch != null));
		// Both fields are asserted non-null. The map is passed first and the match second, the
		// reverse of the constructor's parameter order in LuwAlterProcedureCommand.
		return m_template.generate(new Object[]{m_MatchMap,m_SchemaMatch});
	}
	
	public void accept( LuwChangeCommandVisitor visitor, Object data )
	{
		visitor.visit( this, data );
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
