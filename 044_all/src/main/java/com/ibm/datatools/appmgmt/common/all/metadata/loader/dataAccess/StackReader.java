/*
 * Reads, for one schema, which stack rows belong to the metadata source whose SOURCE is
 * 'Analysis', by joining STACK to METADATASOURCE on METADATASRC_KEY. Each reader holds only the
 * schema name, so the caller supplies and owns the Connection for every query.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class StackReader {

    private String schema ;

    public StackReader(String schema) {
        this.schema = schema ;
    }

    public static StackReader getInstance( String schema ) {
        return new StackReader(schema) ;
    }

    /**
     * Returns a map from STACK_ID to METADATASRC_KEY. A repeated STACK_ID keeps the last row read,
     * and no matching rows gives an empty map. Both columns are read with getObject and cast to
     * Integer.
     */
    public Map<Integer, Integer> getAnalysisStackIds( Connection c )
            throws SQLException {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        StringBuilder srcQuery = new StringBuilder("select STK.METADATASRC_KEY, STK.STACK_ID " );
        srcQuery.append(new StringBuilder(" from ").append(schema).append(".STACK STK, ").append(schema).append(".METADATASOURCE MDS ").toString()) ;
        srcQuery.append(" where STK.METADATASRC_KEY=MDS.METADATASRC_KEY and MDS.SOURCE='") ;
        srcQuery.append("Analysis") ;
        srcQuery.append("'") ;
        PreparedStatement statement = null ;
        ResultSet resultSet = null ;
        try {
            statement = c.prepareStatement(srcQuery.toString()) ;
            resultSet = statement.executeQuery();

            while ( resultSet.next() ) {
                Integer metadataSrcKey = (Integer) resultSet.getObject(1);
                Integer stackId =  (Integer) resultSet.getObject(2);
                map.put(stackId, metadataSrcKey) ;
            }
            return map ;
        } finally {
            if ( resultSet != null )
                resultSet.close() ;
            if ( statement != null )
                statement.close() ;
        }
    }
}
