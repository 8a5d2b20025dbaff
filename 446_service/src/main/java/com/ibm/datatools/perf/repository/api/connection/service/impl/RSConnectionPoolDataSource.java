package com.ibm.datatools.perf.repository.api.connection.service.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.db2.jcc.DB2SimpleDataSource;
import com.ibm.db2pm.common.sql.DB2JdbcWorkaround;
import com.ibm.db2pm.common.sql.JDBCDriverManager;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;

/**
 * This class implements the {@link ConnectionPoolDataSource} interface and represents a connection pool for DB2
 * connections.
 */
@SuppressWarnings(value = "unchecked")
public class RSConnectionPoolDataSource implements ConnectionPoolDataSource, DataSource, ConnectionEventListener
{
   private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5724-Y94\n Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
         "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp."; //$NON-NLS-1$

   /**
    * The tracer is per instance, and TRACE_LEVEL gates every debug trace in this class except the
    * few that are written unconditionally.
    */
   private final IRsApiTracer TRACER = RsApiTracer.getTracer(RSConnectionPoolDataSource.class);
   private final IRsApiTracer.TraceLevel TRACE_LEVEL = IRsApiTracer.TraceLevel.DEBUG;
   /**
    * This caps the idle connections held across all user names combined, not per user. Connections
    * that are handed out are not counted.
    */
   private final int MAX_POOLED_CONNECTIONS = 7;

   // primary non-statics
   private final Map<String, Set<RSPooledConnection>> pooledConnections = new HashMap<String, Set<RSPooledConnection>>();
   /**
    * The password that last opened a physical connection for each user name.
    */
   private final Map<String, String> acceptedPasswords = new HashMap<String, String>();
   /**
    * All physical connections come from this single driver data source. Only the user name and
    * password vary per request.
    */
   private final DB2SimpleDataSource dataSource;
   /**
    * The password is kept here as well, so that getPassword() can return it without reading it
    * back from the driver data source.
    */
   private final String passwd;

   /**
    * Creates an instance.
    * 
    * @param serverName
    *           The server name, used in the JDBC connection URL. May be <code>null</code>.
    * @param databaseName
    *           The database name, used in the JDBC connection URL. Must not be <code>null</code>.
    * @param portNumber
    *           The port number, used in the JDBC connection URL. If this parameter and the server name are not <code>null</code>, then the user name and password
    *           parameter must not be <code>null</code> and the {@link DB2BaseDataSource#setDriverType(int)} value is set to 4 (type 4 connection).
    * @param userName
    *           The user name to use for the connection. May be <code>null</code>.
    * @param password
    *           The password of the user to use for the connection. May be <code>null</code>.
    * @throws IllegalArgumentException
    *            Either the provided database name was <code>null</code> or the provided parameters did not yield a valid JDBC
    *            driver type. See {@link RSConnectionServiceUtils#isType4ConnectionPossible(String, String, Integer, String, String)}
    *            for information about driver types.
    */
   public RSConnectionPoolDataSource(String serverName, String databaseName, Integer portNumber, String userName, String password)
   {
      // The input is validated before any driver setting is applied, so an inconsistent set of
      // arguments throws before a data source exists.
      RSConnectionServiceUtils.checkConnectionInformation(serverName, databaseName, portNumber, userName, password);

      this.dataSource = new DB2SimpleDataSource();
      // This lets the driver retry with another security mechanism when the first one is rejected.
      this.dataSource.setRetryWithAlternativeSecurityMechanism(1);
      this.dataSource.setDatabaseName(databaseName);

      // if remote server and port number are provided, then we can set-up a type 4 connection
      if (RSConnectionServiceUtils.isType4ConnectionPossible(serverName, databaseName, portNumber, userName, password))
      {
         // Driver type 4 is set only when server, port, user and password are all present.
         // Otherwise the driver's default type is left in place.
         this.dataSource.setDriverType(4);
      }

      if (serverName != null)
      {
         this.dataSource.setServerName(serverName);
      }

      if (portNumber != null)
      {
         this.dataSource.setPortNumber(portNumber.intValue());
      }

      if (userName != null)
      {
         this.dataSource.setUser(userName);
      }

      if (password != null)
      {
         this.dataSource.setPassword(password);
      }

      // This is the same value passed to the driver, so a null password stays null here too.
      this.passwd = password;

      // This must run after the connection properties are set, because the workarounds receive the
      // fully configured data source.
      applyDB2WorkaroundsAndSetDB2ClientInformation();

      // initialize connection pool
      if (TRACER.levelmatches(TRACE_LEVEL))
      {
         StringBuffer buf = new StringBuffer("Initializing connection pool for '"); //$NON-NLS-1$
         // getPortNumber() may return null, and this boxing call would then fail during unboxing.
         // A port of 0 is left out of the URL.
         buf.append(RSConnectionServiceUtils.getJDBCConnectionURL(getServerName(), getDatabaseName(), new Integer(getPortNumber())));
         buf.append("' and user: '"); //$NON-NLS-1$
         buf.append(userName);
         buf.append("' with driver type '"); //$NON-NLS-1$
         buf.append(this.dataSource.getDriverType());
         buf.append("'"); //$NON-NLS-1$
         TRACER.trace(TRACE_LEVEL, buf.toString());
      }
   }

