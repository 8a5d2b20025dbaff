package com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.Node;

/**
 * An Edge that also keeps a list of route points and an orientation.
 */
public class DataEdge extends Edge {
	
	/**
	 * Route points in the order they were added, without duplicates.
	 */
	private List pointList = new ArrayList();
	private int orientation;
	
	/**
	 * Constructs an Edge between the given nodes, without data.
	 * @param source
	 *            the source Node
	 * @param target
	 *            the target Node
	 */
	public DataEdge(Node source,Node target) {
		// The edge carries no data object.
		this(null,source,target);
	}

	/**
	 * Constructs an Edge between the given nodes with the given weight.
	 * The delta is not used.
	 * @param source
	 *            the source Node
	 * @param target
	 *            the target Node
	 */
	public DataEdge(Node source,Node target,int delta,int weight) {
		this(source,target);
		this.weight = weight;
	}
	
	/**
	 * Constructs a <code>DataEdge</code> with the given <code>data</code>.
	 * @param data the edge's host object
	 */
	public DataEdge(Object data,Node source,Node target) {
		super(data,source,target);
	}
	
	public void addPoint(Point point) {
		// Point equality compares coordinates, so a route that revisits a location keeps only its
		// first occurrence.
		if (!pointList.contains(point)) {
			pointList.add(point);
		}
	}
	
	public List getPointList() {
		// Returns the list itself; points added through it skip the duplicate check.
		return pointList;
	}

	/**
	 * @param orientation The orientation to set.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	/**
	 * @return Returns the orientation.
	 */
	public int getOrientation() {
		return orientation;
	}
}
