package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;

import java.util.LinkedList;

/**
 * 
 * The object is used for storing information about the referenced tablespace for a workload query.
 * 
 */
public class WLCSTablespace {
    /**
     * Name and database name together form the key the query uses for this tablespace.
     */
    private String name;
    private String dbName;
    private LinkedList<WLCSTable> tables = new LinkedList<WLCSTable>();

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
    public LinkedList<WLCSTable> getTables() {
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
    void addTable(WLCSTable table){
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
       WSAElementFactory.drop(this);
    }
}
