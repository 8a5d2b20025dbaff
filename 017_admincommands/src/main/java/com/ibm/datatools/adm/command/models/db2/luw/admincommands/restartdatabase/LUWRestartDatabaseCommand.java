package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWRestartDatabaseCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWRestartDatabaseCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>DatabaseNames</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getDatabaseNames();
} // LUWRestartDatabaseCommand
