// Stand-in for com.ibm.etools.rlogic.RLFunction of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBTable;

/**
 * A representation of the model object '<em><b>RLFunction</b></em>'.
 * @model
 * @generated
 */
public interface RLFunction extends RLRoutine {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>TransformGroup</b></em>' attribute.
	 * @generated
	 */
	String getTransformGroup();

	/**
	 * Sets the value of the '{@link #getTransformGroup() <em>TransformGroup</em>}' attribute.
	 * @generated
	 */
	void setTransformGroup(String value);

	/**
	 * Returns the value of the '<em><b>StaticDispatch</b></em>' attribute.
	 * @generated
	 */
	boolean isStaticDispatch();

	/**
	 * Sets the value of the '{@link #isStaticDispatch() <em>StaticDispatch</em>}' attribute.
	 * @generated
	 */
	void setStaticDispatch(boolean value);

	/**
	 * Returns the value of the '<em><b>NullCall</b></em>' attribute.
	 * @generated
	 */
	boolean isNullCall();

	/**
	 * Sets the value of the '{@link #isNullCall() <em>NullCall</em>}' attribute.
	 * @generated
	 */
	void setNullCall(boolean value);

	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * @generated
	 */
	String getCardinality();

	/**
	 * Sets the value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * @generated
	 */
	void setCardinality(String value);

	/**
	 * Returns the value of the '<em><b>ScratchPadLength</b></em>' attribute.
	 * @generated
	 */
	String getScratchPadLength();

	/**
	 * Sets the value of the '{@link #getScratchPadLength() <em>ScratchPadLength</em>}' attribute.
	 * @generated
	 */
	void setScratchPadLength(String value);

	/**
	 * Returns the value of the '<em><b>RtnType</b></em>' containment reference.
	 * @generated
	 */
	RDBMemberType getRtnType();

	/**
	 * Sets the value of the '{@link #getRtnType() <em>RtnType</em>}' reference.
	 * @generated
	 */
	void setRtnType(RDBMemberType value);

	/**
	 * Returns the value of the '<em><b>RtnTable</b></em>' containment reference.
	 * @generated
	 */
	RDBTable getRtnTable();

	/**
	 * Sets the value of the '{@link #getRtnTable() <em>RtnTable</em>}' reference.
	 * @generated
	 */
	void setRtnTable(RDBTable value);
} // RLFunction
