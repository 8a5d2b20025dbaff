package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A representation of the model object '<em><b>DB2Mask</b></em>'.
 * @model
 * @generated
 */
public interface DB2Mask extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Schema#getMasks() <em>Masks</em>}'.
	 * @generated
	 */
	DB2Schema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(DB2Schema value);

	/**
	 * Returns the value of the '<em><b>SubjectTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Table#getMasks() <em>Masks</em>}'.
	 * @generated
	 */
	DB2Table getSubjectTable();

	/**
	 * Sets the value of the '{@link #getSubjectTable() <em>SubjectTable</em>}' reference.
	 * @generated
	 */
	void setSubjectTable(DB2Table value);

	/**
	 * Returns the value of the '<em><b>SubjectMQT</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2MaterializedQueryTable#getMasks() <em>Masks</em>}'.
	 * @generated
	 */
	DB2MaterializedQueryTable getSubjectMQT();

	/**
	 * Sets the value of the '{@link #getSubjectMQT() <em>SubjectMQT</em>}' reference.
	 * @generated
	 */
	void setSubjectMQT(DB2MaterializedQueryTable value);

	/**
	 * Returns the value of the '<em><b>SubjectColumn</b></em>' reference.
	 * @generated
	 */
	Column getSubjectColumn();

	/**
	 * Sets the value of the '{@link #getSubjectColumn() <em>SubjectColumn</em>}' reference.
	 * @generated
	 */
	void setSubjectColumn(Column value);

	/**
	 * Returns the value of the '<em><b>Enable</b></em>' attribute.
	 * @generated
	 */
	boolean isEnable();

	/**
	 * Sets the value of the '{@link #isEnable() <em>Enable</em>}' attribute.
	 * @generated
	 */
	void setEnable(boolean value);

	/**
	 * Returns the value of the '<em><b>CaseExpression</b></em>' containment reference.
	 * @generated
	 */
	QueryExpression getCaseExpression();

	/**
	 * Sets the value of the '{@link #getCaseExpression() <em>CaseExpression</em>}' reference.
	 * @generated
	 */
	void setCaseExpression(QueryExpression value);

	/**
	 * Returns the value of the '<em><b>CorrelationName</b></em>' attribute.
	 * @generated
	 */
	String getCorrelationName();

	/**
	 * Sets the value of the '{@link #getCorrelationName() <em>CorrelationName</em>}' attribute.
	 * @generated
	 */
	void setCorrelationName(String value);
} // DB2Mask
