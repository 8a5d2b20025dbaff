/*
 * Three tests, each on new instances. The hint helper answers getAdapter with a view type and a
 * semantic element, as a parser request does. Hierarchy texts get the shared HierarchyParser
 * instance. provides is true for hierarchy and table name texts of a SQL table, and false for a
 * note text or for an object that is not a SQL object. The filter is checked with two IE crow's
 * foot diagrams that differ only in kind, and with a plain string.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.dimensional.diagram.parsers.HierarchyParser;
import com.ibm.datatools.dimensional.diagram.physical.ui.properties.DimensionalDiagramFilter;

/**
 * The parsers of physical dimensional diagrams: hierarchies get the hierarchy parser, the ER texts of
 * SQL objects are still offered, other texts and objects are declined; the diagram properties filter
 * takes only IE physical dimensional diagrams.
 */
class DimensionalERParserProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		// the ER parser provider reads its parsers' extension point
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * Answers String.class with the type and EObject.class with the element, which may be null,
	 * and gives null for any other adapter class.
	 */
	private static IAdaptable hint(final String type, final EObject element) {
		return new IAdaptable() {
			public Object getAdapter(Class adapter) {
				if (adapter == String.class) {
					return type;
				}
				if (adapter == EObject.class) {
					return element;
				}
				return null;
			}
		};
	}

	@Test
	void hierarchyTextsGetTheHierarchyParser() {
		DimensionalERParserProvider provider = new DimensionalERParserProvider();
		// The element is null here, so the hierarchy parser is chosen from the type alone.
		assertSame(HierarchyParser.INSTANCE, provider.getParser(hint("ER.Hierarchy", null))); //$NON-NLS-1$
	}

	@Test
	void offeredForTextsOfSqlObjectsOnly() {
		DimensionalERParserProvider provider = new DimensionalERParserProvider();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		assertTrue(provider.provides(new GetParserOperation(hint("ER.Hierarchy", table)))); //$NON-NLS-1$
		assertTrue(provider.provides(new GetParserOperation(hint("TableName", table)))); //$NON-NLS-1$
		// The same table with a note type is declined, so the element alone does not decide.
		assertFalse(provider.provides(new GetParserOperation(hint("Note", table)))); //$NON-NLS-1$
		// An EClass is an EObject but not a SQL object, so a table name text on it is declined.
		assertFalse(provider.provides(new GetParserOperation(hint("TableName", EcoreFactory.eINSTANCE.createEClass())))); //$NON-NLS-1$
	}

	@Test
	void filterTakesPhysicalDimensionalDiagrams() {
		DataDiagram dimensional = DatanotationFactory.eINSTANCE.createDataDiagram();
		// Both diagrams get the same notation, so only the kind tells them apart.
		dimensional.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		dimensional.setKind(DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);
		DataDiagram physical = DatanotationFactory.eINSTANCE.createDataDiagram();
		physical.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		physical.setKind(DataDiagramKind.PHYSICAL_LITERAL);

		DimensionalDiagramFilter filter = new DimensionalDiagramFilter();
		assertTrue(filter.select(dimensional));
		assertFalse(filter.select(physical));
		// A string is not a diagram; the filter answers false for it.
		assertFalse(filter.select("diagram")); //$NON-NLS-1$
	}
}
