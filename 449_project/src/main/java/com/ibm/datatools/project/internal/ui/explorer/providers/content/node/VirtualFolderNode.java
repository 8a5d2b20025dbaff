package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

/**
 * Base class to differentiate virtual-folder nodes from other nodes.
 *
 */
public abstract class VirtualFolderNode extends VirtualNode {
	
	public VirtualFolderNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}
	
	/* (non-Javadoc)
	 * When an IContainer is requested and the parent is an IAdaptable, return the
	 * parent's resource if it is an IContainer; otherwise use the platform adapter manager.
	 */
	@Override
	public Object getAdapter(Class adapter)
	{
		Object result = null;
		
		// An IContainer request is answered by the parent's IResource adapter, but only when the
		// parent is adaptable.
		if(IContainer.class.equals(adapter) && getParent() instanceof IAdaptable) {
			// ask the parent.
			result = ((IAdaptable)getParent()).getAdapter(IResource.class);
			// A parent resource that is null or a file falls through to the adapter manager
			// instead.
			if(result instanceof IContainer) {
				return result;
			}
		}

		// Default behavior is as normal.
	    return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
