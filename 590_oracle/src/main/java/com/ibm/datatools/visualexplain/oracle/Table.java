package com.ibm.datatools.visualexplain.oracle;

import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleDescriptor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * This class holds the details of a table in the database.
 *
 */
public class Table {
	
	/**
	 * Holds one table's catalogue details together with its columns, indexes and partitions. Each
	 * scalar setter also stores its value as a string in infoMap under a mapConstants key picked
	 * by array position.
	 */
	private static final String className =Table.class.getName();
	//table name
	private String name;
	//owner of the table
	private String owner;
	//alias for the table within the query
	private String alias;
	//table space name  
	private String tableSpace;
	//Number of rows in the table
	private int numRows;
    private int pctFree;
    private int pctUsed;
    private int blocks;
    private int emptyBlocks;
    private int minExtents;
    private int maxExtents;
    private Date lastAnalyzed;
	
	
    //average cached blocks and cache hit ratio
    private int averageCachedBlocks;
    private int averageCacheHitRatio;
    private int avgRowLen;
    //lock for the table
    private String tableLock;
    //table is readOnly or not
    private String readOnly;
    //whether table is partitioned or not
    private String partitioned;
    //hash map containing the attribute name and values for a particular table
    HashMap<String, String> infoMap;
    private OracleDescriptor tableDescriptor = null;
    
    //mapping constants for FROM table
    String mapConstants[] = { "NAME", "OWNER", "CORRELATION", "LAST_ANALYZED", "TABLESPACE", "NUM_ROWS", "PCT_FREE",
    		                  "PCT_USED","BLOCKS", "EMPTY_BLOCKS","MIN_EXTENTS","MAX_EXTENTS","PARTITIONED","AVG_ROW_LEN",
    		                  "TABLE_LOCK","READ_ONLY","AVG_CACHED_BLOCKS","AVG_CACHE_HIT_RATIO"
    						};
	
	
    //the tablespace object for the table
    private TableSpace tbspace;
	//array list holding all the columns for a particular table
	ArrayList<Column> colArrayList = new ArrayList<Column>();
	//Array of index objects for a particular table
	ArrayList<Index> indArrayList = new ArrayList<Index>();     
	
