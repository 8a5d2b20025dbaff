package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>QuerySubjectRefsType</b></em>'.
 * @model
 * @generated
 */
public interface QuerySubjectRefsType extends EObject {
	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getRefobj();
} // QuerySubjectRefsType
