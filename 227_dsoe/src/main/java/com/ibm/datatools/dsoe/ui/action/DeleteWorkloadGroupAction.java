/*
 * Removes the selected workload groups from their projects after confirmation and closes the
 * workflow editors tied to their workloads. selectionChanged fills the group set. run lists the
 * editors of each child workload's project in the confirmation text. It then removes each group by
 * name and saves its project, skipping with a notice any group of the tutorial project.
 * getRefreshElementSet maps the groups to their projects' workspace resources for the caller to
 * refresh.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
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

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;

public class DeleteWorkloadGroupAction extends RefreshAction implements IActionDelegate {
	private Set<IWorkloadGroup> groupSet;

	public DeleteWorkloadGroupAction() {

		groupSet = new HashSet<IWorkloadGroup>();

	}

	/**
	 * Adds a group without clearing; the next selection change replaces the set.
	 */
	public void select(IWorkloadGroup group) {
		groupSet.add(group);
	}

	public void selectionChanged(IAction action, ISelection sel) {
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) sel;
			groupSet.clear();
			Iterator iter = ss.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof IWorkloadGroup) {
					// obj is instanceof IWorkloadGroup
					groupSet.add((IWorkloadGroup) obj);
				}
			}

			// Enabled only for a non-empty group selection when DSOEConstants.isOQTProduct is
			// true.
			if (groupSet.isEmpty()) {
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
		for (IWorkloadGroup group : groupSet) {
			// Each child is cast to IWorkload, so a group must hold only workloads; an editor is
			// listed once per workload that maps to it.
			for (int i = 0; i < group.getChildren().length; i++) {
				IWorkload workload = (IWorkload) group.getChildren()[i];
				DSOEWorkflowEditor oeEditor = EditorRegister.getEditorByProject(workload.getProjectModel());
				if (oeEditor != null) {
					editorList.add(oeEditor);
					closeEditors = closeEditors + oeEditor.getPartName() + ", ";
				}
			}
		}
		if (closeEditors.length() > 2) {
			//format the message
			closeEditors = closeEditors.substring(0, closeEditors.length() - 2);
		}

		// The message names the selected groups, joined by GUIUtil.getNodeNames.
		String msgdetail = GUIUtil.getOSCMessage("99010501",
				new String[] { GUIUtil.getNodeNames(groupSet) });

		//Generate message body
		if (closeEditors.length() > 2) {
			msgdetail = msgdetail + "\r\n\r\n" + NLS.bind(
					OSCUIMessages.EDITOR_CLOSE_CONFIRMATION, new String[] { closeEditors });
		}

		// Declining leaves everything in place, and run returns false.
		doit = DialogUtil.openConfirmation(GUIUtil.getShell(), OSCUIMessages.PROJECT_NAVIGATOR_ACTION_DELETE_TITLE, msgdetail);

		if (doit) {

			List<DSOEWorkflowEditor> removedEditorList = new ArrayList<DSOEWorkflowEditor>();
			for (IWorkloadGroup stmtGroup : groupSet) {

				IProjectModel projModel = stmtGroup.getParent();

				// groups of the tutorial project cannot be deleted; the other groups still are,
				// and only the editors of the removed groups close
				if (projModel.isDemo()) {
					MessageBox l_msg = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
					l_msg.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					l_msg.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					l_msg.open();
					continue;
				}

				// Editors are collected only for groups that will be removed, and each editor is
				// added once even when several workloads map to it.
				for (int i = 0; i < stmtGroup.getChildren().length; i++) {
					IWorkload workload = (IWorkload) stmtGroup.getChildren()[i];
					DSOEWorkflowEditor oeEditor = EditorRegister.getEditorByProject(workload.getProjectModel());
					if (oeEditor != null && !removedEditorList.contains(oeEditor))
						removedEditorList.add(oeEditor);
				}

				// The group is removed by name and the project saved at once, so an exception on a
				// later group leaves earlier removals saved.
				projModel.removeGroup(stmtGroup.getName());

				projModel.save();

				// refresh stays false when every selected group belongs to the tutorial project.
				refresh = true;

			}
			closeEditor(removedEditorList);
		}

		return refresh;

	}

	public Set<IProject> getRefreshElementSet() {

		// Returns null for an empty selection; otherwise the resource of each parent project, cast
		// to IProject, once per project.
		if (groupSet.isEmpty())
			return null;
		Set<IProject> projSet = new HashSet<IProject>(groupSet.size());
		for (IWorkloadGroup stmtGroup : groupSet)
			projSet.add((IProject) stmtGroup.getParent().getResource());

		return projSet;

	}

}
