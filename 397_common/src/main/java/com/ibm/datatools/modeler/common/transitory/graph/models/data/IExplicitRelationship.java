/*
 * Marks a relationship as explicit and lets it be linked to an associated implicit relationship,
 * queried for one, or tested for having one.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IExplicitRelationship extends IRelationship {
   public interface Shape extends IRelationship.Shape {
   }

   boolean hasAssociatedImplicitRelationship();

   IImplicitRelationship getAssociatedImplicitRelationship();

   void setAssociatedImplicitRelationship(IImplicitRelationship implicitRelationship);
}
