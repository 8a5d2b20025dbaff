/*
 * Drops database objects selected in the explorer by recording the drops in the active change
 * plan. run confirms the drop (skipped for a single column), checks restricted tables, obtains the
 * change plan, and records each impacted object. Columns are removed from their editable table
 * copy through an undoable command, and everything else goes through the change plan service
 * wrapper. A generic change plan is then offered for preview and run and deleted if not confirmed,
 * while other plans are shown in the change plan detail view.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.datatools.uom.ui.internal.actions.DropDBObjectAction;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IOperationHistory;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class OverridedDropAction extends DropDBObjectAction{

	public OverridedDropAction(ICommonActionExtensionSite actionSite) {
		super(actionSite);
	}

	/**
	 * Overrides the inherited lookup so the plan is found through the data source explorer. run
	 * passes true and stops when null comes back.
	 */
	protected ChangePlan getActiveChangePlan(boolean flag){
		return Utility.getActiveChangePlanFromDSE(flag);
	}
	

	public void run() {
		if (selection == null || !canDrop() )
			return;
		
		List<SQLObject> impactedObjs = null;
		List<SQLObject> sqlObjs = Utility.getMultipleSelection(selection, SQLObject.class);
		// if User has selected one column to drop
		if (sqlObjs.size() == 1 && sqlObjs.get(0) instanceof Column) {
			impactedObjs = new ArrayList<SQLObject>(1);
			impactedObjs.addAll(sqlObjs);
		}
		else {	// if the selected object is not a column
			impactedObjs = openConfirmDropDialog(sqlObjs.toArray(new SQLObject[0]));
		}
		
		if (impactedObjs.isEmpty()) return;
		if (!okToDropRestrictedTables(sqlObjs, impactedObjs)) return;

		ChangePlan changePlan = getActiveChangePlan(true);
		if (changePlan == null) return;
			
		for (final SQLObject sqlObj : impactedObjs) {
			try {
				if (sqlObj instanceof Column) {
					// A column is dropped from the plan's copy of its table. The containing table
					// is mapped to its plan source object and prepared for editing, then the
					// column is mapped to its target object in the plan before the delete.
					final SQLObject container = (SQLObject)ContainmentServiceImpl.INSTANCE.getContainer(sqlObj);
					final Table tbl = (Table) ChangePlanUtility.getSourceObject(container, changePlan);
					Utility.initializeEditObject(tbl, new ChangePlan[]{changePlan});
					final Column col = (Column)ChangePlanUtility.getTargetObject(sqlObj, changePlan);
					dropObject(changePlan, col, null);	
				} else {
					ChangePlanServiceWrapper.dropObject(changePlan, sqlObj);
				}
			} catch (Exception e) {
				// With a single selected object, the first failure opens an error dialog and
				// abandons the run, including the preview. With several, failures are logged and
				// the loop moves on to the next object.
				if (sqlObjs.size() == 1) {
					ErrorDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
							IAManager.OverridedDropAction_Title, 
							e.getMessage(), 
							new Status(IStatus.ERROR, "com.ibm.datatools.uom.ui", IStatus.ERROR, null, null)); //$NON-NLS-1$
					return;
				} else {
					AdministratorUIPlugin.log(e);
				}
			}
		}
		// show and run cp
        
		if ((changePlan instanceof GenericChangePlan)) {
			// Any dialog result other than OK counts as not confirmed, and the plan is then
			// deleted by its source database identifier and plan id.
			boolean runNotConfirmed = 
				(Utility.showPreviewAndRunDialog(Utility.getConnectionInfoFromDSE(), changePlan, false, false) != IDialogConstants.OK_ID);
			if (runNotConfirmed) {
				// for CP, if previewAndRun dialog was not confirmed, delete the changeplan
				ChangePlanService.deleteChangePlan(changePlan.getSourceDatabaseIdentifier(), changePlan.getPlanId());
			}
			else {
				ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
			}
		}
		else {
			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
		}
	}
	
	protected void initialize() {
		super.initialize();		
		// After the inherited setup, the viewer is replaced with the data source explorer's
		// viewer.
		setCommonViewer(Utility.getDSEViewer());		
	}	
	
	private static void dropObject(final ChangePlan plan, final Column dropObject, IProgressMonitor monitor) {
		final ObjectListEditor ole = Utility.getActiveObjectListEditor();
		IOperationHistory history = OperationHistoryFactory.getOperationHistory(); 
		
		// The delete and this refresh run as one composite. Undo restores the column into the
		// plan's target database, and redo refreshes the connection along with the model change.
		AbstractOperation removeObjCommand = new AbstractOperation("Dropping Object"){
			@Override
			public IStatus execute(IProgressMonitor mon, IAdaptable info) {
//				Refresh object list
				if(ole != null){
					ole.refreshDisplay();
				}
				return Status.OK_STATUS;
			}

			@Override
			public IStatus undo(IProgressMonitor mon, IAdaptable info) {  	
//				Restore the dropped column and refresh object list
				ModelUtility.createHierarchy(dropObject, plan.getTargetDatabase(), true);
				if(ole != null){
					ole.refreshConnection();
				}
				return Status.OK_STATUS;
			}
			@Override
			public IStatus redo(IProgressMonitor mon, IAdaptable info) {
//				Refresh object list
				if(ole != null){
					ole.refreshConnection();
				}
				return Status.OK_STATUS;
			}
		};
		// Puts the refresh operation in the data tools command manager's undo context, so it is
		// undone together with other model edits.
		removeObjCommand.addContext(DataToolsPlugin.getDefault().getCommandManager().getUndoContext());
   	
		DataToolsCompositeTransactionalCommand dropCommandComposite = new DataToolsCompositeTransactionalCommand(
				"Drop " + dropObject.getName());		
		ICommand deleteObjCommand = CommandFactory.INSTANCE.createDeleteCommand("Delete", dropObject);
		// When no delete command can be built, the column is left in place and nothing is
		// reported.
		if (deleteObjCommand == null) return;		
		
		dropCommandComposite.compose(deleteObjCommand);
		dropCommandComposite.compose(removeObjCommand);		
		
		try {
			history.execute(dropCommandComposite, monitor, null);
		} catch (Exception e){
			// Execution failures surface as an unchecked exception carrying the original message,
			// which run catches per object.
			throw new RuntimeException(e.getMessage(), e);
		} 		
	}

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
