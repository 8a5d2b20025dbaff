/*
 * Declares boolean checks for a schema field's values: a String name and default, three boolean
 * flags, a DataNameType, an int length, long bounds and the owning ConfigSchema. validate() takes
 * no argument and checks state held by the implementer.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SchemaField}.
 */
public interface SchemaFieldValidator {
	boolean validate();

	boolean validateField(String value);
	boolean validateRequired(boolean value);
	boolean validateOpaque(boolean value);
	boolean validateDataType(DataNameType value);
	boolean validateLength(int value);
	/**
	 * The minimum and maximum are checked in separate calls, so any rule relating the two cannot
	 * rest on these arguments alone.
	 */
	boolean validateMinValue(long value);
	boolean validateMaxValue(long value);
	boolean validateDefault(String value);
	boolean validateList(boolean value);
	boolean validateConfigSchema(ConfigSchema value);
}
