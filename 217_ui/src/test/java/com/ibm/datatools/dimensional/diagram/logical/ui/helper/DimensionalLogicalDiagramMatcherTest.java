/*
 * Checks which model objects and diagrams the logical dimensional diagram matcher accepts. The
 * first test builds two entities in memory: one extended by a dimension that holds a hierarchy,
 * the other extended by a fact. The extensions and the hierarchy match, while the entity itself
 * and a detached dimension do not. The second test checks diagrams by their kind alone.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

/**
 * The elements of logical dimensional diagrams: dimensional usages of entities and the hierarchies of
 * their dimensions, and logical dimensional diagrams; not usages outside an entity nor other diagrams.
 */
class DimensionalLogicalDiagramMatcherTest {

	/**
	 * One matcher serves both tests; it keeps no state between calls that the tests depend on, and
	 * JUnit Jupiter creates a fresh test instance for each method anyway.
	 */
	private final DimensionalLogicalDiagramMatcher matcher = new DimensionalLogicalDiagramMatcher();

	@Test
	void usagesOfEntitiesAndTheirHierarchies() {
		Entity customer = LogicalDataModelFactory.eINSTANCE.createEntity();
		Dimension dimension = DimensionalFactory.eINSTANCE.createDimension();
		// Adding the dimension to the entity's extensions is what makes it an entity's usage; the
		// detached dimension in the last assertion shows the difference.
		customer.getExtensions().add(dimension);
		Hierarchy hierarchy = DimensionalFactory.eINSTANCE.createHierarchy();
		dimension.getHierarchies().add(hierarchy);
		Entity sales = LogicalDataModelFactory.eINSTANCE.createEntity();
		Fact fact = DimensionalFactory.eINSTANCE.createFact();
		sales.getExtensions().add(fact);

		assertTrue(matcher.matches(dimension));
		assertTrue(matcher.matches(hierarchy));
		assertTrue(matcher.matches(fact));
		assertFalse(matcher.matches(customer));
		// A dimension with no owning entity must not match, though it has the same type as the
		// dimension that matched above.
		assertFalse(matcher.matches(DimensionalFactory.eINSTANCE.createDimension()));
	}

	@Test
	void logicalDimensionalDiagramsOnly() {
		DataDiagram dimensional = DatanotationFactory.eINSTANCE.createDataDiagram();
		dimensional.setKind(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
		DataDiagram logical = DatanotationFactory.eINSTANCE.createDataDiagram();
		// Same diagram type, different kind: the kind alone has to decide the match.
		logical.setKind(DataDiagramKind.LOGICAL_LITERAL);

		assertTrue(matcher.matches(dimensional));
		assertFalse(matcher.matches(logical));
	}
}
