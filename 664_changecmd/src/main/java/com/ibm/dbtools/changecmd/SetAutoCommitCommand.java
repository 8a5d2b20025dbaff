/*
 * Switches auto commit on the profile's shared JDBC connection to the value fixed at construction.
 * The result has return code 0 on success, return code 2 with a message when no connection is
 * found, or the SQLException with return code 2 when the driver refuses the change.
 */
package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.changecmd.internal.ConnectionService;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Turns the auto commit of the profile's connection on or off.
 */
public class SetAutoCommitCommand extends AbstractChangeCommand {

	private final boolean m_value;

	public SetAutoCommitCommand(boolean value) {
		m_value = value;
	}

	public ChangeCommandResult execute(IConnectionProfile profile) {
		Connection conn = profile != null ? ConnectionService.getConnection(profile) : null;
		if (conn == null) {
			return new ChangeCommandResultImpl(2, "No connection"); //$NON-NLS-1$
		}
		try {
			conn.setAutoCommit(m_value);
			return new ChangeCommandResultImpl(0, ""); //$NON-NLS-1$
		} catch (SQLException e) {
			return new ChangeCommandResultImpl(e);
		}
	}

	@Override
	public String toString() {
		// This text is what a dump visitor writes for the command, for example SET AUTOCOMMIT OFF
		// for false.
		return "SET AUTOCOMMIT " + (m_value ? "ON" : "OFF"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
