package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * The name (and location) of a new query tuning project, the first page of the new project and
 * tutorial project wizards; a name a workspace project already has is refused.
 */
public class ProjectPage extends WizardNewProjectCreationPage {

	public ProjectPage(String pageName) {
		super(pageName);
		setTitle(OSCUIMessages.WIZARD_NEWOEPROJECT_TITLE);
	}

	/**
	 * The page of the given wizard (before the wizard adds it).
	 */
	public ProjectPage(String pageName, IWizard wizard) {
		this(pageName);
		setWizard(wizard);
	}
}
