package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Class to represent a general CLIO JoinGraph,
 * that is derived from ClioGraph, but additional functions to compute
 * partition classes
 * 
 *
 */

public class JoinGraph extends ClioGraph {

	/** List of partition classes*/
	ArrayList eqClasses = new ArrayList();
	/**
	 * One representative entry per partition, the first in PID order. It is filled by
	 * computePartitions.
	 */
	ArrayList partitions = new ArrayList();
	/**
	 * Keyed by each vertex's user object. Vertices that share a user object overwrite each other,
	 * so the last one in sorted order wins.
	 */
	HashMap tableToPartitionMap = new HashMap();
	
	/**
	 * @return the list of partition classes in this graph
	 */
	public ArrayList getPartitions() { return eqClasses; }
	/**
	 * @return the list of partition classes in this graph
	 */
	public ArrayList getPartitionIndex() { return partitions; }
	

	public interface Partition {
		public int getPID();
		public Vertex getVertex();
	}
	class PVisitInfo implements Partition{	
		int classID;
		boolean visited;
		Vertex vertex;
		//used to compute partition classes
		public PVisitInfo(int id, Vertex vertex) {
			this.classID = id;
			this.vertex = vertex;
			this.visited = false;
		}
		public int getPID() { return classID; }
		public Vertex getVertex() { return vertex; }
		public String toString() { return vertex.toString() + "->" + classID; }
	}
	
	/**
	 * Returns Partition class for this Object o
	 */	
	public int getPIDFor(Object o) {
		// Throws NullPointerException when o has no entry, including before computePartitions has
		// run.
		Partition p = (Partition)tableToPartitionMap.get(o);
		return p.getPID();
	}
	public Partition getPartitionInfoFor(Object o) {
		Partition p = (Partition)tableToPartitionMap.get(o);
		return p;
	}
	/**
	 * Relies on eqClasses being sorted by PID after computePartitions, so it stops at the first
	 * larger PID. Before that, eqClasses is empty and the result is empty.
	 */
	public ArrayList getPartition(int pid) {
		ArrayList partition = new ArrayList();
		for (int i = 0; i < eqClasses.size(); i++) {
			Partition p = (Partition)eqClasses.get(i);
			int classID = p.getPID();
			if (classID == pid)
				partition.add(p);
			else if (classID > pid)
				return partition;
		}
		return partition;
	}
		
	
	/**
	 * public method computePartitions()
	 * used to compute the partition classes for this graph
	 * and associate a Partition with the user object of each vertex in this graph
	 * 
	 * @return the number of partitions
	 */
	public int computePartitions() {
		//init Vertex information
		eqClasses = new ArrayList(this.vertices.size());
		partitions = new ArrayList();
		int i = 0;
		
		// Each entry starts with its own index as class ID. Indices must match positions in
		// eqClasses, because dfsVisit addresses entries by position. All vertices must be
		// ClioVertex.
		for (Iterator v = this.vertices.iterator(); v.hasNext();i++) {
			ClioVertex node = (ClioVertex)v.next();
			PVisitInfo visitInfo = new PVisitInfo(i, node);
			eqClasses.add(visitInfo);
		}
		//visit nodes, and assign partition class numbers
		for (int k = 0; k < eqClasses.size(); k++) {
			// A vertex already reached from an earlier one returns at once, so each component
			// takes the index of its first-listed vertex. With vertices A, B, C and edge A-B, the
			// PIDs are A=0, B=0, C=2, so IDs are not consecutive.
			dfsVisit(eqClasses, k, k);
		}
		// Sorting must come after all dfsVisit calls, since those use pre-sort positions.
		// Subtraction cannot overflow because PIDs are list indices.
		Collections.sort(eqClasses, new Comparator(){
			public int compare(Object o1, Object o2) {
				Partition v1 = (Partition)o1;
				Partition v2 = (Partition)o2;
				return v1.getPID() - v2.getPID();
			}
		});
		int uniqueID = -1;
		for (int c = 0; c < eqClasses.size(); c++) {
			Partition part = (Partition)eqClasses.get(c);
			// Entries arrive grouped by PID, so a change in PID marks the first entry of a new
			// partition.
			if (part.getPID() != uniqueID){
				uniqueID = part.getPID();
				partitions.add(part);
			}
			ClioVertex v = (ClioVertex)part.getVertex();
			tableToPartitionMap.put(v.getUserObject(),part);
		}
		// This is the number of connected components among this graph's vertices.
		return partitions.size();
	}

	/**
	 * protected void method dfsVisit(ArrayList classes, int nodeID, int classID)
	 * 
	 * recursively visits all neighbor nodes of vertex recursively
	 * and assigns the same partition class number to all visited Vertices
	 * 
	 * @param classes		the partition number array
	 * @param nodeID		the vertex ID from where the recursion should continue
	 * @param classID	the current partition class ID
	 */
	protected void dfsVisit(ArrayList classes, int nodeID, int classID) {
		
		PVisitInfo visitInfo = (PVisitInfo)classes.get(nodeID);
		if (visitInfo.visited)
			return;
		
		// Marking before recursing stops cycles from looping. Recursion depth grows with the
		// length of the DFS path, so very large components use a deep stack.
		visitInfo.visited = true;
		visitInfo.classID = classID;
		
		Vertex node = (Vertex)visitInfo.vertex;
		Set edges = node.allEdges(this);

		// Null when the vertex has no edge record for this graph; it then stays a partition on its
		// own.
		if (edges == null)
			return;

		for (Iterator e = edges.iterator(); e.hasNext();) {
			Edge edge = (Edge)e.next();
			Vertex otherVertex = edge.getOtherVertex(node);
			int s = classes.size();
			for (int j = 0; j < s; j++) {
				Partition otherVisitInfo = (Partition)classes.get(j);
				// Neighbors are matched by identity, not by equals. A neighbor instance that is
				// not in the list is skipped, and each edge costs a linear scan.
				if (otherVisitInfo.getVertex() == otherVertex) {
					dfsVisit(classes, j, classID);
					break;
				}
			}
		}
	}
}
