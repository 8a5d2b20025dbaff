package com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy;

import com.ibm.datatools.changecmd.core.ChangecmdSqlExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobFactory;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class Db2LuwAdminCmdSqlExecuteScriptJobFactory extends SQLExecuteScriptJobFactory
{
	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobFactory#createSQLExecuteScriptJob(java.lang.String, org.eclipse.datatools.connectivity.IConnectionProfile, org.eclipse.core.runtime.IProgressMonitor, java.lang.String, java.util.List, java.util.List, java.sql.Connection, boolean)
	 */
	@Override
	public SQLExecuteScriptJob createSQLExecuteScriptJob(String name,
														  IConnectionProfile conProfile,
														  IProgressMonitor monitor,
														  String parentName,
														  List<String> script,
														  List<String> stmtWithHostVar,
														  Connection conn,
														  boolean stopOnError)
	{
		ChangecmdSqlExecuteScriptJob result = new Db2LuwAdminCmdSqlExecuteScriptJob(name,
																		    conProfile,
																			monitor,
																			parentName,
																			script,
																			stmtWithHostVar,
																			conn,
																			stopOnError);
		// The constructor never returns null, so the superclass job is never created here.
		if (result != null)
			return result;
		else
			return super.createSQLExecuteScriptJob(name,
					conProfile,
					monitor,
					parentName,
					script,
					stmtWithHostVar,
					conn,
					stopOnError);
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor 5724-X85 ©"+ //$NON-NLS-1$
		" Copyright Example Vendor 2005, 2010. " //$NON-NLS-1$
		+"All Rights Reserved. US Government Users " //$NON-NLS-1$
		+"Restricted Rights - Use, duplication " //$NON-NLS-1$
		+"or disclosure restricted by GSA " //$NON-NLS-1$
		+"ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
