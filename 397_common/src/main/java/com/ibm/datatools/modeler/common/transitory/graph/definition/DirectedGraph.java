/*
 * Graph whose edges are directed, created with the directing vertex passed first. It reports the
 * origin vertices that can be reached from the focal vertices. getUniqueFocalOriginVertices builds
 * on enumerateFocalOriginVertices and removes duplicates, because the same origin can be reported
 * through several focal vertices.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;

import java.util.Vector;

public abstract class DirectedGraph extends Graph
{
	DirectedGraph()
	{
		super();
	}

	DirectedGraph(IGraphConfiguration graphConfiguration)
	{
		super(graphConfiguration);
	}

	GraphEdge createGraphEdge(GraphVertex directingGraphVertex, GraphVertex directedGraphVertex)
	{
		// Argument order matters: the first vertex is the one
		// DirectedGraphEdge.isDirectingGraphVertex recognises.
		return new DirectedGraphEdge(this, directingGraphVertex, directedGraphVertex);
	}

	public void enumerateFocalOriginVertices(final IDirectedGraphVertexConsumer directedGraphVertexConsumer)
	{
		enumerateFocalGraphVertices(new IGraphVertexConsumer()
		{
			public void consumeGraphVertex(IGraphVertex graphVertex)
			{
				// A focal vertex that is itself an origin is passed through directly. Any other
				// focal vertex passes on the origins it enumerates, so one origin may reach the
				// consumer several times.
				if (((IDirectedGraphVertex) graphVertex).isOriginVertex())
				{
					directedGraphVertexConsumer.consumeDirectedGraphVertex((IDirectedGraphVertex) graphVertex);
				}
				else
				{
					((IDirectedGraphVertex) graphVertex).enumerateOriginVertices(directedGraphVertexConsumer);
				}
			}
		});
	}

	/**
	 * @return IGraphVertex[]
	 */
	public IGraphVertex[] getUniqueFocalOriginVertices()
	{
		final Vector uniqueOriginVertexVector = new Vector();

		enumerateFocalOriginVertices(new IDirectedGraphVertexConsumer()
		{
			public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex)
			{
				// Vector.contains compares with equals and scans linearly, so removing duplicates
				// costs quadratic time in the number of origins; results keep first-seen order.
				if (!uniqueOriginVertexVector.contains(directedGraphVertex))
				{
					uniqueOriginVertexVector.addElement(directedGraphVertex);
				}
			}
		});

		// With no focal origins this yields an empty array rather than null.
		IGraphVertex[] uniqueOriginVertices = new IGraphVertex[uniqueOriginVertexVector.size()];
		uniqueOriginVertexVector.copyInto(uniqueOriginVertices);

		return uniqueOriginVertices;
	}
}
