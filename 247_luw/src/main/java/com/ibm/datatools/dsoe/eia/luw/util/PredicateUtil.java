/*
 * Classifies predicates taken from an explained statement and splits search conditions into parts
 * for later analysis. Some methods work on ExplainPredicate and read its ParsedPredicate and
 * search condition. Others take the SQL query model objects directly and lean on PredicateHelper
 * and ExpressionHelper to read sides, columns and literals. getSearchConditionList calls
 * isTopSearchConditionCombined to decide whether the operands of an OR get NOT handling before the
 * OR is split. The only shared state is the constant class name used in trace calls, and each
 * method guards its tracing with isTraceEnabled.
 */
package com.ibm.datatools.dsoe.eia.luw.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateIn;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class PredicateUtil
{

	/**
	 * Class name passed to every trace call made from this class.
	 */
	private static final String className = PredicateUtil.class.getName();

	/**
	 * 
	 * a simple join predicate or a simple join predicate in join operator in
	 * other places
	 * 
	 * @param predicate
	 */
	public static boolean isJoinPredicate(ExplainPredicate predicate)
	{
		String methodName = "isJoinPredicate(com.ibm.datatools.dsoe.explain.luw.Predicate predicate)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to check whether the predicate is a join predicate.");
		}
		boolean isJoin = false;
		ParsedPredicate parsedPredicate = predicate.getParsedPredicate();
		// Both flags come from the parsed predicate itself, so a predicate counts as a join if it
		// is either a simple join or a general join.
		if (parsedPredicate.isSimpleJoinPredicate() || parsedPredicate.isJoinPredicate())
			isJoin = true;

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName,
					new StringBuilder().append(predicate.getText()).append(" ==> ")
							.append(isJoin ? "is join." : "is NOT join.").toString());
		}

		return isJoin;
	}

	public static boolean isLikePredicate(ExplainPredicate predicate)
	{
		String methodName = "isJoinPredicate(com.ibm.datatools.dsoe..explain.luw.Predicate predicate)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to check whether the predicate is a like predicate.");
		}
		boolean isLike = false;
		ParsedPredicate parsedPredicate = predicate.getParsedPredicate();
		QuerySearchCondition searchCondition = parsedPredicate.getSearchCondition();
		// Only the top-level search condition is tested, so a LIKE that sits inside an AND, an OR
		// or parentheses gives false here.
		if (searchCondition instanceof PredicateLike)
			isLike = true;

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName,
					new StringBuilder().append(predicate.getText()).append(" ==> ")
							.append(isLike ? "is like." : "is NOT like.").toString());
		}
		return isLike;
	}

	public static boolean isIndexable(Predicate predicate)
	{

		String methodName = "isIndexable(org.eclipse.datatools.modelbase.sqlquery.Predicate predicate)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to check whether the predicate is indexable.");
		}

		// Starts false, and no step below sets it back to false, so once a check succeeds the
		// result is fixed. The column checks further down run only while it is still false.
		boolean indexable = false;

		// A simple join, as judged by PredicateHelper, is enough. The later comparison checks are
		// then skipped because they require indexable to be false.
		if (PredicateHelper.isSimpleJoin(predicate))
		{
			// join predicate is always indexable
			indexable = true;
		}

		// check for keyword like and containing '%' and '_'
		String literal = null;
		// The first literal found is used, tried in the order pattern, matching value, escape. If
		// none of the three yields a literal, the LIKE test leaves the result unchanged.
		if (predicate instanceof PredicateLike)
		{
			QueryValueExpression valueExpr = ((PredicateLike) predicate).getPatternValueExpr();
			literal = ExpressionHelper.getLiteral(valueExpr);

			// likes string is just a column reference, check for match
			if (literal == null)
			{
				valueExpr = ((PredicateLike) predicate).getMatchingValueExpr();
				literal = ExpressionHelper.getLiteral(valueExpr);
			}

			// finally, check for escape string
			if (literal == null)
			{
				valueExpr = ((PredicateLike) predicate).getEscapeValueExpr();
				literal = ExpressionHelper.getLiteral(valueExpr);
			}

			// The literal keeps its quotes, so indexOf > 1 needs a character before the wildcard:
			// with 'a%' or 'ab%' the result is indexable but with '%ab' it is not.
			if (literal != null && (literal.indexOf('_') > 1 || literal.indexOf('%') > 1))
			{
				indexable = true;
			}
		}

		// op stays null and inList stays false for any predicate that is neither PredicateBasic
		// nor PredicateIn, so such predicates skip the column test below.
		PredicateComparisonOperator op = null;
		boolean inList = false;

		if (predicate instanceof PredicateBasic)
		{
			PredicateBasic basicPredicate = (PredicateBasic) predicate;
			op = basicPredicate.getComparisonOperator();
		}
		else if (predicate instanceof PredicateIn)
		{
			inList = true;
		}

		QueryValueExpression columnExprLHS = null;
		QueryValueExpression columnExprRHS = null;

		QueryValueExpression columnExpr = null;
		ValueExpressionColumn column = null;

		// check if a column is one side of the predicate
		// sequence can be relevant here
		if (indexable == false
				&& (inList || op != null
						&& (op.equals(PredicateComparisonOperator.EQUAL_LITERAL)
								|| op.equals(PredicateComparisonOperator.GREATER_THAN_LITERAL)
								|| op
										.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL)
								|| op.equals(PredicateComparisonOperator.LESS_THAN_LITERAL)
								|| op.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL) || op
								.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL))))
		{
			// Reached only if nothing above succeeded and the predicate is an IN or a comparison
			// using =, >, >=, < or <=. Any other operator, such as not-equal, leaves the predicate
			// not indexable.
			columnExprLHS = PredicateHelper.getLHSExpression(predicate);
			columnExprRHS = PredicateHelper.getRHSExpression(predicate);

			// A column on one side compared with a non-column, as in C1 = 5, makes it indexable. A
			// column compared with another column, as in T1.C1 = T2.C1, qualifies only if
			// getPredicateNull on the column is non-null.
			if (ExpressionHelper.isColumnReference(columnExprLHS))
			{
				column = ExpressionHelper.getColumnReference(columnExprLHS);
				columnExpr = columnExprRHS;

				if (column.getPredicateNull() != null
						|| !ExpressionHelper.isColumnReference(columnExpr))
					indexable = true;
			}

			// check RHS
			if (indexable == false && ExpressionHelper.isColumnReference(columnExprRHS))
			{
				// Tried only when the left side did not already decide, so 5 = C1 gets the same
				// answer as C1 = 5.
				column = ExpressionHelper.getColumnReference(columnExprRHS);
				columnExpr = columnExprLHS;

				if (column.getPredicateNull() != null
						|| !ExpressionHelper.isColumnReference(columnExpr))
					indexable = true;
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					predicate.getName()).append(" is").append((indexable ? "" : " not")).append(
					" indexable.").toString());
		}

		return indexable;
	}

	/**
	 * 
	 * all predicates in “where” clause
	 * 
	 * @param epStatement
	 * @return
	 */
	public static ArrayList<ExplainPredicate> getWherePredicates(ExplainStatement epStatement)
	{
		String methodName = "getWherePredicates(com.ibm.datatools.dsoe.explain.luw.ExplainStatement epStatement)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to get all predicates in a where clause.");
		}

		ArrayList<ExplainPredicate> wherePredicates = new ArrayList();

		// Result order follows the statement's explain predicate list, and a statement with no
		// predicates gives an empty list.
		ExplainPredicateIterator epPredicateItor = epStatement.getExplainPredicates().iterator();
		while (epPredicateItor.hasNext())
		{

			ExplainPredicate epPredicate = epPredicateItor.next();
			ParsedPredicate parsedPredicate = epPredicate.getParsedPredicate();
			QuerySearchCondition searchCondition = parsedPredicate.getSearchCondition();
			QuerySelect querySelectWhere = searchCondition.getQuerySelectWhere();

			// Kept only when getQuerySelectWhere returns a SELECT, meaning the search condition is
			// attached as that SELECT's WHERE clause. Any other placement returns null and the
			// predicate is dropped.
			if (querySelectWhere != null)
				wherePredicates.add(epPredicate);
		}

		if (EIALogTracer.isTraceEnabled())
		{
			String wherePredicateNames = "";
			for (ExplainPredicate p : wherePredicates)
			{
				// Each text is prefixed by a space, so two predicates A=1 and B=2 trace as " A=1
				// B=2".
				wherePredicateNames = new StringBuilder().append(wherePredicateNames).append(" ")
						.append(p.getText()).toString();
			}
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"wherePredicates: ").append(wherePredicateNames).toString());
		}

		return wherePredicates;
	}

	/**
	 * 
	 * the TableInDatabase on the left-hand-side of the predicate
	 * 
	 * @param searchCondition
	 * @return
	 */
	public static TableInDatabase getLeftTableInDatabase(QuerySearchCondition searchCondition)
	{

		String methodName = "getLeftTableInDatabase(org.eclipse.datatools.modelbase.sqlquery.QuerySearchCondition searchCondition)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to get table in the database on the left-hand-side of the predicate.");
		}

		// The column comes from PredicateHelper's simple-join lookup, so the input is expected to
		// be a simple join. The result is the table that this left-hand column belongs to.
		ValueExpressionColumn lhsColumn = PredicateHelper.getLHSColumnForSimpleJoin(searchCondition);
		TableInDatabase queryLHSTable = lhsColumn.getTableInDatabase();

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"left table is ").append((queryLHSTable.getDatabaseTable().getName()))
					.toString());
		}

		return queryLHSTable;
	}

	/**
	 * 
	 * the TableInDatabase on the right-hand-side of the predicate
	 * 
	 * @param searchCondition
	 * @return
	 */
	public static TableInDatabase getRightTableInDatabase(QuerySearchCondition searchCondition)
	{

		String methodName = "getRightTableInDatabase(org.eclipse.datatools.modelbase.sqlquery.QuerySearchCondition searchCondition)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to get table in the database on the right-hand-side of the predicate.");
		}

		// Mirror of getLeftTableInDatabase, using the right-hand join column instead.
		ValueExpressionColumn rhsColumn = PredicateHelper.getRHSColumnForSimpleJoin(searchCondition);
		TableInDatabase queryRHSTable = rhsColumn.getTableInDatabase();

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"right table is ").append(queryRHSTable.getDatabaseTable().getName())
					.toString());
		}

		return queryRHSTable;
	}

	/**
	 * 
	 * get all search condition from a predicate if the predicate can be split
	 * 
	 * @param searchCondition
	 * @return
	 */
	public static List<QuerySearchCondition> getSearchConditionList(
			QuerySearchCondition searchCondition)
	{

		String methodName = "getSearchConditionList(org.eclipse.datatools.modelbase.sqlquery.QuerySearchCondition searchCondition)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to get the list of seach conditions in a predicate.");
		}

		// Filled in place by breakDownAND or breakDownOR rather than returned from them. It stays
		// empty when neither branch applies.
		List<QuerySearchCondition> searchConditionList = new ArrayList<QuerySearchCondition>();

		try
		{

			// && binds tighter than ||, so the AND-operator test applies only to
			// SearchConditionCombined. Nested conditions and single predicates take the
			// breakDownAND path whatever they contain.
			if (searchCondition instanceof SearchConditionCombined
					&& ((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
							SearchConditionCombinedOperator.AND_LITERAL)
					|| searchCondition instanceof SearchConditionNested
					|| searchCondition instanceof Predicate)
			{

				PredicateHelper.breakDownAND(searchCondition, searchConditionList);
			}
			else if (searchCondition instanceof SearchConditionCombined
					&& ((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
							SearchConditionCombinedOperator.OR_LITERAL))
			{

				// when the OR is at the top, apply the NOT handling to both sides
				if (isTopSearchConditionCombined((SearchConditionCombined) searchCondition))
				{

					// handleNOT's return value is not used, so any effect on the left and right
					// operands must happen on those objects before breakDownOR reads them.
					QuerySearchCondition opCondition = ((SearchConditionCombined) searchCondition)
							.getLeftCondition();
					PredicateHelper.handleNOT(opCondition);

					opCondition = ((SearchConditionCombined) searchCondition).getRightCondition();
					PredicateHelper.handleNOT(opCondition);
				}

				// Runs on both paths, so an OR below another combination is split without the NOT
				// handling.
				PredicateHelper.breakDownOR(searchCondition, searchConditionList);
			}
			else
			{
				// Reached for any other condition type, such as a combined condition whose
				// operator is neither AND nor OR. The exception is caught just below, so the
				// caller receives the list as it stands, which is empty, instead of an error.
				String[] token = new String[]
				{ searchCondition.getName() };
				OSCMessage message = new OSCMessage("16010402", token);
				throw new UnknownObjectException(null, message);
			}
		}
		catch (UnknownObjectException e)
		{
			String[] token = new String[]
			{ searchCondition.getName() };
			OSCMessage message = new OSCMessage("16010402", token);
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"There are ").append(searchConditionList.size()).append(" searchConditions.")
					.toString());
		}

		return searchConditionList;
	}

	/**
	 * 
	 * Determine if the given QuerySearchCondition is at the top of the SQL
	 * statement
	 * 
	 * @param condition
	 * @return boolean
	 */
	public static boolean isTopSearchConditionCombined(SearchConditionCombined condition)
	{

		String methodName = "isTopSearchConditionCombined(org.eclipse.datatools.modelbase.sqlquery.SearchConditionCombined condition)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer
					.entryTraceOnly(className, methodName,
							"Starts to check if the given SearchConditionCombined is at the top of the WHERE clause.");
		}

		boolean isTop = false;
		// Climbs the EMF containment chain from the condition's direct container and skips over
		// SearchConditionNested, which wraps parentheses.
		SQLQueryObject parent = (SQLQueryObject) condition.eContainer();

		// If the chain runs out at null before reaching a container other than
		// SearchConditionNested, the loop ends with isTop still false.
		while (parent != null)
		{
			if (parent instanceof SearchConditionNested)
			{
				parent = (SQLQueryObject) parent.eContainer();
				continue;
			}
			else
			{
				// A combined parent means this condition is one operand of a larger AND or OR. For
				// example, in (A OR B) AND C the OR's containers are the nested wrapper and then
				// the AND, so the result is false. Any other first container gives true.
				if (parent instanceof SearchConditionCombined)
					isTop = false;
				else
					isTop = true;
				break;
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"The given SearchConditionCombined is ").append((isTop ? "" : "not "))
					.append("at the top of the WHERE clause").toString());
		}
		return isTop;
	}
}
