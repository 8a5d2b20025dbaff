package com.ibm.datatools.aqt.project.wizards;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * The page of the New Accelerator Project wizard that names the project (and its location).
 */
public class NewAcceleratorProjectWizardFirstPage extends WizardNewProjectCreationPage {

	public NewAcceleratorProjectWizardFirstPage(String pageName) {
		super(pageName);
		setTitle(AqtWizardMessages.PROJECT_TITLE);
		setDescription(AqtWizardMessages.NewAcceleratorProjectWizardFirstPage_TypeUniqueName);
	}

	/** The workspace project of the name (which may not exist yet). */
	public static IProject getProjectHandle(String name) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	/** Whether a project of the name exists, in any case of its letters. */
	public static boolean existsProjectHandle(String name) {
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject project : projects) {
			if (project.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
