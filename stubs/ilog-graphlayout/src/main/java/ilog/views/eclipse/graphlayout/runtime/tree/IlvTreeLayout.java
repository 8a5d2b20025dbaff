// Stand-in for ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout of the graph layout library (another
// product, not served): a spanning forest of the graph (roots: the nodes no link comes into, in order, then any
// node not yet reached), laid out as tidy trees in the flow direction (FREE and LEVEL: each depth on its own
// level, a parent centred over its children, siblings and trees apart by the sibling and branch offsets) or
// radially (RADIAL: the roots in the middle, each depth on a circle further out, a subtree's angle in
// proportion to its leaves; TIP_OVER is laid out as LEVEL). Offsets in hundredths of a millimetre.
package ilog.views.eclipse.graphlayout.runtime.tree;

import ilog.views.eclipse.graphlayout.runtime.IlvDirection;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.LayeredPlacement;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.geometry.Rectangle;

public class IlvTreeLayout extends IlvGraphLayout {

	public static final int FREE = 0;

	public static final int LEVEL = 1;

	public static final int RADIAL = 2;

	/** Laid out level by level, as LEVEL. */
	public static final int TIP_OVER = 3;

	public static final int NO_RESHAPE_STYLE = 0;

	public static final int STRAIGHT_LINE_STYLE = 1;

	public static final int ORTHOGONAL_STYLE = 2;

	public static final int MIXED_STYLE = 3;

	private int layoutMode = FREE;

	private int flowDirection = IlvDirection.Bottom;

	private int globalLinkStyle = STRAIGHT_LINE_STYLE;

	/**
	 * tipOverBranchOffset is never read by the layout, because TIP_OVER is laid out as LEVEL here;
	 * in the library it spaces the branches of tipped-over subtrees.
	 */
	private float branchOffset = 1000, parentChildOffset = 1000, siblingOffset = 1000, tipOverBranchOffset = 1000;

	/**
	 * The deadline is ignored, so the layout always runs to the end however long it takes, whereas
	 * the library's layouts stop when their allowed time is up.
	 */
	protected void layout(IlvGraphModel model, long deadline) {
		Map<Object, List<Object>> children = new HashMap<Object, List<Object>>();
		List<Object> roots = spanningForest(model, children);
		if (layoutMode == RADIAL) {
			radial(model, roots, children);
			LayeredPlacement.straightLinks(model);
			return;
		}
		boolean vertical = flowDirection != IlvDirection.Left && flowDirection != IlvDirection.Right;
		int sibling = model.toModel(siblingOffset);
		int branch = model.toModel(branchOffset);
		Map<Object, Integer> extent = new HashMap<Object, Integer>();
		Map<Object, Integer> start = new HashMap<Object, Integer>();
		int along = branch;
		for (Object root : roots) {
			int width = extent(model, root, children, extent, vertical, sibling);
			assign(model, root, along, children, extent, start, vertical, sibling);
			along += width + branch;
		}
		// FREE mode also goes through this level placement, so nodes of one depth always line up;
		// in the library's free mode they need not be aligned.
		List<List<Object>> levels = new ArrayList<List<Object>>();
		for (Object root : roots) {
			collect(root, 0, children, levels);
		}
		LayeredPlacement.place(model, levels, flowDirection, 0, sibling, model.toModel(parentChildOffset));
		for (Map.Entry<Object, Integer> e : start.entrySet()) {
			Rectangle b = model.getBounds(e.getKey());
			if (vertical) {
				model.moveNode(e.getKey(), e.getValue(), b.y);
			} else {
				model.moveNode(e.getKey(), b.x, e.getValue());
			}
		}
		// MIXED_STYLE is drawn orthogonal for every link here; in the library, mixed means each
		// link can carry its own style.
		if (globalLinkStyle == ORTHOGONAL_STYLE || globalLinkStyle == MIXED_STYLE) {
			LayeredPlacement.orthogonalLinks(model, flowDirection);
		} else if (globalLinkStyle == STRAIGHT_LINE_STYLE) {
			LayeredPlacement.straightLinks(model);
		}
	}

	private static List<Object> spanningForest(IlvGraphModel model, Map<Object, List<Object>> children) {
		List<Object> nodes = model.getNodes();
		Set<Object> hasParent = new HashSet<Object>();
		for (Object link : model.getLinks()) {
			if (model.getFrom(link) != model.getTo(link)) {
				hasParent.add(model.getTo(link));
			}
		}
		List<Object> candidates = new ArrayList<Object>();
		for (Object node : nodes) {
			if (!hasParent.contains(node)) {
				candidates.add(node);
			}
		}
		candidates.addAll(nodes);
		List<Object> roots = new ArrayList<Object>();
		Set<Object> reached = new HashSet<Object>();
		for (Object candidate : candidates) {
			if (!reached.add(candidate)) {
				continue;
			}
			roots.add(candidate);
			Deque<Object> queue = new ArrayDeque<Object>();
			queue.add(candidate);
			while (!queue.isEmpty()) {
				Object node = queue.poll();
				List<Object> kids = new ArrayList<Object>();
				children.put(node, kids);
				for (Object link : model.getLinks(node)) {
					Object other = model.getFrom(link) == node ? model.getTo(link) : model.getFrom(link);
					if (reached.add(other)) {
						kids.add(other);
						queue.add(other);
					}
				}
			}
		}
		return roots;
	}

