package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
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
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;

/**
 * Analyzer for a no op predicate such as T1.col1 = COALESCE(T1.col1, c1).
 *
 */
public class NoOpPredLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer {
	private static final String CLASS_NAME = NoOpPredLUWAnalyzer.class
			.getName();

	private QueryRewriteRule rule = null;

	/**
	 * Set the parent rule. 
	 * @param rule The parent rule.
	 */
	@Override
	public void setQueryRewriteRule(QueryRewriteRule rule) {
		this.rule = rule;
	}

	/**
     * Checks a query for no op predicates and returns the warnings found.
     */
	@Override
	public QueryRewriteWarnings analyze(ParseInfo parseInfo,
			QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl)
			throws QueryRewriteLUWException {
		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();
		QueryStatement dsQuery = parseInfo.getParseResult();
		
		try {
			List<QuerySearchCondition> allTopSearchConditions = PredicateHelper
					.getAllTopSearchConditions(dsQuery);

			// Work on a top-level predicate at a time
			for (QuerySearchCondition condition : allTopSearchConditions) {
				// The search conditions are split into boolean terms only after NOT has been
				// pushed down, so each term is checked with its effective polarity.
				List<QuerySearchCondition> allBTs = QRRoutine
						.getAllBTAfterPushDownNot(condition);
				
				// A top-level condition that yields no boolean terms, whether null or empty, adds
				// no warning.
				if (allBTs != null && allBTs.size() > 0) {
					// Verify each BT term if they are affected by the rule.
					for (QuerySearchCondition booleanTerm : allBTs) {
						// processNoOpPredicateRule returns null when nothing is found, so null
						// entries are passed straight to warnings.add.
						warnings.add(processNoOpPredicateRule(booleanTerm));
					} 
				}
			}			
		}catch (RuntimeException re){
			QRTracer.traceException(re, CLASS_NAME, METHOD_NAME,
					"Runtime error has occurred in RULE-->No-op Predicate.");
			throw new QueryRewriteLUWException(re);
		}catch (UnknownObjectException uoe) {
			QRTracer.traceException(uoe, CLASS_NAME, METHOD_NAME,
				"UnknownObjectException has occurred in RULE-->No-op Predicate.");
			throw new QueryRewriteLUWException(uoe);
		}
		
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME,
				">>> Rule process is done > NoOpPredLUWAnalyzer >>>");
		
