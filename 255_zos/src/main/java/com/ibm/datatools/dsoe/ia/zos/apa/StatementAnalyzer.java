/*
 * Builds the in-memory statement, table, column, index and key records for one SQL statement and
 * registers them in a data pool shared across the session, where later access pattern analysis
 * reads them. analyze needs the statement's explain information. It creates a statement record
 * carrying the costs, then creates records for each base table or MQT not already pooled. Columns
 * are created before indexes because key generation looks each key column up in the pool. It then
 * maps parse information onto explain information and runs a QueryBlockAnalyzer over each query
 * block. After that it computes a query weight under the configured policy and adds weighted
 * reference counts to the pooled tables and columns. Missing parse information is reported last,
 * by an exception, after the pool has already been updated.
 */
package com.ibm.datatools.dsoe.ia.zos.apa;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.CandidateIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnOrder;
import com.ibm.datatools.dsoe.ia.zos.db.StatementProblemType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAStatementData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableData;
import com.ibm.datatools.dsoe.ia.zos.exception.IAExplainInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAParseInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAStatisticsMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.sc.SCFactory;
import com.ibm.datatools.dsoe.ia.zos.sc.StatisticsChecker;
import com.ibm.datatools.dsoe.ia.zos.sc.TableStatistics;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The StatementAnalyzer analyzes SQL by extracting column predicates, then it instantiates the structures used in other
 * steps in access pattern analyzer, such as WIAStatementData, WIATableData, WIAColumnData, WIAIndexData, etc.
 */
class StatementAnalyzer {

	/**
	 * JDBC connection, used here only to fetch catalog table statistics when the
	 * CATALOG_STATISTICS weight policy meets tables whose cardinality is not known in the pool.
	 */
	private Connection conn;

	/**
	 * Session configuration. It supplies the session ID, the query weight policy, the qualifier
	 * and the basic query weight flag. computeQueryWeight may switch that flag on, and the change
	 * stays on the shared configuration for later calls.
	 */
	private WIAConfiguration config;

	/**
	 * Pool shared by every statement analyzed with this object. Tables pooled by an earlier
	 * statement are found again, so analyze creates no second record for them. The pool also holds
	 * the table cardinalities and the reference counts read when weights are computed.
	 */
	private WIADataPool dataPool;

	/**
	 * Session ID read once at construction and stamped onto every statement, table, column, index
	 * and key record generated here.
	 */
	private int sessionID;

	/**
	 * Stage name passed to each of the four MappingUtil mapping calls in analyze.
	 */
	private static final String MAPPING_STAGE = "AFTER";

	/**
	 * Class name used as the source name in every trace call.
	 */
	private final static String className = StatementAnalyzer.class.getName();

	/**
	 * Rejects a null connection, configuration or data pool with a NullPointerException, after a
	 * trace exit. The session ID is copied from the configuration here, so a later change of the
	 * configuration's current session is not seen by this object.
	 */
	StatementAnalyzer(Connection conn, WIAConfiguration config, WIADataPool datapool) {
		String methodName = "StatementAnalyzer(WIAConfiguraion,WIADataPool)";
		if (conn == null || datapool == null || config == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName,
						"Internal Error: Cannot continue access pattern analysis with null data pool or null session in data pool");
			throw new NullPointerException();
		}

