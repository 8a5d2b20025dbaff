/*
 * EMF model object listing impact description strings together with an estimated activation time
 * in minutes held as a BigInteger.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdateActivationImpactType extends EObject{
	EList<String> getImpactDescription();

	BigInteger getEstimatedTimeForActivationInMinutes();

	void setEstimatedTimeForActivationInMinutes(BigInteger value);

}
