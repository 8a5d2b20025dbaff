/*
 * Builds and registers the EMF metadata for the setup HADR command model. That metadata is four
 * EClasses (the command, its attributes, client reroute options and copy objects) plus one
 * two-literal enum, each kept in a field of a single package object. The static init method is the
 * entry point: it obtains or constructs the package and makes every sibling admin-command package
 * it depends on available. It then runs createPackageContents on all of them before
 * initializePackageContents on any, so cross-package supertypes and types exist before anything is
 * wired to them. Afterwards it attaches a validator descriptor, freezes the package and stores it
 * in the global package registry. The feature getters read structural features by list position,
 * so they depend on the order in which createPackageContents adds them.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.util.LUWSetupHADRCommandValidator;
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
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EPackageImpl, so createEClass, createEAttribute, initEAttribute, addAnnotation and the
 * other builder calls used below come from the EMF base class and act on this package's own
 * classifier list. State lives in the classifier fields plus three flags: one static flag for init
 * and two instance flags for the two build phases.
 */
public class LUWSetupHADRCommandPackageImpl extends EPackageImpl
        implements LUWSetupHADRCommandPackage {
    /**
     * Metaclass of the command itself, assigned classifier id 0 by createPackageContents. Until
     * then it stays null, so getLUWSetupHADRCommand returns null and every getLUWSetupHADRCommand_
     * feature getter would throw a NullPointerException when it dereferences this field.
     */
    private EClass luwSetupHADRCommandEClass = null;

    /**
     * Metaclass of the command attributes, classifier id 1. Its supertype AdminCommandAttributes
     * is only attached in initializePackageContents, so between the two phases it has its own
     * eight features but no inherited ones.
     */
    private EClass luwSetupHADRCommandAttributesEClass = null;

    /**
     * Metaclass of the client reroute options, classifier id 2. No supertype is added to it, so
     * its feature ids and feature list positions coincide (0 to 4). A command holds at most one of
     * these through its clientRerouteOptions containment reference.
     */
    private EClass luwSetupHADRClientRerouteEClass = null;

    /**
     * Metaclass of a copy object, classifier id 3. A command can hold any number of these through
     * the many-valued copyObjects containment reference, and it is one of the two classes with its
     * own constraint annotation.
     */
    private EClass luwSetupHADRCopyObjectEClass = null;

    /**
     * Enum metaclass, classifier id 4, whose literals BIT32 and BIT64 are added near the end of
     * initializePackageContents. Until then it is an empty enum.
     */
    private EEnum luwSetupHADRInstanceBitSizeEEnum = null;

    /**
     * Private, so only init in this class constructs the package. The URI-taking EPackageImpl
     * constructor puts the new instance into the global package registry under that URI and stores
     * the factory, which is what getLUWSetupHADRCommandFactory later casts back. Because the
     * instance is registered at once, a nested init call during the dependency cascade can find it
     * through the registry.
     */
    private LUWSetupHADRCommandPackageImpl() {
        super(
                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR",
                LUWSetupHADRCommandFactory.eINSTANCE);
    }

    /**
     * Static and set as soon as the first init call starts, not when it finishes. Any later or
     * nested call therefore takes the early return and gets whatever the registry holds for the
     * URI, which during the first run is a package still being built.
     */
    private static boolean isInited = false;

    /**
     * Returns the single package instance, building it on the first call. A call made while the
     * first run is still creating or initializing contents gets the same object in a partially
     * built state. A call after the first run completes gets the frozen package from the registry.
     */
    public static LUWSetupHADRCommandPackage init() {
        // The early return uses getEPackage, which resolves a registry descriptor into a package,
        // and casts the result to this package's interface. The URI string must match the one the
        // constructor and the final put use, or this lookup finds nothing.
        if (isInited)
            return (LUWSetupHADRCommandPackage) EPackage.Registry.INSTANCE
                    .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR");
        // Reads the raw registry entry with get, not getEPackage, and reuses it only if it is
        // already an instance of this implementation class. A descriptor or any other object
        // stored under the URI is ignored; a fresh instance is constructed instead, and that new
        // instance registers itself under the same URI.
        LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl
                        ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR")
                        : new LUWSetupHADRCommandPackageImpl());
        // Raised before any dependency is touched. The sibling packages resolved below may call
        // back into this init while they are set up, and this flag turns such calls into the early
        // return instead of a second construction.
        isInited = true;
        // Touching eINSTANCE on these two packages and calling eClass makes sure their static
        // instances are set up before this package needs them. initializePackageContents later
        // fetches the admin-commands package from the registry by URI and takes a supertype from
        // it.
        AdminCommandsPackage.eINSTANCE.eClass();
        DB2ModelPackage.eINSTANCE.eClass();
        // Every sibling package in this group is resolved the same way. If the registry entry is
        // already the concrete implementation, that entry is used; otherwise the package
        // interface's eINSTANCE constant is used. Either result is cast to the Impl class, because
        // createPackageContents and initializePackageContents are invoked on the implementation
        // type further down.
        LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl
                        ? EPackage.Registry.INSTANCE
                                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
                        : LUWBackupCommandPackage.eINSTANCE);
        LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
                                : LUW97FP3BackupCommandPackage.eINSTANCE);
        LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
                                : LUWAdminDatabasePartitionPackage.eINSTANCE);
        LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
                                : LUWConfigureLoggingCommandPackage.eINSTANCE);
        // The generic package is the one this package draws on most. initializePackageContents
        // takes the command supertype, the synchronization-mode, logging-type and database-role
        // enums, and the load copy options class from it. That is why all of the group's packages,
        // including this one, are created before any of them is initialized.
        LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
                                : LUWGenericCommandPackage.eINSTANCE);
        LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
                                : LUWReorgCommandPackage.eINSTANCE);
        LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
                                : LUW91ReorgCommandPackage.eINSTANCE);
        LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
                                : LUW97ReorgCommandPackage.eINSTANCE);
        LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
                                : LUW97FP1ReorgCommandPackage.eINSTANCE);
        LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
                                : LUWRecoverCommandPackage.eINSTANCE);
        LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore")
                                : LUWRestoreCommandPackage.eINSTANCE);
        LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers")
                                : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
        LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward")
                                : LUWRollForwardCommandPackage.eINSTANCE);
        LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce")
                                : LUWQuiesceCommandPackage.eINSTANCE);
        LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6")
                                : LUW95FP6QuiesceCommandPackage.eINSTANCE);
        LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2")
                                : LUW97FP2QuiesceCommandPackage.eINSTANCE);
        LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce")
                                : LUWUnquiesceCommandPackage.eINSTANCE);
        LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind")
                                : LUWRebindCommandPackage.eINSTANCE);
        LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91")
                                : LUW91RebindCommandPackage.eINSTANCE);
        LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97")
                                : LUW97RebindCommandPackage.eINSTANCE);
        LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats")
                                : LUWRunstatsCommandPackage.eINSTANCE);
        LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance")
                                : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
        LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95")
                                : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
        LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure")
                                : LUWConfigureCommandPackage.eINSTANCE);
        LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98")
                                : LUW98ConfigureCommandPackage.eINSTANCE);
        LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
                                : LUWNewDatabaseCommandPackage.eINSTANCE);
        LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
                                : LUWImportCommandPackage.eINSTANCE);
        LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95")
                                : LUW95ImportCommandPackage.eINSTANCE);
        LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101")
                                : LUW101ImportCommandPackage.eINSTANCE);
        LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance")
                                : LUWStopInstanceCommandPackage.eINSTANCE);
        LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance")
                                : LUWStartInstanceCommandPackage.eINSTANCE);
        LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2")
                                : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
        LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
                                : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
        LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
                                : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
        // The two other setup HADR packages, under the setupHADR95 and setupHADR97 URIs, are
        // resolved here like the rest. Their URIs differ from this package's, so the early-return
        // lookup at the top never confuses them with this package.
        LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95")
                                : LUW95SetupHADRCommandPackage.eINSTANCE);
        LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97")
                                : LUW97SetupHADRCommandPackage.eINSTANCE);
        LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
                                : LUWManageHADRCommandPackage.eINSTANCE);
        LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
                                : LUWExportCommandPackage.eINSTANCE);
        LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
                                : LUWLoadCommandPackage.eINSTANCE);
        LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95")
                                : LUW95LoadCommandPackage.eINSTANCE);
        LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
                                : LUWManageStorageCommandPackage.eINSTANCE);
        LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
                                : LUWGenericPureScaleCommandPackage.eINSTANCE);
        LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
                                : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
        LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity")
                                : LUWSetTableIntegrityCommandPackage.eINSTANCE);
        LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase")
                                : LUWStartDatabaseCommandPackage.eINSTANCE);
        LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase")
                                : LUWStopDatabaseCommandPackage.eINSTANCE);
        LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase")
                                : LUWRestartDatabaseCommandPackage.eINSTANCE);
        LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
                                : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
        LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus")
                                : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
        LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
                                : LUWDropDatabaseCommandPackage.eINSTANCE);
        LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl
                                ? EPackage.Registry.INSTANCE
                                        .getEPackage(
                                                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
                                : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
        // Phase one: every package in the group allocates its classifiers and features before any
        // package is initialized. When initializePackageContents below asks the generic package
        // for its command class or enums, those objects already exist. This class's own isCreated
        // guard turns a repeated call into a no-op. The calls follow the same order as the lookups
        // above.
        theLUWSetupHADRCommandPackage.createPackageContents();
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
        // A method call split across two lines, the same phase-one call as its neighbours.
        theLUWConfigureAutomaticMaintenanceCommandPackage
                .createPackageContents();
        theLUW95ConfigureAutomaticMaintenanceCommandPackage
                .createPackageContents();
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
        theLUW95SetupHADRCommandPackage.createPackageContents();
        theLUW97SetupHADRCommandPackage.createPackageContents();
        theLUWManageHADRCommandPackage.createPackageContents();
        theLUWExportCommandPackage.createPackageContents();
        theLUWLoadCommandPackage.createPackageContents();
        theLUW95LoadCommandPackage.createPackageContents();
        theLUWManageStorageCommandPackage.createPackageContents();
        theLUWGenericPureScaleCommandPackage.createPackageContents();
        theLUWManagePureScaleHostMaintenanceModeCommandPackage
                .createPackageContents();
        theLUWSetTableIntegrityCommandPackage.createPackageContents();
        theLUWStartDatabaseCommandPackage.createPackageContents();
        theLUWStopDatabaseCommandPackage.createPackageContents();
        theLUWRestartDatabaseCommandPackage.createPackageContents();
        theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
        theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
        theLUWDropDatabaseCommandPackage.createPackageContents();
        theLUWManageDB2PureClusterConfigurationCommandPackage
                .createPackageContents();
        // Phase two: names, supertypes, types, bounds, defaults and annotations are filled in.
        // This package goes first, yet its initializePackageContents only reads classifiers that
        // phase one has already created in the generic package, plus the admin-commands package
        // set up at the start of init.
        theLUWSetupHADRCommandPackage.initializePackageContents();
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
        // Same phase-two call as its neighbours; the line break is only formatting.
        theLUWConfigureAutomaticMaintenanceCommandPackage
                .initializePackageContents();
        theLUW95ConfigureAutomaticMaintenanceCommandPackage
                .initializePackageContents();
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
        theLUW95SetupHADRCommandPackage.initializePackageContents();
        theLUW97SetupHADRCommandPackage.initializePackageContents();
        theLUWManageHADRCommandPackage.initializePackageContents();
        theLUWExportCommandPackage.initializePackageContents();
        theLUWLoadCommandPackage.initializePackageContents();
        theLUW95LoadCommandPackage.initializePackageContents();
        theLUWManageStorageCommandPackage.initializePackageContents();
        theLUWGenericPureScaleCommandPackage.initializePackageContents();
        theLUWManagePureScaleHostMaintenanceModeCommandPackage
                .initializePackageContents();
        theLUWSetTableIntegrityCommandPackage.initializePackageContents();
        theLUWStartDatabaseCommandPackage.initializePackageContents();
        theLUWStopDatabaseCommandPackage.initializePackageContents();
        theLUWRestartDatabaseCommandPackage.initializePackageContents();
        theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
        theLUWVerifyDB2PureClusterStatusCommandPackage
                .initializePackageContents();
        theLUWDropDatabaseCommandPackage.initializePackageContents();
        theLUWManageDB2PureClusterConfigurationCommandPackage
                .initializePackageContents();
        // Registers a descriptor rather than the validator object itself.
        // LUWSetupHADRCommandValidator's INSTANCE is only fetched when EMF validation first asks
        // the validator registry for this package's validator. The key is the package instance, so
        // the descriptor applies to objects whose metaclasses belong to this package.
        EValidator.Registry.INSTANCE.put(theLUWSetupHADRCommandPackage,
                new EValidator.Descriptor() {
                    // Returns the same shared validator instance on every call instead of building
                    // a new one.
                    public EValidator getEValidator() {
                        return LUWSetupHADRCommandValidator.INSTANCE;
                    }
                });
        // Freezing comes after both build phases and the validator registration. EMF treats a
        // frozen package's metadata as complete, so any classifier, feature or annotation change
        // must be made before this line.
        theLUWSetupHADRCommandPackage.freeze();
        // This explicit put replaces whatever the registry holds under the URI, including a
        // descriptor that the lookup at the top skipped, with the finished instance. The same URI
        // literal appears in the constructor, both registry lookups, setNsURI and createResource,
        // and all of them must stay equal.
        EPackage.Registry.INSTANCE.put(
                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR",
                theLUWSetupHADRCommandPackage);
        return theLUWSetupHADRCommandPackage;
    }

    /**
     * Returns the field as is, so the result is null before createPackageContents has run.
     */
    public EClass getLUWSetupHADRCommand() {
        return luwSetupHADRCommandEClass;
    }

    /**
     * Command feature getters index the class's local feature list, which starts at 0, while
     * createPackageContents passed feature ids starting at 4. List position therefore equals id
     * minus 4. Position 0 here is the attribute created with id 4 and named primaryDatabaseName in
     * phase two.
     */
    public EAttribute getLUWSetupHADRCommand_PrimaryDatabaseName() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, created with id 5 (5 - 4 = 1), an EString named primaryHostName.
     */
    public EAttribute getLUWSetupHADRCommand_PrimaryHostName() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, created with id 6, an EString named primaryInstanceName.
     */
    public EAttribute getLUWSetupHADRCommand_PrimaryInstanceName() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 9, created with id 13. The getters are not declared in list order: this attribute
     * sits after SynchronizationMode at 7 and TimeOut at 8 in the feature list, even though its
     * getter appears above theirs.
     */
    public EAttribute getLUWSetupHADRCommand_LogIndexBuild() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(9);
    }

    /**
     * Position 10, created with id 14. This is the last attribute before the first reference,
     * which has id 15 and position 11.
     */
    public EAttribute getLUWSetupHADRCommand_IndexRec() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(10);
    }

    /**
     * Position 7, created with id 11. Its type is an enum taken from the generic command package,
     * not an Ecore data type.
     */
    public EAttribute getLUWSetupHADRCommand_SynchronizationMode() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(7);
    }

    /**
     * Position 8, created with id 12, an ELong whose default literal is 120.
     */
    public EAttribute getLUWSetupHADRCommand_TimeOut() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(8);
    }

    /**
     * Position 12, created with id 16. It is the attribute made right after the reference with id
     * 15, which is why the attribute positions jump from 10 to 12 around ClientRerouteOptions at
     * 11.
     */
    public EAttribute getLUWSetupHADRCommand_StartHADR() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(12);
    }

    /**
     * Position 13, created with id 17, an EBoolean that defaults to false.
     */
    public EAttribute getLUWSetupHADRCommand_PeerWaitLimit() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(13);
    }

    /**
     * Position 14, created with id 18, an ELong with no default literal.
     */
    public EAttribute getLUWSetupHADRCommand_PeerWaitLimitValue() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(14);
    }

    /**
     * Position 15, created with id 19 through createEReference. The cast to EReference holds only
     * while that create call stays a reference; if the order changed so that an attribute landed
     * at position 15, this cast would throw a ClassCastException.
     */
    public EReference getLUWSetupHADRCommand_CopyOptions() {
        return (EReference) luwSetupHADRCommandEClass.getEStructuralFeatures()
                .get(15);
    }

    /**
     * Position 16, created with id 20. It is the second of two adjacent references and the only
     * many-valued feature of the command class.
     */
    public EReference getLUWSetupHADRCommand_CopyObjects() {
        return (EReference) luwSetupHADRCommandEClass.getEStructuralFeatures()
                .get(16);
    }

    /**
     * Position 17, created with id 21, an EBoolean that defaults to true.
     */
    public EAttribute getLUWSetupHADRCommand_OverwriteCopyObject() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(17);
    }

    /**
     * Position 18, created with id 22, the last feature the command class declares itself. Its
     * local list holds 19 features, at positions 0 to 18.
     */
    public EAttribute getLUWSetupHADRCommand_CreateNewStandbyDatabase() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(18);
    }

    /**
     * Position 3, created with id 7. Its default literal is a single space, unlike the host and
     * instance names around it.
     */
    public EAttribute getLUWSetupHADRCommand_PrimaryHADRService() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, created with id 8 (8 - 4 = 4).
     */
    public EAttribute getLUWSetupHADRCommand_StandbyHostName() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(4);
    }

    /**
     * Position 5, created with id 9.
     */
    public EAttribute getLUWSetupHADRCommand_StandbyInstanceName() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, created with id 10, and it shares the single-space default of
     * primaryHADRService.
     */
    public EAttribute getLUWSetupHADRCommand_StandbyHADRService() {
        return (EAttribute) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(6);
    }

    /**
     * Position 11, created with id 15. It is the only reference among positions 0 to 14, so its
     * getter casts to EReference while its neighbours cast to EAttribute.
     */
    public EReference getLUWSetupHADRCommand_ClientRerouteOptions() {
        return (EReference) luwSetupHADRCommandEClass
                .getEStructuralFeatures().get(11);
    }

    /**
     * Null before createPackageContents; the AdminCommandAttributes supertype is attached only in
     * phase two.
     */
    public EClass getLUWSetupHADRCommandAttributes() {
        return luwSetupHADRCommandAttributesEClass;
    }

    /**
     * The attributes class also starts its feature ids at 4, with ids 4 to 11 mapping to positions
     * 0 to 7. Position 0 here is id 4, typed by the generic package's logging-type enum.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_DatabaseLoggingType() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, created with id 5, an EBoolean with no default literal.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_InfiniteLogging() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, created with id 6, typed by the generic package's database-role enum.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_DatabaseRole() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, created with id 7. It is typed EJavaObject, so any Java object can be stored in
     * it.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_PrimaryConnectionProfile() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, created with id 8. It is also typed EJavaObject, mirroring the primary profile.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_StandbyConnectionProfile() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(4);
    }

    /**
     * Position 5, created with id 9. It defaults to false, while the command's logIndexBuild
     * defaults to true.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, created with id 10, and it likewise defaults to false.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_CurrentIndexRec() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(6);
    }

    /**
     * Position 7, created with id 11, the last attribute. It is typed by this package's own
     * bit-size enum.
     */
    public EAttribute getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize() {
        return (EAttribute) luwSetupHADRCommandAttributesEClass
                .getEStructuralFeatures().get(7);
    }

    /**
     * Returns the reroute metaclass field; this is also the target type of the command's
     * clientRerouteOptions reference.
     */
    public EClass getLUWSetupHADRClientReroute() {
        return luwSetupHADRClientRerouteEClass;
    }

    /**
     * The reroute class has no supertype, so ids 0 to 4 equal list positions. Position 0 is an
     * EBoolean that defaults to true.
     */
    public EAttribute getLUWSetupHADRClientReroute_ClientReroute() {
        return (EAttribute) luwSetupHADRClientRerouteEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, id 1, an EString whose default is a single space.
     */
    public EAttribute getLUWSetupHADRClientReroute_AlternatePrimaryHostName() {
        return (EAttribute) luwSetupHADRClientRerouteEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, id 2, an EInt whose default literal is -1.
     */
    public EAttribute getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber() {
        return (EAttribute) luwSetupHADRClientRerouteEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, id 3, with the same single-space default as the alternate primary host name.
     */
    public EAttribute getLUWSetupHADRClientReroute_AlternateStandbyHostName() {
        return (EAttribute) luwSetupHADRClientRerouteEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, id 4, with the same -1 default as the alternate primary port.
     */
    public EAttribute getLUWSetupHADRClientReroute_AlternateStandbyPortNumber() {
        return (EAttribute) luwSetupHADRClientRerouteEClass
                .getEStructuralFeatures().get(4);
    }

    /**
     * Returns the copy object metaclass field, which is the element type of the command's
     * copyObjects list.
     */
    public EClass getLUWSetupHADRCopyObject() {
        return luwSetupHADRCopyObjectEClass;
    }

    /**
     * Copy objects also have no supertype, so ids 0 to 4 equal positions. Position 0 is an EString
     * with no default.
     */
    public EAttribute getLUWSetupHADRCopyObject_PrimaryFileName() {
        return (EAttribute) luwSetupHADRCopyObjectEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, id 1, an EBoolean that defaults to true.
     */
    public EAttribute getLUWSetupHADRCopyObject_ValidPrimaryFile() {
        return (EAttribute) luwSetupHADRCopyObjectEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, id 2, an EString with no default.
     */
    public EAttribute getLUWSetupHADRCopyObject_StandbyDirectoryLocation() {
        return (EAttribute) luwSetupHADRCopyObjectEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, id 3, an EBoolean that defaults to true.
     */
    public EAttribute getLUWSetupHADRCopyObject_ValidStandbyDirectoryLocation() {
        return (EAttribute) luwSetupHADRCopyObjectEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, id 4, an EString with no default.
     */
    public EAttribute getLUWSetupHADRCopyObject_FunctionName() {
        return (EAttribute) luwSetupHADRCopyObjectEClass
                .getEStructuralFeatures().get(4);
    }

    /**
     * Enum metaclass; it has no literals until the addEEnumLiteral calls in phase two run.
     */
    public EEnum getLUWSetupHADRInstanceBitSize() {
        return luwSetupHADRInstanceBitSizeEEnum;
    }

    /**
     * Casts the factory currently set on the package. The constructor supplied
     * LUWSetupHADRCommandFactory.eINSTANCE, so the cast holds as long as nothing replaces it with
     * a factory of another type.
     */
    public LUWSetupHADRCommandFactory getLUWSetupHADRCommandFactory() {
        return (LUWSetupHADRCommandFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard, unlike the static isInited, so it protects this object against being
     * populated twice.
     */
    private boolean isCreated = false;

    /**
     * Phase one of package setup: allocates the classifiers and their features with numeric ids
     * but without names, types or defaults, which initializePackageContents supplies. Since the
     * getters above index features by position, the order of the create calls within a class
     * decides which getter returns which feature.
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        // Set before any create call, so a repeated call returns at once instead of appending a
        // second set of features.
        isCreated = true;
        // Classifier ids 0 to 4, passed to createEClass and createEEnum, follow the order in which
        // the classifiers are added to the package.
        this.luwSetupHADRCommandEClass = createEClass(0);
        // Feature ids for this class start at 4 and the getters subtract 4. For example, id 4
        // becomes position 0 (primaryDatabaseName) and id 22 becomes position 18
        // (createNewStandbyDatabase).
        createEAttribute(this.luwSetupHADRCommandEClass, 4);
        createEAttribute(this.luwSetupHADRCommandEClass, 5);
        createEAttribute(this.luwSetupHADRCommandEClass, 6);
        createEAttribute(this.luwSetupHADRCommandEClass, 7);
        createEAttribute(this.luwSetupHADRCommandEClass, 8);
        createEAttribute(this.luwSetupHADRCommandEClass, 9);
        createEAttribute(this.luwSetupHADRCommandEClass, 10);
        createEAttribute(this.luwSetupHADRCommandEClass, 11);
        createEAttribute(this.luwSetupHADRCommandEClass, 12);
        createEAttribute(this.luwSetupHADRCommandEClass, 13);
        createEAttribute(this.luwSetupHADRCommandEClass, 14);
        // Id 15 is a reference (clientRerouteOptions, position 11) placed between attributes.
        // Swapping this line with an attribute creation would break the EReference and EAttribute
        // casts in the getters.
        createEReference(this.luwSetupHADRCommandEClass, 15);
        createEAttribute(this.luwSetupHADRCommandEClass, 16);
        createEAttribute(this.luwSetupHADRCommandEClass, 17);
        createEAttribute(this.luwSetupHADRCommandEClass, 18);
        // Ids 19 and 20 are the two references copyOptions and copyObjects, at positions 15 and
        // 16. Both are containments once initializePackageContents sets their flags.
        createEReference(this.luwSetupHADRCommandEClass, 19);
        createEReference(this.luwSetupHADRCommandEClass, 20);
        createEAttribute(this.luwSetupHADRCommandEClass, 21);
        createEAttribute(this.luwSetupHADRCommandEClass, 22);
        // Classifier 1, whose eight attributes take ids 4 to 11 and land at positions 0 to 7.
        this.luwSetupHADRCommandAttributesEClass = createEClass(1);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 4);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 5);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 6);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 7);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 8);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 9);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 10);
        createEAttribute(this.luwSetupHADRCommandAttributesEClass, 11);
        // Classifier 2, whose ids start at 0 because no offset is used for this class.
        this.luwSetupHADRClientRerouteEClass = createEClass(2);
        createEAttribute(this.luwSetupHADRClientRerouteEClass, 0);
        createEAttribute(this.luwSetupHADRClientRerouteEClass, 1);
        createEAttribute(this.luwSetupHADRClientRerouteEClass, 2);
        createEAttribute(this.luwSetupHADRClientRerouteEClass, 3);
        createEAttribute(this.luwSetupHADRClientRerouteEClass, 4);
        // Classifier 3, again with ids 0 to 4 and positions 0 to 4.
        this.luwSetupHADRCopyObjectEClass = createEClass(3);
        createEAttribute(this.luwSetupHADRCopyObjectEClass, 0);
        createEAttribute(this.luwSetupHADRCopyObjectEClass, 1);
        createEAttribute(this.luwSetupHADRCopyObjectEClass, 2);
        createEAttribute(this.luwSetupHADRCopyObjectEClass, 3);
        createEAttribute(this.luwSetupHADRCopyObjectEClass, 4);
        // Classifier 4 is the enum; it gets its name and literals only in phase two.
        this.luwSetupHADRInstanceBitSizeEEnum = createEEnum(4);
    }

    /**
     * Per-instance guard for phase two, separate from isCreated so that the two phases can run at
     * different points in init.
     */
    private boolean isInitialized = false;

    /**
     * Phase two: names the package, links supertypes, and gives every feature its name, type,
     * default literal, bounds and flags. It needs createPackageContents to have run on this
     * package and on the generic package, and it needs the generic and admin-commands packages to
     * be present in the global registry.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        // Set first, so a nested or repeated call returns without adding supertypes or literals a
        // second time.
        isInitialized = true;
        // The nsURI set here must equal the constructor's URI, because init and other packages
        // look this package up by it.
        setName("setuphadr");
        setNsPrefix("LUWsetupHADR");
        setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR");
        // Both packages are fetched from the registry by URI and cast. If either is not
        // registered, the lookup yields null and the supertype calls just below throw a
        // NullPointerException.
        LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
        AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
                .getEPackage(
                        "http:///com/ibm/datatools/adm/command/models/admincommands");
        // Adding LUWGenericCommand as supertype gives the command class the features it inherits.
        // Because supertypes are attached only here, inherited features are not visible between
        // the two phases.
        this.luwSetupHADRCommandEClass.getESuperTypes()
                .add(theLUWGenericCommandPackage.getLUWGenericCommand());
        // Gives the attributes class the admin-commands package's attributes class as supertype;
        // the reroute and copy object classes get none.
        this.luwSetupHADRCommandAttributesEClass.getESuperTypes()
                .add(theAdminCommandsPackage.getAdminCommandAttributes());
        // The two false flags after the name make the class concrete and not an interface, so the
        // factory can create instances of it.
        initEClass(
                this.luwSetupHADRCommandEClass,
                LUWSetupHADRCommand.class,
                "LUWSetupHADRCommand",
                false,
                false,
                true);
        // After the owning Java class, initEAttribute takes transient, volatile, changeable,
        // unsettable, ID, unique, derived and ordered flags. Every attribute in this method passes
        // false, false, true, false, false, true, false, true, so each one is a stored,
        // changeable, non-unsettable, non-ID attribute with bounds 0 to 1. A null default literal
        // means no default string is set.
        initEAttribute(
                getLUWSetupHADRCommand_PrimaryDatabaseName(),
                ecorePackage.getEString(),
                "primaryDatabaseName",
                null,
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Default literal is an empty string, whereas the HADR service attributes below default to
        // a single space.
        initEAttribute(
                getLUWSetupHADRCommand_PrimaryHostName(),
                ecorePackage.getEString(),
                "primaryHostName",
                "",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCommand_PrimaryInstanceName(),
                ecorePackage.getEString(),
                "primaryInstanceName",
                "",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Default literal is a single space.
        initEAttribute(
                getLUWSetupHADRCommand_PrimaryHADRService(),
                ecorePackage.getEString(),
                "primaryHADRService",
                " ",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCommand_StandbyHostName(),
                ecorePackage.getEString(),
                "standbyHostName",
                "",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCommand_StandbyInstanceName(),
                ecorePackage.getEString(),
                "standbyInstanceName",
                "",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Same single-space default as primaryHADRService, and same type, bounds and flags.
        initEAttribute(
                getLUWSetupHADRCommand_StandbyHADRService(),
                ecorePackage.getEString(),
                "standbyHADRService",
                " ",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Typed by an enum from the generic package that is resolved at this point. The default is
        // given as the literal string 0, which EMF converts through that enum type when the
        // default value is first requested.
        initEAttribute(
                getLUWSetupHADRCommand_SynchronizationMode(),
                theLUWGenericCommandPackage.getLUWHADRSynchronizationMode(),
                "synchronizationMode",
                "0",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The default literal 120 is converted by the ELong data type, so an unset timeOut reads
        // as 120.
        initEAttribute(
                getLUWSetupHADRCommand_TimeOut(),
                ecorePackage.getELong(),
                "timeOut",
                "120",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // logIndexBuild and indexRec both default to true, while the matching current values in
        // the attributes class default to false.
        initEAttribute(
                getLUWSetupHADRCommand_LogIndexBuild(),
                ecorePackage.getEBoolean(),
                "logIndexBuild",
                "true",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCommand_IndexRec(),
                ecorePackage.getEBoolean(),
                "indexRec",
                "true",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // After the owning class, initEReference takes transient, volatile, changeable,
        // containment, resolveProxies, unsettable, unique, derived and ordered flags. The values
        // false, false, true, true, false, false, true, false, true make this a changeable
        // containment that does not resolve proxies. The null third argument means the reference
        // has no opposite. Its bounds are 0 to 1.
        initEReference(
                getLUWSetupHADRCommand_ClientRerouteOptions(),
                getLUWSetupHADRClientReroute(),
                null,
                "clientRerouteOptions",
                null,
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                true,
                false,
                false,
                true,
                false,
                true);
        // startHADR defaults to true; like its neighbours it is not unsettable, so an explicit
        // true cannot be told apart from the default through eIsSet.
        initEAttribute(
                getLUWSetupHADRCommand_StartHADR(),
                ecorePackage.getEBoolean(),
                "startHADR",
                "true",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // peerWaitLimit defaults to false, the only command boolean with that default apart from
        // createNewStandbyDatabase, which has no literal.
        initEAttribute(
                getLUWSetupHADRCommand_PeerWaitLimit(),
                ecorePackage.getEBoolean(),
                "peerWaitLimit",
                "false",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // peerWaitLimitValue is an ELong with a null default literal.
        initEAttribute(
                getLUWSetupHADRCommand_PeerWaitLimitValue(),
                ecorePackage.getELong(),
                "peerWaitLimitValue",
                null,
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The copyOptions type comes from the generic package's load copy options class, so this
        // reference spans packages and depends on phase one having run there.
        initEReference(
                getLUWSetupHADRCommand_CopyOptions(),
                theLUWGenericCommandPackage.getLUWLoadCopyOptions(),
                null,
                "copyOptions",
                null,
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                true,
                false,
                false,
                true,
                false,
                true);
        // The upper bound -1 is EMF's unbounded multiplicity, so copyObjects is a list. As a
        // containment, each copy object has one owning command, and adding it to another command's
        // list moves it there.
        initEReference(
                getLUWSetupHADRCommand_CopyObjects(),
                getLUWSetupHADRCopyObject(),
                null,
                "copyObjects",
                null,
                0,
                -1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                true,
                false,
                false,
                true,
                false,
                true);
        // overwriteCopyObject defaults to true.
        initEAttribute(
                getLUWSetupHADRCommand_OverwriteCopyObject(),
                ecorePackage.getEBoolean(),
                "overwriteCopyObject",
                "true",
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // No default literal for this boolean, unlike the other command booleans, which all name
        // true or false.
        initEAttribute(
                getLUWSetupHADRCommand_CreateNewStandbyDatabase(),
                ecorePackage.getEBoolean(),
                "createNewStandbyDatabase",
                null,
                0,
                1,
                LUWSetupHADRCommand.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Concrete, non-interface class. Its features start at position 0 of its own list even
        // though their ids start at 4.
        initEClass(
                this.luwSetupHADRCommandAttributesEClass,
                LUWSetupHADRCommandAttributes.class,
                "LUWSetupHADRCommandAttributes",
                false,
                false,
                true);
        // The logging type uses the generic package's enum and has no default literal.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_DatabaseLoggingType(),
                theLUWGenericCommandPackage.getLUWDatabaseLoggingType(),
                "databaseLoggingType",
                null,
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // infiniteLogging has no default literal.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_InfiniteLogging(),
                ecorePackage.getEBoolean(),
                "infiniteLogging",
                null,
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The database role comes from the generic package's HADR role enum.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_DatabaseRole(),
                theLUWGenericCommandPackage.getLUWHADRDatabaseRole(),
                "databaseRole",
                null,
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The EJavaObject type takes any Java object and is stored as is. The two connection
        // profile attributes are the only untyped values in this package.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_PrimaryConnectionProfile(),
                ecorePackage.getEJavaObject(),
                "primaryConnectionProfile",
                null,
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCommandAttributes_StandbyConnectionProfile(),
                ecorePackage.getEJavaObject(),
                "standbyConnectionProfile",
                null,
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Defaults to false, the opposite of the command's logIndexBuild default.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild(),
                ecorePackage.getEBoolean(),
                "currentLogIndexBuild",
                "false",
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Defaults to false, the opposite of the command's indexRec default.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_CurrentIndexRec(),
                ecorePackage.getEBoolean(),
                "currentIndexRec",
                "false",
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Refers to this package's own enum. The enum object already exists from phase one,
        // although its literals are only added further down in this same method.
        initEAttribute(
                getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize(),
                getLUWSetupHADRInstanceBitSize(),
                "primaryInstanceBitSize",
                null,
                0,
                1,
                LUWSetupHADRCommandAttributes.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The reroute class has no supertype, so the only features it has are the five below.
        initEClass(
                this.luwSetupHADRClientRerouteEClass,
                LUWSetupHADRClientReroute.class,
                "LUWSetupHADRClientReroute",
                false,
                false,
                true);
        // clientReroute defaults to true.
        initEAttribute(
                getLUWSetupHADRClientReroute_ClientReroute(),
                ecorePackage.getEBoolean(),
                "clientReroute",
                "true",
                0,
                1,
                LUWSetupHADRClientReroute.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The alternate host names default to a single space, like the HADR services.
        initEAttribute(
                getLUWSetupHADRClientReroute_AlternatePrimaryHostName(),
                ecorePackage.getEString(),
                "alternatePrimaryHostName",
                " ",
                0,
                1,
                LUWSetupHADRClientReroute.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The port numbers are EInts whose default literal is -1.
        initEAttribute(
                getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber(),
                ecorePackage.getEInt(),
                "alternatePrimaryPortNumber",
                "-1",
                0,
                1,
                LUWSetupHADRClientReroute.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRClientReroute_AlternateStandbyHostName(),
                ecorePackage.getEString(),
                "alternateStandbyHostName",
                " ",
                0,
                1,
                LUWSetupHADRClientReroute.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Same -1 default as the alternate primary port.
        initEAttribute(
                getLUWSetupHADRClientReroute_AlternateStandbyPortNumber(),
                ecorePackage.getEInt(),
                "alternateStandbyPortNumber",
                "-1",
                0,
                1,
                LUWSetupHADRClientReroute.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // The copy object class is also concrete, with five features and no supertype.
        initEClass(
                this.luwSetupHADRCopyObjectEClass,
                LUWSetupHADRCopyObject.class,
                "LUWSetupHADRCopyObject",
                false,
                false,
                true);
        // The file name has no default literal.
        initEAttribute(
                getLUWSetupHADRCopyObject_PrimaryFileName(),
                ecorePackage.getEString(),
                "primaryFileName",
                null,
                0,
                1,
                LUWSetupHADRCopyObject.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Both validity flags of a copy object default to true.
        initEAttribute(
                getLUWSetupHADRCopyObject_ValidPrimaryFile(),
                ecorePackage.getEBoolean(),
                "validPrimaryFile",
                "true",
                0,
                1,
                LUWSetupHADRCopyObject.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCopyObject_StandbyDirectoryLocation(),
                ecorePackage.getEString(),
                "standbyDirectoryLocation",
                null,
                0,
                1,
                LUWSetupHADRCopyObject.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Same default true as validPrimaryFile.
        initEAttribute(
                getLUWSetupHADRCopyObject_ValidStandbyDirectoryLocation(),
                ecorePackage.getEBoolean(),
                "validStandbyDirectoryLocation",
                "true",
                0,
                1,
                LUWSetupHADRCopyObject.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        initEAttribute(
                getLUWSetupHADRCopyObject_FunctionName(),
                ecorePackage.getEString(),
                "functionName",
                null,
                0,
                1,
                LUWSetupHADRCopyObject.class,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true);
        // Binds the enum metaclass to its Java enum class and name; its literals follow.
        initEEnum(
                this.luwSetupHADRInstanceBitSizeEEnum,
                LUWSetupHADRInstanceBitSize.class,
                "LUWSetupHADRInstanceBitSize");
        // Literals are added in order, so BIT32 is the first entry in the enum's literal list and
        // BIT64 the second.
        addEEnumLiteral(
                this.luwSetupHADRInstanceBitSizeEEnum,
                LUWSetupHADRInstanceBitSize.BIT32);
        addEEnumLiteral(
                this.luwSetupHADRInstanceBitSizeEEnum,
                LUWSetupHADRInstanceBitSize.BIT64);
        // Wraps the package in a resource under the nsURI, so references into this package's
        // classifiers have a resource URI to be written against.
        createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR");
        // Annotations are added last, once every classifier they are attached to has been
        // initialized.
        createEcoreAnnotations();
    }

    /**
     * Each addAnnotation call attaches an EAnnotation with the Ecore source to one classifier. Its
     * details array alternates key and value, so every call here adds a single entry whose key is
     * constraints. The attributes class and the enum get no annotation.
     */
    protected void createEcoreAnnotations() {
        String source = "http://www.eclipse.org/emf/2002/Ecore";
        // EMF reads the constraints value as whitespace-separated names, so this string lists four
        // constraint names for the command class. The spaces at its start and end add no names.
        addAnnotation(
                this.luwSetupHADRCommandEClass,
                source,
                new String[] {
                        "constraints",
                        " primaryHADRServiceNotEmpty standbyHADRServiceNotEmpty isTimeOutValid isStandbyValid "
                });
        // The reroute class declares the single constraint isClientRerouteValid.
        addAnnotation(
                this.luwSetupHADRClientRerouteEClass,
                source,
                new String[] {
                        "constraints",
                        "isClientRerouteValid"
                });
        // The copy object class declares the single constraint isCopyObjectValid.
        addAnnotation(
                this.luwSetupHADRCopyObjectEClass,
                source,
                new String[] {
                        "constraints",
                        "isCopyObjectValid"
                });
    }
}
