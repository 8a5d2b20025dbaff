package com.ibm.datatools.db2.cac.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

import com.ibm.datatools.enablement.db2.cac.classic.IClassicConnectionProfileConstants;

/**
 * The connection details of a DB2 Classic Integration connection profile in its properties: the page
 * whose ID the classic profile's persistence hook names (ClassicDBPropertiesPersistenceHook).
 */
public class ClassicProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage {

	public ClassicProfilePropertyPage() {
		super(IClassicConnectionProfileConstants.CLASSIC_CATEGORY_ID);
	}
}
