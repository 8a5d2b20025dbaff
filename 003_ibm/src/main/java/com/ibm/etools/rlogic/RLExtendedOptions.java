// Stand-in for com.ibm.etools.rlogic.RLExtendedOptions of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLExtendedOptions</b></em>'.
 * @model
 * @generated
 */
public interface RLExtendedOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>BuildOwner</b></em>' attribute.
	 * @generated
	 */
	String getBuildOwner();

	/**
	 * Sets the value of the '{@link #getBuildOwner() <em>BuildOwner</em>}' attribute.
	 * @generated
	 */
	void setBuildOwner(String value);

	/**
	 * Returns the value of the '<em><b>Routine</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RLRoutine#getExtOptions() <em>ExtOptions</em>}'.
	 * @generated
	 */
	RLRoutine getRoutine();

	/**
	 * Sets the value of the '{@link #getRoutine() <em>Routine</em>}' reference.
	 * @generated
	 */
	void setRoutine(RLRoutine value);
} // RLExtendedOptions
