/*
 * Callback that receives one reference constraint per call during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IReferenceConstraintConsumer {
   void consumeReferenceConstraint(IReferenceConstraint referenceConstraint);
}
