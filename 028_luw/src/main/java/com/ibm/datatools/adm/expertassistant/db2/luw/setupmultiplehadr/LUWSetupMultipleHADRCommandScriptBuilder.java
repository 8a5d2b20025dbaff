/*
 * Builds the ordered DB2 command scripts that configure HADR with one primary database and any
 * number of standby databases. generateScripts drives everything: it returns a primary
 * configuration script, then one script for each standby that has a valid connection profile, then
 * a final script that starts HADR on the primary. Each script gets the connection descriptor of
 * the database it runs against. Every statement generator reads the shared primaryDatabaseName
 * field, which generateScripts sets first, so the helpers give correct text only after that call.
 * Registry (db2set) statements may be wrapped in an instance stop and start when the registry
 * settings differ from the recorded initial configuration.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRConfiguration;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRUtilities;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.dbtools.common.ConnectionService;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EList;

public class LUWSetupMultipleHADRCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
	

	/**
	 * Fixed command prefixes. Each generator appends the database name or a value directly after
	 * one of these. The db2set prefix starts with ! so that the DB2 command line processor runs it
	 * as an operating-system command.
	 */
	protected final String UPDATE_DB_CFG = "UPDATE DB CFG FOR ";
	private final String DEACTIVATE_COMMAND = "DEACTIVATE DATABASE ";
	private final String START_HADR = "START HADR ON DATABASE ";
	private final String STOP_HADR = "STOP HADR ON DATABASE ";
	private final String UPDATE_ALTERNATE_COMMAND = "UPDATE ALTERNATE SERVER FOR DATABASE ";
	protected final String DB2SET = "!db2set ";
	private final String COPY_NO_OVERRIDE = "DB2_LOAD_COPY_NO_OVERRIDE=";
	private final String DOUBLE_QUOTES = "\"";
	/**
	 * Set from the primary database at the start of generateScripts. Every statement in every
	 * script uses it as the database name, including the standby scripts, so all members are
	 * addressed by the same database name.
	 */
	private String primaryDatabaseName = null;
	private final String  ROS = "DB2_HADR_ROS=";
	private final String  STANDBY_ISO = "DB2_STANDBY_ISO=";
	private final String HADR_TCPSNDBUF = "DB2_HADR_SOSNDBUF=";
	private final String HADR_TCPRCVBUF = "DB2_HADR_SORCVBUF=";
	/**
	 * Returns the scripts in execution order: first the primary configuration, then each valid
	 * standby, then the HADR start on the primary. The primary configuration script disconnects
	 * the primary profile before it runs. If the primary has copy objects, a file-transfer
	 * operation also runs before it. The last script reconnects the profile and then runs the
	 * post-script operation after execution.
	 */
	@Override
	protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand command) {
		
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand)command;
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
		LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(setupHADRCommand);

		ArrayList<ExpertAssistantScript> executionScripts = new ArrayList<ExpertAssistantScript>();
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile();
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = (LUWSetupMultipleHADRPrimaryDatabase)setupHADRCommand.getPrimaryDatabase();
		// This must be assigned before any statements are generated, because every generator below
		// concatenates this name into its commands.
		primaryDatabaseName = primaryDatabase.getDatabaseName();
		ExpertAssistantScript primaryDatabaseScript = new ExpertAssistantScript();
		primaryDatabaseScript.setScriptStatements(generateVersonSpecificPrimaryDatabaseScriptCommands(setupHADRCommand, setupHADRCommandAttributes));
		IConnectionDescriptor primaryConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(primaryConnectionProfile);
		primaryDatabaseScript.setConnectionDescriptor(primaryConnectionDescriptor);
		// The primary configuration script can include STOP HADR or a quiesce with FORCE
		// CONNECTIONS, so the tool's own connection to the primary is dropped before the script
		// runs.
		primaryDatabaseScript.addPreExecutionOperation(new DisconnectConnectionProfileJobOperation(primaryConnectionProfile));
		if(primaryDatabase.getCopyObjects().size() > 0) {
		    LUWSetupMultipleHADRCopyObjectsScriptJobOperation copyObjectsFileTransfer = 
				new LUWSetupMultipleHADRCopyObjectsScriptJobOperation(IAManager.SETUP_HADR_FILE_TRANSFER_SCRIPT_NAME);
		    primaryDatabaseScript.addPreExecutionOperation(copyObjectsFileTransfer);
		}
		executionScripts.add(primaryDatabaseScript);
		
		// Generate scripts for standby databases
		for(LUWSetupMultipleHADRStandbyDatabase standbyDatabase : setupHADRCommand.getStandbyDatabases()) {
			
			// A standby whose connection profile is not valid gets no script at all, so nothing is
			// configured or started on it.
			if(!standbyDatabase.isValidConnectionProfile()) {
				continue;
			}
			
			ExpertAssistantScript standbyDatabaseScript = new ExpertAssistantScript();
			
			standbyDatabaseScript.setScriptStatements(generateVersionSpecificStandbyDatabaseScriptCommands(standbyDatabase, setupHADRCommand, setupHADRCommandAttributes));
			
			// Each standby script runs against that standby's own connection, which the model
			// helper resolves.
			IConnectionProfile standbyConnectionProfile = (IConnectionProfile)setupHADRCommandModelHelper.getConnectionProfile(standbyDatabase);
			IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
			standbyDatabaseScript.setConnectionDescriptor(standbyConnectionDescriptor);
			
			executionScripts.add(standbyDatabaseScript);
		}
		
		// The primary is started last, after every standby script. The primary's HADR start
		// therefore follows the standbys' START HADR AS STANDBY statements.
		ExpertAssistantScript primaryDatabaseStartHADRScript = new ExpertAssistantScript();
		primaryDatabaseStartHADRScript.setScriptStatements(generatePrimaryDatabaseStartHADRScriptCommands(setupHADRCommand));
		primaryDatabaseStartHADRScript.setConnectionDescriptor(primaryConnectionDescriptor);
		// Operations are added in order, so the profile is reconnected before the HADR post-script
		// operation runs.
		primaryDatabaseStartHADRScript.addPostExecutionOperation(new ConnectConnectionProfileJobOperation(primaryConnectionProfile));
		LUWSetupMultipleHADRPostScriptOperation postScriptOperation = new LUWSetupMultipleHADRPostScriptOperation();
		primaryDatabaseStartHADRScript.addPostExecutionOperation(postScriptOperation);
		executionScripts.add(primaryDatabaseStartHADRScript);
		return executionScripts;
	}

	/**
	 * Returns an empty list when the command does not request starting HADR. In that case the
	 * final script carries no statements.
	 */
	private ArrayList<String> generatePrimaryDatabaseStartHADRScriptCommands(LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		
		if(setupHADRCommand.isStartHADR()) {
			scriptStatements.add("-- Start HADR on primary database - " + getDatabaseIdentity(setupHADRCommand.getPrimaryDatabase()));
			// A database whose role is already PRIMARY is started directly. Any other role is
			// deactivated first and then started AS PRIMARY.
			if(LUWHADRDatabaseRole.PRIMARY.equals(((LUWSetupMultipleHADRPrimaryDatabase)setupHADRCommand.getPrimaryDatabase()).getDatabaseRole())) {
				scriptStatements.add(START_HADR + primaryDatabaseName + " AS PRIMARY");
			} else {
				scriptStatements.add(DEACTIVATE_COMMAND + primaryDatabaseName);
				scriptStatements.add(START_HADR + primaryDatabaseName + " AS PRIMARY");
			}
		}
		
		return scriptStatements;

	}
	
	/**
	 * Builds a standby script in three parts: configuration parameters, then registry variables
	 * (possibly inside an instance restart), then the HADR start. The restart therefore happens
	 * after the configuration updates and before HADR is started.
	 */
	private ArrayList<String> generateVersionSpecificStandbyDatabaseScriptCommands(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, LUWSetupMultipleHADRCommand setupHADRCommand, LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes) {
		
		ArrayList<String> scriptStatements = new ArrayList<String>();
		
		scriptStatements.addAll(generateStandbyDatabaseScriptCommands(standbyDatabase, setupHADRCommand, setupHADRCommandAttributes));
		scriptStatements.addAll(generateVersionSpecificRegistryCommands(standbyDatabase, setupHADRCommand));
		scriptStatements.addAll(generateStandbyDatabaseStartHADRScriptCommands(standbyDatabase, setupHADRCommand));
		
		return scriptStatements;
	}
	
	/**
	 * Emits three lines only when startHADR is set: a comment, DEACTIVATE DATABASE, and START HADR
	 * ... AS STANDBY, both using the shared primary name.
	 */
	private Collection<? extends String> generateStandbyDatabaseStartHADRScriptCommands(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(setupHADRCommand.isStartHADR()) {
			scriptStatements.add("-- Start HADR on standby database - " + getDatabaseIdentity(standbyDatabase));
			scriptStatements.add(DEACTIVATE_COMMAND + primaryDatabaseName);
			scriptStatements.add(START_HADR + primaryDatabaseName + " AS STANDBY");
		}
		return scriptStatements;

	}
	/**
	 * Prefixes the common configuration with a header comment. For example, host h2 and instance
	 * db2inst1 give "--Standby Database Configuration Commands for h2-db2inst1".
	 */
	private ArrayList<String> generateStandbyDatabaseScriptCommands(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, LUWSetupMultipleHADRCommand setupHADRCommand, LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes) { 
		ArrayList<String> scriptStatements = new ArrayList<String>();
		scriptStatements.add("--Standby Database Configuration Commands for " + standbyDatabase.getHostName() + "-" + standbyDatabase.getInstanceName());
		scriptStatements.addAll(generateCommonDatabaseScriptCommands(standbyDatabase, setupHADRCommand, setupHADRCommandAttributes));
		return scriptStatements;
	}
	
	/**
	 * Builds the primary configuration: the common parameters, then registry commands, then a step
	 * that depends on the role. An existing primary gets STOP HADR, but only when HADR will be
	 * started again in the final script. Any other role gets the quiesce sequence instead.
	 */
	private ArrayList<String> generateVersonSpecificPrimaryDatabaseScriptCommands(LUWSetupMultipleHADRCommand setupHADRCommand, LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes) {
		
		ArrayList<String> scriptStatements = new ArrayList<String>();
		
		scriptStatements.addAll(generatePrimaryDatabaseScriptCommands(setupHADRCommand, setupHADRCommandAttributes));
		scriptStatements.addAll(generateVersionSpecificRegistryCommands(setupHADRCommand.getPrimaryDatabase(), setupHADRCommand));
		if(LUWHADRDatabaseRole.PRIMARY.equals(((LUWSetupMultipleHADRPrimaryDatabase)setupHADRCommand.getPrimaryDatabase()).getDatabaseRole())) {
			if(setupHADRCommand.isStartHADR()) {
				scriptStatements.add(STOP_HADR + primaryDatabaseName);
			}
		} else {
			scriptStatements.addAll(generatePrimaryQuiesceScriptCommands(setupHADRCommand));
		}

		return scriptStatements;	
	}

	/**
	 * Emits db2set statements only when at least one of peer wait limit, copy override,
	 * no-IP-check, reads on standby, standby isolation or a TCP buffer size is set. The instance is bracketed with
	 * db2stop FORCE and db2start unless the initial configuration exists and every compared
	 * registry setting is unchanged.
	 */
	protected ArrayList<String> generateVersionSpecificRegistryCommands(
			LUWSetupMultipleHADRDatabase database,
			LUWSetupMultipleHADRCommand setupHADRCommand) {
		
		ArrayList<String> scriptStatements = new ArrayList<String>();		
		LUWSetupMultipleHADRCommandModelHelper modelHelper = (LUWSetupMultipleHADRCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(setupHADRCommand);
		// A null configuration means no recorded initial state. The comparisons below then go
		// through only when it is non-null.
		LUWHADRConfiguration hadrInfo = modelHelper.getInitialConfiguration(database);
		boolean needRestart = false;
		
		if(hadrInfo == null) {
			// this is a new setup so set needRestart to true
			needRestart = true;
		} else if((database.isPeerWaitLimit() == hadrInfo.peerWaitLimit) &&
		    (database.getPeerWaitLimitValue() == hadrInfo.peerWaitLimitValue)) {
			if((database.isTcpSendBuf() == hadrInfo.tcpSendBuf) &&
		       (database.getTcpSendBufSize() == hadrInfo.tcpSendBufSize)) {
				if((database.isTcpRecvBuf() == hadrInfo.tcpRecvBuf) &&
			       (database.getTcpRecvBufSize() == hadrInfo.tcpRecvBufSize)) {
					if((database.isNoIpCheck() == hadrInfo.noIpCheck) &&
						       (database.isNoIpCheckValue() == hadrInfo.noIpCheckValue)) {
						if((database.isReadsOnStandby() == hadrInfo.readsOnStandby) &&
						       (database.isReadsOnStandbyValue() == hadrInfo.readsOnStandbyValue)) {
							if((database.isStandbyIso() == hadrInfo.standbyIsolation) &&
		    					   (database.getStandbyIsoValue().equals(LUWHADRUtilities.parseStandbyIsolationValue(hadrInfo.standbyIsolationValue)))) {
								// This is reached only when every earlier pair matches. The copy
								// options are the last setting compared, against the recorded
								// load-copy override value, and a mismatch alone also forces a
								// restart.
								if(!LUWHADRUtilities.equals(database.getCopyOptions(), hadrInfo.loadCopyNoOverrideValue)) 
								   needRestart = true;
							} else {
								needRestart = true;
							}
						} else {
							needRestart = true;
						}
					} else {
						needRestart = true;
					}
				} else {
					needRestart = true;
				}
			} else {
				needRestart = true;
			}
	    } else {
		   needRestart = true;
	    }

		// TCP send and receive buffers are part of this condition as well as of the restart check.
		if(database.isPeerWaitLimit() || database.getCopyOptions().isOverrideCopyNo() || database.isNoIpCheck() ||
			database.isReadsOnStandby() || database.isStandbyIso() || database.isTcpSendBuf() || database.isTcpRecvBuf()) {
			
			// needRestart is checked on both sides so that db2stop FORCE and db2start always come
			// as a pair around the db2set lines.
			if(needRestart) {
				scriptStatements.addAll(generateStopInstanceCommand());
			}
			
			// generate the list of db2set statements for use in this version
			scriptStatements.addAll(generateRegistryCommands(database, setupHADRCommand));
			
			if(needRestart) {
				scriptStatements.addAll(generateStartInstanceCommand());
			}
		
		}
		return scriptStatements;
		
	}
	
	/**
	 * Emits a header comment followed by the db2set lines in a fixed order: send buffer, receive
	 * buffer, peer wait limit, copy override, reads on standby, standby isolation, no IP check.
	 * Each helper adds nothing when its flag is off.
	 */
	protected ArrayList<String> generateRegistryCommands(
			LUWSetupMultipleHADRDatabase database,
			LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		scriptStatements.add("--DB2 Registry Variables ");
		scriptStatements.addAll(generateTcpSendBufCommand(database,setupHADRCommand));
		scriptStatements.addAll(generateTcpRecvBufCommand(database,setupHADRCommand));
		scriptStatements.addAll(generatePeerWaitLimitCommand(database,setupHADRCommand));
		scriptStatements.addAll(generateCopyOverRideCommand(database,setupHADRCommand));
		scriptStatements.addAll(generateReadsOnStandbyCommand(database,setupHADRCommand));
		scriptStatements.addAll(generateStandbyIsoCommand(database,setupHADRCommand));
		scriptStatements.addAll(generateNoIpCheckCommand(database,setupHADRCommand));
		
		return scriptStatements;
	}
	
	/**
	 * For example, with the send buffer enabled and a size of 65536 this produces "!db2set
	 * DB2_HADR_SOSNDBUF=65536". The command argument is not used.
	 */
	private Collection<? extends String> generateTcpSendBufCommand(LUWSetupMultipleHADRDatabase database, LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.isTcpSendBuf()) {
			scriptStatements.add(DB2SET + HADR_TCPSNDBUF +
					String.valueOf(database.getTcpSendBufSize()));
		}
		return scriptStatements;
	}

	/**
	 * This works the same way as the send buffer, but for DB2_HADR_SORCVBUF, using the
	 * receive-buffer flag and size.
	 */
	private Collection<? extends String> generateTcpRecvBufCommand(LUWSetupMultipleHADRDatabase database, LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.isTcpRecvBuf()) {
			scriptStatements.add(DB2SET + HADR_TCPRCVBUF +
					String.valueOf(database.getTcpRecvBufSize()));
		}
		return scriptStatements;
	}

	/**
	 * Only two values are written. UR gives DB2_STANDBY_ISO=UR, and every other isolation level is
	 * written as OFF.
	 */
	private Collection<? extends String> generateStandbyIsoCommand(
			LUWSetupMultipleHADRDatabase database,
			LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.isStandbyIso()) {
			if (LUWHADRStandbyIsolationLevelEnum.UR.equals(database.getStandbyIsoValue())) {
				scriptStatements.add(DB2SET + STANDBY_ISO + "UR");
			} else {
				scriptStatements.add(DB2SET + STANDBY_ISO + "OFF");
			}
		}
		return scriptStatements;
	}

	/**
	 * The flag decides whether the variable is written at all. The separate boolean value chooses
	 * ON or OFF, so an enabled but false setting explicitly writes OFF.
	 */
	protected ArrayList<String> generateReadsOnStandbyCommand(
			LUWSetupMultipleHADRDatabase database,
			LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.isReadsOnStandby()) {
			if (database.isReadsOnStandbyValue()) {
				scriptStatements.add(DB2SET + ROS + "ON");
			} else {
				scriptStatements.add(DB2SET + ROS + "OFF");
			}
		}
		return scriptStatements;
	}

	/**
	 * Like reads on standby, the flag controls whether the line is written and the value selects
	 * ON or OFF. The same value also decides, in generateCommonDatabaseScriptCommands, whether a
	 * partner's NAT host name is used as its remote host.
	 */
	private Collection<? extends String> generateNoIpCheckCommand(
			LUWSetupMultipleHADRDatabase database,
			LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.isNoIpCheck()) {
			if(database.isNoIpCheckValue()) {
				scriptStatements.add(DB2SET + "DB2_HADR_NO_IP_CHECK=ON");
			} else {
				scriptStatements.add(DB2SET + "DB2_HADR_NO_IP_CHECK=OFF");
			}			
		}
		return scriptStatements;
	}

	/**
	 * For example, a peer wait limit value of 30 produces "!db2set DB2_HADR_PEER_WAIT_LIMIT=30".
	 */
	private ArrayList<String> generatePeerWaitLimitCommand(LUWSetupMultipleHADRDatabase database, LUWSetupMultipleHADRCommand setupHadrCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.isPeerWaitLimit()) {
			scriptStatements.add(DB2SET + "DB2_HADR_PEER_WAIT_LIMIT=" +
					String.valueOf(database.getPeerWaitLimitValue()));
		}
		return scriptStatements;
	}

	/**
	 * The override value is wrapped in double quotes because it contains spaces. For example, a
	 * copy location of /backup gives !db2set DB2_LOAD_COPY_NO_OVERRIDE="COPY YES TO /backup".
	 */
	private ArrayList<String> generateCopyOverRideCommand(LUWSetupMultipleHADRDatabase database, LUWSetupMultipleHADRCommand setupHadrCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		if(database.getCopyOptions().isOverrideCopyNo()) {
			// TSM and vendor DLL are tested explicitly. Every other media type falls through to
			// the COPY YES TO form with the copy location.
			if(database.getCopyOptions().getMediaType().equals(LUWLoadCopyMediaType.TSM)) {
				scriptStatements.add(DB2SET + COPY_NO_OVERRIDE + DOUBLE_QUOTES + "COPY YES USE TSM" + DOUBLE_QUOTES);
			} else if(database.getCopyOptions().getMediaType().equals(LUWLoadCopyMediaType.VENDOR_DLL)) {
				scriptStatements.add(DB2SET + COPY_NO_OVERRIDE + DOUBLE_QUOTES + "COPY YES LOAD " +
						database.getCopyOptions().getVendorDLL() + DOUBLE_QUOTES);
			} else {
				scriptStatements.add(DB2SET + COPY_NO_OVERRIDE + DOUBLE_QUOTES + "COPY YES TO " +
						database.getCopyOptions().getCopyLocation() + DOUBLE_QUOTES);
			}			
		}
		return scriptStatements;
	}

	/**
	 * Used in comment lines. For example, host h1 and instance db2inst1 with primary name SAMPLE
	 * give "h1(db2inst1) - SAMPLE". String.valueOf makes a null host appear as the text null.
	 */
	private String getDatabaseIdentity(LUWSetupMultipleHADRDatabase database) {
		return String.valueOf(database.getHostName()) + "(" + database.getInstanceName() + ") - " + primaryDatabaseName;
	}

	/**
	 * Shared by the primary and the standbys. It emits optional client reroute, optional index
	 * settings, then the local host and service, remote host, service and instance, timeout,
	 * target list, sync mode, peer window, spool limit, replay delay and BLOCKNONLOGGED. Every
	 * statement uses the shared primary database name.
	 */
	protected ArrayList<String> generateCommonDatabaseScriptCommands(LUWSetupMultipleHADRDatabase database, LUWSetupMultipleHADRCommand setupHADRCommand , LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes) {
		
		ArrayList<String> scriptStatements = new ArrayList<String>();
		// The alternate server is taken from the database's own alternate host and port. For
		// example, host h2 and port 50000 give "UPDATE ALTERNATE SERVER FOR DATABASE SAMPLE USING
		// HOSTNAME h2 PORT 50000".
		if(database.isClientReroute()) {
			scriptStatements.add("-- Configure database for client reroute - " + getDatabaseIdentity(database));
		
			scriptStatements.add(UPDATE_ALTERNATE_COMMAND + primaryDatabaseName + 
					" USING HOSTNAME " + database.getAlternateHostName() +
					" PORT " + database.getAlternatePortNumber());
		}
		
		scriptStatements.add("-- Update HADR configuration parameters on database - " + getDatabaseIdentity(database));
		
		if(database.isLogIndexBuild()) {
			scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING LOGINDEXBUILD ON ");
		}
		if(database.isIndexRec()) {
			scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING INDEXREC RESTART ");
		}
		
		scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_LOCAL_HOST " + 
				database.getHostName());

		scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_LOCAL_SVC " + 
				database.getHadrService());
		
		// The principal is the first entry of the target list. The remote host, service and
		// instance parameters all come from it.
		LUWSetupMultipleHADRDatabase principalDatabase = null;
		
		EList<? extends LUWSetupMultipleHADRDatabase> targetListDatabases = null;
		
		// For the primary, the target list is every standby on the command, including any whose
		// script was skipped for an invalid profile. For a standby, it is that standby's own
		// target list. Any other subtype leaves the list null.
		if(database instanceof LUWSetupMultipleHADRPrimaryDatabase) {
			targetListDatabases = ((LUWSetupMultipleHADRCommand)setupHADRCommand).getStandbyDatabases();
		} else if(database instanceof LUWSetupMultipleHADRStandbyDatabase) {
			targetListDatabases = ((LUWSetupMultipleHADRStandbyDatabase)database).getTargetList();
		}
		
		// A null list is treated as empty. When the list is empty there is no principal, so the
		// three HADR_REMOTE statements are left out.
		int targetListDatabaseCount = (targetListDatabases == null ? 0 : targetListDatabases.size());
		
		if(targetListDatabaseCount > 0) {
			principalDatabase = targetListDatabases.get(0);
		}
		
		if(principalDatabase != null) {
			String remoteHost = principalDatabase.getHostName();
			// The NAT host name replaces the regular host name only when no IP check is both
			// enabled and set to true on the principal.
			if(principalDatabase.isNoIpCheck()) {
				if(principalDatabase.isNoIpCheckValue()) {
					remoteHost = principalDatabase.getNatHostName();
				}
			}
			scriptStatements.add(UPDATE_DB_CFG+ primaryDatabaseName + " USING HADR_REMOTE_HOST " + remoteHost);
			scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_SVC " + 
				    principalDatabase.getHadrService());
			scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_INST " + 
				    principalDatabase.getInstanceName());
		}
		
		scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_TIMEOUT " + 
			    database.getTimeout());
		
		// This statement is always added. With an empty target list it ends with no value after
		// HADR_TARGET_LIST.
		String targetListDDL = UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_TARGET_LIST ";
		
		// Entries are host:service joined by |. For example, principal h2 on service 55002 and a
		// second entry h3 on 55003 give "h2:55002|h3:55003". Unlike the remote host, these use the
		// regular host name and never the NAT name.
		if(targetListDatabaseCount > 0) {
			String hostName = principalDatabase.getHostName();
			if(hostName != null && !hostName.isEmpty()) {
				hostName = ConnectionService.formatHostName(principalDatabase.getHostName());
			}
			// Host names are formatted before being joined with ':' and the HADR service
			targetListDDL+= hostName + ":" + principalDatabase.getHadrService();
			// Starts at index 1 because the principal at index 0 has already been appended without
			// a leading separator.
			for(int index=1; index < targetListDatabases.size(); index++) {
				LUWSetupMultipleHADRDatabase auxiliaryDatabase = targetListDatabases.get(index);
				hostName = auxiliaryDatabase.getHostName();
				if(hostName != null && !hostName.isEmpty()) {
					hostName = ConnectionService.formatHostName(auxiliaryDatabase.getHostName());
				}
				targetListDDL+= "|" + hostName + ":" + auxiliaryDatabase.getHadrService();
			}
		}
		
		scriptStatements.add(targetListDDL);
		
		scriptStatements.add(UPDATE_DB_CFG+ primaryDatabaseName + " USING HADR_SYNCMODE " + 
				database.getSynchronizationMode());
		scriptStatements.add(UPDATE_DB_CFG+ primaryDatabaseName + " USING HADR_PEER_WINDOW " + 
				database.getPeerWindowSize());
		scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_SPOOL_LIMIT " + 
				database.getSpoolLimit());
		scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REPLAY_DELAY " + 
				database.getReplayDelay());
		// BLOCKNONLOGGED is written as YES or NO from the boolean, so it is always set explicitly.
		scriptStatements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING BLOCKNONLOGGED " +
				 (database.isBlockNonLogged() ? "YES" : "NO"));
		
		return scriptStatements;

	}

	/**
	 * Connects, quiesces with FORCE CONNECTIONS, unquiesces at once, then resets the connection,
	 * which ends existing connections on the primary. This is used only when the primary's role is
	 * not already PRIMARY.
	 */
	private Collection<? extends String> generatePrimaryQuiesceScriptCommands(LUWSetupMultipleHADRCommand setupHADRCommand) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		scriptStatements.add("--Primary Database Quiesce Commands");
		scriptStatements.add("CONNECT TO " + primaryDatabaseName);
		scriptStatements.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS");
		scriptStatements.add("UNQUIESCE DATABASE");
		scriptStatements.add("CONNECT RESET");
		return scriptStatements;
	}
	
	/**
	 * Adds a header comment before the common configuration of the command's primary database.
	 */
	private Collection<? extends String> generatePrimaryDatabaseScriptCommands(LUWSetupMultipleHADRCommand setupHADRCommand , LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes ) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		scriptStatements.add("--Primary Database Configuration Commands");
		
		scriptStatements.addAll(generateCommonDatabaseScriptCommands(setupHADRCommand.getPrimaryDatabase(), setupHADRCommand, setupHADRCommandAttributes));
		return scriptStatements;
	}
	
	/**
	 * FORCE stops the instance even while applications are connected. The matching db2start comes
	 * from generateStartInstanceCommand.
	 */
	private ArrayList<String> generateStopInstanceCommand() {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		scriptStatements.add("db2stop FORCE");
		return scriptStatements;
	}
	
	/**
	 * Returned as a list so callers can add it with addAll, the same way as the other generators.
	 */
	protected  ArrayList<String> generateStartInstanceCommand() {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		scriptStatements.add("db2start");
		return scriptStatements;
	}
	
	/**
	 * Returns a constant notice text.
	 */
	public static String copyright()
    {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
    }
}
