/*
 * Wraps one physical JDBC connection and hands it out as the logical connection of a pooled
 * connection, so closing the handle gives control back to the pool instead of ending the physical
 * link. Most java.sql.Connection methods first check the isInUse flag and then forward to
 * connection_. If that call fails, the method builds a ConnectionEvent with pc as its source,
 * passes it to pc.listener.connectionErrorOccurred, and rethrows. close clears the flag and calls
 * connectionClosed instead, leaving connection_ open. The package-private isInUse and setInUse let
 * pool code read the flag and set it again, so a closed handle can be made usable only through
 * setInUse.
 */
package com.ibm.cac.jdbc;

import java.sql.SQLException;
import java.sql.SQLWarning;

import javax.sql.ConnectionEvent;

/**
 * Connection handle that delegates to a pooled physical connection and
 * reports errors and closing to the pooled connection's listener.
 */

public class ConnectionHandle implements java.sql.Connection
{

	// Variables
	private java.sql.Connection connection_;
	/**
	 * True while the caller may use the handle. The constructor sets it to true, close clears it,
	 * and otherwise only setInUse changes it. Each delegating method reads it first and throws
	 * S1011 when it is false, before connection_ or the listener is touched.
	 */
	private boolean isInUse;
	/**
	 * Owner of this handle. It is the source of every ConnectionEvent, and its listener field
	 * receives the error and close events. The delegating methods check both pc and pc.listener
	 * for null before building an event, so with no listener they still delegate and rethrow but
	 * report nothing.
	 */
	private PooledConnection pc = null;

	// constructor
	public ConnectionHandle(java.sql.Connection connection, PooledConnection pc)
			throws SQLException {
		this.connection_ = connection; // Connection from the connection pool
		// A new handle is usable at once, so no setInUse(true) call is needed after construction.
		this.isInUse = true;
		this.pc = pc; // Pooled connection related to this connection instance
	} // ConnectionHandle

