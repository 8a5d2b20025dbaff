/*
 * Lets a database collection pass each entry to an IDatabaseConsumer instead of exposing the
 * collection.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDatabaseHashMapEnumerable {
  
  public abstract void enumerate(
      IDatabaseConsumer IDatabaseConsumer);
  
}
