/*
 * Finds, in each query block of an explained query, local predicates on equi-join columns that
 * could be copied to the joined column, and reports a warning for each copy target that lacks a
 * similar predicate. analyze walks the query blocks. getJoinPredicates fills two per-block maps:
 * join column to its equi-joined columns, and join column to its table reference.
 * getLocalPredicateCandidates filters the block's predicates by operator, RHS kind and DB2 major
 * version. generateWarnings maps each candidate back to its parse-tree predicate, checks each
 * target with isTransitiveClosed and builds warnings through generateSeverityAndMessage. analyze
 * calls prepare with its arguments before any helper runs, and the helpers read inherited fields
 * such as explainInfo, rule and qrInfoImpl instead of parameters.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSSupportedDB2Version;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * 
 * This rule is used to give warnings when local predicates can be copied from one side of a join predicate
 * to another through transitive closure to improve the performance of the query. The local predicates
 * are:
 * <br>
 * <br>1. Simple predicates with =, LIKE (without '%' or with only a trailing '%', note that the string
 *        constant in LIKE should be aligned with the column in length) or range operator(<,>,<=,>=,
 *        BETWEEN, ...) in DB2 V8/V9.
 * <br>2. IN-list predicates or non-correlated subqueries in DB2 V8.
 * 
 * 
 *
 */
