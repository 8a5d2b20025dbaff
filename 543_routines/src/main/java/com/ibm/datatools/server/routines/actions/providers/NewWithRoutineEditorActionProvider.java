/*
 * Adds a NewWithRoutineEditorAction to the "group.open" menu group when the selection is a tree
 * selection. It adds nothing when the resolved connection profile is Postgres. Each menu fill
 * builds a fresh action from the current TreeSelection and stores it in a static field that
 * getAction() returns. findConnectionInfo climbs from the first selected element past virtual
 * nodes to a catalog object or schema and resolves the connection through
 * DatabaseConnectionRegistry.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.NewWithRoutineEditorAction;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;

public class NewWithRoutineEditorActionProvider extends AbstractActionProvider
{
	/**
	 * Null until the first fill with a TreeSelection; static, so shared across instances, and each
	 * such fill replaces it.
	 */
	private static NewWithRoutineEditorAction action = null;
	
	protected AbstractAction getAction()
	{
		return action;
	}
	
	public void fillContextMenu( IMenuManager menu )
    {
        // The Postgres check reads the selection provider's selection, while the action's event
        // below uses the context's selection.
        ISelection sel = selectionProvider.getSelection();
        
        // Do not enable SP/UDF editor for Postgres database
        if(sel instanceof IStructuredSelection){
        	// The profile of the resolved connection decides the Postgres check; a Postgres
        	// profile returns before any action is built.
        	ConnectionInfo conInfo =  findConnectionInfo(sel);
        	DB2Version version = DB2Version.getSharedInstance(conInfo.getConnectionProfile());
        	if (version.isPostgres())
        		return;
        }
        
        // Selections that are not tree selections add no entry.
        if(sel instanceof TreeSelection){
        	action = new NewWithRoutineEditorAction((TreeSelection)sel);
            // getAction() now returns the instance just built, so the viewer and selection are set
            // on the new action.
            getAction().setCommonViewer(viewer);
            getAction().selectionChanged( new SelectionChangedEvent( selectionProvider, getContext().getSelection() ) );
            menu.appendToGroup( "group.open", action ); 
        }
    }

	/**
	 * Based on the selection, find the corresponding ConnectionInfo object
	 * @param sel
	 * @return
	 */
	protected ConnectionInfo findConnectionInfo( ISelection sel) 
	{
		ConnectionInfo conInfo = null;
		// Callers pass only selections already known to be IStructuredSelection.
		IStructuredSelection selection = (IStructuredSelection) sel;
		
		@SuppressWarnings("unchecked")
		Iterator<Object> iterSel = (Iterator<Object>) selection.iterator();
        Object obj = null;
		if (iterSel.hasNext()) 
		{
            obj = iterSel.next();
        }

		if (obj != null) 
		{
			Database database = null;
			// The first selected element is treated as a virtual node, and its parent starts the
			// walk.
			Object parent = ((IVirtualNode)obj).getParent();
			ICatalogObject catalogObject = null;
	
			// Get connection from stored procedure or routine node parent
			while (parent != null && catalogObject == null) 
			{
				// Check if parent is the virtual node and fetch next parent
                if(parent instanceof IVirtualNode ){
                    parent = ((IVirtualNode)parent).getParent();
                    continue;
                }
                
                // Check if object under virtual node is an instance of catalog object
                if (parent instanceof ICatalogObject) {
                    catalogObject = (ICatalogObject)parent;
                    // catalogObject is set, so the loop condition now fails and the walk stops.
                    continue;
                }
                
                // Check for object of type schema
                if (parent instanceof Schema) {
                    database = ((Schema) parent).getDatabase();
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                }
                // Any parent that is neither a virtual node nor a catalog object stops the walk;
                // only a schema supplies a connection here.
                break;
            }
			
			// Extract connection info form the object and its referenced database
            if (database == null && catalogObject != null) 
            {
                // Used only when no schema was reached; a catalog object without a database leaves
                // conInfo null.
                database = catalogObject.getCatalogDatabase();
                if (database != null)
                {
                	conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                }
            }	           
		}
		return conInfo;
	}
	
}
