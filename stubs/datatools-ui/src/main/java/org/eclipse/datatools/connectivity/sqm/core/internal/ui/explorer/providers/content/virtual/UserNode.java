// Stands in for the data tools explorer's UserNode (connectivity.sqm.core.ui): the folder of users under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUserNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.ecore.EClass;

public class UserNode extends VirtualNode implements IUserNode {
	public static final String GROUP_ID = "core.users";

	public UserNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLAccessControlPackage.eINSTANCE.getUser() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
