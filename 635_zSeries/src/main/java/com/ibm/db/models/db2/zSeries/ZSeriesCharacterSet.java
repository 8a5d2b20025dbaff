package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;

/**
 * A representation of the model object '<em><b>ZSeriesCharacterSet</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesCharacterSet extends CharacterSet {
	/**
	 * Returns the value of the '<em><b>Subtype</b></em>' attribute.
	 * @generated
	 */
	ZSeriesCharacterSetSubtype getSubtype();

	/**
	 * Sets the value of the '{@link #getSubtype() <em>Subtype</em>}' attribute.
	 * @generated
	 */
	void setSubtype(ZSeriesCharacterSetSubtype value);

	/**
	 * Returns the value of the '<em><b>EncodingScheme</b></em>' attribute.
	 * @generated
	 */
	ZSeriesCharacterSetEncodingScheme getEncodingScheme();

	/**
	 * Sets the value of the '{@link #getEncodingScheme() <em>EncodingScheme</em>}' attribute.
	 * @generated
	 */
	void setEncodingScheme(ZSeriesCharacterSetEncodingScheme value);

	/**
	 * Returns the value of the '<em><b>Ccsid</b></em>' attribute.
	 * @generated
	 */
	int getCcsid();

	/**
	 * Sets the value of the '{@link #getCcsid() <em>Ccsid</em>}' attribute.
	 * @generated
	 */
	void setCcsid(int value);
} // ZSeriesCharacterSet
