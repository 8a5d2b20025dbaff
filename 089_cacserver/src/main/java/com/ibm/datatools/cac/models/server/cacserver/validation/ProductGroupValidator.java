/*
 * Declares boolean checks for a product group's name, its products and components as raw ELists,
 * and the whole group through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ProductGroup}.
 */
public interface ProductGroupValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateProducts(EList value);
	boolean validateComponents(EList value);
}
