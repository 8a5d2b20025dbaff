/*
 * Hooks logical diagrams into the shared data layout provider. It names the logical diagram kind
 * and creates the logical clustering that groups entities and resolves the targets of their
 * connectors.
 */
package com.ibm.datatools.diagram.er.logical.internal.layout.providers.layout;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering;
import com.ibm.datatools.diagram.er.internal.layout.providers.layout.AbstractDataLayoutProvider;
import com.ibm.datatools.diagram.er.logical.internal.layout.providers.clustering.LogicalClustering;

/**
 * Custom implementation of AbstractDataLayoutProvider for logical diagrams
 */
public class LogicalLayoutProvider extends AbstractDataLayoutProvider {

    /**
     * Default constructor
     */
    public LogicalLayoutProvider() {
    }

    /**
     * Constructor
     * 
     * @param diagramDisplay
     *            Diagram display flag
     */
    public LogicalLayoutProvider(boolean diagramDisplay) {
        // Forwards the diagram display flag to the base provider; the no-argument constructor
        // leaves that flag to the base class.
        super(diagramDisplay);
    }

    /**
     * @see com.ibm.datatools.diagram.er.internal.layout.providers.layout.AbstractDataLayoutProvider
     * #getDiagramKind()
     */
    protected DataDiagramKind getDiagramKind() {
        // Marks layouts from this provider as logical-model diagrams.
        return DataDiagramKind.LOGICAL_LITERAL;
    }

    /**
     * @see com.ibm.datatools.diagram.er.internal.layout.providers.layout.AbstractDataLayoutProvider
     * #getClustering(boolean)
     */
    protected AbstractClustering getClustering(boolean diagramDisplay) {
        // Each call builds a new clustering object carrying the given flag, so no clustering state
        // is shared between calls.
        return new LogicalClustering(diagramDisplay);
    }

}
