package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.LoadStatsFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperTraceLogger;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;

import java.math.BigInteger;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.query.ColumnName;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionDefaultValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDuration;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNullValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionScalarSelect;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionUnaryOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class ExpressionHelper
{
  public enum InternalFunctionArgumentType {
    NOT_INTERNAL_FUNC, // default, indicate it is not a internal function or don't care that it is a internal function
    LITERAL,
    HOST_VARIABLE, // host variable or marker
    NULL,
    UNKNOWN_ARGUMENT_TYPE

  }

  /** the class name used by the trace */
  private static final String CLASS_NAME = ExpressionHelper.class.getName();

  private static boolean isSameName(String name1, String name2)
  {
    return name1 == null ? name2 == null : name1.equals(name2);
  }

  /**
   * This method is to check whether two query value expression instances are the same. Basic expressions: Simple value; column;
   * nested; variable
   *
   * @param expr1
   * @param expr2
   * @return
   */
  public static boolean isSameExpression(QueryValueExpression expr1, QueryValueExpression expr2, boolean sameTableCorrelation)
  {
    String METHOD_NAME = "boolean sameExpression(QueryValueExpression, QueryValueExpression)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

    boolean isSame = false;
    // unnestedExpression stops at a parenthesised expression negated by MINUS. This keeps the sign
    // visible, so "-(a)" and "(a)" cannot be reduced to the same inner expression.
    expr1 = unnestedExpression(expr1); // should get rid of unary operator, otherwise can not find exactly same expression if unary operator is involved in certain expression.
    expr2 = unnestedExpression(expr2); // should get rid of unary operator.

    // need compare unary operator when comparing expressions.
    if (expr1.getUnaryOperator().getValue() != expr2.getUnaryOperator().getValue())
    {
      // if both expressions have different unary operators and one of them has unary operator "MINUS",
      // they can not be the same expression, such as MINUS 3.4 <-> 3.4, MINUS 4 <-> 4.
      if (expr1.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)
          || expr2.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL))
      {
        return isSame; // return false directly
      }
    }

    // Different classes can still match when one side is only parentheses around an expression.
    // Both sides are stripped of their parentheses and compared again. Any other class mismatch
    // means the expressions are not the same.
    if (!expr1.getClass().equals(expr2.getClass()))
    { // different type of expressions
      if ((expr1 instanceof ValueExpressionNested) || (expr2 instanceof ValueExpressionNested))
      {
        // expr1 and/or expr2 is/are "(value-expr)"
        if (expr1 instanceof ValueExpressionNested)
        {
          expr1 = ((ValueExpressionNested) expr1).getNestedValueExpr();
          expr1 = unnestedExpression(expr1);
        }
        if (expr2 instanceof ValueExpressionNested)
        {
          expr2 = ((ValueExpressionNested) expr2).getNestedValueExpr();
          expr2 = unnestedExpression(expr2);
        }
        // go ahead to compare again
      }
      else
        return isSame; // return false directly
    }
    // the classes may still differ after the parentheses are stripped
    if (!expr1.getClass().equals(expr2.getClass()))
      return isSame;
    if (expr1 instanceof ValueExpressionNested)
    {
      // unary operator, such +, - has been checked above.
      QueryValueExpression valueExpr1 = ((ValueExpressionNested) expr1).getNestedValueExpr();
      QueryValueExpression valueExpr2 = ((ValueExpressionNested) expr2).getNestedValueExpr();
      if (isSameExpression(valueExpr1, valueExpr2, sameTableCorrelation))
      {
        isSame = true;
      }
    }
    else if (expr1 instanceof ValueExpressionSimple)
    { // for those simple value expressions include: ValueExpressrionConstant, ValueExpressionDate, ValueExpressionDuration(Date, Month, Seconds),
      // ValueExpressionLabeledDuration, ValueExpressionOneDate, ValueExpressionSequenceReference, ValueExpressionTime, ValueExpressionTimestamp
      ValueExpressionSimple constantExpr1 = (ValueExpressionSimple) expr1;
      ValueExpressionSimple constantExpr2 = (ValueExpressionSimple) expr2;
      // A literal matches only when both its text and its data type class agree. For example, the
      // same text "1" typed as an integer and as a decimal does not match.
      if (constantExpr1.getValue().equals(constantExpr2.getValue()))
      {
        // compare dataType also
        DataType type1 = constantExpr1.getDataType();
        DataType type2 = constantExpr2.getDataType();
        if (type1.getClass().getName().equals(type2.getClass().getName()))
        {
          isSame = true;
        }
      }
    }
    else if (expr1 instanceof ValueExpressionColumn)
    {
      ValueExpressionColumn colExpr1 = (ValueExpressionColumn) expr1;
      ValueExpressionColumn colExpr2 = (ValueExpressionColumn) expr2;
      if (colExpr1.getName().equals(colExpr2.getName()))
      {
        // one column may have multi column references, therefore checking column names equality here is not rigorous.
        // follows actions must be taken further when comparing if 2 columns are the same.
        // first make sure 2 column is from the same table.
        // second make sure 2 columns appeared in the query with the same table alias if any.
        if (sameTableCorrelation)
        {
          // check table correlation, for column matching in equi join predicate
          if (isSameName(getReferenceTableName(colExpr1), getReferenceTableName(colExpr2))
              && isSameName(getReferenceTableSchemaName(colExpr1), getReferenceTableSchemaName(colExpr2)))
          {
            // A null reference name on the first column is treated as a match without looking at
            // the second column.
            if (getReferenceName(colExpr1) != null)
            {
              if (getReferenceName(colExpr1).equals(getReferenceName(colExpr2)))
              {
                isSame = true;
              }
            }
            else
              isSame = true;
          }
        }
        else
        {
          // do not check table correlation, for column matching in index
          if (isSameName(getReferenceTableName(colExpr1), getReferenceTableName(colExpr2))
              && isSameName(getReferenceTableSchemaName(colExpr1), getReferenceTableSchemaName(colExpr2)))
            isSame = true;
          else
            isSame = false;
        }
      }
    }
    else if (expr1 instanceof ValueExpressionCombined)
    {
      ValueExpressionCombined calExpr1 = (ValueExpressionCombined) expr1;
      ValueExpressionCombined calExpr2 = (ValueExpressionCombined) expr2;
      if (calExpr1.getCombinedOperator().equals(calExpr2.getCombinedOperator()))
      {
        QueryValueExpression op1 = calExpr1.getLeftValueExpr();
        QueryValueExpression op2 = calExpr2.getLeftValueExpr();
        if (isSameExpression(op1, op2, sameTableCorrelation))
        {
          op1 = calExpr1.getRightValueExpr();
          op2 = calExpr2.getRightValueExpr();
          if (isSameExpression(op1, op2, sameTableCorrelation))
          {
            isSame = true;
          }
        }
      }
    }
    else if (expr1 instanceof ValueExpressionFunction)
    {
      ValueExpressionFunction funcExpr1 = (ValueExpressionFunction) expr1;
      ValueExpressionFunction funcExpr2 = (ValueExpressionFunction) expr2;
      // compare schema
      String schema1 = funcExpr1.getFunction().getSchema() != null ? funcExpr1.getFunction().getSchema().getName() : null;
      String schema2 = funcExpr2.getFunction().getSchema() != null ? funcExpr2.getFunction().getSchema().getName() : null;
      // compare function names
      String funcName1 = funcExpr1.getName();
      String funcName2 = funcExpr2.getName();
      // The schemas match when both are null or when they are equal strings. The function name
      // comparison is case-sensitive. The arguments must then match pairwise, in order and in
      // number.
      if (funcName1.equals(funcName2) && (schema1 == schema2 || (schema1 != null && schema1.equals(schema2))))
      {
        List argList1 = funcExpr1.getParameterList();
        List argList2 = funcExpr2.getParameterList();
        if (argList1.size() == argList2.size())
        {
          boolean argSame = true;
          for (int i = 0; i < argList1.size(); i++)
          {
            QueryValueExpression op1 = (QueryValueExpression) argList1.get(i);
            QueryValueExpression op2 = (QueryValueExpression) argList2.get(i);
            if (!isSameExpression(op1, op2, sameTableCorrelation))
            {
              argSame = false;
              break;
            }
          }
          if (argSame)
          {
            isSame = true;
          }
        }
      }
    }
    else if (expr1 instanceof ValueExpressionCast)
    { // the expression is a CAST value expression.
      ValueExpressionCast castExpr1 = (ValueExpressionCast) expr1;
      ValueExpressionCast castExpr2 = (ValueExpressionCast) expr2;
      QueryValueExpression valueExpr1 = castExpr1.getValueExpr();
      QueryValueExpression valueExpr2 = castExpr2.getValueExpr();
      if (isSameExpression(valueExpr1, valueExpr2, sameTableCorrelation))
      {
        // compare dataType also
        DataType type1 = castExpr1.getDataType();
        DataType type2 = castExpr2.getDataType();
        if (type1.getClass().getName().equals(type2.getClass().getName()))
        {
          isSame = true;
        }
      }
    }
    else if (expr1 instanceof ValueExpressionVariable)
    { // for parameter marker
      // two parameter markers are never considered to be the same expression.
    }
    else if (expr1 instanceof ValueExpressionDefaultValue)
    { // for those expressions "DEFAULT, USER"
      // no implementation is done here.
    }
    else if (expr1 instanceof ValueExpressionNullValue)
    { // for "values-expr" = "NULL"
      // Two NULL values always compare as the same expression.
      isSame = true;
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return isSame;
  }

  /**
   * This method is to check whether the value expression is an instance of ValueExpressionSimple or a nested value expression whose value
   * expression is an instance of ValueExpressionSimple.
   *
   * @param inValueExpr
   * @return
   */
  public static boolean isLiteral(QueryValueExpression inValueExpr)
  {
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    return valueExpr instanceof ValueExpressionSimple;
  }

  /**
   * This method is to get the text literal (if any) of an expression
   *
   * @param inValueExpr
   * @return
   */
  public static String getLiteral(QueryValueExpression inValueExpr)
  {
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    String literal = null;
    if (valueExpr instanceof ValueExpressionSimple)
    {
      literal = ((ValueExpressionSimple) valueExpr).getValue();
    }
    return literal;
  }

  /**
   * This method is to check whether the value expression is NULL value or not
   *
   * @param inValueExpr
   * @return
   */
  public static boolean isNull(QueryValueExpression inValueExpr)
  {
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    return valueExpr instanceof ValueExpressionNullValue;
  }

  /**
   * Check if the input value is an OS Host Variable or Marker
   *
   * @param inValueExpr
   * @return
   */
  public static boolean isHostVariableOrMarker(QueryValueExpression inValueExpr)
  {
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    return valueExpr instanceof ValueExpressionVariable;
  }

  /**
   * This method is to get the unnested value expression of an expression. Nested value occurs if an expression is put in parentheses.
   * All levels of nesting are removed, including negated ones.
   *
   * @param inValueExpr
   * @return
   */
  public static QueryValueExpression unnestedExpressionOmitNegate(QueryValueExpression inValueExpr)
  {
    // Unlike unnestedExpression, this removes every level, including negated ones. As a result,
    // "-(5)" is treated as the literal 5 by isLiteral, getLiteral and the other checks that call
    // this method.
    QueryValueExpression valueExpr = inValueExpr;
    while (valueExpr instanceof ValueExpressionNested)
    {
      valueExpr = ((ValueExpressionNested) valueExpr).getNestedValueExpr();
    }

    return valueExpr;
  }
  /**
   * This method is to get the unnested value expression of an expression. Nested value occurs if an expression is put in parentheses.
   * Unnesting stops at a nested expression that is negated.
   *
   * @param inValueExpr
   * @return
   */
  public static QueryValueExpression unnestedExpression(QueryValueExpression inValueExpr)
  {
    // Parentheses are peeled one level at a time. The loop stops at a level carrying a MINUS
    // operator and returns that nested node itself. For example, "((-(a)))" comes back as the
    // "-(a)" node.
    QueryValueExpression valueExpr = inValueExpr;
    while (valueExpr instanceof ValueExpressionNested)
    {
      ValueExpressionNested nestedExpr = (ValueExpressionNested) valueExpr;
      if(nestedExpr.getUnaryOperator()!=null && valueExpr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL))
        break;
      valueExpr = ((ValueExpressionNested) valueExpr).getNestedValueExpr();
    }

    return valueExpr;
  }

  /**
   * This method is to check whether an expression is a column reference or not
   *
   * @param inValueExpr
   * @return
   */
  public static boolean isColumnReference(QueryValueExpression inValueExpr)
  {
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    return valueExpr instanceof ValueExpressionColumn;
  }

  /**
   * get the value expression column of an input expression
   *
   * @param inValueExpr
   * @return
   */
  public static ValueExpressionColumn getColumnReference(QueryValueExpression inValueExpr)
  {
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    // The expression is unnested fully, including negation, so "-(c)" yields column c.
    return isColumnReference(valueExpr) ? (ValueExpressionColumn) valueExpr : null;
  }

  /**
   *A convenience method to extract column name for the following expressions valueExpr is nested and the nested value expr is a
   * valueExprColumn, for example: grap:cstmr_id as cst_id then "cstmr_id" can be retrieved valueExpr is valueExprColumn: if cstmr_id then
   * "cstmr_id" can be retrieved
   *
   * @param inValueExpr
   * @return
   */
  public static String getColumnName(QueryValueExpression inValueExpr)
  {
    // Only one level of parentheses is removed here. "((c))" therefore yields null, whereas
    // getColumnReference would find the column.
    QueryValueExpression valueExpr = inValueExpr;
    String columnName = null;
    if (inValueExpr instanceof ValueExpressionNested)
    {
      valueExpr = ((ValueExpressionNested) inValueExpr).getNestedValueExpr();
    }
    else
      valueExpr = inValueExpr;
    if (valueExpr instanceof ValueExpressionColumn)
    {
      columnName = ((ValueExpressionColumn) valueExpr).getName();
    }
    return columnName;
  }

  public static String getColumnDefaultValue(QueryValueExpression inValueExpr)
  throws DSOEException
  {
    String defaultVal = null;
    // A null column gives a null default value.
    LUWColumn column = getColumnLUW(inValueExpr);
    if (column != null) defaultVal = column.getDefaultValue();
    return defaultVal;
  }

  public static boolean getColumnIsNullable(QueryValueExpression inValueExpr)
  throws DSOEException
  {
    // An expression that is not a resolvable column reports not nullable.
    boolean isNullable = false;
    LUWColumn column = getColumnLUW(inValueExpr);
    if (column != null) isNullable = column.isNullable();
    return isNullable;
  }

  public static boolean isColumnNullable(QueryValueExpression inValueExpr)
  {
    // Same as getColumnIsNullable, but without the checked exception in the signature.
    boolean isNullable = false;
    LUWColumn column = getColumnLUW(inValueExpr);
    if (column != null) isNullable = column.isNullable();
    return isNullable;
  }

  /**
   * This method is to get the LUW column referenced by an expression
   *
   * @param inValueExpr
   * @return
   */
  public static LUWColumn getColumnLUW(QueryValueExpression inValueExpr)
  {
    LUWColumn luwColumn = null;
    QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
    // Resolution to the catalog column is done by ModelHelper, and the result may be null when no
    // column is found.
    if (isColumnReference(valueExpr))
    {
      luwColumn = ModelHelper.resolveValueExpressionColumnforLUW((ValueExpressionColumn) valueExpr);
    }

    return luwColumn;
  }

  /**
   * provide a list of value expressions of column in a given value expression.
   *
   * @param valueExpr
   * @return
   */
  public static List<ValueExpressionColumn> getAllColumnExpressions(QueryValueExpression valueExpr)
  {
    String METHOD_NAME = "List<ValueExpressionColumn> getAllColumnExpressions(QueryValueExpression valueExpr)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    List<ValueExpressionColumn> columnExprList = new ArrayList<ValueExpressionColumn>();
    getColumnsInExpression(valueExpr, columnExprList);
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return columnExprList;
  }

  /**
   * recursively collect the column value expressions of a value expression into the given list.
   *
   * @param valueExpr
   * @param columnList
   */
  public static void getColumnsInExpression(QueryValueExpression valueExpr, List<ValueExpressionColumn> columnList)
  {
    // Columns are collected left to right, and duplicates are kept. Scalar selects, literals and
    // any other expression types add nothing.
    if (valueExpr instanceof ValueExpressionColumn)
    {
      columnList.add((ValueExpressionColumn) valueExpr);
    }
    else if (valueExpr instanceof ValueExpressionCombined)
    {
      getColumnsInExpression(((ValueExpressionCombined) valueExpr).getLeftValueExpr(), columnList);
      getColumnsInExpression(((ValueExpressionCombined) valueExpr).getRightValueExpr(), columnList);
    }
    else if (valueExpr instanceof ValueExpressionNested)
    {
      getColumnsInExpression(((ValueExpressionNested) valueExpr).getNestedValueExpr(), columnList);
    }
    else if (valueExpr instanceof ValueExpressionCast)
    {
      getColumnsInExpression(((ValueExpressionCast) valueExpr).getValueExpr(), columnList);
    }
    else if (valueExpr instanceof ValueExpressionFunction)
    {
      ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;
      List<QueryValueExpression> valueExprList = function.getParameterList();
      for (int index = 0; index < valueExprList.size(); index++)
      {
        getColumnsInExpression((QueryValueExpression) valueExprList.get(index), columnList);
      }
    }
    else if (valueExpr instanceof ValueExpressionLabeledDuration)
    {
      ValueExpressionLabeledDuration duration = (ValueExpressionLabeledDuration) valueExpr;
      getColumnsInExpression(duration.getValueExpr(), columnList);
    }

  }

  /**
   * get the column statistics for the query expression.
   *
   * @param valueExpr
   * @param refreshDB
   * @param conn
   * @return
   * @throws LoadStatsFailureException
   */
  public static List getColumnStatsForQueryValueExpression(QueryValueExpression valueExpr, boolean refreshDB, Connection conn)
  throws LoadStatsFailureException
  {
    String METHOD_NAME = "getColumnStatsForQueryValueExpression(QueryValueExpression valueExpr, boolean refreshDB, Connection conn";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    List columnStatsList = null;

    LUWColumn luwColumn = getColumnLUW(valueExpr);
    // The result is null when the expression does not reduce to an LUW column.
    if (luwColumn != null) columnStatsList = (List) ModelHelper.loadColumnStats(luwColumn, refreshDB, conn);

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return columnStatsList;
  }

  public static List getColumnDistStatsForQueryValueExpression(QueryValueExpression valueExpr, List columnStatsList)
  {
    String METHOD_NAME = "getColumnDistStatsForQueryValueExpression(QueryValueExpression valueExpr";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    List columnDistStatsList = null;

    LUWColumn luwColumn = getColumnLUW(valueExpr);
    // The expression is used only to confirm that it resolves to an LUW column. The distribution
    // statistics themselves are taken from the list passed in. If the column cannot be resolved,
    // the result is null.
    if (luwColumn != null) columnDistStatsList = ModelHelper.findColDistStatsInCatalogStatisticsList(columnStatsList);

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return columnDistStatsList;
  }

  /**
   * It is assum that the input list should be ColumnDistStats list
   * @param colDistStatList
   * @return
   */
  public static List<BigInteger> getVALUECOUNTInColumnDistStatList(List colDistStatList)
  {
    String METHOD_NAME = "getVALUECOUNTInColumnDistStatList(List colDistStatList)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    List<BigInteger> valCountList = new ArrayList<BigInteger>();

    // Each statistic's collection is read in order. A TYPE entry whose value is "F" must come
    // before VALCOUNT for the count to be taken. Only the first such VALCOUNT is taken from each
    // statistic. Statistics that are not frequency statistics add nothing, so the result can be
    // shorter than the input.
    Iterator it = colDistStatList.iterator();
    while(it.hasNext())
    {
      CatalogStatistics colDistStat = (CatalogStatistics)it.next();
      // The collection is assumed to hold CatalogStatistics entries. Any other element type fails
      // the cast.
      List<CatalogStatistics> colDistList = (List<CatalogStatistics>) colDistStat.getCollection();
      boolean isFreq = false;
      for(CatalogStatistics dist : colDistList){
        if (dist.getId().equalsIgnoreCase("TYPE")){
          if (dist.getString().equalsIgnoreCase("F")) {
            isFreq=true;
          }
          continue;
        }
        if (dist.getId().equalsIgnoreCase("VALCOUNT") && isFreq)
        {
          BigInteger valCount = dist.getBiginteger();
          valCountList.add(valCount);
          break;
        }
      }
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return valCountList;
  }

  /**
   * get table stats for table reference.
   *
   * @param tableRef
   * @param refreshDB
   * @return
   * @throws LoadStatsFailureException
   * @throws UnknownObjectException
   */
  public static List getTableStatsForTableReference(TableReference tableRef, boolean refreshDB)
  throws LoadStatsFailureException, UnknownObjectException
  {
    String METHOD_NAME = "getTableStatsForTableReference(TableReference tableRef, boolean refreshDB)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    List tableStatsList = null;

    if (isTableInDatabase(tableRef))
    {
      // Statistics are loaded only for tables in the database. Derived tables and other references
      // give null.
      tableStatsList = (List) ModelHelper.loadTableStats(((TableInDatabase) tableRef).getDatabaseTable(), refreshDB);
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return tableStatsList;
  }

  /**
   * This method is to check whether the table reference is a table in database
   *
   * @param tableRef
   * @return
   */
  public static boolean isTableInDatabase(TableReference tableRef)
  {
    return tableRef instanceof TableInDatabase;
  }

  /**
   * get the LUW table for the input table reference.
   *
   * @param tableRef
   * @return
   */
  public static LUWTable getTableLUW(TableReference tableRef)
  {
    LUWTable luwTable = null;
    Table table = null;
    if (isTableInDatabase(tableRef))
    {
      table = ((TableInDatabase) tableRef).getDatabaseTable();
    }
    if (table != null)
    {
      // Tables that are not LUW tables, such as those of other platforms, give null.
      if (table instanceof LUWTable) luwTable = (LUWTable) table;
    }
    return luwTable;
  }

  /**
   * Get the full name of the column in schema.table.column form,
   *
   * @param column
   * @return
   */
  public static String getFullyQualifiedColumnName(ValueExpressionColumn column)
  {
    String columnName = null;
    if (column != null)
    {
      TableInDatabase baseTable = column.getTableInDatabase();
      if (baseTable != null)
      {
        String schema = baseTable.getDatabaseTable().getSchema().getName();
        String table = baseTable.getDatabaseTable().getName();
        // The name takes the form schema.table.column, for example S.T.C. Columns with no table in
        // the database give null.
        columnName = schema + "." + table + "." + column.getName();
      }
    }
    return columnName;
  }

  /**
   * Return a the fully qualified name of the table in the form schema.table If there's no schema, or the schema is blank, null is
   * returned.
   *
   * @param table
   * @return
   */
  public static String getFullyQualifiedTableName(TableInDatabase table)
  {
    String tableName = null;
    if ((table != null) && (table.getDatabaseTable() != null) && (table.getDatabaseTable().getSchema() != null))
    {
      String schema = table.getDatabaseTable().getSchema().getName();
      // An empty or null schema makes the result null instead of a name like ".T".
      if (schema != null && !"".equals(schema))
        tableName = schema + "." + table.getDatabaseTable().getName();
    }
    return tableName;
  }

  /**
   * Method to check if the table in database is a view on not
   *
   * @param table
   * @return
   */
  public static boolean isView(TableInDatabase table)
  {
    boolean isView = false;
    if (table != null)
    {
      Table tab = table.getDatabaseTable();
      if (tab != null)
      {
        // Only a DB2View counts as a view. Null inputs give false.
        if (tab instanceof DB2View) isView = true;
      }
    }
    return isView;
  }

  /**
   * Method to check if it is an internal function and the input argument is literal, null or host variable
   *
   * @param valueExpr
   * @return
   */
  public static boolean isInternalFunctionWithLiteralOrNullParm(QueryValueExpression valueExpr)
  {
    boolean isLiteralArgument = false;
    String luwFunc1 = "BIT_STRING";
    String luwFunc2 = "ORA_VARCHAR";
    if (valueExpr instanceof ValueExpressionFunction)
    {
      ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;
      String funcName = function.getName();
      if (luwFunc1.equals(funcName) || luwFunc2.equals(funcName))
      {
        List<QueryValueExpression> valueExprList = function.getParameterList();
        function.getParameterList();
        // Only a single-argument call to BIT_STRING or ORA_VARCHAR qualifies. The function name is
        // compared case-sensitively.
        if (valueExprList.size() == 1)
        {
          QueryValueExpression literal = valueExprList.get(0);
          if (isLiteral(literal) || isNull(literal) || isHostVariableOrMarker(literal))
          {
            isLiteralArgument = true;
          }
        }
      }
    }
    return isLiteralArgument;
  }

  /**
   * Method to check if it is an internal function and the input argument is literal or host variable
   *
   * @param valueExpr
   * @return
   */
  public static InternalFunctionArgumentType isInternalFunction(QueryValueExpression valueExpr)
  {
    String luwFunc1 = "BIT_STRING";
    String luwFunc2 = "ORA_VARCHAR";
    if (valueExpr instanceof ValueExpressionFunction)
    {
      ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;
      String funcName = function.getName();
      if (luwFunc1.equals(funcName) || luwFunc2.equals(funcName))
      {
        List<QueryValueExpression> valueExprList = function.getParameterList();
        function.getParameterList();
        if (valueExprList.size() == 1)
        {
          QueryValueExpression literal = valueExprList.get(0);
          // Exactly one argument is required. The checks run in the order literal, host variable,
          // then NULL. Any other argument count gives NOT_INTERNAL_FUNC.
          if (isLiteral(literal))
            return InternalFunctionArgumentType.LITERAL;
          else if (isHostVariableOrMarker(literal))
            return InternalFunctionArgumentType.HOST_VARIABLE;
          else if (isNull(literal))
            return InternalFunctionArgumentType.NULL;
          else
            return InternalFunctionArgumentType.UNKNOWN_ARGUMENT_TYPE;
        }
      }
    }
    return InternalFunctionArgumentType.NOT_INTERNAL_FUNC;
  }

  /**
   * Check if MQT
   *
   * @param table
   * @return
   */
  public static boolean isMQT(TableInDatabase table)
  {
    boolean isMQT = false;
    if (table != null)
    {
      Table tab = table.getDatabaseTable();
      if (tab != null)
      {
        // Only a DB2MaterializedQueryTable counts. Null inputs give false.
        if (tab instanceof DB2MaterializedQueryTable) isMQT = true;
      }
    }
    return isMQT;
  }

  /**
   * recursively to find the base table down the alias table
   *
   * @param dbTable
   * @return
   */
  public static Table findBaseTable(Table dbTable)
  {
    Table baseTable = null;
    if (dbTable != null)
    {
      // Alias chains are followed until a table that is not an alias is reached. A null input, or
      // an alias with no target, yields null.
      if (dbTable instanceof DB2Alias)
      {
        baseTable = ((DB2Alias) dbTable).getAliasedTable();
        baseTable = findBaseTable(baseTable);
      }
      else
        baseTable = dbTable;
    }
    return baseTable;
  }

  /**
   * This method is to get the reference table name of a column expresion. The reference table can be a factual table, an MQT, a view or a
   * table expression. Reminder, we should try to use getTableInDatabase to avoid getting a null in the code. Please notice that the columnExpr
   * should be the value expression column.
   *
   * @param columnExpr
   * @return
   */
  public static String getReferenceTableName(ValueExpressionColumn columnExpr)
  {
    String tableName = null;
    // Table expressions such as derived tables have no table in the database. For those, the table
    // expression's own name is used, and that name may be null.
    if (columnExpr.getTableInDatabase() != null)
    {
      tableName = columnExpr.getTableInDatabase().getName();
    }
    else
    {
      // table expression ( table() derived table, TableFunctionDerivedTable) does not have tableinDatabase
      TableExpression tableExpr = columnExpr.getTableExpr();
      if (tableExpr != null)
      {
        tableName = tableExpr.getName();
      }
    }
    return tableName;
  }

  /**
   * This method is to get the table in database referenced by a column expression
   *
   * @param columnExpr
   * @return
   */
  public static TableInDatabase getTableInDatabase(ValueExpressionColumn columnExpr)
  {
    TableInDatabase table = null;
    if (columnExpr.getTableInDatabase() != null)
    {
      table = columnExpr.getTableInDatabase();
    }
    else
    {
      // table expression ( table() derived table, TableFunctionDerivedTable) does not have tableinDatabase
      TableExpression tableExpr = columnExpr.getTableExpr();
      if (tableExpr != null && tableExpr instanceof TableInDatabase)
      {
        table = (TableInDatabase) tableExpr;
      }
    }
    return table;
  }

  /**
   * get the name of the underlying referenced base table of a table from a column value expression, in other words, it is a table without any alias.
   * This method is different with method getTableInDatabase ().
   *
   * If column table is an alias table (DB2Alias), the aliased table is used. The name is only returned for an LUW table or an LUW MQT.
   *
   * @param columnExpr
   * @return
   */
  public static String getBaseTableName(ValueExpressionColumn columnExpr)
  {
    String tableName = null;
    // check table expression first
    TableExpression tabExpr = columnExpr.getTableExpr();

    // check alias table
    if (tabExpr != null && tabExpr instanceof TableInDatabase)
    {
      TableInDatabase dbTable = (TableInDatabase) tabExpr;
      Table table = dbTable.getDatabaseTable();
      // Only one level of alias is resolved here. The name is returned only for an LUW table or an
      // LUW MQT, so views and table expressions give null.
      if (table instanceof DB2Alias) table = ((DB2Alias) table).getAliasedTable();
      if (table instanceof LUWTable || table instanceof LUWMaterializedQueryTable) tableName = table.getName();
    }
    return tableName;
  }

  /**
   * This method is to get the local name for table that is used to reference in the query, which can be correlation name or original table name.
   *
   * @param columnExpr
   *          , should be the column value expression
   * @return for example, if it is defined as "as testA", "testA" is returned. if it is not defined, return the table name.
   */
  public static String getReferenceName(ValueExpressionColumn columnExpr)
  {
    String tableName = null;

    // This returns the correlation name when one is defined, and otherwise the table name. For
    // example, "FROM T AS X" gives X, while "FROM T" gives T.
    if (columnExpr.getTableExpr() != null && columnExpr.getTableExpr().getTableCorrelation() != null)
    {
      // "as" is used to define a table correlation
      tableName = columnExpr.getTableExpr().getTableCorrelation().getName();
    }
    else
    {
      // no "as <correlation name>" is used.
      tableName = getReferenceTableName(columnExpr);
    }

    return tableName;
  }

  /**
   * This method is used to get the schema name of the table
   *
   * @param columnExpr
   * @return
   */
  public static String getReferenceTableSchemaName(ValueExpressionColumn columnExpr)
  {
    String schemaName = null;
    if (columnExpr.getTableInDatabase() != null)
    {
      schemaName = columnExpr.getTableInDatabase().getDatabaseTable().getSchema().getName();
    }
    else
    {
      // table expression ( table() derived table, TableFunctionDerivedTable) does not have tableinDatabase
      TableExpression tableExpr = columnExpr.getTableExpr();
      // Schema lookup falls back to the table expression only when it is a table in the database.
      // Derived tables give null.
      if (tableExpr instanceof TableInDatabase && tableExpr != null
          && ((TableInDatabase) tableExpr).getDatabaseTable() != null)
      {
        schemaName = ((TableInDatabase) tableExpr).getDatabaseTable().getSchema().getName();
      }
    }
    return schemaName;
  }

  /**
   * get the base column for the given column. In the case that this column is the column of a table reference to derived table, its
   * underlying base column might be different from itself.
   *
   * @param columnRef
   * @return
   */
  public static ValueExpressionColumn getBaseColumn(ValueExpressionColumn columnRef)
  {
    String columnName = columnRef.getName();
    ValueExpressionColumn baseValueExprColumn = columnRef;
    int colIndex;

    TableExpression tableExpr = columnRef.getTableExpr();
    // A column with no table expression is its own base column.
    if (tableExpr == null) return columnRef;

    // check for column correlation list
    TableCorrelation tableCorr = tableExpr.getTableCorrelation();
    if (tableCorr != null && columnName != null)
    {
      List tableCorrColumnList = tableCorr.getColumnNameList();
      if (tableCorrColumnList != null && tableCorrColumnList.size() > 0)
      {
        List tableColumnList = tableExpr.getColumnList();
        // Find the index of column expression corresponding to this column name
        for (colIndex = 0; colIndex < tableCorrColumnList.size(); colIndex++)
        {
          ColumnName corrColumnName = (ColumnName) tableCorrColumnList.get(colIndex);
          if (columnName.equals(corrColumnName.getName())) break;
        }
        baseValueExprColumn = (ValueExpressionColumn) tableColumnList.get(colIndex);
      }
    }
    return baseValueExprColumn;
  }

  /**
   * Check if this expression is a simple column or nested of constant
   *
   * @param expr
   * @return
   */
  public static boolean isSimpleExpression(QueryValueExpression expr, boolean allowFunction, boolean allowColumn)
  {
    String METHOD_NAME = "isSimpleExpression(QueryValueExpression expr,\tboolean allowFunction, boolean allowColumn)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    // Constants, DEFAULT, NULL and host variables are always simple. Columns count only when
    // allowColumn is set. Functions and casts count only when allowFunction is set. Any other
    // expression type, such as a scalar select, is never simple.
    boolean simpleUse = false;
    // simple expression may means no computation impact
    if (expr instanceof ValueExpressionNested)
    {// un nested the expression
      QueryValueExpression nestedExpr = ((ValueExpressionNested) expr).getNestedValueExpr();
      simpleUse = isSimpleExpression(nestedExpr, allowFunction, allowColumn);
    }
    else if (expr instanceof ValueExpressionColumn)
    {
      if (allowColumn) simpleUse = true;
    }
    else if (expr instanceof ValueExpressionSimple || expr instanceof ValueExpressionDefaultValue
             || expr instanceof ValueExpressionNullValue || expr instanceof ValueExpressionVariable)
    {
      // These are huge categories of constants. constants are thought of simple value expressions
      simpleUse = true;
    }
    else if (expr instanceof ValueExpressionCombined)
    {
      // combined operation such as +- can lead to bad performance
      ValueExpressionCombined calExpr = (ValueExpressionCombined) expr;
      if (calExpr.getCombinedOperator().equals(ValueExpressionCombinedOperator.CONCATENATE_LITERAL))
      {
        // a concatenation is never thought of as simple
        simpleUse = false;
      }
      else
      {
        QueryValueExpression op1 = calExpr.getLeftValueExpr();
        QueryValueExpression op2 = calExpr.getRightValueExpr();
        simpleUse = isSimpleExpression(op1, allowFunction, allowColumn);
        if (simpleUse)
        {
          simpleUse = isSimpleExpression(op2, allowFunction, allowColumn);
        }
      }
    }
    else if (expr instanceof ValueExpressionFunction)
    {
      if (allowFunction)
      {
        ValueExpressionFunction funcExpr = (ValueExpressionFunction) expr;
        List argList = funcExpr.getParameterList();
        // Function arguments are checked with allowFunction and allowColumn both false. A nested
        // function or a column argument therefore makes the whole function non-simple. A function
        // with no arguments never enters the loop, so it stays non-simple.
        for (int i = 0; i < argList.size(); i++)
        {
          QueryValueExpression argument = (QueryValueExpression) argList.get(i);
          // a function, with simple argument can be thought as simple, the argument is not able to become a function
          simpleUse = isSimpleExpression(argument, false, false);
          if (simpleUse == false) break;
        }
      }
    }
    else if (expr instanceof ValueExpressionCast)
    {
      // e.g. "(cast (null as integer)"
      if (allowFunction)
      {
        ValueExpressionCast castExpr = (ValueExpressionCast) expr;
        QueryValueExpression argument = castExpr.getValueExpr();
        // As with function arguments, the cast operand must be a constant-like value. A function
        // or a column inside the cast makes it non-simple.
        simpleUse = isSimpleExpression(argument, false, false);
      }
    }
    else
    {
      simpleUse = false; // for others we are not sure
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return simpleUse;
  }

  /**
   * get the index on a column.
   *
   * @param columnExpr
   * @param onlyLeadingKey
   * @return
   */
  public static List<DB2Index> getIndexOnColumn(ValueExpressionColumn columnExpr, boolean onlyLeadingKey)
  {
    String METHOD_NAME = "getIndexOnColumn(ValueExpressionColumn columnExpr, boolean onlyLeadingKey)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    List<DB2Index> outIdxList = new ArrayList<DB2Index>();
    Column column = getColumnLUW(columnExpr);
    // An expression that does not resolve to an LUW column returns an empty list, never null.
    if (column == null) return outIdxList;
    Table baseTable = column.getTable();
    EList<Index> indexList = baseTable.getIndex();
    if (indexList.isEmpty()) return outIdxList;
    Iterator indexListIt = indexList.iterator();
    while (indexListIt.hasNext())
    {
      DB2Index indexDefn = (DB2Index) indexListIt.next();
      EList<IndexMember> indexKeys = indexDefn.getMembers();
      for (int j = 0; j < indexKeys.size(); j++)
      {
        IndexMember key = (IndexMember) indexKeys.get(j);
        // Columns are compared by object identity, so both sides must come from the same model
        // instance. With onlyLeadingKey, an index is listed only when the column is its first key.
        // Otherwise, the index is added for each key member that matches.
        if (key.getColumn() == column)
          if (onlyLeadingKey)
          {
            if (j == 0)
            {
              outIdxList.add(indexDefn);
              break;
            }
          }
          else
            outIdxList.add(indexDefn);
      }
    }
    // Trace exit is not written on the two early returns above.
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return outIdxList;
  }

  /**
   * get the inverted operator of an operator.
   *
   * @param combined
   * @return
   */
  public static ValueExpressionCombinedOperator inverseOperator(ValueExpressionCombinedOperator combined)
  {
    /*
     * Change the value expression; the column appears to be moved left (true), true the value appear to remain in the right hand of the =
     * sign
     */
    String METHOD_NAME = "inverseOperator(ValueExpressionCombinedOperator combined)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    // Any operator without an inverse returns null. Concatenation is one such operator.
    ValueExpressionCombinedOperator outOp = null;
    if (combined.equals(ValueExpressionCombinedOperator.ADD_LITERAL))
    {// move -
      outOp = ValueExpressionCombinedOperator.SUBTRACT_LITERAL;
    }
    else if (combined.equals(ValueExpressionCombinedOperator.SUBTRACT_LITERAL))
    {// move +
      outOp = ValueExpressionCombinedOperator.ADD_LITERAL;
    }
    else if (combined.equals(ValueExpressionCombinedOperator.MULTIPLY_LITERAL))
    {// divide
      outOp = ValueExpressionCombinedOperator.DIVIDE_LITERAL;
    }
    else if (combined.equals(ValueExpressionCombinedOperator.DIVIDE_LITERAL))
    {
      outOp = ValueExpressionCombinedOperator.MULTIPLY_LITERAL;
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return outOp;
  }

  /**
   * Return a string for a ValueExpressionCombinedOperator
   *
   * @param combinedOp
   * @return
   */
  public static String getOperatorString(ValueExpressionCombinedOperator combinedOp)
  {
    String METHOD_NAME = "getOperatorString(ValueExpressionCombinedOperator combinedOp)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    String compOpStr = null;
    // The numeric values 0 to 4 are the enum values of ValueExpressionCombinedOperator, in the
    // order add, subtract, multiply, divide, concatenate. Any other value returns null.
    switch (combinedOp.getValue())
    {
      case 0:
        compOpStr = "+";
        break;
      case 1:
        compOpStr = "-";
        break;
      case 2:
        compOpStr = "*";
        break;
      case 3:
        compOpStr = "/";
        break;
      case 4:
        compOpStr = "||";
        break;
      default:
        break;
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return compOpStr;
  }

  public static boolean compareVEUnaryOperator(ValueExpressionUnaryOperator op1, ValueExpressionUnaryOperator op2)
  {
    String METHOD_NAME = "compareVEUnaryOperator";

    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    boolean isSameOperator = false;

    if (op1.equals(op2))
    {
      isSameOperator = true;
    }
    else
    {
      // Operators that differ still count as the same when neither is MINUS. For example, PLUS and
      // no operator are the same, but MINUS and PLUS are not.
      if (!(ValueExpressionUnaryOperator.MINUS_LITERAL.equals(op1)) && !(ValueExpressionUnaryOperator.MINUS_LITERAL.equals(op2)))
      {
        // neither of the two operators is MINUS
        isSameOperator = true;
      }
      else
      {
        isSameOperator = false; // one of the two operators is MINUS
      }
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);

    return isSameOperator;
  }

  /**
   * This method is to get all value expression functions in a query value expression instance.
   *
   * @param expr
   * @return A list of ValueExpressionFunction include: ValueExpressionFunction, ValueExpressionLabeledDuration with functions,
   *         ValueExpressionNested with functions
   */
  public static List<ValueExpressionFunction> getAllVEFunctionsInQueryValueExpression(QueryValueExpression expr)
  {
    String METHOD_NAME = "getAllVEFunctionsInQueryValueExpression";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

    List<ValueExpressionFunction> functions = new ArrayList<ValueExpressionFunction>();
    if (expr instanceof ValueExpressionFunction)
    {
      functions.add((ValueExpressionFunction) expr);

      // get the parameter of this function
      List<?> parms = ((ValueExpressionFunction) expr).getParameterList();
      Iterator<?> paramsIter = parms.iterator();

      while (paramsIter.hasNext())
      {
        // for each parameter, we check recursively if this parameter contains another function
        QueryValueExpression param = (QueryValueExpression) paramsIter.next();
        // Nested functions are collected parent first, then each argument's functions in argument
        // order.
        functions.addAll(getAllVEFunctionsInQueryValueExpression(param));
      }
    }
    else if (expr instanceof ValueExpressionCombined)
    {

      QueryValueExpression leftVE = ((ValueExpressionCombined) expr).getLeftValueExpr();

      if (leftVE != null)
      {
        functions.addAll(getAllVEFunctionsInQueryValueExpression(leftVE));
      }

      QueryValueExpression rightVE = ((ValueExpressionCombined) expr).getRightValueExpr();
      if (rightVE != null)
      {
        functions.addAll(getAllVEFunctionsInQueryValueExpression(rightVE));
      }
    }
    else if (expr instanceof ValueExpressionNested)
    {
      // A negated nested expression stops unnesting and is not searched. Functions inside
      // "-(f(x))" are therefore not returned.
      QueryValueExpression unnestedExpr = unnestedExpression(expr);
      // a negated nested expression is not searched any further.
      if (!(unnestedExpr instanceof ValueExpressionNested))
      {
        functions.addAll(getAllVEFunctionsInQueryValueExpression(unnestedExpr));
      }
    }
    else if (expr instanceof ValueExpressionCast)
    { // cast expression, check if the value expression of cast contains function
      QueryValueExpression valueExpr = ((ValueExpressionCast) expr).getValueExpr();
      if (valueExpr != null)
      {
        functions.addAll(getAllVEFunctionsInQueryValueExpression(valueExpr));
      }
    }
    else if (expr instanceof ValueExpressionLabeledDuration)
    {// labeled duration expression
      QueryValueExpression valueExpr = ((ValueExpressionLabeledDuration) expr).getValueExpr();
      if (valueExpr != null)
      {
        functions.addAll(getAllVEFunctionsInQueryValueExpression(valueExpr));
      }
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);

    return functions;
  }

  /**
   * get all value expressions by specific type from a query value expression.
   *
   * @param expr
   * @param VEType
   * @return
   */
  public static List getAllVEsInQueryValueExpression(QueryValueExpression expr, Class VEType)
  {
    String METHOD_NAME = "getAllVEsInQueryValueExpression";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

    List resultList = new ArrayList();
    if (expr instanceof ValueExpressionFunction)
    {
      // The type is matched by exact class identity, not by subtype. Passing a superclass such as
      // QueryValueExpression.class does not collect functions, combined expressions or casts.
      // Those nodes are still descended into.
      if (VEType == ValueExpressionFunction.class)
      {
        resultList.add(expr);
      }
      List<?> params = ((ValueExpressionFunction) expr).getParameterList();
      Iterator<?> paramsIter = params.iterator();

      while (paramsIter.hasNext())
      {
        QueryValueExpression param = (QueryValueExpression) paramsIter.next();
        resultList.addAll(getAllVEsInQueryValueExpression(param, VEType));
      }
    }
    else if (expr instanceof ValueExpressionCombined)
    {
      if (VEType == ValueExpressionCombined.class)
      {
        resultList.add(expr);
      }
      QueryValueExpression leftVE = ((ValueExpressionCombined) expr).getLeftValueExpr();

      if (leftVE != null)
      {
        resultList.addAll(getAllVEsInQueryValueExpression(leftVE, VEType));
      }

      QueryValueExpression rightVE = ((ValueExpressionCombined) expr).getRightValueExpr();
      if (rightVE != null)
      {
        resultList.addAll(getAllVEsInQueryValueExpression(rightVE, VEType));
      }
    }
    else if (expr instanceof ValueExpressionNested)
    {
      QueryValueExpression unnestedExpr = unnestedExpression(expr);
      // a negated nested expression is kept as one node and not searched any further.
      if (unnestedExpr instanceof ValueExpressionNested)
      {
        // A negated nested expression is returned as a whole node when nested expressions are
        // requested. Its contents are never searched.
        if (VEType == ValueExpressionNested.class)
        {
          resultList.add(expr);
        }
      }
      else
      {
        resultList.addAll(getAllVEsInQueryValueExpression(unnestedExpr, VEType));
      }
    }
    else if (expr instanceof ValueExpressionCast)
    { // cast expression, check if the value expression of cast contains parm marker
      if (VEType == ValueExpressionCast.class)
      {
        resultList.add(expr);
      }
      QueryValueExpression valueExpr = ((ValueExpressionCast) expr).getValueExpr();

      if (valueExpr != null)
      {
        resultList.addAll(getAllVEsInQueryValueExpression(valueExpr, VEType));
      }
    }
    else if (expr instanceof ValueExpressionLabeledDuration)
    {// labeled duration expression
      if (VEType == ValueExpressionLabeledDuration.class)
      {
        resultList.add(expr);
      }
      QueryValueExpression valueExpr = ((ValueExpressionLabeledDuration) expr).getValueExpr();

      if (valueExpr != null)
      {
        resultList.addAll(getAllVEsInQueryValueExpression(valueExpr, VEType));
      }
    }
    else if (expr instanceof ValueExpressionSimple)
    {
      if (VEType == ValueExpressionSimple.class)
      {
        resultList.add(expr);
      }
    }
    else if (expr instanceof ValueExpressionVariable)
    {
      if (VEType == ValueExpressionVariable.class)
      {
        resultList.add(expr);
      }
    }
    else if (expr instanceof ValueExpressionColumn)
    {
      if (VEType == ValueExpressionColumn.class)
      {
        resultList.add(expr);
      }
    }
    else if (expr instanceof ValueExpressionScalarSelect)
    {
      if (VEType == ValueExpressionScalarSelect.class)
      {
        resultList.add(expr);
      }
    }
    else if (expr instanceof ValueExpressionNullValue)
    {
      if (VEType == ValueExpressionNullValue.class)
      {
        resultList.add(expr);
      }
    }
    else if (expr instanceof ValueExpressionDefaultValue)
    {
      if (VEType == ValueExpressionDefaultValue.class)
      {
        resultList.add(expr);
      }
    }
    else if (expr instanceof QueryValueExpression)
    {
      // any other expression is only added when QueryValueExpression is requested
      if (VEType == QueryValueExpression.class)
      {
        resultList.add(expr);
      }
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return resultList;
  }

  /**
   * This method is to check whether a value expression function equals to a specifized function name.
   *
   * @param function
   * @param targetFunctionName
   *          upper case should be used.
   * @return
   */
  public static boolean isFunctionWithName(ValueExpressionFunction function, String targetFunctionName)
  {
    String METHOD_NAME = "isFunctionWithName";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

    boolean found = false;
    String funcName = function.getName();
    // The match is exact and case-sensitive, so callers must pass upper case to match parser
    // names.
    if (funcName.equals(targetFunctionName))
    {
      found = true;
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return found;
  }

  /**
   * This mathod is to find out all value expression functions with a specific name
   *
   * @param functionsList
   * @param targetFunctionName
   *          all upper case should be used. target function name input is different from SYS*. For example: it can be CURRENT DATE,
   *          CURRENTDATE, SYSFUN.CURRENT DATE, SYSFUN.TIMESTAMPDIFF?
   * @return
   */
  public static List<ValueExpressionFunction> findVEFunctionsWithName(List<ValueExpressionFunction> functionsList, String targetFunctionName)
  {
    String METHOD_NAME = "findVEFunctionsWithName";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    // The result is null, not an empty list, when no function matches.
    List<ValueExpressionFunction> matchingFuncList = null;
    for (ValueExpressionFunction function : functionsList)
    {
      if (isFunctionWithName(function, targetFunctionName))
      {
        if (matchingFuncList == null) matchingFuncList = new ArrayList<ValueExpressionFunction>();
        matchingFuncList.add(function);
      }
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return matchingFuncList;
  }

  /**
   * Build a Dummy Table correlation by building a SQL on the ModelHelper, then build a QueryModel and pick the Table Correlation
   *
   * @param baseTableName
   * @param tableCorrName
   * @return
   * @throws DSOEException
   */
  public static TableCorrelation buildTableCorrelation(String baseTableName, String tableCorrName)
  throws DSOEException
  {
    String METHOD_NAME = "buildTableCorrelation";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, baseTableName + " AS " + tableCorrName);

    // The statement built here is "SELECT 1 FROM <table> AS <corr>". For example, schema S, table
    // T and correlation X give "SELECT 1 FROM S.T AS X". Only the correlation of the first FROM
    // entry is returned.
    String fakeStatement = "SELECT 1 FROM " + baseTableName + " AS " + tableCorrName;
    //注：建了一个假的SQL,配合下面的ModelHelper.generateQueryModel(fakeStatement, true)
    QueryStatement queryStmt = null;
    try
    {
      // parse the sql query into a query model
      queryStmt = ModelHelper.generateQueryModel(fakeStatement, true);
    }
    catch (ParseFailureException e)
    {
      ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, fakeStatement + "can not be parsed by Data Studio ParseManager.");
      // A parse failure is recorded in the trace and results in null rather than an exception.
      queryStmt = null;
    }

    TableCorrelation tabCorrName4QueryModel = null;
    if (queryStmt != null)
    {
      // the statement can be built upon QuerySelectStatement model native.
      QuerySelectStatement resultObject = (QuerySelectStatement) queryStmt;
      QuerySelect select = (QuerySelect) resultObject.getQueryExpr().getQuery();
      EList fromClause = select.getFromClause();
      if (fromClause != null && !fromClause.isEmpty())
      {
        Object table = fromClause.get(0);
        if (table instanceof TableInDatabase)
        {
          tabCorrName4QueryModel = ((TableInDatabase) table).getTableCorrelation();
        }
      }
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
    // The result is null when the statement cannot be parsed or when the first FROM entry is not a
    // table in the database.
    return tabCorrName4QueryModel;
  }

  /**
   * build the Query Value Expression through ParseManager
   *
   * @param selectWithExpr,
   *          valid sql statement with basic data types such as integer, char, date and well known functions , such as SELECT sale_date +
   *          current date*3 month FROM T1. that can be handled by Data Studio ParseManager.
   * @return QueryValueExpression instance that can be used to make statistical queries upon DataStudio model
   */
  public static QueryValueExpression buildExpression(String selectWithExpr)
  throws DSOEException
  {
    String METHOD_NAME = "buildExpression";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, selectWithExpr);

    QueryValueExpression valueExpr = null;
    QueryStatement queryStmt = null;
    try
    {
      // parse the sql query into a query model
      queryStmt = ModelHelper.generateQueryModel(selectWithExpr, true);
    }
    catch (ParseFailureException e)
    {
      ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, selectWithExpr + "can not be parsed by Data Studio ParseManager.");
      queryStmt = null;
    }

    if (queryStmt != null)
    {
      // the statement can be built upon QuerySelectStatement model native.
      QuerySelectStatement resultObject = (QuerySelectStatement) queryStmt;
      QuerySelect select = (QuerySelect) resultObject.getQueryExpr().getQuery();
      EList selectClause = select.getSelectClause();
      if (selectClause != null && !selectClause.isEmpty())
      {
        // Only the first select item is used. For example, "SELECT a + 1, b FROM T1" yields the
        // expression "a + 1". A parse failure returns null.
        Object expr = selectClause.get(0);
        if (expr instanceof ResultColumn)
        {
          valueExpr = ((ResultColumn) expr).getValueExpr();
        }
      }
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
    return valueExpr;
  }

  /**
   * Modify the existing TableCorrelation information for a TableInDatabase object. If the table has no table correlation yet, a new one
   * is built; if useTableCorrName is false, the existing table correlation is erased.
   *
   * @param tabInDB
   * @param newTabCorrName
   * @param useTableCorrName
   * @return true if modification is successful and fallse otherwise
   */
  public static boolean modifyTableCorrNameOnQueryModel(TableInDatabase tabInDB, String newTabCorrName, boolean useTableCorrName)
  {
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "want to modify table corr name to: " + newTabCorrName);
    boolean result = false;
    if (tabInDB == null)
    {
      ModelHelperTraceLogger.traceError(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "tabInDB is null");
      return false;
    }

    // Renaming requires a non-blank name. Erasing ignores the name entirely.
    if (useTableCorrName && (newTabCorrName == null || newTabCorrName.trim().equals("")))
    {
      ModelHelperTraceLogger.traceError(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "invalid input");
      return false;
    }

    TableCorrelation tabCorrName4QueryModel = tabInDB.getTableCorrelation();

    if (useTableCorrName)
    {
      if (tabCorrName4QueryModel != null)
      {
        String originalName = tabCorrName4QueryModel.getName();
        // The existing correlation is renamed in place only when the trimmed names differ. The
        // method returns true even when nothing changed.
        if (!originalName.trim().equals(newTabCorrName.trim()))
        {
          tabCorrName4QueryModel.setName(newTabCorrName);
        }

        result = true;

        ModelHelperTraceLogger.traceInfo(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "set newTabCorrName: " + newTabCorrName);
      }
      else
      {
        // try to make a dummy table correlation
        String baseTableName = ExpressionHelper.getFullyQualifiedTableName(tabInDB);
        TableCorrelation dummyTableCorrName = null;
        try
        {
          dummyTableCorrName = buildTableCorrelation(baseTableName, newTabCorrName);
        }
        catch (DSOEException e)
        {
          ModelHelperTraceLogger.traceException(e, CLASS_NAME, "modifyTableCorrNameOnQueryModel", "fail to make a dummy table corr name.");
          result = false;
        }
        if (dummyTableCorrName != null)
        {
          ModelHelperTraceLogger.traceInfo(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "successfully created a new table corr name: " + dummyTableCorrName.getName());
        }
        // The newly built correlation is attached only when its name equals the requested name
        // exactly. Otherwise the method returns false and the table is left unchanged.
        if (dummyTableCorrName != null && dummyTableCorrName.getName() != null && dummyTableCorrName.getName().equals(newTabCorrName))
        {
          tabInDB.setTableCorrelation(dummyTableCorrName);
          result = true;
        }
      }
    }
    else
    {
      // will erase the table correlation
      if (tabCorrName4QueryModel != null)
      {
        // When there is no correlation to erase, the method returns false, even though the trace
        // still records an erase.
        tabInDB.setTableCorrelation(null);
        result = true;
      }

      ModelHelperTraceLogger.traceInfo(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "Erase existing table corr name");
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "exit");
    return result;
  }

  public static boolean isSimpleFunctionExpression(QueryValueExpression expr, boolean allowFunction, boolean allowColumn)
  {
    String METHOD_NAME = "isSimpleFunctionExpression(QueryValueExpression expr,\tboolean allowFunction, boolean allowColumn)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    boolean simpleUse = false;
    // only a function whose arguments are all simple is thought of as simple
        if (expr instanceof ValueExpressionFunction)
        {
            if (allowFunction)
            {
                ValueExpressionFunction funcExpr = (ValueExpressionFunction) expr;
                List argList = funcExpr.getParameterList();
                for (int i = 0; i < argList.size(); i++)
                {
                    QueryValueExpression argument = (QueryValueExpression) argList.get(i);
                    // a function, with simple argument can be thought as simple, the argument is not able to become a function
                    simpleUse = isSimpleExpression(argument, false, allowColumn);
                    if (simpleUse == false) break;
                }
            }
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return simpleUse;
    }
}
