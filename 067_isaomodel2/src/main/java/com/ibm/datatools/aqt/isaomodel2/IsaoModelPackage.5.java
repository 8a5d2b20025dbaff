package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects of the model.
 */
public interface IsaoModelPackage extends EPackage
{
  /**
	 * The singleton instance of the package.
	 */
  IsaoModelPackage eINSTANCE = com.ibm.datatools.aqt.isaomodel2.impl.IsaoModelPackageImpl.init();

  /**
   * The package content is defined in the literal interface in order to make it directly accessible from the code using this model.
   */
  interface Literals
  {

    EAttribute QQUERY_CLIENT_INFORMATION__DATA_SHARING_GROUP_NAME = eINSTANCE.getQQueryClientInformation_DataSharingGroupName();

    EAttribute QQUERY_CLIENT_INFORMATION__DATA_SHARING_MEMBER_NAME = eINSTANCE.getQQueryClientInformation_DataSharingMemberName();

    EAttribute QQUERY_CLIENT_INFORMATION__LOCATION_NAME = eINSTANCE.getQQueryClientInformation_LocationName();

    EAttribute QQUERY_CLIENT_INFORMATION__LU_NAME = eINSTANCE.getQQueryClientInformation_LuName();

    EAttribute QQUERY_CLIENT_INFORMATION__NETWORK_ID = eINSTANCE.getQQueryClientInformation_NetworkID();

    EAttribute QQUERY_CLIENT_INFORMATION__PACKAGE_NAME = eINSTANCE.getQQueryClientInformation_PackageName();

    EAttribute QQUERY_CLIENT_INFORMATION__PLAN_NAME = eINSTANCE.getQQueryClientInformation_PlanName();

    EAttribute QQUERY_CLIENT_INFORMATION__PRODUCT_ID = eINSTANCE.getQQueryClientInformation_ProductID();

    EAttribute QQUERY_CLIENT_INFORMATION__SUB_SYSTEM_ID = eINSTANCE.getQQueryClientInformation_SubSystemID();

    EAttribute QQUERY_CLIENT_INFORMATION__USER = eINSTANCE.getQQueryClientInformation_User();

    EAttribute QQUERY_CLIENT_INFORMATION__WORKSTATION = eINSTANCE.getQQueryClientInformation_Workstation();

    EClass QQUERY_EXECUTION_INFORMATION = eINSTANCE.getQQueryExecutionInformation();

    EAttribute QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_CpuTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_ElapsedTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION = eINSTANCE.getQQueryExecutionInformation_ErrorDescription();

    EAttribute QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_ExecutionTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_FetchTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__PRIORITY = eINSTANCE.getQQueryExecutionInformation_Priority();

    EAttribute QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT = eINSTANCE.getQQueryExecutionInformation_ProgressPercent();

    EAttribute QQUERY_EXECUTION_INFORMATION__RESULT_BYTES = eINSTANCE.getQQueryExecutionInformation_ResultBytes();

    EAttribute QQUERY_EXECUTION_INFORMATION__RESULT_ROWS = eINSTANCE.getQQueryExecutionInformation_ResultRows();

    EAttribute QQUERY_EXECUTION_INFORMATION__SQL_CODE = eINSTANCE.getQQueryExecutionInformation_SqlCode();

    EAttribute QQUERY_EXECUTION_INFORMATION__SQL_STATE = eINSTANCE.getQQueryExecutionInformation_SqlState();

    EAttribute QQUERY_EXECUTION_INFORMATION__STATE = eINSTANCE.getQQueryExecutionInformation_State();

    EAttribute QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP = eINSTANCE.getQQueryExecutionInformation_SubmitTimestamp();

    EAttribute QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_WaitTimeSec();

    EClass QQUERY_LIST = eINSTANCE.getQQueryList();

    EReference QQUERY_LIST__QUERY = eINSTANCE.getQQueryList_Query();

    EAttribute QQUERY_LIST__VERSION = eINSTANCE.getQQueryList_Version();

    EClass QQUERY_SELECTION = eINSTANCE.getQQuerySelection();

    EReference QQUERY_SELECTION__FILTER = eINSTANCE.getQQuerySelection_Filter();

