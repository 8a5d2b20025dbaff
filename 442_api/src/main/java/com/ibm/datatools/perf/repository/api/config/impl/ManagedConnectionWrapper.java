/*
 * Wraps a JDBC Connection and forwards every Connection method to it. When DEBUG tracing is on, it
 * also writes a line on construction, close, commit and both kinds of rollback. Each line names
 * the wrapped connection by identity hash and the code that called the wrapper, so the opened and
 * close lines of one connection can be paired. The other methods, statement creation included,
 * only delegate, so statements and savepoints come from the wrapped connection itself. Closing the
 * wrapper closes the wrapped connection.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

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
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * A repository connection handed out while DEBUG tracing is on: it does what the connection does and traces when it
 * is opened, committed, rolled back and closed (with the caller), so that a connection never closed shows in the trace.
 */
public class ManagedConnectionWrapper implements Connection {

	/**
	 * Shared by all wrappers; trace() asks it for the DEBUG level before building any message.
	 */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(ManagedConnectionWrapper.class);

	/**
	 * The connection that does the work; every call ends on it, and the wrapper keeps no other
	 * state.
	 */
	private final Connection connection;

	public ManagedConnectionWrapper(Connection connection) {
		this.connection = connection;
		// Written after the field is set, since trace() names the connection by its identity hash.
		trace("opened");
	}

	private void trace(String event) {
		// The level check comes first, so no Throwable is built and no stack walked when DEBUG is
		// off.
		if (tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			StackTraceElement[] stack = new Throwable().getStackTrace();
			// stack[0] is trace() and stack[1] the wrapper method that called it, so stack[2] is
			// the caller outside the wrapper. A stack of two frames or fewer gives "?".
			String caller = stack.length > 2 ? stack[2].toString() : "?"; //$NON-NLS-1$
			// Identity hash of the wrapped connection, not of the wrapper, so two wrappers around
			// one connection trace the same number. Such hashes are not unique, so two connections
			// can share one too.
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Repository connection " + System.identityHashCode(this.connection) + " " + event + " by " + caller); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Not traced, unlike close, so an aborted connection shows an opened line without a close
	 * line.
	 */
	public void abort(Executor arg0) throws SQLException {
		this.connection.abort(arg0);
	}

	public void clearWarnings() throws SQLException {
		this.connection.clearWarnings();
	}

	public void close() throws SQLException {
		// Traced before the delegate call, so the line appears even when close throws.
		trace("close");
		this.connection.close();
	}

	public void commit() throws SQLException {
		// Traced before delegating, so a commit that fails still leaves its line.
		trace("commit");
		this.connection.commit();
	}

	public Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
		return this.connection.createArrayOf(arg0, arg1);
	}

	public Blob createBlob() throws SQLException {
		return this.connection.createBlob();
	}

	public Clob createClob() throws SQLException {
		return this.connection.createClob();
	}

	public NClob createNClob() throws SQLException {
		return this.connection.createNClob();
	}

	public SQLXML createSQLXML() throws SQLException {
		return this.connection.createSQLXML();
	}

	/**
	 * Per JDBC, the statement's getConnection returns the wrapped connection, not this wrapper.
	 */
	public Statement createStatement() throws SQLException {
		return this.connection.createStatement();
	}

	public Statement createStatement(int arg0, int arg1) throws SQLException {
		return this.connection.createStatement(arg0, arg1);
	}

	public Statement createStatement(int arg0, int arg1, int arg2) throws SQLException {
		return this.connection.createStatement(arg0, arg1, arg2);
	}

	public Struct createStruct(String arg0, Object[] arg1) throws SQLException {
		return this.connection.createStruct(arg0, arg1);
	}

	public boolean getAutoCommit() throws SQLException {
		return this.connection.getAutoCommit();
	}

	public String getCatalog() throws SQLException {
		return this.connection.getCatalog();
	}

	public Properties getClientInfo() throws SQLException {
		return this.connection.getClientInfo();
	}

	public String getClientInfo(String arg0) throws SQLException {
		return this.connection.getClientInfo(arg0);
	}

	public int getHoldability() throws SQLException {
		return this.connection.getHoldability();
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		return this.connection.getMetaData();
	}

	public int getNetworkTimeout() throws SQLException {
		return this.connection.getNetworkTimeout();
	}

	public String getSchema() throws SQLException {
		return this.connection.getSchema();
	}

	public int getTransactionIsolation() throws SQLException {
		return this.connection.getTransactionIsolation();
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return this.connection.getTypeMap();
	}

	public SQLWarning getWarnings() throws SQLException {
		return this.connection.getWarnings();
	}

	public boolean isClosed() throws SQLException {
		return this.connection.isClosed();
	}

	public boolean isReadOnly() throws SQLException {
		return this.connection.isReadOnly();
	}

	public boolean isValid(int arg0) throws SQLException {
		return this.connection.isValid(arg0);
	}

	/**
	 * isWrapperFor and unwrap answer for the wrapped connection, not for this wrapper class.
	 */
	public boolean isWrapperFor(Class<?> arg0) throws SQLException {
		return this.connection.isWrapperFor(arg0);
	}

	public String nativeSQL(String arg0) throws SQLException {
		return this.connection.nativeSQL(arg0);
	}

	public CallableStatement prepareCall(String arg0) throws SQLException {
		return this.connection.prepareCall(arg0);
	}

	public CallableStatement prepareCall(String arg0, int arg1, int arg2) throws SQLException {
		return this.connection.prepareCall(arg0, arg1, arg2);
	}

	public CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3) throws SQLException {
		return this.connection.prepareCall(arg0, arg1, arg2, arg3);
	}

