package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Determinant</b></em>'.
 * @model
 * @generated
 */
public interface Determinant extends ReportObject {
	/**
	 * Returns the value of the '<em><b>KeyObject</b></em>' reference list.
	 * @generated
	 */
	EList<Attribute> getKeyObject();
} // Determinant
