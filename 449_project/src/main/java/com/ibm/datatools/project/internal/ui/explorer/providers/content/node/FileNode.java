package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * A file shown under one of a data design project's folders: it joins its folder's children and
 * adapts as its file does.
 */
abstract class FileNode extends VirtualNode {

	private final IResource resource;

	FileNode(IResource resource, IVirtualNode parent) {
		super(resource.getName(), resource.getName(), parent);
		this.resource = resource;
		if (parent != null) {
			parent.addChildren(this);
		}
	}

	public IResource getResource() {
		return resource;
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(resource)) {
			return resource;
		}
		return Platform.getAdapterManager().getAdapter(resource, adapter);
	}

	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((FileNode) o).resource.equals(resource);
	}

	public int hashCode() {
		return resource.hashCode();
	}
}
