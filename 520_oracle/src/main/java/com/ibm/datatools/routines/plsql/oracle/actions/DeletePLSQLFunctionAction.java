/*
 * Deletes the files behind the selected PL/SQL function nodes after the user confirms, then
 * removes from the Data Project Explorer's viewer only the nodes whose files were deleted. The
 * selection comes from the provider when there is one, else from the last call to either
 * selectionChanged overload.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLFunctionNode;
import com.ibm.datatools.routines.plsql.oracle.Activator;
import com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;

/**
 * Delete on PL/SQL functions of development projects: once confirmed, the files of the selected
 * function nodes are deleted and the nodes removed from the Data Project Explorer (as the
 * procedures' DeleteProcedureAction does for procedures).
 */
public class DeletePLSQLFunctionAction extends Action implements ISelectionChangedListener {

	protected ISelectionProvider provider;
	/**
	 * The last selection received; the event overload turns a non-structured selection into an
	 * empty one, so run never meets another selection type from it.
	 */
	protected IStructuredSelection selection;

	public DeletePLSQLFunctionAction(String text, ISelectionProvider selProvider) {
		super(text);
		provider = selProvider;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		ISelection select = event.getSelection();
		selection = select instanceof IStructuredSelection ? (IStructuredSelection) select : StructuredSelection.EMPTY;
	}

	public void selectionChanged(IStructuredSelection select) {
		selection = select;
	}

	public void run() {
		if (provider != null) {
			selection = (IStructuredSelection) provider.getSelection();
		}
		if (selection == null) {
			return;
		}
		// Confirmation is asked before the selection is filtered, so it appears even when no
		// function node is selected.
		if (!MessageDialog.openQuestion(Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
				PLSQLOracleMessages.DELETE_ACTION_CONFIRM_TITLE, PLSQLOracleMessages.DELETE_ACTION_CONFIRM_MESSAGE)) {
			return;
		}
		List<PLSQLFunctionNode> deleteList = new ArrayList<PLSQLFunctionNode>();
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof PLSQLFunctionNode) {
				deleteList.add((PLSQLFunctionNode) obj);
			}
		}
		if (deleteList.isEmpty()) {
			return;
		}
		// Iterates over a copy because failing nodes are removed from deleteList inside the loop.
		for (PLSQLFunctionNode node : new ArrayList<PLSQLFunctionNode>(deleteList)) {
			try {
				node.getResource().delete(true, new NullProgressMonitor());
			} catch (Exception exc) {
				String msg = NLS.bind(PLSQLOracleMessages.DELETE_ACTION_FAILURE_MESSAGE,
						new Object[] { node.getResource().getLocation().toFile(), exc.toString() });
				Activator.getDefault().writeLog(IStatus.WARNING, IStatus.OK, msg, exc);
				// A node whose file could not be deleted is logged as a warning and dropped here,
				// so it stays in the viewer; with three selected and one failing, two are removed.
				deleteList.remove(node);
			}
		}
		// When the explorer is not open the files are still deleted; only the viewer update is
		// skipped.
		if (Activator.getDefault().getCommonViewer() != null) {
			Activator.getDefault().getCommonViewer().remove(deleteList.toArray());
		}
	}
}
