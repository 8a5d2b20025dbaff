// Stands in for the data tools explorer's ViewNode (connectivity.sqm.core.ui): the folder of views under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IViewNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

public class ViewNode extends VirtualNode implements IViewNode {
	public static final String GROUP_ID = "core.views";

	public ViewNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLTablesPackage.eINSTANCE.getViewTable() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