	private static int extent(IlvGraphModel model, Object node, Map<Object, List<Object>> children,
			Map<Object, Integer> extent, boolean vertical, int sibling) {
		Rectangle b = model.getBounds(node);
		int own = vertical ? b.width : b.height;
		int sum = 0;
		for (Object child : children.get(node)) {
			sum += extent(model, child, children, extent, vertical, sibling) + sibling;
		}
		int result = Math.max(own, sum - sibling);
		extent.put(node, result);
		return result;
	}

	private static void assign(IlvGraphModel model, Object node, int from, Map<Object, List<Object>> children,
			Map<Object, Integer> extent, Map<Object, Integer> start, boolean vertical, int sibling) {
		Rectangle b = model.getBounds(node);
		int own = vertical ? b.width : b.height;
		start.put(node, from + (extent.get(node) - own) / 2);
		int kidsLength = -sibling;
		for (Object child : children.get(node)) {
			kidsLength += extent.get(child) + sibling;
		}
		int position = from + (extent.get(node) - Math.max(kidsLength, 0)) / 2;
		for (Object child : children.get(node)) {
			assign(model, child, position, children, extent, start, vertical, sibling);
			position += extent.get(child) + sibling;
		}
	}

	private static void collect(Object node, int depth, Map<Object, List<Object>> children, List<List<Object>> levels) {
		while (levels.size() <= depth) {
			levels.add(new ArrayList<Object>());
		}
		levels.get(depth).add(node);
		for (Object child : children.get(node)) {
			collect(child, depth + 1, children, levels);
		}
	}

	private void radial(IlvGraphModel model, List<Object> roots, Map<Object, List<Object>> children) {
		int ring = 0;
		for (Object node : model.getNodes()) {
			Rectangle b = model.getBounds(node);
			ring = Math.max(ring, Math.max(b.width, b.height));
		}
		ring += model.toModel(parentChildOffset);
		Map<Object, Integer> leaves = new HashMap<Object, Integer>();
		int total = 0;
		for (Object root : roots) {
			total += leaves(root, children, leaves);
		}
		Map<Object, double[]> centre = new HashMap<Object, double[]>();
		double angle = 0;
		int startDepth = roots.size() == 1 ? 0 : 1;
		for (Object root : roots) {
			double share = 2 * Math.PI * leaves.get(root) / total;
			place(root, startDepth, angle, share, ring, children, leaves, centre);
			angle += share;
		}
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
		for (Map.Entry<Object, double[]> e : centre.entrySet()) {
			Rectangle b = model.getBounds(e.getKey());
			minX = Math.min(minX, e.getValue()[0] - b.width / 2.0);
			minY = Math.min(minY, e.getValue()[1] - b.height / 2.0);
		}
		int margin = model.toModel(branchOffset);
		for (Map.Entry<Object, double[]> e : centre.entrySet()) {
			Rectangle b = model.getBounds(e.getKey());
			model.moveNode(e.getKey(), (int) Math.round(e.getValue()[0] - b.width / 2.0 - minX) + margin,
					(int) Math.round(e.getValue()[1] - b.height / 2.0 - minY) + margin);
		}
	}

	private static int leaves(Object node, Map<Object, List<Object>> children, Map<Object, Integer> leaves) {
		int count = 0;
		for (Object child : children.get(node)) {
			count += leaves(child, children, leaves);
		}
		count = Math.max(count, 1);
		leaves.put(node, count);
		return count;
	}

	private static void place(Object node, int depth, double from, double share, int ring,
			Map<Object, List<Object>> children, Map<Object, Integer> leaves, Map<Object, double[]> centre) {
		double middle = from + share / 2;
		centre.put(node, new double[] { depth * ring * Math.cos(middle), depth * ring * Math.sin(middle) });
		double angle = from;
		for (Object child : children.get(node)) {
			double childShare = share * leaves.get(child) / leaves.get(node);
			place(child, depth + 1, angle, childShare, ring, children, leaves, centre);
			angle += childShare;
		}
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}

	public int getFlowDirection() {
		return flowDirection;
	}

	public void setFlowDirection(int flowDirection) {
		this.flowDirection = flowDirection;
	}

	public int getGlobalLinkStyle() {
		return globalLinkStyle;
	}

	public void setGlobalLinkStyle(int globalLinkStyle) {
		this.globalLinkStyle = globalLinkStyle;
	}

	public float getBranchOffset() {
		return branchOffset;
	}

	public void setBranchOffset(float branchOffset) {
		this.branchOffset = branchOffset;
	}

	public float getParentChildOffset() {
		return parentChildOffset;
	}

	public void setParentChildOffset(float parentChildOffset) {
		this.parentChildOffset = parentChildOffset;
	}

	public float getSiblingOffset() {
		return siblingOffset;
	}

	public void setSiblingOffset(float siblingOffset) {
		this.siblingOffset = siblingOffset;
	}

	public float getTipOverBranchOffset() {
		return tipOverBranchOffset;
	}

	public void setTipOverBranchOffset(float tipOverBranchOffset) {
		this.tipOverBranchOffset = tipOverBranchOffset;
	}
}
