/*
 * Lets code enumerate the containers of a container hash map through a consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IContainerHashMapEnumerable {
    public void enumerate(IContainerConsumer databaseObjectConsumer);
}
