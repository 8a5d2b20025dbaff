/*
 * Builds column group recommendations, meaning sets of two or more columns of one table, from a
 * workload's access-plan data. check walks each table access of the table. It collects columns
 * from equality local predicates, from local predicates that compare a column with an internal
 * function, and from filtering join predicates, then pools columns from GROUP BY and DISTINCT
 * sorts. Each collected set of more than one column becomes a candidate, and duplicates by column
 * keys are dropped. postProcessing then discards candidates already covered by a qualifying index
 * or an existing column group, adds the rest to the table as new interesting groups with
 * cardinality -1.0, and removes same-named duplicates among the table's interesting groups. The
 * candidate map is instance state written by check and read by postProcessing, so calls on one
 * instance must not overlap.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAConfiguration;
import com.ibm.datatools.dsoe.wsa.luw.WSAIndex;
import com.ibm.datatools.dsoe.wsa.luw.utility.WSATraceLogger;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * Only check, postProcessing and their instance helpers touch instance state; the static helpers
 * only fill the maps passed to them.
 */
public class ColGroupGenerator

{
  /**
   * Class name passed to the trace logger when parsing the cardinality value fails in
   * postProcessing.
   */
  private static String className = ColGroupGenerator.class.getName();
  private ArrayList<String> predsUsed;
  /**
   * Candidates of the current check call keyed by id (0, 1, 2 and so on in creation order);
   * replaced at each check call that is enabled by config and then read by postProcessing.
   */
  private HashMap<Integer, WSAColgroup> candidateNewColgroupsHash;

