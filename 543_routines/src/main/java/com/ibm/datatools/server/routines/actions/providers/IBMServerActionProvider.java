/*
 * Base class for submenu action providers whose action should appear only for certain database
 * servers. fillContextMenu asks isActionVisible(), which takes the first selected element and
 * climbs past virtual nodes to a catalog object or schema. It resolves that object's
 * ConnectionInfo through DatabaseConnectionRegistry and turns it into a DB2Version, and the
 * subclass then decides from that version. The inherited submenu filling runs only when the
 * subclass returns true.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.StoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDFNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionContext;

/**
 * Abstract implementation of the AbstractSubMenuActionProvider for IBM
 * Servers actions. 
 */
@SuppressWarnings("restriction")
public abstract class IBMServerActionProvider extends AbstractSubMenuActionProvider 
{
	/**
	 * Hook for subclasses: return true for the server versions that should show the action.
	 */
	abstract protected boolean isActionVisible(DB2Version version);

	@Override
	protected boolean isActionVisible() 
	{
		// A missing context or a selection that is not structured hides the action.
		ActionContext context = this.getContext();	
		if (context != null) 
		{
			ISelection selection = context.getSelection();
		
			if (selection instanceof IStructuredSelection) 
			{				
				ConnectionInfo conInfo =  findConnectionInfo((IStructuredSelection)selection);
				// conInfo is null when no connection could be resolved from the selection; it is
				// passed on as is.
				DB2Version version = DB2Version.getSharedInstance(conInfo);
				return isActionVisible(version);
				
			}
		}
		return false;	
	}

	/**
	 * Based on the selection, find the corresponding ConnectionInfo object
	 * @param selection
	 * @return
	 */
	protected ConnectionInfo findConnectionInfo(IStructuredSelection selection) 
	{
		ConnectionInfo conInfo = null;
        Iterator iterSel = selection.iterator();
        Object obj = null;
		if (iterSel.hasNext()) 
		{
            obj = iterSel.next();
        }
		
		if (obj != null) 
		{
			Database database = null;
			Object parent = null;
			ICatalogObject catalogObject = null;
			
			// UDF and stored procedure nodes start the walk from their parent. A catalog object
			// selected directly skips the loop. Any other element type leaves parent null, so the
			// result stays null.
			if (obj instanceof UDFNode) 
			{
                parent = ((UDFNode)obj).getParent();
            } else if (obj instanceof StoredProcedureNode) {
                parent = ((StoredProcedureNode)obj).getParent();
            } else if (obj instanceof ICatalogObject) {
            	catalogObject = (ICatalogObject)obj;
            }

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
                    // catalogObject is now set, so continue ends the loop at its condition check.
                    continue;
                }
                
                // Check for object of type schema
                if (parent instanceof Schema) {
                    database = ((Schema) parent).getDatabase();
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                }
                // The walk ends at the first parent that is neither a virtual node nor a catalog
                // object. Only a schema yields a connection here; anything else returns null.
                break;
            }
			
			// Extract connection info form the object and its referenced database
            if (database == null && catalogObject != null) 
            {
                // Reached only when no schema was found. For example, a StoredProcedureNode under
                // a virtual folder under a procedure resolves through that procedure's catalog
                // database.
                database = catalogObject.getCatalogDatabase();
                if (database != null)
                {
                	conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                }
            }	           
		}
		return conInfo;
	}
   
    public void fillContextMenu( IMenuManager menu )
    {
    	// When the check fails, nothing at all is added to the menu.
    	if (isActionVisible())
    	{
    		super.fillContextMenu(menu);
    	}
    }	
}
