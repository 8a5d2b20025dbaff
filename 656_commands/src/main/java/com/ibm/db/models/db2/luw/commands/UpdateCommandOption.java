package com.ibm.db.models.db2.luw.commands;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>UpdateCommandOption</b></em>'.
 * @model
 * @generated
 */
public interface UpdateCommandOption extends SQLObject {
	/**
	 * Returns the value of the '<em><b>OptionLetter</b></em>' attribute.
	 * @generated
	 */
	String getOptionLetter();

	/**
	 * Sets the value of the '{@link #getOptionLetter() <em>OptionLetter</em>}' attribute.
	 * @generated
	 */
	void setOptionLetter(String value);

	/**
	 * Returns the value of the '<em><b>OnOffStatus</b></em>' attribute.
	 * @generated
	 */
	String getOnOffStatus();

	/**
	 * Sets the value of the '{@link #getOnOffStatus() <em>OnOffStatus</em>}' attribute.
	 * @generated
	 */
	void setOnOffStatus(String value);
} // UpdateCommandOption
