/*
 * Classifies, takes apart and rewrites the predicates of a parsed SQL query model, through static
 * methods that share no state beyond the trace tag. predicateForm and searchConditionForm reduce a
 * condition to a bit mask of form flags. The is* testers read that mask, and accessors such as
 * getColumnForLocalLiteralPrd and getLHSColumnForSimpleJoin check it before pulling columns or
 * literals out of a predicate. The breakDown methods flatten AND or OR trees into lists and push
 * NOT down through handleNOT, NOTPushDown and flipOperator, which change negation flags and
 * comparison operators in the model itself. indexableLocalPredicate turns a local comparison into
 * text with the column alone on one side. Callers should expect that classifying or splitting a
 * negated nested condition modifies the tree they pass in.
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

public class PredicateHelper {
	/**
	 * Passed as the class name to every ModelHelperTraceLogger call in this class.
	 */
	protected static String CLASS_NAME = PredicateHelper.class.getName();

	/**
	 * The form constants are bit flags combined with |. The tester methods check one flag with
	 * (form & FLAG) == FLAG, while the unknown test compares the whole mask with this 0 value.
	 */
	public static final int PREDICATE_UNRECOGNIZED = 0;

	public static final int PREDICATE_RECOGNIZED = 1;

	/**
	 * predicateForm sets this flag together with PREDICATE_RECOGNIZED for every non-null
	 * Predicate, so any Predicate form is at least 3. Combined conditions, and nested wrappers
	 * around combined ones, get only PREDICATE_RECOGNIZED (1).
	 */
	public static final int PREDICATE_BOOLEAN_FACTOR = 2;

	/*
	 * local predicates: predicates involving local columns only
	 */
	public static final int PREDICATE_LOCAL = 4;

	/**
	 * Set by predicateForm only together with PREDICATE_LOCAL. That happens when a column bound to
	 * a table (getTableInDatabase non-null) is compared with a literal or host variable, or is
	 * tested with IS [NOT] NULL.
	 */
	public static final int PREDICATE_LOCAL_LITERAL = 8;

	/**
	 * Set for a comparison whose columns name two different tables: either two bare columns, or
	 * simple expressions with exactly two tables among them.
	 */
	public static final int PREDICATE_JOIN = 0x100;

	/**
	 * Set only together with PREDICATE_JOIN, for a comparison of two bare columns that are both
	 * bound to tables and differ in reference name or schema; the simple-join accessors below
	 * require it.
	 */
	public static final int PREDICATE_JOIN_SIMPLE = 0x200;

	/**
	 * Each int overload tests a mask already computed, while each QuerySearchCondition overload
	 * recomputes it through searchConditionForm. To test several flags, call searchConditionForm
	 * once and pass the result to the int overloads.
	 */
	public static boolean isLocalPredicate(int predicateForm) {
		return (predicateForm & PredicateHelper.PREDICATE_LOCAL) == PredicateHelper.PREDICATE_LOCAL;
	}

	/**
	 * Recomputing the form unnests a SearchConditionNested, and for a negated one that moves its
	 * NOT onto the inner condition. So even this test can change the model it inspects.
	 */
	public static boolean isLocalPredicate(QuerySearchCondition searchCondition) {
		int form = searchConditionForm(searchCondition);
		return (form & PredicateHelper.PREDICATE_LOCAL) == PredicateHelper.PREDICATE_LOCAL;
	}

	public static boolean isLocalLiteralPredicate(int predicateForm) {
		return (predicateForm & PredicateHelper.PREDICATE_LOCAL_LITERAL) == PredicateHelper.PREDICATE_LOCAL_LITERAL;
	}

	public static boolean isLocalLiteralPredicate(QuerySearchCondition searchCondition) {
		int predicateForm = searchConditionForm(searchCondition);
		return (predicateForm & PredicateHelper.PREDICATE_LOCAL_LITERAL) == PredicateHelper.PREDICATE_LOCAL_LITERAL;
	}

	public static boolean isBooleanFactor(int predicateForm) {
		return (predicateForm & PredicateHelper.PREDICATE_BOOLEAN_FACTOR) == PredicateHelper.PREDICATE_BOOLEAN_FACTOR;
	}

	public static boolean isBooleanFactor(QuerySearchCondition searchCondition) {
		int predicateForm = searchConditionForm(searchCondition);
		return (predicateForm & PredicateHelper.PREDICATE_BOOLEAN_FACTOR) == PredicateHelper.PREDICATE_BOOLEAN_FACTOR;
	}

	public static boolean isSimpleJoin(int predicateForm) {
		return (predicateForm & PredicateHelper.PREDICATE_JOIN_SIMPLE) == PredicateHelper.PREDICATE_JOIN_SIMPLE;
	}

	public static boolean isSimpleJoin(QuerySearchCondition searchCondition) {
		int predicateForm = searchConditionForm(searchCondition);
		return (predicateForm & PredicateHelper.PREDICATE_JOIN_SIMPLE) == PredicateHelper.PREDICATE_JOIN_SIMPLE;
	}

	public static boolean isJoin(int predicateForm) {
		return (predicateForm & PredicateHelper.PREDICATE_JOIN) == PredicateHelper.PREDICATE_JOIN;
	}

	public static boolean isJoin(QuerySearchCondition searchCondition) {
		int predicateForm = searchConditionForm(searchCondition);
		return (predicateForm & PredicateHelper.PREDICATE_JOIN) == PredicateHelper.PREDICATE_JOIN;
	}

	/**
	 * True for a mask of 0, which searchConditionForm returns only for null or for a condition
	 * that is none of Predicate, SearchConditionNested and SearchConditionCombined.
	 */
	public static boolean isUnknownPredicate(int predicateForm) {
		return (predicateForm == PREDICATE_UNRECOGNIZED);
	}

	public static boolean isUnknownPredicate(QuerySearchCondition searchCondition) {
		int predicateForm = searchConditionForm(searchCondition);
		return (predicateForm == PREDICATE_UNRECOGNIZED);
	}

	public static int searchConditionForm(QuerySearchCondition predicate) {
		int predicateForm;
		if (predicate == null) {
			predicateForm = PREDICATE_UNRECOGNIZED;
		}
		else {
			predicateForm = PREDICATE_RECOGNIZED;
			if (predicate instanceof Predicate) {
				predicateForm = predicateForm((Predicate) predicate);
			}
			else if (predicate instanceof SearchConditionNested) {
				// unnestSearchCondtition clears the NOT of a negated wrapper and toggles the inner
				// predicate's own negation flag, so this call can rewrite the model. The inner
				// predicate is then classified as usual; e.g. NOT (T1.C1 = 5) with T1 bound still
				// gives 15, since predicateForm ignores negation.
				QuerySearchCondition unnestedPredicate = unnestSearchCondtition(predicate);
				// A wrapper around a combined condition, negated or not, unnests to something that
				// is not a Predicate and keeps the form at PREDICATE_RECOGNIZED (1).
				if (unnestedPredicate instanceof Predicate) {
					predicateForm = predicateForm((Predicate) unnestedPredicate);
				}
			}
			else if (predicate instanceof SearchConditionCombined) {
				// combined conditions stay merely recognized
			}
			else {
				predicateForm = PREDICATE_UNRECOGNIZED;
			}
		}
		return predicateForm;
	}

	/*
	 * get all distinct qualified column names for the predicate
	 */
	public static void getBaseTableReference(List<ValueExpressionColumn> columnRefList,
			List<QualifiedNames> tableNameList) {
		// Appends to tableNameList one QualifiedNames for each distinct (schema, base table,
		// column) triple in columnRefList, in order of first appearance. Entries the caller
		// already put in the list count as seen, so nothing already present is added again. A null
		// or empty input leaves tableNameList untouched.
		if (columnRefList == null || columnRefList.size() == 0) {
			return;
		}

		Iterator<ValueExpressionColumn> columnIT = columnRefList.iterator();

		while (columnIT.hasNext()) {
			ValueExpressionColumn columnRef = columnIT.next();
			// A reference whose base table, schema or column name cannot be resolved is skipped
			// without notice, so the output can hold fewer triples than there are references.
			String tableName = ExpressionHelper.getBaseTableName(columnRef);
			if (tableName == null)
				continue;
			String schemaName = ExpressionHelper.getReferenceTableSchemaName(columnRef);
			if (schemaName == null) {
				continue;
			}
			String columnName = columnRef.getName();
			if (columnName == null)
				continue;

			// prefer the name of the base column the reference derives from
			ValueExpressionColumn baseValueExprColumn = ExpressionHelper.getBaseColumn(columnRef);
			if (baseValueExprColumn != null)
				columnName = baseValueExprColumn.getName();

			if (columnName == null)
				continue;

			// check if they are the same yet
			boolean sameName = false;
			// Linear scan over the output list. With n references and m stored triples the method
			// costs O(n·m) comparisons.
			for (int i = 0; i < tableNameList.size(); i++) {
				QualifiedNames qNames = tableNameList.get(i);
				if (tableName.equals(qNames.getTableName()) && schemaName.equals(qNames.getSchemaName())
						&& columnName.equals(qNames.getColumnName())) {
					sameName = true;
					break;
				}
			}
			if (sameName == false) {
				QualifiedNames newQNames = new QualifiedNames(schemaName, tableName, columnName);
				tableNameList.add(newQNames);
			}
		}
	}

	/**
	 * Counts the distinct (reference name, schema) pairs among the column references. With
	 * countUpTo3Tables the scan stops once three tables are seen, which is enough for
	 * predicateForm to tell one table (local) from two (join) and more. Example: references to T1,
	 * T1, T2, T3, T4 give 3 with the cap and 4 without. Returns 0 for null or empty input, and
	 * references with no reference name are not counted.
	 */
	public static int countTableReference(List<ValueExpressionColumn> columnRefList,
			boolean countUpTo3Tables) {
		if (columnRefList == null || columnRefList.size() == 0) {
			return 0;
		}

		int maxCount;
		if (countUpTo3Tables) {
			maxCount = 3;
		}
		else {
			maxCount = columnRefList.size();
		}

		List<String> tableNameList = new ArrayList<String>();
		List<String> schemaNameList = new ArrayList<String>();
		Iterator<ValueExpressionColumn> columnIT = columnRefList.iterator();

		while (columnIT.hasNext()) {
			ValueExpressionColumn columnRef = columnIT.next();

			// Tables are told apart by ExpressionHelper.getReferenceName, whereas
			// getBaseTableReference goes by getBaseTableName.
			String tableName = ExpressionHelper.getReferenceName(columnRef);
			String schemaName = ExpressionHelper.getReferenceTableSchemaName(columnRef);

			if (tableName == null)
				continue;
			// A missing schema becomes the empty string. Two references with the same reference
			// name and no schema therefore count as one table, but a schema-less and a
			// schema-qualified reference of the same name count as two.
			if (schemaName == null)
				schemaName = new String("");

			// check if they are the same yet
			boolean sameName = false;
			for (int i = 0; i < tableNameList.size(); i++) {
				String countedTableName = tableNameList.get(i);
				String countedSchemaName = schemaNameList.get(i);
				if (tableName.equals(countedTableName) && schemaName.equals(countedSchemaName)) {
					sameName = true;
					break;
				}
			}

			if (!sameName) {
				tableNameList.add(tableName);
				schemaNameList.add(schemaName);
				// The cap is checked right after a new table is added, so with countUpTo3Tables
				// the result is at most 3. Without the cap, maxCount is the list size, which the
				// distinct count cannot pass.
				if (tableNameList.size() >= maxCount)
					break; // enough for the purpose of counting
			}
		}

		return tableNameList.size();
	}

	/*
	 * tell the type of the predicate
	 */
	public static int predicateForm(Predicate predicate) {
		// Builds the form mask of one predicate from the shapes of its operands. Only IS [NOT]
		// NULL and PredicateBasic are inspected; BETWEEN, IN, LIKE, EXISTS and quantified
		// predicates stay at RECOGNIZED | BOOLEAN_FACTOR = 3. Worked numbers: bound T1.C1 = 5
		// gives 1|2|4|8 = 15, bound T1.C1 = T2.C2 gives 1|2|0x100|0x200 = 0x303, and T1.A + T2.B =
		// T3.C gives 3, as three tables set neither the local nor the join flag. A null predicate
		// gives 0.
		int predicateType;
		QueryValueExpression LHSExpr = null;
		QueryValueExpression RHSExpr = null;
		if (predicate != null) {
			predicateType = PREDICATE_RECOGNIZED | PREDICATE_BOOLEAN_FACTOR;

			// IS [NOT] NULL has only a left operand, so locality depends on that operand alone.
			if (isISNULLOrISNOTNULL(predicate)) {
				LHSExpr = getLHSExpression(predicate);
				// a column bound to a table makes a local literal predicate,
				// otherwise it is only a local predicate
				if (ExpressionHelper.isColumnReference(LHSExpr)) {
					// A bare column bound to a table makes the predicate local literal (form 15);
					// an unbound column makes it only local (form 7).
					ValueExpressionColumn baseColumn = ExpressionHelper.getColumnReference(LHSExpr);
					if (baseColumn.getTableInDatabase() != null) {
						// recognized base column
						predicateType |= PREDICATE_LOCAL | PREDICATE_LOCAL_LITERAL;
					}
					else {
						predicateType |= PREDICATE_LOCAL;
					}
				}
				else if (isSimpleExpression(LHSExpr)) {
					// For an expression operand, one column or none is local for sure. Otherwise
					// the capped table count decides: T1.A + T1.B IS NULL is local, while T1.A +
					// T2.B IS NULL gets no extra flag, since this branch sets no join flag.
					List<ValueExpressionColumn> columnRefList = getAllColumns(predicate);
					if (columnRefList.size() <= 1) {
						predicateType |= PREDICATE_LOCAL; // local, not a
															// join predicate
															// for sure
					}
					else {
						// determine how many tables involved
						int tableCount = countTableReference(columnRefList, true);
						if (tableCount == 1) {
							predicateType |= PREDICATE_LOCAL;
						}
					}
				}
			}
			else if (predicate instanceof PredicateBasic) {
				LHSExpr = getLHSExpression(predicate);
				RHSExpr = getRHSExpression(predicate);

				// A column on one side and a literal or host variable on the other, in either
				// order, e.g. T1.C1 > :hv or 5 < T1.C1.
				if ((ExpressionHelper.isColumnReference(LHSExpr)
						&& (ExpressionHelper.isLiteral(RHSExpr) || ExpressionHelper
								.isHostVariableOrMarker(RHSExpr)))
						|| (ExpressionHelper.isColumnReference(RHSExpr) && (ExpressionHelper
								.isLiteral(LHSExpr) || ExpressionHelper.isHostVariableOrMarker(LHSExpr)))) {
					// local literal predicate
					ValueExpressionColumn baseColumn;
					// The column is taken from whichever side tested as a column reference,
					// checking the left side first.
					if (ExpressionHelper.isColumnReference(LHSExpr))
						baseColumn = ExpressionHelper.getColumnReference(LHSExpr);
					else
						baseColumn = ExpressionHelper.getColumnReference(RHSExpr);
					if (baseColumn.getTableInDatabase() != null) {
						// recognized base column
						predicateType |= PREDICATE_LOCAL | PREDICATE_LOCAL_LITERAL;
					}
					else {
						predicateType |= PREDICATE_LOCAL;
					}
				}
				else if (ExpressionHelper.isColumnReference(LHSExpr)
						&& ExpressionHelper.isColumnReference(RHSExpr)) {
					// Two bare columns: locality depends on whether both resolve to one table.
					ValueExpressionColumn LHSColumn = ExpressionHelper.getColumnReference(LHSExpr);
					ValueExpressionColumn RHSColumn = ExpressionHelper.getColumnReference(RHSExpr);
					String LHSTableName = ExpressionHelper.getReferenceName(LHSColumn);
					String RHSTableName = ExpressionHelper.getReferenceName(RHSColumn);
					// Both bound: the same reference name and the same schema make the predicate
					// local (T1.C1 = T1.C2); anything else makes it a simple join.
					if (LHSColumn.getTableInDatabase() != null && RHSColumn.getTableInDatabase() != null) {
						// recognized
						String LHSSchemaName = ExpressionHelper.getReferenceTableSchemaName(LHSColumn);
						String RHSSchemaName = ExpressionHelper.getReferenceTableSchemaName(RHSColumn);
						if (LHSTableName.equals(RHSTableName) && LHSSchemaName.equals(RHSSchemaName)) {
							predicateType |= PREDICATE_LOCAL;
						}
						else {
							predicateType |= PREDICATE_JOIN | PREDICATE_JOIN_SIMPLE;
						}
					}
					else {
						// At least one column is unbound, so only reference names are compared. A
						// null left name adds no flag and leaves the form at 3.
						if (LHSTableName != null) {
							if (LHSTableName.equals(RHSTableName)) {
								// local non-literal predicate for
								// the case like 'T1.C1 = T1.C2'
								predicateType |= PREDICATE_LOCAL;
							}
							else {
								predicateType |= PREDICATE_JOIN;
							}
						}
						// a column without a table reference adds no further form
					}
				}
				else if (isSimpleExpression(LHSExpr) && isSimpleExpression(RHSExpr)) {
					// Any other pair of simple expressions: at most one column is local. Otherwise
					// one table gives local, two give a plain join without the simple flag, and
					// three or more (the cap) give no flag.
					List<ValueExpressionColumn> columnRefList = getAllColumns(predicate);
					if (columnRefList.size() <= 1) {
						predicateType |= PREDICATE_LOCAL; // local, not a
															// join predicate
															// for sure
					}
					else {
						// determine how many tables involved
						int tableCount = countTableReference(columnRefList, true);
						if (tableCount == 1) {
							predicateType |= PREDICATE_LOCAL;
						}
						else if (tableCount == 2) {
							predicateType |= PREDICATE_JOIN;
						}
					}
				}
			}
		}
		else {
			predicateType = PREDICATE_UNRECOGNIZED;
		}
		return predicateType;
	}

	/**
	 * Recursively accepts columns, simple values, variables, labeled durations, NULL and DEFAULT,
	 * plus arithmetic, nested, cast or function wrappers built only from those; any other
	 * expression kind is not simple. A function call with no parameters counts as not simple,
	 * because isSimple keeps its initial false when the loop does not run.
	 */
	public static Boolean isSimpleExpression(QueryValueExpression valueExpr) {
		final String METHOD_NAME = "Boolean isSimpleExpression(QueryValueExpression)";
		Boolean isSimple = false;
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Enter");
		if (valueExpr instanceof ValueExpressionColumn
				|| valueExpr instanceof ValueExpressionSimple
				|| valueExpr instanceof ValueExpressionVariable
				|| valueExpr instanceof ValueExpressionLabeledDuration
				|| valueExpr instanceof ValueExpressionNullValue
				|| valueExpr instanceof ValueExpressionDefaultValue) {
			isSimple = true;
		}
		else if (valueExpr instanceof ValueExpressionCombined) {
			// The right operand is examined only if the left one is simple. For example, (C1 + 1)
			// * C2 is simple, while an unlisted expression kind on the left ends the check at
			// once.
			isSimple = isSimpleExpression(((ValueExpressionCombined) valueExpr).getLeftValueExpr());
			if (!isSimple) {
				return isSimple;
			}
			isSimple = isSimpleExpression(((ValueExpressionCombined) valueExpr).getRightValueExpr());
		}
		else if (valueExpr instanceof ValueExpressionNested) {
			isSimple = isSimpleExpression(((ValueExpressionNested) valueExpr).getNestedValueExpr());
		}
		else if (valueExpr instanceof ValueExpressionCast) {
			isSimple = isSimpleExpression(((ValueExpressionCast) valueExpr).getValueExpr());
		}
		else if (valueExpr instanceof ValueExpressionFunction) {
			// need to check if all parameter expressions are simple
			ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;

			// Stops at the first parameter that is not simple, so the result is that of the last
			// parameter checked.
			List<QueryValueExpression> valueExprList = function.getParameterList();
			for (int index = 0; index < valueExprList.size(); index++) {
				isSimple = isSimpleExpression(valueExprList.get(index));
				if (!isSimple)
					break;
			}
		}
		else {
			isSimple = false;
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
		return isSimple;
	}

	/**
	 * These type testers look only at the runtime class and that predicate's own NOT flag. None of
	 * them unnests, so for a SearchConditionNested wrapping an IN predicate, isIN returns false.
	 */
	public static Boolean isComparison(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateBasic));
	}

	public static Boolean isQuantifiedPredicate(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateQuantified));
	}

	public static Boolean isEXISTSOrNOTEXISTS(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateExists));
	}

	public static Boolean isEXISTS(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateExists) && (!((PredicateExists) predicate)
				.isNegatedPredicate()));
	}

	public static Boolean isNOTEXISTS(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateExists) && (((PredicateExists) predicate)
				.isNegatedPredicate()));
	}

	public static Boolean isINOrNOTIN(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateIn));
	}

	public static Boolean isIN(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateIn) && (!((PredicateIn) predicate).isNotIn()));
	}

	public static Boolean isNOTIN(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateIn) && (((PredicateIn) predicate).isNotIn()));
	}

	public static Boolean isISNULLOrISNOTNULL(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateIsNull));
	}

	public static Boolean isISNULL(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateIsNull) && (!((PredicateIsNull) predicate).isNotNull()));
	}

	public static Boolean isISNOTNULL(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateIsNull) && (((PredicateIsNull) predicate).isNotNull()));
	}

	/**
	 * True for IS NULL and IS NOT NULL, and for = or <> against a NULL value in a local literal
	 * predicate.
	 */
	public static Boolean isNULLComparisonPredicate(QuerySearchCondition predicate) {
		boolean result = false;
		if (isISNULLOrISNOTNULL(predicate) || isEqualOrNotEqualNULL(predicate)) {
			result = true;
		}

		return result;
	}

	public static Boolean isIsNULLOrEqualNULL(QuerySearchCondition predicate) {
		boolean result = false;
		if (isISNULL(predicate) || isEqualNULL(predicate)) {
			result = true;
		}

		return result;
	}

	public static Boolean isIsNotNULLOrNotEqualNULL(QuerySearchCondition predicate) {
		boolean result = false;
		if (isISNOTNULL(predicate) || isNotEqualNULL(predicate)) {
			result = true;
		}

		return result;
	}

	/**
	 * Requires = as the operator and the local literal form, which guarantees one side is a
	 * column. It then inspects the non-column side: the right side when the left is a column
	 * reference, otherwise the left side itself. Only a ValueExpressionNullValue there counts.
	 */
	public static Boolean isEqualNULL(QuerySearchCondition predicate) {
		boolean result = false;
		if (predicate instanceof PredicateBasic) {
			// getComparisonOperator is non-null here because the condition is a PredicateBasic.
			int operator = getComparisonOperator(predicate).getValue();
			if (operator == PredicateComparisonOperator.EQUAL)
				if (isLocalLiteralPredicate(predicate)) {
					QueryValueExpression LHSExpr = getLHSExpression((Predicate) predicate);
					QueryValueExpression RHSExpr;
					if (ExpressionHelper.isColumnReference(LHSExpr)) {
						RHSExpr = getRHSExpression((Predicate) predicate);
					}
					else {
						// When the left side is not the column, it is the value side, so the left
						// side is what gets tested against NULL.
						RHSExpr = LHSExpr;
					}
					if (RHSExpr instanceof ValueExpressionNullValue)
						result = true;
				}
		}

		return result;
	}

	/**
	 * Same test as isEqualNULL, with <> as the required operator.
	 */
	public static Boolean isNotEqualNULL(QuerySearchCondition predicate) {
		boolean result = false;
		if (predicate instanceof PredicateBasic) {
			int operator = getComparisonOperator(predicate).getValue();
			if (operator == PredicateComparisonOperator.NOT_EQUAL)
				if (isLocalLiteralPredicate(predicate)) {
					QueryValueExpression LHSExpr = getLHSExpression((Predicate) predicate);
					QueryValueExpression RHSExpr;
					if (ExpressionHelper.isColumnReference(LHSExpr)) {
						RHSExpr = getRHSExpression((Predicate) predicate);
					}
					else {
						RHSExpr = LHSExpr;
					}
					if (RHSExpr instanceof ValueExpressionNullValue)
						result = true;
				}
		}

		return result;
	}

	/**
	 * Combines isEqualNULL and isNotEqualNULL into one pass that accepts either operator.
	 */
	public static Boolean isEqualOrNotEqualNULL(QuerySearchCondition predicate) {
		boolean result = false;
		if (predicate instanceof PredicateBasic) {
			int operator = getComparisonOperator(predicate).getValue();
			if (operator == PredicateComparisonOperator.EQUAL
					|| operator == PredicateComparisonOperator.NOT_EQUAL)
				if (isLocalLiteralPredicate(predicate)) {
					QueryValueExpression LHSExpr = getLHSExpression((Predicate) predicate);
					QueryValueExpression RHSExpr;
					if (ExpressionHelper.isColumnReference(LHSExpr)) {
						RHSExpr = getRHSExpression((Predicate) predicate);
					}
					else {
						RHSExpr = LHSExpr;
					}
					if (RHSExpr instanceof ValueExpressionNullValue)
						result = true;
				}
		}

		return result;
	}

	public static Boolean isLIKEOrNOTLIKE(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateLike));
	}

	public static Boolean isLIKE(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateLike) && (!((PredicateLike) predicate).isNotLike()));
	}

	public static Boolean isNOTLIKE(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateLike) && (((PredicateLike) predicate).isNotLike()));
	}

	public static Boolean isBETWEENOrNOTBETWEEN(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateBetween));
	}

	public static Boolean isBETWEEN(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateBetween) && (!((PredicateBetween) predicate)
				.isNotBetween()));
	}

	public static Boolean isNOTBETWEEN(QuerySearchCondition predicate) {
		return ((predicate instanceof PredicateBetween) && (((PredicateBetween) predicate)
				.isNotBetween()));
	}

	/**
	 * Only a SearchConditionCombined with that exact operator qualifies; parentheses around it
	 * give false.
	 */
	public static Boolean isOR(QuerySearchCondition predicate) {
		if (predicate instanceof SearchConditionCombined
				&& ((SearchConditionCombined) predicate).getCombinedOperator().equals(
						SearchConditionCombinedOperator.OR_LITERAL)) {
			return true;
		}

		return false;
	}

	public static Boolean isAND(QuerySearchCondition predicate) {
		if (predicate instanceof SearchConditionCombined
				&& ((SearchConditionCombined) predicate).getCombinedOperator().equals(
						SearchConditionCombinedOperator.AND_LITERAL)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns null for anything but a PredicateBasic. For a PredicateBasic the unnest call returns
	 * its argument unchanged, since only SearchConditionNested is unwrapped.
	 */
	public static PredicateComparisonOperator getComparisonOperator(
			QuerySearchCondition inSearchCondition) {
		PredicateComparisonOperator op = null;
		if (isComparison(inSearchCondition)) {
			QuerySearchCondition searchCondition = unnestSearchCondtition(inSearchCondition);
			PredicateBasic predicate = (PredicateBasic) searchCondition;
			op = predicate.getComparisonOperator();
		}
		return op;
	}

	/**
	 * Returns the column of a local literal predicate, or null when the condition is not local
	 * literal. The left side is tried first and the right side when the left is not a column, so
	 * both C1 = 5 and 5 = C1 yield C1. The cast to Predicate holds because only predicateForm,
	 * which runs on Predicates, sets the local literal flag.
	 */
	public static ValueExpressionColumn getColumnForLocalLiteralPrd(
			QuerySearchCondition searchCondition) {
		ValueExpressionColumn baseColumn = null;
		if (isLocalLiteralPredicate(searchCondition)) {
			// isLocalLiteralPredicate has already unnested the condition and cleared any NOT on
			// its wrapper, so this second unnest reaches the same predicate without further
			// changes.
			QueryValueExpression columnExpr = getLHSExpression((Predicate) unnestSearchCondtition(searchCondition));
			baseColumn = ExpressionHelper.getColumnReference(columnExpr);
			if (baseColumn == null) {
				columnExpr = getRHSExpression((Predicate) unnestSearchCondtition(searchCondition));
				baseColumn = ExpressionHelper.getColumnReference(columnExpr);
			}
		}

		return baseColumn;
	}

	/**
	 * Mirror of the column lookup: the right side is read first, and the left side only when the
	 * right is not a literal or host variable. The text comes from ExpressionHelper.getLiteral,
	 * and null is returned when the condition is not local literal.
	 */
	public static String getLiteralForLocalLiteralPrd(QuerySearchCondition searchCondition) {
		String literal = null;
		if (isLocalLiteralPredicate(searchCondition)) {
			QueryValueExpression columnExpr = getRHSExpression((Predicate) unnestSearchCondtition(searchCondition));
			if (ExpressionHelper.isLiteral(columnExpr)
					|| ExpressionHelper.isHostVariableOrMarker(columnExpr)) {
				literal = ExpressionHelper.getLiteral(columnExpr);
			}
			else {
				columnExpr = getLHSExpression((Predicate) unnestSearchCondtition(searchCondition));
				if (ExpressionHelper.isLiteral(columnExpr)
						|| ExpressionHelper.isHostVariableOrMarker(columnExpr))
					literal = ExpressionHelper.getLiteral(columnExpr);
			}

		}

		return literal;
	}

	/**
	 * Column accessors for a simple join, returning null unless isSimpleJoin holds. When it holds,
	 * both sides are bare columns bound to tables.
	 */
	public static ValueExpressionColumn getLHSColumnForSimpleJoin(
			QuerySearchCondition searchCondition) {
		ValueExpressionColumn lhsColumn = null;
		if (isSimpleJoin(searchCondition)) {
			lhsColumn = ExpressionHelper.getColumnReference(PredicateHelper
					.getLHSExpression((Predicate) unnestSearchCondtition(searchCondition)));
		}

		return lhsColumn;
	}

	public static ValueExpressionColumn getRHSColumnForSimpleJoin(
			QuerySearchCondition searchCondition) {
		ValueExpressionColumn rhsColumn = null;
		if (isSimpleJoin(searchCondition)) {
			rhsColumn = ExpressionHelper.getColumnReference(PredicateHelper
					.getRHSExpression((Predicate) unnestSearchCondtition(searchCondition)));
		}
		return rhsColumn;
	}

	/**
	 * Picks the tested operand of each predicate kind: the left side of a comparison or BETWEEN,
	 * the value of an IN or value-quantified predicate, the matched value of LIKE, and the operand
	 * of IS NULL. Row-valued IN and quantified predicates, EXISTS and other kinds give null. The
	 * predicate must be non-null, since its SQL text is read for the entry trace.
	 */
	public static QueryValueExpression getLHSExpression(Predicate predicate) {
		final String METHOD_NAME = "QueryValueExpression getLHSExpression(Predicate predicate)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicate.getSQL());

		QueryValueExpression lhsExpr = null;
		if (predicate instanceof PredicateBasic) {
			lhsExpr = ((PredicateBasic) predicate).getLeftValueExpr();
		}
		else if (predicate instanceof PredicateQuantifiedValueSelect) {
			lhsExpr = ((PredicateQuantifiedValueSelect) predicate).getValueExpr();
		}
		else if (predicate instanceof PredicateBetween) {
			lhsExpr = ((PredicateBetween) predicate).getLeftValueExpr();
		}
		else if (predicate instanceof PredicateInValueSelect) {
			lhsExpr = ((PredicateInValueSelect) predicate).getValueExpr();
		}
		else if (predicate instanceof PredicateInValueList) {
			lhsExpr = ((PredicateInValueList) predicate).getValueExpr();
		}
		else if (predicate instanceof PredicateLike) {
			lhsExpr = ((PredicateLike) predicate).getMatchingValueExpr();
		}
		else if (predicate instanceof PredicateIsNull) {
			lhsExpr = ((PredicateIsNull) predicate).getValueExpr();
		}

		// unwrap a nested expression unless it carries a unary minus
		if (lhsExpr != null && lhsExpr instanceof ValueExpressionNested
				&& !lhsExpr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)) {
			// Only one level is removed, so ((C1)) yields (C1). A nesting that carries unary minus
			// is kept whole so that the sign stays with the operand.
			lhsExpr = ((ValueExpressionNested) lhsExpr).getNestedValueExpr();
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return lhsExpr;
	}

	/**
	 * Only a comparison has a right operand here; BETWEEN, IN, LIKE and other kinds give null.
	 * Nesting is unwrapped by one level, as in getLHSExpression.
	 */
	public static QueryValueExpression getRHSExpression(Predicate predicate) {
		final String METHOD_NAME = "QueryValueExpression getRHSExpression(Predicate predicate)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicate.getSQL());

		QueryValueExpression rhsExpr = null;
		if (predicate instanceof PredicateBasic) {
			rhsExpr = ((PredicateBasic) predicate).getRightValueExpr();
		}

		if (rhsExpr != null && rhsExpr instanceof ValueExpressionNested
				&& !rhsExpr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)) {
			rhsExpr = ((ValueExpressionNested) rhsExpr).getNestedValueExpr();
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return rhsExpr;
	}

	/**
	 * Strips SearchConditionNested wrappers and returns the first condition that is not one,
	 * changing the model on the way. A negated wrapper is removed by clearing its NOT and toggling
	 * the negation of the next level instead. Example: NOT (NOT (p)) clears both NOTs and returns
	 * p unnegated, while NOT (p) returns p with its negated-predicate flag toggled. A negated
	 * wrapper around a combined condition is returned as it is.
	 */
	public static QuerySearchCondition unnestSearchCondtition(QuerySearchCondition inSearchCondition) {
		QuerySearchCondition searchCondition = inSearchCondition;
		if (searchCondition instanceof SearchConditionNested) {
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;
			if (nestedCondition.isNegatedCondition()) {
				// shift the NOT to the next level and unnest from there
				QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();
				if (nextCondition instanceof SearchConditionNested) {
					nestedCondition.setNegatedCondition(false);
					if (nextCondition.isNegatedCondition()) {
						nextCondition.setNegatedCondition(false);
					}
					else {
						nextCondition.setNegatedCondition(true);
					}
					searchCondition = unnestSearchCondtition(nextCondition);
				}
				else if (nextCondition instanceof Predicate) {
					nestedCondition.setNegatedCondition(false);
					if (((Predicate) nextCondition).isNegatedPredicate()) {
						((Predicate) nextCondition).setNegatedPredicate(false);

					}
					else {
						((Predicate) nextCondition).setNegatedPredicate(true);
					}
					searchCondition = unnestSearchCondtition(nextCondition);
				}
			}
			else {

				// A plain wrapper carries no NOT, so it is simply skipped.
				searchCondition = unnestSearchCondtition(nestedCondition.getNestedCondition());
			}
		}
		return searchCondition;
	}

	/**
	 * Each wrapper passes a fresh list to its breakDown method and lets UnknownObjectException
	 * propagate. The AND and OR variants without OmitNegate rewrite negations in the tree they are
	 * given.
	 */
	public static List<QuerySearchCondition> getPredicatesBreakDownAND(
			QuerySearchCondition searchCondition) throws UnknownObjectException {
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		PredicateHelper.breakDownAND(searchCondition, predicateList);
		return predicateList;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownANDOmitNegate(
			QuerySearchCondition searchCondition) throws UnknownObjectException {
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		PredicateHelper.breakDownANDOmitNegate(searchCondition, predicateList);
		return predicateList;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownOR(
			QuerySearchCondition searchCondition) throws UnknownObjectException {
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		PredicateHelper.breakDownOR(searchCondition, predicateList);
		return predicateList;
	}

	public static List<QuerySearchCondition> getPredicatesBreakDownOROmitNegate(
			QuerySearchCondition searchCondition) throws UnknownObjectException {
		List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
		PredicateHelper.breakDownOROmitNegate(searchCondition, predicateList);
		return predicateList;
	}

	/**
	 * Appends the conjuncts of an AND tree to predicateList, left operand before right, pushing
	 * NOT toward the leaves. A comparison under NOT comes out with its operator flipped, so NOT
	 * (C1 > 5) becomes C1 <= 5. NOT (A OR B) becomes NOT A AND NOT B and yields two entries, while
	 * NOT (A AND B) becomes NOT A OR NOT B and yields one. Any condition kind other than combined,
	 * nested or predicate raises UnknownObjectException.
	 */
	public static void breakDownAND(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException {

		final String METHOD_NAME = "void breakDownAND(QuerySearchCondition,List<QuerySearchCondition>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

		if (searchCondition instanceof SearchConditionCombined) {

			// A combination other than AND cannot be split into conjuncts. Its operands are
			// normalized with handleNOT, and the whole condition becomes a single entry.
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.AND_LITERAL)) {

				// handle the not for the child predicates

				QuerySearchCondition opCondition = ((SearchConditionCombined) searchCondition)
						.getLeftCondition();
				handleNOT(opCondition);

				opCondition = ((SearchConditionCombined) searchCondition).getRightCondition();
				handleNOT(opCondition);

				predicateList.add(searchCondition);
				return;
			}
			else {
				breakDownAND(((SearchConditionCombined) searchCondition).getLeftCondition(), predicateList);
				breakDownAND(((SearchConditionCombined) searchCondition).getRightCondition(), predicateList);
			}
		}
		else if (searchCondition instanceof SearchConditionNested) {
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;
			QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();
			if (!nestedCondition.isNegatedCondition()) {
				breakDownAND(nextCondition, predicateList);
			}
			else {
				// Negated wrapper: its NOT is moved one level down and the inner condition is
				// processed next, so a double NOT cancels out.
				if (nextCondition instanceof SearchConditionNested) {
					nestedCondition.setNegatedCondition(false);
					if (nextCondition.isNegatedCondition()) {
						nextCondition.setNegatedCondition(false);
					}
					else {
						nextCondition.setNegatedCondition(true);
					}
					breakDownAND(nextCondition, predicateList);
				}
				else if (nextCondition instanceof Predicate) {
					// Toggling the predicate's own flag here means the Predicate branch of the
					// recursive call turns a set flag into a flipped operator, while an already
					// negated predicate is returned to plain form.
					nestedCondition.setNegatedCondition(false);
					if (((Predicate) nextCondition).isNegatedPredicate()) {
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else {
						((Predicate) nextCondition).setNegatedPredicate(true);
					}
					breakDownAND(nextCondition, predicateList);
				}
				else {
					// Negated wrapper around AND or OR: De Morgan rewrites the inner combination
					// in place, and the result is then split or kept whole like any other
					// combination.
					nestedCondition.setNegatedCondition(false);
					NOTPushDown(nextCondition);
					breakDownAND(nextCondition, predicateList);
				}
			}
		}
		else if (searchCondition instanceof Predicate) {
			Predicate prd;
			prd = (Predicate) searchCondition;
			// A negated predicate is normalized by clearing its flag and flipping either its
			// operator or its own NOT keyword.
			if (prd.isNegatedPredicate()) {
				prd.setNegatedPredicate(false);
				flipOperator(prd);
			}
			predicateList.add(prd); // the NOT has been pushed down
		}
		else {
			String[] messageToken = new String[1];
			// The condition's name fills the single token of the message carried by the exception.
			messageToken[0] = searchCondition.getName();
			OSCMessage message = new OSCMessage("16010402", messageToken);
			throw new UnknownObjectException(null, message);
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
	}

	/**
	 * Walks a condition tree and removes NOT wherever it can be pushed onto a predicate,
	 * collecting nothing. Unlike breakDownAND, it descends into both sides of every combined
	 * condition whatever its operator. Negated wrappers pass their NOT down or apply De Morgan,
	 * and negated predicates get their operator flipped, with the same rules breakDownAND uses.
	 */
	public static void handleNOT(QuerySearchCondition searchCondition) {
		final String METHOD_NAME = "void handleAND(QuerySearchCondition)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		if (searchCondition instanceof SearchConditionCombined) {
			QuerySearchCondition leftCondition = ((SearchConditionCombined) searchCondition)
					.getLeftCondition();
			QuerySearchCondition rightCondition = ((SearchConditionCombined) searchCondition)
					.getRightCondition();
			handleNOT(leftCondition);
			handleNOT(rightCondition);

		}
		else if (searchCondition instanceof SearchConditionNested) {
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;
			QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();
			if (!nestedCondition.isNegatedCondition()) {
				handleNOT(nextCondition);
			}
			else {
				if (nextCondition instanceof SearchConditionNested) {
					nestedCondition.setNegatedCondition(false);
					if (nextCondition.isNegatedCondition()) {
						nextCondition.setNegatedCondition(false);
					}
					else {
						nextCondition.setNegatedCondition(true);
					}
					handleNOT(nextCondition);
				}
				else if (nextCondition instanceof Predicate) {
					nestedCondition.setNegatedCondition(false);
					if (((Predicate) nextCondition).isNegatedPredicate()) {
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else {
						((Predicate) nextCondition).setNegatedPredicate(true);
					}
					handleNOT(nextCondition);
				}
				else {
					nestedCondition.setNegatedCondition(false);
					NOTPushDown(nextCondition);
					handleNOT(nextCondition);
				}
			}
		}
		else if (searchCondition instanceof Predicate) {
			Predicate prd;
			prd = (Predicate) searchCondition;
			if (prd.isNegatedPredicate()) {
				prd.setNegatedPredicate(false);
				flipOperator(prd);
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	private static Boolean checkConditionForNOT(QuerySearchCondition searchCondition,
			Boolean negateSeen, SearchConditionCombinedOperator combinedOperator) {
		boolean safeToPushDown = false;

		if (searchCondition instanceof SearchConditionNested) {
			safeToPushDown = true;

			safeToPushDown = checkConditionForNOT(((SearchConditionNested) searchCondition)
					.getNestedCondition(), negateSeen, combinedOperator);

		}
		else if (searchCondition instanceof SearchConditionCombined) {
			if (searchCondition.eContainer() instanceof SearchConditionNested) {
				safeToPushDown = true;

				SearchConditionCombined logicalPrd = (SearchConditionCombined) searchCondition;

				safeToPushDown = checkConditionForNOT(logicalPrd.getLeftCondition(), negateSeen,
						combinedOperator);
				if (safeToPushDown) {
					safeToPushDown = checkConditionForNOT(logicalPrd.getRightCondition(), negateSeen,
							combinedOperator);
				}
			}
		}
		else {
			safeToPushDown = true;

		}
		return safeToPushDown;
	}

	/*
	 * Applies De Morgan's rule: swaps AND/OR and negates both operands.
	 */
	private static void NOTPushDown(QuerySearchCondition searchCondition) {
		// Callers clear the NOT of the enclosing wrapper first, because this method applies the
		// negation itself. Operands are negated directly: a combined operand recursively, a nested
		// one by toggling its NOT, and a predicate by clearing its own NOT or else flipping its
		// operator. Example: A AND (B OR C), with the inner OR held as a combined operand, becomes
		// NOT A OR (NOT B AND NOT C).
		final String METHOD_NAME = "void NOTPushDown(QuerySearchCondition)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "De Morgan Rule");

		if (searchCondition instanceof SearchConditionCombined) {
			SearchConditionCombined ANDOrOR = (SearchConditionCombined) searchCondition;
			if (ANDOrOR.getCombinedOperator().equals(SearchConditionCombinedOperator.AND_LITERAL)) {
				ANDOrOR.setCombinedOperator(SearchConditionCombinedOperator.OR_LITERAL);
			}
			else {
				ANDOrOR.setCombinedOperator(SearchConditionCombinedOperator.AND_LITERAL);
			}

			QuerySearchCondition leftCondition = ANDOrOR.getLeftCondition();
			if (leftCondition instanceof SearchConditionCombined) {
				NOTPushDown(leftCondition);
			}
			else if (leftCondition instanceof SearchConditionNested) {
				if (leftCondition.isNegatedCondition())
					leftCondition.setNegatedCondition(false);
				else
					leftCondition.setNegatedCondition(true);

			}
			else {
				// Anything that is neither combined nor nested is cast to Predicate here.
				if (((Predicate) leftCondition).isNegatedPredicate()) {
					((Predicate) leftCondition).setNegatedPredicate(false);
				}
				else {
					flipOperator((Predicate) leftCondition);
				}
			}

			QuerySearchCondition rightCondition = ANDOrOR.getRightCondition();
			if (rightCondition instanceof SearchConditionCombined) {
				PredicateHelper.NOTPushDown(rightCondition);
			}
			else if (rightCondition instanceof SearchConditionNested) {
				if (rightCondition.isNegatedCondition())
					rightCondition.setNegatedCondition(false);
				else
					rightCondition.setNegatedCondition(true);
			}
			else {
				if (((Predicate) rightCondition).isNegatedPredicate()) {
					((Predicate) rightCondition).setNegatedPredicate(false);
				}
				else {
					flipOperator((Predicate) rightCondition);
				}
			}
		}
		else if (searchCondition instanceof SearchConditionNested) {
			// A nested condition gets its NOT toggled rather than being rewritten.
			searchCondition.setNegatedCondition(!searchCondition.isNegatedCondition());
			// it's a nested operator, flips its sign
		}
		else {
			// A single predicate is negated by flipping its operator or NOT keyword.
			flipOperator((Predicate) searchCondition);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "De Morgan Rule done");
	}

	/**
	 * get the inverse operator for comparison operators
	 * 
	 * @param basicPrd
	 */
	public static PredicateComparisonOperator getInverseOperator(PredicateBasic basicPrd) {
		// Returns the operator that keeps the meaning when the two operands swap sides, which is
		// not the negation. > and < exchange, >= and <= exchange, while = and <> stay the same, so
		// 5 < C1 reads as C1 > 5. Any other operator gives null.
		PredicateComparisonOperator op = basicPrd.getComparisonOperator();
		PredicateComparisonOperator oppositeOP = null;
		if (op.equals(PredicateComparisonOperator.EQUAL_LITERAL))
			oppositeOP = PredicateComparisonOperator.EQUAL_LITERAL;
		else if (op.equals(PredicateComparisonOperator.NOT_EQUAL_LITERAL))
			oppositeOP = PredicateComparisonOperator.NOT_EQUAL_LITERAL;
		else if (op.equals(PredicateComparisonOperator.GREATER_THAN_LITERAL))
			oppositeOP = PredicateComparisonOperator.LESS_THAN_LITERAL;
		else if (op.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL))
			oppositeOP = PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL;
		else if (op.equals(PredicateComparisonOperator.LESS_THAN_LITERAL))
			oppositeOP = PredicateComparisonOperator.GREATER_THAN_LITERAL;
		else if (op.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL))
			oppositeOP = PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL;
		return oppositeOP;
	}

	/**
	 * flip the operator for predicates with comparision operators
	 * 
	 * @param predicate
	 */
	private static void flipOperator(Predicate predicate) {
		// Negates a predicate in place by rewriting it rather than only marking it. A set
		// negated-condition flag is just cleared, which undoes an earlier negation. Comparisons
		// get the complementary operator, and BETWEEN, IN, LIKE and IS NULL toggle their own NOT
		// keyword. Quantified, EXISTS and other predicates get the negated-predicate flag set.
		final String METHOD_NAME = "void flipOperator(Predicate)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Flip operator");
		// if it has the not mark on it
		if (predicate.isNegatedCondition()) {
			predicate.setNegatedCondition(false);
			return;
		}

		if (predicate instanceof PredicateBasic) {
			PredicateBasic basicPredicate = (PredicateBasic) predicate;
			PredicateComparisonOperator op = basicPredicate.getComparisonOperator();
			PredicateComparisonOperator oppositeOP = op;
			// Complement table: = and <> swap, > becomes <=, <= becomes >, < becomes >=, and >=
			// becomes <. Any other comparison operator keeps its value and gets the
			// negated-condition flag instead. For example, NOT (C1 > 5) ends as C1 <= 5.
			if (op.equals(PredicateComparisonOperator.EQUAL_LITERAL))
				oppositeOP = PredicateComparisonOperator.NOT_EQUAL_LITERAL;
			else if (op.equals(PredicateComparisonOperator.NOT_EQUAL_LITERAL))
				oppositeOP = PredicateComparisonOperator.EQUAL_LITERAL;
			else if (op.equals(PredicateComparisonOperator.GREATER_THAN_LITERAL))
				oppositeOP = PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL;
			else if (op.equals(PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL))
				oppositeOP = PredicateComparisonOperator.GREATER_THAN_LITERAL;
			else if (op.equals(PredicateComparisonOperator.LESS_THAN_LITERAL))
				oppositeOP = PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL;
			else if (op.equals(PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL))
				oppositeOP = PredicateComparisonOperator.LESS_THAN_LITERAL;
			else
				predicate.setNegatedCondition(true);
			// change the comparison operator;
			basicPredicate.setComparisonOperator(oppositeOP);

		}
		else if (predicate instanceof PredicateQuantified) {
			// change its negation
			predicate.setNegatedPredicate(true);
		}
		else if (predicate instanceof PredicateBetween) {
			// BETWEEN is negated by toggling its NOT BETWEEN keyword, so a second flip restores
			// it.
			PredicateBetween betweenPrd = (PredicateBetween) predicate;
			if (betweenPrd.isNotBetween()) {
				betweenPrd.setNotBetween(false);
			}
			else {
				betweenPrd.setNotBetween(true);
			}
		}
		else if (predicate instanceof PredicateExists) {
			// EXISTS is marked negated, which isNOTEXISTS then reports.
			PredicateExists existsPrd = (PredicateExists) predicate;
			existsPrd.setNegatedPredicate(true);
		}
		else if (predicate instanceof PredicateIn) {
			// IN is negated by toggling its NOT IN keyword.
			PredicateIn inPrd = (PredicateIn) predicate;
			if (inPrd.isNotIn()) {
				inPrd.setNotIn(false);
			}
			else {
				inPrd.setNotIn(true);
			}
		}
		else if (predicate instanceof PredicateLike) {
			PredicateLike likePrd = (PredicateLike) predicate;
			if (likePrd.isNotLike()) {
				likePrd.setNotLike(false);
			}
			else {
				likePrd.setNotLike(true);
			}
		}
		else if (predicate instanceof PredicateIsNull) {
			// IS NULL and IS NOT NULL swap into each other.
			PredicateIsNull isnullPrd = (PredicateIsNull) predicate;
			if (isnullPrd.isNotNull()) {
				isnullPrd.setNotNull(false);
			}
			else {
				isnullPrd.setNotNull(true);
			}
		}
		else {
			// other predicates: set a negate mark on it
			predicate.setNegatedPredicate(true);
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Flip operation done");
	}

	/**
	 * Appends the disjuncts of an OR tree, left before right. Unlike breakDownAND it applies no De
	 * Morgan: a combination that is not OR, and a negated wrapper around any combination, each
	 * become one entry as they stand. A negated wrapper around a predicate or another wrapper
	 * moves its NOT one level down, so the predicate is added with its negated-predicate flag
	 * toggled but its operator unchanged.
	 */
	public static void breakDownOR(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException {

		final String METHOD_NAME = "void breakDownOR(QuerySearchCondition,List<QuerySearchCondition>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		if (searchCondition instanceof SearchConditionCombined) {
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.OR_LITERAL)) {
				predicateList.add(searchCondition);
				return;
			}
			breakDownOR(((SearchConditionCombined) searchCondition).getLeftCondition(), predicateList);
			breakDownOR(((SearchConditionCombined) searchCondition).getRightCondition(), predicateList);
		}
		else if (searchCondition instanceof SearchConditionNested) {
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;
			if (!nestedCondition.isNegatedCondition()) {
				breakDownOR(nestedCondition.getNestedCondition(), predicateList);
			}
			else {

				QuerySearchCondition nextCondition = nestedCondition.getNestedCondition();
				if (nextCondition instanceof SearchConditionNested) {
					nestedCondition.setNegatedCondition(false);
					if (nextCondition.isNegatedCondition()) {
						nextCondition.setNegatedCondition(false);
					}
					else {
						nextCondition.setNegatedCondition(true);
					}
					breakDownOR(nextCondition, predicateList);
				}
				else if (nextCondition instanceof Predicate) {
					nestedCondition.setNegatedCondition(false);
					if (((Predicate) nextCondition).isNegatedPredicate()) {
						((Predicate) nextCondition).setNegatedPredicate(false);
					}
					else {
						((Predicate) nextCondition).setNegatedPredicate(true);
					}
					breakDownOR(nextCondition, predicateList);
				}
				else {
					predicateList.add(searchCondition);
				}
			}
		}
		else if (searchCondition instanceof Predicate) {
			// Predicates are added as they are, negation flags included.
			predicateList.add(searchCondition);
		}
		else {
			String[] messageToken = new String[1];
			messageToken[0] = searchCondition.getName();
			OSCMessage message = new OSCMessage("16010402", messageToken);
			throw new UnknownObjectException(null, message);
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * Splits AND trees like breakDownAND but ignores every NOT. Wrappers are stepped through
	 * whatever their flag, and no predicate is changed, so the tree stays untouched. A NOT on a
	 * wrapper is not carried into the entries beneath it.
	 */
	public static void breakDownANDOmitNegate(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException {

		final String METHOD_NAME = "void breakDownAND(QuerySearchCondition,List<QuerySearchCondition>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		if (searchCondition instanceof SearchConditionCombined) {

			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.AND_LITERAL)) {
				predicateList.add(searchCondition);
				return;
			}
			PredicateHelper.breakDownANDOmitNegate(((SearchConditionCombined) searchCondition)
					.getLeftCondition(), predicateList);
			PredicateHelper.breakDownANDOmitNegate(((SearchConditionCombined) searchCondition)
					.getRightCondition(), predicateList);

		}
		else if (searchCondition instanceof SearchConditionNested) {
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;
			PredicateHelper.breakDownANDOmitNegate(nestedCondition.getNestedCondition(), predicateList);

		}
		else if (searchCondition instanceof Predicate) {
			predicateList.add(searchCondition);
		}
		else {
			String[] messageToken = new String[1];
			messageToken[0] = searchCondition.getName();
			OSCMessage message = new OSCMessage("16010402", messageToken);
			throw new UnknownObjectException(null, message);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * OR counterpart of breakDownANDOmitNegate: the same walk, with OR as the splitting operator.
	 */
	public static void breakDownOROmitNegate(QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) throws UnknownObjectException {

		final String METHOD_NAME = "void reakDownOR (QuerySearchCondition,List<QuerySearchCondition>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		if (searchCondition instanceof SearchConditionCombined) {
			if (!((SearchConditionCombined) searchCondition).getCombinedOperator().equals(
					SearchConditionCombinedOperator.OR_LITERAL)) {
				predicateList.add(searchCondition);
				return;
			}

			breakDownOROmitNegate(((SearchConditionCombined) searchCondition).getLeftCondition(),
					predicateList);
			breakDownOROmitNegate(((SearchConditionCombined) searchCondition).getRightCondition(),
					predicateList);

		}
		else if (searchCondition instanceof SearchConditionNested) {
			SearchConditionNested nestedCondition = (SearchConditionNested) searchCondition;
			breakDownOROmitNegate(nestedCondition.getNestedCondition(), predicateList);
		}
		else if (searchCondition instanceof Predicate) {
			predicateList.add(searchCondition);
		}
		else {
			String[] messageToken = new String[1];
			messageToken[0] = searchCondition.getName();
			OSCMessage message = new OSCMessage("16010402", messageToken);
			throw new UnknownObjectException(null, message);
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/*
	 * return all the columns in the predicate
	 */
	public static List<ValueExpressionColumn> getAllColumns(QuerySearchCondition predicate) {
		// Collects the columns of every value expression the condition holds, walking through
		// nested and combined conditions, left before right. Columns inside EXISTS are not
		// visited, and predicate kinds not listed below are only traced.
		List<ValueExpressionColumn> columnList = new ArrayList<ValueExpressionColumn>();
		getColumnsInExpression(predicate, columnList);
		return columnList;
	}

	private static void getColumnsInExpression(QuerySearchCondition predicate,
			List<ValueExpressionColumn> columnList) {
		final String METHOD_NAME = "getColumnsInExpression(QuerySearchCondition, List<QueryValueExpression>)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Enter");

		if (predicate instanceof SearchConditionNested) {
			getColumnsInExpression(((SearchConditionNested) predicate).getNestedCondition(), columnList);
		}
		else if (predicate instanceof SearchConditionCombined) {
			getColumnsInExpression(((SearchConditionCombined) predicate).getLeftCondition(), columnList);
			getColumnsInExpression(((SearchConditionCombined) predicate).getRightCondition(), columnList);
		}
		else if (predicate instanceof PredicateBasic) {
			QueryValueExpression valueExpr = ((PredicateBasic) predicate).getLeftValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			valueExpr = ((PredicateBasic) predicate).getRightValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

		}
		else if (predicate instanceof PredicateQuantified) {
			// A quantified predicate is either value-select, with one value expression, or
			// row-select, with a list. Anything other than value-select is cast to the row-select
			// type here.
			if (predicate instanceof PredicateQuantifiedValueSelect) {
				QueryValueExpression valueExpr = ((PredicateQuantifiedValueSelect) predicate).getValueExpr();
				ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			}
			else {
				EList<QueryValueExpression> valueExprList = ((PredicateQuantifiedRowSelect) predicate)
						.getValueExprList();
				Iterator<QueryValueExpression> valueExprIt = valueExprList.iterator();
				while (valueExprIt.hasNext()) {
					ExpressionHelper.getColumnsInExpression(valueExprIt.next(), columnList);
				}
			}
		}
		else if (predicate instanceof PredicateBetween) {
			QueryValueExpression valueExpr = ((PredicateBetween) predicate).getLeftValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			valueExpr = ((PredicateBetween) predicate).getRightValueExpr1();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			valueExpr = ((PredicateBetween) predicate).getRightValueExpr2();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);

		}
		else if (predicate instanceof PredicateIn) {
			List<QueryValueExpression> valueExprList = null;
			if (predicate instanceof PredicateInValueSelect) {
				QueryValueExpression valueExpr = ((PredicateInValueSelect) predicate).getValueExpr();
				ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			}
			else {
				// An IN list contributes both the tested value and each list entry, so C1 IN (C2,
				// 5) yields C1 and C2.
				if (predicate instanceof PredicateInValueList) {
					// single column in value list
					QueryValueExpression valueExpr = ((PredicateInValueList) predicate).getValueExpr();
					ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
					valueExprList = ((PredicateInValueList) predicate).getValueExprList();
					Iterator<QueryValueExpression> valueExprIt = valueExprList.iterator();
					while (valueExprIt.hasNext()) {
						ExpressionHelper.getColumnsInExpression(valueExprIt.next(), columnList);
					}
				}
				else {
					// multiple columns in value list
					valueExprList = ((PredicateInValueRowSelect) predicate).getValueExprList();

					Iterator<QueryValueExpression> valueExprIt = valueExprList.iterator();
					while (valueExprIt.hasNext()) {
						ExpressionHelper.getColumnsInExpression(valueExprIt.next(), columnList);
					}
				}
			}

		}
		else if (predicate instanceof PredicateLike) {
			// LIKE contributes its pattern, matched value and escape expressions, in that order.
			QueryValueExpression valueExpr = ((PredicateLike) predicate).getPatternValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			valueExpr = ((PredicateLike) predicate).getMatchingValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
			valueExpr = ((PredicateLike) predicate).getEscapeValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
		}
		else if (predicate instanceof PredicateIsNull) {
			QueryValueExpression valueExpr = ((PredicateIsNull) predicate).getValueExpr();
			ExpressionHelper.getColumnsInExpression(valueExpr, columnList);
		}
		else if (predicate instanceof PredicateExists) {
			// do not process subquery expressions
		}
		else {
			// other predicate kinds are only traced, their columns are not collected
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, predicate.getSQL());
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
	}

	// detects the negation of both the predicate and the search condition
	public static boolean isNegate(QuerySearchCondition searchCondition) {
		// True when the condition's negated-condition flag is set or, for a Predicate, its
		// negated-predicate flag is set. NOT keywords such as NOT IN or NOT LIKE are not counted.
		final String METHOD_NAME = "isNegate(QuerySearchCondition searchCondition)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Enter");

		boolean isNegate = false;
		if (searchCondition.isNegatedCondition()
				|| (searchCondition instanceof Predicate && ((Predicate) searchCondition)
						.isNegatedPredicate())) {
			isNegate = true;
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");

		return isNegate;

	}

	/**
	 * Formats a simple join as table.column op table.column, using the tables' own names rather
	 * than correlation names or schemas, e.g. EMP.DEPTNO = DEPT.ID. Returns null unless
	 * isSimpleJoin holds. Not-equal is written <> here, whereas getOperatorString writes !=.
	 */
	public static String getQualifiedSimpleJoinPredicate(QuerySearchCondition searchCondition) {
		String qualifiedPredicate = null;
		if (isSimpleJoin(searchCondition)) {
			ValueExpressionColumn leftColumn = getLHSColumnForSimpleJoin(searchCondition);
			ValueExpressionColumn rightColumn = getRHSColumnForSimpleJoin(searchCondition);

			TableInDatabase leftTableInDB = leftColumn.getTableInDatabase();
			TableInDatabase rightTableInDB = rightColumn.getTableInDatabase();

			if (leftTableInDB != null && rightTableInDB != null) {
				String compOpStr = null;
				PredicateComparisonOperator compOp = PredicateHelper.getComparisonOperator(unnestSearchCondtition(searchCondition));
				switch (compOp.getValue()) {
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
				}

				qualifiedPredicate = leftTableInDB.getName() + "." + leftColumn.getName() + " " + compOpStr
						+ " " + rightTableInDB.getName() + "." + rightColumn.getName();
			}
		}

		return qualifiedPredicate;
	}

	/**
	 * Maps the six comparison operators to their symbols, writing != for not-equal; any other
	 * operator gives null. The symbol becomes part of the rewritten text produced by
	 * indexableLocalPredicate.
	 */
	public static String getOperatorString(PredicateComparisonOperator compOp) {
		String compOpStr = null;
		switch (compOp.getValue()) {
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
		}

		return compOpStr;
	}

	/**
	 * 
	 * return the indexable version of a predicate
	 * 
	 * turn an expr form to columnExpr compOp Expr form:
	 * 
	 * -(x1)+y1 = expr ==> x1 = expr + y1
	 * 
	 */
	public static String indexableLocalPredicate(QuerySearchCondition prd, boolean leadingkeyIndex) {
		// Rewrites a local, non-literal comparison whose only column sits on one side into text
		// that isolates that column. Returns the empty string when the shape does not fit or the
		// column has no index. Example: C1 + 5 > 10 starts with columnExpr C1 + 5, literalExpr 10
		// and >. writeInverseExpression then moves the 5 across, giving C1 > (10) op 5, where op
		// is ExpressionHelper's inverse of +.
		String rewriteString = "";
		boolean conditionMet = false;
		QueryValueExpression columnExpr = null, literalExpr = null;
		ValueExpressionColumn baseColumn = null;
		PredicateBasic compPrd = null;
		PredicateComparisonOperator compOp = null;
		if ((prd instanceof PredicateBasic) && PredicateHelper.isLocalPredicate(prd)
				&& !PredicateHelper.isLocalLiteralPredicate(prd)) {
			compPrd = (PredicateBasic) prd;
			QueryValueExpression LHSExpr = compPrd.getLeftValueExpr();
			QueryValueExpression RHSExpr = compPrd.getRightValueExpr();
			List<ValueExpressionColumn> columnList1 = new ArrayList<ValueExpressionColumn>();
			List<ValueExpressionColumn> columnList2 = new ArrayList<ValueExpressionColumn>();
			ExpressionHelper.getColumnsInExpression(LHSExpr, columnList1);
			ExpressionHelper.getColumnsInExpression(RHSExpr, columnList2);

			if ((columnList1.size() == 1) && (columnList2.size() == 0)) {
				columnExpr = LHSExpr;
				literalExpr = RHSExpr;
				baseColumn = columnList1.get(0);
				compOp = compPrd.getComparisonOperator();
				conditionMet = true;
			}
			else {
				// With the column on the right, the sides swap, so the operator comes from
				// getInverseOperator; e.g. 10 < C1 + 5 is handled as C1 + 5 > 10.
				if ((columnList1.size() == 0) && (columnList2.size() == 1)) {
					columnExpr = RHSExpr;
					literalExpr = LHSExpr;
					baseColumn = columnList2.get(0);

					// do the inverse work

					compOp = getInverseOperator(compPrd);
					conditionMet = true;
				}
			}
			if (conditionMet) {
				// ExpressionHelper must also accept the column side as simple, with both of its
				// options switched on; otherwise there is no rewrite.
				if (!ExpressionHelper.isSimpleExpression(columnExpr, true, true))
					conditionMet = false;
			}
		}
		if (conditionMet) {
			// check if there is any index on the predicate
			List<DB2Index> indexList = ExpressionHelper.getIndexOnColumn(baseColumn, true);
			// An empty index list from ExpressionHelper.getIndexOnColumn cancels the rewrite.
			if ((indexList != null) && indexList.size() <= 0) {
				conditionMet = false;
			}

		}
		if (conditionMet)
			rewriteString = writeInversePredicate(literalExpr, columnExpr, compOp);
		return rewriteString;
	}

	private static String writeInversePredicate(QueryValueExpression literalExpr,
			QueryValueExpression columnExpr, PredicateComparisonOperator compOp) {
		// The literal side's SQL text becomes the starting right-hand side. The operator is padded
		// with spaces because reverseComparisonText matches the padded forms.
		String rewritePrdText = "";

		rewritePrdText = literalExpr.getSQL();

		String compOpText;
		compOpText = PredicateHelper.getOperatorString(compOp);
		compOpText = " " + compOpText + " ";

		rewritePrdText = writeInverseExpression(columnExpr, compOpText, rewritePrdText);
		return rewritePrdText;
	}

	/**
	 * given expr Op expr form, create an inverse expr: if expr is nested, return its inverse recursively; if expr is a column, return columnName op restExpr; if expr is combined, move the non-column operand to the other side.
	 * 
	 * @param expr
	 * @param compOpText
	 * @param rewriteText
	 * @return
	 */

	private static String writeInverseExpression(QueryValueExpression expr, String compOpText,
			String rewriteText) {

		// Peels the column side one layer at a time, moving each non-column part into the
		// right-hand text, until a bare column remains and column op text is written. At a
		// combination, exactly one operand must hold a single column and the other none; otherwise
		// the result is the empty string.
		if (expr instanceof ValueExpressionNested) {
			ValueExpressionNested nestedExpr = (ValueExpressionNested) expr;
			// A negated nesting multiplies both sides by -1: the text loses a leading minus or
			// gains -( ), and the comparison reverses. Example: -(C1) > 10 becomes C1 < -(10).
			if (expr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)) {
				if (rewriteText.charAt(0) == '-') {
					rewriteText = rewriteText.substring(1);
				}
				else
					rewriteText = "-(" + rewriteText + ")";
				compOpText = reverseComparisonText(compOpText);

			}
			QueryValueExpression op = nestedExpr.getNestedValueExpr();
			rewriteText = writeInverseExpression(op, compOpText, rewriteText);
		}
		else if (expr instanceof ValueExpressionColumn) {
			String colName = "";
			// A column with unary minus is handled the same way, its name being its SQL text
			// without the first character; e.g. -C1 >= 3 gives C1 <= -(3).
			if (expr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)) {
				colName = expr.getSQL().substring(1);
				if (rewriteText.charAt(0) == '-') {
					rewriteText = rewriteText.substring(1);
				}
				else
					rewriteText = "-(" + rewriteText + ")";
				compOpText = reverseComparisonText(compOpText);

			}
			else colName = expr.getSQL();
			rewriteText = colName + compOpText + rewriteText;
		}
		else if (expr instanceof ValueExpressionCombined) {
			ValueExpressionCombined calExpr = (ValueExpressionCombined) expr;
			QueryValueExpression op1 = calExpr.getLeftValueExpr();
			QueryValueExpression op2 = calExpr.getRightValueExpr();
			// The text of the inverse operator is appended to the parenthesized right-hand side
			// before the branch decides which operand moves across.
			ValueExpressionCombinedOperator inversedOP = ExpressionHelper.inverseOperator(calExpr
					.getCombinedOperator());
			String opText = ExpressionHelper.getOperatorString(inversedOP);
			opText = " " + opText + " ";

			List<ValueExpressionColumn> columnList = new ArrayList<ValueExpressionColumn>();
			List<ValueExpressionColumn> columnList2 = new ArrayList<ValueExpressionColumn>();
			ExpressionHelper.getColumnsInExpression(op1, columnList);
			ExpressionHelper.getColumnsInExpression(op2, columnList2);

			rewriteText = "(" + rewriteText + ")" + opText;

			// Column in the right operand: for - and / the constant cannot simply move across, so
			// the text becomes constant op (text) and the comparison reverses. Example: 5 - C1 >
			// 10 gives C1 < 5 - (10), taking - as the text ExpressionHelper returns for
			// subtraction. For the other operators the constant is appended after the inverse
			// operator.
			if (columnList.size() == 0 && columnList2.size() == 1) {
				ValueExpressionCombinedOperator origOP = calExpr.getCombinedOperator();
				if (origOP.equals(ValueExpressionCombinedOperator.SUBTRACT_LITERAL)
						|| origOP.equals(ValueExpressionCombinedOperator.DIVIDE_LITERAL)) {
					rewriteText = op1.getSQL() + " " + ExpressionHelper.getOperatorString(origOP) + " "
							+ rewriteText.substring(0, rewriteText.length() - opText.length());
					compOpText = reverseComparisonText(compOpText);
				}
				else
					rewriteText += op1.getSQL();
				rewriteText = writeInverseExpression(op2, compOpText, rewriteText);

			}
			else if (columnList.size() == 1 && columnList2.size() == 0) {
				// Column in the left operand: the right operand is appended after the inverse
				// operator, and the left operand is peeled next.
				rewriteText += op2.getSQL();
				rewriteText = writeInverseExpression(op1, compOpText, rewriteText);

			}
			else { // columns on both sides are not handled
				rewriteText = "";
			}
		}
		return rewriteText;
	}

	/**
	 * Swaps the direction of a padded comparison. = and the not-equal forms come back unchanged,
	 * since they keep their meaning when both sides are negated.
	 */
	private static String reverseComparisonText(String compOpText) {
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

	/**
	 * Gathers every QuerySearchCondition reachable from the statement through
	 * StatementHelper.getReferencesRecursively, nested ones included, into a new list. The order
	 * follows the iteration of the returned set, and the result is never null.
	 */
	public static List<QuerySearchCondition> getAllSearchConditions(QueryStatement query) {
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, "getAllSearchCondition");
		List<QuerySearchCondition> searchConditions = null;
		Set objectSet = StatementHelper.getReferencesRecursively(query, QuerySearchCondition.class);

		if (objectSet != null && objectSet.size() > 0) {
			searchConditions = new ArrayList<QuerySearchCondition>(objectSet);
		}
		else {
			// return an empty list:
			searchConditions = new ArrayList<QuerySearchCondition>();
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, "getAllSearchCondition");
		return searchConditions;
	}

	/**
	 * 
	 * get all of the top level Search conditions directly reference in a SQL statement
	 * 
	 * @param query
	 * @return
	 */
	public static List<QuerySearchCondition> getAllTopSearchConditions(QueryStatement query) {
		// Keeps those conditions from getAllSearchConditions whose container is not itself a
		// search condition, such as the root of a WHERE clause, and leaves out their nested parts.
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, "getAllTopSearchCondition");
		List<QuerySearchCondition> topSearchConditions = new ArrayList();
		List<QuerySearchCondition> searchConditions = getAllSearchConditions(query);

		if (searchConditions != null && searchConditions.size() != 0) {
			for (QuerySearchCondition condition : searchConditions) {
				if (isTopSearchCondition(condition)) {
					topSearchConditions.add(condition);
				}
			}
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, "getAllTopSearchCondition");
		return topSearchConditions;

	}

	/**
	 * 
	 * check if the search condition is a top search condition directly reference in a SQL statement
	 * 
	 * @param condition
	 * @return
	 */
	public static boolean isTopSearchCondition(QuerySearchCondition condition) {
		// A condition is top-level when its EMF container exists and is not a search condition; a
		// condition with no container gives false. The container is cast to SQLQueryObject, so it
		// must be one.
		boolean isTop = false;

		// the container of the condition should not be other search condition.
		SQLQueryObject parent = (SQLQueryObject) condition.eContainer();
		if (parent != null) {
			if (parent instanceof QuerySearchCondition) {
				isTop = false;
			}
			else {
				isTop = true;
			}
		}

		return isTop;

	}

	/**
	 * A local predicate of two simple sides, one of them an internal function (BIT_STRING or
	 * ORA_VARCHAR) on a literal, host variable or NULL, which the optimizer can ignore.
	 */
	public static boolean isLocalWithIgornableFunctionPredicate(QuerySearchCondition searchCondition) {
		// Requires the local flag from searchConditionForm and a bare PredicateBasic, checked in
		// that order, so a nested input can have its NOT moved even when the answer is false.
		// Either side then qualifies if ExpressionHelper reports an internal function whose
		// argument is a literal, a host variable or NULL.
		if ((searchConditionForm(searchCondition) & PREDICATE_LOCAL) != PREDICATE_LOCAL
				|| !(searchCondition instanceof PredicateBasic))
			return false;
		Predicate predicate = (Predicate) searchCondition;
		return isIgnorableFunction(getLHSExpression(predicate)) || isIgnorableFunction(getRHSExpression(predicate));
	}

	private static boolean isIgnorableFunction(QueryValueExpression valueExpr) {
		ExpressionHelper.InternalFunctionArgumentType type = ExpressionHelper.isInternalFunction(valueExpr);
		return type == ExpressionHelper.InternalFunctionArgumentType.LITERAL
				|| type == ExpressionHelper.InternalFunctionArgumentType.HOST_VARIABLE
				|| type == ExpressionHelper.InternalFunctionArgumentType.NULL;
	}

	/**
	 * @return the literal (or host variable) text a single-argument internal function (BIT_STRING
	 *         or ORA_VARCHAR) is called on, null if the expression is no such call
	 */
	public static String getLiteralParmFromInternalFunction(QueryValueExpression valueExpr) {
		// Uses ExpressionHelper.isInternalFunction to confirm the shape of the call, then reads
		// the literal text of its first parameter. A NULL argument, like any other expression,
		// gives null.
		switch (ExpressionHelper.isInternalFunction(valueExpr)) {
		case LITERAL:
		case HOST_VARIABLE:
			return ExpressionHelper.getLiteral(
					(QueryValueExpression) ((ValueExpressionFunction) valueExpr).getParameterList().get(0));
		default:
			return null;
		}
	}
}
