/*
 * Callback that receives one key constraint per call during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IKeyConstraintConsumer {
   void consumeKeyConstraint(IKeyConstraint keyConstraint);
}
