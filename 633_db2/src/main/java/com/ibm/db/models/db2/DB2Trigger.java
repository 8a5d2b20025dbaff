package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/**
 * A representation of the model object '<em><b>DB2Trigger</b></em>'.
 * @model
 * @generated
 */
public interface DB2Trigger extends Trigger {
	/**
	 * Returns the value of the '<em><b>Secured</b></em>' attribute.
	 * @generated
	 */
	boolean isSecured();

	/**
	 * Sets the value of the '{@link #isSecured() <em>Secured</em>}' attribute.
	 * @generated
	 */
	void setSecured(boolean value);
} // DB2Trigger
