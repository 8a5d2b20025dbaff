/*
 * Callback that receives one container at a time during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IContainerConsumer {
    public void consumeContainer(IContainer container);

}
