/*
 * Renders an ALTER COLUMN statement that changes a column's default value. The compared column
 * pair and a static template go to LUWSQLAlterCommand, while the key map is kept locally. toString
 * overrides the parent so the template gets the map as well as the pair. accept routes the command
 * to the LUW visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnDefaultValueTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

/** 
 * 
 *<p>
 * Changes the default value for an existing column definition in a table.
 *</p>
 */

public class LuwAlterColumnDefaultValueCommand extends LUWSQLAlterCommand {

    /** Used to generate ALTER COLUMN command */
    private final static LuwAlterColumnDefaultValueTmpl m_template = new LuwAlterColumnDefaultValueTmpl();
    /** Holds the compared column pair */
    private CompareItemWrapper m_SchemaMatch;
	/**
	 * Kept here because the parent stores only the wrapper; without it the template would not
	 * receive the key map.
	 */
	private PKeyMap m_MatchMap;
    
    public LuwAlterColumnDefaultValueCommand(PKeyMap p_MatchMap,CompareItemWrapper p_SchemaMatch){
		// The parent stores the same pair and template, so the static m_template here and the
		// inherited field point at one object.
		super(p_SchemaMatch,m_template);
		m_MatchMap=p_MatchMap;
        m_SchemaMatch = p_SchemaMatch;    	
    }



     /**
     * Generate a alter column command
     */
    public String toString() {
        // The checks run at rendering time; a null map passes construction and fails only here.
        Debug.assertion("MatchMap can't be null", m_MatchMap!=null); //$NON-NLS-1$
        Debug.assertion("SchemaMatch can't be null", m_SchemaMatch!=null); //$NON-NLS-1$
        // Replaces the parent's rendering, which would pass only the wrapper; here the array is
        // map first, then pair.
        return m_template.generate(new Object[]{m_MatchMap,m_SchemaMatch});
    }
    
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
     }
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
}
