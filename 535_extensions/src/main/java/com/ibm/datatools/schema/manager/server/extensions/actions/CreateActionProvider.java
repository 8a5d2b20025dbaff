/*
 * Context menu contribution that appends a new, empty Create submenu with id CREATE_MENU_ID to the
 * "additions" group when the selection allows creation. The check accepts a null selection and
 * rejects any structured selection that does not hold exactly one element. For virtual nodes it
 * walks up to the catalog object that owns them to find the database definition, then lets the
 * selected node decide through ICreationInfo. Informix schema nodes and column nodes under the
 * listed nickname classes are excluded.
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

/**
 * This action is responsible for adding the create action into the context menu
 *
 */
public class CreateActionProvider extends CommonActionProvider {

	/**
	 * Resolved when the class is first initialized, so the plug-in must already be constructed for
	 * getDefault to return it.
	 */
	private static final String TEXT = ServerExtensionsPlugin.getDefault().getResourceBundle().getString("UI_MENU_CREATE");

	/**
	 * Constructor
	 */
	public CreateActionProvider() {
		super();
	}

	private static String INFORMIX = "Informix";

	public void fillContextMenu(IMenuManager menu) {
		ISelection selection = getContext().getSelection();
		boolean isSupported = isCreateActionSupported(selection);
		if(isSupported)
		  menu.appendToGroup("additions", new MenuManager(TEXT, ServerExtensionsPlugin.CREATE_MENU_ID));
	}

	private boolean isCreateActionSupported(ISelection selection) {
		// A null selection counts as supported, and a selection that is not a StructuredSelection
		// also falls through to true.
		if(selection == null) return true;

		boolean isSupported = true;
		boolean isSchemaNode = false;
		if(selection instanceof StructuredSelection) {
			if (((IStructuredSelection) selection).size() != 1) {
				isSupported = false;
				return isSupported;				
			}
			Object selectedObject = ((StructuredSelection) selection).getFirstElement();
		  DatabaseDefinition dbdef = null;

			if(selectedObject instanceof IVirtualNode) {
			  Object obj = selectedObject;
			  // Climbs parents up to the first non-virtual ancestor; isSchemaNode tests the
			  // selected element rather than the current ancestor, so it is set only when the
			  // selection itself is a SchemaNode.
			  while(obj instanceof IVirtualNode) {
			    if(selectedObject instanceof SchemaNode)
			      isSchemaNode = true; 
			    
			    obj = ((IVirtualNode)obj).getParent();	  
			  }
			  
			  if(obj instanceof ICatalogObject) {
				  Database database = ((ICatalogObject)obj).getCatalogDatabase();
				  dbdef = CatalogHelper.getDBDef(database);
				  String vendor = database.getVendor();
				  // no create action on Informix schema nodes
				  if(vendor.equals(INFORMIX) && isSchemaNode)
					  return false;
			  }
			}

			// dbdef is non-null only when a catalog object ancestor was found, so a selection that
			// is not a virtual node, or one without a catalog ancestor, keeps the default of true.
			if(selectedObject instanceof ICreationInfo && dbdef != null) {
				if(selectedObject instanceof ColumnNode)// no create action at the columns of a nickname
			    {
					Object parentObj = ((ColumnNode)selectedObject).getParent();
					if(parentObj!=null&&isNickNameImpl( parentObj.getClass().getName())){
						return false;
					}
			    }
				isSupported = ((ICreationInfo)selectedObject).isCreateActionSupported(dbdef);
			}
		}
		return isSupported;
	}
	
	// checks whether the implementation class is a nickname table node
	public boolean isNickNameImpl(String className){
		// Compares the runtime class name of the column node's parent exactly against three
		// implementation class names, so subclasses of those classes do not match.
		if("com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogNickname".equals(className)
				||"com.ibm.db.models.db2.luw.BlastWrapper.impl.BlastNicknameImpl".equals(className)
				||"com.ibm.db.models.db2.luw.OracleWrapper.impl.OracleNicknameImpl".equals(className)){
			return true;
		}
		return false;
	}
}
