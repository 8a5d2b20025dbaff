/*
 * Turns a palette tool id into a GEF tool by comparing it with each type info's name in turn.
 * Regular table space, LOB table space and buffer pool ids get a CreationTool. The two realization
 * ids get a ConnectionCreationTool. Any other id throws.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;

public class LUWStorageDiagramPaletteFactory extends PaletteFactory.Adapter {

	public Tool createTool(String toolId) {
		// The id is the receiver of equals, so a null id throws a NullPointerException at the
		// first comparison.
		if (toolId.equals(LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO.getName())) {
			return new CreationTool(LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO);
		}
		if (toolId.equals(LUWItemTypeInfo.LUW_LOB_TABLESPACE_TYPE_INFO.getName())) {
			return new CreationTool(LUWItemTypeInfo.LUW_LOB_TABLESPACE_TYPE_INFO);
		}
		if (toolId.equals(LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO.getName())) {
			return new CreationTool(LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO);
		}
		if (toolId.equals(LUWItemTypeInfo.LUW_TABLE_REALIZATION_TYPE_INFO.getName())) {
			return new ConnectionCreationTool(LUWItemTypeInfo.LUW_TABLE_REALIZATION_TYPE_INFO);
		}
		if (toolId.equals(LUWItemTypeInfo.LUW_INDEX_TABLE_REALIZATION_TYPE_INFO.getName())) {
			return new ConnectionCreationTool(LUWItemTypeInfo.LUW_INDEX_TABLE_REALIZATION_TYPE_INFO);
		}
		// An unknown id ends in an unchecked RuntimeException with no message instead of a null
		// tool.
		throw new RuntimeException();
	}
}
