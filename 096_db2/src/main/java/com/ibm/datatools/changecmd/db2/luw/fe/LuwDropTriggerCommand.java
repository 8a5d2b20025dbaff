/*
 * Drop command for a DB2 trigger. The constructor passes the trigger and a shared template to the
 * superclass, and accept sends the command to the visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropTriggerTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Trigger;

public class LuwDropTriggerCommand extends LUWSQLDropCommand {

    /**
     * Static, so every trigger drop command uses this one template.
     */
    private static final LuwDropTriggerTmpl TEMPLATE = 
            new LuwDropTriggerTmpl();
    
    /**
	 * @param p_trigger
	 */
	public LuwDropTriggerCommand(DB2Trigger p_trigger) {
		super(p_trigger, TEMPLATE);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // Java binds the visit overload whose parameter matches LuwDropTriggerCommand, because
        // that is the static type of this.
        visitor.visit(this, data);
    }
}
