package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.Iterator;
import java.util.Set;

/**
 * Graph for a ClioGraph that attaches a Clio object (attribute objects 
 * and table objects) to an edge/vertex pair
 * Can be used to represent either schemas or queries
 * Uses name/texts to differentiate between edges
 * and vertices
 * Includes methods for reachability and shortest paths vertex-to-vertex 
 */
public class ClioGraph extends Graph 
{
  private transient boolean debug = false;
  
	protected boolean computeClosure;  // computed closure
	private int genID;
	/**
	 * Indexed by vertex ID, so each ID must be below the vertex count when computeReachability
	 * runs.
	 */
	protected short[][] reachability;    // cache reachability information, based on IDs of vertices
								         // this is done because ClioEdges support the heterogeneous
										 // closure and composition of associations

	/**
	 * Constructor
	 */
	public ClioGraph() {
		super();
		genID = 0;
	}
	
 
	public boolean add(ClioEdge e) {
		return super.add(e);
	}
	

    /**
     * add a vertex
     * @param v  vertex to be added
     * @return true if the vertex was not already in the graph
     */
    public boolean add(ClioVertex v) {
    	boolean retValue = super.add(v);
    	// Assign an ID to the vertex
    	if (retValue) {
    		// IDs rise from 0 in the order vertices are first added; a repeat add keeps the old
    		// ID.
    		v.setID(genID++);
    	}
        return retValue;
    }


	/**
	 * Returns all vertices on this graph
	 */
	public Set allVertices() {
		return super.allVertices();
	}

	/**
	 * Returns all edges on this graph
	 */
	public Set allEdges() {
		return super.allEdges();
	}
	
	/**
	 * Returns where a path exists between two vertices and the length of this path
	 * 
	 * It is important to remember that existence of a path is only one part of the "semantics" 
	 * of an instantiation of two cloned schemas. In particular, cardinalities must be accounted 
	 * for to check that the path actually provides sufficient information for a good transform.  
	 * For example:
	 * 
	 * Source: 1-* or weak, Target: 1-1, target not satisfied
	 * Source: *-1 or weak, Target: *-1, infinite correspondences 
  	 *
	 * @param vStart - starting vertex
	 * @param vEnd - ending vertex
	 * @return -1 if no path, otherwise the length (in degrees) of the first path found between
	 *  two nodes (0 if the two are the same) 
	 */
	public int existsPath(ClioVertex vStart, ClioVertex vEnd) {
		// Short circuit if the vertices are the same.	
		if (vStart.equals(vEnd)) {
			// Distance to itself is 0.
			return 0;
		}
		// Create an ordered set of visited vertices so that each vertex is only 
		//  visited once.
		OSet visited = new OSet();
		return existsPath(vStart, vEnd, visited);
	}

