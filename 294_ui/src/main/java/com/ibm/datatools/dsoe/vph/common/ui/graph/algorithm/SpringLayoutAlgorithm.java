package com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A force directed (spring) layout of the join graph: the nodes push each other away, the joins
 * between them pull them together, until the moves become small or the iterations run out; the
 * nodes end inside the layout bounds.
 */
public class SpringLayoutAlgorithm {

	/** A node to place; its end position is read after layout. */
	public interface NodeItem {
		double getEndX();

		double getEndY();
	}

	/** A spring between two nodes. */
	public interface EdgeItem {
		NodeItem getSource();

		NodeItem getTarget();
	}

	public static class NodeItemImpl implements NodeItem {
		private double x;
		private double y;
		private double dx;
		private double dy;
		private final List<EdgeItem> edges = new ArrayList<EdgeItem>();

		public double getEndX() {
			return x;
		}

		public double getEndY() {
			return y;
		}
	}

	/**
	 * A spring between two nodes; made, it is known to both of them.
	 */
	public static class EdgeItemImpl implements EdgeItem {
		private final NodeItem source;
		private final NodeItem target;

		public EdgeItemImpl(NodeItem source, NodeItem target) {
			this.source = source;
			this.target = target;
			if (source instanceof NodeItemImpl) {
				((NodeItemImpl) source).edges.add(this);
			}
			if (target instanceof NodeItemImpl && target != source) {
				((NodeItemImpl) target).edges.add(this);
			}
		}

		public NodeItem getSource() {
			return source;
		}

		public NodeItem getTarget() {
			return target;
		}
	}

	public static class Graph {
		private final List<NodeItemImpl> nodes = new ArrayList<NodeItemImpl>();

		public void addNodeItem(NodeItemImpl node) {
			nodes.add(node);
		}

		public List<NodeItemImpl> getNodeItems() {
			return nodes;
		}
	}

	private static final double MIN_MOVE = 0.05;

	private final Graph graph;

	private Rectangle2D bounds = new Rectangle2D.Double(0, 0, 500, 500);

	private int maxIterations = 1000;

	public SpringLayoutAlgorithm(Graph graph) {
		this.graph = graph;
	}

	public void setLayoutBounds(Rectangle2D bounds) {
		this.bounds = bounds;
	}

	public void setMaxIterations(int maxIterations) {
		this.maxIterations = maxIterations;
	}

	public void layout() {
		List<NodeItemImpl> nodes = graph.getNodeItems();
		int n = nodes.size();
		if (n == 0) {
			return;
		}
		double w = Math.max(bounds.getWidth(), 1);
		double h = Math.max(bounds.getHeight(), 1);
		// start on a circle, in the order the nodes were added
		for (int i = 0; i < n; i++) {
			NodeItemImpl node = nodes.get(i);
			double angle = 2 * Math.PI * i / n;
			node.x = w / 2 + (n == 1 ? 0 : w / 3 * Math.cos(angle));
			node.y = h / 2 + (n == 1 ? 0 : h / 3 * Math.sin(angle));
		}
		// ideal spring length: the room each node would have in the bounds
		double k = Math.sqrt(w * h / n);
		double temperature = Math.max(w, h) / 10;
		for (int it = 0; it < maxIterations; it++) {
			for (NodeItemImpl v : nodes) {
				v.dx = 0;
				v.dy = 0;
				for (NodeItemImpl u : nodes) {
					if (u == v) {
						continue;
					}
					double ddx = v.x - u.x;
					double ddy = v.y - u.y;
					double d = Math.max(Math.sqrt(ddx * ddx + ddy * ddy), 0.01);
					double force = k * k / d;
					v.dx += ddx / d * force;
					v.dy += ddy / d * force;
				}
			}
			for (NodeItemImpl v : nodes) {
				for (EdgeItem e : v.edges) {
					NodeItemImpl u = (NodeItemImpl) (e.getSource() == v ? e.getTarget() : e.getSource());
					if (u == null || u == v) {
						continue;
					}
					double ddx = v.x - u.x;
					double ddy = v.y - u.y;
					double d = Math.max(Math.sqrt(ddx * ddx + ddy * ddy), 0.01);
					double force = d * d / k;
					v.dx -= ddx / d * force;
					v.dy -= ddy / d * force;
				}
			}
			double moved = 0;
			for (NodeItemImpl v : nodes) {
				double d = Math.sqrt(v.dx * v.dx + v.dy * v.dy);
				if (d > 0) {
					double step = Math.min(d, temperature);
					double ox = v.x;
					double oy = v.y;
					v.x = Math.min(w, Math.max(0, v.x + v.dx / d * step));
					v.y = Math.min(h, Math.max(0, v.y + v.dy / d * step));
					moved = Math.max(moved, Math.abs(v.x - ox) + Math.abs(v.y - oy));
				}
			}
			temperature = Math.max(temperature * 0.95, MIN_MOVE);
			if (moved < MIN_MOVE) {
				break;
			}
		}
		for (NodeItemImpl v : nodes) {
			v.x += bounds.getX();
			v.y += bounds.getY();
		}
	}
}
