/*
 * Keeps view dependencies by name on top of a StateGraphVertexHashMap and casts each vertex it
 * returns to AbstractViewDependency. put passes a factory rather than a dependency, so the
 * underlying map builds the vertex. Enumeration wraps the caller's consumer in an adapter that
 * casts each vertex and forwards it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class ViewDependencyHashMap implements
		IViewDependencyHashMapEnumerable {
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();

	AbstractViewDependency get(String dependencyName) {
		return (AbstractViewDependency) this.stateGraphVertexHashMap.get(dependencyName);
	}

	AbstractViewDependency put(String dependencyName,
			IStateGraphVertexFactory relationshipFactory) {
		// Whatever vertex the underlying put returns is cast to AbstractViewDependency.
		return (AbstractViewDependency) this.stateGraphVertexHashMap.put(dependencyName, relationshipFactory);
	}

	AbstractViewDependency remove(String dependencyName) {
		return (AbstractViewDependency) this.stateGraphVertexHashMap.remove(dependencyName);
	}

	void changeKey(String orginalDependencyName, String newDependencyName) {
		this.stateGraphVertexHashMap.changeKey(orginalDependencyName, newDependencyName);
	}

	boolean containsKey(String dependencyName) {
		// Delegates to containsExistentKey rather than a plain key lookup.
		return this.stateGraphVertexHashMap.containsExistentKey(dependencyName);
	}

	/**
	 * This method and enumerate differ only in which enumeration of the underlying map they call;
	 * both go through the adapter.
	 */
	public void enumerateExistent(IViewDependencyConsumer dependencyConsumer) {
		this.stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(dependencyConsumer));
	}

	public void enumerate(IViewDependencyConsumer dependencyConsumer) {
		this.stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(dependencyConsumer));
	}

	private class StateGraphVertexConsumerAdapter implements
			IStateGraphVertexConsumer {

		private IViewDependencyConsumer dependencyConsumer;

		private StateGraphVertexConsumerAdapter(
				IViewDependencyConsumer dependencyConsumer) {
			this.dependencyConsumer = dependencyConsumer;
		}

		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex) {
			// The cast requires every vertex stored in this map to be an AbstractViewDependency.
			this.dependencyConsumer.consumeViewDependency((AbstractViewDependency) stateGraphVertex);
		}
	}
}
