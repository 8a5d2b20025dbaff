package com.ibm.db.models.db2.luw.commands;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;

/**
 * A representation of the model object '<em><b>LuwCommand</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LuwCommand extends SQLStatementDefault {
	/**
	 * @model
	 * @generated NOT
	 */
	String getCommand();
} // LuwCommand
