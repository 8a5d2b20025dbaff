/*
 * Removes the selected workloads from their workload groups and closes the workflow editors of
 * their projects, asking for confirmation unless setShowWarning(false) was called.
 * selectionChanged fills the workload set. run removes each workload by name and saves its group's
 * parent. getRefreshElementSet then returns the groups that changed. Processing stops at the first
 * workload of the tutorial project.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;

public class DeleteWorkloadAction extends RefreshAction implements IActionDelegate {
	private Set<IWorkload> stmtSet;

	/**
	 * When false, run skips the confirmation dialog and deletes at once.
	 */
	private boolean showWarning = true;

	public DeleteWorkloadAction() {

		stmtSet = new HashSet<IWorkload>();

	}

	/**
	 * Adds a workload without clearing; selectionChanged replaces the set's contents.
	 */
	public void select(IWorkload stmt) {
		stmtSet.add(stmt);
	}

	/**
	 * If this parameter is set to false, the warning dialog will not pop up
	 *
	 * @param showWarning
	 */
	public void setShowWarning(boolean showWarning) {
		this.showWarning = showWarning;
	}

	public void selectionChanged(IAction action, ISelection sel) {
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) sel;
			stmtSet.clear();
			Iterator iter = ss.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				// Each element's type is checked, so only workloads in the selection are taken.
				if (obj instanceof IWorkload) {
					// obj is instanceof IWorkload
					stmtSet.add((IWorkload) obj);
				}
			}

			// Even with workloads selected, the action is enabled only when
			// DSOEConstants.isOQTProduct is true.
			if (stmtSet.isEmpty()) {
				action.setEnabled(false);
			} else
				action.setEnabled(DSOEConstants.isOQTProduct);
		} else
			action.setEnabled(false);
	}

	public boolean run() {
		boolean doit = true;
		boolean refresh = false;
		List<DSOEWorkflowEditor> editorList = new ArrayList<DSOEWorkflowEditor>();
		String closeEditors = "";
		for (IWorkload stmt : stmtSet) {
			DSOEWorkflowEditor oeEditor = EditorRegister.getEditorByProject(stmt.getProjectModel());
			if (oeEditor != null) {
				editorList.add(oeEditor);
				closeEditors = closeEditors + oeEditor.getPartName() + ", ";
			}
		}

		// Trims the trailing ", ", e.g. "Ed1, Ed2, " becomes "Ed1, Ed2"; with no editors the
		// string stays empty and no editor paragraph is added.
		if (closeEditors.length() > 2) {
			//format the message
			closeEditors = closeEditors.substring(0, closeEditors.length() - 2);
		}

		String msgdetail = GUIUtil.getOSCMessage("99010501", new String[] { GUIUtil.getNodeNames(stmtSet) });

		//Generate message body
		if (closeEditors.length() > 2) {
			msgdetail = msgdetail + "\r\n\r\n" + NLS.bind(OSCUIMessages.EDITOR_CLOSE_CONFIRMATION, new String[] { closeEditors });
		}

		// With showWarning false the short-circuit never opens the dialog, and doit is true.
		doit = !showWarning
				|| DialogUtil.openConfirmation(GUIUtil.getShell(), OSCUIMessages.PROJECT_NAVIGATOR_ACTION_DELETE_TITLE, msgdetail);

		if (doit) {
			List<DSOEWorkflowEditor> removedEditorList = new ArrayList<DSOEWorkflowEditor>();
			for (IWorkload stmt : stmtSet) {
				// workloads of the tutorial project cannot be deleted; the editors of the workloads
				// removed before still close
				if (stmt.getProjectModel().isDemo()) {
					// The set is a HashSet, so which workloads were already removed before a
					// tutorial workload is met depends on iteration order; the rest are left in
					// place.
					MessageBox l_msg = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
					l_msg.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					l_msg.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					l_msg.open();
					closeEditor(removedEditorList);
					return true;
				}

				DSOEWorkflowEditor oeEditor = EditorRegister.getEditorByProject(stmt.getProjectModel());
				if (oeEditor != null && !removedEditorList.contains(oeEditor))
					removedEditorList.add(oeEditor);

				IWorkloadGroup stmtGroup = stmt.getParent();

				// The workload is removed by name, and the group's parent is saved after each
				// removal rather than once at the end.
				stmtGroup.removeWorkload(stmt.getName());

				stmtGroup.getParent().save();
				refresh = true;
			}

			closeEditor(editorList);
		}
		return refresh;

	}

	public Set<IWorkloadGroup> getRefreshElementSet() {

		// Returns null, not an empty set, when nothing is selected; otherwise the parent groups,
		// with duplicates collapsed.
		if (stmtSet.isEmpty())
			return null;
		Set<IWorkloadGroup> groupSet = new HashSet<IWorkloadGroup>(stmtSet.size());
		for (IWorkload stmt : stmtSet) {
			groupSet.add(stmt.getParent());
		}

		return groupSet;

	}

}
