/*
 * Provides shared helpers for query rewrite rule analyzers that relate the parsed SQL model
 * (FMColumn, FMPredicate, Subquery, TabRef) to the explain data (Predicate, QueryBlock, Plan,
 * TableRef) of the same statement. A subclass first receives its rule through setQueryRewriteRule
 * and its inputs through prepare, and the helpers then read those fields. getQBlockPredMapping
 * builds or reuses the query block and predicate mappings and stores them in qrInfoImpl.
 * checkDistribution, getIndexedColumn and getActualColumn later read them from there. Column
 * resolution runs from a predicate side through getDistinctColumns and getActualColumn, which
 * recurses through table expressions and union branches, and ends in compareTableRef and the index
 * lookups.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.InItemCast;
import com.ibm.datatools.dsoe.parse.zos.InItemColumn;
import com.ibm.datatools.dsoe.parse.zos.InItemExpr;
import com.ibm.datatools.dsoe.parse.zos.InItemFunction;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.TableFunction;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRule;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningFactory;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.LinkedList;

/**
 * Keeps per-analysis state in protected instance fields, so an instance serves one statement at a
 * time: prepare overwrites all five inputs together, and no method here clears them.
 */
abstract class AbstractRuleAnalyzerImpl implements QueryRewriteZOSRuleAnalyzer {

	/**
	 * Rule whose explanation, type and ID generateWarning copies; it must be set through
	 * setQueryRewriteRule before generateWarning runs, or the dereference there fails with a
	 * NullPointerException.
	 */
	protected QueryRewriteZOSRule rule;

	/**
	 * Stored by prepare for the analyzer's own use; none of the helpers in this class reads it.
	 */
	protected Connection connection;

	/**
	 * Explain data for the statement; getPredicates and getCorrespondingQueryBlock scan its query
	 * blocks, and getQBlockPredMapping compares its explain time with the cached mappings.
	 */
	protected ExplainInfo explainInfo;

	/**
	 * Parse tree of the statement; it is used only when the mappings have to be rebuilt, and for
	 * the statement text traced at that point.
	 */
	protected ParseInfo parseInfo;

	/**
	 * Second source of cached mappings, consulted by getQBlockPredMapping only when qrInfoImpl is
	 * null.
	 */
	protected AnnotateInfoImpl qaInfoImpl;

	/**
	 * Main store of the query block and predicate mappings: getQBlockPredMapping writes into it,
	 * and getIndexedColumn, getActualColumn and both checkDistribution overloads read back from
	 * it.
	 */
	protected QueryRewriteZOSAnalysisInfoImpl qrInfoImpl;

	/**
	 * Class name passed to every trace call; it is static and not final, and nothing in this class
	 * assigns it, so each trace carries whatever value it holds when the call runs.
	 */
	protected static String CLASS_NAME;

	/**
	 * Stage argument handed to both MappingUtil calls when the mappings are rebuilt, so query
	 * blocks and predicates are matched with the same setting.
	 */
	private static final String MATCHING_STAGE = "BEFORE";

	@Override
	public void setQueryRewriteRule(QueryRewriteZOSRule rule) {
		this.rule = rule;
	}

