package com.ibm.db.models.db2.ddl;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLSourceInfo</b></em>'.
 * @model
 * @generated
 */
public interface SQLSourceInfo extends EObject {
	/**
	 * Returns the value of the '<em><b>SpanStartOffset</b></em>' attribute.
	 * @generated
	 */
	int getSpanStartOffset();

	/**
	 * Sets the value of the '{@link #getSpanStartOffset() <em>SpanStartOffset</em>}' attribute.
	 * @generated
	 */
	void setSpanStartOffset(int value);

	/**
	 * Returns the value of the '<em><b>SpanEndOffset</b></em>' attribute.
	 * @generated
	 */
	int getSpanEndOffset();

	/**
	 * Sets the value of the '{@link #getSpanEndOffset() <em>SpanEndOffset</em>}' attribute.
	 * @generated
	 */
	void setSpanEndOffset(int value);

	/**
	 * Returns the value of the '<em><b>LineNumberStart</b></em>' attribute.
	 * @generated
	 */
	int getLineNumberStart();

	/**
	 * Sets the value of the '{@link #getLineNumberStart() <em>LineNumberStart</em>}' attribute.
	 * @generated
	 */
	void setLineNumberStart(int value);

	/**
	 * Returns the value of the '<em><b>LineNumberEnd</b></em>' attribute.
	 * @generated
	 */
	int getLineNumberEnd();

	/**
	 * Sets the value of the '{@link #getLineNumberEnd() <em>LineNumberEnd</em>}' attribute.
	 * @generated
	 */
	void setLineNumberEnd(int value);

	/**
	 * Returns the value of the '<em><b>ColumnNumberStart</b></em>' attribute.
	 * @generated
	 */
	int getColumnNumberStart();

	/**
	 * Sets the value of the '{@link #getColumnNumberStart() <em>ColumnNumberStart</em>}' attribute.
	 * @generated
	 */
	void setColumnNumberStart(int value);

	/**
	 * Returns the value of the '<em><b>ColumnNumberEnd</b></em>' attribute.
	 * @generated
	 */
	int getColumnNumberEnd();

	/**
	 * Sets the value of the '{@link #getColumnNumberEnd() <em>ColumnNumberEnd</em>}' attribute.
	 * @generated
	 */
	void setColumnNumberEnd(int value);
} // SQLSourceInfo
