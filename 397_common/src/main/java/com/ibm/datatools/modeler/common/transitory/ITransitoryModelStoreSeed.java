/*
 * Joins the focus and configuration-provider roles and adds a graph configuration factory;
 * GraphConfigurationFactory accepts a seed but does not read it.
 */
package com.ibm.datatools.modeler.common.transitory;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfigurationFactory;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfigurationProvider;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphFocusProvider;

public interface ITransitoryModelStoreSeed extends IGraphFocusProvider, IGraphConfigurationProvider {
	IGraphConfigurationFactory getGraphConfigurationFactory();
}
