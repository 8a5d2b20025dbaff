/*
 * Describes a folder of nicknames that sits under a generic server. It supplies a group ID, a
 * filter name keyed by the server's name, and a single nickname create choice. Create is shown and
 * add is not.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.INicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class NicknameFolderNode extends VirtualNode
		implements INicknameFolderNode ,IFilterNode {

	public NicknameFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWNickname";
	}
	
	
	
	public String getFilterName() {
		// The parent must be an LUWGenericServer, or the cast throws ClassCastException. A null
		// parent also fails, with a NullPointerException on getName.
		LUWGenericServer nicknameParent = (LUWGenericServer) this.getParent();
		// For a server named FEDSRV this returns FEDSRV::DatatoolsNicknameFilterPredicate, so
		// nickname filters are kept per server.
		return nicknameParent.getName() + "::" + "DatatoolsNicknameFilterPredicate";
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getNicknameDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_NICKNAME};
	}

	public EClass[] getCreateType() {
		// The same generic nickname class AENicknameFolderNode offers, so both create menus build
		// the same model type.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWGenericNickname()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
