/*
 * Holds the cost figures, counts and collections of predicates, joins, sorts and table accesses
 * gathered for one SQL statement, and turns the scalar part into text and back. Most lists and
 * maps are created only when the first item is added, so each is null until then; the array
 * getters hand back an empty array in that case. buildJoinRelation groups join predicates per
 * query block into pairs of mirrored join relations keyed by the two tables. toTAMString pairs
 * with getMetaData4TAMString as a quoted row and header, loadData reads those fields back from
 * Properties, and the save and load summary methods write and read one "name:count" line per
 * entry. dispose releases every held child once.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMJoinRelation;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateCompound;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExplainOperationType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonTypeZOS;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;
import com.ibm.datatools.dsoe.tam.common.util.TAMPrint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Base for concrete statement types; subclasses see the protected fields directly, so they can
 * bypass the lazy creation done by the add methods.
 */
public abstract class TAMStatementCommon implements TAMStatement
{
  protected TAMStmtType type;
  protected double totalCost;
  protected double totalCPUCost;
  protected double totalIOCost;
  protected int stmtID;
  protected long executionCount;
  protected double qualifiedRows;
  protected String defaultQualifier;
  /**
   * Kept private and reached only through its getter and setter; written and read by toTAMString
   * and loadData.
   */
  private TAMStmtType finalTableStmtType = null;
  /**
   * Bit set of statement flags, tested with a bitwise AND against single-bit masks such as
   * PROP_CONTAIN_HOST_VAR; serialized as a plain integer.
   */
  protected int properties = 0;
  // flags
  private static int PROP_CONTAIN_HOST_VAR = 1;

  /**
   * Null until addTAMTableAccess first runs; getTAMTableAccesses turns null into an empty array.
   */
  protected ArrayList<TAMTableAccess> tabAccessList; // table access list from statement
  protected ArrayList<TAMPredicateLocal> localPredicates;
  protected ArrayList<TAMPredicateJoin> joinPredicates;
  protected ArrayList<TAMPredicateCompound> compoundPredicates;
  protected ArrayList<TAMPredicateOther> otherPredicates;

  /**
   * Running total per operation type; addTAMOperationCount adds to it and loadOperationSummary
   * overwrites single entries.
   */
  protected HashMap<TAMExplainOperationType, Integer> operationCounts;

  /**
   * Created eagerly, unlike the other collections, so the sort reason methods never need a null
   * check; dispose does not touch it.
   */
  private HashMap<WCESortReasonType, Integer> sortReasonCountHash = new HashMap<WCESortReasonType, Integer>();

  protected ArrayList<TAMSort> sorts;
  protected ArrayList<TAMJoin> joins;
  /**
   * Maps a query block number to its join relations; filled by buildJoinRelation and
   * addTAMJoinRelation and null until the first of them runs.
   */
  protected HashMap<Integer, ArrayList<TAMJoinRelation>> joinRelationMap = null;
  // flag to indicate if dispose() has been called
  protected boolean alreadyDisposed = false;

  /**
   * Appends to the join list, creating it on first use; duplicates are kept.
   */
  public void addTAMJoin(TAMJoin tamJoin)
  {
    if (this.joins == null)
    {
      this.joins = new ArrayList<TAMJoin>();
    }
    this.joins.add(tamJoin);
  }

  /**
   * Appends the relation to the list for its query block, creating the map and the list when
   * missing, so a block appears as a key only once it holds at least one relation.
   */
  public void addTAMJoinRelation(TAMJoinRelation tamJoinRel, int queryBlock)
  {
    if (this.joinRelationMap == null)
    {
      this.joinRelationMap = new HashMap<Integer, ArrayList<TAMJoinRelation>>();
    }
    HashMap<Integer, ArrayList<TAMJoinRelation>> joinMap = joinRelationMap;
    if (joinMap.containsKey(queryBlock))
    {
      joinMap.get(queryBlock).add(tamJoinRel);
    }
    else
    {
      ArrayList<TAMJoinRelation> joinList = new ArrayList<TAMJoinRelation>();
      joinList.add(tamJoinRel);
      joinMap.put(queryBlock, joinList);
    }
  }

  /**
   * Returns the live map, not a copy, and null when no relation has been added yet.
   */
  @Override
  public HashMap<Integer, ArrayList<TAMJoinRelation>> getJoinRelationMap()
  {
    return joinRelationMap;
  }

  public void addTAMSort(TAMSort tamSort)
  {
    if (this.sorts == null)
    {
      this.sorts = new ArrayList<TAMSort>();
    }
    this.sorts.add(tamSort);
  }

