// Stands in for the data tools explorer's ColumnNode (connectivity.sqm.core.ui): the folder of columns under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

public class ColumnNode extends VirtualNode implements IColumnNode {
	public static final String GROUP_ID = "core.columns";

	public ColumnNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLTablesPackage.eINSTANCE.getColumn() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
