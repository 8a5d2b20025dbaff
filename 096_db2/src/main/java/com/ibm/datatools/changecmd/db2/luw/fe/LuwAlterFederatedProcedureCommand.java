/*
 * Renders an alter statement for a federated procedure from a compared item and a match map. The
 * compared item goes to the template first and the map second, the reverse of the column commands,
 * and visits go straight to the LUW visitor overload.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterFederatedProcedureTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterFederatedProcedureCommand extends LUWSQLAlterCommand
{
	/**
	 * Shadows the inherited m_template name; this is the same static instance passed to the
	 * superclass constructor.
	 */
	private static final LuwAlterFederatedProcedureTmpl m_template = new LuwAlterFederatedProcedureTmpl();
	private CompareItemWrapper m_SchemaMatch;
	private PKeyMap m_MatchMap;

	public LuwAlterFederatedProcedureCommand(CompareItemWrapper p_SchemaMatch, PKeyMap p_MatchMap)
	{		
		super(p_SchemaMatch,m_template);				
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}

	public String toString()
	{
		Debug.assertion("MatchMap can't be null", m_MatchMap != null);
		Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null);
		// The order is compared item, then map; swapping it would hand the template the wrong type
		// at each index.
		return m_template.generate(new Object[]{m_SchemaMatch, m_MatchMap});
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

}
