package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

public class CSTable {

  /**
   * This returns the live list, so changes made by callers change this table.
   */
  public LinkedList<String> getCSLikeColumnList()
  {
    return csLikeColumnList;
  }
  
  public LinkedList<String> getCSDistributionColumnList()
  {
    return csDistributionColumnList;
  }
  
  public LinkedList<String> getCSUniformColumnList()
  {
    return csUniformColumnList;
  }
  
	private LinkedList<CSColumn> csColumnList;                                                            
 private LinkedList<String> csLikeColumnList;
  private LinkedList<String> csDistributionColumnList;
  private LinkedList<String> csUniformColumnList;
  
	private LinkedList<CSIndex> indexes;
	private LinkedList<CSColGroup> colgroups;
	private String schema;
	private String name;
	private TableType type;
	private boolean isVolatileTable = false;
	private boolean xmlColumn;
	private boolean conflicting;
	/**
	 * A cardinality of -1 marks statistics as missing and is what isMissing tests, while 0 means a
	 * table with no rows. Keep the two values distinct.
	 */
	private double cardinality = -1;//MISSING
	/**
	 * A page count of -1 likewise means no statistics are known.
	 */
	private double pages = -1;// MISSING
	private long IUDCounter = 0;
	private Timestamp statsTime;
	private Table baseTable;
	private boolean isDPF = false;
	/**
	 * This defaults to one so that the IUD counter is unscaled unless a partition count is read
	 * for a DPF table.
	 */
	private int numOfPartitions = 1;
    private boolean isColumnOrganized = false;
	
  private boolean obsolete, SVStatsOlderThanBaseTableStats, indexesFoundInAccessPath; 
	
	private boolean recommendNoRow;
	
  public LinkedList<CSColumn> getCSColumnList()
  {
    return csColumnList;
  }
  
  /**
   * The lookup is an exact, case-sensitive match on the column name. It returns the first match,
   * or null when there is none.
   */
  public CSColumn getCSColumn(String columnName) {
    for(CSColumn col : csColumnList) {
      if (col.getColname().equals(columnName))
      {
        return col;
      }
    }
    
    return null;
  }
  
  /**
   * This returns the first group whose name matches exactly, or null.
   */
  public CSColGroup getCSColGroup(String colgroupName) {
    for(CSColGroup cg : colgroups) {
      if (cg.getColGroupName().equals(colgroupName))
      {
        return cg;
      }
    }
    
    return null;
  }
  /**
   * Unlike the name lists, duplicates are not filtered here.
   */
  public void addToCSColumnList(CSColumn column) 
  {
    csColumnList.add(column);
  }
  
  public void addToCSLikeColumnList(String colname) 
  {
    // Names are kept unique and in insertion order, and a repeated add is ignored. Each check
    // scans the whole list.
    if (!csLikeColumnList.contains(colname)){
      csLikeColumnList.add(colname);
    }
  }
  
  public void addToCSDistributionColumnList(String colname) 
  {
    if (!csDistributionColumnList.contains(colname)){
      csDistributionColumnList.add(colname);
    }
  }

  public void addToCSUniformColumnList(String colname) 
  {
    if (!csUniformColumnList.contains(colname)){
      csUniformColumnList.add(colname);
    }
  }
	/**
	 * Creates a new <code>CSTable</code> object
	 */
	CSTable() {		
		indexes = new LinkedList<CSIndex>();
		colgroups = new LinkedList<CSColGroup>();
		csColumnList = new LinkedList<CSColumn>();
		csLikeColumnList = new LinkedList<String>();
		csDistributionColumnList = new LinkedList<String>();
		csUniformColumnList = new LinkedList<String>();
		xmlColumn = false;
		conflicting = false;
		obsolete = false;
		SVStatsOlderThanBaseTableStats = false;
		recommendNoRow = false;
		indexesFoundInAccessPath = false;		
	}

