package com.ibm.datatools.adm.expertassistant.script;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.expertassistant.Activator;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.factory.IScriptExecutionJobFactory;
import com.ibm.datatools.core.runner.script.execution.job.factory.ScriptExecutionJobFactoryService;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.core.runner.statement.Statement;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 *
 *         ExpertAssistantScript is a simple class that defines the attributes
 *         an Expert Assistant script.
 *
 */
@SuppressWarnings("restriction")
public class ExpertAssistantScript implements IStatementExecutionListener {

	// The connection descriptor to execute the script with.
	private IConnectionDescriptor connectionDescriptor = null;

	// script statements to execute
	private ArrayList<String> scriptStatements = null;

	// execution listeners that will be notified of the statement executions
	private ArrayList<IStatementExecutionListener> executionListeners = new ArrayList<IStatementExecutionListener>();

	// operations to execute prior to the statements
	private ArrayList<ExpertAssistantScriptOperation> preExecutionOperations = new ArrayList<ExpertAssistantScriptOperation>();

	// operations to execute after to the statements
	private ArrayList<ExpertAssistantScriptOperation> postExecutionOperations = new ArrayList<ExpertAssistantScriptOperation>();

	// Flag to track the whether failure occurred during execution of the script
	private boolean isScriptExecutionSuccessful = true;

	// Execution Runner Constants
	private final String JDBC = "JDBC";
	/**
	 * These names, not the AdminCommandExecutionRunner values they are chosen by, are what the job
	 * factory lookup receives.
	 */
	private final String CLP = "Command Line Processor";
	private final String DB2_CLIENT_CLP ="DB2 Client Command Line Processor";

	/**
	 *
	 * @return Returns the connection descriptor to execute the script with.
	 */
	public IConnectionDescriptor getConnectionDescriptor() {
		return connectionDescriptor;
	}

	/**
	 *
	 * @param connectionDescriptor
	 *            Sets the connection descriptor for the script.
	 */
	public void setConnectionDescriptor(
			IConnectionDescriptor connectionDescriptor) {
		this.connectionDescriptor = connectionDescriptor;
	}

	/**
	 *
	 * @return Returns the scriptStatements
	 */
	public ArrayList<String> getScriptStatements() {
		return scriptStatements;
	}

	/**
	 *
	 * @param scriptStatements
	 *            The scriptStatements to set
	 */
	public void setScriptStatements(ArrayList<String> scriptStatements) {
		// The list is kept by reference, so later changes by the caller show up both in execution
		// and in concatenated scripts.
		this.scriptStatements = scriptStatements;
	}

	/**
	 *
	 * @param scriptOperation
	 *            operation to execute prior to the script statements. If this
	 *            script operation fails, the execution of the workflow will
	 *            stop.
	 */
	public void addPreExecutionOperation(
			ExpertAssistantScriptOperation scriptOperation) {
		preExecutionOperations.add(scriptOperation);
		// Registering this script on the operation routes its statement results through
		// statementExecuted, where a failure clears the success flag and stops execute before the
		// next step.
		scriptOperation.addExecutionListener(this);
	}

	/**
	 *
	 * @param scriptOperation
	 *            operation to execute after the script statements. If this
	 *            script operation fails, the execution of the workflow will
	 *            stop.
	 */
	public void addPostExecutionOperation(
			ExpertAssistantScriptOperation scriptOperation) {
		postExecutionOperations.add(scriptOperation);
		// This routing is the same as for pre-execution operations, so a failed post-execution
		// operation stops the ones after it.
		scriptOperation.addExecutionListener(this);
	}

	/**
	 *
	 * @param executionListener
	 *            All listeners added with this method will be notified when
	 *            operation and statements are executed.
	 */
	public void addExecutionListener(IStatementExecutionListener executionListener) {
		executionListeners.add(executionListener);
	}
	
