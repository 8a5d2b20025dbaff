// Stand-in for ilog.views.eclipse.graphlayout.runtime.link.IlvLinkLayout of the graph layout library (another
// product, not served): the base of the link layouts, which shape the links and leave the nodes where they are:
// direct links (no bend points), or orthogonal ones made by route() of the layout, each link between the same
// two nodes apart from the one before by the link offset.
package ilog.views.eclipse.graphlayout.runtime.link;

import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public abstract class IlvLinkLayout extends IlvGraphLayout {

	public static final int DIRECT_STYLE = 1;

	public static final int ORTHOGONAL_STYLE = 2;

	public static final int MIXED_STYLE = 3;

	/** Link end points: free on the node's border, or fixed where the link is connected. */
	public static final int FREE_PIN = 0;

	public static final int FIXED_PIN = 1;

	public static final int MIXED_PIN = 2;

	private int globalLinkStyle = ORTHOGONAL_STYLE;

	private int globalOriginPointMode = FREE_PIN, globalDestinationPointMode = FREE_PIN;

	private boolean interGraphLinksMode = true, combinedInterGraphLinksMode;

	protected void layout(IlvGraphModel model, long deadline) {
		Map<String, Integer> between = new HashMap<String, Integer>();
		for (Object link : model.getLinks()) {
			Object from = model.getFrom(link), to = model.getTo(link);
			String pair = System.identityHashCode(from) + "/" + System.identityHashCode(to); //$NON-NLS-1$
			Integer count = between.get(pair);
			between.put(pair, count == null ? 1 : count + 1);
			int shift = count == null ? 0 : count * model.toModel(linkOffset());
			List<Point> points = new ArrayList<Point>();
			Rectangle a = model.getBounds(from), b = model.getBounds(to);
			if (from == to) {
				selfLink(model, a, shift, points);
			} else if (globalLinkStyle != DIRECT_STYLE) {
				route(model, a, b, shift, points);
			}
			model.setLinkPoints(link, points);
		}
	}

	/** The offset between links between the same two nodes, in hundredths of a millimetre. */
	protected abstract float linkOffset();

	/** The bend points of an orthogonal link from a to b, moved by shift from the one before it. */
	protected abstract void route(IlvGraphModel model, Rectangle a, Rectangle b, int shift, List<Point> points);

	/** A link from a node to itself: out of its right side and back into its top. */
	protected void selfLink(IlvGraphModel model, Rectangle a, int shift, List<Point> points) {
		int out = model.toModel(linkOffset()) + shift;
		points.add(new Point(a.right() + out, a.getCenter().y));
		points.add(new Point(a.right() + out, a.y - out));
		points.add(new Point(a.getCenter().x, a.y - out));
	}

	public int getGlobalLinkStyle() {
		return globalLinkStyle;
	}

	public void setGlobalLinkStyle(int globalLinkStyle) {
		this.globalLinkStyle = globalLinkStyle;
	}

	public int getGlobalOriginPointMode() {
		return globalOriginPointMode;
	}

	public void setGlobalOriginPointMode(int globalOriginPointMode) {
		this.globalOriginPointMode = globalOriginPointMode;
	}

	public int getGlobalDestinationPointMode() {
		return globalDestinationPointMode;
	}

	public void setGlobalDestinationPointMode(int globalDestinationPointMode) {
		this.globalDestinationPointMode = globalDestinationPointMode;
	}

	public boolean isInterGraphLinksMode() {
		return interGraphLinksMode;
	}

	public void setInterGraphLinksMode(boolean interGraphLinksMode) {
		this.interGraphLinksMode = interGraphLinksMode;
	}

	public boolean isCombinedInterGraphLinksMode() {
		return combinedInterGraphLinksMode;
	}

	public void setCombinedInterGraphLinksMode(boolean combinedInterGraphLinksMode) {
		this.combinedInterGraphLinksMode = combinedInterGraphLinksMode;
	}
}
