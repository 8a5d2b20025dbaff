package com.ibm.datatools.aqt.isaomodel2;

import com.ibm.datatools.aqt.isaomodel2.impl.IsaoModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface IsaoModelPackage extends EPackage {
    public static final IsaoModelPackage eINSTANCE = IsaoModelPackageImpl.init();

	public interface Literals {
		EClass SSOFTWARE_UPDATE_LIST_ZPACKAGE_DIRECTORY_TYPE = eINSTANCE.getSSoftwareUpdateListZPackageDirectoryType();

		EClass SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE = eINSTANCE.getSSoftwareUpdateRemoveDeployedPackagesType();

		EReference SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE__PACKAGE = eINSTANCE.getSSoftwareUpdateRemoveDeployedPackagesType_Package();

		EClass SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE = eINSTANCE.getSSoftwareUpdateRemoveSinglePackageType();

		EAttribute SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSSoftwareUpdateRemoveSinglePackageType_FileName();

		EClass SSOFTWARE_UPDATE_RESULT = eINSTANCE.getSSoftwareUpdateResult();

		EReference SSOFTWARE_UPDATE_RESULT__ZPACKAGE_DIRECTORY_LISTING = eINSTANCE.getSSoftwareUpdateResult_ZPackageDirectoryListing();

		EReference SSOFTWARE_UPDATE_RESULT__DEPLOYED_PACKAGES_LISTING = eINSTANCE.getSSoftwareUpdateResult_DeployedPackagesListing();

		EAttribute SSOFTWARE_UPDATE_RESULT__VERSION = eINSTANCE.getSSoftwareUpdateResult_Version();

		EClass SSOURCE_VERSION = eINSTANCE.getSSourceVersion();

		EReference SSOURCE_VERSION__DESCRIPTION = eINSTANCE.getSSourceVersion_Description();

		EReference SSOURCE_VERSION__TARGET_PRODUCT_VERSION = eINSTANCE.getSSourceVersion_TargetProductVersion();

		EAttribute SSOURCE_VERSION__BUILD_LABEL = eINSTANCE.getSSourceVersion_BuildLabel();

		EAttribute SSOURCE_VERSION__FILE_NAME = eINSTANCE.getSSourceVersion_FileName();

		EAttribute SSOURCE_VERSION__SIMPLE_VERSION = eINSTANCE.getSSourceVersion_SimpleVersion();

		EAttribute SSOURCE_VERSION__TARGET = eINSTANCE.getSSourceVersion_Target();

		EAttribute SSOURCE_VERSION__VERSION = eINSTANCE.getSSourceVersion_Version();

		EClass STARGET_VERSION = eINSTANCE.getSTargetVersion();

		EReference STARGET_VERSION__DESCRIPTION = eINSTANCE.getSTargetVersion_Description();

		EReference STARGET_VERSION__IMPACT = eINSTANCE.getSTargetVersion_Impact();

		EAttribute STARGET_VERSION__BUILD_LABEL = eINSTANCE.getSTargetVersion_BuildLabel();

		EAttribute STARGET_VERSION__MINIMUM_REQUIRED_VERSION = eINSTANCE.getSTargetVersion_MinimumRequiredVersion();

		EAttribute STARGET_VERSION__SIMPLE_VERSION = eINSTANCE.getSTargetVersion_SimpleVersion();

		EAttribute STARGET_VERSION__VERSION = eINSTANCE.getSTargetVersion_Version();

		EClass SYNCHRONIZE_SCHEMA_TABLE = eINSTANCE.getSynchronizeSchemaTable();

		EAttribute SYNCHRONIZE_SCHEMA_TABLE__CONTINUE_REPLICATION = eINSTANCE.getSynchronizeSchemaTable_ContinueReplication();

		EClass SZ_PACKAGE_DIRECTORY_LISTING_TYPE = eINSTANCE.getSZPackageDirectoryListingType();

		EReference SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DEPLOYABLE_PACKAGE = eINSTANCE.getSZPackageDirectoryListingType_DeployablePackage();

		EAttribute SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DIRECTORY_NAME = eINSTANCE.getSZPackageDirectoryListingType_DirectoryName();

		EClass TBACKUP_IMAGE_LIST = eINSTANCE.getTBackupImageList();

		EAttribute TBACKUP_IMAGE_LIST__BACKUP_IMAGE = eINSTANCE.getTBackupImageList_BackupImage();

		EClass TCOLUMN_REFERENCE = eINSTANCE.getTColumnReference();

		EAttribute TCOLUMN_REFERENCE__NAME = eINSTANCE.getTColumnReference_Name();

		EClass TCOLUMN_REFERENCE_LIST = eINSTANCE.getTColumnReferenceList();

		EReference TCOLUMN_REFERENCE_LIST__COLUMN = eINSTANCE.getTColumnReferenceList_Column();

		EClass TFEDERATED_TABLE_INPUT = eINSTANCE.getTFederatedTableInput();

		EAttribute TFEDERATED_TABLE_INPUT__NAME = eINSTANCE.getTFederatedTableInput_Name();

		EAttribute TFEDERATED_TABLE_INPUT__REFERENCE_SYNONYM = eINSTANCE.getTFederatedTableInput_ReferenceSynonym();

		EAttribute TFEDERATED_TABLE_INPUT__RETURN_CODE = eINSTANCE.getTFederatedTableInput_ReturnCode();

		EAttribute TFEDERATED_TABLE_INPUT__SCHEMA = eINSTANCE.getTFederatedTableInput_Schema();

		EAttribute TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_NAME = eINSTANCE.getTFederatedTableInput_UserSpecifiedAotName();

		EAttribute TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_SCHEMA = eINSTANCE.getTFederatedTableInput_UserSpecifiedAotSchema();

		EAttribute TFEDERATED_TABLE_INPUT__USER_SPECIFIED_DATABASE = eINSTANCE.getTFederatedTableInput_UserSpecifiedDatabase();

		EAttribute TFEDERATED_TABLE_INPUT__VALID = eINSTANCE.getTFederatedTableInput_Valid();

		EClass TFEDERATED_TABLE_OUTPUT = eINSTANCE.getTFederatedTableOutput();

		EAttribute TFEDERATED_TABLE_OUTPUT__COLUMN_LIST = eINSTANCE.getTFederatedTableOutput_ColumnList();

		EAttribute TFEDERATED_TABLE_OUTPUT__NAME = eINSTANCE.getTFederatedTableOutput_Name();

		EAttribute TFEDERATED_TABLE_OUTPUT__REFERENCE_SYNONYM = eINSTANCE.getTFederatedTableOutput_ReferenceSynonym();

		EAttribute TFEDERATED_TABLE_OUTPUT__RETURN_CODE = eINSTANCE.getTFederatedTableOutput_ReturnCode();

		EAttribute TFEDERATED_TABLE_OUTPUT__SCHEMA = eINSTANCE.getTFederatedTableOutput_Schema();

		EAttribute TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_NAME = eINSTANCE.getTFederatedTableOutput_UserSpecifiedAotName();

		EAttribute TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_SCHEMA = eINSTANCE.getTFederatedTableOutput_UserSpecifiedAotSchema();

		EAttribute TFEDERATED_TABLE_OUTPUT__VALID = eINSTANCE.getTFederatedTableOutput_Valid();

		EClass TFEDERATED_TABLE_SET_INPUT = eINSTANCE.getTFederatedTableSetInput();

		EReference TFEDERATED_TABLE_SET_INPUT__TABLE = eINSTANCE.getTFederatedTableSetInput_Table();

		EAttribute TFEDERATED_TABLE_SET_INPUT__VERSION = eINSTANCE.getTFederatedTableSetInput_Version();

		EClass TFEDERATED_TABLE_SET_OUTPUT = eINSTANCE.getTFederatedTableSetOutput();

		EReference TFEDERATED_TABLE_SET_OUTPUT__TABLE = eINSTANCE.getTFederatedTableSetOutput_Table();

		EAttribute TFEDERATED_TABLE_SET_OUTPUT__VERSION = eINSTANCE.getTFederatedTableSetOutput_Version();

		EClass TPARTITION_INFORMATION = eINSTANCE.getTPartitionInformation();

		EReference TPARTITION_INFORMATION__COLUMN = eINSTANCE.getTPartitionInformation_Column();

		EAttribute TPARTITION_INFORMATION__TYPE = eINSTANCE.getTPartitionInformation_Type();

		EClass TPARTITION_WITH_DETAILS = eINSTANCE.getTPartitionWithDetails();

		EReference TPARTITION_WITH_DETAILS__CHANGE_INFORMATION = eINSTANCE.getTPartitionWithDetails_ChangeInformation();

		EAttribute TPARTITION_WITH_DETAILS__ARCHIVE_ERROR_STATUS = eINSTANCE.getTPartitionWithDetails_ArchiveErrorStatus();

		EReference TPARTITION_WITH_DETAILS__ARCHIVE_INFORMATION = eINSTANCE.getTPartitionWithDetails_ArchiveInformation();

		EAttribute TPARTITION_WITH_DETAILS__DBMS_PART_NR = eINSTANCE.getTPartitionWithDetails_DbmsPartNr();

		EAttribute TPARTITION_WITH_DETAILS__ENDING_AT = eINSTANCE.getTPartitionWithDetails_EndingAt();

		EAttribute TPARTITION_WITH_DETAILS__LOGICAL_PART_NR = eINSTANCE.getTPartitionWithDetails_LogicalPartNr();

		EClass TREMOTE_TABLE = eINSTANCE.getTRemoteTable();

		EAttribute TREMOTE_TABLE__LOCATION = eINSTANCE.getTRemoteTable_Location();

		EAttribute TREMOTE_TABLE__NAME = eINSTANCE.getTRemoteTable_Name();

		EAttribute TREMOTE_TABLE__SCHEMA = eINSTANCE.getTRemoteTable_Schema();

		EClass TTABLE_ARCHIVE_INFORMATION = eINSTANCE.getTTableArchiveInformation();

		EAttribute TTABLE_ARCHIVE_INFORMATION__ARCHIVE_TIMESTAMP = eINSTANCE.getTTableArchiveInformation_ArchiveTimestamp();

		EAttribute TTABLE_ARCHIVE_INFORMATION__DATA_SIZE_IN_MB = eINSTANCE.getTTableArchiveInformation_DataSizeInMB();

		EClass TTABLE_ARCHIVE_SPECIFICATION = eINSTANCE.getTTableArchiveSpecification();

		EAttribute TTABLE_ARCHIVE_SPECIFICATION__PARTITIONS = eINSTANCE.getTTableArchiveSpecification_Partitions();

		EClass TTABLE_ARCHIVING_SPECIFICATIONS = eINSTANCE.getTTableArchivingSpecifications();

		EReference TTABLE_ARCHIVING_SPECIFICATIONS__TABLE = eINSTANCE.getTTableArchivingSpecifications_Table();

		EAttribute TTABLE_ARCHIVING_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = eINSTANCE.getTTableArchivingSpecifications_UsePhysicalPartitionNumbers();

		EAttribute TTABLE_ARCHIVING_SPECIFICATIONS__VERSION = eINSTANCE.getTTableArchivingSpecifications_Version();

		EClass TTABLE_CHANGE_INFORMATION = eINSTANCE.getTTableChangeInformation();

		EAttribute TTABLE_CHANGE_INFORMATION__CATEGORY = eINSTANCE.getTTableChangeInformation_Category();

		EAttribute TTABLE_CHANGE_INFORMATION__DATA_SIZE_IN_MB = eINSTANCE.getTTableChangeInformation_DataSizeInMB();

		EAttribute TTABLE_CHANGE_INFORMATION__LAST_LOAD_TIMESTAMP = eINSTANCE.getTTableChangeInformation_LastLoadTimestamp();

		EAttribute TTABLE_CHANGE_INFORMATION__SHARED_TABLESPACE = eINSTANCE.getTTableChangeInformation_SharedTablespace();

		EAttribute TTABLE_CHANGE_INFORMATION__TYPE = eINSTANCE.getTTableChangeInformation_Type();

		EClass TTABLE_DETAILS = eINSTANCE.getTTableDetails();

		EReference TTABLE_DETAILS__PART_INFORMATION = eINSTANCE.getTTableDetails_PartInformation();

		EReference TTABLE_DETAILS__PART = eINSTANCE.getTTableDetails_Part();

		EAttribute TTABLE_DETAILS__ARCHIVE_PARTITION_PREDICATE = eINSTANCE.getTTableDetails_ArchivePartitionPredicate();

		EReference TTABLE_DETAILS__CHANGE_INFORMATION = eINSTANCE.getTTableDetails_ChangeInformation();

		EClass TTABLE_INFORMATION = eINSTANCE.getTTableInformation();

		EReference TTABLE_INFORMATION__STATUS = eINSTANCE.getTTableInformation_Status();

		EReference TTABLE_INFORMATION__STATISTICS = eINSTANCE.getTTableInformation_Statistics();

		EReference TTABLE_INFORMATION__REMOTE = eINSTANCE.getTTableInformation_Remote();

		EReference TTABLE_INFORMATION__TASK = eINSTANCE.getTTableInformation_Task();

		EClass TTABLE_INFORMATIONS = eINSTANCE.getTTableInformations();

		EReference TTABLE_INFORMATIONS__TABLE = eINSTANCE.getTTableInformations_Table();

		EAttribute TTABLE_INFORMATIONS__VERSION = eINSTANCE.getTTableInformations_Version();

		EClass TTABLE_LOAD_SPECIFICATION = eINSTANCE.getTTableLoadSpecification();

		EAttribute TTABLE_LOAD_SPECIFICATION__PARTITIONS = eINSTANCE.getTTableLoadSpecification_Partitions();

		EAttribute TTABLE_LOAD_SPECIFICATION__DETECT_CHANGES = eINSTANCE.getTTableLoadSpecification_DetectChanges();

		EAttribute TTABLE_LOAD_SPECIFICATION__FORCE_FULL_RELOAD = eINSTANCE.getTTableLoadSpecification_ForceFullReload();

		EClass TTABLE_LOAD_SPECIFICATIONS = eINSTANCE.getTTableLoadSpecifications();

		EReference TTABLE_LOAD_SPECIFICATIONS__EXTERNAL_TOOL = eINSTANCE.getTTableLoadSpecifications_ExternalTool();

		EReference TTABLE_LOAD_SPECIFICATIONS__TABLE = eINSTANCE.getTTableLoadSpecifications_Table();

		EAttribute TTABLE_LOAD_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = eINSTANCE.getTTableLoadSpecifications_UsePhysicalPartitionNumbers();

		EAttribute TTABLE_LOAD_SPECIFICATIONS__VERSION = eINSTANCE.getTTableLoadSpecifications_Version();

		EClass TTABLE_REFERENCE = eINSTANCE.getTTableReference();

		EAttribute TTABLE_REFERENCE__NAME = eINSTANCE.getTTableReference_Name();

		EAttribute TTABLE_REFERENCE__SCHEMA = eINSTANCE.getTTableReference_Schema();

		EClass TTABLE_REMOVE_SPECIFICATIONS = eINSTANCE.getTTableRemoveSpecifications();

		EReference TTABLE_REMOVE_SPECIFICATIONS__TABLE = eINSTANCE.getTTableRemoveSpecifications_Table();

		EAttribute TTABLE_REMOVE_SPECIFICATIONS__FORCE = eINSTANCE.getTTableRemoveSpecifications_Force();

		EAttribute TTABLE_REMOVE_SPECIFICATIONS__VERSION = eINSTANCE.getTTableRemoveSpecifications_Version();

		EClass TTABLE_RESTORE_SPECIFICATION = eINSTANCE.getTTableRestoreSpecification();

		EAttribute TTABLE_RESTORE_SPECIFICATION__PARTITIONS = eINSTANCE.getTTableRestoreSpecification_Partitions();

		EClass TTABLE_RESTORE_SPECIFICATIONS = eINSTANCE.getTTableRestoreSpecifications();

		EReference TTABLE_RESTORE_SPECIFICATIONS__TABLE = eINSTANCE.getTTableRestoreSpecifications_Table();

		EAttribute TTABLE_RESTORE_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = eINSTANCE.getTTableRestoreSpecifications_UsePhysicalPartitionNumbers();

		EAttribute TTABLE_RESTORE_SPECIFICATIONS__VERSION = eINSTANCE.getTTableRestoreSpecifications_Version();

		EClass TTABLE_SET = eINSTANCE.getTTableSet();

		EReference TTABLE_SET__TABLE = eINSTANCE.getTTableSet_Table();

		EAttribute TTABLE_SET__VERSION = eINSTANCE.getTTableSet_Version();

		EClass TTABLE_SET_DETAILS = eINSTANCE.getTTableSetDetails();

		EReference TTABLE_SET_DETAILS__TABLE = eINSTANCE.getTTableSetDetails_Table();

		EAttribute TTABLE_SET_DETAILS__VERSION = eINSTANCE.getTTableSetDetails_Version();

		EClass TTABLE_SPECIFICATION = eINSTANCE.getTTableSpecification();

		EReference TTABLE_SPECIFICATION__DISTRIBUTION_KEY = eINSTANCE.getTTableSpecification_DistributionKey();

	    EReference TTABLE_SPECIFICATION__ORGANIZING_KEY = eINSTANCE.getTTableSpecification_OrganizingKey();
	  }
	}
