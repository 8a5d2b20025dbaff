/*
 * Builds small logical models in memory and checks how LogicalHierarchyDiagramHelper orders and
 * prunes the children of a package. Two further checks cover a resource string lookup and the
 * all-properties filter, which accepts logical IE diagrams but not physical ones. The pkg and
 * entity helpers create elements through the EMF factory and attach them to a parent at once, so
 * each test's tree follows from the order of its calls.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * The hierarchy of a logical model as the IE overview diagram lays it out: a package's sub-packages
 * holding entities come first, then its entities, each group in name order regardless of case; empty
 * sub-packages are left out; entities are leaves.
 */
class LogicalHierarchyDiagramHelperTest {

	/**
	 * A null parent leaves the package as a root; otherwise it joins the parent's children list,
	 * the same list the helper reads for sub-packages.
	 */
	private static Package pkg(Package parent, String name) {
		Package p = LogicalDataModelFactory.eINSTANCE.createPackage();
		p.setName(name);
		if (parent != null) {
			parent.getChildren().add(p);
		}
		return p;
	}

	/**
	 * The parent must not be null; entities go into the parent's contents rather than its
	 * children, which is how they differ from sub-packages here.
	 */
	private static Entity entity(Package parent, String name) {
		Entity e = LogicalDataModelFactory.eINSTANCE.createEntity();
		e.setName(name);
		parent.getContents().add(e);
		return e;
	}

	@Test
	void subPackagesThenEntitiesInNameOrder() {
		// The mixed-case names test case-blind ordering: with plain character codes 'S' (83) sorts
		// before 'a' (97), so "Sales" would come before "archive".
		Package root = pkg(null, "Model"); //$NON-NLS-1$
		Entity order = entity(root, "order"); //$NON-NLS-1$
		Entity customer = entity(root, "Customer"); //$NON-NLS-1$
		Package sales = pkg(root, "Sales"); //$NON-NLS-1$
		entity(sales, "Invoice"); //$NON-NLS-1$
		Package archive = pkg(root, "archive"); //$NON-NLS-1$
		// The archive package has no entity of its own; its only entity, Ledger, sits one level
		// down in Old, yet archive is still expected in the result.
		entity(pkg(archive, "Old"), "Ledger"); //$NON-NLS-1$ //$NON-NLS-2$
		Package empty = pkg(root, "Empty"); //$NON-NLS-1$

		LogicalHierarchyDiagramHelper helper = new LogicalHierarchyDiagramHelper();
		List<?> children = helper.getChildren(root);
		// Packages come first, archive before Sales when case is ignored, then entities with
		// Customer before order, even though order was added first, so insertion order is not
		// kept.
		assertEquals(Arrays.asList(archive, sales, customer, order), children);
		assertFalse(children.contains(empty));

		assertTrue(helper.hasChildren(root));
		// An empty package reports no children, matching its absence from the root's list.
		assertFalse(helper.hasChildren(empty));
		assertFalse(helper.hasChildren(customer));
		assertTrue(helper.isLeafObject(customer));
		assertFalse(helper.isLeafObject(sales));
		assertTrue(helper.getChildren(customer).isEmpty());
	}

	@Test
	void textsOfTheFilterDialogs() {
		// Looks up the text of the filter dialog's button by key through the ui util
		// ResourceLoader singleton.
		assertEquals("Filter", com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader.INSTANCE //$NON-NLS-1$
				.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_FILTER_BUTTON_TEXT")); //$NON-NLS-1$
	}

	@Test
	void allPropertiesTabForLogicalIEDiagrams() {
		// The two diagrams share the crow-foot notation and differ only in kind, so the filter's
		// answer can rest on kind alone.
		com.ibm.datatools.datanotation.DataDiagram logical = com.ibm.datatools.datanotation.DatanotationFactory.eINSTANCE.createDataDiagram();
		logical.setNotation(com.ibm.datatools.datanotation.DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		logical.setKind(com.ibm.datatools.datanotation.DataDiagramKind.LOGICAL_LITERAL);
		com.ibm.datatools.datanotation.DataDiagram physical = com.ibm.datatools.datanotation.DatanotationFactory.eINSTANCE.createDataDiagram();
		physical.setNotation(com.ibm.datatools.datanotation.DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		physical.setKind(com.ibm.datatools.datanotation.DataDiagramKind.PHYSICAL_LITERAL);
		com.ibm.datatools.diagram.logical.ie.internal.ui.properties.DiagramAllIEPropertiesFilter filter = new com.ibm.datatools.diagram.logical.ie.internal.ui.properties.DiagramAllIEPropertiesFilter();
		assertTrue(filter.select(logical));
		assertFalse(filter.select(physical));
	}
}
