/*
 * Callback that receives one schema per call during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface ISchemaConsumer {
   void consumeSchema(ISchema schema);
}
