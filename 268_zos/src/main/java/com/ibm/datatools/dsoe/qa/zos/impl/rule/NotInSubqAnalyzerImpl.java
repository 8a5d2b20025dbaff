/*
 * Raises query-rewrite warnings for NOT IN predicates over non-correlated subqueries whose left
 * column is a varying-length type on DB2 V8 or V9. The analyzer first groups the explain query
 * blocks by the parse-tree subquery they map to. It does this through the query block and
 * predicate mappings built by getQBlockPredMapping after prepare. Each predicate of every grouped
 * block is then tested. A match yields a warning with the predicate's line numbers, a severity
 * from the rule or the subquery's estimated rows, and a message chosen by hasIndex.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSSupportedDB2Version;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Rule analyzer built on AbstractRuleAnalyzerImpl; the fields explainInfo, qrInfoImpl and rule
 * used below are inherited, not declared here.
 */
public class NotInSubqAnalyzerImpl extends AbstractRuleAnalyzerImpl {

	public NotInSubqAnalyzerImpl() {
		// CLASS_NAME is an inherited field used as the class label in every trace call of this
		// analyzer.
		CLASS_NAME = NotInSubqAnalyzerImpl.class.getName();
	}

	@Override
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,"
				+ "QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts "
					+ "NOT IN(subq) analysis by ExplainInfo began at " + explainInfo.getBeginTime()
					+ " with query no." + explainInfo.getNo() + " and ParseInfo began at "
					+ parseInfo.getBeginTime() + " with explain timestamp "
					+ explainInfo.getQuery().getExplainTime());

		// Called before everything else; from here on the code reads the inherited explainInfo,
		// qrInfoImpl and rule fields rather than only the parameters.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);

		// Every return hands back this one list, so the result is never null; early returns leave
		// it empty.
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// Pruned queries skip all analysis and get an empty warning list.
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			try {
				// Builds the query block and predicate mappings that are read back from qrInfoImpl
				// just below; an unsupported DB2 version here ends the analysis with no warnings
				// instead of propagating.
				this.getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {
				QRTraceLogger
						.traceException(usve, CLASS_NAME, METHOD_NAME,
								"not supported DB2 version is found by Query Annotation");

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns no warning for internal error occurs");
				return warnings;
			}

			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
			PredicateMapping predMap = qrInfoImpl.getPredicateMapping();

			// Without either mapping no explain block or predicate can be tied to the parse tree,
			// so nothing can be checked.
			if (qbMap == null || predMap == null) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no warning by RI join predicate analysis without query block mapping");
				return warnings;
			}

			QueryBlockIterator qbItr = this.explainInfo.getQuery().getQueryBlocks().iterator();

			// Groups explain query blocks by the parse-tree subquery they resolve to; HashMap
			// iteration order is unspecified, so warnings may come out in any subquery order.
			HashMap<Subquery, LinkedList<QueryBlock>> subqQBMap = new HashMap<Subquery, LinkedList<QueryBlock>>();

			while (qbItr.hasNext()) {

				QueryBlock qBlock = qbItr.next();

				Subquery matchingSubq = qbMap.getSubqueryInQueryModel(qBlock); // query
																				// block
																				// is
																				// a
																				// subquery
				matchingSubq = matchingSubq == null ? qbMap.getSubqueryBelongTo(qBlock)
						: matchingSubq; // query block is in a subquery

				// Blocks that are neither a subquery nor inside one are not grouped.
				if (matchingSubq == null)
					continue;

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get matching subquery no.".concat(String.valueOf(matchingSubq.getQBNO()))
									.concat(" for query block no.").concat(String.valueOf(qBlock.getNo())));

				// Maps the subquery back to an explain block, falling back to the block it was
				// merged into, then re-derives the subquery from that block, so the grouping key
				// is the subquery owning a surviving explain block rather than the first one
				// found.
				QueryBlock matchingQB = qbMap.getQueryBlockInExplainTable(matchingSubq);
				matchingQB = matchingQB == null ? qbMap.getQueryBlockMergedTo(matchingSubq)
						: matchingQB;

				// query block is disappeared such as merged or not exists in
				// the explain table
				matchingSubq = qbMap.getSubqueryInQueryModel(matchingQB);
				if (matchingSubq == null || matchingQB == null)
					continue;

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get matching query block no.".concat(String.valueOf(matchingQB.getNo()))
									.concat(" for subquery no.").concat(String.valueOf(matchingSubq.getQBNO())));

				// Several blocks can share one key when they all resolve to the same surviving
				// block; each is appended to that key's list.
				if (subqQBMap.containsKey(matchingSubq)) {
					LinkedList<QueryBlock> qbList = subqQBMap.get(matchingSubq);
					qbList.add(qBlock);
					subqQBMap.put(matchingSubq, qbList);
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"put a query block no.".concat(String.valueOf(qBlock.getNo()))
										.concat(" for a matching subquery no.")
										.concat(String.valueOf(matchingSubq.getQBNO()))
										.concat(" which is already in the map"));
				} else {
					LinkedList<QueryBlock> qbList = new LinkedList<QueryBlock>();
					qbList.add(qBlock);
					subqQBMap.put(matchingSubq, qbList);
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"put a new subquery no.".concat(String.valueOf(matchingSubq.getQBNO()))
										.concat(" and matching query block no.")
										.concat(String.valueOf(qBlock.getNo())));
				}

			}

			// The grouping only decides which blocks are visited; each predicate is judged on its
			// own explain and parse-tree data.
			Iterator<Subquery> keySubqItr = subqQBMap.keySet().iterator();
			while (keySubqItr.hasNext()) {
				Subquery matchingSubq = keySubqItr.next();

				LinkedList<QueryBlock> qbList = subqQBMap.get(matchingSubq);

				QueryBlock[] qbs = new QueryBlock[qbList.size()];
				qbs = qbList.toArray(qbs);

				// Holds the estimated row count of the current predicate's right-hand block; it is
				// assigned just before a predicate is confirmed, so the severity below always uses
				// the current predicate's value.
				double wfSize = 0;

				for (int i = 0; i < qbs.length; i++) {

					boolean isCandidate = false;

					Predicates preds = qbs[i].getPredicates();
					FMPredicate fmP = null;

					if (preds != null && preds.size() > 0) {
						PredicateIterator predI = preds.iterator();

						while (predI.hasNext()) {
							Predicate pred = predI.next();
							// Reset per predicate so one candidate never carries over to the next.
							isCandidate = false;
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"Start checking predicate: " + pred.getText());

							// On the explain side the predicate must be a simple IN; whether it is
							// really NOT IN is only learned from the parse-tree predicate checked
							// further down.
							if (pred.getType() == PredicateType.SIMPLE
									&& pred.getOperator() == PredicateOperator.IN) {
								if (QRTraceLogger.isTraceEnabled())
									QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											"Predicate type=IN: check passed");

								if (pred.getRHS() == SideType.NONCORSUB) {
									if (QRTraceLogger.isTraceEnabled())
										QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												"Non-correlated subquery: check passed");

									// A predicate whose left side is not a column cannot pass,
									// since the type test needs the column.
									if (pred.getLeftColumn() != null) {
										int version = ((ExplainInfoImpl) explainInfo).getDB2Version();
										// In the test below && binds tighter than ||, so it reads
										// as (V8 and VARCHAR or VARG) or (V9 and VARG), and any
										// other version never passes; for example a VARCHAR column
										// passes on V8 but not on V9.
										ColumnType colType = pred.getLeftColumn().getType();

										// V8: VARCHAR or VARGRAPHIC, V9: VARGRAPHIC only
										if (version == QueryRewriteZOSSupportedDB2Version.DB2_V8
												.getMajorVersion() && (colType == ColumnType.VARCHAR || colType == ColumnType.VARG)
												|| version == QueryRewriteZOSSupportedDB2Version.DB2_V9
														.getMajorVersion() && colType == ColumnType.VARG) {

											if (QRTraceLogger.isTraceEnabled())
												QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
														"Column type=Varchar or Vargraphic: check passed");

											// Maps the explain predicate back to the parse tree;
											// only a basic predicate whose operator there is
											// NOT_IN goes on, and fmP keeps it for the warning's
											// line numbers.
											fmP = predMap.getPredInQueryModel(pred);
											if (fmP != null && fmP instanceof PredicateBasic
													&& ((PredicateBasic) fmP).getOperator() == PredicateBasicOperator.NOT_IN) {
												if (QRTraceLogger.isTraceEnabled())
													QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
															"Operator=NOT IN: check passed");
												wfSize = 0;
												if (pred.getRightQueryBlock() != null) {
													wfSize = pred.getRightQueryBlock().getRows();
												}
												// wfSize is reset for each predicate and set only
												// when the right-hand query block is non-null, so a
												// predicate with no right-hand block is never a
												// candidate. It must
												// exceed 1.0 row, so a one-row subquery result never
												// raises a warning.
												if (wfSize > 1.0) {
													if (QRTraceLogger.isTraceEnabled()) {
														QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
																"Workfile size>MINIMAL_WORKFILE_THRESHOLD(1.0): check passed");
														QRTraceLogger
																.traceInfo(CLASS_NAME, METHOD_NAME,
																		"Finish checking. Is a candidate predicate.");
													}
													isCandidate = true;
												}
											}
										}

									}
								}
							}

							// A non-candidate only writes a trace entry; nothing is added to the
							// warnings.
							if (false == isCandidate) {
								if (QRTraceLogger.isTraceEnabled())
									QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
											"Finish checking. Not a candidate predicate.");
							} else {

								// generateWarning comes from the superclass; the line numbers are
								// taken from the parse-tree predicate found above.
								QueryRewriteZOSWarningImpl warning = generateWarning();
								warning.setLineNumbers(fmP.getLineNumbers());

								// A user-set severity other than SYSDEFAULT always wins; otherwise
								// more than 1000 estimated rows gives HIGH, and anything above 1
								// up to 1000 stays MEDIUM, so 1500 rows gives HIGH and 50 rows
								// gives MEDIUM.
								QueryRewriteZOSWarningSeverity severity = QueryRewriteZOSWarningSeverity.MEDIUM;
								if (this.rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT)
									severity = this.rule.getUserSpecifiedSeverity();
								else if (wfSize > 1000.0)
									severity = QueryRewriteZOSWarningSeverity.HIGH;
								warning.setWarningSeverity(severity);

								// The message depends on the index check, not on the severity: the
								// rule's LOW message ID is used when an index exists and its HIGH
								// message ID when none does, both with no tokens.
								boolean hasIndex = hasIndex(pred, predMap, qbMap);
								Object[] tokens = null;
								OSCMessage msg = null;
								if (hasIndex) {
									msg = new OSCMessage(
											this.rule.getMessageID(QueryRewriteZOSWarningSeverity.LOW)
													.toString(), tokens);
								} else {
									msg = new OSCMessage(
											this.rule.getMessageID(QueryRewriteZOSWarningSeverity.HIGH)
													.toString(), tokens);
								}

								warning.setMessage(msg);
								warnings.add(warning);
							}
						}

					}

				}
			}

			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						String.valueOf(warnings.size()).concat(
								" warnings are generated by NOT IN(SUBQ) analysis successfully"));

		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish NOT IN(subq) analysis by ExplainInfo began at "
					+ explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
					+ " and ParseInfo began at " + parseInfo.getBeginTime()
					+ " with explain timestamp " + explainInfo.getQuery().getExplainTime());
		return warnings;
	}

	/**
	 * Reports whether the table behind the first select-list column of the predicate's right-hand
	 * subquery has any index with a key on a column of that name; a subquery the mapping cannot
	 * find, a non-basic subquery, or a first item that is not a plain column all give false.
	 */
	private boolean hasIndex(Predicate pred, PredicateMapping predMap, QueryBlockMapping qbMap) {
		String methodName = "hasindex(pred, predMap)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(
					CLASS_NAME,
					methodName,
					"Start checking the index status in the selected items in the subquery");
		boolean hasIndex = false;
		QueryBlock qb = pred.getRightQueryBlock();
		Subquery sq = qbMap.getSubqueryInQueryModel(qb);
		// qb is the right-hand query block, which is non-null here because the caller only makes a
		// predicate a candidate when its right-hand block has a row count above 1.0.
		Plans pls = qb.getPlans();
		if (sq != null && sq instanceof SubqueryBasic) {
			SubqueryBasicImpl sbi = (SubqueryBasicImpl) sq;
			ListItemIterator lii = sbi.getSelClause().getListItems().iterator();
			// Only the first select-list item is examined; later items are ignored.
			if (lii.hasNext()) {
				ListItem li = lii.next();
				if (li instanceof ListItemColumn) {
					ListItemColumn lic = (ListItemColumn) li;
					FMColumnImpl cil = (FMColumnImpl) lic.getColumn();
					// The column is identified by its table reference number and name, which are
					// matched against the right-hand block's plan rows.
					int tNo = cil.getTabRef().getTNO();
					String cName = cil.getName();

					PlanIterator pi = pls.iterator();
					while (pi.hasNext()) {
						Plan pl = pi.next();
						TableRef tr = pl.getTableRef();
						if (tr == null)
							continue;
						// Only plan rows for the same table number are checked; a missing table
						// reference, table or index list skips that plan row rather than failing.
						if (tr.getTabNo() == tNo) {
							Table t = tr.getTable();
							if (t == null)
								continue;
							Indexes ixs = t.getIndexes();
							if (ixs == null)
								continue;
							IndexIterator ixi = ixs.iterator();
							while (ixi.hasNext()) {
								Index ix = ixi.next();
								// Any key position counts, not just the leading key, and names
								// match ignoring case; the loops keep running after a match, which
								// leaves the result true but still scans every index.
								KeyIterator ki = ix.getKeys().iterator();
								while (ki.hasNext()) {
									Key k = ki.next();
									Column c = k.getColumn();
									if (c != null) {
										if (c.getName() != null && c.getName().equalsIgnoreCase(cName)) {
											hasIndex = true;

										}
									}
								}
							}
						}

					}

				}

			}

		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceInfo(CLASS_NAME, methodName,
					"Finish checking the index status in the selected items in the subquery. hasIndex="
							.concat(String.valueOf(hasIndex)));
		return hasIndex;
	}

}
