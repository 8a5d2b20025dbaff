/*
 * Plain class, not a wizard page, whose constructors store nothing and whose isCurrent always
 * returns false.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import java.util.List;

public class PackageWizardNewConnectionsPage {

	public PackageWizardNewConnectionsPage(String pageName){
	}

	public PackageWizardNewConnectionsPage(String pageName, List existingConnectionNames) {
	}

	public boolean isCurrent(){
		return false;
	}
}
