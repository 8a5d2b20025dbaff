/*
 * Callback that receives one join per call during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IJoinConsumer {
   void consumeJoin(IJoin join);
}
