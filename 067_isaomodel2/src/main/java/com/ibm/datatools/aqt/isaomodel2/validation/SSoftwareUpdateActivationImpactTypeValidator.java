/*
 * Declares boolean checks for an activation impact: validate() for the whole object, one check on
 * the list of description strings, and one on the BigInteger minutes estimate.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType}.
 */
public interface SSoftwareUpdateActivationImpactTypeValidator {
	boolean validate();

	boolean validateImpactDescription(EList<String> value);
	boolean validateEstimatedTimeForActivationInMinutes(BigInteger value);
}
