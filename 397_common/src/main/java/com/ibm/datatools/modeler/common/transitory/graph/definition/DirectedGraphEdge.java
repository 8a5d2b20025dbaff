/*
 * Directed edge whose directing end is whichever vertex its inherited vertex pair stores as the
 * reference vertex.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

class DirectedGraphEdge extends GraphEdge implements IDirectedGraphEdge
{
	DirectedGraphEdge(Graph owningGraph, GraphVertex directingGraphVertex, GraphVertex directedGraphVertex)
	{
		super(owningGraph, directingGraphVertex, directedGraphVertex);
	}

	/**
	 *
	 * @param graphVertex
	 * @return boolean
	 */
	public boolean isDirectingGraphVertex(IGraphVertex graphVertex)
	{
		// Compares by identity, so a distinct but equal vertex object yields false.
		if (graphVertex == owningGraphVertexPair.referenceGraphVertex)
		{
			return true;
		}

		return false;
	}
}
