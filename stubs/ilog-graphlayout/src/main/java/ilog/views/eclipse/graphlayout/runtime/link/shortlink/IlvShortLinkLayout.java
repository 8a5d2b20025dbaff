// Stand-in for ilog.views.eclipse.graphlayout.runtime.link.shortlink.IlvShortLinkLayout of the graph layout library
// (another product, not served): short orthogonal links with one bend: out of the source along the axis on which
// the nodes are furthest apart, into the target across it; self links with two or three bends. Lengths in
// hundredths of a millimetre.
package ilog.views.eclipse.graphlayout.runtime.link.shortlink;

import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.link.IlvLinkLayout;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class IlvShortLinkLayout extends IlvLinkLayout {

	public static final int TWO_BENDS_ORTHOGONAL_STYLE = 0;

	public static final int THREE_BENDS_ORTHOGONAL_STYLE = 1;

	public static final int FIXED_OFFSET_PINS = 0;

	public static final int EVENLY_SPACED_PINS = 1;

	public static final int AUTOMATIC_PINS = 2;

	public static final int MIXED_PINS = 3;

	private float linkOffset = 150;

	private float minFinalSegmentLength = 600;

	private int globalSelfLinkStyle = THREE_BENDS_ORTHOGONAL_STYLE;

	private boolean sameShapeForMultipleLinks;

	/**
	 * Only stored and read back: no link end is placed by it here, while the library's short link
	 * layout places connection points according to this style.
	 */
	private int globalConnectorStyle = AUTOMATIC_PINS;

	protected float linkOffset() {
		return sameShapeForMultipleLinks ? 0 : linkOffset;
	}

	protected void route(IlvGraphModel model, Rectangle a, Rectangle b, int shift, List<Point> points) {
		Point ca = a.getCenter(), cb = b.getCenter();
		if (Math.abs(cb.x - ca.x) >= Math.abs(cb.y - ca.y)) {
			points.add(new Point(cb.x + shift, ca.y + shift));
		} else {
			points.add(new Point(ca.x + shift, cb.y + shift));
		}
	}

	protected void selfLink(IlvGraphModel model, Rectangle a, int shift, List<Point> points) {
		int out = model.toModel(minFinalSegmentLength) + shift;
		if (globalSelfLinkStyle == TWO_BENDS_ORTHOGONAL_STYLE) {
			points.add(new Point(a.right() + out, a.getCenter().y));
			points.add(new Point(a.right() + out, a.y - out));
		} else {
			super.selfLink(model, a, shift, points);
		}
	}

	public float getLinkOffset() {
		return linkOffset;
	}

	public void setLinkOffset(float linkOffset) {
		this.linkOffset = linkOffset;
	}

	public float getMinFinalSegmentLength() {
		return minFinalSegmentLength;
	}

	public void setMinFinalSegmentLength(float minFinalSegmentLength) {
		this.minFinalSegmentLength = minFinalSegmentLength;
	}

	public int getGlobalSelfLinkStyle() {
		return globalSelfLinkStyle;
	}

	public void setGlobalSelfLinkStyle(int globalSelfLinkStyle) {
		this.globalSelfLinkStyle = globalSelfLinkStyle;
	}

	public boolean isSameShapeForMultipleLinks() {
		return sameShapeForMultipleLinks;
	}

	public void setSameShapeForMultipleLinks(boolean sameShapeForMultipleLinks) {
		this.sameShapeForMultipleLinks = sameShapeForMultipleLinks;
	}

	public int getGlobalConnectorStyle() {
		return globalConnectorStyle;
	}

	public void setGlobalConnectorStyle(int globalConnectorStyle) {
		this.globalConnectorStyle = globalConnectorStyle;
	}
}
