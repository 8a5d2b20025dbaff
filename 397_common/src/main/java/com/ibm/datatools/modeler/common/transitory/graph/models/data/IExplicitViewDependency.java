/*
 * Extends a view dependency with walking its view constraints through a consumer, an optional link
 * to an implicit view dependency, and removal of those constraints from their owner.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IExplicitViewDependency extends IViewDependency {
   public interface Shape extends IViewDependency.Shape {
   }

   void enumerateViewConstraints(IViewConstraintConsumer consumer);

   boolean hasAssociatedImplicitViewDependency();

   IImplicitViewDependency getAssociatedImplicitViewDependency();

   void setAssociatedImplicitViewDependency(IImplicitViewDependency implicitViewDependency);

   void removeViewConstraintsFromOwner();
}