  /**
   * Adds counts to the running total for the type instead of replacing it; for example adding 2
   * and then 3 for the same type leaves 5.
   */
  public void addTAMOperationCount(TAMExplainOperationType type, int counts)
  {
    if (this.operationCounts == null)
    {
      this.operationCounts = new HashMap<TAMExplainOperationType, Integer>();
    }

    if (this.operationCounts.containsKey(type))
    {
      int newCount = this.operationCounts.get(type).intValue() + counts;
      this.operationCounts.put(type, newCount);
    }
    else
    {
      this.operationCounts.put(type, counts);
    }
  }

  /**
   * Appends a table access, creating the list on first use.
   */
  public void addTAMTableAccess(TAMTableAccess tamTableAccess)
  {
    if (this.tabAccessList == null)
    {
      this.tabAccessList = new ArrayList<TAMTableAccess>();
    }
    this.tabAccessList.add(tamTableAccess);
  }

  /**
   * Clean up output variables
   */
  @Override
  public void dispose()
  {
    // Guard flag makes a second dispose call a no-op, so children are never disposed twice.
    if (alreadyDisposed)
    {
      return;
    }
    alreadyDisposed = true;

    // Numeric fields are set to -1 so reads after dispose give a visible sentinel rather than the
    // old figures.
    totalCost = -1.0d;
    totalCPUCost = -1.0d;
    totalIOCost = -1.0d;
    type = null;
    defaultQualifier = null;
    executionCount = -1;

    // Each child is disposed before its list is cleared and set to null; afterwards the join, sort
    // and table access getters return empty arrays, while the predicate getters build new empty
    // lists.
    if (this.joinPredicates != null)
    {
      for (int i = 0; i < this.joinPredicates.size(); i++)
      {
        this.joinPredicates.get(i).dispose();
      }
      this.joinPredicates.clear();
      this.joinPredicates = null;
    }

    if (this.joins != null)
    {
      for (int i = 0; i < this.joins.size(); i++)
      {
        this.joins.get(i).dispose();
      }
      this.joins.clear();
      this.joins = null;
    }

    if (this.localPredicates != null)
    {
      for (int i = 0; i < this.localPredicates.size(); i++)
      {
        this.localPredicates.get(i).dispose();
      }
      this.localPredicates.clear();
      this.localPredicates = null;
    }

    if (this.otherPredicates != null)
    {
      for (int i = 0; i < this.otherPredicates.size(); i++)
      {
        this.otherPredicates.get(i).dispose();
      }
      this.otherPredicates.clear();
      this.otherPredicates = null;
    }
    qualifiedRows = -1d;

    if (this.sorts != null)
    {
      for (int i = 0; i < this.sorts.size(); i++)
      {
        this.sorts.get(i).dispose();
      }
      this.sorts.clear();
      this.sorts = null;
    }
    stmtID = -1;

    // Table accesses are walked with an iterator only to dispose each one; the list is cleared
    // after the loop, not during it.
    if (this.tabAccessList != null)
    {
      Iterator<TAMTableAccess> iterator = tabAccessList.iterator();
      while (iterator.hasNext())
      {
        TAMTableAccess tableAccessImpl = iterator.next();
        tableAccessImpl.dispose();
        tableAccessImpl = null;
      }
      this.tabAccessList.clear();
      this.tabAccessList = null;
    }
    // Values are plain Integers, so the map is only cleared and dropped.
    if (this.operationCounts != null)
    {
      this.operationCounts.clear();
      this.operationCounts = null;
    }
  }

  /**
   * Returns the live map, or null before any count was added or after dispose.
   */
  @Override
  public HashMap<TAMExplainOperationType, Integer> getOperationCounts()
  {
    return this.operationCounts;
  }

  @Override
  public TAMStmtType getType()
  {
    return type;
  }

  @Override
  public double getTotalCost()
  {
    return totalCost;
  }

  @Override
  public double getTotalCPUCost()
  {
    return totalCPUCost;
  }

  @Override
  public double getTotalIOCost()
  {
    return totalIOCost;
  }

  @Override
  public int getStmtID()
  {
    return this.stmtID;
  }

  @Override
  public long getExecutionCount()
  {
    return executionCount;
  }

  /**
   * Copies into a new array on each call, so changing the array does not change the statement.
   */
  @Override
  public TAMTableAccess[] getTAMTableAccesses()
  {
    if (this.tabAccessList == null)
    {
      return new TAMTableAccess[0];
    }
    else
    {
      return tabAccessList.toArray(new TAMTableAccess[tabAccessList.size()]);
    }
  }

