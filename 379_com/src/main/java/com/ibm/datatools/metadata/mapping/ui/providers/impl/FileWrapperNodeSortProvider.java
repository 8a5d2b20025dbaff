/*
 * Orders file nodes alphabetically by resource name using the collator inherited from
 * AbstractNodeSortProvider; any pair that is not two file nodes holding resources compares as
 * equal (0).
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.Viewer;

public class FileWrapperNodeSortProvider extends AbstractNodeSortProvider {
	public int compare(Viewer viewer, Object e1, Object e2) {
		if(e1 instanceof FileWrapperNode && e2 instanceof FileWrapperNode) {
			Object node1 = ((FileWrapperNode)e1).getData();
			Object node2 = ((FileWrapperNode)e2).getData();
			if(node1 instanceof IResource && node2 instanceof IResource)
				return collator.compare(((IResource)node1).getName(), ((IResource)node2).getName()); 
		}
		return 0;
	}
}
