package com.ibm.datatools.project.internal.dev.project.wizard.extension;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Interface definition for a contributed wizard page.
 */
@SuppressWarnings("restriction")
public interface IWizardPageDisplay extends IWizardPage {	
	
	/**
	 * Called with the project the wizard produced, so the page can apply its own settings to it
	 * when the wizard finishes.
	 */
	public void performFinish(IProject project);

}
