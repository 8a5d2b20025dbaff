// Stand-in for com.ibm.etools.rlogic.RLProject of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLProject</b></em>'.
 * @model
 * @generated
 */
public interface RLProject extends EObject {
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
	 * Returns the value of the '<em><b>Connection</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLDBConnection#getProject() <em>Project</em>}'.
	 * @generated
	 */
	EList getConnection();
} // RLProject
