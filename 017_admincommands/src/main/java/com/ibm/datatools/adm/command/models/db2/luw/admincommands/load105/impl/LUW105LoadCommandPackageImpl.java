/*
 * Builds and registers the Ecore metadata for a one-class model whose class, LUW105LoadCommand,
 * inherits from the LUW95LoadCommand class of the load95 package. Callers go through the static
 * init(), which reuses the package from the global EPackage registry or creates it, obtains the
 * related admin-command packages, and runs createPackageContents on all of them before
 * initializePackageContents on any of them. It then freezes this package and stores it in the
 * registry under its namespace URI. The two phases must stay in that order because this package's
 * initialization reads an EClass that load95's creation phase builds. The flags isInited,
 * isCreated and isInitialized make repeated calls return early instead of rebuilding anything.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUWManageDB2PureClusterConfigurationCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandPackageImpl;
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
public class LUW105LoadCommandPackageImpl extends EPackageImpl implements LUW105LoadCommandPackage {
  /**
   * The sole EClass of this package. It stays null until createPackageContents runs, so
   * getLUW105LoadCommand returns null on an instance that has been constructed but not yet
   * created. initializePackageContents adds a supertype to this object, so it can only run after
   * createPackageContents has filled this field.
   */
  private EClass luw105LoadCommandEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see #init()
   */
  private LUW105LoadCommandPackageImpl() {
    // Private, so instances come only from init(). The namespace URI passed here is the same
    // literal that init() uses for registry lookups and that initializePackageContents passes to
    // setNsURI and createResource. If one copy is changed without the others, init() looks under a
    // key that no longer holds this package. The factory handed to the superclass here is the
    // object that getEFactoryInstance later returns and that getLUW105LoadCommandFactory casts.
    super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105", LUW105LoadCommandFactory.eINSTANCE);
  }

  /**
   * Static, so it covers the whole class rather than one instance. Once any call to init() has
   * passed the point where this flag is set, every later call takes the early return and reads the
   * package from the registry instead of building a second instance. This includes a nested call
   * made while dependent packages are still being obtained.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this
   * model, and for any others upon which it depends.  This method drives
   * initialization for interdependent packages directly, in parallel
   * with this package, itself.
   * <p>Of this package and its interdependencies, all packages which
   * have not yet been registered by their URI values are first created
   * and registered.  The packages are then initialized in two steps:
   * meta-model objects for all of the packages are created before any
   * are initialized, since one package's meta-model objects may refer to
   * those of another.
   * <p>Invocation of this method will not affect any packages that have
   * already been initialized.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static LUW105LoadCommandPackage init() {
    // Early exit for every call after the first. It uses getEPackage, which resolves a registered
    // descriptor into a package, and casts the result to this package's interface. The cast needs
    // whatever is registered under the URI at that moment to implement LUW105LoadCommandPackage. A
    // null lookup result passes the cast unchanged and is returned as null.
    if (isInited) return (LUW105LoadCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105");

    // Obtain or create and register package
    LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") : new LUW105LoadCommandPackageImpl());

    // Set before any dependent package is touched and before any contents are built. If obtaining
    // one of the dependents below leads back into this init(), the nested call finds the flag
    // already true and returns at the early exit instead of starting this whole sequence again on
    // a half-built package.
    isInited = true;

    // Initialize simple dependencies
    AdminCommandsPackage.eINSTANCE.eClass();
    // Reading eINSTANCE on these two package interfaces makes the JVM run their static
    // initialization, so both packages exist before the admin-command packages are looked up. The
    // EClass returned by eClass() is discarded. Unlike the packages fetched below, neither of
    // these two is sent createPackageContents or initializePackageContents from this method.
    DB2ModelPackage.eINSTANCE.eClass();
    // Each dependent package is fetched the same way. If the registry already holds an object of
    // the exact implementation class under that package's URI, that object is used; otherwise the
    // interface's eINSTANCE is taken. Either way the result is cast to the implementation class,
    // so eINSTANCE must be an instance of it, or a ClassCastException ends init() after isInited
    // has already been set.
    LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
    // The instanceof test runs before the cast, so a package of some other class registered under
    // this URI causes no cast failure. That entry is passed over, and the interface's eINSTANCE is
    // used in its place.
    LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
    LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
    // These local handles exist so that the same objects can receive both createPackageContents
    // and initializePackageContents further down. Nothing in this class keeps them after init()
    // returns.
    LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
    LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
    LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
    LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
    LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
    LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
    LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
    LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE);
    // The packages fetched here go well beyond the load family: backup, reorg, rebind, quiesce,
    // HADR setup and management, storage, cluster and database start and stop packages are all
    // obtained. Obtaining this one package therefore brings up the whole related set in one pass.
    LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
    LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE);
    LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE);
    LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE);
    LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE);
    LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE);
    LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE);
    LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE);
    LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE);
    LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE);
    // The registry key is the exact URI string, and Java string keys are case-sensitive. The
    // mixed-case segment configureAutomaticMaintenance must therefore match, letter for letter,
    // the URI under which that package is registered.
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
    // The fetch order here does not follow the version order in the names. What the later phases
    // rely on is that every handle is obtained before any create call, which the code keeps by
    // fetching all handles first.
    LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
    LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
    LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
    // The Java package of this dependent is spelled setuphadr, but the registry key uses the URI
    // segment setupHADR. The lookup goes by the URI, not by the Java package name, which is why
    // the two spellings differ on this line and on the two versioned HADR setup lines after it.
    LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
    LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
    LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
    LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") : LUWSetupMultipleHADRCommandPackage.eINSTANCE);
    LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
    LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") : LUWManageMultipleHADRCommandPackage.eINSTANCE);
    LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
    // The base load package is fetched, created and initialized like every other dependent, but
    // this class never reads its classifiers. Of all the dependents, only load95 is looked up
    // again inside initializePackageContents.
    LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
    // load95 is the dependent this package actually needs: its LUW95LoadCommand EClass becomes the
    // supertype of LUW105LoadCommand during initialization. Fetching it here ensures that the same
    // object takes part in both phases below, before this package's own initialization looks it up
    // in the registry by URI.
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
    // Last dependent. After this line every local handle refers to a package object, and this
    // method has not yet asked any of them to build its contents.
    LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

    // Create package meta-data objects
    theLUW105LoadCommandPackage.createPackageContents();
    // Phase one: each package builds its own classifiers without yet linking them. This package's
    // create call ran first, just above. Its version is guarded by isCreated, so if the instance
    // taken from the registry had already been built, that call did nothing and the existing
    // EClass was kept.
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
    theLUWSetupMultipleHADRCommandPackage.createPackageContents();
    theLUWManageHADRCommandPackage.createPackageContents();
    theLUWManageMultipleHADRCommandPackage.createPackageContents();
    theLUWExportCommandPackage.createPackageContents();
    theLUWLoadCommandPackage.createPackageContents();
    // load95 must be created in this phase, before any initialize call. This package's
    // initializePackageContents adds load95's LUW95LoadCommand EClass as a supertype, so if load95
    // were created only afterwards, the supertype lookup would run before that EClass had been
    // built.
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
    // After this line every package fetched above has been asked to build its classifiers. The
    // initialization phase relies on this, because one package's initialization may refer to
    // another package's classifiers, as this package's does with load95.
    theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

    // Initialize created meta-data
    theLUW105LoadCommandPackage.initializePackageContents();
    // Phase two links the created classifiers. For this package that means naming it, adding the
    // supertype, binding the instance class and creating its resource. This package's own
    // initialization already ran just before this line. That works because it only needs load95's
    // EClass object to exist, not load95's own initialization to have finished; load95 is
    // initialized later in this same list.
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
    theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
    theLUWManageHADRCommandPackage.initializePackageContents();
    theLUWManageMultipleHADRCommandPackage.initializePackageContents();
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
    // After this line both phases have been requested for every package fetched above, and the
    // supertype link from LUW105LoadCommand to LUW95LoadCommand is in place.
    theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theLUW105LoadCommandPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105", theLUW105LoadCommandPackage);
    // Returns the same object that was just put into the registry. The first caller, and every
    // later caller that takes the early exit, receives that one instance as long as nothing
    // replaces the registry entry in between. Only this package was frozen just before; this
    // method does not freeze the dependents obtained above.
    return theLUW105LoadCommandPackage;
  }


  /**
   * Returns the EClass built by createPackageContents and completed by initializePackageContents.
   * Before createPackageContents it returns null. After only the create phase it returns a class
   * that has no name, instance class or supertype yet, since initEClass and the supertype step run
   * in the initialization phase.
   */
  public EClass getLUW105LoadCommand() {
    return luw105LoadCommandEClass;
  }

  /**
   * The superclass stores the factory as a plain EFactory; this method downcasts it to this
   * package's factory interface. The object is the one passed to the constructor unless it has
   * since been replaced through setEFactoryInstance, and the cast holds only while the stored
   * factory implements LUW105LoadCommandFactory.
   */
  public LUW105LoadCommandFactory getLUW105LoadCommandFactory() {
    return (LUW105LoadCommandFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard for the create phase. Because init() reuses an instance already found in
   * the registry, a later path that reaches the same object finds this flag already true. It then
   * skips rebuilding the EClass, so any reference other packages already hold to that EClass stays
   * the one this package uses.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents() {
    // Any call after the first returns at once, so once the EClass held in luw105LoadCommandEClass
    // has been built, it is never replaced by a new object.
    if (isCreated) return;
    // The flag is set before the EClass is made. The next step builds the single classifier with
    // classifier ID 0 and adds it to this package's classifier list; its name and instance class
    // are filled in later by initializePackageContents.
    isCreated = true;

    // Create classes and their features
    luw105LoadCommandEClass = createEClass(0);
  }

  /**
   * Per-instance guard for the link phase. It is kept separate from isCreated because init() runs
   * the two phases at different times: all creates across all packages first, then all
   * initializations.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    // Repeated calls return at once, so the name, supertype, instance class binding and resource
    // are set up only on the first call for this instance.
    if (isInitialized) return;
    // The flag is set before the work. The rest of the method names the package load105 and sets
    // its prefix and URI. It then takes the load95 package from the global registry by URI and
    // adds its LUW95LoadCommand EClass as the supertype. Next it declares this EClass concrete,
    // not an interface, and bound to the LUW105LoadCommand Java interface. Last, it creates a
    // resource under the namespace URI. init() obtains load95 before this runs; called on its own,
    // this method needs load95 already registered, or the supertype step fails on a null package.
    isInitialized = true;

    // Initialize package
    setName("load105");
    // The prefix pairs with the namespace URI set next. Serialized documents use the prefix to
    // qualify this package's types, while the URI is what identifies the package.
    setNsPrefix("LUW105Load");
    // This is the same URI as in the constructor and the registry key in init(). The resource
    // created at the end of this method is built from this same URI. The resource gives the
    // package a home, so references to its classifiers can be expressed as that URI plus a
    // fragment naming the classifier.
    setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105");

    // Obtain other dependent packages
    LUW95LoadCommandPackage theLUW95LoadCommandPackage = (LUW95LoadCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95");

    // Add supertypes to classes
    luw105LoadCommandEClass.getESuperTypes().add(theLUW95LoadCommandPackage.getLUW95LoadCommand());

    // Initialize classes and features; add operations and parameters
    initEClass(luw105LoadCommandEClass, LUW105LoadCommand.class, "LUW105LoadCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105");
  }

} //LUW105LoadCommandPackageImpl