	/**
	 * Checks whether the statistics on the table, its indexes, columns or column groups have any problem.
	 * @return <code>true</code> if any problem is found, otherwise <code>false</code>.
	 */
	public boolean isProblematic()
	{
		// The table counts as fine only when every check passes. Any missing, no-row
		// recommendation, conflict, obsolete or older single-value statistics, or any problematic
		// index, column or column group, makes it problematic. The checks stop at the first
		// failure.
		if (!isMissing() && !isRecommendNoRow() && !isConflicting() && !isObsolete() && !areIndexesProblematic() && !areColumnsProblematic() && !areColumnGroupsProblematic()
				&& !isSVStatsOlderThanBaseTableStats())
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns the the conflicting indexes
	 * 
	 * @return the conflicting indexes
	 */
	public LinkedList<CSIndex> getConflictingIndexes()
	{
		LinkedList<CSIndex> list = new LinkedList<CSIndex>();
		Iterator<CSIndex> iter = indexes.iterator();
		while (iter.hasNext())
		{
			CSIndex index = iter.next();
			// An index is reported only when it is flagged and also has at least one recorded
			// conflict, so a flag with an empty list is left out.
			if (index.isConflicting() && !index.getConflictList().isEmpty())
			{
				list.add(index);
			}
		}
		return list;
	}

	/**
	 * Returns the the conflicting columns
	 * 
	 * @return the conflicting columns
	 */
	public LinkedList<CSColumn> getConflictingColumns()
	{
		LinkedList<CSColumn> list = new LinkedList<CSColumn>();
		Iterator<CSColumn> iter = csColumnList.iterator();
		while (iter.hasNext())
		{
			CSColumn cscol = iter.next();			
			// A column qualifies through either a frequency or a histogram conflict, but only when
			// its conflict list is not empty.
			if ((cscol.isFreqConflicting() || cscol.isHistConflicting()) && !cscol.getConflictList().isEmpty())
			{
				list.add(cscol);
			}
		}
		return list;
	}

	/**
	 * Returns the conflicting column groups
	 * 
	 * @return the conflicting column groups
	 */
	public LinkedList<CSColGroup> getConflictingColumnGroups()
	{
		LinkedList<CSColGroup> list = new LinkedList<CSColGroup>();
		Iterator<CSColGroup> iter = colgroups.iterator();
		while (iter.hasNext())
		{
			CSColGroup cg = iter.next();
			// As with indexes, a flagged group without recorded conflicts is left out.
			if (cg.isConflicting() && !cg.getConflictList().isEmpty())
				list.add(cg);
		}
		return list;
	}

	/**
	 * Checks whether the statistics are missing or not on this table.
	 * 
	 * @return <code>true</code> if the statistics are missing, otherwise <code>false</code>.
	 */
	public boolean isMissing()
	{
		// Only the exact value -1 counts as missing. Any other negative value reads as present.
		if (cardinality == -1)
			return true;
		else
			return false;
	}

	/**
	 * Checks whether the table has no rows or not.
	 * 
	 * @return <code>true</code> if the table has no rows, otherwise <code>false</code>.
	 */
	public boolean hasTableNoRow()
	{
		// Only an exact cardinality of zero means no rows. A missing value of -1 does not.
		if (cardinality == 0)
			return true;
		else
			return false;
	}

	/**
	 * Checks whether the statistics are obsolete or not.
	 * 
	 * @return <code>true</code> if the statistics are obsolete, otherwise <code>false</code>.
	 */
	public boolean isObsolete()
	{
		return obsolete;
	}

	/**
	 * Checks whether the statistics timestamp of single value table is older than its basic base table or not.
	 * 
	 * @return <code>true</code> if the statistics timestamp of single value table is older than basic base table, otherwise <code>false</code>.
	 */
	public boolean isSVStatsOlderThanBaseTableStats()
	{
		return SVStatsOlderThanBaseTableStats;
	}

	/**
	 * Checks whether the table can be represented as no row or not.
	 * 
	 * @return <code>true</code> if the table can be represented as no row, otherwise <code>false</code>.
	 */
	public boolean isRecommendNoRow()
	{
		return recommendNoRow;
	}

	/**
	 * Sets whether the statistics are obsolete or not
	 * 
	 * @param obsolete
	 *            <code>true</code> to set the statistics is obsolete
	 */
	public void setObsolete(boolean obsolete)
	{
		this.obsolete = obsolete;
	}		
	
	/**
	 * Sets whether the statistics timestamp of single value table is older than its base table.
	 * 
	 * @param SVStatsOlderThanBaseTableStats
	 *            <code>true</code> if the statistics timestamp of single value table is older than its base table.
	 */
	public void setSVStatsOlderThanBaseTableStats(boolean SVStatsOlderThanBaseTableStats)
	{
		this.SVStatsOlderThanBaseTableStats = SVStatsOlderThanBaseTableStats;
	}
	
	/**
	 * Sets whether the table can be represented as no row or not.
	 * 
	 * @param recommendNoRow
	 *            <code>true</code> to signify the table should be represented as no row.
	 */
	public void setRecommendNoRow(boolean recommendNoRow)
	{
		this.recommendNoRow = recommendNoRow;
	}

	/**
	 * Returns the table schema.
	 * 
	 * @return the table schema.
	 */
	public String getSchema()
	{
		return schema;
	}

	/**
	 * Returns the table name.
	 * 
	 * @return the table name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the table type.
	 * 
	 * @return the table type.
	 */
	public TableType getType()
	{
		return type;
	}

	/**
	 * Returns the table cardinality.
	 * 
	 * @return the table cardinality.
	 */
	public double getCardinality()
	{
		return cardinality;
	}

	/**
	 * Returns the total number of pages needed to store the table.
	 * 
	 * @return the total number of pages needed to store the table.
	 */
	public double getPages()
	{
		return pages;
	}

	/**
	 * returns the IUDCounter
	 * 
	 * @return the value of the number of the IUD counter
	 */
	public long getIUDCounter()
	{
		return IUDCounter;
	}

	/**
	 * Returns the statistics timestamp.
	 * 
	 * @return the statistics timestamp.
	 */
	public Timestamp getStatsTime()
	{
		return statsTime;
	}

	/**
	 * Returns the list of all indexes defined on the table.
	 * 
	 * @return a <code>LinkedList<CSIndex></code> object containing CSIndex objects
	 */
	public LinkedList<CSIndex> getIndexes()
	{
		// The live list is returned, and callers see indexes added later.
		return indexes;
	}
	
	/**
	 * Returns the list of all column groups defined on the table.
	 * 
	 * @return a <code>LinkedList<CSColGroup></code> object containing CSColGroup objects
	 */
	public LinkedList<CSColGroup> getColgroups()
	{
		return colgroups;
	}

	/**
	 * Returns the list of all qualifying column groups defined on the table.
	 * 
	 * @return a <code>LinkedList<CSColGroup></code> object containing CSColumnGroup objects
	 */
	public LinkedList<CSColGroup> getQualifyingColgroups()
	{
		// This returns a new list of the qualifying groups, in the same order as the table's
		// groups.
		LinkedList<CSColGroup> list = new LinkedList<CSColGroup>();
		Iterator<CSColGroup> iter = colgroups.iterator();

		while (iter.hasNext())
		{
			CSColGroup cg = iter.next();

			if (cg.isQualifying())
			{
				list.add(cg);
			}
		}

		return list;
	}
	
	
    /**
     * the operation is to set the table cardinality
     * @param cardinality the table cardinality
     */
	void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

	/**
	 * the operation is to set the page
	 * @param pages the page attribute
	 */
	void setPages(double pages)
	{
		this.pages = pages;
	}

	/**
	 * the operation is to set the table IUD counter
	 * @param IUDCounter the table IUD counter
	 */
	void setIUDCounter(long IUDCounter)
	{
		this.IUDCounter = IUDCounter;
	}

	/**
	 * the operation is to set the table schema name
	 * @param schema the table schema name
	 */
	void setSchema(String schema)
	{
		this.schema = schema;
	}

	/**
	 * the operation is to set the table name
	 * @param name the table name
	 */
	void setName(String name)
	{
		this.name = name;
	}

	/**
	 * the operation is to set the table type
	 * @param type the table type
	 */
	void setType(TableType type)
	{
		this.type = type;
	}

  /**
   * the operation is to set the table stats time
   * @param statsTime the stats time
   */
  void setStatsTime(Timestamp statsTime)
  {
  	this.statsTime = statsTime;
  }

	/**
	 * the operation is to add a index to the list
	 * @param index the index object
	 */
	void addIndex(CSIndex index)
	{
		indexes.add(index);
	}

	/**
	 * the operation is to add a colgroup to the list
	 * @param colgroup the column group object
	 */
	void addColgroup(CSColGroup colgroup)
	{
		colgroups.add(colgroup);
	}

	/**
	 * Sets whether the table contain any xml column or not
	 * 
	 * @param xmlColumn
	 *            <code>true</code> to set the table contain any xml column
	 */
	public void setXmlColumn(boolean xmlColumn)
	{
		this.xmlColumn = xmlColumn;
	}

	/**
	 * Returns the information if the table contain any xml column or not.
	 * 
	 * @return <code>true</code> if the table contain any xml column, otherwise <code>false</code>
	 */
	public boolean isXmlColumn()
	{
		return xmlColumn;
	}

	/**
	 * Sets whether this table contains conflicting info of column stats, col group stats or index
	 * @param conflicting <code>true</code> if table contains conflicting info of column stats, col group stats or index, 
	 * else <code>false</code>
	 */
	public void setConflicting(boolean conflicting)
	{
		this.conflicting = conflicting;
	}

	/**
	 * Returns the information to know whether this table contains conflicting info of column stats, col group stats or index
	 * @return <code>true</code> if conflict of column stats or index is found, else <code>false</code>
	 */
	public boolean isConflicting()
	{
		return conflicting;
	}

	/**
	 * Sets whether there are indexes found in access path of explain plan
	 * @param indexesFoundInAccessPath <code>true</code> if at least one index is found in access path, 
	 * else <code>false</code>
	 */
	public void setIndexesFoundInAccessPath(boolean indexesFoundInAccessPath)
	{
		this.indexesFoundInAccessPath = indexesFoundInAccessPath;
	}

	/**
	 * Returns the information to know whether there are indexes found in access path of explain plan
	 * @return <code>true</code> if at least one index is found in access path, else <code>false</code>
	 */
	public boolean isIndexesFoundInAccessPath()
	{
		return indexesFoundInAccessPath;
	}
	
    /**
     * Check if there are index problem on this table
     * @return <code>true</code> if there are index problem existing
     */
    public boolean areIndexesProblematic(){
    	for (CSIndex idx: indexes){
    		if (idx.isProblematic())
    			return true;
    	}
    	return false;
    }

    /**
     * Check if there are column problem on this table
     * @return <code>true</code> if there are column problem existing
     */
    public boolean areColumnsProblematic(){
    	for (CSColumn col: csColumnList) {
			if (col.isProblematic()){
				return true;			
			}
		}
    	return false;
    }
    
    /**
     * Check if there are column group problem on this table
     * @return <code>true</code> if there are column group problem existing
     */
    public boolean areColumnGroupsProblematic(){
    	for (CSColGroup colgroup: colgroups) {
			if (colgroup.isProblematic()){
				return true;			
			}
		}
    	return false;
    }
    
	/**
	 * Check if any index on this table contains qualifying column
	 * 
	 * @return TRUE when there is qualifying column, otherwise FALSE
	 */
	public boolean doIndexesContainQualifyingColumns() {
		for (CSIndex csindex: indexes)
			{
				// This is true as soon as any one index has a qualifying column.
				if (csindex.isQualifyingColumn())
					return true;
			}
			return false;
	}
	
	/**
	 * Check if any index on this table contains qualifying column groups
	 * 
	 * @return TRUE when there is qualifying column group, otherwise FALSE
	 */
	public boolean doIndexesContainQualifyingColumnGroups() {
		for (CSIndex csindex: indexes)
			{
				if (csindex.isQualifyingColumnGroup())
					return true;
			}
			return false;
	}
	/**
	 * Check if the column is the key of a single column unique index that does not exclude null keys.
	 * 
	 * @param colname the column name
	 * @return TRUE when such an index is found, otherwise FALSE
	 */
	public boolean isColumnDefinedInSingleColumnUniqueIndex(String colname) {
		for (CSIndex idx : indexes) {
			// Only unique indexes with exactly one column are considered. Their key string must
			// equal the name exactly, and the index must not exclude null keys.
			if (idx.isUnique() && idx.getColCount()== 1){
				if (idx.getKeys().equals(colname) && !idx.isExcludeNullKeys())
					return true;
			}
		}
		return false;
}
	
    /**
     * set the base table
     * @param t the base table
     */
    public void setBaseTable(Table t)
    {
    	baseTable = t;
    }

    /**
     * get the base table
     * @return a Table object
     */
    public Table getBaseTable()
    {
    	return baseTable;
    }

	/**
	 * Checks whether the table is Volatile table or not.
	 * @return <code>true</code> if the table is Volatile table, otherwise<code>false</code>.
	 */
	public boolean isVolatileTable() {
		return isVolatileTable;
	}

	/**
	 * This is set if the table is a Volatile table.
	 * @param isVolatileTable
	 */
	public void setVolatileTable(boolean isVolatileTable) {
		this.isVolatileTable = isVolatileTable;
	}
	
	/**
	 * Checks whether the table is dpf table or not.
	 * @return <code>true</code> if the table is dpf table, otherwise<code>false</code>.
	 */
	public boolean isDPF(){
		return isDPF;
	}
	
	/**
	 * @param isDPF
	 * set whether the table is DPF table.
	 */
	public void setDPF(boolean isDPF){
		this.isDPF = isDPF;
	}
	
	/**
	 * @return the number of partitions
	 */	
	public int getNumOfPartitions(){
    return this.numOfPartitions;
	}
	
	/**
	 * The value is stored as given, and the builder multiplies the IUD counter by it for DPF
	 * tables.
	 */
	void setNumOfPartitions(int numOfPartitions){
    this.numOfPartitions = numOfPartitions;
	}
	
	/**
	 * @return column organized or not 
	 */ 
  public boolean isColumnOrganized() {
    return this.isColumnOrganized;
  }
  
  public void setIsColumnOrganized(boolean isColumnOrganized) {
    this.isColumnOrganized = isColumnOrganized;
  }
  
  /**
   * Indicate if the statistics of index belongs to table is required.
   */
  private boolean isIndexStatsRequired = false;

	/**
	 * Returns whether the statistics of indexes are required
	 * @return <code>true</code> if index statistics are required, otherwise <code>false</code>
	 */
	public boolean isIndexStatsRequired() {		
		return isIndexStatsRequired;	
	}
	
  public void setIsIndexStatsRequired(boolean isIndexStatsRequired) {
    this.isIndexStatsRequired = isIndexStatsRequired;
  }
}
