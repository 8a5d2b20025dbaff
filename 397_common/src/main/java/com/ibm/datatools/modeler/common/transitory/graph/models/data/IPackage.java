/*
 * A package that can create owning packages and reports its path as a StringBuffer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IPackage extends IOwningPackageCreator {
   StringBuffer getPath();
}
