package com.ibm.datatools.dsoe.vph.core.model.graph;

import java.util.List;

/**
 * A node of a join graph that stands for a part of the statement holding other nodes (a nested
 * query or the target of a data change), with the nodes inside it.
 */
public interface IJoinGraphScope extends IJoinGraphNode
{
	public List<IJoinGraphNode> getChildNodes();

	public void addChildNode(IJoinGraphNode node);
}
