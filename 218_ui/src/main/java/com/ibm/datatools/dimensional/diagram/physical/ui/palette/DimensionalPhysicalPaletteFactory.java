/*
 * Maps the four dimensional palette tool ids to creation tools for facts, dimension, outrigger and
 * bridge tables.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.palette;

import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;

import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;

/**
 * Palette factory creating the dimensional table creation tools.
 */
public class DimensionalPhysicalPaletteFactory extends PaletteFactory.Adapter {

	@Override
	public Tool createTool(String toolId) {
		// With the literal on the left, a null id fails every test without throwing.
		if ("Table.Facts".equals(toolId)) { //$NON-NLS-1$
			return new CreationTool(DimensionalERType.FACTS_TYPE);
		} else if ("Table.Dimension".equals(toolId)) { //$NON-NLS-1$
			return new CreationTool(DimensionalERType.DIMENSION_TYPE);
		} else if ("Table.Outrigger".equals(toolId)){ //$NON-NLS-1$
			return new CreationTool(DimensionalERType.OUTRIGGER_TYPE);
		} else if ("Table.Bridge".equals(toolId)){ //$NON-NLS-1$
			return new CreationTool(DimensionalERType.BRIDGE_TYPE);
		}
		// Any unrecognised id, or null, produces no tool.
		return null;
	}
	
}
