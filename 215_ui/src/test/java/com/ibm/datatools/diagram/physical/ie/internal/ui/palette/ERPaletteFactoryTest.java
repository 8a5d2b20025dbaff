/*
 * Checks that ERPaletteFactory.createTool maps each palette tool id to a tool of the matching ER
 * element type: creation tools for table, view and diagram, and connection creation tools for the
 * relationship entries. An id the factory does not know, such as note, yields null.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.palette;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.diagram.internal.er.util.ERType;

import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;
import org.junit.jupiter.api.Test;

/** (Xvfb) The palette of IE physical diagrams: its entries' tools make tables, views, diagrams and the relationships. */
class ERPaletteFactoryTest {

	@Test
	void theToolsOfThePaletteEntries() {
		ERPaletteFactory palette = new ERPaletteFactory();
		// If the id produced another kind of tool, the cast to CreationTool would fail before the
		// assertion runs.
		assertSame(ERType.BASE_TABLE, ((CreationTool) palette.createTool("table")).getElementType()); //$NON-NLS-1$
		assertSame(ERType.VIEW_TABLE, ((CreationTool) palette.createTool("view")).getElementType()); //$NON-NLS-1$
		assertSame(ERType.DIAGRAM, ((CreationTool) palette.createTool("diagramTool")).getElementType()); //$NON-NLS-1$
		// Relationship ids give connection creation tools, because a relationship joins two
		// shapes.
		assertSame(ERType.IDENTIFYING, ((ConnectionCreationTool) palette.createTool("identifying")).getElementType()); //$NON-NLS-1$
		assertSame(ERType.NON_IDENTIFYING_ONE_TO_ONE,
				((ConnectionCreationTool) palette.createTool("NonIdentifying.OnetoOne.Optional")).getElementType()); //$NON-NLS-1$
		assertSame(ERType.VIEW_RELATIONSHIP, ((ConnectionCreationTool) palette.createTool("ViewRelationship")).getElementType()); //$NON-NLS-1$
		// An unknown id gives null, not a default tool.
		assertNull(palette.createTool("note")); //$NON-NLS-1$
	}
}
