package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;

/**
 * A representation of the model object '<em><b>DB2IdentitySpecifier</b></em>'.
 * @model
 * @generated
 */
public interface DB2IdentitySpecifier extends IdentitySpecifier {
	/**
	 * Returns the value of the '<em><b>Cache</b></em>' attribute.
	 * @generated
	 */
	int getCache();

	/**
	 * Sets the value of the '{@link #getCache() <em>Cache</em>}' attribute.
	 * @generated
	 */
	void setCache(int value);

	/**
	 * Returns the value of the '<em><b>SystemGenerated</b></em>' attribute.
	 * @generated
	 */
	boolean isSystemGenerated();

	/**
	 * Sets the value of the '{@link #isSystemGenerated() <em>SystemGenerated</em>}' attribute.
	 * @generated
	 */
	void setSystemGenerated(boolean value);

	/**
	 * Returns the value of the '<em><b>Order</b></em>' attribute.
	 * @generated
	 */
	boolean isOrder();

	/**
	 * Sets the value of the '{@link #isOrder() <em>Order</em>}' attribute.
	 * @generated
	 */
	void setOrder(boolean value);

	/**
	 * Returns the value of the '<em><b>RestartValue</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getRestartValue();

	/**
	 * Sets the value of the '{@link #getRestartValue() <em>RestartValue</em>}' attribute.
	 * @generated
	 */
	void setRestartValue(java.math.BigInteger value);
} // DB2IdentitySpecifier
