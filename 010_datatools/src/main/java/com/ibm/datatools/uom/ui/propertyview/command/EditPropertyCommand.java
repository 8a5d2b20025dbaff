/*
 * Opens the property editor for the selected database objects inside the active change plan. The
 * event's "selection" parameter is used first; if it is not a structured selection, the last
 * object selected in the explorer is used instead. For the chosen object, the handler finds the
 * change plan for its connection and the open object list editor, then checks that the object can
 * be edited. It then schedules a UI job that prepares each object for editing, shows the change
 * plan detail and property viewer, and updates the compare and deploy actions. A column is always
 * handled through its containing table.
 */
package com.ibm.datatools.uom.ui.propertyview.command;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.progress.UIJob;

/**
 * Action Handler for show property viewer from DSE's tree viewer or list viewer
 * 
 */
public class EditPropertyCommand extends AbstractHandler{
	
	public EditPropertyCommand(){}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection ssl = null;
		SQLObject selectedObject = null;
		
		// When this parameter is present, the multi-object path runs and the method returns, even
		// if the selection is empty; an empty selection has a null first element, so nothing is
		// scheduled.
		Object selectionObject = event.getParameters().get("selection");
		if(selectionObject instanceof IStructuredSelection){
			ssl = (IStructuredSelection) selectionObject;
			List<Object> selections = new ArrayList<Object>();
			for( final Iterator<Object> it = ssl.iterator(); it.hasNext();){
				selections.add(it.next());
			}
			alterMultiObject(selections, ssl.getFirstElement());
			return null;
		}

		// If the last selection is not an SQLObject, selectedObject stays null and the command
		// does nothing.
		Object tmpObj = AdminExplorerSelectionListener.getLastSelectedObject();
		if(tmpObj != null && tmpObj instanceof SQLObject){
			selectedObject = (SQLObject)tmpObj;
		}
		
		if(selectedObject != null) {
			alterSingleObject(selectedObject);
		}
		
