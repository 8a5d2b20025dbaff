/*
 * Navigator node wrapping one workspace resource under an IRefIDMSFolder. Name and display name
 * are the resource's name, and the group id is this class's name. getAdapter returns the resource
 * for IResource and defers every other type to the platform adapter manager.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class IdmsRef extends VirtualNode implements IIdmsRef, IAdaptable {
	private IResource resource;

	public IdmsRef(IResource eResource, IRefIDMSFolder folder) {
		super(null, null, folder);
		resource = eResource;
	}

	public String getDisplayName() {
		return resource.getName();
	}

	public String getName() {
		return resource.getName();
	}

	public String getGroupID() {
		return IdmsRef.class.getName();
	}

	public IResource getResource() {
		return resource;
	}

	public Object getAdapter(Class adapter) {
		if (IResource.class.equals(adapter)) {
			return resource;
		}
		
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
