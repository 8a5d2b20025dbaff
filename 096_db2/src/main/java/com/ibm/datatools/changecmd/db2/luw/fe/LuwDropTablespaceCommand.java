/*
 * Drop command for a DB2 tablespace. It is constructed from the tablespace model object and a
 * shared template, and it dispatches itself to the matching visitor method.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropTablespaceTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTableSpace;

public class LuwDropTablespaceCommand extends LUWSQLDropCommand {

    /**
     * Static, so all tablespace drop commands share this template object.
     */
    private static final LuwDropTablespaceTmpl m_template = 
            new LuwDropTablespaceTmpl();
	
	/**
	 * Creates command to drop a tablespace.
	 * @param p_Tablespace
	 */
	public LuwDropTablespaceCommand(LUWTableSpace p_Tablespace) {
		super(p_Tablespace, m_template);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // The compile-time type of this selects the visit overload for tablespace drops.
        visitor.visit(this, data);
    }
}
