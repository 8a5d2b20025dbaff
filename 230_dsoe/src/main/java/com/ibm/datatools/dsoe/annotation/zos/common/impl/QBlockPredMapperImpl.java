package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.StatementImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.UnsupportedStatement;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import java.sql.SQLException;
import java.util.HashSet;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import java.util.ListIterator;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import com.ibm.datatools.dsoe.parse.zos.WhereClause;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.parse.zos.InnerJoinRef;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import java.util.StringTokenizer;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ListItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.ListItemSubquery;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.TableFunction;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;

public class QBlockPredMapperImpl implements QBlockPredMapper
{

	private String stage = "BEFORE";

	private QueryBlockMappingImpl qbMapping;

	private PredicateMappingImpl predMapping;

	/** The procedure predicate mapping. */
	private PredicateMappingImpl procPredMapping;

	/**
	 * Keyed by Integer subquery number; each value is an Object[2] pair whose slot 0 holds the
	 * Subquery before QST (or null) and slot 1 the QueryBlock after QST (or null).
	 */
	private HashMap qblockNoMap;

	private boolean isNewQBAfterExplain;

	private boolean isQBMissingAfterExplain;

	/**
	 * Predicates before QST that could not be matched but are accepted anyway by the subquery
	 * fallback in findPredicates; the list grows across calls and is never cleared here.
	 */
	private LinkedList notMatchingPredList = new LinkedList();

	private LinkedList notMatchingSubquery = new LinkedList();

	/** The global union branch subquery. */
	private Subquery qmUnionBranchSubquery = null;

	/** Flag of different table reference number, set while checking distribution to union branches. */
	private boolean isDistributedTable = false;

	private int currentMajorVer;

	private static final int minSupportMajorVer = 8;

	/**
	 * This resets the instance for reuse by clearing the lists and the block-number map in place
	 * and disposing and dropping the two mappings and the union-branch subquery. The stage goes
	 * back to "BEFORE" before the factory drops this object.
	 */
	public void dispose()
	{
		this.currentMajorVer = 0;
		this.isDistributedTable = false;
		this.isNewQBAfterExplain = false;
		this.isQBMissingAfterExplain = false;
		if (this.notMatchingPredList != null)
			this.notMatchingPredList.clear();
		if (this.notMatchingSubquery != null)
			this.notMatchingSubquery.clear();
		if (this.predMapping != null)
		{
			this.predMapping.dispose();
			this.predMapping = null;
		}
		if (this.procPredMapping != null)
		{
			this.procPredMapping.dispose();
			this.procPredMapping = null;
		}
		if (this.qblockNoMap != null)
			this.qblockNoMap.clear();
		if (this.qbMapping != null)
		{
			this.qbMapping.dispose();
			this.qbMapping = null;
		}
		// The stored subquery is disposed through its implementation class, so it must be a
		// SubqueryImpl or the cast fails.
		if (this.qmUnionBranchSubquery != null)
		{
			((SubqueryImpl) this.qmUnionBranchSubquery).dispose();
			this.qmUnionBranchSubquery = null;
		}
		this.stage = "BEFORE";

		FormatObjectFactory.drop(this);
	}

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	@Override
	public QueryBlockMapping getQueryBlockMapping()
	{
		return qbMapping;
	}

	@Override
	public PredicateMapping getPredicateMapping()
	{
		// The mapping is stamped with the current stage on every read, so it reflects the most
		// recent match call rather than the stage when it was built.
		if (predMapping != null)
			predMapping.setStage(stage);
		return predMapping;
	}

	@Override
	public void match(SQL sql, Connection connection, ParseInfo parseInfo, ExplainInfo explainInfo)
			throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException
	{
		// The stage passed here is spelled "BEFROE", unlike the "BEFORE" held in the stage field.
		// Code that compares stage strings sees the two as different.
		match(sql, connection, parseInfo, explainInfo, "BEFROE", 0);
	}

	private HashMap getQblockHash(ExplainInfo explainInfo)
	{
		HashMap result = new HashMap();
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
		while (qbItr.hasNext())
		{
			QueryBlock qblock = qbItr.next();
			// A repeated block number replaces the earlier block, so each number maps to the last
			// block iterated.
			result.put(new Integer(qblock.getNo()), qblock);
		}

		return result;
	}

	public void matchAfter(Connection connection, ParseInfo parseInfo, ExplainInfo explainInfo)
			throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException
	{
		final String METHOD_NAME = "public void matchAfter(Connection, ParseInfo, ExplainInfo) throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException, QAUnsupportedDB2VersionException";

		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
			QATraceLogger.logEntry(
					CLASS_NAME,
					METHOD_NAME, 
					new StringBuilder(
							"Starts to match query tables and columns in query no.")
							.append(explainInfo.getNo()).toString());
		}

		// This is set before any matching so that getPredicateMapping tags the mapping built below
		// with the after stage.
		stage = "AFTER";

