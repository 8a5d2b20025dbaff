package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.impl.DB2ModelPackageImpl;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.impl.LUWPackageImpl;
import com.ibm.db.models.oracle.AllocationType;
import com.ibm.db.models.oracle.BufferPoolType;
import com.ibm.db.models.oracle.ContentType;
import com.ibm.db.models.oracle.ExtentManagementType;
import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleArrayDataType;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleExternalTableType;
import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.db.models.oracle.OraclePackageFunction;
import com.ibm.db.models.oracle.OraclePackageProcedure;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.OracleTemporaryTable;
import com.ibm.db.models.oracle.OracleXMLDatatypeExtension;
import com.ibm.db.models.oracle.PartitionType;
import com.ibm.db.models.oracle.RefreshType;
import com.ibm.db.models.oracle.SegmentSpaceManagementType;
import com.ibm.db.models.oracle.StatusType;
import com.ibm.db.models.oracle.Synonym;
import com.ibm.db.models.oracle.XMLStorageType;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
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
public class OracleModelPackageImpl extends EPackageImpl implements OracleModelPackage {
	private EClass oracleDatabaseEClass = null;

	private EClass oracleTablespaceEClass = null;

	private EClass oracleStoragePropertiesEClass = null;

	private EClass oracleStorageElementEClass = null;

	private EClass oraclePartitionableTableEClass = null;

	private EClass oracleTableEClass = null;

	private EClass oracleTemporaryTableEClass = null;

	private EClass materializedViewEClass = null;

	private EClass oracleIndexEClass = null;

	private EClass oracleIndexJoinConditionEClass = null;

	private EClass oracleIndexPartitionKeyEClass = null;

	private EClass oracleTablePartitionKeyEClass = null;

	private EClass oracleTablePartitionEClass = null;

	private EClass oracleIndexPartitionEClass = null;

	private EClass oraclePartitionElementEClass = null;

	private EClass oracleLOBItemEClass = null;

	private EClass oracleTablePartitionHashByQuantityEClass = null;

	private EClass synonymEClass = null;

	private EClass oracleExternalTableEClass = null;

	private EClass oracleDirectoryEClass = null;

	private EClass oracleColumnExtensionEClass = null;

	private EClass oracleXMLDatatypeExtensionEClass = null;

	private EClass oracleIdentitySpecifierExtensionEClass = null;

	private EClass oracleArrayDataTypeEClass = null;

	private EClass oraclePackageEClass = null;

	private EClass oraclePackageBodyEClass = null;

	private EClass oraclePackageElementEClass = null;

	private EClass oraclePackageProcedureEClass = null;

	private EClass oraclePackageFunctionEClass = null;

	private EClass oracleExtendedOptionEClass = null;

	private EEnum partitionTypeEEnum = null;

	private EEnum localityTypeEEnum = null;

	private EEnum oracleTableOrganizationEEnum = null;

	private EEnum contentTypeEEnum = null;

	private EEnum xmlStorageTypeEEnum = null;

	private EEnum statusTypeEEnum = null;

	private EEnum allocationTypeEEnum = null;

	private EEnum oracleExternalTableTypeEEnum = null;

	private EEnum segmentSpaceManagementTypeEEnum = null;

	private EEnum extentManagementTypeEEnum = null;

	private EEnum bufferPoolTypeEEnum = null;

	private EEnum refreshTypeEEnum = null;

