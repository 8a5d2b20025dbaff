/*
 * Drop command for a DB2 index. It is built from the index model object and a shared template, and
 * it reaches visitors through accept.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropIndexTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Index;

public class LuwDropIndexCommand extends LUWSQLDropCommand {

    /**
     * One template instance is shared by all index drop commands.
     */
    private static final LuwDropIndexTmpl m_template = 
            new LuwDropIndexTmpl();
    
    /**
	 * @param p_index
	 */
	public LuwDropIndexCommand(DB2Index p_index) {
		super(p_index, m_template);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // Overload resolution uses the static type LuwDropIndexCommand, so the visitor's
        // index-drop handler runs.
        visitor.visit(this, data);
    }
}
