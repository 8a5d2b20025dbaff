package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;

/**
 * A representation of the model object '<em><b>LUWAttributeDefinition</b></em>'.
 * @model
 * @generated
 */
public interface LUWAttributeDefinition extends AttributeDefinition {
	/**
	 * Returns the value of the '<em><b>LOBLogged</b></em>' attribute.
	 * @generated
	 */
	boolean isLOBLogged();

	/**
	 * Sets the value of the '{@link #isLOBLogged() <em>LOBLogged</em>}' attribute.
	 * @generated
	 */
	void setLOBLogged(boolean value);

	/**
	 * Returns the value of the '<em><b>LOBCompacted</b></em>' attribute.
	 * @generated
	 */
	boolean isLOBCompacted();

	/**
	 * Sets the value of the '{@link #isLOBCompacted() <em>LOBCompacted</em>}' attribute.
	 * @generated
	 */
	void setLOBCompacted(boolean value);
} // LUWAttributeDefinition
