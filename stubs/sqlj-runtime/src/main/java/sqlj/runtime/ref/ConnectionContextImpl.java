// Stand-in for sqlj.runtime.ref.ConnectionContextImpl of the SQLJ runtime: the base of the
// translated connection context classes, on a JDBC connection given or opened by URL.
package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;

public abstract class ConnectionContextImpl implements ConnectionContext {

	private final ProfileGroup profiles;

	private Connection connection;

	private final ExecutionContext execCtx = new ExecutionContext();

	protected ConnectionContextImpl(ProfileGroup profiles, Connection conn) throws SQLException {
		if (conn == null)
			throw new SQLException("Found null connection", "08003");
		this.profiles = profiles;
		this.connection = conn;
	}

	protected ConnectionContextImpl(ProfileGroup profiles, String url, String user, String password, boolean autoCommit)
			throws SQLException {
		this(profiles, open(DriverManager.getConnection(url, user, password), autoCommit));
	}

	protected ConnectionContextImpl(ProfileGroup profiles, String url, Properties info, boolean autoCommit)
			throws SQLException {
		this(profiles, open(DriverManager.getConnection(url, info), autoCommit));
	}

	protected ConnectionContextImpl(ProfileGroup profiles, String url, boolean autoCommit) throws SQLException {
		this(profiles, open(DriverManager.getConnection(url), autoCommit));
	}

	protected ConnectionContextImpl(ProfileGroup profiles, ConnectionContext other) throws SQLException {
		this(profiles, other.getConnection());
	}

	private static Connection open(Connection conn, boolean autoCommit) throws SQLException {
		conn.setAutoCommit(autoCommit);
		return conn;
	}

	public Connection getConnection() {
		return connection;
	}

	public ExecutionContext getExecutionContext() {
		return execCtx;
	}

	public boolean isClosed() {
		return connection == null;
	}

	public void close() throws SQLException {
		close(CLOSE_CONNECTION);
	}

	/** Closes the context; the JDBC connection too when closeConnection is CLOSE_CONNECTION. */
	public void close(boolean closeConnection) throws SQLException {
		if (connection == null)
			return;
		Connection c = connection;
		connection = null;
		execCtx.executeBatch();
		if (closeConnection)
			c.close();
	}
}
