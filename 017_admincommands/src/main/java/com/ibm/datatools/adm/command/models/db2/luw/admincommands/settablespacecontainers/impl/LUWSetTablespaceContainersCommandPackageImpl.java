/*
 * Builds and publishes the EMF metadata for the set-tablespace-containers command model. That
 * metadata is one command class and one enum: the class has a table space reference, an integer
 * table space ID, an enum attribute for roll-forward container operations and a containment list
 * of containers, and the enum has three literals. The static init method is the entry point. It
 * finds or creates the single package instance, loads this package's external dependencies and
 * every sibling admin-command package, and builds all of them in two phases: createPackageContents
 * on each, then initializePackageContents on each. It then registers a validator descriptor,
 * freezes the package and publishes it in the global package registry. The accessor methods only
 * hand out objects made in phase one, so before that they return null or throw
 * NullPointerException.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.util.LUWSetTablespaceContainersCommandValidator;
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
 * Keeps the package's metadata objects in fields that phase one fills, and implements the package
 * interface's accessors on top of them. Because the constructor is private, the only way to get an
 * instance is through init, which also decides whether an already registered instance is reused.
 */
public class LUWSetTablespaceContainersCommandPackageImpl extends EPackageImpl implements LUWSetTablespaceContainersCommandPackage
{
  /**
   * Metadata for the command class. createPackageContents creates it with its four features, and
   * initializePackageContents gives it its name, supertype, Java interface and feature types. It
   * stays null until phase one runs, and the feature getters below dereference it without a check.
   */
  private EClass luwSetTablespaceContainersCommandEClass = null;
  /**
   * Metadata for the roll-forward container operations enum. It is created in phase one and stays
   * empty until phase two adds its literals DEFAULT, REPLAY and IGNORE, in that order. The
   * rollForwardContainerOperations attribute uses it as its type.
   */
  private EEnum luwRollForwardContainerOperationsEnumEEnum = null;

  /**
   * Private, so instances come only from init, which keeps one package object per namespace URI in
   * the registry instead of letting callers build unregistered copies.
   */
  private LUWSetTablespaceContainersCommandPackageImpl()
  {
    // Passes the namespace URI and the factory singleton to EPackageImpl. That records the factory
    // as this package's factory instance, which is the value
    // getLUWSetTablespaceContainersCommandFactory later casts and returns.
    super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers", LUWSetTablespaceContainersCommandFactory.eINSTANCE);
  }

  /**
   * Static guard shared by every call to init in the class loader. It is set before any other
   * package is touched, so a nested call to init made while sibling packages load takes the early
   * return instead of building a second instance and starting the whole sequence again.
   */
  private static boolean isInited = false;

