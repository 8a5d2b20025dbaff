package com.ibm.datatools.aqt.informixadvisor.model;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/** A class that represents a query with all its attributes. */
public class Query {
    /** The statement ID. */
    protected final int sqlID;
    /** The SQL statement. */
    protected final String sqlStatement;
    /** The number of executions. */
    protected int sqlExecutions;
    /** The total execution time of the query. */
    protected float sqlTotalTime;
    /** The estimated execution cost. */
    protected int sqlEstCost;
    /** The base tables that are used by the query. */
    protected Set<Table> tableList = new HashSet<Table>();
    
    /** The base database tables that are used by the query */
    protected Set<BaseTable> baseTableList = new HashSet<BaseTable>();
    
    /** The joins between the tables. */
    protected Set<Join> joinList = new HashSet<Join>();
    /** If the query is supported by the tool */
    protected boolean isSupported = true;
    /** if at least one column has a supported datatype */
    protected boolean isAccelerated = false;
    /** if the query is selected for the group */
    protected boolean isSelected = false;

    /***
     * @return the isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * @param isSelected the isSelected to set
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * @return the isAccelerated
     */
    public boolean isAccelerated() {
        return isAccelerated;
    }

    /**
     * @param isAccelerated the isAccelerated to set
     */
    public void setAccelerated(boolean isAccelerated) {
        this.isAccelerated = isAccelerated;
    }

    /**
     * @return true if all joins are supported and the query itself is supported
     */
    public boolean isSupported() {
        // False if the flag is false or any join fails Join.isSupported. With no joins, only the
        // flag counts.
        if (isSupported) {
            for (Join join : joinList) {
                if (!join.isSupported()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public void setSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    /**
     * Creates a query statement.
     * 
     * @param sqlStatement
     *            the query statement.
     * @param sqlExecutions
     *            the number of executions.
     * @param sqlTotalTime
     *            the total time of executions of this query.
     * @param sqlEstCost
     *            the estimated cost.
     * @param sqlID
     *            the statement ID.
     */
    public Query(String sqlStatement, int sqlExecutions, float sqlTotalTime, int sqlEstCost,
            int sqlID) {
        this.sqlStatement = sqlStatement;
        this.sqlExecutions = sqlExecutions;
        this.sqlTotalTime = sqlTotalTime;
        this.sqlEstCost = sqlEstCost;
        this.sqlID = sqlID;
    }

    /**
     * Calculates the average time.
     * 
     * @return the average time.
     */
    public float getSqlAvgTime() {
        // Float division: a total of 12.0 over 4 executions gives 3.0. Zero executions gives
        // Infinity, or NaN if the total is also 0, not an exception.
        return getSqlTotalTime() / getSqlExecutions();
    }

    /**
     * Returns the SQL statement.
     * 
     * @return the SQL statement
     */
    public String getSqlStatement() {
        return sqlStatement;
    }

    /**
     * Returns the number of executions.
     * 
     * @return the number of executions.
     */
    public int getSqlExecutions() {
        return sqlExecutions;
    }

    /**
     * Returns the total execution time.
     * 
     * @return the total execution time.
     */
    public float getSqlTotalTime() {
        return sqlTotalTime;
    }

    /**
     * Returns the estimated cost.
     * 
     * @return the estimated cost.
     */
    public int getSqlEstCost() {
        return sqlEstCost;
    }

    /**
     * Returns the SQL ID.
     * 
     * @return the SQL ID.
     */
    public int getSqlID() {
        return sqlID;
    }

    /**
     * Returns the tables that are used in the query.
     * 
     * @return the tables set.
     */
    public Set<Table> getTableList() {
        // Read-only view: changes go through addTable or setTableList.
        return Collections.unmodifiableSet(tableList);
    }

    /**
     * Sets a new table set.
     * 
     * @param tableList
     *            the new table set.
     */
    public void setTableList(Set<Table> tableList) {
        // Stores the given set itself, so later addTable calls also change the caller's set.
        this.tableList = tableList;
    }

    /**
     * Adds a table to the query that is used by the query.
     * 
     * @param table
     *            the table that should be added.
     */
    public void addTable(Table table) {
        tableList.add(table);
    }

    /**
     * Increases the number of executions.
     * 
     * @param sqlDeltaExecutions
     *            the new number of executions that should be added to the old
     *            number of executions.
     */
    public void increaseSqlExecutions(int sqlDeltaExecutions) {
        sqlExecutions += sqlDeltaExecutions;
    }

    /**
     * Increases the total execution time.
     * 
     * @param sqlDeltaTotalTime
     *            the new total execution time that should be added to the old
     *            total execution time.
     */
    public void increaseSqlTotalTime(float sqlDeltaTotalTime) {
        sqlTotalTime += sqlDeltaTotalTime;
    }

    @Override
    public int hashCode() {
        // Only the SQL text is hashed. Counters and table sets can change while the query is in a
        // HashSet without breaking lookups.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((sqlStatement == null) ? 0 : sqlStatement.hashCode());
        return result;
    }

    /**
     * Two queries are equal if their SQL statements are equal.
     */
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
        Query other = (Query) obj;
        if (sqlStatement == null) {
            if (other.sqlStatement != null) {
                return false;
            }
        } else if (!sqlStatement.equals(other.sqlStatement)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the fact table of the query or null if there is no single fact
     * table.
     * 
     * @return the fact table of the query or null if there is no single fact
     *         table.
     */
    public Table getFactTable() {
        // is there only one table without any joins?
        if (joinList.size() == 0 && tableList.size() == 1) {
            // With no joins, a query with zero or several tables falls through and returns null.
            return tableList.iterator().next();
        }

        // --- otherwise
        // collect all tables that appear only on the child side (!) of a join
        Set<Table> factTableCandidates = new HashSet<Table>();
        // Tables that are only children are candidates. Joins F-child of A and F-child of B leave
        // {F}. For a chain D parent of A, A parent of F, the children {A, F} minus the parents {D,
        // A} also leave F.
        for (Join join : joinList) {
            factTableCandidates.add(join.getChild());
        }

        // Remove all tables that appear on the parent side of a join
        for (Join join : joinList) {
            factTableCandidates.remove(join.getParent());
        }

        // If there is only one table left, we have a star and the table is our
        // fact table
        // For the _single_ fact table requirement, there must be only one table left
        if (factTableCandidates.size() == 1) {
            // Two or more remaining candidates, or none (for example with a join cycle), give
            // null.
            return factTableCandidates.iterator().next();
        } else {
            // No single fact could be found
            return null;
        }
    }

    /**
     * @return the baseTableList
     */
    public Set<BaseTable> getBaseTableList() {
        return baseTableList;
    }

    /**
     * @param baseTableList the baseTableList to set
     */
    public void setBaseTableList(Set<BaseTable> baseTableList) {
        this.baseTableList = baseTableList;
    }

    /**
     * @return the joinList
     */
    public Set<Join> getJoinList() {
        return joinList;
    }

    /**
     * @param joinList the joinList to set
     */
    public void setJoinList(Set<Join> joinList) {
        this.joinList = joinList;
    }

   

}
