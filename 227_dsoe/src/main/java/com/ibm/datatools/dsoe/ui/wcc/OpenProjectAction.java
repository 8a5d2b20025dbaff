/*
 * Opens one or more named workload projects in the workbench. The names are set through setProject
 * or setProjectNames, and an optional tab name through setTabName, before run is called. run looks
 * up each name's model in ProjectRegister, hands it to openOneProj, and refreshes the project
 * navigator once at the end. A project that is already open and has a registered editor only has
 * its tab switched. Otherwise the model is opened and, for type 1, a new view is shown and
 * registered. Failures show an error dialog and are logged when logging or tracing is on.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenProjectAction extends Action {

	private String[] projectNames;
	private String tabName;

	public OpenProjectAction() {
		super(OSCUIMessages.PROJNAV_POPUP_OPEN);
	}

	public void setProject(String projectName) {
		// Wrapping the single name in an array lets run treat one project and many projects the
		// same way.
		this.projectNames = new String[] { projectName };
	}

	public void setProjectNames(String[] projectNames) {
		this.projectNames = projectNames;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public void run() {

		// Without names there is nothing to open, and the navigator is not refreshed either.
		if (projectNames == null)
			return;

		for (int i = 0; i < projectNames.length; i++) {
			String projectName = projectNames[i];
			ProjectModelWCC project = ProjectRegister.getModelbyName(projectName);
			openOneProj(project);
		}

		ViewUtil.refreshProjectNav();
	}

	private void openOneProj(ProjectModelWCC project) {

		// Reuse path: an open model with a registered view gets no second view; at most its tab
		// changes.
		if (project.checkOpen() && ProjectRegister.getViewbyModel(project) != null) {
			WCCEditor vp = ProjectRegister.getViewbyModel(project);
			if (tabName != null && !tabName.equals("") && vp instanceof WCCEditor) {
				((WCCEditor) vp).showTab(tabName);
			}
			return;
		}

		WCCEditor wv = null;
		try {
			// If loading fails, the project is closed and the navigator refreshed so it is not
			// left half-open, and no view is created.
			project.openProject();
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, OpenProjectAction.class.getName(), "run()", "error when load project info");
			}
			project.closeProject();
			ViewUtil.refreshProjectNav();
			return;
		}

		try {

			int pt = project.getProjectType();
			// Only type 1 gets a view; any other type is opened in the model but shown nowhere.
			switch (pt) {
			// workload project
			case 1:
				wv = showWorkloadProjectPages(project);
				// Registering the pair is what lets a later open find this view through
				// getViewbyModel and take the reuse path.
				ProjectRegister.addMVPair(project, wv);
				wv.updateDirtyStatus();
				break;
			default:
				break;
			}

		} catch (Exception e) {
			// wv is only non-null once the view exists, so a failure after that drops its
			// registration again.
			if (wv != null)
				ProjectRegister.remove(wv);
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, OpenProjectAction.class.getName(), "run()", "error when open project view");
			}
		}
	}

	protected WCCEditor showWorkloadProjectPages(ProjectModelWCC project) throws PartInitException {
		try {
			IWorkbenchPage workbechPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			// The millisecond time as secondary ID gives each project its own instance of the same
			// view ID.
			String secondaryID = String.valueOf(System.currentTimeMillis());
			WCCEditor pv = (WCCEditor) workbechPage.showView("ID_WORKLOAD_TAB_VIEW", secondaryID, IWorkbenchPage.VIEW_ACTIVATE);
			pv.setViewTitle(project.getProjectName());
			pv.setSecondaryID(secondaryID);
			pv.setModel(project);
			if (tabName != null && !tabName.equals(""))
				pv.showTab(tabName);

			return pv;

		} catch (PartInitException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, OpenProjectAction.class.getName(), "showWorkloadPages", "Error when show Workload View");
			// Rethrown after logging so openOneProj's catch shows the error dialog.
			throw e;
		}
	}

}
