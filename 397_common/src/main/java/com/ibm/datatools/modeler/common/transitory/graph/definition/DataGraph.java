/*
 * Abstract data graph that adds traversal on top of the state-tracking graph. traverse starts the
 * given vehicle once for every vertex that enumeratePossiblyDisconnectedVertices reports, each
 * time with that vertex alone as the starting set. createBreadthFirstDataGraphVehicle returns a
 * breadth-first vehicle bound to this graph and the given visitor.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;
import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IStatePool;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.BreadthFirstDataGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IDataGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;

public abstract class DataGraph extends StateGraph implements IDataGraph
{
	protected DataGraph(IStatePool statePool)
	{
		super(statePool);
	}

	protected DataGraph(IStatePool statePool, IGraphConfiguration graphConfiguration)
	{
		super(statePool, graphConfiguration);
	}

	public void traverse(final IDataGraphVehicle dataGraphVehicle)
	{
		enumeratePossiblyDisconnectedVertices(new IGraphVertexConsumer()
		{
			public void consumeGraphVertex(IGraphVertex graphVertex)
			{
				// The cast requires every enumerated vertex to implement IDataGraphVertex; any
				// other vertex raises ClassCastException here.
				dataGraphVehicle.startTraversal(new IDataGraphVertex[] { (IDataGraphVertex) graphVertex });
			}
		});
	}

	public IDataGraphVehicle createBreadthFirstDataGraphVehicle(IDataGraphVisitor visitor)
	{
		return new BreadthFirstDataGraphVehicle(this, visitor);
	}
}
