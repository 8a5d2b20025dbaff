package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.Vector;

/**
 * Class to represent an edge, and store its name,
 * the two vertices it connects, an a userObject
 * associated with the Edge.   
 * Belongs to 0 or more graphs
 * @see Graph
 * @see Vertex
 * 
 *
 */

public class Edge {
	/**
	 * Not read anywhere in this class.
	 */
	private static final boolean debug = false;
	
	/** The name of this edge*/ 
	String name;
	/** user supplied data associated with this edge*/
	Object userObject;
	
	/** The starting vertex of edge, vS */
	Vertex vS;
	/** The end vertex of edge, vE */
	Vertex vE;
	/** List of graphs this Edge is part of*/
	Vector inGraphs;

	/**
	 * Constructs a new Edge, 
	 * starting at Vertex vStart, 
	 * ending at Vertex vEnd, 
	 * with the name "name",
	 * and attaches userObject to the edge
	 * 
	 * @param vStart	starting vertex
	 * @param vEnd		ending vertex
	 * @param name 		name of the edge
	 * @param userObject user supplied data
	 * 
	 * @see Vertex
	 * @see Graph
	 */
	public Edge(Vertex vStart, Vertex vEnd, String name, Object userObject) {
		this.vS = vStart;
		this.vE = vEnd;
		this.userObject = userObject;
		this.inGraphs = new Vector();
		
		// A null name throws NullPointerException here, so every edge has a non-null name.
		this.name = new String(name);
	}

	/**
	 * @return the starting vertex of this edge
	 */
	public Vertex getFromVertex() { return this.vS; }
	
	/**
	 * @return the ending vertex of this edge
	 */
	public Vertex getToVertex() { return this.vE; }
	
	/**
	 * method public Vertex getLeftVertex()
	 * @return the left vertex of the two vertices this edge connects<p>
	 * Replaced by getFromVertex()
	 * @see getFromVertex
	 */
	public Vertex getLeftVertex()  { return getFromVertex(); }

	/**
	 * method public Vertex getRightVertex()
	 * @return the right vertex of the two vertices this edge connects<p>
	 * Replaced by getToVertex()
	 * @see getToVertex
	 */
	public Vertex getRightVertex()  { return getToVertex(); }
	
	/**
	 * method public Vertex getOtherVertex()
	 * @param oneVertex
	 * @return the other vertex this edge connects, if oneVertex is one of the vertices this edge connects
	 * else it returns null	 
	 */
	public Vertex getOtherVertex(Vertex oneVertex)  { 
		// Returns null when oneVertex is neither endpoint. For a self-loop it returns the same
		// vertex.
		if (vS.equals(oneVertex))
			return vE;
		else if (vE.equals(oneVertex))
			return vS;
		else
			return null; 
	}	
	/**
	 * @return the name of this edge
	 */
	public String getName(){return name;}
	/**
	 * @return the userObject associated with this edge
	 */
	public Object getObject(){return this.userObject;}

	/**
	 * @return the hashcode of this edge
	 * the hashcodeis exactly that one of the name of the edge
	 */
	public int hashCode() {return name.hashCode();}

	/**
	 * inherited from object, performs a equality check between o and this edge
	 * @return true, this edge and o are equall
	 */
	public boolean equals(Object o) {
		// Equality is by name alone, so two edges with the same name between different vertices
		// are equal. A non-Edge argument throws ClassCastException.
		Edge obj = (Edge)o;
		boolean retVal = obj.getName().equals(getName());
		return retVal;
	}
	/**
	 * @return the String representation for this edge
	 * which is exactly the edge name.
	 */
	public String toString() {return getName();}
	
	/**
	 * package method void addGraph(Graph g)
	 * @parm g, the graph to be added to this edge
	 * @see Graph
	 */		
	void addGraph(Graph g) {
		// Each endpoint must already have been added to g. Otherwise Vertex.addEdge returns false
		// and the edge is not recorded at that vertex, and that return value is ignored here.
		this.inGraphs.add(g);
		this.vS.addEdge(this, g);
		this.vE.addEdge(this, g);
	}
	
	/**
	 * package method removeGraph(Graph g)
	 * which removes the graph
	 * @param g, the graph to be removed from this edge
	 * @see Graph	 
	 */	
	void removeGraph(Graph g) {
		// Only this edge's graph list changes; the endpoints keep the edge in their per-graph
		// sets.
		this.inGraphs.remove(g);
	}

	/**
	 * @return true, if this edge is part of Graph g
	 * @param g, graph to be checked if this edge belongs to
	 */	
	boolean isInGraph(Graph g) {
		return inGraphs.contains(g);
	}
}
