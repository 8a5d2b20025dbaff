/*
 * Gives a Schema-typed view over a StateGraphVertexHashMap keyed by schema name, casting each
 * stored vertex back to Schema on the way out. Schemas are added through a factory or, with
 * putReference, as an existing schema referenced by a given database. Enumeration wraps the
 * caller's ISchemaConsumer in an adapter that casts each vertex before passing it on.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class SchemaHashMap implements ISchemaHashMapEnumerable {
	private StateGraphVertexHashMap stateGraphVertexHashMap;

	SchemaHashMap() {
		stateGraphVertexHashMap = new StateGraphVertexHashMap();
	}//constructor

	Schema get(String schemaName) {
		return (Schema) stateGraphVertexHashMap.get(schemaName);
	}//get

	Schema put(String schemaName, IStateGraphVertexFactory schemaFactory) {
		return (Schema) stateGraphVertexHashMap.put(schemaName, schemaFactory);
	}//put

	Schema putReference(Database owningDatabase, Schema schema) {
		// The key is read from schema.getName() at the time of the call, so it must match the key
		// the schema is stored under.
		return (Schema) stateGraphVertexHashMap.putReference(owningDatabase, schema, schema.getName());
	}//putReference

	Schema removeReference(Database owningDatabase, Schema schema) {
		return (Schema) stateGraphVertexHashMap.removeReference(owningDatabase, schema, schema.getName());
	}//removeReference

	Schema remove(String schemaName) {
		return (Schema) stateGraphVertexHashMap.remove(schemaName);
	}//remove

	void changeKey(String originalSchemaName, String newSchemaName) {
		stateGraphVertexHashMap.changeKey(originalSchemaName, newSchemaName);
	}//changeKey

	boolean containsKey(String schemaName) {
		// Uses containsExistentKey rather than a plain key check.
		return stateGraphVertexHashMap.containsExistentKey(schemaName);
	}//containsKey

	boolean contains(Schema schema) {
		return stateGraphVertexHashMap.contains(schema);
	}//contains

	boolean isNotEmpty() {
		return stateGraphVertexHashMap.isNotEmpty();
	}//isNotEmpty

	public void enumerateExistent(ISchemaConsumer schemaConsumer) {
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(schemaConsumer));
	}//enumerateExistent

	public void enumerate(ISchemaConsumer schemaConsumer) {
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(schemaConsumer));
	}//enumerate

	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer {
		private ISchemaConsumer schemaConsumer;

		private StateGraphVertexConsumerAdapter(ISchemaConsumer schemaConsumer) {
			this.schemaConsumer = schemaConsumer;
		}//constructor

		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex) {
			// The cast assumes every vertex in this map is a Schema; any other vertex would raise
			// ClassCastException here.
			schemaConsumer.consumeSchema((Schema) stateGraphVertex);
		}//consumeStateGraphVertex
	}//StateGraphVertexConsumerAdapter

}//SchemaHashMap
