/*
 * Describes a folder of remote servers that shares its group ID with
 * RemoteExistingServerFolderNode. It adds a single create choice made of a one-element icon, label
 * and EClass triple. Create is shown and add is hidden.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteServerFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class RemoteServerFolderNode extends VirtualNode implements IRemoteServerFolderNode {

	public RemoteServerFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWServer";
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		// The icon is the remote existing server one, the same one
		// AERemoteExistingServerFolderNode uses.
		return new ImageDescriptor[]{ImageDescription.getRemoteExistingServerDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_REMOTESERVER};
	}

	public EClass[] getCreateType() {
		// Generic server class, whereas the AE remote server folder creates LUWServer.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWGenericServer()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
