package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBColumn</b></em>'.
 * @model
 * @generated
 */
public interface RDBColumn extends RDBAbstractColumn {
	/**
	 * Returns the value of the '<em><b>SelfReferenceTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getSelfReferenceColumn() <em>SelfReferenceColumn</em>}'.
	 * @generated
	 */
	RDBTable getSelfReferenceTable();

	/**
	 * Sets the value of the '{@link #getSelfReferenceTable() <em>SelfReferenceTable</em>}' reference.
	 * @generated
	 */
	void setSelfReferenceTable(RDBTable value);

	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' reference list.
	 * @generated
	 */
	EList getConstraints();

	/**
	 * Returns the value of the '<em><b>Triggers</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBTrigger#getMembers() <em>Members</em>}'.
	 * @generated
	 */
	EList getTriggers();
} // RDBColumn
