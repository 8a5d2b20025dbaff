package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBReferenceByKey</b></em>'.
 * @model
 * @generated
 */
public interface RDBReferenceByKey extends RDBNamedGroup {
	/**
	 * Returns the value of the '<em><b>DeleteTarget</b></em>' attribute.
	 * @generated
	 */
	boolean isDeleteTarget();

	/**
	 * Sets the value of the '{@link #isDeleteTarget() <em>DeleteTarget</em>}' attribute.
	 * @generated
	 */
	void setDeleteTarget(boolean value);

	/**
	 * Returns the value of the '<em><b>TargetRequired</b></em>' attribute.
	 * @generated
	 */
	Boolean getTargetRequired();

	/**
	 * Sets the value of the '{@link #getTargetRequired() <em>TargetRequired</em>}' attribute.
	 * @generated
	 */
	void setTargetRequired(Boolean value);

	/**
	 * Returns the value of the '<em><b>OnDelete</b></em>' attribute.
	 * @generated
	 */
	String getOnDelete();

	/**
	 * Sets the value of the '{@link #getOnDelete() <em>OnDelete</em>}' attribute.
	 * @generated
	 */
	void setOnDelete(String value);

	/**
	 * Returns the value of the '<em><b>OnUpdate</b></em>' attribute.
	 * @generated
	 */
	String getOnUpdate();

	/**
	 * Sets the value of the '{@link #getOnUpdate() <em>OnUpdate</em>}' attribute.
	 * @generated
	 */
	void setOnUpdate(String value);

	/**
	 * Returns the value of the '<em><b>Target</b></em>' reference.
	 * @generated
	 */
	SQLReference getTarget();

	/**
	 * Sets the value of the '{@link #getTarget() <em>Target</em>}' reference.
	 * @generated
	 */
	void setTarget(SQLReference value);

	/**
	 * Returns the value of the '<em><b>Constraint</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLConstraint#getReferenceByKey() <em>ReferenceByKey</em>}'.
	 * @generated
	 */
	SQLConstraint getConstraint();

	/**
	 * Sets the value of the '{@link #getConstraint() <em>Constraint</em>}' reference.
	 * @generated
	 */
	void setConstraint(SQLConstraint value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasOnDelete();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasOnUpdate();
} // RDBReferenceByKey
