/*
 * Renders a data partition alteration through whichever template the caller supplies, passing it
 * the match map and the compared item at print time. The key comes from the compared item. The
 * statement text depends entirely on the template given to the constructor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.LuwChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterDataPartitionCommand extends LuwChangeCommand
{
	private CompareItemWrapper m_SchemaMatch;
	private PKeyMap m_MatchMap;
	/**
	 * Neither final nor static, so each command keeps the template it was built with.
	 */
	private CommandTmpl m_template;	

	public LuwAlterDataPartitionCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch, CommandTmpl p_template)
	{		
		super(p_SchemaMatch.pkey());
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;		
		m_template = p_template;
	}

	public String toString()
	{		
		Debug.assertion("MatchMap can't be null", m_MatchMap != null);
		Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null);
		// The template must be non-null, since only the map and the compared item are asserted; it
		// receives the map first and the compared item second.
		return m_template.generate(new Object[]{m_MatchMap, m_SchemaMatch});
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
}
