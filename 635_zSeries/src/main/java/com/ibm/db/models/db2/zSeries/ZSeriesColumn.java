package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2Column;

/**
 * A representation of the model object '<em><b>ZSeriesColumn</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesColumn extends DB2Column {
	/**
	 * Returns the value of the '<em><b>FieldProcName</b></em>' attribute.
	 * @generated
	 */
	String getFieldProcName();

	/**
	 * Sets the value of the '{@link #getFieldProcName() <em>FieldProcName</em>}' attribute.
	 * @generated
	 */
	void setFieldProcName(String value);

	/**
	 * Returns the value of the '<em><b>AsSecurityLabel</b></em>' attribute.
	 * @generated
	 */
	boolean isAsSecurityLabel();

	/**
	 * Sets the value of the '{@link #isAsSecurityLabel() <em>AsSecurityLabel</em>}' attribute.
	 * @generated
	 */
	void setAsSecurityLabel(boolean value);

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>FieldProcParameters</b></em>' attribute.
	 * @generated
	 */
	String getFieldProcParameters();

	/**
	 * Sets the value of the '{@link #getFieldProcParameters() <em>FieldProcParameters</em>}' attribute.
	 * @generated
	 */
	void setFieldProcParameters(String value);
} // ZSeriesColumn
