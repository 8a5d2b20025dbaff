/*
 * Refreshes database objects chosen in a structured viewer, but only after checking that no
 * related model objects are open. setSelection first rewrites the selection, replacing each schema
 * node with its parent, or with the database when that parent is a catalog, before handing it to
 * the superclass. run asks isActionOK to scan the selection: virtual nodes are walked up to their
 * nearest non-virtual ancestor, connected profiles are swapped for their shared database, and open
 * objects related to each EObject are gathered. If any turn up, a warning lists them by qualified
 * name and no refresh happens; otherwise the superclass refresh runs.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ISchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.RevisedRefreshAction;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

public class RefreshDBAction extends RevisedRefreshAction
{
	/**
	 * Climbs getParent until the object is no longer an IVirtualNode; a non-virtual argument comes
	 * back unchanged, and a null parent ends the loop and returns null.
	 */
	private Object getSQLParent (Object current) {
		while (current instanceof IVirtualNode)
			current = ((IVirtualNode)current).getParent();
		return current;
	}    
    public RefreshDBAction (StructuredViewer viewer)
    {
        super(viewer);
        // Binds the action to the workbench refresh command id, so the standard refresh key
        // binding triggers it.
        this.setActionDefinitionId("org.eclipse.ui.file.refresh");
    }
    
    /*
     * Passes the new selection on to setSelection, which replaces ISchemaNode
     * objects with their parent.
     */
    public void selectionChanged (IAction action, ISelection sel)
    {
        setSelection(sel);
    }  
    
    /*
     * This method is to make sure that if an action is performed on a ISchemaNode object,
     * then its parent (or the catalog's database) is used to perform the action instead.
     * (non-Javadoc)
     * @see org.eclipse.ui.actions.BaseSelectionListenerAction#setSelection(org.eclipse.jface.viewers.ISelection)
     */
    protected void setSelection (ISelection selection)
    {
        List selectionList = new ArrayList();

        if (selection instanceof IStructuredSelection)
        {
            Iterator iterator = ((IStructuredSelection) selection).iterator();
            while (iterator.hasNext())
            {
                Object selectedObject = iterator.next();
                if (selectedObject instanceof ISchemaNode)
                {
                    Object parent = ((ISchemaNode)selectedObject).getParent();
                    // A catalog parent is replaced by its database; any other parent is cast to
                    // EObject.
                    selectedObject = parent instanceof Catalog ? ((Catalog) parent).getDatabase() : (EObject) parent;
                }

                selectionList.add(selectedObject);
            }
            // A selection that is not structured is passed on unchanged.
            selection = new StructuredSelection(selectionList);
        }
        super.setSelection(selection);
    }
    
    /*
     * Refuses to refresh while related objects are open, and warns the user instead.
     */
    public void run () {
    
    	ArrayList relatedOpenObjects = new ArrayList(4);
    	// relatedOpenObjects is filled by isActionOK as an output list and is read only when the
    	// check fails.
    	if (!isActionOK(getSelection(), relatedOpenObjects)) {
    		// The message depends only on the first selected element: an SQLObject or a virtual
    		// node gets the detailed listing, and anything else gets the generic cannot-perform
    		// text.
    		Object firstElement = ((IStructuredSelection) getSelection()).getFirstElement();
    		String message = "";
    		if (firstElement instanceof SQLObject) { 
    			String objname = ((SQLObject)firstElement).getName();
    			message = getMessage(objname, relatedOpenObjects); 
    		}
    		else if (firstElement instanceof IVirtualNode) {
    			String objname = ((IVirtualNode)firstElement).getName();
    			message = getMessage(objname, relatedOpenObjects); 
    		}
    		else
    			message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, 
    				ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION); 
      		MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
      			ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION_TITLE, message);
      		// Returning here skips the superclass refresh entirely.
      		return;
    	}
        super.run();
    }
    

    private String getMessage(String objname, ArrayList relatedOpenObjects) {  
    	// Each related object is written on its own tab-indented line by its fully qualified name,
    	// so every entry must be an SQLObject.
    	StringBuffer buf = new StringBuffer(40);
    	for (int index = 0; index < relatedOpenObjects.size(); index++)
    		buf.append('\t').append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index))).append('\n');
    	String reasons = buf.toString();
    	String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, 
    		ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION, reasons); 
    	return message;
    }
    
    protected boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects) {
    	boolean ok = true;
    	if (selection instanceof IStructuredSelection) {
      		Object[] selectionArray = ((IStructuredSelection) selection).toArray();
      		for (int count = 0; count < selectionArray.length; count++)
      		{
      			Object current = selectionArray[count];
       			// Connection profiles that are also virtual nodes are kept as they are, so the
       			// next step can swap them for their database.
       			current = (current instanceof IVirtualNode && !(current instanceof IConnectionProfile)) ? getSQLParent(current) : current;
      			if (current instanceof IConnectionProfile){
      	            IManagedConnection managedConnection = ((IConnectionProfile) current).getManagedConnection(ConnectionInfo.class
  							.getName());
              		// Only a connected profile is swapped; a disconnected one stays a profile, is
              		// not an EObject, and so passes the check.
              		if (managedConnection != null && managedConnection.isConnected()) {
              			Object connObject = managedConnection.getConnection().getRawConnection();
      					if (connObject != null) {
//      						 replace the ConnectionProfile with the corresponding shared database
      						ConnectionInfo ci = (ConnectionInfo) connObject;
      						current = ci.getSharedDatabase();
      					}
      	            }     	            
      	        }
      			if (current instanceof EObject) {
      				ArrayList related = EMFUtilities.getRelatedOpenObjects((EObject)current);
      				if (related.size() > 0) {
      					// ok turns false, but the loop goes on, so related objects from every
      					// selected element end up in the warning.
      					relatedOpenObjects.addAll(related);
      					ok = false;
      				}
      			}
      		}
    	}
    	return ok;
    }
}
