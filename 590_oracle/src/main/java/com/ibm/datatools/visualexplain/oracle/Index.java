/*
 * Holds one index's catalog attributes, its key columns, its partitions and links to its table,
 * tablespace and two descriptors. As in Column, most setters store a field and also write a
 * display string into infoMap under a key from mapConstants, which getAttrValue reads back.
 * setTableName, setTableOwner and setIndexOwner only set fields. loadPartitionInformation queries
 * all_ind_partitions by indexName and indexOwner and appends one IndexPartition per row, so
 * setIndexName, setIndexOwner and setPartitioned must run before it. The key list, partition list
 * and map are created in the constructor, and the getters return them by reference.
 */
package com.ibm.datatools.visualexplain.oracle;

import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleDescriptor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/*-------------------------------------------------------------------------
 * Oracle Index Class
 */
public class Index 
{
	
	/**
	 * Class name passed to the trace calls in loadPartitionInformation.
	 */
	private static final String className = Index.class.getName();
	
	/*-------------------------------------------------------------------------
	 * Constructors
	 */
	public Index() {

		// The collections are created here so the adders, setters and the partition loader never
		// find them null.
		keys = new ArrayList<Key>();
		
		infoMap = new HashMap<String, String>();
		indexPartitionList = new ArrayList<IndexPartition>();
		
		owningTable = null;
		
	}
	
	/*-------------------------------------------------------------------------
	 * Attribute values
	 */
	private String indexName;          /*   ALL_INDEXES.INDEX_NAME */
	private String indexOwner;         /*   ALL_INDEXES.INDEX_OWNER */
	private String tableName;          /*   ALL_INDEXES.TABLE_NAME */
	private String tableOwner;         /*   ALL_INDEXES.TABLE_OWNER */
	private String indexType;          /*   ALL_INDEXES.INDEX_TYPE */
	private String uniqueness;         /*   ALL_INDEXES.UNIQUENESS */
	private int pctFree;               /*   ALL_INDEXES.PCT_FREE */
	private int pctIncrease;           /*   ALL_INDEXES.PCT_INCREASE */
	private int pctThreshold;          /*   ALL_INDEXES.PCT_THRESHOLD */
	private String partitioned;        /*   ALL_INDEXES.PARTITIONED */
	private String tablespaceName;     /*   ALL_TABLES.TABLESPACE_NAME */
	private String compression;        /*   ALL_INDEXES.COMPRESSION */
	
	private int distinctKeys;          /*   ALL_INDEXES.DISTINCT_KEYS */
	private int bLevel;                /*   ALL_INDEXES.BLEVEL */
	private int leafBlocks;            /*   ALL_INDEXES.LEAF_BLOCKS */
	private int numRows;               /*   ALL_INDEXES.NUM_ROWS */
	private Date lastAnalyzed;         /*   ALL_INDEXES.LAST_ANALYZED */
	
	private ArrayList<Key> keys;       /*   index key columns */
	   
	/*=========================================================================*/
	private HashMap<String, String> infoMap; /* attribute name -> display value */
	
	/*-------------------------------------------------------------------------
	 * Partition Information
	 */
	private ArrayList<IndexPartition> indexPartitionList; 
	
	/*-------------------------------------------------------------------------
	 * Owning Table Space
	 */
	private TableSpace tbspace;
	
	/*-------------------------------------------------------------------------
	 * Owning Table
	 */
	private Table owningTable;
	
	/**
	 * Both descriptors start null and change only through setDescriptor and setDescriptorWTR; this
	 * class only stores and returns them.
	 */
	private OracleDescriptor indexDescriptor = null;
	private OracleDescriptor indexDescriptorWTR = null;
	
	/**
	 * Map keys used by the setters through fixed indexes, e.g. index 7 is TABLESPACE_NAME and
	 * index 16 is LAST_ANALYZED, so reordering this array changes which key each setter writes.
	 */
	private String[] mapConstants = 
	{ 
			"INDEX_NAME",
			"INDEX_TYPE",
			"UNIQUENESS",
			"PCT_FREE",
			"PCT_INCREASE",
			"PCT_THRESHOLD",
			"PARTITIONED",
			"TABLESPACE_NAME",
			"COMPRESSION",
			"SAMPLE_SIZE",
			"PARTITION_NAME",
			"PARTITION_POSITION",
			"DISTINCT_KEYS",
			"BLEVEL",
			"LEAF_BLOCKS",
			"NUM_ROWS",
			"LAST_ANALYZED"
	};
	
