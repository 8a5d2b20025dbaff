/*
 * Reads the APP table of one schema through short-lived prepared statements. It either lists every
 * application as an AppImpl or looks up one key by name and version. A SQLException from a query,
 * or from closing its statement, surfaces as MetadataException with the read-failure message. The
 * statement is closed in finally, so it is released on both the normal and the failing path.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.repository.AppImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the APP table in the schema given at creation.
 */
public class AppReader
{
    public static AppReader getInstance(String schema)
    {
        return new AppReader(schema);
    }

    private AppReader(String schema)
    {
        this.schema = schema;
    }

    /**
     * @return every application, in key order
     */
    public List<AppImpl> getApps(Connection connection) throws MetadataException
    {
        List<AppImpl> apps = new ArrayList<AppImpl>();
        PreparedStatement statement = null;
        try {
            // The schema is joined into the SQL text because a bind parameter cannot name a table.
            statement = connection.prepareStatement("select APP_KEY, NAME, VERSION from " + schema + ".APP order by APP_KEY");
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                apps.add(new AppImpl(rs.getInt(1), rs.getString(2), rs.getString(3)));
            }
            rs.close();
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
        } finally {
            close(statement);
        }
        return apps;
    }

    /**
     * @return the key of the application with this name and version, or -1 when there is none. A
     *         null version matches only the row whose VERSION is null.
     */
    public int getAppKeyFor(Connection connection, String appName, String version) throws MetadataException
    {
        int key = -1;
        PreparedStatement statement = null;
        try {
            String sql = "select APP_KEY from " + schema + ".APP where NAME = ? and ";
            // SQL "=" never matches NULL, so a null version needs IS NULL. For example, version
            // "1.0" gives "... and VERSION = ?" with two parameters, while null gives "... and
            // VERSION IS NULL" with one.
            sql += (version != null) ? "VERSION = ?" : "VERSION IS NULL";
            statement = connection.prepareStatement(sql);
            statement.setString(1, appName);
            // Parameter 2 exists only in the "VERSION = ?" form, so it must be bound only in that
            // case.
            if (version != null) statement.setString(2, version);
            ResultSet rs = statement.executeQuery();
            // Only the first matching row is read. When several rows match, the key returned
            // depends on the order the database delivers them in.
            if (rs.next()) {
                key = rs.getInt(1);
            }
            rs.close();
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
        } finally {
            close(statement);
        }
        return key;
    }

    /**
     * Does nothing for null, which is the case when prepareStatement itself threw.
     */
    private static void close(PreparedStatement statement) throws MetadataException
    {
        if (statement != null) {
            try {statement.close();} catch (SQLException e) {
                throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
            }
        }
    }

    private String schema;
}
