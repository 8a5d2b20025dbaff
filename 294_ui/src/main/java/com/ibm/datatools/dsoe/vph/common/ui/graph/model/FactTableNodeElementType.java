package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;

/**
 * The fact table node kind of the popup bar of the user defined join sequence (LUW star joins).
 */
public class FactTableNodeElementType implements IElementType {

	public FactTableNodeElementType()
	{
	}

	@Override
	public String getDisplayName()
	{
		return Messages.ADD_FACT_TABLE_NODE_ACTION_TITLE;
	}

}
