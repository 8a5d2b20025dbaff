/*
 * Callback that receives elements as visitor acceptors, as enumerateFocalElements uses it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDataModelVisitorAcceptorConsumer {
  
  public abstract void consumeDataModelVisitorAcceptor(
      IDataModelVisitorAcceptor anIDataModelVisitorAcceptor);
}
