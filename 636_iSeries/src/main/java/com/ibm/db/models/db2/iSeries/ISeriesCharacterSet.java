package com.ibm.db.models.db2.iSeries;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;

/**
 * A representation of the model object '<em><b>ISeriesCharacterSet</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesCharacterSet extends CharacterSet {
	/**
	 * Returns the value of the '<em><b>Subtype</b></em>' attribute.
	 * @generated
	 */
	ISeriesCharacterSetSubtype getSubtype();

	/**
	 * Sets the value of the '{@link #getSubtype() <em>Subtype</em>}' attribute.
	 * @generated
	 */
	void setSubtype(ISeriesCharacterSetSubtype value);

	/**
	 * Returns the value of the '<em><b>Ccsid</b></em>' attribute.
	 * @generated
	 */
	String getCcsid();

	/**
	 * Sets the value of the '{@link #getCcsid() <em>Ccsid</em>}' attribute.
	 * @generated
	 */
	void setCcsid(String value);
} // ISeriesCharacterSet
