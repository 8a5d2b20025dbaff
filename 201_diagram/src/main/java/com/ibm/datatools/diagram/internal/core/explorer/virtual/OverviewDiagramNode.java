/*
 * Shows an overview diagram in the explorers under a name that can be changed after construction;
 * toString returns that name, so labels built from it follow setDisplayName.
 */
package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;

/**
 * The navigator node of an overview diagram; its shown name follows renames of the diagram.
 */
public class OverviewDiagramNode extends Diagram implements IOverviewDiagramNode {
	/**
	 * Kept apart from the name handed to the superclass, which setDisplayName leaves unchanged.
	 */
	private String displayName;

	public OverviewDiagramNode(String name, String displayName, IDiagramFolder folder, org.eclipse.gmf.runtime.notation.Diagram diagram) {
		super(name, displayName, folder, diagram);
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String toString() {
		return displayName;
	}
}
