/*
 * Renders a statement that sets a column NOT NULL. The match map and the compared item are handed
 * to a template each time the command is printed, and visits reach only LUW-aware visitors. The
 * command's key is taken from the compared item when it is built.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnSetNotNullTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterColumnSetNotNullCommand extends SQLChangeCommand
{
	/**
	 * Despite its prefix, this is a per-instance field, so each command holds its own template.
	 */
	private final LuwAlterColumnSetNotNullTmpl s_template = new LuwAlterColumnSetNotNullTmpl();
	private PKeyMap m_MatchMap;
	private CompareItemWrapper m_SchemaMatch;

	public LuwAlterColumnSetNotNullCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch)
	{
		super(p_SchemaMatch.pkey());
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}

	public String toString()
	{
		Debug.assertion("MatchMap can't be null", m_MatchMap != null);
		Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null);
		// The template expects the match map at index 0 and the compared item at index 1.
		return s_template.generate(new Object[]{m_MatchMap, m_SchemaMatch});
	}

	public void accept(SQLChangeCommandVisitor visitor, Object data)
	{
		// Visitors that are not LuwChangeCommandVisitor are silently ignored.
		if (visitor instanceof LuwChangeCommandVisitor)
		{
			accept((LuwChangeCommandVisitor) visitor, data);
		}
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
