/*
 * Lets a map of views push each view to a consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewHashMapEnumerable
{
    public void enumerate(IViewConsumer viewConsumer);
}
