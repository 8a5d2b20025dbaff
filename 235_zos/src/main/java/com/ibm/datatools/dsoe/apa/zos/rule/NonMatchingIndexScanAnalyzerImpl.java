/*
 * Scans the explained access path of a statement for index scans that match poorly and turns each
 * finding into a warning. analyze runs the inherited prepare step and, unless the query is PRUNED,
 * hands the query to genNonMatchingIndexScanWarnings. That method walks every plan of every query
 * block. An index scan with zero matching columns that is not a sparse index access gets a
 * nonmatching-scan warning. Other non-sparse index scans are passed to missingColumns, which finds
 * one or two unmatched key columns between matched leading and trailing key columns, and each such
 * gap becomes a low-severity missing-matching-columns warning.
 */
package com.ibm.datatools.dsoe.apa.zos.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.apa.zos.APAZOSExplanation;
import com.ibm.datatools.dsoe.apa.zos.APAZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningFactory;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSUnsupportedDB2Exception;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSWarningImpl;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSWarningsImpl;
import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PrimaryAccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * This class is a APA rule analyzer of nonmatching index scan, which takes ExplainInfo as input,
 * and generates warnings for nonmatching index scans and for index scans with missing matching
 * columns.
 * 
 * 
 */
public class NonMatchingIndexScanAnalyzerImpl extends AbstractAPARuleAnalyzerImpl implements
		APAZOSRuleAnalyzer {

	/**
	 * Constructor, used to initialize CLASS_NAME.
	 * 
	  */
	public NonMatchingIndexScanAnalyzerImpl() {
		// CLASS_NAME is the inherited field that every trace call below passes as its class label.
		CLASS_NAME = NonMatchingIndexScanAnalyzerImpl.class.getName();
	}

	/**
	 * 
	 * @param conn
	 *            the JDBC connection associated with the ExplainInfo
	 * @param explainInfo
	 *            the ExplainInfo of the statement
	 * @param parseInfo
	 *            the parse info of the statement
	 * @param queryAnnotationInfoImpl
	 *            the query annotation info associated with the statement
	 * @param apaAnalysisInfoImpl
	 *            the access path analysis info associated with the statement
	 * @throws APAZOSUnsupportedDB2Exception
	 * @throws APAZOSExplainInfoMissingException
	 * @throws OSCSQLException
	 * @return AccessPathZOSWarnings, the generated warnings
	 */
	@Override
	public AccessPathZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			AccessPathZOSAnalysisInfoImpl apaAnalysisInfoImpl)
			throws APAZOSUnsupportedDB2Exception, APAZOSExplainInfoMissingException,
			OSCSQLException {
		// Used only as the method label in the trace calls.
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,AccessPathAnalysisInfoImpl)";
		// The trace text is built only when logging or tracing is on, so turning both off skips
		// all the string building.
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.logEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder().append(
							"Starts analysis for nonmatching index scan by ExplainInfo began at ")
							.append(explainInfo.getBeginTime()).append(" with query no.")
							.append(explainInfo.getNo()).append(" and explain timestamp ")
							.append(explainInfo.getQuery().getExplainTime()).toString());
		}

		// prepare runs before any plan is examined, and genNonMatchingIndexScanWarnings reads the
		// explainInfo field rather than this parameter.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, apaAnalysisInfoImpl);
		AccessPathZOSWarningsImpl warnings = new AccessPathZOSWarningsImpl();
		// A PRUNED query gives an empty warning set; otherwise the set returned for the query is
		// added.
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			warnings.add(genNonMatchingIndexScanWarnings(explainInfo.getQuery()));
		}

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.logInfo(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder().append(String.valueOf(warnings.size())).append(
							" warnings are generated by nonmatching index scan analysis")
							.toString());
		}

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.logExit(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder().append(
							"Finish analysis for nonmatching index scan by ExplainInfo began at ")
							.append(explainInfo.getBeginTime()).append(" with query no.")
							.append(explainInfo.getNo()).append(" and explain timestamp ")
							.append(explainInfo.getQuery().getExplainTime()).toString());
		}

		return warnings;
	}

	/**
	 * Generates nonmatching index scan warnings for the input query
	 * 
	 * @param query
	 *            For each query block in the query, access path warnings are generated for its
	 *            plans that use an index scan: 1) If no index column is matched and the primary
	 *            access is not a sparse index access, a nonmatching index scan warning is
	 *            generated (high severity for nested loop join). 2) Otherwise, if one or two key
	 *            columns are missing between matched leading and trailing key columns, a missing
	 *            matching columns warning is generated.
	 * 
	 * @return AccessPathZOSWarnings. All generated warnings are put into a single warning set and
	 *         returned.
	 * @throws APAZOSExplainInfoMissingException
	 *             if join method or table information is missing in explanation, an exception
	 *             will be thrown.
	 */
	private AccessPathZOSWarnings genNonMatchingIndexScanWarnings(Query query)
			throws APAZOSExplainInfoMissingException

	{
		final String METHOD_NAME = "genNonMatchingIndexScanWarnings(Query)";
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder().append(
							"Starts to generated warnings for nonmatching index scan in query no.")
							.append(query.getQueryNo()).append(" explained on ")
							.append(query.getExplainTime()).toString());
		}
		// The blocks come from the explainInfo field; the query argument appears only in the trace
		// messages.
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
		QueryBlock qBlock;
		Plan plan;
		PlanIterator planItr;
		TableRef tableRef;
		IndexAccess indexAccess;
		Table table;
		AccessPathZOSWarningsImpl warnings = new AccessPathZOSWarningsImpl();

		while (qbItr.hasNext()) {
			qBlock = qbItr.next();
			planItr = qBlock.getPlans().iterator();
			while (planItr.hasNext()) {
				plan = planItr.next();
				// A plan without a join method stops the whole analysis with an exception, and
				// warnings already collected in this call are not returned.
				if (plan.getMethod() == null) {
					if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
						APAZOSTraceLogger.logError(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder().append("Cannot get join method in plan no.")
										.append(plan.getNo()).append(" in query block no.")
										.append(qBlock.getNo()).append(", throwing exception ...")
										.toString());
					}
					throw new APAZOSExplainInfoMissingException(null);
				}

				tableRef = plan.getTableRef();
				// Plans with no table reference are skipped quietly, unlike a missing join method
				// or table, which both throw.
				if (tableRef == null)
					continue;

				table = tableRef.getTable();
				if (table == null) {
					if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
						APAZOSTraceLogger.logError(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder()
										.append("Cannot get table for table reference no.")
										.append(tableRef.getTabNo()).append(" in query block no.")
										.append(qBlock.getNo()).append(", throwing exception ...")
										.toString());
					}
					// A table reference whose table cannot be resolved is treated as missing
					// explain data, the same as a missing join method.
					throw new APAZOSExplainInfoMissingException(null);
				}

				// Only index scans are examined; every other access type produces no warning here.
				if (tableRef.getAccessType() == AccessType.INDEX_SCAN) {
					indexAccess = tableRef.getIndexAccess();
					// Sparse index access is excluded from both kinds of warning, so the else-if
					// below is reached only when there is at least one matching column.
					if (indexAccess.getMatchColumns() == 0
							&& !tableRef.getPrimaryAccess().equals(
									PrimaryAccessType.SPARSE_INDEX_ACCESS)) {
						// generate warning
						String[] tokens = {
								new StringBuilder().append(table.getCreator()).append(".")
										.append(table.getName()).toString(),
								new StringBuilder().append("(QBLOCKNO = ").append(qBlock.getNo())
										.append(", PLANNO = ").append(plan.getNo()).append(")")
										.toString() };
						// The tokens are the qualified table name, such as "CRE.TAB", and a
						// locator such as "(QBLOCKNO = 2, PLANNO = 1)"; the inherited
						// generateWarning builds the warning from them.
						AccessPathZOSWarningImpl warning = generateWarning(tokens);
						// Only a nested loop join raises the severity to HIGH; for other join
						// methods the severity set by generateWarning is kept.
						if (plan.getMethod().equals(JoinMethod.NLJ)) {
							warning.setWarningSeverity(AccessPathZOSWarningSeverity.HIGH);
						}
						// Each warning points at just the one plan that caused it.
						Plan[] subOptPlans = { plan };
						warning.setSubOptimalPlans(subOptPlans);
						warnings.add(warning);
						if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
							APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
									.append("a warning is generated for table reference no.")
									.append(tableRef.getTabNo()).append(" in plan no.")
									.append(plan.getNo()).append(" in query block no.")
									.append(qBlock.getNo()).toString());
						}

					} else if (!tableRef.getPrimaryAccess().equals(
							PrimaryAccessType.SPARSE_INDEX_ACCESS)) { // look for key columns missing
						// between matched columns
						Keys indexKeys = indexAccess.getIndex().getKeys();
						// The same index supplies both the key count below and the key walk in
						// missingColumns.
						Index index = indexAccess.getIndex();

						// A gap between matched keys is possible only when some keys are unmatched
						// and there are at least two keys; for example, a four-key index with two
						// matching columns is checked, while a one-key index never is.
						if (indexKeys.size() != indexAccess.getMatchColumns()
								&& indexKeys.size() > 1) {

							ArrayList<Column> middleMissingCols = missingColumns(plan, index);

							// Gaps of three or more columns produce no warning.
							if (middleMissingCols.size() > 0 && middleMissingCols.size() <= 2) {

								// The third token starts empty and is filled with the missing
								// column names.
								String[] tokens = new String[] {
										new StringBuilder().append(table.getCreator()).append(".")
												.append(table.getName()).toString(),
										new StringBuilder().append("(QBLOCKNO = ")
												.append(qBlock.getNo()).append(", PLANNO = ")
												.append(plan.getNo()).append(")").toString(), "" };
								// The names are joined with ", " after the first one, so missing
								// columns C and E give "C, E".
								int i = 0;
								Iterator<Column> colItr = middleMissingCols.iterator();
								while (colItr.hasNext()) {
									Column column = colItr.next();
									if (i > 0) {
										tokens[2] = new StringBuilder().append(tokens[2])
												.append(", ").append(column.getName()).toString();
									} else {
										tokens[2] = new StringBuilder().append(tokens[2])
												.append(column.getName()).toString();
									}
									i++;
								}

								// generate warnings for column missing
								AccessPathZOSWarningImpl warning = (AccessPathZOSWarningImpl) AccessPathZOSWarningFactory
										.generate();
								// This warning is built directly from the factory rather than
								// through generateWarning, and its severity is always LOW,
								// whatever the join method.
								warning.setExplanation(APAZOSExplanation.MISSINGMATCHINGCOLUMNS);
								warning.setWarningSeverity(AccessPathZOSWarningSeverity.LOW);
								warning.setMessage(new OSCMessage(
										AccessPathZOSAnalysisMessageID.MISSINGMATCHINGCOLUMNS
												.toString(), tokens));
								Plan[] subOptPlans = { plan };
								warning.setSubOptimalPlans(subOptPlans);
								warnings.add(warning);
								if (APAZOSTraceLogger.isLogEnabled()
										|| APAZOSTraceLogger.isTraceEnabled()) {
									APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder()
													.append("a warning is generated for table reference no.")
													.append(tableRef.getTabNo())
													.append(" in plan no.").append(plan.getNo())
													.append(" in query block no.")
													.append(qBlock.getNo()).toString());
								}

							}
						}

					}
				}
			}
		}
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder()
									.append("Returns ")
									.append(warnings.size())
									.append(" warnings for nonmatching index scan in query no.")
									.append(query.getQueryNo()).append(" explained on ")
									.append(query.getExplainTime()).toString());
		}
		return warnings;
	}

	/**
	 * Returns the key columns of the index that have no predicate but sit between predicated
	 * leading keys and at least one predicated trailing key. It returns an empty list if the first
	 * key lacks an equality predicate or if no trailing key is predicated. The predicate lookup is
	 * by column name only, after a filter on the index table's name and creator.
	 */
	private ArrayList<Column> missingColumns(Plan plan, Index index) {
		int leadingMatch = 0, trailingCols = 0, middleMissing = 0;
		ArrayList<Column> middleMissingCols = new ArrayList<Column>();
		// Maps each column name to the operator of the first predicate that mentions it.
		HashMap<String, PredicateOperator> columnsInPredicates = new HashMap<String, PredicateOperator>();
		Predicates predicates = plan.getPredicates();
		PredicateIterator predicateItr = predicates.iterator();
		Predicate predicate = null;

		while (predicateItr.hasNext()) {
			predicate = predicateItr.next();

			SideType lhs = predicate.getLHS();
			// record the operator for a column on the left hand side of the predicate
			if (lhs != null && lhs.equals(SideType.COLUMN)) {
				// Name and creator are compared ignoring case.
				Column leftColumn = predicate.getLeftColumn();
				// A column is counted only when both its table name and its creator match the
				// index table.
				if (leftColumn.getTable().getName().equalsIgnoreCase(index.getTable().getName())
						&& leftColumn.getTable().getCreator()
								.equalsIgnoreCase(index.getTable().getCreator())) {
					// Only the first predicate seen for a column name is kept, so if A = ? comes
					// before A > ?, the operator stored for A is EQUAL.
					if (!columnsInPredicates.containsKey(leftColumn.getName())) {
						columnsInPredicates.put(leftColumn.getName(), predicate.getOperator());
					}
				}
			}
			// Both sides are checked, so a predicate such as T.A = T.B on the index table records
			// both A and B.
			SideType rhs = predicate.getRHS();
			// record the operator for a column on the right hand side of the predicate
			if (rhs != null && rhs.equals(SideType.COLUMN)) {
				Column rightColumn = predicate.getRightColumn();
				if (rightColumn.getTable().getName().equalsIgnoreCase(index.getTable().getName())
						&& rightColumn.getTable().getCreator()
								.equalsIgnoreCase(index.getTable().getCreator())) {
					if (!columnsInPredicates.containsKey(rightColumn.getName())) {
						columnsInPredicates.put(rightColumn.getName(), predicate.getOperator());
					}
				}
			}
		}

		// The keys are walked in iterator order through three phases: leading, middle (missing)
		// and trailing.
		Keys keys = index.getKeys();
		KeyIterator keyItr = keys.iterator();
		Key key = null;
		boolean stillLeading = true, middle = false, trailing = false;

		while (keyItr.hasNext()) {
			key = keyItr.next();
			Column column = key.getColumn();
			PredicateOperator compOp = columnsInPredicates.get(column.getName());
			// The key with sequence 1 must have an EQUAL predicate. Any other operator, or none,
			// ends the walk at once, and the list is then cleared because no trailing column was
			// counted.
			if (key.getSequence() == 1) {
				if (compOp != null && compOp.equals(PredicateOperator.EQUAL)) {
					leadingMatch++;
					continue;
				} else {
					break;
				}
			} else {
				// After the first key, any operator keeps the leading run going. The first key
				// without a predicate starts the middle phase and is recorded as missing.
				if (stillLeading) {
					if (compOp == null) {
						stillLeading = false;
						middle = true;
						middleMissing++;
						middleMissingCols.add(column);
						continue;
					} else {
						leadingMatch++;
						continue;
					}
				} else {
					// Further keys without a predicate stay in the gap. The first predicated key
					// ends the gap and starts the trailing run.
					if (middle) { // possibly in range matching
						if (compOp == null) { // missing columns after the leading ranging matching
												// column are just the columns in the middle
							middleMissing++;
							middleMissingCols.add(column);
							continue;
						} else {
							middle = false;
							trailing = true;
							trailingCols++;
							continue;
						}
					} else {
						// The trailing run continues while keys have predicates and stops at the
						// first key that has none; keys after that point are never looked at.
						if (trailing) {
							if (compOp != null) {
								trailingCols++;
								continue;
							} else {
								trailing = false;
								break;
							}
						}
					}
				}
			}
		}

		// Without a trailing predicated key the unmatched columns are not bounded on both sides,
		// so nothing is reported. For keys A,B,C,D with predicates A = ?, B > ? and D = ?, the
		// result is [C]; without the predicate on D it is empty.
		if (trailingCols == 0) {
			middleMissingCols.clear();
		}

		return middleMissingCols;
	}
}
