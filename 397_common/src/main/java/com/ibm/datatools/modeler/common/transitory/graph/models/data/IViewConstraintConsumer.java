/*
 * Callback that receives each view constraint an enumeration passes along.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewConstraintConsumer
{
	public void consumeViewConstraint(IViewConstraint viewConstraint);
}
