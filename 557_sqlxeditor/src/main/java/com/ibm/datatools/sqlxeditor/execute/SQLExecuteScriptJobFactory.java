package com.ibm.datatools.sqlxeditor.execute;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * 
 * <p>
 * This creates the SQLExecuteScriptJob.
 * </p>
 * 
 *
 */
public class SQLExecuteScriptJobFactory {

	/**
	 * Create SQL Execute Script Jobs.
	 * 
	 * @param title 
	 * 			Job name.
	 * @param profileName 
	 * 			Connection profile.
	 * @param ipm 
	 * 			Monitor.
	 * @param parentName
	 * 			Parent name.
	 * @param stmtsList 
	 * 			List of statements.
	 * @param stmtsWithHostVarList
	 * 			List of statements with host variables.
	 * @param connection
	 * 			Connection parameter.
	 * @param stopOnError
	 * 		stopOnError flag.
	 * @return Execute SQL Execute Script Jobs.
	 */
	public SQLExecuteScriptJob createSQLExecuteScriptJob(String title, IConnectionProfile profileName, 
			IProgressMonitor ipm, String parentName,	List<String> stmtsList, List<String> stmtsWithHostVarList, 
			Connection connection, boolean stopOnError) {
		// Every argument is passed through unchanged to a new job; nothing is shared or cached
		// between calls.
		return new SQLExecuteScriptJob(title,profileName,  ipm, parentName, stmtsList,
				stmtsWithHostVarList, connection, stopOnError);
	}

}
