/*
 * Folder node that lists DB2 permission objects found in a database's schemas and offers a single
 * action to create a row permission. LoadManager fills it using three loaders in this order:
 * schemas, then those schemas' tables and MQTs, then the schemas' permissions. Any DB2Permission
 * is accepted as a child, whatever table it belongs to.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.RowPermissionNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class ZSeriesRowPermissions extends FlatFolder implements
        CreateSupport{

    /**
     * Delegates to the virtual-node constructor with a RowPermissionNode. Both string arguments of
     * the node are the localized folder label, and its parent is the folder's own parent.
     */
    public ZSeriesRowPermissions(Object parent) {
       this(parent, IAManager.FlatFolder_row_permissions, new RowPermissionNode(IAManager.FlatFolder_row_permissions, IAManager.FlatFolder_row_permissions, parent));
       // Only this constructor sets the new-child context flags; folders built through the other
       // three constructors keep whatever the superclass gives them.
       setRequiredContextForNewChild(true,true);
    }

    public ZSeriesRowPermissions(Object parent, String name) {
        super(parent, name);
    }

    @Override
    public String[] getCreateLabels()
    {
        // A one-element array, so exactly one create action is offered.
        return new String[] { IAManager.FlatFolder_Create_Row_Permission };
    }
    public ZSeriesRowPermissions(Object parent, String name,
            IVirtualCreationNode createnode) {
        super(parent, name, createnode);
    }

    public ZSeriesRowPermissions(Object parent, String name,
            IVirtualNode vnode) {
        super(parent, name, vnode);
    }

    protected void loadContents(ILoadManagerListener listener) {
        LoadManager.load(this, listener, new ChildrenLoader[] {
                LoadUtility.loadDbSchemas,
                ZSeriesLoadUtility.loadSchemaTablesAndMQTs,
                ZSeriesLoadUtility.loadSchemaPermissions
        });
    }
    
    
    public boolean canContainObjectType(Object sqlObj)
    {
        // Returns false for null, since instanceof is false for null, and for every object that is
        // not a DB2Permission.
        return sqlObj instanceof DB2Permission;
    } 
    
    /**
     * Returns a fixed notice string; it plays no part in loading or filtering.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
