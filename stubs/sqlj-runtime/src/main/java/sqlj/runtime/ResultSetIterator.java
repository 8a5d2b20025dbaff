// Stand-in for sqlj.runtime.ResultSetIterator of the SQLJ runtime: an iterator over a query's rows.
package sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetIterator {

	ResultSet getResultSet() throws SQLException;

	boolean next() throws SQLException;

	boolean isClosed() throws SQLException;

	void close() throws SQLException;
}
