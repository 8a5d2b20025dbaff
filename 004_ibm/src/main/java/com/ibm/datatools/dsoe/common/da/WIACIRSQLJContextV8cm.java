/*
 * SQLJ connection context built the same way as WIACIRSQLJContext but with its own static
 * ProfileGroup and default context, so the profiles and default of one class are never seen by the
 * other. Every constructor registers the new instance against that one shared group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class WIACIRSQLJContextV8cm extends ConnectionContextImpl implements ConnectionContext {

	private static Map m_typeMap = null;

	private static final ProfileGroup profiles = new ProfileGroup();
	
	private static WIACIRSQLJContextV8cm defaultContext = null;

	public WIACIRSQLJContextV8cm(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WIACIRSQLJContextV8cm(String url, String user, String password, boolean checkMetaData)
		  throws SQLException {
		super(profiles, url, user, password, checkMetaData);
	}

	public WIACIRSQLJContextV8cm(String url, Properties props, boolean checkMetaData)
		  throws SQLException {
		super(profiles, url, props, checkMetaData);
	}

	public WIACIRSQLJContextV8cm(String url, boolean checkMetaData) throws SQLException {
		super(profiles, url, checkMetaData);
	}
    
	public WIACIRSQLJContextV8cm(ConnectionContext other) throws SQLException {
      super(profiles, other);
    }

	/**
	 * Lazily builds the default from the runtime's default connection. It returns null if there is
	 * no connection or the constructor throws, and it retries on the next call.
	 */
	public static WIACIRSQLJContextV8cm getDefaultContext() {
	  if (defaultContext == null) {
	  	Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
	  	if (conn != null) {
	  	  try { 
	  	    defaultContext = new WIACIRSQLJContextV8cm(conn);
	  	  }
	  	  catch (SQLException nce) { }
	  	}
	  }
	  return defaultContext;
	}

	/**
	 * Passing null clears the default, so the next getDefaultContext rebuilds it.
	 */
	public static void setDefaultContext(WIACIRSQLJContextV8cm ctx) {
	  defaultContext = ctx;
	}
	
	public static Object getProfileKey(Loader loader, String varName) throws SQLException {
	  return profiles.getProfileKey(loader,varName);
	}
	
	public static Profile getProfile(Object key) {
	  return profiles.getProfile(key);
	}
	/**
	 * m_typeMap is only ever set to null in this class, so this returns null.
	 */
	public Map getTypeMap() {
	    return m_typeMap;
	  }

}
