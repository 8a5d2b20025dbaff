package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.WhereClause;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import java.util.Set;

/**
 * Maps a parsed subquery (before QST) onto an explained query block (after QST) by predicate
 * matching. Matched pairs are recorded in procPredMapping, so a match found here is seen by later
 * lookups through that same mapping.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {

	private PredicateMappingImpl procPredMapping;

	private final static String CLASS_NAME = QBlockPredMapperImpl.class
			.getName();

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

}
