/*
 * Scans the search conditions of an analyzed query for predicates of the form LOCATE(literal,
 * column) > 0 or 0 < LOCATE(literal, column) and, for each match, builds a warning that suggests
 * the LIKE '%literal%' form. analyze walks the conditions, processLocatePredicate checks each one
 * and builds its warning, and isLocatePredicate reports which side holds the LOCATE call. The rule
 * set through setQueryRewriteRule supplies the warning's explanation, name, type and severity, so
 * it must be set before analyze meets a matching predicate.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.impl.ValueExpressionFunctionImpl;

public class PredExprLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer
{

	private static final String CLASS_NAME =
			PredExprLUWAnalyzer.class.getName();

	/**
	 * Read only when a warning is built; it stays null until setQueryRewriteRule is called.
	 */
	private QueryRewriteRule rule;

	public void setQueryRewriteRule(QueryRewriteRule rule)
	{
		this.rule = rule;
	}

	@Override
	public QueryRewriteWarnings analyze(ParseInfo parseInfo,
			QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl)
			throws QueryRewriteLUWException
	{
		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		List<QuerySearchCondition> allPredicates = qrAnalysisInfoImpl
				.getAllSearchConditions();

		// A null or empty list skips the loop, so an empty warnings collection is returned.
		if (allPredicates != null && allPredicates.size() > 0)
			for (int j = 0; j < allPredicates.size(); j++)
			{
				QuerySearchCondition querySearchCondition = allPredicates
						.get(j);
				// Each condition is checked on its own, and the helper's result is added whether
				// or not it matched.
				warnings.add(processLocatePredicate(querySearchCondition));
			}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME,
				">>> Rule process is done > PredExprLUWAnalyzer >>>");

		return warnings;
	}

	private QueryRewriteWarning processLocatePredicate(
			QuerySearchCondition querySearchCondition)
	{

		final String METHOD_NAME =
				"processLocatePredicate(QuerySearchCondition)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		// Only basic comparison predicates are handled; any other kind of condition yields null.
		if (querySearchCondition instanceof PredicateBasic)
		{
			PredicateBasic predicate = (PredicateBasic) querySearchCondition;
			int locatePredicatePattern = isLocatePredicate(predicate);
			// The pattern code tells which operand holds the LOCATE call: -1 for the left
			// (LOCATE(...) > 0), 1 for the right (0 < LOCATE(...)).
			if (locatePredicatePattern == 0)
			{
				QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
				return null;
			}

			List paras = null;
			if (locatePredicatePattern == -1)
			{
				paras = ((ValueExpressionFunctionImpl) predicate
						.getLeftValueExpr()).getParameterList();
			} else if (locatePredicatePattern == 1)
			{
				paras = ((ValueExpressionFunctionImpl) predicate
						.getRightValueExpr()).getParameterList();
			}
			// A third argument, such as a start position, means the call cannot be rewritten as a
			// plain LIKE, so no warning is made.
			if (paras.size() > 2)
			{
				QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
				return null;
			}
			// The search argument must be a simple value, not a column or expression, for its text
			// to go into the LIKE pattern.
			if (!(paras.get(0) instanceof ValueExpressionSimple))
			{
				QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
				return null;
			}

			// e.g. for predicate "LOCATE('abc' , c1) > 0"
			String searchString =
					((ValueExpressionSimple) paras.get(0)).getValue(); // 'abc'
			// Strips the first and last characters, assumed to be the enclosing quotes: 'abc' (5
			// chars) becomes abc via substring(1, 4). A % or _ in the search string is escaped in
			// the advice, so LIKE matches it as itself and not as a wildcard.
			searchString = searchString
					.substring(1, searchString.length() - 1); // abc
			Object para1 = paras.get(1);
			// The searched argument must be a plain column reference, since its name becomes the
			// left side of the LIKE.
			if (!(para1 instanceof ValueExpressionColumn))
			{
				QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
				return null;
			}
			String sourceString =
					((ValueExpressionColumn) paras.get(1)).getName(); // c1

			// sourceString LIKE '%searchString%'
			String originalPredicate = predicate.getSQL();
			// The escape character is doubled first so that the escapes added for % and _ are not
			// doubled in turn; for example a_b becomes a!_b and the advice is c1 LIKE '%a!_b%'
			// ESCAPE '!'.
			String pattern = searchString.replace("!", "!!").replace("%", "!%").replace("_", "!_");
			String advicePredicate =
					new StringBuilder(String.valueOf(sourceString)).append(" LIKE '%")
							.append(pattern).append("%'")
							.append(pattern.equals(searchString) ? "" : " ESCAPE '!'").toString();

			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Consider rewriting the predicate ").append(
					originalPredicate).append(" to be ").append(
					advicePredicate).append(
					" so that it might filter out unnecessary rows earlier.")
					.append(
							" Check the explanation for this warning for more details about possible impact and examples. ")
					.toString());

			// The original and suggested predicate texts are the message parameters, in that
			// order.
			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.PREDICATE_EXPR.toString(),
					new String[] { originalPredicate, advicePredicate });

			QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();
			warning.setExplanation(rule.getExplanation());
			// The warning records the predicate's start and end lines as a two-element array.
			int startNo = AnnotationHelper.getStartLineNumber(predicate);
			int endNo = AnnotationHelper.getEndLineNumber(predicate);
			warning.setLineNumbers(new int[] { startNo, endNo });
			warning.setMessage(msg);
			warning.setRuleName(rule.getName());
			warning.setRuleType(rule.getRuleType());
			warning.setWarningSeverity(rule.getWarningSeverity());

			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
			return warning;

		} else
		{
			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
			return null;
		}
	}

	/**
	 * 
	 * @param predicate
	 * @return 0: it's not PredExpr predicate -1: it's PredExpr predicate, and
	 *         locate function is the left 1: it's PredExpr predicate, and
	 *         locate function is the right
	 */
	private int isLocatePredicate(PredicateBasic predicate)
	{
		final String METHOD_NAME = "isLocatePredicate(PredicateBasic)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		// Only the two shapes where the comparison is against zero on the side opposite the
		// function are matched; other operators and orderings return 0.
		if (predicate.getComparisonOperator().equals(
				PredicateComparisonOperator.GREATER_THAN_LITERAL))
		{
			if (predicate.getRightValueExpr() instanceof ValueExpressionSimple)
			{
				// The literal must be exactly 0, so forms such as 00 or 0.0 do not match.
				if (((ValueExpressionSimple) predicate.getRightValueExpr())
						.getValue().equalsIgnoreCase("0")
						&& predicate.getLeftValueExpr() instanceof ValueExpressionFunction)
				{
					// The cast to the implementation class follows the interface check, which
					// makes sure the operand is a function before its name is read.
					if (((ValueExpressionFunctionImpl) predicate
							.getLeftValueExpr()).getName()
							.equalsIgnoreCase("LOCATE"))
					{
						QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
						return -1;
					}
				}
			}
		} else if (predicate.getComparisonOperator().equals(
				PredicateComparisonOperator.LESS_THAN_LITERAL))
		{
			if (predicate.getLeftValueExpr() instanceof ValueExpressionSimple)
			{
				if (((ValueExpressionSimple) predicate.getLeftValueExpr())
						.getValue().equalsIgnoreCase("0")
						&& predicate.getRightValueExpr() instanceof ValueExpressionFunction)
				{
					if (((ValueExpressionFunctionImpl) predicate
							.getRightValueExpr()).getName().equalsIgnoreCase(
							"LOCATE"))
					{
						QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
						return 1;
					}
				}
			}
		}
		return 0;
	}
}
