package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

/**
 * Class to define the cost of an edge, and indicate if the edge is a closure edge (or not)
 * 
 *
 */
public class ClioEdge extends Edge {
	/** The cost of this edge*/
	protected double cost;
	/** Indicates if this edge is a closure edge*/
	protected boolean closure = false;

	/**
	 * Defaults to false in every constructor; only setRequired changes it.
	 */
	private boolean required;

	/**
	 * Creates a ClioEdge from fromVertex to the toVertex,
	 * and sets the cost of this edge to 0.0 by default <p>
	 * By default edges are not required edges.
	 */
	public ClioEdge(ClioVertex fromVertex, ClioVertex toVertex, String name, Object userObject) {		
		super(fromVertex, toVertex, name, userObject);	
		this.cost = 0.0;
		this.required = false;
	}
	/**
	 * Creates a ClioEdge from fromVertex to the toVertex,
	 * set the cost of this edge to cost
	 */
	public ClioEdge(ClioVertex fromVertex, ClioVertex toVertex, String name, Object userObject, double cost) {
		this(fromVertex, toVertex, name, userObject);
		this.cost = cost;
	}
	/**
	 * Creates a ClioEdge from fromVertex to the toVertex,
	 * set the cost of this edge to cost,
	 * and sets the fact that this edge is a closure edge
	 */
	public ClioEdge(ClioVertex fromVertex, ClioVertex toVertex, String name, Object userObject, double cost, boolean isClosure) {
		// A closure edge reports false from isRealEdge.
		this(fromVertex, toVertex, name, userObject, cost);
		this.closure = isClosure;
	}
	
	/**
	 * Creates a ClioEdge from edge
	 */
	public ClioEdge(ClioEdge edge) {
		// Only the endpoints, name, user object and cost are copied. The copy gets closure false
		// and required false, whatever the source had.
		this((ClioVertex)edge.getFromVertex(), (ClioVertex)edge.getToVertex(), edge.getName(), edge.getUserObject(), edge.getCost());
	}


	public double getCost(){return this.cost;}
	public void setCost(double cost){this.cost = cost;}

	/**
	 * Same value as getObject, under the name callers of ClioEdge use.
	 */
	public Object getUserObject(){ return super.getObject(); }

	public boolean isRealEdge() {
		return !closure;
	}
    public boolean isRequired(){
    	return required;
    }
    public void setRequired(boolean isRequired){
    	required = isRequired;
    }	

	/**
	 * Two edges match when the other edge's to-vertex equals this to-vertex and its from-vertex
	 * equals this from-vertex, or when its to-vertex equals this from-vertex and the other's
	 * from-vertex touches this
	 * edge. Reversed edges therefore compare equal. Names decide only after that, and a null name
	 * on either side counts as a match. The cast throws ClassCastException for a non-ClioEdge
	 * argument.
	 */
	public boolean equals(Object obj) {
		ClioEdge otherEdge = (ClioEdge)obj;
		ClioVertex otherLeft = (ClioVertex)otherEdge.getToVertex();
		ClioVertex otherRight = (ClioVertex)otherEdge.getFromVertex();
		boolean btw = ((otherLeft.equals(getToVertex()) && otherRight.equals(getFromVertex())) ||
				(otherLeft.equals(getFromVertex()) 
						&& (otherRight.equals(getToVertex()) ||	otherRight.equals(getFromVertex()))));	
		if (!btw)
			return false;
		if (otherEdge.getName() == null ||
				getName() == null)
			return true;
		else
			return otherEdge.getName().equals(getName());
	}
	
	/**
	 * Unlike getOtherVertex, this never returns null. Any vertex that does not equal the to-vertex
	 * gets the to-vertex back.
	 */
	public ClioVertex otherSide(ClioVertex v) { 
		ClioVertex left = (ClioVertex)getToVertex();
		ClioVertex right = (ClioVertex)getFromVertex();

		if (v.equals(left))
			return right;
		else
			return left; 
	}
	
	/**
	 * With a user object present, the output is that object's text plus "*" for required edges.
	 * Otherwise it is the edge name with its cost.
	 */
	public String toString() {
		if (getUserObject() == null)
			return new String(super.toString() + "(cost " + getCost() + ")");
		else
			return getUserObject().toString() + (isRequired() ? "*" : "");
	}	

}
