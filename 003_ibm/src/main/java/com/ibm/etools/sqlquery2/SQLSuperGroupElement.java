package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLSuperGroupElement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLSuperGroupElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Group</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLSuperGroup#getElements() <em>Elements</em>}'.
	 * @generated
	 */
	SQLSuperGroup getGroup();

	/**
	 * Sets the value of the '{@link #getGroup() <em>Group</em>}' reference.
	 * @generated
	 */
	void setGroup(SQLSuperGroup value);
} // SQLSuperGroupElement
