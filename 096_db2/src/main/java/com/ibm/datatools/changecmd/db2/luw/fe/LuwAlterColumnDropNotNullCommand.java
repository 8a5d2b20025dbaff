/*
 * Renders a statement that drops a column's NOT NULL constraint. The match map and the compared
 * item are handed to a template each time the command is printed, and visits reach only LUW-aware
 * visitors. The command's key is taken from the compared item when it is built.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnDropNotNullTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterColumnDropNotNullCommand extends SQLChangeCommand
{
	/**
	 * Despite its prefix, this is a per-instance template: each command creates its own rather
	 * than sharing a static one.
	 */
	private final LuwAlterColumnDropNotNullTmpl s_template = new LuwAlterColumnDropNotNullTmpl();
	private PKeyMap m_MatchMap;
	private CompareItemWrapper m_SchemaMatch;

	public LuwAlterColumnDropNotNullCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch)
	{
		super(p_SchemaMatch.pkey());
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}

	public String toString()
	{
		Debug.assertion("MatchMap can't be null", m_MatchMap != null);
		Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null);
		// The template receives the match map at index 0 and the compared item at index 1, and it
		// depends on that order.
		return s_template.generate(new Object[]{m_MatchMap, m_SchemaMatch});
	}

	public void accept(SQLChangeCommandVisitor visitor, Object data)
	{
		// Visitors of any other type are ignored without error.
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