   private void applyDB2WorkaroundsAndSetDB2ClientInformation()
   {
      // TODO should we put this topic under $syscat
      List<DB2JdbcWorkaround> db2Workarounds = JDBCDriverManager.REGISTERED_DB2_WORKAROUNDS;
      Iterator<DB2JdbcWorkaround> db2WorkaroundsIter = db2Workarounds.iterator();
      while (db2WorkaroundsIter.hasNext())
      {
         DB2JdbcWorkaround db2Workaround = db2WorkaroundsIter.next();

         // The workarounds are applied in the order the driver manager registered them.
         db2Workaround.applyWorkaround(this.dataSource);

         if (TRACER.levelmatches(TRACE_LEVEL))
         {
            TRACER.trace(TRACE_LEVEL, "Applying DB2 JDBC workaround on data source: " + db2Workaround.getWorkaroundDescription()); //$NON-NLS-1$
         }
      }

      // set the DB2 client accounting and application information
      this.dataSource.setClientAccountingInformation(JDBCUtilities.OPM_DEFAULT_ACC_STR_API_GENERAL);
      this.dataSource.setClientApplicationInformation(JDBCUtilities.OPM_DEFAULT_APPL_ID);
   }

   /**
    * Retrieves a {@link PooledConnection} object that is a connection to the data source with the user name and password.
    * 
    * @return An instance of {@link PooledConnection}. Never <code>null</code>.
    * @throws SQLException
    *            if a database access error occurs
    * @see {@link DataSource#getConnection()}
    */
   public synchronized RSPooledConnection getPooledConnection() throws SQLException
   {
      // The default credentials are the ones given to the constructor, and either may be null.
      return getPooledConnection(getUserName(), getPassword());
   }

   private synchronized boolean isConnectionAvailable(String userName)
   {
      // A missing entry is treated as an empty set, so an unknown user name simply has nothing
      // available.
      if (getPooledConnectionSet(userName).size() > 0)
      {
         return true;
      }
      return false;
   }

   private synchronized boolean isPasswordAccepted(String userName, String password)
   {
      if (!this.acceptedPasswords.containsKey(userName))
      {
         return false;
      }
      String acceptedPassword = this.acceptedPasswords.get(userName);
      return acceptedPassword == null ? password == null : acceptedPassword.equals(password);
   }

   private synchronized Set<RSPooledConnection> getPooledConnectionSet(String userName)
   {
      Set<RSPooledConnection> pooledConnectionSet = this.pooledConnections.get(userName);
      if (pooledConnectionSet == null)
      {
         // The new empty set is not put into the map. Callers must not add to it and expect the
         // pool to change.
         pooledConnectionSet = new HashSet<RSPooledConnection>();
      }

      return pooledConnectionSet;
   }

