/*
 * Creates a package from a name and returns it as the owning package.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IOwningPackageCreator {
   IPackage createOwningPackage(String name);
}
