package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.BufferPoolType;
import com.ibm.db.models.db2.luw.CursorBlockType;
import com.ibm.db.models.db2.luw.DataPartitionMethod;
import com.ibm.db.models.db2.luw.FederatedParameter;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWAttributeDefinition;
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
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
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
import com.ibm.db.models.db2.luw.LUWStorageTableCompressionMode;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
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
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.db.models.db2.luw.WrapperType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWFactoryImpl extends EFactoryImpl implements LUWFactory {
	public static LUWFactory init() {
		try {
			LUWFactory theLUWFactory = (LUWFactory)EPackage.Registry.INSTANCE.getEFactory(LUWPackage.eNS_URI);
			if (theLUWFactory != null) {
				return theLUWFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWFactoryImpl();
	}

	public LUWFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWPackage.LUW_DATABASE: return createLUWDatabase();
			case LUWPackage.LUW_TABLE_SPACE: return createLUWTableSpace();
			case LUWPackage.LUW_PARTITION_GROUP: return createLUWPartitionGroup();
			case LUWPackage.LUW_DATABASE_PARTITION: return createLUWDatabasePartition();
			case LUWPackage.LUW_BUFFER_POOL: return createLUWBufferPool();
			case LUWPackage.LUW_BUFFER_POOL_SIZE_EXCEPTION: return createLUWBufferPoolSizeException();
			case LUWPackage.LUW_DATABASE_CONTAINER: return createLUWDatabaseContainer();
			case LUWPackage.LUW_STORAGE_GROUP: return createLUWStorageGroup();
			case LUWPackage.LUW_TABLE: return createLUWTable();
			case LUWPackage.LUW_MATERIALIZED_QUERY_TABLE: return createLUWMaterializedQueryTable();
			case LUWPackage.LUW_TEMPORARY_TABLE: return createLUWTemporaryTable();
			case LUWPackage.LUW_VIEW: return createLUWView();
			case LUWPackage.LUW_COLUMN: return createLUWColumn();
			case LUWPackage.LUW_INDEX: return createLUWIndex();
			case LUWPackage.LUW_PARTITION_KEY: return createLUWPartitionKey();
			case LUWPackage.LUW_DATA_PARTITION_KEY: return createLUWDataPartitionKey();
			case LUWPackage.LUW_PARTITION_EXPRESSION: return createLUWPartitionExpression();
			case LUWPackage.LUW_PARTITION_ELEMENT: return createLUWPartitionElement();
			case LUWPackage.LUW_DATA_PARTITION: return createLUWDataPartition();
			case LUWPackage.LUW_SERVER: return createLUWServer();
			case LUWPackage.LUW_GENERIC_SERVER: return createLUWGenericServer();
			case LUWPackage.RELATIONAL_REMOTE_SERVER: return createRelationalRemoteServer();
			case LUWPackage.LUW_WRAPPER: return createLUWWrapper();
			case LUWPackage.LUW_GENERIC_WRAPPER: return createLUWGenericWrapper();
			case LUWPackage.LUW_USER_MAPPING: return createLUWUserMapping();
			case LUWPackage.LUW_GENERIC_USER_MAPPING: return createLUWGenericUserMapping();
			case LUWPackage.LUW_OPTION: return createLUWOption();
			case LUWPackage.LUW_NICKNAME: return createLUWNickname();
			case LUWPackage.LUW_GENERIC_NICKNAME: return createLUWGenericNickname();
			case LUWPackage.LUW_RELATIONAL_NICKNAME: return createLUWRelationalNickname();
			case LUWPackage.RELATIONAL_REMOTE_DATA_SET: return createRelationalRemoteDataSet();
			case LUWPackage.LUW_MODULE: return createLUWModule();
			case LUWPackage.LUW_MODULE_PROCEDURE: return createLUWModuleProcedure();
			case LUWPackage.LUW_MODULE_FUNCTION: return createLUWModuleFunction();
			case LUWPackage.LUW_MODULE_CONDITION: return createLUWModuleCondition();
			case LUWPackage.LUW_GLOBAL_VARIABLE: return createLUWGlobalVariable();
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE: return createLUWModuleGlobalVariable();
			case LUWPackage.LUW_ROW_DATA_TYPE: return createLUWRowDataType();
			case LUWPackage.LUW_ARRAY_DATA_TYPE: return createLUWArrayDataType();
			case LUWPackage.LUW_CURSOR_DATA_TYPE: return createLUWCursorDataType();
			case LUWPackage.LUW_MODULE_ROW_DATA_TYPE: return createLUWModuleRowDataType();
			case LUWPackage.LUW_MODULE_ARRAY_DATA_TYPE: return createLUWModuleArrayDataType();
			case LUWPackage.LUW_MODULE_CURSOR_DATA_TYPE: return createLUWModuleCursorDataType();
			case LUWPackage.LUW_MODULE_DISTINCT_TYPE: return createLUWModuleDistinctType();
			case LUWPackage.PLSQL_PACKAGE: return createPLSQLPackage();
			case LUWPackage.PLSQL_PACKAGE_BODY: return createPLSQLPackageBody();
			case LUWPackage.FEDERATED_PROCEDURE: return createFederatedProcedure();
			case LUWPackage.FEDERATED_PARAMETER: return createFederatedParameter();
			case LUWPackage.LUW_DATABASE_PACKAGE: return createLUWDatabasePackage();
			case LUWPackage.LUW_MEMBER: return createLUWMember();
			case LUWPackage.LUW_SECURITY_POLICY: return createLUWSecurityPolicy();
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION: return createLUWAttributeDefinition();
			case LUWPackage.LUW_HADOOP_TABLE: return createLUWHadoopTable();
			case LUWPackage.LUWH_BASE_TABLE: return createLUWHBaseTable();
			case LUWPackage.LUW_HADOOP_COLUMN: return createLUWHadoopColumn();
			case LUWPackage.LUWH_BASE_COLUMN: return createLUWHBaseColumn();
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING: return createLUWHBaseColumnMapping();
			case LUWPackage.LUW_HADOOP_STORAGE_HANDLER: return createLUWHadoopStorageHandler();
			case LUWPackage.LUW_HADOOP_SERDE_FORMAT: return createLUWHadoopSerdeFormat();
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT: return createLUWHadoopDelimitedFormat();
			case LUWPackage.LUW_HADOOP_FILE_FORMAT: return createLUWHadoopFileFormat();
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION: return createLUWHadoopTableConstraintExtension();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWPackage.TABLE_SPACE_TYPE:
				return createTableSpaceTypeFromString(eDataType, initialValue);
			case LUWPackage.MANAGEMENT_TYPE:
				return createManagementTypeFromString(eDataType, initialValue);
			case LUWPackage.FILE_SYSTEM_CACHING_TYPE:
				return createFileSystemCachingTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_CONTAINER_TYPE:
				return createLUWContainerTypeFromString(eDataType, initialValue);
			case LUWPackage.MAINTENANCE_TYPE:
				return createMaintenanceTypeFromString(eDataType, initialValue);
			case LUWPackage.REFRESH_TYPE:
				return createRefreshTypeFromString(eDataType, initialValue);
			case LUWPackage.PARTITION_METHOD:
				return createPartitionMethodFromString(eDataType, initialValue);
			case LUWPackage.DATA_PARTITION_METHOD:
				return createDataPartitionMethodFromString(eDataType, initialValue);
			case LUWPackage.PAGE_SIZE_TYPE:
				return createPageSizeTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_MEMBER_TYPE:
				return createLUWMemberTypeFromString(eDataType, initialValue);
			case LUWPackage.MEMBER_STATE_TYPE:
				return createMemberStateTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_INDEX_COMPRESS_TYPE:
				return createLUWIndexCompressTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_INDEX_PAGE_SPLIT_TYPE:
				return createLUWIndexPageSplitTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_FEDERATED_DATA_SOURCE:
				return createLUWFederatedDataSourceFromString(eDataType, initialValue);
			case LUWPackage.WRAPPER_TYPE:
				return createWrapperTypeFromString(eDataType, initialValue);
			case LUWPackage.CURSOR_BLOCK_TYPE:
				return createCursorBlockTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_TEMPORARY_TABLE_LOGGING_OPTION:
				return createLUWTemporaryTableLoggingOptionFromString(eDataType, initialValue);
			case LUWPackage.LUW_STORAGE_TABLE_COMPRESSION_MODE:
				return createLUWStorageTableCompressionModeFromString(eDataType, initialValue);
			case LUWPackage.BUFFER_POOL_TYPE:
				return createBufferPoolTypeFromString(eDataType, initialValue);
			case LUWPackage.LUW_HADOOP_FILE_FORMAT_TYPE:
				return createLUWHadoopFileFormatTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWPackage.TABLE_SPACE_TYPE:
				return convertTableSpaceTypeToString(eDataType, instanceValue);
			case LUWPackage.MANAGEMENT_TYPE:
				return convertManagementTypeToString(eDataType, instanceValue);
			case LUWPackage.FILE_SYSTEM_CACHING_TYPE:
				return convertFileSystemCachingTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_CONTAINER_TYPE:
				return convertLUWContainerTypeToString(eDataType, instanceValue);
			case LUWPackage.MAINTENANCE_TYPE:
				return convertMaintenanceTypeToString(eDataType, instanceValue);
			case LUWPackage.REFRESH_TYPE:
				return convertRefreshTypeToString(eDataType, instanceValue);
			case LUWPackage.PARTITION_METHOD:
				return convertPartitionMethodToString(eDataType, instanceValue);
			case LUWPackage.DATA_PARTITION_METHOD:
				return convertDataPartitionMethodToString(eDataType, instanceValue);
			case LUWPackage.PAGE_SIZE_TYPE:
				return convertPageSizeTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_MEMBER_TYPE:
				return convertLUWMemberTypeToString(eDataType, instanceValue);
			case LUWPackage.MEMBER_STATE_TYPE:
				return convertMemberStateTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_INDEX_COMPRESS_TYPE:
				return convertLUWIndexCompressTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_INDEX_PAGE_SPLIT_TYPE:
				return convertLUWIndexPageSplitTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_FEDERATED_DATA_SOURCE:
				return convertLUWFederatedDataSourceToString(eDataType, instanceValue);
			case LUWPackage.WRAPPER_TYPE:
				return convertWrapperTypeToString(eDataType, instanceValue);
			case LUWPackage.CURSOR_BLOCK_TYPE:
				return convertCursorBlockTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_TEMPORARY_TABLE_LOGGING_OPTION:
				return convertLUWTemporaryTableLoggingOptionToString(eDataType, instanceValue);
			case LUWPackage.LUW_STORAGE_TABLE_COMPRESSION_MODE:
				return convertLUWStorageTableCompressionModeToString(eDataType, instanceValue);
			case LUWPackage.BUFFER_POOL_TYPE:
				return convertBufferPoolTypeToString(eDataType, instanceValue);
			case LUWPackage.LUW_HADOOP_FILE_FORMAT_TYPE:
				return convertLUWHadoopFileFormatTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWDatabase createLUWDatabase() {
		LUWDatabaseImpl luwDatabase = new LUWDatabaseImpl();
		return luwDatabase;
	}

	public LUWTableSpace createLUWTableSpace() {
		LUWTableSpaceImpl luwTableSpace = new LUWTableSpaceImpl();
		return luwTableSpace;
	}

	public LUWPartitionGroup createLUWPartitionGroup() {
		LUWPartitionGroupImpl luwPartitionGroup = new LUWPartitionGroupImpl();
		return luwPartitionGroup;
	}

	public LUWDatabasePartition createLUWDatabasePartition() {
		LUWDatabasePartitionImpl luwDatabasePartition = new LUWDatabasePartitionImpl();
		return luwDatabasePartition;
	}

	public LUWBufferPool createLUWBufferPool() {
		LUWBufferPoolImpl luwBufferPool = new LUWBufferPoolImpl();
		return luwBufferPool;
	}

	public LUWBufferPoolSizeException createLUWBufferPoolSizeException() {
		LUWBufferPoolSizeExceptionImpl luwBufferPoolSizeException = new LUWBufferPoolSizeExceptionImpl();
		return luwBufferPoolSizeException;
	}

	public LUWDatabaseContainer createLUWDatabaseContainer() {
		LUWDatabaseContainerImpl luwDatabaseContainer = new LUWDatabaseContainerImpl();
		return luwDatabaseContainer;
	}

	public LUWStorageGroup createLUWStorageGroup() {
		LUWStorageGroupImpl luwStorageGroup = new LUWStorageGroupImpl();
		return luwStorageGroup;
	}

	public LUWTable createLUWTable() {
		LUWTableImpl luwTable = new LUWTableImpl();
		return luwTable;
	}

	public LUWMaterializedQueryTable createLUWMaterializedQueryTable() {
		LUWMaterializedQueryTableImpl luwMaterializedQueryTable = new LUWMaterializedQueryTableImpl();
		return luwMaterializedQueryTable;
	}

	public LUWTemporaryTable createLUWTemporaryTable() {
		LUWTemporaryTableImpl luwTemporaryTable = new LUWTemporaryTableImpl();
		return luwTemporaryTable;
	}

	public LUWView createLUWView() {
		LUWViewImpl luwView = new LUWViewImpl();
		return luwView;
	}

	public LUWColumn createLUWColumn() {
		LUWColumnImpl luwColumn = new LUWColumnImpl();
		return luwColumn;
	}

	public LUWIndex createLUWIndex() {
		LUWIndexImpl luwIndex = new LUWIndexImpl();
		return luwIndex;
	}

	public LUWPartitionKey createLUWPartitionKey() {
		LUWPartitionKeyImpl luwPartitionKey = new LUWPartitionKeyImpl();
		return luwPartitionKey;
	}

	public LUWDataPartitionKey createLUWDataPartitionKey() {
		LUWDataPartitionKeyImpl luwDataPartitionKey = new LUWDataPartitionKeyImpl();
		return luwDataPartitionKey;
	}

	public LUWPartitionExpression createLUWPartitionExpression() {
		LUWPartitionExpressionImpl luwPartitionExpression = new LUWPartitionExpressionImpl();
		return luwPartitionExpression;
	}

	public LUWPartitionElement createLUWPartitionElement() {
		LUWPartitionElementImpl luwPartitionElement = new LUWPartitionElementImpl();
		return luwPartitionElement;
	}

	public LUWDataPartition createLUWDataPartition() {
		LUWDataPartitionImpl luwDataPartition = new LUWDataPartitionImpl();
		return luwDataPartition;
	}

	public LUWServer createLUWServer() {
		LUWServerImpl luwServer = new LUWServerImpl();
		return luwServer;
	}

	public LUWGenericServer createLUWGenericServer() {
		LUWGenericServerImpl luwGenericServer = new LUWGenericServerImpl();
		return luwGenericServer;
	}

	public RelationalRemoteServer createRelationalRemoteServer() {
		RelationalRemoteServerImpl relationalRemoteServer = new RelationalRemoteServerImpl();
		return relationalRemoteServer;
	}

	public LUWWrapper createLUWWrapper() {
		LUWWrapperImpl luwWrapper = new LUWWrapperImpl();
		return luwWrapper;
	}

	public LUWGenericWrapper createLUWGenericWrapper() {
		LUWGenericWrapperImpl luwGenericWrapper = new LUWGenericWrapperImpl();
		return luwGenericWrapper;
	}

	public LUWUserMapping createLUWUserMapping() {
		LUWUserMappingImpl luwUserMapping = new LUWUserMappingImpl();
		return luwUserMapping;
	}

	public LUWGenericUserMapping createLUWGenericUserMapping() {
		LUWGenericUserMappingImpl luwGenericUserMapping = new LUWGenericUserMappingImpl();
		return luwGenericUserMapping;
	}

	public LUWOption createLUWOption() {
		LUWOptionImpl luwOption = new LUWOptionImpl();
		return luwOption;
	}

	public LUWNickname createLUWNickname() {
		LUWNicknameImpl luwNickname = new LUWNicknameImpl();
		return luwNickname;
	}

	public LUWGenericNickname createLUWGenericNickname() {
		LUWGenericNicknameImpl luwGenericNickname = new LUWGenericNicknameImpl();
		return luwGenericNickname;
	}

	public LUWRelationalNickname createLUWRelationalNickname() {
		LUWRelationalNicknameImpl luwRelationalNickname = new LUWRelationalNicknameImpl();
		return luwRelationalNickname;
	}

	public RelationalRemoteDataSet createRelationalRemoteDataSet() {
		RelationalRemoteDataSetImpl relationalRemoteDataSet = new RelationalRemoteDataSetImpl();
		return relationalRemoteDataSet;
	}

	public LUWModule createLUWModule() {
		LUWModuleImpl luwModule = new LUWModuleImpl();
		return luwModule;
	}

	public LUWModuleProcedure createLUWModuleProcedure() {
		LUWModuleProcedureImpl luwModuleProcedure = new LUWModuleProcedureImpl();
		return luwModuleProcedure;
	}

	public LUWModuleFunction createLUWModuleFunction() {
		LUWModuleFunctionImpl luwModuleFunction = new LUWModuleFunctionImpl();
		return luwModuleFunction;
	}

	public LUWModuleCondition createLUWModuleCondition() {
		LUWModuleConditionImpl luwModuleCondition = new LUWModuleConditionImpl();
		return luwModuleCondition;
	}

	public LUWGlobalVariable createLUWGlobalVariable() {
		LUWGlobalVariableImpl luwGlobalVariable = new LUWGlobalVariableImpl();
		return luwGlobalVariable;
	}

	public LUWModuleGlobalVariable createLUWModuleGlobalVariable() {
		LUWModuleGlobalVariableImpl luwModuleGlobalVariable = new LUWModuleGlobalVariableImpl();
		return luwModuleGlobalVariable;
	}

	public LUWRowDataType createLUWRowDataType() {
		LUWRowDataTypeImpl luwRowDataType = new LUWRowDataTypeImpl();
		return luwRowDataType;
	}

	public LUWArrayDataType createLUWArrayDataType() {
		LUWArrayDataTypeImpl luwArrayDataType = new LUWArrayDataTypeImpl();
		return luwArrayDataType;
	}

	public LUWCursorDataType createLUWCursorDataType() {
		LUWCursorDataTypeImpl luwCursorDataType = new LUWCursorDataTypeImpl();
		return luwCursorDataType;
	}

	public LUWModuleRowDataType createLUWModuleRowDataType() {
		LUWModuleRowDataTypeImpl luwModuleRowDataType = new LUWModuleRowDataTypeImpl();
		return luwModuleRowDataType;
	}

	public LUWModuleArrayDataType createLUWModuleArrayDataType() {
		LUWModuleArrayDataTypeImpl luwModuleArrayDataType = new LUWModuleArrayDataTypeImpl();
		return luwModuleArrayDataType;
	}

	public LUWModuleCursorDataType createLUWModuleCursorDataType() {
		LUWModuleCursorDataTypeImpl luwModuleCursorDataType = new LUWModuleCursorDataTypeImpl();
		return luwModuleCursorDataType;
	}

	public LUWModuleDistinctType createLUWModuleDistinctType() {
		LUWModuleDistinctTypeImpl luwModuleDistinctType = new LUWModuleDistinctTypeImpl();
		return luwModuleDistinctType;
	}

	public PLSQLPackage createPLSQLPackage() {
		PLSQLPackageImpl plsqlPackage = new PLSQLPackageImpl();
		return plsqlPackage;
	}

	public PLSQLPackageBody createPLSQLPackageBody() {
		PLSQLPackageBodyImpl plsqlPackageBody = new PLSQLPackageBodyImpl();
		return plsqlPackageBody;
	}

	public FederatedProcedure createFederatedProcedure() {
		FederatedProcedureImpl federatedProcedure = new FederatedProcedureImpl();
		return federatedProcedure;
	}

	public FederatedParameter createFederatedParameter() {
		FederatedParameterImpl federatedParameter = new FederatedParameterImpl();
		return federatedParameter;
	}

	public LUWDatabasePackage createLUWDatabasePackage() {
		LUWDatabasePackageImpl luwDatabasePackage = new LUWDatabasePackageImpl();
		return luwDatabasePackage;
	}

	public LUWMember createLUWMember() {
		LUWMemberImpl luwMember = new LUWMemberImpl();
		return luwMember;
	}

	public LUWSecurityPolicy createLUWSecurityPolicy() {
		LUWSecurityPolicyImpl luwSecurityPolicy = new LUWSecurityPolicyImpl();
		return luwSecurityPolicy;
	}

	public LUWAttributeDefinition createLUWAttributeDefinition() {
		LUWAttributeDefinitionImpl luwAttributeDefinition = new LUWAttributeDefinitionImpl();
		return luwAttributeDefinition;
	}

	public LUWHadoopTable createLUWHadoopTable() {
		LUWHadoopTableImpl luwHadoopTable = new LUWHadoopTableImpl();
		return luwHadoopTable;
	}

	public LUWHBaseTable createLUWHBaseTable() {
		LUWHBaseTableImpl luwhBaseTable = new LUWHBaseTableImpl();
		return luwhBaseTable;
	}

	public LUWHadoopColumn createLUWHadoopColumn() {
		LUWHadoopColumnImpl luwHadoopColumn = new LUWHadoopColumnImpl();
		return luwHadoopColumn;
	}

	public LUWHBaseColumn createLUWHBaseColumn() {
		LUWHBaseColumnImpl luwhBaseColumn = new LUWHBaseColumnImpl();
		return luwhBaseColumn;
	}

	public LUWHBaseColumnMapping createLUWHBaseColumnMapping() {
		LUWHBaseColumnMappingImpl luwhBaseColumnMapping = new LUWHBaseColumnMappingImpl();
		return luwhBaseColumnMapping;
	}

	public LUWHadoopStorageHandler createLUWHadoopStorageHandler() {
		LUWHadoopStorageHandlerImpl luwHadoopStorageHandler = new LUWHadoopStorageHandlerImpl();
		return luwHadoopStorageHandler;
	}

	public LUWHadoopSerdeFormat createLUWHadoopSerdeFormat() {
		LUWHadoopSerdeFormatImpl luwHadoopSerdeFormat = new LUWHadoopSerdeFormatImpl();
		return luwHadoopSerdeFormat;
	}

	public LUWHadoopDelimitedFormat createLUWHadoopDelimitedFormat() {
		LUWHadoopDelimitedFormatImpl luwHadoopDelimitedFormat = new LUWHadoopDelimitedFormatImpl();
		return luwHadoopDelimitedFormat;
	}

	public LUWHadoopFileFormat createLUWHadoopFileFormat() {
		LUWHadoopFileFormatImpl luwHadoopFileFormat = new LUWHadoopFileFormatImpl();
		return luwHadoopFileFormat;
	}

	public LUWHadoopTableConstraintExtension createLUWHadoopTableConstraintExtension() {
		LUWHadoopTableConstraintExtensionImpl luwHadoopTableConstraintExtension = new LUWHadoopTableConstraintExtensionImpl();
		return luwHadoopTableConstraintExtension;
	}

	public TableSpaceType createTableSpaceTypeFromString(EDataType eDataType, String initialValue) {
		TableSpaceType result = TableSpaceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTableSpaceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ManagementType createManagementTypeFromString(EDataType eDataType, String initialValue) {
		ManagementType result = ManagementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertManagementTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FileSystemCachingType createFileSystemCachingTypeFromString(EDataType eDataType, String initialValue) {
		FileSystemCachingType result = FileSystemCachingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFileSystemCachingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWContainerType createLUWContainerTypeFromString(EDataType eDataType, String initialValue) {
		LUWContainerType result = LUWContainerType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWContainerTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MaintenanceType createMaintenanceTypeFromString(EDataType eDataType, String initialValue) {
		MaintenanceType result = MaintenanceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMaintenanceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RefreshType createRefreshTypeFromString(EDataType eDataType, String initialValue) {
		RefreshType result = RefreshType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRefreshTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PartitionMethod createPartitionMethodFromString(EDataType eDataType, String initialValue) {
		PartitionMethod result = PartitionMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPartitionMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataPartitionMethod createDataPartitionMethodFromString(EDataType eDataType, String initialValue) {
		DataPartitionMethod result = DataPartitionMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataPartitionMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PageSizeType createPageSizeTypeFromString(EDataType eDataType, String initialValue) {
		PageSizeType result = PageSizeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPageSizeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWMemberType createLUWMemberTypeFromString(EDataType eDataType, String initialValue) {
		LUWMemberType result = LUWMemberType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWMemberTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MemberStateType createMemberStateTypeFromString(EDataType eDataType, String initialValue) {
		MemberStateType result = MemberStateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMemberStateTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWIndexCompressType createLUWIndexCompressTypeFromString(EDataType eDataType, String initialValue) {
		LUWIndexCompressType result = LUWIndexCompressType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWIndexCompressTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWIndexPageSplitType createLUWIndexPageSplitTypeFromString(EDataType eDataType, String initialValue) {
		LUWIndexPageSplitType result = LUWIndexPageSplitType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWIndexPageSplitTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWFederatedDataSource createLUWFederatedDataSourceFromString(EDataType eDataType, String initialValue) {
		LUWFederatedDataSource result = LUWFederatedDataSource.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWFederatedDataSourceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public WrapperType createWrapperTypeFromString(EDataType eDataType, String initialValue) {
		WrapperType result = WrapperType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertWrapperTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CursorBlockType createCursorBlockTypeFromString(EDataType eDataType, String initialValue) {
		CursorBlockType result = CursorBlockType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCursorBlockTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWTemporaryTableLoggingOption createLUWTemporaryTableLoggingOptionFromString(EDataType eDataType, String initialValue) {
		LUWTemporaryTableLoggingOption result = LUWTemporaryTableLoggingOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWTemporaryTableLoggingOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWStorageTableCompressionMode createLUWStorageTableCompressionModeFromString(EDataType eDataType, String initialValue) {
		LUWStorageTableCompressionMode result = LUWStorageTableCompressionMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWStorageTableCompressionModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public BufferPoolType createBufferPoolTypeFromString(EDataType eDataType, String initialValue) {
		BufferPoolType result = BufferPoolType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertBufferPoolTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWHadoopFileFormatType createLUWHadoopFileFormatTypeFromString(EDataType eDataType, String initialValue) {
		LUWHadoopFileFormatType result = LUWHadoopFileFormatType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWHadoopFileFormatTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWPackage getLUWPackage() {
		return (LUWPackage)getEPackage();
	}

} //LUWFactoryImpl