  @Override
  public TAMJoin[] getTAMJoins()
  {
    if (this.joins == null)
    {
      return new TAMJoin[0];
    }
    else
    {
      return joins.toArray(new TAMJoin[joins.size()]);
    }
  }

  /**
   * Returns the live list when one exists, so callers can change it; when none exists the new
   * empty list is not stored, so items added to it are not kept.
   */
  public ArrayList<TAMJoin> getTAMJoinList()
  {
    if (this.joins == null)
    {
      return new ArrayList<TAMJoin>();
    }
    else
    {
      return joins;
    }
  }

  /**
   * Unlike the join and sort getters, the four predicate getters store the empty list they create,
   * so the field is non-null after the first call.
   */
  @Override
  public TAMPredicateJoin[] getJoinPredicates()
  {
    if (this.joinPredicates == null)
    {
      this.joinPredicates = new ArrayList<TAMPredicateJoin>();
    }
    return this.joinPredicates.toArray(new TAMPredicateJoin[this.joinPredicates.size()]);
  }

  @Override
  public TAMPredicateLocal[] getLocalPredicates()
  {
    if (this.localPredicates == null)
    {
      this.localPredicates = new ArrayList<TAMPredicateLocal>();
    }
    return this.localPredicates.toArray(new TAMPredicateLocal[this.localPredicates.size()]);
  }

  @Override
  public TAMPredicateCompound[] getCompoundPredicates()
  {
    if (this.compoundPredicates == null)
    {
      this.compoundPredicates = new ArrayList<TAMPredicateCompound>();
    }
    return this.compoundPredicates.toArray(new TAMPredicateCompound[this.compoundPredicates.size()]);

  }

  @Override
  public TAMPredicateOther[] getOtherPredicates()
  {
    if (this.otherPredicates == null)
    {
      this.otherPredicates = new ArrayList<TAMPredicateOther>();
    }
    return this.otherPredicates.toArray(new TAMPredicateOther[this.otherPredicates.size()]);

  }

  @Override
  public TAMSort[] getTAMSorts()
  {
    if (this.sorts == null)
    {
      return new TAMSort[0];
    }
    else
    {
      return sorts.toArray(new TAMSort[sorts.size()]);
    }
  }

  @Override
  public double getQualifiedRows()
  {
    return qualifiedRows;
  }

  @Override
  public String getDefaultQualifier()
  {
    return defaultQualifier;
  }

  public void setType(TAMStmtType type)
  {
    this.type = type;
  }

  public void setTotalCost(double totalCost)
  {
    this.totalCost = totalCost;
  }

  public void setTotalCPUCost(double totalCPUCost)
  {
    this.totalCPUCost = totalCPUCost;
  }

  public void setTotalIOCost(double totalIOCost)
  {
    this.totalIOCost = totalIOCost;
  }

  public void setStmtID(int stmtID)
  {
    this.stmtID = stmtID;
  }

  public void setExecutionCount(long executionCount)
  {
    this.executionCount = executionCount;
  }

  public void setQualifiedRows(double qualifiedRows)
  {
    this.qualifiedRows = qualifiedRows;
  }

  public void setDefaultQualifier(String defaultQualifier)
  {
    this.defaultQualifier = defaultQualifier;
  }

  /**
   * Each predicate setter keeps the caller's list itself, so later changes made through that list
   * are seen by this statement and by dispose.
   */
  public void setJoinPredicates(ArrayList<TAMPredicateJoin> joinPredicates)
  {
    this.joinPredicates = joinPredicates;
  }

  public void setOtherPredicates(ArrayList<TAMPredicateOther> otherPredicates)
  {
    this.otherPredicates = otherPredicates;
  }

  public void setLocalPredicates(ArrayList<TAMPredicateLocal> localPredicates)
  {
    this.localPredicates = localPredicates;
  }

  public void setCompoundPredicates(ArrayList<TAMPredicateCompound> compoundPredicates)
  {
    this.compoundPredicates = compoundPredicates;
  }

  /**
   * Gives 0 for a type never counted, and also when no counts exist at all.
   */
  @Override
  public int getOperationTypeCount(TAMExplainOperationType type)
  {
    if (this.getOperationCounts() != null && this.getOperationCounts().containsKey(type))
    {
      return (this.getOperationCounts().get(type)).intValue();
    }
    return 0;
  }

