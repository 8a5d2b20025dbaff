/*
 * Selects, for each supported admin command model, the script builder that turns that command into
 * a script. initializeCommandScriptBuilder tests the command's runtime type against a fixed chain
 * of instanceof checks. It casts the command and passes it to the getCommandScriptBuilder overload
 * for that type, which returns a newly built builder of the paired class. The result goes into the
 * inherited adminCommandScriptBuilder field, which getAdminCommandScriptBuilder reads back right
 * after calling the initializer, so that field is the state the two methods share. Two overloads,
 * for start-instance and recover, look further at the runtime type to choose between a general
 * builder and a more specific one.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUWConfigureLoggingCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase.LUWNewDatabaseCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.dropdatabase.LUWDropDatabaseCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.exporttable.LUWExportCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload.LUWHighPerformanceUnloadCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.importTable.LUWImportCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUWLoadCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.managehadr.LUWManageHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.managestorage.LUWManageStorageCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUWRebindCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.recover.LUWRecoverCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.recover.LUWRecoverDPFCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgIndexCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.restartdatabase.LUWRestartDatabaseCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.revalidate.LUWRevalidateCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.rollforward.LUWRollForwardCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.runstatistics.LUWRunstatsCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.settableintegrity.LUWSetTableIntegrityCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.settablespacecontainers.LUWSetTablespaceContainersCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUWSetupHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startdatabase.LUWStartDatabaseCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartDatabaseManagerPureScaleCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopdatabase.LUWStopDatabaseCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopInstanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce.LUWUnQuiesceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractScriptGenerator;

/**
 * Declares no fields of its own; in this class its only state is the inherited
 * adminCommandScriptBuilder field, and only initializeCommandScriptBuilder writes it.
 */
public class LUWGenericScriptGenerator extends AbstractScriptGenerator{

