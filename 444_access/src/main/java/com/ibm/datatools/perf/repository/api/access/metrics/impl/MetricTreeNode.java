package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionInternalAccess;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper around MetricRecord that maintains the tree characteristic of metric records.
 * Each MetricTreeNode knows its parent and can have a list of children. 
 */
public class MetricTreeNode implements IMetricTreeNode {

    private static final String COPYRIGHT = new String(
            "Licensed Materials - Property of IBM" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
            "5724-Y94" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
            " Copyright IBM Corp. 2011 All Rights Reserved." + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
            "US Government Users Restricted Rights - Use, duplication or" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
            "disclosure restricted by GSA ADP Schedule Contract with" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
    "IBM Corp."); //$NON-NLS-1$

    private IMetricRecord metricRecord;

    private IMetricTreeNode parent;

    /*
     * Maps metric tables to the child nodes of that table, keyed by their
     * key metrics, partition and database id.
     */
    private Map<MetricTable, Map<CompleteRecordKeys, IMetricTreeNode>> childrenNodes = new HashMap<MetricTable, Map<CompleteRecordKeys, IMetricTreeNode>>();

    private boolean dummyNode = false;

    /**
     * Starts at -1 so the first inserted child gets sequence number 0; it only grows, one per new
     * child.
     */
    private Integer sequenceNumber  = Integer.valueOf(-1);
    private boolean isInserted = false;

    
    /**
     * Creates a tree node with an existing metric record and a provided parent.
     * 
     * @see #addChildNode(IMetricRecord)
     *  @param metricRecord
     * @param parent
     */
    public MetricTreeNode(IMetricRecord metricRecord, IMetricTreeNode parent) {
        this.metricRecord = metricRecord;
        this.parent = parent;
    }

    public boolean isLeaf() {
        if (this.childrenNodes.size() == 0) {
            return true;
        }
        return false;
    }

    public boolean isRoot() {
        if (this.parent == null) {
            return true;
        }
        return false;
    }

    public IMetricTreeNode getParentNode() {
        return parent;
    }

    public void setParentNode(IMetricTreeNode parent) {
        this.parent = parent;
    }

    public void addChildNode(IMetricTreeNode childNode) {
        // Needs a MetricRecord; any other IMetricRecord implementation fails with a
        // ClassCastException.
        MetricRecord childRecord = (MetricRecord)childNode.getMetricRecord();
        MetricTable metricTable = childRecord.getMetricTable();
   
        if(!this.childrenNodes.containsKey(metricTable)) {
            Map<CompleteRecordKeys, IMetricTreeNode> emtpyMap = new LinkedHashMap<CompleteRecordKeys, IMetricTreeNode>();  // we need linked hash map in order to keep the order that exists among subtrees.
            this.childrenNodes.put(metricTable, emtpyMap);
        }
        
        // Two children are the same node when database id, partition id and all key metric values
        // match; see CompleteRecordKeys.
        CompleteRecordKeys keys = new CompleteRecordKeys(childRecord.getKeyMetricMap(), childRecord.getPartition(), childRecord.getDatabaseId());
        
        // On a match, the new node's non-key metrics and children are merged into the existing
        // node, and the new node itself is not attached, nor its parent or sequence number set.
        if (this.childrenNodes.get(metricTable).containsKey(keys)) {
            IMetricTreeNode existingChild = this.childrenNodes.get(metricTable).get(keys);
            MetricRecord existingChildRecord = (MetricRecord)existingChild.getMetricRecord();
            // merge childRecord into existingChildRecord 
            // copy metrics from child record to the existing child record
            Iterator<IMetricDefinition> it = childNode.getMetricRecord().getNonKeyMetricDefinitionIterator();
            while (it.hasNext()) {
                IMetricDefinition def = (IMetricDefinition)it.next();
                // Metrics with the same definition overwrite those of the existing record, using
                // the new record's monitoring type.
                existingChildRecord.addMetric(def, childRecord.getMetric(def), childRecord.getMonitoringType());
            }
            // copy the children of the child node to the existing child
            Iterator<IMetricTreeNode> childsChildrenIterator = childNode.getChildrenIterator();
            while (childsChildrenIterator.hasNext()) {
                IMetricTreeNode childsChildNode  = childsChildrenIterator.next();
                ((MetricTreeNode)existingChild).addChildNode(childsChildNode);
            }
        } else {
            // Only a newly inserted child becomes a member and gets a parent and the next sequence
            // number.
            this.childrenNodes.get(metricTable).put(keys, childNode);
            ((MetricTreeNode)childNode).setInserted(true);
            ((MetricTreeNode)childNode).setParentNode(this);
            // set sequence number
            ((MetricRecord)childNode.getMetricRecord()).setSequenceNumber(this.sequenceNumber = Integer.valueOf(this.sequenceNumber.intValue()+1));
        }
    }

