package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACArray</b></em>'.
 * @model
 * @generated
 */
public interface CACArray extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Level</b></em>' attribute.
	 * @generated
	 */
	int getLevel();

	/**
	 * Sets the value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @generated
	 */
	void setLevel(int value);

	/**
	 * Returns the value of the '<em><b>NullColumn</b></em>' reference.
	 * @generated
	 */
	CACColumn getNullColumn();

	/**
	 * Sets the value of the '{@link #getNullColumn() <em>NullColumn</em>}' reference.
	 * @generated
	 */
	void setNullColumn(CACColumn value);

	/**
	 * Returns the value of the '<em><b>OccursDependingOn</b></em>' reference.
	 * @generated
	 */
	CACColumn getOccursDependingOn();

	/**
	 * Sets the value of the '{@link #getOccursDependingOn() <em>OccursDependingOn</em>}' reference.
	 * @generated
	 */
	void setOccursDependingOn(CACColumn value);

	/**
	 * Returns the value of the '<em><b>MaxOccurs</b></em>' attribute.
	 * @generated
	 */
	int getMaxOccurs();

	/**
	 * Sets the value of the '{@link #getMaxOccurs() <em>MaxOccurs</em>}' attribute.
	 * @generated
	 */
	void setMaxOccurs(int value);

	/**
	 * Returns the value of the '<em><b>Offset</b></em>' attribute.
	 * @generated
	 */
	int getOffset();

	/**
	 * Sets the value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @generated
	 */
	void setOffset(int value);

	/**
	 * Returns the value of the '<em><b>Length</b></em>' attribute.
	 * @generated
	 */
	int getLength();

	/**
	 * Sets the value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @generated
	 */
	void setLength(int value);

	/**
	 * Returns the value of the '<em><b>NullValue</b></em>' attribute.
	 * @generated
	 */
	String getNullValue();

	/**
	 * Sets the value of the '{@link #getNullValue() <em>NullValue</em>}' attribute.
	 * @generated
	 */
	void setNullValue(String value);

	/**
	 * Returns the value of the '<em><b>NullAll</b></em>' attribute.
	 * @generated
	 */
	boolean isNullAll();

	/**
	 * Sets the value of the '{@link #isNullAll() <em>NullAll</em>}' attribute.
	 * @generated
	 */
	void setNullAll(boolean value);

	/**
	 * Returns the value of the '<em><b>VarArray</b></em>' attribute.
	 * @generated
	 */
	boolean isVarArray();

	/**
	 * Sets the value of the '{@link #isVarArray() <em>VarArray</em>}' attribute.
	 * @generated
	 */
	void setVarArray(boolean value);

	/**
	 * Returns the value of the '<em><b>MapSpecified</b></em>' attribute.
	 * @generated
	 */
	boolean isMapSpecified();

	/**
	 * Sets the value of the '{@link #isMapSpecified() <em>MapSpecified</em>}' attribute.
	 * @generated
	 */
	void setMapSpecified(boolean value);

	/**
	 * Returns the value of the '<em><b>MapOneOnly</b></em>' attribute.
	 * @generated
	 */
	boolean isMapOneOnly();

	/**
	 * Sets the value of the '{@link #isMapOneOnly() <em>MapOneOnly</em>}' attribute.
	 * @generated
	 */
	void setMapOneOnly(boolean value);

	/**
	 * Returns the value of the '<em><b>MapAsArray</b></em>' attribute.
	 * @generated
	 */
	boolean isMapAsArray();

	/**
	 * Sets the value of the '{@link #isMapAsArray() <em>MapAsArray</em>}' attribute.
	 * @generated
	 */
	void setMapAsArray(boolean value);

	/**
	 * Returns the value of the '<em><b>NullIsRule</b></em>' attribute.
	 * @generated
	 */
	int getNullIsRule();

	/**
	 * Sets the value of the '{@link #getNullIsRule() <em>NullIsRule</em>}' attribute.
	 * @generated
	 */
	void setNullIsRule(int value);

	/**
	 * Returns the value of the '<em><b>FragmentID</b></em>' attribute.
	 * @generated
	 */
	int getFragmentID();

	/**
	 * Sets the value of the '{@link #getFragmentID() <em>FragmentID</em>}' attribute.
	 * @generated
	 */
	void setFragmentID(int value);
} // CACArray
