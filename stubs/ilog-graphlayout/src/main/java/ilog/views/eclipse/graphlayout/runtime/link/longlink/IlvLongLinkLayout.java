// Stand-in for ilog.views.eclipse.graphlayout.runtime.link.longlink.IlvLongLinkLayout of the graph layout library
// (another product, not served): orthogonal links with two bends, crossing between the nodes on a line of the
// layout's grid (grid base plus a whole number of grid offsets) in the middle of the space between them, at
// least the minimal start and end segment lengths out of the nodes. Lengths in hundredths of a millimetre.
package ilog.views.eclipse.graphlayout.runtime.link.longlink;

import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.link.IlvLinkLayout;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class IlvLongLinkLayout extends IlvLinkLayout {

	private float horizontalGridOffset = 1000, verticalGridOffset = 1000;

	private float horizontalGridBase, verticalGridBase;

	private float horizontalMinOffset = 150, verticalMinOffset = 150;

	/**
	 * route never reads this value, though the library's long link layout uses it when it routes
	 * links past node corners.
	 */
	private float minNodeCornerOffset;

	private float minStartSegmentLength = 600, minEndSegmentLength = 600;

	protected float linkOffset() {
		return Math.max(horizontalMinOffset, verticalMinOffset);
	}

	/**
	 * Two bends on a single crossing line, with no search around other nodes that lie in the way,
	 * whereas the library's long link layout routes links over its grid and around the nodes as
	 * obstacles.
	 */
	protected void route(IlvGraphModel model, Rectangle a, Rectangle b, int shift, List<Point> points) {
		Point ca = a.getCenter(), cb = b.getCenter();
		if (Math.abs(cb.x - ca.x) >= Math.abs(cb.y - ca.y)) {
			boolean right = cb.x >= ca.x;
			int start = right ? a.right() : a.x, end = right ? b.x : b.right();
			int x = snap((start + end) / 2 + shift, model.toModel(horizontalGridBase), model.toModel(horizontalGridOffset));
			int min = model.toModel(minStartSegmentLength), max = model.toModel(minEndSegmentLength);
			x = right ? Math.max(start + min, Math.min(x, end - max)) : Math.min(start - min, Math.max(x, end + max));
			points.add(new Point(x, ca.y));
			points.add(new Point(x, cb.y));
		} else {
			boolean down = cb.y >= ca.y;
			int start = down ? a.bottom() : a.y, end = down ? b.y : b.bottom();
			int y = snap((start + end) / 2 + shift, model.toModel(verticalGridBase), model.toModel(verticalGridOffset));
			int min = model.toModel(minStartSegmentLength), max = model.toModel(minEndSegmentLength);
			y = down ? Math.max(start + min, Math.min(y, end - max)) : Math.min(start - min, Math.max(y, end + max));
			points.add(new Point(ca.x, y));
			points.add(new Point(cb.x, y));
		}
	}

	private static int snap(int value, int base, int offset) {
		return offset <= 0 ? value : base + Math.round((value - base) / (float) offset) * offset;
	}

	public float getHorizontalGridOffset() {
		return horizontalGridOffset;
	}

	public void setHorizontalGridOffset(float horizontalGridOffset) {
		this.horizontalGridOffset = horizontalGridOffset;
	}

	public float getVerticalGridOffset() {
		return verticalGridOffset;
	}

	public void setVerticalGridOffset(float verticalGridOffset) {
		this.verticalGridOffset = verticalGridOffset;
	}

	public float getHorizontalGridBase() {
		return horizontalGridBase;
	}

	public void setHorizontalGridBase(float horizontalGridBase) {
		this.horizontalGridBase = horizontalGridBase;
	}

	public float getVerticalGridBase() {
		return verticalGridBase;
	}

	public void setVerticalGridBase(float verticalGridBase) {
		this.verticalGridBase = verticalGridBase;
	}

	public float getHorizontalMinOffset() {
		return horizontalMinOffset;
	}

	public void setHorizontalMinOffset(float horizontalMinOffset) {
		this.horizontalMinOffset = horizontalMinOffset;
	}

	public float getVerticalMinOffset() {
		return verticalMinOffset;
	}

	public void setVerticalMinOffset(float verticalMinOffset) {
		this.verticalMinOffset = verticalMinOffset;
	}

	public float getMinNodeCornerOffset() {
		return minNodeCornerOffset;
	}

	public void setMinNodeCornerOffset(float minNodeCornerOffset) {
		this.minNodeCornerOffset = minNodeCornerOffset;
	}

	public float getMinStartSegmentLength() {
		return minStartSegmentLength;
	}

	public void setMinStartSegmentLength(float minStartSegmentLength) {
		this.minStartSegmentLength = minStartSegmentLength;
	}

	public float getMinEndSegmentLength() {
		return minEndSegmentLength;
	}

	public void setMinEndSegmentLength(float minEndSegmentLength) {
		this.minEndSegmentLength = minEndSegmentLength;
	}
}
