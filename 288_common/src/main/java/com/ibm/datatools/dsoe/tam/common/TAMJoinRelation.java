/*
 * Relates a left-hand and right-hand table by schema, name and TAMTable, with each side's columns
 * and nested lists of join predicates; it declares dispose itself because it does not extend
 * TAMObject.
 */
package com.ibm.datatools.dsoe.tam.common;

import java.util.ArrayList;

/**
 * 
 * @zInternalAPI
 */
public interface TAMJoinRelation {

    public String getLHSTableSchema();
    
    public String getLHSTableName();
    
    public TAMTable getLHSTAMTable();
    
    public TAMTable getRHSTAMTable();
    
    public String getRHSTableSchema();    
    
    public String getRHSTableName();
    
    public ArrayList<TAMColumn> getLHSColumns();
    
    public ArrayList<TAMColumn> getRHSColumns();
    
    public ArrayList<ArrayList<TAMPredicateJoin>> getTAMPredicateJoins();
    
    public void dispose();
}
