/*
 * Builds and registers the Ecore metadata for one abstract model class,
 * LUWGenericPureScaleCommand, which extends the shared AdminCommand class and holds an ordered,
 * unbounded, non-containment list of LUWMember references named pureScaleNodes. The static init
 * method is the entry point. It finds or constructs the single package instance and resolves 51
 * sibling admin-command packages. It then drives all 52 packages through two passes: first
 * createPackageContents on every one, then initializePackageContents on every one. Splitting the
 * work this way means every package's class objects exist before any package wires supertypes or
 * reference types that point into another package. Guard flags make each pass run at most once per
 * instance of this class, and a static flag stops init from building the package twice; the
 * finished package is frozen and stored in the global EMF package registry under its namespace
 * URI.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EPackageImpl so the inherited helpers createEClass, createEReference, initEClass,
 * initEReference and createResource do the actual metadata construction. This class only decides
 * what to create, in which order, and which other packages must be ready first.
 */
public class LUWGenericPureScaleCommandPackageImpl extends EPackageImpl implements LUWGenericPureScaleCommandPackage {
	/**
	 * Set by createPackageContents and configured by initializePackageContents. Until
	 * createPackageContents has run it is null: getLUWGenericPureScaleCommand then returns null,
	 * and getLUWGenericPureScaleCommand_PureScaleNodes throws a NullPointerException when it
	 * dereferences it.
	 */
	private EClass luwGenericPureScaleCommandEClass = null;

