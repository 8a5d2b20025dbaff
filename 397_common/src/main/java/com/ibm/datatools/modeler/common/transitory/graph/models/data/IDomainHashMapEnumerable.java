/*
 * Lets a domain collection pass each entry to an IDomainConsumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDomainHashMapEnumerable {
  
  public abstract void enumerate(
      IDomainConsumer anIDomainConsumer);
  
}
