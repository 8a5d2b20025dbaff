/*
 * Reads the HADR status of a DB2 database and writes it into a manage-HADR command model.
 * Background jobs from getDatabaseRefreshJob call getPrimaryOrStandbyHADRInformation, which tries
 * a JDBC snapshot query first, then db2pd output, then database configuration output, and stops at
 * the first source that yields a role. The resulting HADRInformation goes to
 * updateManageHADRModel, which turns its strings into model enums and fills either the primary or
 * the standby side of the shared command and attribute objects. The primary and standby jobs are
 * cached per helper and reused, while each initial job is new. retrieveConnectionProfiles
 * separately lists profiles that could belong to the same database.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.runner.clp.script.statement.AbstractCLPScriptStatement;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.dbtools.common.ConnectionService;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;

/**
 * The adminCommand and adminCommandAttributes used throughout are not declared here, so they come
 * from the superclass; the refresh jobs write into those same objects from their own threads.
 */
public class LUWManageHADRCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * Cached so that each side has at most one refresh job per helper; each call to
	 * getDatabaseRefreshJob overwrites the cached job's profile and type before returning it.
	 */
	private HADRRefreshJob primaryDatabaseRefreshJob = null;
	private HADRRefreshJob standbyDatabaseRefreshJob = null;
	
	/**
	 * Job type codes passed to getDatabaseRefreshJob and on to updateManageHADRModel, where they
	 * pick which side of the model is written; INITIAL lets the database's reported role pick the
	 * side.
	 */
	public static final int INITIAL_REFRESH_JOB = 0;
	public static final int PRIMARY_REFRESH_JOB = 1;
	public static final int STANDBY_REFRESH_JOB = 2;
	
	protected void addSelectedObjectsToAdminCommand() {

		//This method is used to add the selected database to the administration command.
		//But, the ManageHADRCommand doesn't reference any database object
	}	
	
	/**
	 * Each call builds a new, empty command object from the model factory rather than reusing
	 * adminCommand.
	 */
	protected AdminCommand getAdminCommand() {
		return LUWManageHADRCommandFactory.eINSTANCE.createLUWManageHADRCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWManageHADRCommandFactory.eINSTANCE.createLUWManageHADRCommandAttributes();
	}

	protected String getAdminCommandDescription() {
		return IAManager.MANAGE_HADR_GENERAL_DESCRIPTION;
	}
	
	protected String getAdminCommandName() {
		// Name and title are built the same way, from the same message with the referenced object
		// name bound into it.
		return NLS.bind( IAManager.MANAGE_HADR_TITLE_INCLUDE_DATABASE_NAME, getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		return NLS.bind( IAManager.MANAGE_HADR_TITLE_INCLUDE_DATABASE_NAME, getReferencedObjectName());
	}
	
	/**
	 * Returns the job without scheduling it, so the caller must schedule it. Only the values 1 and
	 * 2 select a cached job; any other value, not just 0, yields a new job of the INITIAL type.
	 */
	public Job getDatabaseRefreshJob(IConnectionProfile connectionProfile, int hadrJobType){

		HADRRefreshJob hadrRefreshJob = null;
		
		if (hadrJobType == PRIMARY_REFRESH_JOB  )
		{
			if (primaryDatabaseRefreshJob==null)
			{
				primaryDatabaseRefreshJob = new HADRRefreshJob( IAManager.MANAGE_HADR_GETTING_PRIMARY_HADR_INFORMATION );
			}
			hadrRefreshJob = primaryDatabaseRefreshJob;
			hadrRefreshJob.setHADRJobType (PRIMARY_REFRESH_JOB);
		} else if (hadrJobType == STANDBY_REFRESH_JOB) {
			if (standbyDatabaseRefreshJob==null)
			{
				standbyDatabaseRefreshJob = new HADRRefreshJob( IAManager.MANAGE_HADR_GETTING_STANDBY_HADR_INFORMATION );
			}
			hadrRefreshJob = standbyDatabaseRefreshJob;
			hadrRefreshJob.setHADRJobType (STANDBY_REFRESH_JOB);
			
		} else {
			// Not stored in a field, so two initial refreshes never share a job object.
			hadrRefreshJob = new HADRRefreshJob( IAManager.MANAGE_HADR_GETTING_HADR_PAIR_INFORMATION );
			hadrRefreshJob.setHADRJobType (INITIAL_REFRESH_JOB);
		}

		// A null profile is accepted; the run then skips every query and updates the model from an
		// empty HADRInformation.
		hadrRefreshJob.setHADRRefreshConnectionProfile (connectionProfile);
	
		return hadrRefreshJob;
	}

	
	/**
	 * Eclipse job that runs one HADR refresh off the caller's thread; it has LONG priority and is
	 * not marked as a user job. Its profile and type must be set before it runs, because run reads
	 * both fields.
	 */
	private class HADRRefreshJob extends Job{
		
		private IConnectionProfile connectionProfile = null;
		private IStatus jobStatus = Status.OK_STATUS;
		/**
		 * Holds -1 only until setHADRJobType runs; getDatabaseRefreshJob always sets a type before
		 * handing the job out.
		 */
		private int hadrJobType = -1;
		
		public HADRRefreshJob(String name) {
			super(name);
			setPriority(Job.LONG);
			setUser(false);
		}

		
		protected IStatus run(IProgressMonitor monitor) {

			jobStatus = Status.OK_STATUS;
			try{
				// All collection and model updates run inside this call, so any exception thrown
				// there ends the refresh without the remaining model writes.
				getPrimaryOrStandbyHADRInformation (connectionProfile, hadrJobType);
			}catch ( Exception exception ) {
				// The log message is the job name, a colon and the exception message, so the entry
				// shows which refresh (primary, standby or pair) failed.
				Activator.getDefault().log(IStatus.ERROR, 0, getName() + ":"+ exception.getMessage(), exception);
				// jobStatus is reset at the start of each run, so only this run returns the
				// cancel status.
				jobStatus = Status.CANCEL_STATUS;
			}
		
			return jobStatus;
		}
		

		private void setHADRRefreshConnectionProfile(IConnectionProfile connectionProfile) {
			this.connectionProfile = connectionProfile;
		}
		
		
		private void setHADRJobType(int hadrJobType) {
			this.hadrJobType = hadrJobType;
		}
		
	}

	/**
	 * Fallback chain: the JDBC query runs only on a connected profile, and the db2pd and database
	 * configuration sources run only while the model still says HADR is set up and no role has
	 * been found. With a null profile the default HADRInformation, whose isHADRSetup is true, is
	 * passed on, so the model gets UNKNOWN states rather than a not-set-up flag.
	 */
	private void getPrimaryOrStandbyHADRInformation(IConnectionProfile connectionProfile, int hadrJobType) {
		HADRInformation hadrPairInformation = new HADRInformation();
		if (connectionProfile != null)
		{
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE )
				hadrPairInformation = getHADRInformationFromJDBC  (connectionProfile);
			// This flag is the model's, not the one just read; an earlier initial refresh that
			// found no HADR set it to false, and from then on the two command-line fallbacks are
			// skipped.
			if (((LUWManageHADRCommandAttributes)adminCommandAttributes).isHadrSetup())
			{
				if (hadrPairInformation.role == null )
					hadrPairInformation = getHADRInformationFromDB2PD (connectionProfile);
				if (hadrPairInformation.role == null )
					hadrPairInformation = getHADRInformationFromDBCFG (connectionProfile);
			}
		}
		
		updateManageHADRModel ( hadrPairInformation, hadrJobType );
	}

	
	/**
	 * Runs the SNAP_GET_HADR table query on the profile's shared connection and copies the first
	 * row into a new HADRInformation. Any failure is swallowed, leaving role null so the caller
	 * can try the next source. The five local and remote host, service and instance columns are
	 * kept apart only to decide isHADRSetup.
	 */
	private HADRInformation getHADRInformationFromJDBC (IConnectionProfile connectionProfile)
	{
		HADRInformation hadrPairInformation = new HADRInformation(); 
				
		// If the property is missing, String.valueOf turns the null into the text null, which is
		// then used as the database name in the query.
		String databaseName = connectionProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.databaseName" ); //$NON-NLS-1$

		// Quotes in the database name are doubled so it stays a single SQL string literal
		String sqlString = "SELECT "
				+ "HADR_LOCAL_HOST, HADR_LOCAL_SERVICE, "
				+ "HADR_REMOTE_HOST, HADR_ROLE, HADR_REMOTE_INSTANCE, HADR_REMOTE_SERVICE, "
				+ "HADR_STATE, HADR_SYNCMODE, HADR_CONNECT_STATUS, HADR_CONNECT_TIME, HADR_LOG_GAP, "
				+ "HADR_PRIMARY_LOG_PAGE, HADR_PRIMARY_LOG_FILE, "
				+ "HADR_STANDBY_LOG_PAGE, HADR_STANDBY_LOG_FILE FROM TABLE(SNAP_GET_HADR('" + String.valueOf(databaseName).replace("'", "''") +  "',-1))";
		
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		
		// Start empty so that a failed query or an empty result set makes isHADRSetup false.
		String remoteInstanceName = "";
		String remoteHostName = "";
		String remoteServiceName = "";
		String localHostName = "";
		String localServiceName = "";
		
		try
		{
			ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo( connectionProfile.getName() );
			// The connection is shared and is therefore not closed in the finally block; only the
			// result set and statement are.
			Connection connection = connectionInfo.getSharedConnection();
			
			preparedStatement = connection.prepareStatement( sqlString );
			resultSet = preparedStatement.executeQuery();

			// Only the first row is read; any further rows are ignored.
			if (resultSet.next())
			{
				// Instance name and host come from the connection profile, not from the query, and
				// are set only when a row exists.
				Properties instanceProperties = connectionProfile.getProperties( connectionProfile.getProviderId() );

				hadrPairInformation.connectionProfile = connectionProfile;
				hadrPairInformation.instanceName = instanceProperties.getProperty( "com.ibm.dbtools.cme.db.instance" ); //$NON-NLS-1$
				hadrPairInformation.hostname = ConnectionService.getCanonicalHostName(connectionProfile);

				hadrPairInformation.role = resultSet.getString("HADR_ROLE");
				hadrPairInformation.pairState = resultSet.getString("HADR_STATE");
				hadrPairInformation.synchronizationMode = resultSet.getString("HADR_SYNCMODE");
				hadrPairInformation.connectionStatus = resultSet.getString("HADR_CONNECT_STATUS");
				hadrPairInformation.connectionChangedTime = resultSet.getString("HADR_CONNECT_TIME");
				hadrPairInformation.logGap = resultSet.getString("HADR_LOG_GAP");
				hadrPairInformation.primaryLogPage = resultSet.getString("HADR_PRIMARY_LOG_PAGE");
				hadrPairInformation.primaryLogPosition = resultSet.getString("HADR_PRIMARY_LOG_FILE");
				hadrPairInformation.standbyLogPage = resultSet.getString("HADR_STANDBY_LOG_PAGE");
				hadrPairInformation.standbyLogPosition = resultSet.getString("HADR_STANDBY_LOG_FILE");
				
				remoteHostName = resultSet.getString("HADR_REMOTE_HOST");
				remoteInstanceName = resultSet.getString("HADR_REMOTE_INSTANCE");
				remoteServiceName = resultSet.getString("HADR_REMOTE_SERVICE");
				
				localHostName = resultSet.getString("HADR_LOCAL_HOST");
				localServiceName = resultSet.getString("HADR_LOCAL_SERVICE");
			}		
		}catch (Exception exception) {
		} finally{
			
			// Close failures are ignored so that they cannot replace the HADRInformation already
			// collected.
			try{
				if (resultSet != null)
					resultSet.close();
				if (preparedStatement != null)
					preparedStatement.close();
			}catch (Exception e){}
		}
		// Column values from getString may be null; isHADRSetup treats null the same as empty.
		hadrPairInformation.isHADRSetup = isHADRSetup(remoteHostName, remoteInstanceName, remoteServiceName, localHostName, localServiceName);
		
		return hadrPairInformation;

	}
	
	/**
	 * Runs db2pd for the database as a one-statement Command Line Processor script and parses its
	 * text output. Profile, instance name and host are filled before execution, so they are set
	 * even when the command fails and role stays null.
	 */
	private HADRInformation getHADRInformationFromDB2PD (IConnectionProfile connectionProfile)
	{
		HADRInformation hadrPairInformation = new HADRInformation(); 
		ArrayList<String> statementList = new ArrayList<String>();

		String databaseName = connectionProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.databaseName" );
		String db2pdCommand = "!db2pd -db " + databaseName + " -hadr";
		statementList.add (db2pdCommand);
			
		IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
		AbstractScriptStatementFactory scriptStatementFactory = ScriptStatementFactoryService.getScriptStatementFactory( connectionDescriptor, "Command Line Processor" );
		ArrayList<AbstractScriptStatement> scriptList = scriptStatementFactory.getScriptStatementList (statementList);
		// The factory was given a single statement, so index 0 is that statement; the cast gives
		// access to execution preferences and the remote execution manager.
		AbstractCLPScriptStatement statement = (AbstractCLPScriptStatement)scriptList.get(0);
		// Uses the same execution preferences as the command being built, taken from adminCommand.
		statement.setExecutionPreferences(ExpertAssistantExecutionPreferencesFactory.getInstance().getExecutionPreferences(adminCommand));

		Properties instanceProperties = connectionProfile.getProperties( connectionProfile.getProviderId() );
		hadrPairInformation.connectionProfile = connectionProfile;
		hadrPairInformation.instanceName = instanceProperties.getProperty( "com.ibm.dbtools.cme.db.instance" ); //$NON-NLS-1$
		hadrPairInformation.hostname = ConnectionService.getCanonicalHostName(connectionProfile);

		try{
			statement.execute (connectionDescriptor);
			String commandOutput = statement.getStatementExecutionOutput();
			loadHADRInformationFromDB2PD (commandOutput, hadrPairInformation);
			
		}catch (Exception e){
			
		}finally{
			// Ends the remote session whether execution succeeded or threw.
			statement.getRemoteExecutionManager().endSession();
		}
		return hadrPairInformation;
	}
	
	
	/**
	 * Parses a column layout: a header line that starts with a known word gives character offsets,
	 * and the values are read from the next line at the same offsets. Any exception, including a
	 * missing header word where indexOf gives -1, stops parsing and keeps the fields set so far.
	 */
	protected void loadHADRInformationFromDB2PD(String results, HADRInformation hadrPairInformation) {
		try {
			BufferedReader reader = new BufferedReader (new StringReader (results));
			String line = reader.readLine();
				
			while (line != null)
			{
				// Blank lines are skipped; headers match only when the word starts at column 0,
				// because startsWith runs on the untrimmed line.
				if (line.trim().equals( "" ) ) {
					line = reader.readLine();
					continue;
				}
				
				if (line.startsWith("Role"))
				{
					// Example: header "Role    State   SyncMode HeartBeatsMissed" gives offsets 8,
					// 16 and 25; value line "Primary Peer    Sync     0" then gives role Primary,
					// state Peer and mode Sync, and logGap is the text after the last space, here
					// 0.
					int stateOffset = line.indexOf("State");
					int syncModeOffset = line.indexOf("SyncMode");
					int heartBeatsMissedOffset = line.indexOf("HeartBeatsMissed");
					// After this read, line holds the value row, and the checks below run on it
					// before the loop reads the next line.
					line = reader.readLine();
					if ( line != null && line.length() > 0){
						hadrPairInformation.role = line.substring(0, stateOffset).trim();
						hadrPairInformation.pairState = line.substring(stateOffset, syncModeOffset).trim();
						hadrPairInformation.synchronizationMode = line.substring(syncModeOffset, heartBeatsMissedOffset).trim();
						int offset = line.trim().lastIndexOf( " " );
						hadrPairInformation.logGap = line.substring( offset, line.length() ).trim();
					}
				}

				if (line.startsWith("ConnectStatus"))
				{
					// Example: header "ConnectStatus ConnectTime" puts ConnectTime at 14; value
					// "Connected     T1 T2 120" gives status Connected and time "T1 T2", because
					// the text after the last space is dropped.
					int connectTimeOffset = line.indexOf("ConnectTime");
					line = reader.readLine();
					if ( line != null && line.length() > 0){
						hadrPairInformation.connectionStatus = line.substring(0, connectTimeOffset).trim();
						int offset = line.trim().lastIndexOf( " " );
						hadrPairInformation.connectionChangedTime = line.substring( connectTimeOffset, offset ).trim();
					}
				}
		
				if (line.startsWith("PrimaryFile"))
				{
					// The value row's first space-separated token is stored as the log position
					// and its second as the log page; for "S0000001.LOG 42 100" that gives
					// S0000001.LOG and 42.
					line = reader.readLine();
					if ( line != null && line.length() > 0){
						int offset1 = line.trim().indexOf( " " );
						int offset2 = line.trim().indexOf( " ", offset1+1 );

						hadrPairInformation.primaryLogPosition = line.trim().substring(0, offset1 ).trim();
						hadrPairInformation.primaryLogPage = line.trim().substring(offset1, offset2 ).trim();
					}
				}		
				// The match is case-sensitive, so only the exact spelling StandByFile is
				// recognised.
				if (line.startsWith("StandByFile"))
				{
					line = reader.readLine();
					if ( line != null && line.length() > 0){
						int offset1 = line.trim().indexOf( " " );
						int offset2 = line.trim().indexOf( " ", offset1+1 );

						hadrPairInformation.standbyLogPosition = line.trim().substring(0, offset1).trim();
						hadrPairInformation.standbyLogPage = line.trim().substring(offset1, offset2 ).trim();					
					}
				}
				line = reader.readLine();
			}
			
		}catch (Exception e){
			// Nothing I can do at this point.		
		}
	}

	/**
	 * Runs the database configuration command through the Command Line Processor and reads the
	 * HADR parameters from lines of the form "description (NAME) = value". Role is not found by a
	 * parameter name but taken from the non-blank line just before the HADR_LOCAL_HOST line, so it
	 * relies on that line order in the output.
	 */
	private HADRInformation getHADRInformationFromDBCFG (IConnectionProfile connectionProfile){
		HADRInformation hadrPairInformation = new HADRInformation(); 
		ArrayList<String> statementList = new ArrayList<String>();

		String databaseName = connectionProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.databaseName" );
		String clpCommand = "get db cfg for " + databaseName; 
		statementList.add (clpCommand);
			
		IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
		AbstractScriptStatementFactory scriptStatementFactory = ScriptStatementFactoryService.getScriptStatementFactory( connectionDescriptor, "Command Line Processor" );
		ArrayList<AbstractScriptStatement> scriptList = scriptStatementFactory.getScriptStatementList (statementList);
		AbstractCLPScriptStatement statement = (AbstractCLPScriptStatement)scriptList.get(0);
		statement.setExecutionPreferences(ExpertAssistantExecutionPreferencesFactory.getInstance().getExecutionPreferences(adminCommand));

		String remoteInstanceName = "";
		String remoteHostName = "";
		String remoteServiceName = "";
		String localHostName = "";
		String localServiceName = "";
		
		try			
		{ 
			statement.execute (connectionDescriptor);
			String commandOutput = statement.getStatementExecutionOutput();

		    BufferedReader reader = new BufferedReader (new StringReader (commandOutput));
		    String line = reader.readLine();
		    String previousLine = "";

			while (line != null)
			{
				if (line.trim().equals( "" ) ) {
					line = reader.readLine();
					continue;
				}
				
				// Set inside the loop, so profile, instance and host stay null if the output has
				// no non-blank line.
				Properties instanceProperties = connectionProfile.getProperties( connectionProfile.getProviderId() );
				hadrPairInformation.connectionProfile = connectionProfile;
				hadrPairInformation.instanceName = instanceProperties.getProperty( "com.ibm.dbtools.cme.db.instance" ); //$NON-NLS-1$
				hadrPairInformation.hostname = ConnectionService.getCanonicalHostName(connectionProfile);
				
				if (line.contains("(HADR_LOCAL_HOST)"))
				{
					int roleOffset;
					// The value is everything after the first equals sign, trimmed; "HADR local
					// host name (HADR_LOCAL_HOST) = host1" gives host1.
					int offset = line.indexOf("=")+1;
					localHostName = line.substring(offset, line.length()).trim();
					// Example: if the previous non-blank line is "HADR database role = STANDBY",
					// role becomes STANDBY; a previous line with no equals sign leaves role null.
					if (previousLine != null && previousLine.length() > 0 && previousLine.contains("="))
					{
						roleOffset = previousLine.indexOf("=")+1;
						hadrPairInformation.role = previousLine.substring(roleOffset, previousLine.length()).trim();
					}
				}
				if (line.contains("(HADR_LOCAL_SVC)"))
				{
					int offset = line.indexOf("=")+1;
					localServiceName = line.substring(offset, line.length()).trim();	
				}
				if (line.contains("(HADR_REMOTE_HOST)")){
					int offset = line.indexOf("=")+1;
					remoteHostName = line.substring(offset, line.length()).trim();
				}
				
				if (line.contains("(HADR_REMOTE_SVC)")){
					int offset = line.indexOf("=")+1;
					remoteServiceName = line.substring(offset, line.length()).trim();
				}
				if (line.contains("(HADR_REMOTE_INST)")){
					int offset = line.indexOf("=")+1;
					remoteInstanceName = line.substring(offset, line.length()).trim();
				}
				// Blank lines skip this assignment through the continue above, so a blank line
				// between the role line and the local host line does not break the pairing.
				previousLine = line;
				line = reader.readLine();
			}
		} catch (Exception e) {
		} finally{
			statement.getRemoteExecutionManager().endSession();
		}
		// If execution or parsing throws, all five values are still empty and the result reports
		// HADR as not set up.
		hadrPairInformation.isHADRSetup = isHADRSetup(remoteHostName, remoteInstanceName, remoteServiceName, localHostName, localServiceName);
		return hadrPairInformation;

	}

	
	/**
	 * Writes one HADRInformation into the model: pair-level fields first, then lazily created
	 * database objects, then one side chosen by job type. String matching is case-insensitive, and
	 * null or empty inputs map to UNKNOWN or cleared values, so every refresh overwrites what the
	 * previous one wrote.
	 */
	private void updateManageHADRModel (HADRInformation hadrPairInformation, int hadrJobType)
	{
		//When the initial refresh finds no HADR configuration, only mark HADR as not set up.
		if (!hadrPairInformation.isHADRSetup && hadrJobType==INITIAL_REFRESH_JOB)
		{
			this.setModelSingleFeatureValue( adminCommandAttributes, 
					 LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_HadrSetup(), 
					 false );
			return;
		}

	
		// Both underscored and run-together spellings are accepted; for example
		// RemoteCatchupPending and REMOTE_CATCHUP_PENDING both map to REMOTE_CATCHUP_PENDING, and
		// any unlisted text maps to UNKNOWN.
		if (hadrPairInformation.pairState != null && hadrPairInformation.pairState.length()>0)
		{
			if (hadrPairInformation.pairState.equalsIgnoreCase("DISCONNECTED"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
					LUWHADRPairStateEnum.DISCONNECTED );
			else if (hadrPairInformation.pairState.equalsIgnoreCase("LOCAL_CATCHUP") ||
					hadrPairInformation.pairState.equalsIgnoreCase("LOCALCATCHUP"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
						LUWHADRPairStateEnum.LOCAL_CATCHUP );
			else if (hadrPairInformation.pairState.equalsIgnoreCase("REMOTE_CATCHUP_PENDING") ||
					hadrPairInformation.pairState.equalsIgnoreCase("REMOTECATCHUPPENDING"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
						LUWHADRPairStateEnum.REMOTE_CATCHUP_PENDING );
			else if (hadrPairInformation.pairState.equalsIgnoreCase("REMOTE_CATCHUP") ||
					hadrPairInformation.pairState.equalsIgnoreCase("REMOTECATCHUP"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
						LUWHADRPairStateEnum.REMOTE_CATCHUP );
			else if (hadrPairInformation.pairState.equalsIgnoreCase("PEER"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
						LUWHADRPairStateEnum.PEER );
			else if (hadrPairInformation.pairState.equalsIgnoreCase("DISCONNECTED_PEER") ||
					hadrPairInformation.pairState.equalsIgnoreCase("DISCONNECTEDPEER"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
						LUWHADRPairStateEnum.DISCONNECTED_PEER );
			else
			{
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
						LUWHADRPairStateEnum.UNKNOWN );
			}
		}else{
			this.setModelSingleFeatureValue( adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PairState(), 
					LUWHADRPairStateEnum.UNKNOWN );
		}

		
		// Only NEARSYNC, SYNC and ASYNC are recognised; any other text, like a missing value,
		// becomes UNKNOWN.
		if (hadrPairInformation.synchronizationMode != null && hadrPairInformation.synchronizationMode.length()>0)
		{
			if (hadrPairInformation.synchronizationMode.equalsIgnoreCase("NEARSYNC"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode(), 
						LUWHADRSynchronizationMode.NEARSYNC );
			else if (hadrPairInformation.synchronizationMode.equalsIgnoreCase("SYNC"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode(), 
						LUWHADRSynchronizationMode.SYNC );
			else if (hadrPairInformation.synchronizationMode.equalsIgnoreCase("ASYNC"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode(), 
						LUWHADRSynchronizationMode.ASYNC );
			else{
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode(),
						LUWHADRSynchronizationMode.UNKNOWN );
			}
		}else{
			this.setModelSingleFeatureValue( adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode(),
					LUWHADRSynchronizationMode.UNKNOWN );
		} 

		// DISCONNECTED here is compared with the connection status, separate from the DISCONNECTED
		// pair state checked above.
		if (hadrPairInformation.connectionStatus != null && hadrPairInformation.connectionStatus.length()>0 ) 
		{
			if (hadrPairInformation.connectionStatus.equalsIgnoreCase("CONGESTED"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus(), 
						LUWHADRConnectionStatusEnum.CONGESTED );
			else if (hadrPairInformation.connectionStatus.equalsIgnoreCase("CONNECTED"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus(), 
						LUWHADRConnectionStatusEnum.CONNECTED );
			else if (hadrPairInformation.connectionStatus.equalsIgnoreCase("DISCONNECTED"))
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus(), 
						LUWHADRConnectionStatusEnum.DISCONNECTED );
			else
				this.setModelSingleFeatureValue( adminCommandAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus(), 
						LUWHADRConnectionStatusEnum.UNKNOWN );
		}else{
			this.setModelSingleFeatureValue( adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus(), 
					LUWHADRConnectionStatusEnum.UNKNOWN );
		}

				
		// A missing time is stored as null, unlike the per-database fields below, which use an
		// empty string.
		if (hadrPairInformation.connectionChangedTime != null && hadrPairInformation.connectionChangedTime.length()>0 ){
			this.setModelSingleFeatureValue (adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionChangedTime(), 
					hadrPairInformation.connectionChangedTime );
		}else{
			this.setModelSingleFeatureValue (adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionChangedTime(), 
					null );
		}

		if (hadrPairInformation.logGap != null && hadrPairInformation.logGap.length()>0 ){
			this.setModelSingleFeatureValue (adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_LogGap(), 
					hadrPairInformation.logGap );
		}else{
			this.setModelSingleFeatureValue (adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_LogGap(), 
					null );
		}


		// Creates any missing database object or attribute container before the side-specific
		// writes, so those writes never meet null; this happens even when no role was found.
		LUWManageHADRPrimaryDatabase primaryDatabase = ((LUWManageHADRCommand)adminCommand).getPrimaryDatabase();
		LUWManageHADRStandbyDatabase standbyDatabase = ((LUWManageHADRCommand)adminCommand).getStandbyDatabase();
		
		LUWManageHADRCommandDatabaseAttributes primaryDatabaseAttributes = ((LUWManageHADRCommandAttributes)adminCommandAttributes).getPrimaryDatabaseAttributes();
		LUWManageHADRCommandDatabaseAttributes standbyDatabaseAttributes = ((LUWManageHADRCommandAttributes)adminCommandAttributes).getStandbyDatabaseAttributes();
		
		if ( primaryDatabase == null ) {
			primaryDatabase = LUWManageHADRCommandFactory.eINSTANCE.createLUWManageHADRPrimaryDatabase();
			this.setModelSingleFeatureValue( adminCommand, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommand_PrimaryDatabase(), 
					primaryDatabase );
		}

		if ( standbyDatabase == null ) {
			standbyDatabase = LUWManageHADRCommandFactory.eINSTANCE.createLUWManageHADRStandbyDatabase();
			this.setModelSingleFeatureValue( adminCommand, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommand_StandbyDatabase(), 
					standbyDatabase );
		}

		if ( primaryDatabaseAttributes == null ) {
			primaryDatabaseAttributes = LUWManageHADRCommandFactory.eINSTANCE.createLUWManageHADRCommandDatabaseAttributes();

			this.setModelSingleFeatureValue(adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes(), 
					primaryDatabaseAttributes);
		}

		if ( standbyDatabaseAttributes == null ) {
			standbyDatabaseAttributes = LUWManageHADRCommandFactory.eINSTANCE.createLUWManageHADRCommandDatabaseAttributes();

			this.setModelSingleFeatureValue(adminCommandAttributes, 
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes(), 
					standbyDatabaseAttributes);
		}

		// A null or empty role means no source identified the database, and the else branch clears
		// the chosen side instead.
		if (hadrPairInformation.role != null && hadrPairInformation.role.length()>0 ) 
		{
			// An initial refresh picks its side from the role: STANDBY in any case goes to the
			// standby side, and every other role, PRIMARY or not, goes to the primary side.
			if ( hadrJobType == INITIAL_REFRESH_JOB  )
				hadrJobType = hadrPairInformation.role.equalsIgnoreCase("STANDBY") ? 
							  STANDBY_REFRESH_JOB : PRIMARY_REFRESH_JOB;
			// The role is stored as PRIMARY, STANDBY or, for any other text, STANDARD on the side
			// being refreshed, whatever side that is.
			if ( hadrJobType == PRIMARY_REFRESH_JOB  )
			{
				primaryDatabaseAttributes.setConnectionProfile (hadrPairInformation.connectionProfile);
				if (hadrPairInformation.role.equalsIgnoreCase("PRIMARY"))
					this.setModelSingleFeatureValue( primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(), 
							LUWHADRDatabaseRole.PRIMARY );
				else if (hadrPairInformation.role.equalsIgnoreCase("STANDBY"))
					this.setModelSingleFeatureValue( primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(),
							LUWHADRDatabaseRole.STANDBY );
				else
					this.setModelSingleFeatureValue( primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(),
							LUWHADRDatabaseRole.STANDARD);
				
				// Missing instance, host and log values are written as empty strings, replacing
				// values left by an earlier refresh.
				if (hadrPairInformation.instanceName != null && hadrPairInformation.instanceName.length()>0 )
					this.setModelSingleFeatureValue (primaryDatabase, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), 
							hadrPairInformation.instanceName );
				else
					this.setModelSingleFeatureValue (primaryDatabase, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), 
							"");

				if (hadrPairInformation.hostname != null && hadrPairInformation.hostname.length()>0 )
					this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName(), 
							hadrPairInformation.hostname );
				else
					this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName(), 
							"" );

				if (hadrPairInformation.primaryLogPosition != null && hadrPairInformation.primaryLogPosition.length()>0 )
					this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition(), 
							hadrPairInformation.primaryLogPosition );
				else
					this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition(), 
							"");

				if (hadrPairInformation.primaryLogPage != null && hadrPairInformation.primaryLogPage.length()>0 )
					this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage(), 
							hadrPairInformation.primaryLogPage );
				else
					this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage(), 
							"");
			}
			
			// Mirrors the primary branch but takes the standby log file and page; a single refresh
			// writes only one side.
			if ( hadrJobType == STANDBY_REFRESH_JOB  )
			{
				standbyDatabaseAttributes.setConnectionProfile (hadrPairInformation.connectionProfile);

				if (hadrPairInformation.role.equalsIgnoreCase("PRIMARY"))
					this.setModelSingleFeatureValue( standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(), 
							LUWHADRDatabaseRole.PRIMARY );
				else if (hadrPairInformation.role.equalsIgnoreCase("STANDBY"))
					this.setModelSingleFeatureValue( standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(),
							LUWHADRDatabaseRole.STANDBY );
				else
					this.setModelSingleFeatureValue( standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(),
							LUWHADRDatabaseRole.STANDARD);

				if (hadrPairInformation.instanceName != null && hadrPairInformation.instanceName.length()>0 )
					this.setModelSingleFeatureValue (standbyDatabase, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), 
							hadrPairInformation.instanceName );
				else
					this.setModelSingleFeatureValue (standbyDatabase, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), 
							"");

				if (hadrPairInformation.hostname != null && hadrPairInformation.hostname.length()>0 )
					this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName(), 
							hadrPairInformation.hostname );
				else
					this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName(), 
							"");

				if (hadrPairInformation.standbyLogPosition != null && hadrPairInformation.standbyLogPosition.length()>0 )
					this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition(), 
							hadrPairInformation.standbyLogPosition );
				else
					this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition(), 
							"");

				if (hadrPairInformation.standbyLogPage != null && hadrPairInformation.standbyLogPage.length()>0 )
					this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage(), 
							hadrPairInformation.standbyLogPage );
				else
					this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
							LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage(), 
							"");
			}
		}else{
			// With no role, only an explicit primary or standby refresh clears its side; an
			// initial refresh with no role leaves both sides as they were.
			if ( hadrJobType == PRIMARY_REFRESH_JOB  )
			{
				primaryDatabaseAttributes.setConnectionProfile (hadrPairInformation.connectionProfile);
			
				this.setModelSingleFeatureValue( primaryDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(),
						null );
				this.setModelSingleFeatureValue (primaryDatabase, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), 
						"" );
				this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName(), 
						"" );
				this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition(), 
						"");
				this.setModelSingleFeatureValue (primaryDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage(), 
						"");
			}else if ( hadrJobType == STANDBY_REFRESH_JOB  )
			{
				standbyDatabaseAttributes.setConnectionProfile (hadrPairInformation.connectionProfile);
				this.setModelSingleFeatureValue( standbyDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role(),
						null );
				this.setModelSingleFeatureValue (standbyDatabase, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), 
						"" );
				this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName(), 
						"" );
				this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition(), 
						"");
				this.setModelSingleFeatureValue (standbyDatabaseAttributes, 
						LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage(), 
						"");
			}
		}
		
	}

	/**
	 * Every profile in the database category must carry vendor and database name properties, since
	 * equals is called on them directly. The current profile itself also passes the filters, so it
	 * appears in the result.
	 */
	public ArrayList<String> retrieveConnectionProfiles(IConnectionProfile currentConnectionProfile){

		//Lists the DB2 connection profiles with the same database name and a matching
		//(or unknown) server operating system as the given connection profile.
		
		ArrayList<String> connectionProfileList = new ArrayList<String>();

		String currentInstanceOSName = ConnectionService.getDataServerOS( currentConnectionProfile );
		String currentDatabaseName = currentConnectionProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.databaseName" );

		for (IConnectionProfile connectionProfile : ProfileManager.getInstance().getProfilesByCategory( "org.eclipse.datatools.connectivity.db.category" ) )
		{
			String possibleInstanceOSName = ConnectionService.getDataServerOS( connectionProfile );
			String possibleInstanceVendor = connectionProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.vendor" );
			String possibleDatabaseName = connectionProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.databaseName" );

			if (possibleInstanceVendor.equals( "DB2 UDB" ))
			{
				// An UNKNOWN operating system on either profile counts as a match; otherwise the
				// names must be equal ignoring case.
				if ((possibleInstanceOSName.equalsIgnoreCase( "UNKNOWN" ) ) ||
					(currentInstanceOSName.equalsIgnoreCase( "UNKNOWN" ) ) ||
					(possibleInstanceOSName.equalsIgnoreCase( currentInstanceOSName) ) )
				{
					if (possibleDatabaseName.equals( currentDatabaseName ))
						connectionProfileList.add(connectionProfile.getName());
				}
			}
		}
		// Case-insensitive order, so beta and Alpha come out as Alpha, beta.
		Collections.sort(connectionProfileList, String.CASE_INSENSITIVE_ORDER);

		return connectionProfileList;
	}
	
	
	/**
	 * Returns true when any one of the five values is non-null and non-empty. Values are not
	 * trimmed here, so a value of only spaces counts as set; the database configuration values are
	 * trimmed before they arrive, the JDBC ones are not.
	 */
	private boolean isHADRSetup (String remoteHostName, String remoteInstance, String remoteService, String localHostName, String localService)
	{
		if ((remoteHostName!=null && !remoteHostName.isEmpty() ) ||
			(remoteInstance!=null && !remoteInstance.isEmpty()) ||
			(remoteService!=null && !remoteService.isEmpty()) ||
			(localHostName!=null && !localHostName.isEmpty() ) ||
			(localService!=null && !localService.isEmpty()) )
			return true;
		
		return false;
	}
	
	/**
	 * Carries what one source found about one database. A null role marks the source as
	 * unsuccessful and makes the caller try the next one; the private fields are read directly by
	 * the enclosing helper.
	 */
	protected class HADRInformation{
		/**
		 * Defaults to true so that an object no source filled in does not mark HADR as not set up;
		 * only the JDBC and database configuration readers set it.
		 */
		private boolean isHADRSetup = true;
		private IConnectionProfile connectionProfile = null;
		private String hostname = null;
		private String instanceName = null;

		protected String role = null;
		protected String pairState = null;
		protected String synchronizationMode = null;
		protected String connectionStatus = null;
		protected String connectionChangedTime = null;
		protected String logGap = null;
		protected String primaryLogPosition = null;
		protected String primaryLogPage = null;
		protected String standbyLogPosition = null;
		protected String standbyLogPage = null;		

	}
	
}
