package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.util.LUWConfigureAutomaticMaintenanceCommandValidator;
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
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWConfigureAutomaticMaintenanceCommandPackageImpl
  extends EPackageImpl
  implements LUWConfigureAutomaticMaintenanceCommandPackage
{
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass luwConfigureAutomaticMaintenanceCommandEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass partitionParametersMapEntryEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass policyInformationEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass maintenanceWindowsInformationEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass autoRunstatsPolicyInformationEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass autoReorgPolicyInformationEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass autoBackupPolicyInformationEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass luwConfigureAutomaticMaintenanceCommandAttributesEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass configureAutomaticMaintenanceParametersEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum policyTypeEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum occurrenceOptionsEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum daysOfWeekEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum monthsOfYearEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum modeOptionsEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum dictionaryOptionsEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum backupMediaTypeEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum maintenanceWindowAttributesEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum autoBackupAttributesEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum autoReorgAttributesEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum autoRunstatsAttributesEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum databaseLoggingTypeOptionsEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum parameterValuesEEnum = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EEnum configureAutomaticMaintenanceParameterTypesEEnum = null;

  /**
   * Creates an instance of the model <b>Package</b> for the package namespace URI.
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
  private LUWConfigureAutomaticMaintenanceCommandPackageImpl()
  {
    super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance", LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc -->
   * This variable indicates whether this Package has been initialized
   * to avoid multiple initializations even when there are references
   * or dependencies from other Packages in this plug-in.
   * <!-- end-user-doc -->
   * @see #init()
   * @generated
   */
  private static boolean isInited = false;

  /**
   * <!-- begin-user-doc -->
   * Creates, registers, and initializes the package for the
   * current model, and for all of the current model's dependencies.
   * Multiple calls of this method are safe; later calls return the
   * registered package.
   * <!-- end-user-doc -->
   * @generated
   */
  public static LUWConfigureAutomaticMaintenanceCommandPackage init()
  {
    if (isInited) return (LUWConfigureAutomaticMaintenanceCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance");

    // Obtain or create and register package
    Object registeredLUWConfigureAutomaticMaintenanceCommandPackage = EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance");
    LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(registeredLUWConfigureAutomaticMaintenanceCommandPackage instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? registeredLUWConfigureAutomaticMaintenanceCommandPackage : new LUWConfigureAutomaticMaintenanceCommandPackageImpl());

    isInited = true;

    // Initialize simple dependencies
    AdminCommandsPackage.eINSTANCE.eClass();
    DB2ModelPackage.eINSTANCE.eClass();

    // Obtain or create and register interdependencies
    Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup");
    LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(registeredPackage instanceof LUWBackupCommandPackageImpl ? registeredPackage : LUWBackupCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3");
    LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(registeredPackage instanceof LUW97FP3BackupCommandPackageImpl ? registeredPackage : LUW97FP3BackupCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition");
    LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(registeredPackage instanceof LUWAdminDatabasePartitionPackageImpl ? registeredPackage : LUWAdminDatabasePartitionPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging");
    LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(registeredPackage instanceof LUWConfigureLoggingCommandPackageImpl ? registeredPackage : LUWConfigureLoggingCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
    LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(registeredPackage instanceof LUWGenericCommandPackageImpl ? registeredPackage : LUWGenericCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg");
    LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(registeredPackage instanceof LUWReorgCommandPackageImpl ? registeredPackage : LUWReorgCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91");
    LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(registeredPackage instanceof LUW91ReorgCommandPackageImpl ? registeredPackage : LUW91ReorgCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97");
    LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(registeredPackage instanceof LUW97ReorgCommandPackageImpl ? registeredPackage : LUW97ReorgCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1");
    LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(registeredPackage instanceof LUW97FP1ReorgCommandPackageImpl ? registeredPackage : LUW97FP1ReorgCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover");
    LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(registeredPackage instanceof LUWRecoverCommandPackageImpl ? registeredPackage : LUWRecoverCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore");
    LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(registeredPackage instanceof LUWRestoreCommandPackageImpl ? registeredPackage : LUWRestoreCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers");
    LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(registeredPackage instanceof LUWSetTablespaceContainersCommandPackageImpl ? registeredPackage : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward");
    LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(registeredPackage instanceof LUWRollForwardCommandPackageImpl ? registeredPackage : LUWRollForwardCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce");
    LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(registeredPackage instanceof LUWQuiesceCommandPackageImpl ? registeredPackage : LUWQuiesceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6");
    LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(registeredPackage instanceof LUW95FP6QuiesceCommandPackageImpl ? registeredPackage : LUW95FP6QuiesceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2");
    LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(registeredPackage instanceof LUW97FP2QuiesceCommandPackageImpl ? registeredPackage : LUW97FP2QuiesceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce");
    LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(registeredPackage instanceof LUWUnquiesceCommandPackageImpl ? registeredPackage : LUWUnquiesceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind");
    LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(registeredPackage instanceof LUWRebindCommandPackageImpl ? registeredPackage : LUWRebindCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91");
    LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(registeredPackage instanceof LUW91RebindCommandPackageImpl ? registeredPackage : LUW91RebindCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97");
    LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(registeredPackage instanceof LUW97RebindCommandPackageImpl ? registeredPackage : LUW97RebindCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats");
    LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(registeredPackage instanceof LUWRunstatsCommandPackageImpl ? registeredPackage : LUWRunstatsCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95");
    LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(registeredPackage instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? registeredPackage : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure");
    LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(registeredPackage instanceof LUWConfigureCommandPackageImpl ? registeredPackage : LUWConfigureCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98");
    LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)(registeredPackage instanceof LUW98ConfigureCommandPackageImpl ? registeredPackage : LUW98ConfigureCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase");
    LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)(registeredPackage instanceof LUWNewDatabaseCommandPackageImpl ? registeredPackage : LUWNewDatabaseCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable");
    LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)(registeredPackage instanceof LUWImportCommandPackageImpl ? registeredPackage : LUWImportCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95");
    LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)(registeredPackage instanceof LUW95ImportCommandPackageImpl ? registeredPackage : LUW95ImportCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101");
    LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)(registeredPackage instanceof LUW101ImportCommandPackageImpl ? registeredPackage : LUW101ImportCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance");
    LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl)(registeredPackage instanceof LUWStopInstanceCommandPackageImpl ? registeredPackage : LUWStopInstanceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance");
    LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl)(registeredPackage instanceof LUWStartInstanceCommandPackageImpl ? registeredPackage : LUWStartInstanceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2");
    LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)(registeredPackage instanceof LUW97FP2StartInstanceCommandPackageImpl ? registeredPackage : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6");
    LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)(registeredPackage instanceof LUW95FP6StartInstanceCommandPackageImpl ? registeredPackage : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4");
    LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)(registeredPackage instanceof LUW98FP4StartInstanceCommandPackageImpl ? registeredPackage : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR");
    LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(registeredPackage instanceof LUWSetupHADRCommandPackageImpl ? registeredPackage : LUWSetupHADRCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95");
    LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(registeredPackage instanceof LUW95SetupHADRCommandPackageImpl ? registeredPackage : LUW95SetupHADRCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97");
    LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(registeredPackage instanceof LUW97SetupHADRCommandPackageImpl ? registeredPackage : LUW97SetupHADRCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr");
    LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(registeredPackage instanceof LUWManageHADRCommandPackageImpl ? registeredPackage : LUWManageHADRCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable");
    LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(registeredPackage instanceof LUWExportCommandPackageImpl ? registeredPackage : LUWExportCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load");
    LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(registeredPackage instanceof LUWLoadCommandPackageImpl ? registeredPackage : LUWLoadCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95");
    LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)(registeredPackage instanceof LUW95LoadCommandPackageImpl ? registeredPackage : LUW95LoadCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage");
    LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)(registeredPackage instanceof LUWManageStorageCommandPackageImpl ? registeredPackage : LUWManageStorageCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale");
    LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl)(registeredPackage instanceof LUWGenericPureScaleCommandPackageImpl ? registeredPackage : LUWGenericPureScaleCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode");
    LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)(registeredPackage instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? registeredPackage : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity");
    LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl)(registeredPackage instanceof LUWSetTableIntegrityCommandPackageImpl ? registeredPackage : LUWSetTableIntegrityCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase");
    LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl)(registeredPackage instanceof LUWStartDatabaseCommandPackageImpl ? registeredPackage : LUWStartDatabaseCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase");
    LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl)(registeredPackage instanceof LUWStopDatabaseCommandPackageImpl ? registeredPackage : LUWStopDatabaseCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase");
    LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl)(registeredPackage instanceof LUWRestartDatabaseCommandPackageImpl ? registeredPackage : LUWRestartDatabaseCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload");
    LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl)(registeredPackage instanceof LUWHighPerformanceUnloadCommandPackageImpl ? registeredPackage : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus");
    LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl)(registeredPackage instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? registeredPackage : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase");
    LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl)(registeredPackage instanceof LUWDropDatabaseCommandPackageImpl ? registeredPackage : LUWDropDatabaseCommandPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration");
    LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(registeredPackage instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? registeredPackage : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

    // Create package meta-data objects
    theLUWConfigureAutomaticMaintenanceCommandPackage.createPackageContents();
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
    theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

    // Initialize created meta-data
    theLUWConfigureAutomaticMaintenanceCommandPackage.initializePackageContents();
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
    theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

    // Register package validator
    EValidator.Registry.INSTANCE.put
      (theLUWConfigureAutomaticMaintenanceCommandPackage, 
       new EValidator.Descriptor()
       {
         public EValidator getEValidator()
         {
           return LUWConfigureAutomaticMaintenanceCommandValidator.INSTANCE;
         }
       });

    // Mark meta-data to indicate it can't be changed
    theLUWConfigureAutomaticMaintenanceCommandPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance", theLUWConfigureAutomaticMaintenanceCommandPackage);
    return theLUWConfigureAutomaticMaintenanceCommandPackage;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getLUWConfigureAutomaticMaintenanceCommand()
  {
    return luwConfigureAutomaticMaintenanceCommandEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommand_PartitionParametersMap()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommand_OnlineMaintenancePolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommand_BackupPolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommand_ReorgPolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommand_RunstatsPolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandEClass.getEStructuralFeatures().get(5);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getPartitionParametersMapEntry()
  {
    return partitionParametersMapEntryEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getPartitionParametersMapEntry_Key()
  {
    return (EAttribute)partitionParametersMapEntryEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getPartitionParametersMapEntry_Value()
  {
    return (EReference)partitionParametersMapEntryEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getPolicyInformation()
  {
    return policyInformationEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getPolicyInformation_CreatePolicy()
  {
    return (EAttribute)policyInformationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMaintenanceWindowsInformation()
  {
    return maintenanceWindowsInformationEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_Occurrence()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_StartTime()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_Duration()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_DaysOfWeek()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_AllDaysOfMonth()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_DaysOfMonth()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(5);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getMaintenanceWindowsInformation_MonthsOfYear()
  {
    return (EAttribute)maintenanceWindowsInformationEClass.getEStructuralFeatures().get(6);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getAutoRunstatsPolicyInformation()
  {
    return autoRunstatsPolicyInformationEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoRunstatsPolicyInformation_FilterCondition()
  {
    return (EAttribute)autoRunstatsPolicyInformationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getAutoReorgPolicyInformation()
  {
    return autoReorgPolicyInformationEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoReorgPolicyInformation_DictionaryOption()
  {
    return (EAttribute)autoReorgPolicyInformationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoReorgPolicyInformation_IndexReorgMode()
  {
    return (EAttribute)autoReorgPolicyInformationEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace()
  {
    return (EAttribute)autoReorgPolicyInformationEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoReorgPolicyInformation_FilterClause()
  {
    return (EAttribute)autoReorgPolicyInformationEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoReorgPolicyInformation_MaximumReorgTableSize()
  {
    return (EAttribute)autoReorgPolicyInformationEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getAutoBackupPolicyInformation()
  {
    return autoBackupPolicyInformationEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_MediaTypeValue()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_Mode()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_TimeSinceLastBackup()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_NumberOfFullBackups()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_NumberOfSessions()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(5);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_PathOrLibFileName()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(6);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getAutoBackupPolicyInformation_LibOptions()
  {
    return (EAttribute)autoBackupPolicyInformationEClass.getEStructuralFeatures().get(7);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getLUWConfigureAutomaticMaintenanceCommandAttributes()
  {
    return luwConfigureAutomaticMaintenanceCommandAttributesEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentPartitionParamterMap()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getLUWConfigureAutomaticMaintenanceCommandAttributes_DatabaseLoggingType()
  {
    return (EAttribute)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOnlineMaintenancePolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOfflineMaintenancePolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentBackupPolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentReorgPolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(5);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentRunstatsPolicy()
  {
    return (EReference)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(6);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid()
  {
    return (EAttribute)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(7);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getLUWConfigureAutomaticMaintenanceCommandAttributes_Federated()
  {
    return (EAttribute)luwConfigureAutomaticMaintenanceCommandAttributesEClass.getEStructuralFeatures().get(8);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getConfigureAutomaticMaintenanceParameters()
  {
    return configureAutomaticMaintenanceParametersEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticMaintenance()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticDatabaseBackup()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticTableMaintenance()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticRunstats()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticReorganization()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticStatisticsProfiling()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(5);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticProfileUpdate()
  {
    return (EAttribute)configureAutomaticMaintenanceParametersEClass.getEStructuralFeatures().get(6);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getPolicyType()
  {
    return policyTypeEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getOccurrenceOptions()
  {
    return occurrenceOptionsEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getDaysOfWeek()
  {
    return daysOfWeekEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getMonthsOfYear()
  {
    return monthsOfYearEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getModeOptions()
  {
    return modeOptionsEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getDictionaryOptions()
  {
    return dictionaryOptionsEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getBackupMediaType()
  {
    return backupMediaTypeEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getMaintenanceWindowAttributes()
  {
    return maintenanceWindowAttributesEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getAutoBackupAttributes()
  {
    return autoBackupAttributesEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getAutoReorgAttributes()
  {
    return autoReorgAttributesEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getAutoRunstatsAttributes()
  {
    return autoRunstatsAttributesEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getDatabaseLoggingTypeOptions()
  {
    return databaseLoggingTypeOptionsEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getParameterValues()
  {
    return parameterValuesEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EEnum getConfigureAutomaticMaintenanceParameterTypes()
  {
    return configureAutomaticMaintenanceParameterTypesEEnum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUWConfigureAutomaticMaintenanceCommandFactory getLUWConfigureAutomaticMaintenanceCommandFactory()
  {
    return (LUWConfigureAutomaticMaintenanceCommandFactory)getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isCreated = false;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features (numbers are classifier and feature IDs)
    luwConfigureAutomaticMaintenanceCommandEClass = createEClass(0);
    createEReference(luwConfigureAutomaticMaintenanceCommandEClass, 4);
    createEReference(luwConfigureAutomaticMaintenanceCommandEClass, 5);
    createEReference(luwConfigureAutomaticMaintenanceCommandEClass, 6);
    createEReference(luwConfigureAutomaticMaintenanceCommandEClass, 7);
    createEReference(luwConfigureAutomaticMaintenanceCommandEClass, 8);
    createEReference(luwConfigureAutomaticMaintenanceCommandEClass, 9);

    partitionParametersMapEntryEClass = createEClass(1);
    createEAttribute(partitionParametersMapEntryEClass, 0);
    createEReference(partitionParametersMapEntryEClass, 1);

    policyInformationEClass = createEClass(2);
    createEAttribute(policyInformationEClass, 0);

    maintenanceWindowsInformationEClass = createEClass(3);
    createEAttribute(maintenanceWindowsInformationEClass, 1);
    createEAttribute(maintenanceWindowsInformationEClass, 2);
    createEAttribute(maintenanceWindowsInformationEClass, 3);
    createEAttribute(maintenanceWindowsInformationEClass, 4);
    createEAttribute(maintenanceWindowsInformationEClass, 5);
    createEAttribute(maintenanceWindowsInformationEClass, 6);
    createEAttribute(maintenanceWindowsInformationEClass, 7);

    autoRunstatsPolicyInformationEClass = createEClass(4);
    createEAttribute(autoRunstatsPolicyInformationEClass, 1);

    autoReorgPolicyInformationEClass = createEClass(5);
    createEAttribute(autoReorgPolicyInformationEClass, 1);
    createEAttribute(autoReorgPolicyInformationEClass, 2);
    createEAttribute(autoReorgPolicyInformationEClass, 3);
    createEAttribute(autoReorgPolicyInformationEClass, 4);
    createEAttribute(autoReorgPolicyInformationEClass, 5);

    autoBackupPolicyInformationEClass = createEClass(6);
    createEAttribute(autoBackupPolicyInformationEClass, 1);
    createEAttribute(autoBackupPolicyInformationEClass, 2);
    createEAttribute(autoBackupPolicyInformationEClass, 3);
    createEAttribute(autoBackupPolicyInformationEClass, 4);
    createEAttribute(autoBackupPolicyInformationEClass, 5);
    createEAttribute(autoBackupPolicyInformationEClass, 6);
    createEAttribute(autoBackupPolicyInformationEClass, 7);
    createEAttribute(autoBackupPolicyInformationEClass, 8);

    luwConfigureAutomaticMaintenanceCommandAttributesEClass = createEClass(7);
    createEReference(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 4);
    createEAttribute(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 5);
    createEReference(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 6);
    createEReference(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 7);
    createEReference(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 8);
    createEReference(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 9);
    createEReference(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 10);
    createEAttribute(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 11);
    createEAttribute(luwConfigureAutomaticMaintenanceCommandAttributesEClass, 12);

    configureAutomaticMaintenanceParametersEClass = createEClass(8);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 0);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 1);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 2);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 3);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 4);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 5);
    createEAttribute(configureAutomaticMaintenanceParametersEClass, 6);

    // Create enums
    policyTypeEEnum = createEEnum(9);
    occurrenceOptionsEEnum = createEEnum(10);
    daysOfWeekEEnum = createEEnum(11);
    monthsOfYearEEnum = createEEnum(12);
    modeOptionsEEnum = createEEnum(13);
    dictionaryOptionsEEnum = createEEnum(14);
    backupMediaTypeEEnum = createEEnum(15);
    maintenanceWindowAttributesEEnum = createEEnum(16);
    autoBackupAttributesEEnum = createEEnum(17);
    autoReorgAttributesEEnum = createEEnum(18);
    autoRunstatsAttributesEEnum = createEEnum(19);
    databaseLoggingTypeOptionsEEnum = createEEnum(20);
    parameterValuesEEnum = createEEnum(21);
    configureAutomaticMaintenanceParameterTypesEEnum = createEEnum(22);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("configureAutomaticMaintenance");
    setNsPrefix("LUWConfigureAutomaticMaintenance");
    setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance");

    // Obtain other dependent packages
    LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
    AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

    // Add supertypes to classes
    luwConfigureAutomaticMaintenanceCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
    maintenanceWindowsInformationEClass.getESuperTypes().add(this.getPolicyInformation());
    autoRunstatsPolicyInformationEClass.getESuperTypes().add(this.getPolicyInformation());
    autoReorgPolicyInformationEClass.getESuperTypes().add(this.getPolicyInformation());
    autoBackupPolicyInformationEClass.getESuperTypes().add(this.getPolicyInformation());
    luwConfigureAutomaticMaintenanceCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());

    // Initialize classes and features; add operations and parameters
    initEClass(luwConfigureAutomaticMaintenanceCommandEClass, LUWConfigureAutomaticMaintenanceCommand.class, "LUWConfigureAutomaticMaintenanceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getLUWConfigureAutomaticMaintenanceCommand_PartitionParametersMap(), this.getPartitionParametersMapEntry(), null, "partitionParametersMap", null, 0, -1, LUWConfigureAutomaticMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommand_OnlineMaintenancePolicy(), this.getMaintenanceWindowsInformation(), null, "onlineMaintenancePolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy(), this.getMaintenanceWindowsInformation(), null, "offlineMaintenancePolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommand_BackupPolicy(), this.getAutoBackupPolicyInformation(), null, "backupPolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommand_ReorgPolicy(), this.getAutoReorgPolicyInformation(), null, "reorgPolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommand_RunstatsPolicy(), this.getAutoRunstatsPolicyInformation(), null, "runstatsPolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(partitionParametersMapEntryEClass, Map.Entry.class, "PartitionParametersMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getPartitionParametersMapEntry_Key(), ecorePackage.getEIntegerObject(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getPartitionParametersMapEntry_Value(), this.getConfigureAutomaticMaintenanceParameters(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(policyInformationEClass, PolicyInformation.class, "PolicyInformation", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getPolicyInformation_CreatePolicy(), ecorePackage.getEBoolean(), "createPolicy", "false", 0, 1, PolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(maintenanceWindowsInformationEClass, MaintenanceWindowsInformation.class, "MaintenanceWindowsInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMaintenanceWindowsInformation_Occurrence(), this.getOccurrenceOptions(), "occurrence", null, 0, 1, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaintenanceWindowsInformation_StartTime(), ecorePackage.getEString(), "startTime", "00:00:00", 0, 1, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaintenanceWindowsInformation_Duration(), ecorePackage.getEInt(), "duration", "24", 0, 1, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaintenanceWindowsInformation_DaysOfWeek(), this.getDaysOfWeek(), "daysOfWeek", null, 0, 7, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaintenanceWindowsInformation_AllDaysOfMonth(), ecorePackage.getEBoolean(), "allDaysOfMonth", "true", 0, 1, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaintenanceWindowsInformation_DaysOfMonth(), ecorePackage.getEInt(), "daysOfMonth", null, 0, 31, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaintenanceWindowsInformation_MonthsOfYear(), this.getMonthsOfYear(), "monthsOfYear", null, 0, 12, MaintenanceWindowsInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(autoRunstatsPolicyInformationEClass, AutoRunstatsPolicyInformation.class, "AutoRunstatsPolicyInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAutoRunstatsPolicyInformation_FilterCondition(), ecorePackage.getEString(), "filterCondition", null, 0, 1, AutoRunstatsPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(autoReorgPolicyInformationEClass, AutoReorgPolicyInformation.class, "AutoReorgPolicyInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAutoReorgPolicyInformation_DictionaryOption(), this.getDictionaryOptions(), "dictionaryOption", null, 0, 1, AutoReorgPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoReorgPolicyInformation_IndexReorgMode(), this.getModeOptions(), "indexReorgMode", null, 0, 1, AutoReorgPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace(), ecorePackage.getEBoolean(), "useSystemTemporaryTableSpace", "false", 0, 1, AutoReorgPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoReorgPolicyInformation_FilterClause(), ecorePackage.getEString(), "filterClause", null, 0, 1, AutoReorgPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoReorgPolicyInformation_MaximumReorgTableSize(), ecorePackage.getEInt(), "maximumReorgTableSize", "0", 0, 1, AutoReorgPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(autoBackupPolicyInformationEClass, AutoBackupPolicyInformation.class, "AutoBackupPolicyInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAutoBackupPolicyInformation_MediaTypeValue(), this.getBackupMediaType(), "mediaTypeValue", "", 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_Mode(), this.getModeOptions(), "mode", "", 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_TimeSinceLastBackup(), ecorePackage.getEInt(), "timeSinceLastBackup", "168", 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_NumberOfFullBackups(), ecorePackage.getEInt(), "numberOfFullBackups", "1", 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(), ecorePackage.getEInt(), "logSpaceConsumedSinceLastBackup", "6400", 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_NumberOfSessions(), ecorePackage.getEInt(), "numberOfSessions", "1", 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_PathOrLibFileName(), ecorePackage.getEString(), "pathOrLibFileName", null, 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAutoBackupPolicyInformation_LibOptions(), ecorePackage.getEString(), "libOptions", null, 0, 1, AutoBackupPolicyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(luwConfigureAutomaticMaintenanceCommandAttributesEClass, LUWConfigureAutomaticMaintenanceCommandAttributes.class, "LUWConfigureAutomaticMaintenanceCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentPartitionParamterMap(), this.getPartitionParametersMapEntry(), null, "currentPartitionParamterMap", null, 0, -1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLUWConfigureAutomaticMaintenanceCommandAttributes_DatabaseLoggingType(), this.getDatabaseLoggingTypeOptions(), "databaseLoggingType", null, 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOnlineMaintenancePolicy(), this.getMaintenanceWindowsInformation(), null, "currentOnlineMaintenancePolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOfflineMaintenancePolicy(), this.getMaintenanceWindowsInformation(), null, "currentOfflineMaintenancePolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentBackupPolicy(), this.getAutoBackupPolicyInformation(), null, "currentBackupPolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentReorgPolicy(), this.getAutoReorgPolicyInformation(), null, "currentReorgPolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentRunstatsPolicy(), this.getAutoRunstatsPolicyInformation(), null, "currentRunstatsPolicy", null, 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(), ecorePackage.getEBoolean(), "backupMediaPathIsValid", "false", 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLUWConfigureAutomaticMaintenanceCommandAttributes_Federated(), ecorePackage.getEBoolean(), "federated", "false", 0, 1, LUWConfigureAutomaticMaintenanceCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(configureAutomaticMaintenanceParametersEClass, ConfigureAutomaticMaintenanceParameters.class, "ConfigureAutomaticMaintenanceParameters", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticMaintenance(), this.getParameterValues(), "automaticMaintenance", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticDatabaseBackup(), this.getParameterValues(), "automaticDatabaseBackup", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticTableMaintenance(), this.getParameterValues(), "automaticTableMaintenance", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticRunstats(), this.getParameterValues(), "automaticRunstats", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticReorganization(), this.getParameterValues(), "automaticReorganization", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticStatisticsProfiling(), this.getParameterValues(), "automaticStatisticsProfiling", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConfigureAutomaticMaintenanceParameters_AutomaticProfileUpdate(), this.getParameterValues(), "automaticProfileUpdate", null, 0, 1, ConfigureAutomaticMaintenanceParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(policyTypeEEnum, PolicyType.class, "PolicyType");
    addEEnumLiteral(policyTypeEEnum, PolicyType.MAINTENANCE_WINDOW);
    addEEnumLiteral(policyTypeEEnum, PolicyType.AUTO_RUNSTATS);
    addEEnumLiteral(policyTypeEEnum, PolicyType.AUTO_BACKUP);
    addEEnumLiteral(policyTypeEEnum, PolicyType.AUTO_REORG);

    initEEnum(occurrenceOptionsEEnum, OccurrenceOptions.class, "OccurrenceOptions");
    addEEnumLiteral(occurrenceOptionsEEnum, OccurrenceOptions.DURING);
    addEEnumLiteral(occurrenceOptionsEEnum, OccurrenceOptions.OUTSIDE);

    initEEnum(daysOfWeekEEnum, DaysOfWeek.class, "DaysOfWeek");
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.ALL);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.SUN);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.MON);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.TUE);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.WED);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.THU);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.FRI);
    addEEnumLiteral(daysOfWeekEEnum, DaysOfWeek.SAT);

    initEEnum(monthsOfYearEEnum, MonthsOfYear.class, "MonthsOfYear");
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.ALL);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.JAN);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.FEB);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.MAR);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.APR);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.MAY);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.JUN);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.JUL);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.AUG);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.SEP);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.OCT);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.NOV);
    addEEnumLiteral(monthsOfYearEEnum, MonthsOfYear.DEC);

    initEEnum(modeOptionsEEnum, ModeOptions.class, "ModeOptions");
    addEEnumLiteral(modeOptionsEEnum, ModeOptions.OFFLINE);
    addEEnumLiteral(modeOptionsEEnum, ModeOptions.ONLINE);

    initEEnum(dictionaryOptionsEEnum, DictionaryOptions.class, "DictionaryOptions");
    addEEnumLiteral(dictionaryOptionsEEnum, DictionaryOptions.KEEP);
    addEEnumLiteral(dictionaryOptionsEEnum, DictionaryOptions.REBUILD);

    initEEnum(backupMediaTypeEEnum, BackupMediaType.class, "BackupMediaType");
    addEEnumLiteral(backupMediaTypeEEnum, BackupMediaType.DISKBACKUPTARGET);
    addEEnumLiteral(backupMediaTypeEEnum, BackupMediaType.TAPEBACKUPTARGET);
    addEEnumLiteral(backupMediaTypeEEnum, BackupMediaType.TSMBACKUPTARGET);
    addEEnumLiteral(backupMediaTypeEEnum, BackupMediaType.XBSABACKUPTARGET);
    addEEnumLiteral(backupMediaTypeEEnum, BackupMediaType.VENDORLIBBACKUPTARGET);

    initEEnum(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.class, "MaintenanceWindowAttributes");
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.DB2MAINTENANCEWINDOWS);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.ONLINEWINDOW);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.OFFLINEWINDOW);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.OCCURRENCE);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.STARTTIME);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.DURATION);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.DAYSOFWEEK);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.DAYSOFMONTH);
    addEEnumLiteral(maintenanceWindowAttributesEEnum, MaintenanceWindowAttributes.MONTHSOFYEAR);

    initEEnum(autoBackupAttributesEEnum, AutoBackupAttributes.class, "AutoBackupAttributes");
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.DB2AUTOBACKUPPOLICY);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.BACKUPOPTIONS);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.MODE);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.BACKUPTARGET);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.DISKBACKUPTARGET);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.TAPEBACKUPTARGET);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.TSMBACKUPTARGET);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.XBSABACKUPTARGET);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.VENDORLIBBACKUPTARGET);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.PATHNAME);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.NUMBEROFSESSIONS);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.LIBFILENAME);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.LIBOPTIONS);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.BACKUPCRITERIA);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.NUMBEROFFULLBACKUPS);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.TIMESINCELASTBACKUP);
    addEEnumLiteral(autoBackupAttributesEEnum, AutoBackupAttributes.LOGSPACECONSUMEDSINCELASTBACKUP);

    initEEnum(autoReorgAttributesEEnum, AutoReorgAttributes.class, "AutoReorgAttributes");
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.DB2AUTOREORGPOLICY);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.REORGOPTIONS);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.DICTIONARYOPTION);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.INDEXREORGMODE);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.USESYSTEMTEMPTABLESPACE);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.REORGTABLESCOPE);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.MAXOFFLINEREORGTABLESIZE);
    addEEnumLiteral(autoReorgAttributesEEnum, AutoReorgAttributes.FILTERCLAUSE);

    initEEnum(autoRunstatsAttributesEEnum, AutoRunstatsAttributes.class, "AutoRunstatsAttributes");
    addEEnumLiteral(autoRunstatsAttributesEEnum, AutoRunstatsAttributes.DB2AUTORUNSTATSPOLICY);
    addEEnumLiteral(autoRunstatsAttributesEEnum, AutoRunstatsAttributes.RUNSTATSTABLESCOPE);
    addEEnumLiteral(autoRunstatsAttributesEEnum, AutoRunstatsAttributes.FILTERCONDITION);

    initEEnum(databaseLoggingTypeOptionsEEnum, DatabaseLoggingTypeOptions.class, "DatabaseLoggingTypeOptions");
    addEEnumLiteral(databaseLoggingTypeOptionsEEnum, DatabaseLoggingTypeOptions.CIRCULAR);
    addEEnumLiteral(databaseLoggingTypeOptionsEEnum, DatabaseLoggingTypeOptions.ARCHIVE);

    initEEnum(parameterValuesEEnum, ParameterValues.class, "ParameterValues");
    addEEnumLiteral(parameterValuesEEnum, ParameterValues.OFF);
    addEEnumLiteral(parameterValuesEEnum, ParameterValues.ON);

    initEEnum(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.class, "ConfigureAutomaticMaintenanceParameterTypes");
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT);
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP);
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT);
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS);
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF);
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD);
    addEEnumLiteral(configureAutomaticMaintenanceParameterTypesEEnum, ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG);

    // Create resource
    createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance");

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
  protected void createEcoreAnnotations()
  {
    String source = "http://www.eclipse.org/emf/2002/Ecore";
    addAnnotation
      (maintenanceWindowsInformationEClass, 
       source, 
       new String[] 
       {
        "constraints", "weekAndMonthDaysAreSelected"
       });
    addAnnotation
      (autoBackupPolicyInformationEClass, 
       source, 
       new String[] 
       {
        "constraints", "hasValidMediaDetails"
       });
  }

} //LUWConfigureAutomaticMaintenanceCommandPackageImpl