  /**
   * Files a join predicate into the relations of its query block, keeping for each pair of tables
   * one relation per direction whose parallel column lists pair a left column with a right column.
   * Example: in a new block, T1.A = T2.B creates T1 to T2 with A-B and T2 to T1 with B-A; a later
   * T1.C = T2.D in the same block finds both relations and appends C-D to the first and D-C to the
   * second.
   */
  public void buildJoinRelation(TAMPredicateJoin joinPrd, int queryBlock)
  {
    // The predicate must supply both column accesses; only the columns they return may be null,
    // which ends the method.
    TAMColumn lhsColumn = joinPrd.getLHSColumnAccess().getTAMColumn();
    TAMColumn rhsColumn = joinPrd.getRHSColumnAccess().getTAMColumn();
    String lhsTableSchema, lhsTableName, rhsTableSchema, rhsTableName;
    boolean sameTableRef;

    // only build join relation when both join columns are known
    if (lhsColumn == null || rhsColumn == null)
    {
      return;
    }

    // self-join should not be ignored. e.g T1.YEARWEEK=T1.YEARWEEK
    lhsTableSchema = joinPrd.getLHSTableAccess().getTAMTable().getSchema();
    lhsTableName = joinPrd.getLHSTableAccess().getTAMTable().getName();
    rhsTableSchema = joinPrd.getRHSTableAccess().getTAMTable().getSchema();
    rhsTableName = joinPrd.getRHSTableAccess().getTAMTable().getName();
    // True when both sides name the same schema and table, as in a self-join; such a join gets no
    // mirrored relation.
    sameTableRef = rhsTableSchema.equals(lhsTableSchema) && rhsTableName.equals(lhsTableName);

    // On the very first call the map is created with an empty list for this block; that empty list
    // fails the size test below, so the first predicate still takes the first-visit branch.
    if (this.getJoinRelationMap() == null)
    {
      this.joinRelationMap = new HashMap<Integer, ArrayList<TAMJoinRelation>>();
      // this is a new query block, initialized the join relationship list
      ArrayList<TAMJoinRelation> newRelList = new ArrayList<TAMJoinRelation>();

      this.joinRelationMap.put(queryBlock, newRelList);
    }
    // Null when the map exists but this block has no relations yet, which also leads to the
    // first-visit branch.
    ArrayList<TAMJoinRelation> existJoinRelList = this.getJoinRelationMap().get(queryBlock);
    // for this template, the queryblock is visited
    if (existJoinRelList != null && existJoinRelList.size() > 0)
    {
      boolean matched = false; // check LH table side if it is matched already
      TAMJoinRelation existJoinRelFound = null;
      // Looks for a relation in the same direction as the predicate, matching schema and table
      // names of both sides.
      for (TAMJoinRelation existJoinRel : existJoinRelList)
      {
        String lhsExistTableSchema = existJoinRel.getLHSTableSchema();
        String lhsExistTableName = existJoinRel.getLHSTableName();
        String rhsExistTableSchema = existJoinRel.getRHSTableSchema();
        String rhsExistTableName = existJoinRel.getRHSTableName();
        if (lhsExistTableSchema.equals(lhsTableSchema) && lhsExistTableName.equals(lhsTableName)
            && rhsExistTableSchema.equals(rhsTableSchema)
            && rhsExistTableName.equals(rhsTableName))
        {
          matched = true;
          existJoinRelFound = existJoinRel;
          break;
        }
      }

      // With no relation for this table pair, a new pair is built; for two different tables both
      // directions are appended to the block's list before returning.
      if (!matched)
      {
        TAMJoinRelationCommon lhsJoin = new TAMJoinRelationCommon();
        lhsJoin.addJoinColumn(lhsColumn, rhsColumn, joinPrd);
        if (!sameTableRef)
        {
          // there is no RH join side. We need to add it too
          TAMJoinRelationCommon rhsJoin = new TAMJoinRelationCommon();
          rhsJoin.addJoinColumn(rhsColumn, lhsColumn, joinPrd);
          existJoinRelList.add(lhsJoin);
          existJoinRelList.add(rhsJoin);
        }
        return;
      }

      // LH side is found, so add this predicate to the right relationship
      ArrayList<TAMColumn> lhsColumns = existJoinRelFound.getLHSColumns();
      ArrayList<TAMColumn> rhsColumns = existJoinRelFound.getRHSColumns();
      boolean joinAdded = false;

      // The left and right column lists are parallel, so index colIndex names one column pair; a
      // matching pair gets the predicate added at that index rather than a second copy of the
      // pair.
      for (int colIndex = 0; colIndex < lhsColumns.size(); colIndex++)
      {
        TAMColumn existLHSJoinColumn = lhsColumns.get(colIndex);
        TAMColumn existRHSJoinColumn = rhsColumns.get(colIndex);
        if (existLHSJoinColumn.equals(lhsColumn) && existRHSJoinColumn.equals(rhsColumn))
        {
          ((TAMJoinRelationCommon) existJoinRelFound).addTAMPredicateJoin(joinPrd, colIndex);
          joinAdded = true;
          break;
        }
      }
      // A new column pair is added to the found relation; a self-join stops here because it has no
      // mirrored relation to update.
      if (!joinAdded)
      {
        // there is no existing join predicate found, create a join relationship.
        ((TAMJoinRelationCommon) existJoinRelFound).addJoinColumn(lhsColumn, rhsColumn, joinPrd);
        if (sameTableRef)
        {
          return;
        }
      }

      // handle the rhs too
      // does this tableRef exist in the relation list yet?
      for (TAMJoinRelation existJoinRel : existJoinRelList)
      {
        String lhsExistTableSchema = existJoinRel.getLHSTableSchema();
        String lhsExistTableName = existJoinRel.getLHSTableName();
        String rhsExistTableSchema = existJoinRel.getRHSTableSchema();
        String rhsExistTableName = existJoinRel.getRHSTableName();
        if (lhsExistTableSchema.equals(rhsTableSchema) && lhsExistTableName.equals(rhsTableName)
            && rhsExistTableSchema.equals(lhsTableSchema)
            && rhsExistTableName.equals(lhsTableName))
        {
          matched = true;
          existJoinRelFound = existJoinRel;
          break;
        }
      }
      if (!matched)
      {
        TAMJoinRelationCommon lhsJoin = new TAMJoinRelationCommon();
        lhsJoin.addJoinColumn(rhsColumn, lhsColumn, joinPrd);
        return;
      }
      // RH side is found, so add this predicate to the left relationship
      lhsColumns = existJoinRelFound.getLHSColumns();
      rhsColumns = existJoinRelFound.getRHSColumns();
      joinAdded = false;
      // Same column search on the mirrored relation, with the predicate's columns swapped to match
      // its direction.
      for (int colIndex = 0; colIndex < lhsColumns.size(); colIndex++)
      {
        TAMColumn existLHSJoinColumn = lhsColumns.get(colIndex);
        TAMColumn existRHSJoinColumn = rhsColumns.get(colIndex);
        if (existLHSJoinColumn.equals(rhsColumn) && existRHSJoinColumn.equals(lhsColumn))
        {
          ((TAMJoinRelationCommon) existJoinRelFound).addTAMPredicateJoin(joinPrd, colIndex);
          joinAdded = true;
          break;
        }
      }
      if (!joinAdded)
      {
        // there is no existing join predicate found, create a join relationship.
        ((TAMJoinRelationCommon) existJoinRelFound).addJoinColumn(rhsColumn, lhsColumn, joinPrd);
      }
      return;

    }
    else
    {
      // for this template, this is the first visit to this query block
      TAMJoinRelationCommon lhsJoin = new TAMJoinRelationCommon();
      lhsJoin.addJoinColumn(lhsColumn, rhsColumn, joinPrd);
      if (!sameTableRef)
      {
        TAMJoinRelationCommon rhsJoin = new TAMJoinRelationCommon();
        rhsJoin.addJoinColumn(rhsColumn, lhsColumn, joinPrd);

        this.addTAMJoinRelation(lhsJoin, queryBlock);
        this.addTAMJoinRelation(rhsJoin, queryBlock);
      }
    }
  }

