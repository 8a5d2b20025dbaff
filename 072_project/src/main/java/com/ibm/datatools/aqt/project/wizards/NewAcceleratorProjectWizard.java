/*
 * Creates an accelerator project from the name and location on its single page. performFinish runs
 * createProject under the wizard's progress monitor, shows any failure in an error dialog, and
 * records the project only on success. createProject makes the project when it is missing, opens
 * it, adds the accelerator nature when it lacks it, notes its name with the plugin and returns its
 * accelerator wrapper.
 */
package com.ibm.datatools.aqt.project.wizards;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.Activator;
import com.ibm.datatools.aqt.project.IAcceleratorProject;

/**
 * The New Accelerator Project wizard: makes a workspace project (at the default or a chosen location)
 * with the accelerator nature, in which marts are then made.
 */
public class NewAcceleratorProjectWizard extends Wizard implements INewWizard {

	private NewAcceleratorProjectWizardFirstPage firstPage;

	private String initialProjectName;

	private IProject newProject;

	public NewAcceleratorProjectWizard() {
		setWindowTitle(AqtWizardMessages.PROJECT_WIZARD_WINDOW_TITLE);
		setNeedsProgressMonitor(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void addPages() {
		firstPage = new NewAcceleratorProjectWizardFirstPage("NewAcceleratorProjectWizardFirstPage"); //$NON-NLS-1$
		// A name given before the pages exist is kept and handed over here; once the page exists,
		// setInitialProjectName passes it on directly.
		if (initialProjectName != null) {
			firstPage.setInitialProjectName(initialProjectName);
		}
		addPage(firstPage);
	}

	/** The name the project page starts with. */
	public void setInitialProjectName(String name) {
		initialProjectName = name;
		if (firstPage != null) {
			firstPage.setInitialProjectName(name);
		}
	}

	public boolean performFinish() {
		final IProject project = firstPage.getProjectHandle();
		// A null location makes the project use the workspace's default location.
		final URI location = firstPage.useDefaults() ? null : firstPage.getLocationURI();
		try {
			// Runs in the UI thread without forking and allows cancelling; a CoreException is
			// wrapped so that its message can be shown from the cause below.
			getContainer().run(false, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException {
					try {
						createProject(project, location, monitor);
					} catch (CoreException e) {
						throw new InvocationTargetException(e);
					}
				}
			});
		} catch (InvocationTargetException e) {
			MessageDialog.openError(getShell(), getWindowTitle(), e.getCause().getMessage());
			return false;
		} catch (InterruptedException e) {
			// A cancelled run reports that nothing finished, so the wizard stays open and no
			// project is recorded.
			return false;
		}
		newProject = project;
		return true;
	}

	/** Makes and opens the project with the accelerator nature. */
	public static IAcceleratorProject createProject(IProject project, URI location, IProgressMonitor monitor)
			throws CoreException {
		IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(project.getName());
		description.setLocationURI(location);
		description.setNatureIds(new String[] { IAcceleratorProject.NATURE_ID });
		// For a project that already exists, the new description, and with it the chosen location,
		// is not applied; the project is only opened and given the nature.
		if (!project.exists()) {
			project.create(description, monitor);
		}
		project.open(monitor);
		if (!project.hasNature(IAcceleratorProject.NATURE_ID)) {
			// The nature is appended to those the project already has: natures [a, b] become [a,
			// b, accelerator nature].
			IProjectDescription existing = project.getDescription();
			String[] natures = existing.getNatureIds();
			String[] newNatures = new String[natures.length + 1];
			System.arraycopy(natures, 0, newNatures, 0, natures.length);
			newNatures[natures.length] = IAcceleratorProject.NATURE_ID;
			existing.setNatureIds(newNatures);
			project.setDescription(existing, monitor);
		}
		Activator.registerProjectName(project.getName());
		// force is true, so the wrapper is returned without a second nature check.
		return AcceleratorProjectFactory.getInstance().getIAcceleratorProject(project, true);
	}

	/** The project made (null until the wizard finished). */
	public IProject getNewProject() {
		return newProject;
	}
}
