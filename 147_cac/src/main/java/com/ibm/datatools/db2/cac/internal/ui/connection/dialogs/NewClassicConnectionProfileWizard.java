package com.ibm.datatools.db2.cac.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;
import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

import com.ibm.datatools.enablement.db2.cac.classic.IClassicConnectionProfileConstants;

/**
 * The wizard of a new DB2 Classic Integration connection profile: its name, then the connection
 * details on a driver definition of the Classic Integration driver category.
 */
public class NewClassicConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {

	public NewClassicConnectionProfileWizard() {
		super(new ExtensibleProfileDetailsWizardPage(
				"com.ibm.datatools.db2.cac.internal.ui.connection.dialogs.ClassicProfileDetailsWizardPage", //$NON-NLS-1$
				IClassicConnectionProfileConstants.CLASSIC_CATEGORY_ID));
	}
}
