/*
 * Yields at most one row from the session record looked up by ID at initialize. next returns true
 * once and false afterwards, or false at once if no session has that ID.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.SQLException;

/**
 * The session's row: CURRENT_SQLID, SUCCESS_PHASE and CURRENT_PHASE (one row, none when the session
 * is not held).
 */
public class ResultSetITG34 extends IAResultSet
{
	private IADBSession session;
	/**
	 * Set by the first next, so a second call ends the rows; initialize and dispose reset it.
	 */
	private boolean read;

	ResultSetITG34()
	{
	}

	void initialize(int sessionID)
	{
		super.initialize(sessionID);
		session = db.getSessions().getByID(sessionID);
		read = false;
	}

	public void dispose()
	{
		session = null;
		read = false;
		super.dispose();
	}

	public boolean next() throws SQLException
	{
		if (read || session == null)
			return false;
		read = true;
		return true;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("CURRENT_SQLID".equals(columnName))
			return read(session.getCurrent_sqlid());
		else if ("SUCCESS_PHASE".equals(columnName))
			return read(session.getSuccess_phase());
		else if ("CURRENT_PHASE".equals(columnName))
			return read(session.getCurrent_phase());
		return super.getString(columnName);
	}
}
