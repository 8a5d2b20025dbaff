// Stand-in for ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor
// of the graph layout library (another product, not served): a label placed along the polyline of a link: at a
// point of the stretch of the path between two fractions of its length, beside the path at the preferred
// distance (at most the maximal one), moved by a fixed offset.
package ilog.views.eclipse.graphlayout.runtime.labellayout.annealing;

import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.labellayout.IObstacleEditPart;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class IlvAnnealingPolylineLabelDescriptor extends IlvAnnealingLabelDescriptor {

	private final double from;

	private final double to;

	private final int offsetX;

	private final int offsetY;

	private double preferredDistFromPath;

	private double maxDistFromPath = Double.MAX_VALUE;

	/**
	 * @param from the start of the stretch of the path the label is to be beside, as a fraction of the path's
	 *        length (0: the source end)
	 * @param to the end of that stretch (1: the target end)
	 * @param offsetX, offsetY a fixed move of the label from the place found
	 */
	public IlvAnnealingPolylineLabelDescriptor(ILabelEditPart label, IObstacleEditPart link, double from, double to,
			int offsetX, int offsetY) {
		super(label, link);
		this.from = from;
		this.to = to;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setPreferredDistFromPath(double distance) {
		this.preferredDistFromPath = distance;
	}

	public void setMaxDistFromPath(double distance) {
		this.maxDistFromPath = distance;
	}

	/** The label's centre for the link's current polyline (null when the link has no path yet). */
	public Point getPreferredCenter() {
		IFigure figure = getRelatedObstacle() == null ? null : getRelatedObstacle().getFigure();
		if (!(figure instanceof Connection) || ((Connection) figure).getPoints().size() < 2) {
			return null;
		}
		return place(((Connection) figure).getPoints());
	}

	/**
	 * The place beside the polyline: the middle of the stretch between the two fractions of its length, moved
	 * off the path square to the segment there by the preferred distance (kept within the maximal one when auto
	 * correction is on), then by the fixed offset.
	 */
	public Point place(PointList path) {
		double length = 0;
		for (int i = 1; i < path.size(); i++) {
			length += path.getPoint(i - 1).getDistance(path.getPoint(i));
		}
		double target = length * (from + to) / 2;
		double walked = 0;
		for (int i = 1; i < path.size(); i++) {
			Point a = path.getPoint(i - 1);
			Point b = path.getPoint(i);
			double segment = a.getDistance(b);
			if (walked + segment >= target || i == path.size() - 1) {
				double t = segment == 0 ? 0 : Math.min(1, (target - walked) / segment);
				double x = a.x + (b.x - a.x) * t;
				double y = a.y + (b.y - a.y) * t;
				double distance = preferredDistFromPath;
				if (isAutoCorrect() && distance > maxDistFromPath) {
					distance = maxDistFromPath;
				}
				if (segment > 0) {
					// to the left of the direction of the path
					x += -(b.y - a.y) / segment * distance;
					y += (b.x - a.x) / segment * distance;
				}
				return new Point((int) Math.round(x) + offsetX, (int) Math.round(y) + offsetY);
			}
			walked += segment;
		}
		return path.getFirstPoint();
	}
}
