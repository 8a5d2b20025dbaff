/*
 * Declares boolean checks for one list value: its value string, modified flag, ListField
 * reference, and the whole value through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ListField;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ListValue}.
 */
public interface ListValueValidator {
	boolean validate();

	boolean validateValue(String value);
	boolean validateModified(boolean value);
	boolean validateListField(ListField value);
}
