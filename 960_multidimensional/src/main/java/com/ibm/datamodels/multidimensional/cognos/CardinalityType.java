package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CardinalityType</b></em>'.
 * @model
 * @generated
 */
public interface CardinalityType extends EObject {
	/**
	 * Returns the value of the '<em><b>Mincard</b></em>' attribute.
	 * @generated
	 */
	CardinalityEnum getMincard();

	/**
	 * Sets the value of the '{@link #getMincard() <em>Mincard</em>}' attribute.
	 * @generated
	 */
	void setMincard(CardinalityEnum value);

	/**
	 * Returns the value of the '<em><b>Maxcard</b></em>' attribute.
	 * @generated
	 */
	CardinalityEnum getMaxcard();

	/**
	 * Sets the value of the '{@link #getMaxcard() <em>Maxcard</em>}' attribute.
	 * @generated
	 */
	void setMaxcard(CardinalityEnum value);

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute.
	 * @generated
	 */
	String getRefobj();

	/**
	 * Sets the value of the '{@link #getRefobj() <em>Refobj</em>}' attribute.
	 * @generated
	 */
	void setRefobj(String value);
} // CardinalityType
