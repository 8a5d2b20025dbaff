/*
 * Wizard page type that adds one method, which hands the page an array of workspace resources as
 * its preselection.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.wizard.IWizardPage;

public interface IMSLSourceTargetWizardPage extends IWizardPage {

	public void setPreselection(IResource[] preselection);
}
