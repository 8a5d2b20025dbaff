/*
 * Builds ALTER TRIGGER for a DB2 trigger taken from the change's after object. It appends SECURED
 * or NOT SECURED according to the trigger's secured flag. The name is written as a delimited
 * identifier with no schema qualifier.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWTriggerChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Trigger;

/**
 * Creates an alter command for triggers
 */
public class LuwAlterTriggerCommand extends LUWSQLAlterCommand {

	private final DB2Trigger trigger;
        private static final String ALTER_TRIGGER = "ALTER TRIGGER"; //$NON-NLS-1$
        private static final String SECURED = "SECURED"; //$NON-NLS-1$
        private static final String NOT_SECURED = "NOT SECURED"; //$NON-NLS-1$
        
	/**
	 *
	 * @param triggerChange
	 */
	
	public LuwAlterTriggerCommand(LUWTriggerChange triggerChange) {
		super(triggerChange);

		// The cast requires the after object to be a DB2Trigger; any other type fails construction
		// with a ClassCastException.
		trigger = (DB2Trigger) triggerChange.getAfterObject();
	}


    @Override
    protected void getDDL_internal() {
        
         appendWithSpace(ALTER_TRIGGER, makeDelimitedID(trigger.getName()));
         
         appendSecuredOrNotSecuredClause();
         
    }

    private void appendSecuredOrNotSecuredClause() {
         // The after state decides the keyword, and a trigger whose flag is false gets NOT
         // SECURED. The statement therefore always carries exactly one of the two clauses.
         if (trigger.isSecured())
             appendWithSpace(SECURED);
         else
             appendWithSpace(NOT_SECURED);            
    }
    
    @Override
    public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }


	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
