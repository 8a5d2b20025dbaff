package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>SqlType</b></em>'.
 * @model
 * @generated
 */
public interface SqlType extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
	 * @generated
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType2 getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType2 value);

	/**
	 * Returns the value of the '<em><b>Column</b></em>' containment reference list.
	 * @generated
	 */
	EList<MacroType> getColumn();

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference list.
	 * @generated
	 */
	EList<MacroType> getTable();
} // SqlType
