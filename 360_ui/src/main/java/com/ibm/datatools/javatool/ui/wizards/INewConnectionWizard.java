/*
 * Contract for a wizard that holds a connection profile, can create or remove that connection, and
 * looks up its pages by name.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.IWizardPage;

public interface INewConnectionWizard {
	public  IConnectionProfile getConnectionProfile();
	public  boolean createConnection();
	public  void removeConnection();
	public 	IWizardPage getPage(String name);
}
