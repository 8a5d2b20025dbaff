/*
 * Wraps a query result set so the caller can read each row's STAT_EXEC column as an int. The
 * caller reaches each row through the inherited iterator methods, and this class adds the
 * accessor.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 *
 * the class contains a iterator called: WCCV11Iter149 (NamedIterator) 
 *
 */
class WCCV11Iter149 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    
    public static final boolean holdability = true;

    // Iterator Column Definitions
    
    private int STAT_EXECNdx;

    public WCCV11Iter149 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
        
        super(resultSet);
        
        STAT_EXECNdx = findColumn("STAT_EXEC");
        
    }
    
    /**
     * Works like the one-argument constructor but also passes fetchSize and maxRows to the
     * superclass. Both constructors must resolve the same column.
     */
    public WCCV11Iter149 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
        
        super(resultSet, fetchSize, maxRows);
        
        STAT_EXECNdx = findColumn("STAT_EXEC");
        
    }
    
    public int STAT_EXEC() throws java.sql.SQLException {
        
        return resultSet.getIntNoNull(STAT_EXECNdx);
    
	}


}
