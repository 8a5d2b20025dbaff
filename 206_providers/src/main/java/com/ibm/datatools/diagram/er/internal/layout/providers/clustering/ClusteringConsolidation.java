/*
 * Merges single-member clusters of a draw2d node list into one. The first such cluster found keeps
 * its place and gathers the lone member of each later one. Each emptied cluster is then dropped
 * from its parent and from the list. getNodeList drives this and returns the same list, changed in
 * place.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.clustering;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.NodeList;
import org.eclipse.draw2d.graph.Subgraph;

public class ClusteringConsolidation {
	private NodeList nodeList;

	private void removeCluster(Subgraph cluster) {
		// Skips clusters that are not in the list or still hold a member, such as one whose member
		// was itself a Subgraph and so stayed put.
		if (!nodeList.contains(cluster) || !cluster.members.isEmpty())
			return;
		cluster.getParent().members.remove(cluster);
		nodeList.remove(cluster);
	}

	private void updateCluster(Subgraph oldCluster, Subgraph newCluster,
			List members) {
		// Only the first member moves, since getNodeList passes only clusters that hold exactly
		// one member.
		Node currentNode = (Node) members.get(0);
		if (currentNode instanceof Subgraph)
			return;
		oldCluster.members.remove(currentNode);
		currentNode.setParent(newCluster);
		newCluster.members.add(currentNode);
	}

	private NodeList consolidate(List clusters) {
		Subgraph cluster = null;
		Iterator iterator = clusters.iterator();
		while (iterator.hasNext()) {
			if (cluster != null) {
				Subgraph s = (Subgraph) iterator.next();
				if (!(s.members.size() == 0))
					updateCluster(s, cluster, s.members);
				removeCluster(s);
			}else
				cluster = (Subgraph) iterator.next();
		}
		return nodeList;
	}

	public ClusteringConsolidation(NodeList nodeList) {
		super();
		this.nodeList = nodeList;
	}

	public NodeList getNodeList() {
			List clusters = new LinkedList();
		Iterator iterator = nodeList.iterator();
		while (iterator.hasNext()) {
			Node node = (Node) iterator.next();
			if (node instanceof Subgraph
					&& ((Subgraph) node).getParent() != null
					&& ((Subgraph) node).members.size() == 1)
				clusters.add(node);
		}
		// For example, clusters A, B and C holding a, b and c leave A holding a, b and c, while B
		// and C are removed.
		return (clusters.size() == 0 ? nodeList : consolidate(clusters));
	}
}
