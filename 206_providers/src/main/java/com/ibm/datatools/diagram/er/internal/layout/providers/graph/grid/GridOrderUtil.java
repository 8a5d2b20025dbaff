/*
 * Picks nodes one at a time from a working list by counting graph edges. setUp stores the given
 * list as the working list and snapshots a copy; find returns the working node with most edges
 * into a comparison list, breaks ties by fewest edges to the snapshot, and can remove the winner.
 * hasNext reports when the working list is empty.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.EdgeList;
import org.eclipse.draw2d.graph.Node;

public class GridOrderUtil {
	private static final boolean DEBUG = false;
 	private List nodesList;   
 	private List originalList;
	  
	public GridOrderUtil() {
		super();
	}  
 
  	private static void debug(Node node) {
  	}

   	private static boolean shouldRegisterEdge(List nodes, Node target, Node current) {
   		// count only edges to listed nodes, excluding self edges
		if (nodes.contains(target) && (!(current.equals(target)))) {
  			return true;
   		}
   		return false;
   	}
   	
	private static Node getTarget(Edge edge, Node current) {
		return ((edge.source).equals(current)) ? edge.target : edge.source;
	}
  		
  	/**
  	 * Each edge counts once if its other end is listed and is not the node itself; with edges to A
  	 * and B, both listed, plus a self-loop, the result is 2, and duplicate edges count twice.
  	 */
  	private static int getWeight(EdgeList list, List nodes, Node current) {
    	int count = 0;
    	for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
    		Edge edge = (Edge) iterator.next();
    		if (shouldRegisterEdge(nodes, getTarget(edge, current), current))
    			count++;
  		}
   		return count;
  	}
  
  	private static int getWeight(List nodes, Node current) {
  		return getWeight(current.incoming, nodes, current) + getWeight(current.outgoing, nodes, current);
  	}

	public static int findWeight(Node node, List compareList) {
  		return getWeight(compareList, node);
	}

	/**
	 * The first node always wins initially because its value is at least 0. A tie goes to a later
	 * node only if it has strictly fewer snapshot edges, and an empty working list yields null.
	 */
	private Node findNode(List compareList) {
		int highestValue = -1;
 		int originalWeight = -1;
		Iterator iterator = null;
		Node highestNode = null;

  		for (iterator = nodesList.iterator(); iterator.hasNext(); )	{
  			Node node = (Node)iterator.next();
  			int value = getWeight(compareList, node);
  			int origValue = getWeight(originalList, node);
  			if (value > highestValue) {
 				highestValue = value;
 				originalWeight = origValue;
  				highestNode = node;
  			}
 			else if ((value == highestValue) && (origValue < originalWeight)) {
 				originalWeight = origValue;
 				highestNode = node;
  			}
  		}
  		return highestNode;
	}
	
 	public Node findAll(boolean remove) {
  		return find(nodesList, remove);
 	}
  
	public Node find(List neighboors, boolean remove) {
  		Node next = findNode(neighboors);
  		debug(next);
  		if (remove) {
  			remove(next);
  		}
 		return next;
	}

	public List getList() {
		return nodesList;
	}

	public void remove(Node node) {
		nodesList.remove(node);
	}
	
	public boolean hasNext() {
		return !(nodesList.isEmpty());
	}
	
	/**
	 * The working list is the caller's own list, so later removals shrink it; only originalList is
	 * a copy.
	 */
	public void setUp(List nodes) {
		originalList = new ArrayList(nodes);
		nodesList = nodes;
	}
	
 	public Node findMiddle() {
 		return find(nodesList, true);
 	}
}
