/*
 * Provides static helpers that show change plan folders by pushing a one-element selection into
 * the administration explorer's selection listener, which the plugin shares. Some helpers also
 * mark the plan active in an object list editor. The entry point from the DSE side opens or
 * activates that editor itself. The other helpers only update whichever object list editor is
 * already active, if there is one.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditorInput;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class ShowChangePlanDetailAction {

	/**
	 * show change plan detail view from dse view
	 * @param changePlan
	 * @param asActiveChangePlan, is change plan as active?
	 */
	public static void showChangePlanDetailFromDSE(ChangePlan changePlan, boolean asActiveChangePlan){
		// Without connection info or a shared database, nothing can be shown, so the method
		// returns before any listener call.
		ConnectionInfo conInfo = Utility.getConnectionInfoFromDSE(changePlan);
		//if null conInfo , return
		if(conInfo == null || conInfo.getSharedDatabase() ==null) return;
		
		ChangePlanDetailFolder folder = new ChangePlanDetailFolder(conInfo.getSharedDatabase(), changePlan);
		ISelection selection =new StructuredSelection(new Object[] {folder});
		
		AdminExplorerSelectionListener adminExplorerListener = getAEListener();
		// A new `AdministrationExplorerView` instance is passed as the event source here. The
		// other helpers pass the existing view obtained from `ObjectListUtility`.
		adminExplorerListener.selectionChanged(new AdministrationExplorerView(), selection);
		if(asActiveChangePlan){
			//Activate object list view
			ObjectListEditorInput olInput = new ObjectListEditorInput(conInfo, selection);
			// The editor is opened when needed, so unlike `showChangePlanDetail` it can receive
			// the active plan even if no object list is open yet.
			ObjectListEditor olEditor = AdminExplorerSelectionListener.activateOrOpenObjectList(conInfo.getSharedDatabase(), olInput);
			olEditor.setActiveChangePlan(changePlan);
		}
	}
	
	/**
	 * 
	 * @param changePlan
	 * @param asActiveChangePlan, is change plan as active?
	 */
	public static void showChangePlanDetail(Database database, ChangePlan changePlan, boolean asActiveChangePlan){
		
		ChangePlanDetailFolder folder = new ChangePlanDetailFolder(database, changePlan);
		getAEListener().selectionChanged(ObjectListUtility.getAdminExplorerView(), new StructuredSelection(new Object[] {folder}));
		if(asActiveChangePlan){
			// If no object list editor is active, the plan is shown but not activated.
			ObjectListEditor ole = Utility.getActiveObjectListEditor();
			if(ole != null)
				ole.setActiveChangePlan(changePlan);
		}
	}
	
	/**
	 * An open plan is shown and activated. Any other plan is shown through a folder built with the
	 * extra `true` flag, and no editor's active plan is changed.
	 */
	public static void showChangePlanPKViewDetail(Database database, ChangePlan changePlan){
		if (changePlan.isOpen()) {
			// Activate the change plan as usual.
			showChangePlanDetail(database, changePlan, true);
		} else {
			// The change plan is not open; show its details without activating it.
			final ChangePlanDetailFolder readOnlyCPDetails = new ChangePlanDetailFolder(database, changePlan, true);
			getAEListener().selectionChanged(ObjectListUtility.getAdminExplorerView(), new StructuredSelection(new Object[] {readOnlyCPDetails}));
			
		}
	}
	
	/**
	 * Selects the folder that lists the database's change plans rather than the details of a
	 * single plan.
	 */
	public static void showChangePlanList(Database database){
		ChangePlanFolder folder = new ChangePlanFolder(database);
		getAEListener().selectionChanged(ObjectListUtility.getAdminExplorerView(), new StructuredSelection(new Object[] {folder}));
	}
	
	/**
	 * The listener comes from the plugin singleton, so every helper drives the same listener
	 * instance.
	 */
	private static AdminExplorerSelectionListener getAEListener(){
		return AdministratorUIPlugin.getDefault().getDseSelectionListener();
	}
	
	public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }
}
