/*
 * Contract for a data wizard that lets callers reach its generation pages along with the database
 * connection and workspace project it works against.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public interface IGenWizard extends IDataWizard {

  public IGenInterfacePage getInterfacePage();

  public ConnectionInfo getConnectionInfo();
  
  public GenTestCodeWizardPage getGenTestCodePage();

  public DataWizardPage1 getAddDataSupportPage();

  public org.eclipse.core.resources.IProject getProject();

}