	private OracleModelPackageImpl() {
		super(eNS_URI, OracleModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static OracleModelPackage init() {
		if (isInited) return (OracleModelPackage)EPackage.Registry.INSTANCE.getEPackage(OracleModelPackage.eNS_URI);

		// Obtain or create and register package
		OracleModelPackageImpl theOracleModelPackage = (OracleModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof OracleModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new OracleModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredDB2ModelPackage = EPackage.Registry.INSTANCE.getEPackage(DB2ModelPackage.eNS_URI);
		DB2ModelPackageImpl theDB2ModelPackage = (DB2ModelPackageImpl)(registeredDB2ModelPackage instanceof DB2ModelPackageImpl ? registeredDB2ModelPackage : DB2ModelPackage.eINSTANCE);
		Object registeredLUWPackage = EPackage.Registry.INSTANCE.getEPackage(LUWPackage.eNS_URI);
		LUWPackageImpl theLUWPackage = (LUWPackageImpl)(registeredLUWPackage instanceof LUWPackageImpl ? registeredLUWPackage : LUWPackage.eINSTANCE);

		// Create package meta-data objects
		theOracleModelPackage.createPackageContents();
		theDB2ModelPackage.createPackageContents();
		theLUWPackage.createPackageContents();

		// Initialize created meta-data
		theOracleModelPackage.initializePackageContents();
		theDB2ModelPackage.initializePackageContents();
		theLUWPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theOracleModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(OracleModelPackage.eNS_URI, theOracleModelPackage);
		return theOracleModelPackage;
	}

	public EClass getOracleDatabase() {
		return oracleDatabaseEClass;
	}

	public EReference getOracleDatabase_Tablespaces() {
		return (EReference)oracleDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleDatabase_Directories() {
		return (EReference)oracleDatabaseEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOracleDatabase_DefaultTableTablespace() {
		return (EReference)oracleDatabaseEClass.getEStructuralFeatures().get(2);
	}

	public EClass getOracleTablespace() {
		return oracleTablespaceEClass;
	}

	public EReference getOracleTablespace_Database() {
		return (EReference)oracleTablespaceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleTablespace_Properties() {
		return (EReference)oracleTablespaceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleTablespace_Datafile() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleTablespace_MinimumExtLen() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getOracleTablespace_Blocksize() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getOracleTablespace_ForceLogging() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getOracleTablespace_Status() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getOracleTablespace_Contents() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getOracleTablespace_SegmentSpaceManagement() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getOracleTablespace_ExtentManagement() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getOracleTablespace_AllocationType() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(10);
	}

	public EReference getOracleTablespace_Tables() {
		return (EReference)oracleTablespaceEClass.getEStructuralFeatures().get(11);
	}

	public EReference getOracleTablespace_Indexes() {
		return (EReference)oracleTablespaceEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getOracleTablespace_Logging() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getOracleTablespace_Compress() {
		return (EAttribute)oracleTablespaceEClass.getEStructuralFeatures().get(14);
	}

	public EClass getOracleStorageProperties() {
		return oracleStoragePropertiesEClass;
	}

	public EAttribute getOracleStorageProperties_InitialExtent() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleStorageProperties_NextExtent() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleStorageProperties_MinimumExtents() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleStorageProperties_MaximumExtents() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getOracleStorageProperties_PCTIncrease() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getOracleStorageProperties_Freelists() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getOracleStorageProperties_FreelistGroups() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getOracleStorageProperties_Bufferpool() {
		return (EAttribute)oracleStoragePropertiesEClass.getEStructuralFeatures().get(7);
	}

	public EClass getOracleStorageElement() {
		return oracleStorageElementEClass;
	}

	public EAttribute getOracleStorageElement_PCTFree() {
		return (EAttribute)oracleStorageElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleStorageElement_PCTUsed() {
		return (EAttribute)oracleStorageElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleStorageElement_InitTrans() {
		return (EAttribute)oracleStorageElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleStorageElement_MaxTrans() {
		return (EAttribute)oracleStorageElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getOracleStorageElement_PCTThreshold() {
		return (EAttribute)oracleStorageElementEClass.getEStructuralFeatures().get(4);
	}

	public EClass getOraclePartitionableTable() {
		return oraclePartitionableTableEClass;
	}

	public EReference getOraclePartitionableTable_PartitionKey() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOraclePartitionableTable_SubpartitionKey() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOraclePartitionableTable_TablePartition() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getOraclePartitionableTable_Tablespace() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getOraclePartitionableTable_OverflowTablespace() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getOraclePartitionableTable_Logging() {
		return (EAttribute)oraclePartitionableTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getOraclePartitionableTable_Compress() {
		return (EAttribute)oraclePartitionableTableEClass.getEStructuralFeatures().get(6);
	}

	public EReference getOraclePartitionableTable_TablePartitionHashByQuantity() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(7);
	}

	public EReference getOraclePartitionableTable_Properties() {
		return (EReference)oraclePartitionableTableEClass.getEStructuralFeatures().get(8);
	}

	public EClass getOracleTable() {
		return oracleTableEClass;
	}

	public EAttribute getOracleTable_Including() {
		return (EAttribute)oracleTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleTable_Organization() {
		return (EAttribute)oracleTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleTable_UsesMappingTable() {
		return (EAttribute)oracleTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleTable_Parallel() {
		return (EAttribute)oracleTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getOracleTable_DegreeOfParallelism() {
		return (EAttribute)oracleTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getOracleTable_EnableRowMovement() {
		return (EAttribute)oracleTableEClass.getEStructuralFeatures().get(5);
	}

	public EClass getOracleTemporaryTable() {
		return oracleTemporaryTableEClass;
	}

	public EClass getMaterializedView() {
		return materializedViewEClass;
	}

	public EAttribute getMaterializedView_RefreshMode() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMaterializedView_Build() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMaterializedView_StartWith() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMaterializedView_Next() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMaterializedView_ForUpdate() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMaterializedView_RewriteEnabled() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMaterializedView_UseIndex() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMaterializedView_Parallel() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMaterializedView_DegreeOfParallelism() {
		return (EAttribute)materializedViewEClass.getEStructuralFeatures().get(8);
	}

	public EClass getOracleIndex() {
		return oracleIndexEClass;
	}

	public EReference getOracleIndex_PartitionKey() {
		return (EReference)oracleIndexEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleIndex_SubpartitionKey() {
		return (EReference)oracleIndexEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOracleIndex_JoinConditions() {
		return (EReference)oracleIndexEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleIndex_Join() {
		return (EAttribute)oracleIndexEClass.getEStructuralFeatures().get(3);
	}

	public EReference getOracleIndex_Properties() {
		return (EReference)oracleIndexEClass.getEStructuralFeatures().get(4);
	}

	public EReference getOracleIndex_IndexPartition() {
		return (EReference)oracleIndexEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getOracleIndex_Bitmap() {
		return (EAttribute)oracleIndexEClass.getEStructuralFeatures().get(6);
	}

	public EReference getOracleIndex_Tablespace() {
		return (EReference)oracleIndexEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getOracleIndex_Logging() {
		return (EAttribute)oracleIndexEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getOracleIndex_Compress() {
		return (EAttribute)oracleIndexEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getOracleIndex_Parallel() {
		return (EAttribute)oracleIndexEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getOracleIndex_DegreeOfParallelism() {
		return (EAttribute)oracleIndexEClass.getEStructuralFeatures().get(11);
	}

	public EClass getOracleIndexJoinCondition() {
		return oracleIndexJoinConditionEClass;
	}

	public EReference getOracleIndexJoinCondition_JoinColumns() {
		return (EReference)oracleIndexJoinConditionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleIndexJoinCondition_Index() {
		return (EReference)oracleIndexJoinConditionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOracleIndexPartitionKey() {
		return oracleIndexPartitionKeyEClass;
	}

	public EReference getOracleIndexPartitionKey_PartitionColumn() {
		return (EReference)oracleIndexPartitionKeyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleIndexPartitionKey_Locality() {
		return (EAttribute)oracleIndexPartitionKeyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleIndexPartitionKey_Type() {
		return (EAttribute)oracleIndexPartitionKeyEClass.getEStructuralFeatures().get(2);
	}

	public EClass getOracleTablePartitionKey() {
		return oracleTablePartitionKeyEClass;
	}

	public EAttribute getOracleTablePartitionKey_Type() {
		return (EAttribute)oracleTablePartitionKeyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleTablePartitionKey_PartitionColumn() {
		return (EReference)oracleTablePartitionKeyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleTablePartitionKey_Locality() {
		return (EAttribute)oracleTablePartitionKeyEClass.getEStructuralFeatures().get(2);
	}

	public EReference getOracleTablePartitionKey_PartitionedTable() {
		return (EReference)oracleTablePartitionKeyEClass.getEStructuralFeatures().get(3);
	}

	public EClass getOracleTablePartition() {
		return oracleTablePartitionEClass;
	}

	public EReference getOracleTablePartition_Elements() {
		return (EReference)oracleTablePartitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleTablePartition_LOBItems() {
		return (EReference)oracleTablePartitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOracleTablePartition_Tablespace() {
		return (EReference)oracleTablePartitionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getOracleTablePartition_LOBTablespace() {
		return (EReference)oracleTablePartitionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getOracleTablePartition_Table() {
		return (EReference)oracleTablePartitionEClass.getEStructuralFeatures().get(4);
	}

	public EReference getOracleTablePartition_Subpartition() {
		return (EReference)oracleTablePartitionEClass.getEStructuralFeatures().get(5);
	}

	public EClass getOracleIndexPartition() {
		return oracleIndexPartitionEClass;
	}

	public EReference getOracleIndexPartition_Elements() {
		return (EReference)oracleIndexPartitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleIndexPartition_Index() {
		return (EReference)oracleIndexPartitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOracleIndexPartition_Subpartition() {
		return (EReference)oracleIndexPartitionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getOracleIndexPartition_Tablespace() {
		return (EReference)oracleIndexPartitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getOracleIndexPartition_Compress() {
		return (EAttribute)oracleIndexPartitionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getOraclePartitionElement() {
		return oraclePartitionElementEClass;
	}

	public EAttribute getOraclePartitionElement_Values() {
		return (EAttribute)oraclePartitionElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOraclePartitionElement_PartitionColumn() {
		return (EReference)oraclePartitionElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOraclePartitionElement_TablePartition() {
		return (EReference)oraclePartitionElementEClass.getEStructuralFeatures().get(2);
	}

	public EReference getOraclePartitionElement_IndexPartition() {
		return (EReference)oraclePartitionElementEClass.getEStructuralFeatures().get(3);
	}

	public EClass getOracleLOBItem() {
		return oracleLOBItemEClass;
	}

	public EReference getOracleLOBItem_LOBColumn() {
		return (EReference)oracleLOBItemEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleLOBItem_TablePartition() {
		return (EReference)oracleLOBItemEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOracleTablePartitionHashByQuantity() {
		return oracleTablePartitionHashByQuantityEClass;
	}

	public EAttribute getOracleTablePartitionHashByQuantity_Quantity() {
		return (EAttribute)oracleTablePartitionHashByQuantityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleTablePartitionHashByQuantity_Tablespaces() {
		return (EReference)oracleTablePartitionHashByQuantityEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSynonym() {
		return synonymEClass;
	}

	public EReference getSynonym_Object() {
		return (EReference)synonymEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSynonym_Table() {
		return (EReference)synonymEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSynonym_Public() {
		return (EAttribute)synonymEClass.getEStructuralFeatures().get(2);
	}

	public EClass getOracleExternalTable() {
		return oracleExternalTableEClass;
	}

	public EReference getOracleExternalTable_DefaultDirectory() {
		return (EReference)oracleExternalTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleExternalTable_AccessParameters() {
		return (EAttribute)oracleExternalTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleExternalTable_Location() {
		return (EAttribute)oracleExternalTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleExternalTable_Type() {
		return (EAttribute)oracleExternalTableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getOracleDirectory() {
		return oracleDirectoryEClass;
	}

	public EAttribute getOracleDirectory_Datafile() {
		return (EAttribute)oracleDirectoryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleDirectory_ExternalTables() {
		return (EReference)oracleDirectoryEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOracleDirectory_Database() {
		return (EReference)oracleDirectoryEClass.getEStructuralFeatures().get(2);
	}

	public EClass getOracleColumnExtension() {
		return oracleColumnExtensionEClass;
	}

	public EReference getOracleColumnExtension_Tablespace() {
		return (EReference)oracleColumnExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOracleColumnExtension_Properties() {
		return (EReference)oracleColumnExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOracleColumnExtension_JoinCondition() {
		return (EReference)oracleColumnExtensionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getOracleXMLDatatypeExtension() {
		return oracleXMLDatatypeExtensionEClass;
	}

	public EAttribute getOracleXMLDatatypeExtension_NonSchema() {
		return (EAttribute)oracleXMLDatatypeExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleXMLDatatypeExtension_AnySchema() {
		return (EAttribute)oracleXMLDatatypeExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOracleXMLDatatypeExtension_Securefile() {
		return (EAttribute)oracleXMLDatatypeExtensionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getOracleXMLDatatypeExtension_StorageType() {
		return (EAttribute)oracleXMLDatatypeExtensionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getOracleIdentitySpecifierExtension() {
		return oracleIdentitySpecifierExtensionEClass;
	}

	public EAttribute getOracleIdentitySpecifierExtension_CacheValue() {
		return (EAttribute)oracleIdentitySpecifierExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleIdentitySpecifierExtension_Order() {
		return (EAttribute)oracleIdentitySpecifierExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOracleArrayDataType() {
		return oracleArrayDataTypeEClass;
	}

	public EReference getOracleArrayDataType_ElementType() {
		return (EReference)oracleArrayDataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOracleArrayDataType_MaxCardinality() {
		return (EAttribute)oracleArrayDataTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOraclePackage() {
		return oraclePackageEClass;
	}

	public EReference getOraclePackage_PackageBody() {
		return (EReference)oraclePackageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOraclePackage_PackageElements() {
		return (EReference)oraclePackageEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOraclePackageBody() {
		return oraclePackageBodyEClass;
	}

	public EReference getOraclePackageBody_Package() {
		return (EReference)oraclePackageBodyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOraclePackageElement() {
		return oraclePackageElementEClass;
	}

	public EReference getOraclePackageElement_Package() {
		return (EReference)oraclePackageElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOraclePackageElement_Public() {
		return (EAttribute)oraclePackageElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOraclePackageProcedure() {
		return oraclePackageProcedureEClass;
	}

	public EClass getOraclePackageFunction() {
		return oraclePackageFunctionEClass;
	}

	public EClass getOracleExtendedOption() {
		return oracleExtendedOptionEClass;
	}

	public EEnum getPartitionType() {
		return partitionTypeEEnum;
	}

	public EEnum getLocalityType() {
		return localityTypeEEnum;
	}

	public EEnum getOracleTableOrganization() {
		return oracleTableOrganizationEEnum;
	}

	public EEnum getContentType() {
		return contentTypeEEnum;
	}

	public EEnum getXMLStorageType() {
		return xmlStorageTypeEEnum;
	}

	public EEnum getStatusType() {
		return statusTypeEEnum;
	}

	public EEnum getAllocationType() {
		return allocationTypeEEnum;
	}

	public EEnum getOracleExternalTableType() {
		return oracleExternalTableTypeEEnum;
	}

	public EEnum getSegmentSpaceManagementType() {
		return segmentSpaceManagementTypeEEnum;
	}

	public EEnum getExtentManagementType() {
		return extentManagementTypeEEnum;
	}

	public EEnum getBufferPoolType() {
		return bufferPoolTypeEEnum;
	}

	public EEnum getRefreshType() {
		return refreshTypeEEnum;
	}

	public OracleModelFactory getOracleModelFactory() {
		return (OracleModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		oracleDatabaseEClass = createEClass(ORACLE_DATABASE);
		createEReference(oracleDatabaseEClass, ORACLE_DATABASE__TABLESPACES);
		createEReference(oracleDatabaseEClass, ORACLE_DATABASE__DIRECTORIES);
		createEReference(oracleDatabaseEClass, ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE);

		oracleTablespaceEClass = createEClass(ORACLE_TABLESPACE);
		createEReference(oracleTablespaceEClass, ORACLE_TABLESPACE__DATABASE);
		createEReference(oracleTablespaceEClass, ORACLE_TABLESPACE__PROPERTIES);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__DATAFILE);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__MINIMUM_EXT_LEN);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__BLOCKSIZE);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__FORCE_LOGGING);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__STATUS);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__CONTENTS);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__SEGMENT_SPACE_MANAGEMENT);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__EXTENT_MANAGEMENT);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__ALLOCATION_TYPE);
		createEReference(oracleTablespaceEClass, ORACLE_TABLESPACE__TABLES);
		createEReference(oracleTablespaceEClass, ORACLE_TABLESPACE__INDEXES);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__LOGGING);
		createEAttribute(oracleTablespaceEClass, ORACLE_TABLESPACE__COMPRESS);

		oracleStoragePropertiesEClass = createEClass(ORACLE_STORAGE_PROPERTIES);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__INITIAL_EXTENT);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__NEXT_EXTENT);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__MINIMUM_EXTENTS);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__MAXIMUM_EXTENTS);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__PCT_INCREASE);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__FREELISTS);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__FREELIST_GROUPS);
		createEAttribute(oracleStoragePropertiesEClass, ORACLE_STORAGE_PROPERTIES__BUFFERPOOL);

		oracleStorageElementEClass = createEClass(ORACLE_STORAGE_ELEMENT);
		createEAttribute(oracleStorageElementEClass, ORACLE_STORAGE_ELEMENT__PCT_FREE);
		createEAttribute(oracleStorageElementEClass, ORACLE_STORAGE_ELEMENT__PCT_USED);
		createEAttribute(oracleStorageElementEClass, ORACLE_STORAGE_ELEMENT__INIT_TRANS);
		createEAttribute(oracleStorageElementEClass, ORACLE_STORAGE_ELEMENT__MAX_TRANS);
		createEAttribute(oracleStorageElementEClass, ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD);

		oraclePartitionableTableEClass = createEClass(ORACLE_PARTITIONABLE_TABLE);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__TABLESPACE);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE);
		createEAttribute(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__LOGGING);
		createEAttribute(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__COMPRESS);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY);
		createEReference(oraclePartitionableTableEClass, ORACLE_PARTITIONABLE_TABLE__PROPERTIES);

		oracleTableEClass = createEClass(ORACLE_TABLE);
		createEAttribute(oracleTableEClass, ORACLE_TABLE__INCLUDING);
		createEAttribute(oracleTableEClass, ORACLE_TABLE__ORGANIZATION);
		createEAttribute(oracleTableEClass, ORACLE_TABLE__USES_MAPPING_TABLE);
		createEAttribute(oracleTableEClass, ORACLE_TABLE__PARALLEL);
		createEAttribute(oracleTableEClass, ORACLE_TABLE__DEGREE_OF_PARALLELISM);
		createEAttribute(oracleTableEClass, ORACLE_TABLE__ENABLE_ROW_MOVEMENT);

		oracleTemporaryTableEClass = createEClass(ORACLE_TEMPORARY_TABLE);

		materializedViewEClass = createEClass(MATERIALIZED_VIEW);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__REFRESH_MODE);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__BUILD);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__START_WITH);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__NEXT);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__FOR_UPDATE);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__REWRITE_ENABLED);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__USE_INDEX);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__PARALLEL);
		createEAttribute(materializedViewEClass, MATERIALIZED_VIEW__DEGREE_OF_PARALLELISM);

		oracleIndexEClass = createEClass(ORACLE_INDEX);
		createEReference(oracleIndexEClass, ORACLE_INDEX__PARTITION_KEY);
		createEReference(oracleIndexEClass, ORACLE_INDEX__SUBPARTITION_KEY);
		createEReference(oracleIndexEClass, ORACLE_INDEX__JOIN_CONDITIONS);
		createEAttribute(oracleIndexEClass, ORACLE_INDEX__JOIN);
		createEReference(oracleIndexEClass, ORACLE_INDEX__PROPERTIES);
		createEReference(oracleIndexEClass, ORACLE_INDEX__INDEX_PARTITION);
		createEAttribute(oracleIndexEClass, ORACLE_INDEX__BITMAP);
		createEReference(oracleIndexEClass, ORACLE_INDEX__TABLESPACE);
		createEAttribute(oracleIndexEClass, ORACLE_INDEX__LOGGING);
		createEAttribute(oracleIndexEClass, ORACLE_INDEX__COMPRESS);
		createEAttribute(oracleIndexEClass, ORACLE_INDEX__PARALLEL);
		createEAttribute(oracleIndexEClass, ORACLE_INDEX__DEGREE_OF_PARALLELISM);

		oracleIndexJoinConditionEClass = createEClass(ORACLE_INDEX_JOIN_CONDITION);
		createEReference(oracleIndexJoinConditionEClass, ORACLE_INDEX_JOIN_CONDITION__JOIN_COLUMNS);
		createEReference(oracleIndexJoinConditionEClass, ORACLE_INDEX_JOIN_CONDITION__INDEX);

		oracleIndexPartitionKeyEClass = createEClass(ORACLE_INDEX_PARTITION_KEY);
		createEReference(oracleIndexPartitionKeyEClass, ORACLE_INDEX_PARTITION_KEY__PARTITION_COLUMN);
		createEAttribute(oracleIndexPartitionKeyEClass, ORACLE_INDEX_PARTITION_KEY__LOCALITY);
		createEAttribute(oracleIndexPartitionKeyEClass, ORACLE_INDEX_PARTITION_KEY__TYPE);

		oracleTablePartitionKeyEClass = createEClass(ORACLE_TABLE_PARTITION_KEY);
		createEAttribute(oracleTablePartitionKeyEClass, ORACLE_TABLE_PARTITION_KEY__TYPE);
		createEReference(oracleTablePartitionKeyEClass, ORACLE_TABLE_PARTITION_KEY__PARTITION_COLUMN);
		createEAttribute(oracleTablePartitionKeyEClass, ORACLE_TABLE_PARTITION_KEY__LOCALITY);
		createEReference(oracleTablePartitionKeyEClass, ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE);

		oracleTablePartitionEClass = createEClass(ORACLE_TABLE_PARTITION);
		createEReference(oracleTablePartitionEClass, ORACLE_TABLE_PARTITION__ELEMENTS);
		createEReference(oracleTablePartitionEClass, ORACLE_TABLE_PARTITION__LOB_ITEMS);
		createEReference(oracleTablePartitionEClass, ORACLE_TABLE_PARTITION__TABLESPACE);
		createEReference(oracleTablePartitionEClass, ORACLE_TABLE_PARTITION__LOB_TABLESPACE);
		createEReference(oracleTablePartitionEClass, ORACLE_TABLE_PARTITION__TABLE);
		createEReference(oracleTablePartitionEClass, ORACLE_TABLE_PARTITION__SUBPARTITION);

		oracleIndexPartitionEClass = createEClass(ORACLE_INDEX_PARTITION);
		createEReference(oracleIndexPartitionEClass, ORACLE_INDEX_PARTITION__ELEMENTS);
		createEReference(oracleIndexPartitionEClass, ORACLE_INDEX_PARTITION__INDEX);
		createEReference(oracleIndexPartitionEClass, ORACLE_INDEX_PARTITION__SUBPARTITION);
		createEReference(oracleIndexPartitionEClass, ORACLE_INDEX_PARTITION__TABLESPACE);
		createEAttribute(oracleIndexPartitionEClass, ORACLE_INDEX_PARTITION__COMPRESS);

		oraclePartitionElementEClass = createEClass(ORACLE_PARTITION_ELEMENT);
		createEAttribute(oraclePartitionElementEClass, ORACLE_PARTITION_ELEMENT__VALUES);
		createEReference(oraclePartitionElementEClass, ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN);
		createEReference(oraclePartitionElementEClass, ORACLE_PARTITION_ELEMENT__TABLE_PARTITION);
		createEReference(oraclePartitionElementEClass, ORACLE_PARTITION_ELEMENT__INDEX_PARTITION);

		oracleLOBItemEClass = createEClass(ORACLE_LOB_ITEM);
		createEReference(oracleLOBItemEClass, ORACLE_LOB_ITEM__LOB_COLUMN);
		createEReference(oracleLOBItemEClass, ORACLE_LOB_ITEM__TABLE_PARTITION);

		oracleTablePartitionHashByQuantityEClass = createEClass(ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY);
		createEAttribute(oracleTablePartitionHashByQuantityEClass, ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__QUANTITY);
		createEReference(oracleTablePartitionHashByQuantityEClass, ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__TABLESPACES);

		synonymEClass = createEClass(SYNONYM);
		createEReference(synonymEClass, SYNONYM__OBJECT);
		createEReference(synonymEClass, SYNONYM__TABLE);
		createEAttribute(synonymEClass, SYNONYM__PUBLIC);

		oracleExternalTableEClass = createEClass(ORACLE_EXTERNAL_TABLE);
		createEReference(oracleExternalTableEClass, ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY);
		createEAttribute(oracleExternalTableEClass, ORACLE_EXTERNAL_TABLE__ACCESS_PARAMETERS);
		createEAttribute(oracleExternalTableEClass, ORACLE_EXTERNAL_TABLE__LOCATION);
		createEAttribute(oracleExternalTableEClass, ORACLE_EXTERNAL_TABLE__TYPE);

		oracleDirectoryEClass = createEClass(ORACLE_DIRECTORY);
		createEAttribute(oracleDirectoryEClass, ORACLE_DIRECTORY__DATAFILE);
		createEReference(oracleDirectoryEClass, ORACLE_DIRECTORY__EXTERNAL_TABLES);
		createEReference(oracleDirectoryEClass, ORACLE_DIRECTORY__DATABASE);

		oracleColumnExtensionEClass = createEClass(ORACLE_COLUMN_EXTENSION);
		createEReference(oracleColumnExtensionEClass, ORACLE_COLUMN_EXTENSION__TABLESPACE);
		createEReference(oracleColumnExtensionEClass, ORACLE_COLUMN_EXTENSION__PROPERTIES);
		createEReference(oracleColumnExtensionEClass, ORACLE_COLUMN_EXTENSION__JOIN_CONDITION);

		oracleXMLDatatypeExtensionEClass = createEClass(ORACLE_XML_DATATYPE_EXTENSION);
		createEAttribute(oracleXMLDatatypeExtensionEClass, ORACLE_XML_DATATYPE_EXTENSION__NON_SCHEMA);
		createEAttribute(oracleXMLDatatypeExtensionEClass, ORACLE_XML_DATATYPE_EXTENSION__ANY_SCHEMA);
		createEAttribute(oracleXMLDatatypeExtensionEClass, ORACLE_XML_DATATYPE_EXTENSION__SECUREFILE);
		createEAttribute(oracleXMLDatatypeExtensionEClass, ORACLE_XML_DATATYPE_EXTENSION__STORAGE_TYPE);

		oracleIdentitySpecifierExtensionEClass = createEClass(ORACLE_IDENTITY_SPECIFIER_EXTENSION);
		createEAttribute(oracleIdentitySpecifierExtensionEClass, ORACLE_IDENTITY_SPECIFIER_EXTENSION__CACHE_VALUE);
		createEAttribute(oracleIdentitySpecifierExtensionEClass, ORACLE_IDENTITY_SPECIFIER_EXTENSION__ORDER);

		oracleArrayDataTypeEClass = createEClass(ORACLE_ARRAY_DATA_TYPE);
		createEReference(oracleArrayDataTypeEClass, ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE);
		createEAttribute(oracleArrayDataTypeEClass, ORACLE_ARRAY_DATA_TYPE__MAX_CARDINALITY);

		oraclePackageEClass = createEClass(ORACLE_PACKAGE);
		createEReference(oraclePackageEClass, ORACLE_PACKAGE__PACKAGE_BODY);
		createEReference(oraclePackageEClass, ORACLE_PACKAGE__PACKAGE_ELEMENTS);

		oraclePackageBodyEClass = createEClass(ORACLE_PACKAGE_BODY);
		createEReference(oraclePackageBodyEClass, ORACLE_PACKAGE_BODY__PACKAGE);

		oraclePackageElementEClass = createEClass(ORACLE_PACKAGE_ELEMENT);
		createEReference(oraclePackageElementEClass, ORACLE_PACKAGE_ELEMENT__PACKAGE);
		createEAttribute(oraclePackageElementEClass, ORACLE_PACKAGE_ELEMENT__PUBLIC);

		oraclePackageProcedureEClass = createEClass(ORACLE_PACKAGE_PROCEDURE);

		oraclePackageFunctionEClass = createEClass(ORACLE_PACKAGE_FUNCTION);

		oracleExtendedOptionEClass = createEClass(ORACLE_EXTENDED_OPTION);

		// Create enums
		partitionTypeEEnum = createEEnum(PARTITION_TYPE);
		localityTypeEEnum = createEEnum(LOCALITY_TYPE);
		oracleTableOrganizationEEnum = createEEnum(ORACLE_TABLE_ORGANIZATION);
		contentTypeEEnum = createEEnum(CONTENT_TYPE);
		xmlStorageTypeEEnum = createEEnum(XML_STORAGE_TYPE);
		statusTypeEEnum = createEEnum(STATUS_TYPE);
		allocationTypeEEnum = createEEnum(ALLOCATION_TYPE);
		oracleExternalTableTypeEEnum = createEEnum(ORACLE_EXTERNAL_TABLE_TYPE);
		segmentSpaceManagementTypeEEnum = createEEnum(SEGMENT_SPACE_MANAGEMENT_TYPE);
		extentManagementTypeEEnum = createEEnum(EXTENT_MANAGEMENT_TYPE);
		bufferPoolTypeEEnum = createEEnum(BUFFER_POOL_TYPE);
		refreshTypeEEnum = createEEnum(REFRESH_TYPE);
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
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);
		DB2ModelPackage theDB2ModelPackage = (DB2ModelPackage)EPackage.Registry.INSTANCE.getEPackage(DB2ModelPackage.eNS_URI);
		SQLRoutinesPackage theSQLRoutinesPackage = (SQLRoutinesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLRoutinesPackage.eNS_URI);

		// Add supertypes to classes
		oracleDatabaseEClass.getESuperTypes().add(theSQLSchemaPackage.getDatabase());
		oracleTablespaceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleStorageElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oraclePartitionableTableEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		oracleTableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());
		oracleTableEClass.getESuperTypes().add(this.getOraclePartitionableTable());
		oracleTableEClass.getESuperTypes().add(this.getOracleStorageElement());
		oracleTemporaryTableEClass.getESuperTypes().add(theSQLTablesPackage.getTemporaryTable());
		materializedViewEClass.getESuperTypes().add(theSQLTablesPackage.getDerivedTable());
		materializedViewEClass.getESuperTypes().add(this.getOraclePartitionableTable());
		materializedViewEClass.getESuperTypes().add(this.getOracleStorageElement());
		oracleIndexEClass.getESuperTypes().add(theSQLConstraintsPackage.getIndex());
		oracleIndexEClass.getESuperTypes().add(this.getOracleStorageElement());
		oracleIndexJoinConditionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleIndexPartitionKeyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleTablePartitionKeyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleTablePartitionEClass.getESuperTypes().add(this.getOracleStorageElement());
		oracleIndexPartitionEClass.getESuperTypes().add(this.getOracleStorageElement());
		oraclePartitionElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleLOBItemEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleTablePartitionHashByQuantityEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		synonymEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		oracleExternalTableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());
		oracleDirectoryEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oracleColumnExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		oracleXMLDatatypeExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		oracleIdentitySpecifierExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		oracleArrayDataTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getUserDefinedType());
		oraclePackageEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Routine());
		oraclePackageBodyEClass.getESuperTypes().add(theSQLRoutinesPackage.getSource());
		oraclePackageElementEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Routine());
		oraclePackageProcedureEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Procedure());
		oraclePackageProcedureEClass.getESuperTypes().add(this.getOraclePackageElement());
		oraclePackageFunctionEClass.getESuperTypes().add(theDB2ModelPackage.getDB2UserDefinedFunction());
		oraclePackageFunctionEClass.getESuperTypes().add(this.getOraclePackageElement());
		oracleExtendedOptionEClass.getESuperTypes().add(theDB2ModelPackage.getDB2ExtendedOptions());

		// Initialize classes and features; add operations and parameters
		initEClass(oracleDatabaseEClass, OracleDatabase.class, "OracleDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleDatabase_Tablespaces(), this.getOracleTablespace(), this.getOracleTablespace_Database(), "tablespaces", null, 0, -1, OracleDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleDatabase_Directories(), this.getOracleDirectory(), this.getOracleDirectory_Database(), "directories", null, 0, -1, OracleDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleDatabase_DefaultTableTablespace(), this.getOracleTablespace(), null, "defaultTableTablespace", null, 0, 1, OracleDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTablespaceEClass, OracleTablespace.class, "OracleTablespace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleTablespace_Database(), this.getOracleDatabase(), this.getOracleDatabase_Tablespaces(), "database", null, 0, 1, OracleTablespace.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablespace_Properties(), this.getOracleStorageProperties(), null, "properties", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_Datafile(), ecorePackage.getEString(), "datafile", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_MinimumExtLen(), ecorePackage.getEInt(), "minimumExtLen", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_Blocksize(), ecorePackage.getEInt(), "blocksize", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_ForceLogging(), ecorePackage.getEBoolean(), "forceLogging", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_Status(), this.getStatusType(), "status", "ONLINE", 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_Contents(), this.getContentType(), "contents", "PERMANENT", 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_SegmentSpaceManagement(), this.getSegmentSpaceManagementType(), "segmentSpaceManagement", "AUTO", 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_ExtentManagement(), this.getExtentManagementType(), "extentManagement", "LOCAL", 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_AllocationType(), this.getAllocationType(), "allocationType", "SYSTEM", 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablespace_Tables(), this.getOraclePartitionableTable(), this.getOraclePartitionableTable_Tablespace(), "tables", null, 0, -1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablespace_Indexes(), this.getOracleIndex(), this.getOracleIndex_Tablespace(), "indexes", null, 0, -1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_Logging(), ecorePackage.getEBoolean(), "logging", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablespace_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, OracleTablespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleStoragePropertiesEClass, OracleStorageProperties.class, "OracleStorageProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleStorageProperties_InitialExtent(), ecorePackage.getEInt(), "initialExtent", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_NextExtent(), ecorePackage.getEInt(), "nextExtent", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_MinimumExtents(), ecorePackage.getEInt(), "minimumExtents", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_MaximumExtents(), ecorePackage.getEInt(), "maximumExtents", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_PCTIncrease(), ecorePackage.getEInt(), "PCTIncrease", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_Freelists(), ecorePackage.getEInt(), "freelists", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_FreelistGroups(), ecorePackage.getEInt(), "freelistGroups", null, 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageProperties_Bufferpool(), this.getBufferPoolType(), "bufferpool", "DEFAULT", 0, 1, OracleStorageProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleStorageElementEClass, OracleStorageElement.class, "OracleStorageElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleStorageElement_PCTFree(), ecorePackage.getEInt(), "PCTFree", null, 0, 1, OracleStorageElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageElement_PCTUsed(), ecorePackage.getEInt(), "PCTUsed", null, 0, 1, OracleStorageElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageElement_InitTrans(), ecorePackage.getEInt(), "initTrans", null, 0, 1, OracleStorageElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageElement_MaxTrans(), ecorePackage.getEInt(), "maxTrans", null, 0, 1, OracleStorageElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleStorageElement_PCTThreshold(), ecorePackage.getEInt(), "PCTThreshold", null, 0, 1, OracleStorageElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oraclePartitionableTableEClass, OraclePartitionableTable.class, "OraclePartitionableTable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOraclePartitionableTable_PartitionKey(), this.getOracleTablePartitionKey(), this.getOracleTablePartitionKey_PartitionedTable(), "partitionKey", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionableTable_SubpartitionKey(), this.getOracleTablePartitionKey(), null, "subpartitionKey", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionableTable_TablePartition(), this.getOracleTablePartition(), this.getOracleTablePartition_Table(), "tablePartition", null, 0, -1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionableTable_Tablespace(), this.getOracleTablespace(), this.getOracleTablespace_Tables(), "tablespace", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionableTable_OverflowTablespace(), this.getOracleTablespace(), null, "overflowTablespace", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOraclePartitionableTable_Logging(), ecorePackage.getEBoolean(), "logging", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOraclePartitionableTable_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionableTable_TablePartitionHashByQuantity(), this.getOracleTablePartitionHashByQuantity(), null, "tablePartitionHashByQuantity", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionableTable_Properties(), this.getOracleStorageProperties(), null, "properties", null, 0, 1, OraclePartitionableTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTableEClass, OracleTable.class, "OracleTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleTable_Including(), ecorePackage.getEString(), "including", null, 0, 1, OracleTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTable_Organization(), this.getOracleTableOrganization(), "organization", "HEAP", 0, 1, OracleTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTable_UsesMappingTable(), ecorePackage.getEBoolean(), "usesMappingTable", null, 0, 1, OracleTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTable_Parallel(), ecorePackage.getEBoolean(), "parallel", null, 0, 1, OracleTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTable_DegreeOfParallelism(), ecorePackage.getEInt(), "degreeOfParallelism", null, 0, 1, OracleTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTable_EnableRowMovement(), ecorePackage.getEBoolean(), "enableRowMovement", null, 0, 1, OracleTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTemporaryTableEClass, OracleTemporaryTable.class, "OracleTemporaryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(materializedViewEClass, MaterializedView.class, "MaterializedView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMaterializedView_RefreshMode(), ecorePackage.getEString(), "refreshMode", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_Build(), this.getRefreshType(), "build", "IMMEDIATE", 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_StartWith(), ecorePackage.getEString(), "startWith", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_Next(), ecorePackage.getEString(), "next", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_ForUpdate(), ecorePackage.getEBoolean(), "forUpdate", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_RewriteEnabled(), ecorePackage.getEBoolean(), "rewriteEnabled", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_UseIndex(), ecorePackage.getEBoolean(), "useIndex", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_Parallel(), ecorePackage.getEBoolean(), "parallel", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMaterializedView_DegreeOfParallelism(), ecorePackage.getEInt(), "degreeOfParallelism", null, 0, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleIndexEClass, OracleIndex.class, "OracleIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleIndex_PartitionKey(), this.getOracleIndexPartitionKey(), null, "partitionKey", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndex_SubpartitionKey(), this.getOracleIndexPartitionKey(), null, "subpartitionKey", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndex_JoinConditions(), this.getOracleIndexJoinCondition(), this.getOracleIndexJoinCondition_Index(), "joinConditions", null, 0, -1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndex_Join(), ecorePackage.getEBoolean(), "join", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndex_Properties(), this.getOracleStorageProperties(), null, "properties", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndex_IndexPartition(), this.getOracleIndexPartition(), this.getOracleIndexPartition_Index(), "indexPartition", null, 0, -1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndex_Bitmap(), ecorePackage.getEBoolean(), "bitmap", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndex_Tablespace(), this.getOracleTablespace(), this.getOracleTablespace_Indexes(), "tablespace", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndex_Logging(), ecorePackage.getEBoolean(), "logging", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndex_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndex_Parallel(), ecorePackage.getEBoolean(), "parallel", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndex_DegreeOfParallelism(), ecorePackage.getEInt(), "degreeOfParallelism", null, 0, 1, OracleIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleIndexJoinConditionEClass, OracleIndexJoinCondition.class, "OracleIndexJoinCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleIndexJoinCondition_JoinColumns(), theSQLTablesPackage.getColumn(), null, "joinColumns", null, 0, -1, OracleIndexJoinCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndexJoinCondition_Index(), this.getOracleIndex(), this.getOracleIndex_JoinConditions(), "index", null, 0, 1, OracleIndexJoinCondition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleIndexPartitionKeyEClass, OracleIndexPartitionKey.class, "OracleIndexPartitionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleIndexPartitionKey_PartitionColumn(), theSQLTablesPackage.getColumn(), null, "partitionColumn", null, 0, -1, OracleIndexPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndexPartitionKey_Locality(), this.getLocalityType(), "locality", "LOCAL", 0, 1, OracleIndexPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndexPartitionKey_Type(), this.getPartitionType(), "type", "RANGE", 0, 1, OracleIndexPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTablePartitionKeyEClass, OracleTablePartitionKey.class, "OracleTablePartitionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleTablePartitionKey_Type(), this.getPartitionType(), "type", "RANGE", 0, 1, OracleTablePartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartitionKey_PartitionColumn(), theSQLTablesPackage.getColumn(), null, "partitionColumn", null, 0, -1, OracleTablePartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleTablePartitionKey_Locality(), this.getLocalityType(), "locality", "LOCAL", 0, 1, OracleTablePartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartitionKey_PartitionedTable(), this.getOraclePartitionableTable(), this.getOraclePartitionableTable_PartitionKey(), "partitionedTable", null, 0, 1, OracleTablePartitionKey.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTablePartitionEClass, OracleTablePartition.class, "OracleTablePartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleTablePartition_Elements(), this.getOraclePartitionElement(), this.getOraclePartitionElement_TablePartition(), "elements", null, 0, -1, OracleTablePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartition_LOBItems(), this.getOracleLOBItem(), this.getOracleLOBItem_TablePartition(), "LOBItems", null, 0, -1, OracleTablePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartition_Tablespace(), this.getOracleTablespace(), null, "tablespace", null, 0, 1, OracleTablePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartition_LOBTablespace(), this.getOracleTablespace(), null, "LOBTablespace", null, 0, 1, OracleTablePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartition_Table(), this.getOraclePartitionableTable(), this.getOraclePartitionableTable_TablePartition(), "table", null, 0, 1, OracleTablePartition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartition_Subpartition(), this.getOracleTablePartition(), null, "subpartition", null, 0, -1, OracleTablePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleIndexPartitionEClass, OracleIndexPartition.class, "OracleIndexPartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleIndexPartition_Elements(), this.getOraclePartitionElement(), this.getOraclePartitionElement_IndexPartition(), "elements", null, 0, -1, OracleIndexPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndexPartition_Index(), this.getOracleIndex(), this.getOracleIndex_IndexPartition(), "index", null, 0, 1, OracleIndexPartition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndexPartition_Subpartition(), this.getOracleIndexPartition(), null, "subpartition", null, 0, -1, OracleIndexPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleIndexPartition_Tablespace(), this.getOracleTablespace(), null, "tablespace", null, 0, 1, OracleIndexPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIndexPartition_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, OracleIndexPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oraclePartitionElementEClass, OraclePartitionElement.class, "OraclePartitionElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOraclePartitionElement_Values(), ecorePackage.getEString(), "values", null, 0, -1, OraclePartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionElement_PartitionColumn(), theSQLTablesPackage.getColumn(), null, "partitionColumn", null, 0, 1, OraclePartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionElement_TablePartition(), this.getOracleTablePartition(), this.getOracleTablePartition_Elements(), "tablePartition", null, 0, 1, OraclePartitionElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePartitionElement_IndexPartition(), this.getOracleIndexPartition(), this.getOracleIndexPartition_Elements(), "indexPartition", null, 0, 1, OraclePartitionElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleLOBItemEClass, OracleLOBItem.class, "OracleLOBItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleLOBItem_LOBColumn(), theSQLTablesPackage.getColumn(), null, "LOBColumn", null, 0, 1, OracleLOBItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleLOBItem_TablePartition(), this.getOracleTablePartition(), this.getOracleTablePartition_LOBItems(), "tablePartition", null, 0, 1, OracleLOBItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTablePartitionHashByQuantityEClass, OracleTablePartitionHashByQuantity.class, "OracleTablePartitionHashByQuantity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleTablePartitionHashByQuantity_Quantity(), ecorePackage.getEInt(), "quantity", null, 0, 1, OracleTablePartitionHashByQuantity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleTablePartitionHashByQuantity_Tablespaces(), this.getOracleTablespace(), null, "tablespaces", null, 0, -1, OracleTablePartitionHashByQuantity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(synonymEClass, Synonym.class, "Synonym", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSynonym_Object(), theSQLSchemaPackage.getSQLObject(), null, "object", null, 0, 1, Synonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSynonym_Table(), theSQLTablesPackage.getTable(), null, "table", null, 0, 1, Synonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSynonym_Public(), ecorePackage.getEBoolean(), "public", null, 0, 1, Synonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleExternalTableEClass, OracleExternalTable.class, "OracleExternalTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleExternalTable_DefaultDirectory(), this.getOracleDirectory(), this.getOracleDirectory_ExternalTables(), "defaultDirectory", null, 0, 1, OracleExternalTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleExternalTable_AccessParameters(), ecorePackage.getEString(), "accessParameters", null, 0, 1, OracleExternalTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleExternalTable_Location(), ecorePackage.getEString(), "location", null, 0, 1, OracleExternalTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleExternalTable_Type(), this.getOracleExternalTableType(), "type", "ORACLE_LOADER", 0, 1, OracleExternalTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleDirectoryEClass, OracleDirectory.class, "OracleDirectory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleDirectory_Datafile(), ecorePackage.getEString(), "datafile", null, 0, 1, OracleDirectory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleDirectory_ExternalTables(), this.getOracleExternalTable(), this.getOracleExternalTable_DefaultDirectory(), "externalTables", null, 0, -1, OracleDirectory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleDirectory_Database(), this.getOracleDatabase(), this.getOracleDatabase_Directories(), "database", null, 0, 1, OracleDirectory.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleColumnExtensionEClass, OracleColumnExtension.class, "OracleColumnExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleColumnExtension_Tablespace(), this.getOracleTablespace(), null, "tablespace", null, 0, 1, OracleColumnExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleColumnExtension_Properties(), this.getOracleStorageProperties(), null, "properties", null, 0, 1, OracleColumnExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOracleColumnExtension_JoinCondition(), this.getOracleIndexJoinCondition(), null, "joinCondition", null, 0, 1, OracleColumnExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleXMLDatatypeExtensionEClass, OracleXMLDatatypeExtension.class, "OracleXMLDatatypeExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleXMLDatatypeExtension_NonSchema(), ecorePackage.getEBoolean(), "nonSchema", null, 0, 1, OracleXMLDatatypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleXMLDatatypeExtension_AnySchema(), ecorePackage.getEBoolean(), "anySchema", null, 0, 1, OracleXMLDatatypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleXMLDatatypeExtension_Securefile(), ecorePackage.getEBoolean(), "securefile", null, 0, 1, OracleXMLDatatypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleXMLDatatypeExtension_StorageType(), this.getXMLStorageType(), "storageType", "OBJECT_RELATIONAL", 0, 1, OracleXMLDatatypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleIdentitySpecifierExtensionEClass, OracleIdentitySpecifierExtension.class, "OracleIdentitySpecifierExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleIdentitySpecifierExtension_CacheValue(), ecorePackage.getEBigInteger(), "cacheValue", null, 0, 1, OracleIdentitySpecifierExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleIdentitySpecifierExtension_Order(), ecorePackage.getEBoolean(), "order", null, 0, 1, OracleIdentitySpecifierExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleArrayDataTypeEClass, OracleArrayDataType.class, "OracleArrayDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOracleArrayDataType_ElementType(), theSQLDataTypesPackage.getElementType(), null, "elementType", null, 0, 1, OracleArrayDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleArrayDataType_MaxCardinality(), ecorePackage.getEInt(), "maxCardinality", null, 0, 1, OracleArrayDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oraclePackageEClass, OraclePackage.class, "OraclePackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOraclePackage_PackageBody(), this.getOraclePackageBody(), this.getOraclePackageBody_Package(), "packageBody", null, 0, 1, OraclePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOraclePackage_PackageElements(), this.getOraclePackageElement(), this.getOraclePackageElement_Package(), "packageElements", null, 0, -1, OraclePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oraclePackageBodyEClass, OraclePackageBody.class, "OraclePackageBody", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOraclePackageBody_Package(), this.getOraclePackage(), this.getOraclePackage_PackageBody(), "package", null, 0, 1, OraclePackageBody.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oraclePackageElementEClass, OraclePackageElement.class, "OraclePackageElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOraclePackageElement_Package(), this.getOraclePackage(), this.getOraclePackage_PackageElements(), "package", null, 0, 1, OraclePackageElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOraclePackageElement_Public(), ecorePackage.getEBoolean(), "public", null, 0, 1, OraclePackageElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oraclePackageProcedureEClass, OraclePackageProcedure.class, "OraclePackageProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oraclePackageFunctionEClass, OraclePackageFunction.class, "OraclePackageFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oracleExtendedOptionEClass, OracleExtendedOption.class, "OracleExtendedOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(partitionTypeEEnum, PartitionType.class, "PartitionType");
		addEEnumLiteral(partitionTypeEEnum, PartitionType.RANGE_LITERAL);
		addEEnumLiteral(partitionTypeEEnum, PartitionType.HASH_LITERAL);
		addEEnumLiteral(partitionTypeEEnum, PartitionType.LIST_LITERAL);

		initEEnum(localityTypeEEnum, LocalityType.class, "LocalityType");
		addEEnumLiteral(localityTypeEEnum, LocalityType.LOCAL_LITERAL);
		addEEnumLiteral(localityTypeEEnum, LocalityType.GLOBAL_LITERAL);

		initEEnum(oracleTableOrganizationEEnum, OracleTableOrganization.class, "OracleTableOrganization");
		addEEnumLiteral(oracleTableOrganizationEEnum, OracleTableOrganization.HEAP_LITERAL);
		addEEnumLiteral(oracleTableOrganizationEEnum, OracleTableOrganization.INDEX_LITERAL);

		initEEnum(contentTypeEEnum, ContentType.class, "ContentType");
		addEEnumLiteral(contentTypeEEnum, ContentType.PERMANENT_LITERAL);
		addEEnumLiteral(contentTypeEEnum, ContentType.TEMPORARY_LITERAL);
		addEEnumLiteral(contentTypeEEnum, ContentType.UNDO_LITERAL);

		initEEnum(xmlStorageTypeEEnum, XMLStorageType.class, "XMLStorageType");
		addEEnumLiteral(xmlStorageTypeEEnum, XMLStorageType.OBJECT_RELATIONAL_LITERAL);
		addEEnumLiteral(xmlStorageTypeEEnum, XMLStorageType.CLOB_LITERAL);
		addEEnumLiteral(xmlStorageTypeEEnum, XMLStorageType.BINARY_XML_LITERAL);

		initEEnum(statusTypeEEnum, StatusType.class, "StatusType");
		addEEnumLiteral(statusTypeEEnum, StatusType.ONLINE_LITERAL);
		addEEnumLiteral(statusTypeEEnum, StatusType.OFFLINE_LITERAL);
		addEEnumLiteral(statusTypeEEnum, StatusType.READ_ONLY_LITERAL);

		initEEnum(allocationTypeEEnum, AllocationType.class, "AllocationType");
		addEEnumLiteral(allocationTypeEEnum, AllocationType.SYSTEM_LITERAL);
		addEEnumLiteral(allocationTypeEEnum, AllocationType.UNIFORM_LITERAL);
		addEEnumLiteral(allocationTypeEEnum, AllocationType.USER_LITERAL);

		initEEnum(oracleExternalTableTypeEEnum, OracleExternalTableType.class, "OracleExternalTableType");
		addEEnumLiteral(oracleExternalTableTypeEEnum, OracleExternalTableType.ORACLE_LOADER_LITERAL);
		addEEnumLiteral(oracleExternalTableTypeEEnum, OracleExternalTableType.ORACLE_DATAPUMP_LITERAL);

		initEEnum(segmentSpaceManagementTypeEEnum, SegmentSpaceManagementType.class, "SegmentSpaceManagementType");
		addEEnumLiteral(segmentSpaceManagementTypeEEnum, SegmentSpaceManagementType.AUTO_LITERAL);
		addEEnumLiteral(segmentSpaceManagementTypeEEnum, SegmentSpaceManagementType.MANUAL_LITERAL);

		initEEnum(extentManagementTypeEEnum, ExtentManagementType.class, "ExtentManagementType");
		addEEnumLiteral(extentManagementTypeEEnum, ExtentManagementType.LOCAL_LITERAL);
		addEEnumLiteral(extentManagementTypeEEnum, ExtentManagementType.DICTIONARY_LITERAL);

		initEEnum(bufferPoolTypeEEnum, BufferPoolType.class, "BufferPoolType");
		addEEnumLiteral(bufferPoolTypeEEnum, BufferPoolType.DEFAULT_LITERAL);
		addEEnumLiteral(bufferPoolTypeEEnum, BufferPoolType.KEEP_LITERAL);
		addEEnumLiteral(bufferPoolTypeEEnum, BufferPoolType.RECYCLE_LITERAL);

		initEEnum(refreshTypeEEnum, RefreshType.class, "RefreshType");
		addEEnumLiteral(refreshTypeEEnum, RefreshType.IMMEDIATE_LITERAL);
		addEEnumLiteral(refreshTypeEEnum, RefreshType.DEFERRED_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //OracleModelPackageImpl
