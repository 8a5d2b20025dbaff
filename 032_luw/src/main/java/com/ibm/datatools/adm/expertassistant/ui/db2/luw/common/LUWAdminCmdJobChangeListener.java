package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Class which monitors if after job completion any error/warning occurred; it queries the server
 * to retrieve this information.
 * <br>
 * If some error/warning are detected, a message shall be shown in the job monitor along with the SQL statement code.
 *
 */
public class LUWAdminCmdJobChangeListener implements IJobChangeListener {
	
	/**
	 * Jobs are matched to this command by comparing the job property with the command's EcoreUtil
	 * identification.
	 */
	protected AdminCommand adminCommand;

	/**
	 * Constructor
	 * 
	 * @param adminCommand
	 */
	public LUWAdminCmdJobChangeListener(AdminCommand adminCommand) {
		this.adminCommand = adminCommand;
	}

	/**
	 * Does nothing
	 */
	public void aboutToRun(IJobChangeEvent event) {
		// Does nothing
	}

	/**
	 * Does nothing
	 */
	public void awake(IJobChangeEvent event) {
		// Does nothing
	}

	/**
	 * reacts at the completion of the job
	 */
	public void done(IJobChangeEvent event) {
		// A null event, or a job of any other type, is ignored.
		if(event != null) {
			// Getting the executed job 
			Job job = event.getJob();
			if(job instanceof AbstractScriptStatementExecutionJob) {
				// find if job is the one associated with the adminCommand
				AbstractScriptStatementExecutionJob scriptStatementExecutionJob = (AbstractScriptStatementExecutionJob)job;
				Object object = scriptStatementExecutionJob.getProperty();

				// The job must carry this command's identification, and its upper-cased, trimmed
				// name must begin with CALL SYSPROC.ADMIN_CMD. Any other job is left alone.
				if(object != null && object.equals(EcoreUtil.getIdentification(adminCommand)) && scriptStatementExecutionJob.getName().toUpperCase().trim().startsWith("CALL SYSPROC.ADMIN_CMD")) {
					AbstractScriptStatement scriptStatement = scriptStatementExecutionJob.getScriptStatement();
					// Find the execution status
					int code = scriptStatement.getExecutionStatus();
					// Only execution status 2 is examined. Every other status returns without
					// querying the server.
					if (code == 2) {
						String statementExecutionOutput =  scriptStatement.getStatementExecutionOutput();
						/*
						 * For SQL20397W or SQL3107W, run the message query found in the
						 * statement output to retrieve the messages from the server.
						 */
						// check for SQL20397W or SQL3107W and the position to the result begin
						if((statementExecutionOutput.contains("SQL20397W") || statementExecutionOutput.contains("SQL3107W")) && 
						   (statementExecutionOutput.contains("SELECT SQLCODE, MSG FROM")) && (statementExecutionOutput.contains("AS MSG"))) {

							// This runs before the connection is fetched, so it happens even when
							// no messages are shown afterwards.
							scriptStatementExecutionJob.showStatusMessage("");
							// Takes the text from the first "SELECT SQLCODE, MSG FROM" up to and
							// including the first "AS MSG". For example, "... SELECT SQLCODE, MSG
							// FROM T AS MSG ..." yields "SELECT SQLCODE, MSG FROM T AS MSG".
							String statement = statementExecutionOutput.substring(statementExecutionOutput.indexOf("SELECT SQLCODE, MSG FROM"), statementExecutionOutput.indexOf("AS MSG") + "AS MSG".length());
							Connection conn = getConnection();
							// Without a connection, it returns silently and nothing is shown or
							// logged.
							if(conn == null){
								return;
							}
							PreparedStatement ps = null;
							ResultSet resultSet = null;
							try{
								ps = conn.prepareStatement(statement);
								resultSet = ps.executeQuery();
								while(resultSet.next()){
									 // Each row becomes "SQLCODE MSG". A null column concatenates
									 // as the text null. Rows that are blank after trimming are
									 // not shown.
									 String message = resultSet.getString("SQLCODE")+ " "+ resultSet.getString("MSG") ;
									 message = message.trim();
									 if(!message.isEmpty()){
										// show the extracted message in the job monitor
										scriptStatementExecutionJob.showStatusMessage(message);
									 }
								}
							} catch(SQLException e){
								// Query failures are only logged, so the job listener still
								// returns normally.
								Activator.getDefault().log(IStatus.ERROR, 0, "Unable to query messages on server " + e.getMessage(), null); //$NON-NLS-1$
							} finally{
								// The result set is closed before its statement. The connection is
								// not closed here.
								try{
									if(resultSet != null){
										resultSet.close();
									}
									if(ps != null){
										ps.close();
									}
								} catch(SQLException e){
									Activator.getDefault().log(IStatus.ERROR, 0, "Unable to close the PreparedStatement and/or ResultSet used for querying messages on server " + e.getMessage(), null); //$NON-NLS-1$	
								}
							}
						}
					}
				}
			}
		}	
	}
	
	/**
	 * Does nothing
	 */
	public void running(IJobChangeEvent event) {
		// Does nothing
	}

	/**
	 * Does nothing
	 */
	public void scheduled(IJobChangeEvent event) {
		// Does nothing
	}

	/**
	 * Does nothing
	 */
	public void sleeping(IJobChangeEvent event) {
		// Does nothing
	}
	
	/**
	 * Gets the connection associated with the AdminCommand
	 * 
	 * @return connection object
	 */
	private Connection getConnection() {
		// May return null, and done() checks for that before querying.
		return ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getConnection();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
