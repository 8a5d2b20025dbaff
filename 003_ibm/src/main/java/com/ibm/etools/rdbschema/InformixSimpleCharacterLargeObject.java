package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InformixSimpleCharacterLargeObject</b></em>'.
 * @model
 * @generated
 */
public interface InformixSimpleCharacterLargeObject extends SQLCharacterLargeObject {
	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * @generated
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @generated
	 */
	void setLocation(String value);

	/**
	 * Returns the value of the '<em><b>LobSpaceName</b></em>' attribute.
	 * @generated
	 */
	String getLobSpaceName();

	/**
	 * Sets the value of the '{@link #getLobSpaceName() <em>LobSpaceName</em>}' attribute.
	 * @generated
	 */
	void setLobSpaceName(String value);
} // InformixSimpleCharacterLargeObject
