package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.Connection;
import java.util.Map;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

// SQLJ connection context
class EPSQLJContext9 extends ConnectionContextImpl implements ConnectionContext
{

   /**
    * Never assigned, so getTypeMap always returns null for every instance.
    */
   private static Map m_typeMap = null;
   
   // profile management -- managed by this particular connection context class
   private static final ProfileGroup profiles = new ProfileGroup();

   

   // contextManagement
   private static EPSQLJContext9 defaultContext = null;


    // the connection context uses this connection as is
    public EPSQLJContext9( Connection conn ) throws java.sql.SQLException
    {
        // Every constructor passes the same static ProfileGroup, so all contexts of this class
        // share one set of loaded profiles.
        super( profiles, conn );
    }
    
    public EPSQLJContext9( String url, String user, String password,
                           boolean autocommit ) throws java.sql.SQLException
    {
   		super( profiles, url, user, password, autocommit );
    }

    public EPSQLJContext9( String url, java.util.Properties info,
                             boolean autocommit ) throws java.sql.SQLException
    {
        super( profiles, url, info, autocommit );
    }

    public EPSQLJContext9( String url, boolean autocommit ) throws java.sql.SQLException
    {
        super( profiles, url, autocommit );
    }

    public EPSQLJContext9( ConnectionContext other ) throws java.sql.SQLException
    {
        super( profiles, other );
    }


    
    /**
     * Get a common (global) default context object for this context class.
     * If one does not already exist, it is created from the default connection.
     * If the default connection is null, or if the connection context cannot
     * be constructed, then a null object is returned.
     *
     * @return  a default connection context
     */
    public static EPSQLJContext9 getDefaultContext()
    {
        // Created lazily on first call. If the runtime has no default connection, or construction
        // throws, the field stays null and the next call tries again.
        if ( defaultContext == null )
        {
            Connection conn = RuntimeContext.getRuntime().getDefaultConnection();

            if ( conn != null )
            {
                try
                {
                    defaultContext = new EPSQLJContext9( conn );
                }
                catch ( java.sql.SQLException e ) {}
            }
        }

        return defaultContext;
    }



    /**
     * Set the global default connection context. If the argument is
     * null, then <em> any </em> existing default is forgotten and will
     * be recreated on the next call to getDefaultContext().
     *
     * @param ctx  the connection context to use as a global default
     */
    public static void setDefaultContext( EPSQLJContext9 ctx )
    {
        // Passing null clears the shared default, so the next getDefaultContext call rebuilds it
        // from the runtime default connection.
        defaultContext = ctx;
    }


    

    /**
     * Finds the key for a serialized profile associated with this connection
     * context class.
     */
    public static Object getProfileKey( Loader loader, String ser ) throws java.sql.SQLException
    {
        // Keys come from the class-wide profile group, so a key from here must be used with this
        // context class's getProfile.
        return profiles.getProfileKey( loader, ser );
    }


    
    /**
     * Returns the statement profile for the given profile key. This lookups in the
     * profiles an existing profile if one exists.
     *
     * @param  key    profile key returned by getProfileKey()
     * @see #getProfileKey
     */        
    public static Profile getProfile( Object key )
    {
        return profiles.getProfile( key );
    }


    /**
     * Returns the type map of this context class, which is never set and
     * therefore null.
     * @see java.util.Map
     */     
    public Map getTypeMap()
    {
      return m_typeMap;
    }

}
