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
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.JoinTabOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The implementation of rule analyzer for predicate push down rule
 * 
 * 
 */
public class PredPushDownAnalyzerImpl extends AbstractRuleAnalyzerImpl implements
		QueryRewriteZOSRuleAnalyzer {
	{
		CLASS_NAME = PredPushDownAnalyzerImpl.class.getName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.qa.zos.impl.rule.AbstractRuleAnalyzerImpl#analyze(java.sql.Connection, com.ibm.datatools.dsoe.explain.zos.ExplainInfo, com.ibm.datatools.dsoe.parse.zos.ParseInfo, com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl, com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl)
	 */
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, OSCSQLException,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts predicate push down analysis by ExplainInfo began at ")
									.append(explainInfo.getBeginTime())
									.append(" with query no.")
									.append(explainInfo.getNo())
									.append(" and ParseInfo began at ")
									.append(parseInfo.getBeginTime())
									.append(" with explain timestamp ")
									.append(explainInfo.getQuery()
											.getExplainTime()).toString());
		}
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl,
				qrAnalysisInfoImpl);

		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		// get query block mapping for current SQL
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			try {
				// Builds the query block and predicate mappings in the analysis info; the mappings
				// read below depend on this call having run first.
				getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {
				QRTraceLogger
						.traceException(usve, CLASS_NAME, METHOD_NAME,
								"not supported DB2 version is found by Query Annotation");
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns no warning for internal error occurs");
				return warnings;
			}
			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
			// no query block mapping, exit
			if (qbMap == null) {
				QRTraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns no warning by predicate push down analysis without query block mapping");
				return warnings;
			}
			TabRefIterator tabrefItr = this.parseInfo.getStatement()
					.getTabRefs().iterator();
			while (tabrefItr.hasNext()) {
				TabRef tabRef = tabrefItr.next();
				// only consider table expression
				if (tabRef instanceof TableExpr) {
					TableExpr tableExpr = (TableExpr) tabRef;
					// skip if top subquery of the table expression contains non-deterministic select item
					Subquery subquery = tableExpr.getTopSubquery();
					if (hasNonDetmnSelItem(subquery))
						continue;
					QueryBlock qBlock = qbMap
							.getQueryBlockInExplainTable(subquery);
					QueryBlock[] allMatchingQBs = qbMap
							.getAllQueryBlocksInExplainTable(subquery);
					// keep on analyzing if matching query block is found and it is not
					// top level query block after QST
					if (qBlock != null
							&& qBlock.getContext() != QBlockContext.TOP_LEVEL
							&& allMatchingQBs.length == 1) {
						QRTraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										new StringBuilder(
												"get matching query block no.")
												.append(qBlock.getNo())
												.append(" which is not top level query block after QST for table expression ")
												.append(tabRef.getText())
												.toString());
						// look for predicate to be push down
						HashMap predColListMap = this.findPushDownCandidates(
								tableExpr, qBlock);
						// generate warning for each predicate
						Iterator mapItr = predColListMap.keySet().iterator();
						while (mapItr.hasNext()) {
							FMPredicate pdPred = (FMPredicate) mapItr.next();
							LinkedList[] colLists = (LinkedList[]) predColListMap
									.get(pdPred);
							// colLists[0] holds all pushed-to columns and colLists[1] the ones
							// that can match an index, as built by findPushDownCandidates.
							FMColumn[] pdCols = new FMColumn[colLists[0].size()];
							pdCols = (FMColumn[]) colLists[0].toArray(pdCols);
							FMColumn[] idxPDCols = new FMColumn[colLists[1]
									.size()];
							idxPDCols = (FMColumn[]) colLists[1]
									.toArray(idxPDCols);
							QueryRewriteZOSWarningImpl warning = generateWarning();
							generateSeverityAndMessage(warning, pdPred,
									tableExpr, qBlock, pdCols, idxPDCols);
							warnings.add(warning);
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder(
														"generate a warning for predicate ")
														.append(pdPred
																.getText())
														.toString());
							}
						}
					}
				}
			}
		}

		QRTraceLogger
				.traceInfo(
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder().append(warnings.size())
								.append(" warnings are generated by predicate push down analysis successfully")
								.toString());
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Finishes predicate push down analysis by ExplainInfo began at ")
									.append(explainInfo.getBeginTime())
									.append(" with query no.")
									.append(explainInfo.getNo())
									.append(" and ParseInfo began at ")
									.append(parseInfo.getBeginTime())
									.append(" with explain timestamp ")
									.append(explainInfo.getQuery()
											.getExplainTime()).toString());

		}
		return warnings;
	}

	/**
	 * Generate severity and message for the push down warning
	 * 
	 * @param warning
	 * @param qmPred
	 * @param tableExpr
	 * @param qbPushIn
	 * @param colsPushTo
	 * @param idxColsPushTo
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 * @throws QueryRewriteZOSExplainInfoMissingException
	 */
	private void generateSeverityAndMessage(
			QueryRewriteZOSWarningImpl warning, FMPredicate qmPred,
			TableExpr tableExpr, QueryBlock qbPushIn,
			FMColumn[] colsPushTo, FMColumn[] idxColsPushTo)
			throws QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException, OSCSQLException {
		final String METHOD_NAME = "generateSeverityAndMessage(QueryRewriteWarningImpl,FMPredicate,TableExpr,QueryBlock,FMColumn[],FMColumn[])";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to generate warning severity and message for push down predicate ")
									.append(qmPred.getText())
									.append(" into table expression ")
									.append(tableExpr.getName()).toString());

		// The predicate counts as indexable only when every pushed-to column also has an
		// index-matchable counterpart, for example 2 pushed-to columns and 2 indexable columns; 2
		// against 1 makes it false.
		boolean indexable = colsPushTo.length == idxColsPushTo.length; // indexable flag is used to set the severity
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder("indexable is ").append(indexable)
									.append(" for ").append(colsPushTo.length)
									.append(" columns pushed to while ")
									.append(idxColsPushTo.length)
									.append(" columns can be considered as indexable")
									.toString());

		// if all pushed-to columns reference to one unique base table,
		// the pushed-in predicate will possibly match with an index on the unique table

		FMColumn[] pdCols = colsPushTo, idxPdCols = idxColsPushTo; // the columns pushed from the parent table expression to the inner table expression
																   // have the corresponding columns pushed to in the inner table expression
		TabRef uniqTabPushTo = null; // get the unique table pushed to, which can be a base table or a table expression
		TableExpr tabExprPushIn = null; // get the table reference which has been pushed in
		// Each pass descends one level: if all pushed-to columns belong to one nested table
		// expression, the columns are re-mapped into that expression and the search repeats, until
		// a base table, no unique table, or a non-pushable expression is reached.
		do {
			LinkedList newColPushToList = new LinkedList();
			LinkedList newIdxColPushToList = new LinkedList();
			uniqTabPushTo = getUniqueTabRefPushTo(pdCols,
					newColPushToList, newIdxColPushToList);
			// if there is a unique table expression pushed to,
			// it should be further analyzed to find an unique base table reference pushed to
			if (uniqTabPushTo != null && uniqTabPushTo instanceof TableExpr) {
				tabExprPushIn = (TableExpr) uniqTabPushTo;
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"table expression pushed into is ")
											.append(tabExprPushIn.getText())
											.toString());

				// replace with the new list of push-down columns
				pdCols = new FMColumn[newColPushToList.size()];
				pdCols = (FMColumn[]) newColPushToList.toArray(pdCols);
				idxPdCols = new FMColumn[newIdxColPushToList.size()];
				idxPdCols = (FMColumn[]) newIdxColPushToList
						.toArray(idxPdCols);
				// indexable can only turn from true to false inside the loop, never back, so one
				// lost indexable column at any nesting level lowers the result.
				if (pdCols.length != idxPdCols.length) {
					indexable = false;
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("indexable is ")
											.append(indexable).append(" for ")
											.append(pdCols.length)
											.append(" columns pushed to while ")
											.append(idxPdCols.length)
											.append(" columns can be considered as indexable")
											.toString());
				}
			}
		} while (uniqTabPushTo != null && uniqTabPushTo instanceof TableExpr);

		// LOW is the default; a user-specified severity replaces it at once, so later index and
		// selectivity checks can only raise it when the rule is left at the system default.
		QueryRewriteZOSWarningSeverity severity = QueryRewriteZOSWarningSeverity.LOW;
		if (rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
			severity = rule.getUserSpecifiedSeverity();
		}
		// When no unique table is found, severity stays at its starting value and only the target
		// table expression is settled for the message.
		if (uniqTabPushTo == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"no unique table reference pushed to is found");
			// if table reference pushed in is not set
			if (tabExprPushIn == null) {
				// set to the table expression probably reference to
				tabExprPushIn = tableExpr;
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"table expression pushed into is ")
											.append(tabExprPushIn.getText())
											.toString());
			}
			// if cannot find unique base table in table expression,
			// keep the default severity
		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"unique table reference pushed to is found: ")
										.append(uniqTabPushTo.getText())
										.toString());

			// if table reference pushed in is not set
			if (tabExprPushIn == null) {
				// set to the table expression probably reference to
				tabExprPushIn = tableExpr;
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"table expression pushed into is ")
											.append(tabExprPushIn.getText())
											.toString());
			}
			if (uniqTabPushTo instanceof FMTable) {
				if (indexable) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"find unique base table pushed to: ")
												.append(uniqTabPushTo
														.getText()).toString());
					QueryBlockMapping qbMap = qrInfoImpl
							.getQueryBlockMapping();
					Subquery exprSubq = tabExprPushIn.getTopSubquery();
					QueryBlock tabExprQB = qbMap
							.getQueryBlockInExplainTable(exprSubq);
					if (tabExprQB != null) {
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"get matching query block no.")
													.append(tabExprQB.getNo())
													.toString());
						Plan planPushTo = getPlan(uniqTabPushTo, tabExprQB);
						if (planPushTo != null) {
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder(
														"get corresponding plan no.")
														.append(planPushTo
																.getNo())
														.toString());
							Table tablePushTo = planPushTo.getTableRef()
									.getTable();
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder(
														"get corresponding base table after QST ")
														.append(tablePushTo
																.getCreator())
														.append(".")
														.append(tablePushTo
																.getName())
														.toString());
							if (rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
								severity = rule.getUserSpecifiedSeverity();
							} else {
								boolean hasIdx = true;
								// The loop stops at the first pushed-to column with no index on
								// the base table; pdCols[i] is used only to name the column in
								// trace output, indexed in step with idxPdCols.
								for (int i = 0; i < idxPdCols.length
										&& hasIdx; i++) {
									Index idx = getIndexOnColumn(
											idxPdCols[i], tablePushTo);
									// index on this column is found
									if (idx != null) {
										if (QRTraceLogger.isTraceEnabled())
											QRTraceLogger
													.traceInfo(
															CLASS_NAME,
															METHOD_NAME,
															new StringBuilder(
																	"index ")
																	.append(idx
																			.getName())
																	.append(" is found on column ")
																	.append(pdCols[i]
																			.getText())
																	.append(" in table ")
																	.append(tablePushTo
																			.getName())
																	.toString());
									}
									// no index on this column is found
									else {
										hasIdx = false;
										if (QRTraceLogger.isTraceEnabled())
											QRTraceLogger
													.traceInfo(
															CLASS_NAME,
															METHOD_NAME,
															new StringBuilder(
																	"no index is found on column ")
																	.append(pdCols[i]
																			.getText())
																	.append(" in table ")
																	.append(tablePushTo
																			.getName())
																	.toString());
									}
								}

								// check other stage-1 predicates' selectivity
								if (hasIdx) {
									// The checks look at the other stage-1 predicates on the same
									// plan, with 0.3 passed as the selectivity bound used to call
									// a predicate discriminating.
									boolean[] props = checkPredProps(
											planPushTo, null, 0.3);
									boolean stg1Pd = props[0];
									boolean stg1DataTypePd = props[1];
									boolean discriminPd = props[2];
									// set to HIGH severity if no indexable, no stage-1 predicates can be found
									if (!(stg1Pd | stg1DataTypePd)) {
										severity = QueryRewriteZOSWarningSeverity.HIGH;
										if (QRTraceLogger.isTraceEnabled())
											QRTraceLogger
													.traceInfo(
															CLASS_NAME,
															METHOD_NAME,
															new StringBuilder(
																	"set HIGH severity because neither indexable nor stage-1 predicate on table ")
																	.append(tablePushTo
																			.getName())
																	.toString());

									}
									// set to MEDIUM severity if there's no discriminating stage-1 predicate
									else if (!discriminPd) {
										severity = QueryRewriteZOSWarningSeverity.MEDIUM;
										QRTraceLogger
												.traceInfo(
														CLASS_NAME,
														METHOD_NAME,
														new StringBuilder(
																"set MEDIUM severity because other stage-1 predicates are worse selective on table ")
																.append(tablePushTo
																		.getName())
																.toString());
									}
								}

							}
						}
					}
				}
			}

		}

		// The message takes exactly two tokens: the predicate text and the name of the table
		// expression it would be pushed into; tabExprPushIn is always set by this point, either in
		// the loop or from tableExpr.
		String[] tokens = new String[2];
		tokens[0] = qmPred.getText();
		tokens[1] = tabExprPushIn.getName();
		OSCMessage msg = new OSCMessage(rule.getMessageID(severity).toString(), tokens);

		warning.setWarningSeverity(severity);
		warning.setMessage(msg);
		warning.setLineNumbers(qmPred.getLineNumbers());

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Finish to generate warning severity ")
									.append(warning.getWarningSeverity()
											.toString())
									.append(" and message tokens: ")
									.append(tokens[0]).append(", ")
									.append(tokens[1]).toString());

	}

	/**
	 * Get the unique table pushed to if it can be pushed in by analyzing all
	 * the columns pushed to
	 * 
	 * @param colsPushTo
	 * @param newColsPushTo
	 *            new pushed-to columns generated for index matching which obey the external limitation, such as push
	 *            down to table expression, left side of LEFT OUTER JOIN predicate is the right side of OUTER JOIN
	 * @param newIdxPDColList
	 *            new pushed-to columns which can eventually match with index
	 * @return table reference if all column pushed to belong to the same
	 *         table, otherwise null
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 */
	private TabRef getUniqueTabRefPushTo(FMColumn[] colsPushTo,
			LinkedList newColsPushTo, LinkedList newIdxPDColList)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "getUniqueTabRefPushTo(FMColumn[],LinkedList,LinkedList)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to get the unique table reference pushed to");

		TabRef uniqTabRefPushTo = null;
		boolean isPushToUniqTab = true;
		// Tables are compared by TNO, not by object identity; the loop stops at the first column
		// whose table number differs from the first column's.
		for (int i = 0; i < colsPushTo.length && isPushToUniqTab; i++) {
			TabRef tabrefPushTo = colsPushTo[i].getTabRef();
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"get a table reference push to no.")
										.append(tabrefPushTo.getTNO())
										.append(": ")
										.append(tabrefPushTo.getText())
										.toString());
			if (uniqTabRefPushTo == null) {
				uniqTabRefPushTo = tabrefPushTo;
			} else if (uniqTabRefPushTo.getTNO() != tabrefPushTo.getTNO()) {
				isPushToUniqTab = false;
			}
		}
		// An empty column array yields no unique table, so null is returned.
		if (isPushToUniqTab && colsPushTo.length > 0) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"find a unique table reference pushed to ")
										.append(uniqTabRefPushTo.getText())
										.toString());
			// return the unique table reference if it is not a table expression
			if (!(uniqTabRefPushTo instanceof TableExpr)) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns a unique table reference pushed to which is not a table expression ")
											.append(uniqTabRefPushTo.getText())
											.toString());
				return uniqTabRefPushTo;
			}

			// call isColsPushToInNullPaddedTabRef method to get the actual new columns pushed to before QST which obey the external limitation,
			// such as push down to table expression, left side of LEFT OUTER JOIN predicate is the right side of OUTER JOIN
			// and the new columns for index matching which can eventually match with index
			boolean canPushTo = true;
			// If any column maps to a null-padded table inside the nested table expression, the
			// expression cannot be pushed into again and null is returned, which ends the descent
			// in the caller.
			for (int i = 0; i < colsPushTo.length && canPushTo; i++) {
				if (isColsPushToInNullPaddedTabRef(uniqTabRefPushTo,
						colsPushTo[i], newColsPushTo, newIdxPDColList)) {
					canPushTo = false;
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("column ")
											.append(colsPushTo[i].getName())
											.append(" refers to null padded table reference in table expression ")
											.append(uniqTabRefPushTo.getText())
											.toString());
				}
			}

			if (canPushTo) {
				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns a unique table reference pushed to which is a table expression can be pushed into again: ")
										.append(uniqTabRefPushTo.getText())
										.toString());
				return uniqTabRefPushTo;
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"No unique table reference pushed to is found");
		return null;
	}

	/**
	 * Check if the table expression contains non-deterministic select
	 * items; currently always false
	 * 
	 * @param subquery
	 * @return
	 */
	private boolean hasNonDetmnSelItem(Subquery subquery) {
		// Always returns false, so no table expression is ever skipped by this check.
		return false;
	}

	/**
	 * Find all pushing down candidates for a table expression
	 * 
	 * @param tableExpr
	 * @param qBlock
	 * @return HashMap which maps a predicate to its pushed-to columns, key is
	 *         predicate, value is an array of two LinkedLists: the pushed-to
	 *         columns and the pushed-to columns which can match with indexes
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 */
	private HashMap findPushDownCandidates(TableExpr tableExpr,
			QueryBlock qBlock)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "findPushDownCandidates(QueryBlock,TabRef)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to find candidate predicates for push down to table expression ")
									.append(tableExpr.getText())
									.append(" and query block no.")
									.append(qBlock.getNo()).toString());

		QueryBlock parentQBlock = qBlock.getParent();
		// exit if top query block
		if (parentQBlock == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("matching query block no.")
								.append(qBlock.getNo())
								.append(" is top query block for table expression ")
								.append(tableExpr.getText()).toString());
			// A top query block has no parent block whose predicates could be pushed down, so an
			// empty map is returned.
			return new HashMap(0);
		}
		Predicate expWhereRoot = parentQBlock.getWhereRootPredicate();
		// exit if no predicate in the WHERE clause of the parent query block
		if (expWhereRoot == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"get no predicate in WHERE clause in query block no.")
								.append(parentQBlock.getNo()).toString());
			return new HashMap(0);
		}

		// since predicate used for push down may be further revised to match with index,
		// predColMap stores the predicate and its pushed-to columns so that later we can assign
		// correct pushed-to FMColumns for the pushed-down predicate
		HashMap predColMap = new HashMap(expWhereRoot.getChildren().size());
		LinkedList pdColList = new LinkedList();
		// both pdColList and idxPDColList are renewed per child, so each candidate keeps its own
		// pushed-to and indexable columns.
		LinkedList idxPDColList = new LinkedList();
		if (expWhereRoot.getType() == PredicateType.AND) {
			PredicateIterator predItr = expWhereRoot.getChildren().iterator();
			while (predItr.hasNext()) {
				Predicate childPred = (Predicate) predItr.next();
				pdColList = new LinkedList();
				idxPDColList = new LinkedList();
				// The children of an AND root are not expected to be ANDs themselves, so such a
				// child is skipped.
				if (childPred.getType() == PredicateType.AND) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Internal error: find a child AND predicate: ")
												.append(childPred.getText())
												.append(" of an AND predicate: ")
												.append(expWhereRoot.getText())
												.toString());
					continue;
				} else if (childPred.getType() == PredicateType.OR
						|| childPred.getRHS() == SideType.NONCORSUB
						|| childPred.getRHS() == SideType.SUBQUERY) {
					FMPredicate pdPred = isQualified(childPred, tableExpr,
							pdColList, idxPDColList);
					if (pdPred != null) {
						LinkedList[] colLists = new LinkedList[2];
						colLists[0] = pdColList;
						colLists[1] = idxPDColList;
						predColMap.put(pdPred, colLists);
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"find a candidate predicate for push down: ")
													.append(pdPred.getText())
													.toString());
					}
				}
			}
		} else if (expWhereRoot.getType() == PredicateType.OR
				|| expWhereRoot.getRHS() == SideType.NONCORSUB
				|| expWhereRoot.getRHS() == SideType.SUBQUERY) {
			FMPredicate pdPred = isQualified(expWhereRoot, tableExpr,
					pdColList, idxPDColList);
			if (pdPred != null) {
				LinkedList[] colLists = new LinkedList[2];
				colLists[0] = pdColList;
				colLists[1] = idxPDColList;
				predColMap.put(pdPred, colLists);
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"find a candidate predicate for push down: ")
											.append(pdPred.getText())
											.toString());
			}

		}

		QRTraceLogger
				.traceExit(
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder("Find ")
								.append(predColMap.size())
								.append(" candidate predicates for push down to table expression ")
								.append(tableExpr.getText())
								.append(" and query block no.")
								.append(qBlock.getNo()).toString());
		return predColMap;

	}

	/**
	 * check if a predicate can be pushed down and return the qualified predicate
	 * 
	 * @param expPred
	 * @param tableExpr
	 * @param pdColList
	 *            qualified predicates pushed-to columns (A column pushes to this column)
	 * @param idxPDColList
	 *            columns which can match with index and can be push-to for this predicate
	 * @return predicate in the model if it is qualified, otherwise null
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 */
	private FMPredicate isQualified(Predicate expPred, TableExpr tableExpr,
			LinkedList pdColList, LinkedList idxPDColList)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "isQualified(Predicate,TableExpr,LinkedList,LinkedList)";
		QRTraceLogger
				.traceEntry(
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder(
								"Starts to check if predicate ")
								.append(expPred.getText())
								.append(" is qualified to be pushed down into table expression ")
								.append(tableExpr.getText()).toString());
		PredicateMapping predMap = qrInfoImpl.getPredicateMapping();
		if (predMap == null) {
			QRTraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns no qualified predicate because of internal error: cannot get predicate mapping");
			return null;
		}

		if (expPred.getType() == PredicateType.SIMPLE) {
			// skip predicates with a correlated subquery on either side
			if (expPred.getLHS() == SideType.CORSUB
					|| expPred.getRHS() == SideType.CORSUB) {
				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns no qualified predicate for correlated subquery in predicate after QST: ")
										.append(expPred.getText()).toString());
				return null;
			}

			PredicateBasic qmPred = (PredicateBasic) predMap.getPredInQueryModel(expPred);
			if (qmPred == null) {
				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns no qualified predicate because cannot get matching predicate before QST for predicate after QST: ")
										.append(expPred.getText()).toString());
				return null;
			}
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"get matching predicate before QST: ")
										.append(qmPred.getText()).toString());
			// checking if the columns within predicate only
			// belongs to the table expression
			LHS lhs = qmPred.getLHS();
			RHS rhs = qmPred.getRHS();
			QueryBlock actualQB = expPred.getQblock();
			// Both sides of the predicate are checked; every underlying column must belong to the
			// target table expression, otherwise the predicate is rejected.
			for (int i = 0; i < 2; i++) {
				FMColumn[] distCols = (i == 0) ? getDistinctColumns(lhs)
						: getDistinctColumns(rhs);
				for (int j = 0; j < distCols.length; j++) {
					FMColumn[] actualCols = getActualColumn(distCols[j],
							actualQB);
					if (actualCols == null)
						return null;
					for (int k = 0; k < actualCols.length; k++) {
						if (actualCols[k].getTabRef().getTNO() != tableExpr
								.getTNO()) {
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder(
														"Returns no qualified predicate because column ")
														.append(actualCols[k]
																.getText())
														.append(" does not refer to table ")
														.append(tableExpr
																.getText())
														.toString());
							return null;
						}
						// cannot push down a predicate de-generated from null
						// padded table references to other null padded table which
						// will be added to FROM clause during query rewrite
						else if (isColsPushToInNullPaddedTabRef(tableExpr,
								actualCols[k], pdColList, idxPDColList)) {
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder(
														"Returns no qualified predicate because column ")
														.append(actualCols[k]
																.getText())
														.append(" in table expression ")
														.append(tableExpr
																.getName())
														.append(" refers to null padded table")
														.toString());
							return null;
						}
					}
				}
			}

			Column idxCol = getIndexableColumn(expPred);
			if (idxCol == null) {
				// A predicate with no indexable column clears its own index list.
				idxPDColList.clear();
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns not indexable qualified predicate before QST: ")
											.append(qmPred.getText())
											.toString());
			} else {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns indexable qualified predicate before QST: ")
											.append(qmPred.getText())
											.append(" on column after QST: ")
											.append(idxCol.getName())
											.toString());
			}
			return qmPred;
		} else {
			// find matching predicate
			FMPredicate parentPred = null;
			PredicateIterator predItr = expPred.getChildren()
					.iterator();
			while (predItr.hasNext()) {
				Predicate childPred = (Predicate) predItr.next();
				// if any child is not qualified, then the parent predicate
				// cannot be pushed-down
				FMPredicate qmPred = isQualified(childPred, tableExpr,
						pdColList, idxPDColList);
				if (qmPred == null) {
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns no qualified predicate before QST for not qualified predicate after QST: ")
											.append(expPred.getText())
											.toString());
					return null;
				}
				if (parentPred == null) {
					parentPred = qmPred.getParent();
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"get parent predicate before QST: ")
										.append(parentPred.getText())
										.toString());
				}
			}
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns qualified predicate before QST: ")
						.append(parentPred.getText())
						.append(" for predicate after QST: ")
						.append(expPred.getText())
						.toString());
			return parentPred;
		}

	}

	/**
	 * check the columns can be pushed down into a table expression
	 * 
	 * @param tabExpr
	 * @param tabExprCol
	 *            the column on which a predicate is pushed down
	 * @param pdColList
	 *            qualified predicates pushed-to columns, contains no duplicated
	 *            columns
	 * @param idxPDColList
	 *            columns which can match with index and can be push-to for this predicate
	 * @return true if the corresponding columns referred in table expression
	 *         referred to null padded table references
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 */
	private boolean isColsPushToInNullPaddedTabRef(TabRef tabExpr,
			FMColumn tabExprCol, LinkedList pdColList, LinkedList idxPDColList)
			throws QueryRewriteZOSParseTreeInfoMissingException {
		final String METHOD_NAME = "isColsPushToInNullPaddedTabRef(TabRef,FMColumn,LinkedList,LinkedList)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to check if the corresponding columns pushed to in table expression ")
									.append(tabExpr.getText())
									.append(" for column ")
									.append(tabExprCol.getName())
									.append(" refer to null padded table references")
									.toString());

		Subquery tabexprSubq;
		ListItems items;
		// Only table expressions and common table expressions have select items to follow; any
		// other table reference ends the check with false and adds nothing to the lists.
		if (tabExpr instanceof TableExpr) {
			tabexprSubq = ((TableExpr) tabExpr)
					.getTopSubquery();
			items = ((TableExpr) tabExpr)
					.getListItemsFromColumn(tabExprCol);
		} else if (tabExpr instanceof CommonTableExpr) {
			tabexprSubq = ((CommonTableExpr) tabExpr)
					.getTopSubquery();
			items = ((CommonTableExpr) tabExpr)
					.getListItemsFromColumn(tabExprCol);
		} else {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false for table reference which is not table expression: ")
										.append(tabExpr.getText()).toString());
			return false;
		}

		if (items == null) {
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger
						.traceError(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Cannot get corresponding select items for column ")
										.append(tabExprCol.getText())
										.append(" in ParseInfo, throwing exception...")
										.toString());
			// Missing select items for a column of the table expression means parse and explain
			// information disagree, which is reported as an exception instead of as a refusal to
			// push down.
			throw new QueryRewriteZOSParseTreeInfoMissingException(null);
		}

		// cannot push down in table expressions containing null padded table
		// references
		LinkedList padTabRefList = new LinkedList();
		this.findNullPaddedTabRef(tabexprSubq, padTabRefList);

		FMColumn[] distCols = null;
		distCols = getColumnsInTableExpr(tabExprCol, tabExpr, false);

		// any index pushdown is based on the actual columns obtained in above
		// statement except the only one case for
		// simple select * from table expression where only one select item
		boolean isActual = true;
		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		QueryBlock matchingQB = qbMap.getQueryBlockInExplainTable(tabexprSubq);

		// A table expression with no query block of its own may have been merged into another
		// block; only when neither lookup finds a block is the parse tree treated as incomplete.
		if (matchingQB == null) {
			matchingQB = qbMap.getQueryBlockMergedTo(tabexprSubq);
			if (matchingQB == null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Cannot find matching or merged query block for table expression ")
											.append(tabExpr.getText())
											.append(", throwing exception ...")
											.toString());
				throw new QueryRewriteZOSParseTreeInfoMissingException(null);
			}
		}

		for (int i = 0; i < distCols.length; i++) {
			TabRef tabRef = distCols[i].getTabRef();

			// if reference null padded table, will add an extra table during
			// query rewrite
			if (padTabRefList.contains(tabRef)) {
				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true because column ")
										.append(tabExprCol.getText())
										.append(" refers to a null padded table within table expression ")
										.append(tabExpr.getText()).toString());
				return true;

			} else {
				// isActual is reset for every column, so after the loop it reflects only the last
				// distinct column; the single-item check below depends on that last value.
				isActual = true;
				// a column referring to a workfile cannot be pushed to
				if (tabRef instanceof WorkFile) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns true because column ")
												.append(distCols[i].getText())
												.append(" refer to workfile ")
												.append(tabRef.getText())
												.append(" in table expression ")
												.append(tabExpr.getText())
												.toString());
					return true;
				} else if (tabRef instanceof TableExpr
						|| tabRef instanceof CommonTableExpr) {
					Subquery exprSubq = null;
					if (tabRef instanceof TableExpr) {
						exprSubq = ((TableExpr) tabRef)
								.getTopSubquery();
					} else {
						exprSubq = ((CommonTableExpr) tabRef)
								.getTopSubquery();
					}

					// if table expression has been merged, then its related
					// columns are checked recursively
					if (qbMap.getQueryBlockInExplainTable(exprSubq) == null) {
						if (qbMap.getQueryBlockMergedTo(exprSubq) != null) {
							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder(
														"matching query block is not found for table expression ")
														.append(tabRef
																.getText())
														.append(" with top subquery no.")
														.append(exprSubq
																.getQBNO())
														.toString());
							// A nested table expression is treated as inlined only when it was
							// merged into the same query block as the outer table expression; then
							// its own columns are checked recursively instead of being recorded
							// here.
							if (qbMap.getQueryBlockMergedTo(exprSubq).getNo() == matchingQB
									.getNo()) {
								// Columns of a merged table expression are not added to pdColList
								// here, because the recursive call records the columns underneath
								// instead.
								isActual = false;
								if (QRTraceLogger.isTraceEnabled())
									QRTraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													new StringBuilder(
															"table expression ")
															.append(tabRef
																	.getText())
															.append(" is merged to table expression ")
															.append(tabExpr
																	.getText())
															.toString());

								// check if the corresponding columns in
								// expression referred to null
								// padded tables
								if (this.isColsPushToInNullPaddedTabRef(
										tabRef, distCols[i], pdColList,
										idxPDColList)) {
									QRTraceLogger
											.traceExit(
													CLASS_NAME,
													METHOD_NAME,
													new StringBuilder(
															"Returns true because column ")
															.append(distCols[i]
																	.getText())
															.append(" refers to null padded table reference in a merged table expression ")
															.append(tabRef
																	.getText())
															.toString());
									return true;
								}
							}
						}
					}
				}
				// if column has not been added before
				if (isActual) {
					// pdColList may already hold columns from earlier predicates' children or
					// earlier columns, so duplicates are skipped to keep one entry per column.
					if (!pdColList.contains(distCols[i])) {
						pdColList.add(distCols[i]);
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"add a column pushed to ")
													.append(distCols[i]
															.getName())
													.append(" in table reference ")
													.append(tabRef.getText())
													.toString());
					}

				}
			}
		}

		// select * from table expression containing only one listitemcolumn
		if (isActual && items.size() == 1) {
			ListItem item = (ListItem) items.iterator().next();
			if (item instanceof ListItemColumn) {
				FMColumn uniqCol = ((ListItemColumn) item)
						.getColumn();
				if (!idxPDColList.contains(uniqCol)) {
					idxPDColList.add(uniqCol);
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"add a column pushed to ")
												.append(uniqCol.getText())
												.append(" in a predicate in indexable pattern")
												.toString());
				}
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Return false because corresponding columns for column ")
									.append(tabExprCol.getName())
									.append(" of table expression ")
									.append(tabExpr.getText())
									.append(" do not refer to null padded table reference")
									.toString());
		return false;
	}

	/**
	 * find all null padded table references in left, right and full outer
	 * joins
	 * 
	 * @param subquery
	 * @param nullPadTabRefList
	 *            returned all null padded table references
	 */
	private void findNullPaddedTabRef(Subquery subquery,
			LinkedList nullPadTabRefList) {
		final String METHOD_NAME = "findNullPaddedTabRef(Subquery,LinkedList)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to find null padded table reference in subquery no.")
							.append(subquery.getQBNO()).toString());

		// A combined subquery (for example a UNION) has no FROM clause of its own, so each child
		// subquery is searched recursively and all results collect in the one shared list.
		if (subquery instanceof SubqueryCombined) {
			SubqueryIterator subqItr = subquery.getChildSubqueries().iterator();
			while (subqItr.hasNext()) {
				Subquery subq = (Subquery) subqItr.next();
				findNullPaddedTabRef(subq, nullPadTabRefList);
			}
		} else {
			FromItem padFromItem = null;
			FromItemIterator fromItr = ((SubqueryBasic) subquery).getFromClause()
					.getFromItems().iterator();
			while (fromItr.hasNext()) {
				FromItem fromItem = (FromItem) fromItr.next();

				// skip TabRef
				if (fromItem instanceof JoinTabRef) {
					JoinTabRef joinTabRef = (JoinTabRef) fromItem;
					// For a FULL OUTER JOIN both sides can be null-padded, so the whole join item
					// is taken; for LEFT only the right side and for RIGHT only the left side is
					// padded.
					if (joinTabRef.getOperator() == JoinTabOperator.FULL_OUTER_JOIN)
						padFromItem = fromItem;
					else if (joinTabRef.getOperator() == JoinTabOperator.LEFT_OUTER_JOIN)
						padFromItem = ((JoinTabRef) fromItem).getRHS()
								.getFromItem();
					else if (joinTabRef.getOperator() == JoinTabOperator.RIGHT_OUTER_JOIN)
						padFromItem = ((JoinTabRef) fromItem).getLHS()
								.getFromItem();
					if (padFromItem != null) {
						if (padFromItem instanceof JoinTabRef) {
							JoinTabRef padJoinTabRef = (JoinTabRef) padFromItem;
							TabRefIterator tabrefItr = padJoinTabRef
									.getTabRefs().iterator();
							while (tabrefItr.hasNext()) {
								TabRef padTabRef = (TabRef) tabrefItr
										.next();
								if (!nullPadTabRefList.contains(padTabRef)) {
									nullPadTabRefList.add(padTabRef);
									if (QRTraceLogger.isTraceEnabled())
										QRTraceLogger
												.traceInfo(
														CLASS_NAME,
														METHOD_NAME,
														new StringBuilder(
																"find a null padded outer join table reference ")
																.append(padTabRef
																		.getText())
																.toString());
								}
							}
						} else if (padFromItem instanceof TabRef) {
							TabRef padTabRef = (TabRef) padFromItem;
							if (!nullPadTabRefList.contains(padTabRef)) {
								nullPadTabRefList.add(padTabRef);
								if (QRTraceLogger.isTraceEnabled())
									QRTraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													new StringBuilder(
															"find a null padded outer join table reference ")
															.append(padTabRef
																	.getText())
															.toString());
							}
						}
					}
				}
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Finish finding null padded table reference in subquery no.")
							.append(subquery.getQBNO()).toString());
	}
}