		HashMap qblockHash = getQblockHash(explainInfo);
		if (AnnotateConst.isTraceEnabled()) QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,  "got query blocks from explainInfo");

		// match qblocks based on qblock no mapping
		ParseInfo stmtParseInfo = parseInfo;
		// Matching uses the statement after transformation, and its subqueries are paired with
		// explain blocks only by equal block number.
		Subqueries qmSubqueries = stmtParseInfo.getStatementAfter().getSubqueries();
		qbMapping = new QueryBlockMappingImpl(qmSubqueries.size());

		SubqueryIterator subqueryIter = qmSubqueries.iterator();

		while (subqueryIter.hasNext())
		{
			Subquery subquery = subqueryIter.next();
			QueryBlock queryBlock = (QueryBlock) qblockHash.get(new Integer(subquery.getQBNO()));
			// A subquery with no explain block of the same number gets no mapping entry and is not
			// recorded anywhere.
			if (queryBlock != null)
			{
				if (AnnotateConst.isTraceEnabled()) QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						new StringBuilder("match QueryBlock ")
							.append(queryBlock.getNo())
							.append(" and Subquery ")
							.append(subquery.getQBNO()).toString());
				qbMapping.addMapping(queryBlock, subquery);
				
			}
		}

		HashMap predicateHash = getPredicateHash(explainInfo);

		// match predicate

		FMPredicates fmPredicates = ((StatementImpl) stmtParseInfo.getStatementAfter()).getPredicates();
		// The capacity is the parsed predicate count, but only predicates with an explain match
		// are added.
		predMapping = new PredicateMappingImpl(fmPredicates.size());
		FMPredicateIterator fmPredIter = fmPredicates.iterator();
		while (fmPredIter.hasNext())
		{
			FMPredicate fmPredicate = fmPredIter.next();
			Predicate expPredicate = getPredicateInHash(predicateHash, fmPredicate);
			if (expPredicate != null)
			{
				if (AnnotateConst.isTraceEnabled()) QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						new StringBuilder("match Predicate ")
							.append(expPredicate.getText())
							.append(" and FMPredicate ")
							.append(fmPredicate.getText()).toString());
				predMapping.addOrigToExplainedMapping(fmPredicate, expPredicate);
			}
		}
		
		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
			QATraceLogger.logExit(
					CLASS_NAME, 
					METHOD_NAME, 
					new StringBuilder(
							"Finish matching queryblock and predicate in statement with query no.")
							.append(explainInfo.getNo()).toString());
		}

	}
	
	private Predicate getPredicateInHash(HashMap predicateHash, FMPredicate fmPredicate)
	{
		// Explain predicates are grouped by predicate number, then by query block number, so one
		// parsed predicate can match several explained copies spread over different blocks.
		Integer i = new Integer(((FMPredicateImpl) fmPredicate).getPredNo());
		HashMap predicates = (HashMap) predicateHash.get(i);
		if (predicates == null)
			return null;
		// Both bounds stay -1 only when the inner map is empty; the lookup below then finds no
		// block -1 and returns null, so the predicate is left unmatched.
		int smallQBNO = -1;
		int bigQBNO = -1;
		Set qbnos = predicates.keySet();
		if (qbnos == null)
			return null;
		Iterator iter = qbnos.iterator();
		if (iter.hasNext())
		{
			Integer firstQBNO = (Integer) iter.next();
			smallQBNO = firstQBNO.intValue();
			bigQBNO = firstQBNO.intValue();
		}
		while (iter.hasNext())
		{
			Integer secondQBNO = (Integer) iter.next();
			int temp = secondQBNO.intValue();
			if (temp < smallQBNO)
			{
				smallQBNO = temp;
			}
			if (temp > bigQBNO)
			{
				bigQBNO = temp;
			}
		}
		// Of the copies of one predicate number, a predicate inside a select list takes the one in
		// the lowest-numbered block and any other takes the highest. For example, copies in blocks
		// 2 and 5 give block 2 inside a select and block 5 otherwise.
		if (((FMPredicateImpl) fmPredicate).isWithinSelect())
		{
			Predicate predicate = (Predicate)predicates.get(new Integer(smallQBNO));
			return predicate;
		}
		else
		{
			Predicate predicate = (Predicate)predicates.get(new Integer(bigQBNO));
			return predicate;
		}
	}

	private HashMap getPredicateHash(ExplainInfo explainInfo)
	{
		HashMap result = new HashMap();
		Query equery = explainInfo.getQuery();
		QueryBlocks equeryBlocks = equery.getQueryBlocks();
		QueryBlockIterator equeryBlockIter = equeryBlocks.iterator();
		while (equeryBlockIter.hasNext())
		{
			QueryBlock equeryBlock = equeryBlockIter.next();
			Predicates preds = equeryBlock.getPredicates();
			PredicateIterator predIter = preds.iterator();
			while (predIter.hasNext())
			{
				Predicate pred = predIter.next();
				int predno = pred.getNo();
				int qbno = pred.getQblock().getNo();
				// The inner map is created on the first sighting of a predicate number and reused
				// afterwards. Putting it back is harmless when it already exists. A repeated pair
				// of predicate number and block number keeps the last predicate seen.
				HashMap tempHash = (HashMap)result.get(new Integer(predno));
				if (tempHash == null)
					tempHash = new HashMap();
				tempHash.put(new Integer(qbno), pred);
				result.put(new Integer(predno), tempHash);
			}
		}
		return result;
	}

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

	/**
	 * Returns true when the subquery and every non-generated child are matched, merged into a
	 * parent block, or explained by union distribution. Each match is recorded in tmpQBMapping,
	 * and unmatched subquery numbers are added to notMatchingSubquery. Recursive, so
	 * notMatchingPredList is shared state across levels.
	 */
	private boolean matchSubquery(SQL sql, Subquery qmSubquery, QueryBlockMappingImpl tmpQBMapping, int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
	{
		String METHOD_NAME = "matchSubquery(SQL, Subquery, QueryBlockMappingImpl, int, boolean, Set, Set)"; 

		if(AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts to match subquery no.").append(qmSubquery.getQBNO()).append(" and its children before QST").toString());
		}
		
		Integer key = new Integer(qmSubquery.getQBNO());
		// Assumes every subquery number has an entry in qblockNoMap; a missing key makes qbPair
		// null and the next line throws NullPointerException.
		Object [] qbPair = (Object[])qblockNoMap.get(key);
		QueryBlock expQB = (QueryBlock)qbPair[1];
		
		
		/*
		 * check if there is same query block with the subquery existing in
		 * explain table after QST
		 */
		boolean isUnionDistribution = false;
		if(expQB != null)
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("query block with same no.").append(expQB.getNo()).append(" after QST is found").toString());
			}
			// Cleared before each comparison so the predicate scan further down sees only this
			// block's unmatched predicates, not those left by a sibling or child call.
			this.notMatchingPredList.clear();
			if(compareQueryBlock(sql, expQB, qmSubquery, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
			{				
				tmpQBMapping.addMapping(expQB, qmSubquery);
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("matching query block no.").append(qmSubquery.getQBNO()).toString());
				}
			}
			else
			{
				boolean matching = false;
				//subquery no.s before QST is matching or partially matching subquery blocks existing after QST
				if(qmSubquery instanceof SubqueryBasic)
				{
					// A same-numbered block that differs may have had outer-joined tables split
					// into new child blocks after QST; those blocks are then compared together
					// with expQB.
					boolean isOuterJoin = findOuterJoinInChildSubqueries(qmSubquery);
					if(isOuterJoin)
					{
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "outer joined tables are found");
						}						
						/*
						 * if the transformed query has new query blocks for outer joined tables,
						 * continue to compare the current query block with these new query blocks
						 */						
						QueryBlock[]expNewQBs =getOuterJoinChildQueryBlocks(expQB);
						// With no new child blocks there is nothing extra to compare, so the code
						// falls through to the union distribution check.
						if(expNewQBs.length > 0 )
						{
							if(this.comparePredicates(sql, (SubqueryBasic)qmSubquery, expQB, expNewQBs, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
							{
								matching = true;
								tmpQBMapping.addMapping(expQB, qmSubquery);
								// The new child blocks are tied to this subquery as belonging to
								// it, not mapped as its own blocks, so they are not matched a
								// second time.
								for(int i=0; i < expNewQBs.length; i++)
									tmpQBMapping.addSubqueryBelongToMapping(expNewQBs[i], qmSubquery);
								
								if(AnnotateConst.isTraceEnabled())
								{
									QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append(" before QST is found in query block no.").append(expQB.getNo()).append(" and new child query blocks").toString());  
								}
							}
						}
					}
					
				}

				// Union distribution is the last fallback; if it also fails, the subquery counts
				// as missing after QST.
				if(!matching)
				{
					isUnionDistribution = matchUnionDistribution(qmSubquery, tmpQBMapping, sql, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo);
					if(isUnionDistribution)
					{
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("union distribution is detected under subquery no.").append(qmSubquery.getQBNO()).toString());
						}				
					}
					else
					{
						//subquery not found after QST
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false to indicate subquery no.").append(qmSubquery.getQBNO()).append(" is not found").toString());
						}
						return false;
					}
								
				}

			}

		}
		else
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("query block with same no.").append(qmSubquery.getQBNO()).append( " is not found after QST").toString());
			}
			//query block with same subquery no. not found in explain table,
			//subquery or its children are missing after QST

			Subquery parentSubq = null;
			QueryBlock parntQB = null;
			// A CTE's top subquery has no enclosing parent subquery, so its parent is found by
			// searching for the subquery whose FROM clause references a CTE with this top subquery
			// number. parntQB is then taken directly from that pair.
			if(qmSubquery.getQBlockType() == QBlockType.CTE)
			{
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append(" is CTE with query block type ").append(qmSubquery.getQBlockType()).toString());
				}
				//find its identified parent subquery based on top subquery no.
				Iterator qbsItr = qblockNoMap.values().iterator();
				boolean found = false;
				// Stops at the first match; qbPair is reused here, so after the loop it no longer
				// refers to this subquery's own pair.
				while(qbsItr.hasNext() && !found)
				{
					qbPair = (Object[])qbsItr.next();
					if( qbPair[0] != null)
					{
						parentSubq = (Subquery)qbPair[0];
						if(parentSubq instanceof SubqueryBasic)
						{
							TabRefIterator tabItr = ((SubqueryBasic)parentSubq).getFromClause().getTabRefs().iterator();
							while(tabItr.hasNext() && !found)
							{
								TabRef tabRef = (TabRef)tabItr.next();
								if(tabRef instanceof CommonTableExpr)
								{
									if(qmSubquery.getQBNO() == ((CommonTableExpr)tabRef).getTopSubquery().getQBNO())
									{
										parntQB = (QueryBlock)qbPair[1];
										found = true;
										if(AnnotateConst.isTraceEnabled())
										{
											QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("parent subquery no.").append(parentSubq.getQBNO()).append(" containing CTE with top subquery no.").append(qmSubquery.getQBNO()).append(" before QST is found").toString());
										}												
									}									
								}								
							}
						}
					}
				}
			}
			else
				parentSubq = qmSubquery.getParentSubquery();
			
			// With no parent (a top subquery, or a CTE whose referencing subquery was not found),
			// only union distribution can account for the missing block.
			if(parentSubq == null)
			{
				// if not matching because of union distribution, returns true
				isUnionDistribution = matchUnionDistribution(qmSubquery, tmpQBMapping, sql, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo);
				if(isUnionDistribution)
				{
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("union distribution is detected under subquery no.").append(qmSubquery.getQBNO()).toString());
					}				
				}
				else
				{
				//no mapping can be found between explain table and query model
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false because top subquery before QST is missing after QST and union distribution is not detected");
				}
				return false;
				}
			}
			else
			{
				// Cleared here as well because the merge and outer-join comparisons below may fill
				// it for this subquery.
				this.notMatchingPredList.clear();
				
				//parent subquery is inspected for comparison

				if(qmSubquery instanceof SubqueryBasic)
				{
					// find its ancestors
					while (parntQB == null && parentSubq != null)
					{			 
						parntQB = tmpQBMapping.getQueryBlockInExplainTable(parentSubq);
						parentSubq = parentSubq.getParentSubquery(); 
					}
	
					// check if there is a query block after QST matching this
					// parent
					// query block can be a block with same subquery no as this
					// parent subquery or a new block split off from this parent
					// subquery or this parent subquery getting merged
					// If no at all, subquery is missing.
	
					if(parntQB == null || tmpQBMapping.getSubqueryInQueryModel(parntQB) == null )
					{
						//subquery is missing or partially matchnig
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false because no matching parent subquery can be found for subquery no.").append(qmSubquery.getQBNO()).toString());
						}
						return false;
					}
					else
					{
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("existing parent query block no.").append(parntQB.getNo()).append(" is found after QST").toString());
						}
						SubqueryBasic basicSubq = (SubqueryBasic)qmSubquery;
						// If the parent block after QST has absorbed this subquery, the subquery
						// maps to the parent as merged rather than to a block of its own.
						if(isSubqueryMerged(sql, basicSubq, parntQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
						{
							tmpQBMapping.addMergedSubqueryMapping(basicSubq, parntQB );
							
							if(AnnotateConst.isTraceEnabled())
							{
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append( " is merged to query block no.").append(parntQB.getNo()).toString());
							}
						}
						else
						{
							//subquery is not merged to its parent
							boolean isMerge = false;
							// The bare block below has no condition and only groups code; the
							// outer-join check always runs when the subquery was not merged.
							boolean isOuterJoin = findOuterJoinInChildSubqueries(basicSubq); 
							{
								if(isOuterJoin)
								{
									if(AnnotateConst.isTraceEnabled())
									{
										QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "outer joined tables are found");
									}									
									/*
									 * it is possible that explain table has new
									 * query blocks for these child query blocks
									 * of top subquery where subquery's parent
									 * query block can be matching with one of
									 * these child query block, try to find the
									 * matching child subquery and continue the
									 * comparison.
									 */									
									QueryBlock []expNewQBs = getOuterJoinChildQueryBlocks(parntQB);
									if(expNewQBs.length > 0)
									{
										if(comparePredicates(sql, basicSubq, parntQB, expNewQBs, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
										{
											isMerge = true;
											tmpQBMapping.addMergedSubqueryMapping(qmSubquery, parntQB);
											for(int i=0; i < expNewQBs.length; i++)
												tmpQBMapping.addSubqueryBelongToMapping(expNewQBs[i], qmSubquery);
											
											if(AnnotateConst.isTraceEnabled())
											{
												QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append( " is merged to query block no.").append(parntQB.getNo()).append(" and its new child query blocks").toString());
											}
										}
									}
								}
							}
							if(!isMerge)
							{
								isUnionDistribution = matchUnionDistribution(qmSubquery, tmpQBMapping, sql, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo);
								if(isUnionDistribution)
								{
									if(AnnotateConst.isTraceEnabled())
									{
										QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("union distribution is detected under subquery no.").append(qmSubquery.getQBNO()).toString());
									}				
								}
								else
								{
									if(AnnotateConst.isTraceEnabled())
									{
										QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false because subquery no.").append(qmSubquery.getQBNO()).append(" is missing after QST and cannot be matching with any query block after QST").toString());
									}
									return false;
								}
							}								
						}
					}				
				}
			}			
		}	
					


		//record all predicates existing between query model before QST and its corresponding query block after QST which cannot be matching one another via comparison,
		//check if there are subqueries and there are unmatched subqueries in this chain
		ListIterator listItr = this.notMatchingPredList.listIterator();
		while(listItr.hasNext())
		{
			//look into each unmatched predicate and add the subquery No. to unmatched subquery list
			PredicateBasic notMatchPred = (PredicateBasic)listItr.next();

			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching subquery before QST: ").append(notMatchPred.getText()).toString());
			}

			// The left-hand side can be null, so it is null-checked; the right-hand side is read
			// without a check and must be non-null.
			if(notMatchPred.getLHS() != null && notMatchPred.getLHS().isSubquery())
			{

				Subquery notMatchSubq = notMatchPred.getLHS().getSubquery();
				if(!this.notMatchingSubquery.contains(new Integer(notMatchSubq.getQBNO())))
				{
					this.notMatchingSubquery.add(new Integer(notMatchSubq.getQBNO()));
					
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching subquery no.").append(notMatchSubq.getQBNO()).toString());
					}				
				}
			}

			if(notMatchPred.getRHS().isSubquery())
			{
				Subquery notMatchSubq = notMatchPred.getRHS().getSubquery();
				if(!this.notMatchingSubquery.contains(new Integer(notMatchSubq.getQBNO())))
				{
					this.notMatchingSubquery.add(new Integer(notMatchSubq.getQBNO()));
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching subquery no.").append(notMatchSubq.getQBNO()).toString());
					}				
				}
			}			
		}
		
		//all predicates between this query block before QST and the one after QST are comparable
		if(isUnionDistribution)
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns true for union distribution found under subquery no.").append(qmSubquery.getQBNO()).toString());
			}
			return true;
		}
		else if(qmSubquery.getChildSubqueries() != null)
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("starts to match children of subquery no.").append(qmSubquery.getQBNO()).toString());
			}
		
			SubqueryIterator subqItr = qmSubquery.getChildSubqueries().iterator();
			boolean notMatchingChild = false;
	
			boolean pruned = false;
			// pruneAll stays true only while no UNION or UNION ALL child has matched. Together
			// with pruned, it detects the case where every union branch is missing.
			boolean pruneAll = true;
			while(subqItr.hasNext())
			{
				Subquery childSubq = (Subquery)subqItr.next();
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("going to match child subquery no.").append(childSubq.getQBNO()).toString());
				}
				
				// Generated subqueries have no counterpart to match before QST, so they are
				// neither matched nor recorded as missing.
				if(childSubq.isGenerated())
				{
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("The subquery no.").append(childSubq.getQBNO()).append(" is generated. skip it").toString());
					}				
					continue;
				}

				if(matchSubquery(sql, childSubq, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
				{
					if(childSubq.getContext() == QBlockContext.UNION ||
					   childSubq.getContext() == QBlockContext.UNION_ALL)
						pruneAll = false;
					
					// A child may have been added earlier from an unmatched predicate; once it
					// matches, it is removed again. remove(Object) is used here, not remove(int).
					this.notMatchingSubquery.remove(new Integer(childSubq.getQBNO()) );
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("child subquery no.").append(childSubq.getQBNO()).append(" is totally matching or merged").toString());
					}				
				}
				else
				{
					
					// Assumes the child number is in qblockNoMap; otherwise qbPair is null and
					// qbPair[1] throws.
					qbPair = (Object[])qblockNoMap.get(new Integer(childSubq.getQBNO()));
					if((childSubq.getContext() == QBlockContext.UNION||
					    childSubq.getContext() == QBlockContext.UNION_ALL) &&
					    qbPair[1] == null)
					{
						/*
						 * sometimes, not child subqueries but union subquery under these subqueries
						 */												
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching union branch subquery no.").append(childSubq.getQBNO()).toString());
						}
						pruned = true;
					}
					else
					{
					
						// When an MQT is used, blocks may legitimately disappear, so missing
						// children are not recorded and do not fail the parent.
						if(isUsingMQT)
						{
							/*
							 * assumption: not record in this case
							 * missing subquery blocks when mqt is used.
							 */
							
						}
						else
						{
							//mark this parent subquery not matching even all predicates are matching each other 
							notMatchingChild = true;							
							this.notMatchingSubquery.add(new Integer(childSubq.getQBNO()));
							
							if(AnnotateConst.isTraceEnabled())
							{
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("child subquery no.").append(childSubq.getQBNO()).append( " is not found after QST").toString());
							}									
						}
					}
					
				}
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("finish matching child subquery no.").append(childSubq.getQBNO()).toString());
				}
			}
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("fininsh matching all children of subquery no.").append(qmSubquery.getQBNO()).toString());
			}
			// Any missing non-union child makes the parent fail even if its predicates all match.
			// A parent with children still fails if every union branch was pruned and none
			// matched.
			if(!notMatchingChild)
			{
				//union branches were pruned and none of them is matching
				if(pruned && pruneAll)
				{
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false to indicate not matching subquery no.").append(qmSubquery.getQBNO()).append(" before QST since all union branch subquery under it are not matching").toString());
					}
					return false;	
				}				
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns true to indicate matching subquery no.").append(qmSubquery.getQBNO()).append(" after all children are matching").toString());
				}
				return true;
			}
		}
		// Reached when getChildSubqueries() is null, or when a non-union child was missing without
		// an MQT; both return false.
		if(AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false to indicate not matching subquery no.").append(qmSubquery.getQBNO()).toString());
		}
		return false;
	
	}

	private boolean isSubqueryMerged(SQL sql, SubqueryBasic basicSubq, QueryBlock parentQB,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "isSubqueryMerged(SubqueryBasic,QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to check if subquery no.").append(basicSubq.getQBNO())
							.append(" is merged to query block no.").append(parentQB.getNo())
							.toString());
		// union branches will be treated as not being merged
		if (basicSubq.getContext() == QBlockContext.UNION
				|| basicSubq.getContext() == QBlockContext.UNION_ALL) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns false for union branch subquery no.")
								.append(basicSubq.getQBNO()).append(" before QST").toString());
			return false;
		}

		// Both tests must pass for a merge: every base table of the subquery has to appear in the
		// parent query block, and then the predicates must compare equal.
		if (this.findBaseTablesInExplainInfo(basicSubq, parentQB)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("all base tables in subquery no.")
								.append(basicSubq.getQBNO())
								.append(" before QST are found in parent query block no.")
								.append(parentQB.getNo()).append(" after QST").toString());

			if (this.comparePredicates(sql, basicSubq, parentQB, viewDegree, isUsingMQT,
					moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns true to indicate subquery no.")
									.append(basicSubq.getQBNO())
									.append(" is merged to query block no.")
									.append(parentQB.getNo()).toString());
				return true;
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns false to indicate subquery no.")
							.append(basicSubq.getQBNO()).append(" is not merged to query block no.")
							.append(parentQB.getNo()).toString());
		return false;
	}

	private boolean addFinalMapping(QueryBlock topQBlock, QueryBlockMappingImpl tmpQBMapping,
			int maxSubqueryNo) {
		final String METHOD_NAME = "addFinalMapping(QueryBlock,QueryBlockMappingImpl)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Starts to add final mapping for top query block no.")
									.append(topQBlock.getNo()).toString());
		// The walk over the query block tree must succeed before merged-subquery mappings are
		// added; on failure nothing further is recorded for this top block.
		if (!this.addFinalQueryBlockMapping(topQBlock, tmpQBMapping, maxSubqueryNo)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceExit(CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false to indicate failed to add final query block mapping for top query block no.")
										.append(topQBlock.getNo()).toString());
			return false;
		}

		// add final mapping for all merged subqueries
		Subquery[] mergedSubqs = tmpQBMapping.getMergedSubqueries();
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get ").append(mergedSubqs.length)
							.append(" merged subqueries in temporary query block mapping")
							.toString());

		for (int i = 0; i < mergedSubqs.length; i++) {
			QueryBlock qbMergedTo = tmpQBMapping.getQueryBlockMergedTo(mergedSubqs[i]);
			// QB needs to be mapped for the merged subquery
			QueryBlock qbMatching = tmpQBMapping.getQueryBlockInExplainTable(mergedSubqs[i]);
			// a QB is not found for a merged subquery
			if (qbMatching == null && qbMergedTo != null) {
				this.qbMapping.addMergedSubqueryMapping(mergedSubqs[i], qbMergedTo);
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("add final query block mapping between merged subquery no.")
									.append(mergedSubqs[i].getQBNO())
									.append(" before QST and query block merged to no.")
									.append(qbMergedTo.getNo()).append(" after QST").toString());
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Returns true to indicate success in adding final mapping for top query block no.")
							.append(topQBlock.getNo()).toString());
		return true;
	}

	/**
	 * Builds the final query block mapping for expQBlock and everything below it, depth first. It
	 * returns false as soon as any mappable descendant or predicate cannot be placed.
	 */
	private boolean addFinalQueryBlockMapping(QueryBlock expQBlock,
			QueryBlockMappingImpl tmpQBMapping, int maxSubqueryNo) {
		final String METHOD_NAME = "addFinalQueryBlockMapping(QueryBlock,QueryBlockMappingImpl)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to add final mapping for query block no.")
							.append(expQBlock.getNo()).append(" after QST").toString());

		Subquery qmMatchingSubq = tmpQBMapping.getSubqueryInQueryModel(expQBlock);
		Subquery qmSubqBelongTo = tmpQBMapping.getSubqueryBelongTo(expQBlock);
		// No matching subquery found
		if (qmMatchingSubq == null && qmSubqBelongTo == null) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false to indicate no matching subquery found for query block no.")
						.append(expQBlock.getNo()).append(" after QST").toString());
			return false;
		}

		// Recursive to process children of expQBlock
		QueryBlockIterator childQBItr = expQBlock.getChildren().iterator();
		while (childQBItr.hasNext()) {
			QueryBlock childQB = childQBItr.next();
			// Children numbered above maxSubqueryNo are skipped rather than treated as failures,
			// so only query blocks inside the query model's numbering range must map; any other
			// child that cannot be mapped aborts the whole branch with false.
			if (childQB.getNo() > maxSubqueryNo
					|| this.addFinalQueryBlockMapping(childQB, tmpQBMapping, maxSubqueryNo)) {
				continue;
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns false to indicate error found when adding final mapping for query block no.")
											.append(expQBlock.getNo()).append(" after QST")
											.toString());
				return false;
			}
		}
		// add final predicate mapping
		if (this.addFinalPredicateMapping(expQBlock)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true to indicate adding final predicate mapping for query block no.")
										.append(expQBlock.getNo())
										.append(" after QST successfully").toString());
		} else {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceExit(CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false to indicate error found when adding final predicate mapping for query block no.")
										.append(expQBlock.getNo()).append(" after QST")
										.toString());
			return false;
		}

		if (qmMatchingSubq != null) {
			// handle CTE subqueries whose matching query blocks are top level
			SubqueryIterator subqItr = qmMatchingSubq.getChildSubqueries().iterator();
			while (subqItr.hasNext()) {
				Subquery childSubq = subqItr.next();
				QueryBlock qbMatching = tmpQBMapping.getQueryBlockInExplainTable(childSubq);
				if (childSubq.getQBlockType() == QBlockType.CTE && qbMatching != null
						&& qbMatching.getParent() == null) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
										"adding final mapping for CTE subquery no.")
										.append(childSubq.getQBNO())
										.append(" before QST and matching top query block no.")
										.append(qbMatching.getNo()).append(" after QST ... ")
										.toString());
					// The result of this recursive call is ignored, so a CTE whose top-level query
					// block cannot be mapped does not make the current block fail. These CTE
					// blocks have no parent, so the top-down walk from the top block never reaches
					// them; this call is the only place they get final mappings.
					this.addFinalQueryBlockMapping(qbMatching, tmpQBMapping, maxSubqueryNo);
				}
			}

			Subquery qmParentSubq = qmMatchingSubq.getParentSubquery();
			// A UNION or UNION ALL branch whose parent subquery was merged into this same query
			// block records the parent as merged here, because that parent has no query block of
			// its own after QST.
			if (qmParentSubq != null
					&& (qmMatchingSubq.getQBlockType() == QBlockType.UNION
							|| qmMatchingSubq.getQBlockType() == QBlockType.UNIONA)
					&& expQBlock.equals(tmpQBMapping.getQueryBlockMergedTo(qmParentSubq))) {
				this.qbMapping.addMergedSubqueryMapping(qmParentSubq, expQBlock);
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"add final mapping for distributed subquery upon union no.")
									.append(qmParentSubq.getQBNO())
									.append(" before QST and query block no.")
									.append(expQBlock.getNo()).append(" merged to after QST")
									.toString());
			}
			this.qbMapping.addMapping(expQBlock, qmMatchingSubq);
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"add final mapping between subquery no.")
										.append(qmMatchingSubq.getQBNO())
										.append(" before QST and query block no.")
										.append(expQBlock.getNo()).append(" after QST")
										.toString());
		}

		if (qmSubqBelongTo != null) {
			this.qbMapping.addSubqueryBelongToMapping(expQBlock, qmSubqBelongTo);
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder("add final mapping for parent subquery no.")
										.append(qmSubqBelongTo.getQBNO())
										.append(" before QST and belonging query block no.")
										.append(expQBlock.getNo()).append(" after QST")
										.toString());
		}

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceExit(CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Returns true to indicate success in adding final mapping for query block no.")
									.append(expQBlock.getNo()).toString());
		return true;

	}

	/**
	 * Moves each validated predicate pair from procPredMapping into predMapping. A block with no
	 * predicates returns true.
	 */
	private boolean addFinalPredicateMapping(QueryBlock expQBlock) {
		final String METHOD_NAME = "addFinalPredicateMapping(QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to add all predicates mapping in query block no.")
							.append(expQBlock.getNo()).append(" after QST").toString());
		PredicateIterator predItr = expQBlock.getPredicates().iterator();
		while (predItr.hasNext()) {
			Predicate expPred = predItr.next();
			// Predicates with no entry in the processed mapping are skipped silently. A mapped
			// predicate that fails validation makes the whole block fail, although the predicates
			// of this block that came before it stay in predMapping.
			FMPredicate qmPred = this.procPredMapping.getPredInQueryModel(expPred);
			if (qmPred != null) {
				if (this.validatePredicateMapping(expPred, qmPred)) {
					this.predMapping.addMapping(expPred, qmPred);
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("add final mapping between predicate before QST: ")
										.append(qmPred.getText())
										.append(" and predicate no.").append(expPred.getNo())
										.append(" after QST: ").append(expPred.getText())
										.toString());
				} else {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"Returns false to indicate not matching subquery predicate before QST: ")
										.append(qmPred.getText()).append(" with predicate no.")
										.append(expPred.getNo()).append(" after QST: ")
										.append(expPred.getText()).toString());
					return false;
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Finish adding all predicates mapping in query block no.").append(
					expQBlock.getNo()).append(" after QST").toString());
		return true;
	}

	/**
	 * Checks whether a subquery referenced in a predicate before QST fits a query block referenced
	 * in the matching predicate after QST. It reads only the final qbMapping, so the blocks
	 * involved must already have been mapped.
	 */
	private boolean validateMatchingQBInPred(Subquery subqInPred, QueryBlock qbInPred) {
		final String METHOD_NAME = "validateMatchingQBInPred(Subquery,QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to check whether subquery no.").append(subqInPred.getQBNO())
					.append(" in predicate before QST is matching with query block no.")
					.append(qbInPred.getNo()).append(" in predicate after QST").toString());
		Subquery matchingSubq = this.qbMapping.getSubqueryInQueryModel(qbInPred);
		if (matchingSubq != null) {
			// The subqueries are compared by QBNO, not by object identity.
			if (matchingSubq.getQBNO() == subqInPred.getQBNO()) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns true for same subquery no.")
											.append(subqInPred.getQBNO())
											.append(" in predicate before QST as the matching subquery no.")
											.append(matchingSubq.getQBNO())
											.append(" for query block no.")
											.append(qbInPred.getNo())
											.append(" in predicate after QST").toString());
				return true;
			} else {
				QueryBlock matchingQB = this.qbMapping.getQueryBlockInExplainTable(subqInPred);
				QueryBlock qbMergedTo = this.qbMapping.getQueryBlockMergedTo(subqInPred);
				// When the block maps to a combined subquery such as a union, the subquery can
				// still be accepted even though its number differs, but only if it has neither its
				// own query block nor a merge target. Otherwise it would already be accounted for
				// somewhere else.
				if (matchingSubq instanceof SubqueryCombined && matchingQB == null
						&& qbMergedTo == null) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns true for union subquery no.")
												.append(matchingSubq.getQBNO())
												.append(" found matching with ")
												.append(matchingSubq.getQBNO())
												.append(" query block no.")
												.append(qbInPred.getNo())
												.append(" in predicate after QST and no matching query block found for subquery no.")
												.append(subqInPred.getQBNO())
												.append(" in predicate before QST").toString());
					return true;
				}
			}
		} else {
			// When the block after QST has no subquery of its own, it is accepted only if the
			// subquery was merged into that very block. The blocks are compared by number.
			QueryBlock qbMergedTo = this.qbMapping.getQueryBlockMergedTo(subqInPred);
			if (qbMergedTo != null && qbMergedTo.getNo() == qbInPred.getNo()) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("Returns true for same query block no.")
											.append(qbInPred.getNo())
											.append(
													" in predicate after QST as the merged query block no.")
											.append(qbMergedTo.getNo())
											.append(" for subquery no.")
											.append(subqInPred.getQBNO())
											.append(" in predicate before QST").toString());
				return true;
			}
		}

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns false since subquery no.")
									.append(subqInPred.getQBNO())
									.append(" in predicate before QST is not matching with query block no.")
									.append(qbInPred.getNo())
									.append(" in predicate after QST").toString());
		return false;
	}

	/**
	 * Validates if matching subquery blocks for two predicates before QST and after QST
	 * are found for a PredicateBasic.
	 * 
	 * @param expPred - predicate after QST
	 * @param qmPred - original predicate
	 * 
	 * @return true if the matching is success.
	 */
	private boolean validatePredicateMapping(Predicate expPred, FMPredicate qmPred)
	{
		// Both getLeftQueryBlock and getRightQueryBlock may return null, so every use of the
		// blocks below is guarded.
		String METHOD_NAME = "validatePredicateMapping(Predicate,FMPredicate)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to check mapping between predicate before QST: " + qmPred.getText() + " and predicate no." + expPred.getNo() + " after QST: " + expPred.getText());
		if(qmPred instanceof PredicateBasic){
			PredicateBasic subqPred = (PredicateBasic)qmPred;
			QueryBlock expLeftQB = expPred.getLeftQueryBlock();
			QueryBlock expRightQB = expPred.getRightQueryBlock();
			// The subquery sides are checked only when the predicate after QST has a query block
			// on some side with no table there, that is, a side that is a subquery. Predicates
			// without such a side, and predicates that are not PredicateBasic, always return true.
			if((expLeftQB!=null && expPred.getLeftTable()==null) || (expRightQB!=null && expPred.getRightTable()==null)){
				if(null!=subqPred.getLHS()&&subqPred.getLHS().isSubquery()){
					Subquery predSubq = subqPred.getLHS().getSubquery();
					// A subquery on either side of the original predicate may match the left or
					// the right block after QST, since QST can reverse the two sides; the left
					// block is tried first.
					if(expLeftQB!=null && validateMatchingQBInPred(predSubq, expLeftQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with left query block no." + expLeftQB.getNo() + " in LHS of predicate before QST: " + qmPred.getText());
					}else if(expRightQB!=null&&validateMatchingQBInPred(predSubq, expRightQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with right query block no." + expRightQB.getNo() + " in LHS of predicate before QST: " + qmPred.getText());
					}else{
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false because matching query block is not found for subquery no." + predSubq.getQBNO() + " in LHS of predicate before QST: " + qmPred.getText());
						return false;
					}
				}
				// Both sides are checked separately, so a predicate with subqueries on both sides
				// needs a match for each; the two may match the same block.
				if(null!=subqPred.getRHS()&&subqPred.getRHS().isSubquery()){
					Subquery predSubq = subqPred.getRHS().getSubquery();
					if(expLeftQB!=null && validateMatchingQBInPred(predSubq, expLeftQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with left query block no." + expLeftQB.getNo() + " in RHS of predicate before QST: " + qmPred.getText());
					}else if(expRightQB!=null&&validateMatchingQBInPred(predSubq, expRightQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with right query block no." + expRightQB.getNo() + " in RHS of predicate before QST: " + qmPred.getText());
					}else{
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false because matching query block is not found for subquery no." + predSubq.getQBNO() + " in RHS of predicate before QST: " + qmPred.getText());
						return false;
					}
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for matching predicate before QST: " + qmPred.getText() + " and predicate no." + expPred.getNo() + " after QST: " + expPred.getText());		
		return true;
	}	

	/**
	 * Retrieves the new child query blocks generated by QST belonging to a parent query block.
	 * 
	 * @param expParentQB - parent query block
	 * 
	 * @return array of new child query blocks
	 */
	private QueryBlock[] getOuterJoinChildQueryBlocks(QueryBlock expParentQB)
	{
		String METHOD_NAME = "getOuterJoinChildQueryBlocks(QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find new child query blocks created after QST under parent query block no." + expParentQB.getNo());
		// Only direct children of the parent are examined; deeper descendants are not searched.
		QueryBlockIterator qbItr = expParentQB.getChildren().iterator();
		QueryBlock expNewQB;
		Object[] qbPair;
		LinkedList expNewQBList = new LinkedList();
		while(qbItr.hasNext()){
			expNewQB = qbItr.next();
			// Every child number is assumed to be a key in qblockNoMap; a missing entry makes
			// qbPair null and throws here. Slot 0 holds the parse subquery matched to the block,
			// so a null there marks a block created by QST.
			qbPair = (Object[])qblockNoMap.get(new Integer(expNewQB.getNo()));
			// Only new blocks in context UNKNOWN or TABLE_EXP are taken; a new block in any other
			// context is not treated as an outer join child. With no match the array returned is
			// empty, not null.
			if(qbPair[0]==null&&
					(expNewQB.getContext()==QBlockContext.UNKNOWN||
					expNewQB.getContext()==QBlockContext.TABLE_EXP)){
				expNewQBList.add(expNewQB);
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new child query block no." + expNewQB.getNo() + " is found after QST");
			}
			
		}
		QueryBlock[] expNewQBs = new QueryBlock[expNewQBList.size()];
		expNewQBs = (QueryBlock[])expNewQBList.toArray(expNewQBs);
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + expNewQBs.length + " new child query blocks under parent query block no." + expParentQB.getNo());		
		return expNewQBs;			
	}

	/**
	 * Checks if the from clause of the parse subquery holds an outer joined table reference.
	 * 
	 * @param subquery - parse subquery
	 * @return true if outer joined table references are found in this subquery
	 */
	private boolean findOuterJoin(Subquery subquery)
	{
		String METHOD_NAME = "findOuterJoin(Subquery)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find outer joined tables before QST in subquery no." + subquery.getQBNO());
		// Only a basic subquery that was not generated is checked; any other subquery returns
		// false without looking further.
		if(subquery instanceof SubqueryBasic && !subquery.isGenerated()){
			SubqueryBasic sbasic = (SubqueryBasic)subquery;
			FromItemIterator fromItr = sbasic.getFromClause().getFromItems().iterator();
			FromItem fromItem;
			while(fromItr.hasNext()){
				fromItem = fromItr.next();
				// Any JoinTabRef in the from items counts as an outer join, and the first one
				// found ends the search.
				if(fromItem instanceof JoinTabRef){
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "outer joined table reference is found before QST: " + fromItem.getText());
					return true;
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate whether outer joined tables before QST are found in subquery no." + subquery.getQBNO());	
		return false;		
	}

	/**
	 * Checks if the parse subquery, its child subqueries that have no query block after QST (merged)
	 * or the CTEs it references hold outer joined table references.
	 * 
	 * @param subquery - parse subquery
	 * @return true if outer joined table references are found in this subquery, its merged child subqueries or its CTEs
	 */
	private boolean findOuterJoinInChildSubqueries(Subquery subquery)
	{
		String METHOD_NAME = "findOuterJoinInChildSubqueries(Subquery)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find outer joined tables before QST in subquery no." + subquery.getQBNO() + " and its merged child subqueries");
		if(findOuterJoin(subquery)){
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate outer joined tables are found in subquery itself no." + subquery.getQBNO());			
			return true;
		}
		SubqueryIterator subqItr = subquery.getChildSubqueries().iterator();
		Subquery childSubq;
		Object[] qbPair;
		while(subqItr.hasNext()){
			childSubq = subqItr.next();
			// Slot 1 of the pair holds the query block after QST, so a null there means the child
			// subquery has no block of its own after QST and is treated as merged into its parent.
			// As above, a child whose number is not a key in the map throws.
			qbPair = (Object[])qblockNoMap.get(new Integer(childSubq.getQBNO()));
			if(qbPair[1]==null){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "corresponding query block is missing after QST for subquery before QST no." + childSubq.getQBNO());
				// Recursion goes down only through merged children, because an outer join inside a
				// child that keeps its own block belongs to that block, not to this one.
				if(findOuterJoinInChildSubqueries(childSubq)){
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for outer joined tables found in a merged child subquery before QST no." + childSubq.getQBNO());
					return true;
				}
			}
		}
		// Combined subqueries and generated subqueries have no from clause to read here, so for
		// them only the merged children are searched.
		if(subquery instanceof SubqueryBasic && !subquery.isGenerated()){
			SubqueryBasic sbasic = (SubqueryBasic)subquery;
			TabRefIterator tabRefItr = sbasic.getFromClause().getTabRefs().iterator();
			TabRef tabRef;
			CommonTableExpr cte;
			while(tabRefItr.hasNext()){
				tabRef = tabRefItr.next();
				if(tabRef instanceof CommonTableExpr){
					cte = (CommonTableExpr)tabRef;
					// A CTE referenced in the from clause is searched through its top subquery
					// with the same rules, so an outer join defined inside the CTE counts for this
					// subquery.
					if(findOuterJoinInChildSubqueries(cte.getTopSubquery())){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for outer joined tables found in CTE: " + cte.getText());
						return true;
					}					
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate whether outer joined tables are found in subquery no." + subquery.getQBNO() + " itself and its merged child subqueries before QST");				
		return false;
	}

	/**
	 * Compares the query block types between a parse query block (subquery) before QST and
	 * explain's query block after QST.
	 * 
	 * @param qmSubq - subquery before QST
	 * @param expQB - query block after QST
	 * @return true if the query block types are same or compatible
	 */
	private boolean compareQueryBlockType(Subquery qmSubq, QueryBlock expQB)
	{
		String METHOD_NAME = "compareQueryBlockType(Subquery,QueryBlock)";
		QBlockType expQBType = expQB.getType();
		QBlockType qmQBType = qmSubq.getQBlockType();
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare query block type " + qmQBType.toString() + " before QST and " + expQBType.toString() + " after QST");
		// Different types still match in the listed cases: correlated and non-correlated
		// subqueries are interchangeable, a CTE can turn into a table expression, a combined CTE
		// into a UNION or UNIONA block, and a table expression into a SELECT. Each pair holds only
		// in the direction written, so for example TABLEX before and CTE after returns false.
		if(expQBType != qmQBType){
			if(((qmQBType == QBlockType.NCOSUB)||(qmQBType == QBlockType.CORSUB))&&
					((expQBType == QBlockType.CORSUB)||(expQBType == QBlockType.NCOSUB))){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for correlated subquery with query block type before QST" + qmQBType.toString() 
							+ " and after QST " + expQBType.toString());
				return true;
			}

			if((qmQBType==QBlockType.CTE) && (expQBType==QBlockType.TABLEX) ){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for CTE with query block type before QST " + qmQBType.toString() + 
							" and after QST " + expQBType.toString());		
				return true;
			}
			
			// Only a SubqueryCombined CTE can match a union block; a basic CTE compared with UNION
			// returns false.
			if((qmQBType==QBlockType.CTE) && (qmSubq instanceof SubqueryCombined) 
					&& ((expQBType==QBlockType.UNION)||(expQBType==QBlockType.UNIONA))){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for union CTE before QST and after QST: " + expQBType.toString());		
				return true;
			}
			
			// a table expression before QST may appear as a select block after QST
			if((qmQBType==QBlockType.TABLEX) && (expQBType==QBlockType.SELECT) ){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for query block type before QST " + qmQBType.toString() + 
							" and after QST " + expQBType.toString());		
				return true;
			}

			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate different query block type before QST " + qmQBType.toString() + 
						" and after QST " + expQBType.toString());		
			return false;
		}
		//each CTE has a cte no in its query block and in its subquery,
		//here check if they are the same CTE by their cte no
		if((qmQBType==QBlockType.CTE)&&(expQBType==QBlockType.CTE)){
			// Reached only when both types are equal, so two CTE blocks of the same type but with
			// different CTE numbers still fail.
			if(expQB.getCTENo()!=qmSubq.getCTENo()){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for differnt CTE no before QST " + qmSubq.getCTENo() + 
							" and after QST " + expQB.getCTENo() + " for query block type CTE");	
				return false;
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate same query block type " + expQBType.toString());		
		
		return true;
	}	

	/**
	 * Compares the query block context between a parse query block (subquery) before QST and
	 * explain's query block after QST.
	 * 
	 * @param qmSubq - subquery before QST
	 * @param expQB - query block after QST
	 * @return true if the query block contexts are same, either of them is unknown, or the subquery is a CTE
	 */
	private boolean compareQBlockContext(Subquery qmSubq, QueryBlock expQB)
	{
		String METHOD_NAME = "compareQBlockContext(Subquery,QueryBlock)";
		QBlockContext qmQBContext = qmSubq.getContext();
		QBlockContext expQBContext = expQB.getContext();
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare query block context " + qmQBContext.toString() + " before QST and " + expQBContext.toString() + " after QST");
		// A CTE subquery passes whatever its context, and UNKNOWN on either side acts as a
		// wildcard; only two known contexts that differ return false.
		if((qmSubq.getQBlockType()!=QBlockType.CTE)&&
				expQBContext != QBlockContext.UNKNOWN && 
				qmQBContext != QBlockContext.UNKNOWN && 
				expQBContext != qmQBContext){
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate different query block context " + qmQBContext.toString() + " in ParseInfo from " + expQBContext.toString() + " in ExplainInfo");		
			return false;
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate matching query block context " + qmQBContext.toString() + " in ParseInfo and " + expQBContext.toString() + " in ExplainInfo");		
		return true;
	}

	/**
	 * Check whether a query block after QST matches a subquery before QST.
	 * 
	 * @param sql0 the query before query rewrite
	 * @param expQB query block after QST
	 * @param qmSubq subquery before QST
	 * @param viewDegree query view degree
	 * @param isUsingMQT whether MQT has been used to rewrite the original query
	 * @param moreTabRefInParseInfo set of subquery table references missing in explain info currently
	 * @param moreTableRefInExplainInfo set of query block referenecs 
	 * @return true if it is determined the query block and the subquery match, otherwise false
	 * @throws QAParseTreeInfoMissingException  
	 */
	private boolean compareQueryBlock(SQL sql0, QueryBlock expQB, Subquery qmSubq,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {

		final String METHOD_NAME = "compareQueryBlock(SQL, QueryBlock, Subquery, int, boolean, Set, Set)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare query block no." + expQB.getNo() + " after query transformation and subquery no." + qmSubq.getQBNO() + " before query transformation");
		}
		
		// Checks run in order: block type, block context, base tables, then predicates; the first
		// failing check ends the comparison with false.
		if ( !compareQueryBlockType(qmSubq, expQB) ){
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate not matching subquery no." + qmSubq.getQBNO() + " before QST and query block no." + expQB.getNo() + " after QST because of not matching query block type");
			}
			
			return false;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "same query block type");
			}
		}
		
		if (!compareQBlockContext(qmSubq, expQB)) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate not matching subquery no." + qmSubq.getQBNO() + " before QST and query block no." + expQB.getNo() + " after QST because of not matching query block context");
			}
			
			return false;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "same query block context");
			}
		}
		
		// A UNION/UNION ALL subquery is accepted on type and context alone; base tables and
		// predicates are not compared for it.
		if (qmSubq instanceof SubqueryCombined) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate matching UNION/UNION ALL subquery no." + qmSubq.getQBNO() + " before QST and query block no." + expQB.getNo() + " after QST");
			}
			
			return true;
		}
		
		// When an MQT rewrote the query, the base tables of the subquery may not appear in the
		// explain information, so this check is skipped.
		if(!isUsingMQT){
			//the check is disabled if MQT has been used to rewrite the original query
			if ( !findBaseTablesInExplainInfo(qmSubq, expQB) ){
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate subquery no." + qmSubq.getQBNO() + " before QST is not matching with query block no." + expQB.getNo() + " after QST because of not matching base tables");
				}
				
				return false;
			}
		}
		
		if (isUsingMQT) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "skip check whether all base tables in ParseInfo are found in ExplainInfo because MQT has been used to rewrite the original query");
			}
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "all base tables in ParseInfo are found in ExplainInfo");
			}
		}
		
		//at this stage, the query block and the subquery are already matching, then go to compare predicates
		if (comparePredicates(sql0, qmSubq, expQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate subquery no." + qmSubq.getQBNO() + " before QST is matching with query block no." + expQB.getNo() + " after QST since all predicates matched");
			}
			
			return true;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate subquery no." + qmSubq.getQBNO() + " before QST is not matching with query block no." + expQB.getNo() + " after QST because predicates are not matched");
			}
			
			return false;
		}
	}

	/**
	 * Locate the corresponding query block for the subquery under the parent query block.
	 * 
	 * @param sql0 the query before query rewrite
	 * @param qmSubquery subquery to be located for its query block after QST
	 * @param parentQBlock the parent query block after QST
	 * @param tmpQBMapping the mapping from subquery to its corresponding query block
	 * @param viewDegree query view degree
	 * @param isUsingMQT whether MQT has been used to rewrite the original query
	 * @param moreTabRefInParseInfo set of subquery table references missing in explain info currently
	 * @param moreTableRefInExplainInfo set of query block referenecs 
	 * 
	 * @return true if the query block is found under the parent query block, otherwise false
	 * @throws QAParseTreeInfoMissingException 
	 */
	private boolean findSubquery(SQL sql0, Subquery qmSubquery, QueryBlock parentQBlock,
			QueryBlockMappingImpl tmpQBMapping, int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {

		final String METHOD_NAME ="findSubquery(Subquery,QueryBlock,QueryBlockMappingImpl)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find subquery no."+qmSubquery.getQBNO()+" before QST under the parent query block no."+parentQBlock.getNo()+" after QST");
		}
			
		//whether the subquery has been found under the current child query block
		boolean found = false;		
		boolean isMerged = false;
		QueryBlockIterator childQBItr = parentQBlock.getChildren().iterator();
		while( childQBItr.hasNext() ){
			// Reset for each child so a result from an earlier child does not carry over.
			found = false;
			QueryBlock childQB = childQBItr.next();
		
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "backup predicate mapping before comparing subquery no." + qmSubquery.getQBNO() + " before QST and child query block no." + childQB.getNo() + " after QST");
			}
			
			// Snapshot the predicate mapping before testing this child, so that any mappings
			// recorded while testing a child that turns out not to match can be thrown away when
			// the loop restores it below.
			PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(procPredMapping.size());
			bakPredMapping.addMapping(procPredMapping);
			
			//only explore those query blocks that have not been mapped to any subquery yet
			if (tmpQBMapping.getSubqueryInQueryModel(childQB) != null
					|| tmpQBMapping.getSubqueryBelongTo(childQB) != null) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child query block no."+childQB.getNo()+" is already matching");
				}
				continue;
			}
			else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a child query block no."+childQB.getNo()+" after QST has not been matching yet");
				}
			}

			if ( compareQueryBlock(sql0, childQB, qmSubquery, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo) ) {
				found = true;
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + qmSubquery.getQBNO() + " before QST and query block no." + childQB.getNo() + " after QST");
				}
			}
			else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not matching subquery no." + qmSubquery.getQBNO() + " before QST and query block no." + childQB.getNo() + " after QST");
				}
				
				// Only a basic subquery is tried as merged into this child block; a UNION/UNION
				// ALL subquery must match a block of its own.
				if (qmSubquery instanceof SubqueryBasic && isSubqueryMerged(sql0, (SubqueryBasic)qmSubquery, childQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
					found = true;
					isMerged = true;
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "subquery no." + qmSubquery.getQBNO() + " before QST is merged to query block no." + childQB.getNo() + " after QST");
					}
				}
			}
			
			if (found) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "going to find children subqueries after subquery no." + qmSubquery.getQBNO() + " before QST is found");
				}
				
				boolean children_found = true;		//bool variable to track if all children subqueries are matching within this node
				//if found, go on searching all children subqueries
				SubqueryIterator childSubqItr = qmSubquery.getChildSubqueries().iterator();
				// Child matches go into a separate mapping for this branch only. It is copied into
				// tmpQBMapping just when every child subquery is found, so a branch that fails
				// partway leaves no partial entries behind.
				QueryBlockMappingImpl tmpChildQBMapping = new QueryBlockMappingImpl(parentQBlock.getChildren().size());		//create a new Query Block Mapping Object to store mapping IN ONE BRANCH ONLY
				// Stop at the first child subquery that cannot be found, since this candidate
				// block then cannot match.
				while( childSubqItr.hasNext() && children_found ){
					Subquery childSubq = childSubqItr.next();
					// Recursion searches only under childQB, so each child subquery must be found
					// below the block its parent matched.
					if ( findSubquery(sql0, childSubq, childQB, tmpChildQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo) ){
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is found under query block no." + childQB.getNo() + " after QST");
						}
						continue;
					}
					else{		//if at least one children subquery cannot be found under this node, then this node does not match
						children_found = false;
						found = false;
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is not found under query block no." + childQB.getNo() + " after QST");
						}
					}
				}//end of while(all children subqueries)
				
				//only if all children subqueries are found, then add current found subquery to temporary mapping
				if ( found ){
					tmpQBMapping.addQueryBlockMapping(tmpChildQBMapping);		//if all children subquery are identified, then apply temporary mapping to overall mapping
					// A merged subquery has no query block of its own, so only its children's
					// mappings are kept and childQB stays free for another subquery.
					if (!isMerged) {
						tmpQBMapping.addMapping(childQB, qmSubquery);				//if found, then add current mapping to the temporary structure
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add temporary mapping between subquery no." + qmSubquery.getQBNO() + " before QST and query block no." + childQB.getNo() + " after QST");
						}
					}
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate subquery no." + qmSubquery.getQBNO() + " before QST is found under parent query block no." + parentQBlock.getNo() + " after QST");
					}
					// The first child block that matches is taken, so the order of parentQBlock's
					// children decides the match when several would fit.
					return found;		//as soon as the suitable query block is found, then return
				}
			}
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "subquery no." + qmSubquery.getQBNO() + " before QST is not matching with query block no." + childQB.getNo() + " after QST, restoring predicate mapping ...");
			}
			
			//Restore already found predicate mapping if any
			procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
			procPredMapping.addMapping(bakPredMapping);
			
		}//end of while(current subquery could not be matching to any query block)
		
		//if the current subquery cannot be found under current parent query block, return false
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate subquery no." + qmSubquery.getQBNO() + " is not found under the parent query block no." + parentQBlock.getNo() + " after QST");
		}
		
		// Reached only when no child block matched, so this always returns false.
		return found;
	}

    /**
     * Returns true when at least one union child subquery under parentSubq is matched to a branch
     * query block under unionQBlock, with all the parent's deferred predicates and subqueries
     * found there too. Successful branch mappings are merged into tmpQBMapping, so that mapping is
     * changed even when the method returns false after a partial pass.
     */
    private boolean findUnionBranchSubqueries(SQL sql, Subquery parentSubq, QueryBlock unionQBlock,
            boolean outerJoinInParentSubq, QueryBlockMappingImpl tmpQBMapping, int viewDegree,
            boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
            throws QAParseTreeInfoMissingException {
        final String METHOD_NAME =
                "findUnionBranchSubqueries(Subquery,QueryBlock,boolean,QueryBlockMappingImpl)";

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceEntry(
                    CLASS_NAME,
                    METHOD_NAME,
                    "Starts to find union branch subqueries under parent subquery no."
                            + parentSubq.getQBNO()
                            + " before QST under union query block no."
                            + unionQBlock.getNo()
                            + " after QST with outer join in parent subquery: "
                            + outerJoinInParentSubq);

        // Holds basic children that have no query block after QST. The list is passed to
        // findDistributedTabsPredsSubqs so they can be placed in a union branch.
        LinkedList notMatchingSubqList = new LinkedList();
        boolean matching = false, found = false;
        QueryBlockMappingImpl tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "going to find all subselect subquery under parent subquery no."
                            + parentSubq.getQBNO());

        //first pass
        SubqueryIterator childSubqItr = parentSubq.getChildSubqueries().iterator();
        while (childSubqItr.hasNext()) {
            Subquery childSubq = childSubqItr.next();
            // qblockNoMap is keyed by Integer QBNO, and each value is an Object[] pair. A child
            // with no entry makes qbPair null, and the basic-subquery branch then throws
            // NullPointerException when it reads qbPair[1].
            Object[] qbPair = ((Object[]) qblockNoMap.get(new Integer(childSubq.getQBNO())));
            if (childSubq instanceof SubqueryBasic) {
                // A non-null second slot means this subquery still has a counterpart after QST, so
                // it must match now. A null slot means it vanished in QST and is deferred to
                // notMatchingSubqList, to be looked for inside a union branch.
                if (qbPair[1] != null) {
                    if (matchSubquery(sql, childSubq, tmpQBMapping, viewDegree, isUsingMQT,
                            moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "find a matching child subquery no." + childSubq.getQBNO()
                                            + " before QST");
                    } else {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger
                                    .traceExit(
                                            CLASS_NAME,
                                            METHOD_NAME,
                                            "Returns false because a not matching child subquery no."
                                                    + childSubq.getQBNO()
                                                    + " which is not missing after QST");
                        // Any basic child that survived QST but fails to match rejects the whole
                        // parent at once, before the union branches are tried. Later callers must
                        // not assume the second pass ran.
                        return false;
                    }

                } else {
                    notMatchingSubqList.add(childSubq);
                    if (AnnotateConst.isTraceEnabled())
                        QATraceLogger
                                .traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        "find a child subquery no."
                                                + childSubq.getQBNO()
                                                + " missing after QST which need to be matched later");
                }
            }
        }

        //second pass
        childSubqItr = parentSubq.getChildSubqueries().iterator();
        while (childSubqItr.hasNext()) // first find all the
        // subselect subqueries under the same types: union, unionall....
        {
            Subquery childSubq = childSubqItr.next();
            // Only combined children whose block type equals the union query block's type are
            // considered. A UNION ALL child under a UNION block after QST is skipped, and may
            // leave found false.
            if (childSubq instanceof SubqueryCombined
                    && childSubq.getQBlockType() == unionQBlock.getType()) // child is also a union
            // subquery
            {
                if (AnnotateConst.isTraceEnabled())
                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "find a child subquery no."
                            + childSubq.getQBNO() + " before QST is also union/union all");

                SubqueryIterator unionChildItr = childSubq.getChildSubqueries().iterator();
                // When the caller already knows of an outer join the child search is skipped.
                // Otherwise the parent's child subqueries are scanned once for each combined
                // child.
                boolean isOuterJoinParent = (outerJoinInParentSubq) ? true : findOuterJoinInChildSubqueries(parentSubq);

                if (AnnotateConst.isTraceEnabled())
                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "outer join found in parent subquery: " + isOuterJoinParent);

                while (unionChildItr.hasNext()) // then see whether find a matching union branch for
                // each
                // union subselect subquery in the subquery
                {
                    Subquery unionChildSubq = unionChildItr.next();

                    if (AnnotateConst.isTraceEnabled())
                        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "going to match union branch subquery no."
                                        + unionChildSubq.getQBNO());

                    QueryBlockIterator unionBranchQBItr = unionQBlock.getChildren().iterator();
                    // Reset for each union child, so one matching branch stops the inner loop.
                    // Found, in contrast, stays true once any child matches.
                    matching = false;
                    while (unionBranchQBItr.hasNext() && !matching) {
                        QueryBlock unionBranchQB = unionBranchQBItr.next();
                        // A branch query block already mapped, either directly or as belonging to
                        // some subquery, is never reused. That keeps branches one to one with
                        // union children, in iteration order.
                        if (tmpQBMapping.getSubqueryInQueryModel(unionBranchQB) == null
                                && tmpQBMapping.getSubqueryBelongTo(unionBranchQB) == null) {
                            // A fresh mapping for each attempt, so a failed try leaves nothing in
                            // tmpQBMapping. It is sized from the outer mapping as it stands now,
                            // which grows as earlier matches are merged.
                            tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "going to match union branch subquery no."
                                                + unionChildSubq.getQBNO()
                                                + " before QST and union branch query block no."
                                                + unionBranchQB.getNo() + " after QST ...");

                            if (matchUnionBranchSubquery(sql, unionChildSubq, unionBranchQB,
                                    isOuterJoinParent, tmpUnionQBMapping, viewDegree, isUsingMQT,
                                    moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                                Subquery matchingSubq = tmpUnionQBMapping.getSubqueryInQueryModel(unionBranchQB);
                                if (matchingSubq != null && AnnotateConst.isTraceEnabled())
                                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "subquery no." + matchingSubq.getQBNO()
                                                    + " before QST is matching with union branch query block no."
                                                    + unionBranchQB.getNo() + " after QST");
                                Subquery belongToSubq = tmpUnionQBMapping.getSubqueryBelongTo(unionBranchQB);
                                if (belongToSubq != null && AnnotateConst.isTraceEnabled())
                                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "union branch query block no." + unionBranchQB.getNo()
                                                    + " after QST is belong to subquery no."
                                                    + belongToSubq.getQBNO() + " before QST");
                                // check: 1) the subquery before qst of this branch query block is
                                // matching, or
                                // 2) the query block after q st is belong to this subquery before
                                // qst
                                if ((matchingSubq != null && matchingSubq.getQBNO() == unionChildSubq.getQBNO())
                                        || (belongToSubq != null && belongToSubq
                                                .getQBNO() == unionChildSubq.getQBNO())) {
                                    if (findDistributedTabsPredsSubqs(sql, parentSubq, unionBranchQB,
                                            notMatchingSubqList, tmpUnionQBMapping, viewDegree, isUsingMQT,
                                            moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                                        found = true;
                                        matching = true;
                                        // The merge happens only after the deferred predicates and
                                        // subqueries are found in this branch. A failed
                                        // distribution leaves matching false, so the next branch
                                        // is tried.
                                        tmpQBMapping.addQueryBlockMapping(tmpUnionQBMapping);
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceInfo(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "all predicates and child subqueries in parent subquery no."
                                                                    + parentSubq.getQBNO()
                                                                    + " before QST are found in branch query block no."
                                                                    + unionBranchQB.getNo()
                                                                    + " after QST");
                                    } else {
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceInfo(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "some predicates or child subqueries in parent subquery no."
                                                                    + parentSubq.getQBNO()
                                                                    + " are not found in branch query block no."
                                                                    + unionBranchQB.getNo()
                                                                    + " after QST");
                                    }
                                } else {
                                    // see if a child subquery of the unionchildsubq is matching
                                    // with this apply branch qb
                                    QueryBlockIterator tmpBranchQBItr =
                                            unionQBlock.getChildren().iterator();
                                    // not_found starts false, so the loop ends early on the first
                                    // failing descendant branch. If no branch at all maps to a
                                    // descendant of unionChildSubq, the loop ends without a
                                    // failure and the child still counts as matched.
                                    boolean not_found = false;
                                    while (tmpBranchQBItr.hasNext() && !not_found) {
                                        QueryBlock tmpBranchQB = tmpBranchQBItr.next();
                                        Subquery tmpSubq =
                                                tmpUnionQBMapping
                                                        .getSubqueryInQueryModel(tmpBranchQB);
                                        if (tmpSubq != null) {
                                            Subquery tmpParent = tmpSubq.getParentSubquery();
                                            // Walks up parent links until it reaches
                                            // unionChildSubq by QBNO or runs past the root, which
                                            // yields null. The nested check below tells the two
                                            // cases apart.
                                            while (tmpParent != null
                                                    && tmpParent.getQBNO() != unionChildSubq
                                                            .getQBNO())
                                                tmpParent = tmpParent.getParentSubquery();

                                            if (tmpParent != null
                                                    && tmpParent.getQBNO() == unionChildSubq
                                                            .getQBNO()) {
                                                if (AnnotateConst.isTraceEnabled())
                                                    QATraceLogger
                                                            .traceInfo(
                                                                    CLASS_NAME,
                                                                    METHOD_NAME,
                                                                    "branch query block no."
                                                                            + tmpBranchQB.getNo()
                                                                            + " after QST is matching with a child under union branch subquery no."
                                                                            + unionChildSubq
                                                                                    .getQBNO()
                                                                            + " before QST");
                                                if (findDistributedTabsPredsSubqs(sql, parentSubq,
                                                        tmpBranchQB, notMatchingSubqList,
                                                        tmpUnionQBMapping, viewDegree, isUsingMQT,
                                                        moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                                                    // Each successful descendant branch merges the same
                                                    // tmpUnionQBMapping again, so mappings added earlier
                                                    // in this loop are merged once more.
                                                    tmpQBMapping
                                                            .addQueryBlockMapping(tmpUnionQBMapping);
                                                    if (AnnotateConst.isTraceEnabled())
                                                        QATraceLogger
                                                                .traceInfo(
                                                                        CLASS_NAME,
                                                                        METHOD_NAME,
                                                                        "all predicates and child subqueries in parent subquery no."
                                                                                + parentSubq
                                                                                        .getQBNO()
                                                                                + " before QST are found in branch query block no."
                                                                                + tmpBranchQB
                                                                                        .getNo()
                                                                                + " after QST");
                                                } else {
                                                    not_found = true;
                                                    if (AnnotateConst.isTraceEnabled())
                                                        QATraceLogger
                                                                .traceInfo(
                                                                        CLASS_NAME,
                                                                        METHOD_NAME,
                                                                        "some predicates or child subqueries in parent subquery no."
                                                                                + parentSubq
                                                                                        .getQBNO()
                                                                                + " are not found in query block no."
                                                                                + tmpBranchQB
                                                                                        .getNo()
                                                                                + " after QST");
                                                }
                                            }
                                        } // end of if (tmpSubq != null)
                                    } // end of while(tmpBranchQBItr.hasNext() && !not_found)

                                    if (!not_found) // if not not found, it is a match
                                    {
                                        found = true;
                                        matching = true;
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceInfo(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "union child subquery no."
                                                                    + unionChildSubq.getQBNO()
                                                                    + " before QST is matching with union branch query blocks");
                                    }
                                }
                            }
                            // Reset after every attempt, whether it succeeded or not. The field is
                            // shared state, presumably set during matchUnionBranchSubquery, and
                            // must not carry over to the next branch or to the next union child.
                            qmUnionBranchSubquery = null;
                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "set global union branch subquery to null");
                        } else {
                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "branch query block no."
                                        + unionBranchQB.getNo() + " is already matching");
                        }
                    }

                    if (!matching && AnnotateConst.isTraceEnabled())
                        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "union branch subquery no." + unionChildSubq.getQBNO()
                                        + " before QST is not matching with any branch query block after QST");
                }
            }
        }

        // A single matched union child is enough to return true. Union children left unmatched are
        // only traced.
        if (found) {
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                "Returns true to indicate at least one child subquery under parent subquery no."
                                        + parentSubq.getQBNO()
                                        + " before QST is matching with a branch query block under union query block no."
                                        + unionQBlock.getNo() + " after QST");
            return true;
        }

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns false to indicate no child subquery under parent subquery no."
                            + parentSubq.getQBNO()
                            + " before QST is matching with a branch query block under union query block no."
                            + unionQBlock.getNo() + " after QST");
        return false;
    }

  /**
   * Matches a union branch subquery before QST with a query block after QST, which includes
   * a whole match with that union branch subquery hierarchy below it or a partial match,
   * or none match at all
   * @param qmSubquery
   *          a union branch subquery before QST
   * @param expQBlock
   *          a query block after QST
   * @param outerJoinInParentSubq
   *          indicating if the parent subquery might contain outer join
   * @param tmpQBMapping a temporary query block mapping to help the matching
   * @return true if matching or false if not
   * @throws QAParseTreeInfoMissingException
   */
  private boolean matchUnionBranchSubquery(SQL sql, Subquery qmSubquery, QueryBlock expQBlock,
      boolean outerJoinInParentSubq, QueryBlockMappingImpl tmpQBMapping, int viewDegree,
      boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
      throws QAParseTreeInfoMissingException
  {
    final String METHOD_NAME = "matchUnionBranchSubquery(Subquery,QueryBlock,boolean,QueryBlockMappingImpl";

    if (AnnotateConst.isTraceEnabled())
      QATraceLogger.traceEntry(
          CLASS_NAME,
          METHOD_NAME,
          "Starts to match union branch subquery no." + qmSubquery.getQBNO()
              + " before QST with query block no." + expQBlock.getNo() + " after QST");

    boolean matchingParent = false;

    // A basic subquery is matched against expQBlock directly. Any other subquery type (a nested
    // union) is looked for among the children of expQBlock.
    if (qmSubquery instanceof SubqueryBasic)
    {
      // temporary mapping used to match union branch subquery before QST itself
      QueryBlockMappingImpl tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
            + qmSubquery.getQBNO()
            + " before QST is not union/union all subquery, backup predicate mapping ...");

      // before compare the qbs, backup the predicate mapping in case of matching failure.
      PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping.size());
      bakPredMapping.addMapping(this.procPredMapping);

      // try to find a mapping
      if (!compareQueryBlock(sql, expQBlock, qmSubquery, viewDegree, isUsingMQT,
          moreTabRefInParseInfo, moreTableRefInExplainInfo))
      {
        // if there's no mapping, try to map the query block to each child query block, these child
        // query blocks should be
        // of unknown context, which are marks of outer join
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not matching subquery no."
              + qmSubquery.getQBNO() + " before QST and query block no." + expQBlock.getNo()
              + " after QST");

        SubqueryBasic qmBasicSubq = (SubqueryBasic) qmSubquery;

        // check if it is an outer join
        boolean isOuterJoin = findOuterJoinInChildSubqueries(qmSubquery);

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
              + qmSubquery.getQBNO() + " before QST contains outer join: " + isOuterJoin);

        boolean isOuterJoinChild = false;

        // collect the child query blocks of unknown context as outer join candidates
        QueryBlockIterator childQBItr = expQBlock.getChildren().iterator();
        LinkedList newChildQBList = new LinkedList();

        // Scans all children, so several UNKNOWN-context blocks can be collected for one outer
        // join.
        while (childQBItr.hasNext())
        {
          QueryBlock childQB = childQBItr.next();

          if (childQB.getContext() == QBlockContext.UNKNOWN)
          {
            isOuterJoinChild = true;
            newChildQBList.add(childQB);

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child query block no."
                  + childQB.getNo() + " is found for outer join");
          }
        }

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
              "outer join in parent subquery: " + outerJoinInParentSubq);

        // The outer join fallback needs both an outer join on the before-QST side (in this
        // subquery's children or flagged by the parent) and at least one UNKNOWN-context child
        // block. Either alone leaves matchingParent false.
        if ((outerJoinInParentSubq || isOuterJoin) && isOuterJoinChild)
        {
          QueryBlock[] newChildQBs = new QueryBlock[newChildQBList.size()];
          newChildQBs = (QueryBlock[]) newChildQBList.toArray(newChildQBs);

          // check if there's a matching in predicates
          if (this.comparePredicates(sql, qmBasicSubq, expQBlock, newChildQBs, viewDegree,
              isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
          {
            matchingParent = true;

            // add a temporary mapping
            tmpUnionQBMapping.addMapping(expQBlock, qmSubquery);

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                  "add temporary mapping for matching outer join subquery no."
                      + qmBasicSubq.getQBNO() + " before QST and query block no."
                      + expQBlock.getNo() + " after QST");

            for (int i = 0; i < newChildQBs.length; i++)
            {
              // UNKNOWN-context child blocks are recorded as belonging to the subquery, not as
              // direct mappings. Only expQBlock itself is mapped to qmSubquery.
              tmpUnionQBMapping.addSubqueryBelongToMapping(newChildQBs[i], qmSubquery);

              if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "add temporary mapping for outer join child query block no."
                        + newChildQBs[i].getNo() + " after QST and outer join subquery no."
                        + qmSubquery.getQBNO() + " before QST");
            }
          }
        }
      }
      else
      {
        matchingParent = true;

        // add a temporary mapping
        tmpUnionQBMapping.addMapping(expQBlock, qmSubquery);

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
              "add temporary mapping for matching subquery no." + qmSubquery.getQBNO()
                  + " before QST and query block no." + expQBlock.getNo() + " after QST");

      }

      if (matchingParent)
      {
        // now compare child subquery under this subquery
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
              + qmSubquery.getQBNO() + " before QST is matching with query block no."
              + expQBlock.getNo() + " after QST, compare child subqueries ...");

        boolean isAllMatching = true;
        // Children are compared against tmpUnionQBMapping, so their matches stay temporary until
        // the merge below.
        SubqueryIterator childSubqItr = qmSubquery.getChildSubqueries().iterator();

        // Stops at the first child subquery that fails to match, so later children are not
        // compared.
        while (childSubqItr.hasNext() && isAllMatching)
        {
          Subquery childSubq = childSubqItr.next();

          if (matchSubquery(sql, childSubq, tmpUnionQBMapping, viewDegree, isUsingMQT,
              moreTabRefInParseInfo, moreTableRefInExplainInfo))
          {
            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "maching child subquery no."
                  + childSubq.getQBNO() + " before QST");

          }
          else
          {
            isAllMatching = false;

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not maching child subquery no."
                  + childSubq.getQBNO() + " before QST");
          }
        }

        // if matching, save current tmp mapping
        if (isAllMatching)
        {
          // The temporary union mapping is merged into the caller's mapping only when the parent
          // and every child subquery matched. On any failure it is discarded, so tmpQBMapping
          // holds no partial results from this branch.
          tmpQBMapping.addQueryBlockMapping(tmpUnionQBMapping);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                "Returns true for matching union branch subquery no." + qmSubquery.getQBNO()
                    + " with query block no." + expQBlock.getNo() + " after all children matching");
          return true;
        }
      }

      // reset the predicate mapping
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "restoring predicate mapping ...");

      // The backup was taken before compareQueryBlock ran. Replacing the field with a fresh copy
      // of it drops any predicate mapping added during the failed attempt before the parent is
      // tried. Reordering this after the parent search would let stale pairs leak into that
      // search.
      this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
      this.procPredMapping.addMapping(bakPredMapping);

      // check if union branch subquery under parent subquery instead
      if (this.findUnionBranchSubqueries(sql, qmSubquery, expQBlock.getParent(),
          outerJoinInParentSubq, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo,
          moreTableRefInExplainInfo))
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceExit(
              CLASS_NAME,
              METHOD_NAME,
              "Returns true to indicate at least one child subquery under branch subquery no."
                  + qmSubquery.getQBNO()
                  + " before QST is matching with a branch query block under the parent query block of branch query block no."
                  + expQBlock.getNo() + " after QST");

        return true;
      }

      return false;
    }
    else
    {
      QueryBlockMappingImpl tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

      // look for a child query block with the same number and type as the union branch subquery
      QueryBlockIterator childQBItr = expQBlock.getChildren().iterator();

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
            + qmSubquery.getQBNO() + " before QST is union/union all also");

      while (childQBItr.hasNext())
      {
        QueryBlock childQB = childQBItr.next();

        // A nested union branch is found by identical query block number and type. Only the first
        // child block satisfying both is used, because the method returns inside this block.
        if (childQB.getNo() == qmSubquery.getQBNO()
            && childQB.getType() == qmSubquery.getQBlockType())
        {
          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "find a child query block no."
                + childQB.getNo() + " after QST having same type with union branch subquery no."
                + qmSubquery.getQBNO() + " before QST");

          // match up all child subqueries with same numbered query blocks
          SubqueryIterator childSubqItr = qmSubquery.getChildSubqueries().iterator();

          while (childSubqItr.hasNext())
          {
            Subquery childSubq = childSubqItr.next();
            // check if there's a query block matching in the original qblock mapping
            Object[] qbPair = (Object[]) this.qblockNoMap.get(new Integer(childSubq.getQBNO()));

            // Child subqueries whose number has no second entry in qblockNoMap are skipped, not
            // treated as failures.
            if (qbPair[1] == null)
            {
              // no matching dummy query block
              continue;
            }

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                  "query block after QST with same no. is found for child subquery no."
                      + childSubq.getQBNO() + " before QST, backup predicate mapping ...");

            // before compare the qbs, backup the predicate mapping in case of matching failure.
            PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping
                .size());
            bakPredMapping.addMapping(this.procPredMapping);

            // Each child subquery gets its own predicate backup. A failed child rolls back only
            // its own predicate changes, and the loop continues with the next child.
            if (this.matchSubquery(sql, childSubq, tmpUnionQBMapping, viewDegree, isUsingMQT,
                moreTabRefInParseInfo, moreTableRefInExplainInfo))
            {
              if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching child subquery no."
                    + childSubq.getQBNO() + " before QST");
            }
            else
            {
              if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not matching child subquery no."
                    + childSubq.getQBNO() + " before QST, restoring predicate mapping ...");

              // reset the predicate mapping
              this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
              this.procPredMapping.addMapping(bakPredMapping);
            }
          }

          // every child query block of the matched union query block must have a mapping,
          // otherwise return false
          QueryBlockIterator unionChildQBItr = childQB.getChildren().iterator();

          // Success here is decided by coverage, not by every child subquery matching. Every child
          // block of the matched union block must have a subquery in the temporary mapping, or the
          // whole match fails. A union block with no children passes this check trivially.
          while (unionChildQBItr.hasNext())
          {
            QueryBlock unionChildQB = unionChildQBItr.next();

            if (tmpUnionQBMapping.getSubqueryInQueryModel(unionChildQB) == null)
            {
              if (AnnotateConst.isTraceEnabled())
                QATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                        "Returns false because a child query block no."
                            + unionChildQB.getNo()
                            + " after QST is not matching with any subquery before QST");
              // Returning here leaves tmpQBMapping untouched. Predicate mappings kept from child
              // subqueries that did match are not rolled back.
              return false;
            }
          }

          // record the matches found for the child subqueries
          tmpQBMapping.addQueryBlockMapping(tmpUnionQBMapping);

          // The matching child block, not expQBlock, is mapped to the union branch subquery.
          // expQBlock is then recorded only as a block that belongs to it.
          tmpQBMapping.addMapping(childQB, qmSubquery);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger
                .traceInfo(CLASS_NAME, METHOD_NAME, "add temporary mapping for matching subquery no."+ qmSubquery.getQBNO()+"" +
                		" before QST with query block no."+ childQB.getNo() +" after QST");

          // new parent matches, record it and return.
          tmpQBMapping.addSubqueryBelongToMapping(expQBlock, qmSubquery);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger
                .traceInfo(CLASS_NAME, METHOD_NAME, "add temporary mapping for query block no."+ expQBlock.getNo() +" after QST created for union branch subquery no."+ qmSubquery.getQBNO() +
                		" before QST");

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                "Returns true for matching union branch subquery no." + qmSubquery.getQBNO()
                    + " before QST with query block no." + expQBlock.getNo() + " after QST");

          return true;
        }
      }

      // no child query block found matching the union branch subquery
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate union branch subquery no."+qmSubquery.getQBNO()+"" +
        		" is not matching with query block no."+expQBlock.getNo()+" after QST");

      // Unlike the basic-subquery branch, no retry against the parent query block is made here.
      return false;
    }
  }

    /**
     * Checks whether a parent subquery from before QST is fully distributed into one union branch
     * query block after QST: its base tables, its predicates and every child subquery in
     * notMatchingSubqList must all be found there. Returns false if any one is missing.
     */
    private boolean findDistributedTabsPredsSubqs(final SQL sql, final Subquery qmParentSubq, final QueryBlock expBranchQB, final LinkedList notMatchingSubqList, final QueryBlockMappingImpl tmpQBMapping, final int viewDegree,
            final boolean isUsingMQT, final Set moreTabRefInParseInfo, final Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
    {
        final String METHOD_NAME = "findDistributedTablesAndPredicates(Subquery,QueryBlock,LinkedList,QueryBlockMappingImpl)";

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceEntry(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME,
                    "Starts to check whether all predicates and child subqueries in parent subquery no." + qmParentSubq.getQBNO() + " before QST are all distributed to" + " the branches of union query block no." + expBranchQB.getNo()
                            + " after QST");
        }

        boolean found = false;
        final Subquery matchingSubq = tmpQBMapping.getSubqueryInQueryModel(expBranchQB);

        final Subquery belongToSubq = tmpQBMapping.getSubqueryBelongTo(expBranchQB);
        // The different-table-reference flag stays true while the branch is compared, and it is
        // cleared near the end of the method whether or not the branch matches.
        this.isDistributedTable = true;
        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set flag of different table reference number to true");
        }

        if (matchingSubq != null)
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "matching subquery no." + matchingSubq.getQBNO() + " before QST is found for union branch query block no." + expBranchQB.getNo()
                        + " after QST, backup predicate mapping ...");
            }

            // bakPredMapping is used to backup predicate mapping
            // before find predicates in parent subquery
            PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping.size());
            // comparePredicates() changes procPredMapping, so a copy is kept here. A failed first
            // attempt can then be retried from the same starting mapping.
            bakPredMapping.addMapping(this.procPredMapping);

            // The branch subquery is published in a field rather than passed along, so the
            // comparison helpers can see which union branch is being matched.
            this.qmUnionBranchSubquery = matchingSubq;

            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global union branch subquery no." + matchingSubq.getQBNO());
            }

            // The && means comparePredicates() is not called when findBaseTablesInExplainInfo()
            // fails, so the mapping may or may not have been changed when the else branch runs.
            if (findBaseTablesInExplainInfo(qmParentSubq, expBranchQB) && comparePredicates(sql, qmParentSubq, expBranchQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
            {
                // find all predicates in the parent subquery
                // before QST in union branch query block after QST
                // all parent predicates are found
                found = true;

                if (AnnotateConst.isTraceEnabled())
                {
                    QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "all base tables and predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are found in union branch"
                            + " query block no." + expBranchQB.getNo() + " after QST");
                }
            }
            else
            {
                // there are predicates in parent subquery
                // could not be found in union branch query block

                // before checking each child subquery in parent
                // subquery, check if there are outer join child
                // query blocks under union branch query block
                if (AnnotateConst.isTraceEnabled())
                {
                    QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "some base tables and " + "predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are not found in union branch "
                            + "query block no." + expBranchQB.getNo() + " after QST, checking for outer join child query blocks ...");

                }

                // When the branch block alone cannot hold all the parent predicates, the
                // predicates may sit in child query blocks created for outer joins under the
                // branch. They are collected here so the comparison can be retried across all of
                // them together.
                Subquery outerJoinSubq = null;
                QueryBlockIterator outerJoinChildItr = expBranchQB.getChildren().iterator();
                LinkedList outerJoinChildList = new LinkedList();
                while (outerJoinChildItr.hasNext())
                {
                    QueryBlock outerJoinChildQB = outerJoinChildItr.next();
                    outerJoinSubq = tmpQBMapping.getSubqueryBelongTo(outerJoinChildQB);
                    if (outerJoinSubq != null)
                    {
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "a outer join child query block no." + outerJoinChildQB.getNo() + " after QST is found to be belong to subquery no."
                                    + outerJoinSubq.getQBNO() + " before QST");
                        }

                        QueryBlock qbMergedTo = tmpQBMapping.getQueryBlockMergedTo(outerJoinSubq);
                        // A child counts as an outer join block of this branch when it belongs to
                        // the matching subquery itself, or when its subquery was merged into this
                        // branch block. matchingSubq is known to be non-null here.
                        if (outerJoinSubq.getQBNO() == matchingSubq.getQBNO() || qbMergedTo != null && qbMergedTo.getNo() == expBranchQB.getNo())
                        {
                            outerJoinChildList.add(outerJoinChildQB);
                            // If several children qualify, the global branch subquery ends up as
                            // the one from the last qualifying child.
                            this.qmUnionBranchSubquery = outerJoinSubq;

                            if (AnnotateConst.isTraceEnabled())
                            {
                                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global unoin branch subquery no." + outerJoinSubq.getQBNO());
                            }
                        }
                    }
                }

                // The array is sized from the list, so toArray fills it in place. It is empty when
                // no outer join children were found, and then the retry is skipped and found stays
                // false.
                QueryBlock[] outerJoinChildQBs = new QueryBlock[outerJoinChildList.size()];
                outerJoinChildQBs = (QueryBlock[]) outerJoinChildList.toArray(outerJoinChildQBs);

                if (outerJoinChildQBs.length > 0)
                {
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "backup predicate mapping before find predicates in " + "parent subquery no." + qmParentSubq.getQBNO() + " before QST in "
                                + "union branch query block no." + expBranchQB.getNo() + " and " + outerJoinChildQBs.length + " child query blocks created for outer join after QST");

                    }

                    // the procedure predicate mapping will
                    // be changed in comparePredicates(),
                    // restore original mapping before invoking this method
                    this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
                    // The mapping is restored from the backup so the retry does not build on the
                    // partial matches left by the failed first comparison.
                    this.procPredMapping.addMapping(bakPredMapping);
                    // The cast requires a non-combined parent subquery. matchUnionDistribution
                    // only reaches this code for such parents, because it returns early for
                    // SubqueryCombined.
                    if (comparePredicates(sql, (SubqueryBasic) qmParentSubq, expBranchQB, outerJoinChildQBs, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                    {
                        found = true;

                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "all predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are found in union branch query block no."
                                    + expBranchQB.getNo() + " and " + outerJoinChildQBs.length + " child query blocks created for outer join after QST");
                        }
                    }
                }
            }
        }
        else if (belongToSubq != null && belongToSubq instanceof SubqueryCombined)
        {
            SubqueryIterator unionChildSubqItr = belongToSubq.getChildSubqueries().iterator();

            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "union branch query block no." + expBranchQB.getNo() + " is a new query block created for union subquery no." + belongToSubq.getQBNO()
                        + " before QST");
            }
            // bakPredMapping is used to backup predicate mapping
            // before find predicates in parent subquery
            PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping.size());
            bakPredMapping.addMapping(this.procPredMapping);

            // found starts true, so a union subquery with no children, or with no child present in
            // the explain table, counts as distributed.
            found = true;
            // The loop stops at the first child whose predicates are not found, and then leaves
            // found false.
            while (unionChildSubqItr.hasNext() && found)
            {
                Subquery unionChildSubq = unionChildSubqItr.next();
                // Children with no query block in the explain table are skipped. They neither pass
                // nor fail the check.
                if (tmpQBMapping.getQueryBlockInExplainTable(unionChildSubq) != null)
                {
                    this.qmUnionBranchSubquery = unionChildSubq;
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global union branch subquery no." + unionChildSubq.getQBNO() + ", restoring predicate mapping ...");
                    }

                    // the procedure predicate mapping will
                    // be changed in comparePredicates(),
                    // restore original mapping before invoking
                    // this method
                    this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
                    // Each union child starts from the same saved mapping. Without this, matches
                    // from one child would carry over into the comparison for the next.
                    this.procPredMapping.addMapping(bakPredMapping);

                    // find all base tables and all predicates
                    // in the parent subquery
                    if (findBaseTablesInExplainInfo(qmParentSubq, expBranchQB) && comparePredicates(sql, qmParentSubq, expBranchQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                    {
                        // find all predicates in the parent subquery
                        // before QST in union branch query block
                        // after QST all parent predicates are found
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "all base tables and predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are found in union branch"
                                    + " query block no." + expBranchQB.getNo() + " after QST");
                        }
                    }
                    else
                    {
                        found = false;

                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "some predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are not found in union branch"
                                    + " query block no." + expBranchQB.getNo() + " after QST");
                        }
                    }
                }
            } // end of union child subquery list iterator
        }

        // The global branch subquery is cleared before child subqueries are searched, so
        // findSubquery() runs without a branch context.
        this.qmUnionBranchSubquery = null;
        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global union branch subquery to null");
        }

        if (found)
        {
            // find the not yet matching subqueries of branch
            // query block
            ListIterator listItr = notMatchingSubqList.listIterator();

            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "going to find all the not matching child under parent subquery no." + qmParentSubq.getQBNO() + " before QST under branch query block no."
                        + expBranchQB.getNo() + " after QST ...");
            }

            // Every not-yet-matched child subquery must be found under the branch. An empty list
            // leaves found unchanged, and the first child that is not found ends the loop.
            while (listItr.hasNext() && found)
            {
                Subquery childSubq = (Subquery) listItr.next();
                if (findSubquery(sql, childSubq, expBranchQB, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                {
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is found under union branch query block no." + expBranchQB.getNo()
                                + " after QST");
                    }
                }
                else
                {
                    found = false;

                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is not found under union branch query block no."
                                + expBranchQB.getNo() + " after QST");
                    }
                }

            } // end of unmatching child subquery list iterator
        }
        this.isDistributedTable = false;
        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set flag of different table reference number to false");
        }
        if (found == false)
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false to indicate some predicates or child subqueries in parent subquery no." + qmParentSubq.getQBNO()
                        + " before QST are not found in union branch query block no." + expBranchQB.getNo() + " after QST");
            }
            return false;
        }
        else
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns true to indicate all predicates and child " + "subqueries in parent subquery no." + qmParentSubq.getQBNO()
                        + " before QST are found in branch query block no." + expBranchQB.getNo() + " after QST");
            }
            return true;
        }
    }

    /**
     * <p>
     * This method determines if a query block in plan table is a union query block. If yes, further check
     * if all the branch query blocks under the union query block are matching subqueries under this subquery, if yes, put in the
     * temporary query block mapping to implement union distribution logically.
     * </p>
     *
     * @param qmParentSubq
     *            the parent subquery in query model
     * @param tmpQBMapping
     *            the temporary query block mapping
     * @return true if union distribution is detected
     * @throws QAParseTreeInfoMissingException
     */
    private boolean matchUnionDistribution(final Subquery qmParentSubq, final QueryBlockMappingImpl tmpQBMapping, final SQL sql, final int viewDegree, final boolean isUsingMQT, final Set moreTabRefInParseInfo,
            final Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
    {
        // The trace name lists only two parameter types, although the method takes more.
        final String METHOD_NAME = "matchUnionDistribution(Subquery,QueryBlockMappingImpl)";

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceEntry(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Starts to check if subquery no." + qmParentSubq.getQBNO() + " before QST is distributed to union" + " after QST");

        }

        // only SINGLE subquery can be distributed to
        // UNOIN/UNOIN ALL
        if (qmParentSubq instanceof SubqueryCombined)
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false for UNOIN/UNOIN ALL subquery no." + qmParentSubq.getQBNO() + " before QST which do not satisfy the conditions to be distributed");
            }

            return false;
        }

        SubqueryIterator subqItr = qmParentSubq.getChildSubqueries().iterator();
        QueryBlock expUnionQB = null;

        // get the value of OUT-JOIN flag from the parse tree,
        // it will be used to compare predicates after QST

        final boolean isOuterJoin = findOuterJoinInChildSubqueries(qmParentSubq);

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "outer join in parent subquery no." + qmParentSubq.getQBNO() + " before QST: " + isOuterJoin);
        }

        while (subqItr.hasNext())
        {
            Subquery qmChildSubq = subqItr.next();
            // This assumes qblockNoMap holds an entry for every child subquery number. A missing
            // entry makes qbPair null, and reading qbPair[1] then throws NullPointerException.
            Object[] qbPair = (Object[]) this.qblockNoMap.get(new Integer(qmChildSubq.getQBNO()));

            // if subquery is a UNOIN/UNOIN ALL subquery and
            // plan table has a query block created for it
            if (qmChildSubq instanceof SubqueryCombined && qbPair[1] != null)
            {
                expUnionQB = (QueryBlock) qbPair[1];

                if (AnnotateConst.isTraceEnabled())
                {
                    QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "union subquery no." + qmChildSubq.getQBNO() + " before QST and query block with same no." + expUnionQB.getNo()
                            + " after QST is found");
                }

                // if type of the union subquery before QST is
                // same with the union query block after QST
                if (qmChildSubq.getQBlockType() == expUnionQB.getType())
                {
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "union subquery no." + qmChildSubq.getQBNO() + " before QST has same type with union query block no." + expUnionQB.getNo()
                                + " after QST: " + expUnionQB.getType().toString());
                    }

                    // find predicates for each branch query block
                    // under the union query block
                    if (findUnionBranchSubqueries(sql, qmParentSubq, expUnionQB, isOuterJoin, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                    {
                        // check if all branch query blocks are matching
                        // subqueries under this subquery
                        QueryBlockIterator branchQBItr = expUnionQB.getChildren().iterator();
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "going to check whether " + "each branch query block under union query block no." + expUnionQB.getNo() + " after QST are all matching ...");
                        }
                        // Every branch under the union query block must be covered. It counts if
                        // it maps directly to a subquery, or if it belongs to one as a newly
                        // created block.
                        while (branchQBItr.hasNext())
                        {
                            QueryBlock branchQB = branchQBItr.next();
                            // One unmatched branch rejects the whole union at once. The remaining
                            // union children of the parent are not tried in this case.
                            if (tmpQBMapping.getSubqueryInQueryModel(branchQB) == null && tmpQBMapping.getSubqueryBelongTo(branchQB) == null)
                            {
                                if (AnnotateConst.isTraceEnabled())
                                {
                                    QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false because branch query block no." + branchQB.getNo() + " after QST is not matching");
                                }
                                return false;
                            }
                        } // end of branch query block list iterator
                    }
                    else
                    {
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "no child subquery under subquery no." + qmParentSubq.getQBNO() + " before QST is matching with branch " + "query block under union qurey block no."
                                    + expUnionQB.getNo() + " after QST");
                        }
                        // No branch matched this union child, so the next child subquery is tried
                        // instead of giving up.
                        continue;
                    }

                    // put the union subquery and its matching union
                    // query block in the temporary query block mapping
                    tmpQBMapping.addMapping(expUnionQB, qmChildSubq);

                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "add temporary mapping between union subquery" + " no." + qmChildSubq.getQBNO() + " before QST and union query block no."
                                + expUnionQB.getNo() + " after QST after all branches matching");
                    }

                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns true to indicate union distribution is detected for subquery no." + qmParentSubq.getQBNO() + " before QST");
                    }

                    // The first union child that distributes successfully decides the result, and
                    // later children are not examined.
                    return true;
                } // end of if qmChildSubq type equals to expUnionQB type
            } // end of if qmChildSubq is a UNOIN/UNOIN ALL subquery

        } // end of child subquery list iterator

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false to indicate union distribution is not detected " + "for parent subquery no." + qmParentSubq.getQBNO() + " before QST");
        }

        // This is also reached when the parent has no children, or when none of them is a union
        // with a plan table block of the same type.
        return false;

    } // end of method matchUnionDistribution

	/**
	 * Splits table references into two result sets: parse-tree references with no matching explain
	 * table, and explain tables of the first query block with no matching parse-tree reference.
	 * Both sets are filled in place and are never cleared here.
	 */
	private void findTableUnExists(TabRefs tabRefs,
			QueryBlocks expQueryBlocks, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo)
	{
		String METHOD_NAME = "findTableUnExists(Set,Set)";
		
		// Keys have the form "queryBlockNo.tableNo.name", for example "2.3.T1" for table T1 with
		// table number 3 in query block 2. A list is used rather than a set, so a key that occurs
		// twice has to be matched twice.
		LinkedList listTab = new LinkedList();

		QueryBlockIterator qblockIter = expQueryBlocks.iterator();
		while (qblockIter.hasNext())
		{
			QueryBlock expQBlock = qblockIter.next();

			// collect table refs from plans
			Plans plans = expQBlock.getPlans();
			PlanIterator planItr = plans.iterator();
			while (planItr.hasNext())
			{
				Plan plan = planItr.next();
				TableRef tableRef = plan.getTableRef();
				if (tableRef == null)
					continue;
				String tname = tableRef.getTable().getName();
				// A name that is not ordinary is delimited here so that the key can be compared
				// with the internal name used on the parse side.
				if (!QualifierUtil.isOrdinary(tname))
					tname = QualifierUtil.getDelimited(tname);
				String fullname = new StringBuilder(String.valueOf(
						expQBlock.getNo())).append(".").append(
						tableRef.getTabNo()).append(".").append(tname)
						.toString();
				listTab.add(fullname);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("base table ").append(fullname)
									.append(" found after query transformation")
									.toString());
				}
			}

		}

		TabRefIterator trItr = tabRefs.iterator();
		while (trItr.hasNext())
		{
			TabRef tabRef = trItr.next();
			String fullname = new StringBuilder(String.valueOf(tabRef
					.getParentQBNO())).append(".").append(tabRef.getTNO())
					.append(".").append(tabRef.getInternalName()).toString();
			// Each parse-side reference takes away one explain key. Whatever is left over in the
			// list afterwards exists only in the explain information.
			if (!listTab.contains(fullname))
			{
				moreTabRefInParseInfo.add(tabRef);
				continue;
			}
			// This removes only the first occurrence, so duplicate keys are paired off one by one.
			listTab.remove(fullname);

		}
		// Only the first query block is checked for leftover explain tables. This calls next()
		// without hasNext(), so it relies on expQueryBlocks holding at least one block.
		qblockIter = expQueryBlocks.iterator();
		QueryBlock expQBlock = qblockIter.next();
		Plans plans = expQBlock.getPlans();
		PlanIterator planItr = plans.iterator();
		while (planItr.hasNext())
		{
			Plan plan = planItr.next();
			TableRef tableRef = plan.getTableRef();
			if (tableRef == null)
				continue;
			String tname = tableRef.getTable().getName();
			if (!QualifierUtil.isOrdinary(tname))
				tname = QualifierUtil.getDelimited(tname);
			String fullname = new StringBuilder(String.valueOf(expQBlock
					.getNo())).append(".").append(tableRef.getTabNo()).append(
					".").append(tname).toString();
			if (listTab.contains(fullname))
			{
				moreTableRefInExplainInfo.add(tableRef);
			}

			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("base table ").append(fullname)
								.append(" found after query transformation")
								.toString());
			}
		}

	}

	/**
	 * Returns true when every base table of the parsed subquery appears among the TABLE or MQT
	 * references in the plans of expQBlock. It throws when an INSERT, UPDATE or DELETE (or any
	 * other non-SELECT subquery) has no table reference.
	 */
	private boolean findBaseTablesInExplainInfo(Subquery qmSubquery,
			QueryBlock expQBlock) throws QAParseTreeInfoMissingException
	{
		String METHOD_NAME = "findBaseTablesInExplainInfo(Subquery,QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"Starts to find base tables in subquery no.")
									.append(qmSubquery.getQBNO()).append(
											" before QST within the query block no.").append(
											expQBlock.getNo()).append(
											" after QST").toString());
		}
		// collect base table names for the query block after QST
		LinkedList listBaseTab = new LinkedList();
		Plans plans = expQBlock.getPlans();
		PlanIterator planItr = plans.iterator();
		while (planItr.hasNext())
		{
			Plan plan = planItr.next();
			TableRef tableref = plan.getTableRef();
			if (tableref == null)
				continue;
			// Only TABLE and MQT entries count as base tables. Other access-path table types are
			// left out, so a table that appears only through them counts as missing.
			if (tableref.getTableType() == TabTypeInAccessPath.TABLE
					|| tableref.getTableType() == TabTypeInAccessPath.MQT)
			{
				String creator = tableref.getTable().getCreator();
				if (!QualifierUtil.isOrdinary(creator))
					creator = QualifierUtil.getDelimited(creator);
				String tname = tableref.getTable().getName();
				if (!QualifierUtil.isOrdinary(tname))
					tname = QualifierUtil.getDelimited(tname);
				// Keys here are "creator.name" with no block or table numbers, so the same table
				// used twice in a block yields a duplicate key, and contains() still matches it.
				String fullname = new StringBuilder(String.valueOf(creator))
						.append(".").append(tname).toString();
				listBaseTab.add(fullname);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("base table ").append(fullname)
									.append(" found after query transformation")
									.toString());
				}
			}
		}
		// check that every base table of the subquery is found after QST
		if (qmSubquery instanceof SubqueryBasic)
		{
			SubqueryBasic basicSubq = (SubqueryBasic) qmSubquery;
			TabRefs tabrefs = basicSubq.getFromClause().getTabRefs();
			TabRefIterator trItr = tabrefs.iterator();
			while (trItr.hasNext())
			{
				TabRef tabref = trItr.next();
				// Views and MQTs are skipped on the parse side because they may be expanded or
				// replaced during transformation. Only plain parsed tables have to be found.
				if (tabref instanceof FMTable
						&& tabref.getType() != FMTableType.VIEW
						&& tabref.getType() != FMTableType.MQT)
				{
					FMTable fmtab = (FMTable) tabref;
					String fullname = new StringBuilder(String.valueOf(fmtab
							.getCreator())).append(".").append(
							fmtab.getInternalName()).toString();
					if (listBaseTab.contains(fullname))
					{
						if (AnnotateConst.isTraceEnabled())
						{
							QATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder("base table ")
													.append(fullname)
													.append(
															" before QST is found after QST")
													.toString());
						}
						continue;
					}
					// return false
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns false to indicate base table ")
												.append(fullname)
												.append(
														" in subquery no.")
												.append(
														qmSubquery.getQBNO())
												.append(
														" before QST is not found in query block no.")
												.append(
														expQBlock.getNo())
												.append(" after QST")
												.toString());
					}
					return false;
				}
			}
			// return true
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true to indicate all base tables in subquery no.")
										.append(
												qmSubquery.getQBNO())
										.append(
												" before QST are found in query block no.")
										.append(
												expQBlock.getNo()).append(
												" after QST").toString());
			}
			return true;
		} 
		else
		  if (qmSubquery instanceof SubqueryCombined)
		  {

			// for union/union all subqueries, no validation, return true.
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns true for UNION/UNION ALL subquery");
			}
			return true;

		  }
		   //other type subqueries
		else
		{
			TabRef tabRef = null;
			if (qmSubquery instanceof Insert)
			{
				tabRef = ((Insert) qmSubquery).getTabRef();
			}
			else if (qmSubquery instanceof Update)
			{
				tabRef = ((Update) qmSubquery).getTabRef();
			}
			else if (qmSubquery instanceof Delete)
			{
				tabRef = ((Delete) qmSubquery).getTabRef();
			}
			// A non-FMTable target has nothing to compare, so it is accepted. A missing target,
			// including subquery kinds other than INSERT, UPDATE or DELETE, is treated as missing
			// parse information.
			if (tabRef != null)
			{
				if (tabRef instanceof FMTable)
				{
					FMTable baseTab = (FMTable) tabRef;
					String fullname = new StringBuilder(String.valueOf(baseTab
							.getCreator())).append(".").append(
							baseTab.getInternalName()).toString();
					if (listBaseTab.contains(fullname))
					{
						// return true
						if (AnnotateConst.isTraceEnabled())
						{
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"Returns true to indicate base table ")
													.append(fullname)
													.append(
															" before QST is found after QST")
													.toString());
						}
						return true;
					}
					else
					{
						// return false
						if (AnnotateConst.isTraceEnabled())
						{
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"Returns false to indicate base table ")
													.append(fullname)
													.append(
															" in subquery no.")
													.append(
															qmSubquery.getQBNO())
													.append(" before QST is not found in query block no.")
													.append(expQBlock.getNo())
													.append(" after QST")
													.toString());
						}
						return false;
					}
				}
				else
				{
					// return true
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns true for no base table found in subquery no.")
												.append(
														qmSubquery.getQBNO())
												.append(" before QST")
												.toString());
					}
					return true;
				}
			}
			else
			{
				if (AnnotateConst.isLogEnabled()
						|| AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Cannot get table reference in subquery no.")
											.append(
													qmSubquery.getQBNO())
											.append(
													" before query transformation: ")
											.append(qmSubquery.getText())
											.toString());
				}

				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"error caught, throwing exception ... ");
				}

				// Callers must handle this exception. The error is only logged when logging or
				// tracing is enabled.
				throw new QAParseTreeInfoMissingException(null);
			}
		}

	}

	/**
	 * Checks that the WHERE, HAVING and ON predicates of the parsed subquery can all be found
	 * among the root predicates of expQBlock together with the query blocks that transformation
	 * created from it. With no new blocks, it defers to the overload that takes a single block.
	 */
	private boolean comparePredicates(SQL sql, SubqueryBasic qmSubq,
			QueryBlock expQBlock, QueryBlock[] expNewQBs, int viewDegree,
			boolean isUsingMQT, 
			Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
			throws QAParseTreeInfoMissingException
	{

		String METHOD_NAME = "comparePredicates(SubqueryBasic,QueryBlock,QueryBlock[])";
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to compare predicates in original subquery no.")
							.append(qmSubq.getQBNO()).append(
									" before QST with query block no.").append(
									expQBlock.getNo()).append(" and ").append(
									expNewQBs.length).append(
									" new query blocks after QST").toString());
		}
		// if no new query blocks
		if (expNewQBs.length == 0)
		{
			return comparePredicates(sql, qmSubq, expQBlock, viewDegree,
					isUsingMQT,  moreTabRefInParseInfo,
					moreTableRefInExplainInfo);
		}

		// get WHERE root predicates from the new query blocks and the original one
		Predicate[] expWhereRoots = null;
		LinkedList rootList = new LinkedList();
		// The loop runs one step past expNewQBs so that expQBlock is visited last, after the new
		// blocks. For example, with 2 new blocks, i = 0 and 1 select them and i = 2 selects
		// expQBlock.
		for (int i = 0; i < expNewQBs.length + 1; i++)
		{
			QueryBlock qblock = i < expNewQBs.length ? expNewQBs[i] : expQBlock;
			Predicate rootPred = qblock.getWhereRootPredicate();
			if (rootPred != null)
			{
				rootList.add(rootPred);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("root predicate no.").append(
									rootPred.getNo()).append(
									" in WHERE clause after QST in query block no.").append(
									qblock.getNo()).append(" is found: ")
									.append(rootPred.getText()).toString());
				}
			}
		}
		// expWhereRoots is built even when the subquery has no WHERE clause, because the ON
		// comparison below also uses it.
		expWhereRoots = new Predicate[rootList.size()];
		expWhereRoots = (Predicate[]) rootList.toArray(expWhereRoots);

		// comparing predicates in WHERE clause
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"comparing predicates in WHERE clause...");
		}
		// A subquery with no WHERE clause skips this check completely, even if the transformed
		// blocks do have WHERE predicates.
		if(qmSubq.getWhereClause()!=null){		
		FMPredicate qmWhereRoot = qmSubq.getWhereClause().getRootPredicate();
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"root predicate in WHERE clause before QST is found: ")
							.append(qmWhereRoot.getText()).toString());
		}
		// The parsed subquery has WHERE predicates but no block has any after transformation, so
		// they cannot have been kept.
		if (expWhereRoots.length <= 0)
		{
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false because no predicate is found in WHERE clause after QST");
			}
			return false;
		}
		else
		{
			boolean foundWhere = findPredicates(sql, qmWhereRoot,
					expWhereRoots, viewDegree,isUsingMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo);
			if (!foundWhere)
			{
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns false because predicates in WHERE clause before QST cannot be matched: ")
											.append(qmWhereRoot.getText())
											.toString());
				}
				return false;
			}
			else
			{
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"all predicates under root predicate in WHERE clause before QST: ")
											.append(qmWhereRoot.getText())
											.append(
													" are found under root predicates in WHERE clause after QST")
											.toString());
				}
			}
		}
		}

		// comparing predicates in HAVING clause
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"comparing predicates in HAVING clause...");
		}
		if (qmSubq.getHavingClause() != null)
		{
			FMPredicate qmHavingRoot = qmSubq.getHavingClause()
					.getRootPredicate();
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"predicate in HAVING clause before QST is found: ")
										.append(qmHavingRoot.getText())
										.toString());
			}
			// For HAVING, both HAVING and WHERE roots of every block are candidates. For each
			// block, the HAVING root is added before the WHERE root.
			rootList = new LinkedList();
			for (int i = 0; i < expNewQBs.length + 1; i++)
			{
				QueryBlock qblock = i < expNewQBs.length ? expNewQBs[i]
						: expQBlock;

				Predicate rootPred = qblock.getHavingRootPredicate();
				if (rootPred != null)
				{
					rootList.add(rootPred);
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"root predicate in HAVING clause after QST in query block no.")
												.append(qblock.getNo())
												.append(" is found: ").append(
														rootPred.getText())
												.toString());
					}
				}

				// HAVING predicates may have been pushed into the WHERE clause
				rootPred = qblock.getWhereRootPredicate();
				if (rootPred != null)
				{
					rootList.add(rootPred);
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"root predicate in WHERE clause after QST in query block no.")
												.append(qblock.getNo())
												.append(" is found: ").append(
														rootPred.getText())
												.toString());
					}
				}

			}
			// Reached only when neither HAVING nor WHERE roots exist in any block after
			// transformation.
			if (rootList.isEmpty())
			{
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false because no predicate is found in HAVING or WHERE clause after QST");
				}
				return false;
			}
			else
			{
				Predicate[] expRoots = new Predicate[rootList.size()];
				expRoots = (Predicate[]) rootList.toArray(expRoots);
				boolean foundHaving = findPredicates(sql, qmHavingRoot, expRoots,
						viewDegree,isUsingMQT, moreTabRefInParseInfo,
						moreTableRefInExplainInfo);
				if (!foundHaving)
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns false because predicates in HAVING clause before QST cannot be matched: ")
												.append(qmHavingRoot.getText())
												.toString());
					}
					return false;
				}
				else
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"all predicates under root predicate in WHERE clause before QST: ")
												.append(qmHavingRoot.getText())
												.append(
														" are found under root predicates in WHERE clause after QST")
												.toString());
					}
				}
			}
		}

		// comparing predicates in ON clause
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"comparing predicates in ON clause...");
		}
		// ON roots are gathered from all blocks, with zero or more per block. The list may end up
		// empty, and compareOnPredicates still receives the WHERE roots as an extra place to look.
		rootList = new LinkedList();
		for (int i = 0; i < expNewQBs.length + 1; i++)
		{
			QueryBlock qblock = i < expNewQBs.length ? expNewQBs[i] : expQBlock;
			PredicateIterator rootItr = qblock.getOnRootPredicates().iterator();
			while (rootItr.hasNext())
			{
				Predicate rootPred = rootItr.next();
				rootList.add(rootPred);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"a root predicate in ON clause in query block no.")
											.append(qblock.getNo())
											.append(" after QST is found: ")
											.append(rootPred.getText())
											.toString());
				}
			}
		}
		Predicate[] expOnRoots = new Predicate[rootList.size()];
		expOnRoots = (Predicate[]) rootList.toArray(expOnRoots);
		FromItemIterator fromItr = qmSubq.getFromClause().getFromItems()
				.iterator();
		while (fromItr.hasNext())
		{
			FromItem fromItem = fromItr.next();
			// Only join items have ON clauses. Plain table references in the FROM clause are
			// skipped, and the first join whose predicates fail to match makes the whole
			// comparison return false.
			if (fromItem instanceof JoinTabRef)
			{
				boolean foundOn = compareOnPredicates(sql, (JoinTabRef) fromItem,
						expOnRoots, expWhereRoots, viewDegree,isUsingMQT,
						moreTabRefInParseInfo, moreTableRefInExplainInfo);
				if (!foundOn)
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns false for not matching predicates in ON clauses for join tables ")
												.append(fromItem.getText())
												.toString());
					}
					return false;
				}
				else
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"matching predicates in ON clauses for join tables ")
												.append(fromItem.getText())
												.toString());
					}
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Returns true to indicate predicates in original subquery no.")
									.append(
											qmSubq.getQBNO())
									.append(
											" before QST are found in query block no.")
									.append(
											expQBlock.getNo()).append(" and ")
									.append(expNewQBs.length).append(
											" new query blocks after QST")
									.toString());
		}
		// Reached only when every present clause has been matched. A subquery with no WHERE
		// clause, no HAVING clause and no joins returns true without comparing anything.
		return true;
	}

	/**
	 * 
	 * Compare the predicates in the specified subquery with the predicates in the query block and
	 * save the matched predicate mappings if any.
	 * 
	 * @param stmt
	 *            The SQL statement for errors
	 * @param subquery
	 *            The subquery
	 * @param block
	 *            The query block
	 * @param viewDegree
	 *            The nesting degree of views
	 * @param isUsingMQT
	 *            Whether using MQT or not
	 * @param moreTabRefInParseInfo
	 * @param moreTableRefInExplainInfo
	 * @return whether the predicates between the subquery in ParseInfo and the query block in
	 *         ExplainInfo are matching
	 * @throws QAParseTreeInfoMissingException
	 */
	private boolean comparePredicates(SQL stmt, Subquery subquery,
			QueryBlock block, int viewDegree, boolean isUsingMQT,
			Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
			throws QAParseTreeInfoMissingException {
		// The signature string is used only to label trace entries.
		final String METHOD_NAME = "comparePredicates(SQL, Subquery, QueryBlock, int, boolean, Set, Set)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to compare predicates in "
							+ "subquery no." + subquery.getQBNO()
							+ " in ParseInfo with query block no."
							+ block.getNo() + " in ExplainInfo");
		}

		Predicate expWhereRoot = null;
		WhereClause whereClause = null;

		// Only SubqueryBasic, Update and Delete have a WHERE clause here. For any other subquery
		// type, whereClause stays null and the WHERE comparison is skipped.
		if (subquery instanceof SubqueryBasic) {
			// get WHERE clause from the ParseInfo
			whereClause = ((SubqueryBasic) subquery).getWhereClause();
		} else if (subquery instanceof Update) {
			whereClause = ((Update) subquery).getWhereClause();
		} else if (subquery instanceof Delete) {
			whereClause = ((Delete) subquery).getWhereClause();
		}
		// get WHERE clause from the ExplainInfo
		expWhereRoot = block.getWhereRootPredicate();
		// A null WHERE root after QST is not an error by itself; it fails the match only when the
		// parsed subquery has a WHERE or HAVING clause that needs it.
		if (expWhereRoot != null) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"root predicate " + "no."
										+ expWhereRoot.getNo()
										+ " in WHERE clause after QST is found: "
										+ expWhereRoot.getText());
			}
		} else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"no predicate is found in WHERE clause after QST in "
								+ "query block no." + block.getNo());
			}
		}
		// compare the WHERE clauses between the ParseInfo and the ExplainInfo
		if (whereClause != null) {
			// WHERE clause in ParseInfo is added to the mapping and each predicate in
			// WHERE clause
			// in ParseInfo is tried to match with each predicate in WHERE clause in
			// ExplainInfo
			FMPredicate qmWhereRoot = whereClause.getRootPredicate();
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"root predicate in WHERE clause before QST is found: "
								+ qmWhereRoot.getText());
			}
			// A WHERE clause before QST with no WHERE root after QST cannot be matched, so the
			// method returns false.
			if (expWhereRoot != null) {
				if (findPredicates(stmt, qmWhereRoot, expWhereRoot, viewDegree,
						isUsingMQT, moreTabRefInParseInfo,
						moreTableRefInExplainInfo)) {
					// add a temp mapping between qmWhere and expWhere to prepare for matching
					// predicates under them in ON clauses and/or WHERE clauses
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"all predicates under root predicate in WHERE clause before QST: "
										+ qmWhereRoot.getText()
										+ " are found under root predicate in WHERE clause after QST: "
										+ expWhereRoot.getText());
					}
					// The mapping for this WHERE root is added only if none exists yet, so a root
					// mapped by an earlier call keeps its first partner. The mapping is added
					// before the ON clauses are compared, so matching under the ON and WHERE roots
					// can rely on it.
					if (procPredMapping.getPredInExplainTable(qmWhereRoot) == null) {
						procPredMapping.addMapping(expWhereRoot, qmWhereRoot);
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger
									.traceInfo(CLASS_NAME, METHOD_NAME,
											"add temporary mapping between root predicate "
													+ qmWhereRoot.getText()
													+ " in WHERE clause before QST and "
													+ "root predicate after QST: "
													+ expWhereRoot.getText());
						}
					}
				} else {
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Returns false because predicates in WHERE clause in subquery no."
												+ subquery
														.getQBNO()
												+ " before QST cannot be matched: "
												+ qmWhereRoot.getText()
												+ " with root predicate in WHERE clause in query block no."
												+ block.getNo()
												+ " after QST: "
												+ expWhereRoot.getText());
					}
					return false;
				}
			} else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"Returns false because no predicate is "
											+ "found in WHERE clause in query block no."
											+ block.getNo()
											+ " after QST");
				}
				return false;
			}
		}

		// compare the HAVING clauses, the WHERE clauses and the ON clauses between the ParseInfo and
		// the
		// ExplainInfo
		if (subquery instanceof SubqueryBasic) {
			// HAVING and ON clauses are compared only for SubqueryBasic, so Update and Delete are
			// judged on their WHERE clause alone.
			SubqueryBasic basicSubquery = (SubqueryBasic) subquery;
			if (basicSubquery.getHavingClause() != null) {
				FMPredicate qmHavingRoot = basicSubquery.getHavingClause()
						.getRootPredicate();
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"predicate in HAVING clause before QST is found: "
									+ qmHavingRoot.getText());
				}
				Predicate expHavingRoot = block.getHavingRootPredicate();
				if (expHavingRoot == null) {
					// comparing HAVING clauses is complex, we will compare the HAVING clause of
					// ParseInfo
					// against either the WHERE clause after QST or the HAVING clause of
					// ExplainInfo

					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"no predicate in HAVING clause is found after QST");
					}
					// With no HAVING root after QST, the HAVING predicates before QST must all be
					// found under the WHERE root after QST. If there is no WHERE root either,
					// nothing can match and the method returns false.
					if (expWhereRoot != null) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"get root predicate" + " no."
											+ expWhereRoot.getNo()
											+ " in WHERE clause after QST: "
											+ expWhereRoot.getText());
						}
						if (findPredicates(stmt, qmHavingRoot, expWhereRoot,
								viewDegree, isUsingMQT, moreTabRefInParseInfo,
								moreTableRefInExplainInfo)) {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"all predicates under root predicate in HAVING clause before QST: "
														+ qmHavingRoot
																.getText()
														+ " are found under root predicate in WHERE clause after QST: "
														+ expWhereRoot
																.getText());
							}
						} else {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												"Returns false because predicates in HAVING clause in subquery no."
														+ subquery
																.getQBNO()
														+ " before QST ( "
														+ qmHavingRoot
																.getText()
														+ " ) cannot be found in WHERE clause in query block no."
														+ block.getNo()
														+ " after QST: "
														+ expWhereRoot
																.getText());
							}
							return false;
						}
					} else {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"no predicate in WHERE clause after QST is found");
						}
						return false;
					}
				} else { // HAVING root predicate of ExplainInfo also exists
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"root predicate in HAVING clause after QST is found: "
										+ expHavingRoot.getText());
					}

					// Both HAVING roots exist but no WHERE root after QST, so only the HAVING root
					// after QST is searched.
					if (expWhereRoot == null) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"no predicate in WHERE clause is found after QST");
						}
						if (findPredicates(stmt, qmHavingRoot, expHavingRoot,
								viewDegree, isUsingMQT, moreTabRefInParseInfo,
								moreTableRefInExplainInfo)) {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"all children under root predicate of HAVING clause before QST: "
														+ qmHavingRoot
																.getText()
														+ " are found under the root predicate no."
														+ expHavingRoot
																.getNo()
														+ " of HAVING clause after QST: "
														+ expHavingRoot
																.getText());
							}
						} else {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												"Returns false because some children under root predicate of HAVING clause in subquery no."
														+ subquery
																.getQBNO()
														+ " before QST: "
														+ qmHavingRoot
																.getText()
														+ " are not found under the root predicate no."
														+ expHavingRoot
																.getNo()
														+ " of HAVING clause in query block no."
														+ block.getNo()
														+ " after QST: "
														+ expHavingRoot
																.getText());
							}
							return false;
						}
					} else {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"get root predicate" + " no."
											+ expWhereRoot.getNo()
											+ " in WHERE clause after QST: "
											+ expWhereRoot.getText());
						}
						// The HAVING predicates before QST may end up under either the HAVING root
						// or the WHERE root after QST, so both roots are offered as candidates.
						// The HAVING root comes first in the array.
						Predicate[] expRoots = new Predicate[2];
						expRoots[0] = expHavingRoot;
						expRoots[1] = expWhereRoot;
						if (findPredicates(stmt, qmHavingRoot, expRoots,
								viewDegree, isUsingMQT, moreTabRefInParseInfo,
								moreTableRefInExplainInfo)) {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"all children under root predicate of HAVING clause before QST: "
														+ qmHavingRoot
																.getText()
														+ " are found under either the root predicate no."
														+ expHavingRoot
																.getNo()
														+ " of HAVING clause after QST: "
														+ expHavingRoot
																.getText()
														+ " or the root predicate no."
														+ expWhereRoot
																.getNo()
														+ " of WHERE clause after QST: "
														+ expWhereRoot
																.getText());
							}
						} else {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												"Returns false because some children under root predicate of HAVING clause in subquery no."
														+ subquery
																.getQBNO()
														+ " before QST: "
														+ qmHavingRoot
																.getText()
														+ " cannot be found under neither the root predicate no."
														+ expHavingRoot
																.getNo()
														+ " of HAVING clause after QST: "
														+ expHavingRoot
																.getText()
														+ " nor the root predicate no."
														+ expWhereRoot
																.getNo()
														+ " of WHERE clause in query block no."
														+ block.getNo()
														+ " after QST: "
														+ expWhereRoot
																.getText());
							}
							return false;
						}
					}
				}

			}
			// get ON clause from the query block
			Predicates onRoots = block.getOnRootPredicates();
			// The array is sized from the first getOnRootPredicates() call but filled from a
			// second call. This relies on both calls returning the same number of elements; a
			// longer second list would overflow the array.
			Predicate[] expOnRootPreds = new Predicate[onRoots.size()];
			int i = 0;
			PredicateIterator rootItr = block.getOnRootPredicates().iterator();
			for (; rootItr.hasNext(); i++) {
				expOnRootPreds[i] = rootItr.next();
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"a root predicate in ON clause after QST is found: "
											+ expOnRootPreds[i]
													.getText());
				}
			}
			// compare the ON clauses between the ParseInfo and the ExplainInfo for all join table
			// references in the subquery
			FromItemIterator fromItr = basicSubquery.getFromClause()
					.getFromItems().iterator();
			// When there is no WHERE root after QST, an empty array is passed rather than null, so
			// the ON comparison always gets a list of candidates, possibly with no entries.
			Predicate[] expWhereRoots = null;
			if (expWhereRoot != null) {
				expWhereRoots = new Predicate[1];
				expWhereRoots[0] = expWhereRoot;
			} else {
				expWhereRoots = new Predicate[0];
			}
			// Only JoinTabRef items carry ON clauses. Other FROM items are skipped, and a FROM
			// clause with no join always passes this stage. The first join whose ON predicates
			// fail to match ends the method with false.
			for (; fromItr.hasNext();) {
				FromItem fromItem = fromItr.next();
				if (fromItem instanceof JoinTabRef) {
					JoinTabRef joinTabRef = (JoinTabRef) fromItem;
					// for each table in ParseInfo, match its predicates in ON clause having it as
					// one operand with predicates
					// in a list consisting of root predicates in the ON clause after QST and root
					// predicate in the WHERE clause after QST
					if (compareOnPredicates(stmt, joinTabRef, expOnRootPreds,
							expWhereRoots, viewDegree, isUsingMQT,
							moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"matching predicates in ON clauses for join tables "
													+ fromItem
															.getText());
						}
					} else {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Returns false for not matching predicates in ON clauses for join tables "
													+ fromItem
															.getText()
													+ " in subquery no."
													+ subquery
															.getQBNO()
													+ " before QST compared with query block no."
													+ block.getNo()
													+ " after QST");
						}
						return false;
					}
				}
			}
		}
		// This point is reached when every clause that is present before QST has matched. It is
		// also reached when the subquery has none of these clauses, so an empty subquery counts as
		// matching.
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"no predicate before QST is found or all predicates are "
									+ "matching in subquery no."
									+ subquery.getQBNO()
									+ " and query block no."
									+ block.getNo());
		}
		return true;
	}

	/**
	 * check if all predicates in ON clauses of the specified join table,
	 * including all join tables nested in it, are matching the ones either in ON clauses or in WHERE clause after QST 
	 * 
	 * @param sql the SQL statement
	 * @param joinTabRef a join table before query transformation
	 * @param expOnRootPreds root predicates in ON clauses after query transformation
	 * @param expWhereRootPreds root predicates in WHERE clause after query transformation
	 * @return if matching true
	 *         if not matching false
	 */
	private boolean compareOnPredicates(SQL sql, JoinTabRef joinTabRef,
			Predicate[] expOnRootPreds, Predicate[] expWhereRootPreds,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo)
			throws QAParseTreeInfoMissingException {
		String METHOD_NAME = "compareOnPredicates(JoinTabRef,Predicate[],Predicate)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to compare predicates in ON clauses for join tables "
									+ joinTabRef.getText());
		}

		// recursively check if predicates of LHS and RHS join tables of this join table are matching after the QST
		if (!(joinTabRef instanceof InnerJoinRef)) {
			FromItem lhsTabRef = joinTabRef.getLHS().getFromItem();
			FromItem rhsTabRef = joinTabRef.getRHS().getFromItem();
			if (lhsTabRef instanceof JoinTabRef) {

				if (!compareOnPredicates(sql, (JoinTabRef) lhsTabRef,
						expOnRootPreds, expWhereRootPreds, viewDegree,
						isUsingMQT, moreTabRefInParseInfo,
						moreTableRefInExplainInfo)) {
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Returns false for not matching predicates in ON clause for LHS join tables "
												+ lhsTabRef.getText());
					}
					return false;

				}

				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"matching predicates in ON clauses for LHS join tables "
									+ lhsTabRef.getText());
				}
			}

			if (rhsTabRef instanceof JoinTabRef) {
				if (!compareOnPredicates(sql, (JoinTabRef) rhsTabRef,
						expOnRootPreds, expWhereRootPreds, viewDegree,
						isUsingMQT, moreTabRefInParseInfo,
						moreTableRefInExplainInfo)) {
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Returns false for not matching predicates in ON clause for RHS join tables "
												+ rhsTabRef.getText());
					}
					return false;

				}
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"matching predicates in ON clauses for RHS join tables "
									+ rhsTabRef.getText());
				}

			}

		}

		// if no ON clause, return true
		if (joinTabRef.getOnClause() == null) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"no ON clause for join tables" + joinTabRef.getText());

			}
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns true for matching predicates in ON clauses for join tables "
								+ joinTabRef.getText());

			}
			return true;
		}

		FMPredicate qmOnRootPred = joinTabRef.getOnClause().getRootPredicate();
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceInfo(
					CLASS_NAME,
					METHOD_NAME,
					"predicates in ON clause before QST is found: "
							+ qmOnRootPred.getText());
		}

		// The ON clause before QST may now sit in the ON clause, the WHERE clause, or be split
		// over both. They are tried in that order and the first success returns, so the mappings
		// recorded are those of the earliest set that fully matches.
		if (expOnRootPreds.length > 0) {
			if (findPredicates(sql, qmOnRootPred, expOnRootPreds, viewDegree,
					isUsingMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"all children under root predicate in ON clause before QST: "
											+ qmOnRootPred.getText()
											+ " are found under the root predicates in ON clause after QST");
				}
				return true;
			}
		}
		if (expWhereRootPreds.length > 0) {
			if (findPredicates(sql, qmOnRootPred, expWhereRootPreds,
					viewDegree, isUsingMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"all children under root predicate in ON clause before QST: "
											+ qmOnRootPred.getText()
											+ " are found under the root predicates in WHERE clause after QST");
				}
				return true;
			}
		}

		// Last attempt for an ON clause split between both clauses after QST. The combined array
		// puts the ON predicates first and the WHERE predicates after them; for 2 ON and 3 WHERE
		// predicates, indexes 0..1 come from the ON array and 2..4 from WHERE index i - 2.
		if (expOnRootPreds.length > 0 && expWhereRootPreds.length > 0) {

			// create an array containing all root predicates.
			Predicate[] expRootPreds = new Predicate[expOnRootPreds.length
					+ expWhereRootPreds.length];
			for (int i = 0; i < expOnRootPreds.length
					+ expWhereRootPreds.length; i++) {
				expRootPreds[i] = i < expOnRootPreds.length ? expOnRootPreds[i]
						: expWhereRootPreds[i - expOnRootPreds.length];
			}

			if (findPredicates(sql, qmOnRootPred, expRootPreds, viewDegree,
					isUsingMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"all children under root predicate in ON clause before QST: "
											+ qmOnRootPred.getText()
											+ " are found under the root predicates either in ON clause or in WHERE clause after QST");
				}

				return true;
			}
		}

		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Returns false because some children under root predicate in ON clause before QST: "
									+ qmOnRootPred.getText()
									+ " cannot be found under the root predicates in WHERE clause after QST");
		}
		return false;

	}

	/**
	 * check if all predicates under the specified query model predicate are matching the ones under the specified expRootPredicate after the transformation,
	 * 
	 * @param qmRootPred A query model predicate
	 * @param expRootPred A predicate from transformed explain information
	 * @return if matching true
	 *         if not matching false
	 * @throws QAParseTreeInfoMissingException
	 */
	private boolean findPredicates(SQL sql, FMPredicate qmRootPred,
			Predicate expRootPred, int viewDegree, boolean isUsingMQT,
			Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
			throws QAParseTreeInfoMissingException {
		String METHOD_NAME = "findPredicates(FMPredicate,Predicate)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find children of root predicate "
							+ qmRootPred.getText()
							+ " before QST under predicate no."
							+ expRootPred.getNo() + " after QST: "
							+ expRootPred.getText());
		}
		// found is a three-state string rather than a boolean: "true" for a full match, "part" for
		// a partial match collected in partialPredMapping, anything else for no match.
		// comparePredicate returns the same grades.
		String found = "false";
		// tmpPredMap gathers mappings for this one attempt and is added to procPredMapping only
		// when the attempt succeeds, so failed attempts do not leave entries behind except in the
		// subquery fallback below.
		PredicateMappingImpl tmpPredMap = new PredicateMappingImpl(expRootPred
				.getQblock().getPredicates().size());
		PartialPredicateMapping partialPredMapping = new PartialPredicateMapping();

		// if the predicate after the transformation is a simple predicate, just compare two predicates
		if (expRootPred.getType() == PredicateType.SIMPLE) {

			String matchGrade = comparePredicate(sql, qmRootPred, expRootPred,
					tmpPredMap, false, partialPredMapping, null, null,
					viewDegree, isUsingMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo);
			if (matchGrade.equals("true")) {
				found = "true";
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"predicate before QST: " + qmRootPred.getText()
									+ " is matching with simple predicate no."
									+ expRootPred.getNo() + " after QST: "
									+ expRootPred.getText());

				}
			} else if (matchGrade.equals("part")) {
				// A partial match is kept as a candidate in partialPredMapping; it becomes a real
				// mapping only after the single-value check below.
				partialPredMapping.put(qmRootPred, expRootPred);
				found = "part";
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"predicate before QST: " + qmRootPred.getText()
									+ " is part matching with simple predicate no."
									+ expRootPred.getNo() + " after QST: "
									+ expRootPred.getText());
				}
			}
		} else {
			/*
			 * if the predicate after the transformation is a compound predicate,
			 * we should try to find out if the qonversion predicate is one child 
			 * of this compound predicate. If not, we should check the children of this compound expPred. 
			 */
			if (qmRootPred instanceof PredicateCombined) {

				// If tree information can match now, we will report qualified
				String matchGrade = comparePredicate(sql, qmRootPred,
						expRootPred, tmpPredMap, false, partialPredMapping,
						null, null, viewDegree, isUsingMQT,
						moreTabRefInParseInfo, moreTableRefInExplainInfo);
				if (matchGrade.equals("true")) {
					found = "true";
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"all children of compound predicate before QST: "
												+ qmRootPred.getText()
												+ " are found directly under predicate no."
												+ expRootPred.getNo()
												+ " after QST: "
												+ expRootPred.getText());
					}
				} else if (matchGrade.equals("part")) {

					partialPredMapping.put(qmRootPred, expRootPred);
					found = "part";
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"all children of compound predicate before QST: "
												+ qmRootPred.getText()
												+ " are part found directly under predicate no."
												+ expRootPred.getNo()
												+ " after QST: "
												+ expRootPred.getText());
					}

				}

			}
			// check the children of this compound expPred.
			if (!found.equals("true") && !found.equals("part")) {
				// Only AND predicates are searched child by child; an OR or other compound type
				// that did not match as a whole ends the search here.
				if (expRootPred.getType() == PredicateType.AND) {
					// check if every qm child predicate can be found under this exp predicate
					Predicate[] childPreds = getActualChildren(expRootPred);
					// The loop stops at the first child giving a full match. A partial match does
					// not stop it, so later children may add more candidates to partialPredMapping
					// for the same query-model predicate, which then fails the single-value check
					// below.
					for (int i = 0; i < childPreds.length; i++) {
						if (found.equals("true")) {
							break;
						}
						// skip child predicates that are already matched
						else if (procPredMapping.getPredInQueryModel(childPreds[i]) == null) {
							// Each child gets a fresh mapping, so only the child that finally
							// matches contributes entries to tmpPredMap.
							tmpPredMap.dispose();
							tmpPredMap = new PredicateMappingImpl(
									childPreds.length);
							String matchGrade = comparePredicate(sql,
									qmRootPred, childPreds[i], tmpPredMap,
									false, partialPredMapping, null, null,
									viewDegree, isUsingMQT,
									moreTabRefInParseInfo,
									moreTableRefInExplainInfo);
							if (matchGrade.equals("true")) {
								if (AnnotateConst.isTraceEnabled()) {
									QATraceLogger
											.traceExit(
													CLASS_NAME,
													METHOD_NAME,
													"Returns true to indicate all children of predicate before QST: "
															+ qmRootPred
																	.getText()
															+ " are found under child predicate no."
															+ childPreds[i]
																	.getNo()
															+ " after QST:"
															+ childPreds[i]
																	.getText());

								}

								found = "true";

							}

							if (matchGrade.equals("part")) {
								partialPredMapping.put(qmRootPred,
										childPreds[i]);
								if (AnnotateConst.isTraceEnabled()) {
									QATraceLogger
											.traceExit(
													CLASS_NAME,
													METHOD_NAME,
													"Returns true to indicate all children of predicate before QST: "
															+ qmRootPred
																	.getText()
															+ " are found under child predicate no."
															+ childPreds[i]
																	.getNo()
															+ " after QST:"
															+ childPreds[i]
																	.getText());
								}
								found = "part";
							}
						} else {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"child predicate no."
														+ childPreds[i]
																.getNo()
														+ " after QST is already matching: "
														+ childPreds[i]
																.getText());
							}
						}
					}
				}
			}
		}

		if (found.equals("true")) {
			procPredMapping.addMapping(tmpPredMap);
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"add temporary mapping for " + tmpPredMap.size()
								+ " predicates");
			}
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Returns true to indicate all children of root predicate "
										+ qmRootPred.getText()
										+ " before QST are found under predicate no."
										+ expRootPred.getNo() + " after QST: "
										+ expRootPred.getText());

			}
			return true;
		}
		if (found.equals("part")) {

			// Each key keeps a set of candidate predicates after QST; the value is cast to Set
			// here.
			Set keySet = partialPredMapping.keySet();
			Iterator keyIter = keySet.iterator();
			while (keyIter.hasNext()) {
				FMPredicate keyFMPred = (FMPredicate) keyIter.next();
				Set valueSet = (Set) partialPredMapping.get(keyFMPred);
				// A partial match is accepted only when each query-model predicate maps to exactly
				// one predicate after QST; if any key maps to zero or several, the whole lookup
				// returns false and nothing from tmpPredMap is added to procPredMapping.
				if (valueSet.size() != 1) {
					return false;
				}
				Predicate expPredicate = (Predicate) valueSet.iterator().next();
				tmpPredMap.addMapping(expPredicate, keyFMPred);

			}
			procPredMapping.addMapping(tmpPredMap);
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"add temporary mapping for " + tmpPredMap.size()
								+ " predicates");
			}
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Returns true to indicate all children of root predicate "
										+ qmRootPred.getText()
										+ " before QST are found under predicate no."
										+ expRootPred.getNo() + " after QST: "
										+ expRootPred.getText());

			}
			return true;
		}

		// handle not matching predicate after transformation
		if (qmRootPred instanceof PredicateBasic) {
			PredicateBasic basicpred = (PredicateBasic) qmRootPred;
			PredicateBasicOperator basicoper = basicpred.getOperator();

			if (basicoper == PredicateBasicOperator.EQUAL
					|| basicoper == PredicateBasicOperator.IN
					|| basicoper == PredicateBasicOperator.EXISTS
					|| basicoper == PredicateBasicOperator.NOT_EXISTS) {
				// The LHS can be null (as with EXISTS), so it is checked before isSubquery(); the
				// RHS is read without that check.
				if (basicpred.getRHS().isSubquery()
						|| ((basicpred.getLHS() != null) && basicpred.getLHS()
								.isSubquery())) {
					notMatchingPredList.add(basicpred);
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"add a not matching predicate before QST to the not matching list: "
												+ basicpred.getText());
					}

					// tmpPredMap is still committed here even though nothing matched, so any
					// mappings comparePredicate put in it during the failed attempts stay in
					// procPredMapping.
					procPredMapping.addMapping(tmpPredMap);
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"add temporary mapping for " + tmpPredMap.size()
										+ " predicates");
					}

					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Returns true although predicate "
												+ qmRootPred.getText()
												+ " before QST is not found under predicate no."
												+ expRootPred.getNo()
												+ " after QST: "
												+ expRootPred.getText());

					}
					return true;
				}
			}

		}

		// no match until now, return false
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Returns false because children of predicate before QST: "
									+ qmRootPred.getText()
									+ " cannot be found under predicate no."
									+ expRootPred.getNo() + " after QST: "
									+ expRootPred.getText());
		}
		return false;

	}

	/**
	 * this method is recursively called to find all preds which are the same with or under the
	 * specified predicate
	 * 
	 * @param sql
	 * @param qmRootPred
	 *            this predicate can be a root predicate or all the elements of all nested compound
	 *            predicates await searching
	 * @param expRootPreds
	 *            the root predicates after QST await searching
	 * @param viewDegree
	 * @param isUsingMQT
	 * @param moreTabRefInParseInfo
	 * @param moreTableRefInExplainInfo
	 * @return whether all preds which are the same with or under the specified root predicate are
	 *         found
	 * @throws QAParseTreeInfoMissingException
	 */
	private boolean findPredicates(SQL sql, FMPredicate qmRootPred, Predicate[] expRootPreds,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {

		// The trace name lists only two parameter types although the method takes seven.
		final String METHOD_NAME = "findPredicates(FMPredicate,Predicate[])";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to find predicates under root predicate before QST: ").append(
					qmRootPred.getText()).append(" under ").append(expRootPreds.length).append(
					" root predicates after QST").toString());
		}

		FMPredicate qmChildPred;
		int i;
		// The whole predicate is tried against each root after QST first. The first root that
		// contains it ends the search, so roots later in the array are not checked once a match is
		// found.
		for (i = 0; i < expRootPreds.length; i++) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"finding all predicates under root predicate before QST: ").append(
						qmRootPred.getText()).append(" under root predicate no.").append(
						expRootPreds[i].getNo()).append(" after QST: ").append(
						expRootPreds[i].getText()).toString());
			}

			if (this.findPredicates(sql, qmRootPred, expRootPreds[i], viewDegree, isUsingMQT,
					moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns true because all predicates under root predicate before QST: ").append(
							qmRootPred.getText())
							.append(" are found under root predicate no.").append(
									expRootPreds[i].getNo()).append(" after QST: ").append(
									expRootPreds[i].getText()).toString());
				}
				return true;
			}
		}

		// Only when no single root holds the whole predicate is a compound predicate split into
		// its children.
		if (qmRootPred instanceof PredicateCombined) {
			PredicateCombined compoundPred = (PredicateCombined) qmRootPred;

			// Under AND, each child may be found under a different root after QST. For example,
			// with "A AND B", A may match root 1 and B root 2, and the call still returns true.
			if (compoundPred.getOperator() == PredicateCombinedOperator.AND) {
				for (FMPredicateIterator predItr = compoundPred.getChildren().iterator(); predItr
						.hasNext();) {
					qmChildPred = predItr.next();

					// The loop stops at the first root that holds this child, so any remaining
					// roots are left unsearched.
					boolean found = false;
					for (i = 0; i < expRootPreds.length && !found; i++) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
									"finding child predicate before QST: ").append(
									qmChildPred.getText()).append(" under root predicate no.")
									.append(expRootPreds[i].getNo()).append(" after QST: ").append(
											expRootPreds[i].getText()).toString());
						}

						// Each child goes back through the single-root overload, which decides how
						// nested predicates are matched.
						if (this.findPredicates(sql, qmChildPred, expRootPreds[i], viewDegree,
								isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
							found = true;

							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
										"all children under predicate before QST: ").append(
										qmChildPred.getText()).append(
										" are found under root predicate no.").append(
										expRootPreds[i].getNo()).append(" after QST: ").append(
										expRootPreds[i].getText()).toString());
							}
						}
					}

					// A single missing child under AND is enough to fail the whole compound
					// predicate, and the remaining children are skipped.
					if (!found) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
									"child predicate before QST is not found: ").append(
									qmChildPred.getText()).toString());
						}
						return false;
					}
				}

				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns true because all children under root predicate before QST: ")
							.append(qmRootPred.getText()).append(
									" are found under any of the root predicates after QST")
							.toString());
				}
				// An AND with no children reaches this point without any check and returns true.
				return true;
			}
			else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns false because compound OR predicate before QST is not found: ")
							.append(qmRootPred.getText()).toString());
				}
				return false;
			}
		}
		else {// simple predicate is not found

			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false because simple predicate before QST is not found: ").append(
						qmRootPred.getText()).toString());
			}
			return false;
		}
	}

	/**
	 * Compares one parse-tree predicate from before query transformation with one explained
	 * predicate from after it. Returns a tri-state string, "true", "part" or "false", and never
	 * null. A mapping is recorded in tmpPredMapping only on "true". Partial matches of compound
	 * children go into partialPredMapping instead.
	 */
	private String comparePredicate(SQL sql, FMPredicate qmPredicate, Predicate expPredicate, PredicateMappingImpl tmpPredMapping, boolean isNegative, PartialPredicateMapping partialPredMapping, TabRef realLeft, TabRef realRight, int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
	{
		final String METHOD_NAME = "comparePredicate(FMPredicate,Predicate,PredicateMappingImpl)";
		//TRACE-Marker
		if(AnnotateConst.isTraceEnabled()){
			QATraceLogger.traceEntry(CLASS_NAME,METHOD_NAME,
					"Starts to compare predicate "+qmPredicate.getText()+" before QST with predicate "+expPredicate.getText()+" with predicate no."+expPredicate.getNo()
			+" after QST");
		}
				
		// Simple predicates are checked first. Compound predicates are handled below. Any other
		// predicate type throws.
		if(qmPredicate instanceof PredicateBasic){
			// A simple predicate before transformation can only match a simple explained
			// predicate. Compound explained predicates fail here at once.
			if(expPredicate.getType() != PredicateType.SIMPLE){
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
					"Returns false because predicate is a simple predicate before QST: "+qmPredicate.getText()+" but predicate no."+expPredicate.getNo()
					+" is a compound predicate after QST: "+expPredicate.getText());
				}
				return "false";
			}
			PredicateBasic qmSimplePred = (PredicateBasic)qmPredicate;
			PredicateBasicOperator qmOper = qmSimplePred.getOperator();
			PredicateOperator expOper = expPredicate.getOperator();
			// The operator comparison takes isNegative into account, so the caller's accumulated
			// negation must be passed through unchanged.
			if(this.comparePredicateOperator(qmSimplePred,isNegative,expPredicate)){
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
							"same predicate operator: before QST is "+qmOper.toString()+" and after QST is "+expOper.toString());
				}
				LHS qmLhs = qmSimplePred.getLHS();
				RHS qmRhs = qmSimplePred.getRHS();
				// For XMLEXISTS, EXISTS and NOT EXISTS, a matching operator alone is enough to
				// map. The sides are not compared.
				if(qmOper == PredicateBasicOperator.XMLEXISTS){
					// A failed addMapping is only traced. The result is still "true".
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns true and add mapping for "+expOper.toString()+" predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "true";					
				}
				if(qmOper == PredicateBasicOperator.EXISTS || qmOper == PredicateBasicOperator.NOT_EXISTS){
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns true and add mapping for "+expOper.toString()+" predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "true";
				}
				//predicate pattern does not matter, only need to compare LHS
				if(qmOper == PredicateBasicOperator.IS_NULL || qmOper == PredicateBasicOperator.IS_NOT_NULL){
					if(this.compareSide(qmRhs,expPredicate,true,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,false).equals("true")){
						if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
										expPredicate.getNo()+" after QST: "+expPredicate.getText());								
							}
						}
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns true and add mapping because same LHS of NULL predicate before QST: "+qmPredicate.getText()+" and predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "true";
					}else{
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
							"Returns false because different LHS of NULL predicate before QST: "+qmPredicate.getText()+" and predicate no."+
							expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
						}
						return "false";
					}
				}
				// The straight comparison runs first: LHS against LHS, RHS against RHS. Each side
				// is passed whether the opposite side is a column, so compareSide can judge that
				// column-to-column case. Both sides must be "true" to map.
				if((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))&&(this.compareSide(qmRhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("true"))){
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}						
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
						"Returns true and add mapping because same LHS/RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
						expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
					}
					return "true";
				}
				//if part LHS and part RHS match
				else if(((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("part"))&&(this.compareSide(qmRhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("true")))||
						((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))&&(this.compareSide(qmRhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("part")))){
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns part because part LHS/RHS match in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "part";
				}else if(qmOper == PredicateBasicOperator.BETWEEN || qmOper == PredicateBasicOperator.IN ||
						qmOper == PredicateBasicOperator.NOT_BETWEEN || qmOper == PredicateBasicOperator.LIKE || qmOper == PredicateBasicOperator.NOT_LIKE){
					//swapped left side and right side is not exactly same 
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
						"Returns false because different LHS or RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
						expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
					}
					return "false";
				}else if(((this.compareSide(qmLhs,expPredicate,true,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))&&(this.compareSide(qmRhs,expPredicate,true,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("true")))){
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns true and add mapping because swapped LHS and RHS are same in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "true";
				}else{
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
					"Returns false because different LHS or RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
					expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
					}
					return "false";					
				}
			}else if((qmOper == PredicateBasicOperator.BETWEEN || (qmOper == PredicateBasicOperator.IN && qmSimplePred.getRHS().isInItems()))&& expOper == PredicateOperator.EQUAL && expPredicate.getRHS() == SideType.VALUE){
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
							"different predicate operator: before QST is "+qmOper.toString()+" but after QST is "+expOper.toString());
				}
				boolean correctPattern = false;
				
				LHS qmLhs = qmSimplePred.getLHS();
				RHS qmRhs = qmSimplePred.getRHS();
				Literal lit;
				if(qmOper == PredicateBasicOperator.IN){
					//only one element in the IN list is possible
					if(qmRhs.getInItems().size() == 1){
						InItem inItem = (InItem)qmRhs.getInItems().iterator().next();

						if(((InItem)inItem) instanceof Literal){
							lit = (Literal)inItem;
							// The check is `> 0`, not `>= 0`. A literal found at position 0 of the
							// explained text does not count. The match is on raw text, so a
							// literal that occurs anywhere after the start is accepted.
							if(expPredicate.getText().indexOf(lit.getValue()) > 0){
								correctPattern = true;
							}
						}
						if(!correctPattern){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"IN-list predicate before QST cannot be transformed to equal predicate: "+qmPredicate.getText());
							}
							
						}
					}
				}
				// For BETWEEN, the equality is accepted if either bound's literal text appears in
				// the explained predicate text. Both bounds must be literals; otherwise
				// correctPattern stays false.
				if(qmOper == PredicateBasicOperator.BETWEEN){
					//one of the limit should be equal to the right side
					LHS betweenLhs = qmRhs.getBetweenExpr().getLHS();
					RHS betweenRhs = qmRhs.getBetweenExpr().getRHS();
					
					if(betweenLhs.isLiteral() && betweenRhs.isLiteral()){
						lit = betweenLhs.getLiteral();
						if(expPredicate.getText().indexOf(lit.getValue()) >= 0){
							correctPattern = true;
						}
						lit = betweenRhs.getLiteral();
						if(expPredicate.getText().indexOf(lit.getValue()) >= 0){
							correctPattern = true;
						}
					}
					if(!correctPattern){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"BETWEEN predicate before QST cannot be transformed to equal predicate: "+qmPredicate.getText());							
						}
						
					}
				}
				
				// Once the pattern fits, only the LHS column is compared. The value side was
				// already checked by text search above.
				if(correctPattern){
					if((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))){
						if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
										expPredicate.getNo()+" after QST: "+expPredicate.getText());								
							}
						}
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns true and add mapping because same LHS/RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "true";
						
					}else{
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because different LHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
						
					}
				}
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
							"Returns false because wrong predicate pattern before QST which cannot be transformed to equal predicate after QST");								
				}
				return "false";
				
			}else{
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
				QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
				"Returns false because different predicate operators in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
				expPredicate.getNo()+" after QST is "+expPredicate.getText());																				
				}
				return "false";
			}
			
		}else if(qmPredicate instanceof PredicateCombined){
				//case 1: before QST in QM: COL=value OR COL=value OR COL=value, after QST: COL in (value, value, value)
				if(expPredicate.getType() == PredicateType.SIMPLE){
					PredicateCombined compPred = (PredicateCombined)qmPredicate;
					if((compPred.getOperator() == PredicateCombinedOperator.OR)&&
							(expPredicate.getOperator() == PredicateOperator.IN) && (expPredicate.getLHS() == SideType.COLUMN)&& (expPredicate.getRHS() == SideType.VALUE)){					
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"before QST is a compound OR predicate: "+compPred.getText()+" but after QST is an IN-list predicate: "+expPredicate.getText());							
						}					
						FMPredicates children = compPred.getChildren();
						FMPredicateIterator predItr = children.iterator();
						// Every child must be a basic equality between a column and a literal. Any
						// other child fails the whole match, and so does a child whose sides
						// differ from the IN predicate.
						while(predItr.hasNext()){
							FMPredicate childPred = (FMPredicate)predItr.next();
							if(childPred instanceof PredicateBasic){
								PredicateBasic simpleChild = (PredicateBasic)childPred;
								LHS lhs = simpleChild.getLHS();
								RHS rhs = simpleChild.getRHS();
								if(simpleChild.getOperator() == PredicateBasicOperator.EQUAL && lhs.isColumn() && rhs.isLiteral()){
									if(!(this.compareSide(lhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,rhs.isColumn()).equals("true"))||
											!(this.compareSide(rhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,lhs.isColumn()).equals("true"))){
										if(AnnotateConst.isTraceEnabled()){
											QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
											"Returns false because child predicate before QST cannot be matched with predicate no."+
											expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
										}
										return "false";
									}
								}else if(simpleChild.getOperator() == PredicateBasicOperator.EQUAL && rhs.isColumn() && lhs.isLiteral()){
									if(!(this.compareSide(lhs,expPredicate,true,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,rhs.isColumn()).equals("true"))||
											!(this.compareSide(rhs,expPredicate,true,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,lhs.isColumn()).equals("true"))){
										if(AnnotateConst.isTraceEnabled()){
											QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
											"Returns false because child predicate before QST cannot be matched with predicate no."+
											expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
										}
										return "false";
									}
								}else{
									//TRACE-Marker
									if(AnnotateConst.isTraceEnabled()){
										QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
										"Returns false because a child predicate before QST is not COL=value");																				
									}
									return "false";
								}
							}else{
								//TRACE-Marker
								if(AnnotateConst.isTraceEnabled()){
									QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because a child predicate before QST is a compound predicate: "+childPred.getText()+" but after QST is: "
									+expPredicate.getText());																				
								}
								return "false";
							}
						}
						// The whole OR is mapped to the single IN predicate. The individual
						// children are not mapped.
						if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
										expPredicate.getNo()+" after QST: "+expPredicate.getText());								
							}						
						}
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
							"Returns true and add mapping because all child predicates in compound OR predicate "+qmPredicate.getText()+" before QST are matching with predicate no."+
							expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
						}
						return "true";
					}else{
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because original predicate is not a compound OR predicate: "+compPred.getText()+" before QST or explained predicate is not an IN-list predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
					}					
				}
				// consider negation of the compound predicate
				PredicateCombined compPred = (PredicateCombined)qmPredicate;
				
				// The effective negation is the predicate's own NOT, flipped once more if the
				// caller is inside a negation. For example, NOT (A AND B) under a negated parent
				// counts as not negated.
				boolean compPredNegtive = compPred.isNegative();
				if(isNegative)
					compPredNegtive = !compPredNegtive;
					
				// With equal negation, AND must stay AND and OR must stay OR. With opposite
				// negation, De Morgan turns AND into OR, so the check reverses.
				if(compPredNegtive == expPredicate.getNegation()){
					if(	(compPred.getOperator() == PredicateCombinedOperator.AND && expPredicate.getType() == PredicateType.OR) ||
						(compPred.getOperator() == PredicateCombinedOperator.OR && expPredicate.getType() == PredicateType.AND)
					){					
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because different operators in compound predicate before QST: "+compPred.getText()+" and compound predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
					}
				}else{
					if(	(compPred.getOperator() == PredicateCombinedOperator.AND && expPredicate.getType() == PredicateType.AND) ||
						(compPred.getOperator() == PredicateCombinedOperator.OR && expPredicate.getType() == PredicateType.OR)
					){						
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because different operators in compound predicate before QST: "+compPred.getText()+" and compound predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
					}					
				}
				
				FMPredicates qmChildren = qmPredicate.getChildren();
				FMPredicateIterator qmItr = qmChildren.iterator();
				// Holds the best overall grade seen so far. Once it becomes "part", a later full
				// child match does not raise it back to "true".
				String totalMatch = "false";
				while(qmItr.hasNext()){
					FMPredicate qmChild = (FMPredicate)qmItr.next();
					TabRef tempviewLeft;
					TabRef tempviewRight;			
					TabRef temprealLeft = null;
					TabRef temprealRight = null;
					// A child that refers to a view column needs the base table behind the view.
					// The view reference is kept only when there is no parse-info or explain-info
					// gap recorded in either set.
					if(this.referenceView(qmChild)){
						LHS lhs = ((PredicateBasic)qmChild).getLHS();
						RHS rhs = ((PredicateBasic)qmChild).getRHS();
						if(lhs !=null && lhs.isColumn() && ((LHS)lhs).getColumn().getTabRef().getType().equals(FMTableType.VIEW)){
							tempviewLeft = ((PredicateBasic)qmChild).getLHS().getColumn().getTabRef();
							temprealLeft = findRealTabRef(sql,qmChild,tempviewLeft,true,viewDegree);
							//reset to tempviewLeft in case real table not found and the error is because of lacking of ParseInfo
							if(moreTabRefInParseInfo.size() == 0 && moreTableRefInExplainInfo.size() == 0){
								if(temprealLeft == null)
									temprealLeft = tempviewLeft;
							}
						}
						if(rhs != null && rhs.isColumn() && ((RHS)rhs).getColumn().getTabRef().getType().equals(FMTableType.VIEW)){
							tempviewRight = ((PredicateBasic)qmChild).getRHS().getColumn().getTabRef();
							temprealRight = findRealTabRef(sql,qmChild,tempviewRight,false,viewDegree);
							//reset to tempviewRight in case real table not found and the error is because of lacking of ParseInfo
							if(moreTabRefInParseInfo.size() == 0 && moreTableRefInExplainInfo.size() == 0){
								if(temprealRight == null)
									temprealRight = tempviewRight;
							}
						}
						// A column side with no base table resolved means this child cannot be
						// compared, so it is skipped without affecting totalMatch.
						if((lhs != null && lhs.isColumn() && temprealLeft == null ) || (rhs != null && rhs.isColumn() && temprealRight == null )){
							continue;
						}
					}
					// Each child of the parse-tree compound is compared against the flattened
					// children of the explained predicate. The first "true" stops the search.
					Predicate[] expChildPreds = this.getActualChildren(expPredicate);
					String singleMatch = "false";
					for(int i=0;i<expChildPreds.length;i++){
						if(singleMatch.equals("true"))
							break;
						//skip expPredicate which represent INSIDE IN-list/equal
						if(procPredMapping.getPredInQueryModel(expChildPreds[i])!= null ||
								tmpPredMapping.getPredInQueryModel(expChildPreds[i])!= null || 
								(expChildPreds[i].getType() == PredicateType.SIMPLE && expChildPreds[i].getAdded() == true)
								)
							continue;
						
						// The negation passed down comes from the parent compound, not from the
						// child. It is flipped once more under an outer negation.
						boolean flag = qmPredicate.isNegative();
						if(isNegative)
							flag = !flag;
						
						String matchGrade = this.comparePredicate(sql,qmChild,expChildPreds[i],tmpPredMapping,flag,partialPredMapping,temprealLeft,temprealRight,viewDegree,isUsingMQT,moreTabRefInParseInfo,moreTableRefInExplainInfo);
						if(matchGrade.equals("true")){
							singleMatch = "true";
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"matching predicate before QST: "+qmChild.getText()+" and predicate no."+
										expChildPreds[i].getNo()+" after QST: "+expChildPreds[i].getText());								
							}
						}else if(matchGrade.equals("part")){
							if(singleMatch.equals("false")){
								singleMatch = "part";
							}
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"part matching predicate before QST: "+qmChild.getText()+" and predicate no."+
										expChildPreds[i].getNo()+" after QST: "+expChildPreds[i].getText());								
							}
							// Every "part" candidate is recorded, even if a later candidate gives
							// "true". partialPredMapping can therefore hold entries for children
							// that were fully matched in the end.
							partialPredMapping.put(qmChild,expChildPreds[i]);
						}
						else{
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"false matching predicate before QST: "+qmChild.getText()+" and predicate no."+
										expChildPreds[i].getNo()+" after QST: "+expChildPreds[i].getText());								
							}							
						}
					}
					// An unmatched child fails the whole compound, except for a basic EQUAL, IN,
					// EXISTS or NOT EXISTS predicate that involves a subquery. Such a child is set
					// aside in notMatchingPredList and does not change totalMatch.
					if(singleMatch.equals("false")){
						if(qmChild instanceof PredicateBasic){
							PredicateBasic basicpred = (PredicateBasic)qmChild;							
							PredicateBasicOperator basicoper = basicpred.getOperator();
							// only subquery predicates may stay unmatched
							if(!(basicoper == PredicateBasicOperator.EQUAL 
									|| basicoper == PredicateBasicOperator.IN 
									|| basicoper == PredicateBasicOperator.EXISTS
									|| basicoper == PredicateBasicOperator.NOT_EXISTS)
									|| !(basicpred.getRHS().isSubquery() || basicpred.getLHS() != null && basicpred.getLHS().isSubquery())) {
								//TRACE-Marker
								if(AnnotateConst.isTraceEnabled()){
									QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because a child predicate before QST is not matching: "+qmChild.getText());																				
								}							
								return "false";
								
							}
							// This field keeps entries across calls, so it grows over the life of
							// the mapper instance.
							notMatchingPredList.add(basicpred);
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"add a not matching predicate before QST to the not matching list: "+basicpred.getText());								
							}
							
						}else{
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns false because a child predicate before QST is not matching: "+qmChild.getText());																				
							}
							return "false";						
						}										
					}else if(singleMatch.equals("true")){
						// A child matched fully lifts the result to "true" unless an earlier child
						// already lowered it to "part".
						if(!totalMatch.equals("part"))
							totalMatch = "true";
					}else{
						totalMatch = "part";						
					}
				}
				//the single predicate is returned with the best matching result
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
					"Returns true because each child is matching in predicate no."+
					expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
				}
				// Stays "false" when every child was skipped or set aside, even though the trace
				// message says "true".
				return totalMatch;
			
			}else{
				if(AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()){
					QATraceLogger.logError(CLASS_NAME,METHOD_NAME,"Cannot tell apart simple predicate and compound predicate in ParseInfo, throws exception");
				}
				// Reached only when the parse-tree predicate is neither basic nor combined.
				throw new QAParseTreeInfoMissingException(null);
			}
	}

  /*
   * Returns table reference for redundant predicate from QM Pred, by searching the qm field.
   */
  private TabRef findRealTabRef(SQL sql, FMPredicate qmChild, TabRef view, boolean isLeft,
      int viewDegree)
  {
    FMColumn column;
    // The caller must pass a PredicateBasic whose chosen side is a column. Otherwise the cast
    // fails or getColumn gives nothing usable.
    if (isLeft)
      column = ((PredicateBasic) qmChild).getLHS().getColumn();
    else
      column = ((PredicateBasic) qmChild).getRHS().getColumn();

    // The column is resolved through the view down viewDegree levels, so the returned table
    // reference is the one the predicate really uses, not the view itself.
    TabRef tabRef = ((FMColumnImpl) column).getTabRefInView(view, sql, viewDegree);

    return tabRef;
  }

  private boolean referenceView(FMPredicate pred)
  {
    // combined predicates are never treated as referencing a view
    if (pred instanceof PredicateCombined)
      return false;
    // After the PredicateCombined check, the cast assumes every other FMPredicate is a
    // PredicateBasic.
    PredicateBasic pBasic = (PredicateBasic) pred;
    // Both sides are checked independently, so one side referencing a view is enough for a true
    // result. A null or non-column side is simply skipped.
    if (pBasic.getLHS() != null && pBasic.getLHS().isColumn()
        && pBasic.getLHS().getColumn().getTabRef().getType().equals(FMTableType.VIEW))
    {
      return true;
    }
    else if (pBasic.getRHS() != null && pBasic.getRHS().isColumn()
        && pBasic.getRHS().getColumn().getTabRef().getType().equals(FMTableType.VIEW))
    {
      return true;
    }

    return false;
  }

  /**
   * Checks whether operators in parse predicate and explain predicate match, which means this
   * parse predicate is duplicate to explain predicate
   */
  private boolean comparePredicateOperator(PredicateBasic qmPred, boolean isParentNegative,
      Predicate expPred)
  {
    final String METHOD_NAME = "comparePredicateOperator(PredicateBasic,Predicate)";
    if (AnnotateConst.isTraceEnabled())
    {
      QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to compare operator in predicate before QST: " + qmPred.getText()
              + " and predicate after QST: " + expPred.getText());
    }

    // Any pair not listed yields false, so a new operator on either side needs its own branch in
    // both the negated and the non-negated blocks.
    boolean result = false;
    PredicateBasicOperator qmOperator = qmPred.getOperator();
    PredicateOperator expOperator = expPred.getOperator();

    // When the enclosing predicate is negated, the operator pairs below are matched without
    // checking negation on either side. For example, NOT_IN matches IN whether or not the explain
    // predicate is negated.
    if (!isParentNegative)
    {

      if (qmOperator == PredicateBasicOperator.BETWEEN && expOperator == PredicateOperator.BETWEEN)
      {
        // Without a negated parent, BETWEEN pairs match only when both sides carry the same
        // negation. NOT BETWEEN on the parse side is handled separately, by its own operator
        // further down.
        if (qmPred.isNegative() == expPred.getNegation())
        {
          result = true;
        }
      }
      else if (qmOperator == PredicateBasicOperator.EQUAL && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS && !qmPred.isNegative()
          && expOperator == PredicateOperator.EXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        // The explain side reports every comparison operator (>, >=, <, <=) and IS NOT NULL as
        // RANGE. The parse operator alone cannot tell which bound the explain predicate holds.
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IN && expOperator == PredicateOperator.IN)
      {
        result = true;
      }
      // ^IN
      else if (qmOperator == PredicateBasicOperator.NOT_IN && expOperator == PredicateOperator.IN
          && expPred.getNegation())
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        // IS DISTINCT, IS NOT DISTINCT and IS NULL all appear as EQUAL on the explain side.
        // Negation is not checked for these.
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL && qmPred.isNegative()
          && expOperator == PredicateOperator.EQUAL)
      {
        // Negative-> NOT (col = literal)
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NULL
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmPred.isNegative() && qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_BETWEEN
          && expOperator == PredicateOperator.BETWEEN && expPred.getNegation())
      {
        result = true;
      }
      /* <> operator */
      else if (qmOperator == PredicateBasicOperator.NOT_EQUAL
          && expOperator == PredicateOperator.EQUAL && expPred.getNegation())
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_EXISTS
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS && !qmPred.isNegative()
          && expOperator == PredicateOperator.XEXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS && qmPred.isNegative()
          && expOperator == PredicateOperator.NXEXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS && qmPred.isNegative()
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }

    }
    else
    {
      // The negation of the parent flips the sense of the BETWEEN check. A match needs the
      // negation flags to differ, because the outer NOT cancels one of them.
      if (qmOperator == PredicateBasicOperator.BETWEEN && expOperator == PredicateOperator.BETWEEN)
      {
        if (qmPred.isNegative() != expPred.getNegation())
        {
          result = true;
        }
      }
      else if (qmOperator == PredicateBasicOperator.EQUAL && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS && expOperator == PredicateOperator.EXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IN && expOperator == PredicateOperator.IN)
      {
        result = true;
      }
      
      else if (qmOperator == PredicateBasicOperator.NOT_IN && expOperator == PredicateOperator.IN)
      {
        result = true;
      }
      
      else if (qmOperator == PredicateBasicOperator.IS_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL
          && expOperator == PredicateOperator.EQUAL)
      {
        // Negative-> NOT (col = literal)
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NULL
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_BETWEEN
          && expOperator == PredicateOperator.BETWEEN)
      {
        result = true;
      }
      /* <> operator */
      else if (qmOperator == PredicateBasicOperator.NOT_EQUAL
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_EXISTS
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS
          && expOperator == PredicateOperator.XEXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS
          && expOperator == PredicateOperator.NXEXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }
      
    }

    if (AnnotateConst.isTraceEnabled())
    {
      QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + result
          + " for predicate operator " + qmOperator.toString() + " before QST "
          + expOperator.toString() + " after QST");
    }
    return result;
  }

  /**
   * Find column from qm pred side, then find corresponding table reference; find column from
   * explain side, then compare column and table reference.
   * 
   * @throws QAParseTreeInfoMissingException
   */
  private String compareSide(LHS qmLhs, Predicate expPred, boolean isSwap, TabRef realLeft,
      Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo, boolean rhsIsColumn)
      throws QAParseTreeInfoMissingException
  {
    final String METHOD_NAME = "compareSide(LHS, Predicate, boolean, TabRef, Set, Set, boolean)";
    
    SideType expSide;
    // With isSwap set, the parse LHS is compared with the explain RHS, because QST may have
    // swapped the operands.
    if (isSwap)
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
            "Starts to compare LHS before QST and RHS after QST");
      }
      expSide = expPred.getRHS();
    }
    else
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
            "Starts to compare LHS before QST and LHS after QST");
      }
      expSide = expPred.getLHS();
    }
    boolean result = false;
    if (qmLhs.isColumn() || qmLhs.isCast())
    {
      // A negated column on the parse side matches any column expression after QST. This covers
      // NOT (COL1 <> COL2) being rewritten, and no column or table comparison is made in this
      // case.
      if (qmLhs.isColumn() && qmLhs.getColumn().isNegative()
          && expSide == SideType.COLEXP)
      {
        // NOT (COL1 <> COL2)
        result = true;
      }
      else
      {

        FMColumn qmCol = null;
        if (qmLhs.isColumn())
        {
          qmCol = qmLhs.getColumn();
        }
        else if (qmLhs.getCast().isColumn())
        {
          qmCol = qmLhs.getCast().getColumn();
        }

        if (expSide == SideType.COLUMN)
        {
          Column expCol;
          TableRef expTab;
          if (isSwap)
          {
            expCol = expPred.getRightColumn();
            expTab = expPred.getRightTable();
          }
          else
          {
            expCol = expPred.getLeftColumn();
            expTab = expPred.getLeftTable();
          }

          // a cast that is not over a column does not match a column
          if (qmCol == null)
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                  "Returns false for CAST before QST and COLUMN after QST");
            }
            return "false";
          }

          // The explain column and table are null when that side is a workfile. In that case there
          // is nothing to compare against, so the result is false.
          if (expCol != null && expTab != null)
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                  "both side are columns, compares column and table reference");
            }
            // The column comparison already returns its own string verdict, so it is passed
            // straight back without the trace at the end of this method.
            return compareColumn(qmCol, qmCol.getTabRef(), expCol, expTab, false, realLeft,
                moreTabRefInParseInfo, moreTableRefInExplainInfo, false);
          }
          else
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger
                  .traceExit(
                      CLASS_NAME,
                      METHOD_NAME,
                      "Returns false if explainPredicate's left/right side is WORKFILE, the return type of expPred.getLeftColumn() and expPred.getLeftTable() is null");
            }
            return "false";
          }
        }
        else
        {
          if (qmLhs.isColumn())
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "COLUMN before QST and "
                  + expSide.toString() + " after QST");
            }
            // A plain column before QST compared with a non-column side after QST is handed to the
            // compareSide(FMColumn, SideType, Predicate) overload, which decides the result.
            result = compareSide(qmCol, expSide, expPred);
          }
          // a cast matches a column expression after QST
          else if (expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP)
          {
            result = true;
          }
        }
      }
    }
    else if (qmLhs.isCase()
        && (expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP))
    {
      result = true;
    }
    else if (qmLhs.isExpression()
        && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
            || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE))
    {
      result = true;
    }
    else if (qmLhs.isFunction()
        && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
            || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE))
    {
      result = true;
    }
    else if (qmLhs.isSubquery()
        && (expSide == SideType.SUBQUERY || expSide == SideType.CORSUB
            || expSide == SideType.NONCORSUB || expSide == SideType.VALUE))
    {
      result = true;
    }
    else if (qmLhs.isLiteral() && expSide == SideType.VALUE)
    {
      if (qmLhs.isParameterMarker())
      {
        if (expPred.getMarker())
        {
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                "marker is found before QST and after QST");
          }
          result = true;
        }
        else if (!rhsIsColumn)
        {
          // If the right-hand side before QST is not a column, a marker may have been folded into
          // an expression after QST. The only evidence of this is the literal "(EXPR)" in the
          // explain predicate text.
          if (expPred.getText().indexOf("(EXPR)") > -1)
            result = true;
        }
        else
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                "marker is found before QST but not found after QST");
          }
      }
      else
      {
        String qmLit = qmLhs.getLiteral().getValue();
        // Matching is by substring on the whole predicate text, not only on the side being
        // compared. A literal that also occurs on the other side, or inside a longer value, still
        // counts as found.
        if (expPred.getText().indexOf(qmLit) >= 0
            || expPred.getText().indexOf(transDate(qmLit)) >= 0)
        // date literals may appear in another format after QST
        {
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "literal " + qmLit
                + " before QST is found in predicate after QST: " + expPred.getText());
          }
          result = true;
        }
        else
        {
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "literal " + qmLit
                + " before QST is not found in predicate after QST: " + expPred.getText());
          }
        }
      }
    }
    if (result)
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for " + qmLhs.getText()
            + " before QST is matching with " + expSide.toString() + " after QST");
      }

      // The result comes back as the strings "true" or "false", not a boolean, because
      // compareColumn's string result is also returned from this method and callers compare on the
      // text.
      return "true";
    }
    else
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for " + qmLhs.getText()
            + " before QST is not matching with " + expSide.toString() + " after QST");
      }

      return "false";
    }
  }

  // Converts a quoted date literal such as '5/9/2006' to 2006-5-9; other input is returned
  // without conversion
  private String transDate(String date)
  {
    // An unquoted literal, which includes a number, is returned unchanged. compareSide then
    // searches for the same text twice, which does no harm.
    if (!date.startsWith("'") || !date.endsWith("'"))
      return date;
    // Removes the surrounding quotes before splitting. The value that comes back on the non-date
    // paths is therefore unquoted, which still works as a substring search in compareSide.
    date = date.substring(1, date.length() - 1);
    StringTokenizer t = new StringTokenizer(date, "/", false);
    String[] temp = { "", "", "" };
    int index = 0;
    while (t.hasMoreTokens())
    {
      if (index < 3)
      {
        temp[index] = t.nextToken();
      }
      index++;
    }
    // Only a literal that splits into exactly three slash-separated parts is treated as a date.
    // Anything else, such as '2006-05-09' or 'A/B', returns the text with its quotes removed.
    if (index != 3)
      return date;
    try
    {
      // Each part only has to parse as an int, so 13/40/2006 is accepted and becomes 2006-13-40.
      // There is no calendar check.
      Integer.parseInt(temp[0]);
      Integer.parseInt(temp[1]);
      Integer.parseInt(temp[2]);
    }
    catch (Exception e)
    {
      return date;
    }
    // Reorders month/day/year into year-month-day without zero padding, so '5/9/2006' becomes
    // 2006-5-9 rather than 2006-05-09. A match therefore depends on the predicate text after QST
    // using the same unpadded form.
    return temp[2] + "-" + temp[0] + "-" + temp[1];

  }

    /**
     * compare two sides. The RHS of qmPart before QST may be the LHS of expPart after
     * Transformation, so swap condition is needed
     * 
     * @return "true" or "false", or the result of the column comparison
     * @throws QAParseTreeInfoMissingException 
     */
    private String compareSide(RHS qmRhs, Predicate expPred, boolean isSwap, TabRef realRight,
        Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo, boolean lhsIsColumn)
        throws QAParseTreeInfoMissingException {
    	
    	// The name used in every trace entry, info and exit call of this method.
    	String METHOD_NAME = "compareSide(RHS, Predicate, boolean, TabRef, Set, Set, boolean)";
        SideType expSide;
        // isSwap picks which side after QST to compare with this RHS. When swapped, the LHS side
        // type and the left column and table are used, because the transformation may have moved
        // the operand to the other side.
        if (isSwap) {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare RHS before QST and LHS after QST");
            expSide = expPred.getLHS();
        } else {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare RHS before QST and RHS after QST");
            expSide = expPred.getRHS();
        }
        // Stays false for any combination of RHS kind and side type not listed below, so an
        // unknown pairing returns "false".
        boolean matching = false;

        if (qmRhs.isColumn() || qmRhs.isCast()) {
            // A negative column before QST is taken to match any column expression after QST
            // without comparing columns.
            if (qmRhs.isColumn() && qmRhs.getColumn().isNegative() && expSide == SideType.COLEXP) {
                matching = true;
            } else {
                FMColumn qmCol = null;
                if (qmRhs.isColumn())
                    qmCol = qmRhs.getColumn();
                else if (qmRhs.getCast().isColumn())
                    qmCol = qmRhs.getCast().getColumn();
                if (expSide == SideType.COLUMN) {
                    Column expCol;
                    TableRef expTab;
                    if (isSwap) {
                        expCol = expPred.getLeftColumn();
                        expTab = expPred.getLeftTable();
                    } else {
                        expCol = expPred.getRightColumn();
                        expTab = expPred.getRightTable();
                    }
                    // A CAST whose operand is not a column leaves qmCol null, so it can never
                    // match a plain column after QST.
                    if (qmCol == null || expCol == null) {
                    	if (AnnotateConst.isTraceEnabled())
                    		QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for CAST before QST and COLUMN after QST");
                        return "false";
                    }
                    if (AnnotateConst.isTraceEnabled())
                    	QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "both side are columns, compares column and table reference");
                    // When both sides are columns, the result comes from compareColumn directly
                    // instead of the true/false flag below.
                    return compareColumn(qmCol, qmCol.getTabRef(), expCol, expTab, false, realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo, false);
                } else if (qmRhs.isColumn()){
                	if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"COLUMN before QST and " + expSide.toString() + " after QST");
                    // A column before QST compared with a non-column side after QST is decided by
                    // the three-argument compareSide overload.
                    matching = compareSide(qmCol,expSide,expPred);
                } else if(expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP){
                	matching = true;
                }
            }
        } else if (qmRhs.isCase() && (expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP)) {
            matching = true;
        } else if (qmRhs.isExpression()
            && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
                || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE)) {
            matching = true;
        } else if (qmRhs.isFunction()
            && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
                || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE)) {
            matching = true;
        } else if (qmRhs.isSubquery()
            && (expSide == SideType.SUBQUERY || expSide == SideType.CORSUB
                || expSide == SideType.NONCORSUB || expSide == SideType.VALUE)) {
            matching = true;
        } else if (qmRhs.isLiteral() && expSide == SideType.VALUE) {
            if (qmRhs.isParameterMarker()) {
                if (expPred.getMarker()) {
                    matching = true;
                    if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and after QST");
                } else {
                    for (int i = 0; i < expPred.getLiterals().length; i++) {
                        // If the predicate after QST has no marker, a parameter marker before QST
                        // still matches when any literal after QST equals "HV", ignoring case.
                        if (expPred.getLiterals()[i].equalsIgnoreCase("HV")) {
                            matching = true;
                            if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and is found as 'HV' in literals after QST");
                            break;
                        }
                    }
                    if (!matching) {
                    	if (AnnotateConst.isTraceEnabled())
                    		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST but not found after QST");
                    }
                }
            } else {
                String qmLit = qmRhs.getLiteral().getValue();
                // Matching is by substring: the literal counts as found if its text, or its
                // transDate form, occurs anywhere in the predicate text after QST. A literal that
                // is part of a longer token in that text also counts as found.
                if (expPred.getText().indexOf(qmLit) >= 0||
                	expPred.getText().indexOf(transDate(qmLit))>=0) {
                    matching = true;
                    if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: " + expPred.getText());
                } else if (expPred.getLiterals() != null) {
                    String[] literals = expPred.getLiterals();
                    for (int i = 0; i < literals.length; i++) {
                        if (qmLit.equals(literals[i])) {
                        	if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                                + expPred.getText());
                            matching = true;
                            break;
                        }
                    }
                } else {
                	if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                            + expPred.getText());
                }
            }
        } else if (qmRhs.isInItems() && (expSide == SideType.VALUE || expSide == SideType.COLUMN
            || expSide == SideType.EXPRESSION || expSide == SideType.NONCOLEXP)) {
            // current list matching strategy
            matching = true;
            InItemIterator inItr = qmRhs.getInItems().iterator();
            while (inItr.hasNext() && matching) {
                InItem inItem = inItr.next();
                if (inItem instanceof Literal) {
                    if (!inItem.isParameterMarker()) {
                    	
                        String qmLit = ((Literal) inItem).getValue();
                        if ((expPred.getText().indexOf(qmLit) >= 0)||
                        		 expPred.getText().indexOf(transDate(qmLit))>=0) {
                        	
                        	if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                                    + expPred.getText());
                        } else {
                            matching = false;
                            if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                                    + expPred.getText());
                        }
                    }
                }
            }
        } else if (qmRhs.isBetweenExpr()
            && (expSide == SideType.VALUE || expSide == SideType.NONCOLEXP || expSide == SideType.EXPRESSION)) {
            // current list matching strategy
            matching = true;
            
            // Index 0 checks the lower bound and index 1 the upper bound. A bound that is not a
            // literal leaves qmLit null and is not checked. A parameter-marker bound is searched
            // for as the text "EXPR".
            for (int i = 0; i < 2 && matching; i++) {
                String qmLit = null;
                if (i == 0 && qmRhs.getBetweenExpr().getLHS().isLiteral()) {
                    qmLit = qmRhs.getBetweenExpr().getLHS().getLiteral().getValue();
                    if(qmRhs.getBetweenExpr().getLHS().isParameterMarker())
                    	qmLit = "EXPR";
                }
                if (i == 1 && qmRhs.getBetweenExpr().getRHS().isLiteral()) {
                    qmLit = qmRhs.getBetweenExpr().getRHS().getLiteral().getValue();
                    if(qmRhs.getBetweenExpr().getRHS().isParameterMarker())
                    	qmLit = "EXPR";
                }
                if (qmLit != null) {
                    if (expPred.getText().indexOf(qmLit) >= 0||
                   		 expPred.getText().indexOf(transDate(qmLit))>=0) {
                    	if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                                + expPred.getText());
                    } else {
                        matching = false;
                        if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                                + expPred.getText());
                    }
                }
            }
        } else if (qmRhs.isBetweenExpr() && expSide == SideType.COLEXP) {
            // current list matching strategy
            matching = true;
            // Only bounds that are columns are checked, by looking for the column name as a
            // substring of the predicate text after QST. Other bounds are skipped, so a BETWEEN
            // with no column bounds matches.
            for (int i = 0; i < 2 && matching; i++) {
                String qmColumn = null;
                if (i == 0 && qmRhs.getBetweenExpr().getLHS().isColumn()) {
                    qmColumn = qmRhs.getBetweenExpr().getLHS().getColumn().getName();
                }
                if (i == 1 && qmRhs.getBetweenExpr().getRHS().isColumn()) {
                    qmColumn = qmRhs.getBetweenExpr().getRHS().getColumn().getName();
                }
                if (qmColumn != null) {
                    if (expPred.getText().indexOf(qmColumn) >= 0) {
                    	if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"column " + qmColumn + " before QST is found in predicate after QST: "
                                + expPred.getText());
                    } else {
                        matching = false;
                        if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"column " + qmColumn + " before QST is not found in predicate after QST: "
                                + expPred.getText());
                    }
                }
            }
        } else if (qmRhs.isLikeExpr() && expSide == SideType.VALUE) {
            // current list matching strategy
            if (qmRhs.getLikeExpr().getLike().isLiteral()) {
                String qmLit = qmRhs.getLikeExpr().getLike().getLiteral().getValue();
                // The LIKE pattern is matched by substring only, without the transDate form. A
                // pattern not found in the text can still match through the marker or "HV" checks
                // when it is a parameter marker.
                if (expPred.getText().indexOf(qmLit) >= 0) {
                	if (AnnotateConst.isTraceEnabled())
                    	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                            + expPred.getText());
                    matching = true;
                } else if(qmRhs.getLikeExpr().getLike().isParameterMarker()){
                	if (expPred.getMarker()) {
                        matching = true;
                        if (AnnotateConst.isTraceEnabled())
                    		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and after QST");
                    } else {
                        for (int i = 0; i < expPred.getLiterals().length; i++) {
                            if (expPred.getLiterals()[i].equalsIgnoreCase("HV")) {
                                matching = true;
                                if (AnnotateConst.isTraceEnabled())
                            		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and is found as 'HV' in literals after QST");
                                break;
                            }
                        }
                        if (!matching) {
                        	if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST but not found after QST");
                        }
                    }

                } else {
                	if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                        + expPred.getText());
                }
            } else {
                // A LIKE pattern that is not a literal matches without any further check.
                matching = true;
            }
        }

        // The result is returned as the text "true" or "false" so it shares a return type with the
        // compareColumn result above.
        if (matching) {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Returns true for " + qmRhs.getText()
            + " before QST is matching with " + expSide.toString() + " after QST");
            return "true";
        } else {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Returns false for " + qmRhs.getText()
            + " before QST is not matching with " + expSide.toString() + " after QST");
            return "false";
        }
    }

	/**
	 * column is a column for a table live in a table expression nested
	 * subquery, expSide is a side for a predicate in execution plan parse info,
	 * expPred is a predict in execution plan parse info. This method return if
	 * they represent the same information
	 */
	private boolean compareSide(FMColumn qmTabExprCol, SideType expSide,
			Predicate expPred) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "compareSide(FMColumn,SideType,Predicate)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to compare " + expSide.toString()
							+ " after QST with column " + qmTabExprCol.getName()
							+ " before QST: " + qmTabExprCol.getText()
							+ " in predicate no." + expPred.getNo()
							+ " after QST: " + expPred.getText());

		TabRef qmTabRef = qmTabExprCol.getTabRef();
		// Only columns of nested table expressions or common table expressions can be traced to a
		// select item; any other column returns false here.
		if (!(qmTabRef instanceof TableExpr)
				&& !(qmTabRef instanceof CommonTableExpr)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false for column " + qmTabExprCol.getName()
								+ " is not a table expression column: "
								+ qmTabExprCol.getText());
			return false;
		}

		Subquery topSubq = null;
		ListItem selItem = null;
		ListItems selItems = null;
		if (qmTabRef instanceof TableExpr) {
			TableExpr nte = (TableExpr) qmTabRef;
			topSubq = nte.getTopSubquery();
			selItems = nte.getListItemsFromColumn(qmTabExprCol);
		} else {
			CommonTableExpr cte = (CommonTableExpr) qmTabRef;
			topSubq = cte.getTopSubquery();
			selItems = cte.getListItemsFromColumn(qmTabExprCol);
		}

		/**
		 * Select list in a nested table expression can be top level of either
		 * subselect or fullselect
		 */
		if (topSubq instanceof SubqueryCombined) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"top subquery no." + topSubq.getQBNO()
								+ " is a fullselect in table expression "
								+ qmTabRef.getInternalName() + ": "
								+ qmTabRef.getText());
			boolean isUnionBranch = false;
			// With no recorded union branch subquery, isUnionBranch stays false and a fullselect
			// table expression never matches.
			if (qmUnionBranchSubquery != null) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get global union branch subquery no."
									+ qmUnionBranchSubquery.getQBNO());
				isUnionBranch = true;
				Subquery parentSubq = topSubq.getParentSubquery();
				// Walks up from the fullselect's parent; if the recorded union branch subquery is
				// an ancestor, the table expression sits inside that branch and is not treated as
				// a union branch match.
				while (parentSubq != null && isUnionBranch) {
					if (parentSubq.getQBNO() == qmUnionBranchSubquery.getQBNO()) {
						isUnionBranch = false;
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"table expression "
											+ qmTabRef.getInternalName()
											+ " is under global unoin branch subquery no."
											+ qmUnionBranchSubquery.getQBNO());
					}
					parentSubq = parentSubq.getParentSubquery();
				}
			}
			if (!isUnionBranch) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false for " + expSide.toString()
									+ " after QST but column "
									+ qmTabExprCol.getName()
									+ " of table expression "
									+ qmTabRef.getInternalName()
									+ " before QST " + qmTabRef.getText()
									+ " in predicate no." + expPred.getNo()
									+ " after QST: " + expPred.getText());
				return false;
			}
			// Only reached when a union branch subquery is recorded and is not an ancestor of this
			// fullselect; the select item is taken from that branch, and a null result ends in the
			// false branch below.
			selItem = getSelListItemInUnionBranch(qmTabExprCol, topSubq,
					qmUnionBranchSubquery);
		} else {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"top subquery no." + topSubq.getQBNO()
								+ " is a subselect in table expression "
								+ qmTabRef.getInternalName() + ": "
								+ qmTabRef.getText());
			// A null item list for a subselect is treated as incomplete parse info and thrown,
			// while an empty list would fail on next() below.
			if (selItems == null) {
				if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
					QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot get corresponding select items for column "
									+ qmTabExprCol.getText()
									+ " in ParseInfo, throwing exception...");
				throw new QAParseTreeInfoMissingException(null);
			}
			// A subselect table expression must map a column to exactly one select item; more than
			// one is reported as missing parse info rather than guessing which item applies.
			if (selItems.size() > 1) {
				if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
					QATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Internal Error: can more than one corresponding item in a subselect table expression for column "
											+ qmTabExprCol.getName()
											+ " in table expression "
											+ qmTabRef.getInternalName() + ": "
											+ qmTabRef.getText());
				throw new QAParseTreeInfoMissingException(null);
			}
			selItem = selItems.iterator().next();
		}

		if (selItem != null) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"get corresponding select list item "
										+ selItem.getText()
										+ " for column "
										+ qmTabExprCol.getName()
										+ " of table expression "
										+ qmTabRef.getInternalName() + ": "
										+ qmTabRef.getText());

			boolean matching = false;
			if (selItem instanceof ListItemColumn) {
				// a plain column item is followed down to the column it refers to
				FMColumn colInTabExpr = ((ListItemColumn) selItem).getColumn();
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"going to compare " + expSide.toString()
									+ " after QST with corresponding column "
									+ colInTabExpr.getName()
									+ " in table expression "
									+ qmTabRef.getInternalName()
									+ " for table expression column before QST: "
									+ qmTabExprCol.getText());
				// The select item is a bare column, so recurse on the column it names; this
				// follows nested table expressions down until a non-column item or a
				// non-table-expression column is reached.
				return compareSide(colInTabExpr, expSide, expPred);
			} else if (((selItem instanceof ListItemCase) || (selItem instanceof ListItemCast)
					|| (selItem instanceof ListItemExpr) || (selItem instanceof ListItemFunction))
					&& (expSide == SideType.EXPRESSION
							|| expSide == SideType.COLEXP
							|| expSide == SideType.NONCOLEXP || expSide == SideType.VALUE)) {
				// case, cast, expression and function items match any
				// expression or value side after QST
				matching = true;
			} else if (selItem instanceof ListItemSubquery
					&& expSide == SideType.VALUE) {
				matching = true;
			} else if (selItem instanceof ListItemLiteral
					&& expSide == SideType.VALUE) {
				String qmLit = ((ListItemLiteral) selItem).getLiteral()
						.getValue();
				// Plain substring test on the predicate text, so a literal such as 1 also matches
				// a predicate containing 10 or 21.
				if (expPred.getText().indexOf(qmLit) >= 0) {
					matching = true;
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"literal " + qmLit
										+ " before QST is found in predicate after QST: "
										+ expPred.getText());
				} else {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME, "literal "
										+ qmLit
										+ " before QST is not found in predicate after QST: "
										+ expPred.getText());
				}
			}
			if (matching) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns true for corresponding select list item "
											+ selItem.getText()
											+ " before QST and "
											+ expSide.toString()
											+ " after QST in predicate no."
											+ expPred.getNo() + " after QST: "
											+ expPred.getText());
				return true;
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false for corresponding select list item "
											+ selItem.getText()
											+ " before QST and "
											+ expSide.toString()
											+ " after QST in predicate no."
											+ expPred.getNo() + " after QST: "
											+ expPred.getText());
				return false;
			}
		} else {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false because cannot get corresponding select list item for column "
										+ qmTabExprCol.getName()
										+ " of table expression "
										+ qmTabRef.getInternalName()
										+ " before QST: " + qmTabRef.getText());
			return false;
		}
	}

	/**
	 * qmTayRef is a table reference live in the original query, expTabRef is a
	 * table reference live in the target execution plan(candidate), return if
	 * the two table references represent the same information
	 */
	protected boolean compareTabRef(TabRef qmTabRef, TableRef expTabRef, TabRef realTabRefInView) {
		final String METHOD_NAME = "compareTabRef(TabRef,TableRef)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to compare table reference before QST "
							+ qmTabRef.getText()
							+ " and table reference after QST "
							+ expTabRef.getTable().getCreator()
							+ "."
							+ expTabRef.getTable().getName());

		boolean isSameType = false;

		// Checked before realTabRefInView, so a view matched by name and creator to a work file
		// returns true even when realTabRefInView is set.
		if (qmTabRef.getType() == FMTableType.VIEW
				&& expTabRef.getTableType() == TabTypeInAccessPath.WORK_FILE) {
			// a materialized view matches the work file of the same name
			if (qmTabRef.getInternalName().equals(
					expTabRef.getTable().getName())
					&& ((FMTable) qmTabRef).getCreator().equals(
							expTabRef.getTable().getCreator()))
				return true;
		}
		
		// When a real table reference inside a view is given, only its name is compared, plus the
		// work file type for a nested view; correlation, creator and table number checks below are
		// skipped and the method ends in true.
		if (realTabRefInView != null) {
			if (realTabRefInView.getType() == FMTableType.VIEW) {
				if (!realTabRefInView.getInternalName().equals(
						expTabRef.getTable().getName())
						|| expTabRef.getTableType() != TabTypeInAccessPath.WORK_FILE) {
					return false;
				}
			} else { 
				if (!realTabRefInView.getInternalName().equals(
						expTabRef.getTable().getName())) {
					return false;
				}
			}

		} else {
			/*
			 * check if table reference type before QST and after QST are the
			 * same
			 */
			String qmCreator = null;
			String qmTabName = null;
			TabTypeInAccessPath expTabType = expTabRef.getTableType();
			if (qmTabRef instanceof FMTable
					&& (expTabType == TabTypeInAccessPath.TABLE || expTabType == TabTypeInAccessPath.MQT)) {
				isSameType = true;
				FMTable qmTable = (FMTable) qmTabRef;
				qmCreator = qmTable.getCreator();
				qmTabName = qmTable.getInternalName();
				// Delimited names are undelimited before comparing, since the plan side is
				// compared as stored without quotes.
				if (qmCreator.startsWith("\"") && qmCreator.endsWith("\""))
					qmCreator = QualifierUtil.getUnDelimited(qmCreator);
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof TableExpr
					&& (expTabType == TabTypeInAccessPath.WORK_FILE || expTabType == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				isSameType = true;
				TableExpr qmTabExpr = (TableExpr) qmTabRef;
				qmTabName = qmTabExpr.getInternalName();
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof CommonTableExpr
					&& (expTabType == TabTypeInAccessPath.WORK_FILE
							|| expTabType == TabTypeInAccessPath.CTE || expTabType == TabTypeInAccessPath.RCTE)) {
				isSameType = true;
				CommonTableExpr qmCommonTabExpr = (CommonTableExpr) qmTabRef;
				qmTabName = qmCommonTabExpr.getInternalName();
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof TableFunction
					&& expTabType == TabTypeInAccessPath.TABLE_FUNCTION) {
				isSameType = true;
				TableFunction qmTabFunc = (TableFunction) qmTabRef;
				qmTabName = qmTabFunc.getInternalName();
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof FinalTable
					&& (expTabType == TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT
							|| expTabType == TabTypeInAccessPath.WORK_FILE)) {
				isSameType = true;
				FinalTable qmFinalTab = (FinalTable) qmTabRef;
				// An empty internal name leaves qmTabName null, which makes the comparison return
				// false further down.
				if (qmFinalTab.getInternalName().length() > 0) {
					qmTabName = qmFinalTab.getInternalName();
					if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
						qmTabName = QualifierUtil.getUnDelimited(qmTabName);
				}
			} else if (qmTabRef instanceof WorkFile
					&& (expTabType == TabTypeInAccessPath.WORK_FILE || expTabType == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				isSameType = true;
				// Work file creator and name are taken as is, without removing delimiters.
				WorkFile qmWorkfile = (WorkFile) qmTabRef;
				qmCreator = qmWorkfile.getCreator();
				qmTabName = qmWorkfile.getInternalName();
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"different table type after QST "
									+ expTabType.toString()
									+ " with table reference before QST: "
									+ qmTabRef.getText());
			}

			if (isSameType) {
				// Table numbers are compared only for non-distributed tables; isDistributedTable
				// is never set in this class, so the check runs unless a subclass changes it.
				if (!isDistributedTable) {
					int qmTNO, expTNO;
					// A final table takes its table number from the target table of its INSERT
					// statement, which assumes getStatement() returns an Insert.
					if (qmTabRef instanceof FinalTable) {
						qmTNO = ((Insert) ((FinalTable) qmTabRef).getStatement())
								.getTabRef().getTNO();
						expTNO = expTabRef.getTabNo();
					} else {
						qmTNO = qmTabRef.getTNO();
						expTNO = expTabRef.getTabNo();
					}
					if (qmTNO != expTNO) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false for different table number before QST: "
											+ qmTabRef.getTNO() + " and after QST: "
											+ expTabRef.getTabNo());
						return false;
					}
				}

				// The creator is compared only for base tables, MQTs and work files; other types
				// leave qmCreator null and skip this check.
				if (qmCreator != null) {
					if (!qmCreator.equals(expTabRef.getTable().getCreator())) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false for different table creator before QST: "
											+ qmCreator + " and after QST: "
											+ expTabRef.getTable().getCreator());
						return false;
					}
				}

				if (qmTabName == null) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Returns false for table name is not available for table reference before QST: "
												+ qmTabRef.getText());
					return false;
				}

				// A final table skips the name comparison, as its internal name need not equal the
				// plan table name.
				if (!qmTabName.equals(expTabRef.getTable().getName())
						&& !(qmTabRef instanceof FinalTable)) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false for different table name before QST: "
										+ qmTabName + " and after QST: "
										+ expTabRef.getTable().getName());
					return false;
				}

				if (qmTabRef.getTabCorr() != null) {
					// A correlation name equal to the table's own internal name counts as no real
					// alias; otherwise it must equal the plan correlation name, ignoring case.
					if (!qmTabRef.getTabCorr().getName().equalsIgnoreCase(
							qmTabRef.getInternalName())
							&& !qmTabRef.getTabCorr().getName()
									.equalsIgnoreCase(
											expTabRef.getCorrelationName())) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Returns false for different correlation name before QST: "
													+ qmTabRef.getTabCorr()
															.getName()
													+ " and after QST: "
													+ expTabRef
															.getCorrelationName());
						return false;
					}
				}

				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns true for same table reference before QST "
									+ qmTabRef.getText()
									+ " and table reference after QST "
									+ expTabRef.getTable().getCreator()
									+ "."
									+ expTabRef.getTable().getName());
				return true;
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false for different table reference before QST "
									+ qmTabRef.getText()
									+ " and table reference after QST "
									+ expTabRef.getTable().getCreator()
									+ "."
									+ expTabRef.getTable().getName());
				return false;
			}

		}
		return true;
	}

	/**
	 * Grades a parse-tree column against an explain column and returns "true", "false" or "part".
	 * "part" means the names match but both table references belong to the extra, unresolved sets.
	 * The drillDown flag limits the check to the name and table reference; without it the code
	 * follows final tables, table expressions, unions and workfiles. Recursive calls pass
	 * isTableMatched=false, so the raw column name is used at each inner level.
	 */
	protected String compareColumn(FMColumn qmColumn, TabRef qmTabRef,
			Column expColumn, TableRef expTabRef, boolean drillDown, TabRef realTabRefInView,
			Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo, boolean isTableMatched) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "compareColumn(FMColumn,TabRef,Column,TableRef)";
		String expCol = expColumn.getName();
		String qmCol = null;
		// The name comes from the correlation mapping only when the tables are already matched.
		// Otherwise the parse name is used.
		if (!isTableMatched)
			qmCol = qmColumn.getName();
		else
			qmCol = getColumnNameByCorr(qmColumn, qmTabRef, expTabRef);
		// Delimited names are stripped of their quotes so they can be compared with explain names,
		// which are stored undelimited. Drill-down uses a case-sensitive equals, while the
		// workfile branches ignore case.
		if (qmCol.startsWith("\"") && qmCol.endsWith("\""))
			qmCol = QualifierUtil.getUnDelimited(qmCol); //get un-delimited name
		if (drillDown) {
			if (qmCol.equals(expCol) && moreTabRefInParseInfo.contains(qmTabRef) && moreTableRefInExplainInfo.contains(expTabRef)) return "part";
			if (qmCol.equals(expCol) && compareTabRef(qmTabRef, expTabRef, realTabRefInView)) return "true";
			return "false";
		}
		else {
			//first handle final table 
			if (qmTabRef instanceof FinalTable) {
				FMColumn colInFinalTab = ((FinalTable) qmTabRef).getInsideColumn(qmColumn);		
				if (colInFinalTab == null) {
					if(((FinalTable)qmTabRef).getStatement() instanceof Insert) {
						if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
							QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get corresponding insert column for column " + qmColumn.getText()
									+ " in final table " + qmTabRef.getText() + " in ParseInfo, throwing exception...");
						throw new QAParseTreeInfoMissingException(null);
					}
					else
						return "true";
				}
				else if (compareColumn(colInFinalTab, colInFinalTab.getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView, moreTabRefInParseInfo,
					moreTableRefInExplainInfo, false).equals("true")) return "true";
				return "false";
			}
			//then handle other table types 
			if (qmCol.equals(expCol) && moreTabRefInParseInfo.contains(qmTabRef) && moreTableRefInExplainInfo.contains(expTabRef)) return "part";
			if (qmCol.equals(expCol) && compareTabRef(qmTabRef, expTabRef, realTabRefInView)) {
				// This is never reached for a FinalTable, which always returns above.
				if (qmTabRef instanceof FinalTable) {
					FMColumn colInInsert = ((FinalTable) qmTabRef)
							.getInsideColumn(qmColumn);
					if (colInInsert == null) {
						if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
							QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Cannot get corresponding insert column for column "
											+ qmColumn.getText()
											+ " in final table "
											+ qmTabRef.getText()
											+ " in ParseInfo, throwing exception...");
						throw new QAParseTreeInfoMissingException(null);
					}
					if (compareColumn(colInInsert, colInInsert.getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView, 
						moreTabRefInParseInfo, moreTableRefInExplainInfo, false).equals("true")) return "true";
					return "false";
				}
				else //other table types must be true
					return "true";
			}
			// A table expression or common table expression is resolved by following the column
			// into the subquery that defines it and grading that inner column against the explain
			// column.
			if (qmTabRef instanceof TableExpr || qmTabRef instanceof CommonTableExpr) {
				Subquery topSubq = null;
				if (qmTabRef instanceof TableExpr)
					topSubq = ((TableExpr)qmTabRef).getTopSubquery();
				else
					topSubq = ((CommonTableExpr)qmTabRef).getTopSubquery();
				// For a UNION body, the column is matched only when a union branch is already
				// recorded and this expression does not sit beneath that branch. A parent chain
				// that reaches the recorded QBNO means the expression is nested below the branch,
				// so no match is tried.
				if (topSubq instanceof SubqueryCombined) { //the union table expression is in a child UNION branch, need to match the table reference in the top UNION and following child UNIONs
					boolean isUnionBranch = false;
					if (this.qmUnionBranchSubquery != null) {
						if (AnnotateConst.isTraceEnabled()) 
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get global union branch subquery no." + this.qmUnionBranchSubquery.getQBNO());
						isUnionBranch = true; //set to true first, then will set to false if it is located in a union branch below this union branch in multiple-level UNION case
						Subquery parentSubq = topSubq.getParentSubquery();
						while (parentSubq != null && isUnionBranch) { //when "isUnionBranch" is set to false or there is no union branch anymore, quit from the look loop
							if (parentSubq.getQBNO() == this.qmUnionBranchSubquery.getQBNO()) //the table/column is located in union branches below this union branch
								isUnionBranch = false;
							parentSubq = parentSubq.getParentSubquery();
						}
					}
					if (isUnionBranch) {
						ListItem selItem = getSelListItemInUnionBranch(qmColumn, topSubq, this.qmUnionBranchSubquery);
						if (selItem != null && selItem instanceof ListItemColumn) {
							ListItemColumn selItemColInUnion = (ListItemColumn)selItem;
							FMColumn colInUnion = selItemColInUnion.getColumn();
							ItemCorr colCorr = selItemColInUnion.getItemCorr();
							if (colInUnion.getName().equalsIgnoreCase(expCol) || (colCorr != null && colCorr.getName().equalsIgnoreCase(expCol))) {
								String grade = compareColumn(colInUnion, colInUnion.getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView, 
									moreTabRefInParseInfo, moreTableRefInExplainInfo, false);								
								if (grade.equals("true")) return "true";
								else return "false";
							}
						}
					}
				}
				else { //for normal table expression
					FMColumn[] colsInTabExpr = this.getColumnsInTabExpr(qmColumn, qmTabRef);
					// More than one source column is treated as ambiguous and never matches. Zero
					// source columns falls back to a drill-down compare on the expression itself,
					// and only for TableExpr.
					if (colsInTabExpr.length > 1)
						return "false";
					else if (colsInTabExpr.length == 0) {
						if (qmTabRef instanceof TableExpr) {
							String grade  = compareColumn(qmColumn, qmTabRef, expColumn, expTabRef, true, realTabRefInView,
								moreTabRefInParseInfo, moreTableRefInExplainInfo, false);
							if (grade.equals("true")) return "true";
							else if (grade.equals("part")) return "part";
							else if (grade.equals("false")) return "false";
						}
					}
					else { //count is 1
						String grade = compareColumn(colsInTabExpr[0], colsInTabExpr[0].getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView,
										moreTabRefInParseInfo, moreTableRefInExplainInfo, false);	
						if (grade.equals("true")) return "true"; 
						else if (grade.equals("part")) return "part";
					}
				}
			}
			else if (qmTabRef instanceof WorkFile) {
				// A workfile column is first compared through the real table it came from. Failing
				// that, and when the explain side is a DSNWFQB workfile, the real tables behind
				// the explain workfile are tried.
				TabRef realTabRefInWorkfile = qmColumn.getRealTabRef();
				if (realTabRefInWorkfile != null) { 
					//compare original column in workfile with the column in the table thereof 
					String grade = compareColumn(qmColumn, realTabRefInWorkfile, expColumn, expTabRef, drillDown, realTabRefInView, 
										moreTabRefInParseInfo, moreTableRefInExplainInfo, false);
					if (grade.equals("true"))
						return "true";
					else if (qmCol.equalsIgnoreCase(expCol) && realTabRefInWorkfile instanceof FMTable && expTabRef.getTable().getName().startsWith("DSNWFQB")) {
						try {
							TableRef[] expRealTabRefs = getRealTableRefsInWorkfile(qmCol, expTabRef);
							for (int i=0; i<expRealTabRefs.length; i++) {
								if (compareTabRef(realTabRefInWorkfile, expRealTabRefs[i], realTabRefInView)) return "true";							
							}
						} catch (QAExplainInfoMissingException e) {
							if (AnnotateConst.isTraceEnabled())
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column name ambiguity is found in workfile " + expTabRef.getTable().getName()
										+ "for column before QST: " + qmColumn.getText());
						}						
					}
				}
				else if(qmCol.equalsIgnoreCase(expCol)) {
					// A column with no known source table still gets a partial grade when the
					// names match ignoring case.
					return "part";
				}
			}
			else if(qmTabRef instanceof FMTable && (expTabRef.getTableType() == TabTypeInAccessPath.WORK_FILE
					|| expTabRef.getTableType() == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				// A view is matched by its internal name against the explain table name, with no
				// column check.
				if(qmTabRef.getType().equals(FMTableType.VIEW)) {  //qmColumn is from a table with type FMTableType.VIEW
					return Boolean.toString(qmTabRef.getInternalName().equals(expTabRef.getTable().getName()));
				} 
				else if(qmCol.equalsIgnoreCase(expCol) || qmUnionBranchSubquery != null) //strings are equal or the table referred here is from a union branch
				{
					try {
						TableRef[] expRealTabRefs = getRealTableRefsInWorkfile(qmCol, expTabRef);
						if(expRealTabRefs.length > 0) {
							for (int i=0; i<expRealTabRefs.length; i++) {
								if(!compareTabRef(qmTabRef, expRealTabRefs[i], realTabRefInView)) return "false";
							}
							return "true";
						}
						else return "false";
					} catch (QAExplainInfoMissingException e) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column name ambiguity is found in workfile " + expTabRef.getTable().getName()
									+ "for column before QST: " + qmColumn.getText());
						// An ambiguous workfile column gives "part" only when the names match
						// ignoring case.
						if(qmCol.equalsIgnoreCase(expCol)) return "part";
						else return "false";
					} 
				}
				else
					return "false";
			}
			else if(qmTabRef instanceof FMTable && expTabRef.getTableType() == TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT) {
				// A buffered insert-in-select reference is matched by table number rather than by
				// name.
				if(qmCol.equalsIgnoreCase(expCol) && qmTabRef.getTNO() == expTabRef.getTabNo())
					return "true";
				else return "false";
			}
			return "false";
		}
	}

	/**
	 * Finds the column name the explain table uses when the parse column reaches this reference
	 * through a correlation column list. The mapping is by position: the n-th correlation column
	 * is paired with the n-th explain column, so both lists must be in the same order and the
	 * explain table must have at least as many columns. If the names are not found, the parse name
	 * is returned unchanged.
	 */
	protected String getColumnNameByCorr(FMColumn fmColumn, TabRef fmTabRef, TableRef expTabRef) { //need to figure out the name that the table references uses
		String result = fmColumn.getName();
		String fmColTableName = ((FMColumnImpl)fmColumn).getTableName();
		String fmTabRefName = fmTabRef.getInternalName();
		// When the column's own table name equals the reference's internal name, there is no
		// renaming and the parse name is used as is.
		if (fmColTableName.equals(fmTabRefName)) return result;
		TabCorr fmTabCorr = fmTabRef.getTabCorr();
		FMColumns fmColCorrs = fmTabCorr.getColumns();
		if (fmColCorrs != null) {
			FMColumnIterator fmColIter = fmColCorrs.iterator();		
			ColumnIterator expColIter = expTabRef.getTable().getColumns().iterator();
			while (fmColIter.hasNext()) {
				FMColumn fmCol = fmColIter.next();
				Column expCol = expColIter.next();
				if (fmCol.getName().equals(fmColumn.getName())) {
					result = expCol.getName();
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Workfile names look like "DSNWFQB(n)". The number between the parentheses is looked up in
	 * qblockNoMap, where slot 1 of the stored pair is the query block after QST. For example,
	 * "DSNWFQB(3)" looks up key 3. A missing key fails on qbPair and is not caught. A non-numeric
	 * value yields null.
	 */
	private QueryBlock getCorrespondingQueryBlock(TableRef workfile) {
		final String METHOD_NAME = "getCorrespondingQueryBlock(TableRef)";
		if (AnnotateConst.isTraceEnabled()) 
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get corresponding query block for workfile table reference no." + workfile.getTabNo());
		String expWFName = workfile.getTable().getName();
		if (expWFName.startsWith("DSNWFQB")) {
			int expQBNo;
			try {
				expQBNo = Integer.parseInt(expWFName.substring(expWFName.indexOf("(")+1, expWFName.indexOf(")")));
				Object[] qbPair = (Object[])qblockNoMap.get(new Integer(expQBNo));
				QueryBlock expQB = (QueryBlock)qbPair[1];
				if (expQB != null) {
					if (AnnotateConst.isTraceEnabled()) 
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns corresponding query block no." + expQB.getNo() + " for workfile " + expWFName);
					return expQB;
				} 
				else {
					if (AnnotateConst.isTraceEnabled()) 
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null because query block no." + expQBNo + " is missing after QST for workfile " + expWFName);
					return null;
				}
			}
			catch (NumberFormatException nfe) {
				if (AnnotateConst.isTraceEnabled()) 
					QATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "cannot parse workfile name to find query block no, exception caught: " + nfe.getMessage());
				if (AnnotateConst.isTraceEnabled()) 
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for wrong workfile name " + expWFName + " which cannot find corresponding query block no");
				return null;
			}
		}
		else {
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null for table reference no." + workfile.getTabNo() + " which is not a workfile starts with DSNWFQB");
			return null;
		}
	}

	/**
	 * Returns an empty array rather than null when the query block cannot be found. The
	 * QAExplainInfoMissingException is passed through from the per-block lookup.
	 */
	private TableRef[] getRealTableRefsInWorkfile(String qmColNameInWF, TableRef workfile) throws QAExplainInfoMissingException {
		final String METHOD_NAME = "getRealTableRefsInWorkfile(String,TableRef)";
		if (AnnotateConst.isTraceEnabled()) 
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get real table reference for column " + qmColNameInWF + " in workfile table reference no." + workfile.getTabNo());
		QueryBlock wfQB = getCorrespondingQueryBlock(workfile);
		if (wfQB != null) {
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get corresponding query block no." + wfQB.getNo() + " for workfile table reference no." + workfile.getTabNo());
			TableRef[] realTableRefs = getRealTableRefsInWorkfileQB(qmColNameInWF, wfQB);
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + realTableRefs.length + " real table references for column " + qmColNameInWF + " in workfile table reference no." + workfile.getTabNo());
			return realTableRefs;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no real table reference for column " + qmColNameInWF + " since corresponding query block is not found for workfile table reference no." + workfile.getTabNo());
			return new TableRef[0];
		}
	}

	/**
	 * get real table references for a column of a workfile query block, 
	 * since the column may be referencing columns of a table expression
     * @param qmColNameInWF query mapping column name in workfile 
     * @param expWFQB query block producing the workfile
	 * */
	private TableRef[] getRealTableRefsInWorkfileQB(String qmColNameInWF,
			QueryBlock expWFQB) throws QAExplainInfoMissingException {

		final String METHOD_NAME = "getRealTableRefsInWorkfile(String,QueryBlock)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find real table reference for column " + qmColNameInWF
							+ " in workfile produced by query block no."
							+ expWFQB.getNo());
		}		

		TableRef[] realTabRefsInWF;
			
		// For a union, each child query block produces a branch of the same workfile, so the
		// column is resolved in every branch and all the results are collected. A union with no
		// children yields an empty array.
		if(expWFQB.getType() == QBlockType.UNION || expWFQB.getType() == QBlockType.UNIONA){
			QueryBlockIterator childQBItr = expWFQB.getChildren().iterator();
			
			LinkedList realTabRefList = new LinkedList();
			while(childQBItr.hasNext()){			
				QueryBlock childQB = childQBItr.next();				
				//recursive call getRealTableRefsInWorkfileQB
				TableRef[] realTabRefs = getRealTableRefsInWorkfileQB(qmColNameInWF, childQB);
				for(int i=0; i<realTabRefs.length; i++){
					realTabRefList.add(realTabRefs[i]);
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME, "real table reference no."
								+ realTabRefs[i].getTabNo()
								+ " found for column " + qmColNameInWF
								+ " in query block no."
								+ childQB.getNo());
					}
				}
			}		
			
			// The typed array is presized to the list size, so toArray fills it in place and the
			// cast to TableRef[] holds.
			TableRef[] realTabRefs = new TableRef[realTabRefList.size()];
			realTabRefs = (TableRef[])realTabRefList.toArray(realTabRefs);
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + realTabRefs.length
						+ " real table reference for column " + qmColNameInWF
						+ " in workfile produced by query block no."
						+ expWFQB.getNo());
			}

			return realTabRefs;
		}
		
		// Any query block that is neither UNION nor UNIONA is resolved through its own plan rows;
		// each row that names a table reference is checked for the column.
		PlanIterator planItr = expWFQB.getPlans().iterator();

		// Starts empty so that a block whose plans never match returns a zero-length array, never
		// null.
		realTabRefsInWF = new TableRef[0];
		
		boolean found = false;
		
		while(planItr.hasNext()){
			Plan p = planItr.next();
			TableRef tabref = p.getTableRef();
			if (tabref != null) {
				Table table = tabref.getTable();
				TabTypeInAccessPath tabrefType = tabref.getTableType();

				// Only base tables and MQTs are searched by column name; plan rows of other table
				// types are skipped.
				if (tabrefType == TabTypeInAccessPath.TABLE
						|| tabrefType == TabTypeInAccessPath.MQT) {
					// look whether qmColNameInWF is a column of the base table
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"checking base table " + table.getCreator() + "."
								+ table.getName());
					}
					ColumnIterator colItr = table.getColumns().iterator();
					while (colItr.hasNext()) {
						Column col = colItr.next();
						// Names are compared without regard to case. Every column of the table is
						// scanned, so a table that holds the name twice is also treated as
						// ambiguous.
						if (col.getName().equalsIgnoreCase(qmColNameInWF)) {	
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"find a column with same name "
										+ col.getName() + " in table reference "
										+ table.getCreator() + "." + table.getName());
							}
							// A second match in the same query block means the column name cannot
							// be tied to a single table reference. Rather than guess, the lookup
							// fails with an exception instead of returning a partial result.
							if (found) { // multiple columns cannot be identified, may be column name ambiguity errors
								if (AnnotateConst.isTraceEnabled()) {
									QATraceLogger.traceExit(CLASS_NAME,
											METHOD_NAME,
											"Returns no real table reference since column name ambiguity found for column "
											+ qmColNameInWF
											+ " in workfile produced by query block no."
											+ expWFQB.getNo());
								}
								throw new QAExplainInfoMissingException(null);
							}
							// save the real table reference that contains the column
							realTabRefsInWF = new TableRef[1];
							realTabRefsInWF[0] = tabref;
							
							found = true;
						}
					}
			    } else if (tabrefType == TabTypeInAccessPath.WORK_FILE
						|| tabrefType == TabTypeInAccessPath.TEMP_INTERMEDIATE) {
		
					// Workfiles and temporary intermediate tables are resolved through the
					// separate two-argument overload, which takes the table reference instead of a
					// query block.
					TableRef[] realTabRefs = getRealTableRefsInWorkfile(qmColNameInWF, tabref);
					if (realTabRefs.length > 0) {
						
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"column "+ qmColNameInWF+" is found in workfile "+table.getCreator() + "." + table.getName());
						}
						
						// A match here conflicts with any earlier match from a base table, MQT or
						// workfile in this block. As with base tables, the lookup fails instead of
						// picking one.
						if (found) { // multiple columns cannot be identified, may be column name ambiguity errors
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												"Returns no real table reference since column name ambiguity found for column "
														+ qmColNameInWF
														+ " in workfile produced by query block no."
														+ expWFQB.getNo());
							}
							throw new QAExplainInfoMissingException(null);
						}
						// save the real table reference that contains the column
						realTabRefsInWF = realTabRefs;							
						found = true;
				    }
			    } 
		    }
		}
		
		if(found){
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + realTabRefsInWF.length
						+ " real table reference for column " + qmColNameInWF
						+ " in workfile produced by query block no."
						+ expWFQB.getNo());
			}

			return realTabRefsInWF;
			
		}else{
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no real table reference for column " + qmColNameInWF
						+ " in workfile produced by query block no."
						+ expWFQB.getNo());
			}
			// no table reference holds the column
			return new TableRef[0]; 
		}
	}

	/**
	 * get the columns that a column of a table expression refers to
	 */
	private FMColumn[] getColumnsInTabExpr(FMColumn tabExprCol, TabRef tabRef) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "getColumnsInTabExpr(FMColumn,TabRef)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get referenced columns for column " + tabExprCol.getText() + " in table expression "
							+ tabRef.getInternalName() + ": " + tabRef.getText());
		}		
		
		// Only table expressions and common table expressions have their own select lists to map
		// through. Any other reference is treated as a base table.
		if(tabRef instanceof TableExpr || tabRef instanceof CommonTableExpr){
			ListItems selItems = null;
			if(tabRef instanceof TableExpr){
				TableExpr tabExpr = (TableExpr)tabRef;
				selItems = tabExpr.getListItemsFromColumn(tabExprCol);
			}else{
				CommonTableExpr comnTabExpr = (CommonTableExpr)tabRef;
				selItems = comnTabExpr.getListItemsFromColumn(tabExprCol);
			}	
			
			// A missing select-item list means the parse tree cannot explain the column, so this
			// is an error and not an empty result.
			if(selItems == null){
				if(AnnotateConst.isLogEnabled()|| AnnotateConst.isTraceEnabled())
					QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get corresponding select items for column "+ tabExprCol.getText() + " in ParseInfo, throwing exception...");
				throw new QAParseTreeInfoMissingException(null);
			}
						
			// The array is sized to the full select-item list. Every item must be a plain column,
			// or the method returns early, so when it completes the array is full.
			FMColumn[] colsInTabExpr = new FMColumn[selItems.size()];
			ListItemIterator itemItr = selItems.iterator();
			int i=0; 
			ListItem selItem = null;
			while(itemItr.hasNext()){
				selItem = itemItr.next();
				if(selItem instanceof ListItemColumn){
					ListItemColumn item = (ListItemColumn) selItem;
					colsInTabExpr[i] = item.getColumn();
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME, "get column " + colsInTabExpr[i].getName()
								+ " in table expression " + tabRef.getInternalName());
					}					
					i++;
				}else{		
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns no referenced column because "
								+ selItem.getText()
								+ " in select list is not a column in table expression "
								+ tabRef.getInternalName() + ": "
								+ tabRef.getText());
					}

					// Any non-column item, such as an expression, stops the mapping altogether and
					// returns an empty array, even if earlier items were columns.
					return new FMColumn[0]; //return no referenced cols for expression
				}
			}
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + colsInTabExpr.length
						+ " referenced columns for column " + tabExprCol.getText()
						+ " in table expression " + tabRef.getInternalName()
						+ ": " + tabRef.getText());
			}
			
			return colsInTabExpr;
		}else{
			// base table references that does not have SELECT clauses, return itself
			
			FMColumn[] tabCol = new FMColumn[1];
			// The given column is returned unchanged as the only element, since a base table
			// column already refers to itself.
			tabCol[0] = tabExprCol;
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns the given column directly for base table " + tabRef.getText());
			}

			return tabCol;
		}
	}

    /**
     * This method returns the select list item in a target subquery that corresponds to the given 
     * table expression column in the top subquery.
     * 
     * It also follows columns through nested table expressions and through direct child
     * fullselect subqueries until the target subquery is reached.
     * 
     * @param colInTopSubq table expression column in the top subquery
     * @param topSubq the top subquery
     * @param targetChildSubq the subquery in which the select list item is searched
     * @return the corresponding select list item, or null if none is found
     * @throws QAParseTreeInfoMissingException if the parse info has no single corresponding select item
     */
    private ListItem getSelListItemInUnionBranch(FMColumn colInTopSubq,
            Subquery topSubq, Subquery targetChildSubq) throws QAParseTreeInfoMissingException {
        String METHOD_NAME = "getSelListItemInUnionBranch(FMColumn,Subquery,Subquery)";

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    new StringBuilder("Starts to get corresponding select list item in the target subquery no.")
                            .append(targetChildSubq.getQBNO()).append(" under top subquery no.")
                            .append(topSubq.getQBNO()).append(" for column ").append(colInTopSubq.getText())
                            .toString());

        // A combined (fullselect) target has no select list of its own, so no item can be matched
        // inside it and the search stops here.
        if (targetChildSubq instanceof SubqueryCombined) {
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        new StringBuilder(
                                "Cannot find corresponding select list item in the fullselect target subquery no.")
                                        .append(targetChildSubq.getQBNO()).append(" for column ")
                                        .append(colInTopSubq.getText()).toString());
            return null;
        }

        // get the top union or fullselect child subquery nested under topSubq for the current subquery
        Subquery childSubq = null;
        TabRef tabRef = colInTopSubq.getTabRef();
        // Only a column of a nested table expression or common table expression maps to select
        // items of a child subquery. Any other column has no branch select item to follow.
        if (!(tabRef instanceof TableExpr) && !(tabRef instanceof CommonTableExpr)) {
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceExit(
                        CLASS_NAME,
                        METHOD_NAME,
                        new StringBuilder("Cannot find corresponding select list item in the target subquery no.")
                                .append(targetChildSubq.getQBNO())
                                .append(" for column which is not table expression column ")
                                .append(colInTopSubq.getText()).toString());
            return null;
        }

        // find the child subquery of top subquery for target subquery
        Subquery subq = targetChildSubq;
        Subquery parentSubq = targetChildSubq.getParentSubquery();
        while (parentSubq != null && parentSubq.getQBNO() != topSubq.getQBNO()) {
            subq = parentSubq;
            parentSubq = parentSubq.getParentSubquery();
        }

        // A null parent means the target is not nested under topSubq at all. That case falls
        // through to the final null return.
        if (parentSubq != null) {
            childSubq = subq;
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                        "get direct child subquery no.").append(childSubq.getQBNO()).toString());

            // find direct child subquery of topSubq
            for (SubqueryIterator itr = topSubq.getChildSubqueries().iterator(); itr.hasNext();) {
                subq = itr.next();
                if (subq.getQBNO() == childSubq.getQBNO()) {
                    // get column from select list of subselect child subquery
                    if (subq instanceof SubqueryBasic) {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    new StringBuilder(
                                            "direct child subquery no.").append(
                                            subq.getQBNO()).append(" is a subselect")
                                            .toString());

                        SubqueryBasic subqBasic = (SubqueryBasic) subq;
                        FMColumn tabExprCol;
                        // Each select item is mapped to the table expression column it produces.
                        // The first item whose column equals colInTopSubq is the one that is
                        // followed.
                        for (ListItemIterator it = subqBasic.getSelClause().getListItems().iterator(); it
                                .hasNext();) {
                            ListItem selItem = (ListItem) it.next();
                            // TableExpr and CommonTableExpr offer the same lookup with no common
                            // type. The tabRef check above guarantees that one of the two casts
                            // applies.
                            if (tabRef instanceof TableExpr) {
                                tabExprCol = ((TableExpr) tabRef).getColumnFromListItem(selItem);
                            } else {
                                tabExprCol = ((CommonTableExpr) tabRef)
                                        .getColumnFromListItem(selItem);
                            }
                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        new StringBuilder("get corresponding column ")
                                                .append(tabExprCol.getText())
                                                .append(" for select list item ")
                                                .append(selItem.getText())
                                                .append(" in table expression ")
                                                .append(tabRef.getInternalName()).append(": ")
                                                .append(tabRef.getText()).toString());
                            if (colInTopSubq.equals(tabExprCol)) {
                                if (AnnotateConst.isTraceEnabled())
                                    QATraceLogger
                                            .traceInfo(
                                                    CLASS_NAME,
                                                    METHOD_NAME,
                                                    new StringBuilder(
                                                            "corresponding select list item ")
                                                            .append(selItem.getText())
                                                            .append(
                                                                    " is found for table expression column ")
                                                            .append(colInTopSubq.getText())
                                                            .toString());

                                // The direct child is itself the target, so the matched select
                                // item is the answer without further descent.
                                if (subq.getQBNO() == targetChildSubq.getQBNO()) {
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceExit(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "Returns corresponding select list item ")
                                                                .append(selItem.getText())
                                                                .append(
                                                                        " in target subquery no.")
                                                                .append(
                                                                        targetChildSubq.getQBNO())
                                                                .append(" under top subquery no.")
                                                                .append(topSubq.getQBNO()).append(
                                                                        " for column ").append(
                                                                        colInTopSubq.getText())
                                                                .toString());
                                    return selItem;
                                }

                                // Exactly one of col and cols is set by the branches below. A
                                // plain column sets col directly; CASE, CAST, expression and
                                // function items provide their distinct columns.
                                FMColumn col = null;
                                FMColumns cols = null;
                                if (selItem instanceof ListItemColumn) {
                                    col = ((ListItemColumn) selItem).getColumn();
                                } else if (selItem instanceof ListItemCase) {
                                    cols = ((ListItemCase) selItem).getCase().getDistinctColumns();
                                } else if (selItem instanceof ListItemCast) {
                                    cols = ((ListItemCast) selItem).getCast().getDistinctColumns();
                                } else if (selItem instanceof ListItemExpr) {
                                    cols = ((ListItemExpr) selItem).getExpression()
                                            .getDistinctColumns();
                                } else if (selItem instanceof ListItemFunction) {
                                    cols = ((ListItemFunction) selItem).getFunction()
                                            .getDistinctColumns();
                                } else {
                                    // Any other item kind, such as a literal or a scalar subquery,
                                    // has no column that can be traced deeper, so null is
                                    // returned.
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceExit(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "Returns null since corresponding select item ")
                                                                .append(selItem.getText())
                                                                .append(
                                                                        " is literal or subquery in child subquery no.")
                                                                .append(
                                                                        childSubq
                                                                                .getQBNO())
                                                                .append(
                                                                        " under parent subquery no.")
                                                                .append(topSubq.getQBNO()).append(
                                                                        " for column ").append(
                                                                        colInTopSubq.getText())
                                                                .toString());
                                    return null;
                                }

                                // if corresponding select item has a single column, use it as corresponding column
                                if (cols != null) {
                                    if (cols.size() > 1) {
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceExit(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            new StringBuilder(
                                                                    "Returns corresponding select list item ")
                                                                    .append(selItem.getText())
                                                                    .append(
                                                                            " in direct child subquery no.")
                                                                    .append(childSubq.getQBNO())
                                                                    .append(
                                                                            " under top subquery no.")
                                                                    .append(topSubq.getQBNO())
                                                                    .append(" for column ").append(
                                                                            colInTopSubq.getText())
                                                                    .toString());
                                        return selItem;
                                    }
                                    col = cols.iterator().next();
                                }

                                // follow the corresponding column to the table reference it belongs to
                                if (col != null) {
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceInfo(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "get corresponding column ").append(
                                                                col.getName()).append(
                                                                " in select list item ").append(
                                                                selItem.getText()).toString());

                                    TabRef tabRefInTabExpr = col.getTabRef();
                                    // A column on a workfile is resolved to its real table
                                    // reference before it is followed. If the workfile cannot be
                                    // resolved, the search gives up with null.
                                    if (tabRefInTabExpr instanceof WorkFile) {
                                        tabRefInTabExpr = col.getRealTabRef();
                                        if (tabRefInTabExpr == null) {
                                            if (AnnotateConst.isTraceEnabled())
                                                QATraceLogger
                                                        .traceExit(
                                                                CLASS_NAME,
                                                                METHOD_NAME,
                                                                new StringBuilder(
                                                                        "Returns null since column ")
                                                                        .append(col.getText())
                                                                        .append(
                                                                                " refers to an unrecognized workfile ")
                                                                        .append(
                                                                                col.getTabRef()
                                                                                        .getText())
                                                                        .append(
                                                                                " in corresponding select list item ")
                                                                        .append(
                                                                                selItem.getText())
                                                                        .append(
                                                                                " in child subquery no.")
                                                                        .append(
                                                                                childSubq
                                                                                        .getQBNO())
                                                                        .append(" for column ")
                                                                        .append(
                                                                                colInTopSubq
                                                                                        .getText())
                                                                        .toString());

                                            return null;
                                        }
                                    }

                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceInfo(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "get table reference ")
                                                                .append(
                                                                        tabRefInTabExpr
                                                                                .getInternalName())
                                                                .append(
                                                                        " for corresponding column ")
                                                                .append(col.getName()).append(": ")
                                                                .append(tabRefInTabExpr.getText())
                                                                .toString());

                                    Subquery nestedTopSubq = null;
                                    // The nested search continues only when the column comes from
                                    // another table expression or CTE. Its top subquery becomes
                                    // the new top for the next level.
                                    if (tabRefInTabExpr instanceof TableExpr) {
                                        nestedTopSubq = ((TableExpr) tabRefInTabExpr)
                                                .getTopSubquery();
                                    } else if (tabRefInTabExpr instanceof CommonTableExpr) {
                                        nestedTopSubq = ((CommonTableExpr) tabRefInTabExpr)
                                                .getTopSubquery();
                                    } else {
                                        // stop recursive search if corresponding column itself is a non-table expr column
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceExit(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            new StringBuilder(
                                                                    "Returns corresponding select list item ")
                                                                    .append(selItem.getText())
                                                                    .append(
                                                                            " in direct child subquery no.")
                                                                    .append(childSubq.getQBNO())
                                                                    .append(" for column ").append(
                                                                            colInTopSubq.getText())
                                                                    .toString());

                                        return selItem;
                                    }

                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                                new StringBuilder("get nested top subquery no.")
                                                        .append(nestedTopSubq.getQBNO()).append(
                                                                " in table expression ").append(
                                                                tabRefInTabExpr.getInternalName())
                                                        .append(" for column ").append(col.getName())
                                                        .toString());

                                    // When the nested table expression's top subquery is the
                                    // target itself, the column is mapped back to the target's
                                    // select items through the table expression. This is the
                                    // reverse of the lookup used on the select list above.
                                    if (nestedTopSubq.getQBNO() == targetChildSubq.getQBNO()) {
                                        ListItems colItems = null;
                                        if (tabRefInTabExpr instanceof TableExpr) {
                                            colItems = ((TableExpr) tabRefInTabExpr)
                                                    .getListItemsFromColumn(col);
                                        } else {
                                            colItems = ((CommonTableExpr) tabRefInTabExpr)
                                                    .getListItemsFromColumn(col);
                                        }

                                        // Exactly one select item must correspond to the column.
                                        // No mapping, or more than one, means the parse info is
                                        // incomplete for this column, so an exception is raised
                                        // instead of guessing.
                                        if (colItems == null || colItems.size() > 1) {
                                            if (AnnotateConst.isLogEnabled()
                                                    || AnnotateConst.isTraceEnabled())
                                                QATraceLogger
                                                        .logError(
                                                                CLASS_NAME,
                                                                METHOD_NAME,
                                                                new StringBuilder(
                                                                        "Cannot get correct corresponding select items for column ")
                                                                        .append(tabExprCol.getText())
                                                                        .append(
                                                                                " in ParseInfo, throwing exception...")
                                                                        .toString());
                                            throw new QAParseTreeInfoMissingException(null);
                                        }

                                        // Safe to take the first item, because the check above
                                        // leaves exactly one.
                                        ListItem colItem = colItems.iterator().next();
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceExit(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            new StringBuilder(
                                                                    "Returns corresponding select list item ")
                                                                    .append(colItem.getText())
                                                                    .append(
                                                                            " in target subqueyr no.")
                                                                    .append(
                                                                            targetChildSubq
                                                                                    .getQBNO())
                                                                    .append(
                                                                            " under top subquery no.")
                                                                    .append(topSubq.getQBNO())
                                                                    .append(" for column ").append(
                                                                            colInTopSubq.getText())
                                                                    .toString());
                                        return colItem;
                                    }

                                    // recursively search nested subquery of the table expression
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceExit(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "finding corresponding select list item in target subquery no.")
                                                                .append(targetChildSubq.getQBNO())
                                                                .append(
                                                                        " under the nested top subquery no.")
                                                                .append(nestedTopSubq.getQBNO())
                                                                .append(" in table expression ")
                                                                .append(
                                                                        tabRefInTabExpr
                                                                                .getInternalName())
                                                                .append(" for column ").append(
                                                                        col.getName()).append(
                                                                        " in corresponding select list item ")
                                                                .append(selItem.getText()).append(
                                                                        " for table expression column ")
                                                                .append(colInTopSubq.getText())
                                                                .toString());
                                    // Recurse one nesting level down, with the traced column as
                                    // the new column and the nested top subquery as the new top.
                                    // Each call descends into a deeper table expression, so the
                                    // search moves toward the target or ends in null.
                                    return getSelListItemInUnionBranch(col, nestedTopSubq,
                                            targetChildSubq);
                                }
                            }
                        }

                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger.traceExit(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    new StringBuilder(
                                            "Cannot find corresponding select item in target subquery no.")
                                            .append(targetChildSubq.getQBNO()).append(
                                                    " under parent subquery no.").append(topSubq.getQBNO())
                                            .append(" for column ").append(colInTopSubq.getText()).toString());
                        return null;

                        // get corresponding column in union child fullselect query 
                    } else {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger
                                    .traceExit(
                                            CLASS_NAME,
                                            METHOD_NAME,
                                            new StringBuilder(
                                                    "finding corresponding select list item in target subquery no.")
                                                    .append(targetChildSubq.getQBNO()).append(
                                                            " under the direct child fullselect subquery no.")
                                                    .append(childSubq.getQBNO()).append(
                                                            " for column ").append(
                                                            colInTopSubq.getText()).toString());
                        // The same column is reused because a fullselect has no select list of its
                        // own to translate it through.
                        return getSelListItemInUnionBranch(colInTopSubq, subq, targetChildSubq);
                    }
                }
            }
        }

        // Reached when the target is not below topSubq, or when no child with the matching QBNO is
        // found.
        if (AnnotateConst.isTraceEnabled())
            QATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            new StringBuilder(
                                    "Cannot find corresponding select list item in target subquery no.")
                                    .append(targetChildSubq.getQBNO()).append(
                                            " under parent subquery no.").append(
                                            topSubq.getQBNO()).append(" for column ").append(
                                            colInTopSubq.getText()).toString());
        return null;
    }

    /**
     * This method returns the actual children of the parent predicate after QST. A child predicate that is 
     * a compound predicate of the same type as the parent is replaced by its own actual children.
     * @param expParentPred  a parent predicate after QST
     * @return array of children predicates after QST
     */
    private Predicate[] getActualChildren(Predicate expParentPred) {
        String METHOD_NAME = "getActualChildren(Predicate)";

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    new StringBuilder("Starts to get actual children of predicate no.").append(
                            expParentPred.getNo()).append(" after QST: ").append(
                            expParentPred.getText()).toString());

        // Children are collected in order, so the flattened result keeps the left-to-right order
        // of the predicate tree.
        LinkedList childPredList = new LinkedList();

        // add the merged children of compound child predicates with same type as the parent
        for (PredicateIterator itr = expParentPred.getChildren().iterator(); itr.hasNext();) {
            Predicate childPred = itr.next();
            // A compound child of the same type as its parent, for example an AND nested under an
            // AND, adds nothing to the logic. It is replaced by its own flattened children, so
            // AND(a, AND(b, c)) yields [a, b, c]. A simple predicate is never expanded, even
            // though it shares the parent's type value.
            if (childPred.getType() != PredicateType.SIMPLE
                    && childPred.getType() == expParentPred.getType()) {

                // The recursion flattens same-type chains of any depth. AND(a, AND(b, AND(c, d)))
                // yields [a, b, c, d].
                Predicate[] preds = getActualChildren(childPred);
                if (AnnotateConst.isTraceEnabled())
                    QATraceLogger
                            .traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    new StringBuilder("get ").append(preds.length).append(
                                            " merged children for a child compound predicate no.")
                                            .append(childPred.getNo()).append(" with same type: ")
                                            .append(childPred.getText()).toString());
                for (int i = 0; i < preds.length; i++) {
                    childPredList.add(preds[i]);
                }
            } else {
                childPredList.add(childPred);
            }
        }

        // The array is sized to the list, so toArray fills it and returns it as the typed result.
        // A parent with no children gives an empty array, not null.
        Predicate[] actualChildPreds = new Predicate[childPredList.size()];
        actualChildPreds = (Predicate[]) (childPredList.toArray(actualChildPreds));

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ")
                    .append(actualChildPreds.length).append(
                            " merged children of parent predicate no.").append(
                            expParentPred.getNo()).append(" after QST: ").append(
                            expParentPred.getText()).toString());

        return actualChildPreds;
    }
}
