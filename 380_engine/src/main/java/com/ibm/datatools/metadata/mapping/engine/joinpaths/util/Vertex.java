package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Class to represent an vertex, and store its name,
 * its userobject,
 * and for each graph this vertex belongs to, the edges adjacent to this vertex 
 * belonging to the corresponding graph.
 * 
 *
 */
public class Vertex {
	/** The name of this vertex*/
	private String name;		
	/** user supplied userObject*/
    private Object userObject;
    /** HashSet of EdgesInfo structures*/
	private HashSet edgesPerGraph;

	/**
	 * class to represent the Edges belonging to a graph
	 * For each graph, the vertex belongs to,
	 * the vertex has an EdgesInfo structure that contains
	 * a HashSet with all the Edges adjacan to this vertex belonging to
	 * the corresponding graph
	 *  
	 * 
	 *
	 */
	class EdgesInfo {
		/**
		 * Equality and hash depend only on this graph, so the set holds at most one EdgesInfo per
		 * graph.
		 */
		Graph theGraph;
		/** the list of edges of the graph theGraph that are connected to the current vertex*/
		HashSet edges;
		public EdgesInfo(Graph g) { 
			this.theGraph = g; 
			this.edges = new HashSet(5); 
		}
		public int hashCode() { return this.theGraph.hashCode(); }
		public boolean equals(Object o) {
			EdgesInfo ei = (EdgesInfo)o;
			return ei.theGraph.equals(this.theGraph);
		}
	}
	
	/**
	 * Constructs a new vertex vertex with name name
	 * @param name The name of the Vertex
	 */	
    public Vertex(String name){ this(name, null); }
    /**
	 * Constructs a new vertex vertex with name name, and userObject userObject
	 * @param name The name of the Vertex
	 * @param userObject The data this vertex represents
	 */	
    public Vertex(String name, Object userObject){
		// A null name throws NullPointerException. Equality and hashing rely on the name, so
		// vertices with equal names are treated as the same vertex.
		this.name = new String(name);		
		this.userObject = userObject;
		this.edgesPerGraph = new HashSet(5);
    }
    /**
	 * @return the name of this vertex
	 */	
    public String getName(){return name;}
    
	/**
	 * @return the userObject associated with this vertex
	 */	
    public Object getObject() { return this.userObject; }
	/**
	 * @param o, which should become the userObject of this vertex
	 */	
    public void setObject(Object o) {
    	this.userObject = o;
    }
    
	/**
	 * @return all neighboring vertices of this vertex that belong to
	 * graph g, and null, iff this vertex has no edge information for g
	 */	
    public Set allNeighbors(Graph g) {
		for(Iterator i = this.edgesPerGraph.iterator(); i.hasNext();) {
			EdgesInfo ei = (EdgesInfo)i.next();
			if (g.equals(ei.theGraph))
				return this.allNeighbors(ei);
		}
		//no such graph g
		return null;
    }
    /**
	 * @return all neighboring vertices of this vertex that belong to
	 * EdgesInfo structure ei.
	 * The code determines the set of neighbors from all edges that belong
	 * to the corresponding graph
	 */	
    Set allNeighbors(EdgesInfo ei){
		HashSet neighbors = new HashSet(5);
		for (Iterator i = ei.edges.iterator(); i.hasNext();) {
			Edge e = (Edge)i.next();
			// An edge that does not touch this vertex adds null. A self-loop adds this vertex
			// itself.
			Vertex neighborVertex = e.getOtherVertex(this);
			neighbors.add(neighborVertex);
		}
		return neighbors;
    }
	/**
	 * public method Set allNeighbors()
	 * @return all neighboring vertices of this vertex
	 */	
    public Set allNeighbors(){
		Iterator i = this.edgesPerGraph.iterator();
		HashSet allNeighbors = new HashSet(10);
		while(i.hasNext()) {
			EdgesInfo ei = (EdgesInfo)i.next();
			Set neighbors = allNeighbors(ei);
			allNeighbors.addAll(neighbors);
		}
		return allNeighbors;
	}

    /**
   	 * @return all edges belonging to graph g and connected to this vertex
   	 */	
    public Set allEdges(Graph g){
		for(Iterator i = this.edgesPerGraph.iterator(); i.hasNext();) {
			EdgesInfo ei = (EdgesInfo)i.next();
			if (g.equals(ei.theGraph)){
				// Returns a copy, so callers can change it without touching the stored adjacency.
				// It returns null when this vertex has no record for g.
				return new HashSet(ei.edges);
			}
		}
		//no such graph g
		return null;    
    }

    /**
   	 * @return all edges from all graphs connected to this vertex
   	 */	
    public Set allEdges(){
		// Union over all graphs. An edge shared by several graphs appears once, going by Edge
		// equality on name.
		HashSet allEdges = new HashSet();
		for(Iterator i = this.edgesPerGraph.iterator(); i.hasNext();) {
			EdgesInfo ei = (EdgesInfo)i.next();
			allEdges.addAll(ei.edges);
		}
		return allEdges;    
    }
    
    /**
	 * @return the hashcode of this vertex
	 * the hashcodeis exactly that one of the name of the vertex
	 */
    public int hashCode(){ return this.name.hashCode(); }
    
	/**
	 * inherited from object, performs a equality check between o and this vertex
	 * @return true, iff this vertex and o are equall
	 */    
    public boolean equals(Object o) {
		Vertex v = (Vertex)o;
		return v.getName().equals(getName());
    }
	/**
	 * @return the String representation for this vertex
	 * which is exactly the vertex name.
	 */
	public String toString(){return getName();}

	
	/**
	 * package method addGraph(Graph g)
	 * @param g, the new graph to which this vertex is belongs
	 */
	boolean addGraph(Graph g) {
		//first check if this vertex already belongs to that graph
		if (this.edgesPerGraph.contains(new EdgesInfo(g))) {
			return false;
		}
		EdgesInfo ei = new EdgesInfo(g);
		this.edgesPerGraph.add(ei);
		return true;
	}
	/**
	 * Returns false and records nothing when this vertex has no EdgesInfo for g. Callers must add
	 * the graph to the vertex first.
	 */
	boolean addEdge(Edge e, Graph g) {
		boolean somethingAdded = false;
		for(Iterator i = this.edgesPerGraph.iterator(); i.hasNext();) {
			EdgesInfo ei = (EdgesInfo)i.next();
			if (ei.theGraph.equals(g)) {
				ei.edges.add(e);
				somethingAdded = true;
				break;
			}
		}
		return somethingAdded;
	}
	
	boolean removeGraph(Graph g) {
		EdgesInfo ei = new EdgesInfo(g);
		if (!this.edgesPerGraph.contains(ei))
			return false;
		else
			this.edgesPerGraph.remove(ei);
		return true;
	}	
}
