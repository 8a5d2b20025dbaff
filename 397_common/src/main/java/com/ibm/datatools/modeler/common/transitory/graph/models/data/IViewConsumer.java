/*
 * Callback that receives each view an enumeration passes along.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewConsumer
{
	public void consumeView(IView viewInterface);
}
