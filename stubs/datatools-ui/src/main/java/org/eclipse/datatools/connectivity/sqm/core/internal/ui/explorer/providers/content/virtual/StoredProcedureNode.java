// Stands in for the data tools explorer's StoredProcedureNode (connectivity.sqm.core.ui): the folder of storedprocedures under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IStoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.emf.ecore.EClass;

public class StoredProcedureNode extends VirtualNode implements IStoredProcedureNode {
	public static final String GROUP_ID = "core.storedprocedures";

	public StoredProcedureNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLRoutinesPackage.eINSTANCE.getProcedure() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