	/**
	 * Returns where a path exists between two vertices and the length of this path
	 *
	 * @param vStart - starting vertex
	 * @param vEnd - ending vertex
	 * @return -1 if no path, otherwise the length (in degrees) of the first path found between two nodes
	 */
	protected int existsPath(ClioVertex vStart, ClioVertex vEnd, OSet visited) {
		if (debug) System.out.println("existsPath("+vStart+", "+vEnd+", "+visited);
		// Short circuit if the vertices are the same.	
		if (vStart.equals(vEnd)) {
			// Distance to itself is 0.
			return 0;
		}

		// Visited vertices stay marked across branches, so the length returned is from the first
		// path found depth-first, not the shortest.
		visited.add(vStart);

		// Compute all of vertex's neighbors.
		Set neighbors = vStart.allNeighbors(this);
		if (debug) System.out.println(vStart+" neighbors are: "+neighbors.toString());
		if (debug) System.out.println(vStart+" edges are: "+vStart.allEdges().toString());

		for (Iterator n = neighbors.iterator(); n.hasNext();)
		{
			ClioVertex neighbor = (ClioVertex) n.next();
			// Skip vertices already visited
			if (!visited.contains(neighbor))
			{
				int length = existsPath(neighbor, vEnd, visited);
				if (length>=0) {
					return 1+length;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Computes path lengths between pairs of vertices, caches them by vertex ID
	 * and prints the resulting matrix
	 */
	public void computeReachability() {
		Set vertices = allVertices();
		if (debug) System.out.println(vertices);
		if (debug) System.out.println(vertices.size());
		// A 0 entry means not yet known reachable.
		reachability = new short[vertices.size()][vertices.size()];
		
        // Mark direct neighbors as reachable with a path length of 1
		for (Iterator i=vertices.iterator(); i.hasNext(); ) {
			ClioVertex vs = (ClioVertex) i.next();
			int vsi = vs.getID();
			Set neighbors = vs.allNeighbors(this);
			for (Iterator n=neighbors.iterator(); n.hasNext(); ) {
				ClioVertex vn = (ClioVertex) n.next();
				int vsn = vn.getID();
				// Neighbour links are stored in both directions, so the matrix stays symmetric.
				reachability[vsi][vsn]=1;
				reachability[vsn][vsi]=1;
			}
		}
		
		// A single pass with no repeats: paths needing more than one intermediate step may stay 0
		// if their parts were not filled in earlier.
		for (int j=0; j<vertices.size(); j++) {
			for (int i=j+1; i<vertices.size(); i++) {
				if (reachability[i][j]==0) {
					// 1000 stands for no path found through any k.
					short minPathSize = 1000;
					for (int k=0; k<vertices.size(); k++) {
						if (k!=i && reachability[k][j]!=0 && reachability[k][i]>0) {
							// Example: k one step from j and two steps from i gives 3.
							int pathSize = reachability[k][j]+reachability[k][i];
							if (pathSize < minPathSize) {
								minPathSize = (short) pathSize;
							}
						}
					}
					if (minPathSize<1000) {
						reachability[i][j]=minPathSize;
						reachability[j][i]=minPathSize;
					}
				}
			}
		}
		
        // The matrix is always printed once it is computed.
        for (int i=0; i<vertices.size(); i++) {
        	for (int j=0; j<vertices.size(); j++) {
        		System.out.print("["+reachability[i][j]+"]");
		} 
		System.out.println();
	}

	}
	
	/**
	 * Compute shortest paths between nodes using Floyd-Warshall algorithm
	 */
	private static int INF = Integer.MAX_VALUE/2;
	/**
	 * D1 holds two layers used alternately: layer k%2 is written from layer (k+1)%2.
	 */
	protected void computeShortestPaths() {
		Set vertices = allVertices();
		int n = vertices.size();
		double[][][] D1 = new double[n][n][2];
		
		// Initialize D1, which represents the direct edge cost between two vertices
		int i=0;
		// Vertex positions follow the set's iteration order, which must stay the same across both
		// loops.
		for (Iterator ii = vertices.iterator(); ii.hasNext(); i++) {
			ClioVertex vi =  (ClioVertex) ii.next();
			int j=0;
			for (Iterator ji = vertices.iterator(); ji.hasNext(); j++) {
				ClioVertex vj =  (ClioVertex) ji.next();		
				// INF is half of Integer.MAX_VALUE, so adding two INF values cannot overflow.
				D1[i][j][0] = INF;
				if (i != j) {
					Set edges = getEdges(vi,vj);
					for (Iterator ki = edges.iterator(); ki.hasNext(); ) {
						ClioEdge edge = (ClioEdge) ki.next();
						// Among parallel edges the cheapest wins; with edges of cost 20 and 10
						// between V1 and V2, the entry is 10.
						D1[i][j][0] = Math.min(D1[i][j][0],edge.getCost());
					}
				} else {
					D1[i][j][0] = 0;
				}
			}
		}
		
		// Compute length of shortest paths
		for (int k=1; k<=n; k++) {
			for (i=0; i<n; i++) {
				for (int j=0; j<n; j++) {
					int k0 = k%2;
					int k1 = (k+1)%2;

					// Round k allows vertex k-1 as an intermediate point.
					D1[i][j][k0] = Math.min(
							D1[i][j][k1],						// old shortest path
							D1[i][k-1][k1]+D1[k-1][j][k1]		// new path utilizing k-1 vertex
					);
				}
			}
		}	
		
		for (i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				// After n rounds the result is in layer n%2.
				if (D1[i][j][n%2] == INF)     // Added for clarity
					System.out.print("INF, ");
				else
					System.out.print(D1[i][j][n%2]+", ");
			}

			System.out.println();
		}
	}

	

	/**
	 * Main method for testing program
	 */
	public static void main(String [] args) {
		ClioGraph graph;

		graph = new ClioGraph();
		
		ClioVertex v1, v2, v3, v4, v5, v6, v7, v8, v9;
		ClioEdge e12, e12b, e16, e17, e23, e27, e34, e37, e45, e47, e56, e57, e67, e89;
		
		v1 = new ClioVertex("V1",null);
		v2 = new ClioVertex("V2",null);
		v3 = new ClioVertex("V3",null);
		v4 = new ClioVertex("V4",null);
		v5 = new ClioVertex("V5",null);
		v6 = new ClioVertex("V6",null);
		v7 = new ClioVertex("V7",null);
		v8 = new ClioVertex("V8",null);
		v9 = new ClioVertex("V9",null);
		
		e12 = new ClioEdge(v1,v2,"1-2a",null,20);
		e12b = new ClioEdge(v1,v2,"1-2b",null,10);
		e16 = new ClioEdge(v1,v6,"1-6",null,23);
		e17 = new ClioEdge(v1,v7,"1-7",null,1);
		
		e23 = new ClioEdge(v2,v3,"2-3",null,15);
		e27 = new ClioEdge(v2,v7,"2-7",null,4);
		
		e34 = new ClioEdge(v3,v4,"3-4",null,3);
		e37 = new ClioEdge(v3,v7,"3-7",null,9);
		
		e45 = new ClioEdge(v4,v5,"4-5",null,17);
		e47 = new ClioEdge(v4,v7,"4-7",null,16);
		
		e56 = new ClioEdge(v5,v6,"5-6",null,28);
		e57 = new ClioEdge(v5,v7,"5-7",null,25);
		
		e67 = new ClioEdge(v6,v7,"6-7",null,36);

		e89 = new ClioEdge(v8,v9,"8-9",null,1);
		
		graph.add(v1);
		graph.add(v2);
		graph.add(v3);
		graph.add(v4);
		graph.add(v5);
		graph.add(v6);
		graph.add(v7);
		
		graph.add(e12);
		graph.add(e12b);
		graph.add(e16);
		graph.add(e17);

		graph.add(e23);
		graph.add(e27);
		
		graph.add(e34);
		graph.add(e37);
		
		graph.add(e45);
		graph.add(e47);

		graph.add(e56);
		graph.add(e57);
		
		graph.add(e67);
		
		graph.add(v8);
		graph.add(v9);
		graph.add(e89);		

		System.out.println(graph);
		
		// Try different paths from above test graph
		System.out.println("Are v33 and v77 reachable? "+graph.existsPath(v3,v7));
		System.out.println("Are v11 and v22 reachable? "+graph.existsPath(v1,v2));
		System.out.println("Are v66 and v66 reachable? "+graph.existsPath(v6,v6));
		System.out.println("Are v11 and v77 reachable? "+graph.existsPath(v1,v7));
		
		System.out.println("Are v33 and v88 reachable? "+graph.existsPath(v3,v8));
		System.out.println("Are v88 and v33 reachable? "+graph.existsPath(v8,v3));
		
		System.out.println();
	}
}
