package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;

import java.sql.Timestamp;
import java.util.List;

/**
 * 
 * @zInternalAPI
 */
public interface TAMTable extends TAMObject {

    /**
     * 
     * @return the table name
     */    
    public String getName();
    
    /**
     * 
     * @return the table schema
     */ 
    public String getSchema();
    
    /**
     * cardinality of the table
     * @return a table's cardinality
     */   
    public double getCardinality();
    
    /**
     * 
     * @return list of TAMColumn involved in the table
     */    
    public TAMColumn[] getTAMColumns();
    
	/**
	 * <b>getTAMColumn</b>
	 * <br>
	 * 
	 * return TAMColumn object by column name
	 * 
	 * @param columnName -> the name of the column
	 * @return column object for the column name
	 */    
    public TAMColumn getTAMColumn(String columnName);
    
	/**
	 * <b>getTAMColumn</b>
	 * <br>
	 * 
	 * return TAMColumn object by column ordinal number
	 * 
	 * @param columnNum -> the ordinal number of the column
	 * @return column object for the column number
	 */     
    public TAMColumn getTAMColumn(int columnNum);
            
    /** 
     * 
     * @return list of all constraints created on the table
     */
    public TAMConstraint[] getTAMConstranints();
    
    /** 
     * 
     * @return list of all indexes created on the table
     */
    public TAMIndex[] getTAMIndexes();
    
    /** 
     * 
     * @param schema of the target index
     * @param name of the target index
     * @return the index matched the schema and name.
     */
    public TAMIndex getTAMIndex(String schema, String name);
        
    /**
     *     
     * @return type of TAMTable, BASE, CLONE, etc.
     */
    public TAMTableType getType();
    
    /** 
     * @return true if MQT table
     */ 
    public boolean isMQT();

    /**
     * @return true if column organized table
     */
    public boolean isColumnOrganized();
    
    /**
     * 
     * @return true if the table is partitioned, otherwise return false
     */
    public boolean isPartitioned();    
    
    /**
     * @return the number of allocated pages by DB2
     */
    public double getNPages();
    
    /**
     * @return list of column groups
     */
    public TAMColumnGroup[] getTAMColumnGroups();
    
    /**
     * @param colNames
     * @return TAMColumnGroup object by column name
     */
    public TAMColumnGroup getTAMColumnGroup(List<String> colNames);
    
    /**
     * @return statsTime
     */
    public Timestamp getStatsTime();
    
    /**
     * @return imlicitIUD
     */
    public boolean isUpdateTarget();
    
    /** 
     * @return the name of tablespace to which the table belongs.
     */ 
    public String getTsName();
     
    /** 
     * @return the name of database to which the table belongs.
     */ 
    public String getDbName();
    
    /**
     * Returns the table's encoding scheme.
     */
    public String getEncodingScheme();
    
    /**
     * Returns the record length of the table.
     */
    public int getRecLength();
    
    /**
     * Returns the time the table was last altered, which can be compared with getStatsTime to see
     * whether statistics came before or after an alter.
     */
    public Timestamp getAlteredTS();
}
