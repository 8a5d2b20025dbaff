package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.routines.plsql.oracle.Activator;
import com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages;

import java.util.ArrayList;
import java.util.Iterator;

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
import org.eclipse.swt.widgets.Event;

/**
 * Deletes the workspace files of selected PL/SQL procedure nodes after user confirmation and
 * removes the nodes from the common viewer.
 */
public class DeleteProcedureAction extends Action implements ISelectionChangedListener {

	/**
	 * Stores the selection provider, if any was set in the constructor, <code>null</code>
	 * otherwise.
	 */
	protected ISelectionProvider provider = null;

	/**
	 * The selected resources; deleted when the action is run.
	 */
	protected IStructuredSelection selection;

	protected DeleteProcedureAction(String text) {
		super(text);
	}

	/**
	 * Creates a new <code>DeleteProcedureAction</code> that obtains its selection from the
	 * specified selection provider.
	 * 
	 * @param text
	 *            the string used as the text for the action, or <code>null</code> if there is no
	 *            text.
	 * @param selProvider
	 *            the selection provider
	 */
	public DeleteProcedureAction(String text, ISelectionProvider selProvider) {
		super(text);
		provider = selProvider;
	}

	/**
	 * Updates the selection for this action.
	 * 
	 * @param event
	 *            the selection event
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		ISelection select = event.getSelection();
		
		// If the selection is not structured, clear the selected elements
		if (select instanceof IStructuredSelection) {
			selection = (IStructuredSelection) select;
		} else {
			selection = StructuredSelection.EMPTY;
		}
	}
	
	/**
	 * Updates the selection for this action with the provided <code>IStructuredSelection</code>
	 * 
	 * @param select
	 *            the structured selection, can be <code>null</code>
	 */
	public void selectionChanged(IStructuredSelection select) {
		// Unlike the event variant, this stores null as given, which makes run return early when
		// no provider is set.
		selection = select;
		
		
	}

	/**
	 * Let the action clean up when it is no longer used.
	 * 
	 */
	public void dispose() {
		if (provider != null) {
			provider.removeSelectionChangedListener(this);
		}
	}

	public void runWithEvent(Event event) {
		super.runWithEvent(event);
	}

	/**
	 * The <code>DeleteProcedureAction</code> implementation of this <code>IAction</code> method
	 * opens a confirmation dialog and deletes the selected procedures.
	 */
	public void run() {

		ArrayList<PLSQLProcedureNode> deleteList = new ArrayList<PLSQLProcedureNode>();
		boolean isPLSQLProcedure = false;
		PLSQLProcedureNode item = null;

		// A provider's current selection takes precedence over any selection pushed through
		// selectionChanged.
		if (provider != null)
			selection = (IStructuredSelection) provider.getSelection();

		if (selection == null) {
			// should not happen
			return;
		}

		/**
		 * Asked for confirmation first ...
		 */
		boolean confirmDelete = MessageDialog.openQuestion(Activator.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell(), PLSQLOracleMessages.DELETE_ACTION_CONFIRM_TITLE, PLSQLOracleMessages.DELETE_ACTION_CONFIRM_MESSAGE);

		// Cancelling the dialog leaves everything untouched; the confirmation appears even when
		// the selection holds no procedure nodes.
		if (!confirmDelete) {
			return;
		}

		Iterator resources = selection.iterator();
		while (resources.hasNext()) {
			Object obj = resources.next();
			if (obj instanceof PLSQLProcedureNode) {
				item = (PLSQLProcedureNode) obj;
				isPLSQLProcedure = true;
				deleteList.add(item);
			}
		}

		if (!deleteList.isEmpty() && isPLSQLProcedure) {
			deletePLSQLProcedure(deleteList);
		}
	}

	/**
	 * Deletes the specified procedures.
	 * 
	 * @param deleteList
	 *            procedures to delete
	 */
	private void deletePLSQLProcedure(ArrayList deleteList) {

		boolean delete = true;

		if (delete) {
			// Log any failure and continue with the remaining procedures.
			for (int i = 0; i < deleteList.size(); i++) {
				PLSQLProcedureNode deleteProcedure = (PLSQLProcedureNode) deleteList.get(i);
				try {
					// The force flag set to true deletes the file even if it is out of sync with
					// the file system.
					deleteProcedure.getResource().delete(true, new NullProgressMonitor());
				} catch (Exception exc) {
					String msg = NLS.bind(PLSQLOracleMessages.DELETE_ACTION_FAILURE_MESSAGE, new Object[]{deleteProcedure.getResource().getLocation().toFile(), exc.toString()});
					
					Activator.getDefault().writeLog(IStatus.WARNING, IStatus.OK, msg, exc);
					deleteList.remove(i--);
				}
			}
			// Only nodes whose file deletion succeeded are removed from the viewer.
			Activator.getDefault().getCommonViewer().remove(deleteList.toArray());
		}
	}

}
