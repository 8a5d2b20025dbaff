/*
 * Reads DB2 package root names from a query repository whose tables live under a configurable
 * schema. The constructor fixes the connection and schema once. Each query method then prepares
 * one SELECT against that connection, reads every row, and closes the result set and statement
 * before returning. getPackages returns the distinct roots as a flat list, while
 * getPackagesWithProjects joins through the statement, metadata-source and project tables to group
 * roots by project name.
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
 * Utility for getting the list of DB2 packages in the PD Query Repository
 */
public class PackageFinder {
    /**
     * Holds either the caller's connection or one obtained from Utility.getDefaultConnection; this
     * class never closes it, so its lifetime belongs to whoever supplied or requested it.
     */
    private Connection connection;
    /**
     * Prefixed to every table name in the generated SQL, so schema IBMPDQ gives IBMPDQ.DBINFO.
     */
    private String schema;

    public PackageFinder() throws MetadataException {
        this(null, "IBMPDQ");
    }

    /**
     * 
     * @param connection
     *            active connection to repository, or null to use defaults
     * @param schema
     *            name of repository schema
     */
    public PackageFinder(Connection connection, String schema) throws MetadataException {
        // A null connection falls back to a default repository connection; each of the two failure
        // kinds is rewrapped as a MetadataException with its own resource message.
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
     * Returns list of all DB2 package root names (DBPKGROOT column in DBINFO table)
     */
    public List<String> getPackages() throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        LinkedList<String> list = new LinkedList<String>();
        try {
            // DISTINCT removes duplicate roots, but this query has no IS NOT NULL filter, so a
            // single null entry may appear in the list.
            statement = connection.prepareStatement("select distinct DBPKGROOT from " + schema + ".DBINFO");
            rs = statement.executeQuery();
            while (rs.next()) {
                list.add(rs.getString(1));
            }
            return list;
        }
        catch (SQLException se) {
            throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, se);
        }
        finally {
            // The result set is closed before the statement that produced it; the grouped query
            // below repeats the same pattern.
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

    /**
     * Returns a Hashtable with Projects as the keys and lists of DB2 packages as the values, by scanning DBINFO.
     * 
     * @return Hashtable indexed by project name where each entry is a list of package root strings
     */
    public Hashtable<String, List<String>> getPackagesWithProjects() throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        Hashtable<String, List<String>> table = new Hashtable<String, List<String>>();
        try {
            // Joins DBINFO to STMT on package key, STMT to METADATASOURCE_STMT on statement key,
            // and that to PROJECT on project key, keeping only rows that have a package root;
            // DISTINCT applies to the (root, project name) pair.
            statement = connection.prepareStatement("select distinct DBPKGROOT, NAME from " + schema + ".DBINFO DBINFO, "
                + schema + ".STMT STMT, " + schema + ".METADATASOURCE_STMT MDSS, " + schema + ".PROJECT PROJ " + "where DBINFO.DBPKG_KEY = STMT.DBPKG_KEY and STMT.STMT_KEY = MDSS.STMT_KEY and "
                + "MDSS.PROJECT_KEY = PROJ.PROJECT_KEY and DBPKGROOT IS NOT NULL");
            rs = statement.executeQuery();

            while (rs.next()) {
                // process the row
                String packageRoot = rs.getString(1);
                String projectName = rs.getString(2);
                // A project's list is created the first time that project appears. For example,
                // rows (PKGA,P1), (PKGB,P1), (PKGA,P2) yield P1=[PKGA,PKGB] and P2=[PKGA], so a
                // root can appear under several projects but only once per project.
                List<String> packageList = table.get(projectName);
                if (null == packageList) {
                    packageList = new LinkedList<String>();
                    table.put(projectName, packageList);
                }
                packageList.add(packageRoot);
            }
            return table;
        }
        catch (SQLException se) {
            se.printStackTrace();
            throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, se);
        }
        finally {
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
