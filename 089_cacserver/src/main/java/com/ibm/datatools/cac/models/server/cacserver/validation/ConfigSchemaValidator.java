/*
 * Declares boolean checks for a configuration schema: its class type, version and task name
 * strings, its integer instance limits, its fields and records as raw ELists, its CACServer
 * reference, and the whole schema through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema}.
 */
public interface ConfigSchemaValidator {
	boolean validate();

	boolean validateClassType(String value);
	boolean validateVersion(String value);
	boolean validateTaskName(String value);
	/**
	 * The minimum and maximum instance counts are checked by separate calls, so the signatures
	 * alone do not tie the two values together.
	 */
	boolean validateMinInstances(int value);
	boolean validateMaxInstances(int value);
	boolean validateFields(EList value);
	boolean validateCACServer(CACServer value);
	boolean validateConfigRecord(EList value);
}
