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
import java.util.LinkedList;
import java.util.List;

/**
 * Utility for getting the names of the projects loaded into the PD Query Repository
 * (its PROJECT table), with the connection and schema handling of SchemaFinder.
 */
public class ProjectFinder {
    private Connection connection;
    private String schema;

    public ProjectFinder() throws MetadataException {
        this(null, "IBMPDQ");
    }

    /**
     * @param connection
     *            active connection to repository, or null to use defaults
     * @param schema
     *            name of repository schema
     */
    public ProjectFinder(Connection connection, String schema) throws MetadataException {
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
     * Returns the names of the projects in the repository, each once, in name order.
     */
    public List<String> getProjectNames() throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        List<String> names = new LinkedList<String>();
        try {
            statement = connection.prepareStatement("select distinct NAME from " + schema + ".PROJECT where NAME is not null order by NAME");
            rs = statement.executeQuery();
            while (rs.next()) {
                names.add(rs.getString(1));
            }
            return names;
        }
        catch (SQLException se) {
            throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, se);
        }
        finally {
            try {
                if (rs != null)
                    rs.close();
                if (statement != null)
                    statement.close();
            }
            catch (SQLException e) {
                throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
            }
        }
    }
}
