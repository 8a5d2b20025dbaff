package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.changecmd.SetAutoCommitCommand;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This is a change command for setting the auto-commit state.
 */
public class LuwSetAutoCommitChangeCommand extends SetAutoCommitCommand
{

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * True if autocommit should be enabled.
	 */
	private boolean m_autoCommit;

	/**
	 * Construct a change command for setting the auto-commit state.
	 * 
	 * @param p_value
	 */
	public LuwSetAutoCommitChangeCommand(boolean p_value)
	{
		super(p_value);
		// Kept locally because execute reads it through isAutoCommit.
		m_autoCommit = p_value;
	}

	/**
	 * Set the auto-commit state as specified.
	 */
	public ChangeCommandResult execute(IConnectionProfile p_mgr)
	{
		final Connection conn = ConnectionService.getConnection(p_mgr);
		// With no open connection nothing is set and the result is still success.
		if (conn != null)
		{
			try
			{
				conn.setAutoCommit(isAutoCommit());
			}
			catch (final SQLException e)
			{
				Activator.log(e);
				// A driver refusal is logged and returned as a failed result rather than thrown.
				return new ChangeCommandResultImpl(e);
			}

		}
		return new ChangeCommandResultImpl(0, "Success"); //$NON-NLS-1$		
	}

	public boolean isAutoCommit()
	{
		return m_autoCommit;
	}

}
