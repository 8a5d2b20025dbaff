/*
 * Deletes the report files in a navigator selection after one confirmation dialog, and closes the
 * editors tied to them. selectionChanged or select fills the report set. run then gathers three
 * kinds of open editors: the workflow editor of each report's project, web browser editors whose
 * URL ends in a report name, and text editors titled with a report name. Their names go into the
 * confirmation text. On consent each file is deleted, its parent node goes into the set that
 * getRefreshElementSet returns, and the gathered editors are closed. run and getReportBrowsers
 * share the editor lists and name strings, and run resets them at its start.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.internal.browser.WebBrowserEditor;

public class DeleteReportAction extends RefreshAction implements IActionDelegate {
	/**
	 * Reports to delete; a selection change replaces them, but select adds to them without
	 * clearing.
	 */
	private Set<IReport> files;

	/**
	 * Parent nodes of the reports deleted in the last run; run clears it at its start, so it holds
	 * only that run's results.
	 */
	private Set torefresh;

	List<DSOEWorkflowEditor> editorList = new ArrayList<DSOEWorkflowEditor>();

	/**
	 * Editor names joined as "A, B, " with a trailing separator that run trims before building the
	 * message; the other two name strings take the same form.
	 */
	String closeEditors = "";

	List<WebBrowserEditor> browserList = new ArrayList<WebBrowserEditor>();

	String closeBrowsers = "";

	List<org.eclipse.ui.editors.text.TextEditor> textEditorList = new ArrayList<org.eclipse.ui.editors.text.TextEditor>();

	String closeTextEditors = "";

	public DeleteReportAction() {

		files = new HashSet<IReport>();
		torefresh = new HashSet();
	}

	/**
	 * Adds one report; repeated calls accumulate until the next selection change clears the set.
	 */
	public void select(IReport file) {
		files.add(file);
	}

	public void selectionChanged(IAction action, ISelection sel) {
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) sel;
			files.clear();
			Iterator iter = ss.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				// Each element's type is checked, so only the reports in the selection are taken.
				if (obj instanceof IReport) {
					// obj is instanceof IReport
					files.add((IReport) obj);
				}
			}

			// The action is enabled only when at least one report was selected; a selection that
			// is not structured disables it.
			if (files.isEmpty()) {
				action.setEnabled(false);
			} else
				action.setEnabled(true);
		} else
			action.setEnabled(false);
	}

	public boolean run() {
		// Resets all per-run state, since these fields would otherwise carry editors and names
		// from an earlier run into the message and the close lists.
		torefresh.clear();

		editorList.clear();
		closeEditors = "";
		browserList.clear();
		closeBrowsers = "";
		textEditorList.clear();
		closeTextEditors = "";

		IProjectModel proj = null;
		Iterator it = files.iterator();

		while (it.hasNext()) {
			IReport report = (IReport) it.next();
			// Only a report whose parent is an IVersion or a ProjectModelWCC leads to a project
			// and so to a workflow editor lookup; any other parent adds nothing.
			if (report.getVersion() instanceof IVersion || report.getVersion() instanceof ProjectModelWCC) {
				if (report.getVersion() instanceof IVersion) {
					proj = ((IVersion) report.getVersion()).getProjectModel();
				} else
					proj = ((ProjectModelWCC) report.getVersion()).getProjectModel();
				if (proj != null) {
					DSOEWorkflowEditor oeEditor = EditorRegister.getEditorByProject(proj);
					if (oeEditor != null) {
						editorList.add(oeEditor);
						closeEditors = closeEditors + oeEditor.getPartName() + ", ";
					}
				}
			}
		}

		//find open report browsers and text editors
		getReportBrowsers(files);

		// The first part of the message carries the number of selected reports, e.g. "3" for three
		// reports.
		String msgdetail = GUIUtil.getOSCMessage("99010503", new String[] { String.valueOf(files.size()) });

		//Generate message body
		if (closeEditors.length() > 2) {
			//format the message
			closeEditors = closeEditors.substring(0, closeEditors.length() - 2);
			// After the trim, "Ed1, Ed2, " has become "Ed1, Ed2", and the editor paragraph is
			// appended after a blank line.
			if (closeEditors.length() > 2)
				msgdetail = msgdetail + "\r\n\r\n" + NLS.bind(OSCUIMessages.EDITOR_CLOSE_CONFIRMATION, new String[] { closeEditors });
		}
		//Add message for report browsers
		if (closeBrowsers.length() > 2) {
			if (closeBrowsers.length() > 2) {
				//format the message
				closeBrowsers = closeBrowsers.substring(0, closeBrowsers.length() - 2);
				msgdetail = msgdetail + "\r\n\r\n" + NLS.bind(OSCUIMessages.BROWSER_CLOSE_CONFIRMATION, new String[] { closeBrowsers });
			}
		}
		// add message for text editors
		if (closeTextEditors.length() > 2) {
			if (closeTextEditors.length() > 2) {
				//format the message
				closeTextEditors = closeTextEditors.substring(0, closeTextEditors.length() - 2);
				msgdetail = msgdetail + "\r\n\r\n" + NLS.bind(OSCUIMessages.TEXT_EDITOR_CLOSE_CONFIRMATION, new String[] { closeTextEditors });
			}
		}

		// If the user declines, nothing is deleted or closed; the refresh set was cleared above,
		// so run returns false.
		boolean doit = DialogUtil.openConfirmation(GUIUtil.getShell(), OSCUIMessages.PROJECT_NAVIGATOR_ACTION_DELETE_TITLE, msgdetail);

		if (doit) {
			Set<IProjectModel> prjSet = new HashSet<IProjectModel>();

			// A failed delete is traced and its report is not queued for refresh; the loop goes
			// on with the remaining reports.
			it = files.iterator();
			while (it.hasNext()) {
				try {
					IReport report = (IReport) it.next();
					IFile file = report.getIFile();
					// The force flag true lets the workspace delete the file even when it is out
					// of sync with the file system.
					file.delete(true, new NullProgressMonitor());
					// The parent goes into a set, so several reports of the same version give one
					// refresh element.
					torefresh.add(report.getVersion());
					INode reportParent = report.getVersion();
					IProjectModel prj = null;
					// The project comes from an IVersion or an IWorkload parent; any other parent
					// leaves prj null and nothing is added.
					if (reportParent != null && reportParent instanceof IVersion) {
						prj = ((IVersion) reportParent).getProjectModel();
					} else if (reportParent != null && reportParent instanceof IWorkload) {
						prj = ((IWorkload) reportParent).getProjectModel();
					}
					if (prj != null) {
						prjSet.add(prj);
					}
				} catch (Exception e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, this.getClass().getName(), "run", e);
				}
			}

			// Closes the editors gathered before the dialog, after the delete loop, whether or not
			// each delete succeeded.
			closeEditor(editorList);
			closeBrowser(browserList);
			closeTextEditor(textEditorList);
		}

		// True when at least one report was deleted, which tells the caller to refresh the nodes
		// from getRefreshElementSet.
		return !torefresh.isEmpty();

	}

	public Set getRefreshElementSet() {

		return torefresh;

	}

	/**
	 * Collects the open report browsers and text editors that show the
	 * reports to be deleted.
	 *
	 * @param files reports to be deleted
	 */
	private void getReportBrowsers(Set<IReport> files) {
		String filename = null;
		// An empty set returns at once without scanning the workbench.
		if (files.size() <= 0)
			return;
		for (IReport report : files) {

			IWorkbenchWindow[] wndarr = PlatformUI.getWorkbench().getWorkbenchWindows();
			// search all pages
			for (int i = 0; i < wndarr.length; i++) {
				IWorkbenchPage[] pagearr = wndarr[i].getPages();
				for (int j = 0; j < pagearr.length; j++) {
					IWorkbenchPage page = pagearr[j];
					IEditorReference[] refarr = page.getEditorReferences();
					for (int k = 0; k < refarr.length; k++) {
						// Passing true restores an editor that has not been created yet, so tabs
						// that are not yet restored are checked too.
						IEditorPart editor = refarr[k].getEditor(true);

						// checking if we have browsers opened

						if ((editor instanceof WebBrowserEditor)) {
							// The browser's tooltip holds its URL; only the last path segment is
							// compared with the report name.
							filename = getFilenameFromURL(((WebBrowserEditor) editor).getTitleToolTip());
							if (filename != null && filename.equals(report.getName())) {
								browserList.add(((WebBrowserEditor) editor));
								closeBrowsers = closeBrowsers + filename + ", ";
							}
						}

						else if ((editor instanceof org.eclipse.ui.editors.text.TextEditor)) {
							// A text editor matches only when its tab title equals the report name
							// exactly.
							if ((((org.eclipse.ui.editors.text.TextEditor) editor).getPartName()).equals(report.getName())) {
								textEditorList.add(((org.eclipse.ui.editors.text.TextEditor) editor));
								closeTextEditors = closeTextEditors
										+ ((org.eclipse.ui.editors.text.TextEditor) editor).getPartName() + ", ";
							}
						}

					}
				}
			}
		}

	}

	/*
	 * Private utility method to retrieve the filename from the URL
	 */
	private String getFilenameFromURL(String url) {

		// Returns the text after the last slash, e.g. "dir/sub/r1.html" gives "r1.html"; returns
		// null when the URL is null, empty, has no slash, or ends in a slash, as in "dir/".
		if (url != null && url.length() > 0) {
			int idx = url.lastIndexOf("/");
			if (idx != -1 && idx < url.length() - 1) {
				String filename = url.substring(url.lastIndexOf("/") + 1);
				return filename;
			}
		}
		return null;
	}

}
