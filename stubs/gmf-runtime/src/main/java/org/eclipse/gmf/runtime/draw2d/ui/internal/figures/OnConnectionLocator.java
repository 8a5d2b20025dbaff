// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.figures.OnConnectionLocator of the graphical
// modelling runtime (not served): places a figure centred on a connection at a percentage of its length
// from the source.
package org.eclipse.gmf.runtime.draw2d.ui.internal.figures;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class OnConnectionLocator implements Locator {

	private final Connection connection;

	private final int percentage;

	public OnConnectionLocator(Connection connection, int percentage) {
		this.connection = connection;
		this.percentage = percentage;
	}

	/** The point at the percentage of the connection's length. */
	protected Point getLocation() {
		PointList points = connection.getPoints();
		double total = 0;
		for (int i = 1; i < points.size(); i++) {
			total += points.getPoint(i - 1).getDistance(points.getPoint(i));
		}
		double wanted = total * percentage / 100.0;
		for (int i = 1; i < points.size(); i++) {
			Point a = points.getPoint(i - 1);
			Point b = points.getPoint(i);
			double d = a.getDistance(b);
			if (wanted <= d && d > 0) {
				return new Point(a.x + (int) ((b.x - a.x) * wanted / d), a.y + (int) ((b.y - a.y) * wanted / d));
			}
			wanted -= d;
		}
		return points.size() == 0 ? new Point() : points.getLastPoint();
	}

	public void relocate(IFigure target) {
		Point p = getLocation();
		connection.translateToAbsolute(p);
		target.translateToRelative(p);
		Dimension size = target.getSize();
		target.setBounds(new Rectangle(p.x - size.width / 2, p.y - size.height / 2, size.width, size.height));
	}
}
