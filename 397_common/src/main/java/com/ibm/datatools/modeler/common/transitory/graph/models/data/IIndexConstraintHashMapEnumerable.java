/*
 * Enumerates index constraints by handing them to the given consumer callback.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IIndexConstraintHashMapEnumerable {
   void enumerate(IIndexConstraintConsumer consumer);
}
