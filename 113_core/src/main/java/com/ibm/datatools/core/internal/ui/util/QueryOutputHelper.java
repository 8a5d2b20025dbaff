/*
 * Runs SQL text over a JDBC connection while reporting on a Results view operation. Each run sets
 * the operation's status, appends the SQL text as a status message, then executes and closes the
 * statement in a finally block. Nothing happens, and false is returned, when the connection, the
 * text or the command is null or the text is empty.
 */
package com.ibm.datatools.core.internal.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public class QueryOutputHelper {


	OperationCommand command;
	Connection jdbcConnection;
	boolean isInformix;

	public QueryOutputHelper(OperationCommand op, Connection connection) {
		super();
		this.command = op;
		this.jdbcConnection = connection;
	}

	/**
	 * Returns the JDBC execute result, true only when the first result is a ResultSet. An
	 * SQLException propagates after the statement is closed, with no further status update here.
	 */
	public boolean runDDL(String source) throws SQLException {
		boolean returnValue = false;

		if (jdbcConnection != null) {
			if (source != null && !source.equals("") && command != null) {
				// 2 is the running status
				ResultsViewAPI.getInstance().updateStatus(command, 2);
				showStatusMessage(source);			
					PreparedStatement stmt = jdbcConnection.prepareStatement(source);
					try {
						returnValue = stmt.execute();
					} finally {
						stmt.close();
					}
			}
		}

		return returnValue;
	}

	/**
	 * Same steps as runDDL, but the text is executed through a plain Statement with no prepare
	 * step.
	 */
	public boolean executeQuery(String source) throws SQLException {
		boolean returnValue = false;

		if (jdbcConnection != null) {
			if (source != null && !source.equals("") && command != null) {
				// 2 is the running status
				ResultsViewAPI.getInstance().updateStatus(command, 2);
				showStatusMessage(source);			
					Statement stmt = jdbcConnection.createStatement();
					try {
						returnValue = stmt.execute(source);
					} finally {
						stmt.close();
					}
			}
		}
		return returnValue;
	}

	public void showStatusMessage(String message) {
		ResultsViewAPI.getInstance().appendStatusMessage(command, message);
	}	
}
