// Stand-in for com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AgeType;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DistributedPackageImpl extends EPackageImpl implements DistributedPackage {
	private EClass columnEClass = null;

	private EClass tableEClass = null;

	private EClass accessDefinitionRelationshipEClass = null;

	private EClass pointAndShootStateEClass = null;

	private EClass accessDefinitionEClass = null;

	private EClass relationshipEClass = null;

	private EClass tableAssignmentEClass = null;

	private EClass tableMapEClass = null;

	private EClass columnMapEClass = null;

	private EClass extractRequestEClass = null;

	private EClass currencyOptionsEClass = null;

	private EClass agingEClass = null;

	private EClass reportOptionsEClass = null;

	private EClass insertTableSettingsEClass = null;

	private EClass insertRequestEClass = null;

	private EClass columnMapEntryAssignmentEClass = null;

	private EEnum statusEEnum = null;

	private EEnum dormantInitialSelectedChoiceEEnum = null;

	private EEnum defaultKeyScanChoiceEEnum = null;

	private EEnum noneLocalNamedChoiceEEnum = null;

	private EEnum mapSourceTypeEEnum = null;

	private EEnum deleteBeforeInsertProcessMethodEEnum = null;

	private EEnum alwaysNeverPromptChoiceEEnum = null;

	private EEnum ageTypeEEnum = null;

	private EEnum insertTableMethodEEnum = null;

	private EEnum commitDeleteMethodEEnum = null;

	private DistributedPackageImpl() {
		super(eNS_URI, DistributedFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DistributedPackage init() {
		if (isInited) return (DistributedPackage)EPackage.Registry.INSTANCE.getEPackage(DistributedPackage.eNS_URI);

		// Obtain or create and register package
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DistributedPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		OIMPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDistributedPackage.createPackageContents();

		// Initialize created meta-data
		theDistributedPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDistributedPackage.freeze();

		EPackage.Registry.INSTANCE.put(DistributedPackage.eNS_URI, theDistributedPackage);
		return theDistributedPackage;
	}

	public EClass getColumn() {
		return columnEClass;
	}

	public EAttribute getColumn_Name() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumn_Displayed() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColumn_HeadingDisplay() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getColumn_HeadingPosition() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getColumn_NativeLOB() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getColumn_Extract() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTable() {
		return tableEClass;
	}

	public EAttribute getTable_Name() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTable_Reference() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTable_DeleteAfterArchive() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTable_ExtractUncommittedRows() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTable_PredicateOperator() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTable_VariableDelimiter() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTable_ColumnsModified() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTable_WhereClause() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTable_ExtractLimit() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(8);
	}

	public EReference getTable_Columns() {
		return (EReference)tableEClass.getEStructuralFeatures().get(9);
	}

	public EClass getAccessDefinitionRelationship() {
		return accessDefinitionRelationshipEClass;
	}

	public EAttribute getAccessDefinitionRelationship_Name() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAccessDefinitionRelationship_Status() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAccessDefinitionRelationship_Usage() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAccessDefinitionRelationship_Question1() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAccessDefinitionRelationship_Question2() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAccessDefinitionRelationship_Limit() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getAccessDefinitionRelationship_Type() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getAccessDefinitionRelationship_ParentTableName() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getAccessDefinitionRelationship_ParentTableAccess() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getAccessDefinitionRelationship_ParentKeyLimit() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getAccessDefinitionRelationship_ChildTableName() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getAccessDefinitionRelationship_ChildTableAccess() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getAccessDefinitionRelationship_ChildKeyLimit() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(12);
	}

	public EClass getPointAndShootState() {
		return pointAndShootStateEClass;
	}

	public EAttribute getPointAndShootState_Type() {
		return (EAttribute)pointAndShootStateEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAccessDefinition() {
		return accessDefinitionEClass;
	}

	public EAttribute getAccessDefinition_Name() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAccessDefinition_DefaultQualifier() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAccessDefinition_StartTableName() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAccessDefinition_DynamicallyAddTables() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAccessDefinition_ModifySelectionCriteria() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAccessDefinition_SaveDefinitionChanges() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getAccessDefinition_UseNew() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(6);
	}

	public EReference getAccessDefinition_PointAndShootState() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(7);
	}

	public EReference getAccessDefinition_Tables() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(8);
	}

	public EReference getAccessDefinition_Relationships() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(9);
	}

	public EClass getRelationship() {
		return relationshipEClass;
	}

	public EAttribute getRelationship_Name() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRelationship_ChildTableName() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelationship_ParentTableName() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRelationship_ColumnAssignments() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTableAssignment() {
		return tableAssignmentEClass;
	}

	public EAttribute getTableAssignment_Left() {
		return (EAttribute)tableAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTableAssignment_Right() {
		return (EAttribute)tableAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTableAssignment_ColumnMapName() {
		return (EAttribute)tableAssignmentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTableMap() {
		return tableMapEClass;
	}

	public EAttribute getTableMap_Name() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTableMap_SourceQualifier1() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTableMap_SourceQualifier2() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTableMap_ValidationRule() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTableMap_SourceType1() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTableMap_SourceValue1() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTableMap_SourceType2() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(6);
	}

	public EReference getTableMap_TableAssignments() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(7);
	}

	public EClass getColumnMap() {
		return columnMapEClass;
	}

	public EAttribute getColumnMap_Name() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumnMap_SourceExtractFileName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColumnMap_SourceTableName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getColumnMap_DestinationTableName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getColumnMap_ValidationRule() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(4);
	}

	public EReference getColumnMap_ColumnAssignments() {
		return (EReference)columnMapEClass.getEStructuralFeatures().get(5);
	}

	public EClass getExtractRequest() {
		return extractRequestEClass;
	}

	public EAttribute getExtractRequest_Name() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getExtractRequest_ExtractFileName() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getExtractRequest_ExtractSourceType() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getExtractRequest_CompressFile() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getExtractRequest_GenerateStatisticalReport() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getExtractRequest_ProcessFileAttachments() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getExtractRequest_RowLimit() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getExtractRequest_DatabaseConnectionCount() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getExtractRequest_AccessDefinitionName() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getExtractRequest_OverrideAccessDefinitionPointAndShootList() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getExtractRequest_IgnoreUnknownObjects() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getExtractRequest_AlwaysPromptForVariableValuesAtRunTime() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getExtractRequest_PointAndShootStartTable() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(12);
	}

	public EReference getExtractRequest_PointAndShootState() {
		return (EReference)extractRequestEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getExtractRequest_IncludeAliasesAndSynonyms() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getExtractRequest_IncludeAssemblies() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getExtractRequest_IncludeDefaults() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getExtractRequest_IncludeFunctions() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getExtractRequest_IncludeIndexes() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getExtractRequest_IncludePackages() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getExtractRequest_IncludePartitionFunctions() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getExtractRequest_IncludePartitionSchemes() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getExtractRequest_IncludePrimaryKeys() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getExtractRequest_IncludeProcedures() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getExtractRequest_IncludeRelationships() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getExtractRequest_IncludeRules() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getExtractRequest_IncludeSequences() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getExtractRequest_IncludeTriggers() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getExtractRequest_IncludeUserDefinedTypes() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getExtractRequest_IncludeViews() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(29);
	}

	public EAttribute getExtractRequest_ObjectDefaultQualifier() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(30);
	}

	public EClass getCurrencyOptions() {
		return currencyOptionsEClass;
	}

	public EAttribute getCurrencyOptions_DefaultTableName() {
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAging() {
		return agingEClass;
	}

	public EAttribute getAging_AgeType() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAging_Multiple() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAging_Calendar() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAging_Pivot() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAging_InvalidDates() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAging_SkippedDates() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(5);
	}

	public EClass getReportOptions() {
		return reportOptionsEClass;
	}

	public EAttribute getReportOptions_ReportErrors() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getReportOptions_MaximumErrorsPerExecution() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getReportOptions_MaximumErrorsPerTable() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getReportOptions_ReportAgingSummary() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getReportOptions_ReportInvalidDates() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getReportOptions_ReportSkippedDates() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(5);
	}

	public EClass getInsertTableSettings() {
		return insertTableSettingsEClass;
	}

	public EAttribute getInsertTableSettings_Name() {
		return (EAttribute)insertTableSettingsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInsertTableSettings_DeleteBeforeInsertMethod() {
		return (EAttribute)insertTableSettingsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getInsertTableSettings_InsertMethod() {
		return (EAttribute)insertTableSettingsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getInsertRequest() {
		return insertRequestEClass;
	}

	public EAttribute getInsertRequest_Name() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInsertRequest_TableMapName() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getInsertRequest_DiscardRowLimit() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getInsertRequest_CommitFrequency() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getInsertRequest_SourceFileName() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getInsertRequest_ControlFileName() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getInsertRequest_AlwaysShowTableMapBeforeExecution() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getInsertRequest_LockTables() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getInsertRequest_InsertMethod() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getInsertRequest_DeleteBeforeInsertMethod() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getInsertRequest_AlwaysShowCreateBeforeExecution() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getInsertRequest_DisableTriggers() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getInsertRequest_DisableConstraints() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getInsertRequest_DeleteControlFileIfSuccessful() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(13);
	}

	public EReference getInsertRequest_CurrencyOptions() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getInsertRequest_ProcessFileAttachments() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(15);
	}

	public EReference getInsertRequest_FunctionAging() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(16);
	}

	public EReference getInsertRequest_GlobalAging() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(17);
	}

	public EReference getInsertRequest_ReportOptions() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(18);
	}

	public EReference getInsertRequest_TableSettings() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getInsertRequest_CommitDeleteMethod() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(20);
	}

	public EClass getColumnMapEntryAssignment() {
		return columnMapEntryAssignmentEClass;
	}

	public EAttribute getColumnMapEntryAssignment_Left() {
		return (EAttribute)columnMapEntryAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumnMapEntryAssignment_Right() {
		return (EAttribute)columnMapEntryAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getStatus() {
		return statusEEnum;
	}

	public EEnum getDormantInitialSelectedChoice() {
		return dormantInitialSelectedChoiceEEnum;
	}

	public EEnum getDefaultKeyScanChoice() {
		return defaultKeyScanChoiceEEnum;
	}

	public EEnum getNoneLocalNamedChoice() {
		return noneLocalNamedChoiceEEnum;
	}

	public EEnum getMapSourceType() {
		return mapSourceTypeEEnum;
	}

	public EEnum getDeleteBeforeInsertProcessMethod() {
		return deleteBeforeInsertProcessMethodEEnum;
	}

	public EEnum getAlwaysNeverPromptChoice() {
		return alwaysNeverPromptChoiceEEnum;
	}

	public EEnum getAgeType() {
		return ageTypeEEnum;
	}

	public EEnum getInsertTableMethod() {
		return insertTableMethodEEnum;
	}

	public EEnum getCommitDeleteMethod() {
		return commitDeleteMethodEEnum;
	}

	public DistributedFactory getDistributedFactory() {
		return (DistributedFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		columnEClass = createEClass(COLUMN);
		createEAttribute(columnEClass, COLUMN__NAME);
		createEAttribute(columnEClass, COLUMN__DISPLAYED);
		createEAttribute(columnEClass, COLUMN__HEADING_DISPLAY);
		createEAttribute(columnEClass, COLUMN__HEADING_POSITION);
		createEAttribute(columnEClass, COLUMN__NATIVE_LOB);
		createEAttribute(columnEClass, COLUMN__EXTRACT);

		tableEClass = createEClass(TABLE);
		createEAttribute(tableEClass, TABLE__NAME);
		createEAttribute(tableEClass, TABLE__REFERENCE);
		createEAttribute(tableEClass, TABLE__DELETE_AFTER_ARCHIVE);
		createEAttribute(tableEClass, TABLE__EXTRACT_UNCOMMITTED_ROWS);
		createEAttribute(tableEClass, TABLE__PREDICATE_OPERATOR);
		createEAttribute(tableEClass, TABLE__VARIABLE_DELIMITER);
		createEAttribute(tableEClass, TABLE__COLUMNS_MODIFIED);
		createEAttribute(tableEClass, TABLE__WHERE_CLAUSE);
		createEAttribute(tableEClass, TABLE__EXTRACT_LIMIT);
		createEReference(tableEClass, TABLE__COLUMNS);

		accessDefinitionRelationshipEClass = createEClass(ACCESS_DEFINITION_RELATIONSHIP);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__NAME);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__STATUS);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__USAGE);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__QUESTION1);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__QUESTION2);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__LIMIT);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__TYPE);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS);
		createEAttribute(accessDefinitionRelationshipEClass, ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT);

		pointAndShootStateEClass = createEClass(POINT_AND_SHOOT_STATE);
		createEAttribute(pointAndShootStateEClass, POINT_AND_SHOOT_STATE__TYPE);

		accessDefinitionEClass = createEClass(ACCESS_DEFINITION);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__NAME);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__DEFAULT_QUALIFIER);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__START_TABLE_NAME);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES);
		createEAttribute(accessDefinitionEClass, ACCESS_DEFINITION__USE_NEW);
		createEReference(accessDefinitionEClass, ACCESS_DEFINITION__POINT_AND_SHOOT_STATE);
		createEReference(accessDefinitionEClass, ACCESS_DEFINITION__TABLES);
		createEReference(accessDefinitionEClass, ACCESS_DEFINITION__RELATIONSHIPS);

		relationshipEClass = createEClass(RELATIONSHIP);
		createEAttribute(relationshipEClass, RELATIONSHIP__NAME);
		createEAttribute(relationshipEClass, RELATIONSHIP__CHILD_TABLE_NAME);
		createEAttribute(relationshipEClass, RELATIONSHIP__PARENT_TABLE_NAME);
		createEReference(relationshipEClass, RELATIONSHIP__COLUMN_ASSIGNMENTS);

		tableAssignmentEClass = createEClass(TABLE_ASSIGNMENT);
		createEAttribute(tableAssignmentEClass, TABLE_ASSIGNMENT__LEFT);
		createEAttribute(tableAssignmentEClass, TABLE_ASSIGNMENT__RIGHT);
		createEAttribute(tableAssignmentEClass, TABLE_ASSIGNMENT__COLUMN_MAP_NAME);

		tableMapEClass = createEClass(TABLE_MAP);
		createEAttribute(tableMapEClass, TABLE_MAP__NAME);
		createEAttribute(tableMapEClass, TABLE_MAP__SOURCE_QUALIFIER1);
		createEAttribute(tableMapEClass, TABLE_MAP__SOURCE_QUALIFIER2);
		createEAttribute(tableMapEClass, TABLE_MAP__VALIDATION_RULE);
		createEAttribute(tableMapEClass, TABLE_MAP__SOURCE_TYPE1);
		createEAttribute(tableMapEClass, TABLE_MAP__SOURCE_VALUE1);
		createEAttribute(tableMapEClass, TABLE_MAP__SOURCE_TYPE2);
		createEReference(tableMapEClass, TABLE_MAP__TABLE_ASSIGNMENTS);

		columnMapEClass = createEClass(COLUMN_MAP);
		createEAttribute(columnMapEClass, COLUMN_MAP__NAME);
		createEAttribute(columnMapEClass, COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME);
		createEAttribute(columnMapEClass, COLUMN_MAP__SOURCE_TABLE_NAME);
		createEAttribute(columnMapEClass, COLUMN_MAP__DESTINATION_TABLE_NAME);
		createEAttribute(columnMapEClass, COLUMN_MAP__VALIDATION_RULE);
		createEReference(columnMapEClass, COLUMN_MAP__COLUMN_ASSIGNMENTS);

		extractRequestEClass = createEClass(EXTRACT_REQUEST);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__NAME);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__EXTRACT_FILE_NAME);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__COMPRESS_FILE);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__ROW_LIMIT);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__ACCESS_DEFINITION_NAME);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE);
		createEReference(extractRequestEClass, EXTRACT_REQUEST__POINT_AND_SHOOT_STATE);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_ASSEMBLIES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_DEFAULTS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_FUNCTIONS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_INDEXES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_PACKAGES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_PROCEDURES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_RULES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_SEQUENCES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_TRIGGERS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__INCLUDE_VIEWS);
		createEAttribute(extractRequestEClass, EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER);

		currencyOptionsEClass = createEClass(CURRENCY_OPTIONS);
		createEAttribute(currencyOptionsEClass, CURRENCY_OPTIONS__DEFAULT_TABLE_NAME);

		agingEClass = createEClass(AGING);
		createEAttribute(agingEClass, AGING__AGE_TYPE);
		createEAttribute(agingEClass, AGING__MULTIPLE);
		createEAttribute(agingEClass, AGING__CALENDAR);
		createEAttribute(agingEClass, AGING__PIVOT);
		createEAttribute(agingEClass, AGING__INVALID_DATES);
		createEAttribute(agingEClass, AGING__SKIPPED_DATES);

		reportOptionsEClass = createEClass(REPORT_OPTIONS);
		createEAttribute(reportOptionsEClass, REPORT_OPTIONS__REPORT_ERRORS);
		createEAttribute(reportOptionsEClass, REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION);
		createEAttribute(reportOptionsEClass, REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE);
		createEAttribute(reportOptionsEClass, REPORT_OPTIONS__REPORT_AGING_SUMMARY);
		createEAttribute(reportOptionsEClass, REPORT_OPTIONS__REPORT_INVALID_DATES);
		createEAttribute(reportOptionsEClass, REPORT_OPTIONS__REPORT_SKIPPED_DATES);

		insertTableSettingsEClass = createEClass(INSERT_TABLE_SETTINGS);
		createEAttribute(insertTableSettingsEClass, INSERT_TABLE_SETTINGS__NAME);
		createEAttribute(insertTableSettingsEClass, INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD);
		createEAttribute(insertTableSettingsEClass, INSERT_TABLE_SETTINGS__INSERT_METHOD);

		insertRequestEClass = createEClass(INSERT_REQUEST);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__NAME);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__TABLE_MAP_NAME);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__DISCARD_ROW_LIMIT);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__COMMIT_FREQUENCY);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__SOURCE_FILE_NAME);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__CONTROL_FILE_NAME);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__LOCK_TABLES);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__INSERT_METHOD);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__DISABLE_TRIGGERS);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__DISABLE_CONSTRAINTS);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL);
		createEReference(insertRequestEClass, INSERT_REQUEST__CURRENCY_OPTIONS);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS);
		createEReference(insertRequestEClass, INSERT_REQUEST__FUNCTION_AGING);
		createEReference(insertRequestEClass, INSERT_REQUEST__GLOBAL_AGING);
		createEReference(insertRequestEClass, INSERT_REQUEST__REPORT_OPTIONS);
		createEReference(insertRequestEClass, INSERT_REQUEST__TABLE_SETTINGS);
		createEAttribute(insertRequestEClass, INSERT_REQUEST__COMMIT_DELETE_METHOD);

		columnMapEntryAssignmentEClass = createEClass(COLUMN_MAP_ENTRY_ASSIGNMENT);
		createEAttribute(columnMapEntryAssignmentEClass, COLUMN_MAP_ENTRY_ASSIGNMENT__LEFT);
		createEAttribute(columnMapEntryAssignmentEClass, COLUMN_MAP_ENTRY_ASSIGNMENT__RIGHT);

		// Create enums
		statusEEnum = createEEnum(STATUS);
		dormantInitialSelectedChoiceEEnum = createEEnum(DORMANT_INITIAL_SELECTED_CHOICE);
		defaultKeyScanChoiceEEnum = createEEnum(DEFAULT_KEY_SCAN_CHOICE);
		noneLocalNamedChoiceEEnum = createEEnum(NONE_LOCAL_NAMED_CHOICE);
		mapSourceTypeEEnum = createEEnum(MAP_SOURCE_TYPE);
		deleteBeforeInsertProcessMethodEEnum = createEEnum(DELETE_BEFORE_INSERT_PROCESS_METHOD);
		alwaysNeverPromptChoiceEEnum = createEEnum(ALWAYS_NEVER_PROMPT_CHOICE);
		ageTypeEEnum = createEEnum(AGE_TYPE);
		insertTableMethodEEnum = createEEnum(INSERT_TABLE_METHOD);
		commitDeleteMethodEEnum = createEEnum(COMMIT_DELETE_METHOD);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		OIMPackage theOIMPackage = (OIMPackage)EPackage.Registry.INSTANCE.getEPackage(OIMPackage.eNS_URI);

		// Add supertypes to classes

		// Initialize classes and features; add operations and parameters
		initEClass(columnEClass, Column.class, "Column", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumn_Name(), ecorePackage.getEString(), "name", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Displayed(), theOIMPackage.getYesNoChoice(), "displayed", "NO", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_HeadingDisplay(), theOIMPackage.getNameLabelChoice(), "headingDisplay", "NAME", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_HeadingPosition(), theOIMPackage.getLeftCenterRightChoice(), "headingPosition", "LEFT", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_NativeLOB(), theOIMPackage.getYesNoChoice(), "nativeLOB", "NO", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Extract(), theOIMPackage.getYesNoChoice(), "extract", "NO", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTable_Name(), ecorePackage.getEString(), "name", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Reference(), theOIMPackage.getYesNoChoice(), "reference", "NO", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_DeleteAfterArchive(), theOIMPackage.getYesNoChoice(), "deleteAfterArchive", "NO", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_ExtractUncommittedRows(), theOIMPackage.getYesNoChoice(), "extractUncommittedRows", "NO", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_PredicateOperator(), theOIMPackage.getAndOrChoice(), "predicateOperator", "AND", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_VariableDelimiter(), ecorePackage.getEChar(), "variableDelimiter", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_ColumnsModified(), theOIMPackage.getYesNoChoice(), "columnsModified", "NO", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_WhereClause(), ecorePackage.getEString(), "whereClause", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_ExtractLimit(), ecorePackage.getEInt(), "extractLimit", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_Columns(), this.getColumn(), null, "columns", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessDefinitionRelationshipEClass, AccessDefinitionRelationship.class, "AccessDefinitionRelationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAccessDefinitionRelationship_Name(), ecorePackage.getEString(), "name", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Status(), this.getStatus(), "status", "KNOWN", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Usage(), this.getDormantInitialSelectedChoice(), "usage", "DORMANT", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Question1(), theOIMPackage.getYesNoChoice(), "question1", "NO", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Question2(), theOIMPackage.getYesNoChoice(), "question2", "NO", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Limit(), ecorePackage.getEInt(), "limit", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Type(), ecorePackage.getEString(), "type", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ParentTableName(), ecorePackage.getEString(), "parentTableName", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ParentTableAccess(), this.getDefaultKeyScanChoice(), "parentTableAccess", "DEFAULT", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ParentKeyLimit(), ecorePackage.getEInt(), "parentKeyLimit", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ChildTableName(), ecorePackage.getEString(), "childTableName", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ChildTableAccess(), this.getDefaultKeyScanChoice(), "childTableAccess", "DEFAULT", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ChildKeyLimit(), ecorePackage.getEInt(), "childKeyLimit", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pointAndShootStateEClass, PointAndShootState.class, "PointAndShootState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPointAndShootState_Type(), this.getNoneLocalNamedChoice(), "type", "NONE", 0, 1, PointAndShootState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessDefinitionEClass, AccessDefinition.class, "AccessDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAccessDefinition_Name(), ecorePackage.getEString(), "name", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_DefaultQualifier(), ecorePackage.getEString(), "defaultQualifier", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_StartTableName(), ecorePackage.getEString(), "startTableName", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_DynamicallyAddTables(), theOIMPackage.getYesNoChoice(), "dynamicallyAddTables", "NO", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_ModifySelectionCriteria(), theOIMPackage.getYesNoChoice(), "modifySelectionCriteria", "NO", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_SaveDefinitionChanges(), theOIMPackage.getYesNoChoice(), "saveDefinitionChanges", "NO", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_UseNew(), theOIMPackage.getYesNoChoice(), "useNew", "NO", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_PointAndShootState(), this.getPointAndShootState(), null, "pointAndShootState", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_Tables(), this.getTable(), null, "tables", null, 0, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_Relationships(), this.getAccessDefinitionRelationship(), null, "relationships", null, 0, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEClass, Relationship.class, "Relationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelationship_Name(), ecorePackage.getEString(), "name", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_ChildTableName(), ecorePackage.getEString(), "childTableName", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_ParentTableName(), ecorePackage.getEString(), "parentTableName", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationship_ColumnAssignments(), theOIMPackage.getColumnAssignment(), null, "columnAssignments", null, 0, -1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableAssignmentEClass, TableAssignment.class, "TableAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTableAssignment_Left(), ecorePackage.getEString(), "left", null, 0, 1, TableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableAssignment_Right(), ecorePackage.getEString(), "right", null, 0, 1, TableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableAssignment_ColumnMapName(), ecorePackage.getEString(), "columnMapName", null, 0, 1, TableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableMapEClass, TableMap.class, "TableMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTableMap_Name(), ecorePackage.getEString(), "name", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceQualifier1(), ecorePackage.getEString(), "sourceQualifier1", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceQualifier2(), ecorePackage.getEString(), "sourceQualifier2", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_ValidationRule(), theOIMPackage.getMoveCompareChoice(), "validationRule", "MOVE", 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceType1(), this.getMapSourceType(), "sourceType1", "NAMED_ACCESS_DEFINITION", 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceValue1(), ecorePackage.getEString(), "sourceValue1", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceType2(), this.getMapSourceType(), "sourceType2", "NAMED_ACCESS_DEFINITION", 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_TableAssignments(), this.getTableAssignment(), null, "tableAssignments", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnMapEClass, ColumnMap.class, "ColumnMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnMap_Name(), ecorePackage.getEString(), "name", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_SourceExtractFileName(), ecorePackage.getEString(), "sourceExtractFileName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_SourceTableName(), ecorePackage.getEString(), "sourceTableName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_DestinationTableName(), ecorePackage.getEString(), "destinationTableName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_ValidationRule(), theOIMPackage.getMoveCompareChoice(), "validationRule", "MOVE", 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getColumnMap_ColumnAssignments(), this.getColumnMapEntryAssignment(), null, "columnAssignments", null, 0, -1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(extractRequestEClass, ExtractRequest.class, "ExtractRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExtractRequest_Name(), ecorePackage.getEString(), "name", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_ExtractFileName(), ecorePackage.getEString(), "extractFileName", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_ExtractSourceType(), theOIMPackage.getDataObjectsBothChoice(), "extractSourceType", "DATA", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_CompressFile(), theOIMPackage.getYesNoChoice(), "compressFile", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_GenerateStatisticalReport(), theOIMPackage.getYesNoChoice(), "generateStatisticalReport", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_ProcessFileAttachments(), theOIMPackage.getYesNoChoice(), "processFileAttachments", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_RowLimit(), ecorePackage.getEInt(), "rowLimit", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_DatabaseConnectionCount(), ecorePackage.getEInt(), "databaseConnectionCount", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_AccessDefinitionName(), ecorePackage.getEString(), "accessDefinitionName", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_OverrideAccessDefinitionPointAndShootList(), theOIMPackage.getYesNoChoice(), "overrideAccessDefinitionPointAndShootList", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IgnoreUnknownObjects(), theOIMPackage.getYesNoChoice(), "ignoreUnknownObjects", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_AlwaysPromptForVariableValuesAtRunTime(), theOIMPackage.getYesNoChoice(), "alwaysPromptForVariableValuesAtRunTime", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_PointAndShootStartTable(), ecorePackage.getEString(), "pointAndShootStartTable", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExtractRequest_PointAndShootState(), this.getPointAndShootState(), null, "pointAndShootState", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeAliasesAndSynonyms(), theOIMPackage.getYesNoChoice(), "includeAliasesAndSynonyms", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeAssemblies(), theOIMPackage.getYesNoChoice(), "includeAssemblies", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeDefaults(), theOIMPackage.getYesNoChoice(), "includeDefaults", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeFunctions(), theOIMPackage.getYesNoChoice(), "includeFunctions", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeIndexes(), theOIMPackage.getYesNoChoice(), "includeIndexes", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludePackages(), theOIMPackage.getYesNoChoice(), "includePackages", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludePartitionFunctions(), theOIMPackage.getYesNoChoice(), "includePartitionFunctions", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludePartitionSchemes(), theOIMPackage.getYesNoChoice(), "includePartitionSchemes", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludePrimaryKeys(), theOIMPackage.getYesNoChoice(), "includePrimaryKeys", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeProcedures(), theOIMPackage.getYesNoChoice(), "includeProcedures", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeRelationships(), theOIMPackage.getYesNoChoice(), "includeRelationships", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeRules(), theOIMPackage.getYesNoChoice(), "includeRules", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeSequences(), theOIMPackage.getYesNoChoice(), "includeSequences", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeTriggers(), theOIMPackage.getYesNoChoice(), "includeTriggers", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeUserDefinedTypes(), theOIMPackage.getYesNoChoice(), "includeUserDefinedTypes", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_IncludeViews(), theOIMPackage.getYesNoChoice(), "includeViews", "NO", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_ObjectDefaultQualifier(), ecorePackage.getEString(), "objectDefaultQualifier", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(currencyOptionsEClass, CurrencyOptions.class, "CurrencyOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCurrencyOptions_DefaultTableName(), ecorePackage.getEString(), "defaultTableName", null, 0, 1, CurrencyOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(agingEClass, Aging.class, "Aging", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAging_AgeType(), this.getAgeType(), "ageType", "NONE", 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Multiple(), ecorePackage.getEInt(), "multiple", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Calendar(), ecorePackage.getEString(), "calendar", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Pivot(), ecorePackage.getEInt(), "pivot", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_InvalidDates(), theOIMPackage.getYesNoChoice(), "invalidDates", "NO", 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_SkippedDates(), theOIMPackage.getYesNoChoice(), "skippedDates", "NO", 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportOptionsEClass, ReportOptions.class, "ReportOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReportOptions_ReportErrors(), theOIMPackage.getTrueFalseChoice(), "reportErrors", "FALSE", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_MaximumErrorsPerExecution(), ecorePackage.getEInt(), "maximumErrorsPerExecution", null, 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_MaximumErrorsPerTable(), ecorePackage.getEInt(), "maximumErrorsPerTable", null, 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_ReportAgingSummary(), theOIMPackage.getTrueFalseChoice(), "reportAgingSummary", "FALSE", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_ReportInvalidDates(), theOIMPackage.getTrueFalseChoice(), "reportInvalidDates", "FALSE", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_ReportSkippedDates(), theOIMPackage.getTrueFalseChoice(), "reportSkippedDates", "FALSE", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(insertTableSettingsEClass, InsertTableSettings.class, "InsertTableSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInsertTableSettings_Name(), ecorePackage.getEString(), "name", null, 0, 1, InsertTableSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertTableSettings_DeleteBeforeInsertMethod(), theOIMPackage.getYesNoChoice(), "deleteBeforeInsertMethod", "NO", 0, 1, InsertTableSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertTableSettings_InsertMethod(), this.getInsertTableMethod(), "insertMethod", "INSERT", 0, 1, InsertTableSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(insertRequestEClass, InsertRequest.class, "InsertRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInsertRequest_Name(), ecorePackage.getEString(), "name", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_TableMapName(), ecorePackage.getEString(), "tableMapName", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_CommitFrequency(), ecorePackage.getEInt(), "commitFrequency", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_SourceFileName(), ecorePackage.getEString(), "sourceFileName", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_ControlFileName(), ecorePackage.getEString(), "controlFileName", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_AlwaysShowTableMapBeforeExecution(), theOIMPackage.getYesNoChoice(), "alwaysShowTableMapBeforeExecution", "NO", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_LockTables(), theOIMPackage.getYesNoChoice(), "lockTables", "NO", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_InsertMethod(), theOIMPackage.getInsertProcessMethod(), "insertMethod", "INSERT", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DeleteBeforeInsertMethod(), this.getDeleteBeforeInsertProcessMethod(), "deleteBeforeInsertMethod", "NONE", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_AlwaysShowCreateBeforeExecution(), theOIMPackage.getYesNoChoice(), "alwaysShowCreateBeforeExecution", "NO", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DisableTriggers(), this.getAlwaysNeverPromptChoice(), "disableTriggers", "ALWAYS", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DisableConstraints(), this.getAlwaysNeverPromptChoice(), "disableConstraints", "ALWAYS", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DeleteControlFileIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteControlFileIfSuccessful", "NO", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_CurrencyOptions(), this.getCurrencyOptions(), null, "currencyOptions", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_ProcessFileAttachments(), theOIMPackage.getYesNoChoice(), "processFileAttachments", "NO", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_FunctionAging(), this.getAging(), null, "functionAging", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_GlobalAging(), this.getAging(), null, "globalAging", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_ReportOptions(), this.getReportOptions(), null, "reportOptions", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_TableSettings(), this.getInsertTableSettings(), null, "tableSettings", null, 0, -1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_CommitDeleteMethod(), this.getCommitDeleteMethod(), "commitDeleteMethod", "AFTEREACHTABLE", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnMapEntryAssignmentEClass, ColumnMapEntryAssignment.class, "ColumnMapEntryAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnMapEntryAssignment_Left(), ecorePackage.getEString(), "left", null, 0, 1, ColumnMapEntryAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMapEntryAssignment_Right(), ecorePackage.getEString(), "right", null, 0, 1, ColumnMapEntryAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(statusEEnum, Status.class, "Status");
		addEEnumLiteral(statusEEnum, Status.KNOWN);
		addEEnumLiteral(statusEEnum, Status.UNKNOWN);

		initEEnum(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.class, "DormantInitialSelectedChoice");
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.DORMANT);
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.INITIAL);
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.SELECTED);

		initEEnum(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.class, "DefaultKeyScanChoice");
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.DEFAULT);
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.KEY);
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.SCAN);

		initEEnum(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.class, "NoneLocalNamedChoice");
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.NONE);
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.LOCAL);
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.NAMED);

		initEEnum(mapSourceTypeEEnum, MapSourceType.class, "MapSourceType");
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.NAMED_ACCESS_DEFINITION);
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.DATABASE_TABLE);

		initEEnum(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.class, "DeleteBeforeInsertProcessMethod");
		addEEnumLiteral(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.NONE);
		addEEnumLiteral(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.ALL);

		initEEnum(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.class, "AlwaysNeverPromptChoice");
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.ALWAYS);
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.NEVER);
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.PROMPT);

		initEEnum(ageTypeEEnum, AgeType.class, "AgeType");
		addEEnumLiteral(ageTypeEEnum, AgeType.NONE);
		addEEnumLiteral(ageTypeEEnum, AgeType.INCREMENTAL);
		addEEnumLiteral(ageTypeEEnum, AgeType.EXPLICIT);

		initEEnum(insertTableMethodEEnum, InsertTableMethod.class, "InsertTableMethod");
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.INSERT);
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.UPDATE);
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.BOTH);

		initEEnum(commitDeleteMethodEEnum, CommitDeleteMethod.class, "CommitDeleteMethod");
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.AFTEREACHTABLE);
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.ATEND);

		// Create resource
		createResource(eNS_URI);
	}

} //DistributedPackageImpl
