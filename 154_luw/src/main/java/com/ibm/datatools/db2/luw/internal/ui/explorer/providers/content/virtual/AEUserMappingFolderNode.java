/*
 * Describes a folder node whose create menu offers one user mapping. Its icon, label and model
 * class come as one-element arrays lined up at index 0. Create is enabled, add is disabled, and
 * the group ID is null.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IAEUserMappingFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class AEUserMappingFolderNode extends VirtualNode implements IAEUserMappingFolderNode {

	public AEUserMappingFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getUserMappingDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_USERMAPPING};
	}

	public EClass[] getCreateType() {
		// Uses LUWUserMapping, whereas UserMappingFolderNode creates the generic user mapping
		// class under the same label.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWUserMapping()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}

	/**
	 * Null, so no group is attached to this folder.
	 */
	public String getGroupID() {
		return null;
	}
}
