/*
 * Builds, at run time, the EMF metamodel for configuring a DB2 LUW instance or database. It covers
 * the configure command classes, configuration parameters with their attributes and value ranges,
 * three key/value entry classes and five enumerations. The only instance comes from the static
 * init. Init gathers fifty-six sibling command packages, runs createPackageContents on all of
 * them, and only then runs initializePackageContents on all of them, so classifiers from other
 * packages exist before they are linked as supertypes. The getters hand out the classifiers kept
 * in fields, and features looked up by position in each class's own feature list.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterApplyToPartitionMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterMetadata;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureTargetPartitionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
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

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package object that init registers under the configure namespace URI. Every classifier field
 * below stays null until createPackageContents runs. Before that, a classifier getter returns null
 * and a feature getter throws NullPointerException when it dereferences the null field. The
 * feature getters depend on the exact order of the create calls, because they read the owning
 * class's feature list by position and cast to EReference or EAttribute. Moving one create call
 * without moving its getter index returns the wrong feature or fails the cast.
 */
public class LUWConfigureCommandPackageImpl extends EPackageImpl implements
		LUWConfigureCommandPackage {
	/**
	 * Abstract base class of the two configure commands. Its own features, in creation order, are
	 * parameters, registryVariables, targetPartitionType and targetParitionNumber. They sit at
	 * positions 0 to 3 of its own feature list.
	 */
	private EClass luwConfigureCommandEClass = null;

	/**
	 * Concrete instance-level configure command. It declares no features of its own and gets all
	 * of them from the abstract configure command, which becomes its supertype during
	 * initialization.
	 */
	private EClass luwConfigureInstanceCommandEClass = null;

	/**
	 * Concrete database-level configure command. Like the instance command, it adds no features
	 * and relies entirely on what it inherits from the abstract configure command.
	 */
	private EClass luwConfigureDatabaseCommandEClass = null;

	/**
	 * Attributes class that extends the admin-commands attributes type. It owns eleven features:
	 * four containment references to key/value entries at positions 0 to 3, then seven plain
	 * attributes at positions 4 to 10.
	 */
	private EClass luwConfigureCommandAttributesEClass = null;

	/**
	 * Base class for a single configuration parameter, with nine attributes from name through
	 * immediate. It has no supertype, so its feature IDs 0 to 8 equal its list positions. Its two
	 * subclasses number their own features from 9 onward.
	 */
	private EClass luwConfigurationParameterEClass = null;

	/**
	 * Per-parameter descriptive data, fourteen features in all. Only position 7, the range, is a
	 * reference; every other position is an attribute. The getter for position 7 therefore casts
	 * to EReference, and all the others cast to EAttribute.
	 */
	private EClass luwConfigurationParameterAttributesEClass = null;

	/**
	 * Value range of a parameter: a boolean restricted_type, string lower and upper limits, and a
	 * many-valued list of restricted string values.
	 */
	private EClass luwConfigurationParameterRangeEClass = null;

	/**
	 * Subclass of the configuration parameter that adds one partitionId attribute. Its feature ID
	 * is 9 because the nine inherited attributes take IDs 0 to 8.
	 */
	private EClass luwDatabaseParameterEClass = null;

	/**
	 * Key/value entry class whose key is a string and whose value is a contained list of
	 * configuration parameters. Both the parameters and registryVariables references of the
	 * configure command point to it.
	 */
	private EClass luwConfigureParameterListEClass = null;

	/**
	 * Key/value entry class that maps a string key to exactly one contained parameter-attributes
	 * object. The attributes class uses it for its parameterAttributes reference.
	 */
	private EClass luwConfigurationParameterAttributesListEClass = null;

	/**
	 * Key/value entry class that maps a string key to a list of strings. Three references share
	 * it: parameterCategories, instanceCategories and registryCategories.
	 */
	private EClass luwConfigureParameterCategoryAttributesListEClass = null;

	/**
	 * Subclass of the configuration parameter that adds partitionId and aggregate as feature IDs 9
	 * and 10, following the nine inherited ones.
	 */
	private EClass luwRegistryParameterEClass = null;

	/**
	 * Enumeration of parameter kinds with four literals. Each parameter's parameterType uses it,
	 * and so does the displayType of the configure attributes.
	 */
	private EEnum luwConfigurationParameterTypeEEnum = null;

	/**
	 * Enumeration with eight literals, from CATEGORY through RANGE_RESTRICTED. Its literal order
	 * is fixed by the order of the addEEnumLiteral calls during initialization.
	 */
	private EEnum luwConfigurationParameterMetadataEEnum = null;

	/**
	 * Enumeration with nine literals, from NAME through LEVEL. Like the others, its literal order
	 * follows the addEEnumLiteral calls.
	 */
	private EEnum luwConfigurationParameterTreeColumnIndexEEnum = null;

	/**
	 * Enumeration with five literals: ALL, CURRENT, CATALOG, NONCATALOG and OTHER.
	 */
	private EEnum luwConfigurationParameterApplyToPartitionModeEEnum = null;

	/**
	 * Enumeration that types the targetPartitionType attribute of the configure command. It holds
	 * five literals, from ALL_PARTITION to SELECTED_PARTITION.
	 */
	private EEnum luwConfigureTargetPartitionTypeEEnum = null;

	/**
	 * Private, so the only way to get an instance is through init, which either reuses an already
	 * registered instance of this class or calls this constructor once.
	 */
	private LUWConfigureCommandPackageImpl() {
		// Hands the namespace URI and the configure factory singleton to EPackageImpl. The factory
		// becomes the package's factory instance, which getLUWConfigureCommandFactory later casts
		// back.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure", LUWConfigureCommandFactory.eINSTANCE);
	}

	/**
	 * Shared across all callers of init. It turns true before the sibling packages are touched, so
	 * a nested call to init made while those packages start up returns early instead of building a
	 * second package object.
	 */
	private static boolean isInited = false;

	/**
	 * Must be called before any getter is used. The order inside is fixed: obtain this package,
	 * load the two base packages, obtain all sibling packages, create every package's contents,
	 * initialize every package's contents, freeze this one, and register it. The return value is
	 * the same object that the registry holds afterwards.
	 */
	public static LUWConfigureCommandPackage init() {
		// Early return for every call after the first. It gives back whatever the registry
		// resolves for the configure URI; once an init call has finished, that is the instance
		// stored at its end. A nested call returns the registry's current entry for the URI.
		if (isInited) return (LUWConfigureCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure");

		// Uses the raw Registry.get, not getEPackage, so a registry descriptor is not resolved
		// here. Only an object that already is this implementation class is reused; any other
		// entry, or none, leads to a fresh instance from the private constructor.
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : new LUWConfigureCommandPackageImpl());

		// Set right after obtaining the instance and before any other package is touched. A nested
		// init reached through a sibling package's own start-up therefore takes the early return
		// and does not repeat the work below.
		isInited = true;

		// Reading eINSTANCE forces the admin-commands package to load, and the eClass call's
		// result is discarded. initializePackageContents later looks that package up by URI to
		// take the admin-commands attributes supertype, so it has to be present.
		AdminCommandsPackage.eINSTANCE.eClass();
		// Loads the DB2 model package in the same way; the returned EClass is not kept.
		DB2ModelPackage.eINSTANCE.eClass();

		// Same pattern for every sibling package below. If the registry already holds that
		// package's implementation object, it is reused. Otherwise the package interface's
		// eINSTANCE is taken, and that access makes the sibling start up. The result is cast to
		// the implementation class because createPackageContents and initializePackageContents are
		// called on it further down.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic command package gathered here supplies the supertype of the abstract
		// configure command. initializePackageContents later fetches it again from the registry by
		// its URI.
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
		// The configure98 package is obtained like all the others and takes part in both build
		// phases with the rest.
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
		// Last of the fifty-six siblings. Every package gathered from here up is named again in
		// both call lists below, in the same order.
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") : LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// First phase. Every package only creates its bare classes, enums and features with their
		// IDs, without names, types or supertypes. This has to finish for all packages before any
		// of them is initialized, because initialization refers to classifiers owned by other
		// packages.
		theLUWConfigureCommandPackage.createPackageContents();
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
		// The create phase ends here. Each package's own created flag makes a repeated call from
		// another package's init return without effect.
		theLUWConvertColumnStoreCommandPackage.createPackageContents();

		// Second phase. Each package names its classifiers, sets supertypes and feature types, and
		// adds enum literals. This package, for example, links its configure command to a class
		// from the generic package, which exists only because the create phase has already run.
		theLUWConfigureCommandPackage.initializePackageContents();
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
		// End of the initialize phase. Each package's initialized flag keeps a later call from
		// running its setup twice.
		theLUWConvertColumnStoreCommandPackage.initializePackageContents();

		// Only this package is frozen here, which marks its metadata as complete. The sibling
		// packages are built above but not frozen by this method.
		theLUWConfigureCommandPackage.freeze();

		// Stores the finished instance under the configure URI, replacing any earlier entry such
		// as a descriptor. From then on the early return at the top of init finds this object.
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure", theLUWConfigureCommandPackage);
		return theLUWConfigureCommandPackage;
	}

	/**
	 * Returns the abstract configure command class, or null before createPackageContents.
	 */
	public EClass getLUWConfigureCommand() {
		return luwConfigureCommandEClass;
	}

	/**
	 * Position 0 of the configure command's own features is the first reference created for it,
	 * with ID 4. The list position and the ID differ because IDs continue after those of the
	 * supertype.
	 */
	public EReference getLUWConfigureCommand_Parameters() {
		return (EReference)luwConfigureCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWConfigureCommand_RegistryVariables() {
		return (EReference)luwConfigureCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 holds the first attribute the create phase adds to this class, ID 6. It is typed
	 * by the target partition enumeration.
	 */
	public EAttribute getLUWConfigureCommand_TargetPartitionType() {
		return (EAttribute)luwConfigureCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, ID 7: the last feature created for the configure command, a string. The
	 * misspelled accessor name matches the feature name "targetParitionNumber" set during
	 * initialization.
	 */
	public EAttribute getLUWConfigureCommand_TargetParitionNumber() {
		return (EAttribute)luwConfigureCommandEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the concrete instance configure command class. It has no feature getters because the
	 * class declares no features of its own.
	 */
	public EClass getLUWConfigureInstanceCommand() {
		return luwConfigureInstanceCommandEClass;
	}

	public EClass getLUWConfigureDatabaseCommand() {
		return luwConfigureDatabaseCommandEClass;
	}

	/**
	 * Returns the configure attributes class. Its eleven own features are read by the positional
	 * getters that follow.
	 */
	public EClass getLUWConfigureCommandAttributes() {
		return luwConfigureCommandAttributesEClass;
	}

	/**
	 * Positions 0 to 3 of the attributes class are references created with IDs 4 to 7. Positions 4
	 * to 10 are attributes with IDs 8 to 14.
	 */
	public EReference getLUWConfigureCommandAttributes_ParameterAttributes() {
		return (EReference)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWConfigureCommandAttributes_ParameterCategories() {
		return (EReference)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWConfigureCommandAttributes_InstanceCategories() {
		return (EReference)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWConfigureCommandAttributes_RegistryCategories() {
		return (EReference)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is the first plain attribute of the attributes class, created with ID 8 right
	 * after the four references.
	 */
	public EAttribute getLUWConfigureCommandAttributes_CurrentPartition() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWConfigureCommandAttributes_DisplayType() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWConfigureCommandAttributes_InstanceFilterText() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWConfigureCommandAttributes_DatabaseFilterText() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWConfigureCommandAttributes_RegistryFilterText() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWConfigureCommandAttributes_IncludeDescriptionInInstanceFilter() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWConfigureCommandAttributes_IncludeDescriptionInDatabaseFilter() {
		return (EAttribute)luwConfigureCommandAttributesEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the configuration parameter class. Its nine positional attribute getters cover
	 * positions 0 to 8, which equal their IDs because the class has no supertype.
	 */
	public EClass getLUWConfigurationParameter() {
		return luwConfigurationParameterEClass;
	}

	public EAttribute getLUWConfigurationParameter_Name() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWConfigurationParameter_ParameterType() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWConfigurationParameter_Value() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 of the parameter's own list, value_flags, is a string attribute just like value
	 * itself.
	 */
	public EAttribute getLUWConfigurationParameter_Value_flags() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWConfigurationParameter_Deferred_value() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWConfigurationParameter_Deferred_value_flags() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWConfigurationParameter_Dirty() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, valid, is the only boolean of the parameter class given an explicit default,
	 * "true", during initialization.
	 */
	public EAttribute getLUWConfigurationParameter_Valid() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWConfigurationParameter_Immediate() {
		return (EAttribute)luwConfigurationParameterEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the parameter-attributes class, whose fourteen own features are read by position in
	 * the getters below.
	 */
	public EClass getLUWConfigurationParameterAttributes() {
		return luwConfigurationParameterAttributesEClass;
	}

	public EAttribute getLUWConfigurationParameterAttributes_Name() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWConfigurationParameterAttributes_Category() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWConfigurationParameterAttributes_DefaultValue() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWConfigurationParameterAttributes_SupportsAutomatic() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWConfigurationParameterAttributes_Units() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWConfigurationParameterAttributes_Read_only() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWConfigurationParameterAttributes_Description() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7 is the single reference among the attributes class's features, so this getter
	 * casts to EReference, unlike its neighbours. It matches the createEReference call with ID 7.
	 */
	public EReference getLUWConfigurationParameterAttributes_Range() {
		return (EReference)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWConfigurationParameterAttributes_Datatype() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWConfigurationParameterAttributes_SupportsImmediate() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWConfigurationParameterAttributes_DefaultImmediate() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLUWConfigurationParameterAttributes_DefaultValueFlags() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLUWConfigurationParameterAttributes_DatatypeSize() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, the last feature created for the attributes class, is the userSetDeferredValue
	 * string.
	 */
	public EAttribute getLUWConfigurationParameterAttributes_UserSetDeferredValue() {
		return (EAttribute)luwConfigurationParameterAttributesEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the range class. Its four attributes sit at positions 0 to 3 with equal IDs, since
	 * it has no supertype.
	 */
	public EClass getLUWConfigurationParameterRange() {
		return luwConfigurationParameterRangeEClass;
	}

	public EAttribute getLUWConfigurationParameterRange_Restricted_type() {
		return (EAttribute)luwConfigurationParameterRangeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWConfigurationParameterRange_Lower_limit() {
		return (EAttribute)luwConfigurationParameterRangeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWConfigurationParameterRange_Upper_limit() {
		return (EAttribute)luwConfigurationParameterRangeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWConfigurationParameterRange_Restricted_values() {
		return (EAttribute)luwConfigurationParameterRangeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the database parameter class, which inherits the nine parameter attributes before
	 * its own single one.
	 */
	public EClass getLUWDatabaseParameter() {
		return luwDatabaseParameterEClass;
	}

	/**
	 * Position 0 of the database parameter's own list is partitionId, even though its feature ID
	 * is 9. The getter reads the class's own features, not the inherited ones.
	 */
	public EAttribute getLUWDatabaseParameter_PartitionId() {
		return (EAttribute)luwDatabaseParameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the key/value entry class whose values are lists of configuration parameters.
	 */
	public EClass getLUWConfigureParameterList() {
		return luwConfigureParameterListEClass;
	}

	/**
	 * Every entry class keeps the key at position 0 and the value at position 1. This follows the
	 * order of the two create calls for each one.
	 */
	public EAttribute getLUWConfigureParameterList_Key() {
		return (EAttribute)luwConfigureParameterListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The value side of this entry class is a reference, because it holds parameter objects rather
	 * than plain data.
	 */
	public EReference getLUWConfigureParameterList_Value() {
		return (EReference)luwConfigureParameterListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWConfigurationParameterAttributesList() {
		return luwConfigurationParameterAttributesListEClass;
	}

	public EAttribute getLUWConfigurationParameterAttributesList_Key() {
		return (EAttribute)luwConfigurationParameterAttributesListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Here the value is a reference to exactly one contained parameter-attributes object.
	 */
	public EReference getLUWConfigurationParameterAttributesList_Value() {
		return (EReference)luwConfigurationParameterAttributesListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWConfigureParameterCategoryAttributesList() {
		return luwConfigureParameterCategoryAttributesListEClass;
	}

	public EAttribute getLUWConfigureParameterCategoryAttributesList_Key() {
		return (EAttribute)luwConfigureParameterCategoryAttributesListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Unlike the other two entry classes, the category entry's value is an attribute, since it
	 * holds plain strings. So this getter casts to EAttribute.
	 */
	public EAttribute getLUWConfigureParameterCategoryAttributesList_Value() {
		return (EAttribute)luwConfigureParameterCategoryAttributesListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWRegistryParameter() {
		return luwRegistryParameterEClass;
	}

	/**
	 * Position 0 of the registry parameter's own features, created with ID 9, after the nine
	 * inherited parameter attributes.
	 */
	public EAttribute getLUWRegistryParameter_PartitionId() {
		return (EAttribute)luwRegistryParameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, ID 10: the aggregate string of a registry parameter.
	 */
	public EAttribute getLUWRegistryParameter_Aggregate() {
		return (EAttribute)luwRegistryParameterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the parameter kind enumeration, created with classifier ID 12 after the twelve
	 * classes.
	 */
	public EEnum getLUWConfigurationParameterType() {
		return luwConfigurationParameterTypeEEnum;
	}

	public EEnum getLUWConfigurationParameterMetadata() {
		return luwConfigurationParameterMetadataEEnum;
	}

	public EEnum getLUWConfigurationParameterTreeColumnIndex() {
		return luwConfigurationParameterTreeColumnIndexEEnum;
	}

	public EEnum getLUWConfigurationParameterApplyToPartitionMode() {
		return luwConfigurationParameterApplyToPartitionModeEEnum;
	}

	public EEnum getLUWConfigureTargetPartitionType() {
		return luwConfigureTargetPartitionTypeEEnum;
	}

	/**
	 * Casts the factory given to the constructor back to its configure-specific type. Callers can
	 * then create configure model objects without casting themselves.
	 */
	public LUWConfigureCommandFactory getLUWConfigureCommandFactory() {
		return (LUWConfigureCommandFactory)getEFactoryInstance();
	}

	/**
	 * Guard for createPackageContents. Init may reach that method for this package more than once
	 * through its interdependent siblings.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the twelve classes with classifier IDs 0 to 11 and the five enums with IDs 12 to 16,
	 * along with every feature and its ID. Names, types and supertypes are left unset until
	 * initializePackageContents. Each created feature is appended to its owner's list, so the
	 * order of the calls here fixes the positions that the getters read.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// The flag is set before any classifier is created, so a second call returns even if the
		// first one is still in progress.
		isCreated = true;

		// Classifier ID 0. The class IDs run in the same order as the fields declared above.
		luwConfigureCommandEClass = createEClass(0);
		// The configure command's features get IDs 4 to 7 rather than 0 to 3. Feature IDs count
		// the supertype's features first, while the getters read positions 0 to 3 of this class's
		// own list.
		createEReference(luwConfigureCommandEClass, 4);
		createEReference(luwConfigureCommandEClass, 5);
		createEAttribute(luwConfigureCommandEClass, 6);
		createEAttribute(luwConfigureCommandEClass, 7);

		// The instance and database commands get classifier IDs 1 and 2 and no create calls for
		// features, because they only inherit.
		luwConfigureInstanceCommandEClass = createEClass(1);

		luwConfigureDatabaseCommandEClass = createEClass(2);

		// The attributes class starts its feature IDs at 4, after the inherited ones. References 4
		// to 7 are created first, then attributes 8 to 14, so the positions match the getter
		// casts.
		luwConfigureCommandAttributesEClass = createEClass(3);
		createEReference(luwConfigureCommandAttributesEClass, 4);
		createEReference(luwConfigureCommandAttributesEClass, 5);
		createEReference(luwConfigureCommandAttributesEClass, 6);
		createEReference(luwConfigureCommandAttributesEClass, 7);
		createEAttribute(luwConfigureCommandAttributesEClass, 8);
		createEAttribute(luwConfigureCommandAttributesEClass, 9);
		createEAttribute(luwConfigureCommandAttributesEClass, 10);
		createEAttribute(luwConfigureCommandAttributesEClass, 11);
		createEAttribute(luwConfigureCommandAttributesEClass, 12);
		createEAttribute(luwConfigureCommandAttributesEClass, 13);
		createEAttribute(luwConfigureCommandAttributesEClass, 14);

		// The parameter class has no supertype, so its nine attributes are numbered from 0.
		luwConfigurationParameterEClass = createEClass(4);
		createEAttribute(luwConfigurationParameterEClass, 0);
		createEAttribute(luwConfigurationParameterEClass, 1);
		createEAttribute(luwConfigurationParameterEClass, 2);
		createEAttribute(luwConfigurationParameterEClass, 3);
		createEAttribute(luwConfigurationParameterEClass, 4);
		createEAttribute(luwConfigurationParameterEClass, 5);
		createEAttribute(luwConfigurationParameterEClass, 6);
		createEAttribute(luwConfigurationParameterEClass, 7);
		createEAttribute(luwConfigurationParameterEClass, 8);

		luwConfigurationParameterAttributesEClass = createEClass(5);
		createEAttribute(luwConfigurationParameterAttributesEClass, 0);
		createEAttribute(luwConfigurationParameterAttributesEClass, 1);
		createEAttribute(luwConfigurationParameterAttributesEClass, 2);
		createEAttribute(luwConfigurationParameterAttributesEClass, 3);
		createEAttribute(luwConfigurationParameterAttributesEClass, 4);
		createEAttribute(luwConfigurationParameterAttributesEClass, 5);
		createEAttribute(luwConfigurationParameterAttributesEClass, 6);
		// The one reference among the attributes class's features is created in the middle, at ID
		// 7, so that the Range getter's position 7 lines up with it.
		createEReference(luwConfigurationParameterAttributesEClass, 7);
		createEAttribute(luwConfigurationParameterAttributesEClass, 8);
		createEAttribute(luwConfigurationParameterAttributesEClass, 9);
		createEAttribute(luwConfigurationParameterAttributesEClass, 10);
		createEAttribute(luwConfigurationParameterAttributesEClass, 11);
		createEAttribute(luwConfigurationParameterAttributesEClass, 12);
		createEAttribute(luwConfigurationParameterAttributesEClass, 13);

		luwConfigurationParameterRangeEClass = createEClass(6);
		createEAttribute(luwConfigurationParameterRangeEClass, 0);
		createEAttribute(luwConfigurationParameterRangeEClass, 1);
		createEAttribute(luwConfigurationParameterRangeEClass, 2);
		createEAttribute(luwConfigurationParameterRangeEClass, 3);

		// The database parameter gets classifier ID 7 and a single attribute with feature ID 9.
		// This follows directly from the nine parameter attributes it inherits, numbered 0 to 8.
		luwDatabaseParameterEClass = createEClass(7);
		createEAttribute(luwDatabaseParameterEClass, 9);

		// Each entry class creates its key attribute with ID 0 and its value feature with ID 1.
		// The value is a reference or an attribute according to what it holds.
		luwConfigureParameterListEClass = createEClass(8);
		createEAttribute(luwConfigureParameterListEClass, 0);
		createEReference(luwConfigureParameterListEClass, 1);

		luwConfigurationParameterAttributesListEClass = createEClass(9);
		createEAttribute(luwConfigurationParameterAttributesListEClass, 0);
		createEReference(luwConfigurationParameterAttributesListEClass, 1);

		luwConfigureParameterCategoryAttributesListEClass = createEClass(10);
		createEAttribute(luwConfigureParameterCategoryAttributesListEClass, 0);
		createEAttribute(luwConfigureParameterCategoryAttributesListEClass, 1);

		// Registry parameter attributes take IDs 9 and 10, again following the nine inherited
		// parameter attributes.
		luwRegistryParameterEClass = createEClass(11);
		createEAttribute(luwRegistryParameterEClass, 9);
		createEAttribute(luwRegistryParameterEClass, 10);

		// The enums are created last, with classifier IDs 12 to 16. Their literals are added only
		// during initialization.
		luwConfigurationParameterTypeEEnum = createEEnum(12);

		luwConfigurationParameterMetadataEEnum = createEEnum(13);

		luwConfigurationParameterTreeColumnIndexEEnum = createEEnum(14);

		luwConfigurationParameterApplyToPartitionModeEEnum = createEEnum(15);

		luwConfigureTargetPartitionTypeEEnum = createEEnum(16);
	}

	/**
	 * Guard for initializePackageContents, so repeated calls from init do not add supertypes or
	 * enum literals a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Gives every created classifier and feature its name, type, multiplicity, default and flags,
	 * sets supertypes, and fills the enums. It must run after the create phase of this package and
	 * of the generic and admin-commands packages, whose classifiers it links to.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Sets the package's name, namespace prefix and URI. The URI is the same string used for
		// registration in init and for the resource created at the end.
		setName("configure");
		setNsPrefix("LUWConfigure");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure");

		// Looked up by URI rather than passed in. The lookup only succeeds if the generic command
		// package is already registered; init makes sure of that by touching it before this phase.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// The Ecore package supplies the String, Boolean and Int data types used by the attributes
		// below.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		// The admin-commands package was loaded by init before any contents were built, so this
		// lookup finds it.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// Makes the abstract configure command a subtype of the generic command class from the
		// sibling package. This link is why the configure command's feature IDs begin after the
		// supertype's.
		luwConfigureCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// The instance and database commands both become subtypes of the abstract configure
		// command and so inherit its four features.
		luwConfigureInstanceCommandEClass.getESuperTypes().add(this.getLUWConfigureCommand());
		luwConfigureDatabaseCommandEClass.getESuperTypes().add(this.getLUWConfigureCommand());
		// The attributes class inherits from the admin-commands attributes type, which accounts
		// for its feature IDs starting at 4.
		luwConfigureCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());
		// Database and registry parameters both extend the configuration parameter. Their own
		// attributes therefore follow its nine, with IDs from 9.
		luwDatabaseParameterEClass.getESuperTypes().add(this.getLUWConfigurationParameter());
		luwRegistryParameterEClass.getESuperTypes().add(this.getLUWConfigurationParameter());

		// Marked abstract, so only the instance and database subclasses can be instantiated
		// through the factory.
		initEClass(luwConfigureCommandEClass, LUWConfigureCommand.class, "LUWConfigureCommand", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A containment list with lower bound 0 and upper bound -1, meaning unbounded, of
		// parameter entries. Because the entry class has Map.Entry as its instance class with key
		// and value features, EMF treats the list as a map from a string key to a list of
		// parameters.
		initEReference(getLUWConfigureCommand_Parameters(), this.getLUWConfigureParameterList(), null, "parameters", null, 0, -1, LUWConfigureCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The registry variables use the same entry class as the parameters, so both hold
		// string-keyed lists of configuration parameters.
		initEReference(getLUWConfigureCommand_RegistryVariables(), this.getLUWConfigureParameterList(), null, "registryVariables", null, 0, -1, LUWConfigureCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Single-valued, with bounds 0 and 1, and typed by the target partition enumeration. Its
		// default is given as the literal string shown.
		initEAttribute(getLUWConfigureCommand_TargetPartitionType(), this.getLUWConfigureTargetPartitionType(), "targetPartitionType", "ALL_PARITION", 0, 1, LUWConfigureCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The partition number is kept as a string, not as a number, and defaults to the literal
		// shown.
		initEAttribute(getLUWConfigureCommand_TargetParitionNumber(), theEcorePackage.getEString(), "targetParitionNumber", "", 0, 1, LUWConfigureCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwConfigureInstanceCommandEClass, LUWConfigureInstanceCommand.class, "LUWConfigureInstanceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwConfigureDatabaseCommandEClass, LUWConfigureDatabaseCommand.class, "LUWConfigureDatabaseCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwConfigureCommandAttributesEClass, LUWConfigureCommandAttributes.class, "LUWConfigureCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list of string-keyed entries, each holding one parameter-attributes object.
		initEReference(getLUWConfigureCommandAttributes_ParameterAttributes(), this.getLUWConfigurationParameterAttributesList(), null, "parameterAttributes", null, 0, -1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three category references share one entry class and its shape: a string key mapped
		// to a list of strings.
		initEReference(getLUWConfigureCommandAttributes_ParameterCategories(), this.getLUWConfigureParameterCategoryAttributesList(), null, "parameterCategories", null, 0, -1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWConfigureCommandAttributes_InstanceCategories(), this.getLUWConfigureParameterCategoryAttributesList(), null, "instanceCategories", null, 0, -1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWConfigureCommandAttributes_RegistryCategories(), this.getLUWConfigureParameterCategoryAttributesList(), null, "registryCategories", null, 0, -1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The current partition is a single string with no default literal, so it starts out null.
		initEAttribute(getLUWConfigureCommandAttributes_CurrentPartition(), ecorePackage.getEString(), "currentPartition", null, 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Uses the same parameter kind enumeration as each parameter's parameterType attribute.
		initEAttribute(getLUWConfigureCommandAttributes_DisplayType(), this.getLUWConfigurationParameterType(), "displayType", null, 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureCommandAttributes_InstanceFilterText(), ecorePackage.getEString(), "instanceFilterText", "", 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureCommandAttributes_DatabaseFilterText(), ecorePackage.getEString(), "databaseFilterText", "", 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureCommandAttributes_RegistryFilterText(), ecorePackage.getEString(), "registryFilterText", "", 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boolean flag whose default literal "true" is converted through the Ecore Boolean data
		// type, so new objects start with it set.
		initEAttribute(getLUWConfigureCommandAttributes_IncludeDescriptionInInstanceFilter(), ecorePackage.getEBoolean(), "includeDescriptionInInstanceFilter", "true", 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigureCommandAttributes_IncludeDescriptionInDatabaseFilter(), ecorePackage.getEBoolean(), "includeDescriptionInDatabaseFilter", "true", 0, 1, LUWConfigureCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete class with generated instance class, so the factory can create plain parameters
		// as well as the two subclasses.
		initEClass(luwConfigurationParameterEClass, LUWConfigurationParameter.class, "LUWConfigurationParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWConfigurationParameter_Name(), ecorePackage.getEString(), "name", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameter_ParameterType(), this.getLUWConfigurationParameterType(), "parameterType", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameter_Value(), ecorePackage.getEString(), "value", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameter_Value_flags(), ecorePackage.getEString(), "value_flags", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameter_Deferred_value(), ecorePackage.getEString(), "deferred_value", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameter_Deferred_value_flags(), ecorePackage.getEString(), "deferred_value_flags", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Dirty has no default literal. As a primitive Ecore Boolean it starts false, unlike valid
		// below.
		initEAttribute(getLUWConfigurationParameter_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Valid defaults to "true", so a new parameter counts as valid until something clears the
		// flag.
		initEAttribute(getLUWConfigurationParameter_Valid(), ecorePackage.getEBoolean(), "valid", "true", 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameter_Immediate(), ecorePackage.getEBoolean(), "immediate", null, 0, 1, LUWConfigurationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwConfigurationParameterAttributesEClass, LUWConfigurationParameterAttributes.class, "LUWConfigurationParameterAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWConfigurationParameterAttributes_Name(), ecorePackage.getEString(), "name", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_Category(), ecorePackage.getEString(), "category", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default value attribute defaults to a single space character, not to null.
		initEAttribute(getLUWConfigurationParameterAttributes_DefaultValue(), ecorePackage.getEString(), "defaultValue", " ", 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_SupportsAutomatic(), ecorePackage.getEBoolean(), "supportsAutomatic", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_Units(), ecorePackage.getEString(), "units", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_Read_only(), ecorePackage.getEBoolean(), "read_only", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_Description(), ecorePackage.getEString(), "description", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not a containment reference and set to resolve proxies. The attributes object does not
		// own its range; the range has to be contained elsewhere to be saved, and a proxy is
		// resolved when the reference is read.
		initEReference(getLUWConfigurationParameterAttributes_Range(), this.getLUWConfigurationParameterRange(), null, "range", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_Datatype(), ecorePackage.getEString(), "datatype", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_SupportsImmediate(), ecorePackage.getEBoolean(), "supportsImmediate", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterAttributes_DefaultImmediate(), ecorePackage.getEBoolean(), "defaultImmediate", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The flags default is a two-character string made of two double-quote characters, not an
		// empty string.
		initEAttribute(getLUWConfigurationParameterAttributes_DefaultValueFlags(), ecorePackage.getEString(), "defaultValueFlags", "\"\"", 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Integer size with no default literal, so it starts at zero.
		initEAttribute(getLUWConfigurationParameterAttributes_DatatypeSize(), ecorePackage.getEInt(), "datatypeSize", null, 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Like defaultValue, this attribute defaults to a single space.
		initEAttribute(getLUWConfigurationParameterAttributes_UserSetDeferredValue(), ecorePackage.getEString(), "userSetDeferredValue", " ", 0, 1, LUWConfigurationParameterAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwConfigurationParameterRangeEClass, LUWConfigurationParameterRange.class, "LUWConfigurationParameterRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWConfigurationParameterRange_Restricted_type(), ecorePackage.getEBoolean(), "restricted_type", null, 0, 1, LUWConfigurationParameterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterRange_Lower_limit(), ecorePackage.getEString(), "lower_limit", "", 0, 1, LUWConfigurationParameterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWConfigurationParameterRange_Upper_limit(), ecorePackage.getEString(), "upper_limit", "", 0, 1, LUWConfigurationParameterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes this a list. Since it is unique, adding a string already in the
		// list does not store it a second time.
		initEAttribute(getLUWConfigurationParameterRange_Restricted_values(), ecorePackage.getEString(), "restricted_values", null, 0, -1, LUWConfigurationParameterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDatabaseParameterEClass, LUWDatabaseParameter.class, "LUWDatabaseParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The partition id of a database parameter is a single string with no default literal.
		initEAttribute(getLUWDatabaseParameter_PartitionId(), ecorePackage.getEString(), "partitionId", null, 0, 1, LUWDatabaseParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The instance class is Map.Entry and the class is marked as not generated. EMF uses this
		// shape for map entries rather than creating an ordinary model class.
		initEClass(luwConfigureParameterListEClass, Map.Entry.class, "LUWConfigureParameterList", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWConfigureParameterList_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Value upper bound -1: one key maps to a contained list of parameters, not to a single
		// parameter.
		initEReference(getLUWConfigureParameterList_Value(), this.getLUWConfigurationParameter(), null, "value", null, 0, -1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwConfigurationParameterAttributesListEClass, Map.Entry.class, "LUWConfigurationParameterAttributesList", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWConfigurationParameterAttributesList_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Value upper bound 1: each key maps to at most one contained parameter-attributes object.
		initEReference(getLUWConfigurationParameterAttributesList_Value(), this.getLUWConfigurationParameterAttributes(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwConfigureParameterCategoryAttributesListEClass, Map.Entry.class, "LUWConfigureParameterCategoryAttributesList", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWConfigureParameterCategoryAttributesList_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The category entry's value is a many-valued string attribute, so one category key
		// carries a list of names.
		initEAttribute(getLUWConfigureParameterCategoryAttributesList_Value(), ecorePackage.getEString(), "value", null, 0, -1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwRegistryParameterEClass, LUWRegistryParameter.class, "LUWRegistryParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWRegistryParameter_PartitionId(), ecorePackage.getEString(), "partitionId", null, 0, 1, LUWRegistryParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Aggregate is a plain single string on registry parameters, separate from the inherited
		// value attribute.
		initEAttribute(getLUWRegistryParameter_Aggregate(), ecorePackage.getEString(), "aggregate", null, 0, 1, LUWRegistryParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Ties the enum to its Java enumeration class and then adds the literals. Their order here
		// becomes the literal order of the EEnum.
		initEEnum(luwConfigurationParameterTypeEEnum, LUWConfigurationParameterType.class, "LUWConfigurationParameterType");
		addEEnumLiteral(luwConfigurationParameterTypeEEnum, LUWConfigurationParameterType.DATABASE);
		addEEnumLiteral(luwConfigurationParameterTypeEEnum, LUWConfigurationParameterType.INSTANCE);
		addEEnumLiteral(luwConfigurationParameterTypeEEnum, LUWConfigurationParameterType.REGISTRY);
		addEEnumLiteral(luwConfigurationParameterTypeEEnum, LUWConfigurationParameterType.MEMBER);

		// Adds the eight metadata literals in the order of the calls that follow.
		initEEnum(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.class, "LUWConfigurationParameterMetadata");
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.CATEGORY);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.SUPPORTS_AUTOMATIC);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.ONLINE);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.READ_ONLY);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.UNITS);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.RANGE_LOWER);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.RANGE_UPPER);
		addEEnumLiteral(luwConfigurationParameterMetadataEEnum, LUWConfigurationParameterMetadata.RANGE_RESTRICTED);

		// Adds the nine tree column literals in order, from NAME to LEVEL.
		initEEnum(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.class, "LUWConfigurationParameterTreeColumnIndex");
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.NAME);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.INFOLINK);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.VALUE);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.AUTOMATIC);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.IMMEDIATE);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.MEMBER);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.AGGREGATE);
		addEEnumLiteral(luwConfigurationParameterTreeColumnIndexEEnum, LUWConfigurationParameterTreeColumnIndex.LEVEL);

		// Adds the five apply-to-partition literals, from ALL to OTHER.
		initEEnum(luwConfigurationParameterApplyToPartitionModeEEnum, LUWConfigurationParameterApplyToPartitionMode.class, "LUWConfigurationParameterApplyToPartitionMode");
		addEEnumLiteral(luwConfigurationParameterApplyToPartitionModeEEnum, LUWConfigurationParameterApplyToPartitionMode.ALL);
		addEEnumLiteral(luwConfigurationParameterApplyToPartitionModeEEnum, LUWConfigurationParameterApplyToPartitionMode.CURRENT);
		addEEnumLiteral(luwConfigurationParameterApplyToPartitionModeEEnum, LUWConfigurationParameterApplyToPartitionMode.CATALOG);
		addEEnumLiteral(luwConfigurationParameterApplyToPartitionModeEEnum, LUWConfigurationParameterApplyToPartitionMode.NONCATALOG);
		addEEnumLiteral(luwConfigurationParameterApplyToPartitionModeEEnum, LUWConfigurationParameterApplyToPartitionMode.OTHER);

		// Adds the five target partition literals that the configure command's targetPartitionType
		// attribute is typed by.
		initEEnum(luwConfigureTargetPartitionTypeEEnum, LUWConfigureTargetPartitionType.class, "LUWConfigureTargetPartitionType");
		addEEnumLiteral(luwConfigureTargetPartitionTypeEEnum, LUWConfigureTargetPartitionType.ALL_PARTITION);
		addEEnumLiteral(luwConfigureTargetPartitionTypeEEnum, LUWConfigureTargetPartitionType.CURRENT_PARTITION);
		addEEnumLiteral(luwConfigureTargetPartitionTypeEEnum, LUWConfigureTargetPartitionType.CATALOG_PARTITION);
		addEEnumLiteral(luwConfigureTargetPartitionTypeEEnum, LUWConfigureTargetPartitionType.NON_CATALOG_PARTITIONS);
		addEEnumLiteral(luwConfigureTargetPartitionTypeEEnum, LUWConfigureTargetPartitionType.SELECTED_PARTITION);

		// Puts the package into a resource named by its namespace URI, so model objects that refer
		// to these classifiers serialize the reference by that URI.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure");
	}

} //LUWConfigureCommandPackageImpl
