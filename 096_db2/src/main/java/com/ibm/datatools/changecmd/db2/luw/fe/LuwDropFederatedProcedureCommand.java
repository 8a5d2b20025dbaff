/*
 * Builds the change command that drops a federated procedure found through a schema comparison
 * match rather than through a model object. The constructor keeps the match wrapper and the
 * primary-key map. toString renders the statement text from the shared template using those two
 * values, and accept hands the command to its visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropFederatedProcedureTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwDropFederatedProcedureCommand extends LUWSQLDropCommand {

    /**
     * Static, so one template instance serves every command of this class.
     */
    private static final LuwDropFederatedProcedureTmpl m_template = 
            new LuwDropFederatedProcedureTmpl();
    
    private CompareItemWrapper m_SchemaMatch;
    
    private PKeyMap m_MatchMap;

    /**
	 * @param p_SchemaMatch
	 * @param p_MatchMap
	 */
	public LuwDropFederatedProcedureCommand(CompareItemWrapper p_SchemaMatch, PKeyMap p_MatchMap) {
		// The match wrapper itself goes up to the superclass with the template, and both arguments
		// are then kept for text generation.
		super(p_SchemaMatch, m_template);
        m_MatchMap = p_MatchMap;
        m_SchemaMatch = p_SchemaMatch;
	}

    @Override
    public String toString() {
        Debug.assertion("MatchMap can't be null", m_MatchMap != null); //$NON-NLS-1$
        Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null); //$NON-NLS-1$
        // The array order is the match wrapper first, then the key map.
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
        // Because the static type of this is LuwDropFederatedProcedureCommand, Java selects the
        // visit overload for this class.
        visitor.visit(this, data);
    }
}
