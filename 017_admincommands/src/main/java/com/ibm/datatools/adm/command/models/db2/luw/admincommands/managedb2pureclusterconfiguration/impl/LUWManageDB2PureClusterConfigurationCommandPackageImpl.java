/*
 * Builds, registers and hands out the Ecore metamodel for the commands that manage a pureCluster
 * configuration: four EClasses (a base command, a base attributes class, and an LUW105 subclass of
 * each) plus one enum of configuration options. The static init() is the entry point. It creates
 * or reuses this package and looks up every sibling admin-command package. It then runs
 * createPackageContents on all of them before initializePackageContents on any, so that
 * cross-package supertype lookups find classes that already exist. createPackageContents allocates
 * the empty classifiers and attributes with their IDs, and initializePackageContents names them,
 * links supertypes, sets types, defaults and bounds, and adds the enum literals. The typed getters
 * return those objects, reading each attribute by its position in its class's own feature list, so
 * they depend on the order in which the attributes were created.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.impl.LUW105LoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationOptions;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.impl.LUWRevalidateCommandPackageImpl;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Inherits the createEClass, createEAttribute, initEClass, initEAttribute and createResource
 * helpers from EMF's EPackageImpl and exposes the results through the package interface's typed
 * getters. All of its state is filled in by the two instance build methods, which must run in the
 * order create, then initialize. Until createPackageContents has run, every classifier field, and
 * so every getter, yields null, and the attribute getters fail on the null class.
 */
