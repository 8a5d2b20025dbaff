package com.ibm.db.models.db2.luw.commands;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LuwImportCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwImportCommand extends LuwCommand {
	/**
	 * Returns the value of the '<em><b>InsertColumns</b></em>' containment reference list.
	 * @generated
	 */
	EList getInsertColumns();
} // LuwImportCommand
