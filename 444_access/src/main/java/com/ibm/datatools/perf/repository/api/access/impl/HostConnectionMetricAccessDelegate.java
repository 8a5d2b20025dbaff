package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTableRow;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.request.CumulativeMetricEvaluationMode;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.access.request.impl.SimpleUpdateRequest;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.common.CommonOSGIUtilities;
import com.ibm.db2pm.hostconnection.backend.udbimpl.IMetaInfoHierarchyNode;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;
import com.ibm.db2pm.services.misc.PerformancePrinter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves metric requests by retrieving result tables for one timestamp and linking their rows into
 * a metric tree, creating parent nodes as needed.
 */
public class HostConnectionMetricAccessDelegate
implements IMetricAccess
{
	private static final RsApiTracer    tracer    = RsApiTracer.getTracer(HostConnectionMetricAccessDelegate.class);
	private static final PerformancePrinter PERF_PRINT   = new PerformancePrinter (2, HostConnectionMetricAccessDelegate.class);
	private int maximumNumberOfPointsInSeries;
	private int numberOfBinsInHistogram;
	private Map<String, Double> timeIntervalMap = new HashMap<String, Double>(); 
	private RSConfigCache rsConfigObjectCache = new RSConfigCache();

	public IUpdateRequest createUpdateRequest(UpdateRequestType type) 
	{
		if (type == UpdateRequestType.SIMPLE_REQUEST) {
			return new SimpleUpdateRequest();
		}
		throw new IllegalArgumentException("can only handle SIMPLE_REQUESTs");
	}
	
	public DataTimestampList getAvailableDataTimestamps(UpdateRequestType type, int managedDatabaseId)
	throws RSApiException
	{
		return getAvailableDataTimestamps(type, managedDatabaseId, null);
	}

	public DataTimestampList getAvailableDataTimestamps(UpdateRequestType type, int managedDatabaseId, TimeDefinition time)
	throws RSApiException
	{
		if (type.equals(UpdateRequestType.SIMPLE_REQUEST)) {
			HistoryTocRetriever retriever = new HistoryTocRetriever(time, managedDatabaseId, rsConfigObjectCache);
			DataTimestampList historyTocs = retriever.getHistoryTocs();
			return historyTocs;
		}
		else throw new IllegalArgumentException("Not supported for E2E update request!");
	}
	
	/**
	 * Retrieves the metric data as specified by the given update request and
	 * for the given timestamp.
	 * 
	 * @param time - the data timestamp
	 * @param request - the update request provides information on the metrics
	 * 					to retrieve.
	 * @return an IMetricTreeNode object representing the root of the metric tree.
	 * @throws ProfileBaseException
	 */
	public IMetricTreeNode getMetrics(TimeDefinition time, IUpdateRequest request)
	throws ProfileBaseException
	{
		MetricFilter dummyFilter = new MetricFilter();
		return getMetrics(time, request, dummyFilter);
	}
	
	public IMetricTreeNode getMetrics(final TimeDefinition time, final IUpdateRequest request, MetricFilter dummyFilter)
	throws ProfileBaseException
	{
		// The current time makes the id unique per call, so start and end points of overlapping
		// calls are not mixed up.
		String perfId = "getMetrics" + System.currentTimeMillis();
		try {
			PERF_PRINT.setStartPoint(perfId);
			// These limits are kept on the instance for the worker to read, so concurrent requests
			// on one delegate overwrite each other's values.
			maximumNumberOfPointsInSeries= ((SimpleUpdateRequest)request).getMaximumNumberOfPointsInSeries();
			numberOfBinsInHistogram= ((SimpleUpdateRequest)request).getNumberOfBinsInHistogram();
			MetricResultTableStore tableStore = new MetricResultTableStore();
	
			// Retrieve metric data for the given time and add it to the
			// result data store.
			CumulativeMetricEvaluationMode cumulativeMetricEvaluationMode= ((SimpleUpdateRequest) request).getCumulativeMetricEvaluationMode();
			MetricRetrievalInfo retrievalInfo= new MetricRetrievalInfo(time,
					request.getMetricDefinitions(), dummyFilter, cumulativeMetricEvaluationMode);
			
			MetricAccessWorker metricAccessWorker = new MetricAccessWorker(this, tableStore, rsConfigObjectCache);
			metricAccessWorker.retrieveMetricsAndAddMetricTablesToStore(retrievalInfo);
			CommonOSGIUtilities.traceWithPrintOut(tracer, IRsApiTracer.TraceLevel.DEBUG, tableStore.toString());
	
			/*
			 * Now we walk through all tables in the result and create a tree node
			 * for each row. We do not yet insert the node tree, just store 'em for
			 * now because we do not yet have the parent nodes.
			 */
			MetricAccessPostprocessor.doPostprocessing(tableStore);
			// Every row becomes a parentless node first; parents are linked afterwards, because a
			// parent table may come later in the store.
			Map<MetricTable, Set<IMetricTreeNode>> nodeCache = createTreeNodesFromStore(tableStore);
			IMetricTreeNode metricRootNode = generateMetricTreeFromNodes(time, nodeCache);
			return metricRootNode;
		}
		finally {
			PERF_PRINT.setEndPoint(perfId);
		}
	} // getMetrics()

	private Map<MetricTable, Set<IMetricTreeNode>> createTreeNodesFromStore(MetricResultTableStore tableStore) {
		Map<MetricTable, Set<IMetricTreeNode>> nodeCache = new HashMap<MetricTable, Set<IMetricTreeNode>>();
		Iterator<MetricResultTable> it= tableStore.getResultMetricTableIterator();
		MetricResultTable resultTable;
		MetricResultTableRow row;
		IMetricTreeNode node;
		MetricRecord record;
		while(it.hasNext()) {
			resultTable = it.next();
			Iterator<MetricResultTableRow> rowIter = resultTable.getRowIterator();
			while (rowIter.hasNext()) {
				row = rowIter.next();
				record = createMetricRecord(row);
				node = new MetricTreeNode(record, null);
				addToNodeCache(nodeCache, node);
			}
		}
		return nodeCache;
	}

	/**
	 * The order of tables is that of a HashMap key set, so which node first reaches the root is
	 * not fixed; any node whose chain reaches the root yields the same root node.
	 */
	private IMetricTreeNode generateMetricTreeFromNodes(TimeDefinition time, Map<MetricTable, Set<IMetricTreeNode>> nodeCache)
	throws RSAccessException
	{
		IMetricTreeNode node;
		IMetricTreeNode rootNode = null;
		IMetricTreeNode subTreeRootNode;
		IMetricTreeNode[] nodes;
		MetricTable[] tables;
		boolean nodesFound = false;

		Set<MetricTable> tableSet = nodeCache.keySet();
		// The key set and node sets are copied to arrays first, because insertIntoTree adds parent
		// nodes to the cache while this loop runs.
		tables = tableSet.toArray(new MetricTable[tableSet.size()]);
		for (int i = 0; i < tables.length; ++i) {
			MetricTable table = tables[i];
			Set<IMetricTreeNode> nodeSet = nodeCache.get(table);
			nodes = nodeSet.toArray(new IMetricTreeNode[nodeSet.size()]);
			for (int j = 0; j < nodes.length; ++j) {
				node = nodes[j];
				nodesFound = true;
				// A node that already has a parent was linked while an earlier node's ancestor
				// chain was built, and is skipped.
				if (node.getParentNode() == null) {
					// node is not yet in the tree
					subTreeRootNode = insertIntoTree(node, time, nodeCache);
					if (subTreeRootNode.isRoot()) {
						rootNode = subTreeRootNode;
					}
				}
			}
		}
		// With no rows at all an empty root is returned; rows that never reached the root are an
		// error.
		if (rootNode == null) {
			if (nodesFound) {
				throw new IllegalArgumentException("No root node returned during metric tree generation.");
			}
			rootNode = MetricTreeNode.getMetricRootNode();
		}
		return rootNode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.IMetricAccess#getIntervalInMinutes(java.util.Calendar, java.util.Calendar)
	 */
	public Double getIntervalInMinutes(Calendar startTime, Calendar endTime) 
	{
		// The result is in minutes; for example, a difference of 90000 ms gives 1.5.
		Double milliSecsInterval = new Double(endTime.getTimeInMillis() - startTime.getTimeInMillis());
		return milliSecsInterval / 60000;
	}


	/**
	 * The first definition of the row decides the record's table; a row with no definitions gives
	 * a null record.
	 */
	private MetricRecord createMetricRecord(MetricResultTableRow row) {
		MetricRecord record = null;
		IPartition part = row.getPartition();
		Integer db = row.getDatabaseId();
		IMetricDefinitionForMonitoringType def;
		Iterator<IMetricDefinitionForMonitoringType> defIter= row.keySet().iterator();
		while (defIter.hasNext()) {
			def = defIter.next();
			if (record == null) {
				MetricTable table= def.getMetricTable();
				record= new MetricRecord(db, part, table);
			}
			record.addMetric(def, row.get(def));
		}
		// An empty row gives a null record, which is left for the caller's null check.
		if (record != null) {
			addKeyMetricsForParentGroupKey(record);
		}
		
		return record;
	} // createMetricRecord

	/** In a metric record with key metrics for several parent tables we augment
	 *  with "empty" metrics for those tables with no data from the database for
	 *  them. Simply because they are (internally) needed. All parent keys and one
	 *  existing set of child keys create a usable record. 
	 */
	private void addKeyMetricsForParentGroupKey(MetricRecord record) 
	{
		IMetricDefinition[] nonKeyDefs= record.getNonKeyMetricDefinitions();
		boolean parentKeyFound= false;
		for (int i= 0; i < nonKeyDefs.length; ++i) {
			IMetricDefinition def= nonKeyDefs[i];
			MetricAggregationGroupingKey aggregationGroupingKey= def.getAggregationDefinition(record.getMonitoringType()).getAggregationGroupingKey();
			
			if (aggregationGroupingKey.equals(MetricAggregationGroupingKey.PARENTKEYS)) {
				parentKeyFound= true;
				continue;
			}
			// Once a parent key metric has been seen, a plain key metric later in a table with
			// both parent and own group keys is rejected.
			if (parentKeyFound) {
				MetricTable table = record.getMetricTable();
				if (table.getParentGroupKeyMetricColumnNames().size() > 0 &&
						aggregationGroupingKey == MetricAggregationGroupingKey.KEYS &&
						table.getGroupKeyMetricDefinitions().size() > 0) {
					throw new IllegalArgumentException("In a parent key record at least one metric definitions in not PARENT KEY: "
							+ def + " Record: " + record);
				}
			}
		}
		// The table's own group keys are filled with invalid metrics so the record still has a
		// complete key set for matching and filtering.
		if (parentKeyFound) {
			IMetricDefinitionForMonitoringType def;
			MetricTable table= record.getMetricTable();
			Iterator<IMetricDefinitionForMonitoringType> it= table.getGroupKeyMetricDefinitions().iterator();
			while (it.hasNext()) {
				def= it.next();
				IMetric invalidMetric= SingleMetric.createInvalidMetric();
				record.addMetric(def, invalidMetric);
			}
		}
	} // addKeyMetricsForParentGroupKey
	
	private void addToNodeCache(Map<MetricTable, Set<IMetricTreeNode>> nodeCache,
			IMetricTreeNode treeNode) 
	{
		MetricRecord record = (MetricRecord) treeNode.getMetricRecord();
		MetricTable metricTable = record.getMetricTable();

		Set<IMetricTreeNode> subSet = nodeCache.get(metricTable);

		if (subSet == null) {
			subSet = new LinkedHashSet<IMetricTreeNode>();
			nodeCache.put(metricTable, subSet);
		}		
		subSet.add(treeNode);
	}

	/**
	 * Walks up from the node's table, attaching each child to an existing or new parent; it stops
	 * once a parent that is already in the tree is found and returns the top node reached.
	 */
	private IMetricTreeNode insertIntoTree(IMetricTreeNode node,
			TimeDefinition time, Map<MetricTable, Set<IMetricTreeNode>> nodeCache)
	throws RSAccessException {
		IMetricTreeNode parentNode= node;
		IMetricTreeNode childNode= null;
		MetricRecord originalRecord= (MetricRecord) node.getMetricRecord();
		MetricTable originalTable= originalRecord.getMetricTable();
		Iterator<MetricTable> anchestorIter= getAnchestorTableIterator(originalTable);
		while (anchestorIter.hasNext()) {
			MetricTable parentTable= anchestorIter.next();
			childNode= parentNode;
			MetricFilter parentFilter= createParentAgreementFilter(parentTable, childNode);
			parentNode= findParentInCache(nodeCache, parentTable, parentFilter);
			if (parentNode != null) {
				// If parent node already exists, simply add node to that, unless
				// we reach the top of the insert tree. Then we return the node.
				// The root in a upwards traversal will be reached!
				((MetricTreeNode) parentNode).addChildNode(childNode); 
				// A found parent that still has no parent of its own is not yet linked upward, so
				// the walk continues with it as the child.
				if (parentNode.getParentNode() != null) {
					break;
				}
			}
			else { // not insert into tree now, just create parent node
				parentNode= createParentNode(time, parentTable, parentFilter, nodeCache);
				((MetricTreeNode) parentNode).addChildNode(childNode); 
				// New parents go into the cache so that sibling rows find and share them instead
				// of creating duplicates.
				addToNodeCache(nodeCache, parentNode);
			}
		} // while anchestorIter.hasNext()
		
		return parentNode;
	}

	/**
	 * The filter matches parents with the child's partition, database and every key metric that
	 * the parent table also defines.
	 */
	private MetricFilter createParentAgreementFilter(MetricTable parentTable,
			IMetricTreeNode childNode) {
		MetricFilter parentFilter= new MetricFilter();
		IMetricRecord childRecord= childNode.getMetricRecord();
		IPartition childPartition= childRecord.getPartition(); 
		if (childPartition != null) {
			parentFilter.addPartitonFilterTerm(childPartition);
		}
		Integer databaseId= childRecord.getDatabaseId();
		if (databaseId != null) {
			parentFilter.addDatabaseFilterTerm(databaseId);
		}
		Iterator<IMetricDefinition> keyMetricIter= childRecord.getKeyMetricDefinitionIterator();
		while (keyMetricIter.hasNext()) {
			IMetricDefinition def= keyMetricIter.next();
			IMetricDefinitionForMonitoringType relatedDef=
				MetricDefinitionFactory.getRelatedMetricDefinition(def.getMetricId(), parentTable);
			if (relatedDef != null) {
				IMetric metric= childRecord.getMetric(def);
				// Only SingleMetric values are used as filter terms; other metric types are left
				// out of the match.
				if (metric instanceof SingleMetric) { // StringMetric starts to mess with you ...
					parentFilter.addGeneralFilterTerm(relatedDef.getMonitoringTypeIndependentMetricDefinition(),
							FilterOperator.EQUAL,
							(SingleMetric) metric);
				}
			}
		}
		return parentFilter;
	}

	private IMetricTreeNode createParentNode(TimeDefinition time, MetricTable parentTable,
			MetricFilter parentFilter,
			Map<MetricTable, Set<IMetricTreeNode>> nodeCache) throws RSAccessException
	{
		// The root table always maps to the shared root node.
		if (parentTable.equals(MetricTable.getRootTable())) {
			return MetricTreeNode.getMetricRootNode();
		}
		// A table that produced no rows gets a dummy parent without querying the repository.
		if (!nodeCache.containsKey(parentTable)) {
			return MetricTreeNode.createDummyNode(parentTable, null);
		}
		// Parent keys are looked up again with the agreement filter; exactly one row gives a real
		// parent, none or several give a dummy.
		MetricResultTableStore tableStore= new MetricResultTableStore();
		MetricAccessWorker metricAccessWorker = new MetricAccessWorker(this, tableStore, rsConfigObjectCache);
		metricAccessWorker.addMetricTablesWithKeysToStore(time, parentFilter, parentTable);

		// Only a single result row yields a real parent node; otherwise a dummy is used
		boolean hasNext= tableStore.getResultMetricTableIterator().hasNext();
		if (hasNext) {
			MetricResultTable resultTable= (MetricResultTable) tableStore.getResultMetricTableIterator().next();
			Iterator<MetricResultTableRow> rowIter= resultTable.getRowIterator();
			if (rowIter.hasNext()) {
				MetricResultTableRow row= rowIter.next();
				MetricRecord parentRecord= createMetricRecord(row);
				if (parentRecord == null) {
					throw new IllegalArgumentException("No key metrics defined for table " +
							parentTable);
				}
				else if (rowIter.hasNext()) {
					// this one's empty bowl too!
					return MetricTreeNode.createDummyNode(parentTable, null);
				}
				return new MetricTreeNode(parentRecord, null); // this is a real deal
			}
			else {
				throw new IllegalArgumentException(
						"No parent node found for filter " + parentFilter);			
			}
		}
		else {
			return MetricTreeNode.createDummyNode(parentTable, null);
		}
	}

	/** Looks up a parent node for the given table and filter in the nodeCache.
	 *  Prefers a matching node that is already inserted, falls back to a dummy node.
	 */
	private IMetricTreeNode findParentInCache(Map<MetricTable, Set<IMetricTreeNode>> nodeCache,
			MetricTable parentTable, MetricFilter parentFilter)
	{
		IMetricTreeNode parentNode= null;
		Set<IMetricTreeNode> subCache;
		MetricTreeNode node;
		MetricTreeNode dummyNode= null;
		subCache= nodeCache.get(parentTable);
		// No nodes for this table means the caller must create the parent.
		if (subCache == null) return parentNode; // top level key, no parent to be found
		if (parentTable.equals(MetricTable.getRootTable())) return subCache.iterator().next();
		// A single dummy stands for all children of this table, so it is returned without
		// filtering.
		if (subCache.size() == 1) {
			node= (MetricTreeNode) subCache.iterator().next();
			if (node.isDummyNode()) {
				return node;
			}
		}
		Iterator<IMetricTreeNode> it= subCache.iterator();
		while (it.hasNext()) {
			node= (MetricTreeNode) it.next();
			// A matching node that is already inserted wins; otherwise the last matching node, and
			// failing that the last non-matching dummy, is used.
			if (!((MetricRecord) node.getMetricRecord()).matches(parentFilter)) {
				if (node.isDummyNode()) {
					dummyNode= node;
				}
				continue;
			}
			parentNode= node;
			if (node.isInserted()) {
				break; // this one is in the tree - take him
			}
		}
		if (parentNode == null && dummyNode != null) {
			parentNode= dummyNode; // take the dummy - better than no parent
		}
		
		return parentNode;
	}

	/** Collects the ancestor tables of the given table, ending with the root table
	 *  if the hierarchy reaches the root node.
	 * @param metricTable
	 * @return an iterator of parent tables, empty if the table has no parent.
	 */
	private Iterator<MetricTable> getAnchestorTableIterator(MetricTable metricTable) {
		// The hierarchy service keys nodes by table name; the list runs from the nearest parent
		// upward.
		IMetaInfoHierarchyNode node = Activator.getMetaInfoService().getHierarchyNode(metricTable.getTableName());
		IMetaInfoHierarchyNode parentNode = node.getParentNode();
		List<MetricTable> anchestors = new ArrayList<MetricTable>();
		while (parentNode != null) {
			// The root is recorded as the root table and ends the walk, so a chain that reaches
			// the root ends with it.
			if (parentNode.isRootNode()) {
				anchestors.add(MetricTable.getRootTable());
				break;
			}
			String tName = parentNode.getTableName();
			anchestors.add(MetricTable.retrieveMetricTable(tName));
			parentNode = parentNode.getParentNode();
		}
		return anchestors.iterator();
	}

	public int getMaximumNumberOfPointsInSeries() {
		return maximumNumberOfPointsInSeries;
	}

	public int getNumberOfBinsInHistogram() {
		return numberOfBinsInHistogram;
	}

	public Double getTimeInterval(String schema) {
		return timeIntervalMap.get(schema);
	}
	
	public void setTimeInterval(String schema, double timeInterval) {
		timeIntervalMap.put(schema, timeInterval);
	}

	public void captureLastRequest(OutputStream out)
	{
		throw new IllegalArgumentException("Method should not be called.");
	}	
}
