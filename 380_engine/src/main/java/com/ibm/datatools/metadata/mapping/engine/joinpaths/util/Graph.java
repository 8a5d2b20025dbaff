/*
 * Keeps a set of Vertex objects and a set of Edge objects, and on each successful add, or on any
 * removal, calls back into the vertex or edge with addGraph or removeGraph, so one vertex or edge
 * can sit in several graphs at once. Membership is decided by HashSet, so it rests on the equals
 * and hashCode of Vertex and Edge. Adjacency queries such as getEdges go through the vertex's own
 * allEdges(this) view rather than scanning the edges field. The main method builds two overlapping
 * graphs and prints neighbor and edge lists per graph.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Graph {

	/**
	 * Raw sets: vertices holds Vertex objects and edges holds Edge objects; the add methods pair
	 * each insertion with an addGraph call.
	 */
	HashSet vertices;
	HashSet edges;
	
	public Graph(){
		vertices = new HashSet(10);
		edges = new HashSet(10);
	}
	
	/**
	 * Returns false and skips addGraph when an equal vertex is already present, so a repeated add
	 * never calls back into the vertex twice.
	 */
	public boolean add(Vertex v){
		if ( vertices.add(v) ){
			v.addGraph(this);
			return true;
		}
		return false;
	}
	
	/**
	 * Adding an edge does not add its end vertices: in the demo e200 joins v2 and v10 and goes
	 * into graph1 only, while graph2 holds v10 without it.
	 */
	public boolean add(Edge e){
		if ( edges.add(e) ){
			e.addGraph(this);
			return true;
		}
		return false;
	}
	
	/**
	 * Calls removeGraph even when v was not in the set, and does not touch the edges set.
	 */
	public void remove(Vertex v){
		vertices.remove(v);
		v.removeGraph(this);
	}
	
	public void delete(Edge e){
		edges.remove(e);
		e.removeGraph(this);
	}
	
	/**
	 * Returns the backing set itself, not a copy, so changes made through it skip the addGraph and
	 * removeGraph callbacks; allEdges below behaves the same way.
	 */
	public Set allVertices(){
		return vertices;
	}
	
	public Set allEdges(){
		return edges;
	}
	
	/**
	 * Collects every edge of v1 in this graph whose far end equals v2, so parallel edges between
	 * the same pair, such as 1-2a and 1-2b, both qualify; the result is a new set, empty when no
	 * such edge is found.
	 */
	public Set getEdges(Vertex v1, Vertex v2){
		Set edgeSet = v1.allEdges(this);
		HashSet result = new HashSet();
		Iterator i = edgeSet.iterator();
		while ( i.hasNext() ){
			Edge e = (Edge)i.next();
			Vertex otherSide = e.getOtherVertex(v1);
			if (otherSide.equals(v2)){
				result.add(e);
			}
		}
		return result;
	}
	
	public boolean contains(Vertex v){
		return vertices.contains(v);
	}
	
	public boolean contains(Edge e){
		return edges.contains(e);
	}
	
	public String toString(){
		return new StringBuffer("Graph: ").append(vertices.toString()).append(edges.toString()).toString();
	}
	
	/**
	 * graph2 gets all ten vertices and every edge except e200, while graph1 gets v2, v3 and v10
	 * with e23 and e200. Each vertex's neighbors and edges are printed both without a graph
	 * argument and scoped to one graph, so the shared vertices v2, v3 and v10 show their per-graph
	 * differences.
	 */
	public static void main(String args[]){
		Graph graph1 = new Graph();
		Graph graph2 = new Graph();
		
		Vertex v1 = new Vertex("V1");
		Vertex v2 = new Vertex("V2");
		Vertex v3 = new Vertex("V3");
		Vertex v4 = new Vertex("V4");
		Vertex v5 = new Vertex("V5");
		Vertex v6 = new Vertex("V6");
		Vertex v7 = new Vertex("V7");
		Vertex v8 = new Vertex("V8");
		Vertex v9 = new Vertex("V9");
		Vertex v10 = new Vertex("V10");
		
		Edge e12 = new Edge(v1, v2, "1-2a", null);
		Edge e12b = new Edge(v1, v2, "1-2b", null);
		Edge e16 = new Edge(v1, v6, "1-6", null);
		Edge e17 = new Edge(v1, v7, "1-7", null);
		
		Edge e23 = new Edge(v2, v3, "2-3", null);
		Edge e27 = new Edge(v2, v7, "2-7", null);
		
		Edge e34 = new Edge(v3, v4, "3-4", null);
		Edge e37 = new Edge(v3, v7, "3-7", null);
		
		Edge e45 = new Edge(v4, v5, "4-5", null);
		Edge e47 = new Edge(v4, v7, "4-7", null);
		
		Edge e56 = new Edge(v5, v6, "5-6", null);
		Edge e57 = new Edge(v5, v7, "5-7", null);
		
		Edge e67 = new Edge(v6, v7, "6-7", null);
		
		Edge e89 = new Edge(v8, v9, "8-9", null);
		
		Edge e200 = new Edge(v2, v10, "2-10", null);
		
		graph2.add(v1);
		graph2.add(v2);
		graph2.add(v3);
		graph2.add(v4);
		graph2.add(v5);
		graph2.add(v6);
		graph2.add(v7);
		graph2.add(e12);
		graph2.add(e12b);
		graph2.add(e16);
		graph2.add(e17);
		graph2.add(e23);
		graph2.add(e27);
		graph2.add(e34);
		graph2.add(e37);
		graph2.add(e45);
		graph2.add(e47);
		graph2.add(e56);
		graph2.add(e57);
		graph2.add(e67);
		graph2.add(v8);
		graph2.add(v9);
		graph2.add(e89);
		graph2.add(v10);
		
		graph1.add(v2);
		graph1.add(v3);
		graph1.add(v10);
		graph1.add(e23);
		graph1.add(e200);
		
		System.out.println ( new StringBuffer("Graph 1 ").append(graph1).toString() );
		System.out.println ( new StringBuffer("Graph 2 ").append(graph2).toString() );
		
		System.out.println ( new StringBuffer("Neighbors of v11: ").append(v1.allNeighbors()).toString() );
		System.out.println ( new StringBuffer("Neighbors of v11 in graph2: ").append(v1.allNeighbors(graph2)).toString() );
		System.out.println ( new StringBuffer("Edges from v11: ").append(v1.allEdges(graph2)).toString() );
		
		System.out.println ( new StringBuffer("ALL Neighbors of v22: ").append(v2.allNeighbors()).toString() );
		System.out.println ( new StringBuffer("ALL Edges     of v22: ").append(v2.allEdges()).toString() );
		
		System.out.println ( new StringBuffer("Neighbors of v22 in graph1: ").append(v2.allNeighbors(graph1)).toString() );
		System.out.println ( new StringBuffer("Edges from v22 in graph1  : ").append(v2.allEdges(graph1)).toString() );
		System.out.println ( new StringBuffer("Neighbors of v22 in graph2: ").append(v2.allNeighbors(graph2)).toString() );
		System.out.println ( new StringBuffer("Edges from v22 in graph2  : ").append(v2.allEdges(graph2)).toString() );
		
		System.out.println ( new StringBuffer("Neighbors of v33: ").append(v3.allNeighbors()).toString() );
		System.out.println ( new StringBuffer("Neighbors of v33 in graph: ").append(v3.allNeighbors(graph2)).toString() );
		System.out.println ( new StringBuffer("Edges from v33: ").append(v3.allEdges(graph2)).toString() );
		
		System.out.println ( new StringBuffer("Neighbors of v99: ").append(v9.allNeighbors()).toString() );
		System.out.println ( new StringBuffer("Neighbors of v99 in graph: ").append(v9.allNeighbors(graph2)).toString() );
		System.out.println ( new StringBuffer("Edges from v99: ").append(v9.allEdges(graph2)).toString() );
		
		System.out.println ( new StringBuffer("Neighbors of v100: ").append(v10.allNeighbors()).toString() );
		System.out.println ( new StringBuffer("Neighbors of v100 in graph: ").append(v10.allNeighbors(graph2)).toString() );
		System.out.println ( new StringBuffer("Edges from v100: ").append(v10.allEdges(graph2)).toString() );
	}
}
