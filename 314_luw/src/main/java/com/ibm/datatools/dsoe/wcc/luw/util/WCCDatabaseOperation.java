package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * The rows of LUW workloads themselves: their names, workload rows, statement rows, event history
 * and the sums over their statements, each through its statement of WCCLUWSQLs.
 */
public class WCCDatabaseOperation {

	private static final ParaType[] ONE_INT = { ParaType.INTEGER };
	private static final ParaType[] ONE_NAME = { ParaType.VARCHAR };

	/**
	 * Takes the workload name for a new workload; a name already taken is refused.
	 */
	public static void regWorkloadName(Connection con, String workloadName)
			throws DataAccessException, DuplicateNameException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = con.prepareStatement(WCCLUWSQLs.getSQL(1214));
			rs = ps.executeQuery();
			while (rs.next()) {
				if (workloadName.equals(rs.getString("NAME"))) {
					throw new DuplicateNameException(null, new OSCMessage("14010205", new String[] { workloadName }));
				}
			}
		} catch (SQLException e) {
			throw DBTemplate.fail(e, 1214);
		} finally {
			DBTemplate.close(rs);
			closeStatement(ps);
		}
		new DBTemplate().executeUpdate(con, 3204, ONE_NAME, new Object[] { workloadName });
	}

	/** Gives the name of a deleted workload free again. */
	public static void writeOffWorkloadName(Connection con, String workloadName) throws DataAccessException {
		new DBTemplate().executeUpdate(con, 4202, ONE_NAME, new Object[] { workloadName });
	}

	/** Deletes the statement texts no statement of any workload refers to. */
	public static void deleteStatementsNeverBeenReferredTo(Connection con) throws DataAccessException {
		new DBTemplate().executeUpdate(con, 4201, new ParaType[0], new Object[0]);
	}

	/** Inserts the workload row (owned by the current user, defined) and gives its id. */
	public static int insertWorkloadTable(Connection con, String workloadName, String workloadDesc)
			throws DataAccessException {
		Object wlid = new DBTemplate().queryForOneCell(con, 1004, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
				new Object[] { workloadName, workloadDesc });
		return wlid == null ? 0 : ((Number) wlid).intValue();
	}

	/**
	 * The row of the workload of this name by its column names (WLID, STATUS, DESCRIPTION, OWNER,
	 * ANALYZE_COUNT, EXPLAIN_STATUS, LAST_EXPLAIN_TASK); empty when there is none.
	 */
	public static Map<String, Object> loadWorkloadBasicInfo(Connection con, String workloadName)
			throws DataAccessException {
		Map<String, Object> info = new HashMap<String, Object>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = con.prepareStatement(WCCLUWSQLs.getSQL(1008));
			ps.setString(1, workloadName);
			rs = ps.executeQuery();
			if (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					info.put(rs.getMetaData().getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
			}
		} catch (SQLException e) {
			throw DBTemplate.fail(e, 1008);
		} finally {
			DBTemplate.close(rs);
			closeStatement(ps);
		}
		return info;
	}

	/** The number of statements of the workload. */
	public static int getWorkloadQueryCount(Connection con, int wlid) throws DataAccessException {
		Object count = new DBTemplate().queryForOneCell(con, 1014, ONE_INT, new Object[] { wlid });
		return count == null ? 0 : ((Number) count).intValue();
	}

	/** The executions of all statements of the workload. */
	public static long getWorkloadExecutionCount(Connection con, int wlid) throws DataAccessException {
		Object sum = new DBTemplate().queryForOneCell(con, 1015, ONE_INT, new Object[] { wlid });
		return sum == null ? 0 : ((Number) sum).longValue();
	}

	/** The CPU time of all statements of the workload. */
	public static long getWorkloadAccumulatedCPUTime(Connection con, int wlid) throws DataAccessException {
		Object sum = new DBTemplate().queryForOneCell(con, 1016, ONE_INT, new Object[] { wlid });
		return sum == null ? 0 : ((Number) sum).longValue();
	}

	/** The execution time of all statements of the workload. */
	public static long getWorkloadAccumulatedTotalExecutionTime(Connection con, int wlid) throws DataAccessException {
		Object sum = new DBTemplate().queryForOneCell(con, 1017, ONE_INT, new Object[] { wlid });
		return sum == null ? 0 : ((Number) sum).longValue();
	}

	/** Records an event of the workload (its source and task, type, times and status). */
	public static void insertWorkloadEventHistory(Connection con, int wlid, Integer srcId, Integer taskId, short type,
			Timestamp begin, Timestamp end, String status) throws DataAccessException {
		new DBTemplate().executeUpdate(con, 3002,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.SHORT,
						ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.CHAR },
				new Object[] { wlid, srcId, taskId, type, begin, end, status });
	}

	/** Deletes one statement of a workload. */
	public static void deleteStatement(Connection con, int instId) throws DataAccessException {
		new DBTemplate().executeUpdate(con, 4003, ONE_INT, new Object[] { instId });
	}

	private static void closeStatement(PreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
				// the statement is given up either way
			}
		}
	}
}
