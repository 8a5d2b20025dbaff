/*
 * Enumerates joins by handing them to the given consumer callback.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IJoinHashMapEnumerable {
   void enumerate(IJoinConsumer consumer);
}
