package com.ibm.db.models.db2.luw.commands;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LuwUpdateCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwUpdateCommand extends LuwCommand {
	/**
	 * Returns the value of the '<em><b>UpdateCommandOptions</b></em>' containment reference list.
	 * @generated
	 */
	EList getUpdateCommandOptions();
} // LuwUpdateCommand
