// Stands in for the data tools explorer's DependencyNode (connectivity.sqm.core.ui): the folder of dependencies under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IDependencyNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.emf.ecore.EClass;

public class DependencyNode extends VirtualNode implements IDependencyNode {
	public static final String GROUP_ID = "core.dependencies";

	public DependencyNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return null;
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
