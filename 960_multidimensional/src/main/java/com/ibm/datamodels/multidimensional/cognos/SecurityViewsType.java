package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SecurityViewsType</b></em>'.
 * @model
 * @generated
 */
public interface SecurityViewsType extends EObject {
	/**
	 * Returns the value of the '<em><b>SecurityView</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityViewType> getSecurityView();
} // SecurityViewsType