		this.conn = conn;
		this.config = config;
		this.dataPool = datapool;
		this.sessionID = config.getCurrentSessionID();
	}

	/**
	 * The method analyzes the explain information, parse information in SQL and statistics in catalog table to form the
	 * related data objects in memory for access pattern analysis.
	 * 
	 * @param sql
	 *            The SQL object to analyze.
	 * @return A one-element OSCMessage array holding the warning about missing table statistics, if any.
	 * @throws IAExplainInfoMissingException
	 * @throws IAParseInfoMissingException
	 *             Throw out when SQL doesn't have parse information or the parse and explain information is not
	 *             consistent
	 * @throws WIAInconsistentDataException
	 * @throws StaticSQLExecutorException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws SQLException
	 */
	OSCMessage[] analyze(SQL sql, WIAConfiguration wiaConfiguration, LinkedList warningMsgList) throws IAExplainInfoMissingException,
			IAParseInfoMissingException, WIAInconsistentDataException, StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, IAStatisticsMissingException {
		// Fills the pool for one statement. It throws when explain information is absent, and it
		// throws after finishing when parse information is absent or does not match. On success it
		// returns a one-element array whose only slot is either null or a statistics warning set
		// by computeQueryWeight. Cost warnings go into the caller's warningMsgList instead.
		String methodName = "analyze(SQL)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Starts to analyze sql: " + sql.getText());

		// Without explain information nothing is pooled and no statement record is created, so
		// this check comes before any record is built.
		ExplainInfo info = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (info == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName,
						"Throws exception since ExplainInfo is missing in sql: " + sql.getText());

			throw new IAExplainInfoMissingException(null);
		}

		Query query = info.getQuery();
		
		// This array is handed to computeQueryWeight, which writes slot 0 only when it fetches
		// catalog statistics. Otherwise the slot stays null in the returned array.
		OSCMessage[] messages = new OSCMessage[1];
		
		double totalCost = query.getTotalCost();

		// A pruned query gets only a statement record and a query weight. No table, column, index
		// or key records are made for it, and no reference counts are added.
		if (query.getType() != QueryType.PRUNED) {
			WIAStatementData stmtData = generateStatementData(sql, wiaConfiguration);
			
			// A non-positive estimated cost is replaced by a tiny positive value and a warning is
			// queued. For example, a cost of 0 is stored as 0.0001, so every cost stored for a
			// non-pruned statement is above zero, and ESTIMATED_COST weights are as well.
			if ( totalCost <= 0 ) {
			    warningMsgList.add(new OSCMessage("08020301"));
				totalCost = 0.0001;
			}
			
			// The same total cost seeds the original, baseline and normal estimates. Likewise the
			// query's CPU cost seeds the original CPU cost and both estimated CPU costs,
			// overwriting the zeroes set by generateStatementData.
			stmtData.setOriginalEstimatedCost(totalCost);
			stmtData.setEstimatedCostBaseline(totalCost);
			stmtData.setEstimatedCostNormal(totalCost);

			stmtData.setOriginalCPUCost(query.getCPUCostInMS());
			stmtData.setEstimatedCPUCost1(query.getCPUCostInMS());
			stmtData.setEstimatedCPUCost2(query.getCPUCostInMS());
			
			if( WIATraceLogger.isTraceEnabled() )
				WIATraceLogger.traceInfo(className, methodName, 
						"set total cost to " + totalCost + " and cpu cost to " + query.getCPUCostInMS() + 
						" in statement with workload ID " + stmtData.getInstanceID());

			// The statement is registered before any table or query block is processed, and the
			// pool is later passed to the QueryBlockAnalyzer.
			dataPool.setStatement(stmtData);

			TableIterator tableItr = query.getTables().iterator();
			while (tableItr.hasNext()) {
				Table table = (Table) tableItr.next();

				// Only plain tables and MQTs get records. Other table types in the explain data
				// are skipped here, although accumulateWeightReferenceCount still visits them.
				if (table.getType() != TableType.TABLE && table.getType() != TableType.MQT)
					continue;

				// Lookup is by creator and name. A table already pooled keeps its existing record,
				// columns and indexes, and none of them are rebuilt for this statement.
				WIATableData tableData = dataPool.getTable(table.getCreator(), table.getName());
				// to avoid duplicated table in case for tables are duplicated in query block
				if (tableData != null)
					continue;

				// The table record is added to the pool before its columns and indexes are created
				// and attached to it.
				tableData = generateTableData(table);

				dataPool.addTable(tableData);

				ColumnIterator colItr = table.getColumns().iterator();
				while (colItr.hasNext()) {
					Column col = (Column) colItr.next();

					// Each column is attached to its table record and also added to the pool. Pool
					// registration is what generateKeyData later relies on to find key columns.
					WIAColumnData colData = generateColumnData(col, tableData);

					tableData.addColumnData(colData);
					dataPool.addColumn(colData);
				}

				// Indexes are handled only after every column of this table has been pooled, so
				// keys on this table's columns find their column records.
				IndexIterator idxItr = table.getIndexes().iterator();
				while (idxItr.hasNext()) {
					Index index = (Index) idxItr.next();

					WIAIndexData indexData = generateIndexData(index, tableData);

					tableData.addIndexData(indexData);
					dataPool.addIndex(indexData);

					KeyIterator keyItr = index.getKeys().iterator();
					while (keyItr.hasNext()) {
						Key key = (Key) keyItr.next();

						// Keys are built in the order the explain index lists them.
						// generateKeyData throws WIAInconsistentDataException if a key's column is
						// not in the pool.
						WIAKeyData keyData = generateKeyData(key, indexData);

						indexData.addKeyData(keyData);
					}
				}
			}

			// Parse information in sql
			boolean isLackParseInfo = false;
			// Parse information is optional at this point. Its absence only sets the flag and logs
			// an error, and analysis continues with explain data alone.
			ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());

			MappingUtil mapper = null;
			QueryBlockMapping qbMap = null;
			TableRefMapping tabRefMap = null;
			ColumnMapping colMap = null;
			PredicateMapping predMap = null;

			if (parseInfo == null) {
				isLackParseInfo = true;
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(className, methodName, "Error: Cannot find ParseInfo in SQL: " + sql.getText());
			} else {
				// The mapper is created only when parse information exists, and it is disposed
				// near the end of the non-pruned path.
				mapper = new MappingUtil();

				// Each mapping links parse-side elements to explain-side elements, and any of the
				// four may come back null.
				qbMap = mapper.getQueryBlockMapping(parseInfo, info, MAPPING_STAGE);
				tabRefMap = mapper.getTableRefMapping(parseInfo, info, MAPPING_STAGE);
				colMap = mapper.getColumnMapping(parseInfo, info, MAPPING_STAGE);
				predMap = mapper.getPredicateMapping(parseInfo, info, MAPPING_STAGE);
			}
			// Any null mapping, including all four when parse information is missing, marks the
			// statement as lacking parse information. Processing goes on so the pool still
			// receives explain-based data.
			if (qbMap == null || tabRefMap == null || colMap == null || predMap == null) {
				isLackParseInfo = true;
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(className, methodName,
							"Internal Error: Cannot match ParseInfo and ExplainInfo in SQL:" + sql.getText());
			}

			// One analyzer serves all query blocks of this statement. It receives the mappings
			// even when some of them are null.
			QueryBlockAnalyzer qbAnalyzer = new QueryBlockAnalyzer(config, dataPool, colMap, tabRefMap, predMap);

			QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
			while (qbItr.hasNext()) {
				QueryBlock qBlock = (QueryBlock) qbItr.next();

				// ignore insert query blocks
				if (qBlock.getType() == QBlockType.INSERT)
					continue;

				// Explain-side analysis runs for every non-insert block, whatever the state of the
				// mappings. A true result means parse information was missing for some predicate.
				if (qbAnalyzer.analyzeExplainInfo(qBlock)) {
					isLackParseInfo = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,
								"ParseInfo is found missing when analyzing predicates in query block no." + qBlock.getNo());
				}

				// Parse-side analysis needs the query block, table reference and column mappings.
				// The predicate mapping is used only through the analyzer's constructor, so it is
				// not checked here.
				if (qbMap == null || tabRefMap == null || colMap == null)
					continue;

				// A block with no matching subquery, or one that matches a generated subquery,
				// skips parse-side analysis without setting the missing flag.
				Subquery subq = qbMap.getSubqueryInQueryModel(qBlock);
				if (subq == null || subq.isGenerated()) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,
								"no subquery in ParseInfo is matching with query block no." + qBlock.getNo());

					continue;
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"find subquery no." + subq.getQBNO() + " matching with query block no." + qBlock.getNo());

				// Only a basic subquery gets GROUP BY, ORDER BY and SELECT analysis. A block
				// matched to a combined subquery is only traced.
				if (subq instanceof SubqueryBasic) {
					if (qbAnalyzer.analyzeParseInfo(qBlock, (SubqueryBasic) subq)) {
						isLackParseInfo = true;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(className, methodName,
											"Internal Error: ParseInfo is found missing when analyzing GB, OB and SELECT in query block no."
													+ qBlock.getNo());
					}
				} else // has combined subquery
				{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,
								"query block no." + qBlock.getNo() + " is found matching with combined subquery no."
										+ subq.getQBNO());
				}
			}

			// The weight is computed after all query blocks are analyzed.
			// accumulateWeightReferenceCount multiplies the pooled counts by this weight, so it
			// must come after this step.
			stmtData.setQueryWeight(computeQueryWeight(config, stmtData, query, messages));

			accumulateWeightReferenceCount(query, stmtData);

			// The mapper is null when parse information was missing, and nothing needs disposing
			// then.
			if (mapper != null)
				mapper.dispose();

			// The exception is raised only after the statement, tables, columns, weight and
			// reference counts are already in the pool. The caller therefore sees an exception
			// even though the pooled data was updated.
			if (isLackParseInfo) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(className, methodName,
							"Throws exception since ParseInfo is missing in sql: " + sql.getText());

				throw new IAParseInfoMissingException(null, new OSCMessage("08020401"));
			}
		} else // for a pruned query
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "Pruned query: " + sql.getText());

			// add cost info for pruned query
			WIAStatementData stmtData = generateStatementData(sql, wiaConfiguration);
			stmtData.setOriginalEstimatedCost(totalCost);
			stmtData.setEstimatedCostBaseline(totalCost);
			stmtData.setEstimatedCostNormal(totalCost);

			stmtData.setOriginalCPUCost(query.getCPUCostInMS());
			stmtData.setEstimatedCPUCost1(query.getCPUCostInMS());
			stmtData.setEstimatedCPUCost2(query.getCPUCostInMS());
			
			if( WIATraceLogger.isTraceEnabled() )
				WIATraceLogger.traceInfo(className, methodName, 
						"set total cost to " + totalCost + " and cpu cost to " + query.getCPUCostInMS() + 
						" in statement with workload ID " + stmtData.getInstanceID());
			
			dataPool.setStatement(stmtData);
			
			// No reference counts are accumulated for a pruned query. Under CATALOG_STATISTICS its
			// weight is its frequency times 1.
			stmtData.setQueryWeight(computeQueryWeight(config, stmtData, query, messages));
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "Finish analyzing SQL: " + sql.getText());

		return messages;
	}

	private double computeQueryWeight(WIAConfiguration config, WIAStatementData stmtData, Query query,
			OSCMessage[] messages) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, IAStatisticsMissingException {
		// Picks the statement's weight from the policy. The four elapsed and CPU policies apply
		// only while the basic weight flag is off, and they return their value only when it is
		// positive; otherwise control falls through to the frequency fallback. ESTIMATED_COST and
		// CATALOG_STATISTICS always return their own product.
		String methodName = "computeQueryWeight(QueryWeightPolicy,WIAStatementData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to compute query weight for statement with ID " + stmtData.getID());

		// The policy is read from the configuration on every call, so all statements sharing a
		// configuration use the same policy.
		QueryWeightPolicy qwPolicy = config.getQueryWeightPolicy();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "get query weight policy " + qwPolicy.toString());

		// if using basic weight then use query frequency as query weight
		if (qwPolicy == QueryWeightPolicy.ACCUM_ELAPSED_TIME && !config.useBasicQueryWeight()) {
			// The elapsed time comes from the STAT_ELAP attribute and is -1 when absent. That
			// value fails the positive test and leads to the frequency fallback.
			double accumElapsedTime = stmtData.getElapsedTime();
			if (accumElapsedTime > 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"Returns accumulated elapsed time " + accumElapsedTime
									+ " as query weight based on policy " + qwPolicy.toString()
									+ " for statement with ID " + stmtData.getID());
				}

				return accumElapsedTime;
			} else {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"accumulated elapsed time is not available for statement with ID " + stmtData.getID());
				}
			}
		} else if (qwPolicy == QueryWeightPolicy.AVERAGE_ELAPSED_TIME && !config.useBasicQueryWeight()) {
			// The average is the elapsed time divided by the execution count. For example, an
			// elapsed time of 120 over a frequency of 40 gives a weight of 3. A missing elapsed
			// time of -1 yields a negative average and falls back.
			double averageElapsedTime = stmtData.getElapsedTime() / stmtData.getQueryFrequency();

			if (averageElapsedTime > 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"Returns average elapsed time " + averageElapsedTime + " as query weight based on policy "
									+ qwPolicy.toString() + " for statement with ID " + stmtData.getID());
				}

				return averageElapsedTime;
			} else {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"average elapsed time is not available for statement with ID " + stmtData.getID());
				}
			}
		} else if (qwPolicy == QueryWeightPolicy.ACCUM_CPU_TIME && !config.useBasicQueryWeight()) {
			// The accumulated CPU comes from STAT_CPU and is -1 when absent, which leads to the
			// fallback.
			double accumCPU = stmtData.getAccumulatedCPUCost();
			if (accumCPU > 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"Returns accumulated CPU " + accumCPU + " as query weight based on policy "
									+ qwPolicy.toString() + " for statement with ID " + stmtData.getID());
				}

				return accumCPU;
			} else {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"accumulated CPU is not available for statement with ID " + stmtData.getID());
				}
			}
		} else if (qwPolicy == QueryWeightPolicy.AVERAGE_CPU_TIME && !config.useBasicQueryWeight()) {
			// The average CPU is the accumulated CPU divided by the frequency. For example, 50
			// over 10 gives a weight of 5.
			double averageCPU = stmtData.getAccumulatedCPUCost() / stmtData.getQueryFrequency();
			if (averageCPU > 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"Returns average CPU " + averageCPU + " as query weight based on policy "
									+ qwPolicy.toString() + " for statement with ID " + stmtData.getID());
				}

				return averageCPU;
			} else {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(className, methodName,
							"average CPU is not available for statement with ID " + stmtData.getID());
				}
			}
		} else if (qwPolicy == QueryWeightPolicy.ESTIMATED_COST) {
			// The weight is the frequency times the original estimated cost, with no check of the
			// basic flag. For example, 10 executions at cost 2.5 give 25.
			double queryWeight = stmtData.getQueryFrequency() * stmtData.getOriginalEstimatedCost();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, methodName,
						"Returns query weight " + queryWeight + " based on policy " + qwPolicy.toString()
								+ " for statement with ID " + stmtData.getID());
			}

			return queryWeight;
		} else if (qwPolicy == QueryWeightPolicy.CATALOG_STATISTICS) {
			// Cardinalities are summed once per plan that references a table, so a table read by
			// two plans counts twice. For example, two plans on a table of cardinality 1000 add
			// 2000.
			QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
			double totalCardf = 0.0;

			HashMap tableCountMap = new HashMap();
			LinkedList tableStatList = new LinkedList();

			if (query.getType() != QueryType.PRUNED) {
				while (qbItr.hasNext()) {
					QueryBlock qb = (QueryBlock) qbItr.next();
					PlanIterator planItr = qb.getPlans().iterator();
					while (planItr.hasNext()) {
						Plan plan = (Plan) planItr.next();
						TableRef tableRef = plan.getTableRef();
						if (tableRef != null) {
							Table table = tableRef.getTable();

							// Only non-volatile base tables and MQTs contribute. Volatile tables
							// and other types add nothing to the total and are never requested for
							// statistics.
							if ((table.getType() == TableType.TABLE && !table.getVolatile())
									|| table.getType() == TableType.MQT) {
								// A cardinality of zero or less is treated as unknown, and the
								// table goes on the list for statistics retrieval instead of
								// adding to the total.
								double cardf = dataPool.getTableCardinality(table.getCreator(), table.getName());
								if (cardf > 0) {
									totalCardf += cardf;
									if (WIATraceLogger.isTraceEnabled())
										WIATraceLogger.traceInfo(className, methodName, "total cardinality is add up to "
												+ totalCardf + " by cardinality " + cardf + " of table "
												+ table.getCreator() + "." + table.getName());

								} else {
									// Unknown tables are counted by their creator.name key. Only
									// the first sighting queues a TableStatistics request, so each
									// table is requested at most once per call even if several
									// plans reference it.
									Integer count = (Integer) tableCountMap.get(table.getCreator() + "."
											+ table.getName());
									if (count != null) {
										tableCountMap.put(table.getCreator() + "." + table.getName(), new Integer(
												count.intValue() + 1));
									} else {
										tableCountMap.put(table.getCreator() + "." + table.getName(), new Integer(1));
										
										TableStatistics tableStat = (TableStatistics)SCFactory.generate(TableStatistics.class.getName());
										tableStat.setCreator(table.getCreator());
										tableStat.setName(table.getName());
										
										tableStatList.add(tableStat);
									}
								}
							}
						}
					}
				}
			} else {
				// pruned query, set total cardinality to 1
				totalCardf = 1;
				
				// For a pruned query the plans are not walked, and the total cardinality is fixed
				// at 1.
				if ( WIATraceLogger.isTraceEnabled() )
					WIATraceLogger.traceInfo(className, methodName, "set total cardinality to 1 for pruned query");
			}

			// All unknown tables are fetched in one call, and its message is stored in slot 0 for
			// analyze to return. The request objects are disposed right after, and the fetched
			// statistics do not change the total computed here.
			if (!tableCountMap.isEmpty()) {
				TableStatistics[] tableStats = new TableStatistics[tableStatList.size()];
				tableStats = (TableStatistics[])tableStatList.toArray(tableStats);
				messages[0] = StatisticsChecker.getTableStatistics(this.conn, tableStats);
				
				for( int i = 0; i < tableStats.length; i++ )
					tableStats[i].dispose();
			}

			// Unknown tables contribute nothing to the sum. For example, frequency 5 with one
			// known table of cardinality 1000 and one unknown table gives 5000. If every table is
			// unknown, the weight is 0.
			double queryWeight = stmtData.getQueryFrequency() * totalCardf;

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName, "Returns query weight " + queryWeight
						+ " for statement with ID " + stmtData.getID() + " based on query weight policy "
						+ qwPolicy.toString());

			return queryWeight;
		}

		// unless the policy is EXECUTION_TIMES, fall back to using basic frequency as the query weight
		if (qwPolicy != QueryWeightPolicy.EXECUTION_TIMES) {
			config.setUseBasicQueryWeight(true);
			if( WIATraceLogger.isTraceEnabled() )
				WIATraceLogger.traceInfo(className, methodName, "set basic query weight policy to true");
		}

		// if using basic weight then use query frequency as query weight
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "Returns query frequence "
					+ stmtData.getQueryFrequency() + " as query weight based on policy " + qwPolicy.toString()
					+ " for statement with ID " + stmtData.getID());

		// The frequency is STAT_EXEC, or 1 when that attribute is absent.
		return stmtData.getQueryFrequency();

	}

	// accumulate weighted reference counts of tables and columns; column counts are indexed by
	// equal/range/in/join/group-order-distinct/select/stage 1/stage 2
	private void accumulateWeightReferenceCount(Query query, WIAStatementData stmtData)
			throws WIAInconsistentDataException {
		// For every table the explain query lists, this adds the pool's reference count times the
		// weight to the weighted count, and the count times the frequency to the basic count. For
		// example, a table count of 3 with weight 25 and frequency 10 adds 75 and 30. Each call
		// adds onto the totals from earlier statements.
		String methodName = "accumulateWeightReferenceCount(Query,WIAStatementData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to accumulate WRC of tables and columns in statement: " + stmtData.getText()
							+ " with instance ID " + stmtData.getInstanceID());

		TableIterator tableItr = query.getTables().iterator();

		while (tableItr.hasNext()) {
			Table table = (Table) tableItr.next();

			// A count of zero or less skips the table-level update, but the table's columns are
			// still processed below.
			int tableRefCounts = dataPool.getTableRefCounts(table.getCreator(), table.getName());
			if (tableRefCounts > 0) {
				WIATableData tableData = dataPool.getTable(table.getCreator(), table.getName());
				// A table with a positive count but no pooled record counts as inconsistent data.
				// That covers table types other than TABLE and MQT, for which analyze creates no
				// record.
				if (tableData == null) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(className, methodName, "Internal Error: Cannot find table "
								+ table.getCreator() + "." + table.getName() + " from datapool");

					throw new WIAInconsistentDataException(null);
				}

				tableData
						.setWeightRefCount(tableData.getWeightRefCount() + tableRefCounts * stmtData.getQueryWeight());

				// set the basic frequency table data
				tableData.setBasicWeightRefCount(tableData.getBasicWeightRefCount() + tableRefCounts
						* stmtData.getQueryFrequency());

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "WRC for table " + tableData.getCreator() + "."
							+ table.getName() + " are set to: " + tableData.getWeightRefCount() + ", "
							+ tableData.getBasicWeightRefCount());
			}

			ColumnIterator colItr = table.getColumns().iterator();
			while (colItr.hasNext()) {
				Column col = (Column) colItr.next();

				// The array is indexed as described above the method. A null array, or no pooled
				// column, skips the column silently.
				int[] colRefCounts = dataPool.getColumnRefCounts(table.getCreator(), table.getName(), col.getName());
				if (colRefCounts == null)
					continue;

				WIAColumnData colData = dataPool.getColumn(table.getCreator(), table.getName(), col.getName());
				if (colData == null)
					continue;

				// Each of the first six slots adds its count times the weight to its matching
				// column weight. For example, an equal count of 2 with weight 25 adds 50.
				colData.setEqualPredWeight(colData.getEqualPredWeight() + colRefCounts[0] * stmtData.getQueryWeight());
				colData.setRangePredWeight(colData.getRangePredWeight() + colRefCounts[1] * stmtData.getQueryWeight());
				colData.setInPredWeight(colData.getInPredWeight() + colRefCounts[2] * stmtData.getQueryWeight());
				colData.setJoinPredWeight(colData.getJoinPredWeight() + colRefCounts[3] * stmtData.getQueryWeight());
				colData.setGBOBDistWeight(colData.getGBOBDistWeight() + colRefCounts[4] * stmtData.getQueryWeight());
				colData.setSelectWeight(colData.getSelectWeight() + colRefCounts[5] * stmtData.getQueryWeight());
				
				// set stage 1 and stage 2 predicate weight
				colData.setStage1PredWeight(colData.getStage1PredWeight() + colRefCounts[6] * stmtData.getQueryWeight());
				colData.setStage2PredWeight(colData.getStage2PredWeight() + colRefCounts[7] * stmtData.getQueryWeight());

				// set the basic frequency for columns
				colData.setBasicEqualWRC(colData.getBasicEqualWRC() + colRefCounts[0] * stmtData.getQueryFrequency());
				colData.setBasicRangeWRC(colData.getBasicRangeWRC() + colRefCounts[1] * stmtData.getQueryFrequency());
				colData.setBasicInWRC(colData.getBasicInWRC() + colRefCounts[2] * stmtData.getQueryFrequency());
				colData.setBasicJoinWRC(colData.getBasicJoinWRC() + colRefCounts[3] * stmtData.getQueryFrequency());
				colData.setBasicGBOBDistWRC(colData.getBasicGBOBDistWRC() + colRefCounts[4]
						* stmtData.getQueryFrequency());
				colData.setBasicSelectWRC(colData.getBasicSelectWRC() + colRefCounts[5] * stmtData.getQueryFrequency());

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "WRC for column " + table.getCreator() + "."
							+ table.getName() + "." + colData.getName() + " are set to: " + "equal: "
							+ colData.getEqualPredWeight() + ", " + colData.getBasicEqualWRC() + "; " + "range: "
							+ colData.getRangePredWeight() + ", " + colData.getBasicRangeWRC() + "; " + "IN: "
							+ colData.getInPredWeight() + ", " + colData.getBasicInWRC() + "; " + "join: "
							+ colData.getJoinPredWeight() + ", " + colData.getBasicJoinWRC() + "; " + "GB_OB_DIST: "
							+ colData.getGBOBDistWeight() + ", " + colData.getBasicGBOBDistWRC() + "; " + "select: "
							+ colData.getSelectWeight() + ", " + colData.getBasicSelectWRC());
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName,
					"Finish accumulating WRC of tables and columns in statement: " + stmtData.getText()
							+ " with instance ID " + stmtData.getInstanceID());
	}

	// ==================================================================================================
	// Generation of data structures used in access pattern advisor
	// ==================================================================================================

	// generate a new stmt for current wia session
	private WIAStatementData generateStatementData(SQL sql, WIAConfiguration wiaConfiguration)
			throws IAExplainInfoMissingException {
		// Builds a new statement record for the current session. It reads the execution count,
		// accumulated CPU and elapsed time from SQL attributes, zeroes every cost, CPU and weight
		// field, and sets no-problem status, the text, the schema and the instance ID.
		String methodName = "generateStatementData(SQL)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to generate statement for SQL: " + sql.getText());

		// set an uninitialized id(-1) to the new stmt
		WIAStatementData stmtData = (WIAStatementData) WIAObjectFactory.generate(WIAStatementData.class.getName());
		// The -1 marks the record as not yet assigned an ID.
		stmtData.setID(-1);

		stmtData.setSessionID(sessionID);

		// STAT_EXEC may be a String or an Integer, and getInteger converts it. When the attribute
		// is absent the frequency is 1, which is the weight the fallback and ESTIMATED_COST
		// policies then build on.
		Integer exeCount = getInteger(sql.getAttr("STAT_EXEC"));
		if (exeCount != null)
			stmtData.setQueryFrequency(exeCount.intValue());
		else
			stmtData.setQueryFrequency(1);

		// getFloat returns -1 for an absent attribute. computeQueryWeight treats a stored -1 as
		// unavailable because it is not positive.
		double accumCPU = getFloat(sql.getAttr("STAT_CPU"));
		if (accumCPU != -1)
			stmtData.setAccumulatedCPUCost(accumCPU);
		else
			stmtData.setAccumulatedCPUCost(-1);

		double elapsedTime = getFloat(sql.getAttr("STAT_ELAP"));
		if (elapsedTime != -1)
			stmtData.setElapsedTime(elapsedTime);
		else
			stmtData.setElapsedTime(-1);

		// These zeroes are starting values. analyze then overwrites the normal cost and all three
		// CPU fields with the explain figures.
		stmtData.setEstimatedCostNormal(0.0);
		stmtData.setEstimatedCost2ndTier(0.0);
		stmtData.setEstimatedCost3(0.0);
		stmtData.setEstimatedCost4(0.0);

		stmtData.setOriginalCPUCost(0.0);
		stmtData.setEstimatedCPUCost1(0.0);
		stmtData.setEstimatedCPUCost2(0.0);

		stmtData.setProblemType(StatementProblemType.NO_PROBLEM);

		stmtData.setQueryWeight(0.0);
		stmtData.setText(sql.getText());

		// set query stmt's schema to the configured qualifier, or to the
		// sql's qualifier if none is configured
		String qualifier = wiaConfiguration.getQualifier();
		// A qualifier configured for the session takes precedence. The SQL's own QUALIFIER
		// attribute is used only when none is configured, and the schema may end up null if both
		// are absent.
		if (qualifier == null)
			qualifier = (String) sql.getAttr("QUALIFIER");
		stmtData.setSchema(qualifier);

		// set stmt instance ID
		Integer stmtID = getInteger(sql.getAttr("INSTID"));
		// An absent INSTID attribute leaves the instance ID at -1.
		if (stmtID == null)
			stmtID = new Integer(-1);
		stmtData.setInstanceID(stmtID.intValue());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "");

		return stmtData;
	}

	// init a new table for current wia session
	private WIATableData generateTableData(Table table) {
		// Builds a new table record for the current session from an explain table. It copies the
		// creator, name, volatility and column count, and starts the counters and weight at zero.
		String methodName = "generateTableData";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Starts to generate a new table object for table "
					+ table.getCreator() + "." + table.getName());

		// set an uninitialized id(-1) to new table
		WIATableData tableData = (WIATableData) WIAObjectFactory.generate(WIATableData.class.getName());
		// The -1 marks the record as not yet assigned an ID.
		tableData.setID(-1);
		tableData.setSessionID(sessionID);

		tableData.setCreator(table.getCreator());
		tableData.setName(table.getName());
		tableData.setVolatile(table.getVolatile());
		// A cardinality of -1 marks it as not yet known.
		tableData.setCardinality(-1);
		tableData.setMaxCandidateIndexNo(0);
		// The existing-index count is taken from the explain table's index list, the same list
		// analyze walks to build index records.
		tableData.setNumberOfExistIndex(table.getIndexes().size());
		tableData.setNumberOfWinnerIndex(0);
		tableData.setWeightRefCount(0.0);
		tableData.setColCount(table.getColCount());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "Generate a new table object for table "
					+ tableData.getCreator() + "." + tableData.getName() + " with session ID "
					+ tableData.getSessionID() + " and volatile " + tableData.isVolatile());

		return tableData;
	}

	// init a new column for a given a table
	private WIAColumnData generateColumnData(Column column, WIATableData tableData) {
		// Builds a column record linked to its table record. It copies the table record's current
		// ID along with the explain column's name, number, length, type and nullability.
		String methodName = "generateColumnData(Column,WIATableData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "");

		// set an uninitialized id(-1) to new column
		WIAColumnData columnData = (WIAColumnData) WIAObjectFactory.generate(WIAColumnData.class.getName());
		// The -1 marks the record as not yet assigned an ID.
		columnData.setID(-1);
		columnData.setSessionID(sessionID);

		columnData.setTableData(tableData);
		columnData.setTableID(tableData.getID());

		columnData.setName(column.getName());
		columnData.setColumnNo(column.getNo());
		columnData.setLength(column.getLength());
		columnData.setColumnType(column.getType());
		columnData.setNullable(column.getNullable());
		// These predicate and grouping weights start at zero, and accumulateWeightReferenceCount
		// adds to them. The select and stage weights are not set here.
		columnData.setEqualPredWeight(0.0);
		columnData.setRangePredWeight(0.0);
		columnData.setInPredWeight(0.0);
		columnData.setGBOBDistWeight(0.0);
		columnData.setJoinPredWeight(0.0);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "");

		return columnData;
	}

	// init a new index for a given a table
	private WIAIndexData generateIndexData(Index index, WIATableData tableData) {
		// Builds a record for an index that already exists, linked to its table record. It copies
		// the catalog-derived sizes and cardinalities and maps the unique rule and index type into
		// this package's constants.
		String methodName = "generateIndexData(Index,WIATableData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "");

		// set an uninitialized id(-1) to new index
		WIAIndexData indexData = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class.getName());
		// The -1 marks the record as not yet assigned an ID.
		indexData.setID(-1);
		indexData.setSessionID(sessionID);

		indexData.setTableData(tableData);
		indexData.setTableID(tableData.getID());

		indexData.setWeight(0.0);

		// determine candidate index type to be existing index
		indexData.setCandidateIndexType(CandidateIndexType.EXISTING_INDEX);

		indexData.setCreator(index.getCreator());
		indexData.setName(index.getName());
		indexData.setNumberOfKeys(index.getColCount());
		indexData.setRefCount(0);

		// The key column numbers become one string of fixed-width hexadecimal codes, one per key
		// in key order. A parallel string holds one ColumnOrder token per key. For example, keys
		// on columns 3 then 12 give the hex codes of 3 and 12 joined in that order.
		KeyIterator keyItr = index.getKeys().iterator();
		String keyColNos = "";
		String keyColOrder = "";
		while (keyItr.hasNext()) {
			Key key = (Key) keyItr.next();

			keyColNos += MathUtil.toHexStringWithLeadingZeros(key.getColumn().getNo());

			// Only DESCENDING maps to DESC, and every other ordering is recorded as ASC.
			if (key.getOrdering() == OrderType.DESCENDING)
				keyColOrder += ColumnOrder.DESC.toString();
			else
				keyColOrder += ColumnOrder.ASC.toString();

		}
		indexData.setKeyColumnNos(keyColNos);
		indexData.setKeyColumnOrder(keyColOrder);

		// Each listed explain rule maps to its own value. Any rule not listed here becomes UNIQUE.
		if (index.getUniqueRule() == IndexUniqueRule.DUPLICATE)
			indexData.setUniqueRule(WIAIndexUniqueRule.DUPLICATE);
		else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_CONSTRAINT)
			indexData.setUniqueRule(WIAIndexUniqueRule.CONSTRAINT);
		else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_NOT_NULL)
			indexData.setUniqueRule(WIAIndexUniqueRule.NOT_NULL);
		else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_PARENT_KEY)
			indexData.setUniqueRule(WIAIndexUniqueRule.PARENT_KEY);
		else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_PRIMARY)
			indexData.setUniqueRule(WIAIndexUniqueRule.PRIMARY);
		else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_ROWID_DEFAULT)
			indexData.setUniqueRule(WIAIndexUniqueRule.GENERATED_ROWID);
		else
			indexData.setUniqueRule(WIAIndexUniqueRule.UNIQUE);

		indexData.setCluster(index.getClustering());

		indexData.setNumberOfLeafs(index.getLeafPages());
		indexData.setNumberOfLevels(index.getLevels());
		// DPSI, TYPE_2 and PARTITIONING map directly. Any other explain index type is recorded as
		// TYPE_1.
		if (index.getType() == IndexType.DATA_PARTITIONED_SECONDARY)
			indexData.setIndexType(WIAIndexType.DPSI);
		else if (index.getType() == IndexType.TYPE_2)
			indexData.setIndexType(WIAIndexType.TYPE_2);
		else if (index.getType() == IndexType.PARTITIONING)
			indexData.setIndexType(WIAIndexType.PARTIIONING);
		else
			indexData.setIndexType(WIAIndexType.TYPE_1);

		indexData.setPageSize(index.getLeafPageSize());
		indexData.setFirstKeyCard(index.getFirstKeyCard());
		indexData.setFullKeyCard(index.getFullKeyCard());

		indexData.setIndexSize(index.getSpace());

		// new index is not trimmed
		indexData.setTrimmed(false);

		// new index is not recommended
		indexData.setRecommendByIndexGain(false);
		indexData.setRecommendByQueryGain(false);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "");

		return indexData;
	}

	// generate a new key for given a index
	private WIAKeyData generateKeyData(Key key, WIAIndexData indexData) throws WIAInconsistentDataException {
		// Builds a key record linked to its index record and to the pooled record of the key's
		// column. It copies the key's sequence and maps its ordering to ASC or DESC the same way
		// generateIndexData does.
		String methodName = "generateKeyData(Key,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Starts to generate key with sequence "
					+ key.getSequence() + " in index ID " + indexData.getID() + ": " + indexData.getCreator() + "."
					+ indexData.getName());

		WIAKeyData keyData = (WIAKeyData) WIAObjectFactory.generate(WIAKeyData.class.getName());
		keyData.setSessionID(sessionID);

		keyData.setIndexData(indexData);
		keyData.setIndexID(indexData.getID());

		Column column = key.getColumn();
		Table table = column.getTable();
		// The column is looked up through the key column's own table. A column absent from the
		// pool raises WIAInconsistentDataException, which is why analyze pools all columns before
		// building keys.
		WIAColumnData columnData = dataPool.getColumn(table.getCreator(), table.getName(), column.getName());
		if (columnData == null) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, methodName, "Internal Error: Cannot find column "
						+ column.getName() + " of table " + table.getCreator() + "." + table.getName()
						+ " from data pool, throwing exception ...");
			}

			throw new WIAInconsistentDataException(null);
		}

		keyData.setColumnData(columnData);
		keyData.setColumnID(columnData.getID());

		keyData.setSequence(key.getSequence());

		// Every ordering other than DESCENDING is stored as ASC.
		if (key.getOrdering() == OrderType.DESCENDING)
			keyData.setOrder(ColumnOrder.DESC);
		else
			keyData.setOrder(ColumnOrder.ASC);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "Finish generating key for column ID " + columnData.getID()
					+ ": " + columnData.getName() + " in index ID " + indexData.getID() + ": " + indexData.getCreator() + "."
					+ indexData.getName());

		return keyData;
	}
	
	/**
	 * Converts an SQL attribute to a double, returning -1 when it is null. A String is parsed
	 * directly and any other object is parsed from its toString form. Text that is not a number
	 * throws NumberFormatException, and a real value of -1 cannot be told apart from an absent
	 * one.
	 */
	private double getFloat(Object sqlAttribute)
	{
		double retValue = -1;
		
		if( sqlAttribute != null && sqlAttribute instanceof String )
		{
			retValue = (new Double((String)sqlAttribute)).doubleValue();
		}
		else if( sqlAttribute != null )
		{
			retValue = (new Double(sqlAttribute.toString())).doubleValue();
		}
		
		return retValue;
	}
	
	/**
	 * Converts an SQL attribute to an Integer. A String is parsed, which throws
	 * NumberFormatException on non-numeric text, and null stays null. Any other object is cast, so
	 * it must already be an Integer.
	 */
	private Integer getInteger(Object sqlAttribute)
	{
		Integer retValue = null;
		
		if( sqlAttribute != null && sqlAttribute instanceof String )
		{
			retValue = (new Integer((String)sqlAttribute));
		}
		else
		{
			retValue = (Integer)sqlAttribute;
		}
		
		return retValue;
	}
}
