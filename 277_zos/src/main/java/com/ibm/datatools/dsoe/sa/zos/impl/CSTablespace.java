package com.ibm.datatools.dsoe.sa.zos.impl;


import java.util.LinkedList;

/**
 * 
 * The object is used for storing information about the referenced tablespace for a query.
 * 
 */
public class CSTablespace {
    /**
     * Name and database name together form the key the query uses for this tablespace.
     */
    private String name;
    private String dbName;
    private LinkedList<CSTable> tables = new LinkedList<CSTable>();

    /**
     * Get name of the tablespace.
     * @return name
     */
    public String getName() {
        return this.name;
    }
    
    /**
     * Get DB name of the tablespace.
     * @return dbname
     */
    public String getDBName() {
        return this.dbName;
    }

    /**
     * Get the tables stored in the tablespace.
     * @return tables
     */
    public LinkedList<CSTable> getTables() {
        return this.tables;
    }
    
    
    /**
     * Set the DB name for the tablespace.
     * @param dbName
     */
    void setDBName(String dbName) {
        this.dbName = dbName;
    }
    
    
    /**
     * Set the tablespace name.
     * @param name
     */
    void setName(String name) {
        this.name = name;
    }
    
    /**
     * Add a new table for this tablespace.
     * @param table
     */
    void addTable(CSTable table){
        // No duplicate check, so adding the same table twice lists it twice.
        this.tables.add(table);
    }
    
    /**
     * Dispose.
     */
    public void dispose() {
        // Clears this object before returning it to the factory; it must not be used afterwards.
        this.name = null;
        this.dbName = null;
       this.tables.clear();
    }
}
