package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.util.LUWGenericCommandValidator;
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
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWGenericCommandPackageImpl extends EPackageImpl implements LUWGenericCommandPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwGenericCommandEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadCommandAttributesEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadMethodDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadDelMethodColumnDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadAscMethodColumnDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadIxfMethodColumnDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadMethodColumnDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadMethodLColumnNumbersEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadXMLValidationDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadXMLValidationXDSDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadXMLSchemaInformationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadCommonFeaturesEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadModifiersMapEntryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwDatabaseManagedTablespaceContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwImportLoadXMLValidationSchemasMapEntryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwLoadCopyOptionsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass luwNativeEncryptOptionsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadMethodTypeEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadXMLParseEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadXMLValidateEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwDatabaseManagedContainerTypeEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwhadrDatabaseRoleEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwhadrSynchronizationModeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwDatabaseLoggingTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwBackupRestoreCommandConstantsEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwLoadCopyMediaTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwQuiescedInstanceAccessTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadGenericModifierConstantEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadASCDELModifierConstantEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadASCModifierConstantEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadDELModifierConstantEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwImportLoadIXFModifierConstantEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwCreateDatabaseOnPathEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum luwhadrStandbyIsolationLevelEnumEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private LUWGenericCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic",
				LUWGenericCommandFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer
	 * to those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the defined package
	 * @generated
	 */
	public static LUWGenericCommandPackage init() {
		if (isInited)
			return (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");

		// Obtain or create and register package
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
				: new LUWGenericCommandPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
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
				.getEPackage("null")
				: LUW105ReorgCommandPackage.eINSTANCE);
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
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
				: LUWNewDatabaseCommandPackage.eINSTANCE);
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
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore")
				: LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWGenericCommandPackage.createPackageContents();
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUW105FP5BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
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

		// Initialize created meta-data
		theLUWGenericCommandPackage.initializePackageContents();
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUW105FP5BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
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

		// Register package validator
		EValidator.Registry.INSTANCE.put(
			theLUWGenericCommandPackage, 
			new EValidator.Descriptor() {
				public EValidator getEValidator() {
					return LUWGenericCommandValidator.INSTANCE;
				}
			});

		// Mark meta-data to indicate it can't be changed
		theLUWGenericCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic",
				theLUWGenericCommandPackage);
		return theLUWGenericCommandPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>Command</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
	 * @generated
	 */
	public EClass getLUWGenericCommand() {
		return luwGenericCommandEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand#getPartitions <em>Partitions</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand#getPartitions()
	 * @see #getLUWGenericCommand()
	 * @generated
	 */
	public EReference getLUWGenericCommand_Partitions() {
		return (EReference) luwGenericCommandEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes <em>Import Load Command Attributes</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes
	 * @generated
	 */
	public EClass getLUWImportLoadCommandAttributes() {
		return luwImportLoadCommandAttributesEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes#getXmlSchemaInformation <em>Xml Schema Information</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes#getXmlSchemaInformation()
	 * @see #getLUWImportLoadCommandAttributes()
	 * @generated
	 */
	public EReference getLUWImportLoadCommandAttributes_XmlSchemaInformation() {
		return (EReference) luwImportLoadCommandAttributesEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation <em>Import Load Xml Schema Information</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation
	 * @generated
	 */
	public EClass getLUWImportLoadXMLSchemaInformation() {
		return luwImportLoadXMLSchemaInformationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getSchema <em>Schema</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getSchema()
	 * @see #getLUWImportLoadXMLSchemaInformation()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLSchemaInformation_Schema() {
		return (EAttribute) luwImportLoadXMLSchemaInformationEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getName <em>Name</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getName()
	 * @see #getLUWImportLoadXMLSchemaInformation()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLSchemaInformation_Name() {
		return (EAttribute) luwImportLoadXMLSchemaInformationEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getNamespace <em>Namespace</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getNamespace()
	 * @see #getLUWImportLoadXMLSchemaInformation()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLSchemaInformation_Namespace() {
		return (EAttribute) luwImportLoadXMLSchemaInformationEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getLocation <em>Location</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getLocation()
	 * @see #getLUWImportLoadXMLSchemaInformation()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLSchemaInformation_Location() {
		return (EAttribute) luwImportLoadXMLSchemaInformationEClass
				.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getComments <em>Comments</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation#getComments()
	 * @see #getLUWImportLoadXMLSchemaInformation()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLSchemaInformation_Comments() {
		return (EAttribute) luwImportLoadXMLSchemaInformationEClass
				.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures <em>Import Load Common Features</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures
	 * @generated
	 */
	public EClass getLUWImportLoadCommonFeatures() {
		return luwImportLoadCommonFeaturesEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getLobPaths <em>Lob Paths</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getLobPaths()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EAttribute getLUWImportLoadCommonFeatures_LobPaths() {
		return (EAttribute) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getXmlPaths <em>Xml Paths</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getXmlPaths()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EAttribute getLUWImportLoadCommonFeatures_XmlPaths() {
		return (EAttribute) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersGeneric <em>Modifiers Generic</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersGeneric()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_ModifiersGeneric() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersASCDEL <em>Modifiers ASCDEL</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersASCDEL()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_ModifiersASCDEL() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersASC <em>Modifiers ASC</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersASC()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_ModifiersASC() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersDEL <em>Modifiers DEL</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersDEL()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_ModifiersDEL() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersIXF <em>Modifiers IXF</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersIXF()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_ModifiersIXF() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getMethod <em>Method</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getMethod()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_Method() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getRowCount <em>Row Count</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getRowCount()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EAttribute getLUWImportLoadCommonFeatures_RowCount() {
		return (EAttribute) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getWarningCount <em>Warning Count</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getWarningCount()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EAttribute getLUWImportLoadCommonFeatures_WarningCount() {
		return (EAttribute) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getTable <em>Table</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getTable()
	 * @see #getLUWImportLoadCommonFeatures()
	 * @generated
	 */
	public EReference getLUWImportLoadCommonFeatures_Table() {
		return (EReference) luwImportLoadCommonFeaturesEClass
				.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link java.util.Map.Entry <em>Import Load Modifiers Map Entry</em>}'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EString"
	 *        valueDataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	public EClass getLUWImportLoadModifiersMapEntry() {
		return luwImportLoadModifiersMapEntryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * @see java.util.Map.Entry
	 * @see #getLUWImportLoadModifiersMapEntry()
	 * @generated
	 */
	public EAttribute getLUWImportLoadModifiersMapEntry_Key() {
		return (EAttribute) luwImportLoadModifiersMapEntryEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link java.util.Map.Entry <em>Value</em>}'.
	 * @see java.util.Map.Entry
	 * @see #getLUWImportLoadModifiersMapEntry()
	 * @generated
	 */
	public EAttribute getLUWImportLoadModifiersMapEntry_Value() {
		return (EAttribute) luwImportLoadModifiersMapEntryEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails <em>Import Load Method Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails
	 * @generated
	 */
	public EClass getLUWImportLoadMethodDetails() {
		return luwImportLoadMethodDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails#getDelColumnDetails <em>Del Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails#getDelColumnDetails()
	 * @see #getLUWImportLoadMethodDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadMethodDetails_DelColumnDetails() {
		return (EReference) luwImportLoadMethodDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails#getAscColumnDetails <em>Asc Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails#getAscColumnDetails()
	 * @see #getLUWImportLoadMethodDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadMethodDetails_AscColumnDetails() {
		return (EReference) luwImportLoadMethodDetailsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails#getIxfColumnDetails <em>Ixf Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails#getIxfColumnDetails()
	 * @see #getLUWImportLoadMethodDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadMethodDetails_IxfColumnDetails() {
		return (EReference) luwImportLoadMethodDetailsEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails <em>Import Load Del Method Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails
	 * @generated
	 */
	public EClass getLUWImportLoadDelMethodColumnDetails() {
		return luwImportLoadDelMethodColumnDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getDelType <em>Del Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getDelType()
	 * @see #getLUWImportLoadDelMethodColumnDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadDelMethodColumnDetails_DelType() {
		return (EAttribute) luwImportLoadDelMethodColumnDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getMethodPColumnPositions <em>Method PColumn Positions</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getMethodPColumnPositions()
	 * @see #getLUWImportLoadDelMethodColumnDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions() {
		return (EAttribute) luwImportLoadDelMethodColumnDetailsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails <em>Import Load Asc Method Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails
	 * @generated
	 */
	public EClass getLUWImportLoadAscMethodColumnDetails() {
		return luwImportLoadAscMethodColumnDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#getColumnNumbers <em>Column Numbers</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#getColumnNumbers()
	 * @see #getLUWImportLoadAscMethodColumnDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadAscMethodColumnDetails_ColumnNumbers() {
		return (EReference) luwImportLoadAscMethodColumnDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#isNullIndicatorsSpecified <em>Null Indicators Specified</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#isNullIndicatorsSpecified()
	 * @see #getLUWImportLoadAscMethodColumnDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadAscMethodColumnDetails_NullIndicatorsSpecified() {
		return (EAttribute) luwImportLoadAscMethodColumnDetailsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails <em>Import Load Ixf Method Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails
	 * @generated
	 */
	public EClass getLUWImportLoadIxfMethodColumnDetails() {
		return luwImportLoadIxfMethodColumnDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails#getIxfType <em>Ixf Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails#getIxfType()
	 * @see #getLUWImportLoadIxfMethodColumnDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadIxfMethodColumnDetails_IxfType() {
		return (EAttribute) luwImportLoadIxfMethodColumnDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails#getMethodPColumnPositions <em>Method PColumn Positions</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails#getMethodPColumnPositions()
	 * @see #getLUWImportLoadIxfMethodColumnDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadIxfMethodColumnDetails_MethodPColumnPositions() {
		return (EAttribute) luwImportLoadIxfMethodColumnDetailsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails#getMethodNColumnNames <em>Method NColumn Names</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails#getMethodNColumnNames()
	 * @see #getLUWImportLoadIxfMethodColumnDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadIxfMethodColumnDetails_MethodNColumnNames() {
		return (EAttribute) luwImportLoadIxfMethodColumnDetailsEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails <em>Import Load Method Column Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails
	 * @generated
	 */
	public EClass getLUWImportLoadMethodColumnDetails() {
		return luwImportLoadMethodColumnDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails#getMappedInsertColumns <em>Mapped Insert Columns</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails#getMappedInsertColumns()
	 * @see #getLUWImportLoadMethodColumnDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadMethodColumnDetails_MappedInsertColumns() {
		return (EReference) luwImportLoadMethodColumnDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers <em>Import Load Method LColumn Numbers</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers
	 * @generated
	 */
	public EClass getLUWImportLoadMethodLColumnNumbers() {
		return luwImportLoadMethodLColumnNumbersEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers#getStart <em>Start</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers#getStart()
	 * @see #getLUWImportLoadMethodLColumnNumbers()
	 * @generated
	 */
	public EAttribute getLUWImportLoadMethodLColumnNumbers_Start() {
		return (EAttribute) luwImportLoadMethodLColumnNumbersEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers#getEnd <em>End</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers#getEnd()
	 * @see #getLUWImportLoadMethodLColumnNumbers()
	 * @generated
	 */
	public EAttribute getLUWImportLoadMethodLColumnNumbers_End() {
		return (EAttribute) luwImportLoadMethodLColumnNumbersEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers#getNullIndicator <em>Null Indicator</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers#getNullIndicator()
	 * @see #getLUWImportLoadMethodLColumnNumbers()
	 * @generated
	 */
	public EAttribute getLUWImportLoadMethodLColumnNumbers_NullIndicator() {
		return (EAttribute) luwImportLoadMethodLColumnNumbersEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails <em>Import Load Xml Validation Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails
	 * @generated
	 */
	public EClass getLUWImportLoadXMLValidationDetails() {
		return luwImportLoadXMLValidationDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails#getType <em>Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails#getType()
	 * @see #getLUWImportLoadXMLValidationDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLValidationDetails_Type() {
		return (EAttribute) luwImportLoadXMLValidationDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails#getXdsDetails <em>Xds Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails#getXdsDetails()
	 * @see #getLUWImportLoadXMLValidationDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadXMLValidationDetails_XdsDetails() {
		return (EReference) luwImportLoadXMLValidationDetailsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails#getSchema <em>Schema</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails#getSchema()
	 * @see #getLUWImportLoadXMLValidationDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLValidationDetails_Schema() {
		return (EAttribute) luwImportLoadXMLValidationDetailsEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails <em>Import Load Xml Validation Xds Details</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails
	 * @generated
	 */
	public EClass getLUWImportLoadXMLValidationXDSDetails() {
		return luwImportLoadXMLValidationXDSDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails#getDefaultSchema <em>Default Schema</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails#getDefaultSchema()
	 * @see #getLUWImportLoadXMLValidationXDSDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLValidationXDSDetails_DefaultSchema() {
		return (EAttribute) luwImportLoadXMLValidationXDSDetailsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails#getIgnoreSchemas <em>Ignore Schemas</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails#getIgnoreSchemas()
	 * @see #getLUWImportLoadXMLValidationXDSDetails()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLValidationXDSDetails_IgnoreSchemas() {
		return (EAttribute) luwImportLoadXMLValidationXDSDetailsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails#getMapSchemas <em>Map Schemas</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails#getMapSchemas()
	 * @see #getLUWImportLoadXMLValidationXDSDetails()
	 * @generated
	 */
	public EReference getLUWImportLoadXMLValidationXDSDetails_MapSchemas() {
		return (EReference) luwImportLoadXMLValidationXDSDetailsEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link java.util.Map.Entry <em>Import Load Xml Validation Schemas Map Entry</em>}'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EString"
	 *        valueDataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	public EClass getLUWImportLoadXMLValidationSchemasMapEntry() {
		return luwImportLoadXMLValidationSchemasMapEntryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * @see java.util.Map.Entry
	 * @see #getLUWImportLoadXMLValidationSchemasMapEntry()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLValidationSchemasMapEntry_Key() {
		return (EAttribute) luwImportLoadXMLValidationSchemasMapEntryEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link java.util.Map.Entry <em>Value</em>}'.
	 * @see java.util.Map.Entry
	 * @see #getLUWImportLoadXMLValidationSchemasMapEntry()
	 * @generated
	 */
	public EAttribute getLUWImportLoadXMLValidationSchemasMapEntry_Value() {
		return (EAttribute) luwImportLoadXMLValidationSchemasMapEntryEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer <em>Database Managed Tablespace Container</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer
	 * @generated
	 */
	public EClass getLUWDatabaseManagedTablespaceContainer() {
		return luwDatabaseManagedTablespaceContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer#getType <em>Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer#getType()
	 * @see #getLUWDatabaseManagedTablespaceContainer()
	 * @generated
	 */
	public EAttribute getLUWDatabaseManagedTablespaceContainer_Type() {
		return (EAttribute) luwDatabaseManagedTablespaceContainerEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer#getPath <em>Path</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer#getPath()
	 * @see #getLUWDatabaseManagedTablespaceContainer()
	 * @generated
	 */
	public EAttribute getLUWDatabaseManagedTablespaceContainer_Path() {
		return (EAttribute) luwDatabaseManagedTablespaceContainerEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer#getSizeNumberOfPages <em>Size Number Of Pages</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer#getSizeNumberOfPages()
	 * @see #getLUWDatabaseManagedTablespaceContainer()
	 * @generated
	 */
	public EAttribute getLUWDatabaseManagedTablespaceContainer_SizeNumberOfPages() {
		return (EAttribute) luwDatabaseManagedTablespaceContainerEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions <em>Load Copy Options</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions
	 * @generated
	 */
	public EClass getLUWLoadCopyOptions() {
		return luwLoadCopyOptionsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#isOverrideCopyNo <em>Override Copy No</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#isOverrideCopyNo()
	 * @see #getLUWLoadCopyOptions()
	 * @generated
	 */
	public EAttribute getLUWLoadCopyOptions_OverrideCopyNo() {
		return (EAttribute) luwLoadCopyOptionsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#getMediaType <em>Media Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#getMediaType()
	 * @see #getLUWLoadCopyOptions()
	 * @generated
	 */
	public EAttribute getLUWLoadCopyOptions_MediaType() {
		return (EAttribute) luwLoadCopyOptionsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#getCopyLocation <em>Copy Location</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#getCopyLocation()
	 * @see #getLUWLoadCopyOptions()
	 * @generated
	 */
	public EAttribute getLUWLoadCopyOptions_CopyLocation() {
		return (EAttribute) luwLoadCopyOptionsEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#getVendorDLL <em>Vendor DLL</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions#getVendorDLL()
	 * @see #getLUWLoadCopyOptions()
	 * @generated
	 */
	public EAttribute getLUWLoadCopyOptions_VendorDLL() {
		return (EAttribute) luwLoadCopyOptionsEClass
				.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions <em>Native Encrypt Options</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions
	 * @generated
	 */
	public EClass getLUWNativeEncryptOptions() {
		return luwNativeEncryptOptionsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getCipher <em>Cipher</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getCipher()
	 * @see #getLUWNativeEncryptOptions()
	 * @generated
	 */
	public EAttribute getLUWNativeEncryptOptions_Cipher() {
		return (EAttribute) luwNativeEncryptOptionsEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getMode <em>Mode</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getMode()
	 * @see #getLUWNativeEncryptOptions()
	 * @generated
	 */
	public EAttribute getLUWNativeEncryptOptions_Mode() {
		return (EAttribute) luwNativeEncryptOptionsEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getKeyLength <em>Key Length</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getKeyLength()
	 * @see #getLUWNativeEncryptOptions()
	 * @generated
	 */
	public EAttribute getLUWNativeEncryptOptions_KeyLength() {
		return (EAttribute) luwNativeEncryptOptionsEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getMasterKeyLabel <em>Master Key Label</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions#getMasterKeyLabel()
	 * @see #getLUWNativeEncryptOptions()
	 * @generated
	 */
	public EAttribute getLUWNativeEncryptOptions_MasterKeyLabel() {
		return (EAttribute) luwNativeEncryptOptionsEClass
				.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum <em>Import Load Method Type Enum</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum
	 * @generated
	 */
	public EEnum getLUWImportLoadMethodTypeEnum() {
		return luwImportLoadMethodTypeEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum <em>Import Load Xml Parse Enum</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum
	 * @generated
	 */
	public EEnum getLUWImportLoadXMLParseEnum() {
		return luwImportLoadXMLParseEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum <em>Import Load Xml Validate Enum</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum
	 * @generated
	 */
	public EEnum getLUWImportLoadXMLValidateEnum() {
		return luwImportLoadXMLValidateEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum <em>Database Managed Container Type Enum</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum
	 * @generated
	 */
	public EEnum getLUWDatabaseManagedContainerTypeEnum() {
		return luwDatabaseManagedContainerTypeEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole <em>HADR Database Role</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole
	 * @generated
	 */
	public EEnum getLUWHADRDatabaseRole() {
		return luwhadrDatabaseRoleEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode <em>HADR Synchronization Mode</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode
	 * @generated
	 */
	public EEnum getLUWHADRSynchronizationMode() {
		return luwhadrSynchronizationModeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType <em>Database Logging Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType
	 * @generated
	 */
	public EEnum getLUWDatabaseLoggingType() {
		return luwDatabaseLoggingTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants <em>Backup Restore Command Constants</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants
	 * @generated
	 */
	public EEnum getLUWBackupRestoreCommandConstants() {
		return luwBackupRestoreCommandConstantsEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType <em>Load Copy Media Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType
	 * @generated
	 */
	public EEnum getLUWLoadCopyMediaType() {
		return luwLoadCopyMediaTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType <em>Quiesced Instance Access Type</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType
	 * @generated
	 */
	public EEnum getLUWQuiescedInstanceAccessType() {
		return luwQuiescedInstanceAccessTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant <em>Import Load Generic Modifier Constant</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant
	 * @generated
	 */
	public EEnum getLUWImportLoadGenericModifierConstant() {
		return luwImportLoadGenericModifierConstantEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant <em>Import Load ASCDEL Modifier Constant</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant
	 * @generated
	 */
	public EEnum getLUWImportLoadASCDELModifierConstant() {
		return luwImportLoadASCDELModifierConstantEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant <em>Import Load ASC Modifier Constant</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant
	 * @generated
	 */
	public EEnum getLUWImportLoadASCModifierConstant() {
		return luwImportLoadASCModifierConstantEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant <em>Import Load DEL Modifier Constant</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant
	 * @generated
	 */
	public EEnum getLUWImportLoadDELModifierConstant() {
		return luwImportLoadDELModifierConstantEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant <em>Import Load IXF Modifier Constant</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant
	 * @generated
	 */
	public EEnum getLUWImportLoadIXFModifierConstant() {
		return luwImportLoadIXFModifierConstantEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum <em>Create Database On Path Enum</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum
	 * @generated
	 */
	public EEnum getLUWCreateDatabaseOnPathEnum() {
		return luwCreateDatabaseOnPathEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum <em>HADR Standby Isolation Level Enum</em>}'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum
	 * @generated
	 */
	public EEnum getLUWHADRStandbyIsolationLevelEnum() {
		return luwhadrStandbyIsolationLevelEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public LUWGenericCommandFactory getLUWGenericCommandFactory() {
		return (LUWGenericCommandFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		luwGenericCommandEClass = createEClass(0);
		createEReference(luwGenericCommandEClass, 3);

		luwImportLoadCommandAttributesEClass = createEClass(1);
		createEReference(luwImportLoadCommandAttributesEClass, 4);

		luwImportLoadXMLSchemaInformationEClass = createEClass(2);
		createEAttribute(luwImportLoadXMLSchemaInformationEClass, 0);
		createEAttribute(luwImportLoadXMLSchemaInformationEClass, 1);
		createEAttribute(luwImportLoadXMLSchemaInformationEClass, 2);
		createEAttribute(luwImportLoadXMLSchemaInformationEClass, 3);
		createEAttribute(luwImportLoadXMLSchemaInformationEClass, 4);

		luwImportLoadCommonFeaturesEClass = createEClass(3);
		createEAttribute(luwImportLoadCommonFeaturesEClass, 0);
		createEAttribute(luwImportLoadCommonFeaturesEClass, 1);
		createEReference(luwImportLoadCommonFeaturesEClass, 2);
		createEReference(luwImportLoadCommonFeaturesEClass, 3);
		createEReference(luwImportLoadCommonFeaturesEClass, 4);
		createEReference(luwImportLoadCommonFeaturesEClass, 5);
		createEReference(luwImportLoadCommonFeaturesEClass, 6);
		createEReference(luwImportLoadCommonFeaturesEClass, 7);
		createEAttribute(luwImportLoadCommonFeaturesEClass, 8);
		createEAttribute(luwImportLoadCommonFeaturesEClass, 9);
		createEReference(luwImportLoadCommonFeaturesEClass, 10);

		luwImportLoadModifiersMapEntryEClass = createEClass(4);
		createEAttribute(luwImportLoadModifiersMapEntryEClass, 0);
		createEAttribute(luwImportLoadModifiersMapEntryEClass, 1);

		luwImportLoadMethodDetailsEClass = createEClass(5);
		createEReference(luwImportLoadMethodDetailsEClass, 0);
		createEReference(luwImportLoadMethodDetailsEClass, 1);
		createEReference(luwImportLoadMethodDetailsEClass, 2);

		luwImportLoadDelMethodColumnDetailsEClass = createEClass(6);
		createEAttribute(luwImportLoadDelMethodColumnDetailsEClass, 1);
		createEAttribute(luwImportLoadDelMethodColumnDetailsEClass, 2);

		luwImportLoadAscMethodColumnDetailsEClass = createEClass(7);
		createEReference(luwImportLoadAscMethodColumnDetailsEClass, 1);
		createEAttribute(luwImportLoadAscMethodColumnDetailsEClass, 2);

		luwImportLoadIxfMethodColumnDetailsEClass = createEClass(8);
		createEAttribute(luwImportLoadIxfMethodColumnDetailsEClass, 1);
		createEAttribute(luwImportLoadIxfMethodColumnDetailsEClass, 2);
		createEAttribute(luwImportLoadIxfMethodColumnDetailsEClass, 3);

		luwImportLoadMethodColumnDetailsEClass = createEClass(9);
		createEReference(luwImportLoadMethodColumnDetailsEClass, 0);

		luwImportLoadMethodLColumnNumbersEClass = createEClass(10);
		createEAttribute(luwImportLoadMethodLColumnNumbersEClass, 0);
		createEAttribute(luwImportLoadMethodLColumnNumbersEClass, 1);
		createEAttribute(luwImportLoadMethodLColumnNumbersEClass, 2);

		luwImportLoadXMLValidationDetailsEClass = createEClass(11);
		createEAttribute(luwImportLoadXMLValidationDetailsEClass, 0);
		createEReference(luwImportLoadXMLValidationDetailsEClass, 1);
		createEAttribute(luwImportLoadXMLValidationDetailsEClass, 2);

		luwImportLoadXMLValidationXDSDetailsEClass = createEClass(12);
		createEAttribute(luwImportLoadXMLValidationXDSDetailsEClass, 0);
		createEAttribute(luwImportLoadXMLValidationXDSDetailsEClass, 1);
		createEReference(luwImportLoadXMLValidationXDSDetailsEClass, 2);

		luwImportLoadXMLValidationSchemasMapEntryEClass = createEClass(13);
		createEAttribute(luwImportLoadXMLValidationSchemasMapEntryEClass, 0);
		createEAttribute(luwImportLoadXMLValidationSchemasMapEntryEClass, 1);

		luwDatabaseManagedTablespaceContainerEClass = createEClass(14);
		createEAttribute(luwDatabaseManagedTablespaceContainerEClass, 0);
		createEAttribute(luwDatabaseManagedTablespaceContainerEClass, 1);
		createEAttribute(luwDatabaseManagedTablespaceContainerEClass, 2);

		luwLoadCopyOptionsEClass = createEClass(15);
		createEAttribute(luwLoadCopyOptionsEClass, 0);
		createEAttribute(luwLoadCopyOptionsEClass, 1);
		createEAttribute(luwLoadCopyOptionsEClass, 2);
		createEAttribute(luwLoadCopyOptionsEClass, 3);

		luwNativeEncryptOptionsEClass = createEClass(16);
		createEAttribute(luwNativeEncryptOptionsEClass, 0);
		createEAttribute(luwNativeEncryptOptionsEClass, 1);
		createEAttribute(luwNativeEncryptOptionsEClass, 2);
		createEAttribute(luwNativeEncryptOptionsEClass, 3);

		// Create enums
		luwImportLoadMethodTypeEnumEEnum = createEEnum(17);
		luwImportLoadXMLParseEnumEEnum = createEEnum(18);
		luwImportLoadXMLValidateEnumEEnum = createEEnum(19);
		luwDatabaseManagedContainerTypeEnumEEnum = createEEnum(20);
		luwhadrDatabaseRoleEEnum = createEEnum(21);
		luwhadrSynchronizationModeEEnum = createEEnum(22);
		luwDatabaseLoggingTypeEEnum = createEEnum(23);
		luwBackupRestoreCommandConstantsEEnum = createEEnum(24);
		luwLoadCopyMediaTypeEEnum = createEEnum(25);
		luwQuiescedInstanceAccessTypeEEnum = createEEnum(26);
		luwImportLoadGenericModifierConstantEEnum = createEEnum(27);
		luwImportLoadASCDELModifierConstantEEnum = createEEnum(28);
		luwImportLoadASCModifierConstantEEnum = createEEnum(29);
		luwImportLoadDELModifierConstantEEnum = createEEnum(30);
		luwImportLoadIXFModifierConstantEEnum = createEEnum(31);
		luwCreateDatabaseOnPathEnumEEnum = createEEnum(32);
		luwhadrStandbyIsolationLevelEnumEEnum = createEEnum(33);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("generic");
		setNsPrefix("LUWGeneric");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");

		// Obtain other dependent packages
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
		LUWPackage theLUWPackage = (LUWPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///org/eclipse/datatools/modelbase/sql/tables.ecore");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		luwGenericCommandEClass.getESuperTypes().add(
				theAdminCommandsPackage.getAdminCommand());
		luwImportLoadCommandAttributesEClass.getESuperTypes().add(
				theAdminCommandsPackage.getAdminCommandAttributes());
		luwImportLoadDelMethodColumnDetailsEClass.getESuperTypes().add(
				this.getLUWImportLoadMethodColumnDetails());
		luwImportLoadAscMethodColumnDetailsEClass.getESuperTypes().add(
				this.getLUWImportLoadMethodColumnDetails());
		luwImportLoadIxfMethodColumnDetailsEClass.getESuperTypes().add(
				this.getLUWImportLoadMethodColumnDetails());

		// Initialize classes and features; add operations and parameters
		initEClass(luwGenericCommandEClass, LUWGenericCommand.class,
				"LUWGenericCommand", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWGenericCommand_Partitions(), theLUWPackage
				.getLUWDatabasePartition(), null, "partitions", null, 0, -1,
				LUWGenericCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadCommandAttributesEClass,
				LUWImportLoadCommandAttributes.class,
				"LUWImportLoadCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(
				getLUWImportLoadCommandAttributes_XmlSchemaInformation(),
				this.getLUWImportLoadXMLSchemaInformation(), null,
				"xmlSchemaInformation", null, 0, -1,
				LUWImportLoadCommandAttributes.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadXMLSchemaInformationEClass,
				LUWImportLoadXMLSchemaInformation.class,
				"LUWImportLoadXMLSchemaInformation", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadXMLSchemaInformation_Schema(),
				ecorePackage.getEString(), "schema", null, 0, 1,
				LUWImportLoadXMLSchemaInformation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadXMLSchemaInformation_Name(), ecorePackage
				.getEString(), "name", null, 0, 1,
				LUWImportLoadXMLSchemaInformation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadXMLSchemaInformation_Namespace(),
				ecorePackage.getEString(), "namespace", null, 0, 1,
				LUWImportLoadXMLSchemaInformation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadXMLSchemaInformation_Location(),
				ecorePackage.getEString(), "location", null, 0, 1,
				LUWImportLoadXMLSchemaInformation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadXMLSchemaInformation_Comments(),
				ecorePackage.getEString(), "comments", null, 0, 1,
				LUWImportLoadXMLSchemaInformation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadCommonFeaturesEClass,
				LUWImportLoadCommonFeatures.class,
				"LUWImportLoadCommonFeatures", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadCommonFeatures_LobPaths(),
				ecorePackage.getEString(), "lobPaths", null, 0, -1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadCommonFeatures_XmlPaths(),
				ecorePackage.getEString(), "xmlPaths", null, 0, -1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_ModifiersGeneric(),
				this.getLUWImportLoadModifiersMapEntry(), null,
				"modifiersGeneric", null, 0, -1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_ModifiersASCDEL(),
				this.getLUWImportLoadModifiersMapEntry(), null,
				"modifiersASCDEL", null, 0, -1, LUWImportLoadCommonFeatures.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_ModifiersASC(),
				this.getLUWImportLoadModifiersMapEntry(), null,
				"modifiersASC", null, 0, -1, LUWImportLoadCommonFeatures.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_ModifiersDEL(),
				this.getLUWImportLoadModifiersMapEntry(), null,
				"modifiersDEL", null, 0, -1, LUWImportLoadCommonFeatures.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_ModifiersIXF(),
				this.getLUWImportLoadModifiersMapEntry(), null,
				"modifiersIXF", null, 0, -1, LUWImportLoadCommonFeatures.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_Method(),
				this.getLUWImportLoadMethodDetails(), null, "method", null, 0, 1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadCommonFeatures_RowCount(), ecorePackage
				.getEInt(), "rowCount", "-1", 0, 1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadCommonFeatures_WarningCount(),
				ecorePackage.getEInt(), "warningCount", "-1", 0, 1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportLoadCommonFeatures_Table(),
				theSQLTablesPackage.getTable(), null, "table", null, 0, 1,
				LUWImportLoadCommonFeatures.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadModifiersMapEntryEClass, Map.Entry.class,
				"LUWImportLoadModifiersMapEntry", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadModifiersMapEntry_Key(), ecorePackage
				.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadModifiersMapEntry_Value(), ecorePackage
				.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadMethodDetailsEClass,
				LUWImportLoadMethodDetails.class,
				"LUWImportLoadMethodDetails", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWImportLoadMethodDetails_DelColumnDetails(),
				this.getLUWImportLoadDelMethodColumnDetails(), null,
				"delColumnDetails", null, 0, 1,
				LUWImportLoadMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportLoadMethodDetails_AscColumnDetails(),
				this.getLUWImportLoadAscMethodColumnDetails(), null,
				"ascColumnDetails", null, 0, 1,
				LUWImportLoadMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportLoadMethodDetails_IxfColumnDetails(),
				this.getLUWImportLoadIxfMethodColumnDetails(), null,
				"ixfColumnDetails", null, 0, 1,
				LUWImportLoadMethodDetails.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadDelMethodColumnDetailsEClass,
				LUWImportLoadDelMethodColumnDetails.class,
				"LUWImportLoadDelMethodColumnDetails", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadDelMethodColumnDetails_DelType(),
				this.getLUWImportLoadMethodTypeEnum(), "delType", null, 0,
				1, LUWImportLoadDelMethodColumnDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions(),
				ecorePackage.getEInt(), "methodPColumnPositions", null, 0,
				-1, LUWImportLoadDelMethodColumnDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadAscMethodColumnDetailsEClass,
				LUWImportLoadAscMethodColumnDetails.class,
				"LUWImportLoadAscMethodColumnDetails", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWImportLoadAscMethodColumnDetails_ColumnNumbers(),
				this.getLUWImportLoadMethodLColumnNumbers(), null,
				"columnNumbers", null, 0, -1,
				LUWImportLoadAscMethodColumnDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getLUWImportLoadAscMethodColumnDetails_NullIndicatorsSpecified(),
				ecorePackage.getEBoolean(), "nullIndicatorsSpecified", null,
				0, 1, LUWImportLoadAscMethodColumnDetails.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadIxfMethodColumnDetailsEClass,
				LUWImportLoadIxfMethodColumnDetails.class,
				"LUWImportLoadIxfMethodColumnDetails", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadIxfMethodColumnDetails_IxfType(),
				this.getLUWImportLoadMethodTypeEnum(), "ixfType", null, 0,
				1, LUWImportLoadIxfMethodColumnDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getLUWImportLoadIxfMethodColumnDetails_MethodPColumnPositions(),
				ecorePackage.getEInt(), "methodPColumnPositions", null, 0,
				-1, LUWImportLoadIxfMethodColumnDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getLUWImportLoadIxfMethodColumnDetails_MethodNColumnNames(),
				ecorePackage.getEString(), "methodNColumnNames", null, 0,
				-1, LUWImportLoadIxfMethodColumnDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadMethodColumnDetailsEClass,
				LUWImportLoadMethodColumnDetails.class,
				"LUWImportLoadMethodColumnDetails", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWImportLoadMethodColumnDetails_MappedInsertColumns(),
				theLUWPackage.getLUWColumn(), null, "mappedInsertColumns",
				null, 0, -1, LUWImportLoadMethodColumnDetails.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(luwImportLoadMethodLColumnNumbersEClass,
				LUWImportLoadMethodLColumnNumbers.class,
				"LUWImportLoadMethodLColumnNumbers", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadMethodLColumnNumbers_Start(),
				ecorePackage.getEInt(), "start", null, 0, 1,
				LUWImportLoadMethodLColumnNumbers.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadMethodLColumnNumbers_End(),
				ecorePackage.getEInt(), "end", null, 0, 1,
				LUWImportLoadMethodLColumnNumbers.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadMethodLColumnNumbers_NullIndicator(),
				ecorePackage.getEInt(), "nullIndicator", null, 0, 1,
				LUWImportLoadMethodLColumnNumbers.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadXMLValidationDetailsEClass,
				LUWImportLoadXMLValidationDetails.class,
				"LUWImportLoadXMLValidationDetails", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadXMLValidationDetails_Type(),
				this.getLUWImportLoadXMLValidateEnum(), "type", null, 0, 1,
				LUWImportLoadXMLValidationDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getLUWImportLoadXMLValidationDetails_XdsDetails(),
				this.getLUWImportLoadXMLValidationXDSDetails(), null,
				"xdsDetails", null, 0, 1,
				LUWImportLoadXMLValidationDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadXMLValidationDetails_Schema(),
				ecorePackage.getEString(), "schema", null, 0, 1,
				LUWImportLoadXMLValidationDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadXMLValidationXDSDetailsEClass,
				LUWImportLoadXMLValidationXDSDetails.class,
				"LUWImportLoadXMLValidationXDSDetails", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadXMLValidationXDSDetails_DefaultSchema(),
				ecorePackage.getEString(), "defaultSchema", null, 0, 1,
				LUWImportLoadXMLValidationXDSDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getLUWImportLoadXMLValidationXDSDetails_IgnoreSchemas(),
				ecorePackage.getEString(), "ignoreSchemas", null, 0, -1,
				LUWImportLoadXMLValidationXDSDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLUWImportLoadXMLValidationXDSDetails_MapSchemas(),
				this.getLUWImportLoadXMLValidationSchemasMapEntry(), null,
				"mapSchemas", null, 0, -1,
				LUWImportLoadXMLValidationXDSDetails.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportLoadXMLValidationSchemasMapEntryEClass,
				Map.Entry.class, "LUWImportLoadXMLValidationSchemasMapEntry",
				!IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWImportLoadXMLValidationSchemasMapEntry_Key(),
				ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWImportLoadXMLValidationSchemasMapEntry_Value(),
				ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDatabaseManagedTablespaceContainerEClass,
				LUWDatabaseManagedTablespaceContainer.class,
				"LUWDatabaseManagedTablespaceContainer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDatabaseManagedTablespaceContainer_Type(),
				this.getLUWDatabaseManagedContainerTypeEnum(), "type", null,
				0, 1, LUWDatabaseManagedTablespaceContainer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabaseManagedTablespaceContainer_Path(),
				ecorePackage.getEString(), "path", null, 0, 1,
				LUWDatabaseManagedTablespaceContainer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabaseManagedTablespaceContainer_SizeNumberOfPages(),
				ecorePackage.getEInt(), "sizeNumberOfPages", null, 0, 1,
				LUWDatabaseManagedTablespaceContainer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwLoadCopyOptionsEClass, LUWLoadCopyOptions.class,
				"LUWLoadCopyOptions", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWLoadCopyOptions_OverrideCopyNo(),
				ecorePackage.getEBoolean(), "overrideCopyNo", "false", 0, 1,
				LUWLoadCopyOptions.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getLUWLoadCopyOptions_MediaType(), this
				.getLUWLoadCopyMediaType(), "mediaType",
				"LUWLoadMediaType.DIRECTORY", 0, 1, LUWLoadCopyOptions.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCopyOptions_CopyLocation(), ecorePackage
				.getEString(), "copyLocation", "", 0, 1, LUWLoadCopyOptions.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWLoadCopyOptions_VendorDLL(), ecorePackage.getEString(),
				"vendorDLL", "", 0, 1, LUWLoadCopyOptions.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(luwNativeEncryptOptionsEClass, LUWNativeEncryptOptions.class,
				"LUWNativeEncryptOptions", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWNativeEncryptOptions_Cipher(), theEcorePackage
				.getEString(), "cipher", null, 0, 1, LUWNativeEncryptOptions.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWNativeEncryptOptions_Mode(), theEcorePackage.getEString(),
				"mode", null, 0, 1, LUWNativeEncryptOptions.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWNativeEncryptOptions_KeyLength(), theEcorePackage
				.getEInt(), "keyLength", null, 0, 1, LUWNativeEncryptOptions.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWNativeEncryptOptions_MasterKeyLabel(), theEcorePackage
				.getEString(), "masterKeyLabel", null, 0, -1,
				LUWNativeEncryptOptions.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(luwImportLoadMethodTypeEnumEEnum,
				LUWImportLoadMethodTypeEnum.class,
				"LUWImportLoadMethodTypeEnum");
		addEEnumLiteral(luwImportLoadMethodTypeEnumEEnum,
				LUWImportLoadMethodTypeEnum.DEFAULT);
		addEEnumLiteral(luwImportLoadMethodTypeEnumEEnum,
				LUWImportLoadMethodTypeEnum.P);
		addEEnumLiteral(luwImportLoadMethodTypeEnumEEnum,
				LUWImportLoadMethodTypeEnum.N);
		addEEnumLiteral(luwImportLoadMethodTypeEnumEEnum,
				LUWImportLoadMethodTypeEnum.L);

		initEEnum(luwImportLoadXMLParseEnumEEnum,
				LUWImportLoadXMLParseEnum.class,
				"LUWImportLoadXMLParseEnum");
		addEEnumLiteral(luwImportLoadXMLParseEnumEEnum,
				LUWImportLoadXMLParseEnum.DEFAULT);
		addEEnumLiteral(luwImportLoadXMLParseEnumEEnum,
				LUWImportLoadXMLParseEnum.STRIP_WHITESPACE);
		addEEnumLiteral(luwImportLoadXMLParseEnumEEnum,
				LUWImportLoadXMLParseEnum.PRESERVE_WHITESPACE);

		initEEnum(luwImportLoadXMLValidateEnumEEnum,
				LUWImportLoadXMLValidateEnum.class,
				"LUWImportLoadXMLValidateEnum");
		addEEnumLiteral(luwImportLoadXMLValidateEnumEEnum,
				LUWImportLoadXMLValidateEnum.DEFAULT);
		addEEnumLiteral(luwImportLoadXMLValidateEnumEEnum,
				LUWImportLoadXMLValidateEnum.XDS);
		addEEnumLiteral(luwImportLoadXMLValidateEnumEEnum,
				LUWImportLoadXMLValidateEnum.SCHEMA);
		addEEnumLiteral(luwImportLoadXMLValidateEnumEEnum,
				LUWImportLoadXMLValidateEnum.SCHEMALOCATION_HINTS);

		initEEnum(luwDatabaseManagedContainerTypeEnumEEnum,
				LUWDatabaseManagedContainerTypeEnum.class,
				"LUWDatabaseManagedContainerTypeEnum");
		addEEnumLiteral(luwDatabaseManagedContainerTypeEnumEEnum,
				LUWDatabaseManagedContainerTypeEnum.FILE);
		addEEnumLiteral(luwDatabaseManagedContainerTypeEnumEEnum,
				LUWDatabaseManagedContainerTypeEnum.DEVICE);

		initEEnum(luwhadrDatabaseRoleEEnum, LUWHADRDatabaseRole.class,
				"LUWHADRDatabaseRole");
		addEEnumLiteral(luwhadrDatabaseRoleEEnum, LUWHADRDatabaseRole.UNKNOWN);
		addEEnumLiteral(luwhadrDatabaseRoleEEnum, LUWHADRDatabaseRole.STANDARD);
		addEEnumLiteral(luwhadrDatabaseRoleEEnum, LUWHADRDatabaseRole.PRIMARY);
		addEEnumLiteral(luwhadrDatabaseRoleEEnum, LUWHADRDatabaseRole.STANDBY);
		addEEnumLiteral(luwhadrDatabaseRoleEEnum,
				LUWHADRDatabaseRole.AUXILIARY_STANDBY);

		initEEnum(luwhadrSynchronizationModeEEnum,
				LUWHADRSynchronizationMode.class,
				"LUWHADRSynchronizationMode");
		addEEnumLiteral(luwhadrSynchronizationModeEEnum,
				LUWHADRSynchronizationMode.UNKNOWN);
		addEEnumLiteral(luwhadrSynchronizationModeEEnum,
				LUWHADRSynchronizationMode.NEARSYNC);
		addEEnumLiteral(luwhadrSynchronizationModeEEnum,
				LUWHADRSynchronizationMode.SYNC);
		addEEnumLiteral(luwhadrSynchronizationModeEEnum,
				LUWHADRSynchronizationMode.ASYNC);
		addEEnumLiteral(luwhadrSynchronizationModeEEnum,
				LUWHADRSynchronizationMode.SUPERASYNC);

		initEEnum(luwDatabaseLoggingTypeEEnum, LUWDatabaseLoggingType.class,
				"LUWDatabaseLoggingType");
		addEEnumLiteral(luwDatabaseLoggingTypeEEnum,
				LUWDatabaseLoggingType.UNKNOWN);
		addEEnumLiteral(luwDatabaseLoggingTypeEEnum,
				LUWDatabaseLoggingType.CIRCULAR);
		addEEnumLiteral(luwDatabaseLoggingTypeEEnum,
				LUWDatabaseLoggingType.ARCHIVE);

		initEEnum(luwBackupRestoreCommandConstantsEEnum,
				LUWBackupRestoreCommandConstants.class,
				"LUWBackupRestoreCommandConstants");
		addEEnumLiteral(
				luwBackupRestoreCommandConstantsEEnum,
				LUWBackupRestoreCommandConstants.BACKUP_IMAGE_TIMESTAMP_FORMAT);
		addEEnumLiteral(
				luwBackupRestoreCommandConstantsEEnum,
				LUWBackupRestoreCommandConstants.ROLL_FORWARD_POINT_IN_TIME_FORMAT);

		initEEnum(luwLoadCopyMediaTypeEEnum,
				LUWLoadCopyMediaType.class, "LUWLoadCopyMediaType");
		addEEnumLiteral(luwLoadCopyMediaTypeEEnum,
				LUWLoadCopyMediaType.DIRECTORY);
		addEEnumLiteral(luwLoadCopyMediaTypeEEnum, LUWLoadCopyMediaType.TSM);
		addEEnumLiteral(luwLoadCopyMediaTypeEEnum,
				LUWLoadCopyMediaType.VENDOR_DLL);

		initEEnum(luwQuiescedInstanceAccessTypeEEnum,
				LUWQuiescedInstanceAccessType.class,
				"LUWQuiescedInstanceAccessType");
		addEEnumLiteral(luwQuiescedInstanceAccessTypeEEnum,
				LUWQuiescedInstanceAccessType.NONE);
		addEEnumLiteral(luwQuiescedInstanceAccessTypeEEnum,
				LUWQuiescedInstanceAccessType.USER);
		addEEnumLiteral(luwQuiescedInstanceAccessTypeEEnum,
				LUWQuiescedInstanceAccessType.GROUP);

		initEEnum(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.class,
				"LUWImportLoadGenericModifierConstant");
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.GENERATED_IGNORE);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.GENERATED_MISSING);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.IDENTITY_MISSING);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.LOBS_IN_FILE);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.NO_ROW_WARNINGS);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.USE_DEFAULTS);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.SEC_LABEL_CHAR);
		addEEnumLiteral(luwImportLoadGenericModifierConstantEEnum,
				LUWImportLoadGenericModifierConstant.SEC_LABEL_NAME);

		initEEnum(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.class,
				"LUWImportLoadASCDELModifierConstant");
		addEEnumLiteral(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.CODEPAGE);
		addEEnumLiteral(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.IMPLIED_DECIMAL);
		addEEnumLiteral(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.DATE_FORMAT);
		addEEnumLiteral(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.TIME_FORMAT);
		addEEnumLiteral(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.TIMESTAMP_FORMAT);
		addEEnumLiteral(luwImportLoadASCDELModifierConstantEEnum,
				LUWImportLoadASCDELModifierConstant.USE_GRAPHIC_CODEPAGE);

		initEEnum(luwImportLoadASCModifierConstantEEnum,
				LUWImportLoadASCModifierConstant.class,
				"LUWImportLoadASCModifierConstant");
		addEEnumLiteral(luwImportLoadASCModifierConstantEEnum,
				LUWImportLoadASCModifierConstant.NO_CHECK_LENGTHS);
		addEEnumLiteral(luwImportLoadASCModifierConstantEEnum,
				LUWImportLoadASCModifierConstant.NULLINDCHAR);
		addEEnumLiteral(luwImportLoadASCModifierConstantEEnum,
				LUWImportLoadASCModifierConstant.RECLEN);
		addEEnumLiteral(luwImportLoadASCModifierConstantEEnum,
				LUWImportLoadASCModifierConstant.STRIPTBLANKS);
		addEEnumLiteral(luwImportLoadASCModifierConstantEEnum,
				LUWImportLoadASCModifierConstant.STRIPTNULLS);

		initEEnum(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.class,
				"LUWImportLoadDELModifierConstant");
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.CHARDEL);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.COLDEL);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.DECPT);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.NO_CHAR_DEL);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.NO_DOUBLE_DEL);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.DEC_PLUS_BLANK);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.DEL_PRIORITY_CHAR);
		addEEnumLiteral(luwImportLoadDELModifierConstantEEnum,
				LUWImportLoadDELModifierConstant.KEEP_BLANKS);

		initEEnum(luwImportLoadIXFModifierConstantEEnum,
				LUWImportLoadIXFModifierConstant.class,
				"LUWImportLoadIXFModifierConstant");
		addEEnumLiteral(luwImportLoadIXFModifierConstantEEnum,
				LUWImportLoadIXFModifierConstant.FORCEIN);
		addEEnumLiteral(luwImportLoadIXFModifierConstantEEnum,
				LUWImportLoadIXFModifierConstant.NO_CHECK_LENGTHS);

		initEEnum(luwCreateDatabaseOnPathEnumEEnum,
				LUWCreateDatabaseOnPathEnum.class,
				"LUWCreateDatabaseOnPathEnum");
		addEEnumLiteral(luwCreateDatabaseOnPathEnumEEnum,
				LUWCreateDatabaseOnPathEnum.UNKNOWN);
		addEEnumLiteral(luwCreateDatabaseOnPathEnumEEnum,
				LUWCreateDatabaseOnPathEnum.YES);
		addEEnumLiteral(luwCreateDatabaseOnPathEnumEEnum,
				LUWCreateDatabaseOnPathEnum.NO);

		initEEnum(luwhadrStandbyIsolationLevelEnumEEnum,
				LUWHADRStandbyIsolationLevelEnum.class,
				"LUWHADRStandbyIsolationLevelEnum");
		addEEnumLiteral(luwhadrStandbyIsolationLevelEnumEEnum,
				LUWHADRStandbyIsolationLevelEnum.OFF);
		addEEnumLiteral(luwhadrStandbyIsolationLevelEnumEEnum,
				LUWHADRStandbyIsolationLevelEnum.UR);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(luwLoadCopyOptionsEClass, source, new String[] {
			"constraints", "mediaTypeHasRequiredValues"
		});
	}

} //LUWGenericCommandPackageImpl
