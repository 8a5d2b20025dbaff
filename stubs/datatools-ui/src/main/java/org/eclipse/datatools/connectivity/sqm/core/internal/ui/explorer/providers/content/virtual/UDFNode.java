// Stands in for the data tools explorer's UDFNode (connectivity.sqm.core.ui): the folder of udfs under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDFNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.emf.ecore.EClass;

public class UDFNode extends VirtualNode implements IUDFNode {
	public static final String GROUP_ID = "core.udfs";

	public UDFNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
