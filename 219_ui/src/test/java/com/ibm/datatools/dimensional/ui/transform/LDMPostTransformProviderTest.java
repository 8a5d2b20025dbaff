/*
 * Builds a logical package and a physical schema. The package has a sales entity with an amount
 * attribute, plus a store entity and a region entity, each carrying a dimension. The
 * post-transform provider then gets a map from logical objects to physical ones. A measure on the
 * amount column has one aggregation rule per logical dimension. After the call, the store rule
 * must point at the store table's dimension, and the region rule, whose dimension has no map
 * entry, must have none.
 */
package com.ibm.datatools.dimensional.ui.transform;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * After a logical to physical transform, the aggregation rules of a measure copied to a column refer to the
 * dimension of the table its entity became; a rule whose dimension has no counterpart loses its reference.
 */
class LDMPostTransformProviderTest {

	/**
	 * Short names for the EMF factories that make the dimensional and logical model objects below.
	 */
	private static final DimensionalFactory DIM = DimensionalFactory.eINSTANCE;
	private static final LogicalDataModelFactory LDM = LogicalDataModelFactory.eINSTANCE;

	@Test
	void measureRulesOfTheTransformedColumnReferToThePhysicalDimensions() {
		Package pkg = LDM.createPackage();
		Entity sales = LDM.createEntity();
		Attribute amount = LDM.createAttribute();
		sales.getAttributes().add(amount);
		Entity store = LDM.createEntity();
		Dimension storeDim = DIM.createDimension();
		store.getExtensions().add(storeDim);
		Entity region = LDM.createEntity(); // not transformed
		Dimension regionDim = DIM.createDimension();
		region.getExtensions().add(regionDim);
		pkg.getContents().addAll(Arrays.asList(sales, store, region));

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable salesTable = SQLTablesFactory.eINSTANCE.createPersistentTable();
		Column amountColumn = SQLTablesFactory.eINSTANCE.createColumn();
		salesTable.getColumns().add(amountColumn);
		salesTable.getExtensions().add(DIM.createFact());
		PersistentTable storeTable = SQLTablesFactory.eINSTANCE.createPersistentTable();
		Dimension storeTableDim = DIM.createDimension();
		storeTable.getExtensions().add(storeTableDim);
		schema.getTables().addAll(Arrays.asList(salesTable, storeTable));

		// the measure as the transform copies it: its rules still refer to the logical dimensions
		Measure measure = DIM.createMeasure();
		AggregationRule byStore = DIM.createAggregationRule();
		byStore.setDimension(storeDim);
		AggregationRule byRegion = DIM.createAggregationRule();
		byRegion.setDimension(regionDim);
		measure.getAggregationRules().addAll(Arrays.asList(byStore, byRegion));
		// The measure sits on the physical column, so the provider must reach it through the
		// column the map gives for the amount attribute.
		amountColumn.getExtensions().add(measure);

		HashMap<Object, Object> logicalToPhysical = new HashMap<Object, Object>();
		logicalToPhysical.put(sales, salesTable);
		// Attributes map to a list of columns, while entities and dimensions map to single
		// objects, so the provider has to handle both shapes.
		logicalToPhysical.put(amount, Arrays.asList(amountColumn));
		logicalToPhysical.put(store, storeTable);
		// regionDim deliberately gets no entry: that is the case that must end with a null
		// dimension.
		logicalToPhysical.put(storeDim, storeTableDim);

		// Only sales and store are passed as transformed objects, which matches the map.
		new LDMPostTransformProvider().postTransform(Arrays.asList(sales, store), schema, logicalToPhysical);

		assertSame(storeTableDim, byStore.getDimension());
		assertNull(byRegion.getDimension());
	}
}
