/*
 * Wraps one physical JDBC connection so that a pool can lend it out and take it back. Each
 * forwarding method below calls the physical connection inside a try block, except close, unwrap,
 * isWrapperFor and the two setClientInfo methods. An SQLException is first reported to each
 * registered connection event listener as an error event and then rethrown unchanged to the
 * caller. close only raises a closed event and leaves the physical connection open, so the
 * listeners can reuse or discard it. compareTo ranks instances by the last-used date, the one
 * mutable field besides the listener lists.
 */
package com.ibm.datatools.perf.repository.api.connection.service.impl;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

/**
 * A physical connection of the repository's connection pool, handed out as the connection itself: closing it tells
 * the listeners (the pool, which keeps it for the next request of its user) instead of closing the physical
 * connection; a failing call tells them of the error. Ordered by the time it was last handed out, eldest first.
 */
public class RSPooledConnection implements PooledConnection, Connection, Comparable<RSPooledConnection>
{
	/**
	 * The physical connection; none of the methods here calls its close, so closing it is up to
	 * whoever owns the pool.
	 */
	private final Connection connection;
	private final String userName;
	/**
	 * Not final, so it can be moved forward through setLastUsedDate; compareTo reads it, so it
	 * must not be null when instances are compared.
	 */
	private Date lastUsedDate;
	/**
	 * Copy-on-write lists let a listener remove itself, or another be added, while an event is
	 * being delivered, without a ConcurrentModificationException. Each loop sees the list as it
	 * was when the loop began.
	 */
	private final List<ConnectionEventListener> connectionEventListeners = new CopyOnWriteArrayList<ConnectionEventListener>();
	private final List<StatementEventListener> statementEventListeners = new CopyOnWriteArrayList<StatementEventListener>();

	/**
	 * Takes the physical connection as already open; the user name is used only by getUserName and
	 * toString.
	 */
	public RSPooledConnection(Connection connection, String userName, Date lastUsedDate)
	{
		this.connection = connection;
		this.userName = userName;
		this.lastUsedDate = lastUsedDate;
	}

