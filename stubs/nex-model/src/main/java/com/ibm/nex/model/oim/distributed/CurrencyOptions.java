// Stand-in for com.ibm.nex.model.oim.distributed.CurrencyOptions of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CurrencyOptions</b></em>'.
 * @model
 * @generated
 */
public interface CurrencyOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>DefaultTableName</b></em>' attribute.
	 * @generated
	 */
	String getDefaultTableName();

	/**
	 * Sets the value of the '{@link #getDefaultTableName() <em>DefaultTableName</em>}' attribute.
	 * @generated
	 */
	void setDefaultTableName(String value);
} // CurrencyOptions
