package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.teradata.TeradataModelFactory
 * @model kind="package"
 * @generated
 */
public interface TeradataModelPackage extends EPackage {
	String eNAME = "teradata";

	String eNS_URI = "http:///com/ibm/db/models/teradata/teradata.ecore";

	String eNS_PREFIX = "TeradataModel";

	TeradataModelPackage eINSTANCE = com.ibm.db.models.teradata.impl.TeradataModelPackageImpl.init();

	int TERADATA_INDEX = 0;

	int TERADATA_INDEX__PARTITION_EXPRESSION = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 0;

	int TERADATA_INDEX_FEATURE_COUNT = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 1;

	int TERADATA_INDEX_PARTITION_EXPRESSION = 1;

	int TERADATA_INDEX_PARTITION_EXPRESSION__VALUE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int TERADATA_INDEX_PARTITION_EXPRESSION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int TERADATA_COLUMN = 2;

	int TERADATA_COLUMN__COMPRESS = SQLTablesPackage.COLUMN_FEATURE_COUNT + 0;

	int TERADATA_COLUMN__COMPRESS_VALUES = SQLTablesPackage.COLUMN_FEATURE_COUNT + 1;

	int TERADATA_COLUMN_FEATURE_COUNT = SQLTablesPackage.COLUMN_FEATURE_COUNT + 2;

	int TERADATA_JOIN_INDEX = 3;

	int TERADATA_JOIN_INDEX_FEATURE_COUNT = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 0;

	int TERADATA_DATABASE = 4;

	int TERADATA_DATABASE_FEATURE_COUNT = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 0;

	int TERADATA_SCHEMA = 5;

	int TERADATA_SCHEMA_FEATURE_COUNT = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 0;

	int TERADATA_TABLE = 6;

	int TERADATA_TABLE_FEATURE_COUNT = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 0;

	EClass getTeradataIndex();

	EReference getTeradataIndex_PartitionExpression();

	EClass getTeradataIndexPartitionExpression();

	EAttribute getTeradataIndexPartitionExpression_Value();

	EClass getTeradataColumn();

	EAttribute getTeradataColumn_Compress();

	EAttribute getTeradataColumn_CompressValues();

	EClass getTeradataJoinIndex();

	EClass getTeradataDatabase();

	EClass getTeradataSchema();

	EClass getTeradataTable();

	TeradataModelFactory getTeradataModelFactory();

	interface Literals {
		EClass TERADATA_INDEX = eINSTANCE.getTeradataIndex();

		EReference TERADATA_INDEX__PARTITION_EXPRESSION = eINSTANCE.getTeradataIndex_PartitionExpression();

		EClass TERADATA_INDEX_PARTITION_EXPRESSION = eINSTANCE.getTeradataIndexPartitionExpression();

		EAttribute TERADATA_INDEX_PARTITION_EXPRESSION__VALUE = eINSTANCE.getTeradataIndexPartitionExpression_Value();

		EClass TERADATA_COLUMN = eINSTANCE.getTeradataColumn();

		EAttribute TERADATA_COLUMN__COMPRESS = eINSTANCE.getTeradataColumn_Compress();

		EAttribute TERADATA_COLUMN__COMPRESS_VALUES = eINSTANCE.getTeradataColumn_CompressValues();

		EClass TERADATA_JOIN_INDEX = eINSTANCE.getTeradataJoinIndex();

		EClass TERADATA_DATABASE = eINSTANCE.getTeradataDatabase();

		EClass TERADATA_SCHEMA = eINSTANCE.getTeradataSchema();

		EClass TERADATA_TABLE = eINSTANCE.getTeradataTable();
	}

} //TeradataModelPackage
