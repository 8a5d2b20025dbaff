/*
 * A SQLJ connection context in which every instance, whatever constructor builds it, is tied to
 * the one static ProfileGroup. Profile keys registered through getProfileKey and profiles fetched
 * through getProfile therefore come from the same group for all contexts. A process-wide default
 * context is kept in a static field and is built lazily from the runtime's default connection.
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

class IASQLJContext extends ConnectionContextImpl implements ConnectionContext
{
	private static Map m_typeMap = null;

	private static final ProfileGroup profiles = new ProfileGroup();

	private static IASQLJContext defaultContext = null;

	public IASQLJContext(Connection conn) throws SQLException
	{
		super(profiles, conn);
	}

	public IASQLJContext(String url, String user, String password, boolean check)
			throws SQLException
	{
		super(profiles, url, user, password, check);
	}

	public IASQLJContext(String url, Properties info, boolean check) throws SQLException
	{
		super(profiles, url, info, check);
	}

	public IASQLJContext(String url, boolean check) throws SQLException
	{
		super(profiles, url, check);
	}

	public IASQLJContext(ConnectionContext other) throws SQLException
	{
		super(profiles, other);
	}

	public static IASQLJContext getDefaultContext()
	{
		// When the runtime has no default connection, or the constructor throws SQLException, the
		// field stays null and null is returned. The next call then tries again.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) try
			{
				defaultContext = new IASQLJContext(conn);
			}
			catch (SQLException exc)
			{}
		}
		return defaultContext;
	}

	public static void setDefaultContext(IASQLJContext ctx)
	{
		// Passing null makes the next getDefaultContext rebuild the context from the runtime's
		// default connection.
		defaultContext = ctx;
	}

	public static Object getProfileKey(Loader loader, String sqljProfileName) throws SQLException
	{
		return profiles.getProfileKey(loader, sqljProfileName);
	}

	public static Profile getProfile(Object key)
	{
		return profiles.getProfile(key);
	}

	public Map getTypeMap()
	{
		return m_typeMap;
	}
}
