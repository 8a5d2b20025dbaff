/*
 * Ties one Xid at a time, held in current, to one JDBC connection that setXAConnection must supply
 * before start. start records the Xid and turns off auto-commit; end and prepare only check the
 * Xid, and commit or rollback finish the connection's unit of work and clear it.
 */
package com.ibm.cac.jdbc;

import java.sql.SQLException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

/**
 * The transaction branch of one connection of an XA data source. The data server commits a
 * session's unit of work as one, so prepare votes to commit and commit and rollback end the
 * connection's unit of work; work of a branch that was never started is refused.
 */
public class XAResource implements javax.transaction.xa.XAResource {
	private final XADataSource dataSource;
	private java.sql.Connection connection = null;
	private XAConnection xaConnection = null;
	private Xid current = null;
	private int timeout = 0;

	public XAResource(XADataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void setXAConnection(java.sql.Connection connection, XAConnection xaConnection) {
		this.connection = connection;
		this.xaConnection = xaConnection;
	}

	public void setXAConnection(XAConnection xaConnection) {
		this.xaConnection = xaConnection;
		this.connection = xaConnection.physical;
	}

	public void start(Xid xid, int flags) throws XAException {
		// A new branch with TMNOFLAGS is refused while one is active; other flags replace current
		// without a check.
		if (current != null && flags == TMNOFLAGS)
			throw new XAException(XAException.XAER_PROTO);
		current = xid;
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			throw error(e);
		}
	}

	public void end(Xid xid, int flags) throws XAException {
		check(xid);
	}

	public int prepare(Xid xid) throws XAException {
		check(xid);
		return XA_OK;
	}

	/**
	 * onePhase is ignored: both kinds commit the connection the same way.
	 */
	public void commit(Xid xid, boolean onePhase) throws XAException {
		check(xid);
		try {
			connection.commit();
		} catch (SQLException e) {
			throw error(e);
		}
		// Cleared only on success, so after a failed commit the branch can still be rolled back.
		current = null;
	}

	public void rollback(Xid xid) throws XAException {
		check(xid);
		try {
			connection.rollback();
		} catch (SQLException e) {
			throw error(e);
		}
		current = null;
	}

	public void forget(Xid xid) throws XAException {
		if (current != null && current.equals(xid))
			current = null;
	}

	public Xid[] recover(int flag) {
		return new Xid[0];
	}

	public boolean isSameRM(javax.transaction.xa.XAResource other) {
		// Same resource manager means the very same data source instance.
		return other instanceof XAResource && ((XAResource) other).dataSource == dataSource;
	}

	public int getTransactionTimeout() {
		return timeout;
	}

	public boolean setTransactionTimeout(int seconds) {
		timeout = seconds;
		return true;
	}

	private void check(Xid xid) throws XAException {
		// Refused with XAER_NOTA when no branch is active or the Xid differs.
		if (current == null || !current.equals(xid))
			throw new XAException(XAException.XAER_NOTA);
	}

	private static XAException error(SQLException e) {
		// Every SQL failure maps to XAER_RMERR, keeping the SQLException as cause.
		XAException x = new XAException(XAException.XAER_RMERR);
		x.initCause(e);
		return x;
	}
}
