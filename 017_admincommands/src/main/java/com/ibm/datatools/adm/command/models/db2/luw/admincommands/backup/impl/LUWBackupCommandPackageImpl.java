/*
 * Builds the Ecore metadata for a backup-command model and publishes it in EMF's global package
 * registry. The model has four classes: the command, its media, its media locations, and a set of
 * command attributes. It also has three enumerations. The static init method creates this package
 * once and loads a long list of sibling admin-command packages. It then runs two passes over all
 * of them: createPackageContents makes bare classifiers and features, and
 * initializePackageContents gives them names, types, bounds and defaults that may point into other
 * packages. The accessor methods read features by position in each class's own feature list, so
 * they depend on the exact order in which createPackageContents adds them.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util.LUWBackupCommandValidator;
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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package singleton for the backup model. Besides the accessors declared by
 * LUWBackupCommandPackage, it carries the two build passes and the annotation setup that init
 * drives. Its classifier fields stay null until createPackageContents runs, so callers are
 * expected to obtain the package through init or the interface's eINSTANCE rather than
 * constructing it.
 */
public class LUWBackupCommandPackageImpl extends EPackageImpl implements LUWBackupCommandPackage{

	/**
	 * Metaclass for the backup command itself. createPackageContents creates it as classifier 0
	 * with thirteen local features, from the media reference at position 0 to bufferSize at
	 * position 12. initializePackageContents later gives it the generic command class from the
	 * generic package as its supertype.
	 */
	private EClass luwBackupCommandEClass = null;	

	/**
	 * Metaclass for the media description, created as classifier 1. It has five local features:
	 * media type, sessions, options, library and the contained list of backup locations.
	 */
	private EClass luwBackupMediaEClass = null;
	/**
	 * Metaclass for the command attributes, created as classifier 2. It has eight local string and
	 * boolean features and takes the shared admin-command attributes class as its supertype during
	 * initialization.
	 */
	private EClass luwBackupCommandAttributesEClass = null;
	/**
	 * Metaclass for a single backup location, created as classifier 3. It has two features: the
	 * location string and a locationValid flag, which the isLocationValid constraint annotation
	 * refers to.
	 */
	private EClass luwBackupLocationEClass = null;
	/**
	 * Enumeration for the kind of backup, created as classifier 4. Its literals FULL, INCREMENTAL
	 * and DELTA are added in that order by initializePackageContents.
	 */
	private EEnum luwBackupTypeEEnum = null;
	/**
	 * Enumeration for whether the database stays available during the backup, created as
	 * classifier 5. It holds ONLINE and OFFLINE, and ONLINE is named as the default of the
	 * command's databaseAvailabilityType attribute.
	 */
	private EEnum luwBackupDatabaseAvailabilityTypeEEnum = null;

	/**
	 * Enumeration of media kinds, created as classifier 6 with six literals. FILE_SYSTEM is the
	 * first literal and is named in the default of the media's mediaType attribute.
	 */
	private EEnum luwBackupMediaTypeEEnum = null;

	/**
	 * Private, so the only construction in this file happens inside init when no suitable instance
	 * is registered yet. Passing LUWBackupCommandFactory.eINSTANCE to EPackageImpl makes that
	 * factory the one getEFactoryInstance, and therefore getLUWBackupCommandFactory, hands back.
	 */
	private LUWBackupCommandPackageImpl() {
		// The first argument becomes the package's namespace URI. The same literal string is used
		// as the registry key in init and again in setNsURI and createResource, so the four copies
		// must stay identical or lookups will miss.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup", LUWBackupCommandFactory.eINSTANCE);
	}

	/**
	 * Static, so it records for the whole loaded class whether init has already begun. It is set
	 * near the start of init rather than at the end, which changes what a nested call sees (see
	 * init).
	 */
	private static boolean isInited = false;

