/*
 * Builds and exposes the Ecore metadata for the configure-logging command model: two metaclasses
 * (the command and its attributes) and two enumerations of archive methods. The static init method
 * is the entry point. It makes one instance of this package and obtains each sibling admin command
 * package it lists, from the registry or from that package's singleton. It then runs creation on
 * all of them before initialization on any, registers a lazy validator, freezes this package and
 * puts it in the global registry. Creation allocates empty classes, attributes and enums in a
 * fixed order. Initialization names and types them, and the getters read attributes back by
 * position, so all three must stay in step.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.util.LUWConfigureLoggingCommandValidator;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl.LUWDropDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl.LUWExportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUW101ImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.impl.LUW101ImportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUW95ImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.impl.LUW95ImportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUWManageDB2PureClusterConfigurationCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl.LUWManageStorageCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.impl.LUWAdminDatabasePartitionPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl.LUWGenericPureScaleCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.impl.LUW95FP6QuiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.impl.LUW97FP2QuiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl.LUWRebindCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl.LUW91RebindCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.impl.LUW97RebindCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl.LUW91ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl.LUW97FP1ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl.LUWRestartDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl.LUWRestoreCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl.LUW95SetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.impl.LUWStartDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.impl.LUW95FP6StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.impl.LUW97FP2StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.impl.LUW98FP4StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.impl.LUWStopDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl.LUWStopInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl.LUWUnquiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package object for the configure-logging model. Its four classifier fields stay null until
 * createPackageContents runs. The attribute getters only work after that, because they index into
 * feature lists that creation fills. Extending EPackageImpl supplies the createEClass,
 * initEAttribute, addAnnotation and freeze helpers used below.
 */