  /**
   * Prints the same statement header as print, then the local predicates numbered from 1; type
   * must be set, since its toString is called directly.
   */
  public String printLocalPredicates(String indent)
  {
    String indent2 = indent + "    ";
    String indent3 = indent2 + "    ";
    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();
    sb.append(indent + "Statement Information");
    sb.append(lineSeparator);
    sb.append(indent2 + "Statement Type : " + this.type.toString());
    sb.append(lineSeparator);
    sb.append(indent2 + "Statement ID : " + this.stmtID);
    sb.append(lineSeparator);
    sb.append(indent2 + "Total Cost : " + this.totalCost);
    sb.append(lineSeparator);
    sb.append(indent2 + "Total CPU Cost : " + this.totalCPUCost);
    sb.append(lineSeparator);
    sb.append(indent2 + "Total IO Cost : " + this.totalIOCost);
    sb.append(lineSeparator);
    sb.append(indent2 + "Execution Count : " + this.executionCount);
    sb.append(lineSeparator);
    sb.append(indent2 + "Qualified Rows : " + this.qualifiedRows);
    sb.append(lineSeparator);

    // An empty list and a missing list both print the single "No LOCAL" line.
    if (this.localPredicates != null && this.localPredicates.size() > 0)
    {
      sb.append(lineSeparator);
      sb.append(indent2 + "Local predicate List : " + this.localPredicates.size());
      sb.append(lineSeparator);
      for (int i = 0; i < this.localPredicates.size(); i++)
      {
        sb.append(indent2 + "Local Predicate " + (i + 1));
        sb.append(lineSeparator);
        sb.append(localPredicates.get(i).print(indent3));
      }
    }
    else
    {
      sb.append(indent2 + "No LOCAL predicate List");
      sb.append(lineSeparator);
    }
    return sb.toString();
  }

