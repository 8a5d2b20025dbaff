package com.ibm.datatools.perf.repository.api.access.metrics.result;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;

import java.util.Iterator;

/**
 * Provides a (barely useable) metric tree structure for get(Metric)-calls in the tree.
 * <p> If called to retrieve a metric, the owning node is called with the metricDefinition to see if 
 * the metric (which you might or might not have requested in a query) is owned by them.<br>
 * If the tree node does not have the metric themself, they will ask all the children down the tree.<br>
 * The first occurance of the specified metric will be returned.
 * 
 */

public interface IMetricTreeNode
{
  /**
   * Retrieve an information whether this <code>IMetricTreeNode</code> is a top root node.
   * @return <code>true</code> if this node is a root node, <code>false</code> if not
   */
  public boolean isRoot();

  /**
   * Retrieves an information whether this metric tree node is a leaf.
   * @return <code>true</code> if this metric tree node is an leaf, <code>false</code> if not
   */
  public boolean isLeaf();

  /**
   * Get the owner MetricTreeNode of the node to traverse the tree.
   * @return the parent node of the current node, null if this node is the root
   */
  public IMetricTreeNode getParentNode();

  /**
   * Return all tree nodes holding the requested metric.
   *
   * @param metricDefinition the metric to look for
   * @return iterator with the relevant metrics
   */
  public Iterator<IMetricTreeNode> getTreeNodes (IMetricDefinition metricDefinition);

  /**
   * Return all tree nodes holding the requested metric for the given database.
   * @param metricDefinition the metric to look for
   * @param databaseID the database to which the search is limited
   * @return iterator with the tree nodes holding the requested metric
   */
  public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition metricDefinition, Integer databaseID);

  /**
   * Returns an iterator to iterate through all children nodes.
   * @return an iterator to iterate through all children nodes
   */
  public Iterator<IMetricTreeNode> getChildrenIterator();

  /**
   * Retrieve the number of children nodes which are attached to this node.
   * @return the number of all children nodes
   */
  public int getNumberOfChildren();

  /**
   * Returns an <IMetric> regarding the <IMetricDefinition> in
   * the first (IMetricRecord containing) node around. The root and all the branch-nodes are
   * replaced by their 0'th respective child-node respectively.
   * @param metricDefinition the metric to look for
   * @return the requested metric or null if not available
   */
  public IMetric getFirstChildMetric(IMetricDefinition metricDefinition);

  /**
   * Returns an <IMetric> regarding the <IMetricDefinition> in
   * the first (IMetricRecord containing) node around. The root and all the branch-nodes are
   * replaced by their 0'th respective child-node respectively.
   * @param metricDefinition the metric to look for
   * @param databaseID the database for which to get the metric, else ignore
   * @return the requested metric or null if not available
   */
  public IMetric getFirstChildMetric(IMetricDefinition metricDefinition, Integer databaseID);

  /**
   * Descends the node tree starting by <IMetricTree> 'startNode' and finds the first node with the
   * given MetricDefinition. The nodes themselves are replaced by their respective 0'th child-node. You should
   * thus have a MetricTree where the MetricDefinition you are trying to get is an array of length 1.
   * @param startNode the node to start descending from
   * @param metricDefinition the metric to look for
   * @return the requested node
   */
  public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode startNode, IMetricDefinition metricDefinition);

  /**
   * Descends the node tree starting by <IMetricTree> 'startNode' and finds the first node with the
   * given MetricDefinition. The nodes themselves are replaced by their respective 0'th child-node. You should
   * thus have a MetricTree where the MetricDefinition you are trying to get is an array of length 1.
   * @param startNode the node to start descending from
   * @param metricDefinition the metric to look for
   * @param databaseID the database to which the metric get is limited
   * @return the requested node
   */
  public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode startNode, IMetricDefinition metricDefinition, Integer databaseID);

  /**
   * Retrieve the metric record object associated with this metric tree node.
   *
   * @return the metric held at this node
   */
  public IMetricRecord getMetricRecord();

  /**
   * @return a string representation of this <code>IMetricTreeNode</code> with time information.
   * @see IMetric#toStringWithTimeInformation()
   */
  public String toStringWithTimeInformation();
}
