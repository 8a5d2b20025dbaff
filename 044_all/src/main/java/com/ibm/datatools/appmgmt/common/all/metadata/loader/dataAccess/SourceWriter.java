/*
 * Writes and prunes rows of the schema's SRCINFO_T table, which holds source locations keyed by
 * STACK_ID and ordered within a stack by STACKTRACEORDER. createSource inserts one location with
 * its project, path, version, line, Java names, native method and language.
 * removeOrphanedSourceEntries deletes locations that no SRC_STMT row refers to by STACK_ID. Each
 * call prepares, runs and closes one statement on the caller's connection and leaves the commit to
 * the caller.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Write to the SRCINFO_T table.
 */
public class SourceWriter {

    /**
     * Schema prefix for every table name in the generated SQL, fixed at construction.
     */
    private String schema;

    public static SourceWriter getInstance(String schema) {
        return new SourceWriter(schema);
    }

    public SourceWriter(String schema) {
        this.schema = schema;
    }

    /**
     * Values are bound in the insert's column-list order, and only projectKey can be stored as
     * NULL; failures surface as MetadataException.
     */
    public void createSource(Connection connection, Integer projectKey, String path, int version, int lineNumber, String packageName,
            String className, String methodName, String methodSignature, String nativeMethod, String language,
            int stackTraceOrder, int stackId) throws MetadataException {
        PreparedStatement statement = null;
        try {
            // VERSION and METHODNAME are written in double quotes, so the database reads them as
            // delimited identifiers with exactly this uppercase spelling.
            statement = connection.prepareStatement(new StringBuilder("insert into ").append(schema).append(".SRCINFO_T (PROJECT_KEY, PATH, \"VERSION\", LINENO, JAVA_PKGNAME, CLASSNAME, \"METHODNAME\", METHODSIGNATURE, NATIVEMETHOD, LANGUAGE, STACKTRACEORDER, STACK_ID) values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)").toString());
            // A null projectKey is bound as an INTEGER SQL NULL, since setInt cannot take null.
            if (projectKey != null) {
                statement.setInt(1, projectKey);
            }
            else {
                statement.setNull(1, Types.INTEGER);
            }
            statement.setString(2, path);
            statement.setInt(3, version);
            statement.setInt(4,lineNumber);
            statement.setString(5, packageName);
            statement.setString(6, className);
            statement.setString(7, methodName);
            statement.setString(8, methodSignature);
            statement.setString(9, nativeMethod);
            statement.setString(10, language);
            // STACK_ID is the value that rows in SRC_STMT match on, and STACKTRACEORDER places
            // this location within that stack.
            statement.setInt(11, stackTraceOrder);
            statement.setInt(12, stackId);
            statement.executeUpdate();
        }
        catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        }
        finally {
            if (statement != null) {
                try {
                    statement.close();
                }
                catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
            }
        }
    }
    
    /**
     * Deletes every SRCINFO_T row whose STACK_ID appears in no SRC_STMT row; e.g. with statement
     * rows only for stacks 3 and 7, source rows for stack 9 are removed. Under SQL NOT IN rules, a
     * null STACK_ID returned by the subquery makes the test match nothing. SQLException is not
     * wrapped here.
     */
    public void removeOrphanedSourceEntries(Connection connection) throws SQLException {
        PreparedStatement statement = null;
        try {
            StringBuilder sql = new StringBuilder(new StringBuilder("delete from ").append(schema).append(".SRCINFO_T where STACK_ID not in ( select distinct SRC_STMT.STACK_ID from ").append(schema).append(".SRC_STMT SRC_STMT )").toString());
            
            statement = connection.prepareStatement(sql.toString());
            statement.executeUpdate();

        }
        finally {
            // Only a statement that was actually prepared is closed; a close failure propagates as
            // SQLException.
            if (statement != null) {
                statement.close();
            }
        }
    }
}
