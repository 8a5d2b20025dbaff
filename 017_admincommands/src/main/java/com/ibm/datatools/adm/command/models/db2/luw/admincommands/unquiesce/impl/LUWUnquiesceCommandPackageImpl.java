/*
 * Builds and registers the Ecore metadata for the unquiesce command model: one class,
 * LUWUnQuiesceCommand, with a single optional string attribute instanceName and LUWGenericCommand
 * as its supertype. All construction goes through the static init method, which reuses a
 * registered instance if one exists and otherwise creates one. It then drives two phases across
 * this package and the sibling command packages it depends on: createPackageContents builds bare
 * classes and features, and initializePackageContents names, types and links them. Afterwards init
 * registers a validator, freezes the package and publishes it in the global package registry under
 * its namespace URI. Three boolean flags, one static and two per instance, make each of these
 * steps run once.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.util.LUWUnquiesceCommandValidator;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds the model's single EClass in luwUnQuiesceCommandEClass, which stays null until
 * createPackageContents runs. The accessors below read that field directly, so before the create
 * phase one returns null and the other throws NullPointerException. EPackageImpl supplies the
 * createEClass, createEAttribute, initEClass, initEAttribute, addAnnotation and freeze helpers
 * that the two phases call. Because the constructor is private, instances come only from init.
 */
