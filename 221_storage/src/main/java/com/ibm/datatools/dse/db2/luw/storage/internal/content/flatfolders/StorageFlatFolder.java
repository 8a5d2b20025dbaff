package com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * A storage folder of a DB2 for LUW database in the object list (buffer pools, partition groups, table spaces):
 * a flat folder standing on the storage explorer's node of its kind, whose contents are always listed.
 * Written for this build from its subclasses (the part held them, not this class).
 */
public abstract class StorageFlatFolder extends FlatFolder {

	public static final String TABLE_SPACES = IAManager.FlatFolder_tablespaces;
	public static final String PARTITIONGROUPS = IAManager.FlatFolder_partition_groups;
	public static final String BUFFERPOOLS = IAManager.FlatFolder_buffer_pools;

	protected StorageFlatFolder(Object parent, String name, IVirtualCreationNode node) {
		super(parent, name, node);
	}
}
