package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACAdabasColumn</b></em>'.
 * @model
 * @generated
 */
public interface CACAdabasColumn extends CACColumn {
	/**
	 * Returns the value of the '<em><b>DateFormat</b></em>' attribute.
	 * @generated
	 */
	String getDateFormat();

	/**
	 * Sets the value of the '{@link #getDateFormat() <em>DateFormat</em>}' attribute.
	 * @generated
	 */
	void setDateFormat(String value);

	/**
	 * Returns the value of the '<em><b>FieldName</b></em>' attribute.
	 * @generated
	 */
	String getFieldName();

	/**
	 * Sets the value of the '{@link #getFieldName() <em>FieldName</em>}' attribute.
	 * @generated
	 */
	void setFieldName(String value);

	/**
	 * Returns the value of the '<em><b>TimeFormat</b></em>' attribute.
	 * @generated
	 */
	String getTimeFormat();

	/**
	 * Sets the value of the '{@link #getTimeFormat() <em>TimeFormat</em>}' attribute.
	 * @generated
	 */
	void setTimeFormat(String value);

	/**
	 * Returns the value of the '<em><b>FdtFormat</b></em>' attribute.
	 * @generated
	 */
	String getFdtFormat();

	/**
	 * Sets the value of the '{@link #getFdtFormat() <em>FdtFormat</em>}' attribute.
	 * @generated
	 */
	void setFdtFormat(String value);

	/**
	 * Returns the value of the '<em><b>FdtOption</b></em>' attribute.
	 * @generated
	 */
	String getFdtOption();

	/**
	 * Sets the value of the '{@link #getFdtOption() <em>FdtOption</em>}' attribute.
	 * @generated
	 */
	void setFdtOption(String value);

	/**
	 * Returns the value of the '<em><b>RedefinesOffset</b></em>' attribute.
	 * @generated
	 */
	int getRedefinesOffset();

	/**
	 * Sets the value of the '{@link #getRedefinesOffset() <em>RedefinesOffset</em>}' attribute.
	 * @generated
	 */
	void setRedefinesOffset(int value);

	/**
	 * Returns the value of the '<em><b>DateField</b></em>' attribute.
	 * @generated
	 */
	boolean isDateField();

	/**
	 * Sets the value of the '{@link #isDateField() <em>DateField</em>}' attribute.
	 * @generated
	 */
	void setDateField(boolean value);

	/**
	 * Returns the value of the '<em><b>TimeField</b></em>' attribute.
	 * @generated
	 */
	boolean isTimeField();

	/**
	 * Sets the value of the '{@link #isTimeField() <em>TimeField</em>}' attribute.
	 * @generated
	 */
	void setTimeField(boolean value);

	/**
	 * Returns the value of the '<em><b>DE</b></em>' attribute.
	 * @generated
	 */
	boolean isDE();

	/**
	 * Sets the value of the '{@link #isDE() <em>DE</em>}' attribute.
	 * @generated
	 */
	void setDE(boolean value);

	/**
	 * Returns the value of the '<em><b>Redefines</b></em>' attribute.
	 * @generated
	 */
	boolean isRedefines();

	/**
	 * Sets the value of the '{@link #isRedefines() <em>Redefines</em>}' attribute.
	 * @generated
	 */
	void setRedefines(boolean value);
} // CACAdabasColumn
