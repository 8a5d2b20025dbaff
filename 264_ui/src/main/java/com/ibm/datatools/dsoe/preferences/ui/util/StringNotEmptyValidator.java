/*
 * Rejects only the empty string; ValidationManager trims text first, so blank fields fail too.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefResource;

public class StringNotEmptyValidator implements Validator{

	@Override
	public ValidationEvent validate(String text) {
		ValidationEvent ve = new ValidationEvent();
		ve.valid = !"".equalsIgnoreCase(text);
		return ve;
	}

	@Override
	public String getRange() {	
		return PrefResource.getText("STRING_VALIDATOR");
	}

}
