/*
 * Reads schema names referenced by statements in a query repository and groups them by project.
 * The constructor fixes the connection and table schema. getSchemasWithProjects then prepares one
 * joined SELECT, folds each row into a per-project list, and closes the result set and statement
 * on the way out.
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

/**
 * Utility for getting the list of Schemas in the PD Query Repository
 * 
 */
public class SchemaFinder {
    /**
     * Holds the caller-supplied or default connection; this class never closes it, so its owner
     * must.
     */
    private Connection connection;
    private String schema;

    public SchemaFinder() throws MetadataException {
        // Uses the default connection and the IBMPDQ table schema.
        this(null, "IBMPDQ");
    }

    /**
     * 
     * @param connection
     *            active connection to repository, or null to use defaults
     * @param schema
     *            name of repository schema
     */
    public SchemaFinder(Connection connection, String schema) throws MetadataException {
        // A null connection selects Utility.getDefaultConnection; connection and setup failures
        // become a MetadataException, each with its own message.
        if (connection == null) {
            try {
                this.connection = Utility.getDefaultConnection("IBMPDQ");
            }
            catch (ConnectionException e) {
                throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
            }
            catch (RepositorySetupException re) {
                throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, re);
            }
        }
        else
            this.connection = connection;
        this.schema = schema;
    }

    /**
     * Returns a Hashtable with Projects as the keys and lists of Schemas as the values, by scanning DEPTAB.
     * 
     * @return Hashtable indexed by project name where each entry is a list of schema names
     */
    public Hashtable<String, List<String>> getSchemasWithProjects() throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        Hashtable<String, List<String>> table = new Hashtable<String, List<String>>();
        try {
            // Links DEPTAB to STMT and METADATASOURCE_STMT by statement key, then to PROJECT by
            // project key, dropping rows with no schema name; DISTINCT works on the (schema,
            // project) pair.
            statement = connection
                .prepareStatement("select distinct SCHEMANAME, NAME  from " + schema + ".DEPTAB DEPTAB, " + schema + ".STMT STMT, " + schema + ".METADATASOURCE_STMT MDSS, " + schema + ".PROJECT PROJ "
                    + " where DEPTAB.STMT_KEY = STMT.STMT_KEY and STMT.STMT_KEY = MDSS.STMT_KEY and MDSS.PROJECT_KEY = PROJ.PROJECT_KEY and SCHEMANAME IS NOT NULL");
            rs = statement.executeQuery();

            while (rs.next()) {
                // process the row
                String schemaName = rs.getString(1);
                String projectName = rs.getString(2);
                // The first row for a project creates its list. For example, rows (S1,P1),
                // (S2,P1), (S1,P2) give P1=[S1,S2] and P2=[S1]; list order follows row order,
                // which the query leaves open because it has no ORDER BY.
                List<String> schemaList = table.get(projectName);
                if (null == schemaList) {
                    schemaList = new LinkedList<String>();
                    table.put(projectName, schemaList);
                }
                schemaList.add(schemaName);
            }
            return table;
        }
        catch (SQLException se) {
            // SQL failures from prepare, execute or row reads are rewrapped with the
            // read-repository message, and the finally block still closes whatever was opened.
            throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, se);
        }
        finally {
            // The result set is closed before the statement that produced it.
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
                }
            }
            if (statement != null) {
                try {
                    statement.close();
                }
                catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
                }
            }
        }
    }
}
