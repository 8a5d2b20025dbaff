/*
 * Declares boolean checks for a role: its name, its Product reference, its components as a raw
 * EList, and the whole role through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.Product;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Role}.
 */
public interface RoleValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateProduct(Product value);
	boolean validateComponents(EList value);
}
