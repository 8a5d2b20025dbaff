package com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges;

import java.util.Iterator;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.graph.Node;

/**
 * Chooses the side of a node where each edge leaving it starts: the side that faces the edge's
 * target (east or west where the target is further across than down, else south or north). The
 * side is kept as the edge's orientation.
 */
public class AnchorPlacement {

	public void placeAnchors(Node node) {
		for (Iterator it = node.outgoing.iterator(); it.hasNext();) {
			Object edge = it.next();
			if (edge instanceof DataEdge) {
				DataEdge dataEdge = (DataEdge) edge;
				dataEdge.setOrientation(side(node, dataEdge.target));
			}
		}
	}

	private static int side(Node source, Node target) {
		int dx = (target.x + target.width / 2) - (source.x + source.width / 2);
		int dy = (target.y + target.height / 2) - (source.y + source.height / 2);
		if (Math.abs(dx) >= Math.abs(dy)) {
			return dx >= 0 ? PositionConstants.EAST : PositionConstants.WEST;
		}
		return dy >= 0 ? PositionConstants.SOUTH : PositionConstants.NORTH;
	}
}
