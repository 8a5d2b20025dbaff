// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.SetAllBendpointRequest of the graphical modelling
// runtime (not served): a GEF request to a connection to take all the given bendpoints, between the reference
// points of its source and target.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.Request;

public class SetAllBendpointRequest extends Request {

	private final PointList points;

	public SetAllBendpointRequest(Object type, PointList points, Point sourceReference, Point targetReference) {
		super(type);
		this.points = points;
	}

	public PointList getPoints() {
		return points;
	}

}