	/**
	 * Static and without parameters, it returns the same constant text on every call and touches
	 * no instance state.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}	
		
	/**
	 * Sets adminCommandScriptBuilder for one command. The tests run top to bottom and the first
	 * one that holds wins, so if one listed type extends another listed type, the subtype's test
	 * must stay above the supertype's or the supertype branch will take it. A command that matches
	 * no branch leaves the field with whatever value it had before the call, and so does null,
	 * since instanceof is false for null.
	 */
	protected void initializeCommandScriptBuilder(AdminCommand adminCommand){		
		
		// The cast fixes at compile time which getCommandScriptBuilder overload is called, because
		// Java chooses overloads by static type; passing adminCommand uncast would not reach the
		// LUWBackupCommand overload.
		if (adminCommand instanceof LUWBackupCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder(((LUWBackupCommand)adminCommand));			
		}
		else if (adminCommand instanceof LUWNewDatabaseCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder(((LUWNewDatabaseCommand)adminCommand));
		}
		else if (adminCommand instanceof LUWReorgIndexCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder(((LUWReorgIndexCommand)adminCommand));
		}
		else if (adminCommand instanceof LUWReorgTableCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWReorgTableCommand)adminCommand);
		}
		else if (adminCommand instanceof LUWRestoreCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRestoreCommand)adminCommand);
		}
		else if (adminCommand instanceof LUWRecoverCommand){
			// The choice between the DPF and the plain recover builder is not made in this chain;
			// the LUWRecoverCommand overload checks the runtime type after this branch is taken.
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRecoverCommand)adminCommand);			
		} 	
		else if (adminCommand instanceof LUWQuiesceCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWQuiesceCommand)adminCommand);			
		} 
 
		else if (adminCommand instanceof LUWUnQuiesceCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWUnQuiesceCommand)adminCommand);			
		} 
		else if (adminCommand instanceof LUWRebindCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRebindCommand)adminCommand);			
		} 
		else if (adminCommand instanceof LUWConfigureAutomaticMaintenanceCommand){
			// The automatic maintenance and logging tests both come before the LUWConfigureCommand
			// test; if either type were a LUWConfigureCommand, this order is what keeps it from
			// getting the general configure builder.
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWConfigureAutomaticMaintenanceCommand)adminCommand);			
		} 

    	else if (adminCommand instanceof LUWConfigureLoggingCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWConfigureLoggingCommand)adminCommand);			
    	}
		else if (adminCommand instanceof LUWConfigureCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWConfigureCommand)adminCommand);			
		} 

		else if (adminCommand instanceof LUWImportCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWImportCommand)adminCommand);			
		} 
		else if (adminCommand instanceof LUWLoadCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWLoadCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWStopInstanceCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWStopInstanceCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWStartInstanceCommand){
			// As with recover, the PureScale start variant has no branch of its own here and is
			// split off inside the LUWStartInstanceCommand overload.
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWStartInstanceCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWSetupHADRCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWSetupHADRCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWManageHADRCommand){
			// Setup and manage HADR each have their own test and builder, and so do their Multiple
			// counterparts near the end of the chain.
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWManageHADRCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWExportCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWExportCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWRollForwardCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRollForwardCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWSetTablespaceContainersCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWSetTablespaceContainersCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWRunstatsCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRunstatsCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWManageStorageCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWManageStorageCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWManagePureScaleHostMaintenanceModeCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWVerifyDB2PureClusterStatusCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWVerifyDB2PureClusterStatusCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWManageDB2PureClusterConfigurationCommand){
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWManageDB2PureClusterConfigurationCommand)adminCommand);	
		}
		else if (adminCommand instanceof LUWSetTableIntegrityCommand){
			// This branch and the branches for restore, recover, restart database, high
			// performance unload, drop database and revalidate call private overloads, so a
			// subclass cannot swap those builders by overriding the overload; the other branches
			// call protected overloads that a subclass can override.
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWSetTableIntegrityCommand)adminCommand);	
		}
		else if(adminCommand instanceof LUWStartDatabaseCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWStartDatabaseCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWStopDatabaseCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWStopDatabaseCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWRestartDatabaseCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRestartDatabaseCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWHighPerformanceUnloadCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWHighPerformanceUnloadCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWDropDatabaseCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWDropDatabaseCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWManageMultipleHADRCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWManageMultipleHADRCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWSetupMultipleHADRCommand) {
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWSetupMultipleHADRCommand)adminCommand);
		}
		else if(adminCommand instanceof LUWRevalidateCommand) {
			// Last test, with no else after it. A new command model needs both a branch in this
			// chain and a matching overload; an overload without a branch is never reached from
			// here.
			this.adminCommandScriptBuilder = getCommandScriptBuilder((LUWRevalidateCommand)adminCommand);
		}
	}	

	/**
	 * The script builder of the admin command, as initializeCommandScriptBuilder picks it (the
	 * command generator of the version makes change commands from its statements).
	 */
	AbstractCommandScriptBuilder getAdminCommandScriptBuilder(AdminCommand adminCommand) {
		// Runs the initializer first so the field holds the builder for this command; reading the
		// field alone would return whatever an earlier initialization left there.
		initializeCommandScriptBuilder(adminCommand);
		// The returned reference also stays in adminCommandScriptBuilder until the next
		// initialization, so the caller and this generator hold the same builder instance.
		return adminCommandScriptBuilder;
	}

	
		
	/**
	 * Like most overloads below, it ignores its argument and calls a no-argument constructor, so
	 * each call yields a distinct builder and none carries state over from an earlier command.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(
			LUWManageMultipleHADRCommand adminCommand) {
		return new LUWManageMultipleHADRCommandScriptBuilder();
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(
			LUWSetupMultipleHADRCommand adminCommand) {
		return new LUWSetupMultipleHADRCommandScriptBuilder();
	}

	/**
	 * Protected, so a subclass may override it to supply another runstats builder, and the call in
	 * the chain, made on this object, reaches the override.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRunstatsCommand command) {
		return new LUWRunstatsCommandScriptBuilder();
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWExportCommand command) {
		return new LUWExportCommandScriptBuilder();
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStopInstanceCommand command) {
		return new LUWStopInstanceCommandScriptBuilder();
	}

	/**
	 * Reads only the runtime type of the command: a LUWStartDatabaseManagerPureScaleCommand gets
	 * the PureScale start builder, and every other start-instance command gets the plain one. For
	 * example, a command whose class is exactly LUWStartInstanceCommand fails the test and takes
	 * the else branch.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStartInstanceCommand command) {
		if (command instanceof LUWStartDatabaseManagerPureScaleCommand) {
			return new LUWStartDatabaseManagerPureScaleCommandScriptBuilder();
		} else {
			return new LUWStartInstanceCommandScriptBuilder();
		}
	}

	/**
	 * Private, so only the chain above reaches it and a subclass cannot change the restore builder
	 * by overriding it.
	 */
	private AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRestoreCommand command) {
		return new LUWRestoreCommandScriptBuilder();		
	}	
	
	
	
	/**
	 * Same pattern as the start-instance overload: a LUWRecoverDPFCommand gets the DPF recover
	 * builder and any other recover command gets the general one. The argument is used only for
	 * this type test.
	 */
	private AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRecoverCommand command){	
		if (command instanceof LUWRecoverDPFCommand) {
			return new LUWRecoverDPFCommandScriptBuilder();
		} else {
			return new LUWRecoverCommandScriptBuilder();		
		}
	}
	
	
	
	
	/**
	 * Returns a new LUWBackupCommandScriptBuilder on each call; because the method is protected, a
	 * subclass can override it to supply a different backup builder while keeping the dispatch
	 * chain.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWBackupCommand command){
		return new LUWBackupCommandScriptBuilder();
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWNewDatabaseCommand command){
		return new LUWNewDatabaseCommandScriptBuilder();		
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgIndexCommand command) {
		return new LUWReorgIndexCommandScriptBuilder();
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgTableCommand command) {
		return new LUWReorgTableCommandScriptBuilder();			
	}
	
	/**
	 * Quiesce and unquiesce have separate branches and builders; neither overload reads the
	 * command it receives.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWQuiesceCommand command) {
		return new LUWQuiesceCommandScriptBuilder();			
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWUnQuiesceCommand command) {
		return new LUWUnQuiesceCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRebindCommand command) {
		return new LUWRebindCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureLoggingCommand command) {
		return new LUWConfigureLoggingCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureAutomaticMaintenanceCommand command) {
		return new LUWConfigureAutomaticMaintenanceCommandScriptBuilder();			
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureCommand command) {
		return new LUWConfigureCommandScriptBuilder();			
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWImportCommand command) {
		return new LUWImportCommandScriptBuilder();			
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWLoadCommand command) {
		return new LUWLoadCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWSetupHADRCommand command) {
		return new LUWSetupHADRCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWManageHADRCommand command) {
		return new LUWManageHADRCommandScriptBuilder();			
	}
	
	/**
	 * Its parameter has a different name from its neighbours, but, as in them, the value is never
	 * read.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRollForwardCommand luwRollForwardCommand) {
		return new LUWRollForwardCommandScriptBuilder();			
	}
	
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWSetTablespaceContainersCommand setTableSpaceContainerCommand) {
		return new LUWSetTablespaceContainersCommandScriptBuilder();			
	}
	
	
	/**
	 * This overload and the three after it serve the storage and PureScale models, each returning
	 * its own builder class regardless of the command's content.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWManageStorageCommand adminCommand) {
		return new LUWManageStorageCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWManagePureScaleHostMaintenanceModeCommand adminCommand) {
		return new LUWManagePureScaleHostMaintenanceModeCommandScriptBuilder();			
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWVerifyDB2PureClusterStatusCommand adminCommand) {
		return new LUWVerifyDB2PureClusterStatusCommandScriptBuilder();			
	}

	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWManageDB2PureClusterConfigurationCommand adminCommand) {
		return new LUWManageDB2PureClusterConfigurationCommandScriptBuilder();			
	}
	
	/**
	 * Private, like the restore, recover, restart, unload, drop and revalidate overloads; these
	 * differ from the protected ones only in that subclasses cannot override them.
	 */
	private AbstractCommandScriptBuilder getCommandScriptBuilder(
			LUWSetTableIntegrityCommand command) {
		return new LUWSetTableIntegrityCommandScriptBuilder();	
	}
	
	/**
	 * Start and stop database have protected overloads, while the restart database overload below
	 * is private.
	 */
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStartDatabaseCommand adminCommand){
		return new LUWStartDatabaseCommandScriptBuilder();
	}
	
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStopDatabaseCommand adminCommand){
		return new LUWStopDatabaseCommandScriptBuilder();
	}
	
	private AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRestartDatabaseCommand adminCommand){
		return new LUWRestartDatabaseCommandScriptBuilder();
	}
	
	/**
	 * Returns a new builder on each call and ignores the command; its branch in the chain sits
	 * between restart database and drop database.
	 */
	private AbstractCommandScriptBuilder getCommandScriptBuilder(LUWHighPerformanceUnloadCommand command){
		return new LUWHighPerformanceUnloadCommandScriptBuilder();
	}
	
	private AbstractCommandScriptBuilder getCommandScriptBuilder(LUWDropDatabaseCommand adminCommand){
		return new LUWDropDatabaseCommandScriptBuilder();
	}
	
	/**
	 * Its branch is the last test in the chain, so this overload runs only for a command that
	 * matched none of the earlier types.
	 */
	private AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRevalidateCommand adminCommand) {
		return new LUWRevalidateCommandScriptBuilder(); 	
	}
}
