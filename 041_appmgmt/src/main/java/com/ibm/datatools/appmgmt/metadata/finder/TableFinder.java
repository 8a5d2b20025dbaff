/*
 * Reads the distinct schema and table name pairs stored in the DEPTAB table under a chosen
 * metadata schema and groups the table names by their schema. A constructor either keeps the
 * connection it is given or, when that is null, opens a default one and turns connection and setup
 * failures into MetadataException. getTables then runs its query on that stored connection.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class TableFinder {
    /**
     * Qualifies the DEPTAB table in the query; it is not a filter on the schemas that are
     * returned.
     */
    private String schema;
    private Connection connection;
    public TableFinder() throws MetadataException {
        // Passing a null connection takes the default-connection branch, with "IBMPDQ" as the
        // metadata schema.
        this(null, "IBMPDQ");
    }
    public TableFinder(Connection connection, String schema) throws MetadataException {
        // The default connection is requested for "IBMPDQ" whatever schema argument is given; the
        // schema argument only affects the query text.
        if (connection == null) {
            try {
                this.connection = Utility.getDefaultConnection("IBMPDQ");
            } catch (ConnectionException e) {
                throw new MetadataException (ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
            } catch (RepositorySetupException e) {
                throw new MetadataException (ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
            }
        } else {
            this.connection = connection;            
        }
        this.schema = schema;
    }

    public Hashtable<String, List<String>> getTables () throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        Hashtable<String, List<String>> tableList = new Hashtable<String, List<String>>();        
        try {
            // The schema is joined into the SQL text rather than bound as a parameter, and
            // "distinct" drops repeated schema and table pairs.
            statement = connection.prepareStatement("select distinct SCHEMANAME, TABLENAME from "+schema+".DEPTAB");
            rs = statement.executeQuery();            
            while (rs.next()) {
                String schemaName = rs.getString(1);
                String tableName = rs.getString(2);
                // Rows with a null schema name are skipped, but a null table name under a non-null
                // schema is still added to its list.
                if (schemaName != null) {
                    List<String> list = tableList.get(schemaName);
                    // The first table seen for a schema creates its list, so rows (A,T1), (A,T2),
                    // (B,T3) give {A=[T1,T2], B=[T3]}.
                    if (list == null) {
                        list = new LinkedList<String>();
                        tableList.put(schemaName, list);
                    }
                    list.add (tableName);
                }
            }            
            // An empty DEPTAB gives an empty Hashtable, never null.
            return tableList;            
        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
        } finally {
            // The result set is closed before its statement, and a failure on either close is
            // reported with the same read-failure message.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
                }
            }
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
                }                
            }
        }
    }
}
