// Stand-in for sqlj.runtime.ConnectionContext of the SQLJ runtime (shipped only in the product
// maker's JDBC driver): a connection context holds one JDBC connection and its execution context.
package sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public interface ConnectionContext {

	/** close(CLOSE_CONNECTION) also closes the JDBC connection. */
	boolean CLOSE_CONNECTION = true;

	Connection getConnection();

	ExecutionContext getExecutionContext();

	Map getTypeMap();

	boolean isClosed();

	void close() throws SQLException;

	void close(boolean closeConnection) throws SQLException;
}
