/*
 * Shared delete flow for nodes of one type, with subclasses naming a node's statements, its
 * project model and how it is removed. selectionChanged or select fills the node set. run collects
 * the open editors of the affected statements, asks for confirmation naming the nodes and those
 * editors, then removes and saves node by node and closes the editors. RefreshAction.run(IAction)
 * then refreshes the projects that getRefreshElementSet returns. Only selectionChanged empties the
 * node set between calls.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.EditorRegister;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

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

/**
 * Removes the selected nodes of one type of a tuning project after confirmation (the editors of
 * their statements named and closed); the project of a node is saved after its removal.
 */
abstract class AbstractDeleteNodeAction<T extends INode> extends RefreshAction implements IActionDelegate {
	/**
	 * Used for runtime instance tests and casts, since the type parameter is erased.
	 */
	private final Class<T> nodeType;

	/**
	 * A set, so a node selected twice is removed and named once.
	 */
	private final Set<T> nodeSet = new HashSet<T>();

	AbstractDeleteNodeAction(Class<T> nodeType) {
		this.nodeType = nodeType;
	}

	/** The statements whose editors close with the node. */
	abstract List<IStatement> statementsOf(T node);

	abstract IProjectModel projectModelOf(T node);

	/** Takes the node out of its parent. */
	abstract void remove(T node, IProjectModel projModel);

	/**
	 * Adds to the current set without clearing it first.
	 */
	public void select(T node) {
		nodeSet.add(node);
	}

	public void selectionChanged(IAction action, ISelection sel) {
		nodeSet.clear();
		if (sel instanceof IStructuredSelection) {
			Iterator iter = ((IStructuredSelection) sel).iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (nodeType.isInstance(obj))
					nodeSet.add(nodeType.cast(obj));
			}
		}
		// Enabled only when at least one node of the right type is selected and the product flag
		// is set.
		action.setEnabled(!nodeSet.isEmpty() && DSOEConstants.isOQTProduct);
	}

	public boolean run() {
		boolean refresh = false;
		List<DSOEEditor> editorList = new ArrayList<DSOEEditor>();
		String closeEditors = "";
		for (T node : nodeSet) {
			for (IStatement stmt : statementsOf(node)) {
				DSOEEditor editor = EditorRegister.getEditorByStatement(stmt);
				if (editor != null && !editorList.contains(editor)) {
					editorList.add(editor);
					closeEditors = closeEditors + editor.getPartName() + ", ";
				}
			}
		}
		String msgdetail = GUIUtil.getOSCMessage("99010501", new String[] { GUIUtil.getNodeNames(nodeSet) });
		// Names are joined as "A, B, ", so a length above 2 means at least one editor; the
		// trailing ", " is cut, giving "A, B".
		if (closeEditors.length() > 2) {
			closeEditors = closeEditors.substring(0, closeEditors.length() - 2);
			msgdetail = msgdetail + "\r\n\r\n"
					+ NLS.bind(OSCUIMessages.EDITOR_CLOSE_CONFIRMATION, new String[] { closeEditors });
		}

		// On cancel run returns false, so nothing is removed, saved or refreshed.
		if (!DialogUtil.openConfirmation(GUIUtil.getShell(), OSCUIMessages.PROJECT_NAVIGATOR_ACTION_DELETE_TITLE,
				msgdetail))
			return false;

		List<DSOEEditor> removedEditorList = new ArrayList<DSOEEditor>();
		for (T node : nodeSet) {
			IProjectModel projModel = projectModelOf(node);
			// nodes of the tutorial project cannot be deleted; the editors of the nodes removed
			// before still close
			if (projModel.isDemo()) {
				MessageBox l_msg = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
				l_msg.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
				l_msg.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
				l_msg.open();
				// Returning true lets the caller refresh the projects of the nodes removed before
				// the tutorial node.
				closeEditor(removedEditorList);
				return true;
			}
			for (IStatement stmt : statementsOf(node)) {
				DSOEEditor editor = EditorRegister.getEditorByStatement(stmt);
				if (editor != null && !removedEditorList.contains(editor))
					removedEditorList.add(editor);
			}
			remove(node, projModel);
			// The project is saved after each removal, so a project holding three selected nodes
			// is saved three times.
			projModel.save();
			refresh = true;
		}
		// Closes every editor gathered before confirmation, which are the editors the message
		// named.
		closeEditor(editorList);
		return refresh;
	}

	/**
	 * The projects that held the removed nodes, or null when nothing is selected.
	 */
	public Set<IProject> getRefreshElementSet() {
		if (nodeSet.isEmpty())
			return null;
		// Nodes of the same project give one entry, so each project is refreshed once.
		Set<IProject> projSet = new HashSet<IProject>(nodeSet.size());
		for (T node : nodeSet)
			projSet.add((IProject) projectModelOf(node).getResource());
		return projSet;
	}
}
