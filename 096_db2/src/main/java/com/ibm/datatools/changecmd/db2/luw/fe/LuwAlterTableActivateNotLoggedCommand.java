/*
 * Alters a table to activate NOT LOGGED. The SQL comes from the Table model alone, not from a
 * compare match. execute takes a connection from the profile, switches off auto-commit, then
 * delegates to the inherited execute.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterTableActivateNotLoggedTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Command that alters a table to activate NOT LOGGED.
 */
public class LuwAlterTableActivateNotLoggedCommand extends LUWSQLAlterCommand 
{
	private static final LuwAlterTableActivateNotLoggedTmpl m_template = new LuwAlterTableActivateNotLoggedTmpl();
	
	private Table m_table;
	
	/**
	 * Only the table key goes to the superclass, with no template. toString relies on this class's
	 * own static m_template and the stored table.
	 */
	public LuwAlterTableActivateNotLoggedCommand(Table table, PKey tableKey)
	{
		super(tableKey);
		m_table = table;
	}

	public String toString()
	{
		return m_template.generate(m_table);
	}
	
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
	
	public ChangeCommandResult execute(IConnectionProfile p_mgr)
	{
		// ConnectionService supplies the connection for the same profile that super.execute later
		// receives.
		Connection con = ConnectionService.getConnection(p_mgr);
		ChangeCommandResult rcResult = null;
		try {
			// Auto-commit is turned off before the alter is executed.
			con.setAutoCommit(false);
			rcResult = super.execute(p_mgr);
		} catch (SQLException e) {
			// An SQLException raised in the try block is returned wrapped in a
			// ChangeCommandResultImpl rather than thrown, so callers check the result instead of
			// catching.
			return new ChangeCommandResultImpl(e);
		}
		return rcResult;
	}
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
