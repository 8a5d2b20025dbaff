/*
 * Represents an index folder beneath a shadow table. It keeps a plain IndexNode built from the
 * same arguments and forwards the group ID and all three create arrays to it. It still reports
 * create and add as hidden, so the forwarded details are never offered from here.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IShadowTableIndexNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ShadowTableIndexNode extends VirtualNode implements
		IShadowTableIndexNode {
	
	// Plain index node that supplies the group and create details
	IndexNode indexNode = null;

	public ShadowTableIndexNode(Object parent, String nodeType,
			String displayLabel) {
		super(parent, nodeType, displayLabel);
		// The IndexNode constructor takes the parent last, so the arguments are reordered here.
		indexNode = new IndexNode(nodeType, displayLabel, parent);
	}

	public String getGroupID() {
		// Whatever IndexNode returns is passed through unchanged, so its group ID and create
		// arrays define this node's values.
		return indexNode.getGroupID();
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return indexNode.getCreateImageDescriptor();
	}

	public String[] getCreateLabel() {
		return indexNode.getCreateLabel();
	}

	public EClass[] getCreateType() {
		return indexNode.getCreateType();
	}

	public boolean shouldDisplayCreate() {
		// False here even though create details are forwarded from the index node.
		return false;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}
}
