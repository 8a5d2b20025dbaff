package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;

/**
 * A representation of the model object '<em><b>LUWDatabasePartitionCommandObject</b></em>'.
 * @model
 * @generated
 */
public interface LUWDatabasePartitionCommandObject extends CommandObject {
	/**
	 * Returns the value of the '<em><b>Selected</b></em>' attribute.
	 * @generated
	 */
	boolean isSelected();

	/**
	 * Sets the value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * @generated
	 */
	void setSelected(boolean value);
} // LUWDatabasePartitionCommandObject
