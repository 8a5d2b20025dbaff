/*
 * Builds, wires and registers the Ecore metadata for the managehadr model. That model has six
 * classes: a manage command, its status attributes, a per-database attribute set, and base,
 * primary and standby database settings, plus enumerations for pair state and connection status.
 * The static init() gets or constructs the single package instance, creates the contents of every
 * related command package in one pass and initializes them in a second pass, then freezes this
 * package and registers it under its namespace URI. createPackageContents() allocates classes and
 * features by numeric ID, initializePackageContents() names and types them, and the getters read
 * them back by position, so all three must agree on feature order.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package object that callers reach through the LUWManageHADRCommandPackage interface. Extending
 * the Ecore base package gives it the createEClass, createEAttribute, initEClass and
 * initEAttribute helpers used below, along with EPackage registry behaviour. The constructor is
 * private and is called only from init(), so init() is the way to get an instance.
 */
public class LUWManageHADRCommandPackageImpl extends EPackageImpl
        implements LUWManageHADRCommandPackage {
    /**
     * Metaclass for the manage command itself. It stays null until createPackageContents() assigns
     * it as classifier 0, so getLUWManageHADRCommand() returns null if called before that step has
     * run.
     */
    private EClass luwManageHADRCommandEClass = null;

    /**
     * Metaclass (classifier 1) for the command's status attributes. It holds pair state,
     * synchronization mode, connection status and time, log gap, two references to database
     * attribute sets, and the hadrSetup flag.
     */
    private EClass luwManageHADRCommandAttributesEClass = null;

    /**
     * Metaclass (classifier 2) for the values held about one database of the pair. The attributes
     * class references it twice, once for the primary side and once for the standby side.
     */
    private EClass luwManageHADRCommandDatabaseAttributesEClass = null;

    /**
     * Metaclass (classifier 3) for the settings common to both sides. The primary and standby
     * metaclasses take it as their supertype in initializePackageContents(), so each inherits its
     * four attributes.
     */
    private EClass luwManageHADRDatabaseEClass = null;

    /**
     * Metaclass (classifier 4) for the primary side; it adds one force flag to the inherited
     * database settings.
     */
    private EClass luwManageHADRPrimaryDatabaseEClass = null;

    /**
     * Metaclass (classifier 5) for the standby side; it adds two takeover flags to the inherited
     * database settings.
     */
    private EClass luwManageHADRStandbyDatabaseEClass = null;

    /**
     * Enumeration metadata (classifier 6) that serves as the type of the pairState attribute.
     */
    private EEnum luwhadrPairStateEnumEEnum = null;

    /**
     * Enumeration metadata (classifier 7) that serves as the type of the connectionStatus
     * attribute.
     */
    private EEnum luwhadrConnectionStatusEnumEEnum = null;

    /**
     * Hands the namespace URI and the factory instance to the base class, so getEFactoryInstance()
     * later returns LUWManageHADRCommandFactory.eINSTANCE. The URI text must stay identical to the
     * copies in init() and initializePackageContents(), or the registry key and the package's own
     * nsURI would disagree.
     */
    private LUWManageHADRCommandPackageImpl() {
        super(
                "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr", //$NON-NLS-1$
                LUWManageHADRCommandFactory.eINSTANCE);
    }

    /**
     * Class-wide flag marking that init() has started. It is set before the sibling packages are
     * touched, not after the package is complete, and nothing resets it, so the build runs at most
     * once per loaded class.
     */
    private static boolean isInited = false;

    /**
     * Returns the single managehadr package, building it on the first call. The steps run in a
     * fixed order: reuse or construct the instance, touch the base packages, collect every sibling
     * command package, create contents for all of them, initialize contents for all of them, then
     * freeze this one and publish it in the global registry. The two full passes are split so that
     * initializePackageContents() here can look up classifiers such as the generic command class,
     * which exist only after the generic package's create step has run.
     */
    public static LUWManageHADRCommandPackage init() {
        // On any later call, including a nested call made while the build below is still running,
        // construction is skipped and whatever the global registry holds under this namespace URI
        // is returned.
        if (isInited)
            return (LUWManageHADRCommandPackage) EPackage.Registry.INSTANCE
                    .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr"); //$NON-NLS-1$

        // Reuses an object already stored under the URI when it is this implementation class.
        // Otherwise a fresh instance comes from the private constructor; this covers the case
        // where nothing is registered and the case where the entry is another kind of object, such
        // as a package descriptor. Both branches of the conditional yield this implementation
        // type, so the cast cannot fail.
        LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
                .get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : new LUWManageHADRCommandPackageImpl()); //$NON-NLS-1$

        // Setting the flag here, before any other package is touched, means that a package reached
        // below which calls back into init() takes the early-return branch instead of starting a
        // second build of this package.
        isInited = true;

        // Initialize simple dependencies
        AdminCommandsPackage.eINSTANCE.eClass();
        // Reading eINSTANCE on these two packages makes their own static set-up run before
        // anything here refers to them; the result of eClass() is discarded. AdminCommandsPackage
        // is the source of the AdminCommandAttributes supertype that initializePackageContents()
        // attaches to the attributes class.
        DB2ModelPackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE); //$NON-NLS-1$
        // Every sibling lookup follows one pattern. The registry entry for the sibling's URI is
        // used when it is already that implementation class; otherwise the interface's eINSTANCE
        // is used, and the cast to the implementation class follows. Each sibling is held in a
        // local because both passes below call it. A new command package added to this model
        // therefore needs an entry here and a call in each pass.
        LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE); //$NON-NLS-1$
        LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE); //$NON-NLS-1$
        // The generic package is the one that initializePackageContents() later reads for the
        // LUWGenericCommand supertype and for the synchronization-mode and database-role types.
        // Its classifiers must therefore exist, through the first pass below, before this
        // package's second pass runs.
        LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : LUWStartInstanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE); //$NON-NLS-1$
        // The registry key here is the exact string with "setupHADR" in mixed case. Keys are
        // compared as whole strings, so a package registered under another spelling would not
        // match, and the lookup would fall back to eINSTANCE.
        LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") : LUWSetupMultipleHADRCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") : LUWManageMultipleHADRCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : LUWSetTableIntegrityCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE); //$NON-NLS-1$
        LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE); //$NON-NLS-1$
        // Last of the sibling lookups; the two passes below call these same locals, with this
        // package going first in each pass.
        LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE); //$NON-NLS-1$

        // Create package meta-data objects
        theLUWManageHADRCommandPackage.createPackageContents();
        // This package's own create step refers to no other package. The second pass, which links
        // classifiers across packages, starts only after every package listed here has run its
        // create step.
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
        theLUWManageMultipleHADRCommandPackage.createPackageContents();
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
        theLUWVerifyDB2PureClusterStatusCommandPackage
                .createPackageContents();
        theLUWDropDatabaseCommandPackage.createPackageContents();
        theLUWManageDB2PureClusterConfigurationCommandPackage
                .createPackageContents();

        // Initialize created meta-data
        theLUWManageHADRCommandPackage.initializePackageContents();
        // Second pass: each package now sets names, supertypes and feature types, which for this
        // package include classifiers from the generic and admin-commands packages. This package's
        // version checks isInitialized and returns at once if it has already run.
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
        theLUWSetupHADRCommandPackage.initializePackageContents();
        theLUW95SetupHADRCommandPackage.initializePackageContents();
        theLUW97SetupHADRCommandPackage.initializePackageContents();
        theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
        theLUWManageMultipleHADRCommandPackage.initializePackageContents();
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

        // Mark meta-data to indicate it can't be changed
        theLUWManageHADRCommandPackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE
                .put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr", //$NON-NLS-1$
                        theLUWManageHADRCommandPackage);
        // The object returned is the one just stored in the registry under the namespace URI, so
        // later calls to init() return this same instance through the early branch.
        return theLUWManageHADRCommandPackage;
    }

    /**
     * Returns the command metaclass stored by createPackageContents(). This getter and the other
     * classifier getters return null until that method has run, which init() ensures before it
     * returns.
     */
    public EClass getLUWManageHADRCommand() {
        return luwManageHADRCommandEClass;
    }

    /**
     * Reads the first feature in the command class's own feature list, which
     * createPackageContents() created first, under feature ID 4. Position 0 and ID 4 differ
     * because getEStructuralFeatures() lists only the features declared on this class, while
     * feature IDs also count the ones inherited from its supertype.
     */
    public EReference getLUWManageHADRCommand_PrimaryDatabase() {
        return (EReference) luwManageHADRCommandEClass.getEStructuralFeatures()
                .get(0);
    }

    /**
     * Position 1 is the second reference created for the command class;
     * initializePackageContents() names it standbyDatabase. Swapping the two createEReference
     * calls would swap what this getter and the one above return.
     */
    public EReference getLUWManageHADRCommand_StandbyDatabase() {
        return (EReference) luwManageHADRCommandEClass.getEStructuralFeatures()
                .get(1);
    }

    /**
     * Returns classifier 1; its feature getters below all index the same own-feature list.
     */
    public EClass getLUWManageHADRCommandAttributes() {
        return luwManageHADRCommandAttributesEClass;
    }

    /**
     * This class's getters index its own list in creation order: 0 pairState, 1
     * synchronizationMode, 2 connectionStatus, 3 connectionChangedTime, 4 logGap, 5 and 6 the two
     * database-attribute references, 7 hadrSetup. Each list position p corresponds to feature ID p
     * + 4 in createPackageContents(); for example, get(5) yields the feature created with ID 9.
     */
    public EAttribute getLUWManageHADRCommandAttributes_PairState() {
        return (EAttribute) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, feature ID 5; its type comes from the generic package, not this one.
     */
    public EAttribute getLUWManageHADRCommandAttributes_SynchronizationMode() {
        return (EAttribute) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, feature ID 6; it is typed by this package's connection-status enumeration.
     */
    public EAttribute getLUWManageHADRCommandAttributes_ConnectionStatus() {
        return (EAttribute) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, feature ID 7; the value is held as a plain string.
     */
    public EAttribute getLUWManageHADRCommandAttributes_ConnectionChangedTime() {
        return (EAttribute) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, feature ID 8; also held as a string rather than a number.
     */
    public EAttribute getLUWManageHADRCommandAttributes_LogGap() {
        return (EAttribute) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(4);
    }

    /**
     * Position 5 holds a reference, not an attribute, so this getter casts to EReference. If a
     * change to creation order put an attribute at position 5, this cast would throw
     * ClassCastException when called.
     */
    public EReference getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes() {
        return (EReference) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, feature ID 10; the second reference, with the same target type as position 5.
     */
    public EReference getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes() {
        return (EReference) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(6);
    }

    /**
     * Position 7 is the last feature created for this class, with ID 11;
     * initializePackageContents() gives it a default literal of true.
     */
    public EAttribute getLUWManageHADRCommandAttributes_HadrSetup() {
        return (EAttribute) luwManageHADRCommandAttributesEClass
                .getEStructuralFeatures().get(7);
    }

    /**
     * Returns classifier 2. No supertype is ever attached to this class, so its feature IDs start
     * at 0 and equal the list positions that the getters below read.
     */
    public EClass getLUWManageHADRCommandDatabaseAttributes() {
        return luwManageHADRCommandDatabaseAttributesEClass;
    }

    /**
     * Position 0, ID 0: connectionProfile, typed as an arbitrary Java object.
     */
    public EAttribute getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile() {
        return (EAttribute) luwManageHADRCommandDatabaseAttributesEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, ID 1: hostName, a string.
     */
    public EAttribute getLUWManageHADRCommandDatabaseAttributes_HostName() {
        return (EAttribute) luwManageHADRCommandDatabaseAttributesEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, ID 2: role, typed by an enumeration from the generic package.
     */
    public EAttribute getLUWManageHADRCommandDatabaseAttributes_Role() {
        return (EAttribute) luwManageHADRCommandDatabaseAttributesEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, ID 3: logPosition, a string.
     */
    public EAttribute getLUWManageHADRCommandDatabaseAttributes_LogPosition() {
        return (EAttribute) luwManageHADRCommandDatabaseAttributesEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, ID 4, the last of this class's five attributes: logPage, also a string.
     */
    public EAttribute getLUWManageHADRCommandDatabaseAttributes_LogPage() {
        return (EAttribute) luwManageHADRCommandDatabaseAttributesEClass
                .getEStructuralFeatures().get(4);
    }

    /**
     * Returns classifier 3, the common supertype of the primary and standby classes. Its four
     * features take IDs 0 to 3, which is why both subclasses number their own features from 4.
     */
    public EClass getLUWManageHADRDatabase() {
        return luwManageHADRDatabaseEClass;
    }

    /**
     * Position 0 is instanceName. The getters that follow read positions 1, 2 and 3, in the same
     * order the features were created.
     */
    public EAttribute getLUWManageHADRDatabase_InstanceName() {
        return (EAttribute) luwManageHADRDatabaseEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, startHADR; it is a boolean with no default literal.
     */
    public EAttribute getLUWManageHADRDatabase_StartHADR() {
        return (EAttribute) luwManageHADRDatabaseEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, stopHADR; configured the same way as startHADR.
     */
    public EAttribute getLUWManageHADRDatabase_StopHADR() {
        return (EAttribute) luwManageHADRDatabaseEClass
                .getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, the manage flag, whose default literal is false.
     */
    public EAttribute getLUWManageHADRDatabase_Manage() {
        return (EAttribute) luwManageHADRDatabaseEClass
                .getEStructuralFeatures().get(3);
    }

    /**
     * Returns classifier 4, which declares one feature after the four it inherits from
     * LUWManageHADRDatabase.
     */
    public EClass getLUWManageHADRPrimaryDatabase() {
        return luwManageHADRPrimaryDatabaseEClass;
    }

    /**
     * Reads position 0 of the primary class's own list, which is feature ID 4 overall. IDs 0 to 3
     * belong to the inherited instanceName, startHADR, stopHADR and manage, and those do not
     * appear in this class's own list.
     */
    public EAttribute getLUWManageHADRPrimaryDatabase_StartHADRByForce() {
        return (EAttribute) luwManageHADRPrimaryDatabaseEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Returns classifier 5; like the primary class, it inherits the four common database features.
     */
    public EClass getLUWManageHADRStandbyDatabase() {
        return luwManageHADRStandbyDatabaseEClass;
    }

    /**
     * Position 0 of the standby class's own list is takeover, with ID 4; position 1, read by the
     * next getter, is takeoverByForce, with ID 5.
     */
    public EAttribute getLUWManageHADRStandbyDatabase_Takeover() {
        return (EAttribute) luwManageHADRStandbyDatabaseEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, feature ID 5; it is the second and last feature declared on the standby class.
     */
    public EAttribute getLUWManageHADRStandbyDatabase_TakeoverByForce() {
        return (EAttribute) luwManageHADRStandbyDatabaseEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Returns classifier 6, the pair-state enumeration; its literals are added only in
     * initializePackageContents().
     */
    public EEnum getLUWHADRPairStateEnum() {
        return luwhadrPairStateEnumEEnum;
    }

    /**
     * Returns classifier 7, the connection-status enumeration, which is filled in during the same
     * second pass.
     */
    public EEnum getLUWHADRConnectionStatusEnum() {
        return luwhadrConnectionStatusEnumEEnum;
    }

    /**
     * Casts the factory given to the constructor back to its specific interface, because
     * getEFactoryInstance() is declared with the general EFactory type.
     */
    public LUWManageHADRCommandFactory getLUWManageHADRCommandFactory() {
        return (LUWManageHADRCommandFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard so that the classifiers are built at most once. Without it, a second call
     * would append another set of classes and features to this package and overwrite the fields
     * with the new ones.
     */
    private boolean isCreated = false;

    /**
     * First pass of set-up: allocates every class, feature and enumeration with a numeric ID but
     * no name, type or supertype yet. Classifier IDs 0 to 7 are handed out in the same order the
     * classifiers are appended, so each ID equals the classifier's position in the package.
     * Features are appended to their owning class in call order, which fixes the positions that
     * the getters above read.
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        luwManageHADRCommandEClass = createEClass(0);
        // IDs 4 and 5 continue after the IDs taken by inherited features, numbered the same way as
        // the primary and standby classes below. These two references become primaryDatabase and
        // standbyDatabase in the second pass.
        createEReference(luwManageHADRCommandEClass, 4);
        createEReference(luwManageHADRCommandEClass, 5);

        // Classifier 1 gets eight features with IDs 4 to 11, again starting after the inherited
        // ones.
        luwManageHADRCommandAttributesEClass = createEClass(1);
        createEAttribute(luwManageHADRCommandAttributesEClass, 4);
        createEAttribute(luwManageHADRCommandAttributesEClass, 5);
        createEAttribute(luwManageHADRCommandAttributesEClass, 6);
        createEAttribute(luwManageHADRCommandAttributesEClass, 7);
        createEAttribute(luwManageHADRCommandAttributesEClass, 8);
        // The two createEReference calls, for IDs 9 and 10, come between attribute calls, so this
        // class's own list mixes attributes and references. That is why the getters cast positions
        // 5 and 6 to EReference and the others to EAttribute.
        createEReference(luwManageHADRCommandAttributesEClass, 9);
        createEReference(luwManageHADRCommandAttributesEClass, 10);
        createEAttribute(luwManageHADRCommandAttributesEClass, 11);

        // No supertype is added to this class later, so its IDs start at 0.
        luwManageHADRCommandDatabaseAttributesEClass = createEClass(2);
        createEAttribute(luwManageHADRCommandDatabaseAttributesEClass, 0);
        createEAttribute(luwManageHADRCommandDatabaseAttributesEClass, 1);
        createEAttribute(luwManageHADRCommandDatabaseAttributesEClass, 2);
        createEAttribute(luwManageHADRCommandDatabaseAttributesEClass, 3);
        createEAttribute(luwManageHADRCommandDatabaseAttributesEClass, 4);

        // IDs 0 to 3 here are the features that the primary and standby classes inherit, which is
        // why their own IDs below start at 4.
        luwManageHADRDatabaseEClass = createEClass(3);
        createEAttribute(luwManageHADRDatabaseEClass, 0);
        createEAttribute(luwManageHADRDatabaseEClass, 1);
        createEAttribute(luwManageHADRDatabaseEClass, 2);
        createEAttribute(luwManageHADRDatabaseEClass, 3);

        luwManageHADRPrimaryDatabaseEClass = createEClass(4);
        // One own feature, ID 4, placed after the four inherited from classifier 3.
        createEAttribute(luwManageHADRPrimaryDatabaseEClass, 4);

        luwManageHADRStandbyDatabaseEClass = createEClass(5);
        // Two own features, IDs 4 and 5, placed after the same four inherited ones.
        createEAttribute(luwManageHADRStandbyDatabaseEClass, 4);
        createEAttribute(luwManageHADRStandbyDatabaseEClass, 5);

        // Create enums
        luwhadrPairStateEnumEEnum = createEEnum(6);
        // The enumerations follow the classes as classifiers 6 and 7; they have no literals until
        // the second pass.
        luwhadrConnectionStatusEnumEEnum = createEEnum(7);
    }

    /**
     * Per-instance guard for the second pass. It is set before any work is done, so a second call
     * returns immediately and does not add supertypes or literals a second time.
     */
    private boolean isInitialized = false;

    /**
     * Second pass: names the package, attaches supertypes, binds each class to its Java interface,
     * gives each feature its name, type, default and multiplicity, fills both enumerations and
     * creates the resource. It expects createPackageContents() to have run already, because every
     * getter used here returns a field or list entry set there. If called first, those getters
     * return null or throw on the empty feature lists.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName("managehadr"); //$NON-NLS-1$
        // The prefix is the short namespace tag used when model instances are serialized. The URI
        // set next matches the registry key used by init().
        setNsPrefix("LUWManageHADR"); //$NON-NLS-1$
        // The namespace URI is also passed to createResource() at the end of this method.
        setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr"); //$NON-NLS-1$

        // Obtain other dependent packages
        LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic"); //$NON-NLS-1$
        // These lookups return whatever is registered under each URI and cast it. They rely on
        // init() having touched the admin-commands and generic packages beforehand, and on Ecore's
        // own package being registered by the library.
        AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands"); //$NON-NLS-1$
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.eclipse.org/emf/2002/Ecore"); //$NON-NLS-1$

        // Add supertypes to classes
        luwManageHADRCommandEClass.getESuperTypes().add(
                theLUWGenericCommandPackage.getLUWGenericCommand());
        // The command class extends LUWGenericCommand from the generic package, and the attributes
        // class extends AdminCommandAttributes, so in each class's full feature list the inherited
        // features come ahead of its own.
        luwManageHADRCommandAttributesEClass
                .getESuperTypes()
                .add(
                        theAdminCommandsPackage.getAdminCommandAttributes());
        // Primary and standby both take LUWManageHADRDatabase as their supertype, so each inherits
        // instanceName, startHADR, stopHADR and manage, in that order, ahead of its own flags.
        luwManageHADRPrimaryDatabaseEClass
                .getESuperTypes()
                .add(getLUWManageHADRDatabase());
        luwManageHADRStandbyDatabaseEClass
                .getESuperTypes()
                .add(getLUWManageHADRDatabase());

        // Initialize classes and features; add operations and parameters
        initEClass(luwManageHADRCommandEClass,
                LUWManageHADRCommand.class,
                "LUWManageHADRCommand", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // Containment reference with bounds 0 and 1: a command holds at most one primary database
        // object and owns it, so the object is saved inside the command and is removed along with
        // it. The null argument means no opposite reference is declared, and proxies are not
        // resolved for this reference.
        initEReference(getLUWManageHADRCommand_PrimaryDatabase(),
                getLUWManageHADRPrimaryDatabase(),
                null,
                "primaryDatabase", null, 0, 1, LUWManageHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // Same settings for the standby side, typed to the standby metaclass. A command can
        // therefore hold one primary, one standby, both or neither.
        initEReference(getLUWManageHADRCommand_StandbyDatabase(),
                getLUWManageHADRStandbyDatabase(),
                null,
                "standbyDatabase", null, 0, 1, LUWManageHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // Binds the metaclass to its Java interface and marks it as neither abstract nor an
        // interface, so the factory can create instances of it.
        initEClass(luwManageHADRCommandAttributesEClass,
                LUWManageHADRCommandAttributes.class,
                "LUWManageHADRCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // With no default literal given, the default comes from the enumeration type, and in Ecore
        // that is its first literal. UNKNOWN is added first below, so a new attributes object
        // reports pairState UNKNOWN until it is set. Because the feature is not unsettable, it has
        // no separate unset state apart from holding that default.
        initEAttribute(getLUWManageHADRCommandAttributes_PairState(),
                this.getLUWHADRPairStateEnum(),
                "pairState", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // The synchronization-mode type belongs to the generic package. This is one reason the
        // generic package must finish its create step before this method runs.
        initEAttribute(getLUWManageHADRCommandAttributes_SynchronizationMode(),
                theLUWGenericCommandPackage.getLUWHADRSynchronizationMode(),
                "synchronizationMode", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // Defaults the same way as pairState: the connection-status enumeration's first literal,
        // UNKNOWN, is the starting value.
        initEAttribute(getLUWManageHADRCommandAttributes_ConnectionStatus(),
                this.getLUWHADRConnectionStatusEnum(),
                "connectionStatus", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // Held as a plain string, like logGap below, so the model itself never parses it as a time
        // or a number.
        initEAttribute(getLUWManageHADRCommandAttributes_ConnectionChangedTime(),
                theEcorePackage.getEString(),
                "connectionChangedTime", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEAttribute(getLUWManageHADRCommandAttributes_LogGap(),
                theEcorePackage.getEString(),
                "logGap", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // Non-containment reference: the attributes object points at a database-attributes object
        // that it does not own, so removing the reference leaves the target in place. With
        // IS_RESOLVE_PROXIES set, a target stored in another resource is loaded when the reference
        // is first read.
        initEReference(getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes(),
                this.getLUWManageHADRCommandDatabaseAttributes(),
                null,
                "primaryDatabaseAttributes", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // Same settings as the primary-side reference. Both references share the
        // database-attributes type, so one class describes both ends of the pair, and which end an
        // object stands for depends on which reference holds it.
        initEReference(getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes(),
                this.getLUWManageHADRCommandDatabaseAttributes(),
                null,
                "standbyDatabaseAttributes", null, 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // The literal "true" is the default, so hadrSetup reads true on a new attributes object
        // until it is changed. The other boolean features in this package start false, either from
        // an explicit "false" literal or from having no literal at all. This feature takes its
        // boolean type from the base class's ecorePackage field, not from the theEcorePackage
        // lookup.
        initEAttribute(getLUWManageHADRCommandAttributes_HadrSetup(),
                ecorePackage.getEBoolean(),
                "hadrSetup", "true", 0, 1, LUWManageHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // A concrete class with no supertype, bound to its Java interface.
        initEClass(luwManageHADRCommandDatabaseAttributesEClass,
                LUWManageHADRCommandDatabaseAttributes.class,
                "LUWManageHADRCommandDatabaseAttributes", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // EJavaObject accepts any Java object, so the connection profile stored here is not
        // limited to a model type.
        initEAttribute(getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile(),
                ecorePackage.getEJavaObject(),
                "connectionProfile", null, 0, 1, LUWManageHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEAttribute(getLUWManageHADRCommandDatabaseAttributes_HostName(),
                ecorePackage.getEString(),
                "hostName", null, 0, 1, LUWManageHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // The role type also comes from the generic package, just as the synchronization mode
        // does.
        initEAttribute(getLUWManageHADRCommandDatabaseAttributes_Role(),
                theLUWGenericCommandPackage.getLUWHADRDatabaseRole(),
                "role", null, 0, 1, LUWManageHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // logPosition and logPage are both strings, so a caller that needs to compare them
        // numerically has to convert them first.
        initEAttribute(getLUWManageHADRCommandDatabaseAttributes_LogPosition(),
                theEcorePackage.getEString(),
                "logPosition", null, 0, 1, LUWManageHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEAttribute(getLUWManageHADRCommandDatabaseAttributes_LogPage(),
                theEcorePackage.getEString(),
                "logPage", null, 0, 1, LUWManageHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // Not abstract, so plain LUWManageHADRDatabase objects can be created as well as objects
        // of the primary and standby subclasses.
        initEClass(luwManageHADRDatabaseEClass,
                LUWManageHADRDatabase.class,
                "LUWManageHADRDatabase", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getLUWManageHADRDatabase_InstanceName(),
                theEcorePackage.getEString(),
                "instanceName", null, 0, 1, LUWManageHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // startHADR and stopHADR have no default literal, so as booleans they both start false.
        // Nothing in this model prevents both from being true at the same time.
        initEAttribute(getLUWManageHADRDatabase_StartHADR(),
                theEcorePackage.getEBoolean(),
                "startHADR", null, 0, 1, LUWManageHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEAttribute(getLUWManageHADRDatabase_StopHADR(),
                theEcorePackage.getEBoolean(),
                "stopHADR", null, 0, 1, LUWManageHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // manage has an explicit "false" default, which gives the same starting value as the two
        // flags above but states it in the model.
        initEAttribute(getLUWManageHADRDatabase_Manage(),
                theEcorePackage.getEBoolean(),
                "manage", "false", 0, 1, LUWManageHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // Binds the primary metaclass; its inherited features come from the supertype attached
        // earlier in this method.
        initEClass(luwManageHADRPrimaryDatabaseEClass,
                LUWManageHADRPrimaryDatabase.class,
                "LUWManageHADRPrimaryDatabase", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // Declared only on the primary class, so a standby object has no startHADRByForce feature.
        initEAttribute(getLUWManageHADRPrimaryDatabase_StartHADRByForce(),
                theEcorePackage.getEBoolean(),
                "startHADRByForce", null, 0, 1, LUWManageHADRPrimaryDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // Binds the standby metaclass in the same way as the primary one.
        initEClass(luwManageHADRStandbyDatabaseEClass,
                LUWManageHADRStandbyDatabase.class,
                "LUWManageHADRStandbyDatabase", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // takeover and takeoverByForce belong only to the standby class, and, like the inherited
        // flags, both start false.
        initEAttribute(getLUWManageHADRStandbyDatabase_Takeover(),
                theEcorePackage.getEBoolean(),
                "takeover", null, 0, 1, LUWManageHADRStandbyDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEAttribute(getLUWManageHADRStandbyDatabase_TakeoverByForce(),
                theEcorePackage.getEBoolean(),
                "takeoverByForce", null, 0, 1, LUWManageHADRStandbyDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // Initialize enums and add enum literals
        initEEnum(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.class, "LUWHADRPairStateEnum"); //$NON-NLS-1$
        // Literals are appended in call order, which fixes their order within the enumeration and
        // so decides which literal comes first and acts as the default. Their names and values
        // come from the LUWHADRPairStateEnum class.
        addEEnumLiteral(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.UNKNOWN);
        addEEnumLiteral(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.DISCONNECTED);
        addEEnumLiteral(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.LOCAL_CATCHUP);
        addEEnumLiteral(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.REMOTE_CATCHUP_PENDING);
        addEEnumLiteral(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.REMOTE_CATCHUP);
        addEEnumLiteral(luwhadrPairStateEnumEEnum, LUWHADRPairStateEnum.PEER);
        // The last of seven pair-state literals.
        addEEnumLiteral(luwhadrPairStateEnumEEnum,
                LUWHADRPairStateEnum.DISCONNECTED_PEER);

        // The connection-status enumeration uses the names UNKNOWN and DISCONNECTED, as the
        // pair-state one does, but these are separate literals belonging to a separate type.
        initEEnum(luwhadrConnectionStatusEnumEEnum,
                LUWHADRConnectionStatusEnum.class, "LUWHADRConnectionStatusEnum"); //$NON-NLS-1$
        // UNKNOWN is added first, so it becomes the default for connectionStatus.
        addEEnumLiteral(luwhadrConnectionStatusEnumEEnum,
                LUWHADRConnectionStatusEnum.UNKNOWN);
        addEEnumLiteral(luwhadrConnectionStatusEnumEEnum,
                LUWHADRConnectionStatusEnum.CONGESTED);
        addEEnumLiteral(luwhadrConnectionStatusEnumEEnum,
                LUWHADRConnectionStatusEnum.CONNECTED);
        // The fourth and last connection-status literal.
        addEEnumLiteral(luwhadrConnectionStatusEnumEEnum,
                LUWHADRConnectionStatusEnum.DISCONNECTED);

        // Create resource
        createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr"); //$NON-NLS-1$
    }

}
