/*
 * Checks that the palette factory maps each entry id to its tool. Table and view entries give
 * creation tools with the matching element type, relationship and dependency entries give
 * connection creation tools, and an id it does not know gives null.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.factories.ConnectionCreationToolFactory;

import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;
import org.junit.jupiter.api.Test;

/** (Xvfb) The palette of UML data diagrams: its entries' tools make tables, views, relationships and dependencies. */
class SQLModelPaletteFactoryTest {

	@Test
	void theToolsOfThePaletteEntries() {
		SQLModelPaletteFactory palette = new SQLModelPaletteFactory();
		// A tool of another class would fail the cast, and so fail the test.
		assertSame(SQLModelTypeInfo.TABLE, ((CreationTool) palette.createTool("sqlmodel.ui.database.Table")).getElementType()); //$NON-NLS-1$
		assertSame(SQLModelTypeInfo.VIEW, ((CreationTool) palette.createTool("sqlmodel.ui.database.View")).getElementType()); //$NON-NLS-1$
		assertTrue(palette.createTool("sqlmodel.ui.database.identifying") instanceof ConnectionCreationToolFactory); //$NON-NLS-1$
		assertSame(SQLModelTypeInfo.MANY_MANY_RELATIONSHIP,
				((ConnectionCreationToolFactory) palette.createTool("sqlmodel.ui.database.manyMany")).getElementType()); //$NON-NLS-1$
		assertSame(SQLModelTypeInfo.DEPENDENCY,
				((ConnectionCreationToolFactory) palette.createTool("sqlmodel.ui.database.dependency")).getElementType()); //$NON-NLS-1$
		// An unknown id gives no tool rather than an exception.
		assertNull(palette.createTool("sqlmodel.ui.database.unknown")); //$NON-NLS-1$
	}
}
