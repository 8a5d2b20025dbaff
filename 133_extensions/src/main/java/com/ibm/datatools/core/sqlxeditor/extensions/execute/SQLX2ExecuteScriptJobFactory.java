/*
 * Default factory, returned by SQLX2ExecuteScriptJobService when no provider matches; it passes
 * every argument straight to the SQLX2ExecuteScriptJob constructor that takes the UI info, which
 * run later reads for commit and stop options.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2UIinfo;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobFactory;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class SQLX2ExecuteScriptJobFactory extends SQLExecuteScriptJobFactory {
	
	public SQLX2ExecuteScriptJob createSQLExecuteScriptJob (String name, IConnectionProfile conProfile, IProgressMonitor monitor,
			String parentName, List<String> script, List<String> stmtWithHostVar, Connection conn, SQLXEditor2UIinfo sqlX2EditorUIInfo) {
		return new SQLX2ExecuteScriptJob (name, conProfile, monitor, parentName, script, stmtWithHostVar, conn, sqlX2EditorUIInfo);
	}

}
