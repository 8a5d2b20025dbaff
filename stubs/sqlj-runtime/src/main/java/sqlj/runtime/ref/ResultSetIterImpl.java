// Stand-in for sqlj.runtime.ref.ResultSetIterImpl of the SQLJ runtime: the base of the translated
// iterator classes, over the runtime result set of a query (protected field resultSet).
package sqlj.runtime.ref;

import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.profile.RTResultSet;

public class ResultSetIterImpl implements ResultSetIterator {

	protected RTResultSet resultSet;

	public ResultSetIterImpl(RTResultSet resultSet) throws SQLException {
		this.resultSet = resultSet;
	}

	public ResultSetIterImpl(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		this(resultSet);
		if (fetchSize > 0)
			resultSet.getJDBCResultSet().setFetchSize(fetchSize);
	}

	/** The position of the named column in the query's result. */
	public int findColumn(String name) throws SQLException {
		return resultSet.findColumn(name);
	}

	public ResultSet getResultSet() throws SQLException {
		return resultSet.getJDBCResultSet();
	}

	public boolean next() throws SQLException {
		return resultSet.next();
	}

	public boolean isClosed() throws SQLException {
		return resultSet.isClosed();
	}

	public void close() throws SQLException {
		resultSet.close();
	}
}
