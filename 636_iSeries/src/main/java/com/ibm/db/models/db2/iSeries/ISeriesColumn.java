package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.DB2Column;

/**
 * A representation of the model object '<em><b>ISeriesColumn</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesColumn extends DB2Column {
	/**
	 * Returns the value of the '<em><b>LabelText</b></em>' attribute.
	 * @generated
	 */
	String getLabelText();

	/**
	 * Sets the value of the '{@link #getLabelText() <em>LabelText</em>}' attribute.
	 * @generated
	 */
	void setLabelText(String value);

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
	 * Returns the value of the '<em><b>SystemName</b></em>' attribute.
	 * @generated
	 */
	String getSystemName();

	/**
	 * Sets the value of the '{@link #getSystemName() <em>SystemName</em>}' attribute.
	 * @generated
	 */
	void setSystemName(String value);
} // ISeriesColumn
