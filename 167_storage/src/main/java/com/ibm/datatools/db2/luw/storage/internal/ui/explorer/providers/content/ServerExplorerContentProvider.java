/*
 * Supplies the explorer tree for DB2 LUW storage. A database gets three folders (table spaces,
 * buffer pools and partition groups), and each folder gets the database's objects of its kind. The
 * folders are cached weakly per database, so the same nodes come back while something still holds
 * them. getParent goes back from a folder to its database.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.content;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.services.IServiceManager;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWBufferPoolNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWPartitionGroupNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWTableSpaceNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.INodeServiceFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The storage folders of a DB2 LUW database in the explorers: its table spaces, buffer pools and
 * partition groups, each folder listing the database's objects of its kind.
 */
public class ServerExplorerContentProvider implements ITreeContentProvider {

	/**
	 * The factory that makes the three folder node kinds, read once when the class loads.
	 */
	private static final INodeServiceFactory factory = IServiceManager.INSTANCE.getNodeServiceFactory();

	private static final String TABLE_SPACE = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.UI.TABLESPACE"); //$NON-NLS-1$

	private static final String BUFFER_POOL = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.UI.BUFFERPOOL"); //$NON-NLS-1$

	private static final String PARTITION_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.UI.PARTITION_GROUP"); //$NON-NLS-1$

	/** Each database's folders, the same nodes each time while in use (a node found as an object's parent is the one in the tree). */
	private static final Map<Object, WeakReference<?>[]> FOLDERS = new WeakHashMap<Object, WeakReference<?>[]>();

	/**
	 * For a database, returns its three cached folders and remakes any whose reference is missing
	 * or cleared. For a folder, returns the matching list of its parent database. Any other
	 * element gets an empty array.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof LUWDatabase) {
			// The map keys databases weakly, so an entry goes away with its database.
			WeakReference<?>[] refs = FOLDERS.get(parentElement);
			if (refs == null) {
				// There is one slot per folder: 0 is table spaces, 1 is buffer pools and 2 is
				// partition groups.
				refs = new WeakReference<?>[3];
				FOLDERS.put(parentElement, refs);
			}
			Object[] folders = new Object[refs.length];
			for (int i = 0; i < refs.length; i++) {
				// A slot that was never filled, or whose node has been collected, reads as null
				// here.
				folders[i] = refs[i] == null ? null : refs[i].get();
				if (folders[i] == null) {
					folders[i] = i == 0 ? factory.makeLUWTableSpaceNode(parentElement, TABLE_SPACE, TABLE_SPACE)
							: i == 1 ? factory.makeLUWBufferPoolNode(parentElement, BUFFER_POOL, BUFFER_POOL)
							: factory.makeLUWPartitionGroupNode(parentElement, PARTITION_GROUP, PARTITION_GROUP);
					// Only a weak reference is kept, so a folder the tree no longer holds can be
					// collected and will be remade on the next call.
					refs[i] = new WeakReference<Object>(folders[i]);
				}
			}
			return folders;
		}
		if (parentElement instanceof ILUWTableSpaceNode) {
			// The folder's parent is the database it was made for, so the children are that
			// database's table spaces.
			return ((LUWDatabase) ((IVirtualNode) parentElement).getParent()).getTablespaces().toArray();
		}
		if (parentElement instanceof ILUWBufferPoolNode) {
			return ((LUWDatabase) ((IVirtualNode) parentElement).getParent()).getBufferpools().toArray();
		}
		if (parentElement instanceof ILUWPartitionGroupNode) {
			return ((LUWDatabase) ((IVirtualNode) parentElement).getParent()).getGroups().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof IVirtualNode ? ((IVirtualNode) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		// This builds the child array, so for a database it can create the folder nodes.
		return getChildren(element).length > 0;
	}

	/**
	 * The input's children are the roots, so a database input shows its three folders.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}
}
