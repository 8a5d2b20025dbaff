package com.ibm.datatools.modeler.common.transitory.graph.configuration;

/**
 * Unchecked, so callers need not declare it when a configuration fails.
 */
class GraphConfigurationUncheckedException extends RuntimeException {

    GraphConfigurationUncheckedException() {
    }

    /**
     * <p>
     * GraphConfigurationUncheckedException instances are unchecked exceptions
     * for GraphConfiguration error conditions.
     */

    GraphConfigurationUncheckedException(String detailedMessage) {
        super(detailedMessage);
    }
}
