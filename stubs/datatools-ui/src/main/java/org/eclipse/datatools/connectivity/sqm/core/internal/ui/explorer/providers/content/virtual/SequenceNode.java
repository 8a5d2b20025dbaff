// Stands in for the data tools explorer's SequenceNode (connectivity.sqm.core.ui): the folder of sequences under
// a model object; it offers to create the type it holds.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ISequenceNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;

public class SequenceNode extends VirtualNode implements ISequenceNode {
	public static final String GROUP_ID = "core.sequences";

	public SequenceNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	public EClass[] getCreateType() {
		return new EClass[] { SQLSchemaPackage.eINSTANCE.getSequence() };
	}

	public boolean shouldDisplayCreate() {
		return getCreateType() != null;
	}
}
