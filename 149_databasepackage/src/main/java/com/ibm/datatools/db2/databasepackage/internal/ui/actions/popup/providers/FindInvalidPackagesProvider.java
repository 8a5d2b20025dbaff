/*
 * Adds the shared FindInvalidPackagesAction to explorer context menus in the "group.search" group,
 * but leaves it out for some selections. isActionSupported only rejects a selection whose first
 * element is a virtual node. The node's nearest non-virtual ancestor must be a catalog object, and
 * that object's database product must be neither of the two DB2 product names. Any other
 * selection, such as a non-virtual first element, an unresolved ancestor or a missing definition,
 * is treated as supported. The inherited ITEM wraps the single static action created by
 * initActionContributionItem.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class FindInvalidPackagesProvider extends AbstractActionProvider {
    /**
     * Product names are compared with equals against DatabaseDefinition.getProduct(), so case and
     * spacing must match exactly.
     */
    private static final String DB2_UDB_Z_SERIES = "DB2 UDB zSeries"; //$NON-NLS-1$
    private static final String DB2_UDB = "DB2 UDB"; //$NON-NLS-1$
    private static final String MENU = ResourceLoader.FINDINVALIDPACKAGES_ACTION_MENU;
    
    /**
     * Static, so every instance of this provider contributes the same action object.
     */
    private static final FindInvalidPackagesAction findInvalidPackagesAction = new FindInvalidPackagesAction();
    
    protected AbstractAction getAction() {
        return findInvalidPackagesAction;
    }

    protected ActionContributionItem getActionContributionItem() {
        // ITEM is the inherited contribution field filled in by initActionContributionItem.
        return ITEM;
    }

    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(findInvalidPackagesAction);
    }
    
    /**
     * Leaves the Find Invalid Packages action out of the menu when the selection does not support it.
     */	
    public void fillContextMenu(IMenuManager menu) {
        // With no context there is no selection to check, so the item is added unconditionally.
        if (getContext() != null) {
            ISelection sel = getContext().getSelection();

            if (!isActionSupported(sel)) {
                return;
            }
        }

        super.fillContextMenu(menu);
    }
    
    protected String getGroupID() {
        return "group.search"; //$NON-NLS-1$
    }
    
    /**
     * Defaults to true and turns false only when a definition is found whose product is not one of
     * the two DB2 names. For example, a virtual folder under a "DB2 UDB" database stays supported,
     * while a definition whose product is null fails both equals checks and hides the action.
     */
    private boolean isActionSupported(ISelection selection) {
		boolean isSupported = true;
		
		//Check applicability of action with object Type.
		if (selection instanceof StructuredSelection) {
			// Only the first selected element decides; the rest of a multi-selection is ignored.
			Object selectedObject = ((StructuredSelection) selection).getFirstElement();
			
			DatabaseDefinition dbdef = null;
			if (selectedObject instanceof IVirtualNode) {
				Object obj = selectedObject;
				
				//Walk up past the virtual nodes to the first real catalog object
				while (obj instanceof IVirtualNode) {
					// The walk ends at the first non-virtual parent, which may be null; null is
					// not an ICatalogObject, so dbdef then stays null.
					obj = ((IVirtualNode) obj).getParent();
				}
				if (obj instanceof ICatalogObject) {
					Database database = ((ICatalogObject) obj).getCatalogDatabase();
					dbdef = FindInvalidPackagesProvider.getDBDef(database);
				}
				
				if (dbdef != null) {
					String product = dbdef.getProduct();
					if (!( DB2_UDB.equals(product) || DB2_UDB_Z_SERIES.equals(product))) {
						isSupported = false;
					}
				}
			}
		}
	
		return isSupported;		
	}

/**
 * A null database returns null without consulting the registry; otherwise the core plugin's
 * definition registry maps the database to its definition.
 */
public static DatabaseDefinition getDBDef(Database database)
{
	if (database == null) {
		return null;
	}
	return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
}
}
