package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;

/**
 * A representation of the model object '<em><b>CACPrivilege</b></em>'.
 * @model
 * @generated
 */
public interface CACPrivilege extends Privilege {
	/**
	 * Returns the value of the '<em><b>Revoke</b></em>' attribute.
	 * @generated
	 */
	boolean isRevoke();

	/**
	 * Sets the value of the '{@link #isRevoke() <em>Revoke</em>}' attribute.
	 * @generated
	 */
	void setRevoke(boolean value);
} // CACPrivilege
