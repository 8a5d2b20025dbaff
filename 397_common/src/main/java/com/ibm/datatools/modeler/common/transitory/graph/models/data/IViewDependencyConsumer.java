/*
 * Callback that receives each view dependency an enumeration passes along.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewDependencyConsumer
{
	public void consumeViewDependency(IViewDependency viewDependency);
}
