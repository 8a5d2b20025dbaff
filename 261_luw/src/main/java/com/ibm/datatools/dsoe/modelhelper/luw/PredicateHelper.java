/*
 * Classifies SQL search conditions from the Eclipse data tools query model and rewrites them.
 * searchConditionForm and predicateForm reduce a condition to an int bit mask built from the
 * PREDICATE_ constants. Each paired is... method either computes that mask or tests bits on a mask
 * the caller already holds. The breakDown methods flatten AND or OR trees into lists. Several of
 * them, along with unnestSearchCondtition, handleNOT, NOTPushDown and flipOperator, push NOT
 * inward by changing negation flags, operators and AND/OR in place, so callers get back the
 * objects of their own model. The other methods pull columns, literals and operators out of
 * classified predicates, build text such as T1.C1 = T2.C2, and rewrite single-column comparisons
 * so the column stands alone on one side.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperTraceLogger;
import com.ibm.db.models.db2.DB2Index;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateExists;
import org.eclipse.datatools.modelbase.sql.query.PredicateIn;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantified;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedValueSelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionDefaultValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDuration;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNullValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionUnaryOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.emf.common.util.EList;

public class PredicateHelper
{
	/**
	 * Class name passed to the trace entry and exit calls below.
	 */
	protected static String CLASS_NAME = PredicateHelper.class.getName();

	/**
	 * Mask value for a null condition or one whose type is not handled; isUnknownPredicate
	 * compares the whole mask to it rather than testing a bit.
	 */
	public static final int PREDICATE_UNRECOGNIZED = 0;

	/**
	 * Set for every non-null condition that searchConditionForm accepts; the flags below are ORed
	 * onto it, so a recognized condition with no other property has mask 1.
	 */
	public static final int PREDICATE_RECOGNIZED = 1;

	/**
	 * predicateForm sets this on every non-null Predicate, so any predicate mask is at least 1 | 2
	 * = 3; combined conditions never get it.
	 */
	public static final int PREDICATE_BOOLEAN_FACTOR = 2;

	/**
	 * Set when the columns of a predicate resolve to one table, for example T.C1 = 5 or T.C1 =
	 * T.C2.
	 */
	public static final int PREDICATE_LOCAL = 4;

	/**
	 * Set together with PREDICATE_LOCAL when the single column is bound to a TableInDatabase and
	 * is compared with a literal, host variable or marker, or is tested directly by IS NULL; T.C1
	 * = 5 on a bound column gives 1 | 2 | 4 | 8 = 15.
	 */
	public static final int PREDICATE_LOCAL_LITERAL = 8;

	/**
	 * Added to PREDICATE_LOCAL when a basic comparison has at most one column and either side is
	 * an internal function on a literal or null, as ExpressionHelper judges it.
	 */
	public static final int PREDICATE_IGNORABLE_FUNC = 16;

	/**
	 * Set only by searchConditionForm, on a SearchConditionCombined whose operator is OR, giving 1
	 * | 32 = 33.
	 */
	public static final int PREDICATE_OR = 32;

	/**
	 * Set when the columns of a basic comparison resolve to two different tables.
	 */
	public static final int PREDICATE_JOIN = 256;

	/**
	 * Set with PREDICATE_JOIN only when both sides are bare column references bound to
	 * TableInDatabase objects with different table or schema names; T1.A = T2.B then yields 1 | 2
	 * | 256 | 512 = 771.
	 */
	public static final int PREDICATE_JOIN_SIMPLE = 512;

	// simple IN predicate : col IN (X, Y, Z), X, Y, Z are literals, host variables or internal functions on literals.
	public static final int PREDICATE_IN_SIMPLE = 1024 * 1024;

	// simple LIKE predicate : col LIKE pattern, pattern and escape are literals or host variables.
	public static final int PREDICATE_LIKE_SIMPLE = 1024 * 1024 * 2;

	// Reserved for enhancement!

	public static final int PREDICATE_RESERVED1 = 1024 * 1024 * 16;

	public static final int PREDICATE_RESERVED2 = 1024 * 1024 * 32;

	public static final int PREDICATE_RESERVED3 = 1024 * 1024 * 64;

	public static final int PREDICATE_RESERVED4 = 1024 * 1024 * 128;

	public static final int PREDICATE_RESERVED5 = 1024 * 1024 * 256;

	public static final int PREDICATE_RESERVED6 = 1024 * 1024 * 512;

	public static final int PREDICATE_RESERVED7 = 1024 * 1024 * 1024;

	public static final int PREDICATE_RESERVED8 = 1024 * 1024 * 1024 * 2;

	/**
	 * The QuerySearchCondition overloads in this group compute the mask afresh on every call,
	 * while the int overloads only test bits. Computing the mask may unnest the argument, which
	 * clears and moves negation flags in the model (see unnestSearchCondtition).
	 */
	public static boolean isSimpleLIKEPredicate(QuerySearchCondition searchCondition)
	{
		int form = searchConditionForm(searchCondition);

		return (form & PREDICATE_LIKE_SIMPLE) == PREDICATE_LIKE_SIMPLE;
	}

	/**
	 * Tests the LIKE bit on a mask that searchConditionForm or predicateForm already returned.
	 */
	public static boolean isSimpleLIKEPredicate(int form)
	{
		return (form & PREDICATE_LIKE_SIMPLE) == PREDICATE_LIKE_SIMPLE;
	}

	public static boolean isSimpleINPredicate(QuerySearchCondition searchCondition)
	{
		int form = searchConditionForm(searchCondition);

		return (form & PREDICATE_IN_SIMPLE) == PREDICATE_IN_SIMPLE;
	}

	public static boolean isSimpleINPredicate(int form)
	{
		return (form & PREDICATE_IN_SIMPLE) == PREDICATE_IN_SIMPLE;
	}

	public static boolean isLocalPredicate(int form)
	{
		return (form & PREDICATE_LOCAL) == PREDICATE_LOCAL;
	}

	public static boolean isLocalPredicate(QuerySearchCondition searchCondition)
	{
		int form = searchConditionForm(searchCondition);

		return (form & PREDICATE_LOCAL) == PREDICATE_LOCAL;
	}

	public static boolean isLocalLiteralPredicate(int form)
	{
		return (form & PREDICATE_LOCAL_LITERAL) == PREDICATE_LOCAL_LITERAL;
	}

	/**
	 * predicateForm only sets PREDICATE_IGNORABLE_FUNC in the branch that also sets
	 * PREDICATE_LOCAL, so this matches whenever the function bit is present.
	 */
	public static boolean isLocalWithIgornableFunctionPredicate(QuerySearchCondition searchCondition)
	{
		int form = searchConditionForm(searchCondition);

		return (form & PREDICATE_LOCAL) == PREDICATE_LOCAL
				&& (form & PREDICATE_IGNORABLE_FUNC) == PREDICATE_IGNORABLE_FUNC;
	}

	public static boolean isLocalWithIgornableFunctionPredicate(int form)
	{
		return (form & PREDICATE_LOCAL) == PREDICATE_LOCAL
				&& (form & PREDICATE_IGNORABLE_FUNC) == PREDICATE_IGNORABLE_FUNC;
	}

	public static boolean isLocalLiteralPredicate(QuerySearchCondition searchCondition)
	{
		int predicateForm = searchConditionForm(searchCondition);

		return (predicateForm & PREDICATE_LOCAL_LITERAL) == PREDICATE_LOCAL_LITERAL;
	}

	public static boolean isBooleanFactor(int predicateForm)
	{
		return (predicateForm & PREDICATE_BOOLEAN_FACTOR) == PREDICATE_BOOLEAN_FACTOR;
	}

	public static boolean isBooleanFactor(QuerySearchCondition searchCondition)
	{
		int predicateForm = searchConditionForm(searchCondition);

		return (predicateForm & PREDICATE_BOOLEAN_FACTOR) == PREDICATE_BOOLEAN_FACTOR;
	}

	public static boolean isSimpleJoin(int predicateForm)
	{
		return (predicateForm & PREDICATE_JOIN_SIMPLE) == PREDICATE_JOIN_SIMPLE;
	}

	public static boolean isSimpleJoin(QuerySearchCondition searchCondition)
	{
		int predicateForm = searchConditionForm(searchCondition);

		return (predicateForm & PREDICATE_JOIN_SIMPLE) == PREDICATE_JOIN_SIMPLE;
	}

	public static boolean isJoin(int predicateForm)
	{
		return (predicateForm & PREDICATE_JOIN) == PREDICATE_JOIN;
	}

	public static boolean isJoin(QuerySearchCondition searchCondition)
	{
		int predicateForm = searchConditionForm(searchCondition);

		return (predicateForm & PREDICATE_JOIN) == PREDICATE_JOIN;
	}

	/**
	 * Compares the whole mask with 0. A combined AND has mask 1 and is therefore not unknown, even
	 * though nothing else is known about it.
	 */
	public static boolean isUnknownPredicate(int predicateForm)
	{
		return predicateForm == PREDICATE_UNRECOGNIZED;
	}

	public static boolean isUnknownPredicate(QuerySearchCondition searchCondition)
	{
		int predicateForm = searchConditionForm(searchCondition);

		return predicateForm == PREDICATE_UNRECOGNIZED;
	}

	/**
	 * A null condition gives 0. A Predicate gets its predicateForm mask. A nested condition is
	 * unwrapped first, and its inner predicate's mask is used if one comes out; otherwise the mask
	 * stays 1, as for a wrapped AND. A combined condition gives 1, or 33 when it is an OR. Any
	 * other type gives 0.
	 */
	public static int searchConditionForm(QuerySearchCondition predicate)
	{
		int predicateForm;

		if (predicate == null)
		{
			predicateForm = PREDICATE_UNRECOGNIZED;
		}
		else
		{
			predicateForm = PREDICATE_RECOGNIZED;

			if (predicate instanceof Predicate)
			{
				predicateForm = predicateForm((Predicate) predicate);
			}
			else if (predicate instanceof SearchConditionNested)
			{
				// Unwrapping changes the model: a negated wrapper hands its NOT to the predicate
				// inside. NOT (T.C1 = 5) therefore comes back as the predicate with its
				// negated-predicate flag set, and since predicateForm never reads negation, the
				// mask is the same as for T.C1 = 5.
				QuerySearchCondition unnestedPredicate = PredicateHelper
						.unnestSearchCondtition(predicate);

				if (unnestedPredicate instanceof Predicate)
				{
					predicateForm = predicateForm((Predicate) unnestedPredicate);
				}
			}
			else if (predicate instanceof SearchConditionCombined)
			{
				if (isOR(predicate))
				{
					predicateForm = predicateForm | PREDICATE_OR;
				}
			}
			else
			{
				predicateForm = PREDICATE_UNRECOGNIZED;
			}
		}

		return predicateForm;
	}

	/**
	 * Appends one QualifiedNames(schema, table, column) per distinct resolvable column to
	 * tableNameList, which must not be null. Triples already in the list, including ones added by
	 * earlier calls, are not added again. A column is skipped silently when its base table name,
	 * schema name or column name is null.
	 */
	public static void getBaseTableReference(List<ValueExpressionColumn> columnRefList,
			List<QualifiedNames> tableNameList)
	{
		if (columnRefList == null || columnRefList.size() == 0)
		{
			return;
		}

		String tableName;
		String schemaName;
		String columnName;
		ValueExpressionColumn columnRef;
		ValueExpressionColumn baseValueExprColumn;

		Iterator<ValueExpressionColumn> columnIT = columnRefList.iterator();

		while (columnIT.hasNext())
		{
			boolean sameName;
			columnRef = columnIT.next();

			// get the base table name
			tableName = ExpressionHelper.getBaseTableName(columnRef);

			if (tableName == null)
			{
				continue;
			}

			schemaName = ExpressionHelper.getReferenceTableSchemaName(columnRef);
			if (schemaName == null)
			{
				continue;
			}

			// get the column name
			columnName = columnRef.getName();
			if (columnName == null)
			{
				continue;
			}

			// When ExpressionHelper.getBaseColumn returns a column, its name replaces the name as
			// referenced, so the triple records the underlying column.
			baseValueExprColumn = ExpressionHelper.getBaseColumn(columnRef);

			if (baseValueExprColumn != null)
			{
				columnName = baseValueExprColumn.getName();
			}

			if (columnName == null)
			{
				continue;
			}

			// Remove the duplicate qualifiedNames
			sameName = false;

			// A linear scan that compares all three names; a match on table and schema with a
			// different column still adds a new entry.
			for (int i = 0; i < tableNameList.size(); i++)
			{
				QualifiedNames qNames = (QualifiedNames) tableNameList.get(i);
				if (tableName.equals(qNames.getTableName()) && schemaName.equals(qNames.getSchemaName())
						&& columnName.equals(qNames.getColumnName()))
				{
					sameName = true;
					break;
				}
			}

			if (sameName == false)
			{
				QualifiedNames newQNames = new QualifiedNames(schemaName, tableName, columnName);
				tableNameList.add(newQNames);
			}
		}
	}

	/**
	 * Counts distinct (reference name, schema) pairs among the columns, using
	 * ExpressionHelper.getReferenceName rather than the base table name. A null schema counts as
	 * "" and a null reference name is skipped. With countUpTo3Tables the count stops at 3, so
	 * callers learn only 0, 1, 2 or 3-or-more: columns of A, B, A give 2, and columns of A, B, C,
	 * D give 3.
	 */
	public static int countTableReference(List<ValueExpressionColumn> columnRefList,
			boolean countUpTo3Tables)
	{
		if (columnRefList == null || columnRefList.size() == 0)
		{
			return 0;
		}

		int maxCount;

		if (countUpTo3Tables == true)
		{
			maxCount = 3; //count up to 3 for we would only support up to 2 tables anyway
		}
		else
		{
			// Without the cap the limit is the number of columns. The distinct count can only
			// reach it when every column is a new table, and in that case the break fires on the
			// last column anyway.
			maxCount = columnRefList.size();
		}

		String tableName;
		String schemaName;
		ValueExpressionColumn columnRef;

		List<String> tableNameList = new ArrayList<String>();
		List<String> schemaNameList = new ArrayList<String>();

		Iterator<ValueExpressionColumn> columnIT = columnRefList.iterator();

		while (columnIT.hasNext())
		{
			boolean sameName;
			columnRef = columnIT.next();

			tableName = ExpressionHelper.getReferenceName(columnRef);
			schemaName = ExpressionHelper.getReferenceTableSchemaName(columnRef);

			if (tableName == null)
			{
				continue;
			}
			else if (schemaName == null)
			{
				// With a missing schema taken as "", two unqualified references to the same name
				// count as one table, but an unqualified and a qualified reference count as two.
				schemaName = "";
			}

			sameName = false;

			for (int i = 0; i < tableNameList.size(); i++)
			{
				String countedTableName = (String) tableNameList.get(i);
				String countedSchemaName = (String) schemaNameList.get(i);
				if (tableName.equals(countedTableName) && schemaName.equals(countedSchemaName))
				{
					sameName = true;
					break;
				}
			}

			if (sameName == false)
			{
				tableNameList.add(tableName);
				schemaNameList.add(schemaName);

				// Stops at the cap as soon as it is reached, which bounds the work for long column
				// lists when the capped form is used.
				if (tableNameList.size() >= maxCount)
				{
					break;
				}
			}
		}

		return tableNameList.size();
	}

	/**
	 * Builds the mask for one predicate from the shapes of its operands. It starts at 3 for any
	 * non-null predicate, and null gives 0. Only IS NULL, basic comparisons, IN value lists and
	 * LIKE can gain further bits; BETWEEN, EXISTS, quantified and IN-subselect predicates stay at
	 * 3. Negation flags are never read, so a predicate and its negation get the same mask.
	 */
	public static int predicateForm(Predicate predicate)
	{
		int predicateType;
		QueryValueExpression LHSExpr = null;
		QueryValueExpression RHSExpr = null;

		if (predicate != null)
		{
			predicateType = PREDICATE_RECOGNIZED | PREDICATE_BOOLEAN_FACTOR;

			if (PredicateHelper.isISNULLOrISNOTNULL(predicate))
			{
				// For IS NULL the tested expression decides. A bare column is local, and also
				// local-literal when it is bound to a TableInDatabase; an unbound column still
				// counts as local.
				LHSExpr = getLHSExpression(predicate);

				if (ExpressionHelper.isColumnReference(LHSExpr))
				{
					ValueExpressionColumn baseColumn = ExpressionHelper.getColumnReference(LHSExpr);

					if (baseColumn.getTableInDatabase() != null)
					{
						predicateType = predicateType | PREDICATE_LOCAL | PREDICATE_LOCAL_LITERAL;
					}
					else
					{
						predicateType = predicateType | PREDICATE_LOCAL;
					}
				}
				else if (isSimpleExpression(LHSExpr))
				{
					// For a simple expression such as T.C1 + T.C2, locality depends on how many
					// tables its columns span. A column-free expression has zero columns and is
					// also marked local.
					List<ValueExpressionColumn> columnRefList = PredicateHelper.getAllColumns(predicate);

					if (columnRefList.size() <= 1)
					{
						predicateType = predicateType | PREDICATE_LOCAL;
					}
					else
					{
						int tableCount = PredicateHelper.countTableReference(columnRefList, true);

						if (tableCount == 1)
						{
							predicateType = predicateType | PREDICATE_LOCAL;
						}
					}
				}
			}
			else if (predicate instanceof PredicateBasic)
			{
				LHSExpr = getLHSExpression(predicate);
				RHSExpr = getRHSExpression(predicate);

				// A column compared with a literal, host variable or marker, in either order. The
				// column side supplies baseColumn, and binding to a TableInDatabase adds
				// LOCAL_LITERAL, so 5 < T.C1 gives 15 when T is bound.
				if ((ExpressionHelper.isColumnReference(LHSExpr)
						&& (ExpressionHelper.isLiteral(RHSExpr) || ExpressionHelper
								.isHostVariableOrMarker(RHSExpr)))
						|| (ExpressionHelper.isColumnReference(RHSExpr) && (ExpressionHelper
								.isLiteral(LHSExpr) || ExpressionHelper.isHostVariableOrMarker(LHSExpr))))
				{
					ValueExpressionColumn baseColumn;

					if (ExpressionHelper.isColumnReference(LHSExpr))
						baseColumn = ExpressionHelper.getColumnReference(LHSExpr);
					else
						baseColumn = ExpressionHelper.getColumnReference(RHSExpr);

					if (baseColumn.getTableInDatabase() != null)
					{
						predicateType = predicateType | PREDICATE_LOCAL | PREDICATE_LOCAL_LITERAL;
					}
					else
					{
						predicateType = predicateType | PREDICATE_LOCAL;
					}
				}
				else if (ExpressionHelper.isColumnReference(LHSExpr)
						&& ExpressionHelper.isColumnReference(RHSExpr))
				{
					// Column against column. When both are bound, equal table and schema names
					// make the predicate local and anything else makes it a simple join. When
					// either is unbound only the reference names are compared, schemas are
					// ignored, and different names give a join without the simple bit. A null LHS
					// reference name sets neither bit.
					ValueExpressionColumn LHSColumn = ExpressionHelper.getColumnReference(LHSExpr);
					ValueExpressionColumn RHSColumn = ExpressionHelper.getColumnReference(RHSExpr);
					String LHSTableName = ExpressionHelper.getReferenceName(LHSColumn);
					String RHSTableName = ExpressionHelper.getReferenceName(RHSColumn);

					if (LHSColumn.getTableInDatabase() != null && RHSColumn.getTableInDatabase() != null)
					{
						String LHSSchemaName = ExpressionHelper.getReferenceTableSchemaName(LHSColumn);
						String RHSSchemaName = ExpressionHelper.getReferenceTableSchemaName(RHSColumn);

						if (LHSTableName.equals(RHSTableName) && LHSSchemaName.equals(RHSSchemaName))
						{
							predicateType = predicateType | PREDICATE_LOCAL;
						}
						else
						{
							predicateType = predicateType | PREDICATE_JOIN | PREDICATE_JOIN_SIMPLE;
						}
					}
					else if (LHSTableName != null)
					{
						if (LHSTableName.equals(RHSTableName))
						{
							predicateType = predicateType | PREDICATE_LOCAL;
						}
						else
						{
							predicateType = predicateType | PREDICATE_JOIN;
						}
					}
				}
				else if (isSimpleExpression(LHSExpr) && isSimpleExpression(RHSExpr))
				{
					// Both sides are simple expressions but the predicate is not a bare column
					// against a literal. With at most one column, as in T.C1 + 1 = 5, the
					// predicate is local, and an internal function on a literal or null on either
					// side also adds IGNORABLE_FUNC.
					List<ValueExpressionColumn> columnRefList = PredicateHelper.getAllColumns(predicate);

					if (columnRefList.size() <= 1)
					{
						predicateType = predicateType | PREDICATE_LOCAL;

						boolean isIgnoredFunc = ExpressionHelper
								.isInternalFunctionWithLiteralOrNullParm(LHSExpr);

						if (isIgnoredFunc == false)
						{
							isIgnoredFunc = ExpressionHelper
									.isInternalFunctionWithLiteralOrNullParm(RHSExpr);
						}

						if (isIgnoredFunc == true)
						{
							predicateType = predicateType | PREDICATE_IGNORABLE_FUNC;
						}
					}
					else
					{
						// With several columns the capped table count decides: 1 gives local, 2
						// gives a join that is never marked simple, and 3 or more adds nothing.
						int tableCount = PredicateHelper.countTableReference(columnRefList, true);

						if (tableCount == 1)
						{
							predicateType = predicateType | PREDICATE_LOCAL;
						}
						else if (tableCount == 2)
						{
							predicateType = predicateType | PREDICATE_JOIN;
						}
					}
				}
			}
			else if (predicate instanceof PredicateInValueList || predicate instanceof PredicateLike)
			{
				// Columns in every operand are counted, so T.C1 LIKE T.C2 has two columns and
				// gains no bit. Only a bare column on the left with no other column anywhere
				// qualifies. These branches never set PREDICATE_LOCAL.
				List<ValueExpressionColumn> columnRefList = PredicateHelper.getAllColumns(predicate);

				if (columnRefList.size() == 1)
				{
					// Need to check to make sure the LHS is a off-one column reference. 
					LHSExpr = getLHSExpression(predicate);

					if (ExpressionHelper.isColumnReference(LHSExpr))
					{
						//Check if it is part of the simple predicate set
						if (predicate instanceof PredicateInValueList)
						{
							PredicateInValueList inPrd = (PredicateInValueList) predicate;

							EList valueExprList = inPrd.getValueExprList();

							boolean simpleIN = true;

							// Every list item must be a literal, a host variable or marker, or an
							// internal function on literals, and one item of any other kind clears
							// the flag. An empty list never enters the loop and stays simple.
							for (int i = 0; i < valueExprList.size(); i++)
							{
								QueryValueExpression inExpr = (QueryValueExpression) valueExprList.get(i);

								if (ExpressionHelper.isLiteral(inExpr)
										|| ExpressionHelper.isHostVariableOrMarker(inExpr)
										|| ExpressionHelper.isInternalFunctionWithLiteralOrNullParm(inExpr))
								{
								}
								else
								{
									simpleIN = false;
									break;
								}
							}

							if (simpleIN == true)
							{
								predicateType = predicateType | PREDICATE_IN_SIMPLE;
							}

							// Returns early, skipping the common return below; the value returned
							// is the same.
							return predicateType;
						}
						else if (predicate instanceof PredicateLike)
						{
							PredicateLike likePrd = (PredicateLike) predicate;
							QueryValueExpression patternExpr = likePrd.getPatternValueExpr();
							QueryValueExpression escapeExpr = likePrd.getEscapeValueExpr();

							// The pattern must be a literal or host variable; the escape may be
							// absent, but if it is present it must be one of those too.
							if (ExpressionHelper.isLiteral(patternExpr)
									|| ExpressionHelper.isHostVariableOrMarker(patternExpr))
							{
								if (escapeExpr == null || ExpressionHelper.isLiteral(escapeExpr)
										|| ExpressionHelper.isHostVariableOrMarker(escapeExpr))
								{
									predicateType = predicateType | PREDICATE_LIKE_SIMPLE;
								}
							}
						}
					}
				}
			}
		}
		else
		{
			predicateType = PREDICATE_UNRECOGNIZED;
		}

		return predicateType;
	}

	/**
	 * Returns the literal text of the single argument only when the function name equals one of
	 * the two names below exactly (case-sensitive String.equals) and that argument is a literal,
	 * host variable or marker. Any other input, including null, gives null.
	 */
	public static String getLiteralParmFromInternalFunction(QueryValueExpression valueExpr)
	{
		String literalString = null;
		String luwFunc1 = "BIT_STRING";
		String luwFunc2 = "ORA_VARCHAR";

		if (valueExpr instanceof ValueExpressionFunction)
		{
			ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;
			String funcName = function.getName();

			// Internal function, OK.
			if (luwFunc1.equals(funcName) || luwFunc2.equals(funcName))
			{
				List<QueryValueExpression> valueExprList = function.getParameterList();
				function.getParameterList();

				if (valueExprList.size() == 1)
				{
					QueryValueExpression literal = valueExprList.get(0);

					if (ExpressionHelper.isLiteral(literal)
							|| ExpressionHelper.isHostVariableOrMarker(literal))
					{
						literalString = ExpressionHelper.getLiteral(literal);
					}
				}
			}
		}

		return literalString;
	}

	/**
	 * Decides recursively whether an expression is built only from columns, simple values,
	 * variables, labeled durations, NULL and DEFAULT, combined through arithmetic, parentheses,
	 * casts and function calls. A function with no parameters returns false, because the flag only
	 * becomes true inside the parameter loop. Any other expression type is not simple.
	 */
	public static Boolean isSimpleExpression(QueryValueExpression valueExpr)
	{
		Boolean isSimple = false;

		if (valueExpr instanceof ValueExpressionColumn || valueExpr instanceof ValueExpressionSimple
				|| valueExpr instanceof ValueExpressionVariable
				|| valueExpr instanceof ValueExpressionLabeledDuration
				|| valueExpr instanceof ValueExpressionNullValue
				|| valueExpr instanceof ValueExpressionDefaultValue)
		{
			// OK for COLUMN, SIMPLE, VARIABLE, LABELEDDURATION, NULL and DEFAULT.
			isSimple = true;
		}

		else if (valueExpr instanceof ValueExpressionCombined)
		{
			// Both sides of the combined expression should be simple!
			isSimple = isSimpleExpression(((ValueExpressionCombined) valueExpr).getLeftValueExpr());

			// Stops at the first non-simple side, so the right side is not examined.
			if (isSimple == false)
				return isSimple;

			isSimple = isSimpleExpression(((ValueExpressionCombined) valueExpr).getRightValueExpr());
		}
		else if (valueExpr instanceof ValueExpressionNested)
		{
			// The nested expression inside should be simple if the nested one is simple!
			isSimple = isSimpleExpression(((ValueExpressionNested) valueExpr).getNestedValueExpr());
		}
		else if (valueExpr instanceof ValueExpressionCast)
		{
			// Expression need to be simple if it is casted.
			isSimple = isSimpleExpression(((ValueExpressionCast) valueExpr).getValueExpr());
		}
		else if (valueExpr instanceof ValueExpressionFunction)
		{
			// If some parameter of the function is not simple, then the function
			// is not simple!

			ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;
			List<QueryValueExpression> valueExprList = function.getParameterList();

			for (int index = 0; index < valueExprList.size(); index++)
			{
				isSimple = isSimpleExpression((QueryValueExpression) valueExprList.get(index));

				if (isSimple == false)
					return isSimple;
			}
		}
		else
		{
			isSimple = false;
		}

		return isSimple;
	}

	/**
	 * True only for a bare basic comparison; a comparison wrapped in a SearchConditionNested is
	 * not unwrapped and gives false. The other type tests below behave the same way.
	 */
	public static Boolean isComparison(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateBasic;
	}

	public static Boolean isQuantifiedPredicate(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateQuantified;
	}

	public static Boolean isEXISTSOrNOTEXISTS(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateExists;
	}

	/**
	 * The ternary applies to the whole && expression, so the result is true only for an EXISTS
	 * predicate whose negated-predicate flag is clear. The IN, LIKE, BETWEEN and IS NULL variants
	 * read their own NOT flags instead of this one.
	 */
	public static Boolean isEXISTS(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateExists)
				&& (((PredicateExists) predicate).isNegatedPredicate() == false) ? true : false;
	}

	public static Boolean isNOTEXISTS(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateExists)
				&& (((PredicateExists) predicate).isNegatedPredicate() == true) ? true : false;
	}

	public static Boolean isINOrNOTIN(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateIn;
	}

	public static Boolean isIN(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateIn) && (((PredicateIn) predicate).isNotIn() == false) ? true
				: false;
	}

	public static Boolean isNOTIN(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateIn) && (((PredicateIn) predicate).isNotIn() == true) ? true
				: false;
	}

	public static Boolean isISNULLOrISNOTNULL(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateIsNull;
	}

	public static Boolean isISNULL(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateIsNull)
				&& (((PredicateIsNull) predicate).isNotNull() == false) ? true : false;
	}

	public static Boolean isISNOTNULL(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateIsNull)
				&& (((PredicateIsNull) predicate).isNotNull() == true) ? true : false;
	}

	/**
	 * Covers both IS [NOT] NULL and a basic comparison = NULL or <> NULL as recognised by
	 * isEqualOrNotEqualNULL.
	 */
	public static Boolean isNULLComparisonPredicate(QuerySearchCondition predicate)
	{
		boolean result = false;

		if (PredicateHelper.isISNULLOrISNOTNULL(predicate)
				|| PredicateHelper.isEqualOrNotEqualNULL(predicate) == true)
		{
			result = true;
		}

		return result;
	}

	public static Boolean isIsNULLOrEqualNULL(QuerySearchCondition predicate)
	{
		boolean result = false;

		if (PredicateHelper.isISNULL(predicate) || PredicateHelper.isEqualNULL(predicate) == true)
		{
			result = true;
		}

		return result;
	}

	public static Boolean isIsNotNULLOrNotEqualNULL(QuerySearchCondition predicate)
	{
		boolean result = false;

		if (PredicateHelper.isISNOTNULL(predicate) || PredicateHelper.isNotEqualNULL(predicate) == true)
		{
			result = true;
		}

		return result;
	}

	/**
	 * Detects = NULL written as a basic comparison. The predicate must be local-literal; the
	 * non-column side is then taken (the RHS when the LHS is a column reference, otherwise the
	 * LHS) and must be a ValueExpressionNullValue. Whether NULL reaches this point depends on
	 * ExpressionHelper.isLiteral, which the local-literal test uses.
	 */
	public static Boolean isEqualNULL(QuerySearchCondition predicate)
	{
		boolean result = false;

		if (predicate instanceof PredicateBasic)
		{
			// The operator is never null here, because the instanceof check above is the same test
			// that getComparisonOperator applies.
			if (PredicateHelper.getComparisonOperator(predicate).getValue() == PredicateComparisonOperator.EQUAL)
			{
				if (isLocalLiteralPredicate(predicate))
				{
					QueryValueExpression LHSExpr = PredicateHelper.getLHSExpression((Predicate) predicate);
					QueryValueExpression RHSExpr;

					if (ExpressionHelper.isColumnReference(LHSExpr))
					{
						RHSExpr = PredicateHelper.getRHSExpression((Predicate) predicate);
					}
					else
					{
						RHSExpr = LHSExpr;
					}

					if (RHSExpr instanceof ValueExpressionNullValue)
					{
						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Same steps as isEqualNULL, for the NOT_EQUAL operator.
	 */
	public static Boolean isNotEqualNULL(QuerySearchCondition predicate)
	{
		boolean result = false;

		if (predicate instanceof PredicateBasic)
		{
			if (PredicateHelper.getComparisonOperator(predicate).getValue() == PredicateComparisonOperator.NOT_EQUAL)
			{
				if (isLocalLiteralPredicate(predicate))
				{
					QueryValueExpression LHSExpr = PredicateHelper.getLHSExpression((Predicate) predicate);
					QueryValueExpression RHSExpr;

					if (ExpressionHelper.isColumnReference(LHSExpr))
					{
						RHSExpr = PredicateHelper.getRHSExpression((Predicate) predicate);
					}
					else
					{
						RHSExpr = LHSExpr;
					}

					if (RHSExpr instanceof ValueExpressionNullValue)
					{
						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Accepts either operator with the same NULL-side test, which amounts to isEqualNULL or
	 * isNotEqualNULL done in one pass.
	 */
	public static Boolean isEqualOrNotEqualNULL(QuerySearchCondition predicate)
	{
		boolean result = false;

		if (predicate instanceof PredicateBasic)
		{
			int operator = PredicateHelper.getComparisonOperator(predicate).getValue();

			if (operator == PredicateComparisonOperator.EQUAL
					|| operator == PredicateComparisonOperator.NOT_EQUAL)
			{
				if (isLocalLiteralPredicate(predicate))
				{
					QueryValueExpression LHSExpr = PredicateHelper.getLHSExpression((Predicate) predicate);
					QueryValueExpression RHSExpr;

					if (ExpressionHelper.isColumnReference(LHSExpr))
					{
						RHSExpr = PredicateHelper.getRHSExpression((Predicate) predicate);
					}
					else
					{
						RHSExpr = LHSExpr;
					}

					if (RHSExpr instanceof ValueExpressionNullValue)
					{
						result = true;
					}
				}
			}
		}

		return result;
	}

	public static Boolean isLIKEOrNOTLIKE(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateLike;
	}

	public static Boolean isLIKE(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateLike)
				&& (((PredicateLike) predicate).isNotLike() == false) ? true : false;
	}

	public static Boolean isNOTLIKE(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateLike)
				&& (((PredicateLike) predicate).isNotLike() == true) ? true : false;
	}

	public static Boolean isBETWEENOrNOTBETWEEN(QuerySearchCondition predicate)
	{
		return predicate instanceof PredicateBetween;
	}

	public static Boolean isBETWEEN(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateBetween)
				&& (((PredicateBetween) predicate).isNotBetween() == false) ? true : false;
	}

	public static Boolean isNOTBETWEEN(QuerySearchCondition predicate)
	{
		return (predicate instanceof PredicateBetween)
				&& (((PredicateBetween) predicate).isNotBetween() == true) ? true : false;
	}

	/**
	 * Checks only the combined condition's own operator; an OR inside a SearchConditionNested
	 * gives false.
	 */
	public static Boolean isOR(QuerySearchCondition predicate)
	{
		if (predicate instanceof SearchConditionCombined)
		{
			if (((SearchConditionCombined) predicate).getCombinedOperator().equals(
					SearchConditionCombinedOperator.OR_LITERAL))
			{
				return true;
			}
		}

		return false;
	}

	public static Boolean isOR(int predicateForm)
	{
		return (predicateForm & PREDICATE_OR) == PREDICATE_OR;
	}

	public static Boolean isAND(QuerySearchCondition predicate)
	{
		if (predicate instanceof SearchConditionCombined)
		{
			if (((SearchConditionCombined) predicate).getCombinedOperator().equals(
					SearchConditionCombinedOperator.AND_LITERAL))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns null for anything that is not a bare PredicateBasic. Since isComparison already
	 * requires that type, the unnest call returns its argument unchanged and the cast always
	 * succeeds.
	 */
	public static PredicateComparisonOperator getComparisonOperator(
			QuerySearchCondition inSearchCondition)
	{
		PredicateComparisonOperator op = null;

		if (PredicateHelper.isComparison(inSearchCondition))
		{
			QuerySearchCondition searchCondition = PredicateHelper.unnestSearchCondtition(inSearchCondition);

			PredicateBasic predicate = (PredicateBasic) searchCondition;
			op = predicate.getComparisonOperator();
		}

		return op;
	}

	/**
	 * Returns the column of a local-literal predicate, or of a local predicate with an ignorable
	 * function, looking at the left side first and at the right side when the left yields none;
	 * otherwise null.
	 */
	public static ValueExpressionColumn getColumnForLocalLiteralPrd(QuerySearchCondition searchCondition)
	{
		ValueExpressionColumn baseColumn = null;

		if (PredicateHelper.isLocalLiteralPredicate(searchCondition) == true
				|| PredicateHelper.isLocalWithIgornableFunctionPredicate(searchCondition) == true)
		{
			// The mask test above has already unnested the condition and moved any NOT, so these
			// repeated unnest calls only walk through wrappers that are no longer negated and
			// change nothing more.
			QueryValueExpression columnExpr = getLHSExpression((Predicate) unnestSearchCondtition(searchCondition));

			baseColumn = ExpressionHelper.getColumnReference(columnExpr);

			if (baseColumn == null)
			{
				columnExpr = getRHSExpression((Predicate) unnestSearchCondtition(searchCondition));

				baseColumn = ExpressionHelper.getColumnReference(columnExpr);
			}
		}

		return baseColumn;
	}

	/**
	 * Takes the literal text from the right side first and then from the left, so T.C1 = 5 and 5 =
	 * T.C1 both give ExpressionHelper.getLiteral of 5. Null when the condition is not
	 * local-literal or neither side is a literal or host variable.
	 */
	public static String getLiteralForLocalLiteralPrd(QuerySearchCondition searchCondition)
	{
		String literal = null;

		if (isLocalLiteralPredicate(searchCondition) == true)
		{
			QueryValueExpression columnExpr = getRHSExpression((Predicate) unnestSearchCondtition(searchCondition));

			if (ExpressionHelper.isLiteral(columnExpr)
					|| ExpressionHelper.isHostVariableOrMarker(columnExpr))
			{
				literal = ExpressionHelper.getLiteral(columnExpr);
			}
			else
			{
				columnExpr = getLHSExpression((Predicate) unnestSearchCondtition(searchCondition));

				if (ExpressionHelper.isLiteral(columnExpr)
						|| ExpressionHelper.isHostVariableOrMarker(columnExpr))
				{
					literal = ExpressionHelper.getLiteral(columnExpr);
				}
			}
		}

		return literal;
	}

	/**
	 * Null unless the condition is a simple join. Both sides of a simple join are bare bound
	 * columns, so this method and getRHSColumnForSimpleJoin together give the two join columns.
	 */
	public static ValueExpressionColumn getLHSColumnForSimpleJoin(QuerySearchCondition searchCondition)
	{
		ValueExpressionColumn lhsColumn = null;

		if (isSimpleJoin(searchCondition) == true)
		{
			lhsColumn = ExpressionHelper.getColumnReference(getLHSExpression((Predicate) unnestSearchCondtition(searchCondition)));
		}

		return lhsColumn;
	}

	public static ValueExpressionColumn getRHSColumnForSimpleJoin(QuerySearchCondition searchCondition)
	{
		ValueExpressionColumn rhsColumn = null;

		if (isSimpleJoin(searchCondition) == true)
		{
			rhsColumn = ExpressionHelper.getColumnReference(getRHSExpression((Predicate) unnestSearchCondtition(searchCondition)));
		}

		return rhsColumn;
	}

	/**
	 * The trace call reads predicate.getSQL(), so the predicate must not be null. Picks the
	 * operand that plays the left role for each predicate type; quantified row selects, IN row
	 * selects, EXISTS and other types give null.
	 */
	public static QueryValueExpression getLHSExpression(Predicate predicate)
	{
		String METHOD_NAME = "QueryValueExpression getLHSExpression(Predicate predicate)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicate.getSQL());

		QueryValueExpression lhsExpr = null;

		if (predicate instanceof PredicateBasic)
		{
			lhsExpr = ((PredicateBasic) predicate).getLeftValueExpr();
		}
		else if (predicate instanceof PredicateQuantifiedValueSelect)
		{
			lhsExpr = ((PredicateQuantifiedValueSelect) predicate).getValueExpr();
		}
		else if (predicate instanceof PredicateBetween)
		{
			lhsExpr = ((PredicateBetween) predicate).getLeftValueExpr();
		}
		else if (predicate instanceof PredicateInValueSelect)
		{
			lhsExpr = ((PredicateInValueSelect) predicate).getValueExpr();
		}
		else if (predicate instanceof PredicateInValueList)
		{
			lhsExpr = ((PredicateInValueList) predicate).getValueExpr();
		}
		else if (predicate instanceof PredicateLike)
		{
			lhsExpr = ((PredicateLike) predicate).getMatchingValueExpr();
		}
		else if (predicate instanceof PredicateIsNull)
		{
			lhsExpr = ((PredicateIsNull) predicate).getValueExpr();
		}

		// Sometime, expression is nested. Getunnesting... 
		if (lhsExpr != null && lhsExpr instanceof ValueExpressionNested)
		{
			// Removes exactly one level of parentheses unless the wrapper carries a unary minus,
			// which would change the value. (T.C1) becomes T.C1, ((T.C1)) becomes (T.C1), and
			// -(T.C1) stays whole.
			if (!lhsExpr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL))
			{
				lhsExpr = ((ValueExpressionNested) lhsExpr).getNestedValueExpr();
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return lhsExpr;
	}

	public static QueryValueExpression getRHSExpression(Predicate predicate)
	{
		String METHOD_NAME = "QueryValueExpression getRHSExpression(Predicate predicate)";
		// Only PredicateBasic has a right operand here; every other predicate type returns null.
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicate.getSQL());

		QueryValueExpression rhsExpr = null;

		if (predicate instanceof PredicateBasic)
		{
			rhsExpr = ((PredicateBasic) predicate).getRightValueExpr();
		}

		// Sometime, expression is nested. Getunnesting... 
		if (rhsExpr != null && rhsExpr instanceof ValueExpressionNested)
		{
			// The same single-level unwrapping as on the left side, with the same exception for
			// unary minus.
			if (!rhsExpr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL))
			{
				rhsExpr = ((ValueExpressionNested) rhsExpr).getNestedValueExpr();
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return rhsExpr;
	}

	/**
	 * Strips SearchConditionNested wrappers and returns the first condition that is not a wrapper,
	 * pushing each NOT inward by toggling flags in the model. A negated wrapper around a predicate
	 * clears its own flag and toggles the predicate's negated-predicate flag. A negated wrapper
	 * around another wrapper toggles that wrapper's flag. A negated wrapper around a combined
	 * condition is returned as is, still negated, and input that is not a wrapper comes back
	 * unchanged.
	 */
	public static QuerySearchCondition unnestSearchCondtition(QuerySearchCondition inSearchCondition)
	{
		QuerySearchCondition searchCondition = inSearchCondition;

		// 1. Negate out all the nested search conditions;
		// 2. Get rid of redundant search conditions;
		if (searchCondition instanceof SearchConditionNested)
		{
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			// A NOT on the wrapper must move inward before unwrapping; dropping the wrapper alone
			// would lose the negation.
			if (nestedCondition.isNegatedCondition() == true)
			{
				QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();

				if (nextCondition instanceof SearchConditionNested)
				{
					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					if (nextCondition.isNegatedCondition())
					{
						nextCondition.setNegatedCondition(false);
					}
					else
					{
						nextCondition.setNegatedCondition(true);
					}

					// Trace for NOT ((T.C1 = 5)): the outer flag is cleared and the inner
					// wrapper's flag set, then the inner flag is cleared and the predicate's flag
					// set, and the predicate is returned. A second call on the outer wrapper now
					// just descends to the same predicate without further changes.
					searchCondition = unnestSearchCondtition(nextCondition);
				}
				else if (nextCondition instanceof Predicate)
				{
					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					if (((Predicate) nextCondition).isNegatedPredicate())
					{
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else
					{
						((Predicate) nextCondition).setNegatedPredicate(true);
					}

					searchCondition = unnestSearchCondtition(nextCondition);
				}
			}
			else
			{
				// A wrapper without NOT is only parentheses, so it is skipped.
				searchCondition = unnestSearchCondtition(nestedCondition.getNestedCondition());
			}
		}

		return searchCondition;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownAND(QuerySearchCondition searchCondition)
			throws UnknownObjectException
	{
		// Each call starts a fresh list. The condition tree passed in may be changed in place by
		// the break-down.
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		breakDownAND(searchCondition, predicateList);

		return predicateList;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownANDOmitNegate(
			QuerySearchCondition searchCondition) throws UnknownObjectException
	{
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		breakDownANDOmitNegate(searchCondition, predicateList);

		return predicateList;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownOR(QuerySearchCondition searchCondition)
			throws UnknownObjectException
	{
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		breakDownOR(searchCondition, predicateList);

		return predicateList;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownOROmitNegate(
			QuerySearchCondition searchCondition) throws UnknownObjectException
	{
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		breakDownOROmitNegate(searchCondition, predicateList);

		return predicateList;
	}

	/**
	 * Appends the AND-ed parts of the condition to predicateList from left to right and normalises
	 * NOT along the way, absorbing it into the operator wherever flipOperator can. An OR is not
	 * split: NOT is pushed through both of its sides with handleNOT and the OR is appended as one
	 * entry. Example: (T.A = 1 AND NOT (T.B > 2)) AND T.C < 3 yields T.A = 1, T.B <= 2, T.C < 3.
	 */
	public static void breakDownAND(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException
	{
		String METHOD_NAME = "void breakDownAND(QuerySearchCondition,List<QuerySearchCondition>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

		if (searchCondition instanceof SearchConditionCombined)
		{
			// Any operator other than AND is treated as OR here.
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.AND_LITERAL))
			{
				// handle OR Operator.

				QuerySearchCondition opCondition = ((SearchConditionCombined) searchCondition)
						.getLeftCondition();
				PredicateHelper.handleNOT(opCondition);

				opCondition = ((SearchConditionCombined) searchCondition).getRightCondition();
				PredicateHelper.handleNOT(opCondition);

				// The entry is the original combined object, whose sides now carry the rewritten
				// NOTs.
				predicateList.add(searchCondition);

				return;
			}

			// handle AND Operator

			PredicateHelper.breakDownAND(
					((SearchConditionCombined) searchCondition).getLeftCondition(), predicateList);

			PredicateHelper.breakDownAND(
					((SearchConditionCombined) searchCondition).getRightCondition(), predicateList);
		}
		else if (searchCondition instanceof SearchConditionNested)
		{
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();

			// A wrapper without NOT is transparent and its content is split further.
			if (nestedCondition.isNegatedCondition() == false)
			{
				PredicateHelper.breakDownAND((QuerySearchCondition) nextCondition, predicateList);
			}
			else
			{
				// The NOT moves one level in: the wrapper's flag is cleared, the child is negated,
				// and the recursion then handles the negated child.
				if (nextCondition instanceof SearchConditionNested)
				{
					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					if (nextCondition.isNegatedCondition())
					{
						nextCondition.setNegatedCondition(false);
					}
					else
					{
						nextCondition.setNegatedCondition(true);
					}

					PredicateHelper.breakDownAND(nextCondition, predicateList);
				}
				else if (nextCondition instanceof Predicate)
				{
					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					if (((Predicate) nextCondition).isNegatedPredicate())
					{
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else
					{
						((Predicate) nextCondition).setNegatedPredicate(true);
					}

					PredicateHelper.breakDownAND(nextCondition, predicateList);
				}
				else
				{
					// De Morgan's Rule -- 1.Negate out the NOT, 2.transform the combined one -- ANDNOT((a and b))

					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					// NOT around AND or OR: NOTPushDown applies De Morgan in place, turning NOT (a
					// AND b) into NOT a OR NOT b with flags and operators flipped. The recursion
					// then splits the result if it became AND, or appends it whole if it became
					// OR.
					NOTPushDown(nextCondition);

					// We can handle both OR/AND.
					PredicateHelper.breakDownAND((QuerySearchCondition) nextCondition, predicateList);
				}
			}
		}
		else if (searchCondition instanceof Predicate)
		{
			Predicate prd = (Predicate) searchCondition;

			// The predicate's NOT is absorbed: the flag is cleared and the operator inverted, so
			// NOT (T.B > 2) is listed as T.B <= 2. For EXISTS and quantified predicates
			// flipOperator sets the flag again, so they are listed as negated.
			if (((Predicate) searchCondition).isNegatedPredicate())
			{
				prd.setNegatedPredicate(false);
				flipOperator(prd);
			}

			predicateList.add(prd);
		}
		else
		{
			// Any other condition type stops the walk with an UnknownObjectException that carries
			// the condition's name; entries appended before the throw stay in the caller's list.
			String[] messageToken = { searchCondition.getName() };

			OSCMessage message = new OSCMessage("16010402", messageToken);
			UnknownObjectException e = new UnknownObjectException(null, message);
			throw e;
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
	}

	/**
	 * Applies the same NOT normalisation as breakDownAND to a whole tree but collects nothing.
	 * Both sides of a combined condition are walked regardless of operator, and condition types
	 * other than combined, nested and predicate are left alone.
	 */
	public static void handleNOT(QuerySearchCondition searchCondition)
	{
		String METHOD_NAME = "void handleAND(QuerySearchCondition)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		if (searchCondition instanceof SearchConditionCombined)
		{
			QuerySearchCondition leftCondition = ((SearchConditionCombined) searchCondition)
					.getLeftCondition();

			QuerySearchCondition rightCondition = ((SearchConditionCombined) searchCondition)
					.getRightCondition();

			// Both sides are processed, so NOTs anywhere below an OR taken whole by breakDownAND
			// are still normalised.
			handleNOT(leftCondition);
			handleNOT(rightCondition);
		}
		else if (searchCondition instanceof SearchConditionNested)
		{
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();

			if (nestedCondition.isNegatedCondition() == false)
			{
				handleNOT(nextCondition);
			}
			else
			{
				if (nextCondition instanceof SearchConditionNested)
				{
					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					if (nextCondition.isNegatedCondition())
					{
						nextCondition.setNegatedCondition(false);
					}
					else
					{
						nextCondition.setNegatedCondition(true);
					}

					handleNOT(nextCondition);
				}
				else if (nextCondition instanceof Predicate)
				{
					// Get rid of the used nested condition.
					nestedCondition.setNegatedCondition(false);

					if (((Predicate) nextCondition).isNegatedPredicate())
					{
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else
					{
						((Predicate) nextCondition).setNegatedPredicate(true);
					}

					handleNOT(nextCondition);
				}
				else
				{
					// De Morgan's law here.
					nestedCondition.setNegatedCondition(false);

					NOTPushDown(nextCondition);

					handleNOT(nextCondition);
				}
			}
		}
		else if (searchCondition instanceof Predicate)
		{
			Predicate prd = (Predicate) searchCondition;

			if (prd.isNegatedPredicate())
			{
				prd.setNegatedPredicate(false);
				flipOperator(prd);
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	private static Boolean checkConditionForNOT(QuerySearchCondition searchCondition,
			Boolean negateSeen, SearchConditionCombinedOperator combinedOperator)
	{
		boolean safeToPushDown = false;

		if (searchCondition instanceof SearchConditionNested)
		{
			// handle nested search condition.
			safeToPushDown = true;
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();

			safeToPushDown = checkConditionForNOT(nextCondition, negateSeen, combinedOperator);
		}
		else if (searchCondition instanceof SearchConditionCombined)
		{
			// Only a combined condition directly inside a nested one is checked.
			if (searchCondition.eContainer() instanceof SearchConditionNested)
			{
				safeToPushDown = true;
				SearchConditionCombined logicalPrd = (SearchConditionCombined) searchCondition;

				QuerySearchCondition leftCondition = logicalPrd.getLeftCondition();

				safeToPushDown = checkConditionForNOT(leftCondition, negateSeen, combinedOperator);

				if (safeToPushDown)
				{
					QuerySearchCondition rightCondition = logicalPrd.getRightCondition();

					safeToPushDown = checkConditionForNOT(rightCondition, negateSeen, combinedOperator);
				}
			}
		}
		else
		{
			safeToPushDown = true;
		}

		return safeToPushDown;
	}

	/**
	 * Applies one NOT to a condition in place. For AND or OR it swaps the operator and negates
	 * each side: a combined side recursively, a wrapper side by toggling its flag for a later
	 * pass, and a predicate side by clearing a negated-predicate flag that is set, or otherwise
	 * flipping its operator. Example: T.A = 1 AND T.B < 2 becomes T.A <> 1 OR T.B >= 2. The casts
	 * assume that every side which is neither combined nor nested is a Predicate.
	 */
	private static void NOTPushDown(QuerySearchCondition searchCondition)
	{
		String METHOD_NAME = "void NOTPushDown(QuerySearchCondition)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "De Morgan Rule");

		// De Morgan Rule
		if (searchCondition instanceof SearchConditionCombined)
		{
			SearchConditionCombined ANDOrOR = (SearchConditionCombined) searchCondition;

			if (ANDOrOR.getCombinedOperator().equals(SearchConditionCombinedOperator.AND_LITERAL))
			{
				ANDOrOR.setCombinedOperator(SearchConditionCombinedOperator.OR_LITERAL);
			}
			else
			{
				ANDOrOR.setCombinedOperator(SearchConditionCombinedOperator.AND_LITERAL);
			}

			QuerySearchCondition leftCondition = ANDOrOR.getLeftCondition();

			if (leftCondition instanceof SearchConditionCombined)
			{
				NOTPushDown(leftCondition);
			}
			else if (leftCondition instanceof SearchConditionNested)
			{
				// A wrapper side is not opened here; toggling its flag leaves the caller's later
				// recursion to push the NOT further down.
				if (leftCondition.isNegatedCondition())
				{
					leftCondition.setNegatedCondition(false);
				}
				else
				{
					leftCondition.setNegatedCondition(true);
				}
			}
			else
			{
				if (((Predicate) leftCondition).isNegatedPredicate())
				{
					((Predicate) leftCondition).setNegatedPredicate(false);
				}
				else
				{
					flipOperator((Predicate) leftCondition);
				}
			}

			QuerySearchCondition rightCondition = ANDOrOR.getRightCondition();

			if (rightCondition instanceof SearchConditionCombined)
			{
				NOTPushDown(rightCondition);
			}
			else if (rightCondition instanceof SearchConditionNested)
			{
				if (rightCondition.isNegatedCondition())
				{
					rightCondition.setNegatedCondition(false);
				}
				else
				{
					rightCondition.setNegatedCondition(true);
				}
			}
			else
			{
				if (((Predicate) rightCondition).isNegatedPredicate())
				{
					((Predicate) rightCondition).setNegatedPredicate(false);
				}
				else
				{
					flipOperator((Predicate) rightCondition);
				}
			}
		}
		else if (searchCondition instanceof SearchConditionNested)
		{
			// A lone wrapper only has its NOT toggled, and a lone predicate has its operator
			// flipped.
			searchCondition.setNegatedCondition(!searchCondition.isNegatedCondition());
		}
		else
		{
			flipOperator((Predicate) searchCondition);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "De Morgan Rule done");
	}

	/**
	 * Gives the operator for the same comparison written with its sides swapped, not its negation:
	 * 5 < T.C1 is T.C1 > 5, so < maps to >, and = and <> map to themselves. Operators outside
	 * these six give null.
	 */
	public static PredicateComparisonOperator getInverseOperator(PredicateBasic basicPrd)
	{
		PredicateComparisonOperator op = basicPrd.getComparisonOperator();
		PredicateComparisonOperator oppositeOP = null;

		if (op.equals(PredicateComparisonOperator.EQUAL_LITERAL))
		{
			oppositeOP = PredicateComparisonOperator.EQUAL_LITERAL;
		}
		else if (op.equals(PredicateComparisonOperator.NOT_EQUAL_LITERAL))
		{
			oppositeOP = PredicateComparisonOperator.NOT_EQUAL_LITERAL;
		}
		else if (op.equals(PredicateComparisonOperator.GREATER_THAN_LITERAL))
		{
			oppositeOP = PredicateComparisonOperator.LESS_THAN_LITERAL;
		}
		else if (op.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL))
		{
			oppositeOP = PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL;
		}
		else if (op.equals(PredicateComparisonOperator.LESS_THAN_LITERAL))
		{
			oppositeOP = PredicateComparisonOperator.GREATER_THAN_LITERAL;
		}
		else if (op.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL))
		{
			oppositeOP = PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL;
		}

		return oppositeOP;
	}

	/**
	 * Logically negates a predicate in place. A set negated-condition flag is taken as the NOT and
	 * is simply cleared. Basic comparisons switch to the complementary operator (= with <>, > with
	 * <=, < with >=); any other comparison operator is kept and the negated-condition flag is set
	 * instead. BETWEEN, IN, LIKE and IS NULL toggle their own NOT flags, while quantified, EXISTS
	 * and unlisted types get the negated-predicate flag set.
	 */
	private static void flipOperator(Predicate predicate)
	{
		String METHOD_NAME = "void flipOperator(Predicate)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Flip operator");

		// This check comes first, so a condition-level NOT cancels the flip and no operator
		// changes.
		if (predicate.isNegatedCondition())
		{
			predicate.setNegatedCondition(false);
			return;
		}

		if (predicate instanceof PredicateBasic)
		{
			PredicateBasic basicPredicate = (PredicateBasic) predicate;
			PredicateComparisonOperator op = basicPredicate.getComparisonOperator();
			PredicateComparisonOperator oppositeOP = op;

			if (op.equals(PredicateComparisonOperator.EQUAL_LITERAL))
			{
				oppositeOP = PredicateComparisonOperator.NOT_EQUAL_LITERAL;
			}
			else if (op.equals(PredicateComparisonOperator.NOT_EQUAL_LITERAL))
			{
				oppositeOP = PredicateComparisonOperator.EQUAL_LITERAL;
			}
			else if (op.equals(PredicateComparisonOperator.GREATER_THAN_LITERAL))
			{
				oppositeOP = PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL;
			}
			else if (op.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL))
			{
				oppositeOP = PredicateComparisonOperator.GREATER_THAN_LITERAL;
			}
			else if (op.equals(PredicateComparisonOperator.LESS_THAN_LITERAL))
			{
				oppositeOP = PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL;
			}
			else if (op.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL))
			{
				oppositeOP = PredicateComparisonOperator.LESS_THAN_LITERAL;
			}
			else
			{
				predicate.setNegatedCondition(true);
			}

			// In the fallback case oppositeOP still equals op, so this call changes nothing and
			// the negation is carried only by the flag.
			basicPredicate.setComparisonOperator(oppositeOP);
		}
		else if (predicate instanceof PredicateQuantified)
		{
			// Quantified and EXISTS predicates have no operator to invert, so the negation is
			// recorded as the predicate-level NOT.
			predicate.setNegatedPredicate(true);
		}
		else if (predicate instanceof PredicateBetween)
		{
			PredicateBetween betweenPrd = (PredicateBetween) predicate;

			if (betweenPrd.isNotBetween())
			{
				betweenPrd.setNotBetween(false);
			}
			else
			{
				betweenPrd.setNotBetween(true);
			}
		}
		else if (predicate instanceof PredicateExists)
		{
			PredicateExists existsPrd = (PredicateExists) predicate;
			existsPrd.setNegatedPredicate(true);
		}
		else if (predicate instanceof PredicateIn)
		{
			PredicateIn inPrd = (PredicateIn) predicate;

			if (inPrd.isNotIn())
			{
				inPrd.setNotIn(false);
			}
			else
			{
				inPrd.setNotIn(true);
			}
		}
		else if (predicate instanceof PredicateLike)
		{
			PredicateLike likePrd = (PredicateLike) predicate;

			if (likePrd.isNotLike())
			{
				likePrd.setNotLike(false);
			}
			else
			{
				likePrd.setNotLike(true);
			}
		}
		else if (predicate instanceof PredicateIsNull)
		{
			PredicateIsNull isnullPrd = (PredicateIsNull) predicate;

			if (isnullPrd.isNotNull())
			{
				isnullPrd.setNotNull(false);
			}
			else
			{
				isnullPrd.setNotNull(true);
			}
		}
		else
		{
			predicate.setNegatedPredicate(true);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Flip operation done");
	}

	/**
	 * Appends the OR-ed parts to predicateList, appending AND subtrees whole. Unlike breakDownAND,
	 * a predicate is appended with its negated-predicate flag left as it is rather than flipped,
	 * and a negated wrapper around an AND or OR is appended as the wrapper itself.
	 */
	public static void breakDownOR(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException
	{
		String METHOD_NAME = "void breakDownOR(QuerySearchCondition,List<QuerySearchCondition>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		if (searchCondition instanceof SearchConditionCombined)
		{
			// Any operator other than OR is treated as AND and kept as one entry.
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.OR_LITERAL))
			{
				// handle AND Operator.

				predicateList.add(searchCondition);
				return;
			}

			// handle OR Operator

			PredicateHelper.breakDownOR(
					((SearchConditionCombined) searchCondition).getLeftCondition(), predicateList);

			PredicateHelper.breakDownOR(
					((SearchConditionCombined) searchCondition).getRightCondition(), predicateList);
		}
		else if (searchCondition instanceof SearchConditionNested)
		{
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			if (nestedCondition.isNegatedCondition() == false)
			{
				PredicateHelper.breakDownOR(nestedCondition.getNestedCondition(), predicateList);
			}
			else
			{
				QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();

				// Get rid of nested if it is still generatd
				if (nextCondition instanceof SearchConditionNested)
				{
					// The NOT moves inward one level, in the same way as in breakDownAND.
					nestedCondition.setNegatedCondition(false);

					if (nextCondition.isNegatedCondition())
					{
						nextCondition.setNegatedCondition(false);
					}
					else
					{
						nextCondition.setNegatedCondition(true);
					}

					PredicateHelper.breakDownOR(nextCondition, predicateList);
				}
				else if (nextCondition instanceof Predicate)
				{
					nestedCondition.setNegatedCondition(false);

					if (((Predicate) nextCondition).isNegatedPredicate())
					{
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else
					{
						((Predicate) nextCondition).setNegatedPredicate(true);
					}

					PredicateHelper.breakDownOR(nextCondition, predicateList);
				}
				else
				{
					// NOT/OR is not handled just as the search condition...
					predicateList.add(searchCondition);
				}
			}
		}
		else if (searchCondition instanceof Predicate)
		{
			predicateList.add(searchCondition);
		}
		else
		{
			String[] messageToken = { searchCondition.getName() };

			OSCMessage message = new OSCMessage("16010402", messageToken);
			UnknownObjectException e = new UnknownObjectException(null, message);
			throw e;
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * Splits on AND like breakDownAND but never reads or changes a negation flag. Every wrapper is
	 * descended into whether it is negated or not, so NOT (a AND b) yields a and b as written, and
	 * nothing in the model is modified. An OR is appended whole.
	 */
	public static void breakDownANDOmitNegate(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException
	{
		if (searchCondition instanceof SearchConditionCombined)
		{
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.AND_LITERAL))
			{
				// handle OR Operator.

				predicateList.add(searchCondition);
				return;
			}

			PredicateHelper.breakDownANDOmitNegate(
					((SearchConditionCombined) searchCondition).getLeftCondition(), predicateList);

			PredicateHelper.breakDownANDOmitNegate(
					((SearchConditionCombined) searchCondition).getRightCondition(), predicateList);
		}
		else if (searchCondition instanceof SearchConditionNested)
		{
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			PredicateHelper.breakDownANDOmitNegate(nestedCondition.getNestedCondition(), predicateList);
		}
		else if (searchCondition instanceof Predicate)
		{
			predicateList.add(searchCondition);
		}
		else
		{
			String[] messageToken = { searchCondition.getName() };

			OSCMessage message = new OSCMessage("16010402", messageToken);
			UnknownObjectException e = new UnknownObjectException(null, message);
			throw e;
		}
	}

	/**
	 * Splits on OR without reading or changing any negation flag, the counterpart of
	 * breakDownANDOmitNegate; an AND is appended whole and the model is not modified.
	 */
	public static void breakDownOROmitNegate(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException
	{
		if (searchCondition instanceof SearchConditionCombined)
		{
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.OR_LITERAL))
			{
				// handle AND Operator.

				predicateList.add(searchCondition);
				return;
			}

			// handle OR Operator

			PredicateHelper.breakDownOROmitNegate(
					((SearchConditionCombined) searchCondition).getLeftCondition(), predicateList);

			PredicateHelper.breakDownOROmitNegate(
					((SearchConditionCombined) searchCondition).getRightCondition(), predicateList);
		}
		else if (searchCondition instanceof SearchConditionNested)
		{
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;

			PredicateHelper.breakDownOROmitNegate(nestedCondition.getNestedCondition(), predicateList);
		}
		else if (searchCondition instanceof Predicate)
		{
			predicateList.add(searchCondition);
		}
		else
		{
			String[] messageToken = { searchCondition.getName() };

			OSCMessage message = new OSCMessage("16010402", messageToken);
			UnknownObjectException e = new UnknownObjectException(null, message);
			throw e;
		}
	}

	/**
	 * Returns a new list of the column references that ExpressionHelper.getColumnsInExpression
	 * finds in the condition's operands, in operand order; null input gives an empty list.
	 */
	public static List<ValueExpressionColumn> getAllColumns(QuerySearchCondition predicate)
	{
		List<ValueExpressionColumn> columnList = new ArrayList<ValueExpressionColumn>();

		if (predicate != null)
			PredicateHelper.getColumnsInExpression(predicate, columnList);
		return columnList;
	}

	/**
	 * Walks into both sides of combined conditions and into wrappers, and collects the operand
	 * columns of each predicate type. Subqueries are not entered: IN with a subselect contributes
	 * only its left value, a quantified predicate only its value or row expressions, and EXISTS
	 * nothing. Other types are traced and skipped.
	 */
	private static void getColumnsInExpression(QuerySearchCondition predicate,
			List<ValueExpressionColumn> columnList)
	{
		String METHOD_NAME = "getColumnsInExpression(QuerySearchCondition, List<QueryValueExpression>)";

		QueryValueExpression valueExpr;

		if (predicate instanceof SearchConditionNested)
		{
			getColumnsInExpression(((SearchConditionNested) predicate).getNestedCondition(), columnList);
		}
		else if (predicate instanceof SearchConditionCombined)
		{
			getColumnsInExpression(((SearchConditionCombined) predicate).getLeftCondition(), columnList);

			getColumnsInExpression(((SearchConditionCombined) predicate).getRightCondition(), columnList);
		}
		else if (predicate instanceof PredicateBasic)
		{
			valueExpr = ((PredicateBasic) predicate).getLeftValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

			valueExpr = ((PredicateBasic) predicate).getRightValueExpr();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
		}
		else if (predicate instanceof PredicateQuantified)
		{
			if (predicate instanceof PredicateQuantifiedValueSelect)
			{
				valueExpr = ((PredicateQuantifiedValueSelect) predicate).getValueExpr();
				ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

			}
			else
			{ // PredicateQuantifiedRowSelect
				EList<QueryValueExpression> valueExprList = ((PredicateQuantifiedRowSelect) predicate)
						.getValueExprList();

				Iterator<QueryValueExpression> valueExprIt = valueExprList.iterator();

				while (valueExprIt.hasNext())
				{
					ExpressionHelper.getColumnsInExpression(valueExprIt.next(), columnList);
				}
			}

		}
		else if (predicate instanceof PredicateBetween)
		{
			valueExpr = ((PredicateBetween) predicate).getLeftValueExpr();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

			valueExpr = ((PredicateBetween) predicate).getRightValueExpr1();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

			valueExpr = ((PredicateBetween) predicate).getRightValueExpr2();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
		}
		else if (predicate instanceof PredicateIn)
		{
			List<QueryValueExpression> valueExprList = null;

			if (predicate instanceof PredicateInValueSelect)
			{
				valueExpr = ((PredicateInValueSelect) predicate).getValueExpr();
				ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			}
			else
			{
				if (predicate instanceof PredicateInValueList)
				{
					valueExpr = ((PredicateInValueList) predicate).getValueExpr();

					ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

					valueExprList = ((PredicateInValueList) predicate).getValueExprList();

					Iterator<QueryValueExpression> valueExprIt = valueExprList.iterator();

					while (valueExprIt.hasNext())
					{
						ExpressionHelper.getColumnsInExpression(valueExprIt.next(), columnList);
					}
				}
				else
				{ // PredicateInValueRowSelect
					valueExprList = ((PredicateInValueRowSelect) predicate).getValueExprList();

					Iterator <QueryValueExpression> valueExprIt = valueExprList.iterator();

					while (valueExprIt.hasNext())
					{
						ExpressionHelper.getColumnsInExpression(valueExprIt.next(), columnList);
					}
				}
			}
		}
		else if (predicate instanceof PredicateLike)
		{
			// The pattern and escape are collected along with the matching value, so a column in
			// any of them counts toward predicateForm's single-column test.
			valueExpr = ((PredicateLike) predicate).getPatternValueExpr();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

			valueExpr = ((PredicateLike) predicate).getMatchingValueExpr();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

			valueExpr = ((PredicateLike) predicate).getEscapeValueExpr();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
		}
		else if (predicate instanceof PredicateIsNull)
		{
			valueExpr = ((PredicateIsNull) predicate).getValueExpr();

			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
		}
		else if (predicate instanceof PredicateExists)
		{
			// Columns of an EXISTS predicate are not collected.
		}
		else
		{
			// Unhandled search condition type: trace it.
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, predicate.getSQL());
		}
	}

	/**
	 * True when the condition-level NOT flag or, for a predicate, the negated-predicate flag is
	 * set. Operator-level forms such as NOT IN, NOT LIKE or IS NOT NULL are not checked.
	 */
	public static boolean isNegate(QuerySearchCondition searchCondition)
	{
		boolean isNegate = false;

		if (searchCondition.isNegatedCondition()
				|| ((searchCondition instanceof Predicate) && ((Predicate) searchCondition)
						.isNegatedPredicate() == true))
		{
			isNegate = true;
		}

		return isNegate;
	}

	/**
	 * Builds the text of a simple join, such as T1.C1 = T2.C2, from the TableInDatabase names
	 * without schema. Null when the condition is not a simple join or either column is unbound.
	 * Not-equal is written <> here, while getOperatorString writes !=.
	 */
	public static String getQualifiedSimpleJoinPredicate(QuerySearchCondition searchCondition)
	{
		String qualifiedPredicate = null;

		if (isSimpleJoin(searchCondition))
		{
			ValueExpressionColumn leftColumn = PredicateHelper
					.getLHSColumnForSimpleJoin(searchCondition);
			ValueExpressionColumn rightColumn = getRHSColumnForSimpleJoin(searchCondition);
			// The columns here are never null, because a simple join requires bare column
			// references on both sides.
			TableInDatabase leftTableInDB = leftColumn.getTableInDatabase();
			TableInDatabase rightTableInDB = rightColumn.getTableInDatabase();

			if (leftTableInDB != null && rightTableInDB != null)
			{
				String compOpStr = null;
				// isSimpleJoin has already unnested the condition, so this call returns the
				// PredicateBasic that getComparisonOperator needs.
				PredicateComparisonOperator compOp = PredicateHelper.getComparisonOperator(unnestSearchCondtition(searchCondition));

				switch (compOp.getValue())
				{
					case PredicateComparisonOperator.EQUAL:
						compOpStr = "=";
						break;
					case PredicateComparisonOperator.NOT_EQUAL:
						compOpStr = "<>";
						break;
					case PredicateComparisonOperator.LESS_THAN:
						compOpStr = "<";
						break;
					case PredicateComparisonOperator.GREATER_THAN:
						compOpStr = ">";
						break;
					case PredicateComparisonOperator.LESS_THAN_OR_EQUAL:
						compOpStr = "<=";
						break;
					case PredicateComparisonOperator.GREATER_THAN_OR_EQUAL:
						compOpStr = ">=";
						break;
					default:
						break;
				}

				qualifiedPredicate = new StringBuilder().append(leftTableInDB.getName()).append(".")
						.append(leftColumn.getName()).append(" ").append(compOpStr).append(" ")
						.append(rightTableInDB.getName()).append(".").append(rightColumn.getName()).toString();
			}
		}

		return qualifiedPredicate;
	}

	/**
	 * Maps the six comparison operators to their symbols and anything else to null; compOp must
	 * not be null, since getValue is called on it.
	 */
	public static String getOperatorString(PredicateComparisonOperator compOp)
	{
		String compOpStr = null;

		switch (compOp.getValue())
		{
			case PredicateComparisonOperator.EQUAL:
				compOpStr = "=";
				break;
			case PredicateComparisonOperator.NOT_EQUAL:
				compOpStr = "!=";
				break;
			case PredicateComparisonOperator.LESS_THAN:
				compOpStr = "<";
				break;
			case PredicateComparisonOperator.GREATER_THAN:
				compOpStr = ">";
				break;
			case PredicateComparisonOperator.LESS_THAN_OR_EQUAL:
				compOpStr = "<=";
				break;
			case PredicateComparisonOperator.GREATER_THAN_OR_EQUAL:
				compOpStr = ">=";
				break;
			default:
				break;
		}

		return compOpStr;
	}

	/**
	 * Rewrites a local comparison so that its single column stands alone on the left, returning
	 * the new text, or "" when the rule does not apply. The predicate must be a basic comparison
	 * that is local but not local-literal, with exactly one column on one side and none on the
	 * other, a column side that ExpressionHelper.isSimpleExpression accepts with both flags true,
	 * and an index on that column.
	 */
	public static String indexableLocalPredicate(QuerySearchCondition prd, boolean leadingkeyIndex)
	{
		String rewriteString = "";
		boolean conditionMet = false;
		QueryValueExpression literalExpr = null;
		QueryValueExpression columnExpr = null;
		ValueExpressionColumn baseColumn = null;
		PredicateBasic compPrd = null;
		PredicateComparisonOperator compOp = null;

		// prd must be a bare PredicateBasic; the locality tests recompute the mask and may unnest
		// it.
		if (prd instanceof PredicateBasic && isLocalPredicate(prd) == true
				&& isLocalLiteralPredicate(prd) == false)
		{
			compPrd = (PredicateBasic) prd;

			QueryValueExpression LHSExpr = compPrd.getLeftValueExpr();
			QueryValueExpression RHSExpr = compPrd.getRightValueExpr();

			List<ValueExpressionColumn> columnList1 = new ArrayList<ValueExpressionColumn>();
			List<ValueExpressionColumn> columnList2 = new ArrayList<ValueExpressionColumn>();

			// only allow simple cases for the time being
			ExpressionHelper.getColumnsInExpression(LHSExpr, columnList1);
			ExpressionHelper.getColumnsInExpression(RHSExpr, columnList2);

			// With the column on the left the operator is kept. With the column on the right
			// getInverseOperator swaps it, so 10 < T.C1 + 3 is handled as T.C1 + 3 > 10.
			if (columnList1.size() == 1 && columnList2.size() == 0)
			{
				columnExpr = LHSExpr;
				literalExpr = RHSExpr;
				baseColumn = columnList1.get(0);
				compOp = compPrd.getComparisonOperator();
				conditionMet = true;
			}
			else if (columnList1.size() == 0 && columnList2.size() == 1)
			{
				columnExpr = RHSExpr;
				literalExpr = LHSExpr;
				baseColumn = columnList2.get(0);
				compOp = getInverseOperator(compPrd);
				conditionMet = true;
			}

			if (conditionMet)
			{
				if (!ExpressionHelper.isSimpleExpression(columnExpr, true, true))
				{
					conditionMet = false;
				}
			}
		}

		// below is for simple case
		if (conditionMet == true)
		{
			// Only an empty list stops the rewrite; a null list lets it go on.
			List<DB2Index> indexList = ExpressionHelper.getIndexOnColumn(baseColumn, true);

			if (indexList != null && indexList.size() <= 0)
			{
				conditionMet = false;
			}
		}

		// Runs only when every test above passed; otherwise the "" set at the start is returned.
		if (conditionMet)
			rewriteString = writeInversePredicate(literalExpr, columnExpr, compOp);

		return rewriteString;
	}

	/**
	 * Starts from the SQL text of the literal side and lets writeInverseExpression move each
	 * operator off the column side onto it.
	 */
	private static String writeInversePredicate(QueryValueExpression literalExpr,
			QueryValueExpression columnExpr, PredicateComparisonOperator compOp)
	{
		String rewritePrdText = "";

		// rewrite the expression as : Literal ROP valueExpr
		rewritePrdText = literalExpr.getSQL();

		// For not-equal this is " != ", which reverseComparisonText leaves unchanged.
		String comparisonString = " " + PredicateHelper.getOperatorString(compOp) + " ";

		rewritePrdText = writeInverseExpression(columnExpr, comparisonString, rewritePrdText);

		return rewritePrdText;
	}

	/**
	 * Moves one layer of the column expression at a time into rewriteText, ending at the bare
	 * column, where the column, the comparison and the accumulated text are joined. For T.C1 + 3 >
	 * 10 the text starts as 10, the + layer makes it (10) X 3, where X is the operator
	 * ExpressionHelper.inverseOperator gives for +, and the column layer yields T.C1 > (10) X 3.
	 * Returns "" unless each combined layer has exactly one column on one side and none on the
	 * other.
	 */
	private static String writeInverseExpression(QueryValueExpression expr, String compOpText,
			String rewriteText)
	{
		if (expr instanceof ValueExpressionNested)
		{
			ValueExpressionNested nestedExpr = (ValueExpressionNested) expr;

			// A unary minus on a parenthesised expression moves across by negating the accumulated
			// text, either by dropping its leading '-' or by wrapping it in -( ), and by mirroring
			// the comparison, since -x > 5 means x < -5.
			if (expr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL) == true)
			{
				if (rewriteText.charAt(0) == '-')
				{
					rewriteText = rewriteText.substring(1);
				}
				else
				{
					rewriteText = "-(" + rewriteText + ")";
				}
				compOpText = reverseComparisonText(compOpText);
			}

			QueryValueExpression op = nestedExpr.getNestedValueExpr();
			rewriteText = writeInverseExpression(op, compOpText, rewriteText);
		}
		else if (expr instanceof ValueExpressionColumn)
		{
			String colName = "";

			// The same move for a negated column; substring(1) drops the leading minus from the
			// column's SQL text, so -T.C1 > 5 becomes T.C1 < -(5).
			if (expr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL) == true)
			{
				//write out back, so just the column name, but not the unary operator
				colName = expr.getSQL().substring(1);

				if (rewriteText.charAt(0) == '-')
				{
					rewriteText = rewriteText.substring(1);
				}
				else
				{
					rewriteText = "-(" + rewriteText + ")";
				}
				compOpText = reverseComparisonText(compOpText);
			}
			else
			{
				colName = expr.getSQL();
			}

			rewriteText = colName + compOpText + rewriteText;
		}
		else if (expr instanceof ValueExpressionCombined)
		{
			ValueExpressionCombined calExpr = (ValueExpressionCombined) expr;

			QueryValueExpression op1 = calExpr.getLeftValueExpr();
			QueryValueExpression op2 = calExpr.getRightValueExpr();
			ValueExpressionCombinedOperator inversedOP = ExpressionHelper
					.inverseOperator(calExpr.getCombinedOperator());
			String opText = " " + ExpressionHelper.getOperatorString(inversedOP) + " ";
			List<ValueExpressionColumn> columnList = new ArrayList<ValueExpressionColumn>();
			List<ValueExpressionColumn> columnList2 = new ArrayList<ValueExpressionColumn>();

			ExpressionHelper.getColumnsInExpression(op1, columnList);
			ExpressionHelper.getColumnsInExpression(op2, columnList2);

			// The accumulated text is parenthesised before the inverse operator is appended, so a
			// longer text such as 10 - 2 keeps its grouping.
			rewriteText = "(" + rewriteText + ")" + opText;

			// Exactly one column on the right side, with a constant on the left.
			if (columnList.size() == 0 && columnList2.size() == 1)
			{
				ValueExpressionCombinedOperator origOP = calExpr.getCombinedOperator();
				// constant - column and constant / column: the column side becomes constant - value
				// or constant / value, and the comparison turns round
				if (origOP.equals(ValueExpressionCombinedOperator.SUBTRACT_LITERAL)
						|| origOP.equals(ValueExpressionCombinedOperator.DIVIDE_LITERAL))
				{
					// For 20 - T.C1 < 5 the appended operator text is cut off again to leave (5).
					// Op1, the original operator and (5) are joined, and the comparison is
					// mirrored, giving T.C1 > 20 - (5), which matches T.C1 > 15.
					rewriteText = op1.getSQL() + " " + ExpressionHelper.getOperatorString(origOP) + " "
							+ rewriteText.substring(0, rewriteText.length() - opText.length());
					compOpText = reverseComparisonText(compOpText);
				}
				else
				{
					// For + and * the constant is appended after the inverse operator, as when the
					// constant is on the right, and the comparison stays as it is.
					rewriteText += op1.getSQL();
				}
				rewriteText = writeInverseExpression(op2, compOpText, rewriteText);
			}
			else if (columnList.size() == 1 && columnList2.size() == 0)
			{
				// Exactly one column on the left side: the right constant follows the inverse
				// operator, for example (10) X 3 for T.C1 + 3 > 10.
				rewriteText += op2.getSQL();
				rewriteText = writeInverseExpression(op1, compOpText, rewriteText);
			}
			else
			{
				rewriteText = "";
			}
		}

		return rewriteText;
	}

	/**
	 * Mirrors the four ordering comparisons in their space-padded form. " = ", " != " and any
	 * other text come back unchanged, since those comparisons read the same with their sides
	 * swapped.
	 */
	private static String reverseComparisonText(String compOpText)
	{
		if (compOpText.equals(" < "))
			return " > ";
		if (compOpText.equals(" > "))
			return " < ";
		if (compOpText.equals(" <= "))
			return " >= ";
		if (compOpText.equals(" >= "))
			return " <= ";
		return compOpText;
	}

	// Here search conditions are all search conditions which can be extracted from the query statement,
	//  which might be in query expression, table reference, subquery of queries etc. 
	public static List<QuerySearchCondition> getAllSearchConditions(QueryStatement query)
	{
		List<QuerySearchCondition> searchConditions = null;
		// Collects every QuerySearchCondition found anywhere under the statement, nested parts
		// included, into a new list. A null or empty set gives an empty list, so the result is
		// never null.
		Set objectSet = StatementHelper.getReferencesRecursively(query, QuerySearchCondition.class);

		if (objectSet != null && objectSet.size() > 0)
		{
			searchConditions = new ArrayList<QuerySearchCondition>(objectSet);
		}
		else
			searchConditions = new ArrayList<QuerySearchCondition>();

		return searchConditions;
	}

	// Here search conditions are all top-level search conditions which can be extracted from the query statement,
	//  which might be in query expression, table reference, subquery of queries etc. 
	// A top search condition is the search condition that is not nested in any other search condition,
	//  i.e. it is the root node of a search conditioin tree.
	public static List<QuerySearchCondition> getAllTopSearchConditions(QueryStatement query)
	{
		// getAllSearchConditions also returns the inner parts of each tree, so this filter is what
		// keeps only the roots.
		List<QuerySearchCondition> topSearchConditions = new ArrayList<QuerySearchCondition>();
		List<QuerySearchCondition> searchConditions = getAllSearchConditions(query);
		if (searchConditions == null || searchConditions.size() == 0)
			return topSearchConditions;

		for (QuerySearchCondition condition : searchConditions)
		{
			if (isTopSearchCondition(condition) == true)
			{
				topSearchConditions.add(condition);
			}
		}
		return topSearchConditions;
	}

	/**
	 * A condition is top-level when its EMF container exists and is not itself a search condition;
	 * a condition with no container gives false.
	 */
	public static boolean isTopSearchCondition(QuerySearchCondition condition)
	{
		boolean isTop = false;
		SQLQueryObject parent = (SQLQueryObject) condition.eContainer();

		if (parent != null)
		{
			if (parent instanceof QuerySearchCondition)
			{
				isTop = false;
			}
			else
			{
				isTop = true;
			}
		}
		return isTop;
	}
}
