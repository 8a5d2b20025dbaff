package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLSuperGroup</b></em>'.
 * @model
 * @generated
 */
public interface SQLSuperGroup extends SQLGroup {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	SQLSuperGroupType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(SQLSuperGroupType value);

	/**
	 * Returns the value of the '<em><b>Elements</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLSuperGroupElement#getGroup() <em>Group</em>}'.
	 * @generated
	 */
	EList getElements();
} // SQLSuperGroup
