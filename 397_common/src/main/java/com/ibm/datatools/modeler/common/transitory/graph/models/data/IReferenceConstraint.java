/*
 * A key constraint that also exposes the relationship it belongs to.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IReferenceConstraint extends IKeyConstraint {
   public interface Shape extends IKeyConstraint.Shape {
   }

   IRelationship getRelationship();
}
