/*
 * Declares boolean checks for a federated table set input: validate() for the whole object, one
 * check that receives the whole list of table inputs, and one for the version.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.TFederatedTableInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInputVersion;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput}.
 */
public interface TFederatedTableSetInputValidator {
	boolean validate();

	boolean validateTable(EList<TFederatedTableInput> value);
	boolean validateVersion(TFederatedTableSetInputVersion value);
}
