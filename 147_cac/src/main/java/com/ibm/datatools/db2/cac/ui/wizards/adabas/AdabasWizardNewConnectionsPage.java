/*
 * Adabas wizard's JDBC connection page, whose constructors pass straight to the shared page and
 * whose Next button depends only on whether the page is complete.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import java.util.List;

import org.eclipse.wst.rdb.connection.internal.ui.wizards.shared.NewCWJDBCPage;

public class AdabasWizardNewConnectionsPage extends NewCWJDBCPage {
	AdabasWizard myWizard = null;

	public AdabasWizardNewConnectionsPage(String name) {
		super(name);
	}

	public AdabasWizardNewConnectionsPage(String name, List existingConnectionNamesList) {
		super(name, existingConnectionNamesList);
	}

	public AdabasWizardNewConnectionsPage(String name, int contentOptions, List existingConnectionNamesList) {
		super(name, contentOptions, existingConnectionNamesList);
	}

	/**
	 * Casts the hosting wizard on first call and caches it; a wizard of any other type throws
	 * ClassCastException.
	 */
	private AdabasWizard getMyWizard(){
		if (myWizard == null) {
			myWizard = (AdabasWizard)getWizard();
		}
		return myWizard;
	}

	/**
	 * Next is enabled whenever the page is complete, with no check on whether a following page
	 * exists.
	 */
	@Override
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
}
