package com.ibm.db.models.oracle;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.oracle.OracleModelPackage
 * @generated
 */
public interface OracleModelFactory extends EFactory {
	OracleModelFactory eINSTANCE = com.ibm.db.models.oracle.impl.OracleModelFactoryImpl.init();

	OracleDatabase createOracleDatabase();

	OracleTablespace createOracleTablespace();

	OracleStorageProperties createOracleStorageProperties();

	OracleTable createOracleTable();

	OracleTemporaryTable createOracleTemporaryTable();

	MaterializedView createMaterializedView();

	OracleIndex createOracleIndex();

	OracleIndexJoinCondition createOracleIndexJoinCondition();

	OracleIndexPartitionKey createOracleIndexPartitionKey();

	OracleTablePartitionKey createOracleTablePartitionKey();

	OracleTablePartition createOracleTablePartition();

	OracleIndexPartition createOracleIndexPartition();

	OraclePartitionElement createOraclePartitionElement();

	OracleLOBItem createOracleLOBItem();

	OracleTablePartitionHashByQuantity createOracleTablePartitionHashByQuantity();

	Synonym createSynonym();

	OracleExternalTable createOracleExternalTable();

	OracleDirectory createOracleDirectory();

	OracleColumnExtension createOracleColumnExtension();

	OracleXMLDatatypeExtension createOracleXMLDatatypeExtension();

	OracleIdentitySpecifierExtension createOracleIdentitySpecifierExtension();

	OracleArrayDataType createOracleArrayDataType();

	OraclePackage createOraclePackage();

	OraclePackageBody createOraclePackageBody();

	OraclePackageProcedure createOraclePackageProcedure();

	OraclePackageFunction createOraclePackageFunction();

	OracleExtendedOption createOracleExtendedOption();

	OracleModelPackage getOracleModelPackage();

} //OracleModelFactory
