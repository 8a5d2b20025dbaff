/*
 * Flags SELECT blocks whose select list applies DISTINCT to supported aggregates with differing
 * parameters, since each distinct set may need its own sort. analyze walks every query block from
 * the analysis info and passes each one to processMultiDistinctAggRule. That method asks
 * checkDistinctAggFuncRule whether the block hits. On a hit it builds a warning, using the rule
 * held from setQueryRewriteRule and a line range that spans the first through the last result
 * column. A runtime failure in any block is rethrown as QueryRewriteLUWException, and the warnings
 * gathered so far are not returned.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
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

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;

public class MultiDistinctAggLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer
{
	private static final String CLASS_NAME = MultiDistinctAggLUWAnalyzer.class.getName();
	/**
	 * Names are matched case-insensitively by isAggregateFunctionSupported; aggregates outside
	 * this list, such as MIN or MAX, never hit the rule even when written with DISTINCT.
	 */
	private static final String[] AGGREGATE_FUNCTION_NAME_LIST = {"AVG", "COUNT", "COUNT_BIG", "SUM",
			"STDDEV", "VARIANCE"};

	private QueryRewriteRule rule;

	public void setQueryRewriteRule(QueryRewriteRule rule)
	{
		this.rule = rule;
	}

	public QueryRewriteWarnings analyze(ParseInfo parseInfo,
			QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl) throws QueryRewriteLUWException
	{
		String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();
		try
		{
			List<QuerySelect> allQueryBlocks = qrAnalysisInfoImpl.getAllQueryBlocks();
			for (QuerySelect subSelect : allQueryBlocks)
			{
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "  >>>>>   QuerySelect  <<<<<<\r\n"
						+ subSelect.getSourceInfo().getSourceSnippet()
						+ "\r\n  >>>>>   QuerySelect  <<<<<<\r\n");
				// When a block does not hit the rule, processMultiDistinctAggRule returns null,
				// and that null is still handed to add.
				warnings.add(processMultiDistinctAggRule(subSelect));
			}
		}
		catch (RuntimeException re)
		{
			QRTracer.traceException(re, CLASS_NAME, METHOD_NAME,
					"Runtime error has occurred in RULE-->Mulitiple DISTINCT aggregation function.");
			throw new QueryRewriteLUWException(re);
		}
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME,
				">>> Rule process is done > MultiDistinctAggLUWAnalyzer >>>");
		return warnings;
	}

	/**
	 * Check if the query block contains several DISTINCT aggregate functions
	 * with different parameters, and build a warning if so.
	 */
	private QueryRewriteWarning processMultiDistinctAggRule(QuerySelect select)
	{
		String METHOD_NAME = "processMultiDistinctAggRule";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningImpl warning = null;
		HighLightInfo highLightList = new HighLightInfo();
		if (checkDistinctAggFuncRule(select, highLightList))
		{
			QRTracer
					.traceWarning(
							CLASS_NAME,
							METHOD_NAME,
							"  >>>>>   WARNING  <<<<<<<<\r\n  >>>>>RULE-->Mulitiple DISTINCT aggregation function\r\n  >>"
									+ select.getSourceInfo().getSourceSnippet()
									+ "  \r\n>  >>>>>   WARNING  <<<<<<<<\r\n");
			QRTracer
					.traceWarning(
							CLASS_NAME,
							METHOD_NAME,
							"Avoid multiple aggregate functions with the DISTINCT keyword. Multiple sorting might be needed to process the query that contains multiple aggregate functions with DISTINCT keyword in the SELECT clause. This kind of query is expensive to run. Consider removing DISTINCT if possible. Consider removing DISTINCT if possible.");
			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.MULTI_DISTINCT_AGG.toString());
			// Both stay -1 when the first or last select item is not a ResultColumn, because the
			// highlight holder is then left empty.
			int startNo = -1;
			int endNo = -1;
			if (highLightList.getFirstColumn() != null && highLightList.getLastColumn() != null)
			{
				startNo = AnnotationHelper.getStartLineNumber(highLightList.getFirstColumn());
				endNo = AnnotationHelper.getEndLineNumber(highLightList.getLastColumn());
			}
			// The two-element array carries the start line of the first column and the end line of
			// the last column.
			warning = QRRoutine.generateWarning(rule, msg, new int[] {startNo, endNo});
		}
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warning;
	}

	// Identify cases like below :
	// select count(distinct col1), sum(distinct col2) from t1;
	// Distinct aggregates that all use the same parameter do not hit the rule.
	private boolean checkDistinctAggFuncRule(QuerySelect select, HighLightInfo highLight)
	{
		String METHOD_NAME = "checkDistinctAggFuncRule";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		// Holds the first parameter of the first supported DISTINCT aggregate in select-list
		// order; every later DISTINCT parameter is compared against this one only.
		QueryValueExpression firstDistinctParam = null;
		boolean ruleHit = false;
		// The list is raw, so items that are not ResultColumn are skipped below.
		List selectList = select.getSelectClause();
		for (int i = 0; i < selectList.size(); i++)
		{
			if (selectList.get(i) instanceof ResultColumn)
			{
				ResultColumn column = (ResultColumn) selectList.get(i);
				QueryValueExpression columnExpr = column.getValueExpr();
				if (columnExpr == null)
				{
					QRTracer.traceError(CLASS_NAME, METHOD_NAME,
							"result column expression is null.");
					// A single column without an expression ends the check for the whole block
					// with false, even if a later column would have hit.
					return false;
				}
				List<ValueExpressionFunction> functionList = ExpressionHelper
						.getAllVEFunctionsInQueryValueExpression(columnExpr);
				if ((functionList == null)
						|| (functionList != null && functionList.size() == 0))
				{
					continue;
				}

				Iterator functionSetIter = functionList.iterator();
				// Iterate through all the functions in column list.
				while (functionSetIter.hasNext())
				{
					ValueExpressionFunction function = (ValueExpressionFunction) functionSetIter
							.next();
					// Plain aggregates and unsupported function names are skipped, so count(c1),
					// sum(distinct c2) has only one DISTINCT parameter and cannot hit.
					if (!isAggregateFunctionSupported(function) || (!function.isDistinct()))
					{
						continue;
					}
					List params = function.getParameterList();
					Iterator pIter = params.iterator();
					while (pIter.hasNext())
					{
						QueryValueExpression param = (QueryValueExpression) pIter.next();
						// Parameters of the same function are compared too, so a single supported
						// DISTINCT aggregate with two different arguments also hits. For
						// count(distinct c1), sum(distinct c1) every comparison matches and
						// nothing hits; for count(distinct c1), sum(distinct c2), c2 differs from
						// c1 and the rule hits.
						if (firstDistinctParam == null)
						{
							firstDistinctParam = param;
						}
						else
						{
							// The rule is hit only when a DISTINCT parameter differs from the first one.
							if (!ExpressionHelper.isSameExpression(firstDistinctParam, param))
							{
								ruleHit = true;
								QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
										"Different parameters found: 1)" + firstDistinctParam.getSourceInfo().getSourceSnippet()
												+ "; 2)" + param.getSourceInfo().getSourceSnippet());
								// This break, together with the two checks on ruleHit below,
								// leaves all three nested loops as soon as the first difference is
								// found.
								break;
							}
						}
					}
					if (ruleHit)
					{
						break;
					}
				}
			}
			if (ruleHit)
			{
				break;
			}
		}
		if (ruleHit && highLight != null)
		{
			// The highlight covers the whole select list, from its first item to its last, rather
			// than only the aggregates that differ.
			Object first = selectList.get(0);
			Object last = selectList.get(selectList.size() - 1);
			if (first instanceof ResultColumn && last instanceof ResultColumn)
			{
				highLight.setFirstColumn((ResultColumn) first);
				highLight.setLastColumn((ResultColumn) last);
			}
		}
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return ruleHit;
	}

	/**
	 * Check if the passed function is a function which is being supported by
	 * this rule.
	 */
	private boolean isAggregateFunctionSupported(ValueExpressionFunction function)
	{
		// The search is a linear scan of the six names and stops at the first case-insensitive
		// match.
		boolean found = false;
		String name = function.getName();
		for (String functionSupported : AGGREGATE_FUNCTION_NAME_LIST)
		{
			if (name.equalsIgnoreCase(functionSupported))
			{
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Works as an out-parameter so checkDistinctAggFuncRule can return a boolean and also hand
	 * back the two boundary columns. Both fields stay null unless the rule hits and both boundary
	 * items are ResultColumn instances.
	 */
	private class HighLightInfo
	{
		ResultColumn firstColumn = null;
		ResultColumn lastColumn = null;

		public ResultColumn getFirstColumn()
		{
			return this.firstColumn;
		}

		public void setFirstColumn(ResultColumn column)
		{
			this.firstColumn = column;
		}

		public ResultColumn getLastColumn()
		{
			return this.lastColumn;
		}

		public void setLastColumn(ResultColumn column)
		{
			this.lastColumn = column;
		}
	}
}
