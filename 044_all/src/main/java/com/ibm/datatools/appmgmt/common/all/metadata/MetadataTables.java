package com.ibm.datatools.appmgmt.common.all.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper class for getting database metadata
 *
 */
public class MetadataTables
{
    /**
     * Gets table column metadata from the DBMS
     * 
     * @param c Database connection
     * @param mdSchema Schema used for the repository
     * @param tableName The database table
     * @param foreignKeyMap Mapping of foreign keys to the related database table
     * @return An array of column metadata for the database table
     * @throws SQLException Thrown if an exception occurs retrieving the table columns
     */
    public static MetadataColumn[] getColumnDescriptorsFor(Connection c, String mdSchema, String tableName, Map<String, ForeignKeyInfo> foreignKeyMap) throws SQLException
    {
        List<MetadataColumn> colList = new ArrayList<MetadataColumn>();
        
        DatabaseMetaData dbmd = c.getMetaData();
        
        
        // Looked up before the foreign keys so that this table's primary key flag can be recorded
        // below.
        String primaryKeyColName = getPrimaryKey(dbmd, mdSchema, tableName);
        ResultSet rs=null;
        //first build map of foreign keys that refers to this table
        getForeignKeys( dbmd, mdSchema,  tableName, foreignKeyMap);
                
        try {
            // Never null here, because getForeignKeys has just stored an entry for tableName.
            ForeignKeyInfo fkInfo = foreignKeyMap.get(tableName);        
            // Marks this table as a possible parent for tables processed later.
            fkInfo.setHasPrimaryKey(primaryKeyColName!=null);
            
            // Schema and table name are JDBC search patterns, so "_" and "%" in them act as
            // wildcards. The null column pattern returns all columns.
            rs = dbmd.getColumns(null, mdSchema, tableName, null);
            
            while( rs.next() )
            {
                //number    name                 type
                //1       TABLE_CAT            String 
                //2       TABLE_SCHEM          String 
                //3       TABLE_NAME           String 
                //4       COLUMN_NAME          String 
                //5       DATA_TYPE            short 
                //6       TYPE_NAME            String 
                //7       COLUMN_SIZE          int 
                //8       BUFFER_LENGTH        not used.
                //9       DECIMAL_DIGITS       int 
                //10      NUM_PREC_RADIX       int 
                //11      NULLABLE             int 
                //12      REMARKS              String 
                //13      COLUMN_DEF           String 
                //14      SQL_DATA_TYPE        int 
                //15      SQL_DATETIME_SUB     ints
                //16      CHAR_OCTET_LENGTH    int 
                //17      ORDINAL_POSITION     int 
                //18      IS_NULLABLE          String 
                //19      SCOPE_CATLOG         String 
                //20      SCOPE_SCHEMA         String 
                //21      SCOPE_TABLE          String 
                //22      SOURCE_DATA_TYPE     short 
            
                String colName = rs.getString(4);
                int colType    = rs.getInt(5);
                // Only the single name returned by getPrimaryKey is flagged, so with a composite
                // key only one column counts as the key.
                boolean isPrimaryKey = colName.equals(primaryKeyColName);
                String foreignKeyParentTableName = null;
                
                if( fkInfo != null )
                {
                    foreignKeyParentTableName = fkInfo.getForeignKeyTableNameFor(colName);
                }
            
                MetadataColumn mc = new MetadataColumn( colName, colType, isPrimaryKey, foreignKeyParentTableName);
                colList.add(mc);            
            }
        } finally {
            if( rs!=null)
                rs.close();
        }
        
        MetadataColumn[] colArray = new MetadataColumn[colList.size()];
        colList.toArray(colArray);
        return colArray;
    }
    
    
    /**
     * For a database table, lists the foreign keys that reference that table.
     * @param dbmd The database Metadata
     * @param mdSchema Schema used for the metadata
     * @param tableName The database table
     * @param foreignKeyMap Mapping of foreign keys to their their originating database table
     * @throws SQLException Thrown if an exception occurs getting this information
     */
    private static void getForeignKeys(DatabaseMetaData dbmd, String mdSchema, String tableName, Map<String, ForeignKeyInfo> foreignKeyMap) throws SQLException
    {
        ResultSet rs=null;
        
        // A fresh ForeignKeyInfo replaces any earlier entry for tableName, so repeated calls
        // rebuild it rather than add to it.
        ForeignKeyInfo fkInfo = new ForeignKeyInfo();
        
        // Walk all tables
        for (Map.Entry<String, ForeignKeyInfo> entry : foreignKeyMap.entrySet() )
        {
            // Only entries already in the map are walked, so a parent table added after this call
            // is never found here.
            final boolean hasPrimaryKey =entry.getValue().hasPrimaryKey(); 
            // The current table that we are walking does not have a primary key so it 
            // cannot have a dependency branch originating from it, so skip table. 
            if( hasPrimaryKey)
            {
                String pKeyTableName = entry.getKey();
                try {
                    // The parent is pKeyTableName and the referencing table is tableName, both in
                    // mdSchema.
                    rs = dbmd.getCrossReference(null, mdSchema, pKeyTableName, null, mdSchema, tableName );
                
                    while( rs.next() )
                    {
                        // Column 8 of getCrossReference is FKCOLUMN_NAME, the referencing column
                        // in tableName.
                        String foreignKeyColName = rs.getString(8);
                        fkInfo.add(foreignKeyColName,pKeyTableName);
                    }
                } finally {
                    // Each result set is closed within its own iteration, so none stay open across
                    // tables.
                    if( rs!=null)
                        rs.close();
                }
            }
        }
        foreignKeyMap.put(tableName,fkInfo);    
    }
    
    /**
     * For a database table, gets the name of the primary key column.
     * 
     * @param dbmd The database Metadata
     * @param mdSchema Schema used for the metadata
     * @param tableName The database table
     * @return The primary key column name
     * @throws SQLException Thrown if an exception occurs getting this information
     */
    private static String getPrimaryKey(DatabaseMetaData dbmd, String mdSchema, String tableName) throws SQLException
    {
        String primaryKeyColName = null;
        ResultSet rs=null;
        try {
            rs = dbmd.getPrimaryKeys(null, mdSchema, tableName);
            while( rs.next() )
            {
                // Column 4 is COLUMN_NAME. Only the last row is kept, so a composite key yields a
                // single column name.
                primaryKeyColName = rs.getString(4);
            }
        }finally {
            if( rs!=null)
                rs.close();
        }
        return primaryKeyColName;
    }
}
