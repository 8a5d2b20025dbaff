package com.ibm.datatools.project.internal.ui.wizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;

/**
 * Makes a data design project: a project of the data design nature, which the Data Project
 * Explorer shows with its data models, SQL scripts and other files.
 */
public class NewDataDesignProjectWizard extends BasicNewProjectResourceWizard {

	public static final String ID = "com.ibm.datatools.project.ui.wizards.NewDataDesignProjectWizard"; //$NON-NLS-1$

	static final String DESIGN_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$

	public void addPages() {
		super.addPages();
		setWindowTitle(ResourceLoader.DATATOOLS_PROJECT_UI_NEW_DATA_PROJECT);
	}

	public boolean performFinish() {
		if (!super.performFinish()) {
			return false;
		}
		IProject project = getNewProject();
		try {
			addNature(project, DESIGN_NATURE);
			return true;
		} catch (CoreException e) {
			ProjectUIPlugin.getDefault().getLog().log(
					new Status(IStatus.ERROR, ProjectUIPlugin.PLUGIN_ID, e.getLocalizedMessage(), e));
			return false;
		}
	}

	/**
	 * Adds the nature to the project's description, unless it is already there.
	 */
	static void addNature(IProject project, String natureId) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		for (int i = 0; i < natures.length; i++) {
			if (natures[i].equals(natureId)) {
				return;
			}
		}
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = natureId;
		description.setNatureIds(newNatures);
		project.setDescription(description, new NullProgressMonitor());
	}
}
