/*
 * Inserts and deletes rows of the schema-qualified SRC_STMT_T table over a JDBC connection that
 * the caller supplies. getInstance only stores the schema name, which is concatenated in front of
 * each table reference. The enum overload of createEntry turns the operation type into its SQL
 * string and hands off to the string overload. Each method prepares, runs and closes one
 * statement, and wraps any SQLException, including one from close, in a MetadataException. The
 * connection is never committed or closed here, so transaction control stays with the caller.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Write to SRC_STMT tables. 
 */
public class SourceStatementWriter {

    /**
     * Schema prefix for every table name in the generated SQL, fixed at construction.
     */
    private String schema;

    public static SourceStatementWriter getInstance(String schema) {
        return new SourceStatementWriter(schema);
    }
    
    private SourceStatementWriter(String schema) {
        this.schema = schema;
    }
    
    /**
     * The value stored in STMT_OP is the enum's getSqlValue string.
     */
    public void createEntry(Connection connection, int stackTraceId, int stmtKey, Integer appKey, Constants.SourceOpType opType) throws MetadataException {
        createEntry(connection, stackTraceId, stmtKey, appKey, opType.getSqlValue());
    }
    
    /**
     * Parameters are bound in the insert's column order: STMT_OP, STACK_ID, STMT_KEY, APP_KEY.
     */
    public void createEntry(Connection connection, int stackTraceId, int stmtKey, Integer appKey, String opType) throws MetadataException {
        
        PreparedStatement statement = null;
        try {
            statement = connection.prepareStatement(new StringBuilder("insert into ").append(schema).append(".SRC_STMT_T (STMT_OP, STACK_ID, STMT_KEY, APP_KEY) values (?, ?, ?, ?)").toString());
            statement.setString(1, opType);
            statement.setInt(2, stackTraceId);
            statement.setInt(3, stmtKey);
            // APP_KEY may be null; a null Integer is bound as an INTEGER SQL NULL, because setInt
            // would fail unboxing it.
            if (appKey != null) {
                statement.setInt(4, appKey);
            }
            else {
                statement.setNull(4, Types.INTEGER);
            }
            statement.executeUpdate();
        }
        catch (SQLException e) { 
            e.printStackTrace();
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        }
        finally {
            // statement stays null if prepareStatement threw, so close runs only on a prepared
            // statement; a close failure thrown from finally replaces any exception already in
            // flight.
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
     * Deletes statement rows whose STACK_ID occurs in any SRCINFO row of the named project, found
     * by joining SRCINFO to PROJECT on PROJECT_KEY; e.g. if project "A" has source rows with stack
     * ids 3 and 7, all SRC_STMT_T rows with STACK_ID 3 or 7 go, whichever project else shares
     * those ids.
     */
    public void deleteRelationshipsForProject(Connection connection, String projectName) throws MetadataException {        
        PreparedStatement statement = null;
        try {
            StringBuilder sql = new StringBuilder(new StringBuilder("delete from ").append(schema).append(".SRC_STMT_T where STACK_ID in ( select distinct SRC.STACK_ID from ").append(schema).append(".SRCINFO SRC, ").append(schema).append(".PROJECT PROJ ").toString());
            sql.append(" where PROJ.NAME = ? and PROJ.PROJECT_KEY = SRC.PROJECT_KEY)");
            statement = connection.prepareStatement(sql.toString());
            statement.setString(1, projectName);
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
    
}
