/*
 * Creates graph configurations, either from a store seed or without one, or creates a void one.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

import com.ibm.datatools.modeler.common.transitory.ITransitoryModelStoreSeed;

public interface IGraphConfigurationFactory {
 
    IGraphConfiguration createGraphConfiguration(ITransitoryModelStoreSeed transitoryModelStoreSeed);

    IGraphConfiguration createGraphConfiguration();

    IGraphConfiguration createGraphConfigurationVoid();
}
