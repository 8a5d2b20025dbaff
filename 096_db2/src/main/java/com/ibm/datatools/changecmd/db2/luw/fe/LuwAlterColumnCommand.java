/*
 * Renders an ALTER COLUMN statement from a compared column pair together with the key map of
 * matched objects. The key comes from the pair, the map and pair are kept, and toString passes
 * both to a per-instance template. accept routes the command to the LUW visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

/**
 * 
 *<p>
 *Generates the ALTER COLUMN command for a column in a table.
 *</p>
 */
public class LuwAlterColumnCommand extends LuwChangeCommand {

    /** Used to generate ALTER COLUMN command */
    private final LuwAlterColumnTmpl m_template = new LuwAlterColumnTmpl();

    /** Holds the compared column pair */
    protected CompareItemWrapper m_SchemaMatch;
	/**
	 * Map of matched keys passed in by the caller; it is handed to the template next to the pair
	 * and must be non-null by the time toString runs.
	 */
	protected PKeyMap m_MatchMap;
    
    public LuwAlterColumnCommand(PKeyMap p_MatchMap,CompareItemWrapper p_SchemaMatch){
		// Extends LuwChangeCommand directly, not LUWSQLAlterCommand, so only the key goes to super
		// and this class keeps its own template.
		super(p_SchemaMatch.pkey());
		m_MatchMap=p_MatchMap;
        m_SchemaMatch = p_SchemaMatch;    	
    }

    /*
     * Generate a alter column command
     */
    public String toString()
    {
        // Both assertions run on every rendering, not in the constructor, so a null map is
        // reported only when the text is requested.
        Debug.assertion("MatchMap can't be null", m_MatchMap!=null); //$NON-NLS-1$
        Debug.assertion("SchemaMatch can't be null", m_SchemaMatch!=null); //$NON-NLS-1$

        // The template receives a two-element array, map first and pair second, and the order must
        // match what the template reads.
        return m_template.generate(new Object[]{m_MatchMap,m_SchemaMatch});
    }

    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
     }

}
