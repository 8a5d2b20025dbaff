package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataShapeNameStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataShapeNameStyle extends Style {
	/**
	 * Returns the value of the '<em><b>ShowFullyQualifiedName</b></em>' attribute.
	 * @generated
	 */
	boolean isShowFullyQualifiedName();

	/**
	 * Sets the value of the '{@link #isShowFullyQualifiedName() <em>ShowFullyQualifiedName</em>}' attribute.
	 * @generated
	 */
	void setShowFullyQualifiedName(boolean value);
} // DataShapeNameStyle
