/*
 * Orders a multi-map of vertices, in which a name may map to one vertex or to a list of vertices,
 * by the order in which each name first had a vertex created. put wraps the caller's factory and
 * records the name the first time that factory runs for it. Enumeration walks the names in that
 * order and expands list values in list order, with one variant keeping only existent vertices.
 * equals compares the name counts and then the flattened sequences of existent vertices.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;
import com.ibm.datatools.modeler.common.utilities.collections.IStringConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StateGraphVertexOrderedHashMultiMap extends StateGraphVertexHashMultiMap {

	/**
	 * Distinct names in first-creation order; the containsElement check in put keeps each name in
	 * the list once.
	 */
	private StringVector keys = new StringVector();

	public StateGraphVertex put(final String stateGraphVertexName, final IStateGraphVertexFactory stateGraphVertexFactory) {
		// The key is appended only when the superclass invokes the factory and the key is not
		// yet listed, so the key list keeps each key once in first-creation order.
		StateGraphVertex stateGraphVertex = super.put(stateGraphVertexName, new IStateGraphVertexFactory() {
			public StateGraphVertex createStateGraphVertex() {
				if (!keys.containsElement(stateGraphVertexName)) {
					keys.addElement(stateGraphVertexName);
				}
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
			// The stored value can be a List or a single vertex, so the superclass is asked which
			// form this key holds before casting.
			if (StateGraphVertexOrderedHashMultiMap.this.keyContainsList(key)){
				List list = (List) StateGraphVertexOrderedHashMultiMap.this.get(key);
				Iterator it = list.iterator();
				// Each list member is filtered on its own, so a list can contribute zero, some or
				// all of its vertices.
				while(it.hasNext()){
					StateGraphVertex element = (StateGraphVertex) it.next();
					if (this.includeElement(element)) {
						consumer.consumeStateGraphVertex(element);
					}					
				}
			} else {
				// Single-vertex case: the stored value itself is filtered and passed on.
				StateGraphVertex element = (StateGraphVertex) StateGraphVertexOrderedHashMultiMap.this.get(key);
				if (this.includeElement(element)) {
					consumer.consumeStateGraphVertex(element);
				}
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

		/**
		 * A linear scan using String equality, so each call costs time proportional to the number
		 * of recorded names.
		 */
		private boolean containsElement(String key) {
			return vector.contains(key);
		}

		public void enumerate(IStringConsumer stringConsumer) {
			for (int i = 0; i < vector.size(); i++) {
				stringConsumer.consume((String) vector.elementAt(i));
			}
		}
	}

	public boolean equals(Object object){
		boolean equals = false;
		StateGraphVertexOrderedHashMultiMap comparedMap = (StateGraphVertexOrderedHashMultiMap) object;
		
		// Equal name counts do not imply equal vertex counts, because a list value can hold
		// several vertices; the full check happens in arrayRepresentationEqualTo.
		if(this.keys.size() == comparedMap.keys.size() && this.arrayRepresentationEqualTo(comparedMap.getArrayRepresentation())){
			equals = true;
		}
		return equals;
	}
		
	private boolean arrayRepresentationEqualTo(StateGraphVertex[] stateGraphVertexArray){
		StateGraphVertex[] arrayRep1 = this.getArrayRepresentation();
		boolean equals = true;
		// Needed because two maps with the same name count can flatten to different lengths. For
		// example, a list with 2 existent vertices against one with 1 gives arrays of length 3 and
		// 2, and without this check the loop would index past the shorter array.
		if (arrayRep1.length != stateGraphVertexArray.length) {
			return false;
		}
		
		for(int i=0; i<arrayRep1.length; i++){
			// No null check is needed here: the arrays hold only vertices that were written by the
			// consumer after isExistent was called on them, so there are no empty slots.
			if(!arrayRep1[i].equals(stateGraphVertexArray[i])){
				equals = false;
				break;
			}
		}
		return equals;
	}

	private StateGraphVertex[] getArrayRepresentation(){
		this.hashtable.elements();
		// A list-valued key can yield several existent vertices, so the vertices are collected
		// first and the array is sized to the number actually written.
		final List vertexList = new ArrayList();
		
		IStateGraphVertexConsumer vertexCons = new IStateGraphVertexConsumer() {
			public void consumeStateGraphVertex(StateGraphVertex vertex) {
				vertexList.add(vertex);
			}	
		};
		
		this.enumerateExistent(vertexCons);
		
		// The typed array argument makes toArray return a StateGraphVertex array whose length
		// equals the number of vertices collected.
		return (StateGraphVertex[]) vertexList.toArray(new StateGraphVertex[vertexList.size()]);
	}


}
