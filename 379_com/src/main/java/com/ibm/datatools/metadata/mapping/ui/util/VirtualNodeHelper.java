/*
 * Virtual tree node that passes its name, display name and parent straight to VirtualNode and
 * reports a fixed group ID string, the same for every instance whatever its name or parent.
 */
package com.ibm.datatools.metadata.mapping.ui.util;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class VirtualNodeHelper extends VirtualNode implements IVirtualNode{

	public VirtualNodeHelper(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		
	}

	public String getGroupID(){
		return "com.ibm.datatools.metadata.mapping.ui.properties.helpers" ;    //$NON-NLS-1$
	}
	
}