	/**
	 * 
	 * @param connectionProfile - the connection profile whose password needs to be set
	 * @param password - the password to set on the connection profile, if it is not already set
	 */
	private void setConnectionPassword(ConnectionProfile connectionProfile, String password){
		//The IConnectionProfile saves the password in the properties, lets get and set it
		if (password != null && !password.equals(connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.password")))
		{
			// Writing the properties back is what applies the change. A null password
			// short-circuits the check before the profile is touched, which covers a missing
			// profile in execute.
			Properties properties = connectionProfile.getBaseProperties();
			properties.put("org.eclipse.datatools.connectivity.db.password" , password );
			connectionProfile.setBaseProperties(properties);
		}			
	}

	/*
	 * This method will be used to execute the script from UI and iAndC it
	 * should execute all pre-execution, script and post-execution operations.
	 *
	 * If any of the operations fail, script statements will not be executed.
	 */
	public void execute(AdminCommand adminCommand) {
		//The IConnectionProfile saves the password in the properties, lets get and set it between operations
		ConnectionProfile connectionProfile = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getConnectionProfile();
		// The password is read once, before any step, and re-applied after every step that
		// succeeds. A null profile yields a null password, which makes each restore a no-op.
		String password = connectionProfile == null ? null : connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.password");
				
		// Loop through all pre-execution operations and execute them in the
		// order they posture be executed. If pre-execution operation fails,
		// stop rest of the operations to be executed.
		for (ExpertAssistantScriptOperation scriptOperation : preExecutionOperations) {
			scriptOperation.execute(adminCommand);
			
			// A failure ends execute at once: later operations and the main statements are
			// skipped, and the password is not restored. The flag is never set back to true, so a
			// later execute on the same script stops after its first step.
			if (!isScriptExecutionSuccessful) return;
			setConnectionPassword(connectionProfile, password);
		}

		// execute main script statements
		executeMainScriptStatements(adminCommand);
		
		// If the main statements fail, every post-execution operation is skipped.
		if (!isScriptExecutionSuccessful) return;
				
		setConnectionPassword(connectionProfile, password);
		
		// execute post execution script operations
		// If post-execution operation fails, stop rest of the operations to be
		// executed.
		for (ExpertAssistantScriptOperation scriptOperation : postExecutionOperations) {
			scriptOperation.execute(adminCommand);
			if (!isScriptExecutionSuccessful) return;
			
			setConnectionPassword(connectionProfile, password);
		}
	}

	/**
	 * Executes the statements in the script. This method is called from execute
	 * method.
	 *
	 * @param adminCommand
	 */
	private void executeMainScriptStatements(AdminCommand adminCommand) {

		// Script Execution Job Factory
		IScriptExecutionJobFactory factory = null;
		
		// If CLP has been selected as Execution Runner then
		// execute script using Command Line Processor if DB2 for LUW and DB2 Client is installed
		if (AdminCommandExecutionRunner.DB2_CLIENT_CLP.equals(adminCommand.getExecutionRunner())) {
				factory = ScriptExecutionJobFactoryService
						.getScriptExecutionJobFactory(DB2_CLIENT_CLP);
		}
		if (AdminCommandExecutionRunner.CLP.equals(adminCommand
				.getExecutionRunner())) { 
			factory = ScriptExecutionJobFactoryService
					.getScriptExecutionJobFactory(CLP);
		}
		else if (AdminCommandExecutionRunner.JDBC.equals(adminCommand
				.getExecutionRunner())) {
			factory = ScriptExecutionJobFactoryService
					.getScriptExecutionJobFactory(JDBC);
		}

		// set script Execution preference based on user preferences
		GenericScriptExecutionPreferences preferences = ExpertAssistantExecutionPreferencesFactory
				.getInstance().getExecutionPreferences(adminCommand);

		// A descriptor set on the script takes precedence; otherwise the one from the admin
		// command's connection profile is used.
		IConnectionDescriptor connectionDescriptor = getConnectionDescriptor();
		if (connectionDescriptor == null) { // make sure it is not null
			connectionDescriptor = ExpertAssistantUtilities
					.getAdminCommandModelHelper(adminCommand)
					.getConnectionProfileUtilities().getConnectionDescriptor();
		}

		// Create script execution job
		AbstractScriptExecutionJob job = factory.createScriptExecutionJob(
				"Expert Assistant", connectionDescriptor, ExpertAssistantUtilities
						.getAdminCommandName(adminCommand),
				getScriptStatements(), preferences);

		// set execution listeners
		ArrayList<IStatementExecutionListener> jobExecutionListeners = new ArrayList<IStatementExecutionListener>();
		// Only this script is registered on the job. Outside listeners get statements through the
		// forwarding in statementExecuted and statementRunning.
		jobExecutionListeners.add(this);
		job.setExecutionListeners(jobExecutionListeners);
		job.setProperty(EcoreUtil.getIdentification(adminCommand));
		// run the job synchronously
		Thread expertAssistantExecutionThread = new Thread(job);
		expertAssistantExecutionThread
				.setName("Expert Assistant Execution Thread");
		// The job runs on its own thread, and joining it right away makes this method block until
		// the job ends, so the flag checked afterwards reflects the job's result.
		expertAssistantExecutionThread.start();
		try {
			expertAssistantExecutionThread.join();
		} catch (InterruptedException exception) {
			
			// An interrupt ends the wait early while the job may still be running, and execute
			// goes on checking the flag. The thread's interrupt status is not restored.
			Activator.getDefault().writeLog(IStatus.WARNING, IStatus.WARNING, exception.getMessage(), exception);
		}
	}

	public void statementExecuted(Statement statement) {
		for (IStatementExecutionListener executionListener : executionListeners) {
			executionListener.statementExecuted(statement);
		}
		// execution status 4 and 8 mark a failed statement
		if (statement.getExecutionStatus() == 4 || statement.getExecutionStatus() == 8)
		{
			isScriptExecutionSuccessful = false;
		}
	}

	public void statementRunning(Statement statement) {
		for (IStatementExecutionListener executionListener : executionListeners) {
			executionListener.statementRunning(statement);
		}
	}
	
	/**
	 * Start events are not forwarded; listeners see only running and executed events.
	 */
	public void statementStarted(Statement statement) {
		// Do nothing
	}

	/**
	 * Returns if the Script Execution was successful. Record failures when
	 * either the script or any of the operation fails during execution.
	 *
	 */
	public boolean isScriptExecutionSuccessful() {
		// This is false once any statement of the main script or of an operation has failed, and
		// nothing resets it.
		return isScriptExecutionSuccessful;
	}

}