  /**
   * Text dump of the statement header and each operation count; predicates, joins and sorts are
   * not printed here.
   */
  @Override
  public String print(String indent)
  {
    String indent2 = indent + "    ";
    String indent3 = indent2 + "    ";
    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();
    sb.append(indent + "Statement Information");
    sb.append(lineSeparator);
    sb.append(indent2 + "Statement Type : " + this.type.toString());
    sb.append(lineSeparator);
    sb.append(indent2 + "Statement ID : " + this.stmtID);
    sb.append(lineSeparator);
    sb.append(indent2 + "Total Cost : " + this.totalCost);
    sb.append(lineSeparator);
    sb.append(indent2 + "Total CPU Cost : " + this.totalCPUCost);
    sb.append(lineSeparator);
    sb.append(indent2 + "Total IO Cost : " + this.totalIOCost);
    sb.append(lineSeparator);
    sb.append(indent2 + "Execution Count : " + this.executionCount);
    sb.append(lineSeparator);
    sb.append(indent2 + "Qualified Rows : " + this.qualifiedRows);
    sb.append(lineSeparator);

    if (this.operationCounts != null && this.operationCounts.size() > 0)
    {
      sb.append(indent2 + "Types of Operation Counts in the statement :" + operationCounts.size());
      sb.append(lineSeparator);

      TAMExplainOperationType key;
      int value;

      int count = 0;
      // Entries are numbered from 1 in HashMap iteration order, so the order of types can differ
      // between runs.
      for (Map.Entry<TAMExplainOperationType, Integer> entry : this.operationCounts.entrySet())
      {
        key = entry.getKey();
        value = entry.getValue().intValue();
        count++;
        sb.append(indent3 + "Type " + count + ". " + key.toString() + " : " + value + lineSeparator);

      }

    }
    return sb.toString();

  }

