/*
 * Turns per-database end-to-end metric models into one tree of metric records: a root node, one
 * child per database, workload cluster group nodes under each database, cluster nodes under their
 * groups, and statement, client, partition and top-N record nodes under the cluster or group they
 * belong to. createMetricTree walks the model map and hands each model to an inner
 * DatabaseNodeBuilder, which fills its own list of group and cluster nodes and then attaches the
 * group list to a freshly made database node. Every record built for one database shares its id,
 * aggregation level and data time definition, all taken from that database's model. Group and
 * cluster nodes are found again by linear search and created on first need, so later steps can
 * attach children in any order.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.E2EMetricRecordType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IntegerMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricSeries;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.end2end.model.AbstractClusterDefinition;
import com.ibm.db2pm.end2end.model.E2EMetricModel;
import com.ibm.db2pm.end2end.model.E2EMetricTable;
import com.ibm.db2pm.end2end.model.WorkloadCluster;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;
import com.ibm.db2pm.services.misc.PerformancePrinter;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class E2EMetricTreeBuilder{

    private static final String COPYRIGHT = //
        "Licensed Materials - Property of IBM" + //$NON-NLS-1$
        "\n5724-Y94" + //$NON-NLS-1$
        "\n Copyright IBM Corp. 2011 All Rights Reserved." + //$NON-NLS-1$
        "\nUS Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
        "\ndisclosure restricted by GSA ADP Schedule Contract with" + //$NON-NLS-1$
        "\nIBM Corp."; //$NON-NLS-1$

    /**
     * Created lazily by getRootNode and kept for the builder's lifetime, so a second call to
     * createMetricTree appends another set of database nodes to the same root.
     */
    private E2EMetricTreeNode rootNode = null;
    /**
     * Keyed by database id; each entry yields one database node, in the map's iteration order.
     */
    private Map<Integer, E2EMetricModel> metricModelMap = null;
    /**
     * Partition given to every record except partition nodes and top-partition records that carry
     * a partition id metric.
     */
    private static IPartition PARTITION_DEFAULT = Partition.GLOBAL;
    /**
     * Sequence number for structural records (root, database, group, cluster); the statement,
     * client and partition counters also start from this value and count downward.
     */
    private static final int DEFAULT_SEQUENCE_NUMBER = -1;
    private final PerformancePrinter PERF_PRINTER = new PerformancePrinter(4194304, this.getClass());
    
    public E2EMetricTreeBuilder(Map<Integer,E2EMetricModel> metricModelMap) {
      this.metricModelMap = metricModelMap;
    }
    
    
    
    /**
     * Builds one database subtree per map entry and adds it under the shared root, timing the
     * whole run with the performance printer. An empty map yields a root with no children.
     */
    public IE2EMetricTreeNode createMetricTree() {
      PERF_PRINTER.setStartPoint("createMetricTree");
      Iterator<Integer> it = metricModelMap.keySet().iterator();
      while (it.hasNext()){
          Integer databaseId = it.next();
          DatabaseNodeBuilder databaseNodeBuilder = new DatabaseNodeBuilder(metricModelMap.get(databaseId),databaseId);
          E2EMetricTreeNode databaseNode = databaseNodeBuilder.buildDatabaseNode();
          ((E2EMetricTreeNode)getRootNode()).addNode(databaseNode);
      }
      PERF_PRINTER.setEndPoint("createMetricTree");
      return getRootNode();
    }

    /**
     * The root record has no database id, aggregation level, workload definition or time
     * definition; only its type marks it as the root.
     */
    private IE2EMetricTreeNode getRootNode() {
      if (rootNode == null){
        E2EMetricRecord record = new E2EMetricRecord(null, 
            PARTITION_DEFAULT, 
            DEFAULT_SEQUENCE_NUMBER, 
            null, 
            E2EMetricRecordType.E2EROOT, 
            null, 
            null);
        rootNode = new E2EMetricTreeNode(record);
      }
      return rootNode;
    }




    /**
     * Builds the subtree for one database; each instance is used for a single buildDatabaseNode
     * call, because its node lists are filled as it goes and never cleared.
     */
    private class DatabaseNodeBuilder{
        
       private E2EMetricModel metricModel = null;
       private E2EMetricTreeNode databaseNode = null;
       private AggregationLevel aggLevel = null;
       private TimeDefinition dataTimeDefinition = null;
       /**
        * Group nodes become the database node's direct children, so this list decides what hangs
        * under the database; it also serves as the lookup table for findGroupNode.
        */
       private ArrayList<E2EMetricTreeNode> clusterGroupNodes = new ArrayList<E2EMetricTreeNode>();
       /**
        * Lookup table for findClusterNode only; cluster nodes reach the tree through their parent
        * group node, not through this list.
        */
       private ArrayList<E2EMetricTreeNode> clusterNodes = new ArrayList<E2EMetricTreeNode>();
       /**
        * Passed to every metric conversion so all metrics of this database are interpreted against
        * the same timeframe and aggregation level.
        */
       private MetricTimeInfo timeInfo = null;
       private Integer databaseId = null;
       
       /**
        * Category keys given to getRecordType to pick a record type; matched case-insensitively.
        */
       private final static String TOPSTMT="TOPSTMT";
       private final static String TOPCLIENT="TOPCLIENT";
       private final static String TOPPARTITION="TOPPARTITION";
       private final static String CLIENT="CLIENT";
       private final static String STMT="STMT";
       private final static String PARTITION="PARTITION";
       
      private DatabaseNodeBuilder(E2EMetricModel metricModel, Integer databaseId){
        // The assert is checked only when assertions are enabled; otherwise a null model fails on
        // the next line when its aggregation level is read.
        assert (metricModel != null);
        this.metricModel = metricModel;
        this.aggLevel = metricModel.getAggregationLevel();
        this.dataTimeDefinition = MetricCalculationUtils.convertTimeframeToTimeDefinition(metricModel.getDataTimeframe());
        timeInfo = new MetricTimeInfo(metricModel.getDataTimeframe(),aggLevel);
        this.databaseId = databaseId;
      }
      
      /**
       * Order matters: group and cluster nodes and their own metrics come first so the later steps
       * find them instead of creating bare ones. The database node is made last and receives only
       * the group nodes; clusters already hang under their groups.
       */
      private E2EMetricTreeNode buildDatabaseNode(){
        initClusterGroupAndClusterNodes();
        addStmtNodesToWorkloadDefinitionNodes();
        addClientNodesToWorkloadDefinitionNodes();
        addPartitionNodesToWorkloadDefinitionNodes();
        addTopNodesToWorkloadDefinitionNodes();
        initDataBaseTreeNode();
        databaseNode.addNodes(clusterGroupNodes.iterator());
        return databaseNode;
      }
      
      /**
       * Walks the model's cluster definitions once, creating a node for each group or cluster not
       * yet known and adding the definition's non-top metrics to its record. A definition met
       * twice reuses its existing record, which then receives that table's metrics a second time.
       */
      private void initClusterGroupAndClusterNodes(){
        Iterator<AbstractClusterDefinition> it = metricModel.getClusterIterator();
        while (it.hasNext()){
          AbstractClusterDefinition def = it.next();
          E2EMetricRecord record = null;
          E2EMetricTreeNode node = null;
          // Any definition that is not a group is cast to WorkloadCluster; another subtype would
          // fail with a ClassCastException.
          if (def instanceof WorkloadClusterGroup){
            node = findGroupNode((WorkloadClusterGroup)def);
            if (node == null){
              record = new E2EMetricRecord(databaseId, 
                  PARTITION_DEFAULT, 
                  DEFAULT_SEQUENCE_NUMBER, 
                  aggLevel, 
                  E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP, 
                  def, 
                  dataTimeDefinition);
              node = new E2EMetricTreeNode(record);
              // New group nodes join the list that later becomes the database node's children.
              clusterGroupNodes.add(node);
            }
            else{
              record = (E2EMetricRecord) node.getMetricRecord();
            }
            E2EMetricTable table = metricModel.getClusterMetrics(def);
            addNonTopMetricToRecord(table,record);
          }
          else{
             node = findClusterNode((WorkloadCluster)def);
             if (node == null){
               record = new E2EMetricRecord(databaseId, 
                   PARTITION_DEFAULT, 
                   DEFAULT_SEQUENCE_NUMBER, 
                   aggLevel, 
                   E2EMetricRecordType.E2EWORKLOADCLUSTER, 
                   def, 
                   dataTimeDefinition);
               node = new E2EMetricTreeNode(record);
               clusterNodes.add(node);
               // A cluster is linked to its parent group at creation; the group node is created
               // here if its definition has not been seen yet, so a cluster listed before its
               // group still ends up under it.
               WorkloadClusterGroup parentGroup = ((WorkloadCluster)def).getParentGroup(); 
               E2EMetricTreeNode parentNode = getParentGroupNode(parentGroup);
               parentNode.addNode(node);
             }
             else{
               record= (E2EMetricRecord) node.getMetricRecord();
             }
            E2EMetricTable table = metricModel.getClusterMetrics(def);
            addNonTopMetricToRecord(table,record);
           }
          }
      }
      
      /**
       * Find-or-create for a group node; a node created here has no metrics until the group's own
       * definition is processed, if it ever is.
       */
      private E2EMetricTreeNode getParentGroupNode(WorkloadClusterGroup group){
        E2EMetricTreeNode node = findGroupNode(group);
        if (node == null){
          E2EMetricRecord record = new E2EMetricRecord(databaseId,
              PARTITION_DEFAULT,
              DEFAULT_SEQUENCE_NUMBER, 
              aggLevel, 
              E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP, 
              group, 
              dataTimeDefinition);
          node = new E2EMetricTreeNode(record);
          clusterGroupNodes.add(node);
          return node;
        }
        return node;
      }
      
      /**
       * Linear scan returning the first group-type node whose workload definition equals the given
       * group, or null when the list runs out. The type check comes first, so equals is asked only
       * of group records.
       */
      private E2EMetricTreeNode findGroupNode(WorkloadClusterGroup group){
         Iterator<E2EMetricTreeNode> it = clusterGroupNodes.iterator();
         E2EMetricTreeNode node;
         do{
           if (it.hasNext() == false){
             return null;
           }
           node = it.next();
         }while(node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP) == false || node.getMetricRecord().getWorkloadDefinition().equals(group) == false);
         return node;  
      }

      /**
       * Find-or-create for a cluster node; a cluster first seen here is also linked under its
       * parent group, creating that group if needed, so no cluster is left detached.
       */
      private E2EMetricTreeNode getParentClusterNode(WorkloadCluster cluster){
        E2EMetricTreeNode node = findClusterNode(cluster);
        if (node == null){
          E2EMetricRecord record = new E2EMetricRecord(databaseId,
              PARTITION_DEFAULT, 
              DEFAULT_SEQUENCE_NUMBER, 
              aggLevel, 
              E2EMetricRecordType.E2EWORKLOADCLUSTER, 
              cluster, 
              dataTimeDefinition);
          node = new E2EMetricTreeNode(record);
          clusterNodes.add(node);
          E2EMetricTreeNode groupNode = this.getParentGroupNode(cluster.getParentGroup());
          groupNode.addNode(node);
          return node;
        }
        return node;
      }
      
      /**
       * Same scan as findGroupNode, over the cluster list and matching cluster-type records.
       */
      private E2EMetricTreeNode findClusterNode(WorkloadCluster cluster){
         Iterator<E2EMetricTreeNode> it = clusterNodes.iterator();
         E2EMetricTreeNode node;
         do{
           if (it.hasNext() == false){
             return null;
           }
           node = it.next();
         }while(node.getMetricRecord().getRecordType().equals(E2EMetricRecordType.E2EWORKLOADCLUSTER) == false || node.getMetricRecord().getWorkloadDefinition().equals(cluster) == false);
         return node;  
      }
      
      /**
       * The database record carries no workload definition; it differs from the group and cluster
       * records only in type and in that null definition.
       */
      private void initDataBaseTreeNode(){
        E2EMetricRecord record = new E2EMetricRecord(databaseId,
              PARTITION_DEFAULT, 
              DEFAULT_SEQUENCE_NUMBER, 
              aggLevel, 
              E2EMetricRecordType.E2EDATABASE, 
              null, 
              dataTimeDefinition);
        databaseNode = new E2EMetricTreeNode(record);
      }
      
      
      /**
       * Copies every non-top metric of the table into the record, each converted with this
       * database's time info; an empty definition iterator leaves the record unchanged.
       */
      private void addNonTopMetricToRecord(E2EMetricTable table, E2EMetricRecord record){
        Iterator<IE2EMetricDefinition> it = table.getNonTopMetricDefinitionIterator();
        while (it.hasNext()){
          IE2EMetricDefinition def = it.next();
          IMetric metric = E2EMetricUtilities.createE2EMetric(table.getMetric(def),timeInfo);
          record.addMetric(def, metric);
        }
      }
      
      /**
       * Adds one node per statement hash code of every cluster and group, holding that statement's
       * metrics, under its cluster or group node.
       */
      private void addStmtNodesToWorkloadDefinitionNodes(){
        // The counter is declared outside the cluster loop, so numbers run on across all
        // definitions of this database: two clusters with two and one statements get -1, -2 and
        // -3. Client and partition nodes restart at -1, so numbers are unique only within one kind
        // of node.
        int sequenceNumber = DEFAULT_SEQUENCE_NUMBER;
        Iterator<AbstractClusterDefinition> it = metricModel.getClusterIterator();
        while (it.hasNext()){
          AbstractClusterDefinition clusterDef = it.next();
          E2EMetricTable clusterTable = metricModel.getClusterMetrics(clusterDef);
          Iterator<Long> hashCodeIterator = clusterTable.getStatementHashCodeIterator();
          while (hashCodeIterator.hasNext()){
            Long hashCode = hashCodeIterator.next();
            E2EMetricRecord record = new E2EMetricRecord(databaseId,
                PARTITION_DEFAULT, 
                sequenceNumber--, 
                aggLevel, 
                getRecordType(clusterDef, STMT), 
                clusterDef, 
                dataTimeDefinition);
            //create metrics for this record
            Iterator<IE2EMetricDefinition> defIterator = clusterTable.getStatementMetricDefinitionIterator(hashCode);
            while (defIterator.hasNext()){
              IE2EMetricDefinition def = defIterator.next();
              IMetric metric = E2EMetricUtilities.createE2EMetric(clusterTable.getStatementMetric(hashCode, def),timeInfo);
              record.addMetric(def, metric);
            }
            E2EMetricTreeNode stmtNode = new E2EMetricTreeNode(record);
            addToParentNode(clusterDef, stmtNode);
          }
        }
      }     
      
      /**
       * Same pattern as the statement nodes, keyed by client context id and using the client
       * record type.
       */
      private void addClientNodesToWorkloadDefinitionNodes(){
        int sequenceNumber = DEFAULT_SEQUENCE_NUMBER;
        Iterator<AbstractClusterDefinition> it = metricModel.getClusterIterator();
        while (it.hasNext()){
          AbstractClusterDefinition clusterDef = it.next();
          E2EMetricTable clusterTable = metricModel.getClusterMetrics(clusterDef);
          Iterator<Integer> contextIDIterator = clusterTable.getClientContextIdIterator();
          while (contextIDIterator.hasNext()){
            Integer contextID = contextIDIterator.next();
            E2EMetricRecord record = new E2EMetricRecord(databaseId,
                PARTITION_DEFAULT, 
                sequenceNumber--, 
                aggLevel, 
                getRecordType(clusterDef, CLIENT), 
                clusterDef, 
                dataTimeDefinition);
            //create metrics for this record
            Iterator<IE2EMetricDefinition> defIterator = clusterTable.getClientMetricDefinitionIterator(contextID);
            while (defIterator.hasNext()){
              IE2EMetricDefinition def = defIterator.next();
              IMetric metric = E2EMetricUtilities.createE2EMetric(clusterTable.getClientMetric(contextID, def),timeInfo);
              record.addMetric(def, metric);
            }
            E2EMetricTreeNode clientNode = new E2EMetricTreeNode(record);
            addToParentNode(clusterDef, clientNode);
          }
        }
      }
      
      /**
       * Same pattern again, keyed by partition; here the record takes the actual partition instead
       * of the global default.
       */
      private void addPartitionNodesToWorkloadDefinitionNodes(){
        int sequenceNumber = DEFAULT_SEQUENCE_NUMBER;
        Iterator<AbstractClusterDefinition> it = metricModel.getClusterIterator();
        while (it.hasNext()){
          AbstractClusterDefinition clusterDef = it.next();
          E2EMetricTable clusterTable = metricModel.getClusterMetrics(clusterDef);
          Iterator<IPartition> paritionIterator = clusterTable.getPartitionIterator();
          while (paritionIterator.hasNext()){
            IPartition partition = paritionIterator.next();
            E2EMetricRecord record = new E2EMetricRecord(databaseId,
                partition, 
                sequenceNumber--, 
                aggLevel, 
                getRecordType(clusterDef, PARTITION), 
                clusterDef, 
                dataTimeDefinition);
            //create metrics for this record
            Iterator<IE2EMetricDefinition> defIterator = clusterTable.getPartitionMetricDefinitionIterator(partition);
            while (defIterator.hasNext()){
              IE2EMetricDefinition def = defIterator.next();
              IMetric metric = E2EMetricUtilities.createE2EMetric(clusterTable.getPartitionMetric(partition, def),timeInfo);
              record.addMetric(def, metric);
            }
            E2EMetricTreeNode partitionNode = new E2EMetricTreeNode(record);
            addToParentNode(clusterDef, partitionNode);
          }
        }
      }
      
      /**
       * Attaches a child under the node of its cluster or group, creating that node if it is still
       * missing.
       */
      private void addToParentNode(AbstractClusterDefinition clusterDef, E2EMetricTreeNode node){
        if (clusterDef instanceof WorkloadCluster){
          getParentClusterNode((WorkloadCluster)clusterDef).addNode(node);
        }
        else{
          getParentGroupNode((WorkloadClusterGroup) clusterDef).addNode(node);
        }
      }
      
      /**
       * For each definition, adds top-N records for statements, clients and partitions in that
       * order; each category is skipped when it has no metric definitions.
       */
      private void addTopNodesToWorkloadDefinitionNodes(){
        Iterator<AbstractClusterDefinition> it = metricModel.getClusterIterator();
        while (it.hasNext()){
          AbstractClusterDefinition clusterDef = it.next();
          E2EMetricTable clusterTable = metricModel.getClusterMetrics(clusterDef);
          
          //top Stmt metrics
          Iterator<IE2EMetricDefinition> topStmtIterator = clusterTable.getTopStmtMetricDefinitonIterator();
          addTopNode(topStmtIterator,clusterDef,TOPSTMT);
          
          //top Client metrics
          Iterator<IE2EMetricDefinition> topClientIterator = clusterTable.getTopClientMetricDefinitionIterator();
          addTopNode(topClientIterator,clusterDef,TOPCLIENT);

          //top Partition metric
          Iterator<IE2EMetricDefinition> topParitionIterator = clusterTable.getTopPartitionMetricDefinitionIterator();
          addTopNode(topParitionIterator,clusterDef,TOPPARTITION);
            
        }
      }
      
      /**
       * Maps a definition kind and a category key to a record type, six types for clusters and six
       * for groups. A key that matches none of the six constants yields null.
       */
      private E2EMetricRecordType getRecordType(AbstractClusterDefinition clusterDef,String type){
        if (clusterDef instanceof WorkloadCluster){
          if (type.equalsIgnoreCase(TOPSTMT)){
            return E2EMetricRecordType.E2EWORKLOADCLUSTERTOPSTMTMETRICS;
          }
          else if (type.equalsIgnoreCase(TOPCLIENT)){
              return E2EMetricRecordType.E2EWORKLOADCLUSTERTOPCLIENTMETRICS;
          }
          else if (type.equalsIgnoreCase(TOPPARTITION)){
              return E2EMetricRecordType.E2EWORKLOADCLUSTERTOPPARTITIONMETRICS;
          }
          else if (type.equalsIgnoreCase(CLIENT)){
              return E2EMetricRecordType.E2EWORKLOADCLUSTERCLIENTMETRICS; 
          }
          else if (type.equalsIgnoreCase(STMT)) {
             return E2EMetricRecordType.E2EWORKLOADCLUSTERSTMTMETRICS;
          }
          else if (type.equalsIgnoreCase(PARTITION)) {
            return E2EMetricRecordType.E2EWORKLOADCLUSTERPARTITIONMETRICS;
         }
        }
        else{ //groups
          if (type.equalsIgnoreCase(TOPSTMT)){
            return E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPSTMTMETRICS;
          }
          else if (type.equalsIgnoreCase(TOPCLIENT)){
              return E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPCLIENTMETRICS;
          }
          else if (type.equalsIgnoreCase(TOPPARTITION)){
              return E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPPARTITIONMETRICS;
          }
          else if (type.equalsIgnoreCase(CLIENT)){
              return E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPCLIENTMETRICS; 
          }
          else if (type.equalsIgnoreCase(STMT)) {
             return E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPSTMTMETRICS;
          }
          else if (type.equalsIgnoreCase(PARTITION)) {
            return E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPPARTITIONMETRICS;
         }
        }
        return null;
      }
      
      /**
       * createTopMetricRecords consumes the iterator; hasNext is checked first so that empty
       * categories create no records. The map is a TreeMap, so nodes are added in ascending order
       * of their integer key.
       */
      private void addTopNode(Iterator<IE2EMetricDefinition> topIterator, AbstractClusterDefinition clusterDef, String topCategory){
        E2EMetricTreeNode topNode = null;
        if (topIterator.hasNext()){
          Map<Integer,E2EMetricRecord> topMap = createTopMetricRecords(clusterDef,topIterator,topCategory);
          Iterator<Integer> topMapIterator = topMap.keySet().iterator();
          while (topMapIterator.hasNext()){
            E2EMetricRecord record = topMap.get(topMapIterator.next());
            // Records come back from createTopMetricRecords without a type, so the type must be
            // set here before the node is built.
            record.setRecordType(getRecordType(clusterDef, topCategory));
            topNode = new E2EMetricTreeNode(record);
            if (clusterDef instanceof WorkloadCluster){
              getParentClusterNode((WorkloadCluster)clusterDef).addNode(topNode);
            }
            else{
              getParentGroupNode((WorkloadClusterGroup)clusterDef).addNode(topNode);
            }
          }
        }
      }
      
      /**
       * Regroups top-N series into records: each series metric maps integer keys to values, and
       * every value with the same key, across all metric definitions of the category, goes into
       * one record whose sequence number is that key. For example, definitions A and B with keys 1
       * and 2 give two records; record 1 holds A's and B's values for key 1.
       */
      private Map<Integer, E2EMetricRecord> createTopMetricRecords(IWorkloadDefinition workloadDefinition, Iterator<IE2EMetricDefinition> metricDefinitionIterator, String topCategory){
        Map<Integer, E2EMetricRecord> topRecordMap = new TreeMap<Integer, E2EMetricRecord>();
        E2EMetricTable table = null;
        if (workloadDefinition instanceof WorkloadCluster){
          table = metricModel.getClusterMetrics((WorkloadCluster)workloadDefinition);
        }
        else{
          table = metricModel.getClusterMetrics((WorkloadClusterGroup) workloadDefinition);
        }
        while (metricDefinitionIterator.hasNext()){
          IE2EMetricDefinition def = metricDefinitionIterator.next();
          IMetric metric = E2EMetricUtilities.createE2EMetric(table.getMetric(def), timeInfo);
          // Only series metrics contribute; a single metric in a top category adds nothing.
          if (metric.isSeries()){
            Map<SingleMetric,SingleMetric> metricMap = ((MetricSeries)metric).getMetricMap();
            Iterator<SingleMetric> metricMapIterator = metricMap.keySet().iterator();
            while (metricMapIterator.hasNext()){
              SingleMetric topKey = metricMapIterator.next();
              // Keys that are not IntegerMetric are skipped, so their values are dropped.
              if (topKey instanceof IntegerMetric){
                // The key's numeric value is cast to Integer, so it must really hold an Integer or
                // the cast fails.
                Integer k = (Integer) ((IntegerMetric)topKey).getNumberValue();
                E2EMetricRecord record = null;
                SingleMetric value = metricMap.get(topKey);
                if (topRecordMap.get(k) != null){
                  //existing record
                  record = topRecordMap.get(k);
                }
                else{
                  record = new E2EMetricRecord(databaseId,
                      PARTITION_DEFAULT, 
                      k, 
                      aggLevel, 
                      null, 
                      workloadDefinition,  
                      dataTimeDefinition);
                  topRecordMap.put(k, record);
                }

                // If one definition's series repeats a key, both values go to the same record
                // through addMetric under the same definition.
                record.addMetric(def,value);
                // In the top-partition category, the partition id metric also fixes the record's
                // partition, replacing the global default set above.
                if ((topCategory.equalsIgnoreCase(TOPPARTITION))&&(def.getMetricId().equals(E2EMetricType.TopPartitionsPartitionId.getMetricId()))){
                  IPartition partition = E2EMetricUtilities.createPartitionFromMetric(value);
                  record.setPartition(partition);
                }
              }
            }
          }
        }
        return topRecordMap;
      }
      
    }

  }
