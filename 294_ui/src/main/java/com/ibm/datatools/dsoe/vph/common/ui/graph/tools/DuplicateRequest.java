/*
 * A GEF group request of the duplicate type that carries a list of duplicated views and a point
 * offset for its handlers to fill and read.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.requests.GroupRequest;

public final class DuplicateRequest extends GroupRequest {
	/**
	 * Starts empty and the getter returns this same list, so callers add to it in place.
	 */
	private List duplicatedViews = new ArrayList();
	private Point offset;

	public DuplicateRequest() {
		super(RequestConstants.REQ_DUPLICATE);
	}

	public final List getDuplicatedViews() {
		return duplicatedViews;
	}

	public final Point getOffset() {
		return offset;
	}

	public final void setOffset(Point offset) {
		this.offset = offset;
	}

}
