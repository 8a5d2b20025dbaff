/*
 * Maintains PROJECT_T rows for one schema. It inserts a project and returns its generated key,
 * deletes projects by name, and deletes projects that nothing refers to. createEntry wraps SQL
 * failures in MetadataException, while both delete methods pass SQLException straight to the
 * caller. Each call prepares its own statement and closes it in finally.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Writes and deletes rows of the PROJECT_T table in the schema given at creation.
 */
public class ProjectWriter
{
    public static ProjectWriter getInstance(String schema)
    {
        return new ProjectWriter(schema);
    }

    private ProjectWriter(String schema)
    {
        this.schema = schema;
    }

    /**
     * Inserts one project row and returns its generated key.
     */
    public Integer createEntry(Connection connection, String projectName) throws MetadataException
    {
        PreparedStatement statement = null;
        try {
            // Asking for generated keys lets the PROJECT_KEY assigned by the database be read
            // back.
            statement = connection.prepareStatement("insert into " + schema + ".PROJECT_T (NAME) values (?)", Statement.RETURN_GENERATED_KEYS);
            statement.setString(1, projectName);
            statement.executeUpdate();
            ResultSet rs = statement.getGeneratedKeys();
            // An insert that yields no key row is reported as a key-read error, not as a write
            // error.
            if (rs == null || !rs.next()) {
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            }
            int key = rs.getInt(1);
            rs.close();
            // The int key is boxed into the Integer return type.
            return key;
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            if (statement != null) {
                try {statement.close();} catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }

    /**
     * Deletes the project rows with this name.
     */
    public void removeProject(Connection c, String projectName) throws SQLException
    {
        // Every row with that name is deleted. A name that matches no row deletes nothing and is
        // not an error.
        PreparedStatement ps = c.prepareStatement("delete from " + schema + ".PROJECT_T where NAME = ?");
        try {
            ps.setString(1, projectName);
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Deletes projects that neither a METADATASOURCE_STMT row nor a SRCINFO row refers to.
     */
    public void removeOrphanedEntries(Connection c) throws SQLException
    {
        // A project stays if either table refers to it: project 7, used only by SRCINFO, stays,
        // while project 9, used by neither table, is deleted. The "is not null" filters are
        // needed: a NULL in a NOT IN list makes the test unknown for every row, so nothing would
        // be deleted.
        String sql = "delete from " + schema + ".PROJECT_T where PROJECT_KEY not in ( select distinct MDSS.PROJECT_KEY from "
                + schema + ".METADATASOURCE_STMT MDSS where MDSS.PROJECT_KEY is not null )"
                + " and PROJECT_KEY not in ( select distinct SRC.PROJECT_KEY from "
                + schema + ".SRCINFO SRC where SRC.PROJECT_KEY is not null )";
        PreparedStatement ps = c.prepareStatement(sql);
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    private String schema;
}