	/*-------------------------------------------------------------------------
	 * Operations
	 */
	public String getIndexName() {
		return indexName;
	}
	/*-------------------------------------------------------------------------*/
	public void setIndexName(String indexName) {
	
		this.indexName = indexName;
		
		infoMap.put(mapConstants[0], //"INDEX_NAME",
				    this.indexName);
			
		return;
	}
	/*-------------------------------------------------------------------------*/
	public String getTableName() {
		return tableName;
	}
	/*-------------------------------------------------------------------------*/
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/*-------------------------------------------------------------------------*/
	public String getTableOwner() {
		return tableOwner;
	}
	/*-------------------------------------------------------------------------*/
	public void setTableOwner(String tableOwner) {
		this.tableOwner = tableOwner;
	}
	/*-------------------------------------------------------------------------*/
	public String getIndexType() {
		return indexType;
	}
	/*-------------------------------------------------------------------------*/
	public void setIndexType(String indexType)
	{
			this.indexType = indexType;
			
			infoMap.put(mapConstants[1], //"INDEX_TYPE",
			 this.indexType);
	}
	/*-------------------------------------------------------------------------*/
	public String getUniqueness() {
		return uniqueness;
	}
	/*-------------------------------------------------------------------------*/
	public void setUniqueness(String uniqueness)
	{
		this.uniqueness = uniqueness;
		
		infoMap.put(mapConstants[2], //"UNIQUENESS",
		 this.uniqueness);
		
	}
	/*-------------------------------------------------------------------------*/
	public int getPctFree() {
		return pctFree;
	}
	/*-------------------------------------------------------------------------*/
	public void setPctFree(int pctFree)
	{
			this.pctFree = pctFree;
			
			// These percentage setters store plain decimal text, e.g. pctFree 10 becomes "10",
			// unlike the statistics setters further down.
			infoMap.put(mapConstants[3], //"PCT_FREE",
		         new String(this.pctFree + ""));
			
	}
	/*-------------------------------------------------------------------------*/
	public int getPctIncrease() {
		return pctIncrease;
	}
	/*-------------------------------------------------------------------------*/
	public void setPctIncrease(int pctIncrease)
	{
			this.pctIncrease = pctIncrease;
			
			infoMap.put(mapConstants[4], //"PCT_INCREASE",
		 new String(this.pctIncrease + ""));
			
	}
	/*-------------------------------------------------------------------------*/
	public int getPctThreshold() {
			return pctThreshold;
	}
	/*-------------------------------------------------------------------------*/
	public void setPctThreshold(int pctThreshold) 
	{
			this.pctThreshold = pctThreshold;
			
			infoMap.put(mapConstants[5], //"PCT_THRESHOLD",
			 new String(this.pctThreshold + ""));
			
	}
	/*-------------------------------------------------------------------------*/
	public String getPartitioned() {
		return partitioned;
	}
	/*-------------------------------------------------------------------------*/
	public void setPartitioned(String partitioned) {
		
		this.partitioned = partitioned;
		
		infoMap.put(mapConstants[6], //"PARTITIONED", 
		 this.partitioned);
		
	}
	/*-------------------------------------------------------------------------*/
	public String getTablespaceName() {
		return tablespaceName;
	}
	/*-------------------------------------------------------------------------*/
	public void setTablespaceName(String tablespaceName) {
		
		this.tablespaceName = tablespaceName;
		
		// A null tablespace name is shown as a single space in the map, while the field itself
		// keeps null.
		if( this.tablespaceName == null )
		{
			infoMap.put(mapConstants[7], //"TABLESPACE_NAME", 
		                " ");
		}
		else
		{
			infoMap.put(mapConstants[7], //"TABLESPACE_NAME", 
		                this.tablespaceName);
		}
		
	}
	/*-------------------------------------------------------------------------*/
	public String getCompression() {
		return compression;
	}
	/*-------------------------------------------------------------------------*/
	public void setCompression(String compression) {
		this.compression = compression;
		
		infoMap.put(mapConstants[8],   //"COMPRESSION",
		       this.compression);
		
	}
	
