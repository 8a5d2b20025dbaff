/*
 * Commits pending work on the profile's shared JDBC connection. The result has return code 0 with
 * empty text on success, return code 2 with a message when no connection is found, or the failing
 * SQLException with return code 2.
 */
package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.changecmd.internal.ConnectionService;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * COMMIT: commits the work of the profile's connection.
 */
public class CommitCommand extends AbstractChangeCommand {

	public ChangeCommandResult execute(IConnectionProfile profile) {
		// A null profile is not looked up; it is treated like a profile with no connection.
		Connection conn = profile != null ? ConnectionService.getConnection(profile) : null;
		if (conn == null) {
			return new ChangeCommandResultImpl(2, "No connection"); //$NON-NLS-1$
		}
		try {
			conn.commit();
			return new ChangeCommandResultImpl(0, ""); //$NON-NLS-1$
		} catch (SQLException e) {
			return new ChangeCommandResultImpl(e);
		}
	}

	@Override
	public String toString() {
		return "COMMIT"; //$NON-NLS-1$
	}
}
