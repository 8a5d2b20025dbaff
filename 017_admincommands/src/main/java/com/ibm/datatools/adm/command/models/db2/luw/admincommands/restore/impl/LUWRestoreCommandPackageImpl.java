/*
 * Builds and registers the Ecore metadata for the restore-command model: six classes (the restore
 * command, its attributes, a backup image, a restore target database, a string-keyed map entry for
 * redirected table spaces, and an extended restore command with encryption features) and three
 * enums. The static init() is the entry point. It takes this package and several dozen sibling
 * command packages from the global EPackage registry, or from their eINSTANCE singletons. It then
 * runs createPackageContents() on all of them before any initializePackageContents(), so types
 * from other packages exist before anything links to them. After that it registers a validator,
 * freezes this package and stores it under its namespace URI. The typed getters read features back
 * by their position in each class, so they depend on the creation order.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.impl.LUW105FP5BackupCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.impl.LUW105FP5RecoverCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl.LUW105ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl.LUW91ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl.LUW97FP1ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl.LUWRestartDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util.LUWRestoreCommandValidator;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl.LUW105FP5StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartInstancePureScaleCommandPackageImpl;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LUWRestoreCommandPackageImpl extends EPackageImpl implements LUWRestoreCommandPackage {
	/**
	 * Private, so instances come only from init(), which either reuses the registered
	 * implementation or builds exactly one through this constructor.
	 */
	private LUWRestoreCommandPackageImpl() {
		// The namespace URI passed to the superclass must stay identical to the string used as the
		// registry key in init(), in setNsURI() and in createResource(), because registry lookups
		// match the whole string exactly; the factory singleton given here is what
		// getLUWRestoreCommandFactory() later casts and returns.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore", LUWRestoreCommandFactory.eINSTANCE);
	}

	/**
	 * EClass for the restore command, created with classifier id 0. It stays null until
	 * createPackageContents() runs, so the feature getters of this class throw a
	 * NullPointerException if they are called earlier.
	 */
	private EClass luwRestoreCommandEClass = null;

	/**
	 * EClass for the restore command attributes, classifier id 1. Initialization gives it
	 * AdminCommandAttributes as its supertype, and its own feature ids run from 4 to 12.
	 */
	private EClass luwRestoreCommandAttributesEClass = null;

	/**
	 * EClass for a backup image, classifier id 2. It has no supertype, so its feature ids 0 to 8
	 * equal the local indices used by its getters.
	 */
	private EClass luwBackupImageEClass = null;

	/**
	 * EClass for the restore target database, classifier id 3. It extends Ecore's ENamedElement,
	 * so its one own attribute gets feature id 2, after the eAnnotations and name features it
	 * inherits.
	 */
	private EClass luwRestoreTargetDatabaseEClass = null;

	/**
	 * EClass with instance class Map.Entry, classifier id 4. Its key and value features let the
	 * redirectedTablespaces reference behave as a map from a string to a set-tablespace-containers
	 * command.
	 */
	private EClass luwRedirectedTablespacesMapEntryEClass = null;

	/**
	 * EClass for the extended restore command, classifier id 5. It subclasses the restore command
	 * and adds four features with ids 22 to 25. The first 22 ids belong to what it inherits: ids 0
	 * to 3 from LUWGenericCommand plus the restore command's own ids 4 to 21.
	 */
	private EClass luwRestore105FP5CommandEClass = null;

	/**
	 * Enum with classifier id 6. It holds three literals, NONE_SELECTED, MANUAL and FROM_TABLE,
	 * and types the backupImageSelectionType attribute of the restore command attributes.
	 */
	private EEnum luwBackupImageSelectionTypeEEnum = null;

	/**
	 * Enum with classifier id 7. It types the restore command's objectType attribute with the
	 * literals ENTIRE_DATABASE, SELECTED_TABLE_SPACES and HISTORY_FILE.
	 */
	private EEnum luwRestoreObjectTypeEnumEEnum = null;

	/**
	 * Enum with classifier id 8. It types the encrypted attribute of the extended restore command
	 * with the literals NONE, NOT_ENCRYPT and ENCRYPT.
	 */
	private EEnum luwRestoreEncryptedEnumEEnum = null;

	/**
	 * Process-wide flag shared by every caller of init(). Once it is true, init() skips all setup
	 * and only asks the registry for the package. Nothing in this class ever resets it.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static LUWRestoreCommandPackage init() {
		// Repeated calls return whatever the registry holds under the namespace URI rather than a
		// cached field. If a nested call arrives while the first call is still building, before
		// the final registry put, the lookup reflects the registry at that moment.
		if (isInited) return (LUWRestoreCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore");

		// Obtain or create and register package
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : new LUWRestoreCommandPackageImpl());

		// The flag is raised after this package object exists but before any dependency package is
		// touched. Reading a dependency's eINSTANCE can run that package's own init(), which may
		// in turn reach this init() again; the early flag makes that nested call return at once
		// instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// Calling eClass() on these two singletons only forces their packages to load and
		// register. Unlike the interdependent command packages below, they do not join this
		// method's two-phase create-then-initialize pass.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		// Every dependency below is resolved the same way. If the registry already holds that
		// package's implementation class under its URI, that object is reused; otherwise the
		// interface's eINSTANCE is read, which runs that package's own init(). The result is cast
		// to the implementation type because the two build steps that follow are called on these
		// objects directly.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		LUW105FP5BackupCommandPackageImpl theLUW105FP5BackupCommandPackage = (LUW105FP5BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5") instanceof LUW105FP5BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5") : LUW105FP5BackupCommandPackage.eINSTANCE);
		// None of this package's types appear in the restore metadata built below. It is resolved
		// here only so that it takes part in the shared creation and initialization pass with the
		// other command packages.
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic command package supplies LUWGenericCommand, the supertype of the restore
		// command. It also supplies the database logging type enum, the create-database-on-path
		// enum and the native encrypt options class used by features here, so it must be created
		// before this package is initialized.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUW105ReorgCommandPackageImpl theLUW105ReorgCommandPackage = (LUW105ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("null") instanceof LUW105ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("null") : LUW105ReorgCommandPackage.eINSTANCE);
		// Resolved like its neighbours; like the other recover package next to it, it is not
		// referenced by the restore metadata built in this class.
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
		LUW105FP5RecoverCommandPackageImpl theLUW105FP5RecoverCommandPackage = (LUW105FP5RecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover105fp5") instanceof LUW105FP5RecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover105fp5") : LUW105FP5RecoverCommandPackage.eINSTANCE);
		// Supplies LUWSetTablespaceContainersCommand, the value type of the redirected table space
		// map entry. The restore package therefore needs its classes created before the map
		// entry's value reference is initialized.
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
		LUW105FP5StartInstanceCommandPackageImpl theLUW105FP5StartInstanceCommandPackage = (LUW105FP5StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5") instanceof LUW105FP5StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5") : LUW105FP5StartInstanceCommandPackage.eINSTANCE);
		LUW105FP5StartInstancePureScaleCommandPackageImpl theLUW105FP5StartInstancePureScaleCommandPackage = (LUW105FP5StartInstancePureScaleCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale") instanceof LUW105FP5StartInstancePureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale") : LUW105FP5StartInstancePureScaleCommandPackage.eINSTANCE);
		// The setup and manage HADR packages below are resolved only to join the shared build.
		// Their URIs use their own spelling, for example setupHADR with capitals, which must match
		// the registry keys exactly.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") : LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") : LUWManageMultipleHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE);
		LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") : LUW105LoadCommandPackage.eINSTANCE);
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
		LUWCompressCommandPackageImpl theLUWCompressCommandPackage = (LUWCompressCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") instanceof LUWCompressCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") : LUWCompressCommandPackage.eINSTANCE);
		LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") : LUWRevalidateCommandPackage.eINSTANCE);
		// After this last lookup every dependency exists as a package object. Whether its classes
		// exist yet depends on whether an earlier init() already built them, which the create
		// phase below settles.
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") : LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWRestoreCommandPackage.createPackageContents();
		// Phase one for the dependencies: only bare classes, features and enums are made, without
		// names, types or supertypes. All packages create their contents before any initializes,
		// because initialization looks up classifiers across packages. For example, the restore
		// command's supertype comes from the generic package, and that lookup would find nothing
		// if the generic package had not created its classes yet.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUW105FP5BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		// The generic package's classes must exist before this package's initialization adds
		// LUWGenericCommand as the restore command's supertype and uses that package's enums and
		// encrypt options class.
		theLUWGenericCommandPackage.createPackageContents();
		theLUWReorgCommandPackage.createPackageContents();
		theLUW91ReorgCommandPackage.createPackageContents();
		theLUW97ReorgCommandPackage.createPackageContents();
		theLUW97FP1ReorgCommandPackage.createPackageContents();
		theLUW105ReorgCommandPackage.createPackageContents();
		theLUWRecoverCommandPackage.createPackageContents();
		theLUW105FP5RecoverCommandPackage.createPackageContents();
		// The set-tablespace-containers package's classes are created here, before the restore map
		// entry's value reference is typed with its command class in phase two.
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
		theLUW105FP5StartInstanceCommandPackage.createPackageContents();
		theLUW105FP5StartInstancePureScaleCommandPackage.createPackageContents();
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
		// For this package, createPackageContents() is guarded by its isCreated flag, so a package
		// already built through another path returns at once here instead of creating duplicate
		// classes.
		theLUWConvertColumnStoreCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWRestoreCommandPackage.initializePackageContents();
		// Phase two: names, types, multiplicities, supertypes and enum literals are filled in. All
		// classes already exist from phase one, so a lookup into another package finds an existing
		// object whatever the order of these calls.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUW105FP5BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		// Initializing the generic package fills in the names and features of the types that the
		// restore command inherits and uses.
		theLUWGenericCommandPackage.initializePackageContents();
		theLUWReorgCommandPackage.initializePackageContents();
		theLUW91ReorgCommandPackage.initializePackageContents();
		theLUW97ReorgCommandPackage.initializePackageContents();
		theLUW97FP1ReorgCommandPackage.initializePackageContents();
		theLUW105ReorgCommandPackage.initializePackageContents();
		theLUWRecoverCommandPackage.initializePackageContents();
		theLUW105FP5RecoverCommandPackage.initializePackageContents();
		// The set-tablespace-containers package is completed in the same pass. Its command class
		// is the value type of the restore map entry, so this link resolves to an existing object
		// regardless of which package initializes first.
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
		theLUW105FP5StartInstanceCommandPackage.initializePackageContents();
		theLUW105FP5StartInstancePureScaleCommandPackage.initializePackageContents();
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
		// This package's initializePackageContents() is guarded by its isInitialized flag, so a
		// second call through another package's init() leaves the finished metadata unchanged.
		theLUWConvertColumnStoreCommandPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theLUWRestoreCommandPackage, 
			 new EValidator.Descriptor() {
				 // The validator is handed over through a descriptor, so the validator singleton
				 // is only touched when EMF first asks the registry for a validator for this
				 // package, not during init().
				 public EValidator getEValidator() {
					 // The same validator instance serves every validation request for objects of
					 // this package. The constraint names it relates to are declared on the
					 // restore command class by createEcoreAnnotations().
					 return LUWRestoreCommandValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theLUWRestoreCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore", theLUWRestoreCommandPackage);
		// The returned object is the one just stored under the namespace URI, so later calls that
		// take the early exit receive this same instance from the registry.
		return theLUWRestoreCommandPackage;
	}


	/**
	 * Returns the class object built by createPackageContents(); it is null before that step has
	 * run.
	 */
	public EClass getLUWRestoreCommand() {
		return luwRestoreCommandEClass;
	}


	/**
	 * Feature ids count inherited features, but getEStructuralFeatures() lists only the class's
	 * own features in creation order. For this class, local index = id - 4, so index 0 is feature
	 * id 4, the first attribute created. The cast throws ClassCastException if the creation order
	 * ever puts a reference at this position.
	 */
	public EAttribute getLUWRestoreCommand_ObjectType() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Index 1, feature id 5: a single, optional reference to an LUW database from the database
	 * model. It is not a containment and it resolves proxies, so the database can live in another
	 * resource.
	 */
	public EReference getLUWRestoreCommand_Database() {
		return (EReference)luwRestoreCommandEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Index 2, feature id 6: a list of LUW table spaces with an upper bound of -1, meaning
	 * unbounded. The command references them without owning them.
	 */
	public EReference getLUWRestoreCommand_TableSpaces() {
		return (EReference)luwRestoreCommandEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * Index 3, feature id 7: the backup images of the command. This is a containment reference, so
	 * each image in it has this command as its container.
	 */
	public EReference getLUWRestoreCommand_BackupImages() {
		return (EReference)luwRestoreCommandEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * Index 4, feature id 8: a boolean attribute with no declared default, so it reads false until
	 * set.
	 */
	public EAttribute getLUWRestoreCommand_WithoutRollingForward() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(4);
	}


	/**
	 * Index 5, feature id 9: a boolean attribute that reads false until set.
	 */
	public EAttribute getLUWRestoreCommand_ReplaceHistoryFile() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(5);
	}


	/**
	 * Index 6, feature id 10: an optional string attribute whose default is null.
	 */
	public EAttribute getLUWRestoreCommand_LogTarget() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(6);
	}


	/**
	 * Index 7, feature id 11: an optional string attribute whose default is null.
	 */
	public EAttribute getLUWRestoreCommand_NewLogPath() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(7);
	}


	/**
	 * Index 8, feature id 12: a boolean attribute that reads false until set.
	 */
	public EAttribute getLUWRestoreCommand_RestoreOnline() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(8);
	}


	/**
	 * Index 9, feature id 13: a boolean flag. It sits next to the remote location string at index
	 * 10, which holds the location value itself.
	 */
	public EAttribute getLUWRestoreCommand_UseRemoteBackupImageLocation() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, feature id 14: an optional string holding the remote location.
	 */
	public EAttribute getLUWRestoreCommand_RemoteBackupImageLocation() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(10);
	}


	/**
	 * Index 11, feature id 15: a boolean attribute. Despite the similar name, it is distinct from
	 * the targetDatabase reference at index 12.
	 */
	public EAttribute getLUWRestoreCommand_RestoreTargetDatabase() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(11);
	}


	/**
	 * Index 12, feature id 16: a single contained restore target database. Setting a new one
	 * replaces the old one, and the old one loses this command as its container.
	 */
	public EReference getLUWRestoreCommand_TargetDatabase() {
		return (EReference)luwRestoreCommandEClass.getEStructuralFeatures().get(12);
	}


	/**
	 * Index 13, feature id 17: a boolean attribute that reads false until set.
	 */
	public EAttribute getLUWRestoreCommand_UseSourceDatabase() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(13);
	}


	/**
	 * Index 14, feature id 18: an optional string attribute. It is a plain name string, not a
	 * reference to a database object.
	 */
	public EAttribute getLUWRestoreCommand_SourceDatabase() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(14);
	}


	/**
	 * Index 15, feature id 19: a containment list of map entries keyed by string, whose values are
	 * set-tablespace-containers commands. It is typed by the Map.Entry class, so it is exposed as
	 * an EMap.
	 */
	public EReference getLUWRestoreCommand_RedirectedTablespaces() {
		return (EReference)luwRestoreCommandEClass.getEStructuralFeatures().get(15);
	}


	/**
	 * Index 16, feature id 20: a boolean attribute that reads false until set.
	 */
	public EAttribute getLUWRestoreCommand_ShowRollforwardOptions() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(16);
	}


	/**
	 * Index 17, feature id 21: the last own feature of the restore command. The extended command's
	 * features continue from id 22.
	 */
	public EAttribute getLUWRestoreCommand_DeactivateBeforeRestore() {
		return (EAttribute)luwRestoreCommandEClass.getEStructuralFeatures().get(17);

	}


	/**
	 * Returns the attributes class. Its own feature ids begin at 4, after those inherited from
	 * AdminCommandAttributes, so its getters also use index = id - 4.
	 */
	public EClass getLUWRestoreCommandAttributes() {
		return luwRestoreCommandAttributesEClass;
	}


	/**
	 * Index 0, feature id 4: an optional date, with no default.
	 */
	public EAttribute getLUWRestoreCommandAttributes_LastBackupTime() {
		return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Index 1, feature id 5: an unbounded list of backup images. Unlike the restore command's list
	 * of the same name, this one is not a containment and resolves proxies, so it refers to images
	 * owned elsewhere.
	 */
	public EReference getLUWRestoreCommandAttributes_BackupImages() {
		return (EReference)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Index 2, feature id 6: a single non-containment reference to one backup image.
	 */
	public EReference getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage() {
		return (EReference)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * Index 3, feature id 7: typed by the database logging type enum from the generic command
	 * package.
	 */
	public EAttribute getLUWRestoreCommandAttributes_DatabaseLoggingType() {
		return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * Index 4, feature id 8: typed by this package's three-literal backup image selection enum.
	 */
	public EAttribute getLUWRestoreCommandAttributes_BackupImageSelectionType() {
		return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(4);
	}


	/**
	 * Index 5, feature id 9: an int attribute whose default literal is "-1", so a fresh attributes
	 * object reports -1 until a value is set.
	 */
	public EAttribute getLUWRestoreCommandAttributes_CatalogPartitionNumber() {
		return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(5);
	}


    /**
     * Index 6, feature id 10: typed as EJavaObject, so it can hold any Java object.
     */
    public EAttribute getLUWRestoreCommandAttributes_TargetConnectionProfile() {
    	return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(6);
	}


    /**
     * Index 7, feature id 11: a boolean attribute whose default literal is "true", so unlike the
     * other booleans here, it reads true until it is explicitly set to false.
     */
    public EAttribute getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages() {
    	return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(7);
	}

    /**
     * Index 8, feature id 12: the last feature of the attributes class, typed by the
     * create-database-on-path enum from the generic package.
     */
    public EAttribute getLUWRestoreCommandAttributes_CreateDbOnPath() {
        return (EAttribute)luwRestoreCommandAttributesEClass.getEStructuralFeatures().get(8);
    }

	/**
	 * Returns the backup image class. It has no supertype, so its feature ids and local indices
	 * coincide.
	 */
	public EClass getLUWBackupImage() {
		return luwBackupImageEClass;
	}


	/**
	 * Index and id 0: the image's timestamp as a date.
	 */
	public EAttribute getLUWBackupImage_TimeStamp() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Index and id 1: a single contained backup media object whose class comes from the backup
	 * command package, so the image owns its media.
	 */
	public EReference getLUWBackupImage_Media() {
		return (EReference)luwBackupImageEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Index and id 2: a boolean attribute that reads false until set.
	 */
	public EAttribute getLUWBackupImage_EntireDatabaseBackup() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * Index and id 3: an int attribute with no declared default, so it reads 0 until set.
	 */
	public EAttribute getLUWBackupImage_NumberOfTableSpaces() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * Index and id 4: a single string attribute with an upper bound of 1, not a list of names.
	 */
	public EAttribute getLUWBackupImage_TableSpaceNames() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(4);
	}


	/**
	 * Index and id 5: typed by the backup type enum from the backup command package.
	 */
	public EAttribute getLUWBackupImage_BackupType() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(5);
	}


	/**
	 * Index and id 6: typed by the database availability enum from the backup command package.
	 */
	public EAttribute getLUWBackupImage_DatabaseAvailabilityType() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(6);
	}


	/**
	 * Index and id 7: an int attribute that reads 0 until set.
	 */
	public EAttribute getLUWBackupImage_PartitionNumber() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(7);
	}


	/**
	 * Index and id 8: the last feature of the backup image, a boolean that reads false until set.
	 */
	public EAttribute getLUWBackupImage_CreatedByMergeBackup() {
		return (EAttribute)luwBackupImageEClass.getEStructuralFeatures().get(8);
	}


	/**
	 * Returns the target database class, whose name comes from its ENamedElement supertype.
	 */
	public EClass getLUWRestoreTargetDatabase() {
		return luwRestoreTargetDatabaseEClass;
	}


	/**
	 * Local index 0 holds feature id 2, because the two ids before it belong to the eAnnotations
	 * and name features inherited from Ecore.
	 */
	public EAttribute getLUWRestoreTargetDatabase_DatabaseDirectory() {
		return (EAttribute)luwRestoreTargetDatabaseEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Returns the map entry class that types the restore command's redirectedTablespaces list.
	 */
	public EClass getLUWRedirectedTablespacesMapEntry() {
		return luwRedirectedTablespacesMapEntryEClass;
	}


	/**
	 * Index and id 0: the string key of an entry. EMF's map handling looks for the features named
	 * key and value, so these names must stay as they are.
	 */
	public EAttribute getLUWRedirectedTablespacesMapEntry_Key() {
		return (EAttribute)luwRedirectedTablespacesMapEntryEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Index and id 1: the value of an entry, a contained set-tablespace-containers command. Each
	 * value is owned by its map entry.
	 */
	public EReference getLUWRedirectedTablespacesMapEntry_Value() {
		return (EReference)luwRedirectedTablespacesMapEntryEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Returns the extended restore command class, which inherits all features of the restore
	 * command.
	 */
	public EClass getLUWRestore105FP5Command() {
		return luwRestore105FP5CommandEClass;
	}


	/**
	 * Local index 0 is feature id 22; the local list leaves out the 22 inherited features. This is
	 * a single, non-containment reference to native encrypt options from the generic package.
	 */
	public EReference getLUWRestore105FP5Command_Db2EncryptOptions() {
		return (EReference)luwRestore105FP5CommandEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Index 1, feature id 23: an optional string attribute.
	 */
	public EAttribute getLUWRestore105FP5Command_Encrlib() {
		return (EAttribute)luwRestore105FP5CommandEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Index 2, feature id 24: a second non-containment reference of the same encrypt options type,
	 * separate from the one at index 0.
	 */
	public EReference getLUWRestore105FP5Command_NewDBEncryptOptions() {
		return (EReference)luwRestore105FP5CommandEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * Index 3, feature id 25: typed by this package's three-literal encrypted enum.
	 */
	public EAttribute getLUWRestore105FP5Command_Encrypted() {
		return (EAttribute)luwRestore105FP5CommandEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * Returns the selection enum; it is null before createPackageContents() runs.
	 */
	public EEnum getLUWBackupImageSelectionType() {
		return luwBackupImageSelectionTypeEEnum;
	}


	/**
	 * Returns the object type enum; it is null before createPackageContents() runs.
	 */
	public EEnum getLUWRestoreObjectTypeEnum() {
		return luwRestoreObjectTypeEnumEEnum;
	}


	/**
	 * Returns the encrypted enum; it is null before createPackageContents() runs.
	 */
	public EEnum getLUWRestoreEncryptedEnum() {
		return luwRestoreEncryptedEnumEEnum;
	}


	/**
	 * The cast holds because the constructor registered the restore factory singleton as this
	 * package's factory instance.
	 */
	public LUWRestoreCommandFactory getLUWRestoreCommandFactory() {
		return (LUWRestoreCommandFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard that makes createPackageContents() run its body only once for this
	 * object.
	 */
	private boolean isCreated = false;


	/**
	 * Builds empty classes, features and enums with numeric ids only. Names, types and bounds come
	 * later in initializePackageContents(), which init() calls only after every related package
	 * has finished this step.
	 */
	public void createPackageContents() {
		// A second call, for example through another package's init(), returns at once and keeps
		// the objects made the first time.
		if (isCreated) return;
		// The flag is set before any object is created, so the body never runs twice even if later
		// steps throw.
		isCreated = true;

		// Create classes and their features
		luwRestoreCommandEClass = createEClass(0);
		// The ids continue across inherited features, so the restore command's own features start
		// at id 4. The creation order fixes each feature's local index. For example, id 16 is
		// created thirteenth, lands at index 12, and is read back by
		// getLUWRestoreCommand_TargetDatabase().
		createEAttribute(luwRestoreCommandEClass, 4);
		// Ids 5, 6 and 7 are references (database, table spaces, backup images). Creating an
		// attribute at any of these positions would make the matching getter's cast fail.
		createEReference(luwRestoreCommandEClass, 5);
		createEReference(luwRestoreCommandEClass, 6);
		createEReference(luwRestoreCommandEClass, 7);
		// Ids 8 to 15 are attributes, at local indices 4 to 11.
		createEAttribute(luwRestoreCommandEClass, 8);
		createEAttribute(luwRestoreCommandEClass, 9);
		createEAttribute(luwRestoreCommandEClass, 10);
		createEAttribute(luwRestoreCommandEClass, 11);
		createEAttribute(luwRestoreCommandEClass, 12);
		createEAttribute(luwRestoreCommandEClass, 13);
		createEAttribute(luwRestoreCommandEClass, 14);
		createEAttribute(luwRestoreCommandEClass, 15);
		// Id 16 is the target database reference, index 12. It sits between attributes, so its
		// create call must stay at this position.
		createEReference(luwRestoreCommandEClass, 16);
		createEAttribute(luwRestoreCommandEClass, 17);
		createEAttribute(luwRestoreCommandEClass, 18);
		// Id 19 is the redirected table spaces reference, index 15.
		createEReference(luwRestoreCommandEClass, 19);
		createEAttribute(luwRestoreCommandEClass, 20);
		// Id 21 is the last own feature, index 17. The extended command's features continue at id
		// 22.
		createEAttribute(luwRestoreCommandEClass, 21);

		// Classifier id 1. Its nine own features take ids 4 to 12. For example, id 12 is created
		// ninth, lands at local index 8, and is read by the create-on-path getter.
		luwRestoreCommandAttributesEClass = createEClass(1);
		createEAttribute(luwRestoreCommandAttributesEClass, 4);
		// Ids 5 and 6 are references, the image list and the manually chosen image. The rest of
		// this class's features are attributes.
		createEReference(luwRestoreCommandAttributesEClass, 5);
		createEReference(luwRestoreCommandAttributesEClass, 6);
		createEAttribute(luwRestoreCommandAttributesEClass, 7);
		createEAttribute(luwRestoreCommandAttributesEClass, 8);
		createEAttribute(luwRestoreCommandAttributesEClass, 9);
		createEAttribute(luwRestoreCommandAttributesEClass, 10);
		createEAttribute(luwRestoreCommandAttributesEClass, 11);
        // Id 12 is the last feature of the attributes class, index 8.
        createEAttribute(luwRestoreCommandAttributesEClass, 12);
        
		// Classifier id 2. With no supertype, ids 0 to 8 start from zero and equal the local
		// indices.
		luwBackupImageEClass = createEClass(2);
		createEAttribute(luwBackupImageEClass, 0);
		// Id 1, the media, is the only reference of the backup image class.
		createEReference(luwBackupImageEClass, 1);
		createEAttribute(luwBackupImageEClass, 2);
		createEAttribute(luwBackupImageEClass, 3);
		createEAttribute(luwBackupImageEClass, 4);
		createEAttribute(luwBackupImageEClass, 5);
		createEAttribute(luwBackupImageEClass, 6);
		createEAttribute(luwBackupImageEClass, 7);
		createEAttribute(luwBackupImageEClass, 8);

		// Classifier id 3. It has one own feature.
		luwRestoreTargetDatabaseEClass = createEClass(3);
		// Id 2 follows the two features inherited from ENamedElement.
		createEAttribute(luwRestoreTargetDatabaseEClass, 2);

		// Classifier id 4. The map entry needs exactly its key and value features, in that order,
		// to match its two getters.
		luwRedirectedTablespacesMapEntryEClass = createEClass(4);
		// Id 0 is the key attribute.
		createEAttribute(luwRedirectedTablespacesMapEntryEClass, 0);
		// Id 1 is the value reference.
		createEReference(luwRedirectedTablespacesMapEntryEClass, 1);

		// Classifier id 5. Its ids start at 22, after the 4 ids inherited from the generic command
		// and the restore command's own 18 features.
		luwRestore105FP5CommandEClass = createEClass(5);
		// Ids 22 and 24 are references, and ids 23 and 25 are attributes, matching the casts in
		// the four getters.
		createEReference(luwRestore105FP5CommandEClass, 22);
		createEAttribute(luwRestore105FP5CommandEClass, 23);
		createEReference(luwRestore105FP5CommandEClass, 24);
		createEAttribute(luwRestore105FP5CommandEClass, 25);

		// Create enums
		luwBackupImageSelectionTypeEEnum = createEEnum(6);
		// Enum classifier ids continue after the six classes, at 6, 7 and 8.
		luwRestoreObjectTypeEnumEEnum = createEEnum(7);
		// Last classifier id, 8. Classifier ids 0 to 8 match the getters of this package's classes
		// and enums.
		luwRestoreEncryptedEnumEEnum = createEEnum(8);
	}

	/**
	 * Per-instance guard that makes initializePackageContents() run its body only once for this
	 * object.
	 */
	private boolean isInitialized = false;


	/**
	 * Names the package, links types across packages, and sets every feature's type, name, default
	 * and bounds. init() relies on all classes having been created before this runs.
	 */
	public void initializePackageContents() {
		// A second call returns at once, so a package reached through several init() paths is not
		// filled in twice.
		if (isInitialized) return;
		// The flag is raised before the work starts, so a failure partway through leaves the
		// package marked as done and a later call will not retry.
		isInitialized = true;

		// Initialize package
		setName("restore");
		// The prefix is used for the XML namespace of this package's elements when instances are
		// serialized.
		setNsPrefix("LUWRestore");
		// The URI set here matches the registry key used in init() and the resource created at the
		// end of this method.
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore");

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// The LUW database model is looked up by URI rather than through a singleton. getEPackage
		// returns null if nothing is registered under that key, so that package must already be
		// registered when this runs, or the first use below throws a NullPointerException.
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		// Supplies AdminCommandAttributes, the supertype of the restore command attributes.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
		// Supplies the backup media class and the backup type and availability enums used by the
		// backup image.
		LUWBackupCommandPackage theLUWBackupCommandPackage = (LUWBackupCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup");
		// Supplies the command class used as the map entry's value type.
		LUWSetTablespaceContainersCommandPackage theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers");
		// Ecore's own package; in this method it types only the extended command's string
		// attribute.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		luwRestoreCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// This supertype is why the attributes class's own feature ids start at 4.
		luwRestoreCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());
		// Gives the target database the inherited name feature, which is why its own attribute has
		// id 2.
		luwRestoreTargetDatabaseEClass.getESuperTypes().add(ecorePackage.getENamedElement());
		// The extended command inherits every restore command feature, so its own features follow
		// at ids 22 to 25.
		luwRestore105FP5CommandEClass.getESuperTypes().add(this.getLUWRestoreCommand());

		// Initialize classes and features; add operations and parameters
		initEClass(luwRestoreCommandEClass, LUWRestoreCommand.class, "LUWRestoreCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments after the type are name, default literal, lower and upper bound, container
		// class, then the flags. Bounds 0 and 1 make the attribute optional and single-valued.
		initEAttribute(getLUWRestoreCommand_ObjectType(), this.getLUWRestoreObjectTypeEnum(), "objectType", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-composite and proxy-resolving: the command points at a database in the LUW model,
		// and the target is loaded on first access if it sits in another resource.
		initEReference(getLUWRestoreCommand_Database(), theLUWPackage.getLUWDatabase(), null, "database", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 makes this an unbounded list. The table spaces stay owned by their
		// own model.
		initEReference(getLUWRestoreCommand_TableSpaces(), theLUWPackage.getLUWTableSpace(), null, "tableSpaces", null, 0, -1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite: the images are owned by the command, and they do not resolve proxies because
		// contained objects live in the same resource as their container.
		initEReference(getLUWRestoreCommand_BackupImages(), this.getLUWBackupImage(), null, "backupImages", null, 0, -1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed as EBoolean with no default literal, so it reads false until set. The boolean
		// features after it follow the same rule.
		initEAttribute(getLUWRestoreCommand_WithoutRollingForward(), ecorePackage.getEBoolean(), "withoutRollingForward", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWRestoreCommand_ReplaceHistoryFile(), ecorePackage.getEBoolean(), "replaceHistoryFile", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EString with a null default: an unset log target reads as null, not as an empty string.
		initEAttribute(getLUWRestoreCommand_LogTarget(), ecorePackage.getEString(), "logTarget", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWRestoreCommand_NewLogPath(), ecorePackage.getEString(), "newLogPath", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWRestoreCommand_RestoreOnline(), ecorePackage.getEBoolean(), "restoreOnline", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boolean flag that sits next to the remote location string declared below it.
		initEAttribute(getLUWRestoreCommand_UseRemoteBackupImageLocation(), ecorePackage.getEBoolean(), "useRemoteBackupImageLocation", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWRestoreCommand_RemoteBackupImageLocation(), ecorePackage.getEString(), "remoteBackupImageLocation", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A boolean flag, distinct from the contained targetDatabase reference declared next.
		initEAttribute(getLUWRestoreCommand_RestoreTargetDatabase(), ecorePackage.getEBoolean(), "restoreTargetDatabase", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite and single-valued: the command owns at most one target database object.
		initEReference(getLUWRestoreCommand_TargetDatabase(), this.getLUWRestoreTargetDatabase(), null, "targetDatabase", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWRestoreCommand_UseSourceDatabase(), ecorePackage.getEBoolean(), "useSourceDatabase", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Plain string holding a source database name, with no link into the database model.
		initEAttribute(getLUWRestoreCommand_SourceDatabase(), ecorePackage.getEString(), "sourceDatabase", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite list of map entries: each entry owns its set-tablespace-containers command,
		// and the list keeps insertion order.
		initEReference(getLUWRestoreCommand_RedirectedTablespaces(), this.getLUWRedirectedTablespacesMapEntry(), null, "redirectedTablespaces", null, 0, -1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWRestoreCommand_ShowRollforwardOptions(), ecorePackage.getEBoolean(), "showRollforwardOptions", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Last attribute of the base command; the extended command's features follow it.
		initEAttribute(getLUWRestoreCommand_DeactivateBeforeRestore(), ecorePackage.getEBoolean(), "deactivateBeforeRestore", null, 0, 1, LUWRestoreCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The attributes class is concrete and generated, so the factory can create instances of
		// it.
		initEClass(luwRestoreCommandAttributesEClass, LUWRestoreCommandAttributes.class, "LUWRestoreCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EDate with no default, so it is null until set.
		initEAttribute(getLUWRestoreCommandAttributes_LastBackupTime(), ecorePackage.getEDate(), "lastBackupTime", null, 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-composite and proxy-resolving, so listing an image here does not change its
		// container.
		initEReference(getLUWRestoreCommandAttributes_BackupImages(), this.getLUWBackupImage(), null, "backupImages", null, 0, -1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A single non-containment reference; it can point at an image that is also in the list
		// above.
		initEReference(getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage(), this.getLUWBackupImage(), null, "manuallySpecifiedBackupImage", null, 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by an enum from the generic package. With no default literal, it takes that enum's
		// first literal until set.
		initEAttribute(getLUWRestoreCommandAttributes_DatabaseLoggingType(), theLUWGenericCommandPackage.getLUWDatabaseLoggingType(), "databaseLoggingType", null, 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by this package's selection enum; until set it takes the first literal added
		// below, NONE_SELECTED.
		initEAttribute(getLUWRestoreCommandAttributes_BackupImageSelectionType(), this.getLUWBackupImageSelectionType(), "backupImageSelectionType", null, 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "-1" is converted to the int -1, so a fresh object returns -1
		// instead of 0.
		initEAttribute(getLUWRestoreCommandAttributes_CatalogPartitionNumber(), ecorePackage.getEInt(), "catalogPartitionNumber", "-1", 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EJavaObject accepts any Java value. The model sets no type limit, so callers must agree
		// on what they store.
		initEAttribute(getLUWRestoreCommandAttributes_TargetConnectionProfile(), ecorePackage.getEJavaObject(), "targetConnectionProfile", null, 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "true" means this flag starts true and must be cleared explicitly.
		initEAttribute(getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages(), ecorePackage.getEBoolean(), "overwriteRemoteBackupImages", "true", 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Typed by the generic package's create-on-path enum; until set it takes that enum's first
        // literal.
        initEAttribute(getLUWRestoreCommandAttributes_CreateDbOnPath(), theLUWGenericCommandPackage.getLUWCreateDatabaseOnPathEnum(), "createDbOnPath", null, 0, 1, LUWRestoreCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The backup image class is concrete and generated, so the factory can create it.
		initEClass(luwBackupImageEClass, LUWBackupImage.class, "LUWBackupImage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EDate with no default, so it is null until set.
		initEAttribute(getLUWBackupImage_TimeStamp(), ecorePackage.getEDate(), "timeStamp", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite: the image owns its media object, typed by a class from the backup package.
		initEReference(getLUWBackupImage_Media(), theLUWBackupCommandPackage.getLUWBackupMedia(), null, "media", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupImage_EntireDatabaseBackup(), ecorePackage.getEBoolean(), "entireDatabaseBackup", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EInt with no default literal, so it reads 0 until set.
		initEAttribute(getLUWBackupImage_NumberOfTableSpaces(), ecorePackage.getEInt(), "numberOfTableSpaces", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A single string with an upper bound of 1, not a list.
		initEAttribute(getLUWBackupImage_TableSpaceNames(), ecorePackage.getEString(), "tableSpaceNames", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the backup package's backup type enum.
		initEAttribute(getLUWBackupImage_BackupType(), theLUWBackupCommandPackage.getLUWBackupType(), "backupType", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the backup package's availability enum.
		initEAttribute(getLUWBackupImage_DatabaseAvailabilityType(), theLUWBackupCommandPackage.getLUWBackupDatabaseAvailabilityType(), "databaseAvailabilityType", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EInt that reads 0 until set.
		initEAttribute(getLUWBackupImage_PartitionNumber(), ecorePackage.getEInt(), "partitionNumber", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The last backup image feature, a boolean that reads false until set.
		initEAttribute(getLUWBackupImage_CreatedByMergeBackup(), ecorePackage.getEBoolean(), "createdByMergeBackup", null, 0, 1, LUWBackupImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete generated class; its name is inherited from ENamedElement.
		initEClass(luwRestoreTargetDatabaseEClass, LUWRestoreTargetDatabase.class, "LUWRestoreTargetDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional string; it is null until set.
		initEAttribute(getLUWRestoreTargetDatabase_DatabaseDirectory(), ecorePackage.getEString(), "databaseDirectory", null, 0, 1, LUWRestoreTargetDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Not a generated instance class: with Map.Entry as instance class and features named key
		// and value, EMF treats this class as a map entry, so features typed by it appear as
		// EMaps.
		initEClass(luwRedirectedTablespacesMapEntryEClass, Map.Entry.class, "LUWRedirectedTablespacesMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		// The key is a string, so redirected table spaces are looked up by string.
		initEAttribute(getLUWRedirectedTablespacesMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite: the value command is owned by its entry and is removed with it.
		initEReference(getLUWRedirectedTablespacesMapEntry_Value(), theLUWSetTablespaceContainersCommandPackage.getLUWSetTablespaceContainersCommand(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete generated subclass of the restore command.
		initEClass(luwRestore105FP5CommandEClass, LUWRestore105FP5Command.class, "LUWRestore105FP5Command", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite and proxy-resolving: the command points at encrypt options without owning
		// them.
		initEReference(getLUWRestore105FP5Command_Db2EncryptOptions(), theLUWGenericCommandPackage.getLUWNativeEncryptOptions(), null, "db2EncryptOptions", null, 0, 1, LUWRestore105FP5Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed through theEcorePackage, which names the same Ecore package as the inherited
		// ecorePackage field used elsewhere.
		initEAttribute(getLUWRestore105FP5Command_Encrlib(), theEcorePackage.getEString(), "encrlib", null, 0, 1, LUWRestore105FP5Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A second reference of the same encrypt options type, kept separate from the first.
		initEReference(getLUWRestore105FP5Command_NewDBEncryptOptions(), theLUWGenericCommandPackage.getLUWNativeEncryptOptions(), null, "newDBEncryptOptions", null, 0, 1, LUWRestore105FP5Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by this package's encrypted enum; until set it takes its first literal, NONE.
		initEAttribute(getLUWRestore105FP5Command_Encrypted(), this.getLUWRestoreEncryptedEnum(), "encrypted", null, 0, 1, LUWRestore105FP5Command.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(luwBackupImageSelectionTypeEEnum, LUWBackupImageSelectionType.class, "LUWBackupImageSelectionType");
		// Literals are added in this order, which is the order the enum lists them and the one
		// that decides an unset attribute's default, here NONE_SELECTED.
		addEEnumLiteral(luwBackupImageSelectionTypeEEnum, LUWBackupImageSelectionType.NONE_SELECTED);
		addEEnumLiteral(luwBackupImageSelectionTypeEEnum, LUWBackupImageSelectionType.MANUAL);
		addEEnumLiteral(luwBackupImageSelectionTypeEEnum, LUWBackupImageSelectionType.FROM_TABLE);

		// Until set, objectType takes this enum's first literal, ENTIRE_DATABASE.
		initEEnum(luwRestoreObjectTypeEnumEEnum, LUWRestoreObjectTypeEnum.class, "LUWRestoreObjectTypeEnum");
		addEEnumLiteral(luwRestoreObjectTypeEnumEEnum, LUWRestoreObjectTypeEnum.ENTIRE_DATABASE);
		addEEnumLiteral(luwRestoreObjectTypeEnumEEnum, LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
		addEEnumLiteral(luwRestoreObjectTypeEnumEEnum, LUWRestoreObjectTypeEnum.HISTORY_FILE);

		// The literal order makes NONE the value of an unset encrypted attribute.
		initEEnum(luwRestoreEncryptedEnumEEnum, LUWRestoreEncryptedEnum.class, "LUWRestoreEncryptedEnum");
		addEEnumLiteral(luwRestoreEncryptedEnumEEnum, LUWRestoreEncryptedEnum.NONE);
		addEEnumLiteral(luwRestoreEncryptedEnumEEnum, LUWRestoreEncryptedEnum.NOT_ENCRYPT);
		addEEnumLiteral(luwRestoreEncryptedEnumEEnum, LUWRestoreEncryptedEnum.ENCRYPT);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore");

		// Create annotations
		createEcoreAnnotations();
	}


	/**
	 * Adds Ecore annotations to the restore command class; init() calls nothing else after
	 * initialization that changes the model besides freezing it.
	 */
	protected void createEcoreAnnotations() {
		// This source is Ecore's own annotation URI, under which EMF reads keys such as
		// "constraints".
		String source = "http://www.eclipse.org/emf/2002/Ecore";			
		// The "constraints" value is one space-separated string. Each of its five words names a
		// constraint declared on the restore command class, so a name must not contain spaces.
		addAnnotation
		  (luwRestoreCommandEClass, 
		   source, 
		   new String[] {
			"constraints", "backupImagesAreValid selectedObjectsAreValid remoteBackupImageLocationIsValid targetDatabaseIsValid sourceDatabaseIsValid"
		   });
	}


} //LUWRestoreCommandPackageImpl
