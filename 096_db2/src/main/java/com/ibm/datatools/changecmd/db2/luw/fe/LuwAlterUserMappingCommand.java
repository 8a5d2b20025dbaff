/*
 * Makes the alter command for a user mapping from a compare match and a key map. It renders SQL
 * through a shared template, dispatches to the visitor, and adds the parent key to the inherited
 * key set.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterUserMappingTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public class LuwAlterUserMappingCommand extends LUWSQLAlterCommand 
{
	private static final LuwAlterUserMappingTmpl s_tmpl = new LuwAlterUserMappingTmpl();
	
	private PKeyMap m_matchMap;

	public LuwAlterUserMappingCommand(CompareItemWrapper match, PKeyMap matchMap) 
	{
		super(match, s_tmpl);
		m_matchMap = matchMap;
	}
    
    public void accept(LuwChangeCommandVisitor visitor, Object data) 
	{
		visitor.visit(this, data);
	}
	
	/**
	 * Uses the inherited keys, or a new list when they are null, and adds pkey().getParentPKey().
	 * A null pkey() throws NullPointerException here.
	 */
	public Collection<PKey> pkeys() 
	{
        Collection<PKey> result = super.pkeys();
        if (result == null) result = new ArrayList<PKey>();
        result.add(pkey().getParentPKey());
        return result;
    }
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		// The map is passed first and the wrapper second, the same order as the nickname and
		// server commands.
		return m_template.generate(new Object[]{m_matchMap, m_wrapper});
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