    EReference QQUERY_SELECTION__RESULT = eINSTANCE.getQQuerySelection_Result();

    EAttribute QQUERY_SELECTION__VERSION = eINSTANCE.getQQuerySelection_Version();

    EClass QQUERY_SELECTION_FILTER = eINSTANCE.getQQuerySelectionFilter();

    EAttribute QQUERY_SELECTION_FILTER__FROM_TIMESTAMP = eINSTANCE.getQQuerySelectionFilter_FromTimestamp();

    EAttribute QQUERY_SELECTION_FILTER__MIN_ELAPSED_TIME_SEC = eINSTANCE.getQQuerySelectionFilter_MinElapsedTimeSec();

    EAttribute QQUERY_SELECTION_FILTER__MIN_EXECUTION_TIME_SEC = eINSTANCE.getQQuerySelectionFilter_MinExecutionTimeSec();

    EAttribute QQUERY_SELECTION_FILTER__SCOPE = eINSTANCE.getQQuerySelectionFilter_Scope();

    EAttribute QQUERY_SELECTION_FILTER__TO_TIMESTAMP = eINSTANCE.getQQuerySelectionFilter_ToTimestamp();

    EAttribute QQUERY_SELECTION_FILTER__USER = eINSTANCE.getQQuerySelectionFilter_User();

    EClass QQUERY_SELECTION_RESULT = eINSTANCE.getQQuerySelectionResult();

    EAttribute QQUERY_SELECTION_RESULT__MAX_ROWS = eINSTANCE.getQQuerySelectionResult_MaxRows();

    EAttribute QQUERY_SELECTION_RESULT__ORDER = eINSTANCE.getQQuerySelectionResult_Order();

    EClass QQUERY_SHORT_INFORMATION = eINSTANCE.getQQueryShortInformation();

    EReference QQUERY_SHORT_INFORMATION__CLIENT_INFO = eINSTANCE.getQQueryShortInformation_ClientInfo();

    EReference QQUERY_SHORT_INFORMATION__EXECUTION = eINSTANCE.getQQueryShortInformation_Execution();

    EReference QQUERY_SHORT_INFORMATION__TASK = eINSTANCE.getQQueryShortInformation_Task();

    EAttribute QQUERY_SHORT_INFORMATION__SQL = eINSTANCE.getQQueryShortInformation_Sql();

    EAttribute QQUERY_SHORT_INFORMATION__PLAN_ID = eINSTANCE.getQQueryShortInformation_PlanID();

    EAttribute QQUERY_SHORT_INFORMATION__USER = eINSTANCE.getQQueryShortInformation_User();

    EClass SAPPLY_TYPE = eINSTANCE.getSApplyType();

    EAttribute SAPPLY_TYPE__FILE_NAME = eINSTANCE.getSApplyType_FileName();

    EAttribute SAPPLY_TYPE__TARGET = eINSTANCE.getSApplyType_Target();

    EAttribute SAPPLY_TYPE__VERSION = eINSTANCE.getSApplyType_Version();

    EClass SDEPLOYABLE_PACKAGE = eINSTANCE.getSDeployablePackage();

    EReference SDEPLOYABLE_PACKAGE__INFORMATION = eINSTANCE.getSDeployablePackage_Information();

    EAttribute SDEPLOYABLE_PACKAGE__LOCATION = eINSTANCE.getSDeployablePackage_Location();

    EAttribute SDEPLOYABLE_PACKAGE__TARGET = eINSTANCE.getSDeployablePackage_Target();

    EClass SDEPLOYABLE_PACKAGE_LIST = eINSTANCE.getSDeployablePackageList();

    EReference SDEPLOYABLE_PACKAGE_LIST__PACKAGE = eINSTANCE.getSDeployablePackageList_Package();

    EClass SDEPLOYABLE_PACKAGE_TYPE = eINSTANCE.getSDeployablePackageType();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__ALGORITHM = eINSTANCE.getSDeployablePackageType_Algorithm();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSDeployablePackageType_FileName();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__FILE_SIZE_IN_BYTES = eINSTANCE.getSDeployablePackageType_FileSizeInBytes();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__HASH = eINSTANCE.getSDeployablePackageType_Hash();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__SOURCE = eINSTANCE.getSDeployablePackageType_Source();

