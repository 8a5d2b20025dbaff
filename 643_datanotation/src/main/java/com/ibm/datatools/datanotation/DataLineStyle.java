package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.ConnectorStyle;

/**
 * A representation of the model object '<em><b>DataLineStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataLineStyle extends ConnectorStyle {
	/**
	 * Returns the value of the '<em><b>FontName</b></em>' attribute.
	 * @generated
	 */
	String getFontName();

	/**
	 * Sets the value of the '{@link #getFontName() <em>FontName</em>}' attribute.
	 * @generated
	 */
	void setFontName(String value);

	/**
	 * Returns the value of the '<em><b>FontHeight</b></em>' attribute.
	 * @generated
	 */
	int getFontHeight();

	/**
	 * Sets the value of the '{@link #getFontHeight() <em>FontHeight</em>}' attribute.
	 * @generated
	 */
	void setFontHeight(int value);

	/**
	 * Returns the value of the '<em><b>FontColor</b></em>' attribute.
	 * @generated
	 */
	int getFontColor();

	/**
	 * Sets the value of the '{@link #getFontColor() <em>FontColor</em>}' attribute.
	 * @generated
	 */
	void setFontColor(int value);

	/**
	 * Returns the value of the '<em><b>Bold</b></em>' attribute.
	 * @generated
	 */
	boolean isBold();

	/**
	 * Sets the value of the '{@link #isBold() <em>Bold</em>}' attribute.
	 * @generated
	 */
	void setBold(boolean value);

	/**
	 * Returns the value of the '<em><b>Italic</b></em>' attribute.
	 * @generated
	 */
	boolean isItalic();

	/**
	 * Sets the value of the '{@link #isItalic() <em>Italic</em>}' attribute.
	 * @generated
	 */
	void setItalic(boolean value);
} // DataLineStyle
