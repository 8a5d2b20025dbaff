/*
 * Builds, registers and exposes the EMF metamodel for an export command. The metamodel has three
 * classes (the command itself, a string key/value map entry and a method-details object) and eight
 * enumerations. The static init method creates one instance, obtains fifty-one related command
 * packages, and drives all of them through two phases in lockstep. First every package creates
 * bare classifiers and numbered features, then every package sets names, types, bounds, supertypes
 * and literals. Because of this split, one package can point at another's classifiers, which
 * already exist by the second phase. Afterwards a lazily supplied validator is registered and the
 * package is frozen.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierCharDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierColDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierDecPtEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierTimestampFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.util.LUWExportCommandValidator;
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

import java.util.Map;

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
public class LUWExportCommandPackageImpl extends EPackageImpl implements LUWExportCommandPackage 
{
    /**
     * Metaclass of the export command, created with classifier ID 0 in createPackageContents and
     * null before that. Every LUWExportCommand feature getter below indexes into this object's
     * feature list, so none of them may be called before the creation phase has run.
     */
    private EClass luwExportCommandEClass = null;

    /**
     * Metaclass with instance class Map.Entry and a string key and a string value, created with
     * classifier ID 1. Both modifier references of the command are typed by it, so each holds
     * string-to-string entries rather than objects of a generated class.
     */
    private EClass luwExportModifiersMapEntryEClass = null;

    /**
     * Metaclass for method details, classifier ID 2, with two enum attributes and a list of column
     * names. The command holds at most one such object, through the containment reference
     * methodNDetails.
     */
    private EClass luwExportMethodDetailsEClass = null;

    /**
     * Enum with the literals DEL, IXF and WSF in that order, classifier ID 3. It types fileFormat,
     * whose default literal DEL is the first of them.
     */
    private EEnum luwExportFileFormatEnumEEnum = null;

    /**
     * Enum of five literals, classifier ID 4, that types wsfModifier. The attribute's default is
     * this enum's DEFAULT literal, which is also its first literal.
     */
    private EEnum luwExportWSFModifierEnumEEnum = null;

    /**
     * Enum of three literals, classifier ID 5: LOBSINSEPFILES, XMLINSEPFILES and XMLNODECLARATION.
     */
    private EEnum luwExportGenericModifierConstantEEnum = null;

    /**
     * Enum of eleven literals, classifier ID 6, running from CODEPAGE to XMLGRAPHIC in the order
     * they are added during initialization.
     */
    private EEnum luwExportDELModifierConstantEEnum = null;

    /**
     * Enum of six literals, classifier ID 7: DEFAULT followed by TIMESTAMP_FORMAT_1 through
     * TIMESTAMP_FORMAT_5.
     */
    private EEnum luwExportDelModifierTimestampFormatEnumEEnum = null;

    /**
     * Enum of twenty literals, classifier ID 8. It is the largest of the three delimiter enums,
     * and it is the only one that has both PERIOD and TAB.
     */
    private EEnum luwExportDelModifierColDelEnumEEnum = null;

    /**
     * Enum of eighteen literals, classifier ID 9. It has neither PERIOD nor TAB, both of which the
     * column-delimiter enum includes.
     */
    private EEnum luwExportDelModifierCharDelEnumEEnum = null;

    /**
     * Enum of nineteen literals, classifier ID 10. Like the column-delimiter enum it has PERIOD,
     * but it has no TAB.
     */
    private EEnum luwExportDelModifierDecPtEnumEEnum = null;

    /**
     * Private, so instances come only from init. The URI and the factory singleton go to the
     * EPackageImpl constructor, which records the new instance in the global package registry
     * under that URI. That early registration is what the lookups in init, and any nested call
     * made while dependencies load, find before the contents are complete.
     */
    private LUWExportCommandPackageImpl() 
    {
        // The factory passed here is what getLUWExportCommandFactory later returns through
        // getEFactoryInstance, cast to its typed interface.
        super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable", LUWExportCommandFactory.eINSTANCE);
    }

    /**
     * Class-wide flag shared by every call to init. It becomes true before any dependency is
     * loaded, so a nested call reached through another package's initialization returns at once
     * instead of creating a second instance and registering it over the first.
     */
    private static boolean isInited = false;

    /**
     * Returns the single export package after making sure that it and all fifty-one related
     * packages have their metadata created and initialized. Later calls return the registered
     * instance without repeating any work. Callers receive the interface type, and the object
     * behind it is whatever the registry holds under this package's URI.
     */
    public static LUWExportCommandPackage init() 
    {
        // True on every call after the first. It is also true on a nested call made while the
        // first call is still loading dependencies, which is the case that flag ordering exists
        // for.
        if (isInited)
        {
            // getEPackage resolves a registered descriptor into its package, so the cast applies
            // to the resolved object. During a nested call this is the instance the constructor
            // registered, whose creation or initialization phase may still be running.
            return (LUWExportCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable");
        }

        // Obtain or create and register package
        LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : new LUWExportCommandPackageImpl());

        // Set only after the instance exists and is registered, but before any dependency is
        // touched. Reading another package's eINSTANCE below can start that package's init, which
        // may ask for this package again and must then take the early exit.
        isInited = true;

        // Initialize simple dependencies
        AdminCommandsPackage.eINSTANCE.eClass();
        // Together with the line above, reading eINSTANCE and calling eClass() forces both of
        // these packages to finish loading before anything else happens. Neither is among the
        // packages this method drives through its two phases, so they have to be complete on their
        // own before the lookups below.
        DB2ModelPackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
        // Each line like this and the one above prefers an implementation already in the registry
        // and falls back to the interface's eINSTANCE. The registry comes first because a package
        // whose init is still running on this thread is already registered, while its eINSTANCE
        // field may not be assigned yet. Reading that field at such a moment could give null
        // instead of the package.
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
        // Registry keys are compared as exact strings, so each URI used in these lookups must
        // match, character for character and including case, the one its package registers under.
        // Without a match, the registry check is skipped and the line falls back to eINSTANCE.
        LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
        LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
        LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
        LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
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
        // Last of the fifty-one lookups. Every lookup finishes before any creation call below, so
        // each package object exists when the phases start, and each is held in a local for the
        // two passes that follow.
        LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

        // Create package meta-data objects
        theLUWExportCommandPackage.createPackageContents();
        // Creation phase for the other packages, in the same order they were obtained. All
        // creation calls, this package's included, complete before the first
        // initializePackageContents call. As a result, the cross-package types and supertypes
        // looked up during initialization already exist as objects.
        theLUWBackupCommandPackage.createPackageContents();
        theLUW97FP3BackupCommandPackage.createPackageContents();
        theLUWAdminDatabasePartitionPackage.createPackageContents();
        theLUWConfigureLoggingCommandPackage.createPackageContents();
        // The generic package's classifiers must be created before this package's initialization
        // runs. That step takes the LUWGenericCommand supertype and LUWImportLoadMethodTypeEnum
        // from the generic package.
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

        // Initialize created meta-data
        theLUWExportCommandPackage.initializePackageContents();
        // Initialization phase for the other packages, in the same order as creation. By now every
        // package has all its classifiers, so any package may refer to another's regardless of
        // where either stands in this list.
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
        // After this last initialization every package in the group is fully described. The
        // validator registration and the freeze below therefore act on complete metadata.
        theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

        // Register package validator
        EValidator.Registry.INSTANCE.put
            (theLUWExportCommandPackage, 
             new EValidator.Descriptor()
             {
                 // The descriptor supplies LUWExportCommandValidator only when validation first
                 // asks for a validator of this package. Initializing the package alone therefore
                 // does not require the validator.
                 public EValidator getEValidator()
                 {
                     // Hands back the validator's shared INSTANCE on each request instead of
                     // building a new validator per call.
                     return LUWExportCommandValidator.INSTANCE;
                 }
             });

        // Mark meta-data to indicate it can't be changed
        theLUWExportCommandPackage.freeze();

  
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable", theLUWExportCommandPackage);
        // Returned only after both phases, validator registration and freeze. The registry entry
        // written just above is this same object, so later calls to init return it through the
        // early exit.
        return theLUWExportCommandPackage;
    }


    /**
     * Returns the command metaclass held in its field, which stays null until
     * createPackageContents has run.
     */
    @Override
    public EClass getLUWExportCommand() 
    {
        return luwExportCommandEClass;
    }


    /**
     * Index 0 of the command's own features, feature ID 4. The own features were created in order
     * with IDs 4 through 15, so index plus four gives the ID. Initialization declares this
     * attribute a single optional string whose default is the empty string.
     */
    @Override
    public EAttribute getLUWExportCommand_FilePath() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Index 1, feature ID 5. It is typed by the file format enum with default DEL, so an unset
     * command reports DEL rather than null.
     */
    @Override
    public EAttribute getLUWExportCommand_FileFormat() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(1);
    }


    /**
     * Index 2, feature ID 6. It is a single optional string with a null default, so an unset
     * select statement reads as null, unlike filePath.
     */
    @Override
    public EAttribute getLUWExportCommand_SelectStatement() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(2);
    }


    /**
     * Index 3, feature ID 7. An upper bound of -1 makes it an unbounded string list, declared
     * unique and ordered.
     */
    @Override
    public EAttribute getLUWExportCommand_LobPaths() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(3);
    }


    /**
     * Index 4, feature ID 8. It has the same shape as lobPaths: an unbounded, unique, ordered list
     * of strings with no default.
     */
    @Override
    public EAttribute getLUWExportCommand_LobFiles() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(4);
    }


    /**
     * Index 5, feature ID 9. It is an unbounded unique ordered string list, like the two LOB lists
     * before it.
     */
    @Override
    public EAttribute getLUWExportCommand_XmlPaths() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(5);
    }


    /**
     * Index 6, feature ID 10. It is the last of the seven consecutive attributes created before
     * the first reference.
     */
    @Override
    public EAttribute getLUWExportCommand_XmlFiles() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(6);
    }


    /**
     * Index 7, feature ID 11. This slot is a reference, not an attribute: creation switched to
     * createEReference here, and the cast in this getter depends on that order. It is a
     * containment list of map entries that does not resolve proxies.
     */
    @Override
    public EReference getLUWExportCommand_ModifiersGeneric() 
    {
        return (EReference)luwExportCommandEClass.getEStructuralFeatures().get(7);
    }


    /**
     * Index 8, feature ID 12. It is typed by the WSF modifier enum with the default literal
     * DEFAULT.
     */
    @Override
    public EAttribute getLUWExportCommand_WsfModifier() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(8);
    }


    /**
     * Index 9, feature ID 13. It is a boolean whose default is given as the string false and
     * converted through the EBoolean data type, so an unset flag reads as false.
     */
    @Override
    public EAttribute getLUWExportCommand_XmlSaveSchema() 
    {
        return (EAttribute)luwExportCommandEClass.getEStructuralFeatures().get(9);
    }


    /**
     * Index 10, feature ID 14. It is a single optional containment reference to a method-details
     * object, null when none is set.
     */
    @Override
    public EReference getLUWExportCommand_MethodNDetails() 
    {
        return (EReference)luwExportCommandEClass.getEStructuralFeatures().get(10);
    }


    /**
     * Index 11, feature ID 15, the last own feature. It is a second containment list of the same
     * map entry class, kept separate from modifiersGeneric.
     */
    @Override
    public EReference getLUWExportCommand_ModifiersDEL() 
    {
        return (EReference)luwExportCommandEClass.getEStructuralFeatures().get(11);
    }


    /**
     * Returns the map entry metaclass, which is null until creation.
     */
    @Override
    public EClass getLUWExportModifiersMapEntry() 
    {
        return luwExportModifiersMapEntryEClass;
    }


    /**
     * Index 0 and also feature ID 0, because the map entry class gets no supertype and so has no
     * inherited features that would shift its IDs. EMF recognises a Map.Entry class by exactly
     * these key and value features.
     */
    @Override
    public EAttribute getLUWExportModifiersMapEntry_Key() 
    {
        return (EAttribute)luwExportModifiersMapEntryEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Index 1 and feature ID 1. This is the string paired with key in each entry.
     */
    @Override
    public EAttribute getLUWExportModifiersMapEntry_Value() 
    {
        return (EAttribute)luwExportModifiersMapEntryEClass.getEStructuralFeatures().get(1);
    }


    /**
     * Returns the method-details metaclass, which is null until creation.
     */
    @Override
    public EClass getLUWExportMethodDetails() 
    {
        return luwExportMethodDetailsEClass;
    }


    /**
     * Index 0, feature ID 0. It is typed by LUWImportLoadMethodTypeEnum, which comes from the
     * generic package rather than from an enum of this package.
     */
    @Override
    public EAttribute getLUWExportMethodDetails_DelType() 
    {
        return (EAttribute)luwExportMethodDetailsEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Index 1, feature ID 1. It uses the same enum type as delType, also drawn from the generic
     * package.
     */
    @Override
    public EAttribute getLUWExportMethodDetails_IxfType() 
    {
        return (EAttribute)luwExportMethodDetailsEClass.getEStructuralFeatures().get(1);
    }


    /**
     * Index 2, feature ID 2. It is an unbounded ordered string list declared non-unique, so unlike
     * the command's path and file lists it may contain the same column name more than once.
     */
    @Override
    public EAttribute getLUWExportMethodDetails_MethodNColumnNames() 
    {
        return (EAttribute)luwExportMethodDetailsEClass.getEStructuralFeatures().get(2);
    }


    /**
     * This and the seven enum getters after it return their fields directly. Each field is null
     * until createPackageContents has assigned it.
     */
    @Override
    public EEnum getLUWExportFileFormatEnum() 
    {
        return luwExportFileFormatEnumEEnum;
    }


    @Override
    public EEnum getLUWExportWSFModifierEnum() 
    {
        return luwExportWSFModifierEnumEEnum;
    }


    @Override
    public EEnum getLUWExportGenericModifierConstant() 
    {
        return luwExportGenericModifierConstantEEnum;
    }


    @Override
    public EEnum getLUWExportDELModifierConstant() 
    {
        return luwExportDELModifierConstantEEnum;
    }


    @Override
    public EEnum getLUWExportDelModifierTimestampFormatEnum() 
    {
        return luwExportDelModifierTimestampFormatEnumEEnum;
    }


    @Override
    public EEnum getLUWExportDelModifierColDelEnum() 
    {
        return luwExportDelModifierColDelEnumEEnum;
    }


    @Override
    public EEnum getLUWExportDelModifierCharDelEnum() 
    {
        return luwExportDelModifierCharDelEnumEEnum;
    }


    @Override
    public EEnum getLUWExportDelModifierDecPtEnum() 
    {
        return luwExportDelModifierDecPtEnumEEnum;
    }


    @Override
    public LUWExportCommandFactory getLUWExportCommandFactory() 
    {
        // getEFactoryInstance returns the factory that was handed to the constructor, and the cast
        // narrows it to the typed factory interface.
        return (LUWExportCommandFactory)getEFactoryInstance();
    }

    /**
     * Per-instance guard, separate from the static isInited. It makes the creation phase run once
     * per package object even when several package inits reach it.
     */
    private boolean isCreated = false;

    /**
     * Builds the empty metaclasses and feature slots, using numeric IDs only. Names, types, bounds
     * and defaults are attached later by initializePackageContents. The order of the create calls
     * fixes each feature's position in its class's list, and the index-based getters above depend
     * on that position.
     */
    public void createPackageContents()
    {
        // A repeated call returns at once. This keeps the fields from being replaced by fresh
        // objects that references already made elsewhere would not point to.
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features; the export command's own feature IDs follow the four inherited ones
        luwExportCommandEClass = createEClass(0);
        // First own feature, ID 4, becomes index 0 (filePath). The next six attributes follow as
        // IDs 5 through 10, which become indexes 1 through 6.
        createEAttribute(luwExportCommandEClass, 4);
        createEAttribute(luwExportCommandEClass, 5);
        createEAttribute(luwExportCommandEClass, 6);
        createEAttribute(luwExportCommandEClass, 7);
        createEAttribute(luwExportCommandEClass, 8);
        createEAttribute(luwExportCommandEClass, 9);
        createEAttribute(luwExportCommandEClass, 10);
        // ID 11 is created as a reference. It becomes index 7, which
        // getLUWExportCommand_ModifiersGeneric reads and casts to EReference.
        createEReference(luwExportCommandEClass, 11);
        // IDs 12 and 13 become indexes 8 and 9: the WSF modifier and the XML schema flag.
        createEAttribute(luwExportCommandEClass, 12);
        createEAttribute(luwExportCommandEClass, 13);
        // IDs 14 and 15, the last two, are references at indexes 10 and 11: method details, then
        // the DEL modifiers.
        createEReference(luwExportCommandEClass, 14);
        createEReference(luwExportCommandEClass, 15);

        // Classifier ID 1. Its two attributes take feature IDs 0 and 1, because this class has no
        // inherited features.
        luwExportModifiersMapEntryEClass = createEClass(1);
        createEAttribute(luwExportModifiersMapEntryEClass, 0);
        createEAttribute(luwExportModifiersMapEntryEClass, 1);

        // Classifier ID 2, with feature IDs 0 through 2 for delType, ixfType and
        // methodNColumnNames in that order.
        luwExportMethodDetailsEClass = createEClass(2);
        createEAttribute(luwExportMethodDetailsEClass, 0);
        createEAttribute(luwExportMethodDetailsEClass, 1);
        createEAttribute(luwExportMethodDetailsEClass, 2);

        // Create enums
        luwExportFileFormatEnumEEnum = createEEnum(3);
        // Enum classifier IDs continue from the classes without a gap. File format took 3, and the
        // rest take 4 through 10 in the same order as the fields.
        luwExportWSFModifierEnumEEnum = createEEnum(4);
        luwExportGenericModifierConstantEEnum = createEEnum(5);
        luwExportDELModifierConstantEEnum = createEEnum(6);
        luwExportDelModifierTimestampFormatEnumEEnum = createEEnum(7);
        luwExportDelModifierColDelEnumEEnum = createEEnum(8);
        luwExportDelModifierCharDelEnumEEnum = createEEnum(9);
        luwExportDelModifierDecPtEnumEEnum = createEEnum(10);
    }

    /**
     * Per-instance guard for the second phase, independent of isCreated.
     */
    private boolean isInitialized = false;

    /**
     * Second phase: names the package and each classifier, attaches types, bounds, defaults and
     * supertypes, and adds enum literals. It reads the generic package from the registry, so that
     * package must already be registered and created, which init arranges. Each feature is reached
     * through its index-based getter, so this phase depends on createPackageContents having run
     * first.
     */
    public void initializePackageContents()
    {
        // Returns at once on a repeated call, so that literals and supertypes are not added a
        // second time.
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("exporttable");
        // Namespace prefix written alongside this package's URI when instances are serialised.
        setNsPrefix("LUWExportCommand");
        // Must stay identical to the URI that init uses as its registry key, because init and any
        // registry lookup find this package only by that exact string.
        setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable");

        // Obtain other dependent packages
        LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");

        // Add supertypes to classes
        luwExportCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());

        // Initialize classes and features; add operations and parameters
        initEClass(luwExportCommandEClass, LUWExportCommand.class, "LUWExportCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Bounds of 0 and 1 make the attribute optional and single-valued, and an unset filePath
        // reads as the empty-string default.
        initEAttribute(getLUWExportCommand_FilePath(), ecorePackage.getEString(), "filePath", "", 0, 1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal DEL is converted through the file format enum. If that literal were
        // renamed while this string stayed the same, the default could no longer be converted.
        initEAttribute(getLUWExportCommand_FileFormat(), this.getLUWExportFileFormatEnum(), "fileFormat", "DEL", 0, 1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The null default means an unset select statement reads as null, in contrast to
        // filePath's empty string.
        initEAttribute(getLUWExportCommand_SelectStatement(), ecorePackage.getEString(), "selectStatement", null, 0, 1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An upper bound of -1 makes this attribute and the next three unbounded string lists. All
        // four are declared unique and ordered.
        initEAttribute(getLUWExportCommand_LobPaths(), ecorePackage.getEString(), "lobPaths", null, 0, -1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLUWExportCommand_LobFiles(), ecorePackage.getEString(), "lobFiles", null, 0, -1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLUWExportCommand_XmlPaths(), ecorePackage.getEString(), "xmlPaths", null, 0, -1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLUWExportCommand_XmlFiles(), ecorePackage.getEString(), "xmlFiles", null, 0, -1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Composite and not resolving proxies. The entries are contained by the command, so each
        // entry belongs to at most one container. Its type is the map entry class, so the feature
        // behaves as a string-keyed map.
        initEReference(getLUWExportCommand_ModifiersGeneric(), this.getLUWExportModifiersMapEntry(), null, "modifiersGeneric", null, 0, -1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal DEFAULT is converted through the WSF modifier enum.
        initEAttribute(getLUWExportCommand_WsfModifier(), this.getLUWExportWSFModifierEnum(), "wsfModifier", "DEFAULT", 0, 1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The boolean default is given as the literal false.
        initEAttribute(getLUWExportCommand_XmlSaveSchema(), ecorePackage.getEBoolean(), "xmlSaveSchema", "false", 0, 1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Single optional containment: the command owns at most one method-details object, and the
        // reference is null when none is set.
        initEReference(getLUWExportCommand_MethodNDetails(), this.getLUWExportMethodDetails(), null, "methodNDetails", null, 0, 1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Same entry class as modifiersGeneric, but held in a separate containment list, so an
        // entry in one list cannot also be contained in the other.
        initEReference(getLUWExportCommand_ModifiersDEL(), this.getLUWExportModifiersMapEntry(), null, "modifiersDEL", null, 0, -1, LUWExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Instance class Map.Entry rather than a generated class, with
        // !IS_GENERATED_INSTANCE_CLASS. EMF treats such a class as a map entry, so the references
        // typed by it act as maps keyed by key.
        initEClass(luwExportModifiersMapEntryEClass, Map.Entry.class, "LUWExportModifiersMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        // Key and value are both optional single strings with no default.
        initEAttribute(getLUWExportModifiersMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLUWExportModifiersMapEntry_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Method details gets no supertype, which matches its feature IDs starting at 0.
        initEClass(luwExportMethodDetailsEClass, LUWExportMethodDetails.class, "LUWExportMethodDetails", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // delType and ixfType both take their enum type from the generic package obtained above.
        // This is why the generic package has to be part of the same two-phase group.
        initEAttribute(getLUWExportMethodDetails_DelType(), theLUWGenericCommandPackage.getLUWImportLoadMethodTypeEnum(), "delType", null, 0, 1, LUWExportMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLUWExportMethodDetails_IxfType(), theLUWGenericCommandPackage.getLUWImportLoadMethodTypeEnum(), "ixfType", null, 0, 1, LUWExportMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The only feature in this package declared non-unique, so duplicate column names are
        // allowed in the list.
        initEAttribute(getLUWExportMethodDetails_MethodNColumnNames(), ecorePackage.getEString(), "methodNColumnNames", null, 0, -1, LUWExportMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(luwExportFileFormatEnumEEnum, LUWExportFileFormatEnum.class, "LUWExportFileFormatEnum");
        // Literals are added in this order, which fixes their positions in the enum's literal
        // list: DEL first, then IXF and WSF.
        addEEnumLiteral(luwExportFileFormatEnumEEnum, LUWExportFileFormatEnum.DEL);
        addEEnumLiteral(luwExportFileFormatEnumEEnum, LUWExportFileFormatEnum.IXF);
        addEEnumLiteral(luwExportFileFormatEnumEEnum, LUWExportFileFormatEnum.WSF);

        initEEnum(luwExportWSFModifierEnumEEnum, LUWExportWSFModifierEnum.class, "LUWExportWSFModifierEnum");
        // DEFAULT comes first, and it is the literal the wsfModifier default names.
        addEEnumLiteral(luwExportWSFModifierEnumEEnum, LUWExportWSFModifierEnum.DEFAULT);
        addEEnumLiteral(luwExportWSFModifierEnumEEnum, LUWExportWSFModifierEnum.LOTUS1_1A);
        addEEnumLiteral(luwExportWSFModifierEnumEEnum, LUWExportWSFModifierEnum.LOTUS_SYMPHONY_10);
        addEEnumLiteral(luwExportWSFModifierEnumEEnum, LUWExportWSFModifierEnum.LOTUS_2OR_SYMPHONY_11);
        addEEnumLiteral(luwExportWSFModifierEnumEEnum, LUWExportWSFModifierEnum.DBCS);

        initEEnum(luwExportGenericModifierConstantEEnum, LUWExportGenericModifierConstant.class, "LUWExportGenericModifierConstant");
        // Three literals and, unlike the enums that type attributes with defaults, no DEFAULT
        // literal.
        addEEnumLiteral(luwExportGenericModifierConstantEEnum, LUWExportGenericModifierConstant.LOBSINSEPFILES);
        addEEnumLiteral(luwExportGenericModifierConstantEEnum, LUWExportGenericModifierConstant.XMLINSEPFILES);
        addEEnumLiteral(luwExportGenericModifierConstantEEnum, LUWExportGenericModifierConstant.XMLNODECLARATION);

        initEEnum(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.class, "LUWExportDELModifierConstant");
        // Eleven literals in the order shown, CODEPAGE first and XMLGRAPHIC last.
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.CODEPAGE);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.DECPLUSBLANK);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.DATESISO);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.NODOUBLEDEL);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.STRIPLZEROS);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.TIMESTAMPFORMAT);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.COLDEL);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.CHARDEL);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.DECPT);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.XMLCHAR);
        addEEnumLiteral(luwExportDELModifierConstantEEnum, LUWExportDELModifierConstant.XMLGRAPHIC);

        initEEnum(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.class, "LUWExportDelModifierTimestampFormatEnum");
        // DEFAULT first, then the five numbered formats in ascending order.
        addEEnumLiteral(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.DEFAULT);
        addEEnumLiteral(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.TIMESTAMP_FORMAT_1);
        addEEnumLiteral(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.TIMESTAMP_FORMAT_2);
        addEEnumLiteral(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.TIMESTAMP_FORMAT_3);
        addEEnumLiteral(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.TIMESTAMP_FORMAT_4);
        addEEnumLiteral(luwExportDelModifierTimestampFormatEnumEEnum, LUWExportDelModifierTimestampFormatEnum.TIMESTAMP_FORMAT_5);

        initEEnum(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.class, "LUWExportDelModifierColDelEnum");
        // Twenty delimiter literals. PERIOD sits between COMMA and SLASH, and TAB comes last.
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.DEFAULT);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.DOUBLE_QUOTE);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.PERCENT);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.AMPERSAND);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.SINGLE_QUOTE);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.OPEN_PAREN);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.CLOSE_PAREN);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.ASTERISK);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.COMMA);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.PERIOD);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.SLASH);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.COLON);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.SEMICOLON);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.LESSTHAN);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.EQUALS);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.GREATERTHAN);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.QUESTION_MARK);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.VERTICAL_BAR);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.UNDERSCORE);
        addEEnumLiteral(luwExportDelModifierColDelEnumEEnum, LUWExportDelModifierColDelEnum.TAB);

        initEEnum(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.class, "LUWExportDelModifierCharDelEnum");
        // Eighteen literals: the same sequence as the column-delimiter list, minus PERIOD and TAB.
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.DEFAULT);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.DOUBLE_QUOTE);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.PERCENT);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.AMPERSAND);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.SINGLE_QUOTE);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.OPEN_PAREN);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.CLOSE_PAREN);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.ASTERISK);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.COMMA);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.SLASH);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.COLON);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.SEMICOLON);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.LESSTHAN);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.EQUALS);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.GREATERTHAN);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.QUESTION_MARK);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.VERTICAL_BAR);
        addEEnumLiteral(luwExportDelModifierCharDelEnumEEnum, LUWExportDelModifierCharDelEnum.UNDERSCORE);

        initEEnum(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.class, "LUWExportDelModifierDecPtEnum");
        // Nineteen literals: the same sequence as the column-delimiter list, minus TAB.
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.DEFAULT);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.DOUBLE_QUOTE);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.PERCENT);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.AMPERSAND);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.SINGLE_QUOTE);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.OPEN_PAREN);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.CLOSE_PAREN);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.ASTERISK);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.COMMA);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.PERIOD);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.SLASH);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.COLON);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.SEMICOLON);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.LESSTHAN);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.EQUALS);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.GREATERTHAN);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.QUESTION_MARK);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.VERTICAL_BAR);
        addEEnumLiteral(luwExportDelModifierDecPtEnumEEnum, LUWExportDelModifierDecPtEnum.UNDERSCORE);

        // Create resource
        createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable");

        // Create annotations
        // http://www.eclipse.org/emf/2002/Ecore
        createEcoreAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
     */
    protected void createEcoreAnnotations() {
        // This source value marks the annotation as one that Ecore itself interprets.
        String source = "http://www.eclipse.org/emf/2002/Ecore";		
        // Attaches a constraints entry to the command class that names three constraints,
        // separated by spaces: validFileName, hasSelectStatement and validMethodDetails. EMF
        // validation reads this entry as the list of constraints the class declares.
        addAnnotation
          (luwExportCommandEClass, 
           source, 
           new String[] {
             "constraints", "validFileName hasSelectStatement validMethodDetails"
           });
    }

} //LUWExportCommandPackageImpl
