/*
 * Places nodes around a center node and looks up cluster orderings, keeping all state in static
 * fields shared by every caller. findNextPointCoordinate rotates a point one center-width to the
 * right of the center by the given angle and snaps it beside the center. It then moves the point
 * further out while its padded box meets any rectangle stored by registerPoint. endPositionning
 * clears those rectangles, and getClusterOrder only works after setFixedClusterOrderList has been
 * called.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Transform;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;

public class ClusterOrderUtil {

	private static   final int                PAD             = 10;
	private static         List               fixedClusterOrderList;
	/**
	 * The rotation is shared: getNextPoint sets the angle and removeOverlapp2 reuses it, so for
	 * one node they must run in that order.
	 */
	private static         Transform          transform       = new Transform();
	/**
	 * Bounds of nodes already placed, added by registerPoint, read by removeOverlapp2 and emptied
	 * only by endPositionning.
	 */
	private static         List               coordinateList  = new ArrayList();

	private static double calculateDegreeAngle(int arc,
											   int totalSize) {

		// For example, an arc of 360 with 5 members gives 90; the division is done on ints.
		return  arc / (totalSize - 1);
	}

	public static void setFixedClusterOrderList( List list ) {

		fixedClusterOrderList = new ArrayList( list );
	}

	public static boolean isRoot(Subgraph cluster) {

		return cluster.getParent() != null && cluster.getParent().getParent() == null;
	}

	public static boolean isRootCluster(ClusterOrder cluster) {

		Subgraph  node = cluster.getCluster();

		return isRoot( node ) && !node.members.isEmpty();
	}

	public static void endPositionning() {

		coordinateList.clear();
	}

	private static Point getCenteredPoint( Node centerNode, Node currentNode, Point newPoint, double angle, int graphPadding ) {

		// For horizontal angles the node is centered vertically on the center node, and for
		// vertical angles it is centered horizontally; both give absolute coordinates.
		if ( angle == 0 || angle == 180 ) {

			newPoint.y = centerNode.y + (centerNode.height - currentNode.height) / 2;
		} else if ( angle == 90 || angle == 270 ) {
			newPoint.x = centerNode.x + (centerNode.width - currentNode.width) / 2;	
		}
		return newPoint;
	}
	
	private static Point getNextPoint( Node centerNode, Node currentNode, Point p, double angle, int graphPadding , int currentY) {

		transform.setRotation( Math.toRadians( angle ) );
		Point newPoint = transform.getTransformed( p );
		newPoint = getCenteredPoint(centerNode,currentNode,newPoint,angle,graphPadding);
		if( !( centerNode instanceof Subgraph ) ) {
			// For angles other than 0 and 180, the rotated y only picks a side (below, above or
			// level with the center's top); a plain center uses the node's padding as the gap, a
			// subgraph uses graphPadding.
			if ( ( centerNode.y + newPoint.y ) > centerNode.y && angle != 0 && angle != 180) {
				newPoint.y = centerNode.y+centerNode.height + currentNode.getPadding().top;
			} else if (( centerNode.y + newPoint.y ) < centerNode.y && angle != 0 && angle != 180) {
				newPoint.y = centerNode.y -currentNode.getPadding().bottom - currentNode.height;
			}else if (angle != 0 && angle != 180) {
				newPoint.y = centerNode.y;
				}
		} else {
			if ( ( centerNode.y + newPoint.y ) > centerNode.y && angle != 0 && angle != 180) {
				newPoint.y = centerNode.y+centerNode.height + graphPadding;
			} else if (( centerNode.y + newPoint.y ) < centerNode.y && angle != 0 && angle != 180) {
				newPoint.y = centerNode.y -graphPadding - currentNode.height;
			}else if (angle != 0 && angle != 180) {
				newPoint.y = centerNode.y;
				}
		}
		// At 90 and 270 getCenteredPoint already made x absolute, so only other angles add the
		// center's x.
		Point prop = new Point((angle!=90 && angle!=270)?(newPoint.x + centerNode.x): newPoint.x,
				                newPoint.y);
		return removeOverlapp2(prop,centerNode,currentNode,p,graphPadding,currentY);
	}


	private static Point removeOverlapp2(Point point,Node centerNode, Node currentNode,Point p, int graphPadding,int currentY) {

		// The box is grown by PAD on the left and top, so neighbours closer than PAD also count as
		// overlapping.
		Rectangle newRec = new Rectangle( point.x - PAD, point.y - PAD, currentNode.width + PAD, currentNode.height + PAD );
		boolean firstSearchComplete = false;
		int width = centerNode.width;
		while (!firstSearchComplete) {
			firstSearchComplete = true;

			for( Iterator iter = coordinateList.iterator() ; iter.hasNext() ; ) {

				Rectangle rec = ( Rectangle ) iter.next();
				// On a hit the distance grows by PAD and the point is recomputed with the rotation
				// still in transform; the outer loop rescans all rectangles until one full pass
				// finds no intersection.
				if (rec.intersects(newRec)){
					width += PAD;
					point = transform.getTransformed( getNewPoint(centerNode,width,graphPadding,currentY)).translate( centerNode.x, centerNode.y );
					newRec = new Rectangle( point.x - PAD, point.y - PAD, currentNode.width + PAD, currentNode.height + PAD );
					firstSearchComplete = false;
				}
			}
		}	
		return point;
	}

	private static Point getNewPoint(Node c,int width, int graphPadding,int y) {

		Point p = null;
		if( c instanceof Subgraph ) {
			p = new Point(width + graphPadding, y);
		} else {
			p = new Point(width + c.getPadding().right, y);
		}	
		return p;
	}

	public static void registerPoint( Node currentNode ) {

		coordinateList.add( new Rectangle( currentNode.x, currentNode.y, currentNode.width, currentNode.height ) );
	}

	public static Point findNextPointCoordinate( Node centerNode, Node currentNode, int graphPadding , int currentY, double angle) {
		return getNextPoint( centerNode, currentNode, getNewPoint(centerNode,centerNode.width,graphPadding,currentY) , angle, graphPadding,currentY);
	}

	public static Subgraph getRoot( Subgraph cluster ) {

		// Otherwise climbs until the current subgraph's parent is the top graph, which yields the
		// ancestor for which isRoot holds.
		if ( cluster.getParent() == null || cluster.getParent().getParent() == null ) return cluster;
		Subgraph  current = cluster;
		while (current.getParent().getParent() != null) current = current.getParent();
		return current;
	}

	public static double getPreferedAngle( int arc, int size ) {

		// Sizes 0 and 1 return 0, so calculateDegreeAngle never divides by zero; an arc of 180
		// with 3 members gives 90.
		return (size==0 || size==1)?0:calculateDegreeAngle( arc, size );
	}

	public static double getPreferedAngle(int size) {

		return (size==0 || size==1)?0:calculateDegreeAngle( 360, size );
	}

	public static void horizontalTransform( List members , int width ) {

		for( Iterator iter = members.iterator() ; iter.hasNext() ; ) {

			Node node = ( Node ) iter.next();
			// A nested subgraph is shifted itself and its members are shifted too, so a whole
			// cluster tree moves by width.
			if ( node instanceof Subgraph ) horizontalTransform( (( Subgraph ) node).members, width );
			node.x += width;
		}
	}

	public static void verticalTransform( List members , int height ) {

		for( Iterator iter = members.iterator() ; iter.hasNext() ; ) {

			Node node = ( Node ) iter.next();
			if ( node instanceof Subgraph ) verticalTransform( (( Subgraph ) node).members, height );
			node.y += height;
		}
	}

	public static ClusterOrder getClusterOrder( Subgraph cluster ) {

		// Linear search by equals that returns null when the cluster has no entry.
		for( Iterator iter = fixedClusterOrderList.iterator() ; iter.hasNext() ; ) {

			ClusterOrder current = ( ClusterOrder ) iter.next();
			if ( current.getCluster().equals( cluster ) ) return current;
		}
		return null;
	}
}
