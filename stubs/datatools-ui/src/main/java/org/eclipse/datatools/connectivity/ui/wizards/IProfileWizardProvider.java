// Stands in for the data tools IProfileWizardProvider (connectivity.ui): a new connection profile wizard
// as registered with org.eclipse.datatools.connectivity.connectionProfile, known by its name.
package org.eclipse.datatools.connectivity.ui.wizards;

public interface IProfileWizardProvider {
	public String getId();

	public String getName();
}
