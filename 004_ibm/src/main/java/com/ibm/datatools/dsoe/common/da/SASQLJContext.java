/*
 * Connection context with its own static profile group, separate from the group in QASQLJContext,
 * so keys resolved here only pair with instances of this class. Each constructor wraps a
 * connection, a URL or another context and binds it to that group. getDefaultContext lazily wraps
 * the runtime's default connection, and setDefaultContext replaces it; setting null makes the next
 * call build it again.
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

class SASQLJContext extends ConnectionContextImpl implements ConnectionContext
{
	private static Map m_typeMap = null;

	private static final ProfileGroup profiles = new ProfileGroup();

	public SASQLJContext(Connection conn) throws SQLException
	{
		super(profiles, conn);
	}

	public SASQLJContext(String url, String user, String password,
			boolean autoCommit) throws SQLException
	{
		super(profiles, url, user, password, autoCommit);
	}

	public SASQLJContext(String url, Properties info, boolean autoCommit)
			throws SQLException
	{
		super(profiles, url, info, autoCommit);
	}

	public SASQLJContext(String url, boolean autoCommit) throws SQLException
	{
		super(profiles, url, autoCommit);
	}

	public SASQLJContext(ConnectionContext other) throws SQLException
	{
		super(profiles, other);
	}

	private static SASQLJContext defaultContext = null;

	public static SASQLJContext getDefaultContext()
	{
		if (SASQLJContext.defaultContext == null)
		{
			// Allow all profiles access to the connection without
			// getting the connection from getConnection
			final Connection conn = RuntimeContext.getRuntime()
					.getDefaultConnection();
			// With no default connection, or when wrapping it throws, null is returned and nothing
			// is cached, so the next call retries.
			if (conn != null)
			{
				try
				{
					SASQLJContext.defaultContext = new SASQLJContext(conn);
				} catch (final SQLException e)
				{ // Ignore this, our default context is now broken.
				}
			}
		}
		return SASQLJContext.defaultContext;
	}

	public static void setDefaultContext(SASQLJContext ctx)
	{
		SASQLJContext.defaultContext = ctx;
	}

	public static Object getProfileKey(Loader loader, String profileName)
			throws SQLException
	{
		return SASQLJContext.profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey)
	{
		return SASQLJContext.profiles.getProfile(profileKey);
	}

	public Map getTypeMap()
	{
		// m_typeMap is private and never set to anything but null, so this always returns null.
		return SASQLJContext.m_typeMap;
	}
}
