// Stand-in for com.ibm.db2.jcc.DB2ConnectionPoolDataSource of the product maker's JDBC driver (not to be used here):
// the pooled connections of a database by server, port and name (DB2SimpleDataSource's URL), each a physical
// connection that its listeners hear closed.
package com.ibm.db2.jcc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class DB2ConnectionPoolDataSource extends DB2SimpleDataSource implements ConnectionPoolDataSource {

	private int maxStatements;
	private boolean retrieveMessagesFromServerOnGetMessage;

	public void setMaxStatements(int maxStatements) {
		this.maxStatements = maxStatements;
	}

	public void setRetrieveMessagesFromServerOnGetMessage(boolean retrieve) {
		this.retrieveMessagesFromServerOnGetMessage = retrieve;
	}

	public PooledConnection getPooledConnection() throws SQLException {
		return new Pooled(getConnection());
	}

	public PooledConnection getPooledConnection(String user, String password) throws SQLException {
		return new Pooled(getConnection(user, password));
	}

	private static final class Pooled implements PooledConnection {
		private final Connection connection;
		private final List<ConnectionEventListener> listeners = new CopyOnWriteArrayList<>();

		Pooled(Connection connection) {
			this.connection = connection;
		}

		/**
		 * Gives the physical connection itself, not a JDBC handle whose close tells listeners
		 * connectionClosed; here only this object's close() tells them.
		 */
		public Connection getConnection() {
			return connection;
		}

		public void close() throws SQLException {
			connection.close();
			for (ConnectionEventListener l : listeners) {
				l.connectionClosed(new ConnectionEvent(this));
			}
		}

		public void addConnectionEventListener(ConnectionEventListener listener) {
			listeners.add(listener);
		}

		public void removeConnectionEventListener(ConnectionEventListener listener) {
			listeners.remove(listener);
		}

		/**
		 * Ignored here; JDBC pooled connections tell these listeners of closed or failed
		 * statements.
		 */
		public void addStatementEventListener(StatementEventListener listener) {
		}

		public void removeStatementEventListener(StatementEventListener listener) {
		}
	}
}
