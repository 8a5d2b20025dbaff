/*
 * Declares boolean checks for a component: its dataset and member strings, its Product, Role and
 * ProductGroup references, and the whole object through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.Role;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Component}.
 */
public interface ComponentValidator {
	boolean validate();

	boolean validateDataset(String value);
	boolean validateMember(String value);
	boolean validateProduct(Product value);
	boolean validateRole(Role value);
	boolean validateTproductGroup(ProductGroup value);
}
