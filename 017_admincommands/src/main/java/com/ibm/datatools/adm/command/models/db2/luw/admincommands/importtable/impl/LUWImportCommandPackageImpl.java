/*
 * Defines the EMF metamodel for the LUW import-table command and publishes it in the global
 * package registry. The metamodel has three EClasses (the command, its attributes and a
 * string-to-string map entry) and seven enums. init() is the only way to get an instance: it
 * reuses a registered instance or builds one, obtains the sibling admin-command packages it lists,
 * and runs createPackageContents on all of them before initializePackageContents on any. That
 * order lets supertypes and feature types from other packages exist before they are wired in. The
 * feature getters read features back by list position, so they depend on the order in
 * createPackageContents. Finally init attaches a lazily resolved validator, freezes the package
 * and registers it under its namespace URI.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util.LUWImportCommandValidator;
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
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Keeps references to every classifier of the package in fields that are filled in two phases.
 * createPackageContents allocates them by id, and initializePackageContents names, types and links
 * them. Callers reach the model through the LUWImportCommandPackage interface; this class adds the
 * static init() and the two phase methods.
 */
public class LUWImportCommandPackageImpl extends EPackageImpl implements
		LUWImportCommandPackage {

	/**
	 * Classifier id 0, assigned in createPackageContents. It stays null until then, so every
	 * LUWImportCommand feature getter below throws NullPointerException if called first.
	 */
	private EClass luwImportCommandEClass = null;
	/**
	 * Classifier id 1. It gets one own reference in createPackageContents and the supertype
	 * AdminCommandAttributes in initializePackageContents.
	 */
	private EClass luwImportCommandAttributesEClass = null;
	/**
	 * Classifier id 2. It has two String features, key and value, and is bound to Map.Entry rather
	 * than to an interface of this package.
	 */
	private EClass luwImportModifiersMapEntryEClass = null;
	/**
	 * Enum classifier id 3. Its literals are added in the order DEL, ASC, IXF, WSF, so DEL is at
	 * position 0.
	 */
	private EEnum luwImportFileFormatEnumEEnum = null;
	/**
	 * Enum classifier id 4. Its literals are added in the order DEFAULT, NO_ACCESS, WRITE_ACCESS.
	 */
	private EEnum luwImportAccessTypeEnumEEnum = null;
	/**
	 * Enum classifier id 5. Its literals are added in the order NONE, NUMBER, AUTOMATIC.
	 */
	private EEnum luwImportCommitCountTypeEnumEEnum = null;
	/**
	 * Enum classifier id 6. Its five literals are added starting with INSERT and ending with
	 * CREATE.
	 */
	private EEnum luwImportModeEnumEEnum = null;
	/**
	 * Enum classifier id 7. Its three literals are COMPOUND, NO_TYPE_ID and NO_DEFAULTS.
	 */
	private EEnum luwImportGenericModifierConstantEEnum = null;
	/**
	 * Enum classifier id 8. Its two literals are XML_CHAR and XML_GRAPHIC.
	 */
	private EEnum luwImportASCDELModifierConstantEEnum = null;
	/**
	 * Enum classifier id 9. Its three literals are INDEXIXF, INDEX_SCHEMA and FORCE_CREATE.
	 */
	private EEnum luwImportIXFModifierConstantEEnum = null;

	/**
	 * The constructor is private, so only init() creates instances, and init first tries to reuse
	 * a registered one. The namespace URI passed here must be the same string that setNsURI and
	 * the registry calls in this class use; otherwise init's lookups would not find the instance
	 * it built.
	 */
	private LUWImportCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable",
				LUWImportCommandFactory.eINSTANCE);
	}

	/**
	 * A plain static flag shared by all callers in the class loader. It turns true as soon as init
	 * starts building, not when the build finishes.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package instance. The first call builds it; later calls return whatever
	 * the registry holds under the namespace URI. The body runs in a fixed order: claim the flag,
	 * load the base packages, obtain the siblings, create all contents, initialize all contents,
	 * register the validator, freeze, publish. Swapping the create and initialize phases would
	 * leave cross-package supertypes and feature types unresolved.
	 */
	public static LUWImportCommandPackage init() {
		// The early return uses getEPackage, which resolves a registered descriptor into its
		// package. A second call therefore gets the built instance rather than a descriptor.
		if (isInited) {
			return (LUWImportCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable");
		}

		// Here the lookup uses get, which returns the raw registry value without resolving it.
		// That value is reused only if it is already an instance of this class. An absent entry
		// (instanceof is false for null) or a descriptor leads to a fresh instance from the
		// private constructor.
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : new LUWImportCommandPackageImpl());

		// The flag is set before any other package is touched. A nested init call made while those
		// packages build therefore takes the early-return branch instead of building a second
		// instance of this package.
		isInited = true;

		// Reading eINSTANCE makes Java initialize these two base packages before this package uses
		// them. The eClass() call only consumes the value. These packages are not in the create
		// and initialize lists below, so they must become complete on their own.
		AdminCommandsPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();

		// Every sibling is obtained the same way: use the registry's package if it is already the
		// implementation class, otherwise fall back to the interface's eINSTANCE. The result is
		// cast to the implementation type, because the two phase calls further down are made
		// through these implementation-typed locals.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
				: LUWBackupCommandPackage.eINSTANCE);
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
		// The generic package matters most here. initializePackageContents takes this package's
		// command supertype and several feature types from it: method details, XML parse enum,
		// validation details, common features and schema information.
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
		// The importtable95 and importtable101 packages are obtained and built in the same two
		// passes as the other siblings, alongside this package.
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
		// Registry keys are compared as exact strings. These three setup lookups therefore match
		// only a package registered with this exact capitalization; otherwise the eINSTANCE
		// fallback is used.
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
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
				: LUWGenericPureScaleCommandPackage.eINSTANCE);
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
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
				: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Phase one starts with this package, then runs over every sibling obtained above. Each
		// createPackageContents is guarded by its own flag, so a package that an earlier init
		// already built is skipped rather than duplicated.
		theLUWImportCommandPackage.createPackageContents();

		// All create calls finish before any initialize call. Initialization looks up classifiers
		// in other packages, such as LUWGenericCommand, and those must already be allocated.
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
		theLUWConfigureAutomaticMaintenanceCommandPackage
				.createPackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage
				.createPackageContents();
		theLUWConfigureCommandPackage.createPackageContents();
		theLUW98ConfigureCommandPackage.createPackageContents();
		theLUWNewDatabaseCommandPackage.createPackageContents();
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

		// Phase two again starts with this package. Its initializePackageContents fetches the
		// generic, DB2 model, SQL tables, LUW and admin-commands packages from the registry and
		// uses their classifiers.
		theLUWImportCommandPackage.initializePackageContents();

		// Each sibling's initializePackageContents is also guarded by its own flag. A package
		// initialized during an earlier init is left unchanged here.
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

		// The registry is given a descriptor rather than the validator itself. EMF calls
		// getEValidator only when objects of this package are first validated, so
		// LUWImportCommandValidator is not touched during init.
		EValidator.Registry.INSTANCE.put(theLUWImportCommandPackage,
				new EValidator.Descriptor() {
					public EValidator getEValidator() {
						return LUWImportCommandValidator.INSTANCE;
					}
				});

		// Freezing marks the finished metamodel as complete. It comes only after both phases and
		// the validator registration have run.
		theLUWImportCommandPackage.freeze();

		// Publishing is the last step, and it replaces any descriptor under this key with the
		// built instance. Before this line, the early-return branch finds whatever was registered
		// earlier, not this instance.
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable",
				theLUWImportCommandPackage);
		return theLUWImportCommandPackage;
	}

	/**
	 * Returns classifier id 0. After init it has supertype LUWGenericCommand and 23 own features,
	 * at positions 0 to 22 in the order the getters below read them.
	 */
	public EClass getLUWImportCommand() {
		return luwImportCommandEClass;
	}

	/**
	 * Position 0, created with feature id 4. It is an optional single-valued String named
	 * fileName, and the only String feature given a non-null default literal.
	 */
	public EAttribute getLUWImportCommand_FileName() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1, id 5. It is typed by the file format enum with no default literal, so EMF uses
	 * the enum's first literal as the default. Here that literal is DEL, added first in
	 * initializePackageContents.
	 */
	public EAttribute getLUWImportCommand_FileFormat() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Position 2, id 6. It is a String with upper bound -1, meaning many-valued, so the object
	 * holds a list of paths. Being unique, the list rejects a path that is already present.
	 */
	public EAttribute getLUWImportCommand_LobPaths() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Position 3, id 7. It has the same shape as lobPaths: an ordered, unique, many-valued list of
	 * Strings.
	 */
	public EAttribute getLUWImportCommand_XmlPaths() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Position 4, id 8, and the first reference. The cast to EReference holds only because a
	 * createEReference sits at this position in createPackageContents. It is a containment of
	 * LUWImportLoadMethodDetails from the generic package, so the command owns that object.
	 */
	public EReference getLUWImportCommand_Method() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Position 5, id 9. It is an optional attribute typed by LUWImportLoadXMLParseEnum, which
	 * comes from the generic package rather than this one.
	 */
	public EAttribute getLUWImportCommand_XmlParse() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Position 6, id 10. It is a single containment of LUWImportLoadXMLValidationDetails without
	 * proxy resolution, and the command owns the contained object.
	 */
	public EReference getLUWImportCommand_XmlValidate() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Position 7, id 11. Its type is the access type enum with no default literal, so a new
	 * command holds the first literal, DEFAULT.
	 */
	public EAttribute getLUWImportCommand_AccessType() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Position 8, id 12. Its type is the commit count type enum, and the default falls back to its
	 * first literal, NONE.
	 */
	public EAttribute getLUWImportCommand_CommitCountType() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Position 9, id 13. It is an int with default literal "-1", so a new command reports -1 here
	 * rather than Java's 0.
	 */
	public EAttribute getLUWImportCommand_CommitCount() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(9);
	}

	/**
	 * Position 10, id 14. It is an int defaulting to -1, like commitCount.
	 */
	public EAttribute getLUWImportCommand_SkipCount() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(10);
	}

	/**
	 * Position 11, id 15. It is an int defaulting to -1, like commitCount.
	 */
	public EAttribute getLUWImportCommand_RowCount() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(11);
	}

	/**
	 * Position 12, id 16. It is an int defaulting to -1, like the other three counts.
	 */
	public EAttribute getLUWImportCommand_WarningCount() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(12);
	}

	/**
	 * Position 13, id 17. It is an EBoolean with no default literal, so a new command holds false.
	 */
	public EAttribute getLUWImportCommand_NoTimeout() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(13);
	}

	/**
	 * Position 14, id 18. Its type is the import mode enum, and the default falls back to its
	 * first literal, INSERT.
	 */
	public EAttribute getLUWImportCommand_ImportMode() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(14);
	}

	/**
	 * Position 15, id 19. It is an optional single String with a null default.
	 */
	public EAttribute getLUWImportCommand_CreateTableName() {
		return (EAttribute) luwImportCommandEClass.getEStructuralFeatures()
				.get(15);
	}

	/**
	 * Position 16, id 20. It is a non-containment reference to a DB2Schema that resolves proxies,
	 * so the schema lives in another model and is loaded on access. It has no opposite, so the
	 * schema keeps no link back.
	 */
	public EReference getLUWImportCommand_CreateTableSchema() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(16);
	}

	/**
	 * Position 17, id 21. It is a single non-containment, proxy-resolving reference to a Table
	 * from the SQL tables package.
	 */
	public EReference getLUWImportCommand_Table() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(17);
	}

	/**
	 * Position 18, id 22. It is a many-valued, unique, ordered list of non-containment references
	 * to LUWColumn objects owned elsewhere.
	 */
	public EReference getLUWImportCommand_InsertColumns() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(18);
	}

	/**
	 * Position 19, id 23. It is one of three separate single references typed by LUWTableSpace,
	 * none of them contained.
	 */
	public EReference getLUWImportCommand_DataTablespace() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(19);
	}

	/**
	 * Position 20, id 24. It is a LUWTableSpace cross-reference kept apart from the data and long
	 * ones.
	 */
	public EReference getLUWImportCommand_IndexTablespace() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(20);
	}

	/**
	 * Position 21, id 25. It is the third LUWTableSpace cross-reference.
	 */
	public EReference getLUWImportCommand_LongTablespace() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(21);
	}

	/**
	 * Position 22, id 26, and the last own feature. It is a containment of
	 * LUWImportLoadCommonFeatures from the generic package, so the command owns that object.
	 */
	public EReference getLUWImportCommand_ImportLoadCommanFeatures() {
		return (EReference) luwImportCommandEClass.getEStructuralFeatures()
				.get(22);
	}

	/**
	 * Returns classifier id 1. After initialization its supertype is AdminCommandAttributes and it
	 * has one own reference.
	 */
	public EClass getLUWImportCommandAttributes() {
		return luwImportCommandAttributesEClass;
	}

	/**
	 * Position 0, created with id 4. It is a many-valued, non-containment, proxy-resolving list of
	 * LUWImportLoadXMLSchemaInformation.
	 */
	public EReference getLUWImportCommandAttributes_XmlSchemaInformation() {
		return (EReference) luwImportCommandAttributesEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns classifier id 2. No supertype is added to it, so its two features are created with
	 * ids 0 and 1.
	 */
	public EClass getLUWImportModifiersMapEntry() {
		return luwImportModifiersMapEntryEClass;
	}

	/**
	 * Position 0: the key attribute, an optional single String.
	 */
	public EAttribute getLUWImportModifiersMapEntry_Key() {
		return (EAttribute) luwImportModifiersMapEntryEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1: the value attribute, also an optional single String.
	 */
	public EAttribute getLUWImportModifiersMapEntry_Value() {
		return (EAttribute) luwImportModifiersMapEntryEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the file format enum. Its literal order (DEL, ASC, IXF, WSF) fixes each literal's
	 * position.
	 */
	public EEnum getLUWImportFileFormatEnum() {
		return luwImportFileFormatEnumEEnum;
	}

	/**
	 * Returns the access type enum. DEFAULT is first and is therefore the accessType default.
	 */
	public EEnum getLUWImportAccessTypeEnum() {
		return luwImportAccessTypeEnumEEnum;
	}

	/**
	 * Returns the commit count type enum. NONE is first and is therefore the commitCountType
	 * default.
	 */
	public EEnum getLUWImportCommitCountTypeEnum() {
		return luwImportCommitCountTypeEnumEEnum;
	}

	/**
	 * Returns the import mode enum, whose first literal, INSERT, is the importMode default.
	 */
	public EEnum getLUWImportModeEnum() {
		return luwImportModeEnumEEnum;
	}

	/**
	 * Returns the generic modifier enum. Its literals are COMPOUND, NO_TYPE_ID and NO_DEFAULTS, in
	 * that order.
	 */
	public EEnum getLUWImportGenericModifierConstant() {
		return luwImportGenericModifierConstantEEnum;
	}

	/**
	 * Returns the ASC/DEL modifier enum. Its literals are XML_CHAR and XML_GRAPHIC.
	 */
	public EEnum getLUWImportASCDELModifierConstant() {
		return luwImportASCDELModifierConstantEEnum;
	}

	/**
	 * Returns the IXF modifier enum. Its literals are INDEXIXF, INDEX_SCHEMA and FORCE_CREATE.
	 */
	public EEnum getLUWImportIXFModifierConstant() {
		return luwImportIXFModifierConstantEEnum;
	}

	/**
	 * Casts the factory stored on the package, which the constructor supplied as
	 * LUWImportCommandFactory.eINSTANCE, back to its specific interface.
	 */
	public LUWImportCommandFactory getLUWImportCommandFactory() {
		return (LUWImportCommandFactory) getEFactoryInstance();
	}

	/**
	 * A per-instance guard that lets init and sibling packages call createPackageContents more
	 * than once without allocating duplicate classifiers.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates the classifiers in id order and appends unnamed, untyped features to each class.
	 * Names, types, bounds and supertypes are filled in later by initializePackageContents. The
	 * flag is set before the work, so a repeat call returns at once.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Each create call below appends to this class's own feature list. The list position is
		// what the getters read, while the id argument is the feature id. Here id 4 is position 0
		// (fileName), and id 26 is position 22 (importLoadCommanFeatures).
		luwImportCommandEClass = createEClass(0);
		createEAttribute(luwImportCommandEClass, 4);
		createEAttribute(luwImportCommandEClass, 5);
		createEAttribute(luwImportCommandEClass, 6);
		createEAttribute(luwImportCommandEClass, 7);
		// A reference at position 4 between attributes. Each position's kind must match the cast
		// in its getter, so moving a line changes which feature a getter returns and can make its
		// cast fail.
		createEReference(luwImportCommandEClass, 8);
		createEAttribute(luwImportCommandEClass, 9);
		createEReference(luwImportCommandEClass, 10);
		createEAttribute(luwImportCommandEClass, 11);
		createEAttribute(luwImportCommandEClass, 12);
		createEAttribute(luwImportCommandEClass, 13);
		createEAttribute(luwImportCommandEClass, 14);
		createEAttribute(luwImportCommandEClass, 15);
		createEAttribute(luwImportCommandEClass, 16);
		createEAttribute(luwImportCommandEClass, 17);
		createEAttribute(luwImportCommandEClass, 18);
		createEAttribute(luwImportCommandEClass, 19);
		createEReference(luwImportCommandEClass, 20);
		createEReference(luwImportCommandEClass, 21);
		createEReference(luwImportCommandEClass, 22);
		createEReference(luwImportCommandEClass, 23);
		createEReference(luwImportCommandEClass, 24);
		createEReference(luwImportCommandEClass, 25);
		createEReference(luwImportCommandEClass, 26);

		// One reference with id 4 becomes position 0, read by
		// getLUWImportCommandAttributes_XmlSchemaInformation.
		luwImportCommandAttributesEClass = createEClass(1);
		createEReference(luwImportCommandAttributesEClass, 4);

		// The map entry's two attributes use ids 0 and 1, which become positions 0 (key) and 1
		// (value).
		luwImportModifiersMapEntryEClass = createEClass(2);
		createEAttribute(luwImportModifiersMapEntryEClass, 0);
		createEAttribute(luwImportModifiersMapEntryEClass, 1);

		// The enums take classifier ids 3 to 9, after the three classes. The ids follow the order
		// in which classifiers enter the package.
		luwImportFileFormatEnumEEnum = createEEnum(3);
		luwImportAccessTypeEnumEEnum = createEEnum(4);
		luwImportCommitCountTypeEnumEEnum = createEEnum(5);
		luwImportModeEnumEEnum = createEEnum(6);
		luwImportGenericModifierConstantEEnum = createEEnum(7);
		luwImportASCDELModifierConstantEEnum = createEEnum(8);
		luwImportIXFModifierConstantEEnum = createEEnum(9);
	}

	/**
	 * A per-instance guard, set before the work, so a repeat call to initializePackageContents
	 * returns without adding supertypes, literals or annotations a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Gives the allocated classifiers their identity and structure. It sets the package name,
	 * prefix and URI, looks up five packages by URI and adds the two supertypes. It then calls
	 * initEClass, initEAttribute or initEReference for each feature and adds the enum literals. It
	 * needs createPackageContents to have run here and in those packages. A registry lookup that
	 * finds nothing yields null, and the first call on it throws NullPointerException.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The namespace URI set here must equal the one passed to the constructor and used as the
		// registry key in init.
		setName("importtable");
		setNsPrefix("LUWImportTable");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable");

		// These five packages are fetched from the registry by URI, not through eINSTANCE. They
		// must therefore already be registered when init reaches this phase.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		DB2ModelPackage theDB2ModelPackage = (DB2ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/db/models/db2/db2.ecore");
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///org/eclipse/datatools/modelbase/sql/tables.ecore");
		LUWPackage theLUWPackage = (LUWPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// Objects of LUWImportCommand also carry the features of LUWGenericCommand from the
		// generic package.
		luwImportCommandEClass.getESuperTypes().add(
				theLUWGenericCommandPackage.getLUWGenericCommand());
		// LUWImportCommandAttributes inherits from the admin-commands package's
		// AdminCommandAttributes.
		luwImportCommandAttributesEClass.getESuperTypes().add(
				theAdminCommandsPackage.getAdminCommandAttributes());

		// Binds the class to the LUWImportCommand interface as concrete, not an interface, with a
		// generated instance class.
		initEClass(luwImportCommandEClass, LUWImportCommand.class,
				"LUWImportCommand", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The arguments run: feature, type, name, default literal, lower bound, upper bound,
		// containing class, then the flags transient, volatile, changeable, unsettable, id,
		// unique, derived, ordered. Every attribute in this method is stored, persisted,
		// changeable and not unsettable. Because none is unsettable, a value equal to its default
		// counts as not set and is not serialized.
		initEAttribute(
				getLUWImportCommand_FileName(),
				ecorePackage.getEString(),
				"fileName",
				"",
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// getLUWImportFileFormatEnum() is safe to call here because createPackageContents already
		// assigned the enum field. The null default literal makes EMF fall back to the enum's
		// first literal.
		initEAttribute(
				getLUWImportCommand_FileFormat(),
				getLUWImportFileFormatEnum(),
				"fileFormat",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Lower bound 0 and upper bound -1 make this attribute a list. With IS_UNIQUE, adding a
		// path that is already present leaves the list unchanged.
		initEAttribute(
				getLUWImportCommand_LobPaths(),
				ecorePackage.getEString(),
				"lobPaths",
				null,
				0,
				-1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLUWImportCommand_XmlPaths(),
				ecorePackage.getEString(),
				"xmlPaths",
				null,
				0,
				-1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The reference arguments run: feature, type, opposite (null means none), name, default,
		// bounds, containing class, then transient, volatile, changeable, composite, resolve
		// proxies, unsettable, unique, derived, ordered. Composite without proxy resolution makes
		// this a containment: setting a new value detaches the old one from the command.
		initEReference(
				getLUWImportCommand_Method(),
				theLUWGenericCommandPackage.getLUWImportLoadMethodDetails(),
				null,
				"method",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The attribute type comes from the generic package, not from this package's own enums.
		initEAttribute(
				getLUWImportCommand_XmlParse(),
				theLUWGenericCommandPackage
						.getLUWImportLoadXMLParseEnum(),
				"xmlParse",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Another containment with no opposite. The validation details object belongs to exactly
		// one command at a time.
		initEReference(
				getLUWImportCommand_XmlValidate(),
				theLUWGenericCommandPackage
						.getLUWImportLoadXMLValidationDetails(),
				null,
				"xmlValidate",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// With no default literal, accessType on a new command is DEFAULT, the first literal added
		// below.
		initEAttribute(
				getLUWImportCommand_AccessType(),
				getLUWImportAccessTypeEnum(),
				"accessType",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// With no default literal, commitCountType on a new command is NONE, the first literal
		// added below.
		initEAttribute(
				getLUWImportCommand_CommitCountType(),
				getLUWImportCommitCountTypeEnum(),
				"commitCountType",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The default literal "-1" is parsed as an int. Because the attribute is not unsettable, a
		// commitCount of -1 counts as not set and is not saved, while 0 is saved.
		initEAttribute(
				getLUWImportCommand_CommitCount(),
				ecorePackage.getEInt(),
				"commitCount",
				"-1",
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// skipCount follows the same -1 default rule as commitCount.
		initEAttribute(
				getLUWImportCommand_SkipCount(),
				ecorePackage.getEInt(),
				"skipCount",
				"-1",
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// rowCount follows the same -1 default rule as commitCount.
		initEAttribute(
				getLUWImportCommand_RowCount(),
				ecorePackage.getEInt(),
				"rowCount",
				"-1",
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// warningCount follows the same -1 default rule as commitCount.
		initEAttribute(
				getLUWImportCommand_WarningCount(),
				ecorePackage.getEInt(),
				"warningCount",
				"-1",
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// EBoolean with no literal defaults to false, so only true is written when the command is
		// saved.
		initEAttribute(
				getLUWImportCommand_NoTimeout(),
				ecorePackage.getEBoolean(),
				"noTimeout",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// importMode defaults to INSERT, the first literal of its enum.
		initEAttribute(
				getLUWImportCommand_ImportMode(),
				getLUWImportModeEnum(),
				"importMode",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// createTableName is a single optional String with no default literal.
		initEAttribute(
				getLUWImportCommand_CreateTableName(),
				ecorePackage.getEString(),
				"createTableName",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// A cross-reference, not a containment, to a DB2Schema owned by another model. Proxy
		// resolution lets it point into a resource that is loaded on first access.
		initEReference(
				getLUWImportCommand_CreateTableSchema(),
				theDB2ModelPackage.getDB2Schema(),
				null,
				"createTableSchema",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The target table is a plain cross-reference with no opposite, so the table does not know
		// which commands refer to it.
		initEReference(getLUWImportCommand_Table(),
				theSQLTablesPackage.getTable(), null, "table", null, 0, 1,
				LUWImportCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes insertColumns a list of column cross-references. IS_UNIQUE keeps a
		// column from appearing twice.
		initEReference(getLUWImportCommand_InsertColumns(), theLUWPackage.getLUWColumn(), null, "insertColumns", null, 0, -1,
                LUWImportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// The three tablespace references share one type but are independent features, each
		// holding at most one tablespace.
		initEReference(getLUWImportCommand_DataTablespace(), theLUWPackage.getLUWTableSpace(), null, "dataTablespace", null, 0, 1,
                LUWImportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportCommand_IndexTablespace(), theLUWPackage.getLUWTableSpace(), null, "indexTablespace", null, 0, 1,
                LUWImportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportCommand_LongTablespace(), theLUWPackage.getLUWTableSpace(), null, "longTablespace", null, 0, 1,
                LUWImportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// The last containment of the command, which owns its LUWImportLoadCommonFeatures object.
		initEReference(
				getLUWImportCommand_ImportLoadCommanFeatures(),
				theLUWGenericCommandPackage
						.getLUWImportLoadCommonFeatures(),
				null,
				"importLoadCommanFeatures",
				null,
				0,
				1,
				LUWImportCommand.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Binds the attributes class to the LUWImportCommandAttributes interface as a concrete
		// class.
		initEClass(luwImportCommandAttributesEClass,
				LUWImportCommandAttributes.class,
				"LUWImportCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A many-valued, non-containment list. The schema information objects stay owned by
		// whatever model holds them.
		initEReference(
				getLUWImportCommandAttributes_XmlSchemaInformation(),
				theLUWGenericCommandPackage
						.getLUWImportLoadXMLSchemaInformation(),
				null,
				"xmlSchemaInformation",
				null,
				0,
				-1,
				LUWImportCommandAttributes.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// The instance class is Map.Entry and the flag says it is not a generated interface. EMF
		// treats an EClass of this shape, with key and value features, as a map entry, so a many
		// containment typed by it behaves as a String-to-String EMap.
		initEClass(luwImportModifiersMapEntryEClass, Map.Entry.class,
				"LUWImportModifiersMapEntry", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		// The key attribute must sit at position 0 for getLUWImportModifiersMapEntry_Key to return
		// it.
		initEAttribute(getLUWImportModifiersMapEntry_Key(), ecorePackage
				.getEString(), "key", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value attribute sits at position 1 and, like the key, is a single optional String.
		initEAttribute(getLUWImportModifiersMapEntry_Value(), ecorePackage
				.getEString(), "value", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in the order they appear. The first, DEL, is the value a command's
		// fileFormat takes when never set.
		initEEnum(luwImportFileFormatEnumEEnum,
				LUWImportFileFormatEnum.class, "LUWImportFileFormatEnum");
		addEEnumLiteral(luwImportFileFormatEnumEEnum,
				LUWImportFileFormatEnum.DEL);
		addEEnumLiteral(luwImportFileFormatEnumEEnum,
				LUWImportFileFormatEnum.ASC);
		addEEnumLiteral(luwImportFileFormatEnumEEnum,
				LUWImportFileFormatEnum.IXF);
		addEEnumLiteral(luwImportFileFormatEnumEEnum,
				LUWImportFileFormatEnum.WSF);

		// DEFAULT is added first, so it is the accessType default.
		initEEnum(luwImportAccessTypeEnumEEnum,
				LUWImportAccessTypeEnum.class,
				"LUWImportAccessTypeEnum");
		addEEnumLiteral(luwImportAccessTypeEnumEEnum,
				LUWImportAccessTypeEnum.DEFAULT);
		addEEnumLiteral(luwImportAccessTypeEnumEEnum,
				LUWImportAccessTypeEnum.NO_ACCESS);
		addEEnumLiteral(luwImportAccessTypeEnumEEnum,
				LUWImportAccessTypeEnum.WRITE_ACCESS);

		// NONE is added first, so it is the commitCountType default.
		initEEnum(luwImportCommitCountTypeEnumEEnum,
				LUWImportCommitCountTypeEnum.class,
				"LUWImportCommitCountTypeEnum");
		addEEnumLiteral(luwImportCommitCountTypeEnumEEnum,
				LUWImportCommitCountTypeEnum.NONE);
		addEEnumLiteral(luwImportCommitCountTypeEnumEEnum,
				LUWImportCommitCountTypeEnum.NUMBER);
		addEEnumLiteral(luwImportCommitCountTypeEnumEEnum,
				LUWImportCommitCountTypeEnum.AUTOMATIC);

		// INSERT is added first, so it is the importMode default. The order of the remaining four
		// fixes their positions.
		initEEnum(luwImportModeEnumEEnum,
				LUWImportModeEnum.class,
				"LUWImportModeEnum");
		addEEnumLiteral(luwImportModeEnumEEnum,
				LUWImportModeEnum.INSERT);
		addEEnumLiteral(luwImportModeEnumEEnum,
				LUWImportModeEnum.INSERT_UPDATE);
		addEEnumLiteral(luwImportModeEnumEEnum,
				LUWImportModeEnum.REPLACE);
		addEEnumLiteral(luwImportModeEnumEEnum,
				LUWImportModeEnum.REPLACE_CREATE);
		addEEnumLiteral(luwImportModeEnumEEnum,
				LUWImportModeEnum.CREATE);

		// The three generic modifier literals, in their fixed order.
		initEEnum(luwImportGenericModifierConstantEEnum,
				LUWImportGenericModifierConstant.class,
				"LUWImportGenericModifierConstant");
		addEEnumLiteral(luwImportGenericModifierConstantEEnum,
				LUWImportGenericModifierConstant.COMPOUND);
		addEEnumLiteral(luwImportGenericModifierConstantEEnum,
				LUWImportGenericModifierConstant.NO_TYPE_ID);
		addEEnumLiteral(luwImportGenericModifierConstantEEnum,
				LUWImportGenericModifierConstant.NO_DEFAULTS);

		// The two ASC/DEL modifier literals.
		initEEnum(luwImportASCDELModifierConstantEEnum,
				LUWImportASCDELModifierConstant.class,
				"LUWImportASCDELModifierConstant");
		addEEnumLiteral(luwImportASCDELModifierConstantEEnum,
				LUWImportASCDELModifierConstant.XML_CHAR);
		addEEnumLiteral(luwImportASCDELModifierConstantEEnum,
				LUWImportASCDELModifierConstant.XML_GRAPHIC);

		// The three IXF modifier literals.
		initEEnum(luwImportIXFModifierConstantEEnum,
				LUWImportIXFModifierConstant.class,
				"LUWImportIXFModifierConstant");
		addEEnumLiteral(luwImportIXFModifierConstantEEnum,
				LUWImportIXFModifierConstant.INDEXIXF);
		addEEnumLiteral(luwImportIXFModifierConstantEEnum,
				LUWImportIXFModifierConstant.INDEX_SCHEMA);
		addEEnumLiteral(luwImportIXFModifierConstantEEnum,
				LUWImportIXFModifierConstant.FORCE_CREATE);

		// Places the package in a resource named by its namespace URI. Other models that refer to
		// these classifiers then save those references against that URI.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable");

		// Annotations are added last, once the annotated class exists and is fully initialized.
		createEcoreAnnotations();
	}

	/**
	 * Attaches an Ecore-source annotation to LUWImportCommand whose constraints entry lists
	 * invariant names. EMF reads that entry as a whitespace-separated list, so the class declares
	 * four named constraints for the package's validator to check.
	 */
	protected void createEcoreAnnotations() {
		// The source must match EMF's Ecore annotation source exactly; under any other source the
		// constraints entry is ignored.
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// The four names are validFileName, validCreateTableName, validXMLValidationSchemaName and
		// validColumnInformation. Adding, removing or renaming a name here changes the set of
		// constraints EMF associates with LUWImportCommand.
		addAnnotation(
				luwImportCommandEClass,
				source,
				new String[] {
						"constraints",
						"validFileName validCreateTableName validXMLValidationSchemaName validColumnInformation" });
	}
}
