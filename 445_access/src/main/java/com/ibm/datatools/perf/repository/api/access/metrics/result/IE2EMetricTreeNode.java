package com.ibm.datatools.perf.repository.api.access.metrics.result;

import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;

import java.util.Iterator;

/**
 * Provides an end-to-end metrics tree structure. The entity tree is:
 * <ul>
 * <li>database
 *   <ul>
 *     <li>Top Activities Metrics</li>
 *     <li>Global Pre-Defined Workloads</li>
 *     <li>Global User-Defined Workloads</li>
 *     <li>Top Statements Metrics</li>
 *     <li>Top Partitions Metrics</li>
 *   </ul>
 * </li>
 * </ul>
 * 
 */
public interface IE2EMetricTreeNode extends IMetricTreeNode
{
  /**
   * Retrieve all workload definitions under this node. ONLY from
   * a predefined/user-defined group node, else the list will be empty.
   * @return A list of workload definitions
   */
  public Iterator<IWorkloadDefinition> getWorkloadDefinitions();

  /**
   * Retrieve all workload clusters under this node. ONLY from
   * a predefined/user-defined group node, else the list will be empty.
   * @return A list of workload clusters
   */
  public Iterator<IWorkloadCluster> getWorkloadClusters();

  /**
   * Get all workload cluster groups under this node. ONLY from
   * a workload cluster node, else the list will be empty.
   * 
   * @return the list of cluster groups which this workload definition 
   * corresponds to
   */
  public Iterator<IWorkloadClusterGroup> getWorkloadClusterGroups();
  
  /**
   * Get workload definition of the node. ONLY for a workload cluster group
   * node.
   * @return the parent workload definition of this node. Null if:
   * <ul>
   * <li>the workload cluster group does not belong to a workload definition (it's not predefined/userdefined)</li>
   * <li>the node type has no parent workload definition</li>
   * </ul> 
   */
  public IWorkloadDefinition getParentWorkloadDefinition();
  
  /**
   * Returns an iterator to parse the tree node with
   * {@link IMetricTreeNode#getFirstChildMetric(com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition, Integer)}
   * @return a <code>Iterator<IE2EMetricTreeNode></code>.
   */
  public Iterator createIterator();
  
  /**
   * Get the nodes of a certain type with a certain workload definition from a top node level type
   * @param recordType the node type to start with
   * @param workloadDefinition the workload definition we will need to look for 
   * @return the <code>Iterator</code> for the belonging nodes
   */
  public Iterator<IE2EMetricTreeNode> getTreeNodes(E2EMetricRecordType recordType, IWorkloadDefinition workloadDefinition);
  
  /**
   * Get the workload cluster nodes which are associated with a given workload cluster group which is a child
   * of the current tree node (of a certain level).
   * @param workloadClusterGroup the group for which to get the children
   * @return an iterator to workload cluster groups which corresponds to this workload cluster group
   */
  public Iterator<IE2EMetricTreeNode> getWorkloadClusterTreeNodes(IWorkloadClusterGroup workloadClusterGroup);
}
