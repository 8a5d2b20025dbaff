/*
 * Declares a whole-object validate() and boolean checks for the psbName, parallel-apply and
 * apply-cache values.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TSub_I2I}.
 */
public interface TSub_I2IValidator {
	boolean validate();

	boolean validatePsbName(String value);
	boolean validateParallelApply(int value);
	boolean validateApplyCache(int value);
	/**
	 * Warning and problem checks are overloaded for short, int and byte; a short argument, as from
	 * TSub_I2IImpl's getters, picks the short version, while an int literal picks int.
	 */
	boolean validateApplyCacheWarning(short value);
	boolean validateApplyCacheProblem(short value);
	boolean validateParallelApplyEnabled(boolean value);
	boolean validateApplyCacheWarning(int value);
	boolean validateApplyCacheProblem(int value);
	boolean validateApplyCacheWarning(byte value);
	boolean validateApplyCacheProblem(byte value);
}
