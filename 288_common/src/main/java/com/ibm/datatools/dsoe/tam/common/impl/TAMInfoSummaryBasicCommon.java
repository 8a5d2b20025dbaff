/*
 * Collects a summary of explained statements: statements grouped by statement type, statement ids
 * and counts per operation type, per-table insert/update/delete statement ids and counts, and a
 * running total of table references. Callers fill it through the add methods, which create each
 * map on first use. They then read it through the getters and the print methods, which render text
 * sections with percentages against totals that are passed in or stored. Counts sit in the same
 * maps as the id lists, under key -3 and at index 3, so readers skip or target those slots.
 * dispose empties and nulls the maps and sets the reference total to -1.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMInfoSummaryBasic;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstants;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEStmtType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TAMInfoSummaryBasicCommon implements TAMInfoSummaryBasic
{
  /**
   * Sum of every count passed to addTableReferenceCount; printIUDTableSummary divides each
   * per-table occurrence count by it to get a percentage.
   */
  protected int tableReferenceCount;
  /**
   * Statements bucketed by the WCE type that mapWCEStmtType derives from each statement's own
   * type; a bucket is created on the first statement of that type.
   */
  protected HashMap<WCEStmtType, ArrayList<TAMStatement>> stmtListByStmtTypeHash;
  protected HashMap<WCEJoinType, ArrayList<TAMStatement>> stmtListByJoinTypeHash;
  /**
   * Maps an operation-type key to the distinct statement ids seen for it; the extra key -3 holds a
   * three-element list of accumulated counts for keys 0, 1 and 2, so id lists and the count list
   * share one value type.
   */
  protected HashMap<Integer, ArrayList<Integer>> tamOperationStmtListHash;
  // Per table: three statement-id lists (one per IUD operation) followed by a list of three counts
  protected HashMap<String, ArrayList<List<Integer>>> tamIUDTableHash;

  /**
   * All maps end up null and the reference count 0; each add method creates its map on first use,
   * so the getters return null until the matching add method has run.
   */
  public TAMInfoSummaryBasicCommon()
  {
    this.stmtListByStmtTypeHash = new HashMap();

    this.tableReferenceCount = 0;
    this.tamIUDTableHash = null;
    this.tamOperationStmtListHash = null;
    this.stmtListByStmtTypeHash = null;
  }

  public HashMap<WCEStmtType, ArrayList<TAMStatement>> getTAMStmtTypeHash() {
    return this.stmtListByStmtTypeHash;
  }

  public HashMap<Integer, ArrayList<Integer>> getTAMOperationStmtListHash() {
    return this.tamOperationStmtListHash;
  }
  public HashMap<String, ArrayList<List<Integer>>> getTAMIUDTableHash() {
    return this.tamIUDTableHash;
  }

  public int getTableReferenceCount()
  {
    return this.tableReferenceCount;
  }

  /**
   * Adds up the count list at index 3 of every table entry, which is every refCount passed to
   * addIUDTable. Example: T1 with counts [2,0,1] and T2 with [0,4,0] gives 7; no tables gives 0.
   */
  public int getTotalIUDTableCount()
  {
    int iudCount = 0;
    if (this.tamIUDTableHash != null) {
      Iterator iter = this.tamIUDTableHash.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();

        ArrayList value = 
          (ArrayList)entry.getValue();
        List iudCountList = 
          (List)value.get(3);
        if (iudCountList != null)
        {
          for (int j = 0; j < iudCountList.size(); j++)
            iudCount += ((Integer)iudCountList.get(j)).intValue();
        }
      }
    }
    else {
      return iudCount;
    }return iudCount;
  }

  /**
   * Returns one table's accumulated count for one operation index, or 0 when the map is empty, the
   * table is unknown or iudType is outside 0 to 2; for counts [2,0,5], iudType 2 gives 5.
   */
  public int getTableCountByIUDType(String tabNameKey, int iudType)
  {
    int iudCount = 0;
    if ((this.tamIUDTableHash != null) && (this.tamIUDTableHash.size() > 0) && (iudType >= 0) && (iudType < 3))
    {
      ArrayList iudStmtListValue = (ArrayList)this.tamIUDTableHash.get(tabNameKey);
      // Entries built by addIUDTable have four elements; the size test guards the read of index 3.
      if ((iudStmtListValue != null) && (iudStmtListValue.size() > 3)) {
        iudCount = ((Integer)((List)iudStmtListValue.get(3)).get(iudType)).intValue();
      }
    }
    return iudCount;
  }

  public ArrayList<Integer> getStatelementListByIUDTypeForTable(String tabNameKey, int iudType)
  {
    return null;
  }

  public int getTotalJoinOperationCount()
  {
    int joinOperatorCount = 0;
    return joinOperatorCount;
  }
  public int getTotalJoinOperationCount(WCEJoinType joinType)
  {
    int joinCount=0;

    return joinCount;
  }

  /**
   * Reads one slot of the count list, so operationType 0, 1 or 2 gives the sum of counts passed
   * for that key; 3 or above, or no map yet, gives 0.
   */
  public int getOperationTypeCount(int operationType)
  {
    int opCount = 0;
    if (this.tamOperationStmtListHash != null && 3 > operationType)
    {
      // The counts per operation type are kept under key -3
      ArrayList countList = (ArrayList)this.tamOperationStmtListHash.get(Integer.valueOf(-3));
      opCount = ((Integer)countList.get(operationType)).intValue();
    }
    return opCount;
  }

  /**
   * Returns the stored list for the join type, or a new empty list that is not stored, so adding
   * to that empty list leaves the summary unchanged.
   */
  public ArrayList<TAMStatement> getStmtListByJoinType(WCEJoinType joinType)
  {
    ArrayList<TAMStatement> stmtList = null;
    if (this.stmtListByJoinTypeHash != null) {
      stmtList = this.stmtListByJoinTypeHash.get(joinType);
    }
    if (stmtList == null) {
      stmtList = new ArrayList();
    }
    return stmtList;
  }

  /**
   * Returns the stored id list for the key itself, or null when the map is absent, the key has no
   * entry or operationType is above 3.
   */
  public ArrayList<Integer> getStatementListForOperationType(int operationType)
  {
    ArrayList stmtList = null;
    if (this.tamOperationStmtListHash != null && operationType <= 3) {
      stmtList = (ArrayList)this.tamOperationStmtListHash.get(Integer.valueOf(operationType));
    }
    return stmtList;
  }

  /**
   * Records stmtID once under key and adds counts to the key's slot; keys other than 0, 1 and 2
   * get ids stored but no count. Example: (2, 5, 4) then (2, 5, 1) leaves ids [5] under key 2 and
   * slot 2 at 5.
   */
  public void addOperationTypeStatmeList(int key, int stmtID, int counts)
  {
    // The count list under -3 is created together with the map, so getOperationTypeCount finds it
    // whenever the map exists.
    if (this.tamOperationStmtListHash == null) {
      this.tamOperationStmtListHash = new HashMap();
      ArrayList countArray = new ArrayList();
      for (int i = 0; i < 3; i++) {
        countArray.add(Integer.valueOf(0));
      }
      this.tamOperationStmtListHash.put(Integer.valueOf(-3), countArray);
    }

    if (this.tamOperationStmtListHash.containsKey(Integer.valueOf(key))) {
      ArrayList stmtIDs = (ArrayList)this.tamOperationStmtListHash.get(Integer.valueOf(key));
      // A repeated id is not stored again, but counts below are still added, so a count can exceed
      // the number of statements.
      if (!stmtIDs.contains(Integer.valueOf(stmtID))) {
        stmtIDs.add(Integer.valueOf(stmtID));
      }
    }
    else {
      ArrayList stmtIDs = new ArrayList();
      stmtIDs.add(Integer.valueOf(stmtID));
      this.tamOperationStmtListHash.put(Integer.valueOf(key), stmtIDs);
    }

    ArrayList count = (ArrayList)this.tamOperationStmtListHash.get(Integer.valueOf(-3));
    switch (key) {
    case 0:
      count.set(0, Integer.valueOf(((Integer)count.get(0)).intValue() + counts));
      break;
    case 1:
      count.set(1, Integer.valueOf(((Integer)count.get(1)).intValue() + counts));
      break;
    case 2:
      count.set(2, Integer.valueOf(((Integer)count.get(2)).intValue() + counts));
    }
  }

  public void addJoinTypeStatmeList(Integer key, int stmtID, int counts)
  {
    if (this.stmtListByJoinTypeHash == null) {
      this.stmtListByJoinTypeHash = new HashMap();
      ArrayList countList = new ArrayList();
    }
  }

  public void addTableReferenceCount(int count)
  {
    this.tableReferenceCount += count;
  }

  /**
   * Each table entry is a four-element list: statement-id lists for operation indexes 0, 1 and 2,
   * then their counts; iudOperation must be 0, 1 or 2. Example: ("T1", 10, 1, 2) then ("T1", 11,
   * 1, 3) gives index 1 ids [10, 11] and counts [0, 5, 0].
   */
  public void addIUDTable(String key, int stmtID, int iudOperation, int refCount)
  {
    if (this.tamIUDTableHash == null) {
      this.tamIUDTableHash = new HashMap();
    }
    HashMap iudTableMap = this.tamIUDTableHash;

    ArrayList iudList = (ArrayList)iudTableMap.get(key);
    if (iudList == null) {
      iudList = new ArrayList();

      for (int i = 0; i < 3; i++) {
        List stmtList = new ArrayList();
        iudList.add(stmtList);
      }
      List countList = new ArrayList();
      for (int i = 0; i < 3; i++) {
        countList.add(Integer.valueOf(0));
      }
      iudList.add(countList);
      this.tamIUDTableHash.put(key, iudList);

      iudList = (ArrayList)iudTableMap.get(key);
    }

    // As with operation types, a repeated stmtID is not stored again, yet refCount is still added
    // to the table's count.
    List stmtList = (List)iudList.get(iudOperation);
    if (!stmtList.contains(Integer.valueOf(stmtID))) {
      stmtList.add(Integer.valueOf(stmtID));
    }

    List countList = (List)iudList.get(3);
    countList.set(iudOperation, Integer.valueOf(((Integer)countList.get(iudOperation)).intValue() + refCount));
  }

  /**
   * Empties every nested list before dropping the maps, so any list a caller got from a getter is
   * cleared too; the join-type map is not touched.
   */
  public void dispose()
  {
    if (this.stmtListByStmtTypeHash != null)
    {
      Collection stmtLists = this.stmtListByStmtTypeHash.values();
      Iterator iterator = stmtLists.iterator();
      while (iterator.hasNext()) {
        ArrayList stmtList = (ArrayList)iterator.next();
        stmtList.clear();
        stmtList = null;
      }
      this.stmtListByStmtTypeHash.clear();
      this.stmtListByStmtTypeHash = null;
    }

      if (this.tamOperationStmtListHash != null)
      {
          Collection stmtLists = this.tamOperationStmtListHash.values();
          Iterator iterator = stmtLists.iterator();
          while (iterator.hasNext()) {
              ArrayList stmtList = (ArrayList)iterator.next();
              stmtList.clear();
              stmtList = null;
          }

          this.tamOperationStmtListHash.clear();
          this.tamOperationStmtListHash = null;
      }

        if (this.tamIUDTableHash != null)
      {
          Collection iudLists = this.tamIUDTableHash.values();
          Iterator iterator = iudLists.iterator();
          while (iterator.hasNext()) {
              ArrayList iudList = (ArrayList)iterator.next();
              // This loop walks all four elements, so the count list at index 3 is cleared as
              // well.
              for (Iterator listIterator = iudList.iterator(); listIterator.hasNext(); ) {
                  List iudStmtList = (List)listIterator.next();
                  iudStmtList.clear();
                  iudStmtList = null;
              }
            iudList.clear();
            iudList = null;
          }

          this.tamIUDTableHash.clear();
          this.tamIUDTableHash = null;
      }

    // After dispose, getTableReferenceCount returns -1 rather than 0.
    this.tableReferenceCount = -1;
  }

  public String print(String indent)
  {
    return null;
  }

  /**
   * Prints the overall IUD target count. Then, for each table with data, it prints a numbered
   * block. For each operation index with at least one statement, the block shows the table's count
   * as a share of all table references and its statement count as a share of totalStatementCount.
   */
  public String printIUDTableSummary(String indent, int totalStatementCount)
  {
    String indent1 = new StringBuilder().append("    ").append(indent).toString();
    String indent2 = new StringBuilder().append("    ").append(indent1).toString();
    String indent3 = new StringBuilder().append("    ").append(indent2).toString();

    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();
    int count = 0;

    int totalAccessCount = getTableReferenceCount();
    int totalExplainedCount = totalStatementCount;
    int totalIUDTargetCount = getTotalIUDTableCount();

    sb.append(new StringBuilder().append(indent).append("UPDATE/INSERT/DELETE Target Count by TABLE: ").append(totalIUDTargetCount).toString());

    sb.append(lineSeparator);

    if (this.tamIUDTableHash == null) {
      return sb.toString();
    }
    // Tables come in HashMap order, so the numbering does not follow insertion order; continue
    // jumps to the loop test, making this a plain loop over entries.
    Iterator iter = this.tamIUDTableHash.entrySet().iterator(); do { if (!iter.hasNext()) break;
      Map.Entry entry = (Map.Entry)iter.next();
      String tabNameKey = (String)entry.getKey();
      ArrayList iudStmtListValue = (ArrayList)entry.getValue();
      // Only entries with content are numbered, so count stays consecutive.
      if ((iudStmtListValue == null) || (iudStmtListValue.size() <= 0))
        continue;
      ++count;
      sb.append(new StringBuilder().append(indent1).append(count).append(". Table - ").append(tabNameKey).toString());
      sb.append(lineSeparator);

      for (int iudOp = 0; iudOp < 3; ++iudOp) {
        List stmtList = (List)iudStmtListValue.get(iudOp);
        String methodName = TAMConstants.getIUDTableType(iudOp);
        if ((stmtList != null) && (stmtList.size() > 0))
        {
          int iudCount = getTableCountByIUDType(tabNameKey, iudOp);
          sb.append(new StringBuilder().append(indent2).append("Number of occurances for ").append(methodName).append(" : ").append(iudCount).toString());

          // Math.round yields a whole number, which prints with ".0" once stored in a double; 3
          // occurrences of 12 references gives 3/12*100 = 25, printed "25.0".
          double compValue = Math.round((double) iudCount / totalAccessCount * 100.0D);
          sb.append(new StringBuilder().append(" (").append(compValue).append(" % of total ").append(totalAccessCount).append(" table references)").toString());

          sb.append(lineSeparator);

          int stmtCount = stmtList.size();
          sb.append(new StringBuilder().append(indent2).append("Number of Statements with ").append(methodName).append(" : ").append(stmtCount).toString());

          // Same rounding against totalStatementCount: 2 statements of 8 explained gives 25.0.
          compValue = Math.round((double) stmtCount / totalExplainedCount * 100.0D);

          sb.append(new StringBuilder().append(" (").append(compValue).append(" % of total ").append(totalExplainedCount).append(" EXPLAINed statements)").toString());
          sb.append(lineSeparator);
          sb.append(lineSeparator);
        }
      }
    }
    while (true);
    return sb.toString();
  }

  /**
   * Lists each statement-type bucket with its size and share of totalStatementCount. The map is
   * used without a null check, so addStatementByStmtType must have run at least once before this,
   * and dispose must not have run.
   */
  public String printStmtType(String indent, int totalStatementCount)
  {
    String indent2 = new StringBuilder().append("    ").append(indent).toString();
    String indent3 = new StringBuilder().append("    ").append(indent2).toString();

    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();

    sb.append(new StringBuilder().append(indent).append("Statement Type Summary").toString());
    sb.append(lineSeparator);

    Iterator iter = this.stmtListByStmtTypeHash.entrySet().iterator(); while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry)iter.next();
      WCEStmtType key = (WCEStmtType)entry.getKey();
      ArrayList value = (ArrayList)entry.getValue();

      // For example, 3 SELECT statements of 7 gives 42.857, rounded to 43.0.
      double compValue = Math.round((double) value.size() / totalStatementCount * 100.0D);
      sb.append(new StringBuilder().append(indent2).append(key.toString()).append(" statement Type ").append(" : ").append(value.size()).append(" (").append(compValue).append(" % of total Explained statements)").toString());

      sb.append(lineSeparator);
    }

    return sb.toString();
  }

  /**
   * Prints, for each operation key 0 to 3 that has ids, the accumulated count and the statement
   * count with its share of totalStatementCount.
   */
  public String printOperationTypeStmtList(String indent, int totalStatementCount)
  {
    String indent2 = new StringBuilder().append("    ").append(indent).toString();
    String indent3 = new StringBuilder().append("    ").append(indent2).toString();

    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();

    sb.append(new StringBuilder().append(indent).append("Explain Operation Count Summary").toString());
    sb.append(lineSeparator);

    if (this.tamOperationStmtListHash == null) {
      return sb.toString();
    }
    Iterator iter = this.tamOperationStmtListHash.entrySet().iterator(); while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry)iter.next();
      Integer key = (Integer)entry.getKey();

      ArrayList stmtList = (ArrayList)entry.getValue();
      // Key -3 holds counts, not ids, so it is skipped along with empty lists and keys outside 0
      // to 3.
      if ((stmtList == null) || (stmtList.size() <= 0) || (key.intValue() == -3) || (key.intValue() < 0) || (key.intValue() > 3)) {
        continue;
      }
      int stmtCount = stmtList.size();
      String operationName = TAMConstants.getOperationType(key.intValue());
      // For key 3, getOperationTypeCount returns 0, since only keys 0 to 2 have a count slot.
      int opCount = getOperationTypeCount(key.intValue());
      sb.append(new StringBuilder().append(indent2).append("Total number of count for ").append(operationName).append(": ").append(opCount).append(lineSeparator).toString());
      sb.append(new StringBuilder().append(indent2).append("Total number of Statements with ").append(operationName).append(" : ").append(stmtCount).toString());
      double compValue = Math.round((double) stmtCount / totalStatementCount * 100.0D);

      sb.append(new StringBuilder().append(" (").append(compValue).toString());
      sb.append(new StringBuilder().append("% of total ").append(totalStatementCount).append(" EXPLAINed statements)").append(lineSeparator).toString());

      sb.append(lineSeparator);
    }

    return sb.toString();
  }

  /**
   * Prints a header and the value of getTotalJoinOperationCount, which is 0 in this class.
   */
  public String printJoinTypeStmtList(String indent, int totalStatementCount)
  {
    String indent2 = new StringBuilder().append("    ").append(indent).toString();
    String indent3 = new StringBuilder().append("    ").append(indent2).toString();

    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();

    sb.append(new StringBuilder().append(indent).append("JOIN Operator and type Count Summary").toString());
    sb.append(lineSeparator);

    int totalJoinOperation = getTotalJoinOperationCount();
    sb.append(new StringBuilder().append(indent).append("Total JOIN Operator Count: ").append(totalJoinOperation).append(lineSeparator).toString());

    return sb.toString();
  }

  /**
   * Like getStmtListByJoinType, a missing bucket yields a fresh empty list that is not stored.
   */
  @Override
  public ArrayList<TAMStatement> getStmtListByStmtType(WCEStmtType stmtType) {
    ArrayList<TAMStatement> stmtList = null;
    if (stmtListByStmtTypeHash != null) {
      stmtList = stmtListByStmtTypeHash.get(stmtType);
    }

    if (stmtList == null) {
      stmtList = new ArrayList<TAMStatement>();
    }

    return stmtList;
  }

  /**
   * Appends stmt to the bucket of its mapped type with no duplicate check, so adding one statement
   * twice counts it twice in printStmtType.
   */
  public void addStatementByStmtType(TAMStatement stmt) {
    if (this.stmtListByStmtTypeHash == null)
      this.stmtListByStmtTypeHash = new HashMap<WCEStmtType, ArrayList<TAMStatement>>();

      WCEStmtType wceStmtType = mapWCEStmtType(stmt.getType());
    ArrayList stmtList = stmtListByStmtTypeHash.get(wceStmtType);

    if (stmtList == null) {
      stmtList = new ArrayList<TAMStatement>();
      this.stmtListByStmtTypeHash.put(wceStmtType, stmtList);
    }
    stmtList.add(stmt);
  }

  /**
   * Maps SELECT, INSERT, UPDATE, DELETE and MERGE to the same-named WCE types by equality; every
   * other TAMStmtType becomes OTHERS.
   */
  private static WCEStmtType mapWCEStmtType(TAMStmtType tamStmtType) {
    if (tamStmtType.equals(TAMStmtType.SELECT))
      return WCEStmtType.SELECT;
    else if (tamStmtType.equals(TAMStmtType.INSERT))
      return WCEStmtType.INSERT;
    else if (tamStmtType.equals(TAMStmtType.UPDATE))
      return WCEStmtType.UPDATE;
    else if (tamStmtType.equals(TAMStmtType.DELETE))
      return WCEStmtType.DELETE;
    else if (tamStmtType.equals(TAMStmtType.MERGE))
      return WCEStmtType.MERGE;
    else
      return WCEStmtType.OTHERS;
  }

}
