/*
 * Supplies the connection-profile details wizard page, passing the page name and the fixed alias
 * driver category id to its superclass.
 */
package com.ibm.datatools.db2.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class DB2AliasDBProfileDetailsWizardPage extends
    ExtensibleProfileDetailsWizardPage {
  public DB2AliasDBProfileDetailsWizardPage(String pageName) {
    super(pageName, "com.ibm.datatools.db2.alias.driverCategory"); //$NON-NLS-1$
  }
}
