package com.ibm.datatools.routines.xmludf.ui.wizard;

import com.ibm.db.models.db2.DB2Schema;

/**
 * Both constructors pass language 0 to the XML UDF wizard.
 */
public class UdfCreateWizardSQLXML extends XMLUdfCreateWizard {
	
	public UdfCreateWizardSQLXML(){
		super(0);
	}

	/**
	 * 
	 * @param schema - schema associated with the UDF
	 */
	public UdfCreateWizardSQLXML(DB2Schema schema){
		super(schema, 0);
	}

}
