package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

/**
 * A representation of the model object '<em><b>LUWManageHADRStandbyDatabase</b></em>'.
 * @model
 * @generated
 */
public interface LUWManageHADRStandbyDatabase extends LUWManageHADRDatabase {
	/**
	 * Returns the value of the '<em><b>Takeover</b></em>' attribute.
	 * @generated
	 */
	boolean isTakeover();

	/**
	 * Sets the value of the '{@link #isTakeover() <em>Takeover</em>}' attribute.
	 * @generated
	 */
	void setTakeover(boolean value);

	/**
	 * Returns the value of the '<em><b>TakeoverByForce</b></em>' attribute.
	 * @generated
	 */
	boolean isTakeoverByForce();

	/**
	 * Sets the value of the '{@link #isTakeoverByForce() <em>TakeoverByForce</em>}' attribute.
	 * @generated
	 */
	void setTakeoverByForce(boolean value);
} // LUWManageHADRStandbyDatabase
