package com.ibm.datatools.cac.models.server.definition.ServerDefinition.validation;

/**
 * A validator interface for {@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField}.
 */
public interface SchemaFieldValidator {
    /**
     * Checks the whole SchemaField; implementations decide which features it covers.
     */
    boolean validate();

    /**
     * Checks a candidate description value before it is set.
     */
    boolean validateDescription(String value);
}
