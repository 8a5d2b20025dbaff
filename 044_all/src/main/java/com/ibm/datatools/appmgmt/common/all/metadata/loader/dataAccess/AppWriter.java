/*
 * Inserts and deletes rows of the APP_T table in the schema given to getInstance, on a Connection
 * the caller owns; each method closes only the statements and result sets it opens itself.
 * createEntry adds a name/version row and returns its generated key. removeApp and
 * removeAllExplictVersionsOfApp delete rows by name and version. removeOrphanedEntries deletes
 * rows whose APP_KEY no METADATASOURCE_STMT row references. SQL errors reach callers as
 * MetadataException, except in removeOrphanedEntries, which passes them on unchanged.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AppWriter
{    
    /**
     * Each call builds a new writer; nothing is cached or shared between instances.
     */
    public static AppWriter getInstance(String schema)
    {
        return new AppWriter(schema);
    }

    private AppWriter(String schema)
    {
        // The schema is joined into each statement's text rather than bound, since JDBC parameters
        // cannot stand for a table qualifier.
        this.schema = schema;
    }
    
    public int createEntry(Connection connection, String applicationName, String version) throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        // Every path either sets this from the generated-keys row or throws, so a returned key is
        // never -1.
        int key = -1;
        try 
        {
            statement = connection.prepareStatement("insert into " + this.schema + ".APP_T" + " (NAME, VERSION)" + " values (?, ?)",
                                                         Statement.RETURN_GENERATED_KEYS);                                                       
            statement.setString(1, applicationName);
            statement.setString(2, version);
            statement.executeUpdate();
            rs = statement.getGeneratedKeys();
            // A missing generated-key row means the insert's key is unknown, so the method fails
            // rather than return a placeholder.
            if (rs != null && rs.next()) {
                key = rs.getInt(1); 
            }
            else {
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            }
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);  
        }
        finally {
            if (rs != null) {
                // A failure closing the result set is ignored, but one closing the statement is
                // thrown, and a throw from finally replaces any exception already on its way out.
                try {rs.close();} catch (SQLException e) {  }
            }
            if (statement != null) {
                try {statement.close();} catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);  
                }
            }
        }
        return key;
    }
    
 
    public int removeApp(Connection c, String appName, String version) throws MetadataException, SQLException
    {
        PreparedStatement ps = null;
        int rowsRemoved=0;
        try {
            // The text ends in "and ", so exactly one of the two version conditions below must be
            // appended.
            String sql = "delete from " + schema + ".APP_T where NAME = ? and ";
            
            // SQL NULL never matches "= ?", so a null version is selected with IS NULL and binds
            // only the name parameter.
            if (version != null) {
                sql = sql + " VERSION = ?";
            } else {
                sql = sql + " VERSION IS NULL ";
            }
            
            ps = c.prepareStatement(sql);
            
            ps.setString(1, appName);
            if (version != null) ps.setString(2, version);
            
            // Returns the number of rows deleted, 0 when no row matched.
            rowsRemoved = ps.executeUpdate();
            
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);   
        }
        finally {
            if (ps != null) {
                try {ps.close();} catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);  
                }
            }
        }
        return rowsRemoved; 
    }
 
	/**
	 * Deletes every row for the name whose version is set and keeps the NULL-version row, the one
	 * removeApp(c, name, null) alone would remove.
	 */
	public int removeAllExplictVersionsOfApp(Connection c, String appName) throws MetadataException, SQLException
    {
        PreparedStatement ps = null;
        int rowsRemoved=0;
        try {
            String sql = "delete from " + schema + ".APP_T where NAME = ? and ";
            
                sql = sql + " VERSION IS NOT NULL ";
            
            ps = c.prepareStatement(sql);
            
            ps.setString(1, appName);
            
            rowsRemoved = ps.executeUpdate();
            
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);   
        }
        finally {
            if (ps != null) {
                try {ps.close();} catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);  
                }
            }
        }
        return rowsRemoved; 
    }
 


    public void removeOrphanedEntries(Connection c) throws SQLException {
        PreparedStatement ps = null;
        try {
            // Keeps only applications that still have at least one METADATASOURCE_STMT row
            // pointing at their APP_KEY.
            String sql = "delete from " + this.schema + ".APP_T" + " where APP_KEY not in ( select distinct MDS_S.APP_KEY from " + this.schema + ".METADATASOURCE_STMT" + " MDS_S )";
            ps = c.prepareStatement(sql);
            ps.executeUpdate();
        }
        finally {
            // With no catch here, a SQLException from prepare or execute reaches the caller as is.
            if (ps != null) ps.close();
        }
    } 
 
    private String schema;
}