public class PTCAnalyzerImpl extends AbstractRuleAnalyzerImpl implements
		QueryRewriteZOSRuleAnalyzer {

	/**
	 * Constructor
	 */
	public PTCAnalyzerImpl() {
		// Set per instance so that the inherited trace calls report this class as their source.
		CLASS_NAME = PTCAnalyzerImpl.class.getName();
	}

	// make inheritance happy
	@Override
	public QueryRewriteZOSWarnings analyze(Connection connection,
			ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts predicate transitive closure analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no."
							+ explainInfo.getNo() + " and ParseInfo began at "
							+ parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());
		// Must run before the block loop, which iterates this.explainInfo rather than the
		// explainInfo parameter; the helpers likewise read inherited fields such as rule and
		// qrInfoImpl.
		prepare(connection, explainInfo, parseInfo, queryAnnotationInfoImpl,
				qrAnalysisInfoImpl);
		// Collects the warnings of all query blocks; it stays empty for a PRUNED query or when no
		// block qualifies.
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// PRUNED queries are not analyzed
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			QueryBlockIterator qbItr = this.explainInfo.getQuery()
					.getQueryBlocks().iterator();
			while (qbItr.hasNext()) {
				QueryBlock qb = (QueryBlock) qbItr.next();
				Predicate whereRoot = qb.getWhereRootPredicate();
				int nPreds = qb.getPredicates().size();
				// Both maps are rebuilt for each query block, so join columns of one block are
				// never paired with local predicates of another; nPreds only sets their initial
				// capacity.
				HashMap joinColMap = new HashMap(nPreds); // simply map one join column to another join column with AND in query block
				HashMap joinTabRefMap = new HashMap(nPreds);
				// The AND check comes first, so getJoinPredicates only runs on a block whose WHERE
				// root is a conjunction. A block with a single predicate or an OR root produces
				// nothing, and a block without a qualifying equi-join is skipped before any
				// candidate search.
				if ((whereRoot != null)
						&& (whereRoot.getType() == PredicateType.AND)
						&& (this.getJoinPredicates(qb, joinColMap, joinTabRefMap) > 0)) {
					Predicate[] localPreds = this
							.getLocalPredicateCandidates(qb, joinColMap);
					// A block without candidates skips warning generation, including the predicate
					// mapping lookup that it starts.
					if (localPreds.length > 0) {
						QueryRewriteZOSWarnings tmpWarnings = this
								.generateWarnings(joinColMap, joinTabRefMap,
										localPreds);
						warnings.add(tmpWarnings);
						QRTraceLogger.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								tmpWarnings.size()
										+ " warnings are generated in query block no."
										+ qb.getNo());
					}
				}
			}
		}
		QRTraceLogger
				.traceInfo(CLASS_NAME, METHOD_NAME, warnings.size()
						+ " warnings are generated by predicate transitive closure analysis successfully");
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes predicate transitive closure analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no."
							+ explainInfo.getNo() + " and ParseInfo began at "
							+ parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());
		return warnings;
	}

	/**
	 * Generate PTC warning message and severity
	 * 
	 * @param originPred
	 *            - the predicate to be transitively closed in original query
	 * @param colCopiedFrom
	 *            - the column copied from
	 * @param colCopiedTo
	 *            - the column copied to
	 * @param tabRefCopiedTo
	 *            - the table reference copied to
	 * @param warning
	 *            - the warning to set severity and message
	 */
	private void generateSeverityAndMessage(FMPredicate originPred,
			Column colCopiedFrom, TableRef tabRefCopiedFrom,
			Column colCopiedTo, TableRef tabRefCopiedTo,
			QueryRewriteZOSWarningImpl warning) {
		String METHOD_NAME = "generateSeverityAndMessage(FMPredicate,Column,Column,TableRef,QueryRewriteWarningImpl)";
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to generate PTC warning severity and message for local predicate "
									+ originPred.getText()
									+ " from column "
									+ colCopiedFrom.getName() + " to column "
									+ colCopiedTo.getName());
		QueryRewriteZOSWarningSeverity severity = null;
		// The target table is used both for the index lookup and for the message tokens.
		Table tableTo = tabRefCopiedTo.getTable();
		// A severity chosen by the user for the rule replaces the computed one; only SYSDEFAULT
		// leads to the computation below.
		if (this.rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
			severity = this.rule.getUserSpecifiedSeverity();
		} else {
			boolean isSubq = false;
			// Only a parse-tree basic predicate can be flagged as a subquery; any other predicate
			// kind keeps isSubq false, which leaves HIGH or MEDIUM possible.
			if (originPred instanceof PredicateBasic) {
				PredicateBasic basicPred = (PredicateBasic) originPred;
				if (basicPred.getRHS().isSubquery()) {
					isSubq = true;
				}
			}
			boolean isIdxCol = false;
			// The target column counts as indexed only when the target reference is a base table
			// or MQT and getIndexOnColumn finds an index on it in that table; work files and other
			// reference types never qualify.
			if (((tabRefCopiedTo.getTableType() == TabTypeInAccessPath.TABLE) || (tabRefCopiedTo
					.getTableType() == TabTypeInAccessPath.MQT))
					&& (getIndexOnColumn(colCopiedTo, tableTo) != null)) {
				isIdxCol = true;
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"set flag to indicate " + colCopiedTo.getName()
									+ " is an indexed column in table "
									+ tableTo.getName());
				}
			}
			// checkPredProps returns three flags for the target reference's plan, read here in the
			// order indexable, sargable, selective; 0.3 is passed as given.
			boolean[] predProps = checkPredProps(tabRefCopiedTo.getPlan(), null, 0.3D);
			boolean indexable = predProps[0];
			boolean sargable = predProps[1];
			boolean selective = predProps[2];
			// Example: an indexed target column that is neither indexable nor sargable, with no
			// subquery, gives HIGH. An indexed column that is indexable but not selective gives
			// MEDIUM. A subquery predicate or an unindexed target always gives LOW.
			if ((isIdxCol) && (!indexable) && (!sargable) && (!isSubq)) {
				severity = QueryRewriteZOSWarningSeverity.HIGH;
			} else if ((isIdxCol) && (!selective) && (!isSubq)) {
				severity = QueryRewriteZOSWarningSeverity.MEDIUM;
			} else {
				severity = QueryRewriteZOSWarningSeverity.LOW;
			}
		}
		Table tableFrom = tabRefCopiedFrom.getTable();
		// Both ends of the copy are named as creator.name.
		String tabFromName = tableFrom.getCreator() + "." + tableFrom.getName();
		String tabToName = tableTo.getCreator() + "." + tableTo.getName();
		// Token order is original text, source table, source column, target table, target column;
		// the message is built with them in exactly this order.
		String[] tokens = { originPred.getText(), tabFromName,
				colCopiedFrom.getName(), tabToName, colCopiedTo.getName() };
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"generate tokens: " + tokens[0] + "," + tokens[1] + ","
							+ tokens[2] + "," + tokens[3] + "," + tokens[4]);
		}
		// The message ID is chosen by severity, so severity must be settled before the message is
		// created.
		OSCMessage msg = new OSCMessage(rule.getMessageID(severity).toString(),
				tokens);
		warning.setWarningSeverity(severity);
		warning.setMessage(msg);
		// Line numbers come from the parse-tree predicate, so the warning points at the predicate
		// as written before QST.
		warning.setLineNumbers(originPred.getLineNumbers());
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish to generate PTC warning severity "
							+ warning.getWarningSeverity().toString()
							+ " and message with ID "
							+ warning.getMessage().getResourceID());
	}

	/**
	 * Generated PTC warnings for given local predicates
	 * 
	 * @param joinColumnMap
	 *            - the map containing join columns in query block
	 * @param joinTableRefMap
	 *            - the map mapping join column to corresponding table reference
	 * @return the generated PTC warnings
	 * @throws QueryRewriteZOSExplainInfoMissingException
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 * @throws OSCSQLException 
	 */
	private QueryRewriteZOSWarnings generateWarnings(HashMap joinColumnMap,
			HashMap joinTableRefMap, Predicate[] localPredicates)
			throws QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException, OSCSQLException {
		String METHOD_NAME = "generateWarnings(Predicate[],Predicate[])";

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate PTC warnings");
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		// If the query-block predicate mapping cannot be built for this DB2 version, the method
		// returns an empty set instead of propagating the exception.
		try {
			getQBlockPredMapping();
		} catch (QAUnsupportedDB2VersionException usve) {
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
						"not supported DB2 version is found by Query Annotation");
			}
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no warning for internal error occurs");
			}
			return warnings;
		}
		// A null mapping also yields no warnings.
		PredicateMapping predMapping = this.qrInfoImpl.getPredicateMapping();
		if (predMapping != null) {
			boolean removed = false;
			for (int i = 0; i < localPredicates.length; i++) {
				// Each candidate comes from the explain side (after QST) and is mapped back to its
				// predicate in the parse tree; a candidate without such a predicate is skipped.
				FMPredicate originPred = predMapping
						.getPredInQueryModel(localPredicates[i]);
				if (originPred != null) {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								"get matching predicate before QST: "
										+ originPred.getText()
										+ " for predicate after QST: "
										+ localPredicates[i].getText());
					}
					Predicate[] matchingPreds = predMapping
							.getAllPredsInExplainTable(originPred);
					// Only a one-to-one mapping is used: if the original predicate maps to zero or
					// several explain predicates, the candidate produces no warning.
					if (matchingPreds.length == 1) {
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"only 1 matching predicate after QST is found for predicate before QST: "
													+ originPred.getText());
						}
						// Stays null, meaning no copy targets, unless a branch below finds that
						// the predicate form allows copying.
						LinkedList joinedColList = null;
						// The left column is a key of both maps, because
						// getLocalPredicateCandidates keeps only predicates whose left column is a
						// join column.
						Column colFrom = localPredicates[i].getLeftColumn();
						TableRef tabRefFrom = (TableRef) joinTableRefMap
								.get(colFrom);
						// The parse-tree form decides whether join partners are looked up. A
						// predicate that is not basic is only copied when its explain operator is
						// IN; otherwise no warning is made.
						if (originPred instanceof PredicateBasic) {
							PredicateBasic basicPred = (PredicateBasic) originPred;
							RHS rhs = basicPred.getRHS();
							if ((rhs.isSubquery()) || (rhs.isInItems())) {
								joinedColList = (LinkedList) joinColumnMap
										.get(colFrom);
								QRTraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"IN-list or non-correlated subquery");
							} else if (rhs.isLikeExpr()) {
								// targetPos is the index just before the first '%'. Example: for
								// the text 'AB%' the '%' is at index 3, so index 2 holds B and the
								// copy goes ahead. For 'AB %' index 3 holds a space and the
								// predicate is skipped. With no '%', indexOf gives -1 and
								// targetPos is -2; a '%' at index 0 or 1 gives -1 or 0. All three
								// cases go to the no-'%' branch.
								String likePattern = rhs.getText();
								int targetPos = likePattern.indexOf('%') - 1;
								if (targetPos > 0) {
									char target = likePattern
											.charAt(targetPos);
									if (target == ' ') {
										QRTraceLogger.traceInfo(CLASS_NAME,
												METHOD_NAME,
												"LIKE predicate, but space before %");
									} else {
										joinedColList = (LinkedList) joinColumnMap
												.get(colFrom);
										QRTraceLogger.traceInfo(CLASS_NAME,
												METHOD_NAME,
												"LIKE predicate, and no space before %");
									}
								} else {
									joinedColList = (LinkedList) joinColumnMap
											.get(colFrom);
									QRTraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											"LIKE predicate, do not contain %");
								}
							} else {
								joinedColList = (LinkedList) joinColumnMap
										.get(colFrom);
								QRTraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"equal or range predicate");
							}
						} else if ((localPredicates[i].getOperator() == PredicateOperator.IN)) {
							// An explain-side IN on a predicate that is not basic in the parse
							// tree is treated as an IN-list made from ORs and is copied.
							joinedColList = (LinkedList) joinColumnMap
									.get(colFrom);
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"IN-list transformed from compound OR");
							}
						}
						if (joinedColList != null) {
							// Each column equi-joined to the source column is a separate copy
							// target and can get its own warning.
							ListIterator colItr = joinedColList.listIterator();
							while (colItr.hasNext()) {
								Column colTo = (Column) colItr.next();
								TableRef tabRefTo = (TableRef) joinTableRefMap
										.get(colTo);
								// The flag is declared outside the loop, so it is reset for every
								// target column.
								removed = false;
								// First looks for a matching predicate in the query block of the
								// target reference's plan.
								Predicate whereRoot = tabRefTo.getPlan()
										.getQueryBlock().getWhereRootPredicate();
								if (whereRoot != null) {
									Predicate[] existingPreds = getActualChildren(whereRoot);
									removed = this.isTransitiveClosed(
											localPredicates[i], colTo,
											tabRefTo, existingPreds);
								}
								// When the target reference belongs to a different query block
								// than the candidate (traced as a work file), a matching predicate
								// may sit in the candidate's own block, so that block's predicates
								// are checked as well.
								if ((!removed)
										&& (localPredicates[i].getQblock()
												.getNo() != tabRefTo.getPlan()
												.getQueryBlock().getNo())) {
									QRTraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													"column copied to "
															+ colTo.getName()
															+ " refers to a workfile with real table reference no."
															+ tabRefTo
																	.getTabNo());

									whereRoot = localPredicates[i].getQblock()
											.getWhereRootPredicate();
									if (whereRoot != null) {
										Predicate[] existingPreds = getActualChildren(whereRoot);
										removed = this.isTransitiveClosed(
												localPredicates[i], colTo,
												tabRefTo, existingPreds);
									}
								}
								// A warning is created only when neither check found a predicate
								// with the same operator and RHS kind on the target column.
								if (!removed) {
									QueryRewriteZOSWarningImpl warning = this
											.generateWarning();
									this.generateSeverityAndMessage(
											originPred, colFrom, tabRefFrom,
											colTo, tabRefTo, warning);
									warnings.add(warning);
								} else {
									if (QRTraceLogger.isTraceEnabled()) {
										QRTraceLogger
												.traceInfo(
														CLASS_NAME,
														METHOD_NAME,
														"a local predicate with same type is found on column "
																+ colTo.getName()
																+ " joined to column "
																+ colFrom
																		.getName());
									}
								}
							}
						}
					}
				}
			}
		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns "
					+ warnings.size() + " generated PTC warnings");
		}
		return warnings;
	}

	/**
	 * Get all join predicates in given query block
	 * 
	 * @param qBlock
	 *            - the query block to check
	 * @param joinColumnMap
	 *            join columns map, which map one join column to another join
	 *            column in equal operator with AND
	 * @param joinTableRefMap
	 *            - the map mapping join column to corresponding table reference
	 * @return number of found join predicates
	 * @throws QueryRewriteZOSExplainInfoMissingException
	 */
	private int getJoinPredicates(QueryBlock qBlock, HashMap joinColumnMap,
			HashMap joinTableRefMap)
			throws QueryRewriteZOSExplainInfoMissingException {
		String METHOD_NAME = "getJoinPredicates(QueryBlock)";

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get join predicates in query block no."
							+ qBlock.getNo());
		}
		// Only the direct children of the AND root, as returned by getActualChildren, are
		// examined.
		Predicate[] childPreds = this.getActualChildren(qBlock
				.getWhereRootPredicate());
		int count = 0;
		for (int j = 0; j < childPreds.length; j++) {
			// A join predicate here is an equality between two columns with different table
			// numbers. For example, T1.C1 = T2.C2 qualifies, but T1.C1 = T1.C3 and T1.C1 < T2.C2
			// do not.
			if ((childPreds[j].getLeftColumn() != null)
					&& (childPreds[j].getRightColumn() != null)
					&& (childPreds[j].getOperator() == PredicateOperator.EQUAL)
					&& (childPreds[j].getLeftTable().getTabNo() != childPreds[j]
							.getRightTable().getTabNo())) {
				Column[] joinedCols = new Column[2];
				TableRef[] joinedTabRefs = new TableRef[2];
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get join predicate no." + childPreds[j].getNo()
									+ ": " + childPreds[j].getText());
				}
				// Setting joinedCols to null both ends this loop and marks the whole predicate as
				// rejected.
				for (int i = 0; (i < 2) && (joinedCols != null); i++) {
					if (i == 0) {
						joinedCols[i] = childPreds[j].getLeftColumn();
						joinedTabRefs[i] = childPreds[j].getLeftTable();
					} else {
						joinedCols[i] = childPreds[j].getRightColumn();
						joinedTabRefs[i] = childPreds[j].getRightTable();
					}
					// A side without a resolved table rejects the predicate, because the warning
					// message later reads the table's creator and name from these references.
					if (joinedTabRefs[i].getTable() == null) {
						joinedCols = null;
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"Error: cannot get corresponding table for table reference no."
													+ joinedTabRefs[i]
															.getTabNo());
						}
					} else if ((joinedTabRefs[i].getTableType() == TabTypeInAccessPath.WORK_FILE)
							|| (joinedTabRefs[i].getTableType() == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
						// Work file and temporary intermediate references are rejected only when
						// the table name starts with DSNWFQB; other references of those types are
						// kept.
						if (joinedTabRefs[i].getTable().getName()
								.startsWith("DSNWFQB")) {
							joinedCols = null;
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"Error: table reference no."
													+ joinedTabRefs[i]
															.getTabNo()
													+ " is not a base table with table type "
													+ joinedTabRefs[i]
															.getTableType()
															.toString());
						}
					}
				}
				// count includes every accepted predicate, even one whose pairing is already in
				// the maps, and analyze only tests it for being above zero.
				if (joinedCols != null) {
					count++;
					// Both directions are recorded, so the maps are symmetric. For example, T1.C1
					// = T2.C2 AND T2.C2 = T3.C3 yields C1 to [C2], C2 to [C1, C3] and C3 to [C2].
					// Only direct partners are stored, so C1 is not linked to C3. contains drops
					// duplicate partners, and a column's table reference is overwritten by its
					// latest join predicate.
					for (int i = 0; i < 2; i++) {
						LinkedList colList = (LinkedList) joinColumnMap
								.get(joinedCols[i]);
						if (colList == null) {
							colList = new LinkedList();
						}
						if (!colList.contains(joinedCols[1 - i])) {
							colList.add(joinedCols[1 - i]);
						}
						joinColumnMap.put(joinedCols[i], colList);
						joinTableRefMap.put(joinedCols[i], joinedTabRefs[i]);
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"put column " + joinedCols[i].getName()
										+ " as key and column "
										+ joinedCols[1 - i].getName()
										+ " as one of the values into column map"
										+ " and put column "
										+ joinedCols[i].getName()
										+ " as key and table reference no."
										+ joinedTabRefs[i].getTabNo()
										+ " as value into table reference map");
					}
				}
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, count
					+ " join predicates are found in query block no."
					+ qBlock.getNo());
		return count;
	}

	/**
	 * 
	 * Get all local predicate candidates which can perform transitive closure
	 * 
	 * @param qBlock
	 *            - the query block to check
	 * @return the array of local predicate candidates to check
	 */
	private Predicate[] getLocalPredicateCandidates(QueryBlock qBlock,
			HashMap joinColumnMap) {
		String METHOD_NAME = "getLocalPredicatesCandidates(QueryBlock)";
		QRTraceLogger
				.traceEntry(
						CLASS_NAME,
						METHOD_NAME,
						"Starts to get local predicates candidates for transitive closure in query block no."
								+ qBlock.getNo());
		LinkedList candidateList = new LinkedList();
		// Uses the same direct children of the WHERE root as getJoinPredicates, which analyze has
		// already checked for a non-null AND root.
		Predicate[] childPreds = this.getActualChildren(qBlock
				.getWhereRootPredicate());
		for (int i = 0; i < childPreds.length; i++) {
			// only add local predicates
			if ((childPreds[i].getType() == PredicateType.SIMPLE)
					&& (!childPreds[i].getAdded())
					&& (!childPreds[i].getJoin())) {
				// Besides the simple, non-join test, the predicate needs getAdded false and a left
				// column that is a join-column key; a join column that appears only on the right
				// side is never considered.
				Column lhsCol = childPreds[i].getLeftColumn();
				if ((lhsCol != null) && (joinColumnMap.containsKey(lhsCol))) {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"LHS is a join column " + lhsCol.getName()
										+ " in predicate no."
										+ childPreds[i].getNo() + ": "
										+ childPreds[i].getText());
					}
					PredicateOperator predOper = childPreds[i].getOperator();
					SideType rhs = childPreds[i].getRHS();
					boolean isCandidate = false;

					// Candidate rules depend on the DB2 major version; any version other than V8
					// or V9 leaves isCandidate false, so that block gets no candidates and no
					// warnings.
					int majVer = ((ExplainInfoImpl) explainInfo).getDB2Version();
					if (QueryRewriteZOSSupportedDB2Version.DB2_V8
							.getMajorVersion() == majVer) {
						// V8 accepts LIKE and NOT LIKE with any RHS, IN with values, a
						// non-correlated subquery or a subquery, and equality or range with a
						// value or a non-correlated subquery.
						isCandidate = ((predOper == PredicateOperator.LIKE)
								|| (predOper == PredicateOperator.NOT_LIKE)
								|| ((predOper == PredicateOperator.IN) && ((rhs == SideType.VALUE)
										|| (rhs == SideType.NONCORSUB) || (rhs == SideType.SUBQUERY))) || (((predOper == PredicateOperator.EQUAL)
								|| (predOper == PredicateOperator.RANGE)) && ((rhs == SideType.VALUE) || (rhs == SideType.NONCORSUB))));
					} else if (QueryRewriteZOSSupportedDB2Version.DB2_V9
							.getMajorVersion() == majVer) {
						// V9 applies the same rules, except that IN qualifies only with a value
						// list.
						isCandidate = ((predOper == PredicateOperator.LIKE)
								|| (predOper == PredicateOperator.NOT_LIKE)
								|| ((predOper == PredicateOperator.IN)
										&& (rhs == SideType.VALUE))
								|| (((predOper == PredicateOperator.EQUAL) || (predOper == PredicateOperator.RANGE)) && ((rhs == SideType.VALUE) || (rhs == SideType.NONCORSUB))));
					}
					if (isCandidate) {
						candidateList.add(childPreds[i]);
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"get local predicate candidate for transitive closure no."
											+ childPreds[i].getNo() + ": "
											+ childPreds[i].getText());
						}
					}
				}
			}
		}
		// Candidates keep the order of the WHERE root's children; an empty array makes analyze
		// skip the block.
		Predicate[] preds = new Predicate[candidateList.size()];
		preds = (Predicate[]) candidateList.toArray(preds);

		QRTraceLogger
				.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + preds.length
						+ " local predicates candidates for transitive closure in query block no."
						+ qBlock.getNo());
		return preds;
	}

	/**
	 * Checks whether a local predicate of the same type already exists on
	 * the column the predicate would be copied to through transitive closure
	 * 
	 * @param predToTranClose
	 *            - the predicate to transitively close
	 * @param colCopiedTo
	 *            - the column copied to
	 * @param tabRefCopiedTo
	 *            - the table reference copied to
	 * @param existingPreds
	 *            - all existing predicates on the table
	 * @return whether a predicate of the same type already exists on the
	 *         column copied to
	 */
	private boolean isTransitiveClosed(Predicate predToTranClose,
			Column colCopiedTo, TableRef tabRefCopiedTo, Predicate[] existingPreds) {
		String METHOD_NAME = "isTransitiveClosed(Predicate,Column,TableRef,Predicate[])";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to check whether a predicate exists on column "
							+ colCopiedTo.getName()
							+ " refers to table reference no."
							+ tabRefCopiedTo.getTabNo()
							+ " has same type with predicate no."
							+ predToTranClose.getNo() + ": "
							+ predToTranClose.getText());
		}
		boolean removed = false;
		// The scan stops at the first match.
		for (int i = 0; (i < existingPreds.length) && (!removed); i++) {
			// Only simple non-join predicates count as an existing copy.
			if ((existingPreds[i].getType() == PredicateType.SIMPLE)
					&& !existingPreds[i].getJoin()) {
				Column lhsCol = existingPreds[i].getLeftColumn();
				TableRef lhsTabRef = existingPreds[i].getLeftTable();
				// The column matches if it is equal, or if it has the same name ignoring case on
				// the same table number. Operator and RHS kind must also match, but the constant
				// need not. For example, with C1 = 3 to be copied to C2, an existing C2 = 5
				// already counts, while C2 > 5 does not.
				if ((lhsCol != null) && (colCopiedTo.equals(lhsCol) ||
						(colCopiedTo.getName().equalsIgnoreCase(lhsCol.getName()) 
						&& tabRefCopiedTo.getTabNo() == lhsTabRef.getTabNo()))
						&& (predToTranClose.getOperator() == existingPreds[i]
								.getOperator())
						&& (predToTranClose.getRHS() == existingPreds[i]
								.getRHS())) {
					removed = true;
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"find a local predicate no."
										+ existingPreds[i].getNo()
										+ " already on column "
										+ lhsCol.getName()
										+ " with same type: "
										+ existingPreds[i].getText());
					}
				}
			}
		}
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Returns "
									+ removed
									+ " to indicate whether a predicate exists on column "
									+ colCopiedTo.getName()
									+ " refers to table reference no."
									+ tabRefCopiedTo.getTabNo()
									+ " has same type with predicate no."
									+ predToTranClose.getNo() + ": "
									+ predToTranClose.getText());
		}
		// true means the caller creates no warning for this target column.
		return removed;
	}
}
