package com.ibm.datatools.routines.ui.wizard;

import com.ibm.db.models.db2.DB2Schema;

/**
 * SQL Create Stored Procedure Wizard
 * 
 * 
 */
public class SpCreateWizardSQL extends SpCreateWizard {

	/**
	 * Creates wizard
	 */
	public SpCreateWizardSQL() {
		// Language code 0 selects SQL.
		super(0);
	}
    public SpCreateWizardSQL( DB2Schema schema ) {
        super( schema, 0 );
    }

}