   /**
    * Attempts to establish a database connection.
    * 
    * @param user
    *           The user to connect to the database with.
    * @param password
    *           The password to connect to the database with.
    * @return A database connection. Never <code>null</code>.
    * @throws SQLException
    *            if a database access error occurs.
    */
   public synchronized RSPooledConnection getPooledConnection(String user, String password) throws SQLException
   {
      RSPooledConnection pooledConnection = null;

      // Idle connections are keyed by user name, so a connection pooled for one user is never
      // handed to another. A pooled connection is reused only when the password matches the one
      // that last opened a physical connection for the user.
      if (!isConnectionAvailable(user) || !isPasswordAccepted(user, password))
      {
         // A new physical connection registers this pool as its listener, so closing it later
         // returns it to the pool instead of closing it.
         Connection connection = this.dataSource.getConnection(user, password);
         this.acceptedPasswords.put(user, password);
         pooledConnection = new RSPooledConnection(connection, user, new Date());
         pooledConnection.addConnectionEventListener(this);
         if (TRACER.levelmatches(TRACE_LEVEL))
         {
            TRACER.trace(TRACE_LEVEL, "Creating and returning new pooled connection:" + pooledConnection); //$NON-NLS-1$
         }
      }
      else
      {
         // Any idle connection for the user may be picked, since HashSet order is arbitrary. It
         // leaves the pool while in use.
         pooledConnection = this.pooledConnections.get(user).iterator().next();
         pooledConnection.setLastUsedDate(new Date());
         // An emptied set stays in the map here. Only closeAndRemoveConnectionFromPool drops empty
         // sets.
         this.pooledConnections.get(user).remove(pooledConnection);
         if (TRACER.levelmatches(TRACE_LEVEL))
         {
            TRACER.trace(TRACE_LEVEL, "Returning connection from pool: " + pooledConnection); //$NON-NLS-1$
         }
      }

      return pooledConnection;
   }

   /**
    * This implementation simply delegates calls to the DB2 driver.
    */
   public PrintWriter getLogWriter() throws SQLException
   {
      return this.dataSource.getLogWriter();
   }

   /**
    * This implementation simply delegates calls to the DB2 driver.
    */
   public void setLogWriter(PrintWriter out) throws SQLException
   {
      this.dataSource.setLogWriter(out);
   }

   /**
    * This implementation simply delegates calls to the DB2 driver.
    */
   public void setLoginTimeout(int seconds) throws SQLException
   {
      this.dataSource.setLoginTimeout(seconds);
   }

   /**
    * This implementation simply delegates calls to the DB2 driver.
    */
   public int getLoginTimeout() throws SQLException
   {
      return this.dataSource.getLoginTimeout();
   }

   /**
    * The driver's logging is the platform's: no parent logger.
    */
   public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
   {
      throw new java.sql.SQLFeatureNotSupportedException();
   }

   public <T> T unwrap(Class<T> iface) throws SQLException
   {
      return this.dataSource.unwrap(iface);
   }

   public boolean isWrapperFor(Class<?> iface) throws SQLException
   {
      return this.dataSource.isWrapperFor(iface);
   }

   /**
    * This implementation simply delegates calls to <code>this.getPooledConnection()</code>.
    * 
    * @see #getPooledConnection()
    */
   public synchronized Connection getConnection() throws SQLException
   {
      return getPooledConnection();
   }

   /**
    * This implementation simply delegates calls to <code>this.getPooledConnection(String, String)</code>.
    * 
    * @see #getPooledConnection(String, String)
    */
   public synchronized Connection getConnection(String username, String password) throws SQLException
   {
      return getPooledConnection(username, password);
   }

   public synchronized void connectionClosed(ConnectionEvent event)
   {
      Object source = event.getSource();
      // Events from any other kind of source are ignored.
      if (source != null && source instanceof RSPooledConnection)
      {
         RSPooledConnection pooledConnection = (RSPooledConnection) source;

         if (TRACER.levelmatches(TRACE_LEVEL))
         {
            TRACER.trace(TRACE_LEVEL, "A connection closed event occurred for connection: " + pooledConnection + //$NON-NLS-1$
                  "\n" + //$NON-NLS-1$
                  toString());
         }

         // if the pool is full we need to remove the eldest pooled connection
         if (getConnectionPoolSize() == this.MAX_POOLED_CONNECTIONS)
         {
            if (TRACER.levelmatches(TRACE_LEVEL))
            {
               TRACER.trace(TRACE_LEVEL, "Connection pool already contains " //$NON-NLS-1$
                     + getConnectionPoolSize() + " number of connections. The maximum size is: " + this.MAX_POOLED_CONNECTIONS); //$NON-NLS-1$
            }

            removeEldestConnectionFromPool();
         }

         // add the closed connection to pool
         addConnectionToPool(pooledConnection);

         // This holds because eviction happened before the add. A connection that was already
         // pooled is not added a second time.
         assert (getConnectionPoolSize() <= this.MAX_POOLED_CONNECTIONS);

         if (TRACER.levelmatches(TRACE_LEVEL))
         {
            TRACER.trace(TRACE_LEVEL, "Finished processing of connection closed event that occurred for connection: " + pooledConnection + //$NON-NLS-1$
                  "\n" + //$NON-NLS-1$
                  toString());
         }
      }
   }

