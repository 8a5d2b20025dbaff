/*
 * Writes and deletes rows of the STACK_T table in one schema through a Connection the caller
 * supplies. createStackId inserts a row for a metadata source and hands back the STACK_ID the
 * database generated. The two removal methods delete rows either by explicit id or when no SRCINFO
 * row refers to them. SQL failures on insert are wrapped in MetadataException, while the delete
 * methods let SQLException propagate.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class StackWriter {
    private String schema ;

    public StackWriter(String schema) {
        this.schema = schema ;
    }

    public static StackWriter getInstance( String schema ) {
        return new StackWriter(schema) ;
    }

    /**
     * Inserts one STACK_T row holding metadataSrc_key and returns the key the database generated
     * for it. When it returns normally the value came from the generated-keys result, since a
     * missing key or any SQLException ends in a MetadataException.
     */
    public int createStackId( Connection connection ,
                                       int metadataSrc_key )
        throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        int key = (-1);
        try {
            statement =
                    connection.prepareStatement("insert into " + schema + ".STACK_T (METADATASRC_KEY) values (?)",
                            PreparedStatement.RETURN_GENERATED_KEYS);
            statement.setInt(1, metadataSrc_key);
            statement.executeUpdate();

            rs = statement.getGeneratedKeys();
            if (rs == null ||
                !rs.next()) {
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY,
                                            null);
            } else
                key = rs.getInt(1);
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,
                                        e);
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (SQLException e) {
                    //ignore
                }
            // A failure closing the statement is rethrown, and because it is thrown from finally
            // it replaces any MetadataException already on its way out.
            if (statement != null)
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,
                                                e);
                }
        }
        return key;
    }

    public void removeOrphanedEntries(Connection connection) throws SQLException {
        PreparedStatement statement = null;
        try {
            // Remove all stack entries that are no longer referenced by SRCINFO
            String sql = "delete from " + schema + ".STACK_T where STACK_ID not in ( select distinct SRC.STACK_ID from " + schema + ".SRCINFO SRC )";
            statement =
                    connection.prepareStatement(sql);
            // Under SQL NOT IN rules, a NULL STACK_ID anywhere in SRCINFO makes the test unknown
            // for every row, so then nothing is deleted.
            statement.executeUpdate();
        } finally {
            if (statement != null)
                statement.close();
        }
    }
    
    /*
     * This function removes the stack entries that have stack-IDs that are contained in the list passed.
     */
    public void removeStacks(Connection c, 
                             List<Integer> stackIdsToDelete)
             throws SQLException {
         PreparedStatement statement = null;
         try {
             String sql = "delete from " + schema + ".STACK_T where STACK_ID = ? ";
             
             statement = c.prepareStatement(sql);

            // One statement is prepared and re-executed per id. An empty list deletes nothing, an
            // id with no row is passed over silently, and a null element fails when unboxed for
            // setInt.
            for (Integer stackId : stackIdsToDelete) {
                statement.setInt(1, stackId);
                statement.executeUpdate();
             }
         } finally {
             if (statement != null)
                 statement.close();
         }
         
     }    
    
    
}
