/*
 * Mirrors the input-set validator for output: validate() for the whole object, a check that gets
 * the full list of federated table outputs in one call, and a version check.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.TFederatedTableOutput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutputVersion;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutput}.
 */
public interface TFederatedTableSetOutputValidator {
	boolean validate();

	boolean validateTable(EList<TFederatedTableOutput> value);
	boolean validateVersion(TFederatedTableSetOutputVersion value);
}