public class LUWUnquiesceCommandPackageImpl extends EPackageImpl implements
		LUWUnquiesceCommandPackage {

	/**
	 * The meta object for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand <em>LUW UN Quiesce Command</em>}' class.
	 * @see #getLUWUnQuiesceCommand()
	 */
	private EClass luwUnQuiesceCommandEClass = null;
	/**
	 * Creates an instance of the model <b>Package</b> with the package URI.
	 * 
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.</p>
	 * 
	 * @see #init()
	 */
	private LUWUnquiesceCommandPackageImpl() {
		// Passes the namespace URI and the factory's eINSTANCE to EPackageImpl;
		// getLUWUnquiesceCommandFactory later casts the factory stored here back to its interface.
		// The same URI literal appears again in init, for the registry lookups and the final
		// registration, and in initializePackageContents, for setNsURI and createResource. All
		// copies must stay identical, or later init calls would look up a key that was never
		// written and model objects would report a namespace that registry clients do not use.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce", LUWUnquiesceCommandFactory.eINSTANCE);
	}

	/**
	 * <code>true</code> if the package has already been initialized
	 * 
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LUWUnquiesceCommandPackage init() {
		// Second and later calls skip all setup and return whatever the global registry holds for
		// this URI, cast to the package interface. Normally that is the instance stored at the end
		// of the first call. A call that arrives while the first call is still wiring dependencies
		// also takes this branch, because the flag is raised before any dependency is touched.
		if (isInited)
			return (LUWUnquiesceCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce");

		// Obtain or create and register package
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : new LUWUnquiesceCommandPackageImpl());

		// The lookup above uses the registry's raw Map get instead of getEPackage, so an entry
		// that is only an EPackage.Descriptor is not resolved. Any entry other than an existing
		// LUWUnquiesceCommandPackageImpl leads to a fresh instance. The flag is raised right after
		// that and before the dependency setup below, so any nested call to init made during that
		// setup returns at the top instead of building a second instance and recursing.
		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE makes Java run the owning interface's static
		// initialisation, so AdminCommandsPackage and DB2ModelPackage are set up before this
		// method continues; the returned value is discarded. Unlike the packages obtained below,
		// this method keeps no reference to them and runs neither phase on them.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		// Every line in this block follows one rule. If the registry already maps the sibling's
		// URI to that sibling's Impl class, the registered instance is reused. Otherwise the
		// sibling interface's eINSTANCE is read, which triggers that interface's static setup, and
		// the result is cast to the Impl type. The Impl-typed locals are what the create and
		// initialize calls below go through.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		// On the eINSTANCE branch the cast to the concrete Impl type is not checked first, so a
		// sibling whose eINSTANCE is some other EPackage implementation fails here with
		// ClassCastException and aborts init after isInited is already true.
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic command package supplies LUWGenericCommand, which initializePackageContents
		// makes the supertype of LUWUnQuiesceCommand. That method reaches the generic package
		// again through the registry, not through this local, so the lookup there only succeeds if
		// the generic package is registered under exactly the same URI string by then.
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
		// Registry keys are compared as exact strings, so the mixed-case path segments used for
		// the HADR setup packages here and on the next two lines must match, character for
		// character, the URIs those packages register under; otherwise the eINSTANCE branch is
		// taken every time.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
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
		// This is the last of 51 sibling packages gathered here, and each of them goes through
		// both phases below in the same order as listed. Adding a sibling means adding a line to
		// this block and a matching call to each of the two phase blocks.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWUnquiesceCommandPackage.createPackageContents();
		// This package's own create phase ran on the line above. Every package's create phase runs
		// before any package's initialize phase because initialization links classifiers across
		// packages. This package's initializePackageContents, for example, looks up the generic
		// package's LUWGenericCommand class and reads its own instanceName attribute, and both
		// objects must already exist at that point.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		// The generic package's classes, including the LUWGenericCommand class that becomes this
		// package's supertype, are built here. That is still before any initialize call below, and
		// the initialize calls are where the supertype link is made.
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
		theLUWExportCommandPackage.createPackageContents();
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
		// After this call all 52 packages in the group, this one included, have their bare classes
		// and features, but names, types, supertypes and annotations are still unset. Nothing read
		// from them before the initialize block completes reflects the finished model.
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWUnquiesceCommandPackage.initializePackageContents();
		// This package was initialised on the line above, before the generic package's own
		// initialize call a few lines down. That order works because this package's initialize
		// step only needs the LUWGenericCommand EClass object to exist, which the completed create
		// block guarantees; it does not need that class to be initialised yet.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		// The generic package is initialised here, after this package has already added
		// LUWGenericCommand as its supertype. The supertype list holds a reference to the EClass
		// object itself, so the names and features set on that class now are visible through the
		// link.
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
		theLUWExportCommandPackage.initializePackageContents();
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
		// Only this package is given a validator, frozen and re-registered in the steps that
		// follow. None of the 51 siblings receives any of these steps from this method.
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theLUWUnquiesceCommandPackage, 
			 new EValidator.Descriptor() {
				 // EMF calls this descriptor only when validation of an object in this package is
				 // requested. LUWUnquiesceCommandValidator is therefore not loaded during init,
				 // and its INSTANCE is read on each such request rather than captured here.
				 public EValidator getEValidator() {
					 return LUWUnquiesceCommandValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theLUWUnquiesceCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce", theLUWUnquiesceCommandPackage);
		// Freezing tells EMF that the package's metadata is fixed from now on. The registry entry
		// written on the line above is what the early-return branch of init hands back on every
		// later call, and the same instance is returned here to the first caller.
		return theLUWUnquiesceCommandPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand <em>LUW UN Quiesce Command</em>}'.
	 * @return the meta object for class '<em>LUW UN Quiesce Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand
	 */
	@Override
	public EClass getLUWUnQuiesceCommand() {
		// Returns the field filled by createPackageContents; before that phase has run it is null.
		// init's create step for this package is what sets it.
		return luwUnQuiesceCommandEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Instance Name</em>' of the LUWUnQuiesceCommand class.
	 * @return the meta object for the attribute '<em>Instance Name</em>'.
	 * @see #getLUWUnQuiesceCommand()
	 */
	@Override
	public EAttribute getLUWUnQuiesceCommand_InstanceName() {
		// getEStructuralFeatures lists only the features declared on this class, not those
		// inherited from LUWGenericCommand. createPackageContents adds just the instanceName
		// attribute, so position 0 is that attribute. This list index is separate from the feature
		// id 4 passed to createEAttribute, and declaring another feature before instanceName would
		// shift it. Called before the create phase, the null class field makes this throw
		// NullPointerException.
		return (EAttribute) luwUnQuiesceCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public LUWUnquiesceCommandFactory getLUWUnquiesceCommandFactory() {
		// The factory was handed to the EPackageImpl constructor as
		// LUWUnquiesceCommandFactory.eINSTANCE, so this cast holds unless other code replaces the
		// package's factory instance with an object of a different type.
		return (LUWUnquiesceCommandFactory)getEFactoryInstance();
	}

	/**
	 * <code>true</code> if the package creation contents have been created
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// The flag is raised before anything is built, so a second call, whether from init or
		// elsewhere, returns at once. It cannot replace luwUnQuiesceCommandEClass with a new
		// object after callers may already hold the first one.
		isCreated = true;

		// Create classes and their features
		luwUnQuiesceCommandEClass = createEClass(0);
		// Adds the instanceName attribute, with feature id 4, to the class just created with class
		// id 0. Both are bare objects at this point; name, type, bounds and the Java instance
		// class are applied later by initEClass and initEAttribute.
		createEAttribute(luwUnQuiesceCommandEClass, 4);
	}

	/**
	 * <code>true</code> if the package initialization contents have been initialized
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		// As with the create guard, the flag is raised first. Repeated calls therefore leave the
		// supertype list with a single LUWGenericCommand entry instead of appending it again each
		// time, and they do not re-run initEAttribute or add the annotation twice.
		isInitialized = true;

		// Initialize package
		setName("unquiesce");
		// Sets the package name and the namespace prefix that EMF uses, for example, when objects
		// of this package are written as XML. The URI on the next line must equal the one given to
		// the constructor and used as the registry key.
		setNsPrefix("LUWUnQuiesce");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce");

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// Both lookups go through the global registry and are cast without a null check. They
		// require the generic package to be registered under its URI when this runs; when called
		// from init, that sibling has already been obtained and created beforehand. Ecore itself
		// is registered by EMF, and theEcorePackage supplies the EString type for instanceName.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		luwUnQuiesceCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());

		// Initialize classes, features, and operations; add parameters
		initEClass(luwUnQuiesceCommandEClass, LUWUnQuiesceCommand.class, "LUWUnQuiesceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The line above makes LUWUnQuiesceCommand a concrete, non-interface class bound to the
		// LUWUnQuiesceCommand Java type. Here instanceName becomes a String attribute with bounds
		// 0 to 1, so it is optional and single-valued. Not transient means it is saved with the
		// object, not volatile means its value is held in a field, and changeable allows setting
		// it. Not unsettable means there is no unset state separate from holding the default, and
		// not derived means the value is stored rather than computed.
		initEAttribute(getLUWUnQuiesceCommand_InstanceName(), theEcorePackage.getEString(), "instanceName", "", 0, 1, LUWUnQuiesceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations() {
		// An Ecore annotation whose constraints entry names fieldsHaveRequiredValues attaches that
		// named invariant to LUWUnQuiesceCommand. EMF validation evaluates named constraints
		// through the validator that init registers for this package. The annotation is added
		// inside initializePackageContents, after createResource, so it becomes part of the
		// metadata frozen at the end of init.
		String source = "http://www.eclipse.org/emf/2002/Ecore";	
		addAnnotation
		  (luwUnQuiesceCommandEClass, 
		   source, 
		   new String[] {
			"constraints", "fieldsHaveRequiredValues"
		   });
	}

} //LUWUnquiesceCommandPackageImpl
