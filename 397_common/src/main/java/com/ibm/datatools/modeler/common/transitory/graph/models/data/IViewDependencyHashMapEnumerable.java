/*
 * Lets a map of view dependencies push each entry to a consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewDependencyHashMapEnumerable
{
    public void enumerate(IViewDependencyConsumer viewDependencyConsumer);
}
