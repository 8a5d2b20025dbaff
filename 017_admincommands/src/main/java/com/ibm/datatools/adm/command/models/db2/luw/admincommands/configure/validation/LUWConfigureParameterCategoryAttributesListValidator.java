/*
 * Declares checks for a keyed entry mapping a String key to a list of strings, with separate key
 * and value checks plus validate for the whole entry.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureParameterCategoryAttributesList}.
 */
public interface LUWConfigureParameterCategoryAttributesListValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(EList<String> value);
}