	public PreparedStatement prepareStatement(String arg0) throws SQLException {
		return this.connection.prepareStatement(arg0);
	}

	public PreparedStatement prepareStatement(String arg0, String[] arg1) throws SQLException {
		return this.connection.prepareStatement(arg0, arg1);
	}

	public PreparedStatement prepareStatement(String arg0, int arg1) throws SQLException {
		return this.connection.prepareStatement(arg0, arg1);
	}

	public PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException {
		return this.connection.prepareStatement(arg0, arg1);
	}

	public PreparedStatement prepareStatement(String arg0, int arg1, int arg2) throws SQLException {
		return this.connection.prepareStatement(arg0, arg1, arg2);
	}

	public PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3) throws SQLException {
		return this.connection.prepareStatement(arg0, arg1, arg2, arg3);
	}

	public void releaseSavepoint(Savepoint arg0) throws SQLException {
		this.connection.releaseSavepoint(arg0);
	}

	public void rollback() throws SQLException {
		// Traced before delegating, as with commit.
		trace("rollback");
		this.connection.rollback();
	}

	public void rollback(Savepoint arg0) throws SQLException {
		// Distinct text from a plain rollback; setting and releasing savepoints are not traced.
		trace("rollback to a savepoint");
		this.connection.rollback(arg0);
	}

	/**
	 * Not traced; with autocommit on, transactions end without commit() and so without a commit
	 * line.
	 */
	public void setAutoCommit(boolean arg0) throws SQLException {
		this.connection.setAutoCommit(arg0);
	}

	public void setCatalog(String arg0) throws SQLException {
		this.connection.setCatalog(arg0);
	}

	public void setClientInfo(Properties arg0) throws SQLClientInfoException {
		this.connection.setClientInfo(arg0);
	}

	public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
		this.connection.setClientInfo(arg0, arg1);
	}

	public void setHoldability(int arg0) throws SQLException {
		this.connection.setHoldability(arg0);
	}

	public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException {
		this.connection.setNetworkTimeout(arg0, arg1);
	}

	public void setReadOnly(boolean arg0) throws SQLException {
		this.connection.setReadOnly(arg0);
	}

	public Savepoint setSavepoint() throws SQLException {
		return this.connection.setSavepoint();
	}

	public Savepoint setSavepoint(String arg0) throws SQLException {
		return this.connection.setSavepoint(arg0);
	}

	public void setSchema(String arg0) throws SQLException {
		this.connection.setSchema(arg0);
	}

	public void setTransactionIsolation(int arg0) throws SQLException {
		this.connection.setTransactionIsolation(arg0);
	}

	public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException {
		this.connection.setTypeMap(arg0);
	}

	/**
	 * Unwrapping goes straight to the wrapped connection, which then handles it outside any
	 * tracing.
	 */
	public <T> T unwrap(Class<T> arg0) throws SQLException {
		return this.connection.unwrap(arg0);
	}
}
