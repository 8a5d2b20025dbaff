/*
 * Static helpers for query-rewrite rules that work on the SQL query model. Most of them split
 * WHERE clauses and explicit JOIN ... ON conditions into their top-level AND terms, then keep the
 * terms whose columns reach at least two distinct tables of a given table list. That table list is
 * either a from clause or the tables of a join tree. The join test (isJoinPredicate) is shared by
 * every collector and relies on the private table-lookup helpers below it. The rest of the class
 * gathers function calls from predicates, builds rule warnings, renders model objects back to SQL
 * text, and forms schema.table.column names.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.exception.AnnotationCoreException;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriterConfig;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.rewrite.QALUWSourceWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class QRRoutine
{

  /**
   * Passed as the class name to every QRTracer call in this class.
   */
  private static final String CLASS_NAME = QRRoutine.class.getName();

  /**
   * Flattens a condition tree into its leaf predicates, in left-to-right order, descending through
   * both AND and OR combinations and through parentheses alike. A null condition adds nothing. Any
   * condition that is not nested, combined or a Predicate throws a RuntimeException, so callers
   * must pass only these three kinds.
   */
  static void getAllPredicatesWithoutPushDownNot(QuerySearchCondition condition, List<Predicate> predicateList)
  {
    if (condition == null)
      return;
    if (condition instanceof SearchConditionNested)
    {
      SearchConditionNested nested = (SearchConditionNested) condition;
      getAllPredicatesWithoutPushDownNot(nested.getNestedCondition(), predicateList);
    } else if (condition instanceof SearchConditionCombined)
    {
      SearchConditionCombined searchcond = (SearchConditionCombined) condition;
      getAllPredicatesWithoutPushDownNot(searchcond.getLeftCondition(), predicateList);
      getAllPredicatesWithoutPushDownNot(searchcond.getRightCondition(), predicateList);
    } else if (condition instanceof Predicate)
    {
      Predicate predicate = (Predicate) condition;
      predicateList.add(predicate);

    } else
    {
      throw new RuntimeException("QA Unsupport QuerySearchCondition");
    }
  }

  /**
   * Returns an empty list for a null clause, so callers can loop over the result without a null
   * check. Otherwise it returns PredicateHelper's AND breakdown. Callers accept both Predicate and
   * SearchConditionCombined elements, the latter being an OR group kept whole.
   */
  public static List<QuerySearchCondition> getAllBTAfterPushDownNot(QuerySearchCondition whereClause)
    throws UnknownObjectException
  {
    if (whereClause == null)
      return new ArrayList<QuerySearchCondition>();

    List<QuerySearchCondition> bts = PredicateHelper.getPredicatesBreakDownAND(whereClause);
    return bts;
  }

  /**
   * A condition counts as a join predicate when its columns reach at least two distinct tables
   * that are also in the given table list. For example, T1.A = T2.B with a list of [T1, T2] yields
   * two tables, so the result is true. T1.A = 5 yields one table, and T1.A = T3.C with T3 absent
   * from the list keeps only T1; both of those return false.
   */
  static boolean isJoinPredicate(QuerySearchCondition searchCondition, List<TableReference> fromClause)
  {
    // get all table references from valueexpr of searchCondition
    List<TableExpression> refTables = getRefTableInPredicate(searchCondition);
    // A null result means the condition has no columns, and fewer than two tables can never join,
    // so the list check is skipped.
    if (refTables == null || refTables.size() < 2)
      return false;
    else
    {
      //FIXME: why we need check subquery table.
      List<TableExpression> toBeRemoved = new ArrayList<TableExpression>();
      for (int i = 0; i < refTables.size(); i++)
      {
        TableExpression refTab = refTables.get(i);
        // Tables from outer or inner query levels are dropped here, so a correlated reference does
        // not turn a local filter into a join.
        if (!refTabInCurrentFromClause(refTab, fromClause))
          toBeRemoved.add(refTab);
      }
      // The tables to drop are collected first and removed afterwards, because removing inside the
      // indexed loop would skip the element that shifts into the removed slot.
      refTables.removeAll(toBeRemoved);

      if (refTables.size() > 1)
      {
        // BETWEEN has a subject expression and two bounds. Even when the bounds reach two local
        // tables, the predicate is rejected unless the subject itself references a local table.
        if (searchCondition instanceof PredicateBetween)
        // BTW use value expr, need check left expr is in current from clause 
        {
          PredicateBetween btw = (PredicateBetween) searchCondition;
          if (!refTabInCurrentTableList(btw.getLeftValueExpr(), fromClause))
            return false;
        }
        return true;
      }
      else
        return false;
    }
  }

  /**
   * Returns true as soon as any table found in the expression matches the list. An expression
   * without column references yields an empty list and therefore returns false.
   */
  private static boolean refTabInCurrentTableList(QueryValueExpression leftValueExpr, List<TableReference> currentTabRefList)
  {
    List<TableReference> tabRefs = getAllTabRefsInExpression(leftValueExpr);
    if (tabRefs == null || tabRefs.size() == 0)
      return false;
    else
    {
      Iterator<TableReference> iter = tabRefs.iterator();
      while (iter.hasNext())
      {
        TableReference tableRef = iter.next();
        if (refTabInCurrentFromClause(tableRef, currentTabRefList))
          return true;
      }
      return false;
    }
  }

  /**
   * Only parentheses, binary combinations and plain columns are walked. Function calls, literals
   * and any other expression kinds contribute no tables. A column adds its TableInDatabase, which
   * may be null; the later lookup treats null as not found.
   */
  private static List<TableReference> getAllTabRefsInExpression(QueryValueExpression valueExpr)
  {
    List<TableReference> tabRefs = new ArrayList<TableReference>();
    if (valueExpr instanceof ValueExpressionNested)
    {
      QueryValueExpression nested = ((ValueExpressionNested) valueExpr).getNestedValueExpr();
      tabRefs.addAll(getAllTabRefsInExpression(nested));
    } else if (valueExpr instanceof ValueExpressionCombined)
    {
      QueryValueExpression leftV = ((ValueExpressionCombined) valueExpr).getLeftValueExpr();
      QueryValueExpression rightV = ((ValueExpressionCombined) valueExpr).getRightValueExpr();
      tabRefs.addAll(getAllTabRefsInExpression(leftV));
      tabRefs.addAll(getAllTabRefsInExpression(rightV));
    } else if (valueExpr instanceof ValueExpressionColumn)
    {
      ValueExpressionColumn col = (ValueExpressionColumn) valueExpr;
      tabRefs.add(col.getTableInDatabase());
    }
    return tabRefs;
  }

  /**
   * Matches either a list entry itself or the direct left or right side of a joined-table entry. A
   * table buried deeper inside a join tree is not matched by this check. A null table is never
   * found.
   */
  private static boolean refTabInCurrentFromClause(TableReference refTable, List<TableReference> fromClause)
  {
    if (refTable == null)
      return false;

    for (int i = 0; i < fromClause.size(); i++)
    {
      TableReference fromTable = fromClause.get(i);
      if (refTable.equals(fromTable))
        return true;

      if (fromTable instanceof TableJoined)
      {
        TableJoined tj = (TableJoined) fromTable;
        if (refTable.equals(tj.getTableRefLeft()) || refTable.equals(tj.getTableRefRight()))
          return true;
      }
    }
    return false;
  }

  /**
   * Returns null, not an empty list, when the condition has no columns; isJoinPredicate relies on
   * this null check. The list keeps each table expression once, in the order its first column
   * appears.
   */
  static List<TableExpression> getRefTableInPredicate(QuerySearchCondition searchCondition)
  {

    List<ValueExpressionColumn> columns = PredicateHelper.getAllColumns(searchCondition);
    if (columns.size() == 0)
      return null;

    List<TableExpression> refTables = new ArrayList<TableExpression>();
    for (int i = 0; i < columns.size(); i++)
    {
      ValueExpressionColumn col = columns.get(i);
      TableExpression refTable = col.getTableExpr();
      // Because duplicateTableRefInList reports false for null, a column with no table expression
      // adds a null entry every time it occurs.
      if (!duplicateTableRefInList(refTable, refTables))
        refTables.add(refTable);

    }
    return refTables;
  }

  /**
   * Matching uses equals on the model objects, so two references count as duplicates only when the
   * model reports them equal.
   */
  static boolean duplicateTableRefInList(TableExpression refTable, List<TableExpression> refTables)
  {
    if (refTable == null)
      return false;

    for (int i = 0; i < refTables.size(); i++)
    {
      TableReference member = refTables.get(i);
      if (refTable.equals(member))
        return true;
    }
    return false;
  }

  /**
   * Only a basic comparison whose operator is '=' qualifies. LIKE, BETWEEN, IS NULL and every
   * other predicate type return false.
   */
  static boolean isEqualPredicate(Predicate predicate)
  {
    if (predicate instanceof PredicateBasic)
    {
      PredicateBasic pb = (PredicateBasic) predicate;
      if (pb.getComparisonOperator().equals(PredicateComparisonOperator.EQUAL_LITERAL))
        return true;
      else
        return false;
    }
    return false;
  }

  /**
   * True only when both sides of a basic comparison are a column, optionally wrapped in any number
   * of parentheses, as in T1.A = (T2.B). Expressions such as T1.A + 1 = T2.B fail this test.
   */
  static boolean isNeatTwoColPredicate(Predicate predicate)
  {
    if (predicate instanceof PredicateBasic)
    {
      PredicateBasic pb = (PredicateBasic) predicate;
      if ((pb.getLeftValueExpr() instanceof ValueExpressionColumn || isNestedColumn(pb.getLeftValueExpr()))
        && (pb.getRightValueExpr() instanceof ValueExpressionColumn || isNestedColumn(pb.getRightValueExpr())))
      {
        return true;
      } else
        return false;
    }
    return false;
  }

  /**
   * Check the join predicates in current SubQuery level
   * 
   * @param fromClause
   * @param whereClause
   * @return
   * @throws UnknownObjectException
   */

  static ArrayList<PredicateBasic> getAllEqualJoinPredicatesInSubSelect(List<TableReference> fromClause, QuerySearchCondition whereClause)
    throws UnknownObjectException
  {
    // Three filters are applied in order: the predicate spans two local tables, uses '=', and
    // compares plain columns. OR groups are never collected here, because only Predicate elements
    // are tested.
    final String METHOD_NAME = "getAllEqualJoinPredicatesInSubSelect"; //$NON-NLS-1$

    // get predicate list after push down NOT.
    List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
    // Replaces the empty list created on the line above; the AND breakdown returns a fresh list,
    // or an empty one for a null clause.
    predicateList = getAllBTAfterPushDownNot(whereClause);

    ArrayList<PredicateBasic> euqalJoinPredicates = new ArrayList<PredicateBasic>();
    for (int i = 0; i < predicateList.size(); i++)
    {
      if (predicateList.get(i) instanceof Predicate)
      {
        Predicate predicate = (Predicate) predicateList.get(i);
        //  check if a predicate is join predicate.
        //  if yes, it is candidate.
        //  Check if predicate has equal operator. 
        //  if yes, it is right one.
        if (isJoinPredicate(predicate, fromClause) && isEqualPredicate(predicate) && isNeatTwoColPredicate(predicate))
        {
          // The cast holds because isEqualPredicate only returns true for a PredicateBasic.
          euqalJoinPredicates.add((PredicateBasic) predicate);
          QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** Equal-Join predicate:" + predicate.getSQL()); //$NON-NLS-1$
        }

      }

    }

    return euqalJoinPredicates;
  }

  /**
   * Check the join predicates in current SubQuery level
   * 
   * @param allTablesRef
   * @param whereClause
   * @return
   * @throws UnknownObjectException
   * @throws QueryRewriteLUWException 
   */
  static ArrayList<QuerySearchCondition> getAllJoinPredicatesInSubSelect(List<TableReference> allTablesRef, QuerySearchCondition whereClause)
    throws QueryRewriteLUWException, UnknownObjectException
  {
    // Unlike the equal-join variant, this keeps any join predicate, whatever its operator, and
    // also keeps whole OR groups whose columns together span two listed tables.
    final String METHOD_NAME = "getAllJoinPredicatesInSubSelect"; //$NON-NLS-1$

    // get predicate list after push down NOT and break down AND.
    List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
    predicateList = getAllBTAfterPushDownNot(whereClause);

    ArrayList<QuerySearchCondition> joinPredicates = new ArrayList<QuerySearchCondition>();
    for (int i = 0; i < predicateList.size(); i++)
    {
      if (predicateList.get(i) instanceof Predicate)
      {
        Predicate predicate = (Predicate) predicateList.get(i);
        //  check if a predicate is join predicate.
        //  if yes, it is candidate.
        if (isJoinPredicate(predicate, allTablesRef))
        {
          joinPredicates.add(predicate);
          QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** Join predicate:" + predicate.getSQL()); //$NON-NLS-1$
        }
      }
      // handle OR predicate
      else if (predicateList.get(i) instanceof SearchConditionCombined)
      {
        QuerySearchCondition orPredicate = predicateList.get(i);
        // The whole OR group is tested as one condition, so its columns from every branch count
        // toward the two-table requirement.
        if (isJoinPredicate(orPredicate, allTablesRef))
        {
          joinPredicates.add(orPredicate);
          QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** Join predicate:" + orPredicate.getSQL()); //$NON-NLS-1$
        }
      }
    }
    return joinPredicates;
  }

  /**
   * Gathers the AND terms of the ON condition of each TableJoined that StatementHelper reaches
   * from the given join. No join-predicate filtering is applied here.
   */
  static List<QuerySearchCondition> getAllBTInExplicitJoinCondition(TableJoined topLevelTableJoined)
    throws UnknownObjectException
  {
    List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
    Iterator<TableJoined> allLevelTableJoined = StatementHelper.getReferencesRecursively(topLevelTableJoined, TableJoined.class)
      .iterator();
    while (allLevelTableJoined.hasNext())
    {
      TableJoined tj = allLevelTableJoined.next();
      predicateList.addAll(getAllBTAfterPushDownNot(tj.getJoinCondition()));
    }
    return predicateList;
  }

  /**
   * Check the join predicates in the given TableJoined and its nested joins
   * 
   * @param topLevelTableJoined
   * @return
   * @throws UnknownObjectException
   */
  static ArrayList<QuerySearchCondition> getAllJoinPredicatesInTableJoined(TableJoined topLevelTableJoined)
    throws UnknownObjectException
  {
    // Join tables come from the explicit join tree only, not from the enclosing from clause. A
    // predicate in an ON clause that references a table outside this tree therefore loses that
    // table in the count.
    final String METHOD_NAME = "getAllJoinPredicatesInTableJoined"; //$NON-NLS-1$

    //  The method considered explicit join syntax
    List<TableReference> allExplicitJoinTables = ModelHelper.getAllExplicitJoinTables(topLevelTableJoined);

    // get predicate list after push down NOT.
    List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
    Iterator<TableJoined> allLevelTableJoined = StatementHelper.getReferencesRecursively(topLevelTableJoined, TableJoined.class)
      .iterator();
    while (allLevelTableJoined.hasNext())
    {
      TableJoined tj = allLevelTableJoined.next();
      // A join with no ON condition passes null, which the AND breakdown turns into an empty list.
      predicateList.addAll(getAllBTAfterPushDownNot(tj.getJoinCondition()));
    }

    ArrayList<QuerySearchCondition> joinPredicates = new ArrayList<QuerySearchCondition>();
    for (int i = 0; i < predicateList.size(); i++)
    {
      if (predicateList.get(i) instanceof Predicate)
      {
        Predicate predicate = (Predicate) predicateList.get(i);
        //  check if a predicate is join predicate.
        //  if yes, it is candidate.
        if (isJoinPredicate(predicate, allExplicitJoinTables))
        {
          joinPredicates.add(predicate);
          QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** Join predicate:" + predicate.getSQL()); //$NON-NLS-1$
        }
      }
      // handle OR predicate
      else if (predicateList.get(i) instanceof SearchConditionCombined)
      {
        QuerySearchCondition orPredicate = predicateList.get(i);
        if (isJoinPredicate(orPredicate, allExplicitJoinTables))
        {
          joinPredicates.add(orPredicate);
          QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** Join predicate:" + orPredicate.getSQL()); //$NON-NLS-1$
        }
      }
    }

    return joinPredicates;
  }

  /**
   * get all Top level TableJoined. 
   * 
   * @param querySelect
   * @return
   */
  static List<TableJoined> getAllTopLevelTableJoined(QueryStatement querySelect)
  {
    // A joined table is top level when no enclosing TableJoined is found by walking up its
    // containers. Each nested join is therefore left out, and only the roots of join trees are
    // returned.
    List<TableJoined> topLevelTableJoined = new ArrayList<TableJoined>();
    List<TableJoined> allTableJoined = ModelHelper.getAllTableJoined(querySelect);
    for (int i = 0; i < allTableJoined.size(); i++)
    {
      TableJoined tableJoined = allTableJoined.get(i);
      // find top TableJoined.  The top TableJoined has no parent TableJoined.
      SQLQueryObject parentTableJoined = StatementHelper.getEContainerRecursively(tableJoined, TableJoined.class);
      if (parentTableJoined == null)
        topLevelTableJoined.add(tableJoined);
    }

    return topLevelTableJoined;
  }

  /**
   * get all Top level TableJoined in a sub Query(excluding other Query,eg.UnionQuery) . 
   * 
   * @param querySelect
   * @return
   */
  static List<TableJoined> getAllTopLevelTableJoinedInSubQuery(QuerySelect querySelect)
  {
    List<TableJoined> topLevelTableJoined = new ArrayList<TableJoined>();
    // Same root test as above, but the candidates come from ModelHelper's subquery-scoped search.
    List<TableJoined> allTableJoined = ModelHelper.getAllTableJoinedInSubquery(querySelect);
    for (int i = 0; i < allTableJoined.size(); i++)
    {
      TableJoined tableJoined = allTableJoined.get(i);
      // find top TableJoined.  The top TableJoined has no parent TableJoined.
      SQLQueryObject parentTableJoined = StatementHelper.getEContainerRecursively(tableJoined, TableJoined.class);
      if (parentTableJoined == null)
        topLevelTableJoined.add(tableJoined);
    }

    return topLevelTableJoined;
  }

  /**
   * Collect the join conditions of the TableJoined and its nested TableJoined
   * that are join predicates. 
   * 
   * @param tj
   * @return
   */
  static List<QuerySearchCondition> getAllJoinConditions(TableJoined tj)
  {
    // Each ON condition is tested whole, not split on AND. It is checked against the tables of its
    // own nested join only, so a condition qualifies only if it reaches two tables inside that
    // join's subtree.
    List<QuerySearchCondition> joinConditions = new ArrayList<QuerySearchCondition>();
    Iterator<TableJoined> ntjs = StatementHelper.getReferencesRecursively(tj, TableJoined.class).iterator();
    while (ntjs.hasNext())
    {
      TableJoined ntj = ntjs.next();
      if (isJoinPredicate(ntj.getJoinCondition(), ModelHelper.getAllExplicitJoinTables(ntj)))
        joinConditions.add(ntj.getJoinCondition());
    }
    return joinConditions;
  }

  /**
   * Check if the valueExpr contains a ValueExpressionColumn and if the valueExpr is ValueExpressionNested. 
   * 
   * @param valueExpr
   * @return
   */
  private static boolean isNestedColumn(QueryValueExpression valueExpr)
  {
    // Returns true for a column under any depth of parentheses, such as ((T1.A)). A bare column
    // returns false, because only nested expressions are examined; callers test for the plain
    // column case separately.
    if (valueExpr instanceof ValueExpressionNested)
    {
      QueryValueExpression nestV = ((ValueExpressionNested) valueExpr).getNestedValueExpr();
      if (nestV instanceof ValueExpressionColumn)
        return true;
      else
        return isNestedColumn(nestV);
    } else
      return false;
  }

  /**
   * get the nested value expression
   * 
   * @param valueExpr
   * @return
   */
  static ValueExpressionColumn getNestedValueExpressionColumn(QueryValueExpression valueExpr)
  {
    // Strips any number of parentheses and returns the column inside, or null when the innermost
    // expression is not a column.
    if (valueExpr instanceof ValueExpressionColumn)
    {
      return (ValueExpressionColumn) valueExpr;
    } else if (valueExpr instanceof ValueExpressionNested)
    {
      QueryValueExpression nestV = ((ValueExpressionNested) valueExpr).getNestedValueExpr();
      return getNestedValueExpressionColumn(nestV);
    } else
      return null;

  }

  // This is to get all equal join predicates in the given TableJoined and its nested joins.
  static ArrayList<PredicateBasic> getAllEqualJoinPredicatesInTableJoined(TableJoined topLevelTableJoined)
    throws UnknownObjectException
  {
    // Same filters as the sub-select equal-join collector, applied to the ON conditions of the
    // whole join tree and checked against its explicit join tables.
    final String METHOD_NAME = "getAllEqualJoinPredicatesInTableJoined"; //$NON-NLS-1$

    //  The method considered explicit join syntax
    List<TableReference> allExplicitJoinTables = ModelHelper.getAllExplicitJoinTables(topLevelTableJoined);

    // get predicate list after push down NOT.
    List<QuerySearchCondition> predicateList = new ArrayList<QuerySearchCondition>();
    Iterator<TableJoined> allLevelTableJoined = StatementHelper.getReferencesRecursively(topLevelTableJoined, TableJoined.class)
      .iterator();
    while (allLevelTableJoined.hasNext())
    {
      TableJoined tj = allLevelTableJoined.next();
      predicateList.addAll(getAllBTAfterPushDownNot(tj.getJoinCondition()));
    }

    ArrayList<PredicateBasic> euqalJoinPredicates = new ArrayList<PredicateBasic>();
    for (int i = 0; i < predicateList.size(); i++)
    {
      if (predicateList.get(i) instanceof Predicate)
      {
        Predicate predicate = (Predicate) predicateList.get(i);
        //  check if a predicate is join predicate.
        //  if yes, it is candidate.
        //  Check if predicate has equal operator. 
        //  if yes, it is right one.
        if (isJoinPredicate(predicate, allExplicitJoinTables) && isEqualPredicate(predicate) && isNeatTwoColPredicate(predicate))
        {
          euqalJoinPredicates.add((PredicateBasic) predicate);
          QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** Equal-Join predicate:" + predicate.getSQL()); //$NON-NLS-1$
        }

      }

    }
    return euqalJoinPredicates;
  }

  /**
   * Retrieve all the value expression functions from a Predicate
   * @param predicate Predicate
   * @return All ValueExpressionFunction 
   */
  public static List<ValueExpressionFunction> getAllVEFunctionsInPredicate(Predicate predicate)
  {
    // Functions are collected from every operand of the four supported predicate types. Other
    // predicate types, such as IN or EXISTS, yield an empty list. A null predicate also yields an
    // empty list, after an error trace.
    String METHOD_NAME = "getAllVEFunctionsInPredicate";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

    List<ValueExpressionFunction> functions = new ArrayList<ValueExpressionFunction>();
    if (predicate == null)
    {
      QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Given input predicate is null.");
      return functions;
    } else if (predicate instanceof PredicateBasic)
    {
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateBasic) predicate).getLeftValueExpr()));
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateBasic) predicate).getRightValueExpr()));
      return functions;
    } else if (predicate instanceof PredicateLike)
    {
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateLike) predicate).getMatchingValueExpr()));
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateLike) predicate).getPatternValueExpr()));
      // The escape operand is included too; what ExpressionHelper returns for a LIKE without
      // ESCAPE depends on its handling of a null expression.
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateLike) predicate).getEscapeValueExpr()));
      return functions;
    } else if (predicate instanceof PredicateBetween)
    {
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateBetween) predicate).getLeftValueExpr()));
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateBetween) predicate).getRightValueExpr1()));
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateBetween) predicate).getRightValueExpr2()));
      return functions;
    } else if (predicate instanceof PredicateIsNull)
    {
      functions.addAll(ExpressionHelper.getAllVEFunctionsInQueryValueExpression(((PredicateIsNull) predicate).getValueExpr()));
      return functions;
    }
    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
    return functions;
  }

  /**
   * Retrieve all the value expression functions from a QuerySearchCondition
   * @param condition QuerySearchCondition
   * @return All ValueExpressionFunction 
   */
  public static List<ValueExpressionFunction> getAllVEFunctionsInQuerySearchCondition(QuerySearchCondition condition)
  {
    // Walks AND/OR combinations and parentheses down to the leaf predicates, and appends their
    // function lists in left-to-right order. Any other condition kind, or null, adds nothing.
    String METHOD_NAME = "getAllVEFunctionsInQuerySearchCondition";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
    List<ValueExpressionFunction> functions = new ArrayList<ValueExpressionFunction>();
    if (condition instanceof SearchConditionCombined)
    {
      SearchConditionCombined combinedCond = (SearchConditionCombined) condition;
      functions.addAll(getAllVEFunctionsInQuerySearchCondition(combinedCond.getLeftCondition()));
      functions.addAll(getAllVEFunctionsInQuerySearchCondition(combinedCond.getRightCondition()));
    } else if (condition instanceof SearchConditionNested)
    {
      QuerySearchCondition nestedCond = PredicateHelper.unnestSearchCondtition(condition);
      functions.addAll(getAllVEFunctionsInQuerySearchCondition(nestedCond));
    } else if (condition instanceof Predicate)
    {
      functions.addAll(getAllVEFunctionsInPredicate((Predicate) condition));
    }
    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
    return functions;
  }

  /**
   * Returns false for null, empty or whitespace-only text, and true otherwise.
   */
  public static boolean validateToken(String token)
  {
    boolean isValid = false;
    if (token == null || token.trim().equals("")) {
      isValid = false;
    } else {
      isValid = true;
    }
    return isValid;
  }

  /**
   * Returns null, after an error trace, when the rule or message is missing or the line-number
   * array is empty. Otherwise it copies the rule's explanation, name, type and severity into a new
   * warning, together with the message and line numbers.
   */
  public static QueryRewriteWarningImpl generateWarning(QueryRewriteRule rule, OSCMessage msg, int[] startEndLineNumbers)
  {
    String METHOD_NAME = "QueryRewriteWarningImpl generateWarning(QueryRewriteRule rule, OSCMessage msg, int[] startEndLineNumbers)";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
    if (rule == null) {
      QRTracer.traceError(CLASS_NAME, METHOD_NAME, "No warning will be generated because the given rule is null.\n");
      return null;
    }
    if (msg == null) {
      QRTracer.traceError(CLASS_NAME, METHOD_NAME, "No warning will be generated because the given message is null.\n");
      return null;
    }
    if (startEndLineNumbers.length == 0) {
      QRTracer.traceError(CLASS_NAME, METHOD_NAME, "No warning will be generated because there is no start or end line number.\n");
      return null;
    }
    QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();
    warning.setExplanation(rule.getExplanation());
    warning.setLineNumbers(startEndLineNumbers);
    warning.setMessage(msg);
    warning.setRuleName(rule.getName());
    warning.setRuleType(rule.getRuleType());
    warning.setWarningSeverity(rule.getWarningSeverity());
    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
    return warning;
  }

  /**
   * True only when the function has at least two parameters and every parameter after the first
   * matches the first. For example, COALESCE(A, A) gives true, and COALESCE(A, B) gives false. A
   * function with zero or one parameter, or a null function, gives false.
   */
  public static boolean containSameParameters(ValueExpressionFunction function)
  {
    String METHOD_NAME = "containSameParameters(ValueExpressionFunction function)";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
    boolean allParamsSame = false;
    if (function != null) {
      List<?> paramList = function.getParameterList();
      if ((paramList != null) && (paramList.size() > 1))
      {
        Iterator<?> paramListIter = paramList.iterator();
        QueryValueExpression firstParam = (QueryValueExpression) paramListIter.next();
        while (paramListIter.hasNext())
        {
          QueryValueExpression param = (QueryValueExpression) paramListIter.next();
          // Each parameter is compared with the first one rather than with its neighbour. Equality
          // is transitive, so this is enough to show that all parameters match.
          if (ExpressionHelper.isSameExpression(firstParam, param))
          {
            allParamsSame = true;
          } else {
            allParamsSame = false;
            // The first mismatch ends the loop, so a later match cannot set the flag back to true.
            break;
          }
        }
      }
    }
    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
    return allParamsSame;
  }

  /**
   * 
   * This method gets the rewrite SQL for the given SQLQueryObject.  It is
   * intended to be used for getting the portion of the SQL to be rewritten by
   * QA rules.
   * 
   * It is not the rewrite version of the entire SQL.
   * 
   * @param queryObject
   * @return
   */
  public static String getRewriteSQL(SQLQueryObject queryObject)
  {
    String METHOD_NAME = "getRewriteSQL(SQLQueryObject queryObject)";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
    
    StringBuffer sb = new StringBuffer();
    String rewriteText = "";

    // A copy of the default writer configuration is used, so settings applied by the QA writer do
    // not leak into the shared defaults.
    DSOESQLSourceWriterConfig srcConfig = DSOESQLSourceWriterConfig.copyDefaultConfig();
    QALUWSourceWriter qaRewriteWriter = new QALUWSourceWriter(srcConfig);

    List<AnnotateLineValue> lines = null;

    try
    {
      lines = qaRewriteWriter.getSQL(queryObject);

      Iterator<AnnotateLineValue> it = lines.iterator();
      while (it.hasNext())
      {
        AnnotateLineValue line = it.next();

        sb.append(line.getText());

        // A newline is placed between lines but not after the last one, so a one-line result
        // carries no trailing newline.
        if (it.hasNext())
        {
          sb.append(FormatConst.NEW_LINE_STRING);
        }
      }
      rewriteText = sb.toString();
      QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Rewrite text = " + rewriteText);
    }
    catch (AnnotationCoreException ace)
    {
      // On a formatting failure the error is traced with the object's source snippet, and the
      // method returns an empty string instead of throwing. Callers must therefore treat an empty
      // string as failure.
      QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Problem occurred during rewrite of: \n" + queryObject.getSourceInfo().getSourceSnippet());
      QRTracer.traceException(ace, CLASS_NAME, "getRewriteSQL(SQLQueryObject)", ace.getMessage());
    }
    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
    return rewriteText;
  }
  
  /**
   * Generate the SQL text in a single line from the given SQLQueryObject.
   * 
   * @param object
   *          SQLQueryObject
   * @return the text of the SQLQueryObject in a single line
   */
  public static String getSQLSingleLine(SQLQueryObject object)
  {
    String text = "";
    // Uses the general SQL writer rather than the QA rewrite writer, so the text follows the
    // default formatting.
    DSOESQLSourceWriterConfig srcConfig = DSOESQLSourceWriterConfig.copyDefaultConfig();
    IDSOESQLSourceWriter dsoeWriterForLUW = new DSOESQLSourceWriter(srcConfig);
    List<AnnotateLineValue> lines = null;
    try {
      lines = dsoeWriterForLUW.getSQL(object);
      StringBuffer sb = new StringBuffer();
      Iterator<AnnotateLineValue> it = lines.iterator();
      while (it.hasNext()) {
        AnnotateLineValue line = it.next();
        // Trimming each line and joining with single spaces removes the indentation. For example,
        // lines "SELECT A" and "  FROM T" become "SELECT A FROM T". On failure the method returns
        // an empty string.
        sb.append(line.getText().trim());
        if (it.hasNext()) {
          sb.append(FormatConst.SPACE_STRING);
        }
      }
      text = sb.toString();
    }
    catch (AnnotationCoreException ace) {
      QRTracer.traceException(ace, CLASS_NAME, "getSQLSingleLine(SQLQueryObject)", ace.getMessage());
    }
    return text;
  }

  public static String getFullyQualifiedColumnName(ValueExpressionColumn column)
  {
    // The name is "schema.tablename.columnname"
    String columnName = null;

    // Returns null when the column is null or is not bound to a table in the database.
    if(column!=null)
    {
      TableInDatabase tableInDB = column.getTableInDatabase();
      if ( tableInDB != null )
      {
        Table dbTable = tableInDB.getDatabaseTable();
        // The schema and table names come from the base table that ExpressionHelper resolves, not
        // from the referenced table itself.
        Table baseTable = ExpressionHelper.findBaseTable(dbTable);
        if ( dbTable!=null )
        {
          String schema = baseTable.getSchema().getName();
          String table = baseTable.getName();
          columnName = schema + "." + table + "." + column.getName();
        }        
      }
    }
    return columnName;
  }


}
