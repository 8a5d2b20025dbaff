package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SRO</b></em>'.
 * @model
 * @generated
 */
public interface SRO extends CACObject {
	/**
	 * Returns the value of the '<em><b>ID</b></em>' attribute.
	 * @generated
	 */
	int getID();

	/**
	 * Sets the value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @generated
	 */
	void setID(int value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Dbms</b></em>' attribute.
	 * @generated
	 */
	DBMSType getDbms();

	/**
	 * Sets the value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * @generated
	 */
	void setDbms(DBMSType value);

	/**
	 * Returns the value of the '<em><b>DbdName</b></em>' attribute.
	 * @generated
	 */
	String getDbdName();

	/**
	 * Sets the value of the '{@link #getDbdName() <em>DbdName</em>}' attribute.
	 * @generated
	 */
	void setDbdName(String value);

	/**
	 * Returns the value of the '<em><b>ParallelAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isParallelAllowed();

	/**
	 * Sets the value of the '{@link #isParallelAllowed() <em>ParallelAllowed</em>}' attribute.
	 * @generated
	 */
	void setParallelAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>Server</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getSourceROs() <em>SourceROs</em>}'.
	 * @generated
	 */
	CACServer getServer();

	/**
	 * Sets the value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @generated
	 */
	void setServer(CACServer value);

	/**
	 * Returns the value of the '<em><b>SRM</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SRM#getSRO() <em>SRO</em>}'.
	 * @generated
	 */
	EList getSRM();

	/**
	 * Returns the value of the '<em><b>SLogicalGroup</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SLogicalGroup#getSROs() <em>SROs</em>}'.
	 * @generated
	 */
	SLogicalGroup getSLogicalGroup();

	/**
	 * Sets the value of the '{@link #getSLogicalGroup() <em>SLogicalGroup</em>}' reference.
	 * @generated
	 */
	void setSLogicalGroup(SLogicalGroup value);
} // SRO