    /**
     * The node returned may be discarded by merging; the record then lives on inside an existing
     * sibling, and this node is not in the tree.
     */
    public IMetricTreeNode addChildNode(IMetricRecord record) {
        IMetricTreeNode treeNode = new MetricTreeNode(record, this);
        addChildNode(treeNode);
        return treeNode;
    }

    public Iterator<IMetricTreeNode> getChildrenIterator() {
        List<IMetricTreeNode> allRecordList = new ArrayList<IMetricTreeNode>();
        
        // Children are listed table by table; within a table insertion order is kept, but the
        // order of tables follows the hash map.
        Iterator<Map<CompleteRecordKeys, IMetricTreeNode>> it = this.childrenNodes.values().iterator();
        while (it.hasNext()) {
            Map<CompleteRecordKeys, IMetricTreeNode> map = it.next();
            allRecordList.addAll(map.values());
        }
        return allRecordList.iterator();
    }

    public int getNumberOfChildren() {
        int number = 0;
        Iterator<Map<CompleteRecordKeys, IMetricTreeNode>> it = this.childrenNodes.values().iterator();
        while (it.hasNext()) {
            Map<CompleteRecordKeys, IMetricTreeNode> map = it.next();
            number += map.values().size();
        }
        return number;
    }

    public IMetric getFirstChildMetric(IMetricDefinition def) {
        return (getFirstChildMetric(def, null));
    }

    public IMetric getFirstChildMetric(IMetricDefinition def, Integer databaseId) {
        IMetric metric = this.metricRecord.getMetric(def);
        // The database id filter applies only when a metric is found; this record's own id is
        // taken first, before the children are searched depth first.
        if (metric != null && (databaseId == null || (this.metricRecord.getDatabaseId().equals(databaseId)))) {
            return metric;
        }
        Iterator<IMetricTreeNode> it = getChildrenIterator();
        while (it.hasNext()) {
            IMetricTreeNode node = it.next();
            metric = node.getFirstChildMetric(def, databaseId);
            if (metric != null) {
                return metric;
            }
        }
        return null;
    }

