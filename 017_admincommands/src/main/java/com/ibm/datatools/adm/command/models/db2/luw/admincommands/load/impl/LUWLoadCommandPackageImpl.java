/*
 * Builds the Ecore metadata for the load command model (six classes with their attributes and
 * references, plus thirteen enums) and exposes each piece through a typed getter. The static
 * init() reuses or builds the single instance and gathers the sibling admin-command packages from
 * the global registry. It runs createPackageContents() on all of them, and only then
 * initializePackageContents() on all, because initialization wires supertypes and feature types
 * across packages. Feature getters read each class's own feature list by position, so they depend
 * on the order of the create calls. Finally the package gets a validator descriptor, is frozen and
 * is registered under its namespace URI.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util.LUWLoadCommandValidator;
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
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LUWLoadCommandPackageImpl extends EPackageImpl implements LUWLoadCommandPackage {
	/**
	 * @see #init()
	 */
	private LUWLoadCommandPackageImpl() {
		// Passes the package namespace URI and the load factory singleton to the EPackageImpl
		// constructor. That factory becomes the object returned by getEFactoryInstance(), which
		// getLUWLoadCommandFactory() casts back to the load factory interface. The constructor is
		// private, so a new instance can only come from init(), and init() first checks whether a
		// registered one can be reused.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load",
				LUWLoadCommandFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller of init() within the loaded class. Once it is true,
	 * init() builds nothing more and only answers from the global package registry. Nothing ever
	 * resets it, so the setup steps in init() run at most once.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers this package together with the packages it depends on.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LUWLoadCommandPackage init() {
		// Fast path for every call after the first. The package is fetched from the registry by
		// its namespace URI and cast to the interface, so whatever sits under that URI must
		// implement LUWLoadCommandPackage or the cast fails.
		if (isInited)
			return (LUWLoadCommandPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load");

		// Get or create a compatible package
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl
				? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
				: new LUWLoadCommandPackageImpl());

		// Set before any other package is touched. If setting up one of the packages below leads
		// back into init(), that call takes the early return instead of building a second instance
		// and repeating the phases. The lookup just above uses get() rather than getEPackage():
		// get() returns the raw map value without resolving a descriptor. So only an already built
		// LUWLoadCommandPackageImpl is reused, and any other entry, or none, leads to a new
		// instance.
		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// Reading eINSTANCE from these two interfaces makes Java initialize them, which sets their
		// static instance fields. The eClass() result is discarded. These two packages do not take
		// part in the create and initialize phases run below.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
				: LUWBackupCommandPackage.eINSTANCE);
		// Each dependency follows the same rule. If the registry already resolves the package's
		// namespace URI to its Impl class, that object is used; otherwise the interface's
		// eINSTANCE is taken. Either way the result is cast to the Impl type, because
		// createPackageContents() and initializePackageContents() are called on it further down.
		// This line handles the backup97fp3 package, and the pattern repeats for every sibling
		// that follows.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
				: LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
				: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
				: LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic command package is the one this package leans on.
		// initializePackageContents() takes four supertypes, the type of importLoadCommanFeatures
		// and the cursorType enum from it. Its create phase therefore has to finish before this
		// package is initialized, which the ordering of the two phases below ensures.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
				: LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
				: LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
				: LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
				: LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
				: LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
				: LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore")
				: LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers")
				: LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward")
				: LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce")
				: LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6")
				: LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2")
				: LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce")
				: LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind")
				: LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91")
				: LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97")
				: LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats")
				: LUWRunstatsCommandPackage.eINSTANCE);
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance")
				: LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95")
				: LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure")
				: LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98")
				: LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
				: LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
				: LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95")
				: LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101")
				: LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance")
				: LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance")
				: LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2")
				: LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
				: LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
				: LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR")
				: LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95")
				: LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97")
				: LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
				: LUWManageHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
				: LUWExportCommandPackage.eINSTANCE);
		// The load95 package is gathered like the others. Nothing in this class refers to its
		// content, so it takes part only through the shared create and initialize phases.
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95")
				: LUW95LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
				: LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
				: LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
				: LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity")
				: LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase")
				: LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase")
				: LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase")
				: LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
				: LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus")
				: LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
				: LUWDropDatabaseCommandPackage.eINSTANCE);
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
				: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWLoadCommandPackage.createPackageContents();
		// Phase one: every package in the group creates its bare classes, enums and features
		// before any of them is initialized. That way, when initialization links supertypes and
		// feature types across packages, each target object already exists. Calling this twice on
		// the load package is harmless because createPackageContents() returns at once once
		// isCreated is set.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		// The generic package's classifiers are created here, well before this package's
		// initializePackageContents() reads getLUWGenericCommand() and the other generic
		// classifiers it needs.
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
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWLoadCommandPackage.initializePackageContents();
		// Phase two: the packages now set names, supertypes, feature types, multiplicities and
		// enum literals. This can only start after every package has finished phase one. The load
		// package was initialized on the line above; it reaches the generic package through the
		// registry, not through these local variables.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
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
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theLUWLoadCommandPackage, new EValidator.Descriptor() {
			// Registered as a descriptor, so LUWLoadCommandValidator.INSTANCE is only read when
			// the validator registry is asked for this package's validator, not during init().
			// createEcoreAnnotations() names the constraints attached to LUWLoadCommand.
			public EValidator getEValidator() {
				return LUWLoadCommandValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theLUWLoadCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load",
				theLUWLoadCommandPackage);
		// Freezing comes first and registration comes last, so the entry under the namespace URI
		// points at a package that is fully created, initialized and frozen. Any earlier entry
		// under that URI, such as a descriptor, is replaced. Only this package is frozen and
		// registered here; the siblings were only created and initialized.
		return theLUWLoadCommandPackage;
	}

	/**
	 * Each classifier field stays null until createPackageContents() assigns it. Before that, the
	 * classifier getters return null and the feature getters that index into a class throw a
	 * NullPointerException.
	 */
	private EClass luwLoadCommandEClass = null;

	/**
	 * The recovery-details class. LUWLoadCommand holds at most one instance of it through the
	 * containment reference recoveryDetails.
	 */
	private EClass luwLoadRecoveryDetailsEClass = null;

	/**
	 * Command attributes class, a subtype of the generic package's LUWImportLoadCommandAttributes
	 * that adds databaseIsRecoverable and totalPartitions.
	 */
	private EClass luwLoadCommandAttributesEClass = null;

	/**
	 * Method details class; its only own feature is the cursorColumnDetails containment reference.
	 */
	private EClass luwLoadMethodDetailsEClass = null;

	/**
	 * Cursor column details class. It extends the generic import-load column details and is
	 * contained by LUWLoadMethodDetails.
	 */
	private EClass luwLoadCursorMethodColumnDetailsEClass = null;

	/**
	 * Partition options class. It has thirteen attributes, one reference and no supertype, so its
	 * feature ids start at 0.
	 */
	private EClass luwLoadPartitionOptionsEClass = null;

	/**
	 * The thirteen enum fields from here on are bound to Java enum types of the same names by
	 * initEEnum(). They receive their literals in initializePackageContents() and are empty until
	 * then.
	 */
	private EEnum luwLoadFileFormatEnumEEnum = null;

	private EEnum luwLoadGenericModifierConstantEEnum = null;

	private EEnum luwLoadASCDELModifierConstantEEnum = null;

	private EEnum luwLoadASCModifierConstantEEnum = null;

	/**
	 * Type of LUWLoadCommand.loadMode. INSERT, its first literal, is what an unset loadMode
	 * reports.
	 */
	private EEnum luwLoadModeEnumEEnum = null;

	private EEnum luwLoadNoEntryOnExceptionTypeEnumEEnum = null;

	private EEnum luwLoadRecoveryTypeEnumEEnum = null;

	private EEnum luwLoadIndexingModeTypeEnumEEnum = null;

	private EEnum luwLoadAccessTypeEnumEEnum = null;

	private EEnum luwLoadSetIntegrityPendingCascadeTypeEnumEEnum = null;

	private EEnum luwLoadStatisticsCollectionTypeEnumEEnum = null;

	/**
	 * Type of partitionMode in LUWLoadPartitionOptions; it has six literals, DEFAULT first.
	 */
	private EEnum luwLoadPartitionModeEnumEEnum = null;

	private EEnum luwLoadIsolatePartitionErrorsEnumEEnum = null;

	@Override
	public EClass getLUWLoadCommand() {
		// Returns the class created as classifier id 0. All LUWLoadCommand feature getters below
		// read from this object's own feature list.
		return luwLoadCommandEClass;
	}

	@Override
	public EAttribute getLUWLoadCommand_FileNames() {
		// getEStructuralFeatures() lists only the features declared on LUWLoadCommand itself, not
		// those inherited from the generic command. So position 0 here is the feature created with
		// id 4 in createPackageContents(). Reordering or inserting a createEAttribute or
		// createEReference call shifts every later position, making these getters return the wrong
		// feature or fail their cast.
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWLoadCommand_QueryStatement() {
		// Position 1, id 5: queryStatement, a single string whose default literal is empty.
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLUWLoadCommand_FileFormat() {
		// Position 2, id 6: fileFormat, typed by LUWLoadFileFormatEnum.
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLUWLoadCommand_SaveCount() {
		// Position 3, id 7: saveCount, an int with default literal "0".
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLUWLoadCommand_TempFilePath() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLUWLoadCommand_LoadMode() {
		// Position 5, id 9: loadMode, typed by LUWLoadModeEnum.
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getLUWLoadCommand_ExceptionTable() {
		// Position 6 is the seventh feature created, id 10 (4 inherited + 6), which is a
		// reference. The cast to EReference here, and to EAttribute in the other getters, must
		// agree with the create call that made the feature.
		return (EReference) luwLoadCommandEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLUWLoadCommand_NoEntryOnExceptionTypes() {
		// Position 7, id 11: noEntryOnExceptionTypes. It is many-valued but still an EAttribute,
		// because its values are enum literals rather than objects.
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getLUWLoadCommand_StatisticsCollection() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getLUWLoadCommand_RecoveryDetails() {
		// Position 9, id 13: the containment reference to LUWLoadRecoveryDetails, hence the
		// EReference cast.
		return (EReference) luwLoadCommandEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getLUWLoadCommand_DataBuffer() {
		// Positions 10 to 12 (ids 14 to 16) are the three int settings dataBuffer, cpuParallelism
		// and diskParallelism, each declared with default literal "-1".
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getLUWLoadCommand_CpuParallelism() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getLUWLoadCommand_DiskParallelism() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getLUWLoadCommand_IndexingMode() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getLUWLoadCommand_AccessType() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getLUWLoadCommand_ReadAccessTablespace() {
		// Position 15, id 19: readAccessTablespace, a reference to a table space in the LUW model
		// package.
		return (EReference) luwLoadCommandEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getLUWLoadCommand_SetIntegrityPendingCascadeType() {
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getLUWLoadCommand_LockWithForce() {
		// Position 17, id 21: lockWithForce, a boolean with default literal "false".
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getLUWLoadCommand_ImportLoadCommanFeatures() {
		// Position 18 holds the importLoadCommanFeatures containment reference, created with id 22
		// (22 - 4 = 18).
		return (EReference) luwLoadCommandEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getLUWLoadCommand_ShouldRunSetIntegrityStatement() {
		// Position 19, id 23: shouldRunSetIntegrityStatement, the last attribute before the final
		// reference.
		return (EAttribute) luwLoadCommandEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EReference getLUWLoadCommand_PartitionOptions() {
		// Last LUWLoadCommand feature: position 20, id 24. The class therefore has 21 own
		// features, created with ids 4 to 24.
		return (EReference) luwLoadCommandEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EClass getLUWLoadRecoveryDetails() {
		return luwLoadRecoveryDetailsEClass;
	}

	@Override
	public EAttribute getLUWLoadRecoveryDetails_RecoveryType() {
		// LUWLoadRecoveryDetails has no supertype, so list position and feature id coincide:
		// position 0 is the feature created with id 0.
		return (EAttribute) luwLoadRecoveryDetailsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWLoadRecoveryDetails_Directories() {
		return (EAttribute) luwLoadRecoveryDetailsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLUWLoadRecoveryDetails_OpenSessionsForTSM() {
		// Position 2: openSessionsForTSM, an int defaulting to 1, as does openSessionsForLibrary
		// at position 4.
		return (EAttribute) luwLoadRecoveryDetailsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLUWLoadRecoveryDetails_LibraryName() {
		return (EAttribute) luwLoadRecoveryDetailsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLUWLoadRecoveryDetails_OpenSessionsForLibrary() {
		return (EAttribute) luwLoadRecoveryDetailsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getLUWLoadCommandAttributes() {
		return luwLoadCommandAttributesEClass;
	}

	@Override
	public EAttribute getLUWLoadCommandAttributes_DatabaseIsRecoverable() {
		// Position 0 here is the feature created with id 5, because the ids below 5 belong to the
		// supertype LUWImportLoadCommandAttributes. Position 1 corresponds to id 6.
		return (EAttribute) luwLoadCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWLoadCommandAttributes_TotalPartitions() {
		return (EAttribute) luwLoadCommandAttributesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLUWLoadMethodDetails() {
		return luwLoadMethodDetailsEClass;
	}

	@Override
	public EReference getLUWLoadMethodDetails_CursorColumnDetails() {
		// The only own feature of LUWLoadMethodDetails, created with id 3 after the ids taken by
		// its supertype.
		return (EReference) luwLoadMethodDetailsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLUWLoadCursorMethodColumnDetails() {
		return luwLoadCursorMethodColumnDetailsEClass;
	}

	@Override
	public EAttribute getLUWLoadCursorMethodColumnDetails_CursorType() {
		// Positions 0 to 2 of LUWLoadCursorMethodColumnDetails map to ids 1 to 3, because id 0
		// belongs to its supertype.
		return (EAttribute) luwLoadCursorMethodColumnDetailsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWLoadCursorMethodColumnDetails_MethodPColumnPositions() {
		// Position 1, id 2: a list of int column positions in which values may repeat.
		return (EAttribute) luwLoadCursorMethodColumnDetailsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLUWLoadCursorMethodColumnDetails_MethodNColumnNames() {
		return (EAttribute) luwLoadCursorMethodColumnDetailsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLUWLoadPartitionOptions() {
		return luwLoadPartitionOptionsEClass;
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_CheckTruncation() {
		// LUWLoadPartitionOptions has no supertype, so positions 0 to 13 equal the ids 0 to 13
		// used when its features were created.
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_OmitHeader() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_CheckNewline() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_Trace() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_RunStatPartition() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_StatusInterval() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_MaximumPartitioningAgent() {
		// Position 6: maximumPartitioningAgent, the last of four int options at positions 3 to 6
		// that default to -1.
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_PartFileLocation() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_MapFileInput() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_MapFileOutput() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_DistFile() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_PartitionMode() {
		// Position 11: partitionMode; position 12, below, is isolatePartitionErrors. Both are
		// enum-typed attributes.
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getLUWLoadPartitionOptions_IsolatePartitionErrors() {
		return (EAttribute) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getLUWLoadPartitionOptions_DistributionPartitions() {
		// The single reference among the partition options, at position 13; the other thirteen
		// positions hold attributes.
		return (EReference) luwLoadPartitionOptionsEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EEnum getLUWLoadFileFormatEnum() {
		// Enum getters return the stored field directly, so they are null until
		// createPackageContents() has run.
		return luwLoadFileFormatEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadGenericModifierConstant() {
		return luwLoadGenericModifierConstantEEnum;
	}

	@Override
	public EEnum getLUWLoadASCDELModifierConstant() {
		return luwLoadASCDELModifierConstantEEnum;
	}

	@Override
	public EEnum getLUWLoadASCModifierConstant() {
		return luwLoadASCModifierConstantEEnum;
	}

	@Override
	public EEnum getLUWLoadModeEnum() {
		return luwLoadModeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadNoEntryOnExceptionTypeEnum() {
		return luwLoadNoEntryOnExceptionTypeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadRecoveryTypeEnum() {
		return luwLoadRecoveryTypeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadIndexingModeTypeEnum() {
		return luwLoadIndexingModeTypeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadAccessTypeEnum() {
		return luwLoadAccessTypeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadSetIntegrityPendingCascadeTypeEnum() {
		return luwLoadSetIntegrityPendingCascadeTypeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadStatisticsCollectionTypeEnum() {
		return luwLoadStatisticsCollectionTypeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadPartitionModeEnum() {
		return luwLoadPartitionModeEnumEEnum;
	}

	@Override
	public EEnum getLUWLoadIsolatePartitionErrorsEnum() {
		return luwLoadIsolatePartitionErrorsEnumEEnum;
	}

	@Override
	public LUWLoadCommandFactory getLUWLoadCommandFactory() {
		// Returns the factory given to the constructor, cast back to the load factory interface.
		// The cast holds as long as the package's factory instance is not replaced with an object
		// of another type.
		return (LUWLoadCommandFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents(). Unlike isInited it is an instance field, so each instance
	 * tracks its own creation step.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Does nothing after the first call.
	 */
	public void createPackageContents() {
		// Returning early keeps a second call from appending a duplicate set of classes and
		// features, which would shift the positions the getters depend on.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features; LUWLoadCommand feature ids start after the inherited ones
		luwLoadCommandEClass = createEClass(0);
		// createEClass() takes a classifier id (classes 0 to 5, enums 6 to 18). The second
		// argument of createEAttribute() and createEReference() is the feature id within the
		// class, inherited features included. For LUWLoadCommand the ids run from 4 to 24, in the
		// same order as the getter positions 0 to 20; for example, id 4 is fileNames at position
		// 0.
		createEAttribute(luwLoadCommandEClass, 4);
		createEAttribute(luwLoadCommandEClass, 5);
		createEAttribute(luwLoadCommandEClass, 6);
		createEAttribute(luwLoadCommandEClass, 7);
		createEAttribute(luwLoadCommandEClass, 8);
		createEAttribute(luwLoadCommandEClass, 9);
		// Id 10, position 6: exceptionTable, the first of five references among LUWLoadCommand's
		// features. The others are ids 13, 19, 22 and 24.
		createEReference(luwLoadCommandEClass, 10);
		createEAttribute(luwLoadCommandEClass, 11);
		createEAttribute(luwLoadCommandEClass, 12);
		createEReference(luwLoadCommandEClass, 13);
		createEAttribute(luwLoadCommandEClass, 14);
		createEAttribute(luwLoadCommandEClass, 15);
		createEAttribute(luwLoadCommandEClass, 16);
		createEAttribute(luwLoadCommandEClass, 17);
		createEAttribute(luwLoadCommandEClass, 18);
		createEReference(luwLoadCommandEClass, 19);
		createEAttribute(luwLoadCommandEClass, 20);
		createEAttribute(luwLoadCommandEClass, 21);
		createEReference(luwLoadCommandEClass, 22);
		createEAttribute(luwLoadCommandEClass, 23);
		createEReference(luwLoadCommandEClass, 24);

		// initializePackageContents() adds no supertype to this class, so its feature ids start at
		// 0.
		luwLoadRecoveryDetailsEClass = createEClass(1);
		createEAttribute(luwLoadRecoveryDetailsEClass, 0);
		createEAttribute(luwLoadRecoveryDetailsEClass, 1);
		createEAttribute(luwLoadRecoveryDetailsEClass, 2);
		createEAttribute(luwLoadRecoveryDetailsEClass, 3);
		createEAttribute(luwLoadRecoveryDetailsEClass, 4);

		// The feature ids below start at 5, after the features this class takes from its supertype
		// LUWImportLoadCommandAttributes.
		luwLoadCommandAttributesEClass = createEClass(2);
		createEAttribute(luwLoadCommandAttributesEClass, 5);
		createEAttribute(luwLoadCommandAttributesEClass, 6);

		luwLoadMethodDetailsEClass = createEClass(3);
		// Id 3 is the only own feature, following the features of LUWImportLoadMethodDetails.
		createEReference(luwLoadMethodDetailsEClass, 3);

		luwLoadCursorMethodColumnDetailsEClass = createEClass(4);
		// Ids 1 to 3, because its supertype LUWImportLoadMethodColumnDetails accounts for id 0.
		createEAttribute(luwLoadCursorMethodColumnDetailsEClass, 1);
		createEAttribute(luwLoadCursorMethodColumnDetailsEClass, 2);
		createEAttribute(luwLoadCursorMethodColumnDetailsEClass, 3);

		luwLoadPartitionOptionsEClass = createEClass(5);
		// No supertype, so ids 0 to 13 equal the list positions; only the last, id 13, is a
		// reference.
		createEAttribute(luwLoadPartitionOptionsEClass, 0);
		createEAttribute(luwLoadPartitionOptionsEClass, 1);
		createEAttribute(luwLoadPartitionOptionsEClass, 2);
		createEAttribute(luwLoadPartitionOptionsEClass, 3);
		createEAttribute(luwLoadPartitionOptionsEClass, 4);
		createEAttribute(luwLoadPartitionOptionsEClass, 5);
		createEAttribute(luwLoadPartitionOptionsEClass, 6);
		createEAttribute(luwLoadPartitionOptionsEClass, 7);
		createEAttribute(luwLoadPartitionOptionsEClass, 8);
		createEAttribute(luwLoadPartitionOptionsEClass, 9);
		createEAttribute(luwLoadPartitionOptionsEClass, 10);
		createEAttribute(luwLoadPartitionOptionsEClass, 11);
		createEAttribute(luwLoadPartitionOptionsEClass, 12);
		createEReference(luwLoadPartitionOptionsEClass, 13);

		// Create enums
		luwLoadFileFormatEnumEEnum = createEEnum(6);
		// Enum ids continue the classifier numbering at 6, after the six classes, and end at 18.
		// The EEnum objects stay empty until initializePackageContents() adds their literals.
		luwLoadGenericModifierConstantEEnum = createEEnum(7);
		luwLoadASCDELModifierConstantEEnum = createEEnum(8);
		luwLoadASCModifierConstantEEnum = createEEnum(9);
		luwLoadModeEnumEEnum = createEEnum(10);
		luwLoadNoEntryOnExceptionTypeEnumEEnum = createEEnum(11);
		luwLoadRecoveryTypeEnumEEnum = createEEnum(12);
		luwLoadIndexingModeTypeEnumEEnum = createEEnum(13);
		luwLoadAccessTypeEnumEEnum = createEEnum(14);
		luwLoadSetIntegrityPendingCascadeTypeEnumEEnum = createEEnum(15);
		luwLoadStatisticsCollectionTypeEnumEEnum = createEEnum(16);
		luwLoadPartitionModeEnumEEnum = createEEnum(17);
		luwLoadIsolatePartitionErrorsEnumEEnum = createEEnum(18);
	}

	/**
	 * Guards initializePackageContents() separately from isCreated, because init() runs the two
	 * steps at different times across the whole package group.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model. Does nothing after the first call.
	 */
	public void initializePackageContents() {
		// A repeated call would add supertypes and enum literals a second time, so it returns at
		// once.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("load");
		// The namespace URI set below must match the key init() uses in the registry and the one
		// passed to the constructor; otherwise lookups by URI would find a different entry.
		setNsPrefix("LUWLoad");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load");

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// Both packages are looked up by namespace URI in the global registry, not taken from the
		// instances gathered in init(). They must already be registered, because their classifiers
		// are used below and a missing entry yields null.
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");

		// Add supertypes to classes
		luwLoadCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// Four classes inherit the generic package's features this way, which is why their feature
		// ids start above 0. LUWLoadRecoveryDetails and LUWLoadPartitionOptions get no supertype.
		luwLoadCommandAttributesEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWImportLoadCommandAttributes());
		luwLoadMethodDetailsEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWImportLoadMethodDetails());
		luwLoadCursorMethodColumnDetailsEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWImportLoadMethodColumnDetails());

		// Initialize classes and features
		initEClass(luwLoadCommandEClass, LUWLoadCommand.class, "LUWLoadCommand", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// All six classes are registered as concrete, non-interface classes bound to their Java
		// interfaces, so the factory can create each of them. Every feature in this method is
		// non-transient, non-volatile, changeable, not unsettable, not an id and not derived, so
		// all are stored in the object and saved with it. fileNames is a many-valued string list:
		// upper bound -1 means unbounded, IS_UNIQUE rejects duplicate names, and order is kept.
		initEAttribute(getLUWLoadCommand_FileNames(), ecorePackage.getEString(), "fileNames", "", 0, -1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_QueryStatement(), ecorePackage.getEString(), "queryStatement", "", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An enum attribute with no default literal defaults to the first literal of its enum. So
		// an unset fileFormat reads as DEL, the first literal added later in this method.
		initEAttribute(getLUWLoadCommand_FileFormat(), this.getLUWLoadFileFormatEnum(), "fileFormat", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Int attributes take their default from the literal string: "0" here, and "-1" for
		// dataBuffer and the two parallelism settings below.
		initEAttribute(getLUWLoadCommand_SaveCount(), ecorePackage.getEInt(), "saveCount", "0", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_TempFilePath(), ecorePackage.getEString(), "tempFilePath", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_LoadMode(), this.getLUWLoadModeEnum(), "loadMode", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// exceptionTable points at a table in the LUW model package without containing it.
		// IS_RESOLVE_PROXIES lets it refer to a table held in another resource, which is resolved
		// on access. The opposite end is null, so the table keeps no link back to the command.
		initEReference(getLUWLoadCommand_ExceptionTable(), theLUWPackage.getLUWTable(), null, "exceptionTable", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound 2 lets the model accept at most two literals of
		// LUWLoadNoEntryOnExceptionTypeEnum, for example NORANGEEXC and NOUNIQUEEXC together.
		// IS_UNIQUE keeps the same literal from being added twice.
		initEAttribute(getLUWLoadCommand_NoEntryOnExceptionTypes(), this.getLUWLoadNoEntryOnExceptionTypeEnum(), "noEntryOnExceptionTypes", null, 0, 2, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_StatisticsCollection(), this.getLUWLoadStatisticsCollectionTypeEnum(), "statisticsCollection", "", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// recoveryDetails is a containment reference, so the LUWLoadRecoveryDetails object is
		// owned by the command and saved inside it. An object has only one container, so assigning
		// it to another command moves it. Contained objects do not resolve proxies, hence
		// !IS_RESOLVE_PROXIES.
		initEReference(getLUWLoadCommand_RecoveryDetails(), this.getLUWLoadRecoveryDetails(), null, "recoveryDetails", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_DataBuffer(), ecorePackage.getEInt(), "dataBuffer", "-1", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_CpuParallelism(), ecorePackage.getEInt(), "cpuParallelism", "-1", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_DiskParallelism(), ecorePackage.getEInt(), "diskParallelism", "-1", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// indexingMode and accessType have no default literal, so they start at DEFAULT, the first
		// literal each enum receives below.
		initEAttribute(getLUWLoadCommand_IndexingMode(), this.getLUWLoadIndexingModeTypeEnum(), "indexingMode", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_AccessType(), this.getLUWLoadAccessTypeEnum(), "accessType", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment, proxy-resolving reference to a table space in the LUW model package,
		// like exceptionTable; a command refers to at most one.
		initEReference(getLUWLoadCommand_ReadAccessTablespace(), theLUWPackage.getLUWTableSpace(), null, "readAccessTablespace", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_SetIntegrityPendingCascadeType(), this.getLUWLoadSetIntegrityPendingCascadeTypeEnum(), "setIntegrityPendingCascadeType", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// lockWithForce defaults to false through its "false" literal.
		// shouldRunSetIntegrityStatement below has no literal and falls back to the boolean type's
		// default, which is also false.
		initEAttribute(getLUWLoadCommand_LockWithForce(), ecorePackage.getEBoolean(), "lockWithForce", "false", 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contains at most one common-features object whose class comes from the generic package.
		// This package's initialization therefore needs that package to have finished its create
		// phase.
		initEReference(getLUWLoadCommand_ImportLoadCommanFeatures(), theLUWGenericCommandPackage.getLUWImportLoadCommonFeatures(), null, "importLoadCommanFeatures", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommand_ShouldRunSetIntegrityStatement(), ecorePackage.getEBoolean(), "shouldRunSetIntegrityStatement", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// partitionOptions is contained like recoveryDetails: at most one LUWLoadPartitionOptions
		// per command, owned and saved by it.
		initEReference(getLUWLoadCommand_PartitionOptions(), this.getLUWLoadPartitionOptions(), null, "partitionOptions", null, 0, 1, LUWLoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Recovery details consist of a recovery type plus the directory, session and library
		// settings; none of these features refers to another class.
		initEClass(luwLoadRecoveryDetailsEClass, LUWLoadRecoveryDetails.class, "LUWLoadRecoveryDetails", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWLoadRecoveryDetails_RecoveryType(), this.getLUWLoadRecoveryTypeEnum(), "recoveryType", null, 0, 1, LUWLoadRecoveryDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued, ordered and unique, so the same directory string cannot appear twice in the
		// list.
		initEAttribute(getLUWLoadRecoveryDetails_Directories(), ecorePackage.getEString(), "directories", null, 0, -1, LUWLoadRecoveryDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both session counts default to 1 through the literal "1", unlike the int options of
		// LUWLoadCommand, which default to "-1".
		initEAttribute(getLUWLoadRecoveryDetails_OpenSessionsForTSM(), ecorePackage.getEInt(), "openSessionsForTSM", "1", 0, 1, LUWLoadRecoveryDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadRecoveryDetails_LibraryName(), ecorePackage.getEString(), "libraryName", null, 0, 1, LUWLoadRecoveryDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadRecoveryDetails_OpenSessionsForLibrary(), ecorePackage.getEInt(), "openSessionsForLibrary", "1", 0, 1, LUWLoadRecoveryDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwLoadCommandAttributesEClass, LUWLoadCommandAttributes.class, "LUWLoadCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Neither attribute has a default literal, so databaseIsRecoverable starts false and
		// totalPartitions starts at 0, the defaults of their data types.
		initEAttribute(getLUWLoadCommandAttributes_DatabaseIsRecoverable(), ecorePackage.getEBoolean(), "databaseIsRecoverable", null, 0, 1, LUWLoadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCommandAttributes_TotalPartitions(), ecorePackage.getEInt(), "totalPartitions", null, 0, 1, LUWLoadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwLoadMethodDetailsEClass, LUWLoadMethodDetails.class, "LUWLoadMethodDetails", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A single-valued containment: a method details object owns at most one cursor column
		// details object.
		initEReference(getLUWLoadMethodDetails_CursorColumnDetails(), this.getLUWLoadCursorMethodColumnDetails(), null, "cursorColumnDetails", null, 0, 1, LUWLoadMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwLoadCursorMethodColumnDetailsEClass, LUWLoadCursorMethodColumnDetails.class, "LUWLoadCursorMethodColumnDetails", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// cursorType takes its type from the generic package's LUWImportLoadMethodTypeEnum, not
		// from an enum of this package.
		initEAttribute(getLUWLoadCursorMethodColumnDetails_CursorType(), theLUWGenericCommandPackage.getLUWImportLoadMethodTypeEnum(), "cursorType", null, 0, 1, LUWLoadCursorMethodColumnDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the other many-valued features here, both column lists are declared !IS_UNIQUE.
		// The same position (2, say) or the same name may appear more than once, and order is
		// kept.
		initEAttribute(getLUWLoadCursorMethodColumnDetails_MethodPColumnPositions(), ecorePackage.getEInt(), "methodPColumnPositions", null, 0, -1, LUWLoadCursorMethodColumnDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCursorMethodColumnDetails_MethodNColumnNames(), ecorePackage.getEString(), "methodNColumnNames", null, 0, -1, LUWLoadCursorMethodColumnDetails.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwLoadPartitionOptionsEClass, LUWLoadPartitionOptions.class, "LUWLoadPartitionOptions", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The three partition-option flags have no default literal, so they start false.
		initEAttribute(getLUWLoadPartitionOptions_CheckTruncation(), ecorePackage.getEBoolean(), "checkTruncation", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_OmitHeader(), ecorePackage.getEBoolean(), "omitHeader", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_CheckNewline(), ecorePackage.getEBoolean(), "checkNewline", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// trace, runStatPartition, statusInterval and maximumPartitioningAgent all take the
		// default literal "-1".
		initEAttribute(getLUWLoadPartitionOptions_Trace(), ecorePackage.getEInt(), "trace", "-1", 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_RunStatPartition(), ecorePackage.getEInt(), "runStatPartition", "-1", 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_StatusInterval(), ecorePackage.getEInt(), "statusInterval", "-1", 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_MaximumPartitioningAgent(), ecorePackage.getEInt(), "maximumPartitioningAgent", "-1", 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The four file-related options are optional strings with no default, so they read null
		// until set.
		initEAttribute(getLUWLoadPartitionOptions_PartFileLocation(), ecorePackage.getEString(), "partFileLocation", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_MapFileInput(), ecorePackage.getEString(), "mapFileInput", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_MapFileOutput(), ecorePackage.getEString(), "mapFileOutput", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_DistFile(), ecorePackage.getEString(), "distFile", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// partitionMode and isolatePartitionErrors start at DEFAULT, the first literal added to
		// each of their enums below.
		initEAttribute(getLUWLoadPartitionOptions_PartitionMode(), this.getLUWLoadPartitionModeEnum(), "partitionMode", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadPartitionOptions_IsolatePartitionErrors(), this.getLUWLoadIsolatePartitionErrorsEnum(), "isolatePartitionErrors", null, 0, 1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// distributionPartitions is a many-valued, unique, proxy-resolving, non-containment list
		// of database partitions from the LUW model package. The options refer to partitions owned
		// elsewhere.
		initEReference(getLUWLoadPartitionOptions_DistributionPartitions(), theLUWPackage.getLUWDatabasePartition(), null, "distributionPartitions", null, 0, -1, LUWLoadPartitionOptions.class, !IS_TRANSIENT, !IS_VOLATILE, 
			IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(luwLoadFileFormatEnumEEnum, LUWLoadFileFormatEnum.class, "LUWLoadFileFormatEnum");
		// Literals are added in declaration order, and that order matters: the first one added is
		// the default of any attribute of this enum type that has no default literal, so
		// fileFormat defaults to DEL. Each literal is built from the Java enum constant, which
		// supplies its name, literal and value.
		addEEnumLiteral(luwLoadFileFormatEnumEEnum, LUWLoadFileFormatEnum.DEL);
		addEEnumLiteral(luwLoadFileFormatEnumEEnum, LUWLoadFileFormatEnum.ASC);
		addEEnumLiteral(luwLoadFileFormatEnumEEnum, LUWLoadFileFormatEnum.IXF);
		addEEnumLiteral(luwLoadFileFormatEnumEEnum, LUWLoadFileFormatEnum.CURSOR);

		initEEnum(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.class, "LUWLoadGenericModifierConstant");
		// Seven generic modifier literals in this order; as with every enum here, the first one,
		// ANY_ORDER, is the enum's default value.
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.ANY_ORDER);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.GENERATED_OVERRIDE);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.IDENTITY_OVERRIDE);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.NO_HEADER);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.INDEX_FREE_SPACE);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.PAGE_FREE_SPACE);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.TOTAL_FREE_SPACE);

		initEEnum(luwLoadASCDELModifierConstantEEnum, LUWLoadASCDELModifierConstant.class, "LUWLoadASCDELModifierConstant");
		addEEnumLiteral(luwLoadASCDELModifierConstantEEnum, LUWLoadASCDELModifierConstant.DUMP_FILE);
		addEEnumLiteral(luwLoadASCDELModifierConstantEEnum, LUWLoadASCDELModifierConstant.DUMP_FILE_ACCESS_ALL);
		addEEnumLiteral(luwLoadASCDELModifierConstantEEnum, LUWLoadASCDELModifierConstant.FAST_PARSE);

		initEEnum(luwLoadASCModifierConstantEEnum, LUWLoadASCModifierConstant.class, "LUWLoadASCModifierConstant");
		addEEnumLiteral(luwLoadASCModifierConstantEEnum, LUWLoadASCModifierConstant.BINARY_NUMERICS);
		addEEnumLiteral(luwLoadASCModifierConstantEEnum, LUWLoadASCModifierConstant.PACKED_DECIMAL);
		addEEnumLiteral(luwLoadASCModifierConstantEEnum, LUWLoadASCModifierConstant.ZONED_DECIMAL);

		initEEnum(luwLoadModeEnumEEnum, LUWLoadModeEnum.class, "LUWLoadModeEnum");
		// INSERT is added first, so it is the value an unset loadMode reports.
		addEEnumLiteral(luwLoadModeEnumEEnum, LUWLoadModeEnum.INSERT);
		addEEnumLiteral(luwLoadModeEnumEEnum, LUWLoadModeEnum.REPLACE);
		addEEnumLiteral(luwLoadModeEnumEEnum, LUWLoadModeEnum.RESTART);
		addEEnumLiteral(luwLoadModeEnumEEnum, LUWLoadModeEnum.TERMINATE);

		initEEnum(luwLoadNoEntryOnExceptionTypeEnumEEnum, LUWLoadNoEntryOnExceptionTypeEnum.class, "LUWLoadNoEntryOnExceptionTypeEnum");
		// NONE is the first literal, but noEntryOnExceptionTypes is many-valued, so an unset list
		// is empty rather than holding NONE.
		addEEnumLiteral(luwLoadNoEntryOnExceptionTypeEnumEEnum, LUWLoadNoEntryOnExceptionTypeEnum.NONE);
		addEEnumLiteral(luwLoadNoEntryOnExceptionTypeEnumEEnum, LUWLoadNoEntryOnExceptionTypeEnum.NORANGEEXC);
		addEEnumLiteral(luwLoadNoEntryOnExceptionTypeEnumEEnum, LUWLoadNoEntryOnExceptionTypeEnum.NOUNIQUEEXC);

		initEEnum(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.class, "LUWLoadRecoveryTypeEnum");
		// recoveryType has no default literal and so starts at DEFAULT; the other five literals
		// follow it in this order.
		addEEnumLiteral(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.DEFAULT);
		addEEnumLiteral(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.NONRECOVERABLE);
		addEEnumLiteral(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.COPY_NO);
		addEEnumLiteral(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY);
		addEEnumLiteral(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.COPY_USE_TSM);
		addEEnumLiteral(luwLoadRecoveryTypeEnumEEnum, LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY);

		initEEnum(luwLoadIndexingModeTypeEnumEEnum, LUWLoadIndexingModeTypeEnum.class, "LUWLoadIndexingModeTypeEnum");
		addEEnumLiteral(luwLoadIndexingModeTypeEnumEEnum, LUWLoadIndexingModeTypeEnum.DEFAULT);
		addEEnumLiteral(luwLoadIndexingModeTypeEnumEEnum, LUWLoadIndexingModeTypeEnum.AUTOSELECT);
		addEEnumLiteral(luwLoadIndexingModeTypeEnumEEnum, LUWLoadIndexingModeTypeEnum.REBUILD);
		addEEnumLiteral(luwLoadIndexingModeTypeEnumEEnum, LUWLoadIndexingModeTypeEnum.INCREMENTAL);
		addEEnumLiteral(luwLoadIndexingModeTypeEnumEEnum, LUWLoadIndexingModeTypeEnum.DEFERRED);

		initEEnum(luwLoadAccessTypeEnumEEnum, LUWLoadAccessTypeEnum.class, "LUWLoadAccessTypeEnum");
		addEEnumLiteral(luwLoadAccessTypeEnumEEnum, LUWLoadAccessTypeEnum.DEFAULT);
		addEEnumLiteral(luwLoadAccessTypeEnumEEnum, LUWLoadAccessTypeEnum.NO_ACCESS);
		addEEnumLiteral(luwLoadAccessTypeEnumEEnum, LUWLoadAccessTypeEnum.READ_ACCESS);

		initEEnum(luwLoadSetIntegrityPendingCascadeTypeEnumEEnum, LUWLoadSetIntegrityPendingCascadeTypeEnum.class, "LUWLoadSetIntegrityPendingCascadeTypeEnum");
		// NONE comes first, so setIntegrityPendingCascadeType starts at NONE.
		addEEnumLiteral(luwLoadSetIntegrityPendingCascadeTypeEnumEEnum, LUWLoadSetIntegrityPendingCascadeTypeEnum.NONE);
		addEEnumLiteral(luwLoadSetIntegrityPendingCascadeTypeEnumEEnum, LUWLoadSetIntegrityPendingCascadeTypeEnum.IMMEDIATE);
		addEEnumLiteral(luwLoadSetIntegrityPendingCascadeTypeEnumEEnum, LUWLoadSetIntegrityPendingCascadeTypeEnum.DEFERRED);

		initEEnum(luwLoadStatisticsCollectionTypeEnumEEnum, LUWLoadStatisticsCollectionTypeEnum.class, "LUWLoadStatisticsCollectionTypeEnum");
		addEEnumLiteral(luwLoadStatisticsCollectionTypeEnumEEnum, LUWLoadStatisticsCollectionTypeEnum.DEFAULT);
		addEEnumLiteral(luwLoadStatisticsCollectionTypeEnumEEnum, LUWLoadStatisticsCollectionTypeEnum.NO);
		addEEnumLiteral(luwLoadStatisticsCollectionTypeEnumEEnum, LUWLoadStatisticsCollectionTypeEnum.USE_PROFILE);

		initEEnum(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.class, "LUWLoadPartitionModeEnum");
		addEEnumLiteral(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.DEFAULT);
		addEEnumLiteral(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.PARTITION_AND_LOAD);
		addEEnumLiteral(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.PARTITION_ONLY);
		addEEnumLiteral(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.LOAD_ONLY);
		addEEnumLiteral(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.LOAD_ONLY_VERIFY_PART);
		addEEnumLiteral(luwLoadPartitionModeEnumEEnum, LUWLoadPartitionModeEnum.ANALYZE);

		initEEnum(luwLoadIsolatePartitionErrorsEnumEEnum, LUWLoadIsolatePartitionErrorsEnum.class, "LUWLoadIsolatePartitionErrorsEnum");
		addEEnumLiteral(luwLoadIsolatePartitionErrorsEnumEEnum, LUWLoadIsolatePartitionErrorsEnum.DEFAULT);
		addEEnumLiteral(luwLoadIsolatePartitionErrorsEnumEEnum, LUWLoadIsolatePartitionErrorsEnum.LOAD_ERRORS_ONLY);
		addEEnumLiteral(luwLoadIsolatePartitionErrorsEnumEEnum, LUWLoadIsolatePartitionErrorsEnum.SETUP_ERRORS_ONLY);
		addEEnumLiteral(luwLoadIsolatePartitionErrorsEnumEEnum, LUWLoadIsolatePartitionErrorsEnum.SETUP_AND_LOAD_ERRORS);
		addEEnumLiteral(luwLoadIsolatePartitionErrorsEnumEEnum, LUWLoadIsolatePartitionErrorsEnum.NO_ISOLATION);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations() {
		// The source string marks this as an Ecore annotation. EMF reads the "constraints" key of
		// an annotation from that source as a space-separated list of constraint names for the
		// annotated class.
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// Attaches four constraints (validFileName, validRecoveryInformation,
		// validColumnInformation and validPartitionFileInformation) to LUWLoadCommand only. This
		// runs at the end of initializePackageContents(), after the class exists. The validator
		// registered in init() is the one the validator registry returns for this package.
		addAnnotation
		  (luwLoadCommandEClass, 
		   source, 
		   new String[] {
			 "constraints", "validFileName validRecoveryInformation validColumnInformation validPartitionFileInformation"
		   });
	}

}
