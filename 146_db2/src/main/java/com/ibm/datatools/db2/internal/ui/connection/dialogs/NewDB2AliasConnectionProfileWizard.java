/*
 * Builds the new-connection-profile wizard around a single alias details page, named with that
 * page's fully qualified class name.
 */
package com.ibm.datatools.db2.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;

public class NewDB2AliasConnectionProfileWizard
    extends ExtensibleNewConnectionProfileWizard {
  public NewDB2AliasConnectionProfileWizard() {
    super(new DB2AliasDBProfileDetailsWizardPage(
      "com.ibm.datatools.db2.internal.ui.connection.dialogs.DB2AliasDBProfileDetailsWizardPage")); //$NON-NLS-1$
  }
}
