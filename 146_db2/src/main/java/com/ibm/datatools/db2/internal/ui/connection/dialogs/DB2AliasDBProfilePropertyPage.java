/*
 * Supplies the connection-profile details property page, passing the fixed alias driver category
 * id to its superclass.
 */
package com.ibm.datatools.db2.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

public class DB2AliasDBProfilePropertyPage
    extends ExtensibleProfileDetailsPropertyPage {
  public DB2AliasDBProfilePropertyPage() {
    super("com.ibm.datatools.db2.alias.driverCategory"); //$NON-NLS-1$
  }
}
