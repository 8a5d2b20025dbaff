package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class includes methods to write to the MetadataSource table.
 */
public class MetadataSourceWriter {

    /**
     * The schema is joined into every statement text as the table prefix, while the values are
     * bound as parameters.
     */
    private String schema;

    private MetadataSourceWriter(String schema) {
        this.schema = schema;
    }

    /**
     * Each call returns a new writer that holds nothing but the schema.
     */
    public static MetadataSourceWriter getInstance(String schema) {
        return new MetadataSourceWriter(schema);
    }

    /**
     * Saves new Metadata Source Info.
     * 
     * @param connection
     *          the database connection to use.
     * @param source
     *          the source info string.  For Java, this is the IP address that the file was loaded from (e.g. "127.0.0.1").
     *          For IMS, this is the DBD/PSB prefix.  For a manual input file, this is "manual". For Optim, this is the system plus the db name 
     *          from the Optim file and the IP address that the file was loaded from (e.g. "APPL41_STUDENT_SOURCE:203.0.113.44").  
     *          If the entry cannot be saved MetadataException with return code CANNOT_WRITE_METADATA_INFO will be thrown.
     */
    public int createEntry(Connection connection, String source, String path)
            throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        // Every path that does not set the key throws, so -1 is never returned to the caller.
        int key = -1;
        try {
            StringBuilder insertStmt = new StringBuilder();
            insertStmt.append("insert into ").append(schema)
                    .append(".METADATASOURCE_T (SOURCE, SOURCEFILE, IMPORT_TIME) values (?, ?, CURRENT TIMESTAMP)");

            // RETURN_GENERATED_KEYS is needed so that getGeneratedKeys returns the key the
            // database assigned to the new row.
            statement = connection.prepareStatement(insertStmt.toString(),
                    Statement.RETURN_GENERATED_KEYS);
            statement.setString(1, source);
            statement.setString(2, path);

            statement.executeUpdate();

            rs = statement.getGeneratedKeys();
            // If the driver returns no key row, this is reported as CANNOT_READ_GENERATED_KEY.
            // That exception is not a SQLException, so the catch below does not turn it into
            // CANNOT_WRITE_METADATA_INFO.
            if ((rs != null) && rs.next()) {
                key = rs.getInt(1);
            } else {
                throw new MetadataException(
                        ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            }
        } catch (SQLException e) {
            throw new MetadataException(
                    ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            // A failure to close the result set is ignored. A failure to close the statement is
            // reported as CANNOT_WRITE_METADATA_INFO.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                }
            }
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(
                            ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
        return key;
    }

    /**
     * Saves a new Metadata Source with its content: the source (for a saved runtime group member, its
     * content type), the source file name, the (zipped) content and the content's length before it
     * was zipped. Returns the new row's key.
     */
    public int createEntry(Connection connection, String source, String sourceFile, byte[] content, long contentLength)
            throws MetadataException {
        PreparedStatement statement = null;
        try {
            statement = connection.prepareStatement("insert into " + schema
                    + ".METADATASOURCE_T (SOURCE, SOURCEFILE, IMPORT_TIME, CONTENT, CONTENT_LENGTH) values (?, ?, CURRENT TIMESTAMP, ?, ?)",
                    Statement.RETURN_GENERATED_KEYS);
            statement.setString(1, source);
            statement.setString(2, sourceFile);
            statement.setBytes(3, content);
            statement.setLong(4, contentLength);
            statement.executeUpdate();
            ResultSet rs = statement.getGeneratedKeys();
            if (rs == null || !rs.next())
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            int key = rs.getInt(1);
            rs.close();
            return key;
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }

    /**
     * Reads the input stream and then writes its contents to the 
     * content field of the MetadataSource table.
     *
     * @param connection
     *          the database connection to use.
     * @param metadataSrcKey
     *          the key to use to locate the MetadataSource table row. 
     * @param content
     *          the content to write to the content field. 
     *          If the content cannot be read or saved to metadata, a MetadataException with return code CANNOT_WRITE_METADATA_INFO 
     *          will be thrown.
     */
    public void setContent(Connection connection, int metadataSrcKey,
            InputStream content) throws MetadataException {
        PreparedStatement statement = null;
        try {
            // The whole stream is read into memory first, because setBytes takes an array. An
            // empty stream stores a zero-length array, not null.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            StreamUtils.copyStream(content, os);
            os.close();

            StringBuilder updateStmt = new StringBuilder();
            updateStmt.append("update ").append(schema)
                    .append(".METADATASOURCE_T SET CONTENT = ? WHERE ")
                    .append("METADATASRC_KEY = ? ");
            statement = connection.prepareStatement(updateStmt.toString());

            statement.setBytes(1, os.toByteArray());
            statement.setInt(2, metadataSrcKey);
            // If no row has this key, nothing is updated and no error is raised.
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new MetadataException(
                    ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } catch (IOException e) {
            throw new MetadataException(
                    ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(
                            ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }

    /**
     * Deletes the single row with this key. A key that is not present is not an error.
     */
    public void removeEntry(Connection connection, int metadataSrc_key)
            throws MetadataException {
        PreparedStatement statement = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("delete from ").append(schema).append(
                    ".METADATASOURCE_T where METADATASRC_KEY = ? ");
            String sql = sb.toString();
            statement = connection.prepareStatement(sql);
            statement.setInt(1, metadataSrc_key);
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new MetadataException(
                    ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(
                            ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }

    /**
     * Removes all Metadata entries / files associated with the application/version passed. This is done by locating all MetadataSrc_Key values 
     * from MetadataSource_Stmt where APP_Key associates with the app passed as a parm, and deleting the matching entries from the 
     * MetadataSource table.
     *
     * @param connection
     *          the database connection to use.
     * @param appName
     *          the application name.
     * @param version
     *          the application version. 
     * @param deleteAllExplictVersions
     *          if true, deletes all file entries from the MetadataSource table that are associated with the application name
     *          passed in with any version NOT null.  
     */
    public void removeEntriesForApp(Connection connection, String appName,
            String version, boolean deleteAllExplictVersions)
            throws MetadataException {
        PreparedStatement statement = null;
        try {
            String sql = "delete from " + schema
                    + ".METADATASOURCE_T where METADATASRC_KEY IN "
                    + " (SELECT MS.METADATASRC_KEY FROM " + schema
                    + ".METADATASOURCE_STMT MS, " + schema
                    + ".APP A where MS.APP_KEY = A.APP_KEY and A.NAME = ? and ";

            // The branch order decides the match. When deleteAllExplictVersions is true the
            // version argument is ignored. A null version matches only rows whose VERSION is null,
            // because "= ?" never matches null in SQL.
            if (deleteAllExplictVersions) {
                sql += " A.VERSION IS NOT NULL )";
            } else if (version != null) {
                sql += " A.VERSION = ? )";
            } else {
                sql += " A.VERSION IS NULL )";
            }
            statement = connection.prepareStatement(sql.toString());
            statement.setString(1, appName);
            // the version is only a parameter when it is part of the condition
            if (!deleteAllExplictVersions && version != null) {
                statement.setString(2, version);
            }

            statement.executeUpdate();
        } catch (SQLException e) {
            throw new MetadataException(
                    ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(
                            ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }

    /**
     * Deletes source rows that are referenced by neither STACK nor METADATASOURCE_STMT. Unlike the
     * other methods here, this one passes SQLException to the caller unwrapped.
     */
    public void removeOrphanedEntries(Connection connection)
            throws java.sql.SQLException {

        PreparedStatement statement = null;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("delete from ").append(schema)
                    .append(".METADATASOURCE_T where");
            sql
                    .append(" METADATASRC_KEY not in ( select distinct SRC.METADATASRC_KEY from ")
                    .append(schema).append(".STACK SRC)");
            sql.append(" and METADATASRC_KEY not in ( select distinct S.")
                    .append("METADATASRC_KEY from ").append(schema).append(
                            ".METADATASOURCE_STMT S)");

            statement = connection.prepareStatement(sql.toString());
            statement.executeUpdate();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Deletes every source row that is linked through METADATASOURCE_STMT to a project with this
     * name. A name that matches no project deletes nothing.
     */
    public void removeEntriesForProject(Connection connection,
            String projectName) throws MetadataException {
        PreparedStatement statement = null;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("delete from ").append(schema).append(
                    ".METADATASOURCE_T where METADATASRC_KEY in ").append(
                    "( select distinct MDSS.METADATASRC_KEY from ").append(
                    schema).append(".METADATASOURCE_STMT MDSS, ").append(
                    schema).append(".PROJECT PROJ ");
            sql.append(" where PROJ.NAME = ? and "); // <--- Set project name parm

            sql.append("PROJ.PROJECT_KEY = MDSS.PROJECT_KEY)");

            statement = connection.prepareStatement(sql.toString());
            statement.setString(1, projectName);
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new MetadataException(
                    ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(
                            ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }

}
