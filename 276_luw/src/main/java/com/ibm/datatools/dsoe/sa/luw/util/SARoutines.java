/*
 * Flags predicate columns that may suffer from data skew and returns their fully qualified names.
 * The two public entry points accept only simple predicates; for compound AND/OR predicates they
 * return null, and they also return null when no column qualifies. getPointSkewedColumns sends
 * both operands through mirrored left/right analyses, which append to one shared list. Those
 * analyses test, in order, IS NULL on a nullable column, a column default value, an empty string
 * literal, and then catalog cardinality and value-count statistics read over the given connection.
 * getPointSkewedColumnsByColOpDefaultValue performs only the default-value test.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;

import java.math.BigInteger;
import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class SARoutines 
{
	/**
	 * Class name passed as the source name on every Tracer call in this class.
	 */
	private static String className = SARoutines.class.getName();

	/**
	 * Collects point-skewed column names from both operands of a simple predicate, returning null
	 * for AND/OR predicates or when nothing is found; callers must handle null rather than an
	 * empty list.
	 */
	public static List<String> getPointSkewedColumns(Predicate rawPredicate, Connection monDBConn)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "getPointSkewedColumns",
						"Begin to get point skewed columns");

		LinkedList<String> result = new LinkedList<String>();

		// Compound predicates are not split into their parts; the whole call yields null.
		if (PredicateHelper.isAND(rawPredicate) || PredicateHelper.isOR(rawPredicate))
		{
			if (Tracer.isEnabled())
				Tracer.exit(7, className, "getPointSkewedColumns",
							"not of a SIMPLE predicate");

			return null;
		}
		else
		{
			QueryValueExpression columnExprLHS = null;
			QueryValueExpression columnExprRHS = null;

			// Both operands are fetched once and passed to both side analyses, so each side can
			// check whether the opposite operand is a column.
			columnExprLHS = PredicateHelper.getLHSExpression(rawPredicate);	
			columnExprRHS = PredicateHelper.getRHSExpression(rawPredicate);

			try
			{
				// LHS runs before RHS and both add to the same list, so a join can report two
				// columns. If the LHS step throws, the RHS step is skipped and only the partial
				// list is returned.
				processLHSForDataSkew(rawPredicate, columnExprLHS, columnExprRHS, result, monDBConn);
				processRHSForDataSkew(rawPredicate, columnExprLHS, columnExprRHS, result, monDBConn);
			}
			catch (DSOEException de)
			{
				if (Tracer.isEnabled())
			        Tracer.exception(7, className, "getPointSkewedColumns", de);
			}

			if (Tracer.isEnabled())
	        	Tracer.exit(7, className, "getPointSkewedColumns",
	        				"Exit after getting point skewed columns " + result);

			// An empty result is turned into null, the same value returned for compound
			// predicates.
			if (result.isEmpty())
				return null;

			return result;
		}	
	}

	/**
	 * Returns the fully qualified names of operand columns that have a default value, or null when
	 * the predicate is compound or no column qualifies. It uses the same operand gate as the skew
	 * analysis, minus the nullability and statistics checks.
	 */
	public static List getPointSkewedColumnsByColOpDefaultValue(Predicate rawPredicate, java.sql.Connection connection){

		if (Tracer.isEnabled())
			Tracer.entry(7, className, "getPointSkewedColumnsByColOpDefaultValue",
					"Begin to check for data skew caused by operators having default values of predicate");

		LinkedList<String> defaultValCols = new LinkedList<String>();
		
		if (PredicateHelper.isAND(rawPredicate) || PredicateHelper.isOR(rawPredicate))
		{
			if (Tracer.isEnabled())
				Tracer.exit(7, className, "getPointSkewedColumnsByColOpDefaultValue",
							"not a SIMPLE predicate");

			return null;
		}
		else
		{
			QueryValueExpression columnExprLHS = null;
			QueryValueExpression columnExprRHS = null;
			ValueExpressionColumn leftColumn = null;
			ValueExpressionColumn rightColumn = null;

			columnExprLHS = PredicateHelper.getLHSExpression(rawPredicate);	
			columnExprRHS = PredicateHelper.getRHSExpression(rawPredicate);
			// A side that is not a column reference gives a null column, and its check below is
			// skipped.
			leftColumn = ExpressionHelper.getColumnReference(columnExprLHS);
			rightColumn =  ExpressionHelper.getColumnReference(columnExprRHS);

			// Operator is -1 for non-comparison predicates, so the "operator > -1" tests below
			// accept any comparison.
			int operator = getComparisonPredicateOp(rawPredicate);

			// Scan the left operand for a default value, unless the right operand is a column reference
			// (IN/NOT IN and equality joins are always scanned).
			if(leftColumn!= null && ((!ExpressionHelper.isColumnReference(columnExprRHS) && operator > -1)
					|| PredicateHelper.isINOrNOTIN(rawPredicate)
					|| (PredicateHelper.isJoin(PredicateHelper.predicateForm(rawPredicate)) && operator == 0)
					)){
				if (checkColOpDefaultValue(leftColumn))
				{
					if (Tracer.isEnabled())
						Tracer.exit(7, className, "getPointSkewedColumnsByColOpDefaultValue",
						"left");
					defaultValCols.add(ExpressionHelper.getFullyQualifiedColumnName(leftColumn));
				}
			}
			// scan the right operand for default value.
			if(rightColumn != null && ((!ExpressionHelper.isColumnReference(columnExprLHS) && operator > -1)
					|| PredicateHelper.isINOrNOTIN(rawPredicate)
					|| (PredicateHelper.isJoin(PredicateHelper.predicateForm(rawPredicate)) && operator == 0) 
					)){
				// When both operands are columns, only the IN/NOT IN or join-with-operator-0
				// branches let the right side through.
				if (checkColOpDefaultValue(rightColumn))
				{
					if (Tracer.isEnabled())
						Tracer.exit(7, className, "getPointSkewedColumnsByColOpDefaultValue",
						"right");
					defaultValCols.add(ExpressionHelper.getFullyQualifiedColumnName(rightColumn));
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "getPointSkewedColumnsByColOpDefaultValue",
			"Exit after checking for data skew caused by operators having default values of predicate "+ defaultValCols);

		// Null rather than an empty list, matching getPointSkewedColumns.
		if (defaultValCols.isEmpty())
			return null;
		
		return defaultValCols;
	}


	/**
	 * Appends the left column to result when it passes the first matching test: nullable with IS
	 * NULL/IS NOT NULL; has a default value; compared with an empty quoted literal; low column
	 * cardinality relative to table cardinality; or a distribution value count above 1.1 times the
	 * average rows per value. Only a column-reference left operand is examined, and the statistics
	 * tests run only when monDBConn is non-null.
	 */
	private static void processLHSForDataSkew(Predicate rawPredicate,
									   QueryValueExpression columnExprLHS,
									   QueryValueExpression columnExprRHS,
									   LinkedList<String> result,
									   Connection monDBConn) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "processLHSForDataSkew",
						"Begin to analyse potential data skew of the LHS of a predicate");

		ValueExpressionColumn column = null;
		if (ExpressionHelper.isColumnReference(columnExprLHS))
		{
			column = ExpressionHelper.getColumnReference(columnExprLHS);
			int operator = getComparisonPredicateOp(rawPredicate);
			// This test comes first and does not need the operator gate below, so IS NULL on a
			// nullable column always qualifies.
			if (ExpressionHelper.getColumnIsNullable(column) && PredicateHelper.isISNULLOrISNOTNULL(rawPredicate))
			{
				result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
			}
			else if ((!ExpressionHelper.isColumnReference(columnExprRHS) && operator > -1) ||
					 PredicateHelper.isINOrNOTIN(rawPredicate) ||
					 (PredicateHelper.isJoin(PredicateHelper.predicateForm(rawPredicate)) && operator == 0) 
					)
			{
				if (checkColOpDefaultValue(column))
					result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
				else
				{
					// A literal of exactly two quotes, '' (inner text empty), marks the column
					// without querying statistics.
					String literal = ExpressionHelper.getLiteral(columnExprRHS);
					if (literal != null && (literal.startsWith("'") && literal.endsWith("'")) && literal.substring(1, literal.length()-1).equals(""))
						result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
					else if (monDBConn != null)
					{
						// Statistics are read over monDBConn. A missing COLCARD leaves colCard at
						// 0, so the cardinality test below fails.
						List columnStatsList = ExpressionHelper.getColumnStatsForQueryValueExpression(columnExprLHS, false, monDBConn);
						String columnCardValue = ModelHelper.findStatsValueInCatalogStatisticsList("COLCARD", columnStatsList);
						double colCard = 0.0;
						if (columnCardValue != null)
							colCard = Double.parseDouble(columnCardValue);

						try
						{
							// An UnknownObjectException from here on is caught and ignored,
							// leaving this side unflagged without failing the predicate.
							List tableStatsList = ExpressionHelper.getTableStatsForTableReference(column.getTableInDatabase(), false);
							String tableCardValue = ModelHelper.findStatsValueInCatalogStatisticsList("CARD", tableStatsList);
							double tblCard = 0.0;
							if (tableCardValue != null)
								tblCard = Double.parseDouble(tableCardValue);
																							
							// Flags colCard in the open range (1, tblCard / sqrt(tblCard / max(1,
							// ln tblCard))). For tblCard = 1000: ln is about 6.91, 1000/6.91 is
							// about 144.8, its square root is about 12.03, and the bound is about
							// 83.1, so COLCARD 2 to 83 qualifies. A missing CARD makes tblCard 0;
							// the bound becomes 0/0, which is NaN, the test is false, and the
							// value-count path runs.
							if (colCard > 1
								&& colCard < tblCard/Math.sqrt(tblCard/Math.max(1, Math.log(tblCard))))
							{
								result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
							}
							else
							{
								// Reached only when the cardinality test fails; the column stats
								// fetched above are reused to locate the distribution statistics.
								List columnDistStatsList = ExpressionHelper.getColumnDistStatsForQueryValueExpression(columnExprLHS, columnStatsList);
								List<BigInteger> valueCountList = null;
								if (columnDistStatsList != null)
								{
									valueCountList = ExpressionHelper.getVALUECOUNTInColumnDistStatList(columnDistStatsList);
								}
															
								if (valueCountList != null)
								{
									for (BigInteger valueCount : valueCountList)
									{
										// The bound is 1.1 times the average count per value,
										// tblCard / colCard. With tblCard = 1000 and colCard = 100
										// it is 11. When COLCARD is missing, colCard stays 0, the
										// bound is infinity and nothing passes.
										if (valueCount.intValue() > 1.1*tblCard/colCard)
										{
											result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
											// Stops at the first heavy value so the column is
											// added at most once by this side.
											break;
										}
									}
								}
							}
						}	
						catch (UnknownObjectException ue){}
					}
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "processLHSForDataSkew",
						"Exit after analysing potential data skew of the LHS of a predicate");
	}

	/**
	 * Mirror of processLHSForDataSkew for the right operand: it examines a column-reference RHS
	 * and uses the LHS as the opposite operand and literal source.
	 */
	private static void processRHSForDataSkew(Predicate rawPredicate,
									   QueryValueExpression columnExprLHS,
									   QueryValueExpression columnExprRHS,
									   LinkedList<String> result,
									   Connection monDBConn) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "processRHSForDataSkew",
						"Begin to analyse potential data skew of the RHS of a predicate");

		ValueExpressionColumn column = null;
		if (ExpressionHelper.isColumnReference(columnExprRHS))
		{
			column = ExpressionHelper.getColumnReference(columnExprRHS);
			int operator = getComparisonPredicateOp(rawPredicate); 
			if (ExpressionHelper.getColumnIsNullable(column) && PredicateHelper.isISNULLOrISNOTNULL(rawPredicate))
			{
				result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
			}
			else if ((!ExpressionHelper.isColumnReference(columnExprLHS) && operator > -1) ||
					 PredicateHelper.isINOrNOTIN(rawPredicate) ||
					 (PredicateHelper.isJoin(PredicateHelper.predicateForm(rawPredicate)) && operator == 0) 				
					)
			{
				//we check if the column has a default value.
				if (checkColOpDefaultValue(column))
					result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
				else
				{
					// The empty-literal test looks at the opposite (left) operand.
					String literal = ExpressionHelper.getLiteral(columnExprLHS);
					if (literal != null && (literal.startsWith("'") && literal.endsWith("'")) && literal.substring(1, literal.length()-1).equals(""))
						result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
					else if (monDBConn != null)
					{
						// Statistics come from the right-hand expression; as on the left, a
						// missing COLCARD leaves colCard at 0.
						List columnStatsList = ExpressionHelper.getColumnStatsForQueryValueExpression(columnExprRHS, false, monDBConn);
						String columnCardValue = ModelHelper.findStatsValueInCatalogStatisticsList("COLCARD", columnStatsList);
						double colCard = 0.0;
						if (columnCardValue != null)
							colCard = Double.parseDouble(columnCardValue);
							
						try
						{
							List tableStatsList = ExpressionHelper.getTableStatsForTableReference(column.getTableInDatabase(), false);
							String tableCardValue = ModelHelper.findStatsValueInCatalogStatisticsList("CARD", tableStatsList);
							double tblCard = 0.0;
							if (tableCardValue != null)
								tblCard = Double.parseDouble(tableCardValue);
																									
							// Same cardinality bound as the left side; for tblCard = 1000, COLCARD
							// 2 to 83 qualifies.
							if (colCard > 1
								&& colCard < tblCard/Math.sqrt(tblCard/Math.max(1, Math.log(tblCard))))
							{
								result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
							}
							else
							{
								List columnDistStatsList = ExpressionHelper.getColumnDistStatsForQueryValueExpression(columnExprRHS, columnStatsList);
								List<BigInteger> valueCountList = null;
								if (columnDistStatsList != null)
								{
									valueCountList = ExpressionHelper.getVALUECOUNTInColumnDistStatList(columnDistStatsList);
								}
																									
								if (valueCountList != null)
								{
									for (BigInteger valueCount : valueCountList)
									{
										// With tblCard = 1000 and colCard = 100 the bound is 11,
										// so any value count of 12 or more flags the column.
										if (valueCount.intValue() > 1.1*tblCard/colCard)
										{
											result.add(ExpressionHelper.getFullyQualifiedColumnName(column));
											break;
										}
									}
								}
							}
						}	
						catch (UnknownObjectException ue){}
					}
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "processRHSForDataSkew",
						"Exit after analysing potential data skew of the RHS of a predicate");
	}

	/**
	 * Returns the comparison operator's numeric value, or -1 when the predicate is not a
	 * comparison. Callers rely on -1 to tell the two cases apart.
	 */
	private static int getComparisonPredicateOp(Predicate rawPredicate){
		int operator = -1; 
		if(PredicateHelper.isComparison(rawPredicate))
			operator = PredicateHelper.getComparisonOperator(rawPredicate).getValue();
		return operator;
	}
	
	// Returns true if the column has a default value.
	private static boolean checkColOpDefaultValue(ValueExpressionColumn column){
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "checkColOpDefaultValue",
					"Begin to Check if a column has default value");
		try
		{
			// Any non-null default value counts, whatever its content.
			if(ExpressionHelper.getColumnDefaultValue(column) != null){
				return true;
			}
		}
		catch (DSOEException e)
		{
			// A lookup failure is printed and treated as "no default value", so callers continue
			// to their next test.
			e.printStackTrace();
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "checkColOpDefaultValue",
					"Exit after checking if a column has default value");

		return false;
	}
}
