package com.ibm.datatools.diagram.er.physical.internal.layout.providers.layout;

import org.eclipse.gmf.runtime.diagram.ui.providers.CompositeTopDownProvider;

/**
 * This layout provider is used for top-down layouts. It layouts the selection
 * or the whole diagram by connected topological "trees" in the graph.
 */
public class TopDownLayoutProvider extends CompositeTopDownProvider {

}
