/*
 * Declares getters and setters for SQL statement text, a schema, connection information and a JDBC
 * Connection, along with a project, a shell, a 390 flag, a counter and a call to close visual
 * explain; it defines no behaviour itself.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import java.sql.Connection;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Shell;

public interface ICreatePageSqlStatements {

	public void closeVisualExplain();

	public boolean is390();
	public IConnectionProfile getConnectionProfile();
	public ConnectionInfo getConnectionInfo();
	public Shell getShell();

	public void setDbConnection(ConnectionInfo dbConnection);
	public IProject getProject();

	public void setSqlStmt(String text);
	public void setDbSchema(String text);
	public ConnectionInfo getConnection();

	public void setCon(Connection con);
	public Connection getCon();

	public int getCounter();
	public String getSqlStmt();
	public String getDbSchema();



}
