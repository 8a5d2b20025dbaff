package com.ibm.db.models.db2.luw.commands;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwExportCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwExportCommand extends LuwCommand {
	/**
	 * Returns the value of the '<em><b>SelectStatement</b></em>' containment reference.
	 * @generated
	 */
	EObject getSelectStatement();

	/**
	 * Sets the value of the '{@link #getSelectStatement() <em>SelectStatement</em>}' reference.
	 * @generated
	 */
	void setSelectStatement(EObject value);
} // LuwExportCommand
