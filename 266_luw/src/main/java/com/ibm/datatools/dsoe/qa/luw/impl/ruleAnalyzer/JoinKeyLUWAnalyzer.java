/*
 * Checks each SELECT block for equality inner-join predicates whose two column sides differ in
 * nullability or in numeric type width, and returns warnings suggesting local predicates that
 * filter a table before the join. analyze gathers a block's join predicates from explicit inner
 * JOIN conditions and from the WHERE clause, and splits the WHERE clause into its AND terms; the
 * nullability check and the data type check both read those same lists. Each join side is resolved
 * to its catalog LUWColumn by findCatalogColumn, which follows a common table expression, a
 * correlation column alias list or the plain table columns. Existing non-join local predicates on
 * a column suppress or narrow a suggestion. Every warning copies its explanation, name, type and
 * severity from the rule given to setQueryRewriteRule, so that call has to come before analyze.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.query.ColumnName;
import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableJoinedOperator;
import org.eclipse.datatools.modelbase.sql.query.TableNested;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;
import org.eclipse.datatools.modelbase.sql.query.WithTableSpecification;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

public class JoinKeyLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer {

	/**
	 * Name passed as the class argument of every QRTracer entry, exit, info, warning and exception
	 * record in this analyzer.
	 */
	private static final String CLASS_NAME = QueryRewriteLUWRuleAnalyzer.class.getName();
	/**
	 * Rule whose explanation, name, type and severity are copied into each warning; it is read
	 * only while a warning is built, so it must be set before analyze finds any mismatch.
	 */
	private QueryRewriteRule rule;

	@Override
	public void setQueryRewriteRule(QueryRewriteRule rule) {
		// Stored without a null check; a null rule surfaces as a NullPointerException only when
		// the first warning is built.
		this.rule = rule;
	}

	@Override
	@SuppressWarnings("unchecked")
	public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl) throws QueryRewriteLUWException {

		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		// Every query block prepared in the analysis info; blocks other than QuerySelect are
		// skipped below.
		List allQueryBlocks = qrAnalysisInfoImpl.getAllQueryBlocks();

		try {

			for (int i = 0; i < allQueryBlocks.size(); i++) {

				if (allQueryBlocks.get(i) instanceof QuerySelect) {

					QuerySelect subQuery = (QuerySelect) allQueryBlocks.get(i);
					// Holds both the explicit ON-clause and the implicit WHERE-clause join
					// predicates of this block; both checks below read the same list.
					List<PredicateBasic> innerJoinPredicates = getAllInnerJoinPredicates(subQuery);

					// Stays empty when the block has no WHERE clause, so the local-predicate
					// lookups then find nothing and every mismatch found is reported without
					// limits.
					List<QuerySearchCondition> booleanTerms = new ArrayList<QuerySearchCondition>();
					if (subQuery.getWhereClause() != null) {
						// Splits the WHERE clause at its AND operators so that each conjunct can
						// be inspected on its own as a local or a join predicate.
						booleanTerms = (List<QuerySearchCondition>) PredicateHelper
								.getPredicatesBreakDownAND(subQuery.getWhereClause());
					}

					try {
						warnings.add(
								nullabilityMismatchAnalysis(innerJoinPredicates, booleanTerms, subQuery.getFromClause()));
					} catch (Exception e) {
						// Prints the stack trace and rethrows the same exception, which the outer
						// Throwable handler traces and wraps in QueryRewriteLUWException; later
						// blocks are then not analyzed.
						e.printStackTrace();
						throw e;
					}

					// Data type mismatch
					try {
						warnings.add(
								dataTypeMismatchAnalysis(innerJoinPredicates, booleanTerms, subQuery.getFromClause()));
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}

				} else if ((allQueryBlocks.get(i) instanceof QueryDeleteStatement)
						|| (allQueryBlocks.get(i) instanceof QueryUpdateStatement)
						|| (allQueryBlocks.get(i) instanceof QueryInsertStatement)) {
					// DELETE, UPDATE and INSERT blocks are named separately but handled exactly
					// like every other non-SELECT block.
					continue; // no inner join for these query block TYPES, DO NOTHING
				} else {
					continue; // no inner join for these query block TYPES, DO NOTHING
				}

			}

		} catch (Throwable e) {
			// Any failure, including a NumberFormatException from a non-numeric literal in the
			// range checks, ends the whole analysis, and warnings gathered for earlier blocks are
			// not returned.
			QRTracer.traceException(e, CLASS_NAME, METHOD_NAME, "Exception in JoinKeyLUWAnalyzer.analyze()");
			throw new QueryRewriteLUWException(e);
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > JoinKeyLUWAnalyzer >>>");
		return warnings;
	}

	/**
	 * Explicit predicates are added before implicit ones; no duplicate removal is done here, so a
	 * predicate returned by both lookups appears twice.
	 */
	@SuppressWarnings("unchecked")
	private List<PredicateBasic> getAllInnerJoinPredicates(QuerySelect query) throws UnknownObjectException {

		final String METHOD_NAME = "getAllInnerJoinPredicates(QuerySelect)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		List<PredicateBasic> innerJPs = new ArrayList<PredicateBasic>();

		// get all explicit join predicates
		innerJPs.addAll(getExplicitInnerJoinPredicate(query.getFromClause()));

		// get all implicit join predicates
		innerJPs.addAll(getImplicitInnerJoinPredicates(query.getFromClause(), query.getWhereClause()));

		// Only traces the collected predicates; the list is returned as built.
		for (int i = 0; i < innerJPs.size(); i++) {
			PredicateBasic jp = (PredicateBasic) innerJPs.get(i);
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder().append(">Inner Join Predicat:").append(jp.getSQL()).toString());
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return innerJPs;
	}

	/**
	 * Walks the top-level FROM items only; a joined table is examined only when its own operator
	 * is explicit INNER or the default inner join, and a nested table expression is unwrapped and
	 * handled by a recursive call on a one-element list. Other table references contribute
	 * nothing.
	 */
	@SuppressWarnings("unchecked")
	private List<PredicateBasic> getExplicitInnerJoinPredicate(List<TableReference> fromClause)
			throws UnknownObjectException {

		final String METHOD_NAME = "getExplicitInnerJoinPredicate(List)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		List<PredicateBasic> innerJPs = new ArrayList<PredicateBasic>();

		for (int i = 0; i < fromClause.size(); i++) {
			TableReference tabRef = (TableReference) fromClause.get(i);
			if (tabRef instanceof TableJoined) {

				TableJoined tj = (TableJoined) tabRef;
				if ((tj.getJoinOperator().equals(TableJoinedOperator.EXPLICIT_INNER_LITERAL)
						|| tj.getJoinOperator().equals(TableJoinedOperator.DEFAULT_INNER_LITERAL))) {

					// Every TableJoined that StatementHelper.getReferencesRecursively finds inside
					// the inner join is processed, with no further check of its own operator; the
					// result is copied into a new list before iteration.
					List<TableJoined> ntjs = new ArrayList<TableJoined>(StatementHelper.getReferencesRecursively(tj, TableJoined.class));
					Iterator<TableJoined> it = ntjs.iterator();

					while (it.hasNext()) {
						TableJoined ntj = (TableJoined) it.next();
						// For each join, the equality predicates of its ON condition are collected
						// relative to the tables that ModelHelper.getAllExplicitJoinTables lists
						// for that join.
						innerJPs.addAll(QRRoutine.getAllEqualJoinPredicatesInSubSelect(
								ModelHelper.getAllExplicitJoinTables(ntj), ntj.getJoinCondition()));
					}
				}

			} else if (tabRef instanceof TableNested) {
				// Example: FROM (A JOIN B ON A.X = B.Y) is a TableNested whose inner reference is
				// the TableJoined, so the recursive call treats it like a top-level join.
				TableNested tn = (TableNested) tabRef;
				TableReference ntr = tn.getNestedTableRef();
				List<TableReference> trList = new ArrayList<TableReference>();
				trList.add(ntr);
				innerJPs.addAll(getExplicitInnerJoinPredicate(trList));
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return innerJPs;
	}

	/**
	 * Delegates entirely to QRRoutine with the block's FROM list and WHERE clause; whereClause is
	 * null when the block has no WHERE clause and is passed through unchanged.
	 */
	private List<PredicateBasic> getImplicitInnerJoinPredicates(List<TableReference> fromClause,
			QuerySearchCondition whereClause) throws UnknownObjectException {

		final String METHOD_NAME = "getImplicitInnerJoinPredicates(List<TableReference>, QuerySearchCondition)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		ArrayList<PredicateBasic> jps = QRRoutine.getAllEqualJoinPredicatesInSubSelect(fromClause, whereClause);
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return jps;
	}

	/**
	 * For each join predicate, resolves both sides to catalog columns, ranks their types with
	 * compareColumnType and, when one is wider, asks for range predicates on the wider side
	 * bounded by the narrower type's limits. Results 0 and -99 add nothing.
	 */
	@SuppressWarnings("unchecked")
	private QueryRewriteWarnings dataTypeMismatchAnalysis(List<PredicateBasic> innerJoinPredicates,
			List<QuerySearchCondition> booleanTerms, List<TableReference> fromClause) {

		final String METHOD_NAME = "dataTypeMismatchAnalysis(List<PredicateBasic>, List<QuerySearchCondition>, List<TableReference>)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		for (int i = 0; i < innerJoinPredicates.size(); i++) {

			PredicateBasic jp = (PredicateBasic) innerJoinPredicates.get(i);
			ValueExpressionColumn lhsCol = QRRoutine.getNestedValueExpressionColumn(jp.getLeftValueExpr());
			ValueExpressionColumn rhsCol = QRRoutine.getNestedValueExpressionColumn(jp.getRightValueExpr());

			// find the DB2 Column of LHS and RHS
			LUWColumn lhsLuwCol = findCatalogColumn(lhsCol);
			LUWColumn rhsLuwCol = findCatalogColumn(rhsCol);

			// skip when either catalog column is unknown
			if (lhsLuwCol == null || rhsLuwCol == null) {
				// A side that cannot be resolved to a catalog column, for example one with no
				// table in the database, produces no warning for this predicate.
				continue;
			}

			// compare column type
			int colTypesComparison = compareColumnType(lhsLuwCol.getDataType(), rhsLuwCol.getDataType());

			// Example: T1.K BIGINT = T2.K INTEGER gives 1, so T1.K becomes the big column and
			// INTEGER supplies the limits -2147483648 and 2147483647.
			if (colTypesComparison == 1) {
				// lhs is larger than rhs

				warnings.add(dataTypeMismatchWithin2Columns(lhsCol, lhsLuwCol, booleanTerms, fromClause, rhsLuwCol));

			} else if (colTypesComparison == -1) {
				// rhs is larger than lhs

				warnings.add(dataTypeMismatchWithin2Columns(rhsCol, rhsLuwCol, booleanTerms, fromClause, lhsLuwCol));
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warnings;
	}

	/**
	 * Suggests bigCol >= min and bigCol <= max of the narrower type, leaving out each bound that
	 * an existing local predicate already keeps inside that range. An IN-list or equality local
	 * predicate on the big column suppresses both suggestions.
	 */
	@SuppressWarnings("unchecked")
	private QueryRewriteWarnings dataTypeMismatchWithin2Columns(ValueExpressionColumn bigCol, LUWColumn bigLuwCol,
			List<QuerySearchCondition> booleanTerms, List<TableReference> fromClause, LUWColumn smallLuwCol) {

		final String METHOD_NAME = "dataTypeMismatchWithin2Columns(ValueExpressionColumn, LUWColumn, List<QuerySearchCondition>, List<TableReference>, LUWColumn)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		// if there are some local predicates existing for
		// the bigger column, find them if exist
		Predicate[] existingLimitLocalBTs = findExistingLimitLocalBTs(bigCol, bigLuwCol, booleanTerms, fromClause);

		// After an IN-list or equality match both slots hold that one predicate, so testing slot 0
		// is enough.
		if (existingLimitLocalBTs[0] instanceof PredicateInValueList) {
			// if the predicate is in-list, do nothing
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("The IN-predicate is found. So do nothing. -->")
							.append(existingLimitLocalBTs[0].getSQL()).toString());
			return warnings;
		}

		// Both casts hold because the IN-list case has returned, leaving only a PredicateBasic or
		// null in each slot.
		PredicateBasic lowerLimit = (PredicateBasic) existingLimitLocalBTs[0];
		PredicateBasic upperLimit = (PredicateBasic) existingLimitLocalBTs[1];

		// Equality also fills both slots, so it is detected here from the lower slot and no bound
		// is suggested.
		if ((lowerLimit != null) && lowerLimit.getComparisonOperator().equals(PredicateComparisonOperator.EQUAL_LITERAL)) {
			// if the predicate is equal-predicate, do nothing
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("The Equal-predicate is found. So do nothing. -->")
							.append(existingLimitLocalBTs[0].getSQL()).toString());
			return warnings;
		}

		// find the min-value and max-value of the smaller Column
		String minValue = getMinValue(smallLuwCol.getDataType());
		String maxValue = getMaxValue(smallLuwCol.getDataType());

		QueryRewriteWarningImpl warning = null;
		if (lowerLimit == null) {
			// No lower bound exists, so the narrower type's minimum is suggested, e.g.
			// T1.K>=-2147483648 for an INTEGER partner.
			warning = createWarning(bigCol, ">=", minValue);
			warnings.add(warning);
		} else {
			// >= is handled
			String existingValue = null;
			// The literal comes from whichever side holds a ValueExpressionSimple;
			// findExistingLimitLocalBTs keeps only predicates with a literal opposite the column.
			if (lowerLimit.getLeftValueExpr() instanceof ValueExpressionSimple) {
				ValueExpressionSimple vel = (ValueExpressionSimple) lowerLimit.getLeftValueExpr();
				existingValue = vel.getValue();
			} else if (lowerLimit.getRightValueExpr() instanceof ValueExpressionSimple) {
				ValueExpressionSimple ver = (ValueExpressionSimple) lowerLimit.getRightValueExpr();
				existingValue = ver.getValue();
			}

			// Warns only when the existing bound lies below the type minimum. Example with an
			// INTEGER partner: for K > -5, -2147483648 <= -5 holds and nothing is added; for K >
			// -3000000000 the test fails and K>=-2147483648 is suggested. Values are compared as
			// doubles, and > versus >= is not distinguished.
			if (!(Double.valueOf(minValue) <= Double.valueOf(existingValue.toString()))) {
				warning = createWarning(bigCol, ">=", minValue);
				warnings.add(warning);
			}

		}

		// Mirror of the lower case: an upper suggestion is added unless an existing upper literal
		// is at most the narrower type's maximum.
		if (upperLimit == null) {
			warning = createWarning(bigCol, "<=", maxValue);
			warnings.add(warning);
		} else {
			// <= is handled
			String existingValue = null;
			if (upperLimit.getLeftValueExpr() instanceof ValueExpressionSimple) {
				ValueExpressionSimple vel = (ValueExpressionSimple) upperLimit.getLeftValueExpr();
				existingValue = vel.getValue();
			} else if (upperLimit.getRightValueExpr() instanceof ValueExpressionSimple) {
				ValueExpressionSimple ver = (ValueExpressionSimple) upperLimit.getRightValueExpr();
				existingValue = ver.getValue();
			}

			// Example with a SMALLINT partner: for K < 100, 32767 >= 100 holds and nothing is
			// added; for K <= 50000 the test fails and K<=32767 is suggested.
			if (!(Double.valueOf(maxValue) >= Double.valueOf(existingValue.toString()))) {
				warning = createWarning(bigCol, "<=", maxValue);
				warnings.add(warning);
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warnings;
	}

	/**
	 * Builds one range warning for the column: token0 is the column name, token1 the table name
	 * and token2 the suggested text table.column operator value with no spaces, e.g. T1.K>=-32768.
	 * All three fill the JOIN_KEY message.
	 */
	private QueryRewriteWarningImpl createWarning(ValueExpressionColumn lhsCol, String operator, String value) {

		final String METHOD_NAME = "createWarning(ValueExpressionColumn, String, String)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();
		String token0 = lhsCol.getName();
		// Columns arrive here only after findCatalogColumn returned non-null for them, and every
		// route there requires getTableInDatabase to be non-null.
		String token1 = lhsCol.getTableInDatabase().getName();
		String token2 = new StringBuilder(String.valueOf(token1)).append(".").append(token0).append(operator).append(value).toString();

		QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, new StringBuilder(
				"Consider adding the following predicate to column ").append(token0).append(" in table ").append(token1)
				.append(": ").append(token2)
				.append(" to filter the table earlier and unlock more possible join sequences.")
				.append(" Check the explanation for this warning for more details about possible impact and examples. ")
				.toString());

		OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.JOIN_KEY.toString(),
				new String[] { token0, token1, token2 });

		warning.setExplanation(rule.getExplanation());

		// The start and end line numbers come from AnnotationHelper for the column reference
		// itself, so the warning marks where that column appears in the statement.
		int startNo = AnnotationHelper.getStartLineNumber(lhsCol);
		int endNo = AnnotationHelper.getEndLineNumber(lhsCol);

		warning.setLineNumbers(new int[] { startNo, endNo });
		warning.setMessage(msg);
		warning.setRuleName(rule.getName());
		warning.setRuleType(rule.getRuleType());
		warning.setWarningSeverity(rule.getWarningSeverity());

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warning;
	}

	/**
	 * Returns the lowest value of SMALLINT, INTEGER or BIGINT as a decimal string, matched by type
	 * name ignoring case; any other type, FLOAT or non-numeric, gives an empty string.
	 */
	private String getMinValue(DataType dataType) {
		String minValue = "";
		if (dataType instanceof NumericalDataType) {
			if (dataType.getName().equalsIgnoreCase("SMALLINT")) {
				minValue = "-32768";
			} else if (dataType.getName().equalsIgnoreCase("INTEGER")) {
				minValue = "-2147483648";
			} else if (dataType.getName().equalsIgnoreCase("BIGINT")) {
				minValue = "-9223372036854775808";
			}
		}
		return minValue;
	}

	/**
	 * Counterpart of getMinValue returning the highest value; other types again give an empty
	 * string.
	 */
	private String getMaxValue(DataType dataType) {
		String maxValue = "";
		if (dataType instanceof NumericalDataType) {
			if (dataType.getName().equalsIgnoreCase("SMALLINT")) {
				maxValue = "32767";
			} else if (dataType.getName().equalsIgnoreCase("INTEGER")) {
				maxValue = "2147483647";
			} else if (dataType.getName().equalsIgnoreCase("BIGINT")) {
				maxValue = "9223372036854775807";
			}
		}
		return maxValue;
	}

	/**
	 * Scans the AND terms for the tightest local bounds on targetCol and returns them as {lower,
	 * upper}, either possibly null. An equality with a literal or a positive IN list on the column
	 * returns at once with that predicate in both slots, even if bounds were found earlier in the
	 * scan. targetLuwCol is not read.
	 */
	private Predicate[] findExistingLimitLocalBTs(ValueExpressionColumn targetCol, LUWColumn targetLuwCol,
			List<QuerySearchCondition> booleanTerms, List<TableReference> fromClause) {

		final String METHOD_NAME = "findExistingLimitLocalBTs(ValueExpressionColumn, LUWColumn, List<QuerySearchCondition>, List<TableReference>)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		Predicate[] existingLimitLocalBTs = new Predicate[2];

		PredicateBasic lowerLimit = null; // >= or >
		PredicateBasic upperLimit = null; // <= or <

		// An empty string marks that no bound of that direction has been found yet; afterwards it
		// holds the literal text of the current tightest bound, compared through Double.valueOf.
		String lowerLimitValue = "";
		String upperLimitValue = "";

		for (QuerySearchCondition querySearchCondition : booleanTerms) {

			if (querySearchCondition instanceof PredicateBasic) {

				PredicateBasic bt = (PredicateBasic) querySearchCondition;

				// Only comparisons with a literal on at least one side are considered, so
				// column-to-column terms are skipped here.
				if (bt.getLeftValueExpr() instanceof ValueExpressionSimple
						|| bt.getRightValueExpr() instanceof ValueExpressionSimple) {

					// Terms that QRRoutine.isJoinPredicate judges to be join predicates against
					// the FROM list are never used as local bounds.
					if (QRRoutine.isJoinPredicate(bt, fromClause)) {
						continue;
					}

					// Column on the left and literal on the right: > and >= are lower bounds and <
					// and <= upper bounds, read as written.
					if (bt.getRightValueExpr() instanceof ValueExpressionSimple
							&& areSameColumns(bt.getLeftValueExpr(), targetCol)) {

						if (bt.getComparisonOperator().equals(PredicateComparisonOperator.EQUAL_LITERAL)) {
							existingLimitLocalBTs[0] = bt;
							existingLimitLocalBTs[1] = bt;
							return existingLimitLocalBTs;
						}

						// Keeps the largest lower literal. Example: K > 3 then K >= 10 gives 10 >
						// 3, so K >= 10 replaces it; a later K > 7 is ignored.
						if (bt.getComparisonOperator().equals(PredicateComparisonOperator.GREATER_THAN_LITERAL)
								|| bt.getComparisonOperator()
										.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL)) {
							// detected bigger than
							if ((lowerLimitValue.length() == 0)
									|| (Double.valueOf(((ValueExpressionSimple) bt.getRightValueExpr()).getValue()) > Double
											.valueOf(lowerLimitValue))) {
								lowerLimitValue = ((ValueExpressionSimple) bt.getRightValueExpr()).getValue();
								lowerLimit = bt;
							}
						} else if (bt.getComparisonOperator().equals(PredicateComparisonOperator.LESS_THAN_LITERAL)
								|| bt.getComparisonOperator()
										.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL)) {
							// detected less than
							if ((upperLimitValue.length() == 0)
									|| (Double.valueOf(((ValueExpressionSimple) bt.getRightValueExpr()).getValue()) < Double
											.valueOf(upperLimitValue))) {
								// Keeps the smallest upper literal, so K < 50 followed by K <= 20
								// leaves K <= 20 as the upper bound.
								upperLimitValue = ((ValueExpressionSimple) bt.getRightValueExpr()).getValue();
								upperLimit = bt;
							}
						}

					} else if (bt.getLeftValueExpr() instanceof ValueExpressionSimple
							&& areSameColumns(bt.getRightValueExpr(), targetCol)) {
						// Literal on the left and column on the right: the operator reads from the
						// literal's side, so 5 > K bounds K from above and 5 < K from below, which
						// is why the slots are swapped in this branch.
						if (bt.getComparisonOperator().equals(PredicateComparisonOperator.EQUAL_LITERAL)) {
							existingLimitLocalBTs[0] = bt;
							existingLimitLocalBTs[1] = bt;
							return existingLimitLocalBTs;
						}

						if (bt.getComparisonOperator().equals(PredicateComparisonOperator.GREATER_THAN_LITERAL)
								|| bt.getComparisonOperator()
										.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL)) {
							// detected bigger than
							if ((upperLimitValue.length() == 0)
									|| (Double.valueOf(((ValueExpressionSimple) bt.getLeftValueExpr()).getValue()) < Double
											.valueOf(upperLimitValue))) {
								// Example: 100 > K then 40 >= K gives 40 < 100, so 40 >= K becomes
								// the upper bound.
								upperLimitValue = ((ValueExpressionSimple) bt.getLeftValueExpr()).getValue();
								upperLimit = bt;
							}

						} else if (bt.getComparisonOperator().equals(PredicateComparisonOperator.LESS_THAN_LITERAL)
								|| bt.getComparisonOperator()
										.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL)) {
							// detected less than
							if ((lowerLimitValue.length() == 0)
									|| (Double.valueOf(((ValueExpressionSimple) bt.getLeftValueExpr()).getValue()) > Double
											.valueOf(lowerLimitValue))) {
								// Example: 3 < K then 8 <= K gives 8 > 3, so 8 <= K becomes the
								// lower bound.
								lowerLimitValue = ((ValueExpressionSimple) bt.getLeftValueExpr()).getValue();
								lowerLimit = bt;
							}
						}
					}
				}

			} else if (querySearchCondition instanceof PredicateInValueList) {

				PredicateInValueList bt = (PredicateInValueList) querySearchCondition;
				// Only a positive IN list whose tested value is the target column itself counts;
				// NOT IN, or IN on an expression, does not limit the range.
				if ((!(bt.isNotIn())) && (bt.getValueExpr() instanceof ValueExpressionColumn)
						&& areSameColumns(bt.getValueExpr(), targetCol)) {
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("The In-Predicate is found to limit the max/min values:")
									.append(bt.getSQL()).toString());
					existingLimitLocalBTs[0] = bt;
					existingLimitLocalBTs[1] = bt;
					return existingLimitLocalBTs;
				}
			}

		}

		// Reached when no equality or IN-list term matched; a slot left null makes
		// dataTypeMismatchWithin2Columns suggest that bound.
		existingLimitLocalBTs[0] = lowerLimit;
		existingLimitLocalBTs[1] = upperLimit;
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return existingLimitLocalBTs;
	}

	/**
	 * Two references match when colA is a column reference, the names agree ignoring case, and
	 * their getTableExpr values are equal by equals.
	 */
	private boolean areSameColumns(QueryValueExpression colA, ValueExpressionColumn colB) {
		if ((colA instanceof ValueExpressionColumn) && (colA.getName().equalsIgnoreCase(colB.getName()))
				&& (((ValueExpressionColumn) colA).getTableExpr().equals(colB.getTableExpr()))) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * compare the numeric data types of two columns in database
	 * 
	 * @param ct1
	 * @param ct2
	 * @return 1: ct1 is the wider type, -1: ct2 is the wider type, 0: both have the same rank,
	 *         -99: the types are not comparable
	 */
	private int compareColumnType(DataType ct1, DataType ct2) {

		final String METHOD_NAME = "compareColumnType(DataType, DataType)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		// Stays -99 when either type is not numerical or lies outside FLOAT, BIGINT, INTEGER and
		// SMALLINT; every ranked case returns directly.
		int result = -99;

		if ((ct1 instanceof NumericalDataType) && (ct2 instanceof NumericalDataType)) {

			if ((ct1.getName().equalsIgnoreCase("BIGINT") || ct1.getName().equalsIgnoreCase("FLOAT")
					|| ct1.getName().equalsIgnoreCase("INTEGER") || ct1.getName().equalsIgnoreCase("SMALLINT"))
					&& (ct2.getName().equalsIgnoreCase("BIGINT") || ct2.getName().equalsIgnoreCase("FLOAT")
							|| ct2.getName().equalsIgnoreCase("INTEGER") || ct2.getName().equalsIgnoreCase("SMALLINT"))) {

				// Ranks are tested top down, FLOAT above BIGINT above INTEGER above SMALLINT, and
				// the first level where exactly one side matches decides. Example: INTEGER against
				// SMALLINT passes the FLOAT and BIGINT tests and returns 1 at the INTEGER test.
				if (ct1.getName().equalsIgnoreCase("FLOAT") && (!ct2.getName().equalsIgnoreCase("FLOAT"))) {
					return 1;
				} else if ((!ct1.getName().equalsIgnoreCase("FLOAT")) && ct2.getName().equalsIgnoreCase("FLOAT")) {
					return -1;
				}

				if (ct1.getName().equalsIgnoreCase("BIGINT") && (!ct2.getName().equalsIgnoreCase("BIGINT"))) {
					return 1;
				} else if ((!ct1.getName().equalsIgnoreCase("BIGINT")) && ct2.getName().equalsIgnoreCase("BIGINT")) {
					return -1;
				}

				if (ct1.getName().equalsIgnoreCase("INTEGER") && (!ct2.getName().equalsIgnoreCase("INTEGER"))) {
					return 1;
				} else if ((!ct1.getName().equalsIgnoreCase("INTEGER")) && ct2.getName().equalsIgnoreCase("INTEGER")) {
					return -1;
				}

				// Same name on both sides, e.g. SMALLINT and SMALLINT, since every other pairing
				// has already returned.
				return 0;
			}

		} else {
			result = -99;
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return result;
	}

	/**
	 * For each inner join predicate with one nullable and one non-nullable side, suggests COL IS
	 * NOT NULL on the nullable side unless a local predicate already references that column. Each
	 * column is warned about at most once per call, that is once per query block.
	 */
	@SuppressWarnings("unchecked")
	private QueryRewriteWarnings nullabilityMismatchAnalysis(List<PredicateBasic> innerJoinPredicates,
			List<QuerySearchCondition> booleanTerms, List<TableReference> fromClause) {

		final String METHOD_NAME = "nullabilityMismatchAnalysis(List<PredicateBasic>, List<QuerySearchCondition>, List<TableReference>)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		ArrayList<ValueExpressionColumn> warnColumns = new ArrayList<ValueExpressionColumn>();

		for (int i = 0; i < innerJoinPredicates.size(); i++) {
			PredicateBasic jp = (PredicateBasic) innerJoinPredicates.get(i);

			// dealing with the value expression functions
			ValueExpressionColumn lhsCol = QRRoutine.getNestedValueExpressionColumn(jp.getLeftValueExpr());
			ValueExpressionColumn rhsCol = QRRoutine.getNestedValueExpressionColumn(jp.getRightValueExpr());

			// find the target mismatch COLUMN
			ValueExpressionColumn targetCol = getNullabilityMismatchColumn(lhsCol, rhsCol);

			if (targetCol != null) {

				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("the Nullability Mismatch target Column > ")
								.append(targetCol.getTableInDatabase().getName()).append(".")
								.append(targetCol.getName()).toString());

				// Any non-join predicate mentioning the column, whatever its operator, suppresses
				// the suggestion; T1.A > 0 alone is enough.
				if (existRelatedLocalBT(targetCol, booleanTerms, fromClause)) {
					continue;
				} else {

					// check if the target column has been handled

					if (isDuplicateTargetColumn(warnColumns, targetCol)) {

						QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("The target column ")
										.append(targetCol.getTableInDatabase().getName()).append(".")
										.append(targetCol.getName())
										.append(" has been handled before(Nullability Mismatch).").toString());
						continue;

					} else {
						// Recorded before the warning is built, so a later join predicate on the
						// same schema, table and column name is skipped.
						warnColumns.add(targetCol);
					}

					QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();

					String token0 = targetCol.getName();
					String token1 = targetCol.getTableInDatabase().getName();
					// Unlike the range warnings, the suggested text uses the bare column name,
					// e.g. A IS NOT NULL, without a table prefix.
					String token2 = new StringBuilder(String.valueOf(token0)).append(" IS NOT NULL").toString();

					QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Consider adding the following predicate to column ").append(token0).append(" in table ")
							.append(token1).append(": ").append(token2)
							.append(" to filter the table earlier and unlock more possible join sequences.")
							.append(" Check the explanation for this warning for more details about possible impact and examples. ")
							.toString());

					OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.JOIN_KEY.toString(),
							new String[] { token0, token1, token2 });

					warning.setExplanation(rule.getExplanation());

					int startNo = AnnotationHelper.getStartLineNumber(targetCol);
					int endNo = AnnotationHelper.getEndLineNumber(targetCol);

					warning.setLineNumbers(new int[] { startNo, endNo });
					warning.setMessage(msg);
					warning.setRuleName(rule.getName());
					warning.setRuleType(rule.getRuleType());
					warning.setWarningSeverity(rule.getWarningSeverity());
					warnings.add(warning);
				}
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warnings;
	}

	/**
	 * Compares column name, table name and schema name, all ignoring case, against each column
	 * already warned about; an empty list gives false. METHOD_NAME only labels the trace line.
	 */
	private boolean isDuplicateTargetColumn(ArrayList<ValueExpressionColumn> warnColumns,
			ValueExpressionColumn targetCol) {

		final String METHOD_NAME = "isDuplicateTargetColumn(ArrayList,ValueExpressionColumn)";

		for (int i = 0; i < warnColumns.size(); i++) {
			String token0 = targetCol.getName();
			String token1 = targetCol.getTableInDatabase().getName();
			String token2 = targetCol.getTableInDatabase().getDatabaseTable().getSchema().getName();

			ValueExpressionColumn currentCol = (ValueExpressionColumn) warnColumns.get(i);

			if (currentCol.getName().equalsIgnoreCase(token0) && currentCol.getTableInDatabase().getName().equalsIgnoreCase(token1) &&
					currentCol.getTableInDatabase().getDatabaseTable().getSchema().getName().equalsIgnoreCase(token2)) {
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder().append(token1).append(".").append(token0).append(" is duplicate.")
								.toString());
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true on the first non-join Predicate among the AND terms that references targetCol
	 * by column, table and schema name ignoring case. Terms that are not Predicate instances are
	 * not inspected, and a referenced column with no table in the database never matches.
	 */
	@SuppressWarnings("unchecked")
	private boolean existRelatedLocalBT(ValueExpressionColumn targetCol, List<QuerySearchCondition> booleanTerms,
			List<TableReference> fromClause) {

		final String METHOD_NAME = "existRelatedLocalBT(ValueExpressionColumn, List<QuerySearchCondition>, List<TableReference>)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		for (int i = 0; i < booleanTerms.size(); i++) {

			if (booleanTerms.get(i) instanceof Predicate) {

				Predicate bt = (Predicate) booleanTerms.get(i);
				// skip the JOIN PREDICATE
				if (QRRoutine.isJoinPredicate(bt, fromClause)) {
					continue;
				}

				List<ValueExpressionColumn> columns = PredicateHelper.getAllColumns(bt);

				for (ValueExpressionColumn refColumn : columns) {
					String targetDb = targetCol.getTableInDatabase().getName();
					String targetSchema = targetCol.getTableInDatabase().getDatabaseTable().getSchema().getName();
					if (refColumn.getName().equalsIgnoreCase(targetCol.getName()) &&
							(refColumn.getTableInDatabase() != null) &&
							refColumn.getTableInDatabase().getName().equalsIgnoreCase(targetDb) &&
							refColumn.getTableInDatabase().getDatabaseTable().getSchema().getName().equalsIgnoreCase(targetSchema)) {
						return true;
					}
				}
			}

		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return false;
	}

	/**
	 * Returns the nullable side of a join whose other side is declared NOT NULL, or null when
	 * nullability agrees or either side has no catalog column.
	 */
	private ValueExpressionColumn getNullabilityMismatchColumn(ValueExpressionColumn lhsCol,
			ValueExpressionColumn rhsCol) {

		String METHOD_NAME = "getNullabilityMismatchColumn(ValueExpressionColumn, ValueExpressionColumn)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		// find the DB2 Column of LHS and RHS
		LUWColumn lhsLuwCol = findCatalogColumn(lhsCol);
		LUWColumn rhsLuwCol = findCatalogColumn(rhsCol);

		// no mismatch can be determined when either catalog column is unknown
		if (lhsLuwCol == null || rhsLuwCol == null) {
			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
			return null;
		}

		if (lhsLuwCol.isNullable() && (!rhsLuwCol.isNullable())) {
			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
			return lhsCol;
		} else if ((!lhsLuwCol.isNullable()) && rhsLuwCol.isNullable()) {
			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
			return rhsCol;
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return null;
	}

	/**
	 * Maps a column reference to its catalog LUWColumn by three routes tried in order: through a
	 * common table expression's select list, through a correlation column alias list, or by name
	 * in the referenced table. Returns null when the reference has no table in the database or
	 * nothing matches, and callers then skip the join predicate.
	 */
	@SuppressWarnings("unchecked")
	private LUWColumn findCatalogColumn(ValueExpressionColumn refCol) {
		String METHOD_NAME = "findCatalogColumn(ValueExpressionColumn)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		if (refCol.getTableExpr() instanceof WithTableReference) {

			WithTableReference cte = (WithTableReference) refCol.getTableExpr();
			WithTableSpecification with = cte.getWithTableSpecification();
			// Renamed output names of the WITH table, e.g. WITH C(X, Y) AS (...); empty when the
			// WITH declares no column list.
			List<ColumnName> withOutput = with.getColumnNameList();// rename

			if (with.getWithTableQueryExpr() instanceof QuerySelect) {

				QuerySelect withdefn = (QuerySelect) with.getWithTableQueryExpr();
				List<ValueExpressionColumn> columnList = withdefn.getColumnList();// nonrename

				// Position j links the j-th select item to the j-th output name, so the two lists
				// are read in step.
				for (int j = 0; j < columnList.size(); j++) {

					ValueExpressionColumn col = (ValueExpressionColumn) columnList.get(j);
					String selectColumnName = col.getName();
					String withOutputName = "";
					if (withOutput.size() > 0) {
						ColumnName withCol = withOutput.get(j);
						withOutputName = withCol.getName();
					}

					// Without a rename list the reference must match the select column name; with
					// one it must match the output name at the same position. Example: WITH C(X)
					// AS (SELECT K FROM T) makes a reference to X match at j = 0, and K is looked
					// up next.
					if (((withOutput.size() == 0) && refCol.getName().equalsIgnoreCase(selectColumnName))
							|| ((withOutput.size() > 0) && refCol.getName().equalsIgnoreCase(withOutputName))) {
						if ((selectColumnName != null) && (!selectColumnName.isEmpty())
								&& (refCol.getTableInDatabase() != null)) {
							List<ValueExpressionColumn> tbCols = refCol.getTableInDatabase().getColumnList();
							for (int i = 0; i < tbCols.size(); i++) {

								// The index i found in the table's column list is reused to pick
								// from the catalog column list, which relies on both lists being
								// in the same order.
								if (selectColumnName.equalsIgnoreCase(((ValueExpressionColumn) tbCols.get(i)).getName())) {
									List<LUWColumn> luwColumns = refCol.getTableInDatabase().getDatabaseTable()
											.getColumns();
									QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
									return (LUWColumn) luwColumns.get(i);
								}
							}
						}
					}
				}
			}
		}

		// Also reached when the CTE route finds no match. This route covers a correlation with a
		// column alias list, e.g. T AS A(C1, C2), where the alias position picks the catalog
		// column by index.
		if ((refCol.getTableInDatabase() != null)
				&& (refCol.getTableInDatabase().getTableCorrelation() != null)
				&& (refCol.getTableInDatabase().getTableCorrelation().getColumnNameList().size() > 0)) {

			List<ColumnName> colsNames = refCol.getTableInDatabase().getTableCorrelation().getColumnNameList();

			int pos = -1;

			for (int i = 0; i < colsNames.size(); i++) {
				ColumnName colAlias = (ColumnName) colsNames.get(i);
				if (colAlias.getName().equalsIgnoreCase(refCol.getName())) {
					pos = i;
					break;
				}
			}
			List<LUWColumn> luwColumns = refCol.getTableInDatabase().getDatabaseTable().getColumns();

			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
			// Returns the catalog column at the alias's position, so the n-th alias is taken to
			// name the n-th table column.
			return (LUWColumn) luwColumns.get(pos);

		} else if ((refCol.getTableInDatabase() != null)) {

			// Plain table reference: returns the first catalog column whose name equals the
			// reference name ignoring case.
			List<LUWColumn> luwColumns = refCol.getTableInDatabase().getDatabaseTable().getColumns();
			for (int i = 0; i < luwColumns.size(); i++) {
				LUWColumn luwCol = (LUWColumn) luwColumns.get(i);
				// matches by column name only, without regard to schema or database/server,
				// so same-named tables in different schemas may not resolve to the right one.
				if (refCol.getName().equalsIgnoreCase(luwCol.getName())) {
					QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
					return luwCol;
				}
			}

		}
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return null;
	}
}
