/*
 * Keeps name-keyed vertices in the superclass table and also records each name in a list in the
 * order its vertex is created, so enumeration visits vertices in creation order rather than hash
 * order. put wraps the caller's factory so that the name is appended whenever the superclass
 * invokes it. Both enumerations walk that name list and fetch each vertex with get, one of them
 * filtering by isExistent. Equality compares the name-list sizes and then the existent vertices
 * position by position.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;
import com.ibm.datatools.modeler.common.utilities.collections.IStringConsumer;

public class StateGraphVertexOrderedHashMap extends StateGraphVertexHashMap {

	/**
	 * Names in creation order; a name is appended each time the wrapped factory runs, with no
	 * duplicate check.
	 */
	private StringVector keys = new StringVector();

	public StateGraphVertex put(final String stateGraphVertexName, final IStateGraphVertexFactory stateGraphVertexFactory) {
		StateGraphVertex stateGraphVertex = super.put(stateGraphVertexName, new IStateGraphVertexFactory() {
			public StateGraphVertex createStateGraphVertex() {
				keys.addElement(stateGraphVertexName);
				return stateGraphVertexFactory.createStateGraphVertex();
			}
		});
		return stateGraphVertex;
	}

	public void enumerate(final IStateGraphVertexConsumer consumer) {
		keys.enumerate(new ConditionalOrderedEnumerator(consumer) {
			boolean includeElement(StateGraphVertex element) {
				return true;
			}
		});
	}

	public void enumerateExistent(final IStateGraphVertexConsumer consumer) {
		keys.enumerate(new ConditionalOrderedEnumerator(consumer) {
			boolean includeElement(StateGraphVertex element) {
				return element.isExistent();
			}
		});
	}

	private abstract class ConditionalOrderedEnumerator implements IStringConsumer {

		private IStateGraphVertexConsumer consumer;

		ConditionalOrderedEnumerator(IStateGraphVertexConsumer consumer) {
			this.consumer = consumer;
		}

		abstract boolean includeElement(StateGraphVertex element);

		public void consume(String key) {
			// The vertex is fetched from the table at enumeration time, so the consumer sees the
			// current value for each recorded name.
			StateGraphVertex element = (StateGraphVertex) get(key);
			if (includeElement(element)) {
				consumer.consumeStateGraphVertex(element);
			}
		}
	}

	private class StringVector extends AbstractVector {

		void addElement(String key) {
			vector.addElement(key);
		}

		boolean removeElement(String key) {
			return vector.removeElement(key);
		}

		public void enumerate(IStringConsumer stringConsumer) {
			for (int i = 0; i < vector.size(); i++) {
				stringConsumer.consume((String) vector.elementAt(i));
			}
		}
	}

	public boolean equals(Object object){
		boolean equals = false;
		// The argument must be an instance of this class; any other type fails the cast with a
		// ClassCastException.
		StateGraphVertexOrderedHashMap comparedMap = (StateGraphVertexOrderedHashMap) object;
		
		if(this.keys.size() == comparedMap.keys.size() && this.arrayRepresentationEqualTo(comparedMap.getArrayRepresentation())){
			equals = true;
		}
		return equals;
	}
		
	private boolean arrayRepresentationEqualTo(StateGraphVertex[] stateGraphVertexArray){
		StateGraphVertex[] arrayRep1 = this.getArrayRepresentation();
		boolean equals = true;
		
		// Positions are compared pairwise; slots left empty because a name had no existent vertex
		// are null on both sides, which the null branch matches.
		for(int i=0; i<arrayRep1.length; i++){
			if(arrayRep1[i] == null ? stateGraphVertexArray[i] != null : !arrayRep1[i].equals(stateGraphVertexArray[i])){
				equals = false;
				break;
			}
		}
		return equals;
	}

	private StateGraphVertex[] getArrayRepresentation(){
		this.hashtable.elements();
		// Sized to the name count, but only existent vertices are written, so with 3 names and 2
		// existent vertices the array is [v1, v2, null].
		final StateGraphVertex[] vertexArray = new StateGraphVertex[this.keys.size()];
		
		IStateGraphVertexConsumer vertexCons = new IStateGraphVertexConsumer() {
			private int i = 0;
			public void consumeStateGraphVertex(StateGraphVertex vertex) {
				vertexArray[i++] = vertex;
			}	
		};
		
		this.enumerateExistent(vertexCons);
		
		return vertexArray;
	}

}
