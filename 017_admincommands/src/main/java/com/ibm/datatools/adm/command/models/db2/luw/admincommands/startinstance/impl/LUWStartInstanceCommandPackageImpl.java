/*
 * Builds and registers the EMF metamodel for the start-instance admin command. It holds two
 * EClasses, a start-instance command and a pureScale start command that inherits from it, plus a
 * scope EEnum, all kept in private fields of one package object. The static init() is the entry
 * point: it makes or reuses that object, binds every sibling admin-command package, and runs
 * createPackageContents on all of them before initializePackageContents on any, so cross-package
 * supertypes and attribute types exist before they are wired. It then registers a validator
 * descriptor, freezes the package and stores it in the global EPackage registry. The typed getters
 * only read what createPackageContents filled in, so they give null or fail until init() has run.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.util.LUWStartInstanceCommandValidator;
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
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The one package object for the startinstance namespace. Extending EPackageImpl provides
 * createEClass, initEAttribute, addAnnotation, freeze and createResource, which the methods below
 * call in a fixed order. Implementing the generated package interface is what lets callers reach
 * the typed getters through that interface rather than through this class.
 */
public class LUWStartInstanceCommandPackageImpl extends EPackageImpl implements LUWStartInstanceCommandPackage 
{
	/**
	 * Classifier created with ID 0 in createPackageContents; it stays null until then. Its
	 * structural feature list holds the four admin-mode attributes in creation order, and the four
	 * getters below depend on that order. initializePackageContents later gives it
	 * LUWGenericCommand as a supertype and binds it to the LUWStartInstanceCommand interface.
	 */
	private EClass luwStartInstanceCommandEClass	= null;
	/**
	 * Classifier created with ID 1. It owns exactly one attribute of its own, the pureScale scope.
	 * It has two supertypes, the start-instance command and the generic pureScale command, so its
	 * instances carry the admin-mode attributes as well as the scope.
	 */
	private EClass luwStartDatabaseManagerPureScaleCommandEClass	= null;
	/**
	 * Enum classifier created with ID 2 and left empty by createPackageContents.
	 * initializePackageContents binds it to the Java LUWStartInstanceScopeEnum and adds its four
	 * literals. It is also the type of the scopeOnPureScale attribute, so it must exist before
	 * that attribute is initialized.
	 */
	private EEnum luwStartInstanceScopeEnumEEnum	= null;

	/**
	 * Private, so the only way to get an instance is through init(), which keeps a single package
	 * object per namespace URI. The URI-taking EPackageImpl constructor also registers the new
	 * package in the global registry under that URI. This is what lets a re-entrant init() call
	 * find it there before the final registry put.
	 */
	private LUWStartInstanceCommandPackageImpl() {
		// The namespace URI passed here must match, character for character, the string used in
		// init() and in initializePackageContents, because registry lookups compare the whole
		// string. The factory singleton becomes this package's EFactory instance, which is what
		// getLUWStartInstanceCommandFactory later casts back.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance", LUWStartInstanceCommandFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers in the same class loader. It is set to true near the
	 * start of init(), before any other package is touched, not at the end. That way a call that
	 * comes back into init() while dependencies are still being set up returns early instead of
	 * building a second package object.
	 */
	private static boolean isInited = false;

	/**
	 * Builds the whole package on the first call and returns the registry's entry on every later
	 * call. Order matters throughout: bind dependencies, create contents for every package,
	 * initialize contents for every package, register the validator, freeze, and finally put the
	 * package in the registry. It has no synchronization, so concurrent first calls are not
	 * coordinated by this code.
	 */
	public static LUWStartInstanceCommandPackage init() 
	{
		
		// Early-return path. Because the constructor has already registered the package under this
		// URI, a call made while init() is still running gets the same object, even though it may
		// not yet be initialized or frozen. After init() finishes, the lookup returns the fully
		// built, frozen package.
		if (isInited) return (LUWStartInstanceCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance");
		
		// Uses Registry.get rather than getEPackage, so a registered descriptor is not resolved
		// here. Only an existing LUWStartInstanceCommandPackageImpl is reused. If the value is
		// missing, is a descriptor, or is some other package type, a new instance is constructed
		// instead, and that construction also registers it.
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : new LUWStartInstanceCommandPackageImpl());

		// Set before the dependency packages are touched below. Any path that calls back into this
		// init() during binding, creation or initialization then takes the early return instead of
		// running this method again from the top.
		isInited = true;		
				
		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// The eClass() result is discarded. The call is there to read eINSTANCE, which forces
		// these two packages to load and initialize before this package is built. Neither is kept
		// in a local, because nothing below calls their create or initialize steps directly.
		DB2ModelPackage.eINSTANCE.eClass();
		
			
		// Binding for 'LUWBackupCommandPackage'
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE );	
			
		// Binding for 'LUW97FP3BackupCommandPackage'
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE );	
		
