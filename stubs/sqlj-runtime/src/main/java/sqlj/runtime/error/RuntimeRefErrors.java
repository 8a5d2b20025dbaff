// Stand-in for sqlj.runtime.error.RuntimeRefErrors of the SQLJ runtime: the errors the translated
// code raises when a statement is run without a connection or execution context.
package sqlj.runtime.error;

import java.sql.SQLException;

public class RuntimeRefErrors {

	public static void raise_NULL_CONN_CTX() throws SQLException {
		throw new SQLException("Found null connection context", "08003");
	}

	public static void raise_NULL_EXEC_CTX() throws SQLException {
		throw new SQLException("Found null execution context", "08003");
	}
}
