// Stands in for the data tools explorer's RoleNode (connectivity.sqm.core.ui): the folder of roles under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IRoleNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.ecore.EClass;

public class RoleNode extends VirtualNode implements IRoleNode {
	public static final String GROUP_ID = "core.roles";

	public RoleNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLAccessControlPackage.eINSTANCE.getRole() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
