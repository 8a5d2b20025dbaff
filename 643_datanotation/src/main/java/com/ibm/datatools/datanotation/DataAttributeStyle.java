package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataAttributeStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataAttributeStyle extends Style {
	/**
	 * Returns the value of the '<em><b>ShowDataType</b></em>' attribute.
	 * @generated
	 */
	boolean isShowDataType();

	/**
	 * Sets the value of the '{@link #isShowDataType() <em>ShowDataType</em>}' attribute.
	 * @generated
	 */
	void setShowDataType(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowLabel</b></em>' attribute.
	 * @generated
	 */
	boolean isShowLabel();

	/**
	 * Sets the value of the '{@link #isShowLabel() <em>ShowLabel</em>}' attribute.
	 * @generated
	 */
	void setShowLabel(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowNullable</b></em>' attribute.
	 * @generated
	 */
	boolean isShowNullable();

	/**
	 * Sets the value of the '{@link #isShowNullable() <em>ShowNullable</em>}' attribute.
	 * @generated
	 */
	void setShowNullable(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowForeignKey</b></em>' attribute.
	 * @generated
	 */
	boolean isShowForeignKey();

	/**
	 * Sets the value of the '{@link #isShowForeignKey() <em>ShowForeignKey</em>}' attribute.
	 * @generated
	 */
	void setShowForeignKey(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowAlternateKey</b></em>' attribute.
	 * @generated
	 */
	boolean isShowAlternateKey();

	/**
	 * Sets the value of the '{@link #isShowAlternateKey() <em>ShowAlternateKey</em>}' attribute.
	 * @generated
	 */
	void setShowAlternateKey(boolean value);
} // DataAttributeStyle
