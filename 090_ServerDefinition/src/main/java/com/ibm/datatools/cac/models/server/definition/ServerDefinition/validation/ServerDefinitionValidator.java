/*
 * Declares boolean checks for a server definition: one whole-object check, plus one per property
 * that takes the candidate value.
 */
package com.ibm.datatools.cac.models.server.definition.ServerDefinition.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition}.
 */
public interface ServerDefinitionValidator {
    boolean validate();

    boolean validateVersion(String value);

    /**
     * The list is a raw EList, so no element type is fixed.
     */
    boolean validateSchemaFields(EList value);

    boolean validateMetricColumn(EList value);
}