	//Oracle specific
	ArrayList<TablePartition> tabPartitionList;
    /**
     * The map and partition list start empty; the column and index lists are created at
     * declaration.
     */
    public Table(){
        infoMap = new HashMap<String, String>(); 
        //oracle specific
        tabPartitionList = new ArrayList <TablePartition> ();
    }
    
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
		infoMap.put(mapConstants[0], this.name);
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
		infoMap.put(mapConstants[1], this.owner);
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
		infoMap.put(mapConstants[2], this.alias);
	}
	public String getTableSpace() {
		return tableSpace;
	}
	public void setTableSpace(String tableSpace) {
		this.tableSpace = tableSpace;
		// TABLESPACE is index 4, after LAST_ANALYZED at 3; keys follow the array order, not the
		// setter order.
		infoMap.put(mapConstants[4], this.tableSpace);
	}
	public int getNumRows() {
		return numRows;
	}
	public void setNumRows(int numRows) {
		this.numRows = numRows;
		// Stored as decimal text, so 1500 rows gives "1500".
		infoMap.put(mapConstants[5], new String(this.numRows+""));
	}
	public int getPctFree() {
		return pctFree;
	}
	public void setPctFree(int pctFree) {
		this.pctFree = pctFree;
		infoMap.put(mapConstants[6], new String(this.pctFree+""));
	}

    public int getPctUsed() {
        return pctUsed;
    }

    public void setPctUsed(int pctUsed) {
		this.pctUsed = pctUsed;
		infoMap.put(mapConstants[7], new String(this.pctUsed+""));
	}

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
        infoMap.put(mapConstants[8], new String(this.blocks+""));
    }

    public int getEmptyBlocks() {
        return emptyBlocks;
    }

    public void setEmptyBlocks(int emptyBlocks) {
        this.emptyBlocks = emptyBlocks;
        infoMap.put(mapConstants[9], new String(this.emptyBlocks+""));
    }

    public int getMinExtents() {
        return minExtents;
    }

    public void setMinExtents(int minExtents) {
        this.minExtents = minExtents;
        infoMap.put(mapConstants[10], new String(this.minExtents+""));
    }

    public int getMaxExtents() {
        return maxExtents;
    }

    public void setMaxExtents(int maxExtents) {
        this.maxExtents = maxExtents;
        infoMap.put(mapConstants[11], new String(this.maxExtents+""));
    }

    public Date getLastAnalyzed() {
        return lastAnalyzed;
    }

    public void setLastAnalyzed(Date lastAnalyzed) {
        // On null only the map entry changes, to a single space; the field keeps any earlier date.
        if (lastAnalyzed == null)
            infoMap.put(mapConstants[3], " ");
        else {
            this.lastAnalyzed = lastAnalyzed;
            infoMap.put(mapConstants[3], this.lastAnalyzed.toString());
        }
    }

    public int getAverageCachedBlocks() {
        return averageCachedBlocks;
    }

    public void setAverageCachedBlocks(int averageCachedBlocks) {
        this.averageCachedBlocks = averageCachedBlocks;
        infoMap.put(mapConstants[16], new String(this.averageCachedBlocks+""));
    }

    public int getAverageCacheHitRatio() {
        return averageCacheHitRatio;
    }

    public void setAverageCacheHitRatio(int averageCacheHitRatio) {
        this.averageCacheHitRatio = averageCacheHitRatio;
        infoMap.put(mapConstants[17], new String(this.averageCacheHitRatio+""));
    }

    public int getAvgRowLen() {
        return avgRowLen;
    }

    public void setAvgRowLen(int avgRowLen) {
        this.avgRowLen = avgRowLen;
        infoMap.put(mapConstants[13], new String(this.avgRowLen+""));
    }

    public String getTableLock() {
        return tableLock;
    }

    public void setTableLock(String tableLock) {
        this.tableLock = tableLock;
        infoMap.put(mapConstants[14], this.tableLock);
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
        infoMap.put(mapConstants[15], this.readOnly);
    }

    public String getPartitioned() {
        return partitioned;
    }

    public void setPartitioned(String partitioned) {
        this.partitioned = partitioned;
        // loadPartitionInformation checks this value, so it must be set before that call.
        infoMap.put(mapConstants[12], this.partitioned);
    }

    /**
     * Add a column object to the column arraylist of the table object
     * @param col The column object to be added
     */
	public void addColToList(Column col) {
		// No duplicate check; the same column can be added twice.
		colArrayList.add(col);
	}	
	
	/**
	 * gets the array of columns in a table
	 * @return arraylist containing all the column object for the table
	 */
	public ArrayList<Column> getColumns()
	{
		// Returns the live list, so changes made by callers alter this table.
		return colArrayList;
	}
	
	public TableSpace getTbspace() {
		return tbspace;
	}
	public void setTbspace(TableSpace tbspace) {
		this.tbspace = tbspace;
	}
	
	/**
     * Add the index object to the index array list
	 * @param indx The index object to be added
	 */
	public void addIndexToList(Index indx)
	{
		indArrayList.add(indx);
	}
	/**
	 * Get the array list containing all the index objects for the table.
	 * @return The array list containing output of all the index objects
	 */
	public ArrayList<Index> getIndexes ()
	{
		return indArrayList;
	}
		
	/**
	 * @param inputAttribute The attribute name
	 * @return The value stored for the attribute, or null if none
	 */
	public String getAttrValue (String inputAttribute) {
		// Null for keys never set, including attributes whose setter was not called.
		return infoMap.get(inputAttribute);      
	}

	/**
	 * Load the table partition information from the table ALL_TAB_PARTITIONS for the table
	 * @param inputConn
	 * @throws SQLException
	 */
	public void loadPartitionInformation(Connection inputConn) throws SQLException {
		String methodName = "loadPartitionInformation(java.sql.Connection inputConn)";
		OracleVELogTracer.entryTraceOnly(className,methodName, "Entry");
		// Partitions are queried only when partitioned is exactly "YES", case-sensitive; otherwise
		// this returns after the entry trace with nothing loaded.
		if (partitioned == null)
			return;
		if (partitioned.compareTo("YES") != 0)
			return;
    	// Result columns are read by position below, so the select list order must stay as
    	// written.
    	String tablePartitionStmt = "select partition_name, pct_free, pct_used, " + 
        	" num_rows,min_extent,max_extent, " + 
        	" blocks,empty_blocks,last_analyzed " + 
        	" from all_tab_partitions where table_name=? and table_owner=?";
    	
 
    		PreparedStatement ps = null;
			try {
				ps = inputConn.prepareStatement(tablePartitionStmt);
	        	ps.setString(1,name);
	        	ps.setString(2,owner);
	        	ResultSet rs = ps.executeQuery();
	        	// Rows are appended to tabPartitionList without clearing it, so a second call adds
	        	// each partition again.
	        	while (rs.next()) {
	        		TablePartition tabpart = new TablePartition ();
	        		tabpart.setTableName(name);
	        		tabpart.setTableOwner(owner);
	        		tabpart.setPartitionName(rs.getString(1));
	        		// JDBC getInt returns 0 for a SQL NULL, so missing statistics appear as 0.
	        		tabpart.setPctFree(rs.getInt(2));
	        		tabpart.setPctUsed(rs.getInt(3));
	        		tabpart.setNumRows(rs.getInt(4));
	        		tabpart.setMinExtent(rs.getInt(5));
	        		tabpart.setMaxExtent(rs.getInt(6));
	        		tabpart.setBlocks(rs.getInt(7));
	        		tabpart.setEmptyBlocks(rs.getInt(8));
	        		// getTimestamp returns null when last_analyzed is NULL.
	        		tabpart.setLastAnalyzed(rs.getTimestamp(9));
	        		tabPartitionList.add(tabpart);
	        	}
	        	rs.close();
	        	ps.close();
	    		OracleVELogTracer.entryTraceOnly(className,methodName, "Exit");
			} catch (SQLException sqlex) {
				OracleVELogTracer.traceOnly(className,methodName, "Error in getting table " + 
									" partition information " + sqlex.getMessage());	
				OracleVELogTracer.traceOnly(className,methodName, "Error code " + 
						sqlex.getErrorCode());
				if (ps != null) {
					try { ps.close(); } catch (SQLException closeEx) { }
				}
				// Rethrown after tracing, so a query failure still reaches the caller.
				throw sqlex;
			}
	    	
    
	}
	/**
	 * This method is used to get the descriptor object linked to a table object
	 * @return the descriptor object or null if the descriptor is not set
	 */
	public OracleDescriptor getDescriptor() {
		return tableDescriptor;
	}
	
	/**
	 * This method is used to store the descriptor object linked to a table object.
	 * @param desc The descriptor object to be set
	 */
	public void setDescriptor(OracleDescriptor desc) {
		tableDescriptor = desc;
	}
	/**
	 * @return Returns the colArrayList.
	 */
	public ArrayList<Column> getColArrayList() {
		// Same list object as getColumns returns.
		return colArrayList;
	}
	public ArrayList<TablePartition> getTabPartitionList() {
		return tabPartitionList;
	}
	
}
