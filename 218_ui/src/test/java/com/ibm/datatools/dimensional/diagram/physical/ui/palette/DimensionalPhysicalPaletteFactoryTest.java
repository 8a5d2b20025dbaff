/*
 * Asks a new palette factory for the tools of four dimensional entry ids and checks that each one
 * is a creation tool of the matching dimensional element type. The plain "Table" id gets null, so
 * the factory answers its own entries only.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.palette;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;

import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;
import org.junit.jupiter.api.Test;

/** (Xvfb) The dimensional drawer of physical dimensional diagrams' palettes: facts, dimension, outrigger and bridge table tools. */
class DimensionalPhysicalPaletteFactoryTest {

	@Test
	void theToolsOfTheDimensionalEntries() {
		DimensionalPhysicalPaletteFactory palette = new DimensionalPhysicalPaletteFactory();
		// If the factory made another kind of tool, the cast would throw and fail the test.
		assertSame(DimensionalERType.FACTS_TYPE, ((CreationTool) palette.createTool("Table.Facts")).getElementType()); //$NON-NLS-1$
		assertSame(DimensionalERType.DIMENSION_TYPE, ((CreationTool) palette.createTool("Table.Dimension")).getElementType()); //$NON-NLS-1$
		assertSame(DimensionalERType.OUTRIGGER_TYPE, ((CreationTool) palette.createTool("Table.Outrigger")).getElementType()); //$NON-NLS-1$
		assertSame(DimensionalERType.BRIDGE_TYPE, ((CreationTool) palette.createTool("Table.Bridge")).getElementType()); //$NON-NLS-1$
		assertNull(palette.createTool("Table")); //$NON-NLS-1$
	}
}
