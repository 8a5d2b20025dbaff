/*
 * SQLJ connection context whose every instance is tied to a single static profile group. It can be
 * built from a JDBC connection, a URL with credentials or properties, or another connection
 * context. One default instance is cached in a static field: getDefaultContext builds it from the
 * runtime's default connection on first need, and setDefaultContext replaces it. The static
 * helpers look up profiles through the same shared group the instances use.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ProfileGroup;

class EPSQLJContext extends sqlj.runtime.ref.ConnectionContextImpl implements ConnectionContext 
{ 
    /* typeMap for connection context */
    private static Map m_typeMap = null;

    /**
     * Every constructor hands the shared static profile group to the superclass. That group is
     * created during class initialization, so it exists before any instance is built.
     */
    public EPSQLJContext(Connection connection) throws SQLException
    {
        super(profiles, connection);
        
    }// end EPSQLJContext(..)

    public EPSQLJContext(String url, String user, String password, boolean autoCommit) throws SQLException
    {
        super(profiles, url, user, password, autoCommit);
        
    }// end EPSQLJContext(String, String, String, boolean)

    public EPSQLJContext(String url, Properties properties, boolean autoCommit) throws SQLException
    {
        super(profiles, url, properties, autoCommit);
        
    }// end EPSQLJContext(String, Properties, boolean)

    public EPSQLJContext(String url, boolean autoCommit) throws SQLException
    {
        super(profiles, url, autoCommit);
        
    }// end EPSQLJContext(String, boolean)

    public EPSQLJContext(ConnectionContext connectionContext) throws SQLException
    {
        super(profiles, connectionContext);
        
    }// end EPSQLJContext(ConnectionContext)

    public static EPSQLJContext getDefaultContext()
    {
        // Builds an instance only when none is cached. If the runtime reports no default
        // connection, or construction throws, the exception is dropped and null is returned, and
        // the next call tries again.
        if(defaultContext == null)
        {
            Connection connection = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
            if(connection != null)
                try
                {
                    defaultContext = new EPSQLJContext(connection);
                }
                catch(SQLException sqlexception)
                {
                }
        }
        return defaultContext;
    }// end getDefaultContext()

    /**
     * Replaces the cached default. Passing null makes the next getDefaultContext rebuild from the
     * runtime's default connection.
     */
    public static void setDefaultContext(EPSQLJContext ctx)
    {
        defaultContext = ctx;
    }// end setDefaultContext
    
    /**
     * Delegates to the static group, so profile keys are shared by all instances of this class
     * rather than held by one instance.
     */
    public static Object getProfileKey(Loader loader, String filename) throws SQLException
    {
       return profiles.getProfileKey(loader, filename);
    }// end getProfileKey(...)

    public static Profile getProfile(Object obj)
    {
       return profiles.getProfile(obj);
    }// end getProfile(...)

    /**
     * Returns the static map, which nothing in this class assigns, so the result is null.
     */
    public Map getTypeMap()
    {
        return m_typeMap;
    }// end getTypeMap()

    private static final ProfileGroup profiles = new ProfileGroup();
    private static EPSQLJContext defaultContext = null;

}// end EPSQLJContext
