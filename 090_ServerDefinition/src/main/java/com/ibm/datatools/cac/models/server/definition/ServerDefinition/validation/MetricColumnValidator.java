package com.ibm.datatools.cac.models.server.definition.ServerDefinition.validation;

/**
 * A validator interface for {@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn}.
 */
public interface MetricColumnValidator {
    /**
     * Checks the whole MetricColumn; implementations decide which features it covers.
     */
    boolean validate();

    /**
     * Checks a candidate header value before it is set.
     */
    boolean validateHeader(String value);
}
