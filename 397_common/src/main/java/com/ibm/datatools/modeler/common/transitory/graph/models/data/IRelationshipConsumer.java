/*
 * Callback that receives one relationship per call during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IRelationshipConsumer {
   void consumeRelationship(IRelationship relationship);
}
