/*
 * Builds CREATE TRIGGER DDL exactly as the superclass does and fills in one hook, so the statement
 * carries a SECURED or NOT SECURED clause that follows the trigger's secured flag.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Trigger;

public class LuwCreateTriggerCommandV10 extends LuwCreateTriggerCommand {

	private static final String SECURED = "SECURED"; //$NON-NLS-1$
	private static final String NOT_SECURED = "NOT SECURED"; //$NON-NLS-1$
	
	public LuwCreateTriggerCommandV10(Change triggerChange) {
		super(triggerChange);
	}
	
	/**
	 * Delegates only, so all of the statement text is built by the superclass.
	 */
	protected void getDDL_internal() {
		super.getDDL_internal();
	}
	
	/**
	 * Exactly one of the two keywords is always written. The cast requires the inherited trigger
	 * to be a DB2Trigger, otherwise a ClassCastException is thrown.
	 */
	@Override
	protected void appendSecuredOrNotSecuredClause() {
		// APPEND "SECURED" or "NOT SECURED"
		if (((DB2Trigger)trigger).isSecured())
		    appendWithSpace(SECURED);
		else
		    appendWithSpace(NOT_SECURED);
	}
	
	/**
	 * Calls the visitor overload for this class, so visitors can treat this command separately
	 * from its superclass.
	 */
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