		return warnings;
	}
	
	/**
	 * For a boolean term, returns the query rewrite warning found.
	 * 
	 * @param condition
	 *            A boolean term in the predicate.
	 * 
	 * @return the query rewrite warning, or null if none.
	 */
	private QueryRewriteWarning processNoOpPredicateRule(
			QuerySearchCondition condition) {

		final String METHOD_NAME = "processNoOpPredicate(QuerySearchCondition)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningImpl warningPerPred = null;
		RewriteInfo rewriteInfo = new RewriteInfo();
		
		// Check if any no op predicates such as c1 = coalesce(c1, 'a') exist.
		if (checkNoOpPredRule(condition, rewriteInfo)) {

			QRTracer
					.traceWarning(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"  >>>>>   WARNING  <<<<<<<<\r\n  >>>>>RULE-->No-op predicate\r\n  >>")
									.append(condition.getSourceInfo()
											.getSourceSnippet()).append(
											"  \r\n>  >>>>>   WARNING  <<<<<<<<\r\n")
									.toString());

			List<ValueExpressionFunction> coalesceFuncList = rewriteInfo
					.getCoalesceFuncList();
			QueryValueExpression firstParam = rewriteInfo.getFirstParam();
			
			// Verify rule-check result again. Not expecting the returned RewriteInfo have null value. 
			if (coalesceFuncList == null || firstParam == null
					|| coalesceFuncList.size() == 0) {
				QRTracer.traceError(CLASS_NAME, METHOD_NAME,
						"No-op predicate rule rewrite info is invalid.");
				return null;
			}

			// The text quoted in the warning comes from the first COALESCE in the term's list
			// that repeats its parameter.
			ValueExpressionFunction firstCoalesce = coalesceFuncList.get(0);
			for (ValueExpressionFunction coalesceFunc : coalesceFuncList) {
				if (QRRoutine.containSameParameters(coalesceFunc)) {
					firstCoalesce = coalesceFunc;
					break;
				}
			}
			String firstCoalesceText = QRRoutine.getSQLSingleLine(firstCoalesce);
			
			// Handle regular case first
			if (!isSpecialCaseOfNoOpPred(coalesceFuncList, firstParam,
					condition)) {
				// regular case: no-op expression has no relationship with the 
				// other side of the predicate.
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
						"No-op predicate rule generic case is found.");
				
				// Generate warning
				String originalPredText = AnnotationHelper.getDSOESQL(condition);
				String rewritePredText = QRRoutine.getRewriteSQL(condition);
				warningPerPred = generateWarningForPredRewriteCase(
						originalPredText, rewritePredText, condition, firstCoalesceText);
				
			} else {
				// Handle special case
				
				if (ExpressionHelper.isColumnNullable(firstParam)) {
				
					// Special Case 1): nullable column with same unary 
					// operators on both side.
					
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("No-op predicate rule special " +
									"case is found: ")
									.append(firstParam.getSourceInfo().getSourceSnippet())
									.append(" is nullable.")
									.toString());
					
					// Generate warning
					String originalPredText = AnnotationHelper.getDSOESQL(condition);
					// For a nullable column, c1 = COALESCE(c1, 'a') holds exactly when c1 is not
					// null, so the suggested rewrite is "<column> IS NOT NULL". String.valueOf
					// keeps a null column text as "null" rather than throwing, and validateToken
					// then decides whether a warning is produced.
					String rewritePredText = new StringBuilder(String.valueOf(AnnotationHelper
							.getDSOESQL(firstParam))).append(" IS NOT NULL").toString();
					warningPerPred = generateWarningForPredRewriteCase
							(originalPredText, rewritePredText, condition
							, firstCoalesceText);
					
				} else {
					
					// Special Case 2): not nullable with same unary 
					// operators on both side
					
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("No-op predicate rule special case " +
									"is found: ")
									.append(firstParam.getSourceInfo().getSourceSnippet())
									.append(" is NOT nullable.")
									.toString());
					
					// Generate warning
					String originalPredText = QRRoutine.getSQLSingleLine(condition);
					// For a non-nullable column the predicate is always true, so the warning
					// suggests removing it instead of rewriting it.
					warningPerPred = generateWarningForPredRemovalCase(
							originalPredText, condition);
				} 
			}
		}
		
	    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warningPerPred;
	}
	
	
	/**
     * Check all functions in the no op predicate to see if there is at least one
     * no op expression found: a COALESCE function with the same value expression
     * as one of its parameters.
     * 
     * @param querySearchCondition a boolean term condition to be checked.
     * @param rewriteInfo a RewriteInfo object as holding place for coalesceFuncList and firstParam.
     * 				If null, no result is stored.
     * 
     * @return true if there is at least one no-op expression found, false otherwise.
     */
	private boolean checkNoOpPredRule(
			QuerySearchCondition querySearchCondition, RewriteInfo rewriteInfo) {

		final String METHOD_NAME = "checkNoOpPredRule(QuerySearchCondition querySearchCondition, RewriteInfo rewriteInfo)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		
		boolean ruleHit = false;
		
		
		QRTracer.traceInfo(
				CLASS_NAME,
				METHOD_NAME,
				new StringBuilder("  >>>>>   Predicate  <<<<<<\r\n").append(
						querySearchCondition.getSourceInfo()
								.getSourceSnippet()).append(
						"\r\n  >>>>>   BT Condition  <<<<<<\r\n").toString());
		
		// Get COALESCE function from given predicate
		List<ValueExpressionFunction> funcList = QRRoutine.
						getAllVEFunctionsInQuerySearchCondition(querySearchCondition);
		List<ValueExpressionFunction> coalesceFuncList = ExpressionHelper.
				findVEFunctionsWithName(funcList, "COALESCE");
		
		// No COALESCE function found
		if (coalesceFuncList == null || coalesceFuncList.size() < 1) {
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
					"No COALESCE function found in this predicate.");
			return false;
		}
		
		// The loop stops at the first COALESCE whose parameters repeat one another. If none
		// repeat, ruleHit stays false and rewriteInfo is left untouched.
		for (ValueExpressionFunction coalesceFunc : coalesceFuncList) {
			// skip this function if it does not contain the same parameters
			if (!QRRoutine.containSameParameters(coalesceFunc)) {
				continue;
			}
			// no-op COALESCE function found, stop now
			ruleHit = true;
			
			// Met no-op predicate rule
			if (rewriteInfo != null) {
				// Set rule analysis result.
				rewriteInfo.setCoalesceFuncList(coalesceFuncList);
				// Only the first parameter of the first matching COALESCE is kept, but the whole
				// COALESCE list is stored, so callers see every COALESCE in the term, including
				// ones that do not repeat a parameter. The cast assumes the parameter list is
				// non-empty and holds value expressions.
				QueryValueExpression firstParam = (QueryValueExpression) 
						coalesceFunc.getParameterList().get(0);
				rewriteInfo.setFirstParam(firstParam);				
			}
			break;
		}

			
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return ruleHit;
	}

	/**
     * The special case here is defined to be:
     * 
     * 1) the unary operators on both sides of the predicate are the same
     * 2) cond is a basic predicate with = operator
     * 3) coalesceFuncList contains exactly one coalesce function and param is a table column
     * 4) one side contains a function while the other side contains a table column.
     * 5) the table column in (4) is same as param.
     * 
     * 
     * @param coalesceFuncList a list of coalesce functions being checked.
     * 
     * @param param first parameter(value expression) of the coalesce function.
     * 
     * @param cond query search condition being checked
     * 
     * @return true if the predicate is the special case, false otherwise.
     */
	private boolean isSpecialCaseOfNoOpPred(List<ValueExpressionFunction> coalesceFuncList,
			QueryValueExpression param, QuerySearchCondition cond) {

		final String METHOD_NAME = "isSpecialCaseOfNoOpPred";
		
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		boolean isSimplePredForm = false;
		boolean isMatchingColumn = false;
		boolean isSameUnaryOperator = false;
		boolean isSpecialCase = false;
		
		// This null guard sends invalid input to the general rewrite path rather than throwing.
		if (coalesceFuncList == null || param == null || cond == null) {
			QRTracer.traceError(CLASS_NAME, METHOD_NAME,
					"Input is invalid.");
			return false;
		}
		
		if (cond instanceof PredicateBasic) {
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
					"Basic predicate is found.");
			PredicateBasic predBasic = (PredicateBasic) cond;
			QueryValueExpression LHSExpr = predBasic.getLeftValueExpr();
			QueryValueExpression RHSExpr = predBasic.getRightValueExpr();
			// only check when both sides and the operator are present
			if (LHSExpr != null && RHSExpr != null 
					&& predBasic.getComparisonOperator() != null) {
			
				// Non null, perform unnesting if any
				LHSExpr = ExpressionHelper.unnestedExpression(LHSExpr);
				RHSExpr = ExpressionHelper.unnestedExpression(RHSExpr);
				param = ExpressionHelper.unnestedExpression(param);
				
				// 2) predicate comparison operator check
				// 3) COALESCE function number check
				if (predBasic.getComparisonOperator().
						equals(PredicateComparisonOperator.EQUAL_LITERAL) &&
						coalesceFuncList.size() == 1 &&
						 (LHSExpr instanceof ValueExpressionFunction 
						|| RHSExpr instanceof ValueExpressionFunction) &&
						param instanceof ValueExpressionColumn) {
					
					isSimplePredForm = true;
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
							"Predicate is of simple form.");
				}
				
				// 4) Structure check
				if (LHSExpr instanceof ValueExpressionFunction 
						&& RHSExpr instanceof ValueExpressionColumn) {
					// coalesce(c1, 'a') = c1
					// 5) Check whether param == RHSExpr 
					if (ExpressionHelper.isSameExpression(param, RHSExpr)) {
						// column matches
						isMatchingColumn = true;
						QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
								"Found matching column on RHS.");
					} 
				} else if (RHSExpr instanceof ValueExpressionFunction 
						&& LHSExpr instanceof ValueExpressionColumn) {
					// c1 = coalesce(c1, 'a')
					// 5) Check whether param == LHSExpr 
					if (ExpressionHelper.isSameExpression(param, LHSExpr)) {
						// column matches
						isMatchingColumn = true;
						QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
								"Found matching column on LHS.");
					} 
				} else {
					// If no matching column found on the other side.
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
							"No matching column on the other side.");
					return false;
				}
				
				// 1) unary operator checking on both sides
				if (ExpressionHelper.compareVEUnaryOperator
						(LHSExpr.getUnaryOperator(), 
						RHSExpr.getUnaryOperator())) {
					// unary operators are the same
					isSameUnaryOperator = true;
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
							"Same unary operator on both sides.");
				}
			}
		}
		
		// All three checks must hold. Failing any one of them sends the term to the general
		// rewrite case, not to the nullable or removal cases.
		if (isSimplePredForm && isMatchingColumn && isSameUnaryOperator) {
			isSpecialCase = true;
		}
		
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return isSpecialCase;
	}


	/**
     * generate a warning object for no op predicate on rewrite case in that it is rewritten with
     * removing COALESCE function from the original one to compare with the other side(column) 
     * in the same predicate.
     * 
     * @return the warning object.
     */
	private QueryRewriteWarningImpl generateWarningForPredRewriteCase(
			String originalPredText,
			String rewritePredText,
			QuerySearchCondition condition,
			String firstNoOpExprText) {
		
		final String METHOD_NAME = "generateWarningForPredRewriteCase";

		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningImpl warningPerPred = null;
		// All three texts must pass validateToken, otherwise null is returned and the failure is
		// only traced.
		if(QRRoutine.validateToken(originalPredText) 
 				&& QRRoutine.validateToken(rewritePredText) 
 				&& QRRoutine.validateToken(firstNoOpExprText)) {
 			
 			warningPerPred = new QueryRewriteWarningImpl();
 			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME,
 					new StringBuilder("Avoid using \"no-op\" expression ")
 					.append(firstNoOpExprText).append("in a predicate.\n")
 					.append("Consider rewriting predicate:\n ")
 					.append(originalPredText).append("\n to\n ")
 					.append(rewritePredText)
 					.append("\n to avoid a possible sub-optimal access plan.")
 					.toString());
 			
 			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.
 					NO_OP_PRED_1.toString(), new String[]{originalPredText
 					, rewritePredText, firstNoOpExprText});
 			
 			// Both line numbers start at -1 and are then always overwritten by the annotation
 			// lookups; the pair marks where the predicate begins and ends in the source.
 			int startNo = -1;
 			int endNo = -1;


 			startNo = AnnotationHelper.getStartLineNumber(condition);
 			
 			endNo = AnnotationHelper.getEndLineNumber(condition);

 			// The warning returned here replaces the instance created above, so that earlier
 			// object is never passed to the caller.
 			warningPerPred = QRRoutine.generateWarning(rule, msg,
					new int[]{startNo, endNo});

 			
 		} else {
 			QRTracer.traceError(CLASS_NAME, METHOD_NAME,
 					new StringBuilder("No warning will be generated due to invalid " +
 							"token(s).\nfirst no-op expression = ")
 					.append(firstNoOpExprText).append("\n original predicate text = ")
 					.append(originalPredText).append("\n rewrite predicate text = ")
 					.append(rewritePredText)
 					.toString());
 		}
		
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warningPerPred;
	}
	
    /**
     * generate a warning object for no op predicate on removal case in that it is directly removed from the original one
     * 
     * @return the warning object.
     */
	private QueryRewriteWarningImpl generateWarningForPredRemovalCase(
			String originalPredText, QuerySearchCondition condition) {
		
		final String METHOD_NAME = "generateWarningForPredRemovalCase";

		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryRewriteWarningImpl warningPerPred = null;
		if(QRRoutine.validateToken(originalPredText)) {
 			
 			warningPerPred = new QueryRewriteWarningImpl();
 			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME,
 					new StringBuilder("Avoid using \"no-op\" expression in predicate ")
 					.append(originalPredText)
 			.append(". Consider removing the \"no-op\" predicate from")
 					.append(" the query to avoid a possible sub-optimal access plan.")
 					.toString());
 			// define the message here
 			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.
 					NO_OP_PRED_2.toString(), new String[]{originalPredText});
 			
 			int startNo = -1;
 			int endNo = -1;


 			startNo = AnnotationHelper.getStartLineNumber(condition);
 			
 			endNo = AnnotationHelper.getEndLineNumber(condition);

 			// The same replacement happens here: the warning from generateWarning is what the
 			// caller receives.
 			warningPerPred = QRRoutine.generateWarning(rule
 					, msg, new int[]{startNo, endNo});

 		} else {
 			QRTracer.traceError(CLASS_NAME, METHOD_NAME,
 					new StringBuilder("No warning will be generated due to invalid" +
 							" token(s).\noriginal predicate text = ")
 					.append(originalPredText)
 					.toString());
 		}
		
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return warningPerPred;
	}

	/**
     * This is just a holding place for certain intermediate results needed by rewriting the query.
     * Currently, the coalesceFuncList and first parameter within the coalesce function is required.
     */
	private class RewriteInfo {
		List<ValueExpressionFunction> coalesceFuncList = null;
		QueryValueExpression firstParam = null;
		
		public List<ValueExpressionFunction> getCoalesceFuncList() {
			return coalesceFuncList;
		}
		public void setCoalesceFuncList(
				List<ValueExpressionFunction> coalesceFuncList) {
			this.coalesceFuncList = coalesceFuncList;
		}
		public QueryValueExpression getFirstParam() {
			return firstParam;
		}
		public void setFirstParam(QueryValueExpression firstParam) {
			this.firstParam = firstParam;
		}
		
		
	}
	
}
