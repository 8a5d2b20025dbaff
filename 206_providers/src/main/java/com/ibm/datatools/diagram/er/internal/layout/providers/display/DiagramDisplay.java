/*
 * Turns a laid-out draw2d graph into one GEF compound command: a move for each node backed by a
 * ShapeEditPart and a full bendpoint reset for each edge backed by a connection edit part. Node
 * and point coordinates are converted from device to logical units first. When only a selection
 * was laid out, every position is shifted by one offset so the layout's top-left corner lands at
 * (minX, minY). The caller executes the returned command; nothing on the diagram changes here.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.display;

import com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.DataEdge;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.SetAllBendpointRequest;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;

public class DiagramDisplay {
	private int minX;
	private int minY;
	private static final int LAYOUTDEFAULTMARGIN = 0;
	
	/**
	 * Copies the node's device-unit bounds into a new rectangle and converts that rectangle in
	 * place to logical units, leaving the node untouched.
	 */
	private Rectangle getNodeMetrics(Node n) {
		Rectangle rLP= new Rectangle(n.x,n.y,n.width,n.height);
		MapModeUtil.getMapMode().DPtoLP(rLP);
		return rLP;
	}	

	/**
	 * Returns null when the edge carries no edit part. Otherwise it shifts every route point and
	 * the centres of both end nodes by the same offset, so the bendpoints and reference points
	 * stay aligned with the moved shapes.
	 */
	private Command routeThrough(Edge edge , PointList points , int diffX, int diffY) {
		ConnectionNodeEditPart connectEP = null;
	
		if (edge.data != null)
			connectEP = (ConnectionNodeEditPart)edge.data;
		
		if (connectEP == null) {
			return null;
		}

		PointList routePoints = (PointList) points;
		Node source = edge.source;
		Node target = edge.target;

		PointList allPoints = new PointList(routePoints.size());
		for (int i = 0; i < routePoints.size(); i++) {
			allPoints.addPoint(routePoints.getPoint(i).x + diffX , routePoints.getPoint(i).y + diffY);			
		}
		Rectangle sourceExt = getNodeMetrics(source);

		Point ptSourceReference = sourceExt.getCenter().getTranslated(diffX, diffY);

		Rectangle targetExt = getNodeMetrics(target);
		Point ptTargetReference = targetExt.getCenter().getTranslated(diffX, diffY);

		SetAllBendpointRequest request = new SetAllBendpointRequest(
				"set_all_connection_bendpoint", allPoints,
				ptSourceReference, ptTargetReference);
		Command cmd = connectEP.getCommand(request);
		return cmd;
	}
	
    public Command update_diagram(GraphicalEditPart diagramEP,
			DirectedGraph g,boolean isLayoutForSelected,boolean drawClusters) {

		PointList	points;
		int diffX = 0;
		int diffY = 0;
		points = new PointList(10);

		CompoundCommand cc = new CompoundCommand("");
		ListIterator vi;

		if (isLayoutForSelected) {
			vi = g.nodes.listIterator();
			// (-1,-1) marks that no node has been seen yet, and the first node with data seeds the
			// minimum. For example, nodes at (120,40) and (80,60) give a minimum of (80,40); with
			// minX 20 and minY 10 the offset is (-60,-30).
			Point ptLayoutMin = new Point(-1,-1);
			while (vi.hasNext()) {
				Node node = (Node) vi.next();
				if (node.data != null) {
					Rectangle nodeExt = getNodeMetrics(node);
					if (ptLayoutMin.x == -1) {
						ptLayoutMin.x = nodeExt.x;
						ptLayoutMin.y = nodeExt.y;
					} else {
						ptLayoutMin.x = Math.min(ptLayoutMin.x,nodeExt.x);
						ptLayoutMin.y = Math.min(ptLayoutMin.y,nodeExt.y);
					}
				}
			}
			diffX = minX - ptLayoutMin.x;
			diffY = minY - ptLayoutMin.y;
		}
		if (drawClusters) {
			new ShowClustersDisplay(diagramEP,g.nodes);
		}
		vi = g.nodes.listIterator();
		while (vi.hasNext()) {
			Node node = (Node) vi.next();
			if ((node.data instanceof ShapeEditPart)) {
				ShapeEditPart sep = (ShapeEditPart)node.data;
				if (sep != null) {
					ChangeBoundsRequest request = new ChangeBoundsRequest("move");
					Rectangle nodeExt = getNodeMetrics(node);
					Point ptLocation = new Point(nodeExt.x + diffX,nodeExt.y + diffY);

					// Both points are taken to absolute coordinates so that the delta compares
					// like with like.
					Point ptOldLocation = sep.getLocation();					
					sep.getFigure().translateToAbsolute(ptOldLocation);
					sep.getFigure().translateToAbsolute(ptLocation);

					Dimension delta = ptLocation.getDifference(ptOldLocation);
		
					request.setEditParts(sep);
					request.setMoveDelta(new Point(delta.width, delta.height));
					request.setLocation(ptLocation);

					Command cmd = sep.getCommand(request);

					if (cmd != null)
						cc.add(cmd);
				}
			}
		}
		
		vi = g.edges.listIterator();
		while (vi.hasNext()) {
			// Every edge in the graph must be a DataEdge. The shared point list is cleared so each
			// edge starts with only its own points.
			DataEdge edge = (DataEdge) vi.next();			
			points.removeAllPoints();
			List allPoints = ((DataEdge)edge).getPointList();
			if (allPoints != null){
				for (int i = 0; i < allPoints.size(); i++) {
					points.addPoint((Point)MapModeUtil.getMapMode().DPtoLP((Point)allPoints.get(i)));
				}
			}
			Command cmd = routeThrough(edge,points,diffX,diffY);
			if (cmd != null)
				cc.add(cmd);
		} 

		return cc;
	}
}
