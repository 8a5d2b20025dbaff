package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>PrimaryDatabase</b></em>' containment reference.
	 * @generated
	 */
	LUWSetupMultipleHADRPrimaryDatabase getPrimaryDatabase();

	/**
	 * Sets the value of the '{@link #getPrimaryDatabase() <em>PrimaryDatabase</em>}' reference.
	 * @generated
	 */
	void setPrimaryDatabase(LUWSetupMultipleHADRPrimaryDatabase value);

	/**
	 * Returns the value of the '<em><b>StandbyDatabases</b></em>' containment reference list.
	 * @generated
	 */
	EList<LUWSetupMultipleHADRStandbyDatabase> getStandbyDatabases();

	/**
	 * Returns the value of the '<em><b>StartHADR</b></em>' attribute.
	 * @generated
	 */
	boolean isStartHADR();

	/**
	 * Sets the value of the '{@link #isStartHADR() <em>StartHADR</em>}' attribute.
	 * @generated
	 */
	void setStartHADR(boolean value);

	/**
	 * Returns the value of the '<em><b>OverwriteCopyObject</b></em>' attribute.
	 * @generated
	 */
	boolean isOverwriteCopyObject();

	/**
	 * Sets the value of the '{@link #isOverwriteCopyObject() <em>OverwriteCopyObject</em>}' attribute.
	 * @generated
	 */
	void setOverwriteCopyObject(boolean value);
} // LUWSetupMultipleHADRCommand
