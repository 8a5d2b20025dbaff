// Stands in for the data tools explorer's ConstraintNode (connectivity.sqm.core.ui): the folder of constraints under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IConstraintNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.emf.ecore.EClass;

public class ConstraintNode extends VirtualNode implements IConstraintNode {
	public static final String GROUP_ID = "core.constraints";

	public ConstraintNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLConstraintsPackage.eINSTANCE.getTableConstraint() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
