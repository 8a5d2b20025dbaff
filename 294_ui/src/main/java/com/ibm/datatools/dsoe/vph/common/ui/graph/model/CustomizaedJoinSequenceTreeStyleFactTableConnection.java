package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

/**
 * <p>
 * A connection of the customized join sequence tree to a fact table node (LUW star joins): a
 * tree connection drawn by its own edit part.
 * </p>
 */
public class CustomizaedJoinSequenceTreeStyleFactTableConnection extends CustomizaedJoinSequenceTreeStyleConnection
{

	public CustomizaedJoinSequenceTreeStyleFactTableConnection(CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent,
			AbstractCustomizaedJoinSequenceTreeStyleGraphNode source, AbstractCustomizaedJoinSequenceTreeStyleGraphNode target)
	{
		super(parent, source, target);
	}
}