		// Binding for 'LUWAdminDatabasePartitionPackage'
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE );	
		
		// Binding for 'LUWConfigureLoggingCommandPackage'
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE );	
		
		// Binding for 'LUWGenericCommandPackage'
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE );	
		
		// Binding for 'LUWReorgCommandPackage'
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE );
		
		// Binding for 'LUW91ReorgCommandPackage'
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE );
		
		// Binding for 'LUW97ReorgCommandPackage'
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE );
		
		// Binding for 'LUW97FP1ReorgCommandPackage'
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE );
		
		// Binding for 'LUWRecoverCommandPackage'
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE );	
	
		// Binding for 'LUWRestoreCommandPackage'
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE );	
	
		// Binding for 'LUWSetTablespaceContainersCommandPackage'
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE );	
	
		// Binding for 'LUWRollForwardCommandPackage'
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE );	
		
		// Binding for 'LUWQuiesceCommandPackage'
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE );	
		
		// Binding for 'LUW95FP6QuiesceCommandPackage'
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE );	
		
		// Binding for 'LUW97FP2QuiesceCommandPackage'
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE );	
		
		// Binding for 'LUWUnquiesceCommandPackage'
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE );	
		
		// Binding for 'LUWRebindCommandPackage'
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE );	
	
		// Binding for 'LUW91RebindCommandPackage'
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE );	
		
		// Binding for 'LUW97RebindCommandPackage'
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE );	
	
		// Binding for 'LUWRunstatsCommandPackage'
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE );
		
		// Binding for 'LUWConfigureAutomaticMaintenanceCommandPackage'
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE );
		
		// Binding for 'LUW95ConfigureAutomaticMaintenanceCommandPackage'
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE );
		
		// Binding for 'LUWConfigureCommandPackage'
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE );
		
		// Binding for 'LUW98ConfigureCommandPackage'
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE );
		
		// Binding for 'LUWNewDatabaseCommandPackage'
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE );
		
		// Binding for 'LUWImportCommandPackage'
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE );
		
		// Binding for 'LUW95ImportCommandPackage'
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE );
		
		// Binding for 'LUW101ImportCommandPackage'
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE );
		
		// Binding for 'LUWStopInstanceCommandPackage'
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE );
		
		// Binding for 'LUW97FP2StartInstanceCommandPackage'
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE );
		
		// Binding for 'LUW95FP6StartInstanceCommandPackage'
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE );
		
		// Binding for 'LUW98FP4StartInstanceCommandPackage'
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE );
		
		// Binding for 'LUWSetupHADRCommandPackage'
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE );
		
		// Binding for 'LUW95SetupHADRCommandPackage'
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE );
		
		// Binding for 'LUW97SetupHADRCommandPackage'
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE );
		
		// Binding for 'LUWManageHADRCommandPackage'
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE );
		
		// Binding for 'LUWExportCommandPackage'
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE );
		
		// Binding for 'LUWLoadCommandPackage'
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE );
		
		// Binding for 'LUW95LoadCommandPackage'
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE );
		
		// Binding for 'LUWManageStorageCommandPackage'
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE );
		
		// Binding for 'LUWGenericPureScaleCommandPackage'
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE );
				
		// Binding for 'LUWManagePureScaleHostMaintenanceMode'
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE );
				
		// Binding for 'LUWSetTableIntegrityCommandPackage'
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : LUWSetTableIntegrityCommandPackage.eINSTANCE );
		
		// Binding for 'LUWStartDatabaseCommandPackage'
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE );
		
		// Binding for 'LUWStopDatabaseCommandPackage'
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE );
		
		// Binding for 'LUWRestartDatabaseCommandPackage'
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE );
		
		// Binding for 'LUWHighPerformanceUnloadCommandPackage'
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE );
		
		// Binding for 'LUWVerifyDB2PureClusterStatusCommandPackage'
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		
		// Binding for 'LUWDropDatabaseCommandPackage'
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE);
		
		// Binding for 'LUWManageDB2PureClusterConfigurationCommandPackage'
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
				
		// Create package meta-data objects
		theLUWStartInstanceCommandPackage.createPackageContents();	
		// First phase for the siblings. Each package bound above is the registry's existing Impl
		// if one was found, otherwise its eINSTANCE, cast to its Impl class so its create method
		// can be called here. This package created its own contents just before. Every bound
		// package gets its classifier objects made before anything is initialized, because
		// initialization links classes across packages.
		theLUWBackupCommandPackage.createPackageContents();	
		theLUW97FP3BackupCommandPackage.createPackageContents();	
		theLUWAdminDatabasePartitionPackage.createPackageContents();	
		theLUWConfigureLoggingCommandPackage.createPackageContents();	
		// The generic command package must be created in this phase. This package's
		// initializePackageContents takes the LUWGenericCommand supertype and the
		// quiesced-instance access type from it, and those objects only exist after this call.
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
		// The other start-instance packages are bound and created like every other sibling. The
		// shown code of this package never reads classifiers from them.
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
		// The generic pureScale package is created here because this package's
		// initializePackageContents adds its LUWGenericPureScaleCommand as the second supertype of
		// the pureScale start command. That lookup needs the EClass object to exist already.
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
		theLUWSetTableIntegrityCommandPackage.createPackageContents();	
		theLUWStartDatabaseCommandPackage.createPackageContents();	
		theLUWStopDatabaseCommandPackage.createPackageContents();	
		theLUWRestartDatabaseCommandPackage.createPackageContents();	
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		// Last creation call. From here on, every bound package has its classifier and feature
		// objects, and the second phase below starts wiring types and supertypes.
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();
		
		// Initialize created meta-data
		theLUWStartInstanceCommandPackage.initializePackageContents();
		// Second phase. This package initialized its own contents just before, and the siblings
		// follow. Creation and initialization are split into two full passes so a package can
		// point at another package's classes whether or not that package has already been
		// initialized. The only requirement is that everything was created in the first phase.
		theLUWBackupCommandPackage.initializePackageContents();	
		theLUW97FP3BackupCommandPackage.initializePackageContents();	
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();	
		// The generic command package is initialized here, after this package has already used its
		// LUWGenericCommand class as a supertype and its access type as an attribute type. The
		// earlier creation pass is what made those objects available.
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
		// The generic pureScale package is initialized after this package already linked its
		// LUWGenericPureScaleCommand as a supertype. The link needed only the created EClass
		// object, not its initialized features.
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();	
		theLUWStartDatabaseCommandPackage.initializePackageContents();	
		theLUWStopDatabaseCommandPackage.initializePackageContents();	
		theLUWRestartDatabaseCommandPackage.initializePackageContents();	
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		// Last initialization call. Only this package gets a validator, a freeze and a registry
		// put below. The siblings are left as their own create and initialize methods made them.
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();
		
		//Add Validator
		EValidator.Registry.INSTANCE.put(
			theLUWStartInstanceCommandPackage, 
			new EValidator.Descriptor() 
			{
				// The descriptor defers access to the validator singleton until something asks
				// EValidator.Registry for this package's validator. Each request returns the same
				// INSTANCE object. Registering it keyed by this package object lets EMF validation
				// reach the start-instance constraints whenever it checks instances of these
				// classes.
				public EValidator getEValidator(){
					return LUWStartInstanceCommandValidator.INSTANCE;
				}
			});
	
		// Mark meta-data to indicate it can't be changed
		theLUWStartInstanceCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance", theLUWStartInstanceCommandPackage);
		// Returns the same object that was just frozen and stored in the registry. The registry
		// put replaces whatever value was stored under this URI, such as a descriptor, so later
		// getEPackage calls and the early-return path both get this object directly.
		return theLUWStartInstanceCommandPackage;
	}

	/**
	 * Returns the field set by createPackageContents. It is null until that has run, and init() is
	 * the normal way to make sure it has.
	 */
	public EClass getLUWStartInstanceCommand() {
		return luwStartInstanceCommandEClass;
	}

	/**
	 * Index 0 of the class's own feature list is the first attribute createPackageContents made,
	 * the one given feature ID 4. After initialization it is named adminModeAccessType and typed
	 * by the generic package's quiesced-instance access type. Its position comes from the order of
	 * the create calls, not from the ID.
	 */
	public EAttribute getLUWStartInstanceCommand_AdminModeAccessType() {
		return (EAttribute)luwStartInstanceCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, the second attribute created. initializePackageContents gives it the name
	 * userNameWithAdminModeAccess and the type EString, as an optional single value. The cast
	 * holds only because every feature created on this class is an attribute.
	 */
	public EAttribute getLUWStartInstanceCommand_UserNameWithAdminModeAccess() {
		return (EAttribute)luwStartInstanceCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, the third attribute created. It becomes groupNameWithAdminModeAccess of type
	 * EString, initialized with the same flags and bounds as the user-name attribute.
	 */
	public EAttribute getLUWStartInstanceCommand_GroupNameWithAdminModeAccess() {
		return (EAttribute)luwStartInstanceCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, the fourth and last attribute created on this class. It becomes startInAdminMode of
	 * type EBoolean with no default literal, so the data type's own default applies when it is not
	 * set.
	 */
	public EAttribute getLUWStartInstanceCommand_StartInAdminMode() {
		return (EAttribute)luwStartInstanceCommandEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the pureScale start command class, or null before createPackageContents has run.
	 */
	public EClass getLUWStartDatabaseManagerPureScaleCommand() {
		return luwStartDatabaseManagerPureScaleCommandEClass;
	}

	/**
	 * Index 0 because scopeOnPureScale is the only attribute created on this class. The
	 * attribute's feature ID 9 is a different number from its position in this class's own list.
	 */
	public EAttribute getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale() {
		return (EAttribute)luwStartDatabaseManagerPureScaleCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the scope enum, which stays empty of literals until initializePackageContents has
	 * added them.
	 */
	public EEnum getLUWStartInstanceScopeEnum() {
		return luwStartInstanceScopeEnumEEnum;
	}

	/**
	 * The cast holds because the constructor installed LUWStartInstanceCommandFactory.eINSTANCE as
	 * this package's factory.
	 */
	public LUWStartInstanceCommandFactory getLUWStartInstanceCommandFactory() {
		return (LUWStartInstanceCommandFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard that makes repeated createPackageContents calls no-ops, so the classifier
	 * fields are never replaced by new objects once other packages may be holding the first ones.
	 */
	private boolean isCreated = false;

	/**
	 * First build step. It only makes empty classifier and attribute objects with their IDs.
	 * Names, types, supertypes and literals are added later by initializePackageContents. The
	 * creation order here fixes the classifier list positions and each class's feature list
	 * positions that the getters above read.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// The flag is set before anything is created, so a nested call made during creation
		// returns at once instead of making duplicates.
		isCreated = true;

		// Create classes and their features
		luwStartInstanceCommandEClass = createEClass(0);
		// The second argument is the feature ID handed to EMF. The attribute is appended to its
		// owner's feature list, so this one sits at list index 0 even though its ID is 4.
		createEAttribute(luwStartInstanceCommandEClass, 4);
		createEAttribute(luwStartInstanceCommandEClass, 5);
		createEAttribute(luwStartInstanceCommandEClass, 6);
		// The fourth attribute, at list index 3. If these four calls were reordered, the getters
		// would hand back different attribute objects, and initEAttribute would then give each the
		// wrong name and type.
		createEAttribute(luwStartInstanceCommandEClass, 7);

		// Second classifier, ID 1. It is appended to the package's classifier list after the
		// start-instance command class.
		luwStartDatabaseManagerPureScaleCommandEClass = createEClass(1);
		// The single attribute of this class, at index 0 of its own feature list.
		createEAttribute(luwStartDatabaseManagerPureScaleCommandEClass, 9);
		
		// Create enums
		luwStartInstanceScopeEnumEEnum = createEEnum(2);
	}

	/**
	 * Per-instance guard that stops initializePackageContents from wiring supertypes, attributes
	 * or enum literals a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Second build step. It names the package and sets its URI, links supertypes across packages,
	 * gives each attribute its type, name and bounds, fills the enum, creates the resource and
	 * adds annotations. It needs createPackageContents to have run for this package and for the
	 * generic and pureScale packages, and it needs the registry to return those two packages by
	 * URI.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		// The flag is set first, as in createPackageContents, so a re-entrant call returns without
		// doing anything.
		isInitialized = true;

		// Initialize package
		setName("startinstance");
		// The namespace prefix EMF uses for this package's elements when instances are serialized
		// to XML or XMI.
		setNsPrefix("LUWStartInstance");
		// The same URI the constructor used. It is the registry key and also the URI of the
		// resource created at the end of this method.
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance");

		// Looked up from the registry because this method cannot see the locals bound in init().
		// If the lookup gave null, the supertype line below would throw a NullPointerException.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// Same registry lookup for the generic pureScale package, whose LUWGenericPureScaleCommand
		// becomes the second supertype of the pureScale start command.
		LUWGenericPureScaleCommandPackage theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale");

		// The start-instance command inherits LUWGenericCommand's features. Inherited features
		// come before the four attributes declared here in getEAllStructuralFeatures.
		luwStartInstanceCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// The start-instance command is listed as the first supertype. Supertype order sets the
		// order of inherited features, so the generic command features and the admin-mode
		// attributes come before anything inherited from the pureScale generic command.
		luwStartDatabaseManagerPureScaleCommandEClass.getESuperTypes().add(getLUWStartInstanceCommand());
		// Second supertype. It gives the pureScale start command the features of
		// LUWGenericPureScaleCommand as well.
		luwStartDatabaseManagerPureScaleCommandEClass.getESuperTypes().add(theLUWGenericPureScaleCommandPackage.getLUWGenericPureScaleCommand());
		
		// Initialize classes and features; add operations and parameters
		initEClass(luwStartInstanceCommandEClass, LUWStartInstanceCommand.class, "LUWStartInstanceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments are the attribute, its type, its name, its default literal (here none), a
		// lower bound of 0 and an upper bound of 1 (an optional single value), and the container
		// class. The flags mean it is not transient, so it is serialized. It is not volatile, so
		// it is stored in a field. It is changeable, not unsettable, not an ID, unique, not
		// derived and ordered.
		initEAttribute(getLUWStartInstanceCommand_AdminModeAccessType(), theLUWGenericCommandPackage.getLUWQuiescedInstanceAccessType(), "adminModeAccessType", null, 0, 1, LUWStartInstanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The bounds and flags match the attribute above. Unlike the access-type and boolean
		// attributes, it has a default literal, and its type is Ecore's EString from the
		// ecorePackage field inherited from EPackageImpl.
		initEAttribute(getLUWStartInstanceCommand_UserNameWithAdminModeAccess(), ecorePackage.getEString(), "userNameWithAdminModeAccess", "", 0, 1, LUWStartInstanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same shape as the user-name attribute, but for the group name, at feature list index 2.
		initEAttribute(getLUWStartInstanceCommand_GroupNameWithAdminModeAccess(), ecorePackage.getEString(), "groupNameWithAdminModeAccess", "", 0, 1, LUWStartInstanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No default literal is given, so an unset startInAdminMode takes EBoolean's own default.
		initEAttribute(getLUWStartInstanceCommand_StartInAdminMode(), ecorePackage.getEBoolean(), "startInAdminMode", null, 0, 1, LUWStartInstanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete and not an interface, so the factory can create instances. Its instance class
		// is the generated LUWStartDatabaseManagerPureScaleCommand interface.
		initEClass(luwStartDatabaseManagerPureScaleCommandEClass, LUWStartDatabaseManagerPureScaleCommand.class, "LUWStartDatabaseManagerPureScaleCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by this package's own scope enum, taken through the getter. The enum was created
		// in this package's createPackageContents, so no lookup in another package is needed.
		initEAttribute(getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(), this.getLUWStartInstanceScopeEnum(), "scopeOnPureScale", null, 0, 1, LUWStartDatabaseManagerPureScaleCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Binds the EEnum to the Java enum, so attribute values of this type are
		// LUWStartInstanceScopeEnum constants.
		initEEnum(luwStartInstanceScopeEnumEEnum, LUWStartInstanceScopeEnum.class, "LUWStartInstanceScopeEnum");
		// Literals are added in this order, and each takes its name, value and literal text from
		// the Java enum constant, not from its position in this list.
		addEEnumLiteral(luwStartInstanceScopeEnumEEnum, LUWStartInstanceScopeEnum.START_MEMBER);
		addEEnumLiteral(luwStartInstanceScopeEnumEEnum, LUWStartInstanceScopeEnum.START_INSTANCE_ON_HOST);
		addEEnumLiteral(luwStartInstanceScopeEnumEEnum, LUWStartInstanceScopeEnum.START_ALL);
		// The fourth and last literal. A constant added to the Java enum would have no EEnum
		// literal unless another call like these is added.
		addEEnumLiteral(luwStartInstanceScopeEnumEEnum, LUWStartInstanceScopeEnum.START_CF);

	
		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Adds the one Ecore annotation this package defines.
	 */
	protected void createEcoreAnnotations() {
		// EMF's Ecore annotation source. Under this source, the "constraints" key lists the names
		// of constraints declared for a class.
		String source = "http://www.eclipse.org/emf/2002/Ecore";			
		// Only the start-instance command class is annotated, naming one constraint,
		// fieldsHaveRequiredValues, which the validator registered in init() is there to check.
		addAnnotation (luwStartInstanceCommandEClass, 
			 		   source, 
			 		   new String[] {
						"constraints", "fieldsHaveRequiredValues"	//$NON-NLS-1$ //$NON-NLS-2$
						});
	}
}
