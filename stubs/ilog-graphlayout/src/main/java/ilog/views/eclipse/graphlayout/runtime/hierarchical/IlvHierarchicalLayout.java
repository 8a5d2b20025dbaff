// Stand-in for ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout of the graph layout
// library (another product, not served): puts the nodes on levels so that links flow one way (cycles broken
// where a depth-first walk meets them; a node goes on the level after its highest predecessor, or with
// LOWER_LEVELS just before its lowest successor), orders each level by the mean position of its neighbours,
// places the levels in the flow direction with the node offsets between them, and routes the links by the
// global link style. Its offsets are in hundredths of a millimetre. Used as a link layout too (links only).
package ilog.views.eclipse.graphlayout.runtime.hierarchical;

import ilog.views.eclipse.graphlayout.runtime.IlvDirection;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.LayeredPlacement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Levels, orders and places the nodes as the header describes, with simpler link routing than the
 * library's layout. The horizontal and vertical node-link offsets, the link offsets and the
 * minimum start and end segment lengths are only stored and returned: neither layout nor
 * layoutLinks reads them, so they change no route, whereas in the library they space the routed
 * links. POLYLINE_STYLE also gives straight links with no bend points, the same as
 * STRAIGHT_LINE_STYLE, where the library's polyline links can bend.
 */
public class IlvHierarchicalLayout extends IlvGraphLayout {

	public static final int NO_RESHAPE_STYLE = 0;

	public static final int POLYLINE_STYLE = 1;

	public static final int ORTHOGONAL_STYLE = 2;

	public static final int STRAIGHT_LINE_STYLE = 3;

	public static final int MIXED_STYLE = 4;

	/** Level justification: nodes centred on their level (the other values are the IlvDirection sides). */
	public static final int CENTER = 0;

	public static final int OPTIMAL = 0;

	public static final int SEMI_OPTIMAL = 1;

	public static final int HIGHER_LEVELS = 2;

	public static final int LOWER_LEVELS = 3;

	public static final int SPREAD_OUT = 4;

	private int flowDirection = IlvDirection.Bottom;

	private int levelJustification = CENTER;

	private int levelingStrategy = SEMI_OPTIMAL;

	private int globalLinkStyle = ORTHOGONAL_STYLE;

	private float horizontalNodeOffset = 1000, verticalNodeOffset = 1000;

	private float horizontalNodeLinkOffset = 500, verticalNodeLinkOffset = 500;

	private float horizontalLinkOffset = 150, verticalLinkOffset = 150;

	private float minStartSegmentLength, minEndSegmentLength;

	protected void layout(IlvGraphModel model, long deadline) {
		List<Object> nodes = model.getNodes();
		Map<Object, List<Object>> successors = new LinkedHashMap<Object, List<Object>>();
		Map<Object, List<Object>> predecessors = new HashMap<Object, List<Object>>();
		for (Object node : nodes) {
			successors.put(node, new ArrayList<Object>());
			predecessors.put(node, new ArrayList<Object>());
		}
		Set<Object> visited = new HashSet<Object>();
		Set<Object> onPath = new HashSet<Object>();
		for (Object node : nodes) {
			walk(model, node, visited, onPath, successors, predecessors);
		}
		Map<Object, Integer> levelOf = new HashMap<Object, Integer>();
		int levels = 0;
		for (Object node : nodes) {
			levels = Math.max(levels, 1 + (levelingStrategy == LOWER_LEVELS ? height(node, successors, levelOf)
					: depth(node, predecessors, levelOf)));
		}
		List<List<Object>> layers = new ArrayList<List<Object>>();
		for (int i = 0; i < levels; i++) {
			layers.add(new ArrayList<Object>());
		}
		for (Object node : nodes) {
			int level = levelOf.get(node);
			layers.get(levelingStrategy == LOWER_LEVELS ? levels - 1 - level : level).add(node);
		}
		order(layers, successors, predecessors);
		boolean vertical = flowDirection != IlvDirection.Left && flowDirection != IlvDirection.Right;
		int along = model.toModel(vertical ? horizontalNodeOffset : verticalNodeOffset);
		int across = model.toModel(vertical ? verticalNodeOffset : horizontalNodeOffset);
		LayeredPlacement.place(model, layers, flowDirection, levelJustification, along, across);
		layoutLinks(model);
	}

	/** Shapes the model's links by the layout's link style, its nodes left where they are. */
	public void layoutLinks(IlvGraphModel model) {
		if (globalLinkStyle == ORTHOGONAL_STYLE || globalLinkStyle == MIXED_STYLE) {
			LayeredPlacement.orthogonalLinks(model, flowDirection);
		} else if (globalLinkStyle != NO_RESHAPE_STYLE) {
			LayeredPlacement.straightLinks(model);
		}
	}

