// Stand-in for com.ibm.nex.model.oef.OEFFactory of the test data management export file model (served by no registry).
package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.nex.model.oef.OEFPackage
 * @generated
 */
public interface OEFFactory extends EFactory {
	OEFFactory eINSTANCE = com.ibm.nex.model.oef.impl.OEFFactoryImpl.init();

	Column createColumn();

	Table createTable();

	AccessDefinitionRelationship createAccessDefinitionRelationship();

	PointAndShootState createPointAndShootState();

	AccessDefinition createAccessDefinition();

	ColumnAssignment createColumnAssignment();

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

	OEFPackage getOEFPackage();

} //OEFFactory
