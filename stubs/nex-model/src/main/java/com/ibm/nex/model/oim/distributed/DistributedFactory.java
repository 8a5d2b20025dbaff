// Stand-in for com.ibm.nex.model.oim.distributed.DistributedFactory of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.nex.model.oim.distributed.DistributedPackage
 * @generated
 */
public interface DistributedFactory extends EFactory {
	DistributedFactory eINSTANCE = com.ibm.nex.model.oim.distributed.impl.DistributedFactoryImpl.init();

	Column createColumn();

	Table createTable();

	AccessDefinitionRelationship createAccessDefinitionRelationship();

	PointAndShootState createPointAndShootState();

	AccessDefinition createAccessDefinition();

	Relationship createRelationship();

	TableAssignment createTableAssignment();

	TableMap createTableMap();

	ColumnMap createColumnMap();

	ExtractRequest createExtractRequest();

	CurrencyOptions createCurrencyOptions();

	Aging createAging();

	ReportOptions createReportOptions();

	InsertTableSettings createInsertTableSettings();

	InsertRequest createInsertRequest();

	ColumnMapEntryAssignment createColumnMapEntryAssignment();

	DistributedPackage getDistributedPackage();

} //DistributedFactory