	/**
	 * Copies the inputs into the shared fields; every other helper reads these fields, so this
	 * must run before them, and a second call replaces all five at once.
	 */
	protected void prepare(Connection conn, ExplainInfo epInfo, ParseInfo pInfo,
			AnnotateInfoImpl qaInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, OSCSQLException {
		this.connection = conn;
		this.explainInfo = epInfo;
		this.parseInfo = pInfo;
		this.qaInfoImpl = qaInfoImpl;
		this.qrInfoImpl = qrInfoImpl;
	}

	/**
	 * Builds a warning through the factory and fills it from rule with the explanation, the rule
	 * type and the rule ID as a string. The cast assumes the factory returns a
	 * QueryRewriteZOSWarningImpl; any other type fails with ClassCastException.
	 */
	protected QueryRewriteZOSWarningImpl generateWarning() {
		QueryRewriteZOSWarning warning = QueryRewriteZOSWarningFactory.generate();
		QueryRewriteZOSWarningImpl warningImpl = (QueryRewriteZOSWarningImpl) warning;
		warningImpl.setExplanation(rule.getExplanation());
		warningImpl.setRuleType(rule.getType());
		warningImpl.setRuleName(rule.getID().toString());
		return warningImpl;
	}

	/**
	 * Collects explain predicates from every query block that match the stage, the added flag and
	 * the type, where a null type matches any type. A predicate carries an array of stages and
	 * qualifies when any entry equals stage; for STAGE2, sargable predicates are left out.
	 * Example: a predicate with stages {STAGE1, STAGE2}, added false and not sargable is returned
	 * once for a request of STAGE2, added false and type null.
	 */
	protected Predicate[] getPredicates(PredicateStage stage, boolean isAdded, PredicateType type) {
		final String METHOD_NAME = "getPredicates(PredicateStage,boolean,PredicateType)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to retrieve predicates by stage ").append(stage.toString())
							.append(" and ADDED: ").append(Boolean.toString(isAdded)).toString());
		LinkedList predList = new LinkedList();
		QueryBlock qb;
		Predicate pred;
		PredicateStage ps[];
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
		while (qbItr.hasNext()) {
			qb = (QueryBlock) qbItr.next();
			PredicateIterator predItr = qb.getPredicates().iterator();
			while (predItr.hasNext()) {
				pred = (Predicate) predItr.next();
				ps = pred.getStage();
				// The break after the add stops the scan of the stage array, so a predicate that
				// lists the requested stage twice still appears only once in the result.
				for (int i = 0; i < ps.length; i++) {
					if (pred.getAdded() == isAdded && stage == ps[i]
							&& (stage != PredicateStage.STAGE2 || !pred.isSargable())
							&& (pred.getType() == type || type == null)) {
						predList.add(pred);
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("find predicate no.").append(pred.getNo())
											.append(" with stage ").append(stage.toString()).append(", type ")
											.append(pred.getType().toString()).append(" and ADDED ").append(isAdded)
											.append(": ").append(pred.getText()).toString());
						}
						break;
					}
				}
			}
		}
		// Sizing the array to the list lets toArray fill it in place; an empty result gives a
		// zero-length array, never null.
		Predicate preds[] = new Predicate[predList.size()];
		preds = (Predicate[]) predList.toArray(preds);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(preds.length).append(" predicates by stage ").append(stage)
							.append(" and ADDED ").append(isAdded).toString());
		return preds;
	}

	/**
	 * Ensures qrInfoImpl holds query block and predicate mappings that fit the current explain
	 * data. Mappings cached in qrInfoImpl, or else in qaInfoImpl, are reused only when both exist
	 * and both carry the query's explain time; otherwise MappingUtil rebuilds both from parseInfo
	 * and explainInfo. Each checkDistribution overload calls this every time, so repeated calls on
	 * unchanged data reuse the cache instead of rebuilding.
	 */
	protected void getQBlockPredMapping() throws QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException, QAUnsupportedDB2VersionException {
		final String METHOD_NAME = "getQBlockPredMapping()";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				"Starts to get mapping between query blocks and predicates before QST and after QST");
		PredicateMapping predMapping = null;
		QueryBlockMapping qbMapping = null;
		// qrInfoImpl is checked first, so its mappings win over qaInfoImpl's whenever qrInfoImpl
		// is present, even if its mappings are null.
		if (this.qrInfoImpl != null) {
			predMapping = qrInfoImpl.getPredicateMapping();
			qbMapping = qrInfoImpl.getQueryBlockMapping();
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get query block and predicate mapping from QueryRewriteAnalysisInfo");
		} else if (this.qaInfoImpl != null) {
			predMapping = qaInfoImpl.getPredicateMapping();
			qbMapping = qaInfoImpl.getQueryBlockMapping();
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get query block and predicate mapping from QueryAnnotationInfo");
		}
		// The explain-time test detects mappings built from other explain data; any mismatch, or
		// either mapping absent, forces both to be rebuilt together so they always come from the
		// same run.
		if (predMapping == null || qbMapping == null
				|| predMapping.getExplainTime() != explainInfo.getQuery().getExplainTime()
				|| qbMapping.getExplainTime() != explainInfo.getQuery().getExplainTime()) {
			MappingUtil mapper = new MappingUtil();
			qbMapping = mapper.getQueryBlockMapping(parseInfo, explainInfo, MATCHING_STAGE);
			predMapping = mapper.getPredicateMapping(parseInfo, explainInfo, MATCHING_STAGE);
			// Rebuilt mappings are always stored in qrInfoImpl, which is where every reader in
			// this class looks for them.
			qrInfoImpl.setPredicateMapping(predMapping);
			qrInfoImpl.setQueryBlockMapping(qbMapping);

			// parseInfo.getStatement() may be null
			if (parseInfo.getStatement() != null) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"Get the query block and predicate mapping after matching query blocks and predicates in sql: ")
										.append(parseInfo.getStatement().getText()).toString());
			} else
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("The parseInfo.getStatement().getText() is null").toString());

		} else {
			// Reused mappings may have come from qaInfoImpl; they are copied into qrInfoImpl only
			// when it lacks one of them, so mappings already held there are not replaced.
			if (qrInfoImpl.getPredicateMapping() == null || qrInfoImpl.getQueryBlockMapping() == null) {
				qrInfoImpl.setPredicateMapping(predMapping);
				qrInfoImpl.setQueryBlockMapping(qbMapping);
			}
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Get the query block and predicate mapping generated before");
		}
	}

	/**
	 * Returns the explain column of a predicate that compares one column with a value that is
	 * neither a column nor a subquery, or null. Exactly one side must have a column: with both or
	 * neither, no candidate is chosen, and the two branches below exclude each other because each
	 * needs the other side's column to be null. A candidate is then dropped for a NULL right side
	 * on a non-nullable base table or MQT column, and when the predicate text contains CAST.
	 */
	protected Column getIndexableColumn(Predicate expPred) {
		final String METHOD_NAME = "getIndexableColumn(Predicate)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get indexable column in predicate no.").append(expPred.getNo())
							.append(" after QST: ").append(expPred.getText()).toString());
		// Either side's column may be null; which of the two is non-null picks the candidate
		// below.
		Column lhsCol = expPred.getLeftColumn();
		Column rhsCol = expPred.getRightColumn();
		Column idxCol = null;
		if (lhsCol != null && rhsCol == null && expPred.getRHS() != SideType.SUBQUERY
				&& expPred.getRHS() != SideType.NONCORSUB) {
			idxCol = lhsCol;
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get candidate LHS column ").append(lhsCol.getName())
								.append(" in non-subquery predicate: ").append(expPred.getText()).toString());
		}
		if (rhsCol != null && lhsCol == null && expPred.getLHS() != SideType.SUBQUERY
				&& expPred.getLHS() != SideType.NONCORSUB) {
			idxCol = rhsCol;
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get candidate RHS column ").append(rhsCol.getName())
								.append(" in non-subquery predicate: ").append(expPred.getText()).toString());
		}

		// column must be nullable
		if (idxCol != null) {
			// Only TABLE and MQT columns are checked for nullability; columns of other table kinds
			// keep their candidate status even against a NULL right side.
			if ((idxCol.getTable().getType() == TableType.TABLE || idxCol.getTable().getType() == TableType.MQT)
					&& expPred.getRHS() == SideType.NULL) {
				if (!idxCol.getNullable()) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("nullability mismatch in predicate:  ").append(expPred.getText())
										.append(" on not null column ").append(idxCol.getName()).toString());
					idxCol = null;
				}
			}

			// CAST function cannot be in the predicates
			if (expPred.getText().indexOf("CAST") > 0) {
				idxCol = null;
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("type or length mismatch in predicate: ").append(expPred.getText())
									.toString());
			}
		}

		if (idxCol != null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns column ").append(idxCol.getName()).append(" in indexable predicate ")
								.append(expPred.getText()).toString());
			return idxCol;
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns null for not indexable predicate no.").append(expPred.getNo())
							.append(" after QST: ").append(expPred.getText()).toString());
		return null;
	}

	/**
	 * Finds the parse-tree column of a simple predicate that refers to the table read by the
	 * predicate's plan and has an index on it, or null. It throws when the explain predicate has
	 * no plan. It returns null early when the plan reads something other than a TABLE or MQT, the
	 * parse predicate is compound, the mappings are absent, or the predicate maps to more than one
	 * explain predicate. Each side may hold at most one distinct column, and that column must
	 * resolve through getActualColumn to exactly one column. Then exactly one side must match the
	 * plan's table reference and be indexed.
	 */
	protected FMColumn getIndexedColumn(FMPredicate originPred, Predicate explainPred)
			throws QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException {
		final String METHOD_NAME = "getIndexedColumn(FMPredicate,Predicate)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to find indexed column in predicate: ").append(originPred.getText())
							.toString());
		if (explainPred.getPlan() == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("cannot get the plan which predicate ").append(explainPred.getText())
								.append(" is evaluated in, throws exception...").toString());
			throw new QueryRewriteZOSExplainInfoMissingException(null);
		}
		TableRef refTable = explainPred.getPlan().getTableRef();
		// Only TABLE and MQT references carry indexes here, so other kinds return null before any
		// parse analysis is done.
		if (refTable.getTableType() != TabTypeInAccessPath.TABLE
				&& refTable.getTableType() != TabTypeInAccessPath.MQT) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no indexed column because referenced table is ")
								.append(refTable.getTableType().toString()).toString());
			return null;
		}
		// Only PredicateBasic gives access to LHS and RHS, so compound predicates are rejected
		// before the cast below.
		if (!(originPred instanceof PredicateBasic)) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no indexed column for compound predicate: ")
								.append(originPred.getText()).toString());
			return null;
		}
		// Reads the mappings as they stand, without refreshing them; if no earlier call has stored
		// them, the method returns null here.
		PredicateMapping predMap = qrInfoImpl.getPredicateMapping();
		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		if (predMap == null || qbMap == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Internal Error: cannot get predicate mapping");
			return null;
		}
		// The trace calls this union distribution: when one parse predicate has several explain
		// copies, no single column is returned.
		if (predMap.getAllPredsInExplainTable(originPred).length > 1) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Cannot get actual column after QST since union distribution is found");
			return null;
		}
		// The distribution flag of the predicate's subquery lets compareTableRef accept a table
		// reference whose number changed, matching it by kind, creator, name and correlation name
		// instead.
		boolean isDistributed = checkDistribution(originPred.getSubquery());
		Table baseTable = refTable.getTable();
		PredicateBasic simplePred = (PredicateBasic) originPred;
		FMColumn lhsCol = null;
		FMColumn rhsCol = null;
		LHS lhs = simplePred.getLHS();
		RHS rhs = simplePred.getRHS();
		// A side with two distinct columns, such as A.X + A.Y, ends the search at once even if the
		// other side would match; a side with none leaves that side's candidate null.
		FMColumn[] distCols = getDistinctColumns(lhs);
		if (distCols.length > 1) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no indexed column because more than one column in LHS: ")
								.append(lhs.getText()).toString());
			return null;
		} else if (distCols.length == 1) {
			// The column is resolved into the query block of the explain predicate, so a column of
			// a merged table expression becomes the base column behind it; a null or multi-column
			// result ends the search.
			FMColumn actualCols[] = getActualColumn(distCols[0], explainPred.getQblock());
			if (actualCols == null || actualCols.length != 1) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"Returns null because cannot get actual columns or more than one actual column in predicate: ")
										.append(explainPred.getText()).toString());
				return null;
			}
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("find only one column in LHS: ").append(actualCols[0].getText()).toString());
			// A column that resolves but sits on a different table reference is simply not chosen;
			// the other side is still examined, since the rule below needs exactly one matched
			// side.
			if (compareTableRef(actualCols[0].getTabRef(), refTable, isDistributed)) {
				lhsCol = actualCols[0];
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("column ").append(lhsCol.getName()).append(" is found in table ")
									.append(baseTable.getName()).toString());
			}
		}
		distCols = getDistinctColumns(rhs);
		if (distCols.length > 1) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no indexed column because more than one column in RHS: ")
								.append(rhs.getText()).toString());
			return null;
		} else if (distCols.length == 1) {
			FMColumn actualCols[] = getActualColumn(distCols[0], explainPred.getQblock());
			if (actualCols == null || actualCols.length != 1) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"Returns null because cannot get actual columns or more than one actual column in predicate: ")
										.append(explainPred.getText()).toString());
				return null;
			}
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("find only one column in RHS: ").append(actualCols[0].getText()).toString());
			if (compareTableRef(actualCols[0].getTabRef(), refTable, isDistributed)) {
				rhsCol = actualCols[0];
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("column ").append(rhsCol.getName()).append(" is found in table ")
									.append(baseTable.getName()).toString());
			}
		}
		// Example: for T1.C1 = T2.C2 with the plan on T1, only lhsCol is set, so an index on C1 in
		// T1 decides the result; if both sides matched the same reference, neither branch runs and
		// null is returned.
		if (lhsCol != null && rhsCol == null) {
			if (getIndexOnColumn(lhsCol, baseTable) != null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns indexed column ").append(lhsCol.getName())
									.append(" in table ").append(baseTable.getCreator()).append(".")
									.append(baseTable.getName()).toString());
				return lhsCol;
			}
		} else if (lhsCol == null && rhsCol != null && getIndexOnColumn(rhsCol, baseTable) != null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns indexed column ").append(rhsCol.getName())
								.append(" in table ").append(baseTable.getCreator()).append(".")
								.append(baseTable.getName()).toString());
			return rhsCol;
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns no indexed column in predicate before QST: ")
							.append(originPred.getText()).toString());
		return null;
	}

	/**
	 * Finds an index of table that covers the parse column, or null. The column must belong to a
	 * base table reference whose creator.name equals the table's, compared without case. The
	 * explain column of the same name, also compared without case, is then looked up and passed to
	 * the Column overload. Columns of any other reference kind, such as table expressions, give
	 * null.
	 */
	protected Index getIndexOnColumn(FMColumn column, Table table) {
		final String METHOD_NAME = "getIndexOnColumn(FMColumn,Table)";
		// String.valueOf turns a null creator into the text "null" instead of throwing, and both
		// qualified names are built the same way.
		String baseTabName = new StringBuilder(String.valueOf(table.getCreator())).append(".")
				.append(table.getName()).toString();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to determine whether index is created over column ")
							.append(column.getName()).append(" in table ").append(baseTabName).toString());
		TabRef origTabRef = column.getTabRef();
		if (origTabRef instanceof FMTable) {
			FMTable origBasTab = (FMTable) origTabRef;
			String origBasTabName = new StringBuilder(String.valueOf(origBasTab.getCreator())).append(".")
					.append(origBasTab.getName()).toString();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get reference table ").append(origBasTabName)
								.append(" for column ").append(column.getName()).toString());
			if (!origBasTabName.equalsIgnoreCase(baseTabName)) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns no index because ").append(column.getName())
									.append(" is not a column in table ").append(baseTabName).toString());
				return null;
			}
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("column ").append(column.getName()).append(" is found in table ")
								.append(baseTabName).toString());
			ColumnIterator colItr = table.getColumns().iterator();
			Column expCol;
			// The loop checks for exhaustion before each next call, so a table with no matching
			// column returns null instead of throwing; the loop ends on the first name match.
			do {
				if (!colItr.hasNext()) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Returns no index because ").append(column.getName())
										.append(" is not a column in table ").append(baseTabName).toString());
					return null;
				}
				expCol = (Column) colItr.next();
			} while (!column.getName().equalsIgnoreCase(expCol.getName()));
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get column ").append(expCol.getName()).append(" in table ")
								.append(table.getName()).toString());
			return getIndexOnColumn(expCol, table);
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns no index because ").append(column.getName())
							.append(" is not a column in table ").append(baseTabName).toString());
		return null;
	}

	/**
	 * Returns the first index of table, in iteration order, that has any key column with the same
	 * column number as column, or null. A key at any position in the index counts, not only the
	 * leading one. Matching is by column number, so column should come from the same table's
	 * column list, as the FMColumn overload supplies it.
	 */
	protected Index getIndexOnColumn(Column column, Table table) {
		final String METHOD_NAME = "isIndexedColumn(Column,Table)";
		String baseTabName = new StringBuilder(String.valueOf(table.getCreator())).append(".")
				.append(table.getName()).toString();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to check whether index is created over column ")
							.append(column.getName()).append(" in table ").append(baseTabName).toString());
		// The cast to Object allows the instanceof test whatever type getType declares; a table
		// whose type object is a TabTypeInAccessPath returns null without scanning its indexes.
		if ((Object) table.getType() instanceof TabTypeInAccessPath) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no index for table reference type ")
								.append(table.getType().toString()).toString());
			return null;
		}
		IndexIterator idxItr = table.getIndexes().iterator();
		// Inside a do-while, continue indexSearch jumps to the loop condition, which is true, so
		// the scan moves to the next index; the break is the only way out when the indexes run
		// out.
		indexSearch: do {
			if (!idxItr.hasNext())
				break;
			Index idx = (Index) idxItr.next();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get index ").append(idx.getName()).append(", get keys...").toString());
			KeyIterator keyItr = idx.getKeys().iterator();
			Column keyCol;
			// The inner loop stops at the first key with the same column number; falling out of it
			// leaves keyCol as the match, and idx is returned at once.
			do {
				if (!keyItr.hasNext())
					continue indexSearch;
				keyCol = keyItr.next().getColumn();
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get key ").append(keyCol.getName()).toString());
			} while (column.getNo() != keyCol.getNo());
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns index ").append(idx.getName()).append(" because index key is found ")
								.append(keyCol.getName()).toString());
			return idx;
		} while (true);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns no index because column ").append(column.getName())
							.append(" is not an indexed column in table ").append(baseTabName).toString());
		return null;
	}

	/**
	 * Decides whether a parse table reference and an explain table reference denote the same
	 * table. Equal table numbers always match. With different numbers, a match needs isDistributed
	 * true and corresponding kinds: base table to TABLE or MQT, table expression to work file or
	 * temporary intermediate, common table expression to work file, CTE or RCTE, table function to
	 * table function, final table to insert buffers or work file, and work file to work file or
	 * temporary intermediate. Creator, name and correlation name must then agree as tested below.
	 */
	protected boolean compareTableRef(TabRef originTabRef, TableRef explainTabRef, boolean isDistributed)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "compareTableRef(TabRef,TableRef,boolean)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to determine whether table reference no.")
							.append(originTabRef.getTNO()).append(" before QST: ").append(originTabRef.getText())
							.append(" is same as table reference no.").append(explainTabRef.getTabNo())
							.append(" after QST: ").append(explainTabRef.getTable().getCreator()).append(".")
							.append(explainTabRef.getTable().getName()).append(" with distribution flag: ")
							.append(isDistributed).toString());
		if (originTabRef.getTNO() == explainTabRef.getTabNo()) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns true for same table reference no.")
								.append(originTabRef.getTNO()).append(" before QST").append(" and table reference no.")
								.append(explainTabRef.getTabNo()).append(" after QST").toString());
			return true;
		}
		if (isDistributed) {
			// The creator stays null for kinds other than base tables and work files, which skips
			// the creator test below for them.
			String qmCreator = null;
			String qmTabName = null;
			TabTypeInAccessPath expTabType = explainTabRef.getTableType();
			boolean isSameType;
			if (originTabRef instanceof FMTable
					&& (expTabType == TabTypeInAccessPath.TABLE || expTabType == TabTypeInAccessPath.MQT)) {
				isSameType = true;
				FMTable qmTable = (FMTable) originTabRef;
				qmCreator = qmTable.getCreator();
				qmTabName = qmTable.getName();
			} else if (originTabRef instanceof TableExpr && (expTabType == TabTypeInAccessPath.WORK_FILE
					|| expTabType == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				isSameType = true;
				TableExpr qmTabExpr = (TableExpr) originTabRef;
				qmTabName = qmTabExpr.getName();
			} else if (originTabRef instanceof CommonTableExpr
					&& (expTabType == TabTypeInAccessPath.WORK_FILE || expTabType == TabTypeInAccessPath.CTE
							|| expTabType == TabTypeInAccessPath.RCTE)) {
				isSameType = true;
				CommonTableExpr qmCommonTabExpr = (CommonTableExpr) originTabRef;
				qmTabName = qmCommonTabExpr.getName();
			} else if (originTabRef instanceof TableFunction
					&& expTabType == TabTypeInAccessPath.TABLE_FUNCTION) {
				isSameType = true;
				TableFunction qmTabFunc = (TableFunction) originTabRef;
				qmTabName = qmTabFunc.getName();
			} else if (originTabRef instanceof FinalTable
					&& (expTabType == TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT
							|| expTabType == TabTypeInAccessPath.WORK_FILE)) {
				isSameType = true;
				FinalTable qmFinalTab = (FinalTable) originTabRef;
				// A final table without a name leaves qmTabName null, which makes the comparison
				// return false below.
				if (qmFinalTab.getName() != null && qmFinalTab.getName().length() > 0)
					qmTabName = qmFinalTab.getName();
			} else if (originTabRef instanceof WorkFile && (expTabType == TabTypeInAccessPath.WORK_FILE
					|| expTabType == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				isSameType = true;
				WorkFile qmWorkfile = (WorkFile) originTabRef;
				qmCreator = qmWorkfile.getCreator();
				qmTabName = qmWorkfile.getName();
			} else {
				isSameType = false;
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("different table type after QST ").append(expTabType.toString())
									.append(" with table reference before QST: ").append(originTabRef.getText())
									.toString());
			}
			if (isSameType) {
				// Creator and table name use case-sensitive equals, while the correlation name
				// test below ignores case.
				if (qmCreator != null && !qmCreator.equals(explainTabRef.getTable().getCreator())) {
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns false for different table creator before QST: ")
									.append(qmCreator).append(" and after QST: ")
									.append(explainTabRef.getTable().getCreator()).toString());
					return false;
				}
				if (qmTabName == null) {
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"Returns false for table name is not available for table reference before QST: ")
											.append(originTabRef.getText()).toString());
					return false;
				}
				// A named final table passes even when its name differs from the explain table's,
				// so only the creator rule, the non-null name rule and the correlation name apply
				// to it.
				if (!qmTabName.equals(explainTabRef.getTable().getName()) && !(originTabRef instanceof FinalTable)) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Returns false for different table name before QST: ")
										.append(qmTabName).append(" and after QST: ")
										.append(explainTabRef.getTable().getName()).toString());
					return false;
				}
				// The correlation name is compared only when the parse reference has one; a
				// reference without one is not held to the explain correlation name.
				if (originTabRef.getTabCorr() != null && !originTabRef.getTabCorr().getName()
						.equalsIgnoreCase(explainTabRef.getCorrelationName())) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Returns false for different correlation name before QST: ")
										.append(originTabRef.getTabCorr().getName()).append(" and after QST: ")
										.append(explainTabRef.getCorrelationName()).toString());
					return false;
				}
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns true for same table reference no.")
									.append(originTabRef.getTNO()).append(" before QST: ")
									.append(originTabRef.getText()).append(" and table reference no.")
									.append(explainTabRef.getTabNo()).append(" after QST: ")
									.append(explainTabRef.getTable().getCreator()).append(".")
									.append(explainTabRef.getTable().getName()).toString());
				return true;
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns false to indicate different table reference no.")
							.append(originTabRef.getTNO()).append(" before QST: ").append(originTabRef.getText())
							.append(" with table reference no.").append(explainTabRef.getTabNo())
							.append(" after QST: ").append(explainTabRef.getTable().getCreator()).append(".")
							.append(explainTabRef.getTable().getName()).toString());
		return false;
	}

	/**
	 * Summarizes the plan's predicates, leaving out excludedPred, as three flags. Flag [0] means
	 * some predicate has first stage MATCHING or SCREENING, [1] that some has first stage STAGE1,
	 * and [2] that one of those has a filter factor below ffThreshold. Only the first entry of
	 * each stage array is read, and any other stage sets no flag. Example with threshold 0.1: a
	 * SCREENING predicate with factor 0.05 and a STAGE2 predicate with factor 0.01 give {true,
	 * false, true}.
	 */
	protected boolean[] checkPredProps(Plan plan, Predicate excludedPred, double ffThreshold) {
		final String METHOD_NAME = "checkPredProps(Plan,Predicate,double)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to summarize the properties of predicates in plan no.")
							.append(plan.getNo()).append(" in query block no.")
							.append(plan.getQueryBlock().getNo()).toString());
		PredicateIterator predItr = plan.getPredicates().iterator();
		boolean indexable = false;
		boolean sargable = false;
		boolean selective = false;
		// The -1 pair means nothing is excluded; a predicate is skipped only when both its number
		// and its block number equal the excluded one's, so a predicate with the same number in a
		// different block is still counted.
		int excludePredNo = -1;
		int excludeQBNo = -1;
		if (excludedPred != null) {
			excludePredNo = excludedPred.getNo();
			excludeQBNo = excludedPred.getQblock().getNo();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("excluded predicate no.").append(excludePredNo)
								.append(" in query block no.").append(excludeQBNo).toString());
		}
		do {
			if (!predItr.hasNext())
				break;
			Predicate pred = (Predicate) predItr.next();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get predicate ").append(pred.getText()).toString());
			if (pred.getQblock().getNo() != excludeQBNo || pred.getNo() != excludePredNo) {
				PredicateStage evalStage = pred.getStage()[0];
				double filterfactor = pred.getFilterFactor();
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get evaluation stage ").append(evalStage.toString())
									.append(" and filter factor ").append(filterfactor).toString());
				if (evalStage == PredicateStage.MATCHING || evalStage == PredicateStage.SCREENING) {
					indexable = true;
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "indexable predicate is found");
					if (filterfactor < ffThreshold) {
						selective = true;
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("smaller filter factor ").append(filterfactor)
											.append(" than threshold ").append(ffThreshold).toString());
					}
				}
				if (evalStage == PredicateStage.STAGE1) {
					sargable = true;
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "stage-1 predicate is found");
					if (filterfactor < ffThreshold) {
						selective = true;
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("smaller filter factor ").append(filterfactor)
											.append(" than threshold ").append(ffThreshold).toString());
					}
				}
			}
		} while (true);
		boolean summary[] = new boolean[3];
		summary[0] = indexable;
		summary[1] = sargable;
		summary[2] = selective;
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns indexable: ").append(summary[0]).append(" and sargable: ")
							.append(summary[1]).append(" and less selective: ").append(summary[2]).toString());
		QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
				new StringBuilder("indexable:").append(indexable).append("; sargable:").append(sargable)
						.toString());
		return summary;
	}

	/**
	 * Returns the only parse column of a simple predicate when exactly one side has one, or null;
	 * a side with more than one distinct column returns null at once. With isColOnly true, a side
	 * counts only when it is a bare column, so in UPPER(A.X) = B.Y only B.Y is considered and
	 * returned. With isColOnly false, the same predicate has a column on each side and returns
	 * null.
	 */
	protected FMColumn getUniqueColumn(PredicateBasic qmPred, boolean isColOnly) {
		final String METHOD_NAME = "getUniqueColumn(PredicateBasic,boolean)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to find unique column in predicate before QST: ")
							.append(qmPred.getText()).append(" with only column considered: ").append(isColOnly)
							.toString());
		LHS lhs = qmPred.getLHS();
		RHS rhs = qmPred.getRHS();
		FMColumn lhsCol = null;
		FMColumn rhsCol = null;
		FMColumn distCols[] = getDistinctColumns(lhs);
		if (distCols.length > 1) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no unique column because more than one column in LHS: ")
								.append(lhs.getText()).toString());
			return null;
		}
		if (isColOnly) {
			if (distCols.length == 1 && lhs.isColumn())
				lhsCol = distCols[0];
		} else if (distCols.length == 1) {
			lhsCol = distCols[0];
		}
		distCols = getDistinctColumns(rhs);
		if (distCols.length > 1) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no unique column because more than one column in RHS: ")
								.append(rhs.getText()).toString());
			return null;
		}
		if (isColOnly) {
			if (distCols.length == 1 && rhs.isColumn())
				rhsCol = distCols[0];
		} else if (distCols.length == 1) {
			rhsCol = distCols[0];
		}
		FMColumn uniqCol;
		if (lhsCol != null && rhsCol == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get unique column ").append(lhsCol.getText()).append(" in LHS: ")
								.append(lhs.getText()).toString());
			uniqCol = lhsCol;
		} else if (lhsCol == null && rhsCol != null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get unique column ").append(rhsCol.getText()).append(" in RHS: ")
								.append(rhs.getText()).toString());
			uniqCol = rhsCol;
		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no unique column in predicate before QST: ")
								.append(qmPred.getText()).toString());
			return null;
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns unique column ").append(uniqCol.getText())
							.append(" in predicate before QST: ").append(qmPred.getText()).toString());
		return uniqCol;
	}

	/**
	 * Lists the columns that a predicate's left side refers to. A bare column gives one entry, and
	 * a cast, expression, function or case gives the distinct columns it reports. A null side or
	 * any other form gives none. The result is never null, so callers can test its length
	 * directly.
	 */
	protected FMColumn[] getDistinctColumns(LHS lhs) {
		final String METHOD_NAME = "getDistinctColumns(LHS)";
		if (lhs == null)
			return new FMColumn[0];
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get distinct columns in LHS: ").append(lhs.getText()).toString());
		FMColumns distCols = null;
		if (lhs.isColumn()) {
			FMColumn[] arrDistCol = new FMColumn[1];
			arrDistCol[0] = lhs.getColumn();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns 1 column in LHS: ").append(lhs.getText()).toString());
			return arrDistCol;
		}
		if (lhs.isCast()) {
			distCols = lhs.getCast().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in cast: ").append(lhs.getText()).toString());
		} else if (lhs.isExpression()) {
			distCols = lhs.getExpression().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in expression: ").append(lhs.getText())
								.toString());
		} else if (lhs.isFunction()) {
			distCols = lhs.getFunction().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in function: ").append(lhs.getText()).toString());
		} else if (lhs.isCase()) {
			distCols = lhs.getCase().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in case: ").append(lhs.getText()).toString());
		}
		FMColumn[] arrDistCol;
		if (distCols != null) {
			FMColumnIterator colItr = distCols.iterator();
			arrDistCol = new FMColumn[distCols.size()];
			for (int i = 0; i < arrDistCol.length; i++)
				arrDistCol[i] = colItr.next();

		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get no distinct columns in LHS: ").append(lhs.getText()).toString());
			arrDistCol = new FMColumn[0];
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(arrDistCol.length).append(" distinct columns in LHS: ")
							.append(lhs.getText()).toString());
		return arrDistCol;
	}

	/**
	 * Right-side counterpart of the LHS overload, with three more forms. BETWEEN joins the columns
	 * of both bounds, and LIKE joins those of the pattern and the escape, each found through these
	 * overloads. An IN-list gathers the columns of all its column, cast, expression and function
	 * items, while other item kinds add nothing. The result is never null.
	 */
	protected FMColumn[] getDistinctColumns(RHS rhs) {
		final String METHOD_NAME = "getDistinctColumns(RHS)";
		if (rhs == null)
			return new FMColumn[0];
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get distinct columns in RHS: ").append(rhs.getText()).toString());
		FMColumns distCols = null;
		FMColumn lhsCols[] = (FMColumn[]) null;
		FMColumn rhsCols[] = (FMColumn[]) null;
		if (rhs.isColumn()) {
			FMColumn[] arrDistCol = new FMColumn[1];
			arrDistCol[0] = rhs.getColumn();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns 1 column in RHS: ").append(rhs.getText()).toString());
			return arrDistCol;
		}
		if (rhs.isCast()) {
			distCols = rhs.getCast().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in cast: ").append(rhs.getText()).toString());
		} else if (rhs.isExpression()) {
			distCols = rhs.getExpression().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in expression: ").append(rhs.getText())
								.toString());
		} else if (rhs.isFunction()) {
			distCols = rhs.getFunction().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in function: ").append(rhs.getText()).toString());
		} else if (rhs.isCase()) {
			distCols = rhs.getCase().getDistinctColumns();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in case: ").append(rhs.getText()).toString());
		} else if (rhs.isBetweenExpr()) {
			lhsCols = getDistinctColumns(rhs.getBetweenExpr().getLHS());
			rhsCols = getDistinctColumns(rhs.getBetweenExpr().getRHS());
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in BETWEEN expression: ").append(rhs.getText())
								.toString());
		} else if (rhs.isLikeExpr()) {
			lhsCols = getDistinctColumns(rhs.getLikeExpr().getLike());
			rhsCols = getDistinctColumns(rhs.getLikeExpr().getEscape());
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in BETWEEN expression: ").append(rhs.getText())
								.toString());
		} else if (rhs.isInItems()) {
			// IN-list columns are appended without a duplicate check, so A.X IN (B.Y, B.Y + 1)
			// yields B.Y twice; getUniqueColumn then sees two columns on that side and returns
			// null.
			LinkedList distColList = new LinkedList();
			InItemIterator itr = rhs.getInItems().iterator();
			InItem inItem;
			while (itr.hasNext()) {
				// distCols is reset for every item, so a column item does not append the previous
				// item's columns again in the step below.
				distCols = null;
				inItem = itr.next();
				if (inItem instanceof InItemColumn) {
					FMColumn distCol = ((InItemColumn) inItem).getColumn();
					distColList.add(distCol);
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get column in IN item column: ").append(inItem.getText())
									.toString());
				} else if (inItem instanceof InItemCast) {
					InItemCast inCast = (InItemCast) inItem;
					distCols = inCast.getCast().getDistinctColumns();
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("get distinct columns in IN item cast: ")
										.append(inItem.getText()).toString());
				} else if (inItem instanceof InItemExpr) {
					InItemExpr inExpr = (InItemExpr) inItem;
					distCols = inExpr.getExpression().getDistinctColumns();
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("get distinct columns in IN item expression: ")
										.append(inItem.getText()).toString());
				} else if (inItem instanceof InItemFunction) {
					InItemFunction inFunc = (InItemFunction) inItem;
					distCols = inFunc.getFunction().getDistinctColumns();
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("get distinct columns in IN item function: ")
										.append(inItem.getText()).toString());
				}
				if (distCols != null) {
					FMColumnIterator colItr = distCols.iterator();
					while (colItr.hasNext()) {
						FMColumn distCol = colItr.next();
						distColList.add(distCol);
					}
				}
			}
			FMColumn[] arrDistCol = new FMColumn[distColList.size()];
			arrDistCol = (FMColumn[]) distColList.toArray(arrDistCol);
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(arrDistCol.length)
								.append(" distinct columns in IN-list: ").append(rhs.getText()).toString());
			return arrDistCol;
		}
		FMColumn[] arrDistCol;
		if (distCols != null) {
			FMColumnIterator colItr = distCols.iterator();
			arrDistCol = new FMColumn[distCols.size()];
			for (int i = 0; i < arrDistCol.length; i++)
				arrDistCol[i] = colItr.next();

		} else if (lhsCols != null && rhsCols != null) {
			arrDistCol = new FMColumn[lhsCols.length + rhsCols.length];
			for (int i = 0; i < arrDistCol.length; i++)
				if (i < lhsCols.length)
					arrDistCol[i] = lhsCols[i];
				else
					arrDistCol[i] = rhsCols[i - lhsCols.length];

		} else {
			arrDistCol = new FMColumn[0];
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(arrDistCol.length).append(" distinct columns in RHS: ")
							.append(rhs.getText()).toString());
		return arrDistCol;
	}

	/**
	 * Returns the first plan of qBlock, in iteration order, whose table reference compareTableRef
	 * matches with qmTable, or null; plans without a table reference are skipped. The distribution
	 * flag is computed once for the block and used for every comparison, and computing it may
	 * refresh the mappings.
	 */
	protected Plan getPlan(TabRef qmTable, QueryBlock qBlock) throws QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException, OSCSQLException {
		final String METHOD_NAME = "getPlan(TabRef,QueryBlock,boolean)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get plan for table reference ").append(qmTable.getText())
							.append(" in query block no.").append(qBlock.getNo()).toString());
		PlanIterator planItr = qBlock.getPlans().iterator();
		boolean isDistributed = checkDistribution(qBlock);
		Plan plan;
		do {
			if (!planItr.hasNext())
				break;
			plan = (Plan) planItr.next();
			if (plan.getTableRef() == null)
				continue;
			if (compareTableRef(qmTable, plan.getTableRef(), isDistributed)) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns plan no.").append(plan.getNo()).append(" for table reference ")
									.append(qmTable.getText()).append(" in query block no.").append(qBlock.getNo())
									.toString());
				return plan;
			}
		} while (true);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns no plan for table reference ").append(qmTable.getText())
							.append(" in query block no.").append(qBlock.getNo()).toString());
		return null;
	}

	/**
	 * Maps a column of a table expression or common table expression to the columns of one union
	 * branch that feed it. The branch select list is walked until the item that the expression
	 * maps to tabExprCol. A bare column gives a one-element array; a cast, expression, function or
	 * case gives its distinct columns; any other item kind gives an empty array. Returns null when
	 * no item matches or the column belongs to no such expression, and throws when an item maps to
	 * no column.
	 */
	private FMColumn[] getColumnsInUnionBranch(FMColumn tabExprCol, SubqueryBasic branchSubq)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "getColumnsInUnionBranch(FMColumn,SubqueryBasic)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get corresponding columns in union branch subquery no.")
							.append(branchSubq.getQBNO()).append(" before QST for table expression column ")
							.append(tabExprCol.getText()).toString());
		TabRef tabRef = tabExprCol.getTabRef();
		if (tabRef instanceof TableExpr || tabRef instanceof CommonTableExpr) {
			ListItemIterator itemItr = branchSubq.getSelClause().getListItems().iterator();
			ListItem listItem;
			FMColumns colsInSelList = null;
			FMColumn colBySelItem;
			do {
				if (!itemItr.hasNext()) {
					// no select list item corresponds to the table expression column
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Cannot get corresponding columns in union branch subquery no.")
										.append(branchSubq.getQBNO()).append(" before QST for table expression column ")
										.append(tabExprCol.getText()).toString());
					return null;
				}
				listItem = itemItr.next();
				if (tabRef instanceof TableExpr)
					colBySelItem = ((TableExpr) tabRef).getColumnFromListItem(listItem);
				else
					colBySelItem = ((CommonTableExpr) tabRef).getColumnFromListItem(listItem);
				// The link between select items and expression columns is incomplete here, so the
				// method throws instead of skipping the item.
				if (colBySelItem == null) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"ERROR: Cannot get corresponding table expression column for select list item ")
												.append(listItem.getText()).append(" in table expression ")
												.append(tabRef.getName()).append(": ").append(tabRef.getText())
												.toString());
					throw new QueryRewriteZOSParseTreeInfoMissingException(null);
				}
				if (colBySelItem.equals(tabExprCol)) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("get corresponding list item in select list: ")
										.append(listItem.getText()).append(" for table expression column ")
										.append(tabExprCol.getText()).toString());
					if (listItem instanceof ListItemColumn) {
						FMColumn actualCols[] = new FMColumn[1];
						actualCols[0] = ((ListItemColumn) listItem).getColumn();
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Returns 1 corresponding column ")
										.append(actualCols[0].getText()).append(" in union branch subquery no.")
										.append(branchSubq.getQBNO()).append(" before QST for table expression column ")
										.append(tabExprCol.getText()).toString());
						return actualCols;
					} else if (listItem instanceof ListItemCast) {
						colsInSelList = ((ListItemCast) listItem).getCast().getDistinctColumns();
					} else if (listItem instanceof ListItemExpr) {
						colsInSelList = ((ListItemExpr) listItem).getExpression().getDistinctColumns();
					} else if (listItem instanceof ListItemFunction) {
						colsInSelList = ((ListItemFunction) listItem).getFunction().getDistinctColumns();
					} else if (listItem instanceof ListItemCase) {
						colsInSelList = ((ListItemCase) listItem).getCase().getDistinctColumns();
					}
					// The break leaves the search after the first matching item; a bare column has
					// already returned above, so colsInSelList decides between the two results
					// below.
					break;
				}
			} while (true);
			if (colsInSelList != null) {
				FMColumn[] actualCols = new FMColumn[colsInSelList.size()];
				FMColumnIterator colItr = colsInSelList.iterator();
				for (int i = 0; colItr.hasNext();) {
					actualCols[i] = colItr.next();
					i++;
				}
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(actualCols.length)
								.append(" corresponding columns in union branch subquery no.")
								.append(branchSubq.getQBNO()).append(" before QST for table expression column ")
								.append(tabExprCol.getText()).toString());
				return actualCols;
			} else {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no corresponding columns in union branch subquery no.")
								.append(branchSubq.getQBNO()).append(" before QST for table expression column ")
								.append(tabExprCol.getText()).toString());
				return new FMColumn[0];
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Cannot get corresponding columns in union branch subquery no.")
							.append(branchSubq.getQBNO()).append(" before QST for table expression column ")
							.append(tabExprCol.getText()).toString());
		return null;
	}

	/**
	 * Resolves a parse column into the columns it stands for in the explain query block
	 * actualQBlock. A column of anything other than a table expression or common table expression
	 * comes back as itself. For a table expression the query block mapping decides: an expression
	 * kept as its own block returns the column itself, a union expression recurses into the branch
	 * that matches the block, and an expression merged into the block recurses through its select
	 * items. Null means no resolution was possible.
	 */
	protected FMColumn[] getActualColumn(FMColumn tabExprCol, QueryBlock actualQBlock)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "getActualColumn(FMColumn,QueryBlock)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get the actual column from column ")
							.append(tabExprCol.getText()).append(" in query block no.").append(actualQBlock.getNo())
							.toString());
		TabRef tabRef = tabExprCol.getTabRef();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get table reference ").append(tabRef.getText()).append(" of column ")
							.append(tabExprCol.getText()).toString());
		// Columns of base tables and of other non-expression references need no resolution, so
		// they are returned unchanged.
		if (!(tabRef instanceof TableExpr) && !(tabRef instanceof CommonTableExpr)) {
			// not a table expression
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns the column itself ").append(tabExprCol.getText()).toString());
			FMColumn actualCols[] = { tabExprCol };
			return actualCols;
		}
		// Unlike checkDistribution, this reads the mapping without refreshing it, so a null
		// mapping returns null instead of triggering a rebuild.
		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		if (qbMap == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Internal error: cannot get query block mapping");
			return null;
		}
		Subquery exprSubq;
		if (tabRef instanceof TableExpr)
			exprSubq = ((TableExpr) tabRef).getTopSubquery();
		else
			exprSubq = ((CommonTableExpr) tabRef).getTopSubquery();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get top subquery no.").append(exprSubq.getQBNO())
							.append(" in table expression ").append(tabRef.getText()).toString());
		// Four lookups follow: the explain block matching the expression's top subquery, the block
		// it was merged into, the parse subquery matching actualQBlock, and the parse subquery
		// actualQBlock belongs to. Any of them may be null, and the branches below depend on which
		// are.
		QueryBlock exprMatchingQB = qbMap.getQueryBlockInExplainTable(exprSubq);
		if (exprMatchingQB != null && QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get matching query block no.").append(exprMatchingQB.getNo())
							.append(" for subquery no.").append(exprSubq.getQBNO()).append(" in table expression ")
							.append(tabRef.getName()).toString());
		QueryBlock qbExprMergedTo = qbMap.getQueryBlockMergedTo(exprSubq);
		if (qbExprMergedTo != null && QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get query block merged to no.").append(qbExprMergedTo.getNo())
							.append(" for subquery no.").append(exprSubq.getQBNO()).append(" in table expression ")
							.append(tabRef.getName()).toString());
		Subquery actualMatchingSubq = qbMap.getSubqueryInQueryModel(actualQBlock);
		if (actualMatchingSubq != null && QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get matching subquery no.").append(actualMatchingSubq.getQBNO())
							.append(" for actual query block no.").append(actualQBlock.getNo()).toString());
		Subquery subqActualBelongTo = qbMap.getSubqueryBelongTo(actualQBlock);
		if (subqActualBelongTo != null && QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get subquery belong to no.").append(subqActualBelongTo.getQBNO())
							.append(" for actual query block no.").append(actualQBlock.getNo()).toString());
		// This branch covers an expression not merged anywhere while actualQBlock maps to some
		// parse subquery; merged expressions go on to the test further below.
		if (qbExprMergedTo == null && (actualMatchingSubq != null || subqActualBelongTo != null)) {
			if (exprSubq instanceof SubqueryCombined) {
				// For a union expression the block must match a subquery exactly; only belonging
				// to one is not enough.
				if (actualMatchingSubq == null) {
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns null for column ").append(tabExprCol.getText())
									.append(" because no matching subquery for actual query block no.")
									.append(actualQBlock.getNo()).toString());
					return null;
				}
				// Walks up from the expression's block looking for actualQBlock, then up from
				// actualQBlock looking for the expression's block. One must be an ancestor of the
				// other, or null is returned. The empty for bodies do the walking in their headers
				// by comparing block numbers.
				if (exprMatchingQB != null) {
					QueryBlock exprParentQB;
					for (exprParentQB = exprMatchingQB.getParent(); exprParentQB != null
							&& exprParentQB.getNo() != actualQBlock.getNo(); exprParentQB = exprParentQB.getParent())
						;
					if (exprParentQB == null) {
						QueryBlock actualParentQB;
						for (actualParentQB = actualQBlock.getParent(); actualParentQB != null
								&& actualParentQB.getNo() != exprMatchingQB.getNo(); actualParentQB = actualParentQB
										.getParent())
							;
						if (actualParentQB == null) {
							QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Returns null for column ")
											.append(tabExprCol.getText())
											.append(" because cannot find parent of actual query block no.")
											.append(actualQBlock.getNo())
											.append(" matching with table expression ")
											.append(tabRef.getName()).append(": ").append(tabRef.getText())
											.toString());
							return null;
						}
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("find parent of actual query block no.")
										.append(actualParentQB.getNo())
										.append(" which is matching with table expression ")
										.append(tabRef.getName()).append(": ").append(tabRef.getText()).toString());
					}
				}
				// The union's branches are tried in order until one yields columns. A branch is
				// used when it is the matching subquery itself or an ancestor of it. Its
				// select-list columns for tabExprCol are each resolved again against actualQBlock
				// and gathered.
				SubqueryIterator childItr = exprSubq.getChildSubqueries().iterator();
				LinkedList actualColList = null;
				Subquery childSubq;
				boolean found = false;
				while (childItr.hasNext() && !found) {
					childSubq = childItr.next();
					if (childSubq instanceof SubqueryBasic) {
						FMColumn colsInBranch[] = getColumnsInUnionBranch(tabExprCol, (SubqueryBasic) childSubq);
						// actualMatchingSubq is non-null here, since a block with only
						// subqActualBelongTo returned null above.
						if (childSubq.getQBNO() == actualMatchingSubq.getQBNO()) {
							found = true;
							actualColList = new LinkedList();
							// The reference test skips a branch column that is tabExprCol itself,
							// since resolving it again with the same block would repeat this same
							// call.
							for (int i = 0; i < colsInBranch.length; i++)
								if (colsInBranch[i] != tabExprCol) {
									FMColumn[] actualCols = getActualColumn(colsInBranch[i], actualQBlock);
									if (actualCols != null) {
										for (int j = 0; j < actualCols.length; j++)
											actualColList.add(actualCols[j]);

									} else {
										QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
												new StringBuilder(
														"Returns null because cannot get corresponding column for column ")
														.append(colsInBranch[i].getText())
														.append(" in union table expression ").append(tabRef.getText())
														.toString());
										return null;
									}
								}

						} else {
							Subquery parentSubq;
							// The empty loop climbs the parents of the matching subquery until it
							// reaches the branch, so a block nested deep inside one branch is
							// credited to that branch.
							for (parentSubq = actualMatchingSubq
									.getParentSubquery(); parentSubq != null
											&& parentSubq.getQBNO() != childSubq.getQBNO(); parentSubq = parentSubq
													.getParentSubquery())
								;
							if (parentSubq != null) {
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										new StringBuilder("find matching subquery no.")
												.append(actualMatchingSubq.getQBNO())
												.append(" under child subquery no.").append(parentSubq.getQBNO())
												.toString());
								actualColList = new LinkedList();
								for (int i = 0; i < colsInBranch.length; i++) {
									FMColumn[] actualCols = getActualColumn(colsInBranch[i], actualQBlock);
									if (actualCols != null) {
										for (int j = 0; j < actualCols.length; j++)
											actualColList.add(actualCols[j]);

										QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												new StringBuilder("get ").append(actualCols.length)
														.append(" corresponding columns for table expression column ")
														.append(colsInBranch[i].getText()).toString());
									} else {
										QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
												new StringBuilder("Cannot get corresponding column for column ")
														.append(colsInBranch[i].getText())
														.append(" in union branch subquery no.")
														.append(childSubq.getQBNO()).toString());
										return null;
									}
								}
								found = true;
							}
						}
					}
				}
				// found is only set together with a new actualColList; an empty list still returns
				// an empty array rather than null.
				if (found && actualColList != null) {
					FMColumn[] actualCols = new FMColumn[actualColList.size()];
					actualCols = (FMColumn[]) actualColList.toArray(actualCols);
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns ").append(actualCols.length)
									.append(" corresponding columns for column ").append(tabExprCol.getText())
									.append(" in table expression ").append(tabRef.getText())
									.append(" in union branch subquery no.").append(actualMatchingSubq.getQBNO())
									.append(" before QST which is matching with actual query block no.")
									.append(actualQBlock.getNo()).append(" after QST").toString());
					return actualCols;
				} else {
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns null for column ").append(tabExprCol.getText())
									.append(" because cannot find matching subquery no.")
									.append(actualMatchingSubq.getQBNO()).append(" under table expression ")
									.append(tabRef.getText()).toString());
					return null;
				}
			}
			// A non-union expression that kept its own query block is not traced further: its
			// column is returned as it is, so getIndexedColumn then compares the expression's own
			// table reference.
			if (exprMatchingQB != null) {
				FMColumn actualCols[] = { tabExprCol };
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns column itself ").append(tabExprCol.getText())
								.append(" which refers to a not merged table expression ").append(tabRef.getName())
								.append(" matching with query block no.").append(exprMatchingQB.getNo())
								.append(": ").append(tabRef.getText()).toString());
				return actualCols;
			} else {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Cannot find actual column in a table expression ")
								.append(tabRef.getName())
								.append(" which is neither matching nor merged for column ")
								.append(tabExprCol.getText()).toString());
				return null;
			}
		}
		// The merged case needs the expression to have no block of its own and a block it was
		// merged into. Either that block is actualQBlock while actualQBlock matches a subquery, or
		// actualQBlock belongs to the expression's top subquery. By Java precedence the inner test
		// reads (A && B) || (C && D), and any other combination returns null.
		if (exprMatchingQB != null || qbExprMergedTo == null
				|| !(actualMatchingSubq != null && qbExprMergedTo.getNo() == actualQBlock.getNo()
						|| subqActualBelongTo != null && exprSubq.getQBNO() == subqActualBelongTo.getQBNO())) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns null because cannot find corresponding query block after QST for column ")
							.append(tabExprCol.getText()).append(" in table expression before QST: ")
							.append(tabRef.getText()).toString());
			return null;
		}
		// A union expression in the merged case returns null without its branches being inspected.
		if (exprSubq instanceof SubqueryCombined) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no actual column because table expression is UNION/UNION ALL: ")
								.append(exprSubq.getText()).toString());
			return null;
		}
		// isColOnly is false, so columns inside cast, expression, function and case items count
		// too. Each one is resolved again, and the results are merged without duplicates. A
		// failure on any one of them makes the whole result null. Example: an expression column
		// defined as A.X + A.Y resolves to [A.X, A.Y] when both are base columns.
		FMColumn colsInTabExpr[] = getColumnsInTableExpr(tabExprCol, tabRef, false);
		LinkedList actualColList = new LinkedList();
		for (int i = 0; i < colsInTabExpr.length; i++) {
			FMColumn[] actualCols = getActualColumn(colsInTabExpr[i], actualQBlock);
			if (actualCols == null)
				return null;
			for (int j = 0; j < actualCols.length; j++)
				if (!actualColList.contains(actualCols[j])) {
					actualColList.add(actualCols[j]);
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("actual column ").append(actualCols[j].getText())
										.append(" for table expression column ").append(tabExprCol.getText())
										.toString());
				}

		}

		FMColumn[] actualCols = new FMColumn[actualColList.size()];
		actualCols = (FMColumn[]) actualColList.toArray(actualCols);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(actualCols.length)
							.append(" actual columns for table expression column ").append(tabExprCol.getText())
							.toString());
		return actualCols;
	}

	/**
	 * Lists the columns that the select items behind column refer to inside a table expression or
	 * common table expression. The list has no duplicates and keeps first-seen order. Bare column
	 * items always count, while columns inside cast, expression, function and case items count
	 * only when isColOnly is false. Any other reference kind gives an empty array, and a column
	 * with no select items throws.
	 */
	protected FMColumn[] getColumnsInTableExpr(FMColumn column, TabRef tableExpr, boolean isColOnly)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "getColumnsInTableExpr(FMColumn,TabRef,boolean)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to find referenced columns for column ")
							.append(column.getName()).append(" in table expression ").append(tableExpr.getText())
							.toString());
		LinkedList colList = new LinkedList();
		ListItems listItems;
		if (tableExpr instanceof TableExpr) {
			TableExpr nte = (TableExpr) tableExpr;
			listItems = nte.getListItemsFromColumn(column);
		} else if (tableExpr instanceof CommonTableExpr) {
			CommonTableExpr cte = (CommonTableExpr) tableExpr;
			listItems = cte.getListItemsFromColumn(column);
		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no table reference for column ").append(column.getName())
								.append(" referenced to not table expression").toString());
			return new FMColumn[0];
		}
		if (listItems == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Cannot get corresponding select items for column ")
								.append(column.getText()).append(" in ParseInfo, throwing exception...").toString());
			throw new QueryRewriteZOSParseTreeInfoMissingException(null);
		}
		ListItemIterator itemItr = listItems.iterator();
		while (itemItr.hasNext()) {
			ListItem item = itemItr.next();
			FMColumns distCols = null;
			if (item instanceof ListItemColumn) {
				FMColumn colInTabExpr = ((ListItemColumn) item).getColumn();
				// contains uses FMColumn equals, so an item that yields a column already listed
				// adds nothing.
				if (!colList.contains(colInTabExpr)) {
					colList.add(colInTabExpr);
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("get referenced column ").append(colInTabExpr.getText())
										.append(" for column ").append(column.getName())
										.append(" within table expression ").append(tableExpr.getText()).toString());
				}
			} else if (item instanceof ListItemCast) {
				distCols = ((ListItemCast) item).getCast().getDistinctColumns();
			} else if (item instanceof ListItemExpr) {
				distCols = ((ListItemExpr) item).getExpression().getDistinctColumns();
			} else if (item instanceof ListItemFunction) {
				distCols = ((ListItemFunction) item).getFunction().getDistinctColumns();
			} else if (item instanceof ListItemCase) {
				distCols = ((ListItemCase) item).getCase().getDistinctColumns();
			}
			if (distCols != null && !isColOnly) {
				FMColumnIterator colItr = distCols.iterator();
				while (colItr.hasNext()) {
					FMColumn colInTabExpr = colItr.next();
					if (!colList.contains(colInTabExpr)) {
						colList.add(colInTabExpr);
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("get referenced column ").append(colInTabExpr.getText())
											.append(" for column ").append(column.getName())
											.append(" within table expression ").append(tableExpr.getText())
											.toString());
					}
				}
			}
		}
		FMColumn tabExprCols[] = new FMColumn[colList.size()];
		tabExprCols = (FMColumn[]) colList.toArray(tabExprCols);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(tabExprCols.length)
							.append(" referenced columns for column ").append(column.getName())
							.append(" in table expression ").append(tableExpr.getText()).toString());
		return tabExprCols;
	}

	/**
	 * Builds a display name for a parse table reference. A base table gives creator.name and a
	 * final table its name, or an empty string. A table function gives its correlation name, and a
	 * table expression, common table expression or work file its plain name. Any other kind
	 * throws, so callers must be ready for that exception.
	 */
	protected String getName(TabRef qmTabRef) throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "getName(TabRef)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get name of table reference before QST: ")
							.append(qmTabRef.getText()).toString());
		String tabRefName;
		if (qmTabRef instanceof FMTable) {
			FMTable baseTab = (FMTable) qmTabRef;
			tabRefName = new StringBuilder(String.valueOf(baseTab.getCreator())).append(".")
					.append(baseTab.getName()).toString();
		} else if (qmTabRef instanceof FinalTable) {
			tabRefName = ((FinalTable) qmTabRef).getName();
			if (tabRefName == null)
				tabRefName = "";
		} else if (qmTabRef instanceof TableFunction) {
			tabRefName = ((TableFunction) qmTabRef).getTabCorr().getName();
		} else if (qmTabRef instanceof TableExpr) {
			tabRefName = ((TableExpr) qmTabRef).getName();
		} else if (qmTabRef instanceof CommonTableExpr) {
			tabRefName = ((CommonTableExpr) qmTabRef).getName();
		} else if (qmTabRef instanceof WorkFile) {
			tabRefName = ((WorkFile) qmTabRef).getName();
		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Cannot get table type for table reference in ParseInfo: ")
								.append(qmTabRef.getText()).toString());
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Throwing exception because table type is unavailable for table reference before QST: ")
							.append(qmTabRef.getText()).toString());
			throw new QueryRewriteZOSParseTreeInfoMissingException(null);
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns name of table reference before QST: ").append(tabRefName).toString());
		return tabRefName;
	}

	/**
	 * Qualifies the name with its creator only for TABLE and MQT, so a base table gets the same
	 * creator.name form that getName(TabRef) gives an FMTable; other table kinds return the bare
	 * name.
	 */
	protected String getName(Table expTable) {
		final String METHOD_NAME = "getName(Table)";
		String tableName;
		if (expTable.getType() == TableType.TABLE || expTable.getType() == TableType.MQT)
			tableName = new StringBuilder(String.valueOf(expTable.getCreator())).append(".")
					.append(expTable.getName()).toString();
		else
			tableName = expTable.getName();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns table name ").append(tableName).append(" for table with type ")
							.append(expTable.getType().toString()).toString());
		return tableName;
	}

	/**
	 * Computes the distribution flag for an explain query block after refreshing the mappings; an
	 * unsupported DB2 version or an absent mapping yields false. The flag is true when the
	 * matching parse subquery has another number or the block belongs to a union subquery. It is
	 * also true when the subquery it belongs to is distributed by the Subquery overload. Example:
	 * block 3 matching subquery 2 gives true.
	 */
	protected boolean checkDistribution(QueryBlock expQBlock)
			throws QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException {
		final String METHOD_NAME = "checkDistribution(QueryBlock,Subquery)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to set distribution flag for query block no.")
							.append(expQBlock.getNo()).append(" after QST").toString());
		try {
			getQBlockPredMapping();
		} catch (QAUnsupportedDB2VersionException usve) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
						"not supported DB2 version is found by Query Annotation");
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for internal error occurs");
			return false;
		}
		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		if (qbMap == null) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns false for internal error: cannot get query block mapping");
			return false;
		}

		boolean isDistributed = false;
		Subquery matchingSubq = qbMap.getSubqueryInQueryModel(expQBlock);
		Subquery subqBelongTo = qbMap.getSubqueryBelongTo(expQBlock);
		// Only a block with a matching subquery is compared by number; a block with none skips
		// this test.
		if (matchingSubq != null && matchingSubq.getQBNO() != expQBlock.getNo()) {
			isDistributed = true;
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("matching query block with different no.")
								.append(expQBlock.getNo()).append(" from original subquery no.")
								.append(matchingSubq.getQBNO()).append(", set distribution flag to true").toString());
		}
		// A union subquery marks the block distributed directly, without recursion.
		if (subqBelongTo != null)
			if (subqBelongTo instanceof SubqueryCombined) {
				isDistributed = true;
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("subquery belong to no.").append(subqBelongTo.getQBNO())
								.append(" is a union query block, set distribution flag to true").toString());
			} else {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("starts to set distribution flag for subquery belong to no.")
									.append(subqBelongTo.getQBNO()).append(" before QST").toString());
				// This calls the Subquery overload, which never calls back, so the recursion stops
				// after one level; the OR keeps a true found above.
				isDistributed = checkDistribution(subqBelongTo) || isDistributed;
			}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns distribution flag: ").append(isDistributed)
							.append(" for query block no.").append(expQBlock.getNo()).append(" after QST").toString());

		return isDistributed;
	}

	/**
	 * Computes the distribution flag for a parse subquery after refreshing the mappings, giving
	 * false on an unsupported version or an absent mapping. It is true when the matching explain
	 * block has another number, or when the block it was merged into maps back to a subquery of
	 * another number. It is also true when the subquery has neither a matching nor a merged-into
	 * block. Example: subquery 4 merged into block 2, which maps to subquery 1, gives true.
	 */
	protected boolean checkDistribution(Subquery qmSubquery)
			throws QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException {
		final String METHOD_NAME = "checkDistribution(Subquery)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to set distribution flag for subquery no.")
							.append(qmSubquery.getQBNO()).append(" before QST").toString());
		try {
			getQBlockPredMapping();
		} catch (QAUnsupportedDB2VersionException usve) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
						"not supported DB2 version is found by Query Annotation");
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for internal error occurs");
			return false;
		}
		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		if (qbMap == null) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns false for internal error: cannot get query block mapping");
			return false;
		}

		boolean isDistributed = false;
		QueryBlock matchingQB = qbMap.getQueryBlockInExplainTable(qmSubquery);
		QueryBlock qbMergedTo = qbMap.getQueryBlockMergedTo(qmSubquery);
		if (matchingQB != null && matchingQB.getNo() != qmSubquery.getQBNO()) {
			isDistributed = true;
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("matching query block with different no.").append(matchingQB.getNo())
								.append(" from original subquery no.").append(qmSubquery.getQBNO())
								.append(", set distribution flag to true").toString());
		}
		if (qbMergedTo != null) {
			Subquery matchingParentSubq = qbMap.getSubqueryInQueryModel(qbMergedTo);
			// A merged-into block with no subquery is only traced and leaves the flag unchanged.
			if (matchingParentSubq == null && QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Internal Error: incomplete query block mapping");
			if (matchingParentSubq != null && matchingParentSubq.getQBNO() != qbMergedTo.getNo()) {
				isDistributed = true;
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("parent query block with different no.")
									.append(qbMergedTo.getNo()).append(" from original parent subquery no.")
									.append(matchingParentSubq.getQBNO()).append(", set distribution flag to true")
									.toString());
			}
		}
		// With neither link found, the subquery is marked distributed, so compareTableRef falls
		// back to matching by kind and name.
		if (matchingQB == null && qbMergedTo == null) {
			isDistributed = true;
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("cannot find matching query block for subquery no.")
								.append(qmSubquery.getQBNO()).append(", set distribution flag to true").toString());
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns distribution flag: ").append(isDistributed)
							.append(" for subquery no.").append(qmSubquery.getQBNO()).append(" before QST").toString());
		return isDistributed;
	}

	/**
	 * Finds the explain query block that produces a work file, read from the work file's table
	 * name. Only names starting with DSNWFQB are parsed. The text between the first opening and
	 * the first closing parenthesis is taken as a block number and looked up among the query's
	 * blocks. Example: a name DSNWFQB(7) gives 7. Non-numeric text or a block number not present
	 * gives null.
	 */
	private QueryBlock getCorrespondingQueryBlock(TableRef workfile) {
		final String METHOD_NAME = "getCorrespondingQueryBlock(TableRef)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get corresponding query block for workfile table reference no.")
							.append(workfile.getTabNo()).toString());
		String expWFName = workfile.getTable().getName();
		if (expWFName.startsWith("DSNWFQB")) {
			try {
				int expQBNo = Integer
						.parseInt(expWFName.substring(expWFName.indexOf("(") + 1, expWFName.indexOf(")")));
				QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
				QueryBlock expQB;
				do {
					if (!qbItr.hasNext())
						break;

					expQB = (QueryBlock) qbItr.next();
					if (expQB.getNo() == expQBNo) {
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Returns corresponding query block no.")
											.append(expQB.getNo()).append(" for workfile ").append(expWFName)
											.toString());
						return expQB;
					}
				} while (true);
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns null because query block no.").append(expQBNo)
									.append(" is missing after QST for workfile ").append(expWFName).toString());
				return null;
			} catch (NumberFormatException nfe) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("cannot parse workfile name to find query block no, exception caught: ")
									.append(nfe.getMessage()).toString());
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns false for wrong workfile name ").append(expWFName)
								.append(" which cannot find corresponding query block no").toString());
				return null;
			}
		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns null for table reference no.").append(workfile.getTabNo())
								.append(" which is not a workfile starts with DSNWFQB").toString());
			return null;
		}
	}

	/**
	 * Finds the base table references that supply a column, matched by name, to a work file. The
	 * producing query block is located from the work file name and searched by
	 * getRealTableRefsInWorkfileQB, and without such a block the result is empty. The two methods
	 * call each other for nested work files, and an ambiguity found at any depth reaches the
	 * caller as an exception.
	 */
	protected TableRef[] getRealTableRefsInWorkfile(String qmColNameInWF, TableRef workfile)
			throws QueryRewriteZOSExplainInfoMissingException {
		final String METHOD_NAME = "getRealTableRefsInWorkfile(String,TableRef)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get real table reference for column ").append(qmColNameInWF)
							.append(" in workfile table reference no.").append(workfile.getTabNo()).toString());

		QueryBlock wfQB = getCorrespondingQueryBlock(workfile);
		if (wfQB != null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get corresponding query block no.").append(wfQB.getNo())
								.append(" for workfile table reference no.").append(workfile.getTabNo()).toString());
			TableRef realTableRefs[] = getRealTableRefsInWorkfileQB(qmColNameInWF, wfQB);
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(realTableRefs.length)
								.append(" real table references for column ").append(qmColNameInWF)
								.append(" in workfile table reference no.").append(workfile.getTabNo()).toString());
			return realTableRefs;
		} else {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns no real table reference for column ")
							.append(qmColNameInWF).append(" since corresponding query block is not found for workfile table reference no.")
							.append(workfile.getTabNo()).toString());
			return new TableRef[0];
		}
	}

	/**
	 * Searches the plans of the producing block for a base table or MQT with a column of that
	 * name, compared without case. Nested work files are followed through
	 * getRealTableRefsInWorkfile. A second hit in a non-union block throws, since the column could
	 * then come from either source. A union block joins the results of all its children without
	 * that check, so it may return one reference per branch.
	 */
	private TableRef[] getRealTableRefsInWorkfileQB(String qmColNameInWF, QueryBlock expWFQB)
			throws QueryRewriteZOSExplainInfoMissingException {
		final String METHOD_NAME = "getRealTableRefsInWorkfile(String,QueryBlock)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to find real table reference for column ")
							.append(qmColNameInWF).append(" in workfile produced by query block no.")
							.append(expWFQB.getNo()).toString());
		if (expWFQB.getType() != QBlockType.UNION && expWFQB.getType() != QBlockType.UNIONA) {
			PlanIterator planItr = expWFQB.getPlans().iterator();
			TableRef realTabRefsInWF[] = new TableRef[0];
			boolean found = false;
			do {
				if (!planItr.hasNext())
					break;
				Plan plan = (Plan) planItr.next();
				TableRef tableRef = plan.getTableRef();
				if (tableRef != null) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("get table reference no.").append(tableRef.getTabNo())
										.append(" in plan no.").append(plan.getNo()).toString());
					Table table = tableRef.getTable();
					if (table != null) {
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("get table ").append(table.getName()).toString());
						TabTypeInAccessPath tabrefType = tableRef.getTableType();
						if (tabrefType == TabTypeInAccessPath.TABLE || tabrefType == TabTypeInAccessPath.MQT) {
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										new StringBuilder("checking base table ").append(table.getCreator())
												.append(".").append(table.getName()).toString());
							ColumnIterator colItr = table.getColumns().iterator();
							do {
								if (!colItr.hasNext())
									break;
								Column col = colItr.next();
								if (col.getName().equalsIgnoreCase(qmColNameInWF)) {
									if (QRTraceLogger.isTraceEnabled())
										QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												new StringBuilder("find a column with same name ")
														.append(col.getName()).append(" in table reference ")
														.append(table.getCreator()).append(".")
														.append(table.getName()).toString());
									// found is shared across all plans of the block, so a name
									// present in two of its tables throws instead of picking one.
									if (found) {
										QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
												new StringBuilder(
														"Returns no real table reference since column name ambiguity found for column ")
														.append(qmColNameInWF)
														.append(" in workfile produced by query block no.")
														.append(expWFQB.getNo()).toString());
										throw new QueryRewriteZOSExplainInfoMissingException(null);
									}
									realTabRefsInWF = new TableRef[1];
									realTabRefsInWF[0] = tableRef;
									found = true;
								}
							} while (true);
						} else if (tabrefType == TabTypeInAccessPath.WORK_FILE
								|| tabrefType == TabTypeInAccessPath.TEMP_INTERMEDIATE) {
							// A nested work file contributes every reference it returns, which for
							// a union producer may be several.
							TableRef wfTabRefs[] = getRealTableRefsInWorkfile(qmColNameInWF, tableRef);
							if (wfTabRefs.length > 0) {
								if (QRTraceLogger.isTraceEnabled())
									QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("column ").append(qmColNameInWF).append(" is found in workfile ")
													.append(table.getCreator()).append(".").append(table.getName())
													.toString());
								if (found) {
									QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
											new StringBuilder(
													"Returns no real table reference since column name ambiguity found for column ")
													.append(qmColNameInWF).append(" in workfile produced by query block no.")
													.append(expWFQB.getNo()).toString());
									throw new QueryRewriteZOSExplainInfoMissingException(null);
								}
								realTabRefsInWF = wfTabRefs;
								found = true;
							}
						}
					}
				}
			} while (true);
			if (found) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns ").append(realTabRefsInWF.length)
									.append(" real table reference for column ").append(qmColNameInWF)
									.append(" in workfile produced by query block no.").append(expWFQB.getNo())
									.toString());
				return realTabRefsInWF;
			} else {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns no real table reference for column ")
									.append(qmColNameInWF).append(" in workfile produced by query block no.")
									.append(expWFQB.getNo()).toString());
				return new TableRef[0];
			}
		} else {
			// union query block: collect the real table references of all branches
			QueryBlockIterator childQBItr = expWFQB.getChildren().iterator();
			LinkedList realTabRefList = new LinkedList();
			QueryBlock childQB;
			while (childQBItr.hasNext()) {
				childQB = childQBItr.next();
				TableRef realTabRefs[] = getRealTableRefsInWorkfileQB(qmColNameInWF, childQB);
				for (int i = 0; i < realTabRefs.length; i++) {
					realTabRefList.add(realTabRefs[i]);
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("real table reference no.").append(realTabRefs[i].getTabNo())
										.append(" found for column ").append(qmColNameInWF)
										.append(" in query block no.").append(childQB.getNo()).toString());
				}

			}
			TableRef realTabRefs[] = new TableRef[realTabRefList.size()];
			realTabRefs = (TableRef[]) realTabRefList.toArray(realTabRefs);
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(realTabRefs.length)
								.append(" real table reference for column ").append(qmColNameInWF)
								.append(" in workfile produced by query block no.").append(expWFQB.getNo()).toString());
			return realTabRefs;
		}
	}

	/**
	 * Flattens an explain compound predicate into its effective children. A child that is SIMPLE,
	 * or of a different type than the parent, is kept as it is. A child of the same compound type
	 * is replaced by its own flattened children, recursively. Example: AND(a, AND(b, c), OR(d, e))
	 * gives [a, b, c, OR(d, e)] in the original order.
	 */
	protected Predicate[] getActualChildren(Predicate expParentPred) {
		final String METHOD_NAME = "getActualChildren(Predicate)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get actual children of predicate no.")
							.append(expParentPred.getNo()).append(" after QST: ").append(expParentPred.getText())
							.toString());
		PredicateIterator childPredItr = expParentPred.getChildren().iterator();
		LinkedList childPredList = new LinkedList();
		Predicate nestedChildPreds[];
		Predicate childPred;
		do {
			if (!childPredItr.hasNext())
				break;
			childPred = (Predicate) childPredItr.next();
			if (childPred.getType() == PredicateType.SIMPLE
					|| childPred.getType() != expParentPred.getType())
				childPredList.add(childPred);
			else {
				nestedChildPreds = getActualChildren(childPred);
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get ").append(nestedChildPreds.length)
									.append(" merged children for a child compound predicate no.")
									.append(childPred.getNo()).append(" with same type: ").append(childPred.getText())
									.toString());
				for (int i = 0; i < nestedChildPreds.length; i++)
					childPredList.add(nestedChildPreds[i]);

			}
		} while (true);
		Predicate actualChildPreds[] = new Predicate[childPredList.size()];
		actualChildPreds = (Predicate[]) childPredList.toArray(actualChildPreds);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(actualChildPreds.length)
							.append(" merged children of parent predicate no.").append(expParentPred.getNo())
							.append(" after QST: ").append(expParentPred.getText()).toString());
		return actualChildPreds;
	}

}
