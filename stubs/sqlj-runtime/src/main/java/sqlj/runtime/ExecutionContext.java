// Stand-in for sqlj.runtime.ExecutionContext of the SQLJ runtime: runs the statement registered on
// it over plain JDBC (its text from the profile), keeps the last update count, the results of a
// stored procedure call and, while batching is on, one batch of a single statement.
package sqlj.runtime;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

public class ExecutionContext {

	/** Update counts: a query ran; a row was added to the batch; the batch was run. */
	public static final int QUERY_COUNT = -1;

	public static final int ADD_BATCH_COUNT = -2;

	public static final int EXEC_BATCH_COUNT = -4;

	private RTStatement current;

	private Object currentKey;

	private boolean keep;

	private RTStatement batch;

	private Object batchKey;

	private boolean batching;

	private RTStatement results;

	private boolean firstResult;

	private int updateCount;

	private int fetchSize;

	private int maxRows;

	/**
	 * Prepares the statement at the given position of the profile on the context's connection. While
	 * batching, the same statement again goes on adding to its batch; another one first runs the
	 * pending batch.
	 */
	public RTStatement registerStatement(ConnectionContext connCtx, Object profileKey, int stmtNdx) throws SQLException {
		Profile profile = (Profile) profileKey;
		String key = profile.getProfileName() + "#" + stmtNdx + "@" + System.identityHashCode(connCtx.getConnection());
		keep = false;
		if (batch != null) {
			if (batching && key.equals(batchKey)) {
				current = batch;
				currentKey = key;
				return current;
			}
			executeBatch();
		}
		current = new RTStatement(connCtx.getConnection(), profile.getSQL(stmtNdx));
		currentKey = key;
		return current;
	}

	private PreparedStatement prepared() throws SQLException {
		if (current == null)
			throw new SQLException("No statement registered", "HY010");
		PreparedStatement ps = current.getJDBCPreparedStatement();
		if (fetchSize > 0)
			ps.setFetchSize(fetchSize);
		if (maxRows > 0)
			ps.setMaxRows(maxRows);
		return ps;
	}

	/** Runs the registered query; its statement closes with the result set. */
	public RTResultSet executeQuery() throws SQLException {
		PreparedStatement ps = prepared();
		ResultSet rs = ps.executeQuery();
		ps.closeOnCompletion();
		keep = true;
		updateCount = QUERY_COUNT;
		return new RTResultSet(rs);
	}

	public int executeUpdate() throws SQLException {
		PreparedStatement ps = prepared();
		if (batching) {
			ps.addBatch();
			batch = current;
			batchKey = currentKey;
			keep = true;
			return updateCount = ADD_BATCH_COUNT;
		}
		return updateCount = ps.executeUpdate();
	}

	/** Runs the registered statement (a stored procedure call); its result sets follow by getNextResultSet. */
	public boolean execute() throws SQLException {
		PreparedStatement ps = prepared();
		current.registerOutputs();
		closeResults();
		boolean query = ps.execute();
		results = current;
		firstResult = true;
		keep = true;
		updateCount = query ? QUERY_COUNT : ps.getUpdateCount();
		return query;
	}

	/** The next result set of the last call, or null (then its statement is closed). */
	public ResultSet getNextResultSet() throws SQLException {
		if (results == null)
			return null;
		PreparedStatement ps = results.getJDBCPreparedStatement();
		ResultSet rs = firstResult ? ps.getResultSet() : (ps.getMoreResults() ? ps.getResultSet() : null);
		firstResult = false;
		if (rs == null)
			closeResults();
		return rs;
	}

	private void closeResults() throws SQLException {
		if (results != null && results != current)
			results.close();
		results = null;
	}

	public void releaseStatement() throws SQLException {
		if (current != null && !keep)
			current.close();
		current = null;
		currentKey = null;
	}

	public void setBatching(boolean batching) {
		this.batching = batching;
	}

	public boolean isBatching() {
		return batching;
	}

	/** Runs the pending batch; null when none is pending. */
	public int[] executeBatch() throws SQLException {
		if (batch == null)
			return null;
		RTStatement b = batch;
		batch = null;
		batchKey = null;
		try {
			return b.getJDBCPreparedStatement().executeBatch();
		} finally {
			updateCount = EXEC_BATCH_COUNT;
			if (b != current)
				b.close();
		}
	}

	/** Drops the pending batch unsent. */
	public void cancel() throws SQLException {
		RTStatement b = batch;
		batch = null;
		batchKey = null;
		if (b != null && b != current)
			b.close();
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public int getFetchSize() {
		return fetchSize;
	}

	public void setFetchSize(int rows) {
		fetchSize = rows;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int max) {
		maxRows = max;
	}
}
