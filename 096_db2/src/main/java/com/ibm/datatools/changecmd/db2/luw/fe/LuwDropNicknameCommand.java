/*
 * Drop command for a nickname, identified by a schema comparison match and a primary-key map
 * instead of a model object. Only the match's key goes to the superclass. The template is used
 * only by toString, which renders the statement from the stored match and map.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropNicknameTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwDropNicknameCommand extends LUWSQLDropCommand {

    private static final LuwDropNicknameTmpl m_template = 
            new LuwDropNicknameTmpl();
    
    private CompareItemWrapper m_SchemaMatch;
    
    private PKeyMap m_MatchMap;

	/**
	 * @param p_SchemaMatch
	 * @param p_MatchMap
	 */
	public LuwDropNicknameCommand(CompareItemWrapper p_SchemaMatch, PKeyMap p_MatchMap) {
		// p_SchemaMatch must be non-null, because its pkey() is called here before any field is
		// set.
		super(p_SchemaMatch.pkey());
        m_MatchMap = p_MatchMap;
        m_SchemaMatch = p_SchemaMatch;
	}

    @Override
    public String toString() {
        Debug.assertion("MatchMap can't be null", m_MatchMap != null); //$NON-NLS-1$
        Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null); //$NON-NLS-1$
        // The values are passed as wrapper then map, the same pair and order the federated
        // procedure command uses.
        return m_template.generate(new Object[] { m_SchemaMatch, m_MatchMap });
    }

    /**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
}