public class LUWManageDB2PureClusterConfigurationCommandPackageImpl
    extends EPackageImpl
    implements LUWManageDB2PureClusterConfigurationCommandPackage
{
  /**
   * Classifier ID 0. Its own feature list holds configurationOption, newPreferredPrimary and
   * forceStopInstance at positions 0, 1 and 2, in the order createPackageContents adds them.
   */
  private EClass luwManageDB2PureClusterConfigurationCommandEClass = null;
  /**
   * Classifier ID 1. It owns a single attribute, currentPreferredPrimary, at position 0, and it
   * gains AdminCommandAttributes from the admin commands package as its supertype during
   * initialization.
   */
  private EClass luwManageDB2PureClusterConfigurationCommandAttributesEClass = null;
  /**
   * Classifier ID 2. It is made a subclass of the base attributes class (field above) and owns
   * four attributes at positions 0 to 3: hostFailureDetectionTime, autoFailBack, cmTieBreaker and
   * cfsTieBreaker.
   */
  private EClass luw105ManageDB2PureClusterConfigurationCommandAttributesEClass = null;
  /**
   * Classifier ID 3. It is made a subclass of the base command class and declares the same four
   * attribute names, types and defaults as the LUW105 attributes class, but as separate EAttribute
   * objects owned by this class.
   */
  private EClass luw105ManageDB2PureClusterConfigurationCommandEClass = null;
  /**
   * Classifier ID 4, the only enum here. It receives the literals NONE and PREFERRED_PRIMARY, in
   * that order, and it serves as the type of the base command's configurationOption attribute.
   */
  private EEnum luwManageDB2PureClusterConfigurationOptionsEEnum = null;
  
  /**
   * Private, so instances come only from init(), which keeps the package a single shared object
   * per loaded class.
   */
  private LUWManageDB2PureClusterConfigurationCommandPackageImpl()
  {
    // Hands the namespace URI and the factory singleton to EPackageImpl. The same URI literal is
    // repeated in init (lookup and registration), in setNsURI and in createResource, so all of
    // them must change together or lookups would miss this package. The factory passed here is
    // what getEFactoryInstance returns later.
    super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration", LUWManageDB2PureClusterConfigurationCommandFactory.eINSTANCE);
  }
  
  /**
   * Static, so it is shared by every call to init() in this class's lifetime and is never reset.
   * Once it is true, init() skips the whole build and only reads the registry.
   */
  private static boolean isInited = false;
  
  /**
   * Returns the one package instance, building it on the first call. In order, it picks or creates
   * the instance, raises the guard flag, forces two simple dependencies, obtains the
   * interdependent sibling packages, creates all of their contents, initializes all of their
   * contents, then freezes and registers this package. It returns the same object on each call
   * that runs to the end.
   */
  public static LUWManageDB2PureClusterConfigurationCommandPackage init()
  {
    // Any call after the guard has been raised, whether a later caller or a re-entrant call made
    // while dependencies load, leaves here without building anything.
    if (isInited) {
      // Reads the global registry under this package's URI and casts the result. After a completed
      // first call, this is the instance stored in the registry at the end of this method. The
      // cast throws if some other kind of object sits under this key.
      return (LUWManageDB2PureClusterConfigurationCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration");
    }
    // Obtain or create this package
    LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)((EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl) ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : new LUWManageDB2PureClusterConfigurationCommandPackageImpl());
    
    // Raised right after the instance is chosen and before any dependency is touched. If loading a
    // sibling package calls back into this init(), that call takes the early return above and does
    // not build a second copy.
    isInited = true;
    
    // Initialize simple dependencies
    AdminCommandsPackage.eINSTANCE.eClass();
    // Calling eClass() on each eINSTANCE forces that package interface to load before any contents
    // here are built. The returned metaclass is ignored; only the side effect of loading matters.
    DB2ModelPackage.eINSTANCE.eClass();
    
    // Obtain or create the interdependent packages
    LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
    // Each interdependent package follows the same pattern. Use the registry entry if it is
    // already the concrete Impl class; otherwise fall back to the interface's eINSTANCE.
    // getEPackage resolves a registered descriptor rather than returning it raw, unlike the plain
    // get used for this package itself. The cast to the Impl class assumes eINSTANCE is that
    // class, because the create and initialize calls below exist only on the Impl.
    LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
    // The URI key must match, character for character, the one the partition package registers
    // under. A mismatch makes the instanceof test fail and falls through to eINSTANCE.
    LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
    // The logging-configuration package is obtained here only so that its contents are created and
    // initialized in the same two-phase pass as this one.
    LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
    // The generic command package matters directly to this one: initializePackageContents fetches
    // LUWGenericCommand from it as the supertype of the base command class. Its contents must
    // therefore be created before this package is initialized, which the
    // create-all-then-initialize-all order guarantees.
    LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
    // The base reorg package and its three variants below are separate packages, each with its own
    // URI and Impl class. Each one needs its own lookup, create call and initialize call.
    LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
    // Same lookup-or-eINSTANCE pattern under the reorg91 key.
    LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
    // Same pattern under the reorg97 key; the Impl cast must match the package registered there.
    LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
    // Same pattern under the reorg97fp1 key.
    LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
    // Same pattern for the recover package.
    LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
    // Same pattern for the restore package.
    LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE);
    // Same pattern for the tablespace-containers package. Each variable declared here is used
    // exactly twice more, once in each of the two phases below.
    LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
    // Same pattern for the rollforward package.
    LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE);
    // The quiesce package and its two variants follow, each under its own URI.
    LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE);
    // Same pattern under the quiesce95fp6 key.
    LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE);
    // Same pattern under the quiesce97fp2 key.
    LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE);
    // Same pattern for the unquiesce package.
    LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE);
    // The rebind package and its two variants follow.
    LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE);
    // Same pattern under the rebind91 key.
    LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE);
    // Same pattern under the rebind97 key.
    LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE);
    // Same pattern for the runstats package.
    LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE);
    // This key keeps mixed case (configureAutomaticMaintenance). Registry keys compare as exact
    // strings, so the case must match the URI that package registers.
    LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    // Mixed-case key again, with the 95 suffix; the same exact-match rule applies.
    LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    // Same pattern for the configure package.
    LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE);
    // Same pattern under the configure98 key.
    LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE);
    // Same pattern for the new-database package.
    LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE);
    // The import package and its two variants follow, each a distinct Impl class.
    LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE);
    // Same pattern under the importtable95 key.
    LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE);
    // Same pattern under the importtable101 key.
    LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE);
    // Same pattern for the stop-instance package.
    LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE);
    // The start-instance package and its three variants follow.
    LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : LUWStartInstanceCommandPackage.eINSTANCE);
    // Same pattern under the startinstance97fp2 key. In the two phases below, this package runs
    // before the 95fp6 one, following the order of these lookups.
    LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
    // Same pattern under the startinstance95fp6 key.
    LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
    // Same pattern under the startinstance98fp4 key.
    LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
    // This key uses setupHADR in mixed case, unlike the lowercase Java package name in the import.
    // The registry compares exact strings, so it must match what that package registers.
    LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
    // Mixed-case key with the 95 suffix; the same exact-match rule applies.
    LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
    // Mixed-case key with the 97 suffix; the same exact-match rule applies.
    LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
    // This key is all lowercase (setupmultiplehadr), unlike the three setupHADR keys above it.
    LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") : LUWSetupMultipleHADRCommandPackage.eINSTANCE);
    // Same pattern for the manage-HADR package.
    LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
    // Same pattern for the manage-multiple-HADR package.
    LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") : LUWManageMultipleHADRCommandPackage.eINSTANCE);
    // Same pattern for the export package.
    LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
    // The load package and its two variants follow.
    LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
    // Same pattern under the load95 key.
    LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE);
    // Same pattern under the load105 key.
    LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") : LUW105LoadCommandPackage.eINSTANCE);
    // Same pattern for the manage-storage package.
    LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE);
    // Same pattern for the generic pureScale package.
    LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE);
    // Same pattern for the host-maintenance-mode package.
    LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
    // Same pattern for the set-table-integrity package.
    LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : LUWSetTableIntegrityCommandPackage.eINSTANCE);
    // Same pattern for the start-database package.
    LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE);
    // Same pattern for the stop-database package.
    LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE);
    // Same pattern for the restart-database package.
    LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE);
    // Same pattern for the high-performance-unload package.
    LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
    // Same pattern for the verify-cluster-status package.
    LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
    // Same pattern for the drop-database package.
    LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE);
    // Last lookup. A package added to this list also needs a matching create call and initialize
    // call below, or its contents would stay empty or unlinked.
    LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl)((EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl) ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") : LUWRevalidateCommandPackage.eINSTANCE);

    // Create package meta-data objects
    theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();
    // Phase one covers all packages. Every package gets its empty classifiers here before any
    // package links supertypes or types in phase two. Each createPackageContents has its own
    // guard, so calling it on a package that already built its contents does nothing.
    theLUWBackupCommandPackage.createPackageContents();
    // Follows the lookup order; the order among siblings matters only in that all creates finish
    // before the first initialize.
    theLUW97FP3BackupCommandPackage.createPackageContents();
    // Partition package classifiers created here.
    theLUWAdminDatabasePartitionPackage.createPackageContents();
    theLUWConfigureLoggingCommandPackage.createPackageContents();
    theLUWGenericCommandPackage.createPackageContents();
    // Reorg package and variants created in sequence.
    theLUWReorgCommandPackage.createPackageContents();
    theLUW91ReorgCommandPackage.createPackageContents();
    theLUW97ReorgCommandPackage.createPackageContents();
    theLUW97FP1ReorgCommandPackage.createPackageContents();
    theLUWRecoverCommandPackage.createPackageContents();
    theLUWRestoreCommandPackage.createPackageContents();
    theLUWSetTablespaceContainersCommandPackage.createPackageContents();
    theLUWRollForwardCommandPackage.createPackageContents();
    // Quiesce package and variants created in sequence.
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
    // Configure package and its 98 variant created here.
    theLUWConfigureCommandPackage.createPackageContents();
    theLUW98ConfigureCommandPackage.createPackageContents();
    theLUWNewDatabaseCommandPackage.createPackageContents();
    // Import package and variants created in sequence.
    theLUWImportCommandPackage.createPackageContents();
    theLUW95ImportCommandPackage.createPackageContents();
    theLUW101ImportCommandPackage.createPackageContents();
    theLUWStopInstanceCommandPackage.createPackageContents();
    // Start-instance package and variants created in sequence.
    theLUWStartInstanceCommandPackage.createPackageContents();
    theLUW97FP2StartInstanceCommandPackage.createPackageContents();
    theLUW95FP6StartInstanceCommandPackage.createPackageContents();
    theLUW98FP4StartInstanceCommandPackage.createPackageContents();
    // HADR setup packages created in sequence.
    theLUWSetupHADRCommandPackage.createPackageContents();
    theLUW95SetupHADRCommandPackage.createPackageContents();
    theLUW97SetupHADRCommandPackage.createPackageContents();
    theLUWSetupMultipleHADRCommandPackage.createPackageContents();
    theLUWManageHADRCommandPackage.createPackageContents();
    theLUWManageMultipleHADRCommandPackage.createPackageContents();
    theLUWExportCommandPackage.createPackageContents();
    // Load package and variants created in sequence.
    theLUWLoadCommandPackage.createPackageContents();
    theLUW95LoadCommandPackage.createPackageContents();
    theLUW105LoadCommandPackage.createPackageContents();
    theLUWManageStorageCommandPackage.createPackageContents();
    // PureScale-related packages created here.
    theLUWGenericPureScaleCommandPackage.createPackageContents();
    theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
    theLUWSetTableIntegrityCommandPackage.createPackageContents();
    theLUWStartDatabaseCommandPackage.createPackageContents();
    theLUWStopDatabaseCommandPackage.createPackageContents();
    theLUWRestartDatabaseCommandPackage.createPackageContents();
    theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
    theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
    theLUWDropDatabaseCommandPackage.createPackageContents();
    // Last create; phase two starts only after this line.
    theLUWRevalidateCommandPackage.createPackageContents();
    
    // Initialize created meta-data
    theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();
    // Phase two, again for every package. Here each package links supertypes, attribute types and
    // enum literals, which may refer to classifiers in other packages. Those classifiers exist
    // because phase one is complete. Each initializePackageContents has its own guard, so a
    // repeated call is a no-op.
    theLUWBackupCommandPackage.initializePackageContents();
    theLUW97FP3BackupCommandPackage.initializePackageContents();
    // Partition package initialized; same order as phase one.
    theLUWAdminDatabasePartitionPackage.initializePackageContents();
    theLUWConfigureLoggingCommandPackage.initializePackageContents();
    // Generic command package initialized. This package's supertype link reads LUWGenericCommand
    // from it; that classifier already exists after phase one.
    theLUWGenericCommandPackage.initializePackageContents();
    // Reorg package and variants initialized in sequence.
    theLUWReorgCommandPackage.initializePackageContents();
    theLUW91ReorgCommandPackage.initializePackageContents();
    theLUW97ReorgCommandPackage.initializePackageContents();
    theLUW97FP1ReorgCommandPackage.initializePackageContents();
    theLUWRecoverCommandPackage.initializePackageContents();
    theLUWRestoreCommandPackage.initializePackageContents();
    theLUWSetTablespaceContainersCommandPackage.initializePackageContents();
    theLUWRollForwardCommandPackage.initializePackageContents();
    // Quiesce package and variants initialized in sequence.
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
    // Configure package and its 98 variant initialized here.
    theLUWConfigureCommandPackage.initializePackageContents();
    theLUW98ConfigureCommandPackage.initializePackageContents();
    theLUWNewDatabaseCommandPackage.initializePackageContents();
    // Import package and variants initialized in sequence.
    theLUWImportCommandPackage.initializePackageContents();
    theLUW95ImportCommandPackage.initializePackageContents();
    theLUW101ImportCommandPackage.initializePackageContents();
    theLUWStopInstanceCommandPackage.initializePackageContents();
    // Start-instance package and variants initialized in sequence.
    theLUWStartInstanceCommandPackage.initializePackageContents();
    theLUW97FP2StartInstanceCommandPackage.initializePackageContents();
    theLUW95FP6StartInstanceCommandPackage.initializePackageContents();
    theLUW98FP4StartInstanceCommandPackage.initializePackageContents();
    // HADR setup packages initialized in sequence.
    theLUWSetupHADRCommandPackage.initializePackageContents();
    theLUW95SetupHADRCommandPackage.initializePackageContents();
    theLUW97SetupHADRCommandPackage.initializePackageContents();
    theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
    theLUWManageHADRCommandPackage.initializePackageContents();
    theLUWManageMultipleHADRCommandPackage.initializePackageContents();
    theLUWExportCommandPackage.initializePackageContents();
    // Load package and variants initialized in sequence.
    theLUWLoadCommandPackage.initializePackageContents();
    theLUW95LoadCommandPackage.initializePackageContents();
    theLUW105LoadCommandPackage.initializePackageContents();
    theLUWManageStorageCommandPackage.initializePackageContents();
    // PureScale-related packages initialized here.
    theLUWGenericPureScaleCommandPackage.initializePackageContents();
    theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
    theLUWSetTableIntegrityCommandPackage.initializePackageContents();
    theLUWStartDatabaseCommandPackage.initializePackageContents();
    theLUWStopDatabaseCommandPackage.initializePackageContents();
    theLUWRestartDatabaseCommandPackage.initializePackageContents();
    theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
    theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
    theLUWDropDatabaseCommandPackage.initializePackageContents();
    // Last initialize. Only this package is frozen and registered by this method; the siblings
    // obtained above are not frozen or registered here.
    theLUWRevalidateCommandPackage.initializePackageContents();
    
    // Mark meta-data to indicate it can't be changed
    theLUWManageDB2PureClusterConfigurationCommandPackage.freeze();
    
    // Register the package in the global registry
    EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration", theLUWManageDB2PureClusterConfigurationCommandPackage);
    // Returns the built, frozen instance, which is now in the global registry under its URI. Every
    // later call returns it through the early-return branch.
    return theLUWManageDB2PureClusterConfigurationCommandPackage;
  }
  
  /**
   * Returns the base command's EClass, which is null until createPackageContents has run.
   */
  public EClass getLUWManageDB2PureClusterConfigurationCommand()
  {
    // Returns the field set from classifier ID 0.
    return luwManageDB2PureClusterConfigurationCommandEClass;
  }
  
  /**
   * Returns the attribute created first for this class, with ID 4. The cast holds because
   * createPackageContents adds only attributes to this class.
   */
  public EAttribute getLUWManageDB2PureClusterConfigurationCommand_ConfigurationOption()
  {
    // Position 0 in the class's own feature list, not in the list with inherited features. The IDs
    // start at 4, so position = ID − 4: for configurationOption, 4 − 4 = 0.
    return (EAttribute)luwManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(0);
  }
  
  /**
   * Returns the second attribute created for this class, newPreferredPrimary.
   */
  public EAttribute getLUWManageDB2PureClusterConfigurationCommand_NewPreferredPrimary()
  {
    // ID 5 − 4 = position 1. Reordering the createEAttribute calls would silently make this getter
    // return a different attribute.
    return (EAttribute)luwManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(1);
  }
  
  /**
   * Returns the third attribute created for this class, forceStopInstance.
   */
  public EAttribute getLUWManageDB2PureClusterConfigurationCommand_ForceStopInstance()
  {
    // ID 6 − 4 = position 2, the last of the base command's own three attributes.
    return (EAttribute)luwManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(2);
  }
  
  /**
   * Returns the base attributes EClass, which is null before creation.
   */
  public EClass getLUWManageDB2PureClusterConfigurationCommandAttributes()
  {
    // Returns the field set from classifier ID 1.
    return luwManageDB2PureClusterConfigurationCommandAttributesEClass;
  }
  
  /**
   * Returns currentPreferredPrimary, the only attribute this class declares.
   */
  public EAttribute getLUWManageDB2PureClusterConfigurationCommandAttributes_CurrentPreferredPrimary()
  {
    // The single attribute was created with ID 4, so position = 4 − 4 = 0.
    return (EAttribute)luwManageDB2PureClusterConfigurationCommandAttributesEClass.getEStructuralFeatures().get(0);
  }
  
  /**
   * Returns the LUW105 attributes EClass, which is null before creation.
   */
  public EClass getLUW105ManageDB2PureClusterConfigurationCommandAttributes()
  {
    // Returns the field set from classifier ID 2.
    return luw105ManageDB2PureClusterConfigurationCommandAttributesEClass;
  }
  
  /**
   * Returns hostFailureDetectionTime, the first of this class's four own attributes.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommandAttributes_HostFailureDetectionTime()
  {
    // The IDs here start at 5, one past the base attributes class's ID 4, so position = 5 − 5 = 0.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandAttributesEClass.getEStructuralFeatures().get(0);
  }
  
  /**
   * Returns autoFailBack, the second attribute created for this class.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommandAttributes_AutoFailBack()
  {
    // ID 6 − 5 = position 1.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandAttributesEClass.getEStructuralFeatures().get(1);
  }
  
  /**
   * Returns cmTieBreaker, the third attribute created for this class.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommandAttributes_CmTieBreaker()
  {
    // ID 7 − 5 = position 2.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandAttributesEClass.getEStructuralFeatures().get(2);
  }
  
  /**
   * Returns cfsTieBreaker, the fourth attribute created for this class.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommandAttributes_CfsTieBreaker()
  {
    // ID 8 − 5 = position 3.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandAttributesEClass.getEStructuralFeatures().get(3);
  }
  
  /**
   * Returns the LUW105 command EClass, which is null before creation.
   */
  public EClass getLUW105ManageDB2PureClusterConfigurationCommand()
  {
    // Returns the field set from classifier ID 3.
    return luw105ManageDB2PureClusterConfigurationCommandEClass;
  }
  
  /**
   * Returns the command-side hostFailureDetectionTime. This is a different EAttribute object from
   * the one with the same name on the LUW105 attributes class.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommand_HostFailureDetectionTime()
  {
    // The IDs here run 7 to 10, continuing after the base command's 4 to 6, so position = ID − 7:
    // for this attribute, 7 − 7 = 0.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(0);
  }
  
  /**
   * Returns the command-side autoFailBack.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommand_AutoFailBack()
  {
    // ID 8 − 7 = position 1.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(1);
  }
  
  /**
   * Returns the command-side cmTieBreaker.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommand_CmTieBreaker()
  {
    // ID 9 − 7 = position 2.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(2);
  }
  
  /**
   * Returns the command-side cfsTieBreaker.
   */
  public EAttribute getLUW105ManageDB2PureClusterConfigurationCommand_CfsTieBreaker()
  {
    // ID 10 − 7 = position 3.
    return (EAttribute)luw105ManageDB2PureClusterConfigurationCommandEClass.getEStructuralFeatures().get(3);
  }
  
  /**
   * Returns the configuration-options EEnum, which is null before creation and has no literals
   * before initialization.
   */
  public EEnum getLUWManageDB2PureClusterConfigurationOptions()
  {
    // Returns the field set from classifier ID 4.
    return luwManageDB2PureClusterConfigurationOptionsEEnum;
  }
  
  /**
   * Returns the factory that creates instances of this package's classes.
   */
  public LUWManageDB2PureClusterConfigurationCommandFactory getLUWManageDB2PureClusterConfigurationCommandFactory()
  {
    // Casts the factory given to the superclass constructor. The cast assumes that factory
    // implements the typed factory interface, which holds for the eINSTANCE passed there.
    return (LUWManageDB2PureClusterConfigurationCommandFactory)getEFactoryInstance();
  }
  
  /**
   * Per-instance guard, so a second call does not create a second set of classifiers. init() and
   * any sibling package may both call the create method on this instance.
   */
  private boolean isCreated = false;
  
  /**
   * Phase one: allocates the four EClasses and the EEnum and gives each class its attributes with
   * their IDs. It sets no names, types or supertypes; those come from initializePackageContents,
   * which must run afterwards.
   */
  public void createPackageContents()
  {
    // A repeated call returns at once and keeps the classifiers from the first call.
    if (isCreated) {
      // Leaves the fields untouched on a repeated call.
      return;
    }
    // Set before any classifier is built. If a later line throws, the method will not run again
    // and the contents stay partly built.
    isCreated = true;
    
    // Classifier ID 0. The IDs 0 to 4 used in this method follow one numbering for all classifiers
    // of the package, with the enum last.
    luwManageDB2PureClusterConfigurationCommandEClass = createEClass(0);
    // Feature ID 4, the first attribute added, so it takes position 0 in this class's own
    // features. Each add extends the list by one, and the typed getters depend on that order.
    createEAttribute(luwManageDB2PureClusterConfigurationCommandEClass, 4);
    // Feature ID 5, which takes position 1.
    createEAttribute(luwManageDB2PureClusterConfigurationCommandEClass, 5);
    // Feature ID 6, which takes position 2 and ends this class's own attributes.
    createEAttribute(luwManageDB2PureClusterConfigurationCommandEClass, 6);
    
    // Classifier ID 1.
    luwManageDB2PureClusterConfigurationCommandAttributesEClass = createEClass(1);
    // Feature ID 4, the only attribute of this class, at position 0.
    createEAttribute(luwManageDB2PureClusterConfigurationCommandAttributesEClass, 4);
    
    // Classifier ID 2.
    luw105ManageDB2PureClusterConfigurationCommandAttributesEClass = createEClass(2);
    // Feature ID 5, at position 0. The numbering starts one past the base attributes class's last
    // ID (4), the class that becomes this class's supertype.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandAttributesEClass, 5);
    // Feature ID 6, at position 1.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandAttributesEClass, 6);
    // Feature ID 7, at position 2.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandAttributesEClass, 7);
    // Feature ID 8, at position 3.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandAttributesEClass, 8);
    
    // Classifier ID 3.
    luw105ManageDB2PureClusterConfigurationCommandEClass = createEClass(3);
    // Feature ID 7, at position 0. The numbering continues after the base command's IDs 4 to 6,
    // the class that becomes this class's supertype.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandEClass, 7);
    // Feature ID 8, at position 1.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandEClass, 8);
    // Feature ID 9, at position 2.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandEClass, 9);
    // Feature ID 10, at position 3.
    createEAttribute(luw105ManageDB2PureClusterConfigurationCommandEClass, 10);
    
    // Classifier ID 4, created empty; initialization adds its literals.
    luwManageDB2PureClusterConfigurationOptionsEEnum = createEEnum(4);
  }
  
  /**
   * Per-instance guard for phase two, separate from the create guard, so the two phases can be
   * called by different callers without repeating work.
   */
  private boolean isInitialized = false;
  
  /**
   * Phase two: names the package, links supertypes across packages, sets each class's Java
   * interface and flags and each attribute's type, default and bounds, fills the enum, and creates
   * the package resource. It requires createPackageContents to have run, since every field and
   * getter used here reads the classifiers built there.
   */
  public void initializePackageContents()
  {
    // A repeated call returns at once without adding supertypes or literals a second time.
    if (isInitialized) {
      // Leaves the package as the first call configured it.
      return;
    }
    // Set before the work starts, so a failure part way through leaves the package partly
    // initialized and does not retry it.
    isInitialized = true;
    
    // Initialize package
    setName("managedb2pureclusterconfiguration");
    // The short prefix written for this namespace when models are serialized to XML.
    setNsPrefix("LUWManageDB2PureClusterConfiguration");
    // Must equal the URI passed to the constructor and used as the registry key in init();
    // otherwise lookups by namespace would not find this package.
    setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration");
    
    // Obtain other dependent packages
    LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
    // Both dependent packages come from the global registry and are cast. If either URI is not
    // registered, the lookup yields null and the supertype lines below fail, so this method relies
    // on init() having brought them in first.
    AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
    
    // Add supertypes to classes
    luwManageDB2PureClusterConfigurationCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
    // The base attributes class inherits AdminCommandAttributes from the admin commands package.
    luwManageDB2PureClusterConfigurationCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());
    // The LUW105 attributes class extends this package's own base attributes class. The getter
    // returns the field filled in phase one.
    luw105ManageDB2PureClusterConfigurationCommandAttributesEClass.getESuperTypes().add(getLUWManageDB2PureClusterConfigurationCommandAttributes());
    // The LUW105 command class extends the base command class, so it carries configurationOption,
    // newPreferredPrimary and forceStopInstance in addition to its own four attributes.
    luw105ManageDB2PureClusterConfigurationCommandEClass.getESuperTypes().add(getLUWManageDB2PureClusterConfigurationCommand());
    
    // Initialize classes and features
    initEClass(luwManageDB2PureClusterConfigurationCommandEClass, LUWManageDB2PureClusterConfigurationCommand.class, "LUWManageDB2PureClusterConfigurationCommand", false, false, true);
    
    // Types configurationOption with the options enum and gives it the default literal "NONE",
    // which must name one of the literals added at the end of this method. The trailing flags, in
    // initEAttribute's order, make it not transient, not volatile, changeable, not unsettable, not
    // an ID, unique, not derived and ordered. Its bounds 0..1 make it optional and single-valued.
    // Every attribute in this package uses the same flag pattern.
    initEAttribute(getLUWManageDB2PureClusterConfigurationCommand_ConfigurationOption(), getLUWManageDB2PureClusterConfigurationOptions(), "configurationOption", "NONE", 0, 1, LUWManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // An EString whose default is the empty string, not null, so an unset newPreferredPrimary
    // reads as "".
    initEAttribute(getLUWManageDB2PureClusterConfigurationCommand_NewPreferredPrimary(), ecorePackage.getEString(), "newPreferredPrimary", "", 0, 1, LUWManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // An EBoolean with default "false".
    initEAttribute(getLUWManageDB2PureClusterConfigurationCommand_ForceStopInstance(), ecorePackage.getEBoolean(), "forceStopInstance", "false", 0, 1, LUWManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // The three flags mark the class as not abstract, not an interface, and bound to the generated
    // LUW105-less base attributes interface named here. The final true marks it as generated from
    // its Java interface.
    initEClass(luwManageDB2PureClusterConfigurationCommandAttributesEClass, LUWManageDB2PureClusterConfigurationCommandAttributes.class, "LUWManageDB2PureClusterConfigurationCommandAttributes", false, false, true);
    
    // The default here is null, unlike newPreferredPrimary's "", so an unset
    // currentPreferredPrimary reads as null.
    initEAttribute(getLUWManageDB2PureClusterConfigurationCommandAttributes_CurrentPreferredPrimary(), ecorePackage.getEString(), "currentPreferredPrimary", null, 0, 1, LUWManageDB2PureClusterConfigurationCommandAttributes.class, false, false, true, false, false, true, false, true);
    

    // Binds the LUW105 attributes EClass to its Java interface with the same concrete,
    // non-interface flags.
    initEClass(luw105ManageDB2PureClusterConfigurationCommandAttributesEClass, LUW105ManageDB2PureClusterConfigurationCommandAttributes.class, "LUW105ManageDB2PureClusterConfigurationCommandAttributes", false, false, true);
    
    // An EInt with the literal default "5". Being single-valued with bounds 0..1, it holds at most
    // one number.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommandAttributes_HostFailureDetectionTime(), ecorePackage.getEInt(), "hostFailureDetectionTime", "5", 0, 1, LUW105ManageDB2PureClusterConfigurationCommandAttributes.class, false, false, true, false, false, true, false, true);
    
    // An EBoolean that defaults to true, the reverse of forceStopInstance's false default.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommandAttributes_AutoFailBack(), ecorePackage.getEBoolean(), "autoFailBack", "true", 0, 1, LUW105ManageDB2PureClusterConfigurationCommandAttributes.class, false, false, true, false, false, true, false, true);
    
    // An EString defaulting to "".
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommandAttributes_CmTieBreaker(), ecorePackage.getEString(), "cmTieBreaker", "", 0, 1, LUW105ManageDB2PureClusterConfigurationCommandAttributes.class, false, false, true, false, false, true, false, true);
    
    // Defaults to null, unlike cmTieBreaker's "" just above. Code that reads both tie-breakers
    // must expect either an empty string or null when neither was set.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommandAttributes_CfsTieBreaker(), ecorePackage.getEString(), "cfsTieBreaker", null, 0, 1, LUW105ManageDB2PureClusterConfigurationCommandAttributes.class, false, false, true, false, false, true, false, true);
    

    // Binds the LUW105 command EClass to its Java interface with the same concrete, non-interface
    // flags.
    initEClass(luw105ManageDB2PureClusterConfigurationCommandEClass, LUW105ManageDB2PureClusterConfigurationCommand.class, "LUW105ManageDB2PureClusterConfigurationCommand", false, false, true);
    
    // Repeats the type and default "5" of the attributes-class counterpart but sets them on the
    // command class's own EAttribute. Changing a default on one class does not change it on the
    // other.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommand_HostFailureDetectionTime(), ecorePackage.getEInt(), "hostFailureDetectionTime", "5", 0, 1, LUW105ManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // An EBoolean defaulting to true, the same as on the attributes class.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommand_AutoFailBack(), ecorePackage.getEBoolean(), "autoFailBack", "true", 0, 1, LUW105ManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // Defaults to "", the same as on the attributes class.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommand_CmTieBreaker(), ecorePackage.getEString(), "cmTieBreaker", "", 0, 1, LUW105ManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // Defaults to null, the same as on the attributes class; the two tie-breakers differ here as
    // they do there.
    initEAttribute(getLUW105ManageDB2PureClusterConfigurationCommand_CfsTieBreaker(), ecorePackage.getEString(), "cfsTieBreaker", null, 0, 1, LUW105ManageDB2PureClusterConfigurationCommand.class, false, false, true, false, false, true, false, true);
    
    // Initialize enums and add enum literals
    initEEnum(luwManageDB2PureClusterConfigurationOptionsEEnum, LUWManageDB2PureClusterConfigurationOptions.class, "LUWManageDB2PureClusterConfigurationOptions");
    // NONE is added first, so it takes position 0 in the enum's literal list. It is also the
    // default named for configurationOption.
    addEEnumLiteral(luwManageDB2PureClusterConfigurationOptionsEEnum, LUWManageDB2PureClusterConfigurationOptions.NONE);
    // PREFERRED_PRIMARY is added second, at position 1. A new option needs its own literal added
    // here to become visible through the EEnum.
    addEEnumLiteral(luwManageDB2PureClusterConfigurationOptionsEEnum, LUWManageDB2PureClusterConfigurationOptions.PREFERRED_PRIMARY);
    
    // Create resource
    createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration");
  }
}
