package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.GlobalRecord}.
 */
public interface GlobalRecordValidator {
	/**
	 * Only a whole-object check; no per-feature checks are declared.
	 */
	boolean validate();

}