   private synchronized void removeEldestConnectionFromPool()
   {
      RSPooledConnection eldestPooledConnection = getEldestPooledConnection();
      // This trace is written without checking the trace level.
      TRACER.trace(TRACE_LEVEL, "Removing eldest pooled connection from pool: " + eldestPooledConnection); //$NON-NLS-1$

      closeAndRemoveConnectionFromPool(eldestPooledConnection);
   }

   public synchronized void connectionErrorOccurred(ConnectionEvent event)
   {
      // TODO Is this really ok?
      Object source = event.getSource();

      // On an error, the connection is closed and leaves the pool rather than being reused.
      if (source != null)
      {
         SQLException sqlException = event.getSQLException();
         String message = "A connection error event occurred."; //$NON-NLS-1$
         if (sqlException != null)
         {
            TRACER.trace(IRsApiTracer.TraceLevel.ERROR, message, sqlException);
         }
         else
         {
            TRACER.trace(IRsApiTracer.TraceLevel.ERROR, message);
         }

         if (source instanceof RSPooledConnection)
         {
            closeAndRemoveConnectionFromPool((RSPooledConnection) source);
         }
      }
   }

   private synchronized void closeAndRemoveConnectionFromPool(RSPooledConnection pooledConnection)
   {
      if (pooledConnection != null)
      {
         try
         {
            // close the pooled connection by closing the connection
            Set<RSPooledConnection> pooledConnectionSet = this.pooledConnections.get(pooledConnection.getUserName());
            // The listener is detached whether or not the connection was in the pool, so a closed
            // connection is never returned to the pool.
            pooledConnection.removeConnectionEventListener(this);
            if (pooledConnectionSet != null && pooledConnectionSet.contains(pooledConnection))
            {
               pooledConnectionSet.remove(pooledConnection);
               if (pooledConnectionSet.isEmpty())
               {
                  // Empty per-user sets are removed so the map holds only users with idle
                  // connections.
                  this.pooledConnections.remove(pooledConnection.getUserName());
               }

               if (TRACER.levelmatches(TRACE_LEVEL))
               {
                  TRACER.trace(TRACE_LEVEL, "Removing pooled connection from pool:" + pooledConnection); //$NON-NLS-1$
               }
            }
            // in case the pooled connection was not part of the pool, we close the pooled connection as well
            JDBCUtilities.closeSQLObjectSafely(pooledConnection.getConnection());
            if (TRACER.levelmatches(TRACE_LEVEL))
            {
               TRACER.trace(TRACE_LEVEL, "Closing physical connection:" + pooledConnection.getConnection()); //$NON-NLS-1$
            }
         }
         catch (SQLException sqlException)
         {
            // Only a failure to get the physical connection ends up here. Close errors are handled
            // by closeSQLObjectSafely.
            TRACER.trace(IRsApiTracer.TraceLevel.ERROR, "Could not obtain physical connection from pooled connection.", sqlException); //$NON-NLS-1$
         }
      }
   }

   /**
    * Preconditions: 1) pooledConnection not null
    * 
    * @param pooledConnection
    *           The pooled connection to add to the connection pool.
    */
   private synchronized void addConnectionToPool(RSPooledConnection pooledConnection)
   {
      // pre-conditions
      assert (pooledConnection != null);

      // A second close event for the same connection must not create a duplicate entry.
      if (!getPooledConnectionSet(pooledConnection.getUserName()).contains(pooledConnection))
      {
         Set<RSPooledConnection> pooledConnectionsSet = this.pooledConnections.get(pooledConnection.getUserName());
         if (pooledConnectionsSet == null)
         {
            pooledConnectionsSet = new HashSet<RSPooledConnection>();
            this.pooledConnections.put(pooledConnection.getUserName(), pooledConnectionsSet);
         }

         pooledConnectionsSet.add(pooledConnection);

         if (TRACER.levelmatches(TRACE_LEVEL))
         {
            TRACER.trace(TRACE_LEVEL, "Adding pooled connection to pool:" + pooledConnection); //$NON-NLS-1$
         }
      }
   }

