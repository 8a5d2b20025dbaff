// Stand-in for com.ibm.etools.rlogic.RLParameter of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import com.ibm.etools.rdbschema.RDBMemberType;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLParameter</b></em>'.
 * @model
 * @generated
 */
public interface RLParameter extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Mode</b></em>' attribute.
	 * @generated
	 */
	int getMode();

	/**
	 * Sets the value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @generated
	 */
	void setMode(int value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>AsLocator</b></em>' attribute.
	 * @generated
	 */
	boolean isAsLocator();

	/**
	 * Sets the value of the '{@link #isAsLocator() <em>AsLocator</em>}' attribute.
	 * @generated
	 */
	void setAsLocator(boolean value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' containment reference.
	 * @generated
	 */
	RDBMemberType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' reference.
	 * @generated
	 */
	void setType(RDBMemberType value);

	/**
	 * Returns the value of the '<em><b>Routine</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RLRoutine#getParms() <em>Parms</em>}'.
	 * @generated
	 */
	RLRoutine getRoutine();

	/**
	 * Sets the value of the '{@link #getRoutine() <em>Routine</em>}' reference.
	 * @generated
	 */
	void setRoutine(RLRoutine value);
} // RLParameter
