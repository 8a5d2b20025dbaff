/*
 * Scans a statement's explain operators for nested-loop and merge-scan joins and builds
 * low-severity warnings about their join predicates. analyze stores the explain data in the
 * inherited explainInfo field, and genJoinMethodLimitWarnings then walks each operator and splits
 * its simple-join predicates into equality and non-equality lists. A join with no equality
 * predicate is checked through predicatesNotOnAnyIndex and predicateOnIndexScan, which look for
 * the non-equality predicates on index scans below it. A join with equality predicates is checked
 * through dataTypeOrLengthMismatched for joined columns whose type or length differ. explainInfo
 * must be set before genJoinMethodLimitWarnings runs, because it reads that field directly.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWWarningImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.emf.common.util.EList;

/**
 * Rule analyzer for LUW explain data; CLASS_NAME, rule, explainInfo and issueWarning used below
 * are inherited rather than declared here.
 */
public class JoinMethodLimitAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements
		APARuleLUWAnalyzer {
	/**
	 * Returns no tokens, since every warning built in genJoinMethodLimitWarnings gets its token
	 * array assembled at the point where it is created.
	 */
	@Override
	protected String[] getMessageToken(ExplainOperator operator) {
		return null;
	}

	/**
	 * Entry point for the rule: stores the explain data, runs the warning generation once, and
	 * returns a fresh collection holding its result.
	 */
	@Override
	public AccessPathWarnings analyze(ExplainInfo explainInfo,
			AccessPathLUWAnalysisInforImpl stmtInfo) throws APAException {
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts analysis for Nested Loop Join by ExplainInfo began at "
									+ explainInfo.getBeginTime()
									+ " with query no."
									+ explainInfo.getQueryNo());
		AccessPathWarningsImpl apaWarningCollection = new AccessPathWarningsImpl();

		// Must come before the call below, which reads this field instead of taking the explain
		// data as a parameter.
		this.explainInfo = explainInfo;

		// The generated collection is added in one call, so an empty result leaves the returned
		// collection with no warnings.
		apaWarningCollection.add(this.genJoinMethodLimitWarnings());

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Finishes analysis for Nested Loop Join by ExplainInfo began at "
									+ explainInfo.getBeginTime()
									+ " with query no."
									+ explainInfo.getQueryNo());
		return apaWarningCollection;
	}

	/**
	 * Walks every operator of the explained statement once and returns all join-method warnings
	 * found, or an empty collection when there are none.
	 */
	private AccessPathWarnings genJoinMethodLimitWarnings() {
		final String METHOD_NAME = "genJoinMethodLimitWarnings()";

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate warnings for NLJ inner table relational scan in query no."
							+ explainInfo.getQueryNo() + " explained on "
							+ explainInfo.getEndTime());
		AccessPathWarningsImpl apaWarningCollection = new AccessPathWarningsImpl();
		ExplainStatement stmt = explainInfo.getExplainStatement();
		ExplainOperators operators = stmt.getExplainOperators();
		ExplainOperatorIterator opItr = operators.iterator();

		// A statement referencing zero or one table skips the loop entirely and returns the empty
		// collection.
		if (stmt.getExplainRefTables().size() > 1) // rule only need to apply to
													// statements w/ 2+
													// relations
		{
			while (opItr.hasNext()) // for each operator in the statements
			{
				ExplainOperator operator = opItr.next();

				// Only nested-loop and merge-scan joins are examined; every other operator type is
				// passed over without producing warnings.
				if (operator.getType().equals(OperatorType.NLJOIN)
						|| operator.getType().equals(OperatorType.MSJOIN)) {
					ExplainPredicates explainPredicates = operator
							.getExplainPredicates();
					ExplainPredicateIterator predicateItr = explainPredicates
							.iterator();

					// Create arraylists to hold the equality predicates and
					// non-equality predicates
					// represented by 'SimpleJoin' parse trees
					ArrayList<QuerySearchCondition> equalityPredicates = new ArrayList<QuerySearchCondition>();
					// Both lists are created anew for each join operator, so predicates from one
					// join never affect the decision for another.
					ArrayList<QuerySearchCondition> nonEqualityPredicates = new ArrayList<QuerySearchCondition>();

					// For nested-loop joins a predicate counts only if it is applied as a join
					// predicate at this very operator, which getHowApplieds reports for the given
					// operator ID.
					if (operator.getType().equals(OperatorType.NLJOIN)) {
						while (predicateItr.hasNext()) // for each explain
														// predicate associated
														// with the operator
						{
							ExplainPredicate predicate = predicateItr.next();
							// A predicate may be applied in several ways at one operator, so each
							// returned type is tested; each JOIN entry in the array adds the
							// condition once.
							AppliedType[] appliedTypes = predicate
									.getHowApplieds(operator.getID());

							for (int i = 0; i < appliedTypes.length; i++) // check
																			// if
																			// it
																			// is
																			// a
																			// 'join
																			// predicate'
							{
								if (appliedTypes[i].equals(AppliedType.JOIN)) {
									ParsedPredicate parsedPredicate = predicate
											.getParsedPredicate();

									// Predicates without a parse tree are dropped silently, so
									// they count neither as equality nor as non-equality joins.
									if (parsedPredicate != null) // no parse
																	// tree,
																	// action
																	// cannot be
																	// taken
									{
										QuerySearchCondition searchCondition = parsedPredicate
												.getSearchCondition();

										// Conditions that are not simple joins are also ignored,
										// and so they never trigger either kind of warning.
										if (PredicateHelper
												.isSimpleJoin(searchCondition)) // if
																				// 'simple
																				// join'
																				// save
																				// the
																				// predicate
																				// to
																				// appropriate
																				// array
																				// based
																				// on
																				// comparison
																				// operator
										{
											PredicateComparisonOperator compOp = PredicateHelper
													.getComparisonOperator(searchCondition);

											// Any comparison other than equality, for example a
											// less-than join between two columns, goes to the
											// non-equality list.
											if (!compOp
													.equals(PredicateComparisonOperator.EQUAL_LITERAL))
												nonEqualityPredicates
														.add(searchCondition);
											else
												equalityPredicates
														.add(searchCondition);
										}
									}
								}
							}
						}
					} else // MSJOIN
					{
						// For merge-scan joins the applied type is not checked: every parsed
						// simple-join predicate attached to the operator is sorted into the two
						// lists.
						while (predicateItr.hasNext()) // for each explain
														// predicate associated
														// with the operator
						{
							ExplainPredicate predicate = predicateItr.next();

							ParsedPredicate parsedPredicate = predicate
									.getParsedPredicate();

							if (parsedPredicate != null) // no parse tree,
															// action cannot be
															// taken
							{
								QuerySearchCondition searchCondition = parsedPredicate
										.getSearchCondition();

								if (PredicateHelper
										.isSimpleJoin(searchCondition)) // if
																		// 'simple
																		// join'
																		// save
																		// the
																		// predicate
																		// to
																		// appropriate
																		// array
																		// based
																		// on
																		// comparison
																		// operator
								{
									PredicateComparisonOperator compOp = PredicateHelper
											.getComparisonOperator(searchCondition);

									if (!compOp
											.equals(PredicateComparisonOperator.EQUAL_LITERAL))
										nonEqualityPredicates
												.add(searchCondition);
									else
										equalityPredicates
												.add(searchCondition);
								}
							}
						}
					}

					// Only a join with no equality predicate at all is checked for non-equality
					// predicates; with both lists empty nothing is reported for the operator.
					if (equalityPredicates.size() == 0) // check for non-equal
														// join predicates on
														// referenced relations
														// w/o an index
					{
						if (nonEqualityPredicates.size() > 0) {
							// If predicatesNotOnAnyIndex throws APAException, the catch below ends
							// processing for this operator without warnings and the loop continues
							// with the next operator.
							try {
								// Example: with two non-equality predicates where one appears on
								// an index scan, the result holds one entry, 1 differs from 2, and
								// no warning is issued for this operator.
								ArrayList<QuerySearchCondition> predicatesNotOnIndex = predicatesNotOnAnyIndex(
										nonEqualityPredicates, operator);

								// Warnings are issued only when every non-equality predicate is
								// missing from the index scans; one covered predicate suppresses
								// them all.
								if (predicatesNotOnIndex.size() == nonEqualityPredicates
										.size()) // generate a warning for each
													// non-conforming join
													// predicate if none of them
													// is covered by an index
													// scan
								{
									Iterator<QuerySearchCondition> predicatesItr = nonEqualityPredicates
											.iterator();

									while (predicatesItr.hasNext()) {
										QuerySearchCondition searchCondition = predicatesItr
												.next();
										String predicateText = PredicateHelper
												.getQualifiedSimpleJoinPredicate(searchCondition);

										if (predicateText != null) {
											// Message tokens: the operator ID in brackets, then
											// the qualified text of the predicate.
											String[] tokens = new String[2];
											tokens[0] = "(Operator ID = "
													+ operator.getID() + ")"; // (Operator
																				// ID
																				// =
																				// <OperatorID>)
											tokens[1] = predicateText; // the
																		// non-conforming
																		// indexable
																		// predicate
																		// text
											ExplainOperator[] warningOperators = { operator };
											// The warning returned by issueWarning is cast to
											// AccessPathLUWWarningImpl to set explanation,
											// severity and message, so it must be of that type.
											AccessPathWarning warning = issueWarning(warningOperators);

											((AccessPathLUWWarningImpl) warning)
													.setExplanation(APAExplanation.JOIN_METHOD_LIMITATION_NONEQUAL);
											((AccessPathLUWWarningImpl) warning)
													.setWarningSeverity(AccessPathWarningSeverity.LOW);
											((AccessPathLUWWarningImpl) warning)
													.setMessage(new OSCMessage(
															AccessPathAnalysisMessageID.JOIN_METHOD_LIMITATION_NONEQUAL
																	.toString(),
															tokens));
											apaWarningCollection
													.add(warning);
										} else {
											// When the qualified predicate text cannot be built,
											// only a trace message is written and no warning is
											// added for this predicate; the other predicates are
											// still processed.
											String[] tokens = { rule.getID()
													.toString() };
											OSCMessage msg = new OSCMessage(
													AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
															.toString(), tokens);

											if (APATraceLogger.isTraceEnabled())
												APATraceLogger
														.traceExit(
																CLASS_NAME,
																METHOD_NAME,
																"Throws exception "
																		+ APAException.class
																				.getName()
																		+ " with message "
																		+ msg.getResourceID());
										}
									}
								}
							} catch (APAException e)
									{

							}
						}
					} else // check for mismatches in datatype or length
							// between appropriate join predicates, sharing the
							// same relation, and a base table relation
					{
						// Mismatch warnings are held in a separate collection and added only after
						// all equality predicates of this operator have been checked.
						ArrayList<QuerySearchCondition> columnMismatchPredicates = new ArrayList<QuerySearchCondition>();
						AccessPathWarningsImpl mismatchWarnings = new AccessPathWarningsImpl();
						Iterator<QuerySearchCondition> predicatesItr = equalityPredicates
								.iterator();

						while (predicatesItr.hasNext()) {
							QuerySearchCondition searchCondition = predicatesItr
									.next();
							ValueExpressionColumn leftColumn = PredicateHelper
									.getLHSColumnForSimpleJoin(searchCondition);
							ValueExpressionColumn rightColumn = PredicateHelper
									.getRHSColumnForSimpleJoin(searchCondition);

							// A predicate whose two columns cannot both be resolved is traced and
							// not counted as a mismatch, which alone blocks this operator's
							// warnings; for example three equalities with two mismatched and one
							// unresolved give 2 against 3.
							if (leftColumn != null && rightColumn != null) {
								// An APAException from the type comparison skips the predicate
								// without counting it, so it also keeps the operator's warnings
								// from being added.
								try {
									if (dataTypeOrLengthMismatched(leftColumn,
											rightColumn)) {
										// The predicate is counted before its text is built, so a
										// mismatch whose text is null still counts toward the
										// all-mismatch test though no warning is created for it.
										columnMismatchPredicates
												.add(searchCondition); // save
																		// the
																		// join
																		// to
																		// ensure
																		// there
																		// is at
																		// least
																		// one
																		// non-mismatching
																		// join

										String predicateText = PredicateHelper
												.getQualifiedSimpleJoinPredicate(searchCondition);

										if (predicateText != null) {
											// Message tokens: the operator ID in brackets, both
											// columns as table.column separated by a comma, then
											// the predicate text.
											String[] tokens = new String[3];
											tokens[0] = "(Operator ID = "
													+ operator.getID() + ")"; // (Operator
																				// ID
																				// =
																				// <OperatorID>)
											tokens[1] = leftColumn.getTableInDatabase().getName() + "." + leftColumn.getName() + // <LEFT-TBNAME>.<LEFT-COLNAME>,
													", "
													+ rightColumn.getTableInDatabase().getName() + "." + rightColumn.getName(); // <RIGHT-TBNAME>.<RIGHT-COLNAME>
											tokens[2] = predicateText; // type and
																		// length
																		// mismatch
																		// predicate
																		// text
											ExplainOperator[] warningOperators = { operator };
											AccessPathWarning warning = issueWarning(warningOperators);

											((AccessPathLUWWarningImpl) warning)
													.setExplanation(APAExplanation.JOIN_METHOD_LIMITATION_MISMATCH);
											((AccessPathLUWWarningImpl) warning)
													.setWarningSeverity(AccessPathWarningSeverity.LOW);
											((AccessPathLUWWarningImpl) warning)
													.setMessage(new OSCMessage(
															AccessPathAnalysisMessageID.JOIN_METHOD_LIMITATION_MISMATCH
																	.toString(),
															tokens));
											mismatchWarnings
													.add(warning);
										} else {
											// Missing predicate text here is only traced; the
											// predicate stays counted in columnMismatchPredicates.
											String[] tokens = { rule.getID()
													.toString() };
											OSCMessage msg = new OSCMessage(
													AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
															.toString(), tokens);

											if (APATraceLogger.isTraceEnabled())
												APATraceLogger
														.traceExit(
																CLASS_NAME,
																METHOD_NAME,
																"Throws exception "
																		+ APAException.class
																				.getName()
																		+ " with message "
																		+ msg.getResourceID());
										}
									}
								} catch (APAException e)
										{
									continue;
								}
							} else // parse tree error
							{
								// Reached when either side of the join has no resolvable column;
								// only a trace message is written.
								String[] tokens = { rule.getID().toString() };
								OSCMessage msg = new OSCMessage(
										AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
												.toString(), tokens);

								if (APATraceLogger.isTraceEnabled())
									APATraceLogger.traceExit(CLASS_NAME,
											METHOD_NAME,
											"Throws exception "
													+ APAException.class
															.getName()
													+ " with message "
													+ msg.getResourceID());
							}
						}

						// If even one equality join has matching types and lengths, this
						// operator's mismatch warnings are not added to the collection. Warnings
						// from operators handled earlier are kept.
						if (columnMismatchPredicates.size() == equalityPredicates
								.size()) {
							// Adds the held warnings of this operator only; when sizes differ they
							// are discarded along with the local collection.
							apaWarningCollection.add(mismatchWarnings); // warnings
																					// not
																					// issued
																					// for
																					// column
																					// mismatch
																					// if
																					// at
																					// least
																					// one
																					// equality
																					// join
																					// predicate
																					// has
																					// no
																					// type
																					// or
																					// length
																					// mismatch
						}
					}
				}
			}
		}

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Finishes generating warnings for NLJ inner table relational scan in query no."
									+ explainInfo.getQueryNo()
									+ " explained on "
									+ explainInfo.getEndTime());
		return apaWarningCollection;
	}

	/**
	 * Returns the given predicates that appear on neither the inner nor the outer index scan under
	 * the join; throws APAException when the explain data cannot be navigated.
	 */
	private ArrayList<QuerySearchCondition> predicatesNotOnAnyIndex(
			ArrayList<QuerySearchCondition> predicates, ExplainOperator operator)
			throws APAException {
		final String METHOD_NAME = "prediatesOnIndexes(ArrayList<QuerySearchCondition>, ExplainOperator)";

		ArrayList<QuerySearchCondition> predicatesNotOnIndex = new ArrayList<QuerySearchCondition>();
		// Both children are taken up front; each side is searched for an index scan only when the
		// guard below allows it.
		ExplainOperator innerOp = operator.getInnerExpOperator();
		ExplainOperator outerOp = operator.getOuterExpOperator();
		ExplainOperator innerIXScanOp = null;
		ExplainOperator outerIXScanOp = null;

		try {
			// The inner side is searched for an index scan only when getNearestJoinOperators with
			// true as the second argument returns no join; otherwise innerIXScanOp stays null.
			if (ExplainHelper.getNearestJoinOperators(operator, true, false,
					false).size() == 0) {
				innerIXScanOp = ExplainHelper.preorderSearchForOperator(
						innerOp, OperatorType.IXSCAN);
			}

			// Same test for the outer side, with false as the second argument guarding the outer
			// search.
			if (ExplainHelper.getNearestJoinOperators(operator, false, false,
					false).size() == 0) {
				outerIXScanOp = ExplainHelper.preorderSearchForOperator(
						outerOp, OperatorType.IXSCAN);
			}

			// At least one index scan must have been found for the predicates to be filtered at
			// all.
			if (innerIXScanOp != null || outerIXScanOp != null) {
				Iterator<QuerySearchCondition> predicatesItr = predicates
						.iterator();

				while (predicatesItr.hasNext()) {
					QuerySearchCondition predicate = predicatesItr.next();

					// A predicate is kept only if it matches neither scan; a null scan counts as
					// not matching.
					if (!(innerIXScanOp != null && predicateOnIndexScan(
							predicate, innerIXScanOp))
							&& !(outerIXScanOp != null && predicateOnIndexScan(
									predicate, outerIXScanOp))) {
						predicatesNotOnIndex.add(predicate);
					}
				}

				// Example: predicates A and B with only A found on the inner scan give a list
				// holding only B.
				return predicatesNotOnIndex;
			} else {
				// Without any index scan the input list itself is returned, so the caller sees
				// equal sizes and warns on every predicate.
				return predicates;
			}
		} catch (ExplainInfoException eie) {
			// ExplainInfoException is wrapped in an APAException carrying the missing explain
			// attribute message with the rule ID as token.
			String[] tokens = { rule.getID().toString() };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
							.toString(), tokens);

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());

			throw new APAException(eie, msg);
		}
	}

	/**
	 * Tells whether the given simple-join condition is among the predicates of the index scan, by
	 * comparing SQL text case-insensitively; non-simple-join conditions give false at once.
	 */
	private boolean predicateOnIndexScan(QuerySearchCondition searchCondition,
			ExplainOperator indexScan) throws APAException {
		final String METHOD_NAME = "predicateOnIndexScan(QuerySearchCondition, ExplainOperator)";

		if (PredicateHelper.isSimpleJoin(searchCondition)) {
			ExplainPredicates predicates = indexScan.getExplainPredicates();
			ExplainPredicateIterator predItr = predicates.iterator();
			ExplainPredicate predicate = null;

			// Predicates are checked in order and the first text match returns true, so predicates
			// after a match are never inspected.
			while (predItr.hasNext()) {
				predicate = predItr.next();

				ParsedPredicate parsedPredicate = predicate
						.getParsedPredicate();

				// A scan predicate without a parse tree throws APAException, but only if no
				// earlier predicate in the iteration matched.
				if (parsedPredicate != null) {
					QuerySearchCondition currentCondition = parsedPredicate
							.getSearchCondition();

					if (currentCondition != null) {
						// The match is purely textual, so T1.C1 < T2.C2 equals t1.c1 < t2.c2,
						// while the same join written with its operands swapped does not match.
						if (searchCondition.getSQL().equalsIgnoreCase(
								currentCondition.getSQL())) {
							return true;
						}
					} else {
						// A parse tree without a search condition also ends the check with
						// APAException.
						String[] tokens = { rule.getID().toString() };
						OSCMessage msg = new OSCMessage(
								AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
										.toString(), tokens);

						if (APATraceLogger.isTraceEnabled())
							APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Throws exception "
											+ APAException.class.getName()
											+ " with message "
											+ msg.getResourceID());

						throw new APAException(null, msg);
					}
				} else {
					String[] tokens = { rule.getID().toString() };
					OSCMessage msg = new OSCMessage(
							AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
									.toString(), tokens);

					if (APATraceLogger.isTraceEnabled())
						APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Throws exception "
										+ APAException.class.getName()
										+ " with message " + msg.getResourceID());

					throw new APAException(null, msg);
				}
			}
		} else {
			return false;
		}

		// Reaching the end of the scan's predicates without a text match returns false. An empty
		// predicate list on the scan does the same.
		return false;
	}

	/**
	 * Returns true when the two joined columns differ in data type name or, for matching names, in
	 * length or precision; throws APAException when either column has no table.
	 */
	private boolean dataTypeOrLengthMismatched(ValueExpressionColumn leftColumn,
			ValueExpressionColumn rightColumn) throws APAException {
		final String METHOD_NAME = "dataTypeOrLengthMismatched(ValueExpressionColumn, ValueExpressionColumn)";

		TableInDatabase leftTableInDB = leftColumn.getTableInDatabase();

		if (leftTableInDB != null) {
			// The left column is swapped for the entry with the same name, ignoring case, from its
			// table's column list, so the type is read from that entry; with no match the original
			// column is kept.
			EList<ValueExpressionColumn> columnList = leftTableInDB
					.getColumnList();
			Iterator<ValueExpressionColumn> columnItr = columnList.iterator();

			while (columnItr.hasNext() // look up the column in the table's
										// column list
			) {
				ValueExpressionColumn column = columnItr.next();

				if (leftColumn.getName().equalsIgnoreCase(column.getName())) {
					leftColumn = column;
					break;
				}
			}

			// The right table is only looked at after the left one is found, so a missing left
			// table throws before the right side is examined.
			TableInDatabase rightTableInDB = rightColumn.getTableInDatabase();

			if (rightTableInDB != null) {
				EList<ValueExpressionColumn> columnList1 = rightTableInDB
						.getColumnList();
				// Same name lookup for the right column in its own table's column list.
				Iterator<ValueExpressionColumn> columnItr1 = columnList1
						.iterator();

				while (columnItr1.hasNext() // look up the column in the table's
											// column list
				) {
					ValueExpressionColumn column = columnItr1.next();

					if (rightColumn.getName().equalsIgnoreCase(column.getName())) {
						rightColumn = column;
						break;
					}
				}

				// DataTypes are the same if their names match
				if (!rightColumn.getDataType().getName()
						.equalsIgnoreCase(leftColumn.getDataType().getName())) {
					return true; // mismatch in column data types
				} else {
					// The type names are equal here, so the left type is cast to the same category
					// as the right type in the checks below.
					DataType rightType = rightColumn.getDataType();
					DataType leftType = leftColumn.getDataType();

					// Types that are not predefined carry no length or precision here, so equal
					// names alone make them match.
					if (rightType instanceof PredefinedDataType) // otherwise no
																	// length
																	// or
																	// precision
																	// information
					{
						if (rightType instanceof CharacterStringDataType) {
							// Example: two character types with the same name but lengths 10 and
							// 20 report a mismatch.
							if (((CharacterStringDataType) rightType)
									.getLength() != ((CharacterStringDataType) leftType)
									.getLength())
								return true; // mismatch in lengths for
												// character string
						} else if (rightType instanceof BinaryStringDataType) {
							if (((BinaryStringDataType) rightType).getLength() != ((BinaryStringDataType) leftType)
									.getLength())
								return true; // mismatch in lengths for binary
												// string
						} else if (rightType instanceof DataLinkDataType) {
							if (((DataLinkDataType) rightType).getLength() != ((DataLinkDataType) leftType)
									.getLength())
								return true; // mismatch in lengths for data
												// links
						} else if (rightType instanceof NumericalDataType) {
							// For numeric types only precision is compared; equal names and equal
							// precision give no mismatch.
							if (((NumericalDataType) rightType).getPrecision() != ((NumericalDataType) leftType)
									.getPrecision())
								return true; // mismatch in decimal precision
						} else if (rightType instanceof TimeDataType) {
							// Datetime types are compared by fractional seconds precision.
							if (((TimeDataType) rightType)
									.getFractionalSecondsPrecision() != ((TimeDataType) leftType)
									.getFractionalSecondsPrecision())
								return true; // mismatch in time precision for
												// datetime data types
						} else if (rightType instanceof IntervalDataType) {
							// Interval types mismatch if any of the leading, trailing or
							// fractional seconds precisions differ.
							if (((IntervalDataType) rightType)
									.getLeadingFieldPrecision() != ((IntervalDataType) leftType)
									.getLeadingFieldPrecision()
									|| ((IntervalDataType) rightType)
											.getTrailingFieldPrecision() != ((IntervalDataType) leftType)
											.getTrailingFieldPrecision()
									|| ((IntervalDataType) rightType)
											.getFractionalSecondsPrecision() != ((IntervalDataType) leftType)
											.getFractionalSecondsPrecision())
								return true; // mismatch in precision for
												// interval data types
						}
					}

					// Reached when names match and no length or precision check failed, including
					// predefined types of a category not listed above.
					return false;
				}
			} else {
				// A right column without a table cannot be resolved, so the comparison ends with
				// an APAException carrying the parse tree message.
				String[] tokens = { rule.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
								.toString(), tokens);

				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Throws exception " + APAException.class.getName()
									+ " with message " + msg.getResourceID());

				throw new APAException(null, msg);
			}
		} else {
			// A left column without a table ends the comparison the same way, before the right
			// column is looked at.
			String[] tokens = { rule.getID().toString() };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
							.toString(), tokens);

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());

			throw new APAException(null, msg);
		}
	}
}
