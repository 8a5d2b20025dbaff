/*
 * Defines a pseudo flat folder that groups table spaces. The constructor gives the superclass the
 * folder name and an anonymous VirtualNode whose getGroupID returns null. loadContents hands
 * LoadManager this folder, the caller's listener and two loaders, associated SQL objects first and
 * then associated table spaces. canContainObjectType admits only LUW and zSeries table space
 * objects.
 */
package com.ibm.datatools.uom.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class TablespaceSubset extends PseudoFlatFolder{
    public TablespaceSubset(String name){
        super(name,new VirtualNode("","",null) {
            public String getGroupID() {
            	return null;
            }
        });
    }

    @Override
    protected void loadContents(ILoadManagerListener listener) {
        // LoadManager receives the loaders in this array order, with SQL objects before table
        // spaces.
        LoadManager.load(this,
                listener,
                new ChildrenLoader[]{SubsetFolderLoadUtility.loadAssociatedSQLObjects,SubsetFolderLoadUtility.loadAssociatedTablespaces});
    }

    @Override
    public boolean canContainObjectType(Object obj) {
        // Example: an LUWTableSpace or a ZSeriesTableSpace yields true, while any other object,
        // including null, yields false because instanceof is false for null.
        if (!(obj instanceof LUWTableSpace) && !(obj instanceof ZSeriesTableSpace)) 
            return false;
        else
            return true;
    }
}
