package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;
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
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>. <!--
 * begin-user-doc --> An implementation of the model Package. <!-- end-user-doc -->
 * @generated NOT
 * 
 */
public class LUWReorgCommandPackageImpl extends EPackageImpl
		implements LUWReorgCommandPackage {
	

	private EClass luwReorgTableCommandEClass = null;

	private EClass luwReorgCommandAttributesEClass = null;

	private EClass luwReorgTableCommandAttributesEClass = null;

	private EClass luwReorgIndexCommandEClass = null;

	private EClass luwReorgIndexCommandAttributesEClass = null;

	private EEnum luwReorgMethodTypeEEnum = null;

	private EEnum luwReorgAccessTypeEEnum = null;

	private EEnum luwReorgTableActionTypeEEnum = null;

	private EEnum luwReorgDictionaryActionTypeEEnum = null;

	private LUWReorgCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg", LUWReorgCommandFactory.eINSTANCE); //$NON-NLS-1$
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @return the initialized package.
	 * @generated NOT
	 * 
	 */
	public static LUWReorgCommandPackage init() {
		if (isInited)
			return (LUWReorgCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg"); //$NON-NLS-1$

		// Obtain or create and register package
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : new LUWReorgCommandPackageImpl()); //$NON-NLS-1$

		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") //$NON-NLS-1$
				: LUWBackupCommandPackage.eINSTANCE);
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") //$NON-NLS-1$
				: LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") //$NON-NLS-1$
				: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") //$NON-NLS-1$
				: LUWConfigureLoggingCommandPackage.eINSTANCE);
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") //$NON-NLS-1$
				: LUWGenericCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") //$NON-NLS-1$
				: LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") //$NON-NLS-1$
				: LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") //$NON-NLS-1$
				: LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUW105ReorgCommandPackageImpl theLUW105ReorgCommandPackage = (LUW105ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("null") instanceof LUW105ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("null") //$NON-NLS-1$
				: LUW105ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") //$NON-NLS-1$
				: LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") //$NON-NLS-1$
				: LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") //$NON-NLS-1$
				: LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") //$NON-NLS-1$
				: LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") //$NON-NLS-1$
				: LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") //$NON-NLS-1$
				: LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") //$NON-NLS-1$
				: LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") //$NON-NLS-1$
				: LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") //$NON-NLS-1$
				: LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") //$NON-NLS-1$
				: LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") //$NON-NLS-1$
				: LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") //$NON-NLS-1$
				: LUWRunstatsCommandPackage.eINSTANCE);
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") //$NON-NLS-1$
				: LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") //$NON-NLS-1$
				: LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") //$NON-NLS-1$
				: LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") //$NON-NLS-1$
				: LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") //$NON-NLS-1$
				: LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") //$NON-NLS-1$
				: LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") //$NON-NLS-1$
				: LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") //$NON-NLS-1$
				: LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") //$NON-NLS-1$
				: LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") //$NON-NLS-1$
				: LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") //$NON-NLS-1$
				: LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") //$NON-NLS-1$
				: LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") //$NON-NLS-1$
				: LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") //$NON-NLS-1$
				: LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") //$NON-NLS-1$
				: LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") //$NON-NLS-1$
				: LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") //$NON-NLS-1$
				: LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") //$NON-NLS-1$
				: LUWManageHADRCommandPackage.eINSTANCE);
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") //$NON-NLS-1$
				: LUWManageMultipleHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") //$NON-NLS-1$
				: LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") //$NON-NLS-1$
				: LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") //$NON-NLS-1$
				: LUW95LoadCommandPackage.eINSTANCE);
		LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") //$NON-NLS-1$
				: LUW105LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") //$NON-NLS-1$
				: LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") //$NON-NLS-1$
				: LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") //$NON-NLS-1$
				: LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") //$NON-NLS-1$
				: LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") //$NON-NLS-1$
				: LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") //$NON-NLS-1$
				: LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") //$NON-NLS-1$
				: LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") //$NON-NLS-1$
				: LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") //$NON-NLS-1$
				: LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") //$NON-NLS-1$
				: LUWDropDatabaseCommandPackage.eINSTANCE);
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") //$NON-NLS-1$
				: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
		LUWCompressCommandPackageImpl theLUWCompressCommandPackage = (LUWCompressCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") instanceof LUWCompressCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") //$NON-NLS-1$
				: LUWCompressCommandPackage.eINSTANCE);
		LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") //$NON-NLS-1$
				: LUWRevalidateCommandPackage.eINSTANCE);
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") //$NON-NLS-1$
				: LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWReorgCommandPackage.createPackageContents();
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		theLUWGenericCommandPackage.createPackageContents();
		theLUW91ReorgCommandPackage.createPackageContents();
		theLUW97ReorgCommandPackage.createPackageContents();
		theLUW97FP1ReorgCommandPackage.createPackageContents();
		theLUW105ReorgCommandPackage.createPackageContents();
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

		// Initialize created meta-data
		theLUWReorgCommandPackage.initializePackageContents();
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		theLUWGenericCommandPackage.initializePackageContents();
		theLUW91ReorgCommandPackage.initializePackageContents();
		theLUW97ReorgCommandPackage.initializePackageContents();
		theLUW97FP1ReorgCommandPackage.initializePackageContents();
		theLUW105ReorgCommandPackage.initializePackageContents();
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

		// Freeze the package
		theLUWReorgCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg", //$NON-NLS-1$
				theLUWReorgCommandPackage);
		return theLUWReorgCommandPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand <em>Table</em>}'.
	 * @return The meta object for class 'Table'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand
	 * @generated
	 */
	@Override
	public EClass getLUWReorgTableCommand() {
		return luwReorgTableCommandEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getIndex <em>Index</em>}'.
	 * @return The meta object for the reference 'Index'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getIndex()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgTableCommand_Index() {
		return (EReference) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getMethodType <em>Method Type</em>}'.
	 * @return The meta object for the attribute 'Method Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getMethodType()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_MethodType() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getAccessType <em>Access Type</em>}'.
	 * @return The meta object for the attribute 'Access Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getAccessType()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_AccessType() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getActionType <em>Action Type</em>}'.
	 * @return The meta object for the attribute 'Action Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getActionType()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_ActionType() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getUseTableSpace <em>Use Table Space</em>}'.
	 * @return The meta object for the reference 'Use Table Space'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getUseTableSpace()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgTableCommand_UseTableSpace() {
		return (EReference) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#isIndexScan <em>Index Scan</em>}'.
	 * @return The meta object for the attribute 'Index Scan'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#isIndexScan()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_IndexScan() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#isLongLobData <em>Long Lob Data</em>}'.
	 * @return The meta object for the attribute 'Long Lob Data'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#isLongLobData()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_LongLobData() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getUseLongTableSpace <em>Use Long Table Space</em>}'.
	 * @return The meta object for the reference 'Use Long Table Space'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getUseLongTableSpace()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgTableCommand_UseLongTableSpace() {
		return (EReference) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getDictionaryActionType <em>Dictionary Action Type</em>}'.
	 * @return The meta object for the attribute 'Dictionary Action Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#getDictionaryActionType()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_DictionaryActionType() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#isTruncate <em>Truncate</em>}'.
	 * @return The meta object for the attribute 'Truncate'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand#isTruncate()
	 * @see #getLUWReorgTableCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgTableCommand_Truncate() {
		return (EAttribute) luwReorgTableCommandEClass.getEStructuralFeatures()
				.get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes <em>Attributes</em>}'.
	 * @return The meta object for class 'Attributes'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes
	 * @generated
	 */
	@Override
	public EClass getLUWReorgCommandAttributes() {
		return luwReorgCommandAttributesEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes#getMdcTables <em>Mdc Tables</em>}'.
	 * @return The meta object for the reference list 'Mdc Tables'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes#getMdcTables()
	 * @see #getLUWReorgCommandAttributes()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgCommandAttributes_MdcTables() {
		return (EReference) luwReorgCommandAttributesEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes#getTablePartitions <em>Table Partitions</em>}'.
	 * @return The meta object for the reference list 'Table Partitions'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes#getTablePartitions()
	 * @see #getLUWReorgCommandAttributes()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgCommandAttributes_TablePartitions() {
		return (EReference) luwReorgCommandAttributesEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes <em>Table Command Attributes</em>}'.
	 * @return The meta object for class 'Table Command Attributes'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes
	 * @generated
	 */
	@Override
	public EClass getLUWReorgTableCommandAttributes() {
		return luwReorgTableCommandAttributesEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes#getSystemTempTableSpaces <em>System Temp Table Spaces</em>}'.
	 * @return The meta object for the reference list 'System Temp Table Spaces'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes#getSystemTempTableSpaces()
	 * @see #getLUWReorgTableCommandAttributes()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgTableCommandAttributes_SystemTempTableSpaces() {
		return (EReference) luwReorgTableCommandAttributesEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes#getLargeTableSpaces <em>Large Table Spaces</em>}'.
	 * @return The meta object for the reference list 'Large Table Spaces'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes#getLargeTableSpaces()
	 * @see #getLUWReorgTableCommandAttributes()
	 * @generated
	 */
	@Override
	public EReference getLUWReorgTableCommandAttributes_LargeTableSpaces() {
		return (EReference) luwReorgTableCommandAttributesEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand <em>Index Command</em>}'.
	 * @return The meta object for class 'Index Command'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand
	 * @generated
	 */
	@Override
	public EClass getLUWReorgIndexCommand() {
		return luwReorgIndexCommandEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand#getAccessType <em>Access Type</em>}'.
	 * @return The meta object for the attribute 'Access Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand#getAccessType()
	 * @see #getLUWReorgIndexCommand()
	 * @generated
	 */
	@Override
	public EAttribute getLUWReorgIndexCommand_AccessType() {
		return (EAttribute) luwReorgIndexCommandEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes <em>Index Command Attributes</em>}'.
	 * @return The meta object for class 'Index Command Attributes'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes
	 * @generated
	 */
	@Override
	public EClass getLUWReorgIndexCommandAttributes() {
		return luwReorgIndexCommandAttributesEClass;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType <em>Method Type</em>}'.
	 * @return The meta object for enum 'Method Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType
	 * @generated
	 */
	@Override
	public EEnum getLUWReorgMethodType() {
		return luwReorgMethodTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType <em>Access Type</em>}'.
	 * @return The meta object for enum 'Access Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType
	 * @generated
	 */
	@Override
	public EEnum getLUWReorgAccessType() {
		return luwReorgAccessTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType <em>Table Action Type</em>}'.
	 * @return The meta object for enum 'Table Action Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType
	 * @generated
	 */
	@Override
	public EEnum getLUWReorgTableActionType() {
		return luwReorgTableActionTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType <em>Dictionary Action Type</em>}'.
	 * @return The meta object for enum 'Dictionary Action Type'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType
	 * @generated
	 */
	@Override
	public EEnum getLUWReorgDictionaryActionType() {
		return luwReorgDictionaryActionTypeEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated NOT
	 * 
	 */
	@Override
	public LUWReorgCommandFactory getLUWReorgCommandFactory() {
		return (LUWReorgCommandFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> Creates the meta-model objects for the package.
	 * This method is guarded to have no affect on any invocation but its
	 * first. <!-- end-user-doc -->
	 * @generated NOT
	 * 
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		luwReorgTableCommandEClass = createEClass(0);
		createEReference(luwReorgTableCommandEClass, 4);
		createEAttribute(luwReorgTableCommandEClass, 5);
		createEAttribute(luwReorgTableCommandEClass, 6);
		createEAttribute(luwReorgTableCommandEClass, 7);
		createEReference(luwReorgTableCommandEClass, 8);
		createEAttribute(luwReorgTableCommandEClass, 9);
		createEAttribute(luwReorgTableCommandEClass, 10);
		createEReference(luwReorgTableCommandEClass, 11);
		createEAttribute(luwReorgTableCommandEClass, 12);
		createEAttribute(luwReorgTableCommandEClass, 13);

		luwReorgCommandAttributesEClass = createEClass(1);
		createEReference(luwReorgCommandAttributesEClass, 4);
		createEReference(luwReorgCommandAttributesEClass, 5);

		luwReorgTableCommandAttributesEClass = createEClass(2);
		createEReference(luwReorgTableCommandAttributesEClass, 6);
		createEReference(luwReorgTableCommandAttributesEClass, 7);

		luwReorgIndexCommandEClass = createEClass(3);
		createEAttribute(luwReorgIndexCommandEClass, 4);

		luwReorgIndexCommandAttributesEClass = createEClass(4);

		// Create enums
		luwReorgMethodTypeEEnum = createEEnum(5);
		luwReorgAccessTypeEEnum = createEEnum(6);
		luwReorgTableActionTypeEEnum = createEEnum(7);
		luwReorgDictionaryActionTypeEEnum = createEEnum(8);
	}

	/**
	 * <!-- begin-user-doc --> Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * end-user-doc -->
	 * @generated NOT
	 * 
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("reorg"); //$NON-NLS-1$
		setNsPrefix("LUWReorg"); //$NON-NLS-1$
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg"); //$NON-NLS-1$

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic"); //$NON-NLS-1$
		LUWPackage theLUWPackage = (LUWPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/db/models/db2/luw.ecore"); //$NON-NLS-1$
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands"); //$NON-NLS-1$

		// Add supertypes to classes
		luwReorgTableCommandEClass.getESuperTypes().add(
				theLUWGenericCommandPackage.getLUWGenericCommand());
		luwReorgCommandAttributesEClass.getESuperTypes().add(
				theAdminCommandsPackage.getAdminCommandAttributes());
		luwReorgTableCommandAttributesEClass
				.getESuperTypes()
				.add(this.getLUWReorgCommandAttributes());
		luwReorgIndexCommandEClass.getESuperTypes().add(
				theLUWGenericCommandPackage.getLUWGenericCommand());
		luwReorgIndexCommandAttributesEClass.getESuperTypes().add(
				this.getLUWReorgCommandAttributes());

		// Initialize classes and features; add operations and parameters
		initEClass(luwReorgTableCommandEClass, LUWReorgTableCommand.class,
				"LUWReorgTableCommand", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWReorgTableCommand_Index(), theLUWPackage
				.getLUWIndex(), null, "index", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_MethodType(),
				getLUWReorgMethodType(), "methodType", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_AccessType(),
				getLUWReorgAccessType(), "accessType", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_ActionType(),
				getLUWReorgTableActionType(), "actionType", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLUWReorgTableCommand_UseTableSpace(), theLUWPackage
				.getLUWTableSpace(), null, "useTableSpace", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_IndexScan(), theEcorePackage
				.getEBoolean(), "indexScan", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_LongLobData(), theEcorePackage
				.getEBoolean(), "longLobData", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLUWReorgTableCommand_UseLongTableSpace(),
				theLUWPackage.getLUWTableSpace(), null, "useLongTableSpace", //$NON-NLS-1$
				null, 0, 1, LUWReorgTableCommand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_DictionaryActionType(),
				getLUWReorgDictionaryActionType(), "dictionaryActionType", //$NON-NLS-1$
				null, 0, 1, LUWReorgTableCommand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWReorgTableCommand_Truncate(), theEcorePackage
				.getEBoolean(), "truncate", null, 0, 1, //$NON-NLS-1$
				LUWReorgTableCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(luwReorgCommandAttributesEClass,
				LUWReorgCommandAttributes.class, "LUWReorgCommandAttributes", //$NON-NLS-1$
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWReorgCommandAttributes_MdcTables(), theLUWPackage
				.getLUWTable(), null, "mdcTables", null, 0, -1, //$NON-NLS-1$
				LUWReorgCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWReorgCommandAttributes_TablePartitions(),
				theLUWPackage.getLUWDatabasePartition(), null,
				"tablePartitions", null, 0, -1, LUWReorgCommandAttributes.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(luwReorgTableCommandAttributesEClass,
				LUWReorgTableCommandAttributes.class,
				"LUWReorgTableCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(
				getLUWReorgTableCommandAttributes_SystemTempTableSpaces(),
				theLUWPackage.getLUWTableSpace(), null,
				"systemTempTableSpaces", null, 0, -1, LUWReorgTableCommandAttributes.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getLUWReorgTableCommandAttributes_LargeTableSpaces(),
				theLUWPackage.getLUWTableSpace(), null, "largeTableSpaces", //$NON-NLS-1$
				null, 0, -1, LUWReorgTableCommandAttributes.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwReorgIndexCommandEClass, LUWReorgIndexCommand.class,
				"LUWReorgIndexCommand", IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWReorgIndexCommand_AccessType(),
				getLUWReorgAccessType(), "accessType", null, 0, 1, //$NON-NLS-1$
				LUWReorgIndexCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(luwReorgIndexCommandAttributesEClass,
				LUWReorgIndexCommandAttributes.class,
				"LUWReorgIndexCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(luwReorgMethodTypeEEnum, LUWReorgMethodType.class,
				"LUWReorgMethodType"); //$NON-NLS-1$
		addEEnumLiteral(luwReorgMethodTypeEEnum, LUWReorgMethodType.NONE);
		addEEnumLiteral(luwReorgMethodTypeEEnum, LUWReorgMethodType.INPLACE);

		initEEnum(luwReorgAccessTypeEEnum, LUWReorgAccessType.class,
				"LUWReorgAccessType"); //$NON-NLS-1$
		addEEnumLiteral(luwReorgAccessTypeEEnum,
				LUWReorgAccessType.NOT_SPECIFIED);
		addEEnumLiteral(luwReorgAccessTypeEEnum, LUWReorgAccessType.NO_ACCESS);
		addEEnumLiteral(luwReorgAccessTypeEEnum,
				LUWReorgAccessType.READ_ACCESS);
		addEEnumLiteral(luwReorgAccessTypeEEnum,
				LUWReorgAccessType.WRITE_ACCESS);

		initEEnum(luwReorgTableActionTypeEEnum, LUWReorgTableActionType.class,
				"LUWReorgTableActionType"); //$NON-NLS-1$
		addEEnumLiteral(luwReorgTableActionTypeEEnum,
				LUWReorgTableActionType.START);
		addEEnumLiteral(luwReorgTableActionTypeEEnum,
				LUWReorgTableActionType.RESUME);
		addEEnumLiteral(luwReorgTableActionTypeEEnum,
				LUWReorgTableActionType.STOP);
		addEEnumLiteral(luwReorgTableActionTypeEEnum,
				LUWReorgTableActionType.PAUSE);
		addEEnumLiteral(luwReorgTableActionTypeEEnum,
				LUWReorgTableActionType.NONE);

		initEEnum(luwReorgDictionaryActionTypeEEnum,
				LUWReorgDictionaryActionType.class,
				"LUWReorgDictionaryActionType"); //$NON-NLS-1$
		addEEnumLiteral(luwReorgDictionaryActionTypeEEnum,
				LUWReorgDictionaryActionType.DEFAULT);
		addEEnumLiteral(luwReorgDictionaryActionTypeEEnum,
				LUWReorgDictionaryActionType.RESET_DICTIONARY);
		addEEnumLiteral(luwReorgDictionaryActionTypeEEnum,
				LUWReorgDictionaryActionType.KEEP_DICTIONARY);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg"); //$NON-NLS-1$
	}

} //LUWReorgCommandPackageImpl
