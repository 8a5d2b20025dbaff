/*
 * Builds and registers the EMF metadata for the new-database command model at run time: ten
 * classes and seven enumerations, with their features, defaults and literals. The static init()
 * finds or constructs the single package object and forces the dependent admin-command packages to
 * load. It then runs createPackageContents on every package before any of them runs
 * initializePackageContents, so the supertypes and feature types that cross packages already exist
 * when they are wired. Last, it registers a validator, freezes the package and publishes it under
 * its namespace URI. The many get methods return the created metadata by position, so their
 * indices must follow the creation order in createPackageContents.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCollatingSequenceEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand105FP5;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseFileSystemCachingEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseIncreaseSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseInitialAndMaximumSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocaleNamesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.util.LUWNewDatabaseCommandValidator;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds the metadata objects in fields and fills them in two guarded phases. The constructor is
 * private, so instances come only from init(). It extends EPackageImpl, which supplies the
 * createEClass, initEAttribute, addEEnumLiteral and addAnnotation helpers used throughout.
 */
public class LUWNewDatabaseCommandPackageImpl extends EPackageImpl implements
		LUWNewDatabaseCommandPackage {
	/**
	 * Class metadata handles stay null until createPackageContents assigns them. Every class
	 * getter returns one of these fields directly, and every feature getter dereferences one.
	 * Calling them before that phase therefore yields null or a NullPointerException.
	 */
	private EClass luwNewDatabaseCommandEClass = null;
	private EClass luwNewDatabaseLocaleEClass = null;
	private EClass luwNewDatabaseTableSpaceDefinitionEClass = null;
	private EClass luwNewDatabaseTableSpaceEClass = null;
	private EClass luwNewDatabaseSMSTableSpaceEClass = null;
	private EClass luwNewDatabaseAutoResizableTableSpaceEClass = null;
	private EClass luwNewDatabaseDMSTableSpaceEClass = null;
	private EClass luwNewDatabaseAutomaticStorageTableSpaceEClass = null;
	private EClass luwNewDatabaseCommandAttributesEClass = null;
	private EClass luwNewDatabaseCommand105FP5EClass = null;
	/**
	 * Enumeration metadata handles are created in the same phase as the classes, but they receive
	 * their literals only in initializePackageContents. Between the two phases they exist and hold
	 * no literals.
	 */
	private EEnum luwNewDatabaseCollatingSequenceEnumEEnum = null;
	private EEnum luwNewDatabaseLocaleNamesEnumEEnum = null;
	private EEnum luwNewDatabasePageSizeEnumEEnum = null;
	private EEnum luwNewDatabaseTableSpaceTypeEnumEEnum = null;
	private EEnum luwNewDatabaseFileSystemCachingEnumEEnum = null;
	private EEnum luwNewDatabaseIncreaseSizeUnitEnumEEnum = null;
	private EEnum luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum = null;

	/**
	 * Passes the namespace URI and the shared factory instance to EPackageImpl;
	 * getLUWNewDatabaseCommandFactory later returns that same factory through getEFactoryInstance.
	 * Because it is private, it runs only from init(), and only when the registry holds no
	 * instance of this class under the URI.
	 */
	private LUWNewDatabaseCommandPackageImpl() {
		super(
				"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase",
				LUWNewDatabaseCommandFactory.eINSTANCE);
	}

	/**
	 * Static guard for init(). Once it is true, further calls skip all construction and answer
	 * from the global package registry instead.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package instance, building it on first use; the eINSTANCE field of the package
	 * interface is the usual way callers reach it. The steps run in a fixed order: look up or
	 * create, mark as inited, load the dependencies, create all contents, initialize all contents,
	 * register the validator, freeze, and register under the URI.
	 */
	public static LUWNewDatabaseCommandPackage init() {
		// On a repeat call the package is fetched by URI. This works only because the last step of
		// the first call put it there. A call that re-enters while the first call is still running
		// also takes this branch, so a second instance is not constructed.
		if (isInited)
			return (LUWNewDatabaseCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase");
		// Registry.get returns the raw entry, which may be a lazy descriptor rather than a
		// package. The instanceof test reuses an existing instance of this class and otherwise
		// constructs a new one. The object built here is the one stored under the URI at the end
		// of init().
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
				: new LUWNewDatabaseCommandPackageImpl());

		// Set before any dependent package is touched. If their initialization leads back into
		// this method, the guard at the top returns early instead of building the model twice.
		isInited = true;

		// Reading eINSTANCE and calling eClass() forces these two packages through their own
		// initialization. They are only loaded here and do not join the two batch phases below.
		// initializePackageContents later fetches the admin-commands package from the registry by
		// URI, which relies on this step having run.
		AdminCommandsPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();

		// Each dependent package comes from the registry when an implementation object of the
		// expected class is already registered under its URI, and otherwise from its interface's
		// eINSTANCE field. The same lookup repeats for every command package that follows, and the
		// resulting local variables feed the two batch phases further down.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
				: LUWBackupCommandPackage.eINSTANCE);
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
				: LUW97FP3BackupCommandPackage.eINSTANCE);
		LUW105FP5BackupCommandPackageImpl theLUW105FP5BackupCommandPackage = (LUW105FP5BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5") instanceof LUW105FP5BackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5")
				: LUW105FP5BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
				: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
				: LUWConfigureLoggingCommandPackage.eINSTANCE);
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
				: LUWGenericCommandPackage.eINSTANCE);
		// The versioned variants of one command family, such as reorg here and later quiesce,
		// rebind, start instance, HADR setup, import and load, are separate packages with their
		// own URIs. Each is looked up, created and initialized on its own.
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
		LUW105ReorgCommandPackageImpl theLUW105ReorgCommandPackage = (LUW105ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("null") instanceof LUW105ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("null") : LUW105ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
				: LUWRecoverCommandPackage.eINSTANCE);
		LUW105FP5RecoverCommandPackageImpl theLUW105FP5RecoverCommandPackage = (LUW105FP5RecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover105fp5") instanceof LUW105FP5RecoverCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover105fp5")
				: LUW105FP5RecoverCommandPackage.eINSTANCE);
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
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
				: LUWImportCommandPackage.eINSTANCE);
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
		LUW105FP5StartInstanceCommandPackageImpl theLUW105FP5StartInstanceCommandPackage = (LUW105FP5StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5") instanceof LUW105FP5StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5")
				: LUW105FP5StartInstanceCommandPackage.eINSTANCE);
		LUW105FP5StartInstancePureScaleCommandPackageImpl theLUW105FP5StartInstancePureScaleCommandPackage = (LUW105FP5StartInstancePureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale") instanceof LUW105FP5StartInstancePureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale")
				: LUW105FP5StartInstancePureScaleCommandPackage.eINSTANCE);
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
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr")
				: LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
				: LUWManageHADRCommandPackage.eINSTANCE);
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr")
				: LUWManageMultipleHADRCommandPackage.eINSTANCE);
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
		LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105")
				: LUW105LoadCommandPackage.eINSTANCE);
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
		LUWCompressCommandPackageImpl theLUWCompressCommandPackage = (LUWCompressCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") instanceof LUWCompressCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress")
				: LUWCompressCommandPackage.eINSTANCE);
		LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate")
				: LUWRevalidateCommandPackage.eINSTANCE);
		// Last dependency lookup. This method makes no createPackageContents or
		// initializePackageContents call for a package that is looked up here but left out of the
		// two loops below.
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore")
				: LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// First phase: this package creates its classes, enumerations and feature slots, all
		// without names or types yet. Nothing in this phase refers to other packages, so it can
		// run before them.
		theLUWNewDatabaseCommandPackage.createPackageContents();

		// Every dependent package runs its creation phase before any package runs its
		// initialization phase. As a result, the classes that initializePackageContents refers to
		// across packages already exist when they are used.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUW105FP5BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		theLUWGenericCommandPackage.createPackageContents();
		theLUWReorgCommandPackage.createPackageContents();
		theLUW91ReorgCommandPackage.createPackageContents();
		theLUW97ReorgCommandPackage.createPackageContents();
		theLUW97FP1ReorgCommandPackage.createPackageContents();
		theLUW105ReorgCommandPackage.createPackageContents();
		theLUWRecoverCommandPackage.createPackageContents();
		theLUW105FP5RecoverCommandPackage.createPackageContents();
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
		theLUWImportCommandPackage.createPackageContents();
		theLUW95ImportCommandPackage.createPackageContents();
		theLUW101ImportCommandPackage.createPackageContents();
		theLUWStopInstanceCommandPackage.createPackageContents();
		theLUWStartInstanceCommandPackage.createPackageContents();
		theLUW97FP2StartInstanceCommandPackage.createPackageContents();
		theLUW95FP6StartInstanceCommandPackage.createPackageContents();
		theLUW98FP4StartInstanceCommandPackage.createPackageContents();
		theLUW105FP5StartInstanceCommandPackage.createPackageContents();
		theLUW105FP5StartInstancePureScaleCommandPackage
				.createPackageContents();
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
		theLUWCompressCommandPackage.createPackageContents();
		theLUWRevalidateCommandPackage.createPackageContents();
		theLUWConvertColumnStoreCommandPackage.createPackageContents();

		// Second phase: supertypes, feature types, defaults and literals are filled in. It relies
		// on the generic command package's first phase, because classes from that package serve as
		// a supertype and as reference types here.
		theLUWNewDatabaseCommandPackage.initializePackageContents();

		// The dependent packages are initialized in the same order in which they were created.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUW105FP5BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		theLUWGenericCommandPackage.initializePackageContents();
		theLUWReorgCommandPackage.initializePackageContents();
		theLUW91ReorgCommandPackage.initializePackageContents();
		theLUW97ReorgCommandPackage.initializePackageContents();
		theLUW97FP1ReorgCommandPackage.initializePackageContents();
		theLUW105ReorgCommandPackage.initializePackageContents();
		theLUWRecoverCommandPackage.initializePackageContents();
		theLUW105FP5RecoverCommandPackage.initializePackageContents();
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
		theLUWImportCommandPackage.initializePackageContents();
		theLUW95ImportCommandPackage.initializePackageContents();
		theLUW101ImportCommandPackage.initializePackageContents();
		theLUWStopInstanceCommandPackage.initializePackageContents();
		theLUWStartInstanceCommandPackage.initializePackageContents();
		theLUW97FP2StartInstanceCommandPackage.initializePackageContents();
		theLUW95FP6StartInstanceCommandPackage.initializePackageContents();
		theLUW98FP4StartInstanceCommandPackage.initializePackageContents();
		theLUW105FP5StartInstanceCommandPackage.initializePackageContents();
		theLUW105FP5StartInstancePureScaleCommandPackage
				.initializePackageContents();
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
		theLUWCompressCommandPackage.initializePackageContents();
		theLUWRevalidateCommandPackage.initializePackageContents();
		theLUWConvertColumnStoreCommandPackage.initializePackageContents();

		// Registers a descriptor rather than the validator itself, so
		// LUWNewDatabaseCommandValidator.INSTANCE is reached only when validation of an object
		// from this package first asks for it. The constraint names the validator is asked to
		// check come from the annotations added in createEcoreAnnotations.
		EValidator.Registry.INSTANCE.put(theLUWNewDatabaseCommandPackage,
				new EValidator.Descriptor() {
					public EValidator getEValidator() {
						return LUWNewDatabaseCommandValidator.INSTANCE;
					}
				});

		// Freezing marks the finished metadata as no longer under construction, which lets EMF
		// cache derived information about it. It comes after every change to classes, features,
		// literals and annotations.
		theLUWNewDatabaseCommandPackage.freeze();

		// Publishing under the namespace URI comes last, so anything that finds the package in the
		// registry finds it complete. The repeat-call branch at the top of init() depends on this
		// entry.
		EPackage.Registry.INSTANCE
				.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase",
						theLUWNewDatabaseCommandPackage);
		return theLUWNewDatabaseCommandPackage;
	}

	/**
	 * Class getters return the field assigned in createPackageContents.
	 */
	public EClass getLUWNewDatabaseCommand() {
		return luwNewDatabaseCommandEClass;
	}

	/**
	 * Feature getters index the class's own feature list, which leaves out inherited features. So
	 * get(0) is the first feature created for this class, the one given feature id 6 in
	 * createPackageContents. Each index and each cast must match the creation order and kind, and
	 * moving one create call shifts every later getter.
	 */
	public EAttribute getLUWNewDatabaseCommand_AutomaticStorage() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseCommand_StoragePaths() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWNewDatabaseCommand_DatabasePath() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWNewDatabaseCommand_DatabaseAlias() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWNewDatabaseCommand_DatabaseComment() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWNewDatabaseCommand_RestrictAccess() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6 is the seventh own feature and the first one made with createEReference, hence the
	 * EReference cast. A cast of the wrong kind would throw ClassCastException on the first call.
	 */
	public EReference getLUWNewDatabaseCommand_DatabaseLocale() {
		return (EReference) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 continues after the locale reference. Attributes and references share one ordered
	 * list, so the numbering does not restart by kind.
	 */
	public EAttribute getLUWNewDatabaseCommand_PageSize() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWNewDatabaseCommand_CatalogPartitionNumber() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWNewDatabaseCommand_NumberOfSegments() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWNewDatabaseCommand_DefaultExtentSize() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(10);
	}

	/**
	 * Indices 11 to 13 are the three references created with ids 17 to 19. All three point to
	 * LUWNewDatabaseTableSpaceDefinition.
	 */
	public EReference getLUWNewDatabaseCommand_CatalogTableSpace() {
		return (EReference) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(11);
	}

	public EReference getLUWNewDatabaseCommand_UserTableSpace() {
		return (EReference) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(12);
	}

	public EReference getLUWNewDatabaseCommand_TemporaryTableSpace() {
		return (EReference) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14 is the last of the fifteen features created for this class, made with id 20. The
	 * 105FP5 subclass continues the id sequence at 21.
	 */
	public EAttribute getLUWNewDatabaseCommand_UseDatabasePathAsStoragePath() {
		return (EAttribute) luwNewDatabaseCommandEClass
				.getEStructuralFeatures().get(14);
	}

	/**
	 * The locale class has no supertype, so its creation ids 0 to 5 equal these list indices.
	 */
	public EClass getLUWNewDatabaseLocale() {
		return luwNewDatabaseLocaleEClass;
	}

	public EAttribute getLUWNewDatabaseLocale_CollatingSequence() {
		return (EAttribute) luwNewDatabaseLocaleEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseLocale_Territory() {
		return (EAttribute) luwNewDatabaseLocaleEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWNewDatabaseLocale_Codeset() {
		return (EAttribute) luwNewDatabaseLocaleEClass
				.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWNewDatabaseLocale_LocaleName() {
		return (EAttribute) luwNewDatabaseLocaleEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWNewDatabaseLocale_LanguageAwareTerritory() {
		return (EAttribute) luwNewDatabaseLocaleEClass
				.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWNewDatabaseLocale_LanguageAwareCodeset() {
		return (EAttribute) luwNewDatabaseLocaleEClass
				.getEStructuralFeatures().get(5);
	}

	/**
	 * A definition pairs a type choice with three alternative contained table space objects. Index
	 * 0 is the type attribute, and indices 1 to 3 are the references created with ids 1 to 3.
	 */
	public EClass getLUWNewDatabaseTableSpaceDefinition() {
		return luwNewDatabaseTableSpaceDefinitionEClass;
	}

	public EAttribute getLUWNewDatabaseTableSpaceDefinition_TableSpaceType() {
		return (EAttribute) luwNewDatabaseTableSpaceDefinitionEClass
				.getEStructuralFeatures().get(0);
	}

	public EReference getLUWNewDatabaseTableSpaceDefinition_SystemManagedTableSpace() {
		return (EReference) luwNewDatabaseTableSpaceDefinitionEClass
				.getEStructuralFeatures().get(1);
	}

	public EReference getLUWNewDatabaseTableSpaceDefinition_DatabaseManagedTableSpace() {
		return (EReference) luwNewDatabaseTableSpaceDefinitionEClass
				.getEStructuralFeatures().get(2);
	}

	public EReference getLUWNewDatabaseTableSpaceDefinition_AutomaticStorageTableSpace() {
		return (EReference) luwNewDatabaseTableSpaceDefinitionEClass
				.getEStructuralFeatures().get(3);
	}

	/**
	 * Base of the table space hierarchy. Its five attributes, ids 0 to 4, are inherited by the SMS
	 * and auto-resizable classes directly, and by the DMS and automatic-storage classes through
	 * the auto-resizable one.
	 */
	public EClass getLUWNewDatabaseTableSpace() {
		return luwNewDatabaseTableSpaceEClass;
	}

	public EAttribute getLUWNewDatabaseTableSpace_ExtentSize() {
		return (EAttribute) luwNewDatabaseTableSpaceEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseTableSpace_PrefetchSize() {
		return (EAttribute) luwNewDatabaseTableSpaceEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWNewDatabaseTableSpace_Overhead() {
		return (EAttribute) luwNewDatabaseTableSpaceEClass
				.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWNewDatabaseTableSpace_TransferRate() {
		return (EAttribute) luwNewDatabaseTableSpaceEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWNewDatabaseTableSpace_FileSystemCaching() {
		return (EAttribute) luwNewDatabaseTableSpaceEClass
				.getEStructuralFeatures().get(4);
	}

	/**
	 * The SMS class adds one feature, so local index 0 here corresponds to creation id 5, right
	 * after the five inherited table space attributes.
	 */
	public EClass getLUWNewDatabaseSMSTableSpace() {
		return luwNewDatabaseSMSTableSpaceEClass;
	}

	public EAttribute getLUWNewDatabaseSMSTableSpace_Containers() {
		return (EAttribute) luwNewDatabaseSMSTableSpaceEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Local indices 0 to 5 here match creation ids 5 to 10, which follow the five inherited table
	 * space attributes.
	 */
	public EClass getLUWNewDatabaseAutoResizableTableSpace() {
		return luwNewDatabaseAutoResizableTableSpaceEClass;
	}

	public EAttribute getLUWNewDatabaseAutoResizableTableSpace_AutoResize() {
		return (EAttribute) luwNewDatabaseAutoResizableTableSpaceEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseAutoResizableTableSpace_IncreaseSize() {
		return (EAttribute) luwNewDatabaseAutoResizableTableSpaceEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWNewDatabaseAutoResizableTableSpace_IncreaseSizeUnit() {
		return (EAttribute) luwNewDatabaseAutoResizableTableSpaceEClass
				.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWNewDatabaseAutoResizableTableSpace_MaximumSizeNone() {
		return (EAttribute) luwNewDatabaseAutoResizableTableSpaceEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWNewDatabaseAutoResizableTableSpace_MaximumSize() {
		return (EAttribute) luwNewDatabaseAutoResizableTableSpaceEClass
				.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWNewDatabaseAutoResizableTableSpace_MaximumSizeUnit() {
		return (EAttribute) luwNewDatabaseAutoResizableTableSpaceEClass
				.getEStructuralFeatures().get(5);
	}

	/**
	 * The DMS class inherits five table space attributes and six auto-resizable ones. Its only own
	 * feature is therefore created with id 11 but read here at index 0.
	 */
	public EClass getLUWNewDatabaseDMSTableSpace() {
		return luwNewDatabaseDMSTableSpaceEClass;
	}

	/**
	 * Returns an EReference because DMS containers are objects typed by a class from the generic
	 * command package. SMS containers, by contrast, are plain string values.
	 */
	public EReference getLUWNewDatabaseDMSTableSpace_Containers() {
		return (EReference) luwNewDatabaseDMSTableSpaceEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * This class shares the auto-resizable parent with the DMS class, so its two own attributes
	 * also start at creation id 11: indices 0 and 1 map to ids 11 and 12.
	 */
	public EClass getLUWNewDatabaseAutomaticStorageTableSpace() {
		return luwNewDatabaseAutomaticStorageTableSpaceEClass;
	}

	public EAttribute getLUWNewDatabaseAutomaticStorageTableSpace_InitialSize() {
		return (EAttribute) luwNewDatabaseAutomaticStorageTableSpaceEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseAutomaticStorageTableSpace_InitialSizeUnit() {
		return (EAttribute) luwNewDatabaseAutomaticStorageTableSpaceEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Indices 0 to 2 here map to creation ids 4 to 6, which follow the features of this class's
	 * supertype from the admin-commands package.
	 */
	public EClass getLUWNewDatabaseCommandAttributes() {
		return luwNewDatabaseCommandAttributesEClass;
	}

	public EAttribute getLUWNewDatabaseCommandAttributes_OperatingSystemName() {
		return (EAttribute) luwNewDatabaseCommandAttributesEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseCommandAttributes_CreateDBOnPath() {
		return (EAttribute) luwNewDatabaseCommandAttributesEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWNewDatabaseCommandAttributes_DatabaseLocationIsValid() {
		return (EAttribute) luwNewDatabaseCommandAttributesEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * Extends LUWNewDatabaseCommand, so its two own features take ids 21 and 22, after the
	 * parent's last id of 20. These getters read them at local indices 0 and 1.
	 */
	public EClass getLUWNewDatabaseCommand105FP5() {
		return luwNewDatabaseCommand105FP5EClass;
	}

	/**
	 * initializePackageContents declares this as a non-containment reference, so the options
	 * object it points to is not owned by the command.
	 */
	public EReference getLUWNewDatabaseCommand105FP5_EncryptOpts() {
		return (EReference) luwNewDatabaseCommand105FP5EClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWNewDatabaseCommand105FP5_Encrypted() {
		return (EAttribute) luwNewDatabaseCommand105FP5EClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Enumeration getters return the EEnum fields. Their literal lists are filled only in
	 * initializePackageContents.
	 */
	public EEnum getLUWNewDatabaseCollatingSequenceEnum() {
		return luwNewDatabaseCollatingSequenceEnumEEnum;
	}

	public EEnum getLUWNewDatabaseLocaleNamesEnum() {
		return luwNewDatabaseLocaleNamesEnumEEnum;
	}

	public EEnum getLUWNewDatabasePageSizeEnum() {
		return luwNewDatabasePageSizeEnumEEnum;
	}

	public EEnum getLUWNewDatabaseTableSpaceTypeEnum() {
		return luwNewDatabaseTableSpaceTypeEnumEEnum;
	}

	public EEnum getLUWNewDatabaseFileSystemCachingEnum() {
		return luwNewDatabaseFileSystemCachingEnumEEnum;
	}

	public EEnum getLUWNewDatabaseIncreaseSizeUnitEnum() {
		return luwNewDatabaseIncreaseSizeUnitEnumEEnum;
	}

	public EEnum getLUWNewDatabaseInitialAndMaximumSizeUnitEnum() {
		return luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum;
	}

	/**
	 * Casts the factory handed to the constructor, the object that creates instances of this
	 * package's classes.
	 */
	public LUWNewDatabaseCommandFactory getLUWNewDatabaseCommandFactory() {
		return (LUWNewDatabaseCommandFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard for the creation phase, separate from the static isInited used by init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates every classifier and feature slot without names or types, so other packages can
	 * refer to them before this package is initialized. Repeated calls return at once because of
	 * the guard.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// The argument to createEClass is the classifier id. Classes take ids 0 to 9 and
		// enumerations 10 to 16, which fixes their positions in the package's classifier list.
		luwNewDatabaseCommandEClass = createEClass(0);
		// The numbers passed here are feature ids that count inherited features first, so this
		// class starts at 6 while the getters read the same features from local index 0. The
		// sequence of these create calls decides each local index.
		createEAttribute(luwNewDatabaseCommandEClass, 6);
		createEAttribute(luwNewDatabaseCommandEClass, 7);
		createEAttribute(luwNewDatabaseCommandEClass, 8);
		createEAttribute(luwNewDatabaseCommandEClass, 9);
		createEAttribute(luwNewDatabaseCommandEClass, 10);
		createEAttribute(luwNewDatabaseCommandEClass, 11);
		// The locale link is created as a reference at local index 6, which matches the EReference
		// cast in getLUWNewDatabaseCommand_DatabaseLocale.
		createEReference(luwNewDatabaseCommandEClass, 12);
		createEAttribute(luwNewDatabaseCommandEClass, 13);
		createEAttribute(luwNewDatabaseCommandEClass, 14);
		createEAttribute(luwNewDatabaseCommandEClass, 15);
		createEAttribute(luwNewDatabaseCommandEClass, 16);
		createEReference(luwNewDatabaseCommandEClass, 17);
		createEReference(luwNewDatabaseCommandEClass, 18);
		createEReference(luwNewDatabaseCommandEClass, 19);
		createEAttribute(luwNewDatabaseCommandEClass, 20);

		// With no supertype, the locale class uses ids 0 to 5, equal to its local indices.
		luwNewDatabaseLocaleEClass = createEClass(1);
		createEAttribute(luwNewDatabaseLocaleEClass, 0);
		createEAttribute(luwNewDatabaseLocaleEClass, 1);
		createEAttribute(luwNewDatabaseLocaleEClass, 2);
		createEAttribute(luwNewDatabaseLocaleEClass, 3);
		createEAttribute(luwNewDatabaseLocaleEClass, 4);
		createEAttribute(luwNewDatabaseLocaleEClass, 5);

		// One attribute for the type, then three references, one per kind of table space. This
		// order must stay aligned with the getters that read indices 0 to 3.
		luwNewDatabaseTableSpaceDefinitionEClass = createEClass(2);
		createEAttribute(luwNewDatabaseTableSpaceDefinitionEClass, 0);
		createEReference(luwNewDatabaseTableSpaceDefinitionEClass, 1);
		createEReference(luwNewDatabaseTableSpaceDefinitionEClass, 2);
		createEReference(luwNewDatabaseTableSpaceDefinitionEClass, 3);

		// The table space base takes ids 0 to 4. The subclasses created next continue from there
		// because they inherit these five.
		luwNewDatabaseTableSpaceEClass = createEClass(3);
		createEAttribute(luwNewDatabaseTableSpaceEClass, 0);
		createEAttribute(luwNewDatabaseTableSpaceEClass, 1);
		createEAttribute(luwNewDatabaseTableSpaceEClass, 2);
		createEAttribute(luwNewDatabaseTableSpaceEClass, 3);
		createEAttribute(luwNewDatabaseTableSpaceEClass, 4);

		// Id 5 follows the five inherited table space attributes. The supertype link is added only
		// in initializePackageContents, yet the id already accounts for it.
		luwNewDatabaseSMSTableSpaceEClass = createEClass(4);
		createEAttribute(luwNewDatabaseSMSTableSpaceEClass, 5);

		// Ids 5 to 10 follow the inherited table space attributes, as in the SMS class. The two
		// classes are siblings, so their ids overlap without conflict.
		luwNewDatabaseAutoResizableTableSpaceEClass = createEClass(5);
		createEAttribute(luwNewDatabaseAutoResizableTableSpaceEClass, 5);
		createEAttribute(luwNewDatabaseAutoResizableTableSpaceEClass, 6);
		createEAttribute(luwNewDatabaseAutoResizableTableSpaceEClass, 7);
		createEAttribute(luwNewDatabaseAutoResizableTableSpaceEClass, 8);
		createEAttribute(luwNewDatabaseAutoResizableTableSpaceEClass, 9);
		createEAttribute(luwNewDatabaseAutoResizableTableSpaceEClass, 10);

		// Ids 0 to 4 from the table space base and 5 to 10 from the auto-resizable parent make
		// eleven features, so the DMS containers reference gets id 11.
		luwNewDatabaseDMSTableSpaceEClass = createEClass(6);
		createEReference(luwNewDatabaseDMSTableSpaceEClass, 11);

		// This class is also built on the auto-resizable parent, so its initial size attribute and
		// unit start at id 11 as well.
		luwNewDatabaseAutomaticStorageTableSpaceEClass = createEClass(7);
		createEAttribute(luwNewDatabaseAutomaticStorageTableSpaceEClass, 11);
		createEAttribute(luwNewDatabaseAutomaticStorageTableSpaceEClass, 12);

		// Ids 4 to 6 follow the features of this class's supertype from the admin-commands
		// package.
		luwNewDatabaseCommandAttributesEClass = createEClass(8);
		createEAttribute(luwNewDatabaseCommandAttributesEClass, 4);
		createEAttribute(luwNewDatabaseCommandAttributesEClass, 5);
		createEAttribute(luwNewDatabaseCommandAttributesEClass, 6);

		// The new-database command ends at id 20, so this subclass continues with a reference at
		// 21 and then an attribute at 22, matching the casts in its getters.
		luwNewDatabaseCommand105FP5EClass = createEClass(9);
		createEReference(luwNewDatabaseCommand105FP5EClass, 21);
		createEAttribute(luwNewDatabaseCommand105FP5EClass, 22);

		// Enumerations get classifier ids 10 to 16, after the ten classes.
		luwNewDatabaseCollatingSequenceEnumEEnum = createEEnum(10);
		luwNewDatabaseLocaleNamesEnumEEnum = createEEnum(11);
		luwNewDatabasePageSizeEnumEEnum = createEEnum(12);
		luwNewDatabaseTableSpaceTypeEnumEEnum = createEEnum(13);
		luwNewDatabaseFileSystemCachingEnumEEnum = createEEnum(14);
		luwNewDatabaseIncreaseSizeUnitEnumEEnum = createEEnum(15);
		luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum = createEEnum(16);
	}

	/**
	 * Guard for the second phase, so repeated calls cannot add supertypes, literals or annotations
	 * twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the classes created earlier: names, supertypes, feature types, multiplicities,
	 * defaults, enumeration literals, the resource and the constraint annotations. It reads other
	 * packages from the registry, so those must already be registered, which init() arranges
	 * before calling it.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The name, prefix and URI identify the package when models are serialized. The URI set
		// here must equal the one init() uses for registry lookups.
		setName("newdatabase");
		setNsPrefix("LUWNewDatabase");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase");

		// If these packages were not registered yet, the lookups would return null and the
		// supertype and reference calls below would fail. init() loads the generic and
		// admin-commands packages first for that reason.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

		// The command class has two supertypes, the generic command class and Ecore's
		// ENamedElement, so it inherits a name attribute besides the generic command features. The
		// order of this supertype list sets the order of the inherited features.
		luwNewDatabaseCommandEClass.getESuperTypes().add(
				theLUWGenericCommandPackage.getLUWGenericCommand());
		luwNewDatabaseCommandEClass.getESuperTypes().add(
				ecorePackage.getENamedElement());

		// SMS and auto-resizable table spaces extend the base table space directly.
		luwNewDatabaseSMSTableSpaceEClass
				.getESuperTypes()
				.add(getLUWNewDatabaseTableSpace());
		luwNewDatabaseAutoResizableTableSpaceEClass.getESuperTypes().add(
				getLUWNewDatabaseTableSpace());
		// DMS and automatic-storage table spaces extend the auto-resizable class, and through it
		// the base table space, which is why their own feature ids start at 11.
		luwNewDatabaseDMSTableSpaceEClass.getESuperTypes().add(
				getLUWNewDatabaseAutoResizableTableSpace());
		luwNewDatabaseAutomaticStorageTableSpaceEClass.getESuperTypes().add(
				getLUWNewDatabaseAutoResizableTableSpace());
		// The attributes class takes its supertype from the admin-commands package.
		luwNewDatabaseCommandAttributesEClass.getESuperTypes().add(
				theAdminCommandsPackage.getAdminCommandAttributes());
		// Making the 105FP5 class a subclass of LUWNewDatabaseCommand lets a 105FP5 command stand
		// wherever a new-database command is expected, while adding encryption options and a flag.
		luwNewDatabaseCommand105FP5EClass.getESuperTypes().add(
				getLUWNewDatabaseCommand());

		// initEClass binds the metadata to the Java interface and sets its name. The flags mark it
		// as neither abstract nor an interface, and the same flags are used for every class in
		// this package.
		initEClass(luwNewDatabaseCommandEClass, LUWNewDatabaseCommand.class,
				"LUWNewDatabaseCommand", false, false, true);
		// After the owner class, the initEAttribute flags are, in order: transient, volatile,
		// changeable, unsettable, ID, unique, derived and ordered. Here that means a stored,
		// changeable, single boolean with lower bound 0 and upper bound 1, whose default literal
		// "true" EMF converts to a Boolean.
		initEAttribute(getLUWNewDatabaseCommand_AutomaticStorage(),
				ecorePackage.getEBoolean(), "automaticStorage", "true", 0,
				1, LUWNewDatabaseCommand.class, false, false, true, false,
				false, true, false, true);
		// An upper bound of -1 makes storagePaths an unbounded list of strings. It has no default
		// literal, so a new command starts with an empty list.
		initEAttribute(getLUWNewDatabaseCommand_StoragePaths(),
				ecorePackage.getEString(), "storagePaths", null, 0, -1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		// Path, alias and comment are optional single strings, each given an explicit default
		// literal rather than none.
		initEAttribute(getLUWNewDatabaseCommand_DatabasePath(),
				ecorePackage.getEString(), "databasePath", "", 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getLUWNewDatabaseCommand_DatabaseAlias(),
				ecorePackage.getEString(), "databaseAlias", "", 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getLUWNewDatabaseCommand_DatabaseComment(),
				ecorePackage.getEString(), "databaseComment", "", 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getLUWNewDatabaseCommand_RestrictAccess(),
				ecorePackage.getEBoolean(), "restrictAccess", "false", 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		// After the owner class, the initEReference flags are transient, volatile, changeable,
		// containment, resolve proxies, unsettable, unique, derived and ordered. The locale is
		// therefore contained: the command owns it, and assigning the same locale object to a
		// second command removes it from the first.
		initEReference(getLUWNewDatabaseCommand_DatabaseLocale(),
				getLUWNewDatabaseLocale(), null, "databaseLocale", null, 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, true, false,
				false, true, false, true);
		// No default literal is given for the page size, so the default comes from the enumeration
		// itself. In EMF that is the first literal, which the page size literal list sets to
		// DEFAULT.
		initEAttribute(getLUWNewDatabaseCommand_PageSize(),
				getLUWNewDatabasePageSizeEnum(), "pageSize", null, 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		// The three integer settings share the default literal "-1", which EMF converts to an int
		// when a new command is created.
		initEAttribute(getLUWNewDatabaseCommand_CatalogPartitionNumber(),
				ecorePackage.getEInt(), "catalogPartitionNumber", "-1", 0,
				1, LUWNewDatabaseCommand.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getLUWNewDatabaseCommand_NumberOfSegments(),
				ecorePackage.getEInt(), "numberOfSegments", "-1", 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getLUWNewDatabaseCommand_DefaultExtentSize(),
				ecorePackage.getEInt(), "defaultExtentSize", "-1", 0, 1,
				LUWNewDatabaseCommand.class, false, false, true, false, false,
				true, false, true);
		// Catalog, user and temporary table spaces are three separate optional containment
		// references to the same definition class, so a command can carry up to three definitions,
		// one per role.
		initEReference(getLUWNewDatabaseCommand_CatalogTableSpace(),
				getLUWNewDatabaseTableSpaceDefinition(), null,
				"catalogTableSpace", null, 0, 1, LUWNewDatabaseCommand.class,
				false, false, true, true, false, false, true, false, true);
		initEReference(getLUWNewDatabaseCommand_UserTableSpace(),
				getLUWNewDatabaseTableSpaceDefinition(), null, "userTableSpace",
				null, 0, 1, LUWNewDatabaseCommand.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(getLUWNewDatabaseCommand_TemporaryTableSpace(),
				getLUWNewDatabaseTableSpaceDefinition(), null,
				"temporaryTableSpace", null, 0, 1, LUWNewDatabaseCommand.class,
				false, false, true, true, false, false, true, false, true);
		// useDatabasePathAsStoragePath defaults to "true", like automaticStorage.
		initEAttribute(
				getLUWNewDatabaseCommand_UseDatabasePathAsStoragePath(),
				ecorePackage.getEBoolean(), "useDatabasePathAsStoragePath",
				"true", 0, 1, LUWNewDatabaseCommand.class, false, false, true,
				false, false, true, false, true);

		// The locale class holds a collating sequence chosen from an enumeration, plain string
		// territory and codeset, a locale name enumeration, and two language-aware settings.
		initEClass(luwNewDatabaseLocaleEClass, LUWNewDatabaseLocale.class,
				"LUWNewDatabaseLocale", false, false, true);
		initEAttribute(getLUWNewDatabaseLocale_CollatingSequence(),
				getLUWNewDatabaseCollatingSequenceEnum(), "collatingSequence",
				null, 0, 1,
				LUWNewDatabaseLocale.class, false, false, true, false, false,
				true, false, true);
		// Territory and language-aware territory both default to "US", and codeset defaults to
		// "UTF-8".
		initEAttribute(getLUWNewDatabaseLocale_Territory(),
				ecorePackage.getEString(), "territory", "US", 0, 1,
				LUWNewDatabaseLocale.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getLUWNewDatabaseLocale_Codeset(),
				ecorePackage.getEString(), "codeset", "UTF-8", 0, 1,
				LUWNewDatabaseLocale.class, false, false, true, false, false,
				true, false, true);
		// localeName takes its default from the literal string passed here, which EMF converts
		// through the locale names enumeration when the default is needed.
		initEAttribute(getLUWNewDatabaseLocale_LocaleName(),
				getLUWNewDatabaseLocaleNamesEnum(), "localeName", "0", 0, 1,
				LUWNewDatabaseLocale.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getLUWNewDatabaseLocale_LanguageAwareTerritory(),
				ecorePackage.getEString(), "languageAwareTerritory", "US", 0,
				1, LUWNewDatabaseLocale.class, false, false, true, false, false,
				true, false, true);
		// languageAwareCodeset is an integer, unlike the string codeset, and has its own integer
		// default literal.
		initEAttribute(getLUWNewDatabaseLocale_LanguageAwareCodeset(),
				ecorePackage.getEInt(), "languageAwareCodeset", "1208", 0, 1,
				LUWNewDatabaseLocale.class, false, false, true, false, false,
				true, false, true);

		// A definition carries the tableSpaceType attribute plus one reference per kind of table
		// space. Nothing in this metadata ties the chosen type to which reference is set.
		initEClass(luwNewDatabaseTableSpaceDefinitionEClass,
				LUWNewDatabaseTableSpaceDefinition.class,
				"LUWNewDatabaseTableSpaceDefinition", false, false, true);
		initEAttribute(getLUWNewDatabaseTableSpaceDefinition_TableSpaceType(),
				getLUWNewDatabaseTableSpaceTypeEnum(), "tableSpaceType", null,
				0, 1, LUWNewDatabaseTableSpaceDefinition.class, false, false,
				true, false, false, true, false, true);
		// All three are containment references, so the definition owns whichever table space
		// objects it holds.
		initEReference(
				getLUWNewDatabaseTableSpaceDefinition_SystemManagedTableSpace(),
				getLUWNewDatabaseSMSTableSpace(), null,
				"systemManagedTableSpace", null, 0, 1,
				LUWNewDatabaseTableSpaceDefinition.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(
				getLUWNewDatabaseTableSpaceDefinition_DatabaseManagedTableSpace(),
				getLUWNewDatabaseDMSTableSpace(), null,
				"databaseManagedTableSpace", null, 0, 1,
				LUWNewDatabaseTableSpaceDefinition.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(
				getLUWNewDatabaseTableSpaceDefinition_AutomaticStorageTableSpace(),
				getLUWNewDatabaseAutomaticStorageTableSpace(), null,
				"automaticStorageTableSpace", null, 0, 1,
				LUWNewDatabaseTableSpaceDefinition.class, false, false, true,
				true, false, false, true, false, true);

		// The base table space has extent and prefetch sizes as ints, overhead and transfer rate
		// as BigDecimal, and a file system caching choice.
		initEClass(luwNewDatabaseTableSpaceEClass,
				LUWNewDatabaseTableSpace.class,
				"LUWNewDatabaseTableSpace", false, false, true);
		initEAttribute(getLUWNewDatabaseTableSpace_ExtentSize(),
				ecorePackage.getEInt(), "extentSize", "-1", 0, 1,
				LUWNewDatabaseTableSpace.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getLUWNewDatabaseTableSpace_PrefetchSize(),
				ecorePackage.getEInt(), "prefetchSize", "-1", 0, 1,
				LUWNewDatabaseTableSpace.class, false, false, true, false,
				false, true, false, true);
		// For the BigDecimal attributes, the default literal "-1" is converted into a BigDecimal
		// rather than an int.
		initEAttribute(getLUWNewDatabaseTableSpace_Overhead(),
				ecorePackage.getEBigDecimal(), "overhead", "-1", 0, 1,
				LUWNewDatabaseTableSpace.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getLUWNewDatabaseTableSpace_TransferRate(),
				ecorePackage.getEBigDecimal(), "transferRate", "-1", 0, 1,
				LUWNewDatabaseTableSpace.class, false, false, true, false,
				false, true, false, true);
		// With no default literal, the caching default is the enumeration's first literal, NO in
		// the literal list further down.
		initEAttribute(getLUWNewDatabaseTableSpace_FileSystemCaching(),
				getLUWNewDatabaseFileSystemCachingEnum(), "fileSystemCaching",
				null, 0, 1, LUWNewDatabaseTableSpace.class, false, false, true,
				false, false, true, false, true);

		// SMS containers are an unbounded list of strings, while DMS containers are contained
		// objects.
		initEClass(luwNewDatabaseSMSTableSpaceEClass,
				LUWNewDatabaseSMSTableSpace.class,
				"LUWNewDatabaseSMSTableSpace", false, false, true);
		// The upper bound of -1 allows any number of container strings. The shown metadata sets no
		// lower limit beyond 0, so an empty list is valid here.
		initEAttribute(getLUWNewDatabaseSMSTableSpace_Containers(),
				ecorePackage.getEString(), "containers", null, 0, -1,
				LUWNewDatabaseSMSTableSpace.class, false, false, true, false,
				false, true, false, true);

		// The auto-resize settings are a flag, an increase amount with its unit, and a maximum
		// size with its own unit and a flag for having no maximum.
		initEClass(luwNewDatabaseAutoResizableTableSpaceEClass,
				LUWNewDatabaseAutoResizableTableSpace.class,
				"LUWNewDatabaseAutoResizableTableSpace", false, false, true);
		initEAttribute(getLUWNewDatabaseAutoResizableTableSpace_AutoResize(),
				ecorePackage.getEBoolean(), "autoResize", "true", 0, 1,
				LUWNewDatabaseAutoResizableTableSpace.class, false, false,
				true, false, false, true, false, true);
		// The increase size and the maximum size are separate int attributes with default "-1".
		// Their units come from two different enumerations.
		initEAttribute(getLUWNewDatabaseAutoResizableTableSpace_IncreaseSize(),
				ecorePackage.getEInt(), "increaseSize", "-1", 0, 1,
				LUWNewDatabaseAutoResizableTableSpace.class, false, false,
				true, false, false, true, false, false);
		// The increase unit uses LUWNewDatabaseIncreaseSizeUnitEnum, which includes a percent
		// literal. The default literal "UNIT_MB" is resolved against that enumeration.
		initEAttribute(
				getLUWNewDatabaseAutoResizableTableSpace_IncreaseSizeUnit(),
				getLUWNewDatabaseIncreaseSizeUnitEnum(), "increaseSizeUnit",
				"UNIT_MB", 0, 1,
				LUWNewDatabaseAutoResizableTableSpace.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(
				getLUWNewDatabaseAutoResizableTableSpace_MaximumSizeNone(),
				ecorePackage.getEBoolean(), "maximumSizeNone", "false", 0, 1,
				LUWNewDatabaseAutoResizableTableSpace.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getLUWNewDatabaseAutoResizableTableSpace_MaximumSize(),
				ecorePackage.getEInt(), "maximumSize", "-1", 0, 1,
				LUWNewDatabaseAutoResizableTableSpace.class, false, false,
				true, false, false, true, false, true);
		// The maximum size unit uses the shared initial-and-maximum enumeration, which, unlike the
		// increase unit's enumeration, has no percent literal.
		initEAttribute(
				getLUWNewDatabaseAutoResizableTableSpace_MaximumSizeUnit(),
				getLUWNewDatabaseInitialAndMaximumSizeUnitEnum(),
				"maximumSizeUnit", "UNIT_MB", 0, 1,
				LUWNewDatabaseAutoResizableTableSpace.class, false, false,
				true, false, false, true, false, true);

		// DMS table spaces hold their containers as a contained, unbounded list of objects typed
		// by LUWDatabaseManagedTablespaceContainer from the generic package. That package must
		// therefore be available before this call runs.
		initEClass(luwNewDatabaseDMSTableSpaceEClass,
				LUWNewDatabaseDMSTableSpace.class,
				"LUWNewDatabaseDMSTableSpace", false, false, true);
		initEReference(getLUWNewDatabaseDMSTableSpace_Containers(),
				theLUWGenericCommandPackage
						.getLUWDatabaseManagedTablespaceContainer(),
				null, "containers", null, 0, -1,
				LUWNewDatabaseDMSTableSpace.class, false, false, true, true,
				false, false, true, false, true);

		// Automatic-storage table spaces add only an initial size and its unit to the inherited
		// auto-resizable settings.
		initEClass(luwNewDatabaseAutomaticStorageTableSpaceEClass,
				LUWNewDatabaseAutomaticStorageTableSpace.class,
				"LUWNewDatabaseAutomaticStorageTableSpace", false, false, true);
		initEAttribute(
				getLUWNewDatabaseAutomaticStorageTableSpace_InitialSize(),
				ecorePackage.getEInt(), "initialSize", "-1", 0, 1,
				LUWNewDatabaseAutomaticStorageTableSpace.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(
				getLUWNewDatabaseAutomaticStorageTableSpace_InitialSizeUnit(),
				getLUWNewDatabaseInitialAndMaximumSizeUnitEnum(),
				"initialSizeUnit", "UNIT_MB", 0, 1,
				LUWNewDatabaseAutomaticStorageTableSpace.class, false, false,
				true, false, false, true, false, true);

		// The command attributes are an operating system name and two booleans, both with default
		// "false".
		initEClass(luwNewDatabaseCommandAttributesEClass,
				LUWNewDatabaseCommandAttributes.class,
				"LUWNewDatabaseCommandAttributes", false, false, true);
		initEAttribute(
				getLUWNewDatabaseCommandAttributes_OperatingSystemName(),
				ecorePackage.getEString(), "OperatingSystemName", null, 0,
				1, LUWNewDatabaseCommandAttributes.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getLUWNewDatabaseCommandAttributes_CreateDBOnPath(),
				ecorePackage.getEBoolean(), "createDBOnPath", "false", 0, 1,
				LUWNewDatabaseCommandAttributes.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(
				getLUWNewDatabaseCommandAttributes_DatabaseLocationIsValid(),
				ecorePackage.getEBoolean(), "databaseLocationIsValid",
				"false", 0, 1, LUWNewDatabaseCommandAttributes.class, false,
				false, true, false, false, true, false, true);

		// The 105FP5 command class adds the encryption features to the inherited new-database
		// command.
		initEClass(luwNewDatabaseCommand105FP5EClass,
				LUWNewDatabaseCommand105FP5.class,
				"LUWNewDatabaseCommand105FP5", false, false, true);
		// Unlike the other references in this package, encryptOpts is non-containment and resolves
		// proxies. The options object is therefore owned elsewhere and may be loaded on demand
		// from another resource.
		initEReference(getLUWNewDatabaseCommand105FP5_EncryptOpts(),
				theLUWGenericCommandPackage.getLUWNativeEncryptOptions(),
				null, "encryptOpts", null, 0, 1,
				LUWNewDatabaseCommand105FP5.class, false, false, true, false,
				true, false, true, false, true);
		// No default literal is given, so the default of encrypted comes from the EBoolean type.
		initEAttribute(getLUWNewDatabaseCommand105FP5_Encrypted(),
				theEcorePackage.getEBoolean(), "encrypted", null, 0, 1,
				LUWNewDatabaseCommand105FP5.class, false, false, true, false,
				false, true, false, true);

		// Each addEEnumLiteral call appends one literal taken from the Java enumeration. The order
		// of these calls becomes the order of the EEnum's literal list, and its first entry,
		// DEFAULT here, becomes the default of collatingSequence.
		initEEnum(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.class,
				"LUWNewDatabaseCollatingSequenceEnum");
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.DEFAULT);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.SYSTEM);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.IDENTITY);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.IDENTITY_16BIT);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.UCA400_NO);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.UCA400_LSK);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.UCA400_LTH);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.COMPATIBILITY);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.NLSCHAR);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.LANGUAGE_AWARE_COLLATION);
		addEEnumLiteral(luwNewDatabaseCollatingSequenceEnumEEnum,
				LUWNewDatabaseCollatingSequenceEnum.LOCALE_SENSITIVE_COLLATION);

		// The long locale names list follows the same append pattern. The localeName default is
		// resolved against these literals.
		initEEnum(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.class, "LUWNewDatabaseLocaleNamesEnum");
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LEN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LAR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LAS);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LBE);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LBG);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LCA);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LCS);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LDA);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LDE);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LDE_KPHONEBOOK);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LEL);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LEN_RBE);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LEO);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LES);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LES_KTRADITIONAL);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LET);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LFA);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LFA_RAF);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LFI);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LFO);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LFR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LGU);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LHAW);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LHE);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LHI);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LHI_KDIRECT);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LHR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LHU);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LIS);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LIT);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LJA);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LJA_KUNIHAN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LKK);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LKL);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LKM);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LKN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LKO);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LKO_KUNIHAN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LLT);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LLV);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LMK);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LML);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LMR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LMT);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LNB);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LNN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LOM);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LOR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LPA);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LPL);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LPS);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LRO);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LROOT);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LRU);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LSK);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LSL);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LSQ);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LSR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LSR_ZLATN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LSV);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LTA);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LTE);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LTH);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LTR);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LUK);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LVI);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LZH);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LZH_KUNIHAN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LZH_KBIG5HAN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LZH_KGB2312HAN);
		addEEnumLiteral(luwNewDatabaseLocaleNamesEnumEEnum,
				LUWNewDatabaseLocaleNamesEnum.LZH_KSTROKE);

		// DEFAULT comes first, followed by four fixed sizes. Being first, DEFAULT is the default
		// of the pageSize attribute, which gives no literal of its own.
		initEEnum(luwNewDatabasePageSizeEnumEEnum,
				LUWNewDatabasePageSizeEnum.class,
				"LUWNewDatabasePageSizeEnum");
		addEEnumLiteral(luwNewDatabasePageSizeEnumEEnum,
				LUWNewDatabasePageSizeEnum.DEFAULT);
		addEEnumLiteral(luwNewDatabasePageSizeEnumEEnum,
				LUWNewDatabasePageSizeEnum.KB4);
		addEEnumLiteral(luwNewDatabasePageSizeEnumEEnum,
				LUWNewDatabasePageSizeEnum.KB8);
		addEEnumLiteral(luwNewDatabasePageSizeEnumEEnum,
				LUWNewDatabasePageSizeEnum.KB16);
		addEEnumLiteral(luwNewDatabasePageSizeEnumEEnum,
				LUWNewDatabasePageSizeEnum.KB32);

		// AUTOMATIC_STORAGE comes first, so it is the default for tableSpaceType, which has no
		// default literal.
		initEEnum(luwNewDatabaseTableSpaceTypeEnumEEnum,
				LUWNewDatabaseTableSpaceTypeEnum.class,
				"LUWNewDatabaseTableSpaceTypeEnum");
		addEEnumLiteral(luwNewDatabaseTableSpaceTypeEnumEEnum,
				LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE);
		addEEnumLiteral(luwNewDatabaseTableSpaceTypeEnumEEnum,
				LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED);
		addEEnumLiteral(luwNewDatabaseTableSpaceTypeEnumEEnum,
				LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED);

		// NO is added first and therefore becomes the default of fileSystemCaching.
		initEEnum(luwNewDatabaseFileSystemCachingEnumEEnum,
				LUWNewDatabaseFileSystemCachingEnum.class,
				"LUWNewDatabaseFileSystemCachingEnum");
		addEEnumLiteral(luwNewDatabaseFileSystemCachingEnumEEnum,
				LUWNewDatabaseFileSystemCachingEnum.NO);
		addEEnumLiteral(luwNewDatabaseFileSystemCachingEnumEEnum,
				LUWNewDatabaseFileSystemCachingEnum.YES);
		addEEnumLiteral(luwNewDatabaseFileSystemCachingEnumEEnum,
				LUWNewDatabaseFileSystemCachingEnum.DEFAULT);

		// The increase units add UNIT_PERCENT after the kilobyte, megabyte and gigabyte units. The
		// default literal "UNIT_MB" names the second literal.
		initEEnum(luwNewDatabaseIncreaseSizeUnitEnumEEnum,
				LUWNewDatabaseIncreaseSizeUnitEnum.class,
				"LUWNewDatabaseIncreaseSizeUnitEnum");
		addEEnumLiteral(luwNewDatabaseIncreaseSizeUnitEnumEEnum,
				LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_KB);
		addEEnumLiteral(luwNewDatabaseIncreaseSizeUnitEnumEEnum,
				LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_MB);
		addEEnumLiteral(luwNewDatabaseIncreaseSizeUnitEnumEEnum,
				LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_GB);
		addEEnumLiteral(luwNewDatabaseIncreaseSizeUnitEnumEEnum,
				LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_PERCENT);

		// The initial and maximum units include only the three size units, so a percentage cannot
		// be stored in initialSizeUnit or maximumSizeUnit.
		initEEnum(luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum,
				LUWNewDatabaseInitialAndMaximumSizeUnitEnum.class,
				"LUWNewDatabaseInitialAndMaximumSizeUnitEnum");
		addEEnumLiteral(luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum,
				LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_KB);
		addEEnumLiteral(luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum,
				LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_MB);
		addEEnumLiteral(luwNewDatabaseInitialAndMaximumSizeUnitEnumEEnum,
				LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_GB);

		// Places the package in a resource under its namespace URI, so references to its classes
		// from other models can be written out and resolved through that URI.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase");

		// Annotations are added last, so they attach to classes that are already fully
		// initialized.
		createEcoreAnnotations();
	}

	/**
	 * Adds annotations under the Ecore source whose constraints entry names validation
	 * constraints. EMF splits the space-separated names and asks the registered validator to check
	 * each one on instances of the annotated class.
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// The details array alternates keys and values. Here one value lists two constraints for
		// the command class, separated by a space.
		addAnnotation(
				luwNewDatabaseCommandEClass,
				source,
				new String[] {
						"constraints",
						"databaseNameSpecified storagePathSpecifiedForDatabasePath" });
		// One constraint is declared on table space definitions. Only this class and the command
		// class carry constraint annotations.
		addAnnotation(
				luwNewDatabaseTableSpaceDefinitionEClass,
				source,
				new String[] { "constraints", "validNumberOfContainersForNonAutomaticStorage" });
	}
}
