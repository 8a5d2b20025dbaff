package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.metadata.MetadataColumn;
import com.ibm.datatools.appmgmt.common.all.metadata.MetadataColumnUtilities;
import com.ibm.datatools.appmgmt.common.all.util.Base64;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility class to provide common utilities
 * which will work across all tables.
 *
 */
public class GenericSQLWriter
{
    /**
     * Builds "insert into S.T (c1,c2 ) VALUES( ?, ?)" over the non-key, non-null columns. The
     * placeholder count comes from getNumCols(cols, false), which must equal the number of names
     * from buildColumnClause, or the statement's columns and values will not line up.
     */
    public static PreparedStatement prepareInsert(Connection connection, String schema, String tableName, MetadataColumn[] cols) throws SQLException {
        StringBuilder sql = new StringBuilder("insert into ");
        sql.append(schema);
        sql.append('.');
        sql.append(tableName);
        
        sql.append(" (");
        
        String columnClause = buildColumnClause(cols);
        sql.append(columnClause);
        
        sql.append(" ) VALUES( ");
        int numParams = MetadataColumnUtilities.getNumCols(cols, false);
        for (int i = 0; i < numParams; i++) {
            if (i > 0) sql.append(',');
            sql.append(" ?");
        }
        sql.append(')');

        PreparedStatement statement = null;
        statement = connection.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS);
        return statement;
    }
    
    private static String buildColumnClause(MetadataColumn[] cols)
    {
        StringBuilder sb = new StringBuilder();
        for (MetadataColumn cd : cols) {
            // Null entries and table-key columns are left out because the database generates the
            // key.
            if (cd != null && !cd.isTableKey) {
                if (sb.length() > 0) sb.append(',');
                sb.append(cd.name);
            }
        }
        return sb.toString();
    }
    
    /**
     * Binds row[i] for each column that is neither null nor a key, in array order. paramCount
     * advances only for bound columns, so row must line up index for index with columnDescriptors,
     * including the skipped slots. Returns the generated key, or null if none is returned.
     */
    public static Integer executeSQL(PreparedStatement statement, Object[] row, MetadataColumn[] columnDescriptors) throws SQLException {
        Integer key = null;
        
        //convert all values to Java Objects of correct types and assign them to corresponding argument of the prepared statement
        int paramCount = 1;
        for (int i = 0; i < columnDescriptors.length; i++){
            MetadataColumn cd = columnDescriptors[i];
            if (cd == null || cd.isTableKey) continue;// do not deal with the key now
            if ((cd.sqlType == Types.VARCHAR) || (cd.sqlType == Types.CLOB) || (cd.sqlType == Types.CHAR)){
                if(row[i] != null)
                    statement.setString(paramCount, row[i].toString());
                else
                    statement.setString(paramCount, null);
            }
            else if (cd.sqlType == Types.INTEGER){
                Integer objValue = null;
                if(row[i] != null)
                {
                    // Values are parsed from their toString form. A non-numeric value throws
                    // NumberFormatException rather than SQLException.
                    objValue = Integer.valueOf(row[i].toString());
                    statement.setInt(paramCount, objValue);
                }
                else
                    statement.setNull(paramCount, Types.INTEGER);

            }
            else if (cd.sqlType == Types.DOUBLE){
                if(row[i] != null)
                {
                    double dbl = Double.valueOf(row[i].toString()).doubleValue();
                    statement.setDouble(paramCount, dbl);
                }
                else
                    statement.setNull(paramCount, Types.DOUBLE);

            }
            else if (cd.sqlType == Types.BIGINT){
                if(row[i] != null)
                {
                    long lValue = Long.valueOf(row[i].toString()).longValue();
                    statement.setLong(paramCount, lValue);
                }
                else
                    statement.setNull(paramCount, Types.BIGINT);

            }
            else if (cd.sqlType == Types.BLOB){
                // get the data as a base64 string
                // convert to byte array
                // set as binary data
                if(row[i] != null){
                    // BLOB values arrive as Base64 text and are decoded to bytes before binding.
                    char[] strData = (row[i].toString()).toCharArray();
                    byte[] bytes = Base64.decode(strData, strData.length);                  
                    statement.setBytes(paramCount, bytes);
                }
                else
                    statement.setNull(paramCount, Types.BLOB);

            }
            else if (cd.sqlType == Types.TIMESTAMP)
            {   
                if(row[i] != null){
                    // The text must be in the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...].
                    // Anything else throws IllegalArgumentException.
                    Timestamp t = Timestamp.valueOf(row[i].toString());
                    statement.setTimestamp(paramCount, t);
                }
                else
                    statement.setNull(paramCount, Types.TIMESTAMP);
            }
            else 
            {
                // An unsupported SQL type stops the whole insert with an unchecked exception
                // before anything is executed.
                String msg = "unknown type " + cd.sqlType + " for column " + cd.name;
                System.out.println(msg);
                throw new RuntimeException(msg);
            }

            paramCount++;
        }

        statement.executeUpdate();  
        ResultSet rs = statement.getGeneratedKeys();// return the ID of the new row
        if (rs != null && rs.next()) {
            key = rs.getInt(1); 
            rs.close();
        }
        return key;
    }
    
    /**
     * Deletes the rows whose keys are returned by the first query but not by the second,
     * putting a fixed number of keys into each delete statement.
     * 
     * @param c the connection to the underlying database
     * @param sqlForAllKeys the SQL statement returning all keys stored in the table
     * @param paramsForSQLForAllKeys the parameters for the SQL statement returning all keys stored in the table
     * @param sqlForValidKeys the SQL statement returning all <b>valid</b> keys that should be kept
     * @param paramsForSQLForValidKeys the parameters for the SQL statement returning all <b>valid</b> keys that should be kept
     * @param sqlForDelete the SQL statement used to delete obsolete keys 
     * @param numKeysInDeleteStmt how many keys it can put in one delete statement
     */
    public static int deleteFromTable(Connection c, 
                       String sqlForAllKeys, String[] paramsForSQLForAllKeys,
                       String sqlForValidKeys, String[] paramsForSQLForValidKeys,
                       String sqlForDelete, int numKeysInDeleteStmt) throws SQLException
    {
        PreparedStatement ps = null;
        int totalRowsDeleted = 0;
        // Keys are collected in a set so that duplicates from the query are deleted only once.
        HashSet<Integer> keys = new HashSet<Integer>();
        try
        {
            // 1. find all keys
            ps = c.prepareStatement(sqlForAllKeys);
            if (paramsForSQLForAllKeys != null) {
                for (int i = 0; i < paramsForSQLForAllKeys.length; i++) {
                    ps.setString(i+1, paramsForSQLForAllKeys[i]);
                }
            }
            ResultSet rs = null;
            Integer id = null;
            rs = ps.executeQuery();
            while (rs.next()) {
                // The cast assumes the key column comes back as Integer. Any other JDBC type
                // throws ClassCastException.
                id = (Integer) rs.getObject(1);
                keys.add(id);
            }
            rs.close();
            // The first statement is closed here because ps is reassigned next. The finally block
            // closes only the second one.
            ps.close();
            
            // 2. remove the keys that are still valid from the set
            ps = c.prepareStatement(sqlForValidKeys);
            if (paramsForSQLForValidKeys != null) {
                for (int i = 0; i < paramsForSQLForValidKeys.length; i++) {
                    ps.setString(i+1, paramsForSQLForValidKeys[i]);
                }
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                id = (Integer) rs.getObject(1);
                // A valid key that never appeared among all keys is simply ignored by remove.
                keys.remove(id);
            }
            rs.close();
        }
        finally
        {
            if (ps != null) {
                ps.close();
            }
        }
        
        // 3. delete the unused keys
        if (keys.size() > 0) totalRowsDeleted = deleteKeys(c, keys, sqlForDelete, numKeysInDeleteStmt);
        
        return totalRowsDeleted;
    }
    
    /**
     * Deletes the rows whose keys are returned by the given query,
     * putting a fixed number of keys into each delete statement.
     * 
     * @param c the connection to the underlying database
     * @param sqlForKeysToDelete the SQL statement returning the keys to delete
     * @param paramsForSQLForKeysToDelete the parameters for the SQL statement returning the keys to delete
     * @param sqlForDelete the SQL statement used to delete obsolete keys 
     * @param numKeysInDeleteStmt how many keys it can put in one delete statement
     */
    public static int deleteFromTable(Connection c, 
                       String sqlForKeysToDelete, String[] paramsForSQLForKeysToDelete,
                       String sqlForDelete, int numKeysInDeleteStmt) throws SQLException
    {
        PreparedStatement ps = null;
        int totalRowsDeleted = 0;
        HashSet<Integer> keys = new HashSet<Integer>();
        try
        {
            // 1. find the keys to delete
            ps = c.prepareStatement(sqlForKeysToDelete);
            if (paramsForSQLForKeysToDelete != null) {
                for (int i = 0; i < paramsForSQLForKeysToDelete.length; i++) {
                    ps.setString(i+1, paramsForSQLForKeysToDelete[i]);
                }
            }
            ResultSet rs = null;
            Integer id = null;
            rs = ps.executeQuery();
            while (rs.next()) {
                id = (Integer) rs.getObject(1);
                keys.add(id);
            }
            rs.close();
        }
        finally
        {
            if (ps != null) {
                ps.close();
            }
        }
        
        // 2. delete the unused keys
        if (keys.size() > 0) totalRowsDeleted = deleteKeys(c, keys, sqlForDelete, numKeysInDeleteStmt);
        
        return totalRowsDeleted;
    }
    
    /**
     * sqlForDelete must contain exactly numKeysInDeleteStmt key placeholders, and the statement
     * runs once per full batch. For example, 7 keys with a batch of 3 give [k1,k2,k3], [k4,k5,k6]
     * and then [k7,k7,k7].
     */
    private static int deleteKeys(Connection c, Set<Integer> keys, String sqlForDelete, int numKeysInDeleteStmt) throws SQLException
    {
        PreparedStatement ps = null;
        int totalRowsDeleted = 0;
        try
        {
            ps = c.prepareStatement(sqlForDelete);
            int count = 1;
            int keyValue = 0;
            for (int key : keys) {
                keyValue = key;
                ps.setInt(count, keyValue);
                // A batch size of 0 makes this modulus throw ArithmeticException.
                if (count % numKeysInDeleteStmt == 0) {
                    int deleted = ps.executeUpdate();
                    totalRowsDeleted += deleted;
                    count = 1;
                } else {
                    count++;
                }
            }
            // The last partial batch repeats its final key in the unused slots, so every
            // placeholder is bound and nothing extra is deleted.
            if (count > 1) {
                // fill the remaining parameters with the last key
                for (int i = count; i < numKeysInDeleteStmt + 1; i++) {
                    ps.setInt(i, keyValue);
                }
                int deleted = ps.executeUpdate();
                totalRowsDeleted += deleted;
            }
        }
        finally
        {
            if (ps != null) {
                ps.close();
            }
        }
        return totalRowsDeleted;
    }
}
