/*
 * Asks one IconProvider whether it provides an icon for several model elements, each wrapped in an
 * EObjectAdapter inside a GetIconOperation. SQL tables, columns and data diagrams are expected to
 * be provided; a plain notation diagram and an Ecore annotation are not. The repeated queries at
 * the end run against the same provider instance, so any answer it keeps per type is exercised
 * too.
 */
package com.ibm.datatools.diagram.internal.core.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.ui.services.icon.GetIconOperation;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DatanotationFactory;

/** The diagram icons the data tools give: those of model objects and data diagrams only. */
class IconProviderTest {

	/**
	 * A single instance per test, so the repeated queries below reach whatever the provider learnt
	 * from the earlier ones.
	 */
	private final IconProvider provider = new IconProvider();

	private boolean provides(Object element) {
		// The element is cast to EObject, so only EMF objects can be passed. The icon options hint
		// is 0.
		return provider.provides(new GetIconOperation(new EObjectAdapter((org.eclipse.emf.ecore.EObject) element), 0));
	}

	@Test
	void modelObjectsAndDataDiagramsHaveTheirIconsHereOtherElementsNot() {
		assertTrue(provides(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		assertTrue(provides(SQLTablesFactory.eINSTANCE.createColumn()));
		assertTrue(provides(DatanotationFactory.eINSTANCE.createDataDiagram()));
		assertFalse(provides(NotationFactory.eINSTANCE.createDiagram()));
		assertFalse(provides(EcoreFactory.eINSTANCE.createEAnnotation()));
		// asked again, the answer comes from what the provider learnt of the type
		assertFalse(provides(EcoreFactory.eINSTANCE.createEAnnotation()));
		// A type already answered true still answers true after a false answer for another type.
		assertTrue(provides(SQLTablesFactory.eINSTANCE.createPersistentTable()));
	}
}
