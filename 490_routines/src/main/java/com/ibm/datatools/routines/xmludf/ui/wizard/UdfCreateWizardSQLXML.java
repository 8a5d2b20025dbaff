package com.ibm.datatools.routines.xmludf.ui.wizard;

import com.ibm.db.models.db2.DB2Schema;

/**
 * Wizard for creating an XML user-defined function that passes 0 as the mode argument to every
 * superclass constructor.
 */
public class UdfCreateWizardSQLXML extends XMLUdfCreateWizard {

	public UdfCreateWizardSQLXML() {
		super(0);
	}
	
	/**
	 * Constructor used for creating a UDF.
	 */
	public UdfCreateWizardSQLXML(DB2Schema sch) {
		super(sch, 0);
	}

}
