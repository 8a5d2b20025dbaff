/*
 * Declares boolean checks for a product: its name, its roles and components as raw ELists, its
 * ProductGroup reference, and the whole product through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Product}.
 */
public interface ProductValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateRoles(EList value);
	boolean validateComponents(EList value);
	boolean validateProductGroup(ProductGroup value);
}
