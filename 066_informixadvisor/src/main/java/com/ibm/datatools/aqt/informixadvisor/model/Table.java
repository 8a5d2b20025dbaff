package com.ibm.datatools.aqt.informixadvisor.model;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * A class that represents a database table.
 * 
 */
public class Table implements Comparable<Table> {
    /** the database base table. */
    protected final BaseTable baseTable;
    /** The database of the table. */
    protected final String database;
    /** The owner of the table. */
    protected final String owner;
    /** The table name. */
    protected final String tabname;
    /** The table ID. */
    protected final int tabid;
    /** If the table was marked as a system table in the database. */
    protected final boolean systemTable;

    /**
     * All string parameters will be converted to lower case strings.
     * 
     * @param tabid
     * @param systemTable
     * @param database
     * @param owner
     * @param tabname
     * @param baseTable
     *            the {@link BaseTable} representing this table
     */
    public Table(int tabid, boolean systemTable, String database, String owner, String tabname,
            BaseTable baseTable) {
        this.tabid = tabid;
        this.systemTable = systemTable;
        // Every string argument must be non-null. Because of lower-casing, names that differ only
        // in case produce equal tables.
        this.database = database.toLowerCase();
        this.owner = owner.toLowerCase();
        this.tabname = tabname.toLowerCase();
        this.baseTable = baseTable;
    }

    /**
     * @return the {@link BaseTable} representing this table
     */
    public BaseTable getBaseTable() {
        return baseTable;
    }

    /**
     * Returns the database.
     * 
     * @return the database.
     */
    public String getDatabase() {
        return database;
    }

    /**
     * Returns the owner.
     * 
     * @return the owner.
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Returns the table name.
     * 
     * @return the table name.
     */
    public String getTabname() {
        return tabname;
    }

    /**
     * Returns the table ID.
     * 
     * @return the table ID.
     */
    public int getTabid() {
        return tabid;
    }

    /**
     * Is this a system table?
     * 
     * @return true, if this is a system table, false otherwise.
     */
    public boolean isSystemTable() {
        return systemTable;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The fields are final and set non-null in the constructor, so the null branches here and
        // in equals never apply to constructed tables.
        result = prime * result + ((database == null) ? 0 : database.hashCode());
        result = prime * result + ((owner == null) ? 0 : owner.hashCode());
        result = prime * result + ((tabname == null) ? 0 : tabname.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Equality ignores tabid, systemTable and baseTable. Tables from different catalog lookups
        // with the same database, owner and name are equal.
        Table other = (Table) obj;
        if (database == null) {
            if (other.database != null) {
                return false;
            }
        } else if (!database.equals(other.database)) {
            return false;
        }
        if (owner == null) {
            if (other.owner != null) {
                return false;
            }
        } else if (!owner.equals(other.owner)) {
            return false;
        }
        if (tabname == null) {
            if (other.tabname != null) {
                return false;
            }
        } else if (!tabname.equals(other.tabname)) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(Table other) {
        // The parts are compared one after another, so the order agrees with equals. A missing
        // part compares as "null", as before.
        int result = String.valueOf(database).compareTo(String.valueOf(other.database));
        if (result == 0) {
            result = String.valueOf(owner).compareTo(String.valueOf(other.owner));
        }
        if (result == 0) {
            result = String.valueOf(tabname).compareTo(String.valueOf(other.tabname));
        }
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("Table ID: ").append(this.getTabid()).append(" Owner: ").append(
                this.getOwner()).append(" Name: ").append(this.getTabname()).toString();
    }
    
}
