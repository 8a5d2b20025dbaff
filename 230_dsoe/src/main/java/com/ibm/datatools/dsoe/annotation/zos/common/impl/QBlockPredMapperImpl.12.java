package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.InnerJoinRef;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Maps predicates of a query block before query transformation (QST) to the predicates the explain
 * information shows after it.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {
	/**
	 * Mappings accepted so far between predicates after QST and the query model; findPredicates
	 * reads it to skip already mapped children and adds each successful temporary mapping to it.
	 */
	private PredicateMappingImpl procPredMapping;

	/**
	 * Predicates before QST that could not be matched but are accepted anyway by the subquery
	 * fallback in findPredicates; the list grows across calls and is never cleared here.
	 */
	private LinkedList notMatchingPredList = new LinkedList();

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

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

}
