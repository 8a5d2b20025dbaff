/*
 * Adds a Create submenu to the navigator context menu when the current selection allows it.
 * fillContextMenu asks isCreateActionSupported, which walks one selected virtual node up to its
 * catalog object to find the database vendor and definition, then lets the node's ICreationInfo
 * decide. Schema nodes under the INFORMIX or ZSERIES vendors and column nodes under nickname
 * tables are refused. The submenu is only an empty container registered under a fixed id, which
 * NewDbObjectActionProvider later looks up to add its actions.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.ICreationInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class CreateActionProvider extends CommonActionProvider {
	
	/**
	 * Read from the plugin's resource bundle once, when the class is first loaded.
	 */
	private static final String TEXT = ServerExtensionsPlugin.getDefault().getResourceBundle().getString("UI_MENU_CREATE"); //$NON-NLS-1$
	private static String INFORMIX = "Informix"; //$NON-NLS-1$
	private static String ZSERIES = "DB2 UDB zSeries"; //$NON-NLS-1$
	
	
    public void fillContextMenu(IMenuManager menu) {
        ISelection selection = getContext().getSelection();
        boolean isSupported = isCreateActionSupported(selection);
        if (isSupported)
        {
        	// NewDbObjectActionProvider passes this same id to menu.find to add its actions, so
        	// the two strings must stay equal.
        	menu.appendToGroup("additions", new MenuManager(TEXT, "com.ibm.datatools.schema.manager.server.extensions.actions.create")); //$NON-NLS-1$ //$NON-NLS-2$
            
        }
    }

    
	private boolean isCreateActionSupported(ISelection selection)
    {
		// Starts true, so a null or non-structured selection still shows the submenu; only a
		// multi-element selection or one of the explicit checks below turns it off.
		boolean isSupported = true;
		boolean isSchemaNode = false;
        if (selection != null && selection instanceof StructuredSelection)
        {
            if (((IStructuredSelection)selection).size() == 1)
            {
                Object selectedObject = ((StructuredSelection) selection).getFirstElement();
                DatabaseDefinition dbdef = null;
                if (selectedObject instanceof IVirtualNode)
                {
                	Object obj = selectedObject;
	                // Climbs parents until a non-virtual object is reached, e.g. a column folder
	                // under a table stops at the table. isSchemaNode tests the selected node
	                // rather than each parent, so it is set on the first pass whenever the
	                // selection is a SchemaNode.
	                while( obj instanceof  IVirtualNode ) 
		            {
		                obj = ((IVirtualNode)obj).getParent();
		                if( selectedObject instanceof SchemaNode )
		                {
		                	isSchemaNode = true;
		                }
		            }
	                // If the chain ends at something other than a catalog object, dbdef stays null
	                // and the ICreationInfo check below is skipped, so the result stays true.
	                if (obj instanceof ICatalogObject)
	                {
	                    ICatalogObject cObj = (ICatalogObject)obj;
	                    Database database = cObj.getCatalogDatabase();
	                    dbdef = CatalogHelper.getDBDef(database);
	                    String vendor = database.getVendor();
	                    if( isSchemaNode && (vendor.equals(INFORMIX) || vendor.equals(ZSERIES)))// Schema create table is not supported for Informix
	                    {// and ZOS
	                    	return false;
	                    }
	                }
                }
                if (selectedObject instanceof ICreationInfo && dbdef != null)
                {
                	// Column folders of nickname tables get no Create menu, judged by the exact
                	// runtime class name of the folder's parent.
                	if (selectedObject instanceof ColumnNode) {
						Object parentObj = ((ColumnNode) selectedObject)
								.getParent();
						if (parentObj != null
								&& isNickNameImpl(parentObj.getClass().getName())) {
							return false;
						}
					}   
                    // When the earlier checks pass, the node itself decides, given the database
                    // definition.
                    isSupported = ((ICreationInfo)selectedObject).isCreateActionSupported(dbdef);
                }
            }
            else
            {
                // A selection of zero or several elements turns the menu off.
                isSupported = false;
            }
        }
        return isSupported;
    }

	
	/** 
	 * Check if the selected object is a nickname object
	 * @param className
	 * @return boolean
	 */
	public boolean isNickNameImpl(String className){
    	// Only exact matches against these three fully qualified class names count, so subclasses
    	// or other nickname classes return false.
    	if ("com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogNickname".equals(className) || //$NON-NLS-1$ 
				"com.ibm.db.models.db2.luw.BlastWrapper.impl.BlastNicknameImpl".equals(className) || //$NON-NLS-1$ 
				"com.ibm.db.models.db2.luw.OracleWrapper.impl.OracleNicknameImpl".equals(className)){ //$NON-NLS-1$
			return true;
		}
		return false;
	}
}
