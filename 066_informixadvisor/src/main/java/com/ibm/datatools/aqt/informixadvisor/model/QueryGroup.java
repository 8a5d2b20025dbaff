package com.ibm.datatools.aqt.informixadvisor.model;

import java.util.HashSet;
import java.util.Set;

/**
 * A class representing a group of queries.
 */
public class QueryGroup {
    /** The group. */
    protected final Set<Query> group = new HashSet<Query>();

    /** The fact table of a group. */
    protected final Table factTable;

    /**
     * Creates a new group with a given fact table.
     * 
     * @param factTable
     *            the fact table of the group.
     */
    public QueryGroup(Table factTable) {
        // factTable is stored as given and never changes. The query set starts empty.
        this.factTable = factTable;
    }
    
    public Set<Query> getSelectedQueries() {
        // Returns a new set each call, so changes to it do not affect the group.
        Set<Query> selectedQueries = new HashSet<Query>();
        for (Query query : group) {
            if (query.isSelected()) {
                selectedQueries.add(query);
            }   
        }
        return selectedQueries;
    }

    /**
     * Returns the queries of the group.
     * 
     * @return the group.
     */
    public Set<Query> getQueries() {
        return group;
    }

    /**
     * Adds a query to the group.
     * 
     * @param query
     *            the query that should be added.
     */
    public void addQuery(Query query) {
        // Queries with the same SQL text count once, because Query.equals compares only the
        // statement.
        group.add(query);
    }

    /**
     * Returns the fact table of the group.
     * 
     * @return the fact table of the group.
     */
    public Table getFactTable() {
        return factTable;
    }
    
    /**
     * Returns total number of executions.
     * @return total number of executions
     */
    public int getTotalExecutions (boolean onlySelected) {
        int totalExecutions = 0;
        for (Query query : group) {
            // Counts every query when onlySelected is false, otherwise only the selected ones.
            if (onlySelected && query.isSelected() || !onlySelected) {
                totalExecutions = totalExecutions + query.getSqlExecutions();
            }
        }      
        return totalExecutions;
    }
    
    /**
     * Returns average execution time.
     * @return average execution time
     */
    public double getAverageExecutionTime (boolean onlySelected) {
        double averageExecutionTime = 0;
        for (Query query : group) {
            if (onlySelected && query.isSelected() || !onlySelected) {
                // avgTime multiplied by executions restores each total time, up to float rounding.
                // Totals of 10 over 2 and 5 over 3 give (10 + 5) / 5 = 3.0.
                averageExecutionTime += query.getSqlAvgTime() * query.getSqlExecutions();
            }
        }
        
        // With no counted executions this is 0 / 0, which gives NaN.
        averageExecutionTime = averageExecutionTime / getTotalExecutions(onlySelected);
        
        return averageExecutionTime;
    }
    
    /**
     * Returns total execution time.
     * @return total execution time
     */
    public double getTotalExecutionTime (boolean onlySelected) {
        double totalExecutionTime = 0;
        for (Query query : group) {
            if (onlySelected && query.isSelected() || !onlySelected) {
                totalExecutionTime += query.getSqlTotalTime();
            }
        }
        return totalExecutionTime;
    }
    
}
