package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HexToAscii;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.db2.jcc.DB2Binder;
import com.ibm.db2.jcc.DB2Connection;
import com.ibm.db2.jcc.DB2Driver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ConnectionFactory
{
	/**
	 * Application compatibility value that isV11NFMCompWithV10R1 compares, ignoring case, with
	 * CURRENT APPLICATION COMPATIBILITY and stores in appCompZparamCache.
	 */
	public static final String V10R1 = "V10R1";

    private static final String className = ConnectionFactory.class.getName(); //$NON-NLS-1$

	/**
	 * Registry of every connection this class hands out, mapped to the ConnectionInfo it belongs
	 * to; getConnectionInfo reads it, so a connection missing here is treated as not built by this
	 * class, and the close and release paths remove entries.
	 */
	private static ConnToConnInfoMap connToConnInfo = new ConnToConnInfoMap();
	/**
	 * URL to ConnectionInfo, filled by the z/OS branch of buildConnection before any native build,
	 * so that the type 2 path of the private buildConnection can find the shared connection whose
	 * class loader loads the driver.
	 */
	private static HashMap<String, ConnectionInfo> urlToConnInfo = new HashMap<String, ConnectionInfo>();

	/**
	 * Lazily created set of connections built with the type 2 driver; isType2Connection answers
	 * from it, and no method in this class removes entries.
	 */
	private static Set<Connection> type2Conns = null;

	/**
	 * Per profile, a LinkedList of open connections given back through releaseConnection;
	 * cloneConnectionInternal takes from its head before building anything new.
	 */
	private static HashMap availableConnectionPool = new HashMap();
	/**
	 * Per profile, a LinkedList of connections currently handed out; postBuildConnection and
	 * cloneConnectionInternal append, releaseConnection moves entries to the available list, and
	 * closeAllConnection drains both lists for the profile.
	 */
	private static HashMap usingConnectionPool = new HashMap();

	/**
	 * When true, each connection built or taken from the available pool gets a keep-alive
	 * CheckThread; toggled by enableCheckConnectionValidity(int) and
	 * disableCheckConnectionValidity.
	 */
	private static boolean isCheckConnValid = false;
	/**
	 * Seconds each CheckThread sleeps between probes; the default 120 gives a 120000 ms sleep.
	 */
	private static int checkInterval = 120;
	/**
	 * Enclosing instance needed only to create CheckThread objects, since CheckThread is an inner
	 * class rather than a static nested one.
	 */
	private static ConnectionFactory connFactory = new ConnectionFactory();
	/**
	 * Connection to its running CheckThread, which keeps at most one thread per connection; a
	 * thread stops once its entry is removed and setIsNeedCheck(false) is called.
	 */
	private static HashMap<Connection, CheckThread> usingConnToBackThread = new HashMap<Connection, CheckThread>();

	/**
	 * Whether JCC driver log writers are attached to DB2 connections; separate from DAConst
	 * tracing and changed only through setTraceEnabled.
	 */
	private static boolean isTraceEnabled = false; // false from the beginning
	private final static String jdbcLogTraceName = "JDBCLogTrace";

	/**
	 * Connection to a "server.port.database" alias built by the private buildConnection; being a
	 * Hashtable, it rejects null keys and values.
	 */
	private static final Hashtable connToAlias = new Hashtable();
	/**
	 * For z/OS profiles, the single native connection kept per profile; buildConnection reuses it
	 * while it is open, and the close methods drop the entry.
	 */
	private static final Hashtable profileToConn = new Hashtable();

	/**
	 * Exact product strings that isDBZOS and isDB2LUW compare with
	 * DatabaseDefinition.getProduct(), case included.
	 */
	private static final String DB2UDBZSERIES_LITERAL = "DB2 UDB zSeries";
	private static final String DB2UDBLUW_LITERAL = "DB2 UDB";

	// the listener for connection info change, such as add/remove connection
	private static final ArrayList<ConnectionInfoChangeListener> listeners = new ArrayList<ConnectionInfoChangeListener>();

	// shared connections that already have a profile listener
	private static final Set<Connection> listenedSharedConns = new HashSet<Connection>();

	// guards the swap of System.out while a binder runs
	private static final Object systemOutLock = new Object();

	/**
	 * Per-connection answer caches: getCoexistDBVersion stores here, isDataSharingCoexist stores
	 * in coexists, and getWhichModeofV10CM stores 8 or 9 in v10CMHash.
	 */
	private static HashMap<Connection, Integer> coexitHighDB2VerHash = new HashMap<Connection, Integer>();
	private static HashMap<Connection, Integer> coexists = new HashMap<Connection, Integer>();
	private static HashMap<Connection, Integer> v10CMHash = new HashMap<Connection, Integer>();

	/**
	 * Lazily created; per connection, a map of feature flags keyed by the string constants below,
	 * filled by isQueryAccelerationSupported and isQueryAcceACCEL_ARCHIVESupported.
	 */
	private static HashMap<Connection, HashMap<String, Boolean>> connAttrsHash = null;
	private final static String QUERY_ACCELERATION = "QUERY ACCELERATION";
	private final static String GET_ACCEL_ARCHIVE = "GET_ACCEL_ARCHIVE";
	private final static String TEMPORAL_SYSTEM_TIME = "TEMPORAL_SYSTEM_TIME";
	private final static String TEMPORAL_BUSINESS_TIME = "TEMPORAL_BUSINESS_TIME";
	private final static String GET_ARCHIVE = "GET_ARCHIVE";
	
	
	/**
	 * Register values recorded by savedSQLIDValue and savedSCHEMAValue for restoreSQLIDAndSchema,
	 * plus the member name cached by getCurrentMember.
	 */
	private static HashMap<Connection, String> connCurSCHEMAHash = new HashMap<Connection, String>();
	private static HashMap<Connection, String> connCurSQLIDHash = new HashMap<Connection, String>();
	private static HashMap<Connection, String> connCurMEMBERHash = new HashMap<Connection, String>();

    /**
     * Lazily created cache of getDbMode results per connection; a stored null counts as not
     * cached.
     */
    private static HashMap<Connection, Integer> connDB2ModeHash = null;
    /**
     * Per-connection property bags keyed by the ConnectionInfo when the connection is registered
     * and by the Connection otherwise, so connections registered under the same ConnectionInfo
     * share flags such as isJDBCPackageBound and isJDBCPackageBoundUnderOPTCOLL0.
     */
    private static HashMap connPropertiesHash = new HashMap();
    private static final String CURRENT_MEMBER = "CURRENT_MEMBER";
    
	/**
	 * ConnectionInfo that the private buildConnection registers each new connection under;
	 * buildConnection(ConnectionInfo) and cloneConnectionInternal set it before they build, so the
	 * order of those assignments matters.
	 */
	private static ConnectionInfo currentConnInfo = null;
	
	/**
	 * Results of the last V11 checks, shared by all connections and overwritten by each
	 * postBuildConnection and bind call; if the check throws, the previous connection's values
	 * stay.
	 */
	private static boolean isV11NFMAbove = false;
	private static boolean isV11NFMCompWithV10R1 = false;

    private static final String USE_SSL_OPTIONS = "org.eclipse.datatools.connectivity.db.";

	/**
	 * Null at any step of the definition chain gives false; otherwise the product string must
	 * equal the z/OS literal exactly.
	 */
	public static boolean isDBZOS(ConnectionInfo ci)
	{
		if (ci != null && ci.getDatabaseDefinition() != null && ci.getDatabaseDefinition().getProduct() != null)
		{
			return ci.getDatabaseDefinition().getProduct().equals(DB2UDBZSERIES_LITERAL);
		}
		else
			return false;
	}

	/**
	 * Answers only for connections registered in connToConnInfo; an unregistered connection gives
	 * false even when its server is z/OS.
	 */
	public static boolean isDB2ZOS(Connection conn)
	{
		boolean ret = false;
		if (conn != null)
		{
			ConnectionInfo connInfo = getConnectionInfo(conn);
			if(connInfo != null)
			{
				ret = isDBZOS(connInfo);
			}
		}
		return ret;
	}

	/**
	 * Same null-guarded chain as isDBZOS but matching the LUW literal, so a z/OS profile gives
	 * false here.
	 */
	public static boolean isDB2LUW(ConnectionInfo ci)
	{
		if (ci == null)
		{
			return false;
		}
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null)
		{
			return false;
		}
		String pdt = def.getProduct();
		if (pdt == null)
		{
			return false;
		}
		if (pdt.equals(DB2UDBLUW_LITERAL))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * @param con
	 * @return indicates if this Db2 database has the built-in db2advis sp: Db2 V10 and above, or Db2 V9.7 FP5 and above
	 **/
	public static boolean isWithBuildinDb2advisSp(Connection con)
			throws SQLException
	{
		// Major version 10 or more returns before the mode lookup; for 9.7 the fixpack comes from
		// getDBMod, so fixpack 5 gives true, 4 gives false, and a failed lookup (-1) gives false.
		int dbMajorVersion = con.getMetaData().getDatabaseMajorVersion();
		if (dbMajorVersion >= 10)
		{
			return true;
		}
		int dbMinorVersion = con.getMetaData().getDatabaseMinorVersion();
		int fixpackId = ConnectionFactory.getDBMod(con);
		if(dbMajorVersion == 9 && dbMinorVersion == 7 && fixpackId >= 5)
		{
			return true;
		}
		return false;
	}

	/**
	 * Adds a listener for connection info change.
	 * 
	 * @param listener
	 *            the listener to add
	 */
	public static synchronized void addConnectionInfoChangedListener(
			ConnectionInfoChangeListener listener)
	{
		// Registration and the snapshot taken in fireConnectionInfoChange share the class lock, so
		// a listener added during a notification is called only from the next event on.
		listeners.add(listener);
	}

	/**
	 * Removes a listener for connection info change.
	 * 
	 * @param listener
	 *            the listener to remove
	 */
	public static synchronized void removeConnectionInfoChangedListener(
			ConnectionInfoChangeListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * @param event
	 *            It is the ConnectionInfoChangeEvent
	 */
	private static void fireConnectionInfoChange(
			final ConnectionInfoChangeEvent event)
	{
		// run the listeners' connection info changed method in a separate thread
		Thread t = new Thread()
		{
			// Runs on a new thread so the caller does not wait; the listener list is copied under
			// the class lock and the listeners are called outside it, so a listener may add or
			// remove listeners without blocking. buildConnection passes event code 3 and the close
			// methods pass 4.
			public void run()
			{
				Object[] snapshot;
				synchronized (ConnectionFactory.class)
				{
					snapshot = listeners.toArray();
				}
				for (int i = 0; i < snapshot.length; i++)
				{
					((ConnectionInfoChangeListener) snapshot[i]).connectioInfoChanged(event);
				}
			}
		};

		t.start();
	}

	/**
	 * Synchronized on the class, so it does not interleave with cloneConnection, which also sets
	 * currentConnInfo. For z/OS profiles a native connection is built or reused per profile; for
	 * other profiles the profile's shared connection is used as is and must already be open. Both
	 * paths end in postBuildConnection.
	 */
	public static synchronized Connection buildConnection(ConnectionInfo connInfo) throws ConnectionFailException
	{
		String methodName = "buildConnection(ConnectionInfo connInfo)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to get a database connection...");

		// A null ConnectionInfo fails at once with the same message code used for the other
		// connection failures here.
		if (connInfo == null)
		{
			throw new ConnectionFailException(null, new OSCMessage("04010105"));
		}

		// Set before any build: the private buildConnection registers the new connection in
		// connToConnInfo under this value, and setDefaultSpecialRegisters4ZOS checks that it is
		// non-null.
		currentConnInfo = connInfo;

		Connection conn = null;

		if (isDBZOS(connInfo))
		{
			IConnectionProfile profile = connInfo.getConnectionProfile();
			if (profile == null)
			{
				ConnectionFailException cfe = new ConnectionFailException(null, new OSCMessage("04010105"));
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(cfe, className, methodName, "The associated ConnectionProfile is null.");
				throw cfe;
			}

			// Reuse the connection kept for this profile; only a missing or closed one is rebuilt.
			conn = (Connection) profileToConn.get(profile);

			try
			{
				if (conn == null || conn.isClosed())
				{
					Properties props = profile.getBaseProperties();

					// The datatools URL property is preferred, with a plain URL property as
					// fallback.
					String url = props.getProperty("org.eclipse.datatools.connectivity.db.URL");
					if (url == null)
					{
						url = props.getProperty("URL");
					}
					
					// Recorded before building because the type 2 fallback in the private
					// buildConnection looks this URL up to find the class loader for the driver.
					urlToConnInfo.put(url, connInfo);

					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, new StringBuilder("url is ").append(url).toString());

					conn = buildNativeConnection(profile);

					// Cached so later calls for this profile reuse the connection;
					// closeAllConnection or closeConnection4Web remove the entry.
					profileToConn.put(profile, conn);
					
					// notify the change
					ConnectionInfoChangeEvent event = new ConnectionInfoChangeEvent(conn, 3);
					// Event code 3 announces the newly built connection; listeners run on their
					// own thread.
					fireConnectionInfoChange(event);

					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName,
								new StringBuilder("the information of the DB2 connection is : DatabaseProductName=")
										.append(conn.getMetaData().getDatabaseProductName()).append(", DatabaseProductVersion=")
										.append(conn.getMetaData().getDatabaseProductVersion()).toString());
					// Works here, before postBuildConnection, because the private buildConnection
					// already put the connection into connToConnInfo under currentConnInfo.
					setDefaultSpecialRegisters4ZOS(conn);
				}
			}
			catch (ConnectionFailException cfe)
			{
				// ConnectionFailException passes through unchanged, while SQLException and runtime
				// failures below are wrapped with the connection failure message.
				throw cfe;
			}
			catch (SQLException e)
			{
				ConnectionFailException cfe = new ConnectionFailException(e, new OSCMessage("04010105"));
				throw cfe;
			}
			catch (RuntimeException re)
			{
				ConnectionFailException cfe = new ConnectionFailException(re, new OSCMessage("04010105"));
				throw cfe;
			}
		}
		else
		{
			IConnectionProfile profile = connInfo.getConnectionProfile();

			// Non-z/OS profiles do not build anything here: the profile's shared connection is
			// used, and a missing or closed one fails.
			conn = connInfo.getSharedConnection();

			try
			{
				if (conn == null || conn.isClosed())
				{
					throw new ConnectionFailException(null, new OSCMessage("04010105"));
				}
			}
			catch (SQLException e)
			{
				ConnectionFailException cfe = new ConnectionFailException(e, new OSCMessage("04010105"));
				throw cfe;
			}

			// Final copy captured by the listener so that a disconnect of the profile closes
			// everything pooled for it.
			final Connection theConn = conn;

			// This path adds one listener for each shared connection.
			if (listenedSharedConns.add(theConn))
			profile.addPropertySetListener(new IPropertySetListener()
			{
				public void propertySetChanged(IPropertySetChangeEvent event)
				{
					IPropertySetChangeEvent.IChangedProperty icp = event.getChangedProperty("connectionState");
					if (icp != null)
					{
						// Reacts only to a connectionState change from "1" to "0", which the trace
						// below reports as a disconnect; closeAllConnection then closes both pool
						// lists of the profile.
						if (String.valueOf(1).equals(icp.getOldValue()) && String.valueOf(0).equals(icp.getNewValue()))
						{
							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, "propertySetChanged", "The associated ConnectionProfile is disconnected.");
							closeAllConnection(theConn);
						}
					}
				}
			});
		}

		// Both branches register the connection and add it to the profile's using list here.
		postBuildConnection(conn, connInfo);
		
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to get a database connection.");
		return conn;
	}
	
	/**
	 * After a connection have been builded, call this function for some common initial work
	 */
	private static void postBuildConnection(Connection conn, ConnectionInfo connInfo)
	{
		// put the connInfo into the connToConnInfo map
		connToConnInfo.put(conn, connInfo);
		
		// Add the connection into connectionPool
		IConnectionProfile profile = connInfo.getConnectionProfile();
		// Reached after the connection was put into connToConnInfo; without a profile the
		// connection is registered but not pooled, and no V11 bind check runs, though driver
		// logging is still set up below.
		if (profile != null)
		{
			// A missing or null list entry is replaced by a new list; the contains check keeps a
			// shared connection returned by repeated buildConnection calls from being listed
			// twice.
			LinkedList usingPool = null;
			if (usingConnectionPool.containsKey(profile))
			{
				usingPool = (LinkedList) usingConnectionPool.get(profile);
				if (usingPool == null)
				{
					usingPool = new LinkedList();
					usingConnectionPool.put(profile, usingPool);
				}
			}
			else
			{
				usingPool = new LinkedList();
				usingConnectionPool.put(profile, usingPool);
			}

			if (!usingPool.contains(conn))
				usingPool.addLast(conn);

			try
			{
				// Overwrites the shared statics; an OSCSQLException from isV11NFMAbove skips both
				// assignments, leaving the values of the previous check.
				isV11NFMAbove = isV11NFMAbove(conn);
				isV11NFMCompWithV10R1 = isV11NFMCompWithV10R1(conn);
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, "isV11NFMAbove()", new StringBuilder("Check if the connection is V11NFM or above meet exception : ").append(e.getMessage()).toString());
				}
			}
			// The OPTCOLL0 bind check runs only when isV11NFMAbove is true and the application
			// compatibility is not V10R1.
			if (isV11NFMAbove && !isV11NFMCompWithV10R1)
			{

				Properties connProperties = null;
				// Same key choice as isJDBCPackageBound, so the bag that method created is found
				// here.
				if (connInfo == null)
				{
					connProperties = (Properties) connPropertiesHash.get(conn);
				}
				else
				{
					connProperties = (Properties) connPropertiesHash.get(connInfo);
				}
				// Runs only when a property bag already exists and the OPTCOLL0 flag is unset;
				// bind sets that flag when it has done the same OPTCOLL0 work, so such a
				// connection skips this.
				if (connProperties != null)
				{
					Boolean isJDBCPackageBoundUnderOPTCOLL0 = (Boolean) connProperties.get("isJDBCPackageBoundUnderOPTCOLL0");
					if (isJDBCPackageBoundUnderOPTCOLL0 == null)
					{
						Properties props = profile.getBaseProperties();
						String username = props.getProperty("org.eclipse.datatools.connectivity.db.username");
						String pwd = props.getProperty("org.eclipse.datatools.connectivity.db.password");
						String url = props.getProperty("org.eclipse.datatools.connectivity.db.URL");
						DB2ConnectionURLParser urlParser = new DB2ConnectionURLParser();
						// A null or unparseable URL gives null and ends the method without
						// binding; elements 2, 3 and 4 below are host, port and database.
						String[] parms = urlParser.parseURL(url);
						if (parms == null)
						{
							return;
						}
						// A URL without an explicit port leaves element 3 null, and
						// Integer.valueOf then throws NumberFormatException out of this method.
						int port = Integer.valueOf(parms[3]);

						if (DAConst.isTraceEnabled())
						{
							DAConst.traceOnly(className, "postBuildConnection", new StringBuilder("username: ").append(username).append(" url: ").append(url).toString());
						}

						// Binds under OPTCOLL0 with the profile's credentials; its SQL and
						// connection failures are traced and swallowed there.
						bindJDBCPkgUnderOPTCOLL0(conn, parms[2], port, parms[4], username, pwd);

					}
				}
			}
		}

		// for db2 connection logging
		if (isTraceEnabled == true && conn instanceof DB2Connection)
		{
			try
			{
				File file = new File(DSOEConstants.LOG_PATH);
				if (!file.exists())
				{
					file.mkdirs();
				}
				PrintWriter writer = new PrintWriter(new FileWriter(new StringBuilder(String.valueOf(DSOEConstants.LOG_PATH)).append(File.separator).append(jdbcLogTraceName).append("_").append(conn.toString()).append(".txt").toString(), true));
				((DB2Connection) conn).setJccLogWriter(writer);
			}
			catch (Exception e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, "postBuildConnection", "Failed to enable JDBC trace."); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Type 4 is tried first; only a RuntimeException from it, for example a NullPointerException
	 * when parseURL returns null for the URL, falls back to type 2, while a
	 * ConnectionFailException from type 4 propagates without a retry.
	 */
	private static Connection buildNativeConnection(IConnectionProfile profile)
			throws ConnectionFailException
	{
		Connection conn = null;

		try
		{
			//try type 4 connection first
			conn = buildNativeConnection(profile, 4);//type 4 connection
		}
		catch (RuntimeException e2)
		{
			//nothing to be done here. If creating the type 4 connection failed, a type 2 connection will be made.
			conn = buildNativeConnection(profile, 2);//type 2 connection
		}

		return conn;
	}

	/**
	 * Needs both user name and password from the profile, otherwise it fails before any connect;
	 * type 4 connects to the host, port and database parsed from the URL, type 2 passes the whole
	 * URL to the driver.
	 */
	private static Connection buildNativeConnection(IConnectionProfile profile, int type)
			throws ConnectionFailException
	{
		Connection conn = null;

		Properties props = profile.getBaseProperties();
		String username = props.getProperty("org.eclipse.datatools.connectivity.db.username");
		String pwd = props.getProperty("org.eclipse.datatools.connectivity.db.password");

		if (username != null && pwd != null)
		{
			String url = props.getProperty("org.eclipse.datatools.connectivity.db.URL");

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, "createNativeConnection(IConnectionProfile profile,int type)", new StringBuilder("url: ").append(url).toString());

			if (type == 4)
			{
				String serverName = null;
				int port = -1;
				String db = "";
				String paras = "";

				DB2ConnectionURLParser urlParser = new DB2ConnectionURLParser();
				String[] urlPara = urlParser.parseURL(url);
				// Element 6 is "6" when the host was written in brackets; the brackets are put
				// back because an IPv6 host contains colons that would otherwise be read as the
				// port separator, so host x becomes [x].
				serverName = urlPara[2];

				//for ipv6 address, add brackets
				if(urlPara[6].equals("6"))
				{
					serverName = "[" + serverName + "]";
				}
				
				// Element 5 carries the text after the database name unchanged; the private
				// buildConnection appends it to the generated URL.
				port = Integer.valueOf(urlPara[3]);
				db = urlPara[4];
				paras = urlPara[5];

				// read the customized jdbc connection properties of the profile
				Properties connectionProps = getCustomConnectionProps(profile, props);

				conn = buildConnection(serverName, port, db, username, pwd, paras, connectionProps, type, null, true);
			}
			else if (type == 2)
			{
				// read the customized jdbc connection properties of the profile
				getCustomConnectionProps(profile, props);

				// Server, port and database are null or -1 for type 2, so the package check and
				// bind inside run with those values.
				conn = buildConnection(null, -1, null, username, pwd, null, null, type, url, true);
				if (type2Conns == null)
				{
					type2Conns = new HashSet<Connection>();
				}
				// Remembered so isType2Connection can report which connections went through the
				// fallback.
				type2Conns.add(conn);
			}

			final Connection theConn = conn;

			// Adds a disconnect listener on every native build; on a "1" to "0" connectionState
			// change all pooled connections of the profile are closed.
			profile.addPropertySetListener(new IPropertySetListener()
			{
				public void propertySetChanged(IPropertySetChangeEvent event)
				{
					IPropertySetChangeEvent.IChangedProperty icp = event.getChangedProperty("connectionState");
					if (icp != null)
					{
						if (String.valueOf(1).equals(icp.getOldValue()) && String.valueOf(0).equals(icp.getNewValue()))
						{
							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, "propertySetChanged", "The associated ConnectionProfile is disconnected.");
							closeAllConnection(theConn);
						}
					}
				}
			});
		}
		else
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, "createNativeConnection(IConnectionProfile profile,int type)", "Username or password is null.");
			// Missing user name or password fails with the generic connection failure; this is not
			// a RuntimeException, so buildNativeConnection(profile) does not fall back to type 2.
			throw new ConnectionFailException(null, new OSCMessage("04010105"));
		}

		return conn;
	}

	/**
	 * Builds the driver properties from the profile: the comma-separated connectionProperties
	 * string through parseIntoProperty, plus sslTrustStoreLocation and sslTrustStorePassword when
	 * usetruststore parses as true.
	 */
	private static Properties getCustomConnectionProps(IConnectionProfile profile, Properties props)
	{
		profile.getBaseProperties();

		Properties connectionProps = new Properties();

		String nameValuePairs = props.getProperty("org.eclipse.datatools.connectivity.db.connectionProperties");

		if (nameValuePairs != null && nameValuePairs.length() > 0)
		{
			parseIntoProperty(nameValuePairs, connectionProps);// parse each pair into a property object
		}
		
		String useTrustStore = props.getProperty("org.eclipse.datatools.connectivity.db.usetruststore");
		// Boolean.valueOf returns the shared Boolean.TRUE instance, so the identity comparison
		// holds for "true" in any case; anything else, including "yes", skips the trust store.
		if(useTrustStore != null && Boolean.valueOf(useTrustStore) == Boolean.TRUE)
		{
			String trustStoreLocation = props.getProperty("org.eclipse.datatools.connectivity.db.trustStoreLocation");
			String trustStorepassword = props.getProperty("org.eclipse.datatools.connectivity.db.trustStorePassword");
			if (trustStoreLocation != null)
				connectionProps.put("sslTrustStoreLocation", trustStoreLocation);
			if (trustStorepassword != null)
				connectionProps.put("sslTrustStorePassword", trustStorepassword);
		}

		return connectionProps;
	}

	/**
	 * Parses "key=value,key=value" where a value may itself contain commas: each key runs from the
	 * last comma before its '=' to that '='. For "a=x,y,b=z" the values are "x,y" for a and "z"
	 * for b; text without any '=' adds nothing.
	 */
	public static void parseIntoProperty(String nameValuePairs, Properties connectionProps)
	{

		if (nameValuePairs == null || nameValuePairs.length() == 0)
			return;

		// create the connection properties if they do not exist
		if (connectionProps == null)
			connectionProps = new Properties();

		int firstEqualPos = -1;
		int secondEqualPos = -1;
		int lastCommaPos = -1;
		String key = "";
		String value = "";

		// get the first key value pair
		firstEqualPos = nameValuePairs.indexOf('=');
		secondEqualPos = nameValuePairs.indexOf('=', firstEqualPos + 1);

		// save each property value pair
		if (firstEqualPos != -1)
		{
			key = nameValuePairs.substring(0, firstEqualPos);

			// Each pass closes the value that ends at the last comma before the next '=' and reads
			// the key between that comma and the '='; with "a=x,y,b=z" the comma at index 5 splits
			// "x,y" from key "b".
			while (firstEqualPos != -1 && secondEqualPos != -1)
			{
				// split by last comma
				lastCommaPos = nameValuePairs.substring(0, secondEqualPos).lastIndexOf(',');
				value = nameValuePairs.substring(firstEqualPos + 1, lastCommaPos);

				// add the property value pair to the property,
				// it will add the default schema of the registers
				addIntoProperties(key, value, connectionProps);

				key = nameValuePairs.substring(lastCommaPos + 1, secondEqualPos);
				firstEqualPos = secondEqualPos;
				secondEqualPos = nameValuePairs.indexOf('=', firstEqualPos + 1);
			}

			// save the last one
			value = nameValuePairs.substring(firstEqualPos + 1);
			addIntoProperties(key, value, connectionProps);
		}
	}

	/**
	 * this method adds key, value pair into the properties, if the key is of the following, {currentPackagePath,
	 * currentFunctionPath}, the value needs to be changed accordingly
	 * 
	 * @param key
	 * @param value
	 * @param connectionProps
	 */
	private static void addIntoProperties(String key, String value, Properties connectionProps)
	{
		// Only the two path keys, matched ignoring case, are rewritten: backslashes are stripped
		// when the first one sits past index 1, then the default collections are prepended; every
		// other key is stored unchanged.
		if (key.equalsIgnoreCase("currentPackagePath") || key.equalsIgnoreCase("currentFunctionPath"))
		{
			// remove invalid character
			if (value.indexOf('\\') > 1)// for "\"
				value = removeInvalidChar(value);
			// insert default value
			value = addDefaultPath(value);
		}
		// A repeated key replaces the earlier value.
		connectionProps.put(key, value);
	}

	/**
	 * The regex "\\\\" matches one backslash, so every backslash is dropped and the pieces
	 * rejoined: "'A'\,'B'" becomes "'A','B'".
	 */
	private static String removeInvalidChar(String value)
	{
		String[] temp = value.split("\\\\");
		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < temp.length; i++)
		{
			ret.append(temp[i]);
		}
		return ret.toString();
	}

	/**
	 * Prepends 'NULLID', 'DB2OSC' and 'SYSPROC' to the register value when they are missing.
	 * 
	 * @param value
	 * @return
	 */
	private static String addDefaultPath(String value)
	{
		// Each missing name is prepended in turn, SYSPROC first, so the result reads NULLID,
		// DB2OSC, SYSPROC, then the user's value: "'MYCOLL'" becomes
		// "'NULLID','DB2OSC','SYSPROC','MYCOLL'". The test is a search for the quoted name, so an
		// unquoted SYSPROC still gets a quoted copy added.
		if (value.indexOf("'SYSPROC'") == -1)
			value = new StringBuilder("'SYSPROC',").append(value).toString();

		if (value.indexOf("'DB2OSC'") == -1)
			value = new StringBuilder("'DB2OSC',").append(value).toString();

		if (value.indexOf("'NULLID'") == -1)
			value = new StringBuilder("'NULLID',").append(value).toString();

		return value;
	}

	/**
	 * @param conn
	 * @return
	 */
	public static boolean closeOneConnection(Connection conn)
	{
		// Closes just this connection and fires event code 4; it is dropped from connToConnInfo
		// and connToAlias even when close fails, and false is returned then. Pool lists and
		// profileToConn are not touched.
		String methodName = "closeOneConnection(Connection conn)"; //$NON-NLS-1$
		boolean retValue = true;

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close a database connection"); //$NON-NLS-1$
			
		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "The connection is not generated by ConnectionFactory.");

		try
		{
			conn.close();

			ConnectionInfoChangeEvent event = new ConnectionInfoChangeEvent(conn, 4);
			fireConnectionInfoChange(event);
		}
		catch (SQLException sqlEx)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
			}

			retValue = false;
		}

		connToConnInfo.remove(conn);
		connToAlias.remove(conn);

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close database connection."); //$NON-NLS-1$
		return retValue;
	}
	/**
	 * @param conn
	 * @return
	 */
	public static boolean closeAllConnection(Connection conn)
	{
		// Detaches the JCC log writer first when driver logging is on. A connection without a
		// registered profile is simply closed; otherwise every connection in both lists of its
		// profile is closed, unregistered and announced with code 4, the lists are dropped and
		// profileToConn forgets the profile, so the given connection is closed only as a member of
		// one of those lists.
		String methodName = "closeConnection(Connection conn)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close a database connection"); //$NON-NLS-1$

		boolean retValue = true;

		// for logging
		if (isTraceEnabled == true && conn instanceof DB2Connection)
		{
			try
			{
				// A null writer replaces the per-connection writer set in postBuildConnection.
				PrintWriter writer = null;
				((DB2Connection) conn).setJccLogWriter(writer);
			}
			catch (Exception e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, methodName, "Failed to disable JDBC trace."); //$NON-NLS-1$
			}
		}

		// remove from connection pool
		IConnectionProfile profile = null;
		ConnectionInfo info = getConnectionInfo(conn);
		if (info != null)
		{
			profile = info.getConnectionProfile();
		}
		
		if (profile == null)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "The connection is not generated by ConnectionFactory.");

			try
			{
				conn.close();
				
				ConnectionInfoChangeEvent event = new ConnectionInfoChangeEvent(conn, 4);
				fireConnectionInfoChange(event);
			}
			catch (SQLException sqlEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
				}

				retValue = false;
			}
		}
		else
		{
			// Connections in the using list are closed as well, even though callers may still hold
			// them.
			if (usingConnectionPool.containsKey(profile))
			{
				LinkedList pool = (LinkedList) usingConnectionPool.get(profile);
				if (pool != null)
				{
					while (!pool.isEmpty())
					{
						Connection curCon = (Connection) pool.removeFirst();

						try
						{
							curCon.close();
							
							ConnectionInfoChangeEvent event = new ConnectionInfoChangeEvent(curCon, 4);
							fireConnectionInfoChange(event);
						}
						catch (SQLException sqlEx)
						{
							if (DAConst.isTraceEnabled())
							{
								DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
							}

							retValue = false;
						}

						connToConnInfo.remove(curCon);
						connToAlias.remove(curCon);
					}
				}
				
				// Removing the profile key makes the next postBuildConnection start a fresh list.
				usingConnectionPool.remove(profile);
			}

			if (availableConnectionPool.containsKey(profile))
			{
				LinkedList pool = (LinkedList) availableConnectionPool.get(profile);
				if (pool != null)
				{
					while (!pool.isEmpty())
					{
						Connection curCon = (Connection) pool.removeFirst();

						try
						{
							curCon.close();
							ConnectionInfoChangeEvent event = new ConnectionInfoChangeEvent(curCon, 4);
							fireConnectionInfoChange(event);
						}
						catch (SQLException sqlEx)
						{
							if (DAConst.isTraceEnabled())
							{
								DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
							}

							retValue = false;
						}

						connToConnInfo.remove(curCon);
						connToAlias.remove(curCon);
					}
				}
				
				availableConnectionPool.remove(profile);
			}

			// The next z/OS buildConnection for this profile then builds a new native connection
			// instead of finding the closed one.
			profileToConn.remove(profile);
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close database connection."); //$NON-NLS-1$
			
		return retValue;
	}

	/**
	 * Closes only the given connection and removes it from whichever of its profile's lists hold
	 * it; no change events are fired and its JCC log writer is left in place. If both lists exist,
	 * close is called twice, which JDBC defines as a no-op on a closed connection.
	 */
	public static boolean closeConnection4Web(Connection conn)
	{
		String methodName = "closeConnection4Web(Connection conn)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close a database connection"); //$NON-NLS-1$

		boolean retValue = true;

		// remove from connection pool
		IConnectionProfile profile = null;
		ConnectionInfo info = getConnectionInfo(conn);
		if (info != null)
		{
			profile = info.getConnectionProfile();
		}
		
		if (profile == null)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "The connection is not generated by ConnectionFactory.");

			try
			{
				conn.close();
			}
			catch (SQLException sqlEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
				}

				retValue = false;
			}
		}
		else
		{
			if (usingConnectionPool.containsKey(profile))
			{
				LinkedList pool = (LinkedList) usingConnectionPool.get(profile);
				if (pool != null)
				{
					try
					{
						conn.close();
					}
					catch (SQLException sqlEx)
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
						}

						retValue = false;
					}

					pool.remove(conn);
					connToConnInfo.remove(conn);
					connToAlias.remove(conn);
				}
			}

			if (availableConnectionPool.containsKey(profile))
			{
				LinkedList pool = (LinkedList) availableConnectionPool.get(profile);
				if (pool != null)
				{
					try
					{
						conn.close();
					}
					catch (SQLException sqlEx)
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close the database connection."); //$NON-NLS-1$
						}

						retValue = false;
					}

					pool.remove(conn);
					connToConnInfo.remove(conn);
					connToAlias.remove(conn);
				}
			}

			// The profile's cached z/OS connection is forgotten even while other connections of
			// the profile stay pooled, so the next buildConnection builds a new one.
			profileToConn.remove(profile);
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close database connection."); //$NON-NLS-1$
		return retValue;
	}
	
	/**
	 * Null for any connection not registered by buildConnection, cloning or the private
	 * buildConnection; many checks in this class depend on that registration.
	 */
	public static ConnectionInfo getConnectionInfo(Connection conn)
	{
		return (ConnectionInfo) connToConnInfo.get(conn);
	}

	/**
	 * Obtains a connection for the same profile, copies SQLID, schema and package path onto it,
	 * then applies the default SQLID and schema; because the defaults come last they override the
	 * copied SQLID and schema when defaultValueReader returns values.
	 */
	public static synchronized Connection cloneConnection(Connection connection)
		throws ConnectionFailException
	{
		Connection clonedConn = cloneConnectionInternal(connection);
		cloneSpecialRegisters(connection, clonedConn);
		setDefaultSpecialRegisters4ZOS(clonedConn);
		return clonedConn;
	}

	/**
	 * Optional hook assigned from outside this class; while it is null,
	 * setDefaultSpecialRegisters4ZOS does nothing.
	 */
	public static IDefaultSQLIDReader defaultValueReader = null;

	/**
	 * Does nothing unless currentConnInfo is set and the connection is registered; values are
	 * looked up by the registered ConnectionInfo's name, and any Throwable is only traced so
	 * building never fails here.
	 */
	private static void setDefaultSpecialRegisters4ZOS(Connection newConn)
	{
		if (currentConnInfo != null && newConn != null)
		{
			ConnectionInfo info = getConnectionInfo(newConn);
			if (info == null)
			{
				return;
			}
			String methodName = "setDefaultSpecialRegisters4ZOS"; //$NON-NLS-1$
			if (defaultValueReader != null)
			{
				try
				{
					String sqlID = defaultValueReader.getDefaultSQLID(info.getName());
					if (sqlID != null)
					{
						TableManager.setCurrentSQLIDHandleRegisterValues(newConn, sqlID);
					}

					String schema = defaultValueReader.getDefaultSchema(info.getName());
					if (schema != null)
					{
						TableManager.setCurrentSchemaHandleRegisterValues(newConn, schema);
					}
				}
				catch (Throwable e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Failed to set default parameter for cloned connection."); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Outcomes: null in gives null; an unregistered connection is returned itself; a registered
	 * one without profile gives null; otherwise the first open connection from the profile's
	 * available list is reused, and only when none is left is a new one built.
	 */
	private static Connection cloneConnectionInternal(Connection connection) throws ConnectionFailException
	{
		String methodName = "cloneConnectionInternal(Connection connection)"; //$NON-NLS-1$

		if (connection == null)
		{
			return null;
		}

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, new StringBuilder("Begin to get the clone of the connection: ").append(connection.hashCode()).toString());

		ConnectionInfo info = getConnectionInfo(connection);
		// Set even when null, because a native build below registers the new connection under
		// currentConnInfo.
		currentConnInfo = info;

		if (info == null)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Can not find the associated ConnectionInfo.");
			return connection;
		}

		IConnectionProfile profile = info.getConnectionProfile();
		if (profile == null)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "The associated ConnectionProfile is null.");
			return null;
		}

		if (availableConnectionPool.containsKey(profile))
		{
			LinkedList availablePool = (LinkedList) availableConnectionPool.get(profile);
			if (availablePool != null)
			{
				// Entries are popped from the head until an open one is found; closed or failing
				// entries are unregistered and dropped rather than put back.
				while (!availablePool.isEmpty())
				{
					Connection clonedConnection = (Connection) availablePool.removeFirst();

					boolean connectionValid = true;

					try
					{
						if (clonedConnection == null || clonedConnection.isClosed())
						{
							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, methodName, "The connection from the pool is invalid.");
							connectionValid = false;
						}
					}
					catch (SQLException e)
					{
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "The connection from the pool is invalid.");
						connectionValid = false;
					}

					if (connectionValid)
					{
						LinkedList usingPool = null;
						if (usingConnectionPool.containsKey(profile))
						{
							usingPool = (LinkedList) usingConnectionPool.get(profile);
							if (usingPool == null)
							{
								usingPool = new LinkedList();
								usingConnectionPool.put(profile, usingPool);
							}
						}
						else
						{
							usingPool = new LinkedList();
							usingConnectionPool.put(profile, usingPool);
						}

						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, new StringBuilder("Put the cloned connection into using pool: ").append(clonedConnection.hashCode()).toString());

						// The reused connection moves to the using list, where releaseConnection
						// will later find it.
						if (!usingPool.contains(clonedConnection))
							usingPool.addLast(clonedConnection);

						// Keeps a keep-alive thread for reused connections when checking is on; a
						// connection that already has a thread does not get a second one.
						if (isCheckConnValid)
							enableCheckConnectionValidity(clonedConnection);

						return clonedConnection;
					}
					else
					{
						connToConnInfo.remove(clonedConnection);
						connToAlias.remove(clonedConnection);
					}
				}
			}
		}

		Connection newConn = null;
		
		ConnectionInfo connInfo = null;
		// z/OS builds a new native connection, registered under currentConnInfo, which was just
		// set to this profile's info.
		if (isDBZOS(info))
		{
			connInfo = info;
			newConn = buildNativeConnection(profile);
		}
		else
		{
            // in web server mode the original connection is returned as the clone
            if (DSOEConstants.RUN_IN_WEB_SERVER)
                return connection;


			// build the temporary connection
			IConnection ic = profile.createConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");

			// Other profiles get a new datatools connection whose shared connection is used; a raw
			// connection of any other type leaves newConn null.
			if (ic != null)
			{
				Object connObj = ic.getRawConnection();
				if (connObj instanceof ConnectionInfo)
				{
					connInfo = (ConnectionInfo) connObj;

					newConn = connInfo.getSharedConnection();

					final Connection theConn = newConn;

					// As in the shared path of buildConnection, a disconnect of the profile closes
					// all its pooled connections; one listener is added for each clone built here.
					profile.addPropertySetListener(new IPropertySetListener()
					{
						public void propertySetChanged(IPropertySetChangeEvent event)
						{
							IPropertySetChangeEvent.IChangedProperty icp = event.getChangedProperty("connectionState");
							if (icp != null)
							{
								if (String.valueOf(1).equals(icp.getOldValue()) && String.valueOf(0).equals(icp.getNewValue()))
								{
									if (DAConst.isTraceEnabled())
										DAConst.traceOnly(className, "propertySetChanged", "The associated ConnectionProfile is disconnected.");
									closeAllConnection(theConn);
								}
							}
						}
					});
				}
			}
		}

		boolean connectionValid = true;

		try
		{
			// A null or closed result is returned without registration or pooling, so callers must
			// check it.
			if (newConn == null || newConn.isClosed())
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "The connection from the pool is invalid.");
				connectionValid = false;
			}
		}
		catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "The connection from the pool is invalid.");
			connectionValid = false;
		}

		// connInfo is the profile's own info for z/OS and the newly created one otherwise; it
		// becomes the key in connToConnInfo for the new connection.
		if (connectionValid)
		{
			// put the connInfo into the connToConnInfo map
			postBuildConnection(newConn, connInfo);
		}

		return newConn;
	}

	/**
	 * Skips a null clone and the case where cloneConnectionInternal handed back the same
	 * connection, detected by equal hash codes. Blank SQLID or schema values are not copied, the
	 * package path is set only when it differs from the clone's, and the first OSCSQLException
	 * stops the copying and is only traced.
	 */
	private static void cloneSpecialRegisters(Connection connection, Connection clonedConn)
			throws ConnectionFailException
	{
		// clone special register for the connection
		if (clonedConn != null && clonedConn.hashCode() != connection.hashCode())
		{
			try
			{
				String curSQLID = TableManager.getCurrentSQLID(connection);
				if (curSQLID != null && curSQLID.trim().length() > 0)
				{
					TableManager.setCurrentSQLID(clonedConn, curSQLID);
				}

				String curSCHEMA = TableManager.getCurrentSchema(connection);
				if (curSCHEMA != null && curSCHEMA.trim().length() > 0)
				{
					TableManager.setCurrentSchema(clonedConn, curSCHEMA);
				}

				String curPackagePath = TableManager.getCurrentPackagePath(connection);
				if (curPackagePath != null && curPackagePath.trim().length() > 0)
				{
					String curPackagePathClonedConn = TableManager.getCurrentPackagePath(clonedConn);
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, "cloneSpecialRegisters()", new StringBuilder("The curPackagePathClonedConn is: ").append(curPackagePathClonedConn).toString());

					if (!curPackagePath.equals(curPackagePathClonedConn))
					{
						TableManager.setCurrentPackagePath(clonedConn, curPackagePath);
					}
				}
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.entryTraceOnly(className, "cloneSpecailRegisters()", e.getSqlCode());
			}
		}
	}

	/**
	 * @throws ConnectionFailException
	 */
	public static void bind(Connection conn, String serverName, int portNumber, String dbName, String username,
			String pwd)
			throws ConnectionFailException
	{
		// Makes sure the JDBC packages work on conn: if the probe in isJDBCPackageBound fails, the
		// driver packages are bound with DB2Binder and the probe runs again. If the probe succeeds
		// on a V11 server with mode 5 or more and no V10R1 compatibility, the NULLID package
		// SYSLH100 is checked and a temporal-sensitive copy is bound under OPTCOLL0 when needed.
		StaticSQLExecutor staticSqlExecutor = null;
		String bindMsg = "";
		try
		{
			// Refreshes the shared V11 statics for this connection before they are read below.
			isV11NFMAbove = isV11NFMAbove(conn);
			isV11NFMCompWithV10R1 = isV11NFMCompWithV10R1(conn);
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, "isV11NFMAbove()", new StringBuilder("Check if the connection is V11NFM or above meet exception : ").append(e.getMessage()).toString());
			}
		}

		try
		{
			// Only the exception matters: a DSOEException here sends control to the outer catch
			// that binds the driver, and a cached true skips the query.
			isJDBCPackageBound(conn);
			if (isV11NFMAbove && !isV11NFMCompWithV10R1)
			{
				try
				{
					//check whether JCC package is bound under NULLID or OPTCOLL0
					String collid = "NULLID";
					String pkgName = "SYSLH100";

					ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
					Object[] hostVars = { collid, pkgName };

					staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, PackageManagerStaticSQLExecutorImplV11.class.getName());
					// Statement 9 of the V11 package executor runs with the collection and package
					// name as host variables; the first row's three sensitivity columns are read.
					ResultSet rs = staticSqlExecutor.executeQuery(9, pType, hostVars);
					rs.next();
					String systemSensitive = rs.getString("SYSTIMESENSITIVE");
					String bustimeSensitive = rs.getString("BUSTIMESENSITIVE");
					String archiveSensitive = rs.getString("ARCHIVESENSITIVE");
					// All three flags "N" means the NULLID copy is not temporal sensitive, so the
					// OPTCOLL0 copy is examined: an existing all-"N" copy is replaced, a missing
					// one is added, and an existing copy with any other flag is left alone.
					if (systemSensitive.equals("N") && bustimeSensitive.equals("N") && archiveSensitive.equals("N"))
					{
						String action = "";
						collid = "OPTCOLL0";
						hostVars[0] = collid;
						ResultSet rsOpt = staticSqlExecutor.executeQuery(9, pType, hostVars);
						if (rsOpt.next())
						{
							systemSensitive = rsOpt.getString("SYSTIMESENSITIVE");
							bustimeSensitive = rsOpt.getString("BUSTIMESENSITIVE");
							archiveSensitive = rsOpt.getString("ARCHIVESENSITIVE");
							action = "replace";
							if (systemSensitive.equals("N") && bustimeSensitive.equals("N") && archiveSensitive.equals("N"))
							{
								bindMsg = bindJDBCDriver4V11TemporalTable(serverName, portNumber, dbName, username, pwd, null, "OPTCOLL0", action);
							}
						}
						else
						{
							action = "add";
							bindMsg = bindJDBCDriver4V11TemporalTable(serverName, portNumber, dbName, username, pwd, null, "OPTCOLL0", action);
						}

						rsOpt.close();

						DynamicSQLExecutor sqle = SQLExecutorFactory.newDynamicSQLExecutor(conn);
						try
						{
							//set current package path = OPTCOLL0,DB2OSC,NULLID
							String currentPackagePath = TableManager.getCurrentPackagePath(conn);
							// The whole path is compared with "OPTCOLL0", so any other value,
							// including a list starting with OPTCOLL0, is reset to
							// OPTCOLL0,DB2OSC,NULLID; a failure is only traced.
							if (!currentPackagePath.equals("OPTCOLL0"))
							{
								String setPackagePathDDL = "set current package path = OPTCOLL0,DB2OSC,NULLID";
								sqle.setSQLStatement(setPackagePathDDL);
								sqle.executeUpdate();
							}
						}
						catch (DSOEException e)
						{
							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, "bind", "Failed to set package path. "); //$NON-NLS-1$
						}
						finally
						{
							if (sqle != null)
							{
								SQLExecutorFactory.releaseSQLExecutor(sqle);
							}
						}

						Properties connProperties = null;
						ConnectionInfo connInfo = getConnectionInfo(conn);
						if (connInfo == null)
						{
							connProperties = (Properties) connPropertiesHash.get(conn);
						}
						else
						{
							connProperties = (Properties) connPropertiesHash.get(connInfo);
						}

						if (connProperties == null)
						{
							connProperties = new Properties();
							if (connInfo == null)
							{
								connPropertiesHash.put(conn, connProperties);
							}
							else
							{
								connPropertiesHash.put(connInfo, connProperties);
							}
						}

						// The flag tells postBuildConnection that this OPTCOLL0 work is done for
						// the connection's ConnectionInfo, or for the connection itself when
						// unregistered.
						Boolean isJDBCPackageBoundUnderOPTCOLL0 = (Boolean) connProperties.get("isJDBCPackageBoundUnderOPTCOLL0");
						if (isJDBCPackageBoundUnderOPTCOLL0 == null)
						{
							connProperties.put("isJDBCPackageBoundUnderOPTCOLL0", true);
						}
					}

					rs.close();
				}
				catch (SQLException e)
				{
					// Failures of the OPTCOLL0 step are traced and do not fail bind.
					if (DAConst.isTraceEnabled())
					{
						DAConst.traceOnly(className, "bind", new StringBuilder("access the data in ResultSet meet exception : ").append(e.getMessage()).toString());
					}
				}
				catch (OSCSQLException oscSQLex)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.traceOnly(className, "bind", new StringBuilder("OSCSQLException : ").append(oscSQLex.getMessage()).toString());
					}
				}

			}
		}
		catch (DSOEException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, "bind", "Begin to bind type 4 driver .. binding.."); //$NON-NLS-1$ //$NON-NLS-2$

			// With no owner and no collection the binder runs with the user id as owner and no
			// -collection option.
			bindMsg = bindJDBCDriver(serverName, portNumber, dbName, username, pwd, null, null);

			try
			{
				// Second probe after binding; SQLCODE -805 gets one more probe without rebinding,
				// and a failure there, or any other failure, becomes a ConnectionFailException,
				// the latter carrying the binder's output as its message.
				isJDBCPackageBound(conn);
			}
			catch (DSOEException oscException)
			{
				// on SQLCODE -805 the check is retried once
				if (oscException instanceof OSCSQLException &&
						"-805".equals(((OSCSQLException) oscException).getSqlCode()))
				{
					try
					{
						isJDBCPackageBound(conn);
					}
					catch (DSOEException sqlex)
					{
						ConnectionFailException cfe = new ConnectionFailException(sqlex, new OSCMessage("04010104"));
						throw cfe;
					}
				}
				else
				{
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, "bind", new StringBuilder("Failed to bind JDBC driver: ").append(bindMsg).toString());
					Exception bindEx = new Exception(bindMsg);
					ConnectionFailException cfe = new ConnectionFailException(bindEx, new OSCMessage("04010104"));
					throw cfe;
				}
			}
		}
		finally
		{
			// The static executor is released on every path, including the rethrows above.
			if (staticSqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
			}
		}
	}

	/**
	 * Same OPTCOLL0 check and bind as in bind, used from postBuildConnection; here a failure of
	 * the package path update also ends the method, and each caught exception is traced and
	 * swallowed after the executors are released.
	 */
	private static void bindJDBCPkgUnderOPTCOLL0(Connection conn, String serverName, int portNumber, String dbName, String username, String pwd)
	{
		String METHOD_NAME = "bindJDBCPkgUnderOPTCOLL0";

		StaticSQLExecutor staticSqlExecutor = null;
		DynamicSQLExecutor sqle = null;

		try
		{
			//check whether JCC package is bound under NULLID or OPTCOLL0
			String collid = "NULLID";
			String pkgName = "SYSLH100";

			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars = { collid, pkgName };

			staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, PackageManagerStaticSQLExecutorImplV11.class.getName());
			ResultSet rs = staticSqlExecutor.executeQuery(9, pType, hostVars);
			rs.next();
			String systemSensitive = rs.getString("SYSTIMESENSITIVE");
			String bustimeSensitive = rs.getString("BUSTIMESENSITIVE");
			String archiveSensitive = rs.getString("ARCHIVESENSITIVE");
			if (systemSensitive.equals("N") && bustimeSensitive.equals("N") && archiveSensitive.equals("N"))
			{
				String action = "";
				collid = "OPTCOLL0";
				hostVars[0] = collid;
				ResultSet rsOpt = staticSqlExecutor.executeQuery(9, pType, hostVars);
				if (rsOpt.next())
				{
					systemSensitive = rsOpt.getString("SYSTIMESENSITIVE");
					bustimeSensitive = rsOpt.getString("BUSTIMESENSITIVE");
					archiveSensitive = rsOpt.getString("ARCHIVESENSITIVE");
					action = "replace";
					if (systemSensitive.equals("N") && bustimeSensitive.equals("N") && archiveSensitive.equals("N"))
					{
						bindJDBCDriver4V11TemporalTable(serverName, portNumber, dbName, username, pwd, null, "OPTCOLL0", action);
					}
				}
				else
				{
					action = "add";
					bindJDBCDriver4V11TemporalTable(serverName, portNumber, dbName, username, pwd, null, "OPTCOLL0", action);
				}

				rsOpt.close();

				// The dynamic executor is created only when the OPTCOLL0 branch is taken, so the
				// finally block may find it null.
				sqle = SQLExecutorFactory.newDynamicSQLExecutor(conn);

				//set current package path = OPTCOLL0,DB2OSC,NULLID
				String currentPackagePath = TableManager.getCurrentPackagePath(conn);
				if (!currentPackagePath.equals("OPTCOLL0"))
				{
					String setPackagePathDDL = "set current package path = OPTCOLL0,DB2OSC,NULLID";
					sqle.setSQLStatement(setPackagePathDDL);
					sqle.executeUpdate();
				}

				Properties connProperties = null;
				ConnectionInfo connInfo = getConnectionInfo(conn);
				if (connInfo == null)
				{
					connProperties = (Properties) connPropertiesHash.get(conn);
				}
				else
				{
					connProperties = (Properties) connPropertiesHash.get(connInfo);
				}

				if (connProperties == null)
				{
					connProperties = new Properties();
					if (connInfo == null)
					{
						connPropertiesHash.put(conn, connProperties);
					}
					else
					{
						connPropertiesHash.put(connInfo, connProperties);
					}
				}

				Boolean isJDBCPackageBoundUnderOPTCOLL0 = (Boolean) connProperties.get("isJDBCPackageBoundUnderOPTCOLL0");
				if (isJDBCPackageBoundUnderOPTCOLL0 == null)
				{
					connProperties.put("isJDBCPackageBoundUnderOPTCOLL0", true);
				}
			}

			rs.close();
		}
		catch (SQLException sqlEx)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, METHOD_NAME, new StringBuilder("access the data in ResultSet meet exception : ").append(sqlEx.getMessage()).toString());
			}
			return;
		}
		catch (StaticSQLExecutorException staticEx)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, METHOD_NAME, new StringBuilder("access static query meet exception : ").append(staticEx.getMessage()).toString());
			}
			return;
		}
		catch (ConnectionFailException connectEx)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, METHOD_NAME, new StringBuilder("connection exception : ").append(connectEx.getMessage()).toString());
			}
			return;
		}
		catch (OSCSQLException oscSQLex)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, METHOD_NAME, new StringBuilder("OSCSQLException : ").append(oscSQLex.getMessage()).toString());
			}
			return;
		}
		finally
		{
			if (sqle != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(sqle);
			}

			if (staticSqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
			}
		}

	}

	/**
	 * Builds and returns a type 4 or type 2 JDBC connection.<br>
	 * <br>
	 * For type 4 the url is "jdbc:db2://host:port/database:[param=value;]", built from the server name, port and
	 * database name, followed by the given url properties.<br>
	 * For type 2 the given type 2 url is used.
	 * 
	 * @param serverName
	 * @param portNumber
	 * @param dbName
	 * @param username
	 * @param pwd
	 * @param props
	 * @return
	 * @throws ConnectionFailException
	 */
	private static Connection buildConnection(String serverName, int portNumber, String dbName, String username,
			String pwd, String props, Properties customProps, int type, String type2URL, boolean isBindJDBCPKG)
			throws ConnectionFailException
	{
		String dbURL = "";

		if (type == 4)
		{
			dbURL = new StringBuilder("jdbc:db2://").append(serverName).append(":").append(portNumber).append("/").append(dbName).append(":").append(
					"enableClientAffinitiesList=1").append(";clientRerouteAlternateServerName=").append(serverName).append(";clientRerouteAlternatePortNumber=").append(portNumber).append(";").append(
					"enableSeamlessFailover=true;").toString();

			if (props != null && props.trim().length() > 0)
			{
				dbURL = new StringBuilder(dbURL).append(props).toString();
			}
		}
		else if (type == 2)
		{
			dbURL = type2URL;
		}

		Connection conn = null;

		try
		{
			if (type == 4)
			{
				// The driver is instantiated reflectively and connect is called on it directly, so
				// DriverManager registration plays no part.
				DB2Driver driver = (DB2Driver) Class.forName("com.ibm.db2.jcc.DB2Driver").newInstance();

				Properties properties = new Properties();
				if (username != null)
					properties.put("user", username);
				if (username != null)
					properties.put("password", pwd);

				// Custom properties are added after user and password, so a custom entry with the
				// same key overrides them.
				if (customProps != null && !customProps.isEmpty())
					properties.putAll(customProps);
				
				String sslPass = properties.getProperty("sslTrustStorePassword");
				// an empty trust store password is not passed to the driver
				if(sslPass != null && sslPass.isEmpty())
					properties.remove("sslTrustStorePassword");
				
				conn = driver.connect(dbURL, properties);
			}
			else if (type == 2)
			{
				// load the driver through the class loader of the shared connection
				Driver driver = (Driver) urlToConnInfo.get(dbURL).getSharedConnection().getClass().getClassLoader().loadClass("com.ibm.db2.jcc.DB2Driver").newInstance();
				
				Properties properties = new Properties();
				if (username != null)
					properties.put("user", username);
				if (username != null)
					properties.put("password", pwd);
				if (customProps != null && !customProps.isEmpty())
					properties.putAll(customProps);

				conn = driver.connect(dbURL, properties);
			}

			// A connection that starts outside auto-commit is committed once so no unit of work is
			// left open.
			if (!conn.getAutoCommit()) {
				conn.commit();				
			}

			if (conn instanceof DB2Connection)
			{
				try
				{
					DB2Connection db2conn = (DB2Connection)conn;
					// Identifies the client program to the server; a failure here is traced and
					// does not stop the build.
					db2conn.setDB2ClientProgramId(DSOEConstants.DB2_CLIENT_PROGRAM_ID);
					db2conn.setDB2ClientApplicationInformation("OQTv4.1");
					db2conn.setDB2ClientAccountingInformation("OPTOQT04010000");					
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.traceOnly(className, "buildConnection()", new StringBuilder("set the db2 connection attribute DB2ClientProgramId meet exception : ").append(e.getMessage()).toString());
					}
				}
			}
			
			if (isCheckConnValid)
				enableCheckConnectionValidity(conn);
		}
		catch (Exception ex)
		{
			// Any exception from driver loading, connect or commit becomes a
			// ConnectionFailException; the connection is then neither registered nor bound.
			ConnectionFailException cfe = new ConnectionFailException(ex, new OSCMessage("04010105"));
			throw cfe;
		}

		// Registration happens before bind so bind and isJDBCPackageBound key their property bag
		// by the ConnectionInfo; with no currentConnInfo the connection stays unregistered and the
		// bag is keyed by the connection.
		if (currentConnInfo != null)
			connToConnInfo.put(conn, currentConnInfo);

		// Only buildConnectionWithoutSetPackagePath passes false, skipping the package probe and
		// the OPTCOLL0 path setup.
		if (isBindJDBCPKG)
			bind(conn, serverName, portNumber, dbName, username, pwd);

		// String.valueOf keeps nulls readable: server H, port 446, database D gives "H.446.D",
		// while a type 2 build gives "null.-1.null".
		connToAlias.put(conn, new StringBuilder(String.valueOf(serverName)).append(".").append(portNumber).append(".").append(dbName).toString());

		return conn;
	}

	/**
	 * Type 4 connection with no extra URL text or custom properties and with the package check; it
	 * is registered under whatever currentConnInfo holds at the time.
	 */
	public static Connection buildConnection(String serverName, int portNumber, String dbName, String username,
			String pwd)
			throws ConnectionFailException
	{
		return buildConnection(serverName, portNumber, dbName, username, pwd, "", null, 4, null, true);
	}
	
	/**
	 * Same as buildConnection above but without bind, so neither the package probe nor the
	 * OPTCOLL0 package path change happens.
	 */
	public static Connection buildConnectionWithoutSetPackagePath(String serverName, int portNumber, String dbName, String username,
			String pwd)
			throws ConnectionFailException
	{
		return buildConnection(serverName, portNumber, dbName, username, pwd, "", null, 4, null, false);
	}

	public static String bindJDBCDriver(String server, int port, String db, String userid, String pwd, String owner, String collectionId) throws ConnectionFailException
	{
		String methodName = "bindJDBCDriver(ConnParametersType4 connParas, String ower)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Starts to bind type 4 JDBC driver..."); //$NON-NLS-1$

		String bindMsg = "";
		String dbURL = new StringBuilder("jdbc:db2://").append(server).append(":").append(port).append("/").append(db).toString();

		try
		{
			String[] s;
			if (collectionId != null && !collectionId.equals(""))
			{
				// The placeholders are filled right away; the array holds 10 slots with a
				// collection and 8 without, and slots 6 and 7 are set below.
				s = new String[] { "-url", dbURL, "-user", userid, "-password", pwd, "-owner", "", "-collection", "" };
				s[8] = "-collection";
				s[9] = collectionId;
			}
			else
			{
				s = new String[] { "-url", dbURL, "-user", userid, "-password", pwd, "-owner", "" };
			}

			// An empty or null owner defaults to the user id, so the packages are owned by the
			// connecting user.
			if (owner != null && !owner.equals(""))
			{
				s[6] = "-owner";
				s[7] = owner;
			}
			else
			{
				s[6] = "-owner";
				s[7] = userid;
			}

			ByteArrayOutputStream bindOutputStream = new ByteArrayOutputStream();
			// System.out is global, so the swap is serialized with the other binder calls through
			// systemOutLock and restored in finally even if the binder throws; output printed by
			// other threads meanwhile lands in the captured text too.
			synchronized (systemOutLock)
			{
				PrintStream oldSystemOut = System.out;
				// Flushing first sends pending output to the original stream instead of the
				// capture.
				System.out.flush();
				System.setOut(new PrintStream(bindOutputStream));
				try
				{
					DB2Binder.main(s);
				}
				finally
				{
					System.setOut(oldSystemOut);
				}
				bindMsg = bindOutputStream.toString();
			}

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, new StringBuilder("Succeed to bind JDBC driver: ").append(bindMsg).toString());
		}
		catch (Exception ex)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(ex, className, methodName, "Failed to bind type 4 driver."); //$NON-NLS-1$

			ConnectionFailException cfe = new ConnectionFailException(ex, new OSCMessage("04010104"));

			throw cfe;
		}

		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Succeeds to bind type 4 JDBC driver."); //$NON-NLS-1$

		return bindMsg;
	}
	
	/**
	 * Like bindJDBCDriver but adds temporal sensitivity bind options and an -action value;
	 * exceptions are traced and not rethrown, so callers get the captured text or an empty string.
	 */
	public static String bindJDBCDriver4V11TemporalTable(String server, int port, String db, String userid, String pwd, String owner, String collectionId, String action)
	{
		String methodName = "bindJDBCDriver4V11TemporalTable(String server, int port, String db,String userid, String pwd, String owner, String collectionId, String action)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Starts to bind type 4 JDBC driver..."); //$NON-NLS-1$

		String bindMsg = "";
		String dbURL = new StringBuilder("jdbc:db2://").append(server).append(":").append(port).append("/").append(db).toString();

		try
		{
			String[] s;
			if (collectionId != null && !collectionId.equals(""))
			{
				// Slot layout: with a collection the new options take slots 10 to 13 of 14,
				// without one they take slots 8 to 11 of 12; the branches below fill them to
				// match.
				s = new String[] { "-url", dbURL, "-user", userid, "-password", pwd, "-owner", "", "-collection", "", "-bindoptions", "", "-action", "" };
				s[8] = "-collection";
				s[9] = collectionId;
			}
			else
			{
				s = new String[] { "-url", dbURL, "-user", userid, "-password", pwd, "-owner", "", "-bindoptions", "", "-action", "" };
			}

			if (owner != null && !owner.equals(""))
			{
				s[6] = "-owner";
				s[7] = owner;
			}
			else
			{
				s[6] = "-owner";
				s[7] = userid;
			}
			if (collectionId != null && !collectionId.equals(""))
			{
				s[10] = "-bindoptions";
				s[11] = "SYSTIMESENSITIVE YES BUSTIMESENSITIVE YES ARCHIVESENSITIVE YES";
				s[12] = "-action";
				s[13] = action;
			}
			else
			{
				s[8] = "-bindoptions";
				s[9] = "SYSTIMESENSITIVE YES BUSTIMESENSITIVE YES ARCHIVESENSITIVE YES";
				s[10] = "-action";
				s[11] = action;
			}

			ByteArrayOutputStream bindOutputStream = new ByteArrayOutputStream();
			synchronized (systemOutLock)
			{
				PrintStream oldSystemOut = System.out;
				System.out.flush();
				System.setOut(new PrintStream(bindOutputStream));
				try
				{
					DB2Binder.main(s);
				}
				finally
				{
					System.setOut(oldSystemOut);
				}
				bindMsg = bindOutputStream.toString();
			}

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, new StringBuilder("Succeed to bind JDBC driver: ").append(bindMsg).toString());
		}
		catch (Exception ex)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(ex, className, methodName, "Failed to bind type 4 driver."); //$NON-NLS-1$
		}

		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Succeeds to bind type 4 JDBC driver."); //$NON-NLS-1$

		return bindMsg;
	}

	/**
	 * Binds through DB2Binder.runJDBCBinder on the open connection instead of a new URL, passing
	 * bind options, collection and action as properties. A connection that is not a DB2Connection,
	 * or a null collection or action rejected by Properties.put, ends as a
	 * ConnectionFailException.
	 */
	public static String bindJDBCDriver4V11TemporalTableUnderNonNULLID(Connection conn,String server, int port, String db,
			String userid, String pwd, String owner, String collectionId,String action) throws ConnectionFailException
	{
		String methodName = "bindJDBCDriver4V11TemporalTableUnderNonNULLID(Connection conn,String server, int port, String db,String userid, String pwd, String owner, String collectionId,String action)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Starts to bind type 4 JDBC driver..."); //$NON-NLS-1$

		String bindMsg = "";
		try
		{

			Properties bindProp = new Properties();
			bindProp.put("bindoptions", "SYSTIMESENSITIVE YES BUSTIMESENSITIVE YES ARCHIVESENSITIVE YES");
			bindProp.put("collection", collectionId);
			bindProp.put("action", action);

			ByteArrayOutputStream bindOutputStream = new ByteArrayOutputStream();
			synchronized (systemOutLock)
			{
				PrintStream oldSystemOut = System.out;
				System.out.flush();
				System.setOut(new PrintStream(bindOutputStream));

				try
				{
					DB2Binder db2Binder = new DB2Binder();

					db2Binder.runJDBCBinder((DB2Connection)conn, bindProp);
				}
				finally
				{
					System.setOut(oldSystemOut);
				}
				bindMsg = bindOutputStream.toString();
			}

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, new StringBuilder("Succeed to bind JDBC driver: ").append(bindMsg).toString());
		}
		catch (Exception ex)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(ex, className, methodName, "Failed to bind type 4 driver."); //$NON-NLS-1$

			ConnectionFailException cfe = new ConnectionFailException(ex, new OSCMessage("04010104"));

			throw cfe;
		}

		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Succeeds to bind type 4 JDBC driver."); //$NON-NLS-1$

		return bindMsg;
	}
	
	/**
	 * Builds a new type 4 connection to the given server, port and database with the original
	 * connection's profile credentials, then copies its registers; the result is neither taken
	 * from nor added to the profile's pools.
	 */
	public static Connection cloneConnection(Connection connection, String serverName, int portNumber, String dbName)
		throws ConnectionFailException
	{
		Connection clonedConn = cloneConnectionoInternal(connection, serverName, portNumber, dbName);
		cloneSpecialRegisters(connection, clonedConn);
		return clonedConn;
	}

	/**
	 * Returns null for a null or unregistered connection, a missing profile or missing
	 * credentials; the new connection is registered under currentConnInfo, which may differ from
	 * the original's ConnectionInfo.
	 */
	private static Connection cloneConnectionoInternal(Connection connection, String serverName, int portNumber, String dbName)
			throws ConnectionFailException
	{
		String methodName = "cloneConnectionoInternal(Connection curConn, String url)"; //$NON-NLS-1$
		if (connection == null)
		{
			return null;
		}

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, new StringBuilder("Begin to get the clone of the connection: ").append(connection.hashCode()).toString());

		ConnectionInfo info = getConnectionInfo(connection);

		if (info == null)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Can not find the associated ConnectionInfo.");

			return null;
		}

		IConnectionProfile profile = info.getConnectionProfile();
		if (profile == null)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "The associated ConnectionProfile is null.");

			return null;
		}

		Properties props = profile.getBaseProperties();

		String username = props.getProperty("org.eclipse.datatools.connectivity.db.username");
		String pwd = props.getProperty("org.eclipse.datatools.connectivity.db.password");

		if (username != null && pwd != null)
			return buildConnection(serverName, portNumber, dbName, username, pwd);
		else
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Username or password is null.");
			return null;
		}
	}
	
	/**
	 * Moves an open connection from its profile's using list to the available list after switching
	 * it back to auto-commit; a closed or failing connection is unregistered and false is
	 * returned. A connection without a registered profile is left alone and true is returned.
	 */
	public static synchronized boolean releaseConnection(Connection connection)
	{
		String methodName = "boolean releaseConnection(Connection connection)"; //$NON-NLS-1$

		if (connection == null)
			return false;

		IConnectionProfile profile = null;
		boolean retValue = true;

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, new StringBuilder("Begin to release the connection ").append(connection.hashCode()).toString());

		ConnectionInfo info = getConnectionInfo(connection);
		if (info != null)
			profile = info.getConnectionProfile();

		if (profile == null)
		{
			// the connection is not generated by ConnectionFactory, do nothing
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "The connection is not generated by ConnectionFactory, do nothing."); //$NON-NLS-1$
		}
		else
		{
			// remove it from usingConnectionPool and put it to availableConnectionPool according to the profile
			LinkedList usingPool = null;
			if (usingConnectionPool.containsKey(profile))
			{
				usingPool = (LinkedList) usingConnectionPool.get(profile);
				if (usingPool != null)
				{
					usingPool.remove(connection);

					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "The connection is removed from the using pool."); //$NON-NLS-1$
				}
			}

			try
			{
				if (!connection.isClosed())
				{
					// reset to auto commit mode before the connection goes back to the available pool
					connection.setAutoCommit(true);

					LinkedList availablePool = null;
					if (availableConnectionPool.containsKey(profile))
					{
						availablePool = (LinkedList) availableConnectionPool.get(profile);
						if (availablePool == null)
						{
							availablePool = new LinkedList();
							availableConnectionPool.put(profile, availablePool);
						}
					}
					else
					{
						availablePool = new LinkedList();
						availableConnectionPool.put(profile, availablePool);
					}

					// The contains check keeps a connection released twice from appearing twice in
					// the available list.
					if (!availablePool.contains(connection))
					{
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, "The connection is put to the available pool.");
						availablePool.addLast(connection);
					}
				}
				else
				{
					connToConnInfo.remove(connection);
					connToAlias.remove(connection);
					retValue = false;
				}
			}
			catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, methodName, "Failed to release the connection");

				connToConnInfo.remove(connection);
				connToAlias.remove(connection);
				retValue = false;
			}
		}

		return retValue;
	}

	/**
	 * get major version of DB2 (e.g., V7, V8, V9, V10).
	 * 
	 * @param conn
	 * @return
	 */
	public static int getDBVersion(Connection conn)
	{
		// Scans the product version string for the first non-zero digit: 7, 8 or 9 give that
		// version, and 1 followed by a digit gives two digits, so "SQL09075" gives 9 and
		// "DSN11015" gives 11. Digits 2 to 6 and a 1 followed by a non-digit are passed over, and
		// -1 means no match or a metadata failure.
		int retValue = -1;
		String productVersion = null;
		try
		{
			productVersion = conn.getMetaData().getDatabaseProductVersion();
		}
		catch (SQLException e)
		{
			return -1;
		}
		char[] chars = productVersion.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			if (Character.isDigit(chars[i]) && chars[i] != '0')
			{
				if (chars[i] == '9')
				{
					retValue = 9;
					break;
				}
				else if (chars[i] == '8')
				{
					retValue = 8;
					break;
				}
				else if (chars[i] == '7')
				{
					retValue = 7;
					break;
				}
				else if (chars[i] == '1')
				{
					// check the next digit
					if (Character.isDigit(chars[i + 1]))
					{
						String v = new String(new char[] { chars[i], chars[i + 1] });
						retValue = Integer.parseInt(v);
						break;
					}
				}
			}
		}

		return retValue;
	}

	/**
	 * get the mode of DB2, cached per connection.
	 * 
	 * @param con
	 * @return
	 * @throws OSCSQLException
	 */

	public static int getDbMode(Connection con) throws OSCSQLException
	{
		// Reads the mode from character 7 of the product version and caches it per connection. A
		// string starting with "SQL" maps that suffix through DBUtil.db2LuwFp, so for "SQL09075"
		// the key is "5"; other strings are parsed as a number, so "DSN11015" gives 5. A suffix
		// missing from the map caches null, returns 0 and is looked up again next time.
		String methodName = "getDbMode(Connection con)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Begins to get the mode of the DB."); //$NON-NLS-1$
		if (connDB2ModeHash == null)
		{
			connDB2ModeHash = new HashMap<Connection, Integer>();
		}
		try
		{
			if (connDB2ModeHash.containsKey(con) && connDB2ModeHash.get(con) != null)
			{
				return connDB2ModeHash.get(con);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		try
		{
			String version = con.getMetaData().getDatabaseProductVersion();
			
			Integer modNumber = null;			
			if (version.startsWith("SQL"))
			{
				String modstr = version.substring(7);
				modNumber = DBUtil.db2LuwFp.get(modstr);
			}
			else
			{
				modNumber = new Integer(version.substring(7)).intValue();
			}
			connDB2ModeHash.put(con, modNumber);
			return modNumber != null ? modNumber : 0;
		}
		catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failed to get the version of db."); //$NON-NLS-1$
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}
	}

	/**
	 * Version 8 with mode below 5; any other version gives false without reading the mode.
	 */
	public static boolean isV8CM(Connection conn) throws OSCSQLException
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 8)
		{
			int dbMode = getDbMode(conn);
			if (dbMode < 5)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	public static boolean isV8(Connection conn) throws OSCSQLException
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 8)
		{
			return true;
		}
		return false;

	}
	/**
	 * Any version above 8 is true without reading the mode; 8 needs mode 5 or more; -1 from a
	 * failed metadata read gives false.
	 */
	public static boolean isV8NFMAbove(Connection conn) throws OSCSQLException
	{
		int dbVersion = getDBVersion(conn);
		if(dbVersion>8)
		{
			return true;
		}
		if (dbVersion == 8)
		{
			int dbMode = getDbMode(conn);
			if (dbMode >= 5)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * A failed mode lookup leaves the mode at 0, so a version 9 server then counts as true.
	 */
	public static boolean isV9CM(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 9)
		{
			int dbMode = 0;
			try
			{
				dbMode = getDbMode(conn);
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, "isV9CM", e.getMessage()); //$NON-NLS-1$
				}
			}
			if (dbMode < 5)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	public static boolean isV9AndAbove(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion >= 9)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean isV10AndAbove(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion >= 10)
			return true;
		else
			return false;
	}

	/**
	 * Version exactly 10 with mode 5 or more; version 11 gives false here, whereas isV10NFMAbove
	 * accepts it.
	 */
	public static boolean isV10NFM(Connection conn) throws OSCSQLException
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 10)
		{
			int dbMode = getDbMode(conn);
			if (dbMode >= 5)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	/**
	 * As isV9CM for version 11: a failed mode lookup leaves 0 and the answer true.
	 */
	public static boolean isV11CM(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 11)
		{
			int dbMode = 0;
			try
			{
				dbMode = getDbMode(conn);
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, "isV11CM", e.getMessage()); //$NON-NLS-1$
				}
			}
			if (dbMode < 5)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}
	/**
	 * Only for connections registered with a z/OS ConnectionInfo: above 11 is true, 11 needs mode
	 * 5 or more, and everything else, unregistered connections included, is false.
	 */
	public static boolean isV11NFMAbove(Connection conn) throws OSCSQLException
	{
		boolean isDB2ZOS = isDB2ZOS(conn);
		
		if (isDB2ZOS) 
		{
			int dbVersion = getDBVersion(conn);
			if (dbVersion > 11) {
				return true;
			}
			else if (dbVersion == 11) 
			{
				int dbMode = getDbMode(conn);
				if (dbMode >= 5)
					return true;
				else
					return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Same test driven by a ConnectionInfo, reading version and mode from its shared connection,
	 * so no registration in connToConnInfo is needed.
	 */
	public static boolean isV11NFMAboveByConnectionInfo(ConnectionInfo connInfo) throws OSCSQLException
	{
		boolean isDB2ZOS = isDBZOS(connInfo);
		
		if (isDB2ZOS) 
		{
			int dbVersion = getDBVersion(connInfo.getSharedConnection());
			if (dbVersion > 11) {
				return true;
			}
			else if (dbVersion == 11) 
			{
				int dbMode = getDbMode(connInfo.getSharedConnection());
				if (dbMode >= 5)
					return true;
				else
					return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Version 11 or above regardless of mode or platform.
	 */
	public static boolean isV11Above(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion > 11) {
			return true;
		}
		if (dbVersion == 11) {
			return true;
		}
		return false;
	}
	
	/**
	 * Above 10 is true without reading the mode; 10 needs mode 5 or more.
	 */
	public static boolean isV10NFMAbove(Connection conn) throws OSCSQLException
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion > 10) {
			return true;
		}
		else if (dbVersion == 10) 
		{
			int dbMode = getDbMode(conn);
			if (dbMode >= 5)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}
	/**
	 * Version 10 counts for modes 0, 2 and 5 or more and not for 1, 3 or 4; "DSN10012" has mode 2
	 * and gives true. Any version above 10 is true.
	 */
	public static boolean isV10CM8Above(Connection conn) throws OSCSQLException
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion > 10) {
			return true;
		}
		else if (dbVersion == 10) 
		{
			int dbMode = getDbMode(conn);
			if (dbMode >= 5)
			{
				return true;
			}
			else if(dbMode == 2){
				return true;
			}
			else if(dbMode == 0){
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * True for registered z/OS connections below version 10, which includes -1 when the version
	 * string cannot be read.
	 */
	public static boolean isBeforeZV10(Connection conn) throws OSCSQLException
	{
		boolean isDB2ZOS = isDB2ZOS(conn);
		
		if (isDB2ZOS)
		{
			int dbVersion = getDBVersion(conn);
			if (dbVersion < 10) {
				return true;
			}
		}
		
		return false;
	}
	/**
	 * The mode starts at -1 so a failed lookup gives false; only mode 0 counts.
	 */
	public static boolean isV10CM8(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 10)
		{
			int dbMode = -1;
			try
			{
				dbMode = getDbMode(conn);
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, "isV10CM8", e.getMessage()); //$NON-NLS-1$
				}
			}
			if (dbMode == 0)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Only mode 2 counts; a failed lookup keeps -1 and gives false.
	 */
	public static boolean isV10CM9(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 10)
		{
			int dbMode = -1;
			try
			{
				dbMode = getDbMode(conn);
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, "isV10CM8", e.getMessage()); //$NON-NLS-1$
				}
			}
			if (dbMode == 2)
			{
				return true;
			}

			return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * For version 10 with mode below 5, runs statement 9 of the table manager executor with
	 * "SYSPACKSTMT" and "SYSIBM" and scans the returned NAME and COLTYPE values, storing 8 in
	 * v10CMHash when SEQNO is SMALLINT and 9 when it is INTEGER. Every failure is swallowed and
	 * leaves no entry.
	 */
	private static void getWhichModeofV10CM(Connection conn)
	{
		int dbVersion = getDBVersion(conn);
		if (dbVersion == 10)
		{
			try
			{
				int dbMode = getDbMode(conn);
				if (dbMode < 5)
				{
					StaticSQLExecutor staticSQLExecutor = null;
					try
					{
						staticSQLExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());

						ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
						String[] hostVars = { "SYSPACKSTMT", "SYSIBM" };

						ResultSet rs = staticSQLExecutor.executeQuery(9, pType, hostVars);

						while (rs.next())
						{
							String name = rs.getString("NAME").trim();

							// Stops at the first SEQNO row; any other column type stores nothing.
							if (name.equalsIgnoreCase("SEQNO"))
							{
								String temp = rs.getString("COLTYPE").trim();
								if (temp.equalsIgnoreCase("SMALLINT"))
								{
									v10CMHash.put(conn, 8);
								}
								else if (temp.equalsIgnoreCase("INTEGER"))
								{
									v10CMHash.put(conn, 9);
								}

								break;
							}
						}

						rs.close();

					}
					catch (ConnectionFailException e)
					{

					}
					catch (OSCSQLException e)
					{

					}
					catch (StaticSQLExecutorException e)
					{

					}
					catch (SQLException e)
					{

					}
					finally
					{
						if (staticSQLExecutor != null)
							SQLExecutorFactory.releaseSQLExecutor(staticSQLExecutor);
					}
				}
			}
			catch (OSCSQLException e)
			{

			}
		}

	}

	/**
	 * check if current connection is in dataSharing environment and DataSharing mode coexist (V8NFM and V9CM)
	 * 
	 * @param conn
	 * @return
	 */
	public static int isDataSharingCoexist(Connection conn)
	{
		// Returns 0 unless the server is version 8 with mode 5 or more; then statement 15 runs
		// with SYSIBM, SYSINDEXES and IX_EXTENSION_TYPE, and any row gives 1, no row 0. Those
		// answers are cached in coexists, while -1 for a failure is not cached, so the query is
		// retried on the next call.
		String methodName = "isDataSharingCoexist(Connection conn)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Begin to judge whether V8NFM and V9CM coexist or not."); //$NON-NLS-1$
		int ret = 0;
		if (getDBVersion(conn) != 8)
		{
			ret = 0;
		} else
		{		
			try
			{
				if (getDbMode(conn) < 5)
				{
					ret = 0;
				}
				else
				{
					if (coexists.containsKey(conn))
					{
						ret = coexists.get(conn);
					}
					else
					{
						StaticSQLExecutor staticSQLExecutor = null;
						try
						{
							staticSQLExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());
	
							ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
							String[] hostVars = { "SYSIBM", "SYSINDEXES", "IX_EXTENSION_TYPE" };
							ResultSet rs = staticSQLExecutor.executeQuery(15, pType, hostVars);
	
							if (rs.next())
							{
								ret = 1;
							} else
							{
								ret = 0;
							}
							coexists.put(conn, ret);
						} catch (ConnectionFailException e)
						{
							ret = -1;
						} catch (OSCSQLException e)
						{
							ret = -1;
						} catch (StaticSQLExecutorException e)
						{
							ret = -1;
						} catch (SQLException e)
						{
							ret = -1;
						} finally
						{
							if (staticSQLExecutor != null)
								SQLExecutorFactory.releaseSQLExecutor(staticSQLExecutor);
						}
					}
				}
			} catch (OSCSQLException e)
			{
				ret = -1;
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, new StringBuilder("Succeds to judge whether V8NFM and V9CM coexist or not. ret =").append(ret).toString()); //$NON-NLS-1$
		return ret;		
	}

	public static boolean isTraceEnabled()
	{
		return isTraceEnabled;
	}

	/**
	 * Does nothing when the value is unchanged; otherwise attaches or clears a JCC log writer on
	 * each registered DB2Connection. The log directory is created only in postBuildConnection, so
	 * opening a file here fails when it is missing, and that failure is only traced.
	 */
	public static synchronized void setTraceEnabled(boolean isTraceEnabled)
	{
		String methodName = "setTraceEnabled(boolean isTraceEnabled)"; //$NON-NLS-1$
		if (ConnectionFactory.isTraceEnabled == isTraceEnabled)
		{
			return;
		}

		ConnectionFactory.isTraceEnabled = isTraceEnabled;
		Collection connections = connToConnInfo.keySet();
		Iterator iter = connections.iterator();
		while (iter.hasNext())
		{

			Object connection = iter.next();
			if (isTraceEnabled == true && connection instanceof DB2Connection)
			{
				try
				{
					PrintWriter writer = new PrintWriter(new FileWriter(new StringBuilder(String.valueOf(DSOEConstants.LOG_PATH)).append(File.separator).append(jdbcLogTraceName).append("_").append(connection.toString()).append(".txt").toString(), true));
					((DB2Connection) connection).setJccLogWriter(writer);
				}
				catch (Exception e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Failed to enable JDBC trace."); //$NON-NLS-1$
				}
			}
			else if (connection instanceof DB2Connection)
			{
				try
				{
					PrintWriter writer = null;
					((DB2Connection) connection).setJccLogWriter(writer);
				}
				catch (Exception e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Failed to disable JDBC trace."); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * @param conn
	 * @param collIds
	 * @return
	 */
	public static boolean setPackagePath(Connection conn, String[] collIds)
	{
		// Joins the collection ids with ", " and runs SET CURRENT PACKAGE PATH: {"A","B"} gives
		// "SET CURRENT PACKAGE PATH = A, B". The ids go into the statement as given, and null or
		// empty input returns false without any SQL.
		String methodName = "setPackagePath(Connection conn, String[] collIds)"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to set the CURRENT PACKAGE PATH."); //$NON-NLS-1$

		if (collIds != null && collIds.length > 0)
		{
			String ids = "";
			for (int i = 0; i < collIds.length; i++)
			{
				if (i == 0)
					ids = new StringBuilder(ids).append(collIds[i]).toString();
				else
					ids = new StringBuilder(ids).append(", ").append(collIds[i]).toString();
			}
			DynamicSQLExecutor dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			dSQLExecutor.setSQLStatement(new StringBuilder("SET CURRENT PACKAGE PATH = ").append(ids).toString());
			try
			{
				dSQLExecutor.executeUpdate();
			}
			catch (DSOEException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, methodName, "Failed to SET CURRENT PACKAGE PATH."); //$NON-NLS-1$
				return false;
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
			}

			if (DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "Finshed to set the CURRENT PACKAGE PATH.");

			return true;
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Failed to SET CURRENT PACKAGE PATH.");
		return false;
	}

	/**
	 * Size of the available list of the connection's profile; 0 for unregistered connections or
	 * profiles without a list.
	 */
	public static int checkAvailablePoolSize(Connection conn)
	{
		int size = 0;
		IConnectionProfile profile = null;
		ConnectionInfo info = getConnectionInfo(conn);
		if (info != null)
			profile = info.getConnectionProfile();
		if (profile != null && availableConnectionPool.containsKey(profile))
		{
			LinkedList pool = (LinkedList) availableConnectionPool.get(profile);
			if (pool != null)
				size = pool.size();
		}

		return size;
	}

	/**
	 * Same for the using list.
	 */
	public static int checkUsingPoolSize(Connection conn)
	{
		int size = 0;
		IConnectionProfile profile = null;
		ConnectionInfo info = getConnectionInfo(conn);
		if (info != null)
			profile = info.getConnectionProfile();
		if (profile != null && usingConnectionPool.containsKey(profile))
		{
			LinkedList pool = (LinkedList) usingConnectionPool.get(profile);
			if (pool != null)
			{
				size = pool.size();
			}
		}

		return size;
	}

	/**
	 * get DB alias
	 * 
	 * @return
	 */
	public static String getDBAlias(Connection connection)
	{
		// The alias set by the private buildConnection wins; otherwise the registered
		// ConnectionInfo's name is used, and null when neither exists.
		if (connection == null)
		{
			return null;
		}
		if (connToAlias.containsKey(connection))
		{
			return (String) connToAlias.get(connection);
		}
		else
		{
			ConnectionInfo info = getConnectionInfo(connection);
			if (info == null)
			{
				return null;
			}
			return info.getName();
		}
	}

	/**
	 * Returns the higher DB2 version that coexists with the current DB2 version, or 0; cached per connection.
	 * 
	 * @param conn
	 * 
	 * @return
	 */
	public static int getCoexistDBVersion(Connection conn)
	{
		// Cached per connection, including 0 after a failed mode lookup. With mode 5 or more,
		// version 8 gives 10 when isCoexitWithV10 finds a row, else 9 when the IX_EXTENSION_TYPE
		// query does, else 0; version 9 gives 10 or 0; other versions give 0.
		String methodName = "getCoexistDBVersion()"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "begin to get the db2 version which is coexit with the current db2 version"); //$NON-NLS-1$
		
		int coexistDBVersion = 0;

		if (coexitHighDB2VerHash.containsKey(conn))
		{
			coexistDBVersion = coexitHighDB2VerHash.get(conn);
		}
		else
		{
			try
			{
				int dbMode = getDbMode(conn);
				if (dbMode >= 5)
				{
					int dbVersion = getDBVersion(conn);
					if (dbVersion == 8)
					{
						// v10 coexist
						if (isCoexitWithV10(conn))
						{
							coexistDBVersion = 10;
						}

						if (coexistDBVersion == 0)
						{
							// check v9
							StaticSQLExecutor staticSQLExecutor = null;
							try
							{
								staticSQLExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());

								ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
								String[] hostVars = { "SYSIBM", "SYSINDEXES", "IX_EXTENSION_TYPE" };
								ResultSet rs = staticSQLExecutor.executeQuery(15, pType, hostVars);

								if (rs.next())
								{
									coexistDBVersion = 9;
								}
								else
								{
									coexistDBVersion = 0;
								}
								rs.close();
							}
							catch (ConnectionFailException e)
							{
								coexistDBVersion = 0;
							}
							catch (OSCSQLException e)
							{
								coexistDBVersion = 0;
							}
							catch (StaticSQLExecutorException e)
							{
								coexistDBVersion = 0;
							}
							catch (SQLException e)
							{
								coexistDBVersion = 0;
							}
							finally
							{
								if (staticSQLExecutor != null)
									SQLExecutorFactory.releaseSQLExecutor(staticSQLExecutor);
							}
						}
					}

					if (dbVersion == 9)
					{
						if (isCoexitWithV10(conn))
						{
							coexistDBVersion = 10;
						}
					}
				}
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName,
							new StringBuilder("meet error when getting db2 mode. error code is ").append(e.getSqlCode()).append(", sql state")
									.append(e.getSqlState()).append(", error msg is ").append(e.getMessages()).toString());
				}
			}

			coexitHighDB2VerHash.put(conn, coexistDBVersion);
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, new StringBuilder("Succeds to get the db2 version which is coexit with the current db2 version. ret =").append(coexistDBVersion).toString()); //$NON-NLS-1$

		return coexistDBVersion;

	}

	/**
	 * Runs statement 15 with SYSIBM, SYSTABLESPACESTATS and HASHLASTUSED; any row gives true, no
	 * row or any failure false, and nothing is cached.
	 */
	private static boolean isV9NFMCoexitWithV10CM(Connection conn)
	{
		boolean ret = false;
		StaticSQLExecutor staticSQLExecutor = null;
		try
		{
			staticSQLExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());

			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVars = { "SYSIBM", "SYSTABLESPACESTATS", "HASHLASTUSED" };
			ResultSet rs = staticSQLExecutor.executeQuery(15, pType, hostVars);

			if (rs.next())
			{
				ret = true;
			}
			else
			{
				ret = false;
			}
			rs.close();
		}
		catch (ConnectionFailException e)
		{
			ret = false;
		}
		catch (OSCSQLException e)
		{
			ret = false;
		}
		catch (StaticSQLExecutorException e)
		{
			ret = false;
		}
		catch (SQLException e)
		{
			ret = false;
		}
		finally
		{
			if (staticSQLExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staticSQLExecutor);
		}

		return ret;
	}

	/**
	 * Same pattern with SYSIBM, SYSINDEXES and ROWID; getCoexistDBVersion relies on it for its
	 * answer 10.
	 */
	private static boolean isCoexitWithV10(Connection conn)
	{
		boolean ret = false;
		StaticSQLExecutor staticSQLExecutor = null;
		try
		{
			staticSQLExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());

			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVars = { "SYSIBM", "SYSINDEXES", "ROWID" };
			ResultSet rs = staticSQLExecutor.executeQuery(15, pType, hostVars);

			if (rs.next())
			{
				ret = true;
			}
			else
			{
				ret = false;
			}
			rs.close();
		}
		catch (ConnectionFailException e)
		{
			ret = false;
		}
		catch (OSCSQLException e)
		{
			ret = false;
		}
		catch (StaticSQLExecutorException e)
		{
			ret = false;
		}
		catch (SQLException e)
		{
			ret = false;
		}
		finally
		{
			if (staticSQLExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staticSQLExecutor);
		}

		return ret;
	}

	
	/**
	 * False only when DBUtil reports exactly V9_5, or V9_1FP7 or lower; otherwise true.
	 */
	public static boolean isSupportedVersion(Connection conn)
	{
		String methodName = "isSupportedVersion"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "begin to check whether this db2 version is supprted to run OQT"); //$NON-NLS-1$
		boolean ret = true;
		int dbrel = -1;
		if (DBUtil.isEqualToDB2LUWVersion(conn, DB2LUWVersion.V9_5)
				|| DBUtil.isLessEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_1FP7))
		{
			ret = false;
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, new StringBuilder("succed to check whether this db2 version is supprted to run OQT, db2Version is ").append(dbrel).append(", ret=").append(ret).toString()); //$NON-NLS-1$

		return ret;
	}
	

	/**
	 * Packs version, release and mode as version*1000 + release*10 + mode: "DSN11015" gives 11, 1
	 * and 5, so 11015. A mode of -1 from a failed lookup lowers the result by one.
	 */
	public static int getDBVerRelMod_int(Connection connection)
	{
		int version = getDBVer(connection);
		int release = getDBRel(connection);
		int mod = getDBMod(connection);

		int dbrel = version * 1000 + release * 10 + mod;

		return dbrel;
	}

	/**
	 * Returns the version part (characters 3 to 5) of the database product version string.
	 * 
	 * @param connection
	 * @return
	 */
	private static int getDBVer(Connection connection)
	{
		// Characters 3 and 4 of the product version: "DSN11015" gives 11, "SQL09075" gives 9; null
		// or empty gives 0.
		String vv = getDatabaseVersion(connection);

		if (vv != null && !vv.equals(""))
		{
			return new Integer(vv.substring(3, 5)).intValue();
		}
		return 0;
	}

	/**
	 * Public wrapper around getDbMode that returns -1 instead of throwing.
	 */
	public static int getDBMod(Connection connection)
	{
		int dbMode = -1;
		String methodName = "getDBMod(Connection connection)"; //$NON-NLS-1$
		try
		{
			dbMode = getDbMode(connection);
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failed to get the version of db."); //$NON-NLS-1$
		}
		return dbMode;
	}

	/**
	 * Characters 5 and 6 of the product version: "DSN11015" gives 1; null or empty gives 0.
	 */
	private static int getDBRel(Connection connection)
	{
		String rr = getDatabaseVersion(connection);

		if (rr != null && !rr.equals(""))
			return new Integer(rr.substring(5, 7)).intValue();
		return 0;
	}

	/**
	 * get the DB2 version information returned by getDatabaseProductVersion, or null.
	 * 
	 * @param connection
	 * @return
	 */

	private static String getDatabaseVersion(Connection connection)
	{
		// A SQLException is traced and also gives null, which getDBVer and getDBRel turn into 0.
		String methodName = "getDatabaseVersion(Connection connection)"; //$NON-NLS-1$
		String productVersion = null;
		try
		{
			if (connection == null)
				return null;
			productVersion = connection.getMetaData().getDatabaseProductVersion();
		}
		catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failes to get the Database Version."); //$NON-NLS-1$
		}
		return productVersion;
	}
	
    /**
     * Starts from "DB2", which stays when the connection is null or the metadata read fails; a
     * registered connection whose profile product is a Big SQL identifier reports "BigSQL" instead
     * of the driver's name.
     */
    public static String getDatabaseProductName(Connection conn)
    {
        String databaseProductName = "DB2"; //$NON-NLS-1$

        if (conn != null)
        {
            try
            {
                databaseProductName = conn.getMetaData().getDatabaseProductName();
            }
            catch (Exception e)
            {
            }   
            
    		ConnectionInfo connInfo = ConnectionFactory.getConnectionInfo(conn);
    		if(connInfo != null)
			{
				String dbtype = connInfo.getDatabaseDefinition().getProduct();
				if (DSOECommonUtil.isBigSQLIdentifier(dbtype)) 
				{
					databaseProductName = "BigSQL";
				}
			}
        }
        return databaseProductName;
    }
    
	/**
	 * Builds "DB2 v<major>.<minor>.<last character of the product version>", with "A" shown as 10
	 * and "B" as 11: major 11, minor 1 and "DSN11015" give "DB2 v11.1.5". Other capital letters
	 * are shown as they are, and a SQLException returns what was built so far, possibly empty.
	 */
	public static String getDBVersionString(Connection conn)
	{
		String methodName = "getDBVersionString"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "begin to get the database version string"); //$NON-NLS-1$
		String ret = "";

		try
		{
			// DB2 v9.7.0.5
			ret = new StringBuilder("DB2 v").append(conn.getMetaData().getDatabaseMajorVersion()).toString();
			ret = new StringBuilder(ret).append(".").append(conn.getMetaData().getDatabaseMinorVersion()).toString();

			String temp = conn.getMetaData().getDatabaseProductVersion();
			char mode = temp.charAt(temp.length() - 1);
			String dbmode_string = String.valueOf(mode);
			if (dbmode_string.matches("[A-Z]"))
			{
				if (dbmode_string.equals("A"))
				{
					dbmode_string = "10";
				}
				else if (dbmode_string.equals("B"))
				{
					dbmode_string = "11";
				}
				ret = new StringBuilder(ret).append(".").append(dbmode_string).toString();
			}
			else
			{
				ret = new StringBuilder(ret).append(".").append(mode).toString();
			}

		}
		catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, e.getMessage()); //$NON-NLS-1$
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, new StringBuilder("succed to  get the database version string, it is ").append(ret).toString()); //$NON-NLS-1$

		return ret;
	}

	/**
	 * Enables the backend threads that check the validity of the pooled connections.
	 */
	public static boolean enableCheckConnectionValidity(int interval)
	{
		// Turns checking on and sets the interval; when the interval changed, every running thread
		// is told to stop and a new one is started for its connection, then each pooled connection
		// without a thread gets one. It returns true in every case.
		String methodName = "enableCheckConnectionValidity()"; //$NON-NLS-1$

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, new StringBuilder("begin to enable the backend thread to check the validity of the connection, interval=").append(interval).toString());

		isCheckConnValid = true;
		int oldInterval = checkInterval;
		checkInterval = interval;
		if (usingConnToBackThread.size() > 0 && oldInterval != interval)
		{
			// A copy of the keys is iterated because the loop removes map entries and adds new
			// ones for the same connections.
			Connection[] connKeys = usingConnToBackThread.keySet().toArray(new Connection[usingConnToBackThread.size()]);
			for (int i = 0; i < connKeys.length; i++)
			{
				CheckThread curRunningThread = usingConnToBackThread.get(connKeys[i]);
				curRunningThread.setIsNeedCheck(false);
				usingConnToBackThread.remove(connKeys[i]);
				enableCheckConnectionValidity(connKeys[i]);
			}
		}

		// Connections in both lists are covered; closed and non-DB2 connections are skipped by the
		// per-connection method.
		if (usingConnectionPool.size() != 0)
		{
			for (Iterator usingPools = usingConnectionPool.values().iterator(); usingPools.hasNext();)
			{
				LinkedList usingPool = (LinkedList) usingPools.next();
				for (Iterator usingConns = usingPool.iterator(); usingConns.hasNext();)
				{
					Connection usingConn = (Connection) usingConns.next();
					if (!usingConnToBackThread.containsKey(usingConn))
					{
						enableCheckConnectionValidity(usingConn);
					}
				}
			}
		}
		else
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "no connection is in the using connection pool");
		}

		if (availableConnectionPool.size() != 0)
		{
			for (Iterator availablePools = availableConnectionPool.values().iterator(); availablePools.hasNext();)
			{
				LinkedList availablePool = (LinkedList) availablePools.next();
				for (Iterator usingConns = availablePool.iterator(); usingConns.hasNext();)
				{
					Connection usingConn = (Connection) usingConns.next();
					if (!usingConnToBackThread.containsKey(usingConn))
					{
						enableCheckConnectionValidity(usingConn);
					}
				}
			}
		}
		else
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "no connection is in the available connection pool");
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "succed to enable the backend thread to check the validity of the connection"); //$NON-NLS-1$ 

		return true;
	}

	/**
	 * Returns the ConnectionInfo of the profile's managed connection for the ConnectionInfo
	 * factory id, or null when there is none or its raw connection is another type.
	 */
	public static ConnectionInfo getConnInfo(IConnectionProfile profile)
	{
		IManagedConnection managedConn = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");

		if (managedConn != null)
		{
			IConnection conn = managedConn.getConnection();
			if (conn != null)
			{
				Object connObj = conn.getRawConnection();
				if (connObj instanceof ConnectionInfo)
				{

					return (ConnectionInfo) connObj;

				}
			}
		}

		return null;
	}

	/**
	 * Starts one named keep-alive thread for an open DB2Connection that has none yet; a closed
	 * connection or another driver's connection gets no thread, and a SQLException from isClosed
	 * is only traced.
	 */
	private static void enableCheckConnectionValidity(Connection usingConn)
	{
		String methodName = "enableCheckConnectionValidity(Connection usingConn)"; //$NON-NLS-1$
		if (!usingConnToBackThread.containsKey(usingConn))
		{
			try
			{
				if (usingConn.isClosed())
				{
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "the connection is closed. ???? romove ???"); //$NON-NLS-1$ 
				}
				else
				{
					if (usingConn instanceof DB2Connection)
					{
						CheckThread backThread = connFactory.new CheckThread(usingConn);
						try
						{
							// The name is QTCHKConn_ followed by the connection's hash code; a
							// SecurityException while naming still lets the thread start.
							String checkThreadName = new StringBuilder("QTCHKConn_").append(usingConn.hashCode()).toString();
							backThread.setName(checkThreadName);
							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, methodName, new StringBuilder("the back checking thread name is ").append(checkThreadName).toString());
						}
						catch (SecurityException e)
						{
							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, methodName, new StringBuilder("set thread name meet exception, message is ").append(e.getMessage()).toString());
						}
						backThread.start();
						// Recorded after start, so disabling or an interval change can find and
						// stop it.
						usingConnToBackThread.put(usingConn, backThread);
					}
					else
					{
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, "the connection is not a DB2Connection instance"); //$NON-NLS-1$ 
					}
				}
			}
			catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, methodName, new StringBuilder("fail to enable the backend checking thread for ").append(usingConn.hashCode()).toString()); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Stops all backend checking threads.
	 */
	public static boolean disableCheckConnectionValidity()
	{
		// Clears the flag and tells each thread to stop, removing entries through the iterator so
		// the map is not modified behind it. A thread exits at the top of its loop, so it may
		// still finish its current sleep of up to checkInterval seconds.
		String methodName = "disableCheckConnectionValidity()"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "begin to disable the backend thread to check the validity of the connection"); //$NON-NLS-1$ 
		isCheckConnValid = false;
		for (Iterator<Connection> conns = usingConnToBackThread.keySet().iterator(); conns.hasNext();)
		{
			Connection conn = conns.next();
			CheckThread thread = (CheckThread) usingConnToBackThread.get(conn);
			thread.setIsNeedCheck(false);

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, new StringBuilder("disable the backend checking thread for ").append(conn.hashCode()).toString()); //$NON-NLS-1$
		
			conns.remove();
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "succed to disable the backend thread to check the validity of the connection"); //$NON-NLS-1$ 

		return true;
	}

	/**
	 * Create a thread to check whether or not the connection is alive.
	 * 
	 */
	class CheckThread extends java.lang.Thread
	{
		/**
		 * Connection probed by this thread; isNeedCheck is read at the top of each pass and set
		 * false by the stop methods or when the connection is found closed.
		 */
		Connection conn;
		boolean isNeedCheck = true;

		public CheckThread(Connection conn)
		{
			this.conn = conn;
		}

		public void setIsNeedCheck(boolean isNeedCheck)
		{
			this.isNeedCheck = isNeedCheck;
		}

		/**
		 * Each pass stops if the connection is null or closed, otherwise runs a query that returns
		 * no rows just to keep the session active, then sleeps checkInterval seconds. Failures and
		 * interrupts are counted separately and traced only on counts 0, 20, 40 and so on, and
		 * neither ends the loop.
		 */
		public void run()
		{
			String methodName = "CheckThread.run()"; //$NON-NLS-1$
			int errorCount1 = 0;
			int errorCount2 = 0;
			while (isNeedCheck)
			{
				try
				{
					if (conn == null || conn.isClosed())
					{
						isNeedCheck = false;
					}
					else
					{
						Statement stmt = conn.createStatement();
						try
						{
							stmt.execute("SELECT 1 FROM SYSIBM.SYSDUMMY1 WHERE 0 = 1 WITH UR");
						}
						finally
						{
							stmt.close();
						}
					}
				}
				catch (Exception e)
				{
					if (errorCount1 % 20 == 0 && DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, methodName, methodName,
								new StringBuilder("conn.isDB2Alive() meet exception, e.getMessage() is ").append(e.getMessage()).toString());
					}
					errorCount1++;
				}

				try
				{
					// checkInterval is read on every pass, so a new interval applies after the
					// current sleep; 120 gives 120000 ms.
					Thread.sleep(checkInterval * 1000);
				}
				catch (InterruptedException ex)
				{
					if (errorCount2 % 20 == 0 && DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(ex, methodName, methodName, "sleep meet exception");
					}
					errorCount2++;
				}
			}
		}
	}

	/**
	 * Parses a DB2 JDBC url into its parts.
	 * 
	 * 
	 */
	public static class DB2ConnectionURLParser
	{
		private static final String CLIENT_AUTHETICATION_TEXT = "securityMechanism=4;";

		/**
		 * placeholder for the sub protocol from url (e.g., DB2)
		 */
		public String subprotocol;

		/**
		 * placeholder for host name from url (e.g., localhost)
		 */
		public String host;

		/**
		 * placeholder for host port from url (e.g., 50000)
		 */
		public String port;

		/**
		 * placeholder for database name from url
		 */
		public String databaseName;

		/**
		 * placeholder for url properties from url (e.g., "" or ":@datetimeParameterAsTimestamp=true" )
		 */
		public String urlProperties;

		/**
		 * Set to whether the text after the database's ':' contains "securityMechanism=4;", or to
		 * true when a ';'-separated option equals "securityMechanism=4"; otherwise it keeps its
		 * earlier value, null at first.
		 */
		public Object useClientAuthentication;

		/**
		 * placeholder for the ip version from url ("4" or "6")
		 */
		public String ipVersion;

		/**
		 * parse url into String array elements
		 * 
		 * @param url
		 * @return String[] elements = {null, subprotocol, hostname, port_number, databasename,
		 *         urlproperties, ip version}, or null for a null url or a failed parse
		 */
		public String[] parseURL(String url)
		{
			// A null URL returns null before tracing; any exception while parsing, such as a URL
			// without '/' after the host, also returns null.
			if (url == null)
				return null;
			if (DAConst.isTraceEnabled())
				DAConst.entryLogTrace("DB2ConnectionURLParser", "parseURL", "input url:\t" + url); //$NON-NLS-1$

			try
			{
				// Determine the sub-protocol.
				String remainingURL = url.substring(url.indexOf(':') + 1);
				subprotocol = remainingURL.substring(0, remainingURL.indexOf(':'));
				// Determine the hostname and port number.
				remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 3);
				host = remainingURL.substring(0, remainingURL.indexOf('/'));
				ipVersion = "4";

				// determine if an ipv6 address with port number is provided
				// jdbc:db2://[host]:port/database
				if (host.indexOf('[') > -1 && host.indexOf("]:") > -1)
				{
					// A bracketed host with a port, "[x]:446", gives host x, port "446" and ip
					// version "6".
					port = host.substring(host.indexOf("]:") + 2);
					host = host.substring(1, host.indexOf("]:"));

					ipVersion = "6";
				}
				else if (host.indexOf(':') > -1)
				{
					// ipv4 host:port
					port = host.substring(host.indexOf(':') + 1);
					host = host.substring(0, host.indexOf(':'));

				}

				remainingURL = remainingURL.substring(remainingURL.indexOf('/') + 1);

				// Determine the name of the database to be accessed.
				if (remainingURL.indexOf(':') > -1)
				{
					// With ':' after the database the rest is kept as urlProperties unfiltered;
					// with ';' or nothing after it, urlProperties is not assigned.
					databaseName = remainingURL.substring(0, remainingURL.indexOf(':'));
					remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 1);
					urlProperties = remainingURL;
					useClientAuthentication = urlProperties.indexOf(CLIENT_AUTHETICATION_TEXT) > -1;
				}
				else
				{
					if (remainingURL.indexOf(';') > -1)
					{
						databaseName = remainingURL.substring(0, remainingURL.indexOf(';'));
						remainingURL = remainingURL.substring(remainingURL.indexOf(';') + 1);
					}
					else
					{
						databaseName = remainingURL;
						remainingURL = "";
					}
				}

				String userOptionalParameters = "";
				String userParameter = "";
				if (remainingURL != null && remainingURL.length() > 0)
				{
					// Options are split on ';'; trace, message retrieval and securityMechanism=4
					// options are left out of the filtered list, and securityMechanism=4 sets
					// useClientAuthentication.
					StringTokenizer st = new StringTokenizer(remainingURL, ";");
					int tokenLength = st.countTokens();
					for (int i = 0; i < tokenLength; i++)
					{
						userParameter = st.nextToken();
						if (userParameter != null && userParameter.length() > 0)
						{
							// trace, message and client authentication options are filtered out
							if (!userParameter.startsWith("retrieveMessagesFromServerOnGetMessage") && !userParameter.equals("securityMechanism=4") && !userParameter.startsWith("traceFile") && !userParameter.startsWith("traceFileAppend")
									&& !userParameter.startsWith("traceLevel") && !userParameter.startsWith("traceDirectory"))
							{
								userOptionalParameters = userOptionalParameters + userParameter + ";";
							}
							if (userParameter.equals("securityMechanism=4"))
								useClientAuthentication = true;
						}
					}

				}

			}
			catch (Exception e)
			{
				// The url is invalid.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, "DB2ConnectionURLParser", "parseURL", "fail parse url exception"); //$NON-NLS-1$
				return null;
			}
			// Element 0 is null and elements 1 to 6 are the fields, so a field not touched by this
			// parse carries its previous value into the result.
			String[] elements = new String[7];
			elements[0] = null;
			elements[1] = subprotocol;
			elements[2] = host;
			elements[3] = port;
			elements[4] = databaseName;
			elements[5] = urlProperties;
			elements[6] = ipVersion;

			return elements;
		}
	}

	/**
	 * True only for connections built by the type 2 fallback.
	 */
	public static boolean isType2Connection(Connection conn)
	{
		boolean ret = false;

		if (type2Conns != null)
		{
			ret = type2Conns.contains(conn);
		}

		return ret;
	}
	
	/**
	 * Probes CURRENT QUERY ACCELERATION with a query: success means supported and any
	 * DSOEException means not. The answer is cached per connection under QUERY_ACCELERATION.
	 */
	public static boolean isQueryAccelerationSupported(Connection conn) {
		if (connAttrsHash == null) {
			connAttrsHash = new HashMap<Connection, HashMap<String, Boolean>>();
		}

		if ((connAttrsHash.containsKey(conn)) && (connAttrsHash.get(conn).get(QUERY_ACCELERATION) != null)) {
			return ((Boolean) ((HashMap) connAttrsHash.get(conn)).get(QUERY_ACCELERATION)).booleanValue();
		}
		HashMap attrsHash = new HashMap();
		DynamicSQLExecutor dSQLExecutor = null;
		boolean isSupported = false;
		try {
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			dSQLExecutor.setSQLStatement("SELECT CURRENT QUERY ACCELERATION FROM SYSIBM.SYSDUMMY1 WITH UR");
			dSQLExecutor.executeQuery();

			isSupported = true;
		} catch (DSOEException e) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, "isQueryAccelerationSupported",
						new StringBuilder().append("QUERY ACCELERATION isn't supported, message:").append(e.getLocalizedMessage()).toString());
			}

		} finally {
			if (dSQLExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
			}
		}
		attrsHash.put(QUERY_ACCELERATION, Boolean.valueOf(isSupported));
		connAttrsHash.put(conn, attrsHash);

		return isSupported;
	}
	
	/**
	 * Same probe for CURRENT GET_ACCEL_ARCHIVE, cached under GET_ACCEL_ARCHIVE.
	 */
	public static boolean isQueryAcceACCEL_ARCHIVESupported(Connection conn) {
		if (connAttrsHash == null) {
			connAttrsHash = new HashMap<Connection, HashMap<String, Boolean>>();
		}

		if ((connAttrsHash.containsKey(conn)) && (connAttrsHash.get(conn).get(GET_ACCEL_ARCHIVE) != null)) {
			return ((Boolean) ((HashMap) connAttrsHash.get(conn)).get(GET_ACCEL_ARCHIVE)).booleanValue();
		}
		HashMap attrsHash = new HashMap();
		DynamicSQLExecutor dSQLExecutor = null;
		boolean isSupported = false;
		try {
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			dSQLExecutor.setSQLStatement("SELECT CURRENT GET_ACCEL_ARCHIVE FROM SYSIBM.SYSDUMMY1 WITH UR");
			dSQLExecutor.executeQuery();

			isSupported = true;
		} catch (DSOEException e) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, "isQueryAccelerationSupported",
						new StringBuilder().append("QUERY ACCELERATION isn't supported, message:").append(e.getLocalizedMessage()).toString());
			}

		} finally {
			if (dSQLExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
			}
		}
		attrsHash.put(GET_ACCEL_ARCHIVE, Boolean.valueOf(isSupported));
		connAttrsHash.put(conn, attrsHash);

		return isSupported;
	}

	
	
	/**
	 * Method savedSQLIDValue.
	 * @param conn
	 * @param sqlidValue
	 */
	public static void savedSQLIDValue(Connection conn, String sqlidValue){
		// Stores the value as both SQLID and schema, so restoreSQLIDAndSchema sees equal values
		// unless savedSCHEMAValue records a different schema later.
		connCurSQLIDHash.put(conn, sqlidValue);
	    connCurSCHEMAHash.put(conn, sqlidValue);
	}

	/**
	 * Method savedSCHEMAValue.
	 * @param conn
	 */
	public static void savedSCHEMAValue(Connection conn, String schemaValue){		
		// Records only the schema; with no SQLID recorded, restoreSQLIDAndSchema restores the
		// schema alone.
		connCurSCHEMAHash.put(conn, schemaValue);
	}
	
	/**
	 * 
	 * Method restoreSQLIDAndSchema.
	 */
	public static void restoreSQLIDAndSchema(Connection conn){		
		// Three cases: only a schema recorded sets CURRENT SCHEMA; equal SQLID and schema set only
		// CURRENT SQLID; different values set SQLID and then the schema, since setting SQLID
		// changes the schema. Values go into the statement text as stored, a commit follows when
		// auto-commit is off, failures are only traced, and the recorded values stay for later
		// calls.
		boolean hasSetSchema = connCurSCHEMAHash.containsKey(conn);
		boolean hasSetSqlid = connCurSQLIDHash.containsKey(conn);
		
		if(!hasSetSqlid && hasSetSchema){
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			String query = new StringBuilder("SET CURRENT SCHEMA = ").append(connCurSCHEMAHash.get(conn)).toString();
			try{
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();					
				if (!conn.getAutoCommit())
				{
					conn.commit();
				}
			}catch(SQLException e){
				if (DAConst.isTraceEnabled())
		            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", ""); 
			}catch(OSCSQLException e){
				if (DAConst.isTraceEnabled())
		            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", ""); 
			}catch(ConnectionFailException e){
				if (DAConst.isTraceEnabled())
		            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", ""); 
			}finally{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}			
		}
		
		if(hasSetSqlid){
			// A recorded SQLID implies a recorded schema, since savedSQLIDValue writes both, so
			// this get does not return null.
			if(connCurSCHEMAHash.get(conn).equals(connCurSQLIDHash.get(conn))){
				DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				String query = new StringBuilder("SET CURRENT SQLID = ").append(connCurSQLIDHash.get(conn)).toString();
				try{
					sqlExecutor.setSQLStatement(query);
					sqlExecutor.executeUpdate();
					if (!conn.getAutoCommit())
					{
						conn.commit();
					}
				}catch(SQLException e){
					if (DAConst.isTraceEnabled())
			            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", "");
				}catch(OSCSQLException e){
					if (DAConst.isTraceEnabled())
			            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", "");
				}catch(ConnectionFailException e){
					if (DAConst.isTraceEnabled())
			            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", "");
				}finally{
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}else{ // setting SQLID also changes the schema, so the schema is restored afterwards
				String oldSchema = connCurSCHEMAHash.get(conn);
				
				DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				String query = new StringBuilder("SET CURRENT SQLID = ").append(connCurSQLIDHash.get(conn)).toString();
				try{
					sqlExecutor.setSQLStatement(query);
					sqlExecutor.executeUpdate();
					
					query = new StringBuilder("SET CURRENT SCHEMA = ").append(oldSchema).toString();
					sqlExecutor.setSQLStatement(query);
					sqlExecutor.executeUpdate();

					if (!conn.getAutoCommit())
					{
						conn.commit();
					}
				}catch(SQLException e){
					if (DAConst.isTraceEnabled())
			            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", "");
				}catch(OSCSQLException e){
					if (DAConst.isTraceEnabled())
			            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", "");
				}catch(ConnectionFailException e){
					if (DAConst.isTraceEnabled())
			            DAConst.exceptionTraceOnly(e, className, "restoreSQLIDAndSchema", "");
				}finally{
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}				
		}
	}
	
	/**
	 * Queries CURRENT MEMBER once per connection and caches the trimmed value; failures are
	 * traced, rethrown and not cached.
	 */
	public static String getCurrentMember(Connection conn) throws SQLException, ConnectionFailException, OSCSQLException{
		String currentMemberProp = connCurMEMBERHash.get(conn);
		if(currentMemberProp == null){
			//find out
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try{
				sqlExecutor.setSQLStatement("SELECT CURRENT MEMBER FROM SYSIBM.SYSDUMMY1 WITH UR");
				ResultSet rs = sqlExecutor.executeQuery();
				rs.next();
				currentMemberProp = rs.getString(1).trim();
				rs.close();				
				connCurMEMBERHash.put(conn, currentMemberProp);
			}catch(SQLException e){
				if (DAConst.isTraceEnabled())
		            DAConst.exceptionTraceOnly(e, className, "getCurrentMember", "");
				throw e;
			}catch(OSCSQLException e){
				if (DAConst.isTraceEnabled())
		            DAConst.exceptionTraceOnly(e, className, "getCurrentMember", "");
				throw e;
			}catch(ConnectionFailException e){
				if (DAConst.isTraceEnabled())
		            DAConst.exceptionTraceOnly(e, className, "getCurrentMember", "");
				throw e;
			}finally{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		return currentMemberProp;
	}
	
    /**
     * Probes with a query that returns no rows; success is cached as true in the connection's
     * property bag, and a failure is traced and rethrown without caching, so the next call probes
     * again. The method returns true or throws.
     */
    public static boolean isJDBCPackageBound(Connection conn) throws OSCSQLException, ConnectionFailException {
        Properties connProperties = null;
        ConnectionInfo connInfo = getConnectionInfo(conn);
        if (connInfo == null) {
            connProperties = (Properties) connPropertiesHash.get(conn);
        } else {
            connProperties = (Properties) connPropertiesHash.get(connInfo);
        }

        if (connProperties == null) {
            connProperties = new Properties();
            if (connInfo == null)
                connPropertiesHash.put(conn, connProperties);
            else
                connPropertiesHash.put(connInfo, connProperties);
        }

        Boolean isJDBCPackageBound = (Boolean) connProperties.get("isJDBCPackageBound");
        if (isJDBCPackageBound == null) {
            DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            try {
                sqlExecutor.setSQLStatement("SELECT 1 FROM SYSIBM.SYSDUMMY1 WHERE 0 = 1 WITH UR");
                sqlExecutor.executeQuery();
                isJDBCPackageBound = true;
                connProperties.put("isJDBCPackageBound", isJDBCPackageBound);
            } catch (OSCSQLException e) {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(e, className, "isJDBCPackageBound", "");
                throw e;
            } catch (ConnectionFailException e) {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(e, className, "isJDBCPackageBound", "");
                throw e;
            } finally {
                SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
            }
        }
        
        return isJDBCPackageBound;
    }
    /**
     * Profile name to application compatibility value; only "V10R1" answers are stored.
     */
    private static Map<String, String> appCompZparamCache = new Hashtable<String, String>();

	// a V10R1 application compatibility value is cached per profile name
	public static boolean isV11NFMCompWithV10R1(Connection conn)
	{
		// Applies only to version 11 with mode 5 or more. A cached V10R1 for the profile returns
		// true without a query; otherwise CURRENT APPLICATION COMPATIBILITY is read, compared
		// ignoring case and stored only when it is V10R1, so other answers are queried again each
		// call. Failures give false.
		boolean isV11NFMCompWithV10R1 = false;
		int version = getDBVersion(conn);
		int mode = getDBMod(conn);
		if (version == 11 && mode >= 5)
		{
			String profileName = null;
			ConnectionInfo connInfo = getConnectionInfo(conn);
			if (connInfo != null)
			{
				IConnectionProfile connProfile = connInfo.getConnectionProfile();
				if (connProfile != null)
				{
					profileName = connProfile.getName();
					if (profileName != null)
					{
						String cacheValue = appCompZparamCache.get(profileName);
						if (cacheValue != null)
						{
							return V10R1.equalsIgnoreCase(cacheValue);
						}
					}
				}
			}
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{		
				sqlExecutor.setSQLStatement("SELECT CURRENT APPLICATION COMPATIBILITY FROM SYSIBM.SYSDUMMY1 WITH UR");
			    ResultSet rs = sqlExecutor.executeQuery();
				rs.next();
				String value = rs.getString(1);
				if (value.equalsIgnoreCase(V10R1))
				{
					isV11NFMCompWithV10R1 = true;
					if (profileName != null)
				    {
						appCompZparamCache.put(profileName, value);
				    }
				}
			}
			catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, "isV11NFMCompWithV10R1()", "");
			}
			catch (ConnectionFailException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, "isV11NFMCompWithV10R1()", "");
			}
			catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, "isV11NFMCompWithV10R1()", "");
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		return isV11NFMCompWithV10R1;
	}
	
	public static final String DB2_ZOS_NAME = "DB2 for z/OS";
	public static final String DB2_LUW_NAME = "DB2 for Linux, Unix and Windows";
	public static final String DB2_IDS_NAME = "Informix Dynamic Server"; 
	public static final String DB2_BIGSQL_NAME = "Big SQL";
	public static final String UNKNOWN ="Unknown";

	public static final String PLATFROM_LUW = "db2luw";
	public static final String PLATFROM_ZOS = "db2zos";
	public static final String PLATFROM_BIG_SQL = "bigsql";
	
	/**
	 * Translates DatabaseProductVersion from the DB2 driver into the "user friendly" product string.
	 * 
	 * @param productName
	 *            the product name, e.g., "DB2/NT"
	 * @param version
	 *            the product version, e.g. "SQL10010"
	 * @return a display string
	 */
	public static String getDatabaseProductVersion(String productName, String version)
	{
		// Picks the text by product name: z/OS names use resource message "40000004" for mode 5 or
		// more and "40000005" otherwise, with the major version as argument; LUW names use
		// "40000006" with version and fixpack; a Throwable leaves "". The LUW test comes before
		// the Big SQL one, so a name starting with "DB2/" never reaches it.
		String result = "";

		if (isDB2ZOS(productName))
		{
			try
			{
				result = ResourceReader.getResource(new OSCMessage((getDB2ZOSMode(version) >= 5) ? "40000004" : "40000005", new String[] { String.valueOf(getDB2Version(version)) }));
			}
			catch (Throwable e)
			{
				// no text found, the result stays empty
			}
		}
		else if (isDB2LUW(productName, null))
		{
			try
			{
				result = ResourceReader.getResource(new OSCMessage("40000006", new String[] { getDB2LUWVersion(version), getFixPackID(version) }));
			}
			catch (Throwable e)
			{
				// no text found, the result stays empty
			}
		}
		else if (isBigSQL(productName)){
			
			// Big SQL versions are parsed like LUW ones: "SQL10060" gives "10.6", at least 10.59,
			// while "SQL10050" gives "10.5" and Unknown; an unparseable result keeps 10.0 and also
			// gives Unknown.
			String parsedVer = getDB2LUWVersion(version);
			double dVer = 10.0;

        		try { 
        			dVer = Double.parseDouble(parsedVer);
        			} catch(Exception e) {};
    			if(dVer >= 10.59)
    				return "Big SQL 3.0"; 
    			else
    				return UNKNOWN;
		}
		else
		{
			// else return the raw version/mod string
			return version;
		}

		return result;
	}

	/**
	 * Parses everything from character 7 on: "DSN11015" gives 5.
	 */
	public static int getDB2ZOSMode(String version)
	{
		return new Integer(version.substring(7)).intValue();
	}

	/**
	 * Finds the major version as getDB2Version does, then reads the next two digits as the minor
	 * part with a leading zero dropped: "SQL09075" gives "9.7", "SQL11010" gives "11.1",
	 * "SQL10050" gives "10.5". When no version is found the result is "".
	 */
	public static String getDB2LUWVersion(String str)
	{
		int version = -1;
		char[] chars = str.toCharArray();
		int i;
		for (i = 0; i < chars.length; i++)
		{
			if (Character.isDigit(chars[i]) && chars[i] != '0')
			{
				if (chars[i] == '9')
				{
					version = 9;
					break;
				}
				else if (chars[i] == '8')
				{
					version = 8;
					break;
				}
				else if (chars[i] == '7')
				{
					version = 7;
					break;
				}
				else if (chars[i] == '1')
				{
					// check the next digit
					if (Character.isDigit(chars[i + 1]))
					{
						String v = new String(new char[] { chars[i], chars[i + 1] });
						version = Integer.parseInt(v);
						// i moves to the second version digit so the minor digits are read right
						// after it.
						i++;
						break;
					}
				}
			}
		}

		int decimal = -1;
		if (((i + 2) < chars.length) && Character.isDigit(chars[i + 1]) && Character.isDigit(chars[i + 2]))
		{
			if (chars[i + 1] != '0')
			{
				String d = new String(new char[] { chars[i + 1], chars[i + 2] });
				decimal = Integer.parseInt(d);
			}
			else
			{
				decimal = Integer.parseInt(String.valueOf(chars[i + 2]));
			}
		}

		String result = "";
		if (version != -1)
			result += version;
		if (decimal != -1)
			result += "." + decimal;

		return result;
	}
	
	/**
	 * get major version of DB2 (e.g., V9, V10) from the product version string.
	 * 
	 * @param version
	 * @return
	 */
	public static int getDB2Version(String version)
	{
		// String form of getDBVersion's scan: "DSN10015" gives 10, "SQL09075" gives 9.
		int retValue = -1;
		char[] chars = version.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			if (Character.isDigit(chars[i]) && chars[i] != '0')
			{
				if (chars[i] == '9')
				{
					retValue = 9;
					break;
				}
				else if (chars[i] == '8')
				{
					retValue = 8;
					break;
				}
				else if (chars[i] == '7')
				{
					retValue = 7;
					break;
				}
				else if (chars[i] == '1')
				{
					// check the next digit
					if (Character.isDigit(chars[i + 1]))
					{
						String v = new String(new char[] { chars[i], chars[i + 1] });
						retValue = Integer.parseInt(v);
						break;
					}
				}
			}
		}

		return retValue;
	}

	/**
	 * Looks up characters 7 onward in DBUtil.db2LuwFp; a suffix missing from the map fails on
	 * unboxing with NullPointerException, which getDatabaseProductVersion's Throwable catch
	 * absorbs.
	 */
	public static int getDB2LUWFP(String version)
	{
		String modstr = version.substring(7);
		Integer modNumber = DBUtil.db2LuwFp.get(modstr);
		
		return modNumber;		
	}
	
	/**
	 * Fixpack 0 is shown as "-".
	 */
	private static String getFixPackID(String version)
	{
		int fp = getDB2LUWFP(version);
		
		if (fp == 0)
			return "-";
		
		return String.valueOf(fp);
	}
	
	private static boolean isBigSQL(String type) {
		return DSOECommonUtil.isBigSQLIdentifier(type);
	}
	/**
	 * Requires the "DB2/" prefix; a non-null minVersion is compared with the product name as plain
	 * strings, so "DB2/NT" passes against "DB2/AIX" because 'N' sorts after 'A'.
	 */
	public static boolean isDB2LUW(String dbProductName, String minVersion)
	{
		if (!dbProductName.startsWith("DB2/"))
			return false;
		
		if (minVersion != null && dbProductName.compareTo(minVersion) < 0)
			return false;

		return true;
	}

    /**
	 * Checks if a DataBase is DB2 for z/OS
	 * 
	 * @param dbProductName
	 *            the product name to check for DB2 z/OS
	 * @return true if the version is that of DB2 for z/OS, false otherwise
	 */
    public static boolean isDB2ZOS(String dbProductName)
	{
        // z/OS names start with "DB2" but not "DB2/": "DB2" gives true, "DB2/NT" false.
        if (dbProductName.startsWith("DB2") && !dbProductName.startsWith("DB2/"))
			return true;

		return false;
	}
    
    /**
     * Checks whether a DB2 z/OS server (V10 NFM or above) has the PTF level needed for the new cache table format.
     * The result is cached per connection info.
     * 
     * @param conn
     *            conn to get detect the DB2 z/OS server
     */
    public static boolean canCrtNewCacheTabOnV10NFM(Connection conn)
    {
    	// Cached per registered ConnectionInfo under CAN_CREATE_NEW_CACHE_TAB_ONV10NFM;
    	// unregistered or null connections get false without caching. For z/OS at version 10 with
    	// mode 5 or more, SYSPROC.GET_SYSTEM_INFO is called and its sixth parameter is scanned by
    	// detectPTFLevel; other servers store false.
    	boolean ret = false;
    	
    	if(conn != null)
    	{
	    	ConnectionInfo connInfo = connToConnInfo.get(conn);
	    	if(connInfo != null)
	    	{
	    		Properties prop = (Properties) connPropertiesHash.get(connInfo);
	    		if (prop == null)
	    		{
	    			prop = new Properties();
	    			connPropertiesHash.put(connInfo, prop);
	    		}
	    		
	    		String CAN_CREATE_NEW_CACHE_TAB_ONV10NFM = "CAN_CREATE_NEW_CACHE_TAB_ONV10NFM";
	    		if(prop.containsKey(CAN_CREATE_NEW_CACHE_TAB_ONV10NFM))
	    		{
	    			ret = (Boolean) prop.get(CAN_CREATE_NEW_CACHE_TAB_ONV10NFM);
	    		}
	    		else
	    		{
					try
					{
						if (isDB2ZOS(conn) && isV10NFMAbove(conn))
						{
							String methodName = "canCrtNewFormatCacheTabOnV10NFM()"; //$NON-NLS-1$
							CallableStatement stmt = null;
							try
							{
								stmt = conn.prepareCall("call SYSPROC.GET_SYSTEM_INFO(?, ?, ?, ?, ?, ?, ?)");
								stmt.setInt(1, 1);
								stmt.setInt(2, 0);
								stmt.setString(3, "en_US");
								stmt.setNull(4, Types.BLOB);
								stmt.setNull(5, Types.BLOB);
								stmt.registerOutParameter(6, Types.BLOB);// output
								stmt.registerOutParameter(7, Types.BLOB);
								stmt.execute();
								// Any failure of the call or the scan is traced and leaves false,
								// which is still cached below; only an OSCSQLException from the
								// version checks skips the cache.
								ret = detectPTFLevel(stmt.getBlob(6), getDBVersion(conn));
							}
							catch (SQLException e)
							{
								if (DAConst.isTraceEnabled())
									DAConst.exceptionTraceOnly(e, className, methodName, e.getMessage());
							}
							catch (IOException e)
							{
								if (DAConst.isTraceEnabled())
									DAConst.exceptionTraceOnly(e, className, methodName, e.getMessage());
							}
							catch (Throwable e)
							{
								if (DAConst.isTraceEnabled())
									DAConst.exceptionTraceOnly(e, className, methodName, e.getMessage());

							}
							finally
							{
								try
								{
									if (stmt != null)
										stmt.close();
								}
								catch (SQLException e)
								{
								}
							}
						}

						prop.put(CAN_CREATE_NEW_CACHE_TAB_ONV10NFM, ret);
					}
					catch (OSCSQLException e)
					{
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, "", e.getMessage());
					}
	    		}
	    	}    		
    	}
    	
    	return ret;
    }
    
	/**
	 * Scans the system information blob for module DSNXOD12 and checks whether its PTF level is at least the
	 * level required for the given DB2 version.
	 */
	private static boolean detectPTFLevel(Blob blob, int dbVersion) throws SQLException, IOException
	{
		// The required level is 24359 for version 10 and 28976 above 10; a lower version keeps -1,
		// so any parsed level passes. The blob is read in chunks of up to 1000 bytes, each
		// converted with HexToAscii.convertByteArray, and DSNXOD12 is searched in the previous
		// chunk joined with the current one, so a name split across two chunks is still found.
		boolean ret = false;
		if (blob != null)
		{
			int detectPTFLevel = -1;
			if (dbVersion == 10)
			{
				detectPTFLevel = 24359;
			}
			else if (dbVersion >= 10)
			{
				detectPTFLevel = 28976;
			}

			String ptfLevel = "";
			InputStream is = blob.getBinaryStream();

			String previous1kContent = "";
			String cur1kContent = "";
			StringBuffer possibleContent = new StringBuffer();
			byte[] byteArray = new byte[1000];

			boolean isModuelInPrevious1kContent = false;
			int readCount;
			while ((readCount = is.read(byteArray)) != -1)
			{
				cur1kContent = HexToAscii.convertByteArray(Arrays.copyOf(byteArray, readCount));
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, "detectBlob", cur1kContent);
				// Once a chunk contained the module, the next pass joins it with the following
				// chunk so the PTF level text after the name can be read even when it starts in
				// that next chunk.
				if (isModuelInPrevious1kContent)
				{
					possibleContent.delete(0, possibleContent.length());
					possibleContent.append(previous1kContent);
					possibleContent.append(cur1kContent);

					if (possibleContent.indexOf("DSNXOD12") != -1)
					{
						ptfLevel = findPTFLevel(possibleContent, "DSNXOD12");
						ret = isPTFLevelGreaterEqualThan(ptfLevel, detectPTFLevel);
						break;
					}
				}
				if (cur1kContent.indexOf("DSNXOD12") != -1)
				{
					isModuelInPrevious1kContent = true;
				}
				else
				{
					possibleContent.delete(0, possibleContent.length());
					possibleContent.append(previous1kContent);
					possibleContent.append(cur1kContent);

					if (possibleContent.indexOf("DSNXOD12") != -1)
					{
						ptfLevel = findPTFLevel(possibleContent, "DSNXOD12");
						ret = isPTFLevelGreaterEqualThan(ptfLevel, detectPTFLevel);
						break;
					}
				}
				previous1kContent = cur1kContent;
			}

			// When the module sits in the last chunk there is no following chunk, so that chunk
			// alone is searched.
			if (!ret)
			{
				if (cur1kContent.indexOf("DSNXOD12") != -1)
				{
					ptfLevel = findPTFLevel(new StringBuffer(cur1kContent), "DSNXOD12");
					ret = isPTFLevelGreaterEqualThan(ptfLevel, detectPTFLevel);
				}
				
			}
		}
		return ret;
	}

	/**
	 * Takes the text between "<key>Value</key><string>" and "</string>" found after the first "PTF
	 * Level" that follows the module name: "DSNXOD12...PTF
	 * Level...<key>Value</key><string>XY24400</string>" gives "XY24400".
	 */
	private static String findPTFLevel(StringBuffer content, String detectModule)
	{
		String ptfLevel = "";
		// begin again from this module
		int modelPos = content.indexOf(detectModule);
		int ptfLevelTagPos = content.indexOf("PTF Level", modelPos);

		int ptfLevelBeginPos = content.indexOf("<key>Value</key><string>", ptfLevelTagPos);
		int ptfLevelEndPos = content.indexOf("</string>", ptfLevelBeginPos);

		ptfLevel = content.substring(ptfLevelBeginPos + "<key>Value</key><string>".length(), ptfLevelEndPos);

		return ptfLevel;
	}

	/**
	 * Drops the first two characters and compares the rest as a number: "XY24400" gives 24400,
	 * which meets 24359 but not 28976.
	 */
	private static boolean isPTFLevelGreaterEqualThan(String ptfLevel, int detectPTFNumber)
	{
		int ptfLevelint = Integer.valueOf(ptfLevel.substring(2)).intValue();
		if (ptfLevelint >= detectPTFNumber)
		{
			return true;
		}
		return false;
	}


}
