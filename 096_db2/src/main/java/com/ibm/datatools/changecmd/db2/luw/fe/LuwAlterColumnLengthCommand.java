/*
 * Renders an alter statement that changes a column's length, built from a match map and a compared
 * item. pkeys reports the inherited keys plus the parent of this command's key. The template gets
 * the map first and the compared item second.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnLengthTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public class LuwAlterColumnLengthCommand extends LUWSQLAlterCommand
{
	/**
	 * Shadows the inherited m_template name inside this class; this static instance is also the
	 * one passed to the superclass constructor.
	 */
	private static final LuwAlterColumnLengthTmpl m_template = new LuwAlterColumnLengthTmpl();
	private CompareItemWrapper m_SchemaMatch;
	private PKeyMap m_MatchMap;

	public LuwAlterColumnLengthCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch)
	{		
		super(p_SchemaMatch, m_template);
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}

	public String toString()
	{
		Debug.assertion("MatchMap can't be null", m_MatchMap != null);
		Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null);
		return m_template.generate(new Object[]{m_MatchMap, m_SchemaMatch});
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	@Override
     public Collection<PKey> pkeys() 
    {
      Collection<PKey> result = super.pkeys();
      // A null result from the superclass is replaced by an empty list, so the parent key can be
      // added in either case.
      if (result == null)
        result = new ArrayList<PKey>();
      {
        // The braces are not part of the if, so this line runs every time: a superclass result [A]
        // becomes [A, parent of pkey()].
        result.add(pkey().getParentPKey());
      }
      
      return result;
    }

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

}
