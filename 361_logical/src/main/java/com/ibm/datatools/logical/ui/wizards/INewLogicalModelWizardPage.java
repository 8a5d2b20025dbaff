/*
 * Gives a new logical model page's target container and file names.
 */
package com.ibm.datatools.logical.ui.wizards;

public interface INewLogicalModelWizardPage {

	public String getContainerName();
	public String getFileName();
}
