/*
 * Declares boolean checks for a list field: its ConfigRecord reference, its list values as a raw
 * EList, and the whole field through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ListField}.
 */
public interface ListFieldValidator {
	boolean validate();

	boolean validateConfigRecord(ConfigRecord value);
	boolean validateListValues(EList value);
}
