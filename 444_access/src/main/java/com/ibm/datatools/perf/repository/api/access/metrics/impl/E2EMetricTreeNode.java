package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.E2EMetricRecordType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Tree node wrapping one E2E metric record; children keep insertion order, and every traversal
 * visits this node first, then its subtrees in pre-order.
 */
public class E2EMetricTreeNode implements IE2EMetricTreeNode {
  private static final String COPYRIGHT="Licensed Materials - Property of Acme\n5724-Y94\n Copyright Acme Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.";

  /** Enumeration containing all valid depth levels for getWorkloadXYZ() iterators */
  private enum NodeIteratorDepthLevel {
    DEPTHLEVELWORKLOADCLUSTERGROUP, // used to only get E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP nodes
    DEPTHLEVELWORKLOADCLUSTER,      // used to only get E2EMetricRecordType.E2EWORKLOADCLUSTER nodes
    DEPTHLEVELALL                   // this depth level can be used to bypass the depth level restriction
  }

  private IE2EMetricTreeNode parent = null;

  private ArrayList<IE2EMetricTreeNode> childrenNodes = new ArrayList<IE2EMetricTreeNode>();

  private IE2EMetricRecord metricRecord = null;

  /**
   * Constructs a new tree node.
   * 
   * @param metricRecord The metric record for the new tree node.
   */
  public E2EMetricTreeNode(IE2EMetricRecord metricRecord) {
    this.metricRecord = metricRecord;
  }

  /**
   * {@inheritDoc}
   */
  public IWorkloadDefinition getParentWorkloadDefinition() {
    IE2EMetricTreeNode parentNode = this.getParentNode();
    if(parentNode != null) {
      // Assumes the parent's record is an E2EMetricRecord; any other record implementation fails
      // this cast with a ClassCastException.
      E2EMetricRecord record = (E2EMetricRecord)parentNode.getMetricRecord();
      return record.getWorkloadDefinition();
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public Iterator<IWorkloadClusterGroup> getWorkloadClusterGroups() {
    // Descent stops at group nodes, so groups nested below another group are never reported.
    List<IWorkloadClusterGroup> list = new ArrayList<IWorkloadClusterGroup>();

    // iterate from the start node down to the workload cluster group level
    E2EMetricTreeNodeIterator it = (E2EMetricTreeNodeIterator)createIterator(NodeIteratorDepthLevel.DEPTHLEVELWORKLOADCLUSTERGROUP);
    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();

      // only add links for workload cluster group nodes
      if(node.getMetricRecord()!=null && node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP)) {
        // A group record's workload definition is expected to be an IWorkloadClusterGroup; the
        // cast fails otherwise.
        list.add((IWorkloadClusterGroup)node.getMetricRecord().getWorkloadDefinition());
      }
    }
    return (Iterator<IWorkloadClusterGroup>)list.iterator();
  }

