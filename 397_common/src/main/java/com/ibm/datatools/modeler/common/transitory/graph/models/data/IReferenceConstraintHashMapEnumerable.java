/*
 * Enumerates reference constraints by handing them to the given consumer callback.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IReferenceConstraintHashMapEnumerable {
   void enumerate(IReferenceConstraintConsumer consumer);
}
