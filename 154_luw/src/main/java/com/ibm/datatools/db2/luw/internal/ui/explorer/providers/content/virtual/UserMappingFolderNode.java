/*
 * Groups user mappings under a folder built on the platform VirtualNode, with a group ID and one
 * create choice for the generic user mapping type. The icon, label and EClass sit at index 0 of
 * their one-element arrays. Create is shown and add is hidden.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IUserMappingFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class UserMappingFolderNode
		extends org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode
		implements IUserMappingFolderNode {

	public UserMappingFolderNode(Object parent, String nodeType,
			String displayLabel) {
		// The platform constructor wants the node type and label before the parent, so the
		// arguments are reordered.
		super(nodeType, displayLabel, parent);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWUserMapping";
	}

	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getUserMappingDescriptor()};
	}

	
	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_USERMAPPING};
	}

	
	public EClass[] getCreateType() {
		// Generic user mapping class, while AEUserMappingFolderNode creates LUWUserMapping under
		// the same label and icon.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWGenericUserMapping()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}

	
	public boolean shouldDisplayAdd() {
		return false;
	}

}
