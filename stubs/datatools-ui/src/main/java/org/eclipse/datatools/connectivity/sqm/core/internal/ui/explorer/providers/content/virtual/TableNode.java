// Stands in for the data tools explorer's TableNode (connectivity.sqm.core.ui): the folder of tables under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ITableNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

public class TableNode extends VirtualNode implements ITableNode {
	public static final String GROUP_ID = "core.tables";

	public TableNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLTablesPackage.eINSTANCE.getPersistentTable() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
