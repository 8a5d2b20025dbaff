/*
 * Callback passed to enumerateDomainPackages; each call receives one package.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDomainPackageConsumer {

  public abstract void consumeDomainPackage(
      IDomainPackage aIDomainPackage);
  
}
