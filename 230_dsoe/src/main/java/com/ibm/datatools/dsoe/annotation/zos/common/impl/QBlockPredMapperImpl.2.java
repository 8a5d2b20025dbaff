package com.ibm.datatools.dsoe.annotation.zos.common.impl;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.UnsupportedStatement;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class QBlockPredMapperImpl implements QBlockPredMapper {

	private QueryBlockMappingImpl qbMapping;
	private PredicateMappingImpl predMapping;
	private PredicateMappingImpl procPredMapping;
	private HashMap qblockNoMap;
	private boolean isNewQBAfterExplain;
	private boolean isQBMissingAfterExplain;
	private LinkedList notMatchingSubquery = new LinkedList();
	private int currentMajorVer;

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	@Override
	public void match(SQL sql, Connection connection, ParseInfo parseInfo, ExplainInfo expInfo, String parseStage,
			int viewDegree) throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException {
		final String METHOD_NAME = "match(SQL, Connection, ParseInfo, ExplainInfo, String, int)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to match query blocks and predicates in query no."
					+ expInfo.getNo());
		// reset current major version if connection is not null
		if (connection != null)
			checkCurrentDB2Version(connection);
		//match for pruned query, done nothing
		Query explainedQuery = expInfo.getQuery();
		if (explainedQuery == null) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Query is not found in ExplainInfo, throws exception");
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Query is not found in ExplainInfo");
			// The null Query is checked before anything else, because every later step, including
			// the pruned check, reads from it.
			throw new QAExplainInfoMissingException(null);
		}
		// A pruned query has no query blocks to match. Empty mappings that carry the explain time
		// are installed so callers still get non-null results, and parseInfo is not used at all.
		if (explainedQuery.getType() == QueryType.PRUNED) {
			this.qbMapping = new QueryBlockMappingImpl(0);
			this.qbMapping.setExplainTime(explainedQuery.getExplainTime());
			this.predMapping = new PredicateMappingImpl(0);
			this.predMapping.setExplainTime(explainedQuery.getExplainTime());
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Done nothing for pruned query after QST");
			return;
		}

		Statement stmt = parseInfo.getStatement();
		// In the AFTER stage the null-statement check and the Merge early return below are
		// skipped. matchAfter receives parseInfo as it is.
		if (parseStage.equals("AFTER")) {
			matchAfter(connection, parseInfo, expInfo);
		} else {
			if (stmt == null) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Statement is not found in ParseInfo, throws exception");
				throw new QAParseTreeInfoMissingException(null);
			}

			// MERGE returns here without building any mappings, so qbMapping and predMapping keep
			// whatever an earlier call left in them. The Merge branch further down is therefore
			// never reached.
			if (stmt instanceof Merge)
				return;
			//check if view exists in tabrefs
			TabRefIterator tabrefItr;
			boolean hasView = false;
			tabrefItr = stmt.getTabRefs().iterator();
			// The scan stops at the first view found. One view is enough to empty the mappings.
			while (tabrefItr.hasNext() && !hasView) {
				TabRef tabref = tabrefItr.next();
				if (tabref instanceof FMTable) { //view or table
					FMTable fmTab = (FMTable) tabref;
					if (fmTab.getType() == FMTableType.VIEW) {
						hasView = true;
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"view is found in statement before query transformation: " + fmTab.getText());
					}
				}
			}

			// viewProc only empties the mappings, and matching then carries on below.
			// storeQueryBlocksByNo reassigns qbMapping and predMapping afterwards, so that
			// emptying is replaced.
			if (hasView) {
				viewProc();
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"Continue matching query blocks and predicates in a query containing views with query no."
											+ explainedQuery.getQueryNo() + " explained on "
											+ explainedQuery.getExplainTime().toString());
			}

			// check if a rewritten MQT is involved
			boolean rewriteMQT = false;
			// Each block's plans are scanned fully, but the outer loop stops after the first block
			// in which a rewritten MQT is found.
			QueryBlockIterator qbItr = expInfo.getQuery().getQueryBlocks().iterator();
			while (qbItr.hasNext() && !rewriteMQT) {
				QueryBlock qblock = qbItr.next();
				Plan plan;
				PlanIterator planItr = qblock.getPlans().iterator();

				while (planItr.hasNext()) {

					plan = planItr.next();

					TableRef tableRef = plan.getTableRef();
					// Only plans whose table reference is non-null are tested. For those,
					// tableRef.getTable() must be non-null, or this line throws.
					if (tableRef != null && tableRef.getTable().getType() == TableType.MQT) {
						if (tableRef.isRewriteMQT()) {
							rewriteMQT = true; //query block involving mqt is found
							if (AnnotateConst.isTraceEnabled())
								QATraceLogger
										.traceInfo(CLASS_NAME, METHOD_NAME,
												"rewritten MQT is found after query tranformation with table no."
														+ tableRef.getTabNo());
						}
					}

				}
			}
			Set moreTabRefInParseInfo = new HashSet();
			Set moreTableRefInExplainInfo = new HashSet();
			// The two sets stay empty unless a rewritten MQT is found. Either way they are passed
			// to matchSubquery.
			if (rewriteMQT) {
				findTableUnExists(stmt.getTabRefs(), expInfo.getQuery().getQueryBlocks(), moreTabRefInParseInfo,
						moreTableRefInExplainInfo); // find the table not exist in both parse info and explain info.
				mqtProc();
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"Continue matching query blocks and predicates in a query containing MQT with query no."
											+ explainedQuery.getQueryNo() + " explained on "
											+ explainedQuery.getExplainTime().toString());
			}

			Subquery qmTopSubq;
			Subqueries subqueries = stmt.getSubqueries();
			// This must run before the top subquery is chosen and before matching, because it
			// builds qblockNoMap and the mapping objects that matching fills. It throws if the
			// statement has no subqueries.
			storeQueryBlocksByNo(subqueries, explainedQuery);
			if (stmt instanceof FMQuery) {
				qmTopSubq = ((FMQuery) stmt).getTopSubquery();
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get top subquery no." + qmTopSubq.getQBNO() + " in select statement");
			} else if (stmt instanceof Insert) {
				qmTopSubq = (Insert) stmt;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get top subquery no." + qmTopSubq.getQBNO() + " in insert statement");

			} else if (stmt instanceof Delete) {
				qmTopSubq = (Delete) stmt;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get top subquery no." + qmTopSubq.getQBNO() + " in delete statement");
			} else if (stmt instanceof Update) {
				qmTopSubq = (Update) stmt;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get top subquery no." + qmTopSubq.getQBNO() + " in update statement");
			} else if (stmt instanceof Merge) {
				qmTopSubq = (Merge) stmt;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get top subquery no." + qmTopSubq.getQBNO() + " in merge statement");
			} else if (stmt instanceof UnsupportedStatement) {
				qmTopSubq = (UnsupportedStatement) stmt;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get top subquery no." + qmTopSubq.getQBNO() + " in unsupported statement");
			} else {
				if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
					QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot recoginize statement before query transformation: " + stmt.getText());
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"unrecognized statement before QST: " + stmt.getText() + ", throwing exception ...");
				throw new QAParseTreeInfoMissingException(null);
			}

			// The working mapping is sized from the explained block count, not the parsed subquery
			// count. The two counts can differ after transformation.
			QueryBlockMappingImpl procQBlockMapping = new QueryBlockMappingImpl(explainedQuery.getQueryBlocks().size());

			// A fresh list for each match. matchSubquery adds to it, and a non-empty list means
			// the match failed even when matchSubquery returned true.
			notMatchingSubquery = new LinkedList();
			if (matchSubquery(sql, qmTopSubq, procQBlockMapping, viewDegree, rewriteMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo)) {

				if (notMatchingSubquery.isEmpty()) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"success in matching statment: " + stmt.getText());
					// The largest parsed block number is handed to addFinalMapping. Explained
					// blocks numbered above it exist only after transformation.
					int maxSubqueryNo = getMaxNo(subqueries);
					if (addFinalMapping(explainedQuery.getTopQueryBlock(), procQBlockMapping, maxSubqueryNo)) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"success in adding final mapping for statement: " + stmt.getText());
						if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
							QATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
									"Success matching query blocks and predicates in statement: " + stmt.getText());
					} else {
						// When the final mapping fails, both mappings are replaced with empty
						// ones, so callers never see a partly built result.
						qbMapping = new QueryBlockMappingImpl(0);
						predMapping = new PredicateMappingImpl(0);
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"failed to add final mapping for statement: " + stmt.getText());
					}
				} else {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"failed to match statement: " + stmt.getText());
				}
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"failed to match statement: " + stmt.getText());
			}

		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish matching query blocks and predicates in statement"
					+ " with query no." + expInfo.getNo());
	}

	/**
	 * Returns 0 when there are no subqueries. Block numbers are taken to be non-negative.
	 */
	private int getMaxNo(Subqueries subqueries) {
		int result = 0;
		SubqueryIterator subqueryIter = subqueries.iterator();
		while (subqueryIter.hasNext()) {
			Subquery subquery = subqueryIter.next();
			if (subquery.getQBNO() > result) {
				result = subquery.getQBNO();
			}
		}
		return result;
	}

	/**
	 * Stores the server's major version in currentMajorVer. Versions below 8 are rejected. A
	 * SQLException from the metadata call is wrapped in OSCSQLException.
	 */
	private void checkCurrentDB2Version(Connection conn) throws QAUnsupportedDB2VersionException, OSCSQLException {
		final String METHOD_NAME = "checkSupportedDB2Version(Connection)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to check supported DB2 version");

		try {
			currentMajorVer = conn.getMetaData().getDatabaseMajorVersion();
		} catch (SQLException sqle) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logException(
						sqle,
						CLASS_NAME,
						METHOD_NAME,
						"SQLException is caught when getting major version of current database connection: "
								+ sqle.getMessage());
			throw new OSCSQLException(sqle);
		}

		// currentMajorVer was already stored before this check, so the field holds the rejected
		// version even when the exception is thrown.
		if (currentMajorVer < 8) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logError(
						CLASS_NAME,
						METHOD_NAME,
						currentMajorVer
								+ " is not supported DB2 major version, throws exception...");
			throw new QAUnsupportedDB2VersionException(null, null);
		}

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME, "supported DB2 version: " + currentMajorVer);
	}

	/**
	 * Check and store query blocks by query block no. in both ParseInfo and ExplainInfo.
	 * 
	 * @param subqueries
	 * @param explainedQuery
	 * @throws QAParseTreeInfoMissingException
	 * @throws QAExplainInfoMissingException
	 */
	private void storeQueryBlocksByNo(Subqueries subqueries, Query explainedQuery)
			throws QAParseTreeInfoMissingException, QAExplainInfoMissingException {
		final String METHOD_NAME = "storeQueryBlocksByNo(Subqueries,Query)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to check and store query blocks by query block no. in both ParseInfo and ExplainInfo in query no."
									+ explainedQuery.getQueryNo() + " explained on " + explainedQuery.getExplainTime());

		QueryBlocks queryBlocks = explainedQuery.getQueryBlocks();
		if (queryBlocks == null) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"query blocks are not found in ExplainInfo, throws exception");
			throw new QAExplainInfoMissingException(null);
		}

		if (subqueries == null || subqueries.size() == 0) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Subqueries are not found in ParseInfo, throws exception");
			throw new QAParseTreeInfoMissingException(null);
		}

		// Each query block number maps to a two-slot pair: slot 0 holds the parsed Subquery, slot
		// 1 holds the explained QueryBlock. A slot stays null when that number exists on one side
		// only, and later code reads which slot is null as a sign of a query block added or merged
		// by query transformation.
		qblockNoMap = new HashMap(queryBlocks.size() + subqueries.size());
		SubqueryIterator sqItr = subqueries.iterator();
		while (sqItr.hasNext()) {
			Subquery subq = sqItr.next();
			Object[] qbPair = new Object[2];
			qbPair[0] = subq;
			Integer key = new Integer(subq.getQBNO());
			qblockNoMap.put(key, qbPair);
		}
		// Reset on every call, because one instance may serve several statements and a flag left
		// over from an earlier statement would be wrong here.
		isNewQBAfterExplain = false;
		QueryBlockIterator qbItr = queryBlocks.iterator();
		while (qbItr.hasNext()) {
			QueryBlock qb = qbItr.next();
			Integer key = new Integer(qb.getNo());
			if (qblockNoMap.containsKey(key)) {
				Object[] qbPair = (Object[]) qblockNoMap.get(key);
				qbPair[1] = qb;
			} else { //query block not in parseInfo
				Object[] qbPair = new Object[2];
				qbPair[1] = qb;
				qblockNoMap.put(key, qbPair);
				isNewQBAfterExplain = true;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Sets flag to indicate new query block no." + qb.getNo()
									+ " is created after QST");
			}
		}

		// Reset per call for the same reason as isNewQBAfterExplain.
		isQBMissingAfterExplain = false;
		int nPred = 0;
		sqItr = subqueries.iterator();
		while (sqItr.hasNext()) {
			Subquery subq = sqItr.next();
			Integer key = new Integer(subq.getQBNO());
			Object[] qbPair = (Object[]) qblockNoMap.get(key);
			// Every subquery was put into the map by the first loop, so qbPair is never null here.
			// Only slot 1 can be missing, which means the explain output has no block with this
			// number.
			if (qbPair[1] == null) { //query block not in explainInfo
				isQBMissingAfterExplain = true;
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Cannot find same query block no " + subq.getQBNO()
									+ " after QST, sets flag to indicate query block merge is found");
			}
			
			//get the number of predicates
			if (subq instanceof SubqueryBasic) {
				SubqueryBasic subqb = (SubqueryBasic) subq;
				if (subqb.getWhereClause() != null)
					nPred += subqb.getWhereClause().getPredicates().size();
				if (subqb.getHavingClause() != null)
					nPred += subqb.getHavingClause().getPredicates().size();
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME, "number of predicates add up to " + nPred);
			}
		}
		// The mappings are sized from the parse side: one entry per subquery, and nPred entries
		// for predicates. For example, two subqueries with 3 WHERE predicates and 1 HAVING
		// predicate give sizes 2 and 4. Predicates of subqueries that are not SubqueryBasic are
		// not counted.
		qbMapping = new QueryBlockMappingImpl(subqueries.size());
		qbMapping.setExplainTime(explainedQuery.getExplainTime());
		predMapping = new PredicateMappingImpl(nPred);
		predMapping.setExplainTime(explainedQuery.getExplainTime());
		// A separate working predicate mapping of the same size, kept apart from predMapping so
		// that a failed match does not leave partial entries in predMapping.
		procPredMapping = new PredicateMappingImpl(nPred);
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish checking and storing query blocks by query block no. for query no."
							+ explainedQuery.getQueryNo() + " explained on " + explainedQuery.getExplainTime());
	}

	/**
	 * Replaces both mappings with empty ones. Used when the statement references a view.
	 */
	private void viewProc() {
		qbMapping = new QueryBlockMappingImpl(0);
		predMapping = new PredicateMappingImpl(0);
	}

	/**
	 * Replaces both mappings with empty ones. Used when a rewritten MQT is present.
	 */
	private void mqtProc() {
		//empty qb mapping and predicate mapping
		qbMapping = new QueryBlockMappingImpl(0);
		predMapping = new PredicateMappingImpl(0);

	}

}
