package com.ibm.datatools.common.ui.dialogs;

/**
 * The wizard page on which the user chooses one of the existing JDBC database connections.
 */
public class ExistingJDBCConnectionsWizardPage extends ExistingConnectionsWizardPage {

	public ExistingJDBCConnectionsWizardPage(String pageName) {
		super(pageName);
	}
}
