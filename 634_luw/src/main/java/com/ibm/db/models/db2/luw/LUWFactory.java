package com.ibm.db.models.db2.luw;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.luw.LUWPackage
 * @generated
 */
public interface LUWFactory extends EFactory {
	LUWFactory eINSTANCE = com.ibm.db.models.db2.luw.impl.LUWFactoryImpl.init();

	LUWDatabase createLUWDatabase();

	LUWTableSpace createLUWTableSpace();

	LUWPartitionGroup createLUWPartitionGroup();

	LUWDatabasePartition createLUWDatabasePartition();

	LUWBufferPool createLUWBufferPool();

	LUWBufferPoolSizeException createLUWBufferPoolSizeException();

	LUWDatabaseContainer createLUWDatabaseContainer();

	LUWStorageGroup createLUWStorageGroup();

	LUWTable createLUWTable();

	LUWMaterializedQueryTable createLUWMaterializedQueryTable();

	LUWTemporaryTable createLUWTemporaryTable();

	LUWView createLUWView();

	LUWColumn createLUWColumn();

	LUWIndex createLUWIndex();

	LUWPartitionKey createLUWPartitionKey();

	LUWDataPartitionKey createLUWDataPartitionKey();

	LUWPartitionExpression createLUWPartitionExpression();

	LUWPartitionElement createLUWPartitionElement();

	LUWDataPartition createLUWDataPartition();

	LUWServer createLUWServer();

	LUWGenericServer createLUWGenericServer();

	RelationalRemoteServer createRelationalRemoteServer();

	LUWWrapper createLUWWrapper();

	LUWGenericWrapper createLUWGenericWrapper();

	LUWUserMapping createLUWUserMapping();

	LUWGenericUserMapping createLUWGenericUserMapping();

	LUWOption createLUWOption();

	LUWNickname createLUWNickname();

	LUWGenericNickname createLUWGenericNickname();

	LUWRelationalNickname createLUWRelationalNickname();

	RelationalRemoteDataSet createRelationalRemoteDataSet();

	LUWModule createLUWModule();

	LUWModuleProcedure createLUWModuleProcedure();

	LUWModuleFunction createLUWModuleFunction();

	LUWModuleCondition createLUWModuleCondition();

	LUWGlobalVariable createLUWGlobalVariable();

	LUWModuleGlobalVariable createLUWModuleGlobalVariable();

	LUWRowDataType createLUWRowDataType();

	LUWArrayDataType createLUWArrayDataType();

	LUWCursorDataType createLUWCursorDataType();

	LUWModuleRowDataType createLUWModuleRowDataType();

	LUWModuleArrayDataType createLUWModuleArrayDataType();

	LUWModuleCursorDataType createLUWModuleCursorDataType();

	LUWModuleDistinctType createLUWModuleDistinctType();

	PLSQLPackage createPLSQLPackage();

	PLSQLPackageBody createPLSQLPackageBody();

	FederatedProcedure createFederatedProcedure();

	FederatedParameter createFederatedParameter();

	LUWDatabasePackage createLUWDatabasePackage();

	LUWMember createLUWMember();

	LUWSecurityPolicy createLUWSecurityPolicy();

	LUWAttributeDefinition createLUWAttributeDefinition();

	LUWHadoopTable createLUWHadoopTable();

	LUWHBaseTable createLUWHBaseTable();

	LUWHadoopColumn createLUWHadoopColumn();

	LUWHBaseColumn createLUWHBaseColumn();

	LUWHBaseColumnMapping createLUWHBaseColumnMapping();

	LUWHadoopStorageHandler createLUWHadoopStorageHandler();

	LUWHadoopSerdeFormat createLUWHadoopSerdeFormat();

	LUWHadoopDelimitedFormat createLUWHadoopDelimitedFormat();

	LUWHadoopFileFormat createLUWHadoopFileFormat();

	LUWHadoopTableConstraintExtension createLUWHadoopTableConstraintExtension();

	LUWPackage getLUWPackage();

} //LUWFactory
