/*
 * Declares boolean checks for a configuration record: its class type and version strings, its
 * fields and list fields as raw ELists, its CACServer and ConfigSchema references, and the whole
 * record through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord}.
 */
public interface ConfigRecordValidator {
	boolean validate();

	boolean validateClassType(String value);
	boolean validateVersion(String value);
	boolean validateFields(EList value);
	boolean validateCACServer(CACServer value);
	boolean validateConfigSchema(ConfigSchema value);
	boolean validateListFields(EList value);
}