	/*-------------------------------------------------------------------------*/
	public void addToKeyList(Key k)
	{
		// addToKeyList and addKeyToIndex both append to the same keys list. Duplicates are kept,
		// and order follows the order of calls.
		keys.add(k);
	}
	/*-------------------------------------------------------------------------*/
	public String getIndexOwner() {
		return indexOwner;
	}
	/*-------------------------------------------------------------------------*/
	public void setIndexOwner(String indexOwner) {
		this.indexOwner = indexOwner;
	}
	
	/*-------------------------------------------------------------------------*/
	public int getDistinctKeys() {
		return distinctKeys;
	}
	/*-------------------------------------------------------------------------*/
	public void setDistinctKeys(int distinctKeys) {
		this.distinctKeys = distinctKeys;
		
		// Statistics are stored with a leading space, e.g. distinctKeys 250 becomes " 250", so
		// callers that compare the map text must allow for it. BLEVEL, LEAF_BLOCKS and NUM_ROWS
		// are stored the same way.
		infoMap.put(mapConstants[12], //"DISTINCT_KEYS",
                " " + this.distinctKeys);
		
	}
	/*-------------------------------------------------------------------------*/
	public int getBLevel() {
		return bLevel;
	}
	/*-------------------------------------------------------------------------*/
	public void setBLevel(int level) {
		this.bLevel = level;
		
		infoMap.put(mapConstants[13], //"BLEVEL",
               " " + this.bLevel);
		
	}
	/*-------------------------------------------------------------------------*/
	public int getLeafBlocks() {
		return leafBlocks;
	}
	/*-------------------------------------------------------------------------*/
	public void setLeafBlocks(int leafBlocks) {
		this.leafBlocks = leafBlocks;
		
		infoMap.put(mapConstants[14], //"LEAF_BLOCKS",
                " " + this.leafBlocks);
		
	}
	/*-------------------------------------------------------------------------*/
	public int getNumRows() {
		return numRows;
	}
	/*-------------------------------------------------------------------------*/
	public void setNumRows(int numRows) {
		this.numRows = numRows;
		
		infoMap.put(mapConstants[15], //"NUM_ROWS",
                " " + this.numRows);
		
	}
	/*-------------------------------------------------------------------------*/
	public Date getLastAnalyzed() {
		return lastAnalyzed;
	}
	/*-------------------------------------------------------------------------*/
	public void setLastAnalyzed(Date lastAnalyzed) {
		

		// On null only the map entry changes, to a single space. The method returns before
		// assigning, so an earlier lastAnalyzed stays in the field.
		if(lastAnalyzed == null)
		{
			infoMap.put(mapConstants[16],   //"LAST_ANALYZED",
		                " ");
			return;
		}
		
		this.lastAnalyzed = lastAnalyzed;
		
		infoMap.put( mapConstants[16],        // "LAST_ANALYZED",
		             this.lastAnalyzed.toString() );
 		
	}
	/*-------------------------------------------------------------------------*/
	public void addKeyToIndex(Key k)
	{
		keys.add(k);
	}
	/*-------------------------------------------------------------------------*/
	public ArrayList<Key> getKeys()
	{
		return keys;
	}
	/*-------------------------------------------------------------------------*/
	public String getAttrValue(String inputAttribute)
	{
		// Lookups use the exact key strings from mapConstants; an attribute whose setter has not
		// run yields null.
		return infoMap.get(inputAttribute);
	}
	/*-------------------------------------------------------------------------*/
	public void loadPartitionInformation(Connection conn)
	throws SQLException
	{
		String  methodName = "loadPartitionInformation(java.sql.Connection inputConn)";
		OracleVELogTracer.entryTraceOnly(className, methodName, "Entry");
		
		// A null partitioned flag means there is nothing to load, so the method returns without
		// querying.
		if(partitioned == null) return; /* for simple index */
		
		 // Only the exact text "YES" goes on to the query. compareTo is case-sensitive, so "yes"
		 // or "NO" returns here without touching the list.
		 if(partitioned.compareTo("YES") != 0) return;

		  // Bind order matters: the first placeholder takes the index name and the second takes
		  // the index owner, matching setString positions 1 and 2 below.
		  String indPartSelStmt = 
			"select partition_name, pct_free, " + 
			" num_rows, blevel, leaf_blocks, last_analyzed, high_value " +
			" from all_ind_partitions" +
			" where index_name=? and index_owner=?"; 
	 
		 PreparedStatement ps = null;
		 ResultSet rs = null;
		 try {

			 ps = conn.prepareStatement(indPartSelStmt);
			 ps.setString(1, indexName);
			 ps.setString(2, indexOwner);
		 	 rs  = ps.executeQuery();
		 
		 	 // Each row becomes one IndexPartition, with columns read by position in the select
		 	 // list: for example, column 6, last_analyzed, is read as a Timestamp and column 7,
		 	 // high_value, as text. Rows are appended, so calling this method twice adds every
		 	 // partition again.
		 	 while(rs.next())
		 	 {
		 		 IndexPartition ip = new IndexPartition();
		 		 ip.setIndexName(indexName);
		 		 ip.setPartitionName(rs.getString(1));
		 		 ip.setPctFree(rs.getInt(2));
		 		 ip.setNumRows(rs.getInt(3));
		 		 ip.setBLevel(rs.getInt(4));
		 		 ip.setLeafBlocks(rs.getInt(5));
		 		 ip.setLastAnalyzed(rs.getTimestamp(6));
		 		 ip.setHighValue(rs.getString(7));
		 		 indexPartitionList.add(ip);
		 	 }

		 	 // These are closed here on success and again in the finally block; under JDBC,
		 	 // closing an already closed ResultSet or Statement has no effect.
		 	 rs.close();
		 	 ps.close();
			
			OracleVELogTracer.entryTraceOnly(className, methodName, "Exit");

		 } catch(SQLException sqlex)
		 {
			// Failures are traced with their message and vendor error code and then rethrown, so
			// the caller sees the original SQLException. Partitions read before the failure stay
			// in the list.
			OracleVELogTracer.traceOnly(className, methodName, 
									"Error in loading index partition information " +
									sqlex.getMessage());
			OracleVELogTracer.traceOnly(className, methodName, 
					                "Error code " + sqlex.getErrorCode());
			throw sqlex; 
		 } finally {
			// Errors from close are swallowed, so they neither replace an exception already in
			// flight nor turn a successful load into a failure.
			if (rs != null) try { rs.close(); } catch (SQLException e) { }
			if (ps != null) try { ps.close(); } catch (SQLException e) { }
		 }
	
		
		
	}
	/*-------------------------------------------------------------------------*/
	public TableSpace getTbspace() {
		return tbspace;
	}
	/*-------------------------------------------------------------------------*/
	public void setTbspace(TableSpace tbspace) {
		this.tbspace = tbspace;
	}
	/*-------------------------------------------------------------------------*/
	public Table getOwningTable() {
		return owningTable;
	}
	/*-------------------------------------------------------------------------*/
	public void setOwningTable(Table owningTable) {
		this.owningTable = owningTable;
	}
	/*-------------------------------------------------------------------------*/
	public OracleDescriptor getDescriptor() {
		// getDescriptor and setDescriptor work on indexDescriptor; the WTR pair below works on
		// indexDescriptorWTR.
		return indexDescriptor;
	}
	/*-------------------------------------------------------------------------*/
	public void setDescriptor(OracleDescriptor desc) {
		this.indexDescriptor = desc;
	}
	/*-------------------------------------------------------------------------*/
	public OracleDescriptor getDescriptorWTR() {
		return indexDescriptorWTR;
	}
	/*-------------------------------------------------------------------------*/
	public void setDescriptorWTR(OracleDescriptor desc) {
		this.indexDescriptorWTR = desc;
	}
	/*-------------------------------------------------------------------------*/
	public ArrayList<IndexPartition> getIndexPartitionList()
	{
	  // Returns the live list, so changes made by the caller show up in this Index.
	  return indexPartitionList;
	}
	
	
}
