package com.ibm.datatools.modeler.common.transitory.graph.configuration;

import com.ibm.datatools.modeler.common.transitory.ITransitoryModelStoreSeed;

/**
 * Every non-void request yields the resolving-references configuration.
 */
public class GraphConfigurationFactory implements IGraphConfigurationFactory {
 
    public IGraphConfiguration createGraphConfiguration(ITransitoryModelStoreSeed transitoryModelStoreSeed) {

        // The seed argument is not consulted.
        return new GraphConfigurationFocusClassToBottomResolvingReferences();
    }

    public IGraphConfiguration createGraphConfiguration() {

        return new GraphConfigurationFocusClassToBottomResolvingReferences();
    }

    /**
     * The void variant's construct calls no builder.
     */
    public IGraphConfiguration createGraphConfigurationVoid() {

        return new GraphConfigurationVoid();
    }
}
