package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DataItem</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DataItem extends EObject {
	/**
	 * Returns the value of the '<em><b>Datatype</b></em>' attribute.
	 * @generated
	 */
	DataType getDatatype();

	/**
	 * Sets the value of the '{@link #getDatatype() <em>Datatype</em>}' attribute.
	 * @generated
	 */
	void setDatatype(DataType value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	Long getSize();

	/**
	 * Sets the value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 */
	void setSize(Long value);

	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * @generated
	 */
	int getPrecision();

	/**
	 * Sets the value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 */
	void setPrecision(int value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * @generated
	 */
	int getScale();

	/**
	 * Sets the value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 */
	void setScale(int value);
} // DataItem
