package com.ibm.datatools.project.core;

import org.eclipse.ui.INewWizard;

/**
 * This marker interface can be implemented by an INewWizard contributed to the
 * Data Project Explorer. This interface allows the wizard to enable or disable
 * features (e.g. menu items) based on whether or not the wizard was opened from
 * within the Data Project Explorer.
 *
 *         <p>
 *         This interface is meant to be implemented by INewWizard contributed
 *         to the Data Project Explorer
 *         </p>
 *
 * @see org.eclipse.ui.INewWizard
 *
 */
public interface IProjectExplorerNewWizard extends INewWizard {

	/**
	 * Notifies the wizard being opened from the project explorer.
	 *
	 * @param fromProjectExplorer
	 *            true if the wizard was opened from the Project Explorer.
	 */
	public void setProjectExplorer(boolean fromProjectExplorer);

}