    EClass SDEPLOYED_PACKAGES_LISTING_TYPE = eINSTANCE.getSDeployedPackagesListingType();

    EReference SDEPLOYED_PACKAGES_LISTING_TYPE__DEPLOYED_PACKAGE = eINSTANCE.getSDeployedPackagesListingType_DeployedPackage();

    EClass SDEPLOYED_PACKAGES_LIST_TYPE = eINSTANCE.getSDeployedPackagesListType();

    EReference SDEPLOYED_PACKAGES_LIST_TYPE__PACKAGE = eINSTANCE.getSDeployedPackagesListType_Package();

    EClass SDEPLOYED_PACKAGE_TYPE = eINSTANCE.getSDeployedPackageType();

    EReference SDEPLOYED_PACKAGE_TYPE__ACTIVATION_IMPACT = eINSTANCE.getSDeployedPackageType_ActivationImpact();

    EAttribute SDEPLOYED_PACKAGE_TYPE__DEPLOYMENT_TIMESTAMP = eINSTANCE.getSDeployedPackageType_DeploymentTimestamp();

    EAttribute SDEPLOYED_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSDeployedPackageType_FileName();

    EAttribute SDEPLOYED_PACKAGE_TYPE__FILE_SIZE_IN_BYTES = eINSTANCE.getSDeployedPackageType_FileSizeInBytes();

    EAttribute SDEPLOYED_PACKAGE_TYPE__REQUIRES_MANUAL_INSTALL = eINSTANCE.getSDeployedPackageType_RequiresManualInstall();

    EClass SDESCRIPTION = eINSTANCE.getSDescription();

    EAttribute SDESCRIPTION__SHORT = eINSTANCE.getSDescription_Short();

    EAttribute SDESCRIPTION__LONG = eINSTANCE.getSDescription_Long();

    EClass SFILE_ENTRY = eINSTANCE.getSFileEntry();

    EAttribute SFILE_ENTRY__PATH = eINSTANCE.getSFileEntry_Path();

    EAttribute SFILE_ENTRY__PERMISSION = eINSTANCE.getSFileEntry_Permission();

    EClass SFILES = eINSTANCE.getSFiles();

    EAttribute SFILES__GROUP = eINSTANCE.getSFiles_Group();

    EReference SFILES__ENTRY = eINSTANCE.getSFiles_Entry();

    EClass SGET_DEPLOYED_PACKAGES_TYPE = eINSTANCE.getSGetDeployedPackagesType();

    EAttribute SGET_DEPLOYED_PACKAGES_TYPE__SCOPE = eINSTANCE.getSGetDeployedPackagesType_Scope();

    EClass SIMPACT = eINSTANCE.getSImpact();

    EAttribute SIMPACT__TEXT = eINSTANCE.getSImpact_Text();

    EAttribute SIMPACT__REBOOT = eINSTANCE.getSImpact_Reboot();

    EClass SINFORMATION = eINSTANCE.getSInformation();

    EReference SINFORMATION__DESCRIPTION = eINSTANCE.getSInformation_Description();

    EAttribute SINFORMATION__BUILD_LABEL = eINSTANCE.getSInformation_BuildLabel();

    EAttribute SINFORMATION__SIMPLE_VERSION = eINSTANCE.getSInformation_SimpleVersion();

    EAttribute SINFORMATION__VERSION = eINSTANCE.getSInformation_Version();

    EClass SLIST_PACKAGES_TYPE = eINSTANCE.getSListPackagesType();

    EAttribute SLIST_PACKAGES_TYPE__ACCELERATOR_INSTALL_PREFIX = eINSTANCE.getSListPackagesType_AcceleratorInstallPrefix();

    EAttribute SLIST_PACKAGES_TYPE__HOST_PACKAGE_DIRECTORY = eINSTANCE.getSListPackagesType_HostPackageDirectory();

    EClass SMIGRATION = eINSTANCE.getSMigration();

    EAttribute SMIGRATION__GROUP = eINSTANCE.getSMigration_Group();

    EReference SMIGRATION__SOURCE_PRODUCT_VERSION = eINSTANCE.getSMigration_SourceProductVersion();

    EClass SPACKAGE = eINSTANCE.getSPackage();

