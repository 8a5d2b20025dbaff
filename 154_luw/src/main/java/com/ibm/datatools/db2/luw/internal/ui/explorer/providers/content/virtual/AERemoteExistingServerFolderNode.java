/*
 * Describes a folder node whose create menu offers one remote server. The icon, label and EClass
 * each sit at index 0 of a one-element array. Create is shown and add is hidden, and no group ID
 * is given.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IAERemoteExistingServerFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class AERemoteExistingServerFolderNode extends VirtualNode implements IAERemoteExistingServerFolderNode {

	public AERemoteExistingServerFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getRemoteExistingServerDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_REMOTESERVER};
	}

	public EClass[] getCreateType() {
		// Builds an LUWServer, while RemoteServerFolderNode builds an LUWGenericServer, though
		// both share the same label and icon.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWServer()};
	}


	public boolean shouldDisplayCreate() {
		return true;
	}
	
	public boolean shouldDisplayAdd() {
		return false;
	}
	
	/**
	 * Null here, whereas RemoteServerFolderNode returns a server group ID for its node.
	 */
	public String getGroupID() {		
		return null;
	}
}