  /**
   * Each join count getter reads one operation type from the counts and gives 0 when that type or
   * the whole map is missing.
   */
  public int getFullJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.FOJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.FOJN)).intValue();
    }
    return 0;
  }

  public int getHybridJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.HBRDJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.HBRDJN)).intValue();
    }
    return 0;
  }

  public int getMergeScanJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.SMJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.SMJN)).intValue();
    }
    return 0;
  }

  public int getLeftOuterJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.LOJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.LOJN)).intValue();
    }
    return 0;
  }

  public int getStarJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.STARJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.STARJN)).intValue();
    }
    return 0;
  }

  public int getCartesianJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.CAJOIN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.CAJOIN)).intValue();
    }
    return 0;
  }

  public int getNestedLoopJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.NLJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.NLJN)).intValue();
    }
    return 0;
  }

  public int getSortMergeJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.SMJN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.SMJN)).intValue();
    }
    return 0;
  }

  public int getHashJoinCount()
  {
    if (this.getOperationCounts() != null
        && this.getOperationCounts().containsKey(TAMExplainOperationType.HSJOIN))
    {
      return (this.getOperationCounts().get(TAMExplainOperationType.HSJOIN)).intValue();
    }
    return 0;
  }

  @Override
  public TAMStmtType getFinalTableStmtType()
  {
    return this.finalTableStmtType;
  }

  public void setFinalTableStmtType(TAMStmtType finalTableStmtType)
  {
    this.finalTableStmtType = finalTableStmtType;
  }

  /**
   * False when the reason was never counted or its count is zero.
   */
  @Override
  public boolean isSortBy(WCESortReasonType sortReason)
  {
    Integer count = this.sortReasonCountHash.get(sortReason);
    if (count == null || count == 0)
    {
      return false;
    }
    return true;
  }

  /**
   * The first call for a reason stores 1; each further call adds 1.
   */
  public void addSortCountByReason(WCESortReasonType sortReason)
  {
    Integer count = this.sortReasonCountHash.get(sortReason);
    if (count == null)
    {
      count = 0;
    }
    count += 1;
    this.sortReasonCountHash.put(sortReason, count);
  }

  @Override
  public int getSortCount(WCESortReasonType sortReason)
  {
    Integer count = this.sortReasonCountHash.get(sortReason);
    if (count == null)
    {
      return 0;
    }
    return count.intValue();
  }

  /**
   * Header names in the same order as the values from toTAMString and the keys read by loadData;
   * ten quoted fields joined by commas with no trailing comma.
   */
  public static StringBuffer getMetaData4TAMString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\"type\",");
    sb.append("\"totalCost\",");
    sb.append("\"totalCPUCost\",");
    sb.append("\"totalIOCost\",");
    sb.append("\"stmtID\",");
    sb.append("\"executionCount\",");
    sb.append("\"qualifiedRows\",");
    sb.append("\"defaultQualifier\",");
    sb.append("\"finalTableStmtType\",");
    sb.append("\"properties\"");
    return sb;
  }

  /**
   * Every value is wrapped in double quotes; null fields such as defaultQualifier are written as
   * the text null.
   */
  public StringBuffer toTAMString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\"");
    sb.append(this.type);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.totalCost);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.totalCPUCost);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.totalIOCost);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.stmtID);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.executionCount);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.qualifiedRows);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.defaultQualifier);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.finalTableStmtType);
    sb.append("\",");
    sb.append("\"");
    sb.append(this.properties);
    sb.append("\"");
    return sb;
  }

  /**
   * Reads the same ten keys that toTAMString writes; each numeric key must be present and
   * parseable, since a missing or malformed value makes the valueOf call throw.
   */
  public void loadData(Properties data)
  {
    this.type = TAMStmtType.getType(data.getProperty("type"));
    this.totalCost = Double.valueOf(data.getProperty("totalCost"));
    this.totalCPUCost = Double.valueOf(data.getProperty("totalCPUCost"));
    this.totalIOCost = Double.valueOf(data.getProperty("totalIOCost"));
    this.stmtID = Integer.valueOf(data.getProperty("stmtID"));
    this.executionCount = Long.valueOf(data.getProperty("executionCount"));
    this.qualifiedRows = Double.valueOf(data.getProperty("qualifiedRows"));
    this.defaultQualifier = data.getProperty("defaultQualifier");
    this.finalTableStmtType = TAMStmtType.getType(data.getProperty("finalTableStmtType"));
    // Restores the whole flag word, so isContainHostVar reflects the loaded value.
    this.properties = Integer.valueOf(data.getProperty("properties"));
  }

  /**
   * Gives an empty buffer when no sort reason was counted; otherwise a line break, the sort
   * summary marker, one "reason:count" line per reason in map order and a closing brace line.
   */
  public StringBuffer saveSortSummary()
  {
    StringBuffer sb = new StringBuffer();
    if(this.sortReasonCountHash.keySet().size() > 0)
    {
    	sb.append(TAMPrint.lineSeparator);
    	sb.append(TAMCommonUtil.TAMINFO_SIGN_WCE_SORT_SUMMARY);
    	sb.append(TAMPrint.lineSeparator);
	    for (WCESortReasonType sortReason : this.sortReasonCountHash.keySet())
	    {
	      sb.append(sortReason.toString());
	      sb.append(":");
	      sb.append(this.sortReasonCountHash.get(sortReason));
	      sb.append(TAMPrint.lineSeparator);
	    }
	    sb.append("}");
	    sb.append(TAMPrint.lineSeparator);
	    return sb;
    }
    else return sb;
  }

  /**
   * Parses one "reason:count" line by splitting at the first colon; the line must contain a colon
   * and an integer after it, and the count replaces any value already held for that reason.
   */
  public void loadSortSummary(String data)
  {
    int temp = data.indexOf(":");
    // The reason name is looked up through the WCESortReasonTypeZOS lookup.
    WCESortReasonType sortReason = WCESortReasonTypeZOS.getType(data.substring(0, temp));
    this.sortReasonCountHash.put(sortReason,Integer.valueOf(data.substring(temp+1)));
  }

  /**
   * Same layout as saveSortSummary with the operation summary marker; empty when there are no
   * counts.
   */
  public StringBuffer saveOperationSummary()
  {
    StringBuffer sb = new StringBuffer();
    if(this.operationCounts!=null && this.operationCounts.keySet().size() > 0)
    {
    	sb.append(TAMPrint.lineSeparator);
    	sb.append(TAMCommonUtil.TAMINFO_SIGN_WCE_OPERATION_SUMMARY);
    	sb.append(TAMPrint.lineSeparator);
	    for (TAMExplainOperationType opType : this.operationCounts.keySet())
	    {
	      sb.append(opType.toString());
	      sb.append(":");
	      sb.append(this.operationCounts.get(opType));
	      sb.append(TAMPrint.lineSeparator);
	    }
	    sb.append("}");
	    sb.append(TAMPrint.lineSeparator);
	    return sb;
    }
    else return sb;
  }

  /**
   * Parses one "type:count" line the same way; the map is created when missing and the count
   * overwrites, rather than adds to, an existing total.
   */
  public void loadOperationSummary(String data)
  {
    int temp = data.indexOf(":");
    TAMExplainOperationType opType = TAMExplainOperationType.getType(data.substring(0, temp));
    if(this.operationCounts == null)
    {
    	this.operationCounts = new HashMap<TAMExplainOperationType,Integer>();
    }
    this.operationCounts.put(opType,Integer.valueOf(data.substring(temp+1)));
  }

	@Override
	public boolean isContainHostVar()
	{
		// True only when the host variable bit is set in properties, whatever the other bits are.
		if((this.properties & PROP_CONTAIN_HOST_VAR)==PROP_CONTAIN_HOST_VAR)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Sets the bit with OR, so other flags are kept; no method here clears it.
	 */
	public void setContainHostVarProp()
	{
		this.properties |= PROP_CONTAIN_HOST_VAR;
	}
	
	/**
	 * Searches the local, join, compound and other predicate lists for one whose ID equals predID;
	 * gives null when no list holds it or all lists are null.
	 */
	@Override
	public TAMPredicate getTAMPredicate(int predID)
	{
		TAMPredicate ret = null;
		
		boolean hasFound = false;
		
		if(localPredicates!=null)
		{
			for(TAMPredicateLocal pred: localPredicates)
			{
				if(pred.getID() == predID)
				{
					ret = pred;
					break;
				}
			}
		}
		
		if(!hasFound)
		{
			if(joinPredicates!=null)
			{
				for(TAMPredicateJoin pred: joinPredicates)
				{
					if(pred.getID() == predID)
					{
						ret = pred;
						break;
					}
				}
			}
		}
		
		if(!hasFound)
		{
			if(compoundPredicates!=null)
			{
				for(TAMPredicateCompound pred: compoundPredicates)
				{
					if(pred.getID() == predID)
					{
						ret = pred;
						break;
					}
				}
			}
		}
		
		if(!hasFound)
		{
			if(otherPredicates!=null)
			{
				for(TAMPredicateOther pred: otherPredicates)
				{
					if(pred.getID() == predID)
					{
						ret = pred;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Sends the predicate to the list matching its runtime type, tested in the order local, join,
	 * compound, other, creating the list on first use; any other predicate, or null, is ignored.
	 */
	public void addTAMPredicate(TAMPredicate tamPred)
	{
		if(tamPred instanceof TAMPredicateLocal)
		{
			if(this.localPredicates == null)
			{
				this.localPredicates = new ArrayList<TAMPredicateLocal>();
			}
			
			this.localPredicates.add((TAMPredicateLocal)tamPred);
		}
		else if(tamPred instanceof TAMPredicateJoin)
		{
			if(this.joinPredicates == null)
			{
				this.joinPredicates = new ArrayList<TAMPredicateJoin>();
			}
			
			this.joinPredicates.add((TAMPredicateJoin)tamPred);
		}
		else if(tamPred instanceof TAMPredicateCompound)
		{
			if(this.compoundPredicates == null)
			{
				this.compoundPredicates = new ArrayList<TAMPredicateCompound>();
			}
			
			this.compoundPredicates.add((TAMPredicateCompound)tamPred);
		}
		else if(tamPred instanceof TAMPredicateOther)
		{
			if(this.otherPredicates == null)
			{
				this.otherPredicates = new ArrayList<TAMPredicateOther>();
			}
			
			this.otherPredicates.add((TAMPredicateOther)tamPred);
		}
	}
  
}
