/*
 * Describes a folder node whose create menu offers one nickname, with the icon, label and EClass
 * held as one-element arrays at matching index 0. Create is allowed, add is not, and no group ID
 * is reported.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IAENicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class AENicknameFolderNode extends VirtualNode implements IAENicknameFolderNode {

	public AENicknameFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getNicknameDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_NICKNAME};
	}

	public EClass[] getCreateType() {
		// Creates the generic nickname class, the same type NicknameFolderNode offers, so both
		// folders create like objects.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWGenericNickname()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}

	
	/**
	 * Null, so this node names no group, as in the other AE folder nodes.
	 */
	public String getGroupID() {
		return null;
	}
	
}
