/*
 * Adds a Create submenu, identified by MENU_ID so other contributions can fill it, only when the
 * single selected node supports creation. isCreateActionSupported walks a virtual node up through
 * its virtual parents to the owning catalog object. It rejects Postgres databases, schema nodes
 * under Informix or DB2 UDB zSeries, and columns of nicknames. Otherwise it asks the node itself
 * against the database definition.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.actions.CreateActionProvider;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.GroupNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.ICreationInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class OverridedCreatedActionProvider extends CreateActionProvider {
    /*
     * menu id string for create extension
     */
    public static final String MENU_ID = "com.ibm.datatools.uom.dse.overridedCreateGroup"; //$NON-NLS-1$
    public static String INFORMIX = "Informix";
    public static String POSTGRES = "Postgres";   
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.schema.manager.server.extensions.actions.CreateActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {
    	ISelection selection = getContext().getSelection();
        boolean isSupported = isCreateActionSupported(selection);
        Object selectedElement = ObjectListUtility.getFirstSelectedObject(selection);
        // The label defaults to the bundle's create text and is swapped for the add-and-manage
        // text for users and groups. It is computed even when the submenu is then skipped.
        String TEXT;
		TEXT = ServerExtensionsPlugin.getDefault().getResourceBundle().getString(
				"UI_MENU_CREATE");
		/**
		 * Users and groups get an "add and manage" menu instead of "create".
		 */
		if (selectedElement instanceof UserNode || selectedElement instanceof GroupNode) {
			TEXT = IAManager.UI_MENU_AddAndManage;
		}
        if (isSupported) {
            menu.appendToGroup("additions", new MenuManager(TEXT, MENU_ID)); //$NON-NLS-1$
        }
    }

	/**
	 * @param selection
	 * @return <code>true</code> if the selection object support "create" action.
	 * <code>false</code> if the selection object does not support "create" action.
	 *
	 */
    private boolean isCreateActionSupported(ISelection selection){
    	int size;
		boolean isSupported = true;
    	boolean isSchemaNode = false;
    	// A null or non-structured selection falls through and reports true. A structured
    	// selection must hold exactly one element, so selecting two tables yields false.
    	if( selection!= null && selection instanceof StructuredSelection ){
			size = ((IStructuredSelection)selection).size();
    		if( size != 1) 
    			return false;
			Object selectedObject = ((StructuredSelection)selection).getFirstElement();
			DatabaseDefinition dbdef = null;
			if (selectedObject instanceof IVirtualNode){				
				Object obj = selectedObject;
				// Climbs to the first non-virtual ancestor. isSchemaNode depends only on the
				// selected node, so it is true only when a schema node itself is selected, not a
				// node beneath one.
				while(obj instanceof IVirtualNode){
					if (selectedObject instanceof SchemaNode)
						isSchemaNode = true;
					obj = ((IVirtualNode)obj).getParent();
				}
				if (obj instanceof ICatalogObject){
					Database database = ((ICatalogObject)obj).getCatalogDatabase();
					dbdef = CatalogHelper.getDBDef(database);
					String vendor = database.getVendor();
					// Postgres is matched ignoring case, while the Informix and zSeries vendor
					// names must match exactly.
					if (vendor.equalsIgnoreCase(POSTGRES))
						return false;
					if (isSchemaNode && (vendor.equals(INFORMIX) || vendor.equals("DB2 UDB zSeries")))
						return false;
				}				
			}	
			
			// dbdef is only set when the climb reached a catalog object. Catalog objects selected
			// directly, and virtual nodes without a catalog ancestor, keep the default true.
			if( selectedObject instanceof ICreationInfo && dbdef!= null){
				if ( selectedObject instanceof ColumnNode){
					Object parentObj  = ((ColumnNode)selectedObject).getParent(); 
					// Columns whose parent's class name is accepted by the inherited
					// isNickNameImpl check cannot be created.
					if (parentObj != null && isNickNameImpl(parentObj.getClass().getName())){
						return false;
					}
				}
				isSupported = ((ICreationInfo)selectedObject).isCreateActionSupported(dbdef);	
			}			
    	}
    	return isSupported;
    }
}
