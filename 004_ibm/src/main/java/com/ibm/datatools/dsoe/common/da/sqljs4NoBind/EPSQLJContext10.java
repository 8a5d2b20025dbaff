/*
 * SQLJ connection context with its own static profile group and its own cached default instance.
 * These are held in fields separate from EPSQLJContext's, so profiles and defaults registered
 * through one class do not appear in the other. Instances come from a JDBC connection, a URL with
 * credentials or properties, or another context. getDefaultContext builds the default lazily from
 * the runtime's default connection, and setDefaultContext overrides it.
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

class EPSQLJContext10 extends sqlj.runtime.ref.ConnectionContextImpl implements ConnectionContext 
{ 
    /* typeMap for connection context */
    private static Map m_typeMap = null;

    /**
     * Each constructor passes this class's static profile group to the superclass. That group is
     * initialized when the class loads, before any instance can be created.
     */
    public EPSQLJContext10(Connection connection) throws SQLException
    {
        super(profiles, connection);
        
    }// end EPSQLJContext10(..)

    public EPSQLJContext10(String url, String user, String password, boolean autoCommit) throws SQLException
    {
        super(profiles, url, user, password, autoCommit);
        
    }// end EPSQLJContext10(String, String, String, boolean)

    public EPSQLJContext10(String url, Properties properties, boolean autoCommit) throws SQLException
    {
        super(profiles, url, properties, autoCommit);
        
    }// end EPSQLJContext10(String, Properties, boolean)

    public EPSQLJContext10(String url, boolean autoCommit) throws SQLException
    {
        super(profiles, url, autoCommit);
        
    }// end EPSQLJContext10(String, boolean)

    public EPSQLJContext10(ConnectionContext connectionContext) throws SQLException
    {
        super(profiles, connectionContext);
        
    }// end EPSQLJContext10(ConnectionContext)

    public static EPSQLJContext10 getDefaultContext()
    {
        // Builds only when nothing is cached. With no default connection, or when construction
        // throws and the exception is discarded, null is returned and the next call retries.
        if(defaultContext == null)
        {
            Connection connection = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
            if(connection != null)
                try
                {
                    defaultContext = new EPSQLJContext10(connection);
                }
                catch(SQLException sqlexception)
                {
                }
        }
        return defaultContext;
    }// end getDefaultContext()

    /**
     * Overwrites the cached default. Setting null causes the next getDefaultContext to rebuild it
     * from the runtime's default connection.
     */
    public static void setDefaultContext(EPSQLJContext10 ctx)
    {
        defaultContext = ctx;
    }// end setDefaultContext
    
    /**
     * Looks up keys in this class's own static group, not in the group any other context class
     * holds.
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
     * Returns the static map, which this class never assigns, so callers receive null.
     */
    public Map getTypeMap()
    {
        return m_typeMap;
    }// end getTypeMap()

    /**
     * Created once per class load and shared by every instance and static helper of this class.
     */
    private static final ProfileGroup profiles = new ProfileGroup();
    private static EPSQLJContext10 defaultContext = null;

}// end EPSQLJContext10
