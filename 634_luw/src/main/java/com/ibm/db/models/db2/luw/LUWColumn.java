package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWColumn</b></em>'.
 * @model
 * @generated
 */
public interface LUWColumn extends DB2Column {
	/**
	 * Returns the value of the '<em><b>InlineLength</b></em>' attribute.
	 * @generated
	 */
	int getInlineLength();

	/**
	 * Sets the value of the '{@link #getInlineLength() <em>InlineLength</em>}' attribute.
	 * @generated
	 */
	void setInlineLength(int value);

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>Compression</b></em>' attribute.
	 * @generated
	 */
	String getCompression();

	/**
	 * Sets the value of the '{@link #getCompression() <em>Compression</em>}' attribute.
	 * @generated
	 */
	void setCompression(String value);

	/**
	 * Returns the value of the '<em><b>LobLogged</b></em>' attribute.
	 * @generated
	 */
	boolean isLobLogged();

	/**
	 * Sets the value of the '{@link #isLobLogged() <em>LobLogged</em>}' attribute.
	 * @generated
	 */
	void setLobLogged(boolean value);

	/**
	 * Returns the value of the '<em><b>LobCompacted</b></em>' attribute.
	 * @generated
	 */
	boolean isLobCompacted();

	/**
	 * Sets the value of the '{@link #isLobCompacted() <em>LobCompacted</em>}' attribute.
	 * @generated
	 */
	void setLobCompacted(boolean value);

	/**
	 * Returns the value of the '<em><b>SecurityLabel</b></em>' attribute.
	 * @generated
	 */
	String getSecurityLabel();

	/**
	 * Sets the value of the '{@link #getSecurityLabel() <em>SecurityLabel</em>}' attribute.
	 * @generated
	 */
	void setSecurityLabel(String value);

	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference list.
	 * @generated
	 */
	EList getOptions();
} // LUWColumn
