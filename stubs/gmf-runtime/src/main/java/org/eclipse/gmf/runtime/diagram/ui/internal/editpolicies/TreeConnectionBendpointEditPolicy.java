// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.editpolicies.TreeConnectionBendpointEditPolicy of
// the graphical modelling runtime (not served): the bendpoint policy of a tree branch (served GEF's): the
// branch's segments are dragged across (an unpainted handle over each); while dragged, the branch is routed
// through the moved segment (moving the trunk with the segment that meets it); the move keeps the branch's
// points as its edge's bendpoints. Bendpoints are not added or removed.
package org.eclipse.gmf.runtime.diagram.ui.internal.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.AbsoluteBendpoint;
import org.eclipse.draw2d.Bendpoint;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.BendpointEditPolicy;
import org.eclipse.gef.requests.BendpointRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.geometry.LineSeg;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ForestRouter;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;

public class TreeConnectionBendpointEditPolicy extends BendpointEditPolicy {

	private List original;

	protected List createSelectionHandles() {
		List list = new ArrayList();
		int segments = getConnection().getPoints().size() - 1;
		for (int i = 0; i < segments; i++) {
			list.add(new org.eclipse.gmf.runtime.gef.ui.internal.handles.LineSegMoveInvisibleHandle((ConnectionEditPart) getHost(), i));
		}
		return list;
	}

	/** The segment that ends at the bendpoint of the index (from the one before it). */
	protected LineSeg getLineSeg(List bendpoints, int nIndex) {
		return new LineSeg(((Bendpoint) bendpoints.get(nIndex - 1)).getLocation(), ((Bendpoint) bendpoints.get(nIndex)).getLocation());
	}

	/** The branch's points as bendpoints: its routing constraint where it holds them all, else its present points. */
	private List currentBendpoints() {
		Connection conn = getConnection();
		PointList points = conn.getPoints();
		Object constraint = conn.getRoutingConstraint();
		if (constraint instanceof List && ((List) constraint).size() == points.size()) {
			return new ArrayList((List) constraint);
		}
		List list = new ArrayList();
		for (int i = 0; i < points.size(); i++) {
			list.add(new AbsoluteBendpoint(points.getPoint(i)));
		}
		return list;
	}

	protected void showMoveBendpointFeedback(BendpointRequest request) {
		showMoveLineSegFeedback(request);
	}

	/** Routes the branch through its segment (of the request's index) moved across to the request's location. */
	protected void showMoveLineSegFeedback(BendpointRequest request) {
		Connection conn = getConnection();
		if (original == null) {
			Object constraint = conn.getRoutingConstraint();
			original = constraint instanceof List ? new ArrayList((List) constraint) : new ArrayList();
		}
		List bendpoints = currentBendpoints();
		int index = request.getIndex();
		if (index < 0 || index + 1 >= bendpoints.size()) {
			return;
		}
		Point location = new Point(request.getLocation());
		conn.translateToRelative(location);
		LineSeg segment = getLineSeg(bendpoints, index + 1);
		Point from = segment.getOrigin().getCopy();
		Point to = segment.getTerminus().getCopy();
		if (segment.isHorizontal()) {
			from.y = location.y;
			to.y = location.y;
		} else if (segment.isVertical()) {
			from.x = location.x;
			to.x = location.x;
		} else {
			Point middle = new Point((from.x + to.x) / 2, (from.y + to.y) / 2);
			from.translate(location.x - middle.x, location.y - middle.y);
			to.translate(location.x - middle.x, location.y - middle.y);
		}
		bendpoints.set(index, new AbsoluteBendpoint(from));
		bendpoints.set(index + 1, new AbsoluteBendpoint(to));
		if (conn.getConnectionRouter() instanceof ForestRouter && index + 2 == bendpoints.size() - 1) {
			((ForestRouter) conn.getConnectionRouter()).getSubRouter(conn).setTrunkLocation(conn, to);
		}
		conn.setRoutingConstraint(bendpoints);
	}

	public void eraseSourceFeedback(Request request) {
		if (RequestConstants.REQ_MOVE_BENDPOINT.equals(request.getType())) {
			if (original != null) {
				getConnection().setRoutingConstraint(original);
				original = null;
			}
			return;
		}
		super.eraseSourceFeedback(request);
	}

	/** Keeps the branch's present points (as dragged) as its edge's bendpoints, relative to its ends. */
	protected Command getMoveBendpointCommand(BendpointRequest request) {
		final IGraphicalEditPart host = (IGraphicalEditPart) getHost();
		Connection conn = getConnection();
		final PointList points = conn.getPoints().getCopy();
		final Point source = conn.getSourceAnchor().getReferencePoint().getCopy();
		final Point target = conn.getTargetAnchor().getReferencePoint().getCopy();
		conn.translateToRelative(source);
		conn.translateToRelative(target);
		return new ICommandProxy(new AbstractTransactionalCommand(host.getEditingDomain(), "Move line segment", null) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				List relative = new ArrayList();
				for (int i = 0; i < points.size(); i++) {
					Point p = points.getPoint(i);
					relative.add(new RelativeBendpoint(p.x - source.x, p.y - source.y, p.x - target.x, p.y - target.y));
				}
				RelativeBendpoints bendpoints = NotationFactory.eINSTANCE.createRelativeBendpoints();
				bendpoints.setPoints(relative);
				((Edge) host.getNotationView()).setBendpoints(bendpoints);
				return CommandResult.newOKCommandResult();
			}
		});
	}

	protected Command getCreateBendpointCommand(BendpointRequest request) {
		return null;
	}

	protected Command getDeleteBendpointCommand(BendpointRequest request) {
		return null;
	}
}
