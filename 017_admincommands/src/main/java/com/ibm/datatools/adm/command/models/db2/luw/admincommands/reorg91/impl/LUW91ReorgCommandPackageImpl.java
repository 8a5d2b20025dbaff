/*
 * Builds the EMF metadata for the reorg91 model at runtime and registers it under its namespace
 * URI. The model holds one concrete EClass for an index reorganization command, which extends the
 * base reorg package's index command and adds one optional actionType attribute, plus one
 * five-literal enum giving that attribute's values. The static init() is the entry point: it
 * reuses or constructs this package, resolves a long list of sibling admin-command packages
 * through the global EPackage registry, runs createPackageContents on every one of them, and only
 * then runs initializePackageContents on any. That order matters because the initialize phase
 * wires references across packages, such as the supertype taken from the reorg package, and those
 * targets must already exist. The flags isInited, isCreated and isInitialized make each phase run
 * at most once, and the getters hand back only what the create phase stored, so they yield null or
 * fail until that phase has run.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl.LUWConvertColumnStoreCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl.LUW105ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;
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
 * Runtime package object for the reorg91 model; it is reached through init(), which builds,
 * freezes and registers the single instance, while the getters expose the classifiers and the one
 * attribute that the two content phases produce.
 */
public class LUW91ReorgCommandPackageImpl extends EPackageImpl implements LUW91ReorgCommandPackage {

    /**
     * Metaclass of the reorg91 index command. It stays null until createPackageContents assigns
     * it, and it only gets its name, instance class, supertype and attribute settings once
     * initializePackageContents has run.
     */
    private EClass luw91ReorgIndexCommandEClass = null;
    /**
     * Enum classifier for the action type. It is created empty in the create phase and receives
     * its name and its five literals in the initialize phase.
     */
    private EEnum luw91ReorgIndexActionTypeEEnum = null;

