package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.impl.DB2ModelPackageImpl;
import com.ibm.db.models.db2.luw.BufferPoolType;
import com.ibm.db.models.db2.luw.CursorBlockType;
import com.ibm.db.models.db2.luw.DataPartitionMethod;
import com.ibm.db.models.db2.luw.FederatedParameter;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWAttributeDefinition;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWBufferPoolSizeException;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWGenericNickname;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWGenericUserMapping;
import com.ibm.db.models.db2.luw.LUWGenericWrapper;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWHadoopDelimitedFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;
import com.ibm.db.models.db2.luw.LUWHadoopRowFormat;
import com.ibm.db.models.db2.luw.LUWHadoopSerdeFormat;
import com.ibm.db.models.db2.luw.LUWHadoopStorageHandler;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWHadoopTableConstraintExtension;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWIndexCompressType;
import com.ibm.db.models.db2.luw.LUWIndexPageSplitType;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWRelationalNickname;
import com.ibm.db.models.db2.luw.LUWRowDataType;
import com.ibm.db.models.db2.luw.LUWSecurityPolicy;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWStorageTableCompressionMode;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWTemporaryStorageTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTableLoggingOption;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.MemberStateType;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.PartitionMethod;
import com.ibm.db.models.db2.luw.RefreshType;
import com.ibm.db.models.db2.luw.RelationalRemoteDataSet;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.RemoteDataSet;
import com.ibm.db.models.db2.luw.RemoteServer;
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.db.models.db2.luw.WrapperType;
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
public class LUWPackageImpl extends EPackageImpl implements LUWPackage {
	private EClass luwDatabaseEClass = null;

	private EClass luwTableSpaceEClass = null;

	private EClass luwPartitionGroupEClass = null;

	private EClass luwDatabasePartitionEClass = null;

	private EClass luwBufferPoolEClass = null;

	private EClass luwBufferPoolSizeExceptionEClass = null;

	private EClass luwDatabaseContainerEClass = null;

	private EClass luwStorageGroupEClass = null;

	private EClass luwStorageTableEClass = null;

	private EClass luwTableEClass = null;

	private EClass luwMaterializedQueryTableEClass = null;

	private EClass luwTemporaryStorageTableEClass = null;

	private EClass luwTemporaryTableEClass = null;

	private EClass luwViewEClass = null;

	private EClass luwColumnEClass = null;

	private EClass luwIndexEClass = null;

	private EClass luwPartitionKeyEClass = null;

	private EClass luwDataPartitionKeyEClass = null;

	private EClass luwPartitionExpressionEClass = null;

	private EClass luwPartitionElementEClass = null;

	private EClass luwDataPartitionEClass = null;

	private EClass luwServerEClass = null;

	private EClass luwGenericServerEClass = null;

	private EClass remoteServerEClass = null;

	private EClass relationalRemoteServerEClass = null;

	private EClass luwWrapperEClass = null;

	private EClass luwGenericWrapperEClass = null;

	private EClass luwUserMappingEClass = null;

	private EClass luwGenericUserMappingEClass = null;

	private EClass luwOptionEClass = null;

	private EClass luwNicknameEClass = null;

	private EClass luwGenericNicknameEClass = null;

	private EClass luwRelationalNicknameEClass = null;

	private EClass remoteDataSetEClass = null;

	private EClass relationalRemoteDataSetEClass = null;

	private EClass luwModuleEClass = null;

	private EClass luwModuleObjectEClass = null;

	private EClass luwModuleProcedureEClass = null;

	private EClass luwModuleFunctionEClass = null;

	private EClass luwModuleTypeEClass = null;

	private EClass luwModuleConditionEClass = null;

	private EClass luwGlobalVariableEClass = null;

	private EClass luwModuleGlobalVariableEClass = null;

	private EClass luwRowDataTypeEClass = null;

	private EClass luwArrayDataTypeEClass = null;

	private EClass luwCursorDataTypeEClass = null;

	private EClass luwModuleRowDataTypeEClass = null;

	private EClass luwModuleArrayDataTypeEClass = null;

	private EClass luwModuleCursorDataTypeEClass = null;

	private EClass luwModuleDistinctTypeEClass = null;

	private EClass plsqlPackageEClass = null;

	private EClass plsqlPackageBodyEClass = null;

	private EClass federatedProcedureEClass = null;

	private EClass federatedParameterEClass = null;

	private EClass luwDatabasePackageEClass = null;

	private EClass luwMemberEClass = null;

	private EClass luwSecurityPolicyEClass = null;

	private EClass luwAttributeDefinitionEClass = null;

	private EClass luwBaseHadoopTableEClass = null;

	private EClass luwHadoopTableEClass = null;

	private EClass luwhBaseTableEClass = null;

	private EClass luwHadoopColumnEClass = null;

	private EClass luwhBaseColumnEClass = null;

	private EClass luwhBaseColumnMappingEClass = null;

	private EClass luwHadoopStorageHandlerEClass = null;

	private EClass luwHadoopRowFormatEClass = null;

	private EClass luwHadoopSerdeFormatEClass = null;

	private EClass luwHadoopDelimitedFormatEClass = null;

	private EClass luwHadoopFileFormatEClass = null;

	private EClass luwHadoopTableConstraintExtensionEClass = null;

	private EEnum tableSpaceTypeEEnum = null;

	private EEnum managementTypeEEnum = null;

	private EEnum fileSystemCachingTypeEEnum = null;

	private EEnum luwContainerTypeEEnum = null;

	private EEnum maintenanceTypeEEnum = null;

	private EEnum refreshTypeEEnum = null;

	private EEnum partitionMethodEEnum = null;

	private EEnum dataPartitionMethodEEnum = null;

	private EEnum pageSizeTypeEEnum = null;

	private EEnum luwMemberTypeEEnum = null;

	private EEnum memberStateTypeEEnum = null;

	private EEnum luwIndexCompressTypeEEnum = null;

	private EEnum luwIndexPageSplitTypeEEnum = null;

	private EEnum luwFederatedDataSourceEEnum = null;

	private EEnum wrapperTypeEEnum = null;

	private EEnum cursorBlockTypeEEnum = null;

	private EEnum luwTemporaryTableLoggingOptionEEnum = null;

	private EEnum luwStorageTableCompressionModeEEnum = null;

	private EEnum bufferPoolTypeEEnum = null;

	private EEnum luwHadoopFileFormatTypeEEnum = null;

	private LUWPackageImpl() {
		super(eNS_URI, LUWFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static LUWPackage init() {
		if (isInited) return (LUWPackage)EPackage.Registry.INSTANCE.getEPackage(LUWPackage.eNS_URI);

		// Obtain or create and register package
		LUWPackageImpl theLUWPackage = (LUWPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof LUWPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new LUWPackageImpl());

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

		// Create package meta-data objects
		theLUWPackage.createPackageContents();
		theDB2ModelPackage.createPackageContents();

		// Initialize created meta-data
		theLUWPackage.initializePackageContents();
		theDB2ModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLUWPackage.freeze();

		EPackage.Registry.INSTANCE.put(LUWPackage.eNS_URI, theLUWPackage);
		return theLUWPackage;
	}

	public EClass getLUWDatabase() {
		return luwDatabaseEClass;
	}

	public EReference getLUWDatabase_Tablespaces() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWDatabase_Groups() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWDatabase_Servers() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWDatabase_Wrappers() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLUWDatabase_Bufferpools() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(4);
	}

	public EReference getLUWDatabase_StorageGroups() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWDatabase_Federated() {
		return (EAttribute)luwDatabaseEClass.getEStructuralFeatures().get(6);
	}

	public EReference getLUWDatabase_DefaultStorageGroup() {
		return (EReference)luwDatabaseEClass.getEStructuralFeatures().get(7);
	}

	public EClass getLUWTableSpace() {
		return luwTableSpaceEClass;
	}

	public EReference getLUWTableSpace_Database() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWTableSpace_Group() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWTableSpace_TablespaceType() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWTableSpace_ManagementType() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLUWTableSpace_BufferPool() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(4);
	}

