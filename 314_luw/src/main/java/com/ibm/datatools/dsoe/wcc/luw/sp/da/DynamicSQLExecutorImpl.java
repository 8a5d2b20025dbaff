/*
 * Runs one SQL text at a time on the connection kept in the inherited conn field: setSQLStatement
 * sets the text, then a plain, prepared or batch run executes it. Each run first closes the
 * statement of the run before, so at most one statement is open, and a ResultSet from an earlier
 * query is closed with it under JDBC rules. Prepared parameters are bound by position through
 * bind, and a null value takes its SQL type from sqlType.
 */
package com.ibm.datatools.dsoe.wcc.luw.sp.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Runs the explain procedure's statements by JDBC, each parameter bound as its ParaType says (a
 * null as the SQL null of that type).
 */
public class DynamicSQLExecutorImpl extends SQLExecutorImpl implements DynamicSQLExecutor {

	private String sql;
	/**
	 * The statement of the last run, kept so getWarnings can read it and close can release it;
	 * null once closed.
	 */
	private Statement stmt;

	public DynamicSQLExecutorImpl(Connection conn) {
		this.conn = conn;
	}

	public void setSQLStatement(String sql) {
		// Closing here drops the statement made for the old text before the new text is used.
		close();
		this.sql = sql;
	}

	public ResultSet executeQuery() throws ConnectionFailException, SQLException {
		stmt = connection().createStatement();
		return stmt.executeQuery(sql);
	}

	public int executeUpdate() throws ConnectionFailException, SQLException {
		stmt = connection().createStatement();
		return stmt.executeUpdate(sql);
	}

	public ResultSet executeQueryPreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, SQLException {
		return prepare(paraTypes, paras).executeQuery();
	}

	public int executeUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, SQLException {
		return prepare(paraTypes, paras).executeUpdate();
	}

	public int[] batchUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, SQLException {
		// The values are rows laid end to end, so their count must be a multiple of the type
		// count: 2 types with 6 values give 3 rows, while 5 values are refused.
		if (paras.length % paraTypes.length != 0) {
			throw new SQLException("Length of input parameters and parameter types are not same");
		}
		PreparedStatement ps = connection().prepareStatement(sql);
		stmt = ps;
		for (int row = 0; row < paras.length / paraTypes.length; row++) {
			for (int i = 0; i < paraTypes.length; i++) {
				// Row r, column i reads value r times the type count plus i: with 2 types, row 1
				// column 0 takes paras[2].
				bind(ps, i + 1, paraTypes[i], paras[row * paraTypes.length + i]);
			}
			ps.addBatch();
		}
		return ps.executeBatch();
	}

	public boolean execute() throws SQLException {
		// Checks the connection itself because this method declares only SQLException, not
		// ConnectionFailException.
		if (conn == null) {
			throw new SQLException("no connection");
		}
		close();
		stmt = conn.createStatement();
		return stmt.execute(sql);
	}

	public SQLWarning getWarnings() throws SQLException {
		return stmt == null ? null : stmt.getWarnings();
	}

	public void close() {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				// the statement is given up either way
			}
			stmt = null;
		}
	}

	/**
	 * Gives the connection for a new run, throwing when there is none, and closes the previous
	 * statement first so each run leaves only its own statement open.
	 */
	private Connection connection() throws ConnectionFailException {
		if (conn == null) {
			throw new ConnectionFailException(null, new OSCMessage("04010105"));
		}
		close();
		return conn;
	}

	private PreparedStatement prepare(ParaType[] types, Object[] values) throws ConnectionFailException, SQLException {
		PreparedStatement ps = connection().prepareStatement(sql);
		stmt = ps;
		// A null values array binds nothing; otherwise types must hold at least as many entries as
		// values.
		for (int i = 0; values != null && i < values.length; i++) {
			bind(ps, i + 1, types[i], values[i]);
		}
		return ps;
	}

	private static void bind(PreparedStatement ps, int index, ParaType type, Object value) throws SQLException {
		if (value == null) {
			// A null value is bound as the SQL null of the type sqlType maps from its ParaType.
			ps.setNull(index, sqlType(type));
		} else if (type == ParaType.INTEGER) {
			ps.setInt(index, ((Number) value).intValue());
		} else if (type == ParaType.SHORT) {
			ps.setShort(index, ((Number) value).shortValue());
		} else if (type == ParaType.LONG) {
			ps.setLong(index, ((Number) value).longValue());
		} else if (type == ParaType.DOUBLE || type == ParaType.FLOAT) {
			ps.setDouble(index, ((Number) value).doubleValue());
		} else if (type == ParaType.DECIMAL || type == ParaType.BIGDECIMAL || type == ParaType.DECFLOAT) {
			// A value that is not already a BigDecimal is rebuilt from its text, so an Integer 5
			// binds as 5.
			ps.setBigDecimal(index, value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString()));
		} else if (type == ParaType.TIMESTAMP) {
			ps.setTimestamp(index, (Timestamp) value);
		} else if (type == ParaType.DATE) {
			ps.setDate(index, (Date) value);
		} else if (type == ParaType.TIME) {
			ps.setTime(index, (Time) value);
		} else if (type == ParaType.BLOB) {
			if (value instanceof Blob) ps.setBlob(index, (Blob) value); else ps.setBytes(index, (byte[]) value);
		} else if (type == ParaType.CLOB || type == ParaType.DBCLOB) {
			if (value instanceof Clob) ps.setClob(index, (Clob) value); else ps.setString(index, value.toString());
		} else if (type == ParaType.BINARY || type == ParaType.VARBINARY || type == ParaType.BYTES) {
			ps.setBytes(index, (byte[]) value);
		} else if (type == ParaType.BOOLEAN) {
			ps.setBoolean(index, (Boolean) value);
		} else {
			// Any ParaType not listed above is bound as the value's text.
			ps.setString(index, value.toString());
		}
	}

	private static int sqlType(ParaType type) {
		if (type == ParaType.INTEGER) return Types.INTEGER;
		if (type == ParaType.SHORT) return Types.SMALLINT;
		if (type == ParaType.LONG) return Types.BIGINT;
		if (type == ParaType.DOUBLE || type == ParaType.FLOAT) return Types.DOUBLE;
		if (type == ParaType.DECIMAL || type == ParaType.BIGDECIMAL || type == ParaType.DECFLOAT) return Types.DECIMAL;
		if (type == ParaType.TIMESTAMP) return Types.TIMESTAMP;
		if (type == ParaType.DATE) return Types.DATE;
		if (type == ParaType.TIME) return Types.TIME;
		if (type == ParaType.BLOB) return Types.BLOB;
		if (type == ParaType.CLOB || type == ParaType.DBCLOB) return Types.CLOB;
		if (type == ParaType.BINARY || type == ParaType.VARBINARY || type == ParaType.BYTES) return Types.VARBINARY;
		// Unlisted types map to VARCHAR, matching bind, which binds those values as text.
		return Types.VARCHAR;
	}
}
