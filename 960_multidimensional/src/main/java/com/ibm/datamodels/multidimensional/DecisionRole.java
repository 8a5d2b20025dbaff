package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DecisionRole</b></em>'.
 * @model
 * @generated
 */
public interface DecisionRole extends EObject {
	/**
	 * Returns the value of the '<em><b>SecurityObject</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityObject> getSecurityObject();
} // DecisionRole
