/*
 * Element type for table reference nodes, named by the ADD_TABLE_REFERENCE_NODE_ACTION_TITLE
 * message; IconService gives it the table icon.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;

public class TableReferenceNodeElementType  implements IElementType {
	
	public TableReferenceNodeElementType()
	{
		
	}
	
	@Override
	public String getDisplayName()
	{
		return Messages.ADD_TABLE_REFERENCE_NODE_ACTION_TITLE;
	}

}
