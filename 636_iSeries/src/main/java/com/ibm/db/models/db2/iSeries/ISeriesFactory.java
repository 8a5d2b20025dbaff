package com.ibm.db.models.db2.iSeries;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.iSeries.ISeriesPackage
 * @generated
 */
public interface ISeriesFactory extends EFactory {
	ISeriesFactory eINSTANCE = com.ibm.db.models.db2.iSeries.impl.ISeriesFactoryImpl.init();

	ISeriesCharacterSet createISeriesCharacterSet();

	ISeriesColumn createISeriesColumn();

	ISeriesTable createISeriesTable();

	ISeriesMaterializedQueryTable createISeriesMaterializedQueryTable();

	ISeriesTemporaryTable createISeriesTemporaryTable();

	ISeriesView createISeriesView();

	ISeriesAlias createISeriesAlias();

	ISeriesGlobalVariable createISeriesGlobalVariable();

	ISeriesDataPartitionKey createISeriesDataPartitionKey();

	ISeriesPartitionExpression createISeriesPartitionExpression();

	ISeriesDataPartition createISeriesDataPartition();

	ISeriesPackage getISeriesPackage();

} //ISeriesFactory
