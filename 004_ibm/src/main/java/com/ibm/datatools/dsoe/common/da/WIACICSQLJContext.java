/*
 * Provides the SQLJ connection context through which this package's statements run. Every instance
 * hands one shared static ProfileGroup to the base class, along with a JDBC connection, a URL, or
 * another context, and the static profile lookups search that same group. A default context is
 * built lazily from the runtime's default connection, or set through setDefaultContext.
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

class WIACICSQLJContext extends ConnectionContextImpl implements ConnectionContext {
	private static Map m_typeMap = null; 
	private static final ProfileGroup profiles = new ProfileGroup();
    
	private static WIACICSQLJContext defaultContext = null;
	public WIACICSQLJContext(Connection conn)
	  throws SQLException
	{
		super(profiles, conn);
	}
	public WIACICSQLJContext(String url, String user, String password, boolean autoCommit)
	  throws SQLException
	{
		super(profiles, url, user, password, autoCommit);
	}
	public WIACICSQLJContext(String url, Properties info, boolean autoCommit)
	  throws SQLException
	{
		super(profiles, url, info, autoCommit);
	}
	public WIACICSQLJContext(String url, boolean autoCommit)
	  throws SQLException
	{
		super(profiles, url, autoCommit);
	}
	public WIACICSQLJContext(ConnectionContext context)
	  throws SQLException
	{
		super(profiles, context);
	}
	
	public static WIACICSQLJContext getDefaultContext() {
		// If there is no default connection, or building the context throws, defaultContext stays
		// null and null is returned; the next call tries again.
		if (defaultContext == null) {
			Connection default_conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (default_conn != null) {
				try {
					defaultContext = new WIACICSQLJContext(default_conn);
				}
				catch (SQLException e) {
				}
			}
    	
		}
		return defaultContext;
	}
    
	public static void setDefaultContext(WIACICSQLJContext ctx) {
		defaultContext = ctx;
	}
    
	public static Object getProfileKey(Loader loader, String name) throws SQLException {
		return profiles.getProfileKey(loader, name);
	}
	public static Profile getProfile(Object key) {
		return profiles.getProfile(key);
	}

	/**
	 * Returns the class-wide map, shared by all contexts rather than kept per connection.
	 */
	public Map getTypeMap() {
		return m_typeMap;
	}
}
