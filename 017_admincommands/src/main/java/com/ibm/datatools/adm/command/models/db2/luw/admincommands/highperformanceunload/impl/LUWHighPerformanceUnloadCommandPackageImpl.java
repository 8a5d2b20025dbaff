/*
 * Builds and registers the Ecore metadata for the high performance unload command model: three
 * classes (the command, a holder for command attributes and a column selection entry) and two
 * enumerations. init() is the entry point. It obtains this package and every sibling command
 * package from the global EPackage registry, then runs createPackageContents on all of them before
 * initializePackageContents on any. That order means cross-package supertypes and types already
 * exist when they are wired. The package then gets a validator descriptor, is frozen and is put
 * into the registry under its namespace URI. The feature accessors read each class's own feature
 * list by position, so they depend on the creation order in createPackageContents and cannot be
 * used before it has run.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl.LUWConvertColumnStoreCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl.LUWDropDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl.LUWExportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.util.LUWHighPerformanceUnloadCommandValidator;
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
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds the package's classifiers in private fields that are filled in two phases. The
 * per-instance flags isCreated and isInitialized let each phase run at most once, and the static
 * isInited flag does the same for init().
 */
public class LUWHighPerformanceUnloadCommandPackageImpl extends EPackageImpl
		implements LUWHighPerformanceUnloadCommandPackage {

	/**
	 * Metaclass for the command itself, classifier id 0. It stays null until createPackageContents
	 * runs, so every accessor below that reads its feature list throws a NullPointerException if
	 * called earlier.
	 */
	private EClass luwHighPerformanceUnloadCommandEClass = null;

	/**
	 * Metaclass for the attributes holder, classifier id 1. Its six own features get ids 4 to 9
	 * and list positions 0 to 5.
	 */
	private EClass luwHighPerformanceUnloadCommandAttributesEClass = null;

	/**
	 * Metaclass for a single column selection entry, the element type of both containment lists on
	 * the command. It has no supertype, so its feature ids start at 0.
	 */
	private EClass luwHighPerformanceUnloadColumnSelectionEClass = null;

	/**
	 * File format enumeration, classifier id 3. Its literals are only added in
	 * initializePackageContents: DEL first, IXF second.
	 */
	private EEnum luwHighPerformanceUnloadFileFormatEnumEEnum = null;

	/**
	 * Version enumeration, classifier id 4. The order in which its literals are added decides
	 * which one comes first, and that matters for the hpuVersion default.
	 */
	private EEnum luwHighPerformanceUnloadVersionEnumEEnum = null;

	/**
	 * Private, so instances come only from init(). The namespace URI passed here must match the
	 * one used for the registry lookups, setNsURI and createResource. The factory's eINSTANCE
	 * becomes what getEFactoryInstance returns.
	 */
	private LUWHighPerformanceUnloadCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload",
				LUWHighPerformanceUnloadCommandFactory.eINSTANCE);
	}

	/**
	 * Class-wide guard for init(). It is static, so it is shared by every caller in the class
	 * loader and is never reset once set.
	 */
	private static boolean isInited = false;

	/**
	 * Builds the package once and returns it, answering repeat calls from the global registry
	 * instead of building again. The phases run in a fixed order: obtain instances, create the
	 * contents of all, initialize the contents of all, register the validator, freeze, then
	 * register by URI. Moving an initialize call above a create call would let
	 * initializePackageContents read classifiers of a package that do not exist yet.
	 */
	public static LUWHighPerformanceUnloadCommandPackage init() {
		// Handles a repeat call, including a nested one made while the first call is still
		// resolving sibling packages. The answer is looked up by URI through getEPackage rather
		// than by constructing a second instance.
		if (isInited)
			return (LUWHighPerformanceUnloadCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload");

		// Registry.get returns the raw entry without resolving a descriptor, so an entry is reused
		// only if it is already an instance of this class. A descriptor or an empty slot leads to
		// a fresh instance.
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl
						? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
						: new LUWHighPerformanceUnloadCommandPackageImpl());

		// Set before any sibling package is touched. If touching a sibling leads back into this
		// init(), the guard at the top answers instead of a second package being built.
		isInited = true;

		// Calling eClass() on these eINSTANCE fields forces both packages to load before the
		// lookups below. The returned EClass itself is not used.
		AdminCommandsPackage.eINSTANCE.eClass();
		// initializePackageContents later fetches the LUW model package by URI and casts it, so
		// that package must be in the registry by the time the second phase starts.
		DB2ModelPackage.eINSTANCE.eClass();

		// Each sibling is taken from the registry when the entry there is already its
		// implementation class, and otherwise from its interface's eINSTANCE. The cast to the
		// implementation type is needed because createPackageContents and
		// initializePackageContents are called on the result below, and it assumes eINSTANCE is of
		// that type.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
								: LUWBackupCommandPackage.eINSTANCE);
		// getEPackage, unlike the get used for this package above, resolves a registry descriptor
		// into a package, so the instanceof test sees the real package object.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
						: LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
								: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
								: LUWConfigureLoggingCommandPackage.eINSTANCE);
		// This sibling matters directly to this package: initializePackageContents adds its
		// LUWGenericCommand class as the command's supertype, which only works once that package's
		// contents have been created.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
								: LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
								: LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
						: LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
						: LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
						: LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
								: LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore")
								: LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers")
								: LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward")
								: LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce")
								: LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6")
						: LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2")
						: LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce")
						: LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind")
								: LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91")
						: LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97")
						: LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats")
								: LUWRunstatsCommandPackage.eINSTANCE);
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance")
								: LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95")
						: LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure")
								: LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98")
						: LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
								: LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
								: LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95")
						: LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101")
						: LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance")
								: LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance")
								: LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2")
						: LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
						: LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
						: LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		// Registry keys are compared as exact strings, so the mixed-case setupHADR URIs here and
		// in the next two lookups must be spelled exactly as their packages register them.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR")
								: LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95")
						: LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97")
						: LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr")
								: LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
								: LUWManageHADRCommandPackage.eINSTANCE);
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr")
						: LUWManageMultipleHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
								: LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
								: LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95")
						: LUW95LoadCommandPackage.eINSTANCE);
		LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105")
						: LUW105LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
								: LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
						: LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
						: LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity")
								: LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase")
								: LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase")
								: LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase")
								: LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus")
						: LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
								: LUWDropDatabaseCommandPackage.eINSTANCE);
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
						: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
		LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(
						"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl
								? EPackage.Registry.INSTANCE
										.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate")
								: LUWRevalidateCommandPackage.eINSTANCE);
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore")
						: LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// First phase: each package builds its classifiers and features with numeric ids, but
		// without names, types or supertypes. For this package the isCreated flag makes any second
		// call a no-op.
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		// The order within this list does not matter for the code shown here, because nothing is
		// initialized until every create call in the list has returned.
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
		theLUW95LoadCommandPackage.createPackageContents();
		theLUW105LoadCommandPackage.createPackageContents();
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
		theLUWSetTableIntegrityCommandPackage.createPackageContents();
		theLUWStartDatabaseCommandPackage.createPackageContents();
		theLUWStopDatabaseCommandPackage.createPackageContents();
		theLUWRestartDatabaseCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();
		theLUWRevalidateCommandPackage.createPackageContents();
		theLUWConvertColumnStoreCommandPackage.createPackageContents();

		// Second phase: only now are names, types, supertypes, multiplicities and defaults filled
		// in. For this package that needs the generic command class created above and the LUW
		// table class from the LUW package.
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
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
		theLUW105LoadCommandPackage.initializePackageContents();
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();
		theLUWStartDatabaseCommandPackage.initializePackageContents();
		theLUWStopDatabaseCommandPackage.initializePackageContents();
		theLUWRestartDatabaseCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();
		theLUWRevalidateCommandPackage.initializePackageContents();
		theLUWConvertColumnStoreCommandPackage.initializePackageContents();

		// Registers a descriptor rather than the validator itself, so the validator's INSTANCE is
		// only reached when validation first asks the registry for this package's validator.
		EValidator.Registry.INSTANCE.put(theLUWHighPerformanceUnloadCommandPackage,
				new EValidator.Descriptor() {

					@Override
					public EValidator getEValidator() {
						// Hands out the same shared validator object on every request; the
						// descriptor never creates one of its own.
						return LUWHighPerformanceUnloadCommandValidator.INSTANCE;
					}
				});

		// Frozen only after both phases, so the frozen metadata already includes every type,
		// default, operation and annotation.
		theLUWHighPerformanceUnloadCommandPackage.freeze();

		// Registered last, so a registry lookup by this URI finds the package only once it is
		// complete. This is also the entry that a later init() call returns.
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload",
				theLUWHighPerformanceUnloadCommandPackage);
		// The same instance is returned whether it was newly built or found in the registry at the
		// start.
		return theLUWHighPerformanceUnloadCommandPackage;
	}

	/**
	 * Plain field read; null before createPackageContents has run.
	 */
	@Override
	public EClass getLUWHighPerformanceUnloadCommand() {
		return luwHighPerformanceUnloadCommandEClass;
	}

	/**
	 * Each accessor picks a feature by its position in the class's own feature list.
	 * initializePackageContents names the features through these accessors, so the index here is
	 * what ties the name fileFormat to a slot. Position 2 is id 6, the third feature created.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_FileFormat() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Position 3, that is id 7 minus the first own id of 4. It is initialized as the
	 * unloadDirectory string.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_UnloadDirectory() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Position 4, id 8. The cast to EAttribute holds because id 8 was made with createEAttribute.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_UnloadFileName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Position 5, id 9: the first of the three source naming strings.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_SourceConnectionName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Position 6, id 10. Changing the creation order above would hand this accessor a different
	 * feature without any error at this point.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_SourceSchemaName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Position 7, id 11, which closes the source naming group.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_SourceTableName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Position 8, id 12: the first of the target-side names.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetConnectionName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Position 9, id 13, the target schema name.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetSchemaName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(9);
	}

	/**
	 * Position 10, id 14. The accessors are not declared in index order, as the next two show;
	 * only the number passed to get matters.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetTableName() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(10);
	}

	/**
	 * Position 0, id 4: the one reference before the attribute run. It is cast to EReference
	 * because it was made with createEReference, so swapping it with an attribute in
	 * createPackageContents would make one of these casts throw a ClassCastException.
	 */
	@Override
	public EReference getLUWHighPerformanceUnloadCommand_SourceTable() {
		return (EReference) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1, id 5: the unload boolean, the first feature of the attribute run.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_Unload() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Position 11, id 15, resuming the target group after the two accessors above.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetDirectory() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(11);
	}

	/**
	 * Position 12, id 16, the target instance.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetInstance() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(12);
	}

	/**
	 * Position 13, id 17, the target database.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetDatabase() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(13);
	}

	/**
	 * Position 14, id 18, the target host.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetHost() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(14);
	}

	/**
	 * Position 15, id 19, the target operating system string.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetOperatingSystem() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(15);
	}

	/**
	 * Position 16, id 20, the bit width, held as a string.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetBitWidth() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(16);
	}

	/**
	 * Position 17, id 21, the specifyColumns boolean.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_SpecifyColumns() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(17);
	}

	/**
	 * Position 18, id 22, the useDefaultControlFile boolean.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_UseDefaultControlFile() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(18);
	}

	/**
	 * Position 19, id 23: the first of the three modified control file content strings.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(19);
	}

	/**
	 * Position 20, id 24.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(20);
	}

	/**
	 * Position 21, id 25: the last of the uninterrupted run of twenty-one attributes that began at
	 * position 1.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(21);
	}

	/**
	 * Position 22, id 26: a reference, so it is cast to EReference. It directly follows the
	 * attribute run.
	 */
	@Override
	public EReference getLUWHighPerformanceUnloadCommand_UnloadSourceColumnsSelection() {
		return (EReference) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(22);
	}

	/**
	 * Position 23, id 27: the second containment reference, of the same element type as the one
	 * above.
	 */
	@Override
	public EReference getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection() {
		return (EReference) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(23);
	}

	/**
	 * Position 24, id 28: the first attribute after the two references.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_TargetColumns() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(24);
	}

	/**
	 * Position 25, id 29, the columnSelected boolean.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_ColumnSelected() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(25);
	}

	/**
	 * Position 26, id 30: the last position. The class has 27 own features in all: 1 reference, 21
	 * attributes, 2 references and 3 attributes.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommand_HpuVersion() {
		return (EAttribute) luwHighPerformanceUnloadCommandEClass.getEStructuralFeatures()
				.get(26);
	}

	/**
	 * Field read for the attributes class; null until the first phase has run.
	 */
	@Override
	public EClass getLUWHighPerformanceUnloadCommandAttributes() {
		return luwHighPerformanceUnloadCommandAttributesEClass;
	}

	/**
	 * Position 0, id 4. This class's ids also start at 4, while its list positions start at 0.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows() {
		return (EAttribute) luwHighPerformanceUnloadCommandAttributesEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1, id 5: default unload control file contents.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommandAttributes_DefaultUnloadControlFileContents() {
		return (EAttribute) luwHighPerformanceUnloadCommandAttributesEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Position 2, id 6: default migrate control file contents.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents() {
		return (EAttribute) luwHighPerformanceUnloadCommandAttributesEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Position 3, id 7: user control file contents.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents() {
		return (EAttribute) luwHighPerformanceUnloadCommandAttributesEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Position 4, id 8, the operationChange boolean.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommandAttributes_OperationChange() {
		return (EAttribute) luwHighPerformanceUnloadCommandAttributesEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Position 5, id 9: the last of the class's six own features.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadCommandAttributes_TableChange() {
		return (EAttribute) luwHighPerformanceUnloadCommandAttributesEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Field read for the column selection class; null until the first phase has run.
	 */
	@Override
	public EClass getLUWHighPerformanceUnloadColumnSelection() {
		return luwHighPerformanceUnloadColumnSelectionEClass;
	}

	/**
	 * Position 0 and id 0 coincide here because this class has no supertype.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadColumnSelection_ColumnName() {
		return (EAttribute) luwHighPerformanceUnloadColumnSelectionEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1, id 1: the selected flag, the last of the class's two features.
	 */
	@Override
	public EAttribute getLUWHighPerformanceUnloadColumnSelection_Selected() {
		return (EAttribute) luwHighPerformanceUnloadColumnSelectionEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Enumerations are returned straight from their fields; no feature list or position is
	 * involved.
	 */
	@Override
	public EEnum getLUWHighPerformanceUnloadFileFormatEnum() {
		return luwHighPerformanceUnloadFileFormatEnumEEnum;
	}

	@Override
	public EEnum getLUWHighPerformanceUnloadVersionEnum() {
		return luwHighPerformanceUnloadVersionEnumEEnum;
	}

	/**
	 * Casts the factory given to the constructor back to its interface type. The cast holds
	 * because the constructor passes that interface's eINSTANCE.
	 */
	@Override
	public LUWHighPerformanceUnloadCommandFactory getLUWHighPerformanceUnloadCommandFactory() {
		return (LUWHighPerformanceUnloadCommandFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, so createPackageContents builds the classifiers only once even when it
	 * is called more than once.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: creates the three classes and two enums with numeric ids and unnamed features.
	 * Names, types and bounds come later in initializePackageContents, which needs these objects
	 * to exist in every package first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		// Set before building, so a re-entrant call during creation returns at once instead of
		// appending duplicate features that would shift every position.
		isCreated = true;

		// Feature ids start after the inherited features; creation order fixes the feature list index.
		luwHighPerformanceUnloadCommandEClass = createEClass(0);
		// The single-valued sourceTable reference is created first, so it takes position 0 even
		// though its accessor is declared after the target name accessors.
		createEReference(luwHighPerformanceUnloadCommandEClass, 4);
		// Ids 5 to 25 are twenty-one attributes in a row at positions 1 to 21, running from unload
		// through modifiedUserControlFileContents.
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 5);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 6);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 7);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 8);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 9);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 10);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 11);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 12);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 13);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 14);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 15);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 16);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 17);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 18);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 19);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 20);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 21);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 22);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 23);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 24);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 25);
		// The two column selection containment references sit between attribute runs at positions
		// 22 and 23. Inserting an attribute above them would shift both of them and every later
		// accessor.
		createEReference(luwHighPerformanceUnloadCommandEClass, 26);
		createEReference(luwHighPerformanceUnloadCommandEClass, 27);
		// The last three attributes, ids 28 to 30, take positions 24 to 26: targetColumns,
		// columnSelected and hpuVersion.
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 28);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 29);
		createEAttribute(luwHighPerformanceUnloadCommandEClass, 30);

		// Classifier id 1. Its first own feature id is 4, in the same way as the command class,
		// with the supertype AdminCommandAttributes added in initializePackageContents.
		luwHighPerformanceUnloadCommandAttributesEClass = createEClass(1);
		createEAttribute(luwHighPerformanceUnloadCommandAttributesEClass, 4);
		createEAttribute(luwHighPerformanceUnloadCommandAttributesEClass, 5);
		createEAttribute(luwHighPerformanceUnloadCommandAttributesEClass, 6);
		createEAttribute(luwHighPerformanceUnloadCommandAttributesEClass, 7);
		createEAttribute(luwHighPerformanceUnloadCommandAttributesEClass, 8);
		// Id 9 is tableChange at position 5, the last of the six.
		createEAttribute(luwHighPerformanceUnloadCommandAttributesEClass, 9);

		// Classifier id 2. No supertype is added to it later, so numbering starts at 0:
		// columnName, then selected.
		luwHighPerformanceUnloadColumnSelectionEClass = createEClass(2);
		createEAttribute(luwHighPerformanceUnloadColumnSelectionEClass, 0);
		createEAttribute(luwHighPerformanceUnloadColumnSelectionEClass, 1);

		// The enums get classifier ids 3 and 4, after the classes. Their literals are added only
		// in initializePackageContents.
		luwHighPerformanceUnloadFileFormatEnumEEnum = createEEnum(3);
		luwHighPerformanceUnloadVersionEnumEEnum = createEEnum(4);
	}

	/**
	 * Per-instance guard for the second phase. It is kept separate from isCreated so that each
	 * phase runs once on its own.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase: names the package, wires the supertypes, then gives every feature created in
	 * the first phase its name, type, bounds and default, reaching each feature through the
	 * position-based accessors. It depends on the first phase having run here and in the generic
	 * command package, and on the LUW and admin command packages being present in the registry.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		// Set first, so a call that comes back here part-way through returns instead of adding
		// supertypes and literals a second time.
		isInitialized = true;

		// The namespace URI set here must stay identical to the string in the constructor, in
		// init() and in createResource below; otherwise registry lookups and resource references
		// would miss each other.
		setName("highperformanceunload");
		setNsPrefix("LUWHighPerformanceUnload");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload");

		// These packages are fetched from the registry rather than through eINSTANCE. If nothing
		// is registered under a URI the lookup yields null, and the first call on it below throws
		// a NullPointerException; an entry of another type fails the cast.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// The LUW model package supplies the LUWTable type of the sourceTable reference. Its URI
		// ends in .ecore, unlike the command package URIs.
		LUWPackage theLUWPackage = (LUWPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		// Supplies AdminCommandAttributes, the supertype of the attributes class.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// The command class inherits from LUWGenericCommand, whose features come before the ones
		// created here in the class's full feature list; the accessors above read only the class's
		// own list.
		luwHighPerformanceUnloadCommandEClass.getESuperTypes()
				.add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// The attributes class likewise inherits from AdminCommandAttributes.
		luwHighPerformanceUnloadCommandAttributesEClass.getESuperTypes()
				.add(theAdminCommandsPackage.getAdminCommandAttributes());

		// Binds the command metaclass to its Java interface. It is neither abstract nor an
		// interface, so the factory can create instances of it.
		initEClass(luwHighPerformanceUnloadCommandEClass, LUWHighPerformanceUnloadCommand.class,
				"LUWHighPerformanceUnloadCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment 0..1 reference to an LUW table that resolves proxies, so the table can
		// live in another resource and is loaded on first access. No opposite reference is set.
		initEReference(getLUWHighPerformanceUnloadCommand_SourceTable(), theLUWPackage.getLUWTable(), null,
				"sourceTable", null, 0, 1, LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boolean that defaults to true through the literal "true", converted by the EBoolean data
		// type.
		initEAttribute(getLUWHighPerformanceUnloadCommand_Unload(), ecorePackage.getEBoolean(), "unload",
				"true", 0, 1, LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "DEL" must match a literal name of the file format enum added
		// further down, because the default is converted through that enum. Renaming the literal
		// without changing this string would leave no matching literal.
		initEAttribute(getLUWHighPerformanceUnloadCommand_FileFormat(),
				getLUWHighPerformanceUnloadFileFormatEnum(), "fileFormat",
				"DEL", 0, 1, LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The trailing flags, read in order, make the feature stored (not transient or volatile),
		// changeable, not unsettable, not an ID, unique, not derived and ordered. The same set
		// recurs on every attribute below.
		initEAttribute(getLUWHighPerformanceUnloadCommand_UnloadDirectory(), ecorePackage.getEString(),
				"unloadDirectory", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No path or file name format is enforced at this level; the constraint names added in
		// createEcoreAnnotations include pathIsValid.
		initEAttribute(getLUWHighPerformanceUnloadCommand_UnloadFileName(), ecorePackage.getEString(),
				"unloadFileName", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The source connection, schema and table names are held as strings alongside the
		// sourceTable reference, and nothing in this package keeps the two in step.
		initEAttribute(getLUWHighPerformanceUnloadCommand_SourceConnectionName(),
				ecorePackage.getEString(), "sourceConnectionName", "", 0, 1,
				LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_SourceSchemaName(), ecorePackage.getEString(),
				"sourceSchemaName", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_SourceTableName(), ecorePackage.getEString(),
				"sourceTableName", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The target side mirrors the source side with connection, schema and table names at
		// positions 8 to 10. The attributes class declares operations whose parameter names line
		// up with these fields.
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetConnectionName(),
				ecorePackage.getEString(), "targetConnectionName", "", 0, 1,
				LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetSchemaName(), ecorePackage.getEString(),
				"targetSchemaName", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetTableName(), ecorePackage.getEString(),
				"targetTableName", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Positions 11 to 16 describe the target: directory, instance, database, host, operating
		// system and bit width, all of them single strings.
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetDirectory(), ecorePackage.getEString(),
				"targetDirectory", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetInstance(), ecorePackage.getEString(),
				"targetInstance", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetDatabase(), ecorePackage.getEString(),
				"targetDatabase", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetHost(), ecorePackage.getEString(),
				"targetHost", "", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetOperatingSystem(),
				ecorePackage.getEString(), "targetOperatingSystem", "", 0, 1,
				LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bit width is a string, not a number, defaulting to the literal "32". Any other width is
		// stored as text as well.
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetBitWidth(), ecorePackage.getEString(),
				"targetBitWidth", "32", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to true, unlike the columnSelected flag at position 25, which defaults to
		// false.
		initEAttribute(getLUWHighPerformanceUnloadCommand_SpecifyColumns(), ecorePackage.getEBoolean(),
				"specifyColumns", "true", 0, 1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to true. The three modified-contents strings that follow parallel the default
		// unload, default migrate and user control file content strings on the attributes class.
		initEAttribute(getLUWHighPerformanceUnloadCommand_UseDefaultControlFile(),
				ecorePackage.getEBoolean(), "useDefaultControlFile", "true", 0, 1,
				LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents(),
				ecorePackage.getEString(), "modifiedDefaultUnloadControlFileContents", "", 0,
				1, LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents(),
				ecorePackage.getEString(), "modifiedDefaultMigrateControlFileContents", "", 0,
				1, LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents(),
				ecorePackage.getEString(), "modifiedUserControlFileContents", "", 0, 1,
				LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of column selection entries, where an upper bound of -1 means
		// unbounded. Proxies are not resolved, since contained objects share their container's
		// resource. An object has only one container, so adding an entry to the migrate list
		// removes it from this one.
		initEReference(getLUWHighPerformanceUnloadCommand_UnloadSourceColumnsSelection(),
				this.getLUWHighPerformanceUnloadColumnSelection(), null,
				"unloadSourceColumnsSelection", null, 0, -1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Second containment list of the same element type. Because of single containment, the two
		// lists need separate entry objects even for the same column name.
		initEReference(getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
				this.getLUWHighPerformanceUnloadColumnSelection(), null,
				"migrateSourceColumnsSelection", null, 0, -1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unbounded list of strings, so reading it yields a list rather than a single default
		// value.
		initEAttribute(getLUWHighPerformanceUnloadCommand_TargetColumns(), ecorePackage.getEString(),
				"targetColumns", "null", 0, -1, LUWHighPerformanceUnloadCommand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to false, unlike specifyColumns and the column entry's selected flag, which
		// both default to true.
		initEAttribute(getLUWHighPerformanceUnloadCommand_ColumnSelected(),
				ecorePackage.getEBoolean(), "columnSelected", "false", 0, 1,
				LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No default literal is given. For an enum-typed attribute EMF then uses the enum's first
		// literal, which is VERSION_4X as added below, so reordering the literals changes this
		// default.
		initEAttribute(getLUWHighPerformanceUnloadCommand_HpuVersion(),
				this.getLUWHighPerformanceUnloadVersionEnum(), "hpuVersion",
				null, 0, 1, LUWHighPerformanceUnloadCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Second class, bound to its own interface; its six attributes below fill positions 0 to
		// 5.
		initEClass(luwHighPerformanceUnloadCommandAttributesEClass, LUWHighPerformanceUnloadCommandAttributes.class,
				"LUWHighPerformanceUnloadCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// databaseServerOSWindows, operationChange and tableChange are booleans defaulting to
		// false; the other three attributes of this class are strings.
		initEAttribute(getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows(),
				ecorePackage.getEBoolean(), "databaseServerOSWindows", "false", 0, 1,
				LUWHighPerformanceUnloadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommandAttributes_DefaultUnloadControlFileContents(),
				ecorePackage.getEString(), "defaultUnloadControlFileContents", "", 0, 1,
				LUWHighPerformanceUnloadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents(),
				ecorePackage.getEString(), "defaultMigrateControlFileContents", "", 0, 1,
				LUWHighPerformanceUnloadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents(),
				ecorePackage.getEString(), "userControlFileContents", "", 0, 1,
				LUWHighPerformanceUnloadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommandAttributes_OperationChange(),
				ecorePackage.getEBoolean(), "operationChange", "false", 0, 1,
				LUWHighPerformanceUnloadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHighPerformanceUnloadCommandAttributes_TableChange(),
				ecorePackage.getEBoolean(), "tableChange", "false", 0, 1,
				LUWHighPerformanceUnloadCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares operations on the attributes class rather than features. Operations go in a
		// separate list, so they do not move the positions read by the accessors.
		// getTargetConnections takes no parameters and must return at least one string: lower
		// bound 1, upper -1.
		addEOperation(luwHighPerformanceUnloadCommandAttributesEClass, ecorePackage.getEString(),
				"getTargetConnections", 1, -1, IS_UNIQUE, IS_ORDERED);

		// Returns one or more schema names for the connection profile given as its single required
		// parameter. op keeps the operation so that parameters can be attached to it.
		EOperation op = addEOperation(luwHighPerformanceUnloadCommandAttributesEClass, ecorePackage.getEString(),
				"getTargetSchemas", 1, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "connectionProfile", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Lower bound 0, so unlike the two operations above an empty table list is allowed. Both
		// parameters are required (1..1).
		op = addEOperation(luwHighPerformanceUnloadCommandAttributesEClass, ecorePackage.getEString(),
				"getTargetTables", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "targetConnection", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "targetSchema", 1, 1, IS_UNIQUE, IS_ORDERED);

		// The order of the addEParameter calls fixes the operation's parameter order: connection,
		// schemaName, then tableName.
		op = addEOperation(luwHighPerformanceUnloadCommandAttributesEClass, ecorePackage.getEString(),
				"getColumns", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "connection", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "schemaName", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "tableName", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Column selection class: each entry pairs a column name with a selected flag.
		initEClass(luwHighPerformanceUnloadColumnSelectionEClass, LUWHighPerformanceUnloadColumnSelection.class,
				"LUWHighPerformanceUnloadColumnSelection", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// columnName has no default literal, so an entry whose name was never set reads null.
		initEAttribute(getLUWHighPerformanceUnloadColumnSelection_ColumnName(),
				ecorePackage.getEString(), "columnName", null, 0, 1,
				LUWHighPerformanceUnloadColumnSelection.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// selected defaults to true, so a new entry counts as chosen until it is cleared.
		initEAttribute(getLUWHighPerformanceUnloadColumnSelection_Selected(),
				ecorePackage.getEBoolean(), "selected", "true", 0, 1,
				LUWHighPerformanceUnloadColumnSelection.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The file format enum gets two literals, and the order of these calls is the literal
		// order.
		initEEnum(luwHighPerformanceUnloadFileFormatEnumEEnum, LUWHighPerformanceUnloadFileFormatEnum.class,
				"LUWHighPerformanceUnloadFileFormatEnum");
		addEEnumLiteral(luwHighPerformanceUnloadFileFormatEnumEEnum,
				LUWHighPerformanceUnloadFileFormatEnum.DEL);
		addEEnumLiteral(luwHighPerformanceUnloadFileFormatEnumEEnum,
				LUWHighPerformanceUnloadFileFormatEnum.IXF);

		// The literal order here is 4X, 3X, 5X, UNKNOWN, not sorted by number; code that walks the
		// enum's literals sees them in this order.
		initEEnum(luwHighPerformanceUnloadVersionEnumEEnum, LUWHighPerformanceUnloadVersionEnum.class,
				"LUWHighPerformanceUnloadVersionEnum");
		addEEnumLiteral(luwHighPerformanceUnloadVersionEnumEEnum,
				LUWHighPerformanceUnloadVersionEnum.VERSION_4X);
		addEEnumLiteral(luwHighPerformanceUnloadVersionEnumEEnum,
				LUWHighPerformanceUnloadVersionEnum.VERSION_3X);
		addEEnumLiteral(luwHighPerformanceUnloadVersionEnumEEnum,
				LUWHighPerformanceUnloadVersionEnum.VERSION_5X);
		addEEnumLiteral(luwHighPerformanceUnloadVersionEnumEEnum,
				LUWHighPerformanceUnloadVersionEnum.VERSION_UNKNOWN);

		// Creates a resource for the package under its namespace URI, so that model files can
		// refer to its classes by that URI. This runs after all contents exist.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload");

		// Annotations are added last, once the command class is fully initialized.
		createEcoreAnnotations();
	}

	/**
	 * Records three space-separated constraint names for the command class under the key
	 * constraints, in the Ecore annotation source. The attributes and column selection classes get
	 * no such annotation.
	 */
	protected void createEcoreAnnotations() {
		// The standard Ecore annotation source URI, the only annotation source this package uses.
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(luwHighPerformanceUnloadCommandEClass, source,
				new String[] { "constraints",
						"pathIsValid targetInformationIsValid columnSelectionValid" });
	}

}
