package com.ibm.datatools.diagram.internal.core.editPolicies.requests;

import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;

/**
 * A drop of data objects (tables, entities) on a data diagram, with how the drop policy treats
 * them: whether the dropped shapes are arranged and by which arrange request, whether clusters are
 * drawn, and whether the drop can be undone.
 */
public class DropDataObjectsRequest extends DropObjectsRequest {
	private boolean drawClusters = false;
	private boolean arrange = true;
	private boolean undo = true;
	private String arrangeRequestType;

	public boolean shouldDrawClusters() {
		return drawClusters;
	}

	public void setDrawClusters(boolean drawClusters) {
		this.drawClusters = drawClusters;
	}

	public boolean shouldArrange() {
		return arrange;
	}

	public void setArrange(boolean arrange) {
		this.arrange = arrange;
	}

	public boolean canUndo() {
		return undo;
	}

	public void setUndo(boolean undo) {
		this.undo = undo;
	}

	/** The type of the arrange request made after the drop; null for the default arrange. */
	public String getArrangeRequestType() {
		return arrangeRequestType;
	}

	public void setArrangeRequestType(String arrangeRequestType) {
		this.arrangeRequestType = arrangeRequestType;
	}
}