  /**
   * Returns the package and builds it on the first call. The steps run in a fixed order: pick the
   * instance, set the guard, load the dependencies, create the contents of every package,
   * initialize every package, register the validator, freeze, and publish in the registry. Moving
   * a later step ahead of an earlier one breaks the cross-package wiring or publishes a half-built
   * package.
   */
  public static LUWSetTablespaceContainersCommandPackage init()
  {
    // Taken on any call after the guard is set, including a nested call during the first build.
    // The answer is whatever the global registry holds for this URI, and getEPackage resolves a
    // descriptor found there into its package. During the first build this package's own entry is
    // written only at the very end, so a nested caller sees an entry put there earlier, or
    // nothing.
    if (isInited) return (LUWSetTablespaceContainersCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers");

    // Reuses an object already stored under the URI if it is an instance of this class, and
    // otherwise constructs a new one. Registry.get, unlike getEPackage, returns a descriptor
    // unresolved. A descriptor in the registry therefore fails the instanceof test and leads to a
    // fresh instance, which the final put then replaces the descriptor with.
    LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : new LUWSetTablespaceContainersCommandPackageImpl());

    // Example of why this comes first: if loading one of the sibling packages below leads back
    // into this init, the flag is already true. The nested call takes the early return and the
    // outer call carries on with its own build.
    isInited = true;

    // Reading eClass through each eINSTANCE forces these two packages to load, so their metadata
    // exists before phase two asks for classifiers from outside this package. Unlike the siblings
    // below, they are not run through the two-phase build here; they only have to be loaded.
    AdminCommandsPackage.eINSTANCE.eClass();
    DB2ModelPackage.eINSTANCE.eClass();

    // Each of these lookups follows one pattern for a sibling package. If the registry already
    // holds that package's implementation object under its URI, it is used; otherwise the
    // interface's eINSTANCE is read, which loads the package. The results are held as
    // implementation types so that both build methods can be called on each one below. The cast to
    // the implementation class throws ClassCastException if eINSTANCE is some other type.
    LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
    LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
    LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
    LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
    LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
    LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
    LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
    LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
    LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
    LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
    LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE);
    LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE);
    LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE);
    LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE);
    LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE);
    LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE);
    LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE);
    LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE);
    LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE);
    LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE);
    LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE);
    LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE);
    LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE);
    LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE);
    LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE);
    LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE);
    LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE);
    LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : LUWStartInstanceCommandPackage.eINSTANCE);
    LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
    LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
    LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
    // Registry keys are compared as exact strings, so these URIs written with upper-case HADR take
    // the reuse branch only when they equal those packages' registered namespace URIs. Otherwise
    // the lookup falls through to eINSTANCE.
    LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
    LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
    LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
    LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
    LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
    LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
    LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE);
    LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE);
    LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE);
    LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
    LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : LUWSetTableIntegrityCommandPackage.eINSTANCE);
    LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE);
    LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE);
    LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE);
    LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
    LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
    LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE);
    LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

    // Phase one for every package in the shared build: all classes, enums and features are created
    // before any of them is configured. Phase two wires types across packages, and that needs the
    // objects to exist first. For example, this command's supertype is created by the generic
    // package's createPackageContents a few lines further down.
    theLUWSetTablespaceContainersCommandPackage.createPackageContents();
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

    // Phase two, in the same order as phase one: names, supertypes, feature types, bounds and enum
    // literals are set. It must start only after phase one has finished for every package.
    // Initializing this package first, as happens here, reads the generic command class from the
    // generic package, and that class exists only because the generic package's phase one has
    // already run.
    theLUWSetTablespaceContainersCommandPackage.initializePackageContents();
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
    theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

    // Registers a descriptor rather than the validator itself, so the validator singleton is
    // fetched only when validation first asks for a validator for this package. The entry is keyed
    // by the package object, not by its URI.
    EValidator.Registry.INSTANCE.put
      (theLUWSetTablespaceContainersCommandPackage, 
       new EValidator.Descriptor()
       {
         public EValidator getEValidator()
         {
           // Returns the shared validator instance on every call rather than creating a new one.
           return LUWSetTablespaceContainersCommandValidator.INSTANCE;
         }
       });

    // Freezing comes after both phases, once the metadata is complete, and marks the package as
    // finished so EMF may cache information derived from it. The package's metadata is not meant
    // to change after this point.
    theLUWSetTablespaceContainersCommandPackage.freeze();

  
    // Published last, so the URI maps to the fully built, frozen instance and any descriptor or
    // earlier entry for the same URI is replaced. On every later call, the early-return branch at
    // the top of init reads this entry.
    EPackage.Registry.INSTANCE.put
      ("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers", theLUWSetTablespaceContainersCommandPackage);
    return theLUWSetTablespaceContainersCommandPackage;
  }

  /**
   * Returns the class object from phase one, or null if createPackageContents has not run on this
   * instance.
   */
  public EClass getLUWSetTablespaceContainersCommand()
  {
    return luwSetTablespaceContainersCommandEClass;
  }

  /**
   * Features are read by position in the class's own feature list, and that position is the order
   * of the four create calls in createPackageContents: table space 0, table space ID 1,
   * roll-forward operations 2, containers 3. Reordering those calls silently changes what each
   * getter returns, and the casts fail wherever a reference and an attribute swap places.
   */
  public EReference getLUWSetTablespaceContainersCommand_TableSpace()
  {
    return (EReference)luwSetTablespaceContainersCommandEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, the integer table space ID. The cast to EAttribute holds because the second create
   * call makes an attribute.
   */
  public EAttribute getLUWSetTablespaceContainersCommand_TableSpaceID()
  {
    return (EAttribute)luwSetTablespaceContainersCommandEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, the attribute whose type phase two sets to this package's own enum.
   */
  public EAttribute getLUWSetTablespaceContainersCommand_RollForwardContainerOperations()
  {
    return (EAttribute)luwSetTablespaceContainersCommandEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, the containers list. It is returned as an EReference because the fourth create
   * call makes a reference.
   */
  public EReference getLUWSetTablespaceContainersCommand_Containers()
  {
    return (EReference)luwSetTablespaceContainersCommandEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Null until phase one creates the enum. Its literal list is empty until phase two.
   */
  public EEnum getLUWRollForwardContainerOperationsEnum()
  {
    return luwRollForwardContainerOperationsEnumEEnum;
  }

  /**
   * Casts the factory that the constructor passed to EPackageImpl. The cast holds as long as the
   * factory instance is not replaced with an object of another type.
   */
  public LUWSetTablespaceContainersCommandFactory getLUWSetTablespaceContainersCommandFactory()
  {
    return (LUWSetTablespaceContainersCommandFactory)getEFactoryInstance();
  }

  /**
   * Once-only flag for phase one, kept per instance. A repeated call, whether from this init or
   * another package's, must not create a second set of metadata objects. A second set would leave
   * the fields pointing at objects other than the ones already referenced.
   */
  private boolean isCreated = false;

  public void createPackageContents()
  {
    if (isCreated) return;
    // Set before any object is created, so a call that arrives while creation is under way returns
    // at once.
    isCreated = true;

    // Classifier IDs are 0 for the command class and 1 for the enum below. The four feature calls
    // pass feature IDs 4 to 7, which are the IDs EMF records for those features. The getters above
    // instead use positions 0 to 3 in the class's own feature list, so the two numberings must not
    // be confused when editing.
    luwSetTablespaceContainersCommandEClass = createEClass(0);
    // These four calls fix the feature order: reference, attribute, attribute, reference. Phase
    // two configures each one by reading it back through the positional getters.
    createEReference(luwSetTablespaceContainersCommandEClass, 4);
    createEAttribute(luwSetTablespaceContainersCommandEClass, 5);
    createEAttribute(luwSetTablespaceContainersCommandEClass, 6);
    createEReference(luwSetTablespaceContainersCommandEClass, 7);

    // Created empty and with no Java class bound yet; phase two adds the instance class and
    // literals.
    luwRollForwardContainerOperationsEnumEEnum = createEEnum(1);
  }

  /**
   * Once-only flag for phase two, kept apart from isCreated so each phase is guarded on its own. A
   * package can be created by one caller and initialized by another without either step repeating.
   */
  private boolean isInitialized = false;

  /**
   * Requires phase one to have run on this package and on the generic package, and requires the
   * LUW model package to be in the registry. The method reads metadata from all three.
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    // Set at entry, so a call that arrives while this method is running returns at once and does
    // not add the supertype, features or literals a second time.
    isInitialized = true;

    // Name, prefix and URI identify the package in serialized models. The URI matches the one
    // given to the constructor and the one used for registration, so models saved with it resolve
    // back to this package.
    setName("settablespacecontainers");
    setNsPrefix("LUWSetTablespaceContainers");
    setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers");

    // Both packages are fetched straight from the registry rather than through their init. If
    // either is not registered, the result is null and the first line that uses it throws
    // NullPointerException, so init must have loaded them before this point.
    LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
    LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");

    // Makes the command a subtype of the generic command class, so instances carry that class's
    // features as well as the four declared here.
    luwSetTablespaceContainersCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());

    // Binds the class to its Java interface and names it. The flags mark it as neither abstract
    // nor an interface, so the factory can create instances of it.
    initEClass(luwSetTablespaceContainersCommandEClass, LUWSetTablespaceContainersCommand.class, "LUWSetTablespaceContainersCommand", false, false, true);
    // tableSpace is an optional, single-valued (0..1), changeable reference to a table space type
    // from the LUW model package. It is not containment, so the table space is owned elsewhere and
    // setting it does not move it. Proxy resolution is on, so a table space in another resource
    // can be referenced and loaded when accessed.
    initEReference(getLUWSetTablespaceContainersCommand_TableSpace(), theLUWPackage.getLUWTableSpace(), null, "tableSpace", null, 0, 1, LUWSetTablespaceContainersCommand.class, false, false, true, false, true, false, true, false, true);
    // tableSpaceID is an optional, single-valued int attribute with no default literal, so it
    // reads as 0 until set. It is not unsettable, so an explicit 0 and never having been set look
    // the same to eIsSet.
    initEAttribute(getLUWSetTablespaceContainersCommand_TableSpaceID(), ecorePackage.getEInt(), "tableSpaceID", null, 0, 1, LUWSetTablespaceContainersCommand.class, false, false, true, false, false, true, false, true);
    // rollForwardContainerOperations is a single-valued attribute typed by this package's enum,
    // which exists already because phase one created it. No default literal is given, so EMF uses
    // the enum's first literal, DEFAULT, as the initial value.
    initEAttribute(getLUWSetTablespaceContainersCommand_RollForwardContainerOperations(), this.getLUWRollForwardContainerOperationsEnum(), "rollForwardContainerOperations", null, 0, 1, LUWSetTablespaceContainersCommand.class, false, false, true, false, false, true, false, true);
    // containers is a many-valued (0..*, where -1 means unbounded) containment list of database
    // container objects from the LUW model package. The command owns its containers, so adding a
    // container that already has a container object detaches it from its previous owner. Proxy
    // resolution is off for this list.
    initEReference(getLUWSetTablespaceContainersCommand_Containers(), theLUWPackage.getLUWDatabaseContainer(), null, "containers", null, 0, -1, LUWSetTablespaceContainersCommand.class, false, false, true, true, false, false, true, false, true);

    // Binds the enum to its Java enum class and names it. The order of the literal calls below
    // becomes the literal order in the metadata.
    initEEnum(luwRollForwardContainerOperationsEnumEEnum, LUWRollForwardContainerOperationsEnum.class, "LUWRollForwardContainerOperationsEnum");
    // First literal, and therefore the default for the enum-typed attribute above.
    addEEnumLiteral(luwRollForwardContainerOperationsEnumEEnum, LUWRollForwardContainerOperationsEnum.DEFAULT);
    addEEnumLiteral(luwRollForwardContainerOperationsEnumEEnum, LUWRollForwardContainerOperationsEnum.REPLAY);
    addEEnumLiteral(luwRollForwardContainerOperationsEnumEEnum, LUWRollForwardContainerOperationsEnum.IGNORE);

    // Puts the package into a resource with its namespace URI, so references to its classes from
    // other models can be written out and resolved by that URI.
    createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers");

    // Runs last, when the command class already exists and has its name, so the annotation
    // attaches to a complete class.
    createEcoreAnnotations();
  }

  /**
   * Adds an annotation with the Ecore source to the command class whose "constraints" key names
   * areContainersValid. This is the key EcoreUtil.getConstraints reads to list a class's declared
   * constraints.
   */
  protected void createEcoreAnnotations()
  {
    // EMF recognizes this annotation only under this exact source string. Under any other source,
    // the constraint name would not be found by the standard constraint lookup.
    String source = "http://www.eclipse.org/emf/2002/Ecore";	
    // The details array holds alternating keys and values; here that is one pair, the key
    // "constraints" and the constraint name as its value.
    addAnnotation
      (luwSetTablespaceContainersCommandEClass, 
       source, 
       new String[] {
	 "constraints", "areContainersValid"
       });
  }

} //LUWSetTablespaceContainersCommandPackageImpl
