/*
 * Lets the user drop the selected columns by recording each drop in the active change plan. Setup
 * copies the admin explorer's selection and viewer into the base action, then disables the action
 * when the non-empty active plan already drops any selected object. Both isEnabled and run rely on
 * canDropSelectedObjects: every selected object must be editable, and every DB2 column must pass
 * the temporal check. run takes or creates the plan, prepares each column's table for editing,
 * finds the column's copy in the plan and runs an undoable composite command that deletes it and
 * then refreshes the open object list editor.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.db.models.db2.DB2Column;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.ui.PlatformUI;

public class DropColumnAction extends DropDBAction {
	protected void initialize() {
		super.initialize();
		// Both selection hooks of the base action get the current selection first, because the
		// enablement check below reads this.selection.
		selectionChanged(Utility.makeSelectionChangedEvent());
		selectionChanged(this, Utility.getSelection());
		setCommonViewer(Utility.getAdminExplorerViewer());

		// Disable when a selected column is already dropped in the active change plan.
		if (isEnabled()) {
			// This check can only narrow enablement: it is skipped when isEnabled is already
			// false, and it never turns the action back on.
			setEnabled(existDropableObject());
		}
	}

	/**
	 * Returns true when there is no active plan (false means none is created) or the plan is
	 * empty. Otherwise it returns false at the first selected object whose drop is already
	 * recorded. For example, if columns A and B are selected and B is already dropped, the result
	 * is false even though A could still be dropped.
	 */
	private boolean existDropableObject() {
		ChangePlan changePlan = Utility.getActiveChangePlan(false);
		if (changePlan == null || changePlan.isEmpty()) {
			return true;
		}

		List<SQLObject> sqlObjs = Utility.getMultipleSelection(this.selection, SQLObject.class);
		for (SQLObject sqlObj : sqlObjs) {
			UserChange uc = changePlan.getUserChange(sqlObj);
			if (uc != null && uc.isDrop()) {
				return false;
			}
		}

		return true;
	}

	public void run() {
		List<SQLObject> selectedObjs = Utility.getMultipleSelection(this.selection, SQLObject.class);
		if (!canDropSelectedObjects(selectedObjs)) {
			return;
		}

		// Passing true lets a plan be created if none is active; a null result means no plan is
		// available, so nothing is dropped.
		ChangePlan changePlan = Utility.getActiveChangePlan(true);
		if (changePlan == null) {
			return;
		}

		for (SQLObject sqlObj : selectedObjs) {
			try {
				doDropObject(sqlObj, changePlan);
			} catch (Exception e) {
				// With one selected object, a failure opens an error dialog and run stops. With
				// several, each failure is logged and the remaining columns are still tried.
				if (selectedObjs.size() == 1) {
					ErrorDialog.openError(org.eclipse.ui.PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getShell(), IAManager.DropDBObjectAction_Exception, e.getMessage(), new Status(
							IStatus.ERROR, "com.ibm.datatools.uom.ui", IStatus.ERROR, null, null)); //$NON-NLS-1$
					return;
				} else {
					AdministratorUIPlugin.log(e);
				}
			}
		}
	}

	private static void doDropObject(SQLObject sqlObj, ChangePlan changePlan) {
		// The table is prepared in the plan before the column's plan copy is looked up. An object
		// with no container is skipped without error, and a container that is not a Table throws a
		// ClassCastException that run catches.
		Table tbl = (Table) ContainmentServiceImpl.INSTANCE.getContainer(sqlObj);
		if (tbl != null) {
			Utility.initializeEditObject(tbl, new ChangePlan[] { changePlan });
			Column col = (Column) ChangePlanUtility.getTargetObject(sqlObj, changePlan);
			dropObject(changePlan, col, null);
		}
	}

	/**
	 * Stops at the first object that is not editable or that is a DB2 column refused by the
	 * temporal check; an empty list passes.
	 */
	private static boolean canDropSelectedObjects(List<SQLObject> sqlObjs) {
		for (SQLObject sqlObj : sqlObjs) {
			if (!Utility.validateObjectEditable(sqlObj, false)) {
				return false;
			}

			// Some columns of temporal tables may not be deleted.
			if (sqlObj instanceof DB2Column) {
				boolean isHistColumn = TemporalUtility.canDeleteColumn((DB2Column) sqlObj);
				if (!isHistColumn) {
					return false;
				}
			}
		}

		return true;
	}

	public boolean isEnabled() {
		List<SQLObject> sqlObjs = Utility.getMultipleSelection(this.selection, SQLObject.class);
		boolean canDrop = canDropSelectedObjects(sqlObjs);
		if (!canDrop) {
			return false;
		}

		return super.isEnabled();
	}

	// Drops the column through a composite command that supports undo and redo.
	private static void dropObject(final ChangePlan plan, final Column dropObject, IProgressMonitor monitor) {
		// The editor is captured once when the drop is issued, so later refreshes go to that
		// editor; if none is active, refresh does nothing.
		ObjectListEditor ole = Utility.getActiveObjectListEditor();

		IUndoableOperation removeObjCommand = new AbstractOperation("Dropping Object") { //$NON-NLS-1$
			public IStatus execute(IProgressMonitor mon, IAdaptable info) {
				// All required drop behavior is in deleteCommand; only refresh here.
				refresh();
				return Status.OK_STATUS;
			}

			public IStatus undo(IProgressMonitor mon, IAdaptable info) {
				// undo remove column
				ModelUtility.createHierarchy(dropObject, plan.getTargetDatabase(), true);
				refresh();
				return Status.OK_STATUS;
			}

			public IStatus redo(IProgressMonitor mon, IAdaptable info) {
				// All required drop behavior is in deleteCommand; only refresh here.
				refresh();
				return Status.OK_STATUS;
			}

			private void refresh() {
				if (ole != null) {
					ole.refreshDisplay();
				}
			}
		};
		// Adds the operation to the DataTools command manager's undo context so that it is tracked
		// together with other model edits.
		removeObjCommand.addContext(DataToolsPlugin.getDefault().getCommandManager().getUndoContext());

		// Create the Composite Transactional Command and AddCommands to it.
		DataToolsCompositeTransactionalCommand dropCommandComposite = new DataToolsCompositeTransactionalCommand(
				"Drop " + dropObject.getName()); //$NON-NLS-1$

		// Get the Delete Command from CommandFactory which has all the required behavior, Execute, Undo, and Redo.
		ICommand deleteObjCommand = CommandFactory.INSTANCE.createDeleteCommand("Delete", dropObject); //$NON-NLS-1$
		// If the factory returns no delete command, nothing is executed and no error is reported.
		if (deleteObjCommand == null) {
			return;
		}

		// The delete is composed before the refresh, so the editor is refreshed only after the
		// column has been removed.
		dropCommandComposite.compose(deleteObjCommand);
		dropCommandComposite.compose(removeObjCommand);

		// Now execute the Composite Transaction Command
		try {
			IOperationHistory history = OperationHistoryFactory.getOperationHistory();
			history.execute(dropCommandComposite, monitor, null);
		} catch (Exception e) {
			// Failures are passed back to run, which reports them to the user.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$ 
			"\uFFFD Copyright IBM Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