    /**
     * Private so that instances come only from init(), which keeps a single package object per
     * namespace URI. The EPackageImpl constructor used here attaches the factory and also puts the
     * new object into the global registry under the given URI, so a registry lookup finds it even
     * before init() has finished.
     */
    private LUW91ReorgCommandPackageImpl() {
        // This URI literal recurs in the early return, the instance lookup, the final registry
        // put, setNsURI and createResource. All copies must stay identical, or lookups by URI
        // would miss this package and init() could build a second instance.
        super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91",
                LUW91ReorgCommandFactory.eINSTANCE);
    }

    /**
     * Shared by all callers in the JVM; once true, init() skips all construction and answers from
     * the registry instead.
     */
    private static boolean isInited = false;

    /**
     * Returns the fully built reorg91 package. On the first call it also builds and initializes
     * each dependent admin-command package named here, so that cross-package references resolve.
     * Later calls cost one registry lookup. Callers normally reach it through the interface's
     * eINSTANCE rather than calling it directly.
     */
    public static LUW91ReorgCommandPackage init() {
        // getEPackage resolves a registry descriptor into a real package if needed. The cast
        // assumes the entry under this URI implements LUW91ReorgCommandPackage, which holds for
        // the object this method registers.
        if (isInited)
            return (LUW91ReorgCommandPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91");
        // Uses get rather than getEPackage, so a raw descriptor in the registry fails the
        // instanceof test and leads to a fresh instance. An instance of this impl that is already
        // registered, for example one created by an earlier constructor call, is reused rather
        // than duplicated.
        LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
                        : new LUW91ReorgCommandPackageImpl());
        // Set before any dependent package is touched. A nested call to init() reached while the
        // rest of this method is still running therefore takes the early return instead of
        // constructing and populating a second package object.
        isInited = true;
        // Calling eClass() on eINSTANCE forces the base admin-commands package to load and
        // initialize first. The reorg91 model builds on types from it, and the returned EClass
        // itself is not needed.
        AdminCommandsPackage.eINSTANCE.eClass();
        // Forces the DB2 model package to load in the same way; the command models refer to its
        // types, so it must be ready before any content phase below.
        DB2ModelPackage.eINSTANCE.eClass();
        // Each dependent package is resolved with the same pattern: take the registry entry if it
        // is already that package's impl, otherwise fall back to the interface's eINSTANCE. The
        // result is cast to the impl type, because createPackageContents and
        // initializePackageContents are called on it directly. If the fallback object is not of
        // that impl type, the cast throws ClassCastException.
        LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
                        : LUWBackupCommandPackage.eINSTANCE);
        // Versioned packages such as this one are resolved separately from their base package.
        // Each has its own namespace URI and its own content to create and initialize, and the
        // phase lists below name every one.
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
        LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
                        : LUWGenericCommandPackage.eINSTANCE);
        // The base reorg package matters most here. The initialize phase of reorg91 takes its
        // index command class as the supertype, so this package must be among those whose contents
        // are created before that step.
        LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
                        : LUWReorgCommandPackage.eINSTANCE);
        // The reorg97 and reorg97fp1 packages are pulled into the same two phases as reorg91, so
        // all reorg variants are ready together when any one of them is first initialized through
        // this method.
        LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
                        : LUW97ReorgCommandPackage.eINSTANCE);
        LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
                        : LUW97FP1ReorgCommandPackage.eINSTANCE);
        LUW105ReorgCommandPackageImpl theLUW105ReorgCommandPackage = (LUW105ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("null") instanceof LUW105ReorgCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("null")
                        : LUW105ReorgCommandPackage.eINSTANCE);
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
        // The three quiesce packages are resolved one after another in the same way. Each local
        // variable is used only to drive the two content phases, and none escapes this method.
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
        // Package names can be mixed case, as in configureAutomaticMaintenance. The registry match
        // is exact string equality, so the URI spelling here must match what that package
        // registers, or the lookup misses and the eINSTANCE fallback is used instead.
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
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
                                : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
        LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
                        : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
        // The setupHADR lookups use their own URI spellings. The registry compares strings
        // exactly, so a mismatch only sends the lookup to the eINSTANCE fallback.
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
        LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr")
                        : LUWSetupMultipleHADRCommandPackage.eINSTANCE);
        LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
                        : LUWManageHADRCommandPackage.eINSTANCE);
        LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr")
                        : LUWManageMultipleHADRCommandPackage.eINSTANCE);
        LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
                        : LUWExportCommandPackage.eINSTANCE);
        LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
                        : LUWLoadCommandPackage.eINSTANCE);
        LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95")
                        : LUW95LoadCommandPackage.eINSTANCE);
        LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105")
                        : LUW105LoadCommandPackage.eINSTANCE);
        LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
                        : LUWManageStorageCommandPackage.eINSTANCE);
        // The pureScale, cluster and HADR-related packages are included even though reorg91 does
        // not reference them. Initializing the whole family from any single entry point leaves
        // every sibling built consistently, whichever package is loaded first.
        LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
                        : LUWGenericPureScaleCommandPackage.eINSTANCE);
        LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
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
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl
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
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
                                : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
        LUWCompressCommandPackageImpl theLUWCompressCommandPackage = (LUWCompressCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") instanceof LUWCompressCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress")
                        : LUWCompressCommandPackage.eINSTANCE);
        LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate")
                        : LUWRevalidateCommandPackage.eINSTANCE);
        // Last dependency resolved. From here on every package in the family is held in a local
        // variable, and the method switches from resolving packages to building their contents.
        LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore")
                        : LUWConvertColumnStoreCommandPackage.eINSTANCE);
        // First phase: every package creates its classifiers and features, with no names, types or
        // supertypes yet. Doing this for all packages before any initialization ensures that a
        // cross-package reference made later always finds its target object already in place.
        theLUW91ReorgCommandPackage.createPackageContents();
        // The create calls follow the same order in which the packages were resolved. Each impl's
        // own isCreated-style guard makes a repeat call harmless if a package was already created
        // through another path.
        theLUWBackupCommandPackage.createPackageContents();
        theLUW97FP3BackupCommandPackage.createPackageContents();
        theLUWAdminDatabasePartitionPackage.createPackageContents();
        theLUWConfigureLoggingCommandPackage.createPackageContents();
        theLUWGenericCommandPackage.createPackageContents();
        theLUWReorgCommandPackage.createPackageContents();
        theLUW97ReorgCommandPackage.createPackageContents();
        theLUW97FP1ReorgCommandPackage.createPackageContents();
        theLUW105ReorgCommandPackage.createPackageContents();
        theLUWRecoverCommandPackage.createPackageContents();
        theLUWRestoreCommandPackage.createPackageContents();
        theLUWSetTablespaceContainersCommandPackage.createPackageContents();
        theLUWRollForwardCommandPackage.createPackageContents();
        theLUWQuiesceCommandPackage.createPackageContents();
        theLUW95FP6QuiesceCommandPackage.createPackageContents();
        theLUW97FP2QuiesceCommandPackage.createPackageContents();
        theLUWUnquiesceCommandPackage.createPackageContents();
        // The rebind packages are created here alongside the reorg ones; nothing in reorg91
        // depends on their order relative to it, because only the create-before-initialize split
        // matters.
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
        theLUW95LoadCommandPackage.createPackageContents();
        theLUW105LoadCommandPackage.createPackageContents();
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
        theLUWCompressCommandPackage.createPackageContents();
        theLUWRevalidateCommandPackage.createPackageContents();
        // After this call every package in the family holds its bare classifiers, so the
        // initialize calls that follow can refer to classifiers owned by any sibling.
        theLUWConvertColumnStoreCommandPackage.createPackageContents();
        // Second phase: each package sets names, URIs, supertypes, attribute types and enum
        // literals. reorg91 goes first, and it can take the reorg package's index command as its
        // supertype only because that class was created in the previous phase.
        theLUW91ReorgCommandPackage.initializePackageContents();
        // The remaining packages are initialized in the same order as they were created. Their
        // guards make repeated calls no-ops, so no package gets duplicate literals or supertypes
        // added.
        theLUWBackupCommandPackage.initializePackageContents();
        theLUW97FP3BackupCommandPackage.initializePackageContents();
        theLUWAdminDatabasePartitionPackage.initializePackageContents();
        theLUWConfigureLoggingCommandPackage.initializePackageContents();
        theLUWGenericCommandPackage.initializePackageContents();
        theLUWReorgCommandPackage.initializePackageContents();
        theLUW97ReorgCommandPackage.initializePackageContents();
        theLUW97FP1ReorgCommandPackage.initializePackageContents();
        // Initialized like the others here; its contents were created in the first phase, so any
        // reference it makes to reorg91 classifiers finds them in place.
        theLUW105ReorgCommandPackage.initializePackageContents();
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
        theLUW105LoadCommandPackage.initializePackageContents();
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
        theLUWCompressCommandPackage.initializePackageContents();
        theLUWRevalidateCommandPackage.initializePackageContents();
        // Last initialization. At this point every package resolved above is complete, and only
        // reorg91 itself is frozen and registered below.
        theLUWConvertColumnStoreCommandPackage.initializePackageContents();
        // Freezing marks this package's metadata as fixed once it is complete. It comes after both
        // phases, because changing the contents afterwards would go against that state.
        theLUW91ReorgCommandPackage.freeze();
        // Publishes the finished package under its namespace URI, overwriting any descriptor or
        // earlier entry. Later init() calls return this object through the early-return lookup.
        EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91", theLUW91ReorgCommandPackage);
        // Returned as the interface type; callers use the getters and the factory rather than the
        // impl-specific phase methods.
        return theLUW91ReorgCommandPackage;
    }

    /**
     * Returns the field set by createPackageContents, or null if that phase has not run on this
     * instance.
     */
    public EClass getLUW91ReorgIndexCommand() {
        return luw91ReorgIndexCommandEClass;
    }

    /**
     * Accessor for the actionType attribute, found by position instead of being stored in a field.
     */
    public EAttribute getLUW91ReorgIndexCommand_ActionType() {
        // Index 0 is local to the features this class declares, and the create phase adds exactly
        // one attribute, so this is it. Adding another feature ahead of it would change what this
        // returns. Before the create phase the class field is null and this call throws
        // NullPointerException.
        return (EAttribute) luw91ReorgIndexCommandEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the enum assigned in the create phase; null beforehand, and with no literals until
     * the initialize phase has run.
     */
    public EEnum getLUW91ReorgIndexActionType() {
        return luw91ReorgIndexActionTypeEEnum;
    }

    /**
     * Typed access to the factory for creating reorg91 model objects.
     */
    public LUW91ReorgCommandFactory getLUW91ReorgCommandFactory() {
        // Returns the factory instance attached by the constructor, cast to the reorg91 factory
        // interface; the cast holds as long as no other factory is set on this package.
        return (LUW91ReorgCommandFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard for the create phase; init() and sibling packages may call
     * createPackageContents more than once on the same object.
     */
    private boolean isCreated = false;

    /**
     * Creates the bare classifiers and the one attribute, without names or types. It must run
     * before initializePackageContents, which reads the fields and the feature list this method
     * fills.
     */
    public void createPackageContents() {
        // A second call returns at once, so classifiers are never created twice and the fields
        // keep the objects other packages may already reference.
        if (isCreated)
            return;
        // Set before any object is created, so a nested call reached during creation also returns
        // early.
        isCreated = true;
        // The argument is a classifier ID. The EPackageImpl helper creates the EClass with that ID
        // and adds it to this package's classifier list, where it becomes the first entry.
        luw91ReorgIndexCommandEClass = createEClass(0);
        // The argument is a feature ID that counts across the whole class, which is why it is 5
        // while the list index read by the accessor is 0. The helper adds the attribute to this
        // class's own feature list.
        createEAttribute(luw91ReorgIndexCommandEClass, 5);
        // Classifier ID 1 comes after the EClass's 0, and creating it second also places it second
        // in the package's classifier list.
        luw91ReorgIndexActionTypeEEnum = createEEnum(1);
    }

    /**
     * Per-instance guard for the initialize phase, mirroring isCreated.
     */
    private boolean isInitialized = false;

    /**
     * Fills in the metadata for the objects made by createPackageContents: package identity, class
     * supertype and settings, attribute type and bounds, enum literals, and the owning resource.
     * It needs the create phase to have run first, on this package and on the reorg package.
     */
    public void initializePackageContents() {
        // A repeat call returns at once, so the supertype list and the enum literals are not
        // appended a second time.
        if (isInitialized)
            return;
        // Flag set up front, like isCreated, so any nested call during this phase also returns
        // early.
        isInitialized = true;
        // Sets the package name, the short identifier of the model within the family.
        setName("reorg91");
        // Sets the namespace prefix, used when instances are serialized as XML.
        setNsPrefix("LUW91Reorg");
        // Must match the URI passed to the constructor and used for registration, so that lookups
        // and serialized references point at the same package.
        setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91");
        // Gets the base reorg package from the registry rather than from the local variable in
        // init(), since this method has no access to it. If nothing is registered under that URI,
        // the next statement throws NullPointerException.
        LUWReorgCommandPackage theLUWReorgCommandPackage = (LUWReorgCommandPackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg");
        // Makes the reorg91 index command a subtype of the reorg package's index command, so it
        // inherits that class's features. This works only because the reorg package created that
        // class before this phase started.
        luw91ReorgIndexCommandEClass.getESuperTypes().add(theLUWReorgCommandPackage.getLUWReorgIndexCommand());
        // Binds the EClass to its generated Java interface and name. Not abstract, so the factory
        // may create instances; not an interface, so it stands for a concrete model type.
        initEClass(luw91ReorgIndexCommandEClass, LUW91ReorgIndexCommand.class, "LUW91ReorgIndexCommand", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Types actionType with the reorg91 enum, with bounds 0..1, so it is optional and
        // single-valued. It is not transient, so it is saved with the model, and it is changeable
        // but not unsettable. No default literal is given, so EMF uses the enum's default, which
        // is its first literal; an unset actionType therefore reads as NONE, because NONE is added
        // first below.
        initEAttribute(getLUW91ReorgIndexCommand_ActionType(), this.getLUW91ReorgIndexActionType(), "actionType", null,
                0, 1, LUW91ReorgIndexCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Binds the enum classifier to its generated Java enum type and gives it its model name.
        initEEnum(luw91ReorgIndexActionTypeEEnum, LUW91ReorgIndexActionType.class, "LUW91ReorgIndexActionType");
        // The literals are added in this order, which fixes their order in the enum's literal list
        // and makes NONE, the first one, the enum's default value.
        addEEnumLiteral(luw91ReorgIndexActionTypeEEnum, LUW91ReorgIndexActionType.NONE);
        // Added second, after NONE, so it sits second in the list.
        addEEnumLiteral(luw91ReorgIndexActionTypeEEnum, LUW91ReorgIndexActionType.CLEANUP_ONLY);
        // Added third, following CLEANUP_ONLY in the same order as the calls.
        addEEnumLiteral(luw91ReorgIndexActionTypeEEnum, LUW91ReorgIndexActionType.CLEANUP_ONLY_PAGES);
        // Fourth literal in the list.
        addEEnumLiteral(luw91ReorgIndexActionTypeEEnum, LUW91ReorgIndexActionType.CLEANUP_ONLY_ALL);
        // Fifth and last literal, bringing the enum to its five values.
        addEEnumLiteral(luw91ReorgIndexActionTypeEEnum, LUW91ReorgIndexActionType.CONVERT);
        // Creates a resource with the namespace URI and puts this package in it, so references to
        // its classifiers can be expressed as that URI plus a fragment when models are saved.
        createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91");
    }

}
