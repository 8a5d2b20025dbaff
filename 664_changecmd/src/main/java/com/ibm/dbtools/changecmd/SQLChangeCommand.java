package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.changecmd.internal.ConnectionService;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.sql.internal.pkey.PKeyRegistry;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A change command that is one SQL statement, run on the profile's JDBC connection. The
 * statement is the command's text ({@link #toString()}); subclasses that make their statement
 * from the model give it there. A caller may hand in a prepared statement of the text (with its
 * parameters set); it is then run instead.
 */
public class SQLChangeCommand extends AbstractChangeCommand {

	protected String m_cmd;
	protected Statement m_statement;

	public SQLChangeCommand(String cmd) {
		this(cmd, PKeyRegistry.getDefaultPKey());
	}

	public SQLChangeCommand(String cmd, PKey pkey) {
		super(pkey);
		m_cmd = cmd;
	}

	public SQLChangeCommand(PKey pkey) {
		this(null, pkey);
	}

	/** Uses the given prepared statement (of this command's text) when the command runs. */
	public void setStatement(PreparedStatement statement) {
		m_statement = statement;
	}

	/** Closes the statement the command ran, with any result set it left open. */
	public void closeStatement() {
		if (m_statement != null) {
			try {
				m_statement.close();
			} catch (SQLException e) {
				Activator.log(e);
			}
			m_statement = null;
		}
	}

	/**
	 * Runs the statement: a query gives its result set (left open until {@link #closeStatement()}),
	 * another statement the count of rows it changed. Return code 1 when the database warned, 2
	 * when the statement failed or there is no connection.
	 */
	public ChangeCommandResult execute(IConnectionProfile profile) {
		try {
			if (m_statement == null) {
				Connection conn = profile != null ? ConnectionService.getConnection(profile) : null;
				if (conn == null) {
					return new ChangeCommandResultImpl(2, "No connection: " + (profile != null ? profile.getName() : null)); //$NON-NLS-1$
				}
				m_statement = conn.createStatement();
			}
			boolean query = m_statement instanceof PreparedStatement ? ((PreparedStatement) m_statement).execute()
					: m_statement.execute(toString());
			int rc = m_statement.getWarnings() != null ? 1 : 0;
			if (query) {
				return new ChangeCommandResultImpl(rc, (Object) m_statement.getResultSet());
			}
			String message = m_statement.getWarnings() != null ? m_statement.getWarnings().getMessage()
					: String.valueOf(m_statement.getUpdateCount());
			closeStatement();
			return new ChangeCommandResultImpl(rc, message);
		} catch (SQLException e) {
			closeStatement();
			return new ChangeCommandResultImpl(e);
		}
	}

	@Override
	public void accept(ChangeCommandVisitor visitor, Object data) {
		if (visitor instanceof SQLChangeCommandVisitor) {
			accept((SQLChangeCommandVisitor) visitor, data);
		} else {
			visitor.visit(this, data);
		}
	}

	public void accept(SQLChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	/** @return the statement */
	@Override
	public String toString() {
		return m_cmd;
	}
}
