/*
 * Drop command for a federated wrapper. The constructor forwards the wrapper and a class-wide
 * template to the superclass, and accept routes the command to its visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropWrapperTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWWrapper;

public class LuwDropWrapperCommand extends LUWSQLDropCommand {
	
    /**
     * Static, so every wrapper drop command shares this one template.
     */
    private static final LuwDropWrapperTmpl m_template =
            new LuwDropWrapperTmpl();

    /**
	 * @param p_obj must be Wrapper
	 */
	public LuwDropWrapperCommand(LUWWrapper p_obj) {
		super(p_obj, m_template);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // The visit overload is chosen at compile time from this class's type, which gives double
        // dispatch.
        visitor.visit(this, data);
    }
}
