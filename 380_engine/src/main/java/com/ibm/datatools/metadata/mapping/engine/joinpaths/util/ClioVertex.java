package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.Set;

/**
 * Clio vertex object that "attaches" a Clio string (either a table or attribute name) 
 * to a graph
 */
public class ClioVertex extends Vertex
{
	private Object object;
	private double cost;
	// Integer identifier for use in simple shortest path algorithms
	private int id;
	private transient int visited;   // flag used in graph algorithms (ie., shortest path)

	public ClioVertex(String name, Object userObject) {
		super(name);
		this.object = userObject;
		this.visited = -1;
		this.cost = 0;
	}

	public ClioVertex(String name, Object userObject, double cost) {
		this(name, userObject);
		this.cost = cost;
	}
	
	public ClioVertex(ClioVertex v) {
		this(v.getName(), v.getUserObject(), v.getCost());
	}

	public double getCost() {
		return cost;
	}
	
	public Object getUserObject() {
		return object;
	}
	
	public void setCost(double cost) {
		this.cost = cost;
	}

	public boolean equals(Object o) {
		ClioVertex v = (ClioVertex) o;
		// Equality depends on the name alone; a non-ClioVertex argument throws ClassCastException.
		return getName().equals(v.getName());
	}

	/**
	 * Returns all edges on this vertex
	 */
	public Set allEdges() {
		return super.allEdges();
	}

	/**
	 * Set ID of vertex.  For use in simple shortest path algorithms.
	 *  (Intended to be used internally, not for public use)
	 */
	protected void setID(int id) {
		this.id = id;
	}
	
	/**
	 * Get ID of vertex.  For use in simple shortest path algorithms.
	 *  (Intended to be used internally, not for public use)
	 */
	protected int getID() {
		return id;
	}
	
	/**
	 * Set visited flag of vertex. 
	 *  (Intended to be used internally, not for public use)
	 */
	protected void setVisited(int visited)
	{
		this.visited = visited;
	}
	
	/**
	 * Get visited flag of vertex. 
	 *  (Intended to be used internally, not for public use)
	 */
	protected int wasVisited()
	{
		return this.visited;
	}
	

	public String toString() {
		// Provides better display in debugging output
		if (object==null)
		{	
			return super.toString();
		}	
		else
		{
			return object.toString();
		}
	}
}
