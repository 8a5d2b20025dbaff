/*
 * Exercises the dimensional model in two JUnit tests. The first checks that a hierarchy, level and
 * level attribute, once linked from one side, show up in the other side's lists, and that
 * attribute roles and hierarchy type literals are looked up by string. The second builds a small
 * star schema of persistent tables joined by foreign keys, attaches classifications to them as
 * extensions, and checks that DimensionalHelper walks it from fact to dimension to outrigger. The
 * table and refer helpers build the tables and keys each test needs.
 */
package com.ibm.db.models.dimensional;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.dimensional.util.DimensionalHelper;

class DimensionalModelTest {

	private static PersistentTable table(String name) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		return t;
	}

	/**
	 * The key points from child to parent, so DimensionalHelper treats the parent as referenced by
	 * the child.
	 */
	private static void refer(PersistentTable child, PersistentTable parent) {
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setReferencedTable(parent);
		child.getConstraints().add(fk);
	}

	@Test
	void hierarchiesLevelsAndAttributesStayInStep() {
		Dimension dimension = DimensionalFactory.eINSTANCE.createDimension();
		Hierarchy hierarchy = DimensionalFactory.eINSTANCE.createHierarchy();
		hierarchy.setDimension(dimension);
		assertEquals(Arrays.asList(hierarchy), dimension.getHierarchies());
		Level level = DimensionalFactory.eINSTANCE.createLevel();
		hierarchy.getLevels().add(level);
		LevelAttribute attribute = DimensionalFactory.eINSTANCE.createLevelAttribute();
		attribute.setLevel(level);
		assertTrue(level.getAttributes().contains(attribute));
		attribute.getRoles().add("_businessKey");
		assertTrue(attribute.hasRole("_businessKey"));
		assertFalse(attribute.hasRole("_memberCaption"));
		assertSame(HierarchyTypeEnum.RAGGED, HierarchyTypeEnum.get("RAGGED"));
	}

	@Test
	void starSchemaIsWalkedThroughForeignKeys() {
		// SALES and RETURNS both refer to STORE, and STORE refers to REGION: one dimension with
		// two candidate facts and one outrigger beyond it.
		PersistentTable sales = table("SALES"), store = table("STORE"), region = table("REGION"), returns = table("RETURNS");
		refer(sales, store);
		refer(returns, store);
		refer(store, region);
		Fact fact = DimensionalFactory.eINSTANCE.createFact();
		sales.getExtensions().add(fact);
		Dimension dimension = DimensionalFactory.eINSTANCE.createDimension();
		store.getExtensions().add(dimension);
		Outrigger outrigger = DimensionalFactory.eINSTANCE.createOutrigger();
		region.getExtensions().add(outrigger);
		Column amount = SQLTablesFactory.eINSTANCE.createColumn();
		sales.getColumns().add(amount);
		Measure measure = DimensionalFactory.eINSTANCE.createMeasure();
		amount.getExtensions().add(measure);

		assertSame(dimension, DimensionalHelper.getClassification(store));
		assertEquals(Arrays.asList(dimension), DimensionalHelper.getDimensions(fact));
		assertEquals(Arrays.asList(fact), DimensionalHelper.getFacts(dimension));
		assertEquals(Arrays.asList(outrigger), DimensionalHelper.getOutriggers(dimension));
		assertEquals(Arrays.asList(measure), fact.getMeasures());
		// Only SALES carries a fact so far, so getFacts returns one fact and the dimension is not
		// shared. Adding a fact to RETURNS brings the count to two, which is above the threshold
		// of one.
		assertFalse(DimensionalHelper.isSharedDimension(dimension));
		returns.getExtensions().add(DimensionalFactory.eINSTANCE.createFact());
		assertTrue(DimensionalHelper.isSharedDimension(dimension));
		// The name is taken from the table that carries the dimension.
		assertEquals("STORE", DimensionalHelper.getDimensionName(dimension));
	}
}
