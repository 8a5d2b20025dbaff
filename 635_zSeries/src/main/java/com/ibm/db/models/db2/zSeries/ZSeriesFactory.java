package com.ibm.db.models.db2.zSeries;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.zSeries.ZSeriesPackage
 * @generated
 */
public interface ZSeriesFactory extends EFactory {
	ZSeriesFactory eINSTANCE = com.ibm.db.models.db2.zSeries.impl.ZSeriesFactoryImpl.init();

	ZSeriesRoutineExtOptions createZSeriesRoutineExtOptions();

	ZSeriesDatabase createZSeriesDatabase();

	ZSeriesDatabaseInstance createZSeriesDatabaseInstance();

	ZSeriesTableSpace createZSeriesTableSpace();

	ZSeriesPartition createZSeriesPartition();

	ZSeriesTable createZSeriesTable();

	ZSeriesMaterializedQueryTable createZSeriesMaterializedQueryTable();

	ZSeriesAuxiliaryTable createZSeriesAuxiliaryTable();

	ZSeriesGlobalTemporaryTable createZSeriesGlobalTemporaryTable();

	ZSeriesColumn createZSeriesColumn();

	ZSeriesIndex createZSeriesIndex();

	ZSeriesStorageGroup createZSeriesStorageGroup();

	ZSeriesVCAT createZSeriesVCAT();

	ZSeriesPartitionKey createZSeriesPartitionKey();

	ZSeriesKeyDataMember createZSeriesKeyDataMember();

	ZSeriesPartitionElement createZSeriesPartitionElement();

	ZSeriesSynonym createZSeriesSynonym();

	ZSeriesDatabasePackage createZSeriesDatabasePackage();

	ZSeriesCharacterSet createZSeriesCharacterSet();

	ZSeriesArrayDataType createZSeriesArrayDataType();

	ZSeriesArrayIndexElementType createZSeriesArrayIndexElementType();

	ZSeriesDistinctUserDefinedType createZSeriesDistinctUserDefinedType();

	ZSeriesForeignKey createZSeriesForeignKey();

	ZSeriesPackage getZSeriesPackage();

} //ZSeriesFactory
