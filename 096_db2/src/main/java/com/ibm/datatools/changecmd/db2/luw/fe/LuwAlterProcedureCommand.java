/*
 * Turns a procedure compare match and a key map into an alter command whose SQL text comes from
 * toString through a static template. The same match object is passed to the superclass and also
 * kept in m_SchemaMatch for generation.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterProcedureTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterProcedureCommand extends LUWSQLAlterCommand
{
    /**
     * This private static field hides the inherited m_template, so toString here always uses this
     * instance, whatever the superclass holds.
     */
    private static final LuwAlterProcedureTmpl m_template = new LuwAlterProcedureTmpl();

	private CompareItemWrapper m_SchemaMatch;
	private PKeyMap m_MatchMap;


	public LuwAlterProcedureCommand(CompareItemWrapper p_SchemaMatch, PKeyMap p_MatchMap)
	{
		super(p_SchemaMatch,m_template);
		m_MatchMap = p_MatchMap;
	    m_SchemaMatch = p_SchemaMatch;
	}
	
	public String toString()
	{
		// Both fields are checked with Debug.assertion before generation. The template then
		// receives the match first and the map second.
		Debug.assertion("MatchMap can't be null",(m_MatchMap != null));
		Debug.assertion("SchemaMatch can't be null",(m_SchemaMatch != null));
		return m_template.generate(new Object[]{m_SchemaMatch,m_MatchMap});
	}

	public void accept( LuwChangeCommandVisitor visitor, Object data )
    {
        visitor.visit( this, data );
    }

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