	/** Keeps the links that flow down from the node in a depth-first walk; those closing a cycle are turned round. */
	private static void walk(IlvGraphModel model, Object node, Set<Object> visited, Set<Object> onPath,
			Map<Object, List<Object>> successors, Map<Object, List<Object>> predecessors) {
		if (!visited.add(node)) {
			return;
		}
		onPath.add(node);
		for (Object link : model.getLinks(node)) {
			if (model.getFrom(link) != node || model.getTo(link) == node) {
				continue;
			}
			Object to = model.getTo(link);
			Object from = node;
			if (onPath.contains(to)) {
				from = to;
				to = node;
			}
			if (!successors.get(from).contains(to)) {
				successors.get(from).add(to);
				predecessors.get(to).add(from);
			}
			walk(model, model.getTo(link), visited, onPath, successors, predecessors);
		}
		onPath.remove(node);
	}

	private static int depth(Object node, Map<Object, List<Object>> predecessors, Map<Object, Integer> levelOf) {
		Integer known = levelOf.get(node);
		if (known != null) {
			return known;
		}
		levelOf.put(node, 0);
		int level = 0;
		for (Object p : predecessors.get(node)) {
			level = Math.max(level, depth(p, predecessors, levelOf) + 1);
		}
		levelOf.put(node, level);
		return level;
	}

	private static int height(Object node, Map<Object, List<Object>> successors, Map<Object, Integer> levelOf) {
		Integer known = levelOf.get(node);
		if (known != null) {
			return known;
		}
		levelOf.put(node, 0);
		int level = 0;
		for (Object s : successors.get(node)) {
			level = Math.max(level, height(s, successors, levelOf) + 1);
		}
		levelOf.put(node, level);
		return level;
	}

	/** Sweeps down and up the levels, sorting each by the mean position of its neighbours on the level before. */
	private static void order(List<List<Object>> layers, Map<Object, List<Object>> successors,
			Map<Object, List<Object>> predecessors) {
		for (int sweep = 0; sweep < 4; sweep++) {
			boolean down = sweep % 2 == 0;
			for (int i = 1; i < layers.size(); i++) {
				int index = down ? i : layers.size() - 1 - i;
				List<Object> fixed = layers.get(down ? index - 1 : index + 1);
				final Map<Object, Double> mean = new HashMap<Object, Double>();
				List<Object> layer = layers.get(index);
				for (int k = 0; k < layer.size(); k++) {
					Object node = layer.get(k);
					List<Object> neighbours = (down ? predecessors : successors).get(node);
					double sum = 0;
					int count = 0;
					for (Object n : neighbours) {
						int position = fixed.indexOf(n);
						if (position >= 0) {
							sum += position;
							count++;
						}
					}
					mean.put(node, count == 0 ? k : sum / count);
				}
				layer.sort((a, b) -> Double.compare(mean.get(a), mean.get(b)));
			}
		}
	}

	public int getFlowDirection() {
		return flowDirection;
	}

	public void setFlowDirection(int flowDirection) {
		this.flowDirection = flowDirection;
	}

	public int getLevelJustification() {
		return levelJustification;
	}

	public void setLevelJustification(int levelJustification) {
		this.levelJustification = levelJustification;
	}

	public int getLevelingStrategy() {
		return levelingStrategy;
	}

	public void setLevelingStrategy(int levelingStrategy) {
		this.levelingStrategy = levelingStrategy;
	}

	public int getGlobalLinkStyle() {
		return globalLinkStyle;
	}

	public void setGlobalLinkStyle(int globalLinkStyle) {
		this.globalLinkStyle = globalLinkStyle;
	}

	public float getHorizontalNodeOffset() {
		return horizontalNodeOffset;
	}

	public void setHorizontalNodeOffset(float horizontalNodeOffset) {
		this.horizontalNodeOffset = horizontalNodeOffset;
	}

	public float getVerticalNodeOffset() {
		return verticalNodeOffset;
	}

	public void setVerticalNodeOffset(float verticalNodeOffset) {
		this.verticalNodeOffset = verticalNodeOffset;
	}

	public float getHorizontalNodeLinkOffset() {
		return horizontalNodeLinkOffset;
	}

	public void setHorizontalNodeLinkOffset(float horizontalNodeLinkOffset) {
		this.horizontalNodeLinkOffset = horizontalNodeLinkOffset;
	}

	public float getVerticalNodeLinkOffset() {
		return verticalNodeLinkOffset;
	}

	public void setVerticalNodeLinkOffset(float verticalNodeLinkOffset) {
		this.verticalNodeLinkOffset = verticalNodeLinkOffset;
	}

	public float getHorizontalLinkOffset() {
		return horizontalLinkOffset;
	}

	public void setHorizontalLinkOffset(float horizontalLinkOffset) {
		this.horizontalLinkOffset = horizontalLinkOffset;
	}

	public float getVerticalLinkOffset() {
		return verticalLinkOffset;
	}

	public void setVerticalLinkOffset(float verticalLinkOffset) {
		this.verticalLinkOffset = verticalLinkOffset;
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
