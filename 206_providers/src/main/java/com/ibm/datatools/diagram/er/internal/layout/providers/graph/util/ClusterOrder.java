package com.ibm.datatools.diagram.er.internal.layout.providers.graph.util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;

/**
 * Holds the ordering data for one Subgraph: its weight, depth and leaf-member count, plus the
 * other clusters it shares edges with.
 */
public class ClusterOrder {

	private Integer weight;
	private Subgraph cluster;
	private Integer depth;
	private Integer size;
	private static final int MAX_DEPTH = 10;
	private List relatedClusters = new LinkedList();

	private boolean hasSubCluster() {

		for( Iterator iter = cluster.members.iterator() ; iter.hasNext() ; ) {
			if ( iter.next() instanceof Subgraph ) return true;
		}
		return false;
	}

	private boolean isRootCluster() {

		// True when the cluster has no parent, or when its parent itself has no parent.
		return cluster.getParent() == null || ( cluster.getParent().getParent() != null ? false : true );
	}
	
	/**
	 * Counts leaf nodes recursively; nested subgraphs add their own leaves but are not counted
	 * themselves. Two nodes plus a subgraph of three nodes give 5.
	 */
	private Integer membersNumber( Subgraph g ) {
		
		int n = 0;
		for( Iterator iter = g.members.iterator() ; iter.hasNext() ; ) {
			
			Node current = ( Node ) iter.next();
			if ( current instanceof Subgraph ) {
				n += membersNumber( ( Subgraph ) current ).intValue();
			} else {
				n++;
			}
		}
		
		return new Integer( n );
	}

	/**
	 * Adds a cluster related to the current cluster.
	 * 
	 * @param cluster a cluster related to the current cluster
	 */
	public void addRelatedCluster(Subgraph cluster) {
		// The list is kept free of duplicates, compared with equals.
		if ( !relatedClusters.contains( cluster )) relatedClusters.add( cluster );
	}

	/**
	 * The depth is set to the maximum of <code>MAX_DEPTH</code>, if weight of cluster is 0
	 * and that it doest not contain any subgraph and that is is a root cluster (eg his parent's
	 * parent is null.
	 * Sets the cluster order' weight.
	 * 
	 * @param weight the weight of the cluster.
	 */
	public void setWeight(Integer weight) {
		
		this.weight = weight;
		// Size is computed here, so setCluster must come first, and getWeightWithSize needs this
		// call before it. A zero-weight root cluster with no subcluster is then given depth
		// MAX_DEPTH, overriding any depth set earlier.
		this.size = membersNumber(this.cluster);
		//		cet algorithme place les clusters isolés à la fin du processus...
		if ( weight.intValue() == 0 && !hasSubCluster() && isRootCluster() ) depth = new Integer( MAX_DEPTH );
	}

	/**
	 * Sets the cluster associated to this object.
	 * 
	 * @param cluster the cluster associated to this object.
	 */
	public void setCluster(Subgraph cluster) {
		this.cluster = cluster;
	}

	/**
	 * Sets the cluster depth.
	 * 
	 * @param depth the cluster depth.
	 */
	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	/**
	 * @return the cluster depth.
	 */
	public Integer getDepth() {
		return this.depth;
	}

	/**
	 * @return the cluster weight.
	 */
	public Integer getWeigth() {
		return this.weight;
	}
	
	/**
	 * @return the cluster weight+ members number
	 */
	public Integer getWeightWithSize() {
		// Weight 3 with 5 leaf members gives 8.
		return new Integer(weight.intValue()+size.intValue());
	}

	/**
	 * @return the cluster.
	 */
	public Subgraph getCluster() {
		return this.cluster;
	}

	/**
	 * @return the related clusters.
	 */
	public List getRelatedClusters() {
		return relatedClusters;
	}
}
