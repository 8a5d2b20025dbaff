package com.ibm.datatools.dsoe.vph.luw;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;

/**
 * The Class Constants.
 * 
 */
public class Constants {

	/** The classname. */
	private static String CLASSNAME = Constants.class.getName();

	/** The Constant HINT_DEPLOYMENT_SCRIPT_KEY. */
	public static String HINT_DEPLOYMENT_SCRIPT_KEY = "HINT_DEPLOYMENT_SCRIPT_KEY";

	/** The Constant HINT_VALIDATION_ORIGINAL_ACCESS_PLAN_KEY. */
	public static String HINT_VALIDATION_ORIGINAL_ACCESS_PLAN_KEY = "HINT_VALIDATION_ORIGINAL_ACCESS_PLAN_KEY";

	/** The Constant HINT_VALIDATION_HINTED_ACCESS_PLAN_KEY. */
	public static String HINT_VALIDATION_HINTED_ACCESS_PLAN_KEY = "HINT_VALIDATION_HINTED_ACCESS_PLAN_KEY";

	/** The Constant HINT_VALIDATION_ORIGINAL_MODEL. */
	public static String HINT_VALIDATION_ORIGINAL_MODEL = "HINT_ALIDATION_ORIGINAL_MODEL";

	/** The HINT_DEPLOY_ORIGINAL_MODEL. */
	public static String HINT_DEPLOY_ORIGINAL_MODEL = "HINT_DEPLOY_ORIGINAL_MODEL";
	
	/** The Constant VPH_INVALID_PARMS_ERROR. */
	public static final String VPH_INVALID_PARMS_ERROR = "12000001";

	/** The Constant DB_CONNECTION_ERROR. */
	public static final String DB_CONNECTION_ERROR = "12000003";
	
        /**
         * Error codes are compared as strings; this one lies between the other two numerically, so
         * keep the values unique.
         */
        public static final String EXPLAIN_INFO_NOT_FOUND = "12000002";


	/**
	 * Checks if is empty property.
	 * 
	 * @param prop
	 *            the prop
	 * @return true, if is empty property
	 */
	public static boolean isEmptyProperty(IProperty prop) {

		// A missing property is treated the same as a property with an empty value.
		if (prop == null) {

			return true;
		}
		String value = prop.getValue();

		// The literal text "NULL" counts as empty, as do null and whitespace-only values, so a
		// property that really holds that word is treated as unset.
		if (value == null || value.trim().length() == 0 || value.equals("NULL")) {

			return true;
		} else {

			return false;
		}
	}

}
