/*
 * Gathers candidate multi-column groups from an explained statement and decides, per table,
 * whether each one needs a new column group recommendation. compose runs three steps in a fixed
 * order. First it reads equality local and join predicates, then GROUP BY and unique SORT operator
 * keys. Each step collects columns into per-call maps keyed by HashKey and merges them through
 * addToTableCGHash into the shared tableCGHash. postProcessing then reads that map, sorts each
 * group, checks the table's indexes and existing column groups, and adds a new qualifying
 * CSColGroup only when neither matches. The inner classes hold the map key, one candidate group
 * with its recommendation flag, and the deduplicated list of groups for one table.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class ColgroupComposer
{
  /**
   * Used only as the source label passed to every Tracer call.
   */
  private String className = ColgroupComposer.class.getName();
  /**
   * Candidate groups keyed by the "schema.table" text, without correlation name. It is filled only
   * through addToTableCGHash and read only by postProcessing, so the collection steps must run
   * first. It is created in the constructor and never reset in this class, so groups stay for the
   * life of the instance.
   */
  private HashMap<String, ReferedColGroupsForTable> tableCGHash = null;

  public ColgroupComposer()
  {
    // Starts empty; postProcessing on an empty map changes nothing in the statement.
    tableCGHash = new HashMap<String, ReferedColGroupsForTable>();
  }

  /**
   * When correlation checking is off, nothing is collected and the statement is left as it was.
   * The order of the three calls matters: postProcessing only sees groups that the two collection
   * steps have already merged into tableCGHash. Exceptions from predicate and expression handling
   * propagate to the caller after any groups merged so far.
   */
  public void compose(CSExplainStatement csExpStmt, SAParameters parameters)
      throws ExplainException, UnknownObjectException
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, this.className, "compose",
          "Begin to compose column groups");

    if (parameters.isCheckCorrelation())
    {
      checkLocalFilteringAndTableJoins(csExpStmt);
      checkGroupByAndDistinct(csExpStmt);
      postProcessing(csExpStmt);
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, this.className, "compose",
          "Exit after composing column groups");
  }

  /**
   * Check for local and table joins predicate
   * 
   * @param csExpStmt
   * @throws ExplainException
   * @throws UnknownObjectException
   */
  private void checkLocalFilteringAndTableJoins(CSExplainStatement csExpStmt)
      throws ExplainException, UnknownObjectException
  {

    if (Tracer.isEnabled())
      Tracer.entry(7, this.className,
          "checkLocalFilteringAndTableJoins",
          "Begin to check for local filtering and table joins");

    // Both maps are created once for the whole statement, not per operator. As a result, the local
    // equality columns of one table reference from every operator end up in one group, and the
    // same holds for each ordered pair of joined tables.
    HashMap<HashKey, Vector<String>> analyzableColGroupHashForLocal = new HashMap<HashKey, Vector<String>>();
    HashMap<HashKey, Vector<String>> analyzableColGroupHashForJoin = new HashMap<HashKey, Vector<String>>();

    // The operators and their predicates come from the statement's explain data, not from the SQL
    // text.
    ExplainStatement expStmt = csExpStmt.getExplainInfo()
        .getExplainStatement();

    ExplainOperators expOprs = expStmt.getExplainOperators();

    for (ExplainOperatorIterator expOprIter = expOprs.iterator(); expOprIter
        .hasNext();)
    {
      ExplainOperator expOpr = expOprIter.next();
      // Every predicate attached to the operator is examined, in the iterator's order.
      ExplainPredicates expPreds = expOpr.getExplainPredicates();

      for (ExplainPredicateIterator expPredIter = expPreds.iterator(); expPredIter
          .hasNext();)
      {
        ExplainPredicate expPred = expPredIter.next();
        ParsedPredicate parPred = expPred.getParsedPredicate();

        // Predicates with no parse, no search condition, or a parse flagged unknown contribute
        // nothing.
        if (parPred != null)
        {
          if (parPred.getSearchCondition() == null
              || parPred.isUnknownPredicate() == true)
            continue;
          else
          {
            QuerySearchCondition searchCondition = parPred
                .getSearchCondition();

            // A predicate goes to the first helper that accepts it, so a local literal predicate
            // never reaches the ignorable-function path. A predicate that none of the three tests
            // accepts is ignored.
            if (PredicateHelper.isLocalLiteralPredicate(searchCondition) == true)
            {
              checkLocalFiltering(searchCondition,
                  analyzableColGroupHashForLocal);
            } else if (PredicateHelper.isLocalPredicate(searchCondition) == true)
            {
              checkLocalFilteringForIgornableFunctionPredicate(searchCondition,
                  analyzableColGroupHashForLocal);
            } else if (PredicateHelper.isSimpleJoin(searchCondition) == true)
            {
              // A join is only collected when its filter factor is below 1.0; a factor of 1.0 or
              // more leaves its columns out.
              double filterFactor = expPred.getFilterFactor();
              if (filterFactor < 1.0d)
              {
                checkTableJoin(searchCondition, analyzableColGroupHashForJoin);
              }
            }
          }
        }

      }

      // Merging after every operator passes the cumulative maps again. Their Vectors are the same
      // objects already wrapped in earlier merged groups, so columns added later also grow those
      // groups, and the duplicate check in ReferedColGroupsForTable finds the same columns and
      // skips the new wrapper. Example: after operator 1 a key holds [A,B] and is merged; operator
      // 2 adds C, so the merged group now reads [A,B,C] and is still listed once.
      addToTableCGHash(analyzableColGroupHashForLocal);
      addToTableCGHash(analyzableColGroupHashForJoin);
    }
    // end for each operator

    if (Tracer.isEnabled())
      Tracer.exit(7, this.className,
          "checkLocalFilteringAndTableJoins",
          "Exit after checking local filtering and table joins");
  }

  /**
   * Given a search condition of type local literal predicate, this methods collects the column involved in that predicate. Currently, only column with expression of type equality are checked. If a column has also other type of
   * predicate, it is ignored.
   * 
   * @param searchCondition
   * @param analyzableColGroupHash
   * @throws ExplainException
   */
  public void checkLocalFiltering(QuerySearchCondition searchCondition,
      HashMap<HashKey, Vector<String>> analyzableColGroupHash)
      throws ExplainException
  {
    if (Tracer.isEnabled())
    {
      Tracer
          .entry(7, this.className, "checkLocalFiltering",
              "Begin to collect column involved in local equality predicate");
      Tracer.trace(7, this.className,
          "checkLocalFiltering", new StringBuilder("search condition=")
              .append(searchCondition.getSQL()).toString());
    }

    // Only a comparison whose operator value is 0 is collected; any other predicate form leaves
    // the map unchanged.
    if (PredicateHelper.isComparison(searchCondition))
    {
      if (PredicateHelper.getComparisonOperator(searchCondition).getValue() == 0)
      {
        QueryValueExpression columnExprLHS = null;
        QueryValueExpression columnExprRHS = null;
        ValueExpressionColumn column = null;

        // The cast to Predicate runs only after isComparison has accepted the condition.
        columnExprLHS = PredicateHelper
            .getLHSExpression((Predicate) searchCondition);

        columnExprRHS = PredicateHelper
            .getRHSExpression((Predicate) searchCondition);

        // The left side wins when both sides are column references. If neither side is one, column
        // stays null and nothing is added.
        if (ExpressionHelper.isColumnReference(columnExprLHS))
        {
          column = ExpressionHelper.getColumnReference(columnExprLHS);
        } else if (ExpressionHelper.isColumnReference(columnExprRHS))
        {
          column = ExpressionHelper.getColumnReference(columnExprRHS);
        }

        if (column != null)
        {

          // The key holds only this column's correlation, schema and table name, each trimmed,
          // with null join fields. So every qualifying column of the same table reference lands in
          // one Vector. Example: T1.A = 5 and then T1.B = 10 give [A] and then [A,B] under the
          // single key for T1.
          HashKey hashKey = new HashKey(column.getTableInDatabase()
              .getTableCorrelation().getName().trim(), column
              .getTableInDatabase().getDatabaseTable().getSchema().getName()
              .trim(), column.getTableInDatabase().getName().trim(), null,
              null, null);

          // An existing Vector is extended in place, and a new one is made only when the key is
          // absent. Repeated column names are ignored, so the Vector keeps first-seen order
          // without duplicates.
          Vector<String> columnNames = analyzableColGroupHash.get(hashKey);
          if (columnNames == null || columnNames.isEmpty())
            columnNames = new Vector<String>();
          if (!columnNames.contains(column.getName().trim()))
          {
            columnNames.add(column.getName().trim());

            analyzableColGroupHash.put(hashKey, columnNames);

            if (Tracer.isEnabled())
              Tracer.trace(
                  7,
                  this.className,
                  "checkLocalFiltering",
                  new StringBuilder("Formed column group so far for ")
                      .append(hashKey).append("=")
                      .append(analyzableColGroupHash.get(hashKey).toString())
                      .toString());

          }
        }
      }

    }

    if (Tracer.isEnabled())
      Tracer.exit(7, this.className, "checkLocalFiltering",
          "Exit after collecting column involved in local equality predicate");
  }

  /**
   * Collects the column of a local equality predicate whose other side is an internal function
   * over a literal or host variable. It uses the same map and key shape as checkLocalFiltering.
   * The whole body runs inside a catch of Throwable, so any failure, including a condition that is
   * not a Predicate and fails the cast, is only traced and the predicate adds nothing.
   */
  public void checkLocalFilteringForIgornableFunctionPredicate(
      QuerySearchCondition searchCondition,
      HashMap<HashKey, Vector<String>> analyzableColGroupHash)
      throws ExplainException
  {
    if (Tracer.isEnabled())
    {
      Tracer
          .entry(7, this.className,
              "checkLocalFilteringForIgornableFunctionPredicate",
              "Begin to collect column involved in local ignorable function predicate");
      Tracer
          .trace(
              7,
              this.className,
              "checkLocalFilteringForIgornableFunctionPredicate",
              new StringBuilder("search condition=").append(
                  searchCondition.getSQL()).toString());
    }

    try
    {

      // Only columnExpr starts as null; the two side expressions are assigned just below.
      QueryValueExpression columnExprLHS, columnExprRHS, columnExpr = null;

      ValueExpressionColumn valExpColumn = null;

      // Unlike checkLocalFiltering, both sides are read before the comparison test, so the cast
      // happens on every call.
      columnExprLHS = PredicateHelper
          .getLHSExpression((Predicate) searchCondition);

      columnExprRHS = PredicateHelper
          .getRHSExpression((Predicate) searchCondition);

      boolean isLocalWithIgornableFunctionPredicate = PredicateHelper
          .isLocalWithIgornableFunctionPredicate(searchCondition);

      if (isLocalWithIgornableFunctionPredicate == true)
      {
        // As with literal predicates, a column on the left is preferred, and the opposite side
        // becomes the expression tested for an internal function.
        if (ExpressionHelper.isColumnReference(columnExprLHS))
        {
          valExpColumn = ExpressionHelper.getColumnReference(columnExprLHS);
          columnExpr = columnExprRHS;
        } else if (ExpressionHelper.isColumnReference(columnExprRHS))
        {
          valExpColumn = ExpressionHelper.getColumnReference(columnExprRHS);
          columnExpr = columnExprLHS;
        }
        if (valExpColumn != null)
        {
          // The column qualifies only when isInternalFunction reports a literal or a host-variable
          // argument. Any other result, including a plain column on the other side, adds nothing.
          if ((ExpressionHelper.isInternalFunction(columnExpr) == ExpressionHelper.InternalFunctionArgumentType.LITERAL)
              || (ExpressionHelper.isInternalFunction(columnExpr) == ExpressionHelper.InternalFunctionArgumentType.HOST_VARIABLE))
          {
            if (PredicateHelper.isComparison(searchCondition))
            {
              // The same operator value 0 rule as in checkLocalFiltering applies here, checked
              // last.
              if (PredicateHelper.getComparisonOperator(searchCondition)
                  .getValue() == 0)
              {
                // The key is built exactly as for literal predicates, so both kinds of local
                // predicate share one group per table reference.
                HashKey hashKey = new HashKey(valExpColumn
                    .getTableInDatabase().getTableCorrelation().getName()
                    .trim(), valExpColumn.getTableInDatabase()
                    .getDatabaseTable().getSchema().getName().trim(),
                    valExpColumn.getTableInDatabase().getName().trim(), null,
                    null, null);

                Vector<String> columnNames = analyzableColGroupHash
                    .get(hashKey);
                // The Vector is extended in place, and a repeated column is not added twice.
                if (columnNames == null || columnNames.isEmpty())
                  columnNames = new Vector<String>();
                if (!columnNames.contains(valExpColumn.getName().trim()))
                {
                  columnNames.add(valExpColumn.getName().trim());

                  analyzableColGroupHash.put(hashKey, columnNames);
                  if (Tracer.isEnabled())
                    Tracer
                        .trace(
                            7,
                            this.className,
                            "checkLocalFilteringForIgornableFunctionPredicate",
                            new StringBuilder(
                                "Formed column group so far for ").append(
                                hashKey).append("=").append(
                                analyzableColGroupHash.get(hashKey).toString())
                                .toString());
                }
              }
            }
          }
        }
      }
    } catch (Throwable ex)
    {
      if (Tracer.isEnabled())
      {
        Tracer
            .exception(
                7,
                this.className,
                "checkLocalFilteringForIgornableFunctionPredicate",
                ex);
      }
    }

    if (Tracer.isEnabled())
      Tracer
          .exit(
              7,
              this.className,
              "checkLocalFilteringForIgornableFunctionPredicate",
              "Exit after collecting column involved in local ignorable function predicate");
  }

  /**
   * Given a search condition of type table joins predicate, this methods collects the column involved in that predicate. Currently, only columns with expression of type equality are checked. Outer joins are not analyzed.
   * If a column has also other type of join predicate (such as in the explicit join clause "ON"), it is ignored.
   * 
   * @param searchCondition
   * @param analyzableColGroupHash
   * @throws ExplainException
   */
  public void checkTableJoin(QuerySearchCondition searchCondition,
      HashMap<HashKey, Vector<String>> analyzableColGroupHash)
      throws ExplainException
  {
    if (Tracer.isEnabled())
    {
      Tracer.entry(7, this.className, "checkTableJoin",
          "Begin to collect columns involved in equality join predicate");
      Tracer.trace(7, this.className, "checkTableJoin",
          new StringBuilder("search condition=")
              .append(searchCondition.getSQL()).toString());
    }

    // Only a comparison with operator value 0 is examined; other join forms leave the map
    // unchanged.
    if (PredicateHelper.isComparison(searchCondition))
    {
      if (PredicateHelper.getComparisonOperator(searchCondition).getValue() == 0)
      {

        QueryValueExpression columnExprLHS = null;
        QueryValueExpression columnExprRHS = null;

        columnExprLHS = PredicateHelper
            .getLHSExpression((Predicate) searchCondition);

        columnExprRHS = PredicateHelper
            .getRHSExpression((Predicate) searchCondition);

        // Both sides must be plain column references; a join with an expression on either side is
        // skipped.
        if (ExpressionHelper.isColumnReference(columnExprLHS)
            && ExpressionHelper.isColumnReference(columnExprRHS))
        {

          ValueExpressionColumn columnLHS = ExpressionHelper
              .getColumnReference(columnExprLHS);
          ValueExpressionColumn columnRHS = ExpressionHelper
              .getColumnReference(columnExprRHS);

          // Each side gets its own key that records both tables, with its own table first.
          // Example: T1.A = T2.X and T1.B = T2.Y build [A,B] under the key T1 then T2, and [X,Y]
          // under the reverse key. The same table joined to two different tables therefore yields
          // separate groups.
          HashKey keyHashLHS = new HashKey(columnLHS.getTableInDatabase()
              .getTableCorrelation().getName().trim(), columnLHS
              .getTableInDatabase().getDatabaseTable().getSchema().getName()
              .trim(), columnLHS.getTableInDatabase().getName().trim(),
              columnRHS.getTableInDatabase().getTableCorrelation().getName()
                  .trim(), columnRHS.getTableInDatabase().getDatabaseTable()
                  .getSchema().getName().trim(), columnRHS.getTableInDatabase()
                  .getName().trim());

          // As in checkLocalFiltering, the Vector is extended in place and repeated columns are
          // ignored.
          Vector<String> columnNamesLHS = analyzableColGroupHash
              .get(keyHashLHS);
          if (columnNamesLHS == null || columnNamesLHS.isEmpty())
            columnNamesLHS = new Vector<String>();
          if (!columnNamesLHS.contains(columnLHS.getName().trim()))
          {
            columnNamesLHS.add(columnLHS.getName().trim());

            analyzableColGroupHash.put(keyHashLHS, columnNamesLHS);

            if (Tracer.isEnabled())
              Tracer.trace(7, this.className,
                  "checkTableJoin", new StringBuilder(
                      "Formed column group so far for ").append(keyHashLHS)
                      .append("=").append(
                          analyzableColGroupHash.get(keyHashLHS).toString())
                      .toString());
          }

          // The right side's key mirrors the left one, so both tables of the join gather their own
          // column lists independently.
          HashKey keyHashRHS = new HashKey(columnRHS.getTableInDatabase()
              .getTableCorrelation().getName().trim(), columnRHS
              .getTableInDatabase().getDatabaseTable().getSchema().getName()
              .trim(), columnRHS.getTableInDatabase().getName().trim(),
              columnLHS.getTableInDatabase().getTableCorrelation().getName()
                  .trim(), columnLHS.getTableInDatabase().getDatabaseTable()
                  .getSchema().getName().trim(), columnLHS.getTableInDatabase()
                  .getName().trim());

          Vector<String> columnNamesRHS = analyzableColGroupHash
              .get(keyHashRHS);
          if (columnNamesRHS == null || columnNamesRHS.isEmpty())
            columnNamesRHS = new Vector<String>();
          if (!columnNamesRHS.contains(columnRHS.getName().trim()))
          {
            columnNamesRHS.add(columnRHS.getName().trim());

            analyzableColGroupHash.put(keyHashRHS, columnNamesRHS);

            if (Tracer.isEnabled())
              Tracer.trace(7, this.className,
                  "checkTableJoin", new StringBuilder(
                      "Formed column group so far for ").append(keyHashRHS)
                      .append("=").append(
                          analyzableColGroupHash.get(keyHashRHS).toString())
                      .toString());
          }
        }
      }

    }
    if (Tracer.isEnabled())
      Tracer.exit(7, this.className, "checkTableJoin",
          "Exit after collecting columns involved in equality join predicate");
  }

  /**
   * Collects the key columns of each GROUP BY operator and of each SORT operator that carries a
   * UNIQUE argument. Unlike the predicate pass, each operator gets a fresh map, so its keys form
   * groups by themselves, split by table correlation. Other operator types are passed over.
   */
  private void checkGroupByAndDistinct(CSExplainStatement csExpStmt)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, this.className,
          "checkGroupByAndDistinct",
          "Begin to checks for GROUP BY and unique SORT operators");

    ExplainStatement expStmt = csExpStmt.getExplainInfo()
        .getExplainStatement();

    ExplainOperators expOprs = expStmt.getExplainOperators();

    for (ExplainOperatorIterator expOprIter = expOprs.iterator(); expOprIter
        .hasNext();)
    {
      ExplainOperator expOpr = expOprIter.next();

      if (expOpr.getType().equals(OperatorType.GRPBY)
          || expOpr.getType().equals(OperatorType.SORT))
      {

        if (Tracer.isEnabled())
        {
          String message = new StringBuilder("Operator ")
              .append(expOpr.getID()).append(" ").append(
                  expOpr.getType().toString()).toString();
          Tracer.trace(7, this.className,
              "checkGroupByClause", message);
        }

        SortColumns sortKeys;
        // For SORT, sortKeys stays null unless a UNIQUE argument is found, which makes the size
        // check below skip the operator.
        if (!expOpr.getType().equals(OperatorType.GRPBY))
        {
          boolean isSortUnique = false;
          ExplainArguments expargs = expOpr.getExplainArguments();
          for (ExplainArgumentIterator expArgIter = expargs.iterator(); expArgIter
              .hasNext();)
          {
            ExplainArgument expArg = expArgIter.next();
            // The argument search stops at the first UNIQUE argument.
            if (expArg.getType() == ArgumentType.UNIQUE)
            {
              isSortUnique = true;
              break;
            }
          }
          if (isSortUnique == true)
          {
            sortKeys = expOpr.getSortKeys();
          } else
          {
            sortKeys = null;
          }

          if (Tracer.isEnabled())
          {
            String message = new StringBuilder("Sort unique=").append(
                isSortUnique).toString();
            Tracer.trace(7, this.className,
                "checkGroupByClause", message);
          }
        } else
        {
          // For GROUP BY, the grouping columns are used whether or not any argument is present.
          sortKeys = expOpr.getGroupByColumns();
        }

        boolean areSortKeysResolvable = true;

        // A new map for each operator keeps one operator's keys from joining another's.
        HashMap<HashKey, Vector<String>> analyzableColGroupHash = new HashMap<HashKey, Vector<String>>();

        // A null or empty key list produces no groups.
        if ((sortKeys != null) && (sortKeys.size() > 0))
        {
          for (SortColumnIterator sortColumnIT = sortKeys.iterator(); sortColumnIT
              .hasNext();)
          {
            SortColumn sortColumn = sortColumnIT.next();

            if (Tracer.isEnabled())
            {
              String message = new StringBuilder("Sequence ").append(
                  sortColumn.getSeqNo()).append(" ").append(
                  sortColumn.getCorrelationName()).append(".").append(
                  sortColumn.getCorColumnName()).append(" Type: ").append(
                  sortColumn.getType().toString()).toString();

              Tracer.trace(7, this.className,
                  "checkGroupByClause", message);
            }

            // Only a key resolved to a base table column can be grouped.
            if (sortColumn.getColumn() != null)
            {
              if (Tracer.isEnabled())
              {
                String message = new StringBuilder(
                    "This sort key is resolved to ").append(
                    sortColumn.getColumn().getTable().getSchema()).append(
                    sortColumn.getColumn().getTable().getName()).append(".")
                    .append(sortColumn.getColumn().getName()).toString();
                Tracer.trace(7, this.className,
                    "checkGroupByClause", message);
              }

              // The key combines the sort key's own correlation name with the resolved column's
              // table schema and name. Keys of different correlations go to separate entries and
              // so to separate groups.
              HashKey keyHash = new HashKey(sortColumn.getCorrelationName()
                  .trim(), sortColumn.getColumn().getTable().getSchema().trim(),
                  sortColumn.getColumn().getTable().getName().trim(), null,
                  null, null);

              Vector<String> columnNames = analyzableColGroupHash.get(keyHash);
              if (columnNames == null || columnNames.isEmpty())
                columnNames = new Vector<String>();
              if (!columnNames.contains(sortColumn.getColumn().getName()
                  .trim()))
              {
                columnNames.add(sortColumn.getColumn().getName().trim());

                analyzableColGroupHash.put(keyHash, columnNames);
              }

            } else
            {
              if (Tracer.isEnabled())
              {
                String message = "This sort key can not be resolved to a base table";
                Tracer.trace(7, this.className,
                    "checkGroupByClause", message);
              }
              // One unresolved key discards the whole operator: the loop stops and nothing from
              // this operator is merged, including keys already collected. Example: for keys T1.A,
              // T1.B and a third that resolves to no column, no group is formed.
              areSortKeysResolvable = false;
              break;

            }
          }
          if (areSortKeysResolvable == true)
          {

            // addToTableCGHash keeps only groups of two or more columns, so a GROUP BY on one
            // column of a table adds nothing.
            addToTableCGHash(analyzableColGroupHash);
          }
        }
      }
    }
    // end for each operator

    if (Tracer.isEnabled())
      Tracer.exit(7, this.className,
          "checkGroupByAndDistinct",
          "Exit after checking GROUP BY and unique SORT operators");
  }

  /**
   * Add the column groups collected in the method called from this method to the Class's main hash table. This main table keeps track of the all the column groups considered among all the types of predicates among all operators for a
   * given statement.
   * 
   * @param analyzableColGroupHash
   */
  private void addToTableCGHash(
      HashMap<HashKey, Vector<String>> analyzableColGroupHash)
  {

    if (Tracer.isEnabled())
      Tracer
          .entry(7, this.className, "addToTableCGHash",
              "Begin to merge input HashMap with the main HashMap");

    // Each entry becomes one NewColumnGroupConsidered that wraps the entry's Vector itself, so
    // later changes to that Vector show in the stored group.
    for (Map.Entry<HashKey, Vector<String>> entry : analyzableColGroupHash
        .entrySet())
    {
      HashKey key = entry.getKey();
      Vector<String> cgVector = entry.getValue();

      if (Tracer.isEnabled())
        Tracer.trace(7, this.className, "addToTableCGHash",
            new StringBuilder("Entry:").append(entry).append(" is merged=")
                .append(cgVector.size() > 1).toString());

      if (cgVector.size() > 1) // this condition is needed to avoid single columns
      {
        ReferedColGroupsForTable rcgTable = null;
        // Groups are filed under the left table's schema.table only, dropping the correlation name
        // and any joined table. Two correlations of one table, or joins of one table to different
        // partners, therefore share a single list.
        String tabname = key.getFullLHSTableName();
        rcgTable = tableCGHash.get(tabname);
        // The holder is created on first use and put back on every pass. addToColGroupList drops a
        // group whose columns match one already listed.
        if (rcgTable == null)
          rcgTable = new ReferedColGroupsForTable(tabname);

        rcgTable.addToColGroupList(new NewColumnGroupConsidered(cgVector));
        tableCGHash.put(tabname, rcgTable);

        if (Tracer.isEnabled())
        {
          String message = new StringBuilder(
              "After merge, column groups formed so far for table ").append(
              tabname).append("=").append(rcgTable.toString()).toString();
          Tracer.trace(7, this.className,
              "addToTableCGHash", message);
        }
      }
    }

    if (Tracer.isEnabled())
      Tracer
          .exit(7, this.className, "addToTableCGHash",
              "Exit after merging input HashMap with the main HashMap");
  }

  /**
   * For each table with candidate groups, finds the matching CSTable and sorts each group. It then
   * decides whether the group is already covered by an index or an existing column group, and adds
   * a new qualifying CSColGroup otherwise. It only reads tableCGHash, so it must follow both
   * collection steps.
   */
  private void postProcessing(CSExplainStatement csExpStmt)
  {
    if (Tracer.isEnabled())
      Tracer
          .entry(7, this.className, "postProcessing",
              "Begin to perform post-analysis of composed column groups");

    for (Map.Entry<String, ReferedColGroupsForTable> entry : tableCGHash
        .entrySet())
    {

      if (Tracer.isEnabled())
        Tracer.trace(7, this.className, "postProcessing",
            new StringBuilder("Entry to be analyzed:").append(entry).toString());

      // The lookup uses the schema.table key. When the statement has no CSTable under it, the
      // explain's referenced tables are compared in the same trimmed schema.table form, and the
      // first match is added to the statement.
      CSTable cstable = csExpStmt.getCSTable(entry.getKey());

      if (cstable == null)
      {
        // check if the table is referenced in the original explain statement
        TableIterator tbIter = csExpStmt.getExplainInfo().getExplainStatement()
            .getExplainRefTables().iterator();
        while (tbIter.hasNext())
        {
          Table table = tbIter.next();
          String fullTabName = new StringBuilder().append(
              table.getSchema().trim()).append(".").append(
              table.getName().trim()).toString();
          if (fullTabName.equals(entry.getKey()))
          {
            cstable = csExpStmt.addTable(table);
            break;
          }
        }
      }

      if (Tracer.isEnabled())
        Tracer.trace(
            7,
            this.className,
            "postProcessing",
            new StringBuilder("Explainer contains information about table ")
                .append(entry.getKey()).append("?=").append(cstable != null)
                .toString());

      // Tables that still cannot be found are skipped, and their groups get no decision.
      if (cstable != null)
      {
        for (NewColumnGroupConsidered ncgConsidered : entry.getValue()
            .getColGroupList())
        {
          // The TreeMap sorts the column names and would merge repeats. The group Vector is then
          // cleared and refilled in that order, which reorders the shared Vector in place.
          // Example: [B,A,C] becomes [A,B,C], and a new column group would then be named A,B,C.
          TreeMap<String, String> candidateLocalColGrpTree = new TreeMap<String, String>();
          {

            // A group of fewer than two columns would leave the tree empty and be cleared to
            // nothing. Groups reaching this loop hold at least two, since addToTableCGHash admits
            // no smaller ones and the collection steps only ever add names.
            if (ncgConsidered.size() > 1)
            {
              Vector<String> cgVector = ncgConsidered.getColGroupName();
              for (int i = 0; i < cgVector.size(); i++)
              {
                String columnName = cgVector.get(i);
                candidateLocalColGrpTree.put(columnName, columnName);
              }
            }
          }

          ncgConsidered.getColGroupName().clear();
          for (Map.Entry<String, String> entry1 : candidateLocalColGrpTree
              .entrySet())
          {
            String value = entry1.getValue();
            ncgConsidered.getColGroupName().add(value.trim());
          }
          if (Tracer.isEnabled())
            Tracer.trace(
                7,
                this.className,
                "postProcessing",
                new StringBuilder("Column group to be analyzed:").append(
                    ncgConsidered.toString()).toString());

          // The first index that qualifies is marked through setQualifyingColumnGroup and ends the
          // search, and the group is then not recommended.
          boolean qualifyingIndexFound = false;
          for (CSIndex csindex : cstable.getIndexes())
          {
            if (isQualifyingIndexForColumnGroup(csindex, ncgConsidered))
            {
              csindex.setQualifyingColumnGroup(true);
              ncgConsidered.setIsRecommended(false);
              qualifyingIndexFound = true;
              break;
            }
          }

          boolean qualifyingExisitngColumnGroupFound = false;
          // The existing-group search runs even when an index qualified. A matching existing group
          // is marked qualifying only when no index qualified, and marked non-qualifying
          // otherwise. Only the first match is touched.
          for (CSColGroup cscolgroup : cstable.getColgroups())
          {
            if (doesColumnGroupAlreadyExist(cscolgroup, ncgConsidered))
            {
              ncgConsidered.setIsRecommended(false);
              qualifyingExisitngColumnGroupFound = true;
              if (qualifyingIndexFound == true)
              {
                cscolgroup.setQualifying(false); // set it to be false when index exists
              } else
              {
                cscolgroup.setQualifying(true);
              }

              break;
            }
          }
          if (Tracer.isEnabled())
            Tracer
                .trace(
                    7,
                    this.className,
                    "postProcessing",
                    new StringBuilder("Qualifying index found=")
                        .append(qualifyingIndexFound).append(
                            ", Column group already exists=").append(
                            qualifyingExisitngColumnGroupFound).toString());

          // Only when neither an index nor an existing group covers the columns is a new
          // CSColGroup added. It is named by the comma-separated sorted column list and marked
          // qualifying.
          if ((qualifyingIndexFound == false)
              && (qualifyingExisitngColumnGroupFound == false))
          {
            ncgConsidered.setIsRecommended(true);
            CSColGroup cg = new CSColGroup(ncgConsidered.toString());
            cg.setQualifying(true);
            cstable.addColgroup(cg);
          }
        }
      }
    }
    if (Tracer.isEnabled())
      Tracer
          .exit(7, this.className, "postProcessing",
              "Exit after performing post-analysis of composed column groups");
  }

  /**
   * Reports a match when both groups have the same size and every candidate column is in the
   * existing group, so column order does not matter. Example: existing B,A against candidate A,B
   * matches, while A,B against A,B,C fails on size before any column is checked.
   */
  private boolean doesColumnGroupAlreadyExist(CSColGroup cscolgroup,
      NewColumnGroupConsidered ncgConsidered)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, this.className,
          "doesColumnGroupAlreadyExist", "Begin to compare the column groups");

    boolean alreadyExists = true;

    if (cscolgroup.size() == ncgConsidered.size())
    {
      for (Iterator it = ncgConsidered.getColGroupName().iterator(); it
          .hasNext();)
      {
        String colname = (String) it.next();
        if (cscolgroup.isColumnInGroup(colname))
        {
          continue;
        } else
        {
          alreadyExists = false;
          break;
        }
      }
    } else
      alreadyExists = false;

    if (Tracer.isEnabled())
    {
      String message = new StringBuilder("The input column group=").append(
          cscolgroup.getColGroupName()).append(
          " and the composed column group=").append(ncgConsidered.toString())
          .append(" comparable=").append(alreadyExists).toString();
      Tracer.trace(7, this.className,
          "doesColumnGroupAlreadyExist", message);
      Tracer.exit(7, this.className,
          "doesColumnGroupAlreadyExist",
          "Exit after comparing the column groups");
    }
    return alreadyExists;
  }

  /**
   * Decides by two size rules whether an index's key already covers the candidate group. A group
   * of at most four columns that is no wider than the index is tested with isColumnInkey given the
   * group size. A wider group must have exactly the index's column count and is tested against all
   * key columns. Any other size combination fails at once.
   */
  private boolean isQualifyingIndexForColumnGroup(CSIndex csindex,
      NewColumnGroupConsidered ncgConsidered)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, this.className,
          "isQualifyingIndexForColumnGroup",
          "Begin to compare index with the composed column group");

    boolean isQualifyingIndex = true;
    // Example: three columns against a five-column index take the first branch, and six against
    // six take the second. Six against eight, or five against four, return false without checking
    // any column.
    int cgsize = ncgConsidered.size();

    // Number of columns in collected column group is bounded by 4
    if (cgsize <= 4
        && cgsize <= csindex.getColCount())
    {

      for (Iterator it = ncgConsidered.getColGroupName().iterator(); it
          .hasNext();)
      {
        String colname = (String) it.next();
        if (csindex.isColumnInkey(colname, cgsize)) // compare only the index key columns
        {
          continue;
        } else
        {
          isQualifyingIndex = false;
          break;
        }
      }
    } else if (cgsize == csindex.getColCount())
    {
      for (Iterator it = ncgConsidered.getColGroupName().iterator(); it
          .hasNext();)
      {
        String colname = (String) it.next();
        if (csindex.isColumnInkey(colname)) // compare all index key columns
        {
          continue;
        } else
        {
          isQualifyingIndex = false;
          break;
        }
      }
    } else
      isQualifyingIndex = false;

    if (Tracer.isEnabled())
    {
      String message = new StringBuilder("The input index=").append(
          csindex.getName()).append("(").append(csindex.getKeys()).append(") ")
          .append("and the composed column group=").append(
              ncgConsidered.toString()).append(" comparable=").append(
              isQualifyingIndex).toString();
      Tracer.trace(7, this.className,
          "isQualifyingIndexForColumnGroup", message);
      Tracer.exit(7, this.className,
          "isQualifyingIndexForColumnGroup",
          "Exit after comparing index with the composed column group");
    }
    return isQualifyingIndex;
  }

  /**
   * The key to the collection of the column groups as they will be organized in the hash table.
   * For local predicates the key has the corresponding table name and table correlation name, and the value has a vector of the columns that appeared in the corresponding predicates.
   * For join predicates, the key has the involved left and right tables each with correlation name and schema and table, and the value has a vector of the columns that appeared in the corresponding predicates.
   */
  class HashKey
  {
    /**
     * The LHS fields name the table whose columns are collected. The RHS fields stay null for
     * local and sort keys and hold the joined table for join keys.
     */
    String corLHS = null;
    String schemaLHS = null;
    String tableLHS = null;
    String corRHS = null;
    String schemaRHS = null;
    String tableRHS = null;

    HashKey(String corLHS, String schemaLHS, String tableLHS, String corRHS,
        String schemaRHS, String tableRHS)
    {
      this.corLHS = corLHS;
      this.schemaLHS = schemaLHS;
      this.tableLHS = tableLHS;

      this.corRHS = corRHS;
      this.schemaRHS = schemaRHS;
      this.tableRHS = tableRHS;
    }

    /**
     * Leaves out the correlation name and the RHS table, so keys that differ only in those give
     * the same text; addToTableCGHash relies on this to group by table.
     */
    String getFullLHSTableName()
    {
      return new StringBuilder().append(schemaLHS).append(".")
          .append(tableLHS).toString();
    }

    @Override
    public String toString()
    {
      String result = "";
      // A key whose three RHS fields are all null prints as one table in angle brackets. Otherwise
      // both tables are printed around <TBJOIN>.
      if ((corRHS == null) && (schemaRHS == null) && (tableRHS == null))
      {
        result = new StringBuilder().append("<").append(corLHS)
            .append(">.").append("<").append(schemaLHS).append(">.").append("<")
            .append(tableLHS).append(">").toString();
      } else
      {
        result = new StringBuilder().append("<").append(corLHS)
            .append(">.").append("<").append(schemaLHS).append(">.").append("<")
            .append(tableLHS).append("><TBJOIN>").append("<").append(corRHS)
            .append(">.").append("<").append(schemaRHS).append(">.").append("<")
            .append(tableRHS).append(">").toString();
      }
      return result;
    }

    /**
     * Compares all six fields with null-safe equality, so two local keys with null RHS fields
     * match when their LHS fields match. The exact class test means only HashKey instances can be
     * equal.
     */
    public boolean equals(Object obj)
    {
      if (this == obj)
      {
        return true;
      }

      // if the parameter is null or is not from this class, then
      // by definition, it cannot be equal
      if ((obj == null) || (obj.getClass() != this.getClass()))
      {
        return false;
      }

      // object must be HashKey at this point
      HashKey hashkey = (HashKey) obj;
      return (((this.corLHS == hashkey.corLHS) || (this.corLHS != null && this.corLHS
          .equals(hashkey.corLHS)))
          && ((this.schemaLHS == hashkey.schemaLHS) || (this.schemaLHS != null && this.schemaLHS
              .equals(hashkey.schemaLHS))) && ((this.tableLHS == hashkey.tableLHS) || (this.tableLHS != null && this.tableLHS
          .equals(hashkey.tableLHS)))
          && ((this.corRHS == hashkey.corRHS) || (this.corRHS != null && this.corRHS
              .equals(hashkey.corRHS)))
          && ((this.schemaRHS == hashkey.schemaRHS) || (this.schemaRHS != null && this.schemaRHS
              .equals(hashkey.schemaRHS))) && ((this.tableRHS == hashkey.tableRHS) || (this.tableRHS != null && this.tableRHS
          .equals(hashkey.tableRHS))));
    }

    @Override
    public int hashCode()
    {
      // Combines the same six fields as equals, with null counted as 0, so equal keys give equal
      // hash codes and share a HashMap bucket.
      int hash = 7;
      hash = 31 * hash + (corLHS == null ? 0 : corLHS.hashCode());
      hash = 31 * hash + (schemaLHS == null ? 0 : schemaLHS.hashCode());
      hash = 31 * hash + (tableLHS == null ? 0 : tableLHS.hashCode());
      hash = 31 * hash + (corRHS == null ? 0 : corRHS.hashCode());
      hash = 31 * hash + (schemaRHS == null ? 0 : schemaRHS.hashCode());
      hash = 31 * hash + (tableRHS == null ? 0 : tableRHS.hashCode());
      return hash;
    }
  }

  /**
   * This class represents a column group (a Vector of columns) collected for any type of predicate that will be analyzed. The Vector is composed in the HashMap when scanning a specific predicate.
   *
   */
  class NewColumnGroupConsidered
  {
    /**
     * Holds the caller's Vector by reference, so additions by the collection steps and the
     * reordering in postProcessing are seen through this object.
     */
    private Vector<String> colgroupname;
    /**
     * Starts false and is set by postProcessing once the group has been checked against indexes
     * and existing groups.
     */
    private boolean isRecommended;

    NewColumnGroupConsidered(Vector<String> cgname)
    {
      this.colgroupname = cgname;
      this.isRecommended = false;
    }

    public Vector<String> getColGroupName()
    {
      return colgroupname;
    }

    /**
     * Joins the names with commas and no spaces; postProcessing uses this text as the name of a
     * new CSColGroup.
     */
    public String toString()
    {
      StringBuffer sb = new StringBuffer();
      for (Iterator<String> it = colgroupname.iterator(); it.hasNext();)
      {
        String colname = it.next();
        sb.append(colname);
        if (it.hasNext())
        {
          sb.append(",");
        }
      }
      return sb.toString();
    }

    /**
     * It returns true if the column is part of the column group
     * 
     * @param col
     * @return
     */
    public boolean contains(String col)
    {
      // Uses Vector.contains, so names must match exactly, including case; callers pass trimmed
      // names.
      boolean exists = false;

      if (colgroupname.contains(col))
        exists = true;

      return exists;
    }

    public void setIsRecommended(boolean val)
    {
      this.isRecommended = val;
    }

    public boolean IsRecommended()
    {
      return isRecommended;
    }

    public int size()
    {
      return colgroupname.size();
    }

  }

  /**
   * This class represents accumulate all the column groups (each represented as NewColumnGroupConsidered) collected for a particular table.
   */
  class ReferedColGroupsForTable
  {
    /**
     * The schema.table text under which this holder is stored in tableCGHash.
     */
    private String tableName;
    /**
     * Groups keep insertion order, and postProcessing walks them in that order.
     */
    private LinkedList<NewColumnGroupConsidered> colGroupList;

    ReferedColGroupsForTable(String tname)
    {
      colGroupList = new LinkedList<NewColumnGroupConsidered>();
      tableName = tname;
    }

    public String getTableName()
    {
      return tableName;
    }

    public LinkedList<NewColumnGroupConsidered> getColGroupList()
    {
      return colGroupList;
    }

    public void addToColGroupList(NewColumnGroupConsidered cg)
    {
      // A group is appended only when no listed group has the same columns in any order.
      if (alreadyAddedToList(cg) == false)
        colGroupList.add(cg);
    }

    /**
     * This methods make sure to avoid duplicate column group before adding it to the list Let's say we have first pred1.A,pred1.B and second pred2.B,pred2.A Without the check, we will have both added Basically this will a eliminate the
     * permutation to be added separately and thus avoid the duplicate recommendations of the same index or column group.
     */
    private boolean alreadyAddedToList(NewColumnGroupConsidered cg)
    {
      // A listed group counts as the same when the sizes match and every column of cg is in it.
      // Example: with [A,B] listed, [A,B,C] is added, since the sizes differ. Because the merge
      // passes the same Vector again after each operator, a grown group finds itself here and is
      // not listed twice.
      boolean isAvailable = false;

      Vector<String> cgName = cg.getColGroupName();

      for (Iterator<NewColumnGroupConsidered> it = colGroupList.iterator(); it
          .hasNext();)
      {
        NewColumnGroupConsidered addedColGroup = it.next();
        // Groups of a different size are skipped without comparing columns.
        if (cgName.size() == addedColGroup.getColGroupName().size())
        {
          isAvailable = true;
          for (Iterator<String> strIter = cgName.iterator(); strIter.hasNext();)
          {
            String col = strIter.next();
            if (addedColGroup.contains(col))
              continue;
            else
            {
              isAvailable = false;
              break;
            }
          }
          if (isAvailable == true)
          {
            break;
          }
        } else
          continue;
      }
      return isAvailable;
    }

    /**
     * One group per line, each as its comma-joined column list, in list order.
     */
    public String toString()
    {
      StringBuffer sb = new StringBuffer();
      for (Iterator<NewColumnGroupConsidered> it = colGroupList.iterator(); it
          .hasNext();)
      {
        String colgroupname = it.next().toString();
        sb.append(colgroupname);
        if (it.hasNext())
        {
          sb.append("\n");
        }
      }
      return sb.toString();
    }

  }

}