  /**
   * {@inheritDoc}
   */
  public Iterator<IWorkloadCluster> getWorkloadClusters() {
    // iterate from the start node down to the workload cluster level
    E2EMetricTreeNodeIterator it = (E2EMetricTreeNodeIterator)createIterator(NodeIteratorDepthLevel.DEPTHLEVELWORKLOADCLUSTER);

    // Descent stops at cluster nodes, so nothing below a cluster is visited, but groups above the
    // clusters are visited.
    List<IWorkloadCluster> list = new ArrayList<IWorkloadCluster>();

    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();

      // only add links for workload cluster nodes
      if(node.getMetricRecord()!=null && node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTER)) {
        list.add((IWorkloadCluster)node.getMetricRecord().getWorkloadDefinition());
      }
    }
    return (Iterator<IWorkloadCluster>)list.iterator();
  }

  /**
   * Returns both group and cluster definitions in pre-order, so each group precedes its clusters:
   * for a group with two clusters the order is G, C1, C2.
   */
  public Iterator<IWorkloadDefinition> getWorkloadDefinitions() {
    List<IWorkloadDefinition> list = new ArrayList<IWorkloadDefinition>();
    // iterate from the start node down to the workload cluster level
    E2EMetricTreeNodeIterator it = (E2EMetricTreeNodeIterator)createIterator(NodeIteratorDepthLevel.DEPTHLEVELWORKLOADCLUSTER);
    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
      // only add links for workload cluster group and workload cluster nodes
      if(node.getMetricRecord()!=null &&
        (node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP)
        || node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTER) ) ) {
        list.add(node.getMetricRecord().getWorkloadDefinition());
      }
    }
    return (Iterator<IWorkloadDefinition>)list.iterator();
  }

  /**
   * {@inheritDoc}
   */
  public Iterator<IMetricTreeNode> getChildrenIterator() {
    // Copies into a fresh list so callers get an iterator typed as IMetricTreeNode, and so changes
    // to the children list cannot disturb iterators already handed out.
    ArrayList<IMetricTreeNode> ret = new ArrayList<IMetricTreeNode>();
    Iterator<IE2EMetricTreeNode> originalIterator = this.childrenNodes.iterator();
    while(originalIterator.hasNext()) {
      ret.add(originalIterator.next());
    }
    return ret.iterator();
  }

  /**
   * {@inheritDoc}
   */
  public IMetric getFirstChildMetric(IMetricDefinition def) {
    return getFirstChildMetric(def, null);
  }

  /**
   * {@inheritDoc}
   */
  public IMetric getFirstChildMetric(IMetricDefinition def, Integer databaseId) {
    // Searches this node and its subtree in pre-order and returns the first metric for the
    // definition whose database id matches.
    Iterator it = createIterator();
    IMetric metric = null;

    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
      if(node.getMetricRecord()!=null) {
        metric = node.getMetricRecord().getMetric(def);
        if (metric!=null
          && (databaseId == null || node.getMetricRecord().getDatabaseId().equals(databaseId)) ) {
          return metric;
        }
      }
    }
    // When no node matches the database id, this returns null.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getNumberOfChildren() {
    return this.childrenNodes.size();
  }

  /**
   * Gives you the parent node of this node or null if it is the root node.
   *  
   * @return The parent node of this node or null if it is the root node.
   */
  public IE2EMetricTreeNode getParentNode() {
    return this.parent;
  }

  /**
   * Gives you the metric record this node holds.
   * 
   * @return The metric record this node holds.
   */
  public IE2EMetricRecord getMetricRecord() {
    return this.metricRecord;
  }

  /**
   * Gives you all tree nodes matching the given metric definition.
   * 
   * @param def Metric definition to search for.
   * 
   * @return Iterator containing tree nodes holding the given metric definition.
   */
  public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition def) {
    return getTreeNodes(def, null);
  }

  /**
   * Gives you all tree nodes matching the given metric definition.
   * 
   * @param def Metric definition to search for.
   * 
   * @param databaseId The database id responsible for the reported metric.
   * In case of a non database specific metric this can be set to null to ignore the database id.
   * 
   * @return Iterator containing tree nodes holding the given metric definition.
   */
  public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition def,Integer databaseId) {
    // Searches this node and its whole subtree, not only the direct children; a null databaseId
    // matches every database.
    Iterator it = createIterator();
    ArrayList<IMetricTreeNode> list = new ArrayList<IMetricTreeNode>();

    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
      if( node.getMetricRecord()!=null ) {
        E2EMetricRecord record = (E2EMetricRecord)node.getMetricRecord(); 
        if(record.containsMetricDefinition(def)
          && (databaseId == null || record.getDatabaseId().equals(databaseId))) {
          list.add(node);
        }
      }
    }
    return list.iterator();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLeaf() {
    if(this.getNumberOfChildren() == 0) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean isRoot() {
    if(this.getParentNode() == null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Adds another node to this tree node as child.
   * 
   * @param node Tree node being added as child.
   */
  public void addNode(E2EMetricTreeNode node) {
    // The node is appended without being detached from any earlier parent, so adding it to a
    // second parent leaves it in both child lists.
    this.childrenNodes.add(node);
    node.setParentNode(this);
  }

  /**
   * {@inheritDoc}
   */
  public void addNodes(Iterator<E2EMetricTreeNode> nodes) {
    if(nodes != null) {
      while(nodes.hasNext()) {
        addNode((E2EMetricTreeNode)nodes.next());
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public void removeNode(IE2EMetricTreeNode node) {
    // The node's parent is cleared even when it was not a child of this node.
    childrenNodes.remove(node);
    ((E2EMetricTreeNode)node).setParentNode(null);
  }

  /**
   * {@inheritDoc}
   */
  public void setParentNode(IE2EMetricTreeNode node) {
    this.parent = (IE2EMetricTreeNode)node;
  }

  /**
   * Creates a new Iterator over this Node and all of its children (works recursively).
   * 
   * @return New Iterator over this Node and all of its children.
   */
  public Iterator createIterator() {
    // Seeds the iterator with this node, so this node is visited first.
    List<IE2EMetricTreeNode> list = new ArrayList<IE2EMetricTreeNode>();
    list.add(this);
    Iterator it = new E2EMetricTreeNodeIterator(list);
    return it;
  }

  /**
   * Creates a new Iterator over this Node and all of its children (works recursively).
   * 
   * @param level Depth level to reach in the hierarchy.
   * 
   * @return New Iterator over this Node and all of its children.
   */
  private Iterator createIterator(NodeIteratorDepthLevel level) {
    List<IE2EMetricTreeNode> list = new ArrayList<IE2EMetricTreeNode>();
    list.add(this);
    Iterator it = new E2EMetricTreeNodeIterator(list,level);
    return it;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    Iterator it = createIterator();
    StringBuffer sb = new StringBuffer();
    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
      // Nodes without a record are skipped, as in the other methods.
      if(node.getMetricRecord()!=null) {
        sb.append(node.getMetricRecord().toString());
      }
    }
    return sb.toString();
  }

  /**
   * {@inheritDoc}
   */
  public String toStringWithTimeInformation() {
   Iterator it = createIterator();
   StringBuffer sb = new StringBuffer();
   
   while (it.hasNext()) {
     E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
     if(node.getMetricRecord()!=null) {
       sb.append(node.getMetricRecord().toStringWithTimeInformation());
     }
   }
   
   return sb.toString();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getFirstNodeWithMetric(com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode, com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition)
   */
  public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode root, IMetricDefinition def) {
    throw new UnsupportedOperationException("getFirstNodeWithMetric() is not supported for E2E tree nodes.");
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode#getFirstNodeWithMetric(com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode, com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition, java.lang.Integer)
   */
  public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode root, IMetricDefinition def, Integer databaseId) {
    throw new UnsupportedOperationException("getFirstNodeWithMetric() is not supported for E2E tree nodes.");
  }


  /**
   * {@inheritDoc}
   */
  public Iterator<IE2EMetricTreeNode> getTreeNodes(E2EMetricRecordType recordType, IWorkloadDefinition workloadDefinition) {
    Iterator it = createIterator();
    ArrayList<IE2EMetricTreeNode> list = new ArrayList<IE2EMetricTreeNode>();

    while(it.hasNext()) {
      E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
      if( node.getMetricRecord()!=null ) {
        E2EMetricRecord record = (E2EMetricRecord)node.getMetricRecord();
        IWorkloadDefinition def = record.getWorkloadDefinition(); 
        // Checks the record type first, so a matching definition under a different record type is
        // not returned.
        if(record.getRecordType().equals(recordType)
            && def != null && def.equals(workloadDefinition)) {
            list.add(node);
          }
      }
    }
    return list.iterator(); 
  }

  /**
   * {@inheritDoc}
   */
  public Iterator<IE2EMetricTreeNode> getWorkloadClusterTreeNodes(IWorkloadClusterGroup workloadClusterGroup) {
    ArrayList<IE2EMetricTreeNode> list = new ArrayList<IE2EMetricTreeNode>();
    
    //navigate to the corresponding workload cluster group
    E2EMetricTreeNode groupNode = findGroupNode(workloadClusterGroup);
    Iterator it = groupNode.getChildrenIterator();
    
    while(it.hasNext()) {
      IE2EMetricTreeNode childNode = (IE2EMetricTreeNode)it.next();
      if( childNode.getMetricRecord()!=null ) {
        E2EMetricRecord record = (E2EMetricRecord)childNode.getMetricRecord();
        if(record.getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTER)) {
          list.add(childNode);
        }
      }
    }
    return list.iterator();
  }

  //tries to find the group node in the tree that matches the given workload cluster group,
  //returns the last visited node if no match was found
  private E2EMetricTreeNode findGroupNode(IWorkloadClusterGroup clusterGroup) {
    Iterator it = createIterator();
    E2EMetricTreeNode node = null;
    while(it.hasNext()) {
      node = (E2EMetricTreeNode)it.next();
      E2EMetricRecord record = (E2EMetricRecord)node.getMetricRecord();
      if(record!=null && record.getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP)
        && record.getWorkloadDefinition().equals(clusterGroup)) {
        break;
      }
    }
    return node;
  }

  /**
   * Iterator over E2EMetricTreeNode nodes implementation. 
   */
  private class E2EMetricTreeNodeIterator implements Iterator {
    /**
     * Holds the nodes still to be visited; the top of the stack is the next node returned.
     */
    Stack<IE2EMetricTreeNode> stack = null;

    NodeIteratorDepthLevel depthLevel;

    /**
     * Creates a new Iterator over this node and all of its children (recursively).
     * 
     * @param allNodes List of the start node.
     */
    public E2EMetricTreeNodeIterator(List<IE2EMetricTreeNode> allNodes) {
      this(allNodes,NodeIteratorDepthLevel.DEPTHLEVELALL);
    }

    /**
     * Creates a new Iterator with only a certain depth level over this node and all of its children (recursively).
     * 
     * @param children List of the start nodes.
     * @param level Depth level to reach in the hierarchy.
     */
    public E2EMetricTreeNodeIterator(List<IE2EMetricTreeNode> children, NodeIteratorDepthLevel level) {
      stack = new Stack<IE2EMetricTreeNode>();
      pushAllChildrenToStack(children);
      // Depth level is set after seeding, which is harmless because it is only read in next.
      depthLevel = level;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasNext() {
      return !stack.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    public Object next() {
      if(this.hasNext()) {
        E2EMetricTreeNode node = (E2EMetricTreeNode)stack.pop();
        // Children are pushed only as their parent is returned, which gives a lazy pre-order walk;
        // at the depth limit the node is still returned but its subtree is skipped.
        if(!node.isLeaf() && !isDepthLevelReached(node)) {
          pushAllChildrenToStack(node.childrenNodes);
        }
        return node;
      }
      else {
        // Returns null at the end instead of throwing NoSuchElementException, so callers must rely
        // on hasNext.
        return null;
      }
    }

    /**
     * This method checks if the end of the depth level hierarchy is reached.
     * 
     * @param node The currently processed metric tree node.
     * 
     * @return true if the depth level of the node reaches the end of the hierarchy (and its children shouldn't be added to the iterator) false otherwise.
     */
    private boolean isDepthLevelReached(E2EMetricTreeNode node) {
      if(depthLevel == NodeIteratorDepthLevel.DEPTHLEVELALL) {
        return false;
      }
      else if(depthLevel == NodeIteratorDepthLevel.DEPTHLEVELWORKLOADCLUSTER) {
        //if the node does not hold any metric record, it does not have a record type and therefore is not of type DEPTHLEVELWORKLOADCLUSTER, thus not depth level reached
        return node.getMetricRecord() != null
          && node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTER);
      }
      else if(depthLevel == NodeIteratorDepthLevel.DEPTHLEVELWORKLOADCLUSTERGROUP) {
        //if the node does not hold any metric record, it does not have a record type and therefore is not of type DEPTHLEVELWORKLOADCLUSTERGROUP, thus not depth level reached
        return node.getMetricRecord() != null
          && node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP);
      }
      return false;
    }

    private void pushAllChildrenToStack(List<IE2EMetricTreeNode> children) {
      // copy the original list (we do not want to change the original list itself)
      List<IE2EMetricTreeNode> list = new ArrayList<IE2EMetricTreeNode>(children);

      // reverse it, because the last item must be the first one to get on the stack (2,1 -> 1,2)
      Collections.reverse(list);

      // now we can add it to the stack, because the last item in the list will be
      // the first on the stack (next top of stack)
      for (Iterator<IE2EMetricTreeNode> it = list.iterator(); it.hasNext();) {
        E2EMetricTreeNode node = (E2EMetricTreeNode)it.next();
        stack.push(node);
      }
    }

    /**
     * {@inheritDoc}
     */
    public void remove() {
      throw new UnsupportedOperationException ();
    }
  }

}
