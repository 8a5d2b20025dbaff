/*
 * Describes a folder node whose create menu offers one wrapper. Icon, label and EClass are
 * one-element arrays read at the same index. Create is on, add is off, and the node has no group
 * ID.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IAEWrapperFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class AEWrapperFolderNode extends VirtualNode implements IAEWrapperFolderNode {

	public AEWrapperFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getWrapperDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_WRAPPER};
	}

	public EClass[] getCreateType() {
		// The EClass picks the model type a create action would instantiate for this folder.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWWrapper()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
	
	/**
	 * Returns null, the same as the other AE folder nodes.
	 */
	public String getGroupID() {
		return null;
	}
	
}
