/*
 * Connection context that binds SQL statement profiles to a JDBC connection. Every constructor
 * hands the same static ProfileGroup to the superclass, and the static getProfileKey and
 * getProfile lookups go through that group too. A default context is created lazily and kept in a
 * static field.
 */
package com.ibm.datatools.dsoe.common.da;

class WIACIESQLJContextV8cm extends sqlj.runtime.ref.ConnectionContextImpl implements sqlj.runtime.ConnectionContext {
    /**
     * Private and assigned only here, so getTypeMap returns null.
     */
    private static java.util.Map m_typeMap = null;

  private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();
  
    private static WIACIESQLJContextV8cm defaultContext = null;

  public WIACIESQLJContextV8cm(java.sql.Connection conn) throws java.sql.SQLException {
    super(profiles, conn);
  }

  public WIACIESQLJContextV8cm(String url, String user, String password,
                                  boolean autoCommit)
      throws java.sql.SQLException {
    super(profiles, url, user, password, autoCommit);
  }

  public WIACIESQLJContextV8cm(String url, java.util.Properties info,
                                  boolean autoCommit)
      throws java.sql.SQLException {
    super(profiles, url, info, autoCommit);
  }

  public WIACIESQLJContextV8cm(String url, boolean autoCommit)
      throws java.sql.SQLException {
    super(profiles, url, autoCommit);
  }

  public WIACIESQLJContextV8cm(sqlj.runtime.ConnectionContext other)
      throws java.sql.SQLException {
    super(profiles, other);
  }
	  // Singleton methods to get and set the default context
	  public static WIACIESQLJContextV8cm getDefaultContext() {
		    // Built on first use from the runtime's default connection; if there is none, or
		    // construction throws, the exception is dropped, null is returned and the next call
		    // tries again.
		    if (defaultContext == null) {
		      java.sql.Connection conn = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
		      if (conn != null) 
		        try { defaultContext = new WIACIESQLJContextV8cm(conn); } catch (java.sql.SQLException exc) {}
		    }
		    return defaultContext;
	}

    /**
     * Replaces the cached default; passing null makes the next getDefaultContext call rebuild it
     * from the runtime's default connection.
     */
    public static void setDefaultContext(WIACIESQLJContextV8cm ctx) {
        defaultContext = ctx;
    }

  public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
    	      java.lang.String profileName)
    	      throws java.sql.SQLException{
    	    return profiles.getProfileKey(loader, profileName);
    	  
    	     }

    public static sqlj.runtime.profile.Profile getProfile(Object profileKey){
      return profiles.getProfile(profileKey);
    }

    public java.util.Map getTypeMap(){
      return m_typeMap;
    }
  
    
  
}
