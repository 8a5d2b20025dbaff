/*
 * Supplies the script-execution framework with Db2LuwAdminCmdSqlExecuteScriptJob instances. Each
 * listener registered on the factory is added to every job at the moment that job is created.
 */
package com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy;

import com.ibm.datatools.changecmd.core.AbstractExecuteCommandsListener;
import com.ibm.datatools.changecmd.core.ChangecmdSqlExecuteScriptJob;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobFactory;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;

import java.sql.Connection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class Db2LuwAdminCmdSqlExecuteScriptJobFactory extends SQLX2ExecuteScriptJobFactory
{
	/** told of the commands of every job the factory makes (the configure parameters page refreshes after an update) */
	private final List<AbstractExecuteCommandsListener> jobListeners = new CopyOnWriteArrayList<AbstractExecuteCommandsListener>();

	/**
	 * Listeners added here reach only jobs created afterwards. The copy-on-write list lets job
	 * creation iterate over a snapshot while listeners are added or removed.
	 */
	public void addJobListener(AbstractExecuteCommandsListener listener)
	{
		jobListeners.add(listener);
	}

	public void removeJobListener(AbstractExecuteCommandsListener listener)
	{
		jobListeners.remove(listener);
	}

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
		// All constructor arguments are passed through unchanged; the job then converts the script
		// into change commands when it runs.
		ChangecmdSqlExecuteScriptJob result = new Db2LuwAdminCmdSqlExecuteScriptJob(name,
																		    conProfile,
																			monitor,
																			parentName,
																			script,
																			stmtWithHostVar,
																			conn,
																			stopOnError);
		for (AbstractExecuteCommandsListener listener : jobListeners)
			result.addExecuteListener(listener);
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