	/**
	 * The physical connection.
	 */
	public Connection getConnection() throws SQLException
	{
		// Calls made straight on the returned connection bypass this wrapper, so their failures
		// raise no error event, and closing it closes the physical connection itself.
		return this.connection;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public Date getLastUsedDate()
	{
		// Returns the stored Date object itself, which is mutable, so changing it through this
		// reference also changes this connection's rank.
		return this.lastUsedDate;
	}

	/**
	 * Changing the date of an instance held in a sorted set or map breaks that collection's order,
	 * so take the instance out first and put it back afterwards.
	 */
	public void setLastUsedDate(Date lastUsedDate)
	{
		this.lastUsedDate = lastUsedDate;
	}

	public void addConnectionEventListener(ConnectionEventListener listener)
	{
		// The list keeps duplicates, so a listener added twice hears each event twice; remove
		// drops one occurrence per call.
		this.connectionEventListeners.add(listener);
	}

	public void removeConnectionEventListener(ConnectionEventListener listener)
	{
		this.connectionEventListeners.remove(listener);
	}

	public void addStatementEventListener(StatementEventListener listener)
	{
		this.statementEventListeners.add(listener);
	}

	public void removeStatementEventListener(StatementEventListener listener)
	{
		this.statementEventListeners.remove(listener);
	}

	/**
	 * Gives the connection back: the listeners are told that it was closed; the physical connection stays open.
	 */
	public void close()
	{
		// A fresh event per call, with this wrapper as its source, so listeners can tell which
		// pooled connection came back; with no listeners the call does nothing.
		ConnectionEvent event = new ConnectionEvent(this);
		for (ConnectionEventListener listener : this.connectionEventListeners)
		{
			listener.connectionClosed(event);
		}
	}

	private void fireConnectionErrorOccurred(SQLException e)
	{
		// The event carries the failing exception so a listener can judge whether the physical
		// connection is still usable. If a listener throws a runtime exception, that exception
		// replaces the SQLException the caller would have seen, and the listeners after it are not
		// told.
		ConnectionEvent event = new ConnectionEvent(this, e);
		for (ConnectionEventListener listener : this.connectionEventListeners)
		{
			listener.connectionErrorOccurred(event);
		}
	}

	public int compareTo(RSPooledConnection other)
	{
		// Earlier last-used dates sort first; a null date on either side throws
		// NullPointerException.
		int result = this.lastUsedDate.compareTo(other.lastUsedDate);
		// Equal dates fall back to identity hash codes, so two different connections with the same
		// date are normally not ranked equal and both stay in a sorted set. Example: equal dates
		// with hashes 17 and 42 give a negative result, so this one ranks first.
		return result != 0 ? result : Integer.compare(System.identityHashCode(this), System.identityHashCode(other));
	}

	public String toString()
	{
		// Object's toString keeps the class name and identity hash, so log lines can tell pooled
		// instances apart; the user and date follow.
		return super.toString() + "[user=" + this.userName + ", lastUsed=" + this.lastUsedDate + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// An interface this wrapper itself implements, such as Connection or PooledConnection,
		// unwraps to the wrapper and not to the physical connection. Any other type is asked of
		// the physical connection, which throws if it cannot supply it.
		return iface.isInstance(this) ? iface.cast(this) : this.connection.unwrap(iface);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// Mirrors unwrap: true when the wrapper itself fits; otherwise the physical connection
		// decides.
		return iface.isInstance(this) || this.connection.isWrapperFor(iface);
	}

	public Statement createStatement() throws SQLException
	{
		try
		{
			// The statement comes from the physical connection, so its getConnection returns that
			// connection rather than this wrapper, and closing the wrapper leaves the statement
			// open.
			return this.connection.createStatement();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			// Rethrowing the same exception keeps the failure visible to the caller once the
			// listeners have been told; the same pattern repeats in each forwarding method below.
			throw e;
		}
	}

	public PreparedStatement prepareStatement(String arg0) throws SQLException
	{
		try
		{
			return this.connection.prepareStatement(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public CallableStatement prepareCall(String arg0) throws SQLException
	{
		try
		{
			return this.connection.prepareCall(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public String nativeSQL(String arg0) throws SQLException
	{
		try
		{
			return this.connection.nativeSQL(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setAutoCommit(boolean arg0) throws SQLException
	{
		try
		{
			// close resets nothing, so a changed auto-commit mode, like a changed read-only mode,
			// isolation level, catalog or schema, stays on the physical connection for whoever is
			// lent it next.
			this.connection.setAutoCommit(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public boolean getAutoCommit() throws SQLException
	{
		try
		{
			return this.connection.getAutoCommit();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void commit() throws SQLException
	{
		try
		{
			this.connection.commit();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void rollback() throws SQLException
	{
		try
		{
			// close does not roll back, so uncommitted work stays pending on the physical
			// connection after the wrapper is given back unless the caller rolls back or commits
			// first.
			this.connection.rollback();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public boolean isClosed() throws SQLException
	{
		try
		{
			// Reports the physical connection's state, so it stays false after close on this
			// wrapper; it turns true only once the physical connection itself is closed.
			return this.connection.isClosed();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public DatabaseMetaData getMetaData() throws SQLException
	{
		try
		{
			// The metadata comes from the physical connection, so its getConnection returns that
			// connection and not this wrapper.
			return this.connection.getMetaData();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setReadOnly(boolean arg0) throws SQLException
	{
		try
		{
			this.connection.setReadOnly(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public boolean isReadOnly() throws SQLException
	{
		try
		{
			return this.connection.isReadOnly();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setCatalog(String arg0) throws SQLException
	{
		try
		{
			this.connection.setCatalog(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public String getCatalog() throws SQLException
	{
		try
		{
			return this.connection.getCatalog();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setTransactionIsolation(int arg0) throws SQLException
	{
		try
		{
			this.connection.setTransactionIsolation(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public int getTransactionIsolation() throws SQLException
	{
		try
		{
			return this.connection.getTransactionIsolation();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public SQLWarning getWarnings() throws SQLException
	{
		try
		{
			return this.connection.getWarnings();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void clearWarnings() throws SQLException
	{
		try
		{
			this.connection.clearWarnings();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Statement createStatement(int arg0, int arg1) throws SQLException
	{
		try
		{
			return this.connection.createStatement(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public PreparedStatement prepareStatement(String arg0, int arg1, int arg2) throws SQLException
	{
		try
		{
			return this.connection.prepareStatement(arg0, arg1, arg2);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public CallableStatement prepareCall(String arg0, int arg1, int arg2) throws SQLException
	{
		try
		{
			return this.connection.prepareCall(arg0, arg1, arg2);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException
	{
		try
		{
			return this.connection.getTypeMap();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException
	{
		try
		{
			this.connection.setTypeMap(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setHoldability(int arg0) throws SQLException
	{
		try
		{
			this.connection.setHoldability(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public int getHoldability() throws SQLException
	{
		try
		{
			return this.connection.getHoldability();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Savepoint setSavepoint() throws SQLException
	{
		try
		{
			return this.connection.setSavepoint();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Savepoint setSavepoint(String arg0) throws SQLException
	{
		try
		{
			return this.connection.setSavepoint(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void rollback(Savepoint arg0) throws SQLException
	{
		try
		{
			this.connection.rollback(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void releaseSavepoint(Savepoint arg0) throws SQLException
	{
		try
		{
			this.connection.releaseSavepoint(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Statement createStatement(int arg0, int arg1, int arg2) throws SQLException
	{
		try
		{
			return this.connection.createStatement(arg0, arg1, arg2);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3) throws SQLException
	{
		try
		{
			return this.connection.prepareStatement(arg0, arg1, arg2, arg3);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3) throws SQLException
	{
		try
		{
			return this.connection.prepareCall(arg0, arg1, arg2, arg3);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public PreparedStatement prepareStatement(String arg0, int arg1) throws SQLException
	{
		try
		{
			return this.connection.prepareStatement(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException
	{
		try
		{
			return this.connection.prepareStatement(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public PreparedStatement prepareStatement(String arg0, String[] arg1) throws SQLException
	{
		try
		{
			return this.connection.prepareStatement(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Clob createClob() throws SQLException
	{
		try
		{
			return this.connection.createClob();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Blob createBlob() throws SQLException
	{
		try
		{
			return this.connection.createBlob();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public NClob createNClob() throws SQLException
	{
		try
		{
			return this.connection.createNClob();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public SQLXML createSQLXML() throws SQLException
	{
		try
		{
			return this.connection.createSQLXML();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public boolean isValid(int arg0) throws SQLException
	{
		try
		{
			// The timeout is in seconds and zero means none; a negative value makes the driver
			// throw, and that failure is reported as an error event like any other.
			return this.connection.isValid(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException
	{
		this.connection.setClientInfo(arg0, arg1);
	}

	public void setClientInfo(Properties arg0) throws SQLClientInfoException
	{
		this.connection.setClientInfo(arg0);
	}

	public String getClientInfo(String arg0) throws SQLException
	{
		try
		{
			return this.connection.getClientInfo(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Properties getClientInfo() throws SQLException
	{
		try
		{
			return this.connection.getClientInfo();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Array createArrayOf(String arg0, Object[] arg1) throws SQLException
	{
		try
		{
			return this.connection.createArrayOf(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public Struct createStruct(String arg0, Object[] arg1) throws SQLException
	{
		try
		{
			return this.connection.createStruct(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setSchema(String arg0) throws SQLException
	{
		try
		{
			this.connection.setSchema(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public String getSchema() throws SQLException
	{
		try
		{
			return this.connection.getSchema();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void abort(Executor arg0) throws SQLException
	{
		try
		{
			// Aborting ends the physical connection itself, unlike close on this wrapper, and
			// raises no closed event.
			this.connection.abort(arg0);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException
	{
		try
		{
			// This timeout is in milliseconds, unlike the seconds that isValid takes.
			this.connection.setNetworkTimeout(arg0, arg1);
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}

	public int getNetworkTimeout() throws SQLException
	{
		try
		{
			return this.connection.getNetworkTimeout();
		}
		catch (SQLException e)
		{
			fireConnectionErrorOccurred(e);
			throw e;
		}
	}
}
