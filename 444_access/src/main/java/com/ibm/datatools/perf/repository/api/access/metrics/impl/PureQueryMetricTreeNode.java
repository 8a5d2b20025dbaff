/*
 * Builds a tree of pureQuery metric records in which each node holds one record, a link to its
 * parent and an ordered list of direct children. addNode sets the link in both directions. The
 * child lookups scan only the direct children, never deeper descendants, and they filter on a
 * metric definition and an optional database id. Both getFirstNodeWithMetric variants throw
 * UnsupportedOperationException. toString lists this node's record and then each child's record
 * with a zero-based index.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class implements the interface {@link IMetricTreeNode} for
 * pureQuery metric records.
 */
public class PureQueryMetricTreeNode implements IMetricTreeNode {

	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5724-Y94\n Copyright Examplesoft 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.";
	
	private PureQueryMetricRecord metricRecord;
	/**
	 * A null parent is what makes isRoot return true, so a node counts as a root until some other
	 * node's addNode adopts it.
	 */
	private PureQueryMetricTreeNode parent = null;
	/**
	 * Kept in insertion order, and that order decides which match the "first" lookups return.
	 */
	private ArrayList<PureQueryMetricTreeNode> childrenNodes = new ArrayList<PureQueryMetricTreeNode>();

	/**
	 * Constructor
	 * @param record {@link PureQueryMetricRecord}
	 */
	public PureQueryMetricTreeNode(PureQueryMetricRecord record) {
		this.metricRecord = record;
	}

	/**
	 * Adds a new {@link PureQueryMetricTreeNode} as children of the caller instance
	 * @param node {@link PureQueryMetricTreeNode}
	 */
	public void addNode(PureQueryMetricTreeNode node) {
		// Nothing removes the node from a former parent's list, so adding it under two parents
		// leaves it in both lists with its parent field pointing at the later one.
		childrenNodes.add(node);
		node.setParentNode(this);
	}

	/**
	 * Sets the parent node {@link PureQueryMetricTreeNode} of the caller instance
	 * @param node {@link PureQueryMetricTreeNode}
	 */
	public void setParentNode(PureQueryMetricTreeNode node) {
		this.parent = node;
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getChildrenIterator()
	 */
	public Iterator<IMetricTreeNode> getChildrenIterator() {
		// Copies the children into a new list typed as IMetricTreeNode, so removing elements
		// through the returned iterator leaves childrenNodes untouched.
		ArrayList<IMetricTreeNode> ret = new ArrayList<IMetricTreeNode>();
		Iterator<PureQueryMetricTreeNode> originalIterator		= this.childrenNodes.iterator();
		while (originalIterator.hasNext()) {
			ret.add(originalIterator.next()); 
		}
		return ret.iterator();
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getFirstChildMetric(com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition)
	 */
	public IMetric getFirstChildMetric(IMetricDefinition def) {	
		// A null database id turns off the database filter, so the first child holding the metric
		// wins.
		return getFirstChildMetric(def, null);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getFirstChildMetric(com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition, java.lang.Integer)
	 */
	public IMetric getFirstChildMetric(IMetricDefinition def, Integer databaseId) {	
		
		IMetric		 metric = null;
		Iterator<PureQueryMetricTreeNode> it = this.childrenNodes.iterator();
		while(it.hasNext()) { 
			PureQueryMetricTreeNode node = it.next();
			// Children without a record are skipped rather than matched.
			if (node.getMetricRecord() != null) {
				metric = node.getMetricRecord().getMetric(def);	
				// Both conditions must hold for the same child. For example, with child A
				// (database 1) and child B (database 2) both holding the metric, databaseId 2
				// returns B's metric and null returns A's.
				if (metric!= null && (databaseId == null || node.getMetricRecord().getDatabaseId().equals(databaseId))) {	
					return metric;	
				}
			}
		}
		// Reached when there are no children or none matches.
		return null;
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getFirstNodeWithMetric(com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode, com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition)
	 */
	public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode root, IMetricDefinition def) {
		throw new UnsupportedOperationException("getFirstNodeWithMetric() is not supported for PureQuery tree nodes.");
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getFirstNodeWithMetric(com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode, com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition, java.lang.Integer)
	 */
	public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode root, IMetricDefinition def, Integer databaseId) {
		throw new UnsupportedOperationException("getFirstNodeWithMetric() is not supported for PureQuery tree nodes.");
	}


	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getMetricRecord()
	 */
	public IMetricRecord getMetricRecord() {
		return this.metricRecord;
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getNumberOfChildren()
	 */
	public int getNumberOfChildren() {
		return this.childrenNodes.size();
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getParentNode()
	 */
	public IMetricTreeNode getParentNode() {
		return this.parent;
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getTreeNodes(com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition)
	 */
	public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition def) {
		return this.getTreeNodes(def, null);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getTreeNodes(com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition, java.lang.Integer)
	 */
	public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition def, Integer databaseId) {
		Iterator<PureQueryMetricTreeNode> it = this.childrenNodes.iterator();
		ArrayList<IMetricTreeNode> list = new ArrayList<IMetricTreeNode>();
		while(it.hasNext()) {
			PureQueryMetricTreeNode node = it.next();
			if (node.getMetricRecord() != null) {
				// The cast always succeeds because the field is declared as PureQueryMetricRecord,
				// and it is needed to call containsMetricDefinition.
				PureQueryMetricRecord record = (PureQueryMetricRecord) node.getMetricRecord();
				// Matches on containsMetricDefinition rather than a non-null getMetric result, and
				// it collects every matching child instead of stopping at the first one.
				if (record.containsMetricDefinition(def) && (databaseId == null || record.getDatabaseId().equals(databaseId))) {
					list.add(node);
				}
			}
		}
			
		// Returns an empty iterator when no child matches.
		return list.iterator();
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#isLeaf()
	 */
	public boolean isLeaf() {
		// Only the number of children decides this; whether the node has a record plays no part.
		if (this.getNumberOfChildren() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#isRoot()
	 */
	public boolean isRoot() {
		if (this.getParentNode() == null) {
			return true;
		}
		return false;
	}

	public String toStringWithTimeInformation() {
		// Uses the platform line separator, so the output differs between operating systems.
		String 				NEW_LINE = System.getProperty("line.separator");
		StringBuffer 		sb	= new StringBuffer();

		sb.append(NEW_LINE );
		sb.append ("Root: " + this.getMetricRecord().toStringWithTimeInformation());
		sb.append(NEW_LINE);

		Iterator<PureQueryMetricTreeNode> it = this.childrenNodes.iterator();
		// A zero-based index, so two children print as "0: ..." and "1: ..." after the "Root:"
		// line.
		int i = 0;

		while (it.hasNext()) {
			sb.append (i++);
			sb.append (": ");
			PureQueryMetricTreeNode node = it.next();
			sb.append(node.getMetricRecord().toStringWithTimeInformation());
			sb.append(NEW_LINE);
		}

		return sb.toString();
	}

	public String toString() {
		// Delegates so that the default string form includes the time information of every record.
		return toStringWithTimeInformation();
	}
	
	
	
}
