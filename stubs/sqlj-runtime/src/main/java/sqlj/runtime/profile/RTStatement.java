// Stand-in for sqlj.runtime.profile.RTStatement of the SQLJ runtime: one registered statement of a
// profile, prepared over plain JDBC. The "Wrapper" setters bind null as SQL NULL. A CALL is
// prepared as a callable statement; before it runs, each marker no value was bound to is
// registered as an output parameter, read back by the getters.
package sqlj.runtime.profile;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.BitSet;

import sqlj.runtime.SQLNullException;

public class RTStatement {

	private final String sql;

	private final PreparedStatement stmt;

	private final boolean call;

	private final BitSet bound = new BitSet();

	public RTStatement(Connection conn, String sql) throws SQLException {
		this.sql = sql;
		String head = sql.trim().toUpperCase();
		call = head.startsWith("CALL") || head.startsWith("{");
		stmt = call ? conn.prepareCall(sql) : conn.prepareStatement(sql);
	}

	public String getSQL() {
		return sql;
	}

	public PreparedStatement getJDBCPreparedStatement() {
		return stmt;
	}

	/** Registers the unbound markers of a CALL as outputs; called just before it runs. */
	public void registerOutputs() throws SQLException {
		if (!call)
			return;
		int n = stmt.getParameterMetaData().getParameterCount();
		for (int i = 1; i <= n; i++)
			if (!bound.get(i))
				((CallableStatement) stmt).registerOutParameter(i, Types.VARCHAR);
	}

	public void setInt(int i, int v) throws SQLException {
		bound.set(i);
		stmt.setInt(i, v);
	}

	public void setShort(int i, short v) throws SQLException {
		bound.set(i);
		stmt.setShort(i, v);
	}

	public void setLong(int i, long v) throws SQLException {
		bound.set(i);
		stmt.setLong(i, v);
	}

	public void setFloat(int i, float v) throws SQLException {
		bound.set(i);
		stmt.setFloat(i, v);
	}

	public void setDouble(int i, double v) throws SQLException {
		bound.set(i);
		stmt.setDouble(i, v);
	}

	public void setString(int i, String v) throws SQLException {
		bound.set(i);
		stmt.setString(i, v);
	}

	public void setTimestamp(int i, Timestamp v) throws SQLException {
		bound.set(i);
		stmt.setTimestamp(i, v);
	}

	public void setBytes(int i, byte[] v) throws SQLException {
		bound.set(i);
		stmt.setBytes(i, v);
	}

	public void setBlob(int i, Blob v) throws SQLException {
		bound.set(i);
		if (v == null)
			stmt.setNull(i, Types.BLOB);
		else
			stmt.setBlob(i, v);
	}

	public void setClob(int i, Clob v) throws SQLException {
		bound.set(i);
		if (v == null)
			stmt.setNull(i, Types.CLOB);
		else
			stmt.setClob(i, v);
	}

	private void setWrapper(int i, Object v, int type) throws SQLException {
		bound.set(i);
		if (v == null)
			stmt.setNull(i, type);
		else
			stmt.setObject(i, v, type);
	}

	public void setIntWrapper(int i, Integer v) throws SQLException {
		setWrapper(i, v, Types.INTEGER);
	}

	public void setShortWrapper(int i, Short v) throws SQLException {
		setWrapper(i, v, Types.SMALLINT);
	}

	public void setFloatWrapper(int i, Float v) throws SQLException {
		setWrapper(i, v, Types.REAL);
	}

	public void setDoubleWrapper(int i, Double v) throws SQLException {
		setWrapper(i, v, Types.DOUBLE);
	}

	public int getIntNoNull(int i) throws SQLException {
		CallableStatement cs = (CallableStatement) stmt;
		int v = cs.getInt(i);
		if (cs.wasNull())
			throw new SQLNullException();
		return v;
	}

	public String getString(int i) throws SQLException {
		return ((CallableStatement) stmt).getString(i);
	}

	public Blob getBlob(int i) throws SQLException {
		return ((CallableStatement) stmt).getBlob(i);
	}

	public void close() throws SQLException {
		stmt.close();
	}
}
