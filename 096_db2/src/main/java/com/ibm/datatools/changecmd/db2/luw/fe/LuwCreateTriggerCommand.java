package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateTriggerTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Trigger;

/**
 * This class defines that LuwCreateTriggerCommand is a DB2 SQL Command and it will be used for coping with the
 * SQL command bundled with the trigger.
 */
public class LuwCreateTriggerCommand extends LUWSQLCreateCommand {
    	/**
    	 * One template instance is shared by every trigger command.
    	 */
    	private static final LuwCreateTriggerTmpl s_template = new LuwCreateTriggerTmpl();

    	/**
    	 * The trigger is passed up with the template; this class keeps no state of its own.
    	 */
    	public LuwCreateTriggerCommand(DB2Trigger p_trigger) {
	    	super(p_trigger, s_template);
    	}
    	public void accept(LuwChangeCommandVisitor visitor, Object data) {
	    	visitor.visit(this, data);
    	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
