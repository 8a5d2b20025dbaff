package com.ibm.datatools.appmgmt.common.all.metadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Helper utility functions for table column metadata
 */
public class MetadataColumnUtilities
{
    /**
     * Gets the column metadata for a database table
     * @param tableName name of the database table
     * @param columnNames database table columns
     * @param connection db connection - Connection used to run dbmetadata api
     * @param mdSchema Schema used to store the repository
     * @param fkInfo Mapping of foreign keys to database tables
     * @return An array of table columns with metadata
     * @throws SQLException Thrown if an exception occurs retrieving the column definitions
     */
    public static MetadataColumn[] getColumnDescriptorsFor(String tableName, String[] columnNames, Connection connection, String mdSchema, Map<String, ForeignKeyInfo> fkInfo) throws SQLException
    {
        // Queries DBMS metadata on every call, and also records this table's foreign keys in
        // fkInfo.
        MetadataColumn[] possibleDescriptors = MetadataTables.getColumnDescriptorsFor(connection, mdSchema, tableName, fkInfo);
        
        // Returns null, not an empty array, when the DBMS reports no columns for the table, so
        // callers must check for null.
        if( possibleDescriptors.length==0)
            return null; // no metadata for table, then no metadata for columns
        
        // The result is parallel to columnNames, with descriptors[i] for columnNames[i]. A name
        // with no matching column leaves null at that index.
        MetadataColumn[] descriptors = new MetadataColumn[columnNames.length];
        for( int i=0; i<columnNames.length;++i)
        {
            String colName = columnNames[i];
            MetadataColumn cd = getColumnDescriptorFor(colName, possibleDescriptors);
            descriptors[i]=cd;
        }
        return descriptors;
    }

    /**
     * Gets the primary key for the database table
     * 
     * @param cols The columns to be checked
     * @return The primary key if found or null if not found
     */
    public static MetadataColumn getKey(MetadataColumn[] cols)
    {
        // Null entries are skipped. If more than one column is flagged as a key, the last one
        // wins.
        MetadataColumn keyCol=null;
        for( MetadataColumn cd : cols)
        {
            if( cd!=null && cd.isTableKey)
                keyCol= cd;
        }
        return keyCol;
    }
    /**
     * Count the number of columns
     * 
     * @param cols The columns to count
     * @param andKey If true, includes the primary key in the count
     * @return The number of columns found
     */
    public static int getNumCols(MetadataColumn[] cols, boolean andKey )
    {
        // Null entries are never counted. For 3 non-null columns with one key, andKey true gives 3
        // and false gives 2.
        int count=0;
        for( MetadataColumn cd : cols)
        {
            if( cd!=null && (andKey || !cd.isTableKey ))
            {
                ++count;
            }
        }
        return count;
    }
    
    /**
     * Gets the TableMetadata value (int, char, etc.) for the specified column
     * 
     * @param colName The column to get the value
     * @param row The row the column is in
     * @param cols The colums defined for the operation
     * @return The value of the column
     */
    public static Object getRowValueFor (String colName, Object[] row, MetadataColumn[] cols)
    {
        // row must be aligned with cols. A null result means either no such column or a null
        // value, and a null value makes the search continue to any later column with the same
        // name.
        Object value=null;
        for( int i=0; i< cols.length && value==null; ++i )
        {
            if(cols[i]!=null && colName.equals(cols[i].name))
            {
                value=row[i];
            }
        }
        return value; 
    }
    
    /**
     * Get the column descriptor 
     * @param colName Name of the column
     * @param columnDescriptors An array of column definitions
     * @return The column information
     */
    private static MetadataColumn getColumnDescriptorFor(String colName, MetadataColumn[] columnDescriptors)
    {
        MetadataColumn cd=null;
        // Matching is exact and case-sensitive, so names must use the case the DBMS reports. The
        // first match wins.
        for( MetadataColumn colDescriptor : columnDescriptors)
        {
            if( colName.equals(colDescriptor.name))
            {
                cd=colDescriptor;
                break;
            }
        }
        return cd;
    }

}
