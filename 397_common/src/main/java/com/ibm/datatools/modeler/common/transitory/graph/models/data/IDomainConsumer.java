/*
 * Callback handed to enumerateDomains and enumerateColumns' domain side; each call receives one
 * domain.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDomainConsumer {

  public abstract void consumeDomain(IDomain anIDomain);
  
}