	public EReference getLUWTableSpace_Containers() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWTableSpace_PreFetchSize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWTableSpace_IncreaseSize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWTableSpace_Overhead() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWTableSpace_FileSystemCaching() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWTableSpace_PageSize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLUWTableSpace_IncreasePercent() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLUWTableSpace_MaximumSize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLUWTableSpace_TransferRate() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLUWTableSpace_RecoverDroppedTableOn() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLUWTableSpace_IncreaseSizeUnit() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getLUWTableSpace_MaximumSizeUnit() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getLUWTableSpace_ExtentSize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getLUWTableSpace_AutoResize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getLUWTableSpace_InitialSize() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getLUWTableSpace_InitialSizeUnit() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(20);
	}

	public EReference getLUWTableSpace_RegularDataTables() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(21);
	}

	public EReference getLUWTableSpace_IndexDataTables() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(22);
	}

	public EReference getLUWTableSpace_LOBDataTables() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(23);
	}

	public EReference getLUWTableSpace_StorageGroup() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getLUWTableSpace_InheritOverhead() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getLUWTableSpace_InheritTransferate() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getLUWTableSpace_DataTag() {
		return (EAttribute)luwTableSpaceEClass.getEStructuralFeatures().get(27);
	}

	public EReference getLUWTableSpace_RegularDataPartition() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(28);
	}

	public EReference getLUWTableSpace_LOBDataPartition() {
		return (EReference)luwTableSpaceEClass.getEStructuralFeatures().get(29);
	}

	public EClass getLUWPartitionGroup() {
		return luwPartitionGroupEClass;
	}

	public EReference getLUWPartitionGroup_Partitions() {
		return (EReference)luwPartitionGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWPartitionGroup_TableSpaces() {
		return (EReference)luwPartitionGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWPartitionGroup_Database() {
		return (EReference)luwPartitionGroupEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWPartitionGroup_BufferPool() {
		return (EReference)luwPartitionGroupEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLUWDatabasePartition() {
		return luwDatabasePartitionEClass;
	}

	public EAttribute getLUWDatabasePartition_Number() {
		return (EAttribute)luwDatabasePartitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWDatabasePartition_CatalogPartition() {
		return (EAttribute)luwDatabasePartitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWDatabasePartition_Group() {
		return (EReference)luwDatabasePartitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWDatabasePartition_HostName() {
		return (EAttribute)luwDatabasePartitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWDatabasePartition_PortNumber() {
		return (EAttribute)luwDatabasePartitionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWDatabasePartition_SwitchName() {
		return (EAttribute)luwDatabasePartitionEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLUWBufferPool() {
		return luwBufferPoolEClass;
	}

	public EAttribute getLUWBufferPool_Size() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWBufferPool_PageSize() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWBufferPool_PartitionGroup() {
		return (EReference)luwBufferPoolEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWBufferPool_Database() {
		return (EReference)luwBufferPoolEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLUWBufferPool_SizeException() {
		return (EReference)luwBufferPoolEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWBufferPool_BlockSize() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWBufferPool_CreateType() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWBufferPool_NumBlockPages() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(7);
	}

	public EReference getLUWBufferPool_TableSpaces() {
		return (EReference)luwBufferPoolEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWBufferPool_ExtendedStorage() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWBufferPool_Automatic() {
		return (EAttribute)luwBufferPoolEClass.getEStructuralFeatures().get(10);
	}

	public EReference getLUWBufferPool_Partitions() {
		return (EReference)luwBufferPoolEClass.getEStructuralFeatures().get(11);
	}

	public EClass getLUWBufferPoolSizeException() {
		return luwBufferPoolSizeExceptionEClass;
	}

	public EReference getLUWBufferPoolSizeException_Partitions() {
		return (EReference)luwBufferPoolSizeExceptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWBufferPoolSizeException_Size() {
		return (EAttribute)luwBufferPoolSizeExceptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWDatabaseContainer() {
		return luwDatabaseContainerEClass;
	}

	public EAttribute getLUWDatabaseContainer_SizeInPages() {
		return (EAttribute)luwDatabaseContainerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWDatabaseContainer_Partitions() {
		return (EReference)luwDatabaseContainerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWDatabaseContainer_ContainerType() {
		return (EAttribute)luwDatabaseContainerEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWDatabaseContainer_Size() {
		return (EAttribute)luwDatabaseContainerEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLUWDatabaseContainer_TableSpace() {
		return (EReference)luwDatabaseContainerEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWDatabaseContainer_SizeUnits() {
		return (EAttribute)luwDatabaseContainerEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLUWStorageGroup() {
		return luwStorageGroupEClass;
	}

	public EReference getLUWStorageGroup_Database() {
		return (EReference)luwStorageGroupEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWStorageGroup_StoragePaths() {
		return (EAttribute)luwStorageGroupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWStorageGroup_Overhead() {
		return (EAttribute)luwStorageGroupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWStorageGroup_DeviceReadRate() {
		return (EAttribute)luwStorageGroupEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWStorageGroup_DataTag() {
		return (EAttribute)luwStorageGroupEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWStorageGroup_Default() {
		return (EAttribute)luwStorageGroupEClass.getEStructuralFeatures().get(5);
	}

	public EReference getLUWStorageGroup_TableSpaces() {
		return (EReference)luwStorageGroupEClass.getEStructuralFeatures().get(6);
	}

	public EClass getLUWStorageTable() {
		return luwStorageTableEClass;
	}

	public EReference getLUWStorageTable_PartitionKey() {
		return (EReference)luwStorageTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWStorageTable_DataPartitionKey() {
		return (EReference)luwStorageTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWStorageTable_DataPartitions() {
		return (EReference)luwStorageTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWStorageTable_RegularDataTableSpace() {
		return (EReference)luwStorageTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLUWStorageTable_IndexDataTableSpace() {
		return (EReference)luwStorageTableEClass.getEStructuralFeatures().get(4);
	}

	public EReference getLUWStorageTable_LOBDataTableSpace() {
		return (EReference)luwStorageTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWStorageTable_ValueCompression() {
		return (EAttribute)luwStorageTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWStorageTable_RowCompression() {
		return (EAttribute)luwStorageTableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWStorageTable_CompressionMode() {
		return (EAttribute)luwStorageTableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWStorageTable_RowCompressionEmpty() {
		return (EAttribute)luwStorageTableEClass.getEStructuralFeatures().get(9);
	}

	public EClass getLUWTable() {
		return luwTableEClass;
	}

	public EAttribute getLUWTable_RestrictOnDrop() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWTable_Volatile() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWTable_PCTFree() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWTable_SecurityPolicy() {
		return (EReference)luwTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWTable_AppendMode() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWTable_LockSizeRow() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWTable_PartitionMode() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWTable_LogMode() {
		return (EAttribute)luwTableEClass.getEStructuralFeatures().get(7);
	}

	public EClass getLUWMaterializedQueryTable() {
		return luwMaterializedQueryTableEClass;
	}

	public EReference getLUWMaterializedQueryTable_Constraints() {
		return (EReference)luwMaterializedQueryTableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWTemporaryStorageTable() {
		return luwTemporaryStorageTableEClass;
	}

	public EReference getLUWTemporaryStorageTable_PartitionKey() {
		return (EReference)luwTemporaryStorageTableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWTemporaryTable() {
		return luwTemporaryTableEClass;
	}

	public EAttribute getLUWTemporaryTable_LogOption() {
		return (EAttribute)luwTemporaryTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWTemporaryTable_DeleteOnCommit() {
		return (EAttribute)luwTemporaryTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWTemporaryTable_UserTemporaryTableSpace() {
		return (EReference)luwTemporaryTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWView() {
		return luwViewEClass;
	}

	public EAttribute getLUWView_OptimizeQuery() {
		return (EAttribute)luwViewEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWView_Federated() {
		return (EAttribute)luwViewEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWColumn() {
		return luwColumnEClass;
	}

	public EAttribute getLUWColumn_InlineLength() {
		return (EAttribute)luwColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWColumn_Hidden() {
		return (EAttribute)luwColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWColumn_Compression() {
		return (EAttribute)luwColumnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWColumn_LobLogged() {
		return (EAttribute)luwColumnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWColumn_LobCompacted() {
		return (EAttribute)luwColumnEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWColumn_SecurityLabel() {
		return (EAttribute)luwColumnEClass.getEStructuralFeatures().get(5);
	}

	public EReference getLUWColumn_Options() {
		return (EReference)luwColumnEClass.getEStructuralFeatures().get(6);
	}

	public EClass getLUWIndex() {
		return luwIndexEClass;
	}

	public EAttribute getLUWIndex_NotPartitioned() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWIndex_Tablespace() {
		return (EReference)luwIndexEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWIndex_AsSQLDataType() {
		return (EReference)luwIndexEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWIndex_CollectStats() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWIndex_DetailedStats() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWIndex_SampledStats() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWIndex_Compress() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWIndex_XmlPattern() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWIndex_PageSplitType() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWIndex_ReverseScan() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWIndex_PCTFree() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLUWIndex_Level2PctFree() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLUWIndex_MinPctUsed() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLUWIndex_AsSQLDataTypeHashed() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLUWIndex_IgnoreInvalidValues() {
		return (EAttribute)luwIndexEClass.getEStructuralFeatures().get(14);
	}

	public EClass getLUWPartitionKey() {
		return luwPartitionKeyEClass;
	}

	public EReference getLUWPartitionKey_Columns() {
		return (EReference)luwPartitionKeyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWPartitionKey_PartitionMethod() {
		return (EAttribute)luwPartitionKeyEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWPartitionKey_Table() {
		return (EReference)luwPartitionKeyEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWDataPartitionKey() {
		return luwDataPartitionKeyEClass;
	}

	public EReference getLUWDataPartitionKey_PartitionExpressions() {
		return (EReference)luwDataPartitionKeyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWDataPartitionKey_PartitionMethod() {
		return (EAttribute)luwDataPartitionKeyEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWDataPartitionKey_Table() {
		return (EReference)luwDataPartitionKeyEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWPartitionExpression() {
		return luwPartitionExpressionEClass;
	}

	public EReference getLUWPartitionExpression_Column() {
		return (EReference)luwPartitionExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWPartitionExpression_NullsLast() {
		return (EAttribute)luwPartitionExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWPartitionExpression_PartitionElements() {
		return (EReference)luwPartitionExpressionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWPartitionElement() {
		return luwPartitionElementEClass;
	}

	public EAttribute getLUWPartitionElement_Starting() {
		return (EAttribute)luwPartitionElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWPartitionElement_Ending() {
		return (EAttribute)luwPartitionElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWPartitionElement_LUWPartitionExpression() {
		return (EReference)luwPartitionElementEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWPartitionElement_Partition() {
		return (EReference)luwPartitionElementEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLUWDataPartition() {
		return luwDataPartitionEClass;
	}

	public EReference getLUWDataPartition_RegularDataTableSpace() {
		return (EReference)luwDataPartitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWDataPartition_LOBDataTableSpace() {
		return (EReference)luwDataPartitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWDataPartition_IndexDataTableSpace() {
		return (EReference)luwDataPartitionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWDataPartition_PartitionElements() {
		return (EReference)luwDataPartitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWDataPartition_LowInclusive() {
		return (EAttribute)luwDataPartitionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWDataPartition_HighInclusive() {
		return (EAttribute)luwDataPartitionEClass.getEStructuralFeatures().get(5);
	}

	public EReference getLUWDataPartition_Table() {
		return (EReference)luwDataPartitionEClass.getEStructuralFeatures().get(6);
	}

	public EClass getLUWServer() {
		return luwServerEClass;
	}

	public EAttribute getLUWServer_ServerType() {
		return (EAttribute)luwServerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWServer_ServerVersion() {
		return (EAttribute)luwServerEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWServer_UserMappings() {
		return (EReference)luwServerEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWServer_Wrapper() {
		return (EReference)luwServerEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLUWServer_Nicknames() {
		return (EReference)luwServerEClass.getEStructuralFeatures().get(4);
	}

	public EReference getLUWServer_LUWDatabase() {
		return (EReference)luwServerEClass.getEStructuralFeatures().get(5);
	}

	public EReference getLUWServer_Options() {
		return (EReference)luwServerEClass.getEStructuralFeatures().get(6);
	}

	public EReference getLUWServer_RemoteServer() {
		return (EReference)luwServerEClass.getEStructuralFeatures().get(7);
	}

	public EClass getLUWGenericServer() {
		return luwGenericServerEClass;
	}

	public EClass getRemoteServer() {
		return remoteServerEClass;
	}

	public EReference getRemoteServer_LUWServer() {
		return (EReference)remoteServerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRelationalRemoteServer() {
		return relationalRemoteServerEClass;
	}

	public EReference getRelationalRemoteServer_Database() {
		return (EReference)relationalRemoteServerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWWrapper() {
		return luwWrapperEClass;
	}

	public EAttribute getLUWWrapper_Library() {
		return (EAttribute)luwWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWWrapper_Options() {
		return (EReference)luwWrapperEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWWrapper_DataSource() {
		return (EAttribute)luwWrapperEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWWrapper_Servers() {
		return (EReference)luwWrapperEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWWrapper_Fenced() {
		return (EAttribute)luwWrapperEClass.getEStructuralFeatures().get(4);
	}

	public EReference getLUWWrapper_LUWDatabase() {
		return (EReference)luwWrapperEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWWrapper_WrapperType() {
		return (EAttribute)luwWrapperEClass.getEStructuralFeatures().get(6);
	}

	public EClass getLUWGenericWrapper() {
		return luwGenericWrapperEClass;
	}

	public EClass getLUWUserMapping() {
		return luwUserMappingEClass;
	}

	public EReference getLUWUserMapping_Options() {
		return (EReference)luwUserMappingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWUserMapping_Server() {
		return (EReference)luwUserMappingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWUserMapping_LocalAuthId() {
		return (EAttribute)luwUserMappingEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWGenericUserMapping() {
		return luwGenericUserMappingEClass;
	}

	public EAttribute getLUWGenericUserMapping_RemoteUser() {
		return (EAttribute)luwGenericUserMappingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWOption() {
		return luwOptionEClass;
	}

	public EAttribute getLUWOption_Value() {
		return (EAttribute)luwOptionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWNickname() {
		return luwNicknameEClass;
	}

	public EReference getLUWNickname_Server() {
		return (EReference)luwNicknameEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWNickname_Options() {
		return (EReference)luwNicknameEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWNickname_RemoteDataSet() {
		return (EReference)luwNicknameEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWGenericNickname() {
		return luwGenericNicknameEClass;
	}

	public EClass getLUWRelationalNickname() {
		return luwRelationalNicknameEClass;
	}

	public EClass getRemoteDataSet() {
		return remoteDataSetEClass;
	}

	public EReference getRemoteDataSet_Nickname() {
		return (EReference)remoteDataSetEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRelationalRemoteDataSet() {
		return relationalRemoteDataSetEClass;
	}

	public EReference getRelationalRemoteDataSet_Table() {
		return (EReference)relationalRemoteDataSetEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWModule() {
		return luwModuleEClass;
	}

	public EReference getLUWModule_OwningSchema() {
		return (EReference)luwModuleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWModule_ModuleObjects() {
		return (EReference)luwModuleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWModule_Dialect() {
		return (EAttribute)luwModuleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWModuleObject() {
		return luwModuleObjectEClass;
	}

	public EReference getLUWModuleObject_Module() {
		return (EReference)luwModuleObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWModuleObject_Published() {
		return (EAttribute)luwModuleObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWModuleProcedure() {
		return luwModuleProcedureEClass;
	}

	public EClass getLUWModuleFunction() {
		return luwModuleFunctionEClass;
	}

	public EClass getLUWModuleType() {
		return luwModuleTypeEClass;
	}

	public EClass getLUWModuleCondition() {
		return luwModuleConditionEClass;
	}

	public EAttribute getLUWModuleCondition_Sqlstate() {
		return (EAttribute)luwModuleConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWGlobalVariable() {
		return luwGlobalVariableEClass;
	}

	public EReference getLUWGlobalVariable_Schema() {
		return (EReference)luwGlobalVariableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWGlobalVariable_DefaultValue() {
		return (EAttribute)luwGlobalVariableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWGlobalVariable_IsConstant() {
		return (EAttribute)luwGlobalVariableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWModuleGlobalVariable() {
		return luwModuleGlobalVariableEClass;
	}

	public EClass getLUWRowDataType() {
		return luwRowDataTypeEClass;
	}

	public EReference getLUWRowDataType_Fields() {
		return (EReference)luwRowDataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWArrayDataType() {
		return luwArrayDataTypeEClass;
	}

	public EReference getLUWArrayDataType_ElementType() {
		return (EReference)luwArrayDataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWArrayDataType_MaxCardinality() {
		return (EAttribute)luwArrayDataTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWCursorDataType() {
		return luwCursorDataTypeEClass;
	}

	public EReference getLUWCursorDataType_RowType() {
		return (EReference)luwCursorDataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWModuleRowDataType() {
		return luwModuleRowDataTypeEClass;
	}

	public EClass getLUWModuleArrayDataType() {
		return luwModuleArrayDataTypeEClass;
	}

	public EClass getLUWModuleCursorDataType() {
		return luwModuleCursorDataTypeEClass;
	}

	public EClass getLUWModuleDistinctType() {
		return luwModuleDistinctTypeEClass;
	}

	public EClass getPLSQLPackage() {
		return plsqlPackageEClass;
	}

	public EReference getPLSQLPackage_PackageBody() {
		return (EReference)plsqlPackageEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPLSQLPackageBody() {
		return plsqlPackageBodyEClass;
	}

	public EAttribute getPLSQLPackageBody_Body() {
		return (EAttribute)plsqlPackageBodyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPLSQLPackageBody_Package() {
		return (EReference)plsqlPackageBodyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFederatedProcedure() {
		return federatedProcedureEClass;
	}

	public EAttribute getFederatedProcedure_RemoteUniqueId() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFederatedProcedure_ResultSetsToClient() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFederatedProcedure_RemotePackage() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFederatedProcedure_RemoteServer() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(3);
	}

	public EReference getFederatedProcedure_FederatedParameter() {
		return (EReference)federatedProcedureEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFederatedProcedure_NumberOfParameters() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFederatedProcedure_RemoteProcedureName() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getFederatedProcedure_RemoteSchema() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getFederatedProcedure_ExternalAction() {
		return (EAttribute)federatedProcedureEClass.getEStructuralFeatures().get(8);
	}

	public EClass getFederatedParameter() {
		return federatedParameterEClass;
	}

	public EClass getLUWDatabasePackage() {
		return luwDatabasePackageEClass;
	}

	public EAttribute getLUWDatabasePackage_Operative() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWDatabasePackage_CursorBlock() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWDatabasePackage_OptimizationClass() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWDatabasePackage_NumberOfSections() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWDatabasePackage_Creator() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWDatabasePackage_ExplainSnapshot() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWDatabasePackage_Isolation() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWDatabasePackage_LastBindTS() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWDatabasePackage_UniqueID() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWDatabasePackage_Binder() {
		return (EAttribute)luwDatabasePackageEClass.getEStructuralFeatures().get(9);
	}

	public EClass getLUWMember() {
		return luwMemberEClass;
	}

	public EAttribute getLUWMember_Type() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWMember_Id() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWMember_Number() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWMember_State() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWMember_CurrentHost() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWMember_HomeHost() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWMember_LogicalPort() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWMember_NetName() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWMember_DbPartitionNum() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWMember_Alert() {
		return (EAttribute)luwMemberEClass.getEStructuralFeatures().get(9);
	}

	public EClass getLUWSecurityPolicy() {
		return luwSecurityPolicyEClass;
	}

	public EClass getLUWAttributeDefinition() {
		return luwAttributeDefinitionEClass;
	}

	public EAttribute getLUWAttributeDefinition_LOBLogged() {
		return (EAttribute)luwAttributeDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWAttributeDefinition_LOBCompacted() {
		return (EAttribute)luwAttributeDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWBaseHadoopTable() {
		return luwBaseHadoopTableEClass;
	}

	public EReference getLUWBaseHadoopTable_TableProperties() {
		return (EReference)luwBaseHadoopTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWBaseHadoopTable_External() {
		return (EAttribute)luwBaseHadoopTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWBaseHadoopTable_Location() {
		return (EAttribute)luwBaseHadoopTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWBaseHadoopTable_Hints() {
		return (EReference)luwBaseHadoopTableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLUWHadoopTable() {
		return luwHadoopTableEClass;
	}

	public EReference getLUWHadoopTable_PartitionColumns() {
		return (EReference)luwHadoopTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWHadoopTable_StorageHandler() {
		return (EReference)luwHadoopTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWHadoopTable_FileFormat() {
		return (EReference)luwHadoopTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLUWHadoopTable_RowFormat() {
		return (EReference)luwHadoopTableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLUWHBaseTable() {
		return luwhBaseTableEClass;
	}

	public EReference getLUWHBaseTable_ColumnMappings() {
		return (EReference)luwhBaseTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWHBaseTable_HBaseTableName() {
		return (EAttribute)luwhBaseTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWHBaseTable_ForceKeyUnique() {
		return (EAttribute)luwhBaseTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWHadoopColumn() {
		return luwHadoopColumnEClass;
	}

	public EClass getLUWHBaseColumn() {
		return luwhBaseColumnEClass;
	}

	public EReference getLUWHBaseColumn_LUWHBaseColumnMapping() {
		return (EReference)luwhBaseColumnEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLUWHBaseColumnMapping() {
		return luwhBaseColumnMappingEClass;
	}

	public EAttribute getLUWHBaseColumnMapping_ColumnFamily() {
		return (EAttribute)luwhBaseColumnMappingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWHBaseColumnMapping_ColumnName() {
		return (EAttribute)luwhBaseColumnMappingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWHBaseColumnMapping_Key() {
		return (EAttribute)luwhBaseColumnMappingEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWHadoopStorageHandler() {
		return luwHadoopStorageHandlerEClass;
	}

	public EAttribute getLUWHadoopStorageHandler_ClassName() {
		return (EAttribute)luwHadoopStorageHandlerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWHadoopStorageHandler_Properties() {
		return (EReference)luwHadoopStorageHandlerEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWHadoopRowFormat() {
		return luwHadoopRowFormatEClass;
	}

	public EClass getLUWHadoopSerdeFormat() {
		return luwHadoopSerdeFormatEClass;
	}

	public EAttribute getLUWHadoopSerdeFormat_ClassName() {
		return (EAttribute)luwHadoopSerdeFormatEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWHadoopSerdeFormat_Properties() {
		return (EReference)luwHadoopSerdeFormatEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWHadoopDelimitedFormat() {
		return luwHadoopDelimitedFormatEClass;
	}

	public EAttribute getLUWHadoopDelimitedFormat_FieldsTerminatedBy() {
		return (EAttribute)luwHadoopDelimitedFormatEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWHadoopDelimitedFormat_CollectionItemsTerminatedBy() {
		return (EAttribute)luwHadoopDelimitedFormatEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWHadoopDelimitedFormat_MapKeysTerminatedBy() {
		return (EAttribute)luwHadoopDelimitedFormatEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWHadoopDelimitedFormat_LinesTerminatedBy() {
		return (EAttribute)luwHadoopDelimitedFormatEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLUWHadoopFileFormat() {
		return luwHadoopFileFormatEClass;
	}

	public EAttribute getLUWHadoopFileFormat_Type() {
		return (EAttribute)luwHadoopFileFormatEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWHadoopFileFormat_InputFormatClassName() {
		return (EAttribute)luwHadoopFileFormatEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWHadoopFileFormat_OutputFormatClassName() {
		return (EAttribute)luwHadoopFileFormatEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWHadoopFileFormat_InputDriverClassName() {
		return (EAttribute)luwHadoopFileFormatEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWHadoopFileFormat_OutputDriverClassName() {
		return (EAttribute)luwHadoopFileFormatEClass.getEStructuralFeatures().get(4);
	}

	public EClass getLUWHadoopTableConstraintExtension() {
		return luwHadoopTableConstraintExtensionEClass;
	}

	public EAttribute getLUWHadoopTableConstraintExtension_QueryOptimizationEnabled() {
		return (EAttribute)luwHadoopTableConstraintExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWHadoopTableConstraintExtension_Trusted() {
		return (EAttribute)luwHadoopTableConstraintExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getTableSpaceType() {
		return tableSpaceTypeEEnum;
	}

	public EEnum getManagementType() {
		return managementTypeEEnum;
	}

	public EEnum getFileSystemCachingType() {
		return fileSystemCachingTypeEEnum;
	}

	public EEnum getLUWContainerType() {
		return luwContainerTypeEEnum;
	}

	public EEnum getMaintenanceType() {
		return maintenanceTypeEEnum;
	}

	public EEnum getRefreshType() {
		return refreshTypeEEnum;
	}

	public EEnum getPartitionMethod() {
		return partitionMethodEEnum;
	}

	public EEnum getDataPartitionMethod() {
		return dataPartitionMethodEEnum;
	}

	public EEnum getPageSizeType() {
		return pageSizeTypeEEnum;
	}

	public EEnum getLUWMemberType() {
		return luwMemberTypeEEnum;
	}

	public EEnum getMemberStateType() {
		return memberStateTypeEEnum;
	}

	public EEnum getLUWIndexCompressType() {
		return luwIndexCompressTypeEEnum;
	}

	public EEnum getLUWIndexPageSplitType() {
		return luwIndexPageSplitTypeEEnum;
	}

	public EEnum getLUWFederatedDataSource() {
		return luwFederatedDataSourceEEnum;
	}

	public EEnum getWrapperType() {
		return wrapperTypeEEnum;
	}

	public EEnum getCursorBlockType() {
		return cursorBlockTypeEEnum;
	}

	public EEnum getLUWTemporaryTableLoggingOption() {
		return luwTemporaryTableLoggingOptionEEnum;
	}

	public EEnum getLUWStorageTableCompressionMode() {
		return luwStorageTableCompressionModeEEnum;
	}

	public EEnum getBufferPoolType() {
		return bufferPoolTypeEEnum;
	}

	public EEnum getLUWHadoopFileFormatType() {
		return luwHadoopFileFormatTypeEEnum;
	}

	public LUWFactory getLUWFactory() {
		return (LUWFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwDatabaseEClass = createEClass(LUW_DATABASE);
		createEReference(luwDatabaseEClass, LUW_DATABASE__TABLESPACES);
		createEReference(luwDatabaseEClass, LUW_DATABASE__GROUPS);
		createEReference(luwDatabaseEClass, LUW_DATABASE__SERVERS);
		createEReference(luwDatabaseEClass, LUW_DATABASE__WRAPPERS);
		createEReference(luwDatabaseEClass, LUW_DATABASE__BUFFERPOOLS);
		createEReference(luwDatabaseEClass, LUW_DATABASE__STORAGE_GROUPS);
		createEAttribute(luwDatabaseEClass, LUW_DATABASE__FEDERATED);
		createEReference(luwDatabaseEClass, LUW_DATABASE__DEFAULT_STORAGE_GROUP);

		luwTableSpaceEClass = createEClass(LUW_TABLE_SPACE);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__DATABASE);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__GROUP);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__TABLESPACE_TYPE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__MANAGEMENT_TYPE);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__BUFFER_POOL);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__CONTAINERS);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__PRE_FETCH_SIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INCREASE_SIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__OVERHEAD);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__FILE_SYSTEM_CACHING);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__PAGE_SIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INCREASE_PERCENT);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__MAXIMUM_SIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__TRANSFER_RATE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__RECOVER_DROPPED_TABLE_ON);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INCREASE_SIZE_UNIT);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__MAXIMUM_SIZE_UNIT);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__EXTENT_SIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__AUTO_RESIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INITIAL_SIZE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INITIAL_SIZE_UNIT);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__REGULAR_DATA_TABLES);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__INDEX_DATA_TABLES);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__LOB_DATA_TABLES);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__STORAGE_GROUP);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INHERIT_OVERHEAD);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__INHERIT_TRANSFERATE);
		createEAttribute(luwTableSpaceEClass, LUW_TABLE_SPACE__DATA_TAG);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__REGULAR_DATA_PARTITION);
		createEReference(luwTableSpaceEClass, LUW_TABLE_SPACE__LOB_DATA_PARTITION);

		luwPartitionGroupEClass = createEClass(LUW_PARTITION_GROUP);
		createEReference(luwPartitionGroupEClass, LUW_PARTITION_GROUP__PARTITIONS);
		createEReference(luwPartitionGroupEClass, LUW_PARTITION_GROUP__TABLE_SPACES);
		createEReference(luwPartitionGroupEClass, LUW_PARTITION_GROUP__DATABASE);
		createEReference(luwPartitionGroupEClass, LUW_PARTITION_GROUP__BUFFER_POOL);

		luwDatabasePartitionEClass = createEClass(LUW_DATABASE_PARTITION);
		createEAttribute(luwDatabasePartitionEClass, LUW_DATABASE_PARTITION__NUMBER);
		createEAttribute(luwDatabasePartitionEClass, LUW_DATABASE_PARTITION__CATALOG_PARTITION);
		createEReference(luwDatabasePartitionEClass, LUW_DATABASE_PARTITION__GROUP);
		createEAttribute(luwDatabasePartitionEClass, LUW_DATABASE_PARTITION__HOST_NAME);
		createEAttribute(luwDatabasePartitionEClass, LUW_DATABASE_PARTITION__PORT_NUMBER);
		createEAttribute(luwDatabasePartitionEClass, LUW_DATABASE_PARTITION__SWITCH_NAME);

		luwBufferPoolEClass = createEClass(LUW_BUFFER_POOL);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__SIZE);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__PAGE_SIZE);
		createEReference(luwBufferPoolEClass, LUW_BUFFER_POOL__PARTITION_GROUP);
		createEReference(luwBufferPoolEClass, LUW_BUFFER_POOL__DATABASE);
		createEReference(luwBufferPoolEClass, LUW_BUFFER_POOL__SIZE_EXCEPTION);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__BLOCK_SIZE);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__CREATE_TYPE);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__NUM_BLOCK_PAGES);
		createEReference(luwBufferPoolEClass, LUW_BUFFER_POOL__TABLE_SPACES);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__EXTENDED_STORAGE);
		createEAttribute(luwBufferPoolEClass, LUW_BUFFER_POOL__AUTOMATIC);
		createEReference(luwBufferPoolEClass, LUW_BUFFER_POOL__PARTITIONS);

		luwBufferPoolSizeExceptionEClass = createEClass(LUW_BUFFER_POOL_SIZE_EXCEPTION);
		createEReference(luwBufferPoolSizeExceptionEClass, LUW_BUFFER_POOL_SIZE_EXCEPTION__PARTITIONS);
		createEAttribute(luwBufferPoolSizeExceptionEClass, LUW_BUFFER_POOL_SIZE_EXCEPTION__SIZE);

		luwDatabaseContainerEClass = createEClass(LUW_DATABASE_CONTAINER);
		createEAttribute(luwDatabaseContainerEClass, LUW_DATABASE_CONTAINER__SIZE_IN_PAGES);
		createEReference(luwDatabaseContainerEClass, LUW_DATABASE_CONTAINER__PARTITIONS);
		createEAttribute(luwDatabaseContainerEClass, LUW_DATABASE_CONTAINER__CONTAINER_TYPE);
		createEAttribute(luwDatabaseContainerEClass, LUW_DATABASE_CONTAINER__SIZE);
		createEReference(luwDatabaseContainerEClass, LUW_DATABASE_CONTAINER__TABLE_SPACE);
		createEAttribute(luwDatabaseContainerEClass, LUW_DATABASE_CONTAINER__SIZE_UNITS);

		luwStorageGroupEClass = createEClass(LUW_STORAGE_GROUP);
		createEReference(luwStorageGroupEClass, LUW_STORAGE_GROUP__DATABASE);
		createEAttribute(luwStorageGroupEClass, LUW_STORAGE_GROUP__STORAGE_PATHS);
		createEAttribute(luwStorageGroupEClass, LUW_STORAGE_GROUP__OVERHEAD);
		createEAttribute(luwStorageGroupEClass, LUW_STORAGE_GROUP__DEVICE_READ_RATE);
		createEAttribute(luwStorageGroupEClass, LUW_STORAGE_GROUP__DATA_TAG);
		createEAttribute(luwStorageGroupEClass, LUW_STORAGE_GROUP__DEFAULT);
		createEReference(luwStorageGroupEClass, LUW_STORAGE_GROUP__TABLE_SPACES);

		luwStorageTableEClass = createEClass(LUW_STORAGE_TABLE);
		createEReference(luwStorageTableEClass, LUW_STORAGE_TABLE__PARTITION_KEY);
		createEReference(luwStorageTableEClass, LUW_STORAGE_TABLE__DATA_PARTITION_KEY);
		createEReference(luwStorageTableEClass, LUW_STORAGE_TABLE__DATA_PARTITIONS);
		createEReference(luwStorageTableEClass, LUW_STORAGE_TABLE__REGULAR_DATA_TABLE_SPACE);
		createEReference(luwStorageTableEClass, LUW_STORAGE_TABLE__INDEX_DATA_TABLE_SPACE);
		createEReference(luwStorageTableEClass, LUW_STORAGE_TABLE__LOB_DATA_TABLE_SPACE);
		createEAttribute(luwStorageTableEClass, LUW_STORAGE_TABLE__VALUE_COMPRESSION);
		createEAttribute(luwStorageTableEClass, LUW_STORAGE_TABLE__ROW_COMPRESSION);
		createEAttribute(luwStorageTableEClass, LUW_STORAGE_TABLE__COMPRESSION_MODE);
		createEAttribute(luwStorageTableEClass, LUW_STORAGE_TABLE__ROW_COMPRESSION_EMPTY);

		luwTableEClass = createEClass(LUW_TABLE);
		createEAttribute(luwTableEClass, LUW_TABLE__RESTRICT_ON_DROP);
		createEAttribute(luwTableEClass, LUW_TABLE__VOLATILE);
		createEAttribute(luwTableEClass, LUW_TABLE__PCT_FREE);
		createEReference(luwTableEClass, LUW_TABLE__SECURITY_POLICY);
		createEAttribute(luwTableEClass, LUW_TABLE__APPEND_MODE);
		createEAttribute(luwTableEClass, LUW_TABLE__LOCK_SIZE_ROW);
		createEAttribute(luwTableEClass, LUW_TABLE__PARTITION_MODE);
		createEAttribute(luwTableEClass, LUW_TABLE__LOG_MODE);

		luwMaterializedQueryTableEClass = createEClass(LUW_MATERIALIZED_QUERY_TABLE);
		createEReference(luwMaterializedQueryTableEClass, LUW_MATERIALIZED_QUERY_TABLE__CONSTRAINTS);

		luwTemporaryStorageTableEClass = createEClass(LUW_TEMPORARY_STORAGE_TABLE);
		createEReference(luwTemporaryStorageTableEClass, LUW_TEMPORARY_STORAGE_TABLE__PARTITION_KEY);

		luwTemporaryTableEClass = createEClass(LUW_TEMPORARY_TABLE);
		createEAttribute(luwTemporaryTableEClass, LUW_TEMPORARY_TABLE__LOG_OPTION);
		createEAttribute(luwTemporaryTableEClass, LUW_TEMPORARY_TABLE__DELETE_ON_COMMIT);
		createEReference(luwTemporaryTableEClass, LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE);

		luwViewEClass = createEClass(LUW_VIEW);
		createEAttribute(luwViewEClass, LUW_VIEW__OPTIMIZE_QUERY);
		createEAttribute(luwViewEClass, LUW_VIEW__FEDERATED);

		luwColumnEClass = createEClass(LUW_COLUMN);
		createEAttribute(luwColumnEClass, LUW_COLUMN__INLINE_LENGTH);
		createEAttribute(luwColumnEClass, LUW_COLUMN__HIDDEN);
		createEAttribute(luwColumnEClass, LUW_COLUMN__COMPRESSION);
		createEAttribute(luwColumnEClass, LUW_COLUMN__LOB_LOGGED);
		createEAttribute(luwColumnEClass, LUW_COLUMN__LOB_COMPACTED);
		createEAttribute(luwColumnEClass, LUW_COLUMN__SECURITY_LABEL);
		createEReference(luwColumnEClass, LUW_COLUMN__OPTIONS);

		luwIndexEClass = createEClass(LUW_INDEX);
		createEAttribute(luwIndexEClass, LUW_INDEX__NOT_PARTITIONED);
		createEReference(luwIndexEClass, LUW_INDEX__TABLESPACE);
		createEReference(luwIndexEClass, LUW_INDEX__AS_SQL_DATA_TYPE);
		createEAttribute(luwIndexEClass, LUW_INDEX__COLLECT_STATS);
		createEAttribute(luwIndexEClass, LUW_INDEX__DETAILED_STATS);
		createEAttribute(luwIndexEClass, LUW_INDEX__SAMPLED_STATS);
		createEAttribute(luwIndexEClass, LUW_INDEX__COMPRESS);
		createEAttribute(luwIndexEClass, LUW_INDEX__XML_PATTERN);
		createEAttribute(luwIndexEClass, LUW_INDEX__PAGE_SPLIT_TYPE);
		createEAttribute(luwIndexEClass, LUW_INDEX__REVERSE_SCAN);
		createEAttribute(luwIndexEClass, LUW_INDEX__PCT_FREE);
		createEAttribute(luwIndexEClass, LUW_INDEX__LEVEL2_PCT_FREE);
		createEAttribute(luwIndexEClass, LUW_INDEX__MIN_PCT_USED);
		createEAttribute(luwIndexEClass, LUW_INDEX__AS_SQL_DATA_TYPE_HASHED);
		createEAttribute(luwIndexEClass, LUW_INDEX__IGNORE_INVALID_VALUES);

		luwPartitionKeyEClass = createEClass(LUW_PARTITION_KEY);
		createEReference(luwPartitionKeyEClass, LUW_PARTITION_KEY__COLUMNS);
		createEAttribute(luwPartitionKeyEClass, LUW_PARTITION_KEY__PARTITION_METHOD);
		createEReference(luwPartitionKeyEClass, LUW_PARTITION_KEY__TABLE);

		luwDataPartitionKeyEClass = createEClass(LUW_DATA_PARTITION_KEY);
		createEReference(luwDataPartitionKeyEClass, LUW_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS);
		createEAttribute(luwDataPartitionKeyEClass, LUW_DATA_PARTITION_KEY__PARTITION_METHOD);
		createEReference(luwDataPartitionKeyEClass, LUW_DATA_PARTITION_KEY__TABLE);

		luwPartitionExpressionEClass = createEClass(LUW_PARTITION_EXPRESSION);
		createEReference(luwPartitionExpressionEClass, LUW_PARTITION_EXPRESSION__COLUMN);
		createEAttribute(luwPartitionExpressionEClass, LUW_PARTITION_EXPRESSION__NULLS_LAST);
		createEReference(luwPartitionExpressionEClass, LUW_PARTITION_EXPRESSION__PARTITION_ELEMENTS);

		luwPartitionElementEClass = createEClass(LUW_PARTITION_ELEMENT);
		createEAttribute(luwPartitionElementEClass, LUW_PARTITION_ELEMENT__STARTING);
		createEAttribute(luwPartitionElementEClass, LUW_PARTITION_ELEMENT__ENDING);
		createEReference(luwPartitionElementEClass, LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION);
		createEReference(luwPartitionElementEClass, LUW_PARTITION_ELEMENT__PARTITION);

		luwDataPartitionEClass = createEClass(LUW_DATA_PARTITION);
		createEReference(luwDataPartitionEClass, LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE);
		createEReference(luwDataPartitionEClass, LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE);
		createEReference(luwDataPartitionEClass, LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE);
		createEReference(luwDataPartitionEClass, LUW_DATA_PARTITION__PARTITION_ELEMENTS);
		createEAttribute(luwDataPartitionEClass, LUW_DATA_PARTITION__LOW_INCLUSIVE);
		createEAttribute(luwDataPartitionEClass, LUW_DATA_PARTITION__HIGH_INCLUSIVE);
		createEReference(luwDataPartitionEClass, LUW_DATA_PARTITION__TABLE);

		luwServerEClass = createEClass(LUW_SERVER);
		createEAttribute(luwServerEClass, LUW_SERVER__SERVER_TYPE);
		createEAttribute(luwServerEClass, LUW_SERVER__SERVER_VERSION);
		createEReference(luwServerEClass, LUW_SERVER__USER_MAPPINGS);
		createEReference(luwServerEClass, LUW_SERVER__WRAPPER);
		createEReference(luwServerEClass, LUW_SERVER__NICKNAMES);
		createEReference(luwServerEClass, LUW_SERVER__LUW_DATABASE);
		createEReference(luwServerEClass, LUW_SERVER__OPTIONS);
		createEReference(luwServerEClass, LUW_SERVER__REMOTE_SERVER);

		luwGenericServerEClass = createEClass(LUW_GENERIC_SERVER);

		remoteServerEClass = createEClass(REMOTE_SERVER);
		createEReference(remoteServerEClass, REMOTE_SERVER__LUW_SERVER);

		relationalRemoteServerEClass = createEClass(RELATIONAL_REMOTE_SERVER);
		createEReference(relationalRemoteServerEClass, RELATIONAL_REMOTE_SERVER__DATABASE);

		luwWrapperEClass = createEClass(LUW_WRAPPER);
		createEAttribute(luwWrapperEClass, LUW_WRAPPER__LIBRARY);
		createEReference(luwWrapperEClass, LUW_WRAPPER__OPTIONS);
		createEAttribute(luwWrapperEClass, LUW_WRAPPER__DATA_SOURCE);
		createEReference(luwWrapperEClass, LUW_WRAPPER__SERVERS);
		createEAttribute(luwWrapperEClass, LUW_WRAPPER__FENCED);
		createEReference(luwWrapperEClass, LUW_WRAPPER__LUW_DATABASE);
		createEAttribute(luwWrapperEClass, LUW_WRAPPER__WRAPPER_TYPE);

		luwGenericWrapperEClass = createEClass(LUW_GENERIC_WRAPPER);

		luwUserMappingEClass = createEClass(LUW_USER_MAPPING);
		createEReference(luwUserMappingEClass, LUW_USER_MAPPING__OPTIONS);
		createEReference(luwUserMappingEClass, LUW_USER_MAPPING__SERVER);
		createEAttribute(luwUserMappingEClass, LUW_USER_MAPPING__LOCAL_AUTH_ID);

		luwGenericUserMappingEClass = createEClass(LUW_GENERIC_USER_MAPPING);
		createEAttribute(luwGenericUserMappingEClass, LUW_GENERIC_USER_MAPPING__REMOTE_USER);

		luwOptionEClass = createEClass(LUW_OPTION);
		createEAttribute(luwOptionEClass, LUW_OPTION__VALUE);

		luwNicknameEClass = createEClass(LUW_NICKNAME);
		createEReference(luwNicknameEClass, LUW_NICKNAME__SERVER);
		createEReference(luwNicknameEClass, LUW_NICKNAME__OPTIONS);
		createEReference(luwNicknameEClass, LUW_NICKNAME__REMOTE_DATA_SET);

		luwGenericNicknameEClass = createEClass(LUW_GENERIC_NICKNAME);

		luwRelationalNicknameEClass = createEClass(LUW_RELATIONAL_NICKNAME);

		remoteDataSetEClass = createEClass(REMOTE_DATA_SET);
		createEReference(remoteDataSetEClass, REMOTE_DATA_SET__NICKNAME);

		relationalRemoteDataSetEClass = createEClass(RELATIONAL_REMOTE_DATA_SET);
		createEReference(relationalRemoteDataSetEClass, RELATIONAL_REMOTE_DATA_SET__TABLE);

		luwModuleEClass = createEClass(LUW_MODULE);
		createEReference(luwModuleEClass, LUW_MODULE__OWNING_SCHEMA);
		createEReference(luwModuleEClass, LUW_MODULE__MODULE_OBJECTS);
		createEAttribute(luwModuleEClass, LUW_MODULE__DIALECT);

		luwModuleObjectEClass = createEClass(LUW_MODULE_OBJECT);
		createEReference(luwModuleObjectEClass, LUW_MODULE_OBJECT__MODULE);
		createEAttribute(luwModuleObjectEClass, LUW_MODULE_OBJECT__PUBLISHED);

		luwModuleProcedureEClass = createEClass(LUW_MODULE_PROCEDURE);

		luwModuleFunctionEClass = createEClass(LUW_MODULE_FUNCTION);

		luwModuleTypeEClass = createEClass(LUW_MODULE_TYPE);

		luwModuleConditionEClass = createEClass(LUW_MODULE_CONDITION);
		createEAttribute(luwModuleConditionEClass, LUW_MODULE_CONDITION__SQLSTATE);

		luwGlobalVariableEClass = createEClass(LUW_GLOBAL_VARIABLE);
		createEReference(luwGlobalVariableEClass, LUW_GLOBAL_VARIABLE__SCHEMA);
		createEAttribute(luwGlobalVariableEClass, LUW_GLOBAL_VARIABLE__DEFAULT_VALUE);
		createEAttribute(luwGlobalVariableEClass, LUW_GLOBAL_VARIABLE__IS_CONSTANT);

		luwModuleGlobalVariableEClass = createEClass(LUW_MODULE_GLOBAL_VARIABLE);

		luwRowDataTypeEClass = createEClass(LUW_ROW_DATA_TYPE);
		createEReference(luwRowDataTypeEClass, LUW_ROW_DATA_TYPE__FIELDS);

		luwArrayDataTypeEClass = createEClass(LUW_ARRAY_DATA_TYPE);
		createEReference(luwArrayDataTypeEClass, LUW_ARRAY_DATA_TYPE__ELEMENT_TYPE);
		createEAttribute(luwArrayDataTypeEClass, LUW_ARRAY_DATA_TYPE__MAX_CARDINALITY);

		luwCursorDataTypeEClass = createEClass(LUW_CURSOR_DATA_TYPE);
		createEReference(luwCursorDataTypeEClass, LUW_CURSOR_DATA_TYPE__ROW_TYPE);

		luwModuleRowDataTypeEClass = createEClass(LUW_MODULE_ROW_DATA_TYPE);

		luwModuleArrayDataTypeEClass = createEClass(LUW_MODULE_ARRAY_DATA_TYPE);

		luwModuleCursorDataTypeEClass = createEClass(LUW_MODULE_CURSOR_DATA_TYPE);

		luwModuleDistinctTypeEClass = createEClass(LUW_MODULE_DISTINCT_TYPE);

		plsqlPackageEClass = createEClass(PLSQL_PACKAGE);
		createEReference(plsqlPackageEClass, PLSQL_PACKAGE__PACKAGE_BODY);

		plsqlPackageBodyEClass = createEClass(PLSQL_PACKAGE_BODY);
		createEAttribute(plsqlPackageBodyEClass, PLSQL_PACKAGE_BODY__BODY);
		createEReference(plsqlPackageBodyEClass, PLSQL_PACKAGE_BODY__PACKAGE);

		federatedProcedureEClass = createEClass(FEDERATED_PROCEDURE);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__REMOTE_UNIQUE_ID);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__RESULT_SETS_TO_CLIENT);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__REMOTE_PACKAGE);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__REMOTE_SERVER);
		createEReference(federatedProcedureEClass, FEDERATED_PROCEDURE__FEDERATED_PARAMETER);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__NUMBER_OF_PARAMETERS);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__REMOTE_PROCEDURE_NAME);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__REMOTE_SCHEMA);
		createEAttribute(federatedProcedureEClass, FEDERATED_PROCEDURE__EXTERNAL_ACTION);

		federatedParameterEClass = createEClass(FEDERATED_PARAMETER);

		luwDatabasePackageEClass = createEClass(LUW_DATABASE_PACKAGE);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__OPERATIVE);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__CURSOR_BLOCK);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__OPTIMIZATION_CLASS);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__NUMBER_OF_SECTIONS);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__CREATOR);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__EXPLAIN_SNAPSHOT);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__ISOLATION);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__LAST_BIND_TS);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__UNIQUE_ID);
		createEAttribute(luwDatabasePackageEClass, LUW_DATABASE_PACKAGE__BINDER);

		luwMemberEClass = createEClass(LUW_MEMBER);
		createEAttribute(luwMemberEClass, LUW_MEMBER__TYPE);
		createEAttribute(luwMemberEClass, LUW_MEMBER__ID);
		createEAttribute(luwMemberEClass, LUW_MEMBER__NUMBER);
		createEAttribute(luwMemberEClass, LUW_MEMBER__STATE);
		createEAttribute(luwMemberEClass, LUW_MEMBER__CURRENT_HOST);
		createEAttribute(luwMemberEClass, LUW_MEMBER__HOME_HOST);
		createEAttribute(luwMemberEClass, LUW_MEMBER__LOGICAL_PORT);
		createEAttribute(luwMemberEClass, LUW_MEMBER__NET_NAME);
		createEAttribute(luwMemberEClass, LUW_MEMBER__DB_PARTITION_NUM);
		createEAttribute(luwMemberEClass, LUW_MEMBER__ALERT);

		luwSecurityPolicyEClass = createEClass(LUW_SECURITY_POLICY);

		luwAttributeDefinitionEClass = createEClass(LUW_ATTRIBUTE_DEFINITION);
		createEAttribute(luwAttributeDefinitionEClass, LUW_ATTRIBUTE_DEFINITION__LOB_LOGGED);
		createEAttribute(luwAttributeDefinitionEClass, LUW_ATTRIBUTE_DEFINITION__LOB_COMPACTED);

		luwBaseHadoopTableEClass = createEClass(LUW_BASE_HADOOP_TABLE);
		createEReference(luwBaseHadoopTableEClass, LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES);
		createEAttribute(luwBaseHadoopTableEClass, LUW_BASE_HADOOP_TABLE__EXTERNAL);
		createEAttribute(luwBaseHadoopTableEClass, LUW_BASE_HADOOP_TABLE__LOCATION);
		createEReference(luwBaseHadoopTableEClass, LUW_BASE_HADOOP_TABLE__HINTS);

		luwHadoopTableEClass = createEClass(LUW_HADOOP_TABLE);
		createEReference(luwHadoopTableEClass, LUW_HADOOP_TABLE__PARTITION_COLUMNS);
		createEReference(luwHadoopTableEClass, LUW_HADOOP_TABLE__STORAGE_HANDLER);
		createEReference(luwHadoopTableEClass, LUW_HADOOP_TABLE__FILE_FORMAT);
		createEReference(luwHadoopTableEClass, LUW_HADOOP_TABLE__ROW_FORMAT);

		luwhBaseTableEClass = createEClass(LUWH_BASE_TABLE);
		createEReference(luwhBaseTableEClass, LUWH_BASE_TABLE__COLUMN_MAPPINGS);
		createEAttribute(luwhBaseTableEClass, LUWH_BASE_TABLE__H_BASE_TABLE_NAME);
		createEAttribute(luwhBaseTableEClass, LUWH_BASE_TABLE__FORCE_KEY_UNIQUE);

		luwHadoopColumnEClass = createEClass(LUW_HADOOP_COLUMN);

		luwhBaseColumnEClass = createEClass(LUWH_BASE_COLUMN);
		createEReference(luwhBaseColumnEClass, LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING);

		luwhBaseColumnMappingEClass = createEClass(LUWH_BASE_COLUMN_MAPPING);
		createEAttribute(luwhBaseColumnMappingEClass, LUWH_BASE_COLUMN_MAPPING__COLUMN_FAMILY);
		createEAttribute(luwhBaseColumnMappingEClass, LUWH_BASE_COLUMN_MAPPING__COLUMN_NAME);
		createEAttribute(luwhBaseColumnMappingEClass, LUWH_BASE_COLUMN_MAPPING__KEY);

		luwHadoopStorageHandlerEClass = createEClass(LUW_HADOOP_STORAGE_HANDLER);
		createEAttribute(luwHadoopStorageHandlerEClass, LUW_HADOOP_STORAGE_HANDLER__CLASS_NAME);
		createEReference(luwHadoopStorageHandlerEClass, LUW_HADOOP_STORAGE_HANDLER__PROPERTIES);

		luwHadoopRowFormatEClass = createEClass(LUW_HADOOP_ROW_FORMAT);

		luwHadoopSerdeFormatEClass = createEClass(LUW_HADOOP_SERDE_FORMAT);
		createEAttribute(luwHadoopSerdeFormatEClass, LUW_HADOOP_SERDE_FORMAT__CLASS_NAME);
		createEReference(luwHadoopSerdeFormatEClass, LUW_HADOOP_SERDE_FORMAT__PROPERTIES);

		luwHadoopDelimitedFormatEClass = createEClass(LUW_HADOOP_DELIMITED_FORMAT);
		createEAttribute(luwHadoopDelimitedFormatEClass, LUW_HADOOP_DELIMITED_FORMAT__FIELDS_TERMINATED_BY);
		createEAttribute(luwHadoopDelimitedFormatEClass, LUW_HADOOP_DELIMITED_FORMAT__COLLECTION_ITEMS_TERMINATED_BY);
		createEAttribute(luwHadoopDelimitedFormatEClass, LUW_HADOOP_DELIMITED_FORMAT__MAP_KEYS_TERMINATED_BY);
		createEAttribute(luwHadoopDelimitedFormatEClass, LUW_HADOOP_DELIMITED_FORMAT__LINES_TERMINATED_BY);

		luwHadoopFileFormatEClass = createEClass(LUW_HADOOP_FILE_FORMAT);
		createEAttribute(luwHadoopFileFormatEClass, LUW_HADOOP_FILE_FORMAT__TYPE);
		createEAttribute(luwHadoopFileFormatEClass, LUW_HADOOP_FILE_FORMAT__INPUT_FORMAT_CLASS_NAME);
		createEAttribute(luwHadoopFileFormatEClass, LUW_HADOOP_FILE_FORMAT__OUTPUT_FORMAT_CLASS_NAME);
		createEAttribute(luwHadoopFileFormatEClass, LUW_HADOOP_FILE_FORMAT__INPUT_DRIVER_CLASS_NAME);
		createEAttribute(luwHadoopFileFormatEClass, LUW_HADOOP_FILE_FORMAT__OUTPUT_DRIVER_CLASS_NAME);

		luwHadoopTableConstraintExtensionEClass = createEClass(LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION);
		createEAttribute(luwHadoopTableConstraintExtensionEClass, LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__QUERY_OPTIMIZATION_ENABLED);
		createEAttribute(luwHadoopTableConstraintExtensionEClass, LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__TRUSTED);

		// Create enums
		tableSpaceTypeEEnum = createEEnum(TABLE_SPACE_TYPE);
		managementTypeEEnum = createEEnum(MANAGEMENT_TYPE);
		fileSystemCachingTypeEEnum = createEEnum(FILE_SYSTEM_CACHING_TYPE);
		luwContainerTypeEEnum = createEEnum(LUW_CONTAINER_TYPE);
		maintenanceTypeEEnum = createEEnum(MAINTENANCE_TYPE);
		refreshTypeEEnum = createEEnum(REFRESH_TYPE);
		partitionMethodEEnum = createEEnum(PARTITION_METHOD);
		dataPartitionMethodEEnum = createEEnum(DATA_PARTITION_METHOD);
		pageSizeTypeEEnum = createEEnum(PAGE_SIZE_TYPE);
		luwMemberTypeEEnum = createEEnum(LUW_MEMBER_TYPE);
		memberStateTypeEEnum = createEEnum(MEMBER_STATE_TYPE);
		luwIndexCompressTypeEEnum = createEEnum(LUW_INDEX_COMPRESS_TYPE);
		luwIndexPageSplitTypeEEnum = createEEnum(LUW_INDEX_PAGE_SPLIT_TYPE);
		luwFederatedDataSourceEEnum = createEEnum(LUW_FEDERATED_DATA_SOURCE);
		wrapperTypeEEnum = createEEnum(WRAPPER_TYPE);
		cursorBlockTypeEEnum = createEEnum(CURSOR_BLOCK_TYPE);
		luwTemporaryTableLoggingOptionEEnum = createEEnum(LUW_TEMPORARY_TABLE_LOGGING_OPTION);
		luwStorageTableCompressionModeEEnum = createEEnum(LUW_STORAGE_TABLE_COMPRESSION_MODE);
		bufferPoolTypeEEnum = createEEnum(BUFFER_POOL_TYPE);
		luwHadoopFileFormatTypeEEnum = createEEnum(LUW_HADOOP_FILE_FORMAT_TYPE);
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
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);
		SQLRoutinesPackage theSQLRoutinesPackage = (SQLRoutinesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLRoutinesPackage.eNS_URI);

		// Add supertypes to classes
		luwDatabaseEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Database());
		luwTableSpaceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwPartitionGroupEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwDatabasePartitionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwBufferPoolEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwBufferPoolSizeExceptionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwDatabaseContainerEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwStorageGroupEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwStorageTableEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		luwTableEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Table());
		luwTableEClass.getESuperTypes().add(this.getLUWStorageTable());
		luwMaterializedQueryTableEClass.getESuperTypes().add(theDB2ModelPackage.getDB2MaterializedQueryTable());
		luwMaterializedQueryTableEClass.getESuperTypes().add(this.getLUWStorageTable());
		luwTemporaryStorageTableEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		luwTemporaryTableEClass.getESuperTypes().add(theSQLTablesPackage.getTemporaryTable());
		luwTemporaryTableEClass.getESuperTypes().add(this.getLUWTemporaryStorageTable());
		luwViewEClass.getESuperTypes().add(theDB2ModelPackage.getDB2View());
		luwColumnEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Column());
		luwIndexEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Index());
		luwPartitionKeyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwDataPartitionKeyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwPartitionExpressionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwPartitionElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwDataPartitionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwServerEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwGenericServerEClass.getESuperTypes().add(this.getLUWServer());
		remoteServerEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		relationalRemoteServerEClass.getESuperTypes().add(this.getRemoteServer());
		luwWrapperEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwGenericWrapperEClass.getESuperTypes().add(this.getLUWWrapper());
		luwUserMappingEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwGenericUserMappingEClass.getESuperTypes().add(this.getLUWUserMapping());
		luwOptionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwNicknameEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Table());
		luwGenericNicknameEClass.getESuperTypes().add(this.getLUWNickname());
		luwRelationalNicknameEClass.getESuperTypes().add(this.getLUWNickname());
		remoteDataSetEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		relationalRemoteDataSetEClass.getESuperTypes().add(this.getRemoteDataSet());
		luwModuleEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwModuleObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwModuleProcedureEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Procedure());
		luwModuleProcedureEClass.getESuperTypes().add(this.getLUWModuleObject());
		luwModuleFunctionEClass.getESuperTypes().add(theDB2ModelPackage.getDB2UserDefinedFunction());
		luwModuleFunctionEClass.getESuperTypes().add(this.getLUWModuleObject());
		luwModuleTypeEClass.getESuperTypes().add(this.getLUWModuleObject());
		luwModuleConditionEClass.getESuperTypes().add(this.getLUWModuleObject());
		luwGlobalVariableEClass.getESuperTypes().add(theSQLSchemaPackage.getTypedElement());
		luwModuleGlobalVariableEClass.getESuperTypes().add(this.getLUWGlobalVariable());
		luwModuleGlobalVariableEClass.getESuperTypes().add(this.getLUWModuleObject());
		luwRowDataTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getUserDefinedType());
		luwArrayDataTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getUserDefinedType());
		luwCursorDataTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getUserDefinedType());
		luwModuleRowDataTypeEClass.getESuperTypes().add(this.getLUWRowDataType());
		luwModuleRowDataTypeEClass.getESuperTypes().add(this.getLUWModuleType());
		luwModuleArrayDataTypeEClass.getESuperTypes().add(this.getLUWArrayDataType());
		luwModuleArrayDataTypeEClass.getESuperTypes().add(this.getLUWModuleType());
		luwModuleCursorDataTypeEClass.getESuperTypes().add(this.getLUWCursorDataType());
		luwModuleCursorDataTypeEClass.getESuperTypes().add(this.getLUWModuleType());
		luwModuleDistinctTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getDistinctUserDefinedType());
		luwModuleDistinctTypeEClass.getESuperTypes().add(this.getLUWModuleType());
		plsqlPackageEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Routine());
		plsqlPackageEClass.getESuperTypes().add(this.getLUWModule());
		plsqlPackageBodyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		federatedProcedureEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Procedure());
		federatedParameterEClass.getESuperTypes().add(theSQLRoutinesPackage.getParameter());
		luwDatabasePackageEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Package());
		luwMemberEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwSecurityPolicyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwAttributeDefinitionEClass.getESuperTypes().add(theSQLDataTypesPackage.getAttributeDefinition());
		luwBaseHadoopTableEClass.getESuperTypes().add(this.getLUWTable());
		luwHadoopTableEClass.getESuperTypes().add(this.getLUWBaseHadoopTable());
		luwhBaseTableEClass.getESuperTypes().add(this.getLUWBaseHadoopTable());
		luwHadoopColumnEClass.getESuperTypes().add(this.getLUWColumn());
		luwhBaseColumnEClass.getESuperTypes().add(this.getLUWColumn());
		luwHadoopSerdeFormatEClass.getESuperTypes().add(this.getLUWHadoopRowFormat());
		luwHadoopDelimitedFormatEClass.getESuperTypes().add(this.getLUWHadoopRowFormat());
		luwHadoopTableConstraintExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());

		// Initialize classes and features; add operations and parameters
		initEClass(luwDatabaseEClass, LUWDatabase.class, "LUWDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWDatabase_Tablespaces(), this.getLUWTableSpace(), this.getLUWTableSpace_Database(), "tablespaces", null, 0, -1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabase_Groups(), this.getLUWPartitionGroup(), this.getLUWPartitionGroup_Database(), "groups", null, 0, -1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabase_Servers(), this.getLUWServer(), this.getLUWServer_LUWDatabase(), "servers", null, 0, -1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabase_Wrappers(), this.getLUWWrapper(), this.getLUWWrapper_LUWDatabase(), "wrappers", null, 0, -1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabase_Bufferpools(), this.getLUWBufferPool(), this.getLUWBufferPool_Database(), "bufferpools", null, 0, -1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabase_StorageGroups(), this.getLUWStorageGroup(), this.getLUWStorageGroup_Database(), "storageGroups", null, 0, -1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabase_Federated(), ecorePackage.getEBoolean(), "federated", null, 0, 1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabase_DefaultStorageGroup(), this.getLUWStorageGroup(), null, "defaultStorageGroup", null, 0, 1, LUWDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwTableSpaceEClass, LUWTableSpace.class, "LUWTableSpace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWTableSpace_Database(), this.getLUWDatabase(), this.getLUWDatabase_Tablespaces(), "database", null, 0, 1, LUWTableSpace.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_Group(), this.getLUWPartitionGroup(), this.getLUWPartitionGroup_TableSpaces(), "group", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_TablespaceType(), this.getTableSpaceType(), "tablespaceType", "REGULAR", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_ManagementType(), this.getManagementType(), "managementType", "SYSTEM_MANAGED", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_BufferPool(), this.getLUWBufferPool(), this.getLUWBufferPool_TableSpaces(), "bufferPool", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_Containers(), this.getLUWDatabaseContainer(), this.getLUWDatabaseContainer_TableSpace(), "containers", null, 0, -1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_PreFetchSize(), ecorePackage.getEInt(), "preFetchSize", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_IncreaseSize(), ecorePackage.getELong(), "increaseSize", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_Overhead(), ecorePackage.getEDouble(), "overhead", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_FileSystemCaching(), this.getFileSystemCachingType(), "fileSystemCaching", "NONE", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_PageSize(), this.getPageSizeType(), "pageSize", "FOUR_K", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_IncreasePercent(), ecorePackage.getEInt(), "increasePercent", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_MaximumSize(), ecorePackage.getELong(), "maximumSize", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_TransferRate(), ecorePackage.getEDouble(), "transferRate", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_RecoverDroppedTableOn(), ecorePackage.getEBoolean(), "recoverDroppedTableOn", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_IncreaseSizeUnit(), theDB2ModelPackage.getUnitType(), "increaseSizeUnit", "K", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_MaximumSizeUnit(), theDB2ModelPackage.getUnitType(), "maximumSizeUnit", "K", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_ExtentSize(), ecorePackage.getEInt(), "extentSize", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_AutoResize(), ecorePackage.getEBoolean(), "autoResize", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_InitialSize(), ecorePackage.getEInt(), "initialSize", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_InitialSizeUnit(), theDB2ModelPackage.getUnitType(), "initialSizeUnit", "K", 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_RegularDataTables(), this.getLUWStorageTable(), this.getLUWStorageTable_RegularDataTableSpace(), "regularDataTables", null, 0, -1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_IndexDataTables(), this.getLUWStorageTable(), this.getLUWStorageTable_IndexDataTableSpace(), "indexDataTables", null, 0, -1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_LOBDataTables(), this.getLUWStorageTable(), this.getLUWStorageTable_LOBDataTableSpace(), "LOBDataTables", null, 0, -1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_StorageGroup(), this.getLUWStorageGroup(), this.getLUWStorageGroup_TableSpaces(), "storageGroup", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_InheritOverhead(), ecorePackage.getEBoolean(), "inheritOverhead", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_InheritTransferate(), ecorePackage.getEBoolean(), "inheritTransferate", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTableSpace_DataTag(), ecorePackage.getEString(), "dataTag", null, 0, 1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_RegularDataPartition(), this.getLUWDataPartition(), this.getLUWDataPartition_RegularDataTableSpace(), "regularDataPartition", null, 0, -1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTableSpace_LOBDataPartition(), this.getLUWDataPartition(), this.getLUWDataPartition_LOBDataTableSpace(), "LOBDataPartition", null, 0, -1, LUWTableSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPartitionGroupEClass, LUWPartitionGroup.class, "LUWPartitionGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWPartitionGroup_Partitions(), this.getLUWDatabasePartition(), this.getLUWDatabasePartition_Group(), "partitions", null, 0, -1, LUWPartitionGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionGroup_TableSpaces(), this.getLUWTableSpace(), this.getLUWTableSpace_Group(), "tableSpaces", null, 0, -1, LUWPartitionGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionGroup_Database(), this.getLUWDatabase(), this.getLUWDatabase_Groups(), "database", null, 0, 1, LUWPartitionGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionGroup_BufferPool(), this.getLUWBufferPool(), this.getLUWBufferPool_PartitionGroup(), "bufferPool", null, 0, -1, LUWPartitionGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDatabasePartitionEClass, LUWDatabasePartition.class, "LUWDatabasePartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDatabasePartition_Number(), ecorePackage.getEInt(), "number", null, 0, 1, LUWDatabasePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePartition_CatalogPartition(), ecorePackage.getEBoolean(), "catalogPartition", null, 0, 1, LUWDatabasePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabasePartition_Group(), this.getLUWPartitionGroup(), this.getLUWPartitionGroup_Partitions(), "group", null, 0, 1, LUWDatabasePartition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePartition_HostName(), ecorePackage.getEString(), "hostName", null, 0, 1, LUWDatabasePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePartition_PortNumber(), ecorePackage.getEInt(), "portNumber", null, 0, 1, LUWDatabasePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePartition_SwitchName(), ecorePackage.getEString(), "switchName", null, 0, 1, LUWDatabasePartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwBufferPoolEClass, LUWBufferPool.class, "LUWBufferPool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWBufferPool_Size(), ecorePackage.getEInt(), "size", null, 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPool_PageSize(), this.getPageSizeType(), "pageSize", "FOUR_K", 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWBufferPool_PartitionGroup(), this.getLUWPartitionGroup(), this.getLUWPartitionGroup_BufferPool(), "partitionGroup", null, 0, -1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWBufferPool_Database(), this.getLUWDatabase(), this.getLUWDatabase_Bufferpools(), "database", null, 0, 1, LUWBufferPool.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWBufferPool_SizeException(), this.getLUWBufferPoolSizeException(), null, "sizeException", null, 0, -1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPool_BlockSize(), ecorePackage.getEInt(), "blockSize", null, 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPool_CreateType(), this.getBufferPoolType(), "createType", "IMMEDIATE", 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPool_NumBlockPages(), ecorePackage.getEInt(), "numBlockPages", null, 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWBufferPool_TableSpaces(), this.getLUWTableSpace(), this.getLUWTableSpace_BufferPool(), "tableSpaces", null, 0, -1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPool_ExtendedStorage(), ecorePackage.getEBoolean(), "extendedStorage", null, 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPool_Automatic(), ecorePackage.getEBoolean(), "automatic", null, 0, 1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWBufferPool_Partitions(), this.getLUWDatabasePartition(), null, "partitions", null, 0, -1, LUWBufferPool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwBufferPoolSizeExceptionEClass, LUWBufferPoolSizeException.class, "LUWBufferPoolSizeException", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWBufferPoolSizeException_Partitions(), this.getLUWDatabasePartition(), null, "partitions", null, 0, -1, LUWBufferPoolSizeException.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBufferPoolSizeException_Size(), ecorePackage.getEInt(), "size", null, 0, 1, LUWBufferPoolSizeException.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDatabaseContainerEClass, LUWDatabaseContainer.class, "LUWDatabaseContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDatabaseContainer_SizeInPages(), ecorePackage.getEInt(), "sizeInPages", null, 0, 1, LUWDatabaseContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabaseContainer_Partitions(), this.getLUWDatabasePartition(), null, "partitions", null, 0, -1, LUWDatabaseContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabaseContainer_ContainerType(), this.getLUWContainerType(), "containerType", "FILE", 0, 1, LUWDatabaseContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabaseContainer_Size(), ecorePackage.getEInt(), "size", null, 0, 1, LUWDatabaseContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDatabaseContainer_TableSpace(), this.getLUWTableSpace(), this.getLUWTableSpace_Containers(), "tableSpace", null, 0, 1, LUWDatabaseContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabaseContainer_SizeUnits(), theDB2ModelPackage.getUnitType(), "sizeUnits", "K", 0, 1, LUWDatabaseContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwStorageGroupEClass, LUWStorageGroup.class, "LUWStorageGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWStorageGroup_Database(), this.getLUWDatabase(), this.getLUWDatabase_StorageGroups(), "database", null, 0, 1, LUWStorageGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageGroup_StoragePaths(), ecorePackage.getEString(), "storagePaths", null, 0, -1, LUWStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageGroup_Overhead(), ecorePackage.getEDouble(), "overhead", null, 0, 1, LUWStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageGroup_DeviceReadRate(), ecorePackage.getEDouble(), "deviceReadRate", null, 0, 1, LUWStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageGroup_DataTag(), ecorePackage.getEString(), "dataTag", null, 0, 1, LUWStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageGroup_Default(), ecorePackage.getEBoolean(), "default", null, 0, 1, LUWStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWStorageGroup_TableSpaces(), this.getLUWTableSpace(), this.getLUWTableSpace_StorageGroup(), "tableSpaces", null, 0, -1, LUWStorageGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwStorageTableEClass, LUWStorageTable.class, "LUWStorageTable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWStorageTable_PartitionKey(), this.getLUWPartitionKey(), this.getLUWPartitionKey_Table(), "partitionKey", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWStorageTable_DataPartitionKey(), this.getLUWDataPartitionKey(), this.getLUWDataPartitionKey_Table(), "dataPartitionKey", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWStorageTable_DataPartitions(), this.getLUWDataPartition(), this.getLUWDataPartition_Table(), "dataPartitions", null, 0, -1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWStorageTable_RegularDataTableSpace(), this.getLUWTableSpace(), this.getLUWTableSpace_RegularDataTables(), "regularDataTableSpace", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWStorageTable_IndexDataTableSpace(), this.getLUWTableSpace(), this.getLUWTableSpace_IndexDataTables(), "indexDataTableSpace", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWStorageTable_LOBDataTableSpace(), this.getLUWTableSpace(), this.getLUWTableSpace_LOBDataTables(), "LOBDataTableSpace", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageTable_ValueCompression(), ecorePackage.getEBoolean(), "valueCompression", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageTable_RowCompression(), ecorePackage.getEBoolean(), "rowCompression", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageTable_CompressionMode(), this.getLUWStorageTableCompressionMode(), "compressionMode", "NO_SELECTION", 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStorageTable_RowCompressionEmpty(), ecorePackage.getEBoolean(), "rowCompressionEmpty", null, 0, 1, LUWStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwTableEClass, LUWTable.class, "LUWTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWTable_RestrictOnDrop(), ecorePackage.getEBoolean(), "restrictOnDrop", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTable_Volatile(), ecorePackage.getEBoolean(), "volatile", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTable_PCTFree(), ecorePackage.getEInt(), "PCTFree", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTable_SecurityPolicy(), this.getLUWSecurityPolicy(), null, "securityPolicy", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTable_AppendMode(), ecorePackage.getEBoolean(), "appendMode", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTable_LockSizeRow(), ecorePackage.getEBoolean(), "lockSizeRow", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTable_PartitionMode(), ecorePackage.getEString(), "partitionMode", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTable_LogMode(), ecorePackage.getEString(), "logMode", null, 0, 1, LUWTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwMaterializedQueryTableEClass, LUWMaterializedQueryTable.class, "LUWMaterializedQueryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWMaterializedQueryTable_Constraints(), theSQLConstraintsPackage.getTableConstraint(), null, "constraints", null, 0, -1, LUWMaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwTemporaryStorageTableEClass, LUWTemporaryStorageTable.class, "LUWTemporaryStorageTable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWTemporaryStorageTable_PartitionKey(), this.getLUWPartitionKey(), null, "partitionKey", null, 0, 1, LUWTemporaryStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwTemporaryTableEClass, LUWTemporaryTable.class, "LUWTemporaryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWTemporaryTable_LogOption(), this.getLUWTemporaryTableLoggingOption(), "logOption", "LOGGED", 0, 1, LUWTemporaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWTemporaryTable_DeleteOnCommit(), ecorePackage.getEBoolean(), "deleteOnCommit", null, 0, 1, LUWTemporaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWTemporaryTable_UserTemporaryTableSpace(), this.getLUWTableSpace(), null, "userTemporaryTableSpace", null, 0, 1, LUWTemporaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwViewEClass, LUWView.class, "LUWView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWView_OptimizeQuery(), ecorePackage.getEBoolean(), "optimizeQuery", null, 0, 1, LUWView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWView_Federated(), ecorePackage.getEBoolean(), "federated", null, 0, 1, LUWView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwColumnEClass, LUWColumn.class, "LUWColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWColumn_InlineLength(), ecorePackage.getEInt(), "inlineLength", null, 0, 1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWColumn_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWColumn_Compression(), ecorePackage.getEString(), "compression", null, 0, 1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWColumn_LobLogged(), ecorePackage.getEBoolean(), "lobLogged", null, 0, 1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWColumn_LobCompacted(), ecorePackage.getEBoolean(), "lobCompacted", null, 0, 1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWColumn_SecurityLabel(), ecorePackage.getEString(), "securityLabel", null, 0, 1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWColumn_Options(), this.getLUWOption(), null, "options", null, 0, -1, LUWColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwIndexEClass, LUWIndex.class, "LUWIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWIndex_NotPartitioned(), ecorePackage.getEBoolean(), "notPartitioned", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWIndex_Tablespace(), this.getLUWTableSpace(), null, "tablespace", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWIndex_AsSQLDataType(), theSQLDataTypesPackage.getPredefinedDataType(), null, "asSQLDataType", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_CollectStats(), ecorePackage.getEBoolean(), "collectStats", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_DetailedStats(), ecorePackage.getEBoolean(), "detailedStats", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_SampledStats(), ecorePackage.getEBoolean(), "sampledStats", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_Compress(), this.getLUWIndexCompressType(), "compress", "UNSPECIFIED", 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_XmlPattern(), ecorePackage.getEString(), "xmlPattern", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_PageSplitType(), this.getLUWIndexPageSplitType(), "pageSplitType", "NO_SELECTION", 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_ReverseScan(), ecorePackage.getEBoolean(), "reverseScan", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_PCTFree(), ecorePackage.getEInt(), "PCTFree", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_Level2PctFree(), ecorePackage.getEInt(), "level2PctFree", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_MinPctUsed(), ecorePackage.getEInt(), "minPctUsed", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_AsSQLDataTypeHashed(), ecorePackage.getEBoolean(), "asSQLDataTypeHashed", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWIndex_IgnoreInvalidValues(), ecorePackage.getEBoolean(), "ignoreInvalidValues", null, 0, 1, LUWIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPartitionKeyEClass, LUWPartitionKey.class, "LUWPartitionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWPartitionKey_Columns(), theSQLTablesPackage.getColumn(), null, "columns", null, 0, -1, LUWPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWPartitionKey_PartitionMethod(), this.getPartitionMethod(), "partitionMethod", "HASHING", 0, 1, LUWPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionKey_Table(), this.getLUWStorageTable(), this.getLUWStorageTable_PartitionKey(), "table", null, 0, 1, LUWPartitionKey.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDataPartitionKeyEClass, LUWDataPartitionKey.class, "LUWDataPartitionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWDataPartitionKey_PartitionExpressions(), this.getLUWPartitionExpression(), null, "partitionExpressions", null, 0, -1, LUWDataPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDataPartitionKey_PartitionMethod(), this.getDataPartitionMethod(), "partitionMethod", "RANGE", 0, 1, LUWDataPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDataPartitionKey_Table(), this.getLUWStorageTable(), this.getLUWStorageTable_DataPartitionKey(), "table", null, 0, 1, LUWDataPartitionKey.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPartitionExpressionEClass, LUWPartitionExpression.class, "LUWPartitionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWPartitionExpression_Column(), theSQLTablesPackage.getColumn(), null, "column", null, 0, 1, LUWPartitionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWPartitionExpression_NullsLast(), ecorePackage.getEBoolean(), "nullsLast", null, 0, 1, LUWPartitionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionExpression_PartitionElements(), this.getLUWPartitionElement(), this.getLUWPartitionElement_LUWPartitionExpression(), "partitionElements", null, 0, -1, LUWPartitionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPartitionElementEClass, LUWPartitionElement.class, "LUWPartitionElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWPartitionElement_Starting(), ecorePackage.getEString(), "starting", null, 0, 1, LUWPartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWPartitionElement_Ending(), ecorePackage.getEString(), "ending", null, 0, 1, LUWPartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionElement_LUWPartitionExpression(), this.getLUWPartitionExpression(), this.getLUWPartitionExpression_PartitionElements(), "LUWPartitionExpression", null, 0, 1, LUWPartitionElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWPartitionElement_Partition(), this.getLUWDataPartition(), this.getLUWDataPartition_PartitionElements(), "partition", null, 0, 1, LUWPartitionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDataPartitionEClass, LUWDataPartition.class, "LUWDataPartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWDataPartition_RegularDataTableSpace(), this.getLUWTableSpace(), this.getLUWTableSpace_RegularDataPartition(), "regularDataTableSpace", null, 0, 1, LUWDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDataPartition_LOBDataTableSpace(), this.getLUWTableSpace(), this.getLUWTableSpace_LOBDataPartition(), "LOBDataTableSpace", null, 0, 1, LUWDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDataPartition_IndexDataTableSpace(), this.getLUWTableSpace(), null, "indexDataTableSpace", null, 0, 1, LUWDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDataPartition_PartitionElements(), this.getLUWPartitionElement(), this.getLUWPartitionElement_Partition(), "partitionElements", null, 0, -1, LUWDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDataPartition_LowInclusive(), ecorePackage.getEBoolean(), "lowInclusive", null, 0, 1, LUWDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDataPartition_HighInclusive(), ecorePackage.getEBoolean(), "highInclusive", null, 0, 1, LUWDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDataPartition_Table(), this.getLUWStorageTable(), this.getLUWStorageTable_DataPartitions(), "table", null, 0, 1, LUWDataPartition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwServerEClass, LUWServer.class, "LUWServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWServer_ServerType(), ecorePackage.getEString(), "serverType", null, 0, 1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWServer_ServerVersion(), ecorePackage.getEString(), "serverVersion", null, 0, 1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWServer_UserMappings(), this.getLUWUserMapping(), this.getLUWUserMapping_Server(), "userMappings", null, 0, -1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWServer_Wrapper(), this.getLUWWrapper(), this.getLUWWrapper_Servers(), "wrapper", null, 0, 1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWServer_Nicknames(), this.getLUWNickname(), this.getLUWNickname_Server(), "nicknames", null, 0, -1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWServer_LUWDatabase(), this.getLUWDatabase(), this.getLUWDatabase_Servers(), "LUWDatabase", null, 0, 1, LUWServer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWServer_Options(), this.getLUWOption(), null, "options", null, 0, -1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWServer_RemoteServer(), this.getRemoteServer(), this.getRemoteServer_LUWServer(), "remoteServer", null, 0, 1, LUWServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwGenericServerEClass, LUWGenericServer.class, "LUWGenericServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(remoteServerEClass, RemoteServer.class, "RemoteServer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRemoteServer_LUWServer(), this.getLUWServer(), this.getLUWServer_RemoteServer(), "LUWServer", null, 0, 1, RemoteServer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationalRemoteServerEClass, RelationalRemoteServer.class, "RelationalRemoteServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationalRemoteServer_Database(), theSQLSchemaPackage.getDatabase(), null, "database", null, 0, 1, RelationalRemoteServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwWrapperEClass, LUWWrapper.class, "LUWWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWWrapper_Library(), ecorePackage.getEString(), "library", null, 0, 1, LUWWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWWrapper_Options(), this.getLUWOption(), null, "options", null, 0, -1, LUWWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWWrapper_DataSource(), this.getLUWFederatedDataSource(), "dataSource", "DB2", 0, 1, LUWWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWWrapper_Servers(), this.getLUWServer(), this.getLUWServer_Wrapper(), "servers", null, 0, -1, LUWWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWWrapper_Fenced(), ecorePackage.getEBoolean(), "fenced", null, 0, 1, LUWWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWWrapper_LUWDatabase(), this.getLUWDatabase(), this.getLUWDatabase_Wrappers(), "LUWDatabase", null, 0, 1, LUWWrapper.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWWrapper_WrapperType(), this.getWrapperType(), "wrapperType", "RELATIONAL", 0, 1, LUWWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwGenericWrapperEClass, LUWGenericWrapper.class, "LUWGenericWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwUserMappingEClass, LUWUserMapping.class, "LUWUserMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWUserMapping_Options(), this.getLUWOption(), null, "options", null, 0, -1, LUWUserMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWUserMapping_Server(), this.getLUWServer(), this.getLUWServer_UserMappings(), "server", null, 0, 1, LUWUserMapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWUserMapping_LocalAuthId(), ecorePackage.getEString(), "localAuthId", null, 0, 1, LUWUserMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwGenericUserMappingEClass, LUWGenericUserMapping.class, "LUWGenericUserMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWGenericUserMapping_RemoteUser(), ecorePackage.getEString(), "remoteUser", null, 0, 1, LUWGenericUserMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwOptionEClass, LUWOption.class, "LUWOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWOption_Value(), ecorePackage.getEString(), "value", null, 0, 1, LUWOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwNicknameEClass, LUWNickname.class, "LUWNickname", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWNickname_Server(), this.getLUWServer(), this.getLUWServer_Nicknames(), "server", null, 0, 1, LUWNickname.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWNickname_Options(), this.getLUWOption(), null, "options", null, 0, -1, LUWNickname.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWNickname_RemoteDataSet(), this.getRemoteDataSet(), this.getRemoteDataSet_Nickname(), "remoteDataSet", null, 0, 1, LUWNickname.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwGenericNicknameEClass, LUWGenericNickname.class, "LUWGenericNickname", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwRelationalNicknameEClass, LUWRelationalNickname.class, "LUWRelationalNickname", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(remoteDataSetEClass, RemoteDataSet.class, "RemoteDataSet", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRemoteDataSet_Nickname(), this.getLUWNickname(), this.getLUWNickname_RemoteDataSet(), "nickname", null, 0, -1, RemoteDataSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationalRemoteDataSetEClass, RelationalRemoteDataSet.class, "RelationalRemoteDataSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationalRemoteDataSet_Table(), theSQLTablesPackage.getTable(), null, "table", null, 0, 1, RelationalRemoteDataSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwModuleEClass, LUWModule.class, "LUWModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWModule_OwningSchema(), theDB2ModelPackage.getDB2Schema(), theDB2ModelPackage.getDB2Schema_Modules(), "owningSchema", null, 0, 1, LUWModule.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWModule_ModuleObjects(), this.getLUWModuleObject(), this.getLUWModuleObject_Module(), "moduleObjects", null, 0, -1, LUWModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWModule_Dialect(), theDB2ModelPackage.getSourceDialect(), "dialect", "DB2SQLPL", 0, 1, LUWModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwModuleObjectEClass, LUWModuleObject.class, "LUWModuleObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWModuleObject_Module(), this.getLUWModule(), this.getLUWModule_ModuleObjects(), "module", null, 0, 1, LUWModuleObject.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWModuleObject_Published(), ecorePackage.getEBoolean(), "published", null, 0, 1, LUWModuleObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwModuleProcedureEClass, LUWModuleProcedure.class, "LUWModuleProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwModuleFunctionEClass, LUWModuleFunction.class, "LUWModuleFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwModuleTypeEClass, LUWModuleType.class, "LUWModuleType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwModuleConditionEClass, LUWModuleCondition.class, "LUWModuleCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWModuleCondition_Sqlstate(), ecorePackage.getEString(), "sqlstate", null, 0, 1, LUWModuleCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwGlobalVariableEClass, LUWGlobalVariable.class, "LUWGlobalVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWGlobalVariable_Schema(), theDB2ModelPackage.getDB2Schema(), theDB2ModelPackage.getDB2Schema_GlobalVariables(), "schema", null, 0, 1, LUWGlobalVariable.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWGlobalVariable_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, LUWGlobalVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWGlobalVariable_IsConstant(), ecorePackage.getEBoolean(), "isConstant", null, 0, 1, LUWGlobalVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwModuleGlobalVariableEClass, LUWModuleGlobalVariable.class, "LUWModuleGlobalVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwRowDataTypeEClass, LUWRowDataType.class, "LUWRowDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWRowDataType_Fields(), theSQLDataTypesPackage.getField(), null, "fields", null, 0, -1, LUWRowDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwArrayDataTypeEClass, LUWArrayDataType.class, "LUWArrayDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWArrayDataType_ElementType(), theSQLDataTypesPackage.getElementType(), null, "elementType", null, 0, 1, LUWArrayDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWArrayDataType_MaxCardinality(), ecorePackage.getEInt(), "maxCardinality", null, 0, 1, LUWArrayDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCursorDataTypeEClass, LUWCursorDataType.class, "LUWCursorDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWCursorDataType_RowType(), this.getLUWRowDataType(), null, "rowType", null, 0, 1, LUWCursorDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwModuleRowDataTypeEClass, LUWModuleRowDataType.class, "LUWModuleRowDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwModuleArrayDataTypeEClass, LUWModuleArrayDataType.class, "LUWModuleArrayDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwModuleCursorDataTypeEClass, LUWModuleCursorDataType.class, "LUWModuleCursorDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwModuleDistinctTypeEClass, LUWModuleDistinctType.class, "LUWModuleDistinctType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(plsqlPackageEClass, PLSQLPackage.class, "PLSQLPackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPLSQLPackage_PackageBody(), this.getPLSQLPackageBody(), this.getPLSQLPackageBody_Package(), "packageBody", null, 0, 1, PLSQLPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(plsqlPackageBodyEClass, PLSQLPackageBody.class, "PLSQLPackageBody", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPLSQLPackageBody_Body(), ecorePackage.getEString(), "body", null, 0, 1, PLSQLPackageBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPLSQLPackageBody_Package(), this.getPLSQLPackage(), this.getPLSQLPackage_PackageBody(), "package", null, 0, 1, PLSQLPackageBody.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(federatedProcedureEClass, FederatedProcedure.class, "FederatedProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFederatedProcedure_RemoteUniqueId(), ecorePackage.getEString(), "remoteUniqueId", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_ResultSetsToClient(), ecorePackage.getEString(), "resultSetsToClient", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_RemotePackage(), ecorePackage.getEString(), "remotePackage", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_RemoteServer(), ecorePackage.getEString(), "remoteServer", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFederatedProcedure_FederatedParameter(), this.getFederatedParameter(), null, "federatedParameter", null, 0, -1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_NumberOfParameters(), ecorePackage.getEInt(), "numberOfParameters", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_RemoteProcedureName(), ecorePackage.getEString(), "remoteProcedureName", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_RemoteSchema(), ecorePackage.getEString(), "remoteSchema", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFederatedProcedure_ExternalAction(), ecorePackage.getEBoolean(), "externalAction", null, 0, 1, FederatedProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(federatedParameterEClass, FederatedParameter.class, "FederatedParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwDatabasePackageEClass, LUWDatabasePackage.class, "LUWDatabasePackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDatabasePackage_Operative(), ecorePackage.getEBoolean(), "operative", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_CursorBlock(), this.getCursorBlockType(), "cursorBlock", "NO_BLOCKING", 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_OptimizationClass(), ecorePackage.getEInt(), "optimizationClass", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_NumberOfSections(), ecorePackage.getEInt(), "numberOfSections", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_Creator(), ecorePackage.getEString(), "creator", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_ExplainSnapshot(), ecorePackage.getEString(), "explainSnapshot", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_Isolation(), ecorePackage.getEString(), "isolation", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_LastBindTS(), ecorePackage.getEString(), "lastBindTS", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_UniqueID(), ecorePackage.getEString(), "uniqueID", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDatabasePackage_Binder(), ecorePackage.getEString(), "binder", null, 0, 1, LUWDatabasePackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwMemberEClass, LUWMember.class, "LUWMember", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWMember_Type(), this.getLUWMemberType(), "type", "MEMBER", 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_Id(), ecorePackage.getEInt(), "id", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_Number(), ecorePackage.getEInt(), "number", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_State(), this.getMemberStateType(), "state", "STARTED", 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_CurrentHost(), ecorePackage.getEString(), "currentHost", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_HomeHost(), ecorePackage.getEString(), "homeHost", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_LogicalPort(), ecorePackage.getEInt(), "logicalPort", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_NetName(), ecorePackage.getEString(), "netName", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_DbPartitionNum(), ecorePackage.getEInt(), "dbPartitionNum", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWMember_Alert(), ecorePackage.getEBoolean(), "alert", null, 0, 1, LUWMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSecurityPolicyEClass, LUWSecurityPolicy.class, "LUWSecurityPolicy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwAttributeDefinitionEClass, LUWAttributeDefinition.class, "LUWAttributeDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWAttributeDefinition_LOBLogged(), ecorePackage.getEBoolean(), "LOBLogged", null, 0, 1, LUWAttributeDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWAttributeDefinition_LOBCompacted(), ecorePackage.getEBoolean(), "LOBCompacted", null, 0, 1, LUWAttributeDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwBaseHadoopTableEClass, LUWBaseHadoopTable.class, "LUWBaseHadoopTable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWBaseHadoopTable_TableProperties(), ecorePackage.getEStringToStringMapEntry(), null, "tableProperties", null, 0, -1, LUWBaseHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBaseHadoopTable_External(), ecorePackage.getEBoolean(), "external", null, 0, 1, LUWBaseHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWBaseHadoopTable_Location(), ecorePackage.getEString(), "location", null, 0, 1, LUWBaseHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWBaseHadoopTable_Hints(), ecorePackage.getEStringToStringMapEntry(), null, "hints", null, 0, -1, LUWBaseHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopTableEClass, LUWHadoopTable.class, "LUWHadoopTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWHadoopTable_PartitionColumns(), this.getLUWHadoopColumn(), null, "partitionColumns", null, 0, -1, LUWHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWHadoopTable_StorageHandler(), this.getLUWHadoopStorageHandler(), null, "storageHandler", null, 0, 1, LUWHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWHadoopTable_FileFormat(), this.getLUWHadoopFileFormat(), null, "fileFormat", null, 0, 1, LUWHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWHadoopTable_RowFormat(), this.getLUWHadoopRowFormat(), null, "rowFormat", null, 0, 1, LUWHadoopTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwhBaseTableEClass, LUWHBaseTable.class, "LUWHBaseTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWHBaseTable_ColumnMappings(), this.getLUWHBaseColumnMapping(), null, "columnMappings", null, 0, -1, LUWHBaseTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHBaseTable_HBaseTableName(), ecorePackage.getEString(), "HBaseTableName", null, 0, 1, LUWHBaseTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHBaseTable_ForceKeyUnique(), ecorePackage.getEBoolean(), "forceKeyUnique", null, 0, 1, LUWHBaseTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopColumnEClass, LUWHadoopColumn.class, "LUWHadoopColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwhBaseColumnEClass, LUWHBaseColumn.class, "LUWHBaseColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWHBaseColumn_LUWHBaseColumnMapping(), this.getLUWHBaseColumnMapping(), null, "LUWHBaseColumnMapping", null, 0, 1, LUWHBaseColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwhBaseColumnMappingEClass, LUWHBaseColumnMapping.class, "LUWHBaseColumnMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWHBaseColumnMapping_ColumnFamily(), ecorePackage.getEString(), "columnFamily", null, 0, 1, LUWHBaseColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHBaseColumnMapping_ColumnName(), ecorePackage.getEString(), "columnName", null, 0, 1, LUWHBaseColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHBaseColumnMapping_Key(), ecorePackage.getEBoolean(), "key", null, 0, 1, LUWHBaseColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopStorageHandlerEClass, LUWHadoopStorageHandler.class, "LUWHadoopStorageHandler", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWHadoopStorageHandler_ClassName(), ecorePackage.getEString(), "className", null, 0, 1, LUWHadoopStorageHandler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWHadoopStorageHandler_Properties(), ecorePackage.getEStringToStringMapEntry(), null, "properties", null, 0, -1, LUWHadoopStorageHandler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopRowFormatEClass, LUWHadoopRowFormat.class, "LUWHadoopRowFormat", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwHadoopSerdeFormatEClass, LUWHadoopSerdeFormat.class, "LUWHadoopSerdeFormat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWHadoopSerdeFormat_ClassName(), ecorePackage.getEString(), "className", null, 0, 1, LUWHadoopSerdeFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWHadoopSerdeFormat_Properties(), ecorePackage.getEStringToStringMapEntry(), null, "properties", null, 0, -1, LUWHadoopSerdeFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopDelimitedFormatEClass, LUWHadoopDelimitedFormat.class, "LUWHadoopDelimitedFormat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWHadoopDelimitedFormat_FieldsTerminatedBy(), ecorePackage.getEString(), "fieldsTerminatedBy", null, 0, 1, LUWHadoopDelimitedFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopDelimitedFormat_CollectionItemsTerminatedBy(), ecorePackage.getEString(), "collectionItemsTerminatedBy", null, 0, 1, LUWHadoopDelimitedFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopDelimitedFormat_MapKeysTerminatedBy(), ecorePackage.getEString(), "mapKeysTerminatedBy", null, 0, 1, LUWHadoopDelimitedFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopDelimitedFormat_LinesTerminatedBy(), ecorePackage.getEString(), "linesTerminatedBy", null, 0, 1, LUWHadoopDelimitedFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopFileFormatEClass, LUWHadoopFileFormat.class, "LUWHadoopFileFormat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWHadoopFileFormat_Type(), this.getLUWHadoopFileFormatType(), "type", "TEXTFILE", 0, 1, LUWHadoopFileFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopFileFormat_InputFormatClassName(), ecorePackage.getEString(), "inputFormatClassName", null, 0, 1, LUWHadoopFileFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopFileFormat_OutputFormatClassName(), ecorePackage.getEString(), "outputFormatClassName", null, 0, 1, LUWHadoopFileFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopFileFormat_InputDriverClassName(), ecorePackage.getEString(), "inputDriverClassName", null, 0, 1, LUWHadoopFileFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopFileFormat_OutputDriverClassName(), ecorePackage.getEString(), "outputDriverClassName", null, 0, 1, LUWHadoopFileFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHadoopTableConstraintExtensionEClass, LUWHadoopTableConstraintExtension.class, "LUWHadoopTableConstraintExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWHadoopTableConstraintExtension_QueryOptimizationEnabled(), ecorePackage.getEBooleanObject(), "queryOptimizationEnabled", null, 0, 1, LUWHadoopTableConstraintExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWHadoopTableConstraintExtension_Trusted(), ecorePackage.getEBooleanObject(), "trusted", null, 0, 1, LUWHadoopTableConstraintExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(tableSpaceTypeEEnum, TableSpaceType.class, "TableSpaceType");
		addEEnumLiteral(tableSpaceTypeEEnum, TableSpaceType.REGULAR_LITERAL);
		addEEnumLiteral(tableSpaceTypeEEnum, TableSpaceType.LARGE_LITERAL);
		addEEnumLiteral(tableSpaceTypeEEnum, TableSpaceType.SYSTEM_TEMP_LITERAL);
		addEEnumLiteral(tableSpaceTypeEEnum, TableSpaceType.USER_TEMP_LITERAL);

		initEEnum(managementTypeEEnum, ManagementType.class, "ManagementType");
		addEEnumLiteral(managementTypeEEnum, ManagementType.SYSTEM_MANAGED_LITERAL);
		addEEnumLiteral(managementTypeEEnum, ManagementType.DATABASE_MANAGED_LITERAL);
		addEEnumLiteral(managementTypeEEnum, ManagementType.AUTOMATIC_STORAGE_LITERAL);

		initEEnum(fileSystemCachingTypeEEnum, FileSystemCachingType.class, "FileSystemCachingType");
		addEEnumLiteral(fileSystemCachingTypeEEnum, FileSystemCachingType.NONE_LITERAL);
		addEEnumLiteral(fileSystemCachingTypeEEnum, FileSystemCachingType.FILE_CACHING_LITERAL);
		addEEnumLiteral(fileSystemCachingTypeEEnum, FileSystemCachingType.NO_FILE_CACHING_LITERAL);

		initEEnum(luwContainerTypeEEnum, LUWContainerType.class, "LUWContainerType");
		addEEnumLiteral(luwContainerTypeEEnum, LUWContainerType.FILE_LITERAL);
		addEEnumLiteral(luwContainerTypeEEnum, LUWContainerType.DEVICE_LITERAL);
		addEEnumLiteral(luwContainerTypeEEnum, LUWContainerType.DIRECTORY_LITERAL);

		initEEnum(maintenanceTypeEEnum, MaintenanceType.class, "MaintenanceType");
		addEEnumLiteral(maintenanceTypeEEnum, MaintenanceType.SYSTEM_LITERAL);
		addEEnumLiteral(maintenanceTypeEEnum, MaintenanceType.USER_LITERAL);
		addEEnumLiteral(maintenanceTypeEEnum, MaintenanceType.REPLICATION_LITERAL);

		initEEnum(refreshTypeEEnum, RefreshType.class, "RefreshType");
		addEEnumLiteral(refreshTypeEEnum, RefreshType.DEFERRED_LITERAL);
		addEEnumLiteral(refreshTypeEEnum, RefreshType.IMMEDIATE_LITERAL);

		initEEnum(partitionMethodEEnum, PartitionMethod.class, "PartitionMethod");
		addEEnumLiteral(partitionMethodEEnum, PartitionMethod.HASHING_LITERAL);

		initEEnum(dataPartitionMethodEEnum, DataPartitionMethod.class, "DataPartitionMethod");
		addEEnumLiteral(dataPartitionMethodEEnum, DataPartitionMethod.RANGE_LITERAL);

		initEEnum(pageSizeTypeEEnum, PageSizeType.class, "PageSizeType");
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.FOUR_K_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.EIGHT_K_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.SIXTEEN_K_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.THIRTY_TWO_K_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.FOUR_KB_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.EIGHT_KB_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.SIXTEEN_KB_LITERAL);
		addEEnumLiteral(pageSizeTypeEEnum, PageSizeType.THIRTY_TWO_KB_LITERAL);

		initEEnum(luwMemberTypeEEnum, LUWMemberType.class, "LUWMemberType");
		addEEnumLiteral(luwMemberTypeEEnum, LUWMemberType.MEMBER_LITERAL);
		addEEnumLiteral(luwMemberTypeEEnum, LUWMemberType.CF_LITERAL);

		initEEnum(memberStateTypeEEnum, MemberStateType.class, "MemberStateType");
		addEEnumLiteral(memberStateTypeEEnum, MemberStateType.STARTED_LITERAL);
		addEEnumLiteral(memberStateTypeEEnum, MemberStateType.STOPPED_LITERAL);

		initEEnum(luwIndexCompressTypeEEnum, LUWIndexCompressType.class, "LUWIndexCompressType");
		addEEnumLiteral(luwIndexCompressTypeEEnum, LUWIndexCompressType.UNSPECIFIED_LITERAL);
		addEEnumLiteral(luwIndexCompressTypeEEnum, LUWIndexCompressType.YES_LITERAL);
		addEEnumLiteral(luwIndexCompressTypeEEnum, LUWIndexCompressType.NO_LITERAL);

		initEEnum(luwIndexPageSplitTypeEEnum, LUWIndexPageSplitType.class, "LUWIndexPageSplitType");
		addEEnumLiteral(luwIndexPageSplitTypeEEnum, LUWIndexPageSplitType.NO_SELECTION_LITERAL);
		addEEnumLiteral(luwIndexPageSplitTypeEEnum, LUWIndexPageSplitType.SYMMETRIC_LITERAL);
		addEEnumLiteral(luwIndexPageSplitTypeEEnum, LUWIndexPageSplitType.HIGH_LITERAL);
		addEEnumLiteral(luwIndexPageSplitTypeEEnum, LUWIndexPageSplitType.LOW_LITERAL);

		initEEnum(luwFederatedDataSourceEEnum, LUWFederatedDataSource.class, "LUWFederatedDataSource");
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.DB2_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.ORACLE_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.INFORMIX_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.JDBC_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.ODBC_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.SQL_SERVER_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.SYBASE_LITERAL);
		addEEnumLiteral(luwFederatedDataSourceEEnum, LUWFederatedDataSource.TERADATA_LITERAL);

		initEEnum(wrapperTypeEEnum, WrapperType.class, "WrapperType");
		addEEnumLiteral(wrapperTypeEEnum, WrapperType.RELATIONAL_LITERAL);
		addEEnumLiteral(wrapperTypeEEnum, WrapperType.NON_RELATIONAL_LITERAL);

		initEEnum(cursorBlockTypeEEnum, CursorBlockType.class, "CursorBlockType");
		addEEnumLiteral(cursorBlockTypeEEnum, CursorBlockType.NO_BLOCKING_LITERAL);
		addEEnumLiteral(cursorBlockTypeEEnum, CursorBlockType.BLOCK_UNAMBIGUOUS_CURSORS_LITERAL);
		addEEnumLiteral(cursorBlockTypeEEnum, CursorBlockType.BLOCK_ALL_CURSORS_LITERAL);

		initEEnum(luwTemporaryTableLoggingOptionEEnum, LUWTemporaryTableLoggingOption.class, "LUWTemporaryTableLoggingOption");
		addEEnumLiteral(luwTemporaryTableLoggingOptionEEnum, LUWTemporaryTableLoggingOption.LOGGED_LITERAL);
		addEEnumLiteral(luwTemporaryTableLoggingOptionEEnum, LUWTemporaryTableLoggingOption.NOT_LOGGED_DELETE_ROWS_LITERAL);
		addEEnumLiteral(luwTemporaryTableLoggingOptionEEnum, LUWTemporaryTableLoggingOption.NOT_LOGGED_PRESERVE_ROWS_LITERAL);

		initEEnum(luwStorageTableCompressionModeEEnum, LUWStorageTableCompressionMode.class, "LUWStorageTableCompressionMode");
		addEEnumLiteral(luwStorageTableCompressionModeEEnum, LUWStorageTableCompressionMode.NO_SELECTION_LITERAL);
		addEEnumLiteral(luwStorageTableCompressionModeEEnum, LUWStorageTableCompressionMode.STATIC_LITERAL);
		addEEnumLiteral(luwStorageTableCompressionModeEEnum, LUWStorageTableCompressionMode.ADAPTIVE_LITERAL);

		initEEnum(bufferPoolTypeEEnum, BufferPoolType.class, "BufferPoolType");
		addEEnumLiteral(bufferPoolTypeEEnum, BufferPoolType.IMMEDIATE_LITERAL);
		addEEnumLiteral(bufferPoolTypeEEnum, BufferPoolType.DEFERRED_LITERAL);

		initEEnum(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.class, "LUWHadoopFileFormatType");
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.TEXTFILE_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.SEQUENCEFILE_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.BINARY_SEQUENCEFILE_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.TEXT_SEQUENCEFILE_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.RCFILE_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.ORC_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.PARQUETFILE_LITERAL);
		addEEnumLiteral(luwHadoopFileFormatTypeEEnum, LUWHadoopFileFormatType.CUSTOM_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //LUWPackageImpl
