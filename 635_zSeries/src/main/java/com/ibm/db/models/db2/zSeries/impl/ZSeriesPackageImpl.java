package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.zSeries.AuditType;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.DynamicRuleType;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.LockSizeType;
import com.ibm.db.models.db2.zSeries.OrderingType;
import com.ibm.db.models.db2.zSeries.PackageType;
import com.ibm.db.models.db2.zSeries.ValidateType;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayIndexElementType;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseType;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesForeignKey;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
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
public class ZSeriesPackageImpl extends EPackageImpl implements ZSeriesPackage {
	private EClass zSeriesRoutineExtOptionsEClass = null;

	private EClass zSeriesDatabaseEClass = null;

	private EClass zSeriesDatabaseInstanceEClass = null;

	private EClass zSeriesTableSpaceEClass = null;

	private EClass zSeriesPartitionEClass = null;

	private EClass zSeriesTableEClass = null;

	private EClass zSeriesMaterializedQueryTableEClass = null;

	private EClass zSeriesAuxiliaryTableEClass = null;

	private EClass zSeriesGlobalTemporaryTableEClass = null;

	private EClass zSeriesColumnEClass = null;

	private EClass zSeriesIndexEClass = null;

	private EClass zSeriesStorageGroupEClass = null;

	private EClass zSeriesVCATEClass = null;

	private EClass zSeriesPartitionKeyEClass = null;

	private EClass zSeriesKeyDataMemberEClass = null;

	private EClass zSeriesPartitionElementEClass = null;

	private EClass zSeriesSynonymEClass = null;

	private EClass zSeriesDatabasePackageEClass = null;

	private EClass zSeriesCharacterSetEClass = null;

	private EClass zSeriesArrayDataTypeEClass = null;

	private EClass zSeriesArrayIndexElementTypeEClass = null;

	private EClass zSeriesDistinctUserDefinedTypeEClass = null;

	private EClass zSeriesForeignKeyEClass = null;

	private EEnum gbpCacheTypeEEnum = null;

	private EEnum zSeriesCharacterSetSubtypeEEnum = null;

	private EEnum zSeriesCharacterSetEncodingSchemeEEnum = null;

	private EEnum ccsidTypeEEnum = null;

	private EEnum lockSizeTypeEEnum = null;

	private EEnum zSeriesTableSpaceTypeEEnum = null;

	private EEnum orderingTypeEEnum = null;

	private EEnum dynamicRuleTypeEEnum = null;

	private EEnum packageTypeEEnum = null;

	private EEnum validateTypeEEnum = null;

	private EEnum zSeriesDatabaseTypeEEnum = null;

	private EEnum auditTypeEEnum = null;

