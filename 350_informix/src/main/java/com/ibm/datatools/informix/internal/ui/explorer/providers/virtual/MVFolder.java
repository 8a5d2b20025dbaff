/*
 * A virtual explorer node that passes id, name and parent straight to VirtualNode and always
 * reports the fixed group ID core.informix.Synonym.
 */
package com.ibm.datatools.informix.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.informix.ui.explorer.virtual.IMVFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class MVFolder extends VirtualNode implements IMVFolder
{
	public MVFolder(
			String id,
			String name, 
			Object parent) {
		super(id, name, parent);
	}
	
	public String getGroupID(){
		return "core.informix.Synonym";
	}

}