    public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode root, IMetricDefinition def) {
        return getFirstNodeWithMetric(root, def, null);
    }

    /**
     * Returns the first tree node in a top down fashion that contains the given metric definition with the given database id. The given root node is considered
     * at first.
     * 
     * @param root The root node to start the search in.
     * @param def The metric definition used to find the node.
     * @param databaseId The database id of the node to find or <code>null</code> to request all database ids.
     * @return The node that is located topmost in the tree (at most on the level of the root node)
     */
    public IMetricTreeNode getFirstNodeWithMetric(IMetricTreeNode root, IMetricDefinition def, Integer databaseId) {
        Integer rootDatabaseId = root.getMetricRecord().getDatabaseId();
        // A root record with a null database id throws when a database id is given and the metric
        // is present.
        if (root.getMetricRecord().getMetric(def) != null && (databaseId == null || rootDatabaseId.equals(databaseId))) {
            // the root node itself contains it
            return root;
        }
        // test for children
        Iterator<IMetricTreeNode> iter = root.getChildrenIterator();
        while (iter.hasNext()) {
            IMetricTreeNode node = getFirstNodeWithMetric(iter.next(), def, databaseId);
            if (node != null) {
                return node;
            }
        }
        // node not found in any of the children
        return null;
    }

    @Override
    public String toString() {
        return toStringWithLead(new String(), false);
    }

    public String toStringWithTimeInformation() {
        return toStringWithLead(new String(), true);
    }

    /**
     * @param leadString
     *            The String that is put to the beginning of a line.
     * @param printTimeInformation
     *            'true' if additional Time information is to be printed.
     * @return String representation with the provided lead string.
     */
    public String toStringWithLead(String leadString, boolean printTimeInformation) {
        StringBuffer ret = new StringBuffer();
        ret.append(((MetricRecord) this.metricRecord).toStringWithLead(leadString, printTimeInformation));
        Iterator<IMetricTreeNode> childrenIter = getChildrenIterator();
        while (childrenIter.hasNext()) {
            MetricTreeNode element = (MetricTreeNode) childrenIter.next();
            ret.append('\n');
            ret.append(element.toStringWithLead(leadString + "  ", printTimeInformation));
        }
        return ret.toString();
    }

    public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition def) {
        return getTreeNodes(def, null);
    }

    public Iterator<IMetricTreeNode> getTreeNodes(IMetricDefinition def, Integer databaseId) {
        return getTreeNodesList(def, databaseId).iterator();
    }

    private List<IMetricTreeNode> getTreeNodesList(IMetricDefinition def, Integer databaseId) {
        Collection<MetricTable> tables = null;
        // The internal-access interface is checked first, so a definition that implements both
        // uses all of its tables.
        if (def instanceof IMetricDefinitionInternalAccess) {
            tables = ((IMetricDefinitionInternalAccess) def).getMetricTables();
        } else if (def instanceof IMetricDefinitionForMonitoringType) {
            tables = new HashSet<MetricTable> ();
            tables.add(((IMetricDefinitionForMonitoringType)def).getMetricTable());
        } else {
            throw new IllegalArgumentException("Metric Definition is not of any known interface: " + def);
        }
        List<IMetricTreeNode> foundNodes = new ArrayList<IMetricTreeNode>();

        // test for children
        Iterator<IMetricTreeNode> it = getChildrenIterator();
        // Only descendants are searched, never this node itself; matches are gathered in
        // pre-order, parents before their children.
        while (it.hasNext()) {
            MetricTreeNode child = (MetricTreeNode) it.next();
            MetricRecord childRecord = (MetricRecord) child.getMetricRecord();
            if (tables.contains(childRecord.getMetricTable()) && (databaseId == null || (childRecord.getDatabaseId().equals(databaseId)))) {
                foundNodes.add(child);
            }
            foundNodes.addAll(child.getTreeNodesList(def, databaseId));
        }

        return foundNodes;
    }
   
    public IMetricRecord getMetricRecord() {
        return this.metricRecord;
    }

    public boolean isInserted() {
        return this.isInserted ;
    }
    
    /**
     * Creates and returns a root node of a metric record tree. The record of the root node uses the root metric table.
     * @return Tree node with the {@link MetricTable#getRootTable()} table.
     */
    public static IMetricTreeNode getMetricRootNode() {
        // The root record always has database id 0, the global partition and the root table.
        MetricRecord rootRecord = new MetricRecord(0, Partition.GLOBAL, MetricTable.getRootTable());
        return (new MetricTreeNode(rootRecord, null));
    }

    /**
     * Creates a placeholder node for the given table whose key metrics are all set to invalid metrics.
     */
    public static IMetricTreeNode createDummyNode(MetricTable table, IMetricTreeNode parentNode) {
        MetricRecord record = new MetricRecord(0, Partition.GLOBAL, table);
        Iterator<IMetricDefinitionForMonitoringType> it = table.getAllKeyMetricDefinitions().iterator();
        while (it.hasNext()) {
            IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType) it.next();
            // Every key metric gets an invalid metric, so all dummy nodes of one table have the
            // same keys and merge into one child.
            record.addMetric(def, SingleMetric.createInvalidMetric());
        }
        MetricTreeNode metricTreeNode = new MetricTreeNode(record, parentNode);
        metricTreeNode.setDummyNode(true);
        return metricTreeNode;
    }


    public boolean isDummyNode() {
        return this.dummyNode ;
    }
    
    public void setDummyNode(boolean dummyNode) {
        this.dummyNode = dummyNode;
    }
    
    public void setInserted(boolean inserted) {
       this.isInserted = inserted;
    }

    private class CompleteRecordKeys {

        private Map <IMetricDefinition, IMetric> metricMap;
        private IMetricDefinition[] sortedDefinitions;
        private IPartition partition;
        private Integer databaseId;

        public CompleteRecordKeys(Map<IMetricDefinition, IMetric> metricMap, IPartition partition, Integer databaseId) {
            this.metricMap = metricMap;
            // Definitions are sorted so the string key does not depend on the map's iteration
            // order; they must be mutually comparable or the sort throws.
            sortedDefinitions = metricMap.keySet().toArray(new IMetricDefinition[metricMap.size()]);
            Arrays.sort(sortedDefinitions);
            this.partition = partition;
            this.databaseId = databaseId;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CompleteRecordKeys) {
                // Equality and hash code both come from toString, so they stay consistent; two
                // keys are equal when their string forms match.
                return ((CompleteRecordKeys) obj).toString().equals(toString());
            }
            return super.equals(obj);

        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer();
            // The format is "dbId-partitionId[def=value]..." and relies on the toString of the
            // definitions and metrics to tell values apart.
            buf.append(databaseId);
            buf.append('-');
            buf.append(partition.getId());
            for (int i = 0; i < this.sortedDefinitions.length; i++) {
                IMetricDefinition def = this.sortedDefinitions[i];
                buf.append('[');
                buf.append(def);
                buf.append('=');
                buf.append(metricMap.get(def));
                buf.append(']');
            }
            return buf.toString();
        }
    }

}