	/**
	 * Private, so new instances come only from init, and init constructs one only when the
	 * registry holds no LUWGenericPureScaleCommandPackageImpl under the purescale URI. The factory
	 * singleton passed here becomes the EFactory instance returned by getEFactoryInstance, which
	 * getLUWGenericPureScaleCommandFactory casts back to the factory interface. The URI string
	 * must stay identical to the one used as the registry key in init and to the one set again in
	 * initializePackageContents.
	 */
	private LUWGenericPureScaleCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale", LUWGenericPureScaleCommandFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader, unlike the per-instance
	 * isCreated and isInitialized flags. Once it is true, init no longer constructs or initializes
	 * anything and simply returns whatever the registry maps the purescale URI to.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the purescale package, creating, initializing, freezing and registering it on the
	 * first call and answering later calls from the registry.
	 */
	public static LUWGenericPureScaleCommandPackage init() {
		// Later calls use getEPackage, which resolves a registered descriptor into its package.
		// Until the registry put at the end of the first call has run, the result here depends on
		// whatever else is registered under the URI, and the cast throws ClassCastException if
		// that entry is some other kind of package.
		if (isInited)
			return (LUWGenericPureScaleCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale");

		// Uses Registry.get, the raw map value, rather than getEPackage, so only an object that
		// already is a LUWGenericPureScaleCommandPackageImpl is reused. A descriptor or any other
		// value under the URI fails the instanceof test, and a fresh instance is constructed
		// instead. The variable is typed as the Impl class because the pass methods and freeze are
		// called on it below.
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : new LUWGenericPureScaleCommandPackageImpl());

		// Set after the instance is chosen but before any other package is touched. A call to init
		// made while the dependent packages below are being loaded therefore takes the early
		// return and does not build a second instance.
		isInited = true;

		// Reading eINSTANCE forces the interface's static initialization, which loads that
		// package. The eClass call only gives the expression a use. Neither of these two packages
		// is passed through the create and initialize passes below, so their own initialization is
		// what prepares them before initializePackageContents looks up AdminCommand.
		AdminCommandsPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();

		// Every sibling lookup uses the same rule. It reuses the package registered under that URI
		// if it is already the matching Impl class; otherwise it takes the interface's eINSTANCE,
		// whose access triggers that package's own loading. The result is cast to the Impl type
		// because the two pass methods are called on it. If eINSTANCE were an object of a
		// different class, the cast would throw ClassCastException and init would stop before this
		// package is frozen or registered, even though isInited is already true.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
				: LUWBackupCommandPackage.eINSTANCE);
		// The ternary calls getEPackage twice with the same key, once for the instanceof test and
		// once for the value. Each conditional therefore depends on the registry entry not
		// changing between those two reads.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
				: LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
				: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
				: LUWConfigureLoggingCommandPackage.eINSTANCE);
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
				: LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
				: LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
				: LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
				: LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
				: LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
				: LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore")
				: LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers")
				: LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward")
				: LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce")
				: LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6")
				: LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2")
				: LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce")
				: LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind")
				: LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91")
				: LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97")
				: LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats")
				: LUWRunstatsCommandPackage.eINSTANCE);
		// Registry keys are compared as exact strings, so the mixed-case segment here must match
		// the nsURI that package registers. If it did not match, the instanceof test would fail
		// and the eINSTANCE branch would be taken instead.
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance")
				: LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95")
				: LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure")
				: LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98")
				: LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
				: LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
				: LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95")
				: LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101")
				: LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance")
				: LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance")
				: LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2")
				: LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
				: LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
				: LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		// These three setupHADR URIs also use mixed case, while the Java package paths are
		// lowercase. Only the URI string matters for the lookup, so a change of case on either
		// side sends the lookup to the eINSTANCE branch.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR")
				: LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95")
				: LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97")
				: LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
				: LUWManageHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
				: LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
				: LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95")
				: LUW95LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
				: LUWManageStorageCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
				: LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity")
				: LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase")
				: LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase")
				: LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase")
				: LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
				: LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus")
				: LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
				: LUWDropDatabaseCommandPackage.eINSTANCE);
		// Each package resolved in this block must also appear in both passes below. A package
		// left out of the create pass would keep no classes to reference, and one left out of the
		// initialize pass would keep unnamed, untyped classes unless something else ran that pass
		// for it.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
				: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// First pass. For this package it only allocates the class and its reference with numeric
		// ids; names, supertypes and types come later. Because initializePackageContents here
		// reads the LUWMember and AdminCommand classes owned by other packages, every create call
		// in the block finishes before any initialize call starts. Calling this on an instance
		// that has already run it does nothing, because of isCreated.
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		// Since init runs both passes on all 51 siblings itself, each sibling has had
		// createPackageContents and initializePackageContents called at least once by the time
		// init returns.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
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
		theLUWLoadCommandPackage.createPackageContents();
		theLUW95LoadCommandPackage.createPackageContents();
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
		theLUWSetTableIntegrityCommandPackage.createPackageContents();
		theLUWStartDatabaseCommandPackage.createPackageContents();
		theLUWStopDatabaseCommandPackage.createPackageContents();
		theLUWRestartDatabaseCommandPackage.createPackageContents();
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Second pass. This package sets its name, namespace, supertype and reference type here,
		// reading classes that only need to exist, not to be fully initialized. That is why it can
		// run first in this pass while the sibling calls follow in the same order as the first
		// pass.
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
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
		theLUWLoadCommandPackage.initializePackageContents();
		theLUW95LoadCommandPackage.initializePackageContents();
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();
		theLUWStartDatabaseCommandPackage.initializePackageContents();
		theLUWStopDatabaseCommandPackage.initializePackageContents();
		theLUWRestartDatabaseCommandPackage.initializePackageContents();
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Only this package is frozen here; the siblings are initialized but not frozen by this
		// method. EMF uses freeze to mark a package's metadata as complete and no longer expected
		// to change, so later edits to this package's classes are not supported.
		theLUWGenericPureScaleCommandPackage.freeze();

		// The package is registered only after both passes and freezing. Later lookups of this
		// URI, including the early return of subsequent init calls, therefore get a fully built
		// package rather than a half-initialized one.
		EPackage.Registry.INSTANCE
				.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale", theLUWGenericPureScaleCommandPackage);
		// Returns the same object that was just registered, so callers of init and later registry
		// lookups share one instance.
		return theLUWGenericPureScaleCommandPackage;
	}

	/**
	 * Returns the EClass allocated in createPackageContents, or null if that method has not yet
	 * run on this instance.
	 */
	public EClass getLUWGenericPureScaleCommand() {
		return luwGenericPureScaleCommandEClass;
	}

	/**
	 * Indexes the class's own feature list, which excludes features inherited from the
	 * AdminCommand supertype. Since pureScaleNodes is the only feature created on this class, it
	 * is always at index 0, whatever the supertype contributes. Creating another feature before it
	 * in createPackageContents would shift this index and make the cast fail or return the wrong
	 * feature.
	 */
	public EReference getLUWGenericPureScaleCommand_PureScaleNodes() {
		return (EReference) luwGenericPureScaleCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The cast holds because the constructor handed LUWGenericPureScaleCommandFactory.eINSTANCE to
	 * EPackageImpl as this package's factory instance.
	 */
	public LUWGenericPureScaleCommandFactory getLUWGenericPureScaleCommandFactory() {
		return (LUWGenericPureScaleCommandFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance flag that turns createPackageContents into a no-op after its first run. init
	 * and any other caller can invoke it again without adding duplicate classifiers to the
	 * package.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates this package's single class and its one reference, leaving all naming and typing
	 * to initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		// The flag is set before the class is built. If construction failed partway, later calls
		// would still return early and leave the class field as it was.
		isCreated = true;

		// Classifier id 0 is given to the new EClass, which createEClass also adds to this
		// package's classifier list.
		luwGenericPureScaleCommandEClass = createEClass(0);
		// The 3 is the feature id stored on the new reference, while the getter finds the
		// reference by its position 0 in the local feature list. The two numbers are independent,
		// so changing one does not move the other.
		createEReference(luwGenericPureScaleCommandEClass, 3);
	}

	/**
	 * Per-instance guard for initializePackageContents, parallel to isCreated, so repeated calls
	 * do not add the supertype a second time or reinitialize the class.
	 */
	private boolean isInitialized = false;

	/**
	 * Wires the metadata that createPackageContents allocated: package identity, supertype, class
	 * flags, and the reference's type and multiplicity. It must run after createPackageContents on
	 * this instance, and after the AdminCommands and LUW packages are registered with their
	 * classes in place.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The name and the namespace prefix identify this package, for example when model
		// instances are serialized. The URI set on the next line must equal the constructor's URI
		// and the registry key in init.
		setName("purescale");
		setNsPrefix("LUWPureScale");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale");

		// Both lookups go through the global registry. If either package is not registered there,
		// getEPackage returns null and the first use of it below throws a NullPointerException; a
		// registered object of another type makes the cast throw instead.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
		LUWPackage theLUWPackage = (LUWPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");

		// Adding AdminCommand as a supertype makes its features and operations part of
		// LUWGenericPureScaleCommand. They show up in getEAllStructuralFeatures but not in the
		// local list that the pureScaleNodes getter indexes.
		luwGenericPureScaleCommandEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommand());

		// In EMF's initEClass order, the three true flags make the class abstract, an interface
		// and generated. EFactory.create refuses abstract classes, so instances must come from
		// concrete subclasses of it.
		initEClass(luwGenericPureScaleCommandEClass, LUWGenericPureScaleCommand.class,
				"LUWGenericPureScaleCommand", true, true, true);
		// Types pureScaleNodes as LUWMember, with no opposite and no default, lower bound 0 and
		// upper bound -1, which EMF treats as unbounded; the list may be empty or hold any number
		// of members. In EMF's initEReference order, the booleans make it non-transient,
		// non-volatile, changeable, non-containment, proxy-resolving, not unsettable, unique, not
		// derived and ordered. Members are therefore only referenced, not owned, and the same
		// member cannot be added twice.
		initEReference(getLUWGenericPureScaleCommand_PureScaleNodes(), theLUWPackage.getLUWMember(), null,
				"pureScaleNodes", null, 0, -1, LUWGenericPureScaleCommand.class, false, false, true,
				false, true, false, true, false, true);

		// Runs last, so the resource is created around the completed package. It places the
		// package in an EMF resource whose URI is the namespace URI, so references to this
		// package's classes from serialized models resolve against that URI.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale");
	}

}
