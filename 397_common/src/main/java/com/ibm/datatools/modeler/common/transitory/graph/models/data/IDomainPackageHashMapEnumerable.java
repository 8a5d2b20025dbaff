/*
 * Lets a package collection pass each entry to an IDomainPackageConsumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDomainPackageHashMapEnumerable {
  
  public abstract void enumerate(
      IDomainPackageConsumer anIDomainPackageConsumer);
}
