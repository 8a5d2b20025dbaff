package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphScope;

import java.util.ArrayList;
import java.util.List;

/**
 * A join graph node holding the nodes of a part of the statement; written as a Node element with
 * its nodes' Node elements inside.
 */
public class JoinGraphScopeImpl extends JoinGraphNodeImpl implements IJoinGraphScope
{
	private final List<IJoinGraphNode> childNodes = new ArrayList<IJoinGraphNode>();

	public List<IJoinGraphNode> getChildNodes()
	{
		return childNodes;
	}

	public void addChildNode(IJoinGraphNode node)
	{
		if (node != null && !childNodes.contains(node))
			childNodes.add(node);
	}
}