  /**
   * Builds candidate column groups for table and registers the new ones on it. When config has
   * correlation checking off it returns at once, leaving the candidate map from any earlier call
   * as it was.
   */
  @SuppressWarnings(
  {"rawtypes", "unchecked"})
  public void check(WSATableImpl table, WSAConfiguration config, TAMInfo tamInfo)
      throws UnknownObjectException
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, ColGroupGenerator.class.getName(), "check",
          "Begin to compose column groups");
    if (Tracer.isEnabled())
      Tracer.entry(7, ColGroupGenerator.class.getName(), "check",
          "Check for preference option for Column Group recommendations: "
              + config.isCheckCorrelation());
    if (!config.isCheckCorrelation())
    {
      if (Tracer.isEnabled())
        Tracer.entry(7, ColGroupGenerator.class.getName(), "check",
            "Returning our of this method since Check for Column Group recommendations is false");
      return;
    }

    // A fresh map per call keeps candidates of an earlier table out of this call's postProcessing.
    candidateNewColgroupsHash = new HashMap<Integer, WSAColgroup>();

    // Distinct candidate column sets in the order found. Each TreeMap orders its columns by their
    // CREATOR.TABLE.COLUMN key, which fixes the column order of the group built later.
    ArrayList<TreeMap<String, WSAColumn>> colGrpList = new ArrayList<TreeMap<String, WSAColumn>>();

    for (TAMTableAccess tacs : tamInfo.getTAMTableAccesses(table.getCreator(), table.getName()))
    {
      // Columns are combined and column group hashes are merged within
      // table access and not across
      HashMap<String, WSAColumn> candidateLocalColGrp = new HashMap<String, WSAColumn>();
      HashMap<String, WSAColumn> candidateJoinColGrp = new HashMap<String, WSAColumn>();
      HashMap<HashKey, Vector<String>> analyzableColGroupHashForJoin = new HashMap<HashKey, Vector<String>>();

      // Tree copies of the two hash maps, needed because compareColGrps and addColGrp take
      // TreeMaps and the final groups list columns in key order.
      TreeMap<String, WSAColumn> candidateLocalColGrpTree = new TreeMap<String, WSAColumn>();
      TreeMap<String, WSAColumn> candidateJoinColGrpTree = new TreeMap<String, WSAColumn>();

      // Predicates are routed by type: local ones fill the local set directly, join ones first
      // gather per partner table and are merged after the loop, and other referenced types are
      // ignored here.
      for (TAMPredicate p : tacs.getReferencedPredicates())
      {
        // Local filtering predicates and join predicates
        if (p instanceof TAMPredicateLocal)
        {
          processLocalPredicate(table, (TAMPredicateLocal) p, candidateLocalColGrp);
        }
        else
        {
          if (p instanceof TAMPredicateJoin)
          {
            // Only join predicates with a filter factor below 1.0 are treated as filtering; a
            // factor of 1.0 or more contributes nothing.
            double filterFactor = ((TAMPredicateJoin) p).getFilterFactor();
            if (filterFactor < 1.0)
            {
              processJoinPredicate(table, (TAMPredicateJoin) p, analyzableColGroupHashForJoin);
            }
          }
        }
      }
      // processing for ignorable function
      try
      {
        // Other predicates belong to the whole statement, not just this access;
        // processOtherPredicate keeps only those whose column is qualified by this access's
        // correlation name. A failure is traced and ends the scan of the remaining other
        // predicates for this access, keeping columns already added.
        TAMStatement tamst = tacs.getTAMStatement();
        for (TAMPredicateOther p : tamst.getOtherPredicates())
        {
          processOtherPredicate(table, p, tacs.getCorrelateName(), candidateLocalColGrp);

        }
      }
      catch (Throwable ex)
      {
        if (Tracer.isEnabled())
          Tracer.exception(7, ColGroupGenerator.class.getName(), "check", ex);
      }
      // end processing for ignorable function

      if (analyzableColGroupHashForJoin.size() > 0)
      {
        //Merge this with the main HashMap only if there are any entries to be added
        addToCandidateJoinHash(table, analyzableColGroupHashForJoin, candidateJoinColGrp);
      }

      for (Map.Entry<String, WSAColumn> entry : candidateLocalColGrp.entrySet())
      {
        String key = entry.getKey();
        WSAColumn value = entry.getValue();

        candidateLocalColGrpTree.put(key, value);

      }

      for (Map.Entry<String, WSAColumn> entry : candidateJoinColGrp.entrySet())
      {
        String key = entry.getKey();
        WSAColumn value = entry.getValue();

        candidateJoinColGrpTree.put(key, value);

      }

      // Every set handed to addColGrp has at least two columns, which the name building below
      // relies on. When both sets qualify and hold the same keys only the local set is kept;
      // otherwise each is added, and addColGrp still drops one equal to a set from an earlier
      // table access.
      if (candidateLocalColGrpTree.size() > 1 && candidateJoinColGrpTree.size() > 1)
      {
        if (compareColGrps(candidateLocalColGrpTree, candidateJoinColGrpTree) == true)
        {
          addColGrp(colGrpList, candidateLocalColGrpTree);
        }
        else
        {
          addColGrp(colGrpList, candidateLocalColGrpTree);
          addColGrp(colGrpList, candidateJoinColGrpTree);
        }

      }
      else if (candidateLocalColGrpTree.size() > 1)
      {
        addColGrp(colGrpList, candidateLocalColGrpTree);
      }
      else if (candidateJoinColGrp.size() > 1)
      {
        addColGrp(colGrpList, candidateJoinColGrpTree);
      }
    }

    // Columns of every GROUP BY or DISTINCT sort on this table are pooled into one candidate set,
    // unlike the local and join sets, which are built per table access.
    HashMap<String, WSAColumn> candidateSortColGroupHash = new HashMap<String, WSAColumn>();
    ArrayList<TAMSort> tamsorts = tamInfo.getTAMSort(table.getCreator(), table.getName());

    for (TAMSort sort : tamsorts)
    {
      // Only sorts done for grouping or duplicate removal contribute columns.
      if (sort.getSortReasons().isSortGroupBy() || sort.getSortReasons().isSortDistinct())
      {
        if (Tracer.isEnabled())
        {
          String message = "Operator " + sort.getTAMStatement().getStmtID() + " "
              + sort.getSortReasons().toString();
          Tracer.trace(7, ColGroupGenerator.class.getName(),
              "checkGroupByClause", message);
        }
        checkGroupByAndDistinct(table, sort, candidateSortColGroupHash);
      }
    }

    TreeMap<String, WSAColumn> candidateSortColGroupHashTree = new TreeMap<String, WSAColumn>();
    for (Map.Entry<String, WSAColumn> entry : candidateSortColGroupHash.entrySet())
    {
      String key = entry.getKey();
      WSAColumn value = entry.getValue();

      candidateSortColGroupHashTree.put(key, value);
    }

    // A pooled sort set of two or more columns is compared with the groups already listed before
    // it is added.
    if (candidateSortColGroupHashTree.size() > 1)
    {
      if (colGrpList.size() >= 1 && candidateSortColGroupHashTree.size() > 1)
      {
        boolean colExists = false;
        for (int i = 0; i < colGrpList.size(); i++)
        {
          colExists = compareColGrps(colGrpList.get(i), candidateSortColGroupHashTree);
        }
        if (!colExists)
        {
          addColGrp(colGrpList, candidateSortColGroupHashTree);
        }
      }
      else
      {
        addColGrp(colGrpList, candidateSortColGroupHashTree);
      }
    }

    // Ids start at 0 and follow list order; they become the keys of candidateNewColgroupsHash.
    Integer colID = 0;
    for (TreeMap<String, WSAColumn> colGroup : colGrpList)
    {
      WSAColgroupImpl colGrp = new WSAColgroupImpl();

      // Values come out in key order, so the group's columns follow their CREATOR.TABLE.COLUMN
      // keys.
      Iterator<WSAColumn> colItr = colGroup.values().iterator();

      String tmpCGName = "";

      while (colItr.hasNext())
      {
        WSAColumn tmpCG = colItr.next();
        colGrp.addColumn((WSAColumnImpl) tmpCG);

        tmpCGName += tmpCG.getName() + ", ";
      }

      // Strips the trailing separator, e.g. columns A and B give "A, B, " and then "A, B". The
      // string never lacks that separator because every listed set has at least two columns; the
      // result is used only for tracing.
      tmpCGName = tmpCGName.substring(0, tmpCGName.length() - 2);

      if (Tracer.isEnabled())
      {
        String message = "Column group is sorted: " + tmpCGName;
        Tracer.trace(7, ColGroupGenerator.class.getName(),
            "See if CG is sorted?", message);
      }

      colGrp.setId(colID);

      candidateNewColgroupsHash.put(colGrp.getID(), colGrp);

      colID++;
    }

    // Must run after the candidate map is filled, since it reads that map and updates the table's
    // column group lists.
    postProcessing(table);

    if (Tracer.isEnabled())
    {
      Tracer.exit(7, ColGroupGenerator.class.getName(), "compose",
          "Exit after composing column groups");
    }
  }

  /**
   * Appends colGrp unless a set with the same size and keys is already listed, so the list holds
   * each column set once. The TreeMap itself is stored, not a copy.
   */
  private static void addColGrp(ArrayList<TreeMap<String, WSAColumn>> colGrpList,
      TreeMap<String, WSAColumn> colGrp)
  {
    TreeMap<String, WSAColumn> existColGrp;

    for (Iterator iterator = colGrpList.iterator(); iterator.hasNext();)
    {
      existColGrp = (TreeMap<String, WSAColumn>) iterator.next();

      if (compareColGrps(existColGrp, colGrp) == true)
      {
        return;
      }
    }

    colGrpList.add(colGrp);
  }

  /**
   * Reports whether two sets hold the same column keys: sizes must match and every key of grp1,
   * trimmed, must be a key of grp2. With keys free of surrounding spaces this means equal key
   * sets, e.g. {S.T.A, S.T.B} and {S.T.B, S.T.A} match, while {S.T.A, S.T.B} and {S.T.A, S.T.C} do
   * not.
   */
  private static boolean compareColGrps(TreeMap<String, WSAColumn> grp1,
      TreeMap<String, WSAColumn> grp2)
  {
    if (grp1.size() != grp2.size())
      return false;

    Set<String> grp1Keys = grp1.keySet();

    for (Iterator iterator = grp1Keys.iterator(); iterator.hasNext();)
    {
      String key = (String) iterator.next();

      if (!grp2.containsKey(key.trim()))
        return false;
    }

    return true;
  }

  /**
   * Adds the predicate's column under key CREATOR.TABLE.COLUMN when column and table resolve with
   * non-empty names, the column exists in t, the operator is EQUAL and the expression type is 1 or
   * 2. The predicate's table name is only checked to be non-empty; the column is looked up in t by
   * name alone.
   */
  private static void processLocalPredicate(WSATableImpl t, TAMPredicateLocal localPred,
      HashMap<String, WSAColumn> localFilteringColGrp)
  {

    String predColName = "";
    String predTabName = "";
    String predTabSchema = "";
    int expressType = -1;

    // Each link of the chain is checked; a predicate with an unresolved column or table keeps
    // empty names and is ignored below.
    if (localPred.getColumnAccess() != null && localPred.getColumnAccess().getTAMColumn() != null
        && localPred.getTableAccess() != null && localPred.getTableAccess().getTAMTable() != null)
    {
      predColName = localPred.getColumnAccess().getTAMColumn().getName();
      predTabName = localPred.getTableAccess().getTAMTable().getName();
      predTabSchema = localPred.getTableAccess().getTAMTable().getSchema();
      expressType = localPred.getExpressionType().getExpressionType();
    }

    if ((predColName.length() > 0) && (predTabName.length() > 0) && (predTabSchema.length() > 0))
    {
      WSAColumnImpl col = (WSAColumnImpl) t.getColumn(predColName);

      if (col != null)
      {
        TAMPredicateOperator op = localPred.getPredComparisonOP();

        if (op == null)
        {
          // Predicate with no operator
          return;
        }
        // Types 1 and 2 are handled alike; any other type leaves the map unchanged.
        switch (expressType)
        {
          case 1:
          {
            if (op == TAMPredicateOperator.EQUAL)
            {
              // Local filtering predicate has col=value for the table under consideration
              if (localFilteringColGrp.get(col.getName()) == null)
              {
                // Keyed by the fully qualified name, so a column reached through several
                // predicates is stored once.
                String keyname = col.getTable().getCreator() + "." + col.getTable().getName() + "."
                    + col.getName();
                localFilteringColGrp.put(keyname, col);
              }
            }
            break;
          }
          case 2:
          {
            if (op == TAMPredicateOperator.EQUAL)
            {
              if (localFilteringColGrp.get(col.getName()) == null)
              {
                String keyname = col.getTable().getCreator() + "." + col.getTable().getName() + "."
                    + col.getName();
                localFilteringColGrp.put(keyname, col);
              }
            }
            break;
          }
          default:
          {
            break;
          }

        }

      }
    }
  }

  /**
   * Parses a statement-level predicate's text into a search condition and hands it to
   * processIgornableFunctionPredicate. A parse failure is printed and the predicate skipped; a
   * null parse result is skipped too.
   */
  private static void processOtherPredicate(WSATableImpl wsatable, TAMPredicateOther otherPred,
      String correlationName, HashMap<String, WSAColumn> localFilteringColGrp)
  {
    try
    {
      QuerySearchCondition qsc = ModelHelper.buildPredicateParseTree(otherPred.getText());
      if (qsc != null)
      {
        processIgornableFunctionPredicate(qsc, wsatable, correlationName, localFilteringColGrp);
      }
    }
    catch (DSOEException e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Adds a column of this table access that a local predicate compares with an internal function
   * of a literal or host variable, using the same CREATOR.TABLE.COLUMN key as local equality
   * predicates. Each check that fails leaves the map unchanged. Any exception, including a failed
   * cast of the condition to Predicate, is traced and swallowed.
   */
  private static void processIgornableFunctionPredicate(QuerySearchCondition searchCondition,
      WSATableImpl wsatable, String correlationName,
      HashMap<String, WSAColumn> localFilteringColGrp)
  {
    if (Tracer.isEnabled())
    {
      Tracer
          .entry(7, ColGroupGenerator.class.getName(),
              "processIgornableFunctionPredicate",
              "Begin to analyze column group, local filtering rule in oracle comp mode");
    }

    try
    {
      String predColName = "";
      String predTabName = "";
      String predTabSchema = "";
      if (PredicateHelper.isLocalPredicate(searchCondition))
      {
        QueryValueExpression columnExpr = null;
        ValueExpressionColumn valExpColumn = null;

        QueryValueExpression columnExprLHS = PredicateHelper.getLHSExpression((Predicate) searchCondition);
        QueryValueExpression columnExprRHS = PredicateHelper.getRHSExpression((Predicate) searchCondition);

        boolean isLocalWithIgornableFunctionPredicate = PredicateHelper
            .isLocalWithIgornableFunctionPredicate(searchCondition);

        if (isLocalWithIgornableFunctionPredicate)
        {
          // Check for which side is column and which side is value or host variable
          if (ExpressionHelper.isColumnReference(columnExprLHS))
          {

            // The column may be on either side, and the other side is kept in columnExpr for the
            // function test below. If neither side is a column reference, valExpColumn stays null
            // and nothing is added.
            valExpColumn = ExpressionHelper.getColumnReference(columnExprLHS);
            columnExpr = columnExprRHS;
          }
          else if (ExpressionHelper.isColumnReference(columnExprRHS))
          {

            columnExpr = columnExprLHS;
            valExpColumn = ExpressionHelper.getColumnReference(columnExprRHS);
          }

          if (valExpColumn != null)
          {
            TableExpression te = valExpColumn.getTableExpr();

            // The column must be qualified by this access's correlation name; an unqualified
            // column has no table expression and is skipped.
            if (te == null || !te.getName().equals(correlationName))
            {
              return;
            }
            // Other predicate text found has alias of the table under considerations
            WSAColumnImpl wsaColumn = null;
            String colName = valExpColumn.getName();
            wsaColumn = (WSAColumnImpl) wsatable.getColumn(colName);

            if (wsaColumn != null)
            {
              // Both accepted argument kinds are tested by calling isInternalFunction twice, and
              // the comparison operator must have the numeric value 0.
              if (((ExpressionHelper.isInternalFunction(columnExpr) == ExpressionHelper.InternalFunctionArgumentType.LITERAL)
                  || (ExpressionHelper.isInternalFunction(columnExpr) == ExpressionHelper.InternalFunctionArgumentType.HOST_VARIABLE))
                  && (PredicateHelper.isComparison(searchCondition))
                  && (PredicateHelper.getComparisonOperator(searchCondition).getValue() == 0))
              {
                predColName = wsaColumn.getName();
                predTabName = wsaColumn.getTable().getName();
                predTabSchema = wsaColumn.getTable().getCreator();

                if ((predColName.length() > 0) && (predTabName.length() > 0)
                    && (predTabSchema.length() > 0))
                {
                  if (localFilteringColGrp.get(wsaColumn.getName()) == null)
                  {
                    String keyname = wsaColumn.getTable().getCreator() + "."
                        + wsaColumn.getTable().getName() + "." + wsaColumn.getName();
                    localFilteringColGrp.put(keyname, wsaColumn);
                  }
                }
              }
            }
          }
        }
      }
    }
    catch (Throwable ex)
    {
      if (Tracer.isEnabled())
        Tracer.exception(7, ColGroupGenerator.class.getName(),
            "processIgornableFunctionPredicate", ex);

    }
    if (Tracer.isEnabled())
    {
      Tracer.exit(7, ColGroupGenerator.class.getName(),
          "processIgornableFunctionPredicate",
          "Exit after analyze column group, local filtering rule in oracle comp mode");
    }
  }

  /**
   * For each side of the join that belongs to t, records that side's column under a key naming t
   * and the table on the other side. Columns joining t to the same partner collect in one vector;
   * e.g. T1.A = T2.X and T1.B = T2.Y give key <S>.<T1><TBJOIN><S2>.<T2> with [A, B]. Sides match t
   * by table name alone, ignoring case, so a self-join records both columns.
   */
  private static void processJoinPredicate(WSATableImpl t, TAMPredicateJoin joinPred,
      HashMap<HashKey, Vector<String>> analyzableColGroupHashForJoin)
  {
    // Join predicates of the table under consideration
    String predLHSColName = "";
    String predLHSTabName = "";
    String predLHSTabSchema = "";
    String predRHSColName = "";
    String predRHSTabName = "";
    String predRHSTabSchema = "";

    // An unresolved side keeps empty names; that side is then skipped, and its empty names become
    // the partner part of the other side's key.
    if (joinPred.getLHSColumnAccess() != null
        && joinPred.getLHSColumnAccess().getTAMColumn() != null
        && joinPred.getLHSTableAccess() != null
        && joinPred.getLHSTableAccess().getTAMTable() != null)
    {
      predLHSColName = joinPred.getLHSColumnAccess().getTAMColumn().getName();
      predLHSTabName = joinPred.getLHSTableAccess().getTAMTable().getName();
      predLHSTabSchema = joinPred.getLHSTableAccess().getTAMTable().getSchema();
    }

    if (joinPred.getRHSColumnAccess() != null
        && joinPred.getRHSColumnAccess().getTAMColumn() != null
        && joinPred.getRHSTableAccess() != null
        && joinPred.getRHSTableAccess().getTAMTable() != null)
    {
      predRHSColName = joinPred.getRHSColumnAccess().getTAMColumn().getName();
      predRHSTabName = joinPred.getRHSTableAccess().getTAMTable().getName();
      predRHSTabSchema = joinPred.getRHSTableAccess().getTAMTable().getSchema();
    }

    // goes to hash
    if ((predLHSColName.length() > 0) && (predLHSTabName.length() > 0)
        && (predLHSTabSchema.length() > 0) && (predLHSTabName.equalsIgnoreCase(t.getName())))
    {
      WSAColumnImpl newLHSWSACol = (WSAColumnImpl) t.getColumn(predLHSColName);

      // this is to ignore joins among columns that are not in the table
      if ((newLHSWSACol != null) && (t.getColumn(newLHSWSACol.getName()) != null))
      {
        HashKey keyHashLHS = new HashKey(newLHSWSACol.getTable().getCreator().trim(),
            newLHSWSACol.getTable().getName().trim(), predRHSTabSchema.trim(),
            predRHSTabName.trim());

        // Names are trimmed and added once, so a repeated join predicate does not grow the vector;
        // a missing or empty vector is replaced by a new one, which put stores.
        Vector<String> columnNamesLHS = analyzableColGroupHashForJoin.get(keyHashLHS);

        if ((columnNamesLHS == null) || columnNamesLHS.isEmpty())
        {
          columnNamesLHS = new Vector<String>();
        }

        if (!columnNamesLHS.contains(newLHSWSACol.getName().trim()))
        {
          columnNamesLHS.add(newLHSWSACol.getName().trim());
          analyzableColGroupHashForJoin.put(keyHashLHS, columnNamesLHS);

          if (Tracer.isEnabled())
          {
            Tracer.trace(7, ColGroupGenerator.class.getName(),
                "checkTableJoin", "Formed column group so far for " + keyHashLHS + "="
                    + analyzableColGroupHashForJoin.get(keyHashLHS).toString());
          }
        }
      }
    }

    // goes to hash
    if ((predRHSColName.length() > 0) && (predRHSTabName.length() > 0)
        && (predRHSTabSchema.length() > 0) && (predRHSTabName.equalsIgnoreCase(t.getName())))
    {
      WSAColumnImpl newRHSWSACol = (WSAColumnImpl) t.getColumn(predRHSColName);

      // this is to ignore joins among columns that are not in the table
      if ((newRHSWSACol != null) && (t.getColumn(newRHSWSACol.getName()) != null))
      {
        HashKey keyHashRHS = new HashKey(newRHSWSACol.getTable().getCreator().trim(),
            newRHSWSACol.getTable().getName().trim(), predLHSTabSchema.trim(),
            predLHSTabName.trim());

        Vector<String> columnNamesRHS = analyzableColGroupHashForJoin.get(keyHashRHS);

        if ((columnNamesRHS == null) || columnNamesRHS.isEmpty())
        {
          columnNamesRHS = new Vector<String>();
        }

        if (!columnNamesRHS.contains(newRHSWSACol.getName().trim()))
        {
          columnNamesRHS.add(newRHSWSACol.getName().trim());
          analyzableColGroupHashForJoin.put(keyHashRHS, columnNamesRHS);

          if (Tracer.isEnabled())
          {
            Tracer.trace(7, ColGroupGenerator.class.getName(),
                "checkTableJoin", "Formed column group so far for " + keyHashRHS + "="
                    + analyzableColGroupHashForJoin.get(keyHashRHS).toString());
          }
        }
      }
    }
  }

  /**
   * For each candidate, tests whether an index of cstable qualifies for its columns or an
   * interesting or non-interesting group of cstable already has those columns. Only candidates
   * with neither are added to cstable as new interesting groups. Afterwards, among cstable's
   * interesting groups, any whose name equals an earlier one's is removed and the first is kept.
   */
  private void postProcessing(WSATableImpl cstable)
  {
    if (Tracer.isEnabled())
    {
      Tracer.entry(7, ColGroupGenerator.class.getName(), "postProcessing",
          "Begin to perform post-analysis of composed column groups");
    }

    if (cstable != null)
    {
      Iterator<WSAColgroup> colGrpNonIntIter = candidateNewColgroupsHash.values().iterator();

      while (colGrpNonIntIter.hasNext())
      {
        WSAColgroupImpl candidateColGroup = (WSAColgroupImpl) colGrpNonIntIter.next();

        Vector<String> v = new Vector<String>();
        // Column names come from splitting the group's name on commas; tokens may keep a leading
        // space, which the comparison helpers trim.
        getColumnsInColumnGroup(v, candidateColGroup.getName());

        if (Tracer.isEnabled())
        {
          Tracer.trace(7, ColGroupGenerator.class.getName(),
              "postProcessing", "Column group to be analyzed:" + v.toString());
        }

        boolean qualifyingIndexFound = false;
        boolean qualifyingExisitngColumnGroupFound = false;

        Iterator<WSAIndex> indIter = cstable.getIndexes();

        // Stops at the first qualifying index.
        while (indIter.hasNext())
        {
          WSAIndex csindex = indIter.next();

          if (isQualifyingIndexForColumnGroup(csindex, v) == true)
          {
            qualifyingIndexFound = true;
            break;
          }
        }

        Iterator<WSAColgroup> intIter = cstable.getInterestingColgroups();

        // When no index qualified, these loops run to the end even after a match; the flag only
        // ever changes from false to true.
        while (intIter.hasNext())
        {
          WSAColgroup cscolgroup = intIter.next();

          if (doesColumnGroupAlreadyExist(cscolgroup, v) == true)
          {
            qualifyingExisitngColumnGroupFound = true;

            if (qualifyingIndexFound == true)
              break; // break out if both found
          }
        }

        Iterator<WSAColgroup> nonIntIter = cstable.getNonInterestingColgroups();

        while (nonIntIter.hasNext())
        {
          WSAColgroup cscolgroup = nonIntIter.next();

          if (doesColumnGroupAlreadyExist(cscolgroup, v) == true)
          {
            qualifyingExisitngColumnGroupFound = true;

            if (qualifyingIndexFound == true)
              break; // break out if both found
          }
        }

        if (Tracer.isEnabled())
        {
          Tracer.trace(7, ColGroupGenerator.class.getName(),
              "postProcessing", "Qualifying index found=" + qualifyingIndexFound
                  + ", Column group already exists=" + qualifyingExisitngColumnGroupFound);
        }

        // A candidate is dropped if either an index qualifies or the same column set already
        // exists on the table.
        if (!qualifyingIndexFound && !qualifyingExisitngColumnGroupFound)
        {
          // add the new column group with unknown cardinality
          NumberFormat localFormat = NumberFormat.getNumberInstance(Locale.ROOT);
          Number num = 0;
          try
          {
            num = localFormat.parse("-1.0");
          }
          catch (ParseException e)
          {
            if (WSATraceLogger.isTraceEnabled())
            {
              WSATraceLogger.traceException(e, className, "postProcessing", e.getMessage());
            }
          }

          candidateColGroup.setCard(num.doubleValue()); // set cardinality as -1.0
          candidateColGroup.setIsNew(true);
          cstable.addInterestingColgroup(candidateColGroup);
        }
      }

    }

    // Keeps the first interesting group of each name and removes later same-named ones, including
    // candidates just added, through the iterator that is walking the table's list.
    List<WSAColgroup> colGroupRemove = new ArrayList<WSAColgroup>();
    Iterator<WSAColgroup> intColgrp = cstable.getInterestingColgroups();
    while (intColgrp.hasNext())
    {
      WSAColgroup colgrp = intColgrp.next();
      if (colGroupRemove.isEmpty())
      {
        colGroupRemove.add(colgrp);
      }
      else
      {
        if (findMatch(colGroupRemove, colgrp) == true)
        {
          intColgrp.remove();
        }
        else
        {
          colGroupRemove.add(colgrp);
        }
      }
    }

    if (Tracer.isEnabled())
    {
      Tracer.exit(7, ColGroupGenerator.class.getName(), "postProcessing",
          "Exit after performing post-analysis of composed column groups");
    }
  }

  /**
   * Linear, case-sensitive search by name; true at the first listed group whose name is equal.
   */
  private boolean findMatch(List<WSAColgroup> colGroupRemove, WSAColgroup colgrp)
  {
    boolean findMatch = false;
    for (Iterator<WSAColgroup> iterator = colGroupRemove.iterator(); iterator.hasNext();)
    {
      WSAColgroup colgrpRemove = (WSAColgroup) iterator.next();
      if (colgrpRemove.getName().equals(colgrp.getName()))
      {
        findMatch = true;
        break;
      }
    }
    return findMatch;
  }

  /**
   * Appends each comma-separated token of colGroupNames to v without trimming, e.g. "A, B" gives
   * "A" and " B". StringTokenizer returns no empty tokens, so an empty name or doubled commas add
   * nothing extra.
   */
  private void getColumnsInColumnGroup(@SuppressWarnings("rawtypes") Vector v, String colGroupNames)
  {
    StringTokenizer st = new StringTokenizer(colGroupNames, ",");

    while (st.hasMoreElements())
    {
      v.add(st.nextElement());
    }
  }

  /**
   * Decides whether csindex's key covers the candidate columns. For up to four columns, and no
   * more than the index has keys, each column must be among the first cgsize key columns; e.g. [A,
   * B] qualifies on key (B, A, C) but not on (A, C, B). Any other group qualifies only if the key
   * has exactly that many columns and contains each one, in any order. An empty group qualifies on
   * any index.
   */
  private boolean isQualifyingIndexForColumnGroup(WSAIndex csindex, Vector<String> candColGroup)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, ColGroupGenerator.class.getName(),
          "isQualifyingIndexForColumnGroup", "Begin to compare index with the composed column group");

    boolean isQualifyingIndex = true;

    int cgsize = candColGroup.size();

    if ((cgsize <= 4) && (cgsize <= csindex.getKeysList().size()))
    {
      for (String colname : candColGroup)
      {
        if (!csindex.isColumnInkey(colname.trim(), cgsize)) // not qualifying if a column is not
                                                            // among the first cgsize key columns
        {
          isQualifyingIndex = false;
          break;
        }
        else
        {
          isQualifyingIndex = true;
        }
      }
    }
    else if (cgsize == csindex.getKeysList().size())
    {
      for (String colname : candColGroup)
      {
        if (!csindex.isColumnInkey(colname.trim())) // not qualifying if any column is missing from the key
        {
          isQualifyingIndex = false;
          break;
        }
        else
        {
          isQualifyingIndex = true;
        }
      }
    }
    else
    {
      isQualifyingIndex = false;
    }

    if (Tracer.isEnabled())
    {
      String message = "The input index=" + csindex.getName() + "(" + csindex.getKeys() + ") "
          + "and the composed column group=" + candColGroup.toString() + " comparable="
          + isQualifyingIndex;
      Tracer.trace(7, ColGroupGenerator.class.getName(),
          "isQualifyingIndexForColumnGroup", message);
      Tracer.exit(7, ColGroupGenerator.class.getName(),
          "isQualifyingIndexForColumnGroup",
          "Exit after comparing index with the composed column group");
    }

    return isQualifyingIndex;
  }

  /**
   * True when cscolgroup's name, split on ", ", gives as many names as ncgConsidered and contains
   * each of them after trimming; e.g. an existing "A, B" matches [B, A].
   */
  private boolean doesColumnGroupAlreadyExist(WSAColgroup cscolgroup, Vector<String> ncgConsidered)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, ColGroupGenerator.class.getName(),
          "doesColumnGroupAlreadyExist", "Begin to compare the column groups");

    boolean alreadyExists = true;

    String colNames[] = cscolgroup.getName().split(", ");

    if (colNames.length == ncgConsidered.size())
    {
      for (String colname : ncgConsidered)
      {
        if (!isColumnInGroup(colNames, colname))
        {
          alreadyExists = false;
          break;
        }
        else
        {
          alreadyExists = true;
        }
      }
    }
    else
    {
      alreadyExists = false;
    }

    if (Tracer.isEnabled())
    {
      String message = "The input column group=" + cscolgroup.getName()
          + " and the composed column group=" + ncgConsidered.toString() + " comparable="
          + alreadyExists;
      Tracer.trace(7, ColGroupGenerator.class.getName(),
          "doesColumnGroupAlreadyExist", message);
      Tracer.exit(7, ColGroupGenerator.class.getName(),
          "doesColumnGroupAlreadyExist", "Exit after comparing the column groups");
    }

    return alreadyExists;
  }

  /**
   * Linear, case-sensitive search comparing trimmed names on both sides, so tokens with a leading
   * space still match.
   */
  public boolean isColumnInGroup(String[] colNames, String col)
  {
    boolean exists = false;
    for (int i = 0; i < colNames.length; i++)
    {
      if (colNames[i].trim().equals(col.trim()))
      {
        exists = true;
        break;
      }
    }
    return exists;
  }

  /**
   * Adds the table's columns named by the sort's keys, in key order, under CREATOR.TABLE.COLUMN. A
   * key whose column is not in table is skipped, but a key with no resolved column ends the scan;
   * e.g. keys A, B, an unresolved key, C add only A and B. A null or empty key array adds nothing.
   */
  private void checkGroupByAndDistinct(WSATableImpl table, TAMSort sort,
      HashMap<String, WSAColumn> candidateSortColGroupHash)
  {
    if (Tracer.isEnabled())
      Tracer.entry(19, ColGroupGenerator.class.getName(),
          "checkGroupByAndDistinct", "Begin to checks for GROUP BY and unique SORT operators");

    // check sort keys of sort op in order to find out the sort orders

    TAMSortKey[] sortKeys = sort.getTAMSortKeys();
    if (sortKeys != null && sortKeys.length > 0)
    { // get the sort columns

      for (TAMSortKey key : sortKeys)
      {
        if (Tracer.isEnabled() && key.getTAMColumn() != null)
        {
          String message = "Sequence " + key.getSeqNo() + " "
              + key.getTAMColumn().getTAMTable().getSchema() + "."
              + key.getTAMColumn().getTAMTable().getName() + "." + key.getTAMColumn().getName()
              + " Type: " + key.getOrderType().toString();
          Tracer.trace(7, ColGroupGenerator.class.getName(),
              "checkGroupByClause", message);
        }

        if (key.getTAMColumn() != null)
        {
          if (Tracer.isEnabled())
          {
            String message = "This sort key is resolved to "
                + key.getTAMColumn().getTAMTable().getSchema() + "."
                + key.getTAMColumn().getTAMTable().getName() + "."
                + key.getTAMColumn().getName() + key.getTAMColumn().getName();
            Tracer.trace(7, ColGroupGenerator.class.getName(),
                "checkGroupByClause", message);
          }
          WSAColumnImpl col = (WSAColumnImpl) table.getColumn(key.getTAMColumn().getName());
          if (col == null)
            continue;

          String keyname = col.getTable().getCreator() + "." + col.getTable().getName() + "."
              + col.getName();

          // The map is shared by all sorts of the table, so a column added by an earlier sort
          // keeps its first entry.
          if (candidateSortColGroupHash.get(keyname) == null)
            candidateSortColGroupHash.put(keyname, col);
        }
        else
        {
          if (Tracer.isEnabled())
          {
            String message = "This sort key can not be resolved to a base table";
            Tracer.trace(7, ColGroupGenerator.class.getName(),
                "checkGroupByClause", message);
          }
          break;
        }

      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(19, ColGroupGenerator.class.getName(),
          "checkGroupByAndDistinct", "Exit after checking GROUP BY and unique SORT operators");
  }

  /**
   * Copies into candidateJoinColGrp each column of a join vector holding at least two columns, so
   * a join to a partner table counts only when it uses two or more columns of this table. Columns
   * from vectors for different partners merge into the one map, and a column joined to two
   * partners lands under one key.
   */
  private void addToCandidateJoinHash(WSATableImpl table,
      HashMap<HashKey, Vector<String>> analyzableColGroupHash,
      HashMap<String, WSAColumn> candidateJoinColGrp)
  {
    if (Tracer.isEnabled())
    {
      Tracer.entry(19, ColGroupGenerator.class.getName(), "addToCandidateJoinHash",
          "Begin to merge input HashMap with the main HashMap");

    }

    for (Map.Entry<HashKey, Vector<String>> entry : analyzableColGroupHash.entrySet())
    {
      HashKey key = entry.getKey();
      Vector<String> cgVector = entry.getValue();

      if (Tracer.isEnabled())
      {
        Tracer.trace(19, ColGroupGenerator.class.getName(), "addToCandidateJoinHash",
            "Entry:" + entry + " is merged=" + (cgVector.size() > 1));

      }
      if (cgVector.size() > 1)
      {

        for (int i = 0; i < cgVector.size(); i++)
        {
          WSAColumnImpl newCol = (WSAColumnImpl) table.getColumn(cgVector.get(i));

          if (newCol != null)
          {
            // getFullLHSTableName gives this table's trimmed creator and name, so the key has the
            // same CREATOR.TABLE.COLUMN form as local keys when names carry no surrounding spaces.
            String keyname = key.getFullLHSTableName() + "." + newCol.getName();
            candidateJoinColGrp.put(keyname, newCol);
            if (Tracer.isEnabled())
            {
              String message = "After merge, column groups formed so far for table " + keyname
                  + "=" + newCol.toString();
              Tracer.trace(19, ColGroupGenerator.class.getName(),
                  "addToCandidateJoinHash", message);

            }
          }
        }
      }
    }

    if (Tracer.isEnabled())
    {
      Tracer.exit(7, ColGroupGenerator.class.getName(), "addToTableCGHash",
          "Exit after merging input HashMap with the main HashMap");
    }
  }

  // Key of a join between the table under consideration (LHS) and another table (RHS)
  static class HashKey

  {
    /**
     * LHS is the table under consideration and RHS its join partner, as built by
     * processJoinPredicate.
     */
    String schemaLHS;
    String tableLHS;
    String schemaRHS;
    String tableRHS;

    HashKey(String s1, String t1, String s2, String t2)
    {
      schemaLHS = s1;
      tableLHS = t1;
      schemaRHS = s2;
      tableRHS = t2;
    }

    String getFullLHSTableName()
    {
      return schemaLHS + "." + tableLHS;
    }

    @Override
    public String toString()
    {
      String result = "";

      // With no partner table only the LHS part is shown.
      if (schemaRHS == null && tableRHS == null)
      {
        result = "<" + schemaLHS + ">" + "." + "<" + tableLHS + ">";
      }
      else
      {
        result = "<" + schemaLHS + ">" + "." + "<" + tableLHS + "><TBJOIN>" + "<" + schemaRHS
            + ">" + "." + "<" + tableRHS + ">";
      }

      return result;
    }

    /**
     * Null-safe, case-sensitive comparison of all four fields; the classes must match exactly, so
     * a subclass instance never equals a HashKey.
     */
    @Override
    public boolean equals(Object obj)
    {
      if (this == obj)
        return true;
      if (obj == null || obj.getClass() != this.getClass())
        return false;

      HashKey hashkey = (HashKey) obj;
      if ((this.schemaLHS == hashkey.schemaLHS
          || (this.schemaLHS != null && this.schemaLHS.equals(hashkey.schemaLHS)))
          && (this.tableLHS == hashkey.tableLHS
              || (this.tableLHS != null && this.tableLHS.equals(hashkey.tableLHS)))
          && (this.schemaRHS == hashkey.schemaRHS
              || (this.schemaRHS != null && this.schemaRHS.equals(hashkey.schemaRHS)))
          && (this.tableRHS == hashkey.tableRHS
              || (this.tableRHS != null && this.tableRHS.equals(hashkey.tableRHS))))
        return true;
      return false;
    }

    @Override
    public int hashCode()
    {
      // Combines the same four fields as equals with the usual 31 multiplier, counting null as 0,
      // so equal keys hash alike as HashMap requires.
      int hash = 7;

      hash = 31 * hash + (schemaLHS == null ? 0 : schemaLHS.hashCode());
      hash = 31 * hash + (tableLHS == null ? 0 : tableLHS.hashCode());
      hash = 31 * hash + (schemaRHS == null ? 0 : schemaRHS.hashCode());
      hash = 31 * hash + (tableRHS == null ? 0 : tableRHS.hashCode());

      return hash;
    }
  }

}
