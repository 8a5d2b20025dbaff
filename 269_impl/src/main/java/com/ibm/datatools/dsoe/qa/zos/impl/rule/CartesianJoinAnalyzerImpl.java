/*
 * Detects Cartesian joins in each query block of an explained query and returns a list of
 * warnings. analyze walks every block unless the query is PRUNED. It marks a table reference as
 * connected when it appears in a predicate joining two different tables, or in a
 * column-to-subquery predicate. It marks a reference as isolated when its plan step applies no
 * predicates or only single-table ones. Isolated references that were never connected are mapped
 * back to the parsed query. generateWarning then builds at most one warning per block. Annotation
 * failing on the DB2 version, or a missing query-block or table-ref mapping, makes analyze return
 * an empty warning list.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.ParserHelper;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSMessageID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CartesianJoinAnalyzerImpl extends AbstractRuleAnalyzerImpl {

	public CartesianJoinAnalyzerImpl() {
		// CLASS_NAME is inherited and is used as the class label in every trace call below.
		CLASS_NAME = CartesianJoinAnalyzerImpl.class.getName();
	}

	/**
	 * Analyze the <code>explainInfo</code> to detect if there's cartesian join exist. Add the
	 * warning to <code>warnings</code> if a cartesian join is detected.
	 */
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl) throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts Cartesian join analysis by ExplainInfo began at " + explainInfo.getBeginTime()
							+ " with query no." + explainInfo.getNo() + " and ParseInfo began at "
							+ parseInfo.getBeginTime() + " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());

		// Runs before getQBlockPredMapping and before the reads of qrInfoImpl and rule that
		// follow.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// For a PRUNED query the whole analysis is skipped and the empty list is returned.
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			try {
				getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
							"not supported DB2 version is found by Query Annotation");

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning for internal error occurs");

				// An unsupported DB2 version is not propagated; the caller gets an empty warning
				// list instead of an exception.
				return warnings;
			}

			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
			if (qbMap == null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns no warning by RI join predicate analysis without query block mapping");

				return warnings;
			}

			MappingUtil mu = new MappingUtil();
			// The BEFORE table-ref mapping translates between parse-tree TabRefs and explain
			// TableRefs in both directions, at the expression-predicate step and at the isolation
			// check.
			TableRefMapping tableRefMap = mu.getTableRefMapping(parseInfo, explainInfo, "BEFORE");
			if (tableRefMap == null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns no warning by Cartesian join predicate analysis without tableRef mapping");

				return warnings;
			}

			QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();

			(new MappingUtil()).getColumnMapping(parseInfo, explainInfo, "BEFORE");

			while (qbItr.hasNext()) {
				// All sets are rebuilt for each query block, so a join found in one block never
				// clears an isolated table in another.
				TabRefsImpl tableRefs = new TabRefsImpl();
				HashSet<TableRef> isolateTableRefSet = new HashSet<TableRef>();
				// Holds table numbers already counted, so tableRefs holds each table once.
				HashSet<Integer> countedTabNoSet = new HashSet<Integer>();
				HashSet connectedTableRefSet = new HashSet();
				// Collects the ON-clause predicates for the second pass below.
				List<Predicate> onPredicates = new ArrayList<Predicate>();
				QueryBlock qb = qbItr.next();
				Predicates preds = qb.getPredicates();
				PredicateIterator predItr = preds.iterator();
				// first,get the ansi join predicates.
				while (predItr.hasNext()) {
					Predicate pred = predItr.next();
					if (pred.getClause() == PredicateClause.ON)
						onPredicates.add(pred);
					// A predicate without a column on both sides counts as a join only when a left
					// column is compared with a subquery block. In that case only the left table
					// is marked connected.
					if (pred.getLeftColumn() == null || pred.getRightColumn() == null) {
						if (pred.getLeftColumn() != null && pred.getRightQueryBlock() != null) {
							TableRef leftT = pred.getLeftTable();
							connectedTableRefSet.add(leftT);
						}
						continue;
					}
					// pred is on colume pair
					TableRef leftT = pred.getLeftTable();
					TableRef rightT = pred.getRightTable();
					// The references are compared by identity. A predicate such as T1.A = T1.B has
					// the same table on both sides, so it connects nothing.
					if (leftT != rightT) {
						// yes this pred is for join, then the table ref added
						connectedTableRefSet.add(leftT);
						connectedTableRefSet.add(rightT);
					}
				}

				// second: for all on preds, we also need to consider it
				// as a possible connected pred pair
				for (int i = 0; i < onPredicates.size(); i++) {
					// Applies the same column-pair test to the ON predicates gathered in the first
					// pass.
					Predicate onPred = (Predicate) onPredicates.get(i);
					if (onPred.getLeftColumn() == null || onPred.getRightColumn() == null)
						continue;
					TableRef leftT = onPred.getLeftTable();
					TableRef rightT = onPred.getRightTable();
					if (leftT != rightT) {
						// yes this pred is for join, then the table ref added
						connectedTableRefSet.add(leftT);
						connectedTableRefSet.add(rightT);
					}
				}

				// third: look at the predicates applied by each plan step
				// to decide whether its table ref is joined with the others
				PlanIterator planItr = qb.getPlans().iterator();

				while (planItr.hasNext()) {
					Plan pl = planItr.next();
					TableRef tr = pl.getTableRef();

					// Plan steps without a table reference or table name, and tables whose names
					// start with SYSDUMMY, are neither counted nor checked.
					if (tr == null || tr.getTable().getName() == null
							|| tr.getTable().getName().startsWith("SYSDUMMY"))
						continue;
					// The size of tableRefs decides whether a warning is raised and which message
					// is used. A table accessed by several plan steps counts once.
					if (countedTabNoSet.add(tr.getTabNo()))
						tableRefs.add(tr);
					preds = pl.getPredicates();
					Table t = tr.getTable();
					// A step with no predicates, or without a table, becomes an isolated
					// candidate. It is still dropped later if another predicate connected it.
					if (preds == null || preds.size() < 1 || t == null) {
						// no predicates applied, so no join predicate
						// for this table ref
						isolateTableRefSet.add(tr);
						continue;
					}

					// for each Stage 1 pred, if we can find join predicates
					// pointing to this table ref, then this predicates is for
					// join
					predItr = preds.iterator();
					while (predItr.hasNext()) {

						Predicate pred = predItr.next();
						// Looks the explain predicate up in the query model. When that mapping has
						// no match, the mapping built AFTER transformation is tried instead.
						FMPredicate fmPred = qrInfoImpl.getPredicateMapping().getPredInQueryModel(pred);
						if (fmPred == null) {
							// not found in the pred mapping, try the mapping
							// after transformation
							MappingUtil mutil = new MappingUtil();
							PredicateMapping afterMapping = mutil.getPredicateMapping(parseInfo, explainInfo,
									"AFTER");
							fmPred = afterMapping.getPredInQueryModel(pred);
						}
						// Three cases follow: a column pair between two tables, a left column
						// against a subquery, and otherwise an expression resolved through the
						// columns it references.
						if (pred.getLeftColumn() != null && pred.getRightColumn() != null) {
							// this pred is for join, then the table ref added
							TableRef leftT = pred.getLeftTable();
							TableRef rightT = pred.getRightTable();
							if (leftT != rightT) {
								connectedTableRefSet.add(leftT);
								connectedTableRefSet.add(rightT);
							}
						} else if (pred.getLeftColumn() != null && pred.getRightQueryBlock() != null) {
							TableRef leftT = pred.getLeftTable();
							connectedTableRefSet.add(leftT);
						} else {

							if (fmPred instanceof PredicateBasic) {

								// Gathers every FMColumn inside the predicate and maps each
								// column's table reference to its explain TableRef.
								Set refcolsSet = ParserHelper.getReferencesRecursively((PredicateBasic) fmPred,
										FMColumn.class);
								if (refcolsSet != null) {
									Iterator refCols = refcolsSet.iterator();
									List<TableRef> refTables = new ArrayList<TableRef>();
									while (refCols.hasNext()) {
										FMColumn fmCol = (FMColumn) refCols.next();
										TabRef fmTabRef = fmCol.getTabRef();

										TableRef epTabRef = tableRefMap.getTableRefInExplainTable(fmTabRef);
										refTables.add(epTabRef);
									}

									// If the columns span more than one distinct table, all of
									// those tables become connected. For example, references [T1,
									// T2] connect both T1 and T2.
									if (isJoinPredicate(refTables)) {
										for (int i = 0; i < refTables.size(); i++)
											connectedTableRefSet.add(refTables.get(i));
									} else {
										// A predicate over a single table marks the current plan
										// step's table as isolated, not the referenced tables.
										for (int i = 0; i < refTables.size(); i++)
											isolateTableRefSet.add(tr);

									}
								}
							} else {
								// Predicates that are not PredicateBasic cannot be resolved to
								// tables, so the step's table is treated as isolated.
								isolateTableRefSet.add(tr);
							}

						}

					}
				}

				// check the isolated table refs
				Iterator trItr = isolateTableRefSet.iterator();
				LinkedList isolateTabRefList = new LinkedList();
				while (trItr.hasNext()) {

					TableRef tableRef = (TableRef) trItr.next();
					// Only references never marked connected anywhere in this block are reported.
					// For example, if T3 has only a local predicate and no join predicate reaches
					// it, T3 is reported.
					if (!connectedTableRefSet.contains(tableRef)) {
						TabRef tabRefInParse = tableRefMap.getTabRefInQueryModel(tableRef);
						// Unmapped references, work files, unnamed references and SYSDUMMY tables
						// are not reported.
						if (tabRefInParse == null || tabRefInParse instanceof WorkFile
								|| tabRefInParse.getName() == null || tabRefInParse.getName().startsWith("SYSDUMMY"))
							continue;
						isolateTabRefList.add(tabRefInParse);
					}
				}

				// Called once per block. tableRefs gives the number of distinct tables the block
				// accesses.
				generateWarning(warnings, isolateTabRefList, (TabRefs) tableRefs);
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Finishes Cartesian join analysis by ExplainInfo began at " + explainInfo.getBeginTime()
									+ " with query no." + explainInfo.getNo() + " and ParseInfo began at "
									+ parseInfo.getBeginTime() + " with explain timestamp "
									+ explainInfo.getQuery().getExplainTime());
		return warnings;
	}

	/**
	 * Counts distinct references by identity and returns true when there are more than one. An
	 * empty list returns false. Trace for [T1, T2]: T1 seeds the list, T2 differs from T1 and is
	 * added, so the size is 2 and the result is true. For [T1, T1] the list stays at [T1], so the
	 * result is false.
	 */
	private boolean isJoinPredicate(List<TableRef> refTables) {
		List<TableRef> distinctTabRefList = new ArrayList<TableRef>();
		for (int i = 0; i < refTables.size(); i++) {
			TableRef currentTabRef = refTables.get(i);
			if (distinctTabRefList.size() == 0)
				distinctTabRefList.add(currentTabRef);

			for (int j = 0; j < distinctTabRefList.size(); j++) {
				TableRef existingTabRef = distinctTabRefList.get(j);
				if (existingTabRef == currentTabRef)
					break;
				else
					distinctTabRefList.add(currentTabRef);
			}
		}

		if (distinctTabRefList.size() > 1)
			return true;
		else
			return false;
	}

	/**
	 * Adds a Cartesian join warning to <code>warnings</code> when some of the joined tables have
	 * no join predicate.
	 * 
	 * @param warnings
	 * @param tabRefWithoutJoinPredicat
	 * @param allTabRef
	 */
	private void generateWarning(QueryRewriteZOSWarningsImpl warnings, Collection tabRefWithoutJoinPredicat,
			TabRefs allTabRef) {

		String METHOD_NAME = "generateWarning(warnings, tabRefWithoutJoinPredicat, numberOfJoiningTables)";
		// Counts the distinct tables of one query block, as collected by analyze.
		int numberOfJoiningTables = allTabRef.size();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts generating warning for the " + numberOfJoiningTables + " tables join with "
							+ tabRefWithoutJoinPredicat.size() + " tables without join predicates");

		// A warning needs at least one isolated table and at least two tables in the block, so a
		// single-table block never warns.
		if (tabRefWithoutJoinPredicat.size() > 0 && allTabRef.size() > 1) {

			QueryRewriteZOSWarningImpl warning = generateWarning();

			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						tabRefWithoutJoinPredicat.size()
								+ " tables don't have any join predicate pointing to them. Generating a warning.");

			// A user-specified severity wins unless it is SYSDEFAULT; otherwise the rule's own
			// severity is used.
			if (rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT)
				warning.setWarningSeverity(rule.getUserSpecifiedSeverity());
			else
				warning.setWarningSeverity(rule.getWarningSeverity());
			String[] tabRefNames = new String[tabRefWithoutJoinPredicat.size()];
			LinkedList lineNumbers = new LinkedList();
			Iterator itr = tabRefWithoutJoinPredicat.iterator();
			// The iterator advances in step with the array index, so names and line numbers follow
			// the collection's iteration order.
			for (int i = 0; i < tabRefNames.length; i++) {
				TabRef tabRef = (TabRef) itr.next();
				int[] lns = tabRef.getLineNumbers();
				if (lns != null) {
					for (int j = 0; j < lns.length; j++) {
						lineNumbers.add(new Integer(lns[j]));
					}
				}

				// Names are chosen in order: the correlation name, then creator.name (or just the
				// name when the creator is null), then the plain name.
				if (tabRef.getTabCorr() != null) {
					tabRefNames[i] = tabRef.getTabCorr().getName();
				} else if (tabRef instanceof TabRefImpl) {
					TabRefImpl trI = (TabRefImpl) tabRef;
					if (trI.getCreator() == null)
						tabRefNames[i] = trI.getName();
					else
						tabRefNames[i] = trI.getCreator() + "." + trI.getName();
				} else {
					tabRefNames[i] = tabRef.getName();
				}

			}

			String[] tokens = null;
			QueryRewriteZOSMessageID msgId = null;

			// different message for different cartesian join cases.
			// if = 2 means, two tables join with each other.
			if (numberOfJoiningTables == 2) {
				// it is one table without any join predicate

				if (tabRefNames.length != 2) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"There are two tables join but only 1 isolated table.");

					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_ONE_ISOLATED_TABLE;
					String[] t = { tabRefNames[0], tabRefNames[0] };
					tokens = t;
				} else {
					// there are two tables join. But neither of them has a
					// join predicate

					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"There are two tables join. Neither of them has join predicate.");

					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_TWO_TABLES;
					String[] t = { tabRefNames[0], tabRefNames[1] };
					tokens = t;

				}
			} else {
				// there are more than 2 tables join, with some isolated tables

				if (tabRefNames.length == 1) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"There are " + numberOfJoiningTables + " tables join with 1 isolated table.");

					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_ONE_ISOLATED_TABLE;
					String[] t = { tabRefNames[0], tabRefNames[0] };
					tokens = t;
				} else {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"There are " + numberOfJoiningTables + " tables join with " + tabRefNames.length
										+ " isolated tables.");

					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_MULTI_ISOLATED_TABLES;
					String[] s = new String[1];
					// Joins all isolated names into a single token. For example, A, B and C become
					// "A, B, C".
					for (int i = 0; i < tabRefNames.length; i++) {
						if (s[0] == null)
							s[0] = tabRefNames[i];
						else {
							s[0] = new StringBuilder().append(s[0]).append(", ").append(tabRefNames[i]).toString();
						}
					}
					tokens = s;

				}

			}

			OSCMessage msg = new OSCMessage(msgId.toString(), tokens);
			warning.setMessage(msg);

			// The warning carries the source line numbers of all isolated tables, concatenated in
			// iteration order.
			int[] lineNumbersArray = new int[lineNumbers.size()];
			for (int i = 0; i < lineNumbersArray.length; i++)
				lineNumbersArray[i] = ((Integer) lineNumbers.get(i)).intValue();
			warning.setLineNumbers(lineNumbersArray);

			warnings.add(warning);
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"A  warning for cartesian join is added to the warning list with: Severity="
								+ warning.getWarningSeverity());
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating a  warning for Cartesian join");
		return;
	}
}
