package com.ibm.datatools.dse.db2.luw.storage.internal.content.loadmgr;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaders of the DB2 for LUW storage folders: a database's table spaces, partition groups and buffer pools, as
 * its (catalog) model gives them. Written for this build from its callers (the part held the folders, not this
 * class).
 */
public class LUWStorageLoadUtility extends LoadUtility {

	private static List<Object> list(List<?> objects) {
		return new ArrayList<Object>(objects);
	}

	public static final ChildrenLoader loadDbTableSpaces = new ChildrenLoader("LUW Table Spaces") { //$NON-NLS-1$
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof LUWDatabase ? list(((LUWDatabase) parent).getTablespaces()) : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object child) {
			return child instanceof LUWTableSpace;
		}
	};

	public static final ChildrenLoader loadDbPartitionGroups = new ChildrenLoader("LUW Partition Groups") { //$NON-NLS-1$
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof LUWDatabase ? list(((LUWDatabase) parent).getGroups()) : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object child) {
			return child instanceof LUWPartitionGroup;
		}
	};

	public static final ChildrenLoader loadDbBufferPools = new ChildrenLoader("LUW Buffer Pools") { //$NON-NLS-1$
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof LUWDatabase ? list(((LUWDatabase) parent).getBufferpools()) : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object child) {
			return child instanceof LUWBufferPool;
		}
	};
}
