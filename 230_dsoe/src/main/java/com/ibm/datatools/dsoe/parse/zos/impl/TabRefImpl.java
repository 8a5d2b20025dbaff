/*
 * Holds the state common to table references in the parsed statement model: table number, creator
 * and name, type, correlation, and duplicate, generated and virtual-table flags. The
 * statement-wide maps are stored in inherited fields by setup or by a subclass build. Later
 * lookups read those maps: getAllAccessedColumns reads the column map and getParentQBNO reads the
 * table-to-query-block map, so the maps must be filled before these calls. Equality is decided by
 * table number and the withinSelect flag. dispose resets this object's own fields, disposes the
 * column lists and correlation it holds, and then passes the object to FormatObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public abstract class TabRefImpl extends FromItemImpl implements TabRef, BuildProcess
{
  private boolean inVirtualTable;  
  /**
   * Parent query block number used only when the reference is generated; it is set through
   * setParentQBNO and otherwise ignored by getParentQBNO.
   */
  private int generateQBNO;

  /**
   * Marks a reference whose table number repeats; TableFunctionImpl.formatModel then appends the
   * table number to the alias when there is no correlation.
   */
  private boolean isDuplicate;

  private boolean isGenerated;

  protected String name;
  
  protected int tno;
  
  protected int xmlQBNO;

  protected String creator;

  protected FMTableType type;

  protected FMColumns columnsInsert;

  protected double a_qualifiedrowAnnotation;

  /**
   * Set of start lines where this reference was formatted; TableFunctionImpl.formatModel adds its
   * start line and dispose clears the set.
   */
  protected Set relevantRows = new HashSet();
  
  /**
   * Lazy cache filled on the first getAllAccessedColumns call; later changes to tabColHash are not
   * picked up.
   */
  private FMColumns accessedColumns;
  
  protected TabCorr tabCorr;

  /**
   * Two references are equal only when both the table number and the withinSelect flag match, so
   * one table number inside and outside a select counts as two references; the argument is cast to
   * TabRefImpl to read its flag.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof TabRef)
    {
      if ((tno == ((TabRef) obj).getTNO())&&(this.withinSelect == ((TabRefImpl) obj).withinSelect))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  public FMColumns getAllAccessedColumns()
  {
    if (this.accessedColumns == null)
    {
      this.accessedColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
      
      // tabColHash is keyed by table number and withinSelect joined with a dot: tno 3 with
      // withinSelect false gives "3.false". A missing map or entry leaves the cached list empty.
      HashMap temp = this.tabColHash == null ? null : (HashMap)this.tabColHash.get(tno + "." + withinSelect);
      
      if (temp != null)
      {
        Collection c = temp.values();
        Iterator it = c.iterator();
        while (it.hasNext())
        {
          FMColumn col = (FMColumn) it.next();
          ((FMColumnsImpl)this.accessedColumns).add(col);
        }
      }
      
    }
    return this.accessedColumns;
  }
  
  public FMColumns getColumnsInsert()
  {
    return columnsInsert;
  }
  
  public TabCorr getTabCorr()
  {
    return this.tabCorr;
  }

  public int getTNO()
  {
    return tno;
  }
  
  public FMTableType getType()
  {
    return type;
  }

  public void setTNO(int tno)
  {
    this.tno = tno;
  }

  public int getXMLQBNO()
  {
     return xmlQBNO;  
  }

  public  void setXMLQBNO(int qbno)
  {
    this.xmlQBNO = qbno;
  }
  
  public void setParentQBNO(int qbno)
  { 
    this.generateQBNO = qbno;
  }
  
  public int getParentQBNO()
  {

    // Generated references return the block set through setParentQBNO and skip the lookup.
    if(isGenerated)
       return generateQBNO;
    // comma-separated query block numbers recorded for this table number
    String s = (String)tnoQBNOHash.get(new Integer(tno));  	
    // -1 means no query block is recorded for this table number.
    if (s == null)
    {
      return -1;
    }
    // Only the first two numbers are read, and a single number becomes both bounds. For "4,2" qBig
    // is 4 and qSmall is 2, so the result is 2 when withinSelect is true and 4 otherwise.
    StringTokenizer sToken = new StringTokenizer(s, ",", false);
    Integer qBig = null;
    Integer qSmall = null;
    if (sToken.hasMoreTokens())
    {
      qBig = new Integer(sToken.nextToken());
      qSmall = qBig;
    }
    if (sToken.hasMoreTokens())
    {
      Integer temp = new Integer(sToken.nextToken());
      if (temp.intValue() > qBig.intValue())
      {
        qBig = temp;
      }
      if (temp.intValue() < qSmall.intValue())
      {
        qSmall = temp;
      }
    }
    if (withinSelect)
    {
      return qSmall;
    } 
    else
    {
      return qBig;
    }
  }
  
  public double getQualifiedrowAnnotation()
  {
    return a_qualifiedrowAnnotation;
  }

  public boolean isDuplicate()
  {
    return isDuplicate;
  }

  public void setDuplicate(boolean isDuplicate)
  {
    this.isDuplicate = isDuplicate;
  }

  public void setCreator(String creator)
  {
    this.creator = creator;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public boolean isGenerated()
  {
    return isGenerated;
  }

  public void setGenerated(boolean isGenerated)
  {
    this.isGenerated = isGenerated;
  }

  public void setType(FMTableType t)
  {
    this.type = t;
  }

  protected void setup(HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,
      HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String stmtType,
      HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet)
  {
    // Stores references to the statement-wide maps without copying them, so lookups made later see
    // entries added by other references.
    this.tabRefHash = tabRefHash;
    this.tnoQBNOHash = tnoQBNOHash;
    this.viewDefHash = viewDefHash;
    this.subqueryHash = subqueryHash;
    this.tabColHash = tabColHash;
    this.cteHash = cteHash;
    this.workfileHash = workfileHash;
    this.columnList = columnList;
    this.etnoTabRefHash = etnoTabRefHash;
    this.qblockHash = qblockHash;
    this.predicateSet = predicateSet;
  }
  
  public boolean isInVirtualTable()
  {
    return inVirtualTable;
  }

  public void setInVirtualTable(boolean inVirtualTable)
  {
    this.inVirtualTable = inVirtualTable;
  }
  
  public String getCreator()
  {
    return creator;
  }

  public void dispose()
  {
	// The base class is cleaned up first, then the owned column lists and correlation are disposed
	// and the scalar fields are reset.
	super.dispose();
    a_qualifiedrowAnnotation = 0;

    if (this.accessedColumns != null)
    {
      ((FMColumnsImpl) this.accessedColumns).dispose();
      this.accessedColumns = null;
    }

    if (this.columnsInsert != null)
    {
      ((FMColumnsImpl) this.columnsInsert).dispose();
      this.columnsInsert = null;
    }

    this.creator = null;
    
    generateQBNO = 0;
    inVirtualTable = false;
    isDuplicate = false;
    isGenerated = false;
    name = null;

    if (relevantRows != null)
      this.relevantRows.clear();
    
    if (tabCorr != null)
    {
      ((TabCorrImpl)tabCorr).dispose();
      this. tabCorr = null;
    }
    
    this.tno = 0;

    type = null;

    this.xmlQBNO = 0;
    // The object is handed to FormatObjectFactory.drop only after its fields are reset.
    FormatObjectFactory.drop(this);
  }

  public void setTabCorr(TabCorr tabCorr)
  {
    this.tabCorr = tabCorr;
  }

}
