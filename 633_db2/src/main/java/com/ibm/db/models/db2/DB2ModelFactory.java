package com.ibm.db.models.db2;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.DB2ModelPackage
 * @generated
 */
public interface DB2ModelFactory extends EFactory {
	DB2ModelFactory eINSTANCE = com.ibm.db.models.db2.impl.DB2ModelFactoryImpl.init();

	DB2Database createDB2Database();

	DB2Schema createDB2Schema();

	DB2Procedure createDB2Procedure();

	DB2UserDefinedFunction createDB2UserDefinedFunction();

	DB2Method createDB2Method();

	DB2Source createDB2Source();

	DB2ExtendedOptions createDB2ExtendedOptions();

	DB2JavaOptions createDB2JavaOptions();

	DB2Jar createDB2Jar();

	DB2ProcedureDeploy createDB2ProcedureDeploy();

	DB2Table createDB2Table();

	DB2Column createDB2Column();

	DB2Period createDB2Period();

	DB2Alias createDB2Alias();

	DB2View createDB2View();

	DB2MaterializedQueryTable createDB2MaterializedQueryTable();

	DB2Index createDB2Index();

	DB2MultidimensionalIndex createDB2MultidimensionalIndex();

	DB2Trigger createDB2Trigger();

	DB2Mask createDB2Mask();

	DB2Permission createDB2Permission();

	DB2IdentitySpecifier createDB2IdentitySpecifier();

	DB2Package createDB2Package();

	DB2PackageStatement createDB2PackageStatement();

	DB2XMLSchema createDB2XMLSchema();

	DB2XMLSchemaDocument createDB2XMLSchemaDocument();

	DB2UniqueConstraintExtension createDB2UniqueConstraintExtension();

	DB2SchemaHadoopProperties createDB2SchemaHadoopProperties();

	DB2Member createDB2Member();

	DB2Cluster createDB2Cluster();

	DB2DatabaseManager createDB2DatabaseManager();

	DB2ModelPackage getDB2ModelPackage();

} //DB2ModelFactory
