/*
 * Base for menu actions that start migration wizards against an object list editor. A subclass
 * receives the chosen connection through selectionChanged, finds or opens a matching editor with
 * getActiveOLE, and then starts either the compare-and-migrate wizard or the data migration wizard
 * on it. The same image serves as both the enabled and the disabled icon.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DummyDatabaseFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.migration.internal.ds.wizards.MigrateObjectsWizard;
import com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.wizards.MigrateDataWizard;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public abstract class MigrateDBAction extends Action 
{
	protected IWorkbenchWindow window;
	/**
	 * Set by selectionChanged; getActiveOLE compares it by reference with the editor's
	 * getConnectionProfile result.
	 */
	protected ConnectionInfo selectedObj;
	protected CommonViewer viewer;
	
    public MigrateDBAction(String menuLabel, String menuToolTip, ImageDescriptor menuImage) {
		this.setImageDescriptor(menuImage);
		this.setDisabledImageDescriptor(menuImage);
		this.setText(menuLabel);
		this.setToolTipText(menuToolTip);
	}
    
    public void setCommonViewer(CommonViewer viewer){
    	this.viewer = viewer;
    }
    
	public void selectionChanged(ConnectionInfo newConnInfo){
		this.selectedObj = newConnInfo;
	}

	
	/**
	 * Returns the active editor if it is an ObjectListEditor, else null. With open true and a
	 * connection chosen, an editor whose profile is not that same object is dropped, and a folder
	 * for the connection's shared database is sent to the explorer selection listener. The active
	 * editor is then read again, so the result depends on that listener making a new editor
	 * active, and it may still be null.
	 */
	protected ObjectListEditor getActiveOLE(boolean open){
		
		// get the currently active editor
		
		IEditorPart potentialEditor = 
		  (ObjectListUtility.getActiveWorkbenchPage()).getActiveEditor();
	
		ObjectListEditor objEditor = 
			  (potentialEditor instanceof ObjectListEditor)
			  ? (ObjectListEditor)potentialEditor : null;
			  
		if(open && selectedObj != null)
		{
			
			// test whether the current editor can migrate to selectedObj
			
			if(objEditor != null
				&& objEditor.getConnectionProfile() != selectedObj)
				objEditor = null;
					  
			// we need to open OLE if one doesn't already exist,
			// or the one that does can't
			
			if(objEditor == null) {
				ISelection selection = new StructuredSelection(new DummyDatabaseFolder(selectedObj.getSharedDatabase()));
				AdministratorUIPlugin.getDefault().getDseSelectionListener().selectionChanged(new AdministrationExplorerView(), selection);
				
				potentialEditor = 
					  (ObjectListUtility.getActiveWorkbenchPage()).getActiveEditor();
				
				objEditor = 
					  (potentialEditor instanceof ObjectListEditor)
					  ? (ObjectListEditor)potentialEditor : null;
			}
		}
		
		return objEditor;
	}
    
	/**
	 * objEditor must be non-null. getActiveChangePlanByDefault is called before the wizard is
	 * built, and its result is not kept; the table viewer is updated only when the dialog ends
	 * with OK.
	 */
	protected void launchCompareAndMigrateWizard(ObjectListEditor objEditor){
		IWorkbench workbench =  PlatformUI.getWorkbench();
		objEditor.getMigrationContext().getActiveChangePlanByDefault();
		
		MigrateObjectsWizard wiz = 
			new MigrateObjectsWizard(objEditor);
		wiz.init(workbench, StructuredSelection.EMPTY);
		WizardDialog diag = new WizardDialog (workbench.getDisplay().getActiveShell(), wiz);
		diag.setPageSize(800, 600);
		if (diag.open() == Window.OK){
			objEditor.getMigrationContext().updateTableViewerAfterMigrate();
		}
	}
	
	protected void launchMigrateDataWizard(ObjectListEditor objEditor){
		IWorkbench workbench =  AdministratorUIPlugin.getDefault().getWorkbench();
		// An active plan is closed before the wizard starts; after the dialog closes, whatever its
		// result, the preview-and-run dialog appears only if a plan is active again and dirty.
		ChangePlan changePlan = objEditor.getExistActiveChangePlan();
		if (changePlan != null){
			objEditor.closeActiveChangePlan();
		}
		MigrateDataWizard wiz = new MigrateDataWizard(objEditor);
		wiz.init(workbench, StructuredSelection.EMPTY);
		WizardDialog diag = new WizardDialog (workbench.getDisplay().getActiveShell(), wiz);
		diag.setPageSize(800, 600);
		diag.open();
		if (objEditor.getExistActiveChangePlan() != null && objEditor.getExistActiveChangePlan().isDirty()){
			// Passes the editor's profile, the wizard's profile and the editor's active plan to
			// the preview-and-run dialog.
			Utility.showMigratePreivewAndRunDialog(objEditor.getMigrationContext().getConnectionProfile(), 
					wiz.getIConnectionProfile(),
					objEditor.getActiveChangePlan(), 
					false);
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
