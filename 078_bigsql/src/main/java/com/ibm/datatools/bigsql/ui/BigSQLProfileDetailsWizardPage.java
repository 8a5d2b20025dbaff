package com.ibm.datatools.bigsql.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

/**
 * BigSQLProfileDetailsWizardPage: BigSQL connection wizard implementation.  
 */
public class BigSQLProfileDetailsWizardPage extends ExtensibleProfileDetailsWizardPage {
    
    // The constructor is called to create the page.
	public BigSQLProfileDetailsWizardPage(String pageName) {
    	//  This call associates the Connection wizard pages with the correct Driver Template Category.
    	// This forces the drop down list on the wizards to only list items belonging to this category.
    	super(pageName,"com.ibm.datatools.bigsql.driverCategory");
	}	
}
