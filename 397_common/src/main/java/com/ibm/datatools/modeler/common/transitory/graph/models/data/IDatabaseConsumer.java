/*
 * Callback passed to enumerateDatabases; each consumeDatabase call receives one database.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDatabaseConsumer {
  
  public abstract void consumeDatabase(IDatabase aIDatabase);
  
}
