/*
 * Lets a holder of view constraints push each one to a consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewConstraintEnumerable
{
    public void enumerate(IViewConstraintConsumer viewConstraintConsumer);
}
