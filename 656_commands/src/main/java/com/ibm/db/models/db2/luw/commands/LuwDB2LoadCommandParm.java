package com.ibm.db.models.db2.luw.commands;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwDB2LoadCommandParm</b></em>'.
 * @model
 * @generated
 */
public interface LuwDB2LoadCommandParm extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ParmName</b></em>' attribute.
	 * @generated
	 */
	LuwDB2LoadCommandParmNameEnum getParmName();

	/**
	 * Sets the value of the '{@link #getParmName() <em>ParmName</em>}' attribute.
	 * @generated
	 */
	void setParmName(LuwDB2LoadCommandParmNameEnum value);

	/**
	 * Returns the value of the '<em><b>ParmValue</b></em>' attribute.
	 * @generated
	 */
	String getParmValue();

	/**
	 * Sets the value of the '{@link #getParmValue() <em>ParmValue</em>}' attribute.
	 * @generated
	 */
	void setParmValue(String value);
} // LuwDB2LoadCommandParm
