/*
 * Copies a selection of routines into a data development project chosen on this wizard's single
 * page. The constructor stores the selection, adds the page, sets the title and image and calls
 * showView. performFinish takes the project name from the starting page and moves focus to the
 * project explorer. If the project exists, it resolves, reveals and expands it. It then hands the
 * selection and that project's node to a drop handler as a copy action.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.pages.CopyToProjectWizardPage;

import java.awt.dnd.DnDConstants;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CopyToProjectWizard extends OpenRoutineFromServerWizard {
	protected IStructuredSelection source;

	public CopyToProjectWizard(IStructuredSelection source) {
		super(source);
		this.source = source;
		addPages();
		setWindowTitleAndPageImage();
		showView();
	}

	/**
	 * we override the inherited performFinish() to make sure DDE gets
	 * initialized and focused before processing the drop
	 */
	public boolean performFinish() {
		String projectName = ((DDPNewOrExistingProjectsWizardPage) getStartingPage()).getProjectName();
		setProjectName(projectName);

		// force DDE to initialize and show up
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow activeWindow = null;
		if (workbench != null) {
			activeWindow = workbench.getActiveWorkbenchWindow();
			if (activeWindow != null) {
				// The site is read once before and once after focusing the explorer, so the second
				// read picks up whichever part is active once focus has moved.
				this.site = activeWindow.getPartService().getActivePart()
						.getSite();
				focusExplorer("com.ibm.datatools.project.ui.projectExplorer");
				this.site = activeWindow.getPartService().getActivePart()
						.getSite();
			}
		}

		activeWindow = workbench.getActiveWorkbenchWindow();

		// Only when a project of that name exists is the project field replaced by the workspace
		// project; otherwise the field keeps the value it already holds, and that value is what
		// the drop below targets.
		if (projectExists(projectName)) {
			project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			selectAndReveal(project, activeWindow);
			expandProject(project, activeWindow);
		} // end of projectExists processing

		// copy to project
		DropRoutineHandler dropper = new DropRoutineHandler();
		IDatabaseDevelopmentProject prjNode = ProjectHelper
				.getProjectNode(project);
		// The copy runs as if the selection had been dropped on the project node with a copy
		// action. Finish reports true whatever the handler does.
		dropper.run(DnDConstants.ACTION_COPY, source, prjNode);
		return true;

	}

	public void addPages() {
		projectPage = new CopyToProjectWizardPage("copyToProject");
		addPage(projectPage);
	}

	protected void setWindowTitleAndPageImage() {
		setWindowTitle(ServerRoutinesMessages.COPY_TO_PROJECT_TITLE);
		setDefaultPageImageDescriptor(ServerRoutinesPlugin.getDefault()
				.getImageDescriptor("storprocedure_wiz"));
	}
}