    EReference SPACKAGE__INFORMATION = eINSTANCE.getSPackage_Information();

    EReference SPACKAGE__FILES = eINSTANCE.getSPackage_Files();

    EReference SPACKAGE__MIGRATION = eINSTANCE.getSPackage_Migration();

    EAttribute SPACKAGE__VERSION = eINSTANCE.getSPackage_Version();

    EClass SPACKAGE_TARGET_LIST = eINSTANCE.getSPackageTargetList();

    EAttribute SPACKAGE_TARGET_LIST__TARGET = eINSTANCE.getSPackageTargetList_Target();

    EClass SSOFTWARE_MAINTENANCE_COMMAND = eINSTANCE.getSSoftwareMaintenanceCommand();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__LIST_AVAILABLE_PACKAGES = eINSTANCE.getSSoftwareMaintenanceCommand_ListAvailablePackages();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__DEPLOY_PACKAGES = eINSTANCE.getSSoftwareMaintenanceCommand_DeployPackages();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__GET_DEPLOYED_PACKAGE_INFORMATION = eINSTANCE.getSSoftwareMaintenanceCommand_GetDeployedPackageInformation();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__ACTIVATE_DEPLOYED_PACKAGE = eINSTANCE.getSSoftwareMaintenanceCommand_ActivateDeployedPackage();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__REMOVE_DEPLOYED_PACKAGES = eINSTANCE.getSSoftwareMaintenanceCommand_RemoveDeployedPackages();

    EAttribute SSOFTWARE_MAINTENANCE_COMMAND__VERSION = eINSTANCE.getSSoftwareMaintenanceCommand_Version();

    EClass SSOFTWARE_MAINTENANCE_RESULT = eINSTANCE.getSSoftwareMaintenanceResult();

    EReference SSOFTWARE_MAINTENANCE_RESULT__AVAILABLE_PACKAGES = eINSTANCE.getSSoftwareMaintenanceResult_AvailablePackages();

    EReference SSOFTWARE_MAINTENANCE_RESULT__SOURCE_PRODUCT_VERSION = eINSTANCE.getSSoftwareMaintenanceResult_SourceProductVersion();

    EAttribute SSOFTWARE_MAINTENANCE_RESULT__VERSION = eINSTANCE.getSSoftwareMaintenanceResult_Version();

    EClass SSOFTWARE_UPDATE = eINSTANCE.getSSoftwareUpdate();

    EReference SSOFTWARE_UPDATE__DEPLOY_PACKAGE = eINSTANCE.getSSoftwareUpdate_DeployPackage();

    EReference SSOFTWARE_UPDATE__LIST_ZPACKAGE_DIRECTORY = eINSTANCE.getSSoftwareUpdate_ListZPackageDirectory();

    EReference SSOFTWARE_UPDATE__LIST_DEPLOYED_PACKAGES = eINSTANCE.getSSoftwareUpdate_ListDeployedPackages();

    EReference SSOFTWARE_UPDATE__REMOVE_DEPLOYED_PACKAGES = eINSTANCE.getSSoftwareUpdate_RemoveDeployedPackages();

    EReference SSOFTWARE_UPDATE__ACTIVATE_DEPLOYED_PACKAGE = eINSTANCE.getSSoftwareUpdate_ActivateDeployedPackage();

    EAttribute SSOFTWARE_UPDATE__VERSION = eINSTANCE.getSSoftwareUpdate_Version();

    EClass SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE = eINSTANCE.getSSoftwareUpdateActivateDeployedPackageType();

    EAttribute SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSSoftwareUpdateActivateDeployedPackageType_FileName();

    EClass SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE = eINSTANCE.getSSoftwareUpdateActivationImpactType();

    EAttribute SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__IMPACT_DESCRIPTION = eINSTANCE.getSSoftwareUpdateActivationImpactType_ImpactDescription();

    EAttribute SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES = eINSTANCE.getSSoftwareUpdateActivationImpactType_EstimatedTimeForActivationInMinutes();

    EClass SSOFTWARE_UPDATE_LIST_DEPLOYED_PACKAGES_TYPE = eINSTANCE.getSSoftwareUpdateListDeployedPackagesType();

  }

} // IsaoModelPackage
