/*
 * A data-model element that is also a state-graph vertex. It can be rooted in an owning package,
 * either given directly to root or built from a path string, and reports whether it is rooted.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertex;

public interface IPackageRootableObject extends IAbstractDataModelElement, IStateGraphVertex, IOwningPackageCreator {
   public interface Shape extends IAbstractDataModelElement.Shape {
   }

   void createOwningPackagePath(String path);

   IPackage getOwningPackage();

   String getOwningPackagePath();

   boolean isRooted();

   void root(IPackage owningPackage);
}
