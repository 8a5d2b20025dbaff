package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>OracleIdentitySpecifierExtension</b></em>'.
 * @model
 * @generated
 */
public interface OracleIdentitySpecifierExtension extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>CacheValue</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getCacheValue();

	/**
	 * Sets the value of the '{@link #getCacheValue() <em>CacheValue</em>}' attribute.
	 * @generated
	 */
	void setCacheValue(java.math.BigInteger value);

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
} // OracleIdentitySpecifierExtension