public class LUWConfigureLoggingCommandPackageImpl extends EPackageImpl implements
		LUWConfigureLoggingCommandPackage {

	/**
	 * Metaclass for the command itself. It gets classifier id 0 in createPackageContents and the
	 * generic command class as its supertype during initialization. The getters below read its
	 * twelve own attributes back by position.
	 */
	private EClass luwConfigureLoggingCommandEClass = null;
	/**
	 * Metaclass for the logging attributes. It gets classifier id 1, holds three own attributes,
	 * and has the admin command attributes class as its supertype.
	 */
	private EClass luwConfigureLoggingCommandAttributesEClass = null;
	/**
	 * Six-literal enumeration with classifier id 2. It types both logArchMeth1 on the command
	 * class and currentLogArchMeth1 on the attributes class.
	 */
	private EEnum luwLogArchMeth1EEnum = null;
	/**
	 * Two-literal enumeration typing logArchMeth2, with classifier id 3. Like the other three
	 * fields it stays null until createPackageContents runs, so a getter call before then returns
	 * null.
	 */
	private EEnum luwLogArchMeth2EEnum = null;

	/**
	 * Private, so init is the only place in this class that builds an instance.
	 */
	private LUWConfigureLoggingCommandPackageImpl() {
		// The superclass receives the namespace URI and the factory singleton.
		// getLUWConfigureLoggingCommandFactory later casts that same factory back to its specific
		// interface.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging", LUWConfigureLoggingCommandFactory.eINSTANCE);
	}
	
	/**
	 * Static guard for init, shared by every call. Once it is true, init builds nothing more and
	 * only looks the package up in the global registry.
	 */
	private static boolean isInited = false;

	/**
	 * Builds, wires and registers this package once and returns it. The order is: pick or make the
	 * instance, set the guard, load the two base packages, obtain each sibling package, create
	 * contents on all, initialize all, register the validator, freeze, and finally register this
	 * package under its namespace URI. Creation must finish everywhere before any initialization,
	 * because initialization looks up classes of other packages, such as the generic command class
	 * used as a supertype.
	 */
	public static LUWConfigureLoggingCommandPackage init() {
		// Second and later calls skip all work and answer from the registry. getEPackage resolves
		// a descriptor entry into the package itself before the cast.
		if (isInited)
			return (LUWConfigureLoggingCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging");
		
		// Reuses an object already in the registry if it is of this exact implementation class;
		// otherwise it constructs a new one. The raw get is used here, so a descriptor entry fails
		// the instanceof test and leads to a fresh instance rather than being resolved.
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : new LUWConfigureLoggingCommandPackageImpl());

		// Set before any other package is touched. The following lines can make other packages
		// load, and if one of them calls back into init, the guard sends that call down the early
		// return instead of building a second instance.
		isInited = true;

		// Reading eINSTANCE on a package interface forces that package to load; the eClass call
		// just gives the expression a use. The admin commands package has to be ready, because
		// initializePackageContents fetches its attributes class from the registry as a supertype.
		AdminCommandsPackage.eINSTANCE.eClass();
		// Same forced loading for DB2ModelPackage, done before any sibling package is obtained.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register package
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		// Every line in this block follows one pattern. If the registry already holds the
		// sibling's implementation under its URI, that instance is reused; otherwise the sibling's
		// eINSTANCE is read. The cast to the implementation class is needed because the
		// package-contents methods are called on these references below. If eINSTANCE were some
		// other class, the cast would throw ClassCastException.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		// The generic command package matters most here. initializePackageContents takes
		// LUWGenericCommand from it as the supertype of the command class, so its contents must
		// exist first, which the two phase blocks below ensure.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
		// The plain reorg package and its three versioned variants on the next lines are each
		// looked up under their own URI. They are separate package objects, so one being
		// registered says nothing about the others.
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
		// Recover, restore, tablespace containers and roll forward follow; each local is used only
		// by the create and initialize calls further down.
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE);
		// The three quiesce packages and unquiesce each get their own lookup and their own
		// fallback singleton.
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE);
		// Rebind and its two variants, then runstats, follow the same lookup-or-singleton pattern.
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE);
		// Lookup by URI is an exact string match, including case. On a miss the code falls back to
		// eINSTANCE rather than failing.
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		// The two configure packages are obtained here; they are distinct from this
		// configure-logging package, which was handled at the top of init.
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE);
		// Import and its two variants follow; each is obtained independently.
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE);
		// From here the casts carry a space before the parenthesised expression; the behaviour is
		// the same as above.
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		// The three HADR setup packages and the manage package below are obtained with the same
		// pattern.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
		// Export, the two load packages and storage management follow.
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE);
		// Cluster, maintenance-mode and integrity packages follow, each cast to its implementation
		// class.
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : LUWSetTableIntegrityCommandPackage.eINSTANCE);
		// Database start, stop and restart packages are obtained in turn.
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE);
		// Last sibling obtained. A package added to this list also needs a createPackageContents
		// line and an initializePackageContents line in the matching blocks below.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		// Creation phase for the siblings: each call allocates that package's classifiers and
		// features without cross references. All creation runs before any initialization, so when
		// a package sets supertypes or attribute types from another package, the target objects
		// already exist.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWGenericCommandPackage.createPackageContents();
		theLUWReorgCommandPackage.createPackageContents();
		theLUW91ReorgCommandPackage.createPackageContents();
		theLUW97ReorgCommandPackage.createPackageContents();
		theLUW97FP1ReorgCommandPackage.createPackageContents();
		theLUWRecoverCommandPackage.createPackageContents();
		theLUWRestoreCommandPackage.createPackageContents();
		theLUWSetTablespaceContainersCommandPackage.createPackageContents();
		theLUWRollForwardCommandPackage.createPackageContents();
		theLUWQuiesceCommandPackage.createPackageContents();
		theLUW95FP6QuiesceCommandPackage.createPackageContents();
		theLUW97FP2QuiesceCommandPackage.createPackageContents();
		theLUWUnquiesceCommandPackage.createPackageContents();
		theLUWRebindCommandPackage.createPackageContents();
		theLUW91RebindCommandPackage.createPackageContents();
		theLUW97RebindCommandPackage.createPackageContents();
		theLUWRunstatsCommandPackage.createPackageContents();
		theLUWConfigureAutomaticMaintenanceCommandPackage.createPackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage.createPackageContents();
		// Configure packages are created in the same pass as all others; their order inside this
		// phase has no effect on the cross references, since none are resolved yet.
		theLUWConfigureCommandPackage.createPackageContents();
		theLUW98ConfigureCommandPackage.createPackageContents();
		theLUWNewDatabaseCommandPackage.createPackageContents();
		theLUWImportCommandPackage.createPackageContents();
		theLUW95ImportCommandPackage.createPackageContents();
		theLUW101ImportCommandPackage.createPackageContents();
		theLUWStopInstanceCommandPackage.createPackageContents();
		theLUWStartInstanceCommandPackage.createPackageContents();
		theLUW97FP2StartInstanceCommandPackage.createPackageContents();
		theLUW95FP6StartInstanceCommandPackage.createPackageContents();
		theLUW98FP4StartInstanceCommandPackage.createPackageContents();
		theLUWSetupHADRCommandPackage.createPackageContents();
		theLUW95SetupHADRCommandPackage.createPackageContents();
		theLUW97SetupHADRCommandPackage.createPackageContents();
		theLUWManageHADRCommandPackage.createPackageContents();
		theLUWExportCommandPackage.createPackageContents();
		theLUWLoadCommandPackage.createPackageContents();
		theLUW95LoadCommandPackage.createPackageContents();
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
		theLUWSetTableIntegrityCommandPackage.createPackageContents();
		theLUWStartDatabaseCommandPackage.createPackageContents();
		theLUWStopDatabaseCommandPackage.createPackageContents();
		theLUWRestartDatabaseCommandPackage.createPackageContents();
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		// End of the creation phase: every listed package now has its classifiers allocated.
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		// Initialization phase for the siblings, run only after every package above has been
		// created. This package's own initialization, just before this line, reads the generic and
		// admin command packages from the registry, so both must already be registered by then.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		// By this point the generic command package's classes exist, so the supertype link made
		// for this package is already valid.
		theLUWGenericCommandPackage.initializePackageContents();
		theLUWReorgCommandPackage.initializePackageContents();
		theLUW91ReorgCommandPackage.initializePackageContents();
		theLUW97ReorgCommandPackage.initializePackageContents();
		theLUW97FP1ReorgCommandPackage.initializePackageContents();
		theLUWRecoverCommandPackage.initializePackageContents();
		theLUWRestoreCommandPackage.initializePackageContents();
		theLUWSetTablespaceContainersCommandPackage.initializePackageContents();
		theLUWRollForwardCommandPackage.initializePackageContents();
		theLUWQuiesceCommandPackage.initializePackageContents();
		theLUW95FP6QuiesceCommandPackage.initializePackageContents();
		theLUW97FP2QuiesceCommandPackage.initializePackageContents();
		theLUWUnquiesceCommandPackage.initializePackageContents();
		theLUWRebindCommandPackage.initializePackageContents();
		theLUW91RebindCommandPackage.initializePackageContents();
		theLUW97RebindCommandPackage.initializePackageContents();
		theLUWRunstatsCommandPackage.initializePackageContents();
		theLUWConfigureAutomaticMaintenanceCommandPackage.initializePackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage.initializePackageContents();
		theLUWConfigureCommandPackage.initializePackageContents();
		theLUW98ConfigureCommandPackage.initializePackageContents();
		theLUWNewDatabaseCommandPackage.initializePackageContents();
		theLUWImportCommandPackage.initializePackageContents();
		theLUW95ImportCommandPackage.initializePackageContents();
		theLUW101ImportCommandPackage.initializePackageContents();
		theLUWStopInstanceCommandPackage.initializePackageContents();
		theLUWStartInstanceCommandPackage.initializePackageContents();
		theLUW97FP2StartInstanceCommandPackage.initializePackageContents();
		theLUW95FP6StartInstanceCommandPackage.initializePackageContents();
		theLUW98FP4StartInstanceCommandPackage.initializePackageContents();
		theLUWSetupHADRCommandPackage.initializePackageContents();
		theLUW95SetupHADRCommandPackage.initializePackageContents();
		theLUW97SetupHADRCommandPackage.initializePackageContents();
		theLUWManageHADRCommandPackage.initializePackageContents();
		theLUWExportCommandPackage.initializePackageContents();
		theLUWLoadCommandPackage.initializePackageContents();
		theLUW95LoadCommandPackage.initializePackageContents();
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();
		theLUWStartDatabaseCommandPackage.initializePackageContents();
		theLUWStopDatabaseCommandPackage.initializePackageContents();
		theLUWRestartDatabaseCommandPackage.initializePackageContents();
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		// After this line every listed package has names, types and supertypes set. The validator
		// registration that follows concerns only this package.
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theLUWConfigureLoggingCommandPackage, 
			new EValidator.Descriptor() {
				// EMF calls this on demand, so the validator singleton is not touched until some
				// validation asks for this package's validator.
				public EValidator getEValidator() {
					// Returns the shared validator instance; the same object serves every request.
					return LUWConfigureLoggingCommandValidator.INSTANCE;
				}
			});

		// Mark meta-data to indicate it can't be changed
		theLUWConfigureLoggingCommandPackage.freeze();
  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging", theLUWConfigureLoggingCommandPackage);
		// Returns the frozen, registered instance. Later calls to init return the same object
		// through the registry as long as the guard stays set.
		return theLUWConfigureLoggingCommandPackage;
	}

	/**
	 * Command metaclass as built in createPackageContents; null if contents were never created.
	 */
	@Override
	public EClass getLUWConfigureLoggingCommand() {
		return luwConfigureLoggingCommandEClass;
	}

	/**
	 * Positional lookup: index 0 of the command class's own features is the attribute created with
	 * feature id 4. Initialization names it logArchMeth1, types it with LUWLogArchMeth1 and gives
	 * it the default literal "0".
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_LogArchMeth1() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, created with feature id 5 and initialized as logArchMeth2 of type LUWLogArchMeth2.
	 * Reordering the createEAttribute calls would shift every index and make these getters return
	 * the wrong attribute.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_LogArchMeth2() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, feature id 6: logPrimary, an int whose default literal is 13.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_LogPrimary() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, feature id 7: logSecondary, an int with default literal 4.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_LogSecondary() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, feature id 8: logFileSize, an int with default literal 1024. The cast to EAttribute
	 * would fail at runtime if a non-attribute feature ever took this slot.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_LogFileSize() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, feature id 9: primaryArchiveLogPath, a string attribute.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_PrimaryArchiveLogPath() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, feature id 10: failureArchiveLogPath, a string attribute.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_FailureArchiveLogPath() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, feature id 11: newLogPath, a string attribute.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_NewLogPath() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, feature id 12: mirrorLogPath, a string attribute.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_MirrorLogPath() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, feature id 13: infiniteLogging, a boolean whose default literal is false.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_InfiniteLogging() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, feature id 14: logIndexBuild, a boolean with no default literal, so the boolean
	 * data type's own default of false applies.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_LogIndexBuild() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, feature id 15, the last of the twelve: vendorDLLPath, a string with no default
	 * literal, so its default is null.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommand_VendorDLLPath() {
		return (EAttribute)luwConfigureLoggingCommandEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Attributes metaclass, classifier id 1; its supertype is the admin command attributes class.
	 */
	@Override
	public EClass getLUWConfigureLoggingCommandAttributes() {
		return luwConfigureLoggingCommandAttributesEClass;
	}

	/**
	 * Index 0 of the attributes class, feature id 4: currentLogArchMeth1. It is typed by the same
	 * six-literal enum as the command's logArchMeth1 and has no default literal.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1() {
		return (EAttribute)luwConfigureLoggingCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, feature id 5: currentNewLogPath, a string with no default literal.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath() {
		return (EAttribute)luwConfigureLoggingCommandAttributesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, feature id 6: the boolean named HADR. Unlike the other attribute names it is upper
	 * case, and reflective lookups by name must use that exact spelling.
	 */
	@Override
	public EAttribute getLUWConfigureLoggingCommandAttributes_HADR() {
		return (EAttribute)luwConfigureLoggingCommandAttributesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Six-literal enum, classifier id 2, null before creation.
	 */
	@Override
	public EEnum getLUWLogArchMeth1() {
		return luwLogArchMeth1EEnum;
	}

	/**
	 * Two-literal enum, classifier id 3, null before creation.
	 */
	@Override
	public EEnum getLUWLogArchMeth2() {
		return luwLogArchMeth2EEnum;
	}

	/**
	 * Returns the factory passed to the superclass in the constructor, cast to its specific
	 * interface. The cast holds while that factory, LUWConfigureLoggingCommandFactory.eINSTANCE,
	 * has not been replaced.
	 */
	@Override
	public LUWConfigureLoggingCommandFactory getLUWConfigureLoggingCommandFactory() {
		return (LUWConfigureLoggingCommandFactory)getEFactoryInstance();
	}

	/**
	 * Guard that makes createPackageContents run at most once, so a repeated call cannot allocate
	 * a second set of classifiers.
	 */
	private boolean isCreated = false;

	/**
	 * Phase one: allocates classifiers and their attributes with ids only, without names or types.
	 * Classifier ids 0 to 3 run through the two classes and then the two enums. Each class's
	 * attribute ids start at 4 and rise by one, and the getters depend on this exact order.
	 */
	public void createPackageContents() {
		// The flag is checked and set before any allocation, so even a nested call during creation
		// does nothing.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwConfigureLoggingCommandEClass = createEClass(0);
		// Twelve attributes follow for the command class, with feature ids 4 through 15, landing
		// at positions 0 through 11 of its own feature list. Id 4 becomes logArchMeth1 and id 15
		// becomes vendorDLLPath.
		createEAttribute(luwConfigureLoggingCommandEClass, 4);
		createEAttribute(luwConfigureLoggingCommandEClass, 5);
		createEAttribute(luwConfigureLoggingCommandEClass, 6);
		createEAttribute(luwConfigureLoggingCommandEClass, 7);
		createEAttribute(luwConfigureLoggingCommandEClass, 8);
		createEAttribute(luwConfigureLoggingCommandEClass, 9);
		createEAttribute(luwConfigureLoggingCommandEClass, 10);
		createEAttribute(luwConfigureLoggingCommandEClass, 11);
		createEAttribute(luwConfigureLoggingCommandEClass, 12);
		createEAttribute(luwConfigureLoggingCommandEClass, 13);
		createEAttribute(luwConfigureLoggingCommandEClass, 14);
		// Last command attribute, id 15 at position 11. A new attribute appended here would take
		// id 16 and be read by a getter at position 12.
		createEAttribute(luwConfigureLoggingCommandEClass, 15);

		// The attributes class gets classifier id 1, and its own attribute ids again start at 4.
		luwConfigureLoggingCommandAttributesEClass = createEClass(1);
		// Ids 4, 5 and 6 map to positions 0, 1 and 2: currentLogArchMeth1, currentNewLogPath and
		// HADR.
		createEAttribute(luwConfigureLoggingCommandAttributesEClass, 4);
		createEAttribute(luwConfigureLoggingCommandAttributesEClass, 5);
		createEAttribute(luwConfigureLoggingCommandAttributesEClass, 6);

		// Create enums
		luwLogArchMeth1EEnum = createEEnum(2);
		// The enums take classifier ids 2 and 3 after the two classes; their literals are added
		// later, during initialization.
		luwLogArchMeth2EEnum = createEEnum(3);
	}

	/**
	 * Guard for initializePackageContents, kept separate from the creation guard so each phase
	 * runs at most once on its own.
	 */
	private boolean isInitialized = false;

	/**
	 * Phase two: names the package and binds supertypes. It then fills in names, types, defaults,
	 * bounds and flags for every attribute created above, adds enum literals, creates the resource
	 * and attaches annotations. It must run after createPackageContents, or the getters it calls
	 * would return null, and after the generic and admin command packages are in the registry.
	 */
	public void initializePackageContents() {
		// Early return on a repeat call, so supertypes and literals are never added twice.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("configurelogging");
		// Prefix used for this package's namespace when model instances are serialized.
		setNsPrefix("LUWConfigureLogging");
		// Namespace URI, set to the same string used as the registry key in init and passed to the
		// constructor; the three must agree.
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging");

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// Both dependencies come from the registry by URI and are cast to their interfaces. A
		// missing entry would give null here and a NullPointerException on the supertype lines
		// below.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// Add supertypes to classes
		luwConfigureLoggingCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// The command class inherits from LUWGenericCommand and the attributes class from
		// AdminCommandAttributes. The own-feature positions used by the getters do not count
		// inherited features, so they start at 0 while the ids passed during creation start at 4.
		luwConfigureLoggingCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());

		// Initialize classes and features; add operations and parameters
		initEClass(luwConfigureLoggingCommandEClass, LUWConfigureLoggingCommand.class, "LUWConfigureLoggingCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each initEAttribute call gives, in order: type, name, default literal, and lower bound 0
		// with upper bound 1 (an optional single value). It then gives the owning interface and
		// flags: stored, not volatile, changeable, not unsettable, not an id, unique, not derived,
		// ordered. This attribute is typed by this package's own LUWLogArchMeth1 enum, which
		// creation already made.
		initEAttribute(getLUWConfigureLoggingCommand_LogArchMeth1(), this.getLUWLogArchMeth1(), "logArchMeth1", "0", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same shape for logArchMeth2, using the two-literal enum; its default literal is also
		// "0".
		initEAttribute(getLUWConfigureLoggingCommand_LogArchMeth2(), this.getLUWLogArchMeth2(), "logArchMeth2", "0", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Int attributes use Ecore's EInt type; the default literal 13 is converted to an int when
		// the default value is needed.
		initEAttribute(getLUWConfigureLoggingCommand_LogPrimary(), ecorePackage.getEInt(), "logPrimary", "13", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal 4 for logSecondary, same bounds and flags as logPrimary.
		initEAttribute(getLUWConfigureLoggingCommand_LogSecondary(), ecorePackage.getEInt(), "logSecondary", "4", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal 1024 for logFileSize.
		initEAttribute(getLUWConfigureLoggingCommand_LogFileSize(), ecorePackage.getEInt(), "logFileSize", "1024", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// String path attributes from here to mirrorLogPath share one default literal, written as
		// an escaped pair of quote characters.
		initEAttribute(getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), ecorePackage.getEString(), "primaryArchiveLogPath", "\"\"", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureLoggingCommand_FailureArchiveLogPath(), ecorePackage.getEString(), "failureArchiveLogPath", "\"\"", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureLoggingCommand_NewLogPath(), ecorePackage.getEString(), "newLogPath", "\"\"", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureLoggingCommand_MirrorLogPath(), ecorePackage.getEString(), "mirrorLogPath", "\"\"", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boolean with an explicit default literal of false.
		initEAttribute(getLUWConfigureLoggingCommand_InfiniteLogging(), ecorePackage.getEBoolean(), "infiniteLogging", "false", 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No default literal, unlike infiniteLogging; the boolean type's own default applies.
		initEAttribute(getLUWConfigureLoggingCommand_LogIndexBuild(), ecorePackage.getEBoolean(), "logIndexBuild", null, 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional string with a null default literal, so an unset value reads as null.
		initEAttribute(getLUWConfigureLoggingCommand_VendorDLLPath(), ecorePackage.getEString(), "vendorDLLPath", null, 0, 1, LUWConfigureLoggingCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete metaclass bound to the LUWConfigureLoggingCommandAttributes interface.
		initEClass(luwConfigureLoggingCommandAttributesEClass, LUWConfigureLoggingCommandAttributes.class, "LUWConfigureLoggingCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Reuses the LUWLogArchMeth1 enum from this package, so the command's setting and this
		// attribute share one literal set. No default literal is given here.
		initEAttribute(getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), this.getLUWLogArchMeth1(), "currentLogArchMeth1", null, 0, 1, LUWConfigureLoggingCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional string with no default literal, so it reads as null until set.
		initEAttribute(getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath(), ecorePackage.getEString(), "currentNewLogPath", null, 0, 1, LUWConfigureLoggingCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The name string HADR is what reflective lookups by name must use; no default literal is
		// given for this boolean.
		initEAttribute(getLUWConfigureLoggingCommandAttributes_HADR(), ecorePackage.getEBoolean(), "HADR", null, 0, 1, LUWConfigureLoggingCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(luwLogArchMeth1EEnum, LUWLogArchMeth1.class, "LUWLogArchMeth1");
		// Literals are added in the order shown, which is the order the enum reports them in. With
		// no default literal, an enum-typed attribute such as currentLogArchMeth1 takes the first
		// literal, OFF, as its default.
		addEEnumLiteral(luwLogArchMeth1EEnum, LUWLogArchMeth1.OFF);
		addEEnumLiteral(luwLogArchMeth1EEnum, LUWLogArchMeth1.LOGRETAIN);
		addEEnumLiteral(luwLogArchMeth1EEnum, LUWLogArchMeth1.USEREXIT);
		addEEnumLiteral(luwLogArchMeth1EEnum, LUWLogArchMeth1.DISK);
		addEEnumLiteral(luwLogArchMeth1EEnum, LUWLogArchMeth1.TSM);
		// Sixth and last literal of LUWLogArchMeth1.
		addEEnumLiteral(luwLogArchMeth1EEnum, LUWLogArchMeth1.VENDOR);

		// Binds the second enum to the LUWLogArchMeth2 Java enum class.
		initEEnum(luwLogArchMeth2EEnum, LUWLogArchMeth2.class, "LUWLogArchMeth2");
		// Two literals, OFF then ON; OFF is first and so is this enum's default value.
		addEEnumLiteral(luwLogArchMeth2EEnum, LUWLogArchMeth2.OFF);
		addEEnumLiteral(luwLogArchMeth2EEnum, LUWLogArchMeth2.ON);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Attaches the Ecore annotation that lists invariant names, separated by spaces, on the
	 * command class; only this class gets one.
	 */
	protected void createEcoreAnnotations() {
		// Annotation source that EMF reserves for Ecore's own details, such as constraints.
		String source = "http://www.eclipse.org/emf/2002/Ecore";	
		// The details array alternates key and value: key "constraints", value three constraint
		// names separated by spaces, which EMF reads when validating instances of the command
		// class.
		addAnnotation
		  (luwConfigureLoggingCommandEClass, 
		   source, 
		   new String[] {
			 "constraints", "activeLogPathNotEmpty archiveAutoAndPrimaryLogLocNotEmpty archiveVendorDLLPathNotEmpty"
		   });
	}

}