	/** ******************************************************************************** */
	// Methods implemented from "java.sql.Connection"
	public void clearWarnings() throws SQLException {
		// Guard repeated in every delegating method below. A handle released by close fails with
		// SQLState S1011 and vendor code 0. Neither connection_ nor the listener is reached, so
		// this refusal never fires a connection error event.
		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		// Pattern shared by the delegating methods: call connection_, and on failure tell the
		// listener before rethrowing. The pool therefore learns of the error even if the caller
		// catches and ignores the exception.
		try {
			this.connection_.clearWarnings();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			// Both pc and its listener are tested first. ConnectionEvent, like any EventObject,
			// needs a non-null source, and a handle may have no listener. If either is null the
			// event is skipped, but the exception is still rethrown.
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			// The original SQLException is rethrown unchanged after the listener returns, keeping
			// its SQLState and vendor code. If the listener itself throws, that exception leaves
			// the method in place of e.
			throw e;
		} catch (Exception e) {
			// Any other exception, such as a RuntimeException from the driver, is wrapped in a new
			// SQLException built from its message only. The new exception has a null SQLState,
			// vendor code 0 and no cause. For example, an IllegalStateException with message "x"
			// becomes a SQLException with message "x" and getErrorCode() 0, and the listener sees
			// that wrapper, not the original.
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// clearWarnings

	/**
	 * Marking the handle released before notifying the listener means any later call on this
	 * handle, other than close, fails with S1011, even if the listener throws while handling the
	 * close event.
	 */
	public void close() throws SQLException {
		// closing a released handle is a no-op: the listener is
		// notified only on the first call
		if (!isInUse) {
			return;
		}
		isInUse = false;
		// The close event carries only pc as its source and no SQLException, which is how
		// connectionClosed differs from the error events. This method never calls close on
		// connection_ itself.
		ConnectionEvent event = new ConnectionEvent(this.pc);
		if (event != null && this.pc != null && this.pc.listener != null) {// check
																			// listener
																			// not
																			// null
																			// before
																			// call
			this.pc.listener.connectionClosed(event);
		}
	}// close

	/**
	 * Commits on the shared connection_. A failed commit is reported to the listener as a
	 * connection error, like every other failure in this class, before the caller gets the
	 * exception.
	 */
	public void commit() throws SQLException {
		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.commit();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// commit

	/**
	 * The Statement is returned straight from connection_, not wrapped. Its later use and failures
	 * are never seen by this handle or its listener, and it stays bound to connection_ after this
	 * handle is closed.
	 */
	public java.sql.Statement createStatement() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.createStatement();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// createStatement

	/**
	 * The result set type and concurrency are passed through unchecked. A value the driver rejects
	 * comes back as a SQLException and is reported to the listener like any other failure.
	 */
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.createStatement(resultSetType, resultSetConcurrency);
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// createStatement

	/**
	 * Adds holdability to the previous overload. There is no range check here either, and any
	 * error the driver raises for the three values goes through the same report-and-rethrow path.
	 */
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// createStatement

	/**
	 * Even a read-only query like this one takes the full guard and error-report path. On a
	 * released handle it throws S1011 instead of returning the driver's value.
	 */
	public boolean getAutoCommit() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getAutoCommit();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getAutoCommit

	/**
	 * Returns whatever catalog name connection_ reports, including null, without any change.
	 */
	public String getCatalog() throws SQLException {
		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getCatalog();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getCatalog

	/**
	 * Package-private. Unlike the delegating methods it has no try block, because nothing can fail
	 * after the guard, so it never notifies the listener. It still refuses a released handle with
	 * S1011.
	 */
	java.sql.Connection getConnection() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011", 0);
		}
		// returns the handle itself, not the underlying pooled connection
		return this;
	}// getConnection

	/**
	 * The DatabaseMetaData is fetched from connection_ on every call, since the handle caches
	 * nothing. A failure while fetching it is reported to the listener before being rethrown.
	 */
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getMetaData();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getMetaData

	/**
	 * Returns the holdability constant from connection_ unchanged, for example
	 * ResultSet.HOLD_CURSORS_OVER_COMMIT (1).
	 */
	public int getHoldability() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getHoldability();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getHoldability

	/**
	 * Returns the isolation constant from connection_ unchanged, for example
	 * Connection.TRANSACTION_READ_COMMITTED (2). setTransactionIsolation below changes the same
	 * connection.
	 */
	public int getTransactionIsolation() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getTransactionIsolation();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getTransactionIsolation

	/**
	 * The type map comes back from connection_ as an untyped Map, with no copy made here. Changes
	 * the caller makes to it go to whatever object the driver returned.
	 */
	public java.util.Map getTypeMap() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getTypeMap();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getTypeMap

	/**
	 * Reads the warning chain of connection_. clearWarnings above clears that same chain, so
	 * warnings seen here are those left on the physical connection since it was last cleared.
	 */
	public SQLWarning getWarnings() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.getWarnings();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// getWarnings

	/**
	 * On a handle released by close this throws S1011 instead of returning true. While the handle
	 * is in use it reports connection_, so true here means the physical connection itself is
	 * closed.
	 */
	public boolean isClosed() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.isClosed();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// isClosed

	/**
	 * Has no guard, so pool code can query a released handle without an exception. It returns
	 * false once close has run or setInUse(false) has been called.
	 */
	boolean isInUse() {
		return this.isInUse;
	}// isInUse

	/**
	 * Reports the read-only flag of connection_. setReadOnly below changes it, and the flag stays
	 * on connection_ after this handle is closed.
	 */
	public boolean isReadOnly() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.isReadOnly();
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// isReadOnly

	/**
	 * Translation of sql is left entirely to connection_. A null or malformed sql is passed on,
	 * and any failure is reported to the listener.
	 */
	public String nativeSQL(String sql) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011", 0);
		}
		try {
			return this.connection_.nativeSQL(sql);
		}
		// catch SQLExceptions and return them back to the PooledConnection
		// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// nativeSQL

	/**
	 * Returns the CallableStatement from connection_ unwrapped. Unlike prepareStatement(sql), a
	 * SQLException with a negative vendor code still fires connectionErrorOccurred here.
	 */
	public java.sql.CallableStatement prepareCall(String sql)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011", 0);
		}
		try {
			return this.connection_.prepareCall(sql);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareCall(sql)

	/**
	 * Same path as prepareCall(sql), adding result set type and concurrency. Every SQLException is
	 * reported whatever its code.
	 */
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.prepareCall(sql, resultSetType, resultSetConcurrency);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareCall(sql,resultSetType,resultSetConcurrency)

	/**
	 * Four-argument form of prepareCall. As in the other prepareCall overloads, there is no
	 * error-code filter before the listener is notified.
	 */
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareCall(sql,resultSetType,resultSetConcurrency,resultSetHoldability)

	public java.sql.PreparedStatement prepareStatement(String sql)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011", 0);
		}
		// errors are reported to the PooledConnection listener before they are rethrown, except an
		// SQL error that the server answered (a negative code), which leaves the connection usable
		try {
			// This one and the next three prepareStatement overloads report errors such as a
			// broken connection to the PooledConnection listener before rethrowing them; a
			// statement the server refuses, such as one naming an unknown table, is not reported.
			return this.connection_.prepareStatement(sql);
		}// SQLException
		catch (SQLException e) {
			// Worked case: a SQLException with error code -1 skips the event and is only rethrown.
			// Code 0, which a SQLException has when the driver sets none, or any positive code,
			// fires connectionErrorOccurred first.
			if (e.getErrorCode() >= 0 && this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		} catch (Exception e) {
			// The error-code filter does not apply to this branch. The wrapped e2 always has code
			// 0, so a non-SQL exception is always reported when a listener exists.
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareStatement(sql)

	public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			// Same behaviour as prepareStatement(sql): the listener is notified on failure other
			// than the server's SQL errors, and non-SQL exceptions are wrapped with their message
			// only.
			return this.connection_.prepareStatement(sql, autoGeneratedKeys);
		}
		catch (SQLException e) {
			// This is the same filter as in prepareStatement(sql). For example, code -1 is only
			// rethrown, while code 0 or above is reported first.
			if (e.getErrorCode() >= 0 && this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareStatement(sql,autoGeneratedKeys)

	public java.sql.PreparedStatement prepareStatement(String sql,
			String[] columnNames) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			// Errors are reported with a connection error event, as in the other
			// prepareStatement overloads.
			return this.connection_.prepareStatement(sql, columnNames);
		}
		catch (SQLException e) {
			// columnNames is forwarded as given, and a null or empty array is left for the driver
			// to accept or reject. Any rejection with a negative code is not reported.
			if (e.getErrorCode() >= 0 && this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareStatement(sql,columnNames)

	public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes)
			throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			// Errors are reported with a connection error event, as in the other
			// prepareStatement overloads.
			return this.connection_.prepareStatement(sql, columnIndexes);
		}
		catch (SQLException e) {
			// columnIndexes is forwarded unchanged. For example, an index the driver refuses with
			// code -1 is rethrown without an event, while one refused with code 0 is reported
			// first.
			if (e.getErrorCode() >= 0 && this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareStatement(sql,columnIndexes)

	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			// This overload, unlike the plain prepareStatement overloads, reports all failures to
			// the listener before rethrowing, the server's SQL errors included.
			return this.connection_.prepareStatement(sql, resultSetType, resultSetConcurrency);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			// There is no error-code filter on this branch. A SQLException with code -1 is
			// reported here, although prepareStatement(sql) would only rethrow it.
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareStatement(sql,resultSetType,resultSetConcurrency)

	/**
	 * Behaves like the three-argument overload above. Every SQLException is reported whatever its
	 * error code, and non-SQL exceptions are wrapped with their message only.
	 */
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_
					.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// prepareStatement(sql,resultSetType,resultSetConcurrency,resultSetHoldability)

	/**
	 * The Savepoint is forwarded unchanged to connection_, so one obtained from setSavepoint on
	 * this handle matches the physical connection. A driver error while releasing it is reported
	 * before being rethrown.
	 */
	public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011", 0);
		}
		try {
			this.connection_.releaseSavepoint(savepoint);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// releaseSavepoint

	/**
	 * Only SQLException is caught in this method. Any other exception leaves it unwrapped and the
	 * listener is not notified, unlike the no-argument rollback below.
	 */
	public void rollback(java.sql.Savepoint savepoint) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.rollback(savepoint);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
	}// rollback

	/**
	 * Rolls back on connection_. A failed rollback reaches the listener as a connection error, and
	 * non-SQL exceptions are wrapped into a SQLException with only their message.
	 */
	public void rollback() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.rollback();
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// rollback

	/**
	 * Sets holdability on the shared connection_. The handle keeps no copy, so the value set here
	 * is still in effect on connection_ after this handle is closed.
	 */
	public void setHoldability(int holdability) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.setHoldability(holdability);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setHoldability

	/**
	 * The returned Savepoint belongs to connection_. It can be passed back to rollback(Savepoint)
	 * or releaseSavepoint on this handle, which forward it unchanged.
	 */
	public java.sql.Savepoint setSavepoint() throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.setSavepoint();
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setSavepoint

	/**
	 * Named form of setSavepoint. The name goes to connection_ as given, and a null or duplicate
	 * name is left for the driver to handle.
	 */
	public java.sql.Savepoint setSavepoint(String name) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			return this.connection_.setSavepoint(name);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setSavepoint

	/**
	 * Changes the commit mode of the shared connection_. close does not reset it, so whatever mode
	 * was set here stays on the physical connection after the handle is released.
	 */
	public void setAutoCommit(boolean autoCommit) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.setAutoCommit(autoCommit);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setAutoCommit

	/**
	 * The catalog name goes straight to connection_, and a change made here persists on it after
	 * close, since the handle stores nothing.
	 */
	public void setCatalog(String catalog) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.setCatalog(catalog);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setCatalog

	/**
	 * Package-private and unguarded. Apart from the constructor, it is the only way to make a
	 * handle usable again after close. Setting it to false blocks later calls just as close does,
	 * but fires no connectionClosed event.
	 */
	void setInUse(boolean inUse) {
		this.isInUse = inUse;
	}// setInUse

	/**
	 * The read-only setting lands on connection_ and is not restored by close. A driver refusal is
	 * reported to the listener before being rethrown.
	 */
	public void setReadOnly(boolean readOnly) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.setReadOnly(readOnly);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setReadOnly

	/**
	 * The level is passed through unchecked, for example Connection.TRANSACTION_SERIALIZABLE (8).
	 * An unsupported level comes back as a SQLException that is reported to the listener.
	 */
	public void setTransactionIsolation(int level) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.setTransactionIsolation(level);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setTransactionIsolation

	/**
	 * The map is handed to connection_ without a copy being made here. The mapping then stays on
	 * the physical connection after this handle is closed.
	 */
	public void setTypeMap(java.util.Map map) throws SQLException {

		if (!isInUse) {
			throw new SQLException("Operation invalid at this time", "S1011",0);
		}
		try {
			this.connection_.setTypeMap(map);
		}
			// catch SQLExceptions and return them back to the PooledConnection
			// listener
		catch (SQLException e) {
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e;
		}// SQLException
		catch (Exception e) {
			SQLException e2 = new SQLException(e.getMessage());
			if (this.pc != null && this.pc.listener != null) {
				ConnectionEvent event = new ConnectionEvent(this.pc, e2);
				this.pc.listener.connectionErrorOccurred(event);
			}
			throw e2;
		} // catch
	}// setTypeMap

    @Override
    public boolean isValid(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void abort(java.util.concurrent.Executor arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.Clob createClob() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.Blob createBlob() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.NClob createNClob() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setClientInfo(java.util.Properties arg0) throws java.sql.SQLClientInfoException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setClientInfo(String arg0, String arg1) throws java.sql.SQLClientInfoException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.util.Properties getClientInfo() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String getClientInfo(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.Array createArrayOf(String arg0, Object[] arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.Struct createStruct(String arg0, Object[] arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setSchema(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String getSchema() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNetworkTimeout(java.util.concurrent.Executor arg0, int arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public int getNetworkTimeout() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public <T> T unwrap(Class<T> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isWrapperFor(Class<?> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
