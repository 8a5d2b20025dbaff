package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2View;

/**
 * A representation of the model object '<em><b>LUWView</b></em>'.
 * @model
 * @generated
 */
public interface LUWView extends DB2View {
	/**
	 * Returns the value of the '<em><b>OptimizeQuery</b></em>' attribute.
	 * @generated
	 */
	boolean isOptimizeQuery();

	/**
	 * Sets the value of the '{@link #isOptimizeQuery() <em>OptimizeQuery</em>}' attribute.
	 * @generated
	 */
	void setOptimizeQuery(boolean value);

	/**
	 * Returns the value of the '<em><b>Federated</b></em>' attribute.
	 * @generated
	 */
	boolean isFederated();

	/**
	 * Sets the value of the '{@link #isFederated() <em>Federated</em>}' attribute.
	 * @generated
	 */
	void setFederated(boolean value);
} // LUWView
