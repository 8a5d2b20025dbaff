/*
 * Ranks every subgraph among the graph's direct nodes for layout. visit wraps each one in a
 * ClusterOrder whose depth is its number of ancestors and whose weight counts edges from its plain
 * members into clusters outside its own nesting line, recording those clusters as related.
 * orderByDepth lists depth 0 first, then 1 and so on, and within a depth sorts by weight plus
 * member count, largest first. getOrderByDepth returns null until visit has run.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.EdgeList;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;

public class OrderClusters {

	private List    clusters          = new LinkedList();
	private List    orderByDepth;
	private static final boolean DEBUG             = false;

	private void insert( ClusterOrder cluster, Integer weight ) {

		// setWeight runs after initializeGraphOrder has set the depth, so its override to depth 10
		// for isolated root clusters is kept.
		cluster.setWeight( weight );
		clusters.add( cluster );
	}

	private boolean isIncluded( Subgraph g1, Subgraph g2 ) {

		Subgraph  parent = null;

		while( (parent = g1.getParent()) != null ) {
			if ( parent.equals( g2 )) return true;
			g1 = parent;
		}
		return false;
	}

	private boolean isSubCluster( Subgraph g1, Subgraph g2 ) {

		// This is also true when either side has no parent cluster, so such edges add no weight.
		if ( g1 == null || g2 == null || g1 != null && g2 != null && ( isIncluded( g2, g1 ) || isIncluded( g1, g2 ) ) ) {
			return true;
		}
		return false;
	}

	private int weightList( EdgeList list, Subgraph parent, ClusterOrder clusterOrder ) {

		int weight = 0;
		Subgraph  p1  = null;
		Subgraph  p2  = null;

		for( Iterator iter= list.iterator(); iter.hasNext() ; ) {

			Edge edge = ( Edge ) iter.next();
			p1 = edge.source.getParent();
			p2 = edge.target.getParent();
			// Edges kept inside parent are skipped; an edge from a member of A to a member of B,
			// neither nested in the other, adds 1 and records B as related.
			if ( !parent.equals( p1 ) || !parent.equals( p2 ) ) {
				if ( !isSubCluster( p1, p2 ) ) {
					if ( parent.equals( p1 ) ) clusterOrder.addRelatedCluster( p2 );
					else clusterOrder.addRelatedCluster( p1 );
					weight++;
				}
			}
		}
		return weight;
	}

	private int getWeight( ClusterOrder clusterOrder ) {

		int weight = 0;
		Node node   = null;

		for( Iterator iter = clusterOrder.getCluster().members.iterator() ; iter.hasNext() ; ) {

			node = ( Node ) iter.next();
			if ( !(node instanceof Subgraph ) ) {
				Subgraph  parent = node.getParent();
				weight += weightList( node.incoming, parent, clusterOrder ) + weightList( node.outgoing, parent, clusterOrder );
			}
		}
		return weight;
	}

	private Integer getClusterDepth( Subgraph cluster ) {

		int n = 0;
		while( (cluster = cluster.getParent()) != null ) n++;
		return new Integer( n );
	}

	private ClusterOrder initializeGraphOrder( Subgraph cluster ) {

		ClusterOrder graphOrder = new ClusterOrder();

		graphOrder.setCluster( cluster );
		graphOrder.setDepth ( getClusterDepth( cluster ) );
		return graphOrder;
	}

	private void orderCluster( Subgraph cluster ) {

		ClusterOrder order = initializeGraphOrder( cluster );

		insert( order, new Integer( getWeight( order ) ) );
	}

	private void orderedClusters( Map order, List results ) {

		Object[] keys = order.keySet().toArray();

		// TreeMap keys ascend, so walking them backwards puts the largest weight plus size first;
		// values 5, 3, 5 come out as 5, 5, 3, with ties in insertion order.
		for( int i = keys.length - 1 ; i >= 0 ; i-- ) results.addAll( ( List ) order.get( keys[ i ] ) );
	}

	private void debugOrder( List result ) {
	}

	private List  orderByDepth() {

		List orderedClusters = new ArrayList( clusters );
		Map order            = new TreeMap();
		List results         = new LinkedList();
		int depth            = 0;
		while ( orderedClusters.size() != 0 ) {
			Integer   refDepth = new Integer( depth++ );
			for( int i = 0; i < orderedClusters.size() ; i++ ) {
				ClusterOrder current = ( ClusterOrder ) orderedClusters.get( i );
				if ( current.getDepth().compareTo( refDepth ) == 0 ) {
					// Removing shifts later entries down, so i steps back to avoid skipping one.
					orderedClusters.remove( current );
					i--;
					Integer w = current.getWeightWithSize();
					if ( order.containsKey( w ) ) {
						List list = (List)order.get( w );
						list.add( current );
						order.put( w, list );
					} else {
						List list = new ArrayList();
						list.add( current );
						order.put( w, list);
					}
				}
			}
			orderedClusters( order, results );
			// Cleared so that each depth is sorted on its own.
			order.clear();
		}
		return results;
	}

	public  void visit( DirectedGraph g ) {

		Object current;

		for( Iterator iter = g.nodes.iterator() ; iter.hasNext() ; ) {
			current = iter.next();
			if ( current instanceof Subgraph)  orderCluster( ( Subgraph ) current );
		}
		//	les clusters les plus représentatifs seront positionnés en premier

		orderByDepth = orderByDepth();
		debugOrder ( orderByDepth );
	}

	public List getOrderByDepth() {

		return orderByDepth;
	}
}
