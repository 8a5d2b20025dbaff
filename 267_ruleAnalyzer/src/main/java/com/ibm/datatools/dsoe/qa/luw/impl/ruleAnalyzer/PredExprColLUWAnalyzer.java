/*
 * Finds basic comparisons where one side is an arithmetic expression or a function other than
 * LOCATE over at least one column, and the other side holds no column, and makes one warning for
 * each. analyze walks every search condition that the analysis info gathers, tries the left side
 * first and then the right, and fills each warning from the rule given to setQueryRewriteRule.
 * That rule must be set before analyze finds anything to report.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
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

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;

/**
 * Flags comparisons where a column stands inside an arithmetic expression or a function (other
 * than LOCATE, which the predicate expression rule takes) and the other side holds no column: an
 * index on the column cannot be used to apply them.
 */
public class PredExprColLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer
{
	private static final String CLASS_NAME = PredExprColLUWAnalyzer.class.getName();

	/**
	 * Set by the processor right after it builds this analyzer reflectively; every warning field
	 * except the message and the line numbers comes from it.
	 */
	private QueryRewriteRule rule;

	public void setQueryRewriteRule(QueryRewriteRule rule)
	{
		this.rule = rule;
	}

	public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl)
			throws QueryRewriteLUWException
	{
		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();
		// Conditions that are not PredicateBasic are skipped without a warning.
		for (QuerySearchCondition condition : qrAnalysisInfoImpl.getAllSearchConditions())
		{
			if (!(condition instanceof PredicateBasic))
				continue;
			PredicateBasic predicate = (PredicateBasic) condition;
			// Left side first: for C1 + 1 = 5 the left is a combined expression over C1 and the
			// right holds no column, so C1 is found. The right side is tried only when the left
			// gives nothing, so one predicate yields at most one warning.
			ValueExpressionColumn column = columnInExpression(predicate.getLeftValueExpr(), predicate.getRightValueExpr());
			if (column == null)
				column = columnInExpression(predicate.getRightValueExpr(), predicate.getLeftValueExpr());
			// Also null when both sides hold columns, as in T1.C1 + 1 = T2.C1, or when neither
			// side is an expression.
			if (column == null)
				continue;
			String original = predicate.getSQL();
			// The message tokens are the predicate's SQL text and the column's fully qualified
			// name.
			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.PRED_EXPR_COL.toString(),
					new String[] { original, QRRoutine.getFullyQualifiedColumnName(column) });
			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, "Column " + column.getName() + " inside an expression: " + original);
			QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();
			warning.setExplanation(rule.getExplanation());
			// The warning spans the predicate's start and end lines as annotated on the parse
			// tree.
			warning.setLineNumbers(new int[] { AnnotationHelper.getStartLineNumber(predicate), AnnotationHelper.getEndLineNumber(predicate) });
			warning.setMessage(msg);
			warning.setRuleName(rule.getName());
			warning.setRuleType(rule.getRuleType());
			warning.setWarningSeverity(rule.getWarningSeverity());
			warnings.add(warning);
		}
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > PredExprColLUWAnalyzer >>>");
		return warnings;
	}

	/**
	 * the first column of the side when it is an expression or function (not LOCATE) over columns
	 * and the other side holds none; else null
	 */
	private static ValueExpressionColumn columnInExpression(QueryValueExpression side, QueryValueExpression other)
	{
		// A bare column or a constant is not an expression here, so C1 = 5 never matches.
		if (!(side instanceof ValueExpressionCombined || side instanceof ValueExpressionFunction))
			return null;
		// LOCATE is matched by name with case ignored; the test's LOCATE predicate is reported
		// under PredExpr instead.
		if (side instanceof ValueExpressionFunction && "LOCATE".equalsIgnoreCase(((ValueExpressionFunction) side).getName()))
			return null;
		// A column on the other side makes this a column-to-column comparison, which this rule
		// does not flag; a missing side also stops the check.
		if (other == null || !ExpressionHelper.getAllColumnExpressions(other).isEmpty())
			return null;
		List<ValueExpressionColumn> columns = ExpressionHelper.getAllColumnExpressions(side);
		// An expression without columns, such as 1 + 2, gives null; with several columns only the
		// first one listed is named.
		return columns.isEmpty() ? null : columns.get(0);
	}
}