	private ZSeriesPackageImpl() {
		super(eNS_URI, ZSeriesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ZSeriesPackage init() {
		if (isInited) return (ZSeriesPackage)EPackage.Registry.INSTANCE.getEPackage(ZSeriesPackage.eNS_URI);

		// Obtain or create and register package
		ZSeriesPackageImpl theZSeriesPackage = (ZSeriesPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ZSeriesPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ZSeriesPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		DB2ModelPackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theZSeriesPackage.createPackageContents();

		// Initialize created meta-data
		theZSeriesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theZSeriesPackage.freeze();

		EPackage.Registry.INSTANCE.put(ZSeriesPackage.eNS_URI, theZSeriesPackage);
		return theZSeriesPackage;
	}

	public EClass getZSeriesRoutineExtOptions() {
		return zSeriesRoutineExtOptionsEClass;
	}

	public EAttribute getZSeriesRoutineExtOptions_CommitOnReturn() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getZSeriesRoutineExtOptions_Verbose() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesRoutineExtOptions_PackageVersion() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesRoutineExtOptions_PackageLocation() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesRoutineExtOptions_OnlineCheck() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesRoutineExtOptions_LoadModule() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getZSeriesRoutineExtOptions_LUName() {
		return (EAttribute)zSeriesRoutineExtOptionsEClass.getEStructuralFeatures().get(6);
	}

	public EClass getZSeriesDatabase() {
		return zSeriesDatabaseEClass;
	}

	public EReference getZSeriesDatabase_DatabaseInstances() {
		return (EReference)zSeriesDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesDatabase_StorageGroups() {
		return (EReference)zSeriesDatabaseEClass.getEStructuralFeatures().get(1);
	}

	public EReference getZSeriesDatabase_Vcats() {
		return (EReference)zSeriesDatabaseEClass.getEStructuralFeatures().get(2);
	}

	public EClass getZSeriesDatabaseInstance() {
		return zSeriesDatabaseInstanceEClass;
	}

	public EReference getZSeriesDatabaseInstance_Database() {
		return (EReference)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesDatabaseInstance_Tablespaces() {
		return (EReference)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getZSeriesDatabaseInstance_StorageGroup() {
		return (EReference)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesDatabaseInstance_EncodingScheme() {
		return (EAttribute)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesDatabaseInstance_DatabaseType() {
		return (EAttribute)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesDatabaseInstance_BufferPoolName() {
		return (EAttribute)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getZSeriesDatabaseInstance_IndexBufferPoolName() {
		return (EAttribute)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getZSeriesDatabaseInstance_MemberName() {
		return (EAttribute)zSeriesDatabaseInstanceEClass.getEStructuralFeatures().get(7);
	}

	public EClass getZSeriesTableSpace() {
		return zSeriesTableSpaceEClass;
	}

	public EReference getZSeriesTableSpace_DatabaseInstance() {
		return (EReference)zSeriesTableSpaceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesTableSpace_Tables() {
		return (EReference)zSeriesTableSpaceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getZSeriesTableSpace_Partitions() {
		return (EReference)zSeriesTableSpaceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesTableSpace_TablespaceType() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesTableSpace_LockSize() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesTableSpace_BufferPoolName() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getZSeriesTableSpace_EncodingScheme() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getZSeriesTableSpace_DsSize() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getZSeriesTableSpace_SegSize() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getZSeriesTableSpace_MaximumRows() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getZSeriesTableSpace_Log() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getZSeriesTableSpace_MemberCluster() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getZSeriesTableSpace_Close() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getZSeriesTableSpace_Erase() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getZSeriesTableSpace_Implicit() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(14);
	}

	public EReference getZSeriesTableSpace_MQTs() {
		return (EReference)zSeriesTableSpaceEClass.getEStructuralFeatures().get(15);
	}

	public EReference getZSeriesTableSpace_AuxTables() {
		return (EReference)zSeriesTableSpaceEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getZSeriesTableSpace_LockMax() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getZSeriesTableSpace_Define() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getZSeriesTableSpace_LockPart() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getZSeriesTableSpace_MaxPartitions() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getZSeriesTableSpace_AsBatchLoad() {
		return (EAttribute)zSeriesTableSpaceEClass.getEStructuralFeatures().get(21);
	}

	public EClass getZSeriesPartition() {
		return zSeriesPartitionEClass;
	}

	public EReference getZSeriesPartition_StorageGroup() {
		return (EReference)zSeriesPartitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getZSeriesPartition_Number() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getZSeriesPartition_Vcat() {
		return (EReference)zSeriesPartitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesPartition_SecondaryQuantity() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesPartition_PrimaryQuantity() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesPartition_PctFree() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getZSeriesPartition_FreePage() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getZSeriesPartition_GPBCache() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getZSeriesPartition_Compress() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getZSeriesPartition_UseStorageGroup() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getZSeriesPartition_Inclusive() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getZSeriesPartition_LimitKey() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(11);
	}

	public EReference getZSeriesPartition_TableSpace() {
		return (EReference)zSeriesPartitionEClass.getEStructuralFeatures().get(12);
	}

	public EReference getZSeriesPartition_Index() {
		return (EReference)zSeriesPartitionEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getZSeriesPartition_Erase() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getZSeriesPartition_TrackMod() {
		return (EAttribute)zSeriesPartitionEClass.getEStructuralFeatures().get(15);
	}

	public EClass getZSeriesTable() {
		return zSeriesTableEClass;
	}

	public EReference getZSeriesTable_TableSpace() {
		return (EReference)zSeriesTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesTable_PartitionKey() {
		return (EReference)zSeriesTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesTable_Encoding() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesTable_Accelerator() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesTable_ValidProc() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesTable_EditProc() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getZSeriesTable_Audit() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getZSeriesTable_PartitionBySize() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getZSeriesTable_RestrictOnDrop() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getZSeriesTable_PartitionSizeLimit() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getZSeriesTable_Volatile() {
		return (EAttribute)zSeriesTableEClass.getEStructuralFeatures().get(10);
	}

	public EClass getZSeriesMaterializedQueryTable() {
		return zSeriesMaterializedQueryTableEClass;
	}

	public EReference getZSeriesMaterializedQueryTable_TableSpace() {
		return (EReference)zSeriesMaterializedQueryTableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getZSeriesAuxiliaryTable() {
		return zSeriesAuxiliaryTableEClass;
	}

	public EReference getZSeriesAuxiliaryTable_TableSpace() {
		return (EReference)zSeriesAuxiliaryTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesAuxiliaryTable_Column() {
		return (EReference)zSeriesAuxiliaryTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getZSeriesAuxiliaryTable_Partition() {
		return (EReference)zSeriesAuxiliaryTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getZSeriesGlobalTemporaryTable() {
		return zSeriesGlobalTemporaryTableEClass;
	}

	public EAttribute getZSeriesGlobalTemporaryTable_Encoding() {
		return (EAttribute)zSeriesGlobalTemporaryTableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getZSeriesColumn() {
		return zSeriesColumnEClass;
	}

	public EAttribute getZSeriesColumn_FieldProcName() {
		return (EAttribute)zSeriesColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getZSeriesColumn_AsSecurityLabel() {
		return (EAttribute)zSeriesColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesColumn_Hidden() {
		return (EAttribute)zSeriesColumnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesColumn_FieldProcParameters() {
		return (EAttribute)zSeriesColumnEClass.getEStructuralFeatures().get(3);
	}

	public EClass getZSeriesIndex() {
		return zSeriesIndexEClass;
	}

	public EReference getZSeriesIndex_Partitions() {
		return (EReference)zSeriesIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getZSeriesIndex_Compress() {
		return (EAttribute)zSeriesIndexEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesIndex_Erase() {
		return (EAttribute)zSeriesIndexEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesIndex_PieceSize() {
		return (EAttribute)zSeriesIndexEClass.getEStructuralFeatures().get(3);
	}

	public EClass getZSeriesStorageGroup() {
		return zSeriesStorageGroupEClass;
	}

	public EReference getZSeriesStorageGroup_Database() {
		return (EReference)zSeriesStorageGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesStorageGroup_Vcat() {
		return (EReference)zSeriesStorageGroupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesStorageGroup_DataClas() {
		return (EAttribute)zSeriesStorageGroupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesStorageGroup_MgmtClas() {
		return (EAttribute)zSeriesStorageGroupEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesStorageGroup_StorClas() {
		return (EAttribute)zSeriesStorageGroupEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesStorageGroup_VolumeIds() {
		return (EAttribute)zSeriesStorageGroupEClass.getEStructuralFeatures().get(5);
	}

	public EReference getZSeriesStorageGroup_DatabaseInstances() {
		return (EReference)zSeriesStorageGroupEClass.getEStructuralFeatures().get(6);
	}

	public EClass getZSeriesVCAT() {
		return zSeriesVCATEClass;
	}

	public EReference getZSeriesVCAT_Database() {
		return (EReference)zSeriesVCATEClass.getEStructuralFeatures().get(0);
	}

	public EClass getZSeriesPartitionKey() {
		return zSeriesPartitionKeyEClass;
	}

	public EReference getZSeriesPartitionKey_Table() {
		return (EReference)zSeriesPartitionKeyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesPartitionKey_DataMembers() {
		return (EReference)zSeriesPartitionKeyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getZSeriesKeyDataMember() {
		return zSeriesKeyDataMemberEClass;
	}

	public EReference getZSeriesKeyDataMember_Column() {
		return (EReference)zSeriesKeyDataMemberEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesKeyDataMember_PartitionElements() {
		return (EReference)zSeriesKeyDataMemberEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesKeyDataMember_Ordering() {
		return (EAttribute)zSeriesKeyDataMemberEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesKeyDataMember_NullsLast() {
		return (EAttribute)zSeriesKeyDataMemberEClass.getEStructuralFeatures().get(3);
	}

	public EClass getZSeriesPartitionElement() {
		return zSeriesPartitionElementEClass;
	}

	public EAttribute getZSeriesPartitionElement_EndingLimit() {
		return (EAttribute)zSeriesPartitionElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesPartitionElement_Partition() {
		return (EReference)zSeriesPartitionElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getZSeriesSynonym() {
		return zSeriesSynonymEClass;
	}

	public EReference getZSeriesSynonym_SynonymedTable() {
		return (EReference)zSeriesSynonymEClass.getEStructuralFeatures().get(0);
	}

	public EClass getZSeriesDatabasePackage() {
		return zSeriesDatabasePackageEClass;
	}

	public EAttribute getZSeriesDatabasePackage_Operative() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getZSeriesDatabasePackage_Collection() {
		return (EReference)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesDatabasePackage_Type() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getZSeriesDatabasePackage_Validate() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getZSeriesDatabasePackage_CreateTime() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getZSeriesDatabasePackage_DynamicRule() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getZSeriesDatabasePackage_GroupMember() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getZSeriesDatabasePackage_Isolation() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getZSeriesDatabasePackage_LastBindTS() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getZSeriesDatabasePackage_UniqueID() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getZSeriesDatabasePackage_Explain() {
		return (EAttribute)zSeriesDatabasePackageEClass.getEStructuralFeatures().get(10);
	}

	public EClass getZSeriesCharacterSet() {
		return zSeriesCharacterSetEClass;
	}

	public EAttribute getZSeriesCharacterSet_Subtype() {
		return (EAttribute)zSeriesCharacterSetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getZSeriesCharacterSet_EncodingScheme() {
		return (EAttribute)zSeriesCharacterSetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getZSeriesCharacterSet_Ccsid() {
		return (EAttribute)zSeriesCharacterSetEClass.getEStructuralFeatures().get(2);
	}

	public EClass getZSeriesArrayDataType() {
		return zSeriesArrayDataTypeEClass;
	}

	public EReference getZSeriesArrayDataType_ZSeriesArrayIndexElementType() {
		return (EReference)zSeriesArrayDataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getZSeriesArrayIndexElementType() {
		return zSeriesArrayIndexElementTypeEClass;
	}

	public EClass getZSeriesDistinctUserDefinedType() {
		return zSeriesDistinctUserDefinedTypeEClass;
	}

	public EAttribute getZSeriesDistinctUserDefinedType_WithComparisons() {
		return (EAttribute)zSeriesDistinctUserDefinedTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getZSeriesForeignKey() {
		return zSeriesForeignKeyEClass;
	}

	public EEnum getGBPCacheType() {
		return gbpCacheTypeEEnum;
	}

	public EEnum getZSeriesCharacterSetSubtype() {
		return zSeriesCharacterSetSubtypeEEnum;
	}

	public EEnum getZSeriesCharacterSetEncodingScheme() {
		return zSeriesCharacterSetEncodingSchemeEEnum;
	}

	public EEnum getCCSIDType() {
		return ccsidTypeEEnum;
	}

	public EEnum getLockSizeType() {
		return lockSizeTypeEEnum;
	}

	public EEnum getZSeriesTableSpaceType() {
		return zSeriesTableSpaceTypeEEnum;
	}

	public EEnum getOrderingType() {
		return orderingTypeEEnum;
	}

	public EEnum getDynamicRuleType() {
		return dynamicRuleTypeEEnum;
	}

	public EEnum getPackageType() {
		return packageTypeEEnum;
	}

	public EEnum getValidateType() {
		return validateTypeEEnum;
	}

	public EEnum getZSeriesDatabaseType() {
		return zSeriesDatabaseTypeEEnum;
	}

	public EEnum getAuditType() {
		return auditTypeEEnum;
	}

	public ZSeriesFactory getZSeriesFactory() {
		return (ZSeriesFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		zSeriesRoutineExtOptionsEClass = createEClass(Z_SERIES_ROUTINE_EXT_OPTIONS);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE);
		createEAttribute(zSeriesRoutineExtOptionsEClass, Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME);

		zSeriesDatabaseEClass = createEClass(Z_SERIES_DATABASE);
		createEReference(zSeriesDatabaseEClass, Z_SERIES_DATABASE__DATABASE_INSTANCES);
		createEReference(zSeriesDatabaseEClass, Z_SERIES_DATABASE__STORAGE_GROUPS);
		createEReference(zSeriesDatabaseEClass, Z_SERIES_DATABASE__VCATS);

		zSeriesDatabaseInstanceEClass = createEClass(Z_SERIES_DATABASE_INSTANCE);
		createEReference(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__DATABASE);
		createEReference(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__TABLESPACES);
		createEReference(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP);
		createEAttribute(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME);
		createEAttribute(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE);
		createEAttribute(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME);
		createEAttribute(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME);
		createEAttribute(zSeriesDatabaseInstanceEClass, Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME);

		zSeriesTableSpaceEClass = createEClass(Z_SERIES_TABLE_SPACE);
		createEReference(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE);
		createEReference(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__TABLES);
		createEReference(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__PARTITIONS);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__LOCK_SIZE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__ENCODING_SCHEME);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__DS_SIZE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__SEG_SIZE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__LOG);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__CLOSE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__ERASE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__IMPLICIT);
		createEReference(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__MQ_TS);
		createEReference(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__AUX_TABLES);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__LOCK_MAX);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__DEFINE);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__LOCK_PART);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__MAX_PARTITIONS);
		createEAttribute(zSeriesTableSpaceEClass, Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD);

		zSeriesPartitionEClass = createEClass(Z_SERIES_PARTITION);
		createEReference(zSeriesPartitionEClass, Z_SERIES_PARTITION__STORAGE_GROUP);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__NUMBER);
		createEReference(zSeriesPartitionEClass, Z_SERIES_PARTITION__VCAT);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__SECONDARY_QUANTITY);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__PRIMARY_QUANTITY);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__PCT_FREE);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__FREE_PAGE);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__GPB_CACHE);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__COMPRESS);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__USE_STORAGE_GROUP);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__INCLUSIVE);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__LIMIT_KEY);
		createEReference(zSeriesPartitionEClass, Z_SERIES_PARTITION__TABLE_SPACE);
		createEReference(zSeriesPartitionEClass, Z_SERIES_PARTITION__INDEX);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__ERASE);
		createEAttribute(zSeriesPartitionEClass, Z_SERIES_PARTITION__TRACK_MOD);

		zSeriesTableEClass = createEClass(Z_SERIES_TABLE);
		createEReference(zSeriesTableEClass, Z_SERIES_TABLE__TABLE_SPACE);
		createEReference(zSeriesTableEClass, Z_SERIES_TABLE__PARTITION_KEY);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__ENCODING);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__ACCELERATOR);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__VALID_PROC);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__EDIT_PROC);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__AUDIT);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__PARTITION_BY_SIZE);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__RESTRICT_ON_DROP);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__PARTITION_SIZE_LIMIT);
		createEAttribute(zSeriesTableEClass, Z_SERIES_TABLE__VOLATILE);

		zSeriesMaterializedQueryTableEClass = createEClass(Z_SERIES_MATERIALIZED_QUERY_TABLE);
		createEReference(zSeriesMaterializedQueryTableEClass, Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE);

		zSeriesAuxiliaryTableEClass = createEClass(Z_SERIES_AUXILIARY_TABLE);
		createEReference(zSeriesAuxiliaryTableEClass, Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE);
		createEReference(zSeriesAuxiliaryTableEClass, Z_SERIES_AUXILIARY_TABLE__COLUMN);
		createEReference(zSeriesAuxiliaryTableEClass, Z_SERIES_AUXILIARY_TABLE__PARTITION);

		zSeriesGlobalTemporaryTableEClass = createEClass(Z_SERIES_GLOBAL_TEMPORARY_TABLE);
		createEAttribute(zSeriesGlobalTemporaryTableEClass, Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING);

		zSeriesColumnEClass = createEClass(Z_SERIES_COLUMN);
		createEAttribute(zSeriesColumnEClass, Z_SERIES_COLUMN__FIELD_PROC_NAME);
		createEAttribute(zSeriesColumnEClass, Z_SERIES_COLUMN__AS_SECURITY_LABEL);
		createEAttribute(zSeriesColumnEClass, Z_SERIES_COLUMN__HIDDEN);
		createEAttribute(zSeriesColumnEClass, Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS);

		zSeriesIndexEClass = createEClass(Z_SERIES_INDEX);
		createEReference(zSeriesIndexEClass, Z_SERIES_INDEX__PARTITIONS);
		createEAttribute(zSeriesIndexEClass, Z_SERIES_INDEX__COMPRESS);
		createEAttribute(zSeriesIndexEClass, Z_SERIES_INDEX__ERASE);
		createEAttribute(zSeriesIndexEClass, Z_SERIES_INDEX__PIECE_SIZE);

		zSeriesStorageGroupEClass = createEClass(Z_SERIES_STORAGE_GROUP);
		createEReference(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__DATABASE);
		createEReference(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__VCAT);
		createEAttribute(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__DATA_CLAS);
		createEAttribute(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__MGMT_CLAS);
		createEAttribute(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__STOR_CLAS);
		createEAttribute(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__VOLUME_IDS);
		createEReference(zSeriesStorageGroupEClass, Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES);

		zSeriesVCATEClass = createEClass(Z_SERIES_VCAT);
		createEReference(zSeriesVCATEClass, Z_SERIES_VCAT__DATABASE);

		zSeriesPartitionKeyEClass = createEClass(Z_SERIES_PARTITION_KEY);
		createEReference(zSeriesPartitionKeyEClass, Z_SERIES_PARTITION_KEY__TABLE);
		createEReference(zSeriesPartitionKeyEClass, Z_SERIES_PARTITION_KEY__DATA_MEMBERS);

		zSeriesKeyDataMemberEClass = createEClass(Z_SERIES_KEY_DATA_MEMBER);
		createEReference(zSeriesKeyDataMemberEClass, Z_SERIES_KEY_DATA_MEMBER__COLUMN);
		createEReference(zSeriesKeyDataMemberEClass, Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS);
		createEAttribute(zSeriesKeyDataMemberEClass, Z_SERIES_KEY_DATA_MEMBER__ORDERING);
		createEAttribute(zSeriesKeyDataMemberEClass, Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST);

		zSeriesPartitionElementEClass = createEClass(Z_SERIES_PARTITION_ELEMENT);
		createEAttribute(zSeriesPartitionElementEClass, Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT);
		createEReference(zSeriesPartitionElementEClass, Z_SERIES_PARTITION_ELEMENT__PARTITION);

		zSeriesSynonymEClass = createEClass(Z_SERIES_SYNONYM);
		createEReference(zSeriesSynonymEClass, Z_SERIES_SYNONYM__SYNONYMED_TABLE);

		zSeriesDatabasePackageEClass = createEClass(Z_SERIES_DATABASE_PACKAGE);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__OPERATIVE);
		createEReference(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__COLLECTION);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__TYPE);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__VALIDATE);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__CREATE_TIME);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__ISOLATION);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID);
		createEAttribute(zSeriesDatabasePackageEClass, Z_SERIES_DATABASE_PACKAGE__EXPLAIN);

		zSeriesCharacterSetEClass = createEClass(Z_SERIES_CHARACTER_SET);
		createEAttribute(zSeriesCharacterSetEClass, Z_SERIES_CHARACTER_SET__SUBTYPE);
		createEAttribute(zSeriesCharacterSetEClass, Z_SERIES_CHARACTER_SET__ENCODING_SCHEME);
		createEAttribute(zSeriesCharacterSetEClass, Z_SERIES_CHARACTER_SET__CCSID);

		zSeriesArrayDataTypeEClass = createEClass(Z_SERIES_ARRAY_DATA_TYPE);
		createEReference(zSeriesArrayDataTypeEClass, Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE);

		zSeriesArrayIndexElementTypeEClass = createEClass(Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE);

		zSeriesDistinctUserDefinedTypeEClass = createEClass(Z_SERIES_DISTINCT_USER_DEFINED_TYPE);
		createEAttribute(zSeriesDistinctUserDefinedTypeEClass, Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS);

		zSeriesForeignKeyEClass = createEClass(Z_SERIES_FOREIGN_KEY);

		// Create enums
		gbpCacheTypeEEnum = createEEnum(GBP_CACHE_TYPE);
		zSeriesCharacterSetSubtypeEEnum = createEEnum(Z_SERIES_CHARACTER_SET_SUBTYPE);
		zSeriesCharacterSetEncodingSchemeEEnum = createEEnum(Z_SERIES_CHARACTER_SET_ENCODING_SCHEME);
		ccsidTypeEEnum = createEEnum(CCSID_TYPE);
		lockSizeTypeEEnum = createEEnum(LOCK_SIZE_TYPE);
		zSeriesTableSpaceTypeEEnum = createEEnum(Z_SERIES_TABLE_SPACE_TYPE);
		orderingTypeEEnum = createEEnum(ORDERING_TYPE);
		dynamicRuleTypeEEnum = createEEnum(DYNAMIC_RULE_TYPE);
		packageTypeEEnum = createEEnum(PACKAGE_TYPE);
		validateTypeEEnum = createEEnum(VALIDATE_TYPE);
		zSeriesDatabaseTypeEEnum = createEEnum(Z_SERIES_DATABASE_TYPE);
		auditTypeEEnum = createEEnum(AUDIT_TYPE);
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
		DB2ModelPackage theDB2ModelPackage = (DB2ModelPackage)EPackage.Registry.INSTANCE.getEPackage(DB2ModelPackage.eNS_URI);
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);

		// Add supertypes to classes
		zSeriesRoutineExtOptionsEClass.getESuperTypes().add(theDB2ModelPackage.getDB2ExtendedOptions());
		zSeriesRoutineExtOptionsEClass.getESuperTypes().add(theDB2ModelPackage.getDB2RoutineExtension());
		zSeriesDatabaseEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Database());
		zSeriesDatabaseInstanceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesTableSpaceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesPartitionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesTableEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Table());
		zSeriesMaterializedQueryTableEClass.getESuperTypes().add(theDB2ModelPackage.getDB2MaterializedQueryTable());
		zSeriesAuxiliaryTableEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		zSeriesGlobalTemporaryTableEClass.getESuperTypes().add(theSQLTablesPackage.getTemporaryTable());
		zSeriesColumnEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Column());
		zSeriesIndexEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Index());
		zSeriesStorageGroupEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesVCATEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesPartitionKeyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesKeyDataMemberEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesPartitionElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		zSeriesSynonymEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		zSeriesDatabasePackageEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Package());
		zSeriesCharacterSetEClass.getESuperTypes().add(theSQLDataTypesPackage.getCharacterSet());
		zSeriesArrayDataTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getArrayDataType());
		zSeriesArrayIndexElementTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getElementType());
		zSeriesDistinctUserDefinedTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getDistinctUserDefinedType());
		zSeriesForeignKeyEClass.getESuperTypes().add(theSQLConstraintsPackage.getForeignKey());

		// Initialize classes and features; add operations and parameters
		initEClass(zSeriesRoutineExtOptionsEClass, ZSeriesRoutineExtOptions.class, "ZSeriesRoutineExtOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesRoutineExtOptions_CommitOnReturn(), ecorePackage.getEBoolean(), "commitOnReturn", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesRoutineExtOptions_Verbose(), ecorePackage.getEBoolean(), "verbose", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesRoutineExtOptions_PackageVersion(), ecorePackage.getEString(), "packageVersion", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesRoutineExtOptions_PackageLocation(), ecorePackage.getEString(), "packageLocation", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesRoutineExtOptions_OnlineCheck(), ecorePackage.getEBoolean(), "onlineCheck", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesRoutineExtOptions_LoadModule(), ecorePackage.getEString(), "loadModule", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesRoutineExtOptions_LUName(), ecorePackage.getEString(), "LUName", null, 0, 1, ZSeriesRoutineExtOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesDatabaseEClass, ZSeriesDatabase.class, "ZSeriesDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesDatabase_DatabaseInstances(), this.getZSeriesDatabaseInstance(), this.getZSeriesDatabaseInstance_Database(), "databaseInstances", null, 0, -1, ZSeriesDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesDatabase_StorageGroups(), this.getZSeriesStorageGroup(), this.getZSeriesStorageGroup_Database(), "storageGroups", null, 0, -1, ZSeriesDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesDatabase_Vcats(), this.getZSeriesVCAT(), this.getZSeriesVCAT_Database(), "vcats", null, 0, -1, ZSeriesDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesDatabaseInstanceEClass, ZSeriesDatabaseInstance.class, "ZSeriesDatabaseInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesDatabaseInstance_Database(), this.getZSeriesDatabase(), this.getZSeriesDatabase_DatabaseInstances(), "database", null, 0, 1, ZSeriesDatabaseInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesDatabaseInstance_Tablespaces(), this.getZSeriesTableSpace(), this.getZSeriesTableSpace_DatabaseInstance(), "tablespaces", null, 0, -1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesDatabaseInstance_StorageGroup(), this.getZSeriesStorageGroup(), this.getZSeriesStorageGroup_DatabaseInstances(), "storageGroup", null, 0, 1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabaseInstance_EncodingScheme(), this.getCCSIDType(), "encodingScheme", "NONE", 0, 1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabaseInstance_DatabaseType(), this.getZSeriesDatabaseType(), "databaseType", "REGULAR", 0, 1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabaseInstance_BufferPoolName(), ecorePackage.getEString(), "bufferPoolName", null, 0, 1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabaseInstance_IndexBufferPoolName(), ecorePackage.getEString(), "indexBufferPoolName", null, 0, 1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabaseInstance_MemberName(), ecorePackage.getEString(), "memberName", null, 0, 1, ZSeriesDatabaseInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesTableSpaceEClass, ZSeriesTableSpace.class, "ZSeriesTableSpace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesTableSpace_DatabaseInstance(), this.getZSeriesDatabaseInstance(), this.getZSeriesDatabaseInstance_Tablespaces(), "databaseInstance", null, 0, 1, ZSeriesTableSpace.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesTableSpace_Tables(), this.getZSeriesTable(), this.getZSeriesTable_TableSpace(), "tables", null, 0, -1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesTableSpace_Partitions(), this.getZSeriesPartition(), this.getZSeriesPartition_TableSpace(), "partitions", null, 0, -1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_TablespaceType(), this.getZSeriesTableSpaceType(), "tablespaceType", "BLANK", 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_LockSize(), this.getLockSizeType(), "lockSize", "ANY", 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_BufferPoolName(), ecorePackage.getEString(), "bufferPoolName", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_EncodingScheme(), this.getCCSIDType(), "encodingScheme", "NONE", 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_DsSize(), ecorePackage.getEInt(), "dsSize", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_SegSize(), ecorePackage.getEInt(), "segSize", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_MaximumRows(), ecorePackage.getEInt(), "maximumRows", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_Log(), ecorePackage.getEBoolean(), "log", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_MemberCluster(), ecorePackage.getEBoolean(), "memberCluster", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_Close(), ecorePackage.getEBoolean(), "close", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_Erase(), ecorePackage.getEBoolean(), "erase", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_Implicit(), ecorePackage.getEBoolean(), "implicit", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesTableSpace_MQTs(), this.getZSeriesMaterializedQueryTable(), this.getZSeriesMaterializedQueryTable_TableSpace(), "MQTs", null, 0, -1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesTableSpace_AuxTables(), this.getZSeriesAuxiliaryTable(), this.getZSeriesAuxiliaryTable_TableSpace(), "auxTables", null, 0, -1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_LockMax(), ecorePackage.getEInt(), "lockMax", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_Define(), ecorePackage.getEBoolean(), "define", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_LockPart(), ecorePackage.getEBoolean(), "lockPart", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_MaxPartitions(), ecorePackage.getEInt(), "maxPartitions", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTableSpace_AsBatchLoad(), ecorePackage.getEBoolean(), "asBatchLoad", null, 0, 1, ZSeriesTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesPartitionEClass, ZSeriesPartition.class, "ZSeriesPartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesPartition_StorageGroup(), this.getZSeriesStorageGroup(), null, "storageGroup", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_Number(), ecorePackage.getEInt(), "number", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesPartition_Vcat(), this.getZSeriesVCAT(), null, "vcat", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_SecondaryQuantity(), ecorePackage.getEInt(), "secondaryQuantity", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_PrimaryQuantity(), ecorePackage.getEInt(), "primaryQuantity", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_PctFree(), ecorePackage.getEInt(), "pctFree", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_FreePage(), ecorePackage.getEInt(), "freePage", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_GPBCache(), this.getGBPCacheType(), "GPBCache", "CHANGED", 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_UseStorageGroup(), ecorePackage.getEBoolean(), "useStorageGroup", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_Inclusive(), ecorePackage.getEBoolean(), "inclusive", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_LimitKey(), ecorePackage.getEString(), "limitKey", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesPartition_TableSpace(), this.getZSeriesTableSpace(), this.getZSeriesTableSpace_Partitions(), "tableSpace", null, 0, 1, ZSeriesPartition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesPartition_Index(), this.getZSeriesIndex(), this.getZSeriesIndex_Partitions(), "index", null, 0, 1, ZSeriesPartition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_Erase(), ecorePackage.getEBoolean(), "erase", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesPartition_TrackMod(), ecorePackage.getEBoolean(), "trackMod", null, 0, 1, ZSeriesPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesTableEClass, ZSeriesTable.class, "ZSeriesTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesTable_TableSpace(), this.getZSeriesTableSpace(), this.getZSeriesTableSpace_Tables(), "tableSpace", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesTable_PartitionKey(), this.getZSeriesPartitionKey(), this.getZSeriesPartitionKey_Table(), "partitionKey", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_Encoding(), this.getCCSIDType(), "encoding", "NONE", 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_Accelerator(), ecorePackage.getEString(), "accelerator", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_ValidProc(), ecorePackage.getEString(), "validProc", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_EditProc(), ecorePackage.getEString(), "editProc", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_Audit(), this.getAuditType(), "audit", "NONE", 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_PartitionBySize(), ecorePackage.getEBoolean(), "partitionBySize", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_RestrictOnDrop(), ecorePackage.getEBoolean(), "restrictOnDrop", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_PartitionSizeLimit(), ecorePackage.getEInt(), "partitionSizeLimit", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesTable_Volatile(), ecorePackage.getEBoolean(), "volatile", null, 0, 1, ZSeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesMaterializedQueryTableEClass, ZSeriesMaterializedQueryTable.class, "ZSeriesMaterializedQueryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesMaterializedQueryTable_TableSpace(), this.getZSeriesTableSpace(), this.getZSeriesTableSpace_MQTs(), "tableSpace", null, 0, 1, ZSeriesMaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesAuxiliaryTableEClass, ZSeriesAuxiliaryTable.class, "ZSeriesAuxiliaryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesAuxiliaryTable_TableSpace(), this.getZSeriesTableSpace(), this.getZSeriesTableSpace_AuxTables(), "tableSpace", null, 0, 1, ZSeriesAuxiliaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesAuxiliaryTable_Column(), theSQLTablesPackage.getColumn(), null, "column", null, 0, 1, ZSeriesAuxiliaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesAuxiliaryTable_Partition(), this.getZSeriesPartition(), null, "partition", null, 0, 1, ZSeriesAuxiliaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesGlobalTemporaryTableEClass, ZSeriesGlobalTemporaryTable.class, "ZSeriesGlobalTemporaryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesGlobalTemporaryTable_Encoding(), this.getCCSIDType(), "encoding", "NONE", 0, 1, ZSeriesGlobalTemporaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesColumnEClass, ZSeriesColumn.class, "ZSeriesColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesColumn_FieldProcName(), ecorePackage.getEString(), "fieldProcName", null, 0, 1, ZSeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesColumn_AsSecurityLabel(), ecorePackage.getEBoolean(), "asSecurityLabel", null, 0, 1, ZSeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesColumn_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, ZSeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesColumn_FieldProcParameters(), ecorePackage.getEString(), "fieldProcParameters", null, 0, 1, ZSeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesIndexEClass, ZSeriesIndex.class, "ZSeriesIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesIndex_Partitions(), this.getZSeriesPartition(), this.getZSeriesPartition_Index(), "partitions", null, 0, -1, ZSeriesIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesIndex_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, ZSeriesIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesIndex_Erase(), ecorePackage.getEBoolean(), "erase", null, 0, 1, ZSeriesIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesIndex_PieceSize(), ecorePackage.getEInt(), "pieceSize", null, 0, 1, ZSeriesIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesStorageGroupEClass, ZSeriesStorageGroup.class, "ZSeriesStorageGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesStorageGroup_Database(), this.getZSeriesDatabase(), this.getZSeriesDatabase_StorageGroups(), "database", null, 0, 1, ZSeriesStorageGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesStorageGroup_Vcat(), this.getZSeriesVCAT(), null, "vcat", null, 0, 1, ZSeriesStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesStorageGroup_DataClas(), ecorePackage.getEString(), "dataClas", null, 0, 1, ZSeriesStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesStorageGroup_MgmtClas(), ecorePackage.getEString(), "mgmtClas", null, 0, 1, ZSeriesStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesStorageGroup_StorClas(), ecorePackage.getEString(), "storClas", null, 0, 1, ZSeriesStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesStorageGroup_VolumeIds(), ecorePackage.getEString(), "volumeIds", null, 0, -1, ZSeriesStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesStorageGroup_DatabaseInstances(), this.getZSeriesDatabaseInstance(), this.getZSeriesDatabaseInstance_StorageGroup(), "databaseInstances", null, 0, -1, ZSeriesStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesVCATEClass, ZSeriesVCAT.class, "ZSeriesVCAT", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesVCAT_Database(), this.getZSeriesDatabase(), this.getZSeriesDatabase_Vcats(), "database", null, 0, 1, ZSeriesVCAT.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesPartitionKeyEClass, ZSeriesPartitionKey.class, "ZSeriesPartitionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesPartitionKey_Table(), this.getZSeriesTable(), this.getZSeriesTable_PartitionKey(), "table", null, 0, 1, ZSeriesPartitionKey.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesPartitionKey_DataMembers(), this.getZSeriesKeyDataMember(), null, "dataMembers", null, 0, -1, ZSeriesPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesKeyDataMemberEClass, ZSeriesKeyDataMember.class, "ZSeriesKeyDataMember", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesKeyDataMember_Column(), theSQLTablesPackage.getColumn(), null, "column", null, 0, 1, ZSeriesKeyDataMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesKeyDataMember_PartitionElements(), this.getZSeriesPartitionElement(), null, "partitionElements", null, 0, -1, ZSeriesKeyDataMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesKeyDataMember_Ordering(), this.getOrderingType(), "ordering", "ASC", 0, 1, ZSeriesKeyDataMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesKeyDataMember_NullsLast(), ecorePackage.getEBoolean(), "nullsLast", null, 0, 1, ZSeriesKeyDataMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesPartitionElementEClass, ZSeriesPartitionElement.class, "ZSeriesPartitionElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesPartitionElement_EndingLimit(), ecorePackage.getEString(), "endingLimit", null, 0, 1, ZSeriesPartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesPartitionElement_Partition(), this.getZSeriesPartition(), null, "partition", null, 0, 1, ZSeriesPartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesSynonymEClass, ZSeriesSynonym.class, "ZSeriesSynonym", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesSynonym_SynonymedTable(), theSQLTablesPackage.getTable(), null, "synonymedTable", null, 0, 1, ZSeriesSynonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesDatabasePackageEClass, ZSeriesDatabasePackage.class, "ZSeriesDatabasePackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesDatabasePackage_Operative(), ecorePackage.getEBoolean(), "operative", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZSeriesDatabasePackage_Collection(), theSQLSchemaPackage.getSchema(), null, "collection", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_Type(), this.getPackageType(), "type", "CREATED_BY_BIND_PACKAGE", 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_Validate(), this.getValidateType(), "validate", "RUN_TIME", 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_CreateTime(), ecorePackage.getEString(), "createTime", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_DynamicRule(), this.getDynamicRuleType(), "dynamicRule", "NOT_SPECIFIED", 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_GroupMember(), ecorePackage.getEString(), "groupMember", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_Isolation(), ecorePackage.getEString(), "isolation", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_LastBindTS(), ecorePackage.getEString(), "lastBindTS", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_UniqueID(), ecorePackage.getEString(), "uniqueID", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesDatabasePackage_Explain(), ecorePackage.getEBoolean(), "explain", null, 0, 1, ZSeriesDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesCharacterSetEClass, ZSeriesCharacterSet.class, "ZSeriesCharacterSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesCharacterSet_Subtype(), this.getZSeriesCharacterSetSubtype(), "subtype", "UNDEFINED", 0, 1, ZSeriesCharacterSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesCharacterSet_EncodingScheme(), this.getZSeriesCharacterSetEncodingScheme(), "encodingScheme", "DEFAULT", 0, 1, ZSeriesCharacterSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZSeriesCharacterSet_Ccsid(), ecorePackage.getEInt(), "ccsid", null, 0, 1, ZSeriesCharacterSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesArrayDataTypeEClass, ZSeriesArrayDataType.class, "ZSeriesArrayDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZSeriesArrayDataType_ZSeriesArrayIndexElementType(), this.getZSeriesArrayIndexElementType(), null, "zSeriesArrayIndexElementType", null, 0, 1, ZSeriesArrayDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesArrayIndexElementTypeEClass, ZSeriesArrayIndexElementType.class, "ZSeriesArrayIndexElementType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(zSeriesDistinctUserDefinedTypeEClass, ZSeriesDistinctUserDefinedType.class, "ZSeriesDistinctUserDefinedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZSeriesDistinctUserDefinedType_WithComparisons(), ecorePackage.getEBoolean(), "withComparisons", null, 0, 1, ZSeriesDistinctUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zSeriesForeignKeyEClass, ZSeriesForeignKey.class, "ZSeriesForeignKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(gbpCacheTypeEEnum, GBPCacheType.class, "GBPCacheType");
		addEEnumLiteral(gbpCacheTypeEEnum, GBPCacheType.CHANGED_LITERAL);
		addEEnumLiteral(gbpCacheTypeEEnum, GBPCacheType.ALL_LITERAL);
		addEEnumLiteral(gbpCacheTypeEEnum, GBPCacheType.NONE_LITERAL);
		addEEnumLiteral(gbpCacheTypeEEnum, GBPCacheType.SYSTEM_LITERAL);

		initEEnum(zSeriesCharacterSetSubtypeEEnum, ZSeriesCharacterSetSubtype.class, "ZSeriesCharacterSetSubtype");
		addEEnumLiteral(zSeriesCharacterSetSubtypeEEnum, ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL);
		addEEnumLiteral(zSeriesCharacterSetSubtypeEEnum, ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
		addEEnumLiteral(zSeriesCharacterSetSubtypeEEnum, ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
		addEEnumLiteral(zSeriesCharacterSetSubtypeEEnum, ZSeriesCharacterSetSubtype.FOR_BIT_DATA_LITERAL);

		initEEnum(zSeriesCharacterSetEncodingSchemeEEnum, ZSeriesCharacterSetEncodingScheme.class, "ZSeriesCharacterSetEncodingScheme");
		addEEnumLiteral(zSeriesCharacterSetEncodingSchemeEEnum, ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL);
		addEEnumLiteral(zSeriesCharacterSetEncodingSchemeEEnum, ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL);
		addEEnumLiteral(zSeriesCharacterSetEncodingSchemeEEnum, ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL);
		addEEnumLiteral(zSeriesCharacterSetEncodingSchemeEEnum, ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL);

		initEEnum(ccsidTypeEEnum, CCSIDType.class, "CCSIDType");
		addEEnumLiteral(ccsidTypeEEnum, CCSIDType.NONE_LITERAL);
		addEEnumLiteral(ccsidTypeEEnum, CCSIDType.ASCII_LITERAL);
		addEEnumLiteral(ccsidTypeEEnum, CCSIDType.EBCDIC_LITERAL);
		addEEnumLiteral(ccsidTypeEEnum, CCSIDType.UNICODE_LITERAL);

		initEEnum(lockSizeTypeEEnum, LockSizeType.class, "LockSizeType");
		addEEnumLiteral(lockSizeTypeEEnum, LockSizeType.ANY_LITERAL);
		addEEnumLiteral(lockSizeTypeEEnum, LockSizeType.TABLESPACE_LITERAL);
		addEEnumLiteral(lockSizeTypeEEnum, LockSizeType.TABLE_LITERAL);
		addEEnumLiteral(lockSizeTypeEEnum, LockSizeType.PAGE_LITERAL);
		addEEnumLiteral(lockSizeTypeEEnum, LockSizeType.ROW_LITERAL);
		addEEnumLiteral(lockSizeTypeEEnum, LockSizeType.LOB_LITERAL);

		initEEnum(zSeriesTableSpaceTypeEEnum, ZSeriesTableSpaceType.class, "ZSeriesTableSpaceType");
		addEEnumLiteral(zSeriesTableSpaceTypeEEnum, ZSeriesTableSpaceType.BLANK_LITERAL);
		addEEnumLiteral(zSeriesTableSpaceTypeEEnum, ZSeriesTableSpaceType.LOB_LITERAL);
		addEEnumLiteral(zSeriesTableSpaceTypeEEnum, ZSeriesTableSpaceType.LARGE_LITERAL);

		initEEnum(orderingTypeEEnum, OrderingType.class, "OrderingType");
		addEEnumLiteral(orderingTypeEEnum, OrderingType.ASC_LITERAL);
		addEEnumLiteral(orderingTypeEEnum, OrderingType.DESC_LITERAL);

		initEEnum(dynamicRuleTypeEEnum, DynamicRuleType.class, "DynamicRuleType");
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.NOT_SPECIFIED_LITERAL);
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.RUN_LITERAL);
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.BIND_LITERAL);
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.DEFINE_BIND_LITERAL);
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.DEFINE_RUN_LITERAL);
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.INVOKE_BIND_LITERAL);
		addEEnumLiteral(dynamicRuleTypeEEnum, DynamicRuleType.INVOKE_RUN_LITERAL);

		initEEnum(packageTypeEEnum, PackageType.class, "PackageType");
		addEEnumLiteral(packageTypeEEnum, PackageType.CREATED_BY_BIND_PACKAGE_LITERAL);
		addEEnumLiteral(packageTypeEEnum, PackageType.IS_TRIGGER_PACKAGE_LITERAL);
		addEEnumLiteral(packageTypeEEnum, PackageType.IS_NATIVE_SQL_PACKAGE_LITERAL);

		initEEnum(validateTypeEEnum, ValidateType.class, "ValidateType");
		addEEnumLiteral(validateTypeEEnum, ValidateType.RUN_TIME_LITERAL);
		addEEnumLiteral(validateTypeEEnum, ValidateType.BIND_TIME_LITERAL);

		initEEnum(zSeriesDatabaseTypeEEnum, ZSeriesDatabaseType.class, "ZSeriesDatabaseType");
		addEEnumLiteral(zSeriesDatabaseTypeEEnum, ZSeriesDatabaseType.REGULAR_LITERAL);
		addEEnumLiteral(zSeriesDatabaseTypeEEnum, ZSeriesDatabaseType.WORKFILE_LITERAL);
		addEEnumLiteral(zSeriesDatabaseTypeEEnum, ZSeriesDatabaseType.TEMP_LITERAL);

		initEEnum(auditTypeEEnum, AuditType.class, "AuditType");
		addEEnumLiteral(auditTypeEEnum, AuditType.NONE_LITERAL);
		addEEnumLiteral(auditTypeEEnum, AuditType.CHANGES_LITERAL);
		addEEnumLiteral(auditTypeEEnum, AuditType.ALL_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //ZSeriesPackageImpl
