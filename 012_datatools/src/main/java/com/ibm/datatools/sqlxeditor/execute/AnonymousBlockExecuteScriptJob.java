package com.ibm.datatools.sqlxeditor.execute;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class AnonymousBlockExecuteScriptJob extends SQLExecuteScriptJob implements IExecuteScriptJob {

	public AnonymousBlockExecuteScriptJob(String name, IConnectionProfile conProfile, IProgressMonitor monitor, String parentName, List<String> script, List<String> stmtWithHostVar, Connection conn, boolean stopOnError) {
		super(name, conProfile, monitor, parentName, script, stmtWithHostVar, conn, stopOnError); 
	}

	public IStatus runAndReturnStatus() {
		return run(null);
	}

	protected IStatus run(IProgressMonitor monitor) {
		try {
			specialSetup();
			// Compile mode is switched on before the script runs and back off after the script
			// runs, even if it throws; if setup or the script throws, an error status is returned.
			IStatus status;
			try {
				status = super.run(monitor);
			} finally {
				runCompletedClean();
			}
			return status;
		} catch (SQLException e) {
			e.printStackTrace();
			return new Status(IStatus.ERROR, getClass().getPackage().getName(), e.getMessage(), e);
		} catch (Exception e) {
			return new Status(IStatus.ERROR, getClass().getPackage().getName(), e.getMessage(), e);
		}
	}
	
	// Switches the PSMD compile mode on before the script runs.
	protected void specialSetup() throws SQLException {
		String sql = null;
		sql = "Call SYSPROC.PSMD_SET_COMPILEMODE(?)";  
		System.out.println("\n" + sql + " with input=1 1... from the RunUtil");
		
		CallableStatement stmt = super.getConnection().prepareCall(sql);
		try {
			// Passing 1 turns the compile mode on; runCompletedClean passes 0 on the same connection.
			stmt.setInt(1, 1);
			stmt.execute();
		} finally {
			stmt.close();
		}
	}

	
	// Switches the PSMD compile mode back off after the script has run.
	protected void runCompletedClean() throws Exception {
		String sql = null;
		sql = "Call SYSPROC.PSMD_SET_COMPILEMODE(?)";  
		System.out.println("\n" + sql + " with input=1 0... from the RunUtil");
		
		CallableStatement stmt = super.getConnection().prepareCall(sql);
		try {
			stmt.setInt(1, 0);
			stmt.execute();
		} finally {
			stmt.close();
		}
	}
	
	
}