   /**
    * @return The number of currently pooled connections in the connection pool.
    */
   private synchronized int getConnectionPoolSize()
   {
      int poolSize = 0;

      Iterator<Set<RSPooledConnection>> connectionSetIter = this.pooledConnections.values().iterator();
      while (connectionSetIter.hasNext())
      {
         poolSize += connectionSetIter.next().size();
      }

      return poolSize;
   }

   /**
    * This relies on the natural ordering of RSPooledConnection, whose first element is taken as
    * the eldest. It throws NoSuchElementException when the pool is empty, so callers use it only
    * on a full pool.
    */
   private synchronized RSPooledConnection getEldestPooledConnection()
   {
      TreeSet<RSPooledConnection> allConnections = new TreeSet<RSPooledConnection>();
      Iterator<Set<RSPooledConnection>> connectionSetIter = this.pooledConnections.values().iterator();
      while (connectionSetIter.hasNext())
      {
         Set<RSPooledConnection> connectionSet = connectionSetIter.next();
         allConnections.addAll(connectionSet);
      }

      return allConnections.first();
   }

   private synchronized String getAllPooledConnectionsAsString()
   {
      StringBuffer buf = new StringBuffer("\nCurrently there are " + getConnectionPoolSize() + " connections in the pool:"); //$NON-NLS-1$ //$NON-NLS-2$

      Iterator<String> userNameIter = this.pooledConnections.keySet().iterator();
      while (userNameIter.hasNext())
      {
         String userName = userNameIter.next();
         buf.append("\nconnections for user name: "); //$NON-NLS-1$
         buf.append(userName);

         Iterator<RSPooledConnection> pooledConnectionIter = this.pooledConnections.get(userName).iterator();
         while (pooledConnectionIter.hasNext())
         {
            RSPooledConnection pooledConnection = pooledConnectionIter.next();
            buf.append("\n"); //$NON-NLS-1$
            buf.append(pooledConnection);
         }
      }

      return buf.toString();
   }

   /**
    * Closes all connections inside the connection pool.
    */
   public synchronized void closeConnectionPool()
   {
      TRACER.trace(TRACE_LEVEL, "Closing connection pool."); //$NON-NLS-1$

      // explicitly close all pooled connections
      Iterator<Set<RSPooledConnection>> connectionSetIter = this.pooledConnections.values().iterator();
      // The connections are copied first, because closeAndRemoveConnectionFromPool changes the map
      // and its sets while they are being walked.
      Set<RSPooledConnection> allPooledConnections = new HashSet<RSPooledConnection>();
      while (connectionSetIter.hasNext())
      {
         allPooledConnections.addAll(connectionSetIter.next());
      }

      RSPooledConnection[] allPooledConnectionsAsArray = allPooledConnections
            .toArray(new RSPooledConnection[allPooledConnections.size()]);
      for (int i = 0; i < allPooledConnectionsAsArray.length; i++)
      {
         // Only idle connections are closed. Connections currently handed out stay open until
         // their users close them.
         closeAndRemoveConnectionFromPool(allPooledConnectionsAsArray[i]);
      }
   }

   /**
    * @return The database name. Never <code>null</code>.
    */
   public String getDatabaseName()
   {
      return this.dataSource.getDatabaseName();
   }

   /**
    * @return The server name. or name of the DB2 instance. May be <code>null</code>.
    */
   public String getServerName()
   {
      return this.dataSource.getServerName();
   }

   /**
    * @return The user name. May be <code>null</code>.
    */
   public String getUserName()
   {
      return this.dataSource.getUser();
   }

   /**
    * @return The password. May be <code>null</code>.
    */
   public String getPassword()
   {
      return this.passwd;
   }

   /**
    * @return The port number of the data source.
    */
   public Integer getPortNumber()
   {
      return this.dataSource.getPortNumber();
   }

   public String toString()
   {
      StringBuffer buf = new StringBuffer(super.toString());

      buf.append("- ["); //$NON-NLS-1$
      // The same null port caveat applies here as in the constructor trace, and this call runs in
      // every trace that prints the pool.
      buf.append(RSConnectionServiceUtils.getJDBCConnectionURL(getServerName(), getDatabaseName(), new Integer(getPortNumber())));
      buf.append(']');

      buf.append(getAllPooledConnectionsAsString());

      return buf.toString();
   }
}
