/*
 * Drop command for a user-defined type. It forwards the type and a class-wide template to the drop
 * superclass and dispatches to visitors.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropTypeTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class LuwDropTypeCommand extends LUWSQLDropCommand {

    /**
     * Static, so one template is shared by all type drop commands.
     */
    private static final LuwDropTypeTmpl m_template = 
            new LuwDropTypeTmpl();
	
	/**
	 * Creates command to drop a UDT.
	 * @param p_udt
	 */
	public LuwDropTypeCommand(UserDefinedType p_udt) {
		super(p_udt, m_template);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // Overload resolution uses the static type of this, so the visitor's type-drop method
        // runs.
        visitor.visit(this, data);
    }
}