		return null; 

	}

	protected static void alterSingleObject(final SQLObject selectedObject) {
		final ChangePlan changePlan = getChangePlan(selectedObject);
		final ObjectListEditor ole = getActiveOLE(selectedObject, changePlan);
		// Nothing is scheduled when no change plan is found or the object fails the edit check; a
		// null editor is allowed and is handled when the views are shown.
		if (changePlan != null && Utility.validateObjectEditable(selectedObject, true)) {
			// Editing runs as a UIJob so the model and views are touched on the UI thread;
			// setUser(true) lets the platform show its progress to the user.
			UIJob job = new UIJob(IAManager.EditPropertyCommand_Load_Property){
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor){
					alterObject(selectedObject, changePlan, ole);
					return Status.OK_STATUS;
				}
				
			};
			job.setUser(true);
			job.schedule();
		}
	}

	protected static ChangePlan getChangePlan(final SQLObject selectedObject) {
		// The change plan is looked up through the connection that owns the object.
		ChangePlan changePlan = Utility.getActiveChangePlanFromDSE(true, ConnectionUtil.getConnectionForEObject(selectedObject));
		return changePlan;
	}
	
	private static ObjectListEditor getActiveOLE(SQLObject selectedObject, ChangePlan changePlan) {
		ObjectListEditor ole = null;
		// A column is located through its table's editor, using the table resolved in the change
		// plan.
		if(selectedObject instanceof Column) {
			Table table = getTableByColumn(selectedObject, changePlan);
			ole = Utility.getActiveObjectListEditorBySqlObject(table);
		}else
			ole = Utility.getActiveObjectListEditorBySqlObject(selectedObject);
		return ole;
	}

	/**
	 * Every element must pass the edit check, and the first failure aborts the whole command. Only
	 * the first element decides the change plan and editor that all the others share.
	 */
	protected static void alterMultiObject(final List<Object> selections, Object firstElement) {
		Object selObj = null;
		boolean canEdit = true;
		for(int i = 0; i < selections.size(); i++){
			selObj = selections.get(i);
			canEdit = Utility.validateObjectEditable(selObj, true);
			if (! canEdit){
				break;
			}
		}
		if(!canEdit){
			return;
		}
		
		if(firstElement instanceof SQLObject){
			final SQLObject selectedObject = (SQLObject)firstElement;
			final ChangePlan changePlan = getChangePlan(selectedObject);
			final ObjectListEditor ole = getActiveOLE(selectedObject, changePlan);
			final List<Object> currentSelections = selections;
			if(changePlan != null && Utility.validateObjectEditable(selectedObject, true)){
				UIJob job = new UIJob(IAManager.EditPropertyCommand_Load_Property){
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor){
						alterObject(selectedObject, changePlan, ole, currentSelections);
						return Status.OK_STATUS;
					}
					
				};
				job.setUser(true);
				job.schedule();
			}
		}
	}

	private static void alterObject(SQLObject selectedObject,
			ChangePlan changePlan, ObjectListEditor ole, List... selection) {
		if(selectedObject instanceof Column){
			Table tbl = getTableByColumn(selectedObject, changePlan);
			Utility.initializeEditObject(tbl,  new ChangePlan[]{changePlan});
			if (selection != null && selection.length > 0){
				List selObjects = (List)selection[0];
				for (int i = 1; i < selObjects.size(); i++){
					Object other = selObjects.get(i);
					if(other instanceof Column)
						other = getTableByColumn((Column)other, changePlan);
					Utility.initializeEditObject(other,  new ChangePlan[]{changePlan});
				}
			}
			// The editor is refreshed so the tables now being edited show up before the views are
			// opened.
			if(ole != null)
				ole.refreshDisplay();
			// For a column, the property viewer receives the column's target object in the change
			// plan, not a result of initializeEditObject.
			showOLEAndPV(selectedObject, changePlan, ole, ChangePlanUtility.getTargetObject(selectedObject, changePlan));
		}
		else{		
			Object afterObj = Utility.initializeEditObject(selectedObject,  new ChangePlan[]{changePlan});
			if (selection != null && selection.length > 0){
				Object obj = selection[0];
				List selObjects = (List)obj;
				for (int i = 1; i < selObjects.size(); i++){
					Utility.initializeEditObject(selObjects.get(i),  new ChangePlan[]{changePlan});
				}
			}
			
			// If initializing the object returns null, neither view is shown and the selection
			// state is left unchanged.
			if(afterObj != null)
				showOLEAndPV(selectedObject, changePlan, ole, afterObj);
		}
	}

	private static Table getTableByColumn(SQLObject selectedObject,
			ChangePlan changePlan) {
		// A column's container is cast as its table. It is then mapped to that table's source
		// object in the change plan, and the cast assumes the result is a Table.
		SQLObject tblContainer = (SQLObject) ContainmentServiceImpl.INSTANCE.getContainer(selectedObject);
		Table table = (Table) ChangePlanUtility.getSourceObject(tblContainer, changePlan);
		return table;
	}

	private static void showOLEAndPV(SQLObject selectedObject,
			ChangePlan changePlan, ObjectListEditor ole, Object afterObj) {
		// The folder is the container behind the editor's model context, and it is null when no
		// editor is open.
		FlatFolder folder = ole != null ? (FlatFolder) ole.model.context.container : null;

		// show the change plan detail when the active folder cannot display the object
		if( folder == null || 
			(((Object) folder) instanceof ChangePlanDetailFolder) || 
			(! (folder.canContainObjectType(selectedObject))) )
		{
			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
		}
		// The property viewer opens in every case, whether or not the change plan detail was
		// shown.
		Utility.showPropertyViewerForDSE(afterObj, false);
		updateSelectionState(afterObj);
	}
	
	/**
	 * Recording the object as the last selection lets a later execute without a parameter edit it
	 * again. Compare is enabled only for objects under an LUW database, and the deploy action is
	 * updated only for SQL objects.
	 */
	private static void updateSelectionState(Object obj){
		AdminExplorerSelectionListener.setLastSelectedObject(obj);
		if(ObjectConverterServices.getRootDatabase(obj) instanceof LUWDatabase){
			ChangePlanServiceWrapper.enableCompareAction(true);
		}else{
			ChangePlanServiceWrapper.enableCompareAction(false);
		}
		if(obj instanceof SQLObject){
			ChangePlanServiceWrapper.enableDeployActionByObject(obj);
		}
	}


}
