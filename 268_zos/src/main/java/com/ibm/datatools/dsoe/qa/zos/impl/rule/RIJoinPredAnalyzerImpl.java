/*
 * Flags pairs of base tables that appear together in the access plans of one parse-tree subquery
 * and are linked by a foreign key constraint, when the join predicates found between them leave at
 * least one constraint column pair unused. analyze groups explain query blocks under their
 * matching subquery through the query block mapping, collects each group's distinct base table
 * references, and passes every unordered pair to generateRIWarning. generateRIWarning matches the
 * column pairs from getDependentColumns, which resolves names through getColumn, against the
 * predicates from getJoinPredicate, and getLineNumbers uses the recursive getTabRef to place the
 * tables in the SQL text. prepare is called in analyze before any of the inherited fields
 * explainInfo, qrInfoImpl and rule are read.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class RIJoinPredAnalyzerImpl extends AbstractRuleAnalyzerImpl implements QueryRewriteZOSRuleAnalyzer {

	public RIJoinPredAnalyzerImpl() {
		// CLASS_NAME is an inherited field used as the class label in every trace call below.
		CLASS_NAME = RIJoinPredAnalyzerImpl.class.getName();
	}

	/**
	 * The returned list is empty when there is no connection, the query is pruned, the DB2 version
	 * is unsupported or there is no query block mapping; otherwise it holds at most one warning
	 * per pair of table numbers.
	 */
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {

		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		// A connection is required; without one the rule is skipped before prepare runs, so none
		// of the inherited state is touched.
		if(conn == null && conn == null){
			if (QRTraceLogger.isTraceEnabled()){
				QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts RI join predicate analysis");
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "No connection. Empty warning list returned.");
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Ends RI join analysis.");
			}
			return warnings;
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts RI join predicate analysis by ExplainInfo"
									+ " began at "
									+ explainInfo.getBeginTime()
									+ " with query no."
									+ explainInfo.getNo()
									+ " and ParseInfo"
									+ " began at "
									+ parseInfo.getBeginTime()
									+ " with explain timestamp "
									+ explainInfo.getQuery().getExplainTime());
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts RI join predicate analysis by ExplainInfo"
									+ " began at "
									+ explainInfo.getBeginTime()
									+ " with query no."
									+ explainInfo.getNo()
									+ " and ParseInfo"
									+ " began at "
									+ parseInfo.getBeginTime()
									+ " with explain timestamp "
									+ explainInfo.getQuery().getExplainTime());

		// initialize variables
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);

		// A pruned query gets no analysis, and the still empty list falls through to the final
		// traces and return.
		if (explainInfo.getQuery().getType() == QueryType.PRUNED) {

			// do nothing

		} else {

			// get query block mapping between query block after QST and that
			// before QST
			try {
				// The mapping is read from qrInfoImpl only after this call; an unsupported DB2
				// version ends the rule with no warnings instead of passing the exception to the
				// caller.
				getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
						"not supported DB2 version is found by Query Annotation");
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns no warning for internal error occurs");
				return warnings;
			}
			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();

			// no query block mapping means that there is nothing to analyze
			if (qbMap == null) {
				QRTraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns no warning by Cartesian join analysis without query block mapping");
				return warnings;
			}

			QueryBlockIterator qbItr = this.explainInfo.getQuery()
					.getQueryBlocks().iterator();
			// Maps each parse-tree Subquery to a LinkedList of the explain QueryBlocks that
			// resolve to it, so blocks belonging to one subquery are analyzed as one group.
			java.util.HashMap subqQBMap = new java.util.HashMap();
			while (qbItr.hasNext()) {
				QueryBlock qBlock = (QueryBlock) qbItr.next();
				// get matching subquery before QST by query block
				Subquery matchingSubq = qbMap
						.getSubqueryInQueryModel(qBlock);
				// A block with no subquery of its own falls back to the subquery it belongs to.
				matchingSubq = (matchingSubq == null ? qbMap
						.getSubqueryBelongTo(qBlock) : matchingSubq);
				if (matchingSubq != null) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"get matching subquery no."
												+ matchingSubq.getQBNO()
												+ " for query block no."
												+ qBlock.getNo());

					// get matching query block after QST by subquery
					QueryBlock matchingQB = qbMap
							.getQueryBlockInExplainTable(matchingSubq);
					// fall back to the query block the subquery is merged to
					matchingQB = (matchingQB == null ? qbMap
							.getQueryBlockMergedTo(matchingSubq) : matchingQB);
					// The round trip re-keys merged subqueries: if block 3 has no own subquery but
					// belongs to subquery 5, and subquery 5 has no explain block but is merged
					// into block 1, the key becomes block 1's subquery, so block 3 joins block 1's
					// group.
					matchingSubq = qbMap
							.getSubqueryInQueryModel(matchingQB);
					// Blocks whose chain breaks at either step land in no group and are never
					// analyzed.
					if (matchingSubq != null && matchingQB != null) {
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"get matching query block no."
													+ matchingQB.getNo()
													+ " for subquery no."
													+ matchingSubq.getQBNO());

						// An existing group gets the block appended; otherwise a new one-element
						// list starts the group.
						if (subqQBMap.containsKey(matchingSubq)) {
							LinkedList qbList = (LinkedList) subqQBMap
									.get(matchingSubq);
							qbList.add(qBlock);
							subqQBMap.put(matchingSubq, qbList);
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"put a query block no."
														+ qBlock.getNo()
														+ " for a matching subquery no."
														+ matchingSubq
																.getQBNO()
														+ " which is already in the map");
						} else {
							LinkedList qbList = new LinkedList();
							qbList.add(qBlock);
							subqQBMap.put(matchingSubq, qbList);
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"put a new subquery no."
														+ matchingSubq
																.getQBNO()
														+ " and matching query block no."
														+ qBlock.getNo());
						}
					}
				}
			}

			// generate warnings for each subquery and its matching query
			// blocks
			java.util.Iterator keySubqItr = subqQBMap.keySet()
					.iterator();
			// Holds the table reference pairs that already produced a warning, shared across all
			// groups so one pair of table numbers warns at most once per query; groups come from
			// HashMap keySet, so which group's warning survives follows hash order, not query
			// block order.
			java.util.LinkedList tabRefPairList = new java.util.LinkedList();
			while (keySubqItr.hasNext()) {
				Subquery matchingSubq = (Subquery) keySubqItr.next();
				LinkedList qbList = (LinkedList) subqQBMap
						.get(matchingSubq);
				QueryBlock[] qbs = new QueryBlock[qbList.size()];
				qbs = (QueryBlock[]) qbList.toArray(qbs);

				// find candidate tables for checking RI join predicates
				java.util.LinkedList tabRefList = new java.util.LinkedList();
				// Only plan rows whose table is a base table (TableType.TABLE) are candidates, and
				// the contains check, based on TableRef.equals, keeps one entry per reference
				// across the group's blocks.
				for (int i = 0; i < qbs.length; i++) {
					PlanIterator planItr = qbs[i].getPlans().iterator();
					while (planItr.hasNext()) {
						Plan plan = (Plan) planItr.next();
						if (plan.getTableRef() != null) {
							TableRef tableRef = plan.getTableRef();
							if (tableRef != null) {
								Table table = tableRef.getTable();
								if (table != null
										&& table.getType() == TableType.TABLE
										&& !tabRefList.contains(tableRef)) {
									tabRefList.add(tableRef);
									QRTraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											"get base table "
													+ table.getCreator()
													+ "."
													+ table.getName());
								}
							}
						}
					}
				}

				// A group with fewer than two base tables makes no pairs; the loops simply do
				// nothing for one table.
				if (!tabRefList.isEmpty()) {
					TableRef[] tableRefs = new TableRef[tabRefList
							.size()];
					tableRefs = (TableRef[]) tabRefList
							.toArray(tableRefs);

					// generate a RI warning for each pair of tables
					for (int i = 0; i < tableRefs.length; i++) {
						for (int j = i + 1; j < tableRefs.length; j++) {
							// check if the RI warning for this pair of tables
							// is already generated
							java.util.ListIterator tabRefPairItr = tabRefPairList
									.listIterator();
							boolean found = false;
							while (tabRefPairItr.hasNext() && !found) {
								TableRef[] tabRefPair = (TableRef[]) tabRefPairItr
										.next();
								// Pairs are compared by table number in either order, so a
								// recorded pair (2,5) also blocks (5,2).
								if ((tabRefPair[0].getTabNo() == tableRefs[i]
										.getTabNo() && tabRefPair[1]
										.getTabNo() == tableRefs[j].getTabNo())
										|| (tabRefPair[0].getTabNo() == tableRefs[j]
												.getTabNo() && tabRefPair[1]
												.getTabNo() == tableRefs[i]
												.getTabNo())) {

									found = true;
									QRTraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													"a warning is already generated for table reference no."
															+ tabRefPair[0]
																	.getTabNo()
															+ " and table reference no."
															+ tabRefPair[1]
																	.getTabNo());
								}
							}

							if (!found) {
								// generate a warning
								QueryRewriteZOSWarningImpl warning = generateRIWarning(
										qbs, matchingSubq, tableRefs[i],
										tableRefs[j]);
								// A pair is recorded only when a warning was produced; a pair that
								// produced none is checked again if it appears in a later group.
								if (warning != null) {
									// add a new pair of table ref to the list to
									// avoid duplicate warnings
									TableRef[] tabRefPair = new TableRef[2];
									tabRefPair[0] = tableRefs[i];
									tabRefPair[1] = tableRefs[j];
									tabRefPairList.add(tabRefPair);

									// add a new warning
									warnings.add(warning);
								}
							}
						}
					}
				}
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							warnings.size()
									+ " warnings are generated by RI join predicate analysis successfully");

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Finishes RI join predicate analysis by ExplainInfo"
									+ " began at "
									+ explainInfo.getBeginTime()
									+ " with query no."
									+ explainInfo.getNo()
									+ " and ParseInfo"
									+ " began at "
									+ parseInfo.getBeginTime()
									+ " with explain timestamp "
									+ explainInfo.getQuery().getExplainTime());
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Finishes RI join predicate analysis by ExplainInfo"
									+ " began at "
									+ explainInfo.getBeginTime()
									+ " with query no."
									+ explainInfo.getNo()
									+ " and ParseInfo"
									+ " began at "
									+ parseInfo.getBeginTime()
									+ " with explain timestamp "
									+ explainInfo.getQuery().getExplainTime());

		// Warnings are in the order they were generated, following the group iteration order
		// above.
		return warnings;
	}

	/**
	 * Generate RI warning.
	 */
	private QueryRewriteZOSWarningImpl generateRIWarning(
			QueryBlock[] qblocks, Subquery subquery, TableRef tabRef1,
			TableRef tabRef2) throws OSCSQLException,
			QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException {

		// Returns null when the two tables share no constraint column pairs, when every pair is
		// covered by a join predicate, or when the join predicates cannot be read; otherwise it
		// returns one warning that lists all uncovered pairs.
		String METHOD_NAME = "generateRIWarning(QueryBlock,Subquery,Table,Table)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to generate RI warning"
									+ " for table reference no."
									+ tabRef1.getTabNo()
									+ " and table reference no."
									+ tabRef2.getTabNo()
									+ " in "
									+ qblocks.length
									+ " query blocks matching with subquery no."
									+ subquery.getQBNO());
		Table baseTab1 = tabRef1.getTable();
		Table baseTab2 = tabRef2.getTable();
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get base table "
					+ baseTab1.getCreator() + "." + baseTab1.getName()
					+ " and base table " + baseTab2.getCreator() + "."
					+ baseTab2.getName());
		// Each row is [column on the first table's side, column on the second table's side], so
		// riCols[i][0] always belongs with baseTab1.
		Column[][] riCols = getDependentColumns(baseTab1, baseTab2);

		if (riCols.length > 0) {
			String colNames1 = "";
			String colNames2 = "";

			// at least one pair of dependent columns is found; collect those
			// not used by any join predicate
			try {
				// If reading the predicates fails, the catch below leaves both name lists empty,
				// so the method returns null rather than a warning.
				Predicate[] joinPreds = getJoinPredicate(qblocks, tabRef1,
						tabRef2);
				for (int i = 0; i < riCols.length; i++) {
					boolean found = false;
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"checking jon predicate for RI columns: "
										+ riCols[i][0].getName() + " and "
										+ riCols[i][1].getName());

					// Matching uses only column names in either orientation, so a predicate A = B
					// or B = A covers the pair (A, B).
					for (int j = 0; j < joinPreds.length && !found; j++) {
						Column lcol = joinPreds[j].getLeftColumn();
						Column rcol = joinPreds[j].getRightColumn();
						if (lcol != null
								&& rcol != null
								&& ((riCols[i][0].getName().equals(
										lcol.getName()) && riCols[i][1]
										.getName().equals(rcol.getName())) || (riCols[i][0]
										.getName().equals(rcol.getName()) && riCols[i][1]
										.getName().equals(lcol.getName())))) {

							found = true;
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"find RI join predicate: "
														+ joinPreds[j]
																.getText());
						}
					}

					// Both lists grow together, so position k in each names the two columns of the
					// same uncovered pair, each followed by ", ".
					if (!found) {
						colNames1 = colNames1 + riCols[i][0].getName() + ", ";
						colNames2 = colNames2 + riCols[i][1].getName() + ", ";
					}
				}
			} catch (QueryRewriteZOSExplainInfoMissingException e) {
				// exception occurs if predicate list information is missing in
				// ExplainInfo
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"cannot get join predicates because of column name ambiguity found in workfile after QST");
			}

			if (colNames1.length() > 0 && colNames2.length() > 0) {
				// Drops the trailing ", ": with pairs (A,X) and (B,Y) and only A = X joined, the
				// lists "B, " and "Y, " become "B" and "Y"; with neither joined they become "A, B"
				// and "X, Y".
				colNames1 = colNames1.substring(0, colNames1.length() - 2);
				colNames2 = colNames2.substring(0, colNames2.length() - 2);
				String[] tokens = new String[4];
				tokens[0] = colNames1;
				tokens[1] = baseTab1.getCreator() + "." + baseTab1.getName();
				tokens[2] = colNames2;
				tokens[3] = baseTab2.getCreator() + "." + baseTab2.getName();

				// generate a RI warning
				QueryRewriteZOSWarningImpl warning = generateWarning();
				// A user-specified severity overrides the rule default unless it is SYSDEFAULT.
				if (this.rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT)
					warning.setWarningSeverity(this.rule
							.getUserSpecifiedSeverity());
				else
					warning.setWarningSeverity(this.rule.getWarningSeverity());

				// The message id depends on the severity just set, so severity must be assigned
				// first; the tokens are first table's columns, first table name, second table's
				// columns, second table name.
				OSCMessage msg = new OSCMessage(this.rule.getMessageID(
						warning.getWarningSeverity()).toString(), tokens);
				warning.setMessage(msg);
				// Line numbers point at the two table references in the subquery text, with
				// fallbacks described in getLineNumbers.
				warning.setLineNumbers(this.getLineNumbers(qblocks, subquery,
						tabRef1, tabRef2));

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns a RI warning for table reference no."
									+ tabRef1.getTabNo() + ": "
									+ baseTab1.getCreator() + "."
									+ baseTab1.getName()
									+ " and table reference no."
									+ tabRef2.getTabNo() + ": "
									+ baseTab2.getCreator() + "."
									+ baseTab2.getName() + " in "
									+ qblocks.length
									+ " query blocks with tokens: "
									+ tokens[0] + ", " + tokens[1] + ", "
									+ tokens[2] + ", " + tokens[3]);

				return warning;
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns no RI warning for table reference no."
							+ tabRef1.getTabNo() + ": "
							+ baseTab1.getCreator() + "."
							+ baseTab1.getName()
							+ " and table reference no."
							+ tabRef2.getTabNo() + ": "
							+ baseTab2.getCreator() + "."
							+ baseTab2.getName() + " in " + qblocks.length
							+ " query blocks matching with subquery no."
							+ subquery.getQBNO());

		return null;
	}

	/**
	 * Get all join predicates between two tables in query blocks.
	 */
	private Predicate[] getJoinPredicate(QueryBlock[] qblocks, TableRef tabRef1,
			TableRef tabRef2) throws QueryRewriteZOSExplainInfoMissingException {

		// Returns a possibly empty array of all predicates in the given blocks whose two columns
		// and two tables are set and whose tables are exactly the two references, in either
		// orientation, compared by table number.
		String METHOD_NAME = "getJoinPredicate(QueryBlock,Table,Table)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Starts to find join predicates between table referece no."
							+ tabRef1.getTabNo() + " and table reference no."
							+ tabRef2.getTabNo() + " in " + qblocks.length
							+ " query blocks");

		LinkedList predList = new LinkedList();
		for (int i = 0; i < qblocks.length; i++) {
			PredicateIterator predItr = qblocks[i].getPredicates().iterator();
			while (predItr.hasNext()) {
				Predicate pred = (Predicate) predItr.next();

				Column lhsCol = pred.getLeftColumn();
				Column rhsCol = pred.getRightColumn();
				TableRef lht = pred.getLeftTable();
				TableRef rht = pred.getRightTable();
				TableRef tmpTableRef = null;
				if (lhsCol == null || rhsCol == null || lht == null
						|| rht == null) {
					// Predicates missing a column or a table on either side, such as comparisons
					// with constants, cannot be joins between the two tables and are skipped.
					continue;
				}

				if (lht.getTabNo() == tabRef1.getTabNo()) {
					// tmpTableRef becomes the reference the right side must match; if both
					// references share a table number, the second test below overrides this one
					// with an equal number.
					tmpTableRef = tabRef2;
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"find matching left table reference no."
										+ lht.getTabNo());
				}

				if (lht.getTabNo() == tabRef2.getTabNo()) {
					tmpTableRef = tabRef1;
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"find matching left table reference no."
										+ lht.getTabNo());
				}

				// With references 2 and 5, a predicate with left 5 and right 2 is kept, while left
				// 2 and right 7, or left 9, are dropped here.
				if (tmpTableRef == null || rht.getTabNo() != tmpTableRef.getTabNo()) {
					continue;
				}

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"find matching right table reference no."
									+ rht.getTabNo());

				// now it is a join predicate between the two tables
				predList.add(pred);
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"find join predicate no." + pred.getNo()
									+ " in query block no."
									+ qblocks[i].getNo() + ": "
									+ pred.getText());
			}
		}

		Predicate[] preds = new Predicate[predList.size()];
		preds = (Predicate[]) predList.toArray(preds);
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns "
					+ preds.length + " join predicates between table reference no."
					+ tabRef1.getTabNo() + " and table reference no."
					+ tabRef2.getTabNo() + " in " + qblocks.length
					+ " query blocks");

		return preds;
	}

	/**
	 * Get all column pairs in the foreign key constraints between the two tables.
	 */
	private Column[][] getDependentColumns(Table t1, Table t2) {

		// Collects column pairs from the foreign key constraints of both tables, oriented as
		// [first table's column, second table's column]; returns an empty array when there are
		// none.
		String METHOD_NAME = "getDependentColumns(Table,Table)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find referetial constraint columns between table "
							+ t1.getCreator() + "." + t1.getName()
							+ " and table " + t2.getCreator() + "."
							+ t2.getName());

		ConstraintIterator constrs;
		Constraint constrt;
		HashMap colPair;
		Iterator colPairKeyIt;
		ArrayList riColPairList = new ArrayList();

		// Each foreign key maps a Column to the qualified name of the referenced column; getColumn
		// looks that name up in t2 and returns null when it names any other table, so only
		// constraints between these two tables contribute.
		constrs = t1.getConstraints().iterator();
		while (constrs.hasNext()) {
			constrt = (Constraint) constrs.next();
			// The constant is cast to Object so the equals call compares it with the constraint
			// type as plain objects.
			if (((Object) ConstraintType.FOREIGN_KEY).equals(constrt.getType())) {
				colPair = constrt.getColumnPairs();
				colPairKeyIt = colPair.keySet().iterator();
				while (colPairKeyIt.hasNext()) {
					Column col0 = (Column) colPairKeyIt.next();
					String col1Name = (String) colPair.get(col0);
					Column col1 = getColumn(t2, col1Name);
					if (col1 != null) {
						Column[] riColPair = new Column[2];
						riColPair[0] = col0;
						riColPair[1] = col1;
						riColPairList.add(riColPair);
					}
				}
			}
		}

		// The same scan for t2's constraints, with the pair stored swapped so index 0 still holds
		// the column found in t1.
		constrs = t2.getConstraints().iterator();
		while (constrs.hasNext()) {
			constrt = (Constraint) constrs.next();
			if (((Object) ConstraintType.FOREIGN_KEY).equals(constrt.getType())) {
				colPair = constrt.getColumnPairs();
				colPairKeyIt = colPair.keySet().iterator();
				while (colPairKeyIt.hasNext()) {
					Column col0 = (Column) colPairKeyIt.next();
					String col1Name = (String) colPair.get(col0);
					Column col1 = getColumn(t1, col1Name);
					if (col1 != null) {
						Column[] riColPair = new Column[2];
						riColPair[1] = col0;
						riColPair[0] = col1;
						riColPairList.add(riColPair);
					}
				}
			}
		}

		// The array is sized from the list so toArray fills it directly; an empty list gives a
		// zero-length array, which generateRIWarning treats as no constraint.
		Column[][] riColPairs = new Column[riColPairList.size()][2];
		riColPairs = (Column[][]) riColPairList.toArray(riColPairs);

		return riColPairs;
	}

	/**
	 * Finds the column whose owning table's creator and name and whose own name match the three
	 * parts of colName, ignoring case; null if none does.
	 */
	private Column getColumn(Table table, String colName) {
		String METHOD_NAME = "getColumn(Table,String)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find column " + colName + " in table "
							+ table.getCreator() + "." + table.getName());

		// colName is expected as creator.table.column
		ColumnIterator colItr = table.getColumns().iterator();
		// colName must have at least three dot-separated parts, or indexing items[1] or items[2]
		// throws ArrayIndexOutOfBoundsException; "ADMIN.DEPT.DEPTNO" splits into creator ADMIN,
		// table DEPT and column DEPTNO.
		String[] items = colName.split("\\.");
		while (colItr.hasNext()) {
			Column col = (Column) colItr.next();
			// The owning table is checked as well as the column name, so a name qualified with a
			// different table never matches a column of this table.
			if (col.getTable().getCreator().equalsIgnoreCase(items[0])
					&& col.getTable().getName().equalsIgnoreCase(items[1])
					&& col.getName().equalsIgnoreCase(items[2])) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns column " + col.getName() + " in table "
								+ table.getCreator() + "." + table.getName());
				return col;
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "column "
					+ colName + " is not found in table " + table.getCreator()
					+ "." + table.getName());
		return null;
	}

	private Column getColumn(Table table, int colNo) {
		// Linear search for the first column whose number equals colNo; returns null if none does.
		String METHOD_NAME = "getColumn(Table,int)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find column no." + colNo + " in table "
							+ table.getCreator() + "." + table.getName());

		ColumnIterator colItr = table.getColumns().iterator();
		while (colItr.hasNext()) {
			Column col = (Column) colItr.next();
			if (col.getNo() == colNo) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns column " + col.getName() + " in table "
									+ table.getCreator() + "."
									+ table.getName());
				return col;
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "column no."
					+ colNo + " is not found in table " + table.getCreator()
					+ "." + table.getName());
		return null;
	}

	/**
	 * Get line number in subquery in ParseInfo for warning.
	 */
	private int[] getLineNumbers(QueryBlock[] qblocks, Subquery subquery,
			TableRef tableRef1, TableRef tableRef2)
			throws QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException, OSCSQLException {

		// Prefers the line numbers of both table references, then of whichever one was found, then
		// of the subquery's FROM clause, and finally of the whole subquery.
		String METHOD_NAME = "getLineNumbers(Subquery,Table,Table)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate line numbers for RI warning in subquery no."
							+ subquery.getQBNO() + " for table reference no."
							+ tableRef1.getTabNo() + " and table reference no."
							+ tableRef2.getTabNo());

		// The table is the base table or re-write table found in subquery's
		// FROM clause
		TabRef qmT1 = null;
		TabRef qmT2 = null;

		// Every block of the group is tried, but each reference keeps the first match found, so
		// later blocks cannot replace it.
		for (int i = 0; i < qblocks.length; i++) {
			if (qmT1 == null)
				qmT1 = getTabRef(qblocks[i], subquery, tableRef1);

			if (qmT2 == null)
				qmT2 = getTabRef(qblocks[i], subquery, tableRef2);
		}

		if (qmT1 != null && qmT2 != null) {
			int[] ln1 = qmT1.getLineNumbers();
			int[] ln2 = qmT2.getLineNumbers();

			// The first table's lines come before the second's with no merging of duplicates: {3}
			// and {5,6} give {3,5,6}, and {4} and {4} give {4,4}.
			int[] ln = new int[ln1.length + ln2.length];
			for (int i = 0; i < ln.length; i++) {
				if (i < ln1.length) {
					ln[i] = ln1[i];
				} else {
					ln[i] = ln2[i - ln1.length];
				}
			}

			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"get line numbers for table reference no."
								+ tableRef1.getTabNo()
								+ " and table reference no."
								+ tableRef2.getTabNo());

			return ln;
		} else if (qmT1 != null && qmT2 == null) {

			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"get line numbers for table reference no."
								+ tableRef1.getTabNo());
			return qmT1.getLineNumbers();

		} else if (qmT1 == null && qmT2 != null) {

			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"get line numbers for table reference no."
								+ tableRef2.getTabNo());
			return qmT2.getLineNumbers();

		} else if (subquery instanceof SubqueryBasic) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"get line numbers for FROM clause in subquery no."
								+ subquery.getQBNO());

			return ((SubqueryBasic) subquery).getFromClause()
					.getLineNumbers();
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"get line numbers for subquery no." + subquery.getQBNO());

		return subquery.getLineNumbers();
	}

	/**
	 * Get table reference in subquery.
	 */
	private TabRef getTabRef(QueryBlock qBlock, Subquery subquery,
			TableRef tableRef) throws QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException, OSCSQLException {
		// Searches in three steps: the subquery's own FROM clause, then child subqueries merged
		// into qBlock, then, for a union branch, the parent of the matching union subquery; the
		// first match wins.
		String METHOD_NAME = "getTabRef(Subquery,Table)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find correponding base table in subquery no."
							+ subquery.getQBNO() + " in ParseInfo for table reference no."
							+ tableRef.getTabNo() + " in ExplainInfo");

		// look for the table in the FROM clause of the subquery
		if (subquery instanceof SubqueryBasic) {
			TabRefIterator tabItr = ((SubqueryBasic) subquery)
					.getFromClause().getTabRefs().iterator();
			while (tabItr.hasNext()) {
				TabRef tabRef = (TabRef) tabItr.next();
				// compareTableRef and checkDistribution are inherited; the FROM entries are tried
				// in order and the first that compares equal is returned.
				if (compareTableRef(tabRef, tableRef, checkDistribution(qBlock))) {

					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
								"Returns correponding table reference " + tabRef.getText() + " in subquery no."
										+ subquery.getQBNO());
					return tabRef;
				}
			}
		}

		// search child subqueries which have no own query block after QST
		// but are merged into the given query block (any, if qBlock is null)
		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		SubqueryIterator subqItr = subquery.getChildSubqueries().iterator();
		while (subqItr.hasNext()) {
			Subquery childSubq = (Subquery) subqItr.next();
			// Children with their own explain query block are analyzed in their own group and
			// skipped; with a null qBlock any merged child is searched.
			if (qbMap.getQueryBlockInExplainTable(childSubq) == null
					&& (qBlock == null || qbMap.getQueryBlockMergedTo(childSubq)
							.getNo() == qBlock.getNo())) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"child subquery no."
											+ childSubq.getQBNO()
											+ " before QST is merged to query block no."
											+ (qBlock == null ? "null" : String.valueOf(qBlock.getNo()))
											+ " after QST");
				// The recursion passes the same qBlock, so a grandchild is searched only if it too
				// is merged into that block.
				TabRef qmTable = getTabRef(qBlock, childSubq, tableRef);
				if (qmTable != null) {

					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceEntry(CLASS_NAME,
								METHOD_NAME,
								"Returns correponding table reference "
										+ qmTable.getText() + " in child subquery no."
										+ childSubq.getQBNO()
										+ " before QST");

					return qmTable;
				}
			}
		}

		// if query block is a branch of union, search the parent subquery
		// of the matching union subquery
		if (qBlock != null
				&& (qBlock.getContext() == QBlockContext.UNION || qBlock
						.getContext() == QBlockContext.UNION_ALL)) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"query block no." + qBlock.getNo()
								+ " after QST is a branch of union query block");

			// The branch's parent block maps to the union subquery, and its parent subquery is
			// searched with a null qBlock so step two accepts any merged child; because of the
			// null, the union step is not repeated in that call.
			Subquery matchingUnion = qbMap
					.getSubqueryInQueryModel(qBlock.getParent());
			if (matchingUnion != null
					&& matchingUnion.getParentSubquery() != null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get matching union subquery no."
									+ matchingUnion.getQBNO()
									+ " and parent subquery no."
									+ matchingUnion.getParentSubquery().getQBNO()
									+ " before QST");
				TabRef qmTable = getTabRef(null, matchingUnion
						.getParentSubquery(), tableRef);
				if (qmTable != null) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceEntry(CLASS_NAME,
								METHOD_NAME,
								"Returns correponding table reference "
										+ qmTable.getText() + " before QST in query block no."
										+ qBlock.getNo() + " after QST");

					return qmTable;
				}
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"cannot find correponding base table in subquery no."
							+ subquery.getQBNO() + " for table reference no."
							+ tableRef.getTabNo());
		// Null tells getLineNumbers to use its fallbacks for this reference.
		return null;
	}
}
