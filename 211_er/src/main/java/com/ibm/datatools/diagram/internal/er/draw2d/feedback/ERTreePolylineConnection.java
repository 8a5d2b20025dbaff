package com.ibm.datatools.diagram.internal.er.draw2d.feedback;

import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ITreeConnection;

/**
 * A connection of an ER diagram routed as a branch of a tree (generalizations of one supertype): its
 * trunk's orientation, set by its tree router, and the hint that groups it with the others of its
 * target (the generalization set).
 */
@SuppressWarnings("restriction")
public class ERTreePolylineConnection extends ERPolylineConnection implements ITreeConnection {

	private Orientation orientation = Orientation.NONE;

	private String hint;

	public Orientation getOrientation() {
		return orientation;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
