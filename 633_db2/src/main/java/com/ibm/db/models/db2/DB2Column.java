package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A representation of the model object '<em><b>DB2Column</b></em>'.
 * @model
 * @generated
 */
public interface DB2Column extends Column {
	/**
	 * Returns the value of the '<em><b>TransStartID</b></em>' attribute.
	 * @generated
	 */
	boolean isTransStartID();

	/**
	 * Sets the value of the '{@link #isTransStartID() <em>TransStartID</em>}' attribute.
	 * @generated
	 */
	void setTransStartID(boolean value);

	/**
	 * Returns the value of the '<em><b>RowBegin</b></em>' attribute.
	 * @generated
	 */
	boolean isRowBegin();

	/**
	 * Sets the value of the '{@link #isRowBegin() <em>RowBegin</em>}' attribute.
	 * @generated
	 */
	void setRowBegin(boolean value);

	/**
	 * Returns the value of the '<em><b>RowEnd</b></em>' attribute.
	 * @generated
	 */
	boolean isRowEnd();

	/**
	 * Sets the value of the '{@link #isRowEnd() <em>RowEnd</em>}' attribute.
	 * @generated
	 */
	void setRowEnd(boolean value);

	/**
	 * Returns the value of the '<em><b>RowChangeTimestamp</b></em>' attribute.
	 * @generated
	 */
	boolean isRowChangeTimestamp();

	/**
	 * Sets the value of the '{@link #isRowChangeTimestamp() <em>RowChangeTimestamp</em>}' attribute.
	 * @generated
	 */
	void setRowChangeTimestamp(boolean value);

	/**
	 * Returns the value of the '<em><b>GenerationType</b></em>' attribute.
	 * @generated
	 */
	GenerateType getGenerationType();

	/**
	 * Sets the value of the '{@link #getGenerationType() <em>GenerationType</em>}' attribute.
	 * @generated
	 */
	void setGenerationType(GenerateType value);

	/**
	 * Returns the value of the '<em><b>BeginPeriod</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Period#getBeginColumn() <em>BeginColumn</em>}'.
	 * @generated
	 */
	DB2Period getBeginPeriod();

	/**
	 * Sets the value of the '{@link #getBeginPeriod() <em>BeginPeriod</em>}' reference.
	 * @generated
	 */
	void setBeginPeriod(DB2Period value);

	/**
	 * Returns the value of the '<em><b>EndPeriod</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Period#getEndColumn() <em>EndColumn</em>}'.
	 * @generated
	 */
	DB2Period getEndPeriod();

	/**
	 * Sets the value of the '{@link #getEndPeriod() <em>EndPeriod</em>}' reference.
	 * @generated
	 */
	void setEndPeriod(DB2Period value);
} // DB2Column
