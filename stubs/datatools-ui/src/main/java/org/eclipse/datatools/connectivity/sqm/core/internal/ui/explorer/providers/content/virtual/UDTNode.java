// Stands in for the data tools explorer's UDTNode (connectivity.sqm.core.ui): the folder of udts under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDTNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.emf.ecore.EClass;

public class UDTNode extends VirtualNode implements IUDTNode {
	public static final String GROUP_ID = "core.udts";

	public UDTNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLDataTypesPackage.eINSTANCE.getUserDefinedType() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}

	/** Whether the database of the definition has user-defined types (row and array types among them). */
	protected boolean isCreateRowTypeSupported(DatabaseDefinition def) {
		return def.supportsUserDefinedType();
	}

	/** Whether the database of the definition has distinct types. */
	protected boolean isCreateDistinctTypeSupported(DatabaseDefinition def) {
		return def.supportsDistinctUserDefinedType();
	}
}
