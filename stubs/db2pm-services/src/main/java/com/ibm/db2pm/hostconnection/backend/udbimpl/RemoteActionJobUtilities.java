// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.RemoteActionJobUtilities of the product maker's performance
// monitor libraries: the remote action jobs the monitor server runs on a monitored database, queued in the tables of the
// instance's repository schema (this stand-in's layout):
//   REMOTEACTIONJOBS   (JOB_ID VARCHAR, DB_NAME VARCHAR, COMMAND VARCHAR, USER_ID VARCHAR, PASSWORD VARCHAR FOR BIT DATA,
//                       STATUS VARCHAR: a RemoteJobStatus name)
//   REMOTEACTIONJOBLOG (JOB_ID VARCHAR, STEP_ID INTEGER, MESSAGE VARCHAR)
// The password is kept encrypted (PECrypt). The monitor server that takes the jobs up is not here.
package com.ibm.db2pm.hostconnection.backend.udbimpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.db2pm.server.config.PECrypt;

public final class RemoteActionJobUtilities {

	private RemoteActionJobUtilities() {
	}

	/** Queues a job for the database, started. */
	public static void addRemoteActionJob(Connection connection, String schema, String jobId, String databaseName, String command,
			String userId, String password) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("INSERT INTO " + schema //$NON-NLS-1$
				+ ".REMOTEACTIONJOBS (JOB_ID, DB_NAME, COMMAND, USER_ID, PASSWORD, STATUS) VALUES (?, ?, ?, ?, ?, 'STARTED')")) { //$NON-NLS-1$
			ps.setString(1, jobId);
			ps.setString(2, databaseName);
			ps.setString(3, command);
			ps.setString(4, userId);
			ps.setBytes(5, password == null ? null : PECrypt.crypt(password));
			ps.executeUpdate();
		}
	}

	/** Removes a job and its log. */
	public static void deleteRemoteActionJob(Connection connection, String schema, String jobId) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM " + schema + ".REMOTEACTIONJOBLOG WHERE JOB_ID = ?")) { //$NON-NLS-1$ //$NON-NLS-2$
			ps.setString(1, jobId);
			ps.executeUpdate();
		}
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM " + schema + ".REMOTEACTIONJOBS WHERE JOB_ID = ?")) { //$NON-NLS-1$ //$NON-NLS-2$
			ps.setString(1, jobId);
			ps.executeUpdate();
		}
	}

	/** The status of a job, or null where there is no such job. */
	public static String getRemoteActionJobStatus(Connection connection, String schema, String jobId) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("SELECT STATUS FROM " + schema + ".REMOTEACTIONJOBS WHERE JOB_ID = ?")) { //$NON-NLS-1$ //$NON-NLS-2$
			ps.setString(1, jobId);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1).trim() : null;
			}
		}
	}

	/** The log of a job: its messages by step, in step order. */
	public static Map<Integer, String> getRemoteActionJobOutput(Connection connection, String schema, String jobId) throws SQLException {
		Map<Integer, String> log = new LinkedHashMap<Integer, String>();
		try (PreparedStatement ps = connection.prepareStatement("SELECT STEP_ID, MESSAGE FROM " + schema //$NON-NLS-1$
				+ ".REMOTEACTIONJOBLOG WHERE JOB_ID = ? ORDER BY STEP_ID")) { //$NON-NLS-1$
			ps.setString(1, jobId);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					log.put(Integer.valueOf(rs.getInt(1)), rs.getString(2));
				}
			}
		}
		return log;
	}
}
