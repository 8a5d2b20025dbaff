/*
 * Writes rows of the DBINFO_T table in a given schema. getInstance picks a DB2 or Derby subclass
 * from the type DataAccessFactory holds at that moment. The insert is shared by both subclasses,
 * while the orphan cleanup is left to each subclass. createDBInfo inserts one package row and
 * returns its generated key, and removeDBInfoNotInAnyProjects only delegates to the subclass
 * cleanup.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.db2.DBInfoWriter_DB2;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.derby.DBInfoWriter_Derby;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * Base class for access to the DBINFO table, with a subclass
 * for each underlying database type (DB2 or Derby).
 */

public abstract class DBInfoWriter
{
    protected DBInfoWriter(String schema)
    {
        this.schema = schema;
    }
    
    public static DBInfoWriter getInstance(String schema)
    {
        // The type is read on each call, so setDbType must run first; Derby and Other both get the
        // Derby writer.
        if (DataAccessFactory.DBType.DB2.equals(DataAccessFactory.getDbType()))
            return new DBInfoWriter_DB2(schema);
        else
            return new DBInfoWriter_Derby(schema);
    }
    
    public int createDBInfo(Connection connection, String databasePackage, String collectionId, String conToken, String version, char dbPkgIsBindable) throws MetadataException
    {
        PreparedStatement statement = null;
        ResultSet rs = null;
        int key = -1;
        try
        {
            statement = connection.prepareStatement(
                            "insert into "  + schema + ".DBINFO_T (DBPKGROOT, COLLECTIONID, CONTOKEN, VERSION, IS_BINDABLE) values( ?, ?, ?, ?, ?)",
                            Statement.RETURN_GENERATED_KEYS);
            
            statement.setString(1, databasePackage);
            statement.setString(2, collectionId);
            statement.setString(3, conToken);
            statement.setString(4, version);
            // The blank sentinel stores SQL NULL; any other char is stored as a one-character
            // string, so 'Y' becomes "Y", which DBInfoReader reads back as true.
            if(dbPkgIsBindable != DBInfoWriter.IsBindableNotSpecified)
                statement.setString(5, Character.toString(dbPkgIsBindable));
            else
                statement.setNull(5, Types.CHAR);
           
            statement.executeUpdate();
            rs = statement.getGeneratedKeys();
            // If no generated key comes back, the method fails instead of returning the initial
            // -1.
            if (rs != null && rs.next())
            {
                key = rs.getInt(1); 
            }
            else
            {
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            }
        }
        catch (SQLException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);  
        }
        finally
        {
            // Closing the result set may fail silently, but a failed statement close at the next
            // step is thrown and replaces any exception already in flight.
            if (rs != null)
            {
                try
                {
                    rs.close();
                } catch (SQLException e)
                {
                    //do nothing
                }
            }
            
            if (statement != null)
            {
                try
                {
                    statement.close();
                } catch (SQLException e)
                {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);  
                }
            }
        }
        
        return key;
    }
    
    public void removeDBInfoNotInAnyProjects (Connection c) throws SQLException
    {
        removeOrphanedEntries(c);
    }
     
    public abstract void removeOrphanedEntries(Connection c) throws SQLException;
    
    /**
     * Protected so each subclass can build its own SQL against the same schema.
     */
    protected String schema;
    
    // values for the IS_BINDABLE attribute
    public static final char IsBindableYes      = 'Y';
    public static final char IsBindableNo       = 'N';
    /**
     * A blank here means "not given" and is written as NULL, never as a literal space.
     */
    public static final char IsBindableNotSpecified = ' ';
    
}
