/*
 * Holds a session's column objects in the shared element list, plus an id-keyed map that
 * addElement, removeElement and dispose keep in step with the list. The getForCIE methods walk the
 * session's column references reached through db. They collect distinct columns on one table
 * reference and return them by total weight, highest first. db is assigned only by setSessionID,
 * so that call must come first.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.Hashtable;

/*
 * Represents DB columns
 * 
 */
public class IADBColumns extends IADBElements
{
  private final static String className = IADBColumns.class.getName();
  /**
   * Keys are String.valueOf(id); a second column with the same id replaces the first in the map
   * while both stay in the list.
   */
  Hashtable idMap = new Hashtable();

  public IADBColumn getRealElement(int index)
  {
    return (IADBColumn)super.getElement(index);
  }

  public void addElement(IADBColumn element)
  {
    super.addElement(element);
    this.idMap.put(String.valueOf(element.getId()), element);
  }

  void removeElement(int index)
  {
    // The id is read while the column is still in the list, before super.removeElement disposes
    // and removes it.
    this.idMap.remove(String.valueOf(getRealElement(index).getId()));
    super.removeElement(index);
  }

  void dispose()
  {
    idMap.clear();
    super.dispose();
  }

  // --------------------- IADB table specific access -------------------

  ArrayList getByTableID(int tableID)
  {
    // The list comes from JavaFactory and is cleared so it holds only this call's matches.
    ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
    rv.clear();
    for (int i = 0; i < this.size(); i++)
    {
      IADBColumn column = getRealElement(i);
      if (column.getTable_id() == tableID)
        rv.add(column);
    }
    return rv;
  }

  IADBColumn getByID(int id)
  {
    return (IADBColumn)idMap.get(String.valueOf(id));
  }

  ArrayList getForCIE1(int tabRefID)
  {
    String methodName = "getForCIE1";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
    rv.clear();
    IADBColRefs colRefs = db.getColRefs();
    for (int i = 0; i < colRefs.size(); i++)
    {
      IADBColRef colRef = colRefs.getRealElement(i);
      // Keeps references of type "P" or "1" with a positive column id on the given table
      // reference.
      if (("P".equals(colRef.getType()) || "1".equals(colRef.getType())) && colRef.getColumn_id() > 0
          && colRef.getTab_ref_id() == tabRefID)
      {
        IADBPredicate pred = db.getPredicates().getByID(colRef.getPredicate_id());
        // Skips predicates whose type occurs within "NO", such as "N", "O" or "NO".
        if ("NO".indexOf(pred.getType()) < 0)
        {
          IADBColumn column = getByID(colRef.getColumn_id());
          // A column named by several references is added once.
          if (!rv.contains(column))
            rv.add(column);
        }
      }
    }
    // Order by total weight descending, using a bubble sort
    for (int i = 0, len = rv.size(); i < len; i++)
    // Bubble to sort
    {
      // Bubble sort by total weight, highest first, which ends after a pass with no swap; for
      // example [2,5,3] becomes [5,2,3] then [5,3,2], and the next pass swaps nothing. The strict
      // < leaves equal weights in their found order.
      boolean isOreded = true;
      for (int j = 0; j < len - 1; j++)
      {
        IADBColumn column = (IADBColumn)rv.get(j);
        IADBColumn column2 = (IADBColumn)rv.get(j + 1);
        if (column.getTotalWeight() < column2.getTotalWeight())
        {
          // Removing at j shifts the next column down to j, so inserting at j+1 swaps the pair.
          rv.remove(j);
          rv.add(j + 1, column);
          isOreded = false;
        }
      }
      if (isOreded)
        break;
    }
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");

    return rv;
  }

  /**
   * Same as getForCIE1 but with no type or predicate filter: every reference with a positive
   * column id on the table reference counts.
   */
  ArrayList getForCIE2(int tabRefID)
  {
    String methodName = "getForCIE2";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
    rv.clear();
    IADBColRefs colRefs = db.getColRefs();
    for (int i = 0; i < colRefs.size(); i++)
    {
      IADBColRef colRef = colRefs.getRealElement(i);
      if (colRef.getColumn_id() > 0 && colRef.getTab_ref_id() == tabRefID)
      {
        IADBColumn column = getByID(colRef.getColumn_id());
        if (!rv.contains(column))
          rv.add(column);
      }
    }

    for (int i = 0, len = rv.size(); i < len; i++)
    // Bubble to sort
    {
      boolean isOreded = true;
      for (int j = 0; j < len - 1; j++)
      {
        IADBColumn column = (IADBColumn)rv.get(j);
        IADBColumn column2 = (IADBColumn)rv.get(j + 1);
        if (column.getTotalWeight() < column2.getTotalWeight())
        {
          rv.remove(j);
          rv.add(j + 1, column);
          isOreded = false;
        }
      }
      if (isOreded)
        break;
    }
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");

    return rv;
  }

  /**
   * Linear scan that returns the first column matching both the table id and the column number, or
   * null.
   */
  IADBColumn get(int tableId, int colNo)
  {
    for (int i = 0; i < this.size(); i++)
    {
      IADBColumn obj = getRealElement(i);
      if (obj.getTable_id() == tableId && obj.getCol_no() == colNo)
        return obj;
    }
    return null;
  }
}
