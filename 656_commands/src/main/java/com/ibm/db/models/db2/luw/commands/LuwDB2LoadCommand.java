package com.ibm.db.models.db2.luw.commands;

import java.util.Iterator;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LuwDB2LoadCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwDB2LoadCommand extends LuwCommand {
	/**
	 * Returns the value of the '<em><b>InsertColumn</b></em>' containment reference.
	 * @generated
	 */
	LuwImportInsertColumns getInsertColumn();

	/**
	 * Sets the value of the '{@link #getInsertColumn() <em>InsertColumn</em>}' reference.
	 * @generated
	 */
	void setInsertColumn(LuwImportInsertColumns value);

	/**
	 * Returns the value of the '<em><b>CommandParms</b></em>' containment reference list.
	 * @generated
	 */
	EList getCommandParms();

	/**
	 * @model
	 * @generated NOT
	 */
	LuwDB2LoadCommandParm getCommandParm(LuwDB2LoadCommandParmNameEnum parmName);
} // LuwDB2LoadCommand