	/**
	 * Returns the fully built backup package. On the first call it builds this package and the
	 * sibling packages it depends on, registers a validator, freezes this package and puts it in
	 * the registry. Later calls only look it up. Generated EMF interfaces usually route their
	 * eINSTANCE field through a call like this, so most code should reach the package that way
	 * instead of calling the two build passes directly.
	 */
	public static LUWBackupCommandPackage init() {
		// Repeat path: once the flag is set, no building happens and the caller gets whatever the
		// global registry holds under this URI. getEPackage is used here because it turns a
		// registered descriptor into its package, which a plain get would not.
		if (isInited) return (LUWBackupCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup");

		// Reuses an object already registered under this URI only if it really is this
		// implementation class. Registry.get can return a descriptor or a different EPackage type,
		// which the instanceof test rejects, and in that case a fresh package is constructed. The
		// result is cast to the implementation type so the package-private build passes can be
		// called on it below.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : new LUWBackupCommandPackageImpl());

		// The flag is raised before any other package is touched. Loading the siblings can trigger
		// their own init methods, and if one of them asks for this package, the early-return
		// branch answers from the registry instead of entering a second, recursive build of the
		// same package.
		isInited = true;

		// Touching eINSTANCE runs the static setup of AdminCommandsPackage, so that base package
		// is loaded before any sibling. Later, initializePackageContents looks it up by URI to
		// take the admin-command attributes class as a supertype, and that lookup only succeeds
		// once the package is registered.
		AdminCommandsPackage.eINSTANCE.eClass();
		// Same forcing step for the base database model package, so it is loaded before the
		// sibling packages below, which are not guaranteed to have run yet, are initialized. The
		// eClass() call result is discarded; only its side effect of loading the package matters.
		DB2ModelPackage.eINSTANCE.eClass();
		// Each sibling is fetched with the same pattern used for this package. If the registry
		// already holds that sibling's implementation class, it is reused; otherwise the
		// interface's eINSTANCE is taken, which starts that sibling's own setup. The cast to the
		// implementation type is what lets this method call both build passes on it afterwards.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		// The partition package follows the same lookup-or-eINSTANCE pattern. Its URI string must
		// match, character for character, the one that package registers itself under, because
		// registry keys are compared as exact strings.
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
		// This URI keeps a mixed-case final segment, and its sibling on the next line does as
		// well. The registry lookup is an exact string match, so the case has to agree with what
		// the automatic-maintenance packages register under.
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
		// The HADR setup packages, here and in the next two lookups, use a mixed-case segment in
		// their URIs, unlike the all-lowercase multiple-HADR one that follows. Each string must
		// equal the key its own package registers.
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
		LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") : LUWRevalidateCommandPackage.eINSTANCE);
		// Last sibling in the list. A new sibling package would need a lookup here plus matching
		// calls in both passes below; leaving out either pass would leave its classifiers unnamed
		// or not even created.
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") : LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// First pass: every package, this one included, creates its bare classifiers and features
		// before any of them is initialized. The second pass wires cross-package links, such as
		// the backup command's supertype coming from the generic package and the tableSpaces
		// reference typed by a class from the LUW model package. Those targets must already exist,
		// which is why creation is finished for all packages before initialization starts.
		theLUWBackupCommandPackage.createPackageContents();
		// For this package, the isCreated guard turns a second createPackageContents call into a
		// no-op. That matters if the same package is also reached while one of the siblings builds
		// itself.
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
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();
		theLUWRevalidateCommandPackage.createPackageContents();
		// End of the creation pass. After this call every sibling listed above has its classifier
		// and feature objects in place, though they are still unnamed and untyped.
		theLUWConvertColumnStoreCommandPackage.createPackageContents();

		// Second pass, in the same order as the first. Each package sets its own names, types,
		// multiplicities and defaults, resolving references to classifiers that the first pass has
		// already created in other packages.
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
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();
		theLUWRevalidateCommandPackage.initializePackageContents();
		// End of the initialization pass. Only this package continues on to validator
		// registration, freezing and registration below; the siblings are left as their own setup
		// leaves them.
		theLUWConvertColumnStoreCommandPackage.initializePackageContents();

		// Registers a descriptor rather than the validator itself. EMF's diagnostic machinery asks
		// the registry for a package's validator when it checks objects of that package, and only
		// at that moment does getEValidator run.
		EValidator.Registry.INSTANCE.put
		(theLUWBackupCommandPackage, 
				new EValidator.Descriptor() {
			// Called on demand by the validator registry. Each call returns the same shared
			// LUWBackupCommandValidator.INSTANCE, so no validator object is created per check.
			public EValidator getEValidator() {
				return LUWBackupCommandValidator.INSTANCE;
			}
		});

		// Freezing comes after both passes and the validator registration, once the package's
		// structure is complete. The build passes are not expected to change it afterwards, and
		// their guard flags stop them from running again.
		theLUWBackupCommandPackage.freeze();

 		// Publishes the finished package under its namespace URI, replacing any descriptor or
 		// earlier entry stored under that key. From here on, the early return at the top of init
 		// and every registry lookup by this URI yield this object.
 		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup", theLUWBackupCommandPackage);
		// Returned as the interface type. Callers see only the accessors and the factory, not the
		// build passes.
		return theLUWBackupCommandPackage;
	}


	/**
	 * Returns the command metaclass. It is null until createPackageContents has run for this
	 * package.
	 */
	public EClass getLUWBackupCommand() {
		return luwBackupCommandEClass;
	}

	/**
	 * The feature IDs passed during creation start at 4 for this class, but accessors index the
	 * class's own feature list from 0. So the media reference, created with ID 4, sits at position
	 * 0. Reading it before createPackageContents would dereference a null class field.
	 */
	public EReference getLUWBackupCommand_Media() {
		return (EReference)luwBackupCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, the attribute created with ID 5. It is typed by the LUWBackupType enumeration
	 * and named backupType in the second pass.
	 */
	public EAttribute getLUWBackupCommand_BackupType() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, created with ID 6. It is a boolean named includeLogs whose default literal is
	 * false.
	 */
	public EAttribute getLUWBackupCommand_IncludeLogs() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, created with ID 7. It is an int named priority whose default literal is 50.
	 */
	public EAttribute getLUWBackupCommand_Priority() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, created with ID 8. It is typed by the availability enumeration, and its default
	 * literal ONLINE is one of that enumeration's two literals.
	 */
	public EAttribute getLUWBackupCommand_DatabaseAvailabilityType() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, created with ID 9. It is a boolean named compress with a false default.
	 */
	public EAttribute getLUWBackupCommand_Compress() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, created with ID 10. It is a boolean named quiesce. Unlike most booleans here,
	 * its default literal is true.
	 */
	public EAttribute getLUWBackupCommand_Quiesce() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, created with ID 11. It is a boolean named throttle with a false default.
	 */
	public EAttribute getLUWBackupCommand_Throttle() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 9, even though this accessor appears before the one for position 8. The second
	 * reference is created with ID 13, after eight attributes, so 13 minus 4 gives position 9.
	 * Moving that createEReference call would silently shift every accessor after it.
	 */
	public EReference getLUWBackupCommand_TableSpaces() {
		return (EReference)luwBackupCommandEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, created with ID 14. It is an int named parallelism whose default literal is -1.
	 */
	public EAttribute getLUWBackupCommand_Parallelism() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, created with ID 15. It is an int named buffer whose default literal is -1.
	 */
	public EAttribute getLUWBackupCommand_Buffer() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, the last of the thirteen features, created with ID 16. It is an int named
	 * bufferSize whose default literal is -1.
	 */
	public EAttribute getLUWBackupCommand_BufferSize() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 8, the attribute created with ID 12, right after throttle and before the
	 * tableSpaces reference. The order of accessors in this file does not follow feature
	 * positions, so only the creation order decides which index is correct.
	 */
	public EAttribute getLUWBackupCommand_FullDatabaseBackup() {
		return (EAttribute)luwBackupCommandEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the media metaclass. It is null until the creation pass has run.
	 */
	public EClass getLUWBackupMedia() {
		return luwBackupMediaEClass;
	}

	/**
	 * Media feature IDs start at 0, so IDs and positions coincide; mediaType is ID 0 at position
	 * 0. Its type is the media-type enumeration, and its default literal names FILE_SYSTEM.
	 */
	public EAttribute getLUWBackupMedia_MediaType() {
		return (EAttribute)luwBackupMediaEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, an int named sessions whose default literal is 1.
	 */
	public EAttribute getLUWBackupMedia_Sessions() {
		return (EAttribute)luwBackupMediaEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, a single optional string named options with no default literal.
	 */
	public EAttribute getLUWBackupMedia_Options() {
		return (EAttribute)luwBackupMediaEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, a single optional string named library with no default literal.
	 */
	public EAttribute getLUWBackupMedia_Library() {
		return (EAttribute)luwBackupMediaEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, the only reference on the media class. It is a containment list of backup
	 * locations, so each location belongs to one media object.
	 */
	public EReference getLUWBackupMedia_BackupLocations() {
		return (EReference)luwBackupMediaEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the command-attributes metaclass. Its supertype, the admin-command attributes class,
	 * is attached in the second pass.
	 */
	public EClass getLUWBackupCommandAttributes() {
		return luwBackupCommandAttributesEClass;
	}

	/**
	 * The IDs here run from 4 to 11, while positions run from 0 to 7. userName is ID 4 at position
	 * 0 and is an optional string.
	 */
	public EAttribute getLUWBackupCommandAttributes_UserName() {
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 2 would be wrong here: password is ID 5, so it sits at position 1. It is an
	 * optional string with no default literal.
	 */
	public EAttribute getLUWBackupCommandAttributes_Password() {
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(1);
	}

	
	/**
	 * Position 2, created with ID 6. It is a string named databaseState.
	 */
	public EAttribute getLUWBackupCommandAttributes_DatabaseState(){
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(2);
	}
	/**
	 * Position 3, created with ID 7. It is a boolean named automaticBackupEnabled with no default
	 * literal given.
	 */
	public EAttribute getLUWBackupCommandAttributes_AutomaticBackupEnabled(){
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(3);
	}
	/**
	 * Position 4, created with ID 8. It is a string named lastBackupTime, so any time value is
	 * held as text rather than as a date type.
	 */
	public EAttribute getLUWBackupCommandAttributes_LastBackupTime(){
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(4);
	}
	/**
	 * Position 5, created with ID 9. It is a string named databaseLoggingType.
	 */
	public EAttribute getLUWBackupCommandAttributes_DatabaseLoggingType(){
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(5);
	}
	/**
	 * Position 6, created with ID 10. It is a boolean named trackModifiedPagesEnabled.
	 */
	public EAttribute getLUWBackupCommandAttributes_TrackModifiedPagesEnabled(){
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(6);
	}
	/**
	 * Position 7, the last attribute of this class, created with ID 11. It is a boolean named
	 * fullBackupExists.
	 */
	public EAttribute getLUWBackupCommandAttributes_FullBackupExists(){
		return (EAttribute)luwBackupCommandAttributesEClass.getEStructuralFeatures().get(7);
	}
	
	/**
	 * Returns the location metaclass, whose instances are contained in a media object's
	 * backupLocations list.
	 */
	public EClass getLUWBackupLocation() {
		return luwBackupLocationEClass;
	}

	/**
	 * ID and position 0. It is a string named backupLocation.
	 */
	public EAttribute getLUWBackupLocation_BackupLocation() {
		return (EAttribute)luwBackupLocationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * ID and position 1. It is a boolean named locationValid.
	 */
	public EAttribute getLUWBackupLocation_LocationValid() {
		return (EAttribute)luwBackupLocationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the backup-type enumeration, classifier 4. It is null before the creation pass.
	 */
	public EEnum getLUWBackupType() {
		return luwBackupTypeEEnum;
	}

	/**
	 * Returns the availability enumeration, classifier 5.
	 */
	public EEnum getLUWBackupDatabaseAvailabilityType() {
		return luwBackupDatabaseAvailabilityTypeEEnum;
	}

	/**
	 * Returns the media-type enumeration, classifier 6.
	 */
	public EEnum getLUWBackupMediaType() {
		return luwBackupMediaTypeEEnum;
	}

	/**
	 * The cast holds because the constructor handed LUWBackupCommandFactory.eINSTANCE to
	 * EPackageImpl as this package's factory.
	 */
	public LUWBackupCommandFactory getLUWBackupCommandFactory() {
		return (LUWBackupCommandFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard for the creation pass. Unlike isInited, it is not static, so it belongs
	 * to this particular package object.
	 */
	private boolean isCreated = false;

	/**
	 * First pass: creates the seven classifiers and their features as empty shells, with no names
	 * or types yet. The order of the create calls fixes both classifier order and each class's
	 * feature positions, which every accessor above relies on. A second call returns at once.
	 */
	public void createPackageContents() {
		// Returns immediately on repeat calls so that features are never appended twice. Appending
		// them again would shift every position the accessors read.
		if (isCreated) return;
		isCreated = true;

		// Classifier ID 0. The classes are created with IDs 0 to 3 and the enumerations with IDs 4
		// to 6, giving a single run of classifier IDs across all seven.
		luwBackupCommandEClass = createEClass(0);
		// The media reference is created first, so it lands at position 0. The IDs for this class
		// start at 4 rather than 0, so each position equals its ID minus 4.
		createEReference(luwBackupCommandEClass, 4);
		createEAttribute(luwBackupCommandEClass, 5);
		createEAttribute(luwBackupCommandEClass, 6);
		createEAttribute(luwBackupCommandEClass, 7);
		createEAttribute(luwBackupCommandEClass, 8);
		createEAttribute(luwBackupCommandEClass, 9);
		createEAttribute(luwBackupCommandEClass, 10);
		createEAttribute(luwBackupCommandEClass, 11);
		createEAttribute(luwBackupCommandEClass, 12);
		// The second reference is created between attributes. It ends up at position 9, with
		// fullDatabaseBackup (ID 12, position 8) just before it and parallelism (ID 14, position
		// 10) just after.
		createEReference(luwBackupCommandEClass, 13);
		createEAttribute(luwBackupCommandEClass, 14);
		createEAttribute(luwBackupCommandEClass, 15);
		createEAttribute(luwBackupCommandEClass, 16);

		// Media class, classifier 1. Its feature IDs start at 0: four attributes, then the
		// locations reference at ID 4.
		luwBackupMediaEClass = createEClass(1);
		createEAttribute(luwBackupMediaEClass, 0);
		createEAttribute(luwBackupMediaEClass, 1);
		createEAttribute(luwBackupMediaEClass, 2);
		createEAttribute(luwBackupMediaEClass, 3);
		// The containment reference to locations must stay last, since the accessor for it reads
		// position 4.
		createEReference(luwBackupMediaEClass, 4);


		// Command-attributes class, classifier 2. Its feature IDs start at 4, like the command's,
		// so its eight attributes take IDs 4 to 11 and positions 0 to 7.
		luwBackupCommandAttributesEClass = createEClass(2);
		createEAttribute(luwBackupCommandAttributesEClass, 4);
		createEAttribute(luwBackupCommandAttributesEClass, 5);
		
		// These six attributes continue the run. databaseState through fullBackupExists become
		// positions 2 to 7 in this order, matching the accessor indexes.
		createEAttribute(luwBackupCommandAttributesEClass, 6);
		createEAttribute(luwBackupCommandAttributesEClass, 7);
		createEAttribute(luwBackupCommandAttributesEClass, 8);
		createEAttribute(luwBackupCommandAttributesEClass, 9);
		createEAttribute(luwBackupCommandAttributesEClass, 10);
		createEAttribute(luwBackupCommandAttributesEClass, 11);
		
		// Location class, classifier 3, with two attributes at IDs 0 and 1.
		luwBackupLocationEClass = createEClass(3);
		createEAttribute(luwBackupLocationEClass, 0);
		createEAttribute(luwBackupLocationEClass, 1);

		// The enumerations are created after all classes, as classifiers 4 to 6. Their literals
		// are only added in the second pass.
		luwBackupTypeEEnum = createEEnum(4);
		luwBackupDatabaseAvailabilityTypeEEnum = createEEnum(5);
		luwBackupMediaTypeEEnum = createEEnum(6);
	}

	/**
	 * Per-instance guard for the initialization pass, independent of isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Second pass: names the package, sets supertypes, and gives every class and feature its
	 * instance class, type, name, default literal, multiplicity and flags. It then fills the
	 * enumerations, attaches a resource and adds constraint annotations. It assumes this package's
	 * creation pass has run, and that the generic, LUW and admin-command packages are already
	 * registered, since it fetches them by URI.
	 */
	public void initializePackageContents() {
		// Makes repeat calls harmless. Without it, supertypes would be added twice and enumeration
		// literals duplicated.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("backup"); 
		// The namespace prefix is used when instances are saved, for example as the XML namespace
		// prefix in serialized models.
		setNsPrefix("LUWBackup"); 
		// Must equal the URI given to the constructor and the registry key used by init. Otherwise
		// lookups and serialized references would not find this package.
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup"); 

		// Fetched from the registry rather than through eINSTANCE, so it depends on init having
		// loaded the generic package beforehand. If that package is missing, this lookup returns
		// null and the supertype step below fails.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// Ecore's own package, used for the EInt, EBoolean and EString types. Some features below
		// instead use the ecorePackage field inherited from EPackageImpl, which supplies the same
		// Ecore data types.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// The LUW model package supplies the table-space class that types the tableSpaces
		// reference.
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		// Supplies the admin-command attributes class used as the supertype of the backup
		// command-attributes class.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// Add supertypes to classes
		luwBackupCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// Command attributes inherit from the shared admin-command attributes class. This is why
		// their own feature IDs begin at 4 while their positions begin at 0.
		luwBackupCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());
	
		// Initialize classes and features; add operations and parameters
		initEClass(luwBackupCommandEClass, LUWBackupCommand.class, "LUWBackupCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The media reference is typed by this package's media class with bounds 1 to 1, so
		// exactly one media object is required. It is a containment (IS_COMPOSITE), so the command
		// owns its media, and proxy resolution is off because contained objects live in the same
		// resource.
		initEReference(getLUWBackupCommand_Media(), this.getLUWBackupMedia(), 
			null, "media", null, 1, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The enumeration default is given as the literal string shown. The upper bound of 1 makes
		// this single-valued, so the uniqueness flag has no effect here or on the other
		// single-valued attributes.
		initEAttribute(getLUWBackupCommand_BackupType(), this.getLUWBackupType(), 
			"backupType", "LUWBackupType.FULL", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The includeLogs boolean takes its type from the inherited ecorePackage field rather than
		// theEcorePackage; both name Ecore's EBoolean.
		initEAttribute(getLUWBackupCommand_IncludeLogs(), ecorePackage.getEBoolean(), 
				"includeLogs", "false", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal 50. Lower bound 0 and upper bound 1 make the value optional, as with all
		// the command's attributes.
		initEAttribute(getLUWBackupCommand_Priority(), theEcorePackage.getEInt(), 
				"priority", "50", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal ONLINE matches one of the two literals added to the availability
		// enumeration further down.
		initEAttribute(getLUWBackupCommand_DatabaseAvailabilityType(), this.getLUWBackupDatabaseAvailabilityType(), 
				"databaseAvailabilityType", "ONLINE", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupCommand_Compress(), theEcorePackage.getEBoolean(), 
				"compress", "false", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Marked non-unique, unlike most attributes. With an upper bound of 1, uniqueness only
		// matters for many-valued features, so the flag does not change behaviour here; the same
		// holds for throttle.
		initEAttribute(getLUWBackupCommand_Quiesce(), theEcorePackage.getEBoolean(), 
				"quiesce", "true", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupCommand_Throttle(), theEcorePackage.getEBoolean(), 
				"throttle", "false", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Initialized here, between throttle and tableSpaces, which matches its position 8. Its
		// default literal is true.
		initEAttribute(getLUWBackupCommand_FullDatabaseBackup(), ecorePackage.getEBoolean(), 
				"fullDatabaseBackup", "true", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means many values. This reference is not a containment, so the
		// command only points at table spaces owned elsewhere, and proxy resolution is on so that
		// references into another resource are resolved when read.
		initEReference(getLUWBackupCommand_TableSpaces(), theLUWPackage.getLUWTableSpace(), 
				null, "tableSpaces", null, 0, -1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parallelism, buffer and bufferSize all carry the default literal -1 and are optional
		// single ints.
		initEAttribute(getLUWBackupCommand_Parallelism(), theEcorePackage.getEInt(), 
				"parallelism", "-1", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupCommand_Buffer(), theEcorePackage.getEInt(), 
				"buffer", "-1", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupCommand_BufferSize(), theEcorePackage.getEInt(), 
				"bufferSize", "-1", 0, 1, LUWBackupCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		 

		// Binds the media metaclass to the LUWBackupMedia interface and marks it concrete, so the
		// factory can create instances.
		initEClass(luwBackupMediaEClass, LUWBackupMedia.class, "LUWBackupMedia", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal names the FILE_SYSTEM literal of the media-type enumeration.
		initEAttribute(getLUWBackupMedia_MediaType(), this.getLUWBackupMediaType(), 
			"mediaType", "LUWBackupMediaType.FILE_SYSTEM", 0, 1, LUWBackupMedia.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An int with default literal 1.
		initEAttribute(getLUWBackupMedia_Sessions(), theEcorePackage.getEInt(), 
			"sessions", "1", 0, 1, LUWBackupMedia.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// options and library are optional strings with no default literal.
		initEAttribute(getLUWBackupMedia_Options(), theEcorePackage.getEString(), 
			"options", null, 0, 1, LUWBackupMedia.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupMedia_Library(), theEcorePackage.getEString(), 
			"library", null, 0, 1, LUWBackupMedia.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Zero or more locations, held in containment and in order, so removing a media object
		// also removes its locations from the model.
		initEReference(getLUWBackupMedia_BackupLocations(), this.getLUWBackupLocation(), 
			 null, "backupLocations", null, 0, -1, LUWBackupMedia.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		 

		// Concrete class bound to LUWBackupCommandAttributes. Its features below follow the same
		// position order as creation.
		initEClass(luwBackupCommandAttributesEClass, LUWBackupCommandAttributes.class, "LUWBackupCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// userName and password are both single optional strings with no default literal.
		initEAttribute(getLUWBackupCommandAttributes_UserName(), theEcorePackage.getEString(), 
				"userName", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupCommandAttributes_Password(), theEcorePackage.getEString(), 
				"password", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		
		// This and the next four attributes are non-unique; being single-valued, the flag has no
		// effect on them.
		initEAttribute(getLUWBackupCommandAttributes_DatabaseState(), theEcorePackage.getEString(), 
				"databaseState", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A boolean with no default literal given.
		initEAttribute(getLUWBackupCommandAttributes_AutomaticBackupEnabled(), theEcorePackage.getEBoolean(), 
				"automaticBackupEnabled", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed as EString, so any timestamp it holds is plain text.
		initEAttribute(getLUWBackupCommandAttributes_LastBackupTime(), theEcorePackage.getEString(), 
				"lastBackupTime", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBackupCommandAttributes_DatabaseLoggingType(), theEcorePackage.getEString(), 
				"databaseLoggingType", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A boolean with no default literal given.
		initEAttribute(getLUWBackupCommandAttributes_TrackModifiedPagesEnabled(), theEcorePackage.getEBoolean(), 
				"trackModifiedPagesEnabled", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The last command attribute, a boolean with no default literal given.
		initEAttribute(getLUWBackupCommandAttributes_FullBackupExists(), theEcorePackage.getEBoolean(), 
				"fullBackupExists", null, 0, 1, LUWBackupCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Location class bound to LUWBackupLocation. Both of its features use the inherited
		// ecorePackage field for their types.
		initEClass(luwBackupLocationEClass, LUWBackupLocation.class, "LUWBackupLocation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An optional string holding the location itself.
		initEAttribute(getLUWBackupLocation_BackupLocation(), ecorePackage.getEString(), 
				"backupLocation", null, 0, 1, LUWBackupLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An optional boolean. The isLocationValid constraint declared in createEcoreAnnotations
		// is attached to this class.
		initEAttribute(getLUWBackupLocation_LocationValid(), ecorePackage.getEBoolean(), 
				"locationValid", null, 0, 1, LUWBackupLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


		// Initialize enums and add enum literals
		initEEnum(luwBackupTypeEEnum, LUWBackupType.class, "LUWBackupType");
		// Literals are added in the order FULL, INCREMENTAL, DELTA; each one comes from the Java
		// enumerator, which supplies its name and value.
		addEEnumLiteral(luwBackupTypeEEnum, LUWBackupType.FULL);
		addEEnumLiteral(luwBackupTypeEEnum, LUWBackupType.INCREMENTAL);
		addEEnumLiteral(luwBackupTypeEEnum, LUWBackupType.DELTA);
		// Availability enumeration with two literals, ONLINE then OFFLINE.
		initEEnum(luwBackupDatabaseAvailabilityTypeEEnum, LUWBackupDatabaseAvailabilityType.class, "LUWBackupDatabaseAvailabilityType");
		addEEnumLiteral(luwBackupDatabaseAvailabilityTypeEEnum, LUWBackupDatabaseAvailabilityType.ONLINE);
		addEEnumLiteral(luwBackupDatabaseAvailabilityTypeEEnum, LUWBackupDatabaseAvailabilityType.OFFLINE);
		// Media-type enumeration with six literals, starting with FILE_SYSTEM and ending with
		// SNAPSHOT.
		initEEnum(luwBackupMediaTypeEEnum, LUWBackupMediaType.class, "LUWBackupMediaType");
		addEEnumLiteral(luwBackupMediaTypeEEnum, LUWBackupMediaType.FILE_SYSTEM);
		addEEnumLiteral(luwBackupMediaTypeEEnum, LUWBackupMediaType.TAPE);
		addEEnumLiteral(luwBackupMediaTypeEEnum, LUWBackupMediaType.TSM);
		addEEnumLiteral(luwBackupMediaTypeEEnum, LUWBackupMediaType.XBSA);
		addEEnumLiteral(luwBackupMediaTypeEEnum, LUWBackupMediaType.VENDOR_DLL);
		addEEnumLiteral(luwBackupMediaTypeEEnum, LUWBackupMediaType.SNAPSHOT);    

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	
	
	
	
	/**
	 * Declares named constraints on three classes under the Ecore annotation source. The value
	 * under "constraints" is a space-separated list of names. The registered validator is the
	 * component that checks objects against these constraints.
	 */
	protected void createEcoreAnnotations() {
		// The source URI identifies these as Ecore annotations. The trailing whitespace inside the
		// string is not part of the URI.
		String source = "http://www.eclipse.org/emf/2002/Ecore";																										
		// Two names separated by a space, so the command class carries two constraints:
		// ifArchiveAtLeastOneTablespace and hasAtLeastOnePartition.
		addAnnotation
		(luwBackupCommandEClass, 
				source, 
				new String[] {
				"constraints", "ifArchiveAtLeastOneTablespace hasAtLeastOnePartition"
		});

		// A single constraint on the media class, mediaTypeHasRequiredValues.
		addAnnotation
		(luwBackupMediaEClass, 
				source, 
				new String[] {
				"constraints", "mediaTypeHasRequiredValues"
		});

		// A single constraint on the location class, isLocationValid, alongside its locationValid
		// attribute.
		addAnnotation
		(luwBackupLocationEClass, 
				source, 
				new String[] {
				"constraints", "isLocationValid"
		});
	}

}
