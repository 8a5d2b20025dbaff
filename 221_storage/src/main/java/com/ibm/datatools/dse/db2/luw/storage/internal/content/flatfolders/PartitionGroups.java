/*
 * Folder of partition groups listed under a parent object, which the flat folders content provider
 * sets to a Database. It always reports having contents. It fills itself by passing one loader,
 * LUWStorageLoadUtility.loadDbPartitionGroups, to LoadManager, and it offers a single create
 * label.
 */
package com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual.LUWPartitionGroupNode;
import com.ibm.datatools.dse.db2.luw.storage.Copyright;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.loadmgr.LUWStorageLoadUtility;
import com.ibm.datatools.dse.db2.luw.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;

public class PartitionGroups extends StorageFlatFolder implements CreateSupport
{

    /**
     * 
     * @return String
     */
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

	public PartitionGroups(Object p_parent )
	{
		super( p_parent, PARTITIONGROUPS, new LUWPartitionGroupNode( null, "", "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns a one-element array, so create support offers exactly one entry, for a partition
	 * group.
	 */
	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_Partition_Group };
	}

	@Override
	protected boolean hasContents() {
		// Answers true without querying the database.
		return true;
	}
	
	@Override
	protected void loadContents(ILoadManagerListener listener) {
		// The listener is passed through unchanged, and this folder is the object being loaded.
		LoadManager.load( this, listener, new ChildrenLoader[]{
				LUWStorageLoadUtility.loadDbPartitionGroups
		});
	}
	

}
