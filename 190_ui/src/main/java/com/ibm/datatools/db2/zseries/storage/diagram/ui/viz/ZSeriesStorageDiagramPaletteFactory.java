/*
 * Builds palette tools by id: one id gives a node creation tool for table spaces, and another
 * gives a connection tool for linking a table space to a table.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;

public class ZSeriesStorageDiagramPaletteFactory extends PaletteFactory.Adapter
{
	private static final String ZSERIES_TABLESPACE_ITEM_TYPE_ID = "ZSeriesTableSpaceItem"; //$NON-NLS-1$
	private static final String ZSERIES_TABLE_REALIZATION_ITEM_TYPE_ID = "ZSeriesTableRealizationItem"; //$NON-NLS-1$
	
	@Override
	public Tool createTool(String toolId)
	{
		if (toolId.equals(ZSERIES_TABLESPACE_ITEM_TYPE_ID))
		{
			return new CreationTool(ZSeriesItemTypeInfo.ZSERIES_TABLESPACE_TYPE_INFO);
		}
		else if(toolId.equals(ZSERIES_TABLE_REALIZATION_ITEM_TYPE_ID))
		{
			return new ConnectionCreationTool(ZSeriesItemTypeInfo.ZSERIES_TABLE_REALIZATION_TYPE_INFO);
		}
		else
		{
			// Any other tool id ends here with an unchecked exception, so each palette entry must
			// use one of the two ids above.
			throw new RuntimeException();// forgot to implement a tool!
		}
	}
}
