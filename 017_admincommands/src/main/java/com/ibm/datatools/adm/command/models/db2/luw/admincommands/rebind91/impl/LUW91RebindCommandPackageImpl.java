/*
 * Builds and registers the Ecore metadata for one model class, LUW91RebindCommand, which extends
 * the LUWRebindCommand class of a sibling package. The static init method reuses or constructs
 * this package and forces two base packages to load. It then obtains every sibling command
 * package, runs createPackageContents on all of them, and only then runs initializePackageContents
 * on all of them, so each cross-package class reference exists before anything links to it.
 * Afterwards only this package is frozen and put into the global EPackage registry under its
 * namespace URI. Boolean guards make init, the create step and the initialize step each do their
 * work at most once.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LUW91RebindCommandPackageImpl extends EPackageImpl implements LUW91RebindCommandPackage
{
  /**
   * Metaclass for LUW91RebindCommand. createPackageContents assigns it, and
   * initializePackageContents later gives it a name, an instance class and a supertype. Until the
   * create step has run it is null, and initializePackageContents would fail on it.
   */
  private EClass luw91RebindCommandEClass = null;

	/**
	 * Private, so instances come only from init. It passes the superclass the namespace URI and
	 * the factory singleton, and getLUW91RebindCommandFactory later returns that factory through
	 * getEFactoryInstance.
	 */
	private LUW91RebindCommandPackageImpl()
	{
    // Reading LUW91RebindCommandFactory.eINSTANCE here triggers static initialization of that
    // interface, if it has not already happened, before this package object is complete.
    super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91", LUW91RebindCommandFactory.eINSTANCE);
  }

	/**
	 * Static, so one flag is shared by every caller of init in this class loader. init sets it
	 * before touching any dependent package, so a call back into init while the siblings are being
	 * obtained takes the early-return branch instead of starting a second build.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package instance. The first call does the whole two-phase build across
	 * all sibling packages. Later calls only ask the registry for the entry under this package's
	 * namespace URI and cast it to the interface.
	 */
	public static LUW91RebindCommandPackage init()
	{
    // The early return uses getEPackage, which resolves a registry descriptor into a real package.
    // After a finished first call, that lookup finds the object that the last step of init put
    // under the same URI.
    if (isInited)
    	return (LUW91RebindCommandPackage)EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91");

    // Obtain or create and register package
    LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.get
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") 
        : new LUW91RebindCommandPackageImpl());

    // The expression above reuses a registry entry only when it already is this Impl class.
    // Registry.get can also return a descriptor or null, and in both cases instanceof is false, so
    // a fresh instance is constructed. The flag is raised before any sibling is touched so that
    // re-entry stops early.
    isInited = true;

    // Force loading of dependent packages
    AdminCommandsPackage.eINSTANCE.eClass();
    // Like the AdminCommandsPackage call just before it, reading eClass through eINSTANCE forces
    // this base package's interface to initialize before any sibling is built. Neither base
    // package is used again in init; these two lines exist only for that loading side effect.
    DB2ModelPackage.eINSTANCE.eClass();


    // Obtain or create and register interdependencies
    LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") 
        : LUWBackupCommandPackage.eINSTANCE);
    // Same rule as the backup lookup before it: take the registered object only if it already is
    // the concrete Impl class, otherwise fall back to the interface's eINSTANCE. The cast to the
    // Impl class is unconditional, so an eINSTANCE of any other implementation throws
    // ClassCastException right here.
    LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") 
        : LUW97FP3BackupCommandPackage.eINSTANCE);
    // The order of these lookups does not set the build order. The create and initialize sequences
    // below do that, and they list the same packages in the same order as these lookups.
    LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") 
        : LUWAdminDatabasePartitionPackage.eINSTANCE);
    // A package found in the registry is used as is, even if an earlier init already built it. It
    // still goes through createPackageContents and initializePackageContents below, so those
    // methods must ignore repeat calls, as this class's guarded versions do.
    LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") 
        : LUWConfigureLoggingCommandPackage.eINSTANCE);
    LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") 
        : LUWGenericCommandPackage.eINSTANCE);
    LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") 
        : LUWReorgCommandPackage.eINSTANCE);
    LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") 
        : LUW91ReorgCommandPackage.eINSTANCE);
    // The locals are typed as the Impl classes rather than the package interfaces because both
    // build methods are called on them further down. In this class those methods are declared on
    // the Impl as public members.
    LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") 
        : LUW97ReorgCommandPackage.eINSTANCE);
    LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") 
        : LUW97FP1ReorgCommandPackage.eINSTANCE);
    LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") 
        : LUWRecoverCommandPackage.eINSTANCE);
    LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") 
        : LUWRestoreCommandPackage.eINSTANCE);
    LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") 
        : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
    LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") 
        : LUWRollForwardCommandPackage.eINSTANCE);
    LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") 
        : LUWQuiesceCommandPackage.eINSTANCE);
    LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") 
        : LUW95FP6QuiesceCommandPackage.eINSTANCE);
    LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") 
        : LUW97FP2QuiesceCommandPackage.eINSTANCE);
    LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") 
        : LUWUnquiesceCommandPackage.eINSTANCE);
    // The plain rebind package is the only sibling this class reads in the shown code.
    // initializePackageContents looks it up by URI and adds its LUWRebindCommand class as the
    // supertype of LUW91RebindCommand, so this lookup and its build calls below must stay.
    LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") 
        : LUWRebindCommandPackage.eINSTANCE);
    // The rebind97 package, like most siblings here, is never read by this class. It is still
    // obtained and built so that every command package in the group comes up together in one pass.
    LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") 
        : LUW97RebindCommandPackage.eINSTANCE);
    LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") 
        : LUWRunstatsCommandPackage.eINSTANCE);
    // Versioned variants, such as the 95 one on the next lookup, are separate packages with their
    // own namespace URIs. Each is looked up and built independently of its unversioned
    // counterpart.
    LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") 
        : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") 
        : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") 
        : LUWConfigureCommandPackage.eINSTANCE);
    LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") 
        : LUW98ConfigureCommandPackage.eINSTANCE);
    LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") 
        : LUWNewDatabaseCommandPackage.eINSTANCE);
    LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") 
        : LUWImportCommandPackage.eINSTANCE);
    LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") 
        : LUW95ImportCommandPackage.eINSTANCE);
    LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") 
        : LUW101ImportCommandPackage.eINSTANCE);
    LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") 
        : LUWStopInstanceCommandPackage.eINSTANCE);
    LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") 
        : LUWStartInstanceCommandPackage.eINSTANCE);
    LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") 
        : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
    LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") 
        : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
    LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") 
        : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
    // Registry keys are matched as exact strings, case included. The literal here must equal the
    // URI that the setupHADR package itself registers under, or the fallback to eINSTANCE is
    // taken.
    LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") 
        : LUWSetupHADRCommandPackage.eINSTANCE);
    LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") 
        : LUW95SetupHADRCommandPackage.eINSTANCE);
    LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") 
        : LUW97SetupHADRCommandPackage.eINSTANCE);
    LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") 
        : LUWManageHADRCommandPackage.eINSTANCE);
    LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") 
        : LUWExportCommandPackage.eINSTANCE);
    LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") 
        : LUWLoadCommandPackage.eINSTANCE);
    LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") 
        : LUW95LoadCommandPackage.eINSTANCE);
    LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") 
        : LUWManageStorageCommandPackage.eINSTANCE);
    LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") 
        : LUWGenericPureScaleCommandPackage.eINSTANCE);
    LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") 
        : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
    LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") 
        : LUWSetTableIntegrityCommandPackage.eINSTANCE);
    LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") 
        : LUWStartDatabaseCommandPackage.eINSTANCE);
    LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") 
        : LUWStopDatabaseCommandPackage.eINSTANCE);
    LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") 
        : LUWRestartDatabaseCommandPackage.eINSTANCE);
    // instanceof is false for a null registry result, so when nothing is registered under a URI
    // the lookup falls back to eINSTANCE rather than failing on the cast.
    LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
        : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
    LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl 
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") 
        : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
    LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
        : LUWDropDatabaseCommandPackage.eINSTANCE);
    // Last sibling lookup. Adding a sibling means adding a lookup like this one plus one line in
    // each list below, with its create call placed among the creates and its initialize call among
    // the initializes.
    LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage
        ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl
        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
        : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

    // Create package meta-data objects
    theLUW91RebindCommandPackage.createPackageContents();
    // First phase, continued from this package's own create call above: each package makes its
    // bare EClass objects. Every create call must come before any initialize call, because
    // initializing links classes across packages, such as the supertype taken from the rebind
    // package.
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
    // Creates the rebind package's LUWRebindCommand class. That class is read by this package's
    // initializePackageContents, the first call of the next list, so this line must stay in the
    // create list and never move after that call.
    theLUWRebindCommandPackage.createPackageContents();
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
    theLUWGenericPureScaleCommandPackage.createPackageContents();
    theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
    theLUWSetTableIntegrityCommandPackage.createPackageContents();
    theLUWStartDatabaseCommandPackage.createPackageContents();
    theLUWStopDatabaseCommandPackage.createPackageContents();
    theLUWRestartDatabaseCommandPackage.createPackageContents();
    theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
    theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
    theLUWDropDatabaseCommandPackage.createPackageContents();
    // Last create call. From here on, every sibling's classes exist as objects, though none has
    // yet been named or linked.
    theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

    // Initialize created meta-data
    theLUW91RebindCommandPackage.initializePackageContents();
    // Second phase, after this package's own initialize call above: each package sets its name and
    // URI, links supertypes and fills in its classes. This package went first and already linked
    // to the rebind class created in phase one.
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
    // The rebind package is initialized after this package has added its LUWRebindCommand class as
    // a supertype. That is acceptable because adding a supertype stores only the object reference,
    // and the class's own name and features are filled in here.
    theLUWRebindCommandPackage.initializePackageContents();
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
    // Last initialize call. Only this package is frozen next. The siblings stay unfrozen and are
    // not registered by this method.
    theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theLUW91RebindCommandPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91", theLUW91RebindCommandPackage);
    // Returns the same object that was just put into the registry. The early return at the top
    // fetches that object again on every later call.
    return theLUW91RebindCommandPackage;
  }


  /**
   * Returns the metaclass field as it stands: null before createPackageContents, the created
   * EClass after it, fully set up only once initializePackageContents has run.
   */
  @Override
  public EClass getLUW91RebindCommand()
  {
    return luw91RebindCommandEClass;
  }


  /**
   * Returns the factory handed to the constructor, which was LUW91RebindCommandFactory.eINSTANCE.
   */
  @Override
  public LUW91RebindCommandFactory getLUW91RebindCommandFactory()
  {
    // The cast holds as long as the factory set at construction has not been replaced with one of
    // another type.
    return (LUW91RebindCommandFactory)getEFactoryInstance();
  }

  /**
   * Per instance, unlike the static isInited. It guards only this object's create step.
   */
  private boolean isCreated = false;

  /**
   * First build phase for this package: creates its single EClass and no features. It only
   * allocates objects; linking them waits for initializePackageContents.
   */
  public void createPackageContents()
  {
    // A second call, such as one from another package's build sequence, returns at once and leaves
    // the existing EClass in place.
    if (isCreated) return;
    // The flag is set before the work, so if createEClass throws, later calls still return early
    // and the metaclass field stays null. createEClass puts the new class into this package's
    // classifier list under the ID it is given.
    isCreated = true;

    // Create classes and their features
    luw91RebindCommandEClass = createEClass(0);
  }

  /**
   * Per-instance guard for the second phase, separate from isCreated so that each phase can be run
   * independently once.
   */
  private boolean isInitialized = false;

  /**
   * Needs createPackageContents to have run on this package, because it uses the metaclass field,
   * and on the rebind package, because it reads that package's class. init meets both by running
   * all creates first. After naming the package, it fetches the rebind package from the registry
   * by URI and adds its class as supertype. It then declares LUW91RebindCommand concrete and not
   * an interface, with a generated instance class, and finally wraps the package in a resource.
   */
  public void initializePackageContents()
  {
    // A repeat call returns here, so the supertype is added only once and duplicates cannot build
    // up in the supertype list.
    if (isInitialized) return;
    // Set before the work, for the same reason as in the create phase: a failure part-way through
    // is not retried by later calls.
    isInitialized = true;

    // Initialize package
    setName("rebind91");
    // The namespace prefix used when instances of this model are written as XML.
    setNsPrefix("LUW91Rebind");
    // Must be the same string used as the registry key in init and passed to the constructor. The
    // early return in init and any outside lookups find this package only by that key, and
    // createResource below uses it again as the resource URI.
    setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91");

    // Obtain other dependent packages
    LUWRebindCommandPackage theLUWRebindCommandPackage = (LUWRebindCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind");

    // Add supertypes to classes
    luw91RebindCommandEClass.getESuperTypes().add(theLUWRebindCommandPackage.getLUWRebindCommand());

    // Initialize classes and features; add operations and parameters
    initEClass(luw91RebindCommandEClass, LUW91RebindCommand.class, "LUW91RebindCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91");
  }

} //LUW91RebindCommandPackageImpl
