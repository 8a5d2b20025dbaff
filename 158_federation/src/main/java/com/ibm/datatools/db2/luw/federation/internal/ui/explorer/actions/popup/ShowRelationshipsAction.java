/*
 * Opens a topology editor for the database behind the last selected catalog object, or adds that
 * object to an editor already open for the same database. browserMap links each Database to its
 * editor: launchTopologyView adds entries, run drops entries whose editor is no longer in the
 * active page, and notifyTopologyViewChanged removes entries on close events. The action registers
 * with TopologyEventsManager when constructed and unregisters in dispose.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.actions.popup;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.ServerExplorerUIPlugin;
import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserMultiPageEditor;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.notification.ITopologyViewListener;
import com.ibm.datatools.metadata.server.browser.ui.notification.TopologyEventsManager;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Show Relationships open editor Action
 * 
 *
 */

public class ShowRelationshipsAction implements ITopologyViewListener, IViewActionDelegate, IActionDelegate2 {

	private ISelection selection;
	/**
	 * Maps Database to the topology editor opened for it; being a Hashtable, it rejects a null
	 * database key.
	 */
	protected Hashtable browserMap = new Hashtable();
	
	public ShowRelationshipsAction() {
		TopologyEventsManager.getInstance().AddListener(this);		
	}

	public void dispose() {
		TopologyEventsManager.getInstance().removeListener(this);
	}

	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}
	
	protected ISelection getSelection() {
		return this.selection;
	}

	/**
	 * Only records the selection and never changes the action's enabled state, so run has to cope
	 * with any selected object.
	 */
	public void selectionChanged(IAction action , ISelection selection) {
		this.selection = selection;
    } 	
	
	public void run(IAction action) {
		 boolean active = false;
		 Object selectedObject = null;
 		if (selection instanceof IStructuredSelection) {
			// Only the last element survives the loop, so with several objects selected just the
			// last one is shown.
			for (Iterator it = ((IStructuredSelection)getSelection()).iterator(); it.hasNext();) {
				selectedObject = it.next();
			}
		}
		
		if (selectedObject != null) {
			//get the database for selected object			
			Database thisData = null;			
			// Each branch resolves the object to its owning Database. An object matching none
			// leaves thisData null, and the Hashtable lookup below then throws, which the catch
			// reports in an error dialog.
			if (selectedObject instanceof ICatalogObject) {			
				thisData = ((ICatalogObject)selectedObject).getCatalogDatabase();				
			}			
			else if (selectedObject instanceof Database ) {			
				thisData = (Database)selectedObject;			
			}				       
	        else if (selectedObject instanceof LUWServer ) {	        	
	        	thisData = ((LUWServer)selectedObject).getLUWDatabase();	        				
			}	
			else if (selectedObject instanceof Schema ) {	
				thisData = ((Schema)selectedObject).getDatabase();
			}
			else if (selectedObject instanceof Table ) {	
				thisData = ((Table)selectedObject).getSchema().getDatabase();
			}			
				
	         //get the nodeManager object to add as a root object		
			NodeManager nodeMgr = ModelFactory.eINSTANCE.createNodeManager((EObject)selectedObject);
			
			
			try {

				if (browserMap.containsKey(thisData)) {
					//		Ensure the editor is there.		
					IEditorPart anEditor = (IEditorPart)browserMap.get(thisData); 			 		
					IEditorReference[] allEditors = ServerBrowserEditorPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
					
					
					// getEditor(false) does not restore editors, so an editor that is listed but
					// not yet instantiated counts as gone and a new one is launched.
					for (int i = 0; i < allEditors.length; i++) {					
						if (allEditors[i].getEditor(false) == anEditor) {
							active = true;		
							break;					
						}					 		
					}					
					//drop the entry; it is put back below if the editor is still open
					browserMap.remove(thisData); 			

					// Re-added only in this branch, so an editor that has left the page never
					// stays mapped.
					if (active) {
						//it's still around,reuse it.
						browserMap.put(thisData, anEditor );	
						((ServerBrowserMultiPageEditor)anEditor).getDiagram().getManager().addToTree((EObject)selectedObject);					
						// Adding the object to the tree does not place its node, so the diagram's
						// edit part is looked up through the model-to-edit-part map and the
						// initial layout is rerun from the root node.
						Diagram d = ((ServerBrowserMultiPageEditor)anEditor).getDiagram();
						DiagramEditPart dep = (DiagramEditPart)d.getModelToNodeEditPart().get(d);
						DiagramLayout.setInitialLayout(dep, d.getManager().getRootNode());
					}
					else {		
						//it's gone ,launch a new instance.				
						launchTopologyView(nodeMgr, thisData);
					}
				}
				else {
					launchTopologyView(nodeMgr, thisData);
				}				
			}
			catch (Exception ex) {				
				// The failure is both written to the plugin log and shown to the user with its
				// localized message.
				ServerExplorerUIPlugin.getDefault().log(ex.getLocalizedMessage(), ex);
				MessageDialog.openError(null, FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_ERROR_TITLE, ex.getLocalizedMessage());
			}	
		}
	}
	
	/**
	 * Runs without forking and without cancel, so execute runs on the calling UI thread where
	 * openEditor can work. The new editor is stored under thisData. A failure is only logged and
	 * leaves no entry, so the next run tries to launch again.
	 */
	public void launchTopologyView(final NodeManager nodeMgr, final Database thisData) {
		WorkspaceModifyOperation launchTopologyView = new WorkspaceModifyOperation(null) {
			protected void execute(IProgressMonitor monitor) throws CoreException {
				monitor.setTaskName(FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_TOPOLOGY_VIEW);				
				IEditorPart thisEditor = ServerBrowserEditorPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(nodeMgr, "ServerBrowserMultiPageEditor");				
				browserMap.put(thisData, thisEditor);
				monitor.done();
			}
		};			
		try {
			new ProgressMonitorDialog(Display.getCurrent().getActiveShell()).run(false,false, launchTopologyView);
		}
		catch (Exception exception) {
			ServerExplorerUIPlugin.getDefault().log(exception.getLocalizedMessage(), exception);
		}
		
	}
	//ITopologyViewListener
	public void notifyTopologyViewChanged(IEditorPart topologyEditorPart, int eventType) {
		//get all the database objects
		Enumeration enumKeys = browserMap.keys();          
		// event type 1: the topology editor was closed
		if (eventType == 1) {
	        // Every database whose editor equals the closed one is dropped, so one editor mapped
	        // under two databases loses both entries; other event types leave the map untouched.
	        while(enumKeys.hasMoreElements()) {            
			    Database dbObject = (Database)enumKeys.nextElement();						    
			    IEditorPart editorPart = (IEditorPart)browserMap.get(dbObject);
			    if (editorPart.equals(topologyEditorPart)) {
			    	//remove from the table
			    	browserMap.remove(dbObject);
			    }
			 
	         }	
		}		
	}

	public void init(IViewPart view) {
	}	

	public void init(IAction action) {
	}

	/**
	 * Delegates so that event-driven invocation follows the same path as run.
	 */
	public void runWithEvent(IAction action, Event event) {
		run(action);
	}
	
	
}
