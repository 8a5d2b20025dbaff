/*
 * Connection context for the query-advisor statements. Every instance is bound to one static
 * profile group, and the same group resolves profile keys and looks up profiles.
 * QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys gets its key through getProfileKey, and the
 * executor wraps its JDBC connection in an instance of this class. A process-wide default context
 * can be set explicitly or built lazily from the runtime's default connection.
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

class QASQLJContext extends ConnectionContextImpl implements ConnectionContext
{

	private static Map m_typeMap = null;

	/**
	 * All constructors share this group, so a key resolved through getProfileKey works with any
	 * instance of this class but not with a context class that has its own group.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();

	public QASQLJContext(Connection conn) throws SQLException
	{
		super(profiles, conn);
	}

	public QASQLJContext(String url, String user, String password,
			boolean autoCommit) throws SQLException
	{
		super(profiles, url, user, password, autoCommit);
	}

	public QASQLJContext(String url, Properties info, boolean autoCommit)
			throws SQLException
	{
		super(profiles, url, info, autoCommit);
	}

	public QASQLJContext(String url, boolean autoCommit) throws SQLException
	{
		super(profiles, url, autoCommit);
	}

	public QASQLJContext(ConnectionContext other) throws SQLException
	{
		super(profiles, other);
	}

	private static QASQLJContext defaultContext = null;

	public static QASQLJContext getDefaultContext()
	{
		if (QASQLJContext.defaultContext == null)
		{
			// Allow all profiles access to the connection without
			// getting the connection from getConnection
			final Connection conn = RuntimeContext.getRuntime()
					.getDefaultConnection();
			// When the runtime has no default connection, or wrapping it throws, null is returned
			// and nothing is cached, so the next call tries again.
			if (conn != null)
			{
				try
				{
					QASQLJContext.defaultContext = new QASQLJContext(conn);
				} catch (final SQLException e)
				{ // Ignore this, our default context is now broken.
				}
			}
		}
		return QASQLJContext.defaultContext;
	}

	public static void setDefaultContext(QASQLJContext ctx)
	{
		QASQLJContext.defaultContext = ctx;
	}

	public static Object getProfileKey(Loader loader, String profileName)
			throws SQLException
	{
		return QASQLJContext.profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey)
	{
		return QASQLJContext.profiles.getProfile(profileKey);
	}

	public Map getTypeMap()
	{
		// m_typeMap is private and is only ever null, so no custom type map is supplied.
		return QASQLJContext.m_typeMap;
	}
}
