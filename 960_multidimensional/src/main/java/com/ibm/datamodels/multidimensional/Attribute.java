package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Attribute</b></em>'.
 * @model
 * @generated
 */
public interface Attribute extends ReportObject, ReportItem {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Entity#getAttribute() <em>Attribute</em>}'.
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link #getEntity() <em>Entity</em>}' reference.
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>ExternalName</b></em>' attribute.
	 * @generated
	 */
	String getExternalName();

	/**
	 * Sets the value of the '{@link #getExternalName() <em>ExternalName</em>}' attribute.
	 * @generated
	 */
	void setExternalName(String value);

	/**
	 * Returns the value of the '<em><b>ExternalTable</b></em>' attribute.
	 * @generated
	 */
	String getExternalTable();

	/**
	 * Sets the value of the '{@link #getExternalTable() <em>ExternalTable</em>}' attribute.
	 * @generated
	 */
	void setExternalTable(String value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(Expression value);
} // Attribute
