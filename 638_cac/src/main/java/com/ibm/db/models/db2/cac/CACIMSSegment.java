package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACIMSSegment</b></em>'.
 * @model
 * @generated
 */
public interface CACIMSSegment extends SQLObject {
	/**
	 * Returns the value of the '<em><b>NextSegment</b></em>' containment reference.
	 * @generated
	 */
	CACIMSSegment getNextSegment();

	/**
	 * Sets the value of the '{@link #getNextSegment() <em>NextSegment</em>}' reference.
	 * @generated
	 */
	void setNextSegment(CACIMSSegment value);

	/**
	 * Returns the value of the '<em><b>SegLength</b></em>' attribute.
	 * @generated
	 */
	int getSegLength();

	/**
	 * Sets the value of the '{@link #getSegLength() <em>SegLength</em>}' attribute.
	 * @generated
	 */
	void setSegLength(int value);

	/**
	 * Returns the value of the '<em><b>SegSystemKey</b></em>' attribute.
	 * @generated
	 */
	boolean isSegSystemKey();

	/**
	 * Sets the value of the '{@link #isSegSystemKey() <em>SegSystemKey</em>}' attribute.
	 * @generated
	 */
	void setSegSystemKey(boolean value);

	/**
	 * Returns the value of the '<em><b>SegVarLength</b></em>' attribute.
	 * @generated
	 */
	boolean isSegVarLength();

	/**
	 * Sets the value of the '{@link #isSegVarLength() <em>SegVarLength</em>}' attribute.
	 * @generated
	 */
	void setSegVarLength(boolean value);

	/**
	 * Returns the value of the '<em><b>IndexRoot</b></em>' attribute.
	 * @generated
	 */
	boolean isIndexRoot();

	/**
	 * Sets the value of the '{@link #isIndexRoot() <em>IndexRoot</em>}' attribute.
	 * @generated
	 */
	void setIndexRoot(boolean value);
} // CACIMSSegment
