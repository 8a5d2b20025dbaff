/*
 * Wraps a query result set so the caller can read each row's STAT_ELAP column as a float. The
 * caller moves between rows with the inherited iterator methods before calling the accessor.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 *
 * the class contains a iterator called: WCCV11Iter151 (NamedIterator) 
 *
 */
class WCCV11Iter151 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    
    public static final boolean holdability = true;

    // Iterator Column Definitions
    
    private int STAT_ELAPNdx;

    public WCCV11Iter151 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
        
        super(resultSet);
        
        // Resolves the column position once at construction. The accessor then reads by index on
        // every row and does not search by name each time.
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        
    }
    
    public WCCV11Iter151 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
        
        super(resultSet, fetchSize, maxRows);
        
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        
    }
    
    public float STAT_ELAP() throws java.sql.SQLException {
        
        return resultSet.getFloatNoNull(STAT_ELAPNdx);
    
	}


}
