package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Shortcut</b></em>'.
 * @model
 * @generated
 */
public interface Shortcut extends ReportObject {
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

	/**
	 * Returns the value of the '<em><b>TargetType</b></em>' attribute.
	 * @generated
	 */
	String getTargetType();

	/**
	 * Sets the value of the '{@link #getTargetType() <em>TargetType</em>}' attribute.
	 * @generated
	 */
	void setTargetType(String value);

	/**
	 * Returns the value of the '<em><b>TreatAs</b></em>' attribute.
	 * @generated
	 */
	ShortcutType getTreatAs();

	/**
	 * Sets the value of the '{@link #getTreatAs() <em>TreatAs</em>}' attribute.
	 * @generated
	 */
	void setTreatAs(ShortcutType value);
} // Shortcut
