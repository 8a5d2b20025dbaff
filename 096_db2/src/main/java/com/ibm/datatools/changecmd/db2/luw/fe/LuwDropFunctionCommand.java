/*
 * Drop command for a DB2 user-defined function. The constructor passes the function and the
 * class's single shared template to the drop-command superclass, and accept dispatches to the
 * visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropFunctionTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

public class LuwDropFunctionCommand extends LUWSQLDropCommand {

    /**
     * Static, so every function drop command uses this same template object.
     */
    private static final LuwDropFunctionTmpl m_template = 
            new LuwDropFunctionTmpl();
    
    /**
	 * @param p_udf
	 */
	public LuwDropFunctionCommand(DB2UserDefinedFunction p_udf) {
		super(p_udf, m_template);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // The compile-time type of this picks the visitor's overload for function drops, which
        // gives double dispatch.
        visitor.visit(this, data);
    }
}
