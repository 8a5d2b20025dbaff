package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2Period</b></em>'.
 * @model
 * @generated
 */
public interface DB2Period extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	DB2PeriodType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(DB2PeriodType value);

	/**
	 * Returns the value of the '<em><b>BeginColumn</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Column#getBeginPeriod() <em>BeginPeriod</em>}'.
	 * @generated
	 */
	DB2Column getBeginColumn();

	/**
	 * Sets the value of the '{@link #getBeginColumn() <em>BeginColumn</em>}' reference.
	 * @generated
	 */
	void setBeginColumn(DB2Column value);

	/**
	 * Returns the value of the '<em><b>EndColumn</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Column#getEndPeriod() <em>EndPeriod</em>}'.
	 * @generated
	 */
	DB2Column getEndColumn();

	/**
	 * Sets the value of the '{@link #getEndColumn() <em>EndColumn</em>}' reference.
	 * @generated
	 */
	void setEndColumn(DB2Column value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Table#getPeriods() <em>Periods</em>}'.
	 * @generated
	 */
	DB2Table getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(DB2Table value);
} // DB2Period
