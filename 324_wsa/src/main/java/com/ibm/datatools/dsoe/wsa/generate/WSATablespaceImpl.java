package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSADatabase;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.WSATablespace;

/**
 * Implementation for WSATablespace
 * @see WSATablespace
 */
public class WSATablespaceImpl implements WSATablespace {
    
    /**
     * the name of table space.
     */
    private String name;
    
    /**
     * the tables that belong to the table space.
     */
    private WSATablesImpl tables = new WSATablesImpl();
    
    /**
     * database object that this table space belongs to
     */
    private WSADatabaseImpl database;

    /**
     * @see WSATablespace#getName()
     */
    public String getName() {
        return name;
    }

    /**
     * @see WSATablespace#getFullName()
     */
    public String getFullName() {
        // Produces "database.tablespace" and throws NullPointerException if no database has been
        // set, including after dispose.
        return new StringBuilder(database.getName() + ".").append(name).toString();
    }    

    /**
     * @see WSATablespace#getReferencedTables()
     */
    public WSATables getReferencedTables() {
        return tables;
    }

    /**
     * @see WSATablespace#getDatabase()
     */
    public WSADatabase getDatabase() {
        return database;
    }

    /** 
     * set database for the table space.
     * 
     * @param database the database the table space belongs to
     */
    void setDatabase(WSADatabaseImpl database) {
        this.database = database;
    }

    /**
     * set name for table space.
     * 
     * @param name the table space name
     */
    void setName(String name) {
        this.name = name;
    }

    /**
     * add a referenced table which belongs to this table space.
     * 
     * @param table
     *     the table which belongs to the table space. 
     */
    void addReferencedTable(WSATableImpl table) {
        tables.addTable(table);
    }
    
    /**
     * The database link is nulled, so getFullName fails once this has run. Every referenced table
     * is disposed along with the tablespace.
     */
    void dispose()
    {
    	name = null;
    	database = null;
    	tables.dispose();
    	WSAElementFactory.drop(this);
    }

}
