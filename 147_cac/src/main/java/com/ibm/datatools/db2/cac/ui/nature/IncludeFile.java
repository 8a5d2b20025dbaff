/*
 * Navigator node for one include file resource under an include folder, named after the resource
 * and adaptable to it, that also filters actions on one attribute.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class IncludeFile extends VirtualNode implements IIncludeFile, IAdaptable {
	private IResource resource;

	public IncludeFile(IResource eResource, IIncludeFolder folder) {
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
		return IncludeFile.class.getName();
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

	/**
	 * Only the isWindows attribute is tested: value parsed as a boolean is compared with the
	 * current platform check, so "false" on a non-Windows platform gives true. Any other name, or
	 * null, gives false.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		if (name != null && name.equals("isWindows")) { //$NON-NLS-1$
			boolean testValue = (new Boolean(value)).booleanValue();			
			return testValue == ClassicConstants.isWindowsPlatform();
			
		}

		return false;
	}
}
