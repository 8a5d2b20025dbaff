/*
 * Callback that receives one index constraint per call during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IIndexConstraintConsumer {
   void consumeIndexConstraint(IIndexConstraint indexConstraint);
}
