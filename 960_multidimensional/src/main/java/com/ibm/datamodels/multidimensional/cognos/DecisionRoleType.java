package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DecisionRoleType</b></em>'.
 * @model
 * @generated
 */
public interface DecisionRoleType extends EObject {
	/**
	 * Returns the value of the '<em><b>SecurityObject</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityObjectType> getSecurityObject();
} // DecisionRoleType
