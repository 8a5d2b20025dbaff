/*
 * Wraps a query result set so the caller can read each row's COUNT column as an int through a
 * typed accessor. The caller moves to a row with the inherited iterator methods before reading it.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 *
 * the class contains a iterator called: WCCV11Iter148 (NamedIterator) 
 *
 */
class WCCV11Iter148 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    
    public static final boolean holdability = true;

    // Iterator Column Definitions
    
    private int COUNTNdx;

    public WCCV11Iter148 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
        
        super(resultSet);
        
        // The name is looked up once here, so each row read uses the stored position instead of
        // searching by name again.
        COUNTNdx = findColumn("COUNT");
        
    }
    
    public WCCV11Iter148 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
        
        super(resultSet, fetchSize, maxRows);
        
        COUNTNdx = findColumn("COUNT");
        
    }
    
    public int COUNT() throws java.sql.SQLException {
        
        return resultSet.getIntNoNull(COUNTNdx);
    
	}


}
