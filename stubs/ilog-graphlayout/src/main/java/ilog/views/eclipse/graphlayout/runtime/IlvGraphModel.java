// Stand-in for the graph model of the graph layout library (another product, not served): the nodes a layout
// places (each with its bounds), the links between them (with the bend points a link layout gives them) and the
// scale from the library's unit (hundredths of a millimetre, the unit of the layouts' offsets) to the model's.
package ilog.views.eclipse.graphlayout.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class IlvGraphModel {

	private final Map<Object, Rectangle> nodes = new LinkedHashMap<Object, Rectangle>();

	private final Map<Object, Object[]> links = new LinkedHashMap<Object, Object[]>();

	private final Map<Object, List<Point>> linkPoints = new LinkedHashMap<Object, List<Point>>();

	private final double unitScale;

	/** @param unitScale model units per hundredth of a millimetre (1 where the model is in hundredths of a millimetre) */
	public IlvGraphModel(double unitScale) {
		this.unitScale = unitScale;
	}

	public void addNode(Object node, Rectangle bounds) {
		nodes.put(node, bounds.getCopy());
	}

	public void addLink(Object link, Object from, Object to) {
		if (nodes.containsKey(from) && nodes.containsKey(to)) {
			links.put(link, new Object[] { from, to });
		}
	}

	public List<Object> getNodes() {
		return new ArrayList<Object>(nodes.keySet());
	}

	public List<Object> getLinks() {
		return new ArrayList<Object>(links.keySet());
	}

	public Rectangle getBounds(Object node) {
		return nodes.get(node);
	}

	public void moveNode(Object node, int x, int y) {
		Rectangle bounds = nodes.get(node);
		if (bounds != null) {
			bounds.setLocation(x, y);
		}
	}

	public Object getFrom(Object link) {
		return links.get(link)[0];
	}

	public Object getTo(Object link) {
		return links.get(link)[1];
	}

	/** The bend points of the link (absolute), as its link style made them; null: left as it was. */
	public List<Point> getLinkPoints(Object link) {
		return linkPoints.get(link);
	}

	public void setLinkPoints(Object link, List<Point> points) {
		linkPoints.put(link, points);
	}

	/** A length in hundredths of a millimetre in the model's unit. */
	public int toModel(double hiMetric) {
		return (int) Math.round(hiMetric * unitScale);
	}

	/** The links from or to the node. */
	public List<Object> getLinks(Object node) {
		List<Object> result = new ArrayList<Object>();
		for (Map.Entry<Object, Object[]> link : links.entrySet()) {
			if (link.getValue()[0] == node || link.getValue()[1] == node) {
				result.add(link.getKey());
			}
		}
		return result;
	}
}
