/*
 * Asks the storage UI provider which operations it answers and what UML class its handler returns
 * for an element. A table space is both provided and mapped to Component; a plain SQL database
 * given to the same handler is mapped to Model; a plain SQL schema is not provided.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.ui.services.GetUIHandlerOperation;
import com.ibm.xtools.mmi.ui.services.IMMIUIHandler;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

/** The UI handler of storage elements: storage objects become UML components, a plain database a UML model. */
class LUWStorageDiagramVizUIProviderTest {

	/**
	 * One provider instance per test class instance; JUnit makes a new test instance per test by
	 * default.
	 */
	private final LUWStorageDiagramVizUIProvider provider = new LUWStorageDiagramVizUIProvider();

	@Test
	void tableSpaceIsVisualisedAsComponent() {
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		GetUIHandlerOperation operation = new GetUIHandlerOperation(tableSpace, null);
		assertTrue(provider.provides(operation));
		// execute runs the operation against this provider; the cast throws ClassCastException if
		// the result is not an IMMIUIHandler.
		IMMIUIHandler handler = (IMMIUIHandler) operation.execute(provider);
		assertEquals(UMLPackage.eINSTANCE.getComponent(), handler.getTargetEClass(tableSpace, tableSpace, null));
		// The database comes from the plain SQL schema factory, not the LUW one, and the call
		// passes null for the other two arguments.
		assertEquals(UMLPackage.eINSTANCE.getModel(),
				handler.getTargetEClass(SQLSchemaFactory.eINSTANCE.createDatabase(), null, null));
	}

	@Test
	void otherObjectsHaveNoUIHandler() {
		assertFalse(provider.provides(new GetUIHandlerOperation(SQLSchemaFactory.eINSTANCE.createSchema(), null)));
	}
}
