/*
 * Picks the web project when it exists, else the data project, then shows the Project Explorer in
 * the active workbench page and selects and reveals that project there. Without a running
 * workbench, window, page or existing project, nothing is shown. Failures are only logged as
 * warnings, so the step always returns OK.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

/** Shows the files made for the service (its web project, else its data project) in the workbench's Project Explorer. */
public class OpenResourceNavigatorCommand extends DSWSCommand {

	public IStatus execute(IProgressMonitor monitor) {
		String projectName = (String) model.get("webProjectName"); //$NON-NLS-1$
		IProject project = projectName == null ? null : DSWSProjectUtil.getProject(projectName);
		if (project == null || !project.exists()) {
			projectName = (String) model.get("dataProjectName"); //$NON-NLS-1$
			project = projectName == null ? null : DSWSProjectUtil.getProject(projectName);
		}
		try {
			// isWorkbenchRunning is checked first so getWorkbench is called only while a workbench
			// runs.
			IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
			IWorkbenchPage page = window == null ? null : window.getActivePage();
			if (page != null && project != null && project.exists()) {
				// VIEW_VISIBLE brings the view up without giving it focus.
				IViewPart view = page.showView(IPageLayout.ID_PROJECT_EXPLORER, null, IWorkbenchPage.VIEW_VISIBLE);
				// Only a view that accepts a selection target can reveal the project; any other
				// view is shown without a selection.
				if (view instanceof ISetSelectionTarget) {
					((ISetSelectionTarget) view).selectReveal(new StructuredSelection(project));
				}
			}
		} catch (Exception e) {
			DSWSTooling.getDefault().writeLog(IStatus.WARNING, 0, e.getMessage(), e);
		} finally {
			monitor.worked(100);
		}
		return Status.OK_STATUS;
	}
}
