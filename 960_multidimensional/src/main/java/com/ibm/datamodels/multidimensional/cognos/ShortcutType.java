package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>ShortcutType</b></em>'.
 * @model
 * @generated
 */
public interface ShortcutType extends ReportObjectType {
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
	TreatAsType getTreatAs();

	/**
	 * Sets the value of the '{@link #getTreatAs() <em>TreatAs</em>}' attribute.
	 * @generated
	 */
	void setTreatAs(TreatAsType value);
} // ShortcutType
