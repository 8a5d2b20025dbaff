package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMJoin extends TAMObject {

    /**
     * 
     * @return the TAMStatement the TAMJoin is associated with
     */
    public TAMStatement getTAMStatement();
    
    /**
     * 
     * @return the schema of the left-hand table of the join
     */
    public String getLHSTableSchema();
    
    /**
     * 
     * @return the name of the left-hand table of the join
     */
    public String getLHSTableName();
    
    /**
     * 
     * @return the TAMTable of the left-hand table contained in the databases
     */
    public TAMTable getLHSTAMTable();
    
    /**
     * 
     * @return the TAMTable of the right-hand table contained in the databases 
     */
    public TAMTable getRHSTAMTable();
    
    /**
     * 
     * @return the schema of the right-hand table of the join
     */
    public String getRHSTableSchema();    
    
    /**
     * 
     * @return the name of the right-hand table of the join
     */
    public String getRHSTableName();
    
    /**
     * 
     * @return the  left-hand table's TAMColumnAccess existing in the join 
     */
    public TAMColumnAccess[] getLHSColumnAccesses();
    
    /**
     * 
     * @return the right-hand table's TAMColumnAccess existing in the join 
     */
    public TAMColumnAccess[] getRHSColumnAccesses();
    
    /**
     * 
     * @return the column names of the left-hand table that are used to join the two tables
     */
    public String[] getLHSColumnNames();
    
    /**
     * 
     * @return the column names of the right-hand table that are used to join the two tables
     */
    public String[] getRHSColumnNames();

    /**
     * Returns the join predicates that link the left-hand and right-hand column accesses of this
     * join.
     */
    public TAMPredicateJoin[] getTAMPredicateJoins();
    
    /**
     * Adds one join column pair together with the predicate that joins them; the left-hand and
     * right-hand column name and access lists grow as a pair.
     */
    public void addJoinColumns(TAMColumnAccess lhsColumnAccess, TAMColumnAccess rhsColumnAccess, TAMPredicateJoin predicateJoin);

}
