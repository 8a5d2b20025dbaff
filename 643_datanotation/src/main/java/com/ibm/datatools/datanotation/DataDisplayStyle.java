package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataDisplayStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataDisplayStyle extends Style {
	/**
	 * Returns the value of the '<em><b>ShowDisplayLabel</b></em>' attribute.
	 * @generated
	 */
	boolean isShowDisplayLabel();

	/**
	 * Sets the value of the '{@link #isShowDisplayLabel() <em>ShowDisplayLabel</em>}' attribute.
	 * @generated
	 */
	void setShowDisplayLabel(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowAbbreviation</b></em>' attribute.
	 * @generated
	 */
	boolean isShowAbbreviation();

	/**
	 * Sets the value of the '{@link #isShowAbbreviation() <em>ShowAbbreviation</em>}' attribute.
	 * @generated
	 */
	void setShowAbbreviation(boolean value);
} // DataDisplayStyle
