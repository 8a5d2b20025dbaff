/*
 * SQLJ connection context whose instances all register against one class-wide ProfileGroup,
 * whether they are built from a JDBC connection, a URL with credentials or properties, or another
 * context. A class-wide default context is either set explicitly or created lazily from the SQLJ
 * runtime's default connection. The static profile lookups resolve against the same shared group.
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

class WIACIRSQLJContext extends ConnectionContextImpl implements ConnectionContext {

	private static Map m_typeMap = null;

	private static final ProfileGroup profiles = new ProfileGroup();
	
	private static WIACIRSQLJContext defaultContext = null;

	public WIACIRSQLJContext(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WIACIRSQLJContext(String url, String user, String password, boolean checkMetaData)
		  throws SQLException {
		super(profiles, url, user, password, checkMetaData);
	}

	public WIACIRSQLJContext(String url, Properties props, boolean checkMetaData)
		  throws SQLException {
		super(profiles, url, props, checkMetaData);
	}

	public WIACIRSQLJContext(String url, boolean checkMetaData) throws SQLException {
		super(profiles, url, checkMetaData);
	}
    
	public WIACIRSQLJContext(ConnectionContext other) throws SQLException {
      super(profiles, other);
    }

	/**
	 * Returns the cached default. If none is cached, it tries to build one from the runtime's
	 * default connection and yields null when there is no such connection or the constructor
	 * throws; the next call then tries again.
	 */
	public static WIACIRSQLJContext getDefaultContext() {
	  if (defaultContext == null) {
	  	Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
	  	if (conn != null) {
	  	  try { 
	  	    defaultContext = new WIACIRSQLJContext(conn);
	  	  }
	  	  catch (SQLException nce) { }
	  	}
	  }
	  return defaultContext;
	}

	/**
	 * Setting null makes the next getDefaultContext rebuild from the runtime's default connection.
	 */
	public static void setDefaultContext(WIACIRSQLJContext ctx) {
	  defaultContext = ctx;
	}
	
	public static Object getProfileKey(Loader loader, String varName) throws SQLException {
	  return profiles.getProfileKey(loader,varName);
	}
	
	public static Profile getProfile(Object key) {
	  return profiles.getProfile(key);
	}
	public Map getTypeMap() {
	    return m_typeMap;
	  }

}
