/*
 * Wraps a query result set so the caller can read each row's SIZE column as an int. The caller
 * reaches each row through the inherited iterator methods.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 *
 * the class contains a iterator called: WCCV11Iter155 (NamedIterator) 
 *
 */
class WCCV11Iter155 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    
    public static final boolean holdability = true;

    // Iterator Column Definitions
    
    private int SIZENdx;

    public WCCV11Iter155 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
        
        super(resultSet);
        
        SIZENdx = findColumn("SIZE");
        
    }
    
    public WCCV11Iter155 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
        
        super(resultSet, fetchSize, maxRows);
        
        SIZENdx = findColumn("SIZE");
        
    }
    
    /**
     * Reads from the current row with the NoNull int getter, so the caller must first move onto a
     * row with next().
     */
    public int SIZE() throws java.sql.SQLException {
        
        return resultSet.getIntNoNull(SIZENdx);
    
	}


}
