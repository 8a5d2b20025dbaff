/*
 * View node for an operator in the join sequence graph, wrapping an IJoinSequenceOperatorNode.
 * With a null model it shows an empty name and reports that it is not operatable; otherwise both
 * answers come straight from the model.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;

public class JoinSequenceOperatorNode extends AbstractJoinSequenceNode {
	
	private IJoinSequenceOperatorNode model = null;
	
	public JoinSequenceOperatorNode(IJoinSequenceOperatorNode model, JoinSequenceGraphDiagramModel parentModel)
	{
		super(parentModel);
		this.model = model;
	}
	
	public IJoinSequenceOperatorNode getRealModel()
	{
		return this.model;
	}
	
	public String getDisplayName()
	{
		if(model == null)
			return "";
		return model.getDisplayName();
	}
	
	public boolean isOperatable()
	{
		if(model == null) return false;
		return model.isOperatable();
	}

}
