// Stand-in for sqlj.runtime.profile.RTResultSet of the SQLJ runtime: the rows of a query, read by
// the translated iterators. Hands on to the JDBC result set; the "NoNull" getters refuse a SQL NULL
// (SQLNullException), the "Wrapper" getters give null for it.
package sqlj.runtime.profile;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.SQLNullException;

public class RTResultSet {

	private final ResultSet rs;

	public RTResultSet(ResultSet rs) {
		this.rs = rs;
	}

	public ResultSet getJDBCResultSet() {
		return rs;
	}

	private void noNull() throws SQLException {
		if (rs.wasNull())
			throw new SQLNullException();
	}

	public int findColumn(String name) throws SQLException {
		return rs.findColumn(name);
	}

	public boolean next() throws SQLException {
		return rs.next();
	}

	public void close() throws SQLException {
		rs.close();
	}

	public boolean isClosed() throws SQLException {
		return rs.isClosed();
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		return rs.getMetaData();
	}

	public String getString(int i) throws SQLException {
		return rs.getString(i);
	}

	public int getIntNoNull(int i) throws SQLException {
		int v = rs.getInt(i);
		noNull();
		return v;
	}

	public short getShortNoNull(int i) throws SQLException {
		short v = rs.getShort(i);
		noNull();
		return v;
	}

	public long getLongNoNull(int i) throws SQLException {
		long v = rs.getLong(i);
		noNull();
		return v;
	}

	public float getFloatNoNull(int i) throws SQLException {
		float v = rs.getFloat(i);
		noNull();
		return v;
	}

	public double getDoubleNoNull(int i) throws SQLException {
		double v = rs.getDouble(i);
		noNull();
		return v;
	}

	public Float getFloatWrapper(int i) throws SQLException {
		float v = rs.getFloat(i);
		return rs.wasNull() ? null : Float.valueOf(v);
	}

	public int getInt(int i) throws SQLException {
		return rs.getInt(i);
	}

	public long getLong(int i) throws SQLException {
		return rs.getLong(i);
	}

	public double getDouble(int i) throws SQLException {
		return rs.getDouble(i);
	}

	public Object getObject(int i) throws SQLException {
		return rs.getObject(i);
	}

	public Timestamp getTimestamp(int i) throws SQLException {
		return rs.getTimestamp(i);
	}

	public Date getDate(int i) throws SQLException {
		return rs.getDate(i);
	}

	public byte[] getBytes(int i) throws SQLException {
		return rs.getBytes(i);
	}

	public Clob getClob(int i) throws SQLException {
		return rs.getClob(i);
	}

	public Blob getBlob(int i) throws SQLException {
		return rs.getBlob(i);
	}
}
