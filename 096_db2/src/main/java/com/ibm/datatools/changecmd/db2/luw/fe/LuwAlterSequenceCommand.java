/*
 * Makes the alter command for a sequence from a compare match and a key map. Its SQL text is
 * produced in toString by a template shared across all instances, and accept dispatches it to the
 * visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterSequenceTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterSequenceCommand extends LUWSQLAlterCommand 
{
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

	private static final LuwAlterSequenceTmpl s_tmpl = new LuwAlterSequenceTmpl();
	
	private PKeyMap m_matchMap;

    public LuwAlterSequenceCommand(CompareItemWrapper match, PKeyMap matchMap) {
		super(match, s_tmpl);
		m_matchMap = matchMap;
	}

    public void accept( LuwChangeCommandVisitor visitor, Object data ) {
		visitor.visit(this, data);
	}

	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
		// The template gets the wrapper first and the map second, the reverse of the nickname,
		// server and user mapping commands.
		return m_template.generate(new Object[]{m_wrapper, m_matchMap});
	}

}
