/*
 * Navigator node for one configuration file: it wraps a workspace resource and sits under a config
 * folder node. Its name and display name are both the resource's name, and its group id is this
 * class's name. Asking it for an IResource adapter returns the wrapped resource.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class ConfigFile extends VirtualNode implements IConfigFile, IAdaptable {
	private IResource resource;

	public ConfigFile(IResource eResource, IConfigFolder folder) {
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
		return ConfigFile.class.getName();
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
